/*
 * Tests the profile form that the first sign-in leads to. A full save stores the fields in the
 * backend and then opens home, keeping the registration in shared preferences. The form refuses an
 * email that is no address, turns a cropped bitmap into the profile picture, leaves a storage
 * permission refused for good, and closes its loading dialog after a failed save. Each test gets
 * its form from firstLoginForm and checks the backend's users table, keyed by the number with a
 * +91 prefix.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class ProfilePageActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** The profile form as the first sign-in opens it. */
    private ProfilePageActivity firstLoginForm(String number) {
        // The form is built from the intent the sign-in flow produces, not a bare one.
        Intent intent = LoginFlow.signIn(number, ProfilePageActivity.class);
        return Robolectric.buildActivity(ProfilePageActivity.class, intent).setup().get();
    }

    private static void type(ProfilePageActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void theFirstLoginCompletesTheProfileThenOpensHome() throws Exception {
        ProfilePageActivity form = firstLoginForm("9876511111");
        type(form, R.id.edt_profile_name, "Ravi");
        type(form, R.id.edt_profile_email_id, "ravi@example.org");
        type(form, R.id.edt_profile_organization_name, "City Sports Club");
        type(form, R.id.edt_profile_occupation, "Coach");
        type(form, R.id.edit_text_referred_by, "+919800000000");
        form.findViewById(R.id.img_btn_next).performClick();

        // saved, then read back: the form says so
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok) != null);
        // The store keys users by the number with +91 in front, though the sign-in was given the
        // bare ten digits.
        JSONObject user = backend.store().table("users").find("mobile", "+919876511111");
        assertEquals("Ravi", user.getJSONObject("user_profiles").getString("first_name"));
        assertEquals("ravi@example.org", user.getString("email"));
        assertEquals("Coach", user.getJSONObject("user_profiles").getString("occupation"));
        assertEquals("+919800000000", user.getString("refer_by"));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.rly_button_ok).performClick();

        // the default app (partner 0) has no community fee: home, with the session kept for the next launch
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Mode 0 is Context.MODE_PRIVATE.
        assertTrue(form.getSharedPreferences("preference", 0).getBoolean("is_registered", false));
        assertEquals("Ravi", form.getSharedPreferences("preference", 0).getString("firstname", ""));
    }

    @Test
    public void anEmailThatIsNoAddressIsRefusedOnTheForm() throws Exception {
        ProfilePageActivity form = firstLoginForm("9876522222");
        EditText email = form.findViewById(R.id.edt_profile_email_id);
        type(form, R.id.edt_profile_name, "Meena");
        email.setText("meena.example.org");
        form.findViewById(R.id.img_btn_next).performClick();

        // The error is a CharSequence, so String.valueOf compares it as text and still works if it
        // is null.
        assertEquals(form.getString(R.string.EnterValidEmail), String.valueOf(email.getError()));
        // An always-true condition only drains pending work, so any request the click had queued
        // would have reached the store before the email is read.
        TestBackend.idleUntil(() -> true);
        // The stored email stays empty, showing the refused address was never sent.
        assertTrue(backend.store().table("users").find("mobile", "+919876522222").getString("email").isEmpty());
    }

    @Test
    public void aCropThatReturnsOnlyItsBitmapGivesThePicture() throws Exception {
        ProfilePageActivity form = firstLoginForm("9876533333");
        // no address of a file comes back, only the cropped bitmap
        form.onActivityResult(ProfilePageActivity.REQUEST_CODE_CROP_IMAGE, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        // Height 6, from the 8 by 6 bitmap, shows the cropped bitmap itself was put on the
        // picture.
        assertEquals(6, ((BitmapDrawable) form.img_profile.getDrawable()).getBitmap().getHeight());
        type(form, R.id.edt_profile_name, "Ravi");
        type(form, R.id.edt_profile_email_id, "ravi@example.org");
        form.findViewById(R.id.img_btn_next).performClick();
        JSONObject user = backend.store().table("users").find("mobile", "+919876533333");
        // The save must upload the picture, seen as a non-empty profile_url; the condition reads
        // the stored record live while it waits.
        TestBackend.idleUntil(() -> !user.optJSONObject("user_profiles").optString("profile_url").isEmpty());
    }

    @Test
    public void aStoragePermissionRefusedForGoodIsNotAskedForAgain() throws Exception {
        ProfilePageActivity form = firstLoginForm("9876555555");
        form.findViewById(R.id.img_profile).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        // "don't ask again": the platform answers at once and offers no rationale
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // assertSame shows that no second permission request followed the refusal.
        assertSame(asked, shadowOf(form).getLastRequestedPermission());
        assertEquals(form.getString(R.string.due_to_missing_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveTheBackendRefusesClosesTheLoadingDialog() throws Exception {
        ProfilePageActivity form = firstLoginForm("9876544444");
        type(form, R.id.edt_profile_name, "Ravi");
        type(form, R.id.edt_profile_email_id, "ravi@example.org");
        TestBackend.start();  // the backend forgets the session's token
        form.findViewById(R.id.img_btn_next).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog appears on the click itself, before any reply, so it is checked
        // before idling.
        assertTrue(loading.isShowing());
        // The refused save must then dismiss it; the test passes only once it is gone.
        TestBackend.idleUntil(() -> !loading.isShowing());
    }
}
