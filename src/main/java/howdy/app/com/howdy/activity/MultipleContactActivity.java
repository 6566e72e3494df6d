package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Activity;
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
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.ContactsFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Picks several of the phone's contacts to invite. Group_Details_View opens it for a group, class
 * or team ("contact_pick" "groups", "group_type"); ContactsFragment for an event ("contact_pick"
 * "events", the event in CommonUtils). "add_from" names the opening screen. Reading the contacts
 * needs the contacts permission, which is asked for when missing. Invite sends one invitation per
 * checked contact: for a group (group_invites) to the group the group page has open
 * (CommonUtils.group_contacts_id), for an event (events/invite.json) to the "event_id" extra or
 * CommonUtils.event_id, whose guest list then reloads; then closes.
 */
public class MultipleContactActivity extends HowdyAppCompatActivity {

    static final int CONTACTS_PERMISSION = 200;

    String contact_pick, add_from;
    int group_type;
    TextView txt_screen_title, txt_list_empty;
    ListView list_contacts;
    ArrayList<String> contactNames = new ArrayList<>();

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

    /** Invites each checked contact to the open group or event, by its number; closes when all are sent. */
    void inviteChecked() {
        final boolean toEvent = "events".equals(contact_pick);
        if (!"groups".equals(contact_pick) && !toEvent) {
            return;
        }
        ArrayList<String[]> checked = checkedContacts(list_contacts, contactNames, "\n");
        if (checked.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        String url;
        if (toEvent) {
            String event_id = getIntent().getStringExtra("event_id");
            params.put("event_id", event_id != null ? event_id : CommonUtils.event_id);
            url = HowdyUtils.Event_Invite(LoginSessionManagement.getAccessToken(this));
        } else {
            params.put("group_contact_id", String.valueOf(CommonUtils.group_contacts_id));
            url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(this));
        }
        sendInvites(this, url, checked, params, () -> {
            if (toEvent) {
                ContactsFragment.reload = true;
            }
        });
    }

    /** The checked rows of a contact list, each split into {name, number} at the separator. */
    static ArrayList<String[]> checkedContacts(ListView list, List<String> rows, String separator) {
        ArrayList<String[]> checked = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (list.isItemChecked(i)) {
                checked.add(rows.get(i).split(separator, 2));
            }
        }
        return checked;
    }

    /**
     * Posts one invitation per contact to url, with the given params plus its name and number
     * ("to_user"). When all are sent, runs sent, says so and closes the screen.
     */
    static void sendInvites(final Activity screen, String url, List<String[]> contacts, final Map<String, String> params, final Runnable sent) {
        final int[] pending = {contacts.size()}, failed = {0};
        for (final String[] contact : contacts) {
            Response.Listener<String> answered = response -> inviteSent(screen, pending, failed, sent, true);
            StringRequest request = new StringRequest(Request.Method.POST, url, answered,
                    error -> inviteSent(screen, pending, failed, sent, false)) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> invite = new HashMap<>(params);
                    invite.put("name", contact[0].trim());
                    invite.put("to_user", contact.length > 1 ? contact[1].replaceAll("[^0-9+]", "") : "");
                    return invite;
                }
            };
            request.setShouldCache(false);
            CommonUtils.timeOutError(screen, url, request);
        }
    }

    private static void inviteSent(Activity screen, int[] pending, int[] failed, Runnable sent, boolean ok) {
        pending[0]--;
        if (!ok) {
            failed[0]++;
        }
        if (pending[0] == 0) {
            if (failed[0] == 0) {
                sent.run();
                Toast.makeText(screen.getApplicationContext(), screen.getString(R.string.memberadded), Toast.LENGTH_SHORT).show();
                screen.finish();
            } else {
                Toast.makeText(screen.getApplicationContext(), CommonUtils.INTERNET_TOAST_MESSAGE, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
