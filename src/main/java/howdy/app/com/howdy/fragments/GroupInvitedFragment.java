/*
 * Shows the groups the signed-in user has been invited to. The rows come from the server in pages
 * of 20 through Volley and are appended to a RecyclerView; when the first page is empty, a
 * create-group prompt is shown instead. A search dialog collects a keyword, category, subcategory,
 * expertise level and an optional place. Its submit handler picks a numeric keyset; loadGroups
 * turns the arguments into a JSON filter on the invites URL, and loaditer replays the same
 * arguments when the scroll listener asks for the next page. The category and subcategory spinners
 * fill asynchronously: LoadcategoryTaskk fetches categories, loadsubcategory fetches subcategories
 * when none are cached, and catLoad and subcatLoad build the spinner items. Static search fields,
 * the keygroup flag, and the isLoadMoreRunning and isLoadMoreCompleted flags carry state between
 * these steps.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
import java.io.UnsupportedEncodingException;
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
 * Many search fields are public static, so their values outlive this instance and are read by any
 * later instance of the fragment. The list rows themselves live in instance fields.
 */
public class GroupInvitedFragment extends Fragment {

    /**
     * Set from getActivity in onViewCreated. Every request callback, dialog and session lookup
     * below uses it, so nothing that needs it may run before onViewCreated.
     */
    private Context contexT;

    public RecyclerView recyclerView;
    /**
     * Replaced with a new adapter when a search returns an empty first page. Any code that keeps a
     * reference must re-read this field afterwards.
     */
    public GroupListAdapter mAdapter;

    EventsObject eventsObject;

    LinearLayout group;
    TextView txt_create_event;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView textView_default_msg;
    RelativeLayout rly_default_create_txt;
    LinearLayout loadmoreProgress;
    /**
     * Set true by the scroll listener before a page request and cleared in both the response and
     * error listeners. It keeps a second page request from starting while one is in flight.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a page returns fewer than 20 rows, which stops scroll paging. It is reset on
     * pull-to-refresh and on each accepted search so paging can resume.
     */
    private boolean isLoadMoreCompleted = false;

    /**
     * Filled by eventDatas, one entry per server row. Refresh and search swap in a new list, and
     * the adapter only receives the new reference through update() in the response listener.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * Static, so the keyword and category values from the last search carry over into default
     * loads, pull-to-refresh and the retry in the error listener.
     */
    public static String locationsearch, keywordsearch, category, subcategory, strlocation;

    String group_list_data_url;
    ProgressDialog dialog;
    /**
     * Geocoded coordinates kept as strings. The search icon resets them to the empty string; the
     * geocoder callback sets them to the first match's latitude and longitude.
     */
    public static String latForVol;
    public static String longForVol;
    /**
     * countrycode is reread from shared preferences on each search load and sent as to_user.
     * categoryiddata and subcat hold the ids last chosen in the category and subcategory spinners.
     */
    public static String countrycode,slectedcategorydata,subcategoryid1,subcat,categoryiddata;
    String categry, categoryid,subcategoryidd;
    String expertise;
    /**
     * Expertise code from the expertise spinner, "0" for Any up to "6". It is reset to "0" each
     * time the search icon is tapped.
     */
    public String passexpertise;
    /**
     * False until the first request error. Only while it is false can a failed first page trigger
     * one automatic reload.
     */
    boolean first = false;
    /**
     * Set to 1 by a submitted search and read only in onViewCreated. It is a separate field from
     * keygroup.
     */
    private int keygrooup;
    /**
     * keygroup 1 makes scroll paging go through loaditer with the search arguments; 0 pages the
     * default invited list. keyset records which search branch was chosen so loaditer can rebuild
     * the same call.
     */
    public int keygroup,keyset;
    int setclickgroup;
    KeyPairBoolData keyPair, keyPairTwo,expertiseKeyPair;
    String[] Expertise;
    SingleSpinnerSearch searchMultiplecategory,searchMultiSpinnersubcat,searchMultiSpinnerexpertise;
    ArrayList<String> CategoryName;
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    ArrayList<String> expertiselist = new ArrayList<>();
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    ArrayList<String> Categorychoose;
    Spinner spinnercat,spinnersubcat;
    String spinnercategoryadded,spinnersubcatadded,spinnerexpertiseadded;
    int maxCount,numberOfEqualElements;
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> Subcategory;
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    ArrayList<String> Subcategorychoose;
    LinearLayout linearlayoutsearch;
    ArrayList<String> finalSubcategory;
    /**
     * Created fresh on each search-icon tap, because an AsyncTask instance can only be executed
     * once.
     */
    LoadcategoryTaskk loadcategoryTask;
    public String[] jsoncategorydataid;
    public String finalsubCatId,finalcatId,subcategoryid,subcategry,categoryadded,subcategoryadded;
    JSONArray jsonArraycategory,categoryid_list,jsonArraysubcategory;
    /**
     * Filter key of the selected category. It is the key used to look up that category's
     * subcategories in CommonUtils.subcatJson.
     */
    String subCatfilterKey = "";
    JSONObject jsonObject1;
    JSONArray jsonArray_subcategories,jsonArray_categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the list and the load-more progress view are looked up here; all other views are
        // bound in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        recyclerView = view.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = view.findViewById(R.id.loadmoreProgress);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are created here rather than at declaration, so they start empty each time the
        // view is created.
        contexT = getActivity();
        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();
        group = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        txt_create_event = view.findViewById(R.id.txt_create_event);
        // The search icon belongs to the host activity and is reached through a static field. This
        // fragment makes it visible and replaces its click listener.
        FragmentActivity.searchIcon.setVisibility(View.VISIBLE);
        FragmentActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the previous search so the new dialog starts with no place, no keyword
                // and expertise Any. catLoad later overwrites categoryiddata with the first
                // category's id once categories arrive.
                latForVol="";
                longForVol="";
                keywordsearch = "";
                categoryiddata="";
                subcat = "";
                passexpertise = "0";
                // The category request is only queued here and its response is delivered on the
                // main thread after this handler returns. By then groupsearchlayout has already
                // assigned the spinner fields that catLoad fills.
                loadcategoryTask = new LoadcategoryTaskk();
                loadcategoryTask.execute();
                groupsearchlayout();
            }
        });
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        // The shimmer placeholder runs until the first response arrives; onResponse stops and
        // hides it.
        shimmerFrameLayout.startShimmer();
        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        // Background setting "0" or "1" gives white create-button text and "2" gives black. Any
        // other value leaves the layout's colour.
        if(LoginSessionManagement.getBackground(getContext()).equals("0")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        }else if(LoginSessionManagement.getBackground(getContext()).equals("1")){
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        }else if(LoginSessionManagement.getBackground(getContext()).equals("2")){
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
        }
        LinearLayoutManager llm = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        rly_default_create_txt = view.findViewById(R.id.rly_default_create_txt);
        textView_default_msg = view.findViewById(R.id.textView_default_msg);
        recyclerView.setAdapter(mAdapter);
        // Pages are requested only when scrolling stops, not on every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast is valid because a LinearLayoutManager is installed on this list just
                // above.
                LinearLayoutManager manager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = manager.getItemCount();
                int lastVisible = manager.findLastVisibleItemPosition();

                // The end counts as reached once the last visible row is within three rows of the
                // adapter's end. With 20 rows, last visible index 17 gives 17 + 3 = 20 >= 20, so a
                // page is requested; index 16 gives 19 and does not.
                boolean endHasBeenReached = lastVisible + 3 >= recyclerView.getAdapter().getItemCount();
                // A newState of 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState == 0) {
                    if (endHasBeenReached) {
                        // Both flags must be clear: one stops duplicate requests while a page is
                        // loading, the other stops requests after a short final page.
                        if (!isLoadMoreRunning && !isLoadMoreCompleted) {
                            isLoadMoreRunning = true;
                            //you have reached to the bottom of your recycler view
                            String count = String.valueOf(totalItemCount);
                                // The skip sent is the number of rows already in the list, so with
                                // 20 rows the next page starts at skip 20.
                                if(  keygroup == 1)
                                {
                                    loaditer(count);
                                }else
                                {
                                    // Default paging: i is 0, so loadGroups ignores the filter
                                    // arguments and uses the paginated invited-groups URL.
                                    setclickgroup = 0;
                                    loadGroups(count, keywordsearch, category, subcategory,expertise,latForVol, longForVol, 0, 0);
                                }
                        }
                    }
                }
            }
        });
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // Pull-to-refresh always reloads the default invited list from skip 0 and leaves search
        // mode by setting keygroup to 0.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The new list only reaches the adapter when the response calls update().
            groupObjectArray = new ArrayList<>();
            keygroup = 0;
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadGroups("0", keywordsearch, category, subcategory,expertise, latForVol, longForVol, 0, 0);
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted so the spinner is cleared after the layout has attached, leaving no refresh
        // indicator at start.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // Opens the free or paid choice dialog that leads to group creation.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
        // When a search was already submitted, the list is reset before the request goes out.
        // Either way only one request is sent from skip 0.
        if ( keygrooup == 1 ){
            // Clearing the old list and then swapping in a new one means the earlier search rows
            // are not appended to.
            groupObjectArray.clear();
            groupObjectArray = new ArrayList<>();
            keygroup = 0;
            // i is 0 here, so the first load of the view is always the default invited list, even
            // after a search.
            loadGroups("0", keywordsearch, category, subcategory,expertise, latForVol, longForVol, 0,0);
        } else {
            loadGroups("0", keywordsearch, category, subcategory,expertise, latForVol, longForVol, 0,0);
        }
    }

    /* Loads the invited groups, filtered by the search criteria when i == 1 */
    public void loadGroups(final String totalItemCount, final String keywordsearch,
                           final String category_id, final String subcategory,
                           final String experience, final String latForVol, final String longForVol, final int i, final int keyset) {

        // With i == 1, the branches below pick a filter shape from which arguments are set and
        // from the keyset passed by the search dialog; with i == 0, the default invited URLs are
        // used. group_list_data_url is a field, so if no branch assigns it, the request goes to
        // the URL built by the previous call. Exactly one GET request is queued at the end
        // whichever path ran.
        if(i == 1){
            // Read from the "tempSession" preferences in private mode. It defaults to the empty
            // string when absent and is matched as to_user, OR-ed with the stored email.
            SharedPreferences preferences = contexT.getSharedPreferences("tempSession", 0);
            countrycode = preferences.getString("currentUserContactNumber", "");

            // The most specific filter: category, title keyword, level and subcategory, plus
            // coordinates. The search dialog selects it with keyset 16 when a place and an
            // expertise are given.
            if ( category_id != "0" && subcategory != null  && !experience.equalsIgnoreCase("0") && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null && keyset == 16  ) {
                StringBuffer stringBufferobj = new StringBuffer();
                // Each filter has the same frame: limit 20, three includes keyed "1" to "3", a
                // group_contact whereHas clause, order id desc, the skip value and the
                // to_user/email OR. For example, category "5", keyword "yo", level "2",
                // subcategory "9" and skip 0 give whereHas
                // {"category_id":"5","title":{"like":"%25yo%25"},"level":"2",...,"sub_category_id":"9",...}
                // and "skip":0.
                stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                stringBufferobj.append(category_id).append("\",\"title\"");
                // The keyword goes through encodeFilterText so that quotes or backslashes cannot
                // end the JSON string early and '&' or '#' cannot split the query string. The like
                // wildcards are sent encoded as %25; the other values are appended as they are.
                stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"level\":\"").append(experience).append("\",\"is_deleted\":\"0\",\"sub_category_id\":\"").append(subcategory).append("\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                // The filter JSON is appended to the query string as built; only the keyword
                // inside it was encoded. Latitude and longitude go as separate parameters before
                // it.
                group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                Log.e("latcatsubcatkeypascat", group_list_data_url);
            }
            else if(!"0".equalsIgnoreCase(experience) && (!"".equalsIgnoreCase(keywordsearch) && category_id != null)){
                // The keyset 10 case: a place was geocoded, so coordinates are added and no
                // subcategory is filtered.
                if ( latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !experience.equalsIgnoreCase("0")  && keywordsearch != null && category_id != null && keyset == 10  ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"level\":\"").append(experience).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("groupschlatpasexpercatt", group_list_data_url);
                }else if( !"".equalsIgnoreCase(keywordsearch) && category_id != "" && experience.equalsIgnoreCase("0") && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keyset == 7 ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"level\":\"").append(experience).append("\",\"is_deleted\":\"0\",\"sub_category_id\":\"").append(subcategory).append("\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    // No coordinates in this URL; the filter alone restricts the rows.
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) +  "&filter=" + stringBufferobj.toString();
                    Log.e("groupkeychcatsubcatUrll", group_list_data_url);
                }else if ( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") &&  keywordsearch != null && experience != "0" && category_id != null && keyset == 6 ) {
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"level\":\"").append(experience).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                    Log.e("invitespasexpertcat", group_list_data_url);
                }
            }
            else if(!"".equalsIgnoreCase(keywordsearch) && experience.equalsIgnoreCase("0") ){
                // The keyset 14 case. The filter carries category, title and sub_category_id, but
                // no level because expertise is Any.
                if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category_id != "11" && subcat != null  && keyset == 14 ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"is_deleted\":\"0\",\"sub_category_id\":\"").append(subcategory).append("\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("grouchlatlatkeycatsub", group_list_data_url);
                }else if( latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !"".equalsIgnoreCase(keywordsearch) && category_id != "11" ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("grouchlatlatkeycat", group_list_data_url);
                }else if( latForVol != null && longForVol != null &&  latForVol != "0" && longForVol != "0" && keywordsearch != null ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{");
                    stringBufferobj.append("\"title\"").append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("grouchlatlatkey", group_list_data_url);
                }else if( keywordsearch != null && category_id!= null && subcat != null ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"is_deleted\":\"0\",\"sub_category_id\":\"").append(subcategory).append("\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                    Log.e("groupkeychcatsubcatUrl", group_list_data_url);
                }else if ( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category_id != null && subcat != null ){
                    // For category "11", the keyword and subcategory are left out and only the
                    // category is filtered.
                    if (category_id == "11" && subcat != null ){
                        StringBuffer stringBufferobj = new StringBuffer();
                        stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                        stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                        Log.e("scatsubcatUrl", group_list_data_url);
                    }else if ( !latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") || keywordsearch == null || category_id != "" || keyset != 1) ){
                        StringBuffer stringBufferobj = new StringBuffer();
                        stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                        stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"sub_category_id\":\"").append(subcategory).append("\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                        Log.e("invitescatsubcatUrl", group_list_data_url);
                    }else{
                        StringBuffer stringBufferobj = new StringBuffer();
                        stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{");
                        stringBufferobj.append("\"title\"").append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                        Log.e("groupUrlkeywordonly", group_list_data_url);
                    }
                }
            }
            else if( "0".equalsIgnoreCase(experience) && !"".equalsIgnoreCase(keywordsearch) && category_id != "11" ){
                if ( latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && experience == "0" && keywordsearch != null && category_id != null && keyset == 13  ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("groupschlatkeycat", group_list_data_url);
                }else if( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && experience == "0" && category_id != null ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"title\"");
                    stringBufferobj.append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                    Log.e("groukeycatt", group_list_data_url);
                }
            }else if( category_id != null && ( subcategory.equalsIgnoreCase("null") && experience.equalsIgnoreCase("0") ) && "".equalsIgnoreCase(keywordsearch) ){
                // The keyset 15 case: category only, plus coordinates.
                if ( latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category_id != "11" && subcat != null && keyset == 15 ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("gslatlongaddress", group_list_data_url);
                }else if ( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category_id != null && keyset == 4 ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                    Log.e("tinvitescategoryUrl", group_list_data_url);
                }
                else if ( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category_id == "11" && subcat == null) {
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                    Log.e("scatsubcatUrl", group_list_data_url);
                }
            }else if( category_id != null && ( !subcategory.equalsIgnoreCase("null") && subcategory != null) && ( !categoryiddata.equalsIgnoreCase("11")) && ( !subcategoryid1.equalsIgnoreCase("27015") ) && ( experience.equalsIgnoreCase("0") ) && ( keywordsearch.equalsIgnoreCase("") ) ){
                // With coordinates, both category_id and sub_category_id go into the filter.
                if ( latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category_id != null ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                    stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"sub_category_id\":\"").append(subcategory).append("\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("grouchlatcatsubcatUrl", group_list_data_url);
                }else if( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && category_id != null  ){
                    // For category "11", the subcategory is left out of the filter, as in the
                    // keyword branch above.
                    if (category_id == "11" ){
                        StringBuffer stringBufferobj = new StringBuffer();
                        stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                        stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                        Log.e("scatsubcatUrl", group_list_data_url);
                    }else{
                        StringBuffer stringBufferobj = new StringBuffer();
                        stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                        stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"sub_category_id\":\"").append(subcategory).append("\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                        group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                        Log.e("nvitescatsubcatUrl", group_list_data_url);
                    }
                }
            }else if ( !"0".equalsIgnoreCase(experience) && keywordsearch.equalsIgnoreCase("") ) {
                if ( latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null &&  keyset == 11 ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{").append("\"level\"").append(":").append("\"").append(experience).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("tactinviteslatpas", group_list_data_url);

                }else if( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !experience.equalsIgnoreCase("0") && keyset == 8){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{").append("\"level\"").append(":").append("\"").append(experience).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                    Log.e("groupcontactinvitespas", group_list_data_url);
                }
            }else if( !experience.equalsIgnoreCase("0") && keywordsearch != null ){
                // Coordinates are appended when both are present and neither is the same instance
                // as the literal "0".
                if ( latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !experience.equalsIgnoreCase("0") && keywordsearch != null ){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{").append("\"title\"").append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"level\":\"").append(experience).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("actinviteslatkeysexpert", group_list_data_url);
                }else if( latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keywordsearch != null && !experience.equalsIgnoreCase("0") && keyset == 2){
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{").append("\"title\"").append(":").append("{\"like\":\"%25").append(encodeFilterText(keywordsearch)).append("%25\"},\"level\":\"").append(experience).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                    Log.e("tactinviteskeyxpert", group_list_data_url);
                }
            }else if ( !latForVol.equalsIgnoreCase("0") && (!longForVol.equalsIgnoreCase("0") ||  category_id == null ||  subcat != null || keyset != 7) ){
                // this.keyset reads the field, not the parameter of the same name. Callers pass
                // the field, so both hold the same value here.
                if ( latForVol != null && longForVol != null && keywordsearch.equalsIgnoreCase("") && experience.equalsIgnoreCase("0") && this.keyset == 9 ){
                    Log.e("entering lat only","entering pass exper");
                    StringBuffer stringBufferobj = new StringBuffer();
                    stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{");
                    stringBufferobj.append("\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                    group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + stringBufferobj.toString();
                    Log.e("gslatonlys", group_list_data_url);
                }
            }
            else{
                // Fallback: a category-only filter without coordinates.
                StringBuffer stringBufferobj = new StringBuffer();
                stringBufferobj.append("{\"limit\":\"20\",\"include\":{\"3\":\"group_contact.attachment\",\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"group_contact\":{\"whereHas\":{\"category_id\":\"");
                stringBufferobj.append(category_id).append("\",\"is_deleted\":\"0\",\"is_group\":\"1\",\"is_active\":\"1\",\"group_type\":\"1\"}}},\"order\":\"id desc\",\"skip\":").append(totalItemCount).append(",\"where\":{\"OR\":{\"to_user\":").append("\"").append(countrycode).append("\",\"email\"").append(":").append("\"").append(CommonUtils.email).append("\"}}}");
                group_list_data_url = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + stringBufferobj.toString();
                Log.e("scatsubcatUrl", group_list_data_url);
            }
        }
        else if ( i == 0 ){
                // The first page of the default list comes from Invited_Groups. Any other skip
                // value switches to the paginated URL carrying that skip.
                group_list_data_url = HowdyUtils.Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), contexT);
                if (!totalItemCount.equalsIgnoreCase("0")) {
                    group_list_data_url = HowdyUtils.Groups_List_data_pagenation_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), totalItemCount, contexT);
                    Log.e("myEventsListUrl_invited", group_list_data_url);
                }
            }
            // The request is queued for both the search and default paths. Volley delivers the
            // response and error listeners on the main thread.
            StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET,
                    group_list_data_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    JSONObject jObj;
                    // Every response ends the shimmer and the refresh spinner, even one that fails
                    // to parse.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    JSONArray jsonArray;

                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // Clearing these before parsing means a page that fails to parse still lets
                    // the next scroll request another page.
                    loadmoreProgress.setVisibility(View.GONE);
                    isLoadMoreRunning = false;

                    Log.e("myEvents OnResponse", response);

                    // A reply that starts with "<HTML>" is treated as a connection problem. A
                    // toast is shown and the list is left as it was.
                    if (response == null || response.startsWith("<HTML>")) {
                        CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE );

                    } else {
                        try {
                            // getJSONArray("data") in the next test throws when "data" is missing,
                            // so the catch below skips such a response entirely.
                            jObj = new JSONObject(response);

                            // An empty first page of a search result clears the list and installs a
                            // fresh adapter and layout manager, so rows from an earlier search do
                            // not stay visible.
                            if (jObj.getJSONArray("data").length() == 0 && keygroup == 1 && totalItemCount.equals("0")) {

                                CommonUtils.hideKeyPad(contexT);
                                groupObjectArray.clear();
                                Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG).show();
                                // The new adapter is given groupObjectArray itself, so it keeps
                                // sharing the list that eventDatas appends to.
                                mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                LinearLayoutManager llm = new LinearLayoutManager(contexT);
                                recyclerView.setLayoutManager(llm);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                recyclerView.setAdapter(mAdapter);
                            }
                            // The rows from "data" are handled below for every page, search or
                            // default.
                            if (jObj.has("data")) {

                                jsonArray = jObj.getJSONArray("data");
                                // Pages hold at most 20 rows, so a shorter page ends paging. 20
                                // rows allow another request; 7 rows stop it. A final page of
                                // exactly 20 costs one more request, which returns 0 rows.
                                if ( jsonArray.length() < 20 ) {
                                    isLoadMoreCompleted = true;
                                }
                                // The create-group prompt appears only when the very first page is
                                // empty, not when a later page is.
                                if ( totalItemCount.equalsIgnoreCase("0") && jsonArray.length() == 0 ) {
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    txt_create_event.setText(R.string.creategroup);
                                    // With a non-zero partner id, the text is prefixed with the
                                    // stored domain name, and the colours come from the stored
                                    // theme colour parsed as a decimal integer.
                                    if (CommonUtils.partner_id != 0) {
                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creategroupcontent));
                                        txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                    } else {
                                        // Without a partner, a fixed greeting and the status_bar
                                        // colour are used.
                                        textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.creategroupcontent));
                                        txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                        textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                    }
                                }

                                // Any non-empty page hides the empty-state prompt, then appends
                                // its rows.
                                if (jsonArray.length() > 0) {
                                    rly_default_create_txt.setVisibility(View.GONE);

                                    // Copies the current size of the shared unread map into its
                                    // counter on each non-empty page.
                                    CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();

                                    // eventDatas appends to groupObjectArray, so successive pages
                                    // accumulate in server order (id descending).
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        eventDatas(jsonObject);
                                    }

                                    // update() hands over the current list reference, which
                                    // matters after refresh or search have replaced it.
                                    mAdapter.update(groupObjectArray);
                                    mAdapter.notifyDataSetChanged();

                                    // After search results arrive, the soft keyboard opened by the
                                    // dialog is hidden.
                                    if ( keygroup == 1) {
                                        CommonUtils.hideKeyPad(contexT);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // Any request error stops the refresh indicator.
                    if (volleyError != null) {
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    // Only a failed first page is retried, at most once, and only while the device
                    // reports a connection. The retry always uses i 0, the default list, even if
                    // the failed request was a search.
                    if (totalItemCount.equals("0")) {
                        if (!first) {
                            final NetworkCheck networkCheck = new NetworkCheck(getActivity());

                            if (networkCheck.isConnectingToInternet()) {
                                // keywordsearch, latForVol and longForVol here are this call's
                                // parameters. category and expertise are fields, and subcategory
                                // is named through the class to reach the static field.
                                loadGroups("0", keywordsearch, category, GroupInvitedFragment.subcategory,expertise, latForVol, longForVol, 0, 0);
                            }
                        }

                    }
                    // After the first error, later first-page errors no longer reload.
                    first = true;
                    // Clearing the running flag lets the next scroll to the end try the same page
                    // again.
                    isLoadMoreRunning = false;
                    loadmoreProgress.setVisibility(View.GONE);
                }
            }) ;

            // Caching is turned off and the cached entry for
            // this URL is dropped, so each load goes to the server.
            RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
            jsonArrayRequest.setShouldCache(false);
            // 30-second timeout with zero retries, so Volley never resends a timed-out request;
            // the error listener above handles the single reload.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            rq.getCache().remove(group_list_data_url);
            rq.add(jsonArrayRequest);
    }

    /* Parses one invited group entry and adds it to the list */
    public void eventDatas(final JSONObject jsonObject) {
        // Any missing key throws JSONException, and the catch drops the whole row. Since the add
        // is the last step, a half-filled object is never added.
        try {
            // A fresh object is created for each row; the field only ever refers to the latest
            // one.
            eventsObject = new EventsObject();

            String group_contact_id = jsonObject.getString("group_contact_id");
            Log.e("id", group_contact_id);
            // Title, paid flag, category, subcategory, ages, gender, image, type, owner id and
            // view count all come from the nested group_contact object. The row is dropped if its
            // category or sub_category object is missing.
            String title = jsonObject.getJSONObject("group_contact").getString("title");
            Log.e("title", title);

            String is_paid = jsonObject.getJSONObject("group_contact").getString("is_paid_group");
            Log.e("is_paid", is_paid);
            String created_on = jsonObject.getString("created");
            Log.e("is_paid", is_paid);

            //Category & Sub_Category
            String category = jsonObject.getJSONObject("group_contact").getJSONObject("category").getString("display_name");
            Log.e("category", category);
            String sub_category = jsonObject.getJSONObject("group_contact").getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", sub_category);

            //Age
            String min_age = jsonObject.getJSONObject("group_contact").getString("min_age");
            Log.e("min_age", min_age);
            String max_age = jsonObject.getJSONObject("group_contact").getString("max_age");
            Log.e("min_age", max_age);

            //Gender_ID
            int gender_id = jsonObject.getJSONObject("group_contact").getInt("gender_id");
            Log.e("min_age", max_age);

            String group_image_url = jsonObject.getJSONObject("group_contact").getString("group_image_url");
            String group_type = jsonObject.getJSONObject("group_contact").getString("group_type");
            String user_user_id_profile = jsonObject.getJSONObject("group_contact").getString("user_id");
            Log.e("user_idclasssmy", user_user_id_profile);
            String viewscount = jsonObject.getJSONObject("group_contact").getString("views_count_display");

            // Gender id 1 maps to "Male", 2 to "Female", and any other value to "Both". The label
            // is stored through setAdmin.
            if(gender_id == 1){
                eventsObject.setAdmin("Male");
            }else if(gender_id == 2){
                eventsObject.setAdmin("Female");
            }else {
                eventsObject.setAdmin("Both");
            }

            // The event-shaped setters are reused: category goes to address, subcategory to
            // description, created to event_date, min_age to event_month and max_age to
            // event_time. The adapter reads these slots.
            eventsObject.setId(group_contact_id);
            eventsObject.setTitle(title);
            eventsObject.setAddress(category);
            eventsObject.setDescription(sub_category);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(created_on);
            eventsObject.setEvent_month(min_age);
            eventsObject.setEvent_time(max_age);
            eventsObject.setImage_url(group_image_url);
            // Each invited row is given mail icon "0".
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(group_type);
            eventsObject.setUser_user_id_profile( user_user_id_profile );
            eventsObject.setviews_count(viewscount);


            // Rows are appended, never inserted, so the list keeps the order the server returned.
            groupObjectArray.add(eventsObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public  void dialog()
    {
        // setCancelable(false) means only one of the three buttons closes this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        // Free and paid open the same creation screen. Only the "free_group" extra differs; both
        // pass "group_list" and group 1.
        builder.setMessage(getString(R.string.Whattypeofgroupdoyouwanttocreate))
                .setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // dialog.cancel() runs after startActivity, so the chooser closes as the
                        // creation screen opens.
                        Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                        i.putExtra("free_group", "free group");
                        i.putExtra("crated_msg", "group_list");
                        i.putExtra("group" , 1);
                        startActivity(i);
                        dialog.cancel();
                    }
                })

                .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(getActivity(), AddGroupEventActivity.class);
                        i.putExtra("free_group", "paid group");
                        i.putExtra("crated_msg", "group_list");
                        i.putExtra("group" , 1);
                        startActivity(i);
                        dialog.cancel();
                    }
                })

        .setNeutralButton(R.string.cancel,new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing but close the dialog
                dialog.cancel();
            }
        })
        ;
        // A new dialog is built for each tap on the create button.
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void groupsearchlayout() {
        // A new search dialog is built for each tap on the search icon; the spinner fields are
        // pointed at its views.
        AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
        View dialogView ;
        dialogView = LayoutInflater.from(contexT).inflate(R.layout.layout_groupsearch,null);
        // Assigned to fields so that catLoad and subcatLoad, which run when the category responses
        // arrive, fill the spinners of this dialog.
        searchMultiSpinnersubcat = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
        linearlayoutsearch = (LinearLayout)dialogView.findViewById(R.id.linearlayoutsearch);
        Button group = (Button) dialogView.findViewById(R.id.searchcontentgroupdata);
        EditText keywordgroup = (EditText) dialogView.findViewById(R.id.keywordsearchh);
        EditText location = (EditText) dialogView.findViewById(R.id.locationsearchh);
        EditText organization = (EditText) dialogView.findViewById(R.id.organization);
        final AutoCompleteTextView atv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
        // The place field's suggestions come from autocomplete(), which the adapter's Filter calls
        // off the main thread.
        atv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        Button close = (Button) dialogView.findViewById(R.id.close);
        keywordgroup.setMovementMethod(new ScrollingMovementMethod());
        // While the multi-line keyword box has focus, the parent is told not to take its touches,
        // so dragging scrolls the text rather than the dialog.
        keywordgroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keywordgroup.hasFocus()) {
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
        // Closing only hides and dismisses the dialog; the static search fields keep whatever was
        // chosen.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearlayoutsearch.setVisibility(View.GONE);
                dialogBuilder.dismiss();
            }
        });

        // Seven expertise options in a fixed order. Each option's index equals the code sent as
        // level, with index 0, Any, preselected.
        final List<KeyPairBoolData> listArrayexpertise = new ArrayList<>();
        ArrayList<String> Multiplecatname = new ArrayList<>();
        Multiplecatname.add(0,"Choose Expertise - Any");
        Multiplecatname.add(1,"Beginner");
        Multiplecatname.add(2,"Intermediate");
        Multiplecatname.add(3,"Expert");
        Multiplecatname.add(4,"Enthusiast/Fan");
        Multiplecatname.add(5,"Professional");
        Multiplecatname.add(6,"Coach/Teacher");

        // Only index 0 starts selected, matching the reset of passexpertise to "0" on the search
        // icon.
        for (int i = 0; i < Multiplecatname.size(); i++) {
            expertiseKeyPair = new KeyPairBoolData();
            if (i == 0) {
                expertiseKeyPair.setSelected(true);
                expertiseKeyPair.setId(i);
                expertiseKeyPair.setName(Multiplecatname.get(i));
            }
            else
            {
                expertiseKeyPair.setId(i);
                expertiseKeyPair.setName(Multiplecatname.get(i));
                expertiseKeyPair.setSelected(false);
            }
            listArrayexpertise.add(expertiseKeyPair);
        }
        // The listener maps the selected option's text to passexpertise, for example "Expert"
        // gives "3". Text that matches none of the seven leaves passexpertise unchanged.
        searchMultiSpinnerexpertise.setItems(listArrayexpertise, -1, new SpinnerListener() {
                    @Override
                    public void onItemsSelected(List<KeyPairBoolData> items) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                String name = items.get(i).getName().toString();
                                Log.e("selectuser", name);
                                String idss = String.valueOf(items.get(i));
                                try {
                                if (name.equalsIgnoreCase("Choose Expertise - Any")){
                                    passexpertise = "0";
                                }
                                else if ("Beginner".equalsIgnoreCase(name)) {
                                    passexpertise = "1";
                                } else if (name.equalsIgnoreCase("Intermediate")) {
                                    passexpertise = "2";
                                } else if (name.equalsIgnoreCase("Expert")) {
                                    passexpertise = "3";
                                } else if (name.equalsIgnoreCase("Enthusiast/Fan")) {
                                    passexpertise = "4";
                                } else if (name.equalsIgnoreCase("Professional")) {
                                    passexpertise = "5";
                                } else if (name.equalsIgnoreCase("Coach/Teacher")) {
                                    passexpertise = "6";
                                }

                                Log.e("expertise", passexpertise);
                            }
                                catch (Exception e) {

                            }
                        }
                    }
        }
        });

        // The submit handler either shows a validation message or picks a keyset and starts a
        // load. When a place is given, the load runs later, after geocoding.
        group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once to block double submits. It is re-enabled only on a validation
                // failure, because otherwise the dialog is dismissed.
                group.setEnabled(false);
                CommonUtils.hideKeyPad(contexT);
                // keygroup becomes 1 before validation, switching scroll paging to loaditer even
                // when the search is then rejected.
                keygroup = 1;
                passexpertise = passexpertise;
                categoryiddata = categoryiddata;
                subcategoryid1 = subcat;
                strlocation = atv.getText().toString().trim();
                // Rejected only when keyword, category and subcategory are all empty and expertise
                // is Any. Once categories have loaded, catLoad has already set categoryiddata to
                // the first category's id.
                if (keywordgroup.getText().toString().equals("") && categoryiddata == ""
                        && subcat == "" && passexpertise.equalsIgnoreCase("0")   ) {
                    Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
                    group.setEnabled(true);
                }else{
                    CommonUtils.hideKeyPad(contexT);
                    passexpertise = passexpertise;
                    categoryiddata = categoryiddata;
                    subcategoryid1 = subcat;
                    strlocation = atv.getText().toString().trim();
                    linearlayoutsearch.setVisibility(View.GONE);
                    // A fresh list is installed; the adapter keeps showing the previous rows until
                    // the new response calls update().
                    groupObjectArray = new ArrayList<>();
                    groupObjectArray.clear();
                    // A later onViewCreated on this same instance then clears the list before its
                    // default load.
                    keygrooup = 1;
                    // Without this reset, a previous short page would block paging of the new
                    // search results.
                    isLoadMoreCompleted = false;
                    keywordsearch = keywordgroup.getText().toString();
                    Log.e("keywordsear",keywordsearch);
                    // A typed place takes the geocoding route, which chooses keysets 9 to 18.
                    // Without a place, keysets 1 to 8 are chosen at once below.
                    if (!strlocation.equals(""))
                    {
                        strlocation = atv.getText().toString().trim();
                        Log.e("strlocation",strlocation);
                        if (strlocation.equals("")) {}
                        else {
                            if (!strlocation.equals("")) {
                                // getFromLocationName blocks on a lookup, so it runs on a plain
                                // worker thread.
                                Geocoder coder = new Geocoder(contexT);
                                final String geoQuery = atv.getText().toString();
                                new Thread(() -> {
                                List<Address> address;
                                try {
                                    // Runs on a worker thread and may throw an IOException
                                    address = coder.getFromLocationName(geoQuery, 1);
                                    // Results are posted back to the main thread, because the
                                    // branch below touches fields and queues Volley requests.
                                    recyclerView.post(() -> {
                                    // With no geocoding match, only a no-records toast is shown
                                    // and no request is made.
                                    if (!address.isEmpty()) {
                                    // The first match's coordinates become strings, for example
                                    // 12.5 becomes "12.5".
                                    latForVol = String.valueOf(address.get(0).getLatitude());
                                    longForVol = String.valueOf(address.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    Log.e("Location", atv.getText().toString());
                                    // The coordinates are also stored in the login session through
                                    // these two setters.
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT,latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT,longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    // The first matching test wins, so order matters.
                                    // keywordsearch comes from getText and is never null, so with
                                    // any expertise except Any this branch is taken whenever
                                    // categoryiddata and subcat are non-null.
                                    if ( categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null  ) {
                                        Log.e("enterlatkey,cat","entecatlat,cat");
                                        keyset = 16;
                                        loadGroups("0",keywordsearch, categoryiddata, subcat, passexpertise,latForVol, longForVol, 1 , keyset);
                                    }else if ( categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
                                        Log.e("enterlatcat,cat","entecatlat,cat");
                                        keyset = 15;
                                        loadGroups("0",keywordsearch, categoryiddata, "null", passexpertise,latForVol, longForVol, 1 , keyset);
                                    }else if ( passexpertise.equalsIgnoreCase("0") && categoryiddata != "" && keywordsearch != "" && latForVol != null && longForVol != null && subcat != "" ) {
                                        Log.e("entering,keycatlatsub","entering  keycatlat");
                                        keyset = 14;
                                        loadGroups("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1 , keyset);
                                    } else if ( passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !"".equalsIgnoreCase(keywordsearch) && latForVol != null && longForVol != null) {
                                        keyset = 13;
                                        Log.e("entering,keycatlat","entering  keycatlat");
                                        loadGroups("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1 , keyset);
                                    } else if ( passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && categoryiddata != "11" && keywordsearch != null && latForVol != null && longForVol != null) {
                                        keyset = 17;
                                        Log.e("entering pass,keycat","entering pass keycat");
                                        loadGroups("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1 , keyset);
                                    } else if ( categoryiddata != "" && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")  ) {
                                        Log.e("enterlatsub,cat","entersub,cat");
                                        keyset = 18;
                                        loadGroups("0", keywordsearch, categoryiddata,subcat, passexpertise, latForVol, longForVol, 1 , keyset);
                                    } else if ( passexpertise != "0" && "11".equals(categoryiddata) && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null )  {
                                            keyset = 11;
                                            loadGroups("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1 , keyset);
                                            Log.e("enterexpertise","enterexpertise");
                                    }else if ( !"".equalsIgnoreCase(keywordsearch) && passexpertise != "0" && latForVol != null && longForVol != null ) {
                                        keyset = 10;
                                        Log.e("entering pass,key","entering pass expert");
                                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1 , keyset);
                                    }else if( strlocation != null ) {
                                        keyset = 9;
                                        Log.e("entering lat only","entering pass expert");
                                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1 , keyset);
                                    }
                                    } else {
                                        // Shown when the geocoder found no address for the typed
                                        // place.
                                        CommonUtils.toastShort(contexT, contexT.getString(R.string.Norecordsfound));
                                    }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A failed lookup shows the internet toast on the main thread.
                                    recyclerView.post(() -> CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE));
                                }
                                }).start();
                            }
                        }
                    }
                    else if( !keywordsearch.equalsIgnoreCase("") && categoryiddata != ""
                            && subcat != ""
                            && "0".equalsIgnoreCase(passexpertise) ) {
                        // Keyset 7 is chosen when keyword, category and subcategory are set and
                        // expertise is Any. Coordinates go as "0", which loadGroups treats as no
                        // place.
                        keyset = 7;
                        Log.e("entering catsubcat,key","entering pass expert");
                        loadGroups("0", keywordsearch, categoryiddata, subcat, "0", "0", "0" , 1 , keyset);
                    }
                    else if ( !"0".equalsIgnoreCase(passexpertise) && categoryiddata != null && !keywordsearch.equalsIgnoreCase("")&& subcat == null ) {
                        // Keyset 6: expertise, keyword and category with a null subcat. The static
                        // subcategory field is passed.
                        keyset = 6;
                        Log.e("entering pass,keycat","entering pass keycat");
                        loadGroups("0", keywordsearch, categoryiddata,subcategory, passexpertise, "0", "0" , 1 , keyset);
                    }else if ( !"0".equalsIgnoreCase(passexpertise) && "".equalsIgnoreCase(keywordsearch) )  {
                        // Keyset 8 is chosen when only an expertise is chosen.
                        keyset = 8;
                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, "0", "0" , 1 , keyset);
                        Log.e("enterexpertise","enterexpertise");
                    } else if ( categoryiddata != "null" && !"".equals(subcat) && "".equalsIgnoreCase(keywordsearch) ) {
                        // Keyset 5 is chosen when the keyword is empty and a subcategory is
                        // chosen.
                        Log.e("entersub,cat","entersub,cat");
                        if ( categoryiddata != "0" && subcat == null  ) {
                            keyset = 5;
                            loadGroups("0", keywordsearch, categoryiddata,subcat, "0", "0", "0" , 1 , keyset);
                        } else {
                            // keyset 5 makes loaditer repeat these same arguments for later pages.
                            keyset = 5;
                            loadGroups("0", keywordsearch, categoryiddata,subcat, "0", "0", "0" , 1 , keyset);
                        }
                    }  else if( categoryiddata != "0" && "".equalsIgnoreCase(keywordsearch) ){
                        // With only a category, category "11" gets keyset 3 and keeps the chosen
                        // expertise; any other category gets keyset 4 and expertise "0". Both pass
                        // "null" as the subcategory.
                        if( "11".equalsIgnoreCase(categoryiddata)){
                            Log.e("entercat,catttt","entecat,cat");
                            keyset = 3;
                            loadGroups("0", "", "11", "null", passexpertise, "0", "0" , 1 , keyset);
                        }else
                        {
                            keyset = 4;
                            Log.e("entercat,catuuu","entecat,cat");
                            loadGroups("0", "", categoryiddata, "null", "0", "0", "0" , 1 , keyset);
                        }
                    } else if ( keywordsearch != null && !keywordsearch.equalsIgnoreCase("")
                            && !passexpertise.equalsIgnoreCase("0") ) {
                        Log.e("entering pass,key","entering pass expert");
                        // Keyset 2 is chosen when a keyword and an expertise are set without a
                        // category.
                        keyset = 2;
                        loadGroups("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1 , keyset);
                    } else if ( keywordsearch != null )  {
                        // Keyset 1 is chosen when only a keyword is set.
                        keyset = 1;
                        Log.e("keywordsearchhh",keywordsearch);
                        loadGroups("0", keywordsearch, category, subcategory, "0", "0", "0" , 1 , keyset);
                    }
                    // The dialog closes whichever branch ran. On the geocoded path the request
                    // starts only after the worker thread answers.
                    CommonUtils.hideKeyPad(contexT);
                    dialogBuilder.dismiss();
                }
            }
        });
        // The view is attached after all listeners are wired, just before the dialog is shown.
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }

    /**
     * Rows come only from resultList, which the Filter replaces, and getCount and getItem read
     * that list instead of the ArrayAdapter's own storage.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        /**
         * Null until the first filtering pass publishes results; getCount then reports 0.
         */
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // A null list, whether never filtered or a failed lookup, counts as 0 rows.
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            // Rows are the description strings collected by autocomplete().
            return (String) resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            // A new Filter is created on each call; performFiltering runs on the Filter's worker
            // thread, so the blocking network call in autocomplete() is allowed there.
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint returns empty results with count 0 and no lookup.
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList<String> places = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = places;
                        filterResults.count = places == null ? 0 : places.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread. A null constraint keeps the previous list, while a
                    // lookup that returned null clears it.
                    if (constraint != null) resultList = (ArrayList<String>) results.values;
                    // With no results, notifyDataSetInvalidated closes the suggestion list;
                    // otherwise the rows are refreshed.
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
     * Returns null on a URL or network error and on a reply without "predictions". A JSON error
     * part-way through the predictions returns the descriptions read so far.
     */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;

        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            // The base address and the API key come from constants outside this class; only the
            // input is encoded.
            StringBuilder sb = new StringBuilder(HowdyUtils.PLACES_API_URL + "/autocomplete" + "/json");
            // The input is form-encoded as UTF-8, for example "New York" becomes "New+York".
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));
            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);
            URL url = new URL(sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());
            // Load the results into a StringBuilder

            int read;
            char[] buff = new char[1024];
            // The whole body is read in 1024-character chunks before any parsing.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            // No suggestions are given when the URL cannot be formed or the connection fails.
            return resultList;
        } catch (IOException e) {
            return resultList;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            // Only each prediction's "description" string is kept.
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");
            // Extract the Place descriptions from the results
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }
        return resultList;
    }

    /* Escapes text for a JSON string value and encodes it for the query string */
    private static String encodeFilterText(String value) {
        // null is returned unchanged; StringBuffer.append then writes the four characters null
        // into the filter.
        if (value == null) {
            return null;
        }
        // JSONObject.quote escapes quotes, backslashes and control characters and adds surrounding
        // quotes, which the substring below removes.
        String quoted = JSONObject.quote(value);
        try {
            // For a"b, quote gives "a\"b", stripping the outer quotes leaves a\"b, and encoding
            // yields a%5C%22b. A space becomes + and & becomes %26.
            return URLEncoder.encode(quoted.substring(1, quoted.length() - 1), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this empty-string path is
            // not expected to run.
            return "";
        }
    }

    /**
     * Repeats the search call for keyset with a new skip, so each page uses the same loadGroups
     * branch as the first. A keyset with no case here queues nothing, and isLoadMoreRunning stays
     * set.
     */
    public void loaditer(String totalcount) {
        if ( keyset == 1 ){
            // Arguments come from the current fields, so anything changed since the search also
            // changes later pages.
            loadGroups(totalcount, keywordsearch, category, subcategory,"0", "0", "0",1, keyset);
        }else if ( keyset == 2 ){
            loadGroups(totalcount, keywordsearch, category, subcategory,passexpertise, "0", "0",1, keyset);
        }else if ( keyset == 3 ) {
            // Matches the keyset 3 call: category "11" and subcategory "null", with no keyword.
            loadGroups(totalcount, "", "11", "null", passexpertise, "0", "0", 1 , keyset);
        }else if( keyset == 4 ){
            loadGroups(totalcount, "", categoryiddata, "null", "0", "0", "0" , 1 , keyset);
        }else if ( keyset == 5 ){
            loadGroups(totalcount, keywordsearch, categoryiddata,subcat, "0", "0", "0" , 1 , keyset);
        } else if ( keyset == 8 ){
            loadGroups(totalcount, keywordsearch, category, subcategory, passexpertise, "0", "0" ,1, keyset);
        }
        else if ( keyset == 7 ){
            loadGroups(totalcount, keywordsearch, categoryiddata, subcat, "0", "0", "0" , 1 , keyset);
        }else if ( keyset == 6 ) {
            loadGroups(totalcount, keywordsearch, categoryiddata,subcategory, passexpertise, "0", "0", 1 , keyset);
        }else if( keyset == 9) {
            // Keysets 9 and 10 reuse the geocoded coordinates still held in the static fields.
            loadGroups(totalcount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1 , keyset);
        }else if( keyset == 10) {
            loadGroups(totalcount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1 , keyset);
        }else if( keyset == 11) {
            loadGroups(totalcount, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1 , keyset);
        }else if( keyset == 12) {
            loadGroups(totalcount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1 , keyset);
        }else if( keyset == 16) {
            loadGroups(totalcount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1 , keyset);
        }else if( keyset == 15) {
            loadGroups(totalcount, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1 , keyset);
        }else  if( keyset == 14) {
            loadGroups(totalcount, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1 , keyset);
        }else  if( keyset == 13) {
            loadGroups(totalcount, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1 , keyset);
        }else  if( keyset == 17) {
            loadGroups(totalcount, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1 , keyset);
        }
        else  if( keyset == 18) {
            keyset = 18;
            loadGroups(totalcount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1 , keyset);
        }
    }

    /**
     * Builds the category spinner from CommonUtils.catJsonArray and preselects the first entry,
     * storing its id and loading its subcategories. Any exception, including a null array, is
     * swallowed and leaves the spinner unfilled.
     */
    private void catLoad() {
        try {
            final List<KeyPairBoolData> listArray = new ArrayList<>();
            // catJsonArray must already be set; the category response handler stores it before
            // calling here.
            final JSONArray arr = CommonUtils.catJsonArray;
            for (int i = 0; i < arr.length(); i++) {
                jsonObject1 = arr.getJSONObject(i);
                categry = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");
                KeyPairBoolData obj = new KeyPairBoolData();
                obj.setName(jsonObject1.getString("name"));
                obj.setId(jsonObject1.getInt("id"));
                // Each spinner item keeps its category's filter_key, which the selection listener
                // passes to subcatLoad.
                obj.setObject(jsonObject1.getString("filter_key"));
                // The first category's subcategories are loaded before the category spinner
                // receives its items.
                if (i == 0) {
                    obj.setSelected(true);
                    subcatLoad(subCatfilterKey);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("value", categry);
                    jsonObject.put("display", categoryid);
                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject);
                    // categoryidlist and itemselectedcategory are appended here and only rebuilt
                    // when the user changes the selection.
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata = categoryid;
                }
                listArray.add(obj);
            }
            categoryidlist.toString().replace("[", "").replace("]", "");
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // With nothing selected, the spinner reopens with a prompt, and the
                    // subcategories of the previous filter key are loaded again below.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, (getString(R.string.Choose_one)), Toast.LENGTH_SHORT).show();
                    }
                    JSONObject jsonObject;
                    // Both lists are rebuilt on each selection change, so they hold only the
                    // current choice.
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {

                        // For a selected item, categoryiddata and finalcatId take its id, and its
                        // filter key decides which subcategories appear.
                        if (items.get(i).isSelected()) {
                            String Name = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());
                            try {
                                jsonObject = new JSONObject();
                                jsonObject.put("value", Name);
                                jsonObject.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObject);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata = finalcatId;
                                // The JSONArray constructor taking an array exists from API 19,
                                // hence the version check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }
                            } catch (JSONException e) {

                            }
                        }
                    }
                    categoryidlist.toString().replace("[", "").replace("]", "");
                    // Changing the category reveals the subcategory spinner and refills it for the
                    // new filter key.
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
                    subcatLoad(subCatfilterKey);

                }
            });
        } catch (Exception e) {
          }
    }


    /**
     * Looks up thisCatKey in CommonUtils.subcatJson; a missing key throws JSONException, which is
     * only logged, and the subcategory spinner keeps its old items.
     */
    private void subcatLoad(String thisCatKey) {
        try {
            // subcatJson must already be filled; the category response checks this and fetches it
            // first when it is absent.
            JSONObject jsonObject = CommonUtils.subcatJson.getJSONObject(thisCatKey);
            Iterator<String> iter = jsonObject.keys();
            final List<KeyPairBoolData> listArray = new ArrayList<>();
            int i = 0;
            // Entries follow the key order of the JSON object; the first one is preselected.
            while (iter.hasNext()) {
                String key = iter.next();

                JSONObject jsonObject1 = jsonObject.getJSONObject(key);
                subcategry = jsonObject1.getString("name");
                subcategoryid = jsonObject1.getString("id");
                KeyPairBoolData obj = new KeyPairBoolData();

                obj.setName(subcategry);
                obj.setId(jsonObject1.getInt("id"));
                obj.setSelected(false);
                // i only marks the first entry; it becomes 1 after the first pass.
                if (i == 0) {
                    obj.setSelected(true);
                    finalsubCatId = subcategoryid;
                    // The preselected entry sets finalsubCatId but not subcat, so the search sees
                    // a subcategory only after the user picks one.
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObject__ = new JSONObject();
                    jsonObject__.put("value", subcategoryid);
                    jsonObject__.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObject__);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                listArray.add(obj);
                i = 1;
            }
            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1",""+String.valueOf(listArray.size()));
            // Selecting a subcategory is the only place subcat is set, and subcat is what the
            // search and loaditer send.
            searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    // Lists are rebuilt on each selection so they hold only the current choice.
                    itemselectedsubcategory = new ArrayList<JSONArray>();

                    subcategoryidlist = new ArrayList<String>();
                    for (int i = 0; i < items.size(); i++) {

                        if (items.get(i).isSelected()) {
                            String Name = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jsonObject__ = new JSONObject();
                                jsonObject__.put("value", items.get(i).getId());
                                jsonObject__.put("display", Name);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject__);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                subcat = subcategoryidd;
                                // The same list is also published through a shared CommonUtils
                                // field.
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata",String.valueOf(CommonUtils.event_subcategory_id));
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
     * Fetches the subcategories for all categories, stores the "data" object in
     * CommonUtils.subcatJson, then builds the category spinner. It runs only when subcatJson was
     * not cached at the time of the category response.
     */
    public void loadsubcategory() {
        final String subcategoryurl = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
        Log.e("subcategoryurl", subcategoryurl);
        StringRequest strRequest = new StringRequest(Request.Method.GET, subcategoryurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {

                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObjectStatus = new JSONObject(response);
                                // A response without "data" throws; the catch logs it and leaves
                                // both spinners empty.
                                CommonUtils.subcatJson = jsonObjectStatus.getJSONObject("data");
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
        })


        {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                Log.e("params", String.valueOf(params));
                return params;
            }

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The request declares a form-encoded content type; getParams supplies an empty
                // map.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;

            }

        };

        // The cached entry is removed after the request is queued; this request does not turn
        // caching off.
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.add(strRequest);
        rq.getCache().remove(subcategoryurl);

    }

    /**
     * doInBackground only builds and queues a Volley request; the network work runs on Volley's
     * threads and the response arrives on the main thread.
     */
    private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Categories are fetched again on each search-icon tap, while subcategories are reused
            // once cached.
            String categoryurl = HowdyUtils.GET_Cate_INFOe(
                    LoginSessionManagement.getAccessToken(contexT));
            Log.e("category url", categoryurl);
            // The response stores the "data" array in CommonUtils.catJsonArray before either path
            // reads it.
            StringRequest strRequest = new StringRequest(Request.Method.GET, categoryurl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    CommonUtils.catJsonArray = jsonObject.getJSONArray("data");
                                    // With subcategories cached, the spinners are built at once;
                                    // otherwise loadsubcategory fetches them and then calls
                                    // catLoad.
                                    if(CommonUtils.subcatJson != null){
                                        catLoad();
                                    }
                                    else{
                                        loadsubcategory();
                                    }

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
            })

            {

                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;

                }

            };
            RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
            rq.getCache().remove(categoryurl);
            // Caching is off and the old entry removed, so each tap reads fresh categories.
            strRequest.setShouldCache(false);
            // 30-second timeout with no retries; errors are only logged, leaving the spinners
            // empty.
            strRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            rq.add(strRequest);


            return null;
        }
    }
}
