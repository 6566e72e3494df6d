/*
 * Tests of the Events tab on the main screen and of the My events list, with events created
 * through ApiUser and invites added straight to the store. firstRow is shared with the other
 * activity tests: it lays a RecyclerView out and returns the row with a given title. eventsTab
 * selects the bottom bar item and returns the fragment it shows. Clicking a row checks which
 * activity opens and with which event id.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.EventApi;
import howdy.app.com.howdy.ApiUser;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.EventExploreFragment;
import howdy.app.com.howdy.fragments.EventMyFragment;

/** The Events tab (Explore) and the My events list. */
@RunWith(RobolectricTestRunner.class)
public class ExploreEventsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** Lays the list out on a phone-sized screen and answers its first row. */
    static View firstRow(RecyclerView list, String title) {
        // A RecyclerView binds rows only after measure and layout. Only rows that fit on a 1080 by
        // 1920 screen exist as children, so the title must be among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.txt_event_name)).getText().toString())) return row;
        }
        // Fails the calling test when no laid-out row shows the title.
        throw new AssertionError("no row " + title);
    }

    /** The bottom bar's Events tab. */
    private static EventExploreFragment eventsTab(MainActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // The third bottom bar item is the Events tab.
        nav.setSelectedItemId(nav.getMenu().getItem(2).getItemId());
        // Lets the fragment transaction the selection posted run before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (EventExploreFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    @Test
    public void anEmptyEventsTabOffersToCreateAnEvent() {
        TestBackend.signIn("+15550001", "Ana");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView create = eventsTab(main).getView().findViewById(R.id.txt_create_event);
        // The create prompt appears only once the empty result has loaded.
        TestBackend.idleUntil(create::isShown);
        assertEquals(main.getString(R.string.createevent), create.getText().toString());
    }

    @Test
    public void theEventsTabListsPublicEventsAndThoseTheUserIsInvitedTo() throws Exception {
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        String jazz = bea.createEvent("title=Jazz+night&address=Bengaluru&date_time=2030-05-01+19:30");
        // Events with event_type_id 2 are private here. Ana is invited to this one, not to the
        // Garden party created next.
        String party = bea.createEvent("title=Secret+party&date_time=2030-05-02+20:00&event_type_id=2");
        bea.createEvent("title=Garden+party&date_time=2030-05-03+20:00&event_type_id=2");
        // A funding campaign, which the Events tab leaves out.
        bea.createEvent("title=New+pitch&date_time=2030-06-01+10:00&is_funding=1&goal_price=500");
        EventApi.addInvite(backend.store(), "event", party, null, "+15550001", "2");
        TestBackend.signIn("+15550001", "Ana");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventExploreFragment explore = eventsTab(main);
        TestBackend.idleUntil(() -> explore.mAdapter.getItemCount() > 0);

        // the private party Ana is invited to, the public event; no other private event, no campaign
        assertEquals(2, explore.mAdapter.getItemCount());
        // The badge on the main screen shows 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.badge_text_Count)).getText().toString());
        View row = firstRow(explore.recyclerView, "Jazz night");
        assertEquals("Bea", ((TextView) row.findViewById(R.id.txt_event_organizer)).getText().toString());
        // The day of 2030-05-01 is shown as two digits.
        assertEquals("01", ((TextView) row.findViewById(R.id.txt_event_day)).getText().toString());
        row.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Tapping a public event's row opens the buy screen for that event.
        assertEquals(Event_Buy_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(jazz, next.getStringExtra("event_id"));
    }

    @Test
    public void myEventsListsTheUsersOwnEventsAndOpensTheAdminScreen() throws Exception {
        ApiUser.join(backend, "+15550002", "Bea").createEvent("title=Jazz+night&date_time=2030-05-01+19:30");
        JSONObject ana = TestBackend.signIn("+15550001", "Ana");
        String club = ApiUser.of(backend, ana).createEvent("title=Book+club&date_time=2030-05-04+18:00");

        // Key 11 opens FragmentActivity on the My events fragment.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("howdy.app.com.howdy", FragmentActivity.class.getName()).putExtra("key", 11);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
        EventMyFragment mine = (EventMyFragment) fragment;
        TestBackend.idleUntil(() -> mine.mAdapter.getItemCount() > 0);

        // Only Ana's own Book club is listed, not Bea's Jazz night.
        assertEquals(1, mine.mAdapter.getItemCount());
        firstRow(mine.recyclerView, "Book club").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // An own event opens the admin screen instead of the buy screen.
        assertEquals(EventAdminActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(club, next.getStringExtra("event_id"));
    }
}
