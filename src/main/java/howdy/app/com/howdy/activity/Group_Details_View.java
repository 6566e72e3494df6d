/*
 * Holds only the state of a HowdyAppCompatActivity subclass: Android view and widget references,
 * library widgets, JSON objects, list models, counters and flags. No method is declared, so every
 * field keeps its Java default or its initializer until other code assigns it. Fields marked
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
import howdy.app.com.howdy.session.BeanListofTickets;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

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


}
