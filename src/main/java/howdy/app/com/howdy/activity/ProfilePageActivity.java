/*
 * Builds the profile form shown after login, submits it to the server and then routes the user on.
 * onCreate reshapes one layout according to CommonUtils.partner_id and the stored is_register
 * flag: "1" turns the generic fields into parent fields (names, WhatsApp numbers, address), "0"
 * keeps name, email, occupation, organization and referral. A Done tap validates the form,
 * snapshots the fields into the str_ members and sends them with getUserProfile_register as a
 * form-encoded PUT; an "error" of 0 triggers the getUserProfile GET, whose reply decides the next
 * screen. A photo can be taken or picked, copied into the static mFileTemp, cropped to a square,
 * and kept Base64-encoded in the static encoded string for the image_data parameter. When the
 * state option is "1" and the country code is "+91", stateCallApi fills the spinner and sIds in
 * parallel, and the chosen position later selects the state_id sent.
 */
package howdy.app.com.howdy.activity;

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
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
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
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * Receives clicks from the back arrow, Done button, profile photo and privacy-promise text, all
 * registered in initwidget; the two item-selection callbacks at the end have empty bodies.
 */
public class ProfilePageActivity extends HowdyAppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    public static final String TAG = "SampleActivity";
    /**
     * CAMERA_PICTURE and GALLERY_PICTURE share their values with REQUEST_CODE_GALLERY (1) and
     * REQUEST_CODE_TAKE_PICTURE (2). So a camera launch made with GALLERY_PICTURE comes back to
     * onActivityResult under the REQUEST_CODE_TAKE_PICTURE case.
     */
    private static final int CAMERA_PICTURE = 1;
    private static final int GALLERY_PICTURE = 2;
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE = 0x3;
    private static Pattern EMAIL_PATTERN = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * The one file name shared by the camera output, the gallery copy and the crop input, so every
     * photo path reads and writes the same file.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    LinearLayout lytout_radio;
    RadioButton student_btn, father_btn, mother_btn;

    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain, img_profile, referred_by_editline;
    Toolbar toolbar;
    TextView textView_why_we, textView_this_information, textView_privacypromise, login_num;
    EditText edt_profile_name, edt_profile_email_id, edt_profile_occupation, edt_profile_organization_name, textView_address;
    /**
     * These are snapshots taken when Done is tapped. getParams reads them later, when the PUT body
     * is built, so they have to be filled before getUserProfile_register is called.
     */
    String str_profile_name, str_profile_email, str_profile_occupation, str_profile_organization, Str_edit_text_referred_by, Str_textView_address;
    Button btn_done;
    String[] items;
    EditText edit_text_referred_by;
    RelativeLayout headerlogo, rly_back_arrow;
    LinearLayout layout_address, lyout_number;
    TextView textView_referred_by;
    View rlyout_top;
    /**
     * Static, so it would outlive the activity instance; onCreate resets it to "". It holds the
     * Base64 PNG of the last cropped photo, and an empty value means no image_data is sent in the
     * normal-profile path.
     */
    public static String encoded;
    SharedPreferences sharedPreferences;
    SearchableSpinner spinnerState;
    Bitmap bitmapImage;
    /**
     * Gains another "1" each time the OK button of the edit-success dialog is tapped, and is then
     * published through CommonUtils and the MainActivity intent.
     */
    ArrayList<String> array_room_id;
    File filePathdestination = null;
    /**
     * Static, and reassigned at the end of every onClick to a file in external storage when it is
     * mounted, or in the app's private files directory otherwise.
     */
    public static File mFileTemp;
    String str_filePath = null;
    String filename = "";
    /**
     * The order is relied on: onRequestPermissionsResult reads grantResults[0], [1] and [2] as
     * camera, write and read, and uses perms[2] for the rationale check.
     */
    String[] perms = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Must equal the literal 200 that onRequestPermissionsResult switches on.
     */
    int permsRequestCode = 200;
    String register = "";
    String group_id;
    int is_paid_group;
    /**
     * Runs parallel to the spinner entries: index 0 is "0" for the "Select State" placeholder, and
     * index i is the server id of the i-th state name. stateCallApi replaces the whole list.
     */
    List<String> sIds = new ArrayList<>();
    /**
     * Set by the radio buttons: "1" for father, "2" for both mother and student.
     */
    String str_gender ="1";

    /**
     * Copies in 1 KB chunks until read returns -1 at end of stream. It does not close either
     * stream, so the caller has to close both.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_page);
        items = new String[]{"Myself", "Father", "Mother"};
        sharedPreferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
        array_room_id = new ArrayList<>();
        // Must run before the branches below, because they use the views that initwidget looks up.
        initwidget();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Clears any photo left over from an earlier instance, because the static field outlives
        // this activity.
        encoded = "";
        Intent intent = getIntent();
        // Only the value "register" (in any case) lets a Done tap submit when the state picker is
        // not in use.
        register = intent.getStringExtra("profile");
        Log.e("reggis", String.valueOf(register));
        group_id = intent.getStringExtra("group_id");
        // Defaults to 0; after a successful registration, 1 (or having no partner) leads to
        // MainActivity and any other value leads to the ticket payment screen.
        is_paid_group = intent.getIntExtra("is_paid_group", 0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // This local shadows the field but opens the same "preference" file, so both see the same
        // stored values.
        SharedPreferences sharedPreferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
        // A nonzero partner id selects the partner-branded header and toolbar below; zero selects
        // the default header.
        if (CommonUtils.partner_id != 0) {
            // Partner 42 also takes a special route in getUserProfile, going to ProfilePersonal
            // instead of the usual screens.
            if (CommonUtils.partner_id == 42) {
                btn_done.setText("Next");

            }

            // Parent registration: the name field asks for the father's name and is prefilled from
            // preferences, and the occupation field is reused as a numeric WhatsApp number field,
            // which getParams reads directly as f_whatsapp.
            if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
                edt_profile_name.setHint(getString(R.string.father_name));
                edt_profile_name.setText(sharedPreferences.getString("firstname", ""));
                edt_profile_email_id.setText(sharedPreferences.getString("email", ""));
                edt_profile_occupation.setHint("Whatsapp Number [Optional]");
                edt_profile_occupation.setInputType(InputType.TYPE_CLASS_NUMBER);
                textView_referred_by.setVisibility(View.GONE);
                edit_text_referred_by.setVisibility(View.GONE);
                referred_by_editline.setVisibility(View.GONE);
                btn_done.setText("Next");
                textView_why_we.setVisibility(View.GONE);
                textView_this_information.setVisibility(View.GONE);
                textView_privacypromise.setVisibility(View.GONE);
                layout_address.setVisibility(View.VISIBLE);
                img_profile.setVisibility(View.GONE);
                lyout_number.setVisibility(View.VISIBLE);
                // Shows the logged-in user name (the mobile number) above the form.
                login_num.setText(LoginSessionManagement.getUserName(getApplicationContext()));
            }
            // Loads the partner logo from its stored URL into the subdomain header image.
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // Setting the header logo visible and then gone leaves only the subdomain logo
            // showing.
            img_inside_title.setVisibility(View.VISIBLE);
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            // "0" gives a white toolbar with the dark arrow, "1" the theme colour with the icon
            // arrow, and "2" the theme colour with the dark arrow; any other value leaves the
            // toolbar untouched.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                // The theme colour is stored as a signed decimal ARGB integer and must parse as
                // one; for example "-16776961" is 0xFF0000FF, an opaque blue.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
        } else {
            // Default branding: the app header logo and the icon-style back arrow.
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            // Parent form without a partner: father name plus WhatsApp in the name and occupation
            // fields, mother name in the organization field, mother WhatsApp in the referral
            // field, plus the address and the father/mother/student radio group.
            if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
                edt_profile_name.setHint(getString(R.string.father_name));
                edt_profile_occupation.setHint("Father Whatsapp Number");
                edt_profile_occupation.setInputType(InputType.TYPE_CLASS_NUMBER);

                edt_profile_organization_name.setHint(getString(R.string.mother_name));

                textView_referred_by.setVisibility(View.GONE);
                edit_text_referred_by.setHint("Mother Whatsapp Number");
                edit_text_referred_by.setInputType(InputType.TYPE_CLASS_NUMBER);

                btn_done.setText("Next");
                textView_why_we.setVisibility(View.GONE);
                textView_this_information.setVisibility(View.GONE);
                textView_privacypromise.setVisibility(View.GONE);
                textView_address.setHint("Address");
                textView_address.setVisibility(View.VISIBLE);
                layout_address.setVisibility(View.VISIBLE);
                img_profile.setVisibility(View.GONE);
                lyout_number.setVisibility(View.VISIBLE);
                lytout_radio.setVisibility(View.VISIBLE);

            }
        }

        // The same condition is checked again in onClick and in getParams, so the spinner position
        // is only read as a state id when this call has filled sIds.
        if (LoginSessionManagement.getStateOption(this).equals("1")&& CommonUtils.Countycodeonly.equals("+91")) {

            stateCallApi();
            spinnerState.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Looks up every view, sets Done's default label, and wires the radio buttons and click
     * targets. The number prefill below depends on the session user name being present.
     */
    private void initwidget() {
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = (RelativeLayout) findViewById(R.id.headerlogo);
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        textView_why_we = (TextView) findViewById(R.id.textView_why_we);
        textView_this_information = (TextView) findViewById(R.id.textView_this_information);
        textView_address = (EditText) findViewById(R.id.textView_address);
        btn_done = (Button) findViewById(R.id.img_btn_next);
        btn_done.setText(getResources().getString(R.string.done));
        img_profile = (ImageView) findViewById(R.id.img_profile);
        edt_profile_name = (EditText) findViewById(R.id.edt_profile_name);
        edt_profile_email_id = (EditText) findViewById(R.id.edt_profile_email_id);
        edt_profile_occupation = (EditText) findViewById(R.id.edt_profile_occupation);
        edt_profile_organization_name = (EditText) findViewById(R.id.edt_profile_organization_name);
        textView_privacypromise = (TextView) findViewById(R.id.textView_privacypromise);
        textView_referred_by = (TextView) findViewById(R.id.textView_referred_by);
        layout_address = (LinearLayout) findViewById(R.id.layout_address);
        edit_text_referred_by = (EditText) findViewById(R.id.edit_text_referred_by);
        referred_by_editline = (ImageView) findViewById(R.id.referred_by_editline);
        spinnerState = (SearchableSpinner) findViewById(R.id.spinnerState);
        lyout_number =(LinearLayout) findViewById(R.id.lyout_number);
        lytout_radio =(LinearLayout) findViewById(R.id.lytout_radio);
        father_btn = (RadioButton) findViewById(R.id.father_btn);
        mother_btn = (RadioButton) findViewById(R.id.mother_btn);
        student_btn = (RadioButton) findViewById(R.id.student_btn);

        login_num = (TextView) findViewById(R.id.login_num);
        // Prefills the referral field with an invite number when one was captured elsewhere.
        if(!CommonUtils.inviteMobNo.equals("")){
            edit_text_referred_by.setText(CommonUtils.inviteMobNo);
        }
        // Removes every "+91" from the login number, so "+919876543210" becomes "9876543210"; the
        // listeners below capture this local.
        String str = LoginSessionManagement.getUserName(getApplicationContext());
        str = str.replace("+91","");
        String mob_num1 = str;

        // Father: the login number goes into the father WhatsApp field (edt_profile_occupation)
        // and the mother field is cleared.
        father_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_gender ="1";
                edt_profile_occupation.setText(mob_num1);
                edit_text_referred_by.setText("");
            }
        });
        // Mother: the login number goes into the mother WhatsApp field (edit_text_referred_by) and
        // the father field is cleared.
        mother_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_gender ="2";
                edit_text_referred_by.setText(mob_num1);
                edt_profile_occupation.setText("");
            }
        });

        // Student: neither parent field is prefilled, and str_gender takes the same "2" as mother.
        student_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_gender ="2";
                edit_text_referred_by.setText("");
                edt_profile_occupation.setText("");
            }
        });

        // These four views route to this class's onClick, which tells them apart by view id.
        img_back_arrow.setOnClickListener(this);
        btn_done.setOnClickListener(this);
        img_profile.setOnClickListener(this);
        textView_privacypromise.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. Whatever the branch, the code at the end then picks the
     * temp photo file, which happens before the chooser dialog can call takePicture or the crop
     * step.
     */
    @Override
    public void onClick(View v) {

        // Has an empty body, so a view with this id does nothing here.
        if (v.getId() == R.id.rly_back_arrow) {
        } else if (v.getId() == R.id.img_btn_next) {
            // Both registration modes use the same checks, name non-empty and email matching the
            // pattern; they differ in the error text and in which field feeds the occupation
            // value.
            if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {

                if (edt_profile_name.getText().toString().trim().equals("")) {
                    edt_profile_name.setError(getString(R.string.PleaseEnterFathername));
                } else if (validateEmailAddress(edt_profile_email_id.getText().toString().trim()) && !edt_profile_email_id.getText().toString().trim().equals("")) {
                    str_profile_name = edt_profile_name.getText().toString().trim();
                    str_profile_email = edt_profile_email_id.getText().toString().trim();
                    str_profile_organization = edt_profile_organization_name.getText().toString().trim();
                    // In parent mode the occupation slot carries the address text; the father
                    // WhatsApp number is read straight from edt_profile_occupation in getParams.
                    str_profile_occupation = textView_address.getText().toString().trim();
                    Str_edit_text_referred_by = edit_text_referred_by.getText().toString().trim();
                    Str_textView_address = textView_address.getText().toString().trim();
                    if (LoginSessionManagement.getStateOption(this).equals("1")&& CommonUtils.Countycodeonly.equals("+91")) {
                        // Position 0 is the "Select State" placeholder, so the submit is blocked
                        // until a real state is chosen.
                        if(spinnerState.getSelectedItemPosition() == 0) {
                            Snackbar snackbar = Snackbar.make(spinnerState, "You should select a State", Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }else {
                            getUserProfile_register();

                        }

                    } else  if (register.equalsIgnoreCase("register")) {
                        getUserProfile_register();
                    }
                } else {
                    // Replaces the plain error that validateEmailAddress set with the localized
                    // message.
                    edt_profile_email_id.setError(getString(R.string.EnterValidEmail));
                }
            }else if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {

                if (edt_profile_name.getText().toString().trim().equals("")) {
                    edt_profile_name.setError(getString(R.string.PleaseEntername));
                } else if (validateEmailAddress(edt_profile_email_id.getText().toString().trim()) && !edt_profile_email_id.getText().toString().trim().equals("")) {
                    str_profile_name = edt_profile_name.getText().toString().trim();
                    str_profile_email = edt_profile_email_id.getText().toString().trim();
                    str_profile_organization = edt_profile_organization_name.getText().toString().trim();
                    str_profile_occupation = edt_profile_occupation.getText().toString().trim();
                    Str_edit_text_referred_by = edit_text_referred_by.getText().toString().trim();
                    Str_textView_address = textView_address.getText().toString().trim();
                    if (LoginSessionManagement.getStateOption(this).equals("1")&& CommonUtils.Countycodeonly.equals("+91")) {
                        if(spinnerState.getSelectedItemPosition() == 0) {
                            Snackbar snackbar = Snackbar.make(spinnerState, "You should select a State", Snackbar.LENGTH_SHORT);
                            snackbar.show();
                        }else {
                            getUserProfile_register();

                        }

                    } else  if (register.equalsIgnoreCase("register")) {
                        getUserProfile_register();
                    }
                } else {
                    edt_profile_email_id.setError(getString(R.string.EnterValidEmail));
                }
            }
        } else if (v.getId() == R.id.img_profile) {

            // On API 23 and later the chooser opens from onRequestPermissionsResult once read
            // permission is granted; older versions open it directly.
            if (isMarshmallowOrLater()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(perms, permsRequestCode);
                }

            } else {
                selectImage();
            }


        } else if (v.getId() == R.id.textView_privacypromise) {
            // The privacy-promise popup has no title and a transparent window background, and it
            // closes only through its cancel icon, since outside touches are ignored.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.privacy_promise);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            final ImageView img_icon_cancel = (ImageView) dialog.findViewById(R.id.img_icon_cancel);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            img_icon_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();

        } else if (v.getId() == R.id.spinnerState) {


        } else if (v.getId() == R.id.img_back_arrow) {
            onBackPressed();
        }

        // Recomputed on every click. Because the chooser and permission prompts are asynchronous,
        // mFileTemp is already set when takePicture, the gallery copy or the crop step first use
        // it.
        if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            mFileTemp = new File(android.os.Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

    }

    /**
     * Matches the tapped entry by its label text, so the labels in the array and the strings
     * compared below must stay identical.
     */
    private void selectImage() {

        final CharSequence[] items = {"Camera", "Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ProfilePageActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Camera")) {
                    Log.e("aaaa", "aaaa");
                    takePicture();

                } else if (items[item].equals("Gallery")) {


                    openGallery();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });


        builder.show();

    }

    /**
     * Asks a camera app to write the photo into mFileTemp, but only when external storage is
     * mounted; otherwise EXTRA_OUTPUT is put with a null URI. The request code GALLERY_PICTURE (2)
     * makes the result arrive as REQUEST_CODE_TAKE_PICTURE, which starts the crop.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Log.e("aaaaaaa", "aaaaaaa");
        Uri mImageCaptureUri = null;
        String state = "";
        try {
            Log.e("aaaaaaa11", "aaaaaaa111");
            state = Environment.getExternalStorageState();
            Log.e("aaaaaaa", "aaaaaaa222");
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
                Log.e("aaaaaaa", "aaaaaaa333");
            } else {
                Log.e("aaaaaaa", "aaaaaaa444");

            }
            Log.e("aaaaaaa", "aaaaaaa555");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            Log.e("aaaaaaa", "aaaaaaa6666");
            intent.putExtra("return-data", true);
            Log.e("aaaaaaa", "aaaaaaa777");
            // If no camera activity exists, the exception is logged and nothing else happens.
            startActivityForResult(intent, GALLERY_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }


    /**
     * Lets the user pick any image; onActivityResult copies the chosen content into mFileTemp
     * before cropping.
     */
    private void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
    }

    /**
     * Sends mFileTemp to the Google Photos crop activity with a 1:1 aspect and asks for the result
     * in the returned data. If that package cannot handle the action, the user gets a toast and no
     * photo is set.
     */
    private void startCropImage() {

        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("return-data", true);
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } catch (ActivityNotFoundException anfe) {
            Toast toast = Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled or failed step ends the photo flow with no change to img_profile or
        // encoded.
        if (resultCode != RESULT_OK) {

            Log.e("qqqq", "qqqqqq");

            return;
        }

        switch (requestCode) {

            case REQUEST_CODE_GALLERY:

                try {
                    Log.e("wwwwwwww", "wwwwwwww");
                    // Copying the picked content into mFileTemp gives the crop step one file URI
                    // whatever the source was. Any failure, including a null data intent, is
                    // logged and the crop is not started.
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

            // Reached by camera results, since the camera was started with request code 2; the
            // photo is already in mFileTemp.
            case REQUEST_CODE_TAKE_PICTURE:

                Log.e("rrrrrrrrr", "rrrr");
                startCropImage();
                break;


            // First tries to decode the file at the returned URI's path. If that throws, for
            // example a null URI, or decodeFile returning null so that compress fails, the catch
            // block falls back to the bitmap in the "data" extra.
            case REQUEST_CODE_CROP_IMAGE:


                try {
                    //getting uri of cropped image
                    Log.e("data ", data.getDataString());

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                    img_profile.setImageBitmap(bitmap);
                    //  send this encoded string to server
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                    // PNG at quality 100 is lossless (the quality value is ignored for PNG);
                    // Base64.DEFAULT also adds line breaks to the encoded text.
                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);
                } catch (Exception e) {
                    // the crop returned no readable file: use the bitmap it returns in "data"
                    Log.e("data ", String.valueOf(data.getData()));

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();

                    // The bitmap the crop activity put in its result under "data".
                    Bitmap bitmap = data.getParcelableExtra("data");
                    if (bitmap == null) {
                        Log.e(TAG, "no cropped image returned", e);
                        // Leaves the switch with img_profile and encoded unchanged from the
                        // previous photo.
                        break;
                    }
                    img_profile.setImageBitmap(bitmap);
                    //  send this encoded string to server
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);
                }

                break;
        }
    }

    /**
     * Decodes the image twice, bounds first and then pixels, fits it inside 612x816 while keeping
     * the aspect ratio, rotates it by its EXIF orientation, writes it as JPEG quality 80 to a
     * fresh file from getFilename, and returns that path.
     */
    public String compressImage(String imageUri) {

        String filePath = imageUri;
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this fills options.outWidth and outHeight and returns null,
        // so bmp is only usable after the second decode.
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // Width over height; maxRatio is 612/816 = 0.75, and comparing the two decides which side
        // hits the limit.
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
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
        options.inDither = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer the decoder uses while reading the file.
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

        // The scale from the full decoded size to the target, for example 612/4000 = 0.153
        // horizontally for a 4000x3000 image.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the canvas centre pairs with drawing the bitmap centred on that point. For
        // 4000 wide into 612, the left edge is drawn at 306-2000 = -1694 and maps to 306 +
        // (-2000)(0.153) = 0, and the right edge maps to 612, so the image fills the canvas.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            // Orientation 6 rotates 90 degrees, 3 rotates 180 and 8 rotates 270; any other value,
            // including the default 0, leaves the identity matrix.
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
            // A 90 or 270 degree turn swaps the sides, so a 612x459 bitmap becomes 459x612.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;


        // Stores the new path in the filename field as well as returning it.
        filename = getFilename();

        try {
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return this.filename;

    }

    /**
     * Builds "<external storage root>/storage/emulate/0/<current milliseconds>.jpg", creating the
     * directory first if needed, so each call at a different millisecond gets a new name.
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
     * Besides returning the result, a failed match marks the email field with an error, so callers
     * see a message even when they add no error of their own.
     */
    private boolean validateEmailAddress(String email) {
        Matcher matcher = EMAIL_PATTERN.matcher(email);
        if (matcher.matches()) {
            return true;
        } else {
            edt_profile_email_id.setError("Please enter Valid Email");
        }
        return false;
    }


    // PROfile GET


    private void getUserProfile() {

        // Second step after a successful PUT: fetches the stored profile and uses it to pick the
        // next screen. The profile-view URL is built from the session access token and user id.
        String url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("user_profile_view", url);

        final ProgressDialog dialog = new ProgressDialog(ProfilePageActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        StringRequest stringrequest = new StringRequest(StringRequest.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null reply or one beginning with the exact text "<HTML>" counts as a
                        // failure; the progress dialog is dismissed and the user stays here.
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("onResponse------>Profile Response", response);

                            if (!ProfilePageActivity.this.isFinishing())
                                dialog.dismiss();
                            try {
                                JSONObject reader = new JSONObject(response);
                                // "data" and its "email" are required, and a missing one lands in
                                // the catch below. first_name and profile_url are optional and
                                // stay null when absent.
                                JSONObject jspnobj = reader.getJSONObject("data");
                                CommonUtils.email = jspnobj.getString("email");
                                String first_name = null;
                                String image = null;
                                try {
                                    first_name = jspnobj.getJSONObject("user_profiles").getString("first_name");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    image = jspnobj.getString("profile_url");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Routing: partner 42 goes to ProfilePersonal with the selected
                                // state name, parent registration goes to RegistrationFormList,
                                // and a normal profile gets the success dialog. Any other
                                // is_register value leads nowhere.
                                if (CommonUtils.partner_id == 42) {
                                    Intent ps = new Intent(ProfilePageActivity.this, ProfilePersonal.class);
                                    ps.putExtra("title", "category");
                                    ps.putExtra("category_type", "sports");
                                    ps.putExtra("profile_edit", "category_add");
                                    ps.putExtra("register", "profile");
                                    ps.putExtra("state", (String) spinnerState.getSelectedItem());

                                    startActivity(ps);
                                } else if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {

                                    Intent i = new Intent(ProfilePageActivity.this, RegistrationFormList.class);
                                    startActivity(i);
                                } else if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {
                                    // This Dialog shadows the progress dialog of the same name
                                    // inside this block; the progress dialog was already dismissed
                                    // above.
                                    final Dialog dialog = new Dialog(ProfilePageActivity.this);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setContentView(R.layout.custom_dialog_box);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.setCanceledOnTouchOutside(false);
                                    final ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                    final TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                    final TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                    final RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    textView_display_msg.setText(getString(R.string.RegisterSuccessfully));
                                    final String finalImage = image;
                                    final String finalFirst_name = first_name;
                                    rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            dialog.cancel();

                                            // A paid-group value of 1, or no partner at all,
                                            // finishes registration here by opening MainActivity
                                            // and saving the profile into preferences. Any other
                                            // combination hands the same values to the payment
                                            // screen and closes this activity.
                                            if(is_paid_group == 1 || CommonUtils.partner_id == 0){
                                                Intent intent = new Intent(ProfilePageActivity.this, MainActivity.class);

                                                startActivity(intent);
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                // Always true here, since this dialog is only built
                                                // in the "0" branch; it marks registration and
                                                // profile as done for later launches.
                                                if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {
                                                    editor.putBoolean("is_registered", true);
                                                    editor.putBoolean("is_profile", true);
                                                }
                                                editor.putString("avatar", finalImage);
                                                editor.putString("email", CommonUtils.email);
                                                editor.putString("firstname", finalFirst_name);
                                                editor.apply();
                                                editor.commit();
                                            }else {
                                                Intent intent = new Intent(ProfilePageActivity.this, GroupTicket_PayActivity.class);
                                                intent.putExtra("title",is_paid_group);
                                                intent.putExtra("group_id",group_id);
                                                intent.putExtra("backpress",0);
                                                intent.putExtra("avatar", finalImage);
                                                intent.putExtra("email", CommonUtils.email);
                                                intent.putExtra("firstname", finalFirst_name);
                                                startActivity(intent);
                                                finish();
                                            }


                                        }
                                    });
                                    dialog.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!ProfilePageActivity.this.isFinishing())
                                    dialog.dismiss();
                            }
                        } else {
                            if (!ProfilePageActivity.this.isFinishing())
                                dialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null && !ProfilePageActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                    }


                });

        // The request goes into the application-wide queue, and any cached reply for this URL is
        // removed so the GET is not answered from cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringrequest);
        requestQueue.getCache().remove(url);

    }


    // PROfile PUT


    private void getUserProfile_register() {
        // Sends the form snapshot to the same URL as the profile GET, using PUT, and on a reply
        // with "error" equal to 0 chains into getUserProfile. A nonzero error or an unparsable
        // reply only dismisses the progress dialog.
        final ProgressDialog dialog = new ProgressDialog(ProfilePageActivity.this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();

        String url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("GET_TOKEN", url);
        StringRequest stringrequest = new StringRequest(StringRequest.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            if (!ProfilePageActivity.this.isFinishing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject object = new JSONObject(response);
                                // getInt throws when "error" is missing, which the catch below
                                // only logs.
                                int error = (object.getInt("error"));
                                if (error == 0) {
                                    getUserProfile();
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
                        if (!ProfilePageActivity.this.isFinishing())
                            dialog.dismiss();
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {

                // Built when Volley needs the body, so it reads the str_ snapshots and, in parent
                // mode, the live text of the WhatsApp field.
                Map<String, String> params = new HashMap();

                params.put("first_name", str_profile_name);
                params.put("email", str_profile_email);
                params.put("refer_from","Phone");
                params.put("organization", str_profile_organization);
                params.put("occupation", str_profile_occupation);

                // Parent mode: the photo is never sent (image_data is blank), the country is fixed
                // to "1", organization holds the mother's name and occupation holds the address.
                if (LoginSessionManagement.getis_register(getApplicationContext()).equals("1")) {
                    params.put("f_whatsapp", edt_profile_occupation.getText().toString());
                    params.put("image_data", "");
                    params.put("country_id", "1");
                } else if (LoginSessionManagement.getis_register(getApplicationContext()).equals("0")) {
                    // These two overwrite the same keys with the same values put above.
                    params.put("organization", str_profile_organization);
                    params.put("occupation", str_profile_occupation);
                    params.put("refer_by", Str_edit_text_referred_by);
                    // The photo is sent only after a successful crop has filled encoded.
                    if (encoded != null && !encoded.equals("")) {
                        params.put("image_data", encoded);
                    }
                    if(LoginSessionManagement.getStateOption(ProfilePageActivity.this).equals("1")&& CommonUtils.Countycodeonly.equals("+91")) {
                        params.put("country_id", "1");
                        // Looks up the server id at the spinner's position. onClick refuses
                        // position 0, so this index is at least 1 and points into the list
                        // stateCallApi built.
                        params.put("state_id", sIds.get(spinnerState.getSelectedItemPosition()));

                    }

                }
                // Partner builds also send the stored domain id.
                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }
                Log.e("kasdh", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        // Waits up to 100,000 ms (100 s) per attempt, with Volley's default single retry and
        // backoff multiplier of 1.
        stringrequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.add(stringrequest);
        rq.getCache().remove(url);
    }

    /**
     * Sends a profile edit as a PUT to the edit URL, combining the form snapshot with fixed values
     * for the other profile fields. Any parsable reply shows "Profile updated"; its OK marks
     * preferences as needing sync and restarts MainActivity with show_id "0".
     */
    private void getUserProfile_edit() {
        final ProgressDialog dialog = new ProgressDialog(ProfilePageActivity.this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        String url = HowdyUtils.HOWDY_Profile_Edit(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));
        Log.e("editprofile", url);
        StringRequest stringrequest = new StringRequest(StringRequest.Method.PUT, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (!ProfilePageActivity.this.isFinishing())
                            dialog.dismiss();
                        if (response != null) {

                            Log.e("response", String.valueOf(response));

                            try {
                                JSONObject object = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(object));
                                // Takes the email live from the field rather than from
                                // str_profile_email.
                                CommonUtils.email = edt_profile_email_id.getText().toString();
                                final Dialog dialog = new Dialog(ProfilePageActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.custom_dialog_box);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCanceledOnTouchOutside(false);
                                final ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                                final TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                                final TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                                final RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                textView_display_msg.setText("Profile updated");

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog.cancel();
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putBoolean("is_sych", true);
                                        editor.apply();


                                        Intent intent = new Intent(ProfilePageActivity.this, MainActivity.class);
                                        array_room_id.add("1");
                                        CommonUtils.show_id = "0";
                                        CommonUtils.array_room_id = array_room_id;
                                        intent.putExtra("show_id", "0");
                                        intent.putStringArrayListExtra("array_room_id", array_room_id);
                                        startActivity(intent);
                                        finish();

                                    }
                                });
                                dialog.show();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (!ProfilePageActivity.this.isFinishing())
                            dialog.dismiss();
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap();

                params.put("first_name", str_profile_name);
                params.put("email", str_profile_email);
                params.put("organization", str_profile_organization);
                params.put("occupation", str_profile_occupation);
                // These six fields are always sent as the same literals, whatever the user
                // entered.
                params.put("gender_id", "1");
                params.put("tshirt_size", "3");
                params.put("dob", "2018-03-15");
                params.put("blood_group_type", "1");
                params.put("address", "chennai");
                params.put("zip_code", "600018");
                if (encoded != null && !encoded.equals("")) {
                    params.put("image_data", encoded);
                    Log.e("reqentttt", encoded);

                }

                if (CommonUtils.partner_id != 0) {
                    params.put("partner_id", LoginSessionManagement.getDomainID(getApplicationContext()));
                }
                Log.e("params", String.valueOf(params) );
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        stringrequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue rq = MyApplication.getInstance().getmRequestQueue();
        rq.add(stringrequest);
        rq.getCache().remove(url);
    }


    /**
     * Greater than LOLLIPOP_MR1 (22) means API 23 and up, the same range as the SDK_INT check in
     * onClick.
     */
    private boolean isMarshmallowOrLater() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    /**
     * Only the read permission gates the image chooser; the camera and write results just log. If
     * read is denied, the request is repeated when the system says a rationale should be shown,
     * and a toast is shown either way.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        switch (permsRequestCode) {

            case 200:

                // An empty array means the request was interrupted; otherwise three results are
                // expected, in the order of perms.
                if (grantResults.length > 0) {
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean readPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;


                    if (cameraPermission) {
                        Log.e("", "");

                    }

                    if (writePermission) {
                        Log.e("", "");

                    }
                    if (readPermission) {
                        selectImage();
                        Log.e("", "");

                    } else {
                        if (shouldShowRequestPermissionRationale(perms[2]))
                            requestPermissions(perms, permsRequestCode);
                        Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();

                    }
                }
                break;
        }
    }


    /**
     * Posts the profile as multipart form data to the URL given as the first execute argument.
     * When bitmapImage is set, the file at str_filePath is attached as a "UserAvatar" attachment,
     * and the JSON reply decides between a success dialog and a toast.
     */
    private class Addprofile_data extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ProfilePageActivity.this);
            // Both branches set the same loading message.
            if (bitmapImage != null) {
                dialog.setMessage(getString(R.string.loading));

            } else {
                dialog.setMessage(getString(R.string.loading));
            }
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String responseStr = null;
            File filne = null;
            if (bitmapImage != null) {
                // str_filePath must point to an existing file whenever bitmapImage is set, because
                // the FileBody below reads from it.
                filne = new File(str_filePath);
            }

            try {
                HttpClient client = new DefaultHttpClient();

                String postURL = params[0];
                HttpPost post = new HttpPost(postURL);
                FileBody binFileBody = null;
                if (bitmapImage != null) {
                    binFileBody = new FileBody(filne);
                }
                MultipartEntity reqEntity = new MultipartEntity(
                        HttpMultipartMode.BROWSER_COMPATIBLE);

                Log.e("updateProfileUrlParams", "**********Params*************");
                Log.e("user_profile[first_name]", str_profile_name);
                Log.e("email", str_profile_email);
                Log.e("user_profile[organization]", str_profile_organization);
                Log.e("user_profile[occupation]", str_profile_occupation);

                reqEntity.addPart(
                        "user_profile[first_name]",
                        new StringBody(str_profile_name, ContentType.TEXT_PLAIN));
                reqEntity.addPart(
                        "email", new StringBody(str_profile_email, ContentType.TEXT_PLAIN));
                reqEntity.addPart(
                        "user_profile[organization]", new StringBody(str_profile_organization, ContentType.TEXT_PLAIN));
                reqEntity.addPart(
                        "user_profile[occupation]", new StringBody(str_profile_occupation, ContentType.TEXT_PLAIN));


                if (bitmapImage != null) {
                    reqEntity.addPart("attachment[filename]", binFileBody);
                    reqEntity.addPart(
                            "attachment[class]", new StringBody("UserAvatar", ContentType.TEXT_PLAIN));
                }

                post.setEntity(reqEntity);

                // Runs synchronously on the task's background thread; any exception is logged and
                // the task returns null.
                HttpResponse response = client.execute(post);

                responseStr = EntityUtils.toString(response.getEntity());

                return responseStr;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // Null or "<HTML>" replies only dismiss the progress dialog.
            if (response != null && !response.startsWith("<HTML>")) {
                if (!ProfilePageActivity.this.isFinishing())
                    dialog.dismiss();

                Log.e("profileUpdateOnResponse", response);
                try {
                    JSONObject reader = new JSONObject(response);
                    // Compares as text; org.json's getString turns a JSON boolean false into
                    // "false", so both forms pass.
                    String serror = reader.getString("Error");

                    if (serror.equals("false")) {
                        if (reader.has("data")) {
                            final Dialog dialog = new Dialog(ProfilePageActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.custom_dialog_box);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            final ImageView imageView_success = (ImageView) dialog.findViewById(R.id.imageView_success);
                            final TextView textView_howdy = (TextView) dialog.findViewById(R.id.textView_howdy);
                            final TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                            final RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // The success dialog shows the server's own message.
                            textView_display_msg.setText(reader.getString("message").toString().trim());

                            rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Marks the profile as needing sync before closing the dialog;
                                    // this screen stays open.
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putBoolean("is_sych", true);
                                    editor.commit();

                                    dialog.cancel();


                                }
                            });
                            dialog.show();
                        } else {
                            CommonUtils.toastShort(ProfilePageActivity.this, "No data");
                        }
                    } else {
                        CommonUtils.toastShort(ProfilePageActivity.this, reader.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                if (!ProfilePageActivity.this.isFinishing())
                    dialog.dismiss();

            }
        }

    }

    /**
     * Removes the shared temp photo file. If no click ever set mFileTemp, the resulting exception
     * is caught and logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            mFileTemp.deleteOnExit();
            mFileTemp.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the state list for country id 1 and rebuilds the spinner and sIds together, with the
     * "Select State" placeholder and id "0" first. A parse failure partway leaves sIds partly
     * filled and the spinner without a new adapter.
     */
    private void stateCallApi() {
        String url = HowdyUtils.stateListCallApi(LoginSessionManagement.getAccessToken(this),1);
        Log.e("stateListCallApi ", url);

        StringRequest stringrequest = new StringRequest(StringRequest.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                Log.e("OnResponse", response);
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jaImg = jsonObject.getJSONArray("data");
                                List<String> categories = new ArrayList<String>();
                                sIds = new ArrayList<>();
                                categories.add("Select State");
                                sIds.add("0");
                                // Each entry adds its name to the spinner list and its id to sIds
                                // at the same index, keeping the two lists aligned for getParams.
                                for (int i = 0; i < jaImg.length(); i++) {
                                    JSONObject json = jaImg.getJSONObject(i);

                                    // adding state name
                                    categories.add(json.getString("name"));
                                    sIds.add(json.getString("id"));
                                }
                                // Creating adapter for spinner
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ProfilePageActivity.this, android.R.layout.simple_spinner_item, categories);
                                // Drop down layout style
                                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                spinnerState.setAdapter(dataAdapter);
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
                            Log.e("error", error.toString());
                        }
                    }
                });
        CommonUtils.timeOutError(this,url,stringrequest);

    }

    /**
     * Selection is read on demand through getSelectedItemPosition, so these callbacks are left
     * empty.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
