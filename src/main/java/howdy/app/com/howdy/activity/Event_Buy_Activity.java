/*
 * Shows an event the user has not joined and picks the next step from eventsview's is_paid. The
 * Buy/Join button stays hidden until the load succeeds, so a tap always uses the server's is_paid
 * rather than the default "0". For a paid event it copies the event into CommonUtils statics and
 * opens Ticket_PayActivity. For a free one it attends with one place and, on success, records the
 * event in CommonUtils.ACCEPTED_OR_DECLINED and replaces itself with EventDetailView. When
 * fromPush is 1, back also starts MainActivity.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * An event the user has not joined yet (from a list row, a push or a link): shows the event and
 * offers Buy for a paid event, which opens Ticket_PayActivity, or Join for a free one, which
 * attends through eventattend and then opens EventDetailView.
 */
public class Event_Buy_Activity extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow, img_event;
    TextView txt_toolbar_title, txt_event_title, txt_event_date_time, txt_address, txt_event_organizer, txt_event_price, txt_event_description;
    Button btn_event_buy;
    /**
     * The defaults hold until eventsview answers; title, is_paid and currency_type are then
     * overwritten and used by both button paths.
     */
    String event_id, title = "", is_paid = "0", currency_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_buy_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_event = (ImageView) findViewById(R.id.img_event);
        txt_event_title = (TextView) findViewById(R.id.txt_event_title);
        txt_event_date_time = (TextView) findViewById(R.id.txt_event_date_time);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_event_organizer = (TextView) findViewById(R.id.txt_event_organizer);
        txt_event_price = (TextView) findViewById(R.id.txt_event_price);
        txt_event_description = (TextView) findViewById(R.id.txt_event_description);
        btn_event_buy = (Button) findViewById(R.id.btn_event_buy);
        // Hidden so neither Buy nor Join can be tapped before is_paid is known.
        btn_event_buy.setVisibility(View.GONE);
        txt_toolbar_title.setText(R.string.EVENTS);

        // Read only from the intent; a missing extra leaves event_id null for every request.
        event_id = getIntent().getStringExtra("event_id");

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_event_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" is the only paid value; any other is_paid, including "0", takes the free
                // join.
                if (is_paid.equals("1")) {
                    // Ticket_PayActivity reads the event through these statics, as Group_Details_View
                    // hands them over.
                    CommonUtils.event_id = event_id;
                    CommonUtils.event_title = title;
                    // show_id and array_room_id are reset so values left by an earlier flow do not
                    // reach Ticket_PayActivity.
                    CommonUtils.show_id = "";
                    CommonUtils.currency_type = currency_type;
                    CommonUtils.array_room_id = new ArrayList<>();
                    CommonUtils.offline = "0";
                    Intent intent = new Intent(Event_Buy_Activity.this, Ticket_PayActivity.class);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("str_title", title);
                    intent.putExtra("is_paid", 1);
                    startActivity(intent);
                } else {
                    Accept_call();
                }
            }
        });

        viewEvent_details();
    }

    /**
     * Loads the event from eventsview ({"error":"false","data":{…}}).
     */
    private void viewEvent_details() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("eventBuyView", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equals("false") && jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // These fields are stored before the views are filled. A key missing after
                        // this point throws and leaves the button hidden, even though title and
                        // is_paid are already set.
                        title = data.getString("title");
                        is_paid = data.getString("is_paid");
                        currency_type = data.optString("currency_type");
                        txt_event_title.setText(title);
                        // Example: event_date "05", event_month "Mar", event_time "18:30" shows
                        // "05 Mar 18:30".
                        txt_event_date_time.setText(data.getString("event_date") + " " + data.getString("event_month") + " " + data.getString("event_time"));
                        txt_address.setText(data.getString("address"));
                        txt_event_description.setText(data.getString("description"));
                        txt_event_organizer.setText(data.getJSONObject("user").getJSONObject("user_profile").getString("first_name"));
                        // Passes a string resource id: PaidEvent for "1", free for anything else.
                        txt_event_price.setText(is_paid.equals("1") ? R.string.PaidEvent : R.string.free);
                        // An empty image_url skips Glide, so img_event keeps what the layout sets.
                        if (!data.getString("image_url").equals("")) {
                            Glide.with(getApplicationContext()).load(data.getString("image_url")).into(img_event);
                        }
                        btn_event_buy.setText(is_paid.equals("1") ? R.string.Buy : R.string.join);
                        btn_event_buy.setVisibility(View.VISIBLE);
                    } else {
                        // On an error response the server message is shown and the button stays
                        // hidden.
                        CommonUtils.toastShort(Event_Buy_Activity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Event_Buy_Activity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Event_Buy_Activity.this, url, request);
    }

    /**
     * Joins a free event with one place, the way Group_PayActivity confirms attendance after a
     * payment: POST eventattend/{event}/1/{places}/{username}, reading Error and data.
     */
    private void Accept_call() {
        final ProgressDialog dialog = new ProgressDialog(Event_Buy_Activity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // The path takes event_id, the fixed "1" segment, "1" place and the username with spaces
        // trimmed and any "+" removed, e.g. "+15551234567" becomes "15551234567".
        String url = HowdyUtils.Event_By_attend_accept_call(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, "1", "1", LoginSessionManagement.getUserName(getApplicationContext()).trim().replace("+", ""));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success needs both Error "false" and a data key; otherwise the message is
                    // shown, or "" if it is absent, through optString.
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                        // Added before navigating, so the id is already recorded when the next
                        // screen opens.
                        CommonUtils.ACCEPTED_OR_DECLINED.add(event_id);
                        CommonUtils.toastShort(Event_Buy_Activity.this, getString(R.string.eventjoined));
                        Intent intent = new Intent(Event_Buy_Activity.this, EventDetailView.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("str_title", title);
                        intent.putExtra("is_admin", "0");
                        // fromPush is forwarded so that back from EventDetailView also starts
                        // MainActivity when this screen had the flag.
                        intent.putExtra("fromPush", getIntent().getIntExtra("fromPush", 0));
                        startActivity(intent);
                        // Finishing removes this screen, so back from EventDetailView does not
                        // return to the join offer.
                        finish();
                    } else {
                        CommonUtils.toastShort(Event_Buy_Activity.this, jsonObject.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                CommonUtils.toastShort(Event_Buy_Activity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(Event_Buy_Activity.this, url, request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With fromPush 1, MainActivity is started before this screen finishes, as EventDetailView
        // does.
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();
    }
}
