/*
 * Loads the event's type into two radio buttons and posts the choice through EventEditorActivity's
 * update. Id "2" maps to private and any other id to public.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import howdy.app.com.howdy.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes an event public or private (its event_type, sent as event_type_id: "1" public,
 * "2" private). The event is EventAdminActivity's static event_id.
 */
public class Edit_Event_Type extends EventEditorActivity {

    Button img_btn_save;
    RadioButton radio_public_event, radio_private_event;

    @Override
    protected int layoutId() {
        return R.layout.edit_event_type;
    }

    @Override
    protected int titleId() {
        return R.string.edit_event_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        radio_public_event = (RadioButton) findViewById(R.id.radio_public_event);
        radio_private_event = (RadioButton) findViewById(R.id.radio_private_event);

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No validation is needed: the radio state always yields one of the two ids.
                event_update();
            }
        });

        viewEvent_details();
    }

    @Override
    protected void showEvent(JSONObject data) throws JSONException {
        String event_type_id = data.getJSONObject("event_type").getString("id");
        // Any id other than "2", including an unexpected one, checks public, so exactly one button
        // is checked after loading.
        radio_private_event.setChecked(event_type_id.equals("2"));
        radio_public_event.setChecked(!event_type_id.equals("2"));
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // Whenever private is unchecked, for example before eventsview answers, "1" is sent.
        params.put("event_type_id", radio_private_event.isChecked() ? "2" : "1");
    }
}
