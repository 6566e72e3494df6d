/*
 * Hosts one invitation or admin list fragment in rootInviteLayout below a toolbar, chosen by the
 * integer "key" intent extra. When CommonUtils.partner_id is non-zero, the toolbar shows the
 * partner logo from LoginSessionManagement and takes the colours that match the stored background
 * setting; otherwise the default header logo appears. Some keys also make the static searchIcon
 * visible. Fragments can reach that icon, and onDestroy releases it only while it still belongs to
 * this activity.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.ClassAdminFragment;
import howdy.app.com.howdy.fragments.ClassInvitedFragment;
import howdy.app.com.howdy.fragments.EventInvitedFragment;
import howdy.app.com.howdy.fragments.EventMyFragment;
import howdy.app.com.howdy.fragments.GroupAdminFragment;
import howdy.app.com.howdy.fragments.GroupInvitedFragment;
import howdy.app.com.howdy.fragments.TeamAdminFragment;
import howdy.app.com.howdy.fragments.TeamInvitedFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

public class FragmentActivity extends HowdyAppCompatActivity {

    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    /**
     * Static so that the hosted fragments can reach it. Each onCreate reassigns it, and onDestroy
     * clears it.
     */
    public static ImageView searchIcon;
    Toolbar toolbar;
    Button img_btn_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        img_btn_next = findViewById(R.id.img_btn_next);
        // This screen has no next step, so the button stays hidden.
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        searchIcon = findViewById(R.id.searchIcon);

        img_back_arrow.setVisibility(View.VISIBLE);
        img_back_arrow.setOnClickListener(v -> {
            finish();
        });
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        toolbar = findViewById(R.id.toolbar);

        // A non-zero partner_id switches the header from the default logo to the partner logo and
        // partner colours.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // Background "0" gives a white toolbar with back_arrow, "1" the theme colour with
            // back_arrow_icon, and "2" the theme colour with back_arrow. Any other value keeps the
            // layout's defaults.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                // The theme colour is stored as a decimal int string; "-16777216" parses to
                // 0xFF000000, opaque black. A non-numeric value makes parseInt throw
                // NumberFormatException.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }
            else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

        } else {
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        // Keys 1 to 4 pick the invited event, group, class or team lists; 11 to 14 pick the
        // event-mine and admin lists; 22 to 24 pick the admin lists again. Any other value,
        // including the default 0, leaves fragment null.
        int val = getIntent().getIntExtra("key", 0);
        Fragment fragment = null;
        FragmentManager fm = getSupportFragmentManager();
        if (val == 1) {

            fragment = new EventInvitedFragment();

        } else if (val == 2) {
            fragment = new GroupInvitedFragment();
            // Only the group and class lists (keys 2, 3, 12, 13, 22 and 23) show the search icon.
            searchIcon.setVisibility(View.VISIBLE);

        } else if (val == 3) {
            fragment = new ClassInvitedFragment();
            searchIcon.setVisibility(View.VISIBLE);

        } else if (val == 4) {
            fragment = new TeamInvitedFragment();

        } else if (val == 11) {
            fragment = new EventMyFragment();

        } else if (val == 12) {
            fragment = new GroupAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);

        } else if (val == 13) {
            fragment = new ClassAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);

        } else if (val == 14) {
            fragment = new TeamAdminFragment();

        } else if (val == 22) {
            fragment = new GroupAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);

        } else if (val == 23) {
            fragment = new ClassAdminFragment();
            searchIcon.setVisibility(View.VISIBLE);

        } else if (val == 24) {
            fragment = new TeamAdminFragment();
            // Unlike key 14, key 24 also makes MainActivity's static fabLayout visible.
            MainActivity.fabLayout.setVisibility(View.VISIBLE);

        }

        if (fm != null) {

            FragmentTransaction ft = fm.beginTransaction();
            if (ft != null) {

                // replace removes whatever fragment is already in rootInviteLayout before adding
                // the chosen one.
                ft.replace(R.id.rootInviteLayout, fragment);
                ft.commit();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The identity check means that a newer FragmentActivity, which has already assigned its
        // own icon to searchIcon, keeps that reference when an older instance is destroyed.
        if (searchIcon != null && searchIcon == findViewById(R.id.searchIcon)) {
            searchIcon = null;
        }
        super.onDestroy();
    }
}
