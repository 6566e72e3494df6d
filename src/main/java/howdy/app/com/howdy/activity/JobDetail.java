/*
 * Shows one topic's chat feed in a TopicChatFragment and lets the user write a post with text,
 * picked images or videos, and an audience of categories, subcategories, users, events and groups.
 * onCreate reads the intent extras and wires the views. When online, it calls initwidgets, which
 * starts InitTask to build the S3 client and starts the AsyncTasks whose Volley responses fill the
 * multi-select spinners and selection lists. A pick flows from onActivityResult to a cache copy
 * and then to addImages, which reserves a slot in mobiledataidfunction and starts a PostTask; the
 * PostTask uploads to S3 and has attachmentviamobile write the server's attachment id into that
 * slot. The send button calls savebuttonCreatenewPost for a new post or
 * getupdatesavebuttonstatusupdate for an edit, and both post the selection lists and the surviving
 * attachment ids.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicChatFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.MultiSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.PlayerManager;

/**
 * The activity is its own click listener only for the media pick button, which onCreate registers
 * with this.
 */
public class JobDetail extends HowdyAppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_MEDIA = 100;
    /**
     * Assigned by each InitTask on a background thread and read by every PostTask upload. It stays
     * null until an InitTask has run, which happens only when initwidgets was reached with the
     * network up.
     */
    AmazonS3Client s3client;
    /**
     * S3 has no real folders: a zero-length object whose key ends in "/" is what S3 tools list as
     * a folder. createFolder appends this to the folder name.
     */
    private static final String SUFFIX = "/";
    /**
     * Media already attached to the status being edited, as (url, kind) pairs with kind 1 for mp4
     * and 0 otherwise. GetapiviewstatusupdateTask fills it and callviewvideoadapter shows it.
     */
    final List<VideoListViewr> modelListt = new ArrayList<>();

    /**
     * Chooses the starting privacy state in onCreate: 1 starts with the lock icon and
     * privacyToggle 1. addListenerOnRadioButton sets publicdata to 1 for both 1 and 2.
     */
    int privateP;
    /**
     * Set to the current instance in onCreate.
     */
    public static Activity activity;
    public static String videodata;
    public static String chatfirst;
    public static String chatfirstprivacy;
    public static String imagedata;
    private final String VIDEO_DIRECTORY = "/howdydo";
    private final String TAG = "Videoactivity";

    public static void createFolder(String bucketName, String folderName, AmazonS3 client) {
        // create meta-data for your folder and set content-length to 0
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(0);
        // create empty content
        InputStream emptyContent = new ByteArrayInputStream(new byte[0]);
        // create a PutObjectRequest passing the folder name suffixed by /
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName,
                folderName + SUFFIX, emptyContent, metadata);

        // send request to S3 to create folder
        client.putObject(putObjectRequest);
    }

    /**
     * Built by callviewvideoadapter over modelListt, with the Glide request manager and the
     * application context.
     */
    public VideoListViewAdapter mAdapter;
    private LinearLayout mLinearLayout;
    private LinearLayout mvideoLinearLayout;
    /**
     * Upload dialog. onActivityResult shows it and closes it itself only when no pick could be
     * copied. PostTask otherwise closes it after the last tile's registration is queued, or on any
     * upload failure.
     */
    public ProgressDialog mediaAddprogress;
    Context context;
    TextView chattitle;
    ImageView img_inside_title, img_inside_title_subdomain;
    /**
     * Loading dialog shown near the end of onCreate. It is closed by a delayed runnable posted in
     * onCreate and by dismissProgressDialog in the group and view-status responses.
     */
    public ProgressDialog dialog;

    LoadcategoryTask loadcategoryTask;
    public int moduleid;
    public String mobiledataid;
    FloatingActionButton sendImg;
    FloatingActionButton imagebutton;
    EditText whatsonminEdt;
    public String categoryid, subcategoryid, subcategory;
    public String title_own;
    public String AccessToken;
    public String subject;
    public String statussubject;
    public String categry;
    public String title_id;
    public String title_id_group;
    public String titlee;

    LinearLayout categoriesLayout;

    String subcategry;
    public String user_idprof;

    GroupcontactinviteTask groupcontactinviteTask;

    UserstatusupdateapiTask userstatusupdateapiTask;

    EventstatusupdateapiTask eventstatusupdateapiTask;

    ImageView lockImg, unlockImg;
    GetapiviewstatusupdateTask getapiviewstatusupdateTask;

    Button img_btn_next;
    RadioGroup radio;

    TextView txtPublic;
    RadioButton privateRaBtn, publicRaBtn;

    JSONArray categoryid_list;
    JSONArray jsonArraycategory;
    /**
     * One single-element JSON array per selected category. The save methods send the printed form
     * of the whole list as itemselectedcategories. LoadcategoryTask appends the preselected ones,
     * and the category spinner listener rebuilds the list.
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    /**
     * Same shape as itemselectedcategory but for subcategories. It is filled by loadsubcategory
     * and rebuilt by the subcategory spinner listener.
     */
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    public String[] jsoncategorydataid;

    ArrayList<String> UserName;
    JSONArray jsonArraya;
    ArrayList<String> EventName;
    ArrayList<String> EventNamee;
    ArrayList<String> GroupName;
    ArrayList<String> CategoryName;
    ArrayList<String> SubcategoryName;
    ArrayList<String> GroupNamee;
    ArrayList<String> GroupNameList;
    String viewcategoryname;
    public String user_idprofile;
    public String image, first_nameprofile;

    int event_id;
    public int user_idprofilee;

    int group_id;
    int numberOfEqualElements;
    int l;
    /**
     * statusupdate is compared case-insensitively with "statusupdatefirsttime" and
     * "statusupdateedittime". It decides which tasks initwidgets starts, which save path the send
     * button takes and which spinner entries start selected.
     */
    public String statusupdate, statusupdateid, editstatusid;
    public String Astatus;
    /**
     * Read again from the "Livetype" extra inside the category and subcategory loops. "live"
     * preselects the first entry of each list and publishes it through CommonUtils.
     */
    String Livetype;
    public int user_loginid;
    public int topicid;
    public int imageVideo;
    ImageView upArrowImg, downArrowImg;
    /**
     * Ids, as strings, of the users, groups and events already linked to the status. A list task
     * marks a spinner entry selected when its id string is in the matching list. The groups list
     * is seeded from the "group_id" extra, and all three are filled by GetapiviewstatusupdateTask.
     */
    public ArrayList<String> modulearrayusers, modulearraygroups, modulearrayevents;
    ArrayList<String> statusmodule_id;
    /**
     * Selected category ids. LoadcategoryTask strips the brackets from the printed list, e.g. [3,
     * 7] becomes "3, 7", to request their subcategories, and the save methods send the printed
     * list as select_event_categories.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    /**
     * One entry per media tile added on this screen, in the order the tiles were added. An entry
     * holds "A" while its upload is pending or after its tile was removed, and otherwise the
     * attachment id returned by the server. A tile's index here is the slot reserved for it in
     * addImages.
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<>();
    /**
     * Each entry of these three lists is a JSON object string with "value" and "display". The save
     * methods send each list's printed form, e.g. [{"display":"...","value":5}], so the order of
     * keys follows the JSONObject output.
     */
    ArrayList<String> selectedmemberslist = new ArrayList<>();
    ArrayList<String> selectedgroupslist = new ArrayList<>();
    ArrayList<String> selectedeventslist = new ArrayList<>();
    JSONArray jsonArrayevent, jsonArrayGroups, jsonArraysubcategory, jsonArray_subcategories;
    JSONArray jsonArray1, jsonArray2;
    JSONObject jsonObject1, jsonObject1113;

    MultiSpinnerSearch searchMultiplecategory, searchMultipleusers, searchMultiSpinnerLimit, searchMultipleEvents, searchMultiplegroups;
    /**
     * Picks the list GroupcontactinviteTask asks for. 0 requests "group"; the first response sets
     * it to 1 and a second task then requests "class".
     */
    int type = 0;
    int type2 = 0;
    // 0 = public, otherwise private
    int privacyToggle = 0;

    public Uri uri;
    public String info;

    public static String slectedcategorydata;

    String strPrivacy;
    public String groupid;
    public String title_group;

    JSONArray jsonArray12 = new JSONArray();

    LinearLayout chatbox;
    ImageView rly_back_arroww;
    RelativeLayout rly_back_arrow;
    RelativeLayout headerlogo;
    View rlyout_top;
    ImageButton livefeed;
    RequestManager picasso;
    LinearLayout recycleviewerr;
    RelativeLayout recycleviewerrr;
    ImageView img_back_arrow;

    RecyclerView recyclerVieww;
    public String videovie;
    JSONArray vieweventcategory, event_categorydata, viewstatusimage, viewstatusvideo;
    JSONObject jsst;
    public String moduleidgroups, moduleidusers, module_id;
    ArrayList<String> viewimage, CategoryViewId, CategoryViewName, SubCategoryViewId;

    /**
     * Privacy value sent by the edit request: 1 for private, 0 for public. It is set by the lock
     * toggle, by addListenerOnRadioButton, and from the server's "privacy" field when a status is
     * loaded for editing.
     */
    public int publicdata;

    ImageView imageview;

    public String feedtype;
    public String birthday;
    /**
     * Cache paths of the media copied from the latest pick. onActivityResult replaces the list at
     * each pick, and PostTask compares a tile's counter with its last index to decide when to
     * close the upload dialog.
     */
    List<String> imageVideoPathList;

    /**
     * The TopicChatFragment that load_feeds or load_birthday puts in rootFeedLayout. Each call
     * replaces the previous fragment in the container.
     */
    Fragment fragment;
    RelativeLayout parentLay;

    /**
     * Sets the screen up in a fixed order: extras, views and listeners, the loading dialog, the
     * task objects, then loading through initwidgets and the feed or birthday fragment when
     * online. A missing or bad extra inside the first try block is logged and setup continues.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android rejects requestWindowFeature once content has been added, so this call has to
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_job_detail);
        // The application context is kept for Compressor in PostTask and for the media adapter, so
        // neither holds on to this activity.
        context = getApplicationContext();
        chattitle=(TextView)findViewById(R.id.chattitle);
        imageVideoPathList = new ArrayList<>();
        mediaAddprogress = new ProgressDialog(this);
        modulearraygroups = new ArrayList<>();

        modulearrayevents = new ArrayList<>();

        modulearrayusers = new ArrayList<>();
        chatbox=(LinearLayout)findViewById(R.id.chatbox);


        rly_back_arroww=(ImageView)findViewById(R.id.rly_back_arroww);

        // img_inside_title is never assigned in this class, so the logo is loaded only when it
        // has been set.
        if (CommonUtils.partner_id != 0) {
            if (img_inside_title != null) {
                Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
            }
            // A non-zero partner id selects the partner's back arrow drawable. The else branch
            // uses the stock icon.
            rly_back_arroww.setImageResource(R.drawable.back_arrow);
            Log.e("logo_url", "");
        } else {
            rly_back_arroww.setImageResource(R.drawable.back_arrow_icon);
        }

        // The back arrow goes through onBackPressed, so it gets the same player check, task cancel
        // and cache cleanup as the system back key.
        rly_back_arroww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        try {
            Intent intent = getIntent();

            groupid = intent.getStringExtra("group_id");

            // The topic id is read under the key "topcid"; a missing extra gives 0, and that 0 is
            // then sent as topic_id and given to the feed fragment.
            topicid = intent.getIntExtra("topcid", 0);
            moduleid = intent.getIntExtra("moduleid", 0);
            feedtype = intent.getStringExtra("type");
            birthday = intent.getStringExtra("flag");
            // The title is stored in the shared CommonUtils.title as well as shown in the header.
            CommonUtils.title = intent.getStringExtra("title");
            chattitle.setText(CommonUtils.title);
            Log.e("topiciddetaail", String.valueOf(moduleid));
            Log.e("topicidtt", String.valueOf(groupid));
            modulearraygroups = new ArrayList<>();
            // A group id of "0" means no group. Any other id is preselected when
            // GroupcontactinviteTask finds it. A missing "group_id" extra leaves groupid null, so
            // this call throws, and the catch below lets setup go on.
            if (!groupid.equalsIgnoreCase("0")) {
                modulearraygroups.add(groupid);
            }


            // In birthday mode the chat fragment is loaded for the group and the compose box is
            // hidden. With the network up, the same load runs again further down, and the second
            // commit replaces the first fragment.
            if ("birthday".equalsIgnoreCase(birthday)) {
                load_birthday(groupid);
                chatbox.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        upArrowImg = (ImageView) findViewById(R.id.uparrowImg);
        downArrowImg = (ImageView) findViewById(R.id.downarrowImg);
        categoriesLayout = (LinearLayout) findViewById(R.id.categoriesLayout);
        unlockImg = (ImageView) findViewById(R.id.privacyImg);
        parentLay = (RelativeLayout) findViewById(R.id.parentLayout);
        radio = (RadioGroup) findViewById(R.id.radioprivacy);

        privateRaBtn = (RadioButton) findViewById(R.id.uprivate);
        publicRaBtn = (RadioButton) findViewById(R.id.upublic);
        lockImg = (ImageView) findViewById(R.id.lockImg);
        sendImg = (FloatingActionButton) findViewById(R.id.sendImg);
        txtPublic = (TextView) findViewById(R.id.txtPublic);
        livefeed = (ImageButton) findViewById(R.id.livefeed);
        activity = JobDetail.this;
        picasso =  Glide.with(this);
        recyclerVieww=(RecyclerView) findViewById(R.id.fishPriceListttyy);


        try {
            // privateP only sets the starting lock icon and label here. privacyToggle must agree
            // with the icon, because the lock click handler reads it to decide which way to
            // switch.
            if (privateP == 1) {

                unlockImg.setImageResource(R.drawable.lock_img);
                txtPublic.setText(R.string.PRIVATE);
                privacyToggle = 1;
            } else {

                unlockImg.setImageResource(R.drawable.unlock);
                txtPublic.setText(R.string.PUBLIC);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The two arrows act as one toggle: exactly one is visible after each tap. The up arrow
        // collapses the categories panel and the down arrow expands it.
        upArrowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downArrowImg.setVisibility(View.VISIBLE);
                upArrowImg.setVisibility(View.GONE);
                categoriesLayout.setVisibility(View.GONE);
            }
        });
        downArrowImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downArrowImg.setVisibility(View.GONE);
                upArrowImg.setVisibility(View.VISIBLE);
                categoriesLayout.setVisibility(View.VISIBLE);
            }
        });
        unlockImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From public (toggle 0) a tap switches to private: publicdata becomes 1, the
                // categories panel opens so an audience can be chosen, and the toggle becomes 1.
                // From any other value a tap goes back to public with both set to 0.
                if (privacyToggle == 0) {
                    publicdata=1;
                    categoriesLayout.setVisibility(View.VISIBLE);
                    privacyToggle = privacyToggle + 1;
                    unlockImg.setImageResource(R.drawable.lock_img);
                    txtPublic.setText(R.string.PRIVATE);
                    if (privateP == 1 || privateP == 2) {
                        publicdata = 1;
                    }
                } else {
                    privacyToggle = 0;
                    publicdata=0;
                    unlockImg.setImageResource(R.drawable.unlock);
                    txtPublic.setText(R.string.PUBLIC);
                }

            }
        });
        // The lock image only shows or hides the privacy radio group. It does not change
        // publicdata.
        lockImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If not showing then show it
                if (radio.getVisibility() == View.VISIBLE) {
                    radio.setVisibility(View.GONE);
                } else {
                    radio.setVisibility(View.VISIBLE);
                }
            }
        });

// creating dialog
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);

        // The runnable runs on the main looper no sooner than 250 ms later, after onCreate has
        // returned, so it closes the dialog shown further down even if no list response has
        // arrived by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 250);

        recycleviewerr = (LinearLayout) findViewById(R.id.recycleviewerr);
        recycleviewerr.setVisibility(View.GONE);

        recycleviewerrr = (RelativeLayout) findViewById(R.id.recycleviewerrr);
        recycleviewerrr.setVisibility(View.GONE);

        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);

        if (CommonUtils.partner_id != 0) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            // The stored theme colour must be a colour int written in decimal, because
            // Integer.parseInt reads it and nothing here catches a NumberFormatException.
            gd.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            gd.setCornerRadius(15);

            sendImg.setBackgroundDrawable(gd);

        }

// launching the dialog
        dialog.show();

        // Each task object is created once. An AsyncTask instance can be executed only once, which
        // is why GroupcontactinviteTask builds a fresh instance when it goes on to load classes.
        loadcategoryTask = new LoadcategoryTask();
        userstatusupdateapiTask = new UserstatusupdateapiTask();
        eventstatusupdateapiTask = new EventstatusupdateapiTask();
        groupcontactinviteTask = new GroupcontactinviteTask();
        getapiviewstatusupdateTask = new GetapiviewstatusupdateTask();


        // Without a network, initwidgets is not called, so no S3 client is built, the spinners
        // stay empty and no feed fragment is loaded; only a toast is shown.
        if (CommonUtils.isNetworkAvailable(this)) {
            initwidgets();
            if ("birthday".equalsIgnoreCase(birthday)) {
                load_birthday(groupid);
                chatbox.setVisibility(View.GONE);
            } else {
                load_feeds();
            }
        } else {
            CommonUtils.toastLong(this, "No internet connection");
        }

        // These lists are created after initwidgets has queued requests that use them. That works
        // because Volley delivers responses on the main thread, which cannot run them until
        // onCreate returns.
        UserName = new ArrayList<>();
        EventName = new ArrayList<>();
        EventNamee = new ArrayList<>();
        GroupName = new ArrayList<>();
        CategoryName = new ArrayList<>();
        SubcategoryName = new ArrayList<>();
        GroupNamee = new ArrayList<>();
        GroupNameList = new ArrayList<>();
        CategoryViewId = new ArrayList<>();
        statusmodule_id = new ArrayList<>();
        viewimage = new ArrayList<>();
        CategoryViewName = new ArrayList<>();
        SubCategoryViewId = new ArrayList<>();

        whatsonminEdt = (EditText) findViewById(R.id.statuscontent);

        whatsonminEdt.setMovementMethod(new ScrollingMovementMethod());
        // While the field has focus, the parent is asked not to intercept touches, so a drag
        // scrolls the text inside the field instead of the page. Returning false lets the EditText
        // still handle the touch. An ACTION_SCROLL event gives interception back and is consumed.
        whatsonminEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (whatsonminEdt.hasFocus()) {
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

        searchMultiplecategory = (MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnercategory);
        searchMultipleusers = (MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnerUser);

        searchMultiSpinnerLimit = (MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnerLimit);
        searchMultipleEvents = (MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnerEvents);
        searchMultiplegroups = (MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnergroups);

        mLinearLayout = (LinearLayout) findViewById(R.id.list_image);
        mvideoLinearLayout = (LinearLayout) findViewById(R.id.list_imagee);
        sendImg = (FloatingActionButton) findViewById(R.id.sendImg);
        imagebutton = (FloatingActionButton) findViewById(R.id.imagebutton);
        // Clicks on the media button go to this activity's onClick, which opens the picker.
        findViewById(R.id.imagebutton).setOnClickListener(this);

        sendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button is disabled at once so repeated taps cannot send twice. Every
                // validation failure below enables it again, and both save methods enable it again
                // when they start.
                sendImg.setEnabled(false);

                Log.e("savebutton","sve");

                // In edit mode the existing status is updated; otherwise a new post is created
                // from the typed text.
                if ("statusupdateedittime".equalsIgnoreCase(statusupdate)) {

                    // A private edit needs at least one member, event or group selected. Otherwise
                    // the alert is shown and nothing is sent.
                    if(publicdata==1) {
                        final AlertDialog alertDialog = new AlertDialog.Builder(JobDetail.this).create();
                        // Setting Dialog Title
                        alertDialog.setTitle(getString(R.string.Feeds));
                        // Setting Dialog Message
                        alertDialog.setMessage(getString(R.string.Should_select_Users_Events_Groups));
                        // Setting OK Button
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        try {
                            if (selectedmemberslist.size() == 0 && selectedeventslist.size() == 0 && selectedgroupslist.size() == 0) {
                                sendImg.setEnabled(true);
                                alertDialog.show();
                            }
                            else {
                                getupdatesavebuttonstatusupdate(editstatusid);
                            }
                        } catch (Exception e) {
                            sendImg.setEnabled(true);
                            alertDialog.show();
                        }
                    }
                    else if(publicdata == 0){


                        // A public edit is sent without checking the audience lists.
                        getupdatesavebuttonstatusupdate(editstatusid);

                    }

                }
                else {

                    // Only non-empty text creates a post. Empty text shows an inline error on the
                    // field and re-enables the send button.
                    if (!whatsonminEdt.getText().toString().equals("") && whatsonminEdt.getText().length() != 0 && whatsonminEdt.getText().toString() != null) {
                        Log.e("savebutton","sve");
                        savebuttonCreatenewPost();
                    } else {
                        whatsonminEdt.setError(getString(R.string.field_cannot_be_empty));
                        whatsonminEdt.requestFocus();
                        sendImg.setEnabled(true);
                    }
                }

            }
        });


    }

    /**
     * Re-reads the extras and starts the background work: the group list when a group id is given,
     * an InitTask for the S3 client, and the list tasks chosen by statusupdate. Exceptions in the
     * first block are logged, and the rest of the method still runs.
     */
    public void initwidgets() {

        try {
            Intent intent = getIntent();


            groupid = intent.getStringExtra("group_id");

            topicid = intent.getIntExtra("topcid", 0);
            moduleid = intent.getIntExtra("moduleid", 0);
            feedtype = intent.getStringExtra("type");
            Log.e("topiciddetaail", String.valueOf(topicid));
            Log.e("topicidtt", String.valueOf(group_id));


            modulearraygroups = new ArrayList<>();

            // A non-zero group id is preselected, and the group and class lists are loaded at once
            // so that it can be matched.
            if (!groupid.equalsIgnoreCase("0")) {
                modulearraygroups.add(groupid);

                groupcontactinviteTask.execute();
            }
            // Builds the S3 client in the background. A second InitTask at the end of this method
            // does the same, and each one assigns s3client when it finishes.
            final InitTask task = new InitTask();
            task.execute();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets publicdata to 1 when privateP asks for a private start.
        addListenerOnRadioButton();
        // First-time and live modes load all four spinner lists straight away. Edit mode loads the
        // status first, and its response starts the four list tasks after filling the preselection
        // lists they read.
        if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate)) {

            loadcategoryTask.execute();
            userstatusupdateapiTask.execute();
            eventstatusupdateapiTask.execute();
            groupcontactinviteTask.execute();


        } else if ("statusupdateedittime".equalsIgnoreCase(statusupdate)) {
            // Existing media rows are shown only when the status belongs to the logged-in user.
            if (user_idprofilee == user_loginid) {
                recycleviewerr.setVisibility(View.VISIBLE);
                recycleviewerrr.setVisibility(View.VISIBLE);
            }
            getapiviewstatusupdateTask.execute();


        } else if ("live".equalsIgnoreCase(Livetype)) {

            loadcategoryTask.execute();
            userstatusupdateapiTask.execute();
            eventstatusupdateapiTask.execute();
            groupcontactinviteTask.execute();
            addListenerOnRadioButton();


        }

        final InitTask task = new InitTask();
        task.execute();
    }


    /**
     * Handles the media picker result for request code 1. Each picked item is copied into the
     * cache and given a tile and an upload. A cancelled pick or one with no data leaves everything
     * unchanged.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("data of intent", String.valueOf(data));

        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Log.e("selectionResult7777===", "" + data.getDataString());

            data.getParcelableArrayListExtra("content");
            imageVideoPathList = new ArrayList<>();

            mediaAddprogress.setMessage(getString(R.string.Uploading));
            mediaAddprogress.setCancelable(false);
            mediaAddprogress.show();
            // A multi-item pick comes back as ClipData, and a single item may come back only
            // through getData.
            if (data.getClipData() != null) {

                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {

                    Uri selectedImage = data.getClipData().getItemAt(i).getUri();
                    String mimeType = getContentResolver().getType(selectedImage);
                    String url = getImagePathFromInputStreamUri(selectedImage, i, mimeType);
                    if (url == null) continue;
                    Log.e("image_id su", url);
                    imageVideoPathList.add(url);
                    // The counter is the index of this path in the list, not i. For example, if
                    // the second of three picks fails to copy, the third gets counter 1. The last
                    // tile's counter therefore equals the final last index, which is what PostTask
                    // checks before closing the upload dialog.
                    addImages(url, imageVideoPathList.size() - 1);

                }
            } else if (data.getData() != null) {


                Uri selectedImage = data.getData();
                String mimeType = getContentResolver().getType(selectedImage);
                String url = getImagePathFromInputStreamUri(selectedImage, 0, mimeType);
                if (url != null) {
                    Log.e("image_id supathh", url);
                    imageVideoPathList.add(url);
                    addImages(url, 0);
                }

            }
            // If no item could be copied, no PostTask was started to close the upload dialog, so
            // it is closed here.
            if (imageVideoPathList.isEmpty()) {
                mediaAddprogress.dismiss();
            }

        }
    }

    /**
     * Resolves a media URI to its file path through the DATA column of the first row. It returns
     * null when the query gives no cursor.
     */
    public String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else return null;
    }

    /**
     * Copies a picked item into the app cache and returns the copy's path. The name it gets
     * depends on the MIME type and the index. A URI without an authority, or a failed open or
     * copy, returns null, which onActivityResult skips.
     */
    public String getImagePathFromInputStreamUri(Uri uri, int i, String mimeType) {
        InputStream inputStream = null;
        String filePath = null;

        // Only a URI with an authority is opened through the content resolver.
        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri); // context needed
                File photoFile = createTemporalFileFrom(inputStream, mimeType, i);

                filePath = photoFile.getPath();

            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                // The input stream is closed whether or not the copy succeeded.
                try {
                    if (inputStream != null)
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return filePath;
    }

    /**
     * Writes the whole stream into a new cache file and returns it. With a null stream it creates
     * no file and returns null.
     */
    private File createTemporalFileFrom(InputStream inputStream, String mimeType, int i) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile(mimeType, i);
            OutputStream outputStream = new FileOutputStream(targetFile);

            // Copies in 8 KB chunks until the end of the stream (-1). The stream is closed even if
            // the copy throws.
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return targetFile;
    }

    /**
     * The file name is a yyMMddHHmmss stamp, then the pick index, then a suffix. For example, the
     * third item, if its MIME type contains "video", gets "<stamp>2tempFileV.mp4". The index keeps
     * names apart within one pick, where items usually share the same second.
     */
    private File createTemporalFile(String mimeType, int i) {
        SimpleDateFormat dateFormat = new SimpleDateFormat( "yyMMddHHmmss" );
        Date date = Calendar.getInstance().getTime();
        String currentDate = dateFormat.format( date );
        // A video copy is given an mp4 name because addImages and GetapiviewstatusupdateTask tell
        // a video apart only by a name ending in "mp4".
        return  mimeType.contains("video") ? new File(getCacheDir(), currentDate + i + "tempFileV.mp4") : new File(getCacheDir(), currentDate +  i + "tempFile.jpg");
    }

    /**
     * Looks up a picked item's file path in MediaStore and adds it as a tile at the given
     * position. If anything throws, it falls back to the URI's raw path.
     */
    public void getPath(Uri uri, int position) {
        String selectedImagePath;

        try {
            File pictureFile = new File(uri.getPath());
            String image_id_s = pictureFile.getPath();
            // The text after the last ":" is used as the MediaStore _id; for example, a path
            // ending in "image:42" gives "42".
            final String[] image_id = image_id_s.split(":");
            final String imageID = image_id[image_id.length - 1];
            Cursor cursor;
            // A path containing "video" is looked up in the video table and any other path in the
            // image table.
            if (pictureFile.getPath().contains("video")) {
                String[] filePathColumn = {MediaStore.Video.Media.DATA};
                cursor = this.getContentResolver().query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        filePathColumn, "_id = ? ", new String[]{imageID}, null);
            } else {
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                cursor = this.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        filePathColumn, "_id = ? ", new String[]{imageID}, null);
            }

            if (cursor != null) {
                cursor.moveToFirst();
                if (pictureFile.getPath().contains("video")) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    selectedImagePath = cursor.getString(columnIndex);
                } else {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    selectedImagePath = cursor.getString(columnIndex);
                }
                imageVideoPathList.add(selectedImagePath);
                cursor.close();
                Log.e("selectionResu0--=---", selectedImagePath);
                addImages(selectedImagePath, position);
            }

        } catch (Exception e) {
            e.printStackTrace();

            // Fallback: the raw URI path is used as the file path, so a tile and an upload are
            // still created.
            File pictureFile = new File(uri.getPath());
            Log.e("image_id su0--=-?", pictureFile.getPath());
            imageVideoPathList.add(pictureFile.getPath());
            addImages(pictureFile.getPath(), position);
        }
    }


    /**
     * Adds one preview tile for a local media file and starts its upload. The tile's attachment
     * slot and its position counter are fixed here, before the upload finishes.
     */
    private void addImages(String mediaPath, int imageVideoCounter) {
        // Picked videos are cached with an "mp4" name, so the choice between image tile and video
        // tile follows the file name.
        if (!mediaPath.endsWith("mp4")) {
            final LinearLayout itemView;
            // Inflating with a null parent drops the layout's own size, so explicit 285 by 285
            // pixel params are supplied when the tile is added.
            itemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.imageitems, null);

            final ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            final ImageView crossImage = (ImageView) itemView.findViewById(R.id.close);
            final TextView profileURl = (TextView) itemView.findViewById(R.id.textView);

            // The path is stored in a hidden text view and read back, so str is the same string as
            // mediaPath.
            profileURl.setText(mediaPath);
            profileURl.setVisibility(View.INVISIBLE);

            final String str = profileURl.getText().toString();
            // imageVideo counts every tile ever added, across both images and videos, and never
            // goes down. Each remove handler marks the slot reserved at creation time, not the
            // tile's current position in the layout.
            imageVideo = (imageVideo + 1);
            final int finalimageVideo = imageVideo;
            // Reserve this tile's slot in the attachment list; "A" stands until the id arrives.
            final int attachmentSlot = mobiledataidfunction.size();
            mobiledataidfunction.add("A");
            // The third argument, "0" for image and "1" for video, is passed to PostTask, but
            // doInBackground does not read it. The fourth is the reserved attachment slot.
            new PostTask().execute(str, String.valueOf(imageVideoCounter), String.valueOf(0), String.valueOf(attachmentSlot));


            // Removing a tile takes it off the screen and marks its slot as removed. An id that
            // arrives later is then not written, and the "A" is stripped before sending.
            crossImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLinearLayout.removeView(itemView);
                    // "A" marks a removed attachment; it is stripped before sending
                    removedAttachmentSlots.add(attachmentSlot);
                    mobiledataidfunction.set(attachmentSlot, "A");

                    // The app cache directory is handed to LoginSessionManagement.deleteTempFiles
                    // after each removal.
                    LoginSessionManagement.deleteTempFiles(getCacheDir());

                }
            });

            Log.e("url4pathofimg", String.valueOf(str));
            Glide.with(this).load(str).into(imageView);

            // 285 by 285 pixels with 10 px side and 5 px top and bottom margins; the same size is
            // used for video tiles.
            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(285, 285);

            imageViewLayoutParams.setMargins(10, 5, 10, 5);
            mLinearLayout.addView(itemView, imageViewLayoutParams);

        } else {
            // Video tiles go into their own row, mvideoLinearLayout, and are otherwise built and
            // removed in the same way as image tiles.
            final LinearLayout itemViewe;
            Log.e("inside videogoing", "inside videogoing");
            itemViewe = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.videoitems, null);
            final ImageView imageVieww = (ImageView) itemViewe.findViewById(R.id.image);
            final ImageView crossImagee = (ImageView) itemViewe.findViewById(R.id.close);
            final TextView profileURle = (TextView) itemViewe.findViewById(R.id.textView);

            profileURle.setText(mediaPath);
            profileURle.setVisibility(View.INVISIBLE);

            final String str = profileURle.getText().toString();
            Log.e("urlpathofselectedvideo", str);
            imageVideo = (imageVideo + 1);
            final int finalimageVideo = imageVideo;
            Log.e("videoposition ", "N---ULL---" + finalimageVideo);

            final int attachmentSlot = mobiledataidfunction.size();
            mobiledataidfunction.add("A");
            // The third argument is "1" for video; the slot is reserved just before the upload
            // starts, as for images.
            new PostTask().execute(str, String.valueOf(imageVideoCounter), String.valueOf(1), String.valueOf(attachmentSlot));

            crossImagee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mvideoLinearLayout.removeView(itemViewe);
                    removedAttachmentSlots.add(attachmentSlot);
                    mobiledataidfunction.set(attachmentSlot, "A");
                    LoginSessionManagement.deleteTempFiles(getCacheDir());
                }
            });
            // Glide loads a still frame from the local video file as the thumbnail.
            Glide.with(this).load(str).into(imageVieww);
            LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(285, 285);
            imageViewLayoutParams.setMargins(10, 5, 10, 5);

            mvideoLinearLayout.addView(itemViewe, imageViewLayoutParams);

        }


    }


    /**
     * Opens a picker for any MIME type with multiple selection allowed, and the result comes back
     * to onActivityResult under request code 1. The option argument is not read.
     */
    private void handleOptionDemoSelected(int option) {
        Intent intent;
        intent =  new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setPackage("com.google.android.apps.photos");
        startActivityForResult(intent, 1);

    }

    /**
     * Only the media button is handled here; the other clickable views have their own listeners.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imagebutton) {
            handleOptionDemoSelected(0);
        }
    }

    // Uploads the selected file to S3 and registers it as a status attachment
    public class PostTask extends AsyncTask<String, Integer, String> {
        /**
         * Arguments: [0] local path, [1] tile counter, [2] media kind, [3] attachment slot. Each
         * PostTask uses AsyncTask's default serial executor, so uploads run one at a time after
         * any InitTask queued before them.
         */
        @Override
        protected String doInBackground(String... sUrl) {

            String url = sUrl[0];
            int videoC = Integer.valueOf(sUrl[1]);
            try {

                Date d = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss");
                String currenttime = sdf.format(d);
                Log.e("getcurrentdate", currenttime);
                // The object key is the folder, the upload time in ddMMyyyyHHmmss and the cache
                // file name, e.g. "Status/<time>/<stamp>0tempFile.jpg". The time part keeps repeat
                // uploads of the same name apart.
                String img_id = url.substring(url.lastIndexOf("/") + 1);
                String currenttime_img_id_format = folderName + "/" + currenttime + "/" + img_id;
                Log.e("filenameofcontent", currenttime_img_id_format);

                // The extension is the text after the last dot, e.g. "jpg"; it is sent as the
                // mimetype parameter.
                String lasttype = img_id.substring(img_id.lastIndexOf(".") + 1);
                Log.e("lasttype", lasttype);

                File file = new File(url);
                long length = file.length();
                Log.e("fileToUploadlength", "  -- " + url);
                if (lasttype.endsWith("mp4") || lasttype.endsWith("bmp") || lasttype.endsWith("jpg") || lasttype.endsWith("png") || lasttype.endsWith("webp") || lasttype.endsWith("heic") || lasttype.endsWith("heif")) {
                    try {
                        // The integer division means compression starts at 2,000,000 bytes:
                        // 1,999,999 / 1,000,000 is 1, which is not greater than 1.
                        if (length / 1000000 > 1) {

                            // Compressed at quality 50 into a new file that replaces the one to
                            // upload. If compression throws, as it can for a video, the catch
                            // below keeps the original file.
                            file = new Compressor(context).setQuality(50).compressToFile(file);
                            Log.e("c", "  -- " + file.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The PublicRead ACL lets the URL from getUrl be fetched without credentials; that
                // URL is what the server is given as s3_url.
                PutObjectRequest por = new PutObjectRequest("uploads.example", currenttime_img_id_format, file).withCannedAcl(CannedAccessControlList.PublicRead);
                s3client.putObject(por);
                // The array is read by attachmentviamobile by position: [0] file name, [1] upload
                // time for the dir parameter, [2] extension, [3] public URL, [4] attachment slot.
                String[] strings = {img_id, currenttime, lasttype, String.valueOf(s3client.getUrl("uploads.example", currenttime_img_id_format)), sUrl[3]};
                Log.e("mediaCount -=---------", videoC + "");
                // attachmentviamobile only queues the registration request. The upload dialog is
                // then closed when this tile's counter is the last index of imageVideoPathList,
                // which is normally the last item of the pick.
                if (attachmentviamobile(strings) <= 1) {
                    if (videoC == imageVideoPathList.size() - 1) {
                        if (mediaAddprogress != null)
                            mediaAddprogress.dismiss();
                    }
                }

            } catch (Exception e) {
                // Any failure, including s3client still being null, closes the upload dialog. The
                // tile stays, and its slot keeps "A", so the save methods leave it out of
                // attachment_id.
                mediaAddprogress.dismiss();
                e.printStackTrace();
            }

            return "All Done!";
        }
    }


    private class InitTask extends AsyncTask<Void, Void, Void> {
        /**
         * Builds an S3 client on a pool thread and asks for the "Status" folder. PostTask needs
         * this client, so the task must run before any upload.
         */
        @Override
        protected Void doInBackground(Void... params) {

            // The thread policy is set for the pool thread running this task and lets blocking
            // network calls through.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Up to 3 retries, 500,000 ms (500 s) connection and socket timeouts, HTTPS only.
            ClientConfiguration clientConf = new ClientConfiguration();
            clientConf.setMaxErrorRetry(3);
            clientConf.setConnectionTimeout(500000);
            clientConf.setSocketTimeout(500000);
            clientConf.setProtocol(Protocol.HTTPS);
            // Credentials come from a caching Cognito provider for the identity pool id and region
            // given here; the provider caches them for later sessions.
            CognitoCachingCredentialsProvider credentials = new CognitoCachingCredentialsProvider(JobDetail.this, "IDENTITY_POOL_ID_PLACEHOLDER", Regions.DEFAULT_REGION);
            s3client = new AmazonS3Client(credentials, clientConf);
            // The default endpoint is replaced with the one in HowdyUtils before any request is
            // made.
            s3client.setEndpoint(HowdyUtils.S3_ENDPOINT);

            // Creates the folder object under which every upload key is placed.
            createFolder("uploads.example", folderName, s3client);
            return null;
        }
    }

    /**
     * First segment of every upload key and the name of the folder createFolder makes. The dir
     * parameter of the registration request also uses "Status/".
     */
    String folderName = "Status";

    /**
     * Attachment slots whose tiles were removed. attachmentviamobile checks it so that an id
     * arriving after removal does not overwrite the slot's "A".
     */
    ArrayList<Integer> removedAttachmentSlots = new ArrayList<>();

    /**
     * Tells the server about one uploaded file and, when the reply comes, writes the returned
     * attachment id into the file's slot. The request is queued here, and its reply is handled
     * later on the main thread.
     */
    public int attachmentviamobile(String[] attachdata) {
        // The token read from these preferences is kept in AccessToken; the URL itself is built
        // with the token from LoginSessionManagement.
        SharedPreferences settings1 = getApplicationContext().getSharedPreferences("Get_Access_Token", 0);
        AccessToken = (settings1.getString("AccessToken", ""));
        String stream_name_URL = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("attachmentviamobile", stream_name_URL);
        // A one-element array, because an anonymous listener can capture only effectively final
        // locals. The response listener writes into it when Volley delivers the reply.
        int statusReturn[] = {0};
        // The slot was passed as a string through PostTask's arguments and is parsed back here.
        final int attachmentSlot = Integer.parseInt(attachdata[4]);
        StringRequest sr = new StringRequest(Request.Method.POST, stream_name_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {
                    Log.e("responSEOFatt", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The attachment id is read from the "data" field. A reply without it
                        // throws, the error is logged, and the slot keeps "A".
                        mobiledataid = jsonObject.getString("data");

                        Log.e("mobiledataid", mobiledataid);
                        // The id fills the slot reserved for its tile, unless the tile was removed.
                        if (!removedAttachmentSlots.contains(attachmentSlot)) {
                            mobiledataidfunction.set(attachmentSlot, mobiledataid);
                        }

                        Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));

                        statusReturn[0] = 1;
                    } catch (Exception e) {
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

                Map<String, String> params = new HashMap<String, String>();

                params.put("filename", attachdata[0]);

                params.put("class", "StatusMobile");
                params.put("dir", "Status/" + attachdata[1]);
                params.put("mimetype", attachdata[2]);
                // File size, height, width and thumb are sent as fixed values, not measured from
                // the file.
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", attachdata[3]);

                Log.e("paramsssofstatusmobile", String.valueOf(params));
                return params;
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(sr);
        // Removes any cached entry for this URL from the shared queue's cache.
        requestQueue.getCache().remove(stream_name_URL);

        return statusReturn[0];
    }

    /**
     * Loads the subcategories of the given comma-separated category ids, e.g. "3, 7", and fills
     * the subcategory spinner. Preselected ids are appended to subcategoryidlist and
     * itemselectedsubcategory without clearing them first; only the spinner listener replaces both
     * lists.
     */
    public void loadsubcategory(String categries) {

        String TOP_25_URL = HowdyUtils.Get_Sub_Cate(categries, LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("subcategoryurl", TOP_25_URL);


        StringRequest sr = new StringRequest(Request.Method.GET, TOP_25_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                if (response != null) {
                    Log.e("response",  String.valueOf(response));
                    List<KeyPairBoolData> listArray1 = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The "data" array holds the subcategories, each with "name" and "id".
                        jsonArray_subcategories = jsonObject.getJSONArray("data");
                        Log.e("SubCategoryViewId==--",  String.valueOf(SubCategoryViewId));
                        for (int i = 0; i < jsonArray_subcategories.length(); i++) {
                            JSONObject json_data1 = jsonArray_subcategories.getJSONObject(i);
                            subcategry = json_data1.getString("name");
                            subcategoryid = json_data1.getString("id");

                            KeyPairBoolData h = new KeyPairBoolData();
                            h.setName(subcategry);
                            h.setId(json_data1.getInt("id"));

                            h.setSelected(false);

                            // First-time mode preselects only the first subcategory.
                            if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && i == 0) {
                                h.setSelected(true);
                                subcategoryidlist.add(subcategoryid);

                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("value", subcategoryid);
                                jsonObject1.put("display", subcategry);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject1);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                            } else if (SubCategoryViewId.contains(subcategoryid)) {
                                numberOfEqualElements = i;
                                Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                                h.setSelected(true);

                                subcategoryidlist.add(subcategoryid);


                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("value", subcategoryid);
                                jsonObject1.put("display", subcategry);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(jsonObject1);
                                itemselectedsubcategory.add(jsonArraysubcategory);

                            } else {

                                // In live mode the first subcategory is preselected and the
                                // selection is also published as CommonUtils.event_subcategory_id.
                                Intent intent = getIntent();
                                Livetype = intent.getStringExtra("Livetype");

                                if ("live".equalsIgnoreCase(Livetype)) {

                                    if (i == 0) {
                                        h.setSelected(true);



                                        subcategoryidlist.add(subcategoryid);

                                        CommonUtils.event_subcategory_id = subcategoryidlist;

                                        JSONObject jsonObject1 = new JSONObject();
                                        jsonObject1.put("value", subcategoryid);
                                        jsonObject1.put("display", subcategry);
                                        jsonArraysubcategory = new JSONArray();
                                        jsonArraysubcategory.put(jsonObject1);
                                        itemselectedsubcategory.add(jsonArraysubcategory);


                                    }
                                }


                            }
                            listArray1.add(h);

                        }

                        Log.e("listArray1", "" + String.valueOf(listArray1.size()));

                        // Each change of selection rebuilds both subcategory lists from the
                        // checked items and publishes the ids to CommonUtils.event_subcategory_id.
                        // Deselecting everything leaves both lists empty.
                        searchMultiSpinnerLimit.setItems(listArray1, -1, new SpinnerListener() {
                            @Override
                            public void onItemsSelected(List<KeyPairBoolData> items) {


                                itemselectedsubcategory = new ArrayList<>();
                                subcategoryidlist = new ArrayList<>();

                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).isSelected()) {


                                        String value = items.get(i).getName();

                                        try {
                                            subcategoryidlist.add(String.valueOf(items.get(i).getId()));

                                            JSONObject jsonObject1 = new JSONObject();
                                            jsonObject1.put("value", items.get(i).getId());
                                            jsonObject1.put("display", value);
                                            jsonArraysubcategory = new JSONArray();
                                            jsonArraysubcategory.put(jsonObject1);
                                            itemselectedsubcategory.add(jsonArraysubcategory);

                                            CommonUtils.event_subcategory_id = subcategoryidlist;

                                            Log.e("livedata",  String.valueOf(CommonUtils.event_subcategory_id));

                                        } catch (JSONException e) {

                                        }
                                    }


                                }
                                Log.e("itemselected---",  String.valueOf(itemselectedsubcategory));
                                Log.e("subcategoryidlist---",  String.valueOf(subcategoryidlist));

                            }
                        });

                        // The limit is one less than the number of items, e.g. 4 for 5
                        // subcategories. When the spinner reports it exceeded, the listener shows
                        // the Choose_one toast.
                        searchMultiSpinnerLimit.setLimit(listArray1.size() - 1, new MultiSpinnerSearch.LimitExceedListener() {


                            @Override
                            public void onLimitListener(KeyPairBoolData data) {
                                Toast.makeText(JobDetail.this, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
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

                if (error != null) {
                    Log.e("error",  String.valueOf(error));
                }

            }
        }) {


            @Override
            protected Map<String, String> getParams() {


                Map<String, String> params = new HashMap<String, String>();


                Log.e("params",  String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }


        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(sr);
        requestQueue.getCache().remove(TOP_25_URL);

    }


    /**
     * Only raises publicdata to 1 when privateP is 1 or 2; any other privateP leaves publicdata
     * unchanged.
     */
    public void addListenerOnRadioButton() {

        if (privateP == 1) {
            publicdata = 1;
        }
        if (privateP == 2) {
            publicdata = 1;
        }

    }

    /**
     * Creates a new post in the topic from the typed text, the selection lists and the ready
     * attachment ids. On success it sends a push and reloads the feed; on a network error it
     * closes the screen.
     */
    public void savebuttonCreatenewPost() {
        Intent intent = getIntent();

        // The "group_id" extra must be a decimal integer string. Integer.parseInt throws
        // otherwise, and nothing in this method catches it.
        group_id = Integer.parseInt(intent.getStringExtra("group_id"));
        topicid = intent.getIntExtra("topcid", 0);
        moduleid = intent.getIntExtra("moduleid", 0);
        feedtype = intent.getStringExtra("type");
        Log.e("topiciddetaail", String.valueOf(topicid));
        statussubject = whatsonminEdt.getText().toString();


        SharedPreferences _settings = getApplicationContext().getSharedPreferences("Get_Access_Token", 0);
        AccessToken = (_settings.getString("AccessToken", ""));

        String stream_name_URL = HowdyUtils.STATUS_UPDATE(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("streariptionpost", stream_name_URL);


        ProgressDialog csprogress = new ProgressDialog(JobDetail.this);
        csprogress.setMessage(getResources().getString(R.string.loading));

        csprogress.show();

        // The send button is enabled again here, before the request is queued.
        sendImg.setEnabled(true);

        StringRequest sr = new StringRequest(Request.Method.POST, stream_name_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {

                    Log.e("responSEOFgroupinvite",  String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // The reply must carry "id" and an "error" object with "code"; if either
                        // is missing, the JSONException skips the success and failure handling,
                        // and only the dialog cleanup below runs.
                        statusupdateid = jsonObject.getString("id");

                        Log.e("statusupdateid", statusupdateid);
                        JSONObject jObject = jsonObject.getJSONObject("error");
                        int code = jObject.getInt("code");
                        if (code == 0) {


                            // Code 0 means the post was created; the push request is given the new
                            // status id.
                            NewPostpush(statusupdateid);
                            CommonUtils.hideKeyPad(JobDetail.this);

                            try {


                                // Commits a fresh TopicChatFragment in place of the current one.
                                load_feeds();


                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            Toast.makeText(JobDetail.this, "Chat Post not created ", Toast.LENGTH_SHORT).show();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }

                try {
                    // FeedsDetailView.activity is finished whatever the reply was. If it is null,
                    // or finish throws, the exception is caught and logged.
                    FeedsDetailView.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error",  String.valueOf(error));
                    // A network error closes this screen through callEnd, which also clears the
                    // cache files.
                    callEnd();
                }

                if (csprogress != null) {
                    csprogress.dismiss();
                }

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("flag", "status");
                params.put("subject", statussubject);
                // A new post always sends privacy "1"; only the edit request sends publicdata.
                params.put("privacy", "1");
                params.put("content", "status");
                params.put("is_active", "1");
                params.put("module_name", "all");
                params.put("meta_keywords", "all");
                params.put("meta_description", "all");
                // The lists are sent in their printed form. For example, an empty list is sent as
                // "[]".
                params.put("select_members_categories", String.valueOf(selectedmemberslist));
                params.put("itemselectedcategories", String.valueOf(itemselectedcategory));
                params.put("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                params.put("select_event_categories", String.valueOf(categoryidlist));
                params.put("sub_event_categories_id", String.valueOf(subcategoryidlist));
                params.put("select_events_categories", String.valueOf(selectedeventslist));
                params.put("select_groups_categories", String.valueOf(selectedgroupslist));
                params.put("videos", "");
                params.put("image_data", "");

                // Removed attachments are left in the list as "A". Replacing "A," drops them from
                // the printed list, e.g. [A, 12, 13] becomes [ 12, 13]. A trailing removed entry
                // is dropped together with the comma before it.
                String mobiledatastatusarrayString = String.valueOf(mobiledataidfunction).replace("A,", "").replaceAll(",?\\s*A\\]", "]");

                Log.e("attachment_id--",  mobiledatastatusarrayString);

                params.put("attachment_id", mobiledatastatusarrayString);
                params.put("topic_id", String.valueOf(topicid));
                // topic_id and is_topic 1 attach the post to the topic from the "topcid" extra.
                params.put("is_topic", String.valueOf(1));

                params.put("statusfrom", "android");
                // partner_id is sent only for a partner build, i.e. when the partner id is
                // non-zero.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }

                Log.e("paramsssofstatusdata",  String.valueOf(params));
                return params;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(sr);
        requestQueue.getCache().remove(stream_name_URL);
        sr.setShouldCache(false);
        // 30 s timeout, no retries, backoff multiplier 1.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1));

    }


    /**
     * Asks the server to send the push for a new status. The reply is only logged and errors are
     * ignored; 30 s timeout, no retries.
     */
    public void NewPostpush(String statusupdateid) {


        String pushURL = HowdyUtils.pushRequest(statusupdateid, LoginSessionManagement.getAccessToken(getApplicationContext()));

        StringRequest sr = new StringRequest(Request.Method.POST, pushURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("push res",  String.valueOf(response));


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(sr);
        requestQueue.getCache().remove(pushURL);
        sr.setShouldCache(false);
        sr.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1));

    }
    /**
     * Finishes the screen and clears the cache directory, which holds the copied media.
     */
    public void callEnd() {
        finish();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Sends the edited text, privacy, audience and attachment ids for the status editstatusid. On
     * success an alert is shown, and its OK button closes the screen. On a network error the
     * screen closes at once.
     */
    public void getupdatesavebuttonstatusupdate(String editstatusid) {
        ProgressDialog csprogress = new ProgressDialog(JobDetail.this);
        csprogress.setMessage(getResources().getString(R.string.loading));

// Show Loading
        csprogress.show();
        // As for a new post, the button is enabled again before the request is queued.
        sendImg.setEnabled(true);
        statussubject = whatsonminEdt.getText().toString();


        SharedPreferences _settings = getApplicationContext().getSharedPreferences("Get_Access_Token", 0);
        AccessToken = (_settings.getString("AccessToken", ""));

        String stream_name_URL = HowdyUtils.STATUS_UPDATEedit(LoginSessionManagement.getAccessToken(getApplicationContext()));

        Log.e("streamnameden", stream_name_URL);

        StringRequest sr = new StringRequest(Request.Method.POST, stream_name_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response != null) {

                    Log.e("responSEOFgroupinvite",  String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        statusupdateid = jsonObject.getString("id");

                        Log.e("statusupdateid", statusupdateid);

                        JSONObject jObject = jsonObject.getJSONObject("error");
                        int code = jObject.getInt("code");
                        if (code == 0) {


                            // Shown only when the reply's error code is 0. For other codes only
                            // the dialog cleanup below runs.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(JobDetail.this);
                            builder1.setMessage(R.string.UpdatedSuccessfully);
                            builder1.setCancelable(true);

                            builder1.setPositiveButton(
                                    getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            // OK closes the screen through callEnd, which also
                                            // clears the cache files.
                                            callEnd();
                                        }
                                    });


                            AlertDialog alert11 = builder1.create();
                            alert11.show();

                            CommonUtils.hideKeyPad(JobDetail.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                if (csprogress != null) {
                    csprogress.dismiss();
                }


                try {
                    // The feeds detail screen is finished after every reply, success or not.
                    FeedsDetailView.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error != null) {
                    Log.e("error",  String.valueOf(error));

                }

                if (csprogress != null) {
                    csprogress.dismiss();
                }

                try {
                    FeedsDetailView.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After an error the screen is closed too, so the edit is not kept on screen.
                callEnd();

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("flag", "status");
                params.put("subject", statussubject);
                // Unlike the new-post request, privacy here follows publicdata: 1 private, 0
                // public.
                params.put("privacy", String.valueOf(publicdata));
                params.put("content", "status");
                params.put("is_active", "1");
                params.put("module_name", "all");
                params.put("meta_keywords", "all");
                params.put("meta_description", "all");

                params.put("statusfrom", "android");

                params.put("select_members_categories", String.valueOf(selectedmemberslist));
                params.put("itemselectedcategories", String.valueOf(itemselectedcategory));
                params.put("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                params.put("select_event_categories", String.valueOf(categoryidlist));
                params.put("sub_event_categories_id", String.valueOf(subcategoryidlist));
                params.put("select_events_categories", String.valueOf(selectedeventslist));
                params.put("select_groups_categories", String.valueOf(selectedgroupslist));
                params.put("videos", "");
                params.put("image_data", "[]");


                // The status id tells the server which post to overwrite.
                params.put("id", editstatusid);
                // Same filtering as for a new post. For example, [A] becomes [] through the regex,
                // and [12, A] becomes [12].
                String mobiledatastatusarrayString = String.valueOf(mobiledataidfunction).replace("A,", "").replaceAll(",?\\s*A\\]", "]");

                Log.e("attachment_id-------",  mobiledatastatusarrayString);
                params.put("attachment_id", mobiledatastatusarrayString);
                Log.e("paramsssofstatusdata",  String.valueOf(params));
                return params;
            }
        };

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(sr);
        requestQueue.getCache().remove(stream_name_URL);
        sr.setShouldCache(false);
        sr.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1));

    }


    /**
     * Shows modelListt in a horizontal RecyclerView. Nested scrolling is switched off so that the
     * enclosing scroll view handles vertical drags.
     */
    public void callviewvideoadapter() {
        mAdapter = new VideoListViewAdapter(modelListt, picasso, context);

        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(JobDetail.this);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerVieww.setLayoutManager(horizontalLayoutManagaer);
        recyclerVieww.setItemAnimator(new DefaultItemAnimator());
        recyclerVieww.setAdapter(mAdapter);
        ViewCompat.setNestedScrollingEnabled(recyclerVieww, false);

    }

    /**
     * The video player gets the back press first; only when it does not consume it are the tasks
     * cancelled, the screen closed and the cache files deleted.
     */
    @Override
    public void onBackPressed() {

        if (PlayerManager.getInstance().onBackPressed()) return;

        cancelTask();
        finish();
        super.onBackPressed();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }


    /**
     * Checks isShowing, so the several list responses can call it without error after the dialog
     * has closed.
     */
    private void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Cancels the tasks as soon as the window detaches.
     */
    @Override
    public void onDetachedFromWindow() {
        cancelTask();
        super.onDetachedFromWindow();
    }

    /**
     * Cancels the tasks and deletes the cached copies of picked media when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {

        cancelTask();
        super.onDestroy();
        LoginSessionManagement.deleteTempFiles(getCacheDir());

    }

    /**
     * The back key is handled here before onBackPressed: the player may consume it; otherwise the
     * tasks are cancelled and the screen is finished before the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PlayerManager.getInstance().onBackPressed()) return true;
            cancelTask();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaving the app, for example with the home key, cancels the list tasks.
     */
    @Override
    protected void onUserLeaveHint() {
        cancelTask();
        super.onUserLeaveHint();
    }

    /**
     * Cancels each list task that has been created. Cancelling a task that has finished or never
     * ran does nothing.
     */
    public void cancelTask() {

        if (loadcategoryTask != null) {
            loadcategoryTask.cancel(true);
        }

        if (userstatusupdateapiTask != null) {
            userstatusupdateapiTask.cancel(true);
        }

        if (eventstatusupdateapiTask != null) {
            eventstatusupdateapiTask.cancel(true);
        }

        if (groupcontactinviteTask != null) {
            groupcontactinviteTask.cancel(true);
        }

        if (getapiviewstatusupdateTask != null) {
            getapiviewstatusupdateTask.cancel(true);
        }


    }


    /**
     * Configuration changes are forwarded to the video player manager.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Puts the topic's chat fragment in rootFeedLayout. The "group_id" extra must parse as an int,
     * or parseInt throws here. commit is asynchronous, so the fragment appears on a later
     * main-thread pass.
     */
    private void load_feeds() {

        Intent intent = getIntent();
        group_id = Integer.parseInt(intent.getStringExtra("group_id"));
        topicid = intent.getIntExtra("topcid", 0);
        moduleid = intent.getIntExtra("moduleid", 0);
        feedtype = intent.getStringExtra("type");



        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new TopicChatFragment();

        Bundle bundle = new Bundle();
        // Mode 3 together with the topic id as event_id are the fragment's arguments for a topic
        // feed.
        bundle.putInt("private", 3);
        bundle.putInt("event_id", topicid);
        fragment.setArguments(bundle);



        // replace the container with the new fragment
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootFeedLayout, fragment);
                fragmentTransaction.commit();
            }
        }

    }


    /**
     * Puts the birthday chat for the given group in rootFeedLayout and stores the id in groupid.
     */
    private void load_birthday(String groupid1) {

        this.groupid = groupid1;

        // The group id must be a decimal integer string; otherwise parseInt throws, and the
        // onCreate caller's catch absorbs it.
        int birthdayGroupId = Integer.parseInt(groupid1);

        Log.e("groupiddata", String.valueOf(birthdayGroupId));


        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = new TopicChatFragment();

        Bundle bundle = new Bundle();
        // Mode 4 with the group id as event_id, plus the module id and feed type from the extras.
        bundle.putInt("private", 4);

        bundle.putInt("event_id", birthdayGroupId);
        bundle.putInt("moduleid", moduleid);
        bundle.putString("type", feedtype);



        fragment.setArguments(bundle);

        // replace the container with the new fragment
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootFeedLayout, fragment);
                fragmentTransaction.commit();
            }
        }

    }



    /**
     * Loads one list for the groups spinner, groups when type is 0 and classes otherwise.
     * doInBackground only builds and queues the Volley request, and the response is handled on the
     * main thread.
     */
    private class GroupcontactinviteTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            String pref;
            if (type == 0) {
                pref = "group";
            } else {
                pref = "class";
            }
            // The list name is given to feedItemListCall together with the session token.
            String stream_name_URL = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(getApplicationContext()), pref);


            Log.e("streamnameinvite", stream_name_URL);

            final StringRequest sr = new StringRequest(Request.Method.GET, stream_name_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (response != null) {

                        Log.e("GroupctinviteTask ",  String.valueOf(response));
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            String value1;

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_data1 = jsonArray.getJSONObject(i);
                                value1 = json_data1.getString("title");
                                String id = json_data1.getString("id");

                                KeyPairBoolData h = new KeyPairBoolData();



                                // A group whose id is in modulearraygroups starts selected and is
                                // added to selectedgroupslist even before the user opens the
                                // spinner.
                                if (modulearraygroups.contains(id)) {

                                    Log.e("statusmoduileusers1",  String.valueOf(statusmodule_id));
                                    h.setSelected(true);
                                    JSONObject jsonObjectmembers = new JSONObject();
                                    jsonObjectmembers.put("value", id);
                                    jsonObjectmembers.put("display", value1);
                                    selectedgroupslist.add(jsonObjectmembers.toString());

                                }

                                // getString returns the text "null" for a JSON null, so entries
                                // with a null title or id are left out of the spinner.
                                if (!value1.equals("null") && !id.equals("null")) {

                                    h.setName(value1);
                                    h.setId(json_data1.getLong("id"));
                                    listArrayGroups.add(h);
                                }

                            }

                            // after the groups, load the classes as well
                            if (type == 0) {
                                type = 1;


                                groupcontactinviteTask = new GroupcontactinviteTask();
                                groupcontactinviteTask.execute();


                            }
                            // The spinner is given listArrayGroups after each response, so after
                            // the class pass it shows groups and classes together.
                            searchMultiplegroups.setItems(listArrayGroups, -1, new SpinnerListener() {
                                @Override
                                public void onItemsSelected(List<KeyPairBoolData> items) {
                                    // Each change of selection rebuilds selectedgroupslist from
                                    // the checked items, dropping the preselected entries.
                                    selectedgroupslist = new ArrayList<>();

                                    for (int i = 0; i < items.size(); i++) {
                                        if (items.get(i).isSelected()) {

                                            String values = items.get(i).getName();

                                            try {
                                                JSONObject jsonObjectgroup = new JSONObject();
                                                jsonObjectgroup.put("value", items.get(i).getId());
                                                jsonObjectgroup.put("display", values);
                                                selectedgroupslist.add(jsonObjectgroup.toString());

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The loading dialog is closed after every response and error.
                    dismissProgressDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error != null) {
                        Log.e("error",  String.valueOf(error));

                    }
                    dismissProgressDialog();
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    Log.e("paramsssofstatus",  String.valueOf(params));
                    return params;
                }
            };


            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(sr);
            requestQueue.getCache().remove(stream_name_URL);
            sr.setShouldCache(false);
            // 30 s timeout, no retries, backoff multiplier 1.
            sr.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    1));
            return null;
        }
    }

    /**
     * Shared by the group and class passes and never cleared here, so both lists are added to it.
     */
    List<KeyPairBoolData> listArrayGroups = new ArrayList<>();

    /**
     * Items for the events spinner, appended by EventstatusupdateapiTask.
     */
    List<KeyPairBoolData> listArrayEventS = new ArrayList<>();

    /**
     * Loads the categories, marks the preselected ones, fetches their subcategories and wires the
     * category spinner. Other tasks read the fields it sets, such as categry, categoryid and
     * jsonObject1.
     */
    private class LoadcategoryTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            String stream_name_URL = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(getApplicationContext()));

            Log.e("category url",  String.valueOf(stream_name_URL));

            final StringRequest sr = new StringRequest(Request.Method.GET, stream_name_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (response != null) {
                        try {

                            List<KeyPairBoolData> listArray = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(response);
                            Log.e("LoadcategoryTask ",  String.valueOf(response));
                            JSONArray categoryArray = jsonObject.getJSONArray("data");

                            for (int i = 0; i < categoryArray.length(); i++) {
                                jsonObject1 = categoryArray.getJSONObject(i);
                                categry = jsonObject1.getString("name");
                                categoryid = jsonObject1.getString("id");

                                KeyPairBoolData h = new KeyPairBoolData();
                                h.setName(jsonObject1.getString("name"));
                                h.setId(jsonObject1.getInt("id"));



                                // First-time mode preselects only the first category.
                                if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && i == 0) {
                                    h.setSelected(true);
                                    JSONObject jsonObject1 = new JSONObject();
                                    // Here "value" carries the category name and "display" its id.
                                    jsonObject1.put("value", categry);
                                    jsonObject1.put("display", categoryid);
                                    categoryidlist.add(categoryid);
                                    jsonArraycategory = new JSONArray();
                                    jsonArraycategory.put(jsonObject1);
                                    itemselectedcategory.add(jsonArraycategory);
                                } else if (CategoryViewName.contains(categry)) {
                                    numberOfEqualElements = i;
                                    JSONObject jsonObject1 = new JSONObject();
                                    jsonObject1.put("value", categry);
                                    jsonObject1.put("display", categoryid);
                                    categoryidlist.add(categoryid);
                                    jsonArraycategory = new JSONArray();
                                    jsonArraycategory.put(jsonObject1);
                                    itemselectedcategory.add(jsonArraycategory);
                                    h.setSelected(true);
                                } else {

                                    Intent intent = getIntent();
                                    Livetype = intent.getStringExtra("Livetype");

                                    // Live mode preselects the first category and stores its id in
                                    // CommonUtils.event_id_explore. Here "value" is the id and
                                    // "display" the name.
                                    if ("live".equalsIgnoreCase(Livetype)) {

                                        if (i == 0) {
                                            h.setSelected(true);


                                            JSONObject jsonObject1 = new JSONObject();
                                            jsonObject1.put("value", categoryid);
                                            jsonObject1.put("display", categry);
                                            CommonUtils.event_id_explore = categoryid;


                                            categoryidlist.add(categoryid);

                                            jsonArraycategory = new JSONArray();
                                            jsonArraycategory.put(jsonObject1);
                                            itemselectedcategory.add(jsonArraycategory);


                                        }
                                    }


                                }
                                listArray.add(h);
                            }


                            // The printed id list without brackets, e.g. [3, 7] gives "3, 7". An
                            // empty list gives "", and the subcategory request is still sent with
                            // it.
                            String listString = categoryidlist.toString().replace("[", "").replace("]", "");

                            loadsubcategory(listString);


                            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                                @Override
                                public void onItemsSelected(List<KeyPairBoolData> items) {

                                    // When nothing is left selected, the spinner is opened again
                                    // and a toast asks for a choice. The lists below are still
                                    // rebuilt empty.
                                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                                        searchMultiplecategory.performClick();
                                        Toast.makeText(JobDetail.this, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();

                                    }
                                    // Both category lists are rebuilt from the checked items, and
                                    // the subcategories are then reloaded for the new ids.
                                    itemselectedcategory = new ArrayList<>();
                                    categoryidlist = new ArrayList<>();
                                    for (int i = 0; i < items.size(); i++) {
                                        if (items.get(i).isSelected()) {

                                            String value = items.get(i).getName();
                                            try {

                                                JSONObject jsonObject1 = new JSONObject();
                                                jsonObject1.put("value", value);
                                                jsonObject1.put("display", items.get(i).getId());
                                                // slectedcategorydata, jsoncategorydataid and
                                                // categoryid_list are overwritten at each checked
                                                // item, so they end up holding the last one.
                                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                                jsonArraycategory = new JSONArray();
                                                jsonArraycategory.put(jsonObject1);
                                                itemselectedcategory.add(jsonArraycategory);
                                                categoryidlist.add(String.valueOf(items.get(i).getId()));

                                                jsoncategorydataid = new String[]{String.valueOf(items.get(i).getId())};
                                                // The JSONArray constructor that takes an array
                                                // exists from API 19.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                    categoryid_list = new JSONArray(jsoncategorydataid);
                                                }

                                            } catch (JSONException e) {

                                            }
                                        }


                                    }

                                    String listString = categoryidlist.toString().replace("[", "").replace("]", "");

                                    loadsubcategory(listString);

                                }
                            });

                            // Passes limit 0 to the category spinner; the listener shows the
                            // Choose_one toast when the limit is reported exceeded.
                            searchMultiplecategory.setLimit(0, new MultiSpinnerSearch.LimitExceedListener() {
                                @Override
                                public void onLimitListener(KeyPairBoolData data) {
                                    Toast.makeText(JobDetail.this, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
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
                    if (error != null) {
                        Log.e("error",  String.valueOf(error));

                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    Log.e("paramsssofstatus",  String.valueOf(params));
                    return params;
                }
            };


            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(sr);
            requestQueue.getCache().remove(stream_name_URL);
            sr.setShouldCache(false);
            sr.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    1));
            return null;
        }

    }


    /**
     * Loads the events list for the events spinner and preselects the events already linked to the
     * status. Its Volley timeout is 60 s with no retries.
     */
    private class EventstatusupdateapiTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {


            SharedPreferences _settings = getApplicationContext().getSharedPreferences("Get_Access_Token", 0);
            AccessToken = (_settings.getString("AccessToken", ""));

            String pref = "event";
            String stream_name_URL = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(getApplicationContext()), pref);

            Log.e("streamnamedescription", stream_name_URL);

            final StringRequest sr = new StringRequest(Request.Method.GET, stream_name_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (response != null) {
                        Log.e("Eventstatus",  String.valueOf(response));
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            String value1;
                            String id1;

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_data1 = jsonArray.getJSONObject(i);
                                value1 = json_data1.getString("title");
                                id1 = json_data1.getString("id");


                                KeyPairBoolData h = new KeyPairBoolData();
                                h.setId(json_data1.getInt("id"));
                                h.setName(value1);

                                // An event whose id is in modulearrayevents starts selected and is
                                // added to selectedeventslist.
                                if (modulearrayevents.contains(id1)) {

                                    Log.e("statusmoduileusers1",  String.valueOf(statusmodule_id));
                                    h.setSelected(true);
                                    JSONObject jsonObjectEvents = new JSONObject();
                                    jsonObjectEvents.put("value", id1);
                                    jsonObjectEvents.put("display", value1);
                                    selectedeventslist.add(jsonObjectEvents.toString());
                                }
                                // Every event is added, with no check for null titles or ids.
                                listArrayEventS.add(h);

                            }
                            searchMultipleEvents.setItems(listArrayEventS, -1, new SpinnerListener() {
                                @Override
                                public void onItemsSelected(List<KeyPairBoolData> items) {
                                    // Each change of selection rebuilds selectedeventslist from
                                    // the checked items.
                                    selectedeventslist = new ArrayList<>();

                                    for (int i = 0; i < items.size(); i++) {
                                        if (items.get(i).isSelected()) {
                                            try {
                                                String values = items.get(i).getName();
                                                JSONObject jsonObjectusers = new JSONObject();
                                                jsonObjectusers.put("value", items.get(i).getId());
                                                jsonObjectusers.put("display", values);
                                                selectedeventslist.add(jsonObjectusers.toString());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                        }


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

                    if (error != null) {
                        Log.e("error User",  String.valueOf(error));


                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    Log.e("paramsssofstatus",  String.valueOf(params));
                    return params;
                }
            };


            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(sr);
            requestQueue.getCache().remove(stream_name_URL);
            sr.setShouldCache(false);
            sr.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    0,
                    1));
            return null;
        }
    }


    /**
     * Loads the users for the members spinner and preselects those already linked to the status.
     */
    public class UserstatusupdateapiTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            HowdyUtils.status_updateuserurl(LoginSessionManagement.getAccessToken(getApplicationContext()));

            // The filter asks for users with user_type_id 2 that are active, newest id first, 20
            // at most, starting at 0, so only those 20 can be chosen.
            String stream_name_URL = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(getApplicationContext())) + "&filter={\"where\":{\"user_type_id\":2,\"is_active\":1}," +
                    " \"order\":\"id desc\",\"limit\":\"20\",\"skip\":\"0\"}&group_type=allgroups&searchtypes=feeds";

            Log.e("Userstatus-",  String.valueOf(stream_name_URL));

            final StringRequest sr = new StringRequest(Request.Method.GET, stream_name_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (response != null) {
                        Log.e("Userstatus",  String.valueOf(response));
                        try {
                            List<KeyPairBoolData> listArray1 = new ArrayList<>();
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArrayD = jsonObject.getJSONArray("data");
                            String firstName, memname;

                            for (int i = 0; i < jsonArrayD.length(); i++) {
                                // Each record is parsed in its own try block, so a bad record is
                                // skipped without losing the rest.
                                try {
                                    JSONObject json_data1 = jsonArrayD.getJSONObject(i);
                                    memname = json_data1.getString("id");
                                    firstName = json_data1.getString("first_name");

                                    KeyPairBoolData h = new KeyPairBoolData();
                                    h.setName(firstName);
                                    h.setId(json_data1.getInt("id"));


                                    // A user whose id is in modulearrayusers starts selected and
                                    // is added to selectedmemberslist.
                                    if (modulearrayusers.contains(memname)) {
                                        Log.e("modulearrayusers",  String.valueOf(modulearrayusers));
                                        numberOfEqualElements = i;
                                        h.setSelected(true);
                                        JSONObject jsonObjectmembers = new JSONObject();
                                        jsonObjectmembers.put("display", firstName);
                                        jsonObjectmembers.put("value", memname);
                                        selectedmemberslist.add(jsonObjectmembers.toString());

                                    }

                                    listArray1.add(h);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            searchMultipleusers.setItems(listArray1, -1, new SpinnerListener() {
                                @Override
                                public void onItemsSelected(List<KeyPairBoolData> items) {
                                    // Each change of selection rebuilds selectedmemberslist from
                                    // the checked items.
                                    selectedmemberslist = new ArrayList<>();

                                    for (int i = 0; i < items.size(); i++) {
                                        if (items.get(i).isSelected()) {


                                            String values = items.get(i).getName();


                                            try {
                                                JSONObject jsonObjectusers = new JSONObject();
                                                jsonObjectusers.put("display", values);
                                                jsonObjectusers.put("value", items.get(i).getId());
                                                selectedmemberslist.add(jsonObjectusers.toString());
                                                Log.e("selectedmemberslist",  String.valueOf(jsonObjectusers));

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }


                                }
                            });

                            // Passes limit 6 to the users spinner; exceeding it shows a "Limit
                            // exceed" toast.
                            searchMultipleusers.setLimit(6, new MultiSpinnerSearch.LimitExceedListener() {
                                @Override
                                public void onLimitListener(KeyPairBoolData data) {

                                    Toast.makeText(getApplicationContext(), "Limit exceed ", Toast.LENGTH_LONG).show();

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

                    if (error != null) {
                        Log.e("User  error",  String.valueOf(error));
                        // Unlike the other list tasks, a failure here is also shown to the user.
                        Toast.makeText(getApplicationContext(), "Loading Users Server Error", Toast.LENGTH_LONG).show();

                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    Log.e("paramsssofstatus",  String.valueOf(params));
                    return params;
                }
            };


            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(sr);
            requestQueue.getCache().remove(stream_name_URL);
            sr.setShouldCache(false);
            sr.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    0,
                    1));
            return null;
        }
    }


    /**
     * Loads the status being edited and fills the text, privacy, existing media and the lists of
     * linked categories, subcategories, groups, users and events. The response then starts the
     * four list tasks, which need those lists to preselect entries.
     */
    private class GetapiviewstatusupdateTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {

            SharedPreferences _settings = getApplicationContext().getSharedPreferences("Get_Access_Token", 0);
            AccessToken = (_settings.getString("AccessToken", ""));
            // The status to load is picked by editstatusid.
            String stream_name_URL = HowdyUtils.getapiviewstatusupdate(LoginSessionManagement.getAccessToken(getApplicationContext()), editstatusid);


            Log.e("viewstatusid", stream_name_URL);

            final StringRequest sr = new StringRequest(Request.Method.GET, stream_name_URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (response != null) {
                        Log.e("Getapiviewstak ",  String.valueOf(response));
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // Only the first element of "data" is read; an empty array throws and
                            // is logged, and the list tasks are then not started.
                            JSONObject json_data1 = jsonArray.getJSONObject(0);

                            subject = json_data1.getString("subject");

                            whatsonminEdt.setText(subject);

                            publicdata = json_data1.getInt("privacy");

                            // Privacy 1 checks the private radio button. Any other value leaves
                            // the radio group unchanged, and publicdata keeps the server value.
                            if (publicdata == 1) {
                                radio.check(R.id.uprivate);
                            }
                            viewstatusvideo = json_data1.getJSONArray("status_medias");

                            for (int i = 0; i < viewstatusvideo.length(); i++) {
                                videovie = String.valueOf(viewstatusvideo.get(i));


                                // A media URL ending in "mp4" is shown as a video (kind 1) and
                                // anything else as an image (kind 0).
                                if(videovie.endsWith("mp4")){

                                    modelListt.add(new VideoListViewr(videovie,1));

                                }
                                else{
                                    modelListt.add(new VideoListViewr(videovie,0));

                                }
                            }
                            callviewvideoadapter();
                            //for viewcategory

                            event_categorydata = json_data1.getJSONArray("event_categories");

                            for (int i = 0; i < event_categorydata.length(); i++) {
                                JSONObject jsonobject = event_categorydata.getJSONObject(i);

                                JSONObject jsonobject2 = jsonobject.getJSONObject("category");
                                viewcategoryname = jsonobject2.getString("name");
                                String parent_id=jsonobject.getString("parent_id");
                                String category_id=jsonobject.getString("category_id");
                                // category_id is used as a regular expression; for ids made only
                                // of digits, this is a plain equality test. An entry whose
                                // parent_id equals its category_id is a top-level category, stored
                                // by name; any other entry is a subcategory, stored by id.
                                boolean isEqual = parent_id.matches(category_id);
                                if(isEqual) {
                                    if (!CategoryViewName.contains(viewcategoryname)) {

                                        CategoryViewName.add(viewcategoryname);
                                        CategoryViewId.add(parent_id);
                                    }
                                }
                                else{

                                    if (!SubCategoryViewId.contains(category_id))
                                        SubCategoryViewId.add(category_id);
                                }
                            }


                            //for viewevent category_id

                            vieweventcategory = json_data1.getJSONArray("event_modules");
                            for (int i = 0; i < vieweventcategory.length(); i++) {
                                jsst = vieweventcategory.getJSONObject(i);
                                Log.e("datacategory",  String.valueOf(jsst));
                                // Each linked module goes into the list for its type, "groups",
                                // "users" or "events", compared without regard to case; other
                                // module names are ignored.
                                if (jsst.getString("module_name").equalsIgnoreCase("groups")) {

                                    moduleidgroups = jsst.getString("module_id");
                                    modulearraygroups.add(moduleidgroups);


                                } else if (jsst.getString("module_name").equalsIgnoreCase("users")) {
                                    moduleidusers = jsst.getString("module_id");
                                    modulearrayusers.add(moduleidusers);

                                } else if (jsst.getString("module_name").equalsIgnoreCase("events")) {
                                    module_id = jsst.getString("module_id");

                                    modulearrayevents.add(module_id);
                                }

                            }


                            // The list tasks start only after the preselection lists are filled,
                            // so their responses can match against them.
                            loadcategoryTask.execute();
                            userstatusupdateapiTask.execute();
                            eventstatusupdateapiTask.execute();
                            groupcontactinviteTask.execute();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The loading dialog is closed after the reply, whether it parsed or not.
                    dismissProgressDialog();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error != null) {
                        Log.e("error",  String.valueOf(error));


                    }
                    dismissProgressDialog();
                }
            }) {


                @Override
                protected Map<String, String> getParams() {


                    Map<String, String> params = new HashMap<String, String>();


                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/x-www-form-urlencoded");
                    return params;
                }


            };
            RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
            requestQueue.add(sr);
            requestQueue.getCache().remove(stream_name_URL);

            return null;
        }
    }

}
