/*
 * Shows the event's ticket types and lets the admin add one. On create the list is fetched. The
 * add button checks the three fields in order, posts them as a form, and on success clears the
 * fields and fetches the list again. The list shown therefore comes only from server responses,
 * never from local edits. The ArrayAdapter is bound once to ticketRows and is only notified after
 * that list has been changed in place.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The tickets of a paid event (EventAdminActivity's static event_id): lists them from
 * event_ticket/{id} and adds one (type, price, number of places) with a POST to the same path.
 */
public class Edit_Event_Ticketpricing extends EventEditorActivity {

    EditText edt_ticket_type, edt_ticket_price, edt_ticket_count;
    Button btn_add_ticket;
    ListView listview_tickets;
    /**
     * The adapter keeps this exact reference, so the list must be changed in place; assigning a
     * new list would not be seen.
     */
    ArrayList<String> ticketRows = new ArrayList<>();
    ArrayAdapter<String> ticketAdapter;

    @Override
    protected int layoutId() {
        return R.layout.edit_event_ticketpricing;
    }

    @Override
    protected int titleId() {
        return R.string.ticket_pricing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        edt_ticket_type = (EditText) findViewById(R.id.edt_ticket_type);
        edt_ticket_price = (EditText) findViewById(R.id.edt_ticket_price);
        edt_ticket_count = (EditText) findViewById(R.id.edt_ticket_count);
        btn_add_ticket = (Button) findViewById(R.id.btn_add_ticket);
        listview_tickets = (ListView) findViewById(R.id.listview_tickets);

        // Created over the same list instance before any request, so later notifyDataSetChanged
        // calls refresh what is already bound.
        ticketAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ticketRows);
        listview_tickets.setAdapter(ticketAdapter);

        btn_add_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in the order type, price, count, and only the first blank
                // one gets an error. Price and count are only checked for blankness and are not
                // parsed here.
                if (edt_ticket_type.getText().toString().trim().equals("")) {
                    edt_ticket_type.setError(getString(R.string.field_cannot_be_empty));
                } else if (edt_ticket_price.getText().toString().trim().equals("")) {
                    edt_ticket_price.setError(getString(R.string.field_cannot_be_empty));
                } else if (edt_ticket_count.getText().toString().trim().equals("")) {
                    edt_ticket_count.setError(getString(R.string.field_cannot_be_empty));
                } else {
                    CommonUtils.hideKeyPad(Edit_Event_Ticketpricing.this);
                    add_ticket();
                }
            }
        });

        // Runs once on create; later refreshes come only from a successful add.
        ticket_list();
    }

    /**
     * {"Error":"false","data":[{id, type, price, ticket, currency_type}]}.
     */
    private void ticket_list() {
        String url = HowdyUtils.Event_ticket(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Cleared before the Error check, so a failed response empties the list
                    // instead of keeping stale rows.
                    ticketRows.clear();
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject ticket = jsonArray.getJSONObject(i);
                            // currency_type uses optString, so a missing currency gives "" instead
                            // of an exception. Example: type "Standard", price "10", currency
                            // "USD", ticket "50" gives "Standard  10 USD  × 50".
                            ticketRows.add(ticket.getString("type") + "  " + ticket.getString("price") + " " + ticket.optString("currency_type")
                                    + "  × " + ticket.getString("ticket"));
                        }
                    }
                    // Called once after the whole list is rebuilt, not once per row.
                    ticketAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_Ticketpricing.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Edit_Event_Ticketpricing.this, url, request);
    }

    private void add_ticket() {
        String url = HowdyUtils.Event_Ticket_add(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success the inputs are cleared and the list is fetched again instead of
                    // adding a local row, so the new row shows the server's stored values,
                    // including currency.
                    if (jsonObject.getString("Error").equals("false")) {
                        edt_ticket_type.setText("");
                        edt_ticket_price.setText("");
                        edt_ticket_count.setText("");
                        ticket_list();
                    } else {
                        // Shows the server's message as-is; the inputs are kept so they can be
                        // corrected and sent again.
                        CommonUtils.toastShort(Edit_Event_Ticketpricing.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_Ticketpricing.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", edt_ticket_type.getText().toString().trim());
                params.put("price", edt_ticket_price.getText().toString().trim());
                params.put("ticket", edt_ticket_count.getText().toString().trim());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Marks the body as a URL-encoded form, the encoding Volley uses for the getParams
                // map.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(Edit_Event_Ticketpricing.this, url, request);
    }
}
