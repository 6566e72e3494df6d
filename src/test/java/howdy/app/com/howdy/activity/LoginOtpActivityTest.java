/*
 * Covers the code screen's three outcomes against a fresh backend per test. A new number gets a
 * user and a token and is sent to the profile form. A number whose user already has an email and
 * first name goes straight to MainActivity. After a resend, the screen expects four-digit server
 * codes, where a wrong one leaves no token and the right one signs in and is used up. Each test
 * reaches the screen through LoginFlow.codeScreen, which enters +91 and the bare number.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;

@RunWith(RobolectricTestRunner.class)
public class LoginOtpActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @Test
    public void aNewUserSignsInWithTheSmsCodeAndIsAskedForTheProfile() throws Exception {
        LoginOtpActivity otp = LoginFlow.codeScreen("9876543210");
        LoginFlow.confirm(otp, "123456");

        // Sign-in finishes asynchronously; LoginFlow.opened runs the looper until a
        // ProfilePageActivity intent is among the started ones.
        Intent next = LoginFlow.opened(otp, ProfilePageActivity.class);
        assertEquals("register", next.getStringExtra("profile"));
        // The -1 default tells a missing extra apart from an explicit 0.
        assertEquals(0, next.getIntExtra("is_paid_group", -1));
        // the backend made the user and the session holds its token
        JSONObject user = backend.store().table("users").find("mobile", "+919876543210");
        // optString with a null fallback answers null when the field is absent, so this checks
        // that the user has a firebase_id.
        assertNotNull(user.optString("firebase_id", null));
        assertEquals(String.valueOf(user.getInt("id")), LoginSessionManagement.getUserId(otp));
        // The stored token must resolve on the backend to the same user the session names.
        assertEquals(user.getInt("id"), backend.store().userForToken(LoginSessionManagement.getAccessToken(otp)).getInt("id"));
        // the number is pre-registered as country code and number apart
        TestBackend.idleUntil(() -> !backend.store().table("preregistrations").all().isEmpty());
        JSONObject pre = backend.store().table("preregistrations").all().get(0);
        assertEquals("+91", pre.getString("country_code"));
        assertEquals("9876543210", pre.getString("mobile"));
    }

    @Test
    public void aUserWithACompleteProfileGoesStraightToTheApp() throws Exception {
        // The user is stored with the +91 prefix and is given an email and a first name before the
        // code screen opens.
        JSONObject user = AccountApi.createUser(backend.store(), "+919812345678");
        user.put("email", "asha@example.org");
        user.getJSONObject("user_profiles").put("first_name", "Asha");

        LoginOtpActivity otp = LoginFlow.codeScreen("9812345678");
        LoginFlow.confirm(otp, "654321");

        // the app opens, once
        TestBackend.idleUntil(otp::isFinishing);
        int homes = 0;
        for (Intent next; (next = shadowOf(otp).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) homes++;
        }
        assertEquals(1, homes);
        assertTrue(otp.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));
        assertEquals("Asha", otp.getSharedPreferences("preference", Context.MODE_PRIVATE).getString("firstname", ""));
        // Exactly one user with this mobile means sign-in reused the existing user rather than
        // making another.
        assertEquals(1, backend.store().table("users").select(u -> "+919812345678".equals(u.optString("mobile"))).size());
    }

    @Test
    public void theResentCodeSignsInAndAWrongOneIsRefused() throws Exception {
        // a device has an id, which the code sends along; Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        LoginOtpActivity otp = LoginFlow.codeScreen("9876500000");
        otp.findViewById(R.id.resend_otptv).performClick();
        // The resend is complete only when an otps row exists and the field's hint has switched to
        // the four-character form.
        TestBackend.idleUntil(() -> !backend.store().table("otps").all().isEmpty()
                && "XXXX".equals(String.valueOf(((EditText) otp.findViewById(R.id.confirm_otp_noet)).getHint())));
        String code = backend.store().table("otps").all().get(0).getString("otp");

        // the screen wants four digits now
        EditText field = otp.findViewById(R.id.confirm_otp_noet);
        // A six-digit code no longer fits and is refused on the screen with an error, before any
        // request is sent.
        LoginFlow.confirm(otp, "123456");
        assertEquals("Please Enter Valid OTP", String.valueOf(field.getError()));

        // This picks a four-digit code that differs from the real one: if the real code is "0000",
        // "1111" is used, otherwise "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";
        LoginFlow.confirm(otp, wrong);
        // The runner waits until the login endpoint has been posted twice in all, so the wrong
        // code's request has reached the backend. The extra idle lets its reply be handled before
        // the token is read.
        TestBackend.idleUntil(() -> backend.requests().stream().filter(r -> r.equals("POST /api/v1/users/login")).count() == 2);
        TestBackend.idleUntil(() -> true);
        // An empty access token shows the wrong code was refused.
        assertEquals("", LoginSessionManagement.getAccessToken(otp));

        LoginFlow.confirm(otp, code);
        LoginFlow.opened(otp, ProfilePageActivity.class);
        // The session's token now belongs to the user for the full number, +91 followed by
        // 9876500000.
        assertEquals("+919876500000", backend.store().userForToken(LoginSessionManagement.getAccessToken(otp)).getString("mobile"));
        // the code is used up
        assertTrue(backend.store().table("otps").all().isEmpty());
    }
}
