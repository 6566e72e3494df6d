/*
 * Shows a paged, pull-to-refresh list of funding events fetched over HTTP with Volley.
 * onViewCreated binds the RecyclerView to a FundingListAdapter over eventsObjectArray and requests
 * page "0". Scrolling near the end requests the next page, and a swipe starts again from "0". Each
 * response is parsed row by row by eventDatas, which appends one FundingObject per row before the
 * adapter is given the list and redrawn. The flags isLoadMoreRunning and isLoadMoreCompleted are
 * shared by the scroll listener, the refresh listener and the response callbacks; they stop the
 * scroll listener from queuing a page while one is pending or after a short or error page has
 * arrived.
 */
package howdy.app.com.howdy.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import howdy.app.com.howdy.adapters.FeedsListModel;
import howdy.app.com.howdy.adapters.FundingListAdapter;
import howdy.app.com.howdy.adapters.FundingObject;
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

/**
 * The view is inflated in onCreateView, but the adapter, listeners, context and first request are
 * all set up in onViewCreated, so loadevents and eventDatas depend on that method having run.
 */
public class FundingExploreFragment extends Fragment {

    /**
     * Set to the hosting activity in onViewCreated and read by loadevents for session values, so
     * it is null until then.
     */
    @SuppressLint("StaticFieldLeak")
    private Context context;
    public RecyclerView recyclerView;
    LinearLayoutManager mLayoutManager;
    /**
     * Built over eventsObjectArray; after each page with rows, loadevents hands it the current
     * list again through update.
     */
    @SuppressLint("StaticFieldLeak")
    public FundingListAdapter mAdapter;
    RequestManager requestManager;
    int maxCount;
    private int page;
    private String title;
    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    /**
     * Set by the scroll listener just before a page request and cleared by the response listener,
     * the error listener and a swipe refresh.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a page returns fewer than 15 rows or the server's Error flag is not "false";
     * cleared only on view creation and on refresh.
     */
    private boolean isLoadMoreCompleted = false;
    /**
     * Accumulates rows across pages; a refresh replaces it with a new empty list before page "0"
     * is fetched again.
     */
    List<FundingObject> eventsObjectArray = new ArrayList<>();
    /**
     * The row currently being built by eventDatas; a new object is assigned for each row.
     */
    FundingObject eventsObject;
    /**
     * Per-row value kept in a field: eventDatas resets it only for rows whose admin is "0", so an
     * admin row is stored with whatever value the last such row left.
     */
    String attend = "0";
    /**
     * Per-row value written by eventDatas: "1" when the row's TicketDetails is a JSON array,
     * otherwise "0".
     */
    String tickets_array = "0";
    String loadMore = "0";
    /**
     * Placeholder animation started in onViewCreated; it is stopped and hidden when the first
     * response arrives.
     */
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * loadmoreProgress is hidden after every response and every error.
     */
    @SuppressLint("StaticFieldLeak")
    LinearLayout loadmoreProgress, event;
    ProgressDialog dialog;
    /**
     * Becomes true after the first request error, which limits the automatic retry of page "0" to
     * once.
     */
    boolean first = false;
    SwipeRefreshLayout mSwipeRefreshLayout;
    @SuppressLint("StaticFieldLeak")
    RelativeLayout rly_default_create_txt;
    @SuppressLint("StaticFieldLeak")
    TextView txt_create_event;
    @SuppressLint("StaticFieldLeak")
    TextView textView_default_msg;

    /**
     * "1" when the row has a non-empty user_checkers array, else "0"; recomputed for each row in
     * eventDatas.
     */
    String checkers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The views are found here so that onViewCreated and the response callbacks can use them
        // later.
        View view = inflater.inflate(R.layout.fragment_recycler_layout,
                container, false);

        recyclerView =  view.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress =  view.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt =  view.findViewById(R.id.rly_default_create_txt);
        txt_create_event =  view.findViewById(R.id.txt_create_event);
        textView_default_msg =  view.findViewById(R.id.textView_default_msg);
        // Opens the event creation screen from the empty-state button, using the hosting activity
        // as the starting context.
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(getActivity(), AddEventActivity.class);
                startActivity(mIntent);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Must run before the adapter is built and before loadevents, since both read context.
        context = getActivity();

        event =  v.findViewById(R.id.event);
        event.setVisibility(View.VISIBLE);

        shimmerFrameLayout = v.findViewById(R.id.shimmer_view_container);
        // The shimmer stays on until the first response, success or not, reaches onResponse.
        shimmerFrameLayout.startShimmer();

        // The adapter starts with the same list object that eventDatas fills, which is empty at
        // this point.
        mAdapter = new FundingListAdapter(eventsObjectArray, context);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Assumes the LinearLayoutManager set above; any other layout manager would make
                // this cast throw ClassCastException.
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                // Both this count and loadedCount come from the same adapter, so the two values
                // are equal here.
                int totalItemCount = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                int loadedCount = recyclerView.getAdapter().getItemCount();

                if(newState== RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires once the last visible row is within three of the end, and only when no
                    // request is in flight and the server has not yet signalled the end;
                    // isLoadMoreRunning is cleared whenever a response or an error arrives.
                    if (lastVisible >= loadedCount - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        // Set before the request is queued so that further idle events during the
                        // request do not queue the same page twice.
                        isLoadMoreRunning = true;
                        // the item count divided by the page size of 15 is passed on as the next page value
                        String totalItemCounts = String.valueOf(totalItemCount / 15);
                        // 15 items sends "1" and 30 items sends "2".
                        String newString = totalItemCounts;
                        // loadevents treats every value other than "0" as a paging request; for
                        // example, 45 loaded rows give 45 / 15 = 3, which is sent as "3".
                        loadevents(newString);
                    }
                }

            }
        });

        mSwipeRefreshLayout =  v.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // The adapter keeps the old list and rows until a response with at least one
                    // row calls update with this new list.
                    eventsObjectArray = new ArrayList<>();
                    mSwipeRefreshLayout.setRefreshing(true);
                    // The paging flags are reset so scrolling can page again after the refresh.
                    isLoadMoreCompleted = false;
                    isLoadMoreRunning = false;
                    // Restarts from the unpaged first request, so rows are rebuilt from scratch.
                    loadevents("0");
                }
        );

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // Posted to the layout's message queue; it only clears the spinner and starts no load.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // The first page is requested directly; isLoadMoreRunning is not set for this request.
        isLoadMoreCompleted = false;
        loadevents("0");
    }

    /**
     * Builds the list URL from the stored session values and queues an uncached GET. The response
     * and error listeners update the shared paging flags and views, so this method must only be
     * called after onViewCreated.
     */
    public void loadevents(final String totalItemCount) {

        String myEventsListUrl;

        // A non-zero partner_id selects the subdomain URL builders with domain user and domain
        // IDs; otherwise the general builder is used and a JSON filter for is_funding 1 is
        // appended to the URL as plain text.
        if (CommonUtils.partner_id != 0) {
            myEventsListUrl = HowdyUtils.Event_list_data_subdomain(LoginSessionManagement.getAccessToken(context), LoginSessionManagement.getDomain_userID(context), LoginSessionManagement.getDomainID(context));
        } else {
            myEventsListUrl = HowdyUtils.Event_list_data(LoginSessionManagement.getAccessToken(context)) + "&filter_search={\"where\":{\"is_funding\":1}}";
        }

        // Only the exact text "0" (case ignored) keeps the unpaged URL; any other value replaces
        // it with the paginated builder, which gets the value as its page argument.
        if (!totalItemCount.equalsIgnoreCase("0")) {
            if (CommonUtils.partner_id != 0) {
                myEventsListUrl = HowdyUtils.Eventlist_data_pagenation_subdomain(LoginSessionManagement.getAccessToken(context), LoginSessionManagement.getDomain_userID(context), LoginSessionManagement.getDomainID(context), totalItemCount);
            } else {
                myEventsListUrl = HowdyUtils.Event_list_data_pagenation(LoginSessionManagement.getAccessToken(context), totalItemCount) + "&filter_search={\"where\":{\"is_funding\":1}}";
            }
        }

        @SuppressLint("NewApi") StringRequest myreq = new StringRequest(Request.Method.GET,
                myEventsListUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // These UI resets and the flag clear run before any parsing, so even a
                        // body that fails to parse leaves the list ready to page again.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                        isLoadMoreRunning = false;
                        Log.e("myEvents OnResponse", response);
                        try {
                            // A body starting with the uppercase "<HTML>" prefix is taken as a
                            // non-JSON reply and only shows the connection toast; startsWith is
                            // case-sensitive.
                            if(response != null && !response.startsWith("<HTML>")) {
                                JSONObject resobj = new JSONObject(response);
                                // getString throws JSONException when the key is missing, which
                                // sends the whole response to the catch below with no rows added.
                                String err_flag = resobj.getString("Error");
                                // The value is discarded, but the call still throws when "message"
                                // is absent.
                                resobj.getString("message");

                                if (err_flag.equals("false")) {

                                    if (resobj.has("data")) {
                                        JSONArray dataArray = resobj.getJSONArray("data");
                                        // A short page marks the end: 12 rows stops further
                                        // paging, while exactly 15 rows lets the scroll listener
                                        // request another page.
                                        if (dataArray.length() < 15) {
                                            isLoadMoreCompleted = true;
                                        }
                                        if (dataArray.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);

                                            // Records how many rooms are in the unread map before
                                            // the rows are parsed; eventDatas reads the same map
                                            // for each row's mail icon.
                                            CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                            for (int i = 0; i < dataArray.length(); i++) {
                                                JSONObject dataObject = dataArray.getJSONObject(i);
                                                // A row that fails to parse is dropped inside
                                                // eventDatas, and the loop continues with the next
                                                // row.
                                                eventDatas(dataObject);
                                            }
                                            // The full accumulated list is passed and redrawn, not
                                            // just the new page.
                                            mAdapter.update(eventsObjectArray);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else {
                                    // Any Error flag other than "false" ends paging; the
                                    // empty-state panel is shown only when this was the first,
                                    // unpaged request.
                                    isLoadMoreCompleted = true;
                                    if (totalItemCount.equalsIgnoreCase("0")) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setText(R.string.createevent);
                                        if(CommonUtils.partner_id!=0){
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(context)+context.getString(R.string.createeventcontent));
                                            // Integer.parseInt reads the stored theme colour as a
                                            // decimal integer colour value.
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                                        }else {
                                            textView_default_msg.setText("Howdydo!"+context.getString(R.string.createeventcontent));
                                            // Without a partner domain, a fixed colour is used for
                                            // both the button and the message.
                                            txt_create_event.setBackgroundColor(Color.parseColor("#3e6402"));
                                            textView_default_msg.setTextColor(Color.parseColor("#3e6402"));

                                        }
                                    }
                                }
                            }else {
                                // Shown for a null body or the HTML prefix case.
                                CommonUtils.toastShort(context, CommonUtils.INTERNET_TOAST_MESSAGE);
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the refresh spinner depends on error being non-null; the steps
                        // below run for every error.
                        if (error != null) {
                            if (mSwipeRefreshLayout != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        // Only the first, unpaged request is retried, and only once. If it fails
                        // with first still false and the device is connected, it is queued again.
                        // first is then set to true, so an error on that retry does not trigger
                        // another one.
                        if (totalItemCount.equals("0")) {
                            if (!first) {
                                if (new NetworkCheck(getActivity()).isConnectingToInternet()) {
                                    loadevents("0");
                                }
                            }
                        }
                        first = true;
                        isLoadMoreRunning = false;
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                }
        );
        // Shares the application-wide Volley queue.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        // The cache entry is removed and caching is switched off before the request is queued.
        queue.getCache().remove(myEventsListUrl);
        myreq.setShouldCache(false);
        // Timeout of 30000 ms with zero retries and a backoff of 1, so Volley never repeats the
        // request itself; the error listener's single page "0" retry is the only one.
        myreq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        queue.add(myreq);

    }

    /**
     * Turns one row into a FundingObject and appends it to eventsObjectArray. Each key read with
     * get* is required; a missing or mistyped key throws before the final add, so the catch drops
     * the whole row.
     */
    public void eventDatas(JSONObject dataObject) {
        try {

            String id, title, description, is_active, guest_invite, is_paid, is_guest, event_type_id, event_type_name, user_id,
                    user_user_profile_id, user_user_profile_first_name,
                    organization, user_user_id_profile, event_date, event_month, event_time, admin, image_url, mail_icon, videoUrl, room_id, eventscategoryexplore, goal_price, raised_price, currency_type, team_a, team_b, is_draft_value = "",is_featured_event="";

            int fixtures;
            int is_donate;
            String viewsCountDisplay;

            // A new object per row; it is added to the list only after all fields have been read
            // successfully.
            eventsObject = new FundingObject();
            id = dataObject.getString("id");
            title = dataObject.getString("title");
            description = dataObject.getString("description");
            // The address value is discarded, but the key must still exist; the object's address
            // is later filled from organization.
            dataObject.getString("address");
            is_active = dataObject.getString("is_active");
            guest_invite = dataObject.getString("guest_invite");
            is_paid = dataObject.getString("is_paid");
            is_guest = dataObject.getString("is_guest");
            is_featured_event = dataObject.getString("is_featured_event");
            // event_type, user, user_profile and user_avatar must all be nested objects, or the
            // row is dropped.
            event_type_id = dataObject.getJSONObject("event_type").getString("id");
            event_type_name = dataObject.getJSONObject("event_type").getString("name");
            user_id = dataObject.getJSONObject("user").getString("id");
            user_user_profile_id = dataObject.getJSONObject("user").getJSONObject("user_profile").getString("id");
            user_user_profile_first_name = dataObject.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
            organization = dataObject.getJSONObject("user").getJSONObject("user_profile").getString("organization");
            String userId = dataObject.getJSONObject("user").getJSONObject("user_profile").getString("user_id");
            event_date = dataObject.getString("event_date");
            event_month = dataObject.getString("event_month");
            event_time = dataObject.getString("event_time");
            admin = dataObject.getString("admin");
            image_url = dataObject.getString("image_url");
            videoUrl = dataObject.getString("video_url");
            room_id = dataObject.getString("matrix_room_id");
            eventscategoryexplore = dataObject.getString("category_id");
            goal_price = dataObject.getString("goal_price");
            raised_price = dataObject.getString("raised_price");
            currency_type = dataObject.getString("currency_type");

            // Must be numeric, because getInt throws for any value that cannot be read as an int.
            fixtures = dataObject.getInt("fixtures");

            // days_to_go is stored as team_a and funding_percent_round as team_b in the setters
            // below.
            team_a = dataObject.getString("days_to_go");
            team_b = dataObject.getString("funding_percent_round");
            is_draft_value = dataObject.getString("is_draft");
            is_donate = dataObject.getInt("is_donate");
            Log.e("myEvents OnResponse", userId);

            viewsCountDisplay = dataObject.getString("views_count_display");

            user_user_id_profile = dataObject.getJSONObject("user").getJSONObject("user_profile").getJSONObject("user_avatar").getString("s3_url");

            // Reset for each row, since the field keeps its value between calls.
            checkers = "0";
            if (dataObject.has("user_checkers") && dataObject.getJSONArray("user_checkers").length() > 0) {
                checkers = "1";
            }

            // For non-admin rows, tickets_array is decided by whether TicketDetails is an array.
            // It and attend are reset on every such row; attend is then set only when invites
            // exist.
            if (admin.equals("0")) {
                // Rows with admin "0" must carry an EventInvites array, otherwise the row is
                // dropped.
                JSONArray eventInvitesArray = dataObject.getJSONArray("EventInvites");
                tickets_array = "0";
                attend = "0";
                if (eventInvitesArray.length() != 0)
                    attend = dataObject.getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                if (dataObject.has("TicketDetails")) {
                    Object check = dataObject.get("TicketDetails");
                    if (check instanceof JSONArray) {
                        // The returned array is not used; only the type check decides the flag.
                        dataObject.getJSONArray("TicketDetails");
                        tickets_array = "1";
                    } else {
                        tickets_array = "0";
                    }
                }
            } else {
                tickets_array = "0";
            }

            // mail_icon is "1" when this row's matrix room ID is a key in the shared unread map.
            if (CommonUtils.hmShowUnReadImageInEvents.containsKey(room_id))
                mail_icon = "1";
            else
                mail_icon = "0";


            // Stays empty when TicketDetails is missing or not an array, and the empty list is
            // still stored on the object.
            ArrayList<TcketDetailsEntity> test_array = new ArrayList<TcketDetailsEntity>();
            // A TicketDetails array forces tickets_array to "1"; any other value is skipped here.
            if (dataObject.optJSONArray("TicketDetails") != null) {
                JSONArray ticket_data = dataObject.getJSONArray("TicketDetails");
                tickets_array = "1";
                // Each ticket needs every field and a nested event_ticket object; one incomplete
                // ticket drops the whole event row.
                for (int j = 0; j < ticket_data.length(); j++) {
                    TcketDetailsEntity objectitem = new TcketDetailsEntity();
                    EventTicketObj eventTicket = new EventTicketObj();

                    String id_dat = ticket_data.getJSONObject(j).getString("id");
                    String user_id_dat = ticket_data.getJSONObject(j).getString("user_id");
                    String event_owner_id = ticket_data.getJSONObject(j).getString("event_owner_id");
                    String event_id = ticket_data.getJSONObject(j).getString("event_id");
                    String ticket_otp = ticket_data.getJSONObject(j).getString("ticket_otp");
                    String is_checkin = ticket_data.getJSONObject(j).getString("is_checkin");
                    String ticket_id = ticket_data.getJSONObject(j).getString("ticket_id");
                    String event_ticket_id_bj = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("id");
                    String event_ticket_user_id_dat = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("user_id");
                    String event_ticket_event_id = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("event_id");
                    String event_ticket_price = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("price");
                    String event_ticket_ticket = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("ticket");
                    String event_ticket_dtype = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("type");
                    String event_ticket_event_tickets = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("event_tickets");
                    String event_ticket_currency_type = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getString("currency_type");
                    int event_ticket_is_buy_obj = ticket_data.getJSONObject(j).getJSONObject("event_ticket").getInt("is_buy");
                    Boolean event_ticket_is_buy;
                    // Only an is_buy of exactly 1 gives true; 0 or any other number gives false.
                    if(event_ticket_is_buy_obj == 1){
                        event_ticket_is_buy = true;
                    } else {
                        event_ticket_is_buy = false;
                    }

                    eventTicket.setId(event_ticket_id_bj);
                    eventTicket.setUser_id(event_ticket_user_id_dat);
                    eventTicket.setEvent_id(event_ticket_event_id);
                    eventTicket.setType(event_ticket_dtype);
                    eventTicket.setPrice(event_ticket_price);
                    eventTicket.setTicket(event_ticket_price);
                    eventTicket.setTicket(event_ticket_ticket);
                    eventTicket.setEvent_tickets(event_ticket_event_tickets);
                    eventTicket.setCurrency_type(event_ticket_currency_type);
                    eventTicket.setIs_buy(event_ticket_is_buy);


                    objectitem.setId(id_dat);
                    objectitem.setEvent_id(event_id);
                    objectitem.setUser_id(user_id_dat);
                    objectitem.setEvent_owner_id(event_owner_id);
                    objectitem.setTicket_otp(ticket_otp);
                    objectitem.setIs_checkin(is_checkin);
                    objectitem.setTicket_id(ticket_id);
                    objectitem.setEvent_ticket(eventTicket);

                    test_array.add(objectitem);
                }
            }
            // tickets_array and attend are copied from the fields as this row left them.
            eventsObject.setIs_featured_event(is_featured_event);
            eventsObject.setIs_draft_value(is_draft_value);
            eventsObject.setMail_icon(mail_icon);
            eventsObject.setTickets_array(tickets_array);
            eventsObject.setAttend(attend);
            eventsObject.setId(id);
            eventsObject.setTitle(title);
            eventsObject.setDescription(description);
            // The address setter receives the user's organization, not the row's address.
            eventsObject.setAddress(organization);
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
            eventsObject.setTicketDetails(test_array);
            eventsObject.setEventscategoryexplore(eventscategoryexplore);
            eventsObject.setUser_user_id_profile(user_user_id_profile);
            eventsObject.setGoal_price(goal_price);
            eventsObject.setRaised_price(raised_price);
            eventsObject.setcurrency_id(currency_type);
            eventsObject.setfixtures(fixtures);
            eventsObject.setTeam_a(team_a);
            eventsObject.setTeam_b(team_b);
            eventsObject.setis_donate(is_donate);
            eventsObject.setviews_count(viewsCountDisplay);
            // Reached only when every read above has succeeded.
            eventsObjectArray.add(eventsObject);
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
     * Uses the static MainActivity.searchIcon: when this page becomes visible, the icon is shown
     * and opens EventSearch; when it is hidden, the icon is hidden too.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            // The listener is set again each time the page becomes visible, replacing whatever
            // listener another page set.
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(getActivity(), EventSearch.class);
                    startActivity(i);
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
}
