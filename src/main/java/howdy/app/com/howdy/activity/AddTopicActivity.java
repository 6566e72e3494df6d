/*
 * Collects a title and description for a post whose kind comes from the "flag" extra, defaulting
 * to a topic, and posts them with the module the caller passed. For a job it first loads the
 * organization list into a spinner and two parallel lists. It then adds the job fields and the
 * chosen organization's id to the post. The submit button is disabled while the post is in flight.
 * On success static flags tell the listing screen to reload and this screen closes; on failure the
 * server's message is shown.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicDiscussionFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a community post: a discussion topic, a job or a question ("flag"), for the whole
 * community ("module_name" all, "module_id" 0) or for one group, class or team. A job also takes
 * the address, email, mobile and organization that JobDescription shows. After a post the screen
 * that lists it reloads: TopicDiscussionFragment through its reload flag, Group_Details_View
 * through submitvalue "3" and the group type kept in CommonUtils.resumegrouptypecommunity.
 */
public class AddTopicActivity extends HowdyAppCompatActivity {

    /**
     * Static, so the value outlives this activity and stays "3" after a group post until another
     * screen changes it.
     */
    public static String submitvalue;

    ImageView img_back_arrow;
    TextView heading;
    EditText titleEdt, descriptionEdt, addressEdt, emailEdt, mobileEdt;
    Spinner organizationSpinner;
    LinearLayout jobLayout;
    Button submit;
    String flag, module_name, module_id;
    /**
     * Parallel to organizationNames: spinner position i maps to organizationIds.get(i), so both
     * lists must be filled and cleared together.
     */
    ArrayList<String> organizationIds = new ArrayList<>();
    ArrayList<String> organizationNames = new ArrayList<>();
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_topic);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        heading = findViewById(R.id.add_topic_heading);
        titleEdt = findViewById(R.id.add_topic_title);
        descriptionEdt = findViewById(R.id.add_topic_description);
        jobLayout = findViewById(R.id.add_topic_job_layout);
        addressEdt = findViewById(R.id.add_topic_address);
        emailEdt = findViewById(R.id.add_topic_email);
        mobileEdt = findViewById(R.id.add_topic_mobile);
        organizationSpinner = findViewById(R.id.add_topic_organization);
        submit = findViewById(R.id.add_topic_submit);
        img_back_arrow.setOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        module_name = intent.getStringExtra("module_name");
        module_id = intent.getStringExtra("module_id");
        // A missing flag becomes "topic", which is used both for the heading below and as the flag
        // posted.
        if (flag == null) {
            flag = "topic";
        }

        // Case is ignored, so "Job" also opens the job fields. Any flag other than job or question
        // gets the discussion heading but is posted unchanged.
        if ("job".equalsIgnoreCase(flag)) {
            heading.setText(R.string.jobs);
            jobLayout.setVisibility(View.VISIBLE);
            loadorganization();
        } else {
            heading.setText("question".equalsIgnoreCase(flag) ? R.string.questions : R.string.discussion);
            jobLayout.setVisibility(View.GONE);
        }

        submit.setOnClickListener(v -> {
            if (titleEdt.getText().toString().trim().isEmpty()) {
                titleEdt.setError(getString(R.string.Pleaseentermessage));
            } else if (descriptionEdt.getText().toString().trim().isEmpty()) {
                descriptionEdt.setError(getString(R.string.Pleaseentermessage));
            } else if ("job".equalsIgnoreCase(flag) && (addressEdt.getText().toString().trim().isEmpty() || organizationIds.isEmpty())) {
                addressEdt.setError(getString(R.string.Pleaseentermessage));
            } else {
                CommonUtils.hideKeyPad(AddTopicActivity.this);
                addtopic();
            }
        });
    }

    /**
     * Fills the organization choice of a job from the server's organization list, which is also
     * kept in CommonUtils.organizationobject for the job rows to name it.
     */
    private void loadorganization() {
        String url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(this));
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response == null) {
                    return;
                }
                try {
                    // The whole reply is kept globally before its data array is read. A reply
                    // without data still replaces that object, while the throw leaves the old
                    // lists and spinner untouched.
                    CommonUtils.organizationobject = new JSONObject(response);
                    JSONArray data = CommonUtils.organizationobject.getJSONArray("data");
                    // Clearing first keeps a second load from duplicating entries.
                    organizationIds.clear();
                    organizationNames.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject organization = data.getJSONObject(i);
                        organizationIds.add(organization.getString("id"));
                        organizationNames.add(organization.getString("name"));
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AddTopicActivity.this, android.R.layout.simple_spinner_item, organizationNames);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    organizationSpinner.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }

    private void addtopic() {
        // Disabling submit stops a second tap from posting twice; both listeners enable it again.
        submit.setEnabled(false);
        dialog = ProgressDialog.show(this, "", getString(R.string.loading), true);
        String url = HowdyUtils.topicadd(LoginSessionManagement.getAccessToken(this));
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                submit.setEnabled(true);
                if (response == null) {
                    return;
                }
                Log.e("addtopic", response);
                try {
                    // Success here is an "error" object whose integer code is 0. A reply without
                    // that object throws and is only logged, leaving the screen open.
                    JSONObject error = new JSONObject(response).getJSONObject("error");
                    if (error.getInt("code") == 0) {
                        // A community-wide post reloads TopicDiscussionFragment. Any other module
                        // instead records the current community group type and sets submitvalue
                        // for the group screen.
                        if ("all".equalsIgnoreCase(module_name)) {
                            TopicDiscussionFragment.reload = true;
                        } else {
                            CommonUtils.resumegrouptypecommunity = CommonUtils.communitygrouptype;
                            submitvalue = "3";
                        }
                        finish();
                    } else {
                        // optString gives an empty toast text if the message key is absent.
                        CommonUtils.toastShort(AddTopicActivity.this, error.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                submit.setEnabled(true);
                CommonUtils.toastShort(AddTopicActivity.this, CommonUtils.INTERNET_TOAST_MESSAGE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("flag", flag);
                params.put("title", titleEdt.getText().toString().trim());
                params.put("description", descriptionEdt.getText().toString().trim());
                params.put("module_name", module_name);
                params.put("module_id", module_id);
                if ("job".equalsIgnoreCase(flag)) {
                    params.put("address", addressEdt.getText().toString().trim());
                    params.put("email", emailEdt.getText().toString().trim());
                    params.put("mobile", mobileEdt.getText().toString().trim());
                    // The spinner position indexes the parallel id list: with names ["A","B"] and
                    // ids ["7","9"], choosing B gives position 1 and posts "9". The job check
                    // before addtopic ensures the list is not empty.
                    params.put("organization_id", organizationIds.get(organizationSpinner.getSelectedItemPosition()));
                }
                // Unlike AddEventActivity, partner_id is sent only when CommonUtils.partner_id is
                // non-zero.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(AddTopicActivity.this));
                }
                Log.e("addtopicparams", String.valueOf(params));
                return params;
            }
        };
        CommonUtils.timeOutError(this, url, request);
    }
}
