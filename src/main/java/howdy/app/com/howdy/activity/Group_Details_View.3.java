/*
 * Group detail screen that swaps feed and topic fragments into its layout and uses Volley to join
 * the group, leave it, look up the membership id and block a user. Each network method shows a
 * blocking progress dialog and queues a one-off StringRequest on a fresh queue. On success it
 * shows the shared custom_dialog_box popup, whose OK button drives the follow-up UI changes.
 * Group_Detail stores the server's id in invited_id, which leave_groups later puts in its URL, so
 * a lookup must have succeeded before a leave carries a real id. The button and flag fields are
 * static, so every instance and any outside code share their state; callTicketPayActivity likewise
 * hands its data over through static CommonUtils fields.
 */
package howdy.app.com.howdy.activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.ClassMyFragment;
import howdy.app.com.howdy.fragments.GroupMyFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.TopicCountFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class Group_Details_View extends HowdyAppCompatActivity {
    ImageView edit_image;
    RelativeLayout live_video_layout, feedsLayout;
    FragmentTransaction transaction;
    Fragment fragment;
    FrameLayout rootmaintopicLayout;
    TextView feed_btn;
    /**
     * Static, so every instance and any outside code share one reference to each of these views.
     */
    public static Button join, leave, startchat_btn;
    public static TextView members_btn;
    public static boolean reload;
    LinearLayout communityscreen;
    TextView detail_btn, community_btn;
    EasyGifView live;
    LinearLayout tabBar;
    ShimmerFrameLayout shimmerFrameLayout;
    String event_id, show_id, user_id;
    /**
     * Mirrors the join button's label: set to "leave" after a successful join and to "join" after
     * leaving.
     */
    String joinValue = "";
    /**
     * Set by loadtopic to the module type last shown; static, so other classes read the same
     * value.
     */
    public static String grouptype;
    /**
     * add becomes 1 once the feed is shown. group_type picks which list is flagged after leaving
     * (1 means GroupMyFragment, anything else ClassMyFragment). invited_id is filled by
     * Group_Detail, used by leave_groups, and stays 0 until then.
     */
    int add = 0, group_type, invited_id;
    /**
     * Passed on unchanged, together with currency_type, to the ticket payment flow through
     * CommonUtils in callTicketPayActivity.
     */
    ArrayList<String> array_room_id;
    String currency_type;

    /**
     * Shows the social feed. It hides the loading shimmer, replaces whatever sits in
     * rootFeedLayout with a SocialFeedsFragment for event_id, colours the tabs, shows the feed,
     * tab bar and live layouts, and hides the community screen and members button.
     */
    private void load_feeds() {
        shimmerFrameLayout.setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        fragment = new SocialFeedsFragment();
        Bundle bundle = new Bundle();
        // private is 2 here and 1 in loadtopic; that value is how the two fragment launches differ
        // in this argument.
        bundle.putInt("private", 2);
        bundle.putString("event_id", event_id);
        fragment.setArguments(bundle);
        // replace() removes any fragment already in the container, so calling this again swaps in
        // a fresh instance instead of stacking another one on top.
        if (manager != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootFeedLayout, fragment);
                fragmentTransaction.commit();
            }
        }
        // A non-zero partner_id takes the colours from the login session. The stored strings must
        // be decimal integers, because Integer.parseInt throws NumberFormatException on anything
        // else, such as a "#RRGGBB" form.
        if(CommonUtils.partner_id != 0){
            feed_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            detail_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        }else{
            feed_btn.setBackgroundResource(R.color.status_bar);
            detail_btn.setBackgroundResource(R.color.grey_600);
            community_btn.setBackgroundResource(R.color.grey_600);
            live.setVisibility(View.VISIBLE);
            live.setGifFromResource(R.drawable.live_icon);
        }
        feedsLayout.setVisibility(View.VISIBLE);
        tabBar.setVisibility(View.VISIBLE);
        live_video_layout.setVisibility(View.VISIBLE);
        communityscreen.setVisibility(View.GONE);
        members_btn.setVisibility(View.GONE);
        // Set to 1 to record that the feed view has been shown.
        add = 1;
        edit_image.setVisibility(View.VISIBLE);
        live.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the topic list for one module type. It stores the type in the static grouptype, loads
     * a TopicCountFragment into rootmaintopicLayout with the fixed role keys and the given type,
     * then recolours the tabs. Unlike load_feeds, it leaves the feed and community layouts as they
     * are.
     */
    public void loadtopic(String topic) {
        grouptype = topic;
        tabBar.setVisibility(View.VISIBLE);
        rootmaintopicLayout.setVisibility(View.VISIBLE);
        FragmentManager manager = getSupportFragmentManager();
        fragment = new TopicCountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("private", 1);
        bundle.putString("event_id", event_id);
        bundle.putString("keyrolejob", "job");
        bundle.putString("keyroletopic", "topic");
        bundle.putString("keyrolewish", "wish");
        bundle.putString("keyrolequestion", "question");
        bundle.putString("moduletype", topic);
        // flag marks this launch as a topic listing, while moduletype carries the caller's value;
        // for example, loadtopic("job") passes moduletype "job".
        bundle.putString("flag", "topic");
        fragment.setArguments(bundle);
        if (manager != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootmaintopicLayout, fragment);
                fragmentTransaction.commit();
            }
        }
        if (CommonUtils.partner_id != 0) {
            feed_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            detail_btn.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext())));
        } else {
            feed_btn.setBackgroundResource(R.color.grey_600);
            detail_btn.setBackgroundResource(R.color.grey_600);
        }
        live_video_layout.setVisibility(View.VISIBLE);
        members_btn.setVisibility(View.GONE);
        edit_image.setVisibility(View.VISIBLE);
    }

    /*Join Groups Entity*/
    private void public_groups_join() {
        // Joins the group named by event_id by POSTing it as group_contact_id. Once the user
        // confirms the success popup, it switches the join button to its leave state, closes this
        // screen and starts the invited-id lookup.
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage(Group_Details_View.this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // The access token goes into the URL builder; getHeaders below adds no headers.
        String Url = HowdyUtils.public_group_join(LoginSessionManagement.getAccessToken(getApplication()));
        Log.e("join group", Url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // A null or HTML body ends here with no message, because the progress
                        // dialog was already dismissed on the line above.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("eventBuyUrlOnResponse", response);
                            Log.e("eventBuyUrl1", response);
                            Log.e("response", String.valueOf(response));
                            // This Dialog shadows the ProgressDialog of the same name, so inside
                            // the click handler "dialog" refers to the popup.
                            final Dialog dialog = new Dialog(Group_Details_View.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            ImageView imageViewSuccess = dialog.findViewById(R.id.imageView_success);
                            TextView textViewHowdy = dialog.findViewById(R.id.textView_howdy);
                            TextView textViewDisplay = dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout exitPopup = dialog.findViewById(R.id.rly_button_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            textViewDisplay.setText(R.string.JoinedSuccessfully);
                            exitPopup.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                    loadnotification();
                                    startchat_btn.setVisibility(View.VISIBLE);
                                    join.setVisibility(View.VISIBLE);
                                    join.setText(getString(R.string.leave));
                                    joinValue = "leave";
                                    Drawable drawable = ContextCompat.getDrawable(Group_Details_View.this, R.drawable.leave_icon);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    join.setCompoundDrawables(drawable, null, null, null);
                                    // finish() only schedules the close, so Group_Detail still
                                    // runs on the next line and sends its lookup from this
                                    // instance.
                                    finish();
                                    Group_Detail();
                                }
                            });
                            dialog.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                // event_id serves as the group contact id the server expects.
                map.put("group_contact_id", event_id);
                Log.e("room_Id", String.valueOf(map));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // Each call builds a new RequestQueue just for this one request.
        RequestQueue requestQueue = Volley.newRequestQueue(Group_Details_View.this);
        requestQueue.add(postRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
        postRequest.setShouldCache(false);
        // Sets a 30000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a timed-out join
        // goes once to the error listener and is not resent.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));

    }

    /**
     * Leaves the group by sending DELETE to a URL built from invited_id, so the id from
     * Group_Detail must already be stored; with the default value the URL carries 0.
     */
    private void leave_groups() {
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage(Group_Details_View.this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String Url = HowdyUtils.leave_group(LoginSessionManagement.getAccessToken(getApplication()), invited_id);
        Log.e("leave", Url);
        StringRequest postRequest = new StringRequest(Request.Method.DELETE, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any non-null body counts as success here, HTML included, unlike the join
                        // and block handlers.
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            dialog.dismiss();
                            final Dialog dialog = new Dialog(Group_Details_View.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            ImageView imageViewSuccess = dialog.findViewById(R.id.imageView_success);
                            TextView textViewHowdy = dialog.findViewById(R.id.textView_howdy);
                            TextView textViewDisplay = dialog.findViewById(R.id.textView_display_msg);
                            RelativeLayout exitPopup = dialog.findViewById(R.id.rly_button_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            textViewDisplay.setText(R.string.LeavedSuccessfully);
                            exitPopup.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // After the user confirms, the chat button is hidden, the
                                    // button text and joinValue return to the join state, and the
                                    // screen closes.
                                    dialog.cancel();
                                    startchat_btn.setVisibility(View.GONE);
                                    String joinLeaveText = join.getText().toString();
                                    join.setText(getString(R.string.join));
                                    joinValue = "join";
                                    finish();
                                }
                            });
                            dialog.show();
                            // These flags are set as soon as the response arrives, before the user
                            // taps OK, so the list is marked for reload even if the popup is never
                            // confirmed.
                            try {
                                // group_type 1 selects GroupMyFragment; every other value,
                                // including the default 0, selects ClassMyFragment.
                                if (group_type == 1) {
                                    GroupMyFragment.reload = true;
                                } else {
                                    ClassMyFragment.reload = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    dialog.dismiss();

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("is_submit_for_review", "1");
                map.put("is_active", "1");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(Group_Details_View.this);
        requestQueue.add(postRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));

    }

    /**
     * Fetches the membership record for the logged-in user and stores its integer "id" field in
     * invited_id for leave_groups. For example, {"id":42} sets invited_id to 42. A body that is
     * not JSON or lacks "id" only logs the JSONException, so invited_id keeps its previous value.
     */
    private void Group_Detail() {
        String Url = HowdyUtils.get_invited_id(LoginSessionManagement.getAccessToken(getApplication()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("get_invited_id", Url);
        StringRequest postRequest = new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                invited_id = jsonObject.getInt("id");
                                Log.e("invited_id", String.valueOf(invited_id));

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
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // Unlike join and leave, this request keeps Volley's default caching flag and retry
        // policy; the cache entry for Url is still removed after queuing.
        RequestQueue requestQueue = Volley.newRequestQueue(Group_Details_View.this);
        requestQueue.add(postRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
    }

    /**
     * Hands the event, show, currency and room ids to Ticket_PayActivity through static
     * CommonUtils fields instead of Intent extras, so they stay set until something overwrites
     * them. array_room_id is shared by reference, not copied. offline is set to "0" before the
     * start, and finish() removes this screen from the back stack.
     */
    private void callTicketPayActivity() {
        Intent intent = new Intent(Group_Details_View.this, Ticket_PayActivity.class);
        CommonUtils.event_id = event_id;
        CommonUtils.show_id = show_id;
        CommonUtils.currency_type = currency_type;
        CommonUtils.array_room_id = array_room_id;
        CommonUtils.offline = "0";
        startActivity(intent);
        finish();
    }

    /**
     * Blocks user_id with a GET and reports the server's message: a popup when the "Error" field
     * reads "false", a Toast otherwise.
     */
    private void blockUser() {
        String Url = HowdyUtils.Search_block_user(LoginSessionManagement.getAccessToken(getApplicationContext()), user_id);
        final ProgressDialog dialog = new ProgressDialog(Group_Details_View.this);
        dialog.setMessage(Group_Details_View.this.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest postRequest = new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.startsWith("<HTML>")) {
                            // isFinishing() guards each dismissal, so the dismiss is skipped once
                            // the activity is closing.
                            if (!Group_Details_View.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getString also turns a JSON boolean into text, so
                                // {"Error":false,"message":"Done"} yields "false" and takes the
                                // popup branch. "False" goes to the Toast instead, and a missing
                                // key lands in the catch.
                                String Error = jsonObject.getString("Error");
                                String message = jsonObject.getString("message");
                                if (Error.equals("false")) {
                                    final Dialog dialog = new Dialog(Group_Details_View.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);
                                    ImageView imageViewSuccess = dialog.findViewById(R.id.imageView_success);
                                    TextView textViewHowdy = dialog.findViewById(R.id.textView_howdy);
                                    TextView textViewDisplay = dialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout exitPopup = dialog.findViewById(R.id.rly_button_ok);
                                    textViewDisplay.setText(message);
                                    exitPopup.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Malformed JSON only dismisses the progress dialog, with no
                                // message shown to the user.
                                if (!Group_Details_View.this.isFinishing()) {
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            if (!Group_Details_View.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    if (!Group_Details_View.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // This queue is built on the application context, while the other requests here use the
        // activity.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(postRequest);
        Cache cache = requestQueue.getCache();
        cache.remove(Url);
    }
}
