/*
 * Shows a paged list of events the signed-in user has been invited to. Each page comes from a GET
 * to the server, and the server builds the URL from the session's access token; partner mode
 * (CommonUtils.partner_id != 0) adds the domain user and domain IDs. loadevents sends the request
 * and passes each event JSON object to eventDatas, which builds an EventsObject and adds it to
 * eventsObjectArray; the response handler then gives that list to the shared EventListAdapter.
 * onResume and pull-to-refresh replace the list and fetch page "0". Scrolling near the end asks
 * for the next page, and the load flags stop requests from overlapping or repeating.
 */
package howdy.app.com.howdy.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.EventSearch;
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
import org.json.JSONObject;

/**
 * Needs onCreateView and onViewCreated to have run before onResume, because onResume and the
 * request callbacks use the views and the adapter those methods set up.
 */
public class EventInvitedFragment extends Fragment{

    ProgressDialog dialog;
    private Context contexT;
    ShimmerFrameLayout shimmerFrameLayout;
    RequestManager requestManager;
    LinearLayout event;
    private String title;
    RelativeLayout rly_default_create_txt;
    TextView txt_create_event,textView_default_msg;
    EventsObject eventsObject;
    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();

    LinearLayout loadmoreProgress;
    private int page;
    /**
     * Set when a request starts and cleared in both the success and error callbacks, so that
     * scroll events cannot send a second request while one is still in flight.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page comes back with fewer than 15 events, or with an error flag from the server,
     * so scrolling stops asking for more pages; refresh and onResume clear it again.
     */
    private boolean isLoadMoreCompleted = false;

    public EventListAdapter mAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Collects parsed events across pages. eventDatas appends to whichever list this field holds
     * at the time, and refresh replaces it, so the adapter only sees the new list after the next
     * update call.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();
    /**
     * Work values that eventDatas rewrites for each event before copying them into the
     * EventsObject; they start as "0" so an event with no data for them reads as not attending, no
     * checkers and no tickets.
     */
    String attend = "0",checkers,tickets_array = "0";
    int maxCount;
    String loadMore = "0";
    /**
     * Becomes true after the first request error of any kind and is never cleared, so the
     * automatic retry of page "0" can happen at most once in the fragment's lifetime.
     */
    boolean first = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout)v.findViewById(R.id.loadmoreProgress);

        rly_default_create_txt  = (RelativeLayout) v.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) v.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView)v.findViewById(R.id.textView_default_msg);

        // The button text colour follows the stored background setting: "0" and "1" give white and
        // "2" gives black. Any other value keeps the colour set in the layout.
        if(LoginSessionManagement.getBackground(getContext()).equals("0")){
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        }else if(LoginSessionManagement.getBackground(getContext()).equals("1")){
            txt_create_event.setTextColor(getResources().getColor(R.color.white));
        }else if(LoginSessionManagement.getBackground(getContext()).equals("2")){
            txt_create_event.setTextColor(getResources().getColor(R.color.black));
        }
        // The shimmer placeholder stays on until the first response arrives, when the success
        // handler stops it and hides it.
        shimmerFrameLayout =(ShimmerFrameLayout)v.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();
        // When the invite list is empty, this button opens the screen for creating a new event.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent createEventIntent = new Intent(getActivity(), AddEventActivity.class);
                startActivity(createEventIntent);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved here because loadevents and eventDatas use it for session lookups and resources,
        // and the Volley callbacks can run after the view is rebuilt.
        contexT = getActivity();


        event = (LinearLayout)view.findViewById(R.id.event);
        event.setVisibility(View.VISIBLE);
        shimmerFrameLayout =(ShimmerFrameLayout)view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();

        // The adapter starts with the current list, which may be empty; later data reaches it only
        // through mAdapter.update in the response handler.
        mAdapter = new EventListAdapter(eventsObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                // The end check counts items in the adapter, while the page number below uses the
                // layout manager's item count. Both report the same list.
                int totalCount = recyclerView.getAdapter().getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads early, when the last visible row is within three rows of the end. With
                    // 15 items, reaching position 12 starts the next request.
                    boolean endHasBeenReached = lastVisible >= totalCount - 3;
                    if (endHasBeenReached && !isLoadMoreRunning  &&!isLoadMoreCompleted) {
                        //you have reached to the bottom of your recycler view
                        isLoadMoreRunning = true;
                        // Pages hold 15 items, so the next page index is the number of rows loaded
                        // divided by 15. With 30 rows loaded, page "2" is requested; a partial
                        // page gives a rounded-down index, but by then isLoadMoreCompleted is
                        // already set.
                        String pages = String.valueOf(totalItemCount/15);
                        loadevents(pages);
                    }
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // A pull-to-refresh starts again from page "0" with an empty list and clears the completed
        // flag, so paging can go on after the reload.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            eventsObjectArray = new ArrayList<>();
            isLoadMoreCompleted = false;
            mSwipeRefreshLayout.setRefreshing(true);
            EventInvitedFragment.this.loadevents("0");
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));

        // Makes sure paging is allowed each time the view is created, even if a fragment instance
        // that was used before still has the flag set.
        isLoadMoreCompleted = false;
    }

    /**
     * x is the page index as a string. "0" picks the first-page URL variants and the first-page
     * handling for empty results, errors and retries; any other value appends to the list already
     * loaded.
     */
    public void loadevents(final String x){
        String url = "";
        if (!x.equalsIgnoreCase("0")) {
            // A nonzero partner_id means the app runs under a partner domain. The subdomain URL
            // builders then also take the stored domain user ID and domain ID.
            if (CommonUtils.partner_id != 0) {
                url = HowdyUtils.Eventinvitelist_datapagenation_subdomain(LoginSessionManagement.getAccessToken(contexT), x, LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
            } else {
                url = HowdyUtils.Event_invite_to_list_datapagenation(LoginSessionManagement.getAccessToken(contexT), x);
            }
        }else {
            if (CommonUtils.partner_id != 0) {
                url = HowdyUtils.Eventinvite_listdata_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
            } else {
                url = HowdyUtils.Event_invite_to_list_data(LoginSessionManagement.getAccessToken(contexT));
            }
        }
        // The same two callbacks handle first pages and later pages. Only the
        // x.equalsIgnoreCase("0") checks inside them tell the two cases apart.
        final StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Every response, good or bad, stops the shimmer and the refresh spinner and
                    // clears the running flag, so the screen never stays in a loading state.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (mSwipeRefreshLayout != null){
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    loadmoreProgress.setVisibility(View.GONE);
                    isLoadMoreRunning = false;
                    Log.e("myEvents OnResponse",response);
                    // A body that starts with "<HTML>" is not the JSON this code expects, so it is
                    // treated as a failure and only shows the connection toast.
                    if (response != null && !response.startsWith("<HTML>")) {
                        try {
                            JSONObject authflurry = new JSONObject(response);
                            String Error = authflurry.getString("Error");
                            String message = authflurry.getString("message");
                            // The server reports success as the string "false" in the Error field;
                            // a missing Error or message key throws, and the catch below skips the
                            // whole response.
                            if (Error.equals("false")) {
                                if(authflurry.has("data")) {
                                    JSONArray jsonArray = authflurry.getJSONArray("data");

                                    // A page shorter than 15 is taken as the last one. For
                                    // example, 9 events ends paging, and an empty data array does
                                    // the same.
                                    if (jsonArray.length() < 15) {
                                        isLoadMoreCompleted = true;
                                    }
                                    if (jsonArray.length() > 0 ){
                                        rly_default_create_txt.setVisibility(View.GONE);
                                        // Records how many rooms currently have unread markers,
                                        // from the same map eventDatas checks for each event's
                                        // matrix_room_id.
                                        CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            eventDatas(jsonObject);
                                        }
                                    }
                                    // The adapter gets the list the current field points to. After
                                    // a refresh this is the new list, so the old rows are dropped
                                    // here and not before.
                                    mAdapter.update(eventsObjectArray);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An error flag from the server also ends paging. On the first
                                // page it shows the empty-state prompt, and on later pages the
                                // rows already shown are left as they are.
                                isLoadMoreCompleted = true;
                                if(x.equalsIgnoreCase("0")){
                                    rly_default_create_txt.setVisibility(View.VISIBLE);
                                    txt_create_event.setText(R.string.createevent);
                                    if(CommonUtils.partner_id != 0){

                                        textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT)+" "+contexT.getString(R.string.createeventcontent));
                                        // The stored theme colour is parsed as a decimal integer.
                                        // A value that doesn't parse throws NumberFormatException,
                                        // which the catch below takes, and the empty-state text is
                                        // left half styled.
                                        txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));

                                    }else {
                                        textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.createeventcontent));
                                        txt_create_event.setBackgroundColor(contexT.getResources().getColor(R.color.status_bar));
                                        textView_default_msg.setTextColor(contexT.getResources().getColor(R.color.status_bar));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A JSON or parsing failure is only logged. The running flag was
                            // already cleared above, so later scrolls can try again.
                            e.printStackTrace();
                        }
                    } else {
                        CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                    }

                },
                error -> {
                    // The error path does not stop the shimmer. On a first-load failure the
                    // placeholder stays until a later request succeeds.
                    if (error != null){
                        if (mSwipeRefreshLayout != null){
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                    // Only a failed first page is retried, and only once: by the time the retried
                    // request could fail, first is already true. The retry is skipped when
                    // NetworkCheck reports no connection.
                    if(x.equals("0")) {
                        if (!first) {
                            NetworkCheck networkCheck = new NetworkCheck(getActivity());
                            if (networkCheck.isConnectingToInternet()) {
                                loadevents("0");
                            }
                        }

                    }
                    first = true;
                    isLoadMoreRunning = false;
                    loadmoreProgress.setVisibility(View.GONE);

                });
        // Uses the app-wide Volley queue, so these requests share a queue with the rest of the
        // app.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Clearing any cached entry for this URL and turning caching off makes each load, refresh
        // and resume reach the server and not a stored answer.
        requestQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        // 30 second timeout with zero retries, so a single timeout goes straight to the error
        // callback.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, (float) 1.0));
        requestQueue.add(postRequest);
    }

    /**
     * Builds one EventsObject from an event JSON object and appends it to eventsObjectArray. If
     * any required key is missing or has the wrong type, the JSONException is caught and the whole
     * event is skipped, so the list can hold fewer rows than the server sent.
     */
    public void eventDatas(JSONObject jsonObject1) {
        try {
            String mail_icon = "0";
            eventsObject = new EventsObject();
            JSONObject jsonObject = jsonObject1;
            // add data to adapter
            String event_id = jsonObject.getString("id");
            String title = jsonObject.getString("title");
            String description = jsonObject.getString("description");
            String address = jsonObject.getString("address");
            String is_active = jsonObject.getString("is_active");
            String guest_invite = jsonObject.getString("guest_invite");
            String is_paid = jsonObject.getString("is_paid");
            String is_guest = jsonObject.getString("is_guest");
            String is_featured_event = jsonObject.getString("is_featured_event");
            // The nested event_type and user.user_profile objects must exist, because
            // getJSONObject throws when they are absent and the event is then dropped.
            String event_type_id = jsonObject.getJSONObject("event_type").getString("id");
            String event_type_name = jsonObject.getJSONObject("event_type").getString("name");
            String user_id = jsonObject.getJSONObject("user").getString("id");
            String user_user_profile_id = jsonObject.getJSONObject("user").getJSONObject("user_profile").getString("id");
            String user_user_profile_first_name = jsonObject.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
            String idday = jsonObject.getJSONObject("user").getJSONObject("user_profile").getString("user_id");
            String event_date = jsonObject.getString("event_date");
            String event_month = jsonObject.getString("event_month");
            String event_time = jsonObject.getString("event_time");
            String admin = jsonObject.getString("admin");

            String image_url = jsonObject.getString("image_url");
            String video_url = jsonObject.getString("video_url");
            String categoryexplore = jsonObject.getString("category_id");
            String matrix_room_id = jsonObject.getString("matrix_room_id");

            String ticket_lower = jsonObject.getString("ticket_lower");
            String ticket_higher = jsonObject.getString("ticket_higher");
            String currency_id = jsonObject.getString("currency_type");
            // fixtures and is_donate are read with getInt, so a value that is not numeric drops
            // the event, while every other field is read as a string.
            int fixtures = jsonObject.getInt("fixtures");
            String team_a = jsonObject.getString("team_a");
            String team_b = jsonObject.getString("team_b");

            String is_draft = jsonObject.getString("is_draft");

            int is_donate = jsonObject.getInt("is_donate");
            Log.e("myEventseinvited",categoryexplore);
            String views_count = jsonObject.getString("views_count_display");
            String is_extenal_buy_link = jsonObject.getString("is_extenal_buy_link");
            String extenal_buy_link = jsonObject.getString("extenal_buy_link");
            String capacity = jsonObject.getString("capacity");
            // checkers becomes "1" only when user_checkers is present and not empty. A missing key
            // and an empty array both leave "0".
            checkers = "0";
            if(jsonObject.has("user_checkers")) {
                JSONArray jsonArray = jsonObject.getJSONArray("user_checkers");
                if (jsonArray.length() > 0){
                    checkers = "1";
                }
            }
            // For events where admin is "0", attend comes from the first EventInvites entry, and
            // EventInvites must be present. attend is reset to "0" for each event, so an empty
            // array does not keep the previous event's value.
            attend = "0";
            if (admin.equals("0")){
                JSONArray eventInviteJSONArray = jsonObject.getJSONArray("EventInvites");
                // For events where admin is "0", tickets_array is reset here and then set by the
                // TicketDetails type check just below.
                tickets_array = "0";
                if (eventInviteJSONArray.length() != 0){
                    attend = jsonObject.getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                }

                // Any TicketDetails that is not a JSON array, for example null or an object,
                // counts as no tickets and leaves the flag at "0".
                if(jsonObject.has("TicketDetails")){
                    if (jsonObject.get("TicketDetails") instanceof JSONArray){
                        JSONArray eventTicketJSONArray = jsonObject.getJSONArray("TicketDetails");
                        tickets_array = "1";
                    }else {
                        tickets_array = "0";
                    }
                }
            }else {
                tickets_array = "0";
            }

            // mail_icon becomes "1" when the event's chat room has an entry in the unread map,
            // which the adapter can use to mark unread messages.
            if (CommonUtils.hmShowUnReadImageInEvents.containsKey(matrix_room_id)) {
                mail_icon = "1";
            }

            // Starts empty for each event, so events with no TicketDetails array get an empty list
            // and not null.
            ArrayList<TcketDetailsEntity> ticketDetailsArray = new ArrayList<>();
            // This applies to every event, admin or not, and sets tickets_array to "1" whenever
            // the key holds an array. A non-array TicketDetails is skipped here and leaves the
            // flag as set above.
            if(jsonObject.has("TicketDetails") && jsonObject.get("TicketDetails") instanceof JSONArray) {
                JSONArray jsonArray1 = jsonObject.getJSONArray("TicketDetails");
                tickets_array = "1";
                for (int j = 0; j < jsonArray1.length(); j++) {
                    TcketDetailsEntity tcketDetailsEntity = new TcketDetailsEntity();
                    EventTicketObj eventTicketObj = new EventTicketObj();
                    String id_ticket_detail = jsonArray1.getJSONObject(j).getString("id");
                    String user_id_ticket_detail = jsonArray1.getJSONObject(j).getString("user_id");
                    String event_owner_id_ticket_detail = jsonArray1.getJSONObject(j).getString("event_owner_id");
                    String event_id_ticket_detail = jsonArray1.getJSONObject(j).getString("event_id");
                    String ticket_otp_ticket_detail = jsonArray1.getJSONObject(j).getString("ticket_otp");
                    String is_checkin_ticket_detail = jsonArray1.getJSONObject(j).getString("is_checkin");
                    String ticket_id_ticket_detail = jsonArray1.getJSONObject(j).getString("ticket_id");

                    // Each ticket detail must carry an event_ticket object with a numeric is_buy, as
                    // the other event lists read it; otherwise the whole event is dropped.
                    String id_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("id");
                    String user_id_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("user_id");
                    String event_id_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("event_id");
                    String type_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("type");
                    String price_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("price");
                    String ticket_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("ticket");
                    String event_tickets_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("event_tickets");

                    String currency_type_event_ticket = jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getString("currency_type");
                    // is_buy is true only when the value is exactly 1; 0 or any other integer
                    // gives false.
                    Boolean is_buy= jsonArray1.getJSONObject(j).getJSONObject("event_ticket").getInt("is_buy") == 1;


                    eventTicketObj.setId(id_event_ticket);
                    eventTicketObj.setUser_id(user_id_event_ticket);
                    eventTicketObj.setEvent_id(event_id_event_ticket);
                    eventTicketObj.setType(type_event_ticket);
                    eventTicketObj.setPrice(price_event_ticket);
                    eventTicketObj.setTicket(price_event_ticket);
                    eventTicketObj.setTicket(ticket_event_ticket);
                    eventTicketObj.setEvent_tickets(event_tickets_event_ticket);
                    eventTicketObj.setCurrency_type(currency_type_event_ticket);
                    eventTicketObj.setIs_buy(is_buy);


                    tcketDetailsEntity.setId(id_ticket_detail);
                    tcketDetailsEntity.setEvent_id(event_id_ticket_detail);
                    tcketDetailsEntity.setUser_id(user_id_ticket_detail);
                    tcketDetailsEntity.setEvent_owner_id(event_owner_id_ticket_detail);
                    tcketDetailsEntity.setTicket_otp(ticket_otp_ticket_detail);
                    tcketDetailsEntity.setIs_checkin(is_checkin_ticket_detail);
                    tcketDetailsEntity.setTicket_id(ticket_id_ticket_detail);

                    tcketDetailsEntity.setEvent_ticket(eventTicketObj);

                    ticketDetailsArray.add(tcketDetailsEntity);
                }
            }
            // All setters run only after every read above has worked, so an event is never added
            // half filled.
            eventsObject.setIs_featured_event(is_featured_event);
            eventsObject.setIs_draft_value(is_draft);
            eventsObject.setMail_icon(mail_icon);
            eventsObject.setTickets_array(tickets_array);
            eventsObject.setAttend(attend);
            eventsObject.setId(event_id);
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
            eventsObject.setVideoUrl(video_url);
            eventsObject.setTicketDetails(ticketDetailsArray);
            eventsObject.setEventscategoryexplore(categoryexplore);
            eventsObject.setUser_user_id_profile(idday);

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

            // Appends to whichever list the field points to at the moment. That is why refresh and
            // onResume give the field a new list before sending page "0".
            eventsObjectArray.add(eventsObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Every resume reloads from page "0" into a new list, including the first show after
        // onViewCreated, so coming back from another screen such as creating an event shows fresh
        // data.
        eventsObjectArray = new ArrayList<>();
        isLoadMoreCompleted = false;
        // Shows the spinner until the first-page response or error turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        EventInvitedFragment.this.loadevents("0");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Shows and wires the search icon that MainActivity holds statically only while this page
        // is visible, and hides it when another page takes focus.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // The click listener is set again each time the page becomes visible, so the icon
            // always opens event search from this fragment's activity.
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent settingsIntent = new Intent(getActivity(), EventSearch.class);
                    startActivity(settingsIntent);
                }
            });

        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }

}
