/*
 * Shows a scrollable, paged list of groups loaded from the server with Volley, plus a search
 * dialog that narrows the list by keyword, geocoded location, category, subcategory and expertise
 * level. onViewCreated requests the first page through loadevents, the scroll listener asks for
 * the next page with the current row count as the skip offset, and eventDatas turns each JSON row
 * into an EventsObject appended to groupObjectArray, which GroupListAdapter displays. The search
 * dialog writes its choices into static fields, picks a numeric keyset code for the combination it
 * found and calls loadevents with id 1; while keygroup is 1, loaditer replays that same
 * combination for later pages. Categories are fetched before subcategories, cached in
 * CommonUtils.catJsonArray and CommonUtils.subcatJson, and turned into spinner items by catLoad
 * and subcatLoad. A nested adapter fills the location field with place autocomplete results.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most behaviour depends on fields being set in a fixed order. onCreateView finds the header
 * views, and onViewCreated sets contexT, the adapter and the swipe layout and starts the first
 * load. Only after that can loadevents, the search dialog and the category loaders run, since all
 * of them read contexT and these views.
 */
public class GroupExploreFragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares one set of search values. The search
     * dialog and the spinner listeners write them, and loadevents, loaditer and the refresh and
     * scroll handlers read them back, so a value set by one search stays until something
     * overwrites or resets it.
     */
    public static String category, categoryiddata, keywordsearch, latForVol, locationsearch, longForVol,
            passexpertise, slectedcategorydata, strlocation, subcat, subcategory, subcategoryid1;

    ArrayList<String> CategoryName, Categorychoose, Subcategory, Subcategorychoose, finalSubcategory;
    String[] Expertise;

    TextView badge_text_Count, badge_text_view;
    public String categoryadded;
    String categoryid;
    JSONArray categoryid_list;
    String categry;
    private Context contexT;
    TextView createTxt;
    ImageView createTxtImg;
    String data;
    public String datafil, datafiltering;
    ProgressDialog dialog;
    /**
     * Holder for the row being built; eventDatas assigns a new EventsObject before filling it, so
     * each list entry is a separate object even though this field is reused.
     */
    EventsObject eventsObject;
    String expertise;
    public String finalcatId, finalsubCatId;
    ImageView findImg;
    TextView findTxt;
    LinearLayout group;
    /**
     * URL of the most recent list request, kept as a field, so a loadevents call in which no
     * filter branch matches sends the previous URL again.
     */
    String group_list_data_url;
    KeyPairBoolData h, hh, hhh;
    AppBarLayout id_appbar;
    RelativeLayout inviteLayout;
    JSONArray jsonArray_categories, jsonArray_subcategories, jsonArraycategory, jsonArraysubcategory;
    JSONObject jsonObject1;
    public String[] jsoncategorydataid;
    /**
     * keygroup becomes 1 when a search is submitted; it then routes paging through loaditer, shows
     * the no-records snackbar on empty results and hides the keypad. keyset holds the code of the
     * filter combination the search picked, which loadevents and loaditer branch on, with 0
     * meaning no search combination.
     */
    public int keygroup, keyset;
    LinearLayout linearlayoutsearch;
    /**
     * Background task that fetches the category list when CommonUtils.catJsonArray is not yet
     * filled; a new one is created each time the search dialog opens without cached categories.
     */
    LoadcategoryTaskk loadcategoryTask;
    LinearLayout loadmoreProgress;
    /**
     * Adapter bound to recyclerView; it keeps its own reference to the list, so after
     * groupObjectArray is replaced the new list only appears once the response handler calls
     * update.
     */
    public GroupListAdapter mAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    int maxCount;
    TextView myTxtV;
    ImageView myTxtVImg;
    int numberOfEqualElements;
    public RecyclerView recyclerView;
    RelativeLayout rly_default_create_txt;
    SingleSpinnerSearch searchMultiSpinnerexpertise, searchMultiSpinnersubcat, searchMultiplecategory;
    int setclickgroup;
    ShimmerFrameLayout shimmerFrameLayout;
    public int shimmerclick;
    public String skipdata;
    Spinner spinnercat;
    String spinnercategoryadded, spinnerexpertiseadded;
    Spinner spinnersubcat;
    String spinnersubcatadded;
    public String subcategoryadded, subcategoryid;
    String subcategoryidd;
    public String subcategry;
    TextView textView_default_msg;
    RelativeLayout topLayout;
    TextView txt_create_event;
    /**
     * Rows shown so far, accumulated across pages by eventDatas. Refresh, a new search and the
     * visibility handler swap in a fresh list before asking for page 0, so old rows are not
     * carried into the new result.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();

    /**
     * Paging guards read by the scroll listener. running is set before a next-page request and
     * cleared when a response with a data array or an error is handled, so scrolling cannot queue
     * a second request in the meantime. completed is set when a page has fewer than 20 rows and
     * cleared again when a full page arrives.
     */
    private boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;

    /**
     * Set after the first error callback, which limits the automatic retry of page 0 in the error
     * handler to a single attempt per fragment instance.
     */
    boolean first = false;
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);

    /**
     * Selections built by catLoad and subcatLoad: id lists plus one-element JSON arrays of
     * value/display pairs for the chosen categories and subcategories. The preselection code
     * appends to them, while the spinner listeners replace them with fresh lists.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<String> expertiselist = new ArrayList<>();
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    /**
     * filter_key of the selected category; subcatLoad uses it as the key into
     * CommonUtils.subcatJson to find that category's subcategories.
     */
    String subCatfilterKey = "";

    /**
     * Inflates the shared recycler layout, sets the header labels for the group screen and wires
     * the header actions; onViewCreated relies on the views looked up here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        id_appbar = view.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);

        recyclerView = view.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);
        findTxt = view.findViewById(R.id.findTxt);
        // The layout is shared with other screens, so the group-specific captions are set in code
        // rather than taken from the layout.
        findTxt.setText("Find Groups");
        createTxt = view.findViewById(R.id.createTxt);
        createTxt.setText("Create Group");
        myTxtV = view.findViewById(R.id.myTxtV);
        myTxtV.setText("My Groups");
        myTxtVImg = view.findViewById(R.id.myTxtVImg);
        findImg = view.findViewById(R.id.findImg);
        badge_text_view = view.findViewById(R.id.badge_text_view);
        badge_text_Count = view.findViewById(R.id.badge_text_Count);
        inviteLayout = view.findViewById(R.id.inviteLayout);
        topLayout = view.findViewById(R.id.topLayout);
        topLayout.setVisibility(View.VISIBLE);


        // Delegates to txt_create_event, whose listener opens the free/paid dialog. That view is
        // only assigned in onViewCreated, which runs after this method and before any click can
        // arrive.
        createTxt.setOnClickListener(v -> {
            txt_create_event.performClick();
        });

        // Clears every search value before opening the dialog, so a new search starts with no
        // keyword, location, category or subcategory, and with expertise "0", which the expertise
        // spinner maps to Any.
        findTxt.setOnClickListener(v -> {
            latForVol = "";
            longForVol = "";
            keyset = 0;
            keywordsearch = "";
            categoryiddata = "";
            subcat = "";
            passexpertise = "0";
            groupsearchlayout();
        });
        // Opens FragmentActivity with key 2; this row is only visible when the last response
        // reported a positive invite_count.
        inviteLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 2);
            startActivity(intent);

        });
        // Opens FragmentActivity with key 12 from the My Groups caption.
        myTxtV.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key", 12);
            startActivity(intent);

        });


        return view;
    }


    /**
     * Finishes setup that needs the activity: caches the context, builds the adapter, applies the
     * session colour theme, installs the paging, refresh and create listeners, and fires the first
     * unfiltered page request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every network call and adapter in this class uses contexT, so nothing that loads data
        // may run before this assignment.
        contexT = getActivity();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();
        group = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        // The shimmer placeholder keeps running until the success callback in loadevents stops and
        // hides it.
        shimmerFrameLayout= view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();


        // The adapter starts with the same list object as groupObjectArray; later replacements of
        // that field are handed over through update.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        // Built again now that contexT holds the activity; the field initialiser ran before
        // contexT was assigned.
        mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //default create event text

        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        createTxtImg = view.findViewById(R.id.createTxtImg);

        recyclerView.setAdapter(mAdapter);
        // Applies the text and icon tint for the session background setting: "0" and "1" use
        // white, "2" uses black, and any other value leaves the layout's own colours.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {

            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);




        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {

            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {

            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);



        }

        if (setclickgroup == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Requests the next page when scrolling stops near the end of the list. skip is the
        // current row count, so pages follow on without overlap as long as rows are only appended.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // The threshold is the adapter's item count, which matches totalItemCount when the
                // layout manager and the adapter agree.
                int visibleThreshold = recyclerView.getAdapter().getItemCount();
                // Example: with 20 rows loaded, lastVisible 17 gives 17 >= 20 - 3, so the end
                // counts as reached; lastVisible 16 does not.
                boolean endHasBeenReached = lastVisible >= visibleThreshold - 3;
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so loading waits until the drag or fling
                // has ended instead of firing on every scroll step.
                if (newState == 0) {
                    if (endHasBeenReached) {
                        if (!isLoadMoreRunning) {
                            if (!isLoadMoreCompleted) {
                                // Set before the call so that idle events arriving before the
                                // response do not send the same page again.
                                isLoadMoreRunning = true;
                                // The row count becomes the skip offset: with 20 rows loaded the
                                // server is asked to skip 20, giving rows 21 to 40.
                                String numberAsString = String.valueOf(totalItemCount);
                                // After a search keygroup is 1, and paging replays the search
                                // through loaditer; otherwise the plain explore list is paged with
                                // id 0.
                                if (keygroup == 1) {
                                    loaditer(numberAsString);
                                } else {
                                    setclickgroup = 0;
                                    loadevents(numberAsString, keywordsearch, category, subcategory,expertise,latForVol,longForVol,0,keyset);

                                }

                            }
                        }
                    }
                }


            }
        });

        // Pull-to-refresh drops the current rows and reloads page 0 with id 0 and keyset 0. That
        // builds the plain explore URL and ignores the search arguments passed alongside.
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            groupObjectArray = new ArrayList<>();
            keygroup = 0;
            keyset = 0;
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0",  keywordsearch, category, subcategory,expertise,latForVol,longForVol,0,0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        // Posted so it runs after the first layout pass, which makes sure the refresh spinner is
        // not showing when the screen first appears.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // Shows the free/paid choice that leads to group creation; the Create Group caption in the
        // header routes here as well.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
        groupObjectArray = new ArrayList<>();
        // First load. id 0 always builds the unfiltered explore URL, so the search arguments
        // passed here are carried along but not used by that branch.
        loadevents("0", keywordsearch, category, subcategory,expertise,latForVol,longForVol,0,keyset);

    }

    // Builds the group list request: id 1 builds a search filter from the given criteria, id 0 the plain explore list.
    public void loadevents(String string, String keywordsearch, String categoryId, String subcategory, String expertise, String lat, String nlog, int id, int keyset) {

        // Keeps the caller's unescaped keyword, because the parameter is overwritten with its
        // JSON-escaped form below and the error retry should pass the original.
        final String requestedKeyword = keywordsearch;

        if (id == 1) {

            // Escapes the keyword so it can sit inside the JSON string literals of the filter; for
            // example a"b becomes a\"b. Null stays null.
            keywordsearch = jsonText(keywordsearch);

            try {
                // OR fragment on user_id and partner_id, built from the session's domain user id
                // and domain id; the partner_id != 0 variant of each filter inserts it into the
                // where object.
                String orPart_user_id_partner_id="\"OR\":{\"user_id\":"+LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";

                // The branches below are tested top to bottom, and the first match decides which
                // fields the filter carries and whether latitude and longitude go into the URL.
                // The keyset checks tie most branches to the combination chosen in
                // groupsearchlayout. This one serves keyset 16: keyword, level, category, the
                // static subcat and coordinates.
                if (categoryId != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && lat != null && nlog != null && keyset == 16) {

                    if (CommonUtils.partner_id != 0) {

                        // Every filter ends the same way: the related records to include
                        // (category, sub_category, attachment, user_profiles, user_avatar and this
                        // user's group_contact_invites), newest first by id, 20 rows per page, and
                        // skip taken from the string argument. For example, skip 40 returns rows
                        // 41 to 60.
                        data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + categoryId + "\",\"sub_category_id\":\"" + subcat + " \"," +
                                "\"is_group\":1,\"group_type\":1," +
                                "\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                orPart_user_id_partner_id +
                                "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                    } else {

                        data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + categoryId + "\",\"sub_category_id\":\"" + subcat + " \"," +
                                "\"is_group\":1,\"group_type\":1," +
                                "\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                    }

                    // Search URL: the base from HowdyUtils.groupsearch with the access token, then
                    // the coordinates as their own query parameters, and the filter URL-encoded as
                    // UTF-8.
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("latcatsubcatkeycat", group_list_data_url);

                } else if (!"0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && categoryId != null) {

                    // keyset 10 is the keyword-and-expertise search made after a location was
                    // geocoded, so coordinates are sent.
                    if (lat != null && nlog != null && lat != "0" && nlog != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && categoryId != null && keyset == 10) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1," +
                                    "\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupschlatpasexpercatt", group_list_data_url);

                    } else if (!lat.equalsIgnoreCase("0") && (!nlog.equalsIgnoreCase("0") || keywordsearch == null || expertise == "0" || categoryId == null || keyset != 6)) {

                        // Subcategory variant: category_id comes from the static categoryiddata
                        // and sub_category_id from the static subcat instead of the parameters,
                        // and no coordinates are added.
                        if (keywordsearch != null && categoryId != "11" && expertise.equalsIgnoreCase("0") && subcat != null && lat.equalsIgnoreCase("0") || nlog.equalsIgnoreCase("0") && keyset == 7) {

                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\""+keywordsearch + " \"%\"},\"category_id\":"+categoryiddata + ",\"sub_category_id\":"+subcat+"," +
                                        "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                        orPart_user_id_partner_id +
                                        "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                        "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\""+keywordsearch + " \"%\"},\"category_id\":"+categoryiddata + ",\"sub_category_id\":"+subcat+"," +
                                        "\"is_group\":1,\"group_type\":1," +
                                        "\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                        "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                        "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                        }

                    } else {
                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1," +
                                    "\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupsearchpasexpertcat", group_list_data_url);
                    }

                } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {

                    // Keyword with category and subcategory plus coordinates; the subcategory
                    // again comes from the static subcat.
                    if (lat != null && nlog != null && lat != "0" && nlog != "0" && keywordsearch != null && categoryId != "11" && subcat != null) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\",\"subcategory_id\":\"" + subcat + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\",\"subcategory_id\":\"" + subcat + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkeycatsub", group_list_data_url);

                    } else if (lat != null && nlog != null && lat != "0" && nlog != "0" && keywordsearch != null && categoryId != "11" && this.keyset == 13) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkeycat", group_list_data_url);

                    } else if (lat != null && nlog != null && lat != "0" && nlog != "0" && keywordsearch != null) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("grouchlatlatkey", group_list_data_url);

                    } else if (!lat.equalsIgnoreCase("0") && (!nlog.equalsIgnoreCase("0") || keywordsearch == null)) {

                        if (keywordsearch != null && categoryId != "11" && subcat != null) {

                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"title\":{\"like\":\"%\""+keywordsearch + " \"%\"},\"category_id\":"+categoryiddata + ",\"sub_category_id\":"+subcat+"," +
                                        "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                        orPart_user_id_partner_id +
                                        "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                        "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                            } else {
                                data = "{\"where\":{\"title\":{\"like\":\"%\""+keywordsearch + " \"%\"},\"category_id\":"+categoryiddata + ",\"sub_category_id\":"+subcat+"," +
                                        "\"is_group\":1,\"group_type\":1," +
                                        "\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                        "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                        "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupkeychcatsubcatUrl", group_list_data_url);

                        } else if (lat.equalsIgnoreCase("0") || nlog.equalsIgnoreCase("0") && categoryId != "11" && subcat != null && keyset == 7) {

                            if (CommonUtils.partner_id != 0) {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                        "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                        orPart_user_id_partner_id +
                                        "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                        "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                            } else {
                                data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                        "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                        "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                        "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                            }
                            group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                            Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                        }

                    } else {

                        if (CommonUtils.partner_id != 0) {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {
                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }
                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }

                } else if ("".equalsIgnoreCase(keywordsearch) && "0".equalsIgnoreCase(expertise) && lat.equalsIgnoreCase("0") && nlog.equalsIgnoreCase("0") && categoryId != null && subcat != null && keyset == 5) {

                    if (CommonUtils.partner_id != 0) {
                        data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                orPart_user_id_partner_id +
                                "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                    } else {
                        data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                    }
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
                    Log.e("grouhcatsubcatUrlonly", group_list_data_url);

                } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && categoryId == "11") {

                    if (lat != null && nlog != null && lat != "0" && nlog != "0" && expertise == "0" && keywordsearch != null && categoryId != null && this.keyset == 15) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + data.toString();
                        Log.e("groupschlatkeycat", group_list_data_url);

                    } else if (lat.equalsIgnoreCase("0") || nlog.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && categoryId != null) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" + categoryId + "\"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groukeycatt", group_list_data_url);
                    }

                } else if (categoryId != null && subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0")) {

                    // Category and the static subcat with coordinates, for keyset 16.
                    if (lat != null && nlog != null && lat != "0" && nlog != "0" && categoryId != "11" && subcat != null && keyset == 16) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":\" " + subcat + " \"," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + data.toString();
                        Log.e("gslatlongaddress", group_list_data_url);

                    } else if (lat.equalsIgnoreCase("0") || nlog.equalsIgnoreCase("0") && categoryId != null && (keyset == 4 || keyset == 3)) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groupsearchcategoryUrl", group_list_data_url);
                    }

                } else if (categoryId != null && !subcategory.equalsIgnoreCase("null") && subcategory != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {

                    // keysets 14 and 12 come from a geocoded location, so coordinates are
                    // appended.
                    if (lat != null && nlog != null && lat != "0" && nlog != "0" && categoryId != null && (this.keyset == 14 || this.keyset == 12)) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + data.toString();
                        Log.e("grouchlatcatsubcatUrl", group_list_data_url);

                    } else if (lat.equalsIgnoreCase("0") || nlog.equalsIgnoreCase("0") && categoryId != null && keyset == 7) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }

                } else if (!expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {

                    if (lat != null && nlog != null && lat != "0" && nlog != "0" && keywordsearch != null) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"level\":" + expertise + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"level\":" + expertise + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + data.toString();
                        Log.e("groupsearchlatpas", group_list_data_url);

                    } else if (lat.equalsIgnoreCase("0") || nlog.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {

                        data = "{\"where\":{\"level\":" + expertise + "," +
                                "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + data.toString();
                        Log.e("groupsearchpas", group_list_data_url);
                    }

                } else if (!expertise.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch)) {

                    if (lat != null && nlog != null && lat != "0" && nlog != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {

                        if (CommonUtils.partner_id != 0) {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                    orPart_user_id_partner_id +
                                    "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        } else {

                            data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + "," +
                                    "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                    "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                    "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                        }

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + URLEncoder.encode(data, "UTF-8");
                        Log.e("groupsearchlatpasexpert", group_list_data_url);

                    } else if (lat.equalsIgnoreCase("0") || nlog.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {

                        String filter = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + "," +
                                "\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";

                        group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(filter, "UTF-8");
                        Log.e("groupsearchpasexpert", group_list_data_url);
                    }

                } else if (lat != null && nlog != null && "".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && this.keyset == 9) {
                    Log.e("entering lat only", "entering pass exper");
                    if (CommonUtils.partner_id != 0) {

                        data = "{\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0," +
                                orPart_user_id_partner_id +
                                "},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";
                    } else {

                        data = "{\"where\":{\"is_group\":1,\"group_type\":1,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0}," +
                                "\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":"+LoginSessionManagement.getUserId(contexT)+"}}}," +
                                "\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + string + "}";

                    }
                    group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + lat + "&longitude=" + nlog + "&filter=" + data.toString();
                    Log.e("gslatonlys", group_list_data_url);
                }
            } catch (Exception e) {
                // Any exception while building, such as a null coordinate reaching
                // equalsIgnoreCase, lands here. group_list_data_url then keeps its previous value,
                // and the request below still goes out with it.
                e.printStackTrace();
            }

        } else if (id == 0) {
            try {
                if (!string.equalsIgnoreCase("0")) {

                    if (CommonUtils.partner_id != 0) {


                        group_list_data_url = HowdyUtils.Grouplist_datapagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), string);
                        Log.e("myEventsListUrl_explore", group_list_data_url);

                    } else {


                        group_list_data_url = HowdyUtils.Group_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), string);
                        Log.e("myEventsListUrl_explore", group_list_data_url);

                    }


                } else {
                    if (CommonUtils.partner_id != 0) {
                        group_list_data_url = HowdyUtils.Groups_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
                        Log.e("myEventsListUrl", group_list_data_url);
                    } else {
                        group_list_data_url = HowdyUtils.Groups_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
                        Log.e("myEventsListUrl", group_list_data_url);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // One GET request whose callbacks update the list. Volley delivers both callbacks on the
        // main thread, so they can touch views directly.
        StringRequest myEventsRequest = new StringRequest(Request.Method.GET, group_list_data_url,
                response -> {
                    // Whatever the body holds, the loading placeholder and both progress
                    // indicators are cleared first.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    loadmoreProgress.setVisibility(View.GONE);

                    Log.e("myEvents OnResponse", response);
                    // A body starting with <HTML> is treated like a lost connection: only the
                    // internet toast is shown and the list is left as it was.
                    if (response != null && !response.startsWith("<HTML>")) {
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONArray jsonArrayss = jobj.getJSONArray("data");
                            // invite_count is read with getInt, so a response without it throws,
                            // and the catch below skips the whole page, rows included.
                            int inviteCount = jobj.getInt("invite_count");
                            if (inviteCount > 0) {
                                inviteLayout.setVisibility(View.VISIBLE);
                                badge_text_view.setText("Invited Groups");
                                badge_text_Count.setText(inviteCount + "");
                            } else {
                                inviteLayout.setVisibility(View.GONE);
                            }
                            // Empty first page of a search result: the list is cleared, a new
                            // adapter and layout manager are attached so the old rows disappear,
                            // and the user is told no records were found.
                            if ((jsonArrayss.length() == 0) && keygroup == 1 && string.equals("0")) {
                                CommonUtils.hideKeyPad(contexT);
                                groupObjectArray.clear();
                                Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG)
                                        .show();
                                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);

                            }
                            // Always true here, since getJSONArray("data") above would already
                            // have thrown without it.
                            if (jobj.has("data")) {

                                JSONArray jsonArray = jobj.getJSONArray("data");
                                Log.e("jsonarraygroup", String.valueOf(jsonArray));

                                // A short page means the server has no more rows; for example, 13
                                // rows on the third page stops any further paging requests.
                                if (jsonArray.length() < 20) {
                                    isLoadMoreCompleted = true;
                                } else {
                                    isLoadMoreCompleted = false;
                                }

                                // Empty first page: shows the create-group prompt instead of an
                                // empty list. Partner mode uses the session domain name and theme
                                // colour; otherwise a fixed greeting and the status bar colour are
                                // used.
                                if (string.equalsIgnoreCase("0") && jsonArray.length() == 0) {
                                    rly_default_create_txt.setVisibility(View.VISIBLE);


                                    txt_create_event.setText(R.string.creategroup);


                                    if (CommonUtils.partner_id != 0) {
                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creategroupcontent));
                                        // The theme colour is kept in the session as a string and
                                        // parsed into a colour int here.
                                        txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                    }


                                    else {
                                        textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.creategroupcontent));
                                        txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                        textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));

                                    }


                                }

                                if (jsonArray.length() > 0) {

                                    rly_default_create_txt.setVisibility(View.GONE);
                                    // Copies the size of CommonUtils.hmShowUnReadImageInEvents
                                    // into unReadEventMessagesRoomsSize before the rows are added.
                                    CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();


                                    // Appends each row to groupObjectArray. A row that fails to
                                    // parse is dropped inside eventDatas, and the remaining rows
                                    // still load.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        eventDatas(jsonArray.getJSONObject(i));
                                    }
                                    // Hands the whole accumulated list to the adapter, since
                                    // groupObjectArray may be a new object after a refresh or a
                                    // search.
                                    mAdapter.update(groupObjectArray);
                                    mAdapter.notifyDataSetChanged();
                                    if (keygroup == 1) {
                                        CommonUtils.hideKeyPad(contexT);
                                    }
                                }
                                // Clears the paging guard so the next idle scroll near the end can
                                // ask for another page.
                                isLoadMoreRunning = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                    }

                },
                error -> {
                    // Error path: stops the refresh spinner. Then, only for page 0 and only the
                    // first time, it retries once if NetworkCheck reports a connection.
                    if (error != null) {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    if (string.equals("0")) {
                        if (first == false) {
                            NetworkCheck check;
                            check = new NetworkCheck(getActivity());
                            boolean isConnect = check.isConnectingToInternet();
                            if (isConnect) {
                                // The retry uses id 0, the plain explore list, and passes the
                                // keyword saved before escaping.
                                loadevents("0", requestedKeyword, category, GroupExploreFragment.subcategory, this.expertise, lat, nlog, 0, this.keyset);


                            }
                        }
                    }

                    // Set after any error, so later page-0 failures are not retried.
                    first = true;
                    isLoadMoreRunning = false;
                    loadmoreProgress.setVisibility(View.GONE);
                });

        // The cached entry for
        // this URL is dropped and caching is turned off. The retry policy allows 30 seconds with
        // no retries and a backoff multiplier of 1.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(group_list_data_url);
        myEventsRequest.setShouldCache(false);
        myEventsRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
        requestQueue.add(myEventsRequest);


    }

    /**
     * JSON-escapes a string without its surrounding quotes: JSONObject.quote wraps and escapes the
     * text, then the first and last characters are cut. For example, He said "hi" is quoted as "He
     * said \"hi\"", and the substring leaves He said \"hi\".
     */
    private static String jsonText(String value) {
        if (value == null) {
            return null;
        }
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Turns one group object from the response into an EventsObject and appends it to
     * groupObjectArray. Several EventsObject setters carry group data under event names: the
     * category display name goes to address, the subcategory to description, the created date to
     * event_date, min_age to event_month and max_age to event_time. A missing key throws, and the
     * catch drops that row.
     */
    public void eventDatas(JSONObject eventjsonobj) {

        String id12;
        try {

            eventsObject = new EventsObject();
            id12 = eventjsonobj.getString("id");
            Log.e("id", id12);
            String title12 = eventjsonobj.getString("title");
            Log.e("title", title12);
            String is_paid = eventjsonobj.getString("is_paid_group");
            Log.e("is_paid", is_paid);
            String start_date = eventjsonobj.getString("created");
            Log.e("is_paid", is_paid);
            // category and sub_category are nested objects; getJSONObject throws when either is
            // missing or is not an object, which drops the row.
            String categoryList = eventjsonobj.getJSONObject("category").getString("display_name");
            Log.e("category", categoryList);

            String subcategoryList = eventjsonobj.getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", subcategoryList);

            String min_age = eventjsonobj.getString("min_age");
            Log.e("min_age", min_age);
            String max_age = eventjsonobj.getString("max_age");
            Log.e("min_age", max_age);

            // gender_id 1 becomes Male, 2 becomes Female and any other number becomes Both, stored
            // through setAdmin.
            int gender_id = eventjsonobj.getInt("gender_id");
            Log.e("min_age", max_age);

            String useridgroup = eventjsonobj.getString("user_id");
            Log.e("user_idgroups", useridgroup);

            String imageUrl = eventjsonobj.getString("group_image_url");

            String viewsCount = eventjsonobj.getString("views_count_display");
            String grouptype = eventjsonobj.getString("group_type");




            if (gender_id == 1) {
                eventsObject.setAdmin("Male");
            } else if (gender_id == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }

            eventsObject.setId(id12);
            eventsObject.setTitle(title12);
            eventsObject.setAddress(categoryList);
            eventsObject.setDescription(subcategoryList);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(start_date);
            eventsObject.setEvent_month(min_age);
            eventsObject.setEvent_time(max_age);

            eventsObject.setImage_url(imageUrl);
            // Rows from this list always get mail icon "0".
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(grouptype);
            eventsObject.setUser_user_id_profile(useridgroup);
            eventsObject.setviews_count(viewsCount);

            // Added only after every field has been read, so a row that throws part way is never
            // shown half-filled.
            groupObjectArray.add(eventsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {

        super.onResume();
    }





    /**
     * Asks whether the new group is free or paid and opens AddGroupEventActivity with that choice.
     * Because of setCancelable(false), only the three buttons close the dialog.
     */
    public void dialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(getString(R.string.Create));
        alertDialogBuilder
                .setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    // Free choice: free_group carries "free group", crated_msg marks the caller as
                    // the group list, and group is 1.
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked...................................
                        Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                        i.putExtra("free_group", "free group");
                        i.putExtra("crated_msg", "group_list");
                        i.putExtra("group", 1);
                        startActivity(i);
                        dialog.cancel();
                    }
                })

                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    // Paid choice: the same extras as the free button, except that free_group
                    // carries "paid group".
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked...................................
                        Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                        i.putExtra("free_group", "paid group");
                        i.putExtra("crated_msg", "group_list");
                        i.putExtra("group", 1);
                        startActivity(i);
                        dialog.cancel();
                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })


        ;

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Runs when a pager changes this fragment's visibility. On becoming visible after a search,
     * the rows are dropped and the plain explore list is reloaded from page 0 with keyset 0. In
     * every case the shared MainActivity.searchIcon is hidden, and its click listener is replaced
     * so that, if shown, it resets the search values and opens the search dialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (keygroup == 1) {
                groupObjectArray.clear();
                mAdapter.notifyDataSetChanged();
                keygroup = 0;
                keyset = 0;


                // The clear above empties the list the adapter may still hold; a fresh list is
                // then used for the reload.
                groupObjectArray = new ArrayList<>();
                loadevents("0", keywordsearch, category, subcategory,expertise,latForVol,longForVol,0,0);
                MainActivity.searchIcon.setVisibility(View.GONE);
            }
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Same reset as the Find Groups caption, so each search starts with no
                    // criteria carried over.
                    latForVol = "";
                    longForVol = "";
                    keyset = 0;
                    keywordsearch = "";
                    categoryiddata = "";
                    subcat = "";
                    passexpertise = "0";

                    groupsearchlayout();
                }
            });


        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Builds and shows the search dialog with keyword, location with autocomplete, category,
     * subcategory and expertise. Submitting validates the keyword, geocodes any typed location,
     * picks a keyset code from the combination of values and calls loadevents with id 1. The
     * category spinners are filled after the dialog is shown, either from the cache or from the
     * server.
     */
    public void groupsearchlayout() {

        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        LayoutInflater inflater = LayoutInflater.from(contexT);
        // Inflated without a parent because the AlertDialog supplies the window through setView
        // below.
        final View login_view = inflater.inflate(R.layout.layout_groupsearch, null);

        linearlayoutsearch = login_view.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = login_view.findViewById(R.id.searchcontentgroupdata);
        final EditText keywordsearchcontent = login_view.findViewById(R.id.keywordsearchh);
        final EditText locationsearchh = login_view.findViewById(R.id.locationsearchh);
        final EditText organization = login_view.findViewById(R.id.organization);
        searchMultiSpinnersubcat = login_view.findViewById(R.id.searchMultiSpinnersubcat);

        searchMultiplecategory = login_view.findViewById(R.id.searchMultiSpinnercategory);

        searchMultiSpinnerexpertise = login_view.findViewById(R.id.searchMultiSpinnerexpertise);

        List<KeyPairBoolData> list = new ArrayList<>();
        ArrayList<String> items = new ArrayList<>();

        // Position in this list equals the expertise code the listener later sets, from 0 for Any
        // to 6 for Coach/Teacher.
        items.add(0, "Any");
        items.add(1, "Beginner");
        items.add(2, "Intermediate");
        items.add(3, "Expert");
        items.add(4, "Enthusiast/Fan");
        items.add(5, "Professional");
        items.add(6, "Coach/Teacher");

        for (int i = 0; i < items.size(); i++) {

            hhh = new KeyPairBoolData();
            // Any is preselected, matching the "0" that callers put into passexpertise before
            // opening the dialog.
            if (i == 0) {
                hhh.setSelected(true);
                hhh.setId(i);
                hhh.setName(items.get(i));
            } else {
                hhh.setId(i);
                hhh.setName(items.get(i));
                hhh.setSelected(false);
            }
            list.add(hhh);
        }

        // Maps the selected label to its expertise code; if several items are marked selected, the
        // last one in list order wins. For example, choosing Expert sets passexpertise to "3".
        searchMultiSpinnerexpertise.setItems(list, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        String st1 = (items.get(i).getName());
                        Log.e("selectuser", st1);
                        String.valueOf(items.get(i));

                        try {

                            if ("Any".equalsIgnoreCase(st1)) {
                                passexpertise = "0";
                            } else if ("Beginner".equalsIgnoreCase(st1)) {
                                passexpertise = "1";
                            } else if (st1.equalsIgnoreCase("Intermediate")) {
                                passexpertise = "2";
                            } else if (st1.equalsIgnoreCase("Expert")) {
                                passexpertise = "3";
                            } else if (st1.equalsIgnoreCase("Enthusiast/Fan")) {
                                passexpertise = "4";
                            } else if (st1.equalsIgnoreCase("Professional")) {
                                passexpertise = "5";
                            } else if (st1.equalsIgnoreCase("Coach/Teacher")) {
                                passexpertise = "6";
                            }


                            Log.e("expertise", passexpertise);

                        } catch (Exception e) {

                        }
                    }

                }
            }

        });


        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword field has focus, the parent is told not to intercept touches, so the
        // text can scroll inside the dialog; a generic scroll action hands control back to the
        // parent. Returning false lets the field handle the touch as usual.
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keywordsearchcontent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });
        Button close = login_view.findViewById(R.id.close);

        // Dismisses without searching; static search values already changed by the spinners stay
        // as they are.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();
            }
        });

        final AutoCompleteTextView location_addressatv = login_view.findViewById(R.id.location_addressatv);
        // Suggestions come from the place autocomplete call that the adapter's filter makes on its
        // worker thread as the user types.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));


        // Submit handler. The button is disabled first so a double tap cannot start two searches.
        // It is enabled again only when validation fails, since every other path dismisses the
        // dialog.
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchcontentgroupdata.setEnabled(false);

                // Marks search mode before any request, so paging and empty-result handling treat
                // the list as search results.
                keygroup = 1;


                passexpertise = passexpertise;

                categoryiddata = categoryiddata;

                // subcategoryid1 takes the subcategory picked in the spinner; it is read by the
                // category-and-subcategory branch in loadevents and by loaditer for keyset 11.
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();
                Log.e("strlocation", strlocation);


                // Trimmed, so a keyword made only of spaces counts as empty.
                keywordsearch = keywordsearchcontent.getText().toString().trim();
                // A keyword is required; an empty field shows a snackbar and nothing is sent.
                if (keywordsearch.equals("")) {
                    Snackbar.make(linearlayoutsearch, "Enter search keyword", Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);

                } else if (keywordsearch.equals("") && categoryiddata == "" && subcat == "" && passexpertise.equalsIgnoreCase("0")) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();

                    searchcontentgroupdata.setEnabled(true);
                } else {

                    CommonUtils.hideKeyPad(contexT);

                    mSwipeRefreshLayout.setRefreshing(false);
                    keygroup = 1;


                    passexpertise = passexpertise;
                    categoryiddata = categoryiddata;
                    subcategoryid1 = subcat;

                    strlocation = location_addressatv.getText().toString().trim();
                    Log.e("strlocation", strlocation);


                    // Rows are replaced by a new empty list. The adapter keeps showing the old
                    // rows until the search response calls update or an empty result attaches a
                    // new adapter.
                    linearlayoutsearch.setVisibility(View.GONE);
                    groupObjectArray = new ArrayList<>();
                    groupObjectArray.clear();

                    keywordsearch = keywordsearchcontent.getText().toString().trim();
                    Log.e("keywordsear", keywordsearch);


                    // With a typed location the coordinates are geocoded and keysets 9 to 17 are
                    // tried; without one, keysets 1 to 8 are tried with "0" for both coordinates.
                    if (!strlocation.equals("")) {

                        strlocation = location_addressatv.getText().toString().trim();
                        Log.e("strlocation", strlocation);
                        if (!strlocation.equals("") && strlocation != null) {
                            final String geoQuery = strlocation;
                            new Thread(() -> {
                            List<Address> addresses;
                            try {
                                Geocoder geocoder = new Geocoder(contexT);
                                // Lookup on a worker thread returning at most 2 matches, of which
                                // only the first is used. An IOException, for example when no
                                // geocoding service can be reached, skips the request with a
                                // toast. An empty result also skips it with a toast, though the
                                // dialog still closes.
                                addresses = geocoder.getFromLocationName(geoQuery, 2);

                                recyclerView.post(() -> {
                                if (!addresses.isEmpty()) {
                                    latForVol = String.valueOf(addresses.get(0).getLatitude());
                                    longForVol = String.valueOf(addresses.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatv.getText().toString());
                                    // The coordinates are also written to the session, in addition
                                    // to the static fields.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);

                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // The first matching condition sets keyset and sends the
                                    // request; loaditer later repeats exactly the arguments used
                                    // here for that keyset. Example: keyword "yoga" with expertise
                                    // "2" and a category and subcategory set matches this first
                                    // test and picks keyset 16.
                                    if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e(",cat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0",keywordsearch, categoryiddata, subcat,passexpertise,latForVol,longForVol,1,keyset);
                                    } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && "0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        loadevents("0",keywordsearch, categoryiddata, "null",passexpertise,latForVol,longForVol,1,keyset);
                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        keyset = 13;
                                        loadevents("0",keywordsearch, categoryiddata, subcategory,"0",latForVol,longForVol,1,keyset);
                                    } else if (!keywordsearch.equalsIgnoreCase("") && passexpertise.equalsIgnoreCase("0") && latForVol != null && longForVol != null && subcat != null && categoryiddata != null) {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        keyset = 14;
                                        loadevents("0",keywordsearch, categoryiddata, subcat,"0",latForVol,longForVol,1,keyset);
                                    } else if ("0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && categoryiddata != "" && !categoryiddata.equalsIgnoreCase("11") && subcat != "") {
                                        keyset = 12;
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        loadevents("0",keywordsearch, categoryiddata, subcat,passexpertise,latForVol,longForVol,1,keyset);
                                    } else if (passexpertise != "0" && categoryiddata == "11" && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        keyset = 11;
                                        loadevents("0",keywordsearch, categoryiddata, subcategoryid1,passexpertise,latForVol,longForVol,1,keyset);

                                        Log.e("enterexpertise", "enterexpertise");
                                    } else if (!"".equalsIgnoreCase(keywordsearch) && passexpertise != "0" && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;
                                        loadevents("0",keywordsearch, category, subcategory,passexpertise,latForVol,longForVol,1,keyset);
                                    } else if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && "0".equalsIgnoreCase(passexpertise) && categoryiddata != null) {
                                        Log.e("entering lat only", "entering pass expert");
                                        keyset = 9;
                                        loadevents("0",keywordsearch, category, subcategory,passexpertise,latForVol,longForVol,1,keyset);
                                    } else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        keyset = 17;
                                        loadevents("0",keywordsearch, categoryiddata, subcategory,passexpertise,latForVol,longForVol,1,keyset);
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

                    } else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata == "11" && "".equalsIgnoreCase(keywordsearch) && subcat == null) {

                        // keyset 8: expertise with category "11" and no subcategory, with both
                        // coordinates sent as "0".
                        keyset = 8;
                        loadevents("0",keywordsearch,categoryiddata, subcategory,passexpertise, "0", "0", 1, keyset);

                        Log.e("enterexpertise", "enterexpertise");
                    } else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")) {

                        Log.e("entering catsubcat,key", "entering pass expert");
                        // keyset 7: keyword with category, subcategory and expertise Any, without
                        // coordinates.
                        keyset = 7;
                        loadevents("0",keywordsearch, categoryiddata, subcat,passexpertise, "0", "0", 1, keyset);


                    } else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null) {

                        Log.e("entering pass,keycat", "entering pass keycat");
                        // keyset 6: keyword and expertise with a category but no subcategory.
                        keyset = 6;
                        loadevents("0",keywordsearch, categoryiddata, subcategory,passexpertise, "0", "0", 1, keyset);
                    } else if (categoryiddata != null && subcat != null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {

                        Log.e("entersub,cat", "entersub,cat");
                        // keyset 5: category and subcategory only.
                        keyset = 5;
                        loadevents("0",keywordsearch, categoryiddata, subcat,passexpertise, "0", "0", 1, keyset);
                    } else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
                        // Category only. Category "11" uses keyset 3 with fixed arguments and any
                        // other category uses keyset 4; both pass "null" as the subcategory
                        // marker.
                        if (categoryiddata.equalsIgnoreCase("11")) {
                            Log.e("entercat,cat", "entecat,cat");
                            keyset = 3;
                            loadevents("0","","11", "null",passexpertise, "0", "0", 1, keyset);
                        } else {

                            keyset = 4;
                            Log.e("entercat,cat", "entecat,cat");
                            loadevents("0","",categoryiddata, "null",passexpertise, "0", "0", 1, keyset);
                        }
                    } else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {
                        // keyset 2: keyword with expertise, no location.
                        keyset = 2;
                        Log.e("entering pass,key", "entering pass expert");
                        loadevents("0",keywordsearch, category, subcategory,passexpertise, "0", "0", 1, keyset);
                    } else if (keywordsearch != null) {
                        Log.e("keywordsearch", keywordsearch);
                        skipdata = "0";
                        keyset = 1;
                        loadevents("0",keywordsearch, category, subcategory,passexpertise, "0", "0", 1, keyset);
                    }

                    // Reached for every submitted search, including ones where geocoding failed or
                    // no keyset matched.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();

                }


            }
        });

        dialogBuilder.setView(login_view);
        dialogBuilder.show();

        // When the categories are already cached in CommonUtils, the spinners are filled at once.
        // Otherwise LoadcategoryTaskk loads the categories, and then the subcategories, before
        // they are filled.
        if (CommonUtils.catJsonArray != null) {
            catLoad();
        } else {
            loadcategoryTask = new LoadcategoryTaskk();
            loadcategoryTask.execute();

        }

    }

        /**
         * Adapter for the location field that replaces its items with place suggestions each time
         * the filter runs. It keeps its own resultList instead of the ArrayAdapter's internal
         * list, which is why getCount and getItem are overridden.
         */
        class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
            private ArrayList resultList;

            public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
                super(context, textViewResourceId);
            }

            @Override
            public int getCount() {
                // No suggestions yet, or a failed lookup that returned null, counts as zero items.
                return resultList == null ? 0 : resultList.size();
            }

            @Override
            public String getItem(int index) {
                return (String) resultList.get(index);
            }

            @Override
            public Filter getFilter() {
                // performFiltering runs on the Filter's worker thread, so the network call inside
                // autocomplete stays off the main thread; publishResults then runs on the main
                // thread and refreshes the dropdown.
                Filter filter = new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        FilterResults filterResults = new FilterResults();
                        // A null constraint skips the lookup and returns zero results, which
                        // invalidates the dropdown.
                        if (constraint != null) {
                            // Retrieve the autocomplete results.
                            ArrayList<String> places = GroupExploreFragment.autocomplete(constraint.toString());

                            // Assign the data to the FilterResults
                            filterResults.values = places;
                            filterResults.count = places == null ? 0 : places.size();
                        }
                        return filterResults;
                    }

                    @Override
                    protected void publishResults(CharSequence constraint, FilterResults results) {
                        if (constraint != null) {
                            resultList = (ArrayList) results.values;
                        }
                        // Any result refreshes the dropdown; zero results invalidate it so no
                        // stale list is shown.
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

        /**
         * Parts of the place autocomplete endpoint; autocomplete joins them to request JSON
         * output.
         */
        private static final String PLACES_API_BASE = HowdyUtils.PLACES_API_URL;
        private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
        private static final String OUT_JSON = "/json";

        /**
         * Fetches place suggestions for the typed text and returns their description strings. It
         * returns null when the URL cannot be built or the connection or read fails. On a JSON
         * error it returns whatever list was reached: null if predictions is missing, or a partial
         * list if a later entry fails.
         */
        public static ArrayList<String> autocomplete(String input) {
            ArrayList resultList = null;

            HttpURLConnection conn = null;
            StringBuilder jsonResults = new StringBuilder();
            try {
                StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
                // The input is URL-encoded, so spaces and commas in the typed text are sent as
                // part of the query value.
                sb.append("?input=" + URLEncoder.encode(input, "utf8"));
                // The API key comes from CommonUtils and is sent as the key query parameter.
                sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

                URL url = new URL(sb.toString());
                conn = (HttpURLConnection) url.openConnection();
                // Reads with the platform default charset, 1024 characters per read, until the
                // stream reports -1.
                InputStreamReader in = new InputStreamReader(conn.getInputStream());


                char[] buff = new char[1024];
                int read;

                while ((read = in.read(buff)) != -1) {

                    jsonResults.append(buff, 0, read);

                }
            } catch (MalformedURLException e) {

                return resultList;
            } catch (IOException e) {

                return resultList;
            } finally {
                // finally disconnects on every path, including the early returns from the catch
                // blocks.
                if (conn != null) {
                    conn.disconnect();
                }
            }

            try {

                JSONObject jsonObj = new JSONObject(jsonResults.toString());
                JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

                // Extract the Place descriptions from the results
                resultList = new ArrayList(predsJsonArray.length());
                for (int i = 0; i < predsJsonArray.length(); i++) {
                    System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                    System.out.println("============");
                    // Only the description text of each prediction is kept; place ids and other
                    // fields are dropped.
                    resultList.add(predsJsonArray.getJSONObject(i).getString("description"));

                }
            } catch (JSONException e) {

            }

            return resultList;
        }



    /**
     * Fetches the next page of the current search by calling loadevents again with the same
     * arguments groupsearchlayout used for that keyset, only with a new skip. A keyset of 0, or
     * any code without a case here, sends nothing. Example: after a keyset 7 search with 20 rows
     * shown, loaditer("20") calls loadevents("20", keyword, categoryiddata, subcat, passexpertise,
     * "0", "0", 1, 7).
     */
    public void loaditer(String string) {

        int keyset1 = keyset;

        if (keyset1 == 1) {
            loadevents(string, keywordsearch, category, subcategory,passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 2) {
            loadevents(string, keywordsearch, category, subcategory,passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 3) {
            // keyset 3 always uses an empty keyword, category "11" and the "null" subcategory
            // marker, as the first request did.
            loadevents(string, "", "11", "null", passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 4) {
            loadevents(string, "", categoryiddata, "null",passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 5) {
            loadevents(string, keywordsearch, categoryiddata, subcat,passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 8) {
            loadevents(string,keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 7) {
            loadevents(string, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 6) {
            loadevents(string, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset1);
        } else if (keyset1 == 9) {
            loadevents(string, keywordsearch, category, subcategory,passexpertise,latForVol,longForVol,1,keyset1);
        } else if (keyset1 == 10) {
            loadevents(string, keywordsearch, category, subcategory,passexpertise,latForVol,longForVol,1,keyset1);
        } else if (keyset1 == 11) {
            loadevents(string, keywordsearch, categoryiddata, subcategoryid1,passexpertise,latForVol,longForVol,1,keyset1);
        } else if (keyset1 == 12) {
            loadevents(string, keywordsearch, categoryiddata, subcat,passexpertise,latForVol,longForVol, 1, keyset1);
        } else if (keyset1 == 16) {
            loadevents(string, keywordsearch, categoryiddata, subcat,passexpertise,latForVol, longForVol, 1, keyset);
        } else if (keyset1 == 15) {
            loadevents(string,keywordsearch, categoryiddata, "null",passexpertise,latForVol, longForVol, 1, keyset);
        } else if (keyset1 == 14) {
            // keysets 14 and 13 force expertise to "0", as their first request did.
            loadevents(string, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset1 == 13) {
            loadevents(string, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset1 == 17) {
            loadevents(string, keywordsearch, categoryiddata, subcategory,passexpertise,latForVol,longForVol, 1, keyset);
        }
        }


        /**
         * Loads the category list. doInBackground only builds and enqueues a Volley request, so
         * the network work happens on Volley's threads, and the response arrives on the main
         * thread after doInBackground has already returned.
         */
        private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {

                String urlsts = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
                Log.e("category url" , urlsts);

                StringRequest getstatusreq = new StringRequest(Request.Method.GET, urlsts,
                        response -> {
                            if (response != null) {

                                try {
                                    JSONObject jobj = new JSONObject(response);
                                    JSONArray jsonarrayget = jobj.getJSONArray("data");

                                    // Cached in CommonUtils so that later dialogs can skip this
                                    // request.
                                    CommonUtils.catJsonArray = jsonarrayget;

                                     // catLoad needs both categories and subcategories. With
                                     // subcategories already cached it runs now; otherwise
                                     // loadsubcategory fetches them and then calls catLoad.
                                     if (CommonUtils.subcatJson != null) {
                                        catLoad();
                                    }

                                    else {
                                         loadsubcategory();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        error -> {
                            // Failures are only logged, and the category spinner stays empty;
                            // since the cache is still unset, the next dialog opening fetches
                            // again.
                            if (error != null) {

                                Log.e("error", String.valueOf(error));
                            }

                        }) {

                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();


                        Log.e("paramsssofstatus", String.valueOf(params));
                        return params;
                    }

                    // The only header sent is the form Content-Type.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();

                        headers.put("Content-Type", "application/x-www-form-urlencoded");
                        return headers;
                    }

                };
                // The cache entry for this URL is removed and caching is switched off, so the
                // category list is always fetched fresh.
                RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
                requestQueue.getCache().remove(urlsts);
                getstatusreq.setShouldCache(false);
                getstatusreq.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
                requestQueue.add(getstatusreq);


                // Returns at once; completion is signalled only by the Volley callbacks above.
                return null;
            }

        }

    /**
     * Fills the category spinner from CommonUtils.catJsonArray and preselects one category, which
     * also loads its subcategories. In partner mode the category whose id matches the session
     * category is preselected; otherwise the first entry is. Any exception, such as a non-numeric
     * session category, ends the loop early and leaves the spinner unfilled.
     */
    private  void catLoad() {

        try {

            List<KeyPairBoolData> listArray1 = new ArrayList<>();

            JSONArray jsonarrycategory = CommonUtils.catJsonArray;

                // Each entry needs name, id and filter_key. The filter key is stored on the
                // spinner item as its object, so a later selection can look up its subcategories.
                for (int i = 0; i < jsonarrycategory.length(); i++) {

                    jsonObject1 = jsonarrycategory.getJSONObject(i);
                    categry = jsonObject1.getString("name");
                    categoryid = jsonObject1.getString("id");
                    subCatfilterKey = jsonObject1.getString("filter_key");

                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setName(jsonObject1.getString("name"));
                    h.setId(jsonObject1.getInt("id"));
                    h.setObject(jsonObject1.getString("filter_key"));


                    if (CommonUtils.partner_id != 0) {
                        // The preselected category's id is recorded in finalcatId, categoryiddata
                        // and the selection lists, and the subcategory spinner is filled for its
                        // filter key.
                        if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getActivity()))) {
                            h.setSelected(true);
                            subcatLoad(subCatfilterKey);
                            JSONObject obj = new JSONObject();
                            obj.put("value", categry);
                            obj.put("display", categoryid);
                            finalcatId = categoryid;
                            categoryidlist.add(categoryid);
                            jsonArraycategory = new JSONArray();
                            jsonArraycategory.put(obj);
                            itemselectedcategory.add(jsonArraycategory);
                            categoryiddata = categoryid;
                        }

                    }
                   else {
                        // Without a partner, the first category returned is preselected.
                        if (i == 0) {
                            h.setSelected(true);
                            subcatLoad(subCatfilterKey);
                            JSONObject obj = new JSONObject();
                            obj.put("value", categry);
                            obj.put("display", categoryid);
                            finalcatId = categoryid;
                            categoryidlist.add(categoryid);
                            jsonArraycategory = new JSONArray();
                            jsonArraycategory.put(obj);
                            itemselectedcategory.add(jsonArraycategory);
                            categoryiddata = categoryid;

                        }
                    }

                    listArray1.add(h);
                }
                categoryidlist.toString().replace("[", "").replace("]", "");
                // Handles user changes to the category spinner. The selection lists are rebuilt
                // from scratch, and categoryiddata takes the selected id (the last one if several
                // are selected). The subcategory spinner is then shown and refilled for that
                // category's filter key.
                searchMultiplecategory.setItems(listArray1, -1, new SpinnerListener() {
                    @Override
                    public void onItemsSelected(List<KeyPairBoolData> items) {

                        // With nothing selected, the spinner reopens and asks the user to choose
                        // one. The rest still runs with the empty selection, so the subcategory
                        // spinner reloads for the previous filter key.
                        if (searchMultiplecategory.getSelectedItems().size() == 0) {
                            searchMultiplecategory.performClick();
                            Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                        }
                        itemselectedcategory = new ArrayList<>();
                        categoryidlist = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                String st1 = (items.get(i).getName());
                                subCatfilterKey = (items.get(i).getObject()).toString();
                                finalcatId = (String.valueOf(items.get(i).getId()));
                                try {
                                    JSONObject obj = new JSONObject();
                                    obj.put("value", st1);
                                    obj.put("display", items.get(i).getId());
                                    slectedcategorydata = String.valueOf(items.get(i).getId());
                                    jsonArraycategory = new JSONArray();
                                    jsonArraycategory.put(obj);
                                    itemselectedcategory.add(jsonArraycategory);
                                    categoryidlist.add(String.valueOf(items.get(i).getId()));
                                 jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                    categoryiddata = finalcatId;
                                    // The JSONArray constructor that takes an array exists from
                                    // API level 19, hence the version check.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        categoryid_list = new JSONArray(jsoncategorydataid);
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        }

                        categoryidlist.toString().replace("[", "").replace("]", "");
                        searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                        subcatLoad(subCatfilterKey);
                    }

                });


        } catch (Exception ex) {
        }
    }


    /**
     * Fills the subcategory spinner for one category. CommonUtils.subcatJson maps a category
     * filter key to an object whose values are subcategory objects with name and id. The first one
     * is preselected and recorded in finalsubCatId and the selection lists, but subcat, which the
     * search reads, is only set when the user picks an item. A key that is not present throws
     * JSONException, and the spinner keeps its old items.
     */
    private void subcatLoad(String filterkey) {

            try {

                JSONObject subcatJson = CommonUtils.subcatJson.getJSONObject(filterkey);
                Iterator<?> keys = subcatJson.keys();
                int index =0;
                List<KeyPairBoolData> listArray1 = new ArrayList<>();

                while (keys.hasNext()) {

                    JSONObject subcat = subcatJson.getJSONObject((String) keys.next());

                    subcategry = subcat.getString("name");
                    subcategoryid = subcat.getString("id");
                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setName(subcategry);
                    h.setId(subcat.getInt("id"));
                    h.setSelected(false);

                    // index only increments here, so exactly one item, the first, is preselected.
                    if (index == 0) {
                        h.setSelected(true);

                        finalsubCatId = (subcategoryid);
                        subcategoryidlist.add(subcategoryid);
                        JSONObject obj = new JSONObject();
                        obj.put("value", subcategoryid);
                        obj.put("display", subcategry);
                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(obj);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                        index++;
                    }

                    listArray1.add(h);

                }
                subcategoryidlist.toString().replace("[", "").replace("]", "");
                Log.e("listArray1", "" + String.valueOf(listArray1.size()));

                // Handles user changes to the subcategory spinner. The lists are rebuilt, and each
                // selected item overwrites subcat, so the last selected id is the one searches
                // use. The full id list is shared through CommonUtils.event_subcategory_id.
                searchMultiSpinnersubcat.setItems(listArray1, -1, new SpinnerListener() {
                    @Override
                    public void onItemsSelected(List<KeyPairBoolData> items) {

                        itemselectedsubcategory = new ArrayList<>();
                        subcategoryidlist = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                String st1 = (items.get(i).getName());

                                finalsubCatId = (String.valueOf(items.get(i).getId()));
                                try {
                                    subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                    JSONObject obj = new JSONObject();
                                    obj.put("value", items.get(i).getId());
                                    obj.put("display", st1);
                                    jsonArraysubcategory = new JSONArray();
                                    jsonArraysubcategory.put(obj);
                                    itemselectedsubcategory.add(jsonArraysubcategory);
                                    subcategoryidd = String.valueOf(items.get(i).getId());
                                    subcat = subcategoryidd;
                                    CommonUtils.event_subcategory_id = (subcategoryidlist);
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

    /**
     * Fetches every subcategory, stores the data object in CommonUtils.subcatJson, then runs
     * catLoad so both spinners are filled. A parse failure or error response is only logged, and
     * the spinners stay empty.
     */
    public void loadsubcategory() {


        String urlsts = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl" , urlsts);

        StringRequest getstatusreq = new StringRequest(Request.Method.GET, urlsts,
                response -> {
                    if (response != null) {
                        Log.e("response", String.valueOf(response));
                        try {
                            JSONObject jobj = new JSONObject(response);
                            JSONObject jsonobject = jobj.getJSONObject("data");

                            // Must be set before catLoad runs, because catLoad's preselection
                            // calls subcatLoad, which reads this cache.
                            CommonUtils.subcatJson = jsonobject;
                          catLoad();
                        }
                         catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }

                }) {


            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        // The cache entry for this URL is removed right after
        // queueing.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(getstatusreq);
        requestQueue.getCache().remove(urlsts);

    }
}
