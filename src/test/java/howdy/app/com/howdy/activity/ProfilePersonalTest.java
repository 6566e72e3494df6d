/*
 * Tests the profile editor reached from the own profile's edit and add buttons. Each test taps a
 * button on the own profile, follows it to the editor and fills fields. save then confirms the
 * "Profile updated" box and follows back to the reloaded profile. Results are checked in the
 * signed-in user's JSON record in the backend store and in the texts of the reloaded profile list.
 * Covered are the about text, personal details with a cropped picture, a refused storage
 * permission, a sport under its category, an emergency contact's number check and a past job set
 * with a date picker.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** Editing the sections of the own profile, from the profile's own edit and add buttons. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePersonalTest {

    private Backend backend;
    private JSONObject user;
    private int mark;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Only the emergency-contact test uses mark, to see whether an update request went out.
        mark = backend.requests().size();
        user = TestBackend.signIn("9000000001", "Asha");
    }

    /** Taps a button of the own profile; answers the profile, which has started the editor. */
    private static ProfileActivity tapOnOwnProfile(int button) {
        // The profile, not the editor, is returned, so a caller can follow the started editor
        // itself, as the sport test does inside the store's lock.
        ProfileActivity profile = ProfileActivityTest.openOwnProfile();
        RecyclerView list = ProfileActivityTest.showSections(profile);
        ProfileScreens.layOut(list);
        list.findViewById(button).performClick();
        return profile;
    }

    /** Taps a button of the own profile and follows it to the editor. */
    private ProfilePersonal edit(int button) {
        return ProfileScreens.follow(tapOnOwnProfile(button), ProfilePersonal.class);
    }

    /** Saves, waits for the "Profile updated" box and confirms it: the profile comes back. */
    private RecyclerView save(ProfilePersonal editor) {
        editor.findViewById(R.id.img_btn_update).performClick();
        // The dialog must be showing and hold the message view, which tells the result box apart
        // from a loading dialog that may be the latest one first.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.textView_display_msg) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Profile updated", ((TextView) done.findViewById(R.id.textView_display_msg)).getText().toString());
        done.findViewById(R.id.rly_button_ok).performClick();
        // Confirming the box starts the profile again, and the returned list is the reloaded one,
        // so tests can read the new texts.
        return ProfileActivityTest.showSections(ProfileScreens.follow(editor, ProfileActivity.class));
    }

    /** The personal form's fields other than the name, as a user fills them in. */
    private static void fillPersonalDetails(ProfilePersonal editor) {
        ((TextView) editor.findViewById(R.id.date_of_birth)).setText("1990-04-01");
        ((EditText) editor.findViewById(R.id.current_position)).setText("Coach");
        ((EditText) editor.findViewById(R.id.orgnaization)).setText("Acme");
        ((EditText) editor.findViewById(R.id.address)).setText("Chennai");
        ((EditText) editor.findViewById(R.id.zipcode)).setText("600001");
    }

    @Test
    public void theAboutTextIsChanged() throws Exception {
        // a profile without sports still fills in its about text
        user.getJSONObject("user_profiles").put("about_me", "I run marathons");
        ProfilePersonal editor = edit(R.id.abtedt_img);
        EditText about = editor.findViewById(R.id.about);
        // the editor fills in the text the profile holds
        TestBackend.idleUntil(() -> about.getText().toString().equals("I run marathons"));
        about.setText("Trail runner");
        RecyclerView profile = save(editor);
        assertEquals("Trail runner", user.getJSONObject("user_profiles").getString("about_me"));
        assertTrue(ProfileScreens.texts(profile).contains("Trail runner"));
    }

    @Test
    public void thePictureOpensThePersonalEditorForAUserWithNoGender() throws Exception {
        ProfilePersonal editor = edit(R.id.authorImageView1);
        // Position 0 of the gender spinner is where a user with no gender starts.
        assertEquals(0, ((Spinner) editor.findViewById(R.id.gender)).getSelectedItemPosition());
        // a new picture: no address of a file comes back, only the cropped bitmap
        editor.onActivityResult(ProfilePersonal.REQUEST_CODE_CROP_IMAGE, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        // The 8 by 6 bitmap is recognised on the editor's image by its height of 6.
        assertEquals(6, ((BitmapDrawable) editor.add_event_imageiv.getDrawable()).getBitmap().getHeight());
        fillPersonalDetails(editor);
        save(editor);
        assertEquals("Coach", user.getJSONObject("user_profiles").getString("occupation"));
        // A non-empty profile_url shows the save uploaded the cropped picture along with the
        // details.
        assertFalse(user.getJSONObject("user_profiles").getString("profile_url").isEmpty());
    }

    @Test
    public void theAddButtonSavesThePersonalDetails() throws Exception {
        ProfilePersonal editor = edit(R.id.personal_add);
        ((EditText) editor.findViewById(R.id.name)).setText("Asha");
        fillPersonalDetails(editor);
        save(editor);
        assertEquals("Acme", user.getJSONObject("user_profiles").getString("organization"));
    }

    @Test
    public void aStoragePermissionRefusedForGoodIsNotAskedForAgain() throws Exception {
        ProfilePersonal editor = edit(R.id.authorImageView1);
        editor.findViewById(R.id.add_event_imageiv).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        // "don't ask again": the platform answers at once and offers no rationale
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // assertSame shows the refusal led to no second request.
        assertSame(asked, shadowOf(editor).getLastRequestedPermission());
        assertEquals(editor.getString(R.string.due_to_missing_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSportIsAddedUnderItsCategory() throws Exception {
        ProfileActivity own = tapOnOwnProfile(R.id.sports_add_no);
        final ProfilePersonal editor;
        // a tap on the category while its names are still on their way opens an empty picker
        synchronized (backend.store()) {
            editor = ProfileScreens.follow(own, ProfilePersonal.class);
            editor.findViewById(R.id.choose_cate).performClick();
            assertEquals(0, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.category_list)).getAdapter().getCount());
        }
        // The empty picker is closed so that the boxes raised later are the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        // the category names come from the sub-categories
        TestBackend.idleUntil(() -> editor.categorys != null);
        TextView category = editor.findViewById(R.id.choose_cate);
        EditText affiliations = editor.findViewById(R.id.affiltions);
        // past 100 characters a box says so; cleared, the field takes ordinary text again
        affiliations.setText("x".repeat(101));
        affiliations.append("x");
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        affiliations.setText("");
        affiliations.setText("College team");
        // a name that is no category is refused on the form
        category.setText("Quidditch");
        editor.findViewById(R.id.img_btn_update).performClick();
        // The category is checked on the form when update is tapped, before any request, and the
        // error is this literal message.
        assertEquals("Please Enter Valid Category", String.valueOf(category.getError()));
        category.setText("Football");
        RecyclerView profile = save(editor);
        // The name is stored as its codes, category "12" and category_id "1". Index 0 is the new
        // entry, since this user started with no sports.
        JSONObject sport = user.getJSONArray("sports").getJSONObject(0);
        assertEquals("12", sport.getString("category"));
        assertEquals("1", sport.getString("category_id"));
        assertEquals("College team", sport.getString("title"));
        // The profile turns the code back into the name, which may come in after the list itself,
        // so the test waits for it.
        TestBackend.idleUntil(() -> ProfileScreens.texts(profile).contains("Football"));
        assertTrue(ProfileScreens.texts(profile).contains("College team"));
    }

    @Test
    public void anEmergencyContactNeedsATenDigitNumber() throws Exception {
        ProfilePersonal editor = edit(R.id.emergency_add_no);
        ((EditText) editor.findViewById(R.id.person_name)).setText("Meena");
        ((Spinner) editor.findViewById(R.id.relationship)).setSelection(1);
        EditText phone = editor.findViewById(R.id.phone_num);
        // Eight digits where ten are needed: the update is refused on the form and no request is
        // sent.
        phone.setText("98400123");
        editor.findViewById(R.id.img_btn_update).performClick();
        assertEquals("Please Enter Valid 10 digit  Mobile  Number", String.valueOf(phone.getError()));
        // since(mark) lists this test's requests; updateusersotherdetails is the request whose
        // absence shows nothing was sent.
        assertFalse(TestBackend.since(mark).toString().contains("updateusersotherdetails"));

        phone.setText("9840012345");
        RecyclerView profile = save(editor);
        JSONObject contact = user.getJSONArray("user_emergency_contacts").getJSONObject(0);
        assertEquals("Meena", contact.getString("name"));
        assertEquals("9840012345", contact.getString("phone_number"));
        assertEquals("2", contact.getString("relation_ship"));
        // The contact lands in user_emergency_contacts only, and the other list stays empty.
        assertEquals(0, user.getJSONArray("user_emergency_contacts_other").length());
        assertTrue(ProfileScreens.texts(profile).contains("Meena"));
    }

    @Test
    public void aPastJobIsAdded() throws Exception {
        ProfilePersonal editor = edit(R.id.past_exp_add_no);
        ((EditText) editor.findViewById(R.id.name)).setText("Acme");
        ((EditText) editor.findViewById(R.id.past_pos)).setText("Trainer");
        ((EditText) editor.findViewById(R.id.location)).setText("Chennai");
        ((TextView) editor.findViewById(R.id.start_date)).setText("2016-01-01");
        // a recent end date may be picked
        editor.findViewById(R.id.end_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.getDatePicker().getMaxDate() > System.currentTimeMillis());
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        // Month 11 is December, because DatePicker months count from 0, so the field reads
        // lastYear-12-31.
        picker.updateDate(lastYear, 11, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's click is handled through the main looper, so it is idled before
        // the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(lastYear + "-12-31", ((TextView) editor.findViewById(R.id.end_date)).getText().toString());
        ((EditText) editor.findViewById(R.id.address)).setText("Ran the weekend classes");
        RecyclerView profile = save(editor);
        JSONArray works = user.getJSONArray("user_works");
        assertEquals("Trainer", works.getJSONObject(0).getString("position"));
        // The start date is stored as typed, under start_dates.
        assertEquals("2016-01-01", works.getJSONObject(0).getString("start_dates"));
        assertTrue(ProfileScreens.texts(profile).contains("Trainer"));
    }
}
