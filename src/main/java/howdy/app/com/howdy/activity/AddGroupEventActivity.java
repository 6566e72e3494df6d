/*
 * Drives a form that creates a group, team or class, then either publishes it or hands off to a
 * paid-group screen. onCreate binds the views and wires each pair of option buttons so that a
 * click writes a "0"/"1" style field and recolors the pair. It then posts delayed clicks so the
 * defaults go through those same listeners. Category and subcategory pickers are built by
 * categoryLoad and subCatLoadData from JSON held in static CommonUtils fields, which
 * LoadcategoryTaskkk and loadsubcategory fetch first when that cache is empty. A photo taken or
 * picked is cropped and Base64-encoded into the static encoded field. The Next button calls
 * Group_creation, whose response fills static fields and preferences and leads to Group_publish
 * for free groups or to Paid_Group_Activity otherwise.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as an AdapterView.OnItemSelectedListener, but both of those callbacks have empty
 * bodies; selections are handled in the SpinnerListener callbacks given to the two search pickers.
 */
public class AddGroupEventActivity extends HowdyAppCompatActivity implements AdapterView.OnItemSelectedListener {
    public static String Categoryname;
    public static final String JSON_ARRAY = "data";
    private static final int SELECT_FILE = 1;
    /**
     * File name shared by the camera output, the gallery copy and the crop input, so all three
     * steps read and write the same mFileTemp.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Static values written into the "cat_subcat" preferences at the start of onCreate; whatever
     * they hold at that moment is saved, null included.
     */
    public static String text;
    public static String text_sub;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: gallery 1,
     * camera 2, crop 3.
     */
    public static final int REQUEST_CODE_GALLERY      = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;
    public static final String TAG = "LiveActivity";
    /**
     * Set to the current instance in onCreate, so other code can reach this activity through the
     * class.
     */
    public static Activity activity;
    public String categoryadded;
    public static String subcategoryiddata;
    /**
     * Sent as sub_category_id. Besides holding the final comma-separated id list, it briefly holds
     * single ids while subCatLoadData walks the subcategories.
     */
    public static String subcategoryid;
    public String subcategoryadded;
    public static String slectedcategorydata;
    /**
     * Sent as category_id; categoryLoad ends by setting it to the selected ids joined with ", ",
     * for example "5" for one selection.
     */
    public static String categoryid;
    public static String categoryiddata;
    /**
     * Temp image file chosen in onCreate: under external storage when it is mounted, otherwise in
     * the app's private files directory. Being static, each new instance replaces it.
     */
    public static File mFileTemp;
    private static final int REQUEST_CAMERA = 0;
    EditText edt_add_event, edt_group_desc, amount, enter_name, enter_disc, enter_amount, grace_period;
    Button img_btn_next;
    AdapterView<?> adapterView;
    AdapterView<?> adapterViewa;
    /**
     * Category picker; its items and selection listener are set in categoryLoad.
     */
    private SingleSpinnerSearch searchMultiplecategory ;
    /**
     * Subcategory picker; every subCatLoadData call replaces its items and listener.
     */
    private SingleSpinnerSearch searchMultiSpinnerLimit;
    Toolbar toolbar;
    View rlyout_top;

    public static String is_payment_type;
    String str_edt_add_groupevent,str_edt_group_desc;
    String str_filePath = "null";
    String filename = "";
    /**
     * Form choices sent by the create call. Guest invite is "1" or "0". Group type is "1" for
     * public or "3" for private and goes out as privacy_id, not as group_type. An empty string
     * means not chosen yet.
     */
    String str_can_guest_invite_others="",str_group_type = "",str_paid_free ="";
    /**
     * "1" when only admins can post on chats, "0" when all can; sent as admin_only_post.
     */
    String adminOnlyCanPost = "";
    ImageView img_back_arrow, img_inside_title,img_inside_title_subdomain;
    TextView multi_cate_price,tvAdminOnlyCanPost, tvAllCanPost, txt_paid_events_yes, txt_paid_events_no,
            txt_can_invites_other_yes, txt_can_invites_other_no,public_groups,private_groups, group_types, txt_event_charitable,txt_content_top;
    TextView tv_add_group_event_who_can_post_all_discussion,tv_add_group_event_who_can_post_admin_discussion,tv_add_group_event_who_can_post_all_wishes,tv_add_group_event_who_can_post_admin_wishes,
            tv_add_group_event_who_can_post_all_jobs,tv_add_group_event_who_can_post_admin_jobs,tv_add_group_event_who_can_post_all_ask,tv_add_group_event_who_can_post_admin_ask;
    TextView text_spinner_currency;
    RadioButton fixtures, event,charitable_yes,charitable_no;
    TextView one_time, recurring,specific_period;
    RelativeLayout rlyout_bottom_date_and_time, rlyout_bottom_title, rlyout_bottom_events, headerlogo;
    String streamapp;
    String streamappname;
    Spinner spinner,spinner_currency;
    Spinner spinner1;
    Spinner Spinner_terms;
    ArrayList<String> CategoryName;
    private ArrayList<String> categry;
    private JSONArray data;
    String player_hls_playback_url;
    String statusupdate_url;
    int numberOfEqualElements;
    LoadcategoryTaskkk loadcategoryTask;
    ArrayList Categoryid;
    ArrayList<String> array_room_id;
    ArrayList<String> Subcategory;
    public static String subcategrya;
    String subcategry;
    JSONArray jsonArraysubcategory;
    JSONArray jsonArraycategory;
    int group;
    String mstreamname;
    String mStreamNamefinal;
    String json = "";
    String url = "http://api-sandbox.cloud.wowza.com/api/v1.1/live_streams";
    String comma = ",";
    ArrayList<String> list = new ArrayList<>();
    LinearLayout discussLayout;
    public static String is_periodic_membership_fee;
    Bitmap bm;
    /**
     * Base64 PNG of the cropped image. It is reset to "" in onCreate, and Group_creation attaches
     * it as image_data only when it is non-empty.
     */
    public static String encoded;
    /**
     * Set to "0" for a free group or "1" otherwise when submitting, then replaced by the server's
     * is_paid_group value from the create response.
     */
    String is_paid_group;
    String cate;
    String subcate;
    String[] subcategory;
    public static String categ;
    public static String subcateg;
    public String categryy;
    public static String cat_id;
    public static String matrix_room_id;
    public static String group_id;
    String AccessToken;
    public static String adminOnlypost;
    public static String guestinvite;
    public static String group_type;
    public static String privacy_id;
    public static String currency_id;
    /**
     * Intent extra. The exact value "free group" selects the Save label and direct publishing; any
     * other value selects the paid flow.
     */
    public static String free_group;
    /**
     * Filled from the intent extra "crated_msg". "class_list" and "team_list" relabel the form,
     * while "group_list" and "team_list" choose group_type 1 and 2 in the request; any other value
     * gives 3.
     */
    public static String class_group ="";
    public static String is_group;
    String[] img;
    String[] vid;
    String[] yy;
    int i;
    JSONArray jsonArray;
    JSONObject jsonoo;
    String description;
    JSONArray jsonArray_categories;
    JSONArray jsonArray_subcategories;
    Spinner mcategory, msubcategory;
    /**
     * Requested together on API 23+. onRequestPermissionsResult reads the grant results by
     * position in this order: camera, write, read.
     */
    String[] perms = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    int permsRequestCode = 200;
    String mSelectedItem;
    JSONObject jsonObject1;

    /**
     * 1 after the charitable Yes radio is clicked, 0 for No or by default; sent as is_donate.
     */
    int charitable_event;
    String charitable_eventt;
    /**
     * Posting settings sent as is_discussion, is_wishes, is_jobs and is_ask_question, each 0 or 1,
     * and overwritten from the create response. The option buttons map them differently: for
     * discussion the "all" option is 1, while for wishes, jobs and ask the admin option is 1.
     */
    int str_can_guest_invite_others_discussion;
    int admin_wishes;
    int admin_jobs;
    int admin_ask;
    /**
     * Selection state for the pickers. The id lists are joined into categoryid and subcategoryid,
     * and the JSONArray lists hold a one-element array describing each selected item. Each
     * picker's selection callback rebuilds its pair from scratch.
     */
    ArrayList<String> categoryidlist=new ArrayList<>();
    ArrayList<String> subcategoryidlist=new ArrayList<>();
    ArrayList<JSONArray> itemselectedcategory=new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory=new ArrayList<>();
    /**
     * Category names and subcategory ids that categoryLoad and subCatLoadData mark as preselected,
     * in addition to the default first item or partner item.
     */
    ArrayList<String> CategoryViewName=new ArrayList<>();
    ArrayList<String> SubCategoryViewId=new ArrayList<>();
    JSONArray categoryid_list;
    public String[] jsoncategorydataid;
    public String firsttime;
    String mspecificevents,mspecificgroup;
    /**
     * filter_key of the category whose subcategories are shown, used as the key into
     * CommonUtils.subcatJson. When several categories are selected, the last one processed wins.
     */
    String subCatfilterKey="";
    /**
     * Binds the layout and applies class or team labels and partner branding. It then installs
     * listeners for every option pair, posts the default clicks, starts category loading and
     * places the temp image file. The posted clicks run only after onCreate returns, which matters
     * because some of their target views and listeners are assigned further down this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            setContentView(R.layout.add_groupevent);

            activity = this;
            encoded = "";

            // Stores the static text and text_sub in the "cat_subcat" preferences. apply schedules
            // an asynchronous write, and the following commit writes the same edit synchronously.
            SharedPreferences preferences = getSharedPreferences("cat_subcat", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("text_cate", text);
            editor.putString("text_sub", text_sub);
            editor.apply();
            editor.commit();

            Intent intentter = getIntent();
            // An absent extra leaves its field null, and Log.e with a null message throws
            // NullPointerException, which this catch absorbs. Later lines call equals on
            // free_group and class_group, so callers must pass both extras.
            try {
                free_group = intentter.getStringExtra("free_group");
                class_group = intentter.getStringExtra("crated_msg");
                group = intentter.getIntExtra("group", 0);
                Log.e("free_group", free_group);

                Log.e("class_group", class_group);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            // Installs a VM policy with no checks enabled, replacing any earlier one. With
            // file-URI exposure detection off, the Uri.fromFile(mFileTemp) values handed to the
            // camera and crop apps are not rejected on newer Android versions.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


            array_room_id = new ArrayList<String>();
            // Replaces the list created on the line above with the intent's list, which is null
            // when that extra is absent.
            array_room_id = getIntent().getStringArrayListExtra("array_room_id");


            toolbar = findViewById(R.id.toolbar);
            rlyout_top = findViewById(R.id.rlyout_top);
            headerlogo = findViewById(R.id.headerlogo);
            img_inside_title = findViewById(R.id.header_logo);
            img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
            img_back_arrow = findViewById(R.id.img_back_arrow);
            img_btn_next = findViewById(R.id.img_btn_next);
            // Next starts hidden with the default label. The free_group check below relabels it
            // and makes it visible in both branches.
            img_btn_next.setText(getResources().getString(R.string.next));
            img_btn_next.setVisibility(View.GONE);
            edt_add_event = findViewById(R.id.edt_add_event);
            group_types = findViewById(R.id.group_types);
            charitable_yes = findViewById(R.id.charitable_yes);
            charitable_no = findViewById(R.id.charitable_no);
            searchMultiplecategory = findViewById(R.id.searchMultiSpinnercategory);
            searchMultiSpinnerLimit = findViewById(R.id.searchMultiSpinnerLimit);
            edt_group_desc = findViewById(R.id.edt_group_desc);

            // The comparison ignores case. "class_list" or "team_list" swaps the header,
            // charitable label, name hint and types label; any other value keeps the layout's
            // group texts.
            if (class_group.equalsIgnoreCase("class_list")) {
                txt_content_top = findViewById(R.id.txt_content_top);
                txt_content_top.setText(R.string.CLASS_DETAILS);
                txt_event_charitable = findViewById(R.id.txt_event_charitable);
                txt_event_charitable.setText(R.string.charclass);
                edt_add_event.setHint(R.string.Enter_Class_name);
                group_types.setText(R.string.CLASS_TYPES);

            } else if (class_group.equalsIgnoreCase("team_list")) {
                txt_content_top = findViewById(R.id.txt_content_top);
                txt_content_top.setText(R.string.TEAM_DETAILS);
                edt_add_event.setHint(R.string.Enter_Team_name);
                txt_event_charitable = findViewById(R.id.txt_event_charitable);
                txt_event_charitable.setText(R.string.charteam);
                group_types.setText(R.string.TEAM_TYPES);
            }

            addEventChooseImageIv = findViewById(R.id.add_event_chooseImageiv);
            addEventImageiv = findViewById(R.id.add_event_imageiv);
            public_groups = findViewById(R.id.public_groups);
            private_groups = findViewById(R.id.private_groups);
            discussLayout = (LinearLayout) findViewById(R.id.discussLayout);


            // The discussion posting row appears only when the user's feed segment list contains
            // "topics".
            if (!LoginSessionManagement.getFeeds_segment_list(this).contains("topics"))
                discussLayout.setVisibility(View.GONE);


            // Partner builds swap in the partner logo and color the toolbar. Background setting
            // "0" gives white, and "1" or "2" gives the theme color, which is stored as a decimal
            // string and parsed into an ARGB int. Any other setting leaves the toolbar as laid
            // out.
            if (CommonUtils.partner_id != 0) {
                img_inside_title_subdomain.setVisibility(View.VISIBLE);
                img_inside_title.setVisibility(View.GONE);
                if ((LoginSessionManagement.getBackground(getApplicationContext())).equals("0")) {
                    toolbar.setBackgroundResource(R.color.white);
                    img_back_arrow.setImageResource(R.drawable.back_arrow);
                } else if ((LoginSessionManagement.getBackground(getApplicationContext())).equals("1")) {
                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
                } else if ((LoginSessionManagement.getBackground(getApplicationContext())).equals("2")) {
                    toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    img_back_arrow.setImageResource(R.drawable.back_arrow);
                }

                Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
                img_btn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                Log.e("logo_url","");
            } else {
                img_inside_title.setVisibility(View.VISIBLE);
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }


            // Free groups are created and published in one step, so the button reads Save.
            // Otherwise it reads Next because Paid_Group_Activity follows.
            if (free_group.equals("free group") ){
                img_btn_next.setText(R.string.save);
                img_btn_next.setVisibility(View.VISIBLE);
            } else {
                img_btn_next.setText(R.string.next);
                img_btn_next.setVisibility(View.VISIBLE);
            }

            // Defaults are applied by clicking through the listeners after 1 ms, so fields and
            // colors end up exactly as a user click would set them: private (str_group_type "3")
            // and guest invite "1". txt_can_invites_other_yes is looked up and wired further down,
            // which works only because the runnable runs after onCreate has finished.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    private_groups.performClick();
                }
            }, 1);
            Handler handler2 = new Handler();
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    txt_can_invites_other_yes.performClick();
                }
            }, 1);


            // Charitable defaults to 0 until the Yes radio is clicked.
            charitable_event = 0;
            charitable_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    charitable_event = 1;
                }
            });

            charitable_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    charitable_event = 0;
                }
            });


            txt_can_invites_other_yes = findViewById(R.id.txt_can_invites_other_yes);
            txt_can_invites_other_no = findViewById(R.id.txt_can_invites_other_no);

            tvAdminOnlyCanPost = findViewById(R.id.tv_add_group_event_who_can_post_admin);
            tvAllCanPost = findViewById(R.id.tv_add_group_event_who_can_post_all);

            // Both post-on-chat buttons start in the unselected style; the posted click on
            // tvAllCanPost then selects "all".
            tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
            tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));

            tv_add_group_event_who_can_post_all_discussion = findViewById(R.id.tv_add_group_event_who_can_post_all_discussion);
            tv_add_group_event_who_can_post_admin_discussion = findViewById(R.id.tv_add_group_event_who_can_post_admin_discussion);

            tv_add_group_event_who_can_post_all_wishes = findViewById(R.id.tv_add_group_event_who_can_post_all_wishes);
            tv_add_group_event_who_can_post_admin_wishes = findViewById(R.id.tv_add_group_event_who_can_post_admin_wishes);

            tv_add_group_event_who_can_post_all_jobs = findViewById(R.id.tv_add_group_event_who_can_post_all_jobs);
            tv_add_group_event_who_can_post_admin_jobs = findViewById(R.id.tv_add_group_event_who_can_post_admin_jobs);

            tv_add_group_event_who_can_post_all_ask = findViewById(R.id.tv_add_group_event_who_can_post_all_ask);
            tv_add_group_event_who_can_post_admin_ask = findViewById(R.id.tv_add_group_event_who_can_post_admin_ask);


            // Posted defaults for the posting rules: chats open to all (adminOnlyCanPost "0"),
            // discussion on its admin option (0), and wishes, jobs and ask on their admin options
            // (1 each).
            final Handler handler62 = new Handler();
            handler62.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvAllCanPost.performClick();
                }
            }, 1);

            final Handler handler71 = new Handler();
            handler71.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_add_group_event_who_can_post_admin_discussion.performClick();
                }
            }, 1);

            final Handler handler61 = new Handler();
            handler61.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_add_group_event_who_can_post_admin_wishes.performClick();
                }
            }, 1);

            final Handler handler65 = new Handler();
            handler65.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_add_group_event_who_can_post_admin_jobs.performClick();
                }
            }, 1);

            final Handler handler5 = new Handler();
            handler5.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_add_group_event_who_can_post_admin_ask.performClick();
                }
            }, 1);

            edt_group_desc.setMovementMethod(new ScrollingMovementMethod());
            // While the description has focus, the parent is told not to intercept touches, so the
            // field scrolls its own text inside the scrolling form. ACTION_SCROLL hands
            // interception back. Returning false still lets the EditText process the touch.
            edt_group_desc.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (edt_group_desc.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });

            //discussion
            tv_add_group_event_who_can_post_all_discussion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "all" option for discussion stores 1; the admin option below stores 0.
                    str_can_guest_invite_others_discussion=1;
                    Log.e("clickdiscuss1",String.valueOf(str_can_guest_invite_others_discussion));
                    tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#ffffff"));
                    tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);

                    // In partner builds the selected button's background becomes the theme color
                    // and the other button's text takes the theme color. Otherwise the fill
                    // drawable and the domain text color are used. Every option pair below follows
                    // this pattern.
                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));

                    }
                }
            });


            tv_add_group_event_who_can_post_admin_discussion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Admin-only discussion stores 0, the value sent as is_discussion.
                    str_can_guest_invite_others_discussion=0;
                    Log.e("clickdiscuss",String.valueOf(str_can_guest_invite_others_discussion));
                    tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#ffffff"));
                    tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);


                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));

                    }
                }
            });


            //wishes
            tv_add_group_event_who_can_post_admin_wishes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For wishes the admin option stores 1; the "all" option below stores 0.
                    admin_wishes=1;
                    Log.e("clickawish1",String.valueOf(admin_wishes));

                    tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);

                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });


            tv_add_group_event_who_can_post_all_wishes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "All" for wishes returns the admin button to the outline style and stores 0.
                    admin_wishes=0;
                    Log.e("clickawish",String.valueOf(admin_wishes));
                    tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
                    tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#FFFFFF"));

                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_all_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_admin_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });


            //jobs
            tv_add_group_event_who_can_post_admin_jobs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jobs follow the wishes mapping: admin is 1, all is 0.
                    admin_jobs=1;
                    Log.e("clickjob1",String.valueOf(admin_jobs));

                    tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);

                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });


            tv_add_group_event_who_can_post_all_jobs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting "all" for jobs stores 0 and restyles both buttons in one step.
                    admin_jobs=0;
                    Log.e("clickjob",String.valueOf(admin_jobs));
                    tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
                    tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_admin_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });


            //admin_ask
            tv_add_group_event_who_can_post_admin_ask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ask-a-question follows the same mapping: admin is 1, all is 0.
                    admin_ask=1;
                    Log.e("admin_ask1",String.valueOf(admin_ask));
                    tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);

                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_all_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });


            tv_add_group_event_who_can_post_all_ask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "All" for questions stores 0, the value sent as is_ask_question.
                    admin_ask=0;

                    Log.e("admin_ask0",String.valueOf(admin_ask));
                    tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
                    tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#FFFFFF"));

                    if (CommonUtils.partner_id != 0) {
                        tv_add_group_event_who_can_post_all_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tv_add_group_event_who_can_post_admin_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });


            // categories: fetch them once, otherwise use the cached ones
            firsttime="category";
            // The category and subcategory JSON lives in static CommonUtils fields, so it is
            // fetched once per process. With no categories yet, LoadcategoryTaskkk fetches them
            // and then the subcategories if needed. With categories only, loadsubcategory fetches
            // subcategories and then calls categoryLoad. With both present, the pickers are built
            // right away; categoryLoad needs both to be non-null.
            if(CommonUtils.catJsonArray==null){
                new LoadcategoryTaskkk().execute();}
            else if(CommonUtils.subcatJson==null){
                loadsubcategory("");}
            else{
                categoryLoad();
            }

            // Asks for the keyboard on the name field; SHOW_IMPLICIT is a request the system may
            // ignore.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt_add_event, InputMethodManager.SHOW_IMPLICIT);

            // Lists that back the plain spinners filled by loadSpinnerData and getsubcategory.
            CategoryName = new ArrayList<String>();
            Subcategory = new ArrayList<String>();


            public_groups.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("group_type", "aaaa");
                    // Public is "1". Group_publish later treats any privacy value other than "3"
                    // as one that needs approval.
                    str_group_type = "1";
                    public_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    public_groups.setTextColor(Color.parseColor("#ffffff"));
                    private_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);

                    if (CommonUtils.partner_id != 0) {
                        public_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        private_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        public_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        private_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
                    }
                }
            });

            private_groups.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Private is "3"; Group_publish activates a private group right away.
                    str_group_type = "3";
                    Log.e("group_type", "bbb");
                    private_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    private_groups.setTextColor(Color.parseColor("#ffffff"));
                    public_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);


                    if (CommonUtils.partner_id != 0) {
                        private_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        public_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        private_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        public_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
                    }



                }
            });

            txt_can_invites_other_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guest invite "1" lets members invite others, and "0" below turns it off;
                    // both are sent as guest_invite.
                    str_can_guest_invite_others = "1";
                    txt_can_invites_other_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_can_invites_other_yes.setTextColor(Color.parseColor("#ffffff"));
                    txt_can_invites_other_no.setBackgroundResource(R.drawable.linear_border_grey_curved);

                    if (CommonUtils.partner_id != 0) {
                        txt_can_invites_other_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        txt_can_invites_other_no.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        txt_can_invites_other_yes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        txt_can_invites_other_no.setTextColor(getResources().getColor(R.color.textcolordomain));
                    }

                }
            });
            txt_can_invites_other_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    str_can_guest_invite_others = "0";
                    txt_can_invites_other_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    txt_can_invites_other_no.setTextColor(Color.parseColor("#ffffff"));
                    txt_can_invites_other_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);


                    if (CommonUtils.partner_id != 0) {
                        txt_can_invites_other_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        txt_can_invites_other_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        txt_can_invites_other_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        txt_can_invites_other_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
                    }

                }
            });

            // A bitmap cache capped at 60 MiB, that is 62,914,560 bytes. Because sizeOf returns
            // bytes, a 612 x 816 ARGB_8888 bitmap counts as 612 * 816 * 4 = 1,997,568 bytes, so
            // about 31 such images fit.
            memoryCache = new LruCache<String, Bitmap>(60 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // The cache size will be measured in bytes rather than number
                    // of items.
                    int bitmapByteCount = 0;
                    // getByteCount exists from API 12; earlier releases compute the same size as
                    // row bytes times height.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
                        bitmapByteCount = value.getByteCount();
                    else
                        bitmapByteCount = value.getRowBytes() * value.getHeight();

                    return bitmapByteCount;
                }
            };

            img_back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            img_btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty title shows an error here, and the chain below then stops without
                    // calling Group_creation because it checks the title again.
                    if (edt_add_event.getText().toString().equals("")) {
                        edt_add_event.setError(getString(R.string.Titlemustbefilledout));
                    }

                    // An empty description shows only its own error. Otherwise, an empty title,
                    // group type or admin-post value ends the chain silently. Group_creation is
                    // reached only when title and description are filled and the guest, type and
                    // admin-post choices are set, which the posted default clicks normally already
                    // did.
                    if (edt_group_desc.getText().toString().equals("")) {
                        edt_group_desc.setError(getString(R.string.Titlemustbefilledout));
                    } else if (edt_add_event.getText().toString().equals("") || str_group_type.equals("") || adminOnlyCanPost.equals(""))

                    {

                    } else if (str_can_guest_invite_others.equals("")) {
                        Toast.makeText(AddGroupEventActivity.this, "CHOOSE GUEST INVITE OTHERS", Toast.LENGTH_SHORT).show();

                    } else if (adminOnlyCanPost.equals("")) {


                    } else if (public_groups.equals("") || private_groups.equals("")) {
                        Toast.makeText(AddGroupEventActivity.this, "CHOOSE GROUP TYPES", Toast.LENGTH_SHORT).show();

                    } else if (tvAllCanPost.equals("") || tvAdminOnlyCanPost.equals("")) {
                        Toast.makeText(AddGroupEventActivity.this, "CHOOSE  ANY ONE FROM POST ON CHATS", Toast.LENGTH_SHORT).show();

                    } else {
                        // These trimmed copies are what getParams sends, so they must be set
                        // before Group_creation queues the request.
                        str_edt_add_groupevent = edt_add_event.getText().toString().trim();
                        str_edt_group_desc = edt_group_desc.getText().toString().trim();
                        // Uses the same free_group test that labelled the button: "free group"
                        // gives "0", anything else "1".
                        if (free_group.equals("free group")) {
                            is_paid_group="0";
                        }
                        else {
                            is_paid_group="1";
                        }

                        Group_creation();
                    }

                }
            });

            // on API 23+ the picker is opened from onRequestPermissionsResult
            addEventChooseImageIv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // isMarshmallowOrLater already means API 23 or later. On those versions the
                    // picker opens only from onRequestPermissionsResult, once the read permission
                    // is granted.
                    if (isMarshmallowOrLater()) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(perms, permsRequestCode);
                        }
                    } else {
                        selectImage();
                    }
                }
            });

            addEventImageiv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (isMarshmallowOrLater()) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestPermissions(perms, permsRequestCode);
                        }
                    } else {
                        selectImage();
                    }
                }
            });

            // Chooses where mFileTemp lives; takePicture repeats the mounted check to pick the
            // matching output URI.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
            } else {
                mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
            }

            tvAdminOnlyCanPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "1" restricts posting on chats to admins; tvAllCanPost below sets "0".
                    adminOnlyCanPost = "1";
                    tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                    tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    if (CommonUtils.partner_id != 0) {
                        tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tvAllCanPost.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });

            tvAllCanPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adminOnlyCanPost = "0";
                    tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                    tvAdminOnlyCanPost.setTextColor(Color.parseColor("#003f77"));
                    tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                    if (CommonUtils.partner_id != 0) {
                        tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                        tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                    } else {
                        tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                        tvAdminOnlyCanPost.setTextColor(Color.parseColor("#003f77"));
                    }
                }
            });


        }

    }





    /**
     * Offers Camera, Gallery and Cancel, and dispatches on the tapped label by comparing it with
     * the same string resources. Both image paths end in onActivityResult and then in the crop
     * step.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.Camera), getString(R.string.Gallery),
                getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals(getString(R.string.Camera))) {
                    takePicture();
                } else if (items[item].equals(getString(R.string.Gallery))) {
                    openGallery();
                } else if (items[item].equals(getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * open camera for set picture
     */
    private void takePicture() {
        // The camera writes its full image into mFileTemp when external storage is mounted,
        // otherwise to InternalStorageContentProvider.CONTENT_URI. If no camera app is found or
        // the permission is denied, the error is logged and nothing else happens.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }

    /**
     * open gallery for choose photo
     */
    private void openGallery() {
        // The picked image's URI comes back in onActivityResult, which copies it into mFileTemp
        // before cropping.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * start the crop activity for the temp photo
     */
    private void startCropImage() {
        // Crops mFileTemp through a file URI, with the intent bound to one package by setPackage.
        // When that package cannot handle the action, the user sees a toast and no image is set.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("return-data", true);
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * handles the gallery, camera and crop results
     *
     * @see Activity#onActivityResult(int, int, Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK, including a cancel, ends here with nothing changed.
        // Gallery results are copied into mFileTemp and then cropped. Camera results are already
        // in mFileTemp and go straight to cropping. Crop results become the preview image and the
        // Base64 string.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            Log.e("qqqq", "qqqqqq");

            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    Log.e("wwwwwwww", "wwwwwwww");
                    // The nested finally blocks close the output and then the input even when the
                    // copy throws. Any failure, such as a null data URI, is printed and skips the
                    // crop.
                    InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        try {
                            copyStream(inputStream, fileOutputStream);
                        } finally {
                            fileOutputStream.close();
                        }
                    } finally {
                        inputStream.close();
                    }
                    startCropImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case REQUEST_CODE_TAKE_PICTURE:
                Log.e("rrrrrrrrr", "rrrr");
                startCropImage();

                break;
            case REQUEST_CODE_CROP_IMAGE:
                try {


                    // When the result has no data URI, this log call or the getData().getPath()
                    // below throws NullPointerException, which sends control to the fallback in
                    // the catch.
                    Log.e("data ", intent.getDataString());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    // The crop result is read from the path of the returned data URI. If that
                    // fails, the catch uses the bitmap returned in the "data" extra.
                    Bitmap bitmapp = BitmapFactory.decodeFile(String.valueOf(intent.getData().getPath()));

                    // decodeFile returns null for an unreadable path; the compress call below then
                    // throws and also falls through to the "data" extra.
                    addEventImageiv.setImageBitmap(bitmapp);

                    // PNG is lossless, so the quality 100 argument has no effect; the whole
                    // encoded image is held in memory as a byte array.
                    bitmapp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] byteArray = stream.toByteArray();

                    // Flag 0 is Base64.DEFAULT, which wraps the output with a newline every 76
                    // characters; this string is what goes out as image_data.
                    encoded = Base64.encodeToString(byteArray, 0);

                    Log.e("encode", encoded);
                } catch (Exception e) {
                    {

                        Log.e("data ", String.valueOf(intent.getData()));
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The fallback takes the bitmap some crop apps return in the "data" extra.
                        // When that is absent as well, break leaves the switch with the previous
                        // preview and encoded value unchanged.
                        Bitmap bitmapp = intent.getParcelableExtra("data");
                        if (bitmapp == null) {
                            Log.e(TAG, "no cropped image returned", e);
                            break;
                        }
                        addEventImageiv.setImageBitmap(bitmapp);
                        bitmapp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();
                        encoded = Base64.encodeToString(byteArray, 0);
                        Log.e("encode", encoded);
                    }
                }
                break;


        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2,500-byte input is written as 1024,
     * 1024 and 452 bytes. It neither flushes nor closes either stream, so the caller owns both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;

        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Scales the image at imageUri to fit within 612 x 816, rotates it according to its EXIF tag,
     * and writes it as JPEG quality 80 to a new path from getFilename, returning that path. Images
     * already within both limits keep their size.
     */
    public String compressImage(String imageUri) {
        String filePath = imageUri;
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        //  by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        //  you try the use the bitmap here, you will get null.

        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode returns null and only fills outWidth and
        // outHeight; bmp is assigned again by the full decode below.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // Float division, so 3000/4000 gives 0.75, keeping the true aspect ratio for portrait
        // images.
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // A 4000 x 3000 landscape has ratio 1.333, above 0.75, so the width is fixed: 612 /
            // 4000 = 0.153, and the height becomes about 459, giving 612 x 459. A 1000 x 3000
            // portrait has ratio 0.333, below 0.75: 816 / 3000 = 0.272, giving about 272 x 816. A
            // 3000 x 4000 image matches 0.75 and becomes 612 x 816.
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inDither = false;
        // These flags only matter on old Android releases and are ignored from 5.0 on. No
        // inSampleSize is set, so the decode below loads the image at full resolution.
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            // The target is allocated at the scaled size in ARGB_8888, 4 bytes per pixel. If
            // allocation fails, the error is printed and scaledBitmap stays null.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // outWidth and outHeight still hold the source size after the second decode. In the 4000 x
        // 3000 example ratioX is 612 / 4000 = 0.153 and ratioY is 459 / 3000, about 0.153.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The full bitmap is centred on the target's middle point, and the matrix scales it around
        // that point, so it ends up filling the smaller canvas.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF orientation 6 needs a 90 degree turn, 3 a 180 degree turn and 8 a 270 degree
            // turn; any other value keeps the identity matrix and the copy below is unrotated. A
            // 90 or 270 degree turn swaps width and height, so 612 x 459 becomes 459 x 612.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        // filename is a field, so the last generated path also stays on the instance. If opening
        // the file fails, the error is printed and the path is still returned even though nothing
        // was written.
        filename = getFilename();
        try {
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Bitmap cache capped at 60 MiB, created in onCreate.
     */
    private LruCache<String, Bitmap> memoryCache;

    /**
     * Builds a path in a directory beneath the external storage root, creating the directory on
     * first use. The file name is the current time in milliseconds, as in ".../<millis>.jpg", so
     * two calls in the same millisecond yield the same path.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "storage/emulate/0");
        if (!file.exists()) {
            file.mkdirs();
        }
        String uriSting = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        return uriSting;

    }

    /**
     * The choose button and the preview both open the image picker; the preview also shows the
     * cropped result.
     */
    ImageView addEventChooseImageIv;
    ImageView addEventImageiv;

    /**
     * Create group API
     */
    private void Group_creation() {
        // Posts the form to the create endpoint behind a non-cancelable progress dialog. getParams
        // reads the fields when the request is sent, so str_edt_add_groupevent,
        // str_edt_group_desc, is_paid_group, categoryid and subcategoryid must be set before this
        // call.
        Log.e("groupid", "aaaaaaa555");
        final ProgressDialog dialog = new ProgressDialog(AddGroupEventActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.Create_Group(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("OneonOne_Invite_call", url);
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        // The dialog is dismissed before parsing, so a parse failure leaves the
                        // form open with no message.
                        dialog.dismiss();
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            Log.e("groupid", "aaaaaaa6666666");
                            try {
                                // Each getString, getInt and getJSONArray below throws
                                // JSONException when its key is absent. That skips the rest of the
                                // block, including navigation and the preference writes.
                                JSONObject jsonObject = new JSONObject(response);

                                // Group_publish needs group_id to build its URL, and privacy_id
                                // decides its request body and dialog text.
                                group_id = jsonObject.getString("id");
                                Log.e("groupid", group_id);
                                matrix_room_id = jsonObject.getString("matrix_room_id");
                                CommonUtils.title = jsonObject.getString("title");
                                description = jsonObject.getString("description");
                                adminOnlypost = jsonObject.getString("admin_only_post");
                                categ = jsonObject.getString("category_id");
                                subcateg = jsonObject.getString("sub_category_id");
                                guestinvite = jsonObject.getString("guest_invite");
                                privacy_id = jsonObject.getString("privacy_id");
                                group_type = jsonObject.getString("group_type");
                                is_paid_group = jsonObject.getString("is_paid_group");
                                is_group = jsonObject.getString("is_group");
                                // The active and submitted flags are kept only in locals and end
                                // up in the "GET_GROUPS" preferences below.
                                String active_status = jsonObject.getString("is_active");
                                String review_status = jsonObject.getString("is_submit_for_review");
                                currency_id = jsonObject.getString("currency_id");
                                is_payment_type = jsonObject.getString("is_payment_type");
                                is_periodic_membership_fee = jsonObject.getString("is_periodic_membership_fee");
                                // The membership array is shared with other screens through the
                                // static CommonUtils field.
                                CommonUtils.group_contact_member_list = jsonObject.getJSONArray("group_contact_memberships");

                                charitable_eventt  = jsonObject.getString("is_donate");
                                Log.e("jagroupdonate",String.valueOf(charitable_eventt));

                                // These four lines replace the posting settings chosen on the form
                                // with the values the server stored.
                                str_can_guest_invite_others_discussion = jsonObject.getInt("is_discussion");
                                admin_wishes = jsonObject.getInt("is_wishes");
                                admin_jobs = jsonObject.getInt("is_jobs");
                                admin_ask = jsonObject.getInt("is_ask_question");
                                Log.e("admin_ask", String.valueOf((admin_ask)));
                                Log.e(" admin_jobs", String.valueOf((admin_jobs)));
                                Log.e("  admin_wishes", String.valueOf((admin_wishes)));
                                Log.e(" discussion", String.valueOf((str_can_guest_invite_others_discussion)));




                                // Free groups are published immediately. Paid groups continue in
                                // Paid_Group_Activity with the donation flag from the response,
                                // and this activity stays open beneath it.
                                if (free_group.equals("free group") ){
                                    Group_publish();
                                } else {
                                    Intent paidssup = new Intent(AddGroupEventActivity.this, Paid_Group_Activity.class);
                                    paidssup.putExtra("paid_group", "paid_group_create");
                                    paidssup.putExtra("charitable_event",charitable_eventt);
                                    startActivity(paidssup);
                                }

                                // The "GET_GROUPS" preferences receive the new group's details on
                                // the main thread. This finishes before the publish response or
                                // the new activity's onCreate can run there.
                                SharedPreferences preferences1 = getSharedPreferences("GET_GROUPS", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences1.edit();
                                editor.putString("title", CommonUtils.title);
                                editor.putString("str_description", description);
                                editor.putString("adminOnlypost", adminOnlypost);
                                editor.putString("categ", categ);
                                editor.putString("subcateg", subcateg);
                                editor.putString("guestinvite", guestinvite);
                                editor.putString("group_id", group_id);
                                editor.putString("privacy_id", privacy_id);
                                editor.putString("group_type", group_type);
                                editor.putString("is_paid_group", is_paid_group);
                                editor.putString("is_group", is_group);
                                editor.putString("is_active", active_status);
                                editor.putString("is_review", review_status);
                                editor.apply();
                                editor.commit();
                                Log.e("editor", String.valueOf(editor));
                                // The donation flag from the response is also shared through the
                                // static CommonUtils field.
                                CommonUtils.charitableeventgroupclass=charitable_eventt;


                                if (jsonObject.has("error")) {
                                    Log.e("error", "error");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The dialog is dismissed only inside the non-null check. No message is
                        // shown, and the user can press Next again.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                            dialog.dismiss();

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // group_type identifies group, team or class: "group_list" gives 1, "team_list" 2,
                // and any other value 3. Privacy travels separately as privacy_id.
                if (class_group.equalsIgnoreCase("group_list")) {
                    params.put("group_type", "1");
                } else if (class_group.equalsIgnoreCase("team_list")) {
                    params.put("group_type", "2");
                } else {
                    params.put("group_type", "3");
                }

                params.put("title", str_edt_add_groupevent);
                params.put("is_group", "1");
                params.put("guest_invite", str_can_guest_invite_others);
                params.put("admin_only_post", adminOnlyCanPost);
                // Comma-joined ids, for example "4, 9" for two selected categories, because the
                // lists are joined via toString with the brackets removed.
                params.put("category_id", categoryid);
                params.put("sub_category_id",subcategoryid);
                // The values from here on are fixed: level 6, ages 1 to 100, members 100 to
                // 1,000,000, no location and an empty currency.
                params.put("level","6");
                params.put("description", str_edt_group_desc);
                params.put("is_location_specific", "0");
                params.put("privacy_id", str_group_type);
                params.put("min_age", "1");
                params.put("max_age", "100");
                params.put("gender_id", "3");
                params.put("min_members", "100");
                params.put("max_members", "1000000");
                params.put("is_paid_group", is_paid_group);
                params.put("latitude", "");
                params.put("longitude", "");
                params.put("address", "");
                params.put("is_class", "");
                params.put("is_need_membership","1");
                params.put("currency_id","");
                // The int settings are sent as their decimal strings, so each of these four goes
                // out as "0" or "1".
                params.put("is_donate", String.valueOf(charitable_event));
                params.put("is_discussion", String.valueOf(str_can_guest_invite_others_discussion));
                params.put("is_wishes", String.valueOf(admin_wishes));
                params.put("is_jobs", String.valueOf(admin_jobs));
                params.put("is_ask_question", String.valueOf(admin_ask));
                params.put("terms_and_conditions", "");
                params.put("is_active", "1");
                params.put("is_having_meeting_schedule", "0");
                // partner_id is sent only in partner builds, taken from the stored domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }

                // The image is optional; without a cropped image the request carries no image_data
                // key at all.
                if (encoded != null && !encoded.equals("")) {
                    params.put("image_data", encoded);
                    Log.e("reqentttt",  encoded);
                }


                Log.e("groupparamscreation", String.valueOf(params));
                return params;
            }

            // No extra headers are sent; the access token travels in the URL built by
            // HowdyUtils.Create_Group.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = new HashMap<>();


                return headers;
            }
        };
        // The request joins the shared queue, and any cached entry for this URL is dropped. The
        // retry policy allows one 30-second attempt with zero retries, so a timeout goes straight
        // to the error listener.
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(postRequest);
        mRequestQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * published API
     */
    void Group_publish() {
        // Publishes the group Group_creation just created, using the group_id and privacy_id it
        // stored. The request body sets the state: private groups become active at once, and
        // others are submitted for approval and stay inactive.
        final ProgressDialog dialog = new ProgressDialog(AddGroupEventActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.GET_GROUP_PUBLISH(LoginSessionManagement.getAccessToken(getApplicationContext()), group_id);
        Log.e("OneonOne_Invite_call", url);
        StringRequest postRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        dialog.dismiss();
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {

                                // The parsed body is not read further; parsing only confirms the
                                // reply is JSON. A non-JSON reply lands in the catch, and no
                                // dialog appears.
                                JSONObject jsonObject = new JSONObject(response);

                                // Private groups get the "created" message that matches
                                // class_group: group, team, or class for any other value. Pressing
                                // OK on any of these dialogs finishes the activity.
                                if (privacy_id.equalsIgnoreCase("3")) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                                    alertDialog.setTitle(getString(R.string.alert));
                                    if (class_group.equalsIgnoreCase("group_list")) {
                                        alertDialog.setMessage(getString(R.string.Groupcreated));
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    } else if (class_group.equalsIgnoreCase("team_list")) {
                                        alertDialog.setMessage(getString(R.string.Teamcreated));
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    } else {
                                        alertDialog.setMessage(getString(R.string.Classcreated));
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                    alertDialog.show();

                                } else {
                                    // Non-private groups get a fixed-text notice that the request
                                    // awaits approval, chosen by class_group in the same way.
                                    if (class_group.equalsIgnoreCase("group_list")) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                                        alertDialog.setTitle("Alert");
                                        alertDialog.setMessage("Your public group creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This group will not be visible till this is approved.");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    } else if (class_group.equalsIgnoreCase("team_list")) {
                                        AlertDialog alertDialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                                        alertDialog.setTitle("Alert");
                                        alertDialog.setMessage("Your public team creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This team will not be visible till this is approved.");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder(AddGroupEventActivity.this).create();
                                        alertDialog.setTitle("Alert");
                                        alertDialog.setMessage("Your public class creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This group will not be visible till this is approved.");
                                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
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
                        // On failure the dialog closes and the activity finishes without a
                        // message.
                        dialog.dismiss();
                        finish();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // "3" is the private value set by private_groups, compared here against the
                // server's copy from the create response.
                if (privacy_id.equalsIgnoreCase("3")) {
                    params.put("is_submit_for_review", "0");
                    params.put("is_active", "1");
                } else {
                    params.put("is_submit_for_review", "1");
                    params.put("is_active", "0");
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                final Map<String, String> headers = new HashMap<>();


                return headers;
            }
        };
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(postRequest);
        mRequestQueue.getCache().remove(url);
        postRequest.setShouldCache(false);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean isMarshmallowOrLater() {
        // True from API 23, the first release with runtime permissions, because LOLLIPOP_MR1 is
        // API 22.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The three results are read by position in perms order. Only the read-storage grant opens
        // the picker; the camera and write results are checked but change nothing. A denial leaves
        // the screen as it was.
        if (requestCode == permsRequestCode && grantResults.length > 0) {
            boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraAccepted) {
                Log.e("", "");
            }
            boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (writeAccepted) {
                Log.e("", "");
            }
            boolean readAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if (readAccepted) {
                Log.e("", "");
                selectImage();
            }
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onBackPressed() {
        // super already starts finishing the activity. The keyboard is then hidden using the
        // focused view's window token, and finish is called again.
        super.onBackPressed();
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        finish();
    }


    /**
     * Starts the category request from a background thread. doInBackground only queues a Volley
     * request and returns, and the response listener runs later on the main thread. On success it
     * stores the "data" array in CommonUtils.catJsonArray and continues with loadsubcategory or
     * categoryLoad, as onCreate does.
     */
    private class LoadcategoryTaskkk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            String url = "";

            url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(getApplicationContext()));

            Log.e("category url", url);

            StringRequest getRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            CommonUtils.catJsonArray = jsonObject.getJSONArray("data");
                            if(CommonUtils.subcatJson==null) {
                                loadsubcategory("");
                            }
                            else{
                                categoryLoad();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed fetch is only logged. The pickers stay empty and catJsonArray stays
                    // null, so the next onCreate fetches again.
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }
            });
            // All calls share one RequestQueue; the cache removal happens after enqueueing and
            // affects that shared queue's cache.
            RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
            mRequestQueue.add(getRequest);
            mRequestQueue.getCache().remove(url);
            getRequest.setShouldCache(false);
            getRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return null;
        }
    }

    /**
     * Loads category names into the plain spinner and selects the third entry, so the response
     * needs at least three categories. categoryid ends up as the last category's id. The URL uses
     * LoginSessionManagement's token, and the retry policy allows one retry.
     */
    private void loadSpinnerData() {
        SharedPreferences sharedPreferences = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        String AccessToken = sharedPreferences.getString("AccessToken", "");
        String url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("category url", url);
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("response", response);
                    jsonArray_categories = jsonObject.getJSONArray("data");
                    String Na;
                    // The same "data" array is read twice: once into the jsonArray_categories
                    // field and once into this local used by the loop.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        Na = jsonObject1.getString("name");
                        categoryid = jsonObject1.getString("id");
                        Log.e("category", Na);
                        CategoryName.add(Na);
                    }
                    ArrayAdapter<String> objectArrayAdapter = new ArrayAdapter<String>(AddGroupEventActivity.this,
                            android.R.layout.simple_spinner_item, CategoryName);
                    spinner.setAdapter(objectArrayAdapter);
                    spinner.setSelection(2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Clears the subcategory names, shows spinner1, fetches the subcategories of category id and
     * puts their names into spinner1. Nothing is cached, because any earlier entry for the URL is
     * removed after queueing.
     */
    private void getsubcategory(String id) {
        Subcategory.clear();
        spinner1.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        String AccessToken = sharedPreferences.getString("AccessToken", "");
        String url = HowdyUtils.Get_Sub_Cat(id, LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("phooo", url);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                // The array is kept in a field and each entry contributes only its
                                // "name" to the spinner.
                                jsonArray_subcategories = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray_subcategories.getJSONObject(i);
                                    String name = jsonObject1.getString("name");
                                    Subcategory.add(name);
                                }
                                ArrayAdapter<String> objectArrayAdapter = new ArrayAdapter<String>(AddGroupEventActivity.this,
                                        android.R.layout.simple_spinner_item, Subcategory);
                                spinner1.setAdapter(objectArrayAdapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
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
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Only a form content type header is sent; the id and the token are part of the
                // URL.
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(postRequest);
        mRequestQueue.getCache().remove(url);
    }

    @Override
    protected void onDestroy() {
        // deleteOnExit only schedules deletion for a normal VM shutdown; the file is not removed
        // when the activity is destroyed.
        if (mFileTemp != null)
            mFileTemp.getAbsoluteFile().deleteOnExit();

        super.onDestroy();
    }


    /**
     * Builds the category picker from CommonUtils.catJsonArray and preselects items. In partner
     * builds that is the category whose id equals the stored partner category; otherwise it is the
     * first category plus any named in CategoryViewName. Each preselected item also loads its
     * subcategories through subCatLoadData. Both catJsonArray and CommonUtils.subcatJson must be
     * set. Any exception, such as a non-numeric stored category, is printed and stops building the
     * picker.
     */
    private void categoryLoad()
    {
        try {
            final List<KeyPairBoolData> listArray = new ArrayList<>();

            JSONArray jsonArray = CommonUtils.catJsonArray;
            for (int i = 0; i < jsonArray.length(); i++) {

                jsonObject1 = jsonArray.getJSONObject(i);
                categryy = jsonObject1.getString("name");
                // These fields are overwritten on every pass, so after the loop they hold the last
                // category's values until categoryid is reassigned below the loop.
                categoryid = jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");
                KeyPairBoolData createPatientDataModel1 = new KeyPairBoolData();
                createPatientDataModel1.setName(jsonObject1.getString("name"));
                createPatientDataModel1.setId(jsonObject1.getInt("id"));
                createPatientDataModel1.setObject(jsonObject1.getString("filter_key"));

                // partner builds preselect the partner's category, others the first one
                if(CommonUtils.partner_id!=0){
                    // Example: categories with ids 3, 5 and 9 and a stored partner category "5"
                    // select only 5, leaving categoryidlist as ["5"]. If no id matches, nothing is
                    // selected and categoryid becomes "".
                    if(jsonObject1.getInt("id")==Integer.parseInt(LoginSessionManagement.getCategory(getApplicationContext()))){
                        createPatientDataModel1.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject obj = new JSONObject();
                        // Category entries store the name under "value" and the id under
                        // "display"; subcategory entries do it the other way round.
                        obj.put("value",categryy);
                        obj.put("display", categoryid);
                        categoryidlist.add(categoryid);

                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(obj);
                        itemselectedcategory.add(jsonArraycategory);
                    }

                }
                else {

                    if(i==0)
                    {
                        createPatientDataModel1.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject obj = new JSONObject();
                        obj.put("value",categryy);
                        obj.put("display", categoryid);
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(obj);
                        itemselectedcategory.add(jsonArraycategory);
                    }

                else if(CategoryViewName.contains(categryy)) {
                    // numberOfEqualElements records the index of the latest such match.
                    numberOfEqualElements=i;
                    JSONObject obj = new JSONObject();
                    obj.put("value",categryy);
                    obj.put("display", categoryid);
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(obj);
                    itemselectedcategory.add(jsonArraycategory);
                    createPatientDataModel1.setSelected(true);
                    subCatLoadData(subCatfilterKey);

                }
                }

                listArray.add(createPatientDataModel1);
            }

            // Joins the preselected ids: ["5"] gives "5", and ["3", "9"] gives "3, 9".
            categoryid = categoryidlist.toString().replace("[", "").replace("]", "");


            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {


                    // An empty selection reopens the picker and shows a toast, and the code below
                    // still runs. The lists are rebuilt empty, categoryid becomes "", and
                    // subcategories reload for the last filter key.
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(getApplicationContext(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    itemselectedcategory=new ArrayList<>();
                    categoryidlist=new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            JSONObject jsonObject = null;
                            String name = items.get(i).getName();
                            // The selected item's filter_key, stored as its object, decides which
                            // subcategories load next.
                            subCatfilterKey = items.get(i).getObject().toString();
                            try {
                                jsonObject = new JSONObject();
                                jsonObject.put("value", name);
                                jsonObject.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                Log.e("selectedcatrgry", slectedcategorydata);

                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(jsonObject);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));

                                // A one-element JSON array holding the last selected id. The
                                // JSONArray constructor taking an array needs API 19, hence the
                                // KITKAT check.
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                JSONArray jsonArray = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    jsonArray = new JSONArray(jsoncategorydataid);
                                    categoryid_list=jsonArray;
                                }



                            } catch (JSONException err) {
                            }
                        }
                    }


                    // Subcategory state is reset before subCatLoadData rebuilds it, because
                    // subCatLoadData only appends to those lists.
                    categoryid =categoryidlist.toString().replace("[", "").replace("]", "");
                    itemselectedsubcategory=new ArrayList<>();
                    subcategoryidlist=new ArrayList<>();
                    subCatLoadData(subCatfilterKey);


                }
            });


        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the subcategory picker from the object stored under subCatfilterKey in
     * CommonUtils.subcatJson, walking its entries in key order. Preselection follows the category
     * rules: the stored partner subcategory in partner builds, otherwise the first entry, plus any
     * id listed in SubCategoryViewId. An unknown filter key throws JSONException, which is
     * printed, and the picker keeps its old items.
     */
    private void subCatLoadData(String subCatfilterKey)
    {
        try

        {

            // The lookup is keyed by the category's filter_key, not its id. Each value is an
            // object whose entries are subcategory objects with "name" and "id".
            JSONObject jsonObject = CommonUtils.subcatJson.getJSONObject(subCatfilterKey);
            Iterator<String> data=jsonObject.keys();

            final List<KeyPairBoolData> listArray = new ArrayList<>();
            // number is 0 only for the first entry and is set to 1 after each pass; that is how
            // the non-partner branch preselects just the first subcategory.
            int number=0;
            while(data.hasNext()) {
                String key=data.next();
                JSONObject subCat = jsonObject.getJSONObject(key);
                subcategry = subCat.getString("name");
                subcategoryid = subCat.getString("id");


                KeyPairBoolData createPatientDataModel1 = new KeyPairBoolData();
                createPatientDataModel1.setName(subcategry);
                createPatientDataModel1.setId(subCat.getInt("id"));
                createPatientDataModel1.setSelected(false);


                if(CommonUtils.partner_id!=0){
                    // A non-numeric stored partner subcategory makes parseInt throw
                    // NumberFormatException, which the JSONException catch of this method does not
                    // handle.
                    if(subCat.getInt("id")==Integer.parseInt(LoginSessionManagement.getSub_Category(getApplicationContext())))
                    {
                        createPatientDataModel1.setSelected(true);
                        subcategoryidlist.add(subcategoryid);

                        JSONObject obj = new JSONObject();
                        obj.put("value",subcategoryid);
                        obj.put("display", subcategry);
                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(obj);

                        itemselectedsubcategory.add(jsonArraysubcategory);
                    }
                    else if(SubCategoryViewId.contains(subcategoryid)) {
                        numberOfEqualElements=number;
                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                        createPatientDataModel1.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        Log.e("subcatlist",subcategoryid);
                        JSONObject obj = new JSONObject();
                        obj.put("value",subcategoryid);
                        obj.put("display", subcategry);
                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(obj);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                    }

                }

                else if(number==0)
                {
                    createPatientDataModel1.setSelected(true);
                    subcategoryidlist.add(subcategoryid);

                    JSONObject obj = new JSONObject();
                    obj.put("value",subcategoryid);
                    obj.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(obj);

                    itemselectedsubcategory.add(jsonArraysubcategory);
                }
                else if(SubCategoryViewId.contains(subcategoryid)){
                    // Example: entries with ids 12, 15 and 20 in a non-partner build, with
                    // SubCategoryViewId holding "20", select 12 as the first entry and 20 here, so
                    // subcategoryid becomes "12, 20".
                    numberOfEqualElements=number;
                    Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                    createPatientDataModel1.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    Log.e("subcatlist", subcategoryid);
                    JSONObject obj = new JSONObject();
                    obj.put("value", subcategoryid);
                    obj.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(obj);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                }

                number=1;

                listArray.add(createPatientDataModel1);

            }

            // Joins the preselected ids. The list is not cleared here, so when categoryLoad
            // preselects two categories, both sets of subcategory ids are appended.
            subcategoryid = subcategoryidlist.toString().replace("[", "").replace("]", "");

            searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {

                    // Rebuilt on every selection. subcategoryid is set per selected item, so with
                    // one selection it is that id, and with several it is the id of the last one,
                    // while subcategoryidlist holds them all.
                    itemselectedsubcategory=new ArrayList<>();
                    subcategoryidlist=new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String name = items.get(i).getName();
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject obj = new JSONObject();
                                obj.put("value",items.get(i).getId());
                                obj.put("display", name);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(obj);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                subcategoryid = String.valueOf(items.get(i).getId());
                                Log.e("asubcategogort", subcategoryid);

                            } catch (JSONException err) {
                            }
                        }
                    }

                    Log.e("itemselected---", itemselectedsubcategory.toString());
                }
            });

            Log.e("listArray1",""+String.valueOf(listArray.size()));
        }catch (JSONException err)
        {
            err.printStackTrace();
        }}





    /**
     * Fetches every subcategory in one request built from the access token alone; categoryId does
     * not appear in the URL. On success the "data" object goes into CommonUtils.subcatJson and
     * categoryLoad builds both pickers. Errors are only logged.
     */
    public void loadsubcategory(String categoryId)
    {

        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("subcategoryurl",url);

        StringRequest getRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {

                        // Storing the whole map statically lets later instances build the pickers
                        // without another fetch.
                        CommonUtils.subcatJson = new JSONObject(response).getJSONObject("data");
                        categoryLoad();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(error!=null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                Log.e("params", String.valueOf(params));
                return params;
            }
            @Override
            public Map<String, String> getHeaders () throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue mRequestQueue = MyApplication.getInstance().getmRequestQueue();
        mRequestQueue.add(getRequest);
        mRequestQueue.getCache().remove(url);

    }


}
