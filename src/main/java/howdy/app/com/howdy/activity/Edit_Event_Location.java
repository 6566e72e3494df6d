/*
 * Editor for an event's address: it loads the current address into one text field and posts the
 * trimmed, non-blank text back through EventEditorActivity's update flow. The event id comes from
 * this activity's own intent, not from the static one the base class reads.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits where an event takes place. EventAdminActivity puts event_id, latitude, longitude and
 * array_room_id; the address is typed (there is no place search here) and sent alone, as
 * AddEventActivity sends it, so the backend gives the event that place's coordinates.
 */
public class Edit_Event_Location extends EventEditorActivity {

    Button img_btn_save;
    EditText edt_event_location;
    ArrayList<String> array_room_id;

    @Override
    protected int layoutId() {
        return R.layout.edit_event_location;
    }

    @Override
    protected int titleId() {
        return R.string.edit_location;
    }

    @Override
    protected String eventId() {
        // Overrides the base lookup so the id comes from the launching intent. The base onCreate
        // calls this before any request, so a missing extra leaves event_id null for both the load
        // and the save.
        return getIntent().getStringExtra("event_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: it sets the layout, without which the findViewById calls below return
        // null, and it fixes event_id for viewEvent_details.
        super.onCreate(savedInstanceState);

        array_room_id = getIntent().getStringArrayListExtra("array_room_id");

        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        edt_event_location = (EditText) findViewById(R.id.edt_event_location);

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input gets an inline error and sends nothing; "  "
                // trims to "" and counts as empty.
                if (edt_event_location.getText().toString().trim().equals("")) {
                    edt_event_location.setError(getString(R.string.field_cannot_be_empty));
                } else {
                    CommonUtils.hideKeyPad(Edit_Event_Location.this);
                    event_update();
                }
            }
        });

        // Called after the listener is set, so the field starts empty and fills when eventsview
        // answers; a save tapped before that sends whatever was typed.
        viewEvent_details();
    }

    @Override
    protected void showEvent(JSONObject data) throws JSONException {
        // If address is absent, getString throws JSONException; the base response handler catches
        // it and the field stays as it was.
        edt_event_location.setText(data.getString("address"));
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The base request calls this when Volley builds the body, so the text is read at send
        // time.
        params.put("address", edt_event_location.getText().toString().trim());
    }
}
