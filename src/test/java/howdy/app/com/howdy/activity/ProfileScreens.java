package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

/** What the profile, wallet and about tests share: the app's main screen and a look at a screen. */
final class ProfileScreens {

    private ProfileScreens() {
    }

    /**
     * The app from its launcher for a signed-in user: the welcome screen fetches the reference
     * data and goes on to the main screen, which is returned once the partner settings (theme
     * colour) are in.
     */
    static MainActivity openApp() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        CommonUtils.subcatJson = null;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        TestBackend.idleUntil(() -> CommonUtils.subcatJson != null);
        MainActivity main = follow(welcome, MainActivity.class);
        TestBackend.idleUntil(() -> !LoginSessionManagement.getThemeColor(main).isEmpty());
        return main;
    }

    /** The activity that the screen started last, built from the intent it put. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Lays the view out tall enough for every row of its lists to be bound. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 40000);
    }

    /**
     * The texts of the shown TextViews under the view, in layout order, once it is laid out in
     * full (the main looper lays it out again at window size whenever it runs).
     */
    static List<String> texts(View view) {
        layOut(view);
        return TestBackend.texts(view);
    }
}
