/*
 * Tests the phone-number screen as it is reached on first run. numberScreen opens
 * LanguagePickerActivity with key 0, picks the first language, builds the MobileNumberActivity it
 * starts and waits for the partner domain id. The tests check four things: an anonymous token the
 * backend knows and the partner name are saved; a valid number opens LoginOtpActivity showing the
 * full number; a referring number held in CommonUtils.inviteMobNo is shown; and a five-digit
 * number is refused with an error.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class MobileNumberActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** The number screen after the first-run language choice, with its token and partner settings. */
    private MobileNumberActivity numberScreen() {
        LanguagePickerActivity languages = Robolectric.buildActivity(LanguagePickerActivity.class,
                new Intent().putExtra("key", 0)).setup().get();
        ListView list = languages.findViewById(R.id.language_list);
        // The click passes no row view; position 0 chooses the first language.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(languages).getNextStartedActivity();
        // With key 0 the picker goes on to the number screen, unlike the key 1 that the drawer's
        // settings passes.
        assertEquals(MobileNumberActivity.class.getName(), next.getComponent().getClassName());
        MobileNumberActivity screen = Robolectric.buildActivity(MobileNumberActivity.class, next).setup().get();
        TestBackend.idleUntil(() -> !LoginSessionManagement.getDomainID(screen).isEmpty());
        return screen;
    }

    @Test
    public void theNumberOpensTheCodeScreenWithTheAnonymousToken() {
        MobileNumberActivity screen = numberScreen();
        // the anonymous token is kept for the calls before sign-in; the partner settings are saved
        String token = LoginSessionManagement.beforeLogin_getAccessToken(screen);
        // The saved token must be one the backend issued.
        assertTrue(backend.store().knowsToken(token));
        assertEquals("howdy", LoginSessionManagement.getDomainName(screen).toLowerCase());

        ((EditText) screen.findViewById(R.id.otp_phonecode_et)).setText("+91");
        ((EditText) screen.findViewById(R.id.otp_phoneno_et)).setText("9876543210");
        screen.findViewById(R.id.otp_sendtv).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginOtpActivity.class.getName(), next.getComponent().getClassName());
        LoginOtpActivity otp = Robolectric.buildActivity(LoginOtpActivity.class, next).setup().get();
        // The code and number are shown joined: "+91" and "9876543210" give "+919876543210".
        assertTrue(((TextView) otp.findViewById(R.id.tv_login_otp_your_number)).getText().toString()
                .endsWith("+919876543210"));
    }

    @Test
    public void theNumberThatSharedTheAppIsShown() {
        // inviteMobNo is static, so it is reset in finally to keep it from reaching other tests.
        CommonUtils.inviteMobNo = "9840012345";  // as the welcome screen takes it from a share link
        try {
            TextView referrer = numberScreen().findViewById(R.id.refferedBy);
            assertEquals(View.VISIBLE, referrer.getVisibility());
            assertEquals("9840012345", referrer.getText().toString());
        } finally {
            CommonUtils.inviteMobNo = "";
        }
    }

    @Test
    public void aNumberOfWrongLengthIsRefusedOnTheScreen() {
        MobileNumberActivity screen = numberScreen();
        EditText number = screen.findViewById(R.id.otp_phoneno_et);
        ((EditText) screen.findViewById(R.id.otp_phonecode_et)).setText("+91");
        // Five digits is too short for a mobile number, so it is refused on the screen.
        number.setText("98765");
        screen.findViewById(R.id.otp_sendtv).performClick();

        assertEquals(screen.getString(R.string.PleaseEnterValidMobileNo), String.valueOf(number.getError()));
        // Every started intent is drained, and none may name the code screen. Intents with no
        // component are allowed through.
        for (Intent next = shadowOf(screen).getNextStartedActivity(); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(LoginOtpActivity.class.getName()));
        }
    }
}
