/*
 * Shows one user's profile as a stack of sections in a single RecyclerView backed by
 * ProfileDynamicListAdapter. onCreate themes the toolbar, starts a shimmer placeholder and
 * attaches an empty adapter. onResume and pull-to-refresh both call init, which clears every
 * section list, reads the intent extras and starts the requests. loadprofileview sends a Volley
 * GET and, when the response has error code 0, parses the data object into one list per section
 * and hands each list to its adapter setter. When the profile is the logged-in user's own, or
 * mainProfile is 1, loadpercentage runs alongside and stores a completion value in
 * profilecompletedata, which the profile parse copies into the header row only if that value has
 * already arrived.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.ProfileAboutObject;
import howdy.app.com.howdy.adapters.ProfileBloodmod;
import howdy.app.com.howdy.adapters.ProfileBloodobject;
import howdy.app.com.howdy.adapters.ProfileClubsmod;
import howdy.app.com.howdy.adapters.ProfileDynamicListAdapter;
import howdy.app.com.howdy.adapters.ProfileEdumod;
import howdy.app.com.howdy.adapters.ProfilePersonalObject;
import howdy.app.com.howdy.adapters.Profilecoachoject;
import howdy.app.com.howdy.adapters.Profilepersonalmodel;
import howdy.app.com.howdy.adapters.Profilesportmod;
import howdy.app.com.howdy.adapters.Profilesportmodel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every parsed profile value in fields shared by init and the two request callbacks. Volley
 * delivers both callbacks on the main thread, so these fields are read and written only there, but
 * the two responses can arrive in either order.
 */
public class ProfileActivity extends AppCompatActivity {


    /**
     * One list view holds every profile section; most section updates below reattach the adapter
     * to it as well as notifying it.
     */
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Created empty in onCreate and kept for the life of the activity. Each section reaches it
     * through its own setter, such as setFirstList or setSportsList, called once per parsed
     * section or once per array element.
     */
    private ProfileDynamicListAdapter mProfileListAdapter;
    /**
     * Application context captured in onCreate; init uses it to read the logged-in user id, and
     * the toolbar code uses it to fetch and tint a drawable.
     */
    private Context contexT;
    /**
     * getfeeds_url is the profile URL of the latest load, reused to evict that URL's cache entry.
     * profilecompletedata is written by loadpercentage and copied into profilecompletepercentage
     * when a profile response is parsed, so the header row gets whatever value had arrived by
     * then, or null before the first percentage response.
     */
    public String getfeeds_url, profilecompletepercentage, profilecompletedata;
    /**
     * Root of the latest profile response, overwritten on every parse; loadpercentage parses into
     * a local of the same name and leaves this field as it is.
     */
    public JSONObject jsonObject;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Row counts recorded after each section is filled. For example, two user_works entries set
     * listsizeprofilesports to 2, and the education section then overwrites it with its own count.
     */
    public int listsizeprofilepersonal, listsizeprofileabout, listsizeprofilepp, listsizeprofilesports, listsizeprofilecoach, listsizeprofileemergencydata, listsizeprofileblooddata, listsizeprofileclubdata, listsizeprofilebloo;
    public int listsizeprofilesportsdata, listsizeprofiledancedata, listsizeprofilemusicdata, listsizeprofilemusicinsdata, listsizeprofilehobbydata;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Parsed from the string extra "relId" in init and passed to the personal-info row; a missing
     * or non-numeric extra leaves the previous value, which is 0 on first use.
     */
    int relId;
    /**
     * Static copy of the int extra "mainProfile" (0 when absent), mirrored into
     * CommonUtils.profileMainValue; a value of 1 makes init request the completion percentage even
     * when the id belongs to another user.
     */
    public static int profileMain;
    /**
     * One list per section. init clears all fifteen, and each parse clears its section again
     * before filling it, so a reload never appends to old rows; the same list objects are handed
     * to the adapter setters on every load.
     */
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<ProfilePersonalObject>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<ProfileAboutObject>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<Profilecoachoject>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<ProfileBloodobject>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<Profilepersonalmodel>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<Profilesportmodel>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<ProfileEdumod>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<Profilesportmod>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<ProfileClubsmod>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<ProfileBloodmod>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<ProfileBloodmod>();
    /**
     * Header values from the latest response; img and firstname are also the values saved to
     * preferences when the profile belongs to the logged-in user.
     */
    public String img, firstname, organization, occupation, followers_count, following_count, profileid, follow;

    public String about_me, email, sms, about_meid, address;
    /**
     * Starts as the intent's "feedstextname" extra, becomes the argument of loadprofileview, then
     * is set to the server's profile id once data is parsed. init reads the extra again, so a
     * refresh asks for the intent's id rather than the id the server returned.
     */
    public String feedstextnameid;
    /**
     * Scratch fields for the club loop that keep the last club's values. The names do not match
     * the JSON keys: clubid gets category, ccategory gets name and ctitle gets member_id.
     */
    public String ccategory, ctitle, clubid, cid, cdebut_date, cdescription;
    public String blood_donor, organdonar, profileotheruserid;

    /**
     * Personal-info values; each profile parse reads them twice, once for the header row and again
     * for the personal-info row.
     */
    public String pfirstname, pdobs, pgenderid, pgroup, porganization, poccupation, ptshirt, paddress, pzip, pabout_me, mobilee;
    /**
     * Footer progress view, hidden as soon as either callback of the profile request runs.
     */
    LinearLayout loadmoreProgress;
    android.widget.Button img_btn_next;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Toolbar toolbar;
    ProgressDialog dialog;

    /**
     * Scratch fields shared by the sports, dance, music, instrument and hobby loops; after a parse
     * they hold the last entry of the last non-empty section among those. sportsid takes each
     * entry's category and sportssid takes its id.
     */
    public String sportsid, sportssid, sportstitle, sportsdescription, sportsdebut_date, sportsachievements, sportsranking, sportsranking_in, sportstype;

    /**
     * Scratch fields for the user_works loop, holding the last work entry after a parse.
     */
    public String sportsidd, sportsname, sportsposition;
    /**
     * One empty JSONArray shared by every placeholder row of the five activity-type sections, and
     * also given to every real music, instrument and hobby row in place of their source array.
     */
    JSONArray emptydata = new JSONArray();


    /**
     * Builds only the toolbar, placeholder and empty list. No request is sent here, because
     * onResume follows onCreate and calls init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_data);
        contexT = getApplicationContext();

        // The next button of the toolbar layout is hidden on this screen; only the back arrow is
        // shown.
        img_btn_next = (android.widget.Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);

        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);

        // Back finishes the activity without setting a result for the caller.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        loadmoreProgress = (LinearLayout) findViewById(R.id.loadmoreProgress);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // A non-zero partner_id selects branded chrome: the stored background code picks the
        // toolbar colour and arrow image, and the partner logo replaces the default header logo.
        if (CommonUtils.partner_id != 0) {
            // Code "0" gives a white toolbar with the back_arrow image.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                // Codes "1" and "2" both paint the stored theme colour and differ only in the
                // arrow image. The stored colour must be a decimal integer string, such as a
                // signed ARGB value; any other text makes parseInt throw NumberFormatException and
                // onCreate fails.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else {
                // Any other code leaves the toolbar background as the layout set it and applies a
                // white SRC_ATOP colour filter to the back_arrow drawable fetched from resources;
                // that drawable object is not assigned to img_back_arrow here.
                contexT.getResources().getDrawable(R.drawable.back_arrow).setColorFilter(contexT.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            // Glide loads the stored partner logo URL asynchronously into the subdomain image
            // view, bound to the application context rather than this activity.
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
        } else {
            // Without a partner, the default header logo shows and the arrow uses back_arrow_icon;
            // the toolbar keeps its layout background.
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }


        mRecyclerView = (RecyclerView) findViewById(R.id.my_list);
        // The shimmer placeholder runs from here until the first profile response or error
        // arrives; a later pull-to-refresh does not restart it.
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // init reads the same extras again on each load; reading them here only seeds
        // CommonUtils.profileMainValue early.
        Intent intent = getIntent();
        feedstextnameid = intent.getStringExtra("feedstextname");
        profileMain = intent.getIntExtra("mainProfile", 0);

        CommonUtils.profileMainValue = profileMain;

        // Only a toast is shown. Loading still goes ahead, so without a network the request ends
        // in the Volley error listener.
        if (!CommonUtils.isNetworkAvailable(this)) {
            CommonUtils.toastLong(this, "No internet connection");
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // A pull re-runs init, which clears all sections and sends the requests again; either
        // profile callback then turns the spinner off.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);

                init();

            }
        });

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posted, so it runs on the UI thread after onCreate has returned and turns the pull
        // spinner off; onResume separately turns it on before loading.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });


        // The adapter starts with no sections; each section is filled when the profile response is
        // parsed.
        mProfileListAdapter = new ProfileDynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(ProfileActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mProfileListAdapter);

    }


    /**
     * Fetches one profile with a Volley GET and rebuilds every section from the response. A null
     * id loads the logged-in user's profile. On success the sections are refilled in a fixed
     * order: header, about, coach, donor, personal, work, education, sports, dances, music,
     * instruments, hobbies, clubs, other contacts and emergency contacts. A JSONException at any
     * key stops all remaining sections.
     */
    public void loadprofileview(int gone, String profileSecondaryId) {


        // Stored before the request, so the field holds the requested id until the response
        // replaces it with the server's id.
        feedstextnameid = profileSecondaryId;
        // init passes null when the extra is the empty string, so "" loads the logged-in user's
        // own profile.
        if (profileSecondaryId != null) {
            getfeeds_url = HowdyUtils.profileviewdata(profileSecondaryId, LoginSessionManagement.getAccessToken(getApplicationContext()));
        } else {
            getfeeds_url = HowdyUtils.profileviewdata(LoginSessionManagement.getUserId(getApplicationContext()), LoginSessionManagement.getAccessToken(getApplicationContext()));
        }

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, getfeeds_url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The loading indicators are cleared before the body is examined, so an HTML or
                // unparsable answer still ends the loading state.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                loadmoreProgress.setVisibility(View.GONE);
                // Skips bodies that start with the uppercase "<HTML>" tag. The test is
                // case-sensitive and looks only at the start, so any other non-JSON body fails in
                // the JSONObject constructor and is caught by the handler below.
                if (response != null && !response.startsWith("<HTML>")) {

                    Log.e("onResponse--seprofile ", response);
                    try {
                        // Stored in the field so the whole response stays reachable after the
                        // callback returns.
                        jsonObject = new JSONObject(response);
                        // Only error.code 0 counts as success; any other code makes no adapter
                        // calls at all, and a body without an error object throws here and is
                        // caught below.
                        if (jsonObject.getJSONObject("error").getInt("code") == 0) {
                            // Without data, parsing is skipped, but the preference check below
                            // still runs and compares against a profileid left from an earlier
                            // load, or null.
                            if (jsonObject.has("data")) {
                                JSONObject jsondata = jsonObject.getJSONObject("data");
                                Log.e("jsondta", String.valueOf(jsondata));
                                // org.json getString turns a JSON null into the text "null" and
                                // throws when the key is missing, so every key read here must be
                                // present; numeric values also come back as text.
                                profileid = jsonObject.getJSONObject("data").getString("id");
                                followers_count = jsonObject.getJSONObject("data").getString("followers_count");
                                following_count = jsonObject.getJSONObject("data").getString("following_count");
                                firstname = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("first_name");
                                address = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("address");
                                organization = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organization");
                                occupation = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("occupation");
                                img = jsonObject.getJSONObject("data").getString("profile_url");
                                sms = jsonObject.getJSONObject("data").getString("do_not_send_sms");
                                email = jsonObject.getJSONObject("data").getString("do_not_send_mail");
                                profileotheruserid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("user_id");
                                // Takes whatever loadpercentage has stored so far: if a response
                                // with "complete": "80" has already been handled, the header gets
                                // "80"; otherwise it gets the value from an earlier load, or null.
                                profilecompletepercentage = profilecompletedata;
                                follow = jsonObject.getJSONObject("data").getString("follow");
                                String rollNo = jsonObject.getJSONObject("data").getString("roll_no");
                                // getInt accepts a number or a numeric string; any other is_paid
                                // value throws and stops the whole parse.
                                int isPaid = jsonObject.getJSONObject("data").getInt("is_paid");
                                pzip = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("zip_code");
                                pdobs = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("dob");
                                mobilee = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("mobile");
                                pgenderid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("gender_id");
                                pgroup = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("blood_group_type");
                                porganization = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organization");
                                poccupation = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("occupation");
                                ptshirt = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("tshirt_size");
                                paddress = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("address");
                                pzip = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("zip_code");
                                pfirstname = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("first_name");
                                // From here on, rows are tagged with the id the server returned
                                // rather than the requested one.
                                feedstextnameid = profileid;

                                // The header section always holds exactly one row built from the
                                // values above.
                                firstList.clear();
                                ProfilePersonalObject menuImplementation = new ProfilePersonalObject(
                                        followers_count,
                                        following_count,
                                        firstname, address,
                                        organization,
                                        occupation,
                                        img,
                                        sms,
                                        email,
                                        profileotheruserid,
                                        profilecompletepercentage,
                                        follow,
                                        isPaid,
                                        rollNo,
                                        feedstextnameid,
                                        pzip,
                                        pdobs,
                                        mobilee,
                                        pgenderid,
                                        pgroup,
                                        porganization,
                                        poccupation,
                                        ptshirt,
                                        paddress,
                                        pfirstname
                                );


                                firstList.add(menuImplementation);
                                listsizeprofilepersonal = firstList.size();
                                // Each section update hands over the list, reattaches the adapter
                                // and notifies it. The sections below repeat this, though some of
                                // them skip the notify or the reattach.
                                mProfileListAdapter.setFirstList(firstList, ProfileActivity.this);
                                mRecyclerView.setAdapter(mProfileListAdapter);
                                mProfileListAdapter.notifyDataSetChanged();

                                //--------------// ABOUT //---------------//
                                if (jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("about_me").equalsIgnoreCase("null")) {
                                    secondList.clear();
                                    about_me = "nil";
                                    profileid = jsonObject.getJSONObject("data").getString("id");
                                    // Both branches tag the about row with data.id; about_meid is
                                    // overwritten further down with the user_profiles id.
                                    about_meid = profileid;
                                    sms = jsonObject.getJSONObject("data").getString("do_not_send_sms");
                                    email = jsonObject.getJSONObject("data").getString("do_not_send_mail");
                                    ProfileAboutObject menuImplementation1 = new ProfileAboutObject(
                                            about_me,
                                            email,
                                            sms,
                                            about_meid

                                    );

                                    secondList.add(menuImplementation1);
                                    listsizeprofileabout = secondList.size();
                                    mProfileListAdapter.setSecondList(secondList, ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                } else {
                                    sms = jsonObject.getJSONObject("data").getString("do_not_send_sms");
                                    email = jsonObject.getJSONObject("data").getString("do_not_send_mail");
                                    secondList.clear();
                                    about_me = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("about_me");
                                    Log.e("aboutme", about_me);
                                    profileid = jsonObject.getJSONObject("data").getString("id");
                                    about_meid = profileid;
                                    Log.e("aboutaa", about_meid);
                                    ProfileAboutObject menuImplementation1 = new ProfileAboutObject(
                                            about_me,
                                            email,
                                            sms,
                                            profileid

                                    );

                                    secondList.add(menuImplementation1);
                                    listsizeprofileabout = secondList.size();
                                    mProfileListAdapter.setSecondList(secondList, ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                }

                                // sub_category is passed on as text, whatever its JSON type, to
                                // the single coach row.
                                String subcat = jsonObject.getJSONObject("data").getString("sub_category");

                                thirdList.clear();
                                Profilecoachoject menuImplementation2 = new Profilecoachoject(
                                        subcat,
                                        profileid

                                );

                                thirdList.add(menuImplementation2);
                                listsizeprofilecoach = thirdList.size();
                                mProfileListAdapter.setThirdList(thirdList, ProfileActivity.this);
                                mRecyclerView.setAdapter(mProfileListAdapter);
                                mProfileListAdapter.notifyDataSetChanged();


                                blood_donor = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("blood_donor");
                                // From here on, about_meid holds the user_profiles record id,
                                // which comes from a different key than data.id used elsewhere.
                                about_meid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("id");
                                organdonar = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organ_donor_type");

                                feedstextnameid = profileid;

                                fourthList.clear();
                                ProfileBloodobject menuImplementation3 = new ProfileBloodobject(
                                        blood_donor,
                                        organdonar,
                                        feedstextnameid

                                );
                                // The donor section is always one row, tagged with the server id.
                                fourthList.add(menuImplementation3);
                                mProfileListAdapter.setFourthList(fourthList, ProfileActivity.this);
                                mRecyclerView.setAdapter(mProfileListAdapter);
                                mProfileListAdapter.notifyDataSetChanged();

                                //----------------------PERESONAL INFO---------------------------//

                                pgenderid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("gender_id");
                                pgroup = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("blood_group_type");
                                porganization = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("organization");
                                poccupation = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("occupation");
                                ptshirt = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("tshirt_size");
                                paddress = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("address");
                                pzip = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("zip_code");
                                pdobs = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("dob");
                                mobilee = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("mobile");
                                pabout_me = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("about_me");
                                pfirstname = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("first_name");
                                about_meid = jsonObject.getJSONObject("data").getJSONObject("user_profiles").getString("id");
                                Log.e("pgenderid", pgenderid);

                                // These locals shadow the fields of the same names until the end
                                // of the data block. The constructor below sees the locals, and
                                // assigning to these names later in the block would not change the
                                // fields.
                                String pgenderid = ProfileActivity.this.pgenderid;
                                String pgroup = ProfileActivity.this.pgroup;
                                String porganization = ProfileActivity.this.porganization;
                                String poccupation = ProfileActivity.this.poccupation;
                                String paddress = ProfileActivity.this.paddress;
                                String ptshirt = ProfileActivity.this.ptshirt;
                                String pzip = ProfileActivity.this.pzip;
                                String mobilee = ProfileActivity.this.mobilee;
                                String pdobs = ProfileActivity.this.pdobs;
                                String pfirstname = ProfileActivity.this.pfirstname;
                                feedstextnameid = profileid;

                                fifthList.clear();
                                // The personal-info row also carries the profile image and relId
                                // from the intent.
                                Profilepersonalmodel menuImplementation4 = new Profilepersonalmodel(
                                        pfirstname,
                                        pdobs,
                                        pgenderid,
                                        pgroup,
                                        porganization,
                                        poccupation,
                                        ptshirt,
                                        paddress,
                                        pzip,
                                        img,
                                        mobilee,
                                        feedstextnameid,
                                        relId
                                );


                                fifthList.add(menuImplementation4);
                                listsizeprofilepp = fifthList.size();
                                // This update notifies the adapter without reattaching it.
                                mProfileListAdapter.setFifthList(fifthList, ProfileActivity.this);
                                mProfileListAdapter.notifyDataSetChanged();


                                //////////////////Professional Info///////////////////////////

                                if (jsonObject.getJSONObject("data").getString("user_works").equalsIgnoreCase("")) {
                                    feedstextnameid = profileid;
                                    sixthList.clear();
                                    Profilesportmodel menuImplementation5 = new Profilesportmodel(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid

                                    );


                                    sixthList.add(menuImplementation5);
                                    listsizeprofilesports = sixthList.size();
                                    mProfileListAdapter.setSixthList(sixthList, ProfileActivity.this);

                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {
                                    // Each work entry must have id, name, position, location,
                                    // start_dates, end_dates and description, or the parse stops
                                    // at that entry.
                                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("user_works");
                                    sixthList.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject js = jsonArray.getJSONObject(i);
                                        Log.e("js", String.valueOf(js));
                                        sportsidd = js.getString("id");
                                        sportsname = js.getString("name");
                                        sportsposition = js.getString("position");
                                        String sportslocation = js.getString("location");
                                        String sportssd = js.getString("start_dates");
                                        String sportsed = js.getString("end_dates");
                                        String sportsdes = js.getString("description");
                                        feedstextnameid = profileid;
                                        Profilesportmodel menuImplementation5 = new Profilesportmodel(
                                                sportsname,
                                                sportsposition,
                                                sportslocation,
                                                sportssd,
                                                sportsed,
                                                sportsdes,
                                                sportsidd,
                                                feedstextnameid
                                        );


                                        sixthList.add(menuImplementation5);
                                        listsizeprofilesports = sixthList.size();
                                        // The setter runs once per entry with the growing list, so
                                        // three entries mean three calls, the last with all three
                                        // rows.
                                        mProfileListAdapter.setSixthList(sixthList, ProfileActivity.this);

                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }
                                }

                                //----------------------EDUCATION---------------------------//
                                JSONArray jsonArray1 = jsondata.getJSONArray("user_educations");
                                if (jsonArray1.length() == 0 || jsonArray1.getString(0).isEmpty()) {
                                    feedstextnameid = profileid;
                                    seventhList.clear();

                                    ProfileEdumod menuImplementation6 = new ProfileEdumod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid
                                    );


                                    seventhList.add(menuImplementation6);
                                    // The education count is written to listsizeprofilesports,
                                    // replacing the work count set above.
                                    listsizeprofilesports = seventhList.size();
                                    mProfileListAdapter.setSeventhList(seventhList, ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();

                                } else {
                                    seventhList.clear();
                                    for (int i = 0; i < jsonArray1.length(); i++) {
                                        // Each education entry must be an object with id, name,
                                        // type, year and description.
                                        JSONObject js1 = jsonArray1.getJSONObject(i);
                                        String eduid = js1.getString("id");
                                        String educate = js1.getString("name");
                                        String edutype = js1.getString("type");
                                        String eduyear = js1.getString("year");
                                        String edudesc = js1.getString("description");
                                        feedstextnameid = profileid;
                                        ProfileEdumod menuImplementation6 = new ProfileEdumod(
                                                educate,
                                                edutype,
                                                eduyear,
                                                edudesc,
                                                eduid,
                                                feedstextnameid
                                        );

                                        seventhList.add(menuImplementation6);
                                        listsizeprofilesports = seventhList.size();
                                        mProfileListAdapter.setSeventhList(seventhList, ProfileActivity.this);
                                        mRecyclerView.setAdapter(mProfileListAdapter);
                                        mProfileListAdapter.notifyDataSetChanged();
                                    }
                                }

                                //--------------------------------SPORTS---------------------//
                                if (jsonObject.getJSONObject("data").getString("sports").equalsIgnoreCase("")) {
                                    sportsList.clear();
                                    feedstextnameid = profileid;
                                    Profilesportmod menuImplementation7 = new Profilesportmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid,
                                            emptydata

                                    );


                                    sportsList.add(menuImplementation7);
                                    listsizeprofilesportsdata = sportsList.size();
                                    Log.e("sportssize111", String.valueOf(sportsList.size()));
                                    mProfileListAdapter.setSportsList(sportsList, ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {

                                    // The array is read from jsondata, the data object captured at
                                    // the start of parsing.
                                    JSONArray jsonArray5 = jsondata.getJSONArray("sports");

                                    sportsList.clear();
                                    for (int i = 0; i < jsonArray5.length(); i++) {

                                        JSONObject js5 = jsonArray5.getJSONObject(i);


                                        // category goes to sportsid and id to sportssid; in the
                                        // constructor they come eighth and ninth, after
                                        // ranking_in.
                                        sportsid = js5.getString("category");
                                        sportssid = js5.getString("id");
                                        sportstitle = js5.getString("title");
                                        sportsdescription = js5.getString("description");
                                        sportsdebut_date = js5.getString("debut_date");
                                        sportsranking = js5.getString("ranking");
                                        sportsachievements = js5.getString("achievements");
                                        sportsranking_in = js5.getString("ranking_in");
                                        sportstype = js5.getString("type");

                                        Log.e("testdata", sportsdescription);
                                        feedstextnameid = profileid;

                                        // Every sports row receives the full sports array, not
                                        // just its own entry; dance rows do the same with the
                                        // dances array.
                                        Profilesportmod menuImplementation7 = new Profilesportmod(
                                                sportstitle,
                                                sportsdescription,
                                                sportsdebut_date,
                                                sportsranking,
                                                sportsachievements,
                                                sportstype,
                                                sportsranking_in,
                                                sportsid,
                                                sportssid,
                                                feedstextnameid,
                                                jsonArray5


                                        );


                                        sportsList.add(menuImplementation7);
                                        listsizeprofilesportsdata = sportsList.size();
                                        Log.e("sportssize", String.valueOf(sportsList.size()));
                                        mProfileListAdapter.setSportsList(sportsList, ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }

                                }

                                //-------------------------------DANCE--------------------//
                                if (jsonObject.getJSONObject("data").getString("dances").equalsIgnoreCase("")) {
                                    feedstextnameid = profileid;
                                    danceList.clear();
                                    Profilesportmod menuImplementation8 = new Profilesportmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid,
                                            emptydata

                                    );


                                    danceList.add(menuImplementation8);
                                    listsizeprofiledancedata = danceList.size();
                                    Log.e("size", String.valueOf(danceList.size()));
                                    mProfileListAdapter.setDanceList(danceList, ProfileActivity.this);

                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {

                                    JSONArray jsonArray6 = jsondata.getJSONArray("dances");
                                    danceList.clear();
                                    Log.e("dances", String.valueOf(jsonArray6));
                                    for (int i = 0; i < jsonArray6.length(); i++) {

                                        JSONObject js6 = jsonArray6.getJSONObject(i);


                                        sportsid = js6.getString("category");
                                        sportssid = js6.getString("id");
                                        sportstitle = js6.getString("title");
                                        sportsdescription = js6.getString("description");
                                        sportsdebut_date = js6.getString("debut_date");
                                        sportsranking = js6.getString("ranking");
                                        sportsachievements = js6.getString("achievements");
                                        sportsranking_in = js6.getString("ranking_in");
                                        sportstype = js6.getString("type");

                                        feedstextnameid = profileid;

                                        Profilesportmod menuImplementation8 = new Profilesportmod(
                                                sportstitle,
                                                sportsdescription,
                                                sportsdebut_date,
                                                sportsranking,
                                                sportsachievements,
                                                sportstype,
                                                sportsranking_in,
                                                sportsid,
                                                sportssid,
                                                feedstextnameid,
                                                jsonArray6


                                        );


                                        danceList.add(menuImplementation8);
                                        listsizeprofiledancedata = danceList.size();
                                        Log.e("dancessize", String.valueOf(danceList.size()));
                                        mProfileListAdapter.setDanceList(danceList, ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }

                                }

                                //-----------------------------MUSIC-----------------------------------//
                                if (jsonObject.getJSONObject("data").getString("music").equalsIgnoreCase("")) {
                                    musicList.clear();
                                    Profilesportmod menuImplementation9 = new Profilesportmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid,
                                            emptydata

                                    );


                                    musicList.add(menuImplementation9);
                                    listsizeprofilemusicdata = musicList.size();
                                    // Logs the raw music value that was checked, not the list
                                    // size.
                                    Log.e("musicsize11", String.valueOf(jsonObject.getJSONObject("data").getString("music")));
                                    mProfileListAdapter.setMusicList(musicList, ProfileActivity.this);

                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                } else {

                                    JSONArray jsonArray7 = jsondata.getJSONArray("music");
                                    musicList.clear();
                                    for (int i = 0; i < jsonArray7.length(); i++) {

                                        JSONObject js7 = jsonArray7.getJSONObject(i);


                                        sportsid = js7.getString("category");
                                        sportssid = js7.getString("id");
                                        sportstitle = js7.getString("title");
                                        sportsdescription = js7.getString("description");
                                        sportsdebut_date = js7.getString("debut_date");
                                        sportsranking = js7.getString("ranking");
                                        sportsachievements = js7.getString("achievements");
                                        sportsranking_in = js7.getString("ranking_in");
                                        sportstype = js7.getString("type");
                                        feedstextnameid = profileid;

                                        Profilesportmod menuImplementation9 = new Profilesportmod(
                                                sportstitle,
                                                sportsdescription,
                                                sportsdebut_date,
                                                sportsranking,
                                                sportsachievements,
                                                sportstype,
                                                sportsranking_in,
                                                sportsid,
                                                sportssid,
                                                feedstextnameid,
                                                emptydata


                                        );


                                        musicList.add(menuImplementation9);
                                        listsizeprofilemusicdata = musicList.size();
                                        Log.e("dancessize", String.valueOf(musicList.size()));
                                        mProfileListAdapter.setMusicList(musicList, ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }

                                }


                                //-------------------------MUSIC INSTRUMENTS-------------------------------------//

                                if (jsonObject.getJSONObject("data").getString("music_instruments").equalsIgnoreCase("")) {

                                    feedstextnameid = profileid;
                                    musicinsList.clear();
                                    Profilesportmod menuImplementation10 = new Profilesportmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid,
                                            emptydata
                                    );


                                    musicinsList.add(menuImplementation10);
                                    listsizeprofilemusicinsdata = musicinsList.size();
                                    Log.e("dancessize", String.valueOf(musicinsList.size()));
                                    mProfileListAdapter.setMusicinsList(musicinsList, ProfileActivity.this);

                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {


                                    JSONArray jsonArray8 = jsondata.getJSONArray("music_instruments");
                                    musicinsList.clear();
                                    for (int i = 0; i < jsonArray8.length(); i++) {

                                        JSONObject js8 = jsonArray8.getJSONObject(i);


                                        sportsid = js8.getString("category");
                                        sportssid = js8.getString("id");
                                        sportstitle = js8.getString("title");
                                        sportsdescription = js8.getString("description");
                                        sportsdebut_date = js8.getString("debut_date");
                                        sportsranking = js8.getString("ranking");
                                        sportsachievements = js8.getString("achievements");
                                        sportsranking_in = js8.getString("ranking_in");
                                        sportstype = js8.getString("type");
                                        feedstextnameid = profileid;

                                        Profilesportmod menuImplementation10 = new Profilesportmod(
                                                sportstitle,
                                                sportsdescription,
                                                sportsdebut_date,
                                                sportsranking,
                                                sportsachievements,
                                                sportstype,
                                                sportsranking_in,
                                                sportsid,
                                                sportssid,
                                                feedstextnameid,
                                                emptydata


                                        );


                                        musicinsList.add(menuImplementation10);
                                        listsizeprofilemusicinsdata = musicinsList.size();
                                        Log.e("dancessize", String.valueOf(musicinsList.size()));
                                        mProfileListAdapter.setMusicinsList(musicinsList, ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }

                                }

                                //-------------------HOBBIES---------------------------------////

                                if (jsonObject.getJSONObject("data").getString("hobbies").equalsIgnoreCase("")) {
                                    feedstextnameid = profileid;
                                    hobbyList.clear();
                                    Profilesportmod menuImplementation11 = new Profilesportmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid,
                                            emptydata

                                    );


                                    hobbyList.add(menuImplementation11);
                                    listsizeprofilehobbydata = hobbyList.size();

                                    Log.e("dancessize", String.valueOf(hobbyList.size()));
                                    mProfileListAdapter.setHobbyList(hobbyList, ProfileActivity.this);

                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {

                                    JSONArray jsonArray9 = jsondata.getJSONArray("hobbies");
                                    hobbyList.clear();
                                    for (int i = 0; i < jsonArray9.length(); i++) {

                                        JSONObject js9 = jsonArray9.getJSONObject(i);


                                        sportsid = js9.getString("category");
                                        sportssid = js9.getString("id");
                                        sportstitle = js9.getString("title");
                                        sportsdescription = js9.getString("description");
                                        sportsdebut_date = js9.getString("debut_date");
                                        sportsranking = js9.getString("ranking");
                                        sportsachievements = js9.getString("achievements");
                                        sportsranking_in = js9.getString("ranking_in");
                                        sportstype = js9.getString("type");
                                        feedstextnameid = profileid;

                                        Profilesportmod menuImplementation11 = new Profilesportmod(
                                                sportstitle,
                                                sportsdescription,
                                                sportsdebut_date,
                                                sportsranking,
                                                sportsachievements,
                                                sportstype,
                                                sportsranking_in,
                                                sportsid,
                                                sportssid,
                                                feedstextnameid,
                                                emptydata


                                        );


                                        hobbyList.add(menuImplementation11);
                                        listsizeprofilehobbydata = hobbyList.size();
                                        Log.e("dancessize", String.valueOf(hobbyList.size()));
                                        mProfileListAdapter.setHobbyList(hobbyList, ProfileActivity.this);

                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }
                                    mProfileListAdapter.updateHobbyList(hobbyList, ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                }

                                //------------------------------CLUBS-------------------------------//
                                if (jsonObject.getJSONObject("data").getString("clubs").equalsIgnoreCase("")) {

                                    feedstextnameid = profileid;
                                    clubList.clear();
                                    ProfileClubsmod menuImplementation12 = new ProfileClubsmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            feedstextnameid

                                    );


                                    clubList.add(menuImplementation12);
                                    listsizeprofileclubdata = clubList.size();
                                    Log.e("dancessize", String.valueOf(clubList.size()));
                                    mProfileListAdapter.setClubList(clubList, ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {


                                    JSONArray jsonArray10 = jsondata.getJSONArray("clubs");

                                    clubList.clear();
                                    for (int i = 0; i < jsonArray10.length(); i++) {

                                        JSONObject js10 = jsonArray10.getJSONObject(i);


                                        // Each club entry needs id, category, name, member_id,
                                        // description and debut_date.
                                        cid = js10.getString("id");
                                        clubid = js10.getString("category");
                                        ccategory = js10.getString("name");
                                        ctitle = js10.getString("member_id");
                                        cdescription = js10.getString("description");
                                        cdebut_date = js10.getString("debut_date");

                                        feedstextnameid = profileid;

                                        ProfileClubsmod menuImplementation12 = new ProfileClubsmod(
                                                cid,
                                                clubid,
                                                ccategory,
                                                ctitle,
                                                cdescription,
                                                cdebut_date,
                                                feedstextnameid


                                        );


                                        clubList.add(menuImplementation12);
                                        listsizeprofileclubdata = clubList.size();
                                        Log.e("dancessize", String.valueOf(clubList.size()));
                                        mProfileListAdapter.setClubList(clubList, ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }

                                }


                                //-----------------BLOODGROUP------------------------------------//
                                if (jsonObject.getJSONObject("data").getString("user_emergency_contacts_other").equalsIgnoreCase("")) {
                                    bloodList.clear();
                                    ProfileBloodmod menuImplementation13 = new ProfileBloodmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            profileid

                                    );


                                    bloodList.add(menuImplementation13);
                                    listsizeprofileblooddata = bloodList.size();
                                    Log.e("feedstextnameid", String.valueOf(feedstextnameid));
                                    mProfileListAdapter.setBloodList(bloodList, ProfileActivity.this);
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                    mProfileListAdapter.notifyDataSetChanged();
                                } else {


                                    JSONArray jsonArray11 = jsonObject.getJSONObject("data").getJSONArray("user_emergency_contacts_other");
                                    bloodList.clear();
                                    for (int i = 0; i < jsonArray11.length(); i++) {

                                        JSONObject js11 = jsonArray11.getJSONObject(i);

                                        // Each contact entry needs name, relation_ship,
                                        // phone_number and id.
                                        String bloodname = js11.getString("name");
                                        String bloodrelationship = js11.getString("relation_ship");
                                        String bloodphone = js11.getString("phone_number");
                                        String bloodid = js11.getString("id");
                                        feedstextnameid = profileid;


                                        ProfileBloodmod menuImplementation13 = new ProfileBloodmod(
                                                bloodname,
                                                bloodrelationship,
                                                bloodphone,
                                                bloodid,
                                                feedstextnameid

                                        );


                                        bloodList.add(menuImplementation13);
                                        listsizeprofileblooddata = bloodList.size();
                                        Log.e("dancessize", String.valueOf(bloodList.size()));
                                        mProfileListAdapter.setBloodList(bloodList, ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }

                                }

                                // Handled exactly like the contact section above, for the
                                // user_emergency_contacts key.
                                if (jsonObject.getJSONObject("data").getString("user_emergency_contacts").equalsIgnoreCase("")) {
                                    emergencyList.clear();
                                    ProfileBloodmod menuImplementation14 = new ProfileBloodmod(
                                            "nil",
                                            "nil",
                                            "nil",
                                            "nil",
                                            profileid

                                    );


                                    emergencyList.add(menuImplementation14);
                                    listsizeprofileemergencydata = emergencyList.size();
                                    Log.e("Emergency", String.valueOf(emergencyList.size()));
                                    mProfileListAdapter.setEmergencyList(emergencyList, ProfileActivity.this);
                                    mProfileListAdapter.notifyDataSetChanged();
                                    mRecyclerView.setAdapter(mProfileListAdapter);
                                } else {

                                    JSONArray jsonArray12 = jsonObject.getJSONObject("data").getJSONArray("user_emergency_contacts");
                                    emergencyList.clear();
                                    for (int i = 0; i < jsonArray12.length(); i++) {

                                        JSONObject js12 = jsonArray12.getJSONObject(i);


                                        String eemergencyname = js12.getString("name");
                                        String eemergencyrelationship = js12.getString("relation_ship");
                                        String eemergencyphone = js12.getString("phone_number");
                                        String eemergencyid = js12.getString("id");
                                        feedstextnameid = profileid;

                                        ProfileBloodmod menuImplementation14 = new ProfileBloodmod(
                                                eemergencyname,
                                                eemergencyrelationship,
                                                eemergencyphone,
                                                eemergencyid,
                                                feedstextnameid


                                        );


                                        emergencyList.add(menuImplementation14);
                                        listsizeprofileemergencydata = emergencyList.size();
                                        Log.e("Emergency", String.valueOf(emergencyList.size()));
                                        mProfileListAdapter.setEmergencyList(emergencyList, ProfileActivity.this);
                                        mProfileListAdapter.notifyDataSetChanged();
                                        mRecyclerView.setAdapter(mProfileListAdapter);

                                    }
                                }
                                // Reached only when every section parsed without error; the footer
                                // was already hidden when the response arrived.
                                loadmoreProgress.setVisibility(View.GONE);
                            }

                            // Keep the logged-in user's own avatar and name in preferences
                            if (LoginSessionManagement.getUserId(getApplicationContext()).equals(profileid)) {
                                SharedPreferences pref = getSharedPreferences("preference", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("avatar", img);
                                editor.putString("firstname", firstname);
                                // apply queues the write and commit then writes synchronously on
                                // the main thread; both store the same two values.
                                editor.apply();
                                editor.commit();
                            }

                        }
                    } catch (JSONException e) {
                        // On a parse error, sections set before the failing key keep their new
                        // rows. Later sections get no setter call, and init has already cleared
                        // the activity's lists for them.
                        e.printStackTrace();

                    }

                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // Timeouts, HTTP errors and connection failures all end here after a single attempt,
            // and the user sees no message.
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
                // to stop loading icon on failure of loading
                if (error != null) {
                    // The loading indicators are reset on failure, and the old sections remain
                    // shown.
                    if (mSwipeRefreshLayout != null)
                        mSwipeRefreshLayout.setRefreshing(false);
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    loadmoreProgress.setVisibility(View.GONE);
                }
            }
        });

        // Each load uses the shared Volley queue on the application context. The queue's cache
        // entry for this URL is then removed.
        com.android.volley.RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(getfeeds_url);
        request.setShouldCache(false); /// Exclude request from caching for Instant update
        // 30000 ms timeout with zero retries, so each load makes one attempt and a silent server
        // leads to the error listener after about thirty seconds; with no retries the backoff
        // multiplier never applies.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Fetches the logged-in user's completion value, identified only by the access token, and
     * stores it in profilecompletedata, CommonUtils.profilecomplete and the "Feedsid" preferences.
     * It runs in parallel with the profile request, so the header row built by loadprofileview
     * receives the value only if this response arrived first. Failures are ignored.
     */
    public void loadpercentage() {

        String gethowdyprofilecompletegeturl = HowdyUtils.HOWDY_Profile_pecentage(LoginSessionManagement.getAccessToken(getApplicationContext()));
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, gethowdyprofilecompletegeturl, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // HTML bodies are skipped; a body without a top-level complete key throws and
                // nothing is stored.
                if (response != null && !response.startsWith("<HTML>")) {

                    Log.e("onResponse--se", response);
                    try {
                        // A local, so the profile response kept in the field of the same name
                        // stays unchanged.
                        JSONObject jsonObject = new JSONObject(response);

                        // complete is read as text whether the server sends a number or a string;
                        // for example, 75 becomes "75".
                        profilecompletedata = jsonObject.getString("complete");
                        CommonUtils.profilecomplete = profilecompletedata;

                        SharedPreferences pref = getSharedPreferences("Feedsid", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        // The "feedsid" key holds the completion text.
                        editor.putString("feedsid", profilecompletedata);
                        editor.apply();
                        editor.commit();
                        Log.e("complete", profilecompletedata);
                        Log.e("complete11", CommonUtils.profilecomplete);
                        // The header row took the previous value if the profile answered first.
                        mProfileListAdapter.notifyDataSetChanged();


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            // Failures are dropped, and profilecompletedata keeps its previous value, which is
            // null before any success.
            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {


            }
        });

        // Same queue handling as the profile request: cache entry evicted, caching off, one
        // attempt with a 30000 ms timeout.
        com.android.volley.RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(request);
        rQueue.getCache().remove(gethowdyprofilecompletegeturl);

        request.setShouldCache(false); /// Exclude request from caching for Instant update
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 0, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Starts a full reload from the intent extras: clears every section list, refreshes relId and
     * the shared CommonUtils values, then requests the percentage when needed and the profile.
     * Called from onResume and from the pull-to-refresh listener.
     */
    public void init() {

        // All fifteen lists are emptied before the request is sent; the adapter is not notified
        // here.
        firstList.clear();
        secondList.clear();
        thirdList.clear();
        fourthList.clear();
        fifthList.clear();
        sixthList.clear();
        seventhList.clear();
        sportsList.clear();
        danceList.clear();
        musicinsList.clear();
        musicList.clear();
        hobbyList.clear();
        clubList.clear();
        emergencyList.clear();
        bloodList.clear();

        try {
            // getStringExtra returns null when the extra is absent, and parseInt then throws. Like
            // a non-numeric value, that exception is caught and relId keeps its earlier value;
            // "12" would give 12.
            relId = Integer.parseInt(getIntent().getStringExtra("relId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = getIntent();
        feedstextnameid = intent.getStringExtra("feedstextname");
        profileMain = intent.getIntExtra("mainProfile", 0);
        CommonUtils.profileMainValue = profileMain;
        // Publishes the requested id to CommonUtils before any response arrives.
        CommonUtils.profilefeedextremeid = feedstextnameid;
        // A missing extra sends no request at all, so nothing here turns off a spinner that the
        // caller turned on.
        if (feedstextnameid != null) {
            // The percentage is fetched for the user's own id, or for any id when mainProfile is
            // 1. It is queued before the profile request, but the two responses can arrive in
            // either order.
            if (feedstextnameid.equalsIgnoreCase(LoginSessionManagement.getUserId(contexT)) || profileMain == 1) {
                loadpercentage();
            }
            // An empty extra means the logged-in user's profile and is passed on as null.
            if ("".equalsIgnoreCase(feedstextnameid)) {
                loadprofileview(0, null);
            } else {
                loadprofileview(0, feedstextnameid);
            }

        }
    }

    /**
     * Runs on the first showing and on every return to this screen, so the profile reloads each
     * time; the spinner stays on until a profile callback clears it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSwipeRefreshLayout.setRefreshing(true);
        init();
    }

}
