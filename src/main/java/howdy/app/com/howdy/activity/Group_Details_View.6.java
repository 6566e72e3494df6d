/*
 * Shows a group's member lists in a dialog and blocks members, fetching everything through Volley
 * GET requests built by HowdyUtils. likeList inflates the dialog with two segment tabs, invite and
 * accept, and each tab resets the shared paging fields, clears beanListofTickets_lst_array and
 * calls eventInviteList. eventInviteList parses the JSON reply, turns each entry that has a user
 * object into a BeanListofTickets row and attaches a new ListAdapter. group_type picks the
 * "class", "team" or "group" wording for URLs and block messages. blockfeed sends a block request
 * and reports the server's answer in an alert, so event_id, group_type, is_paid_group and activity
 * must be set before these methods run.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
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

/**
 * State in these fields is shared between likeList's dialog, its tab and scroll listeners and the
 * network callbacks, all of which run on the main thread.
 */
public class Group_Details_View extends HowdyAppCompatActivity {
    private Context contexT;
    public static String blockuser;

    // data for the list adapter
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<BeanListofTickets>();

    /**
     * Scratch reference that is replaced by a fresh object for every parsed row before it is
     * appended to the list.
     */
    BeanListofTickets beanListof_Ticket_Object;
    ListAdapter listadapter;
    /**
     * Inside likeList a local TextView named invite hides this static field, so the dialog's tab
     * never touches it.
     */
    public static Button invite;
    int add = 0;

    /**
     * Used as the owner of the AlertDialog in likeList, so it must point to a live activity before
     * likeList is called.
     */
    public static Activity activity;
    /**
     * Is "" while the invite tab is selected and "1" while the accept tab is selected, and is
     * passed into the accept-list URL.
     */
    public static String userComingOrNot = "";

    /**
     * likeList sets this to "0" and it is only logged afterwards.
     */
    String is_paid;
    /**
     * Is 0 for the invite list and 1 for the accept list, and eventInviteList reads it to choose
     * which URL to request.
     */
    int index_segment = 0;

    // pagination
    int pageNumberForEventInviteList;
    /**
     * Is non-null only between a successful list response, which sets "fulFilled", and the next
     * end-of-list scroll, which sets it back to null, so one success allows at most one further
     * page request.
     */
    String restrictPaginationEventInvitePagination = null;

    /**
     * Event key used in both the invite-list and accept-list URLs.
     */
    String event_id;
    /**
     * Passed to eventInviteListWithPagination when the scroll listener asks for another page.
     */
    String id;

    // users id
    String user_id;

    /**
     * When 1, both the invite and accept tabs are shown after a response; otherwise only the
     * accept tab is made visible.
     */
    int is_paid_group;

    /**
     * Is 3 for a class and 2 for a team, and any other value means a group in list URLs; in
     * blockfeed only 1 selects the group success message.
     */
    int group_type;

    //Loader
    ProgressDialog dialog;

    // saved scroll state of the list
    Parcelable state = null;

    // Code for block results
    private void blockfeed(final String eventid, final String type, final String userid) {

        // All request data goes into the GET URL: the stored access token, the event id, the type
        // and the user to block.
        String   url = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(contexT), eventid, type, userid);

        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A null body is ignored without showing anything.
                if (response != null) {
                    Log.e("responSEOFBLOCK", String.valueOf(response));

                    try {
                        JSONObject jobj = new JSONObject(response);

                        // getJSONObject throws when "error" is missing or is not an object, so the
                        // catch below runs and no alert is shown.
                        JSONObject JSONObj_error = jobj.getJSONObject("error");
                        // Only error code 0 leads to an alert; any other code returns silently.
                        if (JSONObj_error.getInt("code")==0) {
                            String userblock_message= jobj.getString("message");
                            Log.e("message", userblock_message);
                            AlertDialog alertDialog = new AlertDialog.Builder(
                                    Group_Details_View.this).create();

// Setting Dialog Title
                            alertDialog.setTitle(R.string.groupalert);
                            // The already-blocked case is found by a case-insensitive compare of
                            // the server message text, so different wording falls through to the
                            // success message.
                            if (group_type == 1) {
                                if(userblock_message.equalsIgnoreCase("Group user already blocked")){
                                    alertDialog.setMessage(getString(R.string.Useralreadyblocked));

                                }else {
                                    alertDialog.setMessage(getString(R.string.Groupuserblockedsuccessfully));
                                }

                            }
                            else {

                                if(userblock_message.equalsIgnoreCase("Group user already blocked")){
                                    alertDialog.setMessage(getString(R.string.Useralreadyblocked));

                                }else {
                                    alertDialog.setMessage(getString(R.string.Classuserblockedsuccessfully));
                                }
                            }



                            // The single OK button only closes the alert.
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            // Showing Alert Message
                            alertDialog.show();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is logged and no alert is shown.
                        e.printStackTrace();
                    }

                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts are only logged; the user gets no feedback.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns an empty map because the request data already travels in the URL.
                HashMap params = new HashMap<String, String>();



                return params;
            }
            @Override

            public Map<String, String> getHeaders() {
                // Adds a form-encoded Content-Type header to a request that has no body.
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // A new RequestQueue is created on every call instead of reusing a shared one.
        RequestQueue requestQueue =  Volley.newRequestQueue(contexT);
        requestQueue.add(strReq);

        // The cached entry for this URL is dropped so that a repeat block request does not return
        // a stored reply.
        requestQueue.getCache().remove(url);
        strReq.setShouldCache(false);

        // Configures a 30000 ms socket timeout with 0 retries and Volley's default backoff
        // multiplier.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        strReq.setRetryPolicy(policy);

    }


    // For list_timeplace details
    private  void likeList() {


        try {
            // Uses the static activity as the dialog's owner, so a null or finished activity makes
            // this throw or fail to show, and the catch at the end logs it.
            AlertDialog dialogBuilder = new AlertDialog.Builder(activity).create();

            // The layout is inflated with the application context and the view is given to the
            // dialog through setView below.
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            View dialogView = inflater.inflate(R.layout.list_view_common, null);


            final ListView like_list = (ListView)dialogView.findViewById(R.id.like_list);

            final TextView invite = (TextView)dialogView.findViewById(R.id.invite);
            final TextView accept = (TextView)dialogView.findViewById(R.id.accept);
            TextView liked_by = (TextView)dialogView.findViewById(R.id.liked_by);
            final TextView empty_list = (TextView)dialogView.findViewById(R.id.empty_list);
            // Resets is_paid each time the dialog opens.
            is_paid = "0";

            // Set background colors of the segment buttons
            if (CommonUtils.partner_id != 0) {
                // Theme colours are stored as numeric strings; a non-numeric value makes parseInt
                // throw, and the outer catch then stops the dialog from being shown.
                int THEME_COLOR = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
                invite.setBackgroundColor(THEME_COLOR);
                int DECENT_COLOR = Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext()));
                accept.setBackgroundColor(DECENT_COLOR);
            } else {
                invite.setBackgroundColor(getResources().getColor(R.color.gray));
            }
            // The liked_by heading is hidden because this layout is shared with another list
            // dialog.
            liked_by.setVisibility(View.GONE);
            ImageView close = (ImageView)dialogView.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                }
            });

            Log.e("paid", is_paid);
            // Starts loading the first list for whatever index_segment currently holds, before the
            // tab listeners are attached.
            eventInviteList(like_list,invite,accept,empty_list);


            // Invite tab: the list is cleared and the page reset before eventInviteList runs, so
            // the response fills an empty list instead of appending to the other tab's rows.
            invite.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    empty_list.setVisibility(View.GONE);
                    userComingOrNot= "";
                    index_segment = 0;
                    pageNumberForEventInviteList= 0;
                    beanListofTickets_lst_array.clear();
                    eventInviteList(like_list,invite,accept,empty_list);
                    if (CommonUtils.partner_id != 0) {
                        int THEME_COLOR = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
                        invite.setBackgroundColor(THEME_COLOR);
                        int DECENT_COLOR = Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext()));
                        accept.setBackgroundColor(DECENT_COLOR);
                    } else {
                        // Without a partner theme the invite tab turns white, which differs from
                        // the gray set when the dialog opened.
                        invite.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            });

/*For Accept Button Click */
            accept.setOnClickListener(new View.OnClickListener() {

                // Accept tab: highlights itself with the theme colour and gives invite the
                // alternate colour, which mirrors the invite tab's colouring.
                @Override
                public void onClick(View v) {
                    if (CommonUtils.partner_id != 0) {
                        int THEME_COLOR = Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext()));
                        accept.setBackgroundColor(THEME_COLOR);
                        int DECENT_COLOR = Integer.parseInt(LoginSessionManagement.getAlternate_color(getApplicationContext()));
                        invite.setBackgroundColor(DECENT_COLOR);
                    } else {
                        accept.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    empty_list.setVisibility(View.GONE);
                    // "1" asks the accept-list URL for members who are coming, and index_segment 1
                    // routes eventInviteList to that URL.
                    userComingOrNot= "1";
                    index_segment = 1;
                    pageNumberForEventInviteList= 0;
                    beanListofTickets_lst_array.clear();
                    eventInviteList(like_list,invite,accept,empty_list);

                }
            });

            like_list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The counter is reset on every scroll callback, so the increment below always
                    // leaves it at 1 when a page request is sent.
                    pageNumberForEventInviteList = 0;
                    // When every row fits on screen, for example 4 visible of 4 total, there is
                    // nothing to page and no request is made.
                    if (visibleItemCount == totalItemCount) {
                        System.out.println("too little items to use a ScrollView!");
                    }  else {
                        // The last row is on screen when the first visible index plus the visible
                        // count reaches the total, for example 10 + 5 == 15.
                        if (firstVisibleItem + visibleItemCount == totalItemCount) {
                            // End has been reached
                            state = like_list.onSaveInstanceState();
                            // Clearing the flag before the request stops further end-of-list
                            // callbacks from sending duplicate page requests until a new
                            // successful response sets it again.
                            if(restrictPaginationEventInvitePagination != null) {
                                restrictPaginationEventInvitePagination = null;
                                pageNumberForEventInviteList++;
                                eventInviteListWithPagination(id,like_list);

                            }
                        }

                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }
            });

            // The view must be set before show() so the dialog opens with the inflated layout.
            dialogBuilder.setView(dialogView);

            dialogBuilder.show();
        } catch (Exception e) {
            // Any failure here, including a bad colour string or a null activity, only logs the
            // stack trace, and the dialog is not shown.
            e.printStackTrace();
        }

    }

    // For Event Invitation list
    private void eventInviteList(final ListView like_list, final TextView invite, final TextView accept, final TextView empty_list) {
        String url = "";
        String eventType = "";
        // Maps group_type to the type word sent to the server: 3 is "class", 2 is "team", and
        // anything else is "group".
        if(group_type==3){
            eventType = "class";
        }else if(group_type==2){
            eventType = "team";
        }else{
            eventType = "group";

        }
        // index_segment 0 requests invitees; 1 requests the accept list, filtered by
        // userComingOrNot.
        if(index_segment==0) {  // invite list
            url = HowdyUtils.Event_Invite_memlist(LoginSessionManagement.getAccessToken(getApplicationContext()),event_id, eventType);
        }else{   // Accept List
            url = HowdyUtils.COMING_FOR_EVENT_Mem(event_id, userComingOrNot, eventType,LoginSessionManagement.getAccessToken(getApplicationContext()));
        }
        // A local, non-cancelable progress dialog that hides the field of the same name; it is
        // dismissed on a JSON response or on a network error.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    // A body starting with "<HTML>" is skipped entirely, so no rows are parsed and
                    // the progress dialog stays open.
                    if(!response.startsWith("<HTML>")) {
                        Log.e("onResponse", String.valueOf(response));
                        // Dismissing only while the activity is not finishing avoids touching a
                        // dialog whose window is being torn down.
                        if (!isFinishing()) {
                            dialog.dismiss();
                            Log.e("event_invite_list_url", response);
                        }
                        try {
                            JSONObject jobj1 = new JSONObject(response);
                            String error_status;
                            Log.e("event_invite_list_url", response);
                            // The server may send the status under "Error" or "error"; the
                            // capitalised key is tried first, and if both are missing the outer
                            // catch ends parsing.
                            try{
                                error_status = jobj1.getString("Error");
                            }
                            catch (JSONException e){
                                error_status = jobj1.getString("error");
                                e.printStackTrace();
                            }
                            Log.e("event_invite_list_url1", response);
                            String message_error = jobj1.getString("message");
                            Log.e("event_invite_list_url2", message_error);
                            // The status is compared as the string "false", so "false" means
                            // success and any other value takes the empty-list branch.
                            if (error_status.equals("false")) {
                                if (is_paid_group == 1) {
                                    invite.setVisibility(View.VISIBLE);
                                    accept.setVisibility(View.VISIBLE);
                                } else {
                                    accept.setVisibility(View.VISIBLE);
                                }

                                Log.e("event_invite_list_url3", response);
                                // Marks a successful load so the scroll listener may ask for the
                                // next page.
                                restrictPaginationEventInvitePagination = "fulFilled";

                                // Both keys must be present, because a missing key throws and
                                // skips the whole row parse.
                                String Accept = jobj1.getString("accept");
                                String Reject = jobj1.getString("reject");

/*To Integrate the key data and getting its values */
                                if (jobj1.has("data")) {
                                    JSONArray jarray = jobj1.getJSONArray("data");
                                    // "no_people_coming" must be present whenever "data" is, or
                                    // the parse stops here.
                                    String pr_Empty = jobj1.getString("no_people_coming");
                                    for (int i = 0; i < jarray.length(); i++) {
                                        String invite_id = jarray.getJSONObject(i).getString("id");
                                        String organization = jarray.getJSONObject(i).getString("to_user");
                                        String fullUrl = jarray.getJSONObject(i).getString("image_url");
                                        Log.e("image_url", fullUrl);
                                        // Only entries whose "user" value is a JSON object become
                                        // rows; entries with a missing or null user are skipped.
                                        if (jarray.getJSONObject(i).has("user")) {
                                            Log.e("image_url1", String.valueOf(jarray.getJSONObject(i).has("user")));
                                            Object checkJsonObject = jarray.getJSONObject(i).get("user");
                                            if (checkJsonObject instanceof JSONObject) {
                                                String first_name;
                                                String organization1;
                                                String occuption;
                                                // With a null user_profile all three profile fields
                                                // start blank, and the reads below keep them blank
                                                // because getJSONObject throws.
                                                if (jarray.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                    occuption = "";
                                                    organization1 = "";
                                                    first_name = "";
                                                    Log.e("first_name", "first_name");
                                                } else {
                                                    first_name = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                    organization1 = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                    occuption = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                    Log.e("first_name", first_name);
                                                }
                                                // Each field is read again on its own so that one
                                                // missing key leaves only that field blank instead
                                                // of dropping the row.
                                                try {
                                                    organization1 = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                } catch (JSONException e) {
                                                    organization1 = "";
                                                    e.printStackTrace();
                                                }

                                                try {

                                                    occuption = jarray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                } catch (JSONException e) {
                                                    occuption = "";
                                                    e.printStackTrace();
                                                }

                                                // A missing attend or no_people_coming value falls
                                                // back to an empty string.
                                                String attend = "";
                                                try {


                                                    attend = jarray.getJSONObject(i).getString("attend");
                                                } catch (JSONException e) {
                                                    attend = "";
                                                    e.printStackTrace();
                                                }

                                                String no_Peoples = "";
                                                try {
                                                    no_Peoples = jarray.getJSONObject(i).getString("no_people_coming");
                                                } catch (JSONException e) {

                                                    no_Peoples = "";
                                                    e.printStackTrace();
                                                }
                                                // Each row holds the first name, image_url, the
                                                // entry's to_user value and the screen's user_id,
                                                // which is the same for every row.
                                                beanListof_Ticket_Object = new BeanListofTickets();

                                                // for first_name
                                                beanListof_Ticket_Object.set_firstname(first_name);
                                                beanListof_Ticket_Object.setlike_profile(fullUrl);
                                                beanListof_Ticket_Object.setlike_org(organization);
                                                beanListof_Ticket_Object.setuser_id(user_id);
                                                beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                            }
                                        }
                                    }  // end of for loop
                                    // A new adapter is built only when rows exist; otherwise
                                    // setAdapter reuses the previous adapter, which is null on the
                                    // first load.
                                    if (beanListofTickets_lst_array.size() > 0) {
                                        listadapter = new ListAdapter();
                                    }
                                    like_list.setAdapter(listadapter);
                                }
                            } else {
                                // Any status other than "false" shows the empty-list label but
                                // still reveals the tabs, using the same is_paid_group rule.
                                empty_list.setVisibility(View.VISIBLE);
                                if (is_paid_group == 1) {
                                    invite.setVisibility(View.VISIBLE);
                                    accept.setVisibility(View.VISIBLE);
                                } else {
                                    accept.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the progress dialog is closed and the list is left as it was.
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }

            }
        });
        // A new queue is created for each list request, and the URL's cache entry is removed so a
        // later tab switch fetches fresh data.
        RequestQueue requestQueue =  Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(strReq);
        requestQueue.getCache().remove(url);
    }
}
