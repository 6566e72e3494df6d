package howdy.app.com.howdy.adapters;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.InternalStorageContentProvider;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.helpers.FileDownloader;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private Context context;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<ProfilePersonalObject>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<ProfileAboutObject>();
    private int a = 0;
    public static File mFileTemp;
    public static JSONObject jsonObjectdata;
    public String edit_sports_id,edit_music_id,edit_musicins_id,edit_hobby_id;
    String coaches_name;
    String clubname;

    private class MusicInsListItemViewHolder extends ViewHolderC {
        public MusicInsListItemViewHolder(View view) {
            super(view);
        }
    }

    private class MusicListItemViewHolder extends ViewHolderC {
        public MusicListItemViewHolder(View view) {
            super(view);
        }
    }

    private class HobbyListItemViewHolder extends ViewHolderC {
        public HobbyListItemViewHolder(View view) {
            super(view);
        }
    }

    private class ClubListItemViewHolder extends ViewHolderC {
        public ClubListItemViewHolder(View view) {
            super(view);
        }
    }

    private class SportsListItemViewHolder extends ViewHolderC {
        public SportsListItemViewHolder(View view) {
            super(view);
        }
    }
    private class DanceListItemViewHolder extends ViewHolderC {
        public DanceListItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Replaces the list by reference and sets the profile type; notifyDataSetChanged is not called
     * here.
     */
    public void updateprofilepersonal(ArrayList<ProfilePersonalObject> firstList, Context context, int profileType) {
        this.firstList = firstList;
        this.context = context;
        this.a = profileType;
    }
    /**
     * Same as updateprofilepersonal but for the about list; both share the profile type field a,
     * so the later call decides it.
     */
    public void updateprofileabout(ArrayList<ProfileAboutObject> secondList, Context context, int profileType) {
        this.secondList = secondList;
        this.context = context;
        this.a = profileType;
    }
    // sports sub categories (from the cached subcategory json).................................
    public void getSubcategory(String categoryid, final TextView j) {
        try {
            // Reads the cached sub-category json without a network call; any missing key throws
            // JSONException, which is swallowed, leaving the TextView unchanged.
            JSONObject subcateJson = CommonUtils.subcatJson.getJSONObject("sports");
            subcateJson.getJSONObject(categoryid);
            coaches_name = subcateJson.getJSONObject(categoryid).getString("display_name");


            j.setText(coaches_name);



        } catch (JSONException e) {
        }
    }


    // sports  sub categories.................................
    public void getSubcategory(final String categoryis, final TextView categoryset,final SportsListItemViewHolder myHolder) {

        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET,url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // The parsed reply is kept in the shared static field, so the last response
                    // received by any instance replaces whatever was there before.
                    jsonObjectdata = new JSONObject(response);
                    JSONObject subcateJson = jsonObjectdata.getJSONObject("data").getJSONObject("sports");
                    // A lookup with no other use: it throws JSONException when the category id is
                    // not under "sports", which skips both the label and the edit listener below.
                    subcateJson.getJSONObject(categoryis);
                    String musicename = subcateJson.getJSONObject(categoryis).getString("display_name");
                    Log.e("musicename", musicename);

                    categoryset.setText(musicename);


                    // The edit button is wired only after the network reply arrives; until then,
                    // or if the reply fails or lacks the id, tapping it does nothing new.
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, ProfilePersonal.class);
                            i.putExtra("title","category");
                            i.putExtra("category_type","sports");
                            i.putExtra("profile_edit","category_edit");
                            i.putExtra("register","personal");
                            // The extras are read from the views at click time, not at bind time,
                            // so edits to the holder's text after binding are what get passed on.
                            i.putExtra("category",categoryset.getText());
                            i.putExtra("affliations",myHolder.affliations.getText());
                            i.putExtra("expert",myHolder.expert.getText());
                            i.putExtra("debute",myHolder.debute.getText());
                            i.putExtra("rank",myHolder.rank.getText());
                            i.putExtra("rankg",myHolder.rankg.getText());
                            i.putExtra("achieve",myHolder.achieve.getText());
                            i.putExtra("descr",myHolder.descr.getText());
                            // Sends the adapter-wide edit_sports_id, which holds whatever value
                            // was last assigned to it, not a value tied to this holder.
                            i.putExtra("id",edit_sports_id);
                            context.startActivity(i);

                        }
                    });


                } catch (JSONException e) {
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
        // The queue is created per call and the cached response for this URL is dropped right
        // after queuing, so each call fetches the sub-category list fresh rather than reusing an
        // earlier reply.
        requestQueue.getCache().remove(url);


    }

    // dance  sub categories.................................
    public void getSubcategoryy(String categoryis, final TextView categoryset, final DanceListItemViewHolder myHolder,final String edit_dance_idd) {
        try {
            Log.e("subcatJson",String.valueOf(CommonUtils.subcatJson));
            JSONObject subcateJsonn = CommonUtils.subcatJson.getJSONObject("dances");
            Log.e("subcatJson",String.valueOf(subcateJsonn));
            // Throws when the id is absent from "dances", so the catch skips both setText and the
            // listener and the row keeps its previous label and click handler.
            subcateJsonn.getJSONObject(categoryis);
            String dancename = subcateJsonn.getJSONObject(categoryis).getString("display_name");
            Log.e("dancename", dancename);


            categoryset.setText(dancename);


            myHolder.dance_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","dance");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.danceaffliations.getText());
                    i.putExtra("expert",myHolder.danceexpert.getText());
                    i.putExtra("debute",myHolder.dancedebute.getText());
                    i.putExtra("rank",myHolder.dancerank.getText());
                    i.putExtra("rankg",myHolder.dancerankg.getText());
                    i.putExtra("achieve",myHolder.danceachieve.getText());
                    i.putExtra("descr",myHolder.dancedescr.getText());
                    // Unlike the other categories, the dance id comes in as a parameter, so each
                    // row carries its own id rather than a shared field.
                    i.putExtra("id",edit_dance_idd);
                    i.putExtra("register","personal");
                    context.startActivity(i);

                }
            });



        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // music  sub categories.................................
    public void getSubcategoryyy(String categoryis, final TextView categoryset, final MusicListItemViewHolder myHolder) {
        try {
            Log.e("subcatJson",String.valueOf(CommonUtils.subcatJson));
            JSONObject subcateJsonn = CommonUtils.subcatJson.getJSONObject("musics");
            Log.e("subcatJson",String.valueOf(subcateJsonn));
            // Same existence check as for dances, against the "musics" group.
            subcateJsonn.getJSONObject(categoryis);
            String dancename = subcateJsonn.getJSONObject(categoryis).getString("display_name");
            Log.e("dancename", dancename);


            categoryset.setText(dancename);

            myHolder.music_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    // The category_type strings differ from the json group keys ("musics" here,
                    // "interests" and "associations" below); the receiving screen reads these
                    // exact values.
                    i.putExtra("category_type","music_singing");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.musicaffliations.getText());
                    i.putExtra("expert",myHolder.musicexpert.getText());
                    i.putExtra("debute",myHolder.musicdebute.getText());
                    i.putExtra("rank",myHolder.musicrank.getText());
                    i.putExtra("rankg",myHolder.musicrankg.getText());
                    i.putExtra("achieve",myHolder.musicachieve.getText());
                    i.putExtra("descr",myHolder.musicdescr.getText());
                    i.putExtra("id",edit_music_id);
                    i.putExtra("register","personal");
                    context.startActivity(i);

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // music  instrument sub categories.................................
    public void getSubcategoryyyy(String categoryis, final TextView categoryset, final MusicInsListItemViewHolder myHolder) {
        try {
            Log.e("subcatJson",String.valueOf(CommonUtils.subcatJson));
            JSONObject subcateJsonn = CommonUtils.subcatJson.getJSONObject("music_instruments");
            Log.e("subcatJson",String.valueOf(subcateJsonn));
            // Existence check against the "music_instruments" group.
            subcateJsonn.getJSONObject(categoryis);
            String dancename = subcateJsonn.getJSONObject(categoryis).getString("display_name");
            Log.e("dancename", dancename);


            categoryset.setText(dancename);

            myHolder.music_ins_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","music_instruments");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.musicinsaffliations.getText());
                    i.putExtra("expert",myHolder.musicinsexpert.getText());
                    i.putExtra("debute",myHolder.musicinsdebute.getText());
                    i.putExtra("rank",myHolder.musicinsrank.getText());
                    i.putExtra("rankg",myHolder.musicinsrankg.getText());
                    i.putExtra("achieve",myHolder.musicinsachieve.getText());
                    i.putExtra("descr",myHolder.musicinsdescr.getText());
                    i.putExtra("id",edit_musicins_id);
                    i.putExtra("register","personal");
                    context.startActivity(i);

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    // hobby  sub categories.................................
    public void getSubcategoryyyyy(String categoryis, final TextView categoryset, final HobbyListItemViewHolder myHolder) {
        try {
            JSONObject subcateJson = CommonUtils.subcatJson.getJSONObject("interests");
            // Existence check against the "interests" group.
            subcateJson.getJSONObject(categoryis);
            String musicename = subcateJson.getJSONObject(categoryis).getString("display_name");
            Log.e("musicename", musicename);


            categoryset.setText(musicename);

            myHolder.hobbies_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","hobbies_interests");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("register","personal");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.haffliations.getText());
                    i.putExtra("expert",myHolder.hexpert.getText());
                    i.putExtra("debute",myHolder.hdebute.getText());
                    i.putExtra("rank",myHolder.hrank.getText());
                    i.putExtra("rankg",myHolder.hrankg.getText());
                    i.putExtra("achieve",myHolder.hachieve.getText());
                    i.putExtra("descr",myHolder.hdescr.getText());
                    i.putExtra("id",edit_hobby_id);
                    context.startActivity(i);

                }
            });



        } catch (JSONException e) {
        }



    }

    // club  sub categories.................................//
    public void getSubcategoryclub(final String categoryid, final TextView j,final ClubListItemViewHolder myHolder) {
        try {
            JSONObject subcateJson = CommonUtils.subcatJson.getJSONObject("associations");
            // getString on a missing or empty id throws before the check below runs, so the "club"
            // fallback label is reached only if the json has an entry under that key.
            clubname = subcateJson.getJSONObject(categoryid).getString("display_name");
            Log.e("clubname-cat",clubname);
            // An empty id or the literal text "null" shows the generic label "club"; equals("")
            // and isEmpty() test the same condition.
            if ((categoryid.equals(""))|| (categoryid.isEmpty())||(categoryid.equalsIgnoreCase("null")))
            {
                clubname="club";
                j.setText(clubname);
            }
            else {
                j.setText(clubname);
            }



            myHolder.clubs_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","clubs");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("register","personal");
                    // Passes the clubname field, which holds the label from the most recent bind
                    // of any club row, not necessarily this one.
                    i.putExtra("category",clubname);
                    i.putExtra("affliations",myHolder.ccategoryname.getText());
                    // Clubs have no expertise or rank, so those extras are sent empty to keep the
                    // same set of keys as the other categories.
                    i.putExtra("expert","");
                    i.putExtra("debute",myHolder.cdebute.getText());
                    i.putExtra("rank","");
                    i.putExtra("rankg","");
                    // The club's affiliations view is sent as "achieve" and its category name view
                    // as "affliations"; the receiving screen gets them under these swapped keys.
                    i.putExtra("achieve",myHolder.caffliations.getText());
                    i.putExtra("id",categoryid);
                    i.putExtra("descr", myHolder.cdescr.getText());
                    context.startActivity(i);

                }
            });



        } catch (JSONException e) {
        }



    }
    /**
     * Runs off the main thread; the URL and file name passed in are read but the download target
     * is always folder/certifi.pdf and the source URL comes from HowdyUtils.
     */
    public class DownloadFile extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "testthreepdf");
            // mkdir returns false when the folder already exists; the result is ignored, so an
            // existing folder is reused.
            folder.mkdir();
            File pdfFile = new File(folder, "certifi.pdf");
            try {
                // An existing file is kept, and downloadFile writes over it.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String s = HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context));
            FileDownloader.downloadFile(s, pdfFile);
            // Called from the background thread.
            mediaAddprogress.dismiss();
            return null;
        }
    }
    public void download() {
        //Create a DownloadFile object
        DownloadFile downloadFile = new DownloadFile();

        //Create a string for the URL
        String stringUrl = "http://maven.apache.org/maven-1.x/maven.pdf";

        //Create a string for the file name
        String fileName = "maven.pdf";


        //Start the download
        downloadFile.execute(stringUrl, fileName);
    }

    //This is the method for the view button.
    public void view(View v) {
        File path = Environment.getExternalStorageDirectory();
        // Opens testthreepdf/maven.pdf, a different name from the certifi.pdf that DownloadFile
        // writes.
        File f = new File(path + "/testthreepdf/maven.pdf");
        Uri path1 = Uri.fromFile(f);


        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(path1, "application/pdf");
        // Only CLEAR_TOP is set; starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
        // on newer Android versions.
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try
        {
            context.startActivity(pdfOpenintent);
        }
        catch (ActivityNotFoundException e)
        {
            // Shown when no installed app handles application/pdf.
            Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }

    }
    private void selectImage() {
        // The item positions 0, 1 and 2 map to the branches in onClick below; reordering this
        // array changes which action each choice runs.
        final CharSequence[] items = {"Camera", "Gallery", "cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.AddPhoto);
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
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // With external storage mounted, the camera writes straight into mFileTemp; otherwise
            // it writes through the app's content provider.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                    mImageCaptureUri);
            intent.putExtra("return-data", true);

            // Request code 2 marks a camera result, 1 a gallery pick and 3 a crop; the result
            // handler tells them apart by these numbers.
            startActivityForResult(intent, 2);

        } catch (ActivityNotFoundException e) {
            Log.d("SampleActivity", "cannot take picture", e);
        }

    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    private void startCropImage() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // Crops the image already stored in mFileTemp, so the camera or gallery result must be
            // written there first.
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            // aspectX and aspectY of 1 ask for a square crop.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            intent.putExtra("return-data", true);
            // Limited to one package; when it is missing, the intent fails and the toast is shown.
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(context,intent,3,1);


        } catch (ActivityNotFoundException e) {
            // presenting user with a toast notification.
            Toast.makeText(context, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }
}
