/*
 * Shows one paged community feed (birthdays, topics, jobs or questions) picked by the int "key"
 * intent extra, 1 to 4. onResume clears the four per-feed lists, and init asks for the first page
 * with skip 0. When scrolling stops near the end, the scroll listener asks for the next page,
 * using the rows already shown as skip. Each loader builds a filter string, sends an uncached
 * Volley GET, turns the reply rows into TopicListObject items appended to its own list, and passes
 * that whole list to the single DynamicListAdapter. isLoadMoreRunning blocks overlapping page
 * requests, and isLoadMoreCompleted stops paging after a short page or once skip reaches the
 * server total.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.tcking.viewquery.ViewQuery;
import com.google.android.material.appbar.AppBarLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.TopicDiscussionAdapter;
import howdy.app.com.howdy.adapters.TopicDiscussionModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Paging state lives in instance fields, so the four loaders, their callbacks and the scroll
 * listener all read and overwrite the same event_id, moduletype, flag, maxCount and list fields.
 */
public class CommunityActivity extends AppCompatActivity {
    public static JSONObject jsonObjectcount;
    public static boolean reload;
    protected ViewQuery $;
    ImageView img_back_arrow;
    CardView cardbday, carddiscuss, cardjob, cardquestion;
    TextView txt_create_event;
    public int counttotal;
    NetworkCheck cd;
    public String flagcount;
    public String start_date;
    public String category_id;
    public String sub_category_id;
    public String module_name;
    /**
     * The topic, job and question loaders overwrite this with each parsed row's user_id, so after
     * a reply it holds the last row's value; the birthday loader uses a local int of the same name
     * instead.
     */
    public String user_id;
    /**
     * Like description, this is overwritten row by row while parsing and ends up holding the last
     * row's value; the job loader stores the row's "address" in description.
     */
    public String title;
    /**
     * Each loader first stores its flag argument here. The topic, job and question loaders then
     * force it to their own feed name before building the URL and overwrite it with each row's
     * "flag" value while parsing; the birthday loader does neither.
     */
    public String flag;
    public String end_date;
    public String description;
    public String grouptype;
    View finalfulllistcommunity;
    TopicDiscussionAdapter videoAdapter;
    TextView textView_default_msg;
    FrameLayout rootmaintopicLayout;
    Fragment fragment;
    /**
     * Filter type taken from the "type" extra. It goes into every listcommunity or birthdaylist
     * URL and into every TopicListObject, including the placeholder rows.
     */
    public String moduletype;
    LinearLayoutManager layoutManager;
    RelativeLayout jobrelativelayout;
    /**
     * Like the other three listsize fields, this is set to its list's size after each appended
     * data row; the placeholder row added for an empty first page does not update it.
     */
    public int listsizetopic;
    public int listsizejob;
    public int listsizequestion;
    public int listsizebday;
    ShimmerFrameLayout shimmerFrameLayout;
    public static String type = "detaillist";
    ImageView img_inside_title, img_inside_title_subdomain;
    TextView noResultTxt;
    LinearLayout loadmoreProagress;
    Button img_btn_next;
    AppBarLayout id_appbar;
    LinearLayout comm_lay;
    int feedlist_id;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One adapter serves all four feeds. Each loader hands it the whole accumulated list plus a
     * feed number (1 birthday, 2 topic, 3 job, 4 question), not just the page that arrived.
     */
    private DynamicListAdapter mDynamicListAdapter;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Replaced by an empty list in onCreate and onResume; the loaders put their rows into the
     * TopicListObject lists instead.
     */
    public ArrayList<TopicDiscussionModel> modelList = new ArrayList<>();
    /**
     * Set to true just before a page request so that scroll events cannot start a second one. Each
     * request clears it when its reply or error arrives.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Once true, the scroll listener sends no more requests. A page shorter than the loader's
     * threshold sets it, and so does a skip that reaches maxCount; only onCreate and onResume
     * clear it.
     */
    private boolean isLoadMoreCompleted = false;
    String like_res = "", listString1 = "", listString2 = "", comment_res = "";
    private boolean isRunning = false;
    Handler ha = new Handler();
    private boolean likeCall = true, commentCall = true;
    private int aspectRatio = 0;
    public static RelativeLayout rly_default_create_txt;
    int myValue;
    /**
     * Row total read from "_metadata.total" of the latest successful reply of any loader, compared
     * with that request's skip to detect the end of the feed.
     */
    int maxCount;
    /**
     * Starts as "0", but onCreate replaces it with the "group_id" extra; it is sent in every URL
     * and stored in most rows.
     */
    public String event_id = "0";
    /**
     * Feed selector from the "key" extra, default 0: 1 birthday, 2 topic, 3 job, 4 question. For
     * any other value, neither init nor the scroll listener starts a request.
     */
    int key;
    private VideoView videoViewFeeds;
    /**
     * Becomes true after a failed request from any loader and is never cleared here, so the
     * birthday loader's single retry of its first page can happen at most once per activity
     * instance.
     */
    boolean first = false;
    /**
     * firstList to fourthList hold the rows of the birthday, topic, job and question feeds; pages
     * are appended, and init clears all four before a first page is requested.
     */
    private ArrayList<TopicListObject> firstList = new ArrayList<TopicListObject>();
    private ArrayList<TopicListObject> secondList = new ArrayList<TopicListObject>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<TopicListObject>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<TopicListObject>();
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<TopicListObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity);

        // The shared header's next button has no use on this screen.
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);

        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        img_back_arrow.setOnClickListener(view -> finish());
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        noResultTxt = (TextView) findViewById(R.id.noResultTxt);

        // A non-zero partner_id switches the header to partner branding: the subdomain logo,
        // loaded by Glide from the logo URL in the login session, replaces the app logo, and a
        // different back-arrow drawable is used. The same test later picks the partner filter in
        // every loader.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);

            img_inside_title.setVisibility(View.GONE);

            Glide.with(getApplicationContext())
                    .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                    .into(img_inside_title_subdomain);

            img_back_arrow.setImageResource(R.drawable.back_arrow);

        } else {
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        try {
            // The "all" default lasts only until two lines below: getStringExtra returns null when
            // "type" is absent, so moduletype becomes null then, and event_id likewise becomes
            // null when "group_id" is absent.
            moduletype = "all";
            key = getIntent().getIntExtra("key", 0);
            event_id = getIntent().getStringExtra("group_id");
            moduletype = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.my_list);
        rootmaintopicLayout = (FrameLayout) findViewById(R.id.rootmaintopicLayout);
        finalfulllistcommunity = (findViewById(R.id.communitylist));


        // The shimmer runs until a reply arrives. The topic, job and birthday listeners stop it
        // for any reply, the question listener only for a non-HTML reply, and no error listener
        // stops it.
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        // A missing network only shows a toast; setup continues and onResume still sends the first
        // request.
        if (!CommonUtils.isNetworkAvailable(this))
            CommonUtils.toastLong(this, "No internet connection");

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // Pulling to refresh only hides the spinner again; no feed is reloaded.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mSwipeRefreshLayout.setRefreshing(false));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, //refresh icon color
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so it runs once the layout is attached, keeping the spinner hidden on first show.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        modelList = new ArrayList<TopicDiscussionModel>();
        isLoadMoreCompleted = false;


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once scrolling stops near the end of the list
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // itemCount comes from the adapter and totalItemCount from the layout manager.
                // Example: with 15 rows, itemCount - 4 is 11, so stopping with row index 11 or
                // later visible triggers the next page.
                int itemCount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisible >= (itemCount - 4)) {
                    // Both flags must be false: one guards a page still in flight, the other a
                    // feed that has ended.
                    if ((isLoadMoreRunning == false) && (isLoadMoreCompleted == false)) {
                        isLoadMoreRunning = true;
                        if (key == 1) {
                            // totalItemCount is the number of rows already shown, and it becomes
                            // the "skip" offset of the next request. Scrolling keeps the module
                            // type that the first page used.
                            loadbirthday(totalItemCount, "birthday", event_id, moduletype);
                        } else if (key == 2) {
                            loadtopics(totalItemCount, "topic", event_id, moduletype);
                        } else if (key == 3) {
                            loadjob(totalItemCount, "job", event_id, moduletype);
                        } else if (key == 4) {
                            loadquestion(totalItemCount, "question", event_id, moduletype);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Nothing is loaded here; the first page comes from onResume. The cast inside the scroll
        // listener relies on this LinearLayoutManager.
        mDynamicListAdapter = new DynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(CommunityActivity.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mDynamicListAdapter);
    }

    /**
     * Requests one page of up to 15 topic rows starting at totalItemCount, appends them to
     * secondList, and pushes the whole list to the adapter as feed 2. The arguments are stored in
     * the fields first, and flag is then replaced by "topic" whatever was passed.
     */
    public void loadtopics(int totalItemCount, String flag, String event_id, String moduletype) {
        this.flag = flag;
        this.event_id = event_id;
        this.moduletype = moduletype;
        String params = "";
        String filter;
        // Partner users get an "id desc" order plus a where clause with the session's subdomain
        // user ID and partner ID; others send only limit and skip, and the string ends with a
        // newline. Example: skip 15 without a partner gives a limit of "15" and a skip of " 15".
        if (CommonUtils.partner_id != 0)
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + ",\"partner_id\":" + (LoginSessionManagement.getDomainID(this)) + "}";
        else
            filter = "{\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";
        this.flag = "topic";
        params = "&filter=" + filter;
        // The filter is appended as-is after "&filter=" to the base URL from
        // HowdyUtils.listofcommunity, which takes the access token, the feed flag, event_id and
        // moduletype.
        String url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(this), this.flag, this.event_id, this.moduletype) + params;
        Log.e("gettopicurl", params);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String Response) {
                        // Any reply, even one that is later rejected, ends the shimmer and reveals
                        // the swipe container before the body is checked.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // A null body or one starting with "<HTML>" is treated as a connectivity
                        // problem and gets the internet toast instead of being parsed.
                        if (Response != null && !Response.startsWith("<HTML>")) {
                            Log.e("onResponse--topicfeeds", Response);
                            JSONObject json = null;
                            try {
                                json = new JSONObject(Response);
                                // Success is error.code 0 inside an "error" object; a missing key
                                // throws JSONException, which is caught below, and nothing reaches
                                // the adapter.
                                JSONObject jsonObject = json.getJSONObject("error");
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    String message = jsonObject.getString("message");
                                    // isLoadMoreRunning is set only by the scroll listener, so the
                                    // empty-result text appears for a page requested while no
                                    // scroll request is pending, as with init's first page, and
                                    // not for a scroll page.
                                    if (message.equalsIgnoreCase("No record Found.")) {
                                        if (!isLoadMoreRunning) {
                                            noResultTxt.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // current_page, last_page and to are read only for logging,
                                    // but getInt still throws if any of them is missing, which
                                    // skips all the rows of this reply.
                                    JSONObject jsonObject_metadata = json.getJSONObject("_metadata");
                                    maxCount = jsonObject_metadata.getInt("total");
                                    Log.e("currentpagetopic", String.valueOf(jsonObject_metadata.getInt("current_page")));
                                    Log.e("last_page", String.valueOf(jsonObject_metadata.getInt("last_page")));
                                    Log.e("tovalue", String.valueOf(jsonObject_metadata.getInt("to")));
                                    Log.e("maxcount", String.valueOf(maxCount));
                                    // Without a "data" array no row is added and the adapter is
                                    // not touched; isLoadMoreRunning is still cleared at the end
                                    // of the listener.
                                    if (json.has("data")) {
                                        JSONArray jsonArray = json.getJSONArray("data");
                                        Log.e("data", String.valueOf(jsonArray));
                                        // A page shorter than the limit of 15 ends paging; a full
                                        // page leaves it open until the maxCount check below.
                                        if ((jsonArray.length() < 15)) {
                                            isLoadMoreCompleted = true;
                                        }
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            Log.e("datalength", String.valueOf(jsonArray.length()));
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            title = jsonObject1.getString("title");
                                            description = jsonObject1.getString("description");
                                            user_id = jsonObject1.getString("user_id");
                                            String module_id = jsonObject1.getString("module_id");
                                            int id = jsonObject1.getInt("id");
                                            // Each row's own "flag" overwrites the field, so after
                                            // the loop it holds the last row's value.
                                            CommunityActivity.this.flag = jsonObject1.getString("flag");

                                            if (user_id != "null") {
                                                // Each row becomes a TopicListObject of description,
                                                // title, current event_id, module_id, id, the raw
                                                // row JSON and moduletype, appended after the rows
                                                // of earlier pages.
                                                TopicListObject avecRes = new TopicListObject(description, title, CommunityActivity.this.event_id, module_id, id,jsonObject1,moduletype);

                                                secondList.add(avecRes);
                                                listsizetopic = secondList.size();
                                            }
                                        }
                                        // An empty first page gets one placeholder row ("No
                                        // Message found", marked "error"); an empty scroll page
                                        // adds nothing.
                                        if (jsonArray.length() == 0) {
                                            if (!isLoadMoreRunning) {
                                                TopicListObject avecRes = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, json, moduletype);
                                                secondList.add(avecRes);
                                            }
                                        }

                                        // The adapter receives the full secondList, then redraws
                                        // all rows.
                                        mDynamicListAdapter.updatetopic(secondList, CommunityActivity.this, 2);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        isLoadMoreRunning = false;
                                        // totalItemCount is the skip this request used. Example:
                                        // with a total of 30, the requests with skip 0 and 15
                                        // leave paging open, and the one with skip 30 closes it;
                                        // the check runs after the rows are added.
                                        if (totalItemCount >= maxCount)
                                            isLoadMoreCompleted = true;
                                    }
                                } else {
                                    // A non-zero code adds the placeholder after any rows already
                                    // in secondList and hands the list over through setSecondList;
                                    // isLoadMoreCompleted is unchanged, so scrolling can request
                                    // again.
                                    TopicListObject avecRes = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, json, moduletype);
                                    secondList.add(avecRes);
                                    mDynamicListAdapter.setSecondList(secondList, CommunityActivity.this);
                                    mDynamicListAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                // If parsing fails partway, the rows appended before the failure
                                // stay in secondList, but the adapter is not told until a later
                                // update.
                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                        // Cleared on every reply path, including the HTML, error-code and
                        // parse-failure paths.
                        isLoadMoreRunning = false;


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // first is shared, so a failed topic request also rules out the birthday loader's
                // first-page retry.
                first = true;
                isLoadMoreRunning = false;
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        // Caching is turned off before add(), so the dispatcher never builds a cache entry;
        // removing the URL from the cache first stops a stale body from being served.
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // 30-second timeout, zero retries, backoff multiplier 1: one attempt, then the error
        // listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);


    }

    /**
     * Same page flow as loadtopics, for jobs: rows are appended to thirdList and sent to the
     * adapter as feed 3; the differences are noted below.
     */
    public void loadjob(int totalItemCount, String flag, String event_id, String moduletype) {
        this.event_id = event_id;
        this.moduletype = moduletype;
        this.flag = flag;
        String params = "";
        String filter;
        // Same filter shape as the topic loader: limit 15, skip totalItemCount, and the partner
        // where clause only when partner_id is non-zero.
        if (CommonUtils.partner_id != 0)
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + ",\"partner_id\":" + (LoginSessionManagement.getDomainID(this)) + "}";
        else
            filter = "{\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";

        this.flag = "job";
        params = "&filter=" + filter;
        // Unlike the other loaders, the token here is read with CommunityActivity.this as context;
        // the rest of the URL is built as for topics, with flag "job".
        String url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(CommunityActivity.this), this.flag, this.event_id, this.moduletype) + params;
        Log.e("getjoburl", params);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String Response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // As in the topic loader, an HTML or null body only shows the toast, after
                        // the shimmer has already been stopped above.
                        if (Response != null && !Response.startsWith("<HTML>")) {
                            Log.e("onResponse--feeds", Response);
                            JSONObject json = null;
                            try {
                                json = new JSONObject(Response);
                                JSONObject jsonObject = json.getJSONObject("error");
                                int code = jsonObject.getInt("code");
                                if (code == 0) {
                                    String message = jsonObject.getString("message");
                                    if (message.equalsIgnoreCase("No record Found.")) {

                                        if (!isLoadMoreRunning) {
                                            noResultTxt.setVisibility(View.VISIBLE);

                                        }
                                    }

                                    JSONObject jsonObject_metadata = json.getJSONObject("_metadata");
                                    maxCount = jsonObject_metadata.getInt("total");
                                    Log.e("currentpage", String.valueOf(jsonObject_metadata.getInt("current_page")));
                                    Log.e("last_page", String.valueOf(jsonObject_metadata.getInt("last_page")));
                                    Log.e("tovalue", String.valueOf(jsonObject_metadata.getInt("to")));
                                    Log.e("maxcount", String.valueOf(maxCount));
                                    if (json.has("data")) {
                                        JSONArray jsonArray = json.getJSONArray("data");
                                        Log.e("data", String.valueOf(jsonArray));
                                        // Paging ends on a page shorter than 14 rows, so a page of
                                        // exactly 14 keeps it open even though the request limit
                                        // is 15.
                                        if ((jsonArray.length() < 14)) {
                                            isLoadMoreCompleted = true;
                                        }
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            Log.e("datalengthjob", String.valueOf(jsonArray.length()));
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            title = jsonObject1.getString("title");
                                            // The second text of a job row is its "address" field.
                                            description = jsonObject1.getString("address");
                                            // category_id, sub_category_id and module_name are
                                            // read and discarded, but getString throws when a key
                                            // is missing, so such a row aborts the parse of the
                                            // whole page.
                                            jsonObject1.getString("category_id");
                                            jsonObject1.getString("sub_category_id");
                                            jsonObject1.getString("module_name");
                                            user_id = jsonObject1.getString("user_id");
                                            CommunityActivity.this.flag = jsonObject1.getString("flag");
                                            Log.e(" start_date", title);

                                            String module_id = jsonObject1.getString("module_id");
                                            int id = jsonObject1.getInt("id");

                                            // Unlike topics and questions, the third argument is
                                            // the row's user_id rather than event_id, and every
                                            // row is added without a check.
                                            TopicListObject avecRes = new TopicListObject(description, title, user_id, module_id, id,jsonObject1, moduletype);

                                            thirdList.add(avecRes);
                                            listsizejob = thirdList.size();
                                        }
                                        if (jsonArray.length() == 0) {
                                            if (!isLoadMoreRunning) {
                                                // The job placeholder uses id 2 where the topic
                                                // placeholder uses 1.
                                                TopicListObject avecRes = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 2, json, moduletype);
                                                thirdList.add(avecRes);
                                            }
                                        }

                                        // Pushed through update with feed number 3, followed by a
                                        // full redraw.
                                        mDynamicListAdapter.update(thirdList, CommunityActivity.this, 3);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        isLoadMoreRunning = false;
                                        // Same end test as the topic loader: the skip this request
                                        // used against the server total.
                                        if (totalItemCount >= maxCount)
                                            isLoadMoreCompleted = true;

                                    }
                                } else {
                                    // On a non-zero code the placeholder is appended after any
                                    // existing job rows.
                                    TopicListObject avecRes = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 2, json, moduletype);
                                    thirdList.add(avecRes);
                                    Log.e("thirdlistempty", String.valueOf(thirdList));
                                    mDynamicListAdapter.setThirdList(thirdList, CommunityActivity.this);
                                    // Setting the adapter again makes the RecyclerView drop its
                                    // current views and bind the list afresh.
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        } else {
                            CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                        // Cleared on every reply path, whatever the parse outcome.
                        isLoadMoreRunning = false;


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed job request also rules out the birthday loader's first-page retry.
                first = true;
                isLoadMoreRunning = false;
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // One 30-second attempt with no retries, as in the other loaders.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);


    }

    /**
     * Requests up to 5 birthday rows per page, appends them to firstList, and sends the list to
     * the adapter as feed 1. The flag argument is stored but not used in the URL.
     */
    public void loadbirthday(int totalItemCount, String flag, String event_id, String moduletype) {

        this.event_id = event_id;
        this.moduletype = moduletype;
        this.flag = flag;
        String params = "";
        String filter;
        // Same filter shape as the other loaders, but with limit 5, so scroll offsets grow by 5:
        // after 10 rows the next skip is 10.
        if (CommonUtils.partner_id != 0)
            filter = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + ",\"partner_id\":" + (LoginSessionManagement.getDomainID(this)) + "}";
        else
            filter = "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        params = "&filter=" + filter;
        // HowdyUtils.birthdaylist takes only the token, event_id and moduletype.
        String url = HowdyUtils.birthdaylist(LoginSessionManagement.getAccessToken(this), this.event_id, moduletype) + params;
        Log.e("bdayurlcomm", params);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String Response) {
                        // Any reply stops the shimmer and reveals the swipe container before the
                        // body is checked.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        }

                        if (Response != null && !Response.startsWith("<HTML>")) {
                            Log.e("onResponse-bday-feeds", Response);
                            JSONObject json = null;
                            try {
                                json = new JSONObject(Response);
                                JSONObject jsonObject = json.getJSONObject("error");
                                int code = jsonObject.getInt("code");
                                // Success is again error.code 0 inside the "error" object; the
                                // same empty-result rule as the other loaders applies.
                                if (code == 0) {
                                    String message = jsonObject.getString("message");
                                    if (message.equalsIgnoreCase("No record Found.")) {
                                        if (!isLoadMoreRunning) {
                                            noResultTxt.setVisibility(View.VISIBLE);

                                        }
                                    }

                                    // The logged metadata values must exist, or getInt throws and
                                    // the page is skipped.
                                    JSONObject jsonObject_metadata = json.getJSONObject("_metadata");
                                    maxCount = jsonObject_metadata.getInt("total");
                                    Log.e("currentpageq", String.valueOf(jsonObject_metadata.getInt("current_page")));
                                    Log.e("last_pageq", String.valueOf(jsonObject_metadata.getInt("last_page")));
                                    Log.e("tovalueq", String.valueOf(jsonObject_metadata.getInt("to")));
                                    Log.e("maxcountq", String.valueOf(maxCount));
                                    if (json.has("data")) {
                                        JSONArray jsonArray = json.getJSONArray("data");
                                        Log.e("data", String.valueOf(jsonArray));
                                        // A page with fewer than 5 rows (the page size) is the
                                        // last page.
                                        if ((jsonArray.length() < 5)) {
                                            isLoadMoreCompleted = true;
                                        }
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                            // Each row must carry day_month, first_name, user_id
                                            // (an int), id and profile_url; first_name is read
                                            // only so that a missing key throws.
                                            String day_month = jsonObject1.getString("day_month");
                                            jsonObject1.getString("first_name");
                                            int user_id = jsonObject1.getInt("user_id");
                                            String id = jsonObject1.getString("id");
                                            String pro_url = jsonObject1.getString("profile_url");
                                            // Rows with id "0" are filtered out.
                                            if (!"0".equals(id)) {
                                                // The argument order differs from the other feeds:
                                                // day_month and the profile URL fill the two text
                                                // slots, the row id goes in the fourth slot, and the
                                                // int user_id in the id slot.
                                                TopicListObject avecRes = new TopicListObject(day_month, pro_url, CommunityActivity.this.event_id, id, user_id, jsonObject1, moduletype);

                                                firstList.add(avecRes);
                                                listsizebday = firstList.size();
                                            }
                                        }
                                        // An empty first page gets the "No Message found"
                                        // placeholder with id 1; an empty scroll page adds
                                        // nothing.
                                        if (jsonArray.length() == 0) {
                                            if (!isLoadMoreRunning) {
                                                TopicListObject avecRes = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, json, moduletype);
                                                firstList.add(avecRes);
                                            }
                                        }
                                        // Pushed through updatebday with feed number 1;
                                        // isLoadMoreRunning is cleared once here and again at the
                                        // end.
                                        mDynamicListAdapter.updatebday(firstList, CommunityActivity.this, 1);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        isLoadMoreRunning = false;
                                        // Example: with a total of 12, the pages with skip 0 and 5
                                        // keep paging open, and skip 10 closes it even before the
                                        // short-page test would.
                                        if (totalItemCount >= maxCount)
                                            isLoadMoreCompleted = true;
                                    }
                                } else {
                                    // A non-zero code appends the placeholder and re-sets the
                                    // adapter, as the job loader does.
                                    TopicListObject avecRes = new TopicListObject("No Message found", "error", CommunityActivity.this.event_id, "1", 1, json, moduletype);
                                    firstList.add(avecRes);
                                    Log.e("bdaylist", String.valueOf(firstList));
                                    mDynamicListAdapter.setFirstList(firstList, CommunityActivity.this);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        } else {
                            CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                        isLoadMoreRunning = false;


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the spinner is reset; the shimmer keeps running after an error.
                if(error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                isLoadMoreRunning = false;
                // Retry the first page once if the device is online
                if(totalItemCount == 0 && !first){
                    // A fresh NetworkCheck decides whether the device is online before the retry.
                    NetworkCheck cd = new NetworkCheck(CommunityActivity.this);

                    if(cd.isConnectingToInternet()) {
                        // The retry reads event_id and moduletype from the fields, which every
                        // loader overwrites at its start.
                        loadbirthday(0, "birthday", CommunityActivity.this.event_id, CommunityActivity.this.moduletype);
                    }
                }
                // Set after the retry is queued, so a failure of the retried request does not
                // retry again; a failed later page also sets it.
                first = true;

            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // One attempt with a 30-second timeout, so the retry above is the only second try a
        // birthday first page gets.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }


    /**
     * Same page flow for questions: up to 15 rows per page, appended to fourthList and sent to the
     * adapter as feed 4.
     */
    public void loadquestion(int totalItemCount, String flag, String event_id, String moduletype) {
        this.event_id = event_id;
        this.moduletype = moduletype;
        this.flag = flag;
        String params = "";
        String filter;
        // Same filter as the topic and job loaders: limit 15 and skip totalItemCount, with the
        // partner order and where clause when partner_id is non-zero.
        if (CommonUtils.partner_id != 0)
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(this) + ",\"partner_id\":" + (LoginSessionManagement.getDomainID(this)) + "}";
        else
            filter = "{\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";

        this.flag = "question";
        params = "&filter=" + filter;
        // Built like the topic URL, with flag "question".
        String url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(this), this.flag, this.event_id, this.moduletype) + params;
        Log.e("getjoburl", params);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String Response) {
                        // Here the shimmer and swipe container are handled only inside the
                        // non-HTML branch, so a null or HTML reply shows the toast while the
                        // shimmer stays visible.
                        if (Response != null && !Response.startsWith("<HTML>")) {
                            shimmerFrameLayout.stopShimmer();
                            shimmerFrameLayout.setVisibility(View.GONE);
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            Log.e("respquestion-feeds", Response);
                            JSONObject json = null;
                            try {
                                json = new JSONObject(Response);
                                JSONObject jsonObject = json.getJSONObject("error");
                                int code = jsonObject.getInt("code");
                                // Success is error.code 0, the same rule as the other loaders.
                                if (code == 0) {
                                    String message = jsonObject.getString("message");
                                    if (message.equalsIgnoreCase("No record Found.")) {
                                        if (!isLoadMoreRunning) {
                                            noResultTxt.setVisibility(View.VISIBLE);

                                        }
                                    }

                                    // As elsewhere, a missing metadata key throws and skips the
                                    // page.
                                    JSONObject jsonObject_metadata = json.getJSONObject("_metadata");
                                    maxCount = jsonObject_metadata.getInt("total");
                                    Log.e("currentpageqq", String.valueOf(jsonObject_metadata.getInt("current_page")));
                                    Log.e("last_pageqq", String.valueOf(jsonObject_metadata.getInt("last_page")));
                                    Log.e("tovalueqq", String.valueOf(jsonObject_metadata.getInt("to")));
                                    Log.e("maxcountqq", String.valueOf(maxCount));
                                    if (json.has("data")) {
                                        JSONArray jsonArray = json.getJSONArray("data");
                                        Log.e("dataquestin", String.valueOf(jsonArray));
                                        // As in the job loader, a page shorter than 14 rows ends
                                        // paging.
                                        if ((jsonArray.length() < 14)) {
                                            isLoadMoreCompleted = true;
                                        }
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            Log.e("datalengthquestion", String.valueOf(jsonArray.length()));
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            title = jsonObject1.getString("title");
                                            description = jsonObject1.getString("description");
                                            // These three keys are read only so that a row without
                                            // them throws and aborts the page.
                                            jsonObject1.getString("category_id");
                                            jsonObject1.getString("sub_category_id");
                                            jsonObject1.getString("module_name");
                                            user_id = jsonObject1.getString("user_id");
                                            String module_id = jsonObject1.getString("module_id");
                                            int id = jsonObject1.getInt("id");
                                            Log.e("topiciddd", String.valueOf(id));
                                            // The flag field ends up with the last row's "flag"
                                            // value.
                                            CommunityActivity.this.flag = jsonObject1.getString("flag");
                                            Log.e(" start_dateuestion", title);

                                            if (user_id != "null") {
                                                // Rows are wrapped with the current event_id in the
                                                // third slot, as in the topic loader.
                                                TopicListObject avecRes = new TopicListObject(description, title, CommunityActivity.this.event_id, module_id, id,jsonObject1, moduletype);

                                                fourthList.add(avecRes);
                                                listsizequestion = fourthList.size();
                                            }
                                        }
                                        if (jsonArray.length() == 0) {
                                            if (!isLoadMoreRunning) {
                                                // The question placeholder uses "0" for both the
                                                // event and module values, with id 2.
                                                TopicListObject avecRes = new TopicListObject("No Message found", "error", "0", "0", 2, json, moduletype);
                                                fourthList.add(avecRes);
                                            }
                                        }

                                        // Pushed through updatequestion with feed number 4, then a
                                        // full redraw.
                                        mDynamicListAdapter.updatequestion(fourthList, CommunityActivity.this, 4);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        isLoadMoreRunning = false;
                                        // Same end test: the skip this request used against the
                                        // server total.
                                        if (totalItemCount >= maxCount)
                                            isLoadMoreCompleted = true;
                                    }
                                } else {

                                    // A non-zero code appends the same "0"/"0" placeholder after
                                    // any existing question rows.
                                    TopicListObject avecRes = new TopicListObject("No Message found", "error", "0", "0", 2, json, moduletype);
                                    fourthList.add(avecRes);
                                    Log.e("fourthlistempty", String.valueOf(fourthList));
                                    mDynamicListAdapter.setFourthList(fourthList, CommunityActivity.this);
                                    // Re-sets the adapter, which makes the RecyclerView bind the
                                    // list afresh.
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        } else {
                            CommonUtils.toastShort(CommunityActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                        // Cleared on every reply path, including the HTML one.
                        isLoadMoreRunning = false;


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // A failed question request also rules out the birthday loader's first-page retry.
                first = true;
                isLoadMoreRunning = false;
            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        // One attempt with a 30-second timeout and no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the first page (skip 0) of the feed chosen by key; onResume calls it, so it runs on
     * first show and on every return.
     */
    protected void init() {
        // Clearing all four lists first stops a new first page from being appended after the old
        // rows.
        firstList.clear();
        secondList.clear();
        thirdList.clear();
        fourthList.clear();
        // Passes the moduletype read from the intent. Later pages keep the same type.
        if (key == 1) {
            loadbirthday(0, "birthday", event_id, moduletype);

        } else if (key == 2) {
            loadtopics(0, "topic", event_id, moduletype);

        } else if (key == 3) {
            loadjob(0, "job", event_id, moduletype);

        }else if (key == 4) {
            loadquestion(0, "question", event_id, moduletype);

        }
    }


    /**
     * Runs on first show too, so every return to the screen refetches from the start.
     * isLoadMoreRunning is not reset here; each request clears it when it ends.
     */
    @Override
    public void onResume() {
        modelList = new ArrayList<TopicDiscussionModel>();
        // Reopens paging, so a feed that had reached its end can page again after the refetch.
        isLoadMoreCompleted = false;
        // Requests the first page only; later pages come from the scroll listener.
        init();

        // super.onResume runs after the first request has been queued.
        super.onResume();

    }


}
