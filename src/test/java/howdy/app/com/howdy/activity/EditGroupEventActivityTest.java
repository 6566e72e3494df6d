/*
 * Tests of an owner editing a group, starting from the group's page, whose join button reads EDIT
 * for the owner and starts EditGroupEventActivity. The helpers list and choose operate a
 * SingleSpinnerSearch by finding the ListView in the dialog it opens and tapping the item with a
 * given name. One test changes the title, the picture and the category, saves, and checks the
 * stored row and the two PUT requests; the other deletes the group before saving and waits for the
 * loading dialog to close.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.helpers.spinner.SingleSpinnerSearch;

/** The owner edits a group from its page. */
@RunWith(RobolectricTestRunner.class)
public class EditGroupEventActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** The first list under the view, or null. */
    private static ListView list(View view) {
        // A depth-first search that returns the first ListView found in child order, or null. The
        // loop condition rechecks for a ViewGroup, so a plain view ends the search at once.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the named item of a search spinner from the list its dialog offers. */
    private static void choose(SingleSpinnerSearch spinner, String name) {
        // The click opens the spinner's search dialog, and the newest dialog is taken to be that
        // one.
        spinner.performClick();
        ListView items = list(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < items.getCount(); i++) {
            // Items are compared with String.equals, so only items that are Strings can match; if
            // the dialog holds no list, items is null and the loop throws.
            if (name.equals(items.getItemAtPosition(i))) {
                items.performItemClick(null, i, i);
                // Idles the main looper so the selection's handlers run before the next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    @Test
    public void theOwnerRenamesTheGroupFromItsPage() throws Exception {
        JSONObject owner = TestBackend.signIn("+15550001", "Olga");
        JSONObject club = Group_Details_ViewTest.group(backend, owner, "Cricket club", "1", "0");
        Group_Details_View page = Group_Details_ViewTest.open(club, "1");
        TextView edit = page.findViewById(R.id.join_btn);
        // The owner sees EDIT where other users see the join action.
        assertEquals(page.getString(R.string.EDIT), edit.getText().toString());
        edit.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(EditGroupEventActivity.class.getName(), intent.getComponent().getClassName());

        EditGroupEventActivity editor = Robolectric.buildActivity(EditGroupEventActivity.class, intent).setup().get();
        // Gives the editor 50 ms to fill its fields from the group.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        EditText title = editor.findViewById(R.id.edt_add_event);
        assertEquals("Cricket club", title.getText().toString());
        title.setText("Cricket and more");
        // a new picture: no address of a file comes back from the crop, only its bitmap
        editor.onActivityResult(EditGroupEventActivity.REQUEST_CODE_CROP_IMAGE, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)));
        // The crop result carries only a bitmap, 8 by 6, and the image view shows it: height 6.
        assertEquals(6, ((BitmapDrawable) editor.add_event_imageiv.getDrawable()).getBitmap().getHeight());
        // another category, then another again: the last one's first sub-category goes with it
        SingleSpinnerSearch categories = editor.findViewById(R.id.searchMultiSpinnercategory);
        // Waits for the categories to load and for the group's current one to be preselected.
        TestBackend.idleUntil(() -> !categories.getSelectedItems().isEmpty());
        choose(categories, "Music");
        choose(categories, "Dance");
        // Counted first, so the wait below counts only the PUTs caused by this save.
        String put = "PUT /api/v1/group_contacts/" + club.getInt("id");
        long before = backend.requests().stream().filter(put::equals).count();
        editor.findViewById(R.id.img_btn_save).performClick();
        // the edit, then the publish
        TestBackend.idleUntil(() -> backend.requests().stream().filter(put::equals).count() == before + 2);
        JSONObject stored = backend.store().table("group_contacts").get(club.getInt("id"));
        assertEquals("Cricket and more", stored.getString("title"));
        // The stored ids of the last category chosen and its first sub-category.
        assertEquals("2", stored.getString("category_id"));
        assertEquals("21", stored.getString("sub_category_id"));
        // an active public group stays published after an edit
        assertEquals(1, stored.getInt("is_active"));
        assertEquals(0, stored.getInt("is_submit_for_review"));
        // untouched, who may start a discussion stays as it was
        assertEquals(0, stored.getInt("is_discussion"));
    }

    @Test
    public void aSaveTheBackendRefusesClosesTheLoadingDialog() throws Exception {
        JSONObject owner = TestBackend.signIn("+15550001", "Olga");
        JSONObject club = Group_Details_ViewTest.group(backend, owner, "Cricket club", "1", "0");
        Group_Details_View page = Group_Details_ViewTest.open(club, "1");
        page.findViewById(R.id.join_btn).performClick();
        EditGroupEventActivity editor = Robolectric.buildActivity(EditGroupEventActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The row is removed after the editor has loaded, so the save is refused.
        backend.store().table("group_contacts").remove(club.get("id"));  // deleted meanwhile
        editor.findViewById(R.id.img_btn_save).performClick();
        // Taken right after the click, the newest dialog is the loading dialog the save opens.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The test passes only once the refusal has closed that dialog.
        TestBackend.idleUntil(() -> !loading.isShowing());
    }
}
