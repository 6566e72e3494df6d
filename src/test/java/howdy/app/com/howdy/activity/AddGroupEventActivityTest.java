package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.utils.CommonUtils;

/** Creating a free or paid group from the "+" menu's create screen. */
@RunWith(RobolectricTestRunner.class)
public class AddGroupEventActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        TestBackend.signIn("+15550001", "Olga");
    }

    /** The create screen as MainActivity's "+" opens it for groups, ready to fill in. */
    private AddGroupEventActivity open(String freeOrPaid) {
        // "free group" or "paid group" in free_group picks which path the save takes, as the tests
        // below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGroupEventActivity.class)
                .putExtra("free_group", freeOrPaid).putExtra("crated_msg", "group_list").putExtra("group", 1);
        AddGroupEventActivity screen = Robolectric.buildActivity(AddGroupEventActivity.class, intent).setup().get();
        // The form is touched only once both shared category statics are non-null; the wait gives
        // up after ten seconds.
        TestBackend.idleUntil(() -> CommonUtils.catJsonArray != null && CommonUtils.subcatJson != null);
        // Advancing the clock by 50 ms also runs main-looper tasks posted with a short delay,
        // which a plain idle would leave pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen;
    }

    private static void fill(AddGroupEventActivity screen, String title, String description) {
        ((EditText) screen.findViewById(R.id.edt_add_event)).setText(title);
        ((EditText) screen.findViewById(R.id.edt_group_desc)).setText(description);
        screen.findViewById(R.id.img_btn_next).performClick();
    }

    @Test
    public void aFreePrivateGroupIsCreatedAndListedUnderAdmin() throws Exception {
        AddGroupEventActivity screen = open("free group");
        fill(screen, "Chess club", "Weekly games");
        // ProgressDialog is itself an AlertDialog, so the extra check skips the saving spinner and
        // waits for the result dialog to be showing.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(screen.getString(R.string.Groupcreated), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        JSONObject stored = backend.store().table("group_contacts").all().get(0);
        assertEquals("Chess club", stored.getString("title"));
        // No privacy or category was picked, so 3 and category "1" are the values a new group gets
        // by default.
        assertEquals(3, stored.getInt("privacy_id"));
        assertEquals(1, stored.getInt("is_active"));
        assertEquals(0, stored.getInt("is_paid_group"));
        assertEquals("1", stored.getString("category_id"));

        // Key 12 opens the tab listing the groups the user administers, which must now hold
        // exactly the new group.
        Intent admin = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 12);
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class, admin).setup().get();
        RecyclerView list = tab.findViewById(R.id.recyclerviewstatus);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay this list out by itself; without measure and layout the
        // RecyclerView has no child views and getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Chess club", ((TextView) list.getChildAt(0).findViewById(R.id.txt_group_item_title)).getText().toString());
    }

    @Test
    public void aGroupMovedToAnotherCategoryKeepsOnlyThatCategorysSubcategory() throws Exception {
        AddGroupEventActivity screen = open("free group");
        screen.findViewById(R.id.searchMultiSpinnercategory).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reaches the ListView as the second child of the first view in the dialog's custom area,
        // so any change to that dialog's layout breaks this lookup.
        ListView options = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(1);
        // Clicks the first category and then the second; the stored row must carry the second
        // category and only a subcategory of it.
        options.performItemClick(null, 0, 0);
        options.performItemClick(null, 1, 1);
        picker.dismiss();
        // Dismissing and then idling lets the picker apply the choice before the form is saved.
        shadowOf(Looper.getMainLooper()).idle();
        fill(screen, "Salsa nights", "Fridays");
        // Only the stored row is awaited here, not the dialog, because this test checks just the
        // ids.
        TestBackend.idleUntil(() -> !backend.store().table("group_contacts").all().isEmpty());
        JSONObject stored = backend.store().table("group_contacts").all().get(0);
        assertEquals("2", stored.getString("category_id"));
        assertEquals("21", stored.getString("sub_category_id"));
    }

    @Test
    public void anEmptyTitleIsFlaggedAndNothingIsSent() {
        AddGroupEventActivity screen = open("free group");
        fill(screen, "", "Weekly games");
        assertNotNull(((EditText) screen.findViewById(R.id.edt_add_event)).getError());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(backend.requests().contains("POST /api/v1/group_contacts"));
    }

    @Test
    public void aPaidGroupGoesOnToItsMembershipPlans() throws Exception {
        AddGroupEventActivity screen = open("paid group");
        fill(screen, "Tennis academy", "Coached sessions");
        // A paid group is stored first and the screen then moves on to Paid_Group_Activity; the
        // created dialog comes only after the plans are done.
        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent plans = shadowOf(screen).getNextStartedActivity();
        assertEquals(Paid_Group_Activity.class.getName(), plans.getComponent().getClassName());
        JSONObject stored = backend.store().table("group_contacts").all().get(0);
        assertEquals(1, stored.getInt("is_paid_group"));

        Paid_Group_Activity paid = Robolectric.buildActivity(Paid_Group_Activity.class, plans).setup().get();
        paid.findViewById(R.id.btn_add_plan).performClick();
        // An empty plan title is refused with an error on the field, and the list stays empty.
        assertNotNull(((EditText) paid.findViewById(R.id.edt_plan_title)).getError());
        ((EditText) paid.findViewById(R.id.edt_plan_title)).setText("Monthly");
        ((EditText) paid.findViewById(R.id.edt_plan_amount)).setText("25");
        paid.findViewById(R.id.btn_add_plan).performClick();
        assertEquals(1, ((ListView) paid.findViewById(R.id.list_memberships)).getAdapter().getCount());
        paid.findViewById(R.id.btn_paid_group_done).performClick();
        // Done stores the plans and closes the plans screen; the membership row must point at the
        // group through group_contact_id.
        TestBackend.idleUntil(paid::isFinishing);
        JSONObject plan = backend.store().table("group_contact_memberships").all().get(0);
        assertEquals("Monthly", plan.getString("title"));
        assertEquals(stored.getInt("id"), plan.getInt("group_contact_id"));

        // then published as a free group is, and the create form closes
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog published = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.Groupcreated), shadowOf(published).getMessage().toString());
        // The neutral button dismisses the created dialog, and the create form then finishes.
        published.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestBackend.idleUntil(screen::isFinishing);
    }
}
