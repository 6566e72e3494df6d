/*
 * Drives a paged group list whose subclasses supply only listUrl and rowsAreInvites. onCreateView
 * inflates the shared layout and hides the create button; onViewCreated builds the adapter and the
 * scroll and refresh listeners, then loads skip "0" once. loadevents fetches the subclass URL, and
 * on success eventDatas appends each data row to groupObjectArray before the adapter is given that
 * list. reloadList, used by pull-to-refresh and by subclasses, starts over with a new list.
 */
package howdy.app.com.howdy.fragments;

import android.content.Context;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.adapters.GroupListAdapter;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

/**
 * Body shared by the My, Invited and Admin tabs of groups, classes and teams that have no
 * fragment of their own in the explore/invited/admin set: one list of 20 rows per request, more
 * rows when the list is scrolled to its end, pull to refresh. Each tab names its URL; "My" and
 * "Invited" rows are invites that carry their group under "group_contact", "Admin" rows are
 * groups.
 */
public abstract class GroupTabListFragment extends Fragment {

    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ShimmerFrameLayout shimmerFrameLayout;
    LinearLayout loadmoreProgress, group;
    RelativeLayout rly_default_create_txt;
    TextView txt_create_event, textView_default_msg;
    GroupListAdapter mAdapter;
    /**
     * eventDatas appends here; reloadList replaces it, and the adapter keeps the old list until a
     * response passes the new one.
     */
    List<EventsObject> groupObjectArray = new ArrayList<>();
    /**
     * Running blocks a second scroll request while one is pending; completed is set by a short
     * page and cleared only by reloadList.
     */
    boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;
    /**
     * Null until onViewCreated sets it from getActivity.
     */
    Context contexT;

    /** The list URL for the signed-in user; skip "0" is the first page. */
    abstract String listUrl(String token, String userId, String skip);

    /** True when each row is an invite wrapping its group in "group_contact". */
    abstract boolean rowsAreInvites();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        recyclerView = v.findViewById(R.id.recyclerviewstatus);
        loadmoreProgress = v.findViewById(R.id.loadmoreProgress);
        rly_default_create_txt = v.findViewById(R.id.rly_default_create_txt);
        txt_create_event = v.findViewById(R.id.txt_create_event);
        textView_default_msg = v.findViewById(R.id.textView_default_msg);
        // With the button hidden, the empty-list panel shows only its message.
        txt_create_event.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contexT = getActivity();
        group = view.findViewById(R.id.group);
        group.setVisibility(View.VISIBLE);
        // This fragment's placeholder has its own id, inside the group section made visible above.
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_containerg);
        shimmerFrameLayout.startShimmer();

        mAdapter = new GroupListAdapter(groupObjectArray, contexT);
        recyclerView.setLayoutManager(new LinearLayoutManager(contexT));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 3
                        && !isLoadMoreRunning && !isLoadMoreCompleted) {
                    isLoadMoreRunning = true;
                    loadmoreProgress.setVisibility(View.VISIBLE);
                    // skip is a row offset, not a page number: with 20 rows loaded the next
                    // request asks for skip "20", and it triggers once the last visible position
                    // reaches 17 (20 - 3).
                    loadevents(String.valueOf(manager.getItemCount()));
                }
            }
        });

        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            // reloadList clears the list and the completed flag, so a refresh can page again after
            // the list had ended.
            reloadList();
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_red_dark,
                android.R.color.holo_orange_dark,
                android.R.color.black,
                android.R.color.holo_blue_dark);

        // The first load runs once per created view, not on every resume; subclasses reload on
        // resume only when their reload flag is set.
        loadevents("0");
    }

    /** Starts the list again from its first page. */
    void reloadList() {
        groupObjectArray = new ArrayList<>();
        isLoadMoreCompleted = false;
        loadevents("0");
    }

    void loadevents(final String skip) {
        // Both token and user id come from the session; a subclass may ignore the user id.
        String url = listUrl(LoginSessionManagement.getAccessToken(contexT), LoginSessionManagement.getUserId(contexT), skip);
        Log.e("group_tab_list_url", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                loadmoreProgress.setVisibility(View.GONE);
                // An HTML reply is treated as a network failure and leaves the list and completed
                // flag unchanged.
                if (response == null || response.startsWith("<HTML>")) {
                    CommonUtils.toastShort(contexT, CommonUtils.INTERNET_TOAST_MESSAGE);
                    isLoadMoreRunning = false;
                    return;
                }
                try {
                    // A body without a "data" array throws into the catch below, which leaves the
                    // list as it was; isLoadMoreRunning is still cleared after it.
                    JSONArray data = new JSONObject(response).getJSONArray("data");
                    // A short page ends paging: 12 rows mark the list complete, while exactly 20
                    // lets one more request run, which comes back empty.
                    if (data.length() < 20) {
                        isLoadMoreCompleted = true;
                    }
                    for (int i = 0; i < data.length(); i++) {
                        eventDatas(data.getJSONObject(i));
                    }
                    mAdapter.update(groupObjectArray);
                    mAdapter.notifyDataSetChanged();
                    // Only an empty first page shows the "no records" message; an empty later page
                    // just stops paging.
                    if (skip.equals("0") && groupObjectArray.isEmpty()) {
                        rly_default_create_txt.setVisibility(View.VISIBLE);
                        textView_default_msg.setText(R.string.Norecordsfound);
                    } else {
                        rly_default_create_txt.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isLoadMoreRunning = false;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request clears only the loading state and leaves the completed flag
                // alone, so the next idle scroll at the end asks again.
                Log.e("group_tab_list_error", String.valueOf(error));
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                loadmoreProgress.setVisibility(View.GONE);
                isLoadMoreRunning = false;
            }
        });
        request.setShouldCache(false);
        CommonUtils.timeOutError(contexT, url, request);
    }

    /**
     * Turns one row into an EventsObject, under the same setters as the other group lists:
     * category name in address, sub-category name in description, gender in admin, min and max
     * age in event month and time, created in event date. A row missing a key is skipped.
     */
    void eventDatas(JSONObject row) {
        try {
            // Invite rows wrap their group in group_contact and take their id from
            // group_contact_id; admin rows are the group itself and use its own id.
            JSONObject groupObj = rowsAreInvites() ? row.getJSONObject("group_contact") : row;
            EventsObject eventsObject = new EventsObject();
            eventsObject.setId(rowsAreInvites() ? row.getString("group_contact_id") : groupObj.getString("id"));
            eventsObject.setTitle(groupObj.getString("title"));
            eventsObject.setIs_paid(groupObj.getString("is_paid_group"));
            // created is read from the row, so an invite row shows the invite's date rather than
            // the group's.
            eventsObject.setEvent_date(row.getString("created"));
            // The category and sub-category names come from nested objects; a row missing either
            // object is skipped.
            eventsObject.setAddress(anyIfEmpty(groupObj.getJSONObject("category").getString("display_name")));
            eventsObject.setDescription(anyIfEmpty(groupObj.getJSONObject("sub_category").getString("display_name")));
            eventsObject.setEvent_month(anyIfEmpty(groupObj.getString("min_age")));
            eventsObject.setEvent_time(anyIfEmpty(groupObj.getString("max_age")));
            // A missing gender_id reads as 3 and shows as "Both"; 1 gives "Male", 2 gives
            // "Female".
            int gender_id = groupObj.optInt("gender_id", 3);
            if (gender_id == 1) {
                eventsObject.setAdmin("Male");
            } else if (gender_id == 2) {
                eventsObject.setAdmin("Female");
            } else {
                eventsObject.setAdmin("Both");
            }
            eventsObject.setImage_url(groupObj.getString("group_image_url"));
            eventsObject.setMail_icon("0");
            eventsObject.setgroup_type(groupObj.getString("group_type"));
            eventsObject.setUser_user_id_profile(groupObj.getString("user_id"));
            // optString gives an empty string for a missing count instead of dropping the row.
            eventsObject.setviews_count(groupObj.optString("views_count_display"));
            groupObjectArray.add(eventsObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats both "" and the text "null" (any case) as unset: a min_age of "null" shows "Any",
     * while "18" stays "18".
     */
    private static String anyIfEmpty(String value) {
        return (value.equals("") || value.equalsIgnoreCase("null")) ? "Any" : value;
    }
}
