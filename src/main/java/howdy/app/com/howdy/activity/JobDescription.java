/*
 * Shows one job posting and lets the viewer apply to it, withdraw from it or share it. When the
 * posting's group_id matches the signed-in user id (ignoring case), the button instead opens the
 * job's list screen. onCreate either copies the job fields from Intent extras and fills the views
 * at once, or, when the "frompush" extra is 1, fetches the job with communityviewing() and fills
 * the views later in showPushJob(). loadpercentage() runs on every open and stores the profile
 * completion value in CommonUtils, where the apply dialog reads it. birthdaywishes() posts the
 * apply or withdraw request, and its reply sets flags in CommonUtils and TopicDiscussionFragment
 * before closing the screen.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicDiscussionFragment;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance handles one job. The fields filled in onCreate, from extras or from the server
 * reply, drive both the button labels and the request parameters.
 */
public class JobDescription extends AppCompatActivity {
    LinearLayout title, emal, organi, addres, desc;
    RelativeLayout submitlay;
    TextView name, nameemail, namemobile, nameorgani, nameaddress, namedesc;
    ImageView img_icon_cancel;
    /**
     * On the normal path these come from Intent extras. On the push path only group_id is set in
     * onCreate, and showPushJob() later fills email, mobile and description. All of them are also
     * joined into the share URL.
     */
    public String titlename, address, email, mobile, organizationname, description, organization_id, comingfrom, end_date, start_date, group_id, eventuserid;
    private Context context;
    /**
     * seekers_flag 0 turns the apply button into a withdraw action, and 1 or 2 makes it an apply
     * action. An applied_count of exactly 3 blocks the button. applieddata is what
     * birthdaywishes() sends to the server as the seeker_flag parameter.
     */
    public int topcid, seekers_flag, applieddata, applied_count;
    Button sharejob, apply;
    JSONObject jstopicc;
    CardView cardvieewaddcash;
    public String module_name, submitvalue;
    /**
     * A value of 1 makes the screen load the job from the server instead of reading it from
     * extras. Any other value, including the default 0, uses the extras.
     */
    public int frompush = 0;
    ProgressBar shareProgress;
    /**
     * Static, so the last parsed organization reply and push job reply are shared by every
     * instance and stay after the screen closes.
     */
    public static JSONObject jsonorganization, jsonObjectResfrompush;
    public static String url;
    /**
     * Static handle to the running screen. It is cleared when that screen is destroyed.
     */
    public static Activity activity;
    JSONObject json_object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_description);
        context = getApplicationContext();
        // Store this instance as the running screen; onDestroy() clears it.
        activity =JobDescription.this;
        // Any exception while reading the extras is swallowed. Fields not yet set keep their
        // defaults (null strings, 0 ints), and setup continues below.
        try {
            Intent getTopic = getIntent();
            // topcid defaults to 0 when the extra is absent. It is the job id sent as job_id and
            // used to build the view URL.
            topcid = getTopic.getIntExtra("topcid", 0);
            frompush = getTopic.getIntExtra("frompush", 0);
            if (frompush == 1) {
                group_id = getTopic.getStringExtra("group_id");
                // Both requests are only queued here, so onCreate carries on and binds the views
                // before either reply arrives. organization() only stores its result in the static
                // jsonorganization.
                communityviewing(topcid);
                organization();


            } else {
                Intent getTopic1 = getIntent();
                topcid = getTopic1.getIntExtra("topcid", 0);

                group_id = getTopic1.getStringExtra("group_id");
                organization_id = getTopic1.getStringExtra("organization_id");
                address = getTopic1.getStringExtra("address");
                mobile = getTopic1.getStringExtra("mobile");
                email = getTopic1.getStringExtra("email");
                description=getTopic1.getStringExtra("description");
                comingfrom =getTopic1.getStringExtra("type");
                end_date = getTopic1.getStringExtra("end_date");
                titlename = getTopic1.getStringExtra("title");
                organizationname = getTopic1.getStringExtra("organizationname");
                start_date =getTopic1.getStringExtra("start_date");
                eventuserid = getTopic1.getStringExtra("eventuserid");
                // The extra key is "seeker_flag" while the field is seekers_flag. A missing int
                // extra gives 0, which selects the withdraw label and action.
                seekers_flag = getTopic1.getIntExtra("seeker_flag", 0);
                applieddata = getTopic1.getIntExtra("applieddata", 0);
                applied_count = getTopic1.getIntExtra("applied_count", 0);
                Log.e("seekerflagintent", String.valueOf(seekers_flag));
                Log.e("applied dataintent", String.valueOf(applieddata));

                try {
                    // If building the object throws, jstopicc stays null and the rest of onCreate
                    // still runs.
                    jstopicc = new JSONObject(getTopic1.getStringExtra("jsonobjectdata"));
                } catch (JSONException e) {
                }


            }
        } catch (Exception e) {
        }

        title = findViewById(R.id.title);
        submitlay = findViewById(R.id.submitlay);
        img_icon_cancel = findViewById(R.id.img_icon_cancel);

        emal = findViewById(R.id.emal);
        organi = findViewById(R.id.organi);
        addres = findViewById(R.id.addres);
        desc = findViewById(R.id.desc);

        name = findViewById(R.id.name);
        nameemail = findViewById(R.id.nameemail);
        namemobile = findViewById(R.id.namemobile);
        nameorgani = findViewById(R.id.nameorgani);
        nameaddress = findViewById(R.id.nameaddress);
        namedesc = findViewById(R.id.namedesc);
        cardvieewaddcash = findViewById(R.id.cardvieewaddcash);

        sharejob = findViewById(R.id.addshare);
        apply = findViewById(R.id.addcsh);
        shareProgress = findViewById(R.id.shareProgress);
        // Started here so its reply can update CommonUtils.profilepercentage, which the apply
        // dialog reads. onCreate does not wait for the reply.
        loadpercentage();
        // group_id must be non-null here, or this call throws. When it differs from the user id,
        // applied_count 3 shows the block text before seekers_flag is looked at. Otherwise flag 1
        // or 2 shows apply, flag 0 shows withdraw, and any other flag keeps the layout's own text.
        if (!group_id.equalsIgnoreCase(LoginSessionManagement.getUserId(getApplicationContext()))) {
            if (applied_count == 3) {

                apply.setText(getResources().getString(R.string.block));
            } else {
                if (seekers_flag == 1 || seekers_flag == 2) {
                    apply.setText(context.getResources().getString(R.string.apply));
                    Log.e("intial state", String.valueOf(seekers_flag));
                }

                else if (seekers_flag == 0) {

                    apply.setText(context.getResources().getString(R.string.withdraw));
                }
            }
        } else {
            apply.setText(context.getResources().getString(R.string.edited));
        }
        img_icon_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Putting the constant first keeps a null type from throwing; null takes the
                    // else branch.
                    if ("all".equalsIgnoreCase(comingfrom)) {
                        finish();
                    } else {
                        // The group type is read from shared CommonUtils state, not from this
                        // screen's extras. The values "1", "2" and "3" are copied to
                        // CommonUtils.resumegrouptypecommunity; any other value only closes the
                        // screen.
                        module_name = CommonUtils.communitygrouptype;
                        if ("1".equalsIgnoreCase(module_name) || "2".equalsIgnoreCase(module_name) || "3".equalsIgnoreCase(module_name)) {
                            Log.e("moduenameclose", module_name);
                            CommonUtils.resumegrouptypecommunity = module_name;
                            finish();
                            // finish() only asks for the screen to close, so this assignment still
                            // runs after it.
                            AddTopicActivity.submitvalue = "3";
                        } else {
                            finish();
                            AddTopicActivity.submitvalue = "3";
                        }
                    }


            }
        });
        sharejob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareProgress.setVisibility(View.VISIBLE);
                // Every field is joined as is with "/", so a null field becomes the text "null"
                // and a slash inside a title adds an extra path segment. Example: eventuserid "7",
                // topcid 12 and type "job" give a path starting /community/7/12/job/.
                String url = "https://share.app.example/community/" + eventuserid + "/" + topcid + "/" + comingfrom + "/" + titlename + "/" + description + "/" + email + "/" + mobile + "/" + organization_id + "/" + address + "/" + start_date + "/" + end_date + "/" + seekers_flag + "/" + applieddata + "/" + organizationname;
                Log.e("sharejob", url);
                // The progress bar shown above is passed along with the URL; this listener never
                // hides it itself.
                CommonUtils.getDeepLink(url, shareProgress, JobDescription.this);
                Log.e("urlsharquesjob", url);
            }
        });

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same owner check as the label logic in onCreate, so the action always
                // matches the label shown.
                if (!group_id.equalsIgnoreCase(LoginSessionManagement.getUserId(getApplicationContext()))) {

                    try {
                        // With applied_count 3 a click does nothing, which matches the block
                        // label.
                        if (applied_count != 3) {

                            if (seekers_flag == 0) {
                                // Withdrawing needs a confirmation; only the positive button sends
                                // the request.
                                AlertDialog alertDialog = new AlertDialog.Builder(JobDescription.this).create();
                                alertDialog.setTitle("Alert");
                                alertDialog.setMessage("Do you want to withdraw ?");
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Sends the field values as they are at click time:
                                                // seekers_flag chooses how the reply is handled, and
                                                // applieddata is sent as the seeker_flag parameter.
                                                birthdaywishes(topcid, group_id, jstopicc, seekers_flag, applieddata, apply);
                                                dialog.dismiss();

                                            }
                                        });
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                alertDialog.show();
                            } else {

                                // The apply path shows a profile dialog instead. It offers to send
                                // the application or to open the user's own profile.
                                final AlertDialog dialogBuilder = new AlertDialog.Builder(JobDescription.this).create();
                                final View dialogView = LayoutInflater.from(JobDescription.this).inflate(R.layout.contactprofile, null);
                                LinearLayout linearLayoutlay = dialogView.findViewById(R.id.linearlay);
                                TextView edtComment = dialogView.findViewById(R.id.edt_comment);
                                TextView percentage = dialogView.findViewById(R.id.profilepercent);
                                ProgressBar progressBar = dialogView.findViewById(R.id.progressBar8);
                                percentage.setText("Profile Completion:" + CommonUtils.profilepercentage + "%");
                                // Integer.parseInt needs profilepercentage to hold digits only. A
                                // null or a value such as "45.5" throws; the outer catch swallows
                                // it and no dialog appears. If loadpercentage() has not replied
                                // yet, whatever value was stored earlier is used.
                                progressBar.setProgress(Integer.parseInt(CommonUtils.profilepercentage));
                                Button buttonSubmit = dialogView.findViewById(R.id.buttonSubmit);


                                final Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
                                Button buttonSubmitt = dialogView.findViewById(R.id.buttonSubmitt);


                                buttonCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogBuilder.dismiss();
                                    }
                                });

                                buttonSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The dialog is not dismissed here. A parsed reply closes
                                        // the whole screen through finish() in birthdaywishes().
                                        birthdaywishes(topcid, group_id, jstopicc, seekers_flag, applieddata, apply);
                                    }
                                });

                                buttonSubmitt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            // Opens the viewer's own profile from this
                                            // activity.
                                            Intent con_intent = new Intent(context, ProfileActivity.class);
                                            con_intent.putExtra("feedstextname", LoginSessionManagement.getUserId(context));
                                            JobDescription.this.startActivity(con_intent);

                                        } catch (Exception e) {

                                        }

                                    }
                                });


                                dialogBuilder.setView(dialogView);
                                dialogBuilder.show();
                            }
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // This starts from the application context, which Android only allows with
                    // FLAG_ACTIVITY_NEW_TASK set.
                    Intent conJob = new Intent(getApplicationContext(), JobList.class);
                    conJob.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    conJob.putExtra("topcid", topcid);
                    conJob.putExtra("group_id", group_id);
                    conJob.putExtra("type", comingfrom);
                    conJob.putExtra("title", titlename);
                    conJob.putExtra("organizationname", organizationname);
                    context.startActivity(conJob);

                }
            }
        });


        // On the push path the views are filled by showPushJob() once communityviewing()'s
        // response arrives.
        if (frompush == 1) {
        } else {
            // organizationname, titlename, address and description must be non-null here. An
            // empty value is shown as is. Example: "acme ltd" becomes "Acme ltd". Only the first
            // character changes.
            String org = capFirst(organizationname);

            nameorgani.setText(org);
            String titlee = capFirst(titlename);

            name.setText(titlee);
            // email and mobile are shown unchanged. A null value leaves the TextView empty.
            nameemail.setText(email);
            namemobile.setText(mobile);
            String address1 = capFirst(address);

            nameaddress.setText(address1);

            String description1 = capFirst(description);

            namedesc.setText(description1);

        }


    }

    /**
     * Fills the views from jsonObjectResfrompush once communityviewing()'s response arrives.
     */
    private void showPushJob() {
        try {
            // The "data" array is used only for its length, and every pass reads the same
            // top-level keys. An empty array therefore leaves all views unset, and a missing one
            // throws and is swallowed.
            JSONArray jobs = jsonObjectResfrompush.getJSONArray("data");

            for (int i = 0; i < jobs.length(); i++) {
                String titleName = jsonObjectResfrompush.getString("title");
                String title = capitalize(titleName);

                name.setText(titleName);
                // Any missing key throws a JSONException that is swallowed below, so the views
                // after that point stay unset.
                email = jsonObjectResfrompush.getString("email");
                nameemail.setText(email);
                mobile = jsonObjectResfrompush.getString("mobile");
                namemobile.setText(mobile);
                String Addres = jsonObjectResfrompush.getString("address");
                capitalize(Addres);

                nameaddress.setText(Addres);
                description = jsonObjectResfrompush.getString("description");
                namedesc.setText(description);
                int organizationId = jsonObjectResfrompush.getInt("organization_id");
                // The organization view shows the numeric id, not a name.
                nameorgani.setText(String.valueOf(organizationId));

                seekers_flag=jsonObjectResfrompush.getInt("seeker_flag");

                // Both buttons are hidden, so a job opened this way cannot be applied to or shared
                // from this screen, whatever seeker_flag says.
                apply.setVisibility(View.GONE);
                sharejob.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Uppercases only the first character, using the default locale, and leaves the rest
     * unchanged. For example, "bIG data" becomes "BIG data". A null argument throws.
     */
    private static String capFirst(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points to this instance, so a newer screen
        // that has already stored itself is not wiped.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }


    /**
     * Does the same GET as organization(), but also copies the parsed object to
     * CommonUtils.organizationobject so code outside this class can read it.
     */
    public void organizationn() {
        String url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("topic add", url);
        StringRequest send_topic_point = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("group_pay_res", String.valueOf(response));
                            try {
                                // If the body is not a JSON object, parsing throws and the static
                                // field keeps its earlier value, which may come from an earlier
                                // screen.
                                jsonorganization = new JSONObject(response);
                                CommonUtils.organizationobject = jsonorganization;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("addtopicparams", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        RequestQueue requestQueue1 = MyApplication.getInstance().getmRequestQueue();
        requestQueue1.add(send_topic_point);
        // For this GET the cache key is the URL, so any stored reply for it is dropped.
        requestQueue1.getCache().remove(url);
    }

    /**
     * Title-cases each run of letters: CASE_INSENSITIVE lets [a-z] match capitals too, and
     * non-letters are copied through unchanged. Example: "NEW york-city 5th" becomes "New
     * York-City 5Th". The replacement text holds only letters, so appendReplacement finds no group
     * references in it.
     */
    public String capitalize(final String line) {
        StringBuffer stringBuffer = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(line);

        while (m.find()) {
            m.appendReplacement(stringBuffer, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }

        return m.appendTail(stringBuffer).toString();
    }

    // Sends the apply / withdraw request for this job and closes the screen on response.
    public void birthdaywishes(final int topcid, final String group_id, final JSONObject object, final int seeker_flag, final int applied_datacount, final Button apply) {


        // The fields are overwritten with the arguments before the request, so they match what is
        // sent.
        applieddata = applied_datacount;

        seekers_flag = seeker_flag;
        // The same URL, with the literal "apply", is built for both apply and withdraw.
        String url = HowdyUtils.birthdaywish(LoginSessionManagement.getAccessToken(context), "apply");
        Log.e("url contentcoach", url);
        StringRequest send_topic_point = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        if (response != null) {

                            Log.e("wishdat", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // Expects a reply shaped like {"error":{"code":...}}. A reply
                                // without this throws and is only printed; the screen stays open
                                // and shows no message.
                                JSONObject get = jsonObject.getJSONObject("error");
                                int code = get.getInt("code");

                                // Code 0 means success, and the branch follows the seeker_flag
                                // argument from before the request. For example, flag 0 shows the
                                // withdraw message, while 1 or 2 shows the applied message.
                                if (code == 0) {

                                    apply.setVisibility(View.VISIBLE);

                                    if (seeker_flag == 1 || seeker_flag == 2) {

                                        apply.setText(context.getResources().getString(R.string.applied));
                                        apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                                        Snackbar.make(cardvieewaddcash, context.getResources().getString(R.string.applyjob), Snackbar.LENGTH_SHORT).show();
                                        CommonUtils.toastShort(JobDescription.this, context.getResources().getString(R.string.applyjob));
                                        // The label change above is visible only until finish()
                                        // takes effect. The reload flag is raised before closing.
                                        TopicDiscussionFragment.reload = true;
                                        finish();

                                    } else if (seeker_flag == 0) {
                                        apply.setText(context.getResources().getString(R.string.withdraw));
                                        apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                                        Snackbar.make(cardvieewaddcash, context.getResources().getString(R.string.withdrawjob), Snackbar.LENGTH_LONG).show();

                                        CommonUtils.toastShort(JobDescription.this, context.getResources().getString(R.string.withdrawjob));
                                        finish();
                                        TopicDiscussionFragment.reload = true;
                                    } else {

                                        apply.setText(context.getResources().getString(R.string.applied));
                                        apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                                        Snackbar.make(cardvieewaddcash, context.getResources().getString(R.string.applyjob), Snackbar.LENGTH_LONG).show();

                                        CommonUtils.toastShort(JobDescription.this, context.getResources().getString(R.string.applyjob));

                                        finish();
                                        TopicDiscussionFragment.reload = true;
                                    }
                                } else {
                                    // A non-zero code shows the server's message in both a
                                    // snackbar and a toast. It sets CommonUtils.seeker_errorfalg
                                    // to 3 and still closes the screen.
                                    String message = get.getString("message");


                                    Snackbar.make(cardvieewaddcash, message, Snackbar.LENGTH_SHORT).show();
                                    CommonUtils.toastShort(JobDescription.this, message);
                                    apply.setVisibility(View.VISIBLE);
                                    apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                                    CommonUtils.seeker_errorfalg = 3;
                                    TopicDiscussionFragment.reload = true;
                                    finish();


                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    // Network failures are only logged. The screen and any open dialog stay up
                    // with no feedback to the user.
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("job_id", String.valueOf(topcid));

                params.put("user_id", group_id);
                // The value sent as seeker_flag is applied_datacount, not the seeker_flag
                // argument.
                params.put("seeker_flag", String.valueOf(applied_datacount));
                Log.e("jobbparamsdescribe", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // All calls share one request queue.
        RequestQueue requestQueue1 = MyApplication.getInstance().getmRequestQueue();
        requestQueue1.add(send_topic_point);
        requestQueue1.getCache().remove(url);
        send_topic_point.setShouldCache(false);
        // Asks for a 30000 ms timeout with zero retries.
        send_topic_point.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Fetches the organization list and keeps it only in the static jsonorganization. Unlike
     * organizationn(), it does not copy it to CommonUtils.
     */
    public void organization() {
        String url = HowdyUtils.organization(LoginSessionManagement.getAccessToken(context));
        Log.e("topic add", url);
        StringRequest send_topic_point = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("group_pay_res", String.valueOf(response));
                            try {
                                jsonorganization = new JSONObject(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("addtopicparams", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        RequestQueue requestQueue1 = MyApplication.getInstance().getmRequestQueue();
        requestQueue1.add(send_topic_point);
        requestQueue1.getCache().remove(url);
    }

    /**
     * Replaces the "seeker_flag" entry of obj in place, so anyone holding obj sees ticktime. put
     * alone would also overwrite the value. Only JSONException is caught, so a null obj throws to
     * the caller.
     */
    public void updateJsonfollow(JSONObject obj, int ticktime) {
        try {
            obj.remove("seeker_flag");
            obj.put("seeker_flag", ticktime);
            Log.e("positionof ", String.valueOf(obj));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void loadpercentage() {

        String likeurl = HowdyUtils.HOWDY_Profile_pecentage(LoginSessionManagement.getAccessToken(context));
        Log.e("getfeeds_url", likeurl);
        StringRequest strReq = new StringRequest(Request.Method.GET, likeurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Skips a reply that starts with exactly "<HTML>". The check is
                        // case-sensitive, so "<html>" goes on to parsing, fails and is only
                        // printed.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("onResponse--se", (response));

                            try {
                                JSONObject job = new JSONObject(response);
                                // Kept as a string; the apply dialog later parses it with
                                // Integer.parseInt.
                                CommonUtils.profilepercentage = job.getString("complete");
                                Log.e("profilepercent", CommonUtils.profilepercentage);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored, and the previously stored percentage stays in place.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        );
        // Adding request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        requestQueue.getCache().remove(likeurl);
        strReq.setShouldCache(false);
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }



    /**
     * Posts an empty form to the community view URL for this topic. The parsed reply goes into the
     * static jsonObjectResfrompush, which showPushJob() then shows on the push path.
     */
    public void communityviewing(final int topcid) {
        // Overwrites the field so later requests and the share URL use the id passed in here.
        this.topcid = topcid;

        String url = HowdyUtils.communityview(topcid, LoginSessionManagement.getAccessToken(context));
        Log.e("url jobview", url);
        StringRequest send_topic_point = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("sucees url", String.valueOf(response));

                            try {
                                // The reply is parsed and stored even when frompush is not 1. In
                                // that case the views are left untouched.
                                jsonObjectResfrompush = new JSONObject(response);
                                if (frompush == 1) {
                                    showPushJob();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue requestQueue1 = MyApplication.getInstance().getmRequestQueue();
        requestQueue1.add(send_topic_point);
        requestQueue1.getCache().remove(url);
        send_topic_point.setShouldCache(false);
        send_topic_point.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
