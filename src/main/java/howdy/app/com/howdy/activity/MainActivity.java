/*
 * Runs the app's main screen: a drawer, a toolbar, a bottom tab bar and a content area
 * (rootLayout) whose fragment is swapped as the user moves between home, tube, feeds, events,
 * groups, classes and teams. onCreate themes the toolbar and widgets by CommonUtils.partner_id and
 * by colour and background strings from LoginSessionManagement, starts requests for partner
 * settings, wallet data and a payment description, and builds the tab bar, opening on
 * HomeDashboard with the bar hidden. A tab tap reaches pushFragment through a 10 ms post to
 * MenuSelect and selectFragment, and pushFragment records the tab in selectedBottom, which
 * selection() later reads to decide what the add icon creates. While the activity is resumed, a
 * Handler loop polls every 30 seconds for connectivity and, while badgeReq is 0, for badge counts.
 * Several views and the selected tab are public static fields, shared by all instances of the
 * class.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.tcking.viewquery.ViewQuery;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.ClassExploreFragment;
import howdy.app.com.howdy.fragments.EventExploreFragment;
import howdy.app.com.howdy.fragments.GroupExploreFragment;
import howdy.app.com.howdy.fragments.HomeDashboard;
import howdy.app.com.howdy.fragments.MainHomeFragment;
import howdy.app.com.howdy.fragments.TeamExploreFragment;
import howdy.app.com.howdy.fragments.TubeFragmentNew;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;

/**
 * Implementing OnNavigationItemSelectedListener lets onCreate register this activity on the
 * drawer's NavigationView, so drawer taps arrive in onNavigationItemSelected.
 */
public class MainActivity extends HowdyAppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    /**
     * Public and static, so it is shared across instances; pushFragment and socialClick hide it
     * whenever a tab is opened.
     */
    public static ImageView searchIcon;
    ImageView header_logo;
   String weightSum;
    EasyGifView live;
    /**
     * Holds the contact-form address that onNavigationItemSelected assigns just before opening it
     * in a browser.
     */
    public static String urladdress;
    /**
     * Created while the activity is constructed on the main thread, so its runnables run there;
     * start() posts the polling loop to it, and onPause, onStop, onUserLeaveHint and onDestroy
     * empty its queue.
     */
    private Handler ha = new Handler();
    /**
     * Gate for badge_count: at 0 the next poll sends a badge request, and badge_count sets it to 1
     * before sending. In this class only the error listener puts it back to 0, so a failed request
     * is retried on the next 30-second tick, while after a successful one no further badge
     * requests are sent by this instance.
     */
    int badgeReq = 0;
    /**
     * Set to this activity in onCreate; being static, it refers to the most recently created
     * instance.
     */
    public static Activity activity;
    /**
     * Application context captured in onCreate; the live button and onLowMemory use it.
     */
    private Context contexT;

    /**
     * Non-cancelable loading dialog set up in onCreate; socialClick and pushFragment have it
     * dismissed one second later through dialogdismiss.
     */
    ProgressDialog dialogMain;

    /**
     * Fragment most recently built by socialClick, pushFragment or the drawer's team item; its
     * arguments are set before it is committed into rootLayout.
     */
    Fragment fragment;
    private ViewQuery $;
    /**
     * Backgrounds of the four custom bottom sections; socialClick paints the Social one in the
     * highlight colour and the other three in the normal colour.
     */
    RelativeLayout rlyout_bottom_events1, rlyout_bottom_group, rlyout_bottom_social, rlyout_bottom_classes;;
    LinearLayout side_nav_bar;
    /**
     * Public static bottom container; the partner-settings response paints it in the theme colour
     * for partner apps.
     */
    public static LinearLayout relativeLayout_bottom;

    View rlyout_topLogo;
    ImageButton closePhoto;
    /**
     * The bottom tab bar, public static; setupNavigationView fills its menu, and badge_count
     * inflates badge views into its items.
     */
    public static BottomNavigationView bottomNavigationView;
    /**
     * Badge views looked up again on each badge response; a count of "0" hides the matching one.
     */
    TextView class_list_badge,img_inside_event_blue_dot, event_list_badge, group_list_badge, feeds_list_badge;
    CircleImage imageViewProfile;
    ImageView img_inside_title;
    ImageView img_inside_title_subdomain;
    Menu menu;
   /**
    * Toolbar add icon; pushFragment shows it on the Tube and Feeds tabs and hides it on the
    * others, and returning home through the logo or drawer hides it too.
    */
   public static ImageView addIcon;
    public static FloatingActionButton fab;
    ProgressBar fabProgress;
    TextView fabText;
    /**
     * Floating button container; the partner-settings response shows it when donate or invite is
     * enabled and hides it otherwise, and pushFragment shows it and sets its bottom margin per
     * tab.
     */
    public static RelativeLayout fabLayout;
    public AppBarLayout appBarLayout;
    TextView textViewName, textViewmailId;
    NavigationView navigationView;
    String logo_url;
 /**
  * Key of the open tab, set in this class to "TUBE", "FEEDS", "EVENTS", "GROUPS", "CLASSES" or
  * "TEAMS" and compared case-insensitively in selection(). While it is empty, as at start-up, the
  * add icon matches no branch and does nothing.
  */
 public static String selectedBottom = "";

    String avatar;
    /**
     * jsonArray and reward come from the wallet response and are passed to the Wallet screen as
     * strings; before that response arrives, String.valueOf turns them into the text "null".
     */
    JSONArray jsonArray, event, group, feeds, classs, reward;
    /**
     * Wallet totals as strings from the wallet response, forwarded unchanged as extras when the
     * balance item is tapped.
     */
    String available, credit, debit, pending_credit, pending_debit, deposited, pending;
    List<String> items;


    /**
     * Connectivity checker created in onCreate, before onResume can start the polling loop that
     * calls it.
     */
    NetworkCheck cd;
    Boolean isInternetPresent = false;
    /**
     * Guard for socialClick: the first call sets it to 1 and builds the feed fragment; this class
     * never resets it, so later calls only schedule the dialog dismissal.
     */
    int socialSelected = 0;
    /**
     * Group id from the partner-settings response; the Donate button sends it as event_id, and a
     * value of "0" keeps the Donate label off.
     */
    String group_idd;
    public static int socialSel;

    public static MenuItem settingsItem;

    private int mMenuSet = 0;
    /**
     * Full-screen photo overlay held in public static fields; the close button and the back key
     * hide its layout.
     */
    public static PhotoView photoView;
    public static RelativeLayout photoLayout;
        /**
         * Permission requested with permsRequestCode, which is 200, the code
         * onRequestPermissionsResult handles.
         */
        String[] perms = {"android.permission.READ_CONTACTS"};

    int permsRequestCode = 200;
    /**
     * A value of 1 turns on donate or invite for the floating button; both are read from the
     * partner-settings response.
     */
    int is_invite, is_donate;
    /**
     * Topic kind picked in topicdecision: "topic", "job" or "question", or empty when no entry was
     * tapped.
     */
    public  static String flagitems;

    /**
     * Builds the screen in a fixed order: theming first, then the drawer toggle, then
     * navigationView is assigned before setupNavigationView, since that method shows and hides
     * drawer menu items through it, and the header views are found after that. The network calls
     * started here answer asynchronously, and Volley delivers responses on the main thread, so
     * their handlers run only after onCreate has returned and the view fields they touch have been
     * assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {  // OnLoad
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        cd = new NetworkCheck(getApplicationContext());
        // Starts the payment-description request early; if the response carries a non-zero error
        // code, its handler finishes this activity.
        paypaldesc();
        // Reads the app's own package info so the version label can show versionName, for example
        // "v 2.1".
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        TextView appVersionTxt = findViewById(R.id.appVersionTxt);
        appVersionTxt.setText("v " + pInfo.versionName);

        // Computes a time 720000000 ms ahead, which is 200 hours or 8 days and 8 hours, and logs
        // it next to the current time and the device manufacturer; nothing else reads these
        // values.
        Date c = new Date();
        Date d = new Date(c.getTime() + 720000000l);
        Log.e("", "er  " + c + " " + d);
        Log.e("", "MANUFACTURER  -- " + android.os.Build.MANUFACTURER);

        // Sets the player library's debug flag on and its native debug flag off.
        GiraffePlayer.debug = true;
        GiraffePlayer.nativeDebug = false;

        SharedPreferences preferences;
        // Reads the "image" entry of the "preference" file; an empty value is handled the same as
        // "yes".
        preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
        String walletimage = preferences.getString("image", "");
        header_logo = findViewById(R.id.header_logo);
        // Requested before the views below are found; its response runs after onCreate returns and
        // then sets the floating button label, logo, colours and drawer items.
        subdomain_before_login();
        // partner_id 0 selects the default branding: the bundled logo and a wallet request whose
        // response fills the balance item.
        if (CommonUtils.partner_id == 0) {
            Glide.with(getApplicationContext()).load(R.drawable.howdy_logo).into(header_logo);
            if (walletimage.equals("yes")||walletimage.equals("")){
                Intent intent = new Intent(MainActivity.this, WalletNew.class);
            }
            Wallet();
        }

// Adds the option "multiple_requests" with value 1 to the player's default video settings, so
// later players are created with it.
PlayerManager.getInstance().getDefaultVideoInfo().addOption(Option.create(1, "multiple_requests", 1l));
        activity = MainActivity.this;
        contexT = getApplicationContext();

        dialogMain = new ProgressDialog(this);
        dialogMain.setMessage(getString(R.string.loading));
        dialogMain.setCancelable(false);


        addIcon = (ImageView) findViewById(R.id.addIcon);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        searchIcon = (ImageView) findViewById(R.id.searchIcon);
        live = (EasyGifView) findViewById(R.id.live);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        fab = findViewById(R.id.fab);
        fabProgress = findViewById(R.id.fabProgress);
        fabText = findViewById(R.id.fabTxt);
        fabLayout = findViewById(R.id.fabLayout);
        // Toolbar theming. partner_id 0 uses fixed resources; otherwise the stored background code
        // picks a style: "0" gives a white bar with black icons, "1" a theme-coloured bar with
        // white icons, and "2" a theme-coloured bar with black icons, while any other code keeps
        // the layout's look.
        if (CommonUtils.partner_id == 0) {
            toolbar.setBackgroundResource(R.color.status_bar);
            searchIcon.setImageResource(R.drawable.ic_material_search_white);
            addIcon.setImageResource(R.drawable.ic_add_circle_outline_white);
            live.setGifFromResource(R.drawable.live_icon);
        } else {
            try {
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {

                    toolbar.setBackgroundResource(R.color.white);
                    searchIcon.setImageResource(R.drawable.ic_material_search_black);
                    addIcon.setImageResource(R.drawable.plus_icon);
                    live.setGifFromResource(R.drawable.live_ic_black);
                    addIcon.setColorFilter(addIcon.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    fabText.setTextColor(getResources().getColor(R.color.white));

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {

                    // Integer.parseInt expects the colour as a decimal ARGB integer string, such
                    // as "-65536" for opaque red 0xFFFF0000; a non-numeric value throws
                    // NumberFormatException, caught below after any earlier calls in the branch
                    // have taken effect.
                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    searchIcon.setImageResource(R.drawable.ic_material_search_white);
                    addIcon.setImageResource(R.drawable.ic_add_circle_outline_white);
                    live.setGifFromResource(R.drawable.live_icon);
                    addIcon.setColorFilter(addIcon.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    fabText.setTextColor(getResources().getColor(R.color.white));

                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {

                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    searchIcon.setImageResource(R.drawable.ic_material_search_black);
                    addIcon.setImageResource(R.drawable.plus_icon);
                    live.setGifFromResource(R.drawable.live_ic_black);
                    addIcon.setColorFilter(addIcon.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    fabText.setTextColor(getResources().getColor(R.color.white));

                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Installs the themed toolbar as the action bar; the drawer toggle created below draws its
        // button on this toolbar.
        setSupportActionBar(toolbar);
        // What the add icon does depends on the tab recorded in selectedBottom; selection() makes
        // that choice.
        addIcon.setOnClickListener(v -> {
            selection();
        });

        // The live icon opens FeedAdd in "live" mode and passes the stored access token along.
        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, FeedAdd.class);
                        intent.putExtra("Livetype", "live");
                intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(contexT));
                MainActivity.this.startActivity(intent);
            }
        });
        appBarLayout = findViewById(R.id.appBarLayout);
        photoView = findViewById(R.id.photo_view);
        closePhoto = findViewById(R.id.closePhoto);
        photoLayout = findViewById(R.id.photoLayout);
        // Hides the photo overlay; the back key does the same in onBackPressed.
        closePhoto.setOnClickListener(v -> photoLayout.setVisibility(View.GONE));

        // Tints the floating button with the stored theme colour for partners, or with the
        // status-bar colour for the default app, which also makes the button visible at once; an
        // unparsable stored number leaves the layout's tint.
        try {
            if (CommonUtils.partner_id != 0) {
                fab.setBackgroundTintList(ColorStateList.valueOf(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()))));
            } else {
                fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.status_bar)));
                fabLayout.setVisibility(View.VISIBLE);

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The label is compared with "Donate", which subdomain_before_login sets when donations
        // are enabled for a group; any other label, including "Invite", opens the invite dialog.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fabText.getText().toString().equalsIgnoreCase("Donate")) {
                    Intent wallet = new Intent(getApplicationContext(), WalletAddcash.class);

                    wallet.putExtra("donate", "donate");
                    wallet.putExtra("event", "group");
                    wallet.putExtra("event_id", group_idd);
                    startActivity(wallet);
                } else {
                    inviteContact();
                }
            }
        });
        // Same "preference" file as above; the toggle callback and the header setup read the
        // profile fields from it.
        SharedPreferences preference;
        preference = getSharedPreferences("preference", Context.MODE_PRIVATE);
        // Ties the drawer to the toolbar's navigation button. onDrawerOpened reloads the avatar,
        // name and email each time the drawer opens, so values saved since the last open appear,
        // and for the default app it refetches the wallet so the balance title stays current.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                avatar = preference.getString("avatar", "");
                Glide.with(MainActivity.this)
                        .load(avatar)
                        .apply(new RequestOptions().placeholder(R.drawable.user_default_img)
                                .error(R.drawable.user_default_img)).into(imageViewProfile);

                textViewName.setText(preference.getString("firstname", ""));
                textViewmailId.setText(preference.getString("email", ""));
                // Header text is white on background codes "0" and "1" and black on "2"; any other
                // code keeps the previous colour.
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    textViewName.setTextColor(getResources().getColor(R.color.white));
                    textViewmailId.setTextColor(getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    textViewName.setTextColor(getResources().getColor(R.color.white));
                    textViewmailId.setTextColor(getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    textViewName.setTextColor(getResources().getColor(R.color.black));
                    textViewmailId.setTextColor(getResources().getColor(R.color.black));
                }
                if (CommonUtils.partner_id == 0) {
                    Wallet();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };

        // The drawer arrow follows the same codes as the toolbar icons: white for the default app
        // and code "1", black for codes "0" and "2".
        try {
            if (CommonUtils.partner_id == 0) {
                toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
            } else {

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.black));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // syncState after registering draws the toggle icon in the state that matches the drawer's
        // current position.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // navigationView has to be assigned before setupNavigationView, which changes the
        // visibility of its menu items.
        navigationView = (NavigationView) findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);
        setupNavigationView();
        // Header views are found here, after setupNavigationView; the drawer callback above reads
        // them, which works because the user cannot open the drawer before onCreate has finished.
        View headerView = navigationView.getHeaderView(0);
        imageViewProfile = (CircleImage) headerView.findViewById(R.id.imageViewProfile);
        textViewName = headerView.findViewById(R.id.nameTxt);
        textViewmailId = headerView.findViewById(R.id.mailId);
        textViewName.setText(preference.getString("firstname", ""));
        textViewmailId.setText(preference.getString("email", ""));
        avatar = preference.getString("avatar", "");
        side_nav_bar = headerView.findViewById(R.id.side_nav_bar);
        Glide.with(this)
                .load(avatar)
                .apply(new RequestOptions().placeholder(R.drawable.user_default_img)
                        .error(R.drawable.user_default_img)).into(imageViewProfile);
        // Tapping the drawer header opens the user's own profile, flagged with mainProfile 1, and
        // closes the drawer.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), ProfileActivity.class);
                i.putExtra("feedstextname", "");
                i.putExtra("mainProfile", 1);
                startActivity(i);
                drawer.closeDrawers();
            }
        });
        // Bottom section layouts; socialClick and the partner-settings response colour them.
        rlyout_bottom_social = findViewById(R.id.rlyout_bottom_social);
        rlyout_bottom_events1 = (RelativeLayout) findViewById(R.id.rlyout_bottom_events1);
        rlyout_bottom_group = (RelativeLayout) findViewById(R.id.rlyout_bottom_group);
        rlyout_bottom_classes = (RelativeLayout) findViewById(R.id.rlyout_bottom_classes);


        // Tapping the logo returns to HomeDashboard with message 1, hides the tab bar and the add
        // icon, and stops the current video; any exception from stopping is logged and ignored.
        header_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager manager = getSupportFragmentManager();
                Fragment fragment = new HomeDashboard();
                Bundle args = new Bundle();
                args.putInt("message", 1);
                fragment.setArguments(args);

                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    if (transaction != null) {
                        transaction.replace(R.id.rootLayout, fragment);
                        transaction.commit();

                    }
                }
                bottomNavigationView.setVisibility(View.GONE);
                addIcon.setVisibility(View.GONE);
                try {
                    PlayerManager.getInstance().getCurrentPlayer().stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Found last in onCreate; the settings response that colours it runs only after onCreate
        // returns.
        relativeLayout_bottom = findViewById(R.id.relativeLayout_bottom);
    }

    /**
     * Opens the feed tab on the first call: sets selectedBottom to "FEEDS", hides search, sends
     * the feed badge update, colours the bottom sections and shows MainHomeFragment with message
     * 0. The dialog dismissal at the end is scheduled on every call.
     */
    public void socialClick() {

        if (socialSelected == 0) {
            socialSelected = 1;
            selectedBottom = "FEEDS";
            searchIcon.setVisibility(View.GONE);
            badgeUpdateApi();
            if (CommonUtils.partner_id != 0) {
                // Partner colours: the alternate colour marks Social as selected and the theme
                // colour fills the other three; both are parsed as decimal integers, and this
                // block has no catch for a NumberFormatException.
                rlyout_bottom_social.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));

                rlyout_bottom_events1.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                rlyout_bottom_group.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                rlyout_bottom_classes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                // Default app: green for the selected Social section and black for the other
                // three.
                rlyout_bottom_social.setBackgroundColor(getResources().getColor(R.color.green_900));
                rlyout_bottom_events1.setBackgroundResource(R.color.black);
                rlyout_bottom_group.setBackgroundResource(R.color.black);
                rlyout_bottom_classes.setBackgroundResource(R.color.black);

            }

            // This passes message 0, while the Feeds tab in pushFragment passes 1 to the same
            // fragment class.
            fragment = new MainHomeFragment();
            Bundle args = new Bundle();
            args.putInt("message", 0);
            fragment.setArguments(args);
            FragmentManager manager = getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.replace(R.id.rootLayout, fragment);
                    transaction.commit();

                }
            }
        }
        dialogdismiss();
    }



    /**
     * Posts the dismissal 1000 ms later on a Handler bound to the calling thread's looper, which
     * is the main thread for the callers in this class.
     */
    private void dialogdismiss() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogMain.dismiss();
            }
        }, 1000);
    }

    /**
     * Back key handling in priority order: the video player first, then the photo overlay, then an
     * open drawer, then the fragment back stack, and last an exit confirmation. Each step ends the
     * chain, so one press undoes one layer.
     */
    @Override
    public void onBackPressed() {
        if (PlayerManager.getInstance().onBackPressed()){
        }else if(photoLayout.getVisibility()==View.VISIBLE) {
            photoLayout.setVisibility(View.GONE);
        } else {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                FragmentManager fm = getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    Log.i("LiveActivity", "popping backstack");
                    fm.popBackStack();
                } else {
                    Log.i("LiveActivity", "nothing on backstack, calling super");

                    alertdialog();

                }
            }
        }

    }


    /**
     * Exit confirmation that cannot be dismissed by tapping outside. Yes calls finishAffinity,
     * which finishes this activity and those below it in the task that share its affinity; No only
     * closes the dialog.
     */
    private void alertdialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        alertDialogBuilder.setTitle(R.string.app_name);
        alertDialogBuilder
                .setMessage("Do You Want to Close");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishAffinity();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds the bottom tab bar in order: colours, then menu items for the app kind, then the
     * initial HomeDashboard fragment, then the tap listener.
     */
    private void setupNavigationView() {


        bottomNavigationView = findViewById(R.id.bottom_navigation);
        try {
            if (CommonUtils.partner_id != 0) {
                // Partner colours are stored as decimal integer strings and parsed here; if one
                // fails, the NumberFormatException skips the rest of this try block, but the menu
                // below is still built.
                bottomNavigationView.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getBottom_Background(getApplicationContext())));
                int selectedIcons = Integer.parseInt(LoginSessionManagement.getBottom_button_highlight(getApplicationContext()));
                int unSelectedICons = Integer.parseInt(LoginSessionManagement.getBottom_button_unselected(getApplicationContext()));
                // ColorStateList uses the first state set that matches a view's states: a pressed
                // or checked item gets the highlight colour, and an unchecked one falls to the
                // third entry and gets the unselected colour.
                final ColorStateList iconSelector = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_empty},
                }, new int[]{
                        selectedIcons,
                        selectedIcons,
                        unSelectedICons,
                        unSelectedICons,
                });
                bottomNavigationView.setItemIconTintList(iconSelector);
                bottomNavigationView.setItemTextColor(iconSelector);


            } else {
                // Default app: orange highlight and white unselected icons on a black bar.
                int selectedIcons = getResources().getColor(R.color.orange_700);
                int unSelectedICons = getResources().getColor(R.color.white);
                bottomNavigationView.setBackgroundResource(R.color.black);
                final ColorStateList iconSelector = new ColorStateList(new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_empty},
                }, new int[]{
                        selectedIcons,
                        selectedIcons,
                        unSelectedICons,
                        unSelectedICons
                });
                bottomNavigationView.setItemIconTintList(iconSelector);
                bottomNavigationView.setItemTextColor(iconSelector);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (bottomNavigationView != null) {


            // Labels show under the items whatever the number of items.
            bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);

            menu = bottomNavigationView.getMenu();

            // Partner menus add the modules found in the stored module list, in the order Social,
            // Videos, Events, Groups, Classes; classes and teams also reveal their drawer items.
            // Each module keeps its fixed id from 1 to 5, so selectFragment and the badge lookups
            // work for any subset.
            if (CommonUtils.partner_id != 0) {

                try {
                    if (LoginSessionManagement.getModules(getApplicationContext()).contains("social")) {
                        menu.add(0, MENU_ITEM_ID_TWO, 0, R.string.SOCIAL)
                                .setIcon(R.drawable.inside_event);

                    }
                    if (LoginSessionManagement.getModules(getApplicationContext()).contains("tube")) {
                        menu.add(0, MENU_ITEM_ID_ONE, 0, R.string.VIDEOS)
                                .setIcon(R.drawable.tube_icon);

                    }
                    if (LoginSessionManagement.getModules(getApplicationContext()).contains("events")) {
                        menu.add(0, MENU_ITEM_ID_THREE, 0, R.string.EVENTS)
                                .setIcon(R.drawable.inside_explore);

                    }
                    if (LoginSessionManagement.getModules(getApplicationContext()).contains("groups")) {
                        menu.add(0, MENU_ITEM_ID_FOUR, 0, R.string.GROUPS)
                                .setIcon(R.drawable.inside_checkin);

                    }
                    if (LoginSessionManagement.getModules(getApplicationContext()).contains("classes")) {
                        menu.add(0, MENU_ITEM_ID_FIVE, 0, R.string.CLASSES)
                                .setIcon(R.drawable.chat);

                        navigationView.getMenu().findItem(R.id.nav_classes).setVisible(true);
                    }

                    if (LoginSessionManagement.getModules(getApplicationContext()).contains("teams")) {
                        navigationView.getMenu().findItem(R.id.nav_myteams).setVisible(true);
                        navigationView.getMenu().findItem(R.id.nav_team).setVisible(true);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // The default app always has all five tabs, with Tube first.
                menu.add(0, MENU_ITEM_ID_ONE, 0, R.string.Tube)
                        .setIcon(R.drawable.tube_icon);
                menu.add(0, MENU_ITEM_ID_TWO, 0, R.string.SOCIAL)
                        .setIcon(R.drawable.inside_event);
                menu.add(0, MENU_ITEM_ID_THREE, 0, R.string.EVENTS)
                        .setIcon(R.drawable.inside_explore);
                menu.add(0, MENU_ITEM_ID_FOUR, 0, R.string.GROUPS)
                        .setIcon(R.drawable.inside_checkin);
                menu.add(0, MENU_ITEM_ID_FIVE, 0, R.string.CLASSES)
                        .setIcon(R.drawable.chat);

                navigationView.getMenu().findItem(R.id.nav_classes).setVisible(true);

                navigationView.getMenu().findItem(R.id.nav_myteams).setVisible(true);
                navigationView.getMenu().findItem(R.id.nav_team).setVisible(true);
            }
            // The first screen is HomeDashboard with message 1 and the tab bar hidden; the header
            // logo and the drawer's home item return to this same state.
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = new HomeDashboard();
            Bundle args = new Bundle();
            args.putInt("message", 1);
            fragment.setArguments(args);

            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.replace(R.id.rootLayout, fragment);
                    transaction.commit();

                }
            }
            bottomNavigationView.setVisibility(View.GONE);
            // The tap is handled 10 ms later on the main thread, and the listener returns false,
            // so the bar does not mark the item itself; selectFragment checks it with setChecked.
            bottomNavigationView.setOnNavigationItemSelectedListener(
                    item -> {
                        new Handler().postDelayed(() -> MenuSelect( item), 10);
                        return false;
                    });
        }
    }

    /**
     * Runs a bottom-tab tap: stops any playing video, swaps the fragment and makes the app bar
     * visible.
     */
    public void MenuSelect(MenuItem item)
    {
        try {
            PlayerManager.getInstance().getCurrentPlayer().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectFragment(item);
        appBarLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Marks the tapped item checked and maps menu ids 1 to 5 onto pushFragment indexes 0 to 4; for
     * example the Events item, id 3, opens index 2. An id outside that range is checked but opens
     * nothing.
     */
    protected void selectFragment(MenuItem item) {

        item.setChecked(true);
        item.setEnabled(true);

        switch (item.getItemId()) {
            case MENU_ITEM_ID_ONE:
                pushFragment(0);

                break;

            case MENU_ITEM_ID_TWO:
                pushFragment(1);

                break;

            case MENU_ITEM_ID_THREE:
                pushFragment(2);

                break;

            case MENU_ITEM_ID_FOUR:
                pushFragment(3);

                break;

            case MENU_ITEM_ID_FIVE:
                pushFragment(4);

                break;
        }
    }


    /**
     * Shows the fragment for tab index m and records it in selectedBottom. Index 0 opens
     * TubeFragmentNew without arguments and uses a 235 px bottom margin for the floating button;
     * indexes 1 to 5 open their fragment with a "message" argument equal to the index and a 160 px
     * margin. For example m = 3 sets "GROUPS", hides the add icon and shows GroupExploreFragment
     * with message 3. Exceptions are caught and logged.
     */
    protected void pushFragment(int m) {
        try {
            searchIcon.setVisibility(View.GONE);
            fabLayout.setVisibility(View.VISIBLE);
            FragmentManager manager = getSupportFragmentManager();
            Bundle args = new Bundle();
            if (m == 0) {

                selectedBottom = "TUBE";
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    if (transaction != null) {
                        transaction.replace(R.id.rootLayout, new TubeFragmentNew());
                        transaction.commit();
                    }
                }
                // LayoutParams margins are in pixels, so the 235 and 160 px gaps differ in
                // physical size with screen density.
                RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) fabLayout.getLayoutParams();
                rLayoutParams.setMargins(0, 0, 0, 235);
                fabLayout.setLayoutParams(rLayoutParams);
                addIcon.setVisibility(View.VISIBLE);
            } else {

                addIcon.setVisibility(View.GONE);
                // The Feeds tab also sends the feed badge update, reloads the partner settings and
                // shows the add icon again after the hide above.
                if (m == 1) {
                    selectedBottom = "FEEDS";
                    badgeUpdateApi();
                    subdomain_before_login();
                    args.putInt("message", 1);
                    fragment = new MainHomeFragment();
                    addIcon.setVisibility(View.VISIBLE);
                } else if (m == 2) {
                    selectedBottom = "EVENTS";
                    args.putInt("message", 2);

                    fragment = new EventExploreFragment();
                } else if (m == 3) {
                    selectedBottom = "GROUPS";
                    args.putInt("message", 3);

                    fragment = new GroupExploreFragment();

                } else if (m == 4) {
                    selectedBottom = "CLASSES";
                    args.putInt("message", 4);
                    fragment = new ClassExploreFragment();


                }else if (m == 5) {
                    selectedBottom = "TEAMS";
                    args.putInt("message", 5);

                   fragment = new TeamExploreFragment();


                }

                fragment.setArguments(args);
                if (manager != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    if (transaction != null) {
                        transaction.replace(R.id.rootLayout, fragment);
                        transaction.commit();
                    }
                }
                RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) fabLayout.getLayoutParams();
                rLayoutParams.setMargins(0, 0, 0, 160);
                fabLayout.setLayoutParams(rLayoutParams);
            }

            // Schedules the loading dialog's dismissal one second later, whichever tab was chosen.
            dialogdismiss();
                   } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides what the add icon creates for the tab in selectedBottom. For partners, a user whose
     * getusername_sub value equals getusername may create any kind; other partner users are
     * checked against the stored getCreatePost list and get an alert with an OK button instead.
     * The default app skips the checks and also handles the "comm" key by opening topicdecision.
     * An empty key matches no branch.
     */
    public void selection()
    {
        Log.e("selected -- ",selectedBottom+"");
        Log.e("selected1 -- ", LoginSessionManagement.getusername_sub(getApplication()));
        Log.e("selected2 -- ",LoginSessionManagement.getusername(getApplication()));
        if (CommonUtils.partner_id != 0) {
            if (LoginSessionManagement.getusername_sub(getApplication()).equals(LoginSessionManagement.getusername(getApplication()))) {
                // Owner path: creation is offered with no permission check.
                if (selectedBottom.equalsIgnoreCase("EVENTS")) {
                    Intent intent = new Intent(MainActivity.this, AddEventActivity.class);
                    startActivity(intent);
                } else if (selectedBottom.equalsIgnoreCase("GROUPS")) {
                    // Groups, classes and teams share a Free/Paid/Cancel dialog: "free_group"
                    // carries "free group" or "paid group", "crated_msg" carries "group_list",
                    // "class_list" or "team_list", and "group" is 1 for groups and 0 for classes
                    // and teams.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(R.string.Create);
                    builder.setMessage(R.string.Group_type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                            intent.putExtra("free_group", "free group");
                            intent.putExtra("crated_msg", "group_list");
                            intent.putExtra("group", 1);

                            startActivity(intent);
                            dialog.cancel();
                        }
                    }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                            intent.putExtra("free_group", "paid group");
                            intent.putExtra("crated_msg", "group_list");
                            intent.putExtra("group", 1);
                            startActivity(intent);
                            dialog.cancel();
                        }

                    }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog1 = builder.create();
                    dialog1.show();

                } else if (selectedBottom.equalsIgnoreCase("CLASSES")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(R.string.Create);
                    builder.setMessage(R.string.Class_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                            intent.putExtra("free_group", "free group");
                            intent.putExtra("crated_msg", "class_list");
                            intent.putExtra("group", 0);
                            startActivity(intent);
                            dialog.cancel();
                        }
                    }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                            intent.putExtra("free_group", "paid group");
                            intent.putExtra("crated_msg", "class_list");
                            intent.putExtra("group", 0);
                            startActivity(intent);
                            dialog.cancel();
                        }

                    }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog1 = builder.create();
                    dialog1.show();

                } else if (selectedBottom.equalsIgnoreCase("FEEDS")||selectedBottom.equalsIgnoreCase("TUBE")) {
                    Intent feedMain = new Intent(MainActivity.this, FeedAdd.class);
                    feedMain.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    feedMain.putExtra("user_idprofile", "0");
                    startActivity(feedMain);
                } else if (selectedBottom.equalsIgnoreCase("TEAMS")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(R.string.Create);
                    builder.setMessage(R.string.Team_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                            intent.putExtra("free_group", "free group");
                            intent.putExtra("crated_msg", "team_list");
                            intent.putExtra("group", 0);
                            startActivity(intent);
                            dialog.cancel();
                        }
                    }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                            intent.putExtra("free_group", "paid group");
                            intent.putExtra("crated_msg", "team_list");
                            intent.putExtra("group", 0);
                            startActivity(intent);
                            dialog.cancel();
                        }

                    }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog1 = builder.create();
                    dialog1.show();

                }

            } else {
                // Non-owner path: the tab checks below are separate ifs, but selectedBottom holds
                // one value, so at most one of them runs.
                if (selectedBottom.equalsIgnoreCase("EVENTS")) {

                    // Events creation needs "events" in the stored create-post list; without it an
                    // alert is shown instead of the add screen.
                    if (LoginSessionManagement.getCreatePost(getApplicationContext()).contains("events")) {
                        Intent intent = new Intent(MainActivity.this, AddEventActivity.class);
                        startActivity(intent);
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                        alertDialog.setTitle(getString(R.string.alert));
                        alertDialog.setMessage(getString(R.string.post_permission_event));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        alertDialog.show();
                    }
                }
                if (selectedBottom.equalsIgnoreCase("GROUPS")) {
                    if (LoginSessionManagement.getCreatePost(getApplicationContext()).contains("groups")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(R.string.Create);
                        builder.setMessage(R.string.Group_type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                                intent.putExtra("free_group", "free group");
                                intent.putExtra("crated_msg", "group_list");
                                intent.putExtra("group", 1);

                                startActivity(intent);
                                dialog.cancel();
                            }
                        }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                                intent.putExtra("free_group", "paid group");
                                intent.putExtra("crated_msg", "group_list");
                                intent.putExtra("group", 1);
                                startActivity(intent);
                                dialog.cancel();
                            }

                        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog1 = builder.create();
                        dialog1.show();
                    } else {

                        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                        alertDialog.setTitle(getString(R.string.alert));
                        alertDialog.setMessage(getString(R.string.post_permission_group));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        alertDialog.show();
                    }
                }

                if (selectedBottom.equalsIgnoreCase("CLASSES")) {
                    if (LoginSessionManagement.getCreatePost(getApplicationContext()).contains("classes")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(R.string.Create);
                        builder.setMessage(R.string.Class_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                                intent.putExtra("free_group", "free group");
                                intent.putExtra("crated_msg", "class_list");
                                intent.putExtra("group", 0);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                                intent.putExtra("free_group", "paid group");
                                intent.putExtra("crated_msg", "class_list");
                                intent.putExtra("group", 0);
                                startActivity(intent);
                                dialog.cancel();
                            }

                        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog1 = builder.create();
                        dialog1.show();

                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                        alertDialog.setTitle(getString(R.string.alert));
                        alertDialog.setMessage(getString(R.string.post_permission_class));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }

                }

                // Feeds and Tube share the "feeds" create permission.
                if (selectedBottom.equalsIgnoreCase("FEEDS")||selectedBottom.equalsIgnoreCase("TUBE")) {
                    if (LoginSessionManagement.getCreatePost(getApplicationContext()).contains("feeds")) {
                        Intent feedMain = new Intent(MainActivity.this, FeedAdd.class);
                        feedMain.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                        feedMain.putExtra("user_idprofile", "0");
                        startActivity(feedMain);

                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                        alertDialog.setTitle(getString(R.string.alert));
                        alertDialog.setMessage(getString(R.string.post_permission_feeds));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }
                }
                // Teams follow the same pattern with the "teams" permission.
                if (selectedBottom.equalsIgnoreCase("TEAMS")) {
                    if (LoginSessionManagement.getCreatePost(getApplicationContext()).contains("teams")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setTitle(R.string.Create);
                        builder.setMessage(R.string.Team_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                                intent.putExtra("free_group", "free group");
                                intent.putExtra("crated_msg", "team_list");
                                intent.putExtra("group", 0);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                                intent.putExtra("free_group", "paid group");
                                intent.putExtra("crated_msg", "team_list");
                                intent.putExtra("group", 0);
                                startActivity(intent);
                                dialog.cancel();
                            }

                        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog1 = builder.create();
                        dialog1.show();

                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                        alertDialog.setTitle(getString(R.string.alert));
                        alertDialog.setMessage(getString(R.string.post_permission_team));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        alertDialog.show();
                    }

                }   }
        }
        else {
            // Default app: no permission checks, with the same dialogs and screens as the owner
            // path.
            if (selectedBottom.equalsIgnoreCase("EVENTS")) {
                Intent intent = new Intent(MainActivity.this, AddEventActivity.class);
                startActivity(intent);
            } else if (selectedBottom.equalsIgnoreCase("GROUPS")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.Create);
                builder.setMessage(R.string.Group_type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);

                        startActivity(intent);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);
                        startActivity(intent);
                        dialog.cancel();
                    }

                }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog1 = builder.create();
                dialog1.show();

            } else if (selectedBottom.equalsIgnoreCase("CLASSES")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.Create);
                builder.setMessage(R.string.Class_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "class_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "class_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();
                    }

                }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog1 = builder.create();
                dialog1.show();

            } else if (selectedBottom.equalsIgnoreCase("FEEDS")||selectedBottom.equalsIgnoreCase("TUBE")) {
                Intent feedMain = new Intent(MainActivity.this, FeedAdd.class);
                feedMain.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                feedMain.putExtra("user_idprofile", "0");
                startActivity(feedMain);

            } else if (selectedBottom.equalsIgnoreCase("comm")) {
                        topicdecision();
            } else if (selectedBottom.equalsIgnoreCase("TEAMS")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(R.string.Create);
                builder.setMessage(R.string.Team_Type_to_create).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "team_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();
                    }
                }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(MainActivity.this, AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "team_list");
                        intent.putExtra("group", 0);
                        startActivity(intent);
                        dialog.cancel();
                    }

                }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog1 = builder.create();
                dialog1.show();

            }
        }

    }


    /**
     * Handles drawer item taps. Playback is stopped first, then the item swaps the content
     * fragment, starts another screen, opens a contact link or logs out; at the end the drawer is
     * closed and true is returned, so the tapped item shows as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            PlayerManager.getInstance().getCurrentPlayer().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handle navigation view item clicks here.

        int id = item.getItemId();
        // Same reset as tapping the header logo: HomeDashboard, tab bar hidden, add icon hidden.
        if (id == R.id.nav_home) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment fragment = new HomeDashboard();
            Bundle args = new Bundle();
            args.putInt("message", 1);
            fragment.setArguments(args);
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.replace(R.id.rootLayout, fragment);
                    transaction.commit();
                }
            }
            bottomNavigationView.setVisibility(View.GONE);
            addIcon.setVisibility(View.GONE);
        } else if (id == R.id.avatarprofile) {

            Intent i = new Intent(getApplicationContext(), ProfileActivity.class);
            i.putExtra("feedstextname", "");
            i.putExtra("mainProfile", 1);
            startActivity(i);

        } else if (id == R.id.nav_otherProfile) {
            startActivity(new Intent(getApplicationContext(), OtherProfileActivity.class));
        }
        else if (id == R.id.nav_events) {
            // FragmentActivity is opened with key 11 for events, 22 for groups, 23 for classes and
            // 24 for the user's teams.
            Intent intent = new Intent(MainActivity.this, FragmentActivity.class);
            intent.putExtra("key", 11);
            startActivity(intent);
        } else if (id == R.id.nav_groups) {
            Intent intent = new Intent(MainActivity.this, FragmentActivity.class);
            intent.putExtra("key", 22);
            startActivity(intent);
        } else if (id == R.id.nav_classes) {
            Intent intent = new Intent(MainActivity.this, FragmentActivity.class);
            intent.putExtra("key", 23);
            startActivity(intent);
        } else if (id == R.id.nav_myteams) {
            Intent intent = new Intent(MainActivity.this, FragmentActivity.class);
            intent.putExtra("key", 24);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            inviteContact();
        }
        else if (id == R.id.nav_news) {
            startActivity(new Intent(MainActivity.this, NewsActivity.class));
        }
        else if (id == R.id.nav_about) {
            Intent about = new Intent(MainActivity.this, Side_Nav_About.class);
            startActivity(about);

        } else if(id==R.id.nav_team)
        {

            // Shows TeamExploreFragment with message 5 and records "TEAMS", as pushFragment(5)
            // would, but hides the add icon.
            selectedBottom = "TEAMS";
            fragment = new TeamExploreFragment();
            Bundle args = new Bundle();
            args.putInt("message", 5);
            fragment.setArguments(args);

            FragmentManager manager = getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.replace(R.id.rootLayout, fragment);
                    transaction.commit();

                }
            }
            addIcon.setVisibility(View.GONE);
        }
        else if (id == R.id.nav_contact) {
            // Contact: partners with an empty stored contact email, and the default app, get the
            // feedback form; a non-empty partner value is opened as a URI.
            if (CommonUtils.partner_id != 0) {
                if (LoginSessionManagement.getContact_email(getApplicationContext()).equals("")) {
                    urladdress = "https://docs.google.com/forms/d/e/1FAIpQLSc5inhjAIBJMw-6m7yNQitUojnvnL5LJloFyT0MldYdh3Oa3Q/viewform";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urladdress));
                    startActivity(intent);
                } else if(LoginSessionManagement.getContact_email(getApplicationContext())!=null){
                    String contact = LoginSessionManagement.getContact_email(getApplicationContext());
                    Uri contactUri = Uri.parse(contact);
                    // A value without a scheme, such as a bare mailbox name, gets a "mailto:"
                    // prefix so a mail app handles it; a value with a scheme such as https opens
                    // as is.
                    if (contactUri.getScheme() == null) {
                        contactUri = Uri.parse("mailto:" + contact);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, contactUri);
                    startActivity(intent);
                }else {
                    urladdress = "https://docs.google.com/forms/d/e/1FAIpQLSc5inhjAIBJMw-6m7yNQitUojnvnL5LJloFyT0MldYdh3Oa3Q/viewform";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urladdress));
                    startActivity(intent);
                }
            } else {
                urladdress = "https://docs.google.com/forms/d/e/1FAIpQLSc5inhjAIBJMw-6m7yNQitUojnvnL5LJloFyT0MldYdh3Oa3Q/viewform";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urladdress));
                startActivity(intent);
            }
        } else if (id == R.id.nav_checkin) {
            Intent intent = new Intent(MainActivity.this, Side_Nav.class);
            startActivity(intent);
        } else if (id == R.id.nav_tickets) {
            Intent intent = new Intent(MainActivity.this, Side_Nav_Ticket.class);
            startActivity(intent);
        } else if (id == R.id.nav_settings) {
            Intent settingsIntent = new Intent(MainActivity.this, LanguagePickerActivity.class);
            settingsIntent.putExtra("key", 1);
            startActivity(settingsIntent);
        } else if (id == R.id.nav_logout) {
            // Logout clears the session preferences, the session helper's stored data and the
            // "preference" file, then starts the phone-number screen with NEW_TASK and CLEAR_TASK
            // so the existing task is cleared first, and finishes this activity and those below
            // it.
            Toast.makeText(this, R.string.LoggedOut, Toast.LENGTH_SHORT).show();

            final SharedPreferences.Editor editor
                    = LoginSessionManagement.getSharedPreferences(this).edit();
            editor.clear();
            editor.apply();

            LoginSessionManagement.clearSharedPrefs(this);
            LoginSessionManagement.clearApplicationData(this);
            SharedPreferences preferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = preferences.edit();
            editor1.clear();
            editor1.apply();
            editor1.commit();
            Intent mainIntent = new Intent(MainActivity.this, MobileNumberActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
            finishAffinity();

        }

        else if (id == R.id.nav_team) {

            try {
                PlayerManager.getInstance().getCurrentPlayer().stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            selectedBottom = "TEAMS";
           fragment = new MainHomeFragment();
            Bundle args = new Bundle();
            args.putInt("message", 5);
            fragment.setArguments(args);

            FragmentManager manager = getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                if (transaction != null) {
                    transaction.replace(R.id.rootLayout, fragment);
                    transaction.commit();

                }
            }
            if (CommonUtils.partner_id != 0) {
                fabLayout.setVisibility(View.GONE);
            } else {
                fabLayout.setVisibility(View.VISIBLE);
            }

        }

        else if(CommonUtils.partner_id==0){
            if (id == R.id.nav_share) {
                if (isMarshmallowOrLater()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                } else {
                    inviteContact();
                }
            } else if (id == R.id.nav_balance) {

                Intent intent = new Intent(MainActivity.this, Wallet.class);
                intent.putExtra("available", available);
                intent.putExtra("credit", credit);
                intent.putExtra("debit", debit);
                intent.putExtra("pending_credit", pending_credit);
                intent.putExtra("pending_debit", pending_debit);
                intent.putExtra("deposited", deposited);
                intent.putExtra("pending", pending);
                intent.putExtra("data", String.valueOf(jsonArray));
                intent.putExtra("reward", String.valueOf(reward));
                startActivity(intent);
            }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * True from API 23, Marshmallow, upward, where dangerous permissions such as contacts are
     * requested at run time.
     */
    private boolean isMarshmallowOrLater() {
        return (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Matches results by request code; 200 is the contacts request. grantResults is empty when the
     * request was interrupted, and then nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        switch (permsRequestCode) {

            case 200:
                if (grantResults.length > 0) {
                    // Only the first result is checked, which matches the single permission in
                    // perms; a grant opens the invite dialog and a denial shows a toast.
                    boolean readAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (readAccepted) {
                        Log.e("", "");
                        inviteContact();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Confirmation dialog for inviting contacts; Cancel closes it and hides the floating button's
     * spinner.
     */
    public void inviteContact() {

        AlertDialog.Builder ad = new AlertDialog.Builder(MainActivity.this);
        ad.setTitle(R.string.InviteContact);
        ad.setMessage(getResources().getString(R.string.Invitealert) + " " + getResources().getString(R.string.app_name));
        ad.setCancelable(true);
        ad.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fabProgress.setVisibility(View.VISIBLE);
                // Shows the spinner and hands a profile share link built from the stored username,
                // the spinner and this activity to CommonUtils.getDeepLink.
                CommonUtils.getDeepLink("https://share.app.example/share/" + LoginSessionManagement.getUserName(MainActivity.this), fabProgress, MainActivity.this);

            }
        });
        ad.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                fabProgress.setVisibility(View.GONE);
            }
        });


        AlertDialog dialog = ad.create();
        dialog.show();
    }

    /**
     * Shares the app: fetches the share text behind a progress dialog, then opens the system share
     * sheet with plain text. A malformed response shows a short toast; a network error only closes
     * the dialog and logs.
     */
    public void shareapp() {
        final ProgressDialog dialogg = new ProgressDialog(MainActivity.this);
        dialogg.setMessage(getString(R.string.loading));
        dialogg.setCancelable(false);
        dialogg.show();
        String Url = HowdyUtils.shareapp(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN_shareapp", Url);
        StringRequest request = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed only while the activity is not finishing, since its
                // window may already be going away.
                if (!isFinishing()) {
                    dialogg.dismiss();
                }
                if (response != null) {

                    Log.e("responseofpreregister", String.valueOf(response));
                    try {
                        JSONObject object = new JSONObject(response);
                        JSONObject object1 = object.getJSONObject("data");
                        // Replaces the "##PHONE##" placeholder with the username plus a space,
                        // then the profile link is appended; for example "Join ##PHONE##here "
                        // with username u123 becomes "Join u123 here " followed by the link.
                        String description = object1.getString("description").replace("##PHONE##",LoginSessionManagement.getUserName(getApplicationContext())+" ");
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        String shareBody = "https://share.app.example/share/" + LoginSessionManagement.getUserName(getApplicationContext());
                        shareIntent.putExtra(Intent.EXTRA_TEXT, description + shareBody);
                        shareIntent.setType("text/plain");
                        startActivity(shareIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtils.toastShort(MainActivity.this, "Unable to share right now.");
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isFinishing()) {
                    dialogg.dismiss();
                }
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(MainActivity.this, Url, request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        start();
    }


    /**
     * The first tick runs at once: it shows a toast when there is no connection and sends a badge
     * request while badgeReq is 0.
     */
    private void start() {
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {
                isInternetPresent = cd.isConnectingToInternet();
                if (!isInternetPresent) {
                    CommonUtils.toastShort(MainActivity.this, "You don't have internet connection.");
                }
                if (badgeReq == 0) {
                    badge_count();
                }

                // Re-posts this same Runnable, so there is exactly one polling loop per start().
                // onPause, onStop, onUserLeaveHint and onDestroy clear it with
                // removeCallbacksAndMessages(null), and onResume starts it again with no delay.
                ha.postDelayed(this, 30000);
            }
        }, 0);
    }

    /**
     * Removes any pending poll and deletes temporary files from the cache directory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ha != null) {
            ha.removeCallbacksAndMessages(null);
        }
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Clearing the queue here pauses badge and connectivity checks together with the screen.
     */
    @Override
    protected void onPause() {
        ha.removeCallbacksAndMessages(null);
        super.onPause();
    }

    /**
     * Clears the poll again; removing from an already empty queue has no effect.
     */
    @Override
    protected void onUserLeaveHint() {
        if (ha != null) {
            ha.removeCallbacksAndMessages(null);
        }
        super.onUserLeaveHint();
    }

    @Override
    protected void onStop() {
        if (ha != null) {
            ha.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }


    /**
     * Fetches bottom-tab badge counts. The feed, event, group and class counts arrive as strings
     * under "data" and are saved in the session; a count of exactly "0" hides the matching badge
     * view, and any other value is shown in a badge inflated into the tab item. Non-zero group and
     * class counts also copy their module objects into CommonUtils.
     */
    private void badge_count() {
        // Set before sending so the next 30-second tick does not start a second request while this
        // one is still running.
        badgeReq = 1;
        String URL = HowdyUtils.Badge_count(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("Main_badge_url", URL);
        StringRequest request = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        // Bottom-bar items are looked up by menu id: the Social item gets the feed
                        // badge, then Events, Groups and Classes get theirs. A tab missing from a
                        // partner menu shows no badge.
                        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
                        JSONObject object = new JSONObject(response);
                        JSONObject objData = object.getJSONObject("data");
                        String feed = objData.getString("feed");
                        String event = objData.getString("event");
                        String group = objData.getString("group");
                        String aClass = objData.getString("class");
                        JSONObject modules = objData.getJSONObject("modules");
                        LoginSessionManagement.btm_badge_count(MainActivity.this, feed, event, group, aClass);

                        feeds_list_badge = findViewById(R.id.feeds_list_badge);
                        event_list_badge = findViewById(R.id.event_list_badge);
                        group_list_badge = findViewById(R.id.group_list_badge);
                        class_list_badge = findViewById(R.id.class_list_badge);
                        // The comparison is on text, so only the exact string "0" hides the badge.
                        if (feed.equals("0")) {
                            feeds_list_badge.setVisibility(View.GONE);
                        } else {
                            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.findViewById(MENU_ITEM_ID_TWO);
                            // inflate with attachToRoot true returns the tab item rather than the
                            // badge, so findViewById searches the item for the badge's text view.
                            View view1 = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_badge, itemView, true);
                            TextView badge1 = view1.findViewById(R.id.badge_text_view);
                            badge1.setText(feed);
                        }

                        if (event.equals("0")) {
                            event_list_badge.setVisibility(View.GONE);
                        } else {
                            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.findViewById(MENU_ITEM_ID_THREE);
                            View view1 = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_badge, itemView, true);
                            TextView badge2 = view1.findViewById(R.id.badge_text_view);
                            badge2.setText(event);
                        }

                        if (group.equals("0")) {
                            group_list_badge.setVisibility(View.GONE);
                        } else {
                            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.findViewById(MENU_ITEM_ID_FOUR);
                            View view1 = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_badge, itemView, true);
                            TextView badge3 = view1.findViewById(R.id.badge_text_view);
                            badge3.setText(group);
                            // Read only for a non-zero group count; a missing "groups" key throws
                            // JSONException and skips the class badge below.
                            CommonUtils.groups = modules.getJSONObject("groups");
                        }

                        if (aClass.equals("0")) {
                            class_list_badge.setVisibility(View.GONE);
                        } else {
                            BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.findViewById(MENU_ITEM_ID_FIVE);
                            View view1 = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_badge, itemView, true);
                            TextView badge4 = view1.findViewById(R.id.badge_text_view);
                            badge4.setText(aClass);
                            CommonUtils.classes = modules.getJSONObject("classes");
                        }



                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    // Re-enables badge polling so the next tick retries.
                    badgeReq = 0;
                }
            }
        });
        CommonUtils.timeOutError(MainActivity.this, URL, request);
    }

    /**
     * Adds a badge with the given text to the tab item whose view id is itemId; inflating with
     * attachToRoot false returns the badge view itself, which is then added to the item, unlike
     * the attach-true inflation in badge_count.
     */
    public void showBadge(Context context, BottomNavigationView bottomNavigationView, int itemId, String value) {
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationView.findViewById(itemId);

        View badge = LayoutInflater.from(context)
                .inflate(R.layout.layout_badge, bottomNavigationView, false);

        TextView text = badge.findViewById(R.id.badge_text_view);
        text.setText(value);

        itemView.addView(badge);
    }
    /**
     * Loads the partner settings behind a blocking progress dialog. The response sets the floating
     * button, logo and drawer items, saves branding, modules and colours through
     * LoginSessionManagement.subDomain and writes two values to the default preferences. Steps run
     * in order and getString throws for a missing key, so one bad field skips all later steps,
     * including the save. For the call in onCreate, setupNavigationView has already run, so the
     * tab bar there uses values saved by an earlier response.
     */
    private void subdomain_before_login() {

        final ProgressDialog dialog = new ProgressDialog(MainActivity.this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();
        String Url = HowdyUtils.subdomain_gettoken(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("subdomain_before_login", Url);
        StringRequest request = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isFinishing()) {
                    dialog.dismiss();
                    Log.e("response", String.valueOf(response));
                }
                if (response != null) {
                    Log.e("subdomainresponse", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                           JSONObject dataobj = jsonObject.getJSONObject("data");
                        String id = dataobj.getString("id");
                        String name = dataobj.getString("name");
                        String subdomain = dataobj.getString("subdomain");
                        String group_id = dataobj.getString("group_id");
                        String partner_type = dataobj.getString("partner_type");
                        String android_logo_url = dataobj.getString("android_logo_url");
                        String user_id = dataobj.getString("user_id");
                        String username = dataobj.getString("username");
                        is_donate = dataobj.getInt("is_donate");
                        is_invite = dataobj.getInt("is_invite");
                        group_idd = dataobj.getString("group_id");
                        Log.e("user_id", username);
                        String modules = dataobj.getString("mobile_modules");
                        String feeds_segment_modules = dataobj.getString("feeds_segment_modules");
                        // Splits on commas: "a,b" gives [a, b], and String.valueOf of that list,
                        // "[a, b]", is the text saved.
                        List<String> module_id = Arrays.asList(feeds_segment_modules.split(","));
                        Log.e("modules", modules);

                        List<String> myList = new ArrayList<String>();
                        myList.add(modules);
                        // The mobile modules split on commas are saved as list text such as
                        // "[social, tube, events]".
                        List<String> parts = Arrays.asList(modules.split(","));

                        String member_post_data_in_modules = dataobj.getString("member_post_data_in_modules");
                        String mString = member_post_data_in_modules;
                        // The post-permission list is stored unsplit as a single entry:
                        // "feeds,events" is saved as "[feeds,events]".
                        List<String> expectedArray = new ArrayList<String>();
                        expectedArray.add(mString);
                        String background = dataobj.getString("background");

                        // Donate wins over Invite: is_donate 1 with a group id other than "0"
                        // shows Donate, otherwise is_invite 1 shows Invite, otherwise the button
                        // is hidden. For example is_donate 1, group_id "0" and is_invite 1 shows
                        // Invite.
                        if(is_donate==1&&!"0".equals(group_idd)){
                            fabText.setText("Donate");
                            fabLayout.setVisibility(View.VISIBLE);


                        }else if(is_invite==1){
                            fabText.setText("Invite");
                            fabLayout.setVisibility(View.VISIBLE);

                        }else {
                            fabLayout.setVisibility(View.GONE);

                        }
                        // Partners get the logo from the response's URL; the default app gets the
                        // bundled logo.
                        if (CommonUtils.partner_id != 0) {


                            Glide.with(getApplicationContext()).load(android_logo_url).into(header_logo);
                            header_logo.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) header_logo.getLayoutParams();
                            header_logo.setLayoutParams(relativeParams);
                            RelativeLayout.LayoutParams relativeParams1 = (RelativeLayout.LayoutParams) searchIcon.getLayoutParams();
                            searchIcon.setLayoutParams(relativeParams1);


                        } else {
                            header_logo.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(R.drawable.howdy_logo).into( header_logo);


                        }


                        String colorcode = dataobj.getString("color_code");
                        String alternate_colorcode = dataobj.getString("alternate_color");
                        // Color.parseColor accepts "#RRGGBB" and "#AARRGGBB" and a few colour
                        // names. Anything else throws IllegalArgumentException, which the catch
                        // below handles.
                        int color = Color.parseColor(colorcode);
                        // Colours are saved as String.valueOf of the int, a decimal ARGB string:
                        // "#336699" becomes 0xFF336699 and is saved as "-13408615", which
                        // Integer.parseInt turns back into the same colour.
                        int alternate_color = Color.parseColor(alternate_colorcode);
                        String bottom_button_highlight = dataobj.getString("bottom_button_highlight");
                        String bottom_background = dataobj.getString("bottom_background");
                        int button_highlight = Color.parseColor(bottom_button_highlight);
                        int bottom_Background = Color.parseColor(bottom_background);
                        String bottom_button_unselected = dataobj.getString("bottom_button_unselected");
                        int unselected = Color.parseColor(bottom_button_unselected);
                        // getInt throws JSONException when the value is missing or cannot be read
                        // as a number, which ends the handler before the save.
                        int category = dataobj.getInt("category");
                        int sub_category = dataobj.getInt("sub_category");
                        String package_name_ios = dataobj.getString("package_name_ios");
                        String app_id = dataobj.getString("app_id");
                        String slogan = dataobj.getString("slogan");
                        String dynamic_link = dataobj.getString("dynamic_link");
                        String is_register = dataobj.getString("is_register");
                        String contact_email = dataobj.getString("contact_email");
                        String thumb_video = dataobj.getString("thumb_video_image_url");
                        String thumb_image = dataobj.getString("thumb_image_image_url");
                        String prefix_key = dataobj.getString("prefix_key");

                        // Saves the parsed settings in one call; later getters on
                        // LoginSessionManagement read the stored values.
                        LoginSessionManagement.subDomain(MainActivity.this, username, id, name, subdomain, user_id, android_logo_url, partner_type, String.valueOf(parts), String.valueOf(expectedArray), String.valueOf(color), String.valueOf(alternate_color), background,
                                String.valueOf(button_highlight), String.valueOf(bottom_Background), String.valueOf(unselected), String.valueOf(module_id),category,sub_category,package_name_ios,app_id,slogan,dynamic_link,is_register,contact_email,thumb_video,thumb_image,prefix_key);

                        LoginSessionManagement.printOtpSessionData(MainActivity.this);
                        // Applies the theme colours parsed from this response.
                        if (CommonUtils.partner_id != 0) {
                            side_nav_bar.setBackgroundColor(color);
                            relativeLayout_bottom.setBackgroundColor(color);
                            rlyout_bottom_social.setBackgroundColor(alternate_color);
                        }
                        // These two go to the default SharedPreferences, a different file from the
                        // "preference" file used elsewhere in this class.
                        String payment_mode = dataobj.getString("payment_mode");
                        String download_video = dataobj.getString("download_video");
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("payment_mode", payment_mode);
                        editor.putString("download_video", download_video);
                        editor.apply();
                        // The team drawer item follows whether the stored modules contain "team",
                        // and the contact item is shown only when a contact email is stored.
                        Menu menuNav = navigationView.getMenu();
                        if(LoginSessionManagement.getModules(getApplicationContext()).contains("team")){
                            menuNav.findItem(R.id.nav_team).setVisible(true);
                        }
                        else{
                            menuNav.findItem(R.id.nav_team).setVisible(false);
                        }
                        MenuItem menuItem = menuNav.findItem(R.id.nav_contact);
                        if(LoginSessionManagement.getContact_email(getApplicationContext()).equals("")){
                            menuItem.setVisible(false);
                        }else{
                            menuItem.setVisible(true);
                        }

                    } catch (JSONException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path closes the dialog and logs; nothing is saved.
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(MainActivity.this, Url, request);
    }




    /**
     * Sends a PUT built from "0", "feed", the partner id and the access token; the response is
     * only logged and errors are ignored.
     */
    public void badgeUpdateApi() {
        String Url = HowdyUtils.badgeUpdateApi("0", "feed", CommonUtils.partner_id, LoginSessionManagement.getAccessToken(this));

        Log.e("getfeeds_url", Url);
        StringRequest request = new StringRequest(Request.Method.PUT, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("onResponse--se", response);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
       CommonUtils.timeOutError(MainActivity.this, Url, request);
    }

    /**
     * Deletes temporary files from the cache directory when the system reports low memory.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
       LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
        Log.e("Low MEM", "");
    }

    /**
     * Forwards configuration changes to the player manager. The activity receives this callback
     * only for changes its manifest declares as handled; other changes recreate it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }



    /**
     * Fetches wallet totals into the fields used by the balance item. For the default app it shows
     * that item titled with the available amount, for example available "120.50" gives the
     * My_balance text, three spaces and "₹ 120.50", and reveals the share item.
     */
    private void Wallet() {
        String Url = HowdyUtils.getWallet(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("Wallet_url", Url);
        StringRequest request = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("walletresponse", response);

                if (response != null) {
                    Log.e("wallet_response", response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        available = jsonObject.getString("available");
                        Log.e("available", available);

                        credit = jsonObject.getString("credit");
                         debit = jsonObject.getString("debit");
                        pending_credit = jsonObject.getString("pending_credit");
                         pending_debit = jsonObject.getString("pending_debit");
                         deposited = jsonObject.getString("deposited");
                        pending = jsonObject.getString("pending");
                        Log.e("pending", pending);
                        // getJSONArray throws JSONException when "data" or "reward" is missing,
                        // which skips the menu update below.
                        jsonArray = jsonObject.getJSONArray("data");
                        reward = jsonObject.getJSONArray("reward");
                        if (CommonUtils.partner_id == 0) {
                            Menu menu = navigationView.getMenu();
                            MenuItem menuItem = menu.findItem(R.id.nav_balance);
                            menuItem.setVisible(true);
                            menuItem.setTitle(getString(R.string.My_balance)+"   ₹ "+ available);

                          menu.findItem(R.id.nav_share).setVisible(true);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(MainActivity.this, Url, request);
    }

    /**
     * Fetches a wallet image URL and opens WalletNew with it as the "walletimage" extra.
     */
    private void Wallet_image() {
        String Url = HowdyUtils.getWalletImage(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("Wallet_image", Url);
        StringRequest request = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("wallet_image_response", response);

                if (response != null) {
                    Log.e("wallet_image_response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String image = jsonObject.getString("image");
                        Intent intent = new Intent(MainActivity.this, WalletNew.class);
                        intent.putExtra("walletimage", image);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(MainActivity.this, Url, request);
    }

    /**
     * Closes the toolbar's overflow menu if it is open.
     */
    public void HideToolbar(){
        toolbar.hideOverflowMenu();
    }

    /**
     * Ids of the bottom tab items: one to five are Tube, Social, Events, Groups and Classes.
     * selectFragment and badge_count find items by these ids, so they stay distinct and match the
     * menu.add calls.
     */
    private static final int MENU_ITEM_ID_ONE = 1;
    private static final int MENU_ITEM_ID_TWO = 2;
    private static final int MENU_ITEM_ID_THREE = 3;
    private static final int MENU_ITEM_ID_FOUR = 4;
    private static final int MENU_ITEM_ID_FIVE = 5;

    /**
     * Renders text into a bitmap just large enough for it: width is the measured text width and
     * height is ascent plus descent, with the text drawn on the baseline. For example an ascent of
     * -30 and a descent of 8 give a 38 px tall bitmap with the baseline at y 30. An empty string
     * measures 0 wide, and Bitmap.createBitmap throws IllegalArgumentException for a zero width.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }
/**
 * Payment description from paypaldesc(), also copied into CommonUtils.paypaldescription.
 */
public  static  String paypaldesc;

    /**
     * Fetches the payment description. An empty parameter map and a form content type are
     * attached; Volley sends getParams as a body only for POST and PUT, so this GET carries none.
     */
    public void paypaldesc() {

        String Url = HowdyUtils.paypalldescription(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("group addcash", Url);
        StringRequest sr1 = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(
                    String response) {
                if (response != null) {
                    Log.e("group_pay_res", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("response", String.valueOf(jsonObject));
                        JSONObject object = jsonObject.getJSONObject("error");
                        // Code 0 stores "data.description"; any other code finishes this activity,
                        // and a missing "error" object is a logged JSONException.
                        if (object.getInt("code") == 0) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                            paypaldesc = jsonObject2.getString("description");
                            Log.e("paypaldesc", paypaldesc);
                            CommonUtils.paypaldescription= paypaldesc;
                        }else {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(MainActivity.this, Url, sr1);

    }

    /**
     * Posts a background-track record with the form fields device "android" and loc, which is "G",
     * the two numbers below joined by a comma, "|", and the same pair again; with these values loc
     * reads "G13.0526684,80.2503822|13.0526684,80.2503822". The response is ignored.
     */
    public void locReq() {
        String Url = "https://api.app.example/api/v1/backgroundtrack";
        Log.e("group addcash", Url);
        StringRequest sr1 = new StringRequest(Request.Method.POST, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(
                    String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("device","android");
                StringBuilder builder = new StringBuilder();
                double loc_long = 13.0526684;
                double catitude = 80.2503822;
                builder.append("G");
                builder.append(loc_long + "," + catitude);
                builder.append("|");
                builder.append(loc_long + "," + catitude);
                params.put("loc", String.valueOf(builder));


                return params;
            }
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(MainActivity.this, Url, sr1);
     }

    /**
     * Asks which community post to create. The list starts with its first entry checked, but
     * flagitems is reset to "", and an empty or "topic" flag both send "topic", so Done without a
     * tap creates a discussion; the other entries send "job" or "question". Done starts
     * AddTopicActivity with module "all", private 0 and module_id "0".
     */
    public void topicdecision() {
        flagitems = "";
        String[] listItemsdialog = {"New Discussion", "New Job Post", "Ask Organizer A Question"};

        AlertDialog.Builder alert2 = new AlertDialog.Builder(MainActivity.this);
        alert2.setTitle(R.string.createcommunity);
        alert2.setSingleChoiceItems(listItemsdialog, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("listitems", listItemsdialog[which]);
                if ("New Discussion".equalsIgnoreCase(listItemsdialog[which])) {
                    flagitems = "topic";
                } else if ("New Job Post".equalsIgnoreCase(listItemsdialog[which])) {
                    flagitems = "job";
                } else if ("Ask Organizer A Question".equalsIgnoreCase(listItemsdialog[which])) {
                    flagitems = "question";
                } else if ("birthday".equalsIgnoreCase(listItemsdialog[which])) {

                    flagitems = "birthday";
                }
            }
        });
        alert2.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This spinner is shown while the topic screen starts and is dismissed by a
                // runnable posted for 5000 ms later.
                final ProgressDialog dialogg = ProgressDialog.show(MainActivity.this, "", getResources().getString(R.string.loading), true);
                Intent comment = new Intent(MainActivity.this, AddTopicActivity.class);
                comment.putExtra("addtopic", "addtopic");
                comment.putExtra("module_name", "all");
                comment.putExtra("private", 0);
                if (flagitems.equalsIgnoreCase("topic") || flagitems.equalsIgnoreCase("null") || (flagitems.isEmpty()) || flagitems.length() == 0) {
                    comment.putExtra("flag", "topic");
                } else {
                    comment.putExtra("flag", flagitems);
                }
                comment.putExtra("module_id", "0");
                startActivity(comment);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogg.dismiss();
                    }
                }, 5000);
                dialog.dismiss();
            }
        });
        alert2.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog1 = alert2.create();
        dialog1.show();
    }





}
