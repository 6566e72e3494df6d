package howdy.app.com.howdy.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Picks several of the phone's contacts to invite. Group_Details_View opens it for a group, class
 * or team ("contact_pick" "groups", "group_type"); ContactsFragment for an event ("contact_pick"
 * "events", the event in CommonUtils). "add_from" names the opening screen. Reading the contacts
 * needs the contacts permission, which is asked for when missing. For a group, Invite sends one
 * invitation (group_invites) per checked contact to the group the group page has open
 * (CommonUtils.group_contacts_id), then closes.
 */
public class MultipleContactActivity extends HowdyAppCompatActivity {

    static final int CONTACTS_PERMISSION = 200;

    String contact_pick, add_from;
    int group_type;
    TextView txt_screen_title, txt_list_empty;
    ListView list_contacts;
    ArrayList<String> contactNames = new ArrayList<>();
    int invitesPending, invitesFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multiple_contact);

        contact_pick = getIntent().getStringExtra("contact_pick");
        add_from = getIntent().getStringExtra("add_from");
        group_type = getIntent().getIntExtra("group_type", 0);

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setOnClickListener(v -> finish());
        txt_screen_title = findViewById(R.id.txt_screen_title);
        txt_screen_title.setText(R.string.InviteContact);
        txt_list_empty = findViewById(R.id.txt_list_empty);
        list_contacts = findViewById(R.id.list_contacts);
        findViewById(R.id.btn_invite_contacts).setOnClickListener(v -> inviteChecked());

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** Lists every phone number of the address book with its contact's name, sorted by name. */
    void loadContacts() {
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contactNames.add(cursor.getString(0) + "\n" + cursor.getString(1));
            }
            cursor.close();
        }
        list_contacts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, contactNames));
        txt_list_empty.setText(R.string.Norecordsfound);
        txt_list_empty.setVisibility(contactNames.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Invites each checked contact to the open group, by its number; closes when all are sent. */
    void inviteChecked() {
        if (!"groups".equals(contact_pick)) {
            return;
        }
        ArrayList<String[]> checked = new ArrayList<>();
        for (int i = 0; i < contactNames.size(); i++) {
            if (list_contacts.isItemChecked(i)) {
                checked.add(contactNames.get(i).split("\n", 2));
            }
        }
        if (checked.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
            return;
        }
        invitesPending = checked.size();
        invitesFailed = 0;
        String url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(this));
        for (final String[] contact : checked) {
            StringRequest request = new StringRequest(Request.Method.POST, url, response -> inviteSent(true),
                    error -> inviteSent(false)) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("group_contact_id", String.valueOf(CommonUtils.group_contacts_id));
                    params.put("name", contact[0]);
                    params.put("to_user", contact.length > 1 ? contact[1].replaceAll("[^0-9+]", "") : "");
                    return params;
                }
            };
            request.setShouldCache(false);
            CommonUtils.timeOutError(this, url, request);
        }
    }

    private void inviteSent(boolean sent) {
        invitesPending--;
        if (!sent) {
            invitesFailed++;
        }
        if (invitesPending == 0) {
            if (invitesFailed == 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.memberadded), Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(getApplicationContext(), CommonUtils.INTERNET_TOAST_MESSAGE, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
