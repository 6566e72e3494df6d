/*
 * Lists the tickets the user has bought, through the SideNavListActivity base. onCreate sets the
 * title and hands list_data the ticket list URL, built from the access token. addRows flattens
 * each event into one row per entry of its TicketDetails, so an event with three tickets yields
 * three rows. openRow opens the event's detail page with the user as a non-admin.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer "Tickets": the tickets the user bought (purchase_event), one row per ticket with its type,
 * code and check-in state. A tap opens the event in EventDetailView.
 */
public class Side_Nav_Ticket extends SideNavListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txt_toolbar_title.setText(R.string.tickets);
        list_data(HowdyUtils.Event_Tickets_list_data(LoginSessionManagement.getAccessToken(getApplicationContext())), "ticketListResponse");
    }

    /**
     * {"Error":"false","data":[{id, title, event_date, event_month, event_time,
     * TicketDetails[]{ticket_otp, is_checkin, event_ticket{type, price}}}]}.
     */
    @Override
    protected void addRows(JSONObject event) throws JSONException {
        // getJSONArray throws when TicketDetails is absent, so such an event adds no rows. An
        // empty array also adds none.
        JSONArray tickets = event.getJSONArray("TicketDetails");
        for (int j = 0; j < tickets.length(); j++) {
            JSONObject ticket = tickets.getJSONObject(j);
            HashMap<String, String> row = new HashMap<>();
            row.put("event_id", event.getString("id"));
            row.put("title", event.getString("title"));
            // The event id and title are copied into every ticket row, so a tap on any of them
            // opens the same event. The detail is date, month and time, then the ticket type and
            // "#" plus its code. The checked_in string is appended only when is_checkin is exactly
            // "1".
            row.put("detail", event.getString("event_date") + " " + event.getString("event_month") + " " + event.getString("event_time")
                    + "  " + ticket.getJSONObject("event_ticket").getString("type") + "  #" + ticket.getString("ticket_otp")
                    + ("1".equals(ticket.getString("is_checkin")) ? "  " + getString(R.string.checked_in) : ""));
            row_list.add(row);
        }
    }

    @Override
    protected void openRow(HashMap<String, String> row) {
        Intent intent = new Intent(Side_Nav_Ticket.this, EventDetailView.class);
        intent.putExtra("event_id", row.get("event_id"));
        intent.putExtra("str_title", row.get("title"));
        intent.putExtra("is_admin", "0");
        startActivity(intent);
    }
}
