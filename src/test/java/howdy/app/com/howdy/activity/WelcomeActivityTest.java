/*
 * Launches the welcome screen from the package's launcher intent and checks its two routes. On a
 * first run it shows five slides, fetches the category reference data into CommonUtils statics and
 * sends Skip to the language picker. A registered user whose firstTime is 0 is sent straight to
 * the main screen. The backend then sees a users_location post and a partnerid/0 fetch.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    private WelcomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the manifest makes WelcomeActivity the launcher's target before building it.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunShowsTheSlidesAndSkipOpensTheLanguagePicker() {
        WelcomeActivity welcome = launch();
        ViewPager slides = welcome.findViewById(R.id.view_pager);
        assertEquals(5, slides.getAdapter().getCount());
        assertEquals(0, slides.getCurrentItem());

        welcome.findViewById(R.id.btn_next).performClick();
        // Next moves the pager one slide forward, from 0 to 1.
        assertEquals(1, slides.getCurrentItem());
        // the reference data the later screens read is fetched and kept
        TestBackend.idleUntil(() -> CommonUtils.catJsonArray != null && CommonUtils.subcatJson != null);

        welcome.findViewById(R.id.btn_skip).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LanguagePickerActivity.class.getName(), next.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, next.getIntExtra("key", -1));
    }

    @Test
    public void aRegisteredUserGoesStraightToTheApp() {
        // Both flags go into the app's "preference" file, and commit writes them before the screen
        // is launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
                .putBoolean("is_registered", true).putInt("firstTime", 0).commit();
        WelcomeActivity welcome = launch();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The location post arrives after the start, so the test waits for it; by then the partner
        // request is expected to be in the log.
        TestBackend.idleUntil(() -> backend.requests().contains("POST /api/v1/users_location"));
        assertTrue(backend.requests().contains("GET /api/v1/partnerid/0"));
    }
}
