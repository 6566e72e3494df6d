/*
 * Tests the list of events the user is invited to. The invitation is stored against a mobile
 * number before that user exists, and signing in with the number brings it into
 * EventInvitedFragment inside FragmentActivity. In the first test, of two events only the invited
 * one is listed. Tapping it opens Event_Buy_Activity, and joining starts EventDetailView and marks
 * the invitation attended for the new user. In the second test, the invitation is deleted while
 * the screen is open. A pause and resume reloads the list, which then is empty.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.EventApi;
import howdy.app.com.howdy.ApiUser;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.EventInvitedFragment;

/** The events the user is invited to, and joining a free one. */
@RunWith(RobolectricTestRunner.class)
public class InvitedEventsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @Test
    public void anInvitedEventIsListedAndJoiningItOpensTheGuestView() throws Exception {
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        // createEvent takes a form-encoded string. The returned id is what the invitation below
        // points at.
        String party = bea.createEvent("title=Secret+party&date_time=2030-05-02+20:00&event_type_id=2");
        // This second event has no invitation, so it must stay off the list.
        bea.createEvent("title=Jazz+night&date_time=2030-05-01+19:30");
        // invited by mobile number before Ana had an account
        EventApi.addInvite(backend.store(), "event", party, null, "+15550001", "2");
        // Signing in with the invited number is what links the stored invitation to this account.
        JSONObject ana = TestBackend.signIn("+15550001", "Ana");

        // The component is set by package name and class, with key 1 selecting the screen that
        // holds the invited-events fragment.
        Intent intent = new Intent().setClassName("howdy.app.com.howdy", FragmentActivity.class.getName()).putExtra("key", 1);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        EventInvitedFragment invited = (EventInvitedFragment) screen.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
        TestBackend.idleUntil(() -> invited.mAdapter.getItemCount() > 0);
        // The test first waits for any row, then requires exactly one, so the event without an
        // invitation is shown to be absent.
        assertEquals(1, invited.mAdapter.getItemCount());
        ExploreEventsTest.firstRow(invited.recyclerView, "Secret party").performClick();
        Intent buy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Event_Buy_Activity.class.getName(), buy.getComponent().getClassName());

        Event_Buy_Activity page = Robolectric.buildActivity(Event_Buy_Activity.class, buy).setup().get();
        Button join = page.findViewById(R.id.btn_event_buy);
        // The join button stays hidden until the event details load.
        TestBackend.idleUntil(() -> join.getVisibility() == View.VISIBLE);
        assertEquals("Secret party", ((TextView) page.findViewById(R.id.txt_event_title)).getText().toString());
        // The button reads join, as for a free event.
        assertEquals(page.getString(R.string.join), join.getText().toString());
        join.performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        TestBackend.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(EventDetailView.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        JSONObject invite = backend.store().table("event_invites").all().get(0);
        assertEquals("1", invite.getString("attend"));
        // The invitation made by number now carries the signed-in user's id and attend "1".
        assertEquals(ana.getInt("id"), invite.getInt("user_id"));
    }

    @Test
    public void anInvitationWithdrawnMeanwhileIsGoneWhenTheListComesBack() throws Exception {
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        String party = bea.createEvent("title=Secret+party&date_time=2030-05-02+20:00&event_type_id=2");
        JSONObject invite = EventApi.addInvite(backend.store(), "event", party, null, "+15550001", "2");
        TestBackend.signIn("+15550001", "Ana");

        Intent intent = new Intent().setClassName("howdy.app.com.howdy", FragmentActivity.class.getName()).putExtra("key", 1);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup();
        EventInvitedFragment invited = (EventInvitedFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
        TestBackend.idleUntil(() -> invited.mAdapter.getItemCount() == 1);

        // Removing the row in the store leaves the adapter still showing one item until the list
        // reloads.
        backend.store().table("event_invites").remove(invite.getInt("id"));
        // The request count is recorded before the resume, so since(mark) holds only requests made
        // after it.
        int mark = backend.requests().size();
        SwipeRefreshLayout refresh = invited.getView().findViewById(R.id.swipe_container);
        screen.pause().resume();
        // Both conditions are needed: a new request proves a reload started, and a finished
        // refresh means its answer has reached the adapter.
        TestBackend.idleUntil(() -> !TestBackend.since(mark).isEmpty() && !refresh.isRefreshing());
        assertEquals(0, invited.mAdapter.getItemCount());
    }
}
