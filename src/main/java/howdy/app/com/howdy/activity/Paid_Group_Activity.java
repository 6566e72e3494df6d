package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Membership plans of a paid group, class or team that AddGroupEventActivity has just created. The
 * creation screen leaves the group's title and its "group_contact_memberships" in CommonUtils,
 * the group's id in the "GET_GROUPS" preferences, and passes "paid_group" ("paid_group_create")
 * and the donate flag ("charitable_event"). The admin adds plans (a name and an amount); Done
 * saves the list on the group (Paid_groups), publishes a group just created and closes the screen.
 */
public class Paid_Group_Activity extends HowdyAppCompatActivity {

    String paid_group, charitable_event;
    TextView txt_paid_group_title;
    EditText edt_plan_title, edt_plan_amount;
    JSONArray plans;
    ArrayList<String> membershipLabels = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paid_group);

        paid_group = getIntent().getStringExtra("paid_group");
        charitable_event = getIntent().getStringExtra("charitable_event");

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setOnClickListener(v -> finish());
        TextView txt_screen_title = findViewById(R.id.txt_screen_title);
        txt_screen_title.setText(R.string.membership_plans);
        txt_paid_group_title = findViewById(R.id.txt_paid_group_title);
        txt_paid_group_title.setText(groupTitle());
        edt_plan_title = findViewById(R.id.edt_plan_title);
        edt_plan_amount = findViewById(R.id.edt_plan_amount);

        plans = memberships() == null ? new JSONArray() : memberships();
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.optJSONObject(i);
            membershipLabels.add(plan.optString("title") + "  " + plan.optString("amount"));
        }
        ListView list_memberships = findViewById(R.id.list_memberships);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, membershipLabels);
        list_memberships.setAdapter(adapter);

        findViewById(R.id.btn_add_plan).setOnClickListener(v -> addPlan());
        findViewById(R.id.btn_paid_group_done).setOnClickListener(v -> savePlans());
    }

    String groupTitle() {
        return CommonUtils.title;
    }

    JSONArray memberships() {
        return CommonUtils.group_contact_member_list;
    }

    String groupId() {
        return getSharedPreferences("GET_GROUPS", MODE_PRIVATE).getString("group_id", "");
    }

    /** Adds the typed plan to the list; both its name and its amount must be filled in. */
    private void addPlan() {
        String title = edt_plan_title.getText().toString().trim();
        String amount = edt_plan_amount.getText().toString().trim();
        if (title.equals("")) {
            edt_plan_title.setError(getString(R.string.field_cannot_be_empty));
            return;
        }
        if (amount.equals("")) {
            edt_plan_amount.setError(getString(R.string.field_cannot_be_empty));
            return;
        }
        try {
            plans.put(new JSONObject().put("title", title).put("amount", amount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        membershipLabels.add(title + "  " + amount);
        adapter.notifyDataSetChanged();
        edt_plan_title.setText("");
        edt_plan_amount.setText("");
    }

    /**
     * Closes the screen. A group just created ("paid_group_create") is first published as
     * AddGroupEventActivity publishes a free one, which then closes its create form.
     */
    private void done() {
        if ("paid_group_create".equals(paid_group) && AddGroupEventActivity.activity instanceof AddGroupEventActivity) {
            ((AddGroupEventActivity) AddGroupEventActivity.activity).Group_publish();
        }
        finish();
    }

    /** Saves the plans on the group, then closes; with no plans there is nothing to save. */
    private void savePlans() {
        if (plans.length() == 0) {
            done();
            return;
        }
        String url = HowdyUtils.Paid_groups(LoginSessionManagement.getAccessToken(this), groupId());
        Log.e("paid_group_plans", url);
        StringRequest request = new StringRequest(Request.Method.PUT, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    CommonUtils.group_contact_member_list = new JSONObject(response).getJSONArray("group_contact_memberships");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CommonUtils.toastShort(Paid_Group_Activity.this, getString(R.string.UpdatedSuccessfully));
                done();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("paid_group_plans_error", String.valueOf(error));
                CommonUtils.toastShort(Paid_Group_Activity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("group_contact_memberships", plans.toString());
                params.put("is_payment_type", "1");
                return params;
            }
        };
        request.setShouldCache(false);
        CommonUtils.timeOutError(this, url, request);
    }
}
