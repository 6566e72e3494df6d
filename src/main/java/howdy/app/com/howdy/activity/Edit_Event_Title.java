/*
 * Loads one existing event from the server, lets an admin edit its title, description, links,
 * image, charitable and fixture settings and posting permissions, and uploads the result. onCreate
 * finds the views, applies partner branding, attaches listeners and, when online, calls
 * viewEvent_details; that response fills the form and the selection fields, then calls addTeam to
 * fill both team pickers. A picture goes through permission request, selectImage, camera or
 * gallery, a crop step and onActivityResult, which leaves the image in the shared static mFileTemp
 * and sets bitmap. Save validates the inputs, copies them into fields and runs updateEvent_title,
 * which reads those fields and mFileTemp on a background thread and posts one multipart form.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.LruCache;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.ImageLoadingUtils;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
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
 * Form state lives in instance fields rather than being passed around, because click listeners,
 * the details response, addTeam and the background upload all read or write the same values.
 */
public class Edit_Event_Title extends HowdyAppCompatActivity {

    String str_filePath = "null";
    ImageView add_event_imageiv;
    private ImageLoadingUtils utils;
    View rlyout_top;
    RelativeLayout headerlogo;
    RadioButton event, fixtures, charitable_yes, charitable_no;
    TextView txt_event_charitable, tv_add_group_event_who_can_post_admin_discussion, tv_add_group_event_who_can_post_all_discussion, tv_add_group_event_who_can_post_admin_wishes, tv_add_group_event_who_can_post_all_wishes, tv_add_group_event_who_can_post_admin_jobs, tv_add_group_event_who_can_post_all_jobs, tv_add_group_event_who_can_post_admin_ask, tv_add_group_event_who_can_post_all_ask;

    AutoCompleteTextView teama, teamb;
    LinearLayout linear_team_list, linear_txt_team;
    JSONArray jsondatas;
    JSONObject teamlist;
    /**
     * Trimmed input captured by the save button just before the upload starts; doInBackground
     * reads these instead of touching the EditText views from its worker thread.
     */
    String strEtVideoUrl, str_edt_add_event, str_edt_add_event_address, str_edt_add_event_description, str_edt_add_event_website, charitable, charitable_eventt;
    EditText edt_add_event, edt_add_event_address, edt_add_event_description, edt_add_event_website, etVideoUrl;
    Button img_btn_save;
    /**
     * Values sent as 0/1 flags. admin_wishes, admin_jobs and admin_ask are the current selections;
     * the doubled-letter twins keep the raw server values that seed them. event_type is 0 for a
     * plain event and 1 for a fixture.
     */
    int admin_wishes, admin_jobs, admin_ask, admin_wishess, admin_jobss, admin_askk, event_type, charitable_event, str_can_guest_invite_others_discussionn;
    public int is_discuss;
    /**
     * Set only by a successful crop result; when non-null the upload attaches mFileTemp as the
     * event image, and when null no file part is sent.
     */
    Bitmap bitmap = null;
    String filename = "", isdonate;
    int str_can_guest_invite_others_discussion;
    String stop_selling_ticket;
    public int is_wish;
    public String is_donate;
    public int is_ask;
    public int is_job;
    List<String> list;
    Object obj_teama, obj_teamb;
    ImageView rly_back_arrow;
    Toolbar toolbar;

    NetworkCheck cd;
    Boolean isInternetPresent = false;

    private LruCache<String, Bitmap> memoryCache;
    ImageView img_back_arrow;
    /**
     * These three request codes let onActivityResult tell the gallery, camera and crop results
     * apart, so the values must stay distinct.
     */
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;

    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    ImageView img_inside_title, img_inside_title_subdomain;
    public static final String TAG = "Edit_Event_Title";
    /**
     * Static file shared by every image step: the camera writes into it, the gallery copy and the
     * crop read or rewrite it, and the upload sends it. It is assigned at the end of onCreate.
     */
    public static File mFileTemp;
    String filePath = null;
    private static final int SELECT_FILE = 1;
    private static final int REQUEST_CAMERA = 0;
    /**
     * The order matters: onRequestPermissionsResult reads grantResults by index, taking 0 as
     * camera, 1 as write storage and 2 as read storage.
     */
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    int permsRequestCode = 200;
    /**
     * The edit_ ids come from the server; team_a_id and team_b_id start as copies of them and are
     * replaced when a title is picked, so an untouched picker resends the stored team.
     */
    int team_a_id, team_b_id, edit_team_a_id, edit_team_b_id;

    /**
     * The content view must be set before any findViewById call, and the listeners below rely on
     * those views being non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_event_title);
        // A freshly built VmPolicy has no detections, so it replaces any earlier VM policy; this
        // keeps the file Uris handed to the camera and crop apps in takePicture and startCropImage
        // from tripping StrictMode's file Uri exposure check.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        //----------------ID's Find here------------------------------
        rlyout_top = findViewById(R.id.rlyout_top);

        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_btn_save = (Button) findViewById(R.id.img_btn_next);
        img_btn_save.setText(getResources().getString(R.string.save));
        edt_add_event = (EditText) findViewById(R.id.edt_add_event);
        edt_add_event_description = (EditText) findViewById(R.id.edt_add_event_description);
        edt_add_event_website = (EditText) findViewById(R.id.edt_add_event_website);
        etVideoUrl = findViewById(R.id.et_edit_event_video_url);
        add_event_imageiv = (ImageView) findViewById(R.id.add_event_imageiv);

        event = (RadioButton) findViewById(R.id.event);
        fixtures = (RadioButton) findViewById(R.id.fixtures);

        charitable_yes = (RadioButton) findViewById(R.id.charitable_yes);
        charitable_no = (RadioButton) findViewById(R.id.charitable_no);
        teama = (AutoCompleteTextView) findViewById(R.id.teama);
        teamb = (AutoCompleteTextView) findViewById(R.id.teamb);
        linear_team_list = (LinearLayout) findViewById(R.id.linear_team_list);
        linear_txt_team = (LinearLayout) findViewById(R.id.linear_txt_team);

        tv_add_group_event_who_can_post_all_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_discussion);
        tv_add_group_event_who_can_post_admin_discussion = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_discussion);

        tv_add_group_event_who_can_post_all_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_wishes);
        tv_add_group_event_who_can_post_admin_wishes = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_wishes);

        tv_add_group_event_who_can_post_all_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_jobs);
        tv_add_group_event_who_can_post_admin_jobs = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_jobs);

        tv_add_group_event_who_can_post_all_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_all_ask);
        tv_add_group_event_who_can_post_admin_ask = (TextView) findViewById(R.id.tv_add_group_event_who_can_post_admin_ask);

        // Reads from the "GET_GROUPS" preferences; a missing is_donate key yields the empty string
        // rather than null.
        SharedPreferences preferences = getSharedPreferences("GET_GROUPS", 0);
        charitable_eventt = preferences.getString("is_donate", "");

        //----------------Toolbar declare--------------//
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        //----------------------------------------------------------------


        if (("1".equalsIgnoreCase(CommonUtils.charitableeventonly)) || ("1".equalsIgnoreCase(CommonUtils.charitableeventonly))) {
            // Initial charitable choice comes from the static CommonUtils.charitableeventonly: "1"
            // in any letter case selects yes, any other value, including null, selects no. These
            // performClick calls run before the listeners below are attached, so they only check
            // the radio and do not write the static back.
            charitable_event = 1;
            charitable = "1";
            charitable_yes.performClick();
        } else {
            charitable_event = 0;
            charitable = "0";
            charitable_no.performClick();
        }

        // Both charitable listeners write the local fields used by the upload and also the static,
        // so the next time this screen opens it starts from the last choice.
        charitable_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                charitable_event = 1;
                charitable = "1";
                CommonUtils.charitableeventonly = "1";

            }
        });

        charitable_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                charitable_event = 0;
                charitable = "0";
                CommonUtils.charitableeventonly = "0";
            }
        });

        // A plain event hides both team rows and sends fixtures=0; team ids are still posted with
        // whatever values they hold.
        event.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                linear_team_list.setVisibility(View.GONE);
                linear_txt_team.setVisibility(View.GONE);

                event_type = 0;
            }
        });

        // A fixture shows the team rows and sends fixtures=1.
        fixtures.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                linear_team_list.setVisibility(View.VISIBLE);
                linear_txt_team.setVisibility(View.VISIBLE);
                event_type = 1;
            }
        });
        // Partner branding applies when CommonUtils.partner_id is non-zero. The theme color is
        // stored as a decimal string and converted with Integer.parseInt, so a non-numeric value
        // would throw here.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getApplicationContext())
                    .load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // Background mode "0" gives a white toolbar, "1" and "2" the theme color; they differ
            // only in the back arrow image. Any other value leaves the toolbar as the layout set
            // it.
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
            // One GradientDrawable instance with a 3 px theme-colored stroke and 15 px corners is
            // shared by three views, so changing it later changes all of them.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            shape.setCornerRadius(15);

            edt_add_event.setBackgroundDrawable(shape);
            edt_add_event_website.setBackgroundDrawable(shape);
            etVideoUrl.setBackgroundDrawable(shape);

            img_btn_save.setBackgroundDrawable(shape);
            // setBackgroundColor runs after the shape was applied and replaces it, so the save
            // button ends up as a flat theme-colored fill.
            img_btn_save.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

            customView_des(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


            Log.e("logo_url", "");
        } else {
            img_inside_title_subdomain.setVisibility(View.GONE);
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);

        }


        // Without a connection the details are not fetched, so the form stays empty and the team
        // pickers get no adapter.
        cd = new NetworkCheck(getApplicationContext());
//        check internet connection
        isInternetPresent = cd.isConnectingToInternet();
        // check for Internet status
        if (isInternetPresent) {
            viewEvent_details();
        } else {
            CommonUtils.toastShort(getApplication(), "You don't have internet connection.");
        }
        // Capacity is counted in bytes because sizeOf returns each bitmap's byte size: 60 * 1024 *
        // 1024 = 62,914,560 bytes.
        memoryCache = new LruCache<String, Bitmap>(60 * 1024 * 1024) {

            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // getByteCount exists only from API 12; earlier versions compute the same size as
                // row bytes times height.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    return bitmap.getByteCount();
                }
                // Pre HC-MR1
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };

        // Ask, wishes and jobs each use a two-button toggle: the admin button stores 1 and the all
        // button stores 0. The chosen button gets the filled style and white text, the other the
        // grey outline; with partner branding the fill becomes the theme color and the unchosen
        // button's text takes it too.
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
        // Selecting "all" for questions stores 0 and mirrors the styling of the admin button
        // above.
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
        // Discussion is the inverse of the other three toggles: here the all button stores 1 and
        // the admin button stores 0.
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
        // Admin-only discussion stores 0; the unchosen button's text uses the textcolordomain
        // color rather than the hard-coded blue of the other toggles.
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
        // Wishes toggle, same mapping as questions: admin stores 1.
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
        // Selecting "all" for wishes stores 0.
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
        // Jobs toggle, same mapping: admin stores 1.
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
        // Selecting "all" for jobs stores 0.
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

        // Goes through onBackPressed so the toolbar arrow and the system back key both return to
        // EventAdminActivity the same way.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The picker holds plain titles, so the id is found by scanning jsondatas for an exact
        // title match. The adapter is attached only after addTeam stores jsondatas, so a pick
        // cannot arrive before it is set. The loop does not stop early; if two teams share a
        // title, the later one's id wins.
        teama.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                obj_teama = parent.getItemAtPosition(position);
                for (int i = 0; i < jsondatas.length(); i++) {
                    JSONObject c;
                    try {
                        c = jsondatas.getJSONObject(i);
                        String obj = c.getString("title");

                        // A malformed entry throws JSONException, which is caught per item, so the
                        // scan continues with the next team.
                        if (obj_teama.equals(obj)) {
                            team_a_id = c.getInt("id");
                            Log.e("team_id", String.valueOf(team_a_id));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Team B is resolved the same way, by title. Picking the same title as team A shows an
        // alert and clears team B.
        teamb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                obj_teamb = parent.getItemAtPosition(position);
                Log.e("obj", String.valueOf(obj_teamb));
                for (int i = 0; i < jsondatas.length(); i++) {
                    JSONObject c;
                    try {
                        c = jsondatas.getJSONObject(i);
                        String obj = c.getString("title");
                        if (obj_teamb.equals(obj)) {
                            team_b_id = c.getInt("id");
                            Log.e("team_idb", String.valueOf(team_b_id));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Compares the picked items, not ids. obj_teama is set only by a pick in team A,
                // so a team A filled in from the server's data is not compared; with no A pick,
                // equals(null) is false and no alert appears.
                if (obj_teamb.equals(obj_teama)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(Edit_Event_Title.this).create();
                    alertDialog.setMessage(getString(R.string.teama_b_toast));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    teamb.setText("");
                }
            }
        });


        // Live check while typing: at 101 characters the field shows the error, which Android
        // clears again on the next edit. It does not block typing; the save button repeats the
        // check.
        edt_add_event.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String title = edt_add_event.getText().toString();
                if (!title.equals("") && title.length() > 100) {
                    edt_add_event.requestFocus();
                    edt_add_event.setError("Title should less than 100 characters only");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Save validation order: title empty, then title longer than 100 characters, then the
        // website and video URLs. The length test uses the untrimmed text, while the upload sends
        // the trimmed title.
        img_btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edt_add_event.getText().toString().equals("")) {

                    edt_add_event.requestFocus();
                    edt_add_event.setError("Title must be filled out");

                } else if (edt_add_event.getText().toString().length() > 100) {
                    edt_add_event.requestFocus();
                    edt_add_event.setError("Title should less than 100 characters only");
                } else {

                    if (!filename.equals("")) {

                        compressImage(filename);
                    }

                    // These fields must be set before execute is called, because doInBackground
                    // reads them on the worker thread.
                    str_edt_add_event = edt_add_event.getText().toString().trim();
                    str_edt_add_event_description = edt_add_event_description.getText().toString().trim();
                    str_edt_add_event_website = edt_add_event_website.getText().toString().trim();
                    strEtVideoUrl = etVideoUrl.getText().toString().trim();

                    if (!str_edt_add_event_website.equals("")) {
                        if (Patterns.WEB_URL.matcher(str_edt_add_event_website).matches()) {
                            if (!strEtVideoUrl.equals("")){

                                if (Patterns.WEB_URL.matcher(strEtVideoUrl).matches()){
                                    // Each accepted path builds the same edit URL from the access
                                    // token and the shared CommonUtils.event_id, then starts a
                                    // fresh updateEvent_title; an AsyncTask instance can run only
                                    // once.
                                    String editDetailsUrl = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
                                    new updateEvent_title().execute(editDetailsUrl);
                                }else {
                                    etVideoUrl.requestFocus();
                                    etVideoUrl.setError("Please enter valid url");
                                }
                            }else {
                                String editDetailsUrl = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
                                Log.e("editDetailsUrl1",editDetailsUrl);
                                new updateEvent_title().execute(editDetailsUrl);
                            }

                        } else {
                            edt_add_event_website.requestFocus();
                            edt_add_event_website.setError("Please enter valid url");
                        }
                    }else {
                        if (!strEtVideoUrl.equals("")) {

                            if (!strEtVideoUrl.contains("http")) {
                                etVideoUrl.requestFocus();
                                etVideoUrl.setError("Please enter valid video url with http:// or http[s]://");
                            }else if (Patterns.WEB_URL.matcher(strEtVideoUrl).matches()) {
                                String editDetailsUrl = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
                                new updateEvent_title().execute(editDetailsUrl);
                            }else {
                                etVideoUrl.requestFocus();
                                etVideoUrl.setError("Please enter valid video url");
                            }

                        }else {
                            String editDetailsUrl = HowdyUtils.Event_Edit_add(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
                            Log.e("editDetailsUrl",editDetailsUrl);
                            new updateEvent_title().execute(editDetailsUrl);
                        }
                    }
                }


            }
        });

        // On API 23 and later the picker waits for the permission reply, and
        // onRequestPermissionsResult opens it; older versions open it directly.
        add_event_imageiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                if (isMarshmallowOrLater()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                }else {
                    selectImage();
                }

            }
        });

        // Runs before any click can use the file: the external storage root when it is mounted,
        // otherwise the app's private files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

    }

    /**
     * Dialog box to select image from
     */
    private void selectImage() {
        // The handler below maps position 0 to camera, 1 to gallery and 2 to cancel, so reordering
        // these labels means updating those indexes.
        final CharSequence[] items = {getString(R.string.Camera),
                getString(R.string.Gallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(Edit_Event_Title.this);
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

    /**
     * When storage is mounted the camera writes straight into mFileTemp through a file Uri;
     * otherwise it gets the InternalStorageContentProvider Uri. If no camera app exists, the error
     * is only logged and nothing else happens.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }

    /**
     * The picked image comes back as a content Uri in the result Intent; onActivityResult copies
     * it into mFileTemp before cropping.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Crops mFileTemp in place, aimed at a single package through setPackage. If that package is
     * not installed, ActivityNotFoundException shows a toast and the image is not replaced.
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
     * Any result other than RESULT_OK, such as a cancelled pick or crop, returns early and leaves
     * bitmap and mFileTemp as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {

            // The gallery image is copied into mFileTemp so the crop step always works on the same
            // local file. Any exception is printed and the crop is not started.
            case REQUEST_CODE_GALLERY:

                try {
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

            // The camera already wrote mFileTemp through EXTRA_OUTPUT, so cropping can start at
            // once.
            case REQUEST_CODE_TAKE_PICTURE:
                startCropImage();
                break;

            // The crop result is decoded from its Uri path, shown, then re-encoded as PNG (the
            // quality value 100 has no effect on PNG) and written over mFileTemp, which the upload
            // sends. If decoding yields null, bitmap stays null, compress throws and the inner
            // catch swallows it, so no image is sent.
            case REQUEST_CODE_CROP_IMAGE:
                try {
                    Log.e("data ", data.getDataString());
                    try {
                        bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));

                        add_event_imageiv.setImageBitmap(bitmap);

                        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
                        byte[] b = byteArrayBitmapStream.toByteArray();
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(b);
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        copyStream(byteArrayInputStream, fileOutputStream);

                        fileOutputStream.close();
                        byteArrayInputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // The fallback decodes using the Uri's full string form rather than its path,
                    // and only runs when the outer block throws before the inner try.
                    e.printStackTrace();

                    bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData()));
                    add_event_imageiv.setImageBitmap(bitmap);

                }
                break;

            default:
                break;
        }

    }


    /**
     * Copy the data from one stream to another
     *
     * @param in
     * @param out
     * @throws IOException
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Reads in 1024-byte chunks until read returns -1, writing exactly len bytes each time,
        // because a read may fill only part of the buffer. It closes neither stream; callers close
        // both.
        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        int len = -1;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Fetches the event with a Volley GET behind a non-cancellable progress dialog. The response
     * fills the form and flags, then starts addTeam. A null body, an "<HTML>" page, a network
     * error or a JSON failure each only dismiss the dialog; a JSON error flag shows the server
     * message.
     */
    private void viewEvent_details() {

        String gEventDetasUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), CommonUtils.event_id);
        Log.e("gEventDetasUrltitlepage", gEventDetasUrl);
        final ProgressDialog dialog;
        dialog = new ProgressDialog(Edit_Event_Title.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.setMax(1000);
        dialog.show();
        final StringRequest Request = new StringRequest(Method.GET, gEventDetasUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {

                    // The prefix test is case-sensitive, so only an uppercase "<HTML>" start
                    // counts as an HTML page.
                    if (response.startsWith("<HTML>")) {
                        if (!Edit_Event_Title.this.isFinishing()) {

                            dialog.dismiss();
                        }
                    } else {
                        Log.e("getEventDetailsUrlOnResponse", response);
                        // Every dismiss checks isFinishing first, because the reply can arrive
                        // after the user has left the screen.
                        if (!Edit_Event_Title.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);

                            // The server reports success as the string "false" under "error"; a
                            // missing key throws JSONException and skips the whole form fill.
                            String strSuccess = json.getString("error");
                            String strmessage = json.getString("message");
                            if (strSuccess.equals("false")) {

                                if (json.has("data")) {
                                    JSONObject aData = json.getJSONObject("data");
                                    // These bare getString calls discard their values but still
                                    // throw when a key is missing, which aborts filling the form
                                    // before any field is set.
                                    aData.getString("id");
                                    String strtitle = aData.getString("title");
                                    aData.getString("description");
                                    aData.getString("address");
                                    aData.getString("is_active");
                                    aData.getString("guest_invite");
                                    aData.getString("is_paid");
                                    aData.getString("is_guest");
                                    String strevent_description = aData.getString("event_description");
                                    String website_url = aData.getString("website_url");
                                    String video_url = aData.getString("video_url");
                                    String event_ima_url = aData.getString("image_url");
                                    int fixtureType = aData.getInt("fixtures");
                                    edit_team_a_id = aData.getInt("team_a_id");
                                    edit_team_b_id = aData.getInt("team_b_id");
                                    // Seeding the sent ids from the server lets a save without
                                    // touching the team pickers keep the stored teams.
                                    team_a_id = edit_team_a_id;
                                    team_b_id = edit_team_b_id;

                                    // performClick now runs after the listeners are attached, so
                                    // it also writes CommonUtils.charitableeventonly; isdonate is
                                    // then replaced with that static, which is "1" or "0".
                                    isdonate = aData.getString("is_donate");
                                    if (("1".equalsIgnoreCase(isdonate)) || ("1".equalsIgnoreCase(isdonate))) {
                                        charitable_event = 1;
                                        charitable = "1";
                                        charitable_yes.performClick();
                                    } else {
                                        charitable_event = 0;
                                        charitable = "0";
                                        charitable_no.performClick();
                                    }
                                    isdonate = CommonUtils.charitableeventonly;


                                    // getInt throws if any of these flags is missing or not
                                    // numeric, which stops the rest of the fill.
                                    str_can_guest_invite_others_discussionn = aData.getInt("is_discussion");
                                    admin_wishess = aData.getInt("is_wishes");
                                    admin_jobss = aData.getInt("is_jobs");
                                    admin_askk = aData.getInt("is_ask_question");


                                    Log.e("admin",String.valueOf(admin_wishess));
                                    Log.e("adminjob",String.valueOf(admin_jobss));
                                    Log.e("adminask",String.valueOf(admin_askk));
                                    Log.e("admindiscuss",String.valueOf(str_can_guest_invite_others_discussionn));

                                    // A server value of exactly 1 selects admin-only; any other
                                    // value, for example 2, selects all. Only the text color and
                                    // the other button's outline are set directly; the chosen
                                    // button's fill comes from the branding branch.
                                    if (admin_askk == 1) {
                                        admin_ask = 1;
                                        tv_add_group_event_who_can_post_admin_ask.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv_add_group_event_who_can_post_all_ask.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        if (CommonUtils.partner_id != 0) {
                                            tv_add_group_event_who_can_post_admin_ask.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            tv_add_group_event_who_can_post_all_ask.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


                                        } else {
                                            tv_add_group_event_who_can_post_admin_ask.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            tv_add_group_event_who_can_post_all_ask.setTextColor(getResources().getColor(R.color.textcolordomain));
                                        }
                                    } else {
                                        admin_ask = 0;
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
                                    // Jobs follow the same rule: exactly 1 selects admin, anything
                                    // else selects all.
                                    if (admin_jobss == 1) {
                                        admin_jobs = 1;
                                        tv_add_group_event_who_can_post_admin_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        if (CommonUtils.partner_id != 0) {
                                            tv_add_group_event_who_can_post_admin_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


                                        } else {
                                            tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            tv_add_group_event_who_can_post_all_jobs.setTextColor(getResources().getColor(R.color.textcolordomain));
                                        }
                                    } else {
                                        admin_jobs = 0;
                                        tv_add_group_event_who_can_post_admin_jobs.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        tv_add_group_event_who_can_post_all_jobs.setTextColor(Color.parseColor("#FFFFFF"));
                                        if (CommonUtils.partner_id != 0) {
                                            tv_add_group_event_who_can_post_all_jobs.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            tv_add_group_event_who_can_post_all_jobs.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                        } else {
                                            tv_add_group_event_who_can_post_all_jobs.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            tv_add_group_event_who_can_post_admin_jobs.setTextColor(getResources().getColor(R.color.textcolordomain));

                                        }
                                    }
                                    // The server's is_discussion carries over to the local flag:
                                    // 0 highlights the admin button and any other value gives 1
                                    // with the all button highlighted, as the two buttons set it.
                                    // The upload sends the local flag under the key is_discussion.
                                    if (str_can_guest_invite_others_discussionn == 0) {
                                        // The branding branch below repeats the button styling of
                                        // the admin discussion listener so the screen opens
                                        // showing the stored choice.
                                        str_can_guest_invite_others_discussion = 0;
                                        tv_add_group_event_who_can_post_admin_discussion.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv_add_group_event_who_can_post_all_discussion.setBackgroundResource(R.drawable.linear_border_grey_curved);
                                        if (CommonUtils.partner_id != 0) {
                                            tv_add_group_event_who_can_post_admin_discussion.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            tv_add_group_event_who_can_post_all_discussion.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


                                        } else {
                                            tv_add_group_event_who_can_post_admin_discussion.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            tv_add_group_event_who_can_post_all_discussion.setTextColor(getResources().getColor(R.color.textcolordomain));
                                        }
                                    } else {
                                        str_can_guest_invite_others_discussion = 1;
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
                                    // Wishes follow the same rule: exactly 1 selects admin,
                                    // anything else selects all.
                                    if (admin_wishess == 1) {
                                        admin_wishes = 1;
                                        tv_add_group_event_who_can_post_admin_wishes.setTextColor(Color.parseColor("#FFFFFF"));
                                        tv_add_group_event_who_can_post_all_wishes.setBackgroundResource(R.drawable.linear_border_grey_curved);

                                        if (CommonUtils.partner_id != 0) {
                                            tv_add_group_event_who_can_post_admin_wishes.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                            tv_add_group_event_who_can_post_all_wishes.setTextColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                                        } else {
                                            tv_add_group_event_who_can_post_admin_wishes.setBackgroundResource(R.drawable.bg_event_type_fill_color);
                                            tv_add_group_event_who_can_post_all_wishes.setTextColor(getResources().getColor(R.color.textcolordomain));
                                        }
                                    } else {
                                        admin_wishes = 0;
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
                                    edt_add_event.setText(strtitle);
                                    edt_add_event_description.setText(strevent_description);
                                    // addTeam starts only after edit_team_a_id and edit_team_b_id
                                    // are set, because its response compares each team's id
                                    // against them to prefill the pickers.
                                    addTeam();
                                    // fixtureType 0 clicks the event radio, any other value the
                                    // fixtures radio; each click sets event_type and the team
                                    // rows' visibility. The 1 ms delay posts the click to run
                                    // after this callback returns instead of inside it.
                                    if (fixtureType == 0) {
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                event.performClick();
                                            }
                                        }, 1);
                                    } else {
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                fixtures.performClick();
                                            }
                                        }, 1);

                                    }

                                    // org.json's getString turns a JSON null into the text "null",
                                    // so that text is treated like an empty value and the field is
                                    // left blank.
                                    if (!website_url.equals("null") && !website_url.equals("")) {
                                        edt_add_event_website.setText(website_url);
                                    }

                                    if (!video_url.equals("null") && !video_url.equals("")){
                                        etVideoUrl.setText(video_url);
                                    }

                                    // getString never returns null, so only the empty-string test
                                    // decides between loading the event image and the placeholder.
                                    if (event_ima_url != null) {


                                        if (!event_ima_url.equals("")) {
                                            Glide.with(getApplicationContext()).load(event_ima_url).into(add_event_imageiv);
                                        } else {
                                            Glide.with(getApplicationContext()).load(R.drawable.howdy_noimg).into(add_event_imageiv);
                                        }
                                    }
                                }

                            } else {

                                // The error flag is set, so the server's message is shown as a
                                // toast and the form stays empty.
                                Toast.makeText(getApplicationContext(), strmessage, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!Edit_Event_Title.this.isFinishing()) {
                                dialog.dismiss();
                            }

                        }
                    }
                } else {
                    if (!Edit_Event_Title.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    if (!Edit_Event_Title.this.isFinishing()) {
                        dialog.dismiss();
                    }
                }

            }
        });

        // Uses the app-wide queue from MyApplication, then drops any cached entry under this URL
        // so a later visit fetches fresh details.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(Request);

        requestQueue.getCache().remove(gEventDetasUrl);
    }

    /**
     * super.onBackPressed finishes this activity; a new EventAdminActivity is then started, so
     * back always lands there rather than on whatever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CommonUtils.hideKeyPad(Edit_Event_Title.this);

        Intent intent = new Intent(this, EventAdminActivity.class);
        startActivity(intent);
        finish();

    }


    /**
     * Downscales an image file to fit 612x816 while keeping its aspect ratio, applies its EXIF
     * rotation and writes it as JPEG quality 80 to a new file from getFilename. The filename field
     * is set to that path, which is also returned.
     */
    public String compressImage(String imageUri) {
        String filePath = imageUri;
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        // you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;

        // outWidth and outHeight hold the full source size used for the fit calculation below.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        float imgRatio = (float) actualWidth/actualHeight;

        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // Taller-than-target images are limited by height and wider ones by width. Example:
            // 4000x3000 gives imgRatio 1.33 > 0.75, so height = 612/4000*3000 = 459 and width =
            // 612. 1000x4000 gives 0.25 < 0.75, so width = 816/4000*1000 = 204 and height = 816.
            // 3000x4000 matches 0.75 and becomes 612x816.
            if (imgRatio < maxRatio) {
                actualWidth = (int) ((maxHeight / actualHeight) * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                actualHeight = (int) ((maxWidth / actualWidth) * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//  this options allow android to claim the bitmap memory if it runs low on memory
        options.inDither = false;
        // inPurgeable and inInputShareable are ignored from Android 5.0 onward, and with no
        // inSampleSize the full-resolution bitmap is decoded before scaling.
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

        // Scale factors map the full-size bitmap onto the target. For 4000x3000 to 612x459, both
        // are 0.153. Scaling around the canvas center while drawing the bitmap centered on that
        // point leaves the image exactly filling the canvas.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth()/2, middleY - bmp.getHeight()/2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      rotate the image according to its EXIF orientation

        try{

            // EXIF is read from the source file, not the scaled bitmap. Orientation 6 rotates 90
            // degrees, 3 rotates 180 and 8 rotates 270; any other value keeps an identity matrix,
            // so createBitmap still makes a copy. An IOException keeps the unrotated bitmap.
            ExifInterface exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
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
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                        matrix, true);
            }catch (IOException e) {
            e.printStackTrace();
            }

        FileOutputStream out = null;
        // Each call takes a new path, so the filename field always points at the latest compressed
        // file.
        filename = getFilename();
        try {
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Builds a directory under the external storage root from the fixed relative path, creating it
     * with mkdirs when missing, and names the file after the current time in milliseconds plus
     * ".jpg"; two calls in the same millisecond would get the same name.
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
     * LOLLIPOP_MR1 is API 22, so this is true from API 23, the first level with runtime permission
     * requests.
     */
    private boolean isMarshmallowOrLater(){
        return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Only the request started by the image button (code 200) is handled. Camera and write results
     * are just logged; the read permission alone decides: granted opens the picker, denied shows a
     * toast and closes this screen, discarding unsaved edits.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if (requestCode == permsRequestCode && grantResults.length>0) {

            boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WriteExternalFilePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean ReadExternalFilePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (CameraPermission) {
                Log.e("", "");
            }
            if (WriteExternalFilePermission) {

                Log.e("", "");
            }
            if (ReadExternalFilePermission) {

                Log.e("", "");
                selectImage();

            }
            else {

                Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
                finish();

            }

        }

    }

    /**
     * Gives the description box its own drawable, separate from the one shared by the other
     * fields, with the same 3 px theme stroke and 15 px corners. The stroke color is read again
     * from the session.
     */
    public void customView_des(int str_color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        shape.setCornerRadius(15);

        edt_add_event_description.setBackgroundDrawable(shape);
    }

    /**
     * Sends the edited event as a multipart POST on a background thread. onPreExecute and
     * onPostExecute run on the UI thread and manage the progress and result dialogs;
     * doInBackground reads the outer fields set by the save button.
     */
    private class updateEvent_title extends AsyncTask<String, Void, String> {

        ProgressDialog dialog;

        /**
         * The progress dialog cannot be cancelled, so the user waits until onPostExecute dismisses
         * it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(Edit_Event_Title.this);
            dialog.setMessage(getString(R.string.updating));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... data) {
            // Only a crop result sets bitmap, so a non-null bitmap means mFileTemp holds a newly
            // chosen image to send.
            File sourcefile = null;
            FileBody bin1 = null;
            if (bitmap != null) {
                sourcefile = mFileTemp;
            }

            try {
                HttpClient httpclient;
                httpclient = new DefaultHttpClient();
                String editDetailsUrl = data[0];
                HttpPost httppost = new HttpPost(editDetailsUrl);

                if (bitmap != null) {
                    bin1 = new FileBody(sourcefile);
                }

                // Flags and ids are sent as their decimal text, for example admin_ask 1 becomes
                // "1"; team ids are 0 when neither the server nor a pick set them.
                MultipartEntity multi_part_media = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                multi_part_media.addPart("title", new StringBody(str_edt_add_event, ContentType.TEXT_PLAIN));
                multi_part_media.addPart("event_description", new StringBody(str_edt_add_event_description, ContentType.TEXT_PLAIN));
                multi_part_media.addPart("website_url", new StringBody(str_edt_add_event_website, ContentType.TEXT_PLAIN));

                multi_part_media.addPart("video_url", new StringBody(strEtVideoUrl, ContentType.TEXT_PLAIN));
                // Tags the attachment with the constant class name "EventImages".
                multi_part_media.addPart("attachment[class]", new StringBody("EventImages", ContentType.TEXT_PLAIN));
                multi_part_media.addPart("is_donate", new StringBody(charitable, ContentType.TEXT_PLAIN));
                multi_part_media.addPart("is_discussion", new StringBody(String.valueOf(str_can_guest_invite_others_discussion), ContentType.TEXT_PLAIN));

                multi_part_media.addPart("is_wishes", new StringBody(String.valueOf(admin_wishes), ContentType.TEXT_PLAIN));
                multi_part_media.addPart("is_jobs", new StringBody(String.valueOf(admin_jobs), ContentType.TEXT_PLAIN));
                multi_part_media.addPart("is_ask_question", new StringBody(String.valueOf(admin_ask), ContentType.TEXT_PLAIN));
                multi_part_media.addPart("fixtures", new StringBody(String.valueOf(event_type), ContentType.TEXT_PLAIN));
                multi_part_media.addPart("team_a_id", new StringBody(String.valueOf(team_a_id), ContentType.TEXT_PLAIN));
                multi_part_media.addPart("team_b_id", new StringBody(String.valueOf(team_b_id), ContentType.TEXT_PLAIN));

                Log.e("admin",String.valueOf(admin_wishes));
                Log.e("adminjob",String.valueOf(admin_jobs));
                Log.e("adminask",String.valueOf(admin_ask));
                Log.e("admindiscuss",String.valueOf(str_can_guest_invite_others_discussion));

                if (bitmap != null) {

                    // The file part is added only for a new image; otherwise the server receives
                    // no attachment and the request carries text fields only.
                    multi_part_media.addPart("attachment[filename]", bin1);
                    Log.e("attachment[filename]", "" + bin1);
                }

                httppost.setEntity(multi_part_media);
                // Blocking call, allowed here because doInBackground runs off the main thread; the
                // whole response body is read into a String.
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();
                String body = EntityUtils.toString(r_entity);
                // a refusal ("Error" not "false", or an error envelope) goes the no-response way
                return new JSONObject(body).optString("Error").equals("false") ? body : null;

            } catch (Exception e) {
                // Any failure, whether network, HTTP client or JSON parsing, is printed and leads
                // to the null result.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A non-null body is an update the server accepted, shown as a success. Its OK
            // button returns to EventAdminActivity.
            if (result != null) {
                Log.e("editEventOnResult", result);
                if (!Edit_Event_Title.this.isFinishing()) {
                    dialog.dismiss();
                }
                // This local dialog shadows the progress dialog field; the progress one is
                // dismissed just above, and the OK listener below refers to this success dialog.
                final Dialog dialog = new Dialog(Edit_Event_Title.this);
                //setting custom layout to dialog
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog_box);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touches outside do not close it, though the back key can still dismiss it
                // without leaving the screen.
                dialog.setCanceledOnTouchOutside(false);


                ImageView img_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                TextView tv_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                TextView tv_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_btn_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);


                if (CommonUtils.partner_id != 0) {
                    rly_btn_ok.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));


                }

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                tv_display_msg.setText(R.string.Event_updated_successfully);
                rly_btn_ok.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        Intent intent = new Intent(Edit_Event_Title.this, EventAdminActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.show();
                Log.d("profile_image_response", result);
            } else {
                // On failure the progress dialog closes and the user stays on the form with the
                // entered values intact, so save can be pressed again.
                if (!Edit_Event_Title.this.isFinishing()) {
                    dialog.dismiss();
                }
                Log.d("profile_image_response", "No response");
            }
        }
    }



    /**
     * Requests the team list, keeps the raw array in jsondatas for the pickers' id lookup and
     * builds one title list shared by both pickers. Titles whose ids equal the server's team ids
     * are written into the pickers. Any exception, such as a missing "data" array, is swallowed,
     * leaving both pickers without an adapter.
     */
    private void addTeam() {
        final String gEventsUrl = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(getApplicationContext()), "team");

        Log.e("GET_TOKEN", gEventsUrl);
        StringRequest strReq = new StringRequest(Method.GET,
                gEventsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {



                        JSONObject jsonObject1 = new JSONObject(response);
                        JSONArray jsonObject=jsonObject1.getJSONArray("data");
                        Log.e("jsonObjectdata", String.valueOf(jsonObject));
                        jsondatas = jsonObject;


                        list = new ArrayList<String>();

                        for (int i = 0; i < jsonObject.length(); i++) {


                            // getString and getInt throw for an item without "title" or a numeric
                            // "id", which ends the loop and skips attaching the adapter.
                            teamlist = jsonObject.getJSONObject(i);
                            String	str_country=teamlist.getString("title");
                            int id=teamlist.getInt("id");

                            // An edit id that matches no team, for example 0 when no team has id
                            // 0, leaves that picker empty.
                            if(id==edit_team_a_id){
                                str_country=teamlist.getString("title");
                                teama.setText(str_country);
                            }
                            if(id==edit_team_b_id){
                                str_country=teamlist.getString("title");
                                teamb.setText(str_country);
                            }
                            // Titles keep the server's order and are not deduplicated, so
                            // duplicate titles appear twice in the suggestions.
                            list.add(str_country);
                        }
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Edit_Event_Title.this, android.R.layout.simple_spinner_dropdown_item, list);

                        // Drop down layout style - list view with radio button
                        dataAdapter
                                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        // attaching data adapter to spinner
                        teama.setAdapter(dataAdapter);
                        // The adapter is attached only after the prefill above, so both pickers
                        // share one adapter and suggest the same teams.
                        teamb.setAdapter(dataAdapter);


                    } catch (Exception e) {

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

            // No form parameters or extra headers are sent; the access token is passed to
            // feedItemListCall instead.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                return headers;
            }

        };
        RequestQueue requestQueue_total = MyApplication.getInstance().getmRequestQueue();
        requestQueue_total.add(strReq);
        // Drops any cached entry for the team list URL so a later call fetches a fresh list.
        requestQueue_total.getCache().remove(gEventsUrl);
    }
}
