/*
 * Fills a spinner from the server's category list, keeping ids and names in parallel lists, and
 * preselects the event's current category parsed from CommonUtils.category_id. Saving sends the
 * chosen id through the inherited event_update, with putParams mapping the spinner position back
 * to an id.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Changes an event's category. EventAdminActivity puts the current one in
 * CommonUtils.category_id (eventsview's category_id array as text, such as "[1]"); the choices
 * come from eventcategories.
 */
public class Edit_Event_Category extends EventEditorActivity {

    Button img_btn_save;
    Spinner spinner_event_category;
    /**
     * Parallel to category_names by index; the spinner shows the names, and putParams reads the id
     * at the same position.
     */
    ArrayList<String> category_ids = new ArrayList<>();
    ArrayList<String> category_names = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.edit_event_category;
    }

    @Override
    protected int titleId() {
        return R.string.edit_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        spinner_event_category = (Spinner) findViewById(R.id.spinner_event_category);

        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the categories arrive the lists are empty and the spinner reports no
                // selection as -1, so a tap does nothing instead of indexing an empty list.
                if (spinner_event_category.getSelectedItemPosition() >= 0 && !category_ids.isEmpty()) {
                    event_update();
                }
            }
        });

        // Unlike the agenda editor, this screen does not load the event; the current category
        // comes from the shared CommonUtils value.
        getEventCategory();
    }

    /**
     * {"Error":"false","data":[{id, name, image_url}]}, the list EventSearch reads too.
     */
    private void getEventCategory() {
        String url = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // This endpoint flags failure with a capital "Error" text.
                    if (jsonObject.getString("Error").equals("false") && jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            category_ids.add(jsonArray.getJSONObject(i).getString("id"));
                            category_names.add(jsonArray.getJSONObject(i).getString("name"));
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(Edit_Event_Category.this, android.R.layout.simple_spinner_item, category_names);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_event_category.setAdapter(adapter);
                        // Brackets, quotes and spaces are stripped and the first comma-separated
                        // id is kept. "[1]" gives "1", and ["3", "5"] gives "3,5" and then "3". A
                        // null value gives "", which matches no id.
                        String current = CommonUtils.category_id == null ? "" : CommonUtils.category_id.replaceAll("[\\[\\]\" ]", "").split(",")[0];
                        // With no match the spinner keeps its first entry, so saving would post
                        // that category.
                        if (category_ids.contains(current)) {
                            spinner_event_category.setSelection(category_ids.indexOf(current));
                        }
                    } else {
                        CommonUtils.toastShort(Edit_Event_Category.this, jsonObject.getString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtils.toastShort(Edit_Event_Category.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        });
        CommonUtils.timeOutError(Edit_Event_Category.this, url, request);
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The guard in the click listener ensures this index is valid when a save starts.
        params.put("category_id", category_ids.get(spinner_event_category.getSelectedItemPosition()));
    }
}
