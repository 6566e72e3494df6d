/*
 * Drives the child registration form against the in-process test backend. One test uploads an ID
 * proof through the permission and chooser steps, then sets a cropped child photo and submits the
 * details. It checks the stored attachment, the family record and the fee screen that opens next.
 * The other test submits after the backend has been started again, so the session is gone, and
 * checks the refusal. Each test signs a parent in and builds the form directly. Results are read
 * straight from the backend's store tables.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import backend.Backend;
import backend.Store;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFormListTest {

    /**
     * The backend started for the current test; uploaded files and table rows are checked in its
     * store.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** A small photo of an ID card, as a file the file picker hands back. */
    private static File photo(Activity activity) throws Exception {
        // The file is written to the activity's cache directory, so a plain file URI can point the
        // form at it.
        File file = new File(activity.getCacheDir(), "idproof.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×25 PNG keeps the upload small; its byte length is compared with the stored file
            // later.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Looks the field up by id and sets its text; a missing id makes the setText call throw.
     */
    private static void type(Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The child's details as a parent types them. */
    private static void fillChildDetails(Activity form) {
        type(form, R.id.name, "Anu");
        type(form, R.id.scl_name, "Community School");
        type(form, R.id.joining_datee, "2024-6-1");
        type(form, R.id.batch_timing, "17:30");
        type(form, R.id.height, "120");
        type(form, R.id.weight, "24");
        type(form, R.id.dob, "2016-3-9");
        // This value is read back from the stored registration in the first test.
        type(form, R.id.athletics, "100 M");
        type(form, R.id.blood_group, "O+");
    }

    @Test
    public void theIdProofIsUploadedAndTheFamilyRegisteredThenTheMembershipFeeIsAsked() throws Exception {
        // The returned parent record's id is used later to find the family rows whose parent_id
        // points at it.
        JSONObject parent = TestBackend.signIn("+919876533333", "Kiran");
        // as the sign-in opens it when the user has no family registered yet
        RegistrationFormList form = Robolectric.buildActivity(RegistrationFormList.class).setup().get();

        // the upload button prepares the bucket folder and asks to read the storage
        form.findViewById(R.id.imagebutton).performClick();
        // The click's first visible effect is a file under the UserIdProof prefix of the bucket
        // store; the test waits for it before going on to the permission step.
        TestBackend.idleUntil(() -> backend.store().files().keySet().stream()
                .anyMatch(k -> k.startsWith("uploads.example/webimages/client/images/UserIdProof")));
        // The permission is granted in the shadow application, and the callback is then fed
        // request code 1 and a granted result, as the system would do after its dialog.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        form.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once permission is granted, a chooser is started for a result; the picked file is
        // returned against this intent.
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File idProof = photo(form);
        // The chosen file comes back as the result's data URI, as a document picker would return
        // it.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(idProof)));
        // a document for the upload, not a photo to crop
        for (ShadowActivity.IntentForResult next = shadowOf(form).getNextStartedActivityForResult(); next != null;
             next = shadowOf(form).getNextStartedActivityForResult()) {
            // Each activity started after the file came back is checked, so a crop request
            // anywhere in the queue fails the test.
            assertNotEquals("com.android.camera.action.CROP", next.intent.getAction());
        }

        // the photo goes to the bucket store, then is registered as an attachment
        TestBackend.idleUntil(() -> backend.store().table("attachments").all().size() == 1);
        JSONObject attachment = backend.store().table("attachments").all().get(0);
        assertEquals("UserIdProof", attachment.getString("class"));
        // The s3_url is the backend's base URL followed by the store key, so cutting off the base
        // leaves the key that indexes the files map.
        String key = attachment.getString("s3_url").substring(backend.url().length());
        assertTrue(key, key.startsWith("uploads.example/webimages/client/images/UserIdProof/") && key.endsWith("/idproof.png"));
        // Equal byte counts show the stored file is as long as the picked one.
        assertEquals(idProof.length(), backend.store().files().get(key).length);
        // an ID document is no public file: its address alone doesn't read it
        assertEquals(403, ((HttpURLConnection) new URL(attachment.getString("s3_url")).openConnection()).getResponseCode());
        // Waits for the success toast, which confirms the app saw the attachment registered.
        TestBackend.idleUntil(() -> "File Attached Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // the child's photo: no address of a file comes back, only the cropped bitmap
        form.onActivityResult(RegistrationFormList.REQUEST_CODE_CROP_IMAGE, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        // A height of 6 matches the 8×6 bitmap from the crop extra, not the 40×25 ID photo, so the
        // cropped bitmap became the profile image.
        assertEquals(6, ((BitmapDrawable) form.profile_img.getDrawable()).getBitmap().getHeight());
        fillChildDetails(form);
        // Submits the typed details together with the attachment registered above.
        form.findViewById(R.id.img_btn_next).performClick();

        // unpaid: the membership fee comes next
        Intent next = LoginFlow.opened(form, WalletAddcash.class);
        // The extras tell the fee screen that this is the membership fee and how much is
        // available.
        assertEquals("membership", next.getStringExtra("fee"));
        assertEquals("0", next.getStringExtra("available"));
        // Exactly one user row carries the parent's id, so the submit created one child and did
        // not duplicate it.
        List<JSONObject> family = backend.store().table("users").select(u -> Store.same(u.opt("parent_id"), parent.opt("id")));
        assertEquals(1, family.size());
        JSONObject registration = family.get(0).getJSONObject("registration");
        // The registration keeps the attachment id as a string, so the integer id is turned into
        // its decimal text before comparing.
        assertEquals(String.valueOf(attachment.getInt("id")), registration.getString("attachment_id"));
        assertEquals("100 M", registration.getString("athletics"));
        assertEquals("Anu", family.get(0).getJSONObject("user_profiles").getString("first_name"));
    }

    @Test
    public void aRegistrationTheBackendRefusesIsSaidSoAndLeavesTheProfileIncomplete() throws Exception {
        TestBackend.signIn("+919876544444", "Kiran");
        RegistrationFormList form = Robolectric.buildActivity(RegistrationFormList.class).setup().get();
        fillChildDetails(form);
        // Starting the backend again drops the session the form still holds, so the submit that
        // follows is refused.
        TestBackend.start();  // the backend forgets the session's token
        form.findViewById(R.id.img_btn_next).performClick();
        // the server's own word for it
        TestBackend.idleUntil(() -> "invalid token".equals(ShadowToast.getTextOfLatestToast()));
        // is_profile stays false in the app's "preference" file, so the refusal has not marked the
        // profile as complete.
        assertFalse(form.getSharedPreferences("preference", 0).getBoolean("is_profile", false));
    }
}
