/*
 * Inflates the same topic list layout as TopicCountFragment and wires its create button and swipe
 * gesture, but sets no layout manager or adapter on recyclerView and sends no request. modelList,
 * isLoadMoreCompleted and the static reload flag are only ever reset, by the swipe refresh, in
 * onCreateView and in onResume. Otherwise the lifecycle methods match TopicCountFragment: they
 * clear the static view reference, empty the handler queue and turn off isRunning.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.tcking.viewquery.ViewQuery;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.adapters.TopicDiscussionModel;
import howdy.app.com.howdy.services.NetworkCheck;

import java.util.ArrayList;

import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoView;

public class TopicFragment extends Fragment {
    /**
     * Static and shared by every instance; when true, the next onResume empties modelList and
     * resets the completed flag, then clears itself, without loading anything.
     */
    public static boolean reload;
    /**
     * Static reference to the empty-state layout, set in onCreateView and nulled in onDestroyView.
     */
    public static RelativeLayout rly_default_create_txt;
    public static String type = "detaillist";
    protected ViewQuery $;
    public String category_id;
    NetworkCheck cd;
    private Context contexT;
    public String description;
    public String end_date;
    String event_id;
    int feedlist_id;
    String flag;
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
    public ArrayList<TopicDiscussionModel> modelList = new ArrayList<>();
    private boolean isLoadMoreRunning = false;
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
    boolean first = false;
    ArrayList<JSONObject> eventsObjectArray3 = new ArrayList<>();
    private VideoView videoViewFeeds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_recycler_topic, container, false);
        try {
            event_id = getArguments().getString("event_id");
            // The argument read here is "flag", not "moduletype" as in TopicCountFragment; a
            // missing Bundle throws, is logged, and leaves event_id and flag null.
            flag = getArguments().getString("flag");

        } catch (Exception e) {
            e.printStackTrace();
        }
        contexT = getActivity();
        // recyclerView is looked up but given no layout manager or adapter in this class.
        recyclerView = view.findViewById(R.id.recyclerview);

        cd = new NetworkCheck(getActivity());
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.startShimmer();
        // myValue 2 sends event_id as group_id, any other value sends it as event_id; a null or
        // non-numeric id makes parseInt throw, which is logged, and FeedAdd still starts.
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
        // This refresh clears the list and then hides the spinner again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(false);

        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so the spinner is hidden once the layout is attached.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // Each new view starts with an empty list and paging not marked complete.
        modelList = new ArrayList<>();
        isLoadMoreCompleted = false;
        return view;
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
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static view reference so it does not outlive this fragment's view.
        rly_default_create_txt = null;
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
        // Removes every pending callback and message posted to ha.
        ha.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Passes configuration changes on to the shared giraffeplayer2 PlayerManager.
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

}
