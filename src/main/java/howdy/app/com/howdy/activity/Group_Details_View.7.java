/*
 * Loads two server lists with Volley GET requests and binds them to views: an invite or attendance
 * list for an event shown in a ListView, and pages of topics shown in a RecyclerView.
 * eventInviteListWithPagination picks its URL from index_segment, userComingOrNot and
 * pageNumberForEventInviteList, then turns each invite entry into a BeanListofTickets row.
 * loadtopics asks for up to 5 topics at a time after a skip count and appends them to the static
 * mSecondList. It sets maxCount, isLoadMoreRunning and isLoadMoreCompleted so later calls know
 * whether more pages remain. Both methods parse the JSON inside the Volley response callbacks, and
 * they stop when a response is null or starts with "<HTML>".
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Group_Details_View extends HowdyAppCompatActivity {

    private Context contexT;
    String event_id;
    String user_id;
    ProgressDialog dialog;
    public String flag;
    String title;
    String moduletype;
    String description;
    LinearLayout loadmoreProgress;
    int pageNumberForEventInviteList;
    public String flagselection;
    public static String moduleid;
    int add = 0;
    /**
     * The topic response callback always sets this back to false, and while it is true that
     * callback takes the load-more branch.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Becomes true once a loadtopics call asks with a skip count at or above maxCount, the total
     * the server reported.
     */
    private boolean isLoadMoreCompleted = false;
    public RecyclerView mRecyclerView;
    private DynamicListAdapter mDynamicListAdapter;
    /**
     * Static, so the topics built up here last beyond one activity instance; loadtopics only
     * appends to it and never clears it.
     */
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<TopicListObject>();
    /**
     * Set from _metadata.total in each topic response that has records; loadtopics compares its
     * totalItemCount argument against it.
     */
    int maxCount;
    /**
     * Size of mSecondList after the last topic was added; it is used as the start position when
     * inserted items are announced.
     */
    public int listsizetopic;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public static int is_jobs;
    public static int is_discussion;
    public static Activity activity;
    ShimmerFrameLayout shimmerFrameLayout;
    RelativeLayout rly_default_create_txt;
    /**
     * Attendance status sent to the server when index_segment is not 0.
     */
    public static String userComingOrNot = "";
    /**
     * 0 requests the full invite list; any other value requests the list filtered by
     * userComingOrNot.
     */
    int index_segment = 0;
    String restrictPaginationEventInvitePagination = null;
    /**
     * Filled by eventInviteListWithPagination and never cleared there, so rows from earlier calls
     * stay in the list.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<BeanListofTickets>();
    BeanListofTickets beanListof_Ticket_Object;
    ListAdapter listadapter;
    /**
     * After the first topic response this refers to the same object as mSecondList, so a change to
     * either list shows in both.
     */
    private ArrayList<TopicListObject> secondList = new ArrayList<TopicListObject>();

    /**
     * Requests one page of event invites and fills like_list with a row for each invitee whose
     * "user" field is a JSON object. A local blocking dialog stays up until the response or error
     * arrives. Every exception is caught and logged.
     */
    private void eventInviteListWithPagination(final String status, final ListView like_list) {
        Log.e("usercommingornotstage", userComingOrNot);
        try {
            if (!isFinishing()) {
                String url;
                // With index_segment 0 the page number goes to the plain invite-list URL; with any
                // other value it goes to the attendance URL built with userComingOrNot.
                if (index_segment == 0) {
                    url = HowdyUtils.Event_Invite_listWithPagination(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, "group",  pageNumberForEventInviteList + "");
                    Log.e("event_invite_list_url", url);
                } else {
                    url = HowdyUtils.COMING_FOR_EVENT_OR_NOT(event_id, userComingOrNot, "group", LoginSessionManagement.getAccessToken(getApplicationContext()), pageNumberForEventInviteList + "");
                    Log.e("useComingOrNot", url);
                }
                // This local dialog hides the dialog field, so only this request's callbacks can
                // dismiss it.
                final ProgressDialog dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.loading));
                dialog.setCancelable(false);
                dialog.show();
                CommonUtils.timeOutError(this,url, new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null body or an HTML page counts as a failed request: the dialog is
                        // dismissed and nothing is parsed.
                        if (response == null || response.startsWith("<HTML>")) {
                            // The isFinishing checks keep the code from dismissing a dialog whose
                            // activity window is already closing.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            return;
                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // "message" is required, so when it is missing a JSONException jumps
                            // to the catch below, which dismisses the dialog.
                            String message = jsonObj.getString("message");
                            String error= null;
                            // The server may send the flag as "Error" or "error"; if the
                            // capitalised key is missing the lowercase key is read, and if both
                            // are missing the outer catch runs.
                            try {
                                error = jsonObj.getString("Error");
                            } catch (JSONException e) {
                                error = jsonObj.getString("error");
                                e.printStackTrace();
                            }
                            // Rows are built only when the flag is the string "false".
                            if (error.equals("false")) {
                                String attend = jsonObj.getString("accept");
                                String not_attend = jsonObj.getString("reject");
                              restrictPaginationEventInvitePagination = "fulFilled";
                                like_list.setVisibility(View.VISIBLE);
                                if (jsonObj.has("data")) {
                                    JSONArray data_arrray = jsonObj.getJSONArray("data");
                                    // A "data" array without a top-level "no_people_coming" throws
                                    // and stops the whole parse.
                                    String no_people_coming = jsonObj.getString("no_people_coming");
                                    for (int i = 0; i < data_arrray.length(); i++) {
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        // "id", "to_user" and "image_url" are required on each
                                        // entry; if one is missing, parsing stops at that entry
                                        // and no adapter is set.
                                        String id = data_arrray.getJSONObject(i).getString("id");
                                        String to_user = data_arrray.getJSONObject(i).getString("to_user");
                                        String image_url = data_arrray.getJSONObject(i).getString("image_url");
                                        // Entries with no "user", or with a "user" that is not an
                                        // object, are skipped without adding a row.
                                        if (data_arrray.getJSONObject(i).has("user")) {
                                            if (data_arrray.getJSONObject(i).get("user") instanceof JSONObject) {
                                                if (data_arrray.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                    Log.e("first_name", "first_name");
                                                } else {
                                                    String first_name = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                    String organization = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                    String occupation = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                }
                                                // Each profile field is read in its own try, so one
                                                // missing field becomes null and does not drop the
                                                // row. A JSON-null "user_profile" makes
                                                // getJSONObject throw, so all three stay null.
                                                String first_name = null;
                                                try {
                                                    first_name = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String organization = null;
                                                try {
                                                    organization = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String occupation = null;
                                                try {
                                                    occupation = data_arrray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String attend_status = null;
                                                try {
                                                    attend_status = data_arrray.getJSONObject(i).getString("attend");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                String people_coming = null;
                                                try {
                                                    people_coming = data_arrray.getJSONObject(i).getString("no_people_coming");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                beanListof_Ticket_Object = new BeanListofTickets();
                                                beanListof_Ticket_Object.set_firstname(first_name);
                                                beanListof_Ticket_Object.setlike_profile(image_url);
                                                // The row's org slot holds the invite's to_user
                                                // value, and its user id is the activity's user_id
                                                // field, not a value from this entry.
                                                beanListof_Ticket_Object.setlike_org(to_user);
                                                beanListof_Ticket_Object.setuser_id(user_id);
                                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                            }
                                        }
                                    }
                                    // A new adapter is created only when rows exist; otherwise
                                    // setAdapter receives whatever listadapter already was, which
                                    // may be null.
                                    if (beanListofTickets_lst_array.size() > 0) {
                                        listadapter = new ListAdapter();
                                    }
                                    like_list.setAdapter(listadapter);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A null error returns at once, and the dialog stays on screen.
                        if (error == null) {
                            return;
                        }
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }));
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the next page of topics, up to 5 items, starting after totalItemCount items, and
     * appends the results to mSecondList. Both the topic adapter and the RecyclerView get the list
     * again after every page. The request goes out on a new Volley queue, with a 30-second timeout
     * and no retries.
     */
    public void loadtopics(final int totalItemCount, final String flagselection, final String moduleid, final String moduletype) {
         this.flagselection=flagselection;
         // moduleid is static, so this call also changes it for every other reader of
         // Group_Details_View.moduleid.
         Group_Details_View.moduleid=moduleid;
        this.moduletype=moduletype;

        // Paging filter; partner builds also restrict by subdomain and partner
        String filter= null;
        // When partner_id is non-zero the filter also sorts by id descending and adds a where
        // clause. That clause begins with "&where=", so it becomes a separate query parameter
        // after filter.
        if(CommonUtils.partner_id != 0) {
            filter = "{\"order\":" + "\"" + "id desc" + "\",\"limit\":" + "\"" + 5 + "\"," + "\"skip\":" + "\" " + totalItemCount +  "\"}&where={\"subdomain\":" +LoginSessionManagement.getDomain_userID(contexT) + ",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";

        }else {
            // Example: with totalItemCount 10 the filter asks for a limit of "5" and a skip of "
            // 10", meaning the next batch after the 10 items already loaded.
            filter = "{\"limit\":" + "\"" + 5 + "\"," + "\"skip\":" + "\" " + totalItemCount + "\"}" + "\n";
        }

        flag="topic";
        String url = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT),flag,moduleid, moduletype)+"&"+"filter="+filter;
        Log.e("gettopicurl", url);
        StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Every response, even an empty or failed one, ends the shimmer
                        // placeholder and the pull-to-refresh spinner.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (response == null) {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                            return;
                        }
                        if (response.startsWith("<HTML>")) {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        } else {
                            Log.e("onResponse--topicfeeds", response);

                            try {
                                JSONObject jsonObj = new JSONObject(response);
                                // "error" must be an object holding a numeric "code"; any other
                                // shape throws JSONException, which is logged, and the list is
                                // left as it was.
                                JSONObject jsonObj3 = jsonObj.getJSONObject("error");
                                int getcode = jsonObj3.getInt("code");
                                if (getcode == 0) {
                                    String message = jsonObj3.getString("message");
                                    // "No record Found." adds one placeholder entry titled "error"
                                    // and does not read any metadata.
                                    if (message.equalsIgnoreCase("No record Found.")) {
                                        TopicListObject object = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion, jsonObj, moduletype);
                                        mSecondList.add(object);
                                        secondList = mSecondList;
                                        Log.e("secondlistempty", String.valueOf(secondList));
                                        mDynamicListAdapter.setSecondList(secondList, contexT);
                                        mRecyclerView.setAdapter(mDynamicListAdapter);
                                    } else {
                                        JSONObject jsonObj2 = jsonObj.getJSONObject("_metadata");
                                        int total = jsonObj2.getInt("total");
                                                 // Only total is used after this point; current_page,
                                                 // last_page and to are just logged.
                                                 maxCount = total;
                                       int  currentpage = jsonObj.getJSONObject("_metadata").getInt("current_page");
                                      int  lastpage = jsonObj.getJSONObject("_metadata").getInt("last_page");
                                      int  tovalue = jsonObj.getJSONObject("_metadata").getInt("to");

                                            Log.e("currentpagetopic", String.valueOf(currentpage));
                                            Log.e("last_page", String.valueOf(lastpage));
                                            Log.e("tovalue", String.valueOf(tovalue));
                                            Log.e("maxcount", String.valueOf(maxCount));

                                        if (jsonObj.has("data")) {
                                            JSONArray data_array = jsonObj.getJSONArray("data");
                                            Log.e("data", String.valueOf(data_array));

                                                for (int i = 0; i < data_array.length(); i++) {

                                                    JSONObject jsonSecondChild = data_array.getJSONObject(i);
                                                    // title, description, user_id and flag are activity
                                                    // fields, so when the loop ends they hold the values
                                                    // from the last item.
                                                    title = jsonSecondChild.getString("title");
                                                    description = jsonSecondChild.getString("description");
                                                    String category_id = jsonSecondChild.getString("category_id");
                                                    String sub_category_id = jsonSecondChild.getString("sub_category_id");
                                                    String module_name = jsonSecondChild.getString("module_name");
                                                    user_id = jsonSecondChild.getString("user_id");
                                                    String module_id = jsonSecondChild.getString("module_id");
                                                    int topicidd=jsonSecondChild.getInt("id");
                                                    Log.e("topiciddd", String.valueOf(topicidd));
                                                    flag = jsonSecondChild.getString("flag");
                                                    Log.e(" start_date", title);
                                                    // getString returns the text "null" for a JSON null,
                                                    // so this skips topics that have no user.
                                                    if (!"null".equals(user_id)) {

                                                        final TopicListObject object = new TopicListObject(description, title, event_id, module_id, topicidd, jsonSecondChild, moduletype);

                                                        mSecondList.add(object);
                                                        secondList = mSecondList;
                                                        listsizetopic = mSecondList.size();
                                                    }

                                                }
                                                // The adapter is given the list and attached again
                                                // even when the page had no items.
                                                mDynamicListAdapter.setSecondList(secondList, contexT);
                                                mRecyclerView.setAdapter(mDynamicListAdapter);
                                                // An empty page leaves the default create text on
                                                // screen.
                                                if (data_array.length() > 0) {
                                                    rly_default_create_txt.setVisibility(View.GONE);
                                                    if (isLoadMoreRunning) {
                                                        shimmerFrameLayout.setVisibility(View.GONE);
                                                        mDynamicListAdapter.updatetopic(secondList, activity);
                                                        mDynamicListAdapter.notifyDataSetChanged();
                                                        mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data_array.length());

                                                    } else {
                                                        mDynamicListAdapter.notifyDataSetChanged();
                                                        mDynamicListAdapter.updatetopic(secondList, activity);
                                                        mDynamicListAdapter.notifyDataSetChanged();
                                                        mDynamicListAdapter.notifyItemRangeInserted(listsizetopic, data_array.length());
                                                    }
                                                }

                                                // Reset here, after a response that had a metadata
                                                // block. A JSONException, a "No record Found." reply
                                                // or a failed request leaves it as it was.
                                                isLoadMoreRunning = false;
                                                Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            // Example: with total 12, a call whose totalItemCount
                                            // is 10 leaves paging open, and a call with 12 or more
                                            // marks it complete.
                                            if (totalItemCount>=maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));

                                                isLoadMoreCompleted=true;
                                            }
                                        }
                                    }
                                }else {

                                    // A non-zero error code adds the same placeholder entry as the
                                    // no-records reply.
                                    TopicListObject object = new TopicListObject("No Message found", "error", event_id, String.valueOf(is_jobs), is_discussion, jsonObj, moduletype);
                                    mSecondList.add(object);
                                    secondList = mSecondList;
                                    Log.e("secondlistempty", String.valueOf(secondList));
                                    mDynamicListAdapter.setSecondList(secondList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the refresh spinner stops only when a VolleyError was supplied, but the
                // load-more footer is always hidden. The shimmer keeps running.
                if (error != null && mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
            }

        });
        // A new queue is built from the application context for every call. Using that context
        // keeps the queue from holding this activity.
        RequestQueue queue = Volley.newRequestQueue(contexT.getApplicationContext());
        queue.add(getRequest);
        // Removing the cached response for this URL means every page is fetched again from the
        // server.
        queue.getCache().remove(url);
        getRequest.setShouldCache(false);
        // 30000 ms timeout, 0 retries, backoff multiplier 1.0: one attempt per page.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1.0f));

    }


}
