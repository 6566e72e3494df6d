/*
 * Builds a screen that fetches an about page for the current partner and shows a text block,
 * grouped member cards, or both, as chosen by the response's "about_content_show" value. Each key
 * in "main_keys" becomes a section card from add_view1, and add_view then appends that key's
 * members into the inner list the section card just stored in linearLayoutForm1, so sections and
 * rows must be built in that order. The plus button opens a dialog that posts a new member by
 * mobile number and team, and each row's menu can delete that member. After a successful add or
 * delete, the activity finishes and restarts itself, so the list is fetched again from the server.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.TcketDetailsEntity;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Side_Nav_About extends  HowdyAppCompatActivity {
    ImageView event_add_image_plus,img_back_arrow,img_inside_title,img_inside_title_subdomain;
    /**
     * linearLayoutForm is the outer container that receives section cards; linearLayoutForm1 is
     * replaced by each add_view1 call and always points at the newest section's inner list.
     */
    LinearLayout linearLayoutForm,linearLayoutForm1;
    ListAdapter listadapter;
    EventListAdapter eventtListAdapter;
    ArrayList<String> arrayList_room_id;
    int user_id;
    private ArrayList<TcketDetailsEntity> event_ticketarray_list;
    ListView listview_event;
    ListView sliderLv;
    View rlyout_top;
    Button img_btn_next ;
    EventsObject eventsObject;
    TextView about_txt;
    RelativeLayout headerlogo;
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<BeanListofTickets>();
    /**
     * Both are overwritten once per section while the member response is parsed and are not read
     * anywhere in this class.
     */
    BeanListofTickets beanListof_Ticket_Object;
    String jsonArray_id;
    WindowManager windowManager2;

    AlertDialog dialogBuilder;

    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sidenave_aboutus);

        listview_event = (ListView)  findViewById(R.id.listview_event);
        listview_event.setVisibility(ListView.VISIBLE);
        linearLayoutForm=(LinearLayout)findViewById(R.id.linear_lyout_scrollview);
        event_add_image_plus = (ImageView) findViewById(R.id.event_add_image_plus);

        rlyout_top =  findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView)  findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView)  findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView)  findViewById(R.id.img_back_arrow);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        about_txt = (TextView) findViewById(R.id.about_txt);
        // A nonzero partner_id selects partner branding: the stored logo replaces the default
        // title image, and the stored background mode picks the toolbar colour and back-arrow
        // drawable.
        if(CommonUtils.partner_id!=0){
            img_inside_title_subdomain.setVisibility(ImageView.VISIBLE);
            img_inside_title.setVisibility(ImageView.GONE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // Mode "0" gives a white toolbar with back_arrow, "1" the theme colour with
            // back_arrow_icon, and "2" the theme colour with back_arrow. Any other value leaves
            // the toolbar and arrow as the layout set them.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }else  if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
                // The theme colour is stored as a decimal string and parsed into a colour int, so
                // a value that is not a plain integer throws NumberFormatException here.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }else  if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
        }else {
            img_inside_title.setVisibility(ImageView.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }

        arrayList_room_id = new ArrayList<String>();
        // The fetch is asynchronous. Volley delivers the response on the main thread later, so the
        // listeners below are in place well before any rows exist.
        About_list_data();
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Builds a new add-member dialog on every tap. Its own OK and Cancel handlers capture this
        // dialog's views, so repeated taps do not share input fields.
        event_add_image_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog dialogBuilder = new AlertDialog.Builder(Side_Nav_About.this).create();
                LayoutInflater inflater = LayoutInflater.from(Side_Nav_About.this.getApplication());
                View dialogView = inflater.inflate(R.layout.about_add, null);
                TextView textviewHowdy = (TextView) dialogView.findViewById(R.id.textView_howdy);
                TextView txtMesage = (TextView) dialogView.findViewById(R.id.textView_display_msg);
                EditText mobilenum_text = (EditText) dialogView.findViewById(R.id.mobilenum_text);
                EditText committe = (EditText) dialogView.findViewById(R.id.committe_text);
                RelativeLayout rly_button_ok = (RelativeLayout) dialogView.findViewById(R.id.rly_button_ok);
                RelativeLayout rly_button_cancel = (RelativeLayout) dialogView.findViewById(R.id.rly_button_cancel);
                TextView textview_okBtn = (TextView) dialogView.findViewById(R.id.textView_btn_yes);
                dialogBuilder.setView(dialogView);
                dialogBuilder.show();

                rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel paints itself with the partner theme colour before dismissing.
                        // This parse runs even when partner_id is 0, so the stored colour must
                        // still be numeric.
                        rly_button_cancel.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        dialogBuilder.dismiss();
                    }
                });
                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rly_button_ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                // The mobile field must hold exactly 10 characters, which already rules out an
                // empty value. For example, "98765" fails, and the error is set on the mobile
                // field while the team field is left unchecked.
                if (!mobilenum_text.getText().toString().equals("") && (mobilenum_text.getText().toString().length() == 10)) {

                    if (committe.getText().toString().equals("")) {
                        committe.setError(getString(R.string.Pleaseentertitle));

                    } else {
                        // The variable named groupname holds the mobile number and group_members
                        // holds the team text. about_creation sends them as "mobile" and "team".
                        // The dialog stays open here, and the activity restart after a successful
                        // add closes it.
                        String groupname = mobilenum_text.getText().toString();
                        String group_members = committe.getText().toString();
                        about_creation(groupname, group_members);

                    }
                } else {
                    mobilenum_text.setError(getString(R.string.PleaseEnterValidMobileNo));
                }
            }
        });
    }
});

    }


    /**
     * Requests the about data with a GET to a URL built from the partner id. The request and URL
     * are handed to CommonUtils.timeOutError together with this activity, and nothing in this
     * method queues the request directly.
     */
    private void About_list_data() {
        String About_list_data_url = HowdyUtils.getAbout(String.valueOf(CommonUtils.partner_id));
        Log.e("about---->url",  About_list_data_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,   About_list_data_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            // Only an exact, case-sensitive "<HTML>" prefix is skipped. A
                            // lowercase HTML page reaches the JSON parser instead, and the
                            // JSONException it causes is caught below.
                            if (!response.startsWith("<HTML>")) {
                                try {
                                    JSONObject jsonObject_fetch = new JSONObject(response);
                                    // "main_keys" is read before the branch, so a response without
                                    // it throws and shows nothing, even in content mode.
                                    JSONArray main_keys_array = jsonObject_fetch.getJSONArray("main_keys");
                                    String about_content_show = jsonObject_fetch.getString("about_content_show");
                                    // In "content" mode only the about text is used. An empty
                                    // "about" string hides the text view instead of showing a
                                    // blank block.
                                    if (about_content_show.equals("content")) {
                                        String about_status = "";
                                        if (!jsonObject_fetch.getString("about").isEmpty()) {
                                            about_txt.setVisibility(View.VISIBLE);
                                            about_status = jsonObject_fetch.getString("about");
                                            about_txt.setText(about_status);
                                        }else {
                                            about_txt.setVisibility(View.GONE);
                                        }

                                    }else  if (about_content_show.equals("member")){
                                        // In "member" mode a missing "data" object simply produces
                                        // no sections. In the fallback branch below, "data" is
                                        // required and its absence throws.
                                        if (jsonObject_fetch.has("data")) {
                                            JSONObject data_fetch_JsonObject = jsonObject_fetch.getJSONObject("data");
                                            // Sections follow the order of main_keys, and each key
                                            // is both the header text and the field name inside
                                            // "data". For example, main_keys ["Board","Staff"]
                                            // with data {"Board":[a,b],"Staff":[c]} yields header
                                            // Board, rows a and b, then header Staff and row c.
                                            for (int data = 0; data < main_keys_array.length(); data++) {
                                                beanListof_Ticket_Object = new BeanListofTickets();
                                                jsonArray_id = main_keys_array.getString(data);
                                                JSONArray jsonArray_KeyValyes = data_fetch_JsonObject.getJSONArray(main_keys_array.getString(data));
                                                add_view1(jsonArray_id, data);

                                                for (int data_value = 0; data_value < jsonArray_KeyValyes.length(); data_value++) {
                                                    JSONObject jsonObject_innerItem = jsonArray_KeyValyes.getJSONObject(data_value);

                                                    // Each member needs "id", "username", "profile_url"
                                                    // and a "user_profiles" object with first_name,
                                                    // organization and occupation. A missing field
                                                    // throws, which stops all further parsing, while the
                                                    // cards already added stay on screen.
                                                    int user_id = jsonObject_innerItem.getInt("id");
                                                    String user_name = jsonObject_innerItem.getString("username");
                                                    String user_member_name = jsonObject_innerItem.getJSONObject("user_profiles").getString("first_name");
                                                    String user_member_organication = jsonObject_innerItem.getJSONObject("user_profiles").getString("organization");
                                                    String user_member_occupation = jsonObject_innerItem.getJSONObject("user_profiles").getString("occupation");
                                                    String member_profile_url = jsonObject_innerItem.getString("profile_url");
                                                    add_view(user_name, user_id, user_member_name, user_member_organication, user_member_occupation, member_profile_url, data_value);

                                                }
                                            }
                                        }
                                        // Member mode never shows the about text, even if the
                                        // response carries one.
                                        about_txt.setVisibility(View.GONE);
                                    }
                                    else {
                                        // The fallback branch, for any other "about_content_show"
                                        // value, shows the about text and the member sections
                                        // together, using the same parsing as member mode.
                                        String about_status = "";
                                        if (!jsonObject_fetch.getString("about").isEmpty()) {
                                            about_txt.setVisibility(View.VISIBLE);
                                            about_status = jsonObject_fetch.getString("about");
                                            about_txt.setText(about_status);
                                        } else {
                                            about_txt.setVisibility(View.GONE);
                                        }
                                        JSONObject data_fetch_JsonObject = jsonObject_fetch.getJSONObject("data");
                                        for (int data = 0; data < main_keys_array.length(); data++) {
                                            beanListof_Ticket_Object = new BeanListofTickets();
                                            jsonArray_id = main_keys_array.getString(data);
                                            JSONArray jsonArray_KeyValyes = data_fetch_JsonObject.getJSONArray(main_keys_array.getString(data));
                                            add_view1(jsonArray_id, data);

                                            for (int data_value = 0; data_value < jsonArray_KeyValyes.length(); data_value++) {
                                                JSONObject jsonObject_innerItem = jsonArray_KeyValyes.getJSONObject(data_value);

                                                int user_id = jsonObject_innerItem.getInt("id");
                                                String user_name = jsonObject_innerItem.getString("username");
                                                String user_member_name = jsonObject_innerItem.getJSONObject("user_profiles").getString("first_name");
                                                String user_member_organication = jsonObject_innerItem.getJSONObject("user_profiles").getString("organization");
                                                String user_member_occupation = jsonObject_innerItem.getJSONObject("user_profiles").getString("occupation");
                                                String member_profile_url = jsonObject_innerItem.getString("profile_url");
                                                add_view(user_name, user_id, user_member_name, user_member_organication, user_member_occupation, member_profile_url, data_value);
                                            }

                                        }

                                    }
                                } catch (JSONException je3) {
                                    // Parse failures are only printed, so a malformed response
                                    // leaves the screen partly built or empty, with no message to
                                    // the user.
                                    je3.printStackTrace();
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });

        CommonUtils.timeOutError(Side_Nav_About.this,About_list_data_url,stringRequest);

    }
    /**
     * Precondition: add_view1 must have run first, because the row is appended to
     * linearLayoutForm1, which is null until the first section exists. The id argument is the
     * member id used for deletion and for opening the profile.
     */
    private void add_view(final String user_name, final int id, String user_member_name, String user_member_organication, String user_member_occupation, String member_profile_url, int data_value) {

        // The row is inflated without a parent so that it can be added to whichever section is
        // current. The local name hides the outer-container field inside this method.
        LinearLayout linearLayoutForm = (LinearLayout) getLayoutInflater().inflate(R.layout.listview_about, null);

        final TextView username = (TextView) linearLayoutForm.findViewById(R.id.name);
        TextView organization = (TextView) linearLayoutForm.findViewById(R.id.organization);
        TextView occupation = (TextView) linearLayoutForm.findViewById(R.id.occupation);
        CircleImage profile_img = (CircleImage) linearLayoutForm.findViewById(R.id.circle_crop);
        ImageView del = (ImageView) linearLayoutForm.findViewById(R.id.delete);
        CardView card_view_all = (CardView) linearLayoutForm.findViewById(R.id.list_cardview);
        final TextView buttonViewOptionfeeds = (TextView) linearLayoutForm.findViewById(R.id.textViewOptions);
        // The add button shows when the sub username equals the main username; the row menu also
        // needs the row not to be that user's own. The add button is page-wide, and every row
        // sets it the same way.
        if(LoginSessionManagement.getusername_sub(getApplicationContext()).equals(LoginSessionManagement.getusername(getApplicationContext()))){

            if(LoginSessionManagement.getusername(getApplicationContext()).equals(user_name)){
                event_add_image_plus.setVisibility(View.VISIBLE);
                buttonViewOptionfeeds.setVisibility(View.GONE);
            }else{
                event_add_image_plus.setVisibility(View.VISIBLE);
                buttonViewOptionfeeds.setVisibility(View.VISIBLE);
            }

        }else{
            event_add_image_plus.setVisibility(View.GONE);
            buttonViewOptionfeeds.setVisibility(View.GONE);
        }


        username.setText(user_member_name);
        organization.setText(user_member_organication);
        occupation.setText(user_member_occupation);
        occupation.setText(user_member_occupation);
        Glide.with(getApplicationContext()).load(member_profile_url).into(profile_img);


        // Rows go into the most recently created section. This grouping depends on the parser
        // calling add_view1 before each key's rows.
        LinearLayout parent = linearLayoutForm1;
        parent.addView(linearLayoutForm);
        buttonViewOptionfeeds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(Side_Nav_About.this, buttonViewOptionfeeds);
                popup.inflate(R.menu.menu_option_abt);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int i = item.getItemId();
                        // Only the menu1 entry acts: it deletes this row's member by id. Returning
                        // false marks the click as not consumed.
                        if (i == R.id.menu1) {
                            about_delete(id);

                        }
                        return false;
                    }
                });
                popup.show();
            }
        });
        // Tapping the card opens ProfileActivity with the member id as a string extra. For
        // example, id 42 is sent as "42" under "feedstextname". Any exception while launching is
        // swallowed, so the tap then does nothing.
        card_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent1 = new Intent(getApplicationContext(), ProfileActivity.class);
                    intent1.putExtra("feedstextname", String.valueOf(id));
                    startActivity(intent1);
                } catch (Exception e) {

                }
            }
        });
    }


    // Adds a section header card; member rows added afterwards go into its inner list
    private void add_view1(String jsonArray_id, int data_value) {
        // Inflated without a parent; it is attached to the outer container only after its inner
        // list has been captured.
        RelativeLayout titleLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.side_nave_about, null);

        final CardView card_title = (CardView) titleLayout.findViewById(R.id.cardtitle);
        final TextView title_dynamic = (TextView) titleLayout.findViewById(R.id.title);
        // This assignment is the shared state that later add_view calls depend on. Each new
        // section redirects all following rows into itself.
        linearLayoutForm1 = (LinearLayout) titleLayout.findViewById(R.id.linear_lyout_scrollview1);
        title_dynamic.setText(jsonArray_id);

        // Section cards use the partner theme colour when a partner is set, and the default red
        // colour otherwise.
        if(CommonUtils.partner_id!=0){
            card_title.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }else{
            card_title.setBackgroundResource(R.color.howdy_color_red);
        }

        linearLayoutForm.addView(titleLayout);

    }


    /**
     * Posts a new member for the signed-in user. The access token is passed into the URL builder,
     * and the mobile number and team go in the form parameters.
     */
    private void about_creation(final String groupname, final String group_members) {
        Log.e("groupid", "aaaaaaa555");
        String about_creation_url= HowdyUtils.getAbout_add(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest stringRequest = new StringRequest(Request.Method.POST,  about_creation_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {

                        Log.e("response", String.valueOf(response));
                        Log.e("groupid", "aaaaaaa6666666");


                        try {
                            // The body is parsed only to check that it is a JSON object. Any valid
                            // object shows the success dialog whatever its contents, and non-JSON
                            // text is only printed.
                            JSONObject jsonObject = new JSONObject(response);
                            final AlertDialog alertDialog = new AlertDialog.Builder(Side_Nav_About.this).create();
                            alertDialog.setTitle(getString(R.string.alert));
                            alertDialog.setMessage(getString(R.string.memberadded));
                            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            alertDialog.dismiss();
                                            // Finishing and then restarting the same intent
                                            // rebuilds the screen, which fetches the list again so
                                            // the new member appears.
                                            finish();
                                            startActivity(getIntent());

                                        }
                                    });
                            alertDialog.show();

                        } catch (JSONException e) {
                            e.printStackTrace();

                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null) {
                    Log.e("error", String.valueOf(volleyError));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // The form body carries "mobile" and "team". getHeaders below returns an empty
                // map, so the request adds no extra headers.
                Map<String, String> group = new HashMap<String, String>();


                    group.put("mobile", groupname);
                    group.put("team",group_members);

                Log.e("group", String.valueOf(group));

                return group;
            }
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        // One request queue is shared by this screen's member requests.
        RequestQueue requestQueue= MyApplication.getInstance().getmRequestQueue();
        // Removing any cached entry and turning caching off makes the reply come from the network
        // rather than from a stored copy.
        requestQueue.getCache().remove(about_creation_url);
        stringRequest.setShouldCache(false);
        // A 30 * 1000 = 30000 ms timeout with 0 retries means the request is sent once and never
        // resent after a timeout. With no retries, the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30
                * 1000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes the member with the given id via an HTTP DELETE whose URL is built from that id and
     * the access token. It follows the same single-attempt, uncached queueing as about_creation.
     */
    private void about_delete(final int id) {
        Log.e("groupid", "aaaaaaa555");
        String about_delete_url= HowdyUtils.getAbout_delete(id,LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE,  about_delete_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {

                        Log.e("response", String.valueOf(response));
                        Log.e("groupid", "aaaaaaa6666666");


                        try {
                            // As with adding, any JSON object in the reply counts as success, and
                            // the OK button restarts the activity so the removed member disappears
                            // after the refetch.
                            JSONObject jsonObject = new JSONObject(response);
                            AlertDialog dialog = new AlertDialog.Builder(Side_Nav_About.this).create();
                            dialog.setTitle(getString(R.string.alert));
                            dialog.setMessage(getString(R.string.memberdelete));
                            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    finish();
                                    startActivity(getIntent());

                                }
                            });
                            dialog.show();

                        } catch (JSONException e) {
                            e.printStackTrace();

                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError != null) {
                    Log.e("error", String.valueOf(volleyError));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // No form parameters are sent; the member id travels only in the URL.
                Map<String, String> group = new HashMap<String, String>();
                Log.e("group", String.valueOf(group));

                return group;
            }
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        // The shared application queue is used directly here, unlike the list fetch, which goes
        // through CommonUtils.timeOutError.
        RequestQueue requestQueue= MyApplication.getInstance().getmRequestQueue();
        requestQueue.getCache().remove(about_delete_url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30
                * 1000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

}
