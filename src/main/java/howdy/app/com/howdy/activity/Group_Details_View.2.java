/*
 * Shows the detail screen for one group, team or class and switches between three tabs (details,
 * feed and community) by showing and hiding sibling layouts. onCreate reads the event id and group
 * type from the launching intent and copies them into CommonUtils statics. It binds every view,
 * themes the header from the partner session settings, and then attaches all click listeners, so
 * the views must be bound before any listener runs. The listeners share the `add` tab index, the
 * static topic lists that the community tab clears and reloads, and several fields that other code
 * reads through public static references.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.live_video.liveVideoBroadcaster.LiveVideoBroadcasterActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;

import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;

public class Group_Details_View extends HowdyAppCompatActivity {

    ImageView img_icon_6;
    Fragment fragment;
    RelativeLayout is_featured;
    /**
     * Public and static so that other classes can reach the join button, for example to change its
     * label or visibility after a join or leave request.
     */
    public static Button join;
    ProgressBar progressBarGD;
    ImageView img_info_icon, edit_image;
    TextView txt_age, txt_gender, description_txt, additional_info, txt_create_event, terms_conditions;
    Button donate;
    ScrollView mScrollView;
    public static Button invite;
    ImageView share;
    RelativeLayout live_video_layout;
    ImageView btn_rly_contact_plus_live;
    /**
     * Index of the tab on screen: 0 for details, 1 for feed and 2 for community. Only the tab
     * listeners below set it.
     */
    int add=0;
    EasyGifView live;

    /**
     * Paging state for the feed list; pull-to-refresh replaces the list and clears the completed
     * flag so that loading starts again from the first page.
     */
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    private boolean isLoadMoreCompleted = false;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog dialog;
    TextView txt_adds, transaction_id;
    LinearLayout addin, comm_layHeader;
    TextView tems, community_btn, detail_btn, addinfo;
    View addinn;
    /**
     * Kind of community item to load. The community tab sets it to "topic" before calling
     * loadtopics.
     */
    public String flagselection;
    LinearLayout terms, donatelay;
    ImageView img_back_arrow, event_img, img_inside_title, img_inside_title_subdomain, ivVideo;
    RelativeLayout feedsLayout, rly_back_arrow;
    LinearLayout communityscreen;
    CardView cardquestion, cardbday, cardjob, carddiscuss;
    RelativeLayout  fabLayoutUp;
    private Context contexT;
    LinearLayout loadmoreProgress, tabBar;
    LinearLayout shimmerlinearlayout;
    TextView feed_btn;
    private DynamicListAdapter mDynamicListAdapter;
    RelativeLayout communitylayout;
    FrameLayout rootmaintopicLayout;
    RelativeLayout rly_default_create_txt;
    public LinearLayoutManager mLayoutManager;
    /**
     * Kind of post picked in the create dialog ("topic", "job" or "question"). An empty value is
     * sent to AddTopicActivity as "topic".
     */
    public String flagitems;
    TextView textView_default_msg;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * A boxed Boolean that the create dialog compares with equals(true); when false, pressing OK
     * shows the contact-admin toast instead of opening AddTopicActivity.
     */
    Boolean clickable = false;
    public String adapter;
    View finalfulllistcommunity;
    View rlyout_top, rlyout_topLogo;

    /**
     * Static lists shared with other classes. The community tab clears all five before it calls
     * the four load methods, so results from an earlier group cannot mix with the new ones.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<>();
    public static String[] listItemsdialog;
    /**
     * Static references to this activity, set in onCreate, so that other screens can reach or
     * finish it without being passed a reference.
     */
    public static Activity activity;
    public static String blockuserid;
    public static String blockuser;
    public static String moduleid;
    public static String grouptype;
    /**
     * Permission flags for the create dialog. For discussions, 1 allows and 0 blocks. For jobs and
     * questions, 1 limits posting to the group owner and any other value allows everyone.
     */
    public static int is_discussion, is_jobs, is_ask_question;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    String category, sub_category;
    ArrayList<String> array_room_id;
    String user_id_group, event_id;
    public static Activity eventBuyActivityObject;
    String title;
    /**
     * Type code used by the share, donate, invite, members and AddTopic intents. Share and donate
     * treat 1 as group, 2 as team and any other value as class, but the AddTopic mapping sends any
     * value other than 1 or 3 as team.
     */
    int group_type;
    public static Button startchat_btn;
    /**
     * joinValue starts as an empty string, so until it is set to one of the recognised words a
     * join click falls through to public_groups_join().
     */
    String user_login_id, joinValue = "";
    public static TextView members_btn,txt_address,sub_cate;
    View termsline;
    /**
     * The "edit" join action opens the editor only when this equals 1.
     */
    int isGroup;
    public RecyclerView mRecyclerView;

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

                if (user_id_group.equalsIgnoreCase(user_login_id)) {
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
                            blockfeed(grouptype, moduleid, blockuser);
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




}
