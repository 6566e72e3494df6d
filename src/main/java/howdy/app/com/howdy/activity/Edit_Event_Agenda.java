/*
 * Edits one text, the event's description, through the hooks of EventEditorActivity. The layout
 * and toolbar title come from layoutId and titleId, showEvent fills the field from the loaded
 * event, and putParams adds the edited text to the update.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits an event's agenda, the description shown with it (Edit_Event_Title edits the title and
 * event_description). The event is the one EventAdminActivity last showed (its static event_id).
 */
public class Edit_Event_Agenda extends EventEditorActivity {

    Button img_btn_save;
    EditText edt_event_agenda;

    @Override
    protected int layoutId() {
        return R.layout.edit_event_agenda;
    }

    @Override
    protected int titleId() {
        return R.string.edit_agenda;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        edt_event_agenda = (EditText) findViewById(R.id.edt_event_agenda);

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyPad(Edit_Event_Agenda.this);
                event_update();
            }
        });

        // Loading the event on open lets showEvent put the existing description in the field
        // before it is edited.
        viewEvent_details();
    }

    @Override
    protected void showEvent(JSONObject data) throws JSONException {
        edt_event_agenda.setText(data.getString("description"));
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // No check is made here, so an emptied field posts an empty description after trimming.
        params.put("description", edt_event_agenda.getText().toString().trim());
    }
}
