package howdy.app.com.howdy.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.Robolectric;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;

/** The sign-in as the app's screens do it, for the tests of the screens that follow it. */
final class LoginFlow {

    private LoginFlow() {
    }

    /** The code screen as the number screen opens it for +91 and the number. */
    static LoginOtpActivity codeScreen(String number) {
        MobileNumberActivity numberScreen = Robolectric.buildActivity(MobileNumberActivity.class).setup().get();
        TestBackend.idleUntil(() -> !LoginSessionManagement.getDomainID(numberScreen).isEmpty());
        ((EditText) numberScreen.findViewById(R.id.otp_phonecode_et)).setText("+91");
        ((EditText) numberScreen.findViewById(R.id.otp_phoneno_et)).setText(number);
        numberScreen.findViewById(R.id.otp_sendtv).performClick();
        Intent next = shadowOf(numberScreen).getNextStartedActivity();
        LoginOtpActivity otp = Robolectric.buildActivity(LoginOtpActivity.class, next).setup().get();
        // the phone sign-in service hands over its verification id on the main looper
        TestBackend.idleUntil(() -> true);
        return otp;
    }

    static void confirm(LoginOtpActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.confirm_otp_noet)).setText(code);
        otp.findViewById(R.id.confirm_otptv).performClick();
    }

    /** Signs in a number with an SMS code; answers the intent of the screen that follows. */
    static Intent signIn(String number, Class<?> next) {
        LoginOtpActivity otp = codeScreen(number);
        confirm(otp, "123456");
        return opened(otp, next);
    }

    /** Waits until the activity opens a screen of that class; answers its intent. */
    static Intent opened(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        TestBackend.idleUntil(() -> {
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && found[0] == null;
                 next = shadowOf(activity).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
