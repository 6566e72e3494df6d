/*
 * Template base for the event editors. A subclass's onCreate calls super first, which sets the
 * layout from layoutId(), fixes event_id from eventId() and wires the toolbar; the subclass then
 * finds its views and may call viewEvent_details, whose data goes to showEvent. A save calls
 * event_update, whose form body putParams fills at send time; success goes through onBackPressed
 * to a fresh EventAdminActivity. The sales and ticket screens use only the toolbar, event_id and
 * back handling, not these two requests.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the editors EventAdminActivity opens share: the toolbar with its back arrow, loading the
 * event from eventsview, posting a change to eventsupdate and going back to EventAdminActivity.
 * Each editor gives its layout and title, shows its fields from the loaded event and puts them
 * in the form.
 */
public abstract class EventEditorActivity extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title;
    /**
     * Set once in onCreate and shared by every request and by the back intent; subclasses read it
     * directly.
     */
    String event_id;

    protected abstract int layoutId();

    protected abstract int titleId();

    /**
     * The event is the one EventAdminActivity last showed (its static event_id), unless an editor
     * takes it from its extras.
     */
    protected String eventId() {
        // The static value is whatever the admin screen last set; it is read once, in onCreate.
        return EventAdminActivity.event_id;
    }

    /**
     * Shows the editor's fields from eventsview's data.
     */
    protected void showEvent(JSONObject data) throws JSONException {
    }

    /**
     * Puts the editor's fields in the eventsupdate form.
     */
    protected void putParams(Map<String, String> params) {
    }

    /**
     * Whether back opens EventAdminActivity again.
     */
    protected boolean backToAdmin() {
        // Default true; none of the subclasses shown overrides it.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById, here or in a subclass.
        setContentView(layoutId());

        // Read before the toolbar setup and before subclass code runs, so an eventId() override
        // can use the intent but not the subclass's views.
        event_id = eventId();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText(titleId());

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows the current value from eventsview ({"error":"false","data":{…}}).
     */
    protected void viewEvent_details() {
        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The view endpoint's flag is lowercase "error", unlike eventsupdate's
                    // "Error"; using the wrong case throws, and the catch below absorbs it.
                    if (jsonObject.getString("error").equals("false") && jsonObject.has("data")) {
                        // Anything showEvent throws, such as a missing key, is caught below and
                        // only logged, leaving the fields unfilled.
                        showEvent(jsonObject.getJSONObject("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(EventEditorActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(EventEditorActivity.this, url, request);
    }

    /**
     * Posts the change to eventsupdate as a form, reading Error and message.
     */
    protected void event_update() {
        final ProgressDialog dialog = new ProgressDialog(EventEditorActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        // Not cancelable, so the form cannot be sent again while a request is running; both
        // listeners dismiss it.
        dialog.show();
        String url = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismiss is skipped once the activity is finishing.
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("Error").equals("false")) {
                        CommonUtils.toastShort(EventEditorActivity.this, getString(R.string.Event_updated_successfully));
                        // Success goes through onBackPressed, which finishes this editor and
                        // reopens the admin screen.
                        onBackPressed();
                    } else {
                        CommonUtils.toastShort(EventEditorActivity.this, jsonObject.getString("message"));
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
                CommonUtils.toastShort(EventEditorActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the body, so putParams reads the
                // subclass's fields at send time.
                putParams(params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(EventEditorActivity.this, url, request);
    }

    /**
     * EventAdminActivity finished itself when it opened this editor, so back opens it again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The intent carries event_id and is_admin "1", so the admin screen opens on the same
        // event with the admin flag.
        if (backToAdmin()) {
            Intent intent = new Intent(this, EventAdminActivity.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("is_admin", "1");
            startActivity(intent);
        }
        finish();
    }
}
