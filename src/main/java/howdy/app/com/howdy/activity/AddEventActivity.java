/*
 * Builds one form for events and funding campaigns, switched by two protected fields that a
 * subclass sets before calling onCreate. is_funding picks the toolbar title and whether the goal
 * field or the paid checkbox is visible. edit_event_id decides whether the form is first filled
 * from the server and whether saving updates or creates. A save click checks the title and the
 * picked date, then saveEvent posts the fields as a form body. On success it either returns after
 * an update or opens the new event's admin screen.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Creates an event: title, description, place, start date and time and whether it is paid,
 * posted to eventscreate.
 * A created event opens in EventAdminActivity. AddFundingActivity reuses this screen for funding
 * campaigns (is_funding 1, with a goal), and for editing one through eventsupdate.
 */
public class AddEventActivity extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title;
    EditText edt_add_event, edt_add_event_description, edt_event_address, edt_goal_price;
    View llyout_goal_price;
    CheckBox chk_paid_event;
    Button img_btn_save;
    /**
     * Holds the chosen start date and time; a save is refused until chosen() reports a pick, and
     * date_time() supplies the posted value.
     */
    EventDateTimePicker picker;

    /** 1 for a funding campaign. */
    protected int is_funding = 0;
    /** The id of the event being edited, or null when creating one. */
    protected String edit_event_id = null;

    /**
     * The lines below read is_funding and edit_event_id, so a subclass must assign them before
     * calling super.onCreate, as AddFundingActivity does; set afterwards they would not change
     * this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_event_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        edt_add_event = (EditText) findViewById(R.id.edt_add_event);
        edt_add_event_description = (EditText) findViewById(R.id.edt_add_event_description);
        edt_event_address = (EditText) findViewById(R.id.edt_event_address);
        picker = new EventDateTimePicker(this);
        edt_goal_price = (EditText) findViewById(R.id.edt_goal_price);
        llyout_goal_price = findViewById(R.id.llyout_goal_price);
        chk_paid_event = (CheckBox) findViewById(R.id.chk_paid_event);

        // With is_funding 1 the goal field shows and the paid checkbox hides; with 0 it is the
        // reverse, so each kind of event offers only its own option.
        txt_toolbar_title.setText(is_funding == 1 ? R.string.create_funding : R.string.createevent);
        llyout_goal_price.setVisibility(is_funding == 1 ? View.VISIBLE : View.GONE);
        chk_paid_event.setVisibility(is_funding == 1 ? View.GONE : View.VISIBLE);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a title of only spaces counts as empty; the error sits on the
                // field and nothing is sent. The date check runs only once a title is present.
                if (edt_add_event.getText().toString().trim().equals("")) {
                    edt_add_event.setError(getString(R.string.Pleaseentertitle));
                } else if (!picker.chosen()) {
                    CommonUtils.toastShort(AddEventActivity.this, getString(R.string.choose_date_time));
                } else {
                    CommonUtils.hideKeyPad(AddEventActivity.this);
                    saveEvent();
                }
            }
        });

        // Only an edit loads the event; a new event starts with an empty form.
        if (edit_event_id != null) {
            viewEvent_details();
        }
    }

    /**
     * Fills the form from eventsview when editing. date_time is "yyyy-mm-dd hh:mm[:ss]".
     */
    private void viewEvent_details() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), edit_event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This reply flags failure with a lowercase "error" text, unlike the capital
                    // "Error" that saveEvent reads. Any missing required key throws and is only
                    // logged below, and the fields set before it keep their new values.
                    if (jsonObject.getString("error").equals("false") && jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        edt_add_event.setText(data.getString("title"));
                        edt_add_event_description.setText(data.getString("description"));
                        edt_event_address.setText(data.getString("address"));
                        // optString and optInt accept a plain event's missing goal_price and
                        // is_paid, giving an empty goal and an unchecked box.
                        edt_goal_price.setText(data.optString("goal_price"));
                        chk_paid_event.setChecked(data.optInt("is_paid") == 1);
                        picker.show(data.getString("date_time"));
                    } else {
                        CommonUtils.toastShort(AddEventActivity.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(AddEventActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        // Each request in this screen is handed to CommonUtils.timeOutError together with its url
        // rather than queued here.
        CommonUtils.timeOutError(AddEventActivity.this, url, request);
    }

    /**
     * Posts the form to eventscreate, or to eventsupdate when editing. The reply carries Error,
     * message and data{id}.
     */
    private void saveEvent() {
        // The dialog cannot be cancelled, which blocks a second save tap until one of the two
        // listeners dismisses it.
        final ProgressDialog dialog = new ProgressDialog(AddEventActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String token = LoginSessionManagement.getAccessToken(getApplicationContext());
        final String url = edit_event_id == null ? HowdyUtils.Event_Add(token) : HowdyUtils.Event_Edit_add(token, edit_event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both listeners skip dismissing once the activity is finishing, so a reply that
                // arrives after the user left does not touch a dialog whose window is going away.
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                Log.e("addEventResponse", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On success an update just toasts and closes. A new event opens
                    // EventAdminActivity as admin for the returned id, and finish removes this
                    // form so back does not return to it. If data.id is missing, the exception is
                    // caught and the screen stays open.
                    if (jsonObject.getString("Error").equals("false")) {
                        if (edit_event_id != null) {
                            CommonUtils.toastShort(AddEventActivity.this, getString(R.string.Event_updated_successfully));
                        } else {
                            CommonUtils.toastShort(AddEventActivity.this, getString(R.string.eventcreated));
                            Intent intent = new Intent(AddEventActivity.this, EventAdminActivity.class);
                            intent.putExtra("event_id", jsonObject.getJSONObject("data").getString("id"));
                            intent.putExtra("is_admin", "1");
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        CommonUtils.toastShort(AddEventActivity.this, jsonObject.getString("message"));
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
                CommonUtils.toastShort(AddEventActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // A new campaign posts is_funding "1", is_paid "0" from the hidden, unchecked box,
                // and goal_price from the field. A plain event posts is_funding "0" and no
                // goal_price. partner_id is added in every case.
                Map<String, String> params = new HashMap<>();
                params.put("title", edt_add_event.getText().toString().trim());
                params.put("description", edt_add_event_description.getText().toString().trim());
                params.put("address", edt_event_address.getText().toString().trim());
                params.put("date_time", picker.date_time());
                params.put("is_funding", String.valueOf(is_funding));
                // a paid event sells tickets (Edit_Event_Ticketpricing adds them)
                params.put("is_paid", chk_paid_event.isChecked() ? "1" : "0");
                if (is_funding == 1) {
                    params.put("goal_price", edt_goal_price.getText().toString().trim());
                }
                params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Declares the body as form-encoded, matching the key and value pairs that
                // getParams returns.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(AddEventActivity.this, url, request);
    }
}
