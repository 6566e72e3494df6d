/*
 * Builds the compose screen for a feed post: status text, a public/private switch, category and
 * subcategory choices, user, event and group audiences, and image or video attachments. Each
 * picked file is uploaded to S3 by PostTask on an AsyncTask worker and then registered with the
 * server by attachmentviamobile. The returned id is collected in mobiledataidfunction and later
 * sent as attachment_id. The send button routes by mode: a live post hands the selections to
 * LiveVideoBroadcasterActivity, an edit posts to the edit endpoint, and anything else creates a
 * new post. The pickers are filled from Volley GET responses, and categoryData needs both
 * CommonUtils.catJsonArray and CommonUtils.subcatJson, so LoadcategoryTask and loadsubcategory
 * fill those static caches before calling it. InitTask must build s3client before any upload, and
 * in edit mode the post is loaded first so its current targets can be preselected when the lists
 * arrive.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.helpers.spinner.KeyPairBoolData;
import howdy.app.com.howdy.helpers.spinner.MultiSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;
import howdy.app.com.howdy.helpers.spinner.SpinnerListener;
import howdy.app.com.howdy.live_video.liveVideoBroadcaster.LiveVideoBroadcasterActivity;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.PlayerManager;

/**
 * Suppresses lint's API-level check for the whole class. The class itself is the click listener
 * only for the attach-media button; every other view gets an anonymous listener in onCreate.
 */
@SuppressLint("NewApi")
public class FeedAdd extends HowdyAppCompatActivity implements View.OnClickListener {
    /**
     * Set to the current instance in onCreate. Being static, it points at the most recently
     * created screen, and the public live branch of the send button finishes the screen through
     * it.
     */
    public static Activity activity;
    /**
     * Static, so these values outlive any one instance of the screen. Of them, slectedcategorydata
     * is written by the category spinner callback with the id of the last selected category.
     */
    public static String imagedata, slectedcategorydata, videodata, chatfirst, chatfirstprivacy;
    private final String VIDEO_DIRECTORY = "/howdydo";
    private final String TAG = "Videoactivity";
    public Uri uri;
    /**
     * jsonArraycategory and jsonArraysubcategory are rebuilt as one-element arrays for every
     * selected entry, so after a loop they hold only the last one. The live intent sends these two
     * rather than the full selection lists. event_categorydata holds the event_categories array of
     * a post being edited.
     */
    JSONArray jsonArrayGroups, jsonArraya, jsonArraycategory, jsonArraysubcategory, categoryid_list, event_categorydata, jsonArrayevent, jsonArray1, jsonArray2, jsonArray_subcategories;
    public String[] jsoncategorydataid;
    /**
     * Several of these are scratch values overwritten on each loop pass. categry and categoryid
     * hold the current category while categoryData walks the cache, and subcategoryid holds the
     * current subcategory. module_id, moduleidgroups and moduleidusers hold the current
     * event_modules entry of a post being edited.
     */
    public String categry, subcategoryid, title_id_group, title_group, categoryid, title_own, AccessToken, statusupdate, info, first_nameprofile, image, title_id, subcategory, subject, module_id, moduleidgroups, moduleidusers;
    String Livetype, subcategry;
    /**
     * Loading dialog for this screen. onCreate shows it and a delayed handler closes it after 250
     * ms; dismissProgressDialog closes it again after the edit load or a group-list response.
     */
    public ProgressDialog dialog;
    /**
     * Ids, as strings, of the groups, events and users the post already targets. They are seeded
     * from the group_id and event_id extras and from an edited post's event_modules. The list
     * responses preselect any entry whose id is contained here: group_id 5 puts "5" here, and the
     * group with id "5" arrives checked.
     */
    public ArrayList<String> modulearraygroups, modulearrayevents, modulearrayusers;
    public String user_idprof;
    public String user_idprofile;
    /**
     * Owner id from the user_idprofile extra and the logged-in user id. Edit mode compares them
     * before showing the existing-media rows. Both stay 0 if parsing fails.
     */
    public int user_idprofilee, user_loginid;
    /**
     * Running count of items added through addImages. It is never reset, so it gives each item a
     * distinct key in itemIds across every pick made on this screen.
     */
    public int imageVideo;
    public String statussubject;
    public String statusupdateid;
    /**
     * Privacy value sent as "privacy". 1 is shown as private and needs at least one user, event or
     * group before sending; 0 is public. It is set by the privacy toggle, by
     * addListenerOnRadioButton for a private launch, and by an edited post's stored value.
     */
    public int publicdata;
    /**
     * Attachment id from the most recent registration response. The per-item copies are kept in
     * itemIds and mobiledataidfunction.
     */
    public String mobiledataid;
    /**
     * Id of the post being edited, read from the statusupdateiddetails extra. It selects which
     * post to load and is sent as "id" on update.
     */
    public String editstatusid;
    public VideoListViewAdapter mAdapter;
    public String Astatus, videovie;
    /**
     * One progress dialog shared by all uploads of a pick. Any rejected or failing file dismisses
     * it; otherwise the task for the last position in the batch dismisses it.
     */
    public ProgressDialog mediaAddprogress;
    ImageView closeImg;
    Context context;
    /**
     * Paths accepted in the current pick only. Each new pick replaces the list, and PostTask
     * compares its position against this size to find the last file of the batch.
     */
    List<String> imageVideoPathList;
    ImageView imageview, videobutton, imagebutton, lockImg, unlockImg, upArrowImg, downArrowImg;
    FloatingActionButton sendImg;
    RadioGroup radio;
    LinearLayout categoriesLayout;
    RadioButton privateRaBtn, publicRaBtn;
    RequestManager picasso;
    SingleSpinnerSearch searchMultiSpinnerLimit, searchMultiplecategory;
    MultiSpinnerSearch searchMultiplegroups, searchMultipleEvents, searchMultipleusers;
    /**
     * Selected category ids as strings. They are sent as select_event_categories in the "[4, 9]"
     * form that String.valueOf gives a list.
     */
    ArrayList<String> categoryidlist = new ArrayList<>();
    /**
     * Selected subcategory ids as strings, sent as sub_event_categories_id. The subcategory
     * spinner also publishes this list to CommonUtils.event_subcategory_id.
     */
    ArrayList<String> subcategoryidlist = new ArrayList<>();
    /**
     * One single-element JSONArray per selected category or subcategory, each holding an object
     * with "value" and "display". Two categories are therefore sent as a nested list such as
     * "[[{...}], [{...}]]".
     */
    ArrayList<JSONArray> itemselectedcategory = new ArrayList<>();
    ArrayList<JSONArray> itemselectedsubcategory = new ArrayList<>();
    /**
     * Selected users, groups and events. Each entry is a JSON object rendered to a string with
     * "display" and "value". Each list is replaced wholesale when its spinner reports a new
     * selection.
     */
    ArrayList<String> selectedmemberslist = new ArrayList<>();
    ArrayList<String> selectedgroupslist = new ArrayList<>();
    ArrayList<String> selectedeventslist = new ArrayList<>();
    /**
     * Attachment ids in the order their registration responses arrived. A removed item's id is
     * overwritten with "A" rather than deleted, and attachmentIdList filters those out before
     * sending.
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<>();
    // Each added item's attachment id, or "A" once removed, keyed by its imagePosition.
    HashMap<Integer, String> itemIds = new HashMap<>();
    private LinearLayout mLinearLayout, mvideoLinearLayout;
    ArrayList<String> UserName, EventName, GroupName, CategoryName, SubcategoryName,
            GroupNamee, EventNamee, statusmodule_id, viewimage, SubCategoryViewId, GroupNameList, CategoryViewId;
    String viewcategoryname;
    /**
     * Names of the categories attached to a post being edited. categoryData preselects any cached
     * category whose name is in this list; CategoryViewId and SubCategoryViewId hold the matching
     * ids.
     */
    ArrayList<String> CategoryViewName = new ArrayList<>();
    JSONArray vieweventcategory, viewstatusimage, viewstatusvideo;
    JSONObject jsst;
    /**
     * listArrayGroups collects both groups and classes across the two group requests.
     * listArrayEventS is also a field, so every events response appends to the same list.
     */
    List<KeyPairBoolData> listArrayGroups = new ArrayList<>();
    List<KeyPairBoolData> listArrayEventS = new ArrayList<>();
    EditText whatsonminEdt;
    RelativeLayout parentLay, recycleviewerrr;
    String strPrivacy;
    /**
     * Built by InitTask on a worker thread and used by PostTask for uploads. It stays null until
     * InitTask has run.
     */
    AmazonS3Client s3client;
    TextView txtPublic;
    RecyclerView recyclerVieww;
    /**
     * Existing media of the post being edited, one entry per URL. An entry has type 1 for a URL
     * ending in mp4 and 0 otherwise, and callviewvideoadapter shows the entries in the horizontal
     * list.
     */
    final List<VideoListViewr> modelListt = new ArrayList<>();
    /**
     * Chooses what GroupcontactinviteTask loads: 0 for groups, 1 for classes. It moves to 1 after
     * the first group response and is never set back.
     */
    int type = 0;
    JSONArray jsonArray12 = new JSONArray();
    int numberOfEqualElements;
    ImageButton livefeed;
    int event_id;
    int group_id, privateP;
    LinearLayout recycleviewerr;
    JSONObject jsonObject1, jsonObject1113;
    int l;
    private static final String SUFFIX = "/";
    String folderName = "Status";
    RelativeLayout rlyout_top, rly_back_arrow;
    private static final int REQUEST_MEDIA = 100;
    /**
     * Becomes 1 once the user changes the category selection. From then on, subCatLoadData shows
     * the first subcategory of each new list as checked.
     */
    int changeCat = 0;
    /**
     * filter_key of the category whose subcategories are shown. It is the key looked up in
     * CommonUtils.subcatJson.
     */
    String subCatfilterKey = "";
    /**
     * Toggle state of the privacy row: 0 shows public, 1 shows private. A private launch starts it
     * at 1, so the first tap switches to public.
     */
    int privacyState = 0;

    /**
     * S3 has no real directories. A zero-length object whose key ends in "/" is what consoles show
     * as a folder, so folderKey "Status" in bucket b creates the object "Status/" there.
     */
    public static void createFolder(String bucketName, String folderKey, AmazonS3 s3Client) {
        // Create meta-data for your folder and set content-Length to 0
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(0);
        // Create empty content
        InputStream emptyContent = new ByteArrayInputStream(new byte[0]);
        // Create a PutObjectRequest passing the folder name suffixed by /
        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName,
                folderKey + SUFFIX, emptyContent, metadata);
        // Send request to S3 to create folder
        s3Client.putObject(putObjectRequest);
    }

    /**
     * Reads the launch extras, wires the views and listeners, then loads the picker data through
     * initwidgets, or with no network only builds the S3 client. The send button's behaviour
     * depends on the Livetype and statusupdatefirsttime extras read here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_addedit);

        // Asks for storage read and write access, with request code 300, before any file is picked
        // or copied into the cache.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
        imageVideoPathList = new ArrayList<>();
        mediaAddprogress = new ProgressDialog(this);
        modulearraygroups = new ArrayList<>();
        modulearrayevents = new ArrayList<>();
        modulearrayusers = new ArrayList<>();
        // The extras are read in this order so the group and event ids are kept even if a later
        // parse fails. A missing or non-numeric user_idprofile makes parseInt throw, which also
        // skips the login-id parse and leaves both ints at 0.
        try {
            Livetype = getIntent().getStringExtra("Livetype");

            Intent intent = getIntent();
            editstatusid = intent.getStringExtra("statusupdateiddetails");
            statusupdate = intent.getStringExtra("statusupdatefirsttime");
            user_idprof = intent.getStringExtra("user_idprofile");
            privateP = intent.getIntExtra("private", 0);
            group_id = intent.getIntExtra("group_id", 0);
            event_id = intent.getIntExtra("event_id", 0);
            // A launch from a group or event seeds the target list, so that group or event arrives
            // preselected and a private post already has a target.
            if (group_id != 0)
                modulearraygroups.add(String.valueOf(group_id));
            if (event_id != 0)
                modulearrayevents.add(String.valueOf(event_id));
            user_idprofilee = Integer.parseInt(user_idprof);
            user_loginid = Integer.parseInt(LoginSessionManagement.getUserId(FeedAdd.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        upArrowImg = findViewById(R.id.uparrowImg);
        downArrowImg = findViewById(R.id.downarrowImg);
        categoriesLayout = findViewById(R.id.categoriesLayout);
        unlockImg = findViewById(R.id.privacyImg);
        parentLay = findViewById(R.id.parentLayout);
        radio = findViewById(R.id.radioprivacy);
        privateRaBtn = findViewById(R.id.uprivate);
        publicRaBtn = findViewById(R.id.upublic);
        lockImg = findViewById(R.id.lockImg);
        sendImg = findViewById(R.id.sendImg);
        txtPublic = findViewById(R.id.txtPublic);
        closeImg = findViewById(R.id.closeImg);
        livefeed = findViewById(R.id.livefeed);
        activity = FeedAdd.this;

        // Glide request manager bound to this activity's lifecycle. It is passed to the
        // existing-media adapter.
        picasso = Glide.with(this);
        recyclerVieww = findViewById(R.id.fishPriceListttyy);
        //setting privacy data
        try {
            // privateP of 1 or 2 opens the screen in private mode. Only the label, icon and
            // privacyState change here; publicdata is set to 1 later by addListenerOnRadioButton
            // from initwidgets.
            if (privateP == 1 || privateP == 2) {
                unlockImg.setImageResource(R.drawable.lock_img);
                txtPublic.setText(R.string.PRIVATE);
                privacyState = 1;
            } else {
                unlockImg.setImageResource(R.drawable.unlock);
                txtPublic.setText(R.string.PUBLIC);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two arrows work as a pair. The up arrow hides the category panel and shows the down
        // arrow, and the down arrow does the reverse, so exactly one of them is visible.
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

        // Flips between private and public. Going private sets publicdata to 1 and opens the
        // category panel; going public sets publicdata back to 0 but leaves the panel as it was.
        // Starting from public, one tap gives private and a second tap gives public again.
        findViewById(R.id.privacyLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (privacyState == 0) {
                    publicdata = 1;
                    categoriesLayout.setVisibility(View.VISIBLE);
                    privacyState = privacyState + 1;
                    unlockImg.setImageResource(R.drawable.lock_img);
                    txtPublic.setText(R.string.PRIVATE);
                    //setting privacy data
                    if (privateP == 1 || privateP == 2) {
                        publicdata = 1;
                    }
                } else {
                    privacyState = 0;
                    publicdata = 0;
                    unlockImg.setImageResource(R.drawable.unlock);
                    txtPublic.setText(R.string.PUBLIC);
                }
            }
        });

        // Shows or hides the privacy radio group each time the lock image is tapped.
        lockImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radio.getVisibility() == View.VISIBLE) {
                    radio.setVisibility(View.GONE);
                } else {
                    radio.setVisibility(View.VISIBLE);
                }
            }
        });

        // Non-cancelable, so the user cannot interact until it closes. The dismissal below is
        // posted before show() runs further down, but it fires 250 ms later on the main thread,
        // after onCreate has shown the dialog.
        dialog = new ProgressDialog(FeedAdd.this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 250);

        rlyout_top = findViewById(R.id.rlyout_top);
        recycleviewerr = findViewById(R.id.recycleviewerr);
        recycleviewerr.setVisibility(View.GONE);
        recycleviewerrr = findViewById(R.id.recycleviewerrr);
        recycleviewerrr.setVisibility(View.GONE);
        rly_back_arrow = findViewById(R.id.rly_back_arrow);
        // A non-zero partner id switches the send button to the partner theme colour. The stored
        // colour must parse as an int.
        if (CommonUtils.partner_id != 0) {
            GradientDrawable gg = new GradientDrawable();
            gg.setShape(GradientDrawable.RECTANGLE);
            gg.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(FeedAdd.this)));
            gg.setCornerRadius(15f);
            // This drawable is replaced straight away by the theme colour on the next line.
            // parseInt requires the stored theme colour to be a numeric string.
            sendImg.setBackgroundDrawable(gg);
            sendImg.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        }
        dialog.show();
        UserName = new ArrayList<>();
        EventName = new ArrayList<>();
        GroupName = new ArrayList<>();
        CategoryName = new ArrayList<>();
        SubcategoryName = new ArrayList<>();
        GroupNamee = new ArrayList<>();
        GroupNameList = new ArrayList<>();
        EventNamee = new ArrayList<>();
        CategoryViewId = new ArrayList<>();
        statusmodule_id = new ArrayList<>();
        viewimage = new ArrayList<>();
        CategoryViewName = new ArrayList<>();
        SubCategoryViewId = new ArrayList<>();
        whatsonminEdt = findViewById(R.id.statuscontent);

        whatsonminEdt.setMovementMethod(new ScrollingMovementMethod());
        // While the text box has focus, it asks the parent not to intercept touches, so a drag
        // scrolls the text inside the box instead of the page. Returning false lets the EditText
        // still handle the event itself.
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

        searchMultiplecategory = findViewById(R.id.searchMultiSpinnercategory);
        searchMultipleusers = findViewById(R.id.searchMultiSpinnerUser);
        searchMultiSpinnerLimit = findViewById(R.id.searchMultiSpinnerLimit);
        searchMultipleEvents = findViewById(R.id.searchMultiSpinnerEvents);
        searchMultiplegroups = findViewById(R.id.searchMultiSpinnergroups);

        imagebutton = findViewById(R.id.imagebutton);
        imagebutton.setVisibility(View.VISIBLE);
        mLinearLayout = findViewById(R.id.list_image);
        mvideoLinearLayout = findViewById(R.id.list_imagee);
        // Same view as the earlier lookup; the listener below is attached to this reference.
        sendImg = findViewById(R.id.sendImg);
        findViewById(R.id.imagebutton).setOnClickListener(FeedAdd.this);

        if ("live".equalsIgnoreCase(Livetype)) {
            sendImg.setImageResource(R.drawable.ic_video_icon);
        }
        // Chooses the send path in a fixed order: live first, then edit, then the empty-text
        // check, then a new post. Edit mode is tested before the empty-text check, so an edited
        // post can be saved with empty text.
        sendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so a second tap cannot send twice. Every path that stops
                // without sending enables it again.
                sendImg.setEnabled(false);
                Log.e("savebutton", "sve");
                // A live post needs a description, which is passed to the broadcaster as
                // streamnamedescription.
                if ("live".equalsIgnoreCase(Livetype)) {
                    if (whatsonminEdt.getText().toString().equals("") || whatsonminEdt.getText().length() == 0 || whatsonminEdt.getText().toString() == null) {
                        whatsonminEdt.setError(getString(R.string.field_cannot_be_empty));
                        whatsonminEdt.requestFocus();
                        sendImg.setEnabled(true);
                    } else if (publicdata == 1) {
                        final AlertDialog dialog = new AlertDialog.Builder(FeedAdd.this).create();
                        dialog.setTitle(getString(R.string.Feeds));
                        dialog.setMessage(getString(R.string.Should_select_Users_Events_Groups));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        try {
                            if ((selectedmemberslist.size() == 0) && (selectedeventslist.size() == 0) && (selectedgroupslist.size() == 0)) {
                                sendImg.setEnabled(true);
                                dialog.show();
                            } else {
                                // The broadcaster receives the selections instead of this screen
                                // creating the post. Lists go as their "[...]" strings or as
                                // string-list extras, and the token stored under profile_user goes
                                // along with the access token.
                                statussubject = whatsonminEdt.getText().toString();
                                String get_token = getSharedPreferences("Get_Access_Token", MODE_PRIVATE).getString("profile_user", "");
                                Intent intent = new Intent(FeedAdd.this, LiveVideoBroadcasterActivity.class);
                                intent.putExtra("type", "live");
                                intent.putExtra("streamnamedescription", statussubject);
                                intent.putExtra("simpleswitchprivacy", String.valueOf(publicdata));
                                intent.putExtra("select_members_categories", String.valueOf(selectedmemberslist));
                                intent.putExtra("itemselectedcategories", String.valueOf(jsonArraycategory));
                                intent.putExtra("itemselectedsubcategories", String.valueOf(jsonArraysubcategory));
                                // Here sub_event_categories_id is a string-list extra, whereas the
                                // public branch below puts it as one string made from the list.
                                intent.putStringArrayListExtra("sub_event_categories_id", subcategoryidlist);
                                intent.putStringArrayListExtra("select_events_categories", selectedeventslist);
                                intent.putStringArrayListExtra("select_groups_categories", selectedgroupslist);
                                intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(FeedAdd.this));
                                intent.putExtra("profile_user", get_token);
                                intent.putExtra("eventsubcategory", CommonUtils.event_id_subexplore);
                                intent.putExtra("eventsubcategoryid", CommonUtils.event_id_explore);
                                intent.putStringArrayListExtra("select_event_categories", categoryidlist);
                                FeedAdd.this.startActivity(intent);
                                // This screen closes once the broadcaster has been started. The
                                // public branch finishes through the static activity field
                                // instead.
                                try {
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            sendImg.setEnabled(true);
                            dialog.show();
                        }

                    } else if (publicdata == 0) {
                        // A public live post needs no target, so the broadcaster starts straight
                        // away with the same extras.
                        statussubject = whatsonminEdt.getText().toString();
                        String get_token = getSharedPreferences("Get_Access_Token", MODE_PRIVATE).getString("profile_user", "");
                        Intent intent = new Intent(FeedAdd.this, LiveVideoBroadcasterActivity.class);
                        intent.putExtra("type", "live");
                        intent.putExtra("streamnamedescription", statussubject);
                        intent.putExtra("simpleswitchprivacy", String.valueOf(publicdata));
                        intent.putExtra("select_members_categories", String.valueOf(selectedmemberslist));
                        intent.putExtra("itemselectedcategories", String.valueOf(jsonArraycategory));
                        intent.putExtra("itemselectedsubcategories", String.valueOf(jsonArraysubcategory));
                        intent.putExtra("sub_event_categories_id", String.valueOf(subcategoryidlist));
                        intent.putStringArrayListExtra("select_events_categories", selectedeventslist);
                        intent.putStringArrayListExtra("select_groups_categories", selectedgroupslist);
                        intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(FeedAdd.this));
                        intent.putExtra("profile_user", get_token);
                        intent.putStringArrayListExtra("select_event_categories", categoryidlist);
                        intent.putExtra("eventsubcategory", CommonUtils.event_id_subexplore);
                        intent.putExtra("eventsubcategoryid", CommonUtils.event_id_explore);
                        FeedAdd.this.startActivity(intent);
                        try {
                            activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if ("statusupdateedittime".equalsIgnoreCase(statusupdate)) {
                    // Edit mode skips the empty-text check. It applies the same private-target
                    // rule as a new post, then sends the update with the id of the post being
                    // edited.
                    if (publicdata == 1) {
                        final AlertDialog dialog = new AlertDialog.Builder(FeedAdd.this).create();
                        dialog.setTitle(getString(R.string.Feeds));
                        dialog.setMessage(getString(R.string.Should_select_Users_Events_Groups));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        try {
                            if ((selectedmemberslist.size() == 0) && (selectedeventslist.size() == 0) && (selectedgroupslist.size() == 0)) {
                                sendImg.setEnabled(true);
                                dialog.show();
                            } else {
                                getupdatesavebuttonstatusupdate(editstatusid);
                            }
                        } catch (Exception e) {
                            sendImg.setEnabled(true);
                            dialog.show();
                        }

                    } else if (publicdata == 0) {
                        getupdatesavebuttonstatusupdate(editstatusid);
                    }
                } else if (whatsonminEdt.getText().toString().equals("") || whatsonminEdt.getText().length() == 0 || whatsonminEdt.getText().toString() == null) {
                    // Shows the error on the field and keeps focus there so the user can type at
                    // once.
                    whatsonminEdt.setError(getString(R.string.field_cannot_be_empty));
                    whatsonminEdt.requestFocus();
                    sendImg.setEnabled(true);
                } else {
                    Log.e("savebutton", "sve");
                    // A new post follows the same private-target rule before
                    // savebuttonCreatenewPost builds and sends it.
                    if (publicdata == 1) {
                        final AlertDialog dialog = new AlertDialog.Builder(FeedAdd.this).create();
                        dialog.setTitle(getString(R.string.Feeds));
                        dialog.setMessage(getString(R.string.Should_select_Users_Events_Groups));
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        try {
                            if ((selectedmemberslist.size() == 0) && (selectedeventslist.size() == 0) && (selectedgroupslist.size() == 0)) {
                                sendImg.setEnabled(true);
                                dialog.show();
                            } else {
                                savebuttonCreatenewPost();
                            }

                        } catch (Exception e) {
                            sendImg.setEnabled(true);
                            dialog.show();
                        }

                    } else if (publicdata == 0) {
                        savebuttonCreatenewPost();
                    }
                }
            }
        });

        // Live posts carry no attachments, so the attach button is hidden and the hint asks for a
        // stream description.
        if ("live".equalsIgnoreCase(Livetype)) {
            imagebutton.setVisibility(View.GONE);
            whatsonminEdt.setHint(R.string.livedescription);

        } else if (Livetype != null && !Livetype.equals("")) {
            if (Livetype.equals("0")) {
            }
        }
        // Offline, the picker lists are not loaded, but the S3 client is still built and the user
        // is told there is no connection.
        if (CommonUtils.isNetworkAvailable(this)) {
            initwidgets();
        } else {
            new InitTask().execute();
            CommonUtils.toastLong(FeedAdd.this, "No internet connection");
        }
    }

    /**
     * Loads the data each mode needs and always ends by starting InitTask for the S3 client.
     * Categories come from the static cache when CommonUtils.catJsonArray is already set,
     * otherwise from the server.
     */
    public void initwidgets() {

        Livetype = getIntent().getStringExtra("Livetype");
        addListenerOnRadioButton();

        // A new post loads categories, users, events and groups at once, since there is nothing to
        // preselect beyond the launch group or event.
        if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate)) {
            if (CommonUtils.catJsonArray != null) {
                categoryData();
            } else {
                LoadcategoryTask();
            }
            UserstatusupdateapiTask();
            EventstatusupdateapiTask();
            GroupcontactinviteTask();
        } else if ("statusupdateedittime".equalsIgnoreCase(statusupdate)) {

            // Shows the existing-media rows when the profile owner is the logged-in user; the
            // lines after the load call show them for every edit.
            if (user_idprofilee == user_loginid) {
                recycleviewerr.setVisibility(View.VISIBLE);
                recycleviewerrr.setVisibility(View.VISIBLE);
            }

            // An edit loads the post first. Its response fills the preselection lists and only
            // then requests categories, users, events and groups, so their entries arrive already
            // checked.
            GetapiviewstatusupdateTask();

            recycleviewerr.setVisibility(View.VISIBLE);
            recycleviewerrr.setVisibility(View.VISIBLE);

        } else if ("live".equalsIgnoreCase(Livetype)) {
            // Live mode loads the same lists as a new post. categoryData and subCatLoadData then
            // preselect the category and subcategory that the live branches pick.
            if (CommonUtils.catJsonArray != null) {
                categoryData();
            } else {
                LoadcategoryTask();
            }
            UserstatusupdateapiTask();
            EventstatusupdateapiTask();
            GroupcontactinviteTask();
            addListenerOnRadioButton();
        }

        // Runs after every mode's loads so an upload always finds an S3 client.
        InitTask initTask = new InitTask();
        initTask.execute();
    }

    /**
     * Opens the third-party picker for images and videos together, with at most 10 items, folder
     * view and multiple selection. Its result comes back to onActivityResult. The id argument is
     * not read.
     */
    private void handleOptionDemoSelected(int id) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        ImagePicker.create(this)
                .includeVideo(true)
                .limit(10)
                .folderMode(true)
                .toolbarFolderTitle("Select Folder") // folder selection title
                .multi()
                .theme(R.style.PickerTheme)
                .enableLog(false) // disabling log
                .start();
    }

    /**
     * Handles two sources: the third-party picker, whose items carry file paths, and request code
     * 1, whose content URIs are first copied into the cache. Each accepted file goes to addImages
     * with its index in the batch.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("data of intent", String.valueOf(data));
        // The picker's own check decides whether this result belongs to it, so no fixed request
        // code is tested here.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            // A new batch replaces the path list and opens the shared progress dialog before any
            // upload starts.
            imageVideoPathList = new ArrayList<>();
            mediaAddprogress.setMessage(getString(R.string.Uploading));
            mediaAddprogress.setCancelable(false);
            mediaAddprogress.show();
            // Index i counts every picked file, rejected ones included, and is passed on as the
            // upload's position in the batch.
            for (int i = 0; i < images.size(); i++) {
                String image_id = images.get(i).getPath();
                Log.e("image_id su", image_id);
                // The accepted extensions are compared ignoring case. A
                // rejected file closes the shared progress dialog even while other uploads are
                // still running.
                String lowerPath = image_id.toLowerCase(Locale.ROOT);
                if (lowerPath.endsWith("bmp") || lowerPath.endsWith("jpg") || lowerPath.endsWith("jpeg") || lowerPath.endsWith("png") || lowerPath.endsWith("webp") || lowerPath.endsWith("heic") || lowerPath.endsWith("heif") || lowerPath.endsWith("mp4")) {
                    imageVideoPathList.add(image_id);
                    addImages(image_id, i);
                } else {
                    mediaAddprogress.dismiss();
                    CommonUtils.toastLong(FeedAdd.this, "Format not supported!");
                }
            }

        }

        // Request code 1 carries content URIs. Several items arrive as clip data and a single item
        // as the intent's data URI.
        if (requestCode == 1 && resultCode == RESULT_OK
                && data != null) {
            Log.e("selectionResult7777===", data.getDataString() + "");
            data.getParcelableArrayListExtra("content");
            imageVideoPathList = new ArrayList<>();
            mediaAddprogress.setMessage(getString(R.string.Uploading));
            mediaAddprogress.setCancelable(false);
            mediaAddprogress.show();
            if (data.getClipData() != null) {
                int count = data.getClipData().getItemCount();
                for (int i = 0; i < count; i++) {
                    Uri videoUri = data.getClipData().getItemAt(i).getUri();
                    // The MIME type only decides the extension of the cached copy: a type
                    // containing "video" gives .mp4, anything else .jpg.
                    String fileType = getContentResolver().getType(videoUri);
                    fileType.contains("video");
                    String image_id = getImagePathFromInputStreamUri(videoUri, i, fileType);
                    Log.e("image_id su", image_id);
                    imageVideoPathList.add(image_id);
                    addImages(image_id, i);
                }
            } else if (data.getData() != null) {
                // A single selection goes through the same copy step with position 0.
                Uri videoUri = data.getData();
                String videoType = getContentResolver().getType(videoUri);
                String image_id = getImagePathFromInputStreamUri(videoUri, 0, videoType);
                Log.e("image_id su", image_id);
                imageVideoPathList.add(image_id);
                addImages(image_id, 0);
            }
        }
    }

    /**
     * Looks up the file path of a media URI through the MediaStore DATA column and returns the
     * first row. It returns null when the query yields no cursor.
     */
    @SuppressLint("NewApi")
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else return null;
    }

    /**
     * Copies the content behind a URI into a new cache file and returns that file's path. It
     * returns null when the URI has no authority or the copy fails, and it always closes the input
     * stream.
     */
    public String getImagePathFromInputStreamUri(Uri uri, int position, String type) {
        InputStream inputStream = null;
        String filePath = null;

        if (uri.getAuthority() != null) {
            try {
                inputStream = getContentResolver().openInputStream(uri);
                // The position and MIME type go into the cached file's name, so several files
                // copied in the same second stay distinct.
                File photoFile = createTemporalFileFrom(inputStream, type, position);
                filePath = photoFile.getPath();
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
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

    //create a temporal file from an input stream
    private File createTemporalFileFrom(InputStream inputStream, String type, int position) throws IOException {
        // Copies the whole stream into a new cache file in 8 KiB chunks and returns it. A null
        // stream yields null and creates no file. The caller closes the input stream.
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile(type, position);
            OutputStream outputStream = new FileOutputStream(targetFile);

            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            // Flushes before closing so all buffered bytes reach the file; a failing close is only
            // logged.
            outputStream.flush();
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return targetFile;
    }

    //create a temporal file
    private File createTemporalFile(String type, int position) {
        // Names the file from the time to the second plus the batch position, so two files from
        // one pick in the same second differ: position 2 of a video gives "<stamp>2tempFileV.mp4".
        // Files live in the cache directory, which callEnd, onBackPressed and onDestroy clear.
        String timeStamp = new SimpleDateFormat("yyMMddHHmmss").format(Calendar.getInstance().getTime());
        if (type.contains("video"))
            return new File(getCacheDir(), timeStamp + position + "tempFileV.mp4");
        else
            return new File(getCacheDir(), timeStamp + position + "tempFile.jpg");
    }

    /**
     * Resolves a document-style URI to a file path and adds it as an item. The part after the last
     * colon is used as the MediaStore _id, so a path ending in "video:42" queries the video table
     * for id 42. A path without "video" queries the images table.
     */
    public void getPath(Uri uri, int position) {
        try {
            File file = new File(uri.getPath());//create path from uri
            final String[] split = file.getPath().split(":");
            final String id = split[split.length - 1];
            Cursor cursor;
            // The word "video" anywhere in the path picks both the table and, below, the column
            // that is read.
            if (file.getPath().contains("video")) {
                String[] projection = {MediaStore.Video.Media.DATA};
                cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_id = ? ", new String[]{id}, null);
            } else {
                String[] projection = {MediaStore.Images.Media.DATA};
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_id = ? ", new String[]{id}, null);
            }
            // Moves to the first row without checking that one exists; any failure falls through
            // to the catch below.
            if (cursor != null) {
                cursor.moveToFirst();
                int imageId;
                String filePath;
                if (file.getPath().contains("video")) {
                    imageId = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                    filePath = cursor.getString(imageId);
                } else {
                    imageId = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    filePath = cursor.getString(imageId);
                }
                imageVideoPathList.add(filePath);
                cursor.close();
                Log.e("selectionResu0--=---", filePath);
                addImages(filePath, position);
            }
        } catch (Exception e) {
            // On any failure, the raw path of the URI is used as the file path, so the item is
            // still added and uploaded.
            e.printStackTrace();
            File file = new File(uri.getPath());
            Log.e("image_id su0--=-?", file.getPath());
            imageVideoPathList.add(file.getPath());
            addImages(file.getPath(), position);
        }
    }

    /**
     * Adds a thumbnail with a remove button and starts its upload. The image or video layout is
     * chosen by the attach button's selected state, not by file type. The upload receives the
     * path, the batch position, a 0 or 1 type flag and the item's key.
     */
    private void addImages(String path, int position) {

        if (imagebutton.isSelected()) {
            final LinearLayout v = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.imageitems, null);
            ImageView image = v.findViewById(R.id.image);
            ImageView close = v.findViewById(R.id.close);
            TextView textView = v.findViewById(R.id.textView);

            // The path is stored in an invisible TextView and read back, so a holds the same text
            // as path.
            textView.setText(path);
            textView.setVisibility(View.INVISIBLE);
            String a = textView.getText().toString();
            // imageVideo counts every item ever added on this screen and is never reset, so
            // imagePosition is this item's key in itemIds.
            this.imageVideo = this.imageVideo + 1;
            final int imagePosition = imageVideo;
            // Each item uploads in its own task, started as soon as its thumbnail is built.
            PostTask postTask = new PostTask();
            postTask.execute(a, String.valueOf(position), String.valueOf(0), String.valueOf(imagePosition));

            // Removing the thumbnail does not stop an upload in flight. If the item's id arrives
            // later, attachmentviamobile sees the "A" in itemIds and does not append it.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mLinearLayout.removeView(v);
                    // Marks this attachment as removed rather than deleting it, so the indexes of
                    // later attachments stay the same. The "A" entries are left out when the post
                    // is built.
                    String id = itemIds.put(imagePosition, "A");
                    if (id != null) mobiledataidfunction.set(mobiledataidfunction.indexOf(id), "A");
                    LoginSessionManagement.deleteTempFiles(getCacheDir());
                }
            });

            Log.e("url4pathofimg", String.valueOf(a));
            // Glide loads the thumbnail straight from the local path.
            Glide.with(this).load(a).into(image);

            // Adding media opens the category panel so the category choices are in view.
            categoriesLayout.setVisibility(View.VISIBLE);

            // 285 by 285 raw pixels, not density-independent units, with 10 px side margins and 5
            // px top and bottom margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(285, 285);
            params.setMargins(10, 5, 10, 5);
            mLinearLayout.addView(v, params);
        } else {
            // Video layout. The steps match the image branch, except that the type flag is 1 and
            // the item goes into the video row.
            final LinearLayout v = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.videoitems, null);
            ImageView image = v.findViewById(R.id.image);
            ImageView close = v.findViewById(R.id.close);
            TextView textView = v.findViewById(R.id.textView);
            textView.setText(path);
            textView.setVisibility(View.INVISIBLE);
            String a = textView.getText().toString();
            Log.e("urlpathofselected", a);
            // Same counter as the image branch, so image and video keys never collide.
            imageVideo += 1;
            final int imagePosition = imageVideo;
            Log.e("imagePosition ", "N---ULL---" + imagePosition);

            // Type flag 1 marks the item as a video in the task's arguments.
            PostTask postTask = new PostTask();
            postTask.execute(a, String.valueOf(position), String.valueOf(1), String.valueOf(imagePosition));

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mvideoLinearLayout.removeView(v);
                    String id = itemIds.put(imagePosition, "A");
                    if (id != null) mobiledataidfunction.set(mobiledataidfunction.indexOf(id), "A");
                    LoginSessionManagement.deleteTempFiles(getCacheDir());

                }
            });

            Glide.with(this).load(a).into(image);

            categoriesLayout.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(285, 285);
            params.setMargins(10, 5, 10, 5);
            mvideoLinearLayout.addView(v, params);
        }
    }

    /**
     * Only the attach button is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imagebutton) {
            handleOptionDemoSelected(0);
        }


    }

    /**
     * Fetches every subcategory and stores the response's data object in CommonUtils.subcatJson,
     * keyed by each category's filter_key, then builds the category list. Errors are only logged,
     * which leaves the category spinner empty.
     */
    public void loadsubcategory() {
        String subcategory_url = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("subcategoryurl", subcategory_url);

        // The URL carries the access token, so this GET needs no extra headers or body.
        StringRequest postRequest = new StringRequest(Request.Method.GET, subcategory_url,

                new Response.Listener<String>() {

                    @Override

                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Cached statically so later screens skip this request;
                                // categoryData reads it through subCatLoadData.
                                CommonUtils.subcatJson = jsonObject.getJSONObject("data");
                                categoryData();
                            } catch (Exception e) {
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

                });

        // Every request goes to the app's single Volley queue.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(postRequest);
        // Every request goes through one shared queue, and the cache entry is removed after the
        // request is queued.
        requestQueue.getCache().remove(subcategory_url);
    }

    //Radio button data
    public void addListenerOnRadioButton() {
        //setting privacy data
        if (privateP == 1 || privateP == 2) {
            // Only moves to private for a private launch. It never sets publicdata back to 0, so a
            // public launch keeps the default 0.
            publicdata = 1;
        }
    }

    /**
     * Creates a new post with a form POST, reading the text at call time. The response's id is
     * kept; error code 0 triggers the push request and a success dialog whose OK button closes the
     * screen.
     */
    public void savebuttonCreatenewPost() {

        statussubject = whatsonminEdt.getText().toString();
        SharedPreferences shared1 = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        // Reads a stored token into AccessToken, but the URL is built from
        // LoginSessionManagement's token.
        AccessToken = (shared1.getString("AccessToken", ""));
        String statusupdatelisturl = HowdyUtils.STATUS_UPDATE(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("streamnamedescription", statusupdatelisturl);
        // Shown until a response or error arrives; both listeners dismiss it.
        final ProgressDialog csprogress = new ProgressDialog(FeedAdd.this);
        csprogress.setMessage(getResources().getString(R.string.loading));
        csprogress.show();
        // Stays disabled while the request is pending. It is enabled again if the post is not
        // created.
        StringRequest postRequest = new StringRequest(Request.Method.POST, statusupdatelisturl,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The id is read before the error object, so a reply without "id"
                                // fails with a JSONException and re-enables the button even if the
                                // error code was 0.
                                statusupdateid = jsonObject.getString("id");
                                Log.e("statusupdateid", statusupdateid);
                                JSONObject error = jsonObject.getJSONObject("error");
                                int code = error.getInt("code");
                                if (code == 0) {
                                    // The push request is sent with the new post's id before the
                                    // success dialog is shown.
                                    NewPostpush(statusupdateid);
                                    final AlertDialog dialog = new AlertDialog.Builder(FeedAdd.this).create();
                                    dialog.setTitle(getString(R.string.Feeds));
                                    dialog.setMessage(getString(R.string.Successfully_posted));
                                    // The neutral OK button closes the dialog and ends the screen
                                    // through callEnd, which also clears the cached temp files.
                                    dialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            callEnd();
                                        }
                                    });
                                    dialog.show();
                                    CommonUtils.hideKeyPad(FeedAdd.this);
                                    try {
                                        // Static flag telling the feed list to reload when it is
                                        // shown again.
                                        SocialFeedsFragment.reload = true;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(FeedAdd.this, "Feed Post not created ", Toast.LENGTH_SHORT).show();
                                    sendImg.setEnabled(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                sendImg.setEnabled(true);
                            }

                        }

                        // Dismissed after any response. The post detail screen, if one is open, is
                        // closed too; a missing screen only logs the exception.
                        if (csprogress != null)
                            csprogress.dismiss();
                        try {
                            FeedsDetailView.activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error closes this screen, deleting its temp files, without re-enabling
                // the button.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                    callEnd();
                }
                if (csprogress != null)
                    csprogress.dismiss();
            }
        }) {
            // Volley calls this when it builds the body, so the values are those at send time.
            // Lists are sent as their String.valueOf text: one selected user goes as a one-entry
            // list holding a JSON object string such as [{"display":"X","value":7}].
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("flag", "status");
                params.put("subject", statussubject);
                params.put("privacy", String.valueOf(publicdata));
                params.put("content", "status");
                params.put("is_active", "1");
                params.put("module_name", "all");
                params.put("meta_keywords", "all");
                params.put("meta_description", "all");
                params.put("select_members_categories", String.valueOf(selectedmemberslist));
                params.put("itemselectedcategories", String.valueOf(itemselectedcategory));
                params.put("itemselectedsubcategories", String.valueOf(itemselectedsubcategory));
                params.put("select_event_categories", String.valueOf(categoryidlist));
                params.put("sub_event_categories_id", String.valueOf(subcategoryidlist));
                params.put("select_events_categories", String.valueOf(selectedeventslist));
                params.put("select_groups_categories", String.valueOf(selectedgroupslist));
                // Media are not sent inline. videos and image_data stay empty, and the uploaded
                // files are linked through attachment_id.
                params.put("videos", "");
                params.put("image_data", "");
                // Removed ("A") entries are left out, so "[12, A, 15]" is sent as "[12, 15]".
                String removequat = attachmentIdList();
                Log.e("attachment_id--", removequat);
                params.put("attachment_id", removequat);
                params.put("statusfrom", "android");
                // Partner builds tag the post with the stored domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(FeedAdd.this));
                }

                Log.e("paramsssofstatusdata", String.valueOf(params));

                return params;

            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;

            }

        };

        // The request is queued before its cache entry is removed and its retry policy set. With
        // zero retries and a 30 s timeout, a slow POST is not sent twice.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(postRequest);
        queue.getCache().remove(statusupdatelisturl);
        postRequest.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
    }


    /**
     * Sends a push request for a newly created post. The response is only logged and errors are
     * ignored, so a failed push does not affect the post.
     */
    public void NewPostpush(String pushid) {
        String pushapi = HowdyUtils.pushRequest(pushid, LoginSessionManagement.getAccessToken(FeedAdd.this));

        StringRequest postRequest = new StringRequest(Request.Method.POST, pushapi,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("push res", String.valueOf(response));

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Same queue, 30 s timeout and zero retries as the other POSTs.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(postRequest);
        queue.getCache().remove(pushapi);
        postRequest.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
    }

    /**
     * Registers one uploaded S3 object with the server and returns 1 once an id has been parsed,
     * else 0. PostTask fills the params array, and the returned id is stored for the item unless
     * that item was removed.
     */
    public int attachmentviamobile(final String[] params) {
        SharedPreferences shared1 = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = (shared1.getString("AccessToken", ""));

        String statusmobiledataurl = HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("attachmentviamobile", statusmobiledataurl);
        // A one-element array so the anonymous listener can write to it. Off the main thread the
        // method waits for the response; on the main thread it returns first, so the caller sees 0.
        final int[] statusUploaded = {0};
        // Counted down by both listeners, after the try block on the success path, so a waiting
        // thread is always released, even on bad JSON or a network error.
        final CountDownLatch registered = new CountDownLatch(1);
        StringRequest postRequest = new StringRequest(Request.Method.POST, statusmobiledataurl,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {
                        // A null response skips parsing but still releases the latch below.
                        if (response != null) {
                            Log.e("responSEOFatt", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                mobiledataid = jsonObject.getString("data");
                                Log.e("mobiledataid", mobiledataid);
                                // The id is kept under the item's key (the fifth parameter) and
                                // appended, unless the item was removed meanwhile.
                                int slot = Integer.parseInt(params[4]);
                                if (!"A".equals(itemIds.get(slot))) {
                                    itemIds.put(slot, mobiledataid);
                                    mobiledataidfunction.add(mobiledataid);
                                }
                                Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));
                                // Set only when parsing succeeded, so a reply without "data"
                                // returns 0.
                                statusUploaded[0] = 1;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        registered.countDown();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                registered.countDown();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The server record gets a fixed filesize of 0, height and width of 100 and thumb
                // 0. dir is "Status/" plus the date folder, matching the S3 key built in PostTask.
                Map<String, String> paramsss = new HashMap<String, String>();
                paramsss.put("filename", params[0]);
                paramsss.put("class", "StatusMobile");
                paramsss.put("dir", "Status/" + params[1]);
                // The file extension, such as "jpg" or "mp4", is what is sent as mimetype.
                paramsss.put("mimetype", params[2]);
                paramsss.put("filesize", String.valueOf(0));
                paramsss.put("height", String.valueOf(100));
                paramsss.put("width", String.valueOf(100));
                paramsss.put("thumb", String.valueOf(0));
                paramsss.put("description", "via mobile");
                paramsss.put("s3_url", params[3]);
                Log.e("paramsssofstatusmobile", String.valueOf(paramsss));
                return paramsss;
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();


                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;

            }

        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(postRequest);
        queue.getCache().remove(statusmobiledataurl);
        // Volley delivers responses on the main thread, so waiting there would block the very
        // thread that must run the listener. Only a worker thread, such as PostTask's, waits.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                registered.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return statusUploaded[0];
    }

    /**
     * Ends the screen and deletes the temp copies in the cache directory.
     */
    public void callEnd() {
        finish();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Sends the edited post to the edit endpoint with the same fields as a new post plus its id.
     * Unlike a new post, it re-enables the send button at once and shows a message only for error
     * code 0. On a network error it closes both this screen and the detail screen.
     */
    public void getupdatesavebuttonstatusupdate(final String editstatusid) {

        final ProgressDialog csprogress = new ProgressDialog(FeedAdd.this);
        csprogress.setMessage(getResources().getString(R.string.loading));
        csprogress.show();
        sendImg.setEnabled(true);
        statussubject = whatsonminEdt.getText().toString();
        SharedPreferences shared1 = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = (shared1.getString("AccessToken", ""));
        String statusupdatelisturl = HowdyUtils.STATUS_UPDATEedit(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("streamnamedescription", statusupdatelisturl);

        StringRequest postRequest = new StringRequest(Request.Method.POST, statusupdatelisturl,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                statusupdateid = jsonObject.getString("id");
                                Log.e("statusupdateid", statusupdateid);
                                JSONObject error = jsonObject.getJSONObject("error");
                                int code = error.getInt("code");
                                // A non-zero code shows nothing; only the progress dialog is
                                // dismissed below.
                                if (code == 0) {
                                    final AlertDialog.Builder dialog = new AlertDialog.Builder(FeedAdd.this);
                                    dialog.setMessage(R.string.UpdatedSuccessfully);
                                    dialog.setCancelable(true);
                                    dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            callEnd();
                                        }
                                    });
                                    final AlertDialog alert = dialog.create();
                                    alert.show();
                                    CommonUtils.hideKeyPad(FeedAdd.this);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        if (csprogress != null)
                            csprogress.dismiss();
                        // The detail screen is finished after every response, so it is rebuilt
                        // with the edited post.
                        try {
                            FeedsDetailView.activity.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                if (csprogress != null)
                    csprogress.dismiss();
                try {
                    FeedsDetailView.activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A network error also closes this screen, clearing its temp files.
                callEnd();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("flag", "status");
                params.put("subject", statussubject);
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
                // Unlike a new post, image_data here is an empty JSON list.
                params.put("image_data", "[]");
                params.put("id", editstatusid);
                // Same list as on create, without removed entries.
                String removequat = attachmentIdList();
                Log.e("attachment_id-------", removequat);
                params.put("attachment_id", removequat);

                Log.e("paramsssofstatusdata", String.valueOf(params));

                return params;

            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;

            }

        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        queue.add(postRequest);
        queue.getCache().remove(statusupdatelisturl);
        postRequest.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
    }

    public void cancelTask() {
    }

    /**
     * Shows the existing media of an edited post in a horizontal list. The adapter is created over
     * modelListt as filled by the load response, and nested scrolling is off so the page scrolls
     * as one.
     */
    public void callviewvideoadapter() {
        mAdapter = new VideoListViewAdapter(modelListt, picasso, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerVieww.setLayoutManager(linearLayoutManager);
        recyclerVieww.setItemAnimator(new DefaultItemAnimator());
        recyclerVieww.setAdapter(mAdapter);
        ViewCompat.setNestedScrollingEnabled(recyclerVieww, false);
    }

    /**
     * Back closes the screen, lets the framework handle the key, then deletes the temp copies.
     */
    @Override
    public void onBackPressed() {
        cancelTask();
        finish();
        super.onBackPressed();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * Builds the attachment_id value from mobiledataidfunction, dropping "A" entries and keeping
     * ids in arrival order. An empty or fully removed list gives "[]".
     */
    private String attachmentIdList() {
        ArrayList<String> ids = new ArrayList<>();
        for (String id : mobiledataidfunction) {
            if (!"A".equals(id)) {
                ids.add(id);
            }
        }
        return String.valueOf(ids);
    }

    /**
     * Closes the loading dialog only when it exists and is showing, so repeated calls from several
     * responses do nothing.
     */
    private void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Each of these lifecycle hooks calls cancelTask before its normal handling.
     */
    @Override
    public void onDetachedFromWindow() {
        cancelTask();
        super.onDetachedFromWindow();
    }

    /**
     * The temp copies in the cache directory are deleted whenever the screen is destroyed,
     * including after finish().
     */
    @Override
    protected void onDestroy() {
        cancelTask();
        super.onDestroy();
        LoginSessionManagement.deleteTempFiles(getCacheDir());
    }

    /**
     * The back key finishes the screen here and is then passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelTask();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        cancelTask();
        super.onUserLeaveHint();
    }

    /**
     * Forwards rotation and other configuration changes to the shared video player manager.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Loads the post being edited and fills the text, privacy, existing media, category name and
     * id lists, and module id lists. Only after these are in place does it request categories,
     * users, events and groups, so their responses can preselect the post's current choices.
     */
    private void GetapiviewstatusupdateTask() {
        SharedPreferences shared1 = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = (shared1.getString("AccessToken", ""));
        String statusidview = HowdyUtils.getapiviewstatusupdate(LoginSessionManagement.getAccessToken(this), editstatusid);
        Log.e("viewstatusid", statusidview);
        StringRequest postRequest = new StringRequest(Request.Method.GET, statusidview,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("Getapiviewstak ", String.valueOf(response));

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Only the first element of data is read.
                                JSONObject jsonstatusview = jsonArray.getJSONObject(0);
                                subject = jsonstatusview.getString("subject");
                                whatsonminEdt.setText(subject);
                                // The post's stored privacy replaces the current value; a value of
                                // 1 also checks the private radio button.
                                publicdata = jsonstatusview.getInt("privacy");
                                if (publicdata == 1) {
                                    radio.check(R.id.uprivate);
                                }

                                viewstatusvideo = jsonstatusview.getJSONArray("status_medias");
                                for (int videoview = 0; videoview < viewstatusvideo.length(); videoview++) {
                                    videovie = String.valueOf(viewstatusvideo.get(videoview));
                                    // A URL ending in "mp4" is shown as a video, anything else as
                                    // an image.
                                    if (videovie.endsWith("mp4")) {
                                        modelListt.add(new VideoListViewr(videovie, 1));
                                    } else {
                                        modelListt.add(new VideoListViewr(videovie, 0));
                                    }
                                }
                                callviewvideoadapter();
                                event_categorydata = jsonstatusview.getJSONArray("event_categories");
                                for (int categoryviewindex = 0; categoryviewindex < event_categorydata.length(); categoryviewindex++) {
                                    JSONObject categoryview = event_categorydata.getJSONObject(categoryviewindex);
                                    JSONObject categoryname = categoryview.getJSONObject("category");
                                    viewcategoryname = categoryname.getString("name");
                                    String category_title_id = categoryview.getString("parent_id");
                                    String subcategory_title_id = categoryview.getString("category_id");
                                    // An entry whose parent_id equals its category_id is a
                                    // top-level category; any other entry is a subcategory.
                                    // parent_id "4" with category_id "4" adds the name to
                                    // CategoryViewName, while parent_id "4" with category_id "9"
                                    // adds "9" to SubCategoryViewId. matches treats the second id
                                    // as a pattern, which for plain digits works like equality.
                                    if (category_title_id.matches(subcategory_title_id)) {
                                        if (!CategoryViewName.contains(viewcategoryname)) {
                                            CategoryViewName.add(viewcategoryname);
                                            CategoryViewId.add(category_title_id);
                                        }
                                    } else {
                                        if (!SubCategoryViewId.contains(subcategory_title_id)) {
                                            SubCategoryViewId.add(subcategory_title_id);
                                        }
                                    }
                                }
                                vieweventcategory = jsonstatusview.getJSONArray("event_modules");
                                for (int categorygroup = 0; categorygroup < vieweventcategory.length(); categorygroup++) {
                                    jsst = vieweventcategory.getJSONObject(categorygroup);
                                    Log.e("datacategory", String.valueOf(jsst));
                                    // Each event_modules entry sends its module_id to the group,
                                    // user or event list according to module_name, ignoring case.
                                    // Other names are skipped.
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
                                // Same cache rule as initwidgets, now with the post's choices
                                // ready for preselection.
                                if (CommonUtils.catJsonArray != null) {
                                    categoryData();
                                } else {
                                    LoadcategoryTask();
                                }
                                UserstatusupdateapiTask();
                                EventstatusupdateapiTask();
                                GroupcontactinviteTask();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        // The loading dialog closes after any response, whether or not it parsed.
                        dismissProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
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

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        queue.add(postRequest);
        queue.getCache().remove(statusidview);

    }


    /**
     * Builds the category spinner from the cached category array and preselects entries by mode.
     * For partner builds, create mode picks the stored category, edit mode any name in
     * CategoryViewName, and live mode the stored category. Otherwise, create and live modes pick
     * the first category and edit mode the listed names. Every preselected category is added to
     * categoryidlist and itemselectedcategory, and its subcategories are loaded.
     */
    private void categoryData() {
        try {
            List<KeyPairBoolData> listArray = new ArrayList<>();
            JSONArray catJsonArray = CommonUtils.catJsonArray;
            for (int i = 0; i < catJsonArray.length(); i++) {
                jsonObject1 = catJsonArray.getJSONObject(i);
                categry = jsonObject1.getString("name");
                categoryid = jsonObject1.getString("id");
                // filter_key links a category to its subcategories in CommonUtils.subcatJson.
                subCatfilterKey = jsonObject1.getString("filter_key");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(jsonObject1.getString("name"));
                h.setId(jsonObject1.getInt("id"));
                h.setObject(jsonObject1.getString("filter_key"));
                if (CommonUtils.partner_id != 0) {
                    // The stored category must parse as an int; a failure aborts the whole loop
                    // through the catch at the end.
                    if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getApplicationContext()))) {
                        h.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                        JSONObject evt = new JSONObject();
                        evt.put("value", categry);
                        evt.put("display", categoryid);
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(evt);
                        itemselectedcategory.add(jsonArraycategory);
                    } else if (CategoryViewName.contains(categry)) {
                        numberOfEqualElements = i;
                        JSONObject evt = new JSONObject();
                        evt.put("value", categry);
                        evt.put("display", categoryid);
                        categoryidlist.add(categoryid);
                        jsonArraycategory = new JSONArray();
                        jsonArraycategory.put(evt);
                        itemselectedcategory.add(jsonArraycategory);
                        h.setSelected(true);
                        subCatLoadData(subCatfilterKey);
                    } else {
                        // In the live branches, "value" holds the id and "display" the name, the
                        // reverse of the create and edit branches. The id is also published to
                        // CommonUtils.event_id_explore.
                        Livetype = getIntent().getStringExtra("Livetype");
                        if ("live".equalsIgnoreCase(Livetype))
                            if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getCategory(getApplicationContext()))) {
                                h.setSelected(true);
                                subCatLoadData(subCatfilterKey);
                                JSONObject evt = new JSONObject();
                                evt.put("value", categoryid);
                                evt.put("display", categry);
                                CommonUtils.event_id_explore = categoryid;
                                categoryidlist.add(categoryid);
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(evt);
                                itemselectedcategory.add(jsonArraycategory);
                            }
                    }
                } else if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && i == 0) {
                    // Without a partner, a new post preselects the first category in the array.
                    h.setSelected(true);
                    subCatLoadData(subCatfilterKey);
                    JSONObject evt = new JSONObject();
                    evt.put("value", categry);
                    evt.put("display", categoryid);
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(evt);
                    itemselectedcategory.add(jsonArraycategory);
                } else if (CategoryViewName.contains(categry)) {
                    // Edit mode matches categories by name, not by id.
                    numberOfEqualElements = i;
                    JSONObject evt = new JSONObject();
                    evt.put("value", categry);
                    evt.put("display", categoryid);
                    categoryidlist.add(categoryid);
                    jsonArraycategory = new JSONArray();
                    jsonArraycategory.put(evt);
                    itemselectedcategory.add(jsonArraycategory);
                    h.setSelected(true);
                    subCatLoadData(subCatfilterKey);
                } else if ("live".equalsIgnoreCase(Livetype) && i == 0) {
                    // Live mode without a partner takes the first category. Like the partner live
                    // branch, it publishes the id, and it also stores an extra "name".
                    Livetype = getIntent().getStringExtra("Livetype");
                    if ("live".equalsIgnoreCase(Livetype)) {
                        if (i == 0) {
                            h.setSelected(true);
                            subCatLoadData(subCatfilterKey);
                            JSONObject evt = new JSONObject();
                            evt.put("value", categoryid);
                            evt.put("display", categry);
                            evt.put("name", categry);
                            CommonUtils.event_id_explore = categoryid;
                            categoryidlist.add(categoryid);
                            jsonArraycategory = new JSONArray();
                            jsonArraycategory.put(evt);
                            itemselectedcategory.add(jsonArraycategory);
                        }
                    }
                }
                // Every category is listed, whether selected or not.
                listArray.add(h);
            }
            String s = categoryidlist.toString().replace("[", "").replace("]", "");
            // Called when the user changes the category choice. An empty selection reopens the
            // spinner with a prompt, yet the lists are still rebuilt, leaving them empty, and
            // subcategories reload for the previous key.
            searchMultiplecategory.setItems(listArray, -1, new SpinnerListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    if (searchMultiplecategory.getSelectedItems().size() == 0) {
                        searchMultiplecategory.performClick();
                        Toast.makeText(FeedAdd.this, getString(R.string.Choose_one), Toast.LENGTH_SHORT).show();
                    }
                    itemselectedcategory = new ArrayList<JSONArray>();
                    categoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String EventCategoryName = items.get(i).getName();
                            // Updated for each selected item, so the last selected category
                            // decides which subcategories load: choosing categories with keys a
                            // and b loads b's list.
                            subCatfilterKey = items.get(i).getObject().toString();
                            try {
                                JSONObject evt = new JSONObject();
                                evt.put("value", EventCategoryName);
                                evt.put("display", items.get(i).getId());
                                slectedcategorydata = String.valueOf(items.get(i).getId());
                                jsonArraycategory = new JSONArray();
                                jsonArraycategory.put(evt);
                                itemselectedcategory.add(jsonArraycategory);
                                categoryidlist.add(String.valueOf(items.get(i).getId()));
                                jsoncategorydataid = new String[]{
                                        String.valueOf(items.get(i).getId())
                                };
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    categoryid_list = new JSONArray(Arrays.asList(jsoncategorydataid));
                                }
                            } catch (JSONException e) {

                            }
                        }
                    }
                    String s1 = categoryidlist.toString().replace("[", "").replace("]", "");
                    // From now on, the first subcategory of each loaded list is shown checked.
                    changeCat = 1;
                    subCatLoadData(subCatfilterKey);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the subcategory spinner for one category's filter key. Each value under that key is
     * an object with a name and an id. Preselection follows the same mode rules as categoryData,
     * and every preselected entry is appended to subcategoryidlist and itemselectedsubcategory
     * without clearing earlier entries.
     */
    private void subCatLoadData(String catFiler) {
        try {
            // A key missing from the cache throws a JSONException, which is caught below and
            // leaves the spinner unchanged.
            JSONObject jsonObject2 = CommonUtils.subcatJson.getJSONObject(catFiler);
            Iterator<String> iter = jsonObject2.keys();
            List<KeyPairBoolData> listArraysub = new ArrayList<>();
            boolean Defaultselected = false;
            // i is 0 only for the first key and becomes 1 after it, so each "i == 0" test means
            // the first subcategory.
            int i = 0;
            while (iter.hasNext()) {
                String key = iter.next();
                JSONObject jsonObject1 = jsonObject2.getJSONObject(key);
                subcategry = jsonObject1.getString("name");
                subcategoryid = jsonObject1.getString("id");
                KeyPairBoolData h = new KeyPairBoolData();
                h.setName(subcategry);
                h.setId(jsonObject1.getInt("id"));
                h.setSelected(Defaultselected);
                // After the user changes the category, the first entry is shown checked, but it is
                // not added to the selection lists until the user confirms in the spinner.
                if (changeCat == 1) {
                    if (i == 0) {
                        h.setSelected(true);
                    }
                }
                if (CommonUtils.partner_id != 0) {
                    // Partner create mode preselects the stored subcategory, whose value must
                    // parse as an int.
                    if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getSub_Category(getApplicationContext()))) {
                        h.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        JSONObject evt1 = new JSONObject();
                        evt1.put("value", subcategoryid);
                        evt1.put("display", subcategry);
                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(evt1);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                    } else if (SubCategoryViewId.contains(subcategoryid)) {
                        // Edit mode matches subcategories by id from SubCategoryViewId.
                        numberOfEqualElements = i;
                        Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                        h.setSelected(true);
                        subcategoryidlist.add(subcategoryid);
                        JSONObject evt1 = new JSONObject();
                        evt1.put("value", subcategoryid);
                        evt1.put("display", subcategry);
                        jsonArraysubcategory = new JSONArray();
                        jsonArraysubcategory.put(evt1);
                        itemselectedsubcategory.add(jsonArraysubcategory);
                    } else {
                        Livetype = getIntent().getStringExtra("Livetype");
                        if ("live".equalsIgnoreCase(Livetype)) {
                            if (jsonObject1.getInt("id") == Integer.parseInt(LoginSessionManagement.getSub_Category(getApplicationContext()))) {
                                h.setSelected(true);
                                subcategoryidlist.add(subcategoryid);
                                // Live mode publishes the list object itself to
                                // CommonUtils.event_subcategory_id, so later additions to the list
                                // show up there too.
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                JSONObject evt1 = new JSONObject();
                                evt1.put("value", subcategoryid);
                                evt1.put("display", subcategry);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(evt1);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                            }
                        }
                    }
                } else if ("statusupdatefirsttime".equalsIgnoreCase(statusupdate) && (i == 0)) {
                    // Without a partner, create mode preselects the first subcategory.
                    h.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    JSONObject evt1 = new JSONObject();
                    evt1.put("value", subcategoryid);
                    evt1.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(evt1);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                } else if (SubCategoryViewId.contains(subcategoryid)) {
                    numberOfEqualElements = i;
                    Log.e("numberofelements", String.valueOf(numberOfEqualElements));
                    h.setSelected(true);
                    subcategoryidlist.add(subcategoryid);
                    JSONObject evt1 = new JSONObject();
                    evt1.put("value", subcategoryid);
                    evt1.put("display", subcategry);
                    jsonArraysubcategory = new JSONArray();
                    jsonArraysubcategory.put(evt1);
                    itemselectedsubcategory.add(jsonArraysubcategory);
                } else {
                    // Without a partner, live mode also takes the first subcategory.
                    Livetype = getIntent().getStringExtra("Livetype");
                    if ("live".equalsIgnoreCase(Livetype)) {
                        if (i == 0) {
                            h.setSelected(true);
                            subcategoryidlist.add(subcategoryid);
                            CommonUtils.event_subcategory_id = subcategoryidlist;
                            JSONObject evt1 = new JSONObject();
                            evt1.put("value", subcategoryid);
                            evt1.put("display", subcategry);
                            jsonArraysubcategory = new JSONArray();
                            jsonArraysubcategory.put(evt1);
                            itemselectedsubcategory.add(jsonArraysubcategory);
                        }
                    }
                }
                listArraysub.add(h);
                i = 1;
            }
            // A new user choice replaces both subcategory lists with just the checked items and
            // publishes the new list to CommonUtils.event_subcategory_id.
            searchMultiSpinnerLimit.setItems(listArraysub, -1, new SpinnerListener() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onItemsSelected(List<KeyPairBoolData> items) {
                    itemselectedsubcategory = new ArrayList<JSONArray>();
                    subcategoryidlist = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            String EventCategoryName = items.get(i).getName();
                            try {
                                subcategoryidlist.add(String.valueOf(items.get(i).getId()));
                                JSONObject evt = new JSONObject();
                                evt.put("value", items.get(i).getId());
                                evt.put("display", EventCategoryName);
                                jsonArraysubcategory = new JSONArray();
                                jsonArraysubcategory.put(evt);
                                itemselectedsubcategory.add(jsonArraysubcategory);
                                CommonUtils.event_subcategory_id = subcategoryidlist;
                                Log.e("livedata", String.valueOf(CommonUtils.event_subcategory_id));

                            } catch (JSONException e) {

                            }
                        }
                    }
                    Log.e("itemselected---", String.valueOf(itemselectedsubcategory.toString()));
                    Log.e("subcategoryidlist---", String.valueOf(subcategoryidlist.toString()));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the category array into the static CommonUtils.catJsonArray. It then builds the
     * spinner if subcategories are cached, or fetches them first; errors are only logged.
     */
    private void LoadcategoryTask() {
        String getCateurl = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(FeedAdd.this));
        Log.e("category url", getCateurl);
        StringRequest postRequest = new StringRequest(Request.Method.GET, getCateurl,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                CommonUtils.catJsonArray = jsonObject.getJSONArray("data");
                                if (CommonUtils.subcatJson != null) {
                                    categoryData();
                                } else {
                                    loadsubcategory();
                                }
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
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;

            }

        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        queue.add(postRequest);
        queue.getCache().remove(getCateurl);
        postRequest.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
    }

    /**
     * Loads the user list with a fixed filter and checks any user whose id is in modulearrayusers.
     * The user spinner allows at most 6 selections.
     */
    public void UserstatusupdateapiTask() {
        String userurl = HowdyUtils.status_updateuserurl(LoginSessionManagement.getAccessToken(getApplicationContext()));
        // The filter asks for active users with user_type_id 2, newest id first, 20 rows from the
        // start, so at most 20 users are offered.
        String Getsoc = HowdyUtils.getsocialupdatelistview(LoginSessionManagement.getAccessToken(FeedAdd.this)) + "&filter={\"where\":{\"user_type_id\":2,\"is_active\":1}, \"order\":\"id desc\",\"limit\":\"20\",\"skip\":\"0\"}&group_type=allgroups&searchtypes=feeds";
        Log.e("Userstatus-", Getsoc);
        StringRequest postRequest = new StringRequest(Request.Method.GET, Getsoc,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("Userstatus", String.valueOf(response));
                            try {
                                List<KeyPairBoolData> listArray = new ArrayList<>();
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    try {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String community_id = jsonObject1.getString("id");
                                        String firstName = jsonObject1.getString("first_name");
                                        KeyPairBoolData h = new KeyPairBoolData();
                                        h.setName(firstName);
                                        h.setId(jsonObject1.getInt("id"));
                                        // Preselected users are added to selectedmemberslist with
                                        // their id as a string, whereas spinner choices store it
                                        // as a number.
                                        if (modulearrayusers.contains(community_id)) {
                                            Log.e("modulearrayusers", String.valueOf(modulearrayusers));
                                            numberOfEqualElements = i;
                                            h.setSelected(true);
                                            JSONObject evt = new JSONObject();
                                            evt.put("display", firstName);
                                            evt.put("value", community_id);
                                            selectedmemberslist.add(evt.toString());
                                        }
                                        listArray.add(h);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A new choice replaces selectedmemberslist with the checked
                                // items.
                                searchMultipleusers.setItems(listArray, -1, new SpinnerListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                    @Override
                                    public void onItemsSelected(List<KeyPairBoolData> items) {
                                        selectedmemberslist = new ArrayList<>();
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i).isSelected()) {
                                                String EventCategoryName = items.get(i).getName();
                                                try {
                                                    JSONObject evt = new JSONObject();
                                                    evt.put("display", EventCategoryName);
                                                    evt.put("value", items.get(i).getId());
                                                    selectedmemberslist.add(evt.toString());
                                                    Log.e("selectedmemberslist", String.valueOf(evt));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                });

                                // Choosing a seventh user triggers this listener, which shows a
                                // toast.
                                searchMultipleusers.setLimit(6, new MultiSpinnerSearch.LimitExceedListener() {
                                    @Override
                                    public void onLimitListener(KeyPairBoolData data) {
                                        Toast.makeText(FeedAdd.this, "Limit exceed ", Toast.LENGTH_LONG).show();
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
                    Log.e("User  error", String.valueOf(error));
                    Toast.makeText(FeedAdd.this, "Loading Users Server Error", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }

        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(postRequest);
        queue.getCache().remove(Getsoc);
        postRequest.setShouldCache(false);
        // The user and event lists wait up to 60 s, with no retries.
        int socketTimeout = 60000;//60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);

    }

    //----------------Get Status update Task--------------
    private void EventstatusupdateapiTask() {
        // Loads events and checks any whose id is in modulearrayevents. The spinner callback
        // replaces selectedeventslist with the checked items, and errors are only logged.
        SharedPreferences shared1 = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = (shared1.getString("AccessToken", ""));

        String statusupdatelisturl = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(FeedAdd.this), "event");
        Log.e("streamnamedescription", statusupdatelisturl);

        StringRequest postRequest = new StringRequest(Request.Method.GET, statusupdatelisturl,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("Eventstatus", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String localeventtitle = jsonObject1.getString("title");
                                    String localeventtitle_id = jsonObject1.getString("id");
                                    KeyPairBoolData h = new KeyPairBoolData();
                                    h.setId(jsonObject1.getInt("id"));
                                    h.setName(localeventtitle);
                                    if (modulearrayevents.contains(localeventtitle_id)) {
                                        Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                        h.setSelected(true);
                                        JSONObject evt1 = new JSONObject();
                                        evt1.put("value", localeventtitle_id);
                                        evt1.put("display", localeventtitle);
                                        selectedeventslist.add(evt1.toString());
                                    }
                                    // Appended to the field list, so every response adds to the
                                    // entries from earlier ones.
                                    listArrayEventS.add(h);
                                }
                                searchMultipleEvents.setItems(listArrayEventS, -1, new SpinnerListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                    @Override
                                    public void onItemsSelected(List<KeyPairBoolData> items) {
                                        selectedeventslist = new ArrayList<>();
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i).isSelected()) {
                                                try {
                                                    String EventCategoryName = items.get(i).getName();
                                                    JSONObject evt = new JSONObject();
                                                    evt.put("value", items.get(i).getId());
                                                    evt.put("display", EventCategoryName);
                                                    selectedeventslist.add(evt.toString());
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
                    Log.e("error User", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;

            }

        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        queue.add(postRequest);
        queue.getCache().remove(statusupdatelisturl);
        postRequest.setShouldCache(false);
        int socketTimeout = 60000;//60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        postRequest.setRetryPolicy(policy);
    }

    /**
     * Loads groups on the first call and classes on the second, both into listArrayGroups, and
     * checks any id in modulearraygroups. The loading dialog is closed after each response or
     * error.
     */
    private void GroupcontactinviteTask() {
        String statusupdatelisturl;
        if (type == 0) {
            statusupdatelisturl = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(FeedAdd.this), "group");
        } else {
            statusupdatelisturl = HowdyUtils.feedItemListCall(LoginSessionManagement.getAccessToken(FeedAdd.this), "class");
        }
        Log.e("streamnamedescription", statusupdatelisturl);

        StringRequest postRequest = new StringRequest(Request.Method.GET, statusupdatelisturl,
                new Response.Listener<String>() {
                    @Override

                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("GroupcontactinviteTask ", String.valueOf(response));
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String member_title = jsonObject1.getString("title");
                                    String member_title_create_id = jsonObject1.getString("id");
                                    KeyPairBoolData h = new KeyPairBoolData();
                                    // The preselect check runs before the "null" filter below, so
                                    // a preselected entry with a "null" title or id is still sent
                                    // but not listed.
                                    if (modulearraygroups.contains(member_title_create_id)) {
                                        Log.e("statusmoduileusers1", String.valueOf(statusmodule_id));
                                        h.setSelected(true);
                                        JSONObject evt1 = new JSONObject();
                                        evt1.put("value", member_title_create_id);
                                        evt1.put("display", member_title);
                                        selectedgroupslist.add(evt1.toString());
                                    }
                                    // Entries whose title or id is the text "null" are left out of
                                    // the spinner.
                                    if (!member_title.equals("null") && !member_title_create_id.equals("null")) {
                                        h.setName(member_title);
                                        h.setId(jsonObject1.getLong("id"));
                                        listArrayGroups.add(h);
                                    }
                                }
                                // groups are loaded first, then classes are appended to the same list
                                if (type == 0) {
                                    type = 1;
                                    GroupcontactinviteTask();
                                }

                                // Runs after each response. The first call shows groups only; the
                                // second, started just above, sets the list again with the classes
                                // added.
                                searchMultiplegroups.setItems(listArrayGroups, -1, new SpinnerListener() {
                                    @Override
                                    public void onItemsSelected(List<KeyPairBoolData> items) {
                                        selectedgroupslist = new ArrayList<>();
                                        for (int i = 0; i < items.size(); i++) {
                                            if (items.get(i).isSelected()) {
                                                String EventCategoryName = items.get(i).getName();
                                                try {
                                                    JSONObject evt = new JSONObject();
                                                    evt.put("value", items.get(i).getId());
                                                    evt.put("display", EventCategoryName);
                                                    selectedgroupslist.add(evt.toString());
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
                        dismissProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                dismissProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.e("paramsssofstatus", String.valueOf(params));
                return params;
            }

            @Override

            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;

            }

        };

        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        queue.add(postRequest);
        queue.getCache().remove(statusupdatelisturl);
        postRequest.setShouldCache(false);
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);

    }

    /**
     * Uploads one file to S3, then registers it. The arguments are: 0 file path, 1 position in the
     * pick batch, 2 image or video flag, 3 the item's key in itemIds.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String image_url = params[0];
            int position = Integer.valueOf(params[1]);
            try {
                Date c = new Date();
                // Locale.ENGLISH keeps the digits ASCII, since the stamp becomes part of the S3
                // key and the folder name.
                SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String formattedDate = df.format(c);
                Log.e("getcurrentdate", formattedDate);
                //getting the type
                String lastseg = image_url.substring(image_url.lastIndexOf("/") + 1);
                String tylet = lastseg.substring(lastseg.lastIndexOf(".") + 1);
                Log.e("lasttype", tylet);
                String media = "media" + formattedDate + "_" + UUID.randomUUID();
                // Builds the key "Status/<ddMMyyyyHHmmss>/media<same stamp>_<random id>.<ext>". The
                // random id keeps uploads made in the same second from sharing a key.
                String filenameofcontent = folderName + "/" + formattedDate + "/" + media + "." + tylet;
                Log.e("filenameofcontent", filenameofcontent);

                File filecont = new File(image_url);

                long size = filecont.length();
                Log.e("fileToUpload", "  -- " + filecont.length());

                // Only these image extensions are compressed; videos and other files upload as
                // they are. The test is case-sensitive, so a file ending in JPG uploads
                // uncompressed.
                if (tylet.endsWith("bmp") || tylet.endsWith("jpg") || tylet.endsWith("png") || tylet.endsWith("webp") || tylet.endsWith("heic") || tylet.endsWith("heif"))
                    try {
                        // Integer division means compression applies only from 2,000,000 bytes up:
                        // 1,900,000 / 1,000,000 is 1 and fails the test, while 2,000,000 gives 2.
                        // If compression fails, the original file is kept.
                        if ((filecont.length() / 1000000) > 1) {
                            filecont = new Compressor(FeedAdd.this).setQuality(50).compressToFile(filecont);
                            Log.e("fileToUpload", "  -- " + filecont.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                // Uploaded with public-read access, so the URL stored below can be opened without
                // credentials.
                PutObjectRequest por = new PutObjectRequest("media.example", filenameofcontent, filecont).withCannedAcl(CannedAccessControlList.PublicRead);
                s3client.putObject(por);
                // The URL is derived from the same bucket and key, not returned by the upload.
                String filenameofcontentloc = String.valueOf(s3client.getUrl("media.example", filenameofcontent));
                // Order matters because attachmentviamobile reads it by index: 0 filename, 1 date
                // folder, 2 extension (sent as mimetype), 3 public S3 URL, 4 the item's key.
                String[] attachmentparams = {media + "." + tylet, formattedDate, tylet, filenameofcontentloc, params[3]};
                // Blocks this worker until the server replies, since attachmentviamobile waits
                // when called off the main thread.
                int mediaCount = attachmentviamobile(attachmentparams);
                Log.e("mediaCount -=---------", "" + position);
                // attachmentviamobile waits for the Volley response on this worker thread, so the
                // progress dialog is dismissed by the task for the last position only after its
                // attachment id has been registered.
                if (mediaCount <= 1 && position == imageVideoPathList.size() - 1) {
                    if (mediaAddprogress != null)
                        mediaAddprogress.dismiss();
                }
            } catch (Exception e) {
                // Any failure, in upload or registration, closes the shared dialog for the whole
                // batch.
                mediaAddprogress.dismiss();
                e.printStackTrace();
            }
            return "All Done!";
        }
    }

    /**
     * Builds the S3 client used by PostTask. AsyncTask.execute runs tasks one at a time on a
     * serial executor, so an InitTask started before any pick finishes before the first upload
     * runs. For the same reason, the uploads of a batch also run one after another, each waiting
     * for its registration.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // permitAll applies only to the thread that sets it, here the worker thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Allows up to 3 retries per S3 request, with 500,000 ms (500 s) connect and socket
            // timeouts, over HTTPS.
            ClientConfiguration clientConfig = new ClientConfiguration();
            clientConfig.setMaxErrorRetry(3);
            clientConfig.setConnectionTimeout(500000);
            clientConfig.setSocketTimeout(500000);
            clientConfig.setProtocol(Protocol.HTTPS);
            // Initialize the Amazon Cognito credentials provider
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    FeedAdd.this,
                    "us-west-2:00000000-0000-0000-0000-000000000000", // Identity pool ID
                    Regions.DEFAULT_REGION // Region
            );
            // Create an S3 client
            s3client = new AmazonS3Client(credentialsProvider, clientConfig);
            // The endpoint is replaced with the app's configured one after the client is built.
            s3client.setEndpoint(HowdyUtils.S3_ENDPOINT);
            return null;
        }
    }
}
