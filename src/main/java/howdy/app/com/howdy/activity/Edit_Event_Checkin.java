/*
 * Loads the guests coming to the event and puts each one's user id and display name into
 * guest_list. They are shown as two-line rows, with the default message when none are found.
 * Tapping a row sends a check-in for that guest's user id and toasts the reply. The event id comes
 * from the intent through eventId, and backToAdmin decides from the "from" extra where back leads.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checks guests in at an event (extras event_id, event_title, array_room_id and from: "0" from
 * EventAdminActivity, "1" from the drawer's check-in list). Lists the guests who are coming, the
 * way ContactsFragment's "coming" tab asks for them; a tap checks that guest in through
 * checkin_events/{user}/{event}.
 */
public class Edit_Event_Checkin extends EventEditorActivity {

    TextView txt_event_title, textView_default_msg;
    ListView listview_guests;
    String event_title, from;
    ArrayList<String> array_room_id;
    /**
     * Each row holds "to_user", the id sent on check-in, and "name", the text shown; row order
     * matches the list view's positions.
     */
    ArrayList<HashMap<String, String>> guest_list = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.edit_event_checkin;
    }

    @Override
    protected int titleId() {
        return R.string.checkin;
    }

    /**
     * Unlike Edit_Event_Agenda, this screen takes the event id passed in the intent.
     */
    @Override
    protected String eventId() {
        return getIntent().getStringExtra("event_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        event_title = getIntent().getStringExtra("event_title");
        array_room_id = getIntent().getStringArrayListExtra("array_room_id");
        from = getIntent().getStringExtra("from");

        txt_event_title = (TextView) findViewById(R.id.txt_event_title);
        textView_default_msg = (TextView) findViewById(R.id.textView_default_msg);
        listview_guests = (ListView) findViewById(R.id.listview_guests);
        txt_event_title.setText(event_title);

        listview_guests.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes guest_list directly, which is valid because the adapter is
                // built from that same list.
                checkin_call(guest_list.get(position).get("to_user"));
            }
        });

        eventInviteList();
    }

    /**
     * The guests coming: eventsinvitelist/{event}/1/event, read as ContactsFragment reads it
     * (Error or error, data[]{id, to_user, attend, user{user_profile{first_name}}}).
     */
    private void eventInviteList() {
        // Asks for status "1" under type "event", the guests who are coming.
        String url = HowdyUtils.COMING_FOR_EVENT_Mem(event_id, "1", "event", LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Either spelling of the key is accepted. A reply with neither throws before
                    // the list is cleared, so the previous rows remain.
                    String error = jsonObject.has("Error") ? jsonObject.getString("Error") : jsonObject.getString("error");
                    guest_list.clear();
                    if (error.equals("false") && jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject invite = jsonArray.getJSONObject(i);
                            HashMap<String, String> row = new HashMap<>();
                            row.put("to_user", invite.getString("to_user"));
                            // The user id doubles as the name when user is absent, is not an
                            // object, or has a null user_profile. For example, a row with to_user
                            // "42" and no user shows "42" on both lines.
                            String name = invite.getString("to_user");
                            if (invite.has("user") && invite.get("user") instanceof JSONObject && !invite.getJSONObject("user").isNull("user_profile")) {
                                name = invite.getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                            }
                            row.put("name", name);
                            guest_list.add(row);
                        }
                    }
                    // The adapter is set even when the list is empty, so a reload clears stale
                    // rows.
                    listview_guests.setAdapter(new SimpleAdapter(Edit_Event_Checkin.this, guest_list, android.R.layout.simple_list_item_2,
                            new String[]{"name", "to_user"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    // The default message shows whenever no row was built, including when the
                    // reply reported an error.
                    textView_default_msg.setVisibility(guest_list.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_Checkin.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Edit_Event_Checkin.this, url, request);
    }

    /**
     * Checks one guest in; the reply's message (Error, message) is shown.
     */
    private void checkin_call(String user_id) {
        String url = HowdyUtils.Event_Checkin(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, user_id);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The message is shown whether or not the check-in succeeded, and the guest
                    // list is not reloaded afterwards.
                    CommonUtils.toastShort(Edit_Event_Checkin.this, jsonObject.getString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_Checkin.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Edit_Event_Checkin.this, url, request);
    }

    /**
     * From EventAdminActivity ("0"), which finished itself, back opens it again; from the drawer
     * list it just closes.
     */
    @Override
    protected boolean backToAdmin() {
        // Null-safe: a missing "from" extra gives false, the same as "1".
        return "0".equals(from);
    }
}
