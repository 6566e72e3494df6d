package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.ContactsFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;

/**
 * An event seen by one of its guests (or by its admin, from EventAdminActivity): hosts
 * ContactsFragment, which loads the event and shows who is coming, who is not and who was invited,
 * with the Buy and invite actions. The fragment takes event_id, str_title, is_paid (int),
 * is_Admin and currency_id_event as arguments; callers put the title as "str_title" or
 * "event_title", the admin flag as "is_admin" or "admin", and is_paid as a String or an int.
 */
public class EventDetailView extends HowdyAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_detail_view);

        Intent intent = getIntent();
        String event_id = intent.getStringExtra("event_id");
        String str_title = intent.getStringExtra("str_title") != null ? intent.getStringExtra("str_title") : intent.getStringExtra("event_title");
        String is_admin = intent.getStringExtra("is_admin") != null ? intent.getStringExtra("is_admin") : intent.getStringExtra("admin");
        int is_paid = 0;
        Object paid = intent.getExtras() == null ? null : intent.getExtras().get("is_paid");
        if (paid instanceof Integer) {
            is_paid = (Integer) paid;
        } else if (paid instanceof String) {
            try {
                is_paid = Integer.parseInt(((String) paid).trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("event_id", event_id);
            args.putString("str_title", str_title == null ? "" : str_title);
            args.putInt("is_paid", is_paid);
            args.putString("is_Admin", is_admin == null ? "0" : is_admin);
            args.putString("currency_id_event", intent.getStringExtra("currency_id_event"));
            ContactsFragment fragment = new ContactsFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.event_detail_container, fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opened from a notification, going back starts MainActivity, as on the admin screen.
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();
    }
}
