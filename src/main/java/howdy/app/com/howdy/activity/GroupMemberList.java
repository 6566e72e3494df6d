/*
 * Lists a group's members page by page. onCreate loads page 0, and the scroll listener asks for
 * the next page each time the last row comes into view. Two flags shared with the callbacks keep
 * one request in flight at a time and stop paging after an empty page or a network error.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Member list of a group, class or team, opened from Group_Details_View with the group id
 * ("event_id"), its title ("str_title") and its type ("types": 1 group, 2 team, 3 class). Pages
 * of the group's invite list are read one after another as the list is scrolled to its end.
 */
public class GroupMemberList extends HowdyAppCompatActivity {

    String event_id, str_title;
    int types;
    ListView list_members;
    TextView txt_list_empty;
    /**
     * Each map holds "to_user" and "first_name", the keys the SimpleAdapter binds.
     */
    ArrayList<HashMap<String, String>> members = new ArrayList<>();
    SimpleAdapter adapter;
    /**
     * Starts at 0 and goes up after each page that parses.
     */
    int page = 0;
    /**
     * Running blocks overlapping loads; completed stops all further loads.
     */
    boolean isLoadMoreRunning = false, isLoadMoreCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_list);

        event_id = getIntent().getStringExtra("event_id");
        str_title = getIntent().getStringExtra("str_title");
        types = getIntent().getIntExtra("types", 0);

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setOnClickListener(v -> finish());
        TextView txt_screen_title = findViewById(R.id.txt_screen_title);
        // Without a title extra, the generic members title is shown.
        txt_screen_title.setText(str_title == null ? getString(R.string.group_members) : str_title);
        txt_list_empty = findViewById(R.id.txt_list_empty);
        list_members = findViewById(R.id.list_members);

        // first_name fills the first text line and to_user the second.
        adapter = new SimpleAdapter(this, members, android.R.layout.simple_list_item_2,
                new String[]{"first_name", "to_user"}, new int[]{android.R.id.text1, android.R.id.text2});
        list_members.setAdapter(adapter);
        list_members.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, with 20 rows, first visible 12 and 8 visible, 12+8 reaches 20 and
                // the next page loads; totalItemCount > 0 keeps an empty list from firing before
                // the first page arrives.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !isLoadMoreRunning && !isLoadMoreCompleted) {
                    loadMembers();
                }
            }
        });

        loadMembers();
    }

    /**
     * Reads the next page of the member list. Rows need "to_user"; the name comes from
     * user.user_profile.first_name when the row has it.
     */
    private void loadMembers() {
        // Set before the request so scroll callbacks in the meantime start no second load.
        isLoadMoreRunning = true;
        String url = HowdyUtils.Group_Invite_listWithPagination(LoginSessionManagement.getAccessToken(this), event_id, String.valueOf(page));
        Log.e("group_member_list", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared first, so even an ignored HTML reply lets the next scroll try the same
                // page again.
                isLoadMoreRunning = false;
                if (response == null || response.startsWith("<HTML>")) {
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // Accepts either "Error" or "error"; with neither key a JSONException is
                    // thrown and the page does not advance.
                    String error = jsonObj.has("Error") ? jsonObj.getString("Error") : jsonObj.getString("error");
                    // An error value other than "false", or a missing data array, counts as an
                    // empty page and ends paging.
                    JSONArray data = error.equals("false") && jsonObj.has("data") ? jsonObj.getJSONArray("data") : new JSONArray();
                    if (data.length() == 0) {
                        isLoadMoreCompleted = true;
                    }
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject row = data.getJSONObject(i);
                        HashMap<String, String> member = new HashMap<>();
                        member.put("to_user", row.getString("to_user"));
                        JSONObject user = row.optJSONObject("user");
                        JSONObject profile = user == null ? null : user.optJSONObject("user_profile");
                        // The name falls back to to_user, so a row without user or profile shows
                        // to_user on both lines.
                        member.put("first_name", profile == null ? row.getString("to_user") : profile.optString("first_name", row.getString("to_user")));
                        members.add(member);
                    }
                    // Also advances after an empty page, which is harmless because completed is
                    // already set.
                    page++;
                    adapter.notifyDataSetChanged();
                    txt_list_empty.setText(R.string.Norecordsfound);
                    // The no-records text shows only while no member has been loaded at all.
                    txt_list_empty.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("group_member_list_error", String.valueOf(error));
                isLoadMoreRunning = false;
                // A network error stops paging for the rest of this screen.
                isLoadMoreCompleted = true;
            }
        });
        // Caching is off, so each page is read fresh from the server.
        request.setShouldCache(false);
        CommonUtils.timeOutError(this, url, request);
    }
}
