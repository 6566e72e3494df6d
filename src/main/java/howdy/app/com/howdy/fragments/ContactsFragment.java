/*
 * Shows the people invited to one event and lets the viewer browse them by status, invite more,
 * pay for a ticket, or remove an invite. onCreateView reads the event arguments, styles the header
 * and calls View_call, which fetches the event details and then eventInviteList for the first page
 * of invites. The tab buttons pick a filter and reload from page 0, and the scroll listener calls
 * eventInviteListWithPagination to append later pages. All of them share contact_array_list, which
 * every ContactListAdapter reads directly, plus the page counter and a gate string that allows one
 * page request at a time. A confirmed row removal calls event_invite_delete, which reloads the
 * list when the server reports success.
 */
package howdy.app.com.howdy.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MultipleContactActivity;
import howdy.app.com.howdy.activity.Ticket_PayActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsFragment extends Fragment {
    ImageView img_inside_title,img_inside_title_subdomain;
    Button img_btn_next,event_buy_img;
    ListView contactsList;
    TextView txt_inside_contact_black, txt_inside_contact_green, txt_inside_contact_red, textView_default_msg_add_contacts,txt_event_title;
    TextView txt_inside_done;
    RelativeLayout rlComingUsers, rlNotComingUsers, rlInviteSentTo,rlComingUsersInner,rlNotComingUsersInner,rlInviteSentToInner;
    ImageView img_back_arrow;
    RelativeLayout defaultContent, addContact;
    RelativeLayout rly_default_content;
    View rlyout_top;
    /**
     * Null until the first invite row is parsed and replaced each time rows are added, so every
     * notifyDataSetChanged call on it is guarded by a null check.
     */
    ContactListAdapter contactListAdapter;
    String currency_id;
    /**
     * One map per invite, with keys id, attend, no_people_coming, to_user, first_name,
     * profile_image, organisation and occupation. Each adapter holds this same list object, so it
     * is cleared and refilled in place and never reassigned after onCreateView.
     */
    private ArrayList<HashMap<String, String>> contact_array_list;
    RelativeLayout rly_btn_add_contacts,relative_event;
    /**
     * Created empty in onCreateView and passed on as is, through CommonUtils and as an intent
     * extra, when the Buy or invite screens are opened.
     */
    ArrayList<String> array_room_id;
    ProgressBar progressBar3;
    String event_id;
    String View_id;
    public String currency_id_event;
    /**
     * Holds the EventInvites array from the event details response. The list rows come from the
     * separate invite requests.
     */
    JSONArray Event_invite_array;
    /**
     * Set from the top-level no_people_coming of a paged response and shown in the black counter
     * when that response is for page 0.
     */
    public String numberOfPeopleComing;
    ImageView event_add_image_plus_event,btn_rly_contact_plus;

    /**
     * aDmin starts as "0", so any adapter built before the event details arrive hides the remove
     * buttons. restrictPaginationEventInvitePagination starts null, which keeps the scroll
     * listener from asking for more pages until a first page has loaded.
     */
    String event_type_name="", aDmin = "0",userComingOrNot = "", restrictPaginationEventInvitePagination = null, invitecount = "1";
    /**
     * Static, so it outlives this instance and can be set from any code. onResume checks it and
     * clears it after triggering a reload.
     */
    public static boolean reload = false;
     String category_id;
     String matrix_room_id;
     String home = "";
    /**
     * Selects the URL family for both list loaders. 0 uses the plain invite-list endpoints, and
     * any other value uses the coming-or-not endpoints filtered by userComingOrNot.
     */
    int index_segment = 0;
    /**
     * Zero-based page of the current filter. eventInviteList resets it to 0, and the scroll
     * listener increments it before each paged request.
     */
    int pageNumberForEventInviteList = 0;
    /**
     * Scroll position of the list, saved just before a page request and re-applied after the
     * adapter is replaced, because setAdapter would otherwise jump back to the top.
     */
    Parcelable state = null;
    public String show_id,currency_type;
    /**
     * isPaid comes from the is_paid argument, with 0 when it is absent, and decides with is_Admin
     * whether the Buy button is shown.
     */
    int add = 0,isPaid;
    String perms[]={Manifest.permission.READ_CONTACTS};
    int permsRequestCode = 200;
     String str_title,is_Admin;
    /**
     * Written by the paged parser, which has no local variable of this name, so each parsed row
     * overwrites this field.
     */
    Toolbar toolbar;  public String no_people_coming = null;
    public ContactsFragment() {
        // Required empty public constructor
    }


    /**
     * Builds the screen in this order: inflate the layout, read the arguments, bind the views,
     * apply partner branding, set Buy visibility, then start the details request and attach the
     * listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_contacts, container, false);
        // If getArguments() returns null or a read fails, the exception is caught and the
        // remaining fields keep their defaults (null strings and isPaid 0).
        try {
            event_id = getArguments().getString("event_id");
            str_title = getArguments().getString("str_title");
            isPaid = getArguments().getInt("is_paid",0);
            is_Admin = getArguments().getString("is_Admin");
            currency_id_event= getArguments().getString("currency_id_event");
            // currency_type mirrors the event currency id and is what the Buy click copies to
            // CommonUtils and the intent.
            currency_type = currency_id_event;

        } catch (Exception e) {
            e.printStackTrace();
        }

        img_inside_title = (ImageView) rootView.findViewById(R.id.header_logo);
        img_inside_title_subdomain =  (ImageView) rootView.findViewById(R.id.img_inside_title_subdomain);
        contactsList = (ListView) rootView.findViewById(R.id.listview_contacts);
        txt_inside_contact_black = (TextView) rootView.findViewById(R.id.txt_inside_contact_black);
        txt_inside_contact_green = (TextView) rootView.findViewById(R.id.txt_inside_contact_green);
        txt_inside_contact_red = (TextView) rootView.findViewById(R.id.txt_inside_contact_red);
        rlComingUsers = rootView.findViewById(R.id.rlyout_contact_green);
        rlNotComingUsers =  rootView.findViewById(R.id.rlyout_contact_red);
        rlInviteSentTo =  rootView.findViewById(R.id.rlyout_contact_black);
        rlInviteSentToInner =  rootView.findViewById(R.id.rlyout_contact_black_inner);
        rlComingUsersInner =  rootView.findViewById(R.id.rlyout_contact_green_inner);
        rlNotComingUsersInner =  rootView.findViewById(R.id.rlyout_contact_red_inner);
        defaultContent =  rootView.findViewById(R.id.rly_default_content);
        textView_default_msg_add_contacts = (TextView) rootView.findViewById(R.id.textView_default_msg_add_contacts);
        rly_default_content = (RelativeLayout) rootView.findViewById(R.id.rly_default_content);
        txt_event_title = (TextView) rootView.findViewById(R.id.txt_event_title);
        addContact = (RelativeLayout) rootView.findViewById(R.id.rly_btn_add_contacts);
        rly_btn_add_contacts = (RelativeLayout) rootView.findViewById(R.id.rly_btn_add_contacts);
        progressBar3 = (ProgressBar) rootView.findViewById(R.id.progressBar3);
        event_buy_img =  rootView.findViewById(R.id.img_btn_next_buyevent);
        btn_rly_contact_plus =  rootView.findViewById(R.id.event_add_image_plus_contact);
        // The invite button starts visible. View_call later hides it when the event details deny
        // invite rights.
        btn_rly_contact_plus.setVisibility(View.VISIBLE);
        img_back_arrow = (ImageView) rootView.findViewById(R.id.img_back_arrow);
        img_btn_next = rootView.findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);
        event_buy_img.setText(getResources().getString(R.string.Buy));
        toolbar = rootView.findViewById(R.id.toolbar);


        event_add_image_plus_event =  rootView.findViewById(R.id.event_add_image_plus);
        // A nonzero CommonUtils.partner_id switches to partner branding: the partner logo loads
        // from the session URL and the default header logo is hidden.
        if(CommonUtils.partner_id != 0){
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getActivity()).load(LoginSessionManagement.getLogoUrl(getActivity())).into(img_inside_title_subdomain);

            // The stored background mode "0", "1" or "2" picks the toolbar color and back arrow.
            // Any other value leaves the layout defaults.
            if((LoginSessionManagement.getBackground(getContext()).equals("0"))){
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
            else if((LoginSessionManagement.getBackground(getContext()).equals("1"))){
                // The theme color is parsed as a signed decimal int and used as an ARGB color. For
                // example, "-16777216" is 0xFF000000, opaque black, because colors with a high
                // alpha byte are negative as ints.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }
            else if((LoginSessionManagement.getBackground(getContext()).equals("2"))){
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }

            // Mode "0" (white toolbar) gets the plain plus icon, and modes "1" and "2" (colored
            // toolbar) get the other add icon.
            if((LoginSessionManagement.getBackground(getContext()).equals("0"))){
                btn_rly_contact_plus.setImageDrawable(getResources().getDrawable(R.drawable.plus_icon));
            }
            else if((LoginSessionManagement.getBackground(getContext()).equals("1"))){
                btn_rly_contact_plus.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
            }
            else if((LoginSessionManagement.getBackground(getContext()).equals("2"))){
                btn_rly_contact_plus.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
            }
        }
        else {
            // Without a partner, the default logo, light back arrow and colored-toolbar add icon
            // are used.
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            btn_rly_contact_plus.setImageDrawable(getResources().getDrawable(R.drawable.addeditt));
        }

        // is_Admin must be non-null here because it is read without a default. Admins never see
        // Buy, and other users see it only when isPaid is nonzero.
        if(is_Admin.equals("1")){
            event_buy_img.setVisibility(View.GONE);
        }else  if(isPaid==0){
            event_buy_img.setVisibility(View.GONE);
        }
        else
        {
            event_buy_img.setVisibility(View.VISIBLE);
        }

        event_buy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ticket screen gets show id, currency and room list twice: as CommonUtils
                // static fields and as intent extras.
                CommonUtils.show_id=show_id;
                CommonUtils.currency_type=currency_type;
                CommonUtils.array_room_id=array_room_id;
                Intent intent = new Intent(getActivity(), Ticket_PayActivity.class);
                intent.putExtra("private",1);
                intent.putExtra("event_id", event_id);
                intent.putExtra("str_title", str_title);
                intent.putExtra("is_paid",isPaid);
                intent.putExtra("backpress","contact_frag");
                intent.putExtra("show_id",show_id);
                intent.putExtra("currency_type",currency_type);
                intent.putExtra("array_room_id",array_room_id);
                intent.putExtra("eventbuycontact","eventbuycontact");
                intent.putExtra("currency_id_event", currency_id_event);
                startActivity(intent);

            }
        });
        txt_event_title.setText(str_title);
        // Both lists are created before View_call and OnClick, because the response callbacks and
        // tab handlers add to and clear them without null checks.
        contact_array_list = new ArrayList<HashMap<String, String>>();
        array_room_id = new ArrayList<>();

        // View_call only queues a request, so OnClick attaches every listener before any response
        // can arrive on the main thread.
        View_call();
        OnClick();


        return rootView;

    }
    @Override
    public void onResume() {
        // Fetching again here lets a flag set while this screen was in the background refresh page
        // 0 when it returns. The flag is cleared so the reload runs only once.
        if (reload) {
            eventInviteList();
            reload=false;

        }
        super.onResume();
    }

    public void OnClick(){
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();

            }
        });

        // The add-contacts area and the plus button both open the same contact picker.
        addContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callEventBuyActivity();

            }
        });
        btn_rly_contact_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callEventBuyActivity();
            }
        });

        // Selecting a tab resets paging to page 0 with the list emptied. index_segment 1 with
        // userComingOrNot "1" means coming, 2 with "0" means not coming, and 0 with "" means all
        // invites.
        rlComingUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                invitecount = "0";
                userComingOrNot = "1";
                index_segment = 1;
                pageNumberForEventInviteList = 0;
                // Emptying the shared list and notifying the adapter before the request keeps rows
                // from the previous tab off screen while the new tab loads.
                contact_array_list.clear();
                if (contactListAdapter != null)
                    contactListAdapter.notifyDataSetChanged();
                eventInviteList();
            }
        });

        rlNotComingUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                invitecount = "0";
                userComingOrNot = "0";
                index_segment = 2;
                pageNumberForEventInviteList = 0;
                contact_array_list.clear();
                if (contactListAdapter != null)
                    contactListAdapter.notifyDataSetChanged();
                eventInviteList();
            }
        });

        rlInviteSentTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlInviteSentTo.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlInviteSentToInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_selected_tab));
                rlComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsers.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                rlNotComingUsersInner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.edit_go_to_event_un_selected_tab));
                invitecount = "1";
                userComingOrNot = "";
                index_segment = 0;
                pageNumberForEventInviteList = 0;
                contact_array_list.clear();
                if (contactListAdapter != null)
                    contactListAdapter.notifyDataSetChanged();
                eventInviteList();
            }
        });

        contactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row opens a non-cancelable dialog with that invite's name, occupation,
                // organisation and photo. It closes only through its own cancel icon.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
                LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View promptView = layoutInflater.inflate(R.layout.dialog_contact, null);
                alertDialogBuilder.setView(promptView);
                alertDialogBuilder.setCancelable(false);

                final TextView dialog_name = (TextView)promptView.findViewById(R.id.textView2);
                final ImageView dialog_img = (ImageView) promptView.findViewById(R.id.img_contact_profile);
                final ImageView dialog_cancel = (ImageView) promptView.findViewById(R.id.img_icon_cancel);
                final TextView occupation_tv_2 = (TextView) promptView.findViewById(R.id.textView3);
                final TextView organisation_tv_2 = (TextView) promptView.findViewById(R.id.organisation_tv);
                final android.app.AlertDialog dialog = alertDialogBuilder.create();
                // A transparent window background lets only the inflated layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // getString turns a JSON null into the text "null", and that text is replaced with
                // "No name" here.
                if (!contact_array_list.get(position).get("first_name").equals("null") && !(contact_array_list.get(position).get("first_name").equals(null))) {

                    dialog_name.setText(contact_array_list.get(position).get("first_name"));

                } else {
                    dialog_name.setText("No name");
                }
                occupation_tv_2.setText(contact_array_list.get(position).get("occupation"));
                organisation_tv_2.setText(contact_array_list.get(position).get("organisation"));
                // A null image key leaves the dialog's image as the layout defines it. An empty
                // one loads the placeholder drawable.
                if (contact_array_list.get(position).get("profile_image") != null) {
                    if (!contact_array_list.get(position).get("profile_image").toString().equals(""))
                        Glide.with(getContext()).load(contact_array_list.get(position).get("profile_image").toString()).into(dialog_img);
                    else
                        Glide.with(getContext()).load(R.drawable.howdy_noimg).into(dialog_img);
                }
                dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });

        contactsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            // The last row is visible when firstVisibleItem + visibleItemCount equals
            // totalItemCount. For example, with 20 rows, first visible 12 and 8 visible, 12 + 8 =
            // 20 and a next page is considered.
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount == totalItemCount) {
                    // all items fit on screen
                    System.out.println("too little items to use a ScrollView!");
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // last item is visible in screen - fetch next page
                    state = contactsList.onSaveInstanceState();
                    // The gate string is non-null only after a page has loaded successfully.
                    // Setting it back to null before requesting means repeated onScroll calls at
                    // the bottom start just one request until the next success.
                    if (restrictPaginationEventInvitePagination != null) {
                        restrictPaginationEventInvitePagination = null;
                        pageNumberForEventInviteList++;
                        eventInviteListWithPagination();
                    }
                }
            }
        });
    }



    private boolean isMarshmallowOrLater(){
        // True from API 23 upward, since LOLLIPOP_MR1 is API 22.
        return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    private void View_call(){
        progressBar3.setVisibility(View.VISIBLE);
        // The details URL is built from the session access token and the event id, and the same
        // string is the key later removed from the Volley cache.
        String Call_view_Contacts = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getContext()), event_id);
        Log.e("event_call_contactss", Call_view_Contacts);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Call_view_Contacts,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar3.setVisibility(View.GONE);
                        // A null body or one starting with "<HTML>" is ignored, and the progress
                        // bar has already been hidden.
                        if ((response == null) || response.startsWith("<HTML>")) {
                        } else {

                            try{
                                JSONObject jsonObject = new JSONObject(response);
                                String Event_status_list = jsonObject.getString("error");
                                // Only an "error" value of the text "false" with a data object
                                // goes on. Other responses leave the screen with just the spinner
                                // hidden.
                                if(Event_status_list.equals("false")){
                                    if (jsonObject.has("data")) {
                                        // Starting the list load before parsing still works:
                                        // Volley delivers its response on the main thread after
                                        // this callback returns, so aDmin below is set first
                                        // unless parsing fails before reaching it.
                                        eventInviteList();
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                        // Read outside the inner try, so a missing is_paid throws
                                        // to the outer catch and skips all the parsing below,
                                        // including aDmin and the invite button rules.
                                        int is_paid = jsonObject1.getInt("is_paid");
                                        try {
                                            // An empty category_id array makes getString(0) throw.
                                            // The inner catch then skips every later field, so
                                            // aDmin and the invite button stay as they were.
                                            category_id = jsonObject1.getJSONArray("category_id").getString(0);
                                            String event_id_json = jsonObject1.getString("id");
                                            String title = jsonObject1.getString("title");
                                            String description = jsonObject1.getString("description");
                                            String address = jsonObject1.getString("address");
                                            String is_active = jsonObject1.getString("is_active");
                                            String guest_invite = jsonObject1.getString("guest_invite");
                                             is_paid = jsonObject1.getInt("is_paid");
                                            String is_guest = jsonObject1.getString("is_guest");
                                            Event_invite_array = jsonObject1.getJSONArray("EventInvites");
                                            JSONObject jsonObject2 = jsonObject1.getJSONObject("event_type");
                                            event_type_name = jsonObject2.getString("name");
                                            matrix_room_id = jsonObject1.getString("matrix_room_id");
                                            aDmin = jsonObject1.getString("admin");

                                            // Admins and events with guest_invite "1" keep the
                                            // invite button. For guest_invite "0" or "2", the
                                            // button and add area are hidden and the empty-state
                                            // text says no invite option exists. Other values
                                            // change nothing.
                                            if(aDmin.equals("1")){
                                                btn_rly_contact_plus.setVisibility(View.VISIBLE);
                                            } else if (guest_invite.equals("1")){
                                                btn_rly_contact_plus.setVisibility(View.VISIBLE);
                                            }
                                             else if (guest_invite.equals("2")) {
                                                btn_rly_contact_plus.setVisibility(View.GONE);
                                                textView_default_msg_add_contacts.setText("You don't have invite option");
                                                rly_default_content.setClickable(false);
                                                rly_btn_add_contacts.setVisibility(View.GONE);
                                            } else if (guest_invite.equals("0")) {
                                                btn_rly_contact_plus.setVisibility(View.GONE);
                                                textView_default_msg_add_contacts.setText("You don't have invite option");
                                                rly_default_content.setClickable(false);
                                                rly_btn_add_contacts.setVisibility(View.GONE);

                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }catch (NullPointerException e){
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the spinner is hidden and nothing else on screen
                // changes.
                if(error!=null){
                    progressBar3.setVisibility(View.GONE);
                }
            }
        });
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        // Removes any Volley cache entry under this URL, so a later load of the same details is
        // not answered from a stored response.
        queue.getCache().remove(Call_view_Contacts);
    }

    private void eventInviteList() {
        // Always loads page 0, whatever page the scroll listener had reached, so every call starts
        // the current filter over.
        pageNumberForEventInviteList = 0;
        //default Msg.
        defaultContent.setVisibility(View.GONE);
        String url = "";

        // Tab 0 asks for all invites. Tabs 1 and 2 ask the coming-or-not endpoint with
        // userComingOrNot "1" or "0".
        if (index_segment == 0) {
            url = HowdyUtils.Event_Invite_memlist(LoginSessionManagement.getAccessToken(getContext()), event_id, "event");
            Log.e("event_invite_null",url);
        } else {
            url = HowdyUtils.COMING_FOR_EVENT_Mem(event_id, userComingOrNot, "event", LoginSessionManagement.getAccessToken(getContext()));
        Log.e("userComingOrNot", url);
        }

        progressBar3.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar3.setVisibility(View.GONE);
                        // As in View_call, empty or HTML bodies are dropped after the spinner is
                        // hidden.
                        if ((response == null) || response.startsWith("<HTML>")) {

                        } else {

                            try {
                                Log.e("onResponse", response);

                                JSONObject jsonObject = new JSONObject(response);
                                Log.e("event_invite_list_url", response);
                                String errorStr = "";
                                // Reads the status from "Error" and falls back to "error". If
                                // neither key exists, the fallback throws to the outer catch and
                                // nothing further is updated.
                                try {
                                    errorStr = jsonObject.getString("Error");
                                } catch (JSONException e) {
                                    errorStr = jsonObject.getString("error");
                                    e.printStackTrace();
                                }

                                String totalInvites = "0", userNotComing = "0",totalAmount_like_currency = "0";

                                // Each count keeps "0" unless read. The keys are read in order, so
                                // if "accept" is "5" but "reject" is missing, totalInvites keeps
                                // "5", the other two stay "0", and the zeros set in the catch are
                                // overwritten below on page 0.
                                try {
                                    totalInvites = jsonObject.getString("accept");
                                    userNotComing = jsonObject.getString("reject");
                                    totalAmount_like_currency = jsonObject.getString("no_people_coming");
                                } catch (JSONException e) {
                                    txt_inside_contact_black.setText("0");
                                    txt_inside_contact_green.setText("0");
                                    txt_inside_contact_red.setText("0");
                                    e.printStackTrace();
                                }

                                // Success sets the pagination gate so the scroll listener may ask
                                // for the next page. Page 0 also empties the shared list, since
                                // any earlier rows belong to an older load.
                                if (errorStr.equals("false")) {
                                    Log.e( "event_invite_list_url3", response );
                                    //For pagination
                                    restrictPaginationEventInvitePagination = "fulFilled";

                                    // Clear the list when the first page is loaded
                                    if (pageNumberForEventInviteList == 0)
                                        contact_array_list.clear();
                                    // The list may have been hidden by an earlier error response,
                                    // so it is shown again on success.
                                    contactsList.setVisibility(View.VISIBLE);

                                    if (jsonObject.has("data")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Declared once outside the loop, so any value a row does
                                        // not reassign would carry over from the row before. The
                                        // profile branches reset name, organisation and occupation
                                        // for every row that has a user object.
                                        String invite_id = "",invite_image_url = "",invite_organization = "",invite_occuppation = "", to_user = "", attend = null, no_people_coming = null, first_name = "";
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            HashMap<String, String> map = new HashMap<String, String>();
                                             // getString throws if id, to_user, attend,
                                             // no_people_coming or image_url is missing. That ends
                                             // the loop early, and the outer catch keeps only the
                                             // rows already added.
                                             invite_id = jsonArray.getJSONObject(i).getString("id");
                                             to_user = jsonArray.getJSONObject(i).getString("to_user");
                                             attend = jsonArray.getJSONObject(i).getString("attend");
                                             no_people_coming = jsonArray.getJSONObject(i).getString("no_people_coming");

                                             invite_image_url = jsonArray.getJSONObject(i).getString("image_url");

                                            // Only entries whose user field is a JSON object
                                            // become rows. Entries with a missing or non-object
                                            // user are skipped entirely.
                                            if (jsonArray.getJSONObject(i).has("user") && jsonArray.getJSONObject(i).get("user") instanceof JSONObject) {
                                                // isNull is true for both an absent key and a JSON
                                                // null, and either way the profile texts are blank.
                                                if (jsonArray.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                    Log.e("first_name", "first_name");
                                                    first_name = "";
                                                    invite_organization = "";
                                                    invite_occuppation = "";
                                                }
                                                else {
                                                    first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("first_name", "");
                                                    invite_organization = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("organization", "");
                                                        invite_occuppation = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("occupation", "");

                                                }
                                                // These strict reads repeat the optString values
                                                // above. When the profile is absent they throw, and
                                                // the catch keeps the blanks. When a key holds JSON
                                                // null they store the text "null".
                                                try {
                                                    first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    invite_organization = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    invite_occuppation = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    attend = jsonArray.getJSONObject(i).getString("attend");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                 // Reset and re-read so a failed read stores null
                                                 // rather than a value from an earlier row.
                                                 no_people_coming = null;
                                                try {
                                                     no_people_coming =jsonArray.getJSONObject(i).getString("no_people_coming");
                                                    Log.e("invitepeoplecome11", no_people_coming);
                                                }catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // These keys must match what ContactListAdapter and
                                                // the row dialog read. Note the "organisation"
                                                // spelling, while the JSON key is "organization".
                                                map.put("id", invite_id);
                                                map.put("attend", attend);
                                                map.put("no_people_coming", no_people_coming);
                                                map.put("to_user", to_user);
                                                map.put("first_name", first_name);
                                                map.put("profile_image", invite_image_url);
                                                map.put("organisation", invite_organization);
                                                map.put("occupation", invite_occuppation);
                                                contact_array_list.add(map);

                                                // A new adapter is built and attached after every
                                                // added row. It wraps the same list object rather
                                                // than a copy, so the last one shows every row and
                                                // later clears show through.
                                                contactListAdapter = new ContactListAdapter(getContext(), contact_array_list, aDmin);
                                                contactsList.setAdapter(contactListAdapter);
                                                }
                                        }

                                        // Re-applies the scroll position saved by the scroll
                                        // listener, so a replaced adapter does not jump back to
                                        // the first row.
                                        if(state!=null) {
                                            contactsList.onRestoreInstanceState(state);
                                        }
                                        if (contactListAdapter != null)
                                            contactListAdapter.notifyDataSetChanged();
                                    }

                                } else {

                                    //Code to clear arraylist in case of segment selected when loading more list
                                    try {
                                        // An error status on page 0 empties the list and shows the
                                        // empty-state view instead. On later pages the rows
                                        // already shown stay.
                                        if (pageNumberForEventInviteList == 0) {
                                            contact_array_list.clear();
                                            contactsList.setVisibility(View.GONE);
                                            //defaultContent for segment.
                                            defaultContent.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        // Any failure while switching to the empty state still
                                        // empties the list.
                                        contact_array_list.clear();
                                        e.printStackTrace();

                                    }
                                }
                                // Only page 0 updates the counters. Black shows the top-level
                                // no_people_coming, green the accept count and red the reject
                                // count, and both invitecount branches set the same three values.
                                if (pageNumberForEventInviteList == 0) {
                                    if (invitecount.equals("1")) {
                                        txt_inside_contact_black.setText(totalAmount_like_currency);
                                        txt_inside_contact_green.setText(totalInvites);
                                        txt_inside_contact_red.setText(userNotComing);
                                    } else {
                                        txt_inside_contact_red.setText(userNotComing);
                                        txt_inside_contact_black.setText(totalAmount_like_currency);

                                        txt_inside_contact_green.setText(totalInvites);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    progressBar3.setVisibility(View.GONE);
                }
            }
        });
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        // Same cache removal as in View_call, keyed by this list URL.
        queue.getCache().remove(url);
    }


    /**
     * Sends the delete as a GET for one invite id. Success with data reloads the list from page 0,
     * and a failure shows the server message and hides the list only if it is empty.
     */
    public void event_invite_delete(final String invite_id) {
        String url = HowdyUtils.Event_Invite_Delete(LoginSessionManagement.getAccessToken(getContext()), invite_id);
        progressBar3.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar3.setVisibility(View.GONE);
                        if ((response == null) || response.startsWith("<HTML>")) {
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only the capitalised "Error" key and "message" are read here. If
                                // either is missing, the JSONException is caught and no toast or
                                // reload happens.
                                String str_error = jsonObject.getString("Error");
                                String str_message = jsonObject.getString("message");

                                // The reload goes through eventInviteList, so the current tab is
                                // kept but paging restarts at page 0.
                                if (str_error.equals("false")) {
                                    if (jsonObject.has("data")) {
                                        Toast.makeText(getActivity(), R.string.Eventinvitedeleted, Toast.LENGTH_SHORT).show();
                                        eventInviteList();
                                    }
                                } else {
                                    Toast.makeText(getContext(), str_message, Toast.LENGTH_SHORT).show();
                                    // The rows are not changed on failure. Visibility just follows
                                    // whether any rows are loaded, for example hidden when the
                                    // size is 0.
                                    if (contact_array_list.size() <= 0) {
                                        contactsList.setVisibility(View.GONE);
                                    } else
                                        contactsList.setVisibility(View.VISIBLE);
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
                    progressBar3.setVisibility(View.GONE);
                }
            }
        });
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(stringRequest);
        queue.getCache().remove(url);
    }


    /**
     * Binds each invite map to a row: name, photo, attendance badge, masked number and, for
     * admins, a remove button that confirms and then calls event_invite_delete.
     */
    public class ContactListAdapter extends BaseAdapter {
        Context context;
        ArrayList<HashMap<String, String>> contact_array_list;
        String aDmin;

        /**
         * Keeps the caller's list and the admin flag as given. Later changes to aDmin in the
         * fragment do not reach an adapter that already exists.
         */
        public ContactListAdapter(Context context, ArrayList<HashMap<String, String>> contact_array_list, String aDmin) {
            this.context = context;
            this.contact_array_list = contact_array_list;
            this.aDmin = aDmin;
        }

        @Override
        public int getCount() {
            return contact_array_list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed, not the row map. Callers needing the data index
            // contact_array_list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View rowView, ViewGroup parent) {
            ListViewHolder holder;
            // Rows are inflated once and then recycled. The holder stored in the tag saves
            // repeated findViewById calls on reused views.
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.buy_contact_lst_item, null);
                holder = new ListViewHolder();

                holder.img_contact_profile = (ImageView) rowView.findViewById(R.id.img_contact_profile);
                holder.contact_name = (TextView) rowView.findViewById(R.id.contact_name);
                holder.contact_number = (TextView) rowView.findViewById(R.id.contact_number);
                holder.rly_remove = (RelativeLayout) rowView.findViewById(R.id.rly_remove);
                holder.icon_question_img = rowView.findViewById(R.id.icon_question_img);
                holder.img_count = (TextView) rowView.findViewById(R.id.img_count);
                rowView.setTag(holder);
            } else {
                holder = (ListViewHolder) rowView.getTag();
            }
            try {
                // The "null" text from getString becomes "No Name". A real null first_name throws
                // here and is caught below.
                if (contact_array_list.get(position).get("first_name").equals("null")) {
                    holder.contact_name.setText("No Name");
                } else {
                    holder.contact_name.setText(contact_array_list.get(position).get("first_name"));
                }
                // A null image key leaves the recycled view's previous image in place. An empty
                // one loads the placeholder.
                if (contact_array_list.get(position).get("profile_image") != null) {
                    if (!contact_array_list.get(position).get("profile_image").equals(""))
                        Glide.with(context).load(contact_array_list.get(position).get("profile_image")).into(holder.img_contact_profile);
                    else
                        Glide.with(context).load(R.drawable.howdy_noimg).into(holder.img_contact_profile);
                }
                // attend "1" shows a green badge with the guest count, "0" a red badge with "X",
                // and anything else a yellow "?". A null attend throws, so the rest of the row
                // keeps the recycled view's old values.
                if (contact_array_list.get(position).get("attend").equals("1")){
                    holder.icon_question_img.setBackgroundResource(R.drawable.green_color);
                    holder.img_count.setText(contact_array_list.get(position).get("no_people_coming"));
                }else
                    if (contact_array_list.get(position).get("attend").equals("0")){
                    holder.icon_question_img.setBackgroundResource(R.drawable.red_round);
                    holder.img_count.setText("X");
                }else
                {
                    holder.icon_question_img.setBackgroundResource(R.drawable.yellow_round);
                    holder.img_count.setText("?");
                }
                // Only an aDmin of exactly "0" hides the remove button. Any other value, including
                // "1", shows it.
                if (aDmin.equals("0")) {
                    holder.rly_remove.setVisibility(View.GONE);
                } else {
                    holder.rly_remove.setVisibility(View.VISIBLE);
                }

                // Show only the last five characters of the number
                String x = contact_array_list.get(position).get("to_user").toString();
                // Only numbers longer than five characters are masked. For example, "9876543210"
                // is shown as "********43210". Shorter values are shown as they are.
                int len = x.length();
                if(len>5){
                    String xbf = x.substring(len - 5, len);
                    holder.contact_number.setText("********" + xbf);
                } else {
                    holder.contact_number.setText(x);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            //on click cross button
            holder.rly_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a title-less confirmation dialog that does not close on outside
                    // touches. Only its yes and no buttons close it.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.cancel_event_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);

                    //get id's
                    ImageView imageView_close = (ImageView) dialog.findViewById(R.id.imageView_success);
                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    textView_display_msg.setText(R.string.Are_you_sure_want_to_remove);


                    //button yes click
                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is closed first, then the invite id is looked up by the
                            // position this row was bound with, which is rebound on every getView,
                            // so recycled rows delete their current entry.
                            dialog.cancel();
                            String invite_id = contact_array_list.get(position).get("id").toString();
                            event_invite_delete(invite_id);
                        }
                    });

                    //click on no
                    rly_button_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            });
            return rowView;
        }

        /**
         * Caches one row's child views, created when a row is first inflated and reused after
         * that.
         */
        private class ListViewHolder {
            TextView contact_name;
            TextView contact_number, img_count;
            ImageView img_contact_profile;
            RelativeLayout rly_remove,icon_question_img;
        }
    }

    /**
     * Opens the contact picker for this event. Apart from the two extras, the event context goes
     * through CommonUtils static fields, which are set before startActivity.
     */
    private void callEventBuyActivity() {
        Intent intent = new Intent(getActivity(), MultipleContactActivity.class);
        intent.putExtra("contact_pick", "events");
        intent.putExtra("add_from", "contact_fragment");
        CommonUtils.event_id = event_id;
        CommonUtils.event_title = str_title;
        CommonUtils.view_id = View_id;
        CommonUtils.show_id = show_id;
        CommonUtils.home = home;
        CommonUtils.array_room_id = array_room_id;
        startActivity(intent);
    }

    /**
     * Loads pageNumberForEventInviteList for the current tab and appends its rows. The scroll
     * listener calls it after raising the page number, and the request goes through
     * CommonUtils.timeOutError instead of being queued here.
     */
    private void eventInviteListWithPagination() {
        String url = "";
        Log.e("usercommingornotstage",userComingOrNot);
        try {
            // No request is made while the host activity is finishing. A null activity throws here
            // and is caught by the general catch at the end.
            if (!(getActivity().isFinishing()))
            {
                if (index_segment == 0) {
                    // The page number is sent as decimal text, for example page 2 becomes "2".
                    url = HowdyUtils.Event_Invite_listWithPagination(LoginSessionManagement.getAccessToken(getContext()), event_id, "event", "" + pageNumberForEventInviteList);
                    Log.e("e_invite_list_null2",url);
                } else {
                    url = HowdyUtils.COMING_FOR_EVENT_OR_NOT(event_id, userComingOrNot, "event", LoginSessionManagement.getAccessToken(getContext()), "" + pageNumberForEventInviteList);
                    Log.e("userComingOrNot", url);
                }

                progressBar3.setVisibility(View.VISIBLE);
                // A final copy of the URL for the timeOutError call below.
                final String finalUrl = url;
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                progressBar3.setVisibility(View.GONE);
                                if ((response == null) || response.startsWith("<HTML>")) {
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // message, accept, reject and no_people_coming are read
                                        // with getString, so a response missing any of them
                                        // throws. The rows are skipped and the gate stays closed,
                                        // and no later page is requested.
                                        String msg= jsonObject.getString("message");
                                        String errorStr = "";
                                        try {
                                            errorStr = jsonObject.getString("Error");
                                        } catch (JSONException e) {
                                            errorStr = jsonObject.getString("error");
                                            e.printStackTrace();
                                        }

                                        // The gate is reopened only after accept and reject have
                                        // been read.
                                        if (errorStr.equals("false")) {
                                            String totalInvites = jsonObject.getString("accept");
                                            String userNotComing = jsonObject.getString("reject");

                                            //For pagination
                                            restrictPaginationEventInvitePagination = "fulFilled";

                                            contactsList.setVisibility(View.VISIBLE);

                                            // The list is cleared only when this response is for
                                            // page 0. Later pages append to the rows already
                                            // shown.
                                            if (jsonObject.has("data")) {
                                                if (pageNumberForEventInviteList == 0)
                                                    contact_array_list.clear();
                                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                 numberOfPeopleComing = jsonObject.getString("no_people_coming");
                                                Log.e("Noofpeoplecome11", numberOfPeopleComing);
                                                for (int i = 0; i < jsonArray.length(); i++) {

                                                    HashMap<String, String> map = new HashMap<String, String>();
                                                    // Declared fresh for each row, so nothing carries
                                                    // over between entries except the no_people_coming
                                                    // field.
                                                    String invite_id = "", to_user = "", attend = null, first_name = "" ,invite_organization = null,invite_occuppation = null,invite_image_url = "";
                                                    invite_id = jsonArray.getJSONObject(i).getString("id");
                                                    to_user = jsonArray.getJSONObject(i).getString("to_user");
                                                    invite_image_url = jsonArray.getJSONObject(i).getString("image_url");


                                                    // As on the first page, only entries whose user
                                                    // field is a JSON object are added.
                                                    if (jsonArray.getJSONObject(i).has("user") && jsonArray.getJSONObject(i).get("user") instanceof JSONObject) {
                                                        if (jsonArray.getJSONObject(i).getJSONObject("user").isNull("user_profile")) {
                                                            Log.e("first_name", "first_name");
                                                            first_name = "";
                                                        }
                                                        else {
                                                            first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("first_name", "");
                                                            invite_organization = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("organization", "");
                                                            invite_occuppation = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").optString("occupation", "");

                                                        }
                                                        try {
                                                            first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            invite_organization = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("organization");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            invite_occuppation = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("occupation");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        try {
                                                            attend = jsonArray.getJSONObject(i).getString("attend");
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    // This assigns the fragment field, reset each row so
                                                    // a failed read stores null rather than the previous
                                                    // row's count.
                                                    no_people_coming = null;
                                                    try {
                                                        no_people_coming =jsonArray.getJSONObject(i).getString("no_people_coming");
                                                        Log.e("Noofpeoplecome", no_people_coming);
                                                    }catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }

                                                        // The same keys as the first-page parser, so the
                                                        // adapter and dialog read both kinds of rows the
                                                        // same way.
                                                        map.put("id", invite_id);
                                                        map.put("to_user", to_user);
                                                        map.put("first_name", first_name);
                                                        map.put("organisation", invite_organization);
                                                        map.put("occupation", invite_occuppation);
                                                        map.put("profile_image", invite_image_url);
                                                        map.put("no_people_coming", no_people_coming);
                                                        map.put("attend", attend);
                                                        contact_array_list.add(map);


                                                    Log.e( "no.peoplecoming", String.valueOf(no_people_coming) );
                                                    }

                                                }

                                                // Runs on every successful response, even one
                                                // without data. The adapter is rebuilt over the
                                                // shared list and the saved scroll position is
                                                // re-applied so the view stays where the user was.
                                                contactListAdapter = new ContactListAdapter(getContext(), contact_array_list, aDmin);
                                                contactsList.setAdapter(contactListAdapter);
                                                if(state!=null) {
                                                    contactsList.onRestoreInstanceState(state);
                                                }

                                                contactListAdapter.notifyDataSetChanged();

                                                // Pages requested by the scroll listener are
                                                // numbered from 1, so their responses usually leave
                                                // the three counters unchanged.
                                                if (pageNumberForEventInviteList == 0) {
                                                    if (invitecount.equals("1")) {
                                                        txt_inside_contact_black.setText(numberOfPeopleComing);
                                                        Log.e("accept","accept");
                                                        txt_inside_contact_green.setText(totalInvites);
                                                        Log.e("reject","reject");
                                                        txt_inside_contact_red.setText(userNotComing);
                                                    } else {
                                                        txt_inside_contact_red.setText(userNotComing);
                                                        txt_inside_contact_black.setText(numberOfPeopleComing);
                                                        Log.e("accept","accept");
                                                        txt_inside_contact_green.setText(totalInvites);
                                                    }

                                                }
                                            }

                                        } else {

                                            //Code to clear arraylist in case of segment selected when loading more list
                                            try {
                                                // An error status on page 0 empties and hides the
                                                // list. Unlike eventInviteList, it does not show the
                                                // empty-state view.
                                                if (pageNumberForEventInviteList == 0) {
                                                    contact_array_list.clear();
                                                    contactsList.setVisibility(View.GONE);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }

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
                            progressBar3.setVisibility(View.GONE);
                        }
                    }
                });
                // The request and its URL are handed to CommonUtils.timeOutError, so whatever
                // queueing or retry policy applies is defined there.
                CommonUtils.timeOutError(getContext(), finalUrl, stringRequest);
            }
        }
        catch (ActivityNotFoundException e) {
            //for activity not found exception handling
            e.printStackTrace();
        }
        catch (Exception e) {
            // Any other failure while building or sending the request, such as a null activity, is
            // logged and no page is loaded.
            e.printStackTrace();
        }


    }
}
