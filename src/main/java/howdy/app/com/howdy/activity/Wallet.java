/*
 * Shows the user's wallet: balances, per-action reward amounts, and entry points to the
 * transaction list and the add-cash screen. walletget builds a GET request for the wallet URL
 * derived from the access token. Its success listener copies the JSON into string fields, fills
 * the text views and wires the transaction button; its error listener only resets the refresh icon
 * and shows a toast. onCreate starts the first request, then binds the views and applies partner
 * theming, and the refresh icon reruns walletget while an animated GIF plays. The transaction
 * button does nothing until a response has been parsed, because its click listener is attached
 * inside the success listener.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wallet extends HowdyAppCompatActivity {

    TextView txt_my_transaction,event_inivte_info,create_group_info,group_invite_info,class_info,classes_info_invite,
            feed_info_post,feed_info_like,feed_info_comment,user_ref_info,balance,credit,debit,deposite,pending,user_refer,feed_like_comd;
    Button card_view_transaction,addcash;
    ImageView arrow,forward,refersh;
    private Context contexT;
    /**
     * Raw strings copied from the wallet response. Amounts are never parsed as numbers; they are
     * shown as text after a currency prefix, so whatever format the server sends appears verbatim.
     * Each successful refresh overwrites them.
     */
    String total_amount,class_invite_aount,class_create_amount,groups_invite_info,class_invite_info,
            class_create_info,group_invite_aount,group_create_amount,group_create_info,
            credited, debited,jsonArray, deposited, pending_amount,pending_credit,pending_debit,
    event_create_amount,event_create_info,event_invite_aount,event_invite_info,feed_create_amount,feed_create_info,feed_like_amount,feed_comment_amount,user_refer_amount,feed_like_info,feed_comment_info,user_refer_info,reward;

    ArrayList<String> class_reward,group_reward,event_reward,feed_reward;

    TextView txtevent_create_amount,txtevent_invite_amount,feed_post_amount,feed_like_amt,group_invite_amount,for_event_create_info;
    TextView for_group_amount, for_class_amount,for_classinvite_amount;
    Toolbar toolbar;
    /**
     * array holds the reward categories, which are read by position; array_data holds the
     * transaction list, whose string form is handed to WalletList.
     */
    JSONArray array,array_data;

    RelativeLayout headerlogo;
    ImageView img_back_arrow,img_inside_title_subdomain,img_inside_title;
    View rlyout_top;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet);
        // The request is started before the view lookups below. The listeners write to refersh,
        // balance and the other view fields, so those lookups must stay in onCreate and complete
        // before any response is handled.
        walletget();

        rlyout_top=findViewById(R.id.rlyout_top);
        headerlogo=findViewById(R.id.headerlogo);
        img_inside_title=findViewById(R.id.header_logo);
        img_inside_title_subdomain=findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        addcash=(Button) findViewById(R.id.img_btn_next);
        addcash.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8);
        addcash.setText(getResources().getString(R.string.addcash));
        addcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // total_amount is null until the first successful response, so a tap before then
                // passes a null "available" extra.
                Intent intent=new Intent(getApplicationContext(),WalletAddcash.class);
                intent.putExtra("available",total_amount);
                startActivity(intent);
            }
        });
        balance=(TextView) findViewById(R.id.balance);
        credit=(TextView)findViewById(R.id.credit);
        debit=(TextView)findViewById(R.id.debit);
        deposite=(TextView)findViewById(R.id.deposite);
        pending=(TextView)findViewById(R.id.pending);
        refersh=(ImageView)findViewById(R.id.refersh);

        // Partner mode shows the partner logo instead of the default header logo. The stored
        // background code picks the toolbar styling: "0" gives white, while "1" and "2" give the
        // theme color with different back arrows. Any other code leaves the toolbar as the layout
        // sets it.
        if (CommonUtils.partner_id!=0){
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);

            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);

            if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
                // The stored theme color is read with Integer.parseInt, so it must be a decimal
                // integer string holding the packed color value; a hex string such as "#ff0000"
                // would throw NumberFormatException.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }

            // In partner mode the add-cash button takes the theme color as its background and a
            // fixed text color; otherwise it uses a white-fill drawable.
            addcash.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            addcash.setTextColor(Color.parseColor("#3e6402"));


        }else {
            addcash.setBackgroundResource(R.drawable.bg_event_type_fill_color_white);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_inside_title.setVisibility(View.VISIBLE);
        }


        card_view_transaction = (Button) findViewById(R.id.card_view_transaction);
        for_event_create_info = (TextView)findViewById(R.id.for_event_create_info);
        event_inivte_info=(TextView)findViewById(R.id.event_inivte_info);
        create_group_info=(TextView)findViewById(R.id.group_info);
        group_invite_info=(TextView)findViewById(R.id.group_invite_info);
        class_info =(TextView)findViewById(R.id.class_info);
        classes_info_invite =(TextView)findViewById(R.id.class_info_invite);
        feed_info_post=(TextView)findViewById(R.id.feed_info_post);
        feed_info_like=(TextView)findViewById(R.id.feed_info_like);
        feed_info_comment=(TextView)findViewById(R.id.feed_info_comment);
        txtevent_create_amount=(TextView)findViewById(R.id.txtevent_create_amount);
        for_group_amount=(TextView)findViewById(R.id.for_group_amount);
        for_class_amount=(TextView)findViewById(R.id.for_class_amount);
        txtevent_invite_amount=(TextView)findViewById(R.id.txtevent_invite_amount);
        group_invite_amount=(TextView)findViewById(R.id.group_invite_amount);
        for_classinvite_amount=(TextView)findViewById(R.id.for_classinvite_amount);
        feed_post_amount=(TextView)findViewById(R.id.feed_post_amount);
        feed_like_amt=(TextView)findViewById(R.id.feed_like_amount);
        feed_like_comd=(TextView)findViewById(R.id.feed_like_comd);
        user_ref_info=(TextView)findViewById(R.id.user_ref_info);
        user_refer=(TextView)findViewById(R.id.user_refer);
        forward=(ImageView)findViewById(R.id.forward);


        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        refersh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap issues a new request even if one is still pending, and whichever
                // response arrives last sets the screen.
                walletget();
                // The animated GIF marks a refresh in progress. A successful parse swaps it back
                // to the static icon, and so does a network error, but a parse failure leaves it animating.
                Glide.with(getApplicationContext()).asGif().load(R.drawable.syncc).into(refersh);
            }
        });
    }

    /**
     * Builds the request and its two listeners; all screen updates happen inside the listeners,
     * never in this method's own body.
     */
    private void walletget() {
        String Wallet_url = HowdyUtils.getWallet(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("Wallet_url", Wallet_url);
        StringRequest Wallet_request = new StringRequest(Request.Method.GET, Wallet_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("walletresponse", response);
                // Parsing runs in a single try block, so the first missing key or wrong type ends
                // it with a JSONException that is only printed. Fields and views updated before
                // that point keep their new values; the rest keep their old ones.
                if (response != null) {

                    Log.e("wallet_response", response);
                    try {
                        JSONObject wallet = new JSONObject(response);

                        // The top-level keys available, credit, debit, pending_credit,
                        // pending_debit, deposited, pending, data and reward are all required.
                        // getString also accepts numeric values and returns their text form.
                        total_amount = wallet.getString("available");
                        credited = wallet.getString("credit");
                        debited = wallet.getString("debit");
                        pending_credit = wallet.getString("pending_credit");
                        pending_debit = wallet.getString("pending_debit");
                        deposited = wallet.getString("deposited");
                        pending_amount = wallet.getString("pending");
                        // The data and reward arrays are turned into text here and then parsed
                        // again below into array_data and array, so those fields are new arrays
                        // built from that text.
                        jsonArray = String.valueOf(wallet.getJSONArray("data"));
                        reward = String.valueOf(wallet.getJSONArray("reward"));

                        // The refresh icon is reset here, before the reward arrays are read. A
                        // missing top-level key above leaves the GIF running; a failure further
                        // down happens after the reset.
                        refersh.setImageDrawable(getApplication().getResources().getDrawable(R.drawable.ic_menu_refresh));
                        array = new JSONArray(reward);
                        array_data = new JSONArray(jsonArray);

                        // Rewards are read by position, not by name: index 0 is event, 1 group, 2
                        // class, 3 feed and 4 user. Inside each category, entry 0 holds the
                        // create, post or referral amount and entry 1 the joined amount; feed has
                        // like at 1 and comment at 2. A missing index or key raises JSONException
                        // and stops the parse.
                        JSONArray event_reward = array.getJSONObject(0).getJSONArray("event");
                        event_create_amount = event_reward.getJSONObject(0).getString("create");
                        event_create_info = event_reward.getJSONObject(0).getString("info");
                        event_invite_aount = event_reward.getJSONObject(1).getString("joined");
                        event_invite_info = event_reward.getJSONObject(1).getString("info");

                        JSONArray group_reward = array.getJSONObject(1).getJSONArray("group");
                        group_create_amount = group_reward.getJSONObject(0).getString("create");
                        group_create_info = group_reward.getJSONObject(0).getString("info");
                        group_invite_aount = group_reward.getJSONObject(1).getString("joined");
                        groups_invite_info = group_reward.getJSONObject(1).getString("info");

                        JSONArray class_reward = array.getJSONObject(2).getJSONArray("class");
                        class_create_amount = class_reward.getJSONObject(0).getString("create");
                        class_create_info = class_reward.getJSONObject(0).getString("info");
                        class_invite_aount = class_reward.getJSONObject(1).getString("joined");
                        class_invite_info = class_reward.getJSONObject(1).getString("info");


                        JSONArray feed_reward = array.getJSONObject(3).getJSONArray("feed");
                        feed_create_amount = feed_reward.getJSONObject(0).getString("post");
                        feed_create_info = feed_reward.getJSONObject(0).getString("info");
                        feed_like_amount = feed_reward.getJSONObject(1).getString("like");
                        feed_like_info = feed_reward.getJSONObject(1).getString("info");
                        feed_comment_amount = feed_reward.getJSONObject(2).getString("comment");
                        feed_comment_info = feed_reward.getJSONObject(2).getString("info");

                        JSONArray user_reward = array.getJSONObject(4).getJSONArray("user");
                        user_refer_amount = user_reward.getJSONObject(0).getString("referral");
                        user_refer_info = user_reward.getJSONObject(0).getString("info");

                        // The arrow needs explicit bounds because setCompoundDrawables, unlike its
                        // WithIntrinsicBounds variant, draws nothing for a drawable whose bounds
                        // are empty.
                        Drawable arrow_right = ContextCompat.getDrawable(Wallet.this, R.drawable.arrow_right);
                        arrow_right.setBounds(0, 0, arrow_right.getIntrinsicWidth(), arrow_right.getIntrinsicHeight());
                        card_view_transaction.setCompoundDrawables(null, null, arrow_right, null);

                        // The first four characters of the info string resource are made bold, so
                        // that string must be at least four characters long or setSpan throws.
                        // TextUtils.concat copies the span into each new text, so one builder
                        // serves every label.
                        SpannableStringBuilder SS = new SpannableStringBuilder(getApplicationContext().getString(R.string.info));
                        SS.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The labels pair the bold prefix with local string resources; the info
                        // values parsed from the response are not used for them.
                        for_event_create_info.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.event_create_infoo)));
                        event_inivte_info.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.event_invite_info)));
                        create_group_info.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.group_create_info)));
                        group_invite_info.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.groups_invite_info)));
                        class_info.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.class_create_info)));
                        classes_info_invite.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.class_invite_info)));
                        feed_info_post.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.feed_create_info)));
                        feed_info_like.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.feed_like_info)));
                        feed_info_comment.setText(TextUtils.concat(SS, getApplicationContext().getString(R.string.feed_comment_info)));
                        txtevent_invite_amount.setText("\u20B9 " + event_invite_aount);
                        group_invite_amount.setText("\u20B9 " + group_invite_aount);
                        for_classinvite_amount.setText("\u20B9 " + class_invite_aount);
                        txtevent_create_amount.setText("\u20B9 " + event_create_amount);
                        for_group_amount.setText("\u20B9 " + group_create_amount);
                        for_class_amount.setText("\u20B9 " + class_create_amount);
                        feed_post_amount.setText("\u20B9 " + feed_create_amount);
                        feed_like_amt.setText("\u20B9 " + feed_like_amount);
                        feed_like_comd.setText("\u20B9 " + feed_comment_amount);
                        user_ref_info.setText(TextUtils.concat(SS, getString(R.string.user_refer_info)));
                        user_refer.setText("\u20B9 " + user_refer_amount);


                        balance.setText("\u20B9 " + total_amount);
                        credit.setText("\u20B9 " + credited);
                        debit.setText("\u20B9 " + debited);
                        deposite.setText("\u20B9 " + deposited);
                        pending.setText("\u20B9 " + pending_amount);

                        // The listener is attached again on every successful parse and reads
                        // array_data at tap time, so it always uses the latest response. An empty
                        // transaction array shows an in-app dialog instead of opening WalletList.
                        card_view_transaction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (array_data.length() > 0) {
                                    Intent i = new Intent(Wallet.this, WalletList.class);
                                    // WalletList receives the transactions as a JSON string under
                                    // "data".
                                    i.putExtra("data", String.valueOf(array_data));
                                    startActivity(i);

                                } else {

                                    final Dialog dialog = new Dialog(Wallet.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    // Touches outside the dialog are ignored, so the OK button is
                                    // the on-screen way to close it.
                                    dialog.setCanceledOnTouchOutside(false);

                                    TextView display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);

                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    display_msg.setText("No Transaction List");

                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                        }
                                    });

                                    dialog.show();

                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are logged and reported with a short message; the refresh icon
                // stops animating and the screen keeps showing whatever it had before.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                // Clearing the Glide target first cancels the GIF load, so a GIF that finishes
                // loading later cannot replace the static icon set next.
                Glide.with(getApplicationContext()).clear(refersh);
                refersh.setImageDrawable(getApplication().getResources().getDrawable(R.drawable.ic_menu_refresh));
                Toast.makeText(Wallet.this, "Unable to load wallet", Toast.LENGTH_SHORT).show();
            }
        });
        // This method does not add the request to a queue itself; it passes the activity, the URL
        // and the request to CommonUtils.timeOutError.
        CommonUtils.timeOutError(this, Wallet_url, Wallet_request);

    }

}
