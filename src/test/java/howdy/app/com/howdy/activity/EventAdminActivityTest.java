/*
 * Robolectric tests that drive an event's admin screen against the in-process test backend. Each
 * test starts a fresh backend, signs Ana in, creates a paid event and opens the admin activity. It
 * taps one of the admin activity's edit rows and builds the editor activity from the intent that
 * tap started. It then fills the editor's form and waits until the event row that stored() reads
 * from the store shows the change. Loads and saves are asynchronous, so every check waits on a
 * condition through TestBackend.idleUntil instead of asserting at once.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import howdy.app.com.howdy.ApiUser;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.utils.CommonUtils;

/** The admin page of an event, its editors and free tickets. */
@RunWith(RobolectricTestRunner.class)
public class EventAdminActivityTest {

    /**
     * A new backend per test, so tables start empty and lookups such as all().get(0) find only
     * what this test created.
     */
    private Backend backend;
    /**
     * Id string returned by createEvent. open() and stored() both read it, so a test may replace
     * it before calling open().
     */
    private String event;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        JSONObject ana = TestBackend.signIn("+15550001", "Ana");
        // The body is form-encoded, so '+' stands for a space: the title is stored as "Jazz night"
        // and the date as "2030-05-01 19:30".
        event = ApiUser.of(backend, ana).createEvent("title=Jazz+night&address=Bengaluru&date_time=2030-05-01+19:30&is_paid=1");
    }

    /**
     * Passes the event id and is_admin "1" as extras. It returns only once the title has loaded,
     * so later clicks act on a filled screen rather than an empty one.
     */
    private EventAdminActivity open() {
        Intent intent = new Intent().setClassName("howdy.app.com.howdy", EventAdminActivity.class.getName())
                .putExtra("event_id", event).putExtra("is_admin", "1");
        // setup() runs the activity through create, start and resume, which starts its request for
        // the event.
        EventAdminActivity admin = Robolectric.buildActivity(EventAdminActivity.class, intent).setup().get();
        TextView name = admin.findViewById(R.id.txt_name);
        TestBackend.idleUntil(() -> name.getText().toString().equals("Jazz night"));
        return admin;
    }

    /**
     * Reads the row straight from the backend store on every call, so the wait conditions that use
     * it see each save as soon as it lands.
     */
    private JSONObject stored() {
        return backend.store().table("events").get(event);
    }

    @Test
    public void theAdminSeesTheEventAndChangesItsDateAndTime() throws Exception {
        EventAdminActivity admin = open();
        assertEquals("By Ana", ((TextView) admin.findViewById(R.id.txt_by_name)).getText().toString());
        // The stored date 2030-05-01 is shown as month name plus two-digit day.
        assertEquals("May 01", ((TextView) admin.findViewById(R.id.txt_month_and_date)).getText().toString());

        admin.findViewById(R.id.llyout_edit_date).performClick();
        // Robolectric only records the started intent without launching it, so the test builds the
        // editor from that intent itself.
        Intent next = shadowOf(admin).getNextStartedActivity();
        Edit_Event_datatime editor = Robolectric.buildActivity(Edit_Event_datatime.class, next).setup().get();
        TextView date = editor.findViewById(R.id.txt_event_date);
        // Waits for the stored date to appear, so the new choice is made on a form that has
        // finished loading.
        TestBackend.idleUntil(() -> date.getText().toString().equals("2030-05-01"));
        // Picks 8 May 2030 at 18:00 on the editor's pickers.
        AddEventActivityTest.chooseDateAndTime(editor, 2030, 5, 8, 18, 0);
        editor.findViewById(R.id.img_btn_next).performClick();
        // The backend keeps the chosen "2030-05-08 18:00" as an ISO timestamp with a +0000 offset.
        TestBackend.idleUntil(() -> stored().optString("date_time").equals("2030-05-08T18:00:00+0000"));
        TestBackend.idleUntil(() -> editor.isFinishing());
    }

    @Test
    public void theAdminRenamesTheEvent() throws Exception {
        EventAdminActivity admin = open();
        admin.findViewById(R.id.llyout_edit_title).performClick();
        Intent next = shadowOf(admin).getNextStartedActivity();
        assertEquals(Edit_Event_Title.class.getName(), next.getComponent().getClassName());
        // The click also leaves the event id in a static field of CommonUtils, which the editor
        // can read as well as the intent.
        assertEquals(event, CommonUtils.event_id);

        Edit_Event_Title editor = Robolectric.buildActivity(Edit_Event_Title.class, next).setup().get();
        EditText title = editor.findViewById(R.id.edt_add_event);
        TestBackend.idleUntil(() -> title.getText().toString().equals("Jazz night"));
        title.setText("Jazz night live");
        ((EditText) editor.findViewById(R.id.edt_add_event_description)).setText("Two sets");
        editor.findViewById(R.id.img_btn_next).performClick();
        TestBackend.idleUntil(() -> stored().optString("title").equals("Jazz night live"));
        assertEquals("Two sets", stored().getString("event_description"));
        // untouched, who may start a discussion stays as it was
        assertEquals(0, stored().getInt("is_discussion"));
    }

    @Test
    public void anUpdateTheBackendRefusesIsNotShownAsDone() throws Exception {
        EventAdminActivity admin = open();
        admin.findViewById(R.id.llyout_edit_title).performClick();
        Edit_Event_Title editor = Robolectric.buildActivity(Edit_Event_Title.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        EditText title = editor.findViewById(R.id.edt_add_event);
        TestBackend.idleUntil(() -> title.getText().toString().equals("Jazz night"));
        // Removing the row makes the backend refuse the update that follows.
        backend.store().table("events").remove(stored().get("id"));  // deleted meanwhile
        editor.findViewById(R.id.img_btn_next).performClick();
        // Holds the progress dialog the save shows. Once it closes, the latest dialog must still
        // be this one, which proves no success box opened after it.
        Dialog updating = ShadowDialog.getLatestDialog();
        TestBackend.idleUntil(() -> !updating.isShowing());
        // no "updated" box follows
        assertSame(updating, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theAdminMakesTheEventAFixtureBetweenTwoTeams() throws Exception {
        // Ana's user row, found by mobile number, owns the two groups created next.
        JSONObject ana = backend.store().table("users").find("mobile", "+15550001");
        JSONObject lions = Group_Details_ViewTest.group(backend, ana, "Lions", "2", "0");
        JSONObject tigers = Group_Details_ViewTest.group(backend, ana, "Tigers", "2", "0");
        EventAdminActivity admin = open();
        admin.findViewById(R.id.llyout_edit_title).performClick();
        Edit_Event_Title editor = Robolectric.buildActivity(Edit_Event_Title.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        AutoCompleteTextView teamA = editor.findViewById(R.id.teama);
        AutoCompleteTextView teamB = editor.findViewById(R.id.teamb);
        // Waits until the team suggestions hold exactly the two groups.
        TestBackend.idleUntil(() -> teamA.getAdapter() != null && teamA.getAdapter().getCount() == 2);
        // Advances the main looper by 50 ms, so delayed posts have run before the fixtures toggle
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        editor.findViewById(R.id.fixtures).performClick();
        // a tap on a suggestion of each drop-down
        ListView suggestions = new ListView(editor);
        // The item click listeners are called directly with a ListView over the same adapter.
        // Position 0 goes to team A and position 1 to team B, which the asserts below show are
        // Lions and Tigers.
        suggestions.setAdapter(teamA.getAdapter());
        teamA.getOnItemClickListener().onItemClick(suggestions, null, 0, 0);
        teamB.getOnItemClickListener().onItemClick(suggestions, null, 1, 1);
        editor.findViewById(R.id.img_btn_next).performClick();
        // Saving with the toggle on stores fixtures as 1, along with both team ids.
        TestBackend.idleUntil(() -> stored().optInt("fixtures") == 1);
        assertEquals(lions.getInt("id"), stored().getInt("team_a_id"));
        assertEquals(tigers.getInt("id"), stored().getInt("team_b_id"));
    }

    @Test
    public void theAdminMovesTheEventToAPlaceThatGivesItsCoordinates() throws Exception {
        EventAdminActivity admin = open();
        // The donate button is hidden for this event.
        assertEquals(View.GONE, admin.findViewById(R.id.donateButt).getVisibility());
        admin.findViewById(R.id.llyout_edit_location).performClick();
        Edit_Event_Location editor = Robolectric.buildActivity(Edit_Event_Location.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        EditText place = editor.findViewById(R.id.edt_event_location);
        TestBackend.idleUntil(() -> place.getText().toString().equals("Bengaluru"));
        place.setText("Chennai");
        editor.findViewById(R.id.img_btn_next).performClick();
        TestBackend.idleUntil(() -> stored().optString("address").equals("Chennai"));
        // The backend stores the latitude it resolves for the new address, not just the text.
        assertEquals("13.0827", stored().getString("latitude"));
    }

    @Test
    public void theAdminAddsATicket() throws Exception {
        EventAdminActivity admin = open();
        admin.findViewById(R.id.llyout_ticket_pricing).performClick();
        Intent next = shadowOf(admin).getNextStartedActivity();
        Edit_Event_Ticketpricing pricing = Robolectric.buildActivity(Edit_Event_Ticketpricing.class, next).setup().get();
        ((EditText) pricing.findViewById(R.id.edt_ticket_type)).setText("General");
        ((EditText) pricing.findViewById(R.id.edt_ticket_price)).setText("25");
        ((EditText) pricing.findViewById(R.id.edt_ticket_count)).setText("5");
        pricing.findViewById(R.id.btn_add_ticket).performClick();
        ListView tickets = pricing.findViewById(R.id.listview_tickets);
        // Waits until the ticket list shows the single ticket. The table was empty, so get(0) is
        // that ticket.
        TestBackend.idleUntil(() -> tickets.getAdapter() != null && tickets.getAdapter().getCount() == 1);
        JSONObject ticket = backend.store().table("event_tickets").all().get(0);
        assertEquals("General", ticket.getString("type"));
        assertEquals(event, ticket.getString("event_id"));
    }

    @Test
    public void theAdminGivesAContactAFreeTicket() throws Exception {
        ApiUser ann = ApiUser.join(backend, "+15550003", "Ann");
        EventAdminActivity admin = open();
        admin.findViewById(R.id.llyout_free_tickets).performClick();
        // Confirms the dialog that the free tickets row opens before the contact picker starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_button_ok).performClick();
        Intent next = shadowOf(admin).getNextStartedActivity();
        // The contacts provider and READ_CONTACTS must both be in place before the picker is
        // built, or it has no contacts to list.
        Robolectric.buildContentProvider(Group_Details_ViewTest.Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        FreeTicketContactList pick = Robolectric.buildActivity(FreeTicketContactList.class, next).setup().get();
        ((ListView) pick.findViewById(R.id.listview_contacts)).setItemChecked(0, true);
        pick.findViewById(R.id.btn_invite_contacts).performClick();
        TestBackend.idleUntil(pick::isFinishing);

        // Ann's tickets hold it, at price 0, and the sales report lists it
        JSONObject mine = ann.call("GET", "purchase_event", null).getJSONArray("data").getJSONObject(0);
        // A free ticket is recorded at price "0" on the invitee's own purchase list.
        assertEquals("0", mine.getJSONArray("TicketDetails").getJSONObject(0).getString("price"));
        admin.findViewById(R.id.llyout_sales_report).performClick();
        Edit_Event_SalesReport report = Robolectric.buildActivity(Edit_Event_SalesReport.class, shadowOf(admin).getNextStartedActivity()).setup().get();
        ListView sales = report.findViewById(R.id.listview_sales);
        // The sales report has exactly one row, the free ticket, and the next line checks that the
        // row names Ann.
        TestBackend.idleUntil(() -> sales.getAdapter() != null && sales.getAdapter().getCount() == 1);
        assertTrue(sales.getAdapter().getItem(0).toString().contains("Ann"));
    }

    @Test
    public void anEventUnderWayCanBeTrackedLive() throws Exception {
        // Builds a start time one hour ahead in UTC, in the same "yyyy-MM-dd HH:mm" form with '+'
        // for the space. For example, at 10:00 UTC it gives "...+11:00".
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String soon = utc.format(new java.util.Date(System.currentTimeMillis() + 3600_000L)).replace(' ', '+');
        // Creates a second event as the first stored user and replaces event, so open() and
        // stored() act on this near event.
        event = ApiUser.of(backend, backend.store().table("users").all().get(0)).createEvent("title=Jazz+night&date_time=" + soon);
        EventAdminActivity admin = open();
        android.widget.Button track = admin.findViewById(R.id.img_btn_next);
        // The track button becomes visible for this event, which starts within the hour.
        TestBackend.idleUntil(() -> track.getVisibility() == android.view.View.VISIBLE);
        track.performClick();
        // After the tap, the button's label turns to Stop and the backend stores "start" in track.
        TestBackend.idleUntil(() -> track.getText().toString().equals(admin.getString(R.string.Stop)));
        assertEquals("start", stored().getString("track"));
    }
}
