/*
 * A group, class or team page. Its state comes first: Android view and widget references,
 * library widgets, JSON objects, list models, counters and flags. Each field keeps its Java default
 * or its initializer until the methods below assign it. Fields marked
 * public static belong to the class rather than to one instance, so all instances and any code
 * naming the class read and write the same values.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.medialablk.easygifview.EasyGifView;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.live_video.liveVideoBroadcaster.LiveVideoBroadcasterActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.TopicCountFragment;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import com.bumptech.glide.request.RequestOptions;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ListView;
import com.android.volley.RetryPolicy;
import android.content.ActivityNotFoundException;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class Group_Details_View extends HowdyAppCompatActivity  {


    String eventTitleForInviteContacts;
    RelativeLayout rlInviteContacts;
    View rlyout_topLogo;

    LinearLayout linearlayoutpartion;

    /**
     * Being public static, this view reference is one slot shared by every instance, and it stays
     * set after the instance that assigned it is gone, until something overwrites it.
     */
    public static TextView members_btn;

    public static Button join, leave, startchat_btn,invite;

    RelativeLayout fabLayoutUp, live_video_layout;

    ImageView  share, edit_image, ivVideo;

    RelativeLayout comm_job, communitywishtext, communitylayoutdiscuss, comm_wish, comm_ask, feedsLayout, communitylayout;

    EasyGifView live;

    ImageView live_video;

    LinearLayout tabBar;

    LinearLayout communityscreen, comm_layHeader, comm_topicjoblayout1, comm_topiclistlayout1;

    RelativeLayout comm_topiclistlayout, rly_txt_round_bg, topiclistLayout;

    /**
     * These five static ints default to 0 and are shared across instances, so a value written for
     * one instance is what the next instance sees until it is reassigned.
     */
    public static int is_discussion;

    public static int is_ask_question;

    public static int is_wishes;

    public static int is_donate;

    public static int is_jobs;


    String additional_information;
    TextView tems;


    ImageView img_icon_5;
    ImageView img_icon_6;

    RelativeLayout is_featured;

    TextView description_txt;
    public static TextView txt_address;

    TextView community_btn;

    TextView detail_btn;
    TextView txt_ticket_price_start_end;
    TextView txt_create_event;

    TextView additional_info;

    RelativeLayout rly_default_create_txt;

    Button donate;

    LinearLayout donatelay;

    public static TextView sub_cate;

    TextView feed_btn;


    TextView textView_default_msg;

    RelativeLayout rlyout_ticket_txt;

    TextView txt_gender;

    TextView txt_count;

    TextView txt_adds;

    TextView txt_age;

    TextView txt_time;

    TextView txt_month_date;

    TextView txt_month_and_date;

    TextView txt_guests;
    TextView txt_description;

    TextView transaction_id;
    TextView addinfo;
    TextView edit_option;
    View addinn, community_layout, finalfulllistcommunity;


    FrameLayout rootmaintopicLayout;

    FrameLayout rootDiscussionLayout;

    FrameLayout rootDiscussionLayoutnew;

    public static String blockuser;
    public static String blockuserid;

    ShimmerFrameLayout shimmerFrameLayout;

    /**
     * A single static slot, so two live instances cannot each keep their own reference here; the
     * later assignment replaces the earlier one.
     */
    public static Activity activity;

    Toolbar toolbar;

    int add = 0;
    View rlyout_top;

    ImageView img_info, img_info_icon, img_back_arrow, img_minus, img_plus, ask_img, img_me, edt_icon_detail, img_inside_title_subdomain, add_imgtopics, img_inside_title, img_buy, img_alert, jobs_add, img_close;

    ProgressDialog dialog;

    Fragment fragment, fragmentdiscuss;


    String description;


    public static String[] listItemsdialog;


    ScrollView mScrollView;

    //fragment
    FragmentTransaction transaction;

    int invited_id = 0;


    String image, min_age, max_age;


    ImageView event_img;

    /**
     * Created eagerly, so the list is never null after construction and starts empty.
     */
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;
    /**
     * Both flags start false, and nothing in this class sets them.
     */
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;
    /**
     * Static and public, so another class can flip these flags and the change outlives the current
     * instance.
     */
    public static boolean reload = false, reloaddetail = false;
    SwipeRefreshLayout mSwipeRefreshLayout;

    Boolean clickable = false;
    /**
     * Initialized to a non-null String, so calling a String method on it before any assignment
     * does not throw.
     */
    public static String userComingOrNot = "";
    ProgressBar progressBarGD;
    private Context contexT;
    LinearLayout loadmoreProgress;
    /**
     * These four static Strings default to null until assigned, and every instance shares them.
     */
    public static String moduleid, type, grouptype, groupid;
    String moduletype;
    String is_payment_type, is_paid, is_periodic_membership_fee;
    public String flag, flagitems, flagselection, communityclose;
    LinearLayout addin;

    String user_id_group, user_login_id, category_idd, sub_category_idd, user_id_login,group_id,user_id;
    ImageView btn_rly_contact_plus_live;

    /**
     * A second static Activity slot, separate from activity above; both are null until assigned.
     */
    public static Activity eventBuyActivityObject;


    RelativeLayout  rly_back_arrow;
    View termsline;
    LinearLayout terms;
    String event_type_name;


    public String comingfrom, adapter;
    String event_id, show_id,
            currency_type, currency_id, sub_category,
            title, user_name, userid, user, terms_condition, category;
    int is_paid_group, group_type, is_active, privacy_id, is_review, isGroup, maxCount;
    String id, adminCanPostInChat, matrixRoomId, matrix_room_id, room_Id;
    ArrayList<String> array_room_id;
    /**
     * Null until assigned, so any reader has to allow for null.
     */
    String restrictPaginationEventInvitePagination = null;
    /**
     * Starts at 0, so a first read before any assignment gives 0.
     */
    int pageNumberForEventInviteList = 0;
    int isAdmin;
    String imageUrl, videoUrl;

    ListAdapter listadapter;

    private DynamicListAdapter mDynamicListAdapter;

    int is_joined;

    RequestManager p;

    TextView terms_conditions;

    public RecyclerView mRecyclerView;

    /**
     * This per-instance list is a separate object from the static mFirstListHeader, so adding to
     * one does not change the other.
     */
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();

    String type_users;
    int gender_id;
    LinearLayout shimmerlinearlayout;

    int guestInvite, group_contact_invites;

    public int listsizetopic, listsizejob, listsizequestion;

    CardView carddiscuss, cardbday, cardjob, cardquestion;
    TextView tvDescriptionTitle;

    LinearLayout llyout_scrollview_buyscreen;

    public JSONObject jobjsonobject, topicjsonobject;
    JSONArray jsonArrayOfEventPermission;

    BeanListofTickets beanListof_Ticket_Object;
    /**
     * Created empty at construction, so it is non-null even when no ticket object has been
     * assigned to the field above.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();

    /**
     * These static lists are created once, when the class is initialized, and are reused by every
     * instance. Anything one instance adds stays in them for the next instance unless it is
     * cleared.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<>();

    int count = 0;
    String Question_track_status = "";
    String stop_selling = "";
    /**
     * A one-element array naming READ_CONTACTS, the String[] form that Android's
     * runtime-permission request methods take; 200 below is a plain int constant kept beside it.
     */
    String[] perms = {"android.permission.READ_CONTACTS"};
    int permsRequestCode = 200;
    String joinValue = "";
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    /**
     * Starts at 0, as do count and the other int counters above.
     */
    int index_segment = 0;

    /**
     * Unlike the static mFirstList through mFourthList, these four lists are created for each
     * instance and start empty.
     */
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();

    /**
     * Null until assigned, so any reader has to allow for null.
     */
    Parcelable state = null;

    private RecyclerView.OnScrollListener headerScrollListener;

/*
 * Shows the detail screen for one group, team or class and switches between three tabs (details,
 * feed and community) by showing and hiding sibling layouts. onCreate reads the event id and group
 * type from the launching intent and copies them into CommonUtils statics. It binds every view,
 * themes the header from the partner session settings, and then attaches all click listeners, so
 * the views must be bound before any listener runs. The listeners share the `add` tab index, the
 * static topic lists that the community tab clears and reloads, and several fields that other code
 * reads through public static references.
 */
    /**
     * Sets up the whole screen in one pass: it reads the intent, binds views, applies the theme,
     * attaches listeners and finally stores the adapter extra. The tab listeners change visibility
     * only; the data itself comes from the load and count methods they call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_details_view);

        // Adds the option to the player manager's shared default video info, so it applies to
        // video players set up from that default afterwards.
        PlayerManager.getInstance().getDefaultVideoInfo()
                .addOption(Option.create(1, "multiple_requests", 1L));

        // The application context is kept for the layout manager, toasts and the access-token
        // lookup. It outlives the activity, unlike `this`.
        contexT = getApplicationContext();
        activity = this;
        eventBuyActivityObject = this;
        array_room_id = new ArrayList<String>();

        // getStringExtra returns null for a missing key, so a missing extra leaves the field null
        // rather than throwing. The try only logs an unexpected failure and lets setup continue.
        try {
            event_id = getIntent().getStringExtra("event_id");
            blockuserid = getIntent().getStringExtra("blockuserid");
            grouptype = getIntent().getStringExtra("grouptype");
            AddTopicActivity.submitvalue = getIntent().getStringExtra("submitvalue");

            // Copies the current id and type into CommonUtils statics for code that reads the open
            // community from there instead of from this activity.
            CommonUtils.communityeventid = event_id;
            CommonUtils.communitygrouptype = grouptype;
        } catch (Exception e) {
            e.printStackTrace();
        }
        rly_back_arrow = findViewById(R.id.rly_back_arrow);
        rlyout_top = findViewById(R.id.rlyout_top);
        rlyout_topLogo = findViewById(R.id.rlyout_topLogo);

        finalfulllistcommunity = findViewById(R.id.communitylist);

        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        event_img = findViewById(R.id.event_img);
        ivVideo = findViewById(R.id.iv_home_event_list_video);

        txt_adds = findViewById(R.id.txt_adds);
        txt_address = findViewById(R.id.txt_address);

        sub_cate = findViewById(R.id.sub_cate);
        txt_age = findViewById(R.id.txt_age_values);
        txt_gender = findViewById(R.id.txt_gender_value);
        edit_image = findViewById(R.id.event_add_image);
        live_video_layout = findViewById(R.id.live_video_layout);
        // The edit/add icon starts hidden; the feed and community tabs show it again.
        edit_image.setVisibility(View.GONE);
        addin = findViewById((R.id.addin));
        terms = findViewById(R.id.terms);
        tems = findViewById(R.id.tems);
        addinfo = findViewById(R.id.addinfo);
        addinn = findViewById(R.id.addinn);
        termsline = findViewById(R.id.termsline);
        transaction_id = findViewById(R.id.transaction_id);
        // The transaction id view is always hidden on this screen.
        transaction_id.setVisibility(View.GONE);
        donatelay = findViewById(R.id.donatelay);
        donate = findViewById(R.id.donate);

        getIntent();
        share = findViewById(R.id.share_btn);
        invite = findViewById(R.id.invite_btn);
        mScrollView = findViewById(R.id.scrollview_buyscreen);
        startchat_btn = findViewById(R.id.startchat_btn);
        img_info_icon = findViewById(R.id.img_info_icon);
        is_featured = findViewById(R.id.is_featured);
        description_txt = findViewById(R.id.description_txt);
        additional_info = findViewById(R.id.additional_info);
        terms_conditions = findViewById(R.id.terms_conditions);
        img_icon_6 = findViewById(R.id.img_icon_6);
        progressBarGD = findViewById(R.id.progressBarGD);

        join = findViewById(R.id.join_btn);
        members_btn = findViewById(R.id.members_btn);


        // Logged-in user id. Comparing it with user_id_group decides owner-only behaviour for
        // edit, job posts and questions.
        user_login_id = LoginSessionManagement.getUserId(getApplicationContext());

        img_back_arrow = findViewById(R.id.img_back_arrow);
        btn_rly_contact_plus_live = findViewById(R.id.btn_rly_contact_plus_live);
        live = findViewById(R.id.live);
        btn_rly_contact_plus_live.setVisibility(View.VISIBLE);

        // decodeFile treats the CommonUtils value as a local file path and returns null when it
        // cannot decode it, which leaves the image view empty.
        Bitmap bmImg = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
        event_img.setImageBitmap(bmImg);

        // A non-zero partner_id selects partner theming: a subdomain logo, colours from the
        // session and icon variants picked by the background setting. Otherwise the default
        // resources are used and the live-video entry is shown.
        if (CommonUtils.partner_id != 0) {

            // The session stores the theme colour as a decimal int string; parseInt turns it into
            // the ARGB int that setBackgroundColor expects. Any other format, such as "#RRGGBB",
            // makes parseInt throw.
            donate.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);


            // Background setting "0" gives a white header with the back_arrow and plus_icon
            // drawables. "1" and "2" fill the header with the theme colour and use
            // back_arrow_icon, with addeditt for "1" and plus_icon for "2".
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {

                rlyout_top.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);

                edit_image.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {

                rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

                edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {

                rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

                edit_image.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));
            }

            // The three custom views are styled with the same parsed theme colour.
            customView(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            customView1(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            customView_cat(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            donate.setTextColor(Color.parseColor("#FFFFFF"));

            // Sets a default live GIF first, so a background value other than "0", "1" or "2"
            // still shows one; "0" then switches it to the black variant.
            live.setGifFromResource(R.drawable.live_icon);
            Log.e("logo_url", "");
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                live.setGifFromResource(R.drawable.live_ic_black);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {

                live.setGifFromResource(R.drawable.live_icon);

            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {

                live.setGifFromResource(R.drawable.live_icon);

            }

        } else {

            img_inside_title.setVisibility(View.VISIBLE);
            rlyout_top.setBackgroundColor(getResources().getColor(R.color.domainbuttonokchangecolor));
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            live.setGifFromResource(R.drawable.live_icon);
            edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
            live_video_layout.setVisibility(View.VISIBLE);
        }

        tabBar = findViewById(R.id.tabBar);
        feedsLayout = findViewById(R.id.feedsLayout);
        loadmoreProgress = findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = findViewById(R.id.rly_default_create_txt);
        txt_create_event = findViewById(R.id.txt_create_event);
        textView_default_msg = findViewById(R.id.textView_default_msg);


        feed_btn = findViewById(R.id.feed_btn);

        detail_btn = findViewById(R.id.detail_btn);
        community_btn = findViewById(R.id.community_btn);

        communitylayout = findViewById(R.id.communitylayout);
        communityscreen = findViewById(R.id.communityscreen);
        shimmerlinearlayout = findViewById(R.id.shimmerlay);

        rootmaintopicLayout = findViewById(R.id.rootmaintopicLayout);
        fabLayoutUp = findViewById(R.id.fabLayoutUpV);
        mRecyclerView = findViewById(R.id.my_list);
        comm_layHeader = findViewById(R.id.comm_layl);
        cardquestion = findViewById(R.id.card_viewworkk);
        cardjob = findViewById(R.id.card_viewworkkk);
        cardbday = findViewById(R.id.card_viewworkkkk);
        carddiscuss = findViewById(R.id.card_view);

        // The adapter is created here but not attached. Only the layout manager is set on the
        // recycler view at this point.
        mDynamicListAdapter = new DynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(contexT);
        mRecyclerView.setLayoutManager(mLayoutManager);

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);


        // Tapping the floating button only reveals the community header row; it never hides it
        // again.
        fabLayoutUp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                comm_layHeader.setVisibility(View.VISIBLE);
            }
        });

        // Details tab: shows the scroll view and the members button, hides the feed and community
        // layouts and the live-video entry, and highlights its own button. Sets add to 0.
        detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mScrollView.setVisibility(View.VISIBLE);

                // Wrapped so that a failure here still lets the rest of the tab switch run.
                try {
                    fragment.setUserVisibleHint(false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Highlight scheme shared by all three tabs: the selected tab gets the theme
                // colour (or the status_bar colour without a partner) and the other two get the
                // alternate colour (or grey_600).
                if (CommonUtils.partner_id != 0) {
                    detail_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    feed_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
                    community_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));

                } else {
                    detail_btn.setBackgroundResource(R.color.status_bar);
                    feed_btn.setBackgroundResource(R.color.grey_600);
                    community_btn.setBackgroundResource(R.color.grey_600);

                }


                feedsLayout.setVisibility(View.GONE);
                members_btn.setVisibility(View.VISIBLE);
                communitylayout.setVisibility(View.GONE);
                communityscreen.setVisibility(View.GONE);
                finalfulllistcommunity.setVisibility(View.GONE);
                // Both owner branches show join and hide live video. They differ only in that
                // INVISIBLE keeps the edit icon's space for the owner, while GONE removes it from
                // the layout for others.
                add = 0;

                if (user_id_group != null && user_id_group.equalsIgnoreCase(user_login_id)) {
                    edit_image.setVisibility(View.INVISIBLE);
                    join.setVisibility(View.VISIBLE);
                    live_video_layout.setVisibility(View.GONE);

                } else {
                    edit_image.setVisibility(View.GONE);
                    join.setVisibility(View.VISIBLE);
                    live_video_layout.setVisibility(View.GONE);
                }


            }
        });


        // Opens the member list for this group and passes its id, title and type code.
        members_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GroupMemberList.class);
                intent.putExtra("event_id", event_id);
                intent.putExtra("str_title", title);
                intent.putExtra("types", group_type);
                startActivity(intent);
            }
        });


        // Asks for confirmation before blocking. Only the positive button calls blockfeed; cancel
        // just closes the dialog.
        img_icon_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(Group_Details_View.this).create();
                alertDialog.setTitle(R.string.groupalert);
                alertDialog.setMessage(getString(R.string.alertblock));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.block), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // Uses the static grouptype, moduleid and blockuser values as they are
                            // at tap time, and logs any exception instead of crashing.
                            blockfeed(moduleid, grouptype, blockuser);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                alertDialog.show();


            }
        });


        // Dispatches on joinValue, ignoring case: "buy" opens the ticket payment screen, "leave"
        // leaves the group, "edit" may open the editor, "paid" does nothing here, and any other
        // value joins a public group.
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copied to a local so that all the branches below test the same value.
                String joinValue1 = joinValue;

                if (joinValue1.equalsIgnoreCase("buy")) {
                    Intent intent = new Intent(Group_Details_View.this, GroupTicket_PayActivity.class);
                    intent.putExtra("group_id", event_id);
                    intent.putExtra("title", title);
                    startActivity(intent);


                } else if (joinValue1.equalsIgnoreCase("leave")) {

                    leave_groups();

                } else if (joinValue1.equalsIgnoreCase("edit")) {

                    // For example, with isGroup 1 and the logged-in user as owner, the editor
                    // opens in paid-group edit mode; a non-owner instead has the edit icon
                    // removed.
                    if (isGroup == 1) {
                        Log.e("enter submit", "0");

                        Intent intent = new Intent(Group_Details_View.this, EditGroupEventActivity.class);
                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                            intent.putExtra("paid_group", "paid_group_edit");
                            startActivity(intent);
                        } else {
                            edit_image.setVisibility(View.GONE);
                        }
                    }
                } else if (joinValue1.equalsIgnoreCase("paid")) {
                    // paid groups are joined elsewhere
                } else {
                    public_groups_join();
                }
            }
        });

        // If the messaging app is not installed, getLaunchIntentForPackage returns null and a
        // market: link to its store page is opened instead.
        startchat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playstore = getPackageManager().getLaunchIntentForPackage("com.howdy.messenger");

                if (playstore == null) {
                    playstore = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.howdy.messenger"));
                }
                startActivity(playstore);
            }
        });


        // SWIPE TO REFRESH
        mSwipeRefreshLayout = findViewById(R.id.swipe_container);
        // Pull-to-refresh discards the loaded feed and resets paging before calling init(), so the
        // list is rebuilt from the start rather than appended to.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);

            init();
        });

        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so that it runs after layout, making sure the refresh spinner is not showing when
        // the screen first appears.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // Community tab: rereads the intent ids, then for grouptype "1", "2" or "3" (group, team,
        // class) requests counts and the four item kinds behind a shimmer placeholder. Any other
        // grouptype switches the tab without loading anything.
        community_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the extras again and refreshes the CommonUtils copies, which another
                // screen may have changed since onCreate.
                try {
                    event_id = getIntent().getStringExtra("event_id");
                    blockuserid = getIntent().getStringExtra("blockuserid");
                    grouptype = getIntent().getStringExtra("grouptype");

                    CommonUtils.communityeventid = event_id;
                    CommonUtils.communitygrouptype = grouptype;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                members_btn.setVisibility(View.GONE);
                communityscreen.setVisibility(View.GONE);
                // Only the "1" (group) branch calls organization(). All three branches clear the
                // shared lists first, and then start the birthday, topic, job and question loads
                // one after another without waiting for each to finish.
                if ("1".equalsIgnoreCase(grouptype)) {
                    organization();
                    communitycountcall("group");
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerlinearlayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                    mFirstListHeader.clear();
                    mFirstList.clear();
                    mSecondList.clear();
                    mThirdList.clear();
                    mFourthList.clear();
                    flagselection = "topic";
                    loadbirthday(0, "birthday", event_id, "group");
                    loadtopics(0, flagselection, event_id, "group");
                    loadjob(0, "job", event_id, "group");
                    loadquestion(0, "question", event_id, "group");
                } else if ("2".equalsIgnoreCase(grouptype)) {
                    communitycountcall("team");
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerlinearlayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                    mFirstListHeader.clear();
                    mFirstList.clear();
                    mSecondList.clear();
                    mThirdList.clear();
                    mFourthList.clear();
                    flagselection = "topic";
                    loadbirthday(0, "birthday", event_id, "team");
                    loadtopics(0, flagselection, event_id, "team");
                    loadjob(0, "job", event_id, "team");
                    loadquestion(0, "question", event_id, "team");
                } else if ("3".equalsIgnoreCase(grouptype)) {
                    communitycountcall("class");
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                    shimmerlinearlayout.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.startShimmer();
                    mFirstListHeader.clear();
                    mFirstList.clear();
                    mSecondList.clear();
                    mThirdList.clear();
                    mFourthList.clear();
                    flagselection = "topic";
                    loadbirthday(0, "birthday", event_id, "class");
                    loadtopics(0, flagselection, event_id, "class");
                    loadjob(0, "job", event_id, "class");
                    loadquestion(0, "question", event_id, "class");
                }

                if (CommonUtils.partner_id != 0) {
                    community_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    detail_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
                    feed_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));

                } else {
                    community_btn.setBackgroundResource(R.color.status_bar);
                    detail_btn.setBackgroundResource(R.color.grey_600);
                    feed_btn.setBackgroundResource(R.color.grey_600);

                }


                // In this tab the edit icon opens the create dialog instead of a feed post,
                // because feedsLayout is hidden.
                edit_image.setVisibility(View.VISIBLE);
                if (CommonUtils.partner_id != 0) {
                    edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
                    live.setVisibility(View.VISIBLE);
                    live.setGifFromResource(R.drawable.live_icon);
                } else {
                    live.setVisibility(View.VISIBLE);
                    live.setGifFromResource(R.drawable.live_icon);
                    edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
                }

                // Sets add to 2, then hides the details scroll view, feeds and members and shows
                // the community list and layout.
                add = 2;
                mScrollView.setVisibility(View.GONE);
                feedsLayout.setVisibility(View.GONE);
                members_btn.setVisibility(View.GONE);
                finalfulllistcommunity.setVisibility(View.VISIBLE);
                communitylayout.setVisibility(View.VISIBLE);
            }
        });


        // Feed tab: shows the feed layout and the live-video entry, hides community, members and
        // join, and sets add to 1. Because feedsLayout becomes visible, the edit icon then opens
        // FeedAdd.
        feed_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                communityscreen.setVisibility(View.GONE);
                if (CommonUtils.partner_id != 0) {
                    feed_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    detail_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
                    community_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));

                } else {
                    feed_btn.setBackgroundResource(R.color.status_bar);
                    detail_btn.setBackgroundResource(R.color.grey_600);
                    community_btn.setBackgroundResource(R.color.grey_600);

                }
                communitylayout.setVisibility(View.GONE);
                feedsLayout.setVisibility(View.VISIBLE);
                members_btn.setVisibility(View.GONE);

                add = 1;
                live_video_layout.setVisibility(View.VISIBLE);
                finalfulllistcommunity.setVisibility(View.GONE);

                edit_image.setVisibility(View.VISIBLE);
                join.setVisibility(View.GONE);
                // The partner icon choice repeats the header rule: background "0" uses plus_icon
                // with the black live GIF, and "1" or "2" use addeditt with the standard live GIF.
                if (CommonUtils.partner_id != 0) {
                    live.setVisibility(View.VISIBLE);
                    if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {

                        edit_image.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));
                        live.setGifFromResource(R.drawable.live_ic_black);

                    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {

                        edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
                        live.setGifFromResource(R.drawable.live_icon);

                    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {

                        edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
                        live.setGifFromResource(R.drawable.live_icon);

                    }

                } else {
                    live.setVisibility(View.VISIBLE);
                    live.setGifFromResource(R.drawable.live_icon);
                    edit_image.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
                }

            }
        });


        // Starts a room broadcast for this group. The category and sub_category fields and both id
        // lists are passed as they stand, together with the session access token.
        live_video_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Log.e("entering groups", event_id);
                Intent intent = new Intent(Group_Details_View.this, LiveVideoBroadcasterActivity.class);
                intent.putExtra("type", "room");
                intent.putExtra("grouppesuroomid", event_id);
                intent.putExtra("category", category);
                intent.putExtra("subcategory", sub_category);
                intent.putStringArrayListExtra("categoryid", categoryidlist);
                intent.putStringArrayListExtra("subcategoryid", subcategoryidlist);
                intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(contexT));
                startActivity(intent);
            }
        });

        // The same FeedAdd launch as the edit icon in feed mode, but its group id comes from
        // CommonUtils.group_contacts_id, not from event_id.
        txt_create_event.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                intent.putExtra("private", 1);
                intent.putExtra("group_id", CommonUtils.group_contacts_id);
                startActivity(intent);
            }
        });

        // A non-cancelable loading dialog built here and kept in a field for other methods to show
        // and dismiss.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });


        // Opens contact picking in "groups" mode and tells the picker that it was started from
        // this screen and which group type applies.
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inv = new Intent(Group_Details_View.this, MultipleContactActivity.class);
                inv.putExtra("contact_pick", "groups");
                inv.putExtra("add_from", "group_detail_view");
                inv.putExtra("group_type", group_type);
                startActivity(inv);
            }

        });


        // Builds a share link whose path segment comes from group_type (1 group, 2 team, otherwise
        // class), followed by event_id.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String share_url;


                if (group_type == 1) {
                    share_url = "https://share.example/group/" + event_id;

                } else if (group_type == 2) {
                    share_url = "https://share.example/team/" + event_id;

                } else {
                    share_url = "https://share.example/class/" + event_id;
                }

                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_TEXT, share_url);

                // The progress bar is shown first and then passed to getDeepLink together with
                // this activity.
                progressBarGD.setVisibility(View.VISIBLE);

                CommonUtils.getDeepLink(share_url, progressBarGD, Group_Details_View.this);

            }
        });

        startchat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent playstore = getPackageManager().getLaunchIntentForPackage("com.howdy.messenger");

                if (playstore == null) {
                    playstore = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.howdy.messenger"));
                }
                startActivity(playstore);
            }
        });


        // The action depends on which tab is visible: with the feed showing it opens a feed post,
        // otherwise a dialog that creates a community item.
        edit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (feedsLayout.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(getApplicationContext(), FeedAdd.class);
                    intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                    intent.putExtra("user_idprofile", "0");
                    intent.putExtra("private", 1);
                    intent.putExtra("group_id", CommonUtils.group_contacts_id);
                    startActivity(intent);
                } else {


                    // A local array that shadows the static listItemsdialog field. The option
                    // checks below compare these exact English labels, so they must change
                    // together.
                    final String[] listItemsdialog = new String[]{"New Discussion", "New Job Post", "Ask Organizer A Question"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(Group_Details_View.this);
                    builder.setTitle(R.string.createcommunity);
                    // setSingleChoiceItems pre-selects item 0 but does not fire its listener for
                    // that initial choice, so the discussion permission is applied here. For
                    // example, with is_discussion 1, pressing OK straight away opens a topic.
                    flagitems = "";
                    clickable = false;

                    if (is_discussion == 1) {
                        flagitems = "topic";
                        clickable = true;
                    } else if (is_discussion == 0) {
                        clickable = false;
                    }

                    // Each choice sets flagitems and clickable. A blocked choice shows the
                    // contact-admin toast and closes the dialog at once.
                    builder.setSingleChoiceItems(listItemsdialog, 0, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            Log.e("listitems", listItemsdialog[item]);
                            if ("New Discussion".equalsIgnoreCase(listItemsdialog[item])) {
                                if (is_discussion == 1) {
                                    flagitems = "topic";
                                    clickable = true;
                                } else if (is_discussion == 0) {
                                    Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                    clickable = false;
                                }
                            } else if ("New Job Post".equalsIgnoreCase(listItemsdialog[item])) {
                                // With is_jobs 1, only the owner may post a job; for example, a
                                // member whose id differs from user_id_group gets the toast. Any
                                // other is_jobs value lets everyone post.
                                if (is_jobs == 1) {
                                    if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                        flagitems = "job";
                                        clickable = true;
                                    } else {
                                        Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        clickable = false;
                                    }
                                } else {
                                    flagitems = "job";
                                    clickable = true;
                                }
                            } else if ("Ask Organizer A Question".equalsIgnoreCase(listItemsdialog[item])) {
                                // The same owner-only rule as jobs, controlled by is_ask_question.
                                if (is_ask_question == 1) {

                                    if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                        flagitems = "question";
                                        clickable = true;
                                    } else {
                                        Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                        dialog.dismiss();
                                        clickable = false;
                                    }
                                } else {
                                    flagitems = "question";
                                    clickable = true;
                                }

                            } else {

                                if (is_discussion == 1) {
                                    flagitems = "topic";
                                } else if (is_discussion == 0) {
                                    Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                    flagitems = "null";
                                } else {
                                    flagitems = "topic";
                                }


                            }
                        }
                    });

                    // OK shows a loading spinner straight away, then opens AddTopicActivity if the
                    // last choice was allowed, or shows the toast and closes both dialogs if not.
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            final ProgressDialog ringProgressDialog = ProgressDialog.show(Group_Details_View.this, "", getResources().getString(R.string.loading), true);
                            // The module_name mapping here is 1 group, 3 class and anything else
                            // team; share and donate instead treat anything other than 1 or 2 as
                            // class.
                            if (clickable.equals(true)) {

                                Intent intent = new Intent(getApplicationContext(), AddTopicActivity.class);
                                intent.putExtra("addtopic", "addtopic");
                                if (group_type == 1) {
                                    intent.putExtra("module_name", "group");
                                } else if (group_type == 3) {
                                    intent.putExtra("module_name", "class");
                                } else {
                                    intent.putExtra("module_name", "team");
                                }

                                intent.putExtra("private", 1);
                                // An empty flagitems, for example when nothing set it, is sent as
                                // "topic".
                                if (flagitems.equalsIgnoreCase("topic") || flagitems.isEmpty() || flagitems.length() == 0) {
                                    intent.putExtra("flag", "topic");
                                } else {
                                    intent.putExtra("flag", flagitems);
                                }
                                intent.putExtra("module_id", event_id);
                                startActivity(intent);
                                // The spinner is closed 3000 ms after the new activity starts, on
                                // the main thread through a Handler.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        (ringProgressDialog).dismiss();

                                    }

                                }, 3000);
                                dialog.dismiss();
                            } else {
                                // When not allowed, the spinner is closed at once instead of after
                                // the delay.
                                Toast.makeText(Group_Details_View.this, contexT.getString(R.string.contactadmin), Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                                ringProgressDialog.dismiss();
                            }
                        }
                    });
                    builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }

            }
        });


        // Opens the wallet screen in donate mode with the target kind (1 group, 2 team, otherwise
        // class) and the event id.
        donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent donate = new Intent(getApplicationContext(), WalletAddcash.class);
                donate.putExtra("donate", "donate");
                if (group_type == 1) {
                    donate.putExtra("event", "group");
                    donate.putExtra("event_id", event_id);
                } else if (group_type == 2) {
                    donate.putExtra("event", "team");
                    donate.putExtra("event_id", event_id);
                } else {
                    donate.putExtra("event", "class");
                    donate.putExtra("event_id", event_id);
                }
                startActivity(donate);

            }
        });

        getIntent();
        // Stores the launching screen's "adapter" extra in a public field for other code to read.
        adapter = getIntent().getStringExtra("adapter");
        "adapter".equalsIgnoreCase(adapter);
    }

/*
 * Group detail screen that swaps feed and topic fragments into its layout and uses Volley to join
 * the group, leave it, look up the membership id and block a user. Each network method shows a
 * blocking progress dialog and queues a one-off StringRequest on the app's queue. On success it
 * shows the shared custom_dialog_box popup, whose OK button drives the follow-up UI changes.
 * Group_Detail stores the server's id in invited_id, which leave_groups later puts in its URL, so
 * a lookup must have succeeded before a leave carries a real id. The button and flag fields are
 * static, so every instance and any outside code share their state; callTicketPayActivity likewise
 * hands its data over through static CommonUtils fields.
 */
    /**
     * Shows the social feed. It hides the loading shimmer, replaces whatever sits in
     * rootFeedLayout with a SocialFeedsFragment for event_id, colours the tabs, shows the feed,
     * tab bar and live layouts, and hides the community screen and members button.
     */
    private void load_feeds() {
        shimmerFrameLayout.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        fragment = new SocialFeedsFragment();
        Bundle bundle = new Bundle();
        // private is 2 here and 1 in loadtopic; that value is how the two fragment launches differ
        // in this argument.
        bundle.putInt("private", 2);
        bundle.putString("event_id", event_id);
        fragment.setArguments(bundle);
        // replace() removes any fragment already in the container, so calling this again swaps in
        // a fresh instance instead of stacking another one on top.
        if (manager != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootFeedLayout, fragment);
                fragmentTransaction.commit();
            }
        }
        // A non-zero partner_id takes the colours from the login session. The stored strings must
        // be decimal integers, because Integer.parseInt throws NumberFormatException on anything
        // else, such as a "#RRGGBB" form.
        if(CommonUtils.partner_id != 0){
            feed_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            detail_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        }else{
            feed_btn.setBackgroundResource(R.color.status_bar);
            detail_btn.setBackgroundResource(R.color.grey_600);
            community_btn.setBackgroundResource(R.color.grey_600);
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        }
        feedsLayout.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        live_video_layout.setVisibility(View.VISIBLE);
        communityscreen.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        // Set to 1 to record that the feed view has been shown.
        add = 1;
        edit_image.setVisibility(View.VISIBLE);
        live.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the topic list for one module type. It stores the type in the static grouptype, loads
     * a TopicCountFragment into rootmaintopicLayout with the fixed role keys and the given type,
     * then recolours the tabs. Unlike load_feeds, it leaves the feed and community layouts as they
     * are.
     */
    public void loadtopic(String topic) {
        grouptype = topic;
        tabBar.setVisibility(View.VISIBLE);
        rootmaintopicLayout.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        fragment = new TopicCountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("private", 1);
        bundle.putString("event_id", event_id);
        bundle.putString("keyrolejob", "job");
        bundle.putString("keyroletopic", "topic");
        bundle.putString("keyrolewish", "wish");
        bundle.putString("keyrolequestion", "question");
        bundle.putString("moduletype", topic);
        // flag marks this launch as a topic listing, while moduletype carries the caller's value;
        // for example, loadtopic("job") passes moduletype "job".
        bundle.putString("flag", "topic");
        fragment.setArguments(bundle);
        if (manager != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootmaintopicLayout, fragment);
                fragmentTransaction.commit();
            }
        }
        if (CommonUtils.partner_id != 0) {
            feed_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            detail_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
        } else {
            feed_btn.setBackgroundResource(R.color.grey_600);
            detail_btn.setBackgroundResource(R.color.grey_600);
        }
        live_video_layout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        edit_image.setVisibility(View.VISIBLE);
    }

    /*Join Groups Entity*/
    private void public_groups_join() {
        // Joins the group named by event_id by POSTing it as group_contact_id. Once the user
        // confirms the success popup, it switches the join button to its leave state, closes this
        // screen and starts the invited-id lookup.
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage(Group_Details_View.this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // The access token goes into the URL builder; getHeaders below adds no headers.
        String Url = HowdyUtils.public_group_join(LoginSessionManagement.getAccessToken(getApplication()));
        Log.e("join group", Url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // A null or HTML body ends here with no message, because the progress
                        // dialog was already dismissed on the line above.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", response);
                            Log.e("eventBuyUrl1", response);
                            Log.e("response", String.valueOf(response));
                            // This Dialog shadows the ProgressDialog of the same name, so inside
                            // the click handler "dialog" refers to the popup.
                            final Dialog dialog = new Dialog(Group_Details_View.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            ImageView imageViewSuccess = dialog.findViewById(R.id.imageView_success);
                            TextView textViewHowdy = dialog.findViewById(R.id.textView_howdy);
                            TextView textViewDisplay = dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout exitPopup = dialog.findViewById(R.id.rly_button_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            textViewDisplay.setText(R.string.JoinedSuccessfully);
                            exitPopup.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    loadnotification();
                                    startchat_btn.setVisibility(View.VISIBLE);
                                    join.setVisibility(View.VISIBLE);
                                    join.setText(getString(R.string.leave));
                                    joinValue = "leave";
                                    Drawable drawable = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    join.setCompoundDrawables(drawable, null, null, null);
                                    // finish() only schedules the close, so Group_Detail still
                                    // runs on the next line and sends its lookup from this
                                    // instance.
                                    finish();
                                    Group_Detail();
                                }
                            });
                            dialog.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                // event_id serves as the group contact id the server expects.
                map.put("group_contact_id", event_id);
                Log.e("room_Id", String.valueOf(map));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
        postRequest.setShouldCache(false);
        // Sets a 30000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a timed-out join
        // goes once to the error listener and is not resent.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        requestQueue.add(postRequest);

    }

    /**
     * Leaves the group by sending DELETE to a URL built from invited_id, so the id from
     * Group_Detail must already be stored; with the default value the URL carries 0.
     */
    private void leave_groups() {
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage(Group_Details_View.this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String Url = HowdyUtils.leave_group(LoginSessionManagement.getAccessToken(getApplication()), invited_id);
        Log.e("leave", Url);
        StringRequest postRequest = new StringRequest(Request.Method.DELETE, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any non-null body counts as success here, HTML included, unlike the join
                        // and block handlers.
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            dialog.dismiss();
                            final Dialog dialog = new Dialog(Group_Details_View.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            ImageView imageViewSuccess = dialog.findViewById(R.id.imageView_success);
                            TextView textViewHowdy = dialog.findViewById(R.id.textView_howdy);
                            TextView textViewDisplay = dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout exitPopup = dialog.findViewById(R.id.rly_button_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            textViewDisplay.setText(R.string.LeavedSuccessfully);
                            exitPopup.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // After the user confirms, the chat button is hidden, the
                                    // button text and joinValue return to the join state, and the
                                    // screen closes.
                                    dialog.cancel();
                                    startchat_btn.setVisibility(View.GONE);
                                    String joinLeaveText = join.getText().toString();
                                    join.setText(getString(R.string.join));
                                    joinValue = "join";
                                    finish();
                                }
                            });
                            dialog.show();
                            // These flags are set as soon as the response arrives, before the user
                            // taps OK, so the list is marked for reload even if the popup is never
                            // confirmed.
                            try {
                                // group_type 1 selects GroupMyFragment; every other value,
                                // including the default 0, selects ClassMyFragment.
                                if (group_type == 1) {
                                    GroupMyFragment.reload = true;
                                } else {
                                    ClassMyFragment.reload = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("is_submit_for_review", "1");
                map.put("is_active", "1");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        requestQueue.add(postRequest);

    }

    /**
     * Fetches the membership record for the logged-in user and stores its integer "id" field in
     * invited_id for leave_groups. For example, {"id":42} sets invited_id to 42. A body that is
     * not JSON or lacks "id" only logs the JSONException, so invited_id keeps its previous value.
     */
    private void Group_Detail() {
        String Url = HowdyUtils.get_invited_id(LoginSessionManagement.getAccessToken(getApplication()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("get_invited_id", Url);
        StringRequest postRequest = new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                invited_id = jsonObject.getInt("id");
                                Log.e("invited_id", String.valueOf(invited_id));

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
                Map<String, String> map = new HashMap<String, String>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // Unlike join and leave, this request keeps Volley's default caching flag and retry
        // policy; the cache entry for Url is still removed after queuing.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
    }

    /**
     * Hands the event, show, currency and room ids to Ticket_PayActivity through static
     * CommonUtils fields instead of Intent extras, so they stay set until something overwrites
     * them. array_room_id is shared by reference, not copied. offline is set to "0" before the
     * start, and finish() removes this screen from the back stack.
     */
    private void callTicketPayActivity() {
        Intent intent = new Intent(Group_Details_View.this, Ticket_PayActivity.class);
        CommonUtils.event_id = event_id;
        CommonUtils.show_id = show_id;
        CommonUtils.currency_type = currency_type;
        CommonUtils.array_room_id = array_room_id;
        CommonUtils.offline = "0";
        startActivity(intent);
        finish();
    }

    /**
     * Blocks user_id with a GET and reports the server's message: a popup when the "Error" field
     * reads "false", a Toast otherwise.
     */
    private void blockUser() {
        String Url = HowdyUtils.Search_block_user(LoginSessionManagement.getAccessToken(getApplicationContext()), user_id);
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage(Group_Details_View.this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>")) {
                            // isFinishing() guards each dismissal, so the dismiss is skipped once
                            // the activity is closing.
                            if (!Group_Details_View.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getString also turns a JSON boolean into text, so
                                // {"Error":false,"message":"Done"} yields "false" and takes the
                                // popup branch. "False" goes to the Toast instead, and a missing
                                // key lands in the catch.
                                String Error = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                if (Error.equals("false")) {
                                    final Dialog dialog = new Dialog(Group_Details_View.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);
                                    ImageView imageViewSuccess = dialog.findViewById(R.id.imageView_success);
                                    TextView textViewHowdy = dialog.findViewById(R.id.textView_howdy);
                                    TextView textViewDisplay = dialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout exitPopup = dialog.findViewById(R.id.rly_button_ok);
                                    textViewDisplay.setText(message);
                                    exitPopup.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Malformed JSON only dismisses the progress dialog, with no
                                // message shown to the user.
                                if (!Group_Details_View.this.isFinishing()) {
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            if (!Group_Details_View.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!Group_Details_View.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
    }

/*
 * Loads one group's details from the server with a Volley GET request and fills this screen's
 * views from the JSON reply. The response callback stores the parsed values in instance fields,
 * public static fields and static CommonUtils fields. It then shows or hides the join, edit,
 * invite, chat, members and donate controls depending on whether the logged-in user owns the
 * group. Last, it writes the values into the "Matrix_Room_Id" SharedPreferences file. event_id,
 * user_login_id and every view field must be assigned before viewEvent_details runs, because the
 * URL uses event_id and the callback dereferences the views without null checks.
 */
/**
 * Parsed values live in fields rather than locals because the anonymous listener assigns them and
 * the SharedPreferences block after the try reads them, even when parsing stopped partway.
 */
    /**
     * Sends the details request, and on success parses the data object, updates the views and
     * persists the values; the dialog is dismissed on every response path.
     */
    private void viewEvent_details() {
        // The URL is built from the stored access token plus event_id.
        String eventBuyUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("eventBuyUrl", eventBuyUrl);
        // Not cancellable, so the user waits for a callback; each callback path dismisses it only
        // while the activity is not finishing, so it is never dismissed on a closing window.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET, eventBuyUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    // A reply beginning with "<HTML>" is not parsed; it only closes the dialog,
                    // and no preferences are written.
                    if (!response.startsWith("<HTML>")) {
                        Log.e("eventBuyUrlOnResponse", response);
                        // The dialog is closed before parsing, so the view updates below appear
                        // with no dialog over them.
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }

                        Log.e("eventBuyUrl1", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("eventBuyUrl2", String.valueOf(jsonObject));
                            // getJSONObject throws JSONException when "error" is absent, which
                            // skips to the catch and then to the preferences write.
                            JSONObject errorObject = jsonObject.getJSONObject("error");
                            Log.e("error", "error");
                            // Fields are parsed only when error.code reads as the string "0"; any
                            // other code leaves all fields as they were but still writes
                            // preferences.
                            if (errorObject.getString("code").equals("0")) {
                                Log.e("eventBuyUrl3", String.valueOf(errorObject));
                                if (jsonObject.has("data")) {
                                    Log.e("eventBuyUrl3", "eventBuyUrl3");
                                    JSONObject dataOBJ = jsonObject.getJSONObject("data");
                                    Log.e("eventBuyUrl3", String.valueOf(dataOBJ));
                                    title = dataOBJ.getString("title");
                                    // The numeric group id is kept in a static CommonUtils field
                                    // and later persisted as the string "roomId".
                                    CommonUtils.group_contacts_id = dataOBJ.getInt("id");
                                    Log.e("user_id_group", String.valueOf(CommonUtils.group_contacts_id));
                                    user_id_group = dataOBJ.getString("user_id");
                                    Log.e("user_id_group", String.valueOf(user_id_group));
                                    is_discussion = dataOBJ.getInt("is_discussion");
                                    is_wishes = dataOBJ.getInt("is_wishes");
                                    is_jobs = dataOBJ.getInt("is_jobs");
                                    is_ask_question = dataOBJ.getInt("is_ask_question");
                                    Log.e("is_discuss", String.valueOf(is_discussion));
                                    Log.e("is_wisj", String.valueOf(is_wishes));
                                    Log.e("is_jobs", String.valueOf(is_jobs));
                                    Log.e("is_ask", String.valueOf(is_ask_question));


                                    // A missing "category" or "sub_category" object throws here,
                                    // after title, the ids and the four flags are already set, so
                                    // only those reach the preferences.
                                    JSONObject categoryObj = dataOBJ.getJSONObject("category");
                                    category_idd = categoryObj.getString("id");
                                    categoryidlist.clear();
                                    categoryidlist.add(category_idd);
                                    JSONObject sub_categoryObj = dataOBJ.getJSONObject("sub_category");
                                    sub_category_idd = sub_categoryObj.getString("id");
                                    subcategoryidlist.clear();
                                    subcategoryidlist.add(sub_category_idd);
                                    category = categoryObj.getString("display_name");
                                    sub_category = sub_categoryObj.getString("display_name");
                                    gender_id = dataOBJ.getInt("gender_id");
                                    min_age = dataOBJ.getString("min_age");
                                    max_age = dataOBJ.getString("max_age");
                                    description = dataOBJ.getString("description");
                                    // Html.fromHtml treats raw newlines as spaces, so each one
                                    // becomes <br/>; for example "Hi\nAll" is rendered as two
                                    // lines.
                                    description = description.replace("\n", "<br/>");
                                    additional_information = dataOBJ.getString("additional_informations");
                                    terms_condition = dataOBJ.getString("terms_and_conditions");
                                    is_paid_group = dataOBJ.getInt("is_paid_group");
                                    matrixRoomId = dataOBJ.getString("matrix_room_id");
                                    isGroup = dataOBJ.getInt("is_group");
                                    is_active= dataOBJ.getInt("is_active");
                                    guestInvite = dataOBJ.getInt("guest_invite");
                                    is_review = dataOBJ.getInt("is_submit_for_review");
                                    group_type = dataOBJ.getInt("group_type");
                                    Log.e("group_type", String.valueOf(group_type));
                                    adminCanPostInChat = dataOBJ.getString("admin_only_post");
                                    privacy_id = dataOBJ.getInt("privacy_id");
                                    Log.e("privacy_id", String.valueOf(privacy_id));
                                    currency_id= dataOBJ.getString("currency_id");
                                    Log.e("currency_id", String.valueOf(currency_id));
                                    is_payment_type= dataOBJ.getString("is_payment_type");
                                    Log.e("is_payment_type", is_payment_type);
                                    is_periodic_membership_fee= dataOBJ.getString("is_periodic_membership_fee");
                                    CommonUtils.group_contact_member_list=dataOBJ.getJSONArray("group_contact_memberships");
                                    CommonUtils.group_contact_member_list=dataOBJ.getJSONArray("group_contact_memberships");
                                    is_donate=dataOBJ.getInt("is_donate");
                                    // badgeUpdateApi is called after the flags are parsed and
                                    // before any of the view setup below.
                                    badgeUpdateApi();
                                    // Ownership means the group's user_id equals the login id,
                                    // ignoring case; for example both "42" gives isAdmin 1 and
                                    // hides donate.
                                    if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                        isAdmin = 1;
                                        donatelay.setVisibility(View.GONE);

                                    } else if(is_donate==1&&!user_id_group.equalsIgnoreCase(user_login_id)){
                                        donatelay.setVisibility(View.VISIBLE);
                                        donate.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        donate.setTextColor(Color.parseColor("#FFFFFF"));
                                    }
                                    else{donatelay.setVisibility(View.GONE);}
                                    LoginSessionManagement.getUserName(getApplicationContext());
                                    Log.e("current_user_id", sub_category_idd);

                                    // Both branches show join; a paid group also gets the Buy
                                    // label and icon.
                                    if (is_paid_group == 0) {
                                        join.setVisibility(View.VISIBLE);
                                    } else {
                                        join.setVisibility(View.VISIBLE);
                                        join.setText(getString(R.string.Buy));
                                        joinValue ="buy";
                                        Drawable yourDrawable=ContextCompat.getDrawable(Group_Details_View.this, R.drawable.buy_icon);
                                        // setCompoundDrawables draws with the drawable's existing
                                        // bounds, so the bounds are set to the intrinsic size
                                        // first or the icon would have zero size.
                                        yourDrawable.setBounds(0, 0, yourDrawable.getIntrinsicWidth(), yourDrawable.getIntrinsicHeight());
                                        join.setCompoundDrawables(yourDrawable,null,null,null);
                                    }
                                    Log.e("is_payment_type", String.valueOf( CommonUtils.group_contact_member_list));
                                    image = (dataOBJ.getString("images"));
                                    Log.e("images", image);

                                    txt_adds.setText(title);
                                    // Both ages are shown as received, for example "18 - 30".
                                    txt_age.setText(min_age + " - " + max_age);
                                    txt_address.setText(category);
                                    sub_cate.setText(sub_category);
                                    // gender_id 1 shows "Male", 2 shows "Female", and any other
                                    // value shows "Both".
                                    if (gender_id == 1) {
                                        txt_gender.setText("Male");
                                    } else if (gender_id == 2) {
                                        txt_gender.setText("Female");
                                    } else {
                                        txt_gender.setText("Both");
                                    }

                                    // FROM_HTML_MODE_COMPACT needs API 24 (N) or higher; older
                                    // devices use the one-argument fromHtml, and both branches
                                    // apply the same hide rules.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        description_txt.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                                        // Empty text or the literal "null" hides all four
                                        // additional-info views. This check matches "null"
                                        // case-sensitively, while the terms check below ignores
                                        // case.
                                        if (additional_information.equals("") || additional_information.equals("null")) {
                                            additional_info.setVisibility(View.GONE);
                                            addin.setVisibility(View.GONE);
                                            addinfo.setVisibility(View.GONE);
                                            addinn.setVisibility(View.GONE);
                                        } else {
                                            additional_info.setText(Html.fromHtml(additional_information, Html.FROM_HTML_MODE_COMPACT));
                                        }
                                        if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                            terms_conditions.setVisibility(View.GONE);
                                            terms.setVisibility(View.GONE);
                                            tems.setVisibility(View.GONE);
                                            termsline.setVisibility(View.GONE);
                                        } else {
                                            terms_conditions.setText(Html.fromHtml(terms_condition, Html.FROM_HTML_MODE_COMPACT));
                                        }
                                    } else {
                                        description_txt.setText(Html.fromHtml(description));
                                        if (additional_information.equals("") || additional_information.equals("null")) {
                                            additional_info.setVisibility(View.GONE);
                                            addin.setVisibility(View.GONE);
                                            addinfo.setVisibility(View.GONE);
                                            addinn.setVisibility(View.GONE);
                                        } else {
                                            additional_info.setText(Html.fromHtml(additional_information));
                                        }
                                        if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                            terms_conditions.setVisibility(View.GONE);
                                            terms.setVisibility(View.GONE);
                                            tems.setVisibility(View.GONE);
                                            termsline.setVisibility(View.GONE);
                                        } else {
                                            terms_conditions.setText(Html.fromHtml(terms_condition));
                                        }
                                    }

                                    // The owner block runs after the paid/free block, so its Edit
                                    // label and icon replace Buy.
                                    if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                        Log.e("admin", "admin");

                                        // Both branches set the same label, icon and visibility;
                                        // only the order of the calls differs.
                                        if (is_paid_group == 0) {

                                            join.setText(getString(R.string.EDIT));
                                            joinValue ="edit";
                                            edit_image.setVisibility(View.VISIBLE);
                                            Drawable yourDrawable=ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                            yourDrawable.setBounds(0, 0, yourDrawable.getIntrinsicWidth(), yourDrawable.getIntrinsicHeight());
                                            join.setCompoundDrawables(yourDrawable,null,null,null);
                                            members_btn.setVisibility(View.VISIBLE);
                                        } else {

                                            join.setText(getString(R.string.EDIT));
                                            joinValue ="edit";
                                            Drawable yourDrawable=ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                            yourDrawable.setBounds(0, 0, yourDrawable.getIntrinsicWidth(), yourDrawable.getIntrinsicHeight());
                                            join.setCompoundDrawables(yourDrawable,null,null,null);
                                            edit_image.setVisibility(View.VISIBLE);
                                            members_btn.setVisibility(View.VISIBLE);
                                        }
                                        startchat_btn.setVisibility(View.VISIBLE);
                                        join.setVisibility(View.VISIBLE);
                                        // The owner sees invite only when is_active is 1 and
                                        // is_review is 0.
                                        if (is_active == 1 && is_review == 0){
                                            invite.setVisibility(View.VISIBLE);
                                        }
                                        else{
                                            invite.setVisibility(View.GONE);
                                        }

                                        // load_feeds is called only for an owner whose group has
                                        // is_active 1.
                                        if(is_active == 1){
                                            load_feeds();
                                        }
                                    } else {
                                        Log.e("not admin", "admin");

                                        // For non-owners, privacy_id 1 or 2 needs active and not
                                        // under review. privacy_id 3 also needs guestInvite 1. Any
                                        // other value hides invite. For example, privacy_id 3 with
                                        // guestInvite 0 hides it even for an active group.
                                        if (privacy_id == 1 || privacy_id == 2) {
                                            if (is_active == 1 && is_review == 0) {
                                                Log.e("not admin11", "admin");
                                                invite.setVisibility(View.VISIBLE);

                                            } else {
                                                Log.e("not admin22", "admin");
                                                invite.setVisibility(View.GONE);
                                            }
                                        } else if (privacy_id == 3) {
                                            if (guestInvite == 1) {
                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin255", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin2266", "admin");
                                                    invite.setVisibility(View.GONE);
                                                }
                                            } else {
                                                Log.e("not admin2266", "admin");
                                                invite.setVisibility(View.GONE);

                                            }
                                        } else {
                                            Log.e("not admin2266", "admin");
                                            invite.setVisibility(View.GONE);
                                        }

                                        // group_invite_contact is called only on the non-owner
                                        // path, after the invite visibility is set.
                                        group_invite_contact();
                                    }

                                    if(is_discussion==1){
                                        add=2;
                                    }
                                    image = (dataOBJ.getString("images"));
                                    // The URL is the third entry of the "images" array;
                                    // getJSONArray throws when "images" is not an array, and
                                    // getString(2) throws when the array has fewer than three
                                    // entries, ending parsing in the catch with imageUrl
                                    // unchanged.
                                    JSONArray imageArray = dataOBJ.getJSONArray("images");
                                    if (image == null) {
                                        imageUrl = ("");
                                        Log.e("Image Array Length", "array empty");
                                    }else {
                                        imageUrl = (imageArray.getString(2));
                                    }
                                    if(image != null){
                                        // The current drawable is used as both placeholder and
                                        // error image, so the picture already shown stays if the
                                        // load fails.
                                        Glide.with(getApplicationContext()).load(imageUrl)
                                                .apply(new RequestOptions().error(event_img.getDrawable()).placeholder(event_img.getDrawable())).into(event_img);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // After a parse failure the dialog is closed again under the same
                            // guard; execution then continues to the preferences write.
                            e.printStackTrace();
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                        // This runs after the try whether parsing succeeded or not, so each key
                        // receives the field's current value: the new one, an earlier load's, or
                        // null.
                        SharedPreferences sh = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sh.edit();
                        // "roomId" holds the numeric group id as text, while the chat room id goes
                        // under "matrixRoomId".
                        editor.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                        editor.putString("matrixRoomId", matrixRoomId);
                        editor.putInt("isGroup", isGroup);
                        editor.putString("title", title);
                        editor.putString("str_description", description);
                        editor.putInt("isAdmin", isAdmin);
                        editor.putString("privacyid", String.valueOf(privacy_id));
                        editor.putString("imageUrl", imageUrl);
                        editor.putString("adminCanPostInChat", adminCanPostInChat);
                        editor.putString("category", category_idd);
                        editor.putString("sub_category", sub_category_idd);
                        // userid is not assigned in this method; it is written with whatever value
                        // it already holds.
                        editor.putString("user_id", userid);
                        editor.putString("guestInvite", String.valueOf(guestInvite));
                        editor.putInt("is_paid_group",is_paid_group);
                        editor.putString("currency_id", currency_id);
                        editor.putInt("group_type",group_type);
                        editor.putInt("is_active", is_active);
                        editor.putInt("is_review", is_review);
                        editor.putString("user_id_detailpage", user_id_group);
                        // Stored as the array's JSON text via String.valueOf.
                        editor.putString("group_contact_member_list", String.valueOf(CommonUtils.group_contact_member_list));
                        // The feature flags are saved as strings under the key names as they
                        // stand, for example is_donate under "charitable_eventt".
                        editor.putString("charitable_eventt", String.valueOf(is_donate));
                        editor.putString("admin_askk", String.valueOf(is_ask_question));
                        editor.putString("admin_wishess", String.valueOf(is_wishes));
                        editor.putString("admin_jobs", String.valueOf(is_jobs));
                        editor.putString("str_can_guest_invite_others_discussionn", String.valueOf(is_discussion));
                        editor.putString("is_payment_type", is_payment_type);
                        editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);


                        // apply queues an asynchronous disk write, and commit then writes
                        // synchronously on the calling thread before returning.
                        editor.apply();
                        editor.commit();
                    } else {
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }

                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the dialog is closed and nothing else happens;
                // views keep their defaults and no preferences are written.
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // The app's one queue is used; after the request is added, any entry cached under
        // eventBuyUrl is removed from that queue's cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        requestQueue.getCache().remove(eventBuyUrl);
    }

    private void group_invite_contact() {
        String eventBuyUrl = HowdyUtils.Group_View_group_contact_invite(LoginSessionManagement.getAccessToken(getApplicationContext()),
                String.valueOf(CommonUtils.group_contacts_id), LoginSessionManagement.getUserId
                        (getApplicationContext()));
        Log.e("eventBuyUrl", eventBuyUrl);

        final ProgressDialog dialog;
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, eventBuyUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        JSONObject jsonObject;
                        if (s != null && !s.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", s);

                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                            Log.e("eventBuyUrl1", s);
                            try {
                                jsonObject = new JSONObject(s);
                                Log.e("eventBuyUrl2", String.valueOf(jsonObject));
                                JSONObject errorJsonObject = jsonObject.getJSONObject("error");
                                Log.e("error", "error");
                                if (errorJsonObject.getString("code").equals("0")) {
                                    Log.e("eventBuyUrl3", String.valueOf(errorJsonObject));

                                    if (jsonObject.has("data")) {
                                        Log.e("eventBuyUrl3", "eventBuyUrl3");

                                        JSONArray data = jsonObject.getJSONArray("data");
                                        JSONObject json_object = data.getJSONObject(0);
                                        Log.e("json_object", String.valueOf(json_object));

                                        user_id_group = json_object.getString("user_id");
                                        Log.e("user_id_group", String.valueOf(user_id_group));
                                        String current_user_id = LoginSessionManagement.getUserName(getApplicationContext());
                                        Log.e("current_user_id", current_user_id);

                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            members_btn.setVisibility(View.VISIBLE);
                                            Log.e("admin", "admin");
                                        } else {
                                            Log.e("invite_id", json_object.getString("to_user"));
                                            Log.e("getUserName", current_user_id);

                                            int is_joined = json_object.getInt("is_joined");
                                            int is_approved = json_object.getInt("is_approved");

                                            if (is_joined == 1) {
                                                invited_id = json_object.getInt("id");
                                                members_btn.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.leave));
                                                joinValue = "leave";
                                                Drawable par = ContextCompat.getDrawable(Group_Details_View.this,
                                                        R.drawable.leave_icon);
                                                par.setBounds(0, 0, par.getIntrinsicWidth(),
                                                        par.getIntrinsicHeight());
                                                join.setCompoundDrawables(par, null, null, null);
                                                if (is_paid_group == 0) {
                                                    if (is_approved == 1) {
                                                        load_feeds();
                                                        join.setVisibility(View.VISIBLE);
                                                        join.setText(getString(R.string.leave));
                                                        joinValue = "leave";
                                                        Drawable par1 = ContextCompat.getDrawable(Group_Details_View.this,
                                                                R.drawable.leave_icon);
                                                        par1.setBounds(0, 0, par1.getIntrinsicWidth(),
                                                                par1.getIntrinsicHeight());
                                                        join.setCompoundDrawables(par1, null, null, null);
                                                        startchat_btn.setVisibility(View.VISIBLE);
                                                    } else if (is_approved == 2) {
                                                        tabBar.setVisibility(View.GONE);
                                                        feedsLayout.setVisibility(View.GONE);
                                                        join.setVisibility(View.VISIBLE);
                                                        join.setText(getString(R.string.reject));
                                                        joinValue = "reject";
                                                    }

                                                } else if (is_paid_group == 1) {
                                                    join.setText(getString(R.string.paid));
                                                    joinValue = "paid";
                                                    startchat_btn.setVisibility(View.VISIBLE);

                                                    if (is_approved == 1) {

                                                        load_feeds();

                                                        tabBar.setVisibility(View.VISIBLE);
                                                        feedsLayout.setVisibility(View.VISIBLE);
                                                        join.setVisibility(View.VISIBLE);
                                                        transaction_id.setVisibility(View.VISIBLE);

                                                        String getTransactionId = json_object.getString("reference_no");

                                                        transaction_id.setText("TRANSACTION REF.NO: " + getTransactionId);

                                                        startchat_btn.setVisibility(View.VISIBLE);
                                                    }

                                                }


                                            } else {
                                                tabBar.setVisibility(View.GONE);
                                                feedsLayout.setVisibility(View.GONE);
                                                members_btn.setVisibility(View.GONE);
                                                if (is_paid_group == 0) {
                                                    join.setVisibility(View.VISIBLE);
                                                    join.setText(getString(R.string.join));
                                                    joinValue = "join";
                                                    Log.e("join3", "join3");
                                                } else if (is_paid_group == 1) {

                                                    join.setVisibility(View.VISIBLE);
                                                    join.setText(getString(R.string.Buy));
                                                    joinValue = "buy";
                                                }


                                            }

                                        }

                                        image = json_object.getString("images");


                                        JSONArray imagesArray = json_object.getJSONArray("images");

                                        if (image == null) {

                                            imageUrl = "";
                                            Log.e("Image Array Length", "array empty");
                                        } else {
                                            imageUrl = imagesArray.getString(2);
                                        }


                                        if (image != null) {
                                            if (!image.equals("")) {


                                                Glide.with(getApplicationContext()).load(imageUrl).into(event_img);

                                            } else {
                                                Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(event_img);
                                            }
                                        }

                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }

                            SharedPreferences.Editor getMatrix_room_id = getSharedPreferences("Matrix_Room_Id", Context.MODE_PRIVATE).edit();
                            getMatrix_room_id.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                            getMatrix_room_id.putString("matrixRoomId", matrixRoomId);
                            getMatrix_room_id.putInt("isGroup", isGroup);
                            getMatrix_room_id.putString("title", title);
                            getMatrix_room_id.putInt("isAdmin", isAdmin);
                            getMatrix_room_id.putString("privacyid", String.valueOf(privacy_id));
                            getMatrix_room_id.putString("imageUrl", imageUrl);
                            getMatrix_room_id.putString("adminCanPostInChat", adminCanPostInChat);
                            getMatrix_room_id.putString("category", category);
                            getMatrix_room_id.putString("sub_category", sub_category);
                            getMatrix_room_id.putString("user_id", userid);
                            getMatrix_room_id.putString("guestInvite", String.valueOf(guestInvite));
                            getMatrix_room_id.putInt("is_paid_group", is_paid_group);
                            getMatrix_room_id.putString("currency_id", currency_id);
                            getMatrix_room_id.putInt("group_type", group_type);
                            getMatrix_room_id.putString("is_payment_type", is_payment_type);
                            getMatrix_room_id.putString("is_periodic_membership_fee", is_periodic_membership_fee);

                            getMatrix_room_id.apply();
                            getMatrix_room_id.commit();
                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(eventBuyUrl);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();

    }

    private boolean isMarshmallowOrLater() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (locationAccepted) {
                        Log.e("", "");
                        Intent intent = new Intent(this, Contact_pick_gotoevent.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("show_id", show_id);
                        intent.putExtra("event_title", eventTitleForInviteContacts);
                        intent.putExtra("matrix_room_id", matrix_room_id);
                        intent.putExtra("admin", "0");
                        intent.putStringArrayListExtra("array_room_id", array_room_id);
                        startActivity(intent);

                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();

                    }
                }
                break;
        }
    }

    private void covert_int_to_usd(String convertUrl) {
        final ProgressDialog dialog;
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, convertUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        JSONObject jsonObject;
                        if (s != null && !s.startsWith("<HTML>")) {
                            dialog.dismiss();
                            try {
                                jsonObject = new JSONObject(s);
                                String error = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                String decimal = jsonObject.getString("data");

                                if (error.equals("false")) {

                                    if (message.equals("Successfully converted")) {
                                        Intent paynowIntent = new Intent(Group_Details_View.this, Ticket_PayActivity.class);
                                        CommonUtils.event_id = event_id;
                                        CommonUtils.show_id = show_id;
                                        CommonUtils.currency_type = currency_type;
                                        CommonUtils.array_room_id = array_room_id;
                                        CommonUtils.offline = "0";
                                        CommonUtils.converted_decimal = decimal;
                                        startActivity(paynowIntent);
                                        finish();
                                    }


                                } else {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dialog.dismiss();
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            dialog.dismiss();
                        }
                    }
                });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(convertUrl);

    }

    public void badgeUpdateApi() {
        String getfeeds_url;
        if (isGroup == 1) {
            getfeeds_url = HowdyUtils.badgeUpdateApi(event_id, "group", CommonUtils.partner_id,
                    LoginSessionManagement.getAccessToken(this));
        } else {
            getfeeds_url = HowdyUtils.badgeUpdateApi(event_id, "class", CommonUtils.partner_id,
                    LoginSessionManagement.getAccessToken(this));
        }

        Log.e("getfeeds_url", getfeeds_url);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.PUT,
                getfeeds_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("onResponse--se", response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(getfeeds_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
        if (eventBuyActivityObject == this) {
            eventBuyActivityObject = null;
        }
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    private void loadnotification() {

        String click_item_type = group_type == 1 ? "group" : "class";
        String getuser_load = HowdyUtils.notificationload(event_id, click_item_type, "join", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN", getuser_load);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,
                getuser_load,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {

                            Log.e("responseofpreregister", String.valueOf(response));


                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {

                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                return hashMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(getuser_load);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        requestQueue.add(stringRequest);

    }

    public static void customView(int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        shape.setColor(color);
        shape.setSize(135, 80);
        shape.setStroke(3, color);
        startchat_btn.setBackgroundDrawable(shape);

        invite.setBackgroundDrawable(shape);
        members_btn.setBackgroundDrawable(shape);
    }

    public static void customView1(int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        shape.setColor(color);
        shape.setSize(150, 80);
        shape.setStroke(3, color);
        join.setBackgroundDrawable(shape);

    }

    public static void customView_cat(int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        shape.setColor(color);
        shape.setSize(120, 50);
        shape.setStroke(3, color);
        sub_cate.setBackgroundDrawable(shape);
        txt_address.setBackgroundDrawable(shape);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

/*
 * Shows a group's member lists in a dialog and blocks members, fetching everything through Volley
 * GET requests built by HowdyUtils. likeList inflates the dialog with two segment tabs, invite and
 * accept, and each tab resets the shared paging fields, clears beanListofTickets_lst_array and
 * calls eventInviteList. eventInviteList parses the JSON reply, turns each entry that has a user
 * object into a BeanListofTickets row and attaches a new ListAdapter. group_type picks the
 * "class", "team" or "group" wording for URLs and block messages. blockfeed sends a block request
 * and reports the server's answer in an alert, so event_id, group_type, is_paid_group and activity
 * must be set before these methods run.
 */
/**
 * State in these fields is shared between likeList's dialog, its tab and scroll listeners and the
 * network callbacks, all of which run on the main thread.
 */
    // Code for block results
    private void blockfeed(final String eventid, final String type, final String userid) {

        // All request data goes into the GET URL: the stored access token, the event id, the type
        // and the user to block.
        String   url = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(contexT), eventid, type, userid);

        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A null body is ignored without showing anything.
                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));

                    try {
                        JSONObject jobj = new JSONObject(response);

                        // getJSONObject throws when "error" is missing or is not an object, so the
                        // catch below runs and no alert is shown.
                        JSONObject JSONObj_error = jobj.getJSONObject("error");
                        // Only error code 0 leads to an alert; any other code returns silently.
                        if (JSONObj_error.getInt("code")==0) {
                            String userblock_message= jobj.getString("message");
                            Log.e("message", userblock_message);
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    Group_Details_View.this).create();

// Setting Dialog Title
                            alertDialog.setTitle(R.string.groupalert);
                            // The already-blocked case is found by a case-insensitive compare of
                            // the server message text, so different wording falls through to the
                            // success message.
                            if (group_type == 1) {
                                if(userblock_message.equalsIgnoreCase("Group user already blocked")){
                                    alertDialog.setMessage(getString(R.string.Useralreadyblocked));

                                }else {
                                    alertDialog.setMessage(getString(R.string.Groupuserblockedsuccessfully));
                                }

                            }
                            else {

                                if(userblock_message.equalsIgnoreCase("Group user already blocked")){
                                    alertDialog.setMessage(getString(R.string.Useralreadyblocked));

                                }else {
                                    alertDialog.setMessage(getString(R.string.Classuserblockedsuccessfully));
                                }
                            }



                            // The single OK button only closes the alert.
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            // Showing Alert Message
                            alertDialog.show();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is logged and no alert is shown.
                        e.printStackTrace();
                    }

                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts are only logged; the user gets no feedback.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns an empty map because the request data already travels in the URL.
                HashMap params = new HashMap<String, String>();



                return params;
            }
            @Override

            public Map<String, String> getHeaders() {
                // Adds a form-encoded Content-Type header to a request that has no body.
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue =  MyApplication.getInstance().getmRequestQueue();

        // The cached entry for this URL is dropped so that a repeat block request does not return
        // a stored reply.
        requestQueue.getCache().remove(url);
        strReq.setShouldCache(false);

        // Configures a 30000 ms socket timeout with 0 retries and Volley's default backoff
        // multiplier.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);
        requestQueue.add(strReq);

    }

    // For list_timeplace details
    private  void likeList() {


        try {
            // Uses the static activity as the dialog's owner, so a null or finished activity makes
            // this throw or fail to show, and the catch at the end logs it.
            AlertDialog dialogBuilder = new AlertDialog.Builder(activity).create();

            // The layout is inflated with the application context and the view is given to the
            // dialog through setView below.
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View dialogView = inflater.inflate(R.layout.list_view_common, null);


            final ListView like_list = (ListView)dialogView.findViewById(R.id.like_list);

            final TextView invite = (TextView)dialogView.findViewById(R.id.invite);
            final TextView accept = (TextView)dialogView.findViewById(R.id.accept);
            TextView liked_by = (TextView)dialogView.findViewById(R.id.liked_by);
            final TextView empty_list = (TextView)dialogView.findViewById(R.id.empty_list);
            // Resets is_paid each time the dialog opens.
            is_paid = "0";

            // Set background colors of the segment buttons
            if (CommonUtils.partner_id != 0) {
                // Theme colours are stored as numeric strings; a non-numeric value makes parseInt
                // throw, and the outer catch then stops the dialog from being shown.
                int THEME_COLOR = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
                invite.setBackgroundColor(THEME_COLOR);
                int DECENT_COLOR = Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext()));
                accept.setBackgroundColor(DECENT_COLOR);
            } else {
                invite.setBackgroundColor(getResources().getColor(R.color.gray));
            }
            // The liked_by heading is hidden because this layout is shared with another list
            // dialog.
            liked_by.setVisibility(View.GONE);
            ImageView close = (ImageView)dialogView.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                }
            });

            Log.e("paid", is_paid);
            // Starts loading the first list for whatever index_segment currently holds, before the
            // tab listeners are attached.
            eventInviteList(like_list,invite,accept,empty_list);


            // Invite tab: the list is cleared and the page reset before eventInviteList runs, so
            // the response fills an empty list instead of appending to the other tab's rows.
            invite.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    empty_list.setVisibility(View.GONE);
                    userComingOrNot= "";
                    index_segment = 0;
                    pageNumberForEventInviteList= 0;
                    beanListofTickets_lst_array.clear();
                    eventInviteList(like_list,invite,accept,empty_list);
                    if (CommonUtils.partner_id != 0) {
                        int THEME_COLOR = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
                        invite.setBackgroundColor(THEME_COLOR);
                        int DECENT_COLOR = Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext()));
                        accept.setBackgroundColor(DECENT_COLOR);
                    } else {
                        // Without a partner theme the invite tab turns white, which differs from
                        // the gray set when the dialog opened.
                        invite.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            });

/*For Accept Button Click */
            accept.setOnClickListener(new View.OnClickListener() {

                // Accept tab: highlights itself with the theme colour and gives invite the
                // alternate colour, which mirrors the invite tab's colouring.
                @Override
                public void onClick(View v) {
                    if (CommonUtils.partner_id != 0) {
                        int THEME_COLOR = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
                        accept.setBackgroundColor(THEME_COLOR);
                        int DECENT_COLOR = Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext()));
                        invite.setBackgroundColor(DECENT_COLOR);
                    } else {
                        accept.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    empty_list.setVisibility(View.GONE);
                    // "1" asks the accept-list URL for members who are coming, and index_segment 1
                    // routes eventInviteList to that URL.
                    userComingOrNot= "1";
                    index_segment = 1;
                    pageNumberForEventInviteList= 0;
                    beanListofTickets_lst_array.clear();
                    eventInviteList(like_list,invite,accept,empty_list);

                }
            });

            like_list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The counter is reset on every scroll callback, so the increment below always
                    // leaves it at 1 when a page request is sent.
                    pageNumberForEventInviteList = 0;
                    // When every row fits on screen, for example 4 visible of 4 total, there is
                    // nothing to page and no request is made.
                    if (visibleItemCount == totalItemCount) {
                        System.out.println("too little items to use a ScrollView!");
                    }  else {
                        // The last row is on screen when the first visible index plus the visible
                        // count reaches the total, for example 10 + 5 == 15.
                        if (firstVisibleItem + visibleItemCount == totalItemCount) {
                            // End has been reached
                            state = like_list.onSaveInstanceState();
                            // Clearing the flag before the request stops further end-of-list
                            // callbacks from sending duplicate page requests until a new
                            // successful response sets it again.
                            if(restrictPaginationEventInvitePagination != null) {
                                restrictPaginationEventInvitePagination = null;
                                pageNumberForEventInviteList++;
                                eventInviteListWithPagination(id,like_list);

                            }
                        }

                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }
            });

            // The view must be set before show() so the dialog opens with the inflated layout.
            dialogBuilder.setView(dialogView);

            dialogBuilder.show();
        } catch (Exception e) {
            // Any failure here, including a bad colour string or a null activity, only logs the
            // stack trace, and the dialog is not shown.
            e.printStackTrace();
        }

    }

    // For Event Invitation list
    private void eventInviteList(final ListView like_list, final TextView invite, final TextView accept, final TextView empty_list) {
        String url = "";
        String eventType = "";
        // Maps group_type to the type word sent to the server: 3 is "class", 2 is "team", and
        // anything else is "group".
        if(group_type==3){
            eventType = "class";
        }else if(group_type==2){
            eventType = "team";
        }else{
            eventType = "group";

        }
        // index_segment 0 requests invitees; 1 requests the accept list, filtered by
        // userComingOrNot.
        if(index_segment==0) {  // invite list
            url = HowdyUtils.Event_Invite_memlist(LoginSessionManagement.getAccessToken(getApplicationContext()),event_id, eventType);
        }else{   // Accept List
            url = HowdyUtils.COMING_FOR_EVENT_Mem(event_id, userComingOrNot, eventType,LoginSessionManagement.getAccessToken(getApplicationContext()));
        }
        // A local, non-cancelable progress dialog that hides the field of the same name; it is
        // dismissed on a JSON response or on a network error.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    // A body starting with "<HTML>" is skipped entirely, so no rows are parsed and
                    // the progress dialog stays open.
                    if(!response.startsWith("<HTML>")) {
                        Log.e("onResponse", String.valueOf(response));
                        // Dismissing only while the activity is not finishing avoids touching a
                        // dialog whose window is being torn down.
                        if (!isFinishing()) {
                            dialog.dismiss();
                            Log.e("event_invite_list_url", response);
                        }
                        try {
                            JSONObject jobj1 = new JSONObject(response);
                            String error_status;
                            Log.e("event_invite_list_url", response);
                            // The server may send the status under "Error" or "error"; the
                            // capitalised key is tried first, and if both are missing the outer
                            // catch ends parsing.
                            try{
                                error_status = jobj1.getString("Error");
                            }
                            catch (JSONException e){
                                error_status = jobj1.getString("error");
                                e.printStackTrace();
                            }
                            Log.e("event_invite_list_url1", response);
                            String message_error = jobj1.getString("message");
                            Log.e("event_invite_list_url2", message_error);
                            // The status is compared as the string "false", so "false" means
                            // success and any other value takes the empty-list branch.
                            if (error_status.equals("false")) {
                                if (is_paid_group == 1) {
                                    invite.setVisibility(View.VISIBLE);
                                    accept.setVisibility(View.VISIBLE);
                                } else {
                                    accept.setVisibility(View.VISIBLE);
                                }

                                Log.e("event_invite_list_url3", response);
                                // Marks a successful load so the scroll listener may ask for the
                                // next page.
                                restrictPaginationEventInvitePagination = "fulFilled";

                                // Both keys must be present, because a missing key throws and
                                // skips the whole row parse.
                                String Accept = jobj1.getString("accept");
                                String Reject = jobj1.getString("reject");

/*To Integrate the key data and getting its values */
                                if (jobj1.has("data")) {
                                    JSONArray jarray = jobj1.getJSONArray("data");
                                    // "no_people_coming" must be present whenever "data" is, or
                                    // the parse stops here.
                                    String pr_Empty = jobj1.getString("no_people_coming");
                                    for (int i = 0; i < jarray.length(); i++) {
                                        String invite_id = jarray.getJSONObject(i).getString("id");
                                        String organization = jarray.getJSONObject(i).getString("to_user");
                                        String fullUrl = jarray.getJSONObject(i).getString("image_url");
                                        Log.e("image_url", fullUrl);
                                        // Only entries whose "user" value is a JSON object become
                                        // rows; entries with a missing or null user are skipped.
                                        if (jarray.getJSONObject(i).has("user")) {
                                            Log.e("image_url1", String.valueOf(jarray.getJSONObject(i).has("user")));
                                            Object checkJsonObject = jarray.getJSONObject(i).get("user");
                                            if (checkJsonObject instanceof JSONObject) {
                                                String first_name;
                                                String organization1;
                                                String occuption;
                                                // With a null user_profile all three profile fields
                                                // start blank, and the reads below keep them blank
                                                // because getJSONObject throws.
                                                if (jarray.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                    occuption = "";
                                                    organization1 = "";
                                                    first_name = "";
                                                    Log.e("first_name", "first_name");
                                                } else {
                                                    first_name = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("first_name", "");
                                                    organization1 = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("organization", "");
                                                    occuption = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("occupation", "");
                                                    Log.e("first_name", first_name);
                                                }
                                                // Each field is read again on its own so that one
                                                // missing key leaves only that field blank instead
                                                // of dropping the row.
                                                try {
                                                    organization1 = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                } catch (JSONException e) {
                                                    organization1 = "";
                                                    e.printStackTrace();
                                                }

                                                try {

                                                    occuption = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                } catch (JSONException e) {
                                                    occuption = "";
                                                    e.printStackTrace();
                                                }

                                                // A missing attend or no_people_coming value falls
                                                // back to an empty string.
                                                String attend = "";
                                                try {


                                                    attend = jarray.getJSONObject(i).getString("attend");
                                                } catch (JSONException e) {
                                                    attend = "";
                                                    e.printStackTrace();
                                                }

                                                String no_Peoples = "";
                                                try {
                                                    no_Peoples = jarray.getJSONObject(i).getString("no_people_coming");
                                                } catch (JSONException e) {

                                                    no_Peoples = "";
                                                    e.printStackTrace();
                                                }
                                                // Each row holds the first name, image_url, the
                                                // entry's to_user value and the screen's user_id,
                                                // which is the same for every row.
                                                beanListof_Ticket_Object = new BeanListofTickets();

                                                // for first_name
                                                beanListof_Ticket_Object.set_firstname(first_name);
                                                beanListof_Ticket_Object.setlike_profile(fullUrl);
                                                beanListof_Ticket_Object.setlike_org(organization);
                                                beanListof_Ticket_Object.setuser_id(user_id);
                                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                            }
                                        }
                                    }  // end of for loop
                                    // A new adapter is built only when rows exist; otherwise
                                    // setAdapter reuses the previous adapter, which is null on the
                                    // first load.
                                    if (beanListofTickets_lst_array.size() > 0) {
                                        listadapter = new ListAdapter();
                                    }
                                    like_list.setAdapter(listadapter);
                                }
                            } else {
                                // Any status other than "false" shows the empty-list label but
                                // still reveals the tabs, using the same is_paid_group rule.
                                empty_list.setVisibility(View.VISIBLE);
                                if (is_paid_group == 1) {
                                    invite.setVisibility(View.VISIBLE);
                                    accept.setVisibility(View.VISIBLE);
                                } else {
                                    accept.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the progress dialog is closed and the list is left as it was.
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }

            }
        });
        // The URL's cache entry is removed so a
        // later tab switch fetches fresh data.
        RequestQueue requestQueue =  MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        requestQueue.getCache().remove(url);
    }

/*
 * Loads two server lists with Volley GET requests and binds them to views: an invite or attendance
 * list for an event shown in a ListView, and pages of topics shown in a RecyclerView.
 * eventInviteListWithPagination picks its URL from index_segment, userComingOrNot and
 * pageNumberForEventInviteList, then turns each invite entry into a BeanListofTickets row.
 * loadtopics asks for up to 5 topics at a time after a skip count and appends them to the static
 * mSecondList. It sets maxCount, isLoadMoreRunning and isLoadMoreCompleted so later calls know
 * whether more pages remain. Both methods parse the JSON inside the Volley response callbacks, and
 * they stop when a response is null or starts with "<HTML>".
 */
    /**
     * Requests one page of event invites and fills like_list with a row for each invitee whose
     * "user" field is a JSON object. A local blocking dialog stays up until the response or error
     * arrives. Every exception is caught and logged.
     */
    private void eventInviteListWithPagination(final String status, final ListView like_list) {
        Log.e("usercommingornotstage", userComingOrNot);
        try {
            if (!isFinishing()) {
                String url;
                // With index_segment 0 the page number goes to the plain invite-list URL; with any
                // other value it goes to the attendance URL built with userComingOrNot.
                if (index_segment == 0) {
                    url = HowdyUtils.Event_Invite_listWithPagination(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, "group",  pageNumberForEventInviteList + "");
                    Log.e("event_invite_list_url", url);
                } else {
                    url = HowdyUtils.COMING_FOR_EVENT_OR_NOT(event_id, userComingOrNot, "group", LoginSessionManagement.getAccessToken(getApplicationContext()), pageNumberForEventInviteList + "");
                    Log.e("useComingOrNot", url);
                }
                // This local dialog hides the dialog field, so only this request's callbacks can
                // dismiss it.
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.loading));
                dialog.setCancelable(false);
                dialog.show();
                CommonUtils.timeOutError(this,url, new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null body or an HTML page counts as a failed request: the dialog is
                        // dismissed and nothing is parsed.
                        if (response == null || response.startsWith("<HTML>")) {
                            // The isFinishing checks keep the code from dismissing a dialog whose
                            // activity window is already closing.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            return;
                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // "message" is required, so when it is missing a JSONException jumps
                            // to the catch below, which dismisses the dialog.
                            String message = jsonObj.getString("message");
                            String error= null;
                            // The server may send the flag as "Error" or "error"; if the
                            // capitalised key is missing the lowercase key is read, and if both
                            // are missing the outer catch runs.
                            try {
                                error = jsonObj.getString("Error");
                            } catch (JSONException e) {
                                error = jsonObj.getString("error");
                                e.printStackTrace();
                            }
                            // Rows are built only when the flag is the string "false".
                            if (error.equals("false")) {
                                String attend = jsonObj.getString("accept");
                                String not_attend = jsonObj.getString("reject");
                              restrictPaginationEventInvitePagination = "fulFilled";
                                like_list.setVisibility(View.VISIBLE);
                                if (jsonObj.has("data")) {
                                    JSONArray data_arrray = jsonObj.getJSONArray("data");
                                    // A "data" array without a top-level "no_people_coming" throws
                                    // and stops the whole parse.
                                    String no_people_coming = jsonObj.getString("no_people_coming");
                                    for (int i = 0; i < data_arrray.length(); i++) {
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        // "id", "to_user" and "image_url" are required on each
                                        // entry; if one is missing, parsing stops at that entry
                                        // and no adapter is set.
                                        String id = data_arrray.getJSONObject(i).getString("id");
                                        String to_user = data_arrray.getJSONObject(i).getString("to_user");
                                        String image_url = data_arrray.getJSONObject(i).getString("image_url");
                                        // Entries with no "user", or with a "user" that is not an
                                        // object, are skipped without adding a row.
                                        if (data_arrray.getJSONObject(i).has("user")) {
                                            if (data_arrray.getJSONObject(i).get("user") instanceof JSONObject) {
                                                if (data_arrray.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                    Log.e("first_name", "first_name");
                                                } else {
                                                    String first_name = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("first_name", "");
                                                    String organization = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("organization", "");
                                                    String occupation = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("occupation", "");
                                                }
                                                // Each profile field is read in its own try, so one
                                                // missing field becomes null and does not drop the
                                                // row. A JSON-null "user_profile" makes
                                                // getJSONObject throw, so all three stay null.
                                                String first_name = null;
                                                try {
                                                    first_name = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String organization = null;
                                                try {
                                                    organization = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String occupation = null;
                                                try {
                                                    occupation = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String attend_status = null;
                                                try {
                                                    attend_status = data_arrray.getJSONObject(i).getString("attend");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String people_coming = null;
                                                try {
                                                    people_coming = data_arrray.getJSONObject(i).getString("no_people_coming");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                beanListof_Ticket_Object = new BeanListofTickets();
                                                beanListof_Ticket_Object.set_firstname(first_name);
                                                beanListof_Ticket_Object.setlike_profile(image_url);
                                                // The row's org slot holds the invite's to_user
                                                // value, and its user id is the activity's user_id
                                                // field, not a value from this entry.
                                                beanListof_Ticket_Object.setlike_org(to_user);
                                                beanListof_Ticket_Object.setuser_id(user_id);
                                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                            }
                                        }
                                    }
                                    // A new adapter is created only when rows exist; otherwise
                                    // setAdapter receives whatever listadapter already was, which
                                    // may be null.
                                    if (beanListofTickets_lst_array.size() > 0) {
                                        listadapter = new ListAdapter();
                                    }
                                    like_list.setAdapter(listadapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null error returns at once, and the dialog stays on screen.
                        if (error == null) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }));
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the next page of topics, up to 5 items, starting after totalItemCount items, and
     * appends the results to mSecondList. Both the topic adapter and the RecyclerView get the list
     * again after every page. The request goes out on the app's Volley queue, with a 30-second
     * timeout and no retries.
     */
    public void loadtopics(final int totalItemCount, final String flagselection, final String moduleid, final String moduletype) {
         this.flagselection=flagselection;
         // moduleid is static, so this call also changes it for every other reader of
         // Group_Details_View.moduleid.
         Group_Details_View.moduleid=moduleid;
        this.moduletype=moduletype;

        // Paging filter; partner builds also restrict by subdomain and partner
        String filter= null;
        // When partner_id is non-zero the filter also sorts by id descending and adds a where
        // clause. That clause begins with "&where=", so it becomes a separate query parameter
        // after filter.
        if(CommonUtils.partner_id != 0) {
            filter = "{\"order\":" + "\"" + "id desc" + "\",\"limit\":" + "\"" + 5 + "\"," + "\"skip\":" + "\" " + totalItemCount +  "\"}&where={\"subdomain\":" +LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";

        }else {
            // Example: with totalItemCount 10 the filter asks for a limit of "5" and a skip of "
            // 10", meaning the next batch after the 10 items already loaded.
            filter = "{\"limit\":" + "\"" + 5 + "\"," + "\"skip\":" + "\" " + totalItemCount + "\"}" + "\n";
        }

        flag="topic";
        String url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),flag,moduleid, moduletype)+"&"+"filter="+filter;
        Log.e("gettopicurl", url);
        StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Every response, even an empty or failed one, ends the shimmer
                        // placeholder and the pull-to-refresh spinner.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response == null) {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                            return;
                        }
                        if (response.startsWith("<HTML>")) {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        } else {
                            Log.e("onResponse--topicfeeds", response);

                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // "error" must be an object holding a numeric "code"; any other
                                // shape throws JSONException, which is logged, and the list is
                                // left as it was.
                                JSONObject jsonObj3 = jsonObj.getJSONObject("error");
                                int getcode = jsonObj3.getInt("code");
                                if (getcode == 0) {
                                    String message = jsonObj3.getString("message");
                                    // "No record Found." adds one placeholder entry titled "error"
                                    // and does not read any metadata.
                                    if (message.equalsIgnoreCase("No record Found.")) {
                                        TopicListObject object = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion, jsonObj, moduletype);
                                        mSecondList.add(object);
                                        secondList = mSecondList;
                                        Log.e("secondlistempty", String.valueOf(secondList));
                                        mDynamicListAdapter.setSecondList(secondList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {
                                        JSONObject jsonObj2 = jsonObj.getJSONObject("_metadata");
                                        int total = jsonObj2.getInt("total");
                                                 // Only total is used after this point; current_page,
                                                 // last_page and to are just logged.
                                                 maxCount = total;
                                       int  currentpage = jsonObj.getJSONObject("_metadata").getInt("current_page");
                                      int  lastpage = jsonObj.getJSONObject("_metadata").getInt("last_page");
                                      int  tovalue = jsonObj.getJSONObject("_metadata").getInt("to");

                                            Log.e("currentpagetopic", String.valueOf(currentpage));
                                            Log.e("last_page", String.valueOf(lastpage));
                                            Log.e("tovalue", String.valueOf(tovalue));
                                            Log.e("maxcount", String.valueOf(maxCount));

                                        if (jsonObj.has("data")) {
                                            JSONArray data_array = jsonObj.getJSONArray("data");
                                            Log.e("data", String.valueOf(data_array));

                                                for (int i = 0; i < data_array.length(); i++) {

                                                    JSONObject jsonSecondChild = data_array.getJSONObject(i);
                                                    // title, description, user_id and flag are activity
                                                    // fields, so when the loop ends they hold the values
                                                    // from the last item.
                                                    title = jsonSecondChild.getString("title");
                                                    description = jsonSecondChild.getString("description");
                                                    String category_id = jsonSecondChild.getString("category_id");
                                                    String sub_category_id = jsonSecondChild.getString("sub_category_id");
                                                    String module_name = jsonSecondChild.getString("module_name");
                                                    user_id = jsonSecondChild.getString("user_id");
                                                    String module_id = jsonSecondChild.getString("module_id");
                                                    int topicidd=jsonSecondChild.getInt("id");
                                                    Log.e("topiciddd", String.valueOf(topicidd));
                                                    flag = jsonSecondChild.getString("flag");
                                                    Log.e(" start_date", title);
                                                    // getString returns the text "null" for a JSON null,
                                                    // so this skips topics that have no user.
                                                    if (!"null".equals(user_id)) {

                                                        final TopicListObject object = new TopicListObject(description, title, event_id, module_id, topicidd, jsonSecondChild, moduletype);

                                                        mSecondList.add(object);
                                                        secondList = mSecondList;
                                                        listsizetopic = mSecondList.size();
                                                    }

                                                }
                                                // The adapter is given the list and attached again
                                                // even when the page had no items.
                                                mDynamicListAdapter.setSecondList(secondList, contexT);
                                                mRecyclerView.setAdapter(mDynamicListAdapter);
                                                // An empty page leaves the default create text on
                                                // screen.
                                                if (data_array.length() > 0) {
                                                    rly_default_create_txt.setVisibility(View.GONE);
                                                    if (isLoadMoreRunning) {
                                                        shimmerFrameLayout.setVisibility(View.GONE);
                                                        mDynamicListAdapter.updatetopic(secondList, activity);
                                                        mDynamicListAdapter.notifyDataSetChanged();
                                                        mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data_array.length());

                                                    } else {
                                                        mDynamicListAdapter.notifyDataSetChanged();
                                                        mDynamicListAdapter.updatetopic(secondList, activity);
                                                        mDynamicListAdapter.notifyDataSetChanged();
                                                        mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data_array.length());
                                                    }
                                                }

                                                // Reset here, after a response that had a metadata
                                                // block. A JSONException, a "No record Found." reply
                                                // or a failed request leaves it as it was.
                                                isLoadMoreRunning = false;
                                                Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            // Example: with total 12, a call whose totalItemCount
                                            // is 10 leaves paging open, and a call with 12 or more
                                            // marks it complete.
                                            if (totalItemCount>=maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));

                                                isLoadMoreCompleted=true;
                                            }
                                        }
                                    }
                                }else {

                                    // A non-zero error code adds the same placeholder entry as the
                                    // no-records reply.
                                    TopicListObject object = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion, jsonObj, moduletype);
                                    mSecondList.add(object);
                                    secondList = mSecondList;
                                    Log.e("secondlistempty", String.valueOf(secondList));
                                    mDynamicListAdapter.setSecondList(secondList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the refresh spinner stops only when a VolleyError was supplied, but the
                // load-more footer is always hidden. The shimmer keeps running.
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
            }

        });
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        // Removing the cached response for this URL means every page is fetched again from the
        // server.
        queue.getCache().remove(url);
        getRequest.setShouldCache(false);
        // 30000 ms timeout, 0 retries, backoff multiplier 1.0: one attempt per page.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1.0f));
        queue.add(getRequest);

    }

/*
 * Fetches paged listings over HTTP with Volley and appends each returned row, wrapped in a
 * TopicListObject, to one of two static lists that a DynamicListAdapter shows in a RecyclerView.
 * loadjob fills the third list from rows with title and address fields, and loadbirthday fills the
 * first list from rows with day_month and profile_url fields. Both methods build a JSON filter
 * from the caller's skip count, send a GET request with no retries, and on success stop the
 * shimmer placeholder, append rows and update the load-more flags. The context, views, adapter,
 * static activity and event_id must already be assigned before either method is called, because
 * the callbacks dereference them without checks.
 */
/**
 * Holds the paging state and view references shared by the two loaders. The static fields are
 * shared by every instance, so lists filled by one screen are still present in the next.
 */
    /**
     * Requests one page of job rows starting at totalItemCount and appends them to mThirdList.
     * totalItemCount is the skip value, and the completion check compares it with the response
     * total.
     */
    public void loadjob(final int totalItemCount, String mflag, String mmodule_id, final String moduletype){

        moduleid = mmodule_id;
        this.moduletype = moduletype;

        flag = mflag;

        String tmpFilter;

        // With a partner id, the filter also orders by id descending and adds a where clause with
        // the session's subdomain and partner id. Example with no partner and skip 10:
        // {"limit":"5","skip":" 10"} followed by a newline; the space inside the skip value is
        // part of the literal.
        if (CommonUtils.partner_id!=0)
            tmpFilter = "{\"order\":\"id desc\","+"\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+
                    "&where="+"{\"subdomain\":"
                    +LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";
        else
            tmpFilter = "{\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+"\n";


        // Overrides whatever mflag the caller passed, so the URL is always built with "job".
        flag ="job";

        // The filter JSON is appended to the URL as it stands, with no URL encoding.
        String getBirthday_url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),flag,mmodule_id,moduletype)+"&filter="+tmpFilter;

        Log.e("getjoburl",getBirthday_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getBirthday_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The placeholder shimmer is stopped on every successful HTTP response, whether
                // the body parses or not.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);
                // A body beginning with the exact uppercase "<HTML>" is treated as a connectivity
                // failure and only triggers a toast. Any other body goes to the JSON parser.
                if(response!=null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--feeds",response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A response without an error object throws JSONException. This is caught
                        // below, so nothing is appended.
                        JSONObject object1 = obj.getJSONObject("error");
                        int code = object1.getInt("code");
                        // Code 0 is the success path. Any other code falls through to the
                        // placeholder entry in the else branch.
                        if(code == 0){
                            String message = object1.getString("message");
                            // The case-insensitive message "No record Found." appends one "No
                            // Message found" placeholder entry instead of data rows.
                            if (message.equalsIgnoreCase("No record Found.")) {

                                TopicListObject topicListObject = new TopicListObject("No Message found", "error",event_id,
                                        String.valueOf(is_jobs), is_jobs, obj, moduletype);
                                mThirdList.add(topicListObject);
                                thirdList = mThirdList;
                                Log.e("thirdlistempty",String.valueOf(thirdList));

                                mDynamicListAdapter.setThirdList(thirdList, contexT);
                                mRecyclerView.setAdapter(mDynamicListAdapter);
                            } else{

                                // The _metadata object and its total, current_page, last_page and
                                // to ints must all exist. A missing key throws before any row is
                                // added, and the whole page is dropped.
                                JSONObject metobject= obj.getJSONObject("_metadata");
                                maxCount = metobject.getInt("total");
                                Log.e("currentpage", String.valueOf(obj.getJSONObject("_metadata").getInt("current_page")));
                                Log.e("last_page", String.valueOf(obj.getJSONObject("_metadata").getInt("last_page")));
                                Log.e("tovalue", String.valueOf(obj.getJSONObject("_metadata").getInt("to")));
                                Log.e("maxcount", String.valueOf(maxCount));
                                if (obj.has("data")) {
                                    JSONArray jsonArr = obj.getJSONArray("data");
                                    Log.e("data", String.valueOf(jsonArr));
                                    // Example: a page of 5 rows is under 14, so load-more is
                                    // marked complete.
                                    if (jsonArr.length() < 14) {
                                        isLoadMoreCompleted = true;
                                    }

                                    // Every row must have title, address, category_id,
                                    // sub_category_id, module_name, user_id, flag, module_id and
                                    // an integer id. One missing key aborts the loop, and rows
                                    // added before it stay in the list.
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        Log.e("datalengthjob", String.valueOf(jsonArr.length()));
                                        JSONObject jsonobject = jsonArr.getJSONObject(i);
                                        title = jsonobject.getString("title");
                                        description = jsonobject.getString("address");
                                        String Visibility1 = jsonobject.getString("category_id");
                                        String Visibility2 = jsonobject.getString("sub_category_id");
                                        String module_name = jsonobject.getString("module_name");
                                        user_id = jsonobject.getString("user_id");
                                        flag = jsonobject.getString("flag");
                                        Log.e(" start_date", title);
                                        String module_id = jsonobject.getString("module_id");
                                        int user_id_int = jsonobject.getInt("id");

                                        // The TopicListObject is built with address first, then
                                        // title, user_id, module_id, the integer id, the raw row
                                        // and moduletype.
                                        TopicListObject topicListObject = new TopicListObject(description, title, user_id, module_id, user_id_int, jsonobject,moduletype);
                                        mThirdList.add(topicListObject);
                                        thirdList = mThirdList;
                                        listsizejob = mThirdList.size();
                                        Log.e("jobobject",String.valueOf(thirdList));
                                    }
                                    // The adapter is reattached after every page, even when the
                                    // data array is empty.
                                    mDynamicListAdapter.setThirdList(thirdList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);


                                    // The empty-state layout is hidden only when at least one row
                                    // arrived. Both branches update the adapter with the whole
                                    // accumulated list and then notify it.
                                    if (jsonArr.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);

                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                            mDynamicListAdapter.update(thirdList, activity);
                                            mDynamicListAdapter.notifyDataSetChanged();
                                            mDynamicListAdapter.notifyItemRangeInserted(listsizejob, jsonArr.length());
                                        } else {
                                            mDynamicListAdapter.update(thirdList, activity);
                                            mDynamicListAdapter.notifyDataSetChanged();
                                            mDynamicListAdapter.notifyItemRangeInserted(listsizejob, jsonArr.length());
                                        }
                                    }
                                    // Runs for any page that has a data array, whether empty or
                                    // not.
                                    isLoadMoreRunning = false;
                                    Log.e("totalitemcountbefore",String.valueOf(totalItemCount));
                                    // Example: skip 5 with a reported total of 5 marks paging
                                    // complete and makes the shimmer visible again.
                                    if(totalItemCount >= maxCount){
                                        Log.e("totalitemcountafter",String.valueOf(totalItemCount));
                                        isLoadMoreCompleted = true;
                                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        else {

                            // A nonzero error code appends the same placeholder entry as the "No
                            // record Found." case.
                            TopicListObject topicListObject = new TopicListObject("No Message found", "error",event_id,
                                    String.valueOf(is_jobs), is_jobs, obj, moduletype);
                            mThirdList.add(topicListObject);
                            thirdList = mThirdList;
                            Log.e("thirdlistempty",String.valueOf(thirdList));
                            mDynamicListAdapter.setThirdList(thirdList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);

                        }

                    } catch (JSONException e) {
                        // A parse error only prints the stack trace. Entries added before the
                        // failure stay in the list, and the UI is left as it is.
                        e.printStackTrace();
                    }
                }
                else
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The refresh indicator is stopped and the load-more progress is hidden, but the
                // shimmer keeps running after a network error.
                if (error!=null && mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);

                loadmoreProgress.setVisibility(View.GONE);

            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Its cache entry is removed and caching is turned off before the request is queued.
        requestQueue.getCache().remove(getBirthday_url);
        stringRequest.setShouldCache(false);
        // 30000 ms timeout, zero retries, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0 ,1));
        requestQueue.add(stringRequest);
    }

    /**
     * Requests one page of birthday rows at skip totalItemCount for event_id and appends them to
     * mFirstList. The flow matches loadjob except for the row fields and how the adapter is
     * notified.
     */
    public void loadbirthday(final int totalItemCount, String mflag, String mmodule_id, final String moduletype){

        moduleid = mmodule_id;
        this.moduletype = moduletype;

        flag = mflag;

        String tmpFilter;

        if (CommonUtils.partner_id!=0)
            tmpFilter = "{\"order\":\"id desc\","+"\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+
                    "&where="+"{\"subdomain\":"
                    +LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";
        else
            tmpFilter = "{\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+"\n";

        // Unlike loadjob, the URL uses event_id and moduletype. The module id and flag are only
        // stored in fields.
        String getBirthday_url = HowdyUtils.birthdaylist(LoginSessionManagement.getAccessToken(contexT),event_id, moduletype)+"&filter="+tmpFilter;

        Log.e("bdayurl",getBirthday_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getBirthday_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);
                // Same rule as loadjob: an uppercase "<HTML>" prefix or a null body only shows the
                // connectivity toast.
                if(response!=null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse-bday-feeds",response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONObject object = obj.getJSONObject("error");
                        int code = object.getInt("code");
                        if(code == 0){
                            String message = object.getString("message");
                            // The no-record placeholder here uses is_ask_question, is_jobs and
                            // is_discussion as its identifiers, not event_id.
                            if (message.equalsIgnoreCase("No record Found."))
                            {
                                TopicListObject topicListForNoRecord = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question),
                                        String.valueOf(is_jobs), is_discussion, obj, moduletype);
                                mFirstList.add(topicListForNoRecord);
                                firstList = mFirstList;
                                Log.e("bdaylist",String.valueOf(firstList));

                                mDynamicListAdapter.setFirstList(firstList, contexT);
                                mRecyclerView.setAdapter(mDynamicListAdapter);
                            }else{
                                // As in loadjob, missing _metadata keys throw, and the catch drops
                                // the page.
                                JSONObject metobject = obj.getJSONObject("_metadata");
                                maxCount = metobject.getInt("total");
                                Log.e("currentpageq", String.valueOf(obj.getJSONObject("_metadata").getInt("current_page")));
                                Log.e("last_pageq", String.valueOf(obj.getJSONObject("_metadata").getInt("last_page")));
                                Log.e("tovalueq", String.valueOf(obj.getJSONObject("_metadata").getInt("to")));
                                Log.e("maxcountq", String.valueOf(maxCount));
                                if (obj.has("data")) {
                                    JSONArray jsonArr = obj.getJSONArray("data");
                                    Log.e("data", String.valueOf(jsonArr));
                                    // Any page under 14 rows marks paging complete, before the
                                    // total check below.
                                    if (jsonArr.length() < 14) {
                                        isLoadMoreCompleted = true;
                                    }

                                    if (totalItemCount == 0 && jsonArr.length() > 0) {
                                    } else {
                                        int size = modelList.size();
                                    }
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        JSONObject jsonobject = jsonArr.getJSONObject(i);
                                        // Each row must have day_month, first_name, an integer
                                        // user_id, id and profile_url. The locals title and
                                        // user_id shadow the fields, so those fields are left
                                        // untouched.
                                        String Dayofbirth = jsonobject.getString("day_month");
                                        String Subtitle = jsonobject.getString("first_name");
                                        int title = jsonobject.getInt("user_id");
                                        String module_id = jsonobject.getString("id");
                                        String user_id = jsonobject.getString("profile_url");
                                        Log.e("titlebdayuserid", String.valueOf(title));
                                        // Rows whose id is the string "0" are skipped, so the
                                        // number of rows added can be smaller than the data
                                        // array's length.
                                        if(!"0".equals(module_id)){
                                            TopicListObject topicListObject = new TopicListObject(Dayofbirth, user_id, event_id, module_id, title, jsonobject, moduletype);
                                            mFirstList.add(topicListObject);
                                            firstList = mFirstList;

                                        }
                                    }
                                    // firstList still aliases mFirstList from earlier calls, even
                                    // when every row of this page was skipped.
                                    mDynamicListAdapter.setFirstList(firstList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                    if (jsonArr.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);

                                        // Unlike loadjob, only notifyDataSetChanged is called
                                        // here, with no update call or range insert.
                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                            mDynamicListAdapter.notifyDataSetChanged();
                                        } else {
                                            mDynamicListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    isLoadMoreRunning = false;
                                    Log.e("totalitemcountbefore",String.valueOf(totalItemCount));
                                    // The same completion rule applies: a skip count at or above
                                    // the reported total ends paging and shows the shimmer.
                                    if(totalItemCount >= maxCount){
                                        Log.e("totalitemcountafter",String.valueOf(totalItemCount));
                                        isLoadMoreCompleted = true;
                                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                                    }
                                    }
                            }}
                        else {

                            // A nonzero error code appends the same placeholder used for "No
                            // record Found."
                            TopicListObject topicListObject = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question),
                                    String.valueOf(is_jobs), is_discussion, obj, moduletype);
                            mFirstList.add(topicListObject);
                            firstList = mFirstList;
                            Log.e("bdaylist",String.valueOf(firstList));

                            mDynamicListAdapter.setFirstList(firstList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);
                        }

                    } catch (JSONException e) {
                        // A parse error leaves any rows already appended in mFirstList.
                        e.printStackTrace();
                    }
                }
                else
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error!=null && mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);

                // As in loadjob, an error hides only the load-more progress, and the shimmer is
                // not stopped.
                loadmoreProgress.setVisibility(View.GONE);

            }
        });
        // Same queue, cache and retry handling as loadjob: the app's queue, no caching and one
        // attempt within 30000 ms.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(getBirthday_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0 ,1));
        requestQueue.add(stringRequest);
    }

/*
 * Shows the detail feed of a group, team or class. init picks the section from grouptype, clears
 * the shared static lists, and then starts a count request and several paged loaders at once. Each
 * response appends TopicListObject entries to a static list and hands that list to the
 * DynamicListAdapter that the RecyclerView shows. A shimmer placeholder stays visible until the
 * responses arrive. onResume decides whether to reload through community_btn or to call
 * viewEvent_details, and a nested BaseAdapter draws BeanListofTickets rows.
 */
    /**
     * Row adapter for BeanListofTickets entries. The item id is just the position, and every row
     * opens ProfileActivity when tapped.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofTickets_lst_array.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the view-holder pattern: a new row inflates like_list and caches its child
            // views in the tag, and a recycled row reads them back from the tag.
            ListViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.like_list, null);
                holder = new ListViewHolder();
                holder.layoutmain1 = (LinearLayout) convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = (ImageView) convertView.findViewById(R.id.authorImageView);
                holder.like_name = (TextView) convertView.findViewById(R.id.like_name);
                holder.like_org = (TextView) convertView.findViewById(R.id.like_org);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            BeanListofTickets data_list = beanListofTickets_lst_array.get(position);
            try {


                // The server can send the literal text "null" as a name, which is shown as "No
                // Name". A real Java null here throws, and the catch below leaves the row only
                // partly filled.
                if (data_list.get_firstname().equals("null")) {
                    holder.like_name.setText("No Name");
                } else {
                    holder.like_name.setText(data_list.get_firstname());
                }
                // The image step runs only when the profile value is non-null; it then chooses
                // between loading that value and the howdy_noimg drawable, depending on whether
                // the string is empty.
                if (data_list.getlike_profile() != null) {
                    {

                        String after_img = data_list.getlike_profile();
                        if ((after_img.equals("")))
                        {
                            Glide.with(getApplicationContext()).load(data_list.getlike_profile()).into(holder.authorImageView);
                        } else {
                            Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(holder.authorImageView);
                        }

                    }
                }
                // only the last five characters are shown, the rest is masked
                String part_5 = data_list.getlike_org();
                // Example: "ABC1234567" has length 10, substring(5, 10) gives "34567", and the row
                // shows "********34567".
                int length = part_5.length();
                String st = part_5.substring(length-5, length);
                holder.like_org.setText("********"+st);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // A fresh listener is set on every bind, so a recycled row drops its previous one; the
            // intent carries no extras about the tapped entry.
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i1 = new Intent(Group_Details_View.this, ProfileActivity.class);
                        startActivity(i1);
                    }catch (Exception e){

                    }

                }
            });

            return convertView;
        }

        private class ListViewHolder {
          ImageView  authorImageView;
            TextView like_name, like_org;
            LinearLayout layoutmain1;
        }
    }

    /**
     * Requests one page of questions starting at offset totalItemCount. The arguments are also
     * stored in fields, and moduleid is static, so later calls and other instances see them.
     * Results are appended to mFourthList, not swapped in for it.
     */
    public void loadquestion(final int totalItemCount, final  String flagselection, final  String moduleid, final  String moduletype) {
        this.moduleid = moduleid;
        this.moduletype = moduletype;
        this.flagselection = flagselection;
        String filterurl="";
        // With a non-zero partner_id, the filter adds an "id desc" order and a where clause built
        // from the session subdomain and partner ids. Otherwise it sends only limit 5 and skip.
        // Example: totalItemCount 10 gives skip " 10".
        if (CommonUtils.partner_id!=0)

        {
            filterurl = "&filter={\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":"+LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";
        }
        else
        {
            filterurl = "&filter={\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
        // Set before the URL is built; the parse loop below then overwrites flag with each item's
        // own flag value.
        flag = "question";
        String finurl = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid, moduletype) + filterurl;
        Log.e("getjoburl", finurl);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, finurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shimmer and the refresh spinner are stopped on every response,
                        // including error payloads, before any parsing.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        // A null body or one that starts with "<HTML>" is treated as a
                        // connectivity problem and only shows the internet toast.
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("respquestion-feeds", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // Error code 0 is the success path. Inside it, the message "No
                                // record Found." adds a placeholder entry in place of data.
                                JSONObject getjobject = jsonObject.getJSONObject("error");
                                int errdob = getjobject.getInt("code");
                                if (errdob == 0) {
                                    if (getjobject.getString("message").equalsIgnoreCase("No record Found."))
                                    {

                                        TopicListObject v = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question,jsonObject,moduletype);
                                        mFourthList.add(v);
                                        fourthList = mFourthList;
                                        listsizequestion= mFourthList.size();
                                    }
                                    else
                                        {
                                        // The other _metadata reads discard their values, but
                                        // getInt throws JSONException if a key is missing, which
                                        // ends the whole parse without updating the adapter.
                                        maxCount = jsonObject.getJSONObject("_metadata").getInt("total");
                                        jsonObject.getJSONObject("_metadata").getInt("current_page");
                                        jsonObject.getJSONObject("_metadata").getInt("last_page");
                                        jsonObject.getJSONObject("_metadata").getInt("to");
                                        if (jsonObject.has("data")) {
                                            JSONArray array = jsonObject.getJSONArray("data");
                                            Log.e("dataquestin", String.valueOf(array));
                                            // A page with fewer than 14 items marks loading as
                                            // complete.
                                            if (array.length()<14)
                                            {
                                                isLoadMoreCompleted=true;
                                            }
                                            for (int i = 0; i < array.length(); i++)
                                            {
                                                JSONObject questionObject = array.getJSONObject(i);
                                                title = questionObject.getString("title");
                                                description = questionObject.getString("description");
                                                questionObject.getString("category_id");
                                                questionObject.getString("sub_category_id");
                                                questionObject.getString("module_name");
                                                user_id = questionObject.getString("user_id");
                                                final String module_id = questionObject.getString("module_id");
                                                final int id = questionObject.getInt("id");
                                                Log.e("topiciddd", String.valueOf(id));
                                                flag = questionObject.getString("flag");
                                                Log.e(" start_dateuestion", title);


                                                // Items whose user_id is the text "null" are
                                                // skipped, so listsizequestion can grow by less than
                                                // the array length.
                                                if (!user_id.equals("null")){
                                                    final TopicListObject v = new TopicListObject(description, title, event_id, module_id, id,questionObject,moduletype);
                                                    mFourthList.add(v);
                                                    fourthList = mFourthList;
                                                    listsizequestion= mFourthList.size();
                                                }

                                            }
                                            Log.e("questionq", String.valueOf(fourthList));
                                            isLoadMoreRunning = false;
                                            Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            // Example: with total 12, a call made with
                                            // totalItemCount 15 marks loading complete and makes
                                            // the shimmer layout visible again.
                                            if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    // Both the empty-record and the data cases end here, passing
                                    // the shared list and the static activity to the adapter and
                                    // then redrawing.
                                    mDynamicListAdapter.updatequestion(fourthList, activity);
                                    mDynamicListAdapter.notifyDataSetChanged();
                                }
                                else {

                                    // A non-zero error code also appends a placeholder. This path
                                    // uses setFourthList and re-attaches the adapter to the
                                    // RecyclerView instead of updatequestion.
                                    TopicListObject v = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question,jsonObject,moduletype);
                                    mFourthList.add(v);
                                    fourthList = mFourthList;
                                    Log.e("fourthlistempty", String.valueOf(fourthList));
                                    mDynamicListAdapter.setFourthList(fourthList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);


                                }



                            } catch (JSONException e) {
                                // On a parse failure, only the stack trace is printed; entries
                                // already added before the failure stay in mFourthList.
                                e.printStackTrace();
                            }



                        } else {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure stops the refresh spinner and hides loadmoreProgress;
                        // the shimmer is not stopped on this path.
                        if (error != null) {
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });
        // The retry policy sets a 30-second timeout,
        // zero retries and a backoff multiplier of 1.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(finurl);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the organisation data and stores the parsed object in the shared
     * CommonUtils.organizationobject for other code to read; no view is changed here. The request
     * sends empty params and headers.
     */
    public void organization() {
        String finurl = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("topic add", finurl);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, finurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("group_pay_res", String.valueOf(response));
                            try {
                                CommonUtils.organizationobject = new JSONObject(response);
                                Log.e("organizationobject", String.valueOf(CommonUtils.organizationobject));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                },
                new Response.ErrorListener() {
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

                Log.e("addtopicparams", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(finurl);
    }

    @Override
    public void onResume() {
        // A second screen of this class, now destroyed, may have taken and cleared both handles.
        activity = this;
        eventBuyActivityObject = this;
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            grouptype = getIntent().getStringExtra("grouptype");
            community_btn.performClick();
            reload = false;
        } else if ("3".equalsIgnoreCase(AddTopicActivity.submitvalue)) {
            grouptype = CommonUtils.resumegrouptypecommunity;
            community_btn.performClick();
            AddTopicActivity.submitvalue = "0";
        } else {

            viewEvent_details();
        }
        super.onResume();
    }

    public void init() {
        // grouptype "1", "2" and "3" select the group, team and class sections, and only "1" also
        // fetches organisation data. Any other value starts no loads and only adds the scroll
        // listener.
        if ("1".equalsIgnoreCase(grouptype)) {
            organization();
            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            // The shared lists are cleared before the loaders start, so their responses append to
            // empty lists, in whatever order they arrive.
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";


            loadbirthday(0, "birthday", event_id, "group");
            loadtopics(0, flagselection, event_id, "group");
            loadjob(0, "job", event_id, "group");
            loadquestion(0, "question", event_id, "group");

        } else if ("2".equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";

            loadbirthday(0, "birthday", event_id, "team");

            loadtopics(0, flagselection, event_id, "team");
            loadjob(0, "job", event_id, "team");
            loadquestion(0, "question", event_id, "team");

        } else if ("3".equalsIgnoreCase(grouptype)) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            communitycountcall("class");
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";

            loadbirthday(0, "birthday", event_id, "class");
            loadtopics(0, flagselection, event_id, "class");
            loadjob(0, "job", event_id, "class");
            loadquestion(0, "question", event_id, "class");

        }

        // Each call to init replaces the listener added by the previous call. Scrolling down by
        // more than 2 pixels shows fabLayoutUp and hides the header, and nothing in this listener
        // reverses that on an upward scroll.
        if (headerScrollListener != null) {
            mRecyclerView.removeOnScrollListener(headerScrollListener);
        }
        headerScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 2) {
                    fabLayoutUp.setVisibility(View.VISIBLE);
                    comm_layHeader.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        mRecyclerView.addOnScrollListener(headerScrollListener);
    }

    /**
     * Requests the section counts for event_id, with limit 15 and skip 0. The total and flag of
     * each item are read only for logging. The whole response object is wrapped in one "count"
     * TopicListObject, which is added to mFirstListHeader.
     */
    public void communitycountcall(final String comingfrom) {
        this.comingfrom = comingfrom;
        int role = CommonUtils.partner_id;

        String count_url = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, comingfrom) + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";
        Log.e("urlcount1group", count_url);

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, count_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any response hides the shimmer and shows comm_layHeader, even when the
                        // body is later ignored as HTML.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        comm_layHeader.setVisibility(View.VISIBLE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("countresponse1group", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("data")) {

                                    JSONArray array = jsonObject.getJSONArray("data");
                                    Log.e("data", String.valueOf(array));

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject countObject = array.getJSONObject(i);
                                        int total = countObject.getInt("total");
                                        Log.e("countlist", String.valueOf(total));
                                        countObject.getString("flag");
                                    }

                                    // One header entry is added per successful response, so a
                                    // second count call without clearing mFirstListHeader leaves
                                    // two header entries.
                                    final TopicListObject v = new TopicListObject("count", "", event_id, "0", 0,jsonObject,moduletype);
                                    mFirstListHeader.add(v);
                                    firstListHeader = mFirstListHeader;
                                    mDynamicListAdapter.setFirstListHeader(firstListHeader, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                    mDynamicListAdapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        // The request is handed to CommonUtils.timeOutError together with its URL to be sent.
        CommonUtils.timeOutError(getApplicationContext(), count_url, stringRequest);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
