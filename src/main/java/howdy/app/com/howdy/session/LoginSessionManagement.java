/*
 * Keeps the app's login session, theme and navigation state as string entries in the default
 * SharedPreferences, and clears that state and app files on demand. Writers open an editor, put
 * one or more keys and call apply, which updates the in-memory values at once and writes to disk
 * in the background; readers call getString with a fallback, empty for most keys and "0" for the
 * four badge counts. All methods are static and share one preferences file through
 * getSharedPreferences, so every key, including those passed to storeTempShared, lives in one
 * namespace. Clearing comes in layers: clearSharedPrefs empties the preferences and deletes the
 * shared_prefs files, while clearApplicationData and the two recursive delete helpers remove files
 * from disk.
 */
package howdy.app.com.howdy.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.Date;

public class LoginSessionManagement {
  /**
   * Every reader and writer here goes through this, so all keys land in the package's default
   * preferences file rather than a named one.
   */
  public static SharedPreferences getSharedPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Puts all seven login values in one editor batch, so they become visible together; expiresIn is
   * stored as the given string, and getAccessToken, getUserName, getUserId, getExpiresIn,
   * getLoginAsAdmin and the two matrix getters read them back.
   */
  public static void createOtpSession(Context context, String otpAccess, String expiresIn, String username, String userId, String loginAsAdmin, String matrixUserId, String matrixUserAccessToken) {
    Date todayDate = new Date();
    // one day in milliseconds
    long expiresTime = todayDate.getTime() + 86400000L;
    Date expiresDate = new Date(expiresTime);
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("otpAccess", otpAccess);
    editor.putString("username", username);
    editor.putString("user_id", userId);
    editor.putString("expires_in", expiresIn);
    editor.putString("login_as_admin", loginAsAdmin);
    editor.putString("matrix_user_id", matrixUserId);
    editor.putString("matrix_access_token", matrixUserAccessToken);
    editor.apply();
  }
  /**
   * Saves four bottom-bar badge counts as strings; their getters fall back to "0" instead of
   * empty.
   */
  public static void btm_badge_count(Context context,String feedListBc, String eventListBc, String groupListBc, String classListBc) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();

    editor.putString("feed_list_bc", feedListBc);
    editor.putString("event_list_bc", eventListBc);
    editor.putString("group_list_bc", groupListBc);
    editor.putString("class_list_bc", classListBc);

    editor.apply();
  }
  /**
   * This and the single-key writers below replace one key and leave every other key untouched;
   * passing null to putString removes the key, so its getter then returns the fallback.
   */
  public static void create_event_id_Session(Context context,String event_id) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("event_id", event_id);
    editor.apply();
  }

  public static void create_currency(Context context, String currency) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("currency", currency);
    editor.apply();


  }
  public static void next_batch(Context context, String next_batch) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("next_batch", next_batch);
    editor.apply();


  }
  public static void create_groupevent_Session(Context context,String is_group) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("is_group", is_group);
    editor.apply();
  }
  public static void create_groupevent_id(Context context,String temp_group_id) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("temp_group_id", temp_group_id);
    editor.apply();
  }

  public static void create_event_cetegory_id_Session(Context context, String event_category_id) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("event_category_id", event_category_id);
    editor.apply();
  }
  /**
   * Latitude and longitude are kept as text; the matching getters return them unparsed, so callers
   * convert them to numbers themselves.
   */
  public static void create_event_cetegory_id__lat_Session(Context context, String lat) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("lat", lat);
    editor.apply();
  }
  public static void create_event_cetegory_id__lon_Session(Context context, String lon) {
    SharedPreferences sharedPreferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString("lon", lon);
    editor.apply();
  }
  public static String getEvent_category_id_lat(Context context) {
    return getSharedPreferences(context).getString("lat", "");
  }
  public static String getEvent_category_id_lon(Context context) {
    return getSharedPreferences(context).getString("lon", "");
  }
  public static String getEvent_id(Context context) {
    return getSharedPreferences(context).getString("event_id", "");
  }

  public static String getGroupEvent_is_group(Context context) {
    return getSharedPreferences(context).getString("is_group", "");
  }

  /**
   * Reads the "chat" key; like "temo_group_title", "temo_group_matrix_room_id", "feedsid",
   * "matrix_syn_value" and "is_state" read below, this class writes it only through
   * storeTempShared.
   */
  public static String getflage(Context context) {
    return getSharedPreferences(context).getString("chat", "");
  }

  public static String getGroupEvent_group_id(Context context) {
    return getSharedPreferences(context).getString("temp_group_id", "");
  }
  public static String getGroupEvent_group_title(Context context) {
    return getSharedPreferences(context).getString("temo_group_title", "");
  }
  public static String getGroupEvent_group_room_id(Context context) {
    return getSharedPreferences(context).getString("temo_group_matrix_room_id", "");
  }

  public static String getEvent_category_id(Context context) {
    return getSharedPreferences(context).getString("event_category_id", "");
  }

  public static String getAccessToken(Context context) {
    return getSharedPreferences(context).getString("otpAccess", "");
  }

  public static String getExpiresIn(Context context) {
    return getSharedPreferences(context).getString("expires_in", "");
  }

  public static String getUserName(Context context) {
    return getSharedPreferences(context).getString("username", "");
  }

  public static String getUserId(Context context) {
    return getSharedPreferences(context).getString("user_id", "");
  }

  public static String getPercentageId(Context context) {
    return getSharedPreferences(context).getString("feedsid", "");
  }
  public static String getLoginAsAdmin(Context context) {
    return getSharedPreferences(context).getString("login_as_admin", "");
  }

  public static String getMatrix_user_id(Context context) {
    return getSharedPreferences(context).getString("matrix_user_id", "");
  }
  public static String getMatrix_access_token(Context context) {
    return getSharedPreferences(context).getString("matrix_access_token", "");
  }
  public static String getcurrency(Context context) {
    return getSharedPreferences(context).getString("currency", "");
  }
  public static String getnext_batch(Context context) {
    return getSharedPreferences(context).getString("next_batch", "");
  }
  public static String get_matrix_syn_value(Context context) {
    return getSharedPreferences(context).getString("matrix_syn_value", "");
  }
  /**
   * Badge getters fall back to "0" so a count read before btm_badge_count runs can still be parsed
   * as a number; Integer.parseInt on an empty string would throw.
   */
  public static String getfeed_list_bc(Context context) {
    return getSharedPreferences(context).getString("feed_list_bc", "0");
  }
  public static String getevent_list_bc(Context context) {
    return getSharedPreferences(context).getString("event_list_bc", "0");
  }public static String getgroup_list_bc(Context context) {
    return getSharedPreferences(context).getString("group_list_bc", "0");
  }public static String getclass_list_bc(Context context) {
    return getSharedPreferences(context).getString("class_list_bc", "0");
  }
  public static void printOtpSessionData(Context context) {
    String otpAccess = getAccessToken(context);
    String otpUser = getUserName(context);
    String userId = getUserId(context);
    String loginAsAdmin = getLoginAsAdmin(context);

    String matrixUserId = getMatrix_user_id(context);
    String matrixUserAccessToken = getMatrix_access_token(context);
  }

  /**
   * Clears the default preferences first, so the cached instance every getter uses returns
   * fallbacks at once, then deletes every file in shared_prefs, which also removes preference
   * files other than the default one.
   */
  public static void clearSharedPrefs(Context context) {

    SharedPreferences preferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();

    editor.clear();
    editor.apply();

    clearTempSession(context);

  }

  private static void clearTempSession(Context context) {
    // Builds the directory path from the package name; for a package a.b it is
    // /data/data/a.b/shared_prefs/, and each listed entry is deleted with its result ignored.
    String filePath = "/data/data/" + context.getPackageName() + "/shared_prefs/";
    File dir = new File(filePath);

    String arr[] = dir.list();

    File f;

    // list returns null when the directory is absent or unreadable, in which case nothing is
    // deleted.
    if (arr != null) {
      for (String anArr : arr) {
        f = new File(filePath + anArr);
        f.delete();
      }
    }

  }

  /**
   * The parent of the cache directory is the app's data directory; every entry there except the
   * one named lib is removed, and deleteDir results are ignored, so a partial failure ends
   * silently.
   */
  public static void clearApplicationData(Context context) {
    File cacheDirectory = context.getCacheDir();
    File applicationDirectory = new File(cacheDirectory.getParent());
    if (applicationDirectory.exists()) {
      String[] fileNames = applicationDirectory.list();
      for (String fileName : fileNames) {
        if (!fileName.equals("lib")) {
          deleteDir(new File(applicationDirectory, fileName));
        }
      }
    }
  }

  /**
   * Deletes depth-first so each directory is empty before its own delete, and returns false at the
   * first child that fails, leaving later entries in place. A plain file skips the loop and is
   * deleted directly; null returns false. Example: for a/b/c.txt, c.txt goes first, then b, then
   * a, and the result is true.
   */
  public static boolean deleteDir(File dir) {
    if (dir != null && dir.isDirectory()) {
      String[] children = dir.list();
      for (int i = 0; i < children.length; i++) {
        boolean success = deleteDir(new File(dir, children[i]));
        if (!success) {
          return false;
        }
      }
    }
    return dir != null && dir.delete();
  }

  /**
   * Shares the store with the named session keys, so passing a key such as "user_id" overwrites
   * the logged-in user's id.
   */
  public static void storeTempShared(String key, String value, Context context) {
    SharedPreferences preferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }

  /**
   * Unknown keys return empty, so callers cannot tell a missing key from a stored empty string.
   */
  public static String getTempSharedPreferences(Context context, String key) {
    return getSharedPreferences(context).getString(key, "");
  }

  /**
   * Uses commit rather than apply, so the write reaches disk on the calling thread before
   * returning; its boolean result is discarded.
   */
  public static void beforeLoginToken(Context context, String beforeLoginUserAccessToken) {
    SharedPreferences preferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("before_login_userAccessToken", beforeLoginUserAccessToken);
    editor.commit();
  }

  public static String beforeLogin_getAccessToken(Context context) {
    return getSharedPreferences(context).getString("before_login_userAccessToken", "");

  }

  /**
   * Stores a domain's branding and settings in a single apply, so readers never see old and new
   * values mixed. Several keys differ from their parameter names: domainName goes under "name",
   * domainUrl under "subdomain_name", orgType under "partner_type", themeColor under "color" and
   * theme_background under "background".
   */
  public static void subDomain(Context context, String userNameSub, String domainId, String domainName, String domainUrl, String domainUserId, String logoUrl, String orgType, String modules, String createPost, String themeColor, String alternate_color, String theme_background, String bottom_button_highlight, String bottom_menu_background, String bottom_menu_button_unselected, String feeds_segment_list, int category, int sub_category, String package_name_ios, String app_id, String slogan, String dynamic_link, String is_register, String contact_email, String thumb_video_image_url, String thumb_image_image_url, String Prefix_Key) {
    SharedPreferences preferences = getSharedPreferences(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("domain_id", domainId);
    editor.putString("user_name_sub", userNameSub);
    editor.putString("name", domainName);
    editor.putString("subdomain_name", domainUrl);
    editor.putString("subdomain_user_id", domainUserId);

    editor.putString("logo_url", logoUrl);
    editor.putString("partner_type", orgType);
    editor.putString("modules", modules);
    editor.putString("create_post", createPost);
    editor.putString("color", themeColor);
    editor.putString("alternate_color", alternate_color);
    editor.putString("background", theme_background);
    editor.putString("bottom_button_highlight", bottom_button_highlight);
    editor.putString("bottom_background", bottom_menu_background);
    editor.putString("bottom_button_unselected", bottom_menu_button_unselected);
    editor.putString("feeds_segment_list", feeds_segment_list);
    // The two int arguments are stored as decimal strings, so a category of 12 reads back from
    // getCategory as "12", or as empty before any save.
    editor.putString("category", String.valueOf(category));
    editor.putString("sub_category", String.valueOf(sub_category));
    editor.putString("package_name_ios", package_name_ios);
    editor.putString("app_id",app_id);
    editor.putString("slogan",slogan);
    editor.putString("dynamic_link",dynamic_link);
    editor.putString("is_register",is_register);
    editor.putString("contact_email",contact_email);
    editor.putString("thumb_video_image_url",thumb_video_image_url);
    editor.putString("thumb_image_image_url",thumb_image_image_url);
    editor.putString("prefix_key",Prefix_Key);

    editor.apply();

  }
  public static String getDomainID(Context context) {
    return getSharedPreferences(context).getString("domain_id", "");
  }
  /**
   * Reads the same "username" key as getUserName, written by createOtpSession, not "user_name_sub"
   * from subDomain.
   */
  public static String getusername(Context context) {
    return getSharedPreferences(context).getString("username", "");
  }
  public static String getusername_sub(Context context) {
    return getSharedPreferences(context).getString("user_name_sub", "");
  }
  public static String getDomainName(Context context) {
    return getSharedPreferences(context).getString("name", "");
  }
  public static String getModules(Context context) {
    return getSharedPreferences(context).getString("modules", "");
  }
  public static String getLogoUrl(Context context) {
    return getSharedPreferences(context).getString("logo_url", "");
  }
  public static String getDomain_userID(Context context) {
    return getSharedPreferences(context).getString("subdomain_user_id", "");
  }
  public static String getCreatePost(Context context) {
    return getSharedPreferences(context).getString("create_post", "");
  }
  public static String getThemeColor(Context context) {
    return getSharedPreferences(context).getString("color", "");
  }
  public static String getAlternate_color(Context context) {
    return getSharedPreferences(context).getString("alternate_color", "");
  }
  public static String getBackground(Context context) {
    return getSharedPreferences(context).getString("background", "");
  }
  public static String getBottom_button_highlight(Context context) {
    return getSharedPreferences(context).getString("bottom_button_highlight", "");
  }
  public static String getBottom_Background(Context context) {
    return getSharedPreferences(context).getString("bottom_background", "");
  }
  public static String getBottom_button_unselected(Context context) {
    return getSharedPreferences(context).getString("bottom_button_unselected", "");
  }

  public static String getFeeds_segment_list(Context context) {
    return getSharedPreferences(context).getString("feeds_segment_list", "");
  }
  public static String getCategory(Context context) {
    return getSharedPreferences(context).getString("category", "");
  }
  public static String getSub_Category(Context context) {
    return getSharedPreferences(context).getString("sub_category", "");
  }
  public static String getslogan(Context context) {
    return getSharedPreferences(context).getString("slogan", "");
  }
  public static String getdynamic_link(Context context) {
    return getSharedPreferences(context).getString("dynamic_link", "");
  }
  public static String getis_register(Context context) {
    return getSharedPreferences(context).getString("is_register", "");
  }
  public static String getContact_email(Context context) {
    return getSharedPreferences(context).getString("contact_email", "");
  }
  public static String getThumb_video_image_url(Context context) {
    return getSharedPreferences(context).getString("thumb_video_image_url", "");
  }
  public static String getThumb_image_image_url(Context context) {
    return getSharedPreferences(context).getString("thumb_image_image_url", "");
  }
  public static String getPrefix_key(Context context) {
    return getSharedPreferences(context).getString("prefix_key", "");
  }

  /**
   * Deletes recursively but, unlike deleteDir, keeps going past a failed child and ignores each
   * child's result; it returns only whether the given file itself was deleted, which is false if
   * anything inside it remained.
   */
  public static boolean deleteTempFiles(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      // listFiles returns null on an I/O error, leaving only the final delete to be tried.
      if (files != null) {
        for (File files1 : files) {
          if(files1.isDirectory()) {
            deleteTempFiles(files1);
          } else {
            files1.delete();
          }
        }
      }
    }
    return(file.delete());
  }
  public static String getStateOption(Context context) {
    return getSharedPreferences(context).getString("is_state", "");
  }
  public static String getpackage_name_ios(Context context) {
    return getSharedPreferences(context).getString("package_name_ios", "");
  }

  public static String getapp_id(Context context) {
    return getSharedPreferences(context).getString("app_id", "");
  }



}
