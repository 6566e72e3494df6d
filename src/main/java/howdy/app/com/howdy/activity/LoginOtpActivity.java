/*
 * Verifies a phone number with a one-time code, logs the user into the backend, and sends them to
 * the next screen. onCreate starts Firebase phone verification. The code the user types becomes a
 * credential, and a successful Firebase sign-in stores the Firebase uid and calls normalOtpLogin,
 * which posts that uid to the login endpoint. When Firebase verification fails, or sign-in fails
 * for any reason other than a wrong code, resend_otp asks the backend to send its own four-digit
 * code and sets is_resend, so later confirmations post that code instead. After a successful login
 * the response is saved to the session, background backend requests are fired, and the user is
 * routed to profile setup, a payment screen, the main screen or a push-notification target
 * resolved by getUrl.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginOtpActivity extends HowdyAppCompatActivity {

    public static String OTP_NUMBER;
    String deviceId;
    /**
     * Assigned from the login response in normalOtpLogin and read by Userdevice. It is static, so
     * its last value outlives this activity instance and is visible to other classes.
     */
    public static String  userAccessToken;
    public static String avatar;
    /**
     * Firebase instance ID token, delivered asynchronously by the listener in onCreate. It is also
     * copied into CommonUtils.FirebaseuserdeviceToken, which is the value Userdevice actually
     * posts.
     */
    public static String Firebasedeviceinstance;

    /**
     * is_paid and purchase_amount come from the login response and decide in getChild between
     * MainActivity and the wallet top-up. is_paid_group comes from the intent extra "is_paid" (0
     * when absent) and drives the partner branch in normalOtpLogin.
     */
    int is_paid, purchase_amount;
    int is_paid_group;

    /**
     * user_id is the "id" from the login response. msg_beforelogin_user_id is the "user_id"
     * returned by the backend resend request.
     */
    public String user_id, msg_beforelogin_user_id;
    ProgressDialog firebaseDialog;
    int otp_count = 0;
    ProgressBar progressBar5;
    TextView resend_otptv;
    String myVersion;
    ImageView img_inside_title;
    Button sendOtpTv;
    Boolean isInternetPresent = false;
    Dialog dialog;
    JSONArray jsonArray;
    EditText confirm_otp_noet;
    View confirm_otp_lineiv;
    RelativeLayout rly_back_arrow;
    NetworkCheck cd;
    public static String profileAvatar, finalUserName;
    /**
     * False while the Firebase flow is active: six-digit codes, the first login URL, and the
     * firebase_id parameter. It becomes true only once resend_otp parses a response, which
     * switches to four-digit backend codes, the alternate URL and the "otp" parameter. Nothing in
     * this class sets it back to false.
     */
    Boolean is_resend = false;
    /**
     * Empty strings unless the GPSTracker read in onCreate succeeded. These exact strings are what
     * locationUpdate posts after login.
     */
    String latitude = "", longitude = "";
    GPSTracker gps;
    String group_id;
    View view1;


    private FirebaseAuth mAuth;

    /**
     * Set by onCodeSent. otp() refuses the Firebase path while this is null or empty.
     */
    String mVerificationId;
    /**
     * Firebase uid, filled only after a successful credential sign-in. normalOtpLogin posts it as
     * firebase_id when is_resend is false, so in that mode the login request must come after
     * sign-in.
     */
    public  String firebaseuser_id;
    /**
     * Resend token saved by onCodeSent. It is the token argument that resendVerificationCode
     * passes back to Firebase.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;

    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    private static final String TAG = "PhoneAuthActivity";

    FusedLocationProviderClient mFusedLocationClient;
    SettingsClient mSettingsClient;
    LocationRequest mLocationRequest;
    LocationSettingsRequest mLocationSettingsRequest;
    LocationCallback mLocationCallback;
    Location mCurrentLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_otp);

        // Cancelable progress dialog. resendVerificationCode shows it, and every verification
        // callback and signInWithPhoneAuthCredential dismiss it.
        firebaseDialog = new ProgressDialog(LoginOtpActivity.this);
        firebaseDialog.setMessage(getString(R.string.loading));
        firebaseDialog.setCancelable(true);

        cd = new NetworkCheck(getApplicationContext());
        TextView tv_login_otp_your_number = (TextView) findViewById(R.id.tv_login_otp_your_number);
        confirm_otp_noet = (EditText) findViewById(R.id.confirm_otp_noet);
        confirm_otp_lineiv = findViewById(R.id.confirm_otp_lineiv);
        sendOtpTv = (Button) findViewById(R.id.confirm_otptv);
        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        resend_otptv = (TextView) findViewById(R.id.resend_otptv);
        progressBar5 = (ProgressBar) findViewById(R.id.progressBar5);

        gps = new GPSTracker(LoginOtpActivity.this);

        // Coordinates are read once at creation and never refreshed. Any exception from the
        // tracker leaves both values as empty strings.
        try {
            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());
        } catch (Exception e) {
            // location not available, keep empty coordinates
        }
        // Mode 0 is Context.MODE_PRIVATE. The stored number is the same one shown in the header
        // text below.
        final SharedPreferences sharedPreferences = getSharedPreferences("tempSession", 0);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("currentUserContactNumber", CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER);
        editor.apply();

        tv_login_otp_your_number.setText(getString(R.string.OTPsentto) + " " + CommonUtils.MOBILE_NUMBER_FOR_YOUR_NUMBER);

        img_inside_title = (ImageView) findViewById(R.id.img_inside_title);



        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. group_id is null in that case and is forwarded
        // as-is to later screens.
        is_paid_group = intent.getIntExtra("is_paid", 0);
        group_id = intent.getStringExtra("group_id");



        // Partner branding uses the session logo and theme colour. The colour is parsed with
        // Integer.parseInt, so the stored value must be a signed decimal ARGB int such as
        // "-16777216" (opaque black); otherwise a NumberFormatException is thrown during onCreate.
        if (CommonUtils.partner_id != 0) {
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);

            img_inside_title.setVisibility(View.VISIBLE);

            sendOtpTv.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            confirm_otp_lineiv.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            resend_otptv.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            Log.e("logo_url", "");
        } else {
            // Without a partner the layout's default title image is kept and shown.
            img_inside_title.setVisibility(View.VISIBLE);
        }

        // The back arrow goes through onBackPressed, so it also signs out of Firebase and wipes
        // local data rather than just closing the screen.
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sendOtpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field only sets an error. Otherwise the length must be 6 on the
                // Firebase path and 4 after the backend fallback: "1234" is accepted only when
                // is_resend is true, and "123456" only when it is false. A wrong length sends no
                // request.
                if (confirm_otp_noet.getText().toString().equals("")) {
                    confirm_otp_noet.setError(getString(R.string.PleaseEnteOTP));
                } else {
                    if (is_resend.equals(true)) {
                        if (confirm_otp_noet.getText().toString().length() != 4) {
                            confirm_otp_noet.setError("Please Enter Valid OTP");
                        }
                        else
                        otp();
                    } else {
                        if (confirm_otp_noet.getText().toString().length() != 6) {
                            confirm_otp_noet.setError("Please Enter Valid OTP");
                        }
                        else
                            otp();
                    }
                }
            }
        });

        resend_otptv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resend link always uses the backend resend, which moves the screen into
                // four-digit mode. It never calls Firebase's resendVerificationCode.
                resend_otp();

            }
        });
        // mAuth must exist before verification starts, because the callbacks below lead to
        // signInWithPhoneAuthCredential, which uses it.
        mAuth = FirebaseAuth.getInstance();
        // The token arrives asynchronously. Because the listener is registered with this activity,
        // Play services drops it when the activity stops, so the token may never be stored.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(LoginOtpActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        Firebasedeviceinstance = instanceIdResult.getToken();
                        Log.e("newToken", Firebasedeviceinstance);
                        CommonUtils.FirebaseuserdeviceToken = Firebasedeviceinstance;

                    }
                });
        // Initialize phone auth callbacks
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // This callback will be invoked in two situations:
                // 1 - Instant verification. In some cases the phone number can be instantly
                //     verified without needing to send or enter a verification code.
                // 2 - Auto-retrieval. On some devices Google Play services can automatically
                //     detect the incoming verification SMS and perform verification without
                //     user action.
                firebaseDialog.dismiss();
                Log.e(TAG, "onVerificationCompleted:" + credential);
                // On instant verification or auto-retrieval, pre-registration runs with
                // CommonUtils.accessToken and sign-in happens directly. The user never types the
                // code.
                Preregister(CommonUtils.accessToken);

                signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                // This callback is invoked in an invalid request for verification is made,
                // for instance if the the phone number format is not valid.
                Log.w(TAG, "onVerificationFailed", e);
                firebaseDialog.dismiss();

                Log.w(TAG, "onVerificationFailed", e);

                // Both exception branches are empty, so every failure type ends in the same
                // backend resend below.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    // The SMS quota for the project has been exceeded

                }
                resend_otp();
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                // The SMS verification code has been sent to the provided phone number, we
                // now need to ask the user to enter the code and then construct a credential
                // by combining the code with a verification ID.
                Log.d(TAG, "onCodeSent:" + verificationId);

                // Save verification ID and resending token so we can use them later
                mVerificationId = verificationId;
                // These values must be stored before the user submits a code, because otp()
                // rejects the Firebase path while mVerificationId is empty.
                mResendToken = token;

                firebaseDialog.dismiss();
                commonDialog(getString(R.string.SentOTPtoUser));
            }
        };

        try{
            // Verifies CommonUtils.Mobile with a 30-second timeout. An exception is only printed,
            // which leaves mVerificationId null, so a later confirm shows "Invalid code or Try
            // Resend SMS again".
            startPhoneNumberVerification(CommonUtils.Mobile);
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Posts the mobile number, platform data, partner id and either the typed OTP or the Firebase
     * uid to the backend login endpoint. It then stores the returned session and routes the user.
     * Both request branches hide progressBar5 when done.
     */
    private void normalOtpLogin() {

        progressBar5.setVisibility(View.VISIBLE);

        myVersion = android.os.Build.VERSION.RELEASE;

        String confirmOtpUrl;

        // Backend fallback codes go to the alternate login URL. Both URLs are built from the
        // pre-login access token.
        if (is_resend.equals(true)) {
            confirmOtpUrl = HowdyUtils.HOWDY_OTP_LOGIN_URL1(LoginSessionManagement.beforeLogin_getAccessToken(getApplication()));
        } else {
            confirmOtpUrl = HowdyUtils.HOWDY_OTP_LOGIN_URL(LoginSessionManagement.beforeLogin_getAccessToken(getApplication()));
        }

        Log.e("confirmOtpUrl", confirmOtpUrl);

        StringRequest sr = new StringRequest(Request.Method.POST, confirmOtpUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                Log.e("responseUSER", response);

                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject errorobj = jsonObject.getJSONObject("error");
                        String errorCode = errorobj.getString("code");

                        // The code is compared as the string "0". Any other code only shows an
                        // "Invalid Otp" snackbar, and the user stays on this screen.
                        if (errorCode.equals("0")) {
                            Log.e("responseUSER Pr", jsonObject.getString("user_profiles"));

                            // firstname stays null when user_profiles lacks first_name, and that
                            // later routes the user to profile registration.
                            String firstname = null;
                            String spouse_name;
                            String username=null;
                            try {
                                firstname = jsonObject.getJSONObject("user_profiles").getString("first_name");
                                spouse_name = jsonObject.getJSONObject("user_profiles").getString("spouse_name");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            // Defaults to an empty string when profile_url is missing, so
                            // profileAvatar is never null here.
                            avatar = "";
                            try {
                                avatar = jsonObject.getJSONObject("user_profiles").getString("profile_url");
                            } catch (Exception e) {
                            }



                            // These fields are required. If any is missing, a JSONException jumps
                            // to the outer catch, which skips session creation and routing and
                            // only hides the progress bar.
                            userAccessToken = jsonObject.getString("access_token");
                            user_id = String.valueOf(jsonObject.getInt("id"));

                            String matrixUserName = jsonObject.getString("matrix_user_id");
                            String matrixAcessToken = jsonObject.getString("matrix_access_token");
                            is_paid = jsonObject.getInt("is_paid");
                            purchase_amount = jsonObject.getInt("purchase_amount");
                            int expires_in = jsonObject.getInt("expires_in");

                            // Email is optional. When it is absent, CommonUtils.email keeps
                            // whatever value it already held.
                            try {
                                CommonUtils.email = jsonObject.getString("email");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Log.e("username", CommonUtils.email);

                            try {
                                username = jsonObject.getString("username");
                                CommonUtils.userName = username;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // These three requests run in the background. Their responses are only
                            // logged, so routing below does not wait for them.
                            Preregister(userAccessToken);

                            Userdevice();
                            SocialSyncbackground(userAccessToken);

                            // session expires ten days before the token does
                            Date currentTime = new Date();
                            // 10*24*60*60 = 864000 seconds. For expires_in = 2592000 (30 days),
                            // the expiry is now + 1728000 s, which is 20 days ahead. Multiplying
                            // by 1000L makes the millisecond value a long, so it does not overflow
                            // int. An expires_in under 864000 yields a date in the past.
                            Date expirydat = new Date(currentTime.getTime() + (expires_in - 10 * 24 * 60 * 60) * 1000L);
                            LoginSessionManagement.createOtpSession(LoginOtpActivity.this, userAccessToken, String.valueOf(expirydat), username, user_id, "",matrixUserName,matrixAcessToken);
                            LoginSessionManagement.create_currency(LoginOtpActivity.this, "");
                            LoginSessionManagement.next_batch(LoginOtpActivity.this, "");

                           final SharedPreferences prefs = getSharedPreferences("preference", Context.MODE_PRIVATE);

                            profileAvatar = avatar;
                            finalUserName = firstname;

                            // A JSON null read with getString comes back as the text "null", so
                            // that spelling, "<null>" and empty values all count as missing.
                            // Missing email or first name sends the user to ProfilePageActivity in
                            // register mode.
                            if (CommonUtils.email == null || CommonUtils.email.isEmpty() || CommonUtils.email.equalsIgnoreCase("null") || CommonUtils.email.equalsIgnoreCase("<null>")
                                    || finalUserName == null || finalUserName.isEmpty() || finalUserName.equalsIgnoreCase("null")) {
                                Intent intent = new Intent(LoginOtpActivity.this, ProfilePageActivity.class);
                                intent.putExtra("profile", "register");
                                intent.putExtra("is_paid_group", is_paid_group);
                                intent.putExtra("group_id", group_id);
                                startActivity(intent);

                            } else {

                                // The is_register flag from the session picks the path. "1" checks
                                // for children via getChild, and "0" goes straight on. Any other
                                // value navigates nowhere, but locationUpdate below still runs.
                                if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {

                                    getChild(finalUserName, profileAvatar);
                                } else if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {

                                    if (CommonUtils.partner_id != 0) {

                                        // For a partner, a paid group saves the profile and
                                        // continues to the main screen or the push target.
                                        // Otherwise the user goes to GroupTicket_PayActivity,
                                        // which receives is_paid_group under the "title" extra.
                                        if (is_paid_group == 1) {

                                            SharedPreferences.Editor editor2 = getSharedPreferences("preference", Context.MODE_PRIVATE).edit();
                                            editor2.putBoolean("is_registered", true);
                                            editor2.putString("firstname", finalUserName);
                                            editor2.putString("email", CommonUtils.email);
                                            editor2.putString("avatar", profileAvatar);
                                            editor2.apply();

                                            // CommonUtils.push_click_action must not be null here.
                                            // A non-empty value is resolved by getUrl, which does
                                            // the final navigation.
                                            if (!CommonUtils.push_click_action.equals("")) {
                                                new getUrl().execute(CommonUtils.push_click_action);
                                            } else {
                                                Intent intent = new Intent(LoginOtpActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                finish();


                                            }
                                        } else {
                                            Intent intent = new Intent(LoginOtpActivity.this, GroupTicket_PayActivity.class);
                                            intent.putExtra("title", is_paid_group);
                                            intent.putExtra("group_id", group_id);
                                            intent.putExtra("backpress", "0");
                                            startActivity(intent);
                                            finish();
                                        }

                                    } else {

                                        // apply writes asynchronously and commit then writes
                                        // synchronously on the UI thread. Both persist the same
                                        // values.
                                        SharedPreferences.Editor editor2 = getSharedPreferences("preference", Context.MODE_PRIVATE).edit();
                                        editor2.putBoolean("is_registered", true);
                                        editor2.putString("firstname", finalUserName);
                                        editor2.putString("email", CommonUtils.email);
                                        editor2.putString("avatar", profileAvatar);
                                        editor2.apply();
                                        editor2.commit();

                                        if (!CommonUtils.push_click_action.equals("")) {
                                            new getUrl().execute(CommonUtils.push_click_action);
                                        } else {
                                            Intent intent1 = new Intent(LoginOtpActivity.this, MainActivity.class);
                                            startActivity(intent1);
                                            finish();


                                        }
                                    }
                                }
                            }

                            // Runs on every successful login, whichever branch was taken. It uses
                            // the session token saved just above.
                            locationUpdate();


                        } else {
                            commonDialog("Invalid Otp");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (!isFinishing()) {
                    dialog.dismiss();
                }
                progressBar5.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only hide the progress bar. The user gets no message and can
                // press confirm again.
                if (error != null) {
                    progressBar5.setVisibility(View.GONE);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("mobile", CommonUtils.Mobile);
                MyData.put("platform_device", "android");
                MyData.put("platform_version", myVersion);
                // Exactly one credential is sent: the typed code in fallback mode, or the Firebase
                // uid otherwise.
                if (is_resend.equals(true)) {
                    MyData.put("otp", confirm_otp_noet.getText().toString());
                } else {
                    MyData.put("firebase_id", firebaseuser_id);
                }

                MyData.put("partner_id", String.valueOf(CommonUtils.partner_id));
                Log.e("params", String.valueOf(MyData));
                return MyData;
            }


            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The request is handed to CommonUtils.timeOutError together with its URL.
        CommonUtils.timeOutError(LoginOtpActivity.this, confirmOtpUrl, sr);
        sr.setShouldCache(false);
    }

    /**
     * Fetches a push-linked event and opens the matching event screen. It finishes this activity
     * only when a "data" object is present and a target activity is chosen.
     */
    private void viewEvent_details(final String data) {
        String eventBuyUrl = "";
        eventBuyUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), data);
        Log.e("eventBuyUrl", eventBuyUrl);
        progressBar5.setVisibility(View.VISIBLE);
        StringRequest sr = new StringRequest(Request.Method.GET, eventBuyUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar5.setVisibility(View.GONE);
                // Bodies starting with "<HTML>" are treated as non-JSON and ignored. The progress
                // bar is already hidden by then.
                if (response != null && !response.startsWith("<HTML>")) {

                    Log.e("eventBuyUrlOnResponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("error");
                        String message = jsonObject.getString("message");
                        // "error" is compared as the text "false". Any other value toasts the
                        // server message and stays on this screen.
                        if (error.equals("false")) {

                            if (jsonObject.has("data")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                Intent intent = null;
                                // Admins open EventAdminActivity. For other users the first
                                // invite's attend value decides: 0, 1 or 3 open EventDetailView,
                                // and 2 or 4 open Event_Buy_Activity.
                                if (jsonObject1.getInt("admin") == 1) {
                                    intent = new Intent(getApplicationContext(), EventAdminActivity.class);

                                } else {
                                    JSONArray EventInvites = jsonObject1.getJSONArray("EventInvites");
                                    JSONObject jsonObject2 = EventInvites.getJSONObject(0);
                                    int attend = jsonObject2.getInt("attend");
                                    if (attend == 1 || attend == 3 || attend == 0) {
                                        intent = new Intent(getApplicationContext(), EventDetailView.class);
                                    } else if (attend == 2 || attend == 4) {
                                        intent = new Intent(getApplicationContext(), Event_Buy_Activity.class);

                                    }
                                }
                                // The target screen receives the event id and fromPush = 1.
                                intent.putExtra("event_id", data);
                                intent.putExtra("fromPush", 1);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar5.setVisibility(View.GONE);


            }
        });
        // Adds the request to the shared queue and removes any cached response stored under this
        // URL.
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(sr);
        rQueue.getCache().remove(eventBuyUrl);

    }

    /**
     * Posts the country code and the local number separately to the pre-registration URL built
     * from the given token. The response is only logged, and progressBar5 is hidden either way.
     */
    private void Preregister(final String userAccessToken) {
        progressBar5.setVisibility(View.VISIBLE);
        String Token_Url = HowdyUtils.Get_preregister(userAccessToken);
        Log.e("GET_TOKEN", Token_Url);
        StringRequest sr = new StringRequest(Request.Method.POST, Token_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                progressBar5.setVisibility(View.GONE);
                if (response != null) {
                    Log.e("responseofpreregister", String.valueOf(response));

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                progressBar5.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();

                MyData.put("country_code", CommonUtils.Countycodeonly);
                MyData.put("mobile", CommonUtils.Mobilenoonly);

                Log.e("mobilenum", String.valueOf(MyData));
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(sr);
        rQueue.getCache().remove(Token_Url);
    }


    /**
     * Asks the backend, using the saved session token, whether the account has child entries, then
     * routes the user. The name and avatar arguments are written to preferences before leaving.
     */
    private void getChild(final String finalUserNamefie, final String profilepic) {
        progressBar5.setVisibility(View.VISIBLE);
        String GET_TOKEN_Url = HowdyUtils.getchild(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN", GET_TOKEN_Url);
        StringRequest sr = new StringRequest(Request.Method.GET, GET_TOKEN_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                progressBar5.setVisibility(View.GONE);
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonRootObject = new JSONObject(response);
                        JSONObject errorone = jsonRootObject.getJSONObject("error");
                        final SharedPreferences.Editor editor2 = getSharedPreferences("preference", Context.MODE_PRIVATE).edit();

                        // Code 0 with a non-empty data array leads on to the push target,
                        // MainActivity (when is_paid is 1) or the wallet. Code 0 with an empty or
                        // absent array does nothing beyond hiding the progress bar.
                        if (errorone.getInt("code") == 0) {
                            if (jsonRootObject.has("data")) {
                                jsonArray = jsonRootObject.getJSONArray("data");

                                if (jsonArray.length() > 0) {
                                    editor2.putString("firstname", finalUserNamefie);
                                    editor2.putString("email", CommonUtils.email);
                                    editor2.putString("avatar", profilepic);
                                    editor2.apply();
                                    editor2.commit();

                                    if (!CommonUtils.push_click_action.equals("")) {
                                        new getUrl().execute(CommonUtils.push_click_action);
                                    } else {
                                        if (is_paid == 1) {
                                            Intent intent = new Intent(LoginOtpActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            finish();

                                        } else {

                                            // The amount is passed as a string under "available"
                                            // with fee "membership". This activity is not
                                            // finished, so back returns here.
                                            Intent intent = new Intent(getApplicationContext(), WalletAddcash.class);
                                            intent.putExtra("available", purchase_amount + "");
                                            intent.putExtra("fee", "membership");
                                            startActivity(intent);
                                        }
                                    }
                                }

                            }
                        } else {

                            // Any non-zero code opens RegistrationFormList without finishing this
                            // activity. Preferences are still written after the start call.
                            Intent intent = new Intent(LoginOtpActivity.this, RegistrationFormList.class);
                            startActivity(intent);

                            editor2.putString("firstname", finalUserNamefie);
                            editor2.putString("email", CommonUtils.email);
                            editor2.putString("avatar", profilepic);
                            editor2.apply();
                            editor2.commit();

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
                progressBar5.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(sr);
        rQueue.getCache().remove(GET_TOKEN_Url);
    }

    /**
     * Leaving this screen resets everything. Firebase is signed out, session preferences and app
     * files are cleared, and MobileNumberActivity starts as the only task. Any exception is
     * printed and the remaining steps are skipped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            mAuth.signOut();
            LoginSessionManagement.clearSharedPrefs(this);
            clearApplicationData();
            Intent intent = new Intent(this, MobileNumberActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The parent of the cache directory is the app's data directory. Every entry in it except
     * "lib" is deleted recursively.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    /**
     * Deletes a directory depth-first and stops at the first child that cannot be deleted,
     * returning false. A plain file is deleted directly, and null returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        if (dir != null) {
            return dir.delete();
        }
        return false;
    }

    /**
     * Signs in to Firebase with the credential. Success records the uid and proceeds to backend
     * login; failure either flags the code or falls back to backend SMS.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        if (firebaseDialog != null) {
            firebaseDialog.dismiss();
        }
        progressBar5.setVisibility(View.VISIBLE);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        progressBar5.setVisibility(View.GONE);
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.e(TAG, "signInWithCredential:success");

                            FirebaseUser user = task.getResult().getUser();

                            // The uid comes from the current FirebaseAuth user and must be set
                            // before MoveToNextScreen, because normalOtpLogin posts it.
                            FirebaseUser user1 = FirebaseAuth.getInstance().getCurrentUser();
                            firebaseuser_id = user1.getUid();
                            Log.e("uidd",firebaseuser_id);

                            MoveToNextScreen(user);
                        } else {
                            // Sign in failed
                            Log.e(TAG, "signInWithCredential:failure", task.getException());
                            // A wrong code only marks the field, so the user can retype it. Any
                            // other failure switches to the backend four-digit code via
                            // resend_otp.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                confirm_otp_noet.setError("Invalid Code Auth failure");
                            }else {
                                resend_otp();
                            }
                        }
                    }
                });
    }

    /**
     * Backend login runs only when Firebase returned a user. A null user leaves the screen as it
     * is.
     */
    private void MoveToNextScreen(FirebaseUser user) {
        if (user != null) {
            normalOtpLogin();
        }
    }

    /**
     * getCredential throws on an unusable id or code. The exception is printed, so the user sees
     * nothing and can retry.
     */
    private void verifyPhoneNumberWithCode(String verificationId, String code) {
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithPhoneAuthCredential(credential);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Firebase sends the SMS and reports through mCallbacks. The 30-second timeout bounds
     * auto-retrieval, and the callbacks are bound to this activity.
     */
    private void startPhoneNumberVerification(String phoneNumber) throws Exception{
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,        // Phone number to verify
                30,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                this,               // Activity (for callback binding)
                mCallbacks);        // OnVerificationStateChangedCallbacks

    }

    /**
     * Same as the initial request, but passing the saved token forces Firebase to send a new SMS.
     * It shows firebaseDialog, which the callbacks dismiss.
     */
    private void resendVerificationCode(String phoneNumber,
                                        PhoneAuthProvider.ForceResendingToken token) {
        firebaseDialog.show();
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phoneNumber,        // Phone number to verify
                30,                 // Timeout duration
                TimeUnit.SECONDS,   // Unit of timeout
                this,               // Activity (for callback binding)
                mCallbacks,         // OnVerificationStateChangedCallbacks
                token);             // ForceResendingToken from callbacks
    }


    /**
     * Dismisses the field dialog if one is set, then shows the message as a long snackbar anchored
     * to the OTP field.
     */
    public void commonDialog(String message) {
        if (dialog != null)
            dialog.dismiss();
        Snackbar.make(confirm_otp_noet, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Runs after the length check. It requires connectivity, then either builds a Firebase
     * credential from mVerificationId and the code, or, in fallback mode, calls normalOtpLogin
     * directly with the typed code.
     */
    private void otp() {
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            String code = confirm_otp_noet.getText().toString();

            if (TextUtils.isEmpty(code)) {
                confirm_otp_noet.setError("Cannot be empty.");
                return;
            }

            if (is_resend.equals(false)) {
                if (mVerificationId == null || mVerificationId.isEmpty()) {
                    commonDialog("Invalid code or Try Resend SMS again");

                } else if (code.isEmpty() || code == null) {
                    confirm_otp_noet.setError("Cannot be empty.");
                } else {
                    verifyPhoneNumberWithCode(mVerificationId, code);
                }
            } else {
                normalOtpLogin();
            }

        } else {
            CommonUtils.toastShort(getApplication(), "You don't have internet connection.");
        }

    }

    /**
     * Registers the Firebase device token, device name, package name and CommonUtils.domain_name
     * with the backend, using the token from the login response. The response is only logged.
     */
    public void Userdevice() {
        String Token_Url = HowdyUtils.Get_Userdevice(userAccessToken);
        Log.e("GET_TOKENregist", Token_Url);
        StringRequest sr = new StringRequest(Request.Method.POST, Token_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // Dismissing the dialog is skipped when the activity is finishing or no dialog is
                // set.
                if (!isFinishing() && dialog != null) {
                    dialog.dismiss();
                }
                if (response != null) {
                    Log.e("respoegisterdevice", String.valueOf(response));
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
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("device_token", CommonUtils.FirebaseuserdeviceToken);
                MyData.put("device_name", "android");
                MyData.put("package_name", getApplicationContext().getPackageName());
                MyData.put("domain_name", CommonUtils.domain_name);
                Log.e("mobilenumdevice", String.valueOf(MyData));
                return MyData;

            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(sr);
        rQueue.getCache().remove(Token_Url);
    }


    /**
     * Asks the backend to send its own OTP for CommonUtils.Mobile, identified by platform data and
     * ANDROID_ID, using the pre-login token. A parsed reply switches the screen to four-digit
     * mode.
     */
    private void resend_otp() {

        myVersion = android.os.Build.VERSION.RELEASE;

        progressBar5.setVisibility(View.VISIBLE);

        final String resend_otp_url = HowdyUtils.resend_otp_msg(LoginSessionManagement.beforeLogin_getAccessToken(getApplication()));

        Log.e("phooo", resend_otp_url);

        StringRequest sr = new StringRequest(Request.Method.POST, resend_otp_url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                progressBar5.setVisibility(View.GONE);
                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // "user_id" must be present. Without it the JSONException skips the hint
                        // change and leaves is_resend false, so the screen stays in six-digit
                        // mode.
                        msg_beforelogin_user_id = jsonObject.getString("user_id");

                        confirm_otp_noet.setHint("XXXX");
                        is_resend = true;
                        commonDialog(getString(R.string.SentOTPtoUser));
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
                    // The progress bar is hidden only for a non-null error.
                    progressBar5.setVisibility(View.GONE);

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                // ANDROID_ID is read at send time and posted as device_id.
                String android_id = Settings.Secure.getString(getBaseContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                MyData.put("mobile", CommonUtils.Mobile);
                MyData.put("platform_device", "android");
                MyData.put("platform_version", myVersion);
                MyData.put("device_id", android_id);

                Log.e("params", String.valueOf(MyData));
                return MyData;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.add(sr);
        rq.getCache().remove(resend_otp_url);

    }


    /**
     * Posts the coordinates captured in onCreate, possibly empty strings, with the session token.
     * The response is only logged.
     */
    private void locationUpdate() {
        String geo_uri = HowdyUtils.LocationUpdateApi(LoginSessionManagement.getAccessToken(LoginOtpActivity.this));
        Log.e("LocationUpdateApi ", geo_uri);
        StringRequest sr = new StringRequest(Request.Method.POST, geo_uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("OnResponse", String.valueOf(response));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", error.toString());
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new HashMap<String, String>();
                MyData.put("geo_latitude", latitude);
                MyData.put("geo_longitude", longitude);
                Log.e("params loc", MyData.toString());

                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // Handed to CommonUtils.timeOutError like the login request, with caching disabled on the
        // request.
        CommonUtils.timeOutError(LoginOtpActivity.this, geo_uri, sr);
        sr.setShouldCache(false);
    }


    //DataSync like Post
    public void SocialSyncbackground(final String data) {

        // Issues a GET to the sync URL built from the given token, with no body parameters. The
        // response is only logged.
        String GET_SYNTOKEN_Url = HowdyUtils.socialcallsync(data);
        Log.e("GET_SYNTOKEN", GET_SYNTOKEN_Url);
        StringRequest sr = new StringRequest(Request.Method.GET, GET_SYNTOKEN_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {

                if (response != null) {
                    Log.e("responseofsync", String.valueOf(response));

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
                Map<String, String> MyData = new HashMap<String, String>();
                Log.e("mobilenum", String.valueOf(MyData));
                return MyData;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue rQueue = MyApplication.getInstance().getmRequestQueue();
        rQueue.add(sr);
        rQueue.getCache().remove(GET_SYNTOKEN_Url);

    }

    /**
     * Resolves a push-notification link off the UI thread by following its redirects, then maps
     * the final URL's path to a screen.
     */
    private class getUrl extends AsyncTask<String, Void, String> {


        /**
         * Shown in onPreExecute and dismissed in onPostExecute, so the user cannot interact while
         * the URL resolves.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(LoginOtpActivity.this);
            progressDialog.setMessage("Redirecting...");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection con = null;
            InputStream in = null;
            try {
                URL url = new URL(params[0]);

                con = (HttpURLConnection) url.openConnection();
                // con.getURL() reflects the redirect target only after the response is fetched,
                // which is why the stream is opened and read. HttpURLConnection follows redirects
                // only within the same protocol.
                con.setInstanceFollowRedirects(true);
                in = con.getInputStream();

                // reading forces the redirect to be followed
                int response = in.read();
                Log.e("conn  url  ", String.valueOf(con.getURL()));
                // Returns the final URL as text. Any exception returns null, which sends the user
                // to MainActivity.
                return String.valueOf(con.getURL());
            } catch (Exception e) {
                e.printStackTrace();
                return null;

            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (con != null) {
                    con.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {
            progressDialog.dismiss();

            // A failed lookup still lands the user somewhere: MainActivity.
            if (s == null) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else if (s.contains("url")) {
                String redirectedUrl = s.split("url")[1];
                redirectedUrl = redirectedUrl.replace("=", "");
                redirectedUrl = redirectedUrl.replace("//", "/");
                String[] data = redirectedUrl.split("/");

                for (int i = 0; i < data.length; i++)
                    Log.e("---&&&&&  ", "" + data[i]);

                // With four segments, data[2] is the section and data[3] the id or subsection. In
                // the example above "event" and "42" open event 42. Unmatched sections navigate
                // nowhere.
                if (data.length == 4) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    if (data[2].equals("feeds") && data[3].equals("status")) {
                        intent.putExtra("new", 0);
                        startActivity(intent);
                        finish();
                    } else if (data[2].equals("explore") && data[3].equals("all")) {
                        intent.putExtra("new", 0);
                        startActivity(intent);
                        finish();
                    } else if (data[2].equals("event")) {
                        // This activity is finished later by viewEvent_details, once the event
                        // lookup succeeds.
                        viewEvent_details(data[3]);
                    } else if (data[2].equals("group")) {
                        // Groups and classes both open Group_Details_View, passing the id under
                        // the "event_id" key.
                        Intent intentG = new Intent(getApplicationContext(), Group_Details_View.class);
                        intentG.putExtra("event_id", data[3]);
                        intentG.putExtra("fromPush", 1);
                        startActivity(intentG);
                        finish();
                    } else if (data[2].equals("class")) {
                        Intent intentC = new Intent(getApplicationContext(), Group_Details_View.class);
                        intentC.putExtra("event_id", data[3]);
                        intentC.putExtra("fromPush", 1);
                        startActivity(intentC);
                        finish();
                    }
                } else if (data.length == 5) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    if (data[2].equals("public_list") && data[3].equals("groups") && data[4].equals("all")) {
                        startActivity(intent);
                        finish();
                    } else if (data[2].equals("public_list") && data[3].equals("classes") && data[4].equals("all")) {
                        startActivity(intent);
                        finish();
                    } else if (data[2].equals("feeds") && data[3].equals("viewstatus")) {
                        Intent intentfeed = new Intent(getApplicationContext(), FeedsDetailView.class);
                        intentfeed.putExtra("statusupdateiddetails", data[4]);
                        intentfeed.putExtra("fromPush", 1);
                        startActivity(intentfeed);
                        finish();
                    }
                }
            }
            super.onPostExecute(s);
        }
    }

}
