/*
 * Shows a paged, scrolling list of events fetched from the server, with a header row of actions
 * (my events, find, create, invites) and pull-to-refresh. onCreateView binds the header views,
 * colours them and sets their click targets. onViewCreated attaches an EventListAdapter built over
 * eventsObjectArray to the RecyclerView and starts the first load. loadevents builds the list URL
 * and sends a Volley GET; on success it passes each element of the response's data array to
 * eventDatas, which turns it into an EventsObject and appends it to eventsObjectArray before the
 * adapter is refreshed. The flags isLoadMoreRunning and isLoadMoreCompleted are shared between the
 * scroll listener and the response callbacks: the first keeps scrolling from starting a second
 * page request while one is pending, the second stops paging after a short or failed page.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.EventSearch;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.EventTicketObj;
import howdy.app.com.howdy.util.TcketDetailsEntity;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventExploreFragment extends Fragment {

    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * Per-event scratch value written by eventDatas and copied into each EventsObject: "1" when
     * the event's user_checkers array is non-empty, otherwise "0".
     */
    String checkers;
    TextView badge_text_view;
    TextView badge_text_Count;
    LinearLayout event;
    AppBarLayout id_appbar;
    ImageView myTxtVImg;
    ImageView findImg;
    ImageView createTxtImg;
    RelativeLayout inviteLayout;
    RelativeLayout topLayout;
    EventsObject eventsObject;
    ProgressDialog dialog;
    /**
     * Set when the scroll listener starts a page request and cleared in both the success and the
     * error callback, so another idle scroll near the end cannot start a duplicate request while
     * one is pending.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Becomes true when a page returns fewer than 15 events or an Error value other than "false".
     * It is reset to false before the initial load and on pull-to-refresh, so paging can start
     * over.
     */
    private boolean isLoadMoreCompleted = false;
    int maxCount;
    public EventListAdapter mAdapter;
    public RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    /**
     * Hidden by both request callbacks once a page attempt has ended.
     */
    LinearLayout loadmoreProgress;
    /**
     * Backing list for mAdapter. eventDatas appends one EventsObject per parsed event.
     * Pull-to-refresh swaps in a fresh empty list, which reaches the adapter through
     * mAdapter.update on the next response that carries a non-empty data array.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();
    ShimmerFrameLayout shimmerFrameLayout;
    TextView findTxt;
    TextView createTxt;
    TextView myTxtV;
    RelativeLayout rly_default_create_txt;
    TextView textView_default_msg, txt_create_event;
    private String title;
    private int page;

    /**
     * Per-event scratch values, like checkers: attend holds the first invite's attend value and
     * tickets_array is "1" when TicketDetails is a JSON array. Both are overwritten for every
     * event that eventDatas parses.
     */
    String attend = "0";
    String tickets_array = "0";

    String loadMore = "0";

    RequestManager requestManager;

    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Limits the error callback to a single automatic retry of the first page. It is set true
     * after the first error of any page.
     */
    boolean first = false;
    /**
     * Activity context captured in onViewCreated. loadevents and eventDatas use it for session
     * lookups and resources, so it must be set before the first load.
     */
    private Context contexT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared recycler layout, then makes its app bar and top action row visible
        // because this screen uses them.
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        id_appbar = (AppBarLayout) view.findViewById(R.id.id_appbar);
        id_appbar.setVisibility(View.VISIBLE);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewstatus);

        loadmoreProgress= (LinearLayout) view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) view.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) view.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) view.findViewById(R.id.textView_default_msg);
        findTxt = (TextView) view.findViewById(R.id.findTxt);
        createTxt = (TextView) view.findViewById(R.id.createTxt);

        myTxtV = (TextView) view.findViewById(R.id.myTxtV);
        myTxtV.setText("My Events");
        myTxtVImg = (ImageView) view.findViewById(R.id.myTxtVImg);
        findImg = (ImageView) view.findViewById(R.id.findImg);
        createTxtImg = (ImageView) view.findViewById(R.id.createTxtImg);

        badge_text_view = (TextView) view.findViewById(R.id.badge_text_view);
        badge_text_Count = (TextView) view.findViewById(R.id.badge_text_Count);
        inviteLayout = (RelativeLayout)view.findViewById(R.id.inviteLayout);
        topLayout=(RelativeLayout)view.findViewById(R.id.topLayout);

        topLayout.setVisibility(View.VISIBLE);

        // Text and icon tint follow the stored background setting. For "0" and "1", every label
        // and icon turns white. For "2", the labels and the find and create icons turn black while
        // the my-events icon stays white. Any other value keeps the layout's own colours.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {

            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));

            txt_create_event.setTextColor(getResources().getColor(R.color.white));

            myTxtVImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            findTxt.setTextColor(getResources().getColor(R.color.white));
            createTxt.setTextColor(getResources().getColor(R.color.white));
            myTxtV.setTextColor(getResources().getColor(R.color.white));
            txt_create_event.setTextColor(getResources().getColor(R.color.white));

            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            findTxt.setTextColor(getResources().getColor(R.color.black));
            createTxt.setTextColor(getResources().getColor(R.color.black));
            myTxtV.setTextColor(getResources().getColor(R.color.black));

            txt_create_event.setTextColor(getResources().getColor(R.color.black));

            myTxtVImg.setColorFilter(myTxtVImg.getContext().getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
            findImg.setColorFilter(findImg.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
            createTxtImg.setColorFilter(createTxtImg.getContext().getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.SRC_ATOP);
        }

        // Both the empty-state button and the header's create label open AddEventActivity;
        // createTxt reuses this listener through performClick.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), AddEventActivity.class);
                startActivity(in);
            }
        });

        createTxt.setOnClickListener(view1 -> txt_create_event.performClick());

        findTxt.setOnClickListener(view1 -> {
            Intent intent=new Intent(getActivity(),EventSearch.class);
            startActivity(intent);
        });

        // Invited events and my events both open FragmentActivity; the integer extra under "key"
        // (1 or 11) is the only difference between the two launches.
        inviteLayout.setOnClickListener(view1 -> {
            Intent intent=new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key",1);
            startActivity(intent);
        });

        myTxtV.setOnClickListener(view1 -> {
            Intent intent=new Intent(getActivity(), FragmentActivity.class);
            intent.putExtra("key",11);
            startActivity(intent);

        });


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured before the adapter and the first loadevents call, both of which need it.
        contexT = getActivity();

        event = (LinearLayout) view.findViewById(R.id.event);
        event.setVisibility(View.VISIBLE);

        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        // The placeholder shimmer runs until a successful response stops and hides it. The error
        // callback leaves it running.
        shimmerFrameLayout.startShimmer();

        // The adapter is built over eventsObjectArray; the response handler later hands the list
        // over again through mAdapter.update before notifyDataSetChanged.
        mAdapter = new EventListAdapter(eventsObjectArray,contexT);
        mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The cast relies on the LinearLayoutManager installed on this RecyclerView a few
                // lines above.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(view.getLayoutManager());
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                int itemCount = view.getAdapter().getItemCount();
                // Paging is checked only when scrolling comes to rest (state 0 is
                // RecyclerView.SCROLL_STATE_IDLE) and the last visible row is within the last
                // three items. The next page index is the loaded count divided by 15 in integer
                // maths: 15 events loaded requests page "1", 30 requests page "2". On an empty
                // list, lastVisible is -1 and the threshold is -3, so an idle scroll while paging
                // is not completed requests page "0", the first page again.
                if (newState == 0) {
                    itemCount = itemCount - 3;
                    if (lastVisible >= itemCount && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        int total=totalItemCount/15;
                        loadevents(String.valueOf(total));
                    }
                }
            }

        });



        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // Refresh restarts paging from the first page. The old list object is replaced rather than
        // cleared, and the new one reaches the adapter only when a response with a non-empty data
        // array calls mAdapter.update.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            eventsObjectArray = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0");
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_red_dark, android.R.color.holo_orange_dark, android.R.color.black, android.R.color.holo_blue_dark);


        // Posted to the layout's message queue, so the refresh spinner is switched off once the
        // view is attached. The initial load below shows the shimmer instead of the spinner.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // The initial load always requests page "0" with paging enabled.
        isLoadMoreCompleted = false;
        loadevents("0");
    }

    /**
     * Fetches one page of events: "0" means the first page, and any other value is the page index
     * passed to the paginated endpoint. Volley delivers both callbacks on the main thread, where
     * they update views directly. The pages argument is captured by both callbacks to tell
     * first-page results apart.
     */
    public void loadevents(String pages) {
        String url;
        // Picks one of four URL shapes. A non-zero partner_id selects the subdomain endpoints,
        // keyed by the domain user and domain ids. Zero selects the general endpoints with a
        // filter_search JSON that keeps only events whose is_funding is 0. Within each pair, page
        // "0" selects the non-paginated form. Example: partner_id 0 and pages "2" gives
        // Event_list_data_pagenation(token, "2") followed by the filter.
        if (!pages.equalsIgnoreCase("0")){

            if (CommonUtils.partner_id!=0){
                url= HowdyUtils.Eventlist_data_pagenation_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT),LoginSessionManagement.getDomainID(contexT),pages);
            } else {
                 url= HowdyUtils.Event_list_data_pagenation(LoginSessionManagement.getAccessToken(contexT),pages) + "&filter_search={\"where\":{\"is_funding\":0}}";
            }


        }
        else{

            if (CommonUtils.partner_id!=0){
                url= HowdyUtils.Event_list_data_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT),LoginSessionManagement.getDomainID(contexT));
            } else {
                url= HowdyUtils.Event_list_data(LoginSessionManagement.getAccessToken(contexT)) + "&filter_search={\"where\":{\"is_funding\":0}}";
            }

        }

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Any response, even an error page, ends the loading visuals and clears
                // isLoadMoreRunning, so the scroll listener can request again.
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;

                Log.e("myEvents OnResponse", response);

                 // A body starting with "<HTML>" is treated as a connectivity problem rather than
                 // JSON: a toast is the only feedback and the list is left unchanged.
                 if(response==null||response.startsWith("<HTML>")){

                     CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                    }
                else {
                     try {

                         JSONObject jsonObject = new JSONObject(response);
                         // Error and event_invite_count are both required. If either key is
                         // missing, the getter throws and the catch below skips everything after
                         // it, including the list update.
                         String Error = jsonObject.getString("Error");
                         int eventRequestCount = jsonObject.getInt("event_invite_count");

                         // The invite badge is updated before Error is checked, so it shows the
                         // server's count even for a page that reports an error.
                         if (eventRequestCount > 0) {
                             inviteLayout.setVisibility(View.VISIBLE);
                             badge_text_view.setText("Invited Events");
                             badge_text_Count.setText("" + eventRequestCount);
                         } else  {
                             inviteLayout.setVisibility(View.GONE);
                         }

                         if (Error.equals("false")) {


                             // A response without a data key changes nothing further: paging stays
                             // enabled and no empty state is shown.
                             if (jsonObject.has("data")) {
                                 JSONArray jsonArray = jsonObject.getJSONArray("data");
                                 // a page holds 15 events; a shorter one is the last
                                 if (jsonArray.length() < 15) {
                                     isLoadMoreCompleted = true;
                                 }
                                 // An empty data array leaves the current list and the empty-state
                                 // visibility as they were; the empty-state prompt is shown only
                                 // from the Error branch below.
                                 if (jsonArray.length() > 0) {
                                     rly_default_create_txt.setVisibility(View.GONE);
                                     // Records the size of the same map that eventDatas checks for
                                     // each event's mail icon.
                                     CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();

                                     for (int i = 0; i < jsonArray.length(); i++) {

                                         JSONObject jsonObjectPrivacy = jsonArray.getJSONObject(i);
                                         // eventDatas appends to eventsObjectArray. An event that
                                         // fails to parse is skipped inside eventDatas, so the
                                         // loop continues with the next element.
                                         eventDatas(jsonObjectPrivacy);
                                     }

                                     // The whole accumulated list is handed over and redrawn, not
                                     // only the newly added page.
                                     mAdapter.update(eventsObjectArray);
                                     mAdapter.notifyDataSetChanged();

                                 }
                             }
                         } else {

                             // Any Error value other than "false" ends paging. Only on the first
                             // page does it also show the empty-state prompt, whose message and
                             // colours depend on whether partner_id is non-zero.
                             isLoadMoreCompleted = true;
                             if (pages.equalsIgnoreCase("0")) {

                                 rly_default_create_txt.setVisibility(View.VISIBLE);
                                 txt_create_event.setText(R.string.createevent);
                                 if (CommonUtils.partner_id!=0){
                                     textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT)+" "+contexT.getString(R.string.createeventcontent));
                                     // The theme colour is stored as text and parsed with
                                     // Integer.parseInt into the colour int used for both the
                                     // button background and the message text.
                                     txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                     textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                 } else {
                                     textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.createeventcontent));
                                     txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                     textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                 }

                             }

                         }


                     } catch (JSONException e) {
                         // JSON failures are only printed; the loading visuals were already reset
                         // before parsing began.
                         e.printStackTrace();
                     }
                 }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Only the refresh spinner is stopped here; the shimmer from the first load keeps
                // running.
                if (error != null) {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }


                // Only a first-page failure is retried, and only once per fragment instance. first
                // becomes true right after this check, so the retry's own failure does not retry
                // again. The retry also requires NetworkCheck to report a connection.
                if (pages.equals("0") && !first && new NetworkCheck(getActivity()).isConnectingToInternet() ) {
                    loadevents("0");
                }
                first = true;
                // isLoadMoreCompleted is not set on errors, so clearing this flag lets the next
                // idle scroll near the end request the same page again.
                isLoadMoreRunning = false;
                loadmoreProgress.setVisibility(View.GONE);
            }
        });

        // The cached entry for this URL is dropped and
        // caching is switched off, so every load fetches fresh data.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(url);
        request.setShouldCache(false);

        // 30 second timeout, no retries
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the app-wide queue from MyApplication; with retries set to zero, a timeout
        // goes straight to the error callback.
        requestQueue.add(request);


    }

    /**
     * Parses one event object into an EventsObject and appends it to eventsObjectArray. Every key
     * read with getString, getInt or getJSONObject is required: a missing one throws, the catch at
     * the end prints it, and the event is not added because the append is the last step. The
     * method also overwrites the fields eventsObject, checkers, attend and tickets_array, which
     * hold values only for the event being parsed.
     */
    public void eventDatas(JSONObject jsonObject) {
        try {
            String mail_icon = "0";

            eventsObject = new EventsObject();
            String id = jsonObject.getString("id");
            String title = jsonObject.getString("title");
            String description = jsonObject.getString("description");
            String address = jsonObject.getString("address");
            String is_active = jsonObject.getString("is_active");
            String guest_invite = jsonObject.getString("guest_invite");
            String is_paid = jsonObject.getString("is_paid");
            String is_guest = jsonObject.getString("is_guest");
            String is_featured_event = jsonObject.getString("is_featured_event");
            // event_type, user and user.user_profile must be JSON objects; the ids and first name
            // inside them are read as text.
            String event_type_id = jsonObject.getJSONObject("event_type").getString("id");
            String event_type_name = jsonObject.getJSONObject("event_type").getString("name");
            String user_id = jsonObject.getJSONObject("user").getString("id");
            String user_user_profile_id = jsonObject.getJSONObject("user").getJSONObject("user_profile").getString("id");
            String user_user_profile_first_name = jsonObject.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
            String user_user_id_profile = jsonObject.getJSONObject("user").getJSONObject("user_profile").getString("user_id");
            String event_date = jsonObject.getString("event_date");

            String event_month = jsonObject.getString("event_month");
            String event_time = jsonObject.getString("event_time");
            String admin = jsonObject.getString("admin");
            String image_url = jsonObject.getString("image_url");
            String videoUrl = jsonObject.getString("video_url");
            String matrix_room_id = jsonObject.getString("matrix_room_id");
            String eventscategoryexplore = jsonObject.getString("category_id");
            String ticket_lower = jsonObject.getString("ticket_lower");
            String ticket_higher = jsonObject.getString("ticket_higher");

              String currency_id = jsonObject.getString("currency_type");
            // fixtures and is_donate are read as ints, so a value that cannot be read as a number
            // throws and drops the event.
            int fixtures = jsonObject.getInt("fixtures");
            String team_a = jsonObject.getString("team_a");
            String team_b = jsonObject.getString("team_b");

            String is_draft_value = jsonObject.getString("is_draft");

            int is_donate=jsonObject.getInt("is_donate");
            String views_count=jsonObject.getString("views_count_display");
            Log.e("myEvents OnResponse", user_user_id_profile);
            String is_extenal_buy_link = jsonObject.getString("is_extenal_buy_link");
            String extenal_buy_link = jsonObject.getString("extenal_buy_link");

            String capacity = jsonObject.getString("capacity");

            // With no user_checkers key, or an empty array, checkers stays "0"; only a non-empty
            // array yields "1".
            checkers="0";
            if (jsonObject.has("user_checkers")) {

                JSONArray checkersArray = jsonObject.getJSONArray("user_checkers");
                if (checkersArray.length()>0){
                    checkers="1";
                } else {
                    checkers="0";
                }
            }


            // attend and tickets_array are fragment fields, not locals. attend is reset to "0"
            // for each event, so an event without invites does not inherit an earlier value.
            attend = "0";
            // Invites are read only when admin is "0". EventInvites is then required, and attend
            // takes the attend value of its first entry. For example, EventInvites
            // [{"attend":"1"}, …] gives attend "1"; an empty array or any other admin value leaves
            // attend at "0".
            if (admin.equals("0")) {
                JSONArray jsonObjectEventInvites = jsonObject.getJSONArray("EventInvites");

                tickets_array = "0";
                if (jsonObjectEventInvites.length() != 0) {
                    attend = jsonObject.getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                }

                if (jsonObject.has("TicketDetails")) {
                    if (jsonObject.get("TicketDetails") instanceof JSONArray) {
                        JSONArray ticketDetailsArray = jsonObject.getJSONArray("TicketDetails");
                        tickets_array = "1";
                    } else {
                        tickets_array = "0";
                    }
                }
            } else {
                tickets_array = "0";
            }

            // mail_icon is "1" exactly when the event's matrix_room_id is a key of
            // CommonUtils.hmShowUnReadImageInEvents.
            if (CommonUtils.hmShowUnReadImageInEvents.containsKey(matrix_room_id)) {
                mail_icon = "1";
            } else {
                mail_icon = "0";
            }

            ArrayList<TcketDetailsEntity> androidVersionArrayLists = new ArrayList<>();
            // Whenever TicketDetails is an array, it is read and tickets_array ends as "1",
            // whatever the admin branch above set. Any other value is skipped here.
            if (jsonObject.has("TicketDetails") && jsonObject.get("TicketDetails") instanceof JSONArray) {
                JSONArray ticketDetailsArray = jsonObject.getJSONArray("TicketDetails");

                tickets_array = "1";

                // Each TicketDetails entry becomes a TcketDetailsEntity holding its ids, OTP and
                // check-in value, plus a nested EventTicketObj built from its event_ticket object.
                // event_ticket is required in every entry, so one malformed ticket throws out of
                // the loop and drops the whole event.
                for (int j = 0; j < ticketDetailsArray.length(); j++) {
                    TcketDetailsEntity ticketDetailsEntity = new TcketDetailsEntity();
                    EventTicketObj eventTickets = new EventTicketObj();

                    String ticket_details_id = ticketDetailsArray.getJSONObject(j).getString("id");
                    String ticket_details_user_id = ticketDetailsArray.getJSONObject(j).getString("user_id");
                    String ticket_details_event_owner_userid = ticketDetailsArray.getJSONObject(j).getString("event_owner_id");
                    String ticket_details_event_id = ticketDetailsArray.getJSONObject(j).getString("event_id");
                    String ticket_details_ticket_otp = ticketDetailsArray.getJSONObject(j).getString("ticket_otp");
                    String ticket_details_is_checkin = ticketDetailsArray.getJSONObject(j).getString("is_checkin");
                    String ticket_details_ticket_id = ticketDetailsArray.getJSONObject(j).getString("ticket_id");


                    String event_ticket_id = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("id");
                    String event_ticket_user_id = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("user_id");
                    String event_ticket_event_id = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("event_id");
                    String event_ticket_type = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("type");
                    String event_ticket_price = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("price");
                    String event_ticket_ticket = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("ticket");
                    String event_ticket_event_tickets = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("event_tickets");
                    String event_ticket_currency = ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("currency_type");
                    // is_buy is an integer flag: exactly 1 maps to true, and any other number maps
                    // to false.
                    Boolean event_ticket_is_buy=((ticketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getInt("is_buy")==1) ? true :false);


                    eventTickets.setId(event_ticket_id);
                    eventTickets.setUser_id(event_ticket_user_id);
                    eventTickets.setEvent_id(event_ticket_event_id);
                    eventTickets.setType(event_ticket_type);
                    eventTickets.setPrice(event_ticket_price);
                    eventTickets.setTicket(event_ticket_price);
                    eventTickets.setTicket(event_ticket_ticket);
                    eventTickets.setEvent_tickets(event_ticket_event_tickets);
                    eventTickets.setCurrency_type(event_ticket_currency);
                    eventTickets.setIs_buy(event_ticket_is_buy);


                    ticketDetailsEntity.setId(ticket_details_id);
                    ticketDetailsEntity.setEvent_id(ticket_details_event_id);
                    ticketDetailsEntity.setUser_id(ticket_details_user_id);
                    ticketDetailsEntity.setEvent_owner_id(ticket_details_event_owner_userid);
                    ticketDetailsEntity.setTicket_otp(ticket_details_ticket_otp);
                    ticketDetailsEntity.setIs_checkin(ticket_details_is_checkin);
                    ticketDetailsEntity.setTicket_id(ticket_details_ticket_id);
                    ticketDetailsEntity.setEvent_ticket(eventTickets);

                    androidVersionArrayLists.add(ticketDetailsEntity);
                }
            }



            // Values are copied in only after every read above has succeeded, so an event that is
            // only partly parsed never reaches the list.
            eventsObject.setIs_featured_event(is_featured_event);
            eventsObject.setIs_draft_value(is_draft_value);
            eventsObject.setMail_icon(mail_icon);
            eventsObject.setTickets_array(tickets_array);
            eventsObject.setAttend(attend);
            eventsObject.setId(id);
            eventsObject.setTitle(title);
            eventsObject.setDescription(description);
            eventsObject.setAddress(address);
            eventsObject.setIs_active(is_active);
            eventsObject.setGuest_invite(guest_invite);
            eventsObject.setIs_paid(is_paid);
            eventsObject.setIs_guest(is_guest);
            eventsObject.setEvent_type_id(event_type_id);
            eventsObject.setEvent_type_name(event_type_name);
            eventsObject.setUser_id(user_id);
            eventsObject.setUser_user_profile_id(user_user_profile_id);
            eventsObject.setUser_user_profile_first_name(user_user_profile_first_name);
            eventsObject.setEvent_date(event_date);
            eventsObject.setEvent_month(event_month);
            eventsObject.setEvent_time(event_time);
            eventsObject.setAdmin(admin);
            eventsObject.setImage_url(image_url);
            eventsObject.setCheckers(checkers);

            eventsObject.setVideoUrl(videoUrl);

            eventsObject.setTicketDetails(androidVersionArrayLists);
            eventsObject.setEventscategoryexplore(eventscategoryexplore);
            eventsObject.setUser_user_id_profile(user_user_id_profile);

            eventsObject.setticket_lower(ticket_lower);
            eventsObject.setticket_higher(ticket_higher);
            eventsObject.setcurrency_id(currency_id);
            eventsObject.setfixtures(fixtures);
            eventsObject.setTeam_a(team_a);
            eventsObject.setTeam_b(team_b);
            eventsObject.setis_donate(is_donate);
            eventsObject.setviews_count(views_count);
            eventsObject.setis_extenal_buy_link(is_extenal_buy_link);
            eventsObject.setextenal_buy_link(extenal_buy_link);
            eventsObject.setcapacity(capacity);



            eventsObjectArray.add(eventsObject);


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
     * Reads MainActivity's static searchIcon directly, so that view must already exist whenever
     * this runs. The icon ends hidden in both branches. When the fragment becomes visible, a
     * listener that opens EventSearch also replaces any earlier listener on that shared view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in=new Intent(getActivity(), EventSearch.class);
                    startActivity(in);
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
}
