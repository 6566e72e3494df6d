/*
 * Subclasses supply addRows, which turns one event object into rows, and openRow, which handles a
 * tap. After onCreate has wired the views, a subclass calls list_data with its url. list_data
 * sends a GET, clears row_list, refills it through addRows, sets a new SimpleAdapter over it and
 * shows the empty message when no rows result. row_list is shared by the reply handler and the
 * click listener, so a tapped position indexes the rows last built.
 */
package howdy.app.com.howdy.activity;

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
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the drawer's event lists (Side_Nav, Side_Nav_Ticket) share: side_nav_list with its toolbar
 * and back arrow, and a list read from {"Error":"false","data":[…events]}, each row showing its
 * "title" and "detail". Each list gives the rows of one event and what a tap on a row opens.
 */
public abstract class SideNavListActivity extends HowdyAppCompatActivity {

    Toolbar toolbar;
    ImageView img_back_arrow;
    TextView txt_toolbar_title, textView_default_msg;
    ListView listview_event;
    /**
     * Each row maps "title" and "detail" to the two text lines. SimpleAdapter ignores any other
     * keys, so a subclass may store extra values in a row for openRow to use.
     */
    ArrayList<HashMap<String, String>> row_list = new ArrayList<>();

    /**
     * Adds the rows of one event of the reply's data to row_list.
     */
    protected abstract void addRows(JSONObject event) throws JSONException;

    /**
     * Receives the same map object that addRows put into row_list for the tapped position.
     */
    protected abstract void openRow(HashMap<String, String> row);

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

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        listview_event.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes row_list directly; this holds because the adapter is built
                // over that very list.
                openRow(row_list.get(position));
            }
        });
    }

    /**
     * Call only after onCreate, since the reply handler uses listview_event and
     * textView_default_msg. logTag labels the logged reply body.
     */
    protected void list_data(String url, final String logTag) {
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(logTag, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Clearing first makes a repeated call replace the rows instead of appending
                    // to them.
                    row_list.clear();
                    // A reply such as {"Error":"true"}, or one without "data", adds no rows, so
                    // the default message becomes visible.
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            addRows(jsonArray.getJSONObject(i));
                        }
                    }
                    // A fresh adapter is set on every reply rather than notifying the old one.
                    listview_event.setAdapter(new SimpleAdapter(SideNavListActivity.this, row_list, android.R.layout.simple_list_item_2,
                            new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
                    textView_default_msg.setVisibility(row_list.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows the connection toast; the list keeps its previous
                // rows.
                CommonUtils.toastShort(SideNavListActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(SideNavListActivity.this, url, request);
    }
}
