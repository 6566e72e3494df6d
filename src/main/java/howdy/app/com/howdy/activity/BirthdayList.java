/*
 * Hosts a social feeds fragment in one layout container, passing it the launching intent's event
 * id, module id and type as arguments, plus a fixed "private" value of 4. onCreate reads the
 * extras into fields before calling load_feeds, which builds the arguments from those fields.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;

public class BirthdayList extends AppCompatActivity {

    public String event_id;
    public int moduleid;
    public String type;
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_list);

        event_id = getIntent().getStringExtra("event_id");
        // A missing "moduleid" extra defaults to 0, and missing string extras stay null and are
        // passed on as null.
        moduleid = getIntent().getIntExtra("moduleid", 0);
        type = getIntent().getStringExtra("type");


        load_feeds();
    }

    private void load_feeds() {
        FragmentManager fm;
        FragmentTransaction ft;
        fm = getSupportFragmentManager();
        fragment = new SocialFeedsFragment();
        final Bundle args = new Bundle();
        args.putInt("private", 4);
        args.putInt("moduleid", moduleid);
        args.putString("event_id", event_id);
        args.putString("type", type);
        fragment.setArguments(args);
        if (fm != null) {
            ft = fm.beginTransaction();
            if (ft != null) {
                // replace removes any fragment already in rootBirthdayLayout, so the container
                // shows only this feed.
                ft.replace(R.id.rootBirthdayLayout, fragment);
                ft.commit();
            }
        }
    }
}
