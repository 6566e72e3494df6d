/*
 * Shows per-entry counts for one event or group in a horizontal, reversed RecyclerView, fetched in
 * pages of 15 by a Volley GET request. onCreateView reads the arguments, builds the list through
 * init() and requests the first page. The scroll listener, the swipe refresh and onResume with the
 * static reload flag each call loadtopics with a skip offset. Each response appends
 * TopicCountModel items to modelList and hands that list to the adapter. It also updates
 * isLoadMoreRunning and isLoadMoreCompleted, the two flags that decide whether scrolling may
 * request another page.
 */
package howdy.app.com.howdy.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.tcking.viewquery.ViewQuery;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.adapters.TopicCountAdapter;
import howdy.app.com.howdy.adapters.TopicCountModel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoView;

public class TopicCountFragment extends Fragment {
    /**
     * Static, so one value is shared by all instances; when true, the next onResume replaces the
     * list and loads again from offset 0.
     */
    public static boolean reload;
    /**
     * Static view reference, set in onCreateView and nulled in onDestroyView, which is why the
     * response handler checks it for null before hiding it.
     */
    public static RelativeLayout rly_default_create_txt;
    public static String type = "detaillist";
    protected ViewQuery $;
    public String category_id;
    NetworkCheck cd;
    public CardView comm_headinglayout;
    private Context contexT;
    int counttotal;
    public String description;
    public String end_date;
    String event_id;
    int feedlist_id;
    String flag;
    String flagcount;
    LinearLayoutManager layoutManager;
    LinearLayout loadmoreProgress;
    SwipeRefreshLayout mSwipeRefreshLayout;
    int maxCount;
    public String module_name;
    int myValue;
    RequestManager p;
    private RecyclerView recyclerView;
    ShimmerFrameLayout shimmerFrameLayout;
    public String start_date;
    public String sub_category_id;
    TextView textView_default_msg;
    public String title;
    TextView txt_create_event;
    public String user_id;
    /**
     * Replaced by a fresh list on each refresh or reload; the adapter receives the current list
     * through update() whenever a non-empty page arrives.
     */
    public ArrayList<TopicCountModel> modelList = new ArrayList<>();
    /**
     * True while a page request started by the scroll listener is in flight; it blocks a second
     * request until a response with a "data" array, an HTML body or an error clears it.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page returns fewer than 15 entries, and from then on the scroll listener stops
     * asking for more.
     */
    private boolean isLoadMoreCompleted = false;
    String like_res = "";
    String listString1 = "";
    String listString2 = "";
    String comment_res = "";
    private boolean isRunning = false;
    Handler ha = new Handler();
    private boolean likeCall = true;
    private boolean commentCall = true;
    private int aspectRatio = 0;
    /**
     * Set to true after the first error response and never reset, so the automatic retry in the
     * error handler happens at most once per instance.
     */
    boolean first = false;
    ArrayList<JSONObject> eventsObjectArray3 = new ArrayList<>();
    private VideoView videoViewFeeds;
    TopicCountAdapter videoAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recycler_topic, container, false);
        try {
            // A missing arguments Bundle throws here and is only logged, leaving event_id and flag
            // null when they are passed to HowdyUtils.communitycount.
            event_id = getArguments().getString("event_id");
            // The "moduletype" argument is stored in flag and sent with event_id when the request
            // URL is built.
            flag = getArguments().getString("moduletype");

        } catch (Exception e) {
            e.printStackTrace();
        }
        contexT = getActivity();
        recyclerView = view.findViewById(R.id.recyclerview);
        // init() must run after recyclerView and contexT are assigned, since it attaches the
        // layout manager and builds the adapter with that context.
        init();
        cd = new NetworkCheck(getActivity());
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // The shimmer stays hidden during the first load and after paging is marked complete.
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        // Opens FeedAdd; myValue 2 sends the id as group_id, any other value as event_id. A null
        // or non-numeric event_id makes parseInt throw, which is logged, and the activity still
        // starts without that extra.
        txt_create_event.setOnClickListener(v -> {
            Intent in = new Intent(getActivity(), FeedAdd.class);
            in.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
            in.putExtra("user_idprofile", "0");
            in.putExtra("private", myValue);
            try {
                if (myValue == 2) {
                    in.putExtra("group_id", Integer.parseInt(event_id));
                } else {
                    in.putExtra("event_id", Integer.parseInt(event_id));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(in);
        });
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh drops all loaded items and clears the completed flag, so paging starts
            // over from offset 0.
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadtopics(0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so it runs once the layout is attached; the spinner starts hidden even though the
        // first page is requested just below.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;
        // The first page is requested at once with offset 0, without setting isLoadMoreRunning.
        loadtopics(0);
        return view;
    }

    protected void init() {
        // reverseLayout is true, so items are laid out from the opposite edge and position 0
        // appears at the right in a left-to-right layout.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new TopicCountAdapter(modelList, contexT);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Worked example for the check below: with 15 items loaded, the list going idle
                // with lastVisible at 11 or more (15 - 4) requests the page at skip 15.
                final LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int adapterItemCount = recyclerView.getAdapter().getItemCount();

                // load the next page once the idle list is within 4 items of its end
                if (newState == 0 && lastVisible >= adapterItemCount - 4) {
                    if (isLoadMoreRunning) return;
                    if (isLoadMoreCompleted) return;

                    isLoadMoreRunning = true;
                    // The number of items already loaded becomes the skip offset of the next page.
                    loadtopics(totalItemCount);
                }
            }
        });
    }

    /**
     * Builds the filter JSON, appends it after "&filter=" to the URL from
     * HowdyUtils.communitycount, and queues an uncached GET; start is the number of entries to
     * skip. Responses always append to modelList, so callers that begin again at 0 first replace
     * the list.
     */
    public void loadtopics(final int start) {

        StringBuilder filter = new StringBuilder();
        // When partner_id is non-zero, the filter also orders by id descending and restricts
        // results to the session's subdomain and partner IDs.
        if (CommonUtils.partner_id!=0)
        {
            filter.append("{\"order\":\"id desc\",\"limit\":\"" + 15 + "\",\"skip\":\" " + start + "\"}");
            filter.append("&where={\"subdomain\":"+ LoginSessionManagement.getDomain_userID(contexT)+",");
            filter.append("\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}");
        }else
        {
            filter.append("{\"limit\":\"" + 15 + "\",\"skip\":\" " + start + "\"}\n");
        }

        String url = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(contexT), event_id,flag);
        StringBuilder sb = new StringBuilder(url);
        sb.append("&filter=");
        sb.append(filter.toString());
        // Execute a GET request
        Log.e("getlisfcount", sb.toString());
        StringRequest jsObjRequest = new StringRequest
                (Request.Method.GET, sb.toString(), new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Progress, shimmer and the refresh spinner are hidden for every
                        // successful response, before the body is checked.
                        loadmoreProgress.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        if (response != null) {
                            // An HTML body is ignored apart from clearing isLoadMoreRunning, so
                            // scroll paging can try again.
                            if (response.startsWith("<HTML>")) {
                                isLoadMoreRunning = false;
                            } else {

                                Log.e("ocountresponse", response);
                                try {

                                    JSONObject obj = new JSONObject(response);

                                    if (obj.has("data")) {
                                        final JSONArray entry = obj.getJSONArray("data");
                                        Log.e("data", String.valueOf(entry));
                                        // Size before appending, used as the first inserted
                                        // position; for example, 15 existing items plus 15 new
                                        // ones give an inserted range that starts at 15 and spans
                                        // 15 items.
                                        int lastCount = modelList.size();
                                        for (int i = 0; i < entry.length(); i++) {
                                            final JSONObject e = entry.getJSONObject(i);


                                            TopicCountModel countTopicModel;
                                            // Each entry needs an integer "total" and a string
                                            // "flag"; if either is missing, a JSONException is
                                            // thrown and caught below, which ends the handling of
                                            // this response.
                                            counttotal = e.getInt("total");
                                            Log.e("countlist", String.valueOf(counttotal));
                                            flagcount=e.getString("flag");

                                            String countText=String.valueOf(counttotal);
                                            countTopicModel = new TopicCountModel(e,countText,flagcount);

                                            modelList.add(countTopicModel);

                                        }
                                        // An empty page leaves both the adapter and the
                                        // empty-state view untouched.
                                        if (entry.length() > 0) {
                                            if (rly_default_create_txt != null) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                            }
                                            if (isLoadMoreRunning) {
                                                shimmerFrameLayout.setVisibility(View.GONE);
                                                videoAdapter.update(modelList);
                                                videoAdapter.notifyDataSetChanged();
                                                videoAdapter.notifyItemRangeInserted(lastCount, entry.length());

                                            } else {
                                                videoAdapter.update(modelList);
                                                videoAdapter.notifyDataSetChanged();
                                                videoAdapter.notifyItemRangeInserted(lastCount, entry.length());

                                            }
                                            // Sets isRunning, likeCall and commentCall again after
                                            // each non-empty page.
                                            start();
                                        }

                                        // Cleared for every response that has a "data" array, even
                                        // an empty one, so scrolling can request again unless the
                                        // completed flag is set below.
                                        isLoadMoreRunning = false;
                                        // A page shorter than the limit of 15 marks paging
                                        // complete. Only a refresh or reload clears that.
                                        if (entry.length() < 15) {
                                            isLoadMoreCompleted = true;
                                            shimmerFrameLayout.setVisibility(View.GONE);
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
                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                        }
                        loadmoreProgress.setVisibility(View.GONE);
                        isLoadMoreRunning = false;

                        // Only a failed first page is retried, and only while first is still false
                        // and NetworkCheck reports a connection; for example, a failed page at
                        // skip 15 sets first and so rules out any later retry.
                        if (start == 0) {

                            if (!first) {
                                final NetworkCheck cd = new NetworkCheck(getActivity());
                                if (cd.isConnectingToInternet()) {
                                    loadtopics(0);
                                }
                            }
                        }

                        first = true;
                        loadmoreProgress.setVisibility(View.GONE);

                    }
                });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Any cached entry for this exact URL is removed and caching is turned off, so each call
        // goes to the network.
        requestQueue.getCache().remove(sb.toString());
        jsObjRequest.setShouldCache(false);
        int socketTimeout = 30000;
        // A 30-second timeout with zero retries, so a timeout goes straight to the error listener.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        requestQueue.add(jsObjRequest);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sets isRunning, likeCall and commentCall to true; onStop sets isRunning back to false.
     */
    private void start() {
        isRunning = true;
        likeCall = true;
        commentCall = true;
    }


    @Override
    public void onResume() {
        // The static reload flag is used up here: the list is replaced, paging is reset and page 0
        // is requested, then the flag is cleared so later resumes do not reload.
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            loadtopics(0);
            reload = false;
        }
        start();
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
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the static view reference so it does not outlive this fragment's view.
        rly_default_create_txt = null;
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
        // Removes every pending callback and message posted to ha.
        ha.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes the new configuration on to the shared giraffeplayer2 PlayerManager.
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

}
