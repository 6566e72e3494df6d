/*
 * Lets an event admin pick phone contacts and send each one a free ticket. onCreate loads the
 * contacts straight away if READ_CONTACTS is already granted; otherwise the permission result
 * decides. sendFreeTickets passes the ticked rows and the event ids to the shared invite helpers
 * of MultipleContactActivity.
 */
package howdy.app.com.howdy.activity;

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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The contacts an event admin can give free tickets to (from EventAdminActivity's free tickets
 * dialog, with event_id and view_id): the phone's contacts with a number, to be ticked and sent
 * a free ticket each.
 */
public class FreeTicketContactList extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title, textView_default_msg;
    ListView listview_contacts;
    String event_id, view_id;
    /**
     * Row texts in list order, so a ticked position maps back to its text.
     */
    ArrayList<String> contact_list = new ArrayList<>();
    String[] perms = {"android.permission.READ_CONTACTS"};
    /**
     * Sent with the permission request and matched again in onRequestPermissionsResult.
     */
    int permsRequestCode = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_ticket_contact_list);

        event_id = getIntent().getStringExtra("event_id");
        view_id = getIntent().getStringExtra("view_id");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        textView_default_msg = (TextView) findViewById(R.id.textView_default_msg);
        listview_contacts = (ListView) findViewById(R.id.listview_contacts);
        listview_contacts.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        txt_toolbar_title.setText(R.string.free_tickets);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_invite_contacts).setOnClickListener(v -> sendFreeTickets());

        // Without the permission, nothing loads until the user answers the request.
        if (ContextCompat.checkSelfPermission(this, perms[0]) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, perms, permsRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result or another request code shows the default message, and the
        // list stays empty.
        if (requestCode == permsRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            textView_default_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One row per phone number, "name  number", sorted by name.
     */
    private void loadContacts() {
        // Cleared so a second load does not duplicate rows.
        contact_list.clear();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A contact with two numbers gives two rows; the two-space separator is the same
                // one passed to checkedContacts below.
                contact_list.add(cursor.getString(0) + "  " + cursor.getString(1));
            }
            cursor.close();
        }
        listview_contacts.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, contact_list));
        // The default message shows only when no contact has a number.
        textView_default_msg.setVisibility(contact_list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Gives each ticked contact a free ticket to the event: an invitation with free_ticket 1. */
    void sendFreeTickets() {
        ArrayList<String[]> checked = MultipleContactActivity.checkedContacts(listview_contacts, contact_list, "  ");
        // With nothing ticked, a toast is shown and no request is made.
        if (checked.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("event_id", event_id);
        params.put("view_id", view_id);
        // Sent with every invite; the event and view ids come from the intent.
        params.put("free_ticket", "1");
        // The completion callback does nothing, so the screen stays open after sending.
        MultipleContactActivity.sendInvites(this, HowdyUtils.Event_Invite(LoginSessionManagement.getAccessToken(this)), checked, params, () -> { });
    }
}
