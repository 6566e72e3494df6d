/*
 * Lists the signed-in user's events in a RecyclerView with a shimmer placeholder, pull-to-refresh
 * and loading on scroll. onCreateView inflates the layout and starts the shimmer; onViewCreated
 * wires the adapter over eventsObjectArray plus the scroll and refresh listeners; onResume then
 * loads the first page. loadevents picks the URL, sends a Volley GET, and on success passes each
 * data row to eventDatas, which appends to eventsObjectArray before the adapter is given that
 * list. isLoadMoreRunning and isLoadMoreCompleted keep the scroll listener from asking for a page
 * while one is pending or after the list has ended.
 */
package howdy.app.com.howdy.fragments;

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
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.EventSearch;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The "My" events tab: the events the user created or joined, from the myevents endpoints (the
 * subdomain variants for partner sessions), 15 to a page, in the same list as the Explore and
 * Invited tabs.
 */
public class EventMyFragment extends Fragment {

    /**
     * Set from getActivity in onViewCreated and used for session reads, toasts and the adapter; it
     * is null until then.
     */
    private Context contexT;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout event;
    RelativeLayout rly_default_create_txt;
    TextView txt_create_event, textView_default_msg;
    LinearLayout loadmoreProgress;
    /**
     * Set before a scroll-triggered request and cleared in both the success and the error
     * callback, so at most one extra page is in flight.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a page returns fewer than 15 rows or an error flag; only a page "0" load clears it
     * again.
     */
    private boolean isLoadMoreCompleted = false;

    public EventListAdapter mAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Refresh and resume replace this with a new empty list; the adapter keeps showing the
     * previous list until a response calls mAdapter.update with the new one.
     */
    List<EventsObject> eventsObjectArray = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = (LinearLayout) v.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = (RelativeLayout) v.findViewById(R.id.rly_default_create_txt);
        txt_create_event = (TextView) v.findViewById(R.id.txt_create_event);
        textView_default_msg = (TextView) v.findViewById(R.id.textView_default_msg);
        shimmerFrameLayout = (ShimmerFrameLayout) v.findViewById(R.id.shimmer_view_container);
        // The placeholder runs until the first response or error hides it.
        shimmerFrameLayout.startShimmer();

        // The create button sits on the empty-list panel and opens AddEventActivity.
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
        contexT = getActivity();

        event = (LinearLayout) view.findViewById(R.id.event);
        // The shared layout carries a section with id event, which this fragment makes visible.
        event.setVisibility(View.VISIBLE);

        // The adapter starts over the still-empty list; rows arrive only after onResume's first
        // load.
        mAdapter = new EventListAdapter(eventsObjectArray, contexT);
        recyclerView.setLayoutManager(new LinearLayoutManager(contexT));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads only when scrolling stops near the end: with 15 rows loaded, a last
                    // visible position of 12 or more qualifies (12 >= 15 - 3), and the two flags
                    // block a second request while one runs or after the list ended.
                    if (lastVisible >= totalItemCount - 3 && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        isLoadMoreRunning = true;
                        loadmoreProgress.setVisibility(View.VISIBLE);
                        // Pages hold 15 events, so 30 loaded rows ask for page "2".
                        loadevents(String.valueOf(totalItemCount / 15));
                    }
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A fresh list is needed because eventDatas appends; reusing the old one would put the
            // first page after the rows already shown.
            eventsObjectArray = new ArrayList<>();
            mSwipeRefreshLayout.setRefreshing(true);
            loadevents("0");
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);
    }

    /**
     * Page "0" is the first page and replaces the list; any other value is sent as mobilepage and
     * appends.
     */
    public void loadevents(final String x) {
        String url;
        // Any page other than "0" uses the pagination endpoints; a non-zero partner_id switches
        // both cases to the subdomain endpoints, which also take the domain user id and domain id.
        if (!x.equalsIgnoreCase("0")) {
            if (CommonUtils.partner_id != 0) {
                url = HowdyUtils.MyEvent_list_datapagenation_subdomain(LoginSessionManagement.getAccessToken(contexT), x, LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
            } else {
                url = HowdyUtils.Event_MyEvent_list_datapagenation(LoginSessionManagement.getAccessToken(contexT), x);
            }
        } else {
            // A first-page load reopens paging, so a list that had ended can grow again after a
            // refresh or resume.
            isLoadMoreCompleted = false;
            if (CommonUtils.partner_id != 0) {
                url = HowdyUtils.MyEvent_listdata_subdomain(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getDomain_userID(contexT), LoginSessionManagement.getDomainID(contexT));
            } else {
                url = HowdyUtils.Event_MyEvent_list_data(LoginSessionManagement.getAccessToken(contexT));
            }
        }
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Every loading indicator is hidden and the running flag cleared before the
                    // body is examined, so these reset whatever the outcome.
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmoreProgress.setVisibility(View.GONE);
                    isLoadMoreRunning = false;
                    Log.e("myEvents OnResponse", response);
                    // A reply that starts with "<HTML>" is taken as a network failure: a toast
                    // shows and the list and completion flag stay unchanged.
                    if (response == null || response.startsWith("<HTML>")) {
                        CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A body without an "Error" key makes getString throw; the catch below
                        // then leaves the list as it was.
                        if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // A short page ends paging: 9 rows mark the list complete, while
                            // exactly 15 lets one more request run, and an empty reply (0 < 15)
                            // ends it then.
                            if (jsonArray.length() < 15) {
                                isLoadMoreCompleted = true;
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                eventDatas(jsonArray.getJSONObject(i));
                            }
                            // Passing the list object makes a list swapped in by refresh or resume
                            // the adapter's list from here on.
                            mAdapter.update(eventsObjectArray);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An error flag or a missing data array also stops further page loads.
                            isLoadMoreCompleted = true;
                        }
                        // Only an empty first page shows the create-event panel.
                        if (x.equals("0") && eventsObjectArray.isEmpty()) {
                            rly_default_create_txt.setVisibility(View.VISIBLE);
                            txt_create_event.setText(R.string.createevent);
                            textView_default_msg.setText(R.string.createeventcontent);
                        } else {
                            rly_default_create_txt.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    loadmoreProgress.setVisibility(View.GONE);
                    isLoadMoreRunning = false;
                });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // Removing any cached entry and disabling caching make each load go to the server, so a
        // refresh shows current data.
        requestQueue.getCache().remove(url);
        request.setShouldCache(false);
        // 30-second timeout with zero retries, so a slow request fails once into the error
        // callback instead of being sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Builds one EventsObject with the fields the list rows and the row tap use. A row missing one
     * of them is left out.
     */
    public void eventDatas(JSONObject jsonObject) {
        try {
            EventsObject eventsObject = new EventsObject();
            // getString throws when a key is absent, so a row missing any of these fields never
            // reaches the list while the other rows still do.
            eventsObject.setId(jsonObject.getString("id"));
            eventsObject.setTitle(jsonObject.getString("title"));
            eventsObject.setDescription(jsonObject.getString("description"));
            eventsObject.setAddress(jsonObject.getString("address"));
            eventsObject.setIs_paid(jsonObject.getString("is_paid"));
            // The type name and the creator's first name come from nested objects; a row lacking
            // event_type or user.user_profile is dropped the same way.
            eventsObject.setEvent_type_name(jsonObject.getJSONObject("event_type").getString("name"));
            eventsObject.setUser_user_profile_first_name(jsonObject.getJSONObject("user").getJSONObject("user_profile").getString("first_name"));
            eventsObject.setEvent_date(jsonObject.getString("event_date"));
            eventsObject.setEvent_month(jsonObject.getString("event_month"));
            eventsObject.setEvent_time(jsonObject.getString("event_time"));
            eventsObject.setAdmin(jsonObject.getString("admin"));
            eventsObject.setImage_url(jsonObject.getString("image_url"));
            eventsObject.setticket_lower(jsonObject.getString("ticket_lower"));
            eventsObject.setticket_higher(jsonObject.getString("ticket_higher"));
            eventsObject.setcurrency_id(jsonObject.getString("currency_type"));
            eventsObject.setis_extenal_buy_link(jsonObject.getString("is_extenal_buy_link"));
            eventsObject.setextenal_buy_link(jsonObject.getString("extenal_buy_link"));
            // Events the user does not run carry the user's invite; its attend value picks the
            // detail or the buy screen on a tap.
            String attend = "0";
            // With no EventInvites array, or an empty one, attend stays "0"; otherwise only the
            // first invite is read.
            if (jsonObject.has("EventInvites") && jsonObject.getJSONArray("EventInvites").length() > 0) {
                attend = jsonObject.getJSONArray("EventInvites").getJSONObject(0).getString("attend");
            }
            eventsObject.setAttend(attend);
            eventsObjectArray.add(eventsObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Every resume reloads the first page, so an event created or edited meanwhile shows.
        eventsObjectArray = new ArrayList<>();
        // onResume runs after onViewCreated, so the refresh layout exists here; the spinner stays
        // until loadevents' callbacks stop it.
        mSwipeRefreshLayout.setRefreshing(true);
        loadevents("0");
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            MainActivity.searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), EventSearch.class));
                }
            });
        } else {
            MainActivity.searchIcon.setVisibility(View.GONE);
        }
    }
}
