/*
 * Shows the classes the signed-in user administers as a paged list, and lets the user narrow that
 * list with a search dialog or start creating a new free or paid class. loadevents builds a GET
 * URL, either the plain admin-class list or a filtered group query, and sends it with Volley; each
 * returned entry passes through eventDatas into groupObjectArray, which GroupListAdapter displays.
 * keygroup switches between plain listing (0) and search results (1), and keyset records which
 * search filter was chosen so loaditer can repeat it with a larger skip when the user scrolls to
 * the end. The search criteria live in static fields filled by the dialog's spinners, the keyword
 * box and a geocoded address. Categories load first (LoadcategoryTaskk), then sub-categories if
 * CommonUtils.subcatJson is not yet cached (loadsubcategory), and only then catLoad and subcatLoad
 * fill the spinners.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.FragmentActivity;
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
 * Holds the list view, the paging flags and the search state in fields shared by the scroll
 * listener, the swipe-refresh handler, the search dialog and the Volley callbacks; all of these
 * run on the main thread, so the fields are read and written without locking.
 */
@SuppressWarnings("ALL")
public class ClassAdminFragment extends Fragment {

    /**
     * Backing list for the adapter; eventDatas appends one EventsObject per server entry. Refresh
     * and search replace it with a new list, so every response hands the current list to the
     * adapter through mAdapter.update before notifying.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();

    /**
     * True while a next-page request started by scrolling is in flight, so repeated idle events at
     * the bottom do not send the same page twice; the response handler sets it back to false.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a response returns fewer than 20 entries; from then on, reaching the end of the
     * list requests no further pages.
     */
    private boolean isLoadMoreCompleted = false;
    public GroupListAdapter mAdapter;
    LinearLayout group;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView recyclerView;

    /**
     * Footer progress view, hidden again by both the success and the error callback of loadevents.
     */
    LinearLayout loadmoreProgress;
    /**
     * Becomes true after the first error callback, so the automatic retry of a failed first page
     * runs at most once.
     */
    boolean first = false;

    EventsObject eventsObject;


    /**
     * URL of the most recent list request; it is also the key removed from the Volley cache right
     * before the request is queued.
     */
    String group_list_data_url;
    int setclickgroup;
    int totalcal;
    /**
     * Number of the search mode chosen when the search was submitted (1 to 17); loaditer maps it
     * back to the same loadevents arguments, and some branches inside loadevents test it. The
     * search icon resets it to 0.
     */
    public int keyset;

    TextView txt_create_event, textView_default_msg;
    RelativeLayout rly_default_create_txt;

    /**
     * Static search criteria shared by the dialog, loadevents and loaditer; being static, they
     * keep their values across fragment instances until the search icon resets them.
     */
    public static String strlocation;
    public static String categoryiddata;
    public static String subcategoryid1;
    public static String keywordsearch;
    public static String latForVol;
    public static String longForVol;
    public static String locationsearch;
    public static String passexpertise;

    public static String category;
    public static String subcategory;
    LinearLayout linearlayoutsearch;


    ProgressDialog dialog;
    /**
     * 0 means the plain admin-class list, 1 means search results are shown; it decides whether
     * scrolling calls loaditer and whether an empty response clears the list with a "no records"
     * message.
     */
    public int keygroup;

    String[] Expertise;
    String expertise;
    //category
    ArrayList<String> CategoryName;
    ArrayList<String> Categorychoose;
    //Subcategory
    ArrayList<String> Subcategory;
    ArrayList<String> Subcategorychoose;
    String subcategoryidd;

    private Context contexT;

    String data;
    String max;


    /**
     * Id of the sub-category the user picked in the sub-category spinner, as text; the search icon
     * sets it to "" and only a selection in subcatLoad's listener changes it.
     */
    public static String subcat;
    String categoryid;
    String categry;
    public String subcategry;
    public String subcategoryid;
    /**
     * Id of the last category picked in the category spinner, as text.
     */
    public static String slectedcategorydata;


    public String[] jsoncategorydataid;

    ArrayList<String> finalSubcategory;

    KeyPairBoolData keyPairItem = null;

    JSONArray jsonArraysubcategory;
    JSONArray jsonArraycategory;
    JSONArray categoryid_list;
    /**
     * filter_key of the current category; it is the key under which CommonUtils.subcatJson holds
     * that category's sub-categories.
     */
    String subCatfilterKey="";

    JSONArray jsonArray_categories;
    JSONArray jsonArray_subcategories;


    SingleSpinnerSearch searchMultiSpinnerexpertise;

    int numberOfEqualElements;


    int maxCount;
    LoadcategoryTaskk loadcategoryTask;

    /**
     * Ids of the current category and sub-category choices; catLoad and subcatLoad set them to the
     * preselected first entries, and the spinner listeners overwrite them on each selection.
     */
    public String finalcatId, finalsubCatId;
    KeyPairBoolData keyPairA;
    KeyPairBoolData keyPairB;

    SingleSpinnerSearch searchMultiSpinnersubcat;
    SingleSpinnerSearch searchMultiplecategory;
    String spinnercategoryadded, spinnersubcatadded, spinnerexpertiseadded;

    ArrayList<String> CategoryViewName = new ArrayList<String>();
    ArrayList<String> categoryidlist = new ArrayList<String>();
    ArrayList<String> subcategoryidlist = new ArrayList<String>();
    ArrayList<String> expertiselist = new ArrayList<String>();

    /**
     * Pieces that autocomplete joins into the place-prediction request path: base, then the
     * autocomplete type, then the JSON output suffix.
     */
    private static final String PLACES_API_BASE = HowdyUtils.PLACES_API_URL;
    private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
    private static final String OUT_JSON = "/json";

    /**
     * One single-element JSONArray per chosen item, each holding a "value"/"display" pair; the
     * spinner listeners rebuild these lists on every selection.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<JSONArray>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<JSONArray>();
    public String categoryadded, subcategoryadded;

    ArrayList<String> SubCategoryViewId = new ArrayList<String>();
    JSONObject jsonObject1;

    Spinner spinnersubcat;
    Spinner spinnercat;

    /**
     * Inflates the list layout and finds the views that loadevents later fills. The create-class
     * text is white when the stored background setting is "0" or "1" and black when it is "2"; any
     * other value keeps the layout's own colour.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_layout,
                container, false);
        recyclerView = rootView.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
        // getBackground is read up to three times; each call returns the stored setting that picks
        // the text colour.
        if(LoginSessionManagement.getBackground(getContext()).equals("0")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        }else if(LoginSessionManagement.getBackground(getContext()).equals("1")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        }else if(LoginSessionManagement.getBackground(getContext()).equals("2")) {
           txt_create_event.setTextColor(getResources().getColor(R.color.black));
        }


        // The create link opens the free/paid choice in dialog().
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });

        // Allocated here so the lists exist before any category or sub-category callback can use
        // them.
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();

        return rootView;
    }

    /**
     * Binds the adapter, paging, refresh and search icon, then requests the first page. It runs
     * after onCreateView, so recyclerView and the other views found there are already set.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // All network requests and dialogs use contexT, so nothing may call loadevents before this
        // assignment.
        contexT = getActivity();
        group = v.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        shimmerFrameLayout = v.findViewById(R.id.shimmer_view_containerg);
        // The shimmer placeholder runs until the first response arrives; the success callback
        // stops and hides it.
        shimmerFrameLayout.startShimmer();
        // The adapter starts with the same list object that eventDatas fills.
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Paging is checked only when scrolling stops (SCROLL_STATE_IDLE); dragging and settling
        // are ignored so a single fling sends at most one request.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The layout manager was set to a LinearLayoutManager above, so the cast holds for
                // this view.
                LinearLayoutManager mLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = mLayoutManager.getItemCount();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items loaded, totalCount is 20 and the trigger point is 17;
                // once the last visible position reaches 17 or more, "20" is sent as skip, so the
                // next page starts after the 20 already shown.
                int visibleThreshold = 3;
                int totalCount = recyclerView.getAdapter().getItemCount();

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The RecyclerView has stopped scrolling
                        if (lastVisibleItem >= totalCount - visibleThreshold) {
                            // Both flags must be false: no page request in flight and the last
                            // page not yet reached.
                            if (!isLoadMoreRunning) {
                                if (!isLoadMoreCompleted) {
                                    // Set before the request is sent so further idle events are
                                    // ignored until the response clears it.
                                    isLoadMoreRunning = true;
                                    String totalitemcount = String.valueOf(totalItemCount);
                                    //if search is active
                                    if (keygroup == 1) {
                                        loaditer(totalitemcount);
                                    } else {
                                        setclickgroup = 0;

                                        // keygroup is passed as 0, so loadevents ignores the other
                                        // arguments and uses the paginated admin-class URL with
                                        // this skip.
                                        loadevents(totalitemcount, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                                    }
                                }
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        //swipe refresh
        mSwipeRefreshLayout = v.findViewById(R.id.swipe_container);
        // Pull-to-refresh starts a new list and requests skip "0" with keygroup 0, so a refresh
        // always shows the unfiltered admin list, even after a search.
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    groupObjectArray = new ArrayList<>();
                    keygroup = 0;
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
                }
        );
        //colour cahnge
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        // Posted to run after layout, so the refresh spinner starts hidden.
        mSwipeRefreshLayout.post(
                () -> mSwipeRefreshLayout.setRefreshing(false));

        // searchIcon is a static view of the host activity; this fragment makes it visible and
        // replaces its click handler.
        FragmentActivity.searchIcon.setVisibility(View.VISIBLE);
        // Opening search resets every criterion (expertise "0", keyset 0), starts loading
        // categories in the background and shows the dialog at once; the category and sub-category
        // spinners are filled later when the responses arrive.
        FragmentActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                latForVol = "";
                longForVol = "";
                keywordsearch = "";
                categoryiddata = "";
                subcat = "";
                passexpertise = "0";
                keyset = 0;
                loadcategoryTask = new LoadcategoryTaskk();
                loadcategoryTask.execute();
                groupsearchlayout();
            }
        });
        // Both branches request the first page with keygroup 0; the search branch also empties the
        // list before the request.
        if (keygroup == 1) {
            groupObjectArray.clear();
            groupObjectArray = new ArrayList<>();
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        } else {
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        }
    }

    // The parameters shadow the static search fields; qualified names refer to the fields.
    public void loadevents(String skip, String keywordsearch, String categoryiddata, final String subcat, final String expertise, String latforvol, String longforvol, int keygroup, int keyset) {
        // Picks the request URL, then sends it. With keygroup 1 it tests which criteria are
        // present (keyword, category, sub-category, expertise level, coordinates) and, in some
        // branches, keyset, and builds a JSON filter with where, include, order "id desc", a limit
        // and the skip, appended as the filter parameter to the myAdminGroups URL, with latitude
        // and longitude added when a location is used. If no inner branch matches, the URL from
        // the previous call is sent again.
        if (keygroup == 1) {

            if (categoryiddata != null && subcat != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latforvol != null && longforvol != null && keyset == 16) {
                // The keyword is wrapped in % signs for a like match, e.g. "yoga" becomes
                // "%yoga%"; with skip "20" the filter ends in "skip":20}. This variant also asks
                // for user_profiles and user_avatar.
                String jsonFilter = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" + categoryiddata + "\",\"sub_category_id\":\"" + ClassAdminFragment.subcat + " \",\"is_group\":1,\"group_type\":3,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\",\"4\":\"user_profiles\",\"5\":\"user_avatar\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
                group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + encodeFilter(jsonFilter);
                Log.e("latcatsubcatkeycat", group_list_data_url);
            } else if (!"0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && categoryiddata != null) {
                // Filter on category, title, level and sub-category, sent with coordinates.
                if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && categoryiddata != null && keyset == 10) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groupschlatpasexpercatt", group_list_data_url);
                } else if (!"".equalsIgnoreCase(keywordsearch) && categoryiddata != "11" && expertise.equalsIgnoreCase("0") && ClassAdminFragment.subcat != null && latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && keyset == 7) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                } else if (latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && keywordsearch != null && expertise != "0" && categoryiddata != null && keyset == 6) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groupsearchpasexpertcat", group_list_data_url);
                }

            } else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {
                // Category, sub-category and title with coordinates.
                if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && keywordsearch != null && categoryiddata != "11" && ClassAdminFragment.subcat != null) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"sub_category_id\":\"" + subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("grouchlatlatkeycatsub", group_list_data_url);
                } else if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && keywordsearch != null && categoryiddata != "11" && this.keyset == 13) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("grouchlatlatkeycat", group_list_data_url);
                } else if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && keywordsearch != null) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("grouchlatlatkey", group_list_data_url);
                } else if (!latforvol.equalsIgnoreCase("0") && (!longforvol.equalsIgnoreCase("0") || keywordsearch == null)) {
                    if (keywordsearch != null && categoryiddata != "11" && ClassAdminFragment.subcat != null) {
                        String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"sub_category_id\":\"" + ClassAdminFragment.subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + encodeFilter(jsonFilter);
                        Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                    } else if (latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && categoryiddata != "11" && ClassAdminFragment.subcat != null && keyset == 7) {
                        String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + ClassAdminFragment.subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                        group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + jsonFilter.toString();
                        Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                    }

                } else {
                    // Last fallback for a keyword search: title only, with the same extended
                    // include list as the first branch.
                    String jsonFilter = "{\"where\":{\"title\":{\"like\":\"%" + jsonText(keywordsearch) + "%\"},\"is_group\":1,\"group_type\":3,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\",\"4\":\"user_profiles\",\"5\":\"user_avatar\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groupUrlkeywordonly", group_list_data_url);
                }
            } else if (expertise.equalsIgnoreCase("0") && (!"".equalsIgnoreCase(keywordsearch) && categoryiddata != "11")) {
                if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && expertise == "0" && keywordsearch != null && categoryiddata != null && this.keyset == 15) {
                    String jsonFilter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groupschlatkeycat", group_list_data_url);
                } else if (latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && categoryiddata != null) {
                    String jsonFilter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groukeycatt", group_list_data_url);
                }
            } else if (categoryiddata != null && (subcat.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0"))) {
                if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && categoryiddata != "11" && ClassAdminFragment.subcat != null && keyset == 16) {
                    // Category and sub-category with coordinates, 10 per page, only for search
                    // mode 16.
                    String jsonFilter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + ClassAdminFragment.subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + jsonFilter.toString();
                    Log.e("gslatlongaddress", group_list_data_url);
                } else if (latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && categoryiddata != null && (keyset == 4 || keyset == 3)) {
                    // Category only, 30 per page; it reads the static categoryiddata field instead
                    // of the parameter, and here skip is sent as a quoted string.
                    String jsonFilter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"" + skip + "\",\"where\":{\"category_id\":\"" + ClassAdminFragment.categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + jsonFilter.toString();
                    Log.e("groupsearchcategoryUrl", group_list_data_url);
                }

            } else if (categoryiddata != null && (!subcat.equalsIgnoreCase("null") && subcat != null && !ClassAdminFragment.categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase(""))) {
                // Category and sub-category with coordinates, for search modes 14 or 12.
                if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && categoryiddata != null && (keyset == 14 || this.keyset == 12)) {
                    String jsonFilter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + ClassAdminFragment.subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + jsonFilter.toString();
                    Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                } else if (latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && categoryiddata != null && keyset == 7) {
                    // Same category and sub-category filter without coordinates.
                    String jsonFilter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"category_id\":\"" + categoryiddata + "\",\"is_deleted\":\"0\",\"sub_category_id\":\"" + ClassAdminFragment.subcat + "\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + jsonFilter.toString();
                    Log.e("groupsearchcatsubcatUrl", group_list_data_url);
                }
            } else if (!expertise.equalsIgnoreCase("0") && ("".equalsIgnoreCase(keywordsearch))) {
                if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && keywordsearch != null) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + jsonFilter.toString();
                    Log.e("groupsearchlatpas", group_list_data_url);
                } else if (latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + jsonFilter.toString();
                    Log.e("groupsearchpas", group_list_data_url);
                }
            } else if (!expertise.equalsIgnoreCase("0") && (!"".equalsIgnoreCase(keywordsearch))) {
                if (latforvol != null && longforvol != null && latforvol != "0" && longforvol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groupsearchlatpasexpert", group_list_data_url);
                } else if (latforvol.equalsIgnoreCase("0") || longforvol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0")) {
                    String jsonFilter = "{\"limit\":\"10\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":\"" + expertise + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + encodeFilter(jsonFilter);
                    Log.e("groupsearchpasexpert", group_list_data_url);
                }
            } else if (!latforvol.equalsIgnoreCase("0") && (!longforvol.equalsIgnoreCase("0") || categoryiddata == null || !"".equalsIgnoreCase(keywordsearch) || !"0".equalsIgnoreCase(expertise))) {
                if (latforvol != null && longforvol != null && keywordsearch.equalsIgnoreCase("") && expertise.equalsIgnoreCase("0")) {
                    Log.e("entering lat only", "entering pass exper");
                    String jsonFilter = "{\"limit\":\"20\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":" + skip + ",\"where\":{\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                    group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latforvol + "&longitude=" + longforvol + "&filter=" + jsonFilter.toString();
                    Log.e("gslatonlys", group_list_data_url);
                }
            }
            else {
                // Final fallback: category only from the static categoryiddata, 30 per page.
                String jsonFilter = "{\"limit\":\"30\",\"include\":{\"3\":\"attachment\",\"1\":\"category\",\"2\":\"sub_category\",\"0\":\"user\"},\"order\":\"id desc\",\"skip\":\"" + skip + "\",\"where\":{\"category_id\":\"" + ClassAdminFragment.categoryiddata + "\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"group_type\":\"3\"}}";
                group_list_data_url = HowdyUtils.myAdminGroups(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + jsonFilter.toString();
                Log.e("groupsearchcategoryUrl", group_list_data_url);
            }
        } else if (keygroup == 0) {
            // Plain list: skip "0" uses the first-page URL, any other skip uses the pagination URL
            // that carries the skip value.
            group_list_data_url = HowdyUtils.myAdminclass(LoginSessionManagement.getAccessToken(contexT));
            if (!skip.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.myAdminclass_pagination(LoginSessionManagement.getAccessToken(contexT), skip);
            }
            Log.e("myEventsListUrl", group_list_data_url);
        }
        // The success callback always stops the shimmer, the refresh spinner and the footer before
        // looking at the body.
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, group_list_data_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;
                Log.e("myEvents OnResponse", response);
                // A body starting with "<HTML>" is not JSON, so instead of parsing it shows the
                // connection toast and keeps the current list.
                if (response != null && !response.startsWith("<HTML>")) {
                    JSONObject jo;
                    try {
                        jo = new JSONObject(response);
                        // getJSONArray throws when "data" is missing, so the has("data") test
                        // below only runs when the key exists.
                        JSONArray jsonArray = jo.getJSONArray("data");
                        // An empty first page of a search result clears the list, installs a fresh
                        // adapter on it and shows a "no records" snackbar; an empty plain list is
                        // handled by the create prompt below.
                        if (jsonArray.length()==0 && skip.equalsIgnoreCase("0")){
                            if (ClassAdminFragment.this.keygroup == 1) {
                                CommonUtils.hideKeyPad(contexT);
                                groupObjectArray.clear();
                                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                RecyclerView.LayoutManager mLayoutManager;
                                mLayoutManager = new LinearLayoutManager(contexT);
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);
                                Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG).show();
                            }
                        }
                        if (jo.has("data")) {


                            // Example: skip "20" makes totalcal 20; a non-numeric skip would throw
                            // NumberFormatException here.
                            totalcal = Integer.parseInt(skip);
                            // A page with fewer than 20 entries is taken as the last one: 20
                            // entries leave paging open, 7 close it.
                            if (jsonArray.length() < 20)
                                isLoadMoreCompleted = true;
                            else
                                isLoadMoreCompleted = false;
                            // An empty first page shows the create-class prompt; with a partner
                            // id, the domain name prefixes the message and the stored theme
                            // colour, parsed as an int, colours the button and the text.
                            if (skip.equalsIgnoreCase("0") && jsonArray.length() == 0) {
                                rly_default_create_txt.setVisibility(View.VISIBLE);
                                txt_create_event.setText(R.string.createclass);
                                if (CommonUtils.partner_id != 0) {
                                    textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) +contexT.getString(R.string.creatclasscontent));
                                    txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                    textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                }else {
                                    txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                    textView_default_msg.setText("Howdydo!"+contexT.getString(R.string.creatclasscontent));
                                    textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                }
                            }
                            if (jsonArray.length() > 0) {
                                rly_default_create_txt.setVisibility(View.GONE);
                                // Copies the size of the unread-image map into the shared unread
                                // count before the new rows are bound.
                                CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                // Entries are appended in server order ("id desc"); an entry that
                                // fails to parse is skipped inside eventDatas and the loop goes
                                // on.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject eventObject = jsonArray.getJSONObject(i);
                                    eventDatas(eventObject);
                                }
                                // Passes the current list because refresh and search may have
                                // replaced groupObjectArray since the adapter was made.
                                mAdapter.update(groupObjectArray);
                                mAdapter.notifyDataSetChanged();
                                if (ClassAdminFragment.this.keygroup == 1) {
                                    CommonUtils.hideKeyPad(contexT);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors hide the refresh spinner and the footer but leave the list untouched.
                if (error != null) if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;

                // A failed first page is retried once, and only when the device reports a
                // connection; the retry passes keygroup 0, so it fetches the plain list.
                if (skip.equals("0") && first == false) {
                    if (new NetworkCheck(getActivity()).isConnectingToInternet())
                        loadevents("0", keywordsearch, category, subcategory, ClassAdminFragment.this.expertise, latforvol, longforvol, 0, 0);
                }
                first = true;
            }
        });
        //add string request to request queue
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        //clear cache data
        Cache cache = rq.getCache();
        // Removing the cached entry and disabling caching make each call fetch fresh data for this
        // URL.
        cache.remove(group_list_data_url);
        mStringRequest.setShouldCache(false);
        int socketTimeout = 30000;
        // 30-second timeout and zero retries, so each request is tried once before the error
        // callback runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        mStringRequest.setRetryPolicy(policy);
        rq.add(mStringRequest);
    }

    /**
     * Maps one server entry to an EventsObject and appends it. The setters are reused for list
     * fields: gender goes to setAdmin, min_age to setEvent_month, max_age to setEvent_time, the
     * category name to setAddress, the sub-category name to setDescription and "created" to
     * setEvent_date. Any missing or mistyped key throws, the catch logs it and nothing is added,
     * because the append is the last step.
     */
    public void eventDatas(JSONObject eventObject) {
        try {
            // A new object per call; the field only keeps the most recent entry.
            eventsObject = new EventsObject();
            String event_id = eventObject.getString("id");
            Log.e("id", event_id);
            String title = eventObject.getString("title");
            Log.e("title", title);
            String is_paid_group = eventObject.getString("is_paid_group");
            Log.e("is_paid", is_paid_group);
            String modified = eventObject.getString("created");
            Log.e("is_paid", is_paid_group);
            //category
            JSONObject categoryObj = eventObject.getJSONObject("category");
            String category = categoryObj.getString("display_name");
            Log.e("category", category);
            //subcategory
            JSONObject SubcategoryObj = eventObject.getJSONObject("sub_category");
            String sub_category = SubcategoryObj.getString("display_name");
            Log.e("sub_category", sub_category);
            String min_age = eventObject.getString("min_age");
            Log.e("min_age", min_age);
            String max_age = eventObject.getString("max_age");
            Log.e("min_age", max_age);
            // getInt needs a number here; a missing or non-numeric gender_id throws and skips the
            // entry.
            int gender_id = eventObject.getInt("gender_id");
            Log.e("min_age", max_age);
            //image
            String group_image_url = eventObject.getString("group_image_url");
            String group_type = eventObject.getString("group_type");
            String user_id = eventObject.getString("user_id");
            Log.e("user_idgroups", user_id);
            String viewCount = eventObject.getString("views_count_display");

            if (String.valueOf(gender_id).equalsIgnoreCase("null")) {
                Log.e("null", "null");
                eventsObject.setAdmin("Both");
            } else if (gender_id == 1) {
                eventsObject.setAdmin("Male");

            } else if (gender_id == 2) {
                eventsObject.setAdmin("Female");

            } else {
                eventsObject.setAdmin("Both");
            }
            // An age whose text is "null" shows "Any"; otherwise the text is shown as received.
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
            // An empty category name shows "Any"; the same rule applies to the sub-category below.
            if (category.equalsIgnoreCase("")) {
                Log.e("category", "category");
                eventsObject.setAddress("Any");
            } else {
                Log.e("category1", "category");
                eventsObject.setAddress(category);
            }
            if (sub_category.equalsIgnoreCase("")) {
                eventsObject.setDescription("Any");
            } else {
                eventsObject.setDescription(sub_category);
            }
            eventsObject.setId(event_id);
            eventsObject.setTitle(title);
            eventsObject.setIs_paid(is_paid_group);
            eventsObject.setEvent_date(modified);
            eventsObject.setImage_url(group_image_url);
            // Every row starts with mail icon "0".
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile(user_id);
            eventsObject.setviews_count(viewCount);

            // Appended only after every field parsed, so a failing entry never leaves a
            // half-filled row.
            groupObjectArray.add(eventsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private static String jsonText(String value) {
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    private static String encodeFilter(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            return value;
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Only logs, then defers to the base class.
        Log.e("visible", "ClassAdinFragment ");
        super.onAttachFragment(childFragment);
    }

    /**
     * Asks whether the new class is free or paid; the dialog cannot be closed by back or an
     * outside tap, only by one of its three buttons.
     */
    public void dialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder
                .setTitle(getString(R.string.Create))
                .setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Both choices open the same creation screen; only the "free_group" extra
                        // differs ("free group" or "paid group"), while "crated_msg" is
                        // "class_list" and "group" is 0 in both.
                        Intent createEvent = new Intent(getActivity(), AddGroupEventActivity.class);
                        createEvent.putExtra("free_group", "free group");
                        createEvent.putExtra("crated_msg", "class_list");
                        createEvent.putExtra("group", 0);
                        startActivity(createEvent);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent activity = new Intent(getActivity(), AddGroupEventActivity.class);
                        activity.putExtra("free_group", "paid group");
                        activity.putExtra("crated_msg", "class_list");
                        activity.putExtra("group", 0);
                        startActivity(activity);
                        dialog.cancel();

                    }
                })
                .setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();


                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds and shows the search dialog. The spinners for category and sub-category are filled by
     * catLoad and subcatLoad when the category request finishes; the expertise spinner is filled
     * here. On submit it picks a search mode, stores it in keyset and calls loadevents with
     * keygroup 1.
     */
    public void groupsearchlayout() {
        final EditText keywordsearchcontent, locationsearchcontent, organizationsearch;
        final AutoCompleteTextView location_addressatv;
        final Button closeButton, searchcontentgroupdata;
        // Created before the view is set so the close and search handlers can dismiss the same
        // dialog.
        final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();

        List<String> levellist = new ArrayList<String>();
        levellist.add("Choose Expertise - Any");
        levellist.add("Beginner");
        levellist.add("Intermediate");
        levellist.add("Expert");
        levellist.add("Enthusiast/Fan");
        levellist.add("Professional");
        levellist.add("Coach/Teacher");
        View dialogView = LayoutInflater.from(contexT).inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = dialogView.findViewById(R.id.linearlayoutsearch);
        searchcontentgroupdata = dialogView.findViewById(R.id.searchcontentgroupdata);
        keywordsearchcontent = dialogView.findViewById(R.id.keywordsearchh);
        locationsearchcontent = dialogView.findViewById(R.id.locationsearchh);
        organizationsearch = dialogView.findViewById(R.id.organization);
        location_addressatv = dialogView.findViewById(R.id.location_addressatv);
        closeButton = dialogView.findViewById(R.id.close);
        searchMultiSpinnersubcat = dialogView.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
        List<KeyPairBoolData> listArraysub = new ArrayList<KeyPairBoolData>();

        // The position of each label equals the level code sent to the server: 0 is Any, 1
        // Beginner, through 6 Coach/Teacher.
        ArrayList<String> Expertise_choose = new ArrayList<String>();
        Expertise_choose.add(0, "Choose Expertise - Any");
        Expertise_choose.add(1, "Beginner");
        Expertise_choose.add(2, "Intermediate");
        Expertise_choose.add(3, "Expert");
        Expertise_choose.add(4, "Enthusiast/Fan");
        Expertise_choose.add(5, "Professional");
        Expertise_choose.add(6, "Coach/Teacher");

        // Only the first entry, "Any", starts selected, matching passexpertise "0" set by the
        // search icon.
        for (int i = 0; i < Expertise_choose.size(); i++) {
            keyPairItem = new KeyPairBoolData();
            if (i == 0) {
                keyPairItem.setSelected(true);
                keyPairItem.setId(i);
                keyPairItem.setName(Expertise_choose.get(i));
            } else {
                keyPairItem.setId(i);
                keyPairItem.setName(Expertise_choose.get(i));
                keyPairItem.setSelected(false);
            }
            listArraysub.add(keyPairItem);
        }

        // Maps the selected label to its code, e.g. "Expert" gives "3"; a label not in this list
        // leaves passexpertise unchanged.
        searchMultiSpinnerexpertise.setItems(listArraysub, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        String selecteduser = items.get(i).getName();
                        Log.e("selectuser", selecteduser);
                        String id = String.valueOf(items.get(i));
                        try {

                            if (selecteduser.equalsIgnoreCase("Choose Expertise - Any")) {
                                passexpertise = "0";
                            } else if ("Beginner".equalsIgnoreCase(selecteduser)) {
                                passexpertise = "1";
                            } else if ("Intermediate".equalsIgnoreCase(selecteduser)) {
                                passexpertise = "2";
                            } else if ("Expert".equalsIgnoreCase(selecteduser)) {
                                passexpertise = "3";
                            } else if ("Enthusiast/Fan".equalsIgnoreCase(selecteduser)) {
                                passexpertise = "4";
                            } else if ("Professional".equalsIgnoreCase(selecteduser)) {
                                passexpertise = "5";
                            } else if ("Coach/Teacher".equalsIgnoreCase(selecteduser)) {
                                passexpertise = "6";
                            }
                            Log.e("expertise", passexpertise);
                        } catch (Exception e) {
                        }

                    }

                }
            }

        });

        // The keyword box scrolls its own text; the touch listener below stops the dialog from
        // taking its touches.
        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the box has focus, the parent is told not to intercept touches; a scroll
                // action gives interception back and is consumed. Other events return false so the
                // EditText still handles them.
                if (keywordsearchcontent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                return false;
            }
        });
        // Hides the keyboard before dismissing so it does not stay open over the list.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(contexT);
                dialogBuilder.dismiss();
            }
        });
        // Address suggestions come from GooglePlacesAutocompleteAdapter, whose filter runs the
        // network lookup.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot start a second search; it is enabled
                // again only when the validation branch shows its message.
                searchcontentgroupdata.setEnabled(false);
                keygroup = 1;
                passexpertise = passexpertise;
                categoryiddata = categoryiddata;
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();
                // When this check holds, the dialog stays open with a validation snackbar;
                // otherwise the search runs and the dialog is dismissed.
                if (keywordsearchcontent.getText().toString().equals("") && categoryiddata == "" && subcat == "" && (passexpertise.equalsIgnoreCase("0"))) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    searchcontentgroupdata.setEnabled(true);
                } else {
                    CommonUtils.hideKeyPad(contexT);
                    mSwipeRefreshLayout.setRefreshing(false);
                    keygroup = 1;
                    passexpertise = passexpertise;
                    Log.e("passexpertise", passexpertise);
                    categoryiddata = categoryiddata;
                    Log.e("categorydatainclusion", categoryiddata);
                    subcategoryid1 = subcat;
                    strlocation = location_addressatv.getText().toString().trim();

                    linearlayoutsearch.setVisibility(View.GONE);
                    // The old results are dropped before the request so the response fills a fresh
                    // list.
                    groupObjectArray = new ArrayList<EventsObject>();
                    groupObjectArray.clear();
                    isLoadMoreCompleted = false;
                    keywordsearch = keywordsearchcontent.getText().toString();
                    Log.e("keywordsear", keywordsearch);
                    // With an address, the first geocoder match gives the coordinates, which are
                    // stored in the static fields and in the session before a mode is chosen;
                    // without one, coordinates "0" are sent.
                    if (!strlocation.equals("")) {
                        strlocation = location_addressatv.getText().toString().trim();
                        Log.e("strlocation", strlocation);
                        if (!strlocation.equals("") && !strlocation.equals("")) {
                            String strAddress = location_addressatv.getText().toString();
                            Geocoder coder = new Geocoder(contexT);
                            new Thread(() -> {
                            List<Address> address;
                            try {
                                // At most one result is asked for, on a worker thread; an empty
                                // result sends no request, and an IOException shows the connection
                                // toast without a request, but the dialog is still dismissed.
                                address = coder.getFromLocationName(strAddress, 1);
                                if (!address.isEmpty()) recyclerView.post(() -> {
                                    Address location = address.get(0);
                                    latForVol = String.valueOf(location.getLatitude());
                                    longForVol = String.valueOf(location.getLongitude());

                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", location_addressatv.getText().toString());
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // Modes are tested from most to least specific and the first
                                    // match wins; e.g. keyword, category, sub-category and
                                    // expertise all present gives mode 16.
                                    if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {

                                        Log.e("enterlatcats,cat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        keyset = 15;
                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null && subcat != null) {
                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        keyset = 14;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        keyset = 13;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && !"11".equalsIgnoreCase(categoryiddata) && keywordsearch != null && latForVol != null && longForVol != null) {
                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        keyset = 17;
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if ("0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) && categoryiddata != "" && !categoryiddata.equalsIgnoreCase("11") && subcat != "") {
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        keyset = 12;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (passexpertise != "0" && "11".equalsIgnoreCase(categoryiddata) && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        keyset = 11;
                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
                                        Log.e("enterexpertise", "enterexpertise");
                                    } else if (!"".equalsIgnoreCase(keywordsearch) && (passexpertise != "0" && latForVol != null && longForVol != null)) {
                                        Log.e("entering pass,key", "entering pass expert");
                                        keyset = 10;
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if (strlocation != null) {
                                        keyset = 9;
                                        Log.e("entering lat only", "entering pass expert");
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    }
                                });

                            } catch (IOException e) {
                                e.printStackTrace();
                                recyclerView.post(() -> CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE));
                            }
                            }).start();
                        }

                    } else {

                        // Without an address, modes are chosen from the other criteria in this
                        // order and "0" is sent for both coordinates.
                        if (!"0".equalsIgnoreCase(passexpertise) && (categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null)) {
                            keyset = 6;
                            Log.e("entering pass,keycat", "entering pass keycat");
                            loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
                        } else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && ("0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch))) {
                            Log.e("entercat,cat", "entecat,cat");
                            keyset = 5;
                            loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
                        } else if (categoryiddata != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
                            Log.e("entersub,cat", "entersub,cat");
                            keyset = 6;
                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
                        } else if (!"0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch)) {
                            keyset = 8;
                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
                            Log.e("enterexpertise", "enterexpertise");
                        } else if (keywordsearch != null && categoryiddata != "11" && subcat != null && (passexpertise.equalsIgnoreCase("0"))) {
                            Log.e("entering catsubcat,key", "entering pass expert");
                            keyset = 7;
                            loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
                        } else if (categoryiddata != null && subcat == null && (passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase(""))) {
                            // The category "11" case sends literal arguments under mode 3; any
                            // other category uses mode 4 with the stored category id.
                            if (categoryiddata.equalsIgnoreCase("11")) {
                                Log.e("entercat,cat", "entecat,cat");
                                keyset = 3;
                                loadevents("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);
                            } else {
                                keyset = 4;
                                Log.e("entercat,cat", "entecat,cat");
                                loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
                            }
                        } else if (keywordsearch != null && !passexpertise.equalsIgnoreCase("0")) {
                            Log.e("entering pass,key", "entering pass expert");
                            keyset = 2;
                            loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
                        } else if (keywordsearch != null) {
                            Log.e("keywordsearch", keywordsearch);
                            keyset = 1;
                            loadevents("0", keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
                        }

                    }

                    // Dismissed after every accepted search, whether or not a request was sent.
                    dialogBuilder.dismiss();
                }
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    //autoAddress
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        /**
         * Suggestions from the last filter run; null until the first run, which getCount reports
         * as 0.
         */
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            // The list holds only Strings, filled by autocomplete, so the cast holds.
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            // Filter runs performFiltering on a worker thread, so the blocking HTTP call inside
            // autocomplete stays off the main thread; publishResults runs back on the main thread.
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint leaves the results empty, which publishResults reports as
                    // invalidated.
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> suggestions = autocomplete(constraint.toString());
                        // Assign the data to the FilterResults
                        filterResults.values = suggestions;
                        // autocomplete can return null on failure, so the count falls back to 0.
                        filterResults.count = suggestions == null ? 0 : suggestions.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Any suggestions trigger a redraw; none mark the list invalid so the dropdown
                    // closes.
                    if (constraint != null) resultList = (ArrayList) results.values;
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
     * Requests place predictions for the typed text and returns their "description" strings. The
     * input is URL-encoded as UTF-8 and the key is appended; the body is read in 1024-character
     * chunks. It returns null on a URL or I/O failure and when the body has no "predictions"
     * array; a JSON error during the loop returns the descriptions read so far.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            StringBuilder sb = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            // resultList is still null here, so both failure paths return null.
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            // The finally block disconnects on both the normal and the early-return paths.
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                // Each prediction contributes only its description text; other fields are ignored.
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));

            }
        } catch (JSONException e) {
        }
        return resultList;
    }

    /**
     * Repeats the stored search with a new skip when the user scrolls to the end of search
     * results. Each mode maps back to the argument set chosen for it; e.g. mode 4 with 30 rows
     * shown sends a category filter with skip "30". A keyset outside 1 to 17, such as 0 after the
     * search icon reset, sends nothing.
     */
    public void loaditer(String skip) {

        if (keyset == 1) {
            loadevents(skip, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 2) {
            loadevents(skip, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 3) {
            loadevents(skip, "", "11", "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 4) {
            loadevents(skip, "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 5) {
            loadevents(skip, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 8) {
            loadevents(skip, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 7) {
            loadevents(skip, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 6) {
            loadevents(skip, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 9) {
            loadevents(skip, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 10) {
            loadevents(skip, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 11) {
            loadevents(skip, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 12) {
            loadevents(skip, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 16) {
            loadevents(skip, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 15) {
            loadevents(skip, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 14) {
            loadevents(skip, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 13) {
            loadevents(skip, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
        } else if (keyset == 17) {
            loadevents(skip, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        }

    }

    /**
     * The background step only builds and queues a Volley request, which runs on its own thread
     * and calls back on the main thread. The response stores the categories in
     * CommonUtils.catJsonArray, then fills the spinners through catLoad when sub-categories are
     * already cached, or fetches them first through loadsubcategory.
     */
    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            String url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", url);
            StringRequest mStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            JSONObject jo;
                            jo = new JSONObject(response);
                            // getJSONArray throws when "data" is missing; both catch blocks only
                            // log, so the spinners stay empty.
                            CommonUtils.catJsonArray = jo.getJSONArray("data");
                            if (CommonUtils.subcatJson != null) {
                                catLoad();
                            } else {
                                loadsubcategory();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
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
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }
            };
            // Uses the same shared queue as loadevents.
            RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
            Cache cache = rq.getCache();
            cache.remove(url);
            mStringRequest.setShouldCache(false);
            int socketTimeout = 30000;
            // 30-second timeout with zero retries.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            mStringRequest.setRetryPolicy(policy);
            rq.add(mStringRequest);
            return null;
        }
    }

    /**
     * Fills the category spinner from CommonUtils.catJsonArray, using the name as label, the id as
     * id and filter_key as the item's object. The first category is preselected: its
     * sub-categories are loaded and its id becomes categoryiddata and finalcatId, so a freshly
     * opened search already has a category set. Example: a first category with id 5 sets
     * categoryiddata to "5".
     */
    private void catLoad() {
        try {
            List<KeyPairBoolData> listArrayCat = new ArrayList<KeyPairBoolData>();
            JSONArray jsonArray = CommonUtils.catJsonArray;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject1 = jsonArray.getJSONObject(i);
                categry = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                // Each loop pass overwrites these fields, so after the loop they hold the last
                // category; only the first pass's values are used for the preselection.
                subCatfilterKey=jsonObject1.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject1.getString("name"));
                h.setId(jsonObject1.getInt("id"));
                h.setObject(jsonObject1.getString("filter_key"));

                if (i == 0) {
                    h.setSelected(true);
                    // Must run before the spinner gets its items so the sub-category spinner
                    // matches the preselected category.
                    subcatLoad(subCatfilterKey);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", categry);
                    jsonObject.put("display", categoryid);
                    finalcatId= categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject);
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata=categoryid;
                }

                listArrayCat.add(h);
            }
            String commaSepratedservice = categoryidlist.toString().replace("[", "").replace("]", "");
            searchMultiplecategory.setItems(listArrayCat, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // With nothing selected the spinner reopens with a "choose one" toast; the
                    // code below still runs with an empty selection.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    // The selection lists are rebuilt from scratch, so only the current choice
                    // remains; in this single-choice spinner the selected item sets
                    // categoryiddata, finalcatId and subCatfilterKey.
                    itemselectedcategory = new ArrayList<JSONArray>();
                    categoryidlist = new ArrayList<String>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String selectedcategory = items.get(i).getName();
                            subCatfilterKey=items.get(i).getObject().toString();
                            finalcatId= String.valueOf(items.get(i).getId());
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", selectedcategory);
                                jsonObject.put("display", items.get(i).getId());
                                slectedcategorydata=String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObject);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));


                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata= finalcatId;
                                // The JSONArray constructor taking an array exists only from API
                                // 19, hence the version check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);

                                }


                            } catch (JSONException e) {

                            }
                        }
                    }

                    String commaSepratedservice = categoryidlist.toString().replace("[", "").replace("]", "");
                    // Shows the sub-category spinner and refills it for the newly chosen
                    // category's filter key.
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    subcatLoad(subCatfilterKey);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Fills the sub-category spinner from the entries stored in CommonUtils.subcatJson under the
     * given filter key, in the order the JSONObject's keys iterate. A key that is absent throws a
     * JSONException, which is logged, and the spinner keeps its old items.
     */
    private void subcatLoad(String iteratorKeyValue) {
        try {

            JSONObject jsonObject = CommonUtils.subcatJson.getJSONObject(iteratorKeyValue);
            Iterator<String> iter = jsonObject.keys();
            List<KeyPairBoolData> listArraysub = new ArrayList<KeyPairBoolData>();
            // i marks the first entry only; after the first pass it stays 1.
            int i = 0;

            while (iter.hasNext()) {
                String key = iter.next();
                JSONObject jsonObject1 = jsonObject.getJSONObject(key);

                subcategry = jsonObject1.getString("name");
                subcategoryid = jsonObject1.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(jsonObject1.getInt("id"));
                h.setSelected(false);


                // The first entry is shown as selected and sets finalsubCatId, but subcat changes
                // only when the user makes a selection in the listener below.
                if (i == 0) {
                    h.setSelected(true);
                    finalsubCatId= subcategoryid;
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObjectk = new JSONObject();
                    jsonObjectk.put("value", subcategoryid);
                    jsonObjectk.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObjectk);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                listArraysub.add(h);
                i = 1;
            }

            String commaSepratedpermission = subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", String.valueOf(listArraysub.size()) + "");
            searchMultiSpinnersubcat.setItems(listArraysub, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // Rebuilds the selection from the current items; the selected id becomes
                    // subcat as text and the id list is also published through
                    // CommonUtils.event_subcategory_id.
                    itemselectedsubcategory = new ArrayList<JSONArray>();
                    subcategoryidlist = new ArrayList<String>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String selectedsubcategory = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", items.get(i).getId());
                                jsonObject.put("display", selectedsubcategory);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                subcat=subcategoryidd;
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

    /**
     * Fetches every sub-category group once, caches the "data" object in CommonUtils.subcatJson
     * and then calls catLoad, so later openings of the search dialog skip this request. No retry
     * policy is set here, so Volley's default timeout and retries apply.
     */
    public void loadsubcategory() {
        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", url);
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jo;
                        jo = new JSONObject(response);
                        // The cache is written before catLoad runs because subcatLoad reads it for
                        // the preselected category.
                        CommonUtils.subcatJson = jo.getJSONObject("data");
                        catLoad();
                    } catch (Exception e) {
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Queued on the shared queue; the cache entry for the URL is removed, but unlike the
        // other requests this one is not marked as uncacheable.
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.add(strReq);
        Cache cache = rq.getCache();
        cache.remove(url);
    }
}
