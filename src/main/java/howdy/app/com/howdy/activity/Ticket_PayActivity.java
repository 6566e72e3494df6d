/*
 * Lets the user pick one ticket of an event and a number of places, shows the running total, and
 * pays for them. onCreate resolves the event from intent extras, falling back to the CommonUtils
 * statics, then wires the views and calls ticket_index_call. That reply fills ticketList and
 * ticketRows side by side and checks the first row. Each tap on a row and each edit of the
 * quantity recomputes the total through showTotal. Pay now calls pay_call only when a valid row is
 * checked. On a successful reply it replaces this screen with EventDetailView.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.EventTicketObj;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ticket choice for a paid event: lists the event's tickets from ticket_index and shows the total
 * for the chosen ticket and number of places; Pay now buys them through eventpayment (the payment
 * gateway may refuse) and, once paid, opens the event as a guest. Group_Details_View and Event_Buy_Activity hand the
 * event over through CommonUtils (event_id, show_id, currency_type, array_room_id, offline);
 * ContactsFragment also puts them as extras, with is_paid and private as ints. Extras win over the
 * statics.
 */
public class Ticket_PayActivity extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title, txt_event_title, txt_ticket_total;
    ListView listview_tickets;
    EditText edt_ticket_quantity;
    Button btn_ticket_pay;
    String event_id, str_title, show_id, currency_type, currency_id_event, backpress;
    ArrayList<String> array_room_id;
    /**
     * Set from the is_paid extra, which arrives either as an int or as a string.
     */
    int is_paid;
    /**
     * ticketList and ticketRows are kept index-aligned. Row i of the list view shows ticketRows[i]
     * and pays for ticketList[i], so both are cleared and filled together.
     */
    ArrayList<EventTicketObj> ticketList = new ArrayList<>();
    ArrayList<String> ticketRows = new ArrayList<>();
    ArrayAdapter<String> ticketAdapter;
    /**
     * Uses the device locale, so the displayed total may show a comma as the decimal separator.
     * The amount sent in pay_call is formatted separately with US symbols.
     */
    DecimalFormat DForm = new DecimalFormat("##.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_pay_layout);

        Intent intent = getIntent();
        // Each of these four values prefers the extra and falls back to the matching CommonUtils
        // static only when the extra is null.
        event_id = intent.getStringExtra("event_id") != null ? intent.getStringExtra("event_id") : CommonUtils.event_id;
        str_title = intent.getStringExtra("str_title") != null ? intent.getStringExtra("str_title") : CommonUtils.event_title;
        show_id = intent.getStringExtra("show_id") != null ? intent.getStringExtra("show_id") : CommonUtils.show_id;
        currency_type = intent.getStringExtra("currency_type") != null ? intent.getStringExtra("currency_type") : CommonUtils.currency_type;
        // currency_id_event and backpress have no fallback and stay null when the extra is
        // missing.
        currency_id_event = intent.getStringExtra("currency_id_event");
        backpress = intent.getStringExtra("backpress");
        array_room_id = intent.getStringArrayListExtra("array_room_id") != null ? intent.getStringArrayListExtra("array_room_id") : CommonUtils.array_room_id;
        Object paid = intent.getExtras() == null ? null : intent.getExtras().get("is_paid");
        // An Integer extra is used as is. The string "0" gives 0, and anything else gives 1,
        // including a missing extra or the string "1".
        is_paid = paid instanceof Integer ? (Integer) paid : ("0".equals(paid) ? 0 : 1);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        txt_event_title = (TextView) findViewById(R.id.txt_event_title);
        txt_ticket_total = (TextView) findViewById(R.id.txt_ticket_total);
        listview_tickets = (ListView) findViewById(R.id.listview_tickets);
        edt_ticket_quantity = (EditText) findViewById(R.id.edt_ticket_quantity);
        btn_ticket_pay = (Button) findViewById(R.id.btn_ticket_pay);
        btn_ticket_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards pay_call, which indexes ticketList by the checked position. This covers
                // no checked row (-1) and a stale position left after the list shrank.
                if (listview_tickets.getCheckedItemPosition() < 0 || listview_tickets.getCheckedItemPosition() >= ticketList.size()) {
                    CommonUtils.toastShort(Ticket_PayActivity.this, getString(R.string.Norecordsfound));
                } else {
                    pay_call();
                }
            }
        });

        txt_toolbar_title.setText(R.string.Buy);
        txt_event_title.setText(str_title);

        // The adapter is backed by ticketRows itself, so the reply handler refills that list and
        // only needs notifyDataSetChanged.
        ticketAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, ticketRows);
        listview_tickets.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listview_tickets.setAdapter(ticketAdapter);
        listview_tickets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // By the time this listener runs, the single-choice list has already moved the
                // check to the tapped position, so showTotal reads the new one.
                showTotal();
            }
        });
        edt_ticket_quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotal();
            }
        });

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Called last because its reply touches the adapter and the list view, which must exist by
        // then.
        ticket_index_call();
    }

    /**
     * Loads the event's tickets: {"Error":"false","data":[{id, type, price, ticket, event_tickets,
     * currency_type}]}.
     */
    private void ticket_index_call() {
        String url = HowdyUtils.Event_TicketIndex_call(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("ticketIndexResponse", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply counts as a success only when Error is "false" and data is present.
                    // Otherwise its message, or an empty string, is toasted.
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        ticketList.clear();
                        ticketRows.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject ticket = jsonArray.getJSONObject(i);
                            EventTicketObj eventTicketObj = new EventTicketObj();
                            eventTicketObj.setId(ticket.getString("id"));
                            eventTicketObj.setEvent_id(event_id);
                            eventTicketObj.setType(ticket.getString("type"));
                            eventTicketObj.setPrice(ticket.getString("price"));
                            eventTicketObj.setTicket(ticket.getString("ticket"));
                            eventTicketObj.setEvent_tickets(ticket.optString("event_tickets"));
                            // A ticket without its own currency_type takes the event's
                            // currency_type resolved in onCreate.
                            eventTicketObj.setCurrency_type(ticket.optString("currency_type", currency_type));
                            ticketList.add(eventTicketObj);
                            // Row text is the type, two spaces, the price, a space and the
                            // currency. For example, VIP, 25 and USD give "VIP  25 USD".
                            ticketRows.add(eventTicketObj.getType() + "  " + eventTicketObj.getPrice() + " " + eventTicketObj.getCurrency_type());
                        }
                        ticketAdapter.notifyDataSetChanged();
                        if (!ticketList.isEmpty()) {
                            // Checking the first ticket means Pay now works without a tap, and
                            // showTotal below shows its price for the current quantity. An empty
                            // list leaves nothing checked and the total blank.
                            listview_tickets.setItemChecked(0, true);
                        }
                        showTotal();
                    } else {
                        CommonUtils.toastShort(Ticket_PayActivity.this, jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    // A malformed reply is only printed; no toast is shown.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Ticket_PayActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Ticket_PayActivity.this, url, request);
    }

    /**
     * Pays for the checked ticket and places: POST eventpayment with event_id, ticket_id, quantity
     * and amount, reading Error and message. A paid purchase opens the event as its guest.
     */
    private void pay_call() {
        // The click handler has already checked that this position lies within ticketList.
        final EventTicketObj ticket = ticketList.get(listview_tickets.getCheckedItemPosition());
        // Quantity and amount are read once at tap time and captured as finals, so getParams sends
        // the same quantity that the amount was computed from.
        final int quantity = quantity();
        double price = 0;
        try {
            // An unparsable price leaves price at 0, which makes the amount "0".
            price = Double.parseDouble(ticket.getPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // US symbols keep a dot as the decimal separator whatever the device locale. The pattern
        // keeps at most two decimals and drops trailing zeros: 12.5 × 3 gives "37.5" and 10 × 2
        // gives "20".
        final String amount = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price * quantity);
        // The amount goes both into the URL built here and into the form parameters below.
        String url = HowdyUtils.Event_buy_tickets_pay(LoginSessionManagement.getAccessToken(getApplicationContext()), amount);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server message is toasted on success and on failure alike. If message is
                    // missing, getString throws, and the Error check is skipped, so nothing opens.
                    CommonUtils.toastShort(Ticket_PayActivity.this, jsonObject.getString("message"));
                    if (jsonObject.getString("Error").equals("false")) {
                        // EventDetailView gets is_paid as the int 1 and is_admin "0". finish then
                        // takes this screen off the back stack, so Back from the event does not
                        // return to payment.
                        Intent intent = new Intent(Ticket_PayActivity.this, EventDetailView.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", str_title);
                        intent.putExtra("is_paid", 1);
                        intent.putExtra("is_admin", "0");
                        intent.putExtra("currency_id_event", currency_id_event);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Ticket_PayActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            // Volley sends these as the form body of the POST.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("event_id", event_id);
                params.put("ticket_id", ticket.getId());
                params.put("quantity", String.valueOf(quantity));
                params.put("amount", amount);
                return params;
            }
        };
        CommonUtils.timeOutError(Ticket_PayActivity.this, url, request);
    }

    /** The places typed, 1 when the field is empty or not a number. */
    private int quantity() {
        // Parses the trimmed text. "3" gives 3, while "" or "abc" fall back to 1. Any other
        // number, such as 0, is used as is.
        try {
            return Integer.parseInt(edt_ticket_quantity.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Total = price of the checked ticket × places (1 when the field is empty).
     */
    private void showTotal() {
        // No checked row, or a position beyond ticketList, blanks the total instead of indexing
        // out of range.
        int position = listview_tickets.getCheckedItemPosition();
        if (position < 0 || position >= ticketList.size()) {
            txt_ticket_total.setText("");
            return;
        }
        int quantity = quantity();
        EventTicketObj ticket = ticketList.get(position);
        double price = 0;
        try {
            price = Double.parseDouble(ticket.getPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Fills the one argument of the ticket_total string with the formatted total and the
        // ticket's currency. For example, 12.5 × 3 in USD gives "37.5 USD".
        txt_ticket_total.setText(getString(R.string.ticket_total, DForm.format(price * quantity) + " " + ticket.getCurrency_type()));
    }
}
