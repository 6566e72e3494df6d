package howdy.app.com.howdy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Starts the backend stand-in once, points the app at it, and waits for Volley answers. Also
 * starts Firebase as the manifest's init provider does on a device (Robolectric creates no
 * content providers).
 */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    /** The running stand-in with an empty store; the app's base URLs point at it. */
    public static synchronized Backend start() {
        try {
            if (backend == null) backend = Backend.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("howdy.api.url", backend.apiUrl());
        System.setProperty("howdy.sync.url", backend.apiUrl());
        // with its scheme, or the S3 client puts https:// in front; an IP host makes it address
        // buckets path-style (http://127.0.0.1:port/bucket/key), as the bucket store serves them
        System.setProperty("howdy.s3.endpoint", backend.url().replaceAll("/$", ""));
        System.setProperty("howdy.places.url", backend.url() + "maps/api/place");
        backend.store().clear();
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        return backend;
    }

    /**
     * A signed-in user with a complete profile, as a login leaves the app: the backend holds the
     * user and its token, the app's session holds them too, and the welcome screen's sync base
     * is set. Answers the user's backend row.
     */
    public static JSONObject signIn(String mobile, String firstName) {
        try {
            JSONObject user = AccountApi.createUser(backend.store(), mobile);
            user.put("email", firstName.toLowerCase() + "@example.org");
            user.getJSONObject("user_profiles").put("first_name", firstName);
            String token = backend.store().issueToken(user.getInt("id"));
            Context app = RuntimeEnvironment.getApplication();
            LoginSessionManagement.createOtpSession(app, token, "3600", user.getString("username"),
                    String.valueOf(user.getInt("id")), "0", "", "");
            app.getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
                    .putBoolean("is_registered", true).putInt("firstTime", 0).commit();
            HowdyUtils.sync_COMMON_URL = System.getProperty("howdy.sync.url");
            return user;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests the stand-in served after the mark (its request count when the mark was taken). */
    public static List<String> since(int mark) {
        List<String> all = backend.requests();
        return all.subList(Math.min(mark, all.size()), all.size());
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
