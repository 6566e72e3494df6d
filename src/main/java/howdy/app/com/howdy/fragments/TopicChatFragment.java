/*
 * Shows one event's chat or topic feed in a reverse-ordered RecyclerView, fetched from the server
 * in pages of 15 rows by skip offset, with the endpoint chosen by the "private" fragment argument.
 * Every parsed row is added both to modelList, which feeds the adapter, and to eventsObjectArray3,
 * the raw JSON kept at the same positions. While the fragment is resumed, a Handler loop every 30
 * seconds asks the server for fresh like and comment counts of rows around the last visible
 * position and writes them back into that raw JSON. onCreateView must run first, since it reads
 * the arguments that loadfeeds uses and calls init; onResume starts the poll; onPause and onStop
 * cancel it. Video playback through PlayerManager is paused on scroll and stopped when the page is
 * hidden, stopped or destroyed.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.tcking.viewquery.ViewQuery;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.ChatListmodel;
import howdy.app.com.howdy.adapters.TopicChatListAdapter;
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
 * Paging relies on three flags: isLoadMoreRunning lets only one load-more run at a time,
 * isLoadMoreCompleted stops further pages, and first limits the first-page retry to one.
 */
public class TopicChatFragment extends Fragment {
    private Context contexT;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public String description;
    public TextView descriptionn;
    /**
     * Adapter-facing list; the adapter's copy is refreshed through update() whenever a page with
     * rows arrives, so reassigning this field alone does not change what is displayed.
     */
    public ArrayList<ChatListmodel> modelList = new ArrayList<>();
    private RecyclerView recyclerView;
    RequestManager requestManager;
    int event_id;
    int topicid;

    private TopicChatListAdapter mAdapter;

    NetworkCheck cd;


    LinearLayoutManager layoutManager;

    /**
     * Total row count from the "_metadata.total" of the latest response, compared against the skip
     * offset to decide when paging is finished.
     */
    int maxCount;

    LinearLayout loadmoreProgress;
    /**
     * True from the moment a scroll-triggered page request is sent until its response or error is
     * handled; it blocks overlapping load-more requests and tells the response handler not to jump
     * to position 0.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page returns fewer than 15 rows or the requested offset reaches maxCount; reset
     * only by init and the reload path in onResume.
     */
    private boolean isLoadMoreCompleted = false;
    String like_res = "";
    protected ViewQuery $;
    String listString1 = "";
    String listString2 = "";
    String comment_res = "";
    /**
     * True while the 30 s poll is scheduled; a page response that arrives while it is true calls
     * start() again.
     */
    private boolean isRunning = false;
    /**
     * Created on the thread that constructs the fragment, so the poll runnable runs on that thread
     * too.
     */
    Handler handler = new Handler();
    /**
     * likeCall and commentCall mark that no count request of that kind is waiting for an answer;
     * the poll skips a kind whose previous request has not come back.
     */
    private boolean likeCall = true;
    private boolean commentCall = true;
    TopicChatListAdapter videoAdapter;
    public RelativeLayout rly_default_create_txt;
    TextView txt_create_event,textView_default_msg;

    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Static, so any other screen can set it to make the next onResume of this fragment reload
     * from the first page.
     */
    public static boolean reload;
    public String flag;

    private VideoView videoViewFeeds;
    private int aspectRatio = 0;

    protected String fileName = "sample.json";
    public TopicChatListAdapter.VideoItem videoItem = new TopicChatListAdapter.VideoItem();
    /**
     * Value 4 switches loadfeeds to the birthdaywishedlist endpoint; any other value, including
     * the default 0 when the argument is absent, uses chatlist.
     */
    int myValue;
    /**
     * Becomes true after the first error of any request from loadfeeds and is never cleared, so a
     * failed first page is retried once at most.
     */
    boolean first = false;
String feedtype;
   int feedlist_id;
    public TopicChatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_recycler_chat_list, container, false);

        // Missing arguments fall back to the Bundle defaults (0 or null); a null arguments Bundle
        // throws and is caught here, leaving all of them unset.
        try {
            myValue = this.getArguments().getInt("private");

            event_id = this.getArguments().getInt("event_id");
            topicid = this.getArguments().getInt("moduleid");
            feedtype = this.getArguments().getString("type");
            description = this.getArguments().getString("description");
            flag = this.getArguments().getString("flag");
            // Published through a static so code outside this fragment can read the chat flag
            // type.
            CommonUtils.flagtypechat = flag;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Captured once here and used for every later request, theme lookup and cache cleanup,
        // including in callbacks that arrive after the view is built.
        contexT = getActivity();
        //Allow multiple video request
        PlayerManager.getInstance().getDefaultVideoInfo().addOption(Option.create(1,"multiple_requests", 1L));
        $ = new ViewQuery(getActivity());
        recyclerView = v.findViewById(R.id.recyclerview);
        // init sends the first request before the progress views below are looked up; this holds
        // because Volley delivers callbacks later on the main thread, after onCreateView has
        // returned.
        init();
        cd = new NetworkCheck(getActivity());
        loadmoreProgress = v.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = v.findViewById(R.id.rly_default_create_txt);
        txt_create_event = v.findViewById(R.id.txt_create_event);
        textView_default_msg = v.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = v.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until the first response or error hides it.
        shimmerFrameLayout.startShimmer();

        return v;
    }

    /**
     * Resets the list and paging state, requests the first page and then wires the layout manager,
     * adapter and scroll listener to the RecyclerView.
     */
    protected void init() {
        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;
        loadfeeds(0);

        layoutManager = new LinearLayoutManager(getContext());
        // With a reversed layout, position 0 sits at the bottom, so the newest row of an "id desc"
        // response appears there and scrolling upward reveals older rows.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);

        videoAdapter = new TopicChatListAdapter(modelList,requestManager,contexT);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            // A new page is requested only when scrolling comes to rest near the far end of the
            // list and no other page load is running or finished.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int num = recyclerView.getAdapter().getItemCount();

                // end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The load starts four rows before the end: with 15 rows, num becomes 11, so a
                    // last visible position of 11 or more requests the page at skip 15.
                    num = num - 4;
                    if (lastVisibleItem >= num) {
                        if (!isLoadMoreRunning) {
                            if (!isLoadMoreCompleted) {
                                isLoadMoreRunning = true;

                                // The current item count is the skip offset, so the next page
                                // continues right after the rows already loaded.
                                loadfeeds(totalItemCount);

                            }
                        }

                    }
                }
            }

            // Any downward movement greater than 1 pixel pauses the current player; exceptions
            // from the player manager are caught and printed so scrolling is never interrupted.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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
     * Builds the paged filter and endpoint URL for the given offset, then parses the reply,
     * appending its rows to both lists and updating the empty-state views, adapter and paging
     * flags.
     */
    public void loadfeeds(final int totalItemCount) {
        StringRequest sr = null;
        String url = null;
        String URL = null;
        String filter = "";
        // The filter asks for 15 rows newest first, skipping totalItemCount; with a partner set it
        // also restricts by subdomain and partner id from the login session.
        if (CommonUtils.partner_id != 0) {
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}" +
                    "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + "" +
                    ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {
            filter = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + totalItemCount + "\"}\n";
        }


        // The birthday-wish endpoint also takes topicid and the feed type, while chatlist needs
        // only the token and event_id.
        if (myValue == 4) {
            URL = HowdyUtils.birthdaywishedlist(topicid, String.valueOf(event_id), feedtype, (LoginSessionManagement.getAccessToken(contexT)));
            url = URL + "&filter=" + filter;
        } else {
            URL = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(contexT), event_id);
            url = URL + "&filter=" + filter;
        }
        // the url carries the access token, so only the filter is logged
        Log.e("getlisfeeds_urlchat", filter);
        // Both callbacks first hide the shimmer, the load-more bar and any refresh spinner, so the
        // loading indicators end whatever the outcome.
        sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                loadmoreProgress.setVisibility(View.GONE);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (response != null) {
                    // A body starting with "<HTML>" is not parsed; such replies only reach the
                    // final reset of isLoadMoreRunning.
                    if (!response.startsWith("<HTML>")) {
                        Log.e("onResponse--feedschat", response);
                        JSONObject eventsObjectArray = null;
                        try {
                            eventsObjectArray = new JSONObject(response);
                            JSONObject jobErrors = eventsObjectArray.getJSONObject("error");
                            // An empty error message shows the default "let's chat" panel; it is
                            // hidden again below as soon as a page contains rows.
                            if (jobErrors.getString("message").equalsIgnoreCase("")) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setVisibility(View.GONE);
                                txt_create_event.setText(R.string.letschat);

                                if (CommonUtils.partner_id != 0) {
                                    // The stored theme colour goes through Integer.parseInt, so it
                                    // must be a decimal colour int string; without a partner the
                                    // app's status_bar colour is used.
                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                } else {
                                    txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                    textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                }
                            }
                            // maxCount comes from "_metadata.total"; a reply without it throws
                            // JSONException, and the rows below are then skipped.
                            JSONObject jmeta = eventsObjectArray.getJSONObject("_metadata");
                            maxCount = jmeta.getInt("total");
                            if (jobErrors.getInt("code") == 0) {
                                if (eventsObjectArray.has("data")) {
                                    JSONArray eventsObjectArray1 = eventsObjectArray.getJSONArray("data");
                                    // A short page means the server has no more rows, e.g. 9 rows
                                    // on the page at skip 30 ends paging.
                                    if (eventsObjectArray1.length() < 15) {
                                        isLoadMoreCompleted = true;
                                    }
                                    // Only an empty first page shows the "no records" message,
                                    // prefixed with the domain name from the session; an empty
                                    // later page just ends paging.
                                    if (totalItemCount == 0 && eventsObjectArray1.length() == 0) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setVisibility(View.GONE);
                                        txt_create_event.setText(R.string.createfeeds);
                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT)+contexT.getString(R.string.Norecordsfoundchat));
                                        if (CommonUtils.partner_id != 0) {
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        } else {
                                            txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                            textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                        }
                                    }


                                    int position = modelList.size();
                                    for (int i = 0; i < eventsObjectArray1.length(); i++) {

                                        JSONObject eventsObject = eventsObjectArray1.getJSONObject(i);
                                        // Added in the same order as modelList, so a position in
                                        // the list maps to the same index here; like_feeds and
                                        // comments_feeds rely on this.
                                        eventsObjectArray3.add(eventsObject);



                                        modelList.add(new ChatListmodel(eventsObject));

                                        Log.e("onResponse--feedschatob", String.valueOf(eventsObject));
                                    }


                                    if (eventsObjectArray1.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);

                                        // A load-more keeps the scroll position, while a first
                                        // load or reload jumps to position 0, the newest row at
                                        // the bottom.
                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                            videoAdapter.update(modelList);
                                            videoAdapter.notifyDataSetChanged();
                                        } else {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                            videoAdapter.update(modelList);
                                            videoAdapter.notifyDataSetChanged();
                                            recyclerView.scrollToPosition(0);
                                        }

                                        // Restarting the poll here also sets likeCall and
                                        // commentCall back to true.
                                        if (isRunning) {
                                            start();
                                        }

                                    }

                                    // Cleared here, and again at the end of every response or
                                    // error, so a failed page does not block later load-more.
                                    isLoadMoreRunning = false;

                                    // Checked against the offset that was requested: with maxCount
                                    // 30, the request at skip 30 marks paging complete.
                                    if (totalItemCount >= maxCount) {
                                        isLoadMoreCompleted = true;
                                    }

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
                // Also runs for a null body, an HTML body or a JSON failure, so load-more can
                // always start again.
                isLoadMoreRunning = false;

            }
        }, new Response.ErrorListener() {
            // Clears the loading indicators and, only for a first page before any earlier error,
            // retries once when the device is online.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                loadmoreProgress.setVisibility(View.GONE);

                // Example: the first page fails while online, so loadfeeds(0) is sent again; if
                // that also fails, first is already true and nothing more is sent.
                if (totalItemCount == 0 && !first) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                        loadfeeds(0);
                    }
                }
                first = true;
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);

            }
        });

        // The request goes to CommonUtils.timeOutError together with its URL; unlike like_feeds
        // and comments_feeds, this method does not add it to a queue itself.
        CommonUtils.timeOutError(contexT, url, sr);
    }

    /**
     * Raw JSON rows kept at the same positions as modelList; the count polls read ids from it and
     * write updated like_count and comment_count into its objects in place.
     */
    ArrayList<JSONObject> eventsObjectArray3 = new ArrayList<JSONObject>();


    /**
     * Marks the poll as running, clears both in-flight guards and posts the first round with no
     * delay; each round then posts itself again.
     */
    private void start() {
        isRunning = true;
        likeCall = true;
        commentCall = true;
            // Each round asks for new counts only when online and only for a kind whose previous
            // request has come back; offline rounds show a short toast instead.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (cd.isConnectingToInternet()) {

                        if (likeCall) {
                            like_feeds();
                        }
                        if (commentCall) {
                            comments_feeds();
                        }
                    } else {
                        CommonUtils.toastShort(contexT, "You don't have internet connection.");

                    }

                    // The poll reschedules itself every 30 seconds for as long as the fragment
                    // runs. onPause and onStop remove it through removeCallbacksAndMessages(null).
                    handler.postDelayed(this, 30000);
                    // The app's cache directory is also cleaned on every round, through
                    // LoginSessionManagement.deleteTempFiles.
                    LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
                }
            }, 0);

    }

    /**
     * Called when the page holding this fragment is shown or hidden; hiding it stops playback.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            videoStop();
        }
    }

    /**
     * Stops whatever player is current; exceptions, such as when no player can be stopped, are
     * caught and printed.
     */
    public void videoStop() {
        try {
            PlayerManager.getInstance().getCurrentPlayer().stop();
        } catch (RuntimeException illState) {
            illState.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Reload starts over from offset 0 with new lists; the adapter only switches to the new
        // modelList once that first page comes back with rows.
        if (reload) {
            modelList = new ArrayList<>();
            eventsObjectArray3.clear();
            isLoadMoreCompleted = false;
            loadfeeds(0);
            reload = false;
        }
        // The poll starts on every resume, matching the removal of all callbacks in onPause and
        // onStop.
        start();
        super.onResume();

    }

    /**
     * Clearing isRunning before removing the callbacks keeps a page response that arrives while
     * paused from restarting the poll.
     */
    @Override
    public void onPause() {
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {


        super.onDestroy();
        videoStop();
        Log.e("onDestroy", "");
    }

    @Override
    public void onDetach() {

        super.onDetach();
        Log.e("onDetach", "");
    }

    /**
     * Under memory pressure playback is stopped and the app's cache directory is cleaned.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        videoStop();
        LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
        Log.e("Low MEM", "");

    }

    @Override
    public void onStop() {
        super.onStop();
        videoStop();
        Log.e("onStop", "");
        // Stopping the handler here or in onPause ends the 30 s polling loop.
        isRunning = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the ids and like counts of up to five rows around the last visible position and, when
     * the server returns new counts, writes them into the matching raw JSON rows and redraws the
     * list.
     */
    private void like_feeds() {
        likeCall = false;
        JSONObject object = null;
        ArrayList<String> listdata = new ArrayList<String>();

        LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        // In the reversed layout this is the visible row nearest the top of the screen; it is -1
        // when no row is shown.
        final int view_pos = linearLayoutManager.findLastVisibleItemPosition();

        // Visits positions in the order pos, pos+1, pos+2, pos-1, pos-2 and stops at the first one
        // that fails; with 10 rows and pos 9, only row 9 is sent, since row 10 does not exist.
        for (int i = 0; i < 5; i++) {
            try {
                if (i == 3) {
                    object = eventsObjectArray3.get(view_pos - 1);
                } else if (i == 4) {
                    object = eventsObjectArray3.get(view_pos - 2);

                } else {
                    object = eventsObjectArray3.get(view_pos + i);
                }
                listdata.add(object.getInt("id") + "-" + object.getInt("like_count"));

            } catch (Exception e) {
              e.printStackTrace();
                break;
            }
        }

        String[] itemArray = (listdata.toArray(new String[listdata.size()]));

        // These locals shadow the fields of the same names; trailing-comma removal turns
        // ["12-3","11-0"] into "12-3,11-0", and no rows gives an empty string.
        String listString1 = "";
        String listString2 = "";
        for (String item : itemArray) {
            listString1 += item + ",";
            listString2 = listString1.replaceAll(",$", "");
        }

        String url = HowdyUtils.Feeds_like_url(listString2, (LoginSessionManagement.getAccessToken(contexT)));
        // the url carries the access token, so only the id list is logged
        Log.e("Feeds_pusher_url", listString2);

        // Cleared before sending and set true again in the response or error callback, so at most
        // one like request is in flight.
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Set before parsing, so a malformed reply cannot keep later polls from sending
                // like requests.
                likeCall = true;
                if (response != null) {
                    try {

                        JSONObject eventsObjectArray = new JSONObject(response);

                        Log.e("Feeds_pusher_res", String.valueOf(eventsObjectArray));
                        JSONObject jobErrors = eventsObjectArray.getJSONObject("error");
                        if (jobErrors.getInt("code") == 0) {
                            if (eventsObjectArray.has("data")) {
                                JSONArray eventsObjectArray1 = eventsObjectArray.getJSONArray("data");
                                if (eventsObjectArray1.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray3));
                                    // Each cached row is matched by id against every returned {id,
                                    // count} pair, so every row with a changed count is updated,
                                    // not only the ones sent.
                                    for (int i = 0; i < eventsObjectArray3.size(); i++) {
                                        JSONObject object1 = (eventsObjectArray3.get(i));
                                        int id = object1.getInt("id");
                                        Log.e("data_list", String.valueOf(eventsObjectArray3));
                                        for (int j = 0; j < eventsObjectArray1.length(); j++) {
                                            JSONObject eventsObject = eventsObjectArray1.getJSONObject(j);

                                            if (id == eventsObject.getInt("id")) {
                                                // put changes the cached JSONObject in place; the
                                                // set call stores the same object back at index i.
                                                object1.put("like_count", eventsObject.getInt("count"));
                                                Log.e("object1_like_count",String.valueOf(object1.getInt("like_count")));
                                                eventsObjectArray3.set(i,object1);
                                                videoAdapter.notifyDataSetChanged();
                                            }
                                        }

                                    }
                                }
                            }
                            if (eventsObjectArray.has("error")) {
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
                // The guard is reset only when an error object is passed.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    likeCall = true;
                }
            }
        }) {


            // These overrides add no body parameters and no extra headers; all data travels in the
            // GET URL.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        // After queuing, any cached response stored for this URL is removed from the queue's
        // cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(sr);
        requestQueue.getCache().remove(url);
    }

    /**
     * Mirrors like_feeds for comment counts: same five-position window, same in-flight guard
     * through commentCall, and returned counts are written into comment_count.
     */
    private void comments_feeds() {
        commentCall = false;
        JSONObject object = null;
        ArrayList<String> listdata = new ArrayList<String>();

        LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
        int view_pos = linearLayoutManager.findLastVisibleItemPosition();

        // Same window and early stop as in like_feeds, here pairing each id with its
        // comment_count.
        for (int i = 0; i < 5; i++) {
            try {
                if (i == 3) {
                    object = eventsObjectArray3.get(view_pos - 1);
                } else if (i == 4) {
                    object = eventsObjectArray3.get(view_pos - 2);

                } else {
                    object = eventsObjectArray3.get(view_pos + i);

                }
                listdata.add(object.getInt("id") + "-" + object.getInt("comment_count"));
            } catch (Exception e) {

                e.printStackTrace();
                break;
            }
        }

        String[] itemArray = (listdata.toArray(new String[listdata.size()]));

        String listString1 = "";
        String listString2 = "";
        for (String item : itemArray) {
            listString1 += item + ",";
            listString2 = listString1.replaceAll(",$", "");
        }

        String url = HowdyUtils.Feeds_comment_url(listString2, (LoginSessionManagement.getAccessToken(contexT)));
        // the url carries the access token, so only the id list is logged
        Log.e("Feeds_pusher_url", listString2);

        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Cleared before the request and set back first here, so a reply that fails to
                // parse still lets the next round send again.
                commentCall = true;

                if (response != null) {
                    try {

                        JSONObject eventsObjectArray = new JSONObject(response);

                        Log.e("Feeds_pusher_res", String.valueOf(eventsObjectArray));
                        JSONObject jobErrors = eventsObjectArray.getJSONObject("error");
                        if (jobErrors.getInt("code") == 0) {
                            if (eventsObjectArray.has("data")) {
                                JSONArray eventsObjectArray1 = eventsObjectArray.getJSONArray("data");
                                if (eventsObjectArray1.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray3));
                                    for (int i = 0; i < eventsObjectArray3.size(); i++) {
                                        JSONObject object1 = (eventsObjectArray3.get(i));
                                        int id = object1.getInt("id");
                                        Log.e("data_list", String.valueOf(eventsObjectArray3));
                                        for (int j = 0; j < eventsObjectArray1.length(); j++) {
                                            JSONObject eventsObject = eventsObjectArray1.getJSONObject(j);

                                            if (id == eventsObject.getInt("id")) {
                                                // Writes the server's count into the cached row in
                                                // place, then redraws the whole list.
                                                object1.put("comment_count", eventsObject.getInt("count"));
                                                Log.e("object1_like_count",String.valueOf(object1.getInt("comment_count")));
                                                eventsObjectArray3.set(i,object1);
                                                Log.e("object1_like_count11",String.valueOf(eventsObjectArray3));
                                                videoAdapter.notifyDataSetChanged();
                                            }
                                        }

                                    }
                                }
                            }
                            if (eventsObjectArray.has("error")) {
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
                    commentCall = true;
                }
            }
        }) {


            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(sr);
        requestQueue.getCache().remove(url);
    }

    /**
     * Passes configuration changes such as rotation on to the player manager so the current player
     * can react to them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

}
