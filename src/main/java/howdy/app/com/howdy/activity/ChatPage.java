/*
 * Runs a topic chat screen: it shows the topic's feed in a TopicChatFragment, lets the user type a
 * message and attach a picked image or video, and posts both to the server. An attachment goes
 * from the picker through onActivityResult and addImages, which add a preview and an empty slot to
 * mobiledataidfunction. PostTask then uploads the file to S3 on a worker thread and calls
 * attachmentviamobile, which registers the file and writes the returned id into that slot. Posting
 * sends the text with the ids still kept, and on success asks for a push, clears the attachments
 * and reloads the feed. InitTask builds the S3 client that PostTask uses, so it has to run first.
 * With a birthday flag the screen shows a group feed instead and hides the message box.
 */
package howdy.app.com.howdy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicChatFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.PlayerManager;

/**
 * Implements View.OnClickListener so that the attach button can route its taps to onClick; every
 * other button gets its own anonymous listener.
 */
public class ChatPage extends HowdyAppCompatActivity implements View.OnClickListener {
    public String mobiledataid,statusupdateid,Astatus;
    /**
     * Static copy of the id of the most recently created post, written by the post response and
     * again by NewPostpush.
     */
    public static int statusupdateidd;
    public String title_id,title_id_group,title_own;
    /**
     * Static group id, parsed from the "group_id" extra by load_feeds on the push path and by
     * load_birthday.
     */
    public static int groupiddata;
    ArrayList<String> viewimage;
    RecyclerView recyclerVieww;
    int count;
    JSONObject jsonStatus,jsonObject;
    public Uri uri;
    AmazonS3Client s3client;
    public String statussubject, AccessToken,user_idprofile, user_idprof,first_nameprofile;
    public String subcategory,categry, subcategoryid, categoryid;
    String subcategry;
    public String[] jsoncategorydataid;
    JSONArray categoryid_list,jsonArrayExtra;
    EditText whatsonminEdt;
    private LinearLayout mLinearLayout;
    LinearLayout categoriesLayout;
    private LinearLayout mvideoLinearLayout;
    LinearLayout chatbox;
    RequestManager picasso;
    /**
     * Upload progress dialog, shown in onActivityResult and dismissed by PostTask after the last
     * picked file, or after any upload failure.
     */
    public ProgressDialog mediaAddprogress;
    int privateP;
    public int topicid;
    ImageView rly_back_arroww;
    ImageView unlockImg,infoDesc, lockImg,upArrowImg,downArrowImg;
    /**
     * Separator used both in the S3 object key and in the "dir" value sent when an upload is
     * registered, so the two paths keep the same shape.
     */
    private static final String SUFFIX = "/";
    String folderName = "Status";
    TextView txtPublic,descText,chattitle;
    Fragment fragment;
    int event_id, group_id;
    int numberOfEqualElements;
    JSONArray jsonArraycategory, jsonArrayCombined = new JSONArray(), jsonArray_subcategories, jsonArraysubcategory, jsonArrayFirst, jsonArraySecond;
    RadioGroup radio;
    RadioButton privateRaBtn,publicRaBtn;
    RelativeLayout parentLay,descLayout,rlyout_top,rlyout_topp,rly_back_arrow;
    /**
     * Set to 1 when the screen is opened from a notification; in that case the extras carry no
     * title or description.
     */
    public int push=0;
    int type=0,index=0;
    Button hideButt;
    /**
     * Counts the previews added since the last pick was handled; addImages uses it as a 1-based
     * position into mobiledataidfunction.
     */
    public int imageVideo = 0;
    /**
     * One slot per preview, in the order the previews were added: null while registration is
     * pending, the server's id once it arrives, or "A" once the user removes the preview.
     */
    ArrayList<String> mobiledataidfunction = new ArrayList<>();
    public ProgressDialog dialog;
    ImageView imageview;
    ArrayList<String> UserName, EventName, GroupName, CategoryName, SubcategoryName, GroupNamee, GroupNameList, EventNamee;
    public int publicdata;
    /**
     * Paths of the current pick; PostTask compares its size with the file index to tell when the
     * last upload has finished.
     */
    List<String> imageVideoPathList;
    public String image, description, info, subject, birthday, communitytype;
    public String groupid, feedtype;
    public int moduleid;
    public String module_id;
    public VideoListViewAdapter mAdapter;

    public static String slectedcategorydata;
    FloatingActionButton sendImg,imagebutton;
    /**
     * Static handle to the running screen, assigned in onCreate.
     */
    public static Activity activity;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatpage);

        chattitle = findViewById(R.id.chattitle);
        chatbox = findViewById(R.id.chatbox);


        rlyout_topp = findViewById(R.id.rlyout_topp);
        rly_back_arroww = findViewById(R.id.rly_back_arroww);
        imageVideoPathList = new ArrayList<>();
        mediaAddprogress = new ProgressDialog(this);
        // A nonzero partner_id selects the themed header. The theme color is stored as a decimal
        // int string, and this parse runs outside the try below, so a value that is not a number
        // makes onCreate throw.
        if (CommonUtils.partner_id != 0) {
            rlyout_topp.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            rly_back_arroww.setImageResource(R.drawable.back_arrow);
            Log.e("logo_url", "");
        }
        else
        {
            rly_back_arroww.setImageResource(R.drawable.back_arrow_icon);
        }
        rly_back_arroww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Reading the extras sits inside this try, so a bad group id met while loading the
        // birthday feed is only logged and the screen still opens.
        try {
            Intent resultIntent = getIntent();
            push = resultIntent.getIntExtra("frompush", 0);

            // The notification path reads the ids but no title or description, so the title stays
            // empty and the info panel later shows null text.
            if(push==1){
                topicid = resultIntent.getIntExtra("topcid", 0);
                communitytype = resultIntent.getStringExtra("community");
                groupid = resultIntent.getStringExtra("group_id");
                feedtype = resultIntent.getStringExtra("type");
            }
            else{


                Intent intent = getIntent();
                groupid=intent.getStringExtra("group_id");
                topicid = intent.getIntExtra("topcid", 0);
                moduleid = intent.getIntExtra("moduleid", 0);
                feedtype = intent.getStringExtra("type");
                birthday= intent.getStringExtra("flag");
                String title= intent.getStringExtra("title");
                description= intent.getStringExtra("description");
                CommonUtils.title=title;
                chattitle.setText(title);
                Log.e("topiciddetaail", String.valueOf(moduleid));
                Log.e("topicidtt", String.valueOf(groupid));
                if ("birthday".equalsIgnoreCase(birthday)){
                    load_birthday(groupid);
                    chatbox.setVisibility(View.GONE);
                    findViewById(R.id.infoDesc).setVisibility(View.GONE);

                }

            }



        }
        catch (Exception e){
            e.printStackTrace();
        }
        // With no network neither the S3 client nor the topic feed is built; a birthday feed
        // already loaded above still stays on screen.
        if (CommonUtils.isNetworkAvailable(ChatPage.this)) {
            initwidgets();

            if (!"birthday".equalsIgnoreCase(birthday)){
                load_feeds();
            }
        } else {
            CommonUtils.toastLong(this, "No internet connection");
        }

        upArrowImg=findViewById(R.id.uparrowImg);
        downArrowImg=findViewById(R.id.downarrowImg);

        unlockImg=findViewById(R.id.privacyImg);
        parentLay=findViewById(R.id.parentLayout);
        radio=findViewById(R.id.radioprivacy);
        privateRaBtn=findViewById(R.id.uprivate);
        publicRaBtn=findViewById(R.id.upublic);
        lockImg=findViewById(R.id.lockImg);

        sendImg=findViewById(R.id.sendImg);



        infoDesc=findViewById(R.id.infoDesc);
        txtPublic=findViewById(R.id.txtPublic);
        descLayout=findViewById(R.id.descLayout);
        hideButt=findViewById(R.id.hideButt);
        descText=findViewById(R.id.descText);

        activity = ChatPage.this;
        picasso=Glide.with(this);


        // Shows the description that was read from the intent extras; on the notification path
        // that value is null.
        infoDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                descLayout.setVisibility(View.VISIBLE);
                descText.setText(description);
            }
        });

        hideButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                descLayout.setVisibility(View.GONE);
            }
        });


        //progressbar creation
        dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 250);


        rlyout_top = findViewById(R.id.rlyout_top);
        rly_back_arrow = findViewById(R.id.rly_back_arrow);

        // Draws an outlined rectangle on the send button in the partner color, with a 3 px stroke
        // and a 15 px corner radius.
        if (CommonUtils.partner_id != 0) {
            final GradientDrawable sdd = new GradientDrawable();
            sdd.setShape(GradientDrawable.RECTANGLE);
            sdd.setStroke(3, Integer.parseInt(LoginSessionManagement.getThemeColor(ChatPage.this)));
            sdd.setCornerRadius(15);

            sendImg.setBackgroundDrawable(sdd);
        }



        dialog.show();
        UserName = new ArrayList<String>();
        EventName = new ArrayList<String>();
        GroupName = new ArrayList<String>();
        CategoryName = new ArrayList<String>();
        SubcategoryName = new ArrayList<String>();
        GroupNamee = new ArrayList<String>();
        GroupNameList = new ArrayList<String>();
        EventNamee = new ArrayList<String>();
        viewimage = new ArrayList<String>();
        whatsonminEdt = (EditText) findViewById(R.id.statuscontent);
        mLinearLayout = (LinearLayout) findViewById(R.id.list_image);
        mvideoLinearLayout = (LinearLayout) findViewById(R.id.list_imagee);
        sendImg = (FloatingActionButton) findViewById(R.id.sendImg);
        imagebutton=(FloatingActionButton) findViewById(R.id.imagebutton);


        // The attach button is handled by this activity's onClick.
        findViewById(R.id.imagebutton).setOnClickListener(this);




        // The button is disabled on tap to block a second tap. It is enabled again right away for
        // empty text, or by savebuttonCreatenewPost once the progress dialog is showing, before
        // the server answers.
        sendImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendImg.setEnabled(false);
                // Only a length of zero is refused, so a message of spaces alone is still posted.
                if (whatsonminEdt.getText().length()==0) {
                    whatsonminEdt.setError(getString(R.string.field_cannot_be_empty));
                    whatsonminEdt.requestFocus();
                    sendImg.setEnabled(true);
                }else {
                    Log.e("savebutton", "sve");
                    savebuttonCreatenewPost();//create new post
                }
            }
        });
    }


//create new post
public void savebuttonCreatenewPost() {
        // Ids are read again from the launching intent. "group_id" must be a decimal string,
        // because Integer.parseInt throws on null or on text and nothing here catches it.
        Intent i=getIntent();
        group_id=Integer.parseInt(i.getStringExtra("group_id"));
        topicid = i.getIntExtra("topcid", 0);
        moduleid = i.getIntExtra("moduleid", 0);
        feedtype=i.getStringExtra("type");
        Log.e("topiciddetaail", String.valueOf(topicid));

    // The text is captured now, because Volley calls getParams later on its own thread and reads
    // this field there.
    statussubject = whatsonminEdt.getText().toString();
    String getaccesstoke = LoginSessionManagement.getAccessToken(getApplicationContext());
    String url = HowdyUtils.STATUS_UPDATE(getaccesstoke);
        Log.e("chaturl", url);


        final ProgressDialog csprogress = new ProgressDialog(ChatPage.this);
        csprogress.setMessage(getResources().getString(R.string.loading));
        csprogress.show();
        sendImg.setEnabled(true);
    StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
            new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        Log.e("responSEOFgroupinvite", String.valueOf(response));
                        try {
                            // The "id" is read before the error code is checked, so a reply
                            // without an id goes to the catch and shows the failure toast.
                            JSONObject data = new JSONObject(response);
                            //status update id sending for push
                            statusupdateidd = data.getInt("id");
                            JSONObject error1 = data.getJSONObject("error");
                            int code1 = error1.getInt("code");
                            // Code 0 means success. On success the push goes out, previews and
                            // slots are cleared, the counter is reset to 0 and the feed fragment
                            // is replaced by a fresh one so that the new post appears.
                            if (code1 == 0) {
                                whatsonminEdt.setText("");
                                //For push
                                NewPostpush(statusupdateidd);
                                mvideoLinearLayout.setVisibility(View.GONE);
                                mvideoLinearLayout.removeAllViews();
                                mobiledataidfunction = new ArrayList<>();
                                imageVideo = 0;
                                CommonUtils.hideKeyPad(ChatPage.this);
                                load_feeds();

                            }
                            else {
                                Toast.makeText(ChatPage.this, "Chat Post not created "
                                        , Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ChatPage.this, "Chat Post not created "
                                    , Toast.LENGTH_SHORT).show();
                        }


                    }
                    // The progress dialog is closed on every outcome of a reply that arrives,
                    // including a parse failure.
                    if (csprogress != null) {
                        csprogress.dismiss();
                    }
                }
            },

            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null) {
                        Log.e("error", String.valueOf(error));
                        // A network error on posting keeps the screen, the typed message and attachments.
                        Toast.makeText(ChatPage.this, "Chat Post not created "
                                , Toast.LENGTH_SHORT).show();
                    }
                    if (csprogress != null) {
                        csprogress.dismiss();
                    }
                }
            }) {

        @Override
        protected Map<String, String> getParams() {
            // Apart from the subject, topic, attachment ids and partner id, every field is a fixed
            // value for a chat post.
            Map<String, String> params = new HashMap<String, String>();
            params.put("flag", "status");
            params.put("subject", statussubject);
            params.put("privacy", "1");
            params.put("content", "status");
            params.put("is_active", "" + 1);
            params.put("module_name", "all");
            params.put("meta_keywords", "all");
            params.put("meta_description", "all");
            params.put("videos", "");
            params.put("image_data", "");
            StringBuilder attachment_idd = new StringBuilder();
            // The slot list is copied before filtering, so the original keeps its positions, and
            // the remove buttons, which index into it by position, stay correct.
            ArrayList<String> keptIds = new ArrayList<>(mobiledataidfunction);
            keptIds.removeAll(Arrays.asList("A", null));
            // Appending a list writes it in the form of AbstractCollection.toString, so when no
            // attachments are kept the value sent is "[]".
            attachment_idd.append(keptIds);
            String stringattachment_idd = attachment_idd.toString();
            // Removed ("A") and still pending slots are left out, so "[12, A, 15]" prints as
            // "[12, 15]". The result is sent as one string.
            Log.e("attachment_id--", stringattachment_idd);
            params.put("attachment_id", "" + stringattachment_idd);
            params.put("topic_id", "" + topicid);
            params.put("is_topic", "" + 1);
            params.put("statusfrom", "android");
            // The partner id is sent only for a partner build, that is, when partner_id is
            // nonzero.
            if (CommonUtils.partner_id != 0) {
                params.put("partner_id", LoginSessionManagement.getDomainID(ChatPage.this));
            }
            Log.e("paramssschat", String.valueOf(params));
            return params;
        }


        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            return headers;
        }

    };

    RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // The cached entry is dropped and caching is turned off for this post. The retry policy
        // uses a 30000 ms timeout with 0 retries, so Volley never sends the post a second time
        // after a timeout.
        requestQueue.getCache().remove(url);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
}


    public void initwidgets() {
        // AsyncTask.execute runs tasks one at a time on a shared serial executor, so this task
        // completes before any PostTask started after it.
        InitTask task = new InitTask();
        task.execute();
    }

    private class InitTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            // Lifts StrictMode checks for this worker thread only, since setThreadPolicy applies
            // to the calling thread.
            StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(threadPolicy);

            ClientConfiguration clientConfiguration = new ClientConfiguration();
            // Up to 3 retries per S3 call, with connection and socket timeouts of 500000 ms each,
            // over HTTPS.
            clientConfiguration.setMaxErrorRetry(3);
            clientConfiguration.setConnectionTimeout(500000);
            clientConfiguration.setSocketTimeout(500000);
            clientConfiguration.setProtocol(Protocol.HTTPS);

            // A Cognito identity pool supplies the credentials for S3 and caches them on the
            // device; the pool id is passed as a literal.
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    ChatPage.this, "us-west-2:00000000-0000-0000-0000-000000000000", Regions.DEFAULT_REGION);


            // s3client is written on this worker thread and read by PostTask. If this task never
            // ran, the upload in PostTask throws and ends in its catch.
            s3client = new AmazonS3Client(credentialsProvider, clientConfiguration);
            s3client.setEndpoint(HowdyUtils.S3_ENDPOINT);


            return null;
        }

    }
    /**
     * optionId is not read. The picker offers both images and videos, allows a single choice, and
     * sends its result to onActivityResult.
     */
    private void handleOptionDemoSelected(int optionId) {

        ImagePicker.create(ChatPage.this)
                .includeVideo(true)
                .single()
                .enableLog(false)
                .start();

    }

    @SuppressLint("StaticFieldLeak")
    private class PostTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {

            // strings[0] holds the local file path and strings[1] the file's index in the current
            // pick.
            String filePath = strings[0];
            int mediaCount = Integer.valueOf(strings[1]);

            try {

                Date currentTime = new Date();
                // The stamp has the form ddMMyyyyHHmmss and serves as a per-upload folder. For a
                // path ending in "/pics/cat.jpg" the key becomes "Status/<14-digit
                // stamp>/cat.jpg".
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
                String getcurrentdate = sdf.format(currentTime);
                Log.e("getcurrentdate", getcurrentdate);

                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                String fileNameWithExtension = folderName + SUFFIX + getcurrentdate + SUFFIX + fileName;
                Log.e("filenameofcontent", fileNameWithExtension);

                // The extension is the text after the last dot. A name with no dot yields -1 + 1 =
                // 0, so the whole name is used.
                String folderType = fileName.substring(fileName.lastIndexOf(".") + 1);
                Log.e("lasttype", folderType);

                File fileToUpload = new File(filePath);
                long length = fileToUpload.length();
                Log.e("fileToUpload", "  -- " + fileToUpload.length());
                // The match is on the end of the extension and is case sensitive, so "jpeg" and
                // "JPG" are not recognized as images and are not compressed.
                if (folderType.endsWith("bmp") || folderType.endsWith("jpg") || folderType.endsWith("png") || folderType.endsWith("webp") || folderType.endsWith("heic") || folderType.endsWith("heif")) {
                    try {
                        // Integer division in whole millions of bytes: 1,900,000 bytes gives 1 and
                        // is sent as it is, while 2,000,000 bytes gives 2 and is recompressed at
                        // quality 50.
                        if ((fileToUpload.length()) / 1000000 > 1){
                            Compressor compressor = new Compressor(ChatPage.this);
                            fileToUpload = compressor.setQuality(50).compressToFile(fileToUpload);
                            Log.e("fileToUpload", "  -- " + fileToUpload.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The object is stored with a public-read ACL, and its URL from getUrl is sent to
                // the server as "s3_url".
                PutObjectRequest por = new PutObjectRequest("uploads.example", fileNameWithExtension, fileToUpload);
                por.withCannedAcl(CannedAccessControlList.PublicRead);
                s3client.putObject(por);
                String s3Url = String.valueOf(s3client.getUrl("uploads.example", fileNameWithExtension));

                // Order matters: attachmentviamobile reads name, date, type and URL by index 0 to
                // 3, and the preview slot at 4.
                String[] fileInfo = {fileName, getcurrentdate, folderType, s3Url, String.valueOf(mediaCount)};

                Log.e("mediaCount -=---------", ""+mediaCount);

                // Called on this worker thread, attachmentviamobile waits for the server and
                // returns 1 when an id was read, or 0 otherwise.
                int img = attachmentviamobile(fileInfo);
                // The dialog closes once the file at the last index of the pick has been handled.
                // With single selection the pick has 1 path, so index 0 closes it.
                if (img <= 1 && mediaCount == imageVideoPathList.size() - 1) {
                    if (mediaAddprogress != null) {
                        mediaAddprogress.dismiss();
                    }
                }


            } catch (Exception e) {
                // Any failure in the upload or registration closes the dialog, so a failed upload
                // does not leave the non-cancelable dialog on screen.
                mediaAddprogress.dismiss();
                e.printStackTrace();
            }

            return "All Done!";
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("data of intent", String.valueOf(data));

        // Previews and pending ids are cleared only once a pick is handled, so a cancelled pick
        // keeps earlier attachments.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // A new pick replaces the earlier previews and slots, so slot positions and file
            // indexes both start again at 0.
            mvideoLinearLayout.removeAllViews();
            mobiledataidfunction = new ArrayList<>();
            imageVideo = 0;
            // Get a list of picked images
            List<Image> images = ImagePicker.getImages(data);
            imageVideoPathList = new ArrayList<>();

            // The dialog cannot be cancelled by the user; only PostTask dismisses it.
            mediaAddprogress.setMessage(getString(R.string.Uploading));
            mediaAddprogress.setCancelable(false);
            mediaAddprogress.show();

            // Each picked path is recorded before its preview is added, so the list size is
            // already final when an upload checks for the last index.
            for (int i = 0; i < images.size(); i++) {
                String image_id = images.get(i).getPath();
                Log.e("image_id su", image_id);
                imageVideoPathList.add(image_id);

                addImages(image_id, i);
            }

        }
    }

    private void addImages(String image_id, int mediaCount) {
        mvideoLinearLayout.setVisibility(View.VISIBLE);
        //getting imageview and removebutton from layout
        final LinearLayout root = (LinearLayout) LayoutInflater.from(ChatPage.this).inflate(R.layout.videoitems, null);
        ImageView image_item = root.findViewById(R.id.image);
        ImageView remove_button = root.findViewById(R.id.close);
        TextView text = root.findViewById(R.id.textView);
        // The path goes through a hidden TextView and is read back unchanged as imageVideo_path.
        text.setText(image_id);
        text.setVisibility(View.INVISIBLE);
        String imageVideo_path = text.getText().toString();//getting uri of selected image
        Log.e("urlpathofselected", imageVideo_path);

        //creating position for selected image
        imageVideo = imageVideo + 1;
        final int imagePosition = imageVideo;
        Log.e("imagePosition ", "N---ULL---" + imagePosition);
        // Slot for this preview's id, filled when the server registers the upload.
        mobiledataidfunction.add(null);


        // The file index travels with the upload and comes back as fileInfo[4], which
        // attachmentviamobile uses as the slot number.
        new PostTask().execute(imageVideo_path, String.valueOf(mediaCount), String.valueOf(1));


        remove_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mvideoLinearLayout.removeView(root);
                // "A" marks a removed preview. attachmentviamobile fills only null slots, so an id
                // that arrives later does not overwrite the mark, and posting drops it.
                mobiledataidfunction.set(imagePosition - 1, "A");
            }
        });

        Glide.with(ChatPage.this).load(imageVideo_path).into(image_item);

        // Each preview is 285 by 285 px, with 10 px side margins and 5 px top and bottom margins.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(289 - 4, 289 - 4);
        layoutParams.setMargins(10, 5, 10, 5);
        mvideoLinearLayout.addView(root, layoutParams);
    }

    @SuppressLint("StaticFieldLeak")
    public int attachmentviamobile (final String[] fileInfo){
        // The AccessToken field is refreshed from the "Get_Access_Token" preferences, while the
        // request URL is built from the token held by LoginSessionManagement.
        SharedPreferences prefs = getSharedPreferences("Get_Access_Token", MODE_PRIVATE);
        AccessToken = prefs.getString("AccessToken", "");

        String getaccesstoke = LoginSessionManagement.getAccessToken(ChatPage.this);
        String gettingaccesstoken = HowdyUtils.attachmentviamobile(getaccesstoke);
        Log.e("attachmentviamobile", gettingaccesstoken);

        // A one-element array lets the anonymous listener set the result. The latch, with a count
        // of 1, is released by whichever listener runs.
        final int[] inntvalue = {0};
        final CountDownLatch registered = new CountDownLatch(1);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, gettingaccesstoken,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        if (response != null) {
                            Log.e("responSEOFatt", String.valueOf(response));

                            try {
                                // Parsing json object response
                                // response will be a json object
                                JSONObject data = new JSONObject(response);
                                // The server's id is read as a string from "data".
                                mobiledataid = data.getString("data");
                                Log.e("mobiledataid", mobiledataid);

                                // Each id is stored in the slot of its own preview, whatever
                                // order the server answers in.
                                int slot = Integer.parseInt(fileInfo[4]);
                                // A slot number that is out of range, or a slot that is already
                                // filled or marked removed, is skipped, for example when a newer
                                // pick has already reset the list.
                                if (slot < mobiledataidfunction.size() && mobiledataidfunction.get(slot) == null) {
                                    mobiledataidfunction.set(slot, mobiledataid);
                                }
                                Log.e("mobiledatastatusarray", String.valueOf(mobiledataidfunction));
                                // A 1 means the reply parsed, even when the slot write above was
                                // skipped.
                                inntvalue[0] = 1;


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // The latch is released even after a null reply or a parse failure, so the
                        // waiting upload thread goes on.
                        registered.countDown();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                        // Volley delivers this callback on the main thread, so a toast can be
                        // shown here.
                        Toast.makeText(ChatPage.this, "Attachment not uploaded", Toast.LENGTH_SHORT).show();
                        registered.countDown();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("filename", fileInfo[0]);
                params.put("class", "StatusMobile");
                // The folder matches the S3 key built in PostTask without the file name, namely
                // "Status/" plus the same stamp.
                params.put("dir", "Status" + SUFFIX + fileInfo[1]);
                params.put("mimetype", fileInfo[2]);
                // Size, height, width and thumb are sent as fixed values and are not measured from
                // the file.
                params.put("filesize", String.valueOf(0));
                params.put("height", String.valueOf(100));
                params.put("width", String.valueOf(100));
                params.put("thumb", String.valueOf(0));
                params.put("description", "via mobile");
                params.put("s3_url", fileInfo[3]);

                Log.e("paramsssofstatusmobile", String.valueOf(params));
                return params;

            }
            // Adding required headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };

        // The shared queue used for posting also carries this request.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        // This request keeps the queue's default retry policy, unlike the post request.
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(gettingaccesstoken);
        // Off the main thread the result is returned only once the server has answered.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                // The wait has no timeout and ends only when one of the two listeners runs.
                registered.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return inntvalue[0];
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the attach button is routed here, and it opens the picker.
        if (id == R.id.imagebutton) {
            handleOptionDemoSelected(0);
        }

    }
    /**
     * Closes the screen and deletes the temporary files in the app cache.
     */
    public void callEnd() {
        finish();
        LoginSessionManagement.deleteTempFiles(this.getCacheDir()); //delete tmp data in cache
    }
    @Override
    public void onBackPressed() {
        // When the player consumes back, for example to leave fullscreen, the screen stays open.
        if (PlayerManager.getInstance().onBackPressed()) return;
        cancelTask();
        finish();
        super.onBackPressed();
        LoginSessionManagement.deleteTempFiles(this.getCacheDir()); //delete tmp data in cache
    }

    @Override
    public void onDetachedFromWindow() {
        cancelTask();
        super.onDetachedFromWindow();
    }


    @Override
    protected void onDestroy() {
        cancelTask();
        super.onDestroy();
        LoginSessionManagement.deleteTempFiles(this.getCacheDir()); //delete tmp data in cache
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player handles back first, such as leaving fullscreen. Otherwise back also closes
        // the screen here, before the normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && PlayerManager.getInstance().onBackPressed()) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelTask();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void cancelTask(){

    }
    @Override
    protected void onUserLeaveHint() {
        cancelTask();
        super.onUserLeaveHint();
    }

    /**
     * Passes rotation and size changes to the video player, so it can adjust its own layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Reads the ids from the launching intent again, so each call builds the feed for the same
     * topic. On either path a missing or non-numeric "group_id" makes Integer.parseInt throw.
     */
    private void load_feeds() {
        Intent intent = getIntent();
        push=intent.getIntExtra("frompush",0);
        if(push==1){
            topicid = intent.getIntExtra("topcid", 0);
            communitytype = intent.getStringExtra("community");
            groupid = intent.getStringExtra("group_id");
            groupiddata=Integer.parseInt(groupid);
            feedtype = intent.getStringExtra("type");
        }
        else {
            Intent intent1 = getIntent();
            group_id=Integer.parseInt(intent1.getStringExtra("group_id"));
            topicid = intent1.getIntExtra("topcid", 0);
            moduleid = intent1.getIntExtra("moduleid", 0);
            feedtype = intent1.getStringExtra("type");
            description= intent1.getStringExtra("description");
        }
        // Feed mode 3 shows the topic's posts. replace swaps out any earlier feed fragment, which
        // is how a new post shows up after a reload.
        FragmentManager mFragmentManager = getSupportFragmentManager();
        fragment = new TopicChatFragment();
        Bundle args = new Bundle();
        args.putInt("private", 3);
        args.putInt("event_id", topicid);
        args.putString("description", description);
        args.putInt("moduleid", moduleid);
        args.putString("type", feedtype);
        fragment.setArguments(args);
        if (mFragmentManager != null) {
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            if (mFragmentTransaction != null) {
                mFragmentTransaction.replace(R.id.rootFeedLayout, fragment);
                mFragmentTransaction.commit();
            }
        }
    }

    /**
     * Birthday mode 4 passes the group id as event_id. moduleid and feedtype come from fields that
     * onCreate sets before calling this.
     */
    private void load_birthday(String groupid) {
        this.groupid=groupid;
        groupiddata=Integer.parseInt(groupid);
        Log.e("groupiddata", String.valueOf(groupiddata));
        FragmentManager mFragmentManager = getSupportFragmentManager();
        fragment = new TopicChatFragment();
        Bundle args = new Bundle();
        args.putInt("private", 4);
        args.putInt("event_id", groupiddata);
        args.putInt("moduleid", moduleid);
        args.putString("type", feedtype);
        fragment.setArguments(args);
        if (mFragmentManager != null) {
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            if (mFragmentTransaction != null) {
                mFragmentTransaction.replace(R.id.rootFeedLayout, fragment);
                mFragmentTransaction.commit();
            }
        }
    }

    //follow  push
    public void NewPostpush(int post_id) {
        statusupdateidd =post_id;
        String getaccesstoke = LoginSessionManagement.getAccessToken(getApplicationContext());
        String url = HowdyUtils.pushRequestcommunityfeed(post_id, feedtype, getaccesstoke);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener < String > () {

                    @Override
                    public void onResponse(String response) {
                        Log.e("push res", String.valueOf(response));

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
        // Like the post request, this one is not cached and uses a 30000 ms timeout with 0
        // retries.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
}
