package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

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
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most view fields are found only inside the onCreate branch for one title, so each later method
 * reads only the views of the screen it serves; calling bloodgroup() on the education screen, for
 * example, would meet a null spinner. The option maps and selection strings are likewise filled
 * per screen and read again when the update button builds the request.
 */
public class ProfilePersonal extends HowdyAppCompatActivity{
    /**
     * title picks the screen; Edit_category holds the profile_edit extra, where category_edit or
     * edu_edit means edit mode; category_type picks the sub-category group or emergency variant;
     * state is copied into the affiliations field on the darts flow. category_id and
     * subcategory_id are resolved at save time from the chosen display name, and
     * subcategory_id_coach comes from a coach-list tap.
     */
    String title,profile,state,category_type,Edit_category,category_id,subcategory_id,subcategory_id_coach;
    LinearLayout category,ProfilePersonal_2,emergency_category;
    EditText name,current_position,orgnaization,past_pos,location,address,zipcode,about;
    AutoCompleteTextView choose_cate;
    EditText affiltions,debut_date,cat_description,achievements,person_name;
    TextView choose_cate_txt,profile_name,txt_gender,txt_dob,txt_blood_group,txt_orgnaization,txt_current_position,txt_tshirt
            ,txt_address,txt_zip_code,txt_user_image,date_of_birth,start_date,end_date
            ,txt_expertise,txt_ranking,txt_ranking_in,txt_affiltions,txt_achievements,txt_debut_date,txt_cat_description;
    EditText phone_num,inputSearch;
    /**
     * ranking_in is shared: the category screen fills it with ranking-in options through
     * RankingIn, while the education screen fills it with institute types through Education, and
     * each installs its own selection listener.
     */
    Spinner blood_group,gender,t_shirt,expertise_level,ranking,ranking_in,relationship_spinner,choose_cate1;
    /**
     * Register equal to profile turns the category screen into the fixed darts flow.
     * selected_item_expertise holds the expertise spinner's current label and decides, in that
     * flow, which fields show and whether a debut date is required.
     */
    String displayname,selected_item_expertise,category_id_edit,choose_cate_str,affiltions_str,ranking_in_str,achievements_str,ranking_in_select,Register;
    /**
     * Id passed to showDialog and matched in onCreateDialog; the activity creates the picker
     * dialog once for this id and reuses it on later calls.
     */
    private static final int DATE_PICKER_ID = 1;
    DatePicker picker;
    /**
     * adapter backs the coach list and its search box; adapter1 backs the list inside the category
     * picker dialog and is replaced each time category_list opens.
     */
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> adapter1;
    ListView coach_list1;
    JSONObject blood_donors;
    List<String> key1=new ArrayList<String>();
    List<String> coach_list;
    List<String> rank_in_list;
    JSONArray jsonArray;

    /**
     * add_event_imageiv shows the stored profile photo loaded by get_userProfileUpdate and, after
     * cropping, the new image; in edit mode tapping it starts the permission check and the photo
     * picker.
     */
    ImageView add_event_imageiv,add_event_chooseImageiv,header_logo;
    RelativeLayout rly_img;
    Button img_btn_cancel,img_btn_update;

    /**
     * Values taken from intent extras in edit mode; the spinner builders compare them with each
     * option label to preselect the stored choice.
     */
    String bloodgroup_edt,edu_edt,expert_edt,gender_edt,rank_edt,rankg_edt,relationships_edt,subcategory_id_edt,t_shirt_edt;
    /**
     * date is the tag set by SelectDate (dob, start_date, end_date or debut) and read by
     * pickerListener to decide which field gets the chosen date. is_child is sent by updateUsers
     * only under the rule noted there.
     */
    String category_Selected_list, coach_key, user, is_child, date;
    /**
     * Initial year, month and day for the picker, set to today by SelectDate just before
     * showDialog.
     */
    int year, month, day;
    /**
     * File name of the temporary photo that the camera writes, the gallery copy fills and the crop
     * screen reads.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    /**
     * Static, so it outlives this activity; it is set only on the personal screen in edit mode,
     * which is also the only place the photo picker is wired up.
     */
    public static File mFileTemp;
    /**
     * Request codes that onActivityResult switches on to tell a gallery pick, a camera shot and a
     * crop result apart.
     */
    public static final int REQUEST_CODE_GALLERY      = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;

    public static final String TAG = "SampleActivity";
    /**
     * Static reference to the current instance; category_list builds its dialog and inflater from
     * it, so it must point at a live activity when the picker opens.
     */
    public static Activity activity;
    String selected_item_education;
    TextView profile_title;
    TextView heading;


    int timpicFlag2 = 0, timpicFlag1 = 0;
    String F_date, F_date1;
    /**
     * Display names of the current sub-category group, rebuilt by the getSubcategory response and
     * handed to the category picker dialog.
     */
    List<String> list = new ArrayList<String>();
    List<String> Categorylist;
    /**
     * Option maps from key to display label. Spinners and lists show the labels; before a save,
     * the chosen label is looked up among the values and its key is what the request sends.
     */
    JSONObject categorys, get_Institute_Type, get_ranking_in, rankings, ExpertiseLevel, relationship, TshirtSize, Gender ,BloodGroup, organ_donors;

    ListView blood_donor, organ_donor;
    /**
     * Labels in the order the donor lists display them; a row's position in the list is its index
     * here.
     */
    List<String> blood_donor_list = new ArrayList<String>();
    List<String> organ_donor_list = new ArrayList<String>();
    /**
     * Option keys resolved from the chosen labels just before a save; each keeps its previous
     * value, null at first, when no label matches.
     */
    String blood_donor_key, organ_donor_key, expertise_key, education_key, rankings_key, ranking_in_key, relationship_key
            ,t_shirt_key,blood_group_key,gender_keyss;

    /**
     * Labels last reported by the spinner and list listeners; the update handler compares them
     * with the option map values.
     */
    String selected_item_relationship, selected_item_blood_donor, selected_item_organ_donor, selected_item_organ_donors, selected_item_rank;
    /**
     * The tapped coach list item, compared by equals with each sport's display_name string.
     */
    Object selected_item_coach;
    /**
     * Snapshots of the form taken when the update button passes validation; the request's
     * getParams reads them when Volley builds the body.
     */
    String str_abt, str_choose_cate, str_affiltions, str_expertise_level, str_ranking, str_ranking_in, str_cat_description, str_achievements,
            str_name, str_current_position, str_orgnaization, str_blood_group, str_address, str_zipcode, str_person_name, str_phone_num, str_t_shirt, str_debut_date, str_date_of_birth, str_gender, str_blood_donor;
    /**
     * Past experience fields copied at save time and sent by past_exp.
     */
    String strpast_name, strpast_past_pos, strpast_location, strpast_end_date, strpast_start_date, strpast_address;
    /**
     * Current blood group and t-shirt labels from the spinner listeners, turned into keys at save
     * time.
     */
    String blood_group_str,t_shirt_str;

    /**
     * Scratch holders shared by every label-to-key lookup; each lookup overwrites them, so they
     * carry no meaning from one lookup to the next.
     */
    Object value, value_rankin;

    /**
     * Base64 text of the last cropped photo. Being static, it keeps that image for the life of the
     * process, and updateUsers sends it as image_data on the personal screen whenever it is
     * non-empty.
     */
    public static String encoded;
    /**
     * Order matters: onRequestPermissionsResult reads the results by index, and the third entry,
     * read storage, decides whether the picker opens.
     */
    String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Request code that onRequestPermissionsResult checks before reading the grants.
     */
    int permsRequestCode = 200;

    // Accepts only ASCII letters and digits
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks every character of the incoming text, from start to end, one at a time.
            for (int i = start; i < end; i++) {
                // Each character is matched on its own against the letter-and-digit class, so a
                // pasted "ab-1" fails when the loop reaches the hyphen.
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(String.valueOf(source.charAt(i))).matches()) {
                    // Returning an empty string drops the whole insertion, so in that example none
                    // of the four characters is kept, not just the hyphen.
                    return "";
                }
            }
            // null tells the framework to keep the source text as it is.
            return null;
        }
    };

    /**
     * Builds the whole screen in one pass: reads the extras, finds the shared views, then runs the
     * branch for title, which finds its own views, fills its spinners and lists, prefills edit
     * values and wires listeners; the update and cancel buttons are wired last, for every title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_edit);

        // Set before any branch runs, because the category screen's picker calls category_list,
        // which reads this static.
        activity = this;

        // An empty VmPolicy replaces the default one and so turns off the file-URI exposure check;
        // with that check on, passing Uri.fromFile values to the camera and crop intents would
        // throw on newer Android versions.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // title and profile_edit must be present, since both are compared with equals or
        // equalsIgnoreCase below; category_type and register are needed by the category and
        // emergency screens, and state only by the darts flow.
        Intent i = getIntent();
        title = i.getStringExtra("title");
        Edit_category = i.getStringExtra("profile_edit");
        category_type=i.getStringExtra("category_type");
        Register = i.getStringExtra("register");
        state =i.getStringExtra("state");


        // Views every screen uses are found here; each branch below finds the rest, so a view
        // field stays null on screens that do not use it.
        category = (LinearLayout) findViewById(R.id.category);
        ProfilePersonal_2 = (LinearLayout) findViewById(R.id.ProfilePersonal);
        profile_title = (TextView) findViewById(R.id.profile_title);
        heading = (TextView) findViewById(R.id.heading);
        emergency_category = (LinearLayout) findViewById(R.id.emergency_category);
        about = (EditText) findViewById(R.id.about);
        blood_donor = (ListView) findViewById(R.id.blood_donor);
        organ_donor = (ListView) findViewById(R.id.organ_donor);
        coach_list1 = (ListView)findViewById(R.id.coach_list);
        inputSearch = (EditText) findViewById(R.id.inputSearch);
        // Single choice mode keeps one checked row in the coach list.
        coach_list1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        img_btn_cancel = (Button) findViewById(R.id.img_btn_cancel);
        img_btn_update = (Button) findViewById(R.id.img_btn_update);
        header_logo = (ImageView) findViewById(R.id.header_logo);

        // The session stores the theme colour as a decimal integer string; parseInt turns it into
        // the ARGB int setBackgroundColor takes, and a non-numeric value throws
        // NumberFormatException.
        profile_title.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        // Glide loads the logo from the session's URL asynchronously; the view stays empty until
        // it arrives.
        Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(header_logo);
        header_logo.setVisibility(View.VISIBLE);
        img_btn_cancel.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
        img_btn_update.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));

        // Edit mode starts the profile fetch now. Volley delivers the reply on the main thread, so
        // it cannot run before onCreate returns, and the views found further down are already set
        // when it does.
        if(Edit_category.equals("category_edit")||Edit_category.equals("edu_edit")) {
            get_userProfileUpdate();
            // Id of the entry being edited, sent as id by the update requests in edit mode.
            category_id_edit = i.getStringExtra("id");
        }

        // Personal screen; the profile extra then chooses between the personal details form and
        // the past experience form, which reuse the same views.
        if (title.equalsIgnoreCase("ProfilePersonal")) {
            profile_title.setText("Personal");
            ProfilePersonal_2.setVisibility(View.VISIBLE);
            // profile must be present here; it is compared with equals below and again in the
            // update handler.
            profile = i.getStringExtra("profile");
            name = (EditText) findViewById(R.id.name);
            gender = (Spinner) findViewById(R.id.gender);
            date_of_birth = (TextView) findViewById(R.id.date_of_birth);
            current_position = (EditText) findViewById(R.id.current_position);
            orgnaization = (EditText) findViewById(R.id.orgnaization);
            profile_name = (TextView) findViewById(R.id.profile_name);
            txt_gender = (TextView) findViewById(R.id.txt_gender);
            txt_dob = (TextView) findViewById(R.id.txt_dob);
            txt_blood_group = (TextView) findViewById(R.id.txt_blood_group);
            txt_orgnaization = (TextView) findViewById(R.id.txt_orgnaization);
            txt_current_position = (TextView) findViewById(R.id.txt_current_position);
            txt_tshirt = (TextView) findViewById(R.id.txt_tshirt);
            txt_address = (TextView) findViewById(R.id.txt_address);
            txt_zip_code = (TextView) findViewById(R.id.txt_zip_code);
            txt_user_image = (TextView) findViewById(R.id.txt_user_image);

            past_pos = (EditText) findViewById(R.id.past_pos);
            location = (EditText) findViewById(R.id.location);
            start_date = (TextView) findViewById(R.id.start_date);
            end_date = (TextView) findViewById(R.id.end_date);

            add_event_imageiv = (ImageView) findViewById(R.id.add_event_imageiv);
            add_event_chooseImageiv = (ImageView) findViewById(R.id.add_event_chooseImageiv);
            blood_group = (Spinner) findViewById(R.id.blood_group);
            address = (EditText) findViewById(R.id.address);
            zipcode = (EditText) findViewById(R.id.zipcode);
            t_shirt = (Spinner) findViewById(R.id.tsshirt);
            rly_img = (RelativeLayout)findViewById(R.id.rly_img);

            if (profile.equals("profilepersonal")) {
                orgnaization.setVisibility(View.VISIBLE);
                date_of_birth.setVisibility(View.VISIBLE);
                current_position.setVisibility(View.VISIBLE);
                gender.setVisibility(View.VISIBLE);

                // These maps must be set before get_gender, bloodgroup and TshirtSize run at the
                // end of this block, and they are read again at save time to turn labels into
                // keys.
                TshirtSize = CommonUtils.getTshirtSize();
                BloodGroup = CommonUtils.BloodGroupTypeOptions();
                Gender = CommonUtils.getgender();

                // setCompoundDrawables uses the drawable's own bounds, so they are set first; the
                // left edge of 5 narrows the drawn width by 5 pixels.
                Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.personalimagwgreen);
                dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra1, null, null, null);

                // The tint follows the session background: 0 and 1 give white, 2 gives black, and
                // any other value leaves the icon untinted. The filter still shows because the
                // view holds this same drawable object.
                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                // Opens the shared date picker tagged dob, the only tag for which onCreateDialog
                // sets a maximum date.
                date_of_birth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectDate("dob");
                    }
                });

                // Edit mode: every prefill extra below is read by name, and dobs must be non-null
                // because equals is called on it.
                if(Edit_category.equals("category_edit")) {
                    String name_edt = i.getStringExtra("name");
                     gender_edt = i.getStringExtra("gender");
                     bloodgroup_edt = i.getStringExtra("bloodgroup");
                    String Organizations = i.getStringExtra("organization");
                    String occupations = i.getStringExtra("occupation");
                    String mobilenos = i.getStringExtra("mobileno");
                     // The stored t-shirt size arrives in the Expertiseoptions extra; TshirtSize
                     // compares it with its labels to preselect.
                     t_shirt_edt = i.getStringExtra("Expertiseoptions");
                    String addresss = i.getStringExtra("address");
                    String zips = i.getStringExtra("zip");
                    String dobs = i.getStringExtra("dobs");
                    // is_child is only set in edit mode; a save outside edit mode sends none.
                    is_child= i.getStringExtra("is_child");

                    name.setText(name_edt);
                    orgnaization.setText(Organizations);
                    current_position.setText(occupations);
                    address.setText(addresss);
                    if(!dobs.equals(""))
                    date_of_birth.setText(dobs);
                    zipcode.setText(zips);
                    // The photo picker is wired only in edit mode. On API 23 and later the tap
                    // only asks for permissions, and selectImage runs from
                    // onRequestPermissionsResult; earlier versions open it directly.
                    add_event_imageiv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isMarshmallowOrLater()) {
                                // isMarshmallowOrLater already means API 23 or later, so this
                                // inner check always holds when reached; it lets the compiler
                                // accept the API 23 requestPermissions call.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(perms,permsRequestCode);
                                }
                            } else {
                                selectImage();
                            }
                        }
                    });

                    // mounted is the value of Environment.MEDIA_MOUNTED. With shared storage
                    // available the temp photo lives at its root; otherwise it goes to the app's
                    // private files directory.
                    if ("mounted".equals(Environment.getExternalStorageState())) {
                        mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
                    } else {
                        mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
                    }
                }

               // These run after the edit extras are read, since their preselection loops compare
               // against gender_edt, bloodgroup_edt and t_shirt_edt.
               get_gender();
                bloodgroup();
                TshirtSize();

            } else if (profile.equals("past_experience")) {
                // Past experience reuses the personal form: name becomes the past organization,
                // past_pos and location appear, the two date fields hold start and end, and
                // address holds the description.
                end_date.setVisibility(View.VISIBLE);
                location.setVisibility(View.VISIBLE);
                start_date.setVisibility(View.VISIBLE);
                profile_title.setText("Past Experience");
                profile_name.setText("Past Organization");
                past_pos.setVisibility(View.VISIBLE);
                name.setHint("Past organization");
                txt_gender.setText("Past Position");
                txt_dob.setText("Location");
                txt_orgnaization.setText("Start Date");
                txt_current_position.setText("End Date");
                txt_address.setText("Description");
                address.setHint("Description");
                // Fields with no past-experience meaning are hidden; their spinners are never
                // filled on this path, and its save path does not read them.
                txt_blood_group.setVisibility(View.GONE);
                txt_tshirt.setVisibility(View.GONE);
                txt_zip_code.setVisibility(View.GONE);
                txt_user_image.setVisibility(View.GONE);
                blood_group.setVisibility(View.GONE);
                zipcode.setVisibility(View.GONE);
                t_shirt.setVisibility(View.GONE);
                add_event_chooseImageiv.setVisibility(View.GONE);
                rly_img.setVisibility(View.GONE);

                Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.pastexperienceimagegreen);
                dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra1, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                // Both date fields use the shared picker; the tag tells pickerListener where to
                // write and lets it clear that field's error.
                start_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectDate("start_date");
                    }
                });

                end_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectDate("end_date");
                    }
                });

                // Edit values arrive under the personal form's extra names: gender holds the past
                // position, bloodgroup the location, occupation the start date, organization the
                // description and end_date the end date.
                if(Edit_category.equals("category_edit")) {
                    String names = i.getStringExtra("name");
                    String genders = i.getStringExtra("gender");
                    String bloodgroups = i.getStringExtra("bloodgroup");
                    String Organizations = i.getStringExtra("organization");
                    String occupations = i.getStringExtra("occupation");
                    String dobs = i.getStringExtra("end_date");

                    name.setText(names);
                    location.setText(bloodgroups);
                    end_date.setText(dobs);
                    start_date.setText(occupations);
                    address.setText(Organizations);
                    past_pos.setText(genders);
                }
            }

        } else if (title.equalsIgnoreCase("education")) {
            // Education reuses the category layout: choose_cate takes the institute name,
            // affiltions the year, ranking_in the education type and achievements the description;
            // the remaining category fields are hidden and the labels and hints rewritten.
            category.setVisibility(View.VISIBLE);
            profile_title.setText("Education");
            choose_cate = (AutoCompleteTextView) findViewById(R.id.choose_cate);
            choose_cate_txt = (TextView) findViewById(R.id.choose_cate_txt);
            debut_date = (EditText) findViewById(R.id.debut_date);
            txt_affiltions = (TextView) findViewById(R.id.txt_affiltions);
            affiltions = (EditText) findViewById(R.id.affiltions);
            expertise_level = (Spinner) findViewById(R.id.expertise_level);
            ranking = (Spinner) findViewById(R.id.ranking);
            ranking_in = (Spinner) findViewById(R.id.ranking_in);
            cat_description = (EditText) findViewById(R.id.cat_description);
            achievements = (EditText) findViewById(R.id.achievements);
            txt_expertise = (TextView) findViewById(R.id.txt_expertise);
            txt_ranking = (TextView) findViewById(R.id.txt_ranking);
            txt_ranking_in = (TextView) findViewById(R.id.txt_ranking_in);
            txt_debut_date = (TextView) findViewById(R.id.txt_debut_date);
            txt_debut_date = (TextView) findViewById(R.id.txt_debut_date);
            txt_cat_description = (TextView) findViewById(R.id.txt_cat_description);
            txt_achievements = (TextView) findViewById(R.id.txt_achievements);

            expertise_level.setVisibility(View.GONE);
            debut_date.setVisibility(View.GONE);
            ranking.setVisibility(View.GONE);
            txt_expertise.setVisibility(View.GONE);
            txt_ranking.setVisibility(View.GONE);
            txt_debut_date.setVisibility(View.GONE);
            txt_cat_description.setVisibility(View.GONE);
            cat_description.setVisibility(View.GONE);
            choose_cate_txt.setText("Institute Name");
            txt_ranking_in.setText("Education Type");
            txt_affiltions.setText("Year of completion");
            txt_achievements.setText("Description");
            affiltions.setHint("year");
            achievements.setHint("description");
            choose_cate.setHint("Institute name");

            Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.educationimagegreen);
            dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
            profile_title.setCompoundDrawables(dra1, null, null, null);

            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }

            // One message dialog is built here and reused by the achievements watcher, which only
            // changes its text and OK action before showing it.
            final Dialog user_updated = new Dialog(this);
            user_updated.requestWindowFeature(Window.FEATURE_NO_TITLE);
            user_updated.setContentView(R.layout.custom_dialog_box);
            user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            user_updated.setCanceledOnTouchOutside(false);

            ImageView imageView_success = (ImageView) user_updated.findViewById(R.id.imageView_success);
            TextView textView_howdy = (TextView) user_updated.findViewById(R.id.textView_howdy);
            TextView textView_display_msg = (TextView) user_updated.findViewById(R.id.textView_display_msg);
            RelativeLayout rly_button_ok = (RelativeLayout) user_updated.findViewById(R.id.rly_button_ok);

            user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            achievements.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // beforeTextChanged gets the text before the edit, so the warning appears when
                    // an edit is about to change text already longer than 100 characters; a
                    // 101-character text triggers it on its next change.
                    if (charSequence.length() > 100) {
                        textView_display_msg.setText("Maximum character is " + 100);

                        // The OK action is reattached on every trigger and only closes the dialog.
                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                user_updated.cancel();
                            }
                        });
                        user_updated.show();
                        // This replaces every existing filter with the 100-character limit. Text
                        // already in the field is not trimmed; the limit only applies to later
                        // input.
                        achievements.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // edu_edit prefill: the stored education type arrives in the rankg extra, and
            // Education uses it to preselect the spinner.
            if(Edit_category.equals("edu_edit")) {
                    String affliationss = i.getStringExtra("affliations");
                    edu_edt = i.getStringExtra("rankg");
                    String achievess = i.getStringExtra("achieve");
                    String categorys = i.getStringExtra("category");

                    choose_cate.setText(categorys);
                    affiltions.setText(affliationss);
                    achievements.setText(achievess);
            }

            // Must be set before Education runs, and is read again at save time to find
            // education_key.
            get_Institute_Type = CommonUtils.getInstituteType();
            Education();

        } else if (title.equalsIgnoreCase("category")) {
            // Category screen, shared by sports, dance, music, instruments, hobbies and clubs;
            // category_type below sets the header and which sub-category group getSubcategory
            // loads.
            category.setVisibility(View.VISIBLE);
            choose_cate = (AutoCompleteTextView) findViewById(R.id.choose_cate);
            debut_date = (EditText) findViewById(R.id.debut_date);
            affiltions = (EditText) findViewById(R.id.affiltions);
            expertise_level = (Spinner) findViewById(R.id.expertise_level);
            ranking = (Spinner) findViewById(R.id.ranking);
            ranking_in = (Spinner) findViewById(R.id.ranking_in);
            cat_description = (EditText) findViewById(R.id.cat_description);
            achievements = (EditText) findViewById(R.id.achievements);
            txt_expertise = (TextView) findViewById(R.id.txt_expertise);
            txt_ranking = (TextView) findViewById(R.id.txt_ranking);
            txt_ranking_in = (TextView) findViewById(R.id.txt_ranking_in);
            txt_affiltions = (TextView) findViewById(R.id.txt_affiltions);
            txt_achievements = (TextView) findViewById(R.id.txt_achievements);
            txt_debut_date = (TextView) findViewById(R.id.txt_debut_date);
            choose_cate_txt = (TextView) findViewById(R.id.choose_cate_txt);


            choose_cate.setHint("Choose category");
            affiltions.setHint("Affiliations");
            achievements.setHint("Achievements");
            cat_description.setHint("Description");

            // Same reusable warning dialog as on the education screen, here shared by the
            // achievements and affiliations watchers.
            final Dialog user_updated = new Dialog(this);
            user_updated.requestWindowFeature(Window.FEATURE_NO_TITLE);
            user_updated.setContentView(R.layout.custom_dialog_box);
            user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            user_updated.setCanceledOnTouchOutside(false);

            ImageView imageView_success = (ImageView) user_updated.findViewById(R.id.imageView_success);
            TextView textView_howdy = (TextView) user_updated.findViewById(R.id.textView_howdy);
            TextView textView_display_msg = (TextView) user_updated.findViewById(R.id.textView_display_msg);
            RelativeLayout rly_button_ok = (RelativeLayout) user_updated.findViewById(R.id.rly_button_ok);

            user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The category picker's list is built by the getSubcategory response. It is empty
            // until that request completes.
            choose_cate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    category_list();
                }
            });

            // Same 100-character warning as on the education screen, using this screen's dialog.
            achievements.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence.length() > 100) {
                        textView_display_msg.setText("Maximum character is " + 100);

                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                user_updated.cancel();
                            }
                        });
                        user_updated.show();
                        achievements.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // The same threshold applies as for achievements: after 100 characters a warning is
            // shown and the field is capped at 100 characters for later input.
            TextWatcher filterTextWatcher1 ;
            affiltions.addTextChangedListener(filterTextWatcher1 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    if (charSequence.length() > 100) {
                        textView_display_msg.setText("Maximum character is " + 100);

                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                user_updated.cancel();
                            }
                        });
                        user_updated.show();
                        affiltions.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                    }
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            cat_description.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });

            // Scrolling movement lets the description field scroll its own text when it holds more
            // lines than fit.
            cat_description.setMovementMethod(new ScrollingMovementMethod());

            cat_description.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (cat_description.hasFocus()) {
                        // While the field has focus, the parent is told not to intercept touches,
                        // so a drag scrolls the text instead of the surrounding layout.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            // A generic scroll action, such as a mouse wheel, hands interception
                            // back to the parent and is consumed here.
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    // Returning false lets the field handle the touch as usual, including cursor
                    // moves and its own scrolling.
                    return false;
                }
            });

            // Edit prefill: the category extra holds the sub-category display name; the expert,
            // rank and rankg extras are kept for the spinner builders below to preselect.
            if(Edit_category.equals("category_edit")) {
                    subcategory_id_edt = i.getStringExtra("category");
                    String affiltionss = i.getStringExtra("affliations");
                     expert_edt = i.getStringExtra("expert");
                    String debut_dates = i.getStringExtra("debute");
                     rank_edt = i.getStringExtra("rank");
                     rankg_edt = i.getStringExtra("rankg");
                    String achiev = i.getStringExtra("achieve");
                    String its = i.getStringExtra("descr");

                    affiltions.setText(affiltionss);
                    choose_cate.setText(subcategory_id_edt);
                    debut_date.setText(debut_dates);
                    achievements.setText(achiev);
                    cat_description.setText(its);
            }

            // The three maps must exist before RankingIn, ranking and ExpertiseLevel run; in edit
            // mode those builders also need rank_edt and rankg_edt non-null, because they call
            // equals on them.
            get_ranking_in = CommonUtils.getRankingIn();
            rankings = CommonUtils.getRankings();
            ExpertiseLevel = CommonUtils.getExpertiseLevel();

            RankingIn();
            ranking();
            ExpertiseLevel();

            // category_type must be present here; an unmatched value leaves the header at its
            // layout default, makes no sub-category request and leaves the picker list empty.
            if (category_type.equalsIgnoreCase("sports")) {

                // Darts flow: category and affiliations are hidden but filled, the state extra as
                // affiliations and darts as the category text, and save uses fixed ids instead of
                // a lookup; the cancel button is hidden and the update button reads SAVE.
                if(Register.equals("profile")) {
                    choose_cate.setVisibility(View.GONE);
                    choose_cate_txt.setVisibility(View.GONE);
                    affiltions.setVisibility(View.GONE);
                    txt_affiltions.setVisibility(View.GONE);
                    img_btn_cancel.setVisibility(View.GONE);
                    img_btn_update.setText("SAVE");

                    affiltions.setText(state);
                    choose_cate.setText("darts");
                    profile_title.setText("Darts Profile");
                    Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.darts_icon);
                    dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                    profile_title.setCompoundDrawables(dra1, null, null, null);
                }else{

                    profile_title.setText("Sports");

                    Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.sportsimage);
                    dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                    profile_title.setCompoundDrawables(dra1, null, null, null);

                    if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                        dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                        dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                        dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    }
                }

                // Loads the sub-category names for the picker; choose_cate suggestions and
                // category_list stay empty until the reply arrives.
                getSubcategory();

            } else if (category_type.equalsIgnoreCase("dance")) {
                profile_title.setText("Dances");
                Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.danceimagegreen);
                dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra1, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                getSubcategory();
            } else if (category_type.equalsIgnoreCase("music_singing")) {

                profile_title.setText("Music Or Singing");
                Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.musicorsingingimagegreen);
                dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra1, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                getSubcategory();
            } else if (category_type.equalsIgnoreCase("music_instruments")) {

                profile_title.setText("Musical Instruments");

                Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.musicintrumentsimagegreen);
                dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra1, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                getSubcategory();
            } else if (category_type.equalsIgnoreCase("hobbies_interests")) {
                profile_title.setText("Hobbies & Interests");

                Drawable dra = ContextCompat.getDrawable(this,R.drawable.hobbies_interestsimagegreen);
                dra.setBounds(5, 0,dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                getSubcategory();
            } else if (category_type.equalsIgnoreCase("clubs")) {
                // Clubs relabel affiliations as the club name and achievements as the member id,
                // and hide expertise and ranking; userProfileUpdate sends these under name and
                // member_id.
                profile_title.setText("Clubs");
                txt_affiltions.setText("Club Name");
                affiltions.setHint("Club Name");
                txt_achievements.setText("Club Member Id");
                achievements.setHint("Club Member Id");
                txt_expertise.setVisibility(View.GONE);
                expertise_level.setVisibility(View.GONE);
                ranking.setVisibility(View.GONE);
                ranking_in.setVisibility(View.GONE);
                txt_ranking_in.setVisibility(View.GONE);
                txt_ranking.setVisibility(View.GONE);
                Drawable dra1 = ContextCompat.getDrawable(this,R.drawable.clubimagegreen);
                dra1.setBounds(5, 0,dra1.getIntrinsicWidth(), dra1.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra1, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra1.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                getSubcategory();
            }

            // Debut date uses the shared picker with the debut tag, so no maximum date is set.
            debut_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectDate("debut");
                }
            });

            choose_cate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if (title.equalsIgnoreCase("emergency_category")) {
            // Emergency contact form; relationship_spinner is filled from the relationship map
            // after any edit prefill.
            emergency_category.setVisibility(View.VISIBLE);
            person_name = (EditText) findViewById(R.id.person_name);
            relationship_spinner = (Spinner) findViewById(R.id.relationship);
            phone_num = (EditText) findViewById(R.id.phone_num);

            if(Edit_category.equals("category_edit")) {
                String person_name_edt = i.getStringExtra("person");
                relationships_edt = i.getStringExtra("relationship");
                String phone_num_edt = i.getStringExtra("phone_number");
                // The stored number is shown only when it has exactly 10 characters, more than 9
                // and at most 10; otherwise the field stays empty and shows the error at once.
                // phone_number must be present, since equals is called on it.
                if(!phone_num_edt.equals("") && phone_num_edt.length()> 9 && phone_num_edt.length()<= 10){
                    phone_num.setText(phone_num_edt);
                }else{
                    phone_num.setError("Please Enter Valid 10 digit  Mobile  Number");
                }
                person_name.setText(person_name_edt);

            }
            // Must be set before relationship() builds the spinner, and is read again at save time
            // to find relationship_key.
            relationship = CommonUtils.getRelationShip();
            relationship();

            // The two emergency variants differ here only in the header; at save,
            // emergency_contact sends is_default 0 and any other variant sends 1.
            if (category_type.equalsIgnoreCase("emergency_contact")) {
                profile_title.setText("Emergency");
                Drawable dra = ContextCompat.getDrawable(this,R.drawable.emergencyimagegreen);
                dra.setBounds(5, 0,dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

            } else if (category_type.equalsIgnoreCase("emergency_blood_group")) {
                profile_title.setText("Blood Group - For Emergency");

                Drawable dra = ContextCompat.getDrawable(this,R.drawable.bloodgroupimagegreen);
                dra.setBounds(5, 0,dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
                profile_title.setCompoundDrawables(dra, null, null, null);

                if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                    dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

            }
        } else if (title.equalsIgnoreCase("about")) {
            // About uses only the about field; in edit mode the profile fetch fills it with
            // about_me.
            profile_title.setText("About");
            about.setVisibility(View.VISIBLE);

            Drawable dra = ContextCompat.getDrawable(this,R.drawable.about);
            dra.setBounds(5, 0,dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
            profile_title.setCompoundDrawables(dra, null, null, null);

            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }

        } else if (title.equalsIgnoreCase("blood_donor")) {
            // Blood donor settings save on row tap, so the update button is hidden but still takes
            // its space, being INVISIBLE rather than GONE.
            profile_title.setText("Blood Donor Settings");
            blood_donor.setVisibility(View.VISIBLE);
            img_btn_update.setVisibility(View.INVISIBLE);
            // Options come from CommonUtils; getblood_donor shows their labels in key order, so
            // row positions follow that order.
            blood_donors = CommonUtils.getBloodDonor();
            getblood_donor();

            Drawable dra = ContextCompat.getDrawable(this,R.drawable.blooddonorimagegreen);
            dra.setBounds(5, 0,dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
            profile_title.setCompoundDrawables(dra, null, null, null);

           if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }

            blood_donor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's label; the key is found from it below.
                    selected_item_blood_donor = String.valueOf(blood_donor.getItemAtPosition(position));

                    try {

                        // Recolours each row: the tapped one gets #3e6402 and the others white.
                        // getChildAt counts only rows currently laid out; any exception here is
                        // printed and ignored, so the key lookup below still runs.
                        for (int i=0;i<=blood_donor_list.size();i++){
                            if (position == i){
                                blood_donor.getChildAt(i).setBackgroundColor(Color.parseColor("#3e6402"));
                            }else {

                                blood_donor.getChildAt(i).setBackgroundColor(Color.WHITE);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Finds every key whose label equals the tapped label; each match stores
                    // blood_donor_key and sends its own updateUsers request, so duplicate labels
                    // would send one request per key.
                    Iterator<String> keys = blood_donors.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            value = blood_donors.get(key);

                            if (value.equals(selected_item_blood_donor)) {
                                blood_donor_key = key;
                                updateUsers();
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            });
        } else if (title.equalsIgnoreCase("coachlist")) {
            // Coach list: picks a sport from the static sports group and saves it at once on tap;
            // the search box filters the names.
            header_logo.setVisibility(View.GONE);
            heading.setText("Coach or Trainer");
            profile_title.setText("Choose the Sport");
            coach_list1.setVisibility(View.VISIBLE);
            inputSearch.setVisibility(View.VISIBLE);
            img_btn_update.setVisibility(View.INVISIBLE);
            i.getStringExtra("id");
            // Builds adapter from CommonUtils.subcatJson; the search watcher below filters that
            // adapter, so it relies on this call having set it.
            getSubCategory_coach();

            inputSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // ArrayAdapter's filter keeps names that start with the typed text, or have a
                    // word starting with it, ignoring case, and refreshes the list when done.
                    adapter.getFilter().filter(s);   //reading type from EditText
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // On tap, the chosen display name is matched against every sports entry; each match
            // sets category_id from parent_id and subcategory_id_coach from id, then sends
            // updateUsers, which posts sub_category.
            coach_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition reads through the filtered adapter, so the tapped name is
                    // the one shown even while a search is active.
                    selected_item_coach = parent.getItemAtPosition(position);
                    Log.e("selected_item_coach",String.valueOf(selected_item_coach));
                    Iterator<String> keys = categorys.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            // Each sports entry must be a JSON object with display_name, parent_id
                            // and id; an entry lacking one of them throws JSONException and is
                            // skipped.
                            JSONObject value = (JSONObject) categorys.get(key);
                            displayname= (String) value.get("display_name");
                            if (selected_item_coach.equals(displayname)) {
                                Log.e("selected_item_coach",displayname);
                               category_id = String.valueOf(value.get("parent_id"));
                               subcategory_id_coach =String.valueOf(value.get("id"));
                               updateUsers();
                                Log.e("subcategory_id",subcategory_id_coach);
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            });
        } else if (title.equalsIgnoreCase("organ_donor")) {
            // Organ donor settings mirror blood donor: rows come from getorgan_donor, and a tap
            // recolours rows, finds the key and saves through updateUsers as organ_donor_type.
            profile_title.setText("Organ Donor Settings");
            organ_donor.setVisibility(View.VISIBLE);
            img_btn_update.setVisibility(View.INVISIBLE);
            organ_donors = CommonUtils.getOrganDonor();
            getorgan_donor();

            Drawable dra = ContextCompat.getDrawable(this,R.drawable.organdonorimagegreen);
            dra.setBounds(5, 0,dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                dra.setColorFilter(getApplicationContext().getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            profile_title.setCompoundDrawables(dra, null, null, null);

            organ_donor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected_item_organ_donor = String.valueOf(organ_donor.getItemAtPosition(position));

                    try {
                        for (int i=0;i<=organ_donor_list.size();i++){

                                if (position == i){
                                organ_donor.getChildAt(i).setBackgroundColor(Color.parseColor("#3e6402"));
                                }else {
                                    organ_donor.getChildAt(i).setBackgroundColor(Color.WHITE);
                                }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Iterator<String> keys = organ_donors.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            value = organ_donors.get(key);
                            if (value.equals(selected_item_organ_donor)) {
                                organ_donor_key = key;
                                updateUsers();

                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            });

        }

        // Cancel goes through onBackPressed, which also finishes this activity.
        img_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Save dispatches on title: category posts through userProfileUpdate, education and
        // emergency through userProfileUpdates, about and personal details through updateUsers,
        // and past experience through past_exp. Blood donor, organ donor and coach list do nothing
        // here because they save on row tap.
        img_btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (title.equalsIgnoreCase("category")) {

                    // Darts flow: Enthusiast/Fan saves without a debut date; every other expertise
                    // level requires one, and a blank one is reported in the message dialog.
                    if(Register.equals("profile")) {

                        // selected_item_expertise is set by the expertise spinner listener, which
                        // the spinner calls with its initial selection once laid out.
                        if (selected_item_expertise.equals("Enthusiast/Fan")) {
                            str_choose_cate = choose_cate.getText().toString().trim();
                            str_affiltions = affiltions.getText().toString().trim();
                            str_expertise_level = expertise_level.getSelectedItem().toString().trim();
                            str_ranking = ranking.getSelectedItem().toString().trim();
                            str_ranking_in = ranking_in.getSelectedItem().toString().trim();
                            str_cat_description = cat_description.getText().toString().trim();
                            str_achievements = achievements.getText().toString().trim();
                            str_debut_date = debut_date.getText().toString().trim();

                            // Register is always profile inside this branch, so the fixed ids 11
                            // and 399 are used.
                            if (Register.equals("profile")) {

                                category_id = "11";
                                subcategory_id = "399";

                            } else {

                                for (int i = 0; i < categorys.length(); i++) {
                                    Iterator<String> keys = categorys.keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        try {

                                            JSONObject value = (JSONObject) categorys.get(key);
                                            displayname = (String) value.get("display_name");

                                            if (str_choose_cate.equals(displayname)) {
                                                category_id = String.valueOf(value.get("parent_id"));
                                                subcategory_id = String.valueOf(value.get("id"));
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                            }


                            // Turns the ranking-in label into its key; ranking_in_select comes
                            // from the RankingIn spinner listener, and with no match
                            // ranking_in_key keeps its previous value.
                            Iterator<String> key1 = get_ranking_in.keys();

                            while (key1.hasNext()) {
                                String key = key1.next();
                                try {
                                    value_rankin = get_ranking_in.get(key);
                                    // equals against a null ranking_in_select is false, so no key
                                    // is picked until the spinner has reported a selection.
                                    if (value_rankin.equals(ranking_in_select)) {
                                        ranking_in_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            // Same lookup for the ranking label; rankings_key is sent as ranking.
                            Iterator<String> key_rank = rankings.keys();

                            while (key_rank.hasNext()) {
                                String key = key_rank.next();
                                try {
                                    Object value_rankin = rankings.get(key);
                                    if (value_rankin.equals(selected_item_rank)) {
                                        rankings_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            // Same lookup for the expertise label; expertise_key is sent as type.
                            Iterator<String> keys_exp = ExpertiseLevel.keys();

                            while (keys_exp.hasNext()) {
                                String key = keys_exp.next();
                                try {
                                    value = ExpertiseLevel.get(key);
                                    if (value.equals(selected_item_expertise)) {
                                        expertise_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            // The gender argument carries the request kind, here category, into
                            // the url built by HowdyUtils.
                            userProfileUpdate("category");

                        }else {
                            // Any level other than Enthusiast/Fan needs a debut date; a blank one
                            // stops the save and shows the message dialog instead of a field
                            // error.
                            if (debut_date.getText().toString().trim().equals("")){
                                final Dialog user_updated = new Dialog(ProfilePersonal.this);
                                user_updated.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                user_updated.setContentView(R.layout.custom_dialog_box);
                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                user_updated.setCanceledOnTouchOutside(false);

                                TextView textView_display_msg = (TextView) user_updated.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = (RelativeLayout) user_updated.findViewById(R.id.rly_button_ok);

                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText("Please Enter Debut Date");

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        user_updated.cancel();
                                    }
                                });
                                user_updated.show();

                            }else {
                                // Same snapshot and lookups as the Enthusiast/Fan case.
                                str_choose_cate = choose_cate.getText().toString().trim();
                                str_affiltions = affiltions.getText().toString().trim();
                                str_expertise_level = expertise_level.getSelectedItem().toString().trim();
                                str_ranking = ranking.getSelectedItem().toString().trim();
                                str_ranking_in = ranking_in.getSelectedItem().toString().trim();
                                str_cat_description = cat_description.getText().toString().trim();
                                str_achievements = achievements.getText().toString().trim();
                                str_debut_date = debut_date.getText().toString().trim();

                                if (Register.equals("profile")) {

                                    category_id = "11";
                                    subcategory_id = "399";

                                } else {

                                    for (int i = 0; i < categorys.length(); i++) {
                                        Iterator<String> keys = categorys.keys();

                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            try {

                                                JSONObject value = (JSONObject) categorys.get(key);
                                                displayname = (String) value.get("display_name");

                                                if (str_choose_cate.equals(displayname)) {
                                                    category_id = String.valueOf(value.get("parent_id"));
                                                    subcategory_id = String.valueOf(value.get("id"));
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }
                                }


                                Iterator<String> key1 = get_ranking_in.keys();

                                while (key1.hasNext()) {
                                    String key = key1.next();
                                    try {
                                        value_rankin = get_ranking_in.get(key);
                                        if (value_rankin.equals(ranking_in_select)) {
                                            ranking_in_key = key;
                                        }
                                    } catch (JSONException e) {
                                    }
                                }

                                Iterator<String> key_rank = rankings.keys();

                                while (key_rank.hasNext()) {
                                    String key = key_rank.next();
                                    try {
                                        Object value_rankin = rankings.get(key);
                                        if (value_rankin.equals(selected_item_rank)) {
                                            rankings_key = key;
                                        }
                                    } catch (JSONException e) {
                                    }
                                }

                                Iterator<String> keys_exp = ExpertiseLevel.keys();

                                while (keys_exp.hasNext()) {
                                    String key = keys_exp.next();
                                    try {
                                        value = ExpertiseLevel.get(key);
                                        if (value.equals(selected_item_expertise)) {
                                            expertise_key = key;
                                        }
                                    } catch (JSONException e) {
                                    }
                                }

                                userProfileUpdate("category");

                            }

                        }

                    }else {
                        // Normal category flow: category text, affiliations and expertise must be
                        // non-blank, checked in that order, and the first failure sets an error
                        // and stops.
                        if (choose_cate.getText().toString().trim().equals("")) {
                            choose_cate.setError("Please Enter category");
                        } else if (affiltions.getText().toString().trim().equals("")) {
                            // Clubs get their own wording because affiliations holds the club name
                            // there.
                            if (category_type.equalsIgnoreCase("clubs"))
                                affiltions.setError("Please Enter Clubs Name");
                            else
                                affiltions.setError("Please Enter Affiliations");
                        } else if (expertise_level.getSelectedItem().toString().trim().equals("")) {
                            choose_cate.setError("Please Enter Expertise Level");
                        } else {

                            str_choose_cate = choose_cate.getText().toString().trim();
                            str_affiltions = affiltions.getText().toString().trim();
                            str_expertise_level = expertise_level.getSelectedItem().toString().trim();
                            str_ranking = ranking.getSelectedItem().toString().trim();
                            str_ranking_in = ranking_in.getSelectedItem().toString().trim();
                            str_cat_description = cat_description.getText().toString().trim();
                            str_achievements = achievements.getText().toString().trim();
                            str_debut_date = debut_date.getText().toString().trim();

                            if (Register.equals("profile")) {

                                category_id = "11";
                                subcategory_id = "399";

                            } else {

                                // The typed category is matched against the loaded group; the last
                                // entry whose display_name equals it sets both ids, and with no
                                // match they keep earlier values. Text typed without the picker
                                // must equal a display name exactly.
                                for (int i = 0; i < categorys.length(); i++) {
                                    Iterator<String> keys = categorys.keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        try {

                                            JSONObject value = (JSONObject) categorys.get(key);
                                            displayname = (String) value.get("display_name");

                                            if (str_choose_cate.equals(displayname)) {
                                                category_id = String.valueOf(value.get("parent_id"));
                                                subcategory_id = String.valueOf(value.get("id"));
                                            }
                                        } catch (JSONException e) {
                                        }
                                    }
                                }
                            }


                            Iterator<String> key1 = get_ranking_in.keys();

                            while (key1.hasNext()) {
                                String key = key1.next();
                                try {
                                    value_rankin = get_ranking_in.get(key);
                                    if (value_rankin.equals(ranking_in_select)) {
                                        ranking_in_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            Iterator<String> key_rank = rankings.keys();

                            while (key_rank.hasNext()) {
                                String key = key_rank.next();
                                try {
                                    Object value_rankin = rankings.get(key);
                                    if (value_rankin.equals(selected_item_rank)) {
                                        rankings_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                            Iterator<String> keys_exp = ExpertiseLevel.keys();

                            while (keys_exp.hasNext()) {
                                String key = keys_exp.next();
                                try {
                                    value = ExpertiseLevel.get(key);
                                    if (value.equals(selected_item_expertise)) {
                                        expertise_key = key;
                                    }
                                } catch (JSONException e) {
                                }
                            }

                              userProfileUpdate("category");
                        }
                    }
                } else if (title.equalsIgnoreCase("education")) {
                    // Education: institute name, year and education type must be non-blank,
                    // checked in that order.
                    if (choose_cate.getText().toString().trim().equals("")) {
                        choose_cate.setError("Please Enter Name");
                    } else if (affiltions.getText().toString().trim().equals("")) {
                        affiltions.setError("Please Enter Year of Completion");
                    } else if (ranking_in.getSelectedItem().toString().trim().equals("")) {
                        affiltions.setError("Please Enter Education Type");
                    } else {

                         // Raw text is copied here, not trimmed as on the category screen.
                         choose_cate_str = choose_cate.getText().toString();
                         affiltions_str = affiltions.getText().toString();
                         ranking_in_str = ranking_in.getSelectedItem().toString();
                         achievements_str = achievements.getText().toString();

                        // Turns the chosen institute type label into education_key, sent as type;
                        // selected_item_education comes from the Education spinner listener.
                        Iterator<String> key_edu = get_Institute_Type.keys();
                        while (key_edu.hasNext()) {
                            String key = key_edu.next();
                            try {
                                value = get_Institute_Type.get(key);
                                if (value.equals(selected_item_education)) {
                                    education_key = key;
                                }
                            } catch (JSONException e) {
                            }
                        }

                        // education is passed as the request kind for the url.
                        userProfileUpdates("education");
                    }
                } else if (title.equalsIgnoreCase("about")) {
                    // About: blank text sets an error and stops; otherwise the trimmed text is
                    // sent as about_me.
                    if (about.getText().toString().trim().equals("")) {
                        about.setError("Please Enter Name");
                    } else {
                        str_abt = about.getText().toString().trim();

                        updateUsers();
                    }
                } else if (title.equalsIgnoreCase("blood_donor") || title.equalsIgnoreCase("organ_donor")) {
                } else if (title.equalsIgnoreCase("emergency_category")) {
                    // Emergency: the name must be non-blank and the number exactly 10 characters,
                    // so a 9- or 11-character entry is rejected; only the length is checked here,
                    // not whether the characters are digits.
                    if (person_name.getText().toString().trim().equals("")) {
                        person_name.setError("Please Enter Name");
                    } else if (phone_num.getText().toString().trim().equals("") || phone_num.getText().toString().length()<= 9 || phone_num.getText().toString().length()> 10) {
                        phone_num.setError("Please Enter Valid 10 digit  Mobile  Number");
                    } else {

                        str_person_name = person_name.getText().toString();
                        str_phone_num = phone_num.getText().toString();

                        // Finds the relationship key for the chosen label; it is sent under both
                        // relation_ship and emergency_relationship.
                        Iterator<String> keys = relationship.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {

                                value = relationship.get(key);
                                if (value.equals(selected_item_relationship)) {
                                    relationship_key = key;
                                }
                            } catch (JSONException e) {
                            }
                        }

                        // emergency is the request kind passed into the url.
                        userProfileUpdates("emergency");

                    }
                } else if (title.equalsIgnoreCase("ProfilePersonal")) {

                    if(profile.equals("profilepersonal")) {

                        // The label-to-key lookups run before validation, using the spinner
                        // selections current at the tap; gender_keyss, blood_group_key and
                        // t_shirt_key go into the personal request.
                        Iterator<String> key_blood = BloodGroup.keys();
                        while (key_blood.hasNext()) {
                            String key = key_blood.next();
                            try {
                                value = BloodGroup.get(key);
                                if (value.equals(blood_group_str)) {
                                    blood_group_key = key;
                                }
                            } catch (JSONException e) {
                            }
                        }

                        Iterator<String> key_size = TshirtSize.keys();
                        while (key_size.hasNext()) {
                            String key = key_size.next();
                            try {
                                value = TshirtSize.get(key);
                                if (value.equals(t_shirt_str)) {
                                    t_shirt_key = key;
                                }
                            } catch (JSONException e) {
                            }
                        }

                        Iterator<String> key_gender = Gender.keys();
                        while (key_gender.hasNext()) {
                            String key = key_gender.next();
                            try {
                                value = Gender.get(key);
                                if (value.equals(str_gender)) {
                                    gender_keyss = key;
                                    Log.e("gender_keyss",gender_keyss);
                                }
                            } catch (JSONException e) {
                            }
                        }

                        // Required text fields in order: name, date of birth, current position,
                        // organization, address, zip code; the first blank one gets an error. A
                        // blank blood group or t-shirt label stops the save without any message.
                        if (name.getText().toString().trim().equals("")) {
                            name.setError("Please enter name");
                        } else if (date_of_birth.getText().toString().trim().equals("")) {
                            date_of_birth.setError("Please enter date_of_birth");
                        } else if (current_position.getText().toString().trim().equals("")) {
                            current_position.setError("Please enter current position");
                        } else if (orgnaization.getText().toString().trim().equals("")) {
                            orgnaization.setError("Please enter orgnaization");
                        } else if (blood_group.getSelectedItem().toString().trim().equals("")) {
                        } else if (address.getText().toString().trim().equals("")) {
                            address.setError("Please enter address");
                        } else if (zipcode.getText().toString().trim().equals("")) {
                            zipcode.setError("Please enter zipcode");
                        } else if (t_shirt.getSelectedItem().toString().trim().equals("")) {
                        } else {

                            // Trimmed snapshot read by updateUsers when it builds the personal
                            // request.
                            str_name = name.getText().toString().trim();
                            str_date_of_birth = date_of_birth.getText().toString().trim();
                            str_current_position = current_position.getText().toString().trim();
                            str_orgnaization = orgnaization.getText().toString().trim();
                            str_blood_group = blood_group.getSelectedItem().toString().trim();
                            str_address = address.getText().toString().trim();
                            str_zipcode = zipcode.getText().toString().trim();
                            str_t_shirt = t_shirt.getSelectedItem().toString().trim();

                            updateUsers();
                        }
                    }
                    else if(profile.equals("past_experience")) {
                        // Past experience: organization, position, location, start and end dates
                        // must be non-blank, in that order; the description may be empty.
                        if (name.getText().toString().trim().equals("")) {
                            name.setError("Please enter eame");
                        } else if (past_pos.getText().toString().trim().equals("")) {
                            past_pos.setError("Please enter position");
                        } else if (location.getText().toString().trim().equals("")) {
                            location.setError("Please enter location");
                        } else if (start_date.getText().toString().trim().equals("")) {
                            start_date.setError("Please enter start date");

                        } else if (end_date.getText().toString().trim().equals("")) {
                            end_date.setError("Please enter end date");
                        } else {

                            // Raw text copied for past_exp; the address field holds the
                            // description.
                            strpast_name = name.getText().toString();
                            strpast_past_pos = past_pos.getText().toString();
                            strpast_location = location.getText().toString();
                            strpast_start_date= start_date.getText().toString();
                            strpast_end_date = end_date.getText().toString();
                            strpast_address = address.getText().toString();

                            past_exp();
                        }
                    }

                }

            }
        });
    }

    /**
     * Fills the gender spinner with the Gender map's labels in key order and records the current
     * label in str_gender; the spinner reports its first selection once laid out, so str_gender is
     * set even if the user never touches it.
     */
    private void get_gender() {
        ArrayList<String> list_gender = new ArrayList<String>();

        Log.e("timeEvent11", String.valueOf(list_gender));
        Iterator<String> key_gender = Gender.keys();
        Log.e("keys", String.valueOf(key_gender));
        while (key_gender.hasNext()) {
            try {

                // A key whose value cannot be read as a string is skipped silently.
                list_gender.add(Gender.getString(key_gender.next()));
            } catch (Exception e) {
            }
        }
        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_gender);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(adapter_relationship);

        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_gender = String.valueOf(gender.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The adapter is rebuilt and reselected on every pass, so the end result is the last
        // matching index, or 0 if nothing matched (also when gender_edt is null).
        if(Edit_category.equals("category_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list_gender.size(); i++) {
                String get_str = list_gender.get(i);
                if (get_str.equals(gender_edt)) {
                    spinnerPosition = i;
                }

                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_gender);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                gender.setAdapter(aa);
                gender.setSelection(spinnerPosition);

            }
        }
    }

    /**
     * Fills blood_donor_list with the blood donor labels in key order and shows them with simple
     * list items; onCreate calls this once, on the blood donor screen.
     */
    private void getblood_donor() {

        Iterator<String> key_rank = blood_donors.keys();

        while (key_rank.hasNext()) {
            try {
                blood_donor_list.add(blood_donors.getString(key_rank.next()));
            } catch (Exception e) {
            }
        }
        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, blood_donor_list);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blood_donor.setAdapter(adapter_relationship);
    }

    /**
     * Reads the sports group from the static CommonUtils.subcatJson, so that must already be
     * loaded; a JSONException, such as an absent sports group, is printed and leaves adapter
     * unset.
     */
    private void getSubCategory_coach() {
        try {
            categorys = CommonUtils.subcatJson.getJSONObject("sports");

            // coach_list is recreated on each outer pass, so the adapter gets one full set of
            // names, in key order.
            for (int i = 0; i < categorys.length(); i++) {
                coach_list = new ArrayList<String>();

                Iterator<String> key_cat = categorys.keys();
                while (key_cat.hasNext()) {
                    String key = key_cat.next();
                    try {
                        JSONObject value = (JSONObject) categorys.get(key);
                        displayname = (String) value.get("display_name");

                        Log.e("jsonObjectdata1", displayname);

                        coach_list.add(displayname);
                        key1.add(key);

                    } catch (JSONException e) {
                    }
                }
            }
            // Single-choice rows show a radio mark next to each sport.
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, coach_list);
            coach_list1.setAdapter(adapter);
        } catch (JSONException e) {
            e.printStackTrace();
            isFinishing();
        }
    }

    private void getcoach_list() {
    }

    /**
     * Same pattern as getblood_donor, for the organ donor labels.
     */
    private void getorgan_donor() {
        Iterator<String> key_rank = organ_donors.keys();
        while (key_rank.hasNext()) {
            try {
                organ_donor_list.add(organ_donors.getString(key_rank.next()));
            } catch (Exception e) {
            }
        }

        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, organ_donor_list);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        organ_donor.setAdapter(adapter_relationship);
    }

    private void date(final String dates) {
        timpicFlag1 = 0;
        DateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm aa");
        String strDateForm = s.format(Calendar.getInstance().getTime());
        DateFormat originalFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog date_picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }
        }, year, month, day);
        c.set(year, month, day);
        date_picker.getDatePicker().setMinDate(new Date().getTime() - 10000);
        date_picker.updateDate(year, month, day);
        date_picker.show();
    }

    /**
     * Stores today's date and the field tag, then shows the managed dialog. showDialog calls
     * onCreateDialog only the first time, so later opens reuse that dialog and its picker
     * position, while pickerListener still writes into the field named by the newest tag.
     */
    private void SelectDate(String dates) {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        date = dates;
        showDialog(DATE_PICKER_ID);
    }

    /**
     * Formats the chosen date as year-month-day with two-digit month and day, and writes it into
     * the field chosen by date.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
        String s, s1;

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // DatePicker months start at 0, so 1 is added; selectedMonth 2 and selectedDay 5 give
            // s = 03 and s1 = 05, so the text ends in -03-05.
            int    currentMonth = selectedMonth+1;
            s = "" + currentMonth;
            s1 = "" + selectedDay;
            if (currentMonth < 10) {
                s = "0" + currentMonth;
            }
            if (selectedDay < 10) {
                s1 = "0" + selectedDay;
            }
            // Each tag writes to a different field; start and end dates also clear the error left
            // by a failed save.
            if (date.equals("debut")) {
                debut_date.setText("");
                debut_date.setText(selectedYear + "-" + s + "-" + s1);

            } else if (date.equals("start_date")) {
                start_date.setText("");
                start_date.setText(selectedYear + "-" + s + "-" + s1);
                start_date.setError(null);
            } else if (date.equals("end_date")) {
                end_date.setText("");
                end_date.setText(selectedYear + "-" + s + "-" + s1);
                end_date.setError(null);
            } else if (date.equals("dob")) {
                date_of_birth.setText("");
                date_of_birth.setText(selectedYear + "-" + s + "-" + s1);
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only DATE_PICKER_ID is handled; any other id returns null and no dialog appears.
        switch (id) {
            case DATE_PICKER_ID:
                Calendar cl = Calendar.getInstance();
                // The limit is 1825 days, about five years, back from now. Only the date of birth
                // has it; start, end and debut dates may be recent. One screen shows either the
                // date of birth or the other dates, so the dialog this creates is never shared.
                cl.add(Calendar.DAY_OF_MONTH, -1825);
                // Starts at the year, month and day SelectDate stored, which is today when the
                // dialog is first created.
                DatePickerDialog datep = new DatePickerDialog(this, pickerListener, year, month, day);
                if ("dob".equals(date))
                    datep.getDatePicker().setMaxDate(cl.getTimeInMillis());
                return datep;

        }
        return null;
    }

    /**
     * Same pattern as get_gender for t-shirt sizes; the local list shadows the field named list,
     * so the category picker's names are not touched.
     */
    private void TshirtSize() {
        List<String> list = new ArrayList<String>();

        Iterator<String> key_tshirt = TshirtSize.keys();
        while (key_tshirt.hasNext()) {
            try {

                list.add(TshirtSize.getString(key_tshirt.next()));
            } catch (Exception e) {
            }
        }
        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        t_shirt.setAdapter(adapter_relationship);

        t_shirt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                t_shirt_str = String.valueOf(t_shirt.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Preselects the stored size from t_shirt_edt; with no match or no value, the first size
        // stays selected.
        if(Edit_category.equals("category_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list.size(); i++) {
                String get_str = list.get(i);
                if (get_str.equals(t_shirt_edt)) {
                    spinnerPosition = i;
                }
                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                t_shirt.setAdapter(aa);
                t_shirt.setSelection(spinnerPosition);

            }
        }
    }

    /**
     * Same pattern for blood groups; blood_group_str holds the current label for the save lookup.
     */
    private void bloodgroup() {
        ArrayList<String> list_blood = new ArrayList<String>();

        Log.e("timeEvent11", String.valueOf(list_blood));
        Iterator<String> key_blood = BloodGroup.keys();
        Log.e("keys", String.valueOf(key_blood));
        while (key_blood.hasNext()) {
            try {

                list_blood.add(BloodGroup.getString(key_blood.next()));
            } catch (Exception e) {
            }
        }
        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_blood);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blood_group.setAdapter(adapter_relationship);

        blood_group.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                blood_group_str = String.valueOf(blood_group.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if(Edit_category.equals("category_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list_blood.size(); i++) {
                String get_str = list_blood.get(i);
                if (get_str.equals(bloodgroup_edt)) {
                    spinnerPosition = i;
                }

                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_blood);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                blood_group.setAdapter(aa);
                blood_group.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Fills ranking_in with ranking-in labels for the category screen; ranking_in_select holds the
     * current label for the save lookup.
     */
    private void RankingIn() {
        Iterator<String> key = get_ranking_in.keys();
        ArrayList<String> list_rank = new ArrayList<String>();
        while (key.hasNext()) {
            try {
                list_rank.add(get_ranking_in.getString(key.next()));
            } catch (Exception e) {
            }
        }

        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_rank);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking_in.setAdapter(adapter_relationship);
        ranking_in.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ranking_in_select = String.valueOf(ranking_in.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if(Edit_category.equals("category_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list_rank.size(); i++) {
                String get_str = list_rank.get(i);
                // rankg_edt is the receiver of equals here, so edit mode needs the rankg extra.
                if (rankg_edt.equals(get_str)) {
                    spinnerPosition = i;
                }
                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_rank);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking_in.setAdapter(aa);
                ranking_in.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Fills the same ranking_in spinner with institute types for the education screen and records
     * the current label in selected_item_education.
     */
    private void Education() {

        Iterator<String> key = get_Institute_Type.keys();
        ArrayList<String> list_rank = new ArrayList<String>();
        while (key.hasNext()) {
            try {

                list_rank.add(get_Institute_Type.getString(key.next()));
            } catch (Exception e) {
            }
        }


        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_rank);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking_in.setAdapter(adapter_relationship);
        ranking_in.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_item_education = String.valueOf(ranking_in.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if(Edit_category.equals("edu_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list_rank.size(); i++) {
                String get_str = list_rank.get(i);
                // edu_edt is the receiver of equals here, so edu_edit needs the rankg extra.
                if (edu_edt.equals(get_str)) {
                    spinnerPosition = i;
                }

                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_rank);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking_in.setAdapter(aa);
                ranking_in.setSelection(spinnerPosition);
            }
        }
    }


    /**
     * Fills the ranking spinner; selected_item_rank holds the current label and becomes
     * rankings_key at save time.
     */
    private void ranking() {

        ArrayList<String> list_rank = new ArrayList<String>();

        Iterator<String> key_rank = rankings.keys();

        while (key_rank.hasNext()) {
            try {
                list_rank.add(rankings.getString(key_rank.next()));
            } catch (Exception e) {
            }
        }
        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_rank);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ranking.setAdapter(adapter_relationship);

        ranking.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selected_item_rank = String.valueOf(ranking.getItemAtPosition(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if(Edit_category.equals("category_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list_rank.size(); i++) {
                String get_str = list_rank.get(i);
                // rank_edt is the receiver of equals here, so edit mode needs the rank extra.
                if (rank_edt.equals(get_str)) {
                    spinnerPosition = i;
                }
                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_rank);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ranking.setAdapter(aa);
                ranking.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Fills the expertise spinner and, in the darts flow, shows or hides the other fields for the
     * chosen level.
     */
    private void ExpertiseLevel() {

        List<String> list_exp = new ArrayList<String>();

        Iterator<String> key_exp = ExpertiseLevel.keys();

        while (key_exp.hasNext()) {
            try {

                list_exp.add(ExpertiseLevel.getString(key_exp.next()));
            } catch (Exception e) {
            }
        }

        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_exp);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expertise_level.setAdapter(adapter_relationship);
        // Defaults to the second label in key order; in edit mode the loop below overrides it with
        // the stored level.
        expertise_level.setSelection(1);
        expertise_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Set on every selection, including the first one the spinner reports after
                // layout; the update button reads it in the darts flow.
                selected_item_expertise = String.valueOf(expertise_level.getItemAtPosition(position));

                // Outside the darts flow, every level leaves the fields as onCreate set them.
                if(Register.equals("profile")) {

                    // Enthusiast/Fan hides debut date, ranking, ranking-in and achievements with
                    // their labels, matching the save path that needs no debut date for this
                    // level.
                    if (selected_item_expertise.equals("Enthusiast/Fan")) {
                        debut_date.setVisibility(View.GONE);
                        ranking.setVisibility(View.GONE);
                        ranking_in.setVisibility(View.GONE);
                        achievements.setVisibility(View.GONE);

                        txt_ranking.setVisibility(View.GONE);
                        txt_ranking_in.setVisibility(View.GONE);
                        txt_debut_date.setVisibility(View.GONE);
                        txt_achievements.setVisibility(View.GONE);
                    } else if (selected_item_expertise.equals("Beginner")) {
                        // Beginner hides ranking, ranking-in and achievements but shows the debut
                        // date, which the save path requires.
                        ranking.setVisibility(View.GONE);
                        ranking_in.setVisibility(View.GONE);
                        achievements.setVisibility(View.GONE);
                        txt_ranking.setVisibility(View.GONE);
                        txt_ranking_in.setVisibility(View.GONE);
                        txt_achievements.setVisibility(View.GONE);

                        debut_date.setVisibility(View.VISIBLE);
                        txt_debut_date.setVisibility(View.VISIBLE);
                    }else{
                        // Any other level shows all of them again, undoing an earlier hide.
                        debut_date.setVisibility(View.VISIBLE);
                        ranking.setVisibility(View.VISIBLE);
                        ranking_in.setVisibility(View.VISIBLE);
                        achievements.setVisibility(View.VISIBLE);
                        txt_ranking.setVisibility(View.VISIBLE);
                        txt_ranking_in.setVisibility(View.VISIBLE);
                        txt_debut_date.setVisibility(View.VISIBLE);
                        txt_achievements.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if(Edit_category.equals("category_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list_exp.size(); i++) {
                String get_str = list_exp.get(i);
                if (get_str.equals(expert_edt)) {
                    spinnerPosition = i;
                }
                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_exp);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                expertise_level.setAdapter(aa);
                expertise_level.setSelection(spinnerPosition);
            }
        }
    }

    /**
     * Fills the relationship spinner; selected_item_relationship holds the current label for the
     * save lookup.
     */
    private void relationship() {

        List<String> list_relationship = new ArrayList<String>();

        Log.e("timeEvent11", String.valueOf(list_relationship));
        Iterator<String> key_relationship = relationship.keys();
        Log.e("keys", String.valueOf(key_relationship));
        while (key_relationship.hasNext()) {
            try {

                list_relationship.add(relationship.getString(key_relationship.next()));
            } catch (Exception e) {
            }
        }


        ArrayAdapter<String> adapter_relationship = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_relationship);
        adapter_relationship.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        relationship_spinner.setAdapter(adapter_relationship);

        relationship_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_item_relationship = String.valueOf(relationship_spinner.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if(Edit_category.equals("category_edit")) {
            int spinnerPosition = 0;
            for (int i = 0; i < list_relationship.size(); i++) {
                String get_str = list_relationship.get(i);
                // relationships_edt is the receiver of equals here, so edit mode needs the
                // relationship extra.
                if (relationships_edt.equals(get_str)) {
                    spinnerPosition = i;
                }

                ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_relationship);
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                relationship_spinner.setAdapter(aa);
                relationship_spinner.setSelection(spinnerPosition);

            }
        }
    }


    /**
     * Fetches every sub-category group with a GET, keeps the group for category_type, and turns
     * its display names into the suggestions for choose_cate and the list that category_list
     * shows.
     */
    public void getSubcategory() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.show();
        // The access token goes into the url built by HowdyUtils; the request has no body.
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("category", url);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Dismissing only while the activity is alive avoids touching a dialog
                        // whose window is already gone.
                        if (isFinishing() == false)
                            dialog.dismiss();

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            jsonObject = jsonObject.getJSONObject("data");
                            Log.e("jsonObjectdata", String.valueOf(jsonObject));

                            // category_type maps to response keys: dance reads dances,
                            // music_singing reads musics, hobbies_interests reads interests and
                            // clubs reads associations, while sports and music_instruments keep
                            // their own names.
                            if (category_type.equalsIgnoreCase("sports")) {
                                categorys = jsonObject.getJSONObject("sports");
                            } else if (category_type.equalsIgnoreCase("dance")) {
                                categorys = jsonObject.getJSONObject("dances");
                            } else if (category_type.equalsIgnoreCase("music_singing")) {
                                categorys = jsonObject.getJSONObject("musics");
                            } else if (category_type.equalsIgnoreCase("music_instruments")) {
                                categorys = jsonObject.getJSONObject("music_instruments");
                            } else if (category_type.equalsIgnoreCase("hobbies_interests")) {
                                categorys = jsonObject.getJSONObject("interests");
                            } else if (category_type.equalsIgnoreCase("clubs")) {
                                categorys = jsonObject.getJSONObject("associations");
                            }

                            // list is recreated on each outer pass and the adapter reset after
                            // each entry, so after the loops list and the adapter hold every
                            // display name once, in key order; entries without display_name are
                            // skipped.
                            for (int i = 0; i < categorys.length(); i++) {
                                list = new ArrayList<String>();

                                Iterator<String> keys = categorys.keys();

                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    try {

                                        JSONObject value = (JSONObject) categorys.get(key);
                                        displayname = (String) value.get("display_name");
                                        list.add(displayname);

                                        // The adapter wraps list itself, so category_list later
                                        // shows these same names.
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProfilePersonal.this, android.R.layout.simple_spinner_item, list);
                                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                        choose_cate.setAdapter(adapter);

                                    } catch (JSONException e) {
                                    }
                                }
                            }

                        } catch (JSONException e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged.
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };
        // Uses the app-wide queue from MyApplication, then removes any cached entry for this url.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * The picker shows the list built by getSubcategory. Until that response arrives, list is
     * empty.
     */
    public void category_list() {
        // Builds a fresh dialog on every open from the static activity, with a search box over the
        // names in list.
        AlertDialog cat_Dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View subView = inflater.inflate(R.layout.listview_common, null);
       // This local inputSearch is the dialog's own search field and shadows the coach-list field
       // of the same name.
       TextView  inputSearch = (TextView) subView.findViewById(R.id.inputSearch);
       final ListView category_list = (ListView) subView.findViewById(R.id.category_list);
        category_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter1 is assigned below before the dialog shows, so it exists by the time the
                // user types.
                adapter1.getFilter().filter(s);   //reading type from EditText
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Wraps the field list filled by getSubcategory; an empty list gives an empty dialog.
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, list);
        category_list.setAdapter(adapter1);

        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped name becomes the category text; at save it is matched against
                // display_name to find the ids.
                category_Selected_list = String.valueOf(category_list.getItemAtPosition(position));
                choose_cate.setText(category_Selected_list);
                cat_Dialog.dismiss();
        }
        });

        cat_Dialog.setView(subView);
        cat_Dialog.show();
    }

    /**
     * Posts the category entry to the other-details endpoint after the save handler has resolved
     * category_id, subcategory_id and the option keys; gender carries the request kind into the
     * url, and getParams also knows the emergency and education shapes.
     */
    private void userProfileUpdate(final String gender) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));

        dialog.setCancelable(false);

        String url = "";
        // A missing, empty or "null" category id skips the progress dialog and the url; only the
        // field error is shown.
        if (String.valueOf(category_id).equals("null") || category_id.equals("") ||category_id.isEmpty()) {
            choose_cate.setError("Please Enter Valid Category");
        }else{

            dialog.show();
            // User id, request kind and access token all go into the url; the form fields travel
            // in the body built by getParams.
            url = HowdyUtils.updateusersotherdetails(LoginSessionManagement.getUserId(getApplicationContext()), gender, LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("editprofile", url);
        }


        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Same alive check as in getSubcategory before dismissing.
                        if (isFinishing() == false)
                            dialog.dismiss();

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                // Any reply that parses as a JSON object counts as success and
                                // shows the Profile updated dialog, its content only logged; a
                                // reply that is not JSON prints the exception and shows nothing.
                                JSONObject obj = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(obj));


                                final Dialog user_updated = new Dialog(ProfilePersonal.this);
                                user_updated.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                user_updated.setContentView(R.layout.custom_dialog_box);
                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                user_updated.setCanceledOnTouchOutside(false);

                                ImageView imageView_success = (ImageView) user_updated.findViewById(R.id.imageView_success);
                                TextView textView_howdy = (TextView) user_updated.findViewById(R.id.textView_howdy);
                                TextView textView_display_msg = (TextView) user_updated.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = (RelativeLayout) user_updated.findViewById(R.id.rly_button_ok);

                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText("Profile updated");

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        user_updated.cancel();
                                        // After the register flow, OK goes to MainActivity without
                                        // finishing this screen; otherwise it returns to
                                        // ProfileActivity with CLEAR_TOP, passing feedstextname
                                        // empty and mainProfile 1, and finishes.
                                        if(Register.equals("profile")){
                                            Intent i = new Intent(ProfilePersonal.this, MainActivity.class);
                                            startActivity(i);
                                        }else {
                                        Intent i = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.putExtra("feedstextname", "");
                                        i.putExtra("mainProfile", 1);
                                        startActivity(i);
                                        finish();
                                        }
                                    }
                                });
                                user_updated.show();

                            } catch (JSONException je) {
                                je.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the progress dialog closes and the error is logged;
                // the user sees no message.
                if (isFinishing() == false)
                    dialog.dismiss();
                if (error != null) {
                    Log.e("error", String.valueOf(error));


                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls this when it builds the body, so the fields are read at send time,
                // after the save handler has set them.
                Map<String, String> params = new HashMap<String, String>();

                if(title.equalsIgnoreCase("category")) {
                    // Clubs send the club name and member id; other categories send title, the
                    // ranking and ranking_in keys, the parent category_id, achievements and the
                    // expertise key as type.
                    if (category_type.equalsIgnoreCase("clubs")) {
                        params.put("category", subcategory_id);
                        params.put("name", str_affiltions);
                        params.put("member_id", str_achievements);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                    } else {
                        params.put("category", subcategory_id);
                        params.put("title", str_affiltions);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                        params.put("ranking", rankings_key);
                        params.put("ranking_in", ranking_in_key);
                        params.put("category_id", category_id);
                        params.put("achievements", str_achievements);
                        params.put("type", expertise_key);
                    }
                }else  if(title.equalsIgnoreCase("emergency_category")) {
                    // is_default is 0 for emergency_contact and 1 for any other emergency variant;
                    // code is always sent as +91.
                    if (category_type.equalsIgnoreCase("emergency_contact")) {

                        params.put("is_default", "0");

                    } else {
                        params.put("is_default", "1");
                    }

                    params.put("name", str_person_name);
                    params.put("relation_ship", relationship_key);
                    params.put("code", "+91");
                    params.put("phone_number", str_phone_num);
                    params.put("emergency_relationship", relationship_key);

                } else  if(title.equalsIgnoreCase("education")) {
                    params.put("name", choose_cate_str);
                    params.put("type", education_key);
                    params.put("year", affiltions_str);
                    params.put("description",achievements_str);
                }

                // Both edit modes send the id of the edited entry; a new entry sends no id.
                if (Edit_category.equals("category_edit")) {
                    params.put("id", category_id_edit);
                } else if(Edit_category.equals("edu_edit")) {
                    params.put("id", category_id_edit);
                }

                // user_id goes into the body as well as the url.
                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;

            }

        };
        // 100-second initial timeout, with Volley's default retry count and backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Same request as userProfileUpdate without the category id check, called for education and
     * emergency; the progress dialog shows at once.
     */
    private void userProfileUpdates(final String gender) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.show();
        String url = "";

        // gender, here education or emergency, selects the url kind.
        url = HowdyUtils.updateusersotherdetails(LoginSessionManagement.getUserId(getApplicationContext()), gender, LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile", url);

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (isFinishing() == false)
                            dialog.dismiss();

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(obj));


                                final Dialog user_updated = new Dialog(ProfilePersonal.this);
                                user_updated.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                user_updated.setContentView(R.layout.custom_dialog_box);
                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                user_updated.setCanceledOnTouchOutside(false);

                                ImageView imageView_success = (ImageView) user_updated.findViewById(R.id.imageView_success);
                                TextView textView_howdy = (TextView) user_updated.findViewById(R.id.textView_howdy);
                                TextView textView_display_msg = (TextView) user_updated.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = (RelativeLayout) user_updated.findViewById(R.id.rly_button_ok);

                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText("Profile updated");

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        user_updated.cancel();
                                        if(Register.equals("profile")){
                                            Intent i = new Intent(ProfilePersonal.this, MainActivity.class);
                                            startActivity(i);
                                        }else {
                                            Intent i = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.putExtra("feedstextname", "");
                                            i.putExtra("mainProfile", 1);
                                            startActivity(i);
                                            finish();
                                        }
                                    }
                                });
                                user_updated.show();

                            } catch (JSONException je) {
                                je.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFinishing() == false)
                    dialog.dismiss();
                if (error != null) {
                    Log.e("error", String.valueOf(error));


                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                // Same parameter shapes as in userProfileUpdate; this screen calls this method
                // only with the education and emergency titles.
                if(title.equalsIgnoreCase("category")) {
                    if (category_type.equalsIgnoreCase("clubs")) {
                        params.put("category", subcategory_id);
                        params.put("name", str_affiltions);
                        params.put("member_id", str_achievements);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                    } else {
                        params.put("category", subcategory_id);
                        params.put("title", str_affiltions);
                        params.put("description", str_cat_description);
                        params.put("debut_date", str_debut_date);
                        params.put("ranking", rankings_key);
                        params.put("ranking_in", ranking_in_key);
                        params.put("category_id", category_id);
                        params.put("achievements", str_achievements);
                        params.put("type", expertise_key);
                    }
                }else  if(title.equalsIgnoreCase("emergency_category")) {
                    if (category_type.equalsIgnoreCase("emergency_contact")) {

                        params.put("is_default", "0");

                    } else {
                        params.put("is_default", "1");
                    }

                    params.put("name", str_person_name);
                    params.put("relation_ship", relationship_key);
                    params.put("code", "+91");
                    params.put("phone_number", str_phone_num);
                    params.put("emergency_relationship", relationship_key);

                } else  if(title.equalsIgnoreCase("education")) {
                    params.put("name", choose_cate_str);
                    params.put("type", education_key);
                    params.put("year", affiltions_str);
                    params.put("description",achievements_str);
                }

                if (Edit_category.equals("category_edit")) {
                    params.put("id", category_id_edit);
                } else if(Edit_category.equals("edu_edit")) {
                    params.put("id", category_id_edit);
                }

                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;

            }

        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Posts to the general user endpoint for about, donor, coach and personal details; the fields
     * sent depend on title.
     */
    private void updateUsers() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // User id and access token go into the url.
        String url = HowdyUtils.updateusers(LoginSessionManagement.getUserId(getApplicationContext()), LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("editprofile1", url);

        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (isFinishing() == false)
                            dialog.dismiss();

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(obj));


                                final Dialog user_updated = new Dialog(ProfilePersonal.this);
                                user_updated.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                user_updated.setContentView(R.layout.custom_dialog_box);
                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                user_updated.setCanceledOnTouchOutside(false);

                                ImageView imageView_success = (ImageView) user_updated.findViewById(R.id.imageView_success);
                                TextView textView_howdy = (TextView) user_updated.findViewById(R.id.textView_howdy);
                                TextView textView_display_msg = (TextView) user_updated.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = (RelativeLayout) user_updated.findViewById(R.id.rly_button_ok);

                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText("Profile updated");

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // OK always returns to ProfileActivity with CLEAR_TOP,
                                        // whatever Register holds, and finishes this screen.
                                        user_updated.cancel();
                                        Intent i = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.putExtra("feedstextname", "");
                                        i.putExtra("mainProfile", 1);
                                        startActivity(i);
                                        finish();

                                    }
                                });
                                user_updated.show();


                            } catch (JSONException je) {
                                je.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFinishing() == false)
                    dialog.dismiss();
                if (error != null) {
                    Log.e("error", String.valueOf(error));


                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                // Each title sends its value with a matching _required flag of 2; coachlist
                // instead sends sub_category and user_id.
                if (title.equalsIgnoreCase("about")) {
                    params.put("about_me", str_abt);
                    params.put("about_required", "2");
                } else if (title.equalsIgnoreCase("blood_donor")) {
                    // blood_donor_key and organ_donor_key come from the row-tap lookups, and the
                    // tap itself triggers this request.
                    params.put("blood_donor", blood_donor_key);
                    params.put("blood_donor_required", "2");
                } else if (title.equalsIgnoreCase("organ_donor")) {
                    params.put("organ_donor_type", organ_donor_key);
                    params.put("organ_donor_required", "2");
                } else if (title.equalsIgnoreCase("coachlist")) {
                    params.put("sub_category", subcategory_id_coach);
                    params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                }else if (title.equalsIgnoreCase("ProfilePersonal")) {
                    // Personal details send the trimmed snapshot, the keys from the save-time
                    // lookups and seven _required flags.
                    params.put("first_name", str_name);
                    params.put("gender_id", gender_keyss);
                    params.put("occupation", str_current_position);
                    params.put("organization", str_orgnaization);
                    params.put("tshirt_size", t_shirt_key);
                    params.put("dob", str_date_of_birth);
                    params.put("address", str_address);
                    params.put("zip_code", str_zipcode);
                    params.put("blood_group_type", blood_group_key);
                    params.put("gender_required", "2");
                    params.put("dob_required", "2");
                    params.put("blood_group_required", "2");
                    params.put("current_employer_required", "2");
                    params.put("job_position_required", "2");
                    params.put("tshirt_required", "2");
                    params.put("participants_address_required", "2");
                    // is_child is sent only when it is set and differs from the logged-in user's id.
                    if(is_child != null && !is_child.equals(LoginSessionManagement.getUserId(getApplicationContext()))) {
                        params.put("is_child", is_child);
                    }
                    // The photo goes in only when a crop has produced encoded text; that Base64
                    // text contains line breaks.
                    if(encoded != null && !encoded.equals("")){
                        params.put("image_data", encoded);
                    }
                }

                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;

            }

        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);

    }

    /**
     * The profile fetch expects data.user_profiles with about_me, blood_donor (an int) and
     * organ_donor_type, plus data.profile_url and data.sub_category. A missing key
     * aborts the whole handler.
     */
    private void get_userProfileUpdate() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        // GET of the profile view, with the access token and user id in the url.
        String url = HowdyUtils.HOWDY_Profile_View(LoginSessionManagement.getAccessToken(getApplicationContext()), LoginSessionManagement.getUserId(getApplicationContext()));

        Log.e("editprofile", url);

        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (isFinishing() == false)
                            dialog.dismiss();

                        if (response != null) {
                            Log.e("response", String.valueOf(response));
                            try {
                                JSONObject obj = new JSONObject(response);
                                Log.e("register_before4", String.valueOf(obj));
                                obj = obj.getJSONObject("data");
                                JSONObject js = obj.getJSONObject("user_profiles");
                                String  image_datas = obj.getString("profile_url");
                                Log.e("user_pr", image_datas);

                                String about_me = js.getString("about_me");
                                // getInt also accepts a numeric string, but a non-numeric
                                // blood_donor throws and ends the handler before any view is set.
                                int blood_donor_id = js.getInt("blood_donor");
                                String subcategory = obj.getString("sub_category");
                                    String organ_donor_type = js.getString("organ_donor_type");
                                    Log.e("user_pr", String.valueOf(obj.optJSONArray("sports")));
                                    // The stored photo is shown only on the personal screen, the
                                    // only one that finds add_event_imageiv.
                                    if(title.equalsIgnoreCase("ProfilePersonal")) {
                                        Glide.with(getApplicationContext()).load(image_datas).into(add_event_imageiv);
                                   }
                                    // Only the about, blood donor and organ donor screens use the
                                    // fetched values; other titles get just the photo or nothing.
                                    if(title.equalsIgnoreCase("about")) {
                                        about.setText(about_me);
                                    }else if (title.equalsIgnoreCase("blood_donor")) {
                                        Iterator<String> keys = blood_donors.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            try {
                                                value = blood_donors.get(key);
                                                // Key match on the stored id; then row i-1 is
                                                // highlighted when the id equals i, so an id of 2
                                                // colours the second row. This lines up only when
                                                // keys run 1, 2, 3 in list order, and only rows
                                                // already laid out exist as children.
                                                if (key.equals(String.valueOf(blood_donor_id))) {
                                                    try {
                                                        for (int i = 1; i <= blood_donor_list.size(); i++) {
                                                                if (blood_donor_id == i) {
                                                                    blood_donor.getChildAt(i - 1).setBackgroundColor(Color.parseColor("#3e6402"));
                                                                } else {
                                                                    blood_donor.getChildAt(i - 1).setBackgroundColor(Color.WHITE);
                                                                }
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }else if (title.equalsIgnoreCase("organ_donor")) {
                                        Iterator<String> keys = organ_donors.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            try {
                                                value = organ_donors.get(key);
                                                // Same as blood donor, compared as strings: an
                                                // organ_donor_type of 3 colours the third row.
                                                if (key.equals(organ_donor_type)) {
                                                    try {
                                                        for (int i = 1; i <= organ_donor_list.size(); i++) {
                                                            if (organ_donor_type.equals(String.valueOf(i))) {
                                                                organ_donor.getChildAt(i - 1).setBackgroundColor(Color.parseColor("#3e6402"));
                                                            } else {
                                                                organ_donor.getChildAt(i - 1).setBackgroundColor(Color.WHITE);
                                                            }
                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (JSONException e) {
                                            }
                                        }
                                    }



                            } catch (JSONException je) {
                                je.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFinishing() == false)
                    dialog.dismiss();
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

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
        postRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);

    }

       /**
        * Posts past experience to the work endpoint with the fields copied at save time; id is
        * added only for category_edit.
        */
       private void past_exp() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(R.string.loading));

        dialog.setCancelable(false);

        String url = "";

            dialog.show();
            url = HowdyUtils.updateusersotherdetails_work(LoginSessionManagement.getUserId(getApplicationContext()),  LoginSessionManagement.getAccessToken(getApplicationContext()));
            Log.e("editprofile", url);


        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (isFinishing() == false)
                            dialog.dismiss();

                        // Any non-null reply counts as success; unlike the other posts, it is not
                        // parsed.
                        if (response != null) {
                            Log.e("response", response);
                                final Dialog user_updated = new Dialog(ProfilePersonal.this);
                                user_updated.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                user_updated.setContentView(R.layout.custom_dialog_box);
                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                user_updated.setCanceledOnTouchOutside(false);

                                ImageView imageView_success = (ImageView) user_updated.findViewById(R.id.imageView_success);
                                TextView textView_howdy = (TextView) user_updated.findViewById(R.id.textView_howdy);
                                TextView textView_display_msg = (TextView) user_updated.findViewById(R.id.textView_display_msg);
                                RelativeLayout rly_button_ok = (RelativeLayout) user_updated.findViewById(R.id.rly_button_ok);

                                user_updated.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                textView_display_msg.setText("Profile updated");

                                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        user_updated.cancel();
                                        Intent i = new Intent(ProfilePersonal.this, ProfileActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        i.putExtra("feedstextname", "");
                                        i.putExtra("mainProfile", 1);
                                        startActivity(i);
                                        finish();
                                    }
                                });
                                user_updated.show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFinishing() == false)
                    dialog.dismiss();
                if (error != null) {
                    Log.e("error", String.valueOf(error));


                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("name", strpast_name);
                params.put("position", strpast_past_pos);
                params.put("location", strpast_location);
                params.put("start_date", strpast_start_date);
                params.put("end_date",strpast_end_date);
                params.put("description",strpast_address);

                if (Edit_category.equals("category_edit")) {
                    params.put("id", category_id_edit);
                }

                params.put("user_id", LoginSessionManagement.getUserId(getApplicationContext()));
                Log.e("params", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;

            }

        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(postRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * Offers camera, gallery or cancel; the item index picks the action: 0 camera, 1 gallery, 2
     * close.
     */
    private void selectImage() {
        final CharSequence[] items = {getString(R.string.Camera), getString(R.string.Gallery),
                getString(R.string.cancel)};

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

    /**
     * Asks a camera app to write the full photo to mFileTemp, or to the content URI from
     * InternalStorageContentProvider when shared storage is not mounted; onActivityResult then
     * sends it to cropping.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                // A file URI can be passed here because onCreate replaced the StrictMode VM
                // policy.
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            // return-data is passed along, but the camera result's data is never read; cropping
            // works from the file.
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            // With no camera app to handle the intent, the attempt is only logged.
            Log.d(TAG, "cannot take picture", e);
        }
    }

    /**
     * Proxy to go to the Gallery activity
     *
     */

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Opens the crop screen for the temporary photo file.
     */

    private void startCropImage() {

        try {
            // The crop action is not part of the public platform API, so it is pinned to one
            // package; if that app is absent, ActivityNotFoundException leads to the toast.
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            // Gives the crop screen mFileTemp with a square 1:1 aspect; return-data lets the
            // result carry the bitmap under data, which onActivityResult falls back on.
            cropIntent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            cropIntent.putExtra("crop", true);
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("return-data", true);
            cropIntent.setPackage("com.google.android.apps.photos");
            startActivityForResult(cropIntent, REQUEST_CODE_CROP_IMAGE);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Handles the photo steps in order: a gallery or camera result leads to cropping, and the crop
     * result fills the preview and encoded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results for any request code stop here.
        if (resultCode != RESULT_OK) {
            Log.e("qqqq", "qqqqqq");
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_GALLERY:
                try {
                    Log.e("wwwwwwww", "wwwwwwww");
                    // The picked image is streamed into mFileTemp so that camera and gallery both
                    // hand the crop screen the same file; any failure is printed and skips
                    // cropping.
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
                Log.e("rrrrrrrrr", "rrrr");
                // The camera has already written mFileTemp, so cropping starts directly.
                startCropImage();
                break;

            case REQUEST_CODE_CROP_IMAGE:

                try {
                    // The first attempt decodes the crop result's URI path. The catch uses the
                    // bitmap the crop returns in "data", if any.
                    Log.e("data ", data.getDataString());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // decodeFile returns null for a path it cannot decode, and the compress call
                    // then throws, moving to the bitmap fallback below.
                    Bitmap bmp = BitmapFactory.decodeFile(String.valueOf(data.getData().getPath()));
                    add_event_imageiv.setImageBitmap(bmp);
                    // PNG is lossless, so the quality value 100 is ignored; the bytes are then
                    // Base64-encoded for the image_data field.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    // Base64.DEFAULT wraps the encoded text with a newline every 76 characters.
                    encoded = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                    Log.e("encode", encoded);
                } catch (Exception e) {
                    Log.e("data ", String.valueOf(data.getData()));
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    Bitmap bmp = data.getParcelableExtra("data");
                    if (bmp == null) {
                        Log.e(TAG, "no cropped image returned", e);
                        // With no bitmap in the extras either, encoded keeps its previous value
                        // and the preview is unchanged.
                        break;
                    }
                    add_event_imageiv.setImageBitmap(bmp);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] byteArrayImage = baos.toByteArray();
                    encoded = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                    Log.e("encode", encoded);
                }

                break;

        }

    }

    // CHECK OF VERSION
    private boolean isMarshmallowOrLater() {
        // LOLLIPOP_MR1 is API 22, so this holds from API 23, where runtime permissions apply.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Copies until read returns -1, using a 1 KB buffer; neither stream is closed here, so the
     * caller closes both.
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // grantResults follow the order of perms. Only the third grant (read storage) decides
        // whether the picker opens; a denial shows a toast, and asks again unless the user chose
        // not to be asked.
        if (requestCode == permsRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("", "");
            }

            if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.e("", "");
            }

            if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                selectImage();
                Log.e("", "");
            } else {
                if (shouldShowRequestPermissionRationale(perms[2]))
                    requestPermissions(perms,requestCode);
                Toast.makeText(getApplicationContext(), getString(R.string.due_to_missing_permission), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * The cancel button also comes here; finish after super ends the screen whatever the default
     * back handling did.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
