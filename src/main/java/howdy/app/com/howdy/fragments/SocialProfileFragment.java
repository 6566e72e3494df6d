/*
 * Shows a paged list of social profile entries fetched from the server with Volley, 15 rows per
 * request, in a RecyclerView with shimmer, swipe-to-refresh and load-more on scroll. onCreateView
 * wires the views, builds the adapter over modelListsocial and requests the first page. loadsocial
 * sends one GET with a skip offset, parses each row into a FeedListModelSocial appended to
 * modelListsocial, then either notifies the adapter or installs a new one. The flags
 * isLoadMoreRunningsocial and isLoadMoreCompletedsocial are shared by the scroll listener and the
 * response handler: the listener only asks for a page while neither is set. A dialog opens
 * AddGroupEventActivity for a free or a paid group.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.FeedListModelSocial;
import howdy.app.com.howdy.adapters.SocialNetworkAdapter;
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

public class SocialProfileFragment extends Fragment {
    /**
     * Set from getActivity() in onCreateView; every later view, session and string lookup goes
     * through it, so loadsocial must not run before onCreateView.
     */
    private Context contexT;
    String getsocial_url;
    public int user_loginid;
    /**
     * loadmoreProgress is shown when a scroll-triggered page starts and hidden in both the success
     * and the error callback.
     */
    LinearLayout loadmoreProgress, synlay, linearlayoutsocial;
    /**
     * maxCount holds "_metadata.total" from the latest reply; listSize is the list size taken just
     * before a page is appended, used as the start of the inserted range.
     */
    int maxCount, listSize;

    int type = 0;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built here with a still-null context and replaced in onCreateView by one built from the
     * activity.
     */
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
    /**
     * jsonObject keeps the whole latest reply, which is also handed to every model built from it;
     * jsonObject2 is that reply's "error" object.
     */
    JSONObject jsonObject, jsonObject2;
    JSONArray data;
    ImageView syncsocial;
    /**
     * Static, so it is shared by all instances; it is passed unchanged into each
     * FeedListModelSocial.
     */
    public static String user_friend;
    String other_user_friend_social_jsonarray;
    public String other_user_friend_social, follow;
    JSONArray other_user_friend_social_jsonarrayy, user_friend_jsonarrayy;
    /**
     * Static reference to the empty-state layout, reassigned each time a view is created.
     */
    public static RelativeLayout rly_default_create_txt;
    TextView textView_default_msg, txt_create_event;
    ShimmerFrameLayout shimmerFrameLayout;
    ArrayList<String> CategoryName, Subcategory, GroupNamee, GroupNameList;
    RequestManager requestManager;

    private SocialNetworkAdapter mAdaptersocial;
    private RecyclerView recyclerViewsocial;
    /**
     * Backing list for the adapter; pages are appended here in server order.
     */
    private ArrayList<FeedListModelSocial> modelListsocial = new ArrayList<FeedListModelSocial>();
    /**
     * True while a scroll-triggered request is in flight; it also decides whether a reply updates
     * the current adapter or replaces it.
     */
    private boolean isLoadMoreRunningsocial = false;
    /**
     * Set once a page returns fewer than 15 rows or the skip offset reaches the server total; it
     * blocks scroll loads until a swipe refresh clears it.
     */
    private boolean isLoadMoreCompletedsocial = false;
    /**
     * Id of the last row parsed from the latest page.
     */
    String sociallistid;
    int totalItemCount;

    NetworkCheck networkCheck;
    Handler handler = new Handler();
    String[] yy;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.social_layout, container, false);
        this.contexT = getActivity();

        requestManager = Glide.with(contexT);
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        GroupNamee = new ArrayList<>();
        GroupNameList = new ArrayList<>();


        linearlayoutsocial = (LinearLayout) view.findViewById(R.id.linearlayoutsocial);
        linearlayoutsocial.setVisibility(View.VISIBLE);

        // Integer.parseInt throws NumberFormatException if the stored user id is not numeric,
        // which would abort view creation.
        user_loginid = Integer.parseInt(LoginSessionManagement.getUserId(contexT));

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until a successful Volley reply arrives; the error callback
        // does not stop it.
        shimmerFrameLayout.startShimmer();

        recyclerViewsocial = (RecyclerView) view.findViewById(R.id.recyclerviewstatussocial);
        loadmoreProgress = (LinearLayout) view.findViewById(R.id.loadmoreProgress);
        networkCheck = new NetworkCheck(getActivity());

        // The adapter is given the same list reference, so rows appended to modelListsocial become
        // visible once the adapter is notified.
        mAdaptersocial = new SocialNetworkAdapter(modelListsocial, requestManager, contexT);
        mLayoutManager = new LinearLayoutManager(contexT);
        recyclerViewsocial.setLayoutManager(mLayoutManager);
        recyclerViewsocial.setItemAnimator(new DefaultItemAnimator());
        recyclerViewsocial.setDrawingCacheEnabled(true);

        recyclerViewsocial.setAdapter(mAdaptersocial);
        recyclerViewsocial.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // itemCount from the layout manager becomes the skip offset of the next request,
                // e.g. 15 loaded rows lead to loadsocial(15), asking for rows 15 to 29.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int lastVisiblePosition = 0;
                int itemCount = linearLayoutManager.getItemCount();
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                int adapterCount = recyclerView.getAdapter().getItemCount();

                // Load the next page once the list settles near its end
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= (adapterCount) - 3) {
                    // The running flag is set before the request goes out, so further idle events
                    // while waiting trigger nothing.
                    if (!isLoadMoreRunningsocial && !isLoadMoreCompletedsocial) {
                        isLoadMoreRunningsocial = true;
                        loadmoreProgress.setVisibility(View.VISIBLE);
                        loadsocial(itemCount);
                    }
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh starts a new list and clears the completion flag, then reloads from offset
            // 0; with the running flag false the reply installs a new adapter over this new list.
            modelListsocial = new ArrayList<FeedListModelSocial>();
            isLoadMoreCompletedsocial = false;
            mSwipeRefreshLayout.setRefreshing(true);
            modelListsocial.clear();
            loadsocial(0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark, android.R.color.holo_orange_dark,
                android.R.color.black, android.R.color.holo_blue_dark);

        // Posted so it runs after the layout is attached, leaving the spinner hidden until a
        // refresh gesture.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        rly_default_create_txt = (RelativeLayout) view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) view.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) view.findViewById(R.id.textView_default_msg);

        // Tapping the create text opens the free/paid/cancel dialog.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog();
            }
        });

        isLoadMoreCompletedsocial = false;

        // First page, skipping no rows.
        loadsocial(0);


        return view;
    }


    /**
     * count is the number of rows to skip on the server; 0 means the first page.
     */
    public void loadsocial(int count) {
        // The filter asks for active rows with user_type_id 2, newest id first, 15 per request,
        // with count written as a quoted string, e.g. count 30 gives "skip":"30"; the group_type
        // parameter follows the JSON.
        String filter = "{\"where\":{\"user_type_id\":2,\"is_active\":1},\"order\":\"id desc\",\"limit\":15,\"skip\":\"" + count + "\"}&group_type=" + "allgroups" + "\n";
        // The full URL is also kept in getsocial_url so its cache entry can be removed before the
        // request is queued.
        getsocial_url = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + filter.toString();
        Log.e("getfeeds_url_social", filter);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, getsocial_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any successful HTTP reply hides the shimmer and both spinners, even if
                        // the body is then rejected or fails to parse.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);

                        if (response != null) {
                            // Bodies starting with "<HTML>" are skipped without parsing, so the
                            // list stays unchanged.
                            if (!response.startsWith("<HTML>")) {
                                Log.e("onResponse--see", response);
                                try {

                                    jsonObject = new JSONObject(response);
                                    // Any reply missing "error" or "_metadata" throws here and is
                                    // caught below, leaving the list unchanged.
                                    jsonObject2 = jsonObject.getJSONObject("error");

                                    JSONObject jsonObject1 = jsonObject.getJSONObject("_metadata");
                                    maxCount = jsonObject1.getInt("total");

                                    Log.e("maxcount", String.valueOf(maxCount));

                                    // Rows are only read when the reply's error code is 0; for any
                                    // other code only the running flag is cleared below.
                                    if (jsonObject2.getInt("code") == 0) {

                                        if (jsonObject.has("data")) {
                                            JSONArray jsonObjectDataList = jsonObject.getJSONArray("data");
                                            Log.e("jsonObject", String.valueOf(jsonObjectDataList));
                                            // A short page marks the end, e.g. 15 rows keep
                                            // loading enabled while 7 rows stop it.
                                            if (jsonObjectDataList.length() < 15) {
                                                isLoadMoreCompletedsocial = true;
                                            }
                                            // An empty page shows the empty-state message and
                                            // hides the create text; the text color comes from the
                                            // stored theme color when CommonUtils.partner_id is
                                            // non-zero, otherwise a fixed color.
                                            if (jsonObjectDataList.length() == 0) {
                                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                                txt_create_event.setVisibility(View.GONE);
                                                if (CommonUtils.partner_id != 0) {
                                                    textView_default_msg.setText(contexT.getString(R.string.no_result_found));
                                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));

                                                } else {
                                                    textView_default_msg.setText(contexT.getString(R.string.no_result_found));
                                                    textView_default_msg.setTextColor(Color.parseColor("#3e6402"));
                                                }
                                            } else {
                                                rly_default_create_txt.setVisibility(View.GONE);
                                            }
                                            // Snapshot taken before appending, so it is the first
                                            // inserted position, e.g. 15 rows already shown and 15
                                            // new give the range 15 to 29.
                                            listSize = modelListsocial.size();

                                            for (int i = 0; i < jsonObjectDataList.length(); i++) {
                                                // This local shadows the field of the same name; the
                                                // row goes in as jsonObject, the whole reply as
                                                // SocialProfileFragment.this.jsonObject.
                                                JSONObject jsonObject = jsonObjectDataList.getJSONObject(i);
                                                sociallistid = jsonObject.getString("id");
                                                Log.e("sociallistid", sociallistid);
                                                Log.e("profilecoach", jsonObject.getString("profile_url"));
                                                // A row missing "user_profiles" or any of the keys
                                                // read here throws JSONException, caught by the
                                                // outer catch, so the adapter update and end-of-list
                                                // checks below are skipped for this page.
                                                JSONObject jsonObject1UserProfiles = jsonObject.getJSONObject("user_profiles");
                                                String getorganizationsocialnetwork = jsonObject1UserProfiles.getString("organization");
                                                Log.e("profilecoachorg", getorganizationsocialnetwork);
                                                String getfollowingsocialnetwork = jsonObject.getString("following");
                                                String getfollowing_countsocialnetwork = jsonObject.getString("following_count");
                                                String getfollowerssocialnetwork = jsonObject.getString("followers");
                                                String getfollowers_countsocialnetwork = jsonObject.getString("followers_count");

                                                other_user_friend_social = jsonObject.getString("other_user_friend");
                                                follow = jsonObject.getString("follow");
                                                other_user_friend_social_jsonarray = String.valueOf(jsonObject.getJSONArray("other_user_friend").length());
                                                other_user_friend_social_jsonarrayy = jsonObject.getJSONArray("other_user_friend");
                                                List<JSONObject> list = new ArrayList<JSONObject>();
                                                // Each entry must carry "id", "other_user_id",
                                                // "user_id" and "status" or getString throws;
                                                // entries are collected into list as they are.
                                                for (int ff = 0; ff < other_user_friend_social_jsonarrayy.length(); ff++) {
                                                    JSONObject objectff = other_user_friend_social_jsonarrayy.getJSONObject(ff);
                                                    String Id = objectff.getString("id");
                                                    Id = objectff.getString("other_user_id");
                                                    Id = objectff.getString("user_id");
                                                    Id = objectff.getString("status");
                                                    list.add(objectff);
                                                    Log.e("data1", String.valueOf(list));
                                                }

                                                user_friend_jsonarrayy = jsonObject.getJSONArray("user_friend");
                                                List<JSONObject> list1 = new ArrayList<JSONObject>();

                                                // This loop reads the user_friend array fetched
                                                // just above into list1.
                                                for (int ff = 0; ff < user_friend_jsonarrayy.length(); ff++) {
                                                    JSONObject objectff = user_friend_jsonarrayy.getJSONObject(ff);
                                                    String Id = objectff.getString("id");
                                                    Id = objectff.getString("other_user_id");
                                                    Id = objectff.getString("user_id");
                                                    Id = objectff.getString("status");
                                                    list1.add(objectff);
                                                    Log.e("data", String.valueOf(list1));
                                                }

                                                ArrayList<JSONObject> keys = new ArrayList<JSONObject>();
                                                // Own try block, so a missing or malformed
                                                // "user_friend" array inside user_profiles leaves
                                                // keys empty or partial instead of dropping the row.
                                                try {

                                                    JSONArray jsonArray = jsonObject1UserProfiles.getJSONArray("user_friend");
                                                    for (int ff = 0; ff < jsonArray.length(); ff++) {
                                                        JSONObject obj = jsonArray.getJSONObject(ff);
                                                        keys.add(obj);
                                                        Log.e("user_friendlist", String.valueOf(keys));

                                                    }

                                                } catch (JSONException e2) {
                                                    e2.printStackTrace();

                                                }

                                                String firstname = jsonObject1UserProfiles.getString("first_name");
                                                // The first argument is always an empty string; both
                                                // friend arrays go in as raw JSONArrays and as lists
                                                // of their objects.
                                                modelListsocial.add(new FeedListModelSocial("", getorganizationsocialnetwork, firstname, getfollowingsocialnetwork, getfollowing_countsocialnetwork, getfollowerssocialnetwork, getfollowers_countsocialnetwork,
                                                        keys, jsonObject, SocialProfileFragment.this.jsonObject, other_user_friend_social, other_user_friend_social_jsonarrayy,
                                                        user_friend, user_friend_jsonarrayy, follow, sociallistid, list, list1));


                                            }

                                            // An empty page changes neither the adapter nor its
                                            // contents.
                                            if (jsonObjectDataList.length() > 0) {
                                                // On load-more the existing adapter is refreshed
                                                // with the grown list; otherwise, as for the first
                                                // page and refreshes, a new adapter is set over
                                                // modelListsocial.
                                                if (isLoadMoreRunningsocial) {

                                                    mAdaptersocial.update(modelListsocial);
                                                    mAdaptersocial.notifyDataSetChanged();
                                                    mAdaptersocial.notifyItemRangeInserted(listSize, jsonObjectDataList.length());
                                                } else {
                                                    mAdaptersocial = new SocialNetworkAdapter(modelListsocial, requestManager, contexT);
                                                    recyclerViewsocial.setAdapter(mAdaptersocial);
                                                }
                                            }
                                            // Cleared after every handled page, so the scroll
                                            // listener may request again.
                                            isLoadMoreRunningsocial = false;
                                            Log.e("totalitem", String.valueOf(count));
                                            // count is this request's skip offset, e.g. with a
                                            // total of 30 a request that skipped 30 rows marks the
                                            // list complete.
                                            if(count>=maxCount)
                                            {
                                                isLoadMoreCompletedsocial=true;
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Also reached when the body is rejected or parsing fails, so scrolling
                        // can request the page again.
                        isLoadMoreRunningsocial = false;
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any Volley failure, including the 30 second timeout, lands here.
                        if (error != null && mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // Retry the first page once if the device is online
                        if (count == 0 && !first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                            loadsocial(0);
                        }
                        // Never reset, so the automatic first-page retry happens at most once per
                        // fragment instance.
                        first = true;
                        isLoadMoreRunningsocial = false;
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });
        // Shared queue from the application singleton.
        final RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        // Drops any cached reply for this exact URL so the server is always asked.
        queue.getCache().remove(getsocial_url);
        // Caching and retry settings are applied before the request is queued; zero retries with a
        // 30 second timeout means one attempt.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        queue.add(stringRequest);
    }

    /**
     * Stays false until the first Volley error.
     */
    boolean first = false;

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Builds a dialog that the user must answer through one of its three buttons; the free and
     * paid buttons both open AddGroupEventActivity with the same extras except the "free_group"
     * value.
     */
    public void dialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(getString(R.string.Create));
        dialog.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        // AddGroupEventActivity receives "free group" here and "paid group" from
                        // the negative button.
                        intent.putExtra("free_group", "free group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);
                        startActivity(intent);
                        dialogInterface.cancel();
                    }
                })

                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                        intent.putExtra("free_group", "paid group");
                        intent.putExtra("crated_msg", "group_list");
                        intent.putExtra("group", 1);
                        startActivity(intent);
                        dialogInterface.cancel();
                    }
                })

                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                        // Cancel only closes the dialog; nothing is started.
                        dialogInterface.cancel();


                    }
                });

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Hides MainActivity's static addIcon each time this fragment becomes visible to the user;
     * nothing here shows it again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.addIcon.setVisibility(View.GONE);
        }
    }

}
