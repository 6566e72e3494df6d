package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes an event's start date and time. The event is the one EventAdminActivity last showed
 * (its static event_id); the new value goes to eventsupdate as date_time "yyyy-mm-dd hh:mm", as
 * EventAdminActivity's DateandTime_edit sends it. Save and back return to EventAdminActivity.
 */
public class Edit_Event_datatime extends EventEditorActivity {

    Button img_btn_save;
    EventDateTimePicker picker;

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
        picker = new EventDateTimePicker(this);

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!picker.chosen()) {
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
        picker.show(data.getString("date_time"));
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("date_time", picker.date_time());
    }
}
