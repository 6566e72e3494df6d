/*
 * Tests the groups Explore tab reached from the bottom bar, its invitations badge, the place
 * search on the invitations screen, the My tab for classes, and an unknown session. setUp signs in
 * Olga and creates four groups. Only Cricket club is type 1 and neither private nor awaiting
 * review, and it gets an invitation addressed to Max's number. Each test then signs in Max, opens
 * the screen in MainActivity or FragmentActivity, and waits with TestBackend.idleUntil until its
 * list has loaded. It compares the shown titles, badge and started intents with what was seeded.
 */
package howdy.app.com.howdy.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.Group_Details_View;
import howdy.app.com.howdy.activity.Group_Details_ViewTest;
import howdy.app.com.howdy.activity.MainActivity;

/** The Explore tab from the bottom bar, its invitations badge, and the My tab. */
@RunWith(RobolectricTestRunner.class)
public class GroupExploreFragmentTest {

    private Backend backend;
    /**
     * Olga, who creates every group and is named as inviter in the My tab test.
     */
    private JSONObject owner;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        owner = TestBackend.signIn("+15550001", "Olga");
        JSONObject club = Group_Details_ViewTest.group(backend, owner, "Cricket club", "1", "0");
        Group_Details_ViewTest.group(backend, owner, "Yoga class", "3", "0");
        // The put calls on the returned rows make one group private and leave another inactive
        // while submitted for review; explore is expected to list neither.
        Group_Details_ViewTest.group(backend, owner, "Private circle", "1", "0").put("privacy_id", 3);
        Group_Details_ViewTest.group(backend, owner, "Awaiting review", "1", "0").put("is_active", 0).put("is_submit_for_review", 1);
        // The single invitation to Max's number is what the badge is expected to count as 1.
        backend.store().table("group_invites").insert(new JSONObject().put("group_contact_id", club.getInt("id"))
                .put("user_id", owner.getInt("id")).put("to_user", "+15550002").put("created", "2024-01-01 10:00:00"));
    }

    private static List<String> titles(RecyclerView list) {
        // Measuring with unspecified specs and laying out at 1000 by 4000 makes the list create
        // row views; titles come only from rows attached after that.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_group_item_title)).getText().toString());
        }
        return titles;
    }

    private long listRequests() {
        // Counts exact matches in the backend's request log, so a test can take a baseline and
        // wait for a later list request.
        return backend.requests().stream().filter(r -> r.equals("GET /api/v1/group_contacts")).count();
    }

    /**
     * The bottom bar is static on MainActivity; after the item is selected the main looper is
     * idled 50 ms so the delayed switch of content can run.
     */
    private static MainActivity mainWithTab(int menuItem) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.bottomNavigationView.setSelectedItemId(menuItem);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return main;
    }

    @Test
    public void exploreListsThePublishedPublicGroupsAndTheInvitationBadge() {
        TestBackend.signIn("+15550002", "Max");
        MainActivity main = mainWithTab(4);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        assertTrue(shown instanceof GroupExploreFragment);
        RecyclerView list = shown.getView().findViewById(R.id.recyclerviewstatus);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Yoga class has type 3, and the private and inactive groups are filtered out, leaving one
        // title.
        assertEquals(List.of("Cricket club"), titles(list));
        View invitations = shown.getView().findViewById(R.id.inviteLayout);
        assertEquals(View.VISIBLE, invitations.getVisibility());
        assertEquals("1", ((TextView) shown.getView().findViewById(R.id.badge_text_Count)).getText().toString());
        invitations.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), next.getComponent().getClassName());
        // The invitations strip opens FragmentActivity with key 2, the screen the place search
        // test builds directly.
        assertEquals(2, next.getIntExtra("key", 0));

        list.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Group_Details_View.class.getName(), page.getComponent().getClassName());
        // The group's page receives its group type as a string, here 1.
        assertEquals("1", page.getStringExtra("grouptype"));
    }

    @Test
    public void aPlaceSearchWithNoConnectionSuggestsNothing() {
        TestBackend.signIn("+15550002", "Max");
        Intent invited = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 2);
        Robolectric.buildActivity(FragmentActivity.class, invited).setup();
        FragmentActivity.searchIcon.performClick();
        AutoCompleteTextView place = ShadowDialog.getLatestDialog().findViewById(R.id.location_addressatv);
        AtomicBoolean answered = new AtomicBoolean();
        // onInvalidated marks the moment the suggestion adapter has settled with an answer, which
        // is what the test waits for.
        place.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onInvalidated() {
                answered.set(true);
            }
        });
        // Kept so the process-wide default can be put back in the finally block and no later test
        // inherits the failing handler.
        CookieHandler before = CookieHandler.getDefault();
        // the place search can't be reached: its request fails before it is sent
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) throws IOException {
                if (uri.getPath().contains("/maps/api/place/")) throw new IOException("no connection");
                // Any other address gets no cookies and proceeds normally.
                return Collections.emptyMap();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        try {
            place.requestFocus();
            place.setText("Beng");
            TestBackend.idleUntil(answered::get);
        } finally {
            CookieHandler.setDefault(before);
        }
        // After the failed lookup the suggestions are empty.
        assertEquals(0, place.getAdapter().getCount());
    }

    @Test
    public void theMyTabListsTheClassesTheUserHasJoined() throws Exception {
        JSONObject max = TestBackend.signIn("+15550002", "Max");
        JSONObject yoga = backend.store().table("group_contacts").find("title", "Yoga class");
        // A joined and approved invitation for Yoga class makes Max a member of it.
        backend.store().table("group_contact_invites").insert(new JSONObject().put("group_contact_id", yoga.getInt("id"))
                .put("user_id", owner.getInt("id")).put("to_user_id", max.getInt("id")).put("to_user", "+15550002")
                .put("is_joined", 1).put("is_approved", 1).put("reference_no", "").put("created", "2024-01-01 10:00:00"));
        // the tab on its own in the main screen: its host (MainHomeFragment with message 4) is
        // not reached from the app's navigation
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ClassMyFragment my = new ClassMyFragment();
        // Replaces the dashboard in rootLayout directly, with no navigation.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, my).commitNow();
        RecyclerView list = my.getView().findViewById(R.id.recyclerviewstatus);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(List.of("Yoga class"), titles(list));
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsListsNothing() {
        TestBackend.signIn("+15550002", "Max");
        // Clearing the store after sign-in leaves the app's session unknown to the backend.
        backend.store().clear();
        long before = listRequests();
        MainActivity main = mainWithTab(4);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        // Waits for a list request made after the baseline, then idles 500 ms more so its answer
        // is handled before the count is read.
        TestBackend.idleUntil(() -> listRequests() > before);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, ((RecyclerView) shown.getView().findViewById(R.id.recyclerviewstatus)).getAdapter().getItemCount());
    }
}
