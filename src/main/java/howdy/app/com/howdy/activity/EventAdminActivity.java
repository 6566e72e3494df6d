/*
 * Shows the admin screen for one event. onCreate reads the event id from the launching intent,
 * binds the views and applies the partner theme when CommonUtils.partner_id is nonzero. It then
 * calls viewEvent_details, whose response fills the labels and the fields that the click handlers
 * read later (is_paid, is_funding, latitude, longitude, category_id, matrix_room_id,
 * event_type_name). Most edit rows open another screen and call finish(), so returning here means
 * a fresh load. Tracking state lives in trackData and is sent and replaced by track_viewcall. The
 * other network calls go through the application's shared Volley queue behind a non-cancelable
 * progress dialog.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields mostly cache views found in onCreate or values copied out of the event
 * details response. Click listeners read these fields when tapped, not when registered, so they
 * see whatever the latest response stored.
 */
public class EventAdminActivity extends HowdyAppCompatActivity {
    ImageView img_icon_checkers, img_icon_1, img_icon_2, img_icon_4, img_icon_5, img_icon_6, img_icon_mail, img_go_to_event;
    /**
     * Typed and cast as a TextView, unlike the neighbouring icons. It is shown only for paid
     * events, and its click explains the paid or unpaid state.
     */
    TextView img_icon_3;
    ImageView event_img;
    TextView txt_by_name, txt_name, txt_address, txt_month_and_date, txt_time, event_type;
    ImageView img_inside_title, img_inside_title_subdomain;
    RelativeLayout rlyout_red, headerlogo, draft_img, rlyout_row_promocode_early_dis, is_featured;

    LinearLayout team_list_img;
    ImageView event_img_teama;
    ImageView event_img_teamb;

    ImageView img_back_arrow;
    String strAdmin;
    String matrix_room_id;
    /**
     * Static, so every instance of this activity shares it. onCreate and viewEvent_details
     * overwrite it, and all listeners read the current value at click time.
     */
    public static String event_id;
    /**
     * Copied from the is_wishes, is_jobs, is_discussion and is_ask_question keys of the details
     * response. They are forwarded as extras to the title edit screen.
     */
    public int is_wish, is_job, is_discuss, is_ask;
    public String is_donate;
    RadioButton charitable_yes, charitable_no, fixtures;

    int charitable_event;
    /**
     * Static and set from the response's video_url. The play icon click passes it on, and the icon
     * is shown only when the string is longer than 30 characters.
     */
    public static String videoUrl;

    String latitude, longitude, category_id, event, team_a, team_b;
    /**
     * Starts as an empty string, so before the details arrive the checks against "0" and "1" match
     * neither branch instead of failing on null. viewEvent_details overwrites it with the
     * response's is_paid.
     */
    String is_paid = "";
    Toolbar toolbar;
    Button track_btn;
    /**
     * Set from the response's is_funding. A value of 1 shows the donate button, adds an is_funding
     * extra to the donate intent, routes title editing to AddFundingActivity and skips the
     * tracking check.
     */
    int is_funding = 0;
    /**
     * Current tracking state sent to the server by track_viewcall and replaced by the server's
     * reply. Its initial value "check" falls into the else branch of the track button click, which
     * turns it into "start".
     */
    String trackData = "check";
    Button donateButt;

    String event_date = "";
    String event_month = "";
    String event_time = "";
    String dateString = "";
    /**
     * EventDate receives the response's event_date. EventMonth receives a two-digit month derived
     * from the event_month abbreviation.
     */
    String EventDate, EventMonth;
    int event_pickermonth;
    int pickerHour;
    int pickerMinute;
    private int minHour = -1;
    private int minMinute = -1;
    String event_type_name, str_date, str_time;
    Date mDate, date, d;
    long timeInMilliseconds;
    View rlyout_top;
    /**
     * Receives the raw event_time string from the details response.
     */
    String eventTimeForTimePicker;
    /**
     * Filled by converting12HrsTo24Hrs with the two-digit hour and minute of a parsed time.
     */
    String hourForTimePicker;
    String minForTimePicker;

    /**
     * onPause interrupts this thread if it is set and still running.
     */
    Thread showUnReadMsgThread;
    LinearLayout llyout_goto_event, llyout_edit_title, llyout_edit_date, llyout_edit_category, llyout_edit_location,
            llyout_edit_event_type, llyout_checker, llyout_free_tickets, llyout_ask_question,
            llyout_early_bird_discounts, llyout_promo_code, llyout_ticket_pricing, llyout_cancel_event,
            llyout_sales_report, llyout_checkin, llyout_edit_agenda;
    ImageView ivVideoIcon;
    /**
     * After onCreate this refers to the same list object as CommonUtils.array_room_id, and that
     * list is passed into several intents.
     */
    ArrayList<String> array_room_id;

    /**
     * Binds views, wires every click handler and starts the details request. The handlers depend
     * on fields that only the asynchronous response fills, so each one must cope with the
     * defaults: empty is_paid, null event_type_name, null latitude and so on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.singleevent_editlayout);
        // Window enter transitions exist only from API 21, so older devices open the screen
        // without the slide-in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide_from_bottom);
            getWindow().setEnterTransition(transition);
        }

        try {
            // If the launching intent has no event_id extra, getStringExtra returns null and
            // trim() throws. The catch swallows that, so event_id keeps its previous static value
            // and event is not assigned either.
            event_id = getIntent().getStringExtra("event_id").trim();
            event = getIntent().getStringExtra("event");
        } catch (Exception e) {
            e.printStackTrace();
        }
        array_room_id = new ArrayList<String>();
        strAdmin = getIntent().getStringExtra("is_admin");
        // Replaces the list created just above with the shared CommonUtils list reference.
        array_room_id = CommonUtils.array_room_id;
        //Icon_Click----
        img_icon_checkers = (ImageView) findViewById(R.id.img_icon_checkers);
        img_icon_1 = (ImageView) findViewById(R.id.img_icon_1);
        img_icon_2 = (ImageView) findViewById(R.id.img_icon_2);
        img_icon_3 = (TextView) findViewById(R.id.img_icon_3);
        img_icon_4 = (ImageView) findViewById(R.id.img_icon_4);
        img_icon_5 = (ImageView) findViewById(R.id.img_icon_5);
        img_icon_6 = (ImageView) findViewById(R.id.img_icon_6);

        img_icon_mail = (ImageView) findViewById(R.id.img_icon_mail);
        draft_img = (RelativeLayout) findViewById(R.id.draft_img);
        img_go_to_event = (ImageView) findViewById(R.id.img_go_to_event);
        event_img = (ImageView) findViewById(R.id.event_img);
        ivVideoIcon = (ImageView) findViewById(R.id.iv_event_detail_play_button);

        txt_by_name = (TextView) findViewById(R.id.txt_by_name);
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_address = (TextView) findViewById(R.id.txt_address);
        txt_month_and_date = (TextView) findViewById(R.id.txt_month_and_date);
        txt_time = (TextView) findViewById(R.id.txt_time);


        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        rlyout_red = (RelativeLayout) findViewById(R.id.rlyout_red);

        event_type = (TextView) findViewById(R.id.event_type);

        event_img_teama = (ImageView) findViewById(R.id.event_img_teama);
        event_img_teamb = (ImageView) findViewById(R.id.event_img_teamb);
        team_list_img = (LinearLayout) findViewById(R.id.team_list_img);
        toolbar = findViewById(R.id.toolbar);
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        donateButt = findViewById(R.id.donateButt);

        track_btn = findViewById(R.id.img_btn_next);
        // Hidden until a track_viewcall reply asks for it. The text set here remains until a
        // "start" reply changes it to Stop.
        track_btn.setVisibility(View.GONE);
        track_btn.setText(getString(R.string.Track));
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves the
        // three images empty. Later Glide loads use whatever drawable these views hold as both
        // placeholder and error image.
        Bitmap myBitmap = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
        event_img.setImageBitmap(myBitmap);
        event_img_teama.setImageBitmap(myBitmap);
        event_img_teamb.setImageBitmap(myBitmap);

        track_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking state transitions. A "start" state sends "end". An "end" state only
                // hides the button. Any other state (the initial "check" or an empty reply) sends
                // "start". Example: trackData "check" becomes "start" and is sent; a reply of
                // "start" shows Stop; the next tap sends "end".
                if (trackData.equals("start")) {
                    trackData = "end";
                    track_viewcall();
                } else if (trackData.equals("end")) {
                    track_btn.setVisibility(View.GONE);
                } else {
                    trackData = "start";
                    track_viewcall();
                }
            }
        });

        donateButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WalletAddcash.class);
                intent.putExtra("donate", "donate");
                intent.putExtra("event", "event");
                intent.putExtra("event_id", event_id);
                // The is_funding extra is added only for funding events; otherwise the wallet
                // screen gets no such extra at all.
                if (is_funding == 1) {
                    intent.putExtra("is_funding", 1);
                }
                startActivity(intent);
            }
        });

        // A nonzero partner id switches to the partner logo and colours. getThemeColor is parsed
        // with Integer.parseInt, so it must be a decimal integer string. A value such as "#FF0000"
        // would throw NumberFormatException here, and nothing catches it.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);

            Glide.with(getApplicationContext())
                    .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                    .into(img_inside_title_subdomain);

            // The stored background value selects the toolbar colour and back arrow. For "0", "1"
            // and "2" the branches differ; any other value leaves the toolbar and arrow as
            // inflated.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }

            rlyout_red.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            Log.e("logo_url", "");
        } else {
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            img_inside_title.setVisibility(View.VISIBLE);
        }
        llyout_goto_event = (LinearLayout) findViewById(R.id.llyout_goto_event);
        llyout_checkin = (LinearLayout) findViewById(R.id.llyout_checkin);
        llyout_edit_title = (LinearLayout) findViewById(R.id.llyout_edit_title);
        llyout_edit_date = (LinearLayout) findViewById(R.id.llyout_edit_date);
        llyout_edit_agenda = (LinearLayout) findViewById(R.id.llyout_edit_agenda);
        llyout_edit_location = (LinearLayout) findViewById(R.id.llyout_edit_location);
        llyout_edit_event_type = (LinearLayout) findViewById(R.id.llyout_edit_event_type);
        llyout_edit_category = (LinearLayout) findViewById(R.id.llyout_edit_category);
        llyout_ticket_pricing = (LinearLayout) findViewById(R.id.llyout_ticket_pricing);
        llyout_cancel_event = (LinearLayout) findViewById(R.id.llyout_cancel_event);
        llyout_sales_report = (LinearLayout) findViewById(R.id.llyout_sales_report);
        llyout_checker = (LinearLayout) findViewById(R.id.llyout_checker);
        llyout_free_tickets = (LinearLayout) findViewById(R.id.llyout_free_tickets);
        llyout_ask_question = (LinearLayout) findViewById(R.id.llyout_ask_question);
        llyout_early_bird_discounts = (LinearLayout) findViewById(R.id.llyout_early_bird_discounts);
        llyout_promo_code = (LinearLayout) findViewById(R.id.llyout_promo_code);
        rlyout_row_promocode_early_dis = (RelativeLayout) findViewById(R.id.rlyout_row_promocode_early_dis);
        is_featured = (RelativeLayout) findViewById(R.id.is_featured);

        // Called only after every view used by the response handler is bound. The response is
        // delivered later on the main thread, after onCreate returns, and writes straight into
        // these views.
        viewEvent_details(event_id);

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        event_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the event detail screen in edit mode as admin. An unloaded matrix_room_id
                // is sent as "" rather than null.
                Intent intent = new Intent(EventAdminActivity.this, EventDetailView.class);
                intent.putExtra("page_type", "edit");
                intent.putExtra("event_id", event_id);
                intent.putExtra("is_admin", strAdmin);
                intent.putExtra("event_title", txt_name.getText().toString().trim());
                if (matrix_room_id != null) {
                    intent.putExtra("matrix_room_id", matrix_room_id);
                } else {
                    intent.putExtra("matrix_room_id", "");
                }
                intent.putExtra("View_id", "0");
                intent.putExtra("admin", "1");
                intent.putStringArrayListExtra("array_room_id", array_room_id);
                startActivity(intent);
            }
        });
        //-----------------checker--------------
        llyout_checker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.ask_questions);
                builder.setMessage(R.string.Coming_Soon)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });
        //-----------------free_tickets--------------
        llyout_free_tickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "0" and "1" are handled. The initial empty string, before details load,
                // makes the tap do nothing.
                if (is_paid != null) {
                    if (is_paid.equals("0")) {
                        CommonUtils.toastLong(EventAdminActivity.this, getString(R.string.This_is_not_paid_event));
                    } else if (is_paid.equals("1")) {
                        // Paid events get a confirm dialog. OK closes it and opens the free ticket
                        // contact list for this event; Cancel only closes it.
                        final Dialog dialog = new Dialog(EventAdminActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.alert_box);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);

                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        TextView textView_btn_ok = (TextView)dialog.findViewById(R.id.textView_btn_ok);
                        textView_btn_ok.setText(getString(R.string.ok));
                        TextView textView_btn_cancel = (TextView)dialog.findViewById(R.id.textView_btn_cancel);
                        textView_btn_cancel.setText(getString(R.string.cancel));
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        RelativeLayout rly_button_cancel = (RelativeLayout) dialog.findViewById(R.id.rly_button_cancel);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The message is built from two string resources with the app name
                        // resource placed between them.
                        textView_display_msg.setText(getString(R.string.free_tickets_content1) + getString(R.string.app_name) +
                                getString(R.string.free_tickets_content2));
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                dialog.cancel();
                                Intent intent = new Intent(EventAdminActivity.this, FreeTicketContactList.class);
                                intent.putExtra("event_id", event_id);
                                intent.putExtra("view_id", "0");
                                startActivity(intent);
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
            }
        });

        //-----------------ask_question----------------
        llyout_ask_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.ask_questions);
                builder.setMessage(R.string.Coming_Soon)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });
        //-----------------early_bird_discounts---------------
        llyout_early_bird_discounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.ask_questions);
                builder.setMessage(R.string.Coming_Soon)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });
        //-----------------promo_code---------------
        llyout_promo_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.ask_questions);
                builder.setMessage(R.string.Coming_Soon)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });

        img_icon_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Dialog dialog = new Dialog(EventAdminActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);

                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // event_type_name stays null until the details have loaded, so tapping before then
                // leaves the message text empty.
                if ("Public".equals(event_type_name)) {
                    textView_display_msg.setText(getString(R.string.event_type_public_event));
                } else if ("Private".equals(event_type_name)) {
                    textView_display_msg.setText(getString(R.string.event_type_private_event));
                }

                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        // Static informational popup stating the user is admin of the event. It needs no loaded
        // data.
        img_icon_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Dialog dialog = new Dialog(EventAdminActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);

                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textView_display_msg.setText(getString(R.string.This_Shows_you_arethe_admin_of_event));

                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        img_icon_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Dialog dialog = new Dialog(EventAdminActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);

                ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Before details load, is_paid is "", so the popup opens with no message text.
                if (is_paid.equals("0")) {
                    textView_display_msg.setText(getString(R.string.UnpaidEvent));
                } else if (is_paid.equals("1")) {
                    textView_display_msg.setText(getString(R.string.PaidEvent));
                }
                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        });
        //-----------------Goto Event------------------
        llyout_goto_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventAdminActivity.this, EventDetailView.class);
                intent.putExtra("page_type", "edit");
                intent.putExtra("event_id", event_id);
                intent.putExtra("event_title", txt_name.getText().toString().trim());
                intent.putExtra("is_admin", strAdmin);
                // Same extras as the image click above, plus is_paid, which is "" if the details
                // have not loaded yet.
                if (matrix_room_id != null) {
                    intent.putExtra("matrix_room_id", matrix_room_id);
                } else {
                    intent.putExtra("matrix_room_id", "");
                }
                intent.putExtra("View_id", "0");
                intent.putExtra("admin", "1");
                intent.putStringArrayListExtra("array_room_id", array_room_id);
                intent.putExtra("is_paid", is_paid);
                startActivity(intent);
            }
        });
        //----------------icon_click_from_checkin--------
        llyout_checkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "0" blocks check-in. Any other value, including the empty string before
                // load, opens the check-in screen and finishes this activity.
                if (is_paid.equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                    builder.setTitle(R.string.messageevent);
                    builder.setMessage(R.string.alertcheckin)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Intent intent = new Intent(EventAdminActivity.this, Edit_Event_Checkin.class);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("event_title", txt_name.getText().toString().trim());
                    intent.putStringArrayListExtra("array_room_id", array_room_id);
                    intent.putExtra("from", "0");
                    startActivity(intent);
                    finish();
                }
            }
        });
        //---------------edit_title---------------
        llyout_edit_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Funding events go to AddFundingActivity with the id parsed by Integer.parseInt,
                // so a non-numeric event_id throws NumberFormatException. Other events store the
                // id in CommonUtils.event_id and pass the feature flags before finishing.
                if (is_funding == 1) {
                    Intent intent = new Intent(EventAdminActivity.this, AddFundingActivity.class);
                    intent.putExtra("edit", 1);
                    intent.putExtra("id", Integer.parseInt(event_id));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(EventAdminActivity.this, Edit_Event_Title.class);
                    CommonUtils.event_id = event_id;
                    intent.putExtra("is_donate", is_donate);
                    intent.putExtra("is_ask", is_ask);
                    intent.putExtra("is_wish", is_wish);
                    intent.putExtra("is_job", is_job);
                    intent.putExtra("is_discussion", is_discuss);
                    startActivity(intent);
                    finish();
                }
            }
        });
        //-----------------edit_date------------------
        llyout_edit_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are attached here; event data reaches the date, agenda and event type
                // screens only through static fields, not through the intent.
                Intent intent = new Intent(EventAdminActivity.this, Edit_Event_datatime.class);
                startActivity(intent);
                finish();
            }
        });
        //-----------------------edit_agenda----------------
        llyout_edit_agenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventAdminActivity.this, Edit_Event_Agenda.class);
                startActivity(intent);
                finish();
            }
        });

        //------------------edit_location-----------
        llyout_edit_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventAdminActivity.this, Edit_Event_Location.class);
                intent.putExtra("event_id", event_id);
                // Latitude and longitude are the raw strings from the response, and they are null
                // if the tap comes before the details load.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putStringArrayListExtra("array_room_id", array_room_id);
                startActivity(intent);
                finish();
            }
        });

        //---------------edit_event_type-----------
        llyout_edit_event_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventAdminActivity.this, Edit_Event_Type.class);
                startActivity(intent);
                finish();
            }
        });
        //---------------edit_category-----------
        llyout_edit_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EventAdminActivity.this, Edit_Event_Category.class);
                // The category id is handed over through the static CommonUtils.category_id rather
                // than as an extra.
                CommonUtils.category_id = category_id;
                startActivity(intent);
                finish();
            }
        });

        //----------------ticket_pricing------------
        llyout_ticket_pricing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a free event the dialog only explains that it is not paid, and both buttons
                // just close it. A paid event opens ticket pricing and finishes. An empty is_paid
                // does nothing.
                if (is_paid != null) {

                    if (is_paid.equals("0")) {

                        final Dialog dialog = new Dialog(EventAdminActivity.this);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.cancel_event_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        // set the custom dialog components - text, image
                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);

                        TextView txt_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                        txt_ok.setText(R.string.ok);

                        // With a partner theme, the OK button takes the theme colour. It is parsed
                        // the same way as the toolbar colour, so the same integer-string
                        // requirement applies.
                        if (CommonUtils.partner_id != 0) {
                            rly_button_ok.setBackgroundColor(
                                    Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }

                        TextView txt_no = (TextView) dialog.findViewById(R.id.textView_btn_no);
                        txt_no.setText(R.string.cancel);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        textView_display_msg.setText(getString(R.string.This_is_not_paid_event));


                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        rly_button_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();


                    } else if (is_paid.equals("1")) {
                        Intent intent = new Intent(EventAdminActivity.this, Edit_Event_Ticketpricing.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        //------------------cancel_event------------
        llyout_cancel_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EventAdminActivity.this);
                builder.setTitle(R.string.cancel_event);
                builder.setMessage(R.string.Coming_Soon)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });

        //---------------------sales_report-----------------
        llyout_sales_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as ticket pricing. For paid events the current title label is copied
                // to CommonUtils.event_title before the sales report opens.
                if (is_paid != null) {

                    if (is_paid.equals("0")) {

                        final Dialog dialog = new Dialog(EventAdminActivity.this);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.cancel_event_dialog);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        // set the custom dialog components - text, image
                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                        RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);

                        TextView txt_ok = (TextView) dialog.findViewById(R.id.textView_btn_ok);
                        txt_ok.setText(getString(R.string.ok));

                        if (CommonUtils.partner_id != 0) {
                            rly_button_ok.setBackgroundColor(
                                    Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        }

                        TextView txt_no = (TextView) dialog.findViewById(R.id.textView_btn_no);
                        txt_no.setText(getString(R.string.cancel));

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        textView_display_msg.setText(getString(R.string.This_is_not_paid_event));


                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        rly_button_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialog.show();


                    } else if (is_paid.equals("1")) {
                        Intent intent = new Intent(EventAdminActivity.this, Edit_Event_SalesReport.class);
                        CommonUtils.event_title = txt_name.getText().toString().trim();
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        ivVideoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the static videoUrl. The icon is visible only when that URL is longer
                // than 30 characters.
                Intent intent = new Intent(EventAdminActivity.this, VideoWebViewActivity.class);
                intent.putExtra("videoUrl", videoUrl);
                startActivity(intent);
            }
        });
    }


    //------------------------------------------------Cancel_Event_delete------------------------------------


    private void Cancel_Event() {
        // Sends a GET to the delete URL built from the session access token and event id. Its only
        // caller in this class is the OK button of cancel_event.
        String event_delete = HowdyUtils.Event_delete(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("event_delete_url", event_delete);

        final ProgressDialog dialog = new ProgressDialog(EventAdminActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, event_delete,

                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // A null body, or one that starts with "<HTML>", is treated as non-JSON.
                        // The spinner is dismissed and nothing else happens.
                        if (response == null || response.startsWith("<HTML>")) {
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            return;
                        }
                        if (!EventAdminActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // This endpoint's status key is "Error" with a capital E, unlike the
                            // details response, which uses "error". A missing key throws
                            // JSONException into the catch below.
                            String error = jsonObj.getString("Error");
                            String message = jsonObj.getString("message");
                            if (error.equals("false")) {

                                // Success is shown only when a data array is present. An
                                // error-free reply without data dismisses the spinner silently.
                                if (jsonObj.has("data")) {
                                    JSONArray jfbData = jsonObj.getJSONArray("data");


                                    // This local dialog shadows the progress dialog; inside this
                                    // block, dialog refers to the success popup.
                                    final Dialog dialog = new Dialog(EventAdminActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);
                                    // set the custom dialog components - text, image, and button
                                    ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                    TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    textView_display_msg.setText("Event deleted successfully");
                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                            // A launch from a notification (fromPush extra 1)
                                            // restarts MainActivity before finishing, so the user
                                            // is not left with an empty back stack.
                                            if (getIntent().getIntExtra("fromPush", 0) == 1) {
                                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                startActivity(intent);
                                            }
                                            finish();
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && !EventAdminActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });

        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(stringRequest);
        // Drops any cached entry stored under the request URL, so responses come from the server
        // rather than the Volley cache.
        mRequestQueue.getCache().remove(event_delete);

    }

    //---------------------------------------------Viewevent -----------------------------------------------------

    private void viewEvent_details(final String event_id) {

        // Stores the id in the static field that the click handlers and the other requests read.
        EventAdminActivity.event_id = event_id;

        Log.e("event_idurl", event_id);

        String Event_View_list_viewdetails = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        Log.e("eventDetailsUrl---", Event_View_list_viewdetails);

        final ProgressDialog dialog = new ProgressDialog(EventAdminActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Event_View_list_viewdetails,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Same non-JSON guard as the delete call: a null or HTML body only
                        // dismisses the spinner.
                        if (response == null || response.startsWith("<HTML>")) {
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            return;
                        }

                        Log.e("eventDetalurladmin1", response);

                        if (dialog != null)
                            dialog.dismiss();
                        try {
                            JSONObject json_object = new JSONObject(response);
                            // Lower-case "error" here, compared as the string "false". Any other
                            // value goes to the toast branch at the bottom.
                            String str_Error = json_object.getString("error");
                            String message = json_object.getString("message");

                            if (str_Error.equals("false")) {

                                if (json_object.has("data")) {

                                    JSONObject jsonObject = json_object.getJSONObject("data");
                                    is_funding = jsonObject.getInt("is_funding");
                                    // Funding events only reveal the donate button and skip the
                                    // date-based tracking check entirely.
                                    if (is_funding == 1) {
                                        donateButt.setVisibility(View.VISIBLE);
                                    } else {
                                        String date_time = jsonObject.getString("date_time");
                                        String end_date_time = jsonObject.getString("end_date_time");

                                        // date_time and end_date_time must match this pattern,
                                        // including an RFC 822 offset such as +0000. A mismatch
                                        // throws ParseException into the catch, and every field
                                        // below stays unset.
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

                                        // Formatting now and parsing it back drops the
                                        // milliseconds, so the current time is compared at the
                                        // same one-second precision as the server times.
                                        String currentDateandTime = formatter.format(new Date());

                                        Date oldDate = formatter.parse(date_time);
                                        Date currentdate = formatter.parse(currentDateandTime);
                                        Date enddate = formatter.parse(end_date_time);

                                        // Elapsed time since the start, which is negative for an
                                        // event that has not started yet. Each division truncates
                                        // toward zero.
                                        long diff = currentdate.getTime() - oldDate.getTime();
                                        long seconds = diff / 1000;
                                        long minutes = seconds / 60;
                                        long hours = minutes / 60;
                                        long days = hours / 24;

                                        // tracking is offered while the event has not ended yet
                                        if (enddate.getTime() > currentdate.getTime()) {
                                            // Example: a start 10 hours ahead gives -36000 s, -600
                                            // min, -10 h and 0 days, so tracking is checked. A
                                            // start 36 hours ahead gives -36 h and -1 day, and the
                                            // else branch then sees that now is not after the
                                            // start, so no call is made. In effect, tracking is
                                            // checked for any event that has not ended and starts
                                            // within the next day or has already started.
                                            if (days == 1 || days == 0) {
                                                track_viewcall();
                                            } else {
                                                if (currentdate.getTime() > oldDate.getTime()) {
                                                    track_viewcall();
                                                }
                                            }
                                        }
                                    }
                                    // Each getString or getInt throws JSONException when its key
                                    // is missing, and the catch at the end then skips the rest of
                                    // the mapping.
                                    String id = jsonObject.getString("id");

                                    String title = jsonObject.getString("title");
                                    String description = jsonObject.getString("description");
                                    String address = jsonObject.getString("address");
                                    String is_active = jsonObject.getString("is_active");
                                    String guest_invite = jsonObject.getString("guest_invite");
                                    // is_paid is assigned only after the date block, so a date
                                    // parse failure leaves it as "" and the paid-only actions stay
                                    // inert.
                                    is_paid = jsonObject.getString("is_paid");
                                    String is_guest = jsonObject.getString("is_guest");
                                    String event_description = jsonObject.getString("event_description");
                                    String website_url = jsonObject.getString("website_url");
                                    videoUrl = jsonObject.getString("video_url");
                                    Log.e("event_videourllength", String.valueOf(videoUrl.length()));

                                    String is_featured_event = jsonObject.getString("is_featured_event");
                                    // The featured badge is shown for the values "1" and "2" and
                                    // hidden for anything else.
                                    if (is_featured_event.equals("1") || is_featured_event.equals("2")) {
                                        is_featured.setVisibility(View.VISIBLE);
                                    } else {
                                        is_featured.setVisibility(View.GONE);
                                    }
                                    String is_draft = jsonObject.getString("is_draft");
                                    latitude = jsonObject.getString("latitude");
                                    longitude = jsonObject.getString("longitude");
                                    category_id = jsonObject.getString("category_id");
                                    // Kept for the detail screen intents, which pass it as
                                    // matrix_room_id.
                                    matrix_room_id = jsonObject.getString("matrix_room_id");

                                    JSONObject object2 = jsonObject.getJSONObject("event_type");
                                    String get_event_type_id = object2.getString("id");
                                    // Drives the lock and unlock icon below and the text of the
                                    // event type popup.
                                    event_type_name = object2.getString("name");

                                    JSONObject object3 = jsonObject.getJSONObject("user");
                                    String get_user_id = object3.getString("id");

                                    // The admin's first name comes from user.user_profile and is
                                    // shown as "By <name>".
                                    JSONObject object4 = jsonObject.getJSONObject("user").getJSONObject("user_profile");
                                    String get_admin_user_profile_id = object4.getString("id");
                                    String first_name = object4.getString("first_name");

                                    String event_date = jsonObject.getString("event_date");
                                    String event_month = jsonObject.getString("event_month");
                                    int fixtures1 = jsonObject.getInt("fixtures");

                                    is_discuss = jsonObject.getInt("is_discussion");
                                    is_wish = jsonObject.getInt("is_wishes");
                                    is_job = jsonObject.getInt("is_jobs");
                                    is_ask = jsonObject.getInt("is_ask_question");
                                    is_donate = jsonObject.getString("is_donate");

                                    // team_a and team_b end up holding the response's team_a and
                                    // team_b strings. These are loaded as images when fixtures is
                                    // nonzero.
                                    String team_as = jsonObject.getString("team_a");
                                    if (team_as != null) {
                                        team_a = jsonObject.getString("team_a");
                                    } else {
                                        team_a = jsonObject.getString("team_a");
                                    }
                                    String team_bs = jsonObject.getString("team_a");
                                    if (team_as != null) {
                                        team_b = jsonObject.getString("team_b");
                                    } else {
                                        team_b = jsonObject.getString("team_b");
                                    }

                                    EventDate = event_date;

                                    // Maps a three-letter English month to two digits, for example
                                    // "Mar" to "03". Any other text leaves EventMonth at its
                                    // previous value, which is null on the first load.
                                    if (event_month.equals("Jan")) {
                                        EventMonth = "01";
                                    } else if (event_month.equals("Feb")) {
                                        EventMonth = "02";
                                    } else if (event_month.equals("Mar")) {
                                        EventMonth = "03";
                                    } else if (event_month.equals("Apr")) {
                                        EventMonth = "04";
                                    } else if (event_month.equals("May")) {
                                        EventMonth = "05";
                                    } else if (event_month.equals("Jun")) {
                                        EventMonth = "06";
                                    } else if (event_month.equals("Jul")) {
                                        EventMonth = "07";
                                    } else if (event_month.equals("Aug")) {
                                        EventMonth = "08";
                                    } else if (event_month.equals("Sep")) {
                                        EventMonth = "09";
                                    } else if (event_month.equals("Oct")) {
                                        EventMonth = "10";
                                    } else if (event_month.equals("Nov")) {
                                        EventMonth = "11";
                                    } else if (event_month.equals("Dec")) {
                                        EventMonth = "12";
                                    }
                                    // Stored twice, once in the instance field and once as the
                                    // time picker source string.
                                    EventAdminActivity.this.event_time = jsonObject.getString("event_time");
                                    eventTimeForTimePicker = jsonObject.getString("event_time");

                                    String admin = jsonObject.getString("admin");

                                    String event_image = jsonObject.getString("image_url");

                                    // Splits on a space and then on a colon. For example, "07:30
                                    // PM" gives ["07:30", "PM"] and then ["07", "30"]. A string
                                    // without a space yields a single first element, so
                                    // separated[0] is always present.
                                    String[] separated = EventAdminActivity.this.event_time.split(" ");
                                    String[] hoursdata = separated[0].split(":");

                                    txt_by_name.setText("By " + first_name);
                                    txt_name.setText(title);
                                    txt_address.setText("Venue: " + description);
                                    txt_month_and_date.setText(event_month + " " + event_date);
                                    txt_time.setText(EventAdminActivity.this.event_time);

                                    // A fixtures value of 0 shows one event image; anything else
                                    // shows the two team images. In both cases Glide reuses the
                                    // current drawable, the placeholder bitmap from onCreate, for
                                    // loading and on error.
                                    if (fixtures1 == 0) {
                                        event_img.setVisibility(View.VISIBLE);
                                        team_list_img.setVisibility(View.GONE);
                                        Glide.with(getApplicationContext()).load(event_image).
                                                apply(new RequestOptions().error(event_img.getDrawable()).
                                                        placeholder(event_img.getDrawable()))
                                                .into(event_img);
                                    } else {
                                        team_list_img.setVisibility(View.VISIBLE);
                                        event_img.setVisibility(View.GONE);
                                        Glide.with(getApplicationContext()).load(team_a).
                                                apply(new RequestOptions().error(event_img_teama.getDrawable()).
                                                        placeholder(event_img_teama.getDrawable()))
                                                .into(event_img_teama);

                                        Glide.with(getApplicationContext()).load(team_b).
                                                apply(new RequestOptions().error(event_img_teamb.getDrawable()).
                                                        placeholder(event_img_teamb.getDrawable()))
                                                .into(event_img_teamb);

                                    }

                                    // Public and Private choose the unlock or lock icon. Any other
                                    // name hides icon 1 altogether.
                                    if (event_type_name != null) {

                                        if (event_type_name.equals("Public")) {
                                            img_icon_1.setBackgroundResource(R.drawable.icon_unlock);
                                        } else if (event_type_name.equals("Private")) {
                                            img_icon_1.setBackgroundResource(R.drawable.icon_lock);
                                        } else {
                                            img_icon_1.setVisibility(View.GONE);
                                        }
                                    }

                                    if (admin != null) {

                                        // For admin "1", the draft badge is hidden only when
                                        // is_draft is exactly "0". The admin icon is shown and
                                        // icons 5 and 6 are hidden; admin "0" swaps icon 2 for
                                        // icon 6.
                                        if (admin.equals("1")) {
                                            if (is_draft.equals("0")) {
                                                draft_img.setVisibility(View.GONE);
                                            } else {
                                                draft_img.setVisibility(View.VISIBLE);
                                            }

                                            img_icon_2.setVisibility(View.VISIBLE);
                                            img_icon_5.setVisibility(View.GONE);
                                            img_icon_6.setVisibility(View.GONE);
                                        }

                                        else if (admin.equals("0")) {
                                            img_icon_2.setVisibility(View.GONE);
                                            img_icon_6.setVisibility(View.VISIBLE);
                                        }

                                    }
                                    if (is_paid != null) {
                                        // Free events hide the paid badge, icon 4 and the promo
                                        // code and early bird row. Paid events show the badge and
                                        // the row, while icon 4 keeps whatever visibility it
                                        // already had.
                                        if (is_paid.equals("0")) {
                                            img_icon_3.setVisibility(View.GONE);
                                            img_icon_4.setVisibility(View.GONE);
                                            rlyout_row_promocode_early_dis.setVisibility(View.GONE);
                                        } else if (is_paid.equals("1")) {
                                            img_icon_3.setVisibility(View.VISIBLE);
                                            rlyout_row_promocode_early_dis.setVisibility(View.VISIBLE);
                                        }

                                    }

                                    // The length threshold is applied as-is, so an empty or short
                                    // video_url hides the play icon.
                                    if (videoUrl.length() > 30) {
                                        ivVideoIcon.setVisibility(View.VISIBLE);
                                        Log.e("event_videourl", videoUrl);
                                    } else {
                                        ivVideoIcon.setVisibility(View.GONE);
                                        Log.e("event_video_url", videoUrl);
                                    }
                                }
                            } else {
                                // The server's message is toasted unless the id is the literal
                                // text "null", compared ignoring case.
                                if (!event_id.equalsIgnoreCase("null"))
                                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && !EventAdminActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
            }
        });
        // The app's one RequestQueue is used.
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(stringRequest);
        mRequestQueue.getCache().remove(Event_View_list_viewdetails);
    }

    /**
     * POSTs a form with date_time built from str_date and str_time. Both fields stay null unless
     * set elsewhere, and string concatenation then sends "null null".
     */
    private void DateandTime_edit() {

        final ProgressDialog dialog = new ProgressDialog(EventAdminActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String EventAddTicket = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, EventAddTicket,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Only a null body is rejected here; there is no HTML check. Any non-JSON
                        // body goes to the JSONException catch, after the spinner has already been
                        // dismissed.
                        if (response != null) {
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Uses the capital-E "Error" key. A "false" reply without data
                                // toasts "No data"; any other Error value toasts the server's
                                // message.
                                if (jsonObject.getString("Error").equals("false")) {

                                    if (jsonObject.has("data")) {
                                        JSONObject jObj = jsonObject.getJSONObject("data");

                                        // Shadows the progress dialog within this block, as in
                                        // Cancel_Event.
                                        final Dialog dialog = new Dialog(EventAdminActivity.this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.custom_dialog_box);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCanceledOnTouchOutside(false);
                                        // set the custom dialog components - text, image, and button
                                        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        textView_display_msg.setText("Event updated successfully");
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.cancel();
                                            }
                                        });
                                        dialog.show();
                                    } else {
                                        CommonUtils.toastShort(EventAdminActivity.this, "No data");
                                    }
                                } else {
                                    CommonUtils.toastShort(EventAdminActivity.this, jsonObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (!EventAdminActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && !EventAdminActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Volley encodes this map as the form body of the POST.
                params.put("date_time", str_date + " " + str_time);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Explicit form content type sent with the POST body.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(stringRequest);
        // Clears any cached entry for this URL after queueing the request, the same as the GET
        // calls.
        mRequestQueue.getCache().remove(EventAddTicket);
    }


    /**
     * super.onBackPressed already finishes this activity. A notification launch (fromPush extra 1)
     * additionally starts MainActivity, so back leads into the app rather than out of it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Interrupt only requests a stop. The thread must check its interrupted state for this to
        // end it.
        if (showUnReadMsgThread != null) {
            if (showUnReadMsgThread.isAlive()) {
                showUnReadMsgThread.interrupt();
            }
        }

    }

    /**
     * The first argument is the input pattern and the second is the time text to parse. For
     * example, ("hh:mm a", "07:30 PM") parses to 19:30 and sets hourForTimePicker "19" and
     * minForTimePicker "30". The fixed substrings rely on the zero-padded HH:mm output. A
     * ParseException leaves both fields unchanged.
     */
    private void converting12HrsTo24Hrs(String dateFormat, String requiredFormat) {
        try {
            DateFormat displayFormat = new SimpleDateFormat(dateFormat, Locale.US);
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm", Locale.US);
            Date date = displayFormat.parse(requiredFormat);
            String string = parseFormat.format(date);
            hourForTimePicker = string.substring(0, 2);
            minForTimePicker = string.substring(3, 5);

        } catch (final ParseException e) {
            e.printStackTrace();
        }

    }

    //-----------------------------------------get_sales_report-----------------------------------------------------

    private void sales_report_viewcall() {
        String url = HowdyUtils.Event_sales_report(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response == null || response.startsWith("<HTML>")) {
                            return;
                        }
                        Log.e("inCancel_onResponse", response);

                        try {
                            JSONObject object = new JSONObject(response);
                            String Error = object.getString("Error");
                            String message = object.getString("message");

                            if (Error.equals("false")) {
                                if (object.has("purchase_detail")) {
                                    JSONArray jsonArray = object.getJSONArray("purchase_detail");

                                    if (jsonArray.length() > 0) {
                                        notableto_Cancel_Event();
                                    }
                                }
                            } else if (Error.equals("true")) {
                                cancel_event();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(stringRequest);
        mRequestQueue.getCache().remove(url);
    }

    /**
     * Confirmation dialog. OK starts the delete request through Cancel_Event and then closes; No
     * only closes.
     */
    private void cancel_event() {
        // custom dialog
        final Dialog dialog = new Dialog(EventAdminActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_event_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // set the custom dialog components - text, image, and button
        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText("Are you sure want to cancel this event.");
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is queued before this dialog closes. The result is reported
                // later through Cancel_Event's own success dialog or toast.
                Cancel_Event();
                dialog.cancel();
            }
        });
        rly_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Informational dialog with a single OK button, shown when purchases exist. It only closes and
     * does not cancel anything.
     */
    private void notableto_Cancel_Event() {
        // custom dialog
        final Dialog dialog = new Dialog(EventAdminActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_event_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // set the custom dialog components - text, image, and button
        ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
        TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
        TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = (RelativeLayout) dialog.findViewById(R.id.rly_button_no);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_display_msg.setText("Event tickets are puchased by user.So,you are not allow to cancel this event");
        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Sends the current trackData for this event and adopts the server's track value. For
     * error.code 0, data[0].track replaces trackData. "start" switches the button to Stop and
     * shows it, "end" hides it, and an empty value shows it with its current text. Any other value
     * changes only trackData. Here "error" is an object with a numeric code, unlike the string
     * used by the other endpoints.
     */
    private void track_viewcall() {
        String url = HowdyUtils.geotrackstartApi(LoginSessionManagement.getAccessToken(getApplicationContext()), "event", event_id, trackData);
        Log.e("Track hit", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A null or HTML body is ignored, leaving trackData and the button as they
                        // were.
                        if (response == null || response.startsWith("<HTML>")) {
                            return;
                        }
                        Log.e("inCancel_onResponse", response);

                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject errorObj = object.getJSONObject("error");
                            int errorCode = errorObj.getInt("code");
                            if (errorCode == 0) {
                                JSONArray jsonArray = object.getJSONArray("data");
                                // Only the first element of data is read. An empty array throws
                                // JSONException, which is caught, and the state is left unchanged.
                                JSONObject dataObj = jsonArray.getJSONObject(0);
                                trackData = dataObj.getString("track");
                                if (trackData.equals("start")) {
                                    track_btn.setText(getResources().getString(R.string.Stop));
                                    track_btn.setVisibility(View.VISIBLE);
                                } else if (trackData.equals("end")) {
                                    track_btn.setVisibility(View.GONE);
                                } else if (trackData.equals("")) {
                                    track_btn.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Unlike the other requests, this one is not added to the queue here but handed, with its
        // URL, to CommonUtils.timeOutError.
        CommonUtils.timeOutError(getApplicationContext(), url, stringRequest);
    }
}
