/*
 * Hosts the two funding-campaign fragments in a plain FragmentActivity and checks their rows
 * against events created through the API. The test creates one ordinary event and two funding
 * events, and invites Ana by phone to the second. Signed in as Ana, she must see both funding
 * events in explore and only the invited one in the invited list.
 */
package howdy.app.com.howdy.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Funding campaigns: nothing in the app opens these two lists yet, so they are shown
 * here in a bare host screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FundingFragmentsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /**
     * Each call builds a new host activity, so the two fragments are shown independently.
     */
    private static RecyclerView show(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerviewstatus);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no row views until it is measured and laid out, so a fixed 1080
        // by 1920 size is given before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void campaignsAreListedWithTheirGoalAndTheInvitedOnesApart() throws Exception {
        // Bea creates the events; the jazz night has no is_funding flag, so it must not appear in
        // either list.
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        bea.createEvent("title=Jazz+night&date_time=2030-05-01+19:30");
        bea.createEvent("title=New+pitch&date_time=2030-06-01+10:00&is_funding=1&goal_price=500");
        String roof = bea.createEvent("title=School+roof&date_time=2030-07-01+10:00&is_funding=1&goal_price=800&event_type_id=2");
        // The invite goes by phone number, the one Ana signs in with next.
        EventApi.addInvite(backend.store(), "event", roof, null, "+15550001", "2");
        TestBackend.signIn("+15550001", "Ana");

        RecyclerView explore = show(new FundingExploreFragment());
        assertEquals(2, explore.getAdapter().getItemCount());
        // The row at index 1 is expected to be the funding event with the 500 goal.
        View row = explore.getChildAt(1);
        assertEquals("New pitch", ((TextView) row.findViewById(R.id.txt_funding_title)).getText().toString());
        // Nothing has been raised yet, so the text reads 0 against the 500 goal.
        assertEquals("0 USD / 500 USD", ((TextView) row.findViewById(R.id.txt_funding_raised)).getText().toString());

        RecyclerView invited = show(new FundingInvitedFragment());
        assertEquals(1, invited.getAdapter().getItemCount());
        assertEquals("School roof", ((TextView) invited.getChildAt(0).findViewById(R.id.txt_funding_title)).getText().toString());
    }
}
