/*
 * Fetches paged listings over HTTP with Volley and appends each returned row, wrapped in a
 * TopicListObject, to one of two static lists that a DynamicListAdapter shows in a RecyclerView.
 * loadjob fills the third list from rows with title and address fields, and loadbirthday fills the
 * first list from rows with day_month and profile_url fields. Both methods build a JSON filter
 * from the caller's skip count, send a GET request with no retries, and on success stop the
 * shimmer placeholder, append rows and update the load-more flags. The context, views, adapter,
 * static activity and event_id must already be assigned before either method is called, because
 * the callbacks dereference them without checks.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the paging state and view references shared by the two loaders. The static fields are
 * shared by every instance, so lists filled by one screen are still present in the next.
 */
public class Group_Details_View extends HowdyAppCompatActivity
{
    /**
     * These three static ints are only read here, as arguments to the placeholder entries built
     * when no records come back.
     */
    public static int is_discussion;
    public static int is_ask_question;
    public static int is_jobs;
    /**
     * Shared backing list for loadbirthday and the adapter's first list. Nothing in this code
     * clears it, so every call appends to whatever earlier calls left, including placeholder
     * entries.
     */
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    /**
     * Shared backing list for loadjob and the adapter's third list. Like mFirstList, it only grows
     * here.
     */
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    int add;
    /**
     * Holds the caller's flag, is then forced to "job" by loadjob, and after a job response holds
     * the flag field of the last row parsed.
     */
    public String flag;
    /**
     * The total row count reported in the response's _metadata. It is compared with the caller's
     * skip count to decide whether paging has finished.
     */
    int maxCount;
    public RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * Only reset to false in this code. When it is true, a successful page also hides the shimmer
     * before refreshing the adapter.
     */
    private boolean isLoadMoreRunning;
    /**
     * Set to true when a page holds fewer than 14 rows or when the skip count has reached the
     * reported total. It is never cleared here.
     */
    private boolean isLoadMoreCompleted;
    /**
     * These fields are overwritten by each job row, so they keep the values of the last row
     * parsed. loadbirthday uses locals with the same names instead.
     */
    String user_id, title, description;
    /**
     * Instance aliases that are reassigned to the static lists, so they point to the same objects
     * rather than copies.
     */
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    /**
     * Passed into the birthday request URL and into placeholder and birthday entries. It must be
     * set before loading.
     */
    String event_id;
    /**
     * Static, so the last module id requested by any instance is visible everywhere.
     */
    public static String moduleid;
    String moduletype;
    private DynamicListAdapter mDynamicListAdapter;
    /**
     * Used for the session lookups, the adapter calls, toasts and the request queue. It must be
     * non-null before a load starts.
     */
    private Context contexT;

    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout rly_default_create_txt;
    /**
     * Static activity handed to the adapter's update call in loadjob. It must be assigned before a
     * job page arrives.
     */
    public static Activity activity;
    LinearLayout loadmoreProgress;
    /**
     * The size of mThirdList after each appended job row. It ends as the full list size and is
     * passed as the start position to notifyItemRangeInserted.
     */
    public int listsizejob;
    /**
     * Requests one page of job rows starting at totalItemCount and appends them to mThirdList.
     * totalItemCount is the skip value, and the completion check compares it with the response
     * total.
     */
    public void loadjob(final int totalItemCount, String mflag, String mmodule_id, final String moduletype){

        moduleid = mmodule_id;
        this.moduletype = moduletype;

        flag = mflag;

        String tmpFilter;

        // With a partner id, the filter also orders by id descending and adds a where clause with
        // the session's subdomain and partner id. Example with no partner and skip 10:
        // {"limit":"5","skip":" 10"} followed by a newline; the space inside the skip value is
        // part of the literal.
        if (CommonUtils.partner_id!=0)
            tmpFilter = "{\"order\":\"id desc\","+"\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+
                    "&where="+"{\"subdomain\":"
                    +LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";
        else
            tmpFilter = "{\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+"\n";


        // Overrides whatever mflag the caller passed, so the URL is always built with "job".
        flag ="job";

        // The filter JSON is appended to the URL as it stands, with no URL encoding.
        String getBirthday_url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),flag,mmodule_id,moduletype)+"&filter="+tmpFilter;

        Log.e("getjoburl",getBirthday_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getBirthday_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The placeholder shimmer is stopped on every successful HTTP response, whether
                // the body parses or not.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);
                // A body beginning with the exact uppercase "<HTML>" is treated as a connectivity
                // failure and only triggers a toast. Any other body goes to the JSON parser.
                if(response!=null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse--feeds",response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A response without an error object throws JSONException. This is caught
                        // below, so nothing is appended.
                        JSONObject object1 = obj.getJSONObject("error");
                        int code = object1.getInt("code");
                        // Code 0 is the success path. Any other code falls through to the
                        // placeholder entry in the else branch.
                        if(code == 0){
                            String message = object1.getString("message");
                            // The case-insensitive message "No record Found." appends one "No
                            // Message found" placeholder entry instead of data rows.
                            if (message.equalsIgnoreCase("No record Found.")) {

                                TopicListObject topicListObject = new TopicListObject("No Message found", "error",event_id,
                                        String.valueOf(is_jobs), is_jobs, obj, moduletype);
                                mThirdList.add(topicListObject);
                                thirdList = mThirdList;
                                Log.e("thirdlistempty",String.valueOf(thirdList));

                                mDynamicListAdapter.setThirdList(thirdList, contexT);
                                mRecyclerView.setAdapter(mDynamicListAdapter);
                            } else{

                                // The _metadata object and its total, current_page, last_page and
                                // to ints must all exist. A missing key throws before any row is
                                // added, and the whole page is dropped.
                                JSONObject metobject= obj.getJSONObject("_metadata");
                                maxCount = metobject.getInt("total");
                                Log.e("currentpage", String.valueOf(obj.getJSONObject("_metadata").getInt("current_page")));
                                Log.e("last_page", String.valueOf(obj.getJSONObject("_metadata").getInt("last_page")));
                                Log.e("tovalue", String.valueOf(obj.getJSONObject("_metadata").getInt("to")));
                                Log.e("maxcount", String.valueOf(maxCount));
                                if (obj.has("data")) {
                                    JSONArray jsonArr = obj.getJSONArray("data");
                                    Log.e("data", String.valueOf(jsonArr));
                                    // Example: a page of 5 rows is under 14, so load-more is
                                    // marked complete.
                                    if (jsonArr.length() < 14) {
                                        isLoadMoreCompleted = true;
                                    }

                                    // Every row must have title, address, category_id,
                                    // sub_category_id, module_name, user_id, flag, module_id and
                                    // an integer id. One missing key aborts the loop, and rows
                                    // added before it stay in the list.
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        Log.e("datalengthjob", String.valueOf(jsonArr.length()));
                                        JSONObject jsonobject = jsonArr.getJSONObject(i);
                                        title = jsonobject.getString("title");
                                        description = jsonobject.getString("address");
                                        String Visibility1 = jsonobject.getString("category_id");
                                        String Visibility2 = jsonobject.getString("sub_category_id");
                                        String module_name = jsonobject.getString("module_name");
                                        user_id = jsonobject.getString("user_id");
                                        flag = jsonobject.getString("flag");
                                        Log.e(" start_date", title);
                                        String module_id = jsonobject.getString("module_id");
                                        int user_id_int = jsonobject.getInt("id");

                                        // The TopicListObject is built with address first, then
                                        // title, user_id, module_id, the integer id, the raw row
                                        // and moduletype.
                                        TopicListObject topicListObject = new TopicListObject(description, title, user_id, module_id, user_id_int, jsonobject,moduletype);
                                        mThirdList.add(topicListObject);
                                        thirdList = mThirdList;
                                        listsizejob = mThirdList.size();
                                        Log.e("jobobject",String.valueOf(thirdList));
                                    }
                                    // The adapter is reattached after every page, even when the
                                    // data array is empty.
                                    mDynamicListAdapter.setThirdList(thirdList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);


                                    // The empty-state layout is hidden only when at least one row
                                    // arrived. Both branches update the adapter with the whole
                                    // accumulated list and then notify it.
                                    if (jsonArr.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);

                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                            mDynamicListAdapter.update(thirdList, activity);
                                            mDynamicListAdapter.notifyDataSetChanged();
                                            mDynamicListAdapter.notifyItemRangeInserted(listsizejob, jsonArr.length());
                                        } else {
                                            mDynamicListAdapter.update(thirdList, activity);
                                            mDynamicListAdapter.notifyDataSetChanged();
                                            mDynamicListAdapter.notifyItemRangeInserted(listsizejob, jsonArr.length());
                                        }
                                    }
                                    // Runs for any page that has a data array, whether empty or
                                    // not.
                                    isLoadMoreRunning = false;
                                    Log.e("totalitemcountbefore",String.valueOf(totalItemCount));
                                    // Example: skip 5 with a reported total of 5 marks paging
                                    // complete and makes the shimmer visible again.
                                    if(totalItemCount >= maxCount){
                                        Log.e("totalitemcountafter",String.valueOf(totalItemCount));
                                        isLoadMoreCompleted = true;
                                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        else {

                            // A nonzero error code appends the same placeholder entry as the "No
                            // record Found." case.
                            TopicListObject topicListObject = new TopicListObject("No Message found", "error",event_id,
                                    String.valueOf(is_jobs), is_jobs, obj, moduletype);
                            mThirdList.add(topicListObject);
                            thirdList = mThirdList;
                            Log.e("thirdlistempty",String.valueOf(thirdList));
                            mDynamicListAdapter.setThirdList(thirdList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);

                        }

                    } catch (JSONException e) {
                        // A parse error only prints the stack trace. Entries added before the
                        // failure stay in the list, and the UI is left as it is.
                        e.printStackTrace();
                    }
                }
                else
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The refresh indicator is stopped and the load-more progress is hidden, but the
                // shimmer keeps running after a network error.
                if (error!=null && mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);

                loadmoreProgress.setVisibility(View.GONE);

            }
        });
        // A new Volley queue is created for every call instead of reusing one.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(stringRequest);
        // The request is already queued when its cache entry is removed and caching is turned off.
        requestQueue.getCache().remove(getBirthday_url);
        stringRequest.setShouldCache(false);
        // 30000 ms timeout, zero retries, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0 ,1));
    }

    /**
     * Requests one page of birthday rows at skip totalItemCount for event_id and appends them to
     * mFirstList. The flow matches loadjob except for the row fields and how the adapter is
     * notified.
     */
    public void loadbirthday(final int totalItemCount, String mflag, String mmodule_id, final String moduletype){

        moduleid = mmodule_id;
        this.moduletype = moduletype;

        flag = mflag;

        String tmpFilter;

        if (CommonUtils.partner_id!=0)
            tmpFilter = "{\"order\":\"id desc\","+"\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+
                    "&where="+"{\"subdomain\":"
                    +LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";
        else
            tmpFilter = "{\"limit\":\"5\",\"skip\":\" "+totalItemCount+"\"}"+"\n";

        // Unlike loadjob, the URL uses event_id and moduletype. The module id and flag are only
        // stored in fields.
        String getBirthday_url = HowdyUtils.birthdaylist(LoginSessionManagement.getAccessToken(contexT),event_id, moduletype)+"&filter="+tmpFilter;

        Log.e("bdayurl",getBirthday_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getBirthday_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                if (mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);
                // Same rule as loadjob: an uppercase "<HTML>" prefix or a null body only shows the
                // connectivity toast.
                if(response!=null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse-bday-feeds",response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONObject object = obj.getJSONObject("error");
                        int code = object.getInt("code");
                        if(code == 0){
                            String message = object.getString("message");
                            // The no-record placeholder here uses is_ask_question, is_jobs and
                            // is_discussion as its identifiers, not event_id.
                            if (message.equalsIgnoreCase("No record Found."))
                            {
                                TopicListObject topicListForNoRecord = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question),
                                        String.valueOf(is_jobs), is_discussion, obj, moduletype);
                                mFirstList.add(topicListForNoRecord);
                                firstList = mFirstList;
                                Log.e("bdaylist",String.valueOf(firstList));

                                mDynamicListAdapter.setFirstList(firstList, contexT);
                                mRecyclerView.setAdapter(mDynamicListAdapter);
                            }else{
                                // As in loadjob, missing _metadata keys throw, and the catch drops
                                // the page.
                                JSONObject metobject = obj.getJSONObject("_metadata");
                                maxCount = metobject.getInt("total");
                                Log.e("currentpageq", String.valueOf(obj.getJSONObject("_metadata").getInt("current_page")));
                                Log.e("last_pageq", String.valueOf(obj.getJSONObject("_metadata").getInt("last_page")));
                                Log.e("tovalueq", String.valueOf(obj.getJSONObject("_metadata").getInt("to")));
                                Log.e("maxcountq", String.valueOf(maxCount));
                                if (obj.has("data")) {
                                    JSONArray jsonArr = obj.getJSONArray("data");
                                    Log.e("data", String.valueOf(jsonArr));
                                    // Any page under 14 rows marks paging complete, before the
                                    // total check below.
                                    if (jsonArr.length() < 14) {
                                        isLoadMoreCompleted = true;
                                    }

                                    if (totalItemCount == 0 && jsonArr.length() > 0) {
                                    } else {
                                        int size = modelList.size();
                                    }
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        JSONObject jsonobject = jsonArr.getJSONObject(i);
                                        // Each row must have day_month, first_name, an integer
                                        // user_id, id and profile_url. The locals title and
                                        // user_id shadow the fields, so those fields are left
                                        // untouched.
                                        String Dayofbirth = jsonobject.getString("day_month");
                                        String Subtitle = jsonobject.getString("first_name");
                                        int title = jsonobject.getInt("user_id");
                                        String module_id = jsonobject.getString("id");
                                        String user_id = jsonobject.getString("profile_url");
                                        Log.e("titlebdayuserid", String.valueOf(title));
                                        // Rows whose id is the string "0" are skipped, so the
                                        // number of rows added can be smaller than the data
                                        // array's length.
                                        if(!"0".equals(module_id)){
                                            TopicListObject topicListObject = new TopicListObject(Dayofbirth, user_id, event_id, module_id, title, jsonobject, moduletype);
                                            mFirstList.add(topicListObject);
                                            firstList = mFirstList;

                                        }
                                    }
                                    // firstList still aliases mFirstList from earlier calls, even
                                    // when every row of this page was skipped.
                                    mDynamicListAdapter.setFirstList(firstList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);

                                    if (jsonArr.length() > 0) {
                                        rly_default_create_txt.setVisibility(View.GONE);

                                        // Unlike loadjob, only notifyDataSetChanged is called
                                        // here, with no update call or range insert.
                                        if (isLoadMoreRunning) {
                                            shimmerFrameLayout.setVisibility(View.GONE);
                                            mDynamicListAdapter.notifyDataSetChanged();
                                        } else {
                                            mDynamicListAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    isLoadMoreRunning = false;
                                    Log.e("totalitemcountbefore",String.valueOf(totalItemCount));
                                    // The same completion rule applies: a skip count at or above
                                    // the reported total ends paging and shows the shimmer.
                                    if(totalItemCount >= maxCount){
                                        Log.e("totalitemcountafter",String.valueOf(totalItemCount));
                                        isLoadMoreCompleted = true;
                                        shimmerFrameLayout.setVisibility(View.VISIBLE);
                                    }
                                    }
                            }}
                        else {

                            // A nonzero error code appends the same placeholder used for "No
                            // record Found."
                            TopicListObject topicListObject = new TopicListObject("No Message found", "error", String.valueOf(is_ask_question),
                                    String.valueOf(is_jobs), is_discussion, obj, moduletype);
                            mFirstList.add(topicListObject);
                            firstList = mFirstList;
                            Log.e("bdaylist",String.valueOf(firstList));

                            mDynamicListAdapter.setFirstList(firstList, contexT);
                            mRecyclerView.setAdapter(mDynamicListAdapter);
                        }

                    } catch (JSONException e) {
                        // A parse error leaves any rows already appended in mFirstList.
                        e.printStackTrace();
                    }
                }
                else
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error!=null && mSwipeRefreshLayout!=null)
                    mSwipeRefreshLayout.setRefreshing(false);

                // As in loadjob, an error hides only the load-more progress, and the shimmer is
                // not stopped.
                loadmoreProgress.setVisibility(View.GONE);

            }
        });
        // Same queue, cache and retry handling as loadjob: a fresh queue, no caching and one
        // attempt within 30000 ms.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(getBirthday_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0 ,1));
    }

}
