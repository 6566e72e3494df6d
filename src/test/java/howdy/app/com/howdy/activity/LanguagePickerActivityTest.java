/*
 * Checks that picking the second language in the drawer's settings picker does three things: it
 * stores that locale's code in the "preference" shared preferences, applies the locale to the
 * picker's resources, and returns to MainActivity. The JVM default locale seen when the test
 * object is built is restored after each test, so a locale switch cannot leak into later tests.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** The drawer's settings change the app's language. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePickerActivityTest {

    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void settingsSwitchTheAppToTamilAndReturnToTheMainScreen() {
        TestBackend.start();
        TestBackend.signIn("9000000001", "Asha");
        MainActivity main = ProfileScreens.openApp();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_settings));
        LanguagePickerActivity picker = ProfileScreens.follow(main, LanguagePickerActivity.class);
        ListView languages = picker.findViewById(R.id.language_list);
        // The list is laid out first so that getChildAt(1) has a row view to click.
        ProfileScreens.layOut(languages);
        // English (US) and Tamil (India), each named in its own language
        assertEquals(2, languages.getAdapter().getCount());
        // Position 1 is the second entry, Tamil; the same value is passed as the row id.
        languages.performItemClick(languages.getChildAt(1), 1, 1);

        assertEquals("ta_IN", picker.getSharedPreferences("preference", Context.MODE_PRIVATE)
                .getString("APPLICATION_LOCALE_LANGUAGE_KEY", ""));
        // The first locale in the configuration is the one resources are resolved with.
        assertEquals(new Locale("ta", "IN"), picker.getResources().getConfiguration().getLocales().get(0));
        // After the choice the picker goes on to the main screen.
        ProfileScreens.follow(picker, MainActivity.class);
    }
}
