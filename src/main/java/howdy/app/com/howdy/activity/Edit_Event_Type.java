package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RadioButton;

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
 * Makes an event public or private (its event_type, sent as event_type_id: "1" public,
 * "2" private). The event is EventAdminActivity's static event_id.
 */
public class Edit_Event_Type extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title;
    Button img_btn_save;
    RadioButton radio_public_event, radio_private_event;
    String event_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_type);

        event_id = EventAdminActivity.event_id;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        radio_public_event = (RadioButton) findViewById(R.id.radio_public_event);
        radio_private_event = (RadioButton) findViewById(R.id.radio_private_event);
        txt_toolbar_title.setText(R.string.edit_event_type);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                event_update();
            }
        });

        viewEvent_details();
    }

    /**
     * Shows the current value from eventsview ({"error":"false","data":{…}}).
     */
    private void viewEvent_details() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equals("false") && jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String event_type_id = data.getJSONObject("event_type").getString("id");
                        radio_private_event.setChecked(event_type_id.equals("2"));
                        radio_public_event.setChecked(!event_type_id.equals("2"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_Type.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Edit_Event_Type.this, url, request);
    }

    /**
     * Posts the change to eventsupdate as a form, reading Error and message.
     */
    private void event_update() {
        final ProgressDialog dialog = new ProgressDialog(Edit_Event_Type.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Error").equals("false")) {
                        CommonUtils.toastShort(Edit_Event_Type.this, getString(R.string.Event_updated_successfully));
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(Edit_Event_Type.this, jsonObject.getString("message"));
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
                CommonUtils.toastShort(Edit_Event_Type.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("event_type_id", radio_private_event.isChecked() ? "2" : "1");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(Edit_Event_Type.this, url, request);
    }

    /**
     * EventAdminActivity finished itself when it opened this editor, so back opens it again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, EventAdminActivity.class);
        intent.putExtra("event_id", event_id);
        intent.putExtra("is_admin", "1");
        startActivity(intent);
        finish();
    }
}
