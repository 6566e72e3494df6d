/*
 * Runs a group-membership payment inside an in-app WebView. On creation it posts the group and
 * membership ids to the group-pay endpoint, builds a self-submitting HTML form from the returned
 * payment_response, and loads it so the page posts itself to the gateway's action URL. A
 * WebViewClient then watches every page start and branches on URL fragments: success runs the
 * group lookup that closes the flow, PayPal return URLs schedule a delayed transaction check that
 * can lead to the accept call, and failure, invalid or sold-out URLs show dialogs. State is shared
 * through fields filled from the launching Intent and through static fields on CommonUtils and
 * GroupTicket_PayActivity, and every network call goes through the application-wide Volley queue.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment screen for a group membership. It depends on the caller passing group_id,
 * group_contact_membership_id, payby, gateway and optionally backpress (plus avatar, email and
 * firstname when backpress is 0), and on GroupTicket_PayActivity.activity holding the previous
 * screen so it can be closed once payment ends.
 */
public class Group_PayActivity extends HowdyAppCompatActivity {

    /**
     * Built in code in onCreate and added to the webViewPay container, so it exists only after
     * onCreate has run.
     */
    WebView webView;
    Toolbar toolbar;
    /**
     * group_id is sent as group_contact_id, builds the success and failure URLs, and keys the
     * group lookup after payment; the membership id is sent unchanged with the pay request.
     */
    String group_id,group_contact_membership_id;
    /**
     * event_id, total_ticket and the amount fields are read by the event, accept and USD-payment
     * requests; onCreate does not fill them from the Intent.
     */
    String url, event_id,  user_id,final_commission,converted_decimal,total_ticket,net_final_amount,finalamount;
    RelativeLayout rly_back_arrow,rlyout_white_screen,rlyout_top;
    ImageView img_back_arrow,img_inside_title,img_inside_title_subdomain;
    SharedPreferences sharedPreferences;
    /**
     * html holds the gateway form; for the non-PayPal gateway html1 and html2 hold the rest of
     * that form and are appended at load time. avatar and firstname are kept only to be written to
     * preferences after a successful first-time payment.
     */
    String success_url,failure_url,html,payby,gateway,html1,html2,currency_type,avatar,firstname,username,event_type_name,matrix_room_id;
    String early_bird_discount_percent,promocode_percent,ticketa_array,show_id;
    /**
     * Created empty in onCreate and forwarded as the array_room_id extra when opening
     * EventDetailView.
     */
    ArrayList<String> array_room_id;
    String postData;
    DecimalFormat DForm;
    /**
     * Launch mode from the Intent, 0 when the extra is missing. 0 means the profile extras are
     * captured and, after success, MainActivity is started and the profile flags are saved; any
     * other value makes success simply finish this screen.
     */
    int backpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);

        // The WebView is created here rather than inflated, and both it and its container are
        // forced to fill the screen.
        LinearLayout webViewPay=(LinearLayout)findViewById(R.id.webViewPay);
        webViewPay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        webView=new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // JavaScript must be on because the generated form submits itself from the body onload
        // handler; without it the page would stop at a blank form.
        webView.getSettings().setJavaScriptEnabled(true);
        webViewPay.addView(webView);

        username= LoginSessionManagement.getUserName(Group_PayActivity.this);
        array_room_id = new ArrayList<>();
        DForm = new DecimalFormat("##.##");
        Intent gethomeIntent = getIntent();
        group_id = gethomeIntent.getStringExtra("group_id");
        group_contact_membership_id= gethomeIntent.getStringExtra("group_contact_membership_id");
        payby = gethomeIntent.getStringExtra("payby");
        gateway = gethomeIntent.getStringExtra("gateway");
        // getIntExtra falls back to 0, so callers that omit the extra get the first-time
        // behaviour.
        backpress=gethomeIntent.getIntExtra("backpress",0);
        // Profile extras are read only in first-time mode; the email goes into the static
        // CommonUtils.email, so it is visible to other screens as well as to the preference write
        // in viewEvent_details.
        if (backpress==0){
             avatar=gethomeIntent.getStringExtra("avatar");
            CommonUtils.email=gethomeIntent.getStringExtra("email");
             firstname=gethomeIntent.getStringExtra("firstname");
        }

        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        rlyout_white_screen = (RelativeLayout) findViewById(R.id.rlyout_white_screen);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        rlyout_top = (RelativeLayout) findViewById(R.id.rlyout_top);



        // A non-zero partner_id switches to partner branding: the logo comes from the session's
        // logo URL through Glide, the default header logo is hidden, and the header colour follows
        // the stored background code.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            img_inside_title.setVisibility(View.GONE);
            Log.e("logo_url", "");

            // Background code "0" gives a white header with the dark arrow; any code other than
            // "0", "1" or "2" leaves the layout defaults.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                rlyout_top.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                // The stored theme colour is parsed as a decimal int (a packed ARGB value); a
                // non-numeric value would throw NumberFormatException here.
                rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }
            else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                // Same colour as code "1"; the only difference is the back-arrow drawable.
                rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
        } else {
            // Without a partner the app's own header logo stays visible and the light arrow icon
            // is used.
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }

//        payment session call
        group_pay(payby,gateway);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // This plain client keeps navigation inside the WebView until it is replaced by the
        // URL-watching client below.
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Overview mode plus a wide viewport let the gateway's desktop-width pages fit the screen,
        // with pinch zoom available.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);

//***************************************** Done **************************************//


        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done closes this screen and then the ticket-pay screen behind it through its
                // static reference; the try/catch absorbs the exception thrown when that reference
                // is not set.
                finish();
                try {
                    GroupTicket_PayActivity.activity.finish();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

//******** Back button ******//

        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The ticket-pay screen is closed first, so going back from here does not land on
                 // it.
                 GroupTicket_PayActivity.activity.finish();
                onBackPressed();
            }
        });


        Log.e("postData", LoginSessionManagement.getUserName(this));


        // All routing happens in onPageStarted, so each branch runs as soon as a redirect begins,
        // before the target page has rendered. The checks are ordered, and a URL that matches
        // several fragments takes only the first matching branch.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                System.out.println("your current url when webpage loading.." + url);

                // The success_url and cancel/failure URLs sent by group_pay end in /paymentsuccess
                // and /paymentfailure, so these checks catch the gateway's return to those
                // addresses.
                if (url.contains("paymentsuccess")) {
                    // Success goes straight to the group lookup, which finishes the payment
                    // screens.
                    viewEvent_details();
                } else if (url.contains("events/paypal_success") || url.contains("events/paypal_ipn")) {
                    // Keeps the last path segment with its leading slash; for a URL ending in
                    // ".../paypal_success/AB12" value is "/AB12", which ipn_call passes on to
                    // build the verification URL.
                    String value = url.substring(url.lastIndexOf('/'));
                    // The white overlay hides the gateway page while the check is pending, and the
                    // non-cancelable dialog blocks input for the wait.
                    rlyout_white_screen.setVisibility(View.VISIBLE);
                    final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
                    dialog.setMessage(getString(R.string.loading));
                    dialog.setCancelable(false);
                    dialog.show();
                    final String finalValue = value;
                    // The Handler is created on the UI thread, so the runnable runs there after
                    // 10000 ms (10 s). It then dismisses the dialog, stops the page load, and asks
                    // the server to verify the transaction.
                    Handler handler = new Handler();
                    // After 10 seconds, stop loading and verify the transaction
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            webView.stopLoading();
                            ipn_call(finalValue);
                        }
                    }, 10000);

                } else if (url.contains("paymentfailure") || url.contains("events/paypal_failure")) {

                    // The failure dialog's OK button leaves this screen through onBackPressed;
                    // touching outside does not close it.
                    final Dialog dialog = new Dialog(Group_PayActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textView_display_msg.setText("Your payment has been failed. please try again.");
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            onBackPressed();
                        }
                    });
                    dialog.show();
                } else if (url.equals("https://api.eventapp.example/api/v1/events/invalid") || url.contains("events/paypal_invalid")) {
                    final Dialog dialog = new Dialog(Group_PayActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textView_display_msg.setText("Transaction has been Invalid");
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                            onBackPressed();
                        }
                    });
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                } else if (url.equals("https://api.eventapp.example/api/v1/events/ticket_finished") || url.contains("events/paypal_ticket_finished")) {
                    final Dialog dialog = new Dialog(Group_PayActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                    textView_display_msg.setText("Ticket almost filled");
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only logs; no routing depends on page completion.
                System.out.println("your current url when webpage loading.. finish" + url);
                super.onPageFinished(view, url);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("when you click on any interlink on webview that time you got url :-" + url);

                // Returning the default result lets the WebView load every link itself instead of
                // handing it to an external browser.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
    /**
     * Verifies a PayPal return by GET, using the access token and the path segment taken from the
     * return URL. Only Error "false" together with message "Success" moves on to Accept_call. Any
     * other message with Error "false" does nothing further, and Error "true" shows the message as
     * a toast.
     */
    private void ipn_call(final String value) {

        String ipn_url = HowdyUtils.paypal_ipn_call(LoginSessionManagement.getAccessToken(getApplicationContext()),value);
        final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, ipn_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // A body that starts with "<HTML>" is treated as a server page rather than JSON
                // and only closes the dialog.
                if (response != null && !response.startsWith("<HTML>")) {
                    // Every dismiss is guarded so it is skipped once the activity is finishing and
                    // its window may already be gone.
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // This endpoint reports status under "Error" with a capital E as a string;
                        // a missing key throws JSONException, and the catch below closes the
                        // dialog.
                        String error = jsonObject.getString("Error");
                        String message = jsonObject.getString("message");

                        if (error.equals("false")) {


                            if (message.equals("Success")) {

                                Accept_call();

                            }
                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // Uses the single queue held by MyApplication, then clears the cache entry stored under
        // this URL, as every request in this class does.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(jsonObjectRequest);
        queue.getCache().remove(ipn_url);

    }


    /**
     * Loads the event record for event_id and, when error is "false" and data is present, stores
     * the event type's name and the matrix room id in fields. A data object without event_type or
     * matrix_room_id throws JSONException, and those fields keep their old values.
     */
    private void view_call() {

        String url = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("event_viewlist_data_url", url);
        final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("onResponse", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Unlike ipn_call, this endpoint's status key is lowercase "error".
                        String error = jsonObject.getString("error");
                        String message = jsonObject.getString("message");

                        if (error.equals("false")) {
                            if (jsonObject.has("data")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONObject event_type = data.getJSONObject("event_type");
                                event_type_name =event_type.getString("name");
                                matrix_room_id = data.getString("matrix_room_id");


                            }

                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(jsonObjectRequest);
        queue.getCache().remove(url);

    }


    /**
     * Registers attendance for event_id with the fixed flag "1", total_ticket and the username
     * trimmed with every "+" removed; for example "+15551234" is sent as "15551234". All values
     * travel in the URL built by HowdyUtils, because getParams below returns an empty map.
     */
    private void Accept_call() {
        String url = HowdyUtils.Event_By_attend_accept_call(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id, "1", total_ticket, LoginSessionManagement.getUserName(getApplicationContext()).toString().trim().replace("+", ""));
        Log.e("event_by_attend_accept_call", url);
        StringRequest eventreq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // No progress dialog is shown for this call, and network errors are ignored, so a
                // failed request leaves the screen unchanged.
                if (response != null) {
                    Log.e("response", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String Error = jsonObject.getString("Error");
                        // The success dialog appears only when Error is "false" and a data object
                        // exists; the data object itself is not read further.
                        if (Error.equals("false") && jsonObject.has("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            final Dialog dialog = new Dialog(Group_PayActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                            TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                            TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                            TextView textView_button_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                            RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                            textView_display_msg.setText("Successfully Completed");
                            rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.cancel();
                                    // Records the event in the static
                                    // CommonUtils.ACCEPTED_OR_DECLINED list before the group
                                    // lookup closes the flow, so other screens can see it was
                                    // handled.
                                    CommonUtils.ACCEPTED_OR_DECLINED.add(event_id);
                                    viewEvent_details();
                                }
                            });
                            dialog.show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // The form content type is sent as a header even though the body is empty.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(eventreq);
        requestQueue.getCache().remove(url);

    }
    /**
     * Final step of a successful payment. It fetches the group record by group_id and, when the
     * error object's code is "0" and data exists, routes away from the payment screens. Any other
     * code closes the dialog and leaves the user on this screen.
     */
    private void viewEvent_details() {

        String url = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);
        Log.e("groyp pay",url);
        final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null && !response.startsWith("<HTML>")) {
                    Log.e("OnResponse", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        Log.e("payment_group", String.valueOf(jsonObject));

                        // Here "error" is a nested JSON object whose "code" string carries the
                        // status, unlike the flat "Error"/"error" strings of the other endpoints.
                        JSONObject error = jsonObject.getJSONObject("error");

                        Log.e("error","error");

                        if (error.getString("code").equals("0")) {
                            Log.e("code", String.valueOf(error));

                            if (jsonObject.has("data")) {
                                Log.e("data","eventBuyUrl3");
                                JSONObject data = jsonObject.getJSONObject("data");
                                Log.e("data1", String.valueOf(data));
                                Log.e("group_contacts_id", String.valueOf(data.getString("id")));
                                // First-time mode opens MainActivity and marks the profile as
                                // registered and complete in the "preference" file, saving the
                                // avatar, email and first name received at launch. This activity
                                // itself is only finished in the else branch.
                                if (backpress==0){
                                    Intent intent =new Intent (Group_PayActivity.this,MainActivity.class);
                                    startActivity(intent);
                                    SharedPreferences.Editor preferences = getSharedPreferences("preference", MODE_PRIVATE).edit();
                                    preferences.putBoolean("is_registered", true);
                                    preferences.putBoolean("is_profile",true);
                                    preferences.putString("avatar",avatar);
                                    preferences.putString("email", CommonUtils.email);
                                    preferences.putString("firstname",firstname);
                                    preferences.apply();
                                    preferences.commit();

                                }else {
                                    finish();

                                }
                                try {
                                    // Closing the ticket-pay screen is attempted in both modes;
                                    // any exception, such as an unset static reference, is caught
                                    // and logged.
                                    GroupTicket_PayActivity.activity.finish();
                                }catch (Exception e){
                                    e.printStackTrace();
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
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(jsonObjectRequest);
        queue.getCache().remove(url);

    }

    /**
     * Posts event_id and the username to the question-tracking endpoint. track_status "0" or "1"
     * asks the user to answer the organiser's questions. "2" opens the event detail screen with
     * alert and home set to "1" and closes this one. Any other status only closes the dialog.
     */
    private void Question_track() {

        String event_question_track = HowdyUtils.Question_track_status(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_question_track URL", event_question_track);
        final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest EventQuestionTrackPOst = new StringRequest(Request.Method.POST, event_question_track, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The dialog is dismissed before parsing, so a JSONException below needs no
                // dismiss of its own.
                if (response != null) {
                    Log.e("event_question_trackresponse", response);
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String Error = jsonObject.getString("Error");
                        if (Error.equals("false")) {
                            String track_status = jsonObject.getString("track_status");
                            if (track_status.equals("0")) {
                                webViewAlert();

                            } else if (track_status.equals("1")) {
                                webViewAlert();

                            } else if (track_status.equals("2")) {

                                Intent intent = new Intent(Group_PayActivity.this, EventDetailView.class);
                                intent.putExtra("event_id", event_id);
                                intent.putExtra("str_title", "");
                                intent.putExtra("View_id", "0");
                                intent.putExtra("show_id", show_id);
                                intent.putExtra("alert", "1");
                                intent.putExtra("home", "1");
                                intent.putStringArrayListExtra("array_room_id", array_room_id);
                                startActivity(intent);
                                finish();

                            }


                        } else {

                            CommonUtils.toastShort(Group_PayActivity.this, jsonObject.getString("message"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("event_id", event_id);
                params.put("username", LoginSessionManagement.getUserName(Group_PayActivity.this));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(EventQuestionTrackPOst);
        requestQueue.getCache().remove(event_question_track);
    }

    /**
     * Asks the user to answer the event questions. OK opens the question web view with count "0"
     * and from "pay" and leaves this screen open behind it. Cancel closes this screen.
     */
    private void webViewAlert() {
        final Dialog dialog = new Dialog(Group_PayActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.waring_alert_box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        TextView textView_btn_ok = dialog.findViewById(R.id.textView_btn_ok);
        TextView textView_btn_cancel = dialog.findViewById(R.id.textView_btn_cancel);
        textView_btn_ok.setText("Ok");
        textView_btn_cancel.setText("Cancel");
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_cancel = dialog.findViewById(R.id.rly_button_cancel);
        // The transparent window background lets the rounded layout of waring_alert_box show
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_howdy.setText("Event Related Questions");
        textView_display_msg.setText("The event organizer wants some information about you. Please answer them to get a valid entry.");

        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Intent intent = new Intent(Group_PayActivity.this, TrackQuestionStatusWebviewActivity.class);
                intent.putExtra("event_id", event_id);
                intent.putExtra("count", "0");
                intent.putExtra("show_id", show_id);
                intent.putExtra("from", "pay");
                startActivity(intent);
            }
        });
        rly_button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                finish();
            }
        });
        dialog.show();
    }
    /**
     * Calls the given conversion URL, and on Error "false" with message "Success" posts the
     * payment fields as a form body to the PayPal payment endpoint inside the WebView, so that
     * page's redirects reach the same URL checks set in onCreate. The response must also carry
     * "data", or the JSONException branch runs.
     */
    private void covert_int_to_usd(String subwallet_url) {


        final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest wallet_usd_req = new StringRequest(Request.Method.GET, subwallet_url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null && !response.startsWith("<HTML>")) {
                    // Unlike the other handlers, these dismissals are not guarded by isFinishing.
                    dialog.dismiss();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String error = jsonObject.getString("Error");
                        String message = jsonObject.getString("message");
                        String data = jsonObject.getString("data");

                        if (error.equals("false")) {
                            if (message.equals("Success")) {
                                // Values are joined in the order the payment endpoint receives
                                // them, with amounts taken from the fields and currency fixed to
                                // USD.
                                String mobilenumpayt = "is_android=1&final_amount="+net_final_amount+"&currency_code=USD&receiver_amount="+finalamount+"&ticket=" + total_ticket + "&user_id=" + user_id + "&final_commission=" + final_commission + "&event_id=" + event_id + "&ticket_detail=" + ticketa_array + "&early_bird_discount_percent=" + early_bird_discount_percent + "&promocode_percent=" + promocode_percent ;
                                webView.postUrl("https://api.eventapp.example/api/v1/events/payment_paypal", EncodingUtils.getBytes(mobilenumpayt, "BASE64"));

                            }

                        } else {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }

                } else {
                    dialog.dismiss();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    dialog.dismiss();

                }
            }
        });

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(wallet_usd_req);
        queue.getCache().remove(subwallet_url);

    }
    /**
     * Starts the payment. It posts the group and gateway parameters, then turns payment_response
     * into a hidden HTML form whose body onload submits it, so the WebView immediately posts to
     * action_url. The gateway choice must match the one used in getParams below, since both
     * compare the same gateway string case-insensitively.
     */
    private void group_pay(final String payby, final String gateway) {

        final ProgressDialog dialog = new ProgressDialog(Group_PayActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();


        String url= HowdyUtils.group_pay(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("group_pay_paypal/payu", url);

        StringRequest klogin = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before parsing, so a malformed response leaves a blank
                // WebView with no dialog.
                if (!isFinishing())
                    dialog.dismiss();
                if (response != null) {
                    Log.e("group_pay_respaypal/pau", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Both "data" and "payment_response" must be objects in the response or
                        // the whole form step is skipped through the JSONException catch.
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject resp = jsonObject.getJSONObject("payment_response");
                        String action_url = resp.getString("action_url");
                        Log.e("action_url",action_url);
                        String payment_response = String.valueOf(jsonObject.getJSONObject("payment_response").getString("amount"));
                        Log.e("response value ",payment_response);
                        // All of these fields are read before the gateway branch, so the response
                        // must contain every one of them even for PayPal; any missing key throws
                        // and nothing is loaded.
                        String amount=jsonObject.getJSONObject("payment_response").getString("amount");
                        String firstname=resp.getString("firstname");
                        String email=resp.getString("email");
                        String phone=resp.getString("phone");
                        String key=resp.getString("key");
                        String productinfo=resp.getString("productinfo");
                        String txnid=resp.getString("txnid");
                        String surl=resp.getString("surl");
                        String furl=resp.getString("furl");

                        String hash=resp.getString("hash");
                        String udf1=resp.getString("udf1");
                        String udf2=resp.getString("udf2");
                        String udf3=resp.getString("udf3");

                        // A null gateway fails equalsIgnoreCase and takes the non-PayPal branch;
                        // "PayPal" or "PAYPAL" take this branch.
                        if ("paypal".equalsIgnoreCase(gateway)) {
                            String currencycode=resp.getString("currency_code");
                            String nurl=resp.getString("nurl");
                            Log.e("nurl",nurl);
                            Log.e("paymet_gateway",gateway);
                            String custom=resp.getString("custom");
                            Log.e("modecustonm",custom);

                            // PayPal form: the merchant is sent as business from key, cmd _xclick,
                            // the product and transaction ids as item_name and item_number, furl
                            // as cancel_return, surl as return, nurl as notify_url, and custom
                            // passed through unchanged.
                            html ="<!DOCTYPE html><html><body onload='document.frm1.submit()'> <form  action='"+action_url+"'"+" method='post' name='frm1'>" +
                                    "<input type='hidden' name='business' value='"+key+"'>" +
                                    "<br>" +
                                    "<input type='hidden' name='cmd' value='_xclick'>" +
                                    "<br>" +
                                    "<input type='hidden' name='item_name' value='"+productinfo+"'>" +
                                    "<br>" +
                                    "<input type='hidden' name='item_number' value='"+txnid+"'>" +
                                    "<br>" +
                                    "<input type='hidden' name='amount' value='"+amount+"'>" +
                                    "<br>" +
                                    "<input type='hidden' name='currency_code' value='"+currencycode+"'>" +
                                    "<br>" +
                                    "<input type='hidden' name='cancel_return' value="+furl+">" +
                                    "<br>" +
                                    "<input type='hidden' name='return' value="+surl+">" +
                                    "<br>" +
                                    "<input type='hidden' name='notify_url' value="+nurl+">" +
                                    "<br>" +
                                    "<input type='hidden' name='custom' value='"+custom+"'>" +
                                   "<br> </form></body></html>";


                        } else {
                            // Only the non-PayPal gateway needs service_provider, so it is read
                            // inside this branch.
                            String serviceprovider=resp.getString("service_provider");
                            // First part of the non-PayPal form: the opening tags plus amount,
                            // buyer details, key and product info.
                            html = "<!DOCTYPE html><html><body onload='document.frm1.submit()'>" +
                                    "<form action='"+action_url+"' method='post' name='frm1'>" +

                                    "  <input type='hidden' name='amount' value='"+amount+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='firstname' value='"+firstname+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='email' value='"+email+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='phone' value='"+phone+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='key' value='"+key+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='productinfo' value='"+productinfo+"'>" +
                                    "<br>";
                            // Second part: the service_provider field on its own.
                            html1 = "  <input type='hidden' name='service_provider' value='"+serviceprovider+"'>" +
                                    "<br>";
                            // Last part: the return URLs, hash, udf1 to udf3 and txnid, followed
                            // by the closing form, body and html tags that make the joined string
                            // a complete page.
                            html2 = "  <input type='hidden' name='surl' value='"+surl+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='furl' value='"+furl+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='hash' value='"+hash+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='udf1' value='"+udf1+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='udf2' value='"+udf2+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='udf3' value='"+udf3+"'>" +
                                    "<br>" +

                                    "  <input type='hidden' name='txnid' value='"+txnid+"'>" +
                                    "<br>"+
                                    "</form>"+
                                    "</body>"+
                                    "</html>";

                        }


                        // The PayPal page is complete in html alone, while the other gateway needs
                        // the three parts joined in order html, html1, html2; loading html alone
                        // would leave that form without its hash or closing tags.
                        if ("paypal".equalsIgnoreCase(gateway)) {
                            webView.loadData(html, "text/html", "UTF-8");
                            Log.e("html_live_paypal", html);
                        }else {
                            webView.loadData(html + html1 + html2, "text/html", "UTF-8");
                            Log.e("html_live", html + html1 + html2);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog closes and the error is only logged, so the screen
                // stays blank with just the header and Done.
                if (!isFinishing())
                    dialog.dismiss();
                if (error != null) {
                    Log.e("error",String.valueOf(error));

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // PayPal requests send success_url and failure_url, the gateway name, and gateway
                // id "1"; for group_id "42" the URLs end in "42/paymentsuccess" and
                // "42/paymentfailure", the fragments onPageStarted looks for.
                if ("paypal".equalsIgnoreCase(gateway)) {
                    params.put("success_url", "https://spb.eventapp.example/" + group_id + "/paymentsuccess");
                    params.put("failure_url", "https://spb.eventapp.example/" + group_id + "/paymentfailure");
                    params.put("group_contact_membership_id",group_contact_membership_id);
                    params.put("group_contact_id",group_id);
                    params.put("payment_gateway",gateway);
                    params.put("payment_gateway_id", "1");
                    Log.e("mobilenumpayt", String.valueOf(params));
                } else {
                    // The other gateway sends cancel_url in place of failure_url, gateway id "2",
                    // and no payment_gateway name.
                    params.put("cancel_url", "https://spb.eventapp.example/" +group_id + "/paymentfailure");
                    params.put("group_contact_id",group_id);
                    params.put("group_contact_membership_id",group_contact_membership_id);
                    params.put("payment_gateway_id", "2");
                    params.put("success_url", "https://spb.eventapp.example/" +group_id + "/paymentsuccess");
                    Log.e("mobilenum", String.valueOf(params));
                }

                // Sent for both gateways; it is "0" when no partner is active.
                params.put("partner_id",String.valueOf(CommonUtils.partner_id));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // No extra headers are added, so Volley's default form content type for POST
                // parameters applies.
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(klogin);
        requestQueue.getCache().remove(url);

    }
}
