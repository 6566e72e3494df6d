/*
 * Shows a paged list of classes fetched from the server and lets the user narrow it with a search
 * dialog covering keyword, location, category, subcategory and expertise. onViewCreated connects
 * GroupListAdapter to groupObjectArray and asks loadevents for the first page. eventDatas parses
 * each Volley response row by row into that shared list, and scrolling near the end requests the
 * next page, using the current row count as the skip. The search dialog stores its choices in
 * static fields, picks a numeric keyset and calls loadevents in filter mode; while keygroup is 1,
 * loaditer replays that keyset for later pages. LoadcategoryTaskk, loadsubcategory, catLoad and
 * subcatLoad fetch the category lists, cache them in CommonUtils and fill the dialog's spinners.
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

public class ClassExploreFragment extends Fragment {

	/**
	 * Rows shown by mAdapter. eventDatas appends to whatever list this field holds, and each
	 * successful response passes it to mAdapter.update. Refresh, search and becoming visible
	 * assign a new list here, and that change reaches the screen on the next successful load.
	 */
	List<EventsObject> groupObjectArray = new ArrayList<>();
	EventsObject eventsObject;
	private Context contexT;
	/**
	 * True while a load-more request is outstanding; the scroll listener starts no new page while
	 * it is set. It is cleared in the response handler only when the body parses and contains
	 * "data", and it is also cleared in the error handler.
	 */
	private boolean isLoadMoreRunning = false;
	/**
	 * Recomputed from each response: a page of fewer than 15 rows marks the list as finished, and
	 * 15 or more reopens paging. The requested limit is 20, so a 17-row page still allows one more
	 * request.
	 */
	private boolean isLoadMoreCompleted = false;
	RelativeLayout rly_default_create_txt, topLayout;
	public RecyclerView recyclerView;
	String group_list_data_url;
	LoadcategoryTaskk loadcategoryTask;
	ProgressDialog dialog;
	public String[] jsoncategorydataid;
	Spinner spinnersubcat, spinnercat;
	LinearLayout group, loadmoreProgress, linearlayoutsearch;
	/**
	 * Static, so these values outlive the fragment instance and are shared by every instance.
	 * latForVol and longForVol start as "" and are later set from the geocoder. Searches without a
	 * location pass the literal "0" to loadevents instead of reading them.
	 */
	public static String category, subcategory, latForVol = "", longForVol = "";
	String expertise;
	SwipeRefreshLayout mSwipeRefreshLayout;
	ShimmerFrameLayout shimmerFrameLayout;
	/**
	 * Replaced with a fresh adapter when a search returns an empty first page. The scroll listener
	 * reads its count from whichever adapter is current.
	 */
	public GroupListAdapter mAdapter;
	TextView txt_create_event, textView_default_msg, badge_text_view, badge_text_Count;
	RelativeLayout inviteLayout;
	/**
	 * Set after any failed request and not cleared anywhere in this class, so the automatic
	 * first-page retry in onErrorResponse happens at most once per fragment instance.
	 */
	boolean first = false;
	ImageView findImg, createTxtImg, myTxtVImg;
	TextView findTxt, createTxt, myTxtV;
	String data, spinnerexpertiseadded, spinnercategoryadded, spinnersubcatadded, categoryid, categry, subcategoryidd;
	public String categoryadded, subcategoryadded, subcategoryid, subcategry;


	ArrayList<String> CategoryName, Subcategory, Subcategorychoose, finalSubcategory;
	String[] Expertise;

	JSONObject jsonObject1;
	SingleSpinnerSearch searchMultiplecategory, searchMultiSpinnersubcat, searchMultiSpinnerexpertise;
	JSONArray jsonArray_categories, jsonArray_subcategories, jsonArraycategory, jsonArraysubcategory, categoryid_list;
	ArrayList<String> Categorychoose;
	int numberOfEqualElements, maxCount;
	/**
	 * keyset is the search case number chosen in groupsearchlayout and replayed by loaditer; 0
	 * means no search has been sent. keygroup 1 means the list holds search results. In that mode
	 * load-more goes through loaditer, and an empty first page clears the list and shows a
	 * message.
	 */
	public int keyset, keygroup;
	int setclickgroup;
	public String finalcatId, finalsubCatId;
	AppBarLayout id_appbar;

	KeyPairBoolData keyPair, keyPairA, keyPairB;
	ArrayList<String> categoryidlist = new ArrayList<>();
	ArrayList<String> subcategoryidlist = new ArrayList<>();
	ArrayList<String> expertiselist = new ArrayList<>();
	ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
	ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
	ArrayList<String> CategoryViewName = new ArrayList<>();
	ArrayList<String> SubCategoryViewId = new ArrayList<>();
	/**
	 * Static search state written by the dialog and spinner callbacks and read by loadevents and
	 * loaditer. keywordsearch holds the JSON-escaped keyword and keywordsearchdata the raw text.
	 * categoryiddata and subcat hold ids as strings. passexpertise holds a level from "0" for any
	 * up to "6".
	 */
	public static String keywordsearch, keywordsearchdata, categoryiddata, subcategoryid1, strlocation, slectedcategorydata;
	public static double latresult, longresult;
	/**
	 * filter_key of the chosen category; subcatLoad uses it as the key into
	 * CommonUtils.subcatJson.
	 */
	String subCatfilterKey = "";
	public static String locationsearch, subcat, passexpertise;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
		id_appbar = (AppBarLayout) rootView.findViewById(R.id.id_appbar);
		id_appbar.setVisibility(View.VISIBLE);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewstatus);

		loadmoreProgress = (LinearLayout) rootView.findViewById(R.id.loadmoreProgress);
		rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);

		txt_create_event = rootView.findViewById(R.id.txt_create_event);
		textView_default_msg = rootView.findViewById(R.id.textView_default_msg);
		txt_create_event.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog();
			}
		});
		CategoryName = new ArrayList<>();
		Subcategory = new ArrayList<>();
		Subcategorychoose = new ArrayList<>();
		finalSubcategory = new ArrayList<>();

		findTxt = rootView.findViewById(R.id.findTxt);
		findTxt.setText("Find Classes");
		createTxt = rootView.findViewById(R.id.createTxt);
		createTxt.setText("Create Class");
		myTxtV = rootView.findViewById(R.id.myTxtV);
		myTxtV.setText("My Classes");
		myTxtVImg = rootView.findViewById(R.id.myTxtVImg);
		findImg = rootView.findViewById(R.id.findImg);
		createTxtImg = rootView.findViewById(R.id.createTxtImg);
		badge_text_view = rootView.findViewById(R.id.badge_text_view);
		badge_text_Count = rootView.findViewById(R.id.badge_text_Count);
		inviteLayout = rootView.findViewById(R.id.inviteLayout);
		topLayout = rootView.findViewById(R.id.topLayout);
		topLayout.setVisibility(View.VISIBLE);

		// Background "0" and "1" both give white text and icons, and "2" gives black. Any other
		// value leaves the layout's own colors. SRC_ATOP tints only the opaque pixels of each
		// icon.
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
		// Create Class reuses txt_create_event's listener, so both open the free or paid choice in
		// dialog().
		createTxt.setOnClickListener(v -> txt_create_event.performClick());
		inviteLayout.setOnClickListener(v -> {
			// FragmentActivity reads the integer "key" extra; the invites entry passes 3 and My
			// Classes below passes 13.
			Intent intent = new Intent(getActivity(), FragmentActivity.class);
			intent.putExtra("key", 3);
			startActivity(intent);
		});
		// Clears every search field before a new search, so values from the previous one cannot
		// steer the keyset choice. The category request is queued first. groupsearchlayout runs in
		// this same click handler, so the spinners it assigns exist before any response callback
		// can run on the main thread to fill them.
		findTxt.setOnClickListener(v -> {
			latForVol = "";
			longForVol = "";
			keyset = 0;
			keywordsearch = "";
			categoryiddata = "";
			subcat = "";
			passexpertise = "0";
			loadcategoryTask = new LoadcategoryTaskk();
			loadcategoryTask.execute();
			groupsearchlayout();
		});
		myTxtV.setOnClickListener(v -> {
			Intent intent = new Intent(getActivity(), FragmentActivity.class);
			intent.putExtra("key", 13);
			startActivity(intent);
		});
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contexT = getActivity();
		group = (LinearLayout) view.findViewById(R.id.group);
		group.setVisibility(View.VISIBLE);
		shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
		shimmerFrameLayout.startShimmer();
		mAdapter = new GroupListAdapter(groupObjectArray, contexT);
		LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(contexT);
		recyclerView.setLayoutManager(horizontalLayoutManagaer);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(mAdapter);

		//add scroll listener
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// Runs when scrolling stops (state 0 is idle). The end counts as reached when the
				// last visible position is within three of the adapter's last index. With 20 rows,
				// position 17 or later qualifies, since 17 >= 20 - 3, and the layout manager's
				// count "20" becomes the skip of the next page.
				LinearLayoutManager layoutManager= LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
				int totalItemCount = layoutManager.getItemCount();
				int lastVisible = layoutManager.findLastVisibleItemPosition();

				boolean endHasBeenReached = lastVisible >= recyclerView.getAdapter().getItemCount() - 3;
				if (newState == 0) {
					if (endHasBeenReached && !isLoadMoreRunning && !isLoadMoreCompleted) {
						// Set before the request goes out so later idle events cannot start a
						// second page load. It is cleared when a parsed response contains
						// "data" or when the request fails.
						isLoadMoreRunning = true;
						String totalItemCount1 = String.valueOf(totalItemCount);
						// In search mode the saved search is replayed with the new skip; otherwise
						// the next plain explore page is requested.
						if (keygroup == 1) {
							loaditer(totalItemCount1);
						} else {
							setclickgroup = 0;
							loadevents(totalItemCount1, keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
						}
					}
				}
			}
		});

		mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		// Pull-to-refresh leaves search mode and reloads the first plain page. A new list is
		// assigned instead of clearing the old one. The old rows stay on screen until the response
		// hands the adapter the new list through update.
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			groupObjectArray = new ArrayList<>();
			keygroup = 0;
			keyset = 0;
			mSwipeRefreshLayout.setRefreshing(true);
			loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
		});

		mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
				android.R.color.holo_red_dark,
				android.R.color.holo_orange_dark,
				android.R.color.black,
				android.R.color.holo_blue_dark);

		// The posted setRefreshing(false) runs after this method returns. The spinner turned on on
		// the next line is therefore switched off on the next pass of the message loop, and the
		// shimmer shows the initial load instead.
		mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
		mSwipeRefreshLayout.setRefreshing(true);
		loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);

	}

	/**
	 * Builds group_list_data_url and sends one GET for a page of classes; totalItemCount is the
	 * skip offset as a string, "0" for the first page. With firstLoad 1, the chosen branch writes
	 * filter JSON into data and URL-encodes it into the search URL, adding latitude and longitude
	 * only in location branches. With firstLoad 0, HowdyUtils supplies a plain explore URL. If no
	 * branch matches, or an exception is caught while building, group_list_data_url keeps its
	 * previous value and that URL is requested again.
	 */
	public void loadevents(final String totalItemCount, final String keywordsearch,
						   String category, String subcategory, String expertise,
						   final String latForVol, final String longForVol, int firstLoad, int keyset) {
		try {

			// firstLoad 1 builds a search filter, 0 loads the plain explore list
			if (firstLoad == 1) {
				try {
					// Filter pieces shared by every branch. andCondtion_help is an OR clause on
					// the session's domain user id and domain id, and it is added only when
					// CommonUtils.partner_id is non-zero. groupCondition limits results to rows
					// with is_group 1, group_type 3, a privacy_id other than 3, active and not
					// deleted. includeCondition asks for related records inside each row,
					// including invites addressed to the current user. Each filter orders by id
					// descending with limit 20 and skip totalItemCount.
					String andCondtion_help = "\"OR\":{\"user_id\":" + LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":" +
							LoginSessionManagement.getDomainID(contexT) + "}";
					String groupCondition = "\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0";
					String includeCondition = "{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" +
							LoginSessionManagement.getUserId(contexT) + "}}}";
					// Branches are tried in order and the first true one wins. keyset here is the
					// parameter, while some inner tests read this.keyset, the field; the two agree
					// when the call comes from groupsearchlayout or loaditer. Several branches
					// read the static subcat and categoryiddata rather than the category and
					// subcategory parameters. The != tests against "0" or "11" compare string
					// identity. The literal "0" passed by groupsearchlayout is the same object as
					// the literal here, but a value made by String.valueOf is not.
					if (category != null && subcategory != null && !expertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null && keyset == 16) {
						if (CommonUtils.partner_id != 0) {
							// Keyword, level, category and subcategory together, sent with the
							// geocoded coordinates; the keyword is matched against the title with
							// like %text%.
							data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" +
									category + "\",\"sub_category_id\":\"" + subcat + " \"," +
									groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
						} else {
							data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" +
									category + "\",\"sub_category_id\":\"" + subcat + " \"," +
									groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";

						}
						group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
								URLEncoder.encode(data, "UTF-8");
						Log.e("latcatsubcatkeycat", group_list_data_url);
					} else if (!"0".equalsIgnoreCase(expertise) && !"".equalsIgnoreCase(keywordsearch) && category != null) {
						if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null && category != null && keyset == 10) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" +
										category + "\"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" +
										category + "\"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("groupschlatpasexpercatt", group_list_data_url);
						} else if (keywordsearch != null && category != "11" && "0".equalsIgnoreCase(expertise) && subcat != null && latForVol.equalsIgnoreCase("0") || longForVol.equalsIgnoreCase("0") && keyset == 7) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%\"" + keywordsearch + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%\"" + keywordsearch + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupkeychcatsubcatUrl", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise != "0" && category != null && keyset == 6)) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" +
										category + "\"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + ",\"category_id\":\"" +
										category + "\"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchpasexpertcat", group_list_data_url);
						}
					} else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0")) {
						if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11" && subcat != null && this.keyset == 14) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\",\"subcategory_id\":\"" + subcat + "\"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\",\"subcategory_id\":\"" + subcat + "\"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("grouchlatlatkeycatsub", group_list_data_url);
						} else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && category != "11") {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("grouchlatlatkeycat", group_list_data_url);
						} else if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("grouchlatlatkey", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && keyset == 1)) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"}," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupUrlkeywordonly", group_list_data_url);
						} else if (keywordsearch != null && (category != "11" && subcat != null)) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%\"" + keywordsearch + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%\"" + keywordsearch + " \"%\"},\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupkeychcatsubcatUrl", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != "11" && subcat != null)) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat + "," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchcatsubcatUrl", group_list_data_url);
						}
					} else if (!"".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && category == "11") {
						if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && expertise == "0" && keywordsearch != null && category != null && this.keyset == 13) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("groupschlatkeycat", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && expertise == "0" && category != null)) {
							// Using category here
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"category_id\":\"" +
										category + "\"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groukeycatt", group_list_data_url);
						}
					} else if (category != null && (subcategory.equalsIgnoreCase("null") && expertise.equalsIgnoreCase("0"))) {
						if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != "11" && subcat != null || keyset == 15 || keyset == 12 || keyset == 18) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"category_id\":" + categoryiddata +
										",\"sub_category_id\":\" " + subcat + " \"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"category_id\":" + categoryiddata +
										",\"sub_category_id\":\" " + subcat + " \"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("gslatlongaddress", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != null && keyset == 4)) {
							if (CommonUtils.partner_id != 0) {
								// The skip here is totalItemCount, so each call in this branch
								// requests the 20 rows after those already shown.
								data = "{\"where\":{\"category_id\":" + categoryiddata +
										"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"category_id\":" + categoryiddata +
										"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchcategoryUrl", group_list_data_url);
						}
					} else if (category != null && (!subcategory.equalsIgnoreCase("null") && subcategory != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && expertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase(""))) {
						// Using category,subcategory here
						if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && category != null && keyset == 12) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat +
										"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat +
										"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("grouchlatcatsubcatUrl", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && category != null && keyset == 5)) {
							// Using category,subcategory here
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat +
										"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"category_id\":" + categoryiddata + ",\"sub_category_id\":" + subcat +
										"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchcatsubcatUrl", group_list_data_url);
						}
					} else if (!expertise.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch)) {
						if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && keywordsearch != null && keyset == 11) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"level\":" + expertise + "," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"level\":" + expertise + "," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchlatpas", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0") && keyset == 8)) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"level\":" + expertise + "," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"level\":" + expertise + "," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchpas", group_list_data_url);
						}
					} else if (expertise.equalsIgnoreCase("0") || "".equalsIgnoreCase(keywordsearch)) {
						if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && "".equalsIgnoreCase(keywordsearch) && "0".equalsIgnoreCase(expertise) && category != null && subcat == null && keyset == 7)) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"category_id\":" + categoryiddata +
										"," + groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"category_id\":" + categoryiddata +
										"," + groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchcatsubcatUrl", group_list_data_url);
						} else if (latForVol != null && longForVol != null && "".equalsIgnoreCase(keywordsearch) && expertise.equalsIgnoreCase("0") && this.keyset == 9) {
							//Key-9 is for lat and long specific events
							Log.e("entering lat only", "entering pass exper");
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{" +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
								group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
										URLEncoder.encode(data, "UTF-8");
								Log.e("gslatonlys", group_list_data_url);
							} else {
								data = "{\"where\":{" +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
								group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
										URLEncoder.encode(data, "UTF-8");
								Log.e("gslatonlys", group_list_data_url);
							}
						}
					} else {
						// Remaining keyword-plus-level searches. They send coordinates when
						// latForVol and longForVol are not the literal "0"; otherwise keyset 2
						// sends the filter without them.
						if (latForVol != null && longForVol != null && latForVol != "0" && longForVol != "0" && !expertise.equalsIgnoreCase("0") && keywordsearch != null) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + "," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + "," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) + "&latitude=" + latForVol + "&longitude=" + longForVol + "&filter=" +
									URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchlatpasexpert", group_list_data_url);
						} else if (latForVol.equalsIgnoreCase("0") || (longForVol.equalsIgnoreCase("0") && keywordsearch != null && !expertise.equalsIgnoreCase("0") && keyset == 2)) {
							if (CommonUtils.partner_id != 0) {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + "," +
										groupCondition + "," + andCondtion_help + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							} else {
								data = "{\"where\":{\"title\":{\"like\":\"%" + keywordsearch + "%\"},\"level\":" + expertise + "," +
										groupCondition + "},\"include\":" + includeCondition + ",\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + totalItemCount + "}";
							}
							group_list_data_url = HowdyUtils.groupsearch(LoginSessionManagement.getAccessToken(contexT)) +
									"&filter=" + URLEncoder.encode(data, "UTF-8");
							Log.e("groupsearchpasexpert", group_list_data_url);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (firstLoad == 0) {
				try {
					// Plain explore list: skip "0" uses the first-page URL, and any other value
					// uses the paginated one. A non-zero partner_id chooses the variants that also
					// carry the domain user id and domain id.
					if (!totalItemCount.equalsIgnoreCase("0")) {
						if (CommonUtils.partner_id != 0) {
							group_list_data_url = HowdyUtils.classlist_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT), totalItemCount);
						} else {
							group_list_data_url = HowdyUtils.class_list_data_pagenation_explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), totalItemCount);
						}
					} else {
						if (CommonUtils.partner_id != 0) {
							group_list_data_url = HowdyUtils.class_List_Explore_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
						} else {
							group_list_data_url = HowdyUtils.class_List_Explore(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT));
						}
					}
					Log.e("myEventsListUrl", group_list_data_url);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		StringRequest stringRequest = new StringRequest(Request.Method.GET, group_list_data_url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Runs on the main thread. The shimmer, refresh spinner and load-more
						// footer are hidden first, so they stop whether or not the body parses. A
						// body starting with "<HTML>" is not parsed and only produces the internet
						// toast.
						shimmerFrameLayout.stopShimmer();
						shimmerFrameLayout.setVisibility(View.GONE);
						if (mSwipeRefreshLayout != null)
							mSwipeRefreshLayout.setRefreshing(false);
						loadmoreProgress.setVisibility(View.GONE);

						Log.e("myEvents OnResponse", response);
						if (response != null && !response.startsWith("<HTML>")) {

							try {
								// getJSONArray and getInt throw when "data" or "invite_count" is
								// missing. Such a response goes to the catch below, and
								// isLoadMoreRunning keeps its value. A positive invite count shows
								// the invites entry with its number.
								JSONObject response1 = new JSONObject(response);
								JSONArray jsonArray12 = response1.getJSONArray("data");
								int inviteCount = response1.getInt("invite_count");
								if (inviteCount > 0) {
									inviteLayout.setVisibility(View.VISIBLE);
									badge_text_view.setText("Invited Classes");
									badge_text_Count.setText("" + inviteCount);
								} else {
									inviteLayout.setVisibility(View.GONE);
								}
								// An empty first page of a search result replaces the adapter with an
								// empty one so old rows disappear, then tells the user nothing matched.
								if (jsonArray12.length() == 0 && keygroup == 1 && totalItemCount.equals("0")) {
									CommonUtils.hideKeyPad(contexT);
									groupObjectArray.clear();
									mAdapter = new GroupListAdapter(groupObjectArray, contexT);
									LinearLayoutManager ll = new LinearLayoutManager(contexT);
									recyclerView.setLayoutManager(ll);
									recyclerView.setItemAnimator(new DefaultItemAnimator());
									recyclerView.setAdapter(mAdapter);
									Snackbar.make(recyclerView, contexT.getString(R.string.Norecordsfound), Snackbar.LENGTH_LONG).show();
								}
								if (response1.has("data")) {
									JSONArray jsonArray = response1.getJSONArray("data");
									// A page shorter than 15 rows is taken as the last one, which
									// stops further load-more calls until a new list is loaded.
									isLoadMoreCompleted = jsonArray.length() < 15;
									// Each row is parsed and appended by eventDatas, then the
									// adapter receives the current list. The unread size stored in
									// CommonUtils is a snapshot of hmShowUnReadImageInEvents taken
									// at this moment.
									if (jsonArray.length() > 0) {
										rly_default_create_txt.setVisibility(View.GONE);
										CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
										for (int i = 0; i < jsonArray.length(); i++) {
											eventDatas(jsonArray.getJSONObject(i));
										}
										mAdapter.update(groupObjectArray);
										mAdapter.notifyDataSetChanged();
										if (keygroup == 1) {
											CommonUtils.hideKeyPad(contexT);
										}
									} else {
										// An empty first page shows the create-class prompt. For a
										// partner domain, the message begins with the domain name
										// and the colors come from the stored theme color.
										// Integer.parseInt needs that color as a decimal integer
										// string, for example "-16776961" for 0xFF0000FF.
										if (totalItemCount.equalsIgnoreCase("0")) {
											if (jsonArray.length() == 0) {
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
									}
									// Releases the load-more guard for the next page. This happens
									// on the success path that contains "data" and on errors.
									isLoadMoreRunning = false;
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
				// Stops the refresh spinner. For a failed first page only, it retries once with
				// the plain explore list (firstLoad 0) when NetworkCheck reports a connection,
				// even if the failed request was a search. Clearing isLoadMoreRunning lets the
				// next idle scroll request the page again.
				if (error != null && mSwipeRefreshLayout != null) {
					mSwipeRefreshLayout.setRefreshing(false);
				}
				if (totalItemCount.equals("0")) {
					if (!first) {
						NetworkCheck isInternet = new NetworkCheck(getActivity());
						if (isInternet.isConnectingToInternet()) {
							loadevents("0", keywordsearch, ClassExploreFragment.category, ClassExploreFragment.subcategory, ClassExploreFragment.this.expertise, latForVol, longForVol, 0, 0);
						}
					}
				}
				first = true;
				isLoadMoreRunning = false;
				loadmoreProgress.setVisibility(View.GONE);

			}
		});

		// Removes any cached entry for this URL and disables caching, so each call reaches the
		// server. The timeout is 30 seconds with zero retries, so a slow page fails once and goes
		// to the error listener.
		RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
		requestQueue.getCache().remove(group_list_data_url);
		stringRequest.setShouldCache(false);
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		requestQueue.add(stringRequest);
	}

	/**
	 * Turns one server row into an EventsObject and appends it to groupObjectArray. setAdmin gets
	 * a gender label, and setEvent_month and setEvent_time get the min and max age. setAddress and
	 * setDescription get the category and subcategory display names, and setIs_paid gets
	 * is_paid_group. A missing key throws, and the catch drops only that row. A page can therefore
	 * show fewer rows than it returned, while isLoadMoreCompleted still counts the full array.
	 */
	public void eventDatas(JSONObject jsonObject) {
		try {
			eventsObject = new EventsObject();
			String id = jsonObject.getString("id");
			Log.e("id", id);
			String title = jsonObject.getString("title");
			Log.e("title", title);
			String sub_category = jsonObject.getString("is_paid_group");
			Log.e("is_paid", sub_category);
			String start_date = jsonObject.getString("created");
			Log.e("is_paid", sub_category);
			JSONObject cat_category = jsonObject.getJSONObject("category");
			String category = cat_category.getString("display_name");
			Log.e("category", category);
			JSONObject category_subcategory = jsonObject.getJSONObject("sub_category");
			String subcategory = category_subcategory.getString("display_name");
			Log.e("sub_category", subcategory);

			String min_age = jsonObject.getString("min_age");
			Log.e("min_age", min_age);
			String max_age = jsonObject.getString("max_age");
			Log.e("min_age", max_age);
			// A JSON null gender becomes 0. The mapping sends 1 to Male and 2 to Female; every
			// other value, including 0, becomes Both.
			int gender_id = jsonObject.isNull("gender_id") ? 0 : jsonObject.getInt("gender_id");
			Log.e("min_age", max_age);
			String image_url = jsonObject.getString("group_image_url");
			String group_type = jsonObject.getString("group_type");
			String user_id = jsonObject.getString("user_id");
			Log.e("user_idgroups", user_id);
			String views_count_display = jsonObject.getString("views_count_display");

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
			// getString returns the text "null" for a JSON null, which is what these tests match;
			// such ages are shown as Any.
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
			// An empty display name is shown as Any; a missing category or sub_category object has
			// already thrown above.
			if (category.equalsIgnoreCase("")) {
				Log.e("category", "category");
				eventsObject.setAddress("Any");
			} else {
				Log.e("category1", "category");
				eventsObject.setAddress(category);
			}
			if (subcategory.equalsIgnoreCase("")) {
				eventsObject.setDescription("Any");
			} else {
				eventsObject.setDescription(subcategory);
			}
			eventsObject.setId(id);
			eventsObject.setTitle(title);
			eventsObject.setIs_paid(sub_category);
			eventsObject.setEvent_date(start_date);
			eventsObject.setImage_url(image_url);
			eventsObject.setMail_icon("0");
			eventsObject.setgroup_type(group_type);
			eventsObject.setUser_user_id_profile(user_id);
			eventsObject.setviews_count(views_count_display);

			groupObjectArray.add(eventsObject);
		} catch (Exception ex) {
			ex.printStackTrace();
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
	 * Asks whether the new class is free or paid and opens AddGroupEventActivity with "free group"
	 * or "paid group" in free_group, "class_list" in crated_msg and group 0. The dialog is not
	 * cancelable by back or outside taps, so the neutral button is the way to leave it.
	 */
	public void dialog() {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
		alertDialogBuilder.setTitle(getString(R.string.Create));
		alertDialogBuilder
				.setMessage(getString(R.string.Whattypeofclassdoyouwanttocreate))
				.setCancelable(false)
				.setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
						intent.putExtra("free_group", "free group");
						intent.putExtra("crated_msg", "class_list");
						intent.putExtra("group", 0);
						startActivity(intent);
						dialog.cancel();
					}
				})

				.setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
						intent.putExtra("free_group", "paid group");
						intent.putExtra("crated_msg", "class_list");
						intent.putExtra("group", 0);
						startActivity(intent);
						dialog.cancel();
					}
				})
				.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();

	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		Log.e("visible", "ClassExploreFragment ");
		super.onAttachFragment(childFragment);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (keygroup == 1) {
				groupObjectArray.clear();
				mAdapter.notifyDataSetChanged();
				keygroup = 0;
				keyset = 0;
				groupObjectArray = new ArrayList<>();
				loadevents("0", keywordsearch, category, subcategory, expertise, latForVol, longForVol, 0, 0);
			}
			MainActivity.searchIcon.setVisibility(View.GONE);
			MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					latForVol = "";
					longForVol = "";
					keyset = 0;
					keywordsearch = "";
					categoryiddata = "";
					subcat = "";
					passexpertise = "0";
					loadcategoryTask = new LoadcategoryTaskk();
					loadcategoryTask.execute();
					groupsearchlayout();
				}
			});
		} else {
			MainActivity.searchIcon.setVisibility(View.GONE);
		}

	}

	/**
	 * Builds and shows the search dialog; keygroup becomes 1 as soon as it opens, before any
	 * search is sent. Expertise is a fixed list. The category and subcategory spinners are filled
	 * later by catLoad and subcatLoad, once the server lists arrive. On submit the fields are
	 * checked, a keyset is chosen by a fixed order of tests, and loadevents is called. When a
	 * location is typed, that choice waits for the geocoder.
	 */
	public void groupsearchlayout() {
		final AlertDialog dialogBuilder = new AlertDialog.Builder(contexT).create();
		LayoutInflater inflater = LayoutInflater.from(contexT);
		final View dialogView = inflater.inflate(R.layout.layout_groupsearch, null);
		linearlayoutsearch = (LinearLayout) dialogView.findViewById(R.id.linearlayoutsearch);
		Button searchcontentgroupdata = (Button) dialogView.findViewById(R.id.searchcontentgroupdata);
		final EditText keywordsearchcontent = (EditText) dialogView.findViewById(R.id.keywordsearchh);
		final EditText locationEdit = (EditText) dialogView.findViewById(R.id.locationsearchh);
		final EditText organizationEdit = (EditText) dialogView.findViewById(R.id.organization);
		keygroup = 1;
		final AutoCompleteTextView location_addressatv = (AutoCompleteTextView) dialogView.findViewById(R.id.location_addressatv);
		// Place suggestions come from GooglePlacesAutocompleteAdapter, whose Filter calls
		// autocomplete off the main thread.
		location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(contexT, R.layout.auto_complete_text_layout));

		Spinner spinnerExpertise = (Spinner) dialogView.findViewById(R.id.SpinnerExpertise);
		Button close = (Button) dialogView.findViewById(R.id.close);

		searchMultiSpinnersubcat = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnersubcat);
		searchMultiplecategory = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnercategory);

		searchMultiSpinnerexpertise = (SingleSpinnerSearch) dialogView.findViewById(R.id.searchMultiSpinnerexpertise);
		List<KeyPairBoolData> list = new ArrayList<>();
		final ArrayList<String> listw = new ArrayList<String>();
		listw.add(0, "Choose Expertise - Any");
		listw.add(1, "Beginner");
		listw.add(2, "Intermediate");
		listw.add(3, "Expert");
		listw.add(4, "Enthusiast/Fan");
		listw.add(5, "Professional");
		listw.add(6, "Coach/Teacher");

		// Item 0, Any, starts selected, and each item's id equals its index.
		for (int i = 0; i < listw.size(); i++) {
			keyPair = new KeyPairBoolData();
			if (i == 0) {
				keyPair.setSelected(true);
				keyPair.setId(i);
				keyPair.setName((listw.get(i)));
			} else {
				keyPair.setId(i);
				keyPair.setName((listw.get(i)));
				keyPair.setSelected(false);
			}
			list.add(keyPair);
		}
		searchMultiSpinnerexpertise.setItems(list, -1, new SpinnerListener() {
			public void onItemsSelected(List<KeyPairBoolData> items) {

				// Choosing an expertise while no category is selected reopens the category picker
				// and asks for a choice.
				if (searchMultiplecategory.getSelectedItems().size() == 0) {
					searchMultiplecategory.performClick();
					Toast.makeText(getActivity(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
				}
				// The level comes from the selected item's name, not its id: Any gives "0",
				// Beginner "1", and so on up to Coach/Teacher "6". Choosing Expert sets "3", which
				// later becomes "level":3 in the filter.
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).isSelected()) {
						String selectuser = items.get(i).getName();
						Log.e("selectuser", selectuser);
						String select = String.valueOf(items.get(i));
						try {
							if (selectuser.equalsIgnoreCase(listw.get(0))) {
								passexpertise = "0";
							} else if ("Beginner".equalsIgnoreCase(selectuser)) {
								passexpertise = "1";
							} else if (selectuser.equalsIgnoreCase("Intermediate")) {
								passexpertise = "2";
							} else if (selectuser.equalsIgnoreCase("Expert")) {
								passexpertise = "3";
							} else if (selectuser.equalsIgnoreCase("Enthusiast/Fan")) {
								passexpertise = "4";
							} else if (selectuser.equalsIgnoreCase("Professional")) {
								passexpertise = "5";
							} else if (selectuser.equalsIgnoreCase("Coach/Teacher")) {
								passexpertise = "6";
							}
							Log.e("expertise", passexpertise);
						} catch (Exception ex) {
						}
					}
				}
			}

		});

		keywordsearchcontent.setMovementMethod(new ScrollingMovementMethod());

		// While the keyword field has focus, the parent is asked not to intercept touches, so the
		// field can scroll its own text. ACTION_SCROLL hands control back, and returning false
		// lets the field handle the touch normally.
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
				CommonUtils.hideKeyPad(contexT);
				dialogBuilder.dismiss();
			}
		});

		searchcontentgroupdata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabled at once so a second tap cannot send a duplicate search. It is enabled
				// again only when validation fails; otherwise the dialog is dismissed below.
				searchcontentgroupdata.setEnabled(false);
				keygroup = 1;
				passexpertise = passexpertise;
				Log.e("passexpertise", passexpertise);
				categoryiddata = categoryiddata;
				Log.e("categorydatainclusion", categoryiddata);
				subcategoryid1 = subcat;
				strlocation = location_addressatv.getText().toString().trim();

				Log.e("strlocation", strlocation);
				// Rejects a search with no keyword, category, subcategory or expertise. The == ""
				// tests compare identity with the literal stored by the reset handlers. They match
				// only until catLoad or a spinner choice assigns another string.
				if (keywordsearchcontent.getText().toString().equals("")
						&& categoryiddata == ""
						&& subcat == ""
						&& passexpertise.equalsIgnoreCase("0")) {
					Snackbar.make(linearlayoutsearch, contexT.getString(R.string.searchvalidation), Snackbar.LENGTH_SHORT).show();
					searchcontentgroupdata.setEnabled(true);
				} else {
					keygroup = 1;
					passexpertise = passexpertise;
					Log.e("passexpertise", passexpertise);
					categoryiddata = categoryiddata;
					Log.e("categorydatainclusion", categoryiddata);
					subcategoryid1 = subcat;
					CommonUtils.hideKeyPad(contexT);
					strlocation = location_addressatv.getText().toString().trim();
					mSwipeRefreshLayout.setRefreshing(false);
					linearlayoutsearch.setVisibility(View.GONE);
					groupObjectArray.clear();
					groupObjectArray = new ArrayList<>();
					// The keyword is JSON-escaped because loadevents pastes it into filter JSON;
					// keywordsearchdata keeps the raw text.
					keywordsearch = jsonText(keywordsearchcontent.getText().toString().trim());
					keywordsearchdata = keywordsearchcontent.getText().toString().trim();
					Log.e("keywordsear", keywordsearchdata);

					// With a location, the keyset is chosen only after geocoding, because the
					// geocoder call blocks and runs on its own thread. Without one, the branches
					// below pass the literal "0" as both coordinates.
					if (!strlocation.equals("")) {
						if (strlocation.equals("") || strlocation.equals("")) {

						} else {
							final String geoQuery = strlocation;
							new Thread(() -> {
							try {
								Geocoder geocoder = new Geocoder(contexT);
								// Geocodes the typed place on a worker thread and uses the first of at
								// most two matches. If nothing matches, a toast is shown and no search
								// request is sent.
								List<Address> addresses = geocoder.getFromLocationName(geoQuery, 2);

								// Views and loadevents must be used on the main thread, so the
								// handling of the geocoder result is posted back through
								// recyclerView.
								recyclerView.post(() -> {
								if (!addresses.isEmpty()) {
									latForVol = String.valueOf(addresses.get(0).getLatitude());
									longForVol = String.valueOf(addresses.get(0).getLongitude());
									Log.e("Lat", latForVol);
									Log.e("Long", longForVol);
									Log.e("Location", location_addressatv.getText().toString());
									LoginSessionManagement.create_event_cetegory_id__lat_Session(contexT, latForVol);
									LoginSessionManagement.printOtpSessionData(contexT);
									LoginSessionManagement.create_event_cetegory_id__lon_Session(contexT, longForVol);
									LoginSessionManagement.printOtpSessionData(contexT);
									// First match wins, so the order of these tests matters;
									// latForVol and longForVol were just set from String.valueOf
									// and are never null here. Example: keyword "yoga", expertise
									// "0", category "5" and subcategory "". That search fails 16
									// on expertise and 15 because subcat is not null, then matches
									// 14. strlocation is never null here, so the last test sends
									// the location-only search (9) for anything left.
									if (categoryiddata != null && subcat != null && !passexpertise.equalsIgnoreCase("0") && keywordsearch != null && latForVol != null && longForVol != null) {
										Log.e("enterlat", "entecatlat,cat");
										keyset = 16;
										loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
									} else if (categoryiddata != null && subcat == null && !categoryiddata.equalsIgnoreCase("11") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
										Log.e("enterlatcat,cat", "entecatlat,cat");
										keyset = 15;
										loadevents("0", keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
									} else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null && subcat != null) {
										Log.e("entering,keycatlatsub", "entering  keycatlat");
										keyset = 14;
										loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
									} else if (passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
										keyset = 13;
										Log.e("entering,keycatlat", "entering  keycatlat");
										loadevents("0", keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
									} else if (passexpertise != "0" && !passexpertise.equalsIgnoreCase("0") && !"11".equalsIgnoreCase(categoryiddata) && keywordsearch != null && latForVol != null && longForVol != null) {
										keyset = 17;
										Log.e("entering pass,keycat", "entering pass keycat");
										loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
									} else if (categoryiddata != null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
										Log.e("enterlatsub,cat", "entersub,cat");
										if (categoryiddata.equalsIgnoreCase("11")) {
											keyset = 18;
											loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
										} else {
											keyset = 12;
											loadevents("0", keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
											Log.e("enterlatsub,cat", "entersub,cat");
										}
									} else if (passexpertise != "0" && "11".equalsIgnoreCase(categoryiddata) && keywordsearch.equalsIgnoreCase("") && latForVol != null && longForVol != null) {
										keyset = 11;
										loadevents("0", keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
										Log.e("enterexpertise", "enterexpertise");
									} else if (keywordsearch != null && passexpertise != "0" && latForVol != null && longForVol != null) {
										Log.e("entering pass,key", "entering pass expert");
										keyset = 10;
										loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
									} else if (strlocation != null) {
										keyset = 9;
										Log.e("entering lat only", "entering pass expert");
										loadevents("0", keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
									}
								} else {
									CommonUtils.toastShort(contexT, contexT.getString(R.string.Norecordsfound));
								}
								});
							} catch (IOException e) {
								e.printStackTrace();
								// A geocoder IO failure shows the internet toast on the main
								// thread and sends no search.
								recyclerView.post(() -> CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE));
							}
							}).start();
						}
					} else if (!passexpertise.equalsIgnoreCase("0") && "11".equalsIgnoreCase(categoryiddata) && "".equalsIgnoreCase(keywordsearch) && subcat == null) {
						keyset = 8;
						loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
						Log.e("enterexpertise", "enterexpertise");
					} else if (!keywordsearch.equalsIgnoreCase("") && categoryiddata != "11" && subcat != null && passexpertise.equalsIgnoreCase("0")) {
						Log.e("entering catsubcat,key", "entering pass expert");
						keyset = 7;
						loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
					} else if (!passexpertise.equalsIgnoreCase("0") && categoryiddata != null && !keywordsearch.equalsIgnoreCase("") && subcat == null) {
						Log.e("entering pass,keycat", "entering pass keycat");
						keyset = 6;
						loadevents("0", keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
					} else if (categoryiddata != null && subcat != null && !categoryiddata.equalsIgnoreCase("11") && !subcategoryid1.equalsIgnoreCase("27015") && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
						Log.e("entersub,cat", "entersub,cat");
						keyset = 5;
						loadevents("0", keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
					} else if (categoryiddata != null && subcat == null && passexpertise.equalsIgnoreCase("0") && keywordsearch.equalsIgnoreCase("")) {
						// Category "11" is sent as a literal with an empty keyword (keyset 3); any
						// other category is sent from categoryiddata (keyset 4).
						if (categoryiddata.equalsIgnoreCase("11")) {
							Log.e("entercat,cat", "entecat,cat");
							keyset = 3;
							loadevents("0", "", "11", "null", passexpertise, "0", "0", 1, keyset);
						} else {
							keyset = 4;
							Log.e("entercat,cat", "entecat,cat");
							loadevents("0", "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
						}
					} else if (keywordsearch != null && !keywordsearch.equalsIgnoreCase("") && !passexpertise.equalsIgnoreCase("0")) {
						Log.e("entering pass,key", "entering pass expert");
						keyset = 2;
						loadevents("0", keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
					} else if (keywordsearch != null) {
						keyset = 1;
						Log.e("keywordsearch", keywordsearch);
						loadevents("0", keywordsearch, category, subcategory, "0", "0", "0", 1, keyset);
					}

					// The dialog closes as soon as the request or the geocoding thread has
					// started; results arrive through the response handler in loadevents.
					CommonUtils.hideKeyPad(contexT);
					dialogBuilder.dismiss();
				}
			}
		});

		dialogBuilder.setView(dialogView);
		dialogBuilder.show();
	}

	/**
	 * Fetches place predictions for the typed text and returns their description strings; it runs
	 * on the Filter's worker thread and may block. It returns null when the URL or connection
	 * fails or when "predictions" is missing. On a malformed entry it returns the descriptions
	 * read so far. The connection is closed in finally whether or not reading succeeded.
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
			// Reads the body in 1024-char chunks until read returns -1, appending only the part of
			// each chunk that was filled.
			while ((read = in.read(buff)) != -1) {
				jsonResults.append(buff, 0, read);
			}
		} catch (MalformedURLException e) {
			return resultList;
		} catch (IOException e) {
			return resultList;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		try {
			JSONObject jsonObj = new JSONObject(jsonResults.toString());
			JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

			// Extract the Place descriptions from the results
			resultList = new ArrayList<>(predsJsonArray.length());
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
	 * Keeps its own resultList instead of the ArrayAdapter's storage, so getCount and getItem read
	 * that list, which is replaced on each publish. A null list counts as zero items.
	 */
	class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements Filterable {
		private ArrayList resultList;

		public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public int getCount() {
			return resultList != null ? resultList.size() : 0;
		}

		@Override
		public String getItem(int index) {
			return (String) resultList.get(index);
		}

		@Override
		public Filter getFilter() {
			Filter filter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					// Runs off the main thread. A null constraint returns results with count 0 and
					// no values, and a null list from autocomplete also gives count 0.
					FilterResults filterResults = new FilterResults();
					if (constraint != null) {
						// Retrieve the autocomplete results.
						ArrayList<String> suggestions = autocomplete(constraint.toString());

						// Assign the data to the FilterResults
						filterResults.values = suggestions;
						filterResults.count = suggestions != null ? suggestions.size() : 0;
					}
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					// Runs on the main thread and swaps in the new list. With at least one result
					// the views are refreshed; otherwise the data set is marked invalid.
					resultList = results != null ? (ArrayList) results.values : null;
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
	 * Escapes text for use inside a JSON string literal. JSONObject.quote adds surrounding quotes
	 * and escapes, and the substring drops those two quotes. Example: a"b is quoted as "a\"b" and
	 * returned as a\"b, and empty text comes back empty.
	 */
	private static String jsonText(String value) {
		String quoted = JSONObject.quote(value);
		return quoted.substring(1, quoted.length() - 1);
	}

	/**
	 * Replays the current search for a later page. It calls loadevents with the same keyset,
	 * totalItemCount as the skip, and the static search values as they stand at scroll time.
	 * Keysets 1 to 8 pass "0" coordinates, and 9 and above pass the stored latForVol and
	 * longForVol. There is no case for keyset 0, so no request is made then.
	 */
	public void loaditer(String totalItemCount) {
		if (keyset == 1) {
			loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 2) {
			loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 3) {
			loadevents(totalItemCount, "", "11", "null", passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 4) {
			loadevents(totalItemCount, "", categoryiddata, "null", passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 5) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 8) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 7) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 6) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcategory, passexpertise, "0", "0", 1, keyset);
		} else if (keyset == 9) {
			loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
		} else if (keyset == 10) {
			loadevents(totalItemCount, keywordsearch, category, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
		} else if (keyset == 11) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcategoryid1, passexpertise, latForVol, longForVol, 1, keyset);
		} else if (keyset == 12) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
		} else if (keyset == 16) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
		} else if (keyset == 15) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, "null", passexpertise, latForVol, longForVol, 1, keyset);
		} else if (keyset == 14) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, "0", latForVol, longForVol, 1, keyset);
		} else if (keyset == 13) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcategory, "0", latForVol, longForVol, 1, keyset);
		} else if (keyset == 17) {
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcategory, passexpertise, latForVol, longForVol, 1, keyset);
		} else if (keyset == 18) {
			keyset = 18;
			loadevents(totalItemCount, keywordsearch, categoryiddata, subcat, passexpertise, latForVol, longForVol, 1, keyset);
		}
	}

	/**
	 * doInBackground only builds the request, queues it on the shared Volley queue and returns at
	 * once; the response arrives later on the main thread. On success the categories replace
	 * CommonUtils.catJsonArray. The spinners are filled at once when subcategories are already
	 * cached, or after loadsubcategory fetches them.
	 */
	private class LoadcategoryTaskk extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			String category_url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(contexT));
			Log.e("category url", category_url);

			StringRequest stringRequest = new StringRequest(Request.Method.GET, category_url,
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							if (response != null) {
								try {
									JSONObject response1 = new JSONObject(response);
									CommonUtils.catJsonArray = response1.getJSONArray("data");
									if (CommonUtils.subcatJson != null) {
										catLoad();
									} else loadsubcategory();
								} catch (Exception ex) {
									ex.printStackTrace();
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
					Map<String, String> params = new HashMap<>();
					Log.e("paramsssofstatus", String.valueOf(params));

					return params;
				}

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					Map<String, String> headers = new HashMap<>();
					headers.put("Content-Type", "application/x-www-form-urlencoded");
					return headers;
				}
			};

			// Same queue settings as loadevents: cache entry removed, no caching, 30-second
			// timeout and no retry.
			RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
			requestQueue.getCache().remove(category_url);
			stringRequest.setShouldCache(false);
			stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			requestQueue.add(stringRequest);

			return null;
		}
	}

	/**
	 * Fills the category spinner from CommonUtils.catJsonArray and preselects the first category.
	 * Its filter_key loads the matching subcategories, and its id becomes categoryiddata and
	 * finalcatId. A search sent without touching the spinner therefore filters on that first
	 * category. Each item keeps its filter_key as its object. Any exception, such as a missing
	 * key, is swallowed before setItems runs, and the spinner keeps its old items.
	 */
	private void catLoad() {
		try {
			List<KeyPairBoolData> listArray = new ArrayList<>();
			JSONArray catJsonArray = CommonUtils.catJsonArray;
			for (int i = 0; i < catJsonArray.length(); i++) {
				jsonObject1 = catJsonArray.getJSONObject(i);
				categry = jsonObject1.getString("name");
				categoryid = jsonObject1.getString("id");
				subCatfilterKey = jsonObject1.getString("filter_key");
				KeyPairBoolData juke = new KeyPairBoolData();
				juke.setName(jsonObject1.getString("name"));
				juke.setId(jsonObject1.getInt("id"));
				juke.setObject(jsonObject1.getString("filter_key"));
				if (i == 0) {
					juke.setSelected(true);
					subcatLoad(subCatfilterKey);
					JSONObject jsnobj = new JSONObject();
					jsnobj.put("value", categry);
					jsnobj.put("display", categoryid);
					finalcatId = categoryid;
					// categoryidlist is a field, so each category load appends the first id again;
					// the selection listener below replaces the list on every change.
					categoryidlist.add(categoryid);
					jsonArraycategory = new JSONArray();
					jsonArraycategory.put(jsnobj);
					itemselectedcategory.add(jsonArraycategory);
					categoryiddata = categoryid;
				}
				listArray.add(juke);
			}
			String json = categoryidlist.toString().replace("[", "").replace("]", "");
			searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
				// Rebuilds the selection lists from the items marked selected. If several are
				// selected, the last one's id ends up in categoryiddata and its filter_key drives
				// the subcategory reload. subcat is not changed here, so a subcategory picked
				// under the previous category stays in subcat until a new one is chosen.
				public void onItemsSelected(List<KeyPairBoolData> items) {
					if (searchMultiplecategory.getSelectedItems().size() == 0) {
						searchMultiplecategory.performClick();
						Toast.makeText(contexT, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
					}
					itemselectedcategory = new ArrayList<>();
					categoryidlist = new ArrayList<>();
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).isSelected()) {
							String selectuser = items.get(i).getName();
							subCatfilterKey = items.get(i).getObject().toString();
							finalcatId = String.valueOf(items.get(i).getId());

							try {
								JSONObject jsnobj = new JSONObject();
								jsnobj.put("value", selectuser);
								jsnobj.put("display", items.get(i).getId());
								slectedcategorydata = String.valueOf(items.get(i).getId());
								jsonArraycategory = new JSONArray();
								jsonArraycategory.put(jsnobj);
								itemselectedcategory.add(jsonArraycategory);
								categoryidlist.add(String.valueOf(items.get(i).getId()));
								jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
								categoryiddata = finalcatId;
								// The JSONArray constructor that takes an array needs API 19,
								// hence the version check; on older devices categoryid_list keeps
								// its previous value.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
									categoryid_list = new JSONArray(jsoncategorydataid);
								}

							} catch (JSONException ex) {
							}

						}
					}
					String json = categoryidlist.toString().replace("[", "").replace("]", "");
					searchMultiSpinnersubcat.setVisibility(View.VISIBLE);
					subcatLoad(subCatfilterKey);
				}
			});
		} catch (Exception ex) {
		}
	}

	/**
	 * Looks up one category's subcategories in CommonUtils.subcatJson by filter_key. That entry is
	 * an object whose values are subcategory objects with a name and an id. The first entry
	 * iterated is preselected and its id stored in finalsubCatId, but subcat is set only by the
	 * selection listener. If the key is absent, the JSONException is caught and the spinner keeps
	 * its old items. catLoad is reached only after subcatJson has been set.
	 */
	private void subcatLoad(String subCatFilterkey) {
		try {
			JSONObject obj = CommonUtils.subcatJson.getJSONObject(subCatFilterkey);
			Iterator<String> keys = obj.keys();
			JSONObject subcategoryobject = null;
			List<KeyPairBoolData> listArray = new ArrayList<>();
			int a = 0;
			while (keys.hasNext()) {
				String currentDynamicKey = keys.next();
				subcategoryobject = obj.getJSONObject(currentDynamicKey);
				subcategry = subcategoryobject.getString("name");
				subcategoryid = subcategoryobject.getString("id");
				KeyPairBoolData juke1 = new KeyPairBoolData();
				juke1.setName(subcategry);
				juke1.setId(subcategoryobject.getInt("id"));
				juke1.setSelected(false);
				if (a == 0) {
					juke1.setSelected(true);
					finalsubCatId = subcategoryid;
					subcategoryidlist.add(subcategoryid);
					JSONObject jsnobj = new JSONObject();
					jsnobj.put("value", subcategoryid);
					jsnobj.put("display", subcategry);
					jsonArraysubcategory = new JSONArray();
					jsonArraysubcategory.put(jsnobj);
					itemselectedsubcategory.add(jsonArraysubcategory);
				}
				listArray.add(juke1);
				a++;
			}
			String finalcatId = subcategoryidlist.toString().replace("[", "").replace("]", "");
			Log.e("listArray1", "" + String.valueOf(listArray.size()));
			searchMultiSpinnersubcat.setItems(listArray, -1, new SpinnerListener() {
				// Sets subcat, which the keyset tests and loadevents read.
				// CommonUtils.event_subcategory_id is assigned the same list object as
				// subcategoryidlist, so it shows that list's contents until the next selection
				// replaces it.
				public void onItemsSelected(List<KeyPairBoolData> items) {
					itemselectedsubcategory = new ArrayList<>();
					subcategoryidlist = new ArrayList<>();
					for (int i = 0; i < items.size(); i++) {
						if (items.get(i).isSelected()) {
							String selectuser = items.get(i).getName();
							finalsubCatId = String.valueOf(items.get(i).getId());
							try {
								JSONObject jsnobj = new JSONObject();
								subcategoryidlist.add(String.valueOf(items.get(i).getId()));
								jsnobj.put("value", items.get(i).getId());
								jsnobj.put("display", selectuser);
								jsonArraysubcategory = new JSONArray();
								jsonArraysubcategory.put(jsnobj);
								itemselectedsubcategory.add(jsonArraysubcategory);
								subcategoryidd = String.valueOf(items.get(i).getId());
								subcat = subcategoryidd;
								CommonUtils.event_subcategory_id = subcategoryidlist;
								Log.e("livedata", String.valueOf(CommonUtils.event_subcategory_id));
							} catch (JSONException ex) {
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
	 * Fetches the subcategories of every category in one request and stores its "data" object in
	 * CommonUtils.subcatJson for later loads. It then runs catLoad, so both spinners are filled
	 * with the cache in place. Unlike loadevents, this request keeps Volley's default cache and
	 * retry settings, and its cache entry is removed after the request is queued.
	 */
	public void loadsubcategory() {
		String subcategoryurl = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(contexT));
		Log.e("subcategoryurl", subcategoryurl);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, subcategoryurl,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (response != null) {
							Log.e("response", String.valueOf(response));
							try {
								JSONObject dataobject = new JSONObject(response);
								CommonUtils.subcatJson = dataobject.getJSONObject("data");
								catLoad();
							} catch (Exception ex) {
								ex.printStackTrace();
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
		RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
		requestQueue.add(stringRequest);
		requestQueue.getCache().remove(subcategoryurl);
	}

}
