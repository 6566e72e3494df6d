package howdy.app.com.howdy.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes an event's start date and time. The event is the one EventAdminActivity last showed
 * (its static event_id); the new value goes to eventsupdate as date_time "yyyy-mm-dd hh:mm", as
 * EventAdminActivity's DateandTime_edit sends it. Save and back return to EventAdminActivity.
 */
public class Edit_Event_datatime extends EventEditorActivity {

    TextView txt_event_date, txt_event_time;
    Button img_btn_save;
    String str_date = "", str_time = "";

    @Override
    protected int layoutId() {
        return R.layout.edit_event_datatime;
    }

    @Override
    protected int titleId() {
        return R.string.edit_date_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        txt_event_date = (TextView) findViewById(R.id.txt_event_date);
        txt_event_time = (TextView) findViewById(R.id.txt_event_time);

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
                    event_update();
                }
            }
        });

        viewEvent_details();
    }

    /**
     * Shows the current date_time ("yyyy-mm-dd hh:mm[:ss]") from eventsview.
     */
    @Override
    protected void showEvent(JSONObject data) throws JSONException {
        String date_time = data.getString("date_time");
        if (date_time.length() >= 16) {
            str_date = date_time.substring(0, 10);
            str_time = date_time.substring(11, 16);
            txt_event_date.setText(str_date);
            txt_event_time.setText(str_time);
        }
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("date_time", str_date + " " + str_time);
    }
}
