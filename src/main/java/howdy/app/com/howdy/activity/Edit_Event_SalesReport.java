/*
 * Fetches the event's sales report once on create and shows each purchase as a two-line row: the
 * buyer's first name, then the ticket type, count and price. The row list and the empty-state
 * message are rebuilt together after each response has been parsed. The message shows when no
 * purchase was parsed.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The sales of a paid event (EventAdminActivity's static event_id, title in
 * CommonUtils.event_title): one row per purchase from sales_report's purchase_detail, with the
 * buyer, the ticket type, the places and the amount.
 */
public class Edit_Event_SalesReport extends EventEditorActivity {

    TextView txt_event_title, textView_default_msg;
    ListView listview_sales;
    /**
     * Rows for the SimpleAdapter; each map holds "buyer" and "detail", the keys named in the
     * adapter's from-array.
     */
    ArrayList<HashMap<String, String>> sales_list = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.edit_event_salesreport;
    }

    @Override
    protected int titleId() {
        return R.string.sales_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        txt_event_title = (TextView) findViewById(R.id.txt_event_title);
        textView_default_msg = (TextView) findViewById(R.id.textView_default_msg);
        listview_sales = (ListView) findViewById(R.id.listview_sales);
        // The title comes from the static CommonUtils.event_title, not from the response, so it
        // shows before the request returns.
        txt_event_title.setText(CommonUtils.event_title);

        sales_report_viewcall();
    }

    /**
     * {"Error":"false","message":…,"purchase_detail":[{user{user_profile{first_name}},
     * event_ticket{type}, ticket, price}]}.
     */
    private void sales_report_viewcall() {
        // event_id is set by the base class from its static source; this screen never calls
        // viewEvent_details and makes only this request.
        String url = HowdyUtils.Event_sales_report(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Cleared before the Error check, so an error response or an empty
                    // purchase_detail ends in an empty list and a visible default message.
                    sales_list.clear();
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("purchase_detail")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("purchase_detail");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject purchase = jsonArray.getJSONObject(i);
                            HashMap<String, String> row = new HashMap<>();
                            row.put("buyer", purchase.getJSONObject("user").getJSONObject("user_profile").getString("first_name"));
                            // Example: type "VIP", ticket "2", price "40" gives the detail line
                            // "VIP  × 2  40".
                            row.put("detail", purchase.getJSONObject("event_ticket").getString("type") + "  × " + purchase.getString("ticket")
                                    + "  " + purchase.getString("price"));
                            sales_list.add(row);
                        }
                    }
                    // A new adapter is set on each response rather than notifying an old one, so
                    // the rows are replaced as a whole.
                    listview_sales.setAdapter(new SimpleAdapter(Edit_Event_SalesReport.this, sales_list, android.R.layout.simple_list_item_2,
                            new String[]{"buyer", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    // Visibility follows the rebuilt list, so it is updated only when parsing
                    // reaches this point.
                    textView_default_msg.setVisibility(sales_list.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    // A missing nested key (user, user_profile, event_ticket) throws and drops the
                    // whole response; the adapter and message visibility stay as they were.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_SalesReport.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        // Handed to CommonUtils.timeOutError, the way each request in these screens is dispatched;
        // nothing else here queues it.
        CommonUtils.timeOutError(Edit_Event_SalesReport.this, url, request);
    }
}
