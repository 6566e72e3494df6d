package howdy.app.com.howdy.adapters;
import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.helpers.FileDownloader;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a user's profile as one RecyclerView, with each section fed from its own list. Every list
 * starts empty, so a section that never gets an update call shows no data rather than throwing.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();
    private Context context;
    /**
     * The order here matters. onRequestPermissionsResult reads grantResults[0], [1] and [2] as
     * camera, write and read, so reordering this array changes which grant is tested.
     */
    private static final String[] perms = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    ProgressDialog mediaAddprogress;

    /**
     * Adds no state of its own. It is used only as a type, so onActivityResult can take the holder
     * whose avatar it updates.
     */
    private class FirstListItemViewHolder extends ViewHolderC {
        public FirstListItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds every view a profile section might use. The constructor binds none of them, so each
     * field stays null until it is assigned elsewhere.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        public TextView about;
        ImageView abtedt_img;
        ImageView authorImageView2;
        TextView coach_imgg;
        TextView date;
        TextView dde;
        ImageView edt_abt;
        ImageView emergency_ad;
        ImageView ivFish;
        RelativeLayout layoutmainwork;
        TextView mcategory;
        TextView minscategory;
        TextView mmi;
        TextView mmibe;
        TextView mmic;
        TextView mmieem;
        TextView mmih;
        TextView musiceaffliations;
        TextView musiceexpert;
        TextView musicerank;
        public TextView orgname;
        LinearLayout root;
        TextView textFishName;
        TextView textPrice;
        TextView textType;
        TextView textcolorblood;
        TextView textstreamm;
        TextView workdescription;
        TextView worklocation;
        TextView pastemptydata;
        RelativeLayout layoutprofile;
        TextView pname;
        TextView plocation;
        TextView porganization;
        TextView pposition;
        TextView pfollowers;
        public CircleImage authorImageView1;
        TextView pfollowing;
        TextView profilecompltepercentage;
        RelativeLayout eventLayout;
        RelativeLayout groupLayout;
        RelativeLayout classLayout;
        RelativeLayout teamLayout;
        LinearLayout myLayout;
        RelativeLayout layoutprivacy;
        RelativeLayout layoutcoach;
        TextView coach;
        TextView coach_img;
        TextView coachh;
        RelativeLayout layoutbloodq;
        TextView blooddonar;
        ImageView blood_donor_add;
        ImageView blood_donor_edt_img;
        RelativeLayout layoutorgan;
        TextView organdonar;
        ImageView organ_donor_add;
        ImageView organ_donor_edt_img;
        TextView ogandonarr;
        RelativeLayout layoutmain11;
        LinearLayout layname;
        public TextView firs_name;
        public TextView gender;
        public TextView bloodgroupp;
        Switch privacysms;
        Switch privacyemail;
        public TextView organization;
        public TextView occupation;
        public TextView tshirts;
        public TextView mobileno;
        public TextView address;
        public TextView dob;
        public TextView zip;
        TextView tel;
        TextView tshirt;
        TextView Address;
        TextView zipcode;
        TextView dobb;
        ImageView personal_add;
        ImageView personal_edit_img;
        public TextView per;
        RelativeLayout user_works_empty;
        RelativeLayout user_works;
        Button downloadButt;
        WebView webVIEW;
        TextView textSize1;
        TextView textType1;
        TextView worklocation1;
        TextView workdescription1;
        TextView datework1;
        ImageView past_exp_add;
        ImageView passe_img_edt;
        TextView passe;
        ImageView past_exp_add_no;
        RelativeLayout user_edu;
        TextView textSizee;
        TextView textTypee;
        TextView worklocatione;
        TextView workdescriptione;
        ImageView edu_add;
        ImageView edu_edit_img;
        TextView edu;
        TextView einsemptyy;
        RelativeLayout einsempty;
        ImageView edu_add_no;
        RelativeLayout sportscat;
        RelativeLayout sportscatempty;
        TextView catempty;
        TextView category;
        TextView affliations;
        TextView expert;
        TextView debute;
        TextView rank;
        TextView rankg;
        TextView achieve;
        TextView descr;
        ImageView sports_add;
        ImageView sports_edt_img;
        TextView sportsimage;
        ImageView sports_add_no;
        RelativeLayout dancedataa;
        RelativeLayout dancedataempty;
        TextView dancecategory;
        TextView danceaffliations;
        TextView danceexpert;
        TextView dancedebute;
        TextView dancerank;
        TextView dancerankg;
        TextView danceachieve;
        TextView dancedescr;
        ImageView dance_add;
        ImageView dance_edt_img;
        TextView dd;
        ImageView dance_add_no;
        RelativeLayout musicdataa;
        RelativeLayout musicdataae;
        TextView mmusicdata;
        TextView musiccategory;
        TextView musicaffliations;
        TextView musicexpert;
        TextView musicdebute;
        TextView musicrank;
        TextView musicrankg;
        TextView musicachieve;
        TextView musicdescr;
        ImageView music_add;
        ImageView music_edt_img;
        ImageView music_add_no;
        RelativeLayout musicinsdataa;
        RelativeLayout musicinsdataae;
        TextView micateempty;
        TextView musicinscategory;
        TextView musicinsaffliations;
        TextView musicinsexpert;
        TextView musicinsdebute;
        TextView musicinsrank;
        TextView musicinsrankg;
        TextView musicinsachieve;
        TextView musicinsdescr;
        ImageView music_ins_add;
        ImageView music_ins_edt_img;
        ImageView music_ins_add_no;
        RelativeLayout hobbiesdat;
        RelativeLayout hobbiesdate;
        TextView hcategory;
        TextView haffliations;
        TextView hexpert;
        TextView hdebute;
        TextView hrank;
        TextView hrankg;
        TextView hachieve;
        TextView hdescr;
        ImageView hobbies_add;
        ImageView hobbies_edt_img;
        ImageView hobbies_add_no;
        TextView mmihe;
        RelativeLayout clubsdat;
        RelativeLayout clubsdate;
        ImageView clubs_add_no;
        TextView clubsempty;
        TextView ccategory;
        TextView caffliations;
        TextView cdebute;
        TextView cdescr;
        ImageView clubs_add;
        ImageView clubs_edt_img;
        TextView ccategoryname;
        RelativeLayout blooddataother;
        RelativeLayout blooddataother1;
        TextView bloodcategory;
        ImageView emergency_blood_add_no;
        ImageView emergency_blood_add;
        ImageView emergency_blood_edt_img;
        TextView blooddcategory;
        TextView bloodaffliations;
        TextView bloodexpert;
        RelativeLayout emergencydata;
        RelativeLayout emergencydata1;
        TextView eccat;
        ImageView emergency_add_no;
        ImageView emergency_add;
        TextView ecategory;
        TextView eaffliations;
        TextView eexpert;
        ImageView emergency_edt_img;
        ImageView edt_abttext;
        RelativeLayout rlayoutabout;
        TextView abt;
        LinearLayout aboutlay;
        RelativeLayout layoutaboutq;
        ImageView abt_add;
        RelativeLayout layoutabout;
        TextView textcolorprivacy;
        TextView textcolorepastempty;
        TextView textcoloreduempty;
        TextView textcolorss;
        TextView textcolorsse;
        TextView textcolordd;
        TextView textcolordde;
        TextView textcolorabout;
        TextView textcolormm;
        TextView textcolormme;
        TextView textcolormmi;
        TextView textcolormmie;
        TextView textcolorhobby;
        TextView textcolorhobbyempty;
        TextView textcolorclub;
        TextView textcolorclubempty;
        TextView tetcolorblood;
        TextView textcolorbloodempty;
        TextView textcolorbloodgroup;
        TextView textcoloremergency;
        TextView textcoloremergencyempty;

        public ViewHolderC(View itemView) {
            super(itemView);
        }

    }

    /**
     * The holder is passed in because the adapter keeps no reference to a particular row. Only
     * request code 3 uses it.
     */
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent, FirstListItemViewHolder newsfeedViewHolder) {

        // Any result other than RESULT_OK, including a cancel, only logs. mFileTemp and encoded
        // are left unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // Request code 1 copies the returned content Uri into mFileTemp and then crops. Code 2
            // crops straight away. Code 3 decodes the image that comes back and encodes it.
            if (requestCode == 1) {

                try {
                    Log.e("wwwwwwww", "wwwwwwww");
                    final InputStream imageStream = context.getContentResolver().openInputStream(
                            intent.getData());

                    // mFileTemp must be set before this result arrives. A null file makes the
                    // FileOutputStream constructor throw, and the catch below takes it, so no crop
                    // starts.
                    final FileOutputStream fos = new FileOutputStream(mFileTemp);

                    copyStream(imageStream, fos);

                    // The output is closed before the input and before cropping, so the crop reads
                    // a fully flushed file. If copyStream throws, neither stream is closed.
                    fos.close();

                    imageStream.close();
                    startCropImage();

                } catch (Exception e) {

                    e.printStackTrace();

                }

            } else if (requestCode == 2) {

                Log.e("rrrrrrrrr", "rrrr");

                startCropImage();

            } else if (requestCode == 3) {


                try {
                    Log.e("data ", intent.getDataString());

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The first try decodes the Uri's path component. If that throws, the catch
                    // decodes the whole Uri string instead.
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(intent.getData().getPath()));
                    newsfeedViewHolder.authorImageView1.setImageBitmap(bitmap);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // encoded is static, so the latest image from any adapter instance replaces
                    // the earlier one. Base64.DEFAULT inserts line breaks into the output.
                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);

                } catch (Exception e) {

                    // The fallback repeats the same steps. Any exception thrown here is not caught
                    // and leaves onActivityResult.
                    Log.e("data ", intent.getDataString());
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(intent.getData()));
                    newsfeedViewHolder.authorImageView1.setImageBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);

                }

            }


        } else {
            Log.e("qqqq", "qqqqqq");
        }
    }

    /**
     * This is shared by every instance and assigned outside this class. Request code 1 writes the
     * picked image here.
     */
    public static File mFileTemp;


    /**
     * Downloads the certificate PDF on a background thread. The URL comes from the stored access
     * token; the strings passed in are only read into locals.
     */
    public class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            // mkdir returns false when the folder already exists, and that result is ignored. The
            // same holds for createNewFile below.
            final File mFolder = new File(extStorageDirectory, "testthreepdf");
            mFolder.mkdir();
            // The file name is fixed, so every download targets the same file in the same folder.
            final File mFile = new File(mFolder, "certifi" + ".pdf");
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.downloadFile(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)), mFile);
            // mediaAddprogress must already have been created. It is dismissed whether or not the
            // download worked.
            mediaAddprogress.dismiss();
            return null;
        }
    }


    public static String encoded;


    /**
     * This is true from API 23 onward, the first level that grants permissions at runtime.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        // 200 is the request code that pairs with perms. Any other code, or an empty result, is
        // ignored.
        if (permsRequestCode == 200 && grantResults.length > 0) {

            boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraPermission) {
                Log.e("", "");
            }

            // Indexes 1 and 2 need at least three results. A shorter array throws
            // ArrayIndexOutOfBoundsException.
            boolean writeExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (writeExternalFile) {
                Log.e("", "");
            }

            boolean readExternalFile = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            // Only the read grant decides the outcome. Camera and write results are only logged.
            if (readExternalFile) {
                selectImage();
                Log.e("", "");
            } else {

                // While read is refused, each result requests the permissions again and shows a
                // toast. Because requestPermissions here has an empty body, this does nothing
                // further.
                requestPermissions(perms, permsRequestCode);
                Toast.makeText(context, R.string.due_to_missing_permission, Toast.LENGTH_SHORT).show();

            }

        }

    }

    // Empty stubs: the adapter itself can neither request permissions nor start activities
    private void requestPermissions(String[] perms, int permsRequestCode) {
    }

    /**
     * Like the stub above, this does nothing. Any call to either startActivityForResult overload
     * starts no activity.
     */
    private void startActivityForResult(Context context, Intent intent, int permsRequestCode, int resultCode) {
    }

    private void startActivityForResult(Intent intent, int resultCode) {
    }


    /**
     * Each update method keeps the caller's list by reference and replaces the context. Later
     * changes the caller makes to the list show through here, and the context passed most recently
     * is the one used for every request.
     */
    public void updateFirstList(ArrayList<ProfilePersonalObject> items, Context mContext) {
        firstList = items;
        context = mContext;
    }


    public void updateSecondList(ArrayList<ProfileAboutObject> items, Context mContext) {
        secondList = items;
        context = mContext;
    }

    public void updateThirdList(ArrayList<Profilecoachoject> items1, Context mContext) {
        thirdList = items1;
        context = mContext;
    }

    public void updateFourthList(ArrayList<ProfileBloodobject> items2, Context mContext) {
        fourthList = items2;
        context = mContext;
    }

    public void updateFifthList(ArrayList<Profilepersonalmodel> items3, Context mContext) {
        fifthList = items3;
        context = mContext;
    }

    public void updateSixthList(ArrayList<Profilesportmodel> items4, Context mContext) {
        sixthList = items4;
        context = mContext;
    }

    public void updateSeventhList(ArrayList<ProfileEdumod> items5, Context mContext) {
        seventhList = items5;
        context = mContext;
    }

    public void updateSportsList(ArrayList<Profilesportmod> item6, Context mContext) {
        sportsList = item6;
        context = mContext;
    }

    public void updateDanceList(ArrayList<Profilesportmod> item7, Context mContext) {
        danceList = item7;
        context = mContext;
    }

    public void updateMusicList(ArrayList<Profilesportmod> item8, Context mContext) {
        musicList = item8;
        context = mContext;
    }

    public void updateMusicinsList(ArrayList<Profilesportmod> item9, Context mContext) {
        musicinsList = item9;
        context = mContext;
    }

    public void updateHobbyList(ArrayList<Profilesportmod> item10, Context mContext) {
        hobbyList = item10;
        context = mContext;
    }

    public void updateClubList(ArrayList<ProfileClubsmod> item11, Context mContext) {
        clubList = item11;
        context = mContext;
    }

    public void updateBloodList(ArrayList<ProfileBloodmod> item12, Context mContext) {
        bloodList = item12;
        context = mContext;
    }

    public void updateEmergencyList(ArrayList<ProfileBloodmod> item13, Context mContext) {
        emergencyList = item13;
        context = mContext;
    }

    /**
     * These are sent as their decimal text, for example 0 becomes "0". They are read when Volley
     * builds the body, not when updateUsers is called.
     */
    public int str_do_not_send_sms, str_do_not_send_mail;

    private void updateUsers() {
        // The URL is built from the stored user id and access token. The variable name aside, this
        // holds the request URL, and it also serves as the cache key below.
        String refreshToken = HowdyUtils.updateusers(LoginSessionManagement.getUserId(context), LoginSessionManagement.getAccessToken(context));
        Log.e("editprofile1", refreshToken);
        // POST with a form-encoded body. The response is only parsed and logged. A body that is
        // not JSON is caught and printed, and nothing else follows.
        StringRequest versionReq = new StringRequest(Request.Method.POST, refreshToken, new Response.Listener < String > () {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jsonObject));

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
            protected Map < String, String > getParams() {
                Map < String, String > params = new HashMap < > ();
                params.put("do_not_send_sms", String.valueOf(str_do_not_send_sms));
                params.put("do_not_send_mail", String.valueOf(str_do_not_send_mail));
                Log.e("param", String.valueOf(params));
                return params;
            }

            @Override
            public Map < String, String > getHeaders() throws AuthFailureError {
                final Map < String, String > headers = new HashMap < > ();
                // This matches the form encoding that getParams produces. The access token travels
                // in the URL, not in a header.
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };
        // In milliseconds, so each attempt waits up to 100 s. The default retry count and backoff
        // multiplier then raise the timeout on each retry.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        versionReq.setRetryPolicy(policy);
        // Each call builds a new RequestQueue with its own cache and worker threads.
        RequestQueue queue = Volley.newRequestQueue(context);
        queue.add(versionReq);
        // Removes any cached copy stored under this URL. Volley does not cache POST responses by
        // default, so this mainly makes sure a repeat call never sees stale data.
        queue.getCache().remove(refreshToken);


    }

}
