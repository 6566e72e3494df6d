/*
 * Shows a paged list of entries for one topic, fetched from the server with Volley and appended to
 * a RecyclerView as the user scrolls near the bottom, with pull-to-refresh restarting from the
 * first page. loadfeeds is the single loading path: first load, refresh, onResume reload and
 * scroll paging all call it with a skip offset, and its response handler updates modelList, the
 * adapter and the empty-state views. While the fragment is resumed, a Handler loop calls
 * like_feeds and comments_feeds every 30 seconds to refresh counts for rows around the last
 * visible position. Video playback through the shared PlayerManager is paused on scroll and
 * stopped when the fragment is hidden, stopped, destroyed or low on memory.
 */
package howdy.app.com.howdy.fragments;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.tcking.viewquery.ViewQuery;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.ChatListmodel;
import howdy.app.com.howdy.adapters.TopicJobListAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Runs on the main thread only; every flag below is read and written from lifecycle methods and
 * Volley callbacks, which Volley delivers on the main thread.
 */
public class TopicJobFragment extends Fragment {
    protected ViewQuery $;
    /**
     * Rows shown by the adapter; refresh and onResume replace it with a new list, so responses
     * always hand the current list to the adapter through update.
     */
    public ArrayList<ChatListmodel> modelList = new ArrayList<>();
    private Context contexT;
    String like_res = "", listString1 = "", listString2 = "", comment_res = "";
    LinearLayoutManager layoutManager;
    LinearLayout loadmoreProgress;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    NetworkCheck networkCheck;
    private boolean isRunning = false;
    Handler handler = new Handler();
    /**
     * Guard flags so a poll tick does not send a new like or comment request while the previous
     * one has neither answered nor failed; each is cleared when its request is sent and set again
     * in its listeners.
     */
    private boolean likeCall = true, commentCall = true;
    private int aspectRatio = 0;
    protected String fileName = "sample.json";
    private TopicJobListAdapter mAdapter;
    private RecyclerView recyclerView;
    /**
     * isLoadMoreRunning blocks a second scroll-triggered page while one is pending;
     * isLoadMoreCompleted stops paging once a short page arrives or the offset reaches the server
     * total.
     */
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    /**
     * maxCount holds the "_metadata.total" value from the latest page response and is compared
     * with the skip offset to stop paging.
     */
    int feedlist_id, maxCount, myValue, topicid;
    TopicJobListAdapter videoAdapter;
    /**
     * Becomes true after the first network error, so the automatic first-page retry in the error
     * listener happens at most once per fragment instance.
     */
    boolean first = false;
    /**
     * Static, so it holds the empty-state view of the most recently created instance of this
     * fragment.
     */
    public static RelativeLayout rly_default_create_txt;
    TextView txt_create_event, textView_default_msg;
    RequestManager requestManager;
    private VideoView videoViewFeeds;
    String feedtype;
    public String event_idd;
    int event_id;
    /**
     * Static flag another screen can set to make the next onResume of this fragment reload from
     * the first page.
     */
    public static boolean reload;
    /**
     * Per-item JSON objects that the like and comment pollers read ids and counts from and write
     * fresh counts into.
     */
    ArrayList<JSONObject> eventsObjectArray3 = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recycler_list, container, false);

        try {
            // If there are no arguments or a key is missing, the exception is only logged and the
            // fields keep their defaults, 0 or null, so the request URL is built with topicid 0.
            myValue = this.getArguments().getInt("private");
            event_idd = this.getArguments().getString("groupid");
            topicid = this.getArguments().getInt("topicid");
            feedtype = this.getArguments().getString("comingfrom");
        } catch (Exception e) {
            e.printStackTrace();
        }
        contexT = getActivity();
        PlayerManager.getInstance().getDefaultVideoInfo().addOption(Option.create(1, "multiple_requests", 1L));
        $ = new ViewQuery(getActivity());
        // A recreated view starts from an empty list and paging state, so the page requested next
        // does not append to rows from an earlier view.
        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;
        // The first page request goes out before the views are bound. Volley delivers its
        // callbacks on the main thread after this method returns, when the views exist. It is
        // the reload an earlier screen may have asked for, so onResume doesn't load it again.
        loadfeeds(0);
        reload = false;
        // recyclerView must be assigned before init, which sets its layout manager, adapter and
        // scroll listener.
        recyclerView = view.findViewById(R.id.recyclerview);
        init();
        networkCheck = new NetworkCheck(getActivity());
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until the first response hides it; the error listener does
        // not hide it.
        shimmerFrameLayout.startShimmer();
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // A pull restarts paging: a new empty list, paging re-enabled, and page 0 requested; the
        // response clears the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadfeeds(0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posting runs after the layout is attached, so the spinner is cleared once the view is on
        // screen even though setRefreshing(true) was never called at creation.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        return view;
    }

    /**
     * Builds the list machinery once per view: the adapter starts with the current modelList, and
     * the scroll listener turns reaching the end into a paging call to loadfeeds.
     */
    protected void init() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new TopicJobListAdapter(modelList, requestManager, contexT);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalmodelcount = recyclerView.getAdapter().getItemCount();

                // Loads when scrolling stops with the last visible row within four of the end;
                // with 15 rows, last visible position 11 meets 11 >= 15 - 4, so the next page is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalmodelcount - 4) {
                    if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        // The current item count doubles as the skip offset, so after 15 rows the
                        // request asks for rows starting at 15.
                        loadfeeds(totalItemCount);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll of more than one pixel pauses the current player; any
                // exception from looking it up or pausing it is logged and ignored.
                if (dy > 1) {
                    try {
                        PlayerManager.getInstance().getCurrentPlayer().pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * model_index is the number of rows to skip; 0 means the first page, and the response handler
     * uses it to decide whether an empty result means an empty topic or just the end of the list.
     */
    public void loadfeeds(final int model_index) {
        String filter = "";
        // With a partner set, the filter adds a where clause on the stored subdomain and partner
        // ids; both forms ask for 15 rows in descending id order after skipping model_index rows.
        if (CommonUtils.partner_id != 0)
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + model_index + "\"}" + "&where=" + "{\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        else
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + model_index + "\"}" + "\n";
        // The filter JSON is appended to the URL without encoding, after the topic id and access
        // token that HowdyUtils.jobapplied places in the base URL.
        String url = HowdyUtils.jobapplied(topicid, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter;
        Log.e("joblist", filter);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Loading indicators are cleared first, before the body is checked, so
                        // they also stop when the body is null or HTML.
                        loadmoreProgress.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        // A null body or one starting with "<HTML>" is ignored, leaving the list
                        // unchanged and skipping the reset of isLoadMoreRunning below.
                        if (response == null || response.startsWith("<HTML>")) {
                        } else {
                            Log.e("onResponse--feedschat", response);
                            try {
                                JSONObject object = new JSONObject(response);
                                JSONObject error = object.getJSONObject("error");
                                // getJSONObject and getInt throw if "error" or "_metadata.total"
                                // is missing. That skips the whole page.
                                maxCount = object.getJSONObject("_metadata").getInt("total");
                                int code = error.getInt("code");
                                // Rows are read only when the server's error code is 0; any other
                                // code leaves the list as it was.
                                if (code == 0) {
                                    if (object.has("data")) {
                                        JSONArray data_array = object.getJSONArray("data");
                                        // Fewer than 5 rows in a page is taken as the end of the
                                        // data, for example a final page of 3 rows stops further
                                        // scroll loads.
                                        if (data_array.length() < 5) {
                                            isLoadMoreCompleted = true;
                                        }
                                        // An empty first page shows the empty-state panel with the
                                        // domain name and message; later empty pages just end
                                        // paging without showing it.
                                        if (model_index == 0 && data_array.length() == 0) {
                                            rly_default_create_txt.setVisibility(View.VISIBLE);
                                            txt_create_event.setVisibility(View.GONE);
                                            txt_create_event.setText(R.string.createfeeds);
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                            if (CommonUtils.partner_id != 0) {
                                                // With a partner, the stored theme color string is
                                                // parsed as a decimal integer color; a value that is
                                                // not a plain integer throws NumberFormatException,
                                                // which the JSONException catch below does not
                                                // handle.
                                                txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            } else {
                                                txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                                textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                            }
                                        }
                                        // Position where the new rows begin, used as the start of
                                        // the inserted range; for a second page after 15 rows it
                                        // is 15.
                                        int index = modelList.size();
                                        for (int j = 0; j < data_array.length(); j++) {
                                            JSONObject jsonObject = data_array.getJSONObject(j);
                                            modelList.add(new ChatListmodel(jsonObject));
                                            Log.e("onResponse--feedschatob", String.valueOf(jsonObject));
                                        }
                                        // Only a non-empty page hides the empty-state panel and
                                        // refreshes the adapter, so an empty later page leaves the
                                        // displayed rows unchanged.
                                        if (data_array.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);
                                            if (isLoadMoreRunning) {
                                                shimmerFrameLayout.setVisibility(View.GONE);
                                                videoAdapter.update(modelList);
                                                videoAdapter.notifyDataSetChanged();
                                                videoAdapter.notifyItemRangeInserted(index, data_array.length());
                                            } else {
                                                shimmerFrameLayout.setVisibility(View.GONE);
                                                videoAdapter.update(modelList);
                                                videoAdapter.notifyDataSetChanged();
                                                videoAdapter.notifyItemRangeInserted(index, data_array.length());
                                            }

                                        }
                                        // Stops paging once the offset reaches the server total;
                                        // with total 20, the request skipping 15 still allows
                                        // another, and the one skipping 20 ends it.
                                        if (model_index >= maxCount)
                                            isLoadMoreCompleted = true;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Reached after a parsed or failed JSON page, so a malformed body
                            // still lets the next scroll try again.
                            isLoadMoreRunning = false;
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any failure the paging lock is released and spinners stop, so the user can
                // scroll or pull to try again.
                isLoadMoreRunning = false;
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                // A first-page failure while the device reports a connection triggers a single
                // immediate retry, because first becomes true right after.
                if (model_index == 0 && !first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                    loadfeeds(0);
                }
                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
        // Responses are not cached and a request is tried once with a 30 second timeout, so a slow
        // server leads to the error listener rather than a repeat.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Each call uses the shared application request queue, and the cached entry
        // for this URL is dropped.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    // polls like and comment counts every 30 seconds
    private void start() {
        // Called from every onResume; both call flags are forced back to true so a request that
        // never answered before the pause cannot block polling forever.
        isRunning = true;
        likeCall = true;
        commentCall = true;
        // The first tick runs at once because of the zero delay. Each run reposts itself for 30
        // seconds later, so only removeCallbacksAndMessages in onPause or onStop ends the loop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a connection only a short toast appears, and the loop still reschedules
                // itself.
                if (networkCheck.isConnectingToInternet()) {
                    if (likeCall) {
                        like_feeds();
                    }
                    if (commentCall) {
                        comments_feeds();
                    }
                } else {
                    CommonUtils.toastShort(contexT, "You don't have internet connection.");
                }
                // Rescheduled before the cache cleanup, so an exception from the cleanup after
                // this point does not prevent the next tick from being queued.
                handler.postDelayed(this, 30000);
                // Each tick also clears temporary files in the app cache directory through
                // LoginSessionManagement.
                LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
            }
        }, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
            videoStop();
    }

    /**
     * Stops whatever player PlayerManager reports as current; failures such as there being no
     * current player are only logged, so it can be called from any lifecycle step.
     */
    public void videoStop() {
        try {
            PlayerManager.getInstance().getCurrentPlayer().stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Consumes the static reload request once: paging state is reset, page 0 is fetched, and
        // the flag is cleared.
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            loadfeeds(0);
            reload = false;
        }
        // start() runs on every resume and resets both call flags. onPause removes the pending
        // runnable, so pause and resume cycles don't stack loops.
        start();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Removing every message and callback from the handler ends the 30 second poll until the
        // next resume.
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared player so video from this list does not continue after the fragment is
        // gone.
        videoStop();
        Log.e("onDestroy", "");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("onDetach", "");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        videoStop();
        // Frees memory by stopping playback and deleting temporary cache files.
        LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
        Log.e("Low MEM", "");
    }

    @Override
    public void onStop() {
        super.onStop();
        videoStop();
        Log.e("onStop", "");
        // Repeats the onPause cleanup so polling is also ended when the fragment stops.
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
    }

    // like run
    private void like_feeds() {
        // Sends one request with "id-like_count" pairs for rows near the last visible position and
        // writes the returned counts back into eventsObjectArray3.
        likeCall = false;
        ArrayList<String> listdata = new ArrayList();
        LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Reads positions last, last+1, last+2, last-1 and last-2; with last visible 10 that is
        // 10, 11, 12, 9, 8.
        for (int i = 0; i < 5; i++) {
            try {
                JSONObject object;
                if (i == 3) {
                    object = eventsObjectArray3.get(lastVisibleItem - 1);
                } else if (i == 4) {
                    object = eventsObjectArray3.get(lastVisibleItem - 2);
                } else {
                    object = eventsObjectArray3.get(lastVisibleItem + i);
                }
                int id = object.getInt("id");
                String like_count = String.valueOf(object.getInt("like_count"));
                listdata.add(id + "-" + like_count);
            } catch (Exception e) {
                e.printStackTrace();
                // The first lookup that fails ends the loop, so later positions are skipped; with
                // 12 entries and last visible 10, position 12 fails and only 10 and 11 are sent.
                break;
            }
        }
        // Joins the pairs with commas and strips the trailing comma, giving for example
        // "10-3,11-0"; with no pairs the list string stays empty.
        String[] myArray = listdata.toArray(new String[listdata.size()]);
        String listString1 = "";
        String joined = "";
        for (String s : myArray) {
            joined += s + ",";
            listString1 = joined.replaceAll(",$", "");
        }
        // The joined pairs and the access token go into the URL built by
        // HowdyUtils.Feeds_like_url; the request itself is a plain GET.
        String url = HowdyUtils.Feeds_like_url(listString1, LoginSessionManagement.getAccessToken(contexT));
        Log.e("Feeds_pusher_url", listString1);
        StringRequest likeRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Set on any successful delivery, before parsing, so a malformed body does
                        // not stop later polls.
                        likeCall = true;
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(object));
                                JSONObject error = object.getJSONObject("error");
                                int code = error.getInt("code");
                                if (code == 0) {
                                    if (object.has("data")) {
                                        JSONArray data_array = object.getJSONArray("data");
                                        if (data_array.length() > 0) {
                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray3));
                                            // Every stored item is compared with every returned
                                            // entry by id; a match overwrites like_count in place
                                            // and refreshes the whole adapter.
                                            for (int i = 0; i < eventsObjectArray3.size(); i++) {
                                                JSONObject object1 = eventsObjectArray3.get(i);
                                                int id = object1.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray3));
                                                for (int j = 0; j < data_array.length(); j++) {
                                                    JSONObject jsonObject = data_array.getJSONObject(j);
                                                    int data_id = jsonObject.getInt("id");
                                                    if (id == data_id) {
                                                        int count = jsonObject.getInt("count");
                                                        object1.put("like_count", count);
                                                        Log.e("object1_like_count", String.valueOf(object1.getInt("like_count")));
                                                        eventsObjectArray3.set(i, object1);
                                                        videoAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (object.has("error")) {
                                        Log.e("error", "error");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley passes a non-null error here, so the flag is reset and the next tick can
                // poll again.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    likeCall = true;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        // Goes through the same shared application queue, and the cached entry for this URL is
        // dropped after adding.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(likeRequest);
        requestQueue.getCache().remove(url);
    }


    // comments run
    private void comments_feeds() {
        // Mirrors like_feeds with comment_count: same positions, same joining, and
        // HowdyUtils.Feeds_comment_url for the URL.
        commentCall = false;
        ArrayList<String> listdata = new ArrayList();
        LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Same window as the like poll: last, last+1, last+2, last-1, last-2, stopping at the
        // first lookup that fails.
        for (int i = 0; i < 5; i++) {
            try {
                JSONObject object;
                if (i == 3) {
                    object = eventsObjectArray3.get(lastVisibleItem - 1);
                } else if (i == 4) {
                    object = eventsObjectArray3.get(lastVisibleItem - 2);
                } else {
                    object = eventsObjectArray3.get(lastVisibleItem + i);
                }
                int id = object.getInt("id");
                String comment_count = String.valueOf(object.getInt("comment_count"));
                listdata.add(id + "-" + comment_count);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        String[] myArray = listdata.toArray(new String[listdata.size()]);
        String listString1 = "";
        String joined = "";
        for (String s : myArray) {
            joined += s + ",";
            listString1 = joined.replaceAll(",$", "");
        }
        String url = HowdyUtils.Feeds_comment_url(listString1, LoginSessionManagement.getAccessToken(contexT));
        Log.e("Feeds_pusher_url", listString1);
        StringRequest commentRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Re-enables comment polling as soon as any response arrives, even if
                        // parsing fails.
                        commentCall = true;
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(object));
                                JSONObject error = object.getJSONObject("error");
                                int code = error.getInt("code");
                                if (code == 0) {
                                    if (object.has("data")) {
                                        JSONArray data_array = object.getJSONArray("data");
                                        if (data_array.length() > 0) {
                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray3));
                                            for (int i = 0; i < eventsObjectArray3.size(); i++) {
                                                JSONObject object1 = eventsObjectArray3.get(i);
                                                int id = object1.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray3));
                                                for (int j = 0; j < data_array.length(); j++) {
                                                    JSONObject jsonObject = data_array.getJSONObject(j);
                                                    int data_id = jsonObject.getInt("id");
                                                    if (id == data_id) {
                                                        int count = jsonObject.getInt("count");
                                                        // Matching ids get the returned count written into
                                                        // comment_count, and the whole adapter is refreshed
                                                        // for each match.
                                                        object1.put("comment_count", count);
                                                        Log.e("object1_like_count", String.valueOf(object1.getInt("comment_count")));
                                                        eventsObjectArray3.set(i, object1);
                                                        Log.e("object1_like_count11", String.valueOf(eventsObjectArray3));
                                                        videoAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (object.has("error")) {
                                        Log.e("error", "error");
                                    }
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
                    // Re-enables comment polling after a failed request.
                    commentCall = true;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(commentRequest);
        requestQueue.getCache().remove(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }
}
