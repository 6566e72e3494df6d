/*
 * Acts as the launch screen and decides where the user goes next. onCreate reads the registration
 * flag and any push extras, then shows either a timed splash for partner 44 or a five-slide pager.
 * It also asks Firebase Dynamic Links for an incoming link and routes by how many segments its
 * path has. In the background it builds the locale list, reads GPS once, and fills static
 * category, subcategory and powered-by state through Volley requests. lauchLogin is the common
 * exit for the pager buttons, the splash timer and returning users, and UrlRedirectTask feeds
 * resolved push URLs into linkRedirect, which uses the same segment-count routing.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.services.NetworkCheck;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.LanguageUtils;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import io.fabric.sdk.android.Fabric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity {
    /**
     * Tag used by the dynamic-link log calls.
     */
    private static final String TAG = "";
    private ViewPager viewPager;
    private Button btnSkip, btnNext;
    private LinearLayout dotsLayout;
    /**
     * One TextView per slide; addBottomDots rebuilds the whole array on every page change.
     */
    private TextView[] dots;
    /**
     * Slide layout ids, assigned only in the non-44 branch of onCreate; in the splash branch it
     * stays null, and the buttons that read it are hidden there.
     */
    private int[] layouts;

    NetworkCheck networkCheck;
    SharedPreferences sharedPreferences;
    /**
     * Loaded from the "is_registered" preference in onCreate and loaded again in lauchLogin, so a
     * value written by another screen in the meantime is seen.
     */
    boolean isRegister = false;
    Boolean isInternetPresent = false;
    ImageView splash_image;
    RelativeLayout poweredLayout;
    ProgressBar progressBar2;
    /**
     * tag holds the push click_action and is set to "deep" when a dynamic link resolves; the
     * first-run check in onCreate skips the automatic launch when a click action is present.
     */
    String tag = "", body = "";

    /**
     * Filled once from GPSTracker in onCreate and sent by locationUpdate; they keep their initial
     * values if reading the tracker throws.
     */
    String latitude = "", longitude = "";
    GPSTracker gps;
    /**
     * True only on the launch that first writes the firstTime preference; lauchLogin then routes
     * unregistered users to the language picker.
     */
    boolean firstTime = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the key from resources into a static field so other screens can read it without a
        // Context.
        CommonUtils.GOOGLE_PLACES_API_KEY = getResources().getString(R.string.g_api_key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout draw under the status bar; changeStatusBarColor later makes that bar
            // transparent so the content shows through.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Portrait is requested only on API levels below 26; on newer releases this code leaves
        // orientation alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_welcome);
        // Restarting the video in its completion callback makes it loop; any exception while
        // wiring this up is swallowed and the screen carries on without the loop.
        try {
            final VideoView videoHolder = findViewById(R.id.videoViewIntro);

            // loop the intro video
            videoHolder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoHolder.start();
                }
            });
        } catch (Exception e) {
        }

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnSkip = findViewById(R.id.btn_skip);
        btnNext = findViewById(R.id.btn_next);
        progressBar2 = findViewById(R.id.progressBar2);
        poweredLayout = findViewById(R.id.rlyout_power);

        // The base sync URL can be overridden with the system property howdy.sync.url; otherwise
        // the built-in default is used.
        HowdyUtils.sync_COMMON_URL = System.getProperty("howdy.sync.url", "http://203.0.113.10/api/v1/");

        // The private "preference" file holds is_registered, firstTime and locales, all read or
        // written in this class.
        sharedPreferences = getSharedPreferences("preference", Context.MODE_PRIVATE);
        isRegister = sharedPreferences.getBoolean("is_registered", false);

        // push code
        CommonUtils.push_click_action = "";
        try {
            body = getIntent().getStringExtra("body");
            tag = getIntent().getStringExtra("click_action");
            // A registered user's push URL is resolved in the background and routed by
            // linkRedirect. For an unregistered user the action is kept in
            // CommonUtils.push_click_action and this screen is replaced by MobileNumberActivity.
            if (tag != null && !tag.equals("")) {
                if (isRegister) {

                    new UrlRedirectTask().execute(tag);

                } else {
                    CommonUtils.push_click_action = tag;
                    Intent intent = new Intent(getApplicationContext(), MobileNumberActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Partner 44 gets a static splash image and spinner in place of the pager, with skip and
        // next hidden, and lauchLogin runs after 7000 ms. The Handler is created on the main
        // thread, so the delayed call also runs there.
        if (CommonUtils.partner_id == 44) {

            splash_image = findViewById(R.id.splash_image);
            btnSkip.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);

            splash_image.setVisibility(View.VISIBLE);

            progressBar2.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    lauchLogin();

                }
            }, 7000);

        } else {

            // Five slides; this array's length sets both the dot count and the adapter's page
            // count.
            layouts = new int[]{
                    R.layout.welcome_slide1,
                    R.layout.welcome_slide2,
                    R.layout.welcome_slide3,
                    R.layout.welcome_slide4,
                    R.layout.welcome_slide5};

            // adding bottom dots
            addBottomDots(0);
            // The adapter inflates slides from layouts on demand, so layouts must be set before
            // this point.
            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
            viewPager.setAdapter(myViewPagerAdapter);

            // The listener redraws the dots and swaps the button text when the page changes.
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        }

        changeStatusBarColor();

        // Skip ends the intro the same way as pressing the button on the last slide.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchHomeScreen();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checking for last page
                // if last page home screen will be launched
                int current = getItem(+1);
                // Example: on slide index 2, current is 3, which is less than 5, so the pager
                // moves on; on index 4 current is 5, which is not less than 5, so launchHomeScreen
                // runs.
                if (current < layouts.length) {
                    // move to next screen
                    viewPager.setCurrentItem(current);
                } else {
                    launchHomeScreen();
                }
            }
        });

        // Turns on automatic FCM initialisation and starts Crashlytics through Fabric before the
        // link lookup and network calls below.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        Fabric.with(this, new Crashlytics());
        // Check that the device supports Play Services
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);

        // The lookup is asynchronous. Because the listeners are registered with this activity, the
        // Tasks API drops them when the activity stops, so a late result cannot start screens from
        // a stopped activity.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        Log.e(TAG, "getDynamicLink:  link found");
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        if (deepLink != null) {

                            // Marks the launch as coming from a deep link.
                            tag = "deep";
                            Log.e(TAG, "getDynamicLink:  " + deepLink.toString());
                            String code = deepLink.toString();
                            // Share links take only the last path segment and store it in
                            // CommonUtils.inviteMobNo; no screen is started here.
                            if (code.contains("share")) {
                                String url = code.replace("//", "/");
                                String[] separate = url.split("/");
                                int length = separate.length;
                                CommonUtils.inviteMobNo = separate[length - 1];
                            } else {

                                String url = code.replace("//", "/");
                                String[] separate = url.split("/");

                                int length = separate.length;

                                // Four parts mean a two-segment path; unmatched first segments
                                // fall through and leave this screen showing.
                                if (length == 4) {
                                    if (separate[2].equals("feeds") && separate[3].equals("status")) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.putExtra("new", 0);
                                        startActivity(intent);
                                        finish();
                                    } else if (separate[2].equals("explore") && separate[3].equals("all")) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        intent.putExtra("new", 0);
                                        startActivity(intent);
                                        finish();
                                    } else if (separate[2].equals("event")) {
                                        viewEvent_details(separate[3]);

                                    } else if (separate[2].equals("group")) {
                                        Intent intent = new Intent(getApplicationContext(), Group_Details_View.class);
                                        intent.putExtra("event_id", separate[3]);
                                        intent.putExtra("fromPush", 1);
                                        startActivity(intent);
                                        finish();
                                    } else if (separate[2].equals("class")) {
                                        Intent intent = new Intent(getApplicationContext(), Group_Details_View.class);
                                        intent.putExtra("event_id", separate[3]);
                                        intent.putExtra("fromPush", 1);
                                        startActivity(intent);
                                        finish();
                                    } else if (separate[2].equals("profile")) {
                                        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                                        intent.putExtra("feedstextname", separate[3]);
                                        startActivity(intent);
                                        finish();
                                    }

                                } else if (length == 5) {
                                    if (separate[2].equals("public_list") && separate[3].equals("groups") && separate[4].equals("all")) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (separate[2].equals("public_list") && separate[3].equals("classes") && separate[4].equals("all")) {
                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (separate[2].equals("feeds") && separate[3].equals("viewstatus")) {
                                        Intent intent = new Intent(getApplicationContext(), FeedsDetailView.class);
                                        intent.putExtra("statusupdateiddetails", separate[4]);
                                        intent.putExtra("fromPush", 1);
                                        startActivity(intent);
                                    }
                                } else if (length == 6) {
                                    if (!(separate[3].equalsIgnoreCase("job") || separate[3].equalsIgnoreCase("Job"))) {
                                        Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                                        Log.e("url", "" + length);
                                        intent.putExtra("topcid", separate[2]);
                                        intent.putExtra("community", separate[3]);
                                        intent.putExtra("group_id", separate[4]);
                                        intent.putExtra("type", separate[5]);
                                        intent.putExtra("frompush", 1);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                                        Log.e("url", "" + length);
                                        intent.putExtra("topcid", separate[2]);
                                        intent.putExtra("community", separate[3]);
                                        intent.putExtra("group_id", separate[4]);
                                        intent.putExtra("type", separate[5]);
                                        intent.putExtra("frompush", 1);
                                        startActivity(intent);
                                        finish();
                                        Log.e("jobshare", "" + url);
                                    }
                                    Log.e("communiyshare", "" + url);
                                } else if (length == 7) {

                                    if (separate[2].equals("community")) {
                                        Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                                        intent.putExtra("group_id", separate[3]);//group_id
                                        intent.putExtra("topcid", separate[4]);//topiccid
                                        intent.putExtra("moduleid", separate[5]);//module_id
                                        intent.putExtra("type", separate[6]); //type
                                        startActivity(intent);
                                        finish();

                                        Log.e("communiyshare", "" + url);
                                    }

                                } else if (length == 17) {
                                    if (separate[2].equals("community")) {

                                        Intent intent = new Intent(getApplicationContext(), JobDescription.class);
                                        intent.putExtra("group_id", separate[3]);//group_id
                                        intent.putExtra("topcid", separate[4]);

                                        intent.putExtra("type", separate[5]);
                                        intent.putExtra("title", separate[6]);
                                        intent.putExtra("description", separate[7]);
                                        intent.putExtra("email", separate[8]);
                                        intent.putExtra("mobile", separate[9]);
                                        intent.putExtra("organization_id", separate[10]);

                                        intent.putExtra("address", separate[11]);
                                        intent.putExtra("start_date", separate[12]);
                                        intent.putExtra("end_date", separate[13]);
                                        intent.putExtra("seeker_flag", separate[14]);

                                        intent.putExtra("applieddata", separate[15]);
                                        intent.putExtra("organizationname", separate[16]);

                                        startActivity(intent);
                                        finish();
                                    }
                                    Log.e("communiysharejob", "" + url);

                                }
                            }

                        } else {
                            Log.d(TAG, "getDynamicLink: no link found");
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w(TAG, "getDynamicLink:onFailure", e);
                    }
                });

        // A stored 0 means an earlier launch already happened, so the slides are skipped unless a
        // push action is present or partner 44's timer is handling the exit. On the first launch 0
        // is written, firstTime is set, and the slides stay on screen. apply queues the write and
        // commit also performs it synchronously.
        if (sharedPreferences.contains("firstTime") && sharedPreferences.getInt("firstTime", 10) == 0) {
            if ((tag == null || tag.equals("")) && CommonUtils.partner_id != 44) {
                launchHomeScreen();
            }
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("firstTime", 0);
            editor.apply();
            editor.commit();
            firstTime = true;
        }


        // The locale work is posted to the main thread from InitStrings; see that class.
        new InitStrings().execute();
        // Coordinates are read once here. If the tracker throws, latitude and longitude keep their
        // empty defaults and locationUpdate sends those.
        gps = new GPSTracker(WelcomeActivity.this);
        try {
            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());
        } catch (Exception e) {

        }

        // The category request also fires the subcategory request. The subdomain call decides
        // whether the powered-by strip is visible.
        LoadcategoryTask();
        subdomain_before_login();

    }


    /**
     * Fetches one event using the access token and picks a screen. Admins (admin == 1) get
     * EventAdminActivity. Others get EventDetailView when the first EventInvites entry has attend
     * == 1, and Event_Buy_Activity otherwise, including when there are no invites. The progress
     * bar is visible until a response or an error arrives.
     */
    private void viewEvent_details(final String event_id) {

        String eventBuyUrl = HowdyUtils.Event_View_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), event_id);

        Log.e("eventBuyUrl", "" + eventBuyUrl);

        progressBar2.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, eventBuyUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBar2.setVisibility(View.GONE);
                if (response != null) {
                    try {
                        // Responses that start with an HTML tag are ignored without any message.
                        if (!response.startsWith("<HTML>")) {
                            JSONObject jobj = new JSONObject(response);
                            // getString turns a JSON boolean into text, so both false and "false"
                            // from the server pass the check below.
                            String error = jobj.getString("error");
                            String message = jobj.getString("message");
                            if (error.equals("false")) {
                                // If there is no data object, nothing is started and the user
                                // stays on this screen.
                                if (jobj.has("data")) {
                                    JSONObject data = jobj.getJSONObject("data");
                                    Intent intent = null;
                                    if (data.getInt("admin") == 1) {
                                        intent = new Intent(getApplicationContext(), EventAdminActivity.class);
                                    } else {
                                        // Only the first invite is checked; later entries do not
                                        // affect the choice.
                                        if (data.getJSONArray("EventInvites").length() > 0) {
                                            JSONObject jObect = data.getJSONArray("EventInvites").getJSONObject(0);

                                            if (jObect.getInt("attend") == 1) {
                                                intent = new Intent(getApplicationContext(), EventDetailView.class);
                                            } else {
                                                intent = new Intent(getApplicationContext(), Event_Buy_Activity.class);
                                            }
                                        } else {
                                            intent = new Intent(getApplicationContext(), Event_Buy_Activity.class);
                                        }

                                    }

                                    // The event id and fromPush flag are attached whichever screen
                                    // was chosen.
                                    intent.putExtra("event_id", event_id);
                                    intent.putExtra("fromPush", 1);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar2.setVisibility(View.GONE);
            }

        });
        // Uses the app-wide Volley queue, then drops any cached entry for this URL from that
        // queue's cache.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(request);
        queue.getCache().remove(eventBuyUrl);
    }

    /**
     * Routes a resolved push URL with the same split rule as the dynamic-link handler.
     * Differences: there is no profile route, and the viewstatus route here does finish this
     * screen. Lengths or segments that match nothing start no activity.
     */
    public void linkRedirect(String deepLink, int chk) {

        String url = deepLink.replace("//", "/");
        String[] separate = url.split("/");

        int length = separate.length;
        Log.e("length", "" + length);

        if (length == 4) {
            if (separate[2].equals("feeds") && separate[3].equals("status")) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("new", 0);
                startActivity(intent);
                finish();
            } else if (separate[2].equals("explore") && separate[3].equals("all")) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("new", 0);
                startActivity(intent);
                finish();
            } else if (separate[2].equals("event")) {

                viewEvent_details(separate[3]);

            } else if (separate[2].equals("group")) {
                Intent intent1 = new Intent(getApplicationContext(), Group_Details_View.class);
                intent1.putExtra("event_id", separate[3]);
                intent1.putExtra("fromPush", 1);
                startActivity(intent1);
                finish();
            } else if (separate[2].equals("class")) {
                Intent intent1 = new Intent(getApplicationContext(), Group_Details_View.class);
                intent1.putExtra("event_id", separate[3]);
                intent1.putExtra("fromPush", 1);
                startActivity(intent1);
                finish();
            }

        } else if (length == 5) {
            if (separate[2].equals("public_list") && separate[3].equals("groups") && separate[4].equals("all")) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            } else if (separate[2].equals("public_list") && separate[3].equals("classes") && separate[4].equals("all")) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            } else if (separate[2].equals("feeds") && separate[3].equals("viewstatus")) {
                Intent intent = new Intent(getApplicationContext(), FeedsDetailView.class);
                intent.putExtra("statusupdateiddetails", separate[4]);
                intent.putExtra("fromPush", 1);
                startActivity(intent);
                finish();
            }
        } else if (length == 6) {
            // Both branches build the same ChatPage intent; the job case only logs the URL as
            // well.
            if (!(separate[3].equalsIgnoreCase("job") || separate[3].equalsIgnoreCase("Job"))) {
                Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                Log.e("url", "" + length);
                intent.putExtra("topcid", separate[2]);
                intent.putExtra("community", separate[3]);
                intent.putExtra("group_id", separate[4]);
                intent.putExtra("type", separate[5]);
                intent.putExtra("frompush", 1);

                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                Log.e("url", "" + length);
                intent.putExtra("topcid", separate[2]);
                intent.putExtra("community", separate[3]);
                intent.putExtra("group_id", separate[4]);
                intent.putExtra("type", separate[5]);
                intent.putExtra("frompush", 1);

                startActivity(intent);
                finish();
                Log.e("jobshare", "" + url);
            }
            Log.e("communiyshare", "" + url);
        } else if (length == 7) {
            if (separate[2].equals("community")) {
                Intent intent = new Intent(getApplicationContext(), ChatPage.class);
                intent.putExtra("group_id", separate[3]);//group_id
                intent.putExtra("topcid", separate[4]);//topiccid
                intent.putExtra("moduleid", separate[5]);//module_id
                intent.putExtra("type", separate[6]); //type

                startActivity(intent);
                finish();
                Log.e("communiyshare", "" + url);
            }

        } else if (length == 17) {
            // The fifteen segments after community map one-to-one to JobDescription extras, so
            // their order in the URL must match.
            if (separate[2].equals("community")) {

                Intent intent = new Intent(getApplicationContext(), JobDescription.class);
                intent.putExtra("group_id", separate[3]);//group_id
                intent.putExtra("topcid", separate[4]);

                intent.putExtra("type", separate[5]);
                intent.putExtra("title", separate[6]);
                intent.putExtra("description", separate[7]);
                intent.putExtra("email", separate[8]);
                intent.putExtra("mobile", separate[9]);
                intent.putExtra("organization_id", separate[10]);

                intent.putExtra("address", separate[11]);
                intent.putExtra("start_date", separate[12]);
                intent.putExtra("end_date", separate[13]);
                intent.putExtra("seeker_flag", separate[14]);

                intent.putExtra("applieddata", separate[15]);
                intent.putExtra("organizationname", separate[16]);

                startActivity(intent);
                finish();
            }
            Log.e("communiysharejob", "" + url);

        }

    }

    /**
     * Rebuilds every dot on each call. Inactive and active colors are both taken at index
     * currentPage, so each color array needs an entry for every slide index. For page 2, all dots
     * get colorsInactive[2] and dot 2 then gets colorsActive[2].
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML entity renders as a single dot character in each TextView.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards the highlight against an empty slide list, where dots[currentPage] would be out
        // of range.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    /**
     * Returns the index that is i pages from the current one; the next button passes +1.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Every exit from the intro, whether skip, last-slide next or auto-launch, ends up in
     * lauchLogin.
     */
    private void launchHomeScreen() {

        lauchLogin();

    }


    /**
     * Re-reads registration and picks the next screen. Unregistered users go to
     * MobileNumberActivity only on a repeat launch with lang_pick == 1, and otherwise to
     * LanguagePickerActivity with key 0. Registered users post their location and open
     * MainActivity if online, or get a toast. This method does not finish the welcome screen.
     */
    private void lauchLogin() {
        isRegister = sharedPreferences.getBoolean("is_registered", false);
        networkCheck = new NetworkCheck(getApplicationContext());
        if (!isRegister) {
            if (!firstTime && CommonUtils.lang_pick == 1) {
                Intent intent = new Intent(getApplicationContext(), MobileNumberActivity.class);
                startActivity(intent);

            } else {
                Intent intent = new Intent(getApplicationContext(), LanguagePickerActivity.class);
                intent.putExtra("key", 0);
                startActivity(intent);

            }

        } else {
            // update the location on the server
            locationUpdate();
            // The location request is queued before connectivity is checked, so it is attempted
            // whether or not MainActivity is opened.
            isInternetPresent = networkCheck.isConnectingToInternet();
            if (isInternetPresent) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                CommonUtils.toastShort(this, "You don't have internet connection.");
            }
        }
    }

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed before setStatusBarColor has any effect; on
        // devices below API 21 the bar is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //  viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Redraws the dots for the new page. The last page shows "GOT IT" and hides skip, and
            // earlier pages restore the next label and skip. The two scroll callbacks below do
            // nothing.
            addBottomDots(position);
            // changing the next button text 'NEXT' / 'GOT IT'
            if (position == layouts.length - 1) {
                // last page. make button text to GOT IT
                btnNext.setText("GOT IT");
                btnSkip.setVisibility(View.GONE);

            } else {
                // still pages are left
                btnNext.setText(getString(R.string.next));
                btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Inflates slides lazily. instantiateItem returns the view itself, so isViewFromObject can
         * compare by identity and destroyItem can cast the key back to a View to remove it.
         */
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again for each page; the field only keeps the latest one.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // attachToRoot is false because the pager requires the adapter to add the view itself
            // on the next line.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }


    /**
     * doInBackground only posts a Runnable to the main looper, so the locale work itself runs on
     * the UI thread.
     */
    private class InitStrings extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        LanguageUtils.getLocalisedContext(WelcomeActivity.this);

                        // Stored locales are parsed from a JSON array of strings such as "en_US"
                        // or "fr", giving Locale("en", "US") or Locale("fr"). A HashSet removes
                        // duplicates, and the list is then sorted by each locale's localised
                        // display name. A parse error leaves whatever locales were read before it.
                        if (sharedPreferences.contains("locales")) {
                            Set<Locale> localesSet = new HashSet<>();
                            try {
                                JSONArray locArray = new JSONArray(sharedPreferences.getString("locales", ""));

                                for (int i = 0; i < locArray.length(); i++) {
                                    String temp = locArray.getString(i);
                                    String[] temps = temp.split("_");
                                    Locale tempLocale = temps.length > 1 ? new Locale(temps[0], temps[1]) : new Locale(temps[0]);
                                    localesSet.add(tempLocale);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            CommonUtils.localesList = new ArrayList<>(localesSet);
                            Collections.sort(CommonUtils.localesList, new Comparator<Locale>() {
                                @Override
                                public int compare(Locale lhs, Locale rhs) {
                                    return LanguageUtils.localeToLocalisedString(lhs)
                                            .compareTo(LanguageUtils.localeToLocalisedString(rhs));
                                }
                            });
                        } else {
                            // With nothing stored and no list yet, the app's locales are loaded
                            // and saved in their list toString form, which a later launch reads
                            // back through the JSONArray branch above.
                            if (CommonUtils.localesList == null) {
                                CommonUtils.localesList = LanguageUtils.getApplicationLocales(getApplicationContext());
                                String jsonArrayString = CommonUtils.localesList.toString();
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("locales", jsonArrayString);
                                editor.apply();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return null;
        }
    }


    //Update Location

    private void locationUpdate() {

        // Posts geo_latitude and geo_longitude as form fields with the access token in the URL.
        // The response and any error are only logged, and the request is handed to
        // CommonUtils.timeOutError together with its URL.
        String url_getCurrency = HowdyUtils.LocationUpdateApi(LoginSessionManagement.getAccessToken(WelcomeActivity.this));
        Log.e("LocationUpdateApi ", url_getCurrency);
        CommonUtils.timeOutError(WelcomeActivity.this, url_getCurrency, new StringRequest(Request.Method.POST, url_getCurrency,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("OnResponse",""+response);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            Log.e("error", error.toString());
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("geo_latitude", latitude);
                params.put("geo_longitude", longitude);


                Log.e("params loc", "" + params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        });

    }

    /**
     * Queues the subcategory request first and then the category request. A successful reply
     * replaces CommonUtils.catJsonArray with the "data" array, and a parse failure leaves the
     * previous value.
     */
    private void LoadcategoryTask() {

        String url_getCurrency = HowdyUtils.GET_Cate_INFOe(LoginSessionManagement.getAccessToken(WelcomeActivity.this));
        Log.e("category url", "" + url_getCurrency);
        loadsubcategory();
        CommonUtils.timeOutError(WelcomeActivity.this, url_getCurrency, new StringRequest(Request.Method.GET, url_getCurrency,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                Log.e("LoadcategoryTask ", response);

                                JSONArray data_array = jsonObject.getJSONArray("data");
                                CommonUtils.catJsonArray = data_array;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (error != null) {
                            Log.e("error", "" + error);
                        }

                    }
                }));


    }

    public void loadsubcategory() {

        // Stores the reply's "data" object in CommonUtils.subcatJson; errors and bad JSON only
        // log, so the old value is kept.
        String url_getCurrency = HowdyUtils.GET_SubCate_ALL(LoginSessionManagement.getAccessToken(WelcomeActivity.this));
        Log.e("subcategoryurl", "" + url_getCurrency);
        CommonUtils.timeOutError(WelcomeActivity.this, url_getCurrency, new StringRequest(Request.Method.GET, url_getCurrency,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("response", "" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                CommonUtils.subcatJson = jsonObject.getJSONObject("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", "" + error);
                }
            }
        }));
    }


    /**
     * Uses the pre-login token. When powered_by is 1 the powered-by strip is hidden, and any other
     * value shows it. A missing field or bad JSON is caught and leaves the strip as the layout
     * defines it.
     */
    private void subdomain_before_login() {

        String Url = HowdyUtils.subdomain_gettoken(LoginSessionManagement.beforeLogin_getAccessToken(getApplicationContext()));

        Log.e("subdomain_before_login", Url);
        CommonUtils.timeOutError(WelcomeActivity.this, Url, new StringRequest(Request.Method.GET, Url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        if (response != null) {
                            Log.e("subdomainresponse", "" + response);

                            try {
                                JSONObject jobj = new JSONObject(response);
                                JSONObject dataObj = jobj.getJSONObject("data");
                                if (dataObj.getInt("powered_by") == 1) {
                                    //The app is to be launched with out showing the powered by
                                    poweredLayout.setVisibility(View.GONE);
                                } else {
                                    poweredLayout.setVisibility(View.VISIBLE);

                                    //The app is to be launched with showing the powered by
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
                    Log.e("error", "" + error);
                }
            }
        }) {
            // No form parameters or headers are added to this GET request.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        });


    }


    /**
     * Resolves a push URL by following its redirects off the main thread while a progress dialog
     * is shown, then routes the final address.
     */
    private class UrlRedirectTask extends AsyncTask<String, Void, String> {

        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            pd = new ProgressDialog(WelcomeActivity.this);
            pd.setMessage(getString(R.string.Redirecting));
            pd.show();
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... strings) {

            URL url = null;
            HttpURLConnection connection = null;
            try {
                url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                // Redirects are followed inside the connection. Reading one byte forces the
                // request to be sent, after which getURL reports the address the redirects ended
                // at.
                connection.setInstanceFollowRedirects(true);

                //Executing redirect Task on get InputStream
                connection.getInputStream().read();
                Log.e("conn url  ", connection.getURL() + "");

                return connection.getURL() + "";

            } catch (Exception e) {
                e.printStackTrace();
                // On failure the exception text is returned in place of a URL; onPostExecute
                // routes it only if it contains "url".
                return e.toString();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

        }


        @Override
        protected void onPostExecute(String s) {
            // The dialog is dismissed before parsing so it closes on every outcome.
            pd.dismiss();
            if (s.contains("url")) {
                String[] url = s.split("url");
                String url1 = url[1].replace("=", "");
                linkRedirect(url1, 0);
            }
            super.onPostExecute(s);
        }
    }


}
