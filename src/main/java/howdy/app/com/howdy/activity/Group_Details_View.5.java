package howdy.app.com.howdy.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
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
import tcking.github.com.giraffeplayer2.PlayerManager;

public class Group_Details_View extends HowdyAppCompatActivity {

    String event_id, matrixRoomId, image, imageUrl, title,
            category, sub_category, user_id_group, user_login_id,
            matrix_room_id, userid,
            currency_type, show_id;
    int is_paid_group;
    String currency_id, adminCanPostInChat, is_payment_type, is_periodic_membership_fee;
    ImageView event_img;
    public static TextView sub_cate, txt_address, members_btn;
    public static Button invite, startchat_btn, join, leave;
    String eventTitleForInviteContacts;
    LinearLayout tabBar;
    RelativeLayout feedsLayout;
    int privacy_id, guestInvite, invited_id;
    String joinValue = "";
    TextView transaction_id;
    int add = 0;

    ArrayList<String> array_room_id;

    int group_type, isGroup, isAdmin;

    private void group_invite_contact() {
        String eventBuyUrl = HowdyUtils.Group_View_group_contact_invite(LoginSessionManagement.getAccessToken(getApplicationContext()),
                String.valueOf(CommonUtils.group_contacts_id), LoginSessionManagement.getUserId
                        (getApplicationContext()));
        Log.e("eventBuyUrl", eventBuyUrl);

        final ProgressDialog dialog;
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, eventBuyUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        JSONObject jsonObject;
                        if (s != null && !s.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", s);

                            if (!isFinishing()) {
                                dialog.dismiss();
                            }

                            Log.e("eventBuyUrl1", s);
                            try {
                                jsonObject = new JSONObject(s);
                                Log.e("eventBuyUrl2", String.valueOf(jsonObject));
                                JSONObject errorJsonObject = jsonObject.getJSONObject("error");
                                Log.e("error", "error");
                                if (errorJsonObject.getString("code").equals("0")) {
                                    Log.e("eventBuyUrl3", String.valueOf(errorJsonObject));

                                    if (jsonObject.has("data")) {
                                        Log.e("eventBuyUrl3", "eventBuyUrl3");

                                        JSONArray data = jsonObject.getJSONArray("data");
                                        JSONObject json_object = data.getJSONObject(0);
                                        Log.e("json_object", String.valueOf(json_object));

                                        user_id_group = json_object.getString("user_id");
                                        Log.e("user_id_group", String.valueOf(user_id_group));
                                        String current_user_id = LoginSessionManagement.getUserName(getApplicationContext());
                                        Log.e("current_user_id", current_user_id);

                                        if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                            members_btn.setVisibility(View.VISIBLE);
                                            Log.e("admin", "admin");
                                        } else {
                                            Log.e("invite_id", json_object.getString("to_user"));
                                            Log.e("getUserName", current_user_id);

                                            int is_joined = json_object.getInt("is_joined");
                                            int is_approved = json_object.getInt("is_approved");

                                            if (is_joined == 1) {
                                                invited_id = json_object.getInt("id");
                                                members_btn.setVisibility(View.VISIBLE);
                                                join.setText(getString(R.string.leave));
                                                joinValue = "leave";
                                                Drawable par = ContextCompat.getDrawable(Group_Details_View.this,
                                                        R.drawable.leave_icon);
                                                par.setBounds(0, 0, par.getIntrinsicWidth(),
                                                        par.getIntrinsicHeight());
                                                join.setCompoundDrawables(par, null, null, null);
                                                if (is_paid_group == 0) {
                                                    if (is_approved == 1) {
                                                        load_feeds();
                                                        join.setVisibility(View.VISIBLE);
                                                        join.setText(getString(R.string.leave));
                                                        joinValue = "leave";
                                                        Drawable par1 = ContextCompat.getDrawable(Group_Details_View.this,
                                                                R.drawable.leave_icon);
                                                        par1.setBounds(0, 0, par1.getIntrinsicWidth(),
                                                                par1.getIntrinsicHeight());
                                                        join.setCompoundDrawables(par1, null, null, null);
                                                        startchat_btn.setVisibility(View.VISIBLE);
                                                    } else if (is_approved == 2) {
                                                        tabBar.setVisibility(View.GONE);
                                                        feedsLayout.setVisibility(View.GONE);
                                                        join.setVisibility(View.VISIBLE);
                                                        join.setText(getString(R.string.reject));
                                                        joinValue = "reject";
                                                    }

                                                } else if (is_paid_group == 1) {
                                                    join.setText(getString(R.string.paid));
                                                    joinValue = "paid";
                                                    startchat_btn.setVisibility(View.VISIBLE);

                                                    if (is_approved == 1) {

                                                        load_feeds();

                                                        tabBar.setVisibility(View.VISIBLE);
                                                        feedsLayout.setVisibility(View.VISIBLE);
                                                        join.setVisibility(View.VISIBLE);
                                                        transaction_id.setVisibility(View.VISIBLE);

                                                        String getTransactionId = json_object.getString("reference_no");

                                                        transaction_id.setText("TRANSACTION REF.NO: " + getTransactionId);

                                                        startchat_btn.setVisibility(View.VISIBLE);
                                                    }

                                                }


                                            } else {
                                                tabBar.setVisibility(View.GONE);
                                                feedsLayout.setVisibility(View.GONE);
                                                members_btn.setVisibility(View.GONE);
                                                if (is_paid_group == 0) {
                                                    join.setVisibility(View.VISIBLE);
                                                    join.setText(getString(R.string.join));
                                                    joinValue = "join";
                                                    Log.e("join3", "join3");
                                                } else if (is_paid_group == 1) {

                                                    join.setVisibility(View.VISIBLE);
                                                    join.setText(getString(R.string.Buy));
                                                    joinValue = "buy";
                                                }


                                            }

                                        }

                                        image = json_object.getString("images");


                                        JSONArray imagesArray = json_object.getJSONArray("images");

                                        if (image == null) {

                                            imageUrl = "";
                                            Log.e("Image Array Length", "array empty");
                                        } else {
                                            imageUrl = imagesArray.getString(2);
                                        }


                                        if (image != null) {
                                            if (!image.equals("")) {


                                                Glide.with(getApplicationContext()).load(imageUrl).into(event_img);

                                            } else {
                                                Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(event_img);
                                            }
                                        }

                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                if (!isFinishing()) {
                                    dialog.dismiss();
                                }
                            }

                            SharedPreferences.Editor getMatrix_room_id = getSharedPreferences("Matrix_Room_Id", Context.MODE_PRIVATE).edit();
                            getMatrix_room_id.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                            getMatrix_room_id.putString("matrixRoomId", matrixRoomId);
                            getMatrix_room_id.putInt("isGroup", isGroup);
                            getMatrix_room_id.putString("title", title);
                            getMatrix_room_id.putInt("isAdmin", isAdmin);
                            getMatrix_room_id.putString("privacyid", String.valueOf(privacy_id));
                            getMatrix_room_id.putString("imageUrl", imageUrl);
                            getMatrix_room_id.putString("adminCanPostInChat", adminCanPostInChat);
                            getMatrix_room_id.putString("category", category);
                            getMatrix_room_id.putString("sub_category", sub_category);
                            getMatrix_room_id.putString("user_id", userid);
                            getMatrix_room_id.putString("guestInvite", String.valueOf(guestInvite));
                            getMatrix_room_id.putInt("is_paid_group", is_paid_group);
                            getMatrix_room_id.putString("currency_id", currency_id);
                            getMatrix_room_id.putInt("group_type", group_type);
                            getMatrix_room_id.putString("is_payment_type", is_payment_type);
                            getMatrix_room_id.putString("is_periodic_membership_fee", is_periodic_membership_fee);

                            getMatrix_room_id.apply();
                            getMatrix_room_id.commit();
                        } else {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(eventBuyUrl);

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        finish();

    }

    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (locationAccepted) {
                        Log.e("", "");
                        Intent intent = new Intent(this, Contact_pick_gotoevent.class);
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("show_id", show_id);
                        intent.putExtra("event_title", eventTitleForInviteContacts);
                        intent.putExtra("matrix_room_id", matrix_room_id);
                        intent.putExtra("admin", "0");
                        intent.putStringArrayListExtra("array_room_id", array_room_id);
                        startActivity(intent);

                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();

                    }
                }
                break;
        }
    }

    private void covert_int_to_usd(String convertUrl) {
        final ProgressDialog dialog;
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, convertUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        JSONObject jsonObject;
                        if (s != null && !s.startsWith("<HTML>")) {
                            dialog.dismiss();
                            try {
                                jsonObject = new JSONObject(s);
                                String error = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                String decimal = jsonObject.getString("data");

                                if (error.equals("false")) {

                                    if (message.equals("Successfully converted")) {
                                        Intent paynowIntent = new Intent(Group_Details_View.this, Ticket_PayActivity.class);
                                        CommonUtils.event_id = event_id;
                                        CommonUtils.show_id = show_id;
                                        CommonUtils.currency_type = currency_type;
                                        CommonUtils.array_room_id = array_room_id;
                                        CommonUtils.offline = "0";
                                        CommonUtils.converted_decimal = decimal;
                                        startActivity(paynowIntent);
                                        finish();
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
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (volleyError != null) {
                            dialog.dismiss();
                        }
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(convertUrl);

    }

    public void badgeUpdateApi() {
        String getfeeds_url;
        if (isGroup == 1) {
            getfeeds_url = HowdyUtils.badgeUpdateApi(event_id, "group", CommonUtils.partner_id,
                    LoginSessionManagement.getAccessToken(this));
        } else {
            getfeeds_url = HowdyUtils.badgeUpdateApi(event_id, "class", CommonUtils.partner_id,
                    LoginSessionManagement.getAccessToken(this));
        }

        Log.e("getfeeds_url", getfeeds_url);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.PUT,
                getfeeds_url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("onResponse--se", response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(getfeeds_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("onDestroy", "");
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    private void loadnotification() {

        String click_item_type = group_type == 1 ? "group" : "class";
        String getuser_load = HowdyUtils.notificationload(event_id, click_item_type, "join", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("GET_TOKEN", getuser_load);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,
                getuser_load,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {

                            Log.e("responseofpreregister", String.valueOf(response));


                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {

                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                return hashMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(getuser_load);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));

    }

    public static void customView(int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        shape.setColor(color);
        shape.setSize(135, 80);
        shape.setStroke(3, color);
        startchat_btn.setBackgroundDrawable(shape);

        invite.setBackgroundDrawable(shape);
        members_btn.setBackgroundDrawable(shape);
    }

    public static void customView1(int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        shape.setColor(color);
        shape.setSize(150, 80);
        shape.setStroke(3, color);
        join.setBackgroundDrawable(shape);

    }

    public static void customView_cat(int color) {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[]{10, 10, 10, 10, 10, 10, 10, 10});
        shape.setColor(color);
        shape.setSize(120, 50);
        shape.setStroke(3, color);
        sub_cate.setBackgroundDrawable(shape);
        txt_address.setBackgroundDrawable(shape);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }
}
