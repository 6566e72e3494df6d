/*
 * Loads one group's details from the server with a Volley GET request and fills this screen's
 * views from the JSON reply. The response callback stores the parsed values in instance fields,
 * public static fields and static CommonUtils fields. It then shows or hides the join, edit,
 * invite, chat, members and donate controls depending on whether the logged-in user owns the
 * group. Last, it writes the values into the "Matrix_Room_Id" SharedPreferences file. event_id,
 * user_login_id and every view field must be assigned before viewEvent_details runs, because the
 * URL uses event_id and the callback dereferences the views without null checks.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed values live in fields rather than locals because the anonymous listener assigns them and
 * the SharedPreferences block after the try reads them, even when parsing stopped partway.
 */
public class Group_Details_View extends HowdyAppCompatActivity {
    ImageView edit_image, event_img;
    /**
     * Every one of these stays null until a response reaches its getString call; whatever value it
     * holds at that point is what gets persisted.
     */
    String title, category, sub_category, sub_category_idd, category_idd, description, matrixRoomId, additional_information, terms_condition, event_id, image, imageUrl, adminCanPostInChat, user_id_group, currency_id, min_age, max_age, is_payment_type, is_periodic_membership_fee;
    /**
     * user_login_id is compared case-insensitively with user_id_group to decide ownership; userid
     * is only copied into preferences under "user_id".
     */
    String user_login_id, userid;
    LinearLayout donatelay, terms, addin;
    View termsline, addinn;
    TextView additional_info, description_txt, terms_conditions,tems,addinfo, txt_adds, txt_age, txt_gender;
    /**
     * Static, so every instance shares these views and other classes can reach them through the
     * class name.
     */
    public static TextView txt_address, sub_cate, members_btn;
    public static Button join, startchat_btn, invite;
    /**
     * add starts at 0 and becomes 2 only when is_discussion is 1; is_paid_group 0 keeps the join
     * button's normal label, while any other value switches it to Buy.
     */
    int is_review, is_paid_group, add = 0;
    /**
     * The response code only ever sets isAdmin to 1 (for the owner) and never back to 0, so a
     * value of 1 remains on later loads.
     */
    int is_active, isGroup, isAdmin, gender_id, group_type, guestInvite, privacy_id;
    Button donate;

    /**
     * These flags are static, are filled from the response, and are persisted as strings;
     * is_donate also controls the donate layout.
     */
    public static int is_discussion, is_wishes, is_ask_question, is_jobs, is_donate;
    /**
     * Starts empty and becomes "buy" for paid groups; the owner branch runs later and overwrites
     * it with "edit", so an owner of a paid group ends up with "edit".
     */
    String joinValue = "";
    /**
     * Each successful parse appends one id, so calling viewEvent_details twice leaves two entries
     * in each list.
     */
    ArrayList<String> categoryidlist = new ArrayList<String>();
    ArrayList<String> subcategoryidlist = new ArrayList<String>();

    /**
     * Sends the details request, and on success parses the data object, updates the views and
     * persists the values; the dialog is dismissed on every response path.
     */
    private void viewEvent_details() {
        // The URL is built from the stored access token plus event_id.
        String eventBuyUrl = HowdyUtils.Group_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("eventBuyUrl", eventBuyUrl);
        // Not cancellable, so the user waits for a callback; each callback path dismisses it only
        // while the activity is not finishing, so it is never dismissed on a closing window.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest strReq = new StringRequest(Request.Method.GET, eventBuyUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    // A reply beginning with "<HTML>" is not parsed; it only closes the dialog,
                    // and no preferences are written.
                    if (!response.startsWith("<HTML>")) {
                        Log.e("eventBuyUrlOnResponse", response);
                        // The dialog is closed before parsing, so the view updates below appear
                        // with no dialog over them.
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }

                        Log.e("eventBuyUrl1", response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("eventBuyUrl2", String.valueOf(jsonObject));
                            // getJSONObject throws JSONException when "error" is absent, which
                            // skips to the catch and then to the preferences write.
                            JSONObject errorObject = jsonObject.getJSONObject("error");
                            Log.e("error", "error");
                            // Fields are parsed only when error.code reads as the string "0"; any
                            // other code leaves all fields as they were but still writes
                            // preferences.
                            if (errorObject.getString("code").equals("0")) {
                                Log.e("eventBuyUrl3", String.valueOf(errorObject));
                                if (jsonObject.has("data")) {
                                    Log.e("eventBuyUrl3", "eventBuyUrl3");
                                    JSONObject dataOBJ = jsonObject.getJSONObject("data");
                                    Log.e("eventBuyUrl3", String.valueOf(dataOBJ));
                                    title = dataOBJ.getString("title");
                                    // The numeric group id is kept in a static CommonUtils field
                                    // and later persisted as the string "roomId".
                                    CommonUtils.group_contacts_id = dataOBJ.getInt("id");
                                    Log.e("user_id_group", String.valueOf(CommonUtils.group_contacts_id));
                                    user_id_group = dataOBJ.getString("user_id");
                                    Log.e("user_id_group", String.valueOf(user_id_group));
                                    is_discussion = dataOBJ.getInt("is_discussion");
                                    is_wishes = dataOBJ.getInt("is_wishes");
                                    is_jobs = dataOBJ.getInt("is_jobs");
                                    is_ask_question = dataOBJ.getInt("is_ask_question");
                                    Log.e("is_discuss", String.valueOf(is_discussion));
                                    Log.e("is_wisj", String.valueOf(is_wishes));
                                    Log.e("is_jobs", String.valueOf(is_jobs));
                                    Log.e("is_ask", String.valueOf(is_ask_question));


                                    // A missing "category" or "sub_category" object throws here,
                                    // after title, the ids and the four flags are already set, so
                                    // only those reach the preferences.
                                    JSONObject categoryObj = dataOBJ.getJSONObject("category");
                                    category_idd = categoryObj.getString("id");
                                    categoryidlist.add(category_idd);
                                    JSONObject sub_categoryObj = dataOBJ.getJSONObject("sub_category");
                                    sub_category_idd = sub_categoryObj.getString("id");
                                    subcategoryidlist.add(sub_category_idd);
                                    category = categoryObj.getString("display_name");
                                    sub_category = sub_categoryObj.getString("display_name");
                                    gender_id = dataOBJ.getInt("gender_id");
                                    min_age = dataOBJ.getString("min_age");
                                    max_age = dataOBJ.getString("max_age");
                                    description = dataOBJ.getString("description");
                                    // Html.fromHtml treats raw newlines as spaces, so each one
                                    // becomes <br/>; for example "Hi\nAll" is rendered as two
                                    // lines.
                                    description = description.replace("\n", "<br/>");
                                    additional_information = dataOBJ.getString("additional_informations");
                                    terms_condition = dataOBJ.getString("terms_and_conditions");
                                    is_paid_group = dataOBJ.getInt("is_paid_group");
                                    matrixRoomId = dataOBJ.getString("matrix_room_id");
                                    isGroup = dataOBJ.getInt("is_group");
                                    is_active= dataOBJ.getInt("is_active");
                                    guestInvite = dataOBJ.getInt("guest_invite");
                                    is_review = dataOBJ.getInt("is_submit_for_review");
                                    group_type = dataOBJ.getInt("group_type");
                                    Log.e("group_type", String.valueOf(group_type));
                                    adminCanPostInChat = dataOBJ.getString("admin_only_post");
                                    privacy_id = dataOBJ.getInt("privacy_id");
                                    Log.e("privacy_id", String.valueOf(privacy_id));
                                    currency_id= dataOBJ.getString("currency_id");
                                    Log.e("currency_id", String.valueOf(currency_id));
                                    is_payment_type= dataOBJ.getString("is_payment_type");
                                    Log.e("is_payment_type", is_payment_type);
                                    is_periodic_membership_fee= dataOBJ.getString("is_periodic_membership_fee");
                                    CommonUtils.group_contact_member_list=dataOBJ.getJSONArray("group_contact_memberships");
                                    CommonUtils.group_contact_member_list=dataOBJ.getJSONArray("group_contact_memberships");
                                    is_donate=dataOBJ.getInt("is_donate");
                                    // badgeUpdateApi is called after the flags are parsed and
                                    // before any of the view setup below.
                                    badgeUpdateApi();
                                    // Ownership means the group's user_id equals the login id,
                                    // ignoring case; for example both "42" gives isAdmin 1 and
                                    // hides donate.
                                    if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                        isAdmin = 1;
                                        donatelay.setVisibility(View.GONE);

                                    } else if(is_donate==1&&!user_id_group.equalsIgnoreCase(user_login_id)){
                                        donatelay.setVisibility(View.VISIBLE);
                                        donate.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                        donate.setTextColor(Color.parseColor("#FFFFFF"));
                                    }
                                    else{donatelay.setVisibility(View.GONE);}
                                    LoginSessionManagement.getUserName(getApplicationContext());
                                    Log.e("current_user_id", sub_category_idd);

                                    // Both branches show join; a paid group also gets the Buy
                                    // label and icon.
                                    if (is_paid_group == 0) {
                                        join.setVisibility(View.VISIBLE);
                                    } else {
                                        join.setVisibility(View.VISIBLE);
                                        join.setText(getString(R.string.Buy));
                                        joinValue ="buy";
                                        Drawable yourDrawable=ContextCompat.getDrawable(Group_Details_View.this, R.drawable.buy_icon);
                                        // setCompoundDrawables draws with the drawable's existing
                                        // bounds, so the bounds are set to the intrinsic size
                                        // first or the icon would have zero size.
                                        yourDrawable.setBounds(0, 0, yourDrawable.getIntrinsicWidth(), yourDrawable.getIntrinsicHeight());
                                        join.setCompoundDrawables(yourDrawable,null,null,null);
                                    }
                                    Log.e("is_payment_type", String.valueOf( CommonUtils.group_contact_member_list));
                                    image = (dataOBJ.getString("images"));
                                    Log.e("images", image);

                                    txt_adds.setText(title);
                                    // Both ages are shown as received, for example "18 - 30".
                                    txt_age.setText(min_age + " - " + max_age);
                                    txt_address.setText(category);
                                    sub_cate.setText(sub_category);
                                    // gender_id 1 shows "Male", 2 shows "Female", and any other
                                    // value shows "Both".
                                    if (gender_id == 1) {
                                        txt_gender.setText("Male");
                                    } else if (gender_id == 2) {
                                        txt_gender.setText("Female");
                                    } else {
                                        txt_gender.setText("Both");
                                    }

                                    // FROM_HTML_MODE_COMPACT needs API 24 (N) or higher; older
                                    // devices use the one-argument fromHtml, and both branches
                                    // apply the same hide rules.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        description_txt.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
                                        // Empty text or the literal "null" hides all four
                                        // additional-info views. This check matches "null"
                                        // case-sensitively, while the terms check below ignores
                                        // case.
                                        if (additional_information.equals("") || additional_information.equals("null")) {
                                            additional_info.setVisibility(View.GONE);
                                            addin.setVisibility(View.GONE);
                                            addinfo.setVisibility(View.GONE);
                                            addinn.setVisibility(View.GONE);
                                        } else {
                                            additional_info.setText(Html.fromHtml(additional_information, Html.FROM_HTML_MODE_COMPACT));
                                        }
                                        if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                            terms_conditions.setVisibility(View.GONE);
                                            terms.setVisibility(View.GONE);
                                            tems.setVisibility(View.GONE);
                                            termsline.setVisibility(View.GONE);
                                        } else {
                                            terms_conditions.setText(Html.fromHtml(terms_condition, Html.FROM_HTML_MODE_COMPACT));
                                        }
                                    } else {
                                        description_txt.setText(Html.fromHtml(description));
                                        if (additional_information.equals("") || additional_information.equals("null")) {
                                            additional_info.setVisibility(View.GONE);
                                            addin.setVisibility(View.GONE);
                                            addinfo.setVisibility(View.GONE);
                                            addinn.setVisibility(View.GONE);
                                        } else {
                                            additional_info.setText(Html.fromHtml(additional_information));
                                        }
                                        if (terms_condition.equals("") || terms_condition.equalsIgnoreCase("null")) {
                                            terms_conditions.setVisibility(View.GONE);
                                            terms.setVisibility(View.GONE);
                                            tems.setVisibility(View.GONE);
                                            termsline.setVisibility(View.GONE);
                                        } else {
                                            terms_conditions.setText(Html.fromHtml(terms_condition));
                                        }
                                    }

                                    // The owner block runs after the paid/free block, so its Edit
                                    // label and icon replace Buy.
                                    if (user_id_group.equalsIgnoreCase(user_login_id)) {
                                        Log.e("admin", "admin");

                                        // Both branches set the same label, icon and visibility;
                                        // only the order of the calls differs.
                                        if (is_paid_group == 0) {

                                            join.setText(getString(R.string.EDIT));
                                            joinValue ="edit";
                                            edit_image.setVisibility(View.VISIBLE);
                                            Drawable yourDrawable=ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                            yourDrawable.setBounds(0, 0, yourDrawable.getIntrinsicWidth(), yourDrawable.getIntrinsicHeight());
                                            join.setCompoundDrawables(yourDrawable,null,null,null);
                                            members_btn.setVisibility(View.VISIBLE);
                                        } else {

                                            join.setText(getString(R.string.EDIT));
                                            joinValue ="edit";
                                            Drawable yourDrawable=ContextCompat.getDrawable(Group_Details_View.this, R.drawable.edit_icon_detail);
                                            yourDrawable.setBounds(0, 0, yourDrawable.getIntrinsicWidth(), yourDrawable.getIntrinsicHeight());
                                            join.setCompoundDrawables(yourDrawable,null,null,null);
                                            edit_image.setVisibility(View.VISIBLE);
                                            members_btn.setVisibility(View.VISIBLE);
                                        }
                                        startchat_btn.setVisibility(View.VISIBLE);
                                        join.setVisibility(View.VISIBLE);
                                        // The owner sees invite only when is_active is 1 and
                                        // is_review is 0.
                                        if (is_active == 1 && is_review == 0){
                                            invite.setVisibility(View.VISIBLE);
                                        }
                                        else{
                                            invite.setVisibility(View.GONE);
                                        }

                                        // load_feeds is called only for an owner whose group has
                                        // is_active 1.
                                        if(is_active == 1){
                                            load_feeds();
                                        }
                                    } else {
                                        Log.e("not admin", "admin");

                                        // For non-owners, privacy_id 1 or 2 needs active and not
                                        // under review. privacy_id 3 also needs guestInvite 1. Any
                                        // other value hides invite. For example, privacy_id 3 with
                                        // guestInvite 0 hides it even for an active group.
                                        if (privacy_id == 1 || privacy_id == 2) {
                                            if (is_active == 1 && is_review == 0) {
                                                Log.e("not admin11", "admin");
                                                invite.setVisibility(View.VISIBLE);

                                            } else {
                                                Log.e("not admin22", "admin");
                                                invite.setVisibility(View.GONE);
                                            }
                                        } else if (privacy_id == 3) {
                                            if (guestInvite == 1) {
                                                if (is_active == 1 && is_review == 0) {
                                                    Log.e("not admin255", "admin");
                                                    invite.setVisibility(View.VISIBLE);
                                                } else {
                                                    Log.e("not admin2266", "admin");
                                                    invite.setVisibility(View.GONE);
                                                }
                                            } else {
                                                Log.e("not admin2266", "admin");
                                                invite.setVisibility(View.GONE);

                                            }
                                        } else {
                                            Log.e("not admin2266", "admin");
                                            invite.setVisibility(View.GONE);
                                        }

                                        // group_invite_contact is called only on the non-owner
                                        // path, after the invite visibility is set.
                                        group_invite_contact();
                                    }

                                    if(is_discussion==1){
                                        add=2;
                                    }
                                    image = (dataOBJ.getString("images"));
                                    // The URL is the third entry of the "images" array;
                                    // getJSONArray throws when "images" is not an array, and
                                    // getString(2) throws when the array has fewer than three
                                    // entries, ending parsing in the catch with imageUrl
                                    // unchanged.
                                    JSONArray imageArray = dataOBJ.getJSONArray("images");
                                    if (image == null) {
                                        imageUrl = ("");
                                        Log.e("Image Array Length", "array empty");
                                    }else {
                                        imageUrl = (imageArray.getString(2));
                                    }
                                    if(image != null){
                                        // The current drawable is used as both placeholder and
                                        // error image, so the picture already shown stays if the
                                        // load fails.
                                        Glide.with(getApplicationContext()).load(imageUrl)
                                                .apply(new RequestOptions().error(event_img.getDrawable()).placeholder(event_img.getDrawable())).into(event_img);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // After a parse failure the dialog is closed again under the same
                            // guard; execution then continues to the preferences write.
                            e.printStackTrace();
                            if (!isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                        // This runs after the try whether parsing succeeded or not, so each key
                        // receives the field's current value: the new one, an earlier load's, or
                        // null.
                        SharedPreferences sh = getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sh.edit();
                        // "roomId" holds the numeric group id as text, while the chat room id goes
                        // under "matrixRoomId".
                        editor.putString("roomId", String.valueOf(CommonUtils.group_contacts_id));
                        editor.putString("matrixRoomId", matrixRoomId);
                        editor.putInt("isGroup", isGroup);
                        editor.putString("title", title);
                        editor.putString("str_description", description);
                        editor.putInt("isAdmin", isAdmin);
                        editor.putString("privacyid", String.valueOf(privacy_id));
                        editor.putString("imageUrl", imageUrl);
                        editor.putString("adminCanPostInChat", adminCanPostInChat);
                        editor.putString("category", category_idd);
                        editor.putString("sub_category", sub_category_idd);
                        // userid is not assigned in this method; it is written with whatever value
                        // it already holds.
                        editor.putString("user_id", userid);
                        editor.putString("guestInvite", String.valueOf(guestInvite));
                        editor.putInt("is_paid_group",is_paid_group);
                        editor.putString("currency_id", currency_id);
                        editor.putInt("group_type",group_type);
                        editor.putInt("is_active", is_active);
                        editor.putInt("is_review", is_review);
                        editor.putString("user_id_detailpage", user_id_group);
                        // Stored as the array's JSON text via String.valueOf.
                        editor.putString("group_contact_member_list", String.valueOf(CommonUtils.group_contact_member_list));
                        // The feature flags are saved as strings under the key names as they
                        // stand, for example is_donate under "charitable_eventt".
                        editor.putString("charitable_eventt", String.valueOf(is_donate));
                        editor.putString("admin_askk", String.valueOf(is_ask_question));
                        editor.putString("admin_wishess", String.valueOf(is_wishes));
                        editor.putString("admin_jobs", String.valueOf(is_jobs));
                        editor.putString("str_can_guest_invite_others_discussionn", String.valueOf(is_discussion));
                        editor.putString("is_payment_type", is_payment_type);
                        editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);


                        // apply queues an asynchronous disk write, and commit then writes
                        // synchronously on the calling thread before returning.
                        editor.apply();
                        editor.commit();
                    } else {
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
                // On a network or server error the dialog is closed and nothing else happens;
                // views keep their defaults and no preferences are written.
                if (error != null) {
                    if (!isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        // A new queue is created on each call; after the request is added, any entry cached under
        // eventBuyUrl is removed from that queue's cache.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(strReq);
        requestQueue.getCache().remove(eventBuyUrl);
    }


}
