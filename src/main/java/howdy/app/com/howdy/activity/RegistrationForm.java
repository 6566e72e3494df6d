/*
 * Collects a registration form (email, father's and mother's names, address, phone and mother's
 * phone) and sends it as a PUT to the profile URL built from the session's access token and user
 * id. onCreate finds the views, attaches a GenericTextWatcher to five fields to flag a field once
 * it is emptied, styles the toolbar from the session when a partner id is set, and wires the next
 * button to submitForm. submitForm checks fields in a fixed order and stops at the first bad one.
 * When all pass, it copies the trimmed texts into the str_ fields and calls
 * getUserProfile_register, whose getParams reads those fields when Volley builds the body. A reply
 * whose "error" is 0 opens RegistrationFormList.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationForm extends HowdyAppCompatActivity {
    ImageView img_inside_title_subdomain;
    ImageView img_inside_title;
    EditText email,motherName,fatherName;
    TextInputLayout layout_email,layout_number,layout_address,layout_father_name,layout_mother_name;
    Button btnSignUp;
    private Vibrator vib;
    Animation animShake;
    Toolbar toolbar;
    ImageView img_back_arrow;
    /**
     * Trimmed copies of the inputs. submitForm sets them just before the request is queued, and
     * getParams reads them later on Volley's side.
     */
    String str_email_id,str_mobileNumber,str_txtAddress,str_fatherName,str_motherName,str_motherMobileNumber;

    EditText mobile_num,txt_address,mother_mobile_num;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_form);

            img_inside_title = (ImageView) findViewById(R.id.header_logo);
            img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
            layout_email = (TextInputLayout) findViewById(R.id.signup_input_layout_email);
            layout_father_name = (TextInputLayout) findViewById(R.id.layout_father_name);
            layout_mother_name = (TextInputLayout) findViewById(R.id.layout_mother_name);
            layout_address = (TextInputLayout) findViewById(R.id.layout_address);
            layout_number = (TextInputLayout) findViewById(R.id.layout_number);
            email = (EditText) findViewById(R.id.signup_input_email);
            fatherName = (EditText) findViewById(R.id.father_name);
            motherName = (EditText) findViewById(R.id.mother_name);
            txt_address = (EditText) findViewById(R.id.txt_address);
            mobile_num = (EditText) findViewById(R.id.mobile_num);
            mother_mobile_num=(EditText) findViewById(R.id.mother_mobile_num);

            btnSignUp = (Button)  findViewById(R.id.img_btn_next);
            // One shake animation and one vibrator are shared by every failed check and by the
            // text watchers.
            animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
            vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
           email.addTextChangedListener(new GenericTextWatcher(email));
            fatherName.addTextChangedListener(new GenericTextWatcher(fatherName));
            motherName.addTextChangedListener(new GenericTextWatcher(motherName));
            // The address watcher has no case in afterTextChanged, so emptying the address only
            // vibrates. The mother's phone field gets no watcher.
            txt_address.addTextChangedListener(new GenericTextWatcher(txt_address));
            // This watcher is bound to mobile_num, so clearing the phone field shows the phone
            // error.
            mobile_num.addTextChangedListener(new GenericTextWatcher(mobile_num));

            toolbar = (Toolbar) findViewById(R.id.toolbar);
            img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);

            // With a nonzero partner id, the partner logo from the session replaces the default
            // header image, and the toolbar follows the stored background option.
            if (CommonUtils.partner_id != 0) {
                Glide.with(getApplicationContext())
                        .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                        .into(img_inside_title_subdomain);
                img_inside_title_subdomain.setVisibility(View.VISIBLE);
                img_inside_title.setVisibility(View.GONE);

                // "0" gives a white toolbar with the back_arrow image. "1" and "2" both color the
                // toolbar from the stored theme color and differ only in the arrow image. Any
                // other value leaves the toolbar as the layout defines it.
                if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
                    toolbar.setBackgroundResource(R.color.white);
                    img_back_arrow.setImageResource(R.drawable.back_arrow);
                }  else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
                    // The stored theme color must parse as a signed decimal int, the form
                    // setBackgroundColor takes as a color. Otherwise Integer.parseInt throws
                    // NumberFormatException.
                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
                }
                else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    img_back_arrow.setImageResource(R.drawable.back_arrow);

                }


            } else {
                // Without a partner, the default header image shows and the back_arrow_icon image
                // is used.
                img_inside_title.setVisibility(View.VISIBLE);
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }
            btnSignUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitForm();
                }
            });
        }

    /**
     * Checks run in this order: email, father's name, mother's name, address, phone. The first
     * failing check shakes its field, vibrates for 120 ms and returns, so one tap reports only one
     * field. The mother's phone is never checked and may be sent empty.
     */
    private void submitForm() {

        if (!checkName()) {
            // Animate the Email input_field box
            email.setAnimation(animShake);
            email.startAnimation(animShake);
            // Vibrate the mobile phone
            vib.vibrate(120);
            return;
        }

        if(!checkFatherName()){
            fatherName.setAnimation(animShake);
            fatherName.startAnimation(animShake);
            vib.vibrate(120);
            return;

        }
        if(!checkMotherName()){
            motherName.setAnimation(animShake);
            motherName.startAnimation(animShake);
            vib.vibrate(120);
            return;

        }


        if(!checkAddress()){
         txt_address.setAnimation(animShake);
         txt_address.startAnimation(animShake);
            vib.vibrate(120);
            return;

        }
        if(!checkPhoneNumber()){
            mobile_num.setAnimation(animShake);
            mobile_num.startAnimation(animShake);
            vib.vibrate(120);
            return;

        }
        // Every check passed, so all five error lines are cleared before the values are read.
        layout_email.setErrorEnabled(false);
        layout_father_name.setErrorEnabled(false);
        layout_mother_name.setErrorEnabled(false);
        layout_address.setErrorEnabled(false);
        layout_number.setErrorEnabled(false);


        str_email_id = email.getText().toString().trim();
        str_fatherName=fatherName.getText().toString().trim();
        str_motherName=motherName.getText().toString().trim();
        str_txtAddress=txt_address.getText().toString().trim();
        str_mobileNumber=mobile_num.getText().toString().trim();
        str_motherMobileNumber=mother_mobile_num.getText().toString().trim();
        // The str_ fields must be set before this call, because getParams reads them when the
        // request is built.
        getUserProfile_register();
    }

    // Validating email
    private boolean checkName() {
        String str = email.getText().toString().trim();
        if (str.isEmpty() || !isValidEmail(str)) {
            layout_email.setErrorEnabled(true);
            layout_email.setError(getString(R.string.err_msg_name));
            email.setError(getString(R.string.err_msg_required));
            // Only the email check moves focus, and requestFocus also asks for the keyboard to
            // stay visible.
            requestFocus(email);
            return false;
        } else {
            layout_email.setErrorEnabled(false);
        }

        return true;
    }
    /**
     * The father's, mother's, address and phone checks share one rule: they fail only when the
     * text is empty after trim. Any non-blank value passes, so "  x " is accepted as "x".
     */
    private boolean checkFatherName() {
        String str = fatherName.getText().toString().trim();
        if (str.isEmpty()) {
            layout_father_name.setErrorEnabled(true);
            layout_father_name.setError(getString(R.string.err_msg_name));
            fatherName.setError(getString(R.string.err_msg_required));

            return false;
        } else {
            layout_father_name.setErrorEnabled(false);
        }

        return true;
    }
    private boolean checkMotherName() {
        String str = motherName.getText().toString().trim();
        if (str.isEmpty()) {
            layout_mother_name.setErrorEnabled(true);
            layout_mother_name.setError(getString(R.string.err_msg_name));
            motherName.setError(getString(R.string.err_msg_required));

            return false;
        } else {
            layout_mother_name.setErrorEnabled(false);
        }

        return true;
    }


    private boolean checkAddress() {
        String str = txt_address.getText().toString().trim();
        if (str.isEmpty()) {
            layout_address.setErrorEnabled(true);
            layout_address.setError(getString(R.string.err_msg_name));
            txt_address.setError(getString(R.string.err_msg_required));

            return false;
        } else {
            layout_address.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Any non-blank text passes; no digit or length rule is applied here.
     */
    private boolean checkPhoneNumber() {
        String str = mobile_num.getText().toString().trim();
        if (str.isEmpty()) {
            layout_number.setErrorEnabled(true);
            layout_number.setError(getString(R.string.err_msg_name));
            mobile_num.setError(getString(R.string.err_msg_required));

            return false;
        } else {
            layout_number.setErrorEnabled(false);
        }

        return true;
    }


    // validating email id
    private static boolean isValidEmail(String email) {
        // TextUtils.isEmpty covers both null and "" before the pattern runs.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private void requestFocus(View view) {
        // The soft-input mode changes only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Shows a non-cancelable progress dialog, then queues a form-encoded PUT. The success and
     * error listeners each dismiss the dialog unless the activity is finishing.
     */
    private void getUserProfile_register() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.HOWDY_Profile_View(
                LoginSessionManagement.getAccessToken(getApplicationContext()),
                LoginSessionManagement.getUserId(getApplicationContext())
        );
        Log.e("GET_TOKEN", "profile update request");

        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            // Dismissal is skipped while the activity is finishing, so the dialog
                            // is not touched as the screen closes.
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jObj = new JSONObject(response);
                                int error_status = jObj.getInt("error");
                                // Only "error" == 0 counts as success; any other value closes the
                                // dialog with no message; a reply that is not JSON shows a message.
                                if (error_status == 0) {
                                    // Success starts RegistrationFormList without finishing this
                                    // screen, so going back returns to the filled form.
                                    Intent intent = new Intent(RegistrationForm.this,RegistrationFormList.class);
                                    startActivity(intent);

                                    Toast.makeText(getApplicationContext(), "You are successfully Registered !!", Toast.LENGTH_SHORT).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Registration failed, please try again", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures dismiss the dialog and only log; the user sees
                        // no message.
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("first_name", str_fatherName);
                params.put("email", str_email_id);
                params.put("organization", "");
                params.put("occupation", "");
                params.put("refer_from", "Phone");
                params.put("refer_by", "");
                params.put("image_data", "");
                params.put("spouse_name",str_motherName);
                params.put("address",str_txtAddress);
                params.put("f_whatsapp",str_mobileNumber);
                params.put("spouse_whatsapp",str_motherMobileNumber);


                // partner_id is added only when CommonUtils.partner_id is nonzero, and its value
                // comes from the session's domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }
                // country_id "1" with an empty state_id is sent only when the session's state
                // option is "1" and the country code is "+91". Otherwise neither key is sent.
                if (LoginSessionManagement.getStateOption(RegistrationForm.this).equals("1")) {
                    if (CommonUtils.Countycodeonly.equals("+91")) {
                        params.put("country_id", "1");
                        params.put("state_id", "");
                    }
                }
                Log.e("kasdh", String.valueOf(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Matches the form encoding Volley uses for the getParams body.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Each attempt may wait 100000 ms, and Volley's default retry count and backoff multiplier
        // apply on top. A slow server can therefore keep the dialog up well past 100 seconds.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        // The app's one queue is shared by every submit.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(postRequest);
        // Drops any cache entry stored under this URL, so an earlier cached reply is not served
        // for it.
        queue.getCache().remove(url);

    }

    /**
     * Keeps the view it was attached to, so afterTextChanged can pick the matching field by id.
     */
    private class GenericTextWatcher implements TextWatcher {

        /**
         * The watched field; its id selects the case in afterTextChanged.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editable.toString();
            // Emptying a watched field shakes it when it has a case below, sets both error texts
            // and vibrates for 120 ms. Every empty field vibrates, even one without a case.
            if (editable.length() == 0) {
                switch (view.getId()) {
                    case R.id.mother_name:
                        motherName.startAnimation(animShake);
                        layout_mother_name.setErrorEnabled(true);
                        layout_mother_name.setError(getString(R.string.err_msg_name));
                        motherName.setError(getString(R.string.err_msg_required));
                        break;
                    case R.id.father_name:
                        fatherName.startAnimation(animShake);
                        layout_father_name.setErrorEnabled(true);
                        layout_father_name.setError(getString(R.string.err_msg_name));
                        fatherName.setError(getString(R.string.err_msg_required));
                        break;

                    case R.id.signup_input_email:
                        email.startAnimation(animShake);
                        layout_email.setErrorEnabled(true);
                        layout_email.setError(getString(R.string.err_msg_name));
                        email.setError(getString(R.string.err_msg_required));
                        break;
                    case R.id.mobile_num:
                        mobile_num.startAnimation(animShake);
                        layout_number.setErrorEnabled(true);
                        layout_number.setError(getString(R.string.err_msg_name));
                        mobile_num.setError(getString(R.string.err_msg_required));
                        break;



                }
                vib.vibrate(120);
            } else {
                // Any non-empty text clears the email, father, mother and address errors at once,
                // whichever field changed. The phone error stays until the phone check passes.
                layout_email.setErrorEnabled(false);
                layout_father_name.setErrorEnabled(false);
                layout_mother_name.setErrorEnabled(false);
                layout_address.setErrorEnabled(false);
            }
        }
    }
}
