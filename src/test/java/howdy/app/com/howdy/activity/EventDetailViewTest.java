/*
 * Tests of an event's guest list as its admin sees it. open() builds the screen with admin and
 * unpaid extras and returns the controller, so a test can pause and resume it. One test invites
 * two contacts through the multiple-contact picker, then signs the invitee in to find the event on
 * her invited tab. The other seeds an attendance and two invites directly in the store, then
 * checks the counters, the green filter and removing an invite after a confirm dialog.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.EventApi;
import howdy.app.com.howdy.ApiUser;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.EventInvitedFragment;

/** An event's guests as its admin sees them, inviting contacts and removing an invite. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailViewTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /**
     * Reads the text of a TextView on the screen by id.
     */
    private static String text(EventDetailView screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The event's guest list, as EventAdminActivity's "go to event" opens it for its admin. */
    private static ActivityController<EventDetailView> open(String event, String title) {
        // Built as the admin screen's "go to event" opens it; the title arrives as an extra, not
        // from a request.
        Intent intent = new Intent().setClassName("howdy.app.com.howdy", EventDetailView.class.getName())
                .putExtra("event_id", event).putExtra("event_title", title).putExtra("is_admin", "1").putExtra("is_paid", "0");
        return Robolectric.buildActivity(EventDetailView.class, intent).setup();
    }

    @Test
    public void theAdminInvitesTwoContactsWhoFindTheEventInvited() throws Exception {
        JSONObject ana = TestBackend.signIn("+15550001", "Ana");
        String book = ApiUser.of(backend, ana).createEvent("title=Book+club&date_time=2030-05-01+19:30");
        ActivityController<EventDetailView> guestList = open(book, "Book club");
        EventDetailView screen = guestList.get();
        // since(0) covers every request since the start. Waiting for the invite list request means
        // the picker opens only after the first load.
        TestBackend.idleUntil(() -> TestBackend.since(0).stream().anyMatch(r -> r.startsWith("GET /api/v1/eventsinvitelist/")));

        screen.findViewById(R.id.rly_btn_add_contacts).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        Robolectric.buildContentProvider(Group_Details_ViewTest.Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MultipleContactActivity picker = Robolectric.buildActivity(MultipleContactActivity.class, pick).setup().get();
        ListView contacts = picker.findViewById(R.id.list_contacts);
        // Checks the first two contacts of the provider's list.
        contacts.setItemChecked(0, true);
        contacts.setItemChecked(1, true);
        picker.findViewById(R.id.btn_invite_contacts).performClick();
        TestBackend.idleUntil(picker::isFinishing);
        // The picker confirms the invite with a toast once it finishes.
        assertEquals(picker.getString(R.string.memberadded), ShadowToast.getTextOfLatestToast());

        // back on the guest list, which shows both
        guestList.pause().resume();
        // The pause and resume above make the screen reload, so its list now holds both invitees.
        ListView guests = screen.findViewById(R.id.listview_contacts);
        TestBackend.idleUntil(() -> guests.getAdapter() != null && guests.getAdapter().getCount() == 2);
        // The black counter counts everyone invited.
        assertEquals("2", text(screen, R.id.txt_inside_contact_black));

        // Ann signs in and finds it among the events she is invited to
        TestBackend.signIn("+15550003", "Ann");
        // Key 1 opens FragmentActivity on the invited-events fragment, whose adapter should hold
        // only the Book club event.
        Intent tab = new Intent().setClassName("howdy.app.com.howdy", FragmentActivity.class.getName()).putExtra("key", 1);
        FragmentActivity events = Robolectric.buildActivity(FragmentActivity.class, tab).setup().get();
        EventInvitedFragment invited = (EventInvitedFragment) events.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
        TestBackend.idleUntil(() -> invited.mAdapter.getItemCount() == 1);
        ExploreEventsTest.firstRow(invited.recyclerView, "Book club");
    }

    @Test
    public void theAdminSeesWhoIsComingAndRemovesAnInvite() throws Exception {
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        JSONObject ana = TestBackend.signIn("+15550001", "Ana");
        String jazz = ApiUser.of(backend, ana).createEvent("title=Jazz+night&date_time=2030-05-01+19:30");
        // Bea answers through the attend request, so she appears both as invited and under the
        // green filter.
        bea.call("POST", "eventattend/" + jazz + "/1/2/15550002", "");
        JSONObject carl = EventApi.addInvite(backend.store(), "event", jazz, null, "+15550003", "2");
        EventApi.addInvite(backend.store(), "event", jazz, null, "+15550004", "0");

        EventDetailView screen = open(jazz, "Jazz night").get();
        ListView guests = screen.findViewById(R.id.listview_contacts);
        // Three rows: Bea and the two numbers invited directly in the store.
        TestBackend.idleUntil(() -> guests.getAdapter() != null && guests.getAdapter().getCount() == 3);
        assertEquals("Jazz night", text(screen, R.id.txt_event_title));
        assertEquals("3", text(screen, R.id.txt_inside_contact_black));
        assertEquals("1", text(screen, R.id.txt_inside_contact_green));
        assertEquals("1", text(screen, R.id.txt_inside_contact_red));

        screen.findViewById(R.id.rlyout_contact_green).performClick();
        TestBackend.idleUntil(() -> guests.getAdapter().getCount() == 1);
        // A ListView creates its child rows only after measure and layout, so both are needed
        // before getChildAt.
        guests.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        guests.layout(0, 0, 1080, 1920);
        assertEquals("Bea", ((TextView) guests.getChildAt(0).findViewById(R.id.contact_name)).getText().toString());
        // Bea's row shows the count sent in her attend request.
        assertEquals("2", ((TextView) guests.getChildAt(0).findViewById(R.id.img_count)).getText().toString());

        // back to everyone invited; remove Carl, who has not answered
        screen.findViewById(R.id.rlyout_contact_black).performClick();
        TestBackend.idleUntil(() -> guests.getAdapter().getCount() == 3);
        // Lays the list out again so its children match the three rows of the refreshed adapter.
        guests.layout(0, 0, 1080, 1920);
        View carlRow = null;
        for (int i = 0; i < guests.getChildCount(); i++) {
            // Finds Carl's row by the end of his number, as row order is not assumed.
            if (((TextView) guests.getChildAt(i).findViewById(R.id.contact_number)).getText().toString().endsWith("50003")) carlRow = guests.getChildAt(i);
        }
        carlRow.findViewById(R.id.rly_remove).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.rly_button_ok).performClick();
        // Runs the work the confirm button posted before waiting on its effects.
        shadowOf(Looper.getMainLooper()).idle();
        // Waits for both the deleted invite row and the list dropping to two rows, so neither
        // check races the other.
        TestBackend.idleUntil(() -> backend.store().table("event_invites").get(carl.opt("id")) == null && guests.getAdapter().getCount() == 2);
        assertNull(backend.store().table("event_invites").get(carl.opt("id")));
    }
}
