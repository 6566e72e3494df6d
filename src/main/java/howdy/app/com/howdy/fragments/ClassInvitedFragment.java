/*
 * Shows the signed-in user's invited class groups as a scrolling list that loads 20 rows per
 * request, and lets the user narrow the list with a search dialog. The first page comes from
 * loadevents with searchvalidation 0. Its Volley response is turned into EventsObject rows by
 * eventDatas and appended to groupObjectArray, the list behind mAdapter. Tapping the activity's
 * search icon starts LoadcategoryTaskk, which fetches categories and, through loadsubcategory,
 * subcategories; catLoad and subcatLoad then fill the spinners of the dialog that
 * groupsearchlayout shows. The search button picks a numeric keyset from the filled fields and
 * calls loadevents with searchvalidation 1; scrolling near the end replays that keyset through
 * loaditer with a larger skip. The filter values live in public static fields, so every instance
 * of this fragment shares them and they outlive view recreation.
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
import android.os.Handler;
import android.os.Looper;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class ClassInvitedFragment extends Fragment {
    /**
     * Holds the id of the last category picked in the category spinner as a one-element array,
     * which catLoad turns into categoryid_list.
     */
    public String[] jsoncategorydataid;
    /**
     * Adapter bound to recyclerView; onViewCreated builds it over groupObjectArray, and a search
     * that returns no rows replaces it with a fresh adapter over the emptied list.
     */
    public GroupListAdapter mAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog dialog;
    /**
     * URL of the most recent page request; it is kept between calls, so a searchvalidation other
     * than 0 or 1, or a search whose conditions match no branch, sends the previous URL again.
     */
    String group_list_data_url;
    LinearLayout loadmoreProgress;
    EventsObject eventsObject;
    /**
     * Rows shown in the list; eventDatas appends one entry per response row, so each page adds to
     * what is already there. Refresh and search assign a new list here, and the next response
     * hands it to mAdapter through update.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * Set by the scroll listener before a next-page request and cleared when a response or an
     * error arrives; while it is true, further scroll-triggered page loads are skipped.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Allows one automatic retry of a failed first page; the error listener sets it to true after
     * its first run, so later first-page failures are not retried.
     */
    boolean first = false;
    /**
     * Becomes true when a page comes back with fewer than 20 rows, which stops the scroll listener
     * from asking for more; a page of 20 or more rows sets it back to false.
     */
    private boolean isLoadMoreCompleted = false;
    public RecyclerView recyclerView;
    private Context contexT;
    TextView textView_default_msg;
    /**
     * Id of the subcategory the user picked in the subcategory spinner, written by the subcatLoad
     * listener and reset to an empty string when the search icon is tapped.
     */
    public static String subcat;
    public static String strlocation;
    JSONArray categoryid_list;
    String subcategoryidd;
    JSONObject jsonObject1;
    ArrayList<String> CategoryViewName = new ArrayList<>();
    String categry;
    String categoryid;
    KeyPairBoolData hhh;
    JSONArray jsonArraysubcategory;
    JSONArray jsonArraycategory;
    JSONArray jsonArray_categories;
    JSONArray jsonArray_subcategories;
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    public static String category;
    /**
     * Category id used by the search handler; catLoad seeds it with the first category when the
     * list arrives and overwrites it on each category selection; the search icon resets it to an
     * empty string first.
     */
    public static String categoryiddata;
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<String> Categorychoose;
    ArrayList<String> Subcategorychoose;
    ArrayList<String> Subcategory;
    ArrayList<String> finalSubcategory;
    ArrayList<String> CategoryName;
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> expertiselist = new ArrayList<>();
    /**
     * Background task started from the search icon; each tap creates and runs a new one, since an
     * AsyncTask can execute only once.
     */
    LoadcategoryTaskk loadcategoryTask;
    int numberOfEqualElements;
    int maxCount;
    public String categoryadded;
    KeyPairBoolData h;
    KeyPairBoolData hh;
    LinearLayout linearlayoutsearch;
    String spinnerexpertiseadded;
    String spinnercategoryadded;
    String spinnersubcatadded;
    String[] Expertise;
    String expertise;
    public String finalcatId;
    Spinner spinnercat;
    /**
     * The filter_key of the chosen category, used by subcatLoad as the key into
     * CommonUtils.subcatJson to find that category's subcategories.
     */
    String subCatfilterKey = "";
    public String finalsubCatId;
    Spinner spinnersubcat;
    SingleSpinnerSearch searchMultiSpinnersubcat;
    SingleSpinnerSearch searchMultiplecategory;
    SingleSpinnerSearch searchMultiSpinnerexpertise;
    /**
     * Search Feild
     **/
    public static String locationsearch;
    /**
     * Longitude and latitude are kept as strings: empty after the search icon is tapped, the first
     * geocoder match when a location was entered, and compared against "0" in loadevents to tell
     * location searches from the others.
     */
    public static String longForVol;
    public static String latForVol;
    /**
     * Expertise level as a string, "0" for any and "1" to "6" for the six named levels of the
     * expertise spinner, in list order.
     */
    public static String passexpertise;
    public static String slectedcategorydata;
    public static String countrycode;
    /**
     * Switches the fragment between the plain invited list (0, the int default) and search results
     * (1, set by the search button). It decides whether paging goes through loaditer and whether
     * an empty response clears the list and shows the no-records message.
     */
    public int keygroup;
    LinearLayout group;
    public static String subcategory;
    /**
     * Keyword typed in the search dialog, empty after the search icon is tapped; loaditer reads it
     * again for every later page of a search.
     */
    public static String keywordsearch;
    TextView txt_create_event;
    RelativeLayout rly_default_create_txt;
    public String subcategoryid;
    public String subcategoryadded;
    public String subcategry;
    public static String subcategoryid1;
    /**
     * Number naming which search shape the user submitted, from 1 to 18 as set in
     * groupsearchlayout; loadevents uses some values to pick a filter branch, and loaditer uses it
     * to replay the same arguments for later pages.
     */
    public int keyset;
    ShimmerFrameLayout shimmerFrameLayout;
    int setclickgroup;
    ArrayList<String> subcategoryidlist = new ArrayList<>();

    /**
     * Inflates the list layout, binds the views that the response handler updates later, colors
     * the create prompt by the stored background setting and routes a tap on it to dialog().
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        recyclerView = v.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) v.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = v.findViewById(R.id.rly_default_create_txt);
        txt_create_event = v.findViewById(R.id.txt_create_event);
        textView_default_msg = v.findViewById(R.id.textView_default_msg);

        // Background setting "0" or "1" gives white text and "2" gives black; any other value
        // leaves the layout's own color.
        if ((LoginSessionManagement.getBackground(getContext())).equals("0")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if ((LoginSessionManagement.getBackground(getContext())).equals("1")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        } else if ((LoginSessionManagement.getBackground(getContext())).equals("2")) {
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
        }

        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
        return v;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contexT must be set here before anything else, because loadevents, the adapter and the
        // keypad helper all read it; calling loadevents before this line would hand them a null
        // context.
        contexT = getActivity();
        CommonUtils.hideKeyPad(contexT);
        group = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        shimmerFrameLayout =
                (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_containerg);
        // The shimmer placeholder runs until a response arrives, when onResponse stops and hides
        // it; the error listener does not touch it.
        shimmerFrameLayout.startShimmer();


        CategoryName = new ArrayList<>();

        Subcategory = new ArrayList<>();

        Subcategorychoose = new ArrayList<>();
        finalSubcategory = new ArrayList<>();

        mAdapter = new GroupListAdapter(groupObjectArray, contexT);

        LinearLayoutManager manager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Decides whether to fetch the next page once a scroll settles. For example, with
                // 20 rows loaded and last visible position 17, 17 is at least 20 minus 3, so the
                // next page is requested with skip "20", the current item count, provided no load
                // is running and the last page has not been seen.
                LinearLayoutManager lManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItems = lManager.getItemCount();
                int lastVisibleItem = lManager.findLastVisibleItemPosition();
                int itemCount = recyclerView.getAdapter().getItemCount();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem >= itemCount - 3) {
                        if (!isLoadMoreRunning) {

                            if (!isLoadMoreCompleted) {
                                // Set before the request is built so that a second idle event
                                // during the same request does not start a duplicate load.
                                isLoadMoreRunning = true;
                                String skip_item = String.valueOf(totalItems);
                                // In search mode the page request must repeat the submitted
                                // filter, so loaditer rebuilds it from keyset; otherwise the plain
                                // invited list is paged.
                                if (keygroup == 1) {
                                    loaditer(skip_item);

                                } else {
                                    setclickgroup = 0;
                                    loadevents(skip_item, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

                                }

                            }
                        }
                    }
                }
            }
        });
        // Pull-to-refresh always reloads the unfiltered invited list from offset 0 into a fresh
        // list, whatever search was active, and leaves search mode.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            groupObjectArray = new ArrayList<>();
            keygroup = 0;
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted to the view's message queue so the refresh spinner is switched off after the view
        // is laid out, not while it is still being attached.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        /** first time loading and taks refresh load call **/

        if (keygroup == 1) {
            // When keygroup is already 1, because a search ran before this view was created, old
            // rows are dropped first; both paths then load the plain list from offset 0.
            groupObjectArray.clear();
            groupObjectArray = new ArrayList<>();
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        } else {
            loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
        }

        // searchIcon is a static view held by FragmentActivity, so showing it and setting its
        // listener here replaces whatever listener was set on it before.
        FragmentActivity.searchIcon.setVisibility(View.VISIBLE);
        FragmentActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every filter before the dialog opens, so a new search starts with no
                // location, no keyword, no category or subcategory and expertise "0". The category
                // task is started before groupsearchlayout, but its Volley response is delivered
                // on the main thread after this handler returns, by which time groupsearchlayout
                // has bound the spinner fields that catLoad fills.
                latForVol = "";
                longForVol = "";
                keywordsearch = "";
                categoryiddata = "";
                subcat = "";
                passexpertise = "0";
                loadcategoryTask = new LoadcategoryTaskk();
                loadcategoryTask.execute();
                groupsearchlayout();
            }
        });

    }

    /**
     * Builds the request URL and sends one GET for a page of invited groups. With searchvalidation
     * 0 it uses the plain invited-groups URL for the signed-in user. With 1 it hand-builds a JSON
     * filter (limit 20, related attachment, category and subcategory included, newest id first,
     * skip set to offset, rows matched by either the stored contact number or the email) and
     * chooses which conditions go in from the arguments and keyset. The response handler appends
     * rows and updates the paging flags.
     */
    public void loadevents(String offset, String keywordsearch, String category, String subcategoryid, String passexpertise, String latForVol, String longForVol, int searchvalidation, int keyset) {
        if (searchvalidation == 1) {
            // Reads the contact number and email saved in shared preferences; they fill the OR
            // clause that limits results to invites addressed to this user, and are stored in
            // static fields that other code also reads.
            SharedPreferences prefs1sub = contexT.getSharedPreferences("tempSession", Context.MODE_PRIVATE);
            countrycode = prefs1sub.getString("currentUserContactNumber", "");
            SharedPreferences prefs2sub = contexT.getSharedPreferences("preference", Context.MODE_PRIVATE);
            CommonUtils.email = prefs2sub.getString("email", "");

            // Every filter plus location, chosen only when the search handler set keyset 16.
            if ((category != null) && (subcategoryid != null) && (!passexpertise.equalsIgnoreCase("0")) && !("".equalsIgnoreCase(keywordsearch)) &&
                    (latForVol != null) && (longForVol != null) && (keyset == 16)) {

                // title uses a like pattern with % on both sides, so a keyword such as yoga
                // matches any title containing it; category_id, sub_category_id and level are
                // exact matches, and the fixed flags is_deleted, is_group, is_active and
                // group_type go into every filter.
                String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                        "\"include\":" +
                        "{\"3\":\"group_contact.attachment\"," +
                        "\"1\":\"group_contact.category\"," +
                        "\"2\":\"group_contact.sub_category\"," +
                        "\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"category_id\":\"" + category + "\"," +
                        "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                        "\"level\":\"" + passexpertise + "\"," +
                        "\"is_deleted\":\"" + 0 + "\"," +
                        "\"sub_category_id\":\"" + subcategoryid + "\"," +
                        "\"is_group\":\"" + 1 + "\"," +
                        "\"is_active\":\"" + 1 + "\"," +
                        "\"group_type\":\"" + 3 + "\"}}}," +
                        "\"order\":\"id desc\"," +
                        "\"skip\":" + offset + "," +
                        "\"where\":" +
                        "{\"OR\":" +
                        "{\"to_user\":\"" + countrycode + "\"," +
                        "\"email\":\"" + CommonUtils.email + "\"}" +
                        "}" +
                        "}";


                // groupinvites receives the access token, and its result is the base URL to which
                // the query parameters below are appended.
                String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                // Location searches send latitude and longitude as separate query parameters next
                // to the filter; branches without a location append only the filter.
                group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


            } else if ((!"0".equalsIgnoreCase(passexpertise)) && ((!"".equalsIgnoreCase(keywordsearch)) && (category != null))) {
                // Keyword, expertise and category together with a location; entered when keyset is
                // 10 and both coordinates are present.
                if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (!passexpertise.equalsIgnoreCase("0")) && (keywordsearch != null) && (category != null) && (keyset == 10)) {

                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":\"" + passexpertise + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if (((!"".equalsIgnoreCase(keywordsearch)) && (category != "11") && (passexpertise.equalsIgnoreCase("0")) && (subcat != null) && (latForVol.equalsIgnoreCase("0")))
                        || ((longForVol.equalsIgnoreCase("0")) && (keyset == 7))) {
                    // In this condition && binds tighter than ||, so the right-hand group
                    // (longitude "0" with keyset 7) enters this branch on its own, without the
                    // keyword and latitude tests on the left.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":\"" + passexpertise + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"sub_category_id\":\"" + subcategoryid + "\"," +
                            "\"is_group\":\"" + 3 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 1 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol.equalsIgnoreCase("0")) || ((longForVol.equalsIgnoreCase("0")) && (keywordsearch != null) && (passexpertise != "0") && (category != null) && (keyset == 6))) {

                    // The same precedence applies: a latitude of "0" alone is enough to enter, and
                    // then keyword, expertise and category are sent without location parameters.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":\"" + passexpertise + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                }
            } else if ((!"".equalsIgnoreCase(keywordsearch)) && (passexpertise.equalsIgnoreCase("0"))) {
                // Keyword with a location but no expertise level; keyset 14 adds category and
                // subcategory, and the branches that follow drop the subcategory and then the
                // category.
                if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (keywordsearch != null) && (category != "11") && (subcat != null) && (keyset == 14)) {
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"sub_category_id\":\"" + subcategoryid + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (!"".equalsIgnoreCase(keywordsearch)) && (category != "11")) {
                    // Keyword and category with a location, without a subcategory.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (keywordsearch != null)) {


                    // Keyword alone with a location.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if (latForVol.equalsIgnoreCase("0") && ((!longForVol.equalsIgnoreCase("0")) || (keywordsearch == null) || (keyset != 1))) {
                    // With a latitude of "0" and a non-null keyword and subcat, the filter
                    // carries category, subcategory and keyword, and no coordinates are appended.
                    if ((keywordsearch != null) && (category != "11") && (subcat != null)) {

                        String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                                "\"include\":" +
                                "{\"3\":\"group_contact.attachment\"," +
                                "\"1\":\"group_contact.category\"," +
                                "\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":" +
                                "{\"whereHas\":" +
                                "{\"category_id\":\"" + category + "\"," +
                                "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                                "\"is_deleted\":\"" + 0 + "\"," +
                                "\"sub_category_id\":\"" + subcategoryid + "\"," +
                                "\"is_group\":\"" + 1 + "\"," +
                                "\"is_active\":\"" + 1 + "\"," +
                                "\"group_type\":\"" + 3 + "\"}}}," +
                                "\"order\":\"id desc\"," +
                                "\"skip\":" + offset + "," +
                                "\"where\":" +
                                "{\"OR\":" +
                                "{\"to_user\":\"" + countrycode + "\"," +
                                "\"email\":\"" + CommonUtils.email + "\"}" +
                                "}" +
                                "}";


                        String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                    } else if ((latForVol.equalsIgnoreCase("0")) || ((longForVol.equalsIgnoreCase("0")) && (category != "11") && (subcat != null))) {

                        String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                                "\"include\":" +
                                "{\"3\":\"group_contact.attachment\"," +
                                "\"1\":\"group_contact.category\"," +
                                "\"2\":\"group_contact.sub_category\"," +
                                "\"group_contact\":" +
                                "{\"whereHas\":" +
                                "{\"category_id\":\"" + category + "\"," +
                                "\"is_deleted\":\"" + 0 + "\"," +
                                "\"sub_category_id\":\"" + subcategoryid + "\"," +
                                "\"is_group\":\"" + 1 + "\"," +
                                "\"is_active\":\"" + 1 + "\"," +
                                "\"group_type\":\"" + 3 + "\"}}}," +
                                "\"order\":\"id desc\"," +
                                "\"skip\":" + offset + "," +
                                "\"where\":" +
                                "{\"OR\":" +
                                "{\"to_user\":\"" + countrycode + "\"," +
                                "\"email\":\"" + CommonUtils.email + "\"}" +
                                "}" +
                                "}";


                        String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                        group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                    }
                } else {
                    // Fallback when a keyword is given with expertise "0" and no earlier location
                    // test matched: only the keyword and the fixed flags are sent, without
                    // coordinates.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                }
            } else if ((passexpertise.equalsIgnoreCase("0")) && (!"".equalsIgnoreCase(keywordsearch)) && (category != "11")) {
                if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (passexpertise == "0") && (keywordsearch != null) && (category != null) && (keyset == 13)) {
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol.equalsIgnoreCase("0")) || ((longForVol.equalsIgnoreCase("0")) && (keywordsearch != null) && (passexpertise == "0") && (category != null))) {
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                }
            } else if ((category != null) && ((subcategoryid.equalsIgnoreCase("null")) && (passexpertise.equalsIgnoreCase("0")))) {
                if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (category != "11") && (subcat != null) && (keyset == 15)) {
                    // Category without a subcategory. Callers pass the literal string "null" as
                    // subcategoryid to mean none (keysets 3, 4 and 15), and that string is what
                    // this test checks. Keyset 15 adds coordinates; otherwise a latitude of "0"
                    // sends the category alone.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol.equalsIgnoreCase("0")) || ((longForVol.equalsIgnoreCase("0")) && (category != null) && (keyset == 4))) {
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                }
            } else if ((category != null) && (!subcategoryid.equalsIgnoreCase("null")) && (subcategoryid != null)
                    && (!categoryiddata.equalsIgnoreCase("11")) && (!subcategoryid1.equalsIgnoreCase("27015"))
                    && (passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase(""))) {
                if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (category != null)) {
                    // Category and subcategory with an empty keyword and expertise "0". This
                    // condition reads the static categoryiddata and subcategoryid1 rather than the
                    // parameters, so those must be non-null when it is evaluated; coordinates are
                    // added when present.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"sub_category_id\":\"" + subcategoryid + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol.equalsIgnoreCase("0")) || ((longForVol.equalsIgnoreCase("0")) && (category != null))) {
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"category_id\":\"" + category + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"sub_category_id\":\"" + subcategoryid + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                }
            } else if ((!passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase(""))) {
                if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (keywordsearch != null) && (keyset == 11 || keyset == 16)) {
                    // Expertise level alone with an empty keyword: keysets 11 and 16 send it with
                    // coordinates, while a latitude of "0" sends only the level.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"level\":\"" + passexpertise + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol.equalsIgnoreCase("0")) || ((longForVol.equalsIgnoreCase("0")) && (keywordsearch != null) && (!passexpertise.equalsIgnoreCase("0")) && (keyset == 8))) {
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"level\":\"" + passexpertise + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                }
            } else if ((!passexpertise.equalsIgnoreCase("0")) && (keywordsearch != null)) {
                if ((latForVol != null) && (longForVol != null) && (latForVol != "0") && (longForVol != "0") && (!passexpertise.equalsIgnoreCase("0")) && (keywordsearch != null)) {
                    // Expertise and keyword without a category; coordinates are appended when both
                    // are present, otherwise a latitude of "0" sends the same filter without them.
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":\"" + passexpertise + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


                } else if ((latForVol.equalsIgnoreCase("0")) || ((longForVol.equalsIgnoreCase("0")) && (keywordsearch != null) && (!passexpertise.equalsIgnoreCase("0")) && (keyset == 2))) {
                    String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                            "\"include\":" +
                            "{\"3\":\"group_contact.attachment\"," +
                            "\"1\":\"group_contact.category\"," +
                            "\"2\":\"group_contact.sub_category\"," +
                            "\"group_contact\":" +
                            "{\"whereHas\":" +
                            "{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
                            "\"level\":\"" + passexpertise + "\"," +
                            "\"is_deleted\":\"" + 0 + "\"," +
                            "\"is_group\":\"" + 1 + "\"," +
                            "\"is_active\":\"" + 1 + "\"," +
                            "\"group_type\":\"" + 3 + "\"}}}," +
                            "\"order\":\"id desc\"," +
                            "\"skip\":" + offset + "," +
                            "\"where\":" +
                            "{\"OR\":" +
                            "{\"to_user\":\"" + countrycode + "\"," +
                            "\"email\":\"" + CommonUtils.email + "\"}" +
                            "}" +
                            "}";


                    String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                    group_list_data_url = pagination + "&filter=" + encodeQueryValue(whereQuery.toString());


                }
            } else if ((latForVol != null) && (longForVol != null) && (keywordsearch.equalsIgnoreCase("")) && (passexpertise.equalsIgnoreCase("0")) && (keyset == 9)) {
                // Location-only search (keyset 9) with an empty keyword and expertise "0": the
                // filter holds only the fixed flags, so results are limited by the invite clause
                // and the coordinates.
                Log.e("entering lat only", "entering pass exper");

                String whereQuery = "{\"limit\":\"" + 20 + "\"," +
                        "\"include\":" +
                        "{\"3\":\"group_contact.attachment\"," +
                        "\"1\":\"group_contact.category\"," +
                        "\"2\":\"group_contact.sub_category\"," +
                        "\"group_contact\":" +
                        "{\"whereHas\":" +
                        "{\"is_deleted\":\"" + 0 + "\"," +
                        "\"is_group\":\"" + 1 + "\"," +
                        "\"is_active\":\"" + 1 + "\"," +
                        "\"group_type\":\"" + 3 + "\"}}}," +
                        "\"order\":\"id desc\"," +
                        "\"skip\":" + offset + "," +
                        "\"where\":" +
                        "{\"OR\":" +
                        "{\"to_user\":\"" + countrycode + "\"," +
                        "\"email\":\"" + CommonUtils.email + "\"}" +
                        "}" +
                        "}";


                String pagination = HowdyUtils.groupinvites(LoginSessionManagement.getAccessToken(contexT));
                group_list_data_url = pagination + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" + encodeQueryValue(whereQuery.toString());


            }
        } else if (searchvalidation == 0) {
            // Plain-list URL, built from the access token and the signed-in user's id.
            group_list_data_url = HowdyUtils.class_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
            if (!offset.equalsIgnoreCase("0")) {
                group_list_data_url = HowdyUtils.class_List_data_pagenation_Invited_Groups(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), offset);
            }
        }
        // Volley delivers both callbacks on the main thread, so the view updates inside them are
        // allowed; each callback captures offset to tell a first page from a later one.
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, group_list_data_url,
                new Response.Listener < String > () {
                    @Override
                    public void onResponse(String response) {
                        // All three loading indicators are cleared before parsing, so they also
                        // stop when the body turns out to be unusable.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                        isLoadMoreRunning = false;
                        Log.e("myEvents OnResponse", response);

                        // A body starting with <HTML> is treated like a lost connection and only
                        // shows the internet toast; the list and isLoadMoreCompleted are left
                        // unchanged.
                        if (response != null && !response.startsWith("<HTML>")) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                JSONArray jsonArray = obj.getJSONArray("data");
                                // In search mode an empty first page clears the rows, binds a new
                                // adapter so the old results disappear, and shows the no-records
                                // snackbar; the create prompt below is shown as well.
                                if (((jsonArray != null) && (jsonArray.length() == 0)) && (keygroup == 1) && offset.equalsIgnoreCase("0")) {
                                    CommonUtils.hideKeyPad(contexT);
                                    groupObjectArray.clear();
                                    mAdapter = new GroupListAdapter(groupObjectArray, contexT);
                                    LinearLayoutManager manager = new LinearLayoutManager(contexT);
                                    recyclerView.setLayoutManager(manager);
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(mAdapter);
                                    Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG).show();
                                }
                                if (obj.has("data")) {
                                    JSONArray response_get_event_array = obj.getJSONArray("data");
                                    // A page shorter than 20 rows is taken as the last one; for
                                    // example pages of 20, 20 and 7 rows mark the list complete
                                    // after 47 items.
                                    if (response_get_event_array.length() < 20) {
                                        isLoadMoreCompleted = true;
                                    } else {
                                        isLoadMoreCompleted = false;
                                    }
                                    if (response_get_event_array.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        // Copies the size of the shared unread map into
                                        // CommonUtils.unReadEventMessagesRoomsSize before the rows
                                        // are bound.
                                        CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                        for (int i = 0; i < response_get_event_array.length(); i++) {
                                            JSONObject object = response_get_event_array.getJSONObject(i);
                                            eventDatas(object);
                                        }

                                        // eventDatas has appended to groupObjectArray, which may
                                        // be a new list after refresh or search, so the adapter is
                                        // handed the current list before it is told to redraw.
                                        mAdapter.update(groupObjectArray);
                                        mAdapter.notifyDataSetChanged();
                                        if (keygroup == 1) {
                                            CommonUtils.hideKeyPad(contexT);
                                        }

                                    } else if (offset.equalsIgnoreCase("0") && (response_get_event_array.length() == 0)) {
                                        // An empty first page shows the create-class prompt. With
                                        // a partner id, the text uses the stored domain name and
                                        // the theme color, which Integer.parseInt must read as a
                                        // decimal color int, since only JSONException is caught
                                        // here.
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setText(R.string.createclass);
                                        if (CommonUtils.partner_id != 0) {
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + contexT.getString(R.string.creatclasscontent));
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        } else {
                                            textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.creatclasscontent));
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
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (mSwipeRefreshLayout != null)
                        mSwipeRefreshLayout.setRefreshing(false);
                }
                // On a failed first page, one retry of the plain list is made if the device
                // reports a connection; first is set right after, so a failure of that retry is
                // not retried again.
                if (offset.equals("0") && !first && new NetworkCheck(getActivity()).isConnectingToInternet()) {
                    loadevents("0", keywordsearch, ClassInvitedFragment.category, subcategory, expertise, latForVol, longForVol, 0, 0);
                }
                first = true;
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });


        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        // Any cached copy of this URL is removed and caching is turned off, so every page is read
        // from the network.
        queue.getCache().remove(group_list_data_url);
        jsonObjReq.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds
        // A 30 000 ms timeout with 0 retries means each page is tried once, and a timeout goes
        // straight to the error listener.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        queue.add(jsonObjReq);
    }

    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Turns one invite row into an EventsObject and appends it to groupObjectArray. Id and created
     * come from the row; the other fields come from its nested group_contact object. Several
     * values go into setters with other names: category name in address, subcategory name in
     * description, created in event date, min and max age in event month and time, gender in
     * admin. A missing key or wrong type throws before the final add, so that row is skipped and
     * the rest of the page still loads.
     */
    public void eventDatas(JSONObject object) {
        try {
            eventsObject = new EventsObject();
            String group_id = object.getString("group_contact_id");
            Log.e("id", group_id);
            String title = object.getJSONObject("group_contact").getString("title");
            Log.e("title", title);
            String is_paid = object.getJSONObject("group_contact").getString("is_paid_group");
            Log.e("is_paid", is_paid);

            String created = object.getString("created");
            Log.e("is_paid", is_paid);
            String category = object.getJSONObject("group_contact").getJSONObject("category").getString("display_name");
            Log.e("category", category);
            String sub_category = object.getJSONObject("group_contact").getJSONObject("sub_category").getString("display_name");
            Log.e("sub_category", sub_category);
            String min_age = object.getJSONObject("group_contact").getString("min_age");
            Log.e("min_age", min_age);
            String max_age = object.getJSONObject("group_contact").getString("max_age");
            Log.e("min_age", max_age);
            int gender_id = object.getJSONObject("group_contact").getInt("gender_id");
            Log.e("min_age", max_age);
            String image_url = object.getJSONObject("group_contact").getString("group_image_url");
            String grouptype = object.getJSONObject("group_contact").getString("group_type");
            String views_count = object.getJSONObject("group_contact").getString("views_count_display");

            // gender_id 1 shows Male, 2 shows Female, and any other number shows Both.
            if (gender_id == 1) {
                eventsObject.setAdmin("Male");
            } else if (gender_id == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }


            eventsObject.setId(group_id);
            eventsObject.setTitle(title);
            eventsObject.setAddress(category);
            eventsObject.setDescription(sub_category);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setEvent_date(created);
            eventsObject.setEvent_month(min_age);
            eventsObject.setEvent_time(max_age);
            eventsObject.setImage_url(image_url);
            // The mail icon is always "0" for rows from this list.
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(grouptype);
            eventsObject.setviews_count(views_count);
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


    /**
     * Asks whether the new class is free or paid, then opens AddGroupEventActivity with free_group
     * set to "free group" or "paid group", crated_msg set to "class_list" and group set to 0.
     * Because of setCancelable(false), the back key and outside taps do not close it; only its
     * three buttons do.
     */
    public void dialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.Create));
        builder.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate)).setCancelable(false)
                .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        Intent eventIntent = new Intent(getActivity(), AddGroupEventActivity.class);
                        eventIntent.putExtra("free_group", "free group");
                        eventIntent.putExtra("crated_msg", "class_list");
                        eventIntent.putExtra("group", 0);
                        startActivity(eventIntent);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.paid,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent eventIntent = new Intent(getActivity(), AddGroupEventActivity.class);
                                eventIntent.putExtra("free_group", "paid group");
                                eventIntent.putExtra("crated_msg", "class_list");
                                eventIntent.putExtra("group", 0);
                                startActivity(eventIntent);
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

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        Log.e("visible", "ClassInvitedFragment ");
        super.onAttachFragment(childFragment);
    }

    /**
     * Builds and shows the search dialog. It binds the three spinners to fields so that catLoad
     * and subcatLoad can fill them when the categories arrive, and wires the search button to
     * choose a keyset and call loadevents. Keyword, location text and expertise are read from the
     * dialog; category and subcategory come from the statics that the spinner listeners write.
     */
    public void groupsearchlayout() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(contexT);
        final AlertDialog b = dialogBuilder.create();
        View layout = LayoutInflater.from(contexT).inflate(R.layout.layout_groupsearch, null);
        linearlayoutsearch = layout.findViewById(R.id.linearlayoutsearch);
        Button searchcontentgroupdata = (Button) layout.findViewById(R.id.searchcontentgroupdata);
        EditText keywordsearchcontent = (EditText) layout.findViewById(R.id.keywordsearchh);
        EditText locationEdit = (EditText) layout.findViewById(R.id.locationsearchh);
        EditText organizationEdit = (EditText) layout.findViewById(R.id.organization);
        Button close = (Button) layout.findViewById(R.id.close);
        searchMultiSpinnersubcat = (SingleSpinnerSearch) layout.findViewById(R.id.searchMultiSpinnersubcat);
        searchMultiplecategory = (SingleSpinnerSearch) layout.findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerexpertise = (SingleSpinnerSearch) layout.findViewById(R.id.searchMultiSpinnerexpertise);
        keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());
        // While the keyword field has focus, the parent is told not to intercept touches so the
        // field can scroll its own text; returning false lets the EditText still handle the event
        // normally.
        keywordsearchcontent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearlayoutsearch.setVisibility(View.GONE);
                b.dismiss();
            }
        });
        List<KeyPairBoolData> listArray3 = new ArrayList<>();

        ArrayList<String> taskCategory = new ArrayList<>();

        // Position in this list is the level sent to the server: index 0 means any and maps to
        // "0", so the order must match the name mapping in the listener below.
        taskCategory.add(0, "Choose Expertise - Any");
        taskCategory.add(1, "Beginner");
        taskCategory.add(2, "Intermediate");
        taskCategory.add(3, "Expert");
        taskCategory.add(4, "Enthusiast/Fan");
        taskCategory.add(5, "Professional");
        taskCategory.add(6, "Coach/Teacher");

        for (int i = 0; i < taskCategory.size(); i++) {
            hhh = new KeyPairBoolData();
            if (i == 0) {
                // The "any" entry starts selected, which matches passexpertise being reset to "0"
                // by the search icon.
                hhh.setSelected(true);
                hhh.setId(i);
                hhh.setName(taskCategory.get(i));
            } else {
                hhh.setId(i);
                hhh.setName(taskCategory.get(i));
                hhh.setSelected(false);
            }
            listArray3.add(hhh);
        }
        searchMultiSpinnerexpertise.setItems(listArray3, -1, new SpinnerListener() {

            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                // Maps the selected entry's name to passexpertise; for example choosing Expert
                // gives "3". A name not in the list leaves passexpertise unchanged.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        String expertise_level = items.get(i).getName();
                        Log.e("selectuser", expertise_level);
                        String data = String.valueOf(items.get(i));
                        try {
                            if (expertise_level.equalsIgnoreCase("Choose Expertise - Any")) {
                                passexpertise = "0";
                            } else if ("Beginner".equalsIgnoreCase(expertise_level)) {
                                passexpertise = "1";
                            } else if ("Intermediate".equalsIgnoreCase(expertise_level)) {
                                passexpertise = "2";
                            } else if ("Expert".equalsIgnoreCase(expertise_level)) {
                                passexpertise = "3";
                            } else if ("Enthusiast/Fan".equalsIgnoreCase(expertise_level)) {
                                passexpertise = "4";
                            } else if ("Professional".equalsIgnoreCase(expertise_level)) {
                                passexpertise = "5";
                            } else if ("Coach/Teacher".equalsIgnoreCase(expertise_level)) {
                                passexpertise = "6";
                            }
                            Log.e("expertise", passexpertise);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) layout.findViewById(R.id.location_addressatv);
        // The location field suggests places by querying the autocomplete service as the user
        // types, through the adapter's filter.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));
        searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once so a double tap cannot start two searches; it is
                // enabled again only when validation fails, because otherwise the dialog is
                // dismissed.
                searchcontentgroupdata.setEnabled(false);
                keygroup = 1;
                passexpertise = passexpertise;
                Log.e("passexpertise", passexpertise);
                categoryiddata = categoryiddata;
                Log.e("categorydatainclusion", categoryiddata);
                // subcat is copied into subcategoryid1, which the category-and-subcategory branch
                // of loadevents and keyset 11 read later.
                subcategoryid1 = subcat;
                strlocation = location_addressatv.getText().toString().trim();

                // Rejects a search with no keyword, no category, no subcategory and expertise
                // "any"; a snackbar explains and the dialog stays open.
                if (keywordsearchcontent.getText().toString().equals("") && (categoryiddata == "") && (subcat == "")
                        && (passexpertise.equalsIgnoreCase("0"))) {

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
                    // Rows of the previous list are dropped by pointing at a new list; onResponse
                    // later passes that list to the adapter.
                    groupObjectArray = new ArrayList<>();
                    groupObjectArray.clear();

                    // The keyword is not trimmed, so leading or trailing spaces become part of the
                    // like pattern.
                    keywordsearch = keywordsearchcontent.getText().toString();

                    Log.e("keywordsear", keywordsearch);


                    // A typed location is geocoded first, and the first match supplies the
                    // coordinates, which are also saved in the session. If the geocoder finds
                    // nothing, no request is sent but the dialog still closes; an IOException from
                    // the lookup is only logged.
                    if (!(strlocation.equals(""))) {
                        strlocation = location_addressatv.getText().toString().trim();
                        Log.e("strlocation", strlocation);

                        if (!(strlocation.equals("")) && !strlocation.equals("")) {
                            final String geoQuery = location_addressatv.getText().toString();
                            new Thread(() -> {
                            try {
                                Geocoder coder = new Geocoder(contexT);
                                List<Address> address = coder.getFromLocationName(geoQuery, 1);
                                new Handler(Looper.getMainLooper()).post(() -> {
                                if (address.isEmpty()) {
                                    CommonUtils.toastShort(contexT, contexT.getString(R.string.Norecordsfound));

                                } else {
                                    latForVol = String.valueOf(address.get(0).getLatitude());
                                    longForVol = String.valueOf(address.get(0).getLongitude());
                                    Log.e("Lat", latForVol);
                                    Log.e("Long", longForVol);
                                    String ss = location_addressatv.getText().toString();
                                    Log.e("Location", ss);
                                    LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);

                                    LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
                                    LoginSessionManagement.printOtpSessionData(contexT);
                                    // With coordinates known, the branches below are tried in
                                    // order and the first match fixes keyset and the arguments.
                                    // For example, with expertise "3" this first test passes as
                                    // soon as category and subcategory are non-null, and empty
                                    // strings count as non-null, giving keyset 16 with every
                                    // filter.
                                    if ((categoryiddata != null) && (subcat != null) && !(passexpertise.equalsIgnoreCase("0")) && (keywordsearch != null) && (latForVol != null) && (longForVol != null)) {

                                        Log.e(",cat", "entecatlat,cat");
                                        keyset = 16;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if (((categoryiddata != null) && (subcat == null)) && (!categoryiddata.equalsIgnoreCase("11")) && ((passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase("")) && (latForVol != null) && (longForVol != null))) {
                                        Log.e("enterlatcat,cat", "entecatlat,cat");
                                        // Category without subcategory, keyword or level; the
                                        // string "null" is passed so that loadevents takes its
                                        // category-only branch.
                                        keyset = 15;
                                        loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if ((passexpertise.equalsIgnoreCase("0")) && (categoryiddata != "") && (keywordsearch != "") && (latForVol != null) && (longForVol != null) && (subcat != "")) {

                                        Log.e("entering,keycatlatsub", "entering  keycatlat");
                                        // Keyword with category and subcategory and no level gives
                                        // keyset 14; keyset 13 below covers the same case without
                                        // the subcategory.
                                        keyset = 14;
                                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);

                                    } else if ((passexpertise.equalsIgnoreCase("0")) && (categoryiddata != null) && (!"".equalsIgnoreCase(keywordsearch)) && (latForVol != null) && (longForVol != null)) {
                                        keyset = 13;
                                        Log.e("entering,keycatlat", "entering  keycatlat");
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);

                                    } else if ((passexpertise != "0") && !(passexpertise.equalsIgnoreCase("0")) && (categoryiddata != "11") && (keywordsearch != null) && (latForVol != null) && (longForVol != null)) {
                                        // Expertise with a location gives keyset 17, which passes
                                        // categoryiddata together with the static subcategory
                                        // field rather than subcat.
                                        keyset = 17;

                                        Log.e("entering pass,keycat", "entering pass keycat");
                                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

                                    } else if ((categoryiddata != "") && (!categoryiddata.equalsIgnoreCase("11")) && (!subcategoryid1.equalsIgnoreCase("27015")) && ((passexpertise.equalsIgnoreCase("0")) && (keywordsearch.equalsIgnoreCase("")))) {
                                        Log.e("enterlatsub,cat", "entersub,cat");
                                        // Keyset 18: category and subcategory with a location but
                                        // no keyword or level; like the matching loadevents
                                        // branch, it excludes category "11" and subcategory
                                        // "27015" by comparing against those literals.
                                        keyset = 18;

                                        loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);


                                    } else if ((passexpertise != "0") && (categoryiddata == "11") && ((keywordsearch.equalsIgnoreCase("")) && (latForVol != null) && (longForVol != null))) {
                                        // Keyset 11: a level with an empty keyword, passing
                                        // subcategoryid1 as the subcategory.
                                        keyset = 11;

                                        loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);

                                        Log.e("enterexpertise", "enterexpertise");
                                    } else if ((!"".equalsIgnoreCase(keywordsearch)) && (passexpertise != "0") && (latForVol != null) && (longForVol != null)) {

                                        // Keyset 10 sends the keyword and level with the static
                                        // category and subcategory fields.
                                        keyset = 10;

                                        Log.e("entering pass,key", "entering pass expert");
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    } else if ((strlocation != null)) {
                                        // Last case with a location: keyset 9 sends the
                                        // coordinates plus whatever keyword and level are set.
                                        keyset = 9;

                                        Log.e("entering lat only", "entering pass expert");
                                        loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
                                    }
                                }
                                });
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(() -> CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE));
                            }
                            }).start();

                        }
                    } else if (!(keywordsearch.equalsIgnoreCase("")) && (categoryiddata != "") && (subcat != "") && ("0".equalsIgnoreCase(passexpertise))) {
                        // Without a location, "0" is passed for both coordinates so that
                        // loadevents takes its non-location branches; a keyword with category and
                        // subcategory and no level gives keyset 7.
                        keyset = 7;

                        Log.e("entering catsubcat,key", "entering pass expert");
                        loadevents("0", keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

                    } else if (!("0".equalsIgnoreCase(passexpertise)) && (categoryiddata != null) && !(keywordsearch.equalsIgnoreCase("")) && (subcat == null)) {
                        // Keyset 6: keyword with level and category when subcat is null.
                        keyset = 6;

                        Log.e("entering pass,keycat", "entering pass keycat");
                        loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);

                    } else if (!("0".equalsIgnoreCase(passexpertise)) && ("".equalsIgnoreCase(keywordsearch))) {
                        // A level without a keyword, for example expertise "2" and an empty
                        // keyword: the two branches above need a keyword, so this one matches and
                        // sets keyset 8.
                        keyset = 8;

                        loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);

                        Log.e("enterexpertise", "enterexpertise");
                    } else if ((categoryiddata != "null") && !"".equals(subcat) && ("".equalsIgnoreCase(keywordsearch))) {
                        Log.e("entersub,cat", "entersub,cat");
                        // A category and subcategory without a keyword are recorded as keyset 5,
                        // so later pages repeat the same arguments; a category alone goes on to
                        // keyset 3 or 4 below.
                        if ((categoryiddata != "0") && (subcat == null)) {
                            keyset = 5;

                            loadevents("0", keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

                        } else {
                            keyset = 5;
                            loadevents("0", keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);

                        }
                    } else if ((categoryiddata != "0") && ("".equalsIgnoreCase(keywordsearch))) {
                        // Category "11" is sent as keyset 3 with the chosen level kept; any other
                        // category is sent as keyset 4 with level "0"; both pass "null" for the
                        // subcategory.
                        if ((("11".equalsIgnoreCase(categoryiddata)))) {
                            Log.e("entercat,catttt", "entecat,cat");
                            keyset = 3;

                            loadevents("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);

                        } else {
                            keyset = 4;

                            Log.e("entercat,catuuu", "entecat,cat");
                            loadevents("0", "", categoryiddata, "null", "0", "0", "0", 1, keyset);

                        }
                    } else if (keywordsearch != null && !(keywordsearch.equalsIgnoreCase("")) && !(passexpertise.equalsIgnoreCase("0"))) {

                        Log.e("entering pass,key", "entering pass expert");
                        // Keyset 2: keyword with a level; keyset 1 below is the keyword alone, the
                        // last case.
                        keyset = 2;

                        loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);

                    } else if (keywordsearch != null) {
                        keyset = 1;

                        Log.e("keywordsearchhh", keywordsearch);
                        loadevents("0", keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
                    }
                    // Dismissed right after the request is sent; the results arrive later in the
                    // response handler of loadevents.
                    CommonUtils.hideKeyPad(contexT);
                    b.dismiss();
                }
            }
        });
        b.setView(layout);
        b.show();

    }

    /**
     * Queries the place autocomplete service for input, sending it URL-encoded as UTF-8 with the
     * key from CommonUtils, and returns the description of each prediction. It blocks on the
     * network, which is why the adapter calls it from Filter.performFiltering, which Filter runs
     * on a worker thread. URL or network failures return null; a JSON error returns the list
     * filled so far, or null if the predictions array was never read.
     */
    public static ArrayList < String > autocomplete(String input) {
        ArrayList < String > resultList = null;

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
            // Reads the body in chunks of 1024 chars until read returns -1 at the end of the
            // stream.
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }
        } catch (MalformedURLException e) {
            if (conn != null) {
                conn.disconnect();
            }
            return resultList;
        } catch (IOException e) {
            if (conn != null) {
                conn.disconnect();
            }
            return resultList;
        } finally {
            // The finally block also disconnects after a successful read, so the connection is
            // released on every path.
            if (conn != null) {
                conn.disconnect();
            }
        }

        try {
            // Create a JSON object hierarchy from the results
            JSONObject jsonObj = new JSONObject(jsonResults.toString());
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Extract the Place descriptions from the results
            resultList = new ArrayList < > (predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");
                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }
        } catch (JSONException e) {
        }

        return resultList;
    }

    /**
     * Only creates and enqueues a Volley request from the background thread; the response comes
     * back on the main thread. The category array is stored in CommonUtils.catJsonArray. When
     * subcategories were fetched before (CommonUtils.subcatJson non-null), the spinners are filled
     * at once; otherwise loadsubcategory fetches them first.
     */
    private class LoadcategoryTaskk extends AsyncTask < Void, Void, Void > {
        @Override
        protected Void doInBackground(Void...arg) {
            String jsoncat = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));

            StringRequest strReqstatus = new StringRequest(Request.Method.GET, jsoncat, new Response.Listener < String > () {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObjectcategory = new JSONObject(String.valueOf(response));
                            CommonUtils.catJsonArray = jsonObjectcategory.getJSONArray("data");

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
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }

                }
            }) {
                @Override
                protected Map < String, String > getParams() {


                    Map < String, String > params = new HashMap < String, String > ();
                    Log.e("paramsssofstatus", String.valueOf(params));
                    return params;
                }

                @Override
                public Map < String, String > getHeaders() throws AuthFailureError {
                    Map < String, String > headers = new HashMap < String, String > ();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    return headers;
                }
            };

            RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
            queue.getCache().remove(jsoncat);
            strReqstatus.setShouldCache(false);
            int socketTimeout = 30000;//30 seconds
            // Same single attempt with a 30 000 ms timeout as the page requests.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            strReqstatus.setRetryPolicy(policy);
            queue.add(strReqstatus);
            return null;
        }
    }

    /**
     * Fetches all subcategories, keyed by each category's filter_key as subcatLoad expects, and
     * keeps them in CommonUtils.subcatJson so that later searches skip this request; it then fills
     * the spinners through catLoad. A failure is only logged and leaves the spinners empty.
     */
    public void loadsubcategory() {
        String subcat = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));

        StringRequest strReqpriority = new StringRequest(Request.Method.GET, subcat, new Response.Listener < String > () {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObjectpriority = new JSONObject(String.valueOf(response));
                        CommonUtils.subcatJson = jsonObjectpriority.getJSONObject("data");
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
            protected Map < String, String > getParams() {


                Map < String, String > params = new HashMap < String, String > ();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map < String, String > getHeaders() throws AuthFailureError {
                Map < String, String > headers = new HashMap < String, String > ();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(strReqpriority);
        queue.getCache().remove(subcat);
    }

    /**
     * Builds one spinner entry per category, with the id as key and filter_key stored as the
     * entry's object. The first category starts selected: its subcategories are loaded, and its id
     * seeds finalcatId, categoryidlist and categoryiddata, so a search made without touching the
     * spinner still uses it. Any exception is swallowed, leaving the spinner partly or wholly
     * unfilled.
     */
    private void catLoad() {
        try {
            List < KeyPairBoolData > listArray = new ArrayList < > ();

            JSONArray arrCategory = CommonUtils.catJsonArray;
            for (int i = 0; i < arrCategory.length(); i++) {
                jsonObject1 = arrCategory.getJSONObject(i);
                categry = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");

                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject1.getString("name"));
                h.setId(jsonObject1.getInt("id"));
                h.setObject(jsonObject1.getString("filter_key"));
                if (i == 0) {
                    h.setSelected(true);
                    subcatLoad(subCatfilterKey);

                    JSONObject jWriter1category = new JSONObject();
                    jWriter1category.put("value", categry);
                    jWriter1category.put("display", categoryid);
                    finalcatId = categoryid;
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jWriter1category);
                    itemselectedcategory.add(jsonArraycategory);
                    categoryiddata = categoryid;
                }
                listArray.add(h);
            }
            categoryidlist.toString().replace("[", "").replace("]", "");
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List < KeyPairBoolData > items) {
                    // If the user cleared the selection, the spinner is reopened with a toast
                    // asking for one; the code below still runs with nothing selected and keeps
                    // the previous subCatfilterKey.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    // The lists are rebuilt from the current selection rather than appended to, so
                    // only the chosen category is recorded.
                    itemselectedcategory = new ArrayList < > ();
                    categoryidlist = new ArrayList < > ();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String category_name = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            finalcatId = String.valueOf(items.get(i).getId());

                            try {
                                JSONObject jmainobj = new JSONObject();
                                jmainobj.put("value", category_name);
                                jmainobj.put("display", items.get(i).getId());

                                slectedcategorydata = String.valueOf(items.get(i).getId());

                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jmainobj);
                                itemselectedcategory.add(jsonArraycategory);

                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                categoryiddata = finalcatId;
                                // The JSONArray constructor that takes an array needs API 19, so
                                // on older devices categoryid_list is not set.
                                if (Build.VERSION.SDK_INT >= 19) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                    categoryidlist.toString().replace("[", "").replace("]", "");
                    searchMultiSpinnersubcat.setVisibility(View.VISIBLE);

                    // The subcategory spinner is refilled for the new category's filter_key, and
                    // subcat is cleared so the earlier pick is not sent with the new category.
                    subcat = "";
                    subcatLoad(subCatfilterKey);

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Fills the subcategory spinner from the cached subcategory map under filter_key. Entries
     * follow the key order of the JSON object, and the first starts selected and seeds
     * finalsubCatId. subcat is set only when the user selects, and choosing a category clears
     * it. A filter_key missing from the map throws
     * JSONException, which is logged and leaves the spinner as it was.
     */
    private void subcatLoad(String filter_key) {

        try {


            JSONObject jsonObjectpriority = CommonUtils.subcatJson.getJSONObject(filter_key);

            Iterator < String > keys = jsonObjectpriority.keys();
            List < KeyPairBoolData > listArray1 = new ArrayList < > ();
            int j = 0;
            while (keys.hasNext()) {
                JSONObject jsonObject1 = jsonObjectpriority.getJSONObject(keys.next());
                subcategry = jsonObject1.getString("name");

                subcategoryid = jsonObject1.getString("id");

                KeyPairBoolData h1 = new KeyPairBoolData();
                h1.setName(subcategry);
                h1.setId(jsonObject1.getInt("id"));
                h1.setSelected(false);
                if (j == 0) {
                    h1.setSelected(true);
                    finalsubCatId = subcategoryid;

                    subcategoryidlist.add(subcategoryid);
                    JSONObject jWriter2subcategory = new JSONObject();
                    jWriter2subcategory.put("value", subcategoryid);
                    jWriter2subcategory.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jWriter2subcategory);
                    itemselectedsubcategory.add(jsonArraysubcategory);

                }
                listArray1.add(h1);
                j += 1;
            }
            subcategoryidlist.toString().replace("[", "").replace("]", "");
            Log.e("listArray1", String.valueOf("" + listArray1.size()));
            searchMultiSpinnersubcat.setItems(listArray1, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List < KeyPairBoolData > items) {
                    itemselectedsubcategory = new ArrayList < > ();
                    subcategoryidlist = new ArrayList < > ();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String subcategory_name = items.get(i).getName();
                            finalsubCatId = String.valueOf(items.get(i).getId());

                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject jmainobj = new JSONObject();
                                jmainobj.put("value", items.get(i).getId());
                                jmainobj.put("display", subcategory_name);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jmainobj);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryidd = String.valueOf(items.get(i).getId());
                                // The pick is copied into the static subcat that the search
                                // handler reads, and the id list into
                                // CommonUtils.event_subcategory_id.
                                subcat = subcategoryidd;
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
     * Repeats the search that keyset records, with a new offset, so that the next page uses the
     * same filter. Each case passes the same argument pattern groupsearchlayout used for that
     * keyset, reading the same fields again; a keyset with no case here sends no request.
     */
    public void loaditer(String offset) {
        if (keyset == 1) {
            loadevents(offset, keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);

        } else if (keyset == 2) {
            loadevents(offset, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 3) {
            // Keyset 3 always sends category "11" with no subcategory and no keyword, as the
            // original search did.
            loadevents(offset, "", "11", "null", passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 4) {
            loadevents(offset, "", categoryiddata, "null", "0", "0", "0", 1, keyset);
        } else if (keyset == 5) {
            loadevents(offset, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);
        } else if (keyset == 8) {
            loadevents(offset, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 7) {
            loadevents(offset, keywordsearch, categoryiddata, subcat, "0", "0", "0", 1, keyset);
        } else if (keyset == 6) {
            loadevents(offset, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
        } else if (keyset == 9) {
            loadevents(offset, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 10) {
            loadevents(offset, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 11) {
            loadevents(offset, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 12) {
            loadevents(offset, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
        } else if (keyset == 16) {
            loadevents(offset, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

        } else if (keyset == 15) {
            loadevents(offset, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);

        } else if (keyset == 14) {
            loadevents(offset, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);

        } else if (keyset == 13) {
            loadevents(offset, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);

        } else if (keyset == 17) {
            loadevents(offset, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);

        } else if (keyset == 18) {
            keyset = 18;
            loadevents(offset, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);

        }
    }

    /**
     * Adapter whose rows are the latest autocomplete suggestions; getCount and getItem read
     * resultList instead of the ArrayAdapter's own storage.
     */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
        private ArrayList < String > resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // resultList is null before the first lookup and after a failed one, and both show as
            // an empty list; getItem is only called for indexes below this count.
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int index) {
            return resultList.get(index);
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // Runs on Filter's worker thread, so the blocking autocomplete call is allowed
                    // here; a null constraint returns empty results.
                    if (constraint != null) {
                        // Retrieve the autocomplete results.
                        ArrayList < String > suggestions = autocomplete(constraint.toString());

                        // Assign the data to the FilterResults
                        filterResults.values = suggestions;
                        filterResults.count = suggestions == null ? 0 : suggestions.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // With suggestions the dropdown redraws; with none the data set is marked
                    // invalid.
                    resultList = results != null ? (ArrayList < String >) results.values : null;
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
