/*
 * Keeps process-wide static state that screens set and read to pass values to one another:
 * session, category, event and group, profile, feed and payment values. It also offers small
 * static helpers: short and long toasts, hiding the soft keyboard, a connectivity check, queuing a
 * Volley string request with a fixed timeout, sharing a link through the system share sheet, and
 * building numbered option lists for forms. The fields have no locking and are lost when the
 * process ends. A reader sees null, or the field's initial value, until some code assigns it in
 * the same process.
 */
package howdy.app.com.howdy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values shared between screens and small helpers used all over the app. Every member is static.
 */
public class CommonUtils {

    // 0 is the default app; a partner build sets its own id here.
    public static int partner_id = 0;

    /**
     * Public and not final, so any code may replace this text for the rest of the process.
     */
    public static String INTERNET_TOAST_MESSAGE = "You don't have internet connection.";
    public static String GOOGLE_PLACES_API_KEY;

    // Login
    public static String Mobile;
    public static String Mobilenoonly;
    /**
     * Starts as an empty string rather than null, as inviteMobNo and push_click_action do, so
     * string calls on them work before anything assigns them; the other String fields start as
     * null.
     */
    public static String Countycodeonly = "";
    public static String MOBILE_NUMBER_FOR_YOUR_NUMBER;
    public static String accessToken;
    public static String FirebaseuserdeviceToken;
    public static String domain_name;
    public static String email;
    public static String userName;
    public static String inviteMobNo = "";
    public static String push_click_action = "";
    public static boolean loggedOutAutomatically = false;

    // Language
    public static ArrayList<Locale> localesList;
    public static int lang_pick;

    // Categories
    public static JSONArray catJsonArray;
    public static JSONObject subcatJson;
    public static JSONObject categoryjsonobject;
    public static ArrayList<String> event_subcategory_id;
    public static String category_id;
    public static String event_id_explore;
    public static String event_id_subexplore;

    // Events and groups
    public static String event_id;
    public static String show_id;
    public static String event_title;
    public static String currency_type;
    public static String offline;
    public static String title;
    public static String view_id;
    public static String home;
    public static String converted_decimal;
    public static String charitableeventonly;
    public static String charitableeventgroupclass;
    public static String communityeventid;
    public static String communitygrouptype;
    public static String resumegrouptypecommunity;
    public static int group_contacts_id;
    public static JSONArray group_contact_member_list;
    public static ArrayList<String> array_room_id;
    /**
     * Created up front, unlike event_subcategory_id and array_room_id, so callers can add to it or
     * read it without a null check.
     */
    public static ArrayList<String> ACCEPTED_OR_DECLINED = new ArrayList<>();
    public static HashMap<String, String> hmShowUnReadImageInEvents = new HashMap<>();
    public static int unReadEventMessagesRoomsSize;
    public static JSONObject organizationobject;
    public static JSONObject groups;
    public static JSONObject classes;

    // Community, jobs and topics
    public static JSONObject JOBJSONOBJECT;
    public static JSONObject TOPICJSONOBJECT;
    public static JSONArray commCountArray;
    public static String flagtypechat;
    public static String other_user_id_coaches;
    public static int seeker_errorfalg;

    // Profile
    public static int profileMainValue;
    public static String profilecomplete;
    public static String profilepercentage;
    public static String profilefeedextremeid;

    // Feeds: banners are shown until the home screen finds there are none.
    public static int banner = 1;
    public static String holderimageurl;
    public static String holdervideourl;

    // Payments and wallet
    public static String paypaldescription;
    public static Parcelable listViewPosition;

    /**
     * Toast needs a thread with a looper, so these helpers are meant to be called from the main
     * thread.
     */
    public static void toastShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void hideKeyPad(Context context) {
        // Only an Activity has a window and a focused view to work with; any other context returns
        // without doing anything.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // When nothing has focus, the window's decor view still supplies a window token, so the
        // keyboard is hidden anyway.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the input service the call does nothing; flag 0 hides the keyboard however it
        // was opened.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returns false when there is no active network or it is not yet connected; a connected
        // network with no internet access still counts as available.
        return info != null && info.isConnected();
    }

    /**
     * Gives the request a 30 second timeout with no retries and sends it on the app's queue.
     */
    public static void timeOutError(Context context, String url, StringRequest request) {
        // Volley waits 30000 ms for one attempt and, with zero retries, then reports a timeout to
        // the request's error listener; the backoff multiplier only grows the timeout between
        // retries, so it has no effect here.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding only queues the request: the method returns at once and the answer arrives later
        // through the request's own listeners.
        MyApplication.getInstance().getmRequestQueue().add(request);
    }

    /**
     * Offers the link to the share sheet: as a dynamic link under the partner's link domain when
     * the partner has one (built on the device, no request), else as it is. The progress bar is
     * hidden once the link is ready.
     */
    public static void getDeepLink(String link, final ProgressBar progressBar, final Context context) {
        String shared = link;
        String domain = LoginSessionManagement.getdynamic_link(context);
        // An empty domain skips the builder, so the link is shared exactly as it was passed in.
        if (!domain.equals("")) {
            try {
                DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLink(Uri.parse(link))
                        .setDomainUriPrefix(domain)
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(context.getPackageName()).build());
                String iosPackage = LoginSessionManagement.getpackage_name_ios(context);
                // iOS parameters are added only when the session holds an iOS package, so without
                // one the link carries Android parameters alone.
                if (!iosPackage.equals("")) {
                    builder.setIosParameters(new DynamicLink.IosParameters.Builder(iosPackage)
                            .setAppStoreId(LoginSessionManagement.getapp_id(context)).build());
                }
                // Any exception from building leaves shared as the original link, so the share
                // sheet still opens.
                shared = String.valueOf(builder.buildDynamicLink().getUri());
            } catch (Exception e) {
                Log.e("getDeepLink", "sharing the plain link", e);
            }
        }
        // Hidden before the chooser starts, on both the dynamic-link path and the plain path.
        progressBar.setVisibility(View.GONE);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, shared);
        Intent chooser = Intent.createChooser(share, "Share");
        // Starting an activity from a non-Activity context without NEW_TASK makes Android throw,
        // so the flag is added only there.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    // Option lists: the key is the id the server stores, the value the text shown.

    public static JSONObject BloodGroupTypeOptions() {
        // Ids come from position, so inserting, removing or reordering values shifts the id of
        // every later entry away from ids already stored on the server; here "1" is "A+" and "8"
        // is "AB-".
        return options("A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-");
    }

    public static JSONObject getgender() {
        // Each call builds a new object, so a caller may change the one it gets without affecting
        // other callers.
        return options("Male", "Female");
    }

    public static JSONObject getTshirtSize() {
        // Ordered largest first: "1" is the triple extra large size and "7" is "Extra Small".
        return options("XXXL - Triple Extra Large", "XXL - Double Extra Large", "XL - Extra Large",
                "Large", "Medium", "Small", "Extra Small");
    }

    public static JSONObject getRelationShip() {
        return options("Parent", "Spouse", "Sibling", "Relative", "Friend", "Nephew", "Others");
    }

    public static JSONObject getBloodDonor() {
        return options("Yes, contact me when need arises",
                "Yes, contact me when need arises but for payment",
                "Yes in case I am participating in an event and the blood is required for a participant",
                "Yes but don’t contact me, I will do when I see a need",
                "No, I don’t wish to be a blood donor");
    }

    public static JSONObject getOrganDonor() {
        // Thirteen entries; the opt-out is "11", not the last id, because "12" and "13" follow it.
        return options("Liver - When Alive", "Kidney - When Alive", "Liver Portion - When Alive",
                "Pancreas - When Alive", "Lung - When Alive", "Intestine - When Alive",
                "Blood Stem Cells - When Alive", "Cord Blood - When Alive", "Bone Marrow - When Alive",
                "Eye Donor - When I am Dead", "I do not want to be a Organ Donor",
                "Cadaver when I am dead", "My Organs When I am Dead");
    }

    public static JSONObject getInstituteType() {
        return options("School", "College", "Institute", "Other");
    }

    public static JSONObject getExpertiseLevel() {
        return options("Any", "Enthusiast/Fan", "Beginner", "Intermediate", "Expert", "Professional",
                "Coach/Teacher");
    }

    public static JSONObject getRankings() {
        // Ids match the ranks for "1" to "10", and "11" is "Not Applicable".
        return options("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "Not Applicable");
    }

    public static JSONObject getRankingIn() {
        // "Regional International" is a single entry with id "3", so "Not Applicable" here is "8"
        // and "Divisional" is "11".
        return options("City", "State", "Regional International", "Worldwide", "School", "College",
                "Club", "Not Applicable", "District", "Locality", "Divisional");
    }

    // Keys run from "1" in the order given; the JSONObject keeps that order.
    private static JSONObject options(String... values) {
        JSONObject jsonObject = new JSONObject();
        try {
            // i + 1 makes the ids one-based; with no values the loop is skipped and an empty
            // object is returned.
            for (int i = 0; i < values.length; i++) {
                jsonObject.put(String.valueOf(i + 1), values[i]);
            }
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number; the string ids and labels
            // above are neither, so the returned object holds every value.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
