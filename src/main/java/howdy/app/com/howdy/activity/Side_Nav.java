package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Drawer "Check-in": the events the user checks guests in at (eventscheckin). A tap opens
 * Edit_Event_Checkin for that event.
 */
public class Side_Nav extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title, textView_default_msg;
    ListView listview_event;
    ArrayList<HashMap<String, String>> event_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.side_nav_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        textView_default_msg = (TextView) findViewById(R.id.textView_default_msg);
        listview_event = (ListView) findViewById(R.id.listview_event);
        txt_toolbar_title.setText(R.string.checkin);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        listview_event.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Side_Nav.this, Edit_Event_Checkin.class);
                intent.putExtra("event_id", event_list.get(position).get("id"));
                intent.putExtra("event_title", event_list.get(position).get("title"));
                intent.putStringArrayListExtra("array_room_id", new ArrayList<String>());
                intent.putExtra("from", "1");
                startActivity(intent);
            }
        });

        checkin_list_data();
    }

    /**
     * {"Error":"false","data":[{id, title, event_date, event_month, event_time, address}]}.
     */
    private void checkin_list_data() {
        String url = HowdyUtils.Event_Checkin_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("checkinListResponse", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    event_list.clear();
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject event = jsonArray.getJSONObject(i);
                            HashMap<String, String> row = new HashMap<>();
                            row.put("id", event.getString("id"));
                            row.put("title", event.getString("title"));
                            row.put("when", event.getString("event_date") + " " + event.getString("event_month") + " " + event.getString("event_time") + "  " + event.getString("address"));
                            event_list.add(row);
                        }
                    }
                    listview_event.setAdapter(new SimpleAdapter(Side_Nav.this, event_list, android.R.layout.simple_list_item_2,
                            new String[]{"title", "when"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    textView_default_msg.setVisibility(event_list.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Side_Nav.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Side_Nav.this, url, request);
    }
}
