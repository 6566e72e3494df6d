/*
 * Shows a paged, pull-to-refresh list of feed posts in a RecyclerView, fetched fifteen at a time
 * with Volley from a URL chosen by the "private" argument. onCreateView reads the arguments, calls
 * init to wire the adapter and scroll listener, then loads page zero. Later pages load when
 * scrolling nears the end; a swipe, or the static reload flag seen in onResume, starts over at
 * offset zero. A page whose error code is 0 appends display rows to modelList and raw JSON objects
 * to eventsObjectArray3, and the Handler ha polls like and comment counts for posts near the last
 * visible row, writing the answers back into those JSON objects. Polling starts from onResume and
 * after each non-empty page and is cleared in onPause and onStop; video is stopped when the
 * fragment is hidden, stopped, destroyed or low on memory.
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
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedVideoListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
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

public class SocialFeedsFragment extends Fragment {
    /**
     * Static, so it holds the view of whichever instance ran onCreateView last; shown when the
     * first page is empty and hidden once any page brings posts.
     */
    public static RelativeLayout rly_default_create_txt;
    /**
     * When true at onResume, the list is cleared and page zero is fetched again, and onResume then
     * sets it back to false.
     */
    public static boolean reload;
    /**
     * moduleid is read from the arguments and sent with the myValue 4 URL; eventid is passed to
     * the chat list URL for myValue 3 and is not assigned anywhere in this class.
     */
    public static int eventid, moduleid;
    /**
     * Read from the "type" argument and passed to the myValue 4 URL builder.
     */
    public static String comingfrom;
    /**
     * Adapter rows in display order; on the unfiltered feed the first row may be a null banner
     * placeholder. Refresh replaces this list with a new one, and the adapter only sees the new
     * list once loadfeeds calls update.
     */
    public ArrayList<FeedsListModel> modelList = new ArrayList<>();
    protected ViewQuery $;
    /**
     * maxCount is the total from the response's _metadata; myValue is the "private" argument that
     * picks the feed URL in loadfeeds and the id extra in the create button.
     */
    int maxCount, myValue, feedlist_id;
    LinearLayoutManager layoutManager;
    NetworkCheck cd;
    TextView txt_create_event, textView_default_msg;
    FeedVideoListAdapter videoAdapter;
    LinearLayout loadmoreProgress;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RequestManager requestManager;
    private RecyclerView recyclerView;
    private VideoView videoViewFeeds;
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;
    String like_res = "", listString1 = "", listString2 = "", comment_res = "";
    private boolean isRunning = false;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that creates the
     * fragment; start posts the polling runnable here, and onPause and onStop remove every pending
     * message.
     */
    Handler ha = new Handler();
    /**
     * Each is cleared when its request is sent and set again when the response arrives, so a
     * polling tick skips a kind whose last request has not answered yet.
     */
    private boolean likeCall = true, commentCall = true;
    private int aspectRatio = 0;
    protected String fileName = "sample.json";
    public FeedVideoListAdapter.VideoItem videoItem = new FeedVideoListAdapter.VideoItem();
    /**
     * The host activity, captured in onCreateView; loadfeeds, the pollers and onLowMemory read it,
     * so they depend on onCreateView having run first.
     */
    private Context contexT;
    /**
     * Id of the event or group whose feed is shown; set to an empty string when reading the
     * arguments throws.
     */
    String event_id = "";
    /**
     * Becomes true after the first failed request, which limits the page-zero retry in
     * onErrorResponse to one.
     */
    boolean first = false;
    /**
     * Raw JSON of every loaded post in load order, without the banner placeholder; the pollers
     * read ids and counts from it and put new counts back into the same objects.
     */
    ArrayList<JSONObject> eventsObjectArray3 = new ArrayList<>();


    public SocialFeedsFragment() {
    }

    /**
     * Reads the arguments, finds the views, wires the empty-state button and swipe-to-refresh,
     * then fetches page zero. init needs recyclerView and contexT assigned before it runs, which
     * is why both are set above that call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_recycler_list,
                container, false);
        // Any exception here, such as absent arguments, leaves event_id empty; fields read before
        // the failure keep their values and the rest stay at their defaults, myValue 0 selecting
        // the status-update feed.
        try {
            myValue = getArguments().getInt("private");
            event_id = getArguments().getString("event_id");
            moduleid = getArguments().getInt("moduleid");
            comingfrom = getArguments().getString("type");
        } catch (Exception ex) {
            event_id = "";
            ex.printStackTrace();
        }
        contexT = getActivity();
        // Adds the "multiple_requests" option to the player manager's shared default video
        // settings, so players created afterwards pick it up.
        PlayerManager.getInstance().getDefaultVideoInfo()
                .addOption(Option.create(1, "multiple_requests", 1L));
        $ = new ViewQuery(getActivity());
        recyclerView = rootView.findViewById(R.id.recyclerview);
        init();
        cd = new NetworkCheck(getActivity());
        loadmoreProgress = rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container);
        // The placeholder shimmer runs until the first response arrives, or until a failure that
        // is not retried stops and hides it.
        shimmerFrameLayout.startShimmer();
        // Background setting "0" or "1" gives white text and "2" black; any other value keeps the
        // colour from the layout.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
        }
        // Opens the post composer; myValue 2 sends the id as group_id and any other value as
        // event_id. An empty or non-numeric event_id makes parseInt throw, so the activity then
        // starts with neither id.
        txt_create_event.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FeedAdd.class);
            intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
            intent.putExtra("user_idprofile", "0");
            intent.putExtra("private", myValue);
            try {
                if (myValue == 2) {
                    intent.putExtra("group_id", Integer.parseInt(event_id));
                } else {
                    intent.putExtra("event_id", Integer.parseInt(event_id));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(intent);
        });
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout
                .setOnRefreshListener(() -> {
                    // Pull-to-refresh starts over with a new row list, an empty raw list and the
                    // end flag cleared, then asks for offset zero; the adapter keeps showing the
                    // old rows until the response calls update.
                    modelList = new ArrayList<FeedsListModel>();
                    eventsObjectArray3.clear();
                    isLoadMoreCompleted = false;
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadfeeds(0);
                });
        mSwipeRefreshLayout
                .setColorSchemeResources(R.color.colorPrimary,
                        android.R.color.holo_red_dark,
                        android.R.color.holo_orange_dark,
                        android.R.color.black,
                        android.R.color.holo_blue_dark);

        // Posted so it runs after the layout pass, leaving the swipe spinner off at start while
        // the shimmer shows.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        // Initial load; the skip argument counts posts already loaded, so zero means the first
        // page.
        modelList = new ArrayList<FeedsListModel>();
        isLoadMoreCompleted = false;
        loadfeeds(0);

        return rootView;
    }

    /**
     * Attaches a vertical LinearLayoutManager and an adapter over the current modelList, and adds
     * the scroll listener that drives paging and pauses video while the list moves.
     */
    protected void init() {

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        videoAdapter = new FeedVideoListAdapter(modelList, requestManager, contexT, getFragmentManager());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager llm = LinearLayoutManager.class.cast(recyclerView
                        .getLayoutManager());
                int totalItemCount1 = llm.getItemCount();
                int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
                int visibleThreshold = recyclerView.getAdapter().getItemCount();
                // load the next page once scrolling stops within 4 items of the end
                if (newState == 0) {
                    // With 30 rows, stopping with position 26 or later visible requests the next
                    // page, skipping the posts loaded: the rows less the banner's (a null row).
                    // isLoadMoreRunning blocks a second request until the current one is handled,
                    // and isLoadMoreCompleted stops requests after the last page.
                    if ((visibleThreshold - 4) <= lastVisibleItemPosition &&
                            !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        loadfeeds(totalItemCount1 - (modelList.contains(null) ? 1 : 0));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView ryc, int dx, int dy) {
                // Any scroll step larger than 1 pixel in either direction pauses the current
                // player; if that call throws, for instance with no player, the exception is only
                // logged.
                if (dy > 1 || dy < -1) {
                    try {
                        PlayerManager.getInstance().getCurrentPlayer().pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onScrolled(ryc, dx, dy);
            }
        });
    }

    /**
     * Fetches one page of up to 15 posts starting at offset skip and appends them to modelList and
     * eventsObjectArray3. Both listeners clear isLoadMoreRunning and hide the bottom loader; the
     * request is handed to CommonUtils.timeOutError together with the context and URL.
     */
    public void loadfeeds(int skip) {
        String status_update_url = "";
        String filter_url = "";
        if (CommonUtils.partner_id != 0) {
            // Filter JSON: newest first by id, limit 15, skip as given, so skip 15 asks for the
            // second page. Partner builds (CommonUtils.partner_id not 0) add a where clause with
            // the session's subdomain and partner ids.
            filter_url = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + skip + "\"" + "}&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";
        } else {
            filter_url = "{\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\" " + skip + "\"" + "}\n";
        }
        // 1 uses the events feed and 2 the groups feed for event_id, 3 the chat list for eventid,
        // 4 birthdaywishedlist with moduleid, event_id and comingfrom, and any other value the
        // status-update list; every branch appends the same filter.
        if (myValue == 1) {
            status_update_url = HowdyUtils.getEventsFeedslist(event_id, "events", LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter_url;
        } else if (myValue == 2) {
            status_update_url = HowdyUtils.getEventsFeedslist(event_id, "groups", LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter_url;
        } else if (myValue == 3) {
            status_update_url = HowdyUtils.chatlist(LoginSessionManagement.getAccessToken(contexT), eventid) + "&filter=" + filter_url;
        } else if (myValue == 4) {
            status_update_url = HowdyUtils.birthdaywishedlist(moduleid, event_id, comingfrom, LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter_url;
        } else {
            status_update_url = HowdyUtils.getStatusUpdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter_url;
        }

        StringRequest senduser = new StringRequest(Request.Method.GET, status_update_url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Loaders are hidden before the body is examined, so they go away even
                        // when the body is empty HTML or fails to parse.
                        loadmoreProgress.setVisibility(View.GONE);
                        isLoadMoreRunning = false;
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response != null) {
                            // A body starting with the exact upper-case text "<HTML>" is dropped
                            // without parsing.
                            if (!response.startsWith("<HTML>")){
                                Log.e("onResponse--feeds", response);
                                try {
                                    JSONObject jobject = new JSONObject(response);
                                    // A missing error or _metadata key throws JSONException,
                                    // caught below, so the whole page is dropped; maxCount is
                                    // stored before the error code is checked.
                                    JSONObject errorobject = jobject.getJSONObject("error");
                                    maxCount = (jobject.getJSONObject("_metadata")).getInt("total");
                                    if (errorobject.getInt("code") == 0) {
                                        if (jobject.has("data")) {
                                            JSONArray data = jobject.getJSONArray("data");
                                            // A short page ends paging; for example 7 posts
                                            // returned at skip 30 means no further request is
                                            // made.
                                            if (data.length() < 15) {
                                                isLoadMoreCompleted = true;
                                            }
                                            // First page came back empty: shows the create-post
                                            // prompt, coloured with the session theme colour
                                            // parsed as an integer for partner builds and with
                                            // status_bar otherwise.
                                            if (skip == 0 && data.length() == 0) {
                                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                                txt_create_event.setVisibility(View.VISIBLE);
                                                txt_create_event.setText(R.string.createfeeds);
                                                textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeeds_content));
                                                if (CommonUtils.partner_id != 0) {
                                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                                } else {
                                                    txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                                    textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                                }
                                            }
                                            // Only the first page of the unfiltered feed (empty
                                            // event_id) with a banner set gets a null row at the
                                            // top; that row has no partner in eventsObjectArray3.
                                            if (skip == 0 && event_id.equals("") && CommonUtils.banner != 0) {
                                                modelList.add(null);
                                            }
                                            // Index of the first new row, taken after any banner
                                            // row so the insert notification covers only posts;
                                            // e.g. 16 rows already present makes the new posts
                                            // start at 16.
                                            int positionStart = modelList.size();
                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject object1 = data.getJSONObject(i);
                                                // Kept in step with modelList except for the banner
                                                // row, so a list with a banner runs one index ahead
                                                // of this array.
                                                eventsObjectArray3.add(object1);
                                                // myValue 4 builds each model from the JSON and
                                                // type; other feeds pick by media: first video with
                                                // the first image or an empty string as companion,
                                                // else first image, else text only. A post lacking
                                                // status_videos or status_images throws, which skips
                                                // the rest of this response and the adapter update.
                                                if (myValue == 4) {
                                                    modelList.add(new FeedsListModel(object1, myValue));
                                                    Log.e("modellistvalue 4", String.valueOf(modelList));
                                                } else {
                                                    if (object1.getJSONArray("status_videos").length() > 0) {
                                                        String video_uri = object1.getJSONArray("status_videos").getString(0);
                                                        String img_uri = "";
                                                        if (object1.getJSONArray("status_images").length() > 0) {
                                                            img_uri = object1.getJSONArray("status_images").getString(0);
                                                        } else {
                                                            img_uri = "";
                                                        }
                                                        modelList.add(new FeedsListModel(video_uri, img_uri, object1));
                                                    } else {
                                                        if (object1.getJSONArray("status_images").length() > 0) {
                                                            String img_uri = object1.getJSONArray("status_images").getString(0);
                                                            modelList.add(new FeedsListModel(img_uri, object1));
                                                        } else {
                                                            modelList.add(new FeedsListModel(object1));
                                                        }
                                                    }
                                                }
                                            }
                                            // Both branches do the same work: hand the list to the
                                            // adapter, refresh it and start the count poller,
                                            // which posts one more runnable per non-empty page.
                                            if (data.length() > 0) {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                                if (isLoadMoreRunning) {
                                                    shimmerFrameLayout.setVisibility(View.GONE);
                                                    videoAdapter.update(modelList);
                                                    videoAdapter.notifyDataSetChanged();
                                                    videoAdapter.notifyItemRangeInserted(positionStart, data.length());
                                                } else {
                                                    videoAdapter.update(modelList);
                                                    videoAdapter.notifyDataSetChanged();
                                                    videoAdapter.notifyItemRangeInserted(positionStart, data.length());
                                                }
                                                start();
                                            }
                                            isLoadMoreRunning = false;
                                            // Paging also stops once the requested offset reaches
                                            // the server total, e.g. skip 45 with a total of 45.
                                            if (skip >= maxCount) {
                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.GONE);
                                            }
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
                // Stops the swipe spinner and frees the paging flag, so a later scroll can ask for
                // the same page again.
                if (error != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);
                boolean retrying = false;
                // retry the first page once while online
                if ((skip == 0) && !first) {
                    NetworkCheck cd = new NetworkCheck(getActivity());
                    if (cd.isConnectingToInternet()) {
                        retrying = true;
                        loadfeeds(0);
                    }
                }
                if (!retrying) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

                first = true;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
        CommonUtils.timeOutError(contexT, status_update_url, senduser);
    }

    /**
     * Polls like and comment counts. The first run starts at once, and then it repeats every 30000
     * ms until onPause or onStop removes the callbacks. Each call to start posts another runnable.
     */
    private void start() {
        isRunning = true;
        // Both flags are reset so the first tick sends both requests, even if an earlier request
        // never answered.
        likeCall = true;
        commentCall = true;
        // refresh like and comment counts every 30 seconds
        ha.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Offline ticks show a toast instead of requesting, but still reschedule.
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
                // Reschedules itself before clearing temp files from the cache directory, so the
                // cycle continues every 30 seconds.
                ha.postDelayed(this, 30000);
                LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
            }
        }, 0);

    }

    /**
     * Becoming visible marks FEEDS as the selected tab in MainActivity and shows its add icon;
     * becoming hidden stops any playing video.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.selectedBottom = "FEEDS";
            MainActivity.addIcon.setVisibility(View.VISIBLE);
        } else {
            videoStop();
        }
    }

    /**
     * Stops the player manager's current player; any exception, such as when no player exists, is
     * logged and ignored.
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

    /**
     * Applies the static reload flag by starting over from page zero, then starts polling; onPause
     * removes that poller again, so resume and pause pair up.
     */
    @Override
    public void onResume() {
        if (reload) {
            modelList = new ArrayList<FeedsListModel>();
            eventsObjectArray3.clear();
            isLoadMoreCompleted = false;
            loadfeeds(0);
            reload = false;
        }
        start();
        super.onResume();
    }


    /**
     * Removing all callbacks and messages stops every poller runnable at once, however many start
     * has posted.
     */
    @Override
    public void onPause() {
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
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
     * Stops video and deletes temp files in the cache directory; needs contexT set by
     * onCreateView.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        videoStop();
        LoginSessionManagement.deleteTempFiles(contexT.getCacheDir());
        Log.e("Low MEM", "");
    }

    /**
     * Same poller teardown as onPause, with video stopped first.
     */
    @Override
    public void onStop() {
        super.onStop();
        videoStop();
        Log.e("onStop", "");
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the id and like_count of up to five posts near the last visible row, then writes each
     * count the server returns into the matching eventsObjectArray3 object and refreshes the
     * adapter.
     */
    private void like_feeds() {
        // Stays false until this request answers, so polling ticks skip likes in the meantime.
        likeCall = false;
        ArrayList<String> list = new ArrayList<String>();
        LinearLayoutManager llm = LinearLayoutManager.class.cast(this.recyclerView.getLayoutManager());
        int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
        // collect "id-count" pairs for the items around the last visible position
        for (int i = 0; i < 5; i++) {
            try {
                JSONObject jobject1 = null;
                // Indexes tried in order: last visible, +1, +2, then -1 and -2; e.g. last visible
                // 6 gives 6, 7, 8, 5, 4. The first index out of range ends collection, so near the
                // list's end fewer pairs go out, and with no visible row (position -1) none do.
                if (i == 3) {
                    jobject1 = eventsObjectArray3.get(lastVisibleItemPosition - 1);
                } else if (i == 4) {
                    jobject1 = eventsObjectArray3.get(lastVisibleItemPosition - 2);
                } else {
                    jobject1 = eventsObjectArray3.get(lastVisibleItemPosition + i);
                }
                list.add(jobject1.getInt("id") + "-" + jobject1.getInt("like_count"));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // Joins the pairs with commas and strips the trailing one, e.g. "12-3,11-0"; with no pairs
        // listString stays an empty string.
        String elements[] = list.toArray(new String[list.size()]);
        String listString = "";
        String joined = "";
        for (String s : elements) {
            joined += s + ",";
            listString = joined.replaceAll(",$", "");
        }

        String feeds_like_url = HowdyUtils.Feeds_like_url(listString, LoginSessionManagement.getAccessToken(contexT));
        StringRequest senduser = new StringRequest(Request.Method.GET, feeds_like_url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        likeCall = true;
                        if (response != null) {
                            try {
                                JSONObject jobject = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(jobject));
                                JSONObject errorobject = jobject.getJSONObject("error");
                                if (errorobject.getInt("code") == 0) {
                                    if (jobject.has("data")) {
                                        JSONArray data = jobject.getJSONArray("data");
                                        if (data.length() > 0) {
                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray3));
                                            // Matches every loaded post to the response items by
                                            // id and overwrites like_count with the returned
                                            // count; posts with no match keep their value, and the
                                            // adapter is notified on each match.
                                            for (int i = 0; i < eventsObjectArray3.size(); i++) {
                                                JSONObject object1 = eventsObjectArray3.get(i);
                                                int package_data_id = object1.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray3));
                                                for (int j = 0; j < data.length(); j++) {
                                                    JSONObject object2 = data.getJSONObject(j);
                                                    if (package_data_id == object2.getInt("id")) {
                                                        object1.put("like_count", object2.getInt("count"));
                                                        Log.e("object1_like_count", String.valueOf(object1.getInt("like_count")));
                                                        eventsObjectArray3.set(i, object1);
                                                        videoAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (jobject.has("error")) {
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
                    likeCall = true;
                }
            }
        }) {

            // Empty params and headers; the access token is passed to the URL builder instead.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // Queues on the app-wide request queue, then drops any cache entry stored under this URL
        // string.
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(senduser);
        mRequestQueue.getCache().remove(feeds_like_url);
    }

    /**
     * Same flow as like_feeds but for comment_count: collects up to five id-count pairs around the
     * last visible row, sends them, and writes the returned counts back into eventsObjectArray3.
     */
    private void comments_feeds() {
        // Stays false until this request answers, so polling ticks skip comments in the meantime.
        commentCall = false;
        ArrayList<String> list = new ArrayList<String>();
        LinearLayoutManager llm = LinearLayoutManager.class.cast(this.recyclerView.getLayoutManager());
        int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
        // collect "id-count" pairs for the items around the last visible position
        for (int i = 0; i < 5; i++) {
            try {
                JSONObject jobject1 = null;
                // Same index order as in like_feeds: last visible, +1, +2, -1, -2, stopping at the
                // first index out of range.
                if (i == 3) {
                    jobject1 = eventsObjectArray3.get(lastVisibleItemPosition - 1);
                } else if (i == 4) {
                    jobject1 = eventsObjectArray3.get(lastVisibleItemPosition - 2);
                } else {
                    jobject1 = eventsObjectArray3.get(lastVisibleItemPosition + i);
                }
                list.add(jobject1.getInt("id") + "-" + jobject1.getInt("comment_count"));
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
        // Comma-joined pairs with the trailing comma stripped; empty when nothing was collected.
        String elements[] = list.toArray(new String[list.size()]);
        String listString = "";
        String joined = "";
        for (String s : elements) {
            joined += s + ",";
            listString = joined.replaceAll(",$", "");
        }

        String feeds_comment_url = HowdyUtils.Feeds_comment_url(listString, LoginSessionManagement.getAccessToken(contexT));
        StringRequest senduser = new StringRequest(Request.Method.GET, feeds_comment_url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        commentCall = true;
                        if (response != null) {
                            try {
                                JSONObject jobject = new JSONObject(response);
                                Log.e("Feeds_pusher_res", String.valueOf(jobject));
                                JSONObject errorobject = jobject.getJSONObject("error");
                                if (errorobject.getInt("code") == 0) {
                                    if (jobject.has("data")) {
                                        JSONArray data = jobject.getJSONArray("data");
                                        if (data.length() > 0) {
                                            Log.e("eventsObjectArray3", String.valueOf(eventsObjectArray3));
                                            // Overwrites comment_count on each loaded post whose
                                            // id matches a response item; unmatched posts keep
                                            // their value.
                                            for (int i = 0; i < eventsObjectArray3.size(); i++) {
                                                JSONObject object1 = eventsObjectArray3.get(i);
                                                int package_data_id = object1.getInt("id");
                                                Log.e("data_list", String.valueOf(eventsObjectArray3));
                                                for (int j = 0; j < data.length(); j++) {
                                                    JSONObject object2 = data.getJSONObject(j);
                                                    if (package_data_id == object2.getInt("id")) {
                                                        object1.put("comment_count", object2.getInt("count"));
                                                        Log.e("object1_like_count", String.valueOf(object1.getInt("comment_count")));
                                                        eventsObjectArray3.set(i, object1);
                                                        Log.e("object1_like_count11", String.valueOf(eventsObjectArray3));
                                                        videoAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (jobject.has("error")) {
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

            // Empty params and headers; the access token goes to the URL builder instead.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // Queues on the app-wide request queue, then drops any cache entry stored under this URL
        // string.
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(senduser);
        mRequestQueue.getCache().remove(feeds_comment_url);
    }

    /**
     * Forwards configuration changes, such as rotation, to the player manager as well.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }
}
