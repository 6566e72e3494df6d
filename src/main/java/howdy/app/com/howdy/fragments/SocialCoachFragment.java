package howdy.app.com.howdy.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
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
import howdy.app.com.howdy.adapters.FeedsListModelcoaches;
import howdy.app.com.howdy.adapters.SocialCoachesAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Fragment Displays the coahces available
 * */
public class SocialCoachFragment extends Fragment {
    /**
     * Static, so it holds the list view of the most recently created instance of this fragment;
     * assigned in onCreateView.
     */
    public static RecyclerView recyclerViewcoaches;
    public SocialCoachesAdapter mAdaptercoaches;
    /**
     * Rows shown by the list. The field is reassigned in several places: to a new list on refresh,
     * and to modelListcoachessearch on an empty first page, on error code 1, and for each row of a
     * search page. mAdaptercoaches.update is passed whatever list this field holds after each
     * non-empty page.
     */
    public ArrayList<FeedsListModelcoaches> modelListcoaches = new ArrayList<>();
    SingleSpinnerSearch searchcategory;
    Spinner spinner, spinner1;
    String code;
    Button close;
    String message;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout linearlayoutcoaches;
    int codevalue;
    Button searchcontent;
    ProgressDialog dialog;
    /**
     * Set to true by the scroll listener just before it requests a page. Cleared in both the
     * response and the error handler, so the listener can ask again once the request ends either
     * way.
     */
    private boolean isLoadMoreRunningcoaches = false;
    /**
     * Set to true when a page returns fewer than 5 rows. Cleared on first load, refresh and
     * search, so each of those can page again from the start.
     */
    private boolean isLoadMoreCompletedcoaches = false;
    JSONObject jsonObject, jsonObject1;
    JSONArray jsonArray_categories;
    JSONObject jsonObject2;

    SingleSpinnerSearch searchMultiSpinnerLimit;
    ArrayList<String> CategoryName;
    ProgressDialog dialogg;
    JSONArray categoryid_list;
    ArrayList<String> Subcategory;
    SingleSpinnerSearch searchMultiplecategory;

    JSONArray jsonArray_subcategories;
    public String[] jsoncategorydataid;
    JSONObject jsonObject3;
    JSONObject jsonObject4;
    int numberOfEqualElements;
    String dataa;
    JSONArray jsonArraysubcategory;
    JSONArray jsonArraycategory;
    private Context contexT;
    public String categry;
    public String subcategry;
    ProgressDialog progress;
    SearchView search;
    LoadcategoryTaskk loadcategoryTask;
    public String categoryadded;
    public String subcategoryadded;
    public String subcategoryid;
    int totalItemCount;

    /**
     * filter_key of the selected category. subcatLoad uses it as the key into
     * CommonUtils.subcatJson.
     */
    String subCatfilterKey = "";
    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    public String finalsubCatId;
    public String finalcatId;
    public static String slectedcategorydata;
    /**
     * Category id sent to the search URL. It is set by catLoad when a category is preselected and
     * by the category spinner listener.
     */
    public static String categoryiddata;
    /**
     * Holds the id of the last category entry read by catLoad's loop, which is not necessarily the
     * selected one.
     */
    public static String categoryid;
    public static LinearLayout linearlayoutsearchh;
    RequestManager requestManager;
    public static String like_count;
    public static String editstatussubject;
    public static String createdon;

    TextView txt_create_event;
    public static RelativeLayout rly_default_create_txt, linearlayoutsearch;
    TextView textView_default_msg;

    /**
     * Final list swapped in as modelListcoaches in several cases. Once modelListcoaches points at
     * it, modelListcoaches.clear() empties this same list.
     */
    private final ArrayList<FeedsListModelcoaches> modelListcoachessearch = new ArrayList<>();
    public static String subcategoryid1;
    /**
     * Subcategory id sent to the search URL. subcatLoad sets it to the first entry of the loaded
     * subcategories, and the subcategory spinner listener sets it to the user's choice.
     */
    public static String subcategoryidd;
    LinearLayoutManager mLayoutManager;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout loadmoreProgress;
    /**
     * Set after the first error of any request made by loadcoaches. Because of this, the error
     * handler retries a failed first page at most once for the life of this instance.
     */
    boolean first = false;
    ArrayList<String> categoryidlist = new ArrayList<String>();
    ArrayList<String> subcategoryidlist = new ArrayList<String>();
    /**
     * Each entry is a one-element JSONArray holding a {value, display} object for a selected
     * category. The subcategory list below uses the same shape.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<JSONArray>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<JSONArray>();
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    public static String jsonresultvalue;
    public String getcoaches_url;
    /**
     * 1 selects the category search URL in loadcoaches, and 0 selects the unfiltered URL. The
     * scroll listener writes it from keygroup before each page request.
     */
    public int setclick;
    /**
     * 0 until the dialog's search button sets it to 1. Nothing in this class sets it back, so
     * after one search every refresh and every further page stays filtered.
     */
    int keygroup;
    /**
     * maxCount receives the server's _metadata.total on each successful response.
     */
    int listSize,maxCount;
    JSONArray data;
    String[] yy;

    public SocialCoachFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout holds the list, the shimmer placeholder, the swipe container and the
        // empty-state views looked up below.
        View rootView = inflater.inflate(R.layout.activity_coaches, container, false);
        contexT = getActivity();
        CommonUtils.hideKeyPad(contexT);
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        // The Glide RequestManager is bound to the activity context and handed to the adapter for
        // loading images.
        requestManager = Glide.with(contexT);
        loadmoreProgress = rootView.findViewById(R.id.loadmoreProgress);
        recyclerViewcoaches = rootView.findViewById(R.id.recyclerviewstatuscoaches);
        linearlayoutsearch = rootView.findViewById(R.id.linearlayoutsearch);
        linearlayoutcoaches = rootView.findViewById(R.id.linearlayoutcoaches);
        // The adapter is given the list object that modelListcoaches points to at this moment.
        mAdaptercoaches = new SocialCoachesAdapter(modelListcoaches, requestManager, contexT);
        mLayoutManager = new LinearLayoutManager(contexT);
        recyclerViewcoaches.setLayoutManager(mLayoutManager);
        recyclerViewcoaches.setItemAnimator(new DefaultItemAnimator());
        recyclerViewcoaches.setAdapter(mAdaptercoaches);
        recyclerViewcoaches.setDrawingCacheEnabled(true);
        shimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until the first response arrives; onResponse stops and
        // hides it.
        shimmerFrameLayout.startShimmer();
        rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
        /*
         * Adding on scroll listener to recycler view * This listener will implement load
         * more data on scrolling end and
         * it perform network call to retrieve more data
         */
        recyclerViewcoaches.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                // This local shadows the field totalItemCount and is used as the skip offset for
                // the next page. The field itself is never assigned in this class, so it stays 0
                // where the search button and onBackPressed pass it.
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Despite its name, this is the adapter's full item count, not the number of
                // visible rows.
                int VisibleItemCount = recyclerView.getAdapter().getItemCount();
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only once scrolling
                // has stopped.
                if (newState == 0) {
                    // Loads when the last visible row is within 3 of the end. Example: with 10
                    // rows, stopping with index 7 or higher visible passes, since 7 >= 10 - 3, and
                    // the next call asks for skip 10.
                    if (lastVisibleItem >= VisibleItemCount - 3 && !isLoadMoreRunningcoaches && !isLoadMoreCompletedcoaches) {
                        isLoadMoreRunningcoaches = true;
                        // After a search, pages stay filtered by category and subcategory.
                        // Otherwise setclick 0 makes loadcoaches ignore the id arguments.
                        if (keygroup == 1) {
                            setclick = 1;
                            loadcoaches(totalItemCount, categoryiddata, subcategoryidd, setclick);
                        } else {
                            setclick = 0;
                            loadcoaches(totalItemCount, categoryiddata, subcategoryid1, setclick);
                        }
                    }
                }
            }
        });


        /*
         * Declaring Listener to Swipe Refresh Layout
         */
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_container);
        // A refresh reloads from skip 0. It clears the old list before replacing the field with a
        // fresh one, then repeats the search if keygroup is 1 or otherwise loads the unfiltered
        // list.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // included the listener with lambda expression
            mSwipeRefreshLayout.setRefreshing(true);
            // Reset so that paging can resume after an earlier short page had marked the list
            // complete.
            isLoadMoreCompletedcoaches = false;
            if (keygroup == 1) {
                modelListcoaches.clear();
                modelListcoaches = new ArrayList<>();
                loadcoaches(0, categoryiddata, subcategoryidd, 1);
            }
            else{
                modelListcoaches.clear();
                modelListcoaches = new ArrayList<>();
                loadcoaches(0,null,null, 0);
            }



        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);
        // Posted to run after the layout pass, so the refresh indicator starts hidden.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // The empty-state button opens the free/paid group choice dialog.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
        //first page load of feeds
        isLoadMoreCompletedcoaches = false;
        // The first page is unfiltered, with skip 0. Its ids are null because setclick 0 does not
        // use them.
        loadcoaches(0,null,null, 0);
        return rootView;
    }
    /*
     * Method defined to load coaches
     */

    public void loadcoaches(int count, String categoryiddata, String subcategoryidd, int setclick) {


        // Unfiltered query. The filter asks for 5 rows, newest id first, starting at count,
        // limited to user_type_id 2 and is_active 1. Example: count 10 gives skip 10, which is the
        // third page.
        if (setclick == 0) {
            dataa = "{\"limit\":\"5\",\"order\":\"id desc\",\"skip\":\" " + count + "\" ,\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"}}";
            getcoaches_url = HowdyUtils.getcoachesupdatelistview(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + dataa.toString();

            Log.e("getfeeds_urlFFF",getcoaches_url);
        } else {
            // Search query with the same filter conditions, sent to the category/subcategory
            // search URL. Any setclick value other than 0 or 1 leaves getcoaches_url as it was
            // after the previous call.
            if (setclick == 1) {
                dataa = "{\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"},\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\""+count+"\"}";
                getcoaches_url = HowdyUtils.categorysubcategorysearch(categoryiddata, subcategoryidd,LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + dataa.toString();
                Log.e("coach esurl",getcoaches_url);
                Log.e("butonclickurl", String.valueOf(setclick));
            }
        }
        // The listener runs on the main thread, so it may touch views directly. It reads count and
        // setclick from this call's arguments, not from the fields.
        StringRequest strReq = new StringRequest(Request.Method.GET, getcoaches_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Every response ends the loading state first: the shimmer, the refresh spinner
                // and the load-more footer are stopped, and the running flag is cleared.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunningcoaches = false;
                // A body starting with "<HTML>" is an HTML page rather than JSON, and it is
                // ignored without any other change to the UI.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--secoach", response);
                    try {
                        jsonObject = new JSONObject(response);

                        // The response must contain an "error" object. If it is missing, a
                        // JSONException is thrown and the whole response is dropped by the catch
                        // below.
                        jsonObject2 = jsonObject.getJSONObject("error");

                        int codevalue = jsonObject2.getInt("code");
                        // Code 0 means success. Code 1 is handled below as "no records". Any other
                        // code leaves the list as it is.
                        if (codevalue == 0) {
                            if (jsonObject.has("data")) {


                                data = jsonObject.getJSONArray("data");
                                // An empty first page swaps in the search list and shows the "no
                                // records" message. With a partner id set, the partner domain name
                                // is shown above the message.
                                if (data.length() == 0 && count == 0) {
                                    listSize = modelListcoaches.size();
                                    modelListcoaches = modelListcoachessearch;
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    if (CommonUtils.partner_id != 0) {
                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + "\n" + contexT.getString(R.string.Norecordsfound));
                                    } else {
                                        textView_default_msg.setText(contexT.getString(R.string.Norecordsfound));
                                    }
                                }
                                // "_metadata" is required on every successful response, including
                                // an empty one. Without it the parsing stops before the rows are
                                // added.
                                JSONObject metadata = jsonObject.getJSONObject("_metadata");
                                maxCount = metadata.getInt("total");

                                // A page of fewer than 5 rows marks the list as complete, and
                                // after that the scroll listener stops asking for more.
                                if (data.length() < 5) {
                                    isLoadMoreCompletedcoaches = true;
                                }
                                // For an empty first page, this block runs after the block above
                                // and replaces its message. The final text is the domain name plus
                                // creategroupcontent when a partner id is set, or "Howdydo!" plus
                                // the no-records text otherwise.
                                if (count == 0) {
                                    if (data.length() == 0) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setText(R.string.creategroup);
                                        if (CommonUtils.partner_id != 0) {
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creategroupcontent));
                                            // The stored theme color must be a decimal integer
                                            // string, because parseInt reads it as a packed color
                                            // int. Integer.parseInt throws NumberFormatException
                                            // for any other value.
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        } else {
                                            textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.Norecordsfound));
                                            textView_default_msg.setTextColor(Color.parseColor("#3e6402"));
                                        }
                                    }
                                }
                                // Row count before this page is appended. It becomes the start of
                                // the inserted range. Example: with 5 rows, a page of 5 is
                                // reported as inserted at positions 5 to 9.
                                int size = modelListcoaches.size();
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject jsonObjectdata = data.getJSONObject(i);
                                    // Each row must have profile_url and a user_profiles object
                                    // with organization, occupation and first_name. A missing key
                                    // throws, and the catch then skips the notify calls; any rows
                                    // of this page already added stay in the list.
                                    Log.e("profilecoach",jsonObjectdata.getString("profile_url"));
                                    JSONObject userprofile = jsonObjectdata.getJSONObject("user_profiles");

                                    String eElement = userprofile.getString("organization");
                                    Log.e("profilecoachorg",eElement);
                                    String cityelement = userprofile.getString("occupation");
                                    Log.e("profilecoachorg",cityelement);
                                    String nameolement = userprofile.getString("first_name");
                                    // For a search page, rows go into modelListcoachessearch. size
                                    // is re-read from that list at the first row, so the inserted
                                    // range starts at the end of the list that actually grows.
                                    if (setclick == 1) {
                                        modelListcoaches = modelListcoachessearch;
                                        if (i == 0) size = modelListcoachessearch.size();
                                        Log.e("butonclickurlinside", String.valueOf(setclick));
                                        // Each model gets an empty first value, the organization,
                                        // occupation and first name, the row object itself and the
                                        // whole response object.
                                        modelListcoaches.add(new FeedsListModelcoaches("", eElement, cityelement, nameolement, jsonObjectdata, jsonObject));
                                    } else {

                                        modelListcoaches.add(new FeedsListModelcoaches("", eElement, cityelement, nameolement, jsonObjectdata, jsonObject));

                                    }
                                }
                                // Only a page with rows hides the empty view and updates the
                                // adapter. An empty page after the first leaves the list as it is.
                                if (data.length() > 0) {
                                    rly_default_create_txt.setVisibility(View.GONE);
                                    if (isLoadMoreRunningcoaches) {

                                        // update receives the current list reference, because
                                        // modelListcoaches may have been swapped for
                                        // modelListcoachessearch above. The adapter is then
                                        // notified of the full set and of the new range starting
                                        // at size.
                                        mAdaptercoaches.update(modelListcoaches);
                                        mAdaptercoaches.notifyDataSetChanged();
                                        mAdaptercoaches.notifyItemRangeInserted(size, data.length());

                                    } else {

                                        mAdaptercoaches.update(modelListcoaches);
                                        mAdaptercoaches.notifyDataSetChanged();
                                        mAdaptercoaches.notifyItemRangeInserted(size, data.length());
                                    }

                                }
                            }
                        } else {
                            // Code 1 is treated as "no records". The search list is swapped in and
                            // the no-records message is shown; with a partner id set, it appears
                            // below the domain name.
                            if (codevalue == 1) {
                                listSize = modelListcoaches.size();
                                modelListcoaches = modelListcoachessearch;
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                if (CommonUtils.partner_id != 0) {
                                    textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + "\n" + contexT.getString(R.string.Norecordsfound));
                                } else {
                                    textView_default_msg.setText(contexT.getString(R.string.Norecordsfound));
                                }
                            }
                        }

                    } catch (JSONException e) {

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any error stops the refresh spinner. A failed first page, when count is 0, is
                // retried once and only if NetworkCheck reports a connection. That retry is always
                // the unfiltered list, even when the failed call was a search.
                if (error != null) {
                    if (mSwipeRefreshLayout != null)
                        mSwipeRefreshLayout.setRefreshing(false);
                }
                if (count == 0) {
                    if (!first) {

                        if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                            loadcoaches(0, null, null, 0);
                        }

                    }
                }
                // Set even when no retry was made, so later first-page failures are not retried
                // either.
                first = true;
                // Cleared so that the scroll listener can request the page again on its next idle
                // state.
                isLoadMoreRunningcoaches = false;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });
        // The cache entry for this URL is removed right
        // after queuing, so a repeated URL is not answered from an earlier cached response.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Volley runs the request on its own threads. The listeners above are called on the main
        // thread later, after this method has returned.
        requestQueue.add(strReq);
        Cache cache = requestQueue.getCache();
        cache.remove(getcoaches_url);

    }
    @Override
    public void setUserVisibleHint(boolean visible) {
        // While this fragment is the visible page, the activity's add icon is hidden and its
        // search icon opens the category search dialog. When the fragment is hidden, only the
        // search icon is hidden.
        super.setUserVisibleHint(visible);
        if (visible) {
            MainActivity.addIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new task is created for each click. The categories arrive through a Volley
                    // response on the main thread after groupsearchlayout has returned, so the
                    // spinners it looks up are already set when catLoad fills them.
                    loadcategoryTask = new LoadcategoryTaskk();
                    loadcategoryTask.execute();
                    groupsearchlayout(); // call the groupsearchlayout().
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "");
    }
    public void dialog() {
        // Asks whether the new group is free or paid. Both choices open AddGroupEventActivity with
        // the same extras, except for the "free_group" value.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("" + getString(R.string.Create));
        // setCancelable(false) means the dialog can be closed only through one of its three
        // buttons.
        builder.setMessage("" + getString(R.string.Whattypeofgroupdoyouwanttocreate)).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                intent.putExtra("free_group", "free group");
                intent.putExtra("crated_msg", "group_list");
                intent.putExtra("group", 1);
                startActivity(intent);
                dialog.cancel();
            }
        }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                intent.putExtra("free_group", "paid group");
                intent.putExtra("crated_msg", "group_list");
                intent.putExtra("group", 1);
                startActivity(intent);
                dialog.cancel();
            }
        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void groupsearchlayout() {

        // The search dialog is built from layout_coachsearch. Its two SingleSpinnerSearch views
        // are filled later by catLoad and subcatLoad, when the category responses arrive.
        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(contexT);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.layout_coachsearch, null);
        // This local shadows the static linearlayoutsearchh field, which stays unassigned here.
        LinearLayout linearlayoutsearchh = dialogView.findViewById(R.id.linearlayoutsearchh);
        close = dialogView.findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        searchcategory = dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerLimit = dialogView.findViewById(R.id.searchMultiSpinnerLimit);
        searchcontent = dialogView.findViewById(R.id.searchcontent);
        searchcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setclick is 1 only for this search call and is set back to 0 right after. The
                // scroll listener checks keygroup instead, so later pages keep the search
                // filter.
                setclick = 1;
                keygroup = 1;
                isLoadMoreCompletedcoaches = false;
                Log.e("butonclick", String.valueOf(setclick));
                // The current rows are cleared before the filtered first page is requested. The
                // skip passed next is the field totalItemCount, which stays 0, so the search
                // starts from the first row.
                modelListcoaches.clear();
                loadcoaches(totalItemCount, categoryiddata, subcategoryidd, setclick);
                setclick = 0;
                Log.e("butonclickafter", String.valueOf(setclick));
                // Dismissing the dialog does not cancel the request; its response still fills the
                // list.
                dialogBuilder.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }
    private void catLoad() {
        try {
            // Builds one spinner item per category from CommonUtils.catJsonArray. Each entry must
            // have name, id and filter_key; a missing key throws, and the outer catch then stops
            // filling the spinner.
            List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();

            JSONArray jArry = CommonUtils.catJsonArray;
            for (int i = 0; i < jArry.length(); i++) {
                jsonObject1 = jArry.getJSONObject(i);
                categry = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");


                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject1.getString("name"));
                h.setId(jsonObject1.getInt("id"));
                h.setObject(jsonObject1.getString("filter_key"));

                // With a partner id set, the category whose id matches the stored session category
                // is preselected. Otherwise the first entry is preselected. The preselected entry
                // loads its subcategories and sets categoryiddata.
                if (CommonUtils.partner_id != 0) {
                    // The stored category must parse as an int. NumberFormatException is caught by
                    // the outer catch, which then stops the loop before the spinner gets its
                    // items.
                    if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getActivity()))) {
                        h.setSelected(true);
                        subcatLoad(subCatfilterKey);
                        JSONObject json = new JSONObject();
                        json.put("value", categry);
                        json.put("display", categoryid);
                        finalcatId = categoryid;
                        // categoryidlist and itemselectedcategory are appended to here, not reset,
                        // so they grow on each call until the spinner listener replaces them.
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(json);
                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata=categoryid;
                    }
                } else {
                    if (i == 0) {
                        h.setSelected(true);
                        subcatLoad(subCatfilterKey);
                        JSONObject json = new JSONObject();
                        json.put("value", categry);
                        json.put("display", categoryid);
                        finalcatId = categoryid;
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(json);
                        itemselectedcategory.add(jsonArraycategory);
                        categoryiddata=categoryid;
                    }
                }
                listArray.add(h);

            }
            categoryidlist.toString().replace("[", "").replace("]", "");
            // The listener runs on every change of selection in the category spinner.
            searchcategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {

                    // If nothing is selected, the spinner is reopened and a toast asks the user to
                    // choose one. The lists are still rebuilt below, empty in this case.
                    if (searchcategory.getSelectedItems().size() == 0) {
                        searchcategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    // The selection lists are rebuilt from scratch on each change. If several
                    // items were selected, the last one wins for categoryiddata, finalcatId and
                    // subCatfilterKey.
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {

                        if (items.get(i).isSelected()) {
                            String categoryfiltername = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());

                            try {

                                JSONObject json = new JSONObject();
                                json.put("value", categoryfiltername);
                                json.put("display",items.get(i).getId());
                                slectedcategorydata=String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(json);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};

                                categoryiddata = finalcatId;
                                // The JSONArray constructor that takes an array is available on
                                // Android only from API 19 (KitKat), so on older versions
                                // categoryid_list stays unchanged.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }

                            } catch (JSONException e) {

                            }
                        }
                    }
                    categoryidlist.toString().replace("[", "").replace("]", "");
                    // The subcategory spinner is reloaded for the selected category, which also
                    // resets subcategoryidd to that category's first subcategory. With nothing
                    // selected, the previous filter_key is reused.
                    subcatLoad(subCatfilterKey);

                }
            });

        } catch (Exception e) {
        }
    }
    public void loadsubcategory() {
        // Fetches every subcategory at once. The "data" object is stored in
        // CommonUtils.subcatJson, keyed by each category's filter_key as subcatLoad reads it, and
        // only then are the category spinners filled.
        String sub_category_url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", sub_category_url);
        StringRequest GetCategories = new StringRequest(Request.Method.GET,
                sub_category_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jobj = new JSONObject(response);
                        CommonUtils.subcatJson = jobj.getJSONObject("data");
                        // catLoad runs only after subcatJson is set, because its preselected
                        // category calls subcatLoad, which reads that object.
                        catLoad();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the error is only logged, and the dialog's spinners stay
                        // empty.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The cache entry is removed after queuing, so the
        // same URL is fetched from the network.
        RequestQueue requestQueue_add = MyApplication.getInstance().getmRequestQueue();
        requestQueue_add.add(GetCategories);
        Cache cache = requestQueue_add.getCache();
        // The entry for the URL is dropped right after queuing, so a later call fetches from the
        // network again.
        cache.remove(sub_category_url);
    }
    public class LoadcategoryTaskk extends
            AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            // doInBackground only builds and queues a Volley request, so the background thread
            // does no network work itself. The response listener runs on the main thread.
            String GET_CATEGOGRY = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", GET_CATEGOGRY);

            StringRequest GetCategories = new StringRequest(Request.Method.GET,
                    GET_CATEGOGRY, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            // The category list is stored globally in CommonUtils. Subcategories
                            // are fetched only if CommonUtils.subcatJson has not yet been loaded,
                            // and the stored copy is reused after that.
                            CommonUtils.catJsonArray = jobj.getJSONArray("data");
                            if (CommonUtils.subcatJson != null) {
                                catLoad();
                            } else {
                                loadsubcategory();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (error != null) {
                                Log.e("error", String.valueOf(error));
                            }

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };
            // No caching, a 30000 ms timeout and 0 retries, so a single timeout leaves the dialog
            // without categories.
            GetCategories.setShouldCache(false);
            GetCategories.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            RequestQueue requestQueue_add = MyApplication.getInstance().getmRequestQueue();
            requestQueue_add.add(GetCategories);
            Cache cache = requestQueue_add.getCache();
            cache.remove(GET_CATEGOGRY);
            return null;
        }
    }
    /**
     * Fills the subcategory spinner from the entries stored under this filter_key. The first entry
     * met while iterating is picked in advance, so its id becomes finalsubCatId and the
     * searched subcategoryidd. That order follows JSONObject key iteration, not the ids.
     */
    private void subcatLoad(String subCatfilterKey) {

        JSONObject subcatjObj = null;
        try {
            // If the filter_key has no entry, a JSONException is thrown and caught below, and the
            // subcategory spinner keeps its previous items.
            subcatjObj = CommonUtils.subcatJson.getJSONObject(subCatfilterKey);

            Iterator<String> x = subcatjObj.keys();

            List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();

            int i = 0;
            while (x.hasNext()) {
                String key = x.next();
                JSONObject sJobj = subcatjObj.getJSONObject(key);
                subcategry = sJobj.getString("name");
                subcategoryid = sJobj.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(sJobj.getInt("id"));
                h.setSelected(false);
                i++;
                // i counts the entries read so far, so only the first one becomes selected.
                // Example: for keys read in the order A, B, C, only A is preselected.
                if(i==1) {
                    h.setSelected(true);
                    finalsubCatId=subcategoryid;
                    subcategoryidd=subcategoryid;
                    // These two lists are appended to, not reset, so they grow with each call
                    // until the spinner listener replaces them.
                    subcategoryidlist.add(subcategoryid);
                    JSONObject json = new JSONObject();
                    json.put("value", subcategoryid);
                    json.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(json);
                    itemselectedsubcategory.add(jsonArraysubcategory);

                }
                listArray.add(h);
            }

            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", "" + String.valueOf(listArray.size()));
            // The listener runs on every change of selection in the subcategory spinner.
            searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // The selection is rebuilt on each change. When several items are selected,
                    // the last one sets subcategoryidd and finalsubCatId.
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();

                    for (int i = 0; i < items.size(); i++) {

                        if (items.get(i).isSelected()) {
                            String subcategoryfiltername = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());

                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject json = new JSONObject();
                                json.put("value", items.get(i).getId());
                                json.put("display", subcategoryfiltername);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(json);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd=String.valueOf(items.get(i).getId());

                                // The same subcategory id list is published to
                                // CommonUtils.event_subcategory_id, so code elsewhere that reads
                                // that field sees this selection.
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata", String.valueOf(CommonUtils.event_subcategory_id));

                            } catch (JSONException e) {

                            }
                        }
                    }
                    Log.e("itemselected---", itemselectedsubcategory.toString());
                    Log.e("subcategoryidlist---", subcategoryidlist.toString());

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void onBackPressed() {
        // When setclick is 1, the search list is reloaded from skip totalItemCount, which stays 0.
        // Otherwise the unfiltered first page is reloaded, and the id arguments are ignored
        // because setclick is 0. setclick is 1 here only after the scroll listener has loaded a
        // page of a search.
        if(setclick==1)
        {
            modelListcoaches.clear();
            loadcoaches(totalItemCount, categoryiddata, subcategoryidd, setclick);
        }
        else {
            modelListcoaches.clear();
            loadcoaches(0, categoryiddata, subcategoryidd, 0);
        }

    }
}
