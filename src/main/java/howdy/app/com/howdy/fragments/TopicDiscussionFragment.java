/*
 * Shows a community feed screen that first asks the server for one total per section, then fills
 * four sections (birthdays, discussions, jobs and questions) through one DynamicListAdapter. init
 * cancels requests tagged with the fragment, fetches organization data, installs a fresh adapter
 * and layout manager, hands off the count request and clears the four static section lists. For
 * each of the four known flags, a total above zero triggers that section's loader for its first
 * page, and any other total adds a "No Message found" row instead. Each loader appends parsed rows
 * to its static list and passes that list to the adapter, so the lists, the adapter and fields
 * such as maxCount, first and the position counters are shared by all four loaders. First
 * creation, a pending static reload flag and a swipe refresh all go through init.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.tcking.viewquery.ViewQuery;
import com.google.android.material.appbar.AppBarLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddTopicActivity;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.TopicDiscussionAdapter;
import howdy.app.com.howdy.adapters.TopicDiscussionModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import io.reactivex.internal.schedulers.SchedulerPoolFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Keeps every view, list and paging value as instance or static state. The count request and the
 * four loaders all write into the same fields, so a value such as maxCount, flag or title reflects
 * whichever response was handled last, not any one section.
 */
public class TopicDiscussionFragment extends Fragment {
    protected ViewQuery $;
    RelativeLayout jobrelativelayout;
    RelativeLayout fabLayoutUp;
    public static MenuItem settingsItem;
    LinearLayoutManager layoutManager;
    private Context contexT;
    /**
     * event_id and moduletype start as "0" and "all" and are overwritten by every loader call.
     * flag, title, description and user_id are overwritten for each parsed row, so after a page
     * they hold the last row's values.
     */
    public String category_id, sub_category_id, event_id, moduletype, title, grouptype, start_date, end_date, description, module_name, user_id, flag;
    /**
     * Each listsize field is the size of its static section list after the latest kept row.
     * counttotal holds the total of the last element in the count response.
     */
    public int listsizetopic,listsizejob,listsizequestion,listsizebday,counttotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.activity_recyler_topicmainlist, container, false);
        // event_id "0" and moduletype "all" are the values communitycountcall later passes on to
        // each section loader, unless a loader has changed them first.
        try {
            event_id = "0";
            moduletype = "all";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // contexT is the hosting activity. It is used for toasts, session lookups and adapter
        // setters in the request callbacks, so those callbacks depend on the fragment still having
        // an activity.
        contexT = getActivity();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_list);
        // init replaces this layout manager with a new one, so the card click offsets below act on
        // the manager that init created, not this one.
        mLayoutManager = new LinearLayoutManager(contexT, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        rootmaintopicLayout = view.findViewById(R.id.rootmaintopicLayout);
        finalfulllistcommunity = view.findViewById(R.id.communitylist);
        comm_lay = (LinearLayout) view.findViewById(R.id.comm_lay);
        cardquestion = view.findViewById(R.id.card_viewworkk);
        cardjob = (CardView) view.findViewById(R.id.card_viewworkkk);
        cardbday = (CardView) view.findViewById(R.id.card_viewworkkkk);
        jobrelativelayout = (RelativeLayout) view.findViewById(R.id.comm_headinglayouttt);
        carddiscuss = (CardView) view.findViewById(R.id.card_view);
        fabLayoutUp = view.findViewById(R.id.fabLayoutUp);
        comm_layHeader = (LinearLayout) view.findViewById(R.id.comm_layl);
        card_viewBirth = view.findViewById(R.id.card_viewBirth);
        card_viewDisc = view.findViewById(R.id.card_viewDisc);
        card_viewQues = view.findViewById(R.id.card_viewQues);
        card_viewJob = view.findViewById(R.id.card_viewJob);
        birthCount = view.findViewById(R.id.birthCount);
        discCount = view.findViewById(R.id.discCount);
        quesCount = view.findViewById(R.id.quesCount);
        jobsCount = view.findViewById(R.id.jobsCount);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // The shimmer runs until a count or section response, or the count request's error, hides
        // it again.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        // A pending reload resets paging and rebuilds through init, then clears the static flag.
        // onResume runs after onCreateView and checks the same flag, so clearing it here keeps the
        // feed from loading twice.
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            init();
            reload = false;
        } else {
            // Without a network nothing is requested, so the lists stay empty and the shimmer
            // keeps running. A swipe refresh later calls init directly, without this check.
            if (CommonUtils.isNetworkAvailable(contexT)) {
                init();
            } else {
                CommonUtils.toastLong(contexT, "No internet connection");
            }
        }
        // cd is created here, but each loader's error listener builds its own NetworkCheck for its
        // retry test.
        cd = new NetworkCheck(getActivity());
        rly_default_create_txt = (RelativeLayout) view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) view.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) view.findViewById(R.id.textView_default_msg);

        // Assigned after init has already handed off the count request. The request callbacks read
        // this field, so it must be set before any of them runs.
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // A pull resets the paging flag and rebuilds everything through init, which clears the
        // static section lists. Rows from earlier pages therefore do not stay on screen after a
        // refresh.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                modelList = new ArrayList<>();
                isLoadMoreCompleted = false;
                mSwipeRefreshLayout.setRefreshing(true);
                init();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        // Posted to the view's message queue, so the indicator is switched off once the view is
        // attached and stays off until a pull or a response changes it.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;

        // The four cards share one pattern. Each one scrolls the list, then opens
        // CommunityActivity with a section key (birthdays 1, discussions 2, jobs 3, questions 4),
        // group "0" and type "all".
        card_viewBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
                Intent intent = new Intent(getActivity(), CommunityActivity.class);
                intent.putExtra("key", 1);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                startActivity(intent);
            }
        });
        card_viewDisc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discussions are taken to start one past the birthday rows. For example, birthPos
                // 3 scrolls to position 4. The counters hold only the latest page each loader
                // received, not the whole section.
                mLayoutManager.scrollToPositionWithOffset(birthPos+1, 0);
                Intent intent = new Intent(getActivity(), CommunityActivity.class);
                intent.putExtra("key", 2);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                startActivity(intent);
            }
        });
        card_viewJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jobs follow the birthday and discussion rows, each plus one. With birthPos 3 and
                // topicPos 5 the target is 3+1+5+1 = 10.
                mLayoutManager.scrollToPositionWithOffset(birthPos+1+topicPos+1, 0);
                Intent intent = new Intent(getActivity(), CommunityActivity.class);
                intent.putExtra("key", 3);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                startActivity(intent);
            }
        });
        card_viewQues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Questions also add the job rows. birthPos 3, topicPos 5 and jobPOs 2 give
                // 3+1+5+1+2+1 = 13. Any counter still at 0 shortens the offset.
                mLayoutManager.scrollToPositionWithOffset(birthPos+1+topicPos+1+jobPOs+1, 0);
                Intent intent = new Intent(getActivity(), CommunityActivity.class);
                intent.putExtra("key", 4);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                startActivity(intent);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The header is only re-shown when item 0 is fully visible. No code in this
                // fragment hides comm_layHeader, so this only restores visibility set elsewhere.
                final int scrollPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (scrollPosition == 0) {
                    comm_layHeader.setVisibility(View.VISIBLE);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Restores the header and MainActivity's static fabLayout and hides this button.
        // MainActivity.fabLayout must be non-null when the tap arrives.
        fabLayoutUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comm_layHeader.setVisibility(View.VISIBLE);
                MainActivity.fabLayout.setVisibility(View.VISIBLE);
                fabLayoutUp.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Each loader resets isLoadMoreRunning to false after a page and uses it only to pick between
     * two near-identical notify branches. isLoadMoreCompleted is reset on refresh and reload, and
     * set once a page is short or the offset reaches the total.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    TextView txt_create_event, textView_default_msg, birthCount, discCount, quesCount, jobsCount;
    public RecyclerView mRecyclerView;
    public LinearLayoutManager mLayoutManager;
    CardView cardbday, cardjob;
    public ArrayList<TopicDiscussionModel> modelList = new ArrayList<>();
    /**
     * This field is static and public. Whichever of onCreateView or onResume runs next while it is
     * true reloads the feed and then clears it.
     */
    public static boolean reload = false;

    /**
     * The static section lists outlive the fragment and are shared by every instance. init clears
     * them and the loaders append to them. The private lists further down are assigned these same
     * objects, so changes go through both names.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<TopicListObject>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<TopicListObject>();

    String like_res = "", listString1 = "", listString2 = "", comment_res = "";
    public static JSONObject jsonObjectcount;
    TopicDiscussionAdapter videoAdapter;
    private boolean isRunning = false;
    Handler ha = new Handler();
    public static String type = "detaillist";
    ShimmerFrameLayout shimmerFrameLayout;
    int myValue;
    private boolean likeCall = true;
    private boolean commentCall = true;
    LinearLayout comm_lay, comm_layHeader;
    FrameLayout rootmaintopicLayout;
    private int aspectRatio = 0;
    CardView cardquestion;
    CardView carddiscuss;
    RequestManager requestManager;
    private VideoView videoViewFeeds;
    /**
     * The first flag is shared by all four loaders and set by any error. After it is set, the
     * one-time first-page retry in loadjob, loadbirthday and loadquestion no longer runs. init
     * does not reset it.
     */
    boolean first = false;
    public String flagcount;
    /**
     * maxCount holds the _metadata.total of whichever section response was parsed last. Each
     * loader compares its own offset against that value right after setting it.
     */
    int maxCount;
    public static RelativeLayout rly_default_create_txt;
    LinearLayout loadmoreProagress;
    public String flagitems;
    /**
     * These counters store the row count of the latest page per section, taken before any rows are
     * filtered out. Only the card click scroll offsets use them.
     */
    int jobPOs, topicPos, quesPos, birthPos;
    int feedlist_id;
    Fragment fragment;
    AppBarLayout id_appbar;
    ArrayList<JSONObject> eventsObjectArray3 = new ArrayList<>();

    View finalfulllistcommunity;
    NetworkCheck cd;
    /**
     * Once a loader or the count callback assigns them, these fields alias the static lists.
     * Before that they are separate empty lists, and init's clears do not reach them.
     */
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();
    private DynamicListAdapter mDynamicListAdapter;
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();
    SwipeRefreshLayout mSwipeRefreshLayout;
    CardView card_viewDisc, card_viewQues, card_viewJob, card_viewBirth;

    /**
     * Asks the server for one total per section, then uses each total to decide whether to load
     * that section's first page or show a placeholder. The request is tagged with the fragment so
     * init's cancelAll can drop it, and is passed to CommonUtils.timeOutError along with its URL.
     */
    private void communitycountcall() {
        int partner_id = CommonUtils.partner_id;
        // Counts are always requested for event "0" and type "all", whatever the event_id and
        // moduletype fields hold.
        String countlistcommunity = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getActivity()), "0", "all");
        // skip is always 0 here, so only the first 15 count entries are requested.
        String skip = "&filter={\"limit\":\"15\",\"skip\":\" " + 0 + "\"}\n";
        String fullresulturl = countlistcommunity + skip;
        Log.e("getlisfcount1", fullresulturl);


        final StringRequest request = new StringRequest(Request.Method.GET, fullresulturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The loading state ends on any response, including an HTML page, before the body
                // is checked.
                shimmerFrameLayout.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                comm_layHeader.setVisibility(View.VISIBLE);

                // A body starting with "<HTML>" is ignored, and no section loads. The check is
                // case-sensitive, so a lower-case page goes on to parsing and ends in the caught
                // JSONException.
                if ((response != null) && !response.startsWith("<HTML>")) {
                    Log.e("ocountresponse1", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("data")) {
                            JSONArray jsonResults = jsonObject.getJSONArray("data");
                            Log.e("data", String.valueOf(jsonResults));
                            // After this loop, counttotal and flagcount hold the values of the
                            // last element only. For example, data [{Birthday,3},{Job,7}] leaves 7
                            // and "Job". A missing total or flag throws here and skips both
                            // passes.
                            for (int i = 0; i < jsonResults.length(); i++) {
                                JSONObject Obj1 = jsonResults.getJSONObject(i);
                                counttotal = Obj1.getInt("total");
                                Log.e("countlist", String.valueOf(counttotal));
                                flagcount = Obj1.getString("flag");

                            }

                            // A single "count" header entry carries the last flag and total plus
                            // the whole response. mFirstListHeader is cleared only in init, so
                            // each count response adds one more entry.
                            TopicListObject firstlistheaderrcount = new TopicListObject("count", flagcount, event_id, "0", counttotal, jsonObject, moduletype);
                            mFirstListHeader.add(firstlistheaderrcount);
                            firstListHeader = mFirstListHeader;
                            int hedele = mFirstListHeader.size();

                            if (jsonObject.has("data")) {
                                JSONArray jsonResults1 = jsonObject.getJSONArray("data");

                                // A second pass over the same array. Each element's flag, matched
                                // ignoring case, selects its section, sets that card's badge, and
                                // then either requests page 0 or adds a placeholder. Elements with
                                // any other flag are skipped.
                                for (int k = 0; k < jsonResults1.length(); k++) {
                                    JSONObject Obj = jsonResults1.getJSONObject(k);
                                    int total1 = Obj.getInt("total");
                                    Log.e("countlist", String.valueOf(total1));

                                    String type = Obj.getString("flag");
                                    // A total of 0 or below adds a "No Message found" row to the
                                    // first list instead of calling loadbirthday. The same split
                                    // applies to the Topic, question and Job branches.
                                    if ("Birthday".equalsIgnoreCase(type)) {

                                        int myNum = Obj.getInt("total");
                                        birthCount.setText(Html.fromHtml(String.valueOf(myNum)));
                                        if (total1 > 0) {
                                            loadbirthday(0, "birthday", event_id, "all");
                                        } else {
                                            // Placeholder rows carry "error" as their second
                                            // argument. The remaining arguments differ by section:
                                            // the birthday and topic rows use event_id, "1" and 1,
                                            // while the job row uses 2.
                                            TopicListObject image_dialog = new TopicListObject("No Message found", "error", event_id, "1", 1, null, moduletype);
                                            mFirstList.add(image_dialog);
                                            firstList = mFirstList;
                                            mDynamicListAdapter.setFirstList(firstList, contexT);
                                        }

                                    } else if ("Topic".equalsIgnoreCase(type)) {

                                        int myNum = Obj.getInt("total");
                                        discCount.setText(Html.fromHtml(String.valueOf(myNum)));
                                        if (total1 > 0) {
                                            loadtopics(0, "topic", event_id, "all");
                                        } else {
                                            TopicListObject image_dialog = new TopicListObject("No Message found", "error", event_id, "1", 1, null, moduletype);
                                            mSecondList.add(image_dialog);
                                            secondList = mSecondList;
                                            mDynamicListAdapter.setSecondList(secondList, contexT);
                                        }

                                    } else if ("question".equalsIgnoreCase(type)) {

                                        int myNum = Obj.getInt("total");
                                        quesCount.setText(Html.fromHtml(String.valueOf(myNum)));
                                        if (total1 > 0) {
                                            loadquestion(0, "question", event_id, "all");
                                        } else {
                                            // The question placeholder uses "0" for both ids and 2
                                            // as its number, unlike the birthday and topic
                                            // placeholders.
                                            TopicListObject image_dialog = new TopicListObject("No Message found", "error", "0", "0", 2, null, moduletype);
                                            mFourthList.add(image_dialog);
                                            fourthList = mFourthList;
                                            mDynamicListAdapter.setFourthList(fourthList, contexT);
                                        }

                                    } else if ("Job".equalsIgnoreCase(type)) {

                                        int myNum = Obj.getInt("total");
                                        jobsCount.setText(Html.fromHtml(String.valueOf(myNum)));
                                        if (total1 > 0) {
                                            loadjob(0, "job", event_id, "all");
                                        } else {
                                            TopicListObject image_dialog = new TopicListObject("No Message found", "error", event_id, "1", 2, null, moduletype);
                                            mThirdList.add(image_dialog);
                                            thirdList = mThirdList;
                                            mDynamicListAdapter.setThirdList(thirdList, contexT);
                                        }

                                    }

                                }

                            }

                        }

                        // This runs after the loop even when "data" is absent. The loaders only
                        // hand off their requests, and their rows are added later in their own
                        // callbacks, which notify the adapter again.
                        mDynamicListAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {

            // On failure no count badges are set and no section is loaded. The loading state
            // ends and a message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setRefreshing(false);
                CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        // The fragment tag lets init's cancelAll(this) drop this request when the feed is rebuilt.
        request.setTag(this);
        CommonUtils.timeOutError(getActivity(), fullresulturl, request);

    }

    /**
     * Requests one page of discussion rows at offset totalItemCount and appends them to
     * mSecondList. The flag argument is stored and then replaced by "topic", so the URL always
     * asks for topics whatever is passed.
     */
    public void loadtopics(int totalItemCount, String flag, String id_event, String moduletype) {
        this.flag = flag;
        event_id = id_event;
        this.moduletype = moduletype;
        String skip = "";
        // Partner 0 asks for five rows from the offset. Any other partner also orders by id
        // descending and limits rows to the session's subdomain and partner id. For offset 10 with
        // partner 0, the filter text is {"limit":"5","skip":" 10"} followed by a newline.
        if (CommonUtils.partner_id == 0) {
            skip = "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        } else {
            skip = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        }

        this.flag = "topic";
        String topicfeeds = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag, event_id, moduletype);
        // The filter text is appended to the URL as built, without separate encoding.
        String fullresulturl = topicfeeds + "&filter=" + skip;
        Log.e("gettopicurl", fullresulturl);
        final StringRequest request = new StringRequest(Request.Method.GET, fullresulturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Loading and refreshing end before the body is checked, so an HTML reply or a
                // parse failure still clears them.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if ((response != null) && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--topicfeeds", response);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // getJSONObject and getInt throw when "error", "code" or any _metadata key
                        // read below is missing or not numeric. That jumps to the catch and drops
                        // the whole page, so the logging lines also make current_page, last_page
                        // and to required.
                        JSONObject jObjError = jObj.getJSONObject("error");
                        if (jObjError.getInt("code") == 0) {
                            maxCount = jObj.getJSONObject("_metadata").getInt("total");
                            Log.e("currentpagetopic", String.valueOf(jObj.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_page", String.valueOf(jObj.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalue", String.valueOf(jObj.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcount", String.valueOf(maxCount));

                            if (jObj.has("data")) {
                                JSONArray jsonResults = jObj.getJSONArray("data");
                                Log.e("data", String.valueOf(jsonResults));
                                int sizeofArray = jsonResults.length();
                                // Any page shorter than 14 rows marks paging complete. Because the
                                // filter asks for 5 rows, a full page of 5 already counts as
                                // short.
                                if (sizeofArray < 14) {
                                    isLoadMoreCompleted = true;
                                }
                                topicPos = jsonResults.length();
                                for (int j = 0; j < jsonResults.length(); j++) {
                                    Log.e("datalength", String.valueOf(jsonResults.length()));
                                    JSONObject Obj1 = jsonResults.getJSONObject(j);

                                    // The unread keys category_id, sub_category_id and module_name
                                    // are still fetched with getString. A row missing any of them
                                    // throws, and the rest of the page is skipped.
                                    title = Obj1.getString("title");
                                    description = Obj1.getString("description");
                                    Obj1.getString("category_id");
                                    Obj1.getString("sub_category_id");
                                    Obj1.getString("module_name");
                                    user_id = Obj1.getString("user_id");
                                    String module_id = Obj1.getString("module_id");
                                    int topic_id = Obj1.getInt("id");
                                    Log.e("topiciddd", String.valueOf(topic_id));
                                    // The fragment-wide flag is replaced by each row's own flag,
                                    // so after the loop it holds the last row's value.
                                    TopicDiscussionFragment.this.flag = Obj1.getString("flag");
                                    Log.e(" start_date", title);
                                    // skip entries whose user_id is a JSON null
                                    if (!"null".equals(user_id)) {
                                        // The row keeps the description, title, current event_id,
                                        // module id, numeric id, the raw JSON object and the
                                        // module type.
                                        TopicListObject topic_listObject = new TopicListObject(description, title, event_id, module_id, topic_id, Obj1, moduletype);
                                        mSecondList.add(topic_listObject);
                                        secondList = mSecondList;
                                        // listsizetopic ends as the list size after the last kept
                                        // row. For example, 3 earlier rows plus 5 new ones gives
                                        // 8.
                                        listsizetopic = mSecondList.size();
                                    }
                                }
                                // The list is handed to the adapter, and the same adapter instance
                                // is set on the RecyclerView again, which rebinds its rows.
                                mDynamicListAdapter.setSecondList(secondList, contexT);
                                mRecyclerView.setAdapter(mDynamicListAdapter);
                                // Both branches call updatetopic, notifyDataSetChanged and
                                // notifyItemRangeInserted. Only the running-load branch also hides
                                // the shimmer. The range starts at listsizetopic and counts every
                                // row in the page, including skipped ones.
                                if (jsonResults.length() > 0) {
                                    if (isLoadMoreRunning) {
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                        mDynamicListAdapter.updatetopic(secondList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, jsonResults.length());
                                    } else {
                                        mDynamicListAdapter.updatetopic(secondList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, jsonResults.length());
                                    }
                                }
                                isLoadMoreRunning = false;
                                Log.e("totalitemcountbefore", String.valueOf(totalItemCount));

                                // This check runs after the rows are added. A first page at offset
                                // 0 whose total is 0 also meets it, so paging is marked complete
                                // and the shimmer is shown again.
                                if (totalItemCount >= maxCount) {
                                    Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                    isLoadMoreCompleted = true;
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-zero error code adds a single "No Message found" row to the
                            // discussion section instead of any data.
                            TopicListObject topic_listObject = new TopicListObject("No Message found", "error", event_id, "1", 1, jObj, moduletype);
                            mSecondList.add(topic_listObject);
                            secondList = mSecondList;
                            Log.e("secondlistempty", String.valueOf(secondList));
                            mDynamicListAdapter.setSecondList(secondList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A null body or an HTML page only shows the connection toast. The list is
                    // left unchanged.
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {

            // This error listener has no retry. Setting first here also stops any later one-time
            // retry in loadjob, loadbirthday and loadquestion.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                first = true;
            }
        });

        // The cache entry for the URL is removed, and
        // caching is turned off.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        request.setTag(this);
        queue.getCache().remove(fullresulturl);
        request.setShouldCache(false);
        // The timeout is 30000 ms with 0 retries, so a slow reply fails once and goes straight to
        // the error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }

    /**
     * Uses the same paging and URL shape as loadtopics, but for "job". The row description comes
     * from "address", and the poster's user_id is passed where the other sections pass event_id.
     * Every job row is kept, because there is no null user filter.
     */
    public void loadjob(int totalItemCount, String flag, String id_event, String moduletype) {
        event_id = id_event;
        this.moduletype = moduletype;
        this.flag = flag;
        String skip = "";
        if (CommonUtils.partner_id == 0) {
            skip = "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        } else {
            skip = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        }

        this.flag = "job";
        String jobfeeds = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag, event_id, moduletype);
        String fullresulturl = jobfeeds + "&filter=" + skip;
        Log.e("getjoburl", fullresulturl);
        final StringRequest request = new StringRequest(Request.Method.GET, fullresulturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if ((response != null) && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--feeds", response);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONObject jObjError = jObj.getJSONObject("error");
                        if (jObjError.getInt("code") == 0) {
                            maxCount = jObj.getJSONObject("_metadata").getInt("total");
                            Log.e("currentpage", String.valueOf(jObj.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_page", String.valueOf(jObj.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalue", String.valueOf(jObj.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcount", String.valueOf(maxCount));

                            if (jObj.has("data")) {
                                JSONArray jsonResults = jObj.getJSONArray("data");
                                Log.e("data", String.valueOf(jsonResults));
                                int sizeofArray = jsonResults.length();
                                if (sizeofArray < 14) {
                                    isLoadMoreCompleted = true;
                                }
                                // jobPOs is set to the raw page size before the loop and feeds the
                                // job and question card offsets.
                                jobPOs = jsonResults.length();
                                for (int j = 0; j < jsonResults.length(); j++) {
                                    Log.e("datalengthjob", String.valueOf(jsonResults.length()));
                                    JSONObject Obj1 = jsonResults.getJSONObject(j);
                                    title = Obj1.getString("title");
                                    description = Obj1.getString("address");
                                    Obj1.getString("category_id");
                                    Obj1.getString("sub_category_id");
                                    Obj1.getString("module_name");
                                    user_id = Obj1.getString("user_id");
                                    TopicDiscussionFragment.this.flag = Obj1.getString("flag");
                                    Log.e(" start_date", title);
                                    String module_id = Obj1.getString("module_id");
                                    int job_id = Obj1.getInt("id");
                                    TopicListObject topic_listObject = new TopicListObject(description, title, user_id, module_id, job_id, Obj1, moduletype);
                                    mThirdList.add(topic_listObject);
                                    thirdList = mThirdList;
                                    listsizejob = mThirdList.size();
                                    Log.e("listsizejob", String.valueOf(listsizejob));
                                    Log.e("jobobject", String.valueOf(thirdList));
                                }
                                // On success the adapter is not set on the RecyclerView again.
                                // update then refreshes the job rows, and the range notification
                                // starts at listsizejob.
                                mDynamicListAdapter.setThirdList(thirdList, contexT);
                                if (jsonResults.length() > 0) {
                                    if (isLoadMoreRunning) {
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                        mDynamicListAdapter.update(thirdList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizejob, jsonResults.length());
                                    } else {
                                        mDynamicListAdapter.update(thirdList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizejob, jsonResults.length());
                                    }
                                }
                                isLoadMoreRunning = false;
                                Log.e("totalitemcountbefore", String.valueOf(totalItemCount));

                                // Reaching the total marks job paging complete and shows the
                                // shimmer again, the same way as for topics.
                                if (totalItemCount >= maxCount) {
                                    Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                    isLoadMoreCompleted = true;
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-zero error code adds one placeholder job row and sets the
                            // adapter on the RecyclerView again.
                            TopicListObject topic_listObject = new TopicListObject("No Message found", "error", event_id, "1", 2, jObj, moduletype);
                            mThirdList.add(topic_listObject);
                            thirdList = mThirdList;
                            Log.e("thirdlistempty", String.valueOf(thirdList));
                            mDynamicListAdapter.setThirdList(thirdList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // retry the first page once while the device is online
                if (totalItemCount == 0 && !first) {
                    // The retry runs only when NetworkCheck reports a connection. first is set
                    // right after the retry is handed off, so if the retry also fails it does not
                    // retry again.
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadjob(0, "job", event_id, "all");
                    }
                }
                first = true;
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        request.setTag(this);
        queue.getCache().remove(fullresulturl);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }

    /**
     * Requests one page of birthday rows from the birthday endpoint at offset totalItemCount and
     * appends them to mFirstList. The flag argument is stored but not used in the URL. The filter
     * is built the same way as in the other loaders.
     */
    public void loadbirthday(int totalItemCount, String flag, String id_event, String moduletype) {
        event_id = id_event;
        this.moduletype = moduletype;
        this.flag = flag;
        String skip = "";
        if (CommonUtils.partner_id == 0) {
            skip = "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        } else {
            skip = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        }


        String birthdayfeeds = HowdyUtils.birthdaylist(LoginSessionManagement.getAccessToken(contexT), event_id, moduletype);
        String fullresulturl = birthdayfeeds + "&filter=" + skip;
        Log.e("bdayurlcomm", fullresulturl);
        final StringRequest request = new StringRequest(Request.Method.GET, fullresulturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if ((response != null) && !response.startsWith("<HTML>")) {
                    Log.e("onResponse-bday-feeds", response);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONObject jObjError = jObj.getJSONObject("error");
                        if (jObjError.getInt("code") == 0) {
                            maxCount = jObj.getJSONObject("_metadata").getInt("total");
                            Log.e("currentpageq", String.valueOf(jObj.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_pageq", String.valueOf(jObj.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalueq", String.valueOf(jObj.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcountq", String.valueOf(maxCount));

                            if (jObj.has("data")) {
                                JSONArray jsonResults = jObj.getJSONArray("data");
                                Log.e("data", String.valueOf(jsonResults));
                                int sizeofArray = jsonResults.length();
                                if (sizeofArray < 14) {
                                    isLoadMoreCompleted = true;
                                }
                                // birthPos is the raw page size. Rows skipped below still count
                                // toward it and toward the inserted range.
                                birthPos = jsonResults.length();
                                for (int j = 0; j < jsonResults.length(); j++) {
                                    JSONObject Obj1 = jsonResults.getJSONObject(j);
                                    // These locals shadow the title and description fields, so
                                    // birthday rows leave those fields unchanged.
                                    String title = Obj1.getString("day_month");
                                    String description = Obj1.getString("first_name");
                                    // getInt needs a numeric user_id. A JSON null or non-numeric
                                    // text throws and drops the rest of the page.
                                    int userid = Obj1.getInt("user_id");
                                    String eventid = Obj1.getString("id");
                                    String image_url = Obj1.getString("profile_url");
                                    Log.e("titlebdayuserid", String.valueOf(userid));

                                    // Rows whose id is the string "0" are not added to the list.
                                    if (!"0".equals(eventid)) {
                                        // The row keeps day_month as its title, the profile_url,
                                        // event_id, the row id, the user id, the raw object and
                                        // the module type.
                                        TopicListObject firstlist = new TopicListObject(title, image_url, event_id, eventid, userid, Obj1, moduletype);
                                        mFirstList.add(firstlist);
                                        firstList = mFirstList;
                                        listsizebday = mFirstList.size();
                                    }
                                }

                                mDynamicListAdapter.setFirstList(firstList, contexT);
                                if (jsonResults.length() > 0) {
                                    if (isLoadMoreRunning) {
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                        mDynamicListAdapter.updatebday(firstList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizebday, jsonResults.length());
                                    } else {
                                        mDynamicListAdapter.updatebday(firstList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizebday, jsonResults.length());
                                    }
                                }
                                isLoadMoreRunning = false;
                                Log.e("totalitemcountbefore", String.valueOf(totalItemCount));

                                // Reaching the total marks birthday paging complete and shows the
                                // shimmer again.
                                if (totalItemCount >= maxCount) {
                                    Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                    isLoadMoreCompleted = true;
                                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A non-zero error code adds one placeholder birthday row and sets the
                            // adapter on the RecyclerView again.
                            TopicListObject firstlist = new TopicListObject("No Message found", "error", event_id, "1", 1, jObj, moduletype);
                            mFirstList.add(firstlist);
                            firstList = mFirstList;
                            Log.e("bdaylist", String.valueOf(firstList));
                            mDynamicListAdapter.setFirstList(firstList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (totalItemCount == 0 && !first) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadbirthday(0, "birthday", event_id, "all");
                    }
                }
                first = true;
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        request.setTag(this);
        queue.getCache().remove(fullresulturl);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }

    /**
     * Question counterpart of loadtopics, using the "question" flag and mFourthList. Unlike the
     * other loaders, it stops the shimmer and the refresh indicator only for a usable body. When
     * the offset reaches the total it marks paging complete without showing the shimmer again.
     */
    public void loadquestion(int totalItemCount, String flag, String id_event, String moduletype) {
        event_id = id_event;
        this.moduletype = moduletype;
        this.flag = flag;
        String skip = "";
        if (CommonUtils.partner_id == 0) {
            skip = "{\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        } else {
            skip = "{\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        }

        this.flag = "question";
        String jobfeeds = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), this.flag, event_id, moduletype);
        String fullresulturl = jobfeeds + "&filter=" + skip;
        Log.e("getjoburl", fullresulturl);
        final StringRequest request = new StringRequest(Request.Method.GET, fullresulturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An HTML page or null body leaves the shimmer and refresh indicator in their
                // current state and only shows the toast.
                if ((response != null) && !response.startsWith("<HTML>")) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    Log.e("respquestion-feeds", response);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        JSONObject jObjError = jObj.getJSONObject("error");
                        if (jObjError.getInt("code") == 0) {
                            maxCount = jObj.getJSONObject("_metadata").getInt("total");
                            Log.e("currentpageqq", String.valueOf(jObj.getJSONObject("_metadata").getInt("current_page")));
                            Log.e("last_pageqq", String.valueOf(jObj.getJSONObject("_metadata").getInt("last_page")));
                            Log.e("tovalueqq", String.valueOf(jObj.getJSONObject("_metadata").getInt("to")));
                            Log.e("maxcountqq", String.valueOf(maxCount));

                            if (jObj.has("data")) {
                                JSONArray jsonResults = jObj.getJSONArray("data");
                                Log.e("dataquestin", String.valueOf(jsonResults));
                                int sizeofArray = jsonResults.length();
                                if (sizeofArray < 14) {
                                    isLoadMoreCompleted = true;
                                }
                                quesPos = jsonResults.length();
                                for (int j = 0; j < jsonResults.length(); j++) {
                                    Log.e("datalengthquestion", String.valueOf(jsonResults.length()));
                                    JSONObject Obj1 = jsonResults.getJSONObject(j);

                                    title = Obj1.getString("title");
                                    description = Obj1.getString("description");
                                    Obj1.getString("category_id");
                                    Obj1.getString("sub_category_id");
                                    Obj1.getString("module_name");
                                    user_id = Obj1.getString("user_id");
                                    String module_id = Obj1.getString("module_id");
                                    int question_id = Obj1.getInt("id");
                                    Log.e("topiciddd", String.valueOf(question_id));
                                    TopicDiscussionFragment.this.flag = Obj1.getString("flag");
                                    Log.e(" start_dateuestion", title);
                                    // skip entries whose user_id is a JSON null
                                    if (!"null".equals(user_id)) {
                                        TopicListObject topic_listObject = new TopicListObject(description, title, event_id, module_id, question_id, Obj1, moduletype);
                                        mFourthList.add(topic_listObject);
                                        fourthList = mFourthList;
                                        listsizequestion = mFourthList.size();
                                    }
                                }
                                Log.e("questionq", String.valueOf(fourthList));
                                mDynamicListAdapter.setFourthList(fourthList, contexT);
                                if (jsonResults.length() > 0) {
                                    if (isLoadMoreRunning) {
                                        shimmerFrameLayout.setVisibility(View.GONE);
                                        mDynamicListAdapter.updatequestion(fourthList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizequestion, jsonResults.length());
                                    } else {
                                        mDynamicListAdapter.updatequestion(fourthList, contexT);
                                        mDynamicListAdapter.notifyDataSetChanged();
                                        mDynamicListAdapter.notifyItemRangeInserted(listsizequestion, jsonResults.length());
                                    }
                                }
                                isLoadMoreRunning = false;
                                Log.e("totalitemcountbefore", String.valueOf(totalItemCount));

                                if (totalItemCount >= maxCount) {
                                    Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                    isLoadMoreCompleted = true;
                                }
                            }
                        } else {
                            // The placeholder uses "0" for both ids and 2 as its number, the same
                            // as the one communitycountcall adds for a zero question total.
                            TopicListObject topic_listObject = new TopicListObject("No Message found", "error", "0", "0", 2, jObj, moduletype);
                            mFourthList.add(topic_listObject);
                            fourthList = mFourthList;
                            Log.e("fourthlistempty", String.valueOf(fourthList));
                            mDynamicListAdapter.setFourthList(fourthList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // This retry works like the one in loadjob: page 0 only, once, and only when
                // NetworkCheck reports a connection.
                if (totalItemCount == 0 && !first) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadquestion(0, "question", event_id, "all");
                    }
                }
                first = true;
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        request.setTag(this);
        queue.getCache().remove(fullresulturl);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }

    /**
     * Fetches organization data with the session token and stores the parsed object in the static
     * CommonUtils.organizationobject. A parse failure throws before the assignment, so the
     * previous value stays in place.
     */
    public void organization() {
        String orgurl = HowdyUtils.organization(LoginSessionManagement.getAccessToken(contexT));
        Log.e("topic add", orgurl);
        final StringRequest request = new StringRequest(Request.Method.GET, orgurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only a null body is rejected here. An HTML page reaches the JSON parser and
                // fails in the catch.
                if ((response != null)) {
                    Log.e("group_pay_res", String.valueOf(response));
                    try {
                        CommonUtils.organizationobject = new JSONObject(response);
                        Log.e("organizationobject", String.valueOf(CommonUtils.organizationobject));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged. There is no toast and no retry, unlike the section
                // loaders.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        }) {
            // Both overrides return empty maps, so the request adds no form parameters or headers
            // of its own.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("addtopicparams", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                return headers;
            }
        };
        // Uses the same cache removal, no caching, 30000 ms timeout and zero-retry policy as the
        // section loaders.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        request.setTag(this);
        queue.getCache().remove(orgurl);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

    }

    /**
     * Rebuilds the feed from scratch. The static lists are cleared after the count request is
     * handed off, which relies on that response being handled after init returns. Otherwise the
     * rows it adds would be cleared as well.
     */
    protected void init() {
        // Requests from an earlier load are dropped so their rows cannot join the new results.
        MyApplication.getInstance().getmRequestQueue().cancelAll(this);
        organization();
        // A new adapter and layout manager replace the old ones. The adapter must exist before any
        // count or section response arrives, because those callbacks call its setters directly.
        mDynamicListAdapter = new DynamicListAdapter();
        mLayoutManager = new LinearLayoutManager(contexT, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mDynamicListAdapter);
        communitycountcall();
        mFirstListHeader.clear();
        mFirstList.clear();
        mSecondList.clear();
        mThirdList.clear();
        mFourthList.clear();
    }

    @Override
    public void onResume() {
        // This is the same reset as in onCreateView. The flag is cleared after init, so a later
        // resume does not reload again.
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            init();
            reload = false;
        }
        SchedulerPoolFactory.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("onStop", "");
        isRunning = false;
        // Passing null removes every pending callback and message on ha, so nothing posted to it
        // runs after the fragment stops.
        ha.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The shared PlayerManager instance is given the new configuration each time the
        // fragment's configuration changes.
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Pager-style hosts call setUserVisibleHint when this page's visibility changes. Only the
     * visible case shows MainActivity's static add icon and sets the selected tab marker to
     * "comm". Any exception there is printed and ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                MainActivity.addIcon.setVisibility(View.VISIBLE);
                MainActivity.selectedBottom = "comm";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a single-choice dialog of three post types and, on Done, opens AddTopicActivity with
     * the chosen flag. flagitems starts empty even though item 0 is shown as checked, so pressing
     * Done without tapping an item sends "topic".
     */
    public void topicdecision() {
        flagitems = "";
        final String[] listItemsdialog = {"New Discussion", "New Job Post", "Ask Organizer A Question"};
        AlertDialog.Builder builder = new AlertDialog.Builder(contexT);
        builder.setTitle(R.string.createcommunity);
        builder.setSingleChoiceItems(listItemsdialog, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("listitems", listItemsdialog[which]);
                // The labels map to flags: "New Discussion" to "topic", "New Job Post" to "job"
                // and "Ask Organizer A Question" to "question". Tapping another item overwrites
                // the earlier choice.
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
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A blocking progress dialog is shown as the activity starts. A delayed task
                // dismisses it after 5000 ms, whenever AddTopicActivity actually appears.
                final ProgressDialog dialogg = ProgressDialog.show(contexT, "", getResources().getString(R.string.loading), true);
                Intent intent = new Intent(contexT, AddTopicActivity.class);
                intent.putExtra("addtopic", "addtopic");
                intent.putExtra("module_name", "all");
                intent.putExtra("private", 0);
                // no selection falls back to a discussion topic
                if (!"topic".equalsIgnoreCase(flagitems)
                        && !flagitems.equalsIgnoreCase("null")
                        && !flagitems.isEmpty()
                        && flagitems.length() != 0) {
                    // This branch is reached for "job" or "question". An empty string, "topic" or
                    // the text "null" takes the else branch and sends "topic".
                    intent.putExtra("flag", flagitems);
                } else {
                    intent.putExtra("flag", "topic");
                }
                intent.putExtra("module_id", "0");
                startActivity(intent);
                // new Handler() binds to the looper of the thread running this click, the main
                // thread, so the dismissal runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogg.dismiss();
                    }
                }, 5000L);
                // The choice dialog closes right away, while the progress dialog stays up until
                // its delayed dismissal.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
