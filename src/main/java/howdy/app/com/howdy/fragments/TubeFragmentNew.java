/*
 * Shows a vertically scrolling list of tube videos that are fetched from a server in pages of 15,
 * with a shimmer placeholder, swipe-to-refresh and loading of further pages near the end of the
 * list. Each page response is parsed into TubeVideoModel objects, appended to videoInfoList and
 * pushed to TubeVideoAdapter. While the fragment is resumed, a Handler loop polls the server every
 * 30 seconds for fresh like and comment counts around the visible position and writes them into
 * the same list. Flags such as isLoadMoreRunning, likeCall and commentCall keep overlapping
 * requests apart. Playback is stopped when the list scrolls, when the page is hidden, and in
 * onStop and onDestroy.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.tcking.viewquery.ViewQuery;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.adapters.TubeVideoAdapter;
import howdy.app.com.howdy.adapters.TubeVideoModel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.Option;
import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Fragment holding the paged video feed; the list, paging offset and polling flags live in its
 * fields and are shared by the loader, the scroll listener and the poll callbacks.
 */
public class TubeFragmentNew extends Fragment {

    RecyclerView.LayoutManager layoutManager;
    /**
     * Drives the 30-second polling loop; it is bound to the looper of the thread that constructs
     * the fragment, and every pending callback is removed from it on pause, stop, destroy and
     * detach.
     */
    private Handler ha = new Handler();
    /**
     * True when no like-count request is in flight; like_feeds clears it and both of its response
     * listeners set it again.
     */
    private boolean likeCall = true;
    private boolean commentCall = true;
    private TubeVideoAdapter mAdapter;
    private List<TubeVideoModel> videoInfoList = new ArrayList<>();
    private boolean firstTime = true;
    /**
     * Set while a page request is outstanding so that repeated idle scroll events near the end
     * cannot queue the same page twice.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once the server reports no further items; it stops scroll-triggered loads until
     * loadFeed_call resets it.
     */
    private boolean isLoadMoreCompleted = false;
    private boolean isRunning = false;
    private boolean isRunningFeed = false;
    private boolean paused = false;
    /**
     * Skip offset sent with the next page request; it is taken from the _metadata.to field of the
     * previous response rather than computed from the list size.
     */
    private int toCount = 0;
    /**
     * Number of items in the most recent page; zero marks the end of the feed.
     */
    private int currentReqCount = 0;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Becomes true after the first failed request so that the automatic reload in the error
     * listener happens at most once per fragment instance.
     */
    boolean first = false;
    ProgressDialog dialog;
    NetworkCheck cd;
    RecyclerViewPager recyclerViewFeed;
    LinearLayout loadmoreProgress;
    public RelativeLayout rly_default_create_txt;
    TextView txt_create_event;
    TextView textView_default_msg;
    RelativeLayout swipeHint;
    ProgressBar loadMoreprogressBar7;
    ShimmerFrameLayout shimmerFrameLayout;
    private Context contexT;
    protected ViewQuery $;
    List<Fragment> listFragments = new ArrayList<>();
    private VideoView videoViewTube;
    private LinearLayoutManager layoutManagerTube;
    int playPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated first because every view lookup below reads from rootView.
        View rootView = inflater.inflate(R.layout.tubevideo_layout_exo, container, false);

        // The hosting activity is kept as contexT and later read by the page loader for session
        // values and string resources.
        contexT = this.getActivity();
        cd = new NetworkCheck(getActivity());
        $ = new ViewQuery(getActivity());
        // The option is added to the default video info of the PlayerManager singleton, so it
        // applies to players created after this point and is added again each time the view is
        // created.
        PlayerManager.getInstance().
                getDefaultVideoInfo()
                .addOption(Option.create(1, "multiple_requests", 1L));

        recyclerViewFeed = rootView.findViewById(R.id.recyclerViewFeed);
        loadmoreProgress = rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
        swipeHint = rootView.findViewById(R.id.swipehintLayout);
        loadMoreprogressBar7 = rootView.findViewById(R.id.progressBar7);
        shimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container);
        // The shimmer runs until the first page response arrives, and onResponse then hides it.
        shimmerFrameLayout.startShimmer();
        // The adapter starts with the current videoInfoList; later pages reach it through
        // mAdapter.update in the response handler.
        mAdapter = new TubeVideoAdapter(videoInfoList, getActivity());
        layoutManagerTube = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewFeed.setLayoutManager(layoutManagerTube);
        ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable);
        recyclerViewFeed.setItemAnimator(new DefaultItemAnimator());
        recyclerViewFeed.setAdapter(mAdapter);
        recyclerViewFeed.scrollToPosition(0);
        // The text colour of the create button follows the stored background setting: "0" and "1"
        // give white, "2" gives black, and any other value keeps the colour from the layout.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            txt_create_event.setTextColor(this.getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            txt_create_event.setTextColor(this.getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            txt_create_event.setTextColor(this.getResources().getColor(R.color.black));
        }
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens FeedAdd to create the first post; the extras are read there.
                Intent intent = new Intent(getActivity(), FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                startActivity(intent);
            }
        });

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        // A pull-to-refresh restarts paging from offset 0 through loadFeed_call, and the spinner
        // is cleared when the response or error arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            loadFeed_call();
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_dark, android.R.color.holo_orange_dark,
                android.R.color.black, android.R.color.holo_blue_dark);
        // The initial page is requested as soon as the view is built, in parallel with the shimmer
        // placeholder.
        loadFeed_call();
        rootView.findViewById(R.id.okClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the click listener set on the swipe hint layout, so closing the
                // hint behaves the same as tapping the hint itself.
                swipeHint.callOnClick();
            }
        });
        recyclerViewFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast holds because the layout manager set above is a LinearLayoutManager.
                LinearLayoutManager gridLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = gridLayoutManager.getItemCount();
                int lastVisible = gridLayoutManager.findLastVisibleItemPosition();
                int endHasBeenReached = recyclerView.getAdapter().getItemCount();
                // Paging is checked only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads start five items before the end: with 20 items the threshold is 15, so
                    // a last visible position of 15 or more triggers the next page.
                    endHasBeenReached = endHasBeenReached - 5;
                    if (lastVisible >= endHasBeenReached) {
                        // The flag is set before the request so that a second idle event arriving
                        // during the request is ignored; the current item count is passed so the
                        // response can tell a first page from a later one.
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            loadMoreprogressBar7.setVisibility(View.VISIBLE);
                            loadfeeds(totalItemCount);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stop the current playback once the list actually moves
                if (dy > 1 || dy < -1) {
                    // Any exception from the player calls is caught and logged, so a scroll is
                    // never interrupted by the playback state.
                    try {
                        PlayerManager.getInstance().releaseCurrent();
                        PlayerManager.getInstance().getCurrentPlayer().stop();

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        return rootView;
    }
    /**
     * Resets paging for a fresh load. A new list object replaces the old one instead of clearing
     * it, and the adapter receives the new list only when update runs in the response, so old
     * items remain on screen until then.
     */
    private void loadFeed_call() {
        videoInfoList = new ArrayList<>();
        isLoadMoreCompleted = false;
        isLoadMoreRunning = true;
        toCount = 0;
        loadfeeds(0);
    }

    /**
     * Requests one page of 15 items starting at toCount. totalItemCount is the number of items
     * before this page arrives; 0 marks the first page, which decides the empty-state message and
     * the one-time automatic retry.
     */
    private void loadfeeds(int totalItemCount) {
        isRunningFeed = true;
        int count = 15;
        String Get_feedlist;
        // A nonzero partner_id adds a where clause with the subdomain and partner ids from the
        // session; otherwise the filter carries only order, limit and skip.
        if (CommonUtils.partner_id != 0) {
            Get_feedlist
                    = "{\"order\":\"id desc\",\"limit\":\"" + count + "\",\"skip\":\""
                    + toCount + "\"}" + "&where={\"subdomain\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" + LoginSessionManagement.getDomainID(contexT) + "}";

        } else {
            Get_feedlist
                    = "{\"order\":\"id desc\",\"limit\":\"" + count + "\",\"skip\":\""
                    + toCount + "\"}" + "\n";
        }
        // The JSON filter is appended to the access-token URL as a plain string.
        String getTubeVideolist = HowdyUtils.getTubeVideolist(LoginSessionManagement.getAccessToken(contexT))+"&filter=" + Get_feedlist;
        Log.e("gettubefeeds_url", Get_feedlist);
        StringRequest dataReq = new StringRequest(Request.Method.GET, getTubeVideolist, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each response, whether or not it parses, hides the placeholder, the spinners and
                // the loading flags, so a later scroll or refresh can try again.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadMoreprogressBar7.setVisibility(View.GONE);
                isRunningFeed = false;
                isLoadMoreRunning = false;
                // A null or HTML body is ignored, leaving the list and the paging offset
                // unchanged.
                if (response == null || response.startsWith("<HTML>")) {

                } else {
                    Log.e("onResponse--se", response);
                    try {
                        JSONObject eventResObject = new JSONObject(response);
                        // Missing error or _metadata objects throw a JSONException, which is
                        // caught below, so nothing is added.
                        JSONObject errorObject = eventResObject.getJSONObject("error");
                        JSONObject metaobject = eventResObject.getJSONObject("_metadata");
                        int total = metaobject.getInt("total");
                        // A null "to" resets the offset to 0, so the next load asks for the first
                        // page again.
                        if (eventResObject.getJSONObject("_metadata").isNull("to")) {
                            toCount = 0;
                        } else {
                            JSONObject toobject = eventResObject.getJSONObject("_metadata");
                            toCount = toobject.getInt("to");
                        }


                        int code = errorObject.getInt("code");

                        // Only an error code of 0 is treated as success; any other code leaves the
                        // list unchanged.
                        if (code == 0) {

                            if (eventResObject.has("data")) {
                                JSONArray eventsObjectArray = eventResObject.getJSONArray("data");
                                currentReqCount = eventsObjectArray.length();

                                // The empty-state panel is shown only for a first page that has no
                                // items, and never for an empty later page.
                                if (totalItemCount == 0) {
                                    if (eventsObjectArray.length() == 0) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setText(R.string.createfeeds);
                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.createfeedscontent));
                                        if (CommonUtils.partner_id != 0) {
                                            // With a partner set, the theme colour is stored in
                                            // the session as a decimal integer string and parsed
                                            // into an ARGB value.
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        } else {
                                            txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                            textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                        }
                                    }
                                }

                                // Each entry needs content.like_count, comment_count, id, subject,
                                // liked_user, user.first_name, user_id, s3_url,
                                // views_count_display and user_profile_url. A missing field throws
                                // out of the loop, the items already appended stay in the list,
                                // and the adapter update below is skipped.
                                for (int i = 0; i < eventsObjectArray.length(); i++) {
                                    JSONObject jsonObject = eventsObjectArray.getJSONObject(i);
                                    TubeVideoModel tubeVideoModel = new TubeVideoModel();

                                    tubeVideoModel.setLikeCount(jsonObject.getJSONObject("content").getInt("like_count"));
                                    tubeVideoModel.setCommentCount(jsonObject.getJSONObject("content").getInt("comment_count"));
                                    tubeVideoModel.setId(jsonObject.getJSONObject("content").getInt("id"));
                                    tubeVideoModel.setUserHandle(jsonObject.getJSONObject("user").getString("first_name"));
                                    tubeVideoModel.setUserId(jsonObject.getJSONObject("user").getInt("user_id"));
                                    tubeVideoModel.setTitle(jsonObject.getJSONObject("content").getString("subject"));
                                    tubeVideoModel.setUrl(jsonObject.getString("s3_url"));
                                    tubeVideoModel.setViewCount(jsonObject.getString("views_count_display"));
                                    tubeVideoModel.setLiked(jsonObject.getJSONObject("content").getInt("liked_user"));
                                    tubeVideoModel.setmProfileUrl(jsonObject.getString("user_profile_url"));
                                    // The three ids share one try, so if foreign_id is missing
                                    // then live_flag and attachment_id are also left unset; the
                                    // item is still added.
                                    try {
                                        tubeVideoModel.setForeign_id(jsonObject.getInt("foreign_id"));
                                        tubeVideoModel.setLive_flag(jsonObject.getInt("live_flag"));
                                        tubeVideoModel.setAttachment_id(jsonObject.getInt("attachment_id"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The cover image is optional and is caught separately, so a
                                    // missing image_s3_url does not drop the other fields.
                                    try {

                                        tubeVideoModel.setCoverUrl(jsonObject.getString("image_s3_url"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    videoInfoList.add(tubeVideoModel);
                                }
                                // The whole accumulated list is passed to the adapter after every
                                // page, followed by a full refresh.
                                mAdapter.update(videoInfoList);
                                mAdapter.notifyDataSetChanged();
                                // The end is reached when the count before this page already
                                // reaches the server total, or when the page is empty. For
                                // example, with total 40 and 30 items before the request, loading
                                // continues; a later request sent with 45 items stops it.
                                if (totalItemCount >= total || currentReqCount == 0) {
                                    isLoadMoreCompleted = true;
                                }
                            }

                        }
                    } catch (JSONException json) {
                        json.printStackTrace();
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error path clears only the load-more flag and the spinner;
                // isLoadMoreCompleted and the list stay as they are.
                isLoadMoreRunning = false;

                // An automatic reload is tried only for a first-page failure, only while the
                // device reports a connection, and only once because first is set right after.
                if ((totalItemCount == 0 && !first) && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                    loadFeed_call();
                }
                first = true;
                loadMoreprogressBar7.setVisibility(View.GONE);
                isRunningFeed = false;
            }
        });


        // Requests go through the application-wide Volley queue.
        RequestQueue queueReq = MyApplication.getInstance().getmRequestQueue();
        Cache cache = queueReq.getCache();
        // Any cached copy of this URL is removed and caching is turned off, so each page and
        // refresh is fetched from the server.
        cache.remove(getTubeVideolist);
        dataReq.setShouldCache(false);
        // A 30-second timeout with zero retries: a slow page fails once and is reported to the
        // error listener instead of being sent again.
        dataReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queueReq.add(dataReq);
    }

    /**
     * Called when the page becomes visible or hidden inside a pager; hiding it stops the current
     * video.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (videoViewTube != null) {
                final Runnable r = new Runnable() {
                    public void run() {
                    }
                };
            }
        } else {
            videoStop();
        }
    }

    /**
     * Stops the player of videoViewTube on the main thread by posting to the main looper, so it
     * can be called from any thread; a null view makes it do nothing, and player exceptions are
     * logged.
     */
    public void videoStop() {
        if (videoViewTube != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                public void run() {
                    try {
                        videoViewTube.getPlayer().stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Starts polling on every resume, paired with the removal of all callbacks in onPause.
     */
    public void onResume() {

        // Restarts the polling loop each time the fragment resumes, after onPause removed it. The
        // like and comment flags are reset to true first.
        startBackground();
        super.onResume();

    }

    @Override
    public void onDetach() {
        // A null token removes every pending runnable and message on ha, which ends the polling
        // loop.
        ha.removeCallbacksAndMessages(null);
        super.onDetach();
        Log.e("onDetach", "");
    }

    @Override
    public void onPause() {

        // Removing the callbacks here stops the polling loop while the fragment is not in the
        // foreground; onResume starts it again.
        ha.removeCallbacksAndMessages(null);
        super.onPause();
    }

    public void onDestroy() {
        // Playback is stopped before the fragment goes away, and any polling runnable still queued
        // is removed.
        videoStop();
        ha.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Stops playback and polling when the fragment is no longer visible, in case onPause did
        // not already clear the handler.
        videoStop();
        ha.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Each call posts a new self-rescheduling runnable, so the callbacks must be removed between
     * calls or two loops would run side by side.
     */
    private void startBackground() {
        isRunning = true;
        likeCall = true;
        commentCall = true;
        // The first run starts at once and each run then schedules the next one 30000 ms later.
        // The loop runs until the callbacks on ha are removed in onPause, onStop, onDestroy or onDetach.
        ha.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first run was posted with a 0 ms delay, so it executes on a later pass of
                // the looper, after onResume returns, not inside startBackground.
                if (cd.isConnectingToInternet()) {
                    // A flag that is still false means the previous request of that kind has not
                    // answered, so this tick skips it instead of overlapping it.
                    if (likeCall) {
                        like_feeds();
                    }
                    if (commentCall) {
                        comments_feeds();
                    }
                } else {
                    CommonUtils.toastShort(getActivity(), "You don't have internet connection.");
                }

                // The next run is scheduled after the checks whether or not the device is online,
                // so an offline device sees the toast every 30 seconds.
                ha.postDelayed(this, 30000);
            }
        }, 0);
    }

    /**
     * Sends the known like counts of up to five items near the visible position and applies the
     * counts returned by the server to matching items in videoInfoList.
     */
    private void like_feeds() {
        likeCall = false;
        // When the list is empty this is RecyclerView.NO_POSITION (-1), so the first get throws
        // and the request is sent with an empty id list.
        int lastVisible = LinearLayoutManager.class.cast(recyclerViewFeed.getLayoutManager()).findLastVisibleItemPosition();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilderlikecount = new StringBuilder();

        // "id-count" pairs for the last visible item, the two after it and the two before it
        try {
            // Slots 0 to 2 read lastVisible, +1 and +2; slots 3 and 4 read lastVisible-1 and -2.
            // An out-of-range index throws and ends the loop, keeping the pairs gathered so far:
            // with lastVisible 0 and at least three items, slot 3 reads index -1, so three pairs
            // are sent.
            for (int ii = 0; ii < 5; ++ii) {
                TubeVideoModel videoModel;
                if (ii == 3) {
                    videoModel = videoInfoList.get(lastVisible - 1);
                } else if (ii == 4) {
                    videoModel = videoInfoList.get(lastVisible - 2);
                } else {
                    videoModel = videoInfoList.get(lastVisible + ii);
                }
                ArrayList<String> arrayreminder = new ArrayList<>();
                arrayreminder.add(videoModel.getId() + "-" + videoModel.getLikeCount());
                String[] actors = arrayreminder.toArray(new String[arrayreminder.size()]);
                for (String temp : actors) {
                    stringBuilderlikecount.append(temp).append(",");
                    // stringBuilder is rebuilt from the running text with its trailing comma
                    // removed, so after pairs 12-3 and 15-0 it holds "12-3,15-0".
                    stringBuilder = new StringBuilder(stringBuilderlikecount.toString().replaceAll(",$", ""));

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        String url = HowdyUtils.Feeds_like_url(stringBuilder.toString(), LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("Tube----Feeds__url", stringBuilder.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The flag is cleared first, so the next poll can send a like request even if
                // parsing below fails.
                likeCall = true;
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(jsonObject));
                        JSONObject errorObject = jsonObject.getJSONObject("error");
                        int code = errorObject.getInt("code");
                        if (code == 0) {
                            if (jsonObject.has("data")) {
                                JSONArray eventRequestArray = jsonObject.getJSONArray("data");
                                if (eventRequestArray.length() > 0) {
                                    // Every list item is compared with every returned entry by id,
                                    // and the adapter is refreshed for each match.
                                    for (int acs = 0; acs < videoInfoList.size(); acs++) {
                                        TubeVideoModel videoModel = videoInfoList.get(acs);
                                        int id = videoModel.getId();
                                        Log.e("data_list", String.valueOf(videoInfoList));
                                        for (int i = 0; i < eventRequestArray.length(); i++) {
                                            JSONObject jsonObjects = eventRequestArray.getJSONObject(i);
                                            if (id == jsonObjects.getInt("id")) {
                                                int count= jsonObjects.getInt("count");
                                                int count_display= jsonObjects.getInt("count");
                                                videoModel.setLikeCount(count);
                                                videoInfoList.set(acs, videoModel);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                            if (jsonObject.has("error")) {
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

                }
                // Failures also clear the flag so that one error cannot stop all later like
                // polling.
                likeCall = true;
            }
        });
        CommonUtils.timeOutError(getActivity(), url, stringRequest);
    }

    /**
     * Does the same as like_feeds for comment counts, using the comment URL and writing the
     * returned counts into the comment field.
     */
    private void comments_feeds() {
        commentCall = false;
        int lastVisible = LinearLayoutManager.class.cast(recyclerViewFeed.getLayoutManager()).findLastVisibleItemPosition();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilderlikecount = new StringBuilder();
        // "id-count" pairs for the last visible item, the two after it and the two before it
        try {
            for (int ii = 0; ii < 5; ++ii) {
                TubeVideoModel videoModel;
                if (ii == 3) {
                    // The same five slots as in like_feeds: lastVisible, +1, +2, then -1 and -2,
                    // and an out-of-range index ends the loop early.
                    videoModel = videoInfoList.get(lastVisible - 1);
                } else if (ii == 4) {
                    videoModel = videoInfoList.get(lastVisible - 2);
                } else {
                    videoModel = videoInfoList.get(lastVisible + ii);
                }
                ArrayList<String> arrayreminder = new ArrayList<>();
                arrayreminder.add(videoModel.getId() + "-" + videoModel.getCommentCount());
                String[] actors = arrayreminder.toArray(new String[arrayreminder.size()]);
                for (String temp : actors) {
                    stringBuilderlikecount.append(temp).append(",");
                    // Holds the comma-joined id-count pairs without a trailing comma.
                    stringBuilder = new StringBuilder(stringBuilderlikecount.toString().replaceAll(",$", ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        String url = HowdyUtils.Feeds_comment_url(stringBuilder.toString(), LoginSessionManagement.getAccessToken(getActivity()));
        Log.e("Tube comment Feeds__url", stringBuilder.toString());
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("Feeds_pusher_res", String.valueOf(jsonObject));
                        JSONObject errorObject = jsonObject.getJSONObject("error");
                        int code = errorObject.getInt("code");
                        if (code == 0) {
                            if (jsonObject.has("data")) {
                                JSONArray eventRequestArray = jsonObject.getJSONArray("data");
                                if (eventRequestArray.length() > 0) {
                                    Log.e("eventsObjectArray3", String.valueOf(videoInfoList));
                                    for (int acs = 0; acs < videoInfoList.size(); acs++) {
                                        TubeVideoModel videoModel = videoInfoList.get(acs);
                                        int id = videoModel.getId();
                                        Log.e("data_list", String.valueOf(videoInfoList));
                                        for (int i = 0; i < eventRequestArray.length(); i++) {
                                            JSONObject jsonObjects = eventRequestArray.getJSONObject(i);
                                            // A returned id that is not in the list is ignored; an
                                            // id appearing several times in the list updates each
                                            // copy.
                                            if (id == jsonObjects.getInt("id")) {
                                                int count= jsonObjects.getInt("count");
                                                videoModel.setCommentCount(count);
                                                videoInfoList.set(acs, videoModel);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                            if (jsonObject.has("error")) {
                                Log.e("error", "error");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The flag is reset at the end of the response handler; a JSONException is caught
                // inside, so this line still runs after bad JSON.
                commentCall = true;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));

                }
                // Errors also clear the flag, so the next tick can try again.
                commentCall = true;
            }
        });
        CommonUtils.timeOutError(getActivity(), url, stringRequest);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }
}
