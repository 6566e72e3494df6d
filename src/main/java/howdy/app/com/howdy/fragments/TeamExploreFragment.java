/*
 * Shows a paged list of teams fetched from the server and lets the user narrow it through a search
 * dialog or start creating a team. onResume, swipe refresh, scroll paging and the search dialog
 * all call loadevents, which builds a URL and sends a Volley GET. Its success handler parses each
 * row through eventDatas into groupObjectArray and hands that list to the adapter. Search inputs
 * sit in public static fields that the dialog writes and loadevents reads, and keygroup marks
 * search mode. The dialog's spinners are filled by loadSpinnerData and getsubcategory, and its
 * place field uses the nested autocomplete adapter.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamExploreFragment extends Fragment {

    /**
     * Rows shown by the list. eventDatas appends one entry per parsed row. Fresh first-page loads
     * replace this field with a new list object, so the response handler passes the current list
     * to the adapter through update rather than relying on the reference the adapter was built
     * with.
     */
    List<EventsObject> groupObjectArray = new ArrayList<EventsObject>();
    /**
     * Scratch object for the row eventDatas is building; each call replaces it before adding it to
     * groupObjectArray.
     */
    EventsObject eventsObject;
    public RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last URL built by loadevents. It keeps its value between calls, so when no branch in
     * loadevents assigns it, the request goes out with the previous URL. It is also the key
     * removed from the Volley cache before each load.
     */
    String group_list_data_url;
    LinearLayout loadmoreProgress;
    TextView txt_create_event, textView_default_msg;
    RelativeLayout rly_default_create_txt;
    TextView badge_text_view, badge_text_Count, findTxt, createTxt, myTxtV;
    ImageView myTxtVImg, findImg, createTxtImg;
    public GroupListAdapter mAdapter;
    /**
     * The activity captured in onViewCreated. loadevents, the dialogs and the adapters all use it,
     * so none of them may run before that callback has set it.
     */
    private Context contexT;
    ProgressDialog dialog;
    ShimmerFrameLayout shimmerFrameLayout;

    private boolean isLoadMoreRunning = false;
    private boolean isLoadMoreCompleted = false;
    /**
     * Guards the automatic retry in the error handler. It is set to true after the first failure
     * and never cleared, so a first page is retried automatically at most once for the life of
     * this instance.
     */
    boolean first = false;
    RelativeLayout inviteLayout, topLayout;
    /**
     * Search inputs kept in static fields, so they outlive this instance and any other code may
     * read or overwrite them. latForVol and longForVol start empty, are cleared before the search
     * dialog opens and receive coordinates only from a successful geocode; searches without a
     * place pass the text "0" to loadevents instead. passexpertise is the expertise spinner
     * position as text. subcategoryid1 is overwritten both by getsubcategory and by the search
     * button.
     */
    public static String keywordsearch, locationsearch, keywordsearchdata, strlocation, latForVol = "", longForVol = "", categoryiddata, subcategoryid1,passexpertise;
    public static double latresult, longresult;
    LinearLayout group;
    String expertise;
    AppBarLayout id_appbar;
    /**
     * subcat holds the id of the chosen subcategory, or null when the placeholder or an "Any"
     * entry is chosen. loadevents reads it directly rather than through its parameters.
     */
    public static String category, subcategory, subcat;
    /**
     * 1 once the search dialog has been opened or submitted. The response handler then hides the
     * keypad and, on an empty first page, shows a no-records dialog. setUserVisibleHint resets it
     * to 0 and reloads the unfiltered list.
     */
    public int keygroup;
    public String categoryadded, subcategoryadded;
    String subcategoryidd, spinnercategoryadded, spinnersubcatadded, spinnerexpertiseadded;
    Spinner spinnersubcat, spinnercat;
    LinearLayout linearlayoutsearch;
    /**
     * Category names for the category spinner, in the same order as jsonArray_categories. Each
     * loadSpinnerData response appends to it.
     */
    ArrayList<String> CategoryName;
    /**
     * Chooses the mode of scroll-triggered page loads: 1 requests the search paging URLs (k = 1),
     * any other value the default team paging URLs (k = 0).
     */
    int setclickgroup;
    /**
     * categoryid ends up holding the id of the last category in the loadSpinnerData response.
     */
    String categoryid, categry;
    /**
     * Subcategory holds the names from the latest subcategory response; Subcategorychoose is the
     * list the spinner shows, the placeholder followed by those names.
     */
    ArrayList<String> Subcategory;
    ArrayList<String> finalSubcategory;
    ArrayList<String> Subcategorychoose;
    ArrayList<String> Categorychoose;
    int maxCount;
    /**
     * Raw arrays from the category and subcategory responses. The spinner listeners search them by
     * name to turn a selection back into an id.
     */
    JSONArray jsonArray_categories, jsonArray_subcategories;
    String[] Expertise;



    /**
     * Inflates the list layout, labels the header for teams, colors it for the session's
     * background setting and wires the header clicks. Both create links open the free/paid choice.
     * "My Teams" opens FragmentActivity with key 14 and the invitations row opens it with key 4.
     * No data is loaded here; the first load comes from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        id_appbar = (AppBarLayout) rootView.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);
        // The search icon belongs to MainActivity and is shared with other screens. It stays
        // hidden here, and setUserVisibleHint rebinds its click to this fragment's search dialog.
        MainActivity.searchIcon.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);

        txt_create_event.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });

        CategoryName = new ArrayList<String >();
        Subcategory = new ArrayList<String>();
        Subcategorychoose = new ArrayList<String>();
        finalSubcategory = new ArrayList<String>();

        findTxt = (TextView)rootView.findViewById(R.id.findTxt);
        findTxt.setText("Find Teams");
        createTxt = (TextView)rootView.findViewById(R.id.createTxt);
        createTxt.setText("Create Team");
        myTxtV = (TextView)rootView.findViewById(R.id.myTxtV);
        myTxtV.setText("My Teams");

        myTxtVImg=(ImageView)rootView.findViewById(R.id.myTxtVImg);
        findImg=(ImageView)rootView.findViewById(R.id.findImg);
        createTxtImg=(ImageView)rootView.findViewById(R.id.createTxtImg);

        // Background code "0" or "1" gives white header text and icons, and "2" gives black. Any
        // other value leaves the layout's own colors.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));

            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color. white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color. white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color. white), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if(LoginSessionManagement.getBackground(getContext()).equals("1")) {
            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));

            myTxtVImg.setColorFilter(R.color.white);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color. white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color. white), android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else if(LoginSessionManagement.getBackground(getContext()).equals("2")) {
            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.black));

            myTxtVImg.setColorFilter(R.color.black);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color. black), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color. black), android.graphics.PorterDuff.Mode.SRC_ATOP);


        }

        badge_text_view = rootView.findViewById(R.id.badge_text_view);
        badge_text_Count = rootView.findViewById(R.id.badge_text_Count);
        inviteLayout = rootView.findViewById(R.id.inviteLayout);


        topLayout = rootView.findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);


        // Routes "Create Team" through txt_create_event, so both open the same dialog.
        createTxt.setOnClickListener(v -> txt_create_event.performClick());

        // The find entry is hidden here. Its listener below still clears the coordinates and opens
        // the search dialog if it is ever shown.
        rootView.findViewById(R.id.findImg).setVisibility(View.GONE);

        findTxt.setVisibility(View.GONE);

                // Coordinates are cleared first so that a place from an earlier search does not
                // carry into the new one. loadSpinnerData only queues a request. Volley delivers
                // the response on the main thread after this handler returns, so groupsearchlayout
                // has already created the category spinner by then.
                findTxt.setOnClickListener(v -> {
                    latForVol = "";
                    longForVol = "";
                    loadSpinnerData();
                    groupsearchlayout();
                });

        inviteLayout.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 4);
            startActivity(intent);

        });
        myTxtV.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 14);
            startActivity(intent);

        });

        return rootView;
    }

    /**
     * contexT is set here from the activity. onResume runs after this callback, so its first load
     * already sees it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contexT = getActivity();

        group = (LinearLayout) view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);

        // The shimmer placeholder runs until a load succeeds. Only the success handler stops and
        // hides it; the error handler leaves it as it is.
        shimmerFrameLayout.startShimmer();

        // The adapter starts with the list object that groupObjectArray holds at this moment.
        // Later loads pass replacement lists to it through update.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Requests the next page when scrolling stops near the end. Example: with 20 items the
        // threshold is 20 - 3 = 17. Once item 17 or later is the last visible one, and no load is
        // running or finished, loadevents is called with count "20" from the layout manager's item
        // count.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager =
                        LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int before_total_count = recyclerView.getAdapter().getItemCount();
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs once per scroll gesture
                // instead of on every scrolled frame.
                if (newState == 0) {
                    before_total_count = before_total_count - 3;
                    if (lastVisibleItem >= before_total_count) {
                        // isLoadMoreRunning stops a second page request while one is in flight. It
                        // is cleared when a response or an error arrives. isLoadMoreCompleted
                        // becomes true once a page returns fewer than 20 rows, and false again
                        // after a full page.
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            // The count goes to the paging URL builders. The search fields are
                            // passed along, but loadevents reads them only for a k = 1 load with
                            // count "0", never for these paged loads.
                            String cnt = String.valueOf(totalItemCount);
                            //load your data here
                            if (setclickgroup == 1) {
                                setclickgroup = 1;
                                loadevents(cnt, keywordsearch, category, subcategory, expertise, latForVol,longForVol,1);
                            } else {

                                setclickgroup = 0;
                                loadevents(cnt, keywordsearch, category, subcategory, expertise, latForVol, longForVol,0);


                            }
                        }
                    }
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // Pull to refresh discards the current rows by replacing the list, then reloads the first
        // page in default mode (k = 0). Filters from the search dialog are not applied to this
        // reload.
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    groupObjectArray = new ArrayList<EventsObject>();
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadevents("0", keywordsearch, category, subcategory, expertise,latForVol,longForVol,0);


                }
        );

        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);


        // Queued on the view rather than called directly, so it runs on a later pass of the main
        // thread. onResume switches the indicator on again when it starts a load.
        mSwipeRefreshLayout.post(
                () -> {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
        );

    }

    /**
     * Builds group_list_data_url from the mode k and the count, then sends one GET. k = 0 gives
     * the default team list, or its paged form for a count other than "0"; each has a partner
     * variant when CommonUtils.partner_id is not 0. k = 1 with a nonzero count uses the class
     * paging URLs. k = 1 with count "0" builds a filter from the first branch whose tests pass.
     * The parameters shadow the same-named static fields, but subcat, categoryiddata and
     * subcategoryid1 are read from the statics. Exceptions are only printed, and the request still
     * goes out.
     */
    public void loadevents(final String count, String keywordsearch, String category, String subcategory, String expertise, String latForVol, String longForVol, int k) {
        try {
            if (k == 1) {
                if (!count.equalsIgnoreCase("0")) {
                    if (CommonUtils.partner_id != 0) {
                        group_list_data_url = HowdyUtils.classlist_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), count);
                    } else {
                        group_list_data_url = HowdyUtils.class_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), count);
                    }
                } else {
                    // Filter with every input: keyword, expertise, category, subcategory and
                    // coordinates. A null expertise makes equalsIgnoreCase throw here. The catch
                    // at the end then swallows it, and the request is sent with the previous URL.
                    if (category != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {

                        // Every filter in this method shares the same base: is_group 1, group_type
                        // 2, privacy_id not 3, active and not deleted, the same related records,
                        // newest id first, limit 20 and skip 0. The branches differ only in their
                        // title, level, category and subcategory conditions. jsonText escapes the
                        // keyword so that quotes or backslashes in it cannot end the JSON string.
                        // Here sub_category_id comes from the static subcat, not the subcategory
                        // parameter.
                        String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"sub_category_id\":\"" + subcat + " \",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                        // The filter is URL-encoded as UTF-8. Branches that use a place add
                        // latitude and longitude as plain query parameters ahead of it.
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");

                        Log.e("latcatsubcatkeycat", group_list_data_url);

                    } else if (!"0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && category != null) {
                        // The enclosing test takes a keyword, an expertise level and a category
                        // without a subcategory. This inner test picks the form that also sends
                        // coordinates.
                        if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && category != null) {

                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");

                            Log.e("groupschlatpasexpercatt", group_list_data_url);


                        } else if (keywordsearch != null && category != "11" && expertise.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0")) {

                            // The test that leads here, because && binds tighter than ||, passes
                            // whenever longForVol equals "0", whatever its other conditions. This
                            // form uses categoryiddata and subcat unquoted and sends no
                            // coordinates.
                            String parms = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);


                        } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise != "0" && category != null) {

                            // Operator precedence again decides the test above: it passes whenever
                            // latForVol equals "0", and the rest of its && chain applies only to
                            // the longForVol comparison.
                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + category + "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupsearchpasexpertcat", group_list_data_url);
                        }
                    } else if(!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")){

                        // Keyword given with expertise "0". The nested tests go from most to least
                        // specific: category with subcategory, then category, then the keyword
                        // alone with coordinates, then forms without coordinates.
                        if(latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11" && subcat != null){
                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"subcategory_id\":\"" + subcat + "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");

                            Log.e("grouchlatlatkeycatsub", group_list_data_url);

                        } else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11") {

                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");

                            Log.e("grouchlatlatkeycat", group_list_data_url);

                        }else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null ) {

                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");

                            Log.e("grouchlatlatkey", group_list_data_url);


                        } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null)) {
                            if (keywordsearch != null && category != "11" && subcat != null) {
                                String parms = "{\"where\":{\"title\":{\"like\":\"%\"" + jsonText(keywordsearch) + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                                Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                            } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != "11" && subcat != null) {
                                // Inside this block latForVol is not "0", so the test above
                                // reduces to longForVol being "0" together with the category and
                                // subcat checks. This form drops the title condition.
                                String parms = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                                group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                                Log.e("groupsearchcatsubcatUrl", group_list_data_url);

                            }
                        } else {
                            // Keyword-only filter without coordinates, used when none of the tests
                            // above match.
                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupUrlkeywordonly", group_list_data_url);

                        }
                    } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && category == "11") {
                        if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && expertise == "0" && keywordsearch != null && category != null) {
                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupschlatkeycat", group_list_data_url);
                        } else if(latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && category != null) {
                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"category_id\":\"" + category + "\",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groukeycatt", group_list_data_url);
                        }
                    }else if(category != null && (subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0"))){

                        // Category chosen without a subcategory; callers pass the text "null" as
                        // subcategory for that case. A real null subcategory throws in the
                        // enclosing test, and the catch then leaves the previous URL. With
                        // coordinates and a subcat, categoryiddata goes in unquoted and subcat as
                        // a quoted string.
                        if(latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != "11" && subcat != null){

                        String parms = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("gslatlongaddress", group_list_data_url);

                    }else if(latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null) {

                        // Reached when latForVol is "0", or when longForVol is "0" and a category
                        // is set; the filter uses categoryiddata alone and sends no coordinates.
                        String parms = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupsearchcategoryUrl", group_list_data_url);
                        }

                    } else if (category != null && !(subcategory.equalsIgnoreCase("null") || subcategory == null) && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {

                        // Category and subcategory without keyword or expertise. The enclosing
                        // test excludes category id "11" and subcategoryid1 "27015", which fall
                        // through to later branches. Both forms here send the same filter; only
                        // the coordinates differ.
                        if(latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != null){
                            String parms = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                        }else if(latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category != null){
                            String parms = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                        }

                    } else if (!expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {

                        // Expertise without a keyword gives a level-only filter, with or without
                        // coordinates.
                        if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {

                            String parms = "{\"where\":{\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");

                            Log.e("groupsearchlatpas", group_list_data_url);
                        } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                            String parms = "{\"where\":{\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupsearchpas", group_list_data_url);
                        }
                    } else if (!expertise.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch)) {
                        // Expertise with a keyword gives a filter on title and level, with or
                        // without coordinates.
                        if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {

                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + URLEncoder.encode(parms, "UTF-8");

                            Log.e("groupsearchlatpasexpert", group_list_data_url);
                        } else if (latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                            String parms = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"level\":" + expertise + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                            Log.e("groupsearchpasexpert", group_list_data_url);
                        }
                    } else if (!latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || !"".equalsIgnoreCase(keywordsearch) || !"0".equalsIgnoreCase(expertise) || category == null || subcat != null)) {

                        // Fallback for a place with no other input: the filter keeps only the
                        // shared conditions, so only the coordinates narrow it. The inner test
                        // needs an empty keyword and expertise "0"; otherwise nothing is assigned.
                        if(latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")){

                            Log.e("entering lat only", "entering pass exper");
                            String parms =  "{\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT))+"&latitude="+latForVol+"&longitude="+longForVol+"&filter="+ URLEncoder.encode(parms, "UTF-8");

                            Log.e("gslatonlys", group_list_data_url);

                        }

                    } else {

                        // Last resort: a filter on categoryiddata alone, without coordinates.
                        String parms = "{\"where\":{\"category_id\":" + categoryiddata + ",\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + LoginSessionManagement.getUserId(contexT) + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(parms, "UTF-8");
                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }

                }
            }
            // The default URL is built first and replaced by the paged one when count is not "0",
            // so this mode always ends with one of the four URLs.
            if (k == 0) {
                if (CommonUtils.partner_id != 0) {
                    group_list_data_url = HowdyUtils.team_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
                } else {
                    group_list_data_url = HowdyUtils.team_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
                }
                if (!count.equalsIgnoreCase("0")) {
                    if (CommonUtils.partner_id != 0) {
                        group_list_data_url = HowdyUtils.teamlist_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), count);
                    } else {
                        group_list_data_url = HowdyUtils.team_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), count);
                    }
                }
                Log.e("myEventsListUrl", group_list_data_url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs on the main thread when the GET succeeds. It first resets the loading UI and clears
        // isLoadMoreRunning, so a later parse failure cannot block further pages. A body that
        // starts with "<HTML>" (case-sensitive) is treated like a connectivity failure and shows a
        // toast instead of being parsed.
        StringRequest strReq = new StringRequest(Request.Method.GET, group_list_data_url, response -> {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);

            if (mSwipeRefreshLayout!=null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            loadmoreProgress.setVisibility(View.GONE);
            isLoadMoreRunning = false;
            Log.e("myEvents OnResponse", response);
            // Parsing the Response
            if (response != null && !response.startsWith("<HTML>")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // invite_count is required. A response without it throws here, and the catch
                    // then skips the rows as well. A positive count shows the invitations row with
                    // that number.
                    int invite_count = jsonObject.getInt("invite_count");
                    if (invite_count > 0) {
                        inviteLayout.setVisibility(View.VISIBLE);
                        badge_text_view.setText("Invited Teams");
                        badge_text_Count.setText(invite_count + "");
                    } else {
                        inviteLayout.setVisibility(View.GONE);
                    }

                    // In search mode, an empty first page clears the list, attaches a fresh adapter
                    // and tells the user that nothing was found.
                    if (jsonArray.length() == 0 && keygroup == 1 && count.equals("0")) {
                        groupObjectArray.clear();
                        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);

                        AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
                        dialogBuilder.setTitle(contexT.getString(R.string.searchresult));
                        dialogBuilder.setMessage(contexT.getString(R.string.Norecordsfound));
                        dialogBuilder.setButton(DialogInterface.BUTTON_NEUTRAL, contexT.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CommonUtils.hideKeyPad(contexT);
                                dialog.dismiss();
                            }
                        });
                        dialogBuilder.show();

                    }


                    if (jsonObject.has("data")) {

                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        // The page size of 20 matches the limit in the filters. Example: a page of
                        // 20 rows leaves isLoadMoreCompleted false, so the next scroll to the end
                        // loads more. A page of 7 sets it to true and stops paging until a later
                        // full page clears it.
                        if(dataArray.length() < 20){
                            isLoadMoreCompleted = true;
                        } else {
                            isLoadMoreCompleted = false;
                        }

                        if (dataArray.length() > 0) {


                            // The create prompt is hidden as soon as any rows arrive.
                            rly_default_create_txt.setVisibility(View.GONE);

                            // Parsing json
                            CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                            // eventDatas appends to groupObjectArray. A row that fails to parse is
                            // printed and dropped, so the list can hold fewer entries than
                            // dataArray.
                            for (int i = 0; i < dataArray.length(); i++) {

                                eventDatas(dataArray.getJSONObject(i));
                            }

                            // Passing the list is needed because refresh, resume and search
                            // replace groupObjectArray with a new object that the adapter did not
                            // start with.
                            mAdapter.update(groupObjectArray);
                            mAdapter.notifyDataSetChanged();
                            // In search mode the keypad is closed once results are shown.
                            if (keygroup == 1) {
                                CommonUtils.hideKeyPad(contexT);
                            }


                        } else if (count.equalsIgnoreCase("0") && dataArray.length() == 0) {
                            // Only an empty first page shows the create prompt; an empty later
                            // page just ends paging. In search mode this runs after the no-records
                            // dialog above, so both appear. Partner sessions use the domain name
                            // and the theme color, which is stored as a decimal integer string and
                            // read with Integer.parseInt.
                            rly_default_create_txt.setVisibility(View.VISIBLE);
                            txt_create_event.setText("Create a Free or Paid team");
                            if (CommonUtils.partner_id != 0) {
                                textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creatteamcontent));
                                txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                            } else {
                                textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.creatteamcontent));
                                txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));

                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);

            }
        }, error -> {
            // hide the progress dialog
            if (error != null && mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            // One automatic retry of a failed first page, made only while first is false and the
            // device reports a connection. The retry always uses default mode (k = 0), with the
            // static category and subcategory, the instance field expertise, and the keyword and
            // coordinates the failed call received. first is set after the request is queued, so a
            // failure of the retry is not retried again.
            if (count.equals("0") && !first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                loadevents("0", keywordsearch, TeamExploreFragment.category, TeamExploreFragment.subcategory, TeamExploreFragment.this.expertise, latForVol, longForVol, 0);
            }
            first=true;
            // Clearing the flag lets a later scroll ask for the same page again.
            isLoadMoreRunning = false;
            loadmoreProgress.setVisibility(View.GONE);
        });
        // The URL is evicted from the queue cache and
        // caching is turned off, so each load reaches the server.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(group_list_data_url);
        strReq.setShouldCache(false);
        // A 30-second timeout with zero retries, so Volley sends each load once. The error
        // handler's own retry is the only resend.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);

    }

    /**
     * Escapes a value for use inside a JSON string that the caller has already opened with a
     * quote. JSONObject.quote adds escapes and surrounding quotes, and the substring drops those
     * quotes again. Example: a"b is quoted as "a\"b" and returned as a\"b. A null value yields the
     * text null, so a null keyword matches titles that contain "null".
     */
    private static String jsonText(String value) {
        if (value == null) {
            return "null";
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Turns one team object into an EventsObject and appends it to groupObjectArray. Every field
     * is required: a missing key, or a missing category or sub_category object, throws, and the
     * catch prints it and drops the row. Values go through these setters: the gender label through
     * setAdmin, minimum and maximum age through setEvent_month and setEvent_time, and the category
     * and subcategory names through setAddress and setDescription.
     */
    public void eventDatas(JSONObject jsonObject) {

        try {
            eventsObject = new EventsObject();
            String groupId = jsonObject.getString("id");
            Log.e("id", groupId);

            String groupTitle = jsonObject.getString("title");
            Log.e("title", groupTitle);

            String is_paid = jsonObject.getString("is_paid_group");
            Log.e("is_paid", is_paid);

            String create_on = jsonObject.getString("created");
            Log.e("is_paid", is_paid);

            // On Android, getString returns the text "null" for a JSON null; that is the value the
            // age checks below test for. The category and subcategory checks replace only an empty
            // name.
            String summary = jsonObject.getJSONObject("category").getString("display_name");
            Log.e("category", summary);
            String summary1 = jsonObject.getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", summary1);

            String min_age = jsonObject.getString("min_age");
            Log.e("min_age", min_age);
            String max_age = jsonObject.getString("max_age");
            Log.e("min_age", max_age);
            // getInt throws for a missing or non-numeric gender_id, which drops the whole row.
            int mgenderId = jsonObject.getInt("gender_id");
            Log.e("min_age", max_age);

            String image_url = jsonObject.getString("group_image_url");
            String grouptype = jsonObject.getString("group_type");
            String user_user_id_profile = jsonObject.getString("user_id");
            Log.e("user_idgroups", user_user_id_profile);
            String views_count = jsonObject.getString("views_count_display");

            // gender_id 1 maps to "Male", 2 to "Female" and any other number to "Both".
            if (String.valueOf(mgenderId).equalsIgnoreCase("null")) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");
            } else if (mgenderId == 1) {
                eventsObject.setAdmin("Male");

            } else if (mgenderId == 2) {
                eventsObject.setAdmin("Female");

            } else {
                eventsObject.setAdmin("Both");
            }

            // An age that arrives as the text "null" is shown as "Any".
            if (min_age.equalsIgnoreCase("null")) {
                eventsObject.setEvent_month("Any");
            } else {
                eventsObject.setEvent_month(min_age);
            }

            if (max_age.equalsIgnoreCase("null")) {
                eventsObject.setEvent_time("Any");

            } else {
                eventsObject.setEvent_time(max_age);
            }

            if (summary.equalsIgnoreCase("")) {
                Log.e("category", "category");
                eventsObject.setAddress("Any");
            } else {
                Log.e("category1", "category");
                eventsObject.setAddress(summary);

            }

            if (summary1.equalsIgnoreCase("")) {
                eventsObject.setDescription("Any");

            } else {
                eventsObject.setDescription(summary1);
            }

            eventsObject.setId(groupId);
            eventsObject.setTitle(groupTitle);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(create_on);
            eventsObject.setImage_url(image_url);
            // Every row from this screen gets "0" for the mail icon.
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(grouptype);
            eventsObject.setUser_user_id_profile(user_user_id_profile);
            eventsObject.setviews_count(views_count);

            groupObjectArray.add(eventsObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Every resume discards the current rows and reloads the first page in default mode, so rows
     * from a search do not survive leaving and returning. keygroup is left as it was. The refresh
     * indicator is switched on after the request is queued; both response handlers switch it off.
     */
    @Override
    public void onResume() {
        groupObjectArray = new ArrayList<EventsObject>();
        loadevents("0", keywordsearch, category, subcategory, expertise, latForVol,longForVol,0);
        mSwipeRefreshLayout.setRefreshing(true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks whether to create a free or a paid team; only a button closes it. Free and paid open
     * AddGroupEventActivity with "free group" or "paid group" under "free_group", plus "team_list"
     * under "crated_msg" and 0 under "group".
     */
    public void dialog() {


        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setTitle(getString(R.string.Create));
        builder1.setMessage(getString(R.string.Team_Type_to_create)).setCancelable(false).setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                intent.putExtra("free_group", "free group");
                intent.putExtra("crated_msg", "team_list");
                intent.putExtra("group", 0);
                startActivity(intent);
                dialog.cancel();

            }
        }).setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                intent.putExtra("free_group", "paid group");
                intent.putExtra("crated_msg", "team_list");
                intent.putExtra("group", 0);
                startActivity(intent);

                dialog.cancel();


            }
        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder1.create();


        alert11.show();
    }


    /**
     * Only logs, then defers to the default behavior.
     */
    @Override


    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassExploreFragment ");
        super.onAttachFragment(childFragment);

    }

    /**
     * When the page becomes visible after a search, the rows are cleared, search mode ends and the
     * unfiltered first page is loaded. keygroup starts at 0, so this reload happens only after a
     * search dialog has been opened. In every case the shared search icon stays hidden, but while
     * visible its click is rebound to this fragment's search dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {


            if (keygroup == 1) {

                groupObjectArray.clear();
                mAdapter.notifyDataSetChanged();
                keygroup = 0;
                groupObjectArray = new ArrayList<EventsObject>();
                loadevents("0", keywordsearch, category, subcategory, expertise,latForVol,longForVol,0);
            }


            MainActivity.searchIcon.setVisibility(View.GONE);

            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    latForVol = "";
                    longForVol = "";

                    loadSpinnerData();
                    groupsearchlayout();

                }
            });

        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }


    }
    /**
     * Builds and shows the search dialog. The expertise spinner lists a placeholder and six
     * levels. The category spinner is filled by loadSpinnerData, choosing a category fills the
     * subcategory spinner through getsubcategory, and the place field suggests addresses while the
     * user types. Search copies the inputs into the static fields and starts a load; close reloads
     * the unfiltered list.
     */
    public void groupsearchlayout() {

        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        final ArrayList<String> exp = new ArrayList<>();
        exp.add("Choose Expertise");
        exp.add("Beginner");
        exp.add("Intermediate");
        exp.add("Expert");
        exp.add("Enthusiast/Fan");
        exp.add("Professional");
        exp.add("Coach/Teacher");


        LayoutInflater inflater = LayoutInflater.from(contexT);
        View dialogView = inflater.inflate(R.layout.layout_groupsearch, null);


        linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = dialogView.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchcontent = dialogView.findViewById(R.id.keywordsearchh);
        final EditText locationsearch = dialogView.findViewById(R.id.locationsearchh);
        final EditText organisation = dialogView.findViewById(R.id.organization);

        spinnercat = (Spinner) dialogView.findViewById(R.id.Spinnercategory);
        spinnersubcat = dialogView.findViewById(R.id.SpinnerSubcategory);

        // Search mode starts as soon as the dialog opens, before anything is submitted.
        keygroup = 1;

        final AutoCompleteTextView location_addressatv = dialogView.findViewById(R.id.location_addressatv);

        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        final Spinner spinner = dialogView.findViewById(R.id.SpinnerExpertise);

        Button btncls = dialogView.findViewById(R.id.close);
        // Close reloads the unfiltered first page (k = 0) while keygroup stays 1, so an empty
        // result still shows the no-records dialog. The progress dialog is dismissed after 50 ms,
        // whether or not the request has finished.
        btncls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonUtils.hideKeyPad(contexT);
                linearlayoutsearch.setVisibility(View.GONE);

                mSwipeRefreshLayout.setRefreshing(true);

                final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
                loadevents("0", keywordsearch, category, subcategory, expertise, latForVol,longForVol,0);

                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        dialog.dismiss();
                    }
                }, 50);
                dialogBuilder.dismiss();

            }
        });


        ArrayAdapter adapter = new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, exp);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // ArrayAdapter uses the position as the item id, so passexpertise becomes the position
            // as text: "0" for the placeholder, "1" for Beginner, up to "6" for Coach/Teacher. The
            // loop compares the choice with each entry through String.matches, a regex test, but
            // the stored value does not depend on which entry matched.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerexpertiseadded = parent.getItemAtPosition(position).toString();
                Log.e("spinnerdata", spinnerexpertiseadded);

                for (int j = 0; j < exp.size(); j++) {
                    if (spinnerexpertiseadded.matches(exp.get(j))) {
                        passexpertise = String.valueOf(parent.getItemIdAtPosition(position));
                        Log.e("expertise", passexpertise);
                    }
                }


            }

            public void onNothingSelected(AdapterView<?> adapterView) {

                return;
            }
        });


        final ArrayAdapter<String> adapter2 = new ArrayAdapter<>(contexT, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinnercat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Looks up the selected name in jsonArray_categories. On the first match it stores
            // that id in categoryiddata, clears the old subcategory choices so they do not mix
            // with the new ones, and requests the subcategories of that category.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                categoryadded = spinnercat.getItemAtPosition(spinnercat.getSelectedItemPosition()).toString();

                Log.e("jadfh", CategoryName.get(position));

                try {
                    for (int index1 = 0; index1 < jsonArray_categories.length(); index1++) {

                        JSONObject object1 = jsonArray_categories.getJSONObject(index1);
                        String categoryname = object1.getString("name");

                        if (categoryadded.equals(categoryname)) {
                            categoryiddata = object1.getString("id");
                            String[] category1 = categoryid.split(",");
                            String categoryname1 = object1.getString("name");


                            Log.e("category", categoryname);
                            Log.e("spinnercategoryidd", categoryiddata);
                            Subcategorychoose.clear();

                            getsubcategory(categoryiddata);
                            break;


                        } else {
                            ((BaseAdapter) spinnercat.getAdapter()).notifyDataSetChanged();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                spinnercat.setSelection(0);

            }
        });


       spinnersubcat.setFocusableInTouchMode(true);

        spinnersubcat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    spinnersubcat.getWindowToken();
                }
            }
        });

        spinnersubcat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Maps the chosen subcategory name to subcat. The placeholder and the two "Any"
            // entries give null; any other match gives its id from jsonArray_subcategories. Every
            // match returns at once, so removeAllViews below runs only when no entry matched or
            // parsing failed.
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                subcategoryadded = spinnersubcat.getItemAtPosition(spinnersubcat.getSelectedItemPosition()).toString();
                Log.e("subcategory", subcategoryadded);

                try {
                    if(subcategoryadded.equalsIgnoreCase("Choose Subcategory")){
                        subcat = null;
                        return;
                    }
                    for (int inddex = 0; inddex < jsonArray_subcategories.length(); inddex++) {
                        JSONObject object2 = jsonArray_subcategories.getJSONObject(inddex);

                        String subcategoryname = object2.getString("name");
                        if (subcategoryadded.equals(subcategoryname)) {
                            if(subcategoryadded.equalsIgnoreCase("Any -All- Does Not Matter") || subcategoryadded.equalsIgnoreCase("Any")){
                                subcat = null;
                                Log.e("null for any allsubcat", "null for any all");
                            }else{
                                subcategoryidd = object2.getString("id");
                                String subcategoryname2 = object2.getString("name");
                                subcat = subcategoryidd;
                                Log.e("subspinnercategory", subcategoryname);
                                Log.e("subspinnercategoryidd", subcategoryidd);
                                Log.e("selectedsub", subcat);
                            }
                            return;
                        }
                    }
                    ((BaseAdapter) spinnersubcat.getAdapter()).notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                spinnersubcat.removeAllViews();
            }


            // Without a selection the subcategory names are cleared and the spinner loses its
            // adapter.
            @Override

            public void onNothingSelected(AdapterView<?> adapterView) {
                Subcategory.clear();
                spinnersubcat.setAdapter(null);
            }
        });


        // Search copies the dialog inputs into the static fields, empties the rows and chooses one
        // loadevents call. With a place entered, the place is geocoded on a worker thread and the
        // call gets real coordinates. Without one, the call gets "0" for both, which the
        // no-location branches in loadevents test for. In each chain the first matching test wins,
        // so the order of the tests decides which filter is sent.
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keygroup = 1;
                passexpertise=passexpertise;
                Log.e("passexpertise", passexpertise);

                categoryiddata=categoryiddata;
                Log.e("categorydatainclusion", categoryiddata);

                // subcategoryid1 now mirrors subcat, replacing the last id that getsubcategory
                // left there.
                subcategoryid1=subcat;


                // An empty place text sends the search down the no-location chain below instead of
                // the geocoding path.
                strlocation = location_addressatv.getText().toString().trim();

                Log.e("strlocation", strlocation);

                linearlayoutsearch.setVisibility(View.GONE);
                groupObjectArray.clear();
                groupObjectArray = new ArrayList<EventsObject>();

                // Both fields get the same trimmed text; loadevents receives keywordsearch.
                keywordsearch = keywordsearchcontent.getText().toString().trim();
                keywordsearchdata = keywordsearchcontent.getText().toString().trim();
                Log.e("keywordsear", keywordsearchdata);

                if (keywordsearchcontent.getText().toString().equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    final Snackbar snackbar1 = Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT);
                    snackbar1.show();

                    searchcontentgroupdata.setEnabled(true);
                } else if (!strlocation.equals("")) {

                    if (!strlocation.equals("") && !strlocation.equals("")) {

                        final String geoQuery = location_addressatv.getText().toString();
                        new Thread(() -> {
                        try {

                            // Only the first geocoder match is used. Its coordinates are also
                            // stored in the session. Geocoding runs on a worker thread; no match
                            // or an IOException shows a toast instead of loading anything.
                            Geocoder geocoder = new Geocoder(contexT);
                            List<Address> addressList = geocoder.getFromLocationName(geoQuery, 1);

                            // Results come back through the RecyclerView's message queue, so
                            // fields and views are updated on the main thread. The coordinates are
                            // saved to the session before any load starts.
                            recyclerView.post(() -> {
                            if (!addressList.isEmpty()) {

                                latForVol = String.valueOf(addressList.get(0).getLatitude());
                                longForVol = String.valueOf(addressList.get(0).getLongitude());
                                Log.e("Lat", latForVol);
                                Log.e("Long", longForVol);
                                Log.e("Location", location_addressatv.getText().toString());

                                LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);

                                LoginSessionManagement.printOtpSessionData(contexT);

                                LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);

                                LoginSessionManagement.printOtpSessionData(contexT);

                                // Example: category "5", a subcategory with id "12", expertise "2"
                                // and keyword "run" pass this first test, and loadevents sends the
                                // filter with every input plus the coordinates. Later tests cover
                                // partial inputs. For example, a category with no subcategory,
                                // expertise or keyword reaches the second test, which passes
                                // "null" as the subcategory.
                                if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                                    Log.e("enterlatbcatkey,cat", "entecatlat,cat");
                                    loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);
                                } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                    Log.e("enterlatcat,cat", "entecatlat,cat");
                                    loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1);
                                } else if(passexpertise.equalsIgnoreCase("0") && categoryiddata != null && keywordsearch != null && latForVol != null && longForVol != null && subcat != null){
                                    Log.e("entering,keycatlatsub", "entering  keycatlat");
                                    loadevents("0", keywordsearch, categoryiddata,subcat, "0", latForVol, longForVol, 1);
                                } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                    Log.e("entering,keycatlat", "entering  keycatlat");
                                    Log.e("entering,keycatlat", "entering  keycatlat");
                                    loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1);
                                }   else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                    Log.e("entering pass,keycat", "entering pass keycat");
                                    loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1);
                                } else if (categoryiddata != null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                                    Log.e("enterlatsub,cat", "entersub,cat");

                                    if (categoryiddata.equalsIgnoreCase("11")) {

                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1);
                                    } else {
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise,  latForVol, longForVol, 1);
                                    }

                                } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                    loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1);
                                    Log.e("enterexpertise", "enterexpertise");

                                } else if (keywordsearch != null && passexpertise != "0" && latForVol != null && longForVol != null) {
                                    Log.e("entering pass,key", "entering pass expert");
                                    loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1);
                                }else if (strlocation != null) {
                                    Log.e("entering lat only", "entering pass expert");
                                    loadevents("0", keywordsearch,category,subcategory, passexpertise,latForVol,longForVol,1);
                                }
                            } else {
                                CommonUtils.toastShort(contexT, contexT.getString(R.string.Norecordsfound));
                            }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            recyclerView.post(() -> CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE));
                        }
                        }).start();
                    }

                }else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata == "11" && "".equalsIgnoreCase(keywordsearch) && subcat==null ) {
                           // No place entered: the same kind of cascade, with "0" passed for both
                           // coordinates.
                           loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1);
                           Log.e("enterexpertise", "enterexpertise");
                       }else if(!keywordsearch.equalsIgnoreCase("") && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")){
                           Log.e("entering catsubcat,key", "entering pass expert");
                           loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise,"0","0",1);
                       }else if(!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat==null ) {
                           Log.e("entering pass,keycat", "entering pass keycat");
                           loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise,"0","0",1);
                       }else if (categoryiddata != null && subcat != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                       Log.e("entersub,cat", "entersub,cat");
                       loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise,"0","0",1);
                   }else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                       // Example: category "5" with an "Any" subcategory (subcat null), expertise
                       // "0" and no keyword reaches this test and calls loadevents with
                       // subcategory "null". There the category-without-subcategory branch finds
                       // latForVol "0" and sends a filter on categoryiddata alone.
                       if (categoryiddata.equalsIgnoreCase("11")) {
                           Log.e("entercat,cat", "entecat,cat");
                           loadevents("0", "", "11", "null", passexpertise, "0", "0",1);
                       }else {
                           Log.e("entercat,cat", "entecat,cat");
                           loadevents("0", "", categoryiddata, "null", passexpertise,"0","0",1);
                       }
                   } else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0") ) {
                           Log.e("entering pass,key", "entering pass expert");
                           loadevents("0", keywordsearch, category, subcategory, passexpertise,"0","0",1);
                       }else if (keywordsearch != null) {
                    Log.e("keywordsearch", keywordsearch);
                    loadevents("0", keywordsearch,category,subcategory, passexpertise,"0","0",1);
                       }


                // The keypad and the dialog close right after the load is started. On the place
                // path the load starts later, once geocoding finishes.
                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();
            }
        });

        dialogBuilder.setView(dialogView);
        dialogBuilder.show();

    }

    /**
     * Requests the category list. The response stores the raw array for id lookups, appends each
     * name to CategoryName, leaves the last id in categoryid and attaches a new adapter to
     * spinnercat. Both callers are click handlers that call groupsearchlayout right after this,
     * and Volley delivers on the main thread, so spinnercat is assigned before the response runs.
     * Unlike loadevents, this request keeps Volley's default retry count.
     */
    private void loadSpinnerData() {

        String url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(contexT));
        Log.e("category url", url);

        RequestQueue queueForLabels = MyApplication.getInstance().getmRequestQueue();
        StringRequest strReqForLabels = new StringRequest(Request.Method.GET, url, response -> {


            try {
                JSONObject jObjError = new JSONObject(response);

                Log.e("response", response);

                jsonArray_categories = jObjError.getJSONArray("data");
                JSONArray jsonArray = jObjError.getJSONArray("data");
                for (int index1 = 0; index1 < jsonArray.length(); index1++) {
                    JSONObject object = jsonArray.getJSONObject(index1);
                    String categoryname = object.getString("name");
                    categoryid = object.getString("id");
                    Log.e("category", categoryname);
                    CategoryName.add(categoryname);
                }

                spinnercat.setAdapter(new ArrayAdapter<String>(contexT, android.R.layout.simple_spinner_item, CategoryName));

                spinnercat.setSelection(0);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace());


        strReqForLabels.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queueForLabels.add(strReqForLabels);



    }

    /**
     * Fetches the subcategories of one category and rebuilds the subcategory spinner as the
     * placeholder followed by their names. The caller clears Subcategorychoose first, and
     * Subcategory is cleared here. subcategoryid1 ends as the id of the last entry. getParams adds
     * nothing, and the headers only set a form content type.
     */
    private void getsubcategory(String categoryiddata ) {

        Subcategory.clear();

        String url = HowdyUtils.Get_Sub_Cat(categoryiddata, LoginSessionManagement.getAccessToken(contexT));

        Log.e("phooo", url);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, response -> {

            if (response != null) {
                Log.e("response", String.valueOf(response));

                try {
                    JSONObject jObj = new JSONObject(response);
                    jsonArray_subcategories = jObj.getJSONArray("data");
                    Subcategorychoose.add("Choose Subcategory");

                    for (int index1 = 0; index1 < jsonArray_subcategories.length(); index1++) {
                        JSONObject object = jsonArray_subcategories.getJSONObject(index1);
                        String subcategoryname = object.getString("name");
                        subcategoryid1 = object.getString("id");

                        Subcategory.add(subcategoryname);
                    }


                    // The names are inserted after the placeholder, so position 0 of the new
                    // spinner list is "Choose Subcategory".
                    Subcategorychoose.addAll(1, Subcategory);
                    Log.e("subcat", String.valueOf(Subcategorychoose));
                    spinnersubcat.setAdapter(new ArrayAdapter(contexT, android.R.layout.simple_spinner_item, Subcategorychoose));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, error -> {
            if(error!=null){
                Log.e("error", String.valueOf(error));
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        // Adding request to request queue
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(strReq);
        // Evicts this URL from the queue's cache so that the request is not answered from
        // stored data.
        queue.getCache().remove(url);
    }

    /**
     * Blocking call to the places autocomplete service. The input is URL-encoded and the key
     * appended; the whole body is read in 1024-character chunks, and each prediction's description
     * is collected. It returns null when the URL or the connection fails. A JSON error returns
     * what was collected so far, which is null if parsing failed before the list was created. The
     * finally block disconnects whenever a connection was opened.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();

        try {
            StringBuilder sb = new StringBuilder(HowdyUtils.PLACES_API_URL + "/autocomplete" + "/json");
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];

            while ((read = in.read(buff)) != -1)
                jsonResults.append(buff, 0, read);


            JSONObject jsonObj = new JSONObject(jsonResults.toString());

            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));

            }
        } catch (MalformedURLException e) {
            return resultList;
        } catch (IOException e) {
            return resultList;
        } catch (JSONException e) {

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return resultList;
    }

    /**
     * Suggestion adapter for the place field. resultList holds the latest descriptions and is
     * replaced as a whole by each filter pass; getCount and getItem read it instead of the
     * ArrayAdapter's own storage.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // no results yet, or the last lookup failed
            if (resultList == null) {
                return 0;
            }
            return resultList.size();
        }

        @Override
        public String getItem(int index) {
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                // Android runs performFiltering on a worker thread, which is why the blocking
                // network call in autocomplete can be made here. A null constraint returns empty
                // results without a lookup.
                @Override
                protected FilterResults performFiltering(CharSequence constraints) {
                    FilterResults filterResults = new FilterResults();
                    if (constraints != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> places = autocomplete(constraints.toString());
                        // Assign the data to the FilterResults
                        filterResults.values = places;
                        filterResults.count = places.size();
                    }
                    return filterResults;
                }

                // Runs on the main thread. A null constraint keeps the previous suggestions;
                // otherwise they are replaced by the new results. A positive count redraws the
                // list, and any other result marks the data invalid.
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (constraint != null) resultList = (ArrayList<String>) results.values;
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return filter;
        }
    }
}
