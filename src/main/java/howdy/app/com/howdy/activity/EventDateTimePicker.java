/*
 * Wires the host activity's date and time TextViews to platform picker dialogs and keeps the
 * choices as strings. Values come either from a dialog or from show() when an existing event
 * loads. Callers check chosen() before they read date_time().
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import howdy.app.com.howdy.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * The start date and time of an event form (AddEventActivity, Edit_Event_datatime): a tap on
 * txt_event_date or txt_event_time opens a picker, and the choice shows as "yyyy-mm-dd" and
 * "hh:mm", joined as eventscreate and eventsupdate take date_time.
 */
class EventDateTimePicker {

    TextView txt_event_date, txt_event_time;
    /**
     * "" means unset; chosen() depends on this and is false until both parts are filled.
     */
    String str_date = "", str_time = "";

    EventDateTimePicker(final Activity activity) {
        // Construct this only after setContentView, because the views are looked up in the
        // activity's current layout.
        txt_event_date = (TextView) activity.findViewById(R.id.txt_event_date);
        txt_event_time = (TextView) activity.findViewById(R.id.txt_event_time);

        txt_event_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on today, not on a date already chosen or loaded.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1: 5 March 2025 arrives
                        // as month 2 and becomes "2025-03-05". Locale.US keeps ASCII digits on any
                        // device locale.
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
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        str_time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                        txt_event_time.setText(str_time);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        });
    }

    /**
     * Shows eventsview's date_time ("yyyy-mm-dd hh:mm[:ss]").
     */
    void show(String date_time) {
        // Strings shorter than 16 characters are ignored and the fields stay as they were.
        // "2025-03-05 18:30:00" yields "2025-03-05" and "18:30", dropping the seconds.
        if (date_time.length() >= 16) {
            str_date = date_time.substring(0, 10);
            str_time = date_time.substring(11, 16);
            txt_event_date.setText(str_date);
            txt_event_time.setText(str_time);
        }
    }

    boolean chosen() {
        return !(str_date.equals("") || str_time.equals(""));
    }

    String date_time() {
        // Example: "2025-03-05" and "18:30" join to "2025-03-05 18:30". If nothing was chosen this
        // gives " ", which is why callers check chosen().
        return str_date + " " + str_time;
    }
}
