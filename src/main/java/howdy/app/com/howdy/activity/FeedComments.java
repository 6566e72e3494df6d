/*
 * Shows the comments of one feed status, named by the "statusidpost" intent extra, in a vertical
 * RecyclerView and lets the user post new ones. Comment lists come from Volley GET requests made
 * by chatUpdatecommentsendapi. Such a request runs once with a progress dialog in onCreate, again
 * when scrolling stops near the end of the list, and every 30 seconds from a Handler timer that
 * onStart restarts and onStop and onDestroy cancel. Posting goes through chatcommentsendapi; a
 * success code empties the list, reloads it from offset 0 and calls loadnotification. The send
 * button, the scroll listener and the response handlers share the isLoadMoreRunning flag, and in
 * chatUpdatecommentsendapi it decides whether a response replaces the list or is appended to it.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.StatusModel;
import howdy.app.com.howdy.adapters.Statuscommentlist;
import howdy.app.com.howdy.fragments.TopicChatFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedComments extends HowdyAppCompatActivity {

    JSONObject jsonObject;
    JSONObject user_profiles;
    JSONArray jsonArray;
    JSONArray commentlist;
    JSONObject jsonObject1;
    Handler handler;
    private TextView textView;
    private Button btnShow, btnHide;
    /**
     * Written only by getviewapi from the response's _metadata object.
     */
    public static int current_page, last_page, total;
    public static String AccessToken;
    /**
     * Static, so every instance shares them; statusidd is the status id that every request in this
     * class sends.
     */
    public static String statusidd,first_name,listusername,listcontent,listprofileurl,profile_url,content,commentlistarray,comment,editchatbox;
    public static InputMethodManager imm;
    public MessageListAdapter mMessageAdapter;
    public RecyclerView mMessageRecycler;
    Button button_chatbox_send;
    EditText edittext_chatbox;
    List<StatusModel> statuscommentview;
    /**
     * Backing list for mMessageAdapter. Responses may replace it with a new list, so
     * chatUpdatecommentsendapi passes the current list to the adapter through update before
     * notifying.
     */
    List<Statuscommentlist> data = new ArrayList<Statuscommentlist>();
    private boolean loading = true;
    /**
     * The scroll listener declares a local totalItemCount that shadows this field; the initial
     * load and the timer read the field.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    public int skip = 0;
    public int limit = 3;
    /**
     * True while a send or a scroll-triggered load is in flight. It blocks further scroll loads
     * and makes the next comment response append to data instead of replacing it.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set when a comment response returns an empty data array. Nothing in this class resets it, so
     * scroll-triggered loading stays off for the rest of the activity.
     */
    private boolean isLoadMoreCompleted = false;
    LinearLayoutManager mLayoutManager;
    /**
     * Guards the refresh Runnable in start(); the Runnable reposts itself only while this is true.
     */
    private boolean isRunning = false;

    /**
     * Runs the 30-second refresh chain; the handler field above is a separate instance.
     */
    Handler ha = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_feed_comments);
        handler = new Handler();
        // Every request in this class sends this id, so it must be read before the first load
        // below.
        statusidd = getIntent().getStringExtra("statusidpost");
        edittext_chatbox = (EditText) findViewById(R.id.edittext_chatbox);
        edittext_chatbox.setMovementMethod(new ScrollingMovementMethod());
        // Kept in a static field so the close listener can hide the keyboard before finishing.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(edittext_chatbox.getWindowToken(), 0);
                finish();
                try {
                    // Sets a static flag on TopicChatFragment so that screen reloads after this
                    // one closes.
                    TopicChatFragment.reload = true;
                } catch (Exception e) {

                }
            }
        });
        button_chatbox_send = (Button) findViewById(R.id.button_chatbox_send);
        // Captured at creation only; chatcommentsendapi reads the text again just before each post
        // so getParams sends the current input.
        editchatbox = edittext_chatbox.getText().toString();
        button_chatbox_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows an error on the field instead of posting. Setting
                // isLoadMoreRunning first blocks scroll loads while the post is in flight; the
                // post's failure paths or the reload's response clear it.
                if ((edittext_chatbox.getText().length() > 0)) {
                    isLoadMoreRunning = true;
                    chatcommentsendapi();
                } else {
                    edittext_chatbox.setError(getString(R.string.SaySomething));
                }
            }
        });

        // Progress 1 shows the dialog for the first load. The request is asynchronous and Volley
        // delivers responses on the main thread after onCreate returns, so the adapter created
        // below exists when onResponse uses it.
        chatUpdatecommentsendapi(totalItemCount, 1);
        // Sets isRunning, so the onStart call that follows onCreate does not schedule a second
        // refresh chain.
        start();
        Log.e("conditionrecycler", "recyclerview condtionbeforer select");
        mMessageAdapter = new MessageListAdapter(this, data);
        // This local hides the mLayoutManager field, which stays unset.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMessageRecycler = findViewById(R.id.reyclerview_message_list);
        mMessageRecycler.setLayoutManager(mLayoutManager);
        mMessageRecycler.setAdapter(mMessageAdapter);
        mMessageRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                // Check if the last view is visible
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(view.getLayoutManager());
                // The number of loaded items becomes the offset of the next request, so with 10
                // comments loaded the server is asked for items from offset 10.
                int totalItemCount = layoutManager.getItemCount();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int totalVisibleItem = view.getAdapter().getItemCount() - 3; // subtracting lets loading start before the end is reached

                // With 10 items the threshold is 7, so loading starts once the item at position 7
                // is the last visible one and scrolling has stopped.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisiblePosition >= totalVisibleItem && !isLoadMoreRunning && !isLoadMoreCompleted) {
                        // Set before the call so that another idle event cannot start a duplicate
                        // load. While it is true, the response is appended to the list instead of
                        // replacing it.
                        isLoadMoreRunning = true;
                        chatUpdatecommentsendapi(totalItemCount, 0);
                    }
                }
            }
        });
    }

    /**
     * Refreshes the comment list every 30 seconds until stopped.
     */
    private void start() {

        isRunning = true;


        // The first refresh runs 30000 ms after start(). The isRunning check inside run stops a
        // callback that is already executing, while removeCallbacksAndMessages drops the one still
        // queued.
        ha.postDelayed(new Runnable() {
            public void run() {
                if (isRunning) {
                    // No dialog is shown, and isLoadMoreRunning is normally false here, so each
                    // refresh replaces the list with the server's current comments.
                    chatUpdatecommentsendapi(totalItemCount, 0);
                    ha.postDelayed(this, 30000);
                }
            }
        }, 30000);
    }

    @Override
    public void onStop() {
        // Stopping the timer here pauses refreshes while the screen is hidden. onStart calls
        // start() again when the screen returns.
        super.onStop();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext_chatbox.getWindowToken(), 0);
        // Clearing the flag and removing the queued callbacks are both needed. The flag stops a
        // Runnable that is already running from reposting itself; the removal cancels the pending
        // one.
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext_chatbox.getWindowToken(), 0);
        // Same teardown as onStop, so no refresh request is started for a destroyed activity.
        isRunning = false;
        ha.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skips the restart when the chain from onCreate is still active, so only one refresh loop
        // runs.
        if (!isRunning) {
            start();
        }
    }

    /**
     * Fetches up to 10 status records newest first, starting at the given skip offset, and appends
     * every entry of each record's comment_list to data with an empty user id. A progress dialog
     * stays up until a response or an error arrives.
     */
    public void getviewapi(String statusidpost, int skip) {
        FeedComments.statusidd = statusidpost;
        this.skip = skip;
        final ProgressDialog csprogress = new ProgressDialog(FeedComments.this);
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();
        // Stores the "Get_Access_Token" preference in the static AccessToken field; the URL below
        // takes its token from LoginSessionManagement.
        SharedPreferences sharedPreferences=getApplicationContext().getSharedPreferences("Get_Access_Token",0);
        AccessToken=sharedPreferences.getString("AccessToken","");
        // With skip 20 the suffix is &filter={"order":"id desc","limit":10,"skip":20}.
        String url = HowdyUtils.apicommentsview(statusidpost,LoginSessionManagement.getAccessToken(getApplicationContext())) + "&filter={\"order\":\"id desc\",\"limit\":10,\"skip\":" + skip + "}";
        Log.e("statuslistview", url);
        Log.e("phoooneview", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("resstatuscomment", String.valueOf(response));
                            try {
                                jsonObject = new JSONObject(response);
                                Log.e("responseofuserapi", response);
                                // _metadata holds the paging numbers, kept in the static fields
                                // declared above.
                                last_page = jsonObject.getJSONObject("_metadata").getInt("last_page");
                                current_page = jsonObject.getJSONObject("_metadata").getInt("current_page");
                                total = jsonObject.getJSONObject("_metadata").getInt("total");
                                Log.e("statuslastpage", String.valueOf(last_page));
                                Log.e("statuscueentpage", String.valueOf(current_page));
                                jsonArray = jsonObject.getJSONArray("data");
                                // Each status record carries its own comment_list array, flattened
                                // into the one data list in server order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject1 = jsonArray.getJSONObject(i);
                                    commentlist = jsonObject1.getJSONArray("comment_list");
                                    Log.e("comment_list", String.valueOf(commentlist));
                                    for (int j = 0; j < commentlist.length(); j++) {
                                        String object = commentlist.getString(j);
                                        Log.e("Typearrayofimages", object);
                                        JSONObject jsonObject = commentlist.getJSONObject(j);
                                        listcontent = jsonObject.getString("content");
                                        listusername = jsonObject.getString("first_name");
                                        listprofileurl = jsonObject.getString("profile_url");

                                        data.add(new Statuscommentlist(listcontent, listusername, listprofileurl, ""));

                                    }
                                    // Runs after each status record, so the list redraws as each
                                    // record's comments are added.
                                    mMessageAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                // A parse error leaves the comments parsed so far in data; the
                                // dialog is still dismissed because the dismiss comes after the
                                // catch.
                                e.printStackTrace();
                            }
                            if (csprogress != null) {
                                csprogress.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }

                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The app's one queue is used. Removing the cache entry for the URL keeps a later
        // identical GET from being served from cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Posts the typed text as "content" together with "status_id". A success reloads the comments,
     * and any response that parses triggers a notification request.
     */
    public void chatcommentsendapi() {
        final ProgressDialog csprogress = new ProgressDialog(FeedComments.this);
        csprogress.setMessage(getString(R.string.loading));
        csprogress.show();
        // Read here because Volley calls getParams later, when it builds the request body.
        editchatbox = edittext_chatbox.getText().toString();
        SharedPreferences sharedPreferences=getApplicationContext().getSharedPreferences("Get_Access_Token",0);
        AccessToken=sharedPreferences.getString("AccessToken","");
        String url = HowdyUtils.apicommentsend(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("statusCOMMENT", url);
        Log.e("phoooneview", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("resstatuscomment", String.valueOf(response));
                            try {
                                jsonObject = new JSONObject(response);
                                Log.e("responseofuserapi", response);
                                // An error.code of 0 means the comment was accepted.
                                int code = jsonObject.getJSONObject("error").getInt("code");
                                if (code == 0) {
                                    // A new empty list followed by a reload from offset 0 without
                                    // a dialog. isLoadMoreRunning is still true from the send
                                    // click, so the reload appends onto this empty list and then
                                    // clears the flag.
                                    data = new ArrayList<Statuscommentlist>();
                                    chatUpdatecommentsendapi(0, 0);
                                    edittext_chatbox.setText("");
                                } else {
                                    // A rejected post clears the flag so that scroll loading can
                                    // resume.
                                    isLoadMoreRunning = false;
                                }
                                // Runs for any parsed response, whatever the code.
                                loadnotification();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                        isLoadMoreRunning = false;

                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("content", editchatbox);
                params.put("status_id", statusidd);
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(FeedComments.this,url,stringRequest);
    }

    /**
     * Gets comments for statusidd starting at the totalItemCount offset. progress 1 shows the
     * dialog; any other value loads silently, and dismissing the unshown dialog afterwards does no
     * harm.
     */
    public void chatUpdatecommentsendapi(int totalItemCount, int progress) {
        final ProgressDialog csprogress = new ProgressDialog(FeedComments.this);
        csprogress.setMessage(getString(R.string.loading));
        if (progress == 1) {
            csprogress.show();
        }
        String urlapiupdateofchat = HowdyUtils.apicommentUpdatesend(LoginSessionManagement.getAccessToken(getApplicationContext()),statusidd,totalItemCount);
        Log.e("phoooneview", urlapiupdateofchat);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlapiupdateofchat,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("resstatuscomment", String.valueOf(response));
                            try {
                                jsonObject = new JSONObject(response);
                                Log.e("responseofuserapi", response);
                                int code = jsonObject.getJSONObject("error").getInt("code");
                                if (code == 0) {
                                    jsonArray = jsonObject.getJSONArray("data");
                                    // An empty array shows the noComments view and sets
                                    // isLoadMoreCompleted, which ends scroll-triggered loads.
                                    if (jsonArray.length() == 0)  {
                                        findViewById(R.id.noComments).setVisibility(View.VISIBLE);
                                        isLoadMoreCompleted = true;
                                    }
                                    else {
                                        findViewById(R.id.noComments).setVisibility(View.GONE);
                                    }
                                    // A timer refresh (flag false) replaces the list with what the
                                    // server returns. A scroll load (flag true) at offset 10
                                    // appends the new items after the existing 10.
                                    if(!isLoadMoreRunning){
                                        data = new ArrayList<Statuscommentlist>();
                                    }
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        listcontent = jsonObject.getString("content");
                                        listusername = jsonObject.getString("first_name");
                                        listprofileurl = jsonObject.getString("profile_url");
                                        String userId = jsonObject.getString("user_id");
                                        data.add(new Statuscommentlist(listcontent, listusername, listprofileurl, userId));
                                    }
                                    // Hands over the list built above, which may be a new object,
                                    // before the redraw.
                                    mMessageAdapter.update(data);
                                    mMessageAdapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Cleared when a response arrives, and after a network error below.
                            isLoadMoreRunning = false;
                        }
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                        isLoadMoreRunning = false;

                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        CommonUtils.timeOutError(FeedComments.this,urlapiupdateofchat,stringRequest);
    }
    /**
     * Posts a notification request for this status with the values "feed" and "comment". The
     * response is only logged, and no dialog is shown.
     */
    private void loadnotification(){
        String url = HowdyUtils.notificationload(statusidd, "feed", "comment", LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("notificationload", url);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("notificationload", String.valueOf(response));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };
        CommonUtils.timeOutError(FeedComments.this,url,stringRequest);
    }
}
