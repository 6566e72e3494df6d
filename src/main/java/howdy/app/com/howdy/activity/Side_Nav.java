/*
 * Lists the events where the user checks guests in, using the SideNavListActivity base. onCreate
 * sets the toolbar title and hands list_data the check-in list URL, built from the stored access
 * token, together with a log tag. addRows turns one event object into one row map in row_list, and
 * openRow sends a tapped row's id and title to Edit_Event_Checkin.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer "Check-in": the events the user checks guests in at (eventscheckin). A tap opens
 * Edit_Event_Checkin for that event.
 */
public class Side_Nav extends SideNavListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txt_toolbar_title.setText(R.string.checkin);
        list_data(HowdyUtils.Event_Checkin_list_data(LoginSessionManagement.getAccessToken(getApplicationContext())), "checkinListResponse");
    }

    /**
     * {"Error":"false","data":[{id, title, event_date, event_month, event_time, address}]}.
     */
    @Override
    protected void addRows(JSONObject event) throws JSONException {
        HashMap<String, String> row = new HashMap<>();
        row.put("id", event.getString("id"));
        row.put("title", event.getString("title"));
        // The detail line joins date, month and time with single spaces and puts two spaces before
        // the address. For example, 12, Mar, 18:00 and Hall give "12 Mar 18:00  Hall". A missing
        // key makes getString throw before row_list.add, so that event adds no row.
        row.put("detail", event.getString("event_date") + " " + event.getString("event_month") + " " + event.getString("event_time") + "  " + event.getString("address"));
        row_list.add(row);
    }

    @Override
    protected void openRow(HashMap<String, String> row) {
        Intent intent = new Intent(Side_Nav.this, Edit_Event_Checkin.class);
        intent.putExtra("event_id", row.get("id"));
        intent.putExtra("event_title", row.get("title"));
        intent.putStringArrayListExtra("array_room_id", new ArrayList<String>());
        intent.putExtra("from", "1");
        startActivity(intent);
    }
}
