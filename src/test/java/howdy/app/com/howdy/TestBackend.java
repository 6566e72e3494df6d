package howdy.app.com.howdy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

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
        backend.store().clear();
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        return backend;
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
