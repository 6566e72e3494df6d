/*
 * Shows the detail feed of a group, team or class. init picks the section from grouptype, clears
 * the shared static lists, and then starts a count request and several paged loaders at once. Each
 * response appends TopicListObject entries to a static list and hands that list to the
 * DynamicListAdapter that the RecyclerView shows. A shimmer placeholder stays visible until the
 * responses arrive. onResume decides whether to reload through community_btn or to call
 * viewEvent_details, and a nested BaseAdapter draws BeanListofTickets rows.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.DynamicListAdapter;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.TopicListObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Group_Details_View extends HowdyAppCompatActivity
{
    TextView community_btn;
    /**
     * Static, so every instance shares it; it is passed as the id of the "No Message found"
     * placeholder entries that loadquestion builds.
     */
    public static int is_ask_question;
    private DynamicListAdapter mDynamicListAdapter;
    /**
     * Static flag that another screen can set; the next onResume re-reads grouptype from the
     * intent, clicks community_btn to reload, and then clears the flag.
     */
    public static boolean reload = false;
    public static Activity activity;
    public String flag, comingfrom;
    public String flagselection;
    String title;
    String description;
    String user_id;
    LinearLayout loadmoreProgress, comm_layHeader;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout shimmerlinearlayout;
    /**
     * These lists are static, so every instance and adapter call sees the same objects. init
     * clears them before each load, and the response handlers only ever append to them;
     * mFirstListHeader receives the count header and mFourthList receives question entries.
     */
    public static ArrayList<TopicListObject> mFirstListHeader = new ArrayList<>();
    public static ArrayList<TopicListObject> mFirstList = new ArrayList<>();
    public static ArrayList<TopicListObject> mSecondList = new ArrayList<>();
    public static ArrayList<TopicListObject> mThirdList = new ArrayList<>();
    public static ArrayList<TopicListObject> mFourthList = new ArrayList<>();
    String event_id;
    String moduletype;
    public static String moduleid;
    public static String grouptype;
    /**
     * Each time, this is assigned the mFourthList reference itself, so after the first response it
     * is the same list object as the static list, not a copy.
     */
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();
    private Context contexT;
    RelativeLayout fabLayoutUp;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView mRecyclerView;
    /**
     * maxCount holds the server's _metadata total from the latest question page; both fields start
     * at zero.
     */
    int maxCount, add = 0;
    public int listsizequestion;
    /**
     * Set to true when a question page comes back short or the requested offset has reached
     * maxCount.
     */
    private boolean isLoadMoreCompleted = false;
    private ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * Reset to false once a question page has been parsed.
     */
    private boolean isLoadMoreRunning = false;

    /**
     * Backing data for ListAdapter; getCount, getItem and getView read this list directly, so
     * changing it needs a data-set-changed notification to redraw.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<BeanListofTickets>();
    /**
     * Row adapter for BeanListofTickets entries. The item id is just the position, and every row
     * opens ProfileActivity when tapped.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofTickets_lst_array.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the view-holder pattern: a new row inflates like_list and caches its child
            // views in the tag, and a recycled row reads them back from the tag.
            ListViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.like_list, null);
                holder = new ListViewHolder();
                holder.layoutmain1 = (LinearLayout) convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = (ImageView) convertView.findViewById(R.id.authorImageView);
                holder.like_name = (TextView) convertView.findViewById(R.id.like_name);
                holder.like_org = (TextView) convertView.findViewById(R.id.like_org);
                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }
            BeanListofTickets data_list = beanListofTickets_lst_array.get(position);
            try {


                // The server can send the literal text "null" as a name, which is shown as "No
                // Name". A real Java null here throws, and the catch below leaves the row only
                // partly filled.
                if (data_list.get_firstname().equals("null")) {
                    holder.like_name.setText("No Name");
                } else {
                    holder.like_name.setText(data_list.get_firstname());
                }
                // The image step runs only when the profile value is non-null; it then chooses
                // between loading that value and the howdy_noimg drawable, depending on whether
                // the string is empty.
                if (data_list.getlike_profile() != null) {
                    {

                        String after_img = data_list.getlike_profile();
                        if ((after_img.equals("")))
                        {
                            Glide.with(getApplicationContext()).load(data_list.getlike_profile()).into(holder.authorImageView);
                        } else {
                            Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(holder.authorImageView);
                        }

                    }
                }
                // only the last five characters are shown, the rest is masked
                String part_5 = data_list.getlike_org();
                // Example: "ABC1234567" has length 10, substring(5, 10) gives "34567", and the row
                // shows "********34567".
                int length = part_5.length();
                String st = part_5.substring(length-5, length);
                holder.like_org.setText("********"+st);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // A fresh listener is set on every bind, so a recycled row drops its previous one; the
            // intent carries no extras about the tapped entry.
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i1 = new Intent(Group_Details_View.this, ProfileActivity.class);
                        startActivity(i1);
                    }catch (Exception e){

                    }

                }
            });

            return convertView;
        }

        private class ListViewHolder {
          ImageView  authorImageView;
            TextView like_name, like_org;
            LinearLayout layoutmain1;
        }
    }

    /**
     * Requests one page of questions starting at offset totalItemCount. The arguments are also
     * stored in fields, and moduleid is static, so later calls and other instances see them.
     * Results are appended to mFourthList, not swapped in for it.
     */
    public void loadquestion(final int totalItemCount, final  String flagselection, final  String moduleid, final  String moduletype) {
        this.moduleid = moduleid;
        this.moduletype = moduletype;
        this.flagselection = flagselection;
        String filterurl="";
        // With a non-zero partner_id, the filter adds an "id desc" order and a where clause built
        // from the session subdomain and partner ids. Otherwise it sends only limit 5 and skip.
        // Example: totalItemCount 10 gives skip " 10".
        if (CommonUtils.partner_id!=0)

        {
            filterurl = "&filter={\"order\":\"id desc\",\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}&where={\"subdomain\":"+LoginSessionManagement.getDomain_userID(contexT)+",\"partner_id\":"+LoginSessionManagement.getDomainID(contexT)+"}";
        }
        else
        {
            filterurl = "&filter={\"limit\":\"5\",\"skip\":\" " + totalItemCount + "\"}\n";
        }
        // Set before the URL is built; the parse loop below then overwrites flag with each item's
        // own flag value.
        flag = "question";
        String finurl = HowdyUtils.listofcommunity(LoginSessionManagement.getAccessToken(contexT), flag, moduleid, moduletype) + filterurl;
        Log.e("getjoburl", finurl);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, finurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shimmer and the refresh spinner are stopped on every response,
                        // including error payloads, before any parsing.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        // A null body or one that starts with "<HTML>" is treated as a
                        // connectivity problem and only shows the internet toast.
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("respquestion-feeds", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // Error code 0 is the success path. Inside it, the message "No
                                // record Found." adds a placeholder entry in place of data.
                                JSONObject getjobject = jsonObject.getJSONObject("error");
                                int errdob = getjobject.getInt("code");
                                if (errdob == 0) {
                                    if (getjobject.getString("message").equalsIgnoreCase("No record Found."))
                                    {

                                        TopicListObject v = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question,jsonObject,moduletype);
                                        mFourthList.add(v);
                                        fourthList = mFourthList;
                                        listsizequestion= mFourthList.size();
                                    }
                                    else
                                        {
                                        // The other _metadata reads discard their values, but
                                        // getInt throws JSONException if a key is missing, which
                                        // ends the whole parse without updating the adapter.
                                        maxCount = jsonObject.getJSONObject("_metadata").getInt("total");
                                        jsonObject.getJSONObject("_metadata").getInt("current_page");
                                        jsonObject.getJSONObject("_metadata").getInt("last_page");
                                        jsonObject.getJSONObject("_metadata").getInt("to");
                                        if (jsonObject.has("data")) {
                                            JSONArray array = jsonObject.getJSONArray("data");
                                            Log.e("dataquestin", String.valueOf(array));
                                            // A page with fewer than 14 items marks loading as
                                            // complete.
                                            if (array.length()<14)
                                            {
                                                isLoadMoreCompleted=true;
                                            }
                                            for (int i = 0; i < array.length(); i++)
                                            {
                                                JSONObject questionObject = array.getJSONObject(i);
                                                title = questionObject.getString("title");
                                                description = questionObject.getString("description");
                                                questionObject.getString("category_id");
                                                questionObject.getString("sub_category_id");
                                                questionObject.getString("module_name");
                                                user_id = questionObject.getString("user_id");
                                                final String module_id = questionObject.getString("module_id");
                                                final int id = questionObject.getInt("id");
                                                Log.e("topiciddd", String.valueOf(id));
                                                flag = questionObject.getString("flag");
                                                Log.e(" start_dateuestion", title);


                                                // Items whose user_id is the text "null" are
                                                // skipped, so listsizequestion can grow by less than
                                                // the array length.
                                                if (!user_id.equals("null")){
                                                    final TopicListObject v = new TopicListObject(description, title, event_id, module_id, id,questionObject,moduletype);
                                                    mFourthList.add(v);
                                                    fourthList = mFourthList;
                                                    listsizequestion= mFourthList.size();
                                                }

                                            }
                                            Log.e("questionq", String.valueOf(fourthList));
                                            isLoadMoreRunning = false;
                                            Log.e("totalitemcountbefore", String.valueOf(totalItemCount));
                                            // Example: with total 12, a call made with
                                            // totalItemCount 15 marks loading complete and makes
                                            // the shimmer layout visible again.
                                            if (totalItemCount >= maxCount) {
                                                Log.e("totalitemcountafter", String.valueOf(totalItemCount));
                                                isLoadMoreCompleted = true;
                                                shimmerFrameLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    // Both the empty-record and the data cases end here, passing
                                    // the shared list and the static activity to the adapter and
                                    // then redrawing.
                                    mDynamicListAdapter.updatequestion(fourthList, activity);
                                    mDynamicListAdapter.notifyDataSetChanged();
                                }
                                else {

                                    // A non-zero error code also appends a placeholder. This path
                                    // uses setFourthList and re-attaches the adapter to the
                                    // RecyclerView instead of updatequestion.
                                    TopicListObject v = new TopicListObject("No Message found", "error", event_id, "1", is_ask_question,jsonObject,moduletype);
                                    mFourthList.add(v);
                                    fourthList = mFourthList;
                                    Log.e("fourthlistempty", String.valueOf(fourthList));
                                    mDynamicListAdapter.setFourthList(fourthList, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);


                                }



                            } catch (JSONException e) {
                                // On a parse failure, only the stack trace is printed; entries
                                // already added before the failure stay in mFourthList.
                                e.printStackTrace();
                            }



                        } else {
                            CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure stops the refresh spinner and hides loadmoreProgress;
                        // the shimmer is not stopped on this path.
                        if (error != null) {
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });
        // A new RequestQueue is created on every call. The retry policy sets a 30-second timeout,
        // zero retries and a backoff multiplier of 1.
        RequestQueue requestQueue = Volley.newRequestQueue(contexT.getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(finurl);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
    }

    /**
     * Fetches the organisation data and stores the parsed object in the shared
     * CommonUtils.organizationobject for other code to read; no view is changed here. The request
     * sends empty params and headers.
     */
    public void organization() {
        String finurl = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("topic add", finurl);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, finurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("group_pay_res", String.valueOf(response));
                            try {
                                CommonUtils.organizationobject = new JSONObject(response);
                                Log.e("organizationobject", String.valueOf(CommonUtils.organizationobject));
                            } catch (JSONException e) {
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

                Log.e("addtopicparams", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(finurl);
    }
    @Override
    public void onResume() {
        if (reload) {
            modelList = new ArrayList<>();
            isLoadMoreCompleted = false;
            grouptype = getIntent().getStringExtra("grouptype");
            community_btn.performClick();
            reload = false;
        } else if ("3".equalsIgnoreCase(AddTopicActivity.submitvalue)) {
            grouptype = CommonUtils.resumegrouptypecommunity;
            community_btn.performClick();
            AddTopicActivity.submitvalue = "0";
        } else {

            viewEvent_details();
        }
        super.onResume();
    }


    public void init() {
        // grouptype "1", "2" and "3" select the group, team and class sections, and only "1" also
        // fetches organisation data. Any other value starts no loads and only adds the scroll
        // listener.
        if ("1".equalsIgnoreCase(grouptype)) {
            organization();
            communitycountcall("group");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            // The shared lists are cleared before the loaders start, so their responses append to
            // empty lists, in whatever order they arrive.
            mFirstListHeader.clear();
            mFirstList.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";


            loadbirthday(0, "birthday", event_id, "group");
            loadtopics(0, flagselection, event_id, "group");
            loadjob(0, "job", event_id, "group");
            loadquestion(0, "question", event_id, "group");

        } else if ("2".equalsIgnoreCase(grouptype)) {
            communitycountcall("team");
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";

            loadbirthday(0, "birthday", event_id, "team");

            loadtopics(0, flagselection, event_id, "team");
            loadjob(0, "job", event_id, "team");
            loadquestion(0, "question", event_id, "team");

        } else if ("3".equalsIgnoreCase(grouptype)) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerlinearlayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
            communitycountcall("class");
            mFirstList.clear();
            mFirstListHeader.clear();
            mSecondList.clear();
            mThirdList.clear();
            mFourthList.clear();
            flagselection="topic";

            loadbirthday(0, "birthday", event_id, "class");
            loadtopics(0, flagselection, event_id, "class");
            loadjob(0, "job", event_id, "class");
            loadquestion(0, "question", event_id, "class");

        }

        // Each call to init adds another listener. Scrolling down by more than 2 pixels shows
        // fabLayoutUp and hides the header, and nothing in this listener reverses that on an
        // upward scroll.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 2) {
                    fabLayoutUp.setVisibility(View.VISIBLE);
                    comm_layHeader.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Requests the section counts for event_id, with limit 15 and skip 0. The total and flag of
     * each item are read only for logging. The whole response object is wrapped in one "count"
     * TopicListObject, which is added to mFirstListHeader.
     */
    public void communitycountcall(final String comingfrom) {
        this.comingfrom = comingfrom;
        int role = CommonUtils.partner_id;

        String count_url = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, comingfrom) + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";
        Log.e("urlcount1group", count_url);

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, count_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any response hides the shimmer and shows comm_layHeader, even when the
                        // body is later ignored as HTML.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();
                        comm_layHeader.setVisibility(View.VISIBLE);
                        if (mSwipeRefreshLayout != null)
                            mSwipeRefreshLayout.setRefreshing(false);
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("countresponse1group", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("data")) {

                                    JSONArray array = jsonObject.getJSONArray("data");
                                    Log.e("data", String.valueOf(array));

                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject countObject = array.getJSONObject(i);
                                        int total = countObject.getInt("total");
                                        Log.e("countlist", String.valueOf(total));
                                        countObject.getString("flag");
                                    }

                                    // One header entry is added per successful response, so a
                                    // second count call without clearing mFirstListHeader leaves
                                    // two header entries.
                                    final TopicListObject v = new TopicListObject("count", "", event_id, "0", 0,jsonObject,moduletype);
                                    mFirstListHeader.add(v);
                                    firstListHeader = mFirstListHeader;
                                    mDynamicListAdapter.setFirstListHeader(firstListHeader, contexT);
                                    mRecyclerView.setAdapter(mDynamicListAdapter);
                                    mDynamicListAdapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            if (mSwipeRefreshLayout != null)
                                mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        // The request is handed to CommonUtils.timeOutError together with its URL to be sent.
        CommonUtils.timeOutError(getApplicationContext(), count_url, stringRequest);
    }
    @Override
    public void onPause() {
        super.onPause();
    }

}
