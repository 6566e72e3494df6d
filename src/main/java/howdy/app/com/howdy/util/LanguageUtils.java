package howdy.app.com.howdy.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The languages the app offers and the one the user picked. The pick is kept in the "preference"
 * file under APPLICATION_LOCALE_LANGUAGE_KEY, as a code such as "ta" or "ta_IN".
 */
public class LanguageUtils {

    private static final String APPLICATION_LOCALE_LANGUAGE_KEY = "APPLICATION_LOCALE_LANGUAGE_KEY";

    /** English and Tamil, the languages the login screen lists. */
    public static ArrayList<Locale> getApplicationLocales(Context context) {
        ArrayList<Locale> locales = new ArrayList<>();
        locales.add(new Locale("en", "US"));
        locales.add(new Locale("ta", "IN"));
        return locales;
    }

    /**
     * Applies the saved language to the activity's resources and as the default locale. Nothing
     * changes while no language has been saved.
     */
    public static void getLocalisedContext(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
        String lang = prefs.getString(APPLICATION_LOCALE_LANGUAGE_KEY, "");
        if (lang.equals("")) {
            return;
        }
        String[] parts = lang.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The locale's name in its own language, e.g. "தமிழ் (இந்தியா)". */
    public static String localeToLocalisedString(Locale locale) {
        return locale.getDisplayName(locale);
    }
}
