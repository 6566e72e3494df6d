package howdy.app.com.howdy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import howdy.app.com.howdy.TestBackend;

/** What a community screen shows, for the tests of the community lists. */
final class CommunityViews {

    private CommunityViews() {
    }

    /** Lays the screen out (so lists bind their rows) and answers the visible texts. */
    static List<String> texts(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return TestBackend.texts(root);
    }

    /** Taps the visible text where it reacts: on itself or on the nearest row holding it. */
    static void tap(Activity screen, String text) {
        texts(screen);
        View found = find(screen.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("no \"" + text + "\" in " + texts(screen));
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
