/*
 * Collects one or more registration entries in a scrolling form, validates them and posts them as
 * one JSON array, then opens a payment screen when the reply parses. The first entry comes from
 * the activity layout; add_more validates it and appends a copy of a per-entry layout to the form
 * container. display reads every child of that container into jsonArray, and HttpAsyncTaskq runs
 * POST off the main thread. Profile photos go from selectImage to the camera or gallery, then to
 * crop, then back to onActivityResult, which draws into whichever ImageView profile_img points at.
 * ID-proof PDFs go from InitTask (which builds the S3 client) to the permission result, a chooser,
 * PostTask's upload and attachmentviamobile, whose returned ids are collected in
 * jsonArray_userIdProof and picked up by display by position.
 */
package howdy.app.com.howdy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.model.PutObjectResult;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import id.zelory.compressor.Compressor;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationFormList extends AppCompatActivity {
    /**
     * While true, onBackPressed returns before calling super, so the back key does nothing on this
     * screen.
     */
    public static final Boolean BACK_PRESS_DISABLED= true;
    /**
     * Uses MainActivity's simple name, so log lines from this activity appear under that tag.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code for the PDF chooser. It differs from the gallery, camera and crop codes, so
     * onActivityResult can tell the results apart.
     */
    private static final int PICK_FILE_REQUEST = 4;
    /**
     * Stays null until InitTask has run; PostTask uploads through it, so an upload needs an
     * earlier imagebutton click.
     */
    AmazonS3Client s3client;
    private static final String SUFFIX = "/";
    /**
     * Key prefix for uploaded ID proofs. PostTask appends a 14-digit timestamp folder and the file
     * name; InitTask creates the folder marker under this prefix.
     */
    String folderName="webimages/client/images/UserIdProof";
    LinearLayout linearLayoutForm,mLinearLayout,layout_height_weight;
    Button img_btn_next,add_more;
    RadioButton male,female;
    ImageView img_back_arrow,img_inside_title,img_inside_title_subdomain,imagebutton;
    /**
     * Blood group labels, rebuilt each time the blood group dialog opens. display turns the chosen
     * label into its 1-based position in this list; if the dialog never opened, the list is null,
     * the lookup throws inside its try, and the label is sent unchanged.
     */
    ArrayList<String> list;
    TextInputLayout layout_name,layout_scl_name,layout_batch_timing,layout_joining_date,layout_height,layout_weight,layout_blood_group,layout_dob,layout_athletics;
    /**
     * Set in onCreate; getAthletics and bloodgroup build their AlertDialogs on it.
     */
    public  static Activity activity;
    EditText dob,height,weight,name,scl_name,joining_date,batch_timing,athletics,blood_group;
    Animation animShake;
    String url;
    private Vibrator vib;
    Toolbar toolbar;
    SharedPreferences sharedPreferences;
    /**
     * One scratch file shared by the photo flow: the camera writes into it, gallery picks are
     * copied into it, and the crop step reads from it.
     */
    public static File mFileTemp;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    DatePickerDialog datePickerDialog;
    ImageView profile_img;
    /**
     * Base64 of the latest image. The crop result sets it as PNG, and display overwrites it with a
     * JPEG encoding of each entry's image view before sending.
     */
    public static String encoded;
    /**
     * Runtime permissions requested with permsRequestCode each time a profile image is tapped.
     */
    String[] perms = { "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE" };
    /**
     * onRequestPermissionsResult only acts on code 1, so the result of this request is not acted
     * on.
     */
    int permsRequestCode = 200;
    Bitmap bitmap = null;
    /**
     * Gender value that gender() appends, one copy per call.
     */
    String str_gender="1";
    List<String> imageVideoPathList;
    /**
     * jsonArray is rebuilt by display for each submit; jsonArray_userIdProof gets attachment ids
     * in the order the server answers; jsonArray_Gender gets one entry from onCreate and one per
     * added form.
     */
    JSONArray jsonArray_profile,jsonArray,jsonArray_userIdProof,jsonArray_Gender;
    /**
     * Athletics events shown by getAthletics, in this order; the chosen text is written into the
     * field verbatim.
     */
    String[] items;
    /**
     * Blood group options whose values bloodgroup lists, in key order.
     */
    JSONObject BloodGroup;
    /**
     * Created in onCreate; PostTask dismisses it when an upload finishes or fails.
     */
    public ProgressDialog mediaAddprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reg_single_form);
        activity=this;
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        layout_name = (TextInputLayout) findViewById(R.id.layout_name);
        layout_scl_name = (TextInputLayout) findViewById(R.id.layout_scl_name);
        layout_joining_date = (TextInputLayout) findViewById(R.id.layout_joining_date);
        layout_batch_timing = (TextInputLayout) findViewById(R.id.layout_batch_timing);
        layout_height_weight = (LinearLayout) findViewById(R.id.layout_height_weight);
        layout_height = (TextInputLayout) findViewById(R.id.layout_height);
        layout_weight = (TextInputLayout) findViewById(R.id.layout_weight);
        layout_dob = (TextInputLayout) findViewById(R.id.layout_dob);
        layout_athletics = (TextInputLayout) findViewById(R.id.layout_athletics);
        layout_blood_group = (TextInputLayout) findViewById(R.id.layout_blood_group);
        name = (EditText) findViewById(R.id.name);
        scl_name = (EditText) findViewById(R.id.scl_name);
        joining_date = (EditText) findViewById(R.id.joining_datee);
        batch_timing = (EditText) findViewById(R.id.batch_timing);
        height = (EditText) findViewById(R.id.height);
        weight = (EditText) findViewById(R.id.weight);
        add_more = (Button) findViewById(R.id.add_more);
        profile_img = (ImageView) findViewById(R.id.profile_img);
        dob = (EditText) findViewById(R.id.dob);
        imagebutton=(ImageView)findViewById(R.id.imagebutton);
        male = (RadioButton) findViewById(R.id.male_radio_btn);
        female = (RadioButton) findViewById(R.id.female_radio_btn);
        athletics = (EditText) findViewById(R.id.athletics);
        blood_group = (EditText) findViewById(R.id.blood_group);
        animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Joining date accepts text input on the first entry; batch timing, date of birth and
        // athletics get TYPE_NULL, so no soft keyboard appears and values come only from the
        // pickers.
        joining_date.setInputType(InputType.TYPE_CLASS_TEXT);
        batch_timing.setInputType(InputType.TYPE_NULL);
        dob.setInputType(InputType.TYPE_NULL);
        athletics.setInputType(InputType.TYPE_NULL);
        // Each string is one selectable row. A row containing a comma is still written into the
        // field as a single value.
        items = new String[]{"100 M", "200 M", "400 M", "800 M", "1500 M", "3000 M", "5000 M", "10000 M", "Walk", "Huddles", "Long Jump", "Triple Jump", "Pole Vole,Shot Put", "Discus", "Javelin", "Hammer"};
        BloodGroup=CommonUtils.BloodGroupTypeOptions();
        dob.setClickable(true);
        dob.setFocusable(true);
        joining_date.setClickable(true);
        joining_date.setFocusable(true);
        batch_timing.setClickable(true);
        batch_timing.setFocusable(true);
        mediaAddprogress = new ProgressDialog(this);
        // Passes the event to the view's own handler so the tap still reaches its click listener
        // and picker, hides the keyboard, then returns true so the default dispatch does not run a
        // second time.
        joining_date.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent( event );
                hideDefaultKeyboard(v);
                return true;
            }
        });

        dob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent( event );
                hideDefaultKeyboard(v);
                return true;
            }
        });
        athletics.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent( event );
                hideDefaultKeyboard(v);
                return true;
            }
        });
        blood_group.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent( event );
                hideDefaultKeyboard(v);
                return true;
            }
        });
        // Each watcher clears errors on all first-entry layouts and flags a field again as soon as
        // it becomes empty.
        name.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(name));
        scl_name.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(scl_name));
        joining_date.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(joining_date));
        batch_timing.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(batch_timing));
        dob.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(dob));
        height.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(height));
        weight.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(weight));
        blood_group.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(blood_group));
        athletics.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(athletics));
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        img_btn_next.setText("Done");
        // The arrays must exist before gender() runs, because it appends to jsonArray_Gender.
        jsonArray = new JSONArray();
        jsonArray_profile = new JSONArray();
        jsonArray_Gender = new JSONArray();
        jsonArray_userIdProof = new JSONArray();
        gender();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow.setVisibility(View.GONE);
        mLinearLayout = (LinearLayout) findViewById(R.id.list_imagee);
        // Starts building the S3 client in the background and asks for storage read access with
        // code 1. A grant opens the PDF chooser, and the chosen file goes to PostTask, which needs
        // the client this task sets.
        imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitTask t= new InitTask();
                t.execute();
                ActivityCompat.requestPermissions(RegistrationFormList.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        });
        // A non-zero partner id switches to partner branding: the stored logo loads through Glide
        // into the subdomain header, and the toolbar colour follows the stored background mode.
        if (CommonUtils.partner_id != 0) {
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            // Mode "0" gives a white toolbar. Modes "1" and "2" parse the stored theme colour as a
            // decimal int (an ARGB value such as -16777216); a non-numeric value makes parseInt
            // throw. Any other mode keeps the layout's background.
            if(LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
                toolbar.setBackgroundResource(R.color.white);
            }
            else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }else if(LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            }

        } else {
            img_inside_title.setVisibility(View.VISIBLE);
        }
        // Submits every entry in the form container; see display.
        img_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                display(RegistrationFormList.this);

            }
        });
        // Validates the first entry's fields in a fixed order and stops at the first empty one
        // with a shake and a 120 ms vibration. checkFatherName tests the school field and
        // checkMotherName tests the joining date. Batch timing is not in this chain. When all
        // pass, a new entry is appended.
        add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkName(layout_name,name)) {
                    name.setAnimation(animShake);
                    name.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                }else if (!checkDob(layout_dob,dob)) {
                    dob.setAnimation(animShake);
                    dob.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                }else if (!checkFatherName(layout_scl_name,scl_name)) {
                    scl_name.setAnimation(animShake);
                    scl_name.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                }else if (!checkMotherName(layout_joining_date,joining_date)) {
                    joining_date.setAnimation(animShake);
                    joining_date.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                }else if (!checkHeight(layout_height,height)) {
                    height.setAnimation(animShake);
                    height.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                }  else if (!checkWeight(layout_weight,weight)) {
                    weight.setAnimation(animShake);
                    weight.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                } else if (!checkAthletics(layout_athletics,athletics)) {
                    athletics.setAnimation(animShake);
                    athletics.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                } else if (!checkBloodGroup(layout_blood_group,blood_group)) {
                    blood_group.setAnimation(animShake);
                    blood_group.startAnimation(animShake);
                    vib.vibrate(120);
                    return;
                } else {
                    layout_name.setErrorEnabled(false);
                    layout_scl_name.setErrorEnabled(false);
                    layout_joining_date.setErrorEnabled(false);
                    layout_dob.setErrorEnabled(false);
                    layout_height.setErrorEnabled(false);
                    layout_weight.setErrorEnabled(false);
                    layout_blood_group.setErrorEnabled(false);
                    add(RegistrationFormList.this, add_more);
                }
            }
        });
        // Both date fields share setJoining_date; the tag string decides which field receives the
        // picked date and whether the five-year limit applies.
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJoining_date("dob",dob, joining_date);

            }
        });
        joining_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJoining_date("joining_date",dob, joining_date);

            }
        });
        batch_timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBatch_timing();

            }
        });
        athletics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAthletics(athletics);

            }
        });
        blood_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bloodgroup(blood_group);

            }
        });
        // Points profile_img back at the first entry's image, because an added entry's click
        // re-points it to its own image, and onActivityResult draws into whatever it points at.
        // The chooser opens right away, without waiting for the permission result.
        profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profile_img = findViewById(R.id.profile_img);
                if (isMarshmallowOrLater()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                }
                selectImage();

            }
        });
        // "mounted" is the value of Environment.MEDIA_MOUNTED; without external storage the
        // scratch file lives in app-private files.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    // S3 has no real folders; an empty object whose key ends with "/" stands in for one
    public static void createFolder(String bucketName, String folderName, AmazonS3 client) {
        // Setting a zero content length lets the SDK send the empty stream without reading it
        // first to find its size.
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(0);
        InputStream emptyContent = new ByteArrayInputStream(new byte[0]);
        client.putObject(new PutObjectRequest(bucketName, folderName + SUFFIX, emptyContent, metadata));
    }

    /**
     * Whitespace-only input counts as empty because of trim. On failure the layout shows the
     * message and false stops the caller's chain; on success the layout's error is turned off. The
     * other check methods follow the same pattern, each with its own message.
     */
    private boolean checkName(TextInputLayout layoutName,EditText name) {
        if (name.getText().toString().trim().isEmpty()) {
            layoutName.setErrorEnabled(true);
            layoutName.setError(getString(R.string.err_msg_name));
            return false;
        }
        else {
            layoutName.setErrorEnabled(false);
        }
        return true;
    }
    private boolean checkFatherName(TextInputLayout layoutScl_name ,EditText scl_name) {
        if (scl_name.getText().toString().trim().isEmpty()) {
            layoutScl_name.setErrorEnabled(true);
            layoutScl_name.setError(getString(R.string.err_msg_scl_name));
            return false;
        }
        else {
            layoutScl_name.setErrorEnabled(false);
        }
        return true;
    }
    private boolean checkMotherName(TextInputLayout joining_date,EditText scl_name) {
        if (scl_name.getText().toString().trim().isEmpty()) {
            joining_date.setErrorEnabled(true);
            joining_date.setError(getString(R.string.err_msg_joining_date));
            return false;
        }
        else {
            joining_date.setErrorEnabled(false);
        }
        return true;
    }
    /**
     * Same test as checkName, with the batch time message.
     */
    private boolean checkAddress(TextInputLayout layoutAddress,EditText address) {
        if (address.getText().toString().trim().isEmpty()) {
            layoutAddress.setErrorEnabled(true);
            layoutAddress.setError(getString(R.string.err_msg_batch_time));
            return false;
        }
        else {
            layoutAddress.setErrorEnabled(false);
        }
        return true;
    }
    private boolean checkDob(TextInputLayout layout_dob,EditText dob) {
        if (dob.getText().toString().trim().isEmpty()) {
            layout_dob.setErrorEnabled(true);
            layout_dob.setError(getString(R.string.err_msg_dob));
            return false;
        }
        else {
            layout_dob.setErrorEnabled(false);
        }
        return true;
    }


    private boolean checkHeight(TextInputLayout layoutHeight,EditText height) {
        if (height.getText().toString().trim().isEmpty()) {
            layoutHeight.setErrorEnabled(true);
            layoutHeight.setError(getString(R.string.err_msg_height));
            return false;
        }
        else {
            layoutHeight.setErrorEnabled(false);
        }
        return true;
    }
    private boolean checkWeight(TextInputLayout layoutWeight,EditText weight) {
        if (weight.getText().toString().trim().isEmpty()) {
            layoutWeight.setErrorEnabled(true);
            layoutWeight.setError(getString(R.string.err_msg_weight));
            return false;
        }
        else {
            layoutWeight.setErrorEnabled(false);
        }
        return true;
    }
    private boolean checkAthletics(TextInputLayout layoutAthletics,EditText athletics) {
        if (athletics.getText().toString().trim().isEmpty()) {
            layoutAthletics.setErrorEnabled(true);
            layoutAthletics.setError(getString(R.string.err_msg_athletics));
            return false;
        }
        else {
            layoutAthletics.setErrorEnabled(false);
        }
        return true;
    }
    private boolean checkBloodGroup(TextInputLayout layoutBloodGroup,EditText bloodGroup) {
        if (bloodGroup.getText().toString().trim().isEmpty()) {
            layoutBloodGroup.setErrorEnabled(true);
            layoutBloodGroup.setError(getString(R.string.err_msg_bloodgroup));
            return false;
        }
        else {
            layoutBloodGroup.setErrorEnabled(false);
        }
        return true;
    }
    /**
     * Each call appends one more copy of str_gender. After onCreate and two added entries, the
     * array holds three values.
     */
    public void gender(){
        jsonArray_Gender.put(str_gender);
    }
    /**
     * Inflates a fresh entry, wires its pickers and buttons to its own views through the final
     * locals, and appends it to the form container. The locals shadow the fields of the same
     * names, so the listeners act on this entry and not on the first one.
     */
    public void add(final Activity activity, Button add_more) {
        linearLayoutForm = (LinearLayout) activity.findViewById(R.id.linear_lyout_scrollview);
        // Inflating with a null parent drops the root's layout_ attributes, so addView at the end
        // gives the entry the container's default layout parameters.
        final LinearLayout newView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.reg_multiple_form, null);
        final ImageView minus = (ImageView) newView.findViewById(R.id.img_btn_minus);
        final TextInputLayout layoutName = (TextInputLayout)newView.findViewById(R.id.layout_name);
        final TextInputLayout layoutScl_name = (TextInputLayout) newView.findViewById(R.id.layout_scl_name);
        final TextInputLayout layoutJoining_date = (TextInputLayout) newView.findViewById(R.id.layout_joining_date);
        final TextInputLayout layoutBatch_timing = (TextInputLayout) newView.findViewById(R.id.layout_batch_timing);
        final LinearLayout layout_height_weight = (LinearLayout) newView.findViewById(R.id.layout_height_weight);
        final TextInputLayout layoutHeight = (TextInputLayout) newView.findViewById(R.id.layout_height);
        final TextInputLayout layout_weight = (TextInputLayout) newView.findViewById(R.id.layout_weight);
        final TextInputLayout layout_dob = (TextInputLayout) newView.findViewById(R.id.layout_dob);
        final EditText nameEditText = (EditText) newView.findViewById(R.id.name);
        final EditText schoolEditText = (EditText) newView.findViewById(R.id.scl_name);
        final EditText joiningDate = (EditText) newView.findViewById(R.id.joining_datee);
        final EditText batchTiming = (EditText) newView.findViewById(R.id.batch_timing);
        final EditText height = (EditText) newView.findViewById(R.id.height);
        final ImageView profile_img =(ImageView)newView.findViewById(R.id.profile_img);
        final EditText dob = (EditText) newView.findViewById(R.id.dob);
        final RadioButton fr=(RadioButton)newView.findViewById(R.id.male_radio_btn);
        final RadioButton mr=(RadioButton)newView.findViewById(R.id.female_radio_btn);
        final EditText athletics = (EditText) newView.findViewById(R.id.athletics);
        final EditText blood_group = (EditText) newView.findViewById(R.id.blood_group);
        final ImageView imagebutton = (ImageView) newView.findViewById(R.id.imagebutton);
        // Unlike the first entry, the joining date here is TYPE_NULL as well, so it is filled only
        // through the picker.
        joiningDate.setInputType(InputType.TYPE_NULL);
        batchTiming.setInputType(InputType.TYPE_NULL);
        dob.setInputType(InputType.TYPE_NULL);
        athletics.setInputType(InputType.TYPE_NULL);
        // These watchers act on the first entry's fields, not on this entry's. Emptying this
        // entry's name field shakes the first entry's name and flags its layout_name, because
        // afterTextChanged switches on the shared view id and then uses the activity fields.
        nameEditText.addTextChangedListener(new GenericTextWatcher(nameEditText));
        schoolEditText.addTextChangedListener(new GenericTextWatcher(schoolEditText));
        joiningDate.addTextChangedListener(new GenericTextWatcher(joiningDate));
        batchTiming.addTextChangedListener(new GenericTextWatcher(batchTiming));
        dob.addTextChangedListener(new GenericTextWatcher(dob));
        gender();
        blood_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bloodgroup(blood_group);
            }
        });
        // The uploaded file's id goes to the shared jsonArray_userIdProof, and display matches ids
        // to entries by position, not by which entry's button started the upload.
        imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InitTask t= new InitTask();
                t.execute();
                ActivityCompat.requestPermissions(RegistrationFormList.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        });
        athletics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAthletics(athletics);
            }
        });
        joiningDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent( event );
                hideDefaultKeyboard(v);
                return true;
            }
        });
        dob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent( event );
                hideDefaultKeyboard(v);
                return true;
            }
        });
        blood_group.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.onTouchEvent( event );
                hideDefaultKeyboard(v);
                return true;
            }
        });
        profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-points the activity field at this entry's image, so the crop result is drawn
                // here.
                RegistrationFormList.this.profile_img = profile_img;
                if (isMarshmallowOrLater()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, permsRequestCode);
                    }
                }
                selectImage();
            }
        });
        // The keyboard is hidden first because the focused field may sit inside the view about to
        // be removed. Removing an entry does not remove any id from jsonArray_userIdProof, so the
        // positions of later entries move relative to the ids.
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                linearLayoutForm.removeView(newView);
            }
        });

        // Passes this entry's own date fields, so the picked date lands in this entry.
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJoining_date("dob",dob, joiningDate);

            }
        });
        joiningDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setJoining_date("joining_date",dob, joiningDate);

            }
        });
        // setBatch_timing writes into the first entry's batch_timing field, not into batchTiming.
        batchTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBatch_timing();
            }
        });
        // Appended at the end, so display visits entries in the order they were added.
        linearLayoutForm.addView(newView);

    }

    /**
     * Position 0 opens the camera, 1 opens the gallery, and 2 only dismisses. Both real choices
     * lead to a crop request whose result sets the image.
     */
    private void selectImage() {
        final CharSequence[] items = { getString(R.string.Camera), getString(R.string.Gallery),
                getString(R.string.cancel) };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.AddPhoto);
        builder.setItems(items, (dialog, item) -> {
            if (item == 0) {
                takePicture();

            } else if (item == 1) {
                openGallery();

            } else if (item == 2) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * When external storage is mounted, the camera writes straight into mFileTemp through a file
     * URI. Otherwise the output goes to InternalStorageContentProvider's URI. If no camera app can
     * handle the intent, the exception is swallowed and nothing happens.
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
        }
    }

    /**
     * Any image type may be picked; onActivityResult copies the picked content into mFileTemp
     * before cropping.
     */
    private void openGallery() {

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * setPackage limits resolution to that single package. If it does not handle the crop action,
     * ActivityNotFoundException ends in a toast and the image stays unchanged. return-data asks
     * for the bitmap in the result extras, which the crop handler uses as a fallback.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        // Any cancelled or failed result returns here, including a cancelled PDF choice, so the
        // checks below only see successful results.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:

                Log.e("data ---", intent.getData().getPath());

                Log.e("data s--", intent.getDataString());
                // The content URI from the picker is copied into mFileTemp so the crop intent can
                // be given a file URI. Streams are closed only on the success path; a failure logs
                // and skips the crop.
                try {
                    InputStream inputStream = getContentResolver().openInputStream(intent.getData());
                    FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                    copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    inputStream.close();

                    startCropImage();

                } catch (Exception e) {

                    e.printStackTrace();
                }

                break;

            // The camera already wrote into mFileTemp through EXTRA_OUTPUT, so the crop starts
            // directly on it.
            case REQUEST_CODE_TAKE_PICTURE:
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:
                // First tries to decode a file at the path of the returned data URI. Any
                // exception, such as no data URI or a failed decode leaving myImg null so compress
                // throws, falls to the catch, which uses the bitmap in the "data" extra instead.
                // With neither, the image is left unchanged.
                try {
                    Log.e("data ", intent.getDataString());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap myImg = null;
                    myImg = BitmapFactory.decodeFile(String.valueOf(intent.getData().getPath()));
                    profile_img.setImageBitmap(myImg );
                    profile_img.getDrawable();
                    myImg.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    Log.e("encode",encoded);


                } catch (Exception e) {
                    Log.e("data ", String.valueOf(intent.getData()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap myImg = null;
                    myImg = intent.getParcelableExtra("data");
                    if (myImg == null) {
                        Log.e(TAG, "no cropped image returned", e);
                        break;
                    }
                    profile_img.setImageBitmap(myImg);
                    myImg.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] imageBytes = baos.toByteArray();
                    encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    Log.e("encode1",encoded);

                }


                break;
        }
        // PICK_FILE_REQUEST has no case in the switch above, so it is handled here after the
        // switch.
        if (requestCode == PICK_FILE_REQUEST) {

            //checking if user has not selected any file
            if (intent == null) {
                return;
            }
            // FilePath resolves the content URI to a filesystem path. A null or empty path means
            // the file cannot be read directly and is reported instead of uploaded.
            String path = FilePath.getPath(this, intent.getData());
            Log.i(TAG, "Selected File Path:" + path);
            if (path != null && !path.equals("")) {
                PostTask task = new PostTask();
                // The second argument is parsed by PostTask as this upload's index, which it
                // compares with the last index of imageVideoPathList to decide when to close the
                // progress dialog.
                task.execute(path,String.valueOf(0),String.valueOf(0));
            } else {
                Toast.makeText(this, "Cannot upload file to server",
                        Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller
     * closes both.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }


    /**
     * LOLLIPOP_MR1 is API 22, so this is true from API 23 on, the same condition as the SDK_INT
     * check at its call sites.
     */
    private boolean isMarshmallowOrLater() {

        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 1, the storage request from an imagebutton click, is handled; a grant opens
        // the PDF chooser.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                showFileChooser();

            } else {
                Toast.makeText(this,"Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
            return;
        }
    }
    /**
     * The dialog opens on today's date, and the listener writes year-month-day unpadded into the
     * field named by value. DatePicker months are zero-based, hence the +1: year Y, month 2, day 5
     * becomes "Y-3-5".
     */
    public void setJoining_date(final String value, final EditText dob, final EditText joining_date) {
        final Calendar calender = Calendar.getInstance();
        int year = calender.get(Calendar.YEAR);
        int month = calender.get(Calendar.MONTH);
        int day = calender.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                if(value.equals("joining_date")) {

                    joining_date.setText(i + "-" + (i1 + 1) + "-" + i2);
                }else if(value.equals("dob")){
                    dob.setText(i + "-" + (i1 + 1) + "-" + i2);

                }
            }
        }, year, month, day);
        // Moves the calendar back 1825 days, five 365-day years. Only date of birth gets this as
        // its latest allowed date, so a birth date must be at least that long ago. Joining date
        // has no limit.
        calender.add(Calendar.DATE, -1825);
        if(value.equals("dob")) {
            datePickerDialog.getDatePicker().setMaxDate(calender.getTimeInMillis());
        }
        datePickerDialog.show();
    }
    /**
     * 24-hour picker preset to the current time. The text is unpadded, for example 9 and 5 give
     * "9:5", and it always goes into the first entry's batch_timing field.
     */
    public void setBatch_timing() {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                batch_timing.setText( selectedHour + ":" + selectedMinute);
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();

    }
    /**
     * Runs on HttpAsyncTaskq's worker thread. It sends {"registration_form_array": jsonArray} as
     * JSON to an endpoint that HowdyUtils builds from the stored access token. A network failure
     * leaves result as "", which the parse below and onPostExecute both treat as no reply.
     */
    public String POST(String url, String participant_id){
        InputStream inputStream = null;
        String result = "";
        String postUrl= HowdyUtils.multipleRegisterationForm(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("CONTACT",postUrl);
        try {

            // 1. create HttpClient
            HttpClient httpclient = new DefaultHttpClient();

            // 2. make POST request to the given URL
            HttpPost httpPost = new HttpPost(postUrl);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("registration_form_array", jsonArray);

            Log.e("js ", String.valueOf(jsonObject));

            // 5. set json to StringEntity
            StringEntity se = new StringEntity(String.valueOf(jsonObject));

            // 6. set httpPost Entity
            httpPost.setEntity(se);

            // 7. Set some headers to inform server about the type of the content
            httpPost.setHeader("Accept", "application/json");
            httpPost.setHeader("Content-Type", "application/json");

            // 8. Execute POST request to the given URL
            HttpResponse httpResponse = httpclient.execute(httpPost);

            // 9. receive response as inputStream
            inputStream = httpResponse.getEntity().getContent();

            // 10. convert inputstream to string
            if(inputStream != null)
                result = convertInputStreamToString(inputStream);

            else
                result = "Did not work!";


        } catch (Exception e) {
        }

        // An empty or non-JSON result throws here and is only logged, so no preference is written
        // and the raw result is returned.
        try{
            JSONObject jsonObj = new JSONObject(result);
            Log.e("result ", String.valueOf(jsonObj));

            JSONObject jsonObject1=jsonObj.getJSONObject("error");
            // a refusal comes in the same envelope: only code 0 completes the profile
            if (jsonObject1.getInt("code") != 0) return result;
            // Marks the profile complete and stores the email from CommonUtils in the "preference"
            // store. apply and commit both save the same edits; commit writes synchronously on
            // this worker thread.
            SharedPreferences sharedPreferences = getSharedPreferences("preference", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("is_profile", true);
            editor.putString("email", CommonUtils.email);
            editor.apply();
            editor.commit();
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Joins lines without their line breaks, which is harmless for a JSON body, and closes the
     * stream before returning.
     */
    private String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        while((line = bufferedReader.readLine()) != null) {
            result += line;
        }
        Log.e("result",result);

        inputStream.close();
        return result;

    }

    /**
     * Reads every entry in the form container, validates it, converts it to a JSON object and only
     * then starts the network task. jsonArray is rebuilt from scratch, so a tap after a failed
     * validation does not carry over objects from the earlier attempt.
     */
    public void display(Activity activity) {
        LinearLayout linearLayoutForm = (LinearLayout) activity.findViewById(R.id.linear_lyout_scrollview);
        List<String> values = new ArrayList<String>();
        jsonArray = new JSONArray();

        for(int i=0; i<linearLayoutForm.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) linearLayoutForm.getChildAt(i);

            final TextInputLayout layoutName = (TextInputLayout)linearLayout.findViewById(R.id.layout_name);
            final TextInputLayout layoutScl_name = (TextInputLayout) linearLayout.findViewById(R.id.layout_scl_name);
            final TextInputLayout layoutJoining_date = (TextInputLayout) linearLayout.findViewById(R.id.layout_joining_date);
            final TextInputLayout layoutBatch_timing = (TextInputLayout) linearLayout.findViewById(R.id.layout_batch_timing);
            final LinearLayout layout_height_weight = (LinearLayout) linearLayout.findViewById(R.id.layout_height_weight);
            final TextInputLayout layoutHeight = (TextInputLayout) linearLayout.findViewById(R.id.layout_height);
            final TextInputLayout layout_weight = (TextInputLayout) linearLayout.findViewById(R.id.layout_weight);
            final TextInputLayout layout_dob = (TextInputLayout) linearLayout.findViewById(R.id.layout_dob);
            final TextInputLayout layout_athletics = (TextInputLayout) linearLayout.findViewById(R.id.layout_athletics);
            final TextInputLayout layout_blood_group = (TextInputLayout) linearLayout.findViewById(R.id.layout_blood_group);
            final EditText nameEditText = (EditText) linearLayout.findViewById(R.id.name);
            final EditText schoolEditText = (EditText) linearLayout.findViewById(R.id.scl_name);
            final EditText joiningDate = (EditText) linearLayout.findViewById(R.id.joining_datee);
            final EditText batchTiming = (EditText) linearLayout.findViewById(R.id.batch_timing);
            final EditText height = (EditText) linearLayout.findViewById(R.id.height);
            final EditText weight = (EditText) linearLayout.findViewById(R.id.weight);
            final ImageView profile_img =(ImageView)linearLayout.findViewById(R.id.profile_img);
            final EditText dob = (EditText) linearLayout.findViewById(R.id.dob);
            final RadioButton fr=(RadioButton)linearLayout.findViewById(R.id.male_radio_btn);
            final RadioButton mr=(RadioButton)linearLayout.findViewById(R.id.female_radio_btn);
            final EditText athletics = (EditText) linearLayout.findViewById(R.id.athletics);
            final EditText blood_group = (EditText) linearLayout.findViewById(R.id.blood_group);

            String name=nameEditText.getText().toString().trim();
            String scl_name=schoolEditText.getText().toString().trim();
            String joining_date=joiningDate.getText().toString().trim();
            String batch_timing=batchTiming.getText().toString().trim();
            String height1=height.getText().toString().trim();
            String dob1=dob.getText().toString().trim();
            String weight1=weight.getText().toString().trim();
            String athletics1=athletics.getText().toString().trim();
            String blood1=blood_group.getText().toString().trim();

            // the blood group is sent as its 1-based position in the options list
            try {
                // Case-insensitive match against the labels bloodgroup last listed. For example,
                // if the chosen label is the third item, "3" is sent; a label not in the list is
                // sent as typed.
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).equalsIgnoreCase(blood1)) {
                        blood1 =  (k + 1) + "";
                        break;
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }




            // These are added on every submit tap, so each field gains one more watcher per tap.
            // Weight is included here, although add never gave added entries one.
            nameEditText.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(nameEditText));
            schoolEditText.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(schoolEditText));
            joiningDate.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(joiningDate));
            batchTiming.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(batchTiming));
            dob.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(dob));
            height.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(height));
            weight.addTextChangedListener(new RegistrationFormList.GenericTextWatcher(weight));
            // Same order as the add_more chain. The first failing entry stops the whole submit,
            // and nothing is posted; jsonArray then holds only the entries before it.
            if (!checkName(layoutName,nameEditText)) {
                nameEditText.setAnimation(animShake);
                nameEditText.startAnimation(animShake);
                vib.vibrate(120);
                return;
            } else if (!checkDob(layout_dob,dob)) {
                dob.setAnimation(animShake);
                dob.startAnimation(animShake);
                vib.vibrate(120);
                return;
            } else if (!checkFatherName(layoutScl_name,schoolEditText)) {
                schoolEditText.setAnimation(animShake);
                schoolEditText.startAnimation(animShake);
                vib.vibrate(120);
                return;
            }else if (!checkMotherName(layoutJoining_date,joiningDate)) {
                joiningDate.setAnimation(animShake);
                joiningDate.startAnimation(animShake);
                vib.vibrate(120);
                return;
            } else if (!checkHeight(layoutHeight,height)) {
                height.setAnimation(animShake);
                height.startAnimation(animShake);
                vib.vibrate(120);
                return;
            } else if (!checkWeight(layout_weight,weight)) {
                weight.setAnimation(animShake);
                weight.startAnimation(animShake);
                vib.vibrate(120);
                return;
            } else if (!checkAthletics(layout_athletics,athletics)) {
                athletics.setAnimation(animShake);
                athletics.startAnimation(animShake);
                vib.vibrate(120);
                return;
            } else if (!checkBloodGroup(layout_blood_group,blood_group)) {
                blood_group.setAnimation(animShake);
                blood_group.startAnimation(animShake);
                vib.vibrate(120);
                return;
            }
            else {
                layoutName.setErrorEnabled(false);
                layoutScl_name.setErrorEnabled(false);
                layoutJoining_date.setErrorEnabled(false);
                layoutBatch_timing.setErrorEnabled(false);
                layout_dob.setErrorEnabled(false);
                layoutHeight.setErrorEnabled(false);
                layout_weight.setErrorEnabled(false);
                layout_blood_group.setErrorEnabled(false);
            }
            String genderType = "";
            // Male checked gives "1"; anything else, including no choice at all, gives "2".
            if (fr.isChecked()) {
                genderType = "1";
            } else {
                genderType = "2";
            }
            String media_id = null;
            // The i-th entry takes the i-th attachment id received. With fewer ids than entries,
            // get throws, the exception is logged, and attachment_id goes out as null.
            try {
                media_id = String.valueOf(jsonArray_userIdProof.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cast requires the image view to hold a BitmapDrawable, such as the one
            // setImageBitmap leaves. Each entry is re-encoded as JPEG at quality 100, and the
            // shared encoded field is overwritten per entry.
            BitmapDrawable drawable = (BitmapDrawable) profile_img.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
          encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name",name);
                jsonObject.put("organization",scl_name);
                jsonObject.put("joining_date",joining_date);
                jsonObject.put("batch_timing",batch_timing);
                jsonObject.put("height",height1);
                jsonObject.put("weight",weight1);
                jsonObject.put("dob",dob1);
                jsonObject.put("gender",genderType);
                // type_name and relationship_id are fixed for every entry. organization carries
                // the school field, and blood_group carries the 1-based position found above.
                jsonObject.put("type_name","Relationship");
                jsonObject.put("relationship_id","1");
                jsonObject.put("image_data",encoded);
                jsonObject.put("attachment_id",media_id);
                jsonObject.put("athletics", athletics1);
                jsonObject.put("blood_group",blood1);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            jsonArray.put(jsonObject);

        }
        // Reached only when every entry passed validation; POST sends the jsonArray built by this
        // loop.
        HttpAsyncTaskq t = new HttpAsyncTaskq();
        t.execute();

    }


    private void hideDefaultKeyboard(View mView) {

        // Hiding uses the window token of the touched view, so it works even if that view never
        // took focus.
        getMethodManager().hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }

    private InputMethodManager imm;

    /**
     * The service is looked up once and cached in imm.
     */
    private InputMethodManager getMethodManager() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }

    /**
     * Shows a non-cancellable progress dialog while POST runs on the worker thread, then turns the
     * reply into the payment step or an error toast.
     */
    private class HttpAsyncTaskq extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(RegistrationFormList.this);
            dialog.setMessage(getString(R.string.loading));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            return POST(url,"");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.e("postexecute output ", result);
          dialog.cancel();
            try {

                // The reply must carry is_paid, purchase_amount and error.code, or the catch below
                // runs. When all three parse, the wallet screen opens with the purchase amount as
                // "available" and "membership" as the fee, whatever values is_paid and code hold.
                JSONObject jsonObject= new JSONObject(result);
                int is_paid=jsonObject.getInt("is_paid");
                int amount_pay=jsonObject.getInt("purchase_amount");
                JSONObject jsonObject1=jsonObject.getJSONObject("error");
                int err_code=jsonObject1.getInt("code");
                Intent intent=new Intent(getApplicationContext(),WalletAddcash.class);
               intent.putExtra("available",""+amount_pay);
               intent.putExtra("fee","membership");
               startActivity(intent);

               // Builds a title-less success dialog on a transparent background; its OK area
               // closes the dialog and opens MainActivity.
               final Dialog registration = new Dialog(RegistrationFormList.this);
               registration.requestWindowFeature(Window.FEATURE_NO_TITLE);
               registration.setContentView(R.layout.custom_dialog_box);
               registration.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               registration.setCanceledOnTouchOutside(false);
               ImageView imageView_success=(ImageView)registration.findViewById(R.id.imageView_success);
               TextView textView_howdy=(TextView)registration.findViewById(R.id.textView_howdy);
               TextView textView_display_msg=(TextView)registration.findViewById(R.id.textView_display_msg);
               RelativeLayout rly_button_ok=(RelativeLayout) registration.findViewById(R.id.rly_button_ok);
               registration.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               textView_display_msg.setText(getString(R.string.RegisterSuccessfully));
               rly_button_ok.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       registration.cancel();
                       Intent intent = new Intent(RegistrationFormList.this, MainActivity.class);
                       startActivity(intent);

                   }
               });


            }
            catch (Exception e){
                e.printStackTrace();
                // nothing came back (POST leaves the result empty), or the server refused: say so
                String message = CommonUtils.INTERNET_TOAST_MESSAGE;
                // When the reply parses and carries error.message, that text replaces the default
                // internet message; otherwise the default is shown.
                try {
                    message = new JSONObject(result).getJSONObject("error").getString("message");
                } catch (JSONException noReply) {
                }
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Shows the items array in a list dialog built on the static activity; a tap writes the label
     * into the given field and closes the dialog.
     */
    public void getAthletics(final EditText athletics){
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater factory = LayoutInflater.from(this.getApplicationContext());
        final View saveDialogLayout = factory.inflate(R.layout.list_view_common, null);
        ListView like_list= (ListView) saveDialogLayout.findViewById(R.id.like_list);
        TextView textView=(TextView)saveDialogLayout.findViewById(R.id.liked_by);
        textView.setText("Select the Events");
        ImageView  close=(ImageView)saveDialogLayout.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, items);
        like_list.setAdapter(adapter);
        like_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = String.valueOf(like_list.getItemAtPosition(position));
                athletics.setText(value);
                dialog.dismiss();
            }
        });
        dialog.setView(saveDialogLayout);
        dialog.show();


    }
    /**
     * Lists BloodGroup's values in the order its keys iterate and stores them in the shared list
     * field. display depends on this order, because it sends the chosen label's position in the
     * list.
     */
    private void bloodgroup(final EditText blood_group) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();

        LayoutInflater factory = LayoutInflater.from(this.getApplicationContext());
        final View saveDialogLayout = factory.inflate(R.layout.list_view_common, null);
        ListView like_list= (ListView) saveDialogLayout.findViewById(R.id.like_list);
        ImageView  close=(ImageView)saveDialogLayout.findViewById(R.id.close);
        TextView textView=(TextView)saveDialogLayout.findViewById(R.id.liked_by);
        textView.setText("Blood Group");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Rebuilt on every open, so display always maps against the options shown most recently. A
        // key whose value cannot be read as a string is skipped.
        list = new ArrayList<String>();
        Iterator<String> keys = BloodGroup.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                list.add(BloodGroup.getString(key));
            } catch (Exception e) {
            }
        }
        ArrayAdapter adapter = new ArrayAdapter(this,
                android.R.layout.simple_list_item_1, list);
        like_list.setAdapter(adapter);
        like_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = String.valueOf(like_list.getItemAtPosition(position));
                blood_group.setText(value);
                dialog.dismiss();
            }
        });
        dialog.setView(saveDialogLayout);
        dialog.show();
    }
    /**
     * Attached to fields of the first entry and of added entries alike. It always acts on the
     * first entry's layouts and fields, picking the one to flag by the id of the watched view.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * Every edit first clears errors on all nine first-entry layouts, so an error from the add
         * or submit chain disappears as soon as any watched field changes.
         */
        public void afterTextChanged(Editable editable) {
            layout_name.setErrorEnabled(false);
            layout_scl_name.setErrorEnabled(false);
            layout_joining_date.setErrorEnabled(false);
            layout_dob.setErrorEnabled(false);
            layout_batch_timing.setErrorEnabled(false);
            layout_height.setErrorEnabled(false);
            layout_weight.setErrorEnabled(false);
            layout_athletics.setErrorEnabled(false);
            layout_blood_group.setErrorEnabled(false);
            editable.toString();
            // Only an emptied field is flagged. batch_timing has no case, so emptying it only
            // vibrates. The vibration fires for any emptied field.
            if (editable.length() == 0) {
                switch (view.getId()) {

                    case R.id.name:
                        name.startAnimation(animShake);
                        layout_name.setErrorEnabled(true);
                        layout_name.setError(getString(R.string.err_msg_name));
                        break;
                    case R.id.scl_name:
                        scl_name.startAnimation(animShake);
                        layout_scl_name.setErrorEnabled(true);
                        layout_scl_name.setError(getString(R.string.err_msg_scl_name));
                        break;
                    case R.id.joining_datee:
                        joining_date.startAnimation(animShake);
                        layout_joining_date.setErrorEnabled(true);
                        layout_joining_date.setError(getString(R.string.err_msg_joining_date));
                        break;
                    case R.id.dob:
                        dob.startAnimation(animShake);
                        layout_dob.setErrorEnabled(true);
                        layout_dob.setError(getString(R.string.err_msg_dob));
                        break;
                    case R.id.height:
                        height.startAnimation(animShake);
                        layout_height.setErrorEnabled(true);
                        layout_height.setError(getString(R.string.err_msg_height));
                        break;
                    case R.id.weight:
                        weight.startAnimation(animShake);
                        layout_weight.setErrorEnabled(true);
                        layout_weight.setError(getString(R.string.err_msg_weight));
                        break;
                    case R.id.athletics:
                        athletics.startAnimation(animShake);
                        layout_athletics.setErrorEnabled(true);
                        layout_athletics.setError(getString(R.string.err_msg_athletics));
                        break;
                    case R.id.blood_group:
                        blood_group.startAnimation(animShake);
                        layout_blood_group.setErrorEnabled(true);
                        layout_blood_group.setError(getString(R.string.err_msg_bloodgroup));
                        break;


                }
                vib.vibrate(120);
                return;
            }

        }
    }

    /**
     * Uploads one local file to S3 under folderName/timestamp/name, then registers it with
     * attachmentviamobile. params[0] is the path and params[1] the upload index; there is no
     * onPostExecute, so only the progress dialog reflects the outcome.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String paths = params[0];
            int compressImage = Integer.valueOf(params[1]);
            try {
                Date d= new Date();
                // Locale.ENGLISH keeps the day-month-year-hour-minute-second folder name in ASCII
                // digits whatever the device locale is.
                String currentdateforfolder1 = new SimpleDateFormat("ddMMyyyyHHmmss",Locale.ENGLISH).format(d);
                Log.e("getcurrentdate",currentdateforfolder1);
                String nameoffile1 = paths.substring(paths.lastIndexOf("/") + 1);
                String filename= folderName+ "/" + currentdateforfolder1+ "/" +nameoffile1;
                Log.e("filenameofcontent",filename);
                // Everything after the last dot; a name without a dot yields the whole name. This
                // value is also sent as mimetype.
                String laststring = nameoffile1.substring(nameoffile1.lastIndexOf(".") + 1);
                Log.e("lasttype",laststring);
                File file1 = new File(paths);
                Log.e("fileToUpload", "  -- " + file1.length());
                if (laststring.endsWith("pdf") || laststring.endsWith("jpg") ||
                        laststring.endsWith("png") || laststring.endsWith("webp") ||
                        laststring.endsWith("heic") || laststring.endsWith("heif")) {
                    try {
                        // Integer division by 1,000,000, so only files of at least 2,000,000 bytes
                        // are compressed. For example, 1,900,000 gives 1 and is sent as is, while
                        // 2,400,000 gives 2 and is recompressed at quality 50. A failed
                        // compression keeps the original file.
                        if (file1.length() / 1000000 > 1) {
                            file1 = new Compressor(RegistrationFormList.this)
                                    .setQuality(50)
                                    .compressToFile(file1);
                            Log.e("fileToUpload1", "  -- " + file1.length());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The object is uploaded private. getUrl below only builds the object's URL from
                // the bucket and key, without a request, and that URL is passed on as s3_url.
                PutObjectRequest por = new PutObjectRequest("uploads.example", filename,file1);
                por.withCannedAcl(CannedAccessControlList.Private);
                Log.e("putRequest -=---------", "" + por);

                PutObjectResult response = s3client.putObject(por);
                Log.e("putResponse -=---------", "" + response);
                URL url = s3client.getUrl("uploads.example", filename);
                String s2 = url.toString();
                Log.e("mediaCount1 -=---------", "" + compressImage);

           String[] params1 = {nameoffile1,currentdateforfolder1,laststring,s2};
                Log.e("mediaCount -=---------", "" + compressImage);
                // attachmentviamobile returns before its request is answered, so it yields 0 here.
                // The dialog is therefore dismissed only when the index equals the last index of
                // imageVideoPathList.
                if((attachmentviamobile(params1) > 1) || (compressImage != (imageVideoPathList.size() - 1))){
                }else{
                    if(mediaAddprogress!=null) {
                        mediaAddprogress.dismiss();
                    }

                }
            } catch (Exception e) {
                // Any failure, in the upload or in the checks above, also closes the progress
                // dialog.
                mediaAddprogress.dismiss();
                e.printStackTrace();
            }
            return "All Done!";
        }


    }
    /**
     * Builds the S3 client on a worker thread and creates the folder marker under folderName. The
     * client retries up to 3 times with 500,000 ms connection and socket timeouts over HTTPS, and
     * gets credentials from a Cognito caching provider.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // permitAll applies only to this worker thread's policy and lifts StrictMode checks
            // for the blocking work that follows.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            clientConfiguration.setMaxErrorRetry(3);
            clientConfiguration.setConnectionTimeout(500000);
            clientConfiguration.setSocketTimeout(500000);
            clientConfiguration.setProtocol(Protocol.HTTPS);
            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    RegistrationFormList.this,
                    "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity pool ID
                    Regions.DEFAULT_REGION // Region
            );
            s3client = new AmazonS3Client(credentialsProvider, clientConfiguration);
            s3client.setEndpoint(HowdyUtils.S3_ENDPOINT);
            createFolder("uploads.example",folderName,s3client);

            return null;
        }
    }
    /**
     * Restricts the chooser to PDFs; the pick comes back to onActivityResult under
     * PICK_FILE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Pdf"), PICK_FILE_REQUEST);
    }
    /**
     * Registers an uploaded file with the server as a form POST and queues it on the shared Volley
     * queue. params holds the file name, the timestamp folder, the extension and the S3 URL, in
     * that order.
     */
    public int attachmentviamobile(final String[] params){

        String attachment= HowdyUtils.attachmentviamobile(LoginSessionManagement.getAccessToken(this));
        Log.e("attachmentviamobile", attachment);
        // A one-element array, because the anonymous listener can only write to an effectively
        // final variable. It becomes 1 only in the response callback, which runs after this method
        // has returned.
        final int[] mediaCount = {0};
        StringRequest sr = new StringRequest(Request.Method.POST, attachment, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The success toast appears for any non-null reply. The "data" value is appended
                // to jsonArray_userIdProof in arrival order, which display treats as entry order;
                // a reply without it is only logged.
                if (response != null) {
                    Log.e("responSEOFatt", String.valueOf(response));
                    Toast.makeText(getApplicationContext(),
                            "File Attached Successfully",
                            Toast.LENGTH_SHORT).show();

                    try {
                        JSONObject object = new JSONObject(response);
                        String des = object.getString("data");
                        Log.e("mobiledataid",des);
                        jsonArray_userIdProof.put(des);
                        mediaCount[0] = 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // Errors are only logged, so no id is appended and the ids of later uploads move down
            // one position.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params1 = new HashMap<String, String>();
                params1.put("filename", params[0]);
                params1.put("class", "UserIdProof");
                // dir repeats the timestamp folder from the S3 key. filesize, height, width and
                // thumb are fixed values, not measured from the file.
                params1.put("dir", "Status/" + params[1]);
                params1.put("mimetype", params[2]);
                params1.put("filesize", String.valueOf(0));
                params1.put("height",String.valueOf(100));
                params1.put("width",String.valueOf(100));
                params1.put("thumb", String.valueOf(0));
                params1.put("description", "via mobile");
                params1.put("s3_url",params[3]);
                Log.e("paramsssofstatusmobile", String.valueOf(params1));
                return params1;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<String, String>();
                header.put("Content-Type", "application/x-www-form-urlencoded");
                return header;
            }
        };
        RequestQueue rr = MyApplication.getInstance().getmRequestQueue();
        rr.add(sr);
        // Drops any cached Volley entry stored under this URL.
        rr.getCache().remove(attachment);
        return mediaCount[0];

    }


    @Override
    public void onBackPressed() {
        // Returning before super keeps the activity open.
        if (BACK_PRESS_DISABLED) {
            return;
        }
        super.onBackPressed();
    }

    private void submitForm(String s) {
    }
}
