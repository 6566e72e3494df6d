/*
 * Shows a paged list of funding items the user has been invited to. Each page comes from a Volley
 * GET request, each row is parsed into a FundingObject, and the rows go to a FundingListAdapter in
 * a RecyclerView. onViewCreated sets up the list, the scroll listener and swipe refresh, then
 * loads the first page with "0". Scrolling near the end asks for the next page, and swipe refresh
 * starts again from "0". The loader, scroll listener and refresh handler share eventsObjectArray
 * and the isLoadMoreRunning and isLoadMoreCompleted flags, which decide when another page may be
 * requested.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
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
import org.json.JSONObject;

/**
 * The fields below are shared by the network callbacks and the parser. All Volley callbacks arrive
 * on the main thread, so they run one after another with no locking.
 */
public class FundingInvitedFragment extends Fragment {
    /**
     * Holds the row being built in eventDatas. A new instance is made for each row before it is
     * appended.
     */
    FundingObject eventsObject;
   private Context contexT;
    LinearLayout loadmoreProgress;
    ProgressDialog dialog;
    /**
     * Per-row flag: "1" when the row's user_checkers array is non-empty, otherwise "0". It is
     * rewritten for every row.
     */
    String checkers;
    public FundingListAdapter mAdapter;
    private int page;
    int maxCount;
    private String title;
    TextView txt_create_event;
    TextView textView_default_msg;
    LinearLayout event;

    private final ArrayList<FeedsListModel> modelList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Set to true by the scroll listener just before a page request and cleared by both the
     * response and error handlers. While true, no further page loads can start.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Becomes true when a page returns fewer than 15 rows or the server reports an error. It is
     * reset before the first load and on every swipe refresh.
     */
    private boolean isLoadMoreCompleted = false;
    RelativeLayout rly_default_create_txt;
    RequestManager requestManager;
    /**
     * Collects the parsed rows across all pages in server order. The adapter receives this list at
     * construction and again through update() after each successful page.
     */
    List<FundingObject> eventsObjectArray = new ArrayList<>();
    /**
     * attend and tickets_array are per-row values kept as fields. eventDatas rewrites them for
     * each row before copying them into the FundingObject.
     */
    String attend = "0";
    String tickets_array = "0";
    String loadMore = "0";
    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * One-shot guard for the automatic retry in the error handler. It is set after the first error
     * and never cleared.
     */
    boolean first = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate Fragment layout
        View rootView = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        // These views are used later by the response handlers, so they must be bound before
        // loadevents runs from onViewCreated.
        recyclerView = rootView.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = rootView.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = rootView.findViewById(R.id.rly_default_create_txt);
        txt_create_event = rootView.findViewById(R.id.txt_create_event);
        textView_default_msg = rootView.findViewById(R.id.textView_default_msg);

        shimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container);
        // The shimmer placeholder runs until the first successful response hides it.
        shimmerFrameLayout.startShimmer();
        txt_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The create-event button on the empty-state panel opens AddEventActivity.
                Intent i = new Intent(getActivity(), AddEventActivity.class);
                startActivity(i);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is kept as the Context for session lookups, URL building and toasts in the
        // callbacks.
        contexT = getActivity();
        event = view.findViewById(R.id.event);
        event.setVisibility(View.VISIBLE);
        // The same shimmer view is looked up again from the created view and restarted. Starting a
        // shimmer that is already running leaves it running.
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();

        // The adapter and the fragment start with the same list object, so rows appended before
        // the first update() are already in the adapter's list.
        mAdapter = new FundingListAdapter(eventsObjectArray, contexT);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(contexT);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast relies on the LinearLayoutManager set a few lines below, since this
                // listener is attached to the same RecyclerView.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                int count = recyclerView.getAdapter().getItemCount();
                // Paging is checked only when scrolling stops. This keeps a fling from firing many
                // requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The load starts when the last visible position is within three of the end.
                    // For example, with 15 rows count - 3 is 12, so seeing position 12, 13 or 14
                    // (zero-based) triggers page "1".
                    if (lastVisibleItem >= count - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        // the item count divided by the page size of 15 is sent as the paging
                        // value, e.g. 15 items gives "1" and 30 gives "2".
                        String lastCount = String.valueOf(totalItemCount / 15);
                        loadevents(lastCount);
                    }
                }
            }
        });
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        // Refreshing works through the same loadevents path as the first load, with paging value
        // "0".
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // Swipe refresh builds a new list instead of clearing the old one. The adapter
                    // keeps its old rows until mAdapter.update() receives this list on a response
                    // that has a "data" key. isLoadMoreCompleted is reset here, so paging can
                    // resume after a refresh.
                    eventsObjectArray = new ArrayList<>();
                    isLoadMoreCompleted = false;
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadevents("0");
                });
        // The refresh spinner cycles through these colours.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
        // Posting clears the spinner after the view is laid out, so the first load shows only the
        // shimmer and no refresh spinner.
        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        isLoadMoreCompleted = false;
        // Loads the first page. Later pages come only from the scroll listener.
        loadevents("0");
    }

    /**
     * Builds the list URL and queues a GET request. LastCount "0" asks for the first page, and any
     * other value is passed as the paging value. When CommonUtils.partner_id is non-zero, the
     * sub-domain URLs with the domain user ID and domain ID are used. Otherwise the plain
     * invite-list URLs are used with "&is_funding=1" appended.
     */
    public void loadevents(String LastCount) {
        String myEventsListUrl = "";
        if (CommonUtils.partner_id != 0) {
            myEventsListUrl = HowdyUtils.Eventinvite_listdata_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
        } else {
              myEventsListUrl = HowdyUtils.Event_invite_to_list_data(LoginSessionManagement.getAccessToken(contexT))+"&is_funding=1";
            
        }
        // The comparison ignores case, but only the exact text "0" counts as the first page. Any
        // other string selects the paged URL.
        if (!LastCount.equalsIgnoreCase("0")) {
            if (CommonUtils.partner_id != 0) {
                myEventsListUrl = HowdyUtils.Eventinvitelist_datapagenation_subdomain(LoginSessionManagement.getAccessToken(contexT), LastCount, LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
            } else {
                myEventsListUrl = HowdyUtils.Event_invite_to_list_datapagenation(LoginSessionManagement.getAccessToken(contexT), LastCount)+"&is_funding=1";
                
            }
        }
        Log.e("myEventsListUrl", myEventsListUrl);
        StringRequest strRequest = new StringRequest(
                Request.Method.GET,
                myEventsListUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Every successful response first clears the loading state: shimmer,
                        // refresh spinner, load-more bar and isLoadMoreRunning. This happens
                        // before parsing, so a parse failure still lets paging resume.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        loadmoreProgress.setVisibility(View.GONE);
                        isLoadMoreRunning = false;
                        Log.e("myEvents OnResponse", response);
                        // A body that starts with "<HTML>" is treated as not JSON and only shows
                        // the internet toast. The check is case-sensitive.
                        if (response != null && !response.startsWith("<HTML>")) {
                            try {
                                JSONObject myobj = new JSONObject(response);
                                // getString throws if "Error" or "message" is missing. The catch
                                // below then swallows it and the list stays as it was. "message"
                                // is read only to require that key.
                                String error = myobj.getString("Error");
                                myobj.getString("message");
                                // "Error" is compared as the string "false". Any other value,
                                // including "False", takes the error branch.
                                if (error.equals("false")) {
                                    if (myobj.has("data")) {
                                        JSONArray arr = myobj.getJSONArray("data");
                                        // A short page marks the end of the data. With 15 rows
                                        // paging stays open and the next scroll sends "1". With 7
                                        // rows no more pages are requested.
                                        if (arr.length() < 15) {
                                            isLoadMoreCompleted = true;
                                        }
                                        if (arr.length() > 0) {
                                            rly_default_create_txt.setVisibility(View.GONE);
                                            // The unread count is taken from the size of the map
                                            // before this page's rows are parsed.
                                            CommonUtils.unReadEventMessagesRoomsSize = CommonUtils.hmShowUnReadImageInEvents.size();
                                            for (int i = 0; i < arr.length(); i++) {
                                                // Each row is appended to eventsObjectArray. A row
                                                // that fails to parse is dropped inside eventDatas,
                                                // and the remaining rows still load.
                                                eventDatas(arr.getJSONObject(i));
                                            }
                                        }
                                        // The adapter is updated even when "data" is empty. After
                                        // a refresh this hands it the new empty list, and the
                                        // empty-state panel keeps its earlier visibility.
                                        mAdapter.update(eventsObjectArray);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A server error ends paging. Only a first-page error shows
                                    // the empty-state panel, so an error on a later page leaves
                                    // the existing rows on screen.
                                    isLoadMoreCompleted = true;
                                    if (LastCount.equalsIgnoreCase("0")) {
                                        rly_default_create_txt.setVisibility(View.VISIBLE);
                                        txt_create_event.setText(R.string.createevent);
                                        if (CommonUtils.partner_id != 0) {
                                            textView_default_msg.setText(LoginSessionManagement.getDomainName(contexT) + (contexT.getString(R.string.createeventcontent)));
                                            // The theme colour is stored as a decimal string and
                                            // parsed into an int colour. If it does not parse, the
                                            // exception goes to the outer catch and the text
                                            // colour is not set.
                                            txt_create_event.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                            textView_default_msg.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(contexT)));
                                        } else {
                                            // Non-partner users get the fixed prefix and the app's
                                            // status-bar colour.
                                            textView_default_msg.setText("Howdydo!" + contexT.getString(R.string.createeventcontent));
                                            txt_create_event.setBackgroundColor(getResources().getColor(R.color.status_bar));
                                            textView_default_msg.setTextColor(getResources().getColor(R.color.status_bar));
                                        }
                                    }
                                }
                            } catch (Exception e) {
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
                        // Error path: it clears the spinner and the load-more state but does not
                        // change the data or the isLoadMoreCompleted flag.
                        if (error != null && mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // A failed first page is retried once, and only if the device reports a
                        // connection. Trace: the first error sees first == false and queues
                        // loadevents("0"), then sets first. If that retry fails too, first is
                        // already true, so no further retry is made. Because first is never reset,
                        // later errors on refresh are not retried.
                        if ((LastCount.equals("0") && !first)) {
                            NetworkCheck networkCheck = new NetworkCheck(getActivity());
                            if (networkCheck.isConnectingToInternet()) {
                                loadevents("0");
                            }
                        }
                        first = true;
                        // Clearing this flag lets the next idle scroll ask for the same page
                        // again.
                        isLoadMoreRunning = false;
                        loadmoreProgress.setVisibility(View.GONE);
                    }
                });
        // The cached copy of this URL is removed,
        // and caching is turned off so every load hits the server. The 30 second timeout with zero
        // retries is set before the request is queued.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        Cache cache = queue.getCache();
        cache.remove(myEventsListUrl);
        strRequest.setShouldCache(false);
        strRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(strRequest);

    }

    /**
     * Parses one server row into a new FundingObject and appends it to eventsObjectArray. Any
     * required key that is missing or has the wrong type throws, and the catch then drops the
     * whole row with nothing appended. Required keys include the top-level strings read below,
     * event_type.id and name, user.id, user.user_profile fields and avatar s3_url, and the integer
     * fixtures and is_donate.
     */
    public void eventDatas(JSONObject jobj) {
        try {

            // mail_icon is local and starts at "0". It becomes "1" only when the row's chat room
            // is in the unread map.
            String mail_icon = "0";
            eventsObject = new FundingObject();
            String getEventid = jobj.getString("id");
            String getTitle = jobj.getString("title");
            String getDesc = jobj.getString("description");
            // The address value is read only to require the key. The address stored on the object
            // is the user's organization.
            jobj.getString("address");
            String getIsactive = jobj.getString("is_active");
            String getguestinvite = jobj.getString("guest_invite");
            String getispaid = jobj.getString("is_paid");
            String getisguest = jobj.getString("is_guest");
            String getfeatured_event = jobj.getString("is_featured_event");
            String getEvent_type_id = jobj.getJSONObject("event_type").getString("id");
            String getEvent_type_name = jobj.getJSONObject("event_type").getString("name");
            String getUser_id = jobj.getJSONObject("user").getString("id");
            String getUser_user_profile_id = jobj.getJSONObject("user").getJSONObject("user_profile").getString("id");
            String getUser_user_profile_first_name = jobj.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
            String getUser_user_profile_organization = jobj.getJSONObject("user").getJSONObject("user_profile").getString("organization");
            String getUser_user_id_profile = jobj.getJSONObject("user").getJSONObject("user_profile").getString("user_id");
            String getEvent_date = jobj.getString("event_date");
            String getEvent_month = jobj.getString("event_month");
            String getEvent_time = jobj.getString("event_time");
            String getadmin = jobj.getString("admin");
            String getImage_url = jobj.getString("image_url");
            String getvideo_url = jobj.getString("video_url");
            String matrix_room_id = jobj.getString("matrix_room_id");
            String category_id = jobj.getString("category_id");
            String goal_price = jobj.getString("goal_price");
            String raised_price = jobj.getString("raised_price");
            String cprrency_type = jobj.getString("currency_type");
            // getInt also accepts a numeric string but throws on anything it cannot turn into an
            // int, which drops the row.
            int fixture = jobj.getInt("fixtures");
            String team_a = jobj.getString("days_to_go");
            String team_b = jobj.getString("funding_percent_round");
            String is_draft=jobj.getString("is_draft");
            int is_Donate = jobj.getInt("is_donate");
            // Only the profile's user_id is logged here. It is not stored on the object.
            Log.e("myEvents OnResponse", getUser_user_id_profile);
            String getviews_count = jobj.getString("views_count_display");
            // The avatar's s3_url is the value later stored through setUser_user_id_profile.
            String getimage_url = jobj.getJSONObject("user").getJSONObject("user_profile").
                    getJSONObject("user_avatar").getString("s3_url");
            // checkers and attend are reset for every row, so no value carries over from the
            // previous row.
            checkers = "0";
            attend = "0";
            if (jobj.has("user_checkers")) {
                if (jobj.getJSONArray("user_checkers").length() > 0) {
                    checkers = "1";
                }
            }
            // For admin "0" rows the EventInvites key is required, and a missing one drops the
            // row. attend comes from the first invite only.
            if (getadmin.equals("0")) {
                JSONArray jj = jobj.getJSONArray("EventInvites");
                tickets_array = "0";
                if (jj.length() != 0) {
                    // `attend` is a field, not a local. It is reset to "0" for each row above, so
                    // a row with an empty EventInvites array and admin rows get "0".
                    attend = jobj.getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                }
                if (jobj.has("TicketDetails")) {
                    // The "TicketDetails" check here only sets tickets_array. The check below
                    // overwrites it with "1" whenever the value is an array, and skips the
                    // ticket list otherwise.
                    boolean isObject = jobj.get("TicketDetails") instanceof JSONArray;
                    if (isObject) {
                        jobj.getJSONArray("TicketDetails");
                        tickets_array = "1";
                    } else {
                        tickets_array = "0";
                    }
                }

            } else {
                // For admin rows tickets_array starts at "0", but the ticket list below can still
                // set it to "1".
                tickets_array = "0";
            }
            // A row whose matrix_room_id is a key in the unread map gets mail_icon "1".
            if (CommonUtils.hmShowUnReadImageInEvents.containsKey(matrix_room_id)) {
                mail_icon = "1";
            }
            ArrayList<TcketDetailsEntity> ArrticketObj = new ArrayList<>();
            // optJSONArray returns null when TicketDetails is missing or is not an array, and then
            // the ticket list stays empty. When it is an array, tickets_array becomes "1" for both
            // admin and non-admin rows, even if the array is empty.
            if (jobj.optJSONArray("TicketDetails") != null) {
                JSONArray ticketDetailsarray = jobj.getJSONArray("TicketDetails");
                tickets_array = "1";
                // Each ticket needs all of the keys below plus a nested event_ticket object. One
                // missing key in any ticket drops the whole row, not just that ticket.
                for (int j = 0; j < ticketDetailsarray.length(); j++) {
                    TcketDetailsEntity ticketDetailsobj = new TcketDetailsEntity();
                    EventTicketObj eventTicketObjobj = new EventTicketObj();
                    String id = ticketDetailsarray.getJSONObject(j).getString("id");
                    String user_id = ticketDetailsarray.getJSONObject(j).getString("user_id");
                    String event_owner_id = ticketDetailsarray.getJSONObject(j).getString("event_owner_id");
                    String event_id = ticketDetailsarray.getJSONObject(j).getString("event_id");
                    String ticket_otp = ticketDetailsarray.getJSONObject(j).getString("ticket_otp");
                    String is_checkin = ticketDetailsarray.getJSONObject(j).getString("is_checkin");
                    String ticket_id = ticketDetailsarray.getJSONObject(j).getString("ticket_id");
                    String EventId = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("id");
                    String Event_user_id = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("user_id");
                    String Event_event_id = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("event_id");
                    String Event_type = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("type");
                    String Event_price = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("price");
                    String Event_ticket = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("ticket");
                    String Event_tickets = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("event_tickets");
                    String Event_currency_type = ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getString("currency_type");
                    boolean Event_is_buy = false;
                    // is_buy must be an int. Only 1 maps to true, and any other number maps to
                    // false.
                    if (ticketDetailsarray.getJSONObject(j).getJSONObject("event_ticket").getInt("is_buy") == 1) {
                        Event_is_buy = true;
                    }
                    eventTicketObjobj.setId(EventId);
                    eventTicketObjobj.setUser_id(Event_user_id);
                    eventTicketObjobj.setEvent_id(Event_event_id);
                    eventTicketObjobj.setType(Event_type);
                    eventTicketObjobj.setPrice(Event_price);
                    eventTicketObjobj.setTicket(Event_price);
                    eventTicketObjobj.setTicket(Event_ticket);
                    eventTicketObjobj.setEvent_tickets(Event_tickets);
                    eventTicketObjobj.setCurrency_type(Event_currency_type);
                    eventTicketObjobj.setIs_buy(Event_is_buy);
                    ticketDetailsobj.setId(id);
                    ticketDetailsobj.setEvent_id(event_id);
                    ticketDetailsobj.setUser_id(user_id);
                    ticketDetailsobj.setEvent_owner_id(event_owner_id);
                    ticketDetailsobj.setTicket_otp(ticket_otp);
                    ticketDetailsobj.setIs_checkin(is_checkin);
                    ticketDetailsobj.setTicket_id(ticket_id);
                    // Each ticket entry wraps its event_ticket details, and the entries are
                    // collected in server order.
                    ticketDetailsobj.setEvent_ticket(eventTicketObjobj);
                    ArrticketObj.add(ticketDetailsobj);
                }
            }
            // The parsed values are copied onto the object. A few of them go to setters with other
            // names: the organization is stored as the address, the avatar URL through
            // setUser_user_id_profile, days_to_go through setTeam_a, and funding_percent_round
            // through setTeam_b.
            eventsObject.setIs_featured_event(getfeatured_event);
            eventsObject.setIs_draft_value(is_draft);
            eventsObject.setMail_icon(mail_icon);
            eventsObject.setTickets_array(tickets_array);
            eventsObject.setAttend(attend);
            eventsObject.setId(getEventid);
            eventsObject.setTitle(getTitle);
            eventsObject.setDescription(getDesc);
            eventsObject.setAddress(getUser_user_profile_organization);
            eventsObject.setIs_active(getIsactive);
            eventsObject.setGuest_invite(getguestinvite);
            eventsObject.setIs_paid(getispaid);
            eventsObject.setIs_guest(getisguest);
            eventsObject.setEvent_type_id(getEvent_type_id);
            eventsObject.setEvent_type_name(getEvent_type_name);
            eventsObject.setUser_id(getUser_id);
            eventsObject.setUser_user_profile_id(getUser_user_profile_id);
            eventsObject.setUser_user_profile_first_name(getUser_user_profile_first_name);
            eventsObject.setEvent_date(getEvent_date);
            eventsObject.setEvent_month(getEvent_month);
            eventsObject.setEvent_time(getEvent_time);
            eventsObject.setAdmin(getadmin);
            eventsObject.setImage_url(getImage_url);
            eventsObject.setCheckers(checkers);
            eventsObject.setVideoUrl(getvideo_url);
            eventsObject.setTicketDetails(ArrticketObj);
            eventsObject.setEventscategoryexplore(category_id);
            eventsObject.setUser_user_id_profile(getimage_url);
            eventsObject.setGoal_price(goal_price);
            eventsObject.setRaised_price(raised_price);
            eventsObject.setcurrency_id(cprrency_type);
            eventsObject.setfixtures(fixture);
            eventsObject.setTeam_a(team_a);
            eventsObject.setTeam_b(team_b);
            eventsObject.setis_donate(is_Donate);
            eventsObject.setviews_count(getviews_count);
            // The row is appended only after every read above has succeeded, so a half-built
            // object is never added.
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
     * Called with the fragment's visibility in its pager. When visible, it shows the shared static
     * search icon on MainActivity and points it at EventSearch. When hidden, it hides the icon, so
     * whichever fragment became visible last decides the icon's state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getActivity(), EventSearch.class);
                    startActivity(i);
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
}
