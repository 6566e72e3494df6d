/*
 * Runs the phone-number login screen: the user picks a dialing code and types a number, and a
 * press on the send button checks them and moves to the OTP screen. Creating the screen first
 * requests a pre-login access token. Once it arrives, a partner configuration request starts, and
 * its theme colours, logo, slogan and module lists are saved to the session and applied to the
 * views. The send handler writes the code and number into static CommonUtils fields. When
 * CommonUtils.partner_id is non-zero, the group-membership request reads those fields together
 * with the saved token. So the token and subdomain requests must finish before the membership
 * check and the partner theming can work.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view references, the language lists and the code and number values that each press of
 * the send button rebuilds; the network callbacks below write into these same views.
 */
public class MobileNumberActivity extends HowdyAppCompatActivity {

    /**
     * Set in onCreate to the newest instance, and used as the context for the toasts shown from
     * the click and network listeners.
     */
    public static Activity activity;
    /**
     * The order matters: onRequestPermissionsResult reads results 0, 1 and 2 and treats them as
     * camera, write storage and read storage, matching the first three entries here.
     */
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_CONTACTS",
            "android.permission.REQUEST_ID_MULTIPLE_PERMISSIONS"};
    /**
     * Passed to requestPermissions in onCreate and matched by the literal case 200 in
     * onRequestPermissionsResult, so both must change together or the results are ignored.
     */
    int permsRequestCode = 200;
    NetworkCheck cd;
    Button sendOtpTv;
    /**
     * Rebuilt on each send press; for example, code field "+91" and number "9876543210" give
     * mobileNumberFoVolley "+919876543210".
     */
    String mobileNumberFoVolley, countryCodeForVolley, countrycodeonlyvolley;
    ImageView login_logo;
    CheckBox termsaccept_checkBox;
    RelativeLayout poweredLayout;
    TextView privacyPolicyTv, languageButt;
    TextView txt_termsandconditions;
    CountryCodePicker countryCodePicker;
    /**
     * Set from NetworkCheck at startup and checked again just before each navigation that needs
     * the network.
     */
    Boolean isInternetPresent = false;
    EditText otpMobileNumber, otp_phonecode_et;

    /**
     * Holds different formats over time: "+" plus the default code, then the picker's code with no
     * plus, and after onCreate the network ISO country code. The send handler reads the code from
     * otp_phonecode_et instead.
     */
    String countryCode;
    private static final String APPLICATION_LOCALE_LANGUAGE_KEY = "APPLICATION_LOCALE_LANGUAGE_KEY";
    TextView bg_event_group_hub1,refferedBy;
    RelativeLayout bg_event_group_hub_cnt;
    String logo_url;
    /**
     * Parallel to langNameList: the code at index i is shown as the name at the same index, so
     * both lists must keep the same order and size.
     */
    List<String> langCodeList = new ArrayList<>();
    List<String> langNameList = new ArrayList<>();
    int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Prefixed to the picker's bare dialing code before it is shown in the code field.
     */
    String countrySymbol = "+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.mobile_number_registration);
        activity = this;
        cd = new NetworkCheck(getApplicationContext());
        otpMobileNumber = (EditText) findViewById(R.id.otp_phoneno_et);
        otp_phonecode_et = (EditText) findViewById(R.id.otp_phonecode_et);
        sendOtpTv = (Button) findViewById(R.id.otp_sendtv);
        login_logo = (ImageView) findViewById(R.id.login_logo);
        languageButt = (TextView) findViewById(R.id.languageButt);
        poweredLayout = (RelativeLayout) findViewById(R.id.rlyout_checkbox1);
        privacyPolicyTv = (TextView) findViewById(R.id.privacyPolicy);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.ccp);
        refferedBy = (TextView) findViewById(R.id.refferedBy);

        // Filled before selectedLanguage runs at the end of the preference block, because that
        // method scans these lists.
        langCodeList.add("en");
        langCodeList.add("ta");

        langNameList.add("English");
        langNameList.add("தமிழ்");

        // The result here is discarded; the next line asks for the same code again and uses it.
        countryCodePicker.getDefaultCountryCode();

        String des = countryCodePicker.getDefaultCountryCode();
        // For example, a default code of "91" puts "+91" in the code field, so the send button
        // works without a visit to the picker.
        countryCode = countrySymbol.concat(des);
        otp_phonecode_et.setText(countryCode);

        // The "image" entry in the "preference" file is reset to an empty string every time this
        // screen is created; apply and then commit both write the same change.
        SharedPreferences prefs = getSharedPreferences("preference", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("image", "");
        editor.apply();
        editor.commit();

        // Read from the same "preference" file; when the key was never stored it is "", which
        // contains neither "en" nor "ta", so the button keeps its layout text.
        String lang =  prefs.getString(APPLICATION_LOCALE_LANGUAGE_KEY,"");
        selectedLanguage(lang);

        languageButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the language picker with the extra "key" set to 0.
                Intent intent = new Intent(MobileNumberActivity.this, LanguagePickerActivity.class);
                intent.putExtra("key", 0);
                startActivity(intent);
            }
        });

        // Starts the token request, and its success handler starts the subdomain request; both are
        // asynchronous, so onCreate keeps going while the loading dialog is shown.
        getToken();
        otpMobileNumber.setHint(getString(R.string.PhoneNumber));
        // With a partner, the slogan text stays hidden until the subdomain response decides.
        // Without one, the powered-by row is removed and the default logo is shown.
        if (CommonUtils.partner_id != 0) {
            bg_event_group_hub1 = (TextView) findViewById(R.id.bg_event_group_hub1);
            bg_event_group_hub1.setVisibility(View.INVISIBLE);
        } else {
            poweredLayout.setVisibility(View.GONE);
            login_logo.setVisibility(View.VISIBLE);
        }
        // The slogan container is hidden too; subdomain_before_login later shows it or collapses
        // it depending on the slogan.
        if (CommonUtils.partner_id != 0) {
            bg_event_group_hub_cnt = (RelativeLayout) findViewById(R.id.bg_event_group_hub_cnt);
            bg_event_group_hub_cnt.setVisibility(View.INVISIBLE);
        }
        // Choosing a country writes "+" plus its code into the code field; for example, code "1"
        // becomes "+1". The field countryCode keeps the code without the plus.
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = countryCodePicker.getSelectedCountryCode();
                otp_phonecode_et.setText(countrySymbol.concat(countryCode));

            }
        });


        // Replaces the dialing code held in countryCode with the network's two-letter ISO country
        // code.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(getApplicationContext().TELEPHONY_SERVICE);
        countryCode = telephonyManager.getNetworkCountryIso();

        isInternetPresent = cd.isConnectingToInternet();
        // Logs the hash of the signing key; the returned value is not kept.
        printKeyHash();

        // Only a warning: the token request from getToken is already queued whatever the
        // connection state.
        if (!isInternetPresent) {
            CommonUtils.toastShort(activity, "You don't have internet connection.");
        }

        privacyPolicyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent termsAndCondition;
                // The terms link is chosen by whether a partner is configured, and it opens in an
                // external viewer.
                if (CommonUtils.partner_id != 0) {
                    termsAndCondition = new Intent(Intent.ACTION_VIEW, Uri.parse("https://partner.site.example/terms"));
                } else {
                    termsAndCondition = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example/terms"));
                }
                startActivity(termsAndCondition);
            }
        });

        sendOtpTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String selectedCountryCode = countryCodePicker.getSelectedCountryCode();
                // The chained assignment also stores the trimmed number in
                // CommonUtils.Mobilenoonly, which Preregister sends as the "mobile" parameter.
                String mobileNumber = CommonUtils.Mobilenoonly = otpMobileNumber.getText().toString().trim();

                // Text that already starts with "+" is used as it is; otherwise a plus is added,
                // so "91" becomes "+91". After the if, Countycodeonly gets this normalised value
                // either way.
                if (otp_phonecode_et.getText().toString().startsWith("+")) {
                    countryCodeForVolley = otp_phonecode_et.getText().toString();
                    countrycodeonlyvolley =otp_phonecode_et.getText().toString();
                    CommonUtils.Countycodeonly = countryCodeForVolley;
                } else {
                    countryCodeForVolley = "+" + otp_phonecode_et.getText().toString();
                }
                countrycodeonlyvolley =otp_phonecode_et.getText().toString();
                CommonUtils.Countycodeonly = countryCodeForVolley;
                // The number text is appended without trimming, for example "+91" + "9876543210".
                // The result goes to both CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER and
                // CommonUtils.Mobile, and subdomain_valid_user reads Mobile.
                mobileNumberFoVolley = countryCodeForVolley + otpMobileNumber.getText().toString();
                CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER = mobileNumberFoVolley;
                CommonUtils.Mobile = mobileNumberFoVolley;

                // An empty code field is reported on the number field, because that field is the
                // one with setError here.
                if (otp_phonecode_et.getText().toString().trim().equals("")) {
                    otpMobileNumber.setError(getString(R.string.PleaseEnterCountryCode));
                } else {
                    // General length rule of 5 to 14 characters: "1234" is rejected, while
                    // "123456" passes for a code such as "+44".
                    if (otpMobileNumber.getText().toString().length() < 5 || otpMobileNumber.getText().toString().length() > 14) {
                        otpMobileNumber.setError(getString(R.string.PleaseEnterValidMobileNo));
                    } else if (otp_phonecode_et.getText().toString().trim().equals("+1") || otp_phonecode_et.getText().toString().trim().equals("+91")) {
                        if ((otpMobileNumber.getText().toString().length() < 10 || otpMobileNumber.getText().toString().trim().length() > 10)) {
                            otpMobileNumber.setError(getString(R.string.PleaseEnterValidMobileNo));
                        } else {
                            // Connectivity is checked again at the time of the press. Partner
                            // builds check group membership first, and the others go straight to
                            // the OTP screen.
                            isInternetPresent = cd.isConnectingToInternet();
                            if (isInternetPresent) {
                                if (CommonUtils.partner_id != 0) {
                                    subdomain_valid_user();
                                } else {
                                    loginAsync();
                                }
                            } else {
                                CommonUtils.toastShort(activity, getString(R.string.Youdonhaveinternetconnection));
                            }
                        }
                    } else {
                        isInternetPresent = cd.isConnectingToInternet();
                        if (isInternetPresent) {
                            if (CommonUtils.partner_id != 0) {
                                subdomain_valid_user();
                            } else {
                                loginAsync();
                            }
                        } else {
                            CommonUtils.toastShort(activity, getString(R.string.Youdonhaveinternetconnection));
                        }
                    }
                }

            }
        });


        // Both checks pass only on API 23 and above, the level from which runtime permission
        // requests exist.
        if (isMarshmallowOrLater()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(perms, permsRequestCode);
            }
        }

        // The flag is cleared before the dialog is shown, so one automatic logout gives one
        // re-login prompt.
        if (CommonUtils.loggedOutAutomatically) {
            CommonUtils.loggedOutAutomatically = false;
            showDialogForRelogin();
        }

        // CommonUtils.inviteMobNo must not be null here; a non-empty value is shown as the
        // referrer.
        if(!CommonUtils.inviteMobNo.equals("")) {
            refferedBy.setText(CommonUtils.inviteMobNo);
            refferedBy.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Empty or null input gives false. Any other input is matched in full against the platform's
     * loose Patterns.PHONE expression.
     */
    private boolean isValidPhoneNumber(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * For each signing certificate, computes a SHA-1 digest ("SHA") of its bytes and
     * Base64-encodes it with flags 0. It returns the hash of the last signature, or null if
     * looking up the package or the digest fails.
     */
    private String printKeyHash() {
        String keyHash = null;
        try {
            // This local String named activity hides the static field of the same name inside this
            // method.
            String activity=getApplicationContext().getPackageName();
            PackageInfo info = getPackageManager().getPackageInfo(
                    activity,
                    PackageManager.GET_SIGNATURES);
            Log.e("PackageName", getApplicationContext().getPackageName());
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());

                keyHash = new String(Base64.encode(md.digest(), 0));
                Log.e("keyHash=", keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("No such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return keyHash;
    }

    /**
     * Fetches the country list with the current access token and puts the phonecode of the entry
     * whose lower-cased "iso" equals code into the code field. For example, code "in" matches iso
     * "IN", which suits the lower-case value getNetworkCountryIso returns.
     */
    private void CodeMethod(final String code) {

        String countryCodeUrl = HowdyUtils.HOWDY_COUNTRY_CODE_URL(CommonUtils.accessToken);
        Log.e("Country_code_url", countryCodeUrl);

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, countryCodeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // A body starting with "<HTML>" (case-sensitive) is treated like a failure: the
                // dialog is dismissed and nothing is parsed.
                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("Mobile_number_code_responce", response);

                    // Dismissing only while the activity is not finishing avoids touching a dialog
                    // whose window is being torn down.
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("jsonObject", String.valueOf(jsonObject));

                        if (jsonObject.has("countries")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("countries");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                String country_code = jsonArray.getJSONObject(i).getString("iso").toLowerCase();
                                String country_zipcode = jsonArray.getJSONObject(i).getString("phonecode");

                                if (country_code.equals(code)) {
                                    otp_phonecode_et.setText(country_zipcode);
                                }

                                // Checked on every array entry, so focus moves to the number field
                                // as soon as the code field holds any text.
                                if (!otp_phonecode_et.getText().toString().trim().equals("")) {
                                    otpMobileNumber.requestFocus();
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error", error.toString());
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        //adding the string request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // The app's one queue is used; the cache entry for this URL is removed so
        // the next call fetches fresh data.
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(countryCodeUrl);
    }


    //Login Navigation Page
    private void loginAsync() {
        // Opens the OTP screen and finishes this one, so Back from the OTP screen does not come
        // back here.
        startActivity(new Intent(MobileNumberActivity.this, LoginOtpActivity.class));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_register_otp, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a one-button dialog in a custom layout; the transparent window background lets the
     * layout's own shape show. The key listener returns true for every key, so Back only dismisses
     * it and all other keys are swallowed.
     */
    private void showDialogForRelogin() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View reject_reason = getLayoutInflater().inflate(R.layout.custom_dialog_box, null);
        dialogBuilder.setView(reject_reason);
        TextView text_cancel = (TextView) reject_reason.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) reject_reason.findViewById(R.id.rly_button_ok);
        text_cancel.setText("Kindly re-login to access");

        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                return true;
            }
        });
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //To Get Token before login
    private void getToken() {

        // Not cancelable, so the screen waits until the response or error listener dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        // The token URL takes no token argument, unlike the later requests, which need the token
        // this request returns.
        String tokenUrl = HowdyUtils.GET_TOKEN();
        Log.e("GET_TOKEN", tokenUrl);

        //Creating a string request
        StringRequest stringRequest = new StringRequest(Request.Method.GET, tokenUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed here on a non-null response and by the error listener on
                // a network error.
                if (response != null) {

                    if (!isFinishing()) {
                        dialog.dismiss();
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The chained assignment puts access_token in CommonUtils.accessToken and
                        // then persists it. If the key is missing, getString throws, the catch
                        // only prints, and subdomain_before_login never runs.
                        String userAccessToken = CommonUtils.accessToken = jsonObject.getString("access_token");

                        LoginSessionManagement.beforeLoginToken(MobileNumberActivity.this, userAccessToken);
                        LoginSessionManagement.printOtpSessionData(MobileNumberActivity.this);

                        // Must come after beforeLoginToken, because subdomain_before_login builds
                        // its URL from the token stored there.
                        subdomain_before_login();

                        // Checked only after the token has been used, and it only logs.
                        if (jsonObject.has("error")) {
                            Log.e("error", "error");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (!isFinishing()) {
                    dialog.dismiss();
                }
            }
        }) {
            // Empty params and headers; for a GET, Volley sends no request body, so getParams adds
            // nothing.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        //adding the string request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(tokenUrl);

    }

    //used for android 6 permission
    private boolean isMarshmallowOrLater() {
        // True for SDK above LOLLIPOP_MR1 (22), which is API 23 and later.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Only request code 200 is handled. The first three results, in perms order, are only logged,
     * and nothing else happens on grant or denial.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        switch (permsRequestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean CAMERA = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean READ_EXTERNAL_STORAGE = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (CAMERA) {
                        Log.e("", "");
                    }
                    if (WRITE_EXTERNAL_STORAGE) {
                        Log.e("", "");
                    }
                    if (READ_EXTERNAL_STORAGE) {
                        Log.e("", "");
                    }
                }
                break;
        }
    }

    //Sends country code and mobile number before registration
    private void Preregister() {

        // Posts the stored dialing code and number as form fields; the response is only logged,
        // and the dialog is closed in both listeners.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String preregisterUrl = HowdyUtils.Get_preregister(CommonUtils.accessToken);
        Log.e("GET_TOKEN", preregisterUrl);

        //Creating a string request
        StringRequest stringRequest = new StringRequest(Request.Method.POST, preregisterUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                if (response != null) {
                    Log.e("responseofpreregister", String.valueOf(response));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
                // Read when Volley builds the body, so they hold whatever the last send press
                // stored, for example country_code "+91" and mobile "9876543210".
                params.put("country_code", CommonUtils.Countycodeonly);
                params.put("mobile", CommonUtils.Mobilenoonly);

                Log.e("mobilenum", String.valueOf(params));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        //adding the string request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(preregisterUrl);

    }

    //Checks that the user belongs to the partner's group before login
    private void subdomain_valid_user() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        // Built from the stored pre-login token, the partner id and the full number, for example
        // "+919876543210".
        String subdomainValidurl = HowdyUtils.valid_user_checkgroup(LoginSessionManagement.beforeLogin_getAccessToken(getApplicationContext()), String.valueOf(CommonUtils.partner_id), CommonUtils.Mobile);
        Log.e("valid_user_checkgroup", subdomainValidurl);

        //Creating a string request
        StringRequest stringRequest = new StringRequest(Request.Method.GET, subdomainValidurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed without the isFinishing guard that the other handlers use.
                dialog.dismiss();
                if (response != null) {
                    Log.e("valid_user_checkgroup", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);


                        // "Error", "message", "is_paid" and "group_id" are all required; any
                        // missing key throws JSONException and shows the retry toast. A JSON null
                        // for is_paid comes back from getString as "null", so is_paid stays 0.
                        int error = jsonObject.getInt("Error");
                        String message = jsonObject.getString("message");
                        int is_paid = 0;
                        if (!jsonObject.getString("is_paid").equals("null")) {
                            is_paid = jsonObject.getInt("is_paid");
                        }
                        String group_id = jsonObject.getString("group_id");

                        // An Error value of 1 shows the not-a-member alert, and OK restarts this
                        // screen and finishes the current one. Any other value opens the OTP
                        // screen with is_paid and group_id as extras.
                        if (error == 1) {
                            AlertDialog.Builder adb = new AlertDialog.Builder(MobileNumberActivity.this);
                            AlertDialog ad = adb.create();
                            ad.setTitle("");
                            ad.setMessage("You are not a member of this Community,Contact Administrator");
                            ad.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(MobileNumberActivity.this, MobileNumberActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            ad.show();
                        } else {
                            Intent intent = new Intent(MobileNumberActivity.this, LoginOtpActivity.class);
                            intent.putExtra("is_paid", is_paid);
                            intent.putExtra("group_id", group_id);
                            startActivity(intent);
                            finish();
                        }

                        // Lower-case "error" is a different key from "Error" above; it is only
                        // logged.
                        if (jsonObject.has("error")) {
                            Log.e("error", "error");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonUtils.toastShort(activity, "Something went wrong, please try again.");
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The dialog is dismissed only when Volley passes a non-null error.
                if (error != null) {
                    Log.e("error", String.valueOf(error));

                    dialog.dismiss();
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
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        //adding the string request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(subdomainValidurl);

    }

    //FOR getting subdomain
    private void subdomain_before_login() {

        // No progress dialog here; this runs inside getToken's success handler after that dialog
        // has been dismissed.
        String subdomainurl = HowdyUtils.subdomain_gettoken(LoginSessionManagement.beforeLogin_getAccessToken(getApplicationContext()));
        Log.e("subdomain_before_login", subdomainurl);

        //Creating a string request
        StringRequest stringRequest = new StringRequest(Request.Method.GET, subdomainurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("subdomainresponse", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The "data" object and every key read below are required: a missing one
                        // throws and skips the rest, including the session and preference writes.
                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        String id = dataObject.getString("id");
                        String name = dataObject.getString("name");
                        String subdomain = CommonUtils.domain_name = dataObject.getString("subdomain");
                        dataObject.getString("group_id");
                        dataObject.getString("username");
                        String partner_type = dataObject.getString("partner_type");

                        logo_url = dataObject.getString("android_logo_url");
                        String user_id = dataObject.getString("user_id");
                        String username = dataObject.getString("username");

                        String slogan = dataObject.getString("slogan");
                        Log.e("user_id", user_id);

                        String modules = dataObject.getString("mobile_modules");
                        String background = dataObject.getString("background");
                        String feeds_segment = dataObject.getString("feeds_segment_modules");
                        // Splits a comma list, for example "a,b" into [a, b]; String.valueOf later
                        // turns it into the text "[a, b]" that is stored in the session.
                        List<String> myList = Arrays.asList(feeds_segment.split(","));

                        Log.e("modules", modules);

                        List<String> moduleaccess = new ArrayList<>();
                        // This list holds the whole unsplit string as its one element; the split
                        // form goes to the session as myList1.
                        moduleaccess.add(modules);
                        List<String> myList1 = Arrays.asList(modules.split(","));

                        String member_post_data_in_modules = dataObject.getString("member_post_data_in_modules");
                        List<String> memberpostmodulelist = new ArrayList<>();
                        memberpostmodulelist.add(member_post_data_in_modules);

                        SharedPreferences preferences = LoginSessionManagement.getSharedPreferences(MobileNumberActivity.this);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Written to the LoginSessionManagement preferences on its own, before the
                        // subDomain call saves the rest.
                        String is_state = dataObject.getString("is_state");
                        editor.putString("is_state", is_state);
                        editor.apply();

                        if (CommonUtils.partner_id != 0) {

                          // Glide loads the partner logo into login_logo asynchronously, and the
                          // view is made visible straight away.
                          Glide.with(getApplicationContext()).load(logo_url).into(login_logo);
                            login_logo.setVisibility(View.VISIBLE);

                        }

                        String package_name_ios = dataObject.getString("package_name_ios");
                        String app_id = dataObject.getString("app_id");
                        String theme_color = dataObject.getString("color_code");
                        String alternate_color = dataObject.getString("alternate_color");
                        // Color.parseColor throws IllegalArgumentException on a malformed or
                        // "null" colour string; that is not a JSONException, so the catch below
                        // names it as well.
                        int getcolorcode = Color.parseColor(theme_color);
                        // parseColor returns an ARGB int, so "#FF0000" gives -65536; the session
                        // later stores it as the text "-65536".
                        int getalternatecolorcode = Color.parseColor(alternate_color);
                        String bottom_button_highlight = dataObject.getString("bottom_button_highlight");
                        String bottom_background = dataObject.getString("bottom_background");
                        int bottomhighlight = Color.parseColor(bottom_button_highlight);
                        int bottom_background_color = Color.parseColor(bottom_background);


                        String bottom_button_unselected = dataObject.getString("bottom_button_unselected");
                        int bottom_button_unselect_color = Color.parseColor(bottom_button_unselected);

                        Log.e("theme_color", String.valueOf(getcolorcode));

                        int category = dataObject.getInt("category");
                        int sub_category = dataObject.getInt("sub_category");
                        String dynamic_link = dataObject.getString("dynamic_link");
                        String is_register = dataObject.getString("is_register");
                        String contact_email = dataObject.getString("contact_email");
                        String thumb_video_image_url = dataObject.getString("thumb_video_image_url");
                        String thumb_image_image_url = dataObject.getString("thumb_image_image_url");
                        int powered_by = dataObject.getInt("powered_by");
                        String prefix_key = dataObject.getString("prefix_key");
                        String payment_mode = dataObject.getString("payment_mode");

                        // A powered_by value of 1 hides the powered-by row, and any other value
                        // shows it.
                        if (powered_by == 1) {
                            poweredLayout.setVisibility(View.GONE);
                        } else {
                            poweredLayout.setVisibility(View.VISIBLE);
                        }

                        // Colours are saved as decimal strings of ARGB ints, and lists in their
                        // bracketed String.valueOf form; getThemeColor later returns the stored
                        // colour string.
                        LoginSessionManagement.subDomain(MobileNumberActivity.this, username, id, name, subdomain, user_id, logo_url,
                                partner_type, String.valueOf(myList1), String.valueOf(memberpostmodulelist),
                                String.valueOf(getcolorcode),
                                String.valueOf(getalternatecolorcode),
                                background, String.valueOf(bottomhighlight), String.valueOf(bottom_background_color), String.valueOf(bottom_button_unselect_color),
                                String.valueOf(myList),
                                category, sub_category, package_name_ios, app_id, slogan, dynamic_link, is_register, contact_email,
                                thumb_video_image_url, thumb_image_image_url, prefix_key);

                        LoginSessionManagement.printOtpSessionData(MobileNumberActivity.this);
                        // The theme colour is read back from the session and parsed with
                        // Integer.parseInt, which depends on subDomain having stored
                        // String.valueOf(getcolorcode), for example "-65536".
                        if (CommonUtils.partner_id != 0) {
                            Log.e("theme_get", LoginSessionManagement.getThemeColor(getApplicationContext()));
                            // The views are looked up again here, because onCreate assigns them
                            // only in its partner branches.
                            bg_event_group_hub1 = (TextView) findViewById(R.id.bg_event_group_hub1);
                            bg_event_group_hub_cnt = (RelativeLayout) findViewById(R.id.bg_event_group_hub_cnt);
                            customView_des(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                            sendOtpTv.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                            languageButt.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                            // An empty slogan or the text "null" hides the slogan and removes its
                            // container from the layout; any other value shows both.
                            if (!slogan.equals("") && !slogan.equals("null")) {
                                bg_event_group_hub1.setText(slogan);
                                bg_event_group_hub1.setVisibility(View.VISIBLE);
                                bg_event_group_hub_cnt.setVisibility(View.VISIBLE);
                            } else {
                                bg_event_group_hub1.setText(slogan);
                                bg_event_group_hub1.setVisibility(View.INVISIBLE);
                                bg_event_group_hub_cnt.setVisibility(View.GONE);
                            }
                        }
                        // payment_mode goes to the default shared preferences, a different file
                        // from the session preferences used above.
                        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor myEdit = sh.edit();
                        myEdit.putString("payment_mode", payment_mode);
                        myEdit.apply();

                    } catch (JSONException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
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
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        //adding the string request to request queue
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(subdomainurl);

    }

    /**
     * Draws a rectangle with a 3px stroke and a 15px corner radius behind the slogan container;
     * the stroke colour is read again from the session's theme colour string.
     */
    public void customView_des(int theme) {

        final GradientDrawable roundedCorner = new GradientDrawable();
        roundedCorner.setShape(GradientDrawable.RECTANGLE);
        roundedCorner.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        roundedCorner.setCornerRadius(15f);
        bg_event_group_hub_cnt.setBackgroundDrawable(roundedCorner);
    }


    /**
     * Uses contains, not equals, so "ta" shows the Tamil name and "en_US" shows "English". A later
     * match in the list overwrites an earlier one, and "" matches nothing.
     */
    public void selectedLanguage(String lang) {

        for (int i = 0; i < langCodeList.size(); i++) {
            if (lang.contains(langCodeList.get(i))) {
                languageButt.setText(langNameList.get(i));
            }
        }
    }

}
