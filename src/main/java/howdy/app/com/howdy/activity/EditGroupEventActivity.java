/*
 * Edits an existing group, team or class. onCreate fills the form from the "Matrix_Room_Id"
 * preferences, highlights each two-button choice to match, and fills the category pickers from
 * static CommonUtils caches or from the server. A camera or gallery image is copied into
 * mFileTemp, cropped, and kept as a Base64 PNG in encoded. Save or Next validates the form and
 * calls Group_creation, which PUTs the fields, copies the reply into static fields and calls
 * Group_publish. Group_publish PUTs the active and review flags, shows a result dialog or opens
 * Edit_Paid_Group_Activity, and writes the "GET_GROUPS" preferences. Click listeners set fields
 * that the request builders read only when each request is sent.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the item listener of spinner and spinner1, but both handlers
 * below are empty, so picking there changes no field. The category and subcategory values that are
 * sent come from the two SingleSpinnerSearch pickers and the fields categoryid and subcategoryid.
 */
public class EditGroupEventActivity extends HowdyAppCompatActivity implements AdapterView.OnItemSelectedListener {

    private static final int REQUEST_CAMERA = 0;
    private static final int SELECT_FILE = 1;

    /**
     * Sized in bytes rather than entries, because the sizeOf override in onCreate returns each
     * bitmap's byte count and the capacity passed there is 60 MiB.
     */
    private LruCache<String, Bitmap> memoryCache;

    EditText edt_add_event;
    EditText edt_group_desc;
    String is_group;
    ImageView add_event_chooseImageiv, add_event_imageiv;
    ImageView img_back_arrow;
    Button img_btn_next, img_btn_save;
    /**
     * Path of the compressed JPEG. An empty string means no local file, and both save handlers
     * call compressImage only when it is non-empty. compressImage replaces it with the new file it
     * writes.
     */
    String filename = "";
    /**
     * Static, so it outlives this screen. onCreate resets it to "" so an image from an earlier
     * edit is not sent again. The crop result fills it, and Group_creation sends it as image_data
     * only when it is non-null and non-empty.
     */
    public static String encoded;
    String AccessToken;
    JSONArray jsonArray_categories,categoryid_list;
    JSONArray jsonArray_subcategories, jsonArraycategory, jsonArraysubcategory;
    private JSONArray data;
    Spinner mySpinner;
    Spinner mySpinner2;
    private ArrayList<String> categry;
    /**
     * categoryid holds the chosen category ids joined by ", " (for example the list [3, 7] becomes
     * "3, 7"). categoryLoad and its listener build it that way, and Group_creation sends it as
     * category_id.
     */
    public static String categ, categoryid, cat_id;
    /**
     * subcategoryid holds the single id or joined ids that Group_creation sends as
     * sub_category_id. subCatLoadData joins the preselected ids; its listener keeps only the last
     * selected one.
     */
    public static String subcateg, subcategoryid;
    public static String guestinvite;
    public static String group_id;
    public static String privacy_id;
    public static String group_contact_member_list;
    public static String is_payment_type;
    public static String is_periodic_membership_fee;
    public static String class_group;
    public static String currency_id, edit_create_group;
    public static String Categoryname, free_group, subcategrya, text, text_sub;
    public static String edt_cate, edt_subcat, str_description, str_title;
    public static String adminOnlypost, slectedcategorydata;
    public String adminCanPostInChat;
    /**
     * Shared scratch file: the camera writes into it, the gallery result is copied into it, and
     * startCropImage hands it to the crop activity. It is static and is replaced in each onCreate.
     */
    public static File mFileTemp;
    public final static String JSON_ARRAY = "data";

    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Becomes true once Save or Next passes validation. onBackPressed calls finish itself only
     * while this is still false.
     */
    boolean editedTheValues;
    public static final String TAG = "LiveActivity";
    /**
     * These three codes are distinct, so onActivityResult can tell gallery, camera and crop
     * results apart in one switch.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;

    String mspecificevents, statusupdate_url;
    String mstreamname;
    TextView public_groups, private_groups;
    TextView txt_content_top, txt_can_invites_other_yes, txt_can_invites_other_no, txt_event_charitable;
    TextView tvAdminOnlyCanPost, tvAllCanPost;
    TextView tv_add_group_event_who_can_post_admin_ask, tv_add_group_event_who_can_post_all_ask, tv_add_group_event_who_can_post_admin_jobs, tv_add_group_event_who_can_post_all_jobs, tv_add_group_event_who_can_post_admin_wishes, tv_add_group_event_who_can_post_all_wishes, tv_add_group_event_who_can_post_admin_discussion, tv_add_group_event_who_can_post_all_discussion;
    /**
     * Each holds "0" or "1" once a button is chosen. An empty value blocks saving with a toast,
     * but onCreate presets the guest-invite value when the stored guestInvite is "0" or "1".
     */
    String str_can_guest_invite_others = "", str_group_type = "";
    String adminOnlyCanPost = "", str_can_guest_invite_others_discussionn;
    Spinner spinner, spinner1, mcategory, msubcategory;
    public static Activity activity;
    View rlyout_top;
    public String str_guest_invite, group_type, jsoncategorydataid[];
    SingleSpinnerSearch searchMultiSpinnerLimit,searchMultiplecategory;
    RelativeLayout headerlogo;
    JSONObject jsonObject1;
    RadioButton charitable_no, charitable_yes;


    public static String image;
    String str_edt_description, str_edt_add_groupevent;
    String mStreamNamefinal;

    String streamappname, streamapp;


    /**
     * Integer flags sent as is_ask_question, is_jobs, is_wishes, is_donate and is_discussion.
     * str_can_guest_invite_others_discussion is 0 when the admin button is highlighted and 1 for
     * the all button, while the other three use 1 for admin.
     */
    int group_type_get, is_paid_group, is_active, is_review,admin_ask,admin_jobs,admin_wishes,charitable_event,str_can_guest_invite_others_discussion;
    String admin_askk,admin_jobss,admin_wishess,charitable_eventt,charitable;

    TextView group_types;
    ImageView img_inside_title,  img_inside_title_subdomain;
    String comma = ",";

    ArrayList<String> list = new ArrayList<>();

    String url = "http://api-sandbox.cloud.wowza.com/api/v1.1/live_streams";

    public String categryy;
    String subcategry;
    String cate, subcate, mSelectedItem, player_hls_playback_url;
    String title, description, str_filePath = "null";
    Bitmap bm;

    ArrayList<String> CategoryName, Subcategory;

                    /*for permission*/

    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * onRequestPermissionsResult acts only on this code, and it reads grantResults by position in
     * the order of perms: camera, write, read.
     */
    int permsRequestCode = 200;

    public static String matrix_room_id;
    public String str_image_url;
    public String group_privacy_id;
    /**
     * filter_key of a category. It is the key into CommonUtils.subcatJson that subCatLoadData uses
     * to find that category's subcategories.
     */
    String subCatfilterKey = "";
    /**
     * Stays 0 during the first load, so subCatLoadData preselects the stored subcategory. It
     * becomes 1 once the user picks a category, after which the first subcategory of the new list
     * is preselected as well.
     */
    int changeCat = 0;
    public String categoryadded, subcategoryadded;
    ArrayList Categoryid;
    ArrayList<String> categoryidlist = new ArrayList<String>();
    ArrayList<String> subcategoryidlist = new ArrayList<String>();
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    ArrayList<String> CategoryViewName = new ArrayList<>();
    ArrayList<String> SubCategoryViewId = new ArrayList<>();
    LinearLayout discussLayout;
    Toolbar toolbar;
    ArrayList<String> array_room_id;
    int numberOfEqualElements;

    /**
     * Runs once per screen. It reads the saved group values, binds the views, applies partner
     * colours, starts the category load, presets every toggle pair to the saved value and then
     * attaches the click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_groupevent);
        // Static handle to this screen. Dialogs in Group_publish call activity.finish() through
        // it.
        activity = this;
        encoded = "";
        charitable_yes = (RadioButton) findViewById(R.id.charitable_yes);
        charitable_no = (RadioButton) findViewById(R.id.charitable_no);

        edit_create_group = getIntent().getStringExtra("paid_group");

        /*-------------------- Getting From Shared Preferences ---------------------*/

        SharedPreferences settings = getSharedPreferences("Matrix_Room_Id", 0);
        // Missing keys fall back to "" or 0. An empty string then takes the else branch of each
        // toggle check below, so that choice starts on its "all" or "no" button.
        str_title = settings.getString("title", "");
        str_description = settings.getString("str_description", "");
        Log.e("titleedtdes", str_description);
        adminCanPostInChat = settings.getString("adminCanPostInChat", "");
        Log.e("adminonlyedt", adminCanPostInChat);
        edt_cate = settings.getString("category", "");
        Log.e("cateedt", String.valueOf(edt_cate));
        edt_subcat = settings.getString("sub_category", "");
        Log.e("subcatedt", String.valueOf(edt_subcat));
        str_guest_invite = settings.getString("guestInvite", "");
        Log.e("guestedt", str_guest_invite);
        privacy_id = settings.getString("privacyid", "");
        image = settings.getString("imageUrl", "");
        Log.e("imageegg", image);
        // Decides which button is shown further down: 0 shows Save, 1 shows Next, and any other
        // value leaves both hidden.
        is_paid_group = settings.getInt("is_paid_group", 0);
        Log.e("is_paid_grouppp", String.valueOf(is_paid_group));
        group_type_get = settings.getInt("group_type", 0);
        Log.e("group_type_get", String.valueOf(group_type_get));
        is_review = settings.getInt("is_review", 0);
        Log.e("is_review", String.valueOf(is_review));
        is_active = settings.getInt("is_active", 0);
        admin_askk=settings.getString("admin_askk",  "");
        Log.e("isadminshared", String.valueOf(admin_askk));
        admin_jobss=settings.getString("admin_jobs",  "");
        Log.e("is_jobshared", String.valueOf(admin_jobss));
        admin_wishess=settings.getString("admin_wishess",  "");
        Log.e("is_adminwishesshared", String.valueOf(admin_wishess));
        str_can_guest_invite_others_discussionn=settings.getString("str_can_guest_invite_others_discussionn",  "");
        Log.e("is_discusswshared", String.valueOf(str_can_guest_invite_others_discussionn));
        charitable_eventt=settings.getString("charitable_eventt",  "");
        Log.e("is_reviewchartiablevent", String.valueOf(charitable_eventt));

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        array_room_id=new ArrayList<String>();
        // Replaces the list made on the line above with the intent extra, which is null when the
        // caller passes no "array_room_id".
        array_room_id = getIntent().getStringArrayListExtra("array_room_id");

        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        group_types = (TextView) findViewById(R.id.group_types);
        /*-------------------- Initialize Variables ---------------------*/
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_save = (Button) findViewById(R.id.img_btn_save);
        img_btn_save = (Button) findViewById(R.id.img_btn_save);
        // Both action buttons start hidden. The is_paid_group check below makes one of them
        // visible.
        img_btn_save.setVisibility(View.GONE);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setVisibility(View.GONE);

        edt_add_event = (EditText)findViewById(R.id.edt_add_event);
        Log.e("is_reviewchartiablevent", String.valueOf(charitable_eventt));
        tv_add_group_event_who_can_post_all_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_discussion);
        tv_add_group_event_who_can_post_admin_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_discussion);
        tv_add_group_event_who_can_post_all_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_wishes);
        tv_add_group_event_who_can_post_admin_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_wishes);
        tv_add_group_event_who_can_post_all_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_jobs);
        tv_add_group_event_who_can_post_admin_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_jobs);
        tv_add_group_event_who_can_post_all_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_ask);
        tv_add_group_event_who_can_post_admin_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_ask);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        discussLayout = (LinearLayout)findViewById(R.id.discussLayout);

        // Hides the discussion settings unless the session's feed segment list contains "topics".
        if(!LoginSessionManagement.getFeeds_segment_list(this).contains("topics")){
            discussLayout.setVisibility(View.GONE);
        }
        // performClick only checks the radio button here, because the listeners that set
        // charitable_event are attached after this block. That is why charitable_event is assigned
        // directly in both branches. Any stored value other than "1", including "", selects No.
        if(charitable_eventt.equalsIgnoreCase("1")){
            charitable_event=1;
            charitable_yes.performClick();
        }
        else{
            charitable_event=0;
            charitable_no.performClick();
        }
        charitable_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                charitable_event = 1;

            }
        });
        charitable_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                charitable_event = 0;

            }
        });

        // 3 relabels the form for a class and 2 for a team. Any other value, such as 1 for a plain
        // group, keeps the layout's default texts.
        if(group_type_get==3) {
            txt_content_top = (TextView) findViewById(R.id.txt_content_top);
            txt_content_top.setText(getString(R.string.CLASS_DETAILS));

            edt_add_event.setHint("Enter Class Name");
            group_types.setText(getString(R.string.CLASS_TYPES));

            txt_event_charitable=(TextView)findViewById(R.id.txt_event_charitable);
            txt_event_charitable.setText(R.string.charclass);

        }
        else if(group_type_get==2){
            txt_content_top = (TextView) findViewById(R.id.txt_content_top);
            txt_content_top.setText(getString(R.string.TEAM_DETAILS));
            edt_add_event.setHint(R.string.Enter_Team_name);
            group_types.setText(getString(R.string.TEAM_TYPES));

            txt_event_charitable=(TextView)findViewById(R.id.txt_event_charitable);
            txt_event_charitable.setText(R.string.charteam);

        }

        if (is_paid_group == 0) {
            img_btn_save.setVisibility(View.VISIBLE);
        } else if (is_paid_group == 1) {
            img_btn_next.setVisibility(View.VISIBLE);
        }
        add_event_chooseImageiv = (ImageView) findViewById(R.id.add_event_chooseImageiv);
        add_event_imageiv = (ImageView) findViewById(R.id.add_event_imageiv);
        public_groups = (TextView) findViewById(R.id.public_groups);
        private_groups = (TextView) findViewById(R.id.private_groups);
        searchMultiplecategory=(SingleSpinnerSearch) findViewById(R.id.searchMultiSpinnercategory);
        searchMultiSpinnerLimit = (SingleSpinnerSearch) findViewById(R.id.searchMultiSpinnerLimit);
        txt_can_invites_other_yes = (TextView) findViewById(R.id.txt_can_invites_other_yes);
        txt_can_invites_other_no = (TextView) findViewById(R.id.txt_can_invites_other_no);
        tvAdminOnlyCanPost = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin);
        tvAllCanPost = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all);
        edt_group_desc = (EditText)findViewById(R.id.edt_group_desc);
        // Provisional value only. The adminCanPostInChat check further down always sets it to "1"
        // or "0".
        adminOnlyCanPost = "0";

        /*-------------------- Initializing ---------------------*/
        tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
        // Both post-permission buttons start in the unselected style, and the adminCanPostInChat
        // branch below then restyles the chosen one.
        tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
        tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
        tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));

        // Default privacy sent as privacy_id. It stays "1" unless the stored privacy id is "3" or
        // the user taps private.
        str_group_type = "1";

        edt_add_event.setText(str_title);

        // The description is stored as HTML. From API 24 the two-argument fromHtml with compact
        // mode is used, and older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            edt_group_desc.setText(Html.fromHtml(str_description, Html.FROM_HTML_MODE_COMPACT));
        } else {
            edt_group_desc.setText(Html.fromHtml(str_description));
        }
        edt_group_desc.setMovementMethod(new ScrollingMovementMethod());
        // While the description has focus, its parent is told not to intercept touches, so a drag
        // scrolls the text and not the page. ACTION_SCROLL hands interception back. Returning
        // false lets the EditText still handle each touch itself.
        edt_group_desc.setOnTouchListener(new View.OnTouchListener() {
            @Override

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

        spinner = (Spinner) findViewById(R.id.Spinner1);
        spinner.setOnItemSelectedListener(this);
        spinner1 = (Spinner) findViewById(R.id.Spinner2);
        spinner1.setOnItemSelectedListener(this);

        // Partner branding applies when CommonUtils.partner_id is non-zero. Background "0" gives a
        // white toolbar, while "1" and "2" use the theme colour and differ only in the back-arrow
        // icon. The theme colour is parsed with Integer.parseInt as a decimal ARGB int, for
        // example "-16777216" for opaque black, so a non-numeric value throws
        // NumberFormatException.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);

            } else if ((LoginSessionManagement.getBackground(getApplicationContext())).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if ((LoginSessionManagement.getBackground(getApplicationContext())).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);

            }
            img_btn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            img_btn_save.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            private_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            public_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            txt_can_invites_other_yes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            txt_can_invites_other_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

            Log.e("logo_url", "");
        } else {
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }

        // Shows the stored image URL in the preview through Glide until the user picks a new
        // image.
        if (image != "") {
            Glide.with(getApplicationContext()).load(image).into(add_event_imageiv);
        }

        CategoryName = new ArrayList<>();
        Subcategory = new ArrayList<>();
        int selectedcid[] = new int[1];
        selectedcid[0]=0;
        // Category data is cached in static CommonUtils fields. With no categories,
        // LoadcategoryTaskkk fetches them and then the subcategories if needed. With categories
        // but no subcategories, only loadsubcategory runs. With both cached, categoryLoad builds
        // the pickers at once with no network call. Every path ends in categoryLoad.
        if(CommonUtils.catJsonArray==null){
            new LoadcategoryTaskkk().execute();
        }
        else if(CommonUtils.subcatJson==null){
            loadsubcategory("");
        }
        else{
            categoryLoad();
        }


        // Privacy "1" is public and "3" is private. The chosen button gets white text on a filled
        // or theme-coloured background, and the other gets the grey outline. Any other id leaves
        // both buttons in their layout style while str_group_type stays "1".
        if (privacy_id.equals("1")) {
            Log.e("grouptype", "aaaaaaaaaa");

            str_group_type = "1";
            private_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);
            public_groups.setTextColor(Color.parseColor("#ffffff"));

            if (CommonUtils.partner_id != 0) {
                public_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                private_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                public_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                private_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else if (privacy_id.equals("3")) {
            Log.e("grouptype", "aaaaaaaaaa111");

            str_group_type = "3";
            public_groups.setBackgroundResource(R.drawable.linear_border_grey_curved);
            private_groups.setTextColor(Color.parseColor("#ffffff"));
            if (CommonUtils.partner_id != 0) {
                private_groups.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                public_groups.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                private_groups.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                public_groups.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }


        // Presets the guest-invite pair. Only "0" and "1" are recognised; any other stored value
        // leaves str_can_guest_invite_others empty, which Save and Next then reject until a button
        // is tapped.
        if (str_guest_invite.equals("0")) {
            str_can_guest_invite_others = "0";
            txt_can_invites_other_no.setTextColor(Color.parseColor("#ffffff"));
            txt_can_invites_other_yes.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {

                txt_can_invites_other_no.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                txt_can_invites_other_yes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                txt_can_invites_other_no.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                txt_can_invites_other_yes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else if (str_guest_invite.equals("1")) {
            str_can_guest_invite_others = "1";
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

        // Only "1" selects admin-only posting. Every other value, including "", selects everyone,
        // so adminOnlyCanPost is never left empty after this block.
        if (adminCanPostInChat.equals("1")) {
            adminOnlyCanPost = "1";
            tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
            tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
            if (CommonUtils.partner_id != 0) {
                tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        } else {
            adminOnlyCanPost = "0";
            tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
            if (CommonUtils.partner_id != 0) {
                tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }

        // The ask, jobs and wishes pairs follow one rule: a stored "1" highlights the admin button
        // and sets the flag to 1, and anything else highlights the all button and sets it to 0.
        // These flags are what Group_creation sends.
        if(admin_askk.equalsIgnoreCase("1")) {
            admin_ask= 1;
            Log.e("editask1", String.valueOf(admin_ask));
            tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_ask.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }
        else {
            admin_ask = 0;
            Log.e("editask", String.valueOf(admin_ask));
            tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_ask.setTextColor(Color.parseColor("#FFFFFF"));

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_ask.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }
        if(admin_jobss.equalsIgnoreCase("1")) {
            admin_jobs=1;
            Log.e("editjob1", String.valueOf(admin_jobs));
            tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_jobs.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }

        else {
            admin_jobs = 0;
            Log.e("editjob", String.valueOf(admin_jobs));
            tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_jobs.setTextColor(getResources().getColor(R.color.textcolordomain));
            }

        }
        // The stored discussion value carries over: "0" sets str_can_guest_invite_others_discussion
        // to 0 and highlights the admin button, as that button does.
        if(str_can_guest_invite_others_discussionn.equalsIgnoreCase("0")) {
            str_can_guest_invite_others_discussion=0;
            Log.e("editdiscuss1", String.valueOf(str_can_guest_invite_others_discussion));
            tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }
        else {
            str_can_guest_invite_others_discussion=1;
            Log.e("editdiscuss", String.valueOf(str_can_guest_invite_others_discussion));
            tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#FFFFFF"));

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }
        if(admin_wishess.equalsIgnoreCase("1")) {
            admin_wishes= 1;
            Log.e("editwish1", String.valueOf(admin_wishes));
            tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
            tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_all_wishes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }

        else {
            admin_wishes= 0;
            Log.e("editwish", String.valueOf(admin_wishes));
            tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);
            tv_add_group_event_who_can_post_all_wishes.setTextColor(Color.parseColor("#FFFFFF"));

            if (CommonUtils.partner_id != 0) {
                tv_add_group_event_who_can_post_all_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                tv_add_group_event_who_can_post_admin_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            } else {
                tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                tv_add_group_event_who_can_post_admin_wishes.setTextColor(getResources().getColor(R.color.textcolordomain));
            }
        }

        // Loads str_image_url into the preview when it is non-empty and the placeholder image when
        // it is empty. Nothing runs while it is null.
        if (str_image_url != null) {
            if (!str_image_url.equals("")) {
                Glide.with(getApplicationContext()).load(str_image_url).into(add_event_imageiv);
            } else {
                Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(add_event_imageiv);

            }

        }

        // Tapping public or private only sets str_group_type and swaps the highlight. The value
        // reaches the server as privacy_id on the next save.
        public_groups.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                str_group_type = "1";
                Log.e("group_type", "group_type");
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
            public void onClick(View v) {
                str_group_type = "3";
                Log.e("group_type", "group_type11");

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
        // The yes and no buttons set str_can_guest_invite_others to "1" or "0" and swap the two
        // buttons' styles.
        txt_can_invites_other_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                str_can_guest_invite_others = "1";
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
            public void onClick(View v) {

                str_can_guest_invite_others = "0";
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

        // 60 × 1024 × 1024 = 62,914,560 bytes. Measured by getByteCount, one 612×816 ARGB_8888
        // bitmap takes 612 × 816 × 4 = 1,997,568 bytes, so about 31 of them fit before
        // least-recently-used entries are evicted.
        final int maxSize = 60 * 1024 * 1024;
        memoryCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in bytes
                return bitmap.getByteCount();
            }
        };

        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /*-------------------- UpdateToServer ---------------------*/
        img_btn_save.setOnClickListener(new View.OnClickListener() {
            // Checks in this order: the title is non-empty, a guest-invite choice exists, and a
            // post-permission choice exists. The first failure stops the save, and the description
            // may be empty here. Both is_paid_group branches call Group_creation; the button shown
            // decides nothing further.
            @Override
            public void onClick(View v) {
                if (edt_add_event.getText().toString().equals("")) {
                    edt_add_event.setError("Title must be filled out");

                }
                else if (str_can_guest_invite_others.equals("")) {
                    Toast.makeText(EditGroupEventActivity.this, "CHOOSE GUEST INVITE OTHERS", Toast.LENGTH_SHORT).show();

                } else if (adminOnlyCanPost.equals("")) {
                    CommonUtils.toastLong(EditGroupEventActivity.this, "CHOOSE WHO CAN POST ON CHAT");

                } else {


                    if (!filename.equals("")) {
                        // compressImage replaces filename with a new JPEG path as a side effect,
                        // and its return value is not kept here.
                        compressImage(filename);
                    }
                    str_edt_add_groupevent = edt_add_event.getText().toString().trim();
                    str_edt_description = edt_group_desc.getText().toString().trim();
                    // Set before the request starts, so onBackPressed stops calling finish itself
                    // even if the save then fails.
                    editedTheValues = true;
                    if (is_paid_group == 0) {
                        Group_creation();
                    } else {

                        Group_creation();
                    }
                }

            }
        });

        /*-------------------- UpdateToServer ---------------------*/
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            // Same flow as Save, but the description must also be non-empty. This button is shown
            // only when is_paid_group is 1.
            @Override
            public void onClick(View v) {
                if (edt_add_event.getText().toString().equals("")) {
                    edt_add_event.setError("Title must be filled out");

                } else if (edt_group_desc.getText().toString().equals("")) {
                    edt_group_desc.setError("Description must be filled out");

                } else if (str_can_guest_invite_others.equals("")) {
                    Toast.makeText(EditGroupEventActivity.this, "CHOOSE GUEST INVITE OTHERS", Toast.LENGTH_SHORT).show();

                } else if (adminOnlyCanPost.equals("")) {
                    CommonUtils.toastLong(EditGroupEventActivity.this, "CHOOSE WHO CAN POST ON CHAT");

                } else {


                    if (!filename.equals("")) {
                        compressImage(filename);
                    }
                    str_edt_add_groupevent = edt_add_event.getText().toString().trim();
                    str_edt_description = edt_group_desc.getText().toString().trim();
                    editedTheValues = true;

                    if (is_paid_group == 0) {
                        Group_creation();

                        Log.e("groupid", "aaaaaaa");
                    } else {
                        Log.e("groupid", "aaaaaaa11");

                        Group_creation();
                        Log.e("groupid", "aaaaaaa22");

                    }
                }
            }
        });

        add_event_chooseImageiv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On API 23 and later the image chooser opens only from
                // onRequestPermissionsResult, after the permission dialog returns. The inner SDK
                // check matches the outer one, since isMarshmallowOrLater already means 23 or
                // higher. Older devices go straight to selectImage.
                if (isMarshmallowOrLater()) {
                    if (Build.VERSION.SDK_INT >= 23) {

                        requestPermissions(perms, permsRequestCode);
                    }
                } else {
                    selectImage();
                }
            }
        });

        add_event_imageiv.setOnClickListener(new View.OnClickListener() {
            @Override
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

        // The temp photo goes in the root of external storage when it is mounted, otherwise in the
        // app's private files directory. It has the same name each time, so every capture
        // overwrites the last.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {

            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        // Admin-only sets adminOnlyCanPost to "1" and All sets it to "0". Group_creation sends the
        // value as admin_only_post.
        tvAdminOnlyCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminOnlyCanPost = "1";
                tvAdminOnlyCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                tvAllCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                if (CommonUtils.partner_id != 0) {
                    tvAdminOnlyCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    tvAllCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                } else {
                    tvAdminOnlyCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAllCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
                }
            }
        });

        tvAllCanPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adminOnlyCanPost = "0";
                tvAdminOnlyCanPost.setBackgroundResource(R.drawable.linear_border_grey_curved);
                tvAllCanPost.setTextColor(Color.parseColor("#FFFFFF"));
                if (CommonUtils.partner_id != 0) {
                    tvAllCanPost.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                    tvAdminOnlyCanPost.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                } else {
                    tvAllCanPost.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                    tvAdminOnlyCanPost.setTextColor(getResources().getColor(R.color.textcolordomain));
                }

            }
        });

        // The ask, wishes and jobs listeners style their buttons by hand. Without a partner, the
        // unselected button gets the literal colour #003f77, while the discussion pair uses the
        // textcolordomain resource.
        tv_add_group_event_who_can_post_admin_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admin_ask = 1;
                Log.e("admin_ask1", String.valueOf(admin_ask));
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
                admin_ask = 0;
                Log.e("admin_ask0", String.valueOf(admin_ask));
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
        // The discussion pair is the reverse of the other three: All sets
        // str_can_guest_invite_others_discussion to 1, and Admin sets it to 0.
        tv_add_group_event_who_can_post_all_discussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_can_guest_invite_others_discussion = 1;
              tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
              tv_add_group_event_who_can_post_all_discussion.setTextColor(Color.parseColor("#ffffff"));
              tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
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
                str_can_guest_invite_others_discussion = 0;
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

        tv_add_group_event_who_can_post_admin_wishes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admin_wishes = 1;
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
                admin_wishes = 0;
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


        tv_add_group_event_who_can_post_admin_jobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admin_jobs = 1;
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
                admin_jobs = 0;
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

    }

    /**
     * The dialog's item index picks the action: 0 starts the camera, 1 opens the gallery, and 2
     * only dismisses the dialog.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.Camera), getString(R.string.Gallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.AddPhoto));
        builder.setItems(items, new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    takePicture();
                } else if (item == 1) {
                    openGallery();
                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Log.e("eeeee1111", "ssssss111");

        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);

                Log.e("eeeee222", "ssssss2222");

            } else {
                Log.e("eeeee333", "ssssss333");
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;

            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);

            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);


        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * ACTION_PICK limited to image types. onActivityResult copies the chosen image into mFileTemp
     * before cropping.
     */
    private void openGallery() {


        Intent intent = new Intent(Intent.ACTION_PICK);

        intent.setType("image/*");

        startActivityForResult(intent, REQUEST_CODE_GALLERY);

    }

    /**
     * Asks for the generic crop action on mFileTemp but restricts it to the one package named
     * below, so a device without that app raises ActivityNotFoundException and shows the toast
     * instead of cropping.
     */
    private void startCropImage() {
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
     * Chains the image flow: gallery result leads to a copy into mFileTemp and then a crop, camera
     * result leads straight to a crop, and crop result leads to the preview and encoded. Any
     * non-OK result, such as a cancelled picker, ends here with no change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            Log.e("eeeee44", "ssssss4444");

            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                try {
                    Log.e("eeeee555", "ssssss");

                    // Copies the picked content into mFileTemp so the crop step reads a file path
                    // in every case. An exception here is printed and skips the crop.
                    InputStream inputStream = getContentResolver().openInputStream(data.getData());

                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);

                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    startCropImage();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case REQUEST_CODE_TAKE_PICTURE:
                Log.e("eeeee6666666", "ssssss");

                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:


                // The first attempt decodes the result URI's path. If that fails, the catch uses
                // the bitmap the crop returns in "data", if any.
                try {
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                    Bitmap bm = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                    add_event_imageiv.setImageBitmap(bm);
                    // PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT wraps
                    // lines, and Group_creation sends the string as image_data unchanged.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, bao);
                    byte[] ba = bao.toByteArray();
                    encoded = Base64.encodeToString(ba, Base64.DEFAULT);
                    Log.e("encode", encoded);

                } catch (Exception e) {

                    Log.e("catch e data ", String.valueOf(data.getData()));
                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                    Bitmap bm = data.getParcelableExtra("data");
                    if (bm == null) {
                        Log.e(TAG, "no cropped image returned", e);
                        // Leaves the switch without touching the preview or encoded, so an image
                        // chosen earlier stays in place.
                        break;
                    }
                    add_event_imageiv.setImageBitmap(bm);
                    bm.compress(Bitmap.CompressFormat.PNG, 100, bao);
                    byte[] ba = bao.toByteArray();
                    encoded = Base64.encodeToString(ba, Base64.DEFAULT);
                    Log.e("encode", encoded);
                }

                break;


        }


    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1. A 2,500-byte stream takes reads
     * of 1024, 1024 and 452 bytes. Neither stream is closed here, so the caller closes both.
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
     * Downscales the image at filePath to fit 612×816, keeping its aspect ratio, applies the EXIF
     * rotation, and writes a JPEG at quality 80 to a new path from getFilename. That path is both
     * stored in filename and returned.
     */
    public String compressImage(String filePath) {

        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are
//      loaded. If you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        // maxRatio is 612 / 816 = 0.75. A 4000×3000 image (ratio 1.33) is limited by width: 612 /
        // 4000 = 0.153, so the height becomes 459 and the result is 612×459. A 1000×3000 image
        // (ratio 0.33) is limited by height: 816 / 3000 = 0.272, so the result is 272×816. An
        // image already within both limits keeps its size.
        float maxWidth = 612.0f;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // Equal ratios, for example 3000×4000, take the last branch and map straight to
            // 612×816.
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
        // inSampleSize is never set, so the second decode loads the image at full resolution
        // before it is scaled down on the canvas.
        options.inDither = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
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
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // The scale factors compare the target size with options.outWidth and outHeight, which the
        // bounds-only decode filled. Scaling about the centre while drawing the full bitmap
        // centred maps it exactly onto the smaller canvas.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        // EXIF orientation 6 needs 90°, 3 needs 180° and 8 needs 270°. Any other value uses an
        // identity matrix, and createBitmap then returns an unrotated copy.
        try {
            exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        filename = getFilename();
        try {
            FileOutputStream out = new FileOutputStream(filename);
//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Builds a directory under the external storage root from the literal relative path and
     * creates it when it is missing. The file name is the current time in milliseconds plus
     * ".jpg", so calls in different milliseconds get different names.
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
     * Shows a progress dialog that can't be cancelled, then PUTs the form to the edit URL built
     * from the access token and the room id saved in "Matrix_Room_Id". The dialog closes in either
     * callback.
     */
    private void Group_creation() {
        final ProgressDialog dialog = new ProgressDialog(EditGroupEventActivity.this);

        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        SharedPreferences settings = getSharedPreferences("Matrix_Room_Id", 0);
        String str_match_room_ID = settings.getString("roomId", "");

        String mReg_URL = HowdyUtils.Edit_groups(LoginSessionManagement.getAccessToken(getApplicationContext()), str_match_room_ID);
        Log.e("OneonOne_Invite_call", mReg_URL);

        // Sends the edited fields with PUT. On success, the returned group is parsed into the
        // static fields and then published through Group_publish. Network errors are logged and
        // close the progress dialog.
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, mReg_URL, new Response.Listener<String>() {
            // The first missing key makes the get call throw JSONException, so the remaining
            // fields stay as they were and Group_publish is never called. Static fields such as
            // privacy_id and group_id are replaced by the server's values, and Group_publish reads
            // them.
            @Override
            public void onResponse(String response) {
                Log.e("response_edit_group", String.valueOf(response));
                if (!EditGroupEventActivity.this.isFinishing()) {
                    // Dismisses only while the activity is not finishing, so a reply after the
                    // screen has closed does not touch its dialog.
                    dialog.dismiss();
                }
                if (response != null) {
                    Log.e("response", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        group_id = jsonObject.getString("id");
                        Log.e("groupid", group_id);
                        matrix_room_id=jsonObject.getString("matrix_room_id");
                        title=jsonObject.getString("title");
                        description=jsonObject.getString("description");
                        adminOnlypost=jsonObject.getString("admin_only_post");
                        categ=jsonObject.getString("category_id");
                        subcateg=jsonObject.getString("sub_category_id");
                        guestinvite=jsonObject.getString("guest_invite");
                        privacy_id=jsonObject.getString("privacy_id");
                        group_type=jsonObject.getString("group_type");
                        is_paid_group=jsonObject.getInt("is_paid_group");
                        is_group=jsonObject.getString("is_group");
                        is_active=jsonObject.getInt("is_active");
                        is_review=jsonObject.getInt("is_submit_for_review");
                        currency_id=jsonObject.getString("currency_id");
                        Log.e("currency_id",String.valueOf(currency_id));
                        is_payment_type=jsonObject.getString("is_payment_type");
                        Log.e("is_payment_type",is_payment_type);
                        is_periodic_membership_fee=jsonObject.getString("is_periodic_membership_fee");
                        Log.e("is_periodic_mem_fee",is_periodic_membership_fee);
                        JSONArray ja = jsonObject.getJSONArray("group_contact_memberships");
                        group_contact_member_list = String.valueOf(ja);
                        Log.e("ja", String.valueOf(ja));

                        charitable_eventt=jsonObject.getString("is_donate");
                        // The raw is_donate value goes to CommonUtils first. The local copy is
                        // then narrowed to "1" or "0", with anything other than "1" becoming "0".
                        CommonUtils.charitableeventgroupclass=charitable_eventt;
                        Log.e("jagroupdonateedit", String.valueOf(charitable_eventt));


                        if(charitable_eventt.equalsIgnoreCase("1")) {
                            charitable_eventt = "1";
                            charitable="1";
                        } else {
                            charitable_eventt = "0";
                            charitable="0";
                        }
                        Log.e("privacy_id","privacy_id11");



                        Group_publish(group_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!EditGroupEventActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
                if (error != null) {
                    Log.e("editttt", String.valueOf(error));
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            // Volley reads this map when the request is built for sending, so the field values at
            // that moment are used. group_type_get 1 or 2 is sent as itself, and any other value,
            // including the default 0, is sent as "3". The other literal values are fixed for
            // every edit.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                if(group_type_get==1) {
                    map.put("group_type", "1");
                } else if(group_type_get==2){
                    map.put("group_type", "2");

                } else {
                    map.put("group_type", "3");
                }


                map.put("title", str_edt_add_groupevent);
                map.put("is_group", "1");
                map.put("guest_invite", str_can_guest_invite_others);
                map.put("admin_only_post", adminOnlyCanPost);
                map.put("category_id", categoryid);
                map.put("sub_category_id", subcategoryid);
                map.put("level", "6");
                map.put("description", str_edt_description);
                map.put("is_location_specific", "0");
                map.put("privacy_id", str_group_type);
                map.put("min_age", "1");
                map.put("max_age", "100");
                map.put("gender_id", "3");
                map.put("min_members", "100");
                map.put("max_members", "1000000");
                map.put("is_paid_group", String.valueOf(is_paid_group));
                map.put("latitude", "");
                map.put("longitude", "");
                map.put("address", "");

                map.put("is_class", "");
                map.put("is_need_membership", "");
                map.put("currency_id", "");
                map.put("term", "");
                map.put("every_mentioned_days", "");
                map.put("meeting_schedule_url", "");
                map.put("terms_and_conditions", "");
                map.put("additional_informations", "");
                map.put("is_donate", String.valueOf(charitable_event));
                map.put("is_discussion", String.valueOf(str_can_guest_invite_others_discussion));
                map.put("is_wishes", String.valueOf(admin_wishes));
                map.put("is_jobs", String.valueOf(admin_jobs));
                map.put("is_ask_question", String.valueOf(admin_ask));
                map.put("is_having_meeting_schedule", "0");
                if (CommonUtils.partner_id != 0) {
                    // partner_id is added only for partner sessions. For other sessions the key is
                    // left out entirely rather than sent empty.
                    map.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }
                // The image goes only as image_data, a Base64 PNG from the crop step. The JPEG at
                // filename is not part of this request.
                if (encoded != null) {
                    if (!encoded.equals("")) {
                        map.put("image_data", encoded);
                        Log.e("reqentttt", encoded);
                    }
                }

                Log.e("groupedit", String.valueOf(map));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Initial timeout of 100,000 ms (100 s) with Volley's default retry count and backoff.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        // Removes any cached response for this URL from the queue's cache after the request is
        // queued.
        requestQueue.getCache().remove(mReg_URL);
    }

    /**
     * group_privacy_id is the privacy stored before this edit, while privacy_id now holds the
     * server's reply. Comparing the two decides whether the group goes to review. The request uses
     * Volley's default retry policy.
     */
    private void Group_publish(final String groupid){

        SharedPreferences settings = getSharedPreferences("Matrix_Room_Id", 0);
        group_privacy_id= settings.getString("privacyid","");
        Log.e("privacyid",group_type);

        final ProgressDialog dialog = new ProgressDialog(EditGroupEventActivity.this);

        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String mReg_URL = HowdyUtils.GET_GROUP_PUBLISH(LoginSessionManagement.getAccessToken(getApplicationContext()), groupid);
        Log.e("group_publish_edit", mReg_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, mReg_URL, new Response.Listener<String>() {
            // is_active and is_review are replaced with the publish reply. For privacy "3", the
            // screen picks group, team or class text from group_type_get; otherwise it checks
            // active and review first. Free groups get a dialog whose OK marks Group_Details_View
            // for reload, finishes the screens held in static fields, and closes this one. Paid
            // groups open Edit_Paid_Group_Activity.
            @Override
            public void onResponse(String response) {
                Log.e("response", String.valueOf(response));
                if (!EditGroupEventActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        is_active=jsonObject.getInt("is_active");
                        is_review=jsonObject.getInt("is_submit_for_review");

                        Log.e("response_success", String.valueOf(response));
                        AlertDialog alertDialog = new AlertDialog.Builder(EditGroupEventActivity.this).create();
                        alertDialog.setTitle("");

                        // privacy_id here is the server's value parsed in Group_creation, not the
                        // button state, although it normally matches str_group_type as sent.
                        if(privacy_id.equalsIgnoreCase("3")){
                            Log.e("privacy_id","privacy_id");

                            if(group_type_get==1){
                                if(is_paid_group==0){
                                    Log.e("privacy_id","privacy_id");

                                    alertDialog.setMessage(getString(R.string.Groupsupdatedsuccessfully));
                                    alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            try {
                                                Group_Details_View.reloaddetail = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                activity.finish();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            finish();
                                        }
                                    });
                                    alertDialog.show();
                                } else {
                                    Intent i=new Intent(EditGroupEventActivity.this,Edit_Paid_Group_Activity.class);
                                    startActivity(i);
                                    finish();
                                }

                            }
                            else if(group_type_get==2){
                                if(is_paid_group==0){
                                    Log.e("privacy_id","privacy_id");

                                    alertDialog.setMessage(getString(R.string.Teamupdatedsuccessfully));
                                    alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            try {
                                                Group_Details_View.reloaddetail = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                activity.finish();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            finish();
                                        }
                                    });
                                    alertDialog.show();
                                } else {
                                    Intent i=new Intent(EditGroupEventActivity.this,Edit_Paid_Group_Activity.class);
                                    startActivity(i);
                                    finish();
                                }
                            }
                            else{
                                if(is_paid_group==0){
                                    alertDialog.setMessage(getString(R.string.Classesupdatedsuccessfully));
                                    alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            try {
                                                Group_Details_View.reloaddetail = true;
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                Edit_Paid_Group_Activity.activity.finish();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            finish();
                                        }
                                    });
                                    alertDialog.show();
                                } else {
                                    Intent i=new Intent(EditGroupEventActivity.this,Edit_Paid_Group_Activity.class);
                                    startActivity(i);
                                    finish();
                                }
                            }
                        }
                        else{
                            Log.e("public_free1","public_free");

                            // Shows an updated message only when the group is active and not under
                            // review. Otherwise the pending-review texts below are used.
                            if(is_active==1 && is_review==0) {
                                if (is_paid_group == 0) {
                                    // This check reads group_type, the string from the server
                                    // reply, while the next branch reads group_type_get, the
                                    // stored integer.
                                    if(group_type.equalsIgnoreCase("1")) {
                                        Log.e("public_free","public_free");

                                        alertDialog.setMessage("Groups updated successfully");
                                        alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Log.e("public_free2","public_free");

                                                try {
                                                    Group_Details_View.reloaddetail = true;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    Edit_Paid_Group_Activity.activity.finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    } else if(group_type_get == 2) {
                                        alertDialog.setMessage(getString(R.string.Teamupdatedsuccessfully));
                                        alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                Log.e("public_free2","public_free");

                                                try {
                                                    Group_Details_View.reloaddetail = true;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    Edit_Paid_Group_Activity.activity.finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    } else {
                                        alertDialog.setMessage("Classes updated successfully");
                                        alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {
                                                    Group_Details_View.reloaddetail = true;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    Edit_Paid_Group_Activity.activity.finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                } else {
                                    Intent i=new Intent(EditGroupEventActivity.this,Edit_Paid_Group_Activity.class);
                                    startActivity(i);
                                    finish();
                                }
                            } else {
                                if (is_paid_group == 0) {
                                    if (group_type.equalsIgnoreCase("1")) {
                                        alertDialog.setMessage("Your public group creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This group will not be visible till this is approved.");
                                        alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {
                                                    Group_Details_View.reloaddetail = true;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    Edit_Paid_Group_Activity.activity.finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    } else {
                                        alertDialog.setMessage("Your public class creation request has been sent to Super Admin. Your request will be reviewed in 2 working days. This class will not be visible till this is approved.");
                                        alertDialog.setButton(alertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {
                                                    Group_Details_View.reloaddetail = true;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    Edit_Paid_Group_Activity.activity.finish();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                finish();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                } else {
                                    Intent i=new Intent(EditGroupEventActivity.this,Edit_Paid_Group_Activity.class);
                                    startActivity(i);
                                    finish();
                                }

                            }
                            alertDialog.show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block, so the preferences are written even when the
                    // publish reply fails to parse. The title comes from the server, but the
                    // description is the trimmed text from the form.
                    SharedPreferences nameSharedPref = getSharedPreferences("GET_GROUPS", MODE_PRIVATE);
                    SharedPreferences.Editor editor = nameSharedPref.edit();
                    editor.putString("title", title);
                    editor.putString("str_description", str_edt_description);
                    editor.putString("adminOnlypost", adminOnlypost);
                    editor.putString("categ", categ);
                    editor.putString("subcateg", subcateg);
                    editor.putString("guestinvite", guestinvite);
                    editor.putString("group_id", groupid);
                    editor.putString("privacy_id", privacy_id);
                    editor.putString("group_type", group_type);
                    editor.putString("is_paid_group", String.valueOf(is_paid_group));
                    editor.putString("is_group", is_group);
                    editor.putString("currency_id", currency_id);
                    editor.putInt("is_active", is_active);
                    editor.putInt("is_review", is_review);
                    editor.putString("is_payment_type", is_payment_type);
                    editor.putString("is_periodic_membership_fee", is_periodic_membership_fee);
                    editor.apply();
                    editor.commit();
                    Log.e("editor", String.valueOf(editor));

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!EditGroupEventActivity.this.isFinishing()) {
                    dialog.dismiss();
                }
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            // Private ("3" now): active with no review. Public now but private before: sent for
            // review and made inactive. Public before and now: stays in review only if the reply
            // reported is_active 0 and is_submit_for_review 1, otherwise active. Example: an edit
            // from private to public sends is_submit_for_review "1" and is_active "0".
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                if(privacy_id.equalsIgnoreCase("3")){
                    map.put("is_submit_for_review", "0");
                    map.put("is_active", "1");
                }
                else if (group_privacy_id.equalsIgnoreCase("3")){
                    map.put("is_submit_for_review", "1");
                    map.put("is_active", "0");
                }
                else{
                    if(is_active==0 && is_review==1){
                        map.put("is_submit_for_review", "1");
                        map.put("is_active", "0");
                    }
                    else{
                        map.put("is_submit_for_review", "0");
                        map.put("is_active", "1");
                    }
                }

                Log.e("pubish_params", String.valueOf(map));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(mReg_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * LOLLIPOP_MR1 is API 22, so this is true on API 23 and later, where permissions are granted
     * at runtime.
     */
    private boolean isMarshmallowOrLater() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Only the read-storage result opens the image chooser; the camera and write results are only
     * logged. The code reads indexes 0 to 2, so it relies on the results following the order of
     * perms.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == permsRequestCode && grantResults.length > 0) {

            boolean Camera = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WriteExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean ReadExternalStorage = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (Camera) {

                Log.e("", "");

            }
            if (WriteExternalStorage) {

                Log.e("", "");

            }
            if (ReadExternalStorage) {

                Log.e("", "");
                selectImage();
            }
        }
    }

    /**
     * Calls the superclass first, then hides the keyboard if a view has focus. finish is called
     * here only when no save has started.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        if (!editedTheValues) {
            finish();
        }

    }

    /**
     * Fills CategoryName from the category endpoint and preselects the row whose id equals
     * edt_cate. The last matching row wins, and with no match row 0 is selected. The initial
     * timeout is 30 s.
     */
    private void loadSpinnerData() {
        String url = HowdyUtils.GET_Cate_INFO(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("category url", url);
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("response", response);
                    jsonArray_categories = jsonObject.getJSONArray(JSON_ARRAY);
                    Log.e("jsoonn", String.valueOf(jsonArray_categories));
                    int selectCid = 0;
                    JSONArray jsonArray = jsonObject.getJSONArray(JSON_ARRAY);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        String name = jo.getString("name");
                        String cateId = jo.getString("id");

                        Log.e("category", name);
                        if (cateId.equals(edt_cate)) {
                            Log.e("cateId", cateId);
                            Log.e("cateIdd", edt_cate);
                            selectCid = i;

                        }
                        CategoryName.add(name);

                    }
                    Log.e("selectedcid", String.valueOf(selectCid));
                    spinner.setAdapter(new ArrayAdapter<String>(EditGroupEventActivity.this, android.R.layout.simple_spinner_dropdown_item, CategoryName));

                    spinner.setSelection(selectCid);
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

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Clears Subcategory before the request is sent, then refills it from the reply and selects
     * the row whose id equals edt_subcat, or row 0 if none does. spinner1 is made visible at once,
     * before any data arrives.
     */
    private void getsubcategory(final String cate_id) {
        Subcategory.clear();
        spinner1.setVisibility(View.VISIBLE);
        String url = HowdyUtils.Get_Sub_Cat(cate_id, LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("phooo", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int selectCid = 0;
                        jsonArray_subcategories = jsonObject.getJSONArray(JSON_ARRAY);
                        for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                            JSONObject jo = jsonArray_subcategories.getJSONObject(i);
                            String name = jo.getString("name");
                            String cate_edit_sub = jo.getString("id");
                            if (cate_edit_sub.equals(edt_subcat)) {
                                Log.e("subcatetexxt", cate_edit_sub);
                                Log.e("cate_edit_sub", name);
                                selectCid = i;
                            }
                            Subcategory.add(name);

                        }

                        spinner1.setAdapter(new ArrayAdapter<String>(EditGroupEventActivity.this, android.R.layout.simple_spinner_dropdown_item, Subcategory));
                        spinner1.setSelection(selectCid);
                        spinner1.refreshDrawableState();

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

                Log.e("params", String.valueOf(map));


                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }
    /**
     * Builds the category picker from the cached CommonUtils.catJsonArray and preselects the entry
     * whose id equals edt_cate. Only that match calls subCatLoadData, so with no match the
     * subcategory picker stays empty until the user chooses. The catch covers a JSON error and a
     * null cache.
     */
    private void categoryLoad() {
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();

            JSONArray jsonArray = CommonUtils.catJsonArray;
            //Adding all names of category to String array list
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject1 = jsonArray.getJSONObject(i);
                // categryy, categoryid and subCatfilterKey are overwritten on each pass. After the
                // loop only the list built from matches still matters, and categoryid is then
                // rebuilt from it.
                categryy = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                subCatfilterKey = jsonObject1.getString("filter_key");

                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject1.getString("name"));
                h.setId(jsonObject1.getInt("id"));
                h.setObject(jsonObject1.getString("filter_key"));

                if(edt_cate.equals(categoryid)) {
                    numberOfEqualElements = i;
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("value", categryy);
                    jsonObject.put("display", categoryid);


                    categoryidlist.add(categoryid);

                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(jsonObject);

                    itemselectedcategory.add(jsonArraycategory);
                    h.setSelected(true);
                    subCatLoadData(subCatfilterKey);
                }
                listArray.add(h);
            }
            // Strips the brackets from the list's text form: ["12"] becomes "12", two ids become
            // "12, 15", and an empty list becomes "".
            categoryid = categoryidlist.toString().replace("[", "").replace("]", "");
            // On a new selection, the lists are rebuilt from scratch. An empty selection shows a
            // toast but still runs on and leaves categoryid as "". subCatFilterKey ends as the
            // filter key of the last selected item, so only that category's subcategories are
            // loaded next.
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    if(searchMultiplecategory.getSelectedItems().size()==0){
                        Toast.makeText(getApplicationContext(), getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    itemselectedcategory = new ArrayList<>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String datacheck = items.get(i).getName();
                            subCatfilterKey = items.get(i).getObject().toString();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", datacheck);
                                jsonObject.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                Log.e("selectedcatrgry", slectedcategorydata);
                                jsonArraycategory = new JSONArray();


                                jsonArraycategory.put(jsonObject);

                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};

                                // The JSONArray constructor that takes a Java array exists only
                                // from API 19, hence the KITKAT guard.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(jsoncategorydataid);

                                }

                            } catch (JSONException e) {
                            }

                        }
                    }
                    categoryid = categoryidlist.toString().replace("[", "").replace("]", "");

                    // Set before reloading, so subCatLoadData preselects the first subcategory of
                    // the new list and not the stored one.
                    changeCat = 1;
                    subCatLoadData(subCatfilterKey);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks up the subcategories under fkey in CommonUtils.subcatJson and lists them in the order
     * its keys return. A missing key throws JSONException, which is printed, and the picker stays
     * as it was.
     */
    private void subCatLoadData(final String fkey){
        try {
            JSONObject jo = CommonUtils.subcatJson.getJSONObject(fkey);
            Iterator x = jo.keys();
            int p =0;

            List<KeyPairBoolData> listArray = new ArrayList<>();
            subcategoryidlist = new ArrayList<>();
            //Adding all names of sub category to the spinner list
            while (x.hasNext()){
                String key = (String) x.next();
                JSONObject jsonObject1 = jo.getJSONObject(key);
                subcategry = jsonObject1.getString("name");
                subcategoryid = jsonObject1.getString("id");

                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(jsonObject1.getInt("id"));
                h.setSelected(false);

                // p is 0 only for the first key. With changeCat 1 the first entry is preselected,
                // and later entries still pass through the else branch, so a later entry matching
                // edt_subcat is selected too and subcategoryid can hold two ids.
                if(changeCat== 1&& p==0){
                    h.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("value", subcategoryid);
                    jsonObject.put("display", subcategry);


                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(jsonObject);

                    itemselectedsubcategory.add(jsonArraysubcategory);
                }

                else{
                    // During the first load (changeCat 0) only the entry whose id equals
                    // edt_subcat is preselected. With no match, subcategoryid becomes "".
                    if(edt_subcat.equals(subcategoryid)) {
                        numberOfEqualElements = p;
                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                        h.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        Log.e("subcatlist", subcategoryid);
                        JSONObject jsonObject = new JSONObject();

                        jsonObject.put("value", subcategoryid);
                        jsonObject.put("display", subcategry);


                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(jsonObject);

                        itemselectedsubcategory.add(jsonArraysubcategory);
                    }
                }
                listArray.add(h);
                p=1;
            }
            subcategoryid = subcategoryidlist.toString().replace("[", "").replace("]", "");
            // Unlike the category listener, this one leaves subcategoryid as the id of the last
            // selected item instead of joining all of them. If nothing is selected, it keeps its
            // previous value.
            searchMultiSpinnerLimit.setItems(listArray, -1, new SpinnerListener() {
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    itemselectedsubcategory = new ArrayList<>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i=0; i<items.size(); i++) {
                        if(items.get(i).isSelected()) {
                            String datacheck = items.get(i).getName();
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("value", items.get(i).getId());
                                jsonObject.put("display", datacheck);


                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject);

                                itemselectedsubcategory.add(jsonArraysubcategory);


                                subcategoryid = String.valueOf(items.get(i).getId());
                                Log.e("asubcategogort",subcategoryid);
                            } catch (JSONException e) {
                            }
                        }
                    }
                    Log.e("itemselected---",itemselectedsubcategory.toString());
                }
            });
            Log.e("listArray1", ""+String.valueOf(listArray.size()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * doInBackground only builds and queues a Volley request and returns at once; the listeners
     * run when Volley delivers the reply. On success the categories are cached in CommonUtils,
     * then either the subcategories are fetched or categoryLoad runs at once.
     */
    private class LoadcategoryTaskkk extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            String url = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("category url", url);
            StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            CommonUtils.catJsonArray = jsonObject.getJSONArray("data");
                            if (CommonUtils.subcatJson == null) {
                                loadsubcategory("");
                            } else {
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
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                    }
                }
            });
            RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
            queue.add(request);
            queue.getCache().remove(url);
            // Caching is turned off and a 30 s timeout with no retries is set on the request
            // object after it has been queued.
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            return null;
        }
    }
    /**
     * Fetches every subcategory in one request and caches the reply's "data" object, keyed by
     * category filter key, in CommonUtils.subcatJson before building the pickers through
     * categoryLoad. Any exception, including a missing "data", is printed and leaves the cache
     * unset.
     */
    public void loadsubcategory( String
            filter) {

        String url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("subcategoryurl",url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response!=null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        CommonUtils.subcatJson= new JSONObject(response).getJSONObject("data");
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
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();


                Log.e("params", String.valueOf(params));
                return params;
            }


            @Override
            public Map<String,String> getHeaders() throws AuthFailureError {

                Map<String,String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }
        };
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(request);
        queue.getCache().remove(url);
    }

    /**
     * Multipart POST to the URL passed as the first argument. It sends title, is_active, is_group,
     * guest_invite and admin_only_post, plus a file part "attachment[filename]" when filename is
     * set. The reply is returned as a string, or null on any failure.
     */
    private class AddEditEventGroup_Details extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override

        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(EditGroupEventActivity.this);
            // Both branches set the same loading message, so having a file or not changes nothing
            // in the dialog.
            if ((filename != null) && !filename.equals("")) {
                progressDialog.setMessage(getString(R.string.loading));
            } else {
                progressDialog.setMessage(getString(R.string.loading));
            }

            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            File sourceFile = null;
            if (filename != null && !filename.equals("")) {
                sourceFile = new File(filename);

            }
            try {
                HttpClient httpClient = new DefaultHttpClient();
                String url = strings[0];
                HttpPost httpPost = new HttpPost(url);
                FileBody filebody = null;
                if (filename != null && !filename.equals("")) {
                    filebody = new FileBody(sourceFile);
                }
                MultipartEntity reqentity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

                reqentity.addPart("title", new StringBody(str_edt_add_groupevent, ContentType.TEXT_PLAIN));
                reqentity.addPart("is_active", new StringBody("1", ContentType.TEXT_PLAIN));
                reqentity.addPart("is_group", new StringBody("1", ContentType.TEXT_PLAIN));
                reqentity.addPart("guest_invite", new StringBody(str_can_guest_invite_others, ContentType.TEXT_PLAIN));
                reqentity.addPart("admin_only_post", new StringBody(adminOnlyCanPost, ContentType.TEXT_PLAIN));

                if (filename != null && !filename.equals("")) {
                    reqentity.addPart("attachment[filename]", filebody);
                }

                httpPost.setEntity(reqentity);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity entity;
                String getResponse = null;
                try {
                    entity = httpResponse.getEntity();
                    getResponse = EntityUtils.toString(entity);
                    Log.e("file name sorage path", getResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return getResponse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Expects JSON with string fields "Error" and "message". Only "false" counts as success;
         * it shows the custom dialog, whose OK cancels it and calls onBackPressed. Any other value
         * shows the message as a toast. A parse failure dismisses the progress dialog.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null) {
                if (!EditGroupEventActivity.this.isFinishing()) {
                    progressDialog.dismiss();
                }
                String Error;
                String msg;

                try {
                    JSONObject data = new JSONObject(result);

                    Error = data.getString("Error");
                    msg = data.getString("message");
                    if (Error.equals("false")) {
                        final Dialog customDialog = new Dialog(EditGroupEventActivity.this);
                        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        customDialog.setContentView(R.layout.custom_dialog_box);
                        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        customDialog.setCanceledOnTouchOutside(false);
                        ImageView dialog_image = (ImageView) customDialog.findViewById(R.id.imageView_success);
                        TextView tv_created = (TextView) customDialog.findViewById(R.id.textView_howdy);
                        TextView textView_display_msg = (TextView) customDialog.findViewById(R.id.textView_display_msg);
                        RelativeLayout rlyot_btn_ok = (RelativeLayout) customDialog.findViewById(R.id.rly_button_ok);
                        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        textView_display_msg.setText(msg);
                        rlyot_btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                customDialog.cancel();
                                onBackPressed();
                            }
                        });

                        if (!EditGroupEventActivity.this.isFinishing()) {
                            customDialog.show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!EditGroupEventActivity.this.isFinishing()) {
                        progressDialog.dismiss();
                    }

                }
            }
        }
    }

}
