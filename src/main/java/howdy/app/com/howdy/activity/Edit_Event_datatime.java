package howdy.app.com.howdy.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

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

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Changes an event's start date and time. The event is the one EventAdminActivity last showed
 * (its static event_id); the new value goes to eventsupdate as date_time "yyyy-mm-dd hh:mm", as
 * EventAdminActivity's DateandTime_edit sends it. Save and back return to EventAdminActivity.
 */
public class Edit_Event_datatime extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title, txt_event_date, txt_event_time;
    Button img_btn_save;
    String event_id, str_date = "", str_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_datatime);

        event_id = EventAdminActivity.event_id;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        txt_event_date = (TextView) findViewById(R.id.txt_event_date);
        txt_event_time = (TextView) findViewById(R.id.txt_event_time);
        txt_toolbar_title.setText(R.string.edit_date_time);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txt_event_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(Edit_Event_datatime.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        str_date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                        txt_event_date.setText(str_date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        txt_event_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new TimePickerDialog(Edit_Event_datatime.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        str_time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                        txt_event_time.setText(str_time);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        });

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (str_date.equals("") || str_time.equals("")) {
                    CommonUtils.toastShort(Edit_Event_datatime.this, getString(R.string.choose_date_time));
                } else {
                    DateandTime_edit();
                }
            }
        });

        viewEvent_details();
    }

    /**
     * Shows the current date_time ("yyyy-mm-dd hh:mm[:ss]") from eventsview.
     */
    private void viewEvent_details() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("error").equals("false") && jsonObject.has("data")) {
                        String date_time = jsonObject.getJSONObject("data").getString("date_time");
                        if (date_time.length() >= 16) {
                            str_date = date_time.substring(0, 10);
                            str_time = date_time.substring(11, 16);
                            txt_event_date.setText(str_date);
                            txt_event_time.setText(str_time);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_datatime.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Edit_Event_datatime.this, url, request);
    }

    private void DateandTime_edit() {
        final ProgressDialog dialog = new ProgressDialog(Edit_Event_datatime.this);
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
                        CommonUtils.toastShort(Edit_Event_datatime.this, getString(R.string.Event_updated_successfully));
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(Edit_Event_datatime.this, jsonObject.getString("message"));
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
                CommonUtils.toastShort(Edit_Event_datatime.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("date_time", str_date + " " + str_time);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(Edit_Event_datatime.this, url, request);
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
