/*
 * Tests the home dashboard that MainActivity opens on: its welcome text, counts, banners, tiles,
 * community cards and create buttons. Each test signs in through a local signIn that also stores
 * the name and email, seeds rows with row, and builds MainActivity into main, which every helper
 * reads. dashboard waits for the HomeDashboard fragment and its homepage request. tap returns to
 * the dashboard through the header logo before each tile, and opened drains started intents until
 * one for the wanted screen appears. opens also builds that screen from the intent, so a screen
 * that cannot start from its extras fails the test.
 */
package howdy.app.com.howdy.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.Group_Details_View;
import howdy.app.com.howdy.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private Backend backend;
    /**
     * Set by each test before any helper is called; current, tap and opened all read it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    private JSONObject row(String table, String... fields) throws Exception {
        JSONObject row = new JSONObject();
        // Fields are alternating names and values, all strings; for example "title", "Yoga",
        // "group_type", "3" gives {title: Yoga, group_type: 3}. An odd count runs past the array's
        // end.
        for (int i = 0; i < fields.length; i += 2) row.put(fields[i], fields[i + 1]);
        return backend.store().table(table).insert(row);
    }

    /** The dashboard MainActivity opens on, once its counts have arrived. */
    private HomeDashboard dashboard() {
        // Counts are filled from the homepage answer, so waiting for the fragment alone is not
        // enough; the request must also appear in the backend's log.
        TestBackend.idleUntil(() -> current() instanceof HomeDashboard && current().getView() != null
                && backend.requests().contains("GET /api/v1/homepage"));
        TestBackend.idleUntil(() -> true);
        return (HomeDashboard) current();
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /** Taps a tile, lets the bottom bar's delayed switch run; answers what the content shows then. */
    private Fragment tap(int tile) {
        // The header logo brings the dashboard back first, so every tap starts from the same
        // screen.
        main.findViewById(R.id.header_logo).performClick();
        dashboard().getView().findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return current();
    }

    /** The next screen of that class the main screen opened (other starts, such as permission requests, skipped). */
    private Intent opened(Class<? extends Activity> screen) {
        // Each intent read is consumed, so skipped ones are lost; intents without a component are
        // passed over, and an empty queue ends in an AssertionError.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        throw new AssertionError(screen.getSimpleName() + " not opened");
    }

    /** Taps the view; the screen it opens is built with what it was given. */
    private Intent opens(View view, Class<? extends Activity> screen) {
        view.performClick();
        Intent next = opened(screen);
        Robolectric.buildActivity(screen, next).setup();
        return next;
    }

    /** A signed-in user, with the name and email the login keeps for the screens. */
    private static void signIn(String mobile, String name) {
        TestBackend.signIn(mobile, name);
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", 0).edit()
                .putString("firstname", name).putString("email", name.toLowerCase() + "@example.org").commit();
    }

    @Test
    public void theDashboardCountsWhatThereIsAndShowsTheNewestAsBanners() throws Exception {
        signIn("+919876555555", "Deepa");
        // Of the two events only the non-funding one is expected in the event badge, and the
        // deleted team group leaves the team badge hidden.
        row("events", "title", "Spring run", "user_id", "7", "image_url", backend.url() + "howdy.do/run.png");
        row("events", "title", "New pitch", "user_id", "7", "is_funding", "1");
        row("group_contacts", "title", "Runners", "group_type", "1", "user_id", "7", "group_image_url", backend.url() + "howdy.do/runners.png");
        row("group_contacts", "title", "Yoga", "group_type", "3", "user_id", "7");
        row("group_contacts", "title", "Old team", "group_type", "2", "user_id", "7", "is_deleted", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        View home = dashboard().getView();
        assertEquals("Welcome Deepa", ((TextView) home.findViewById(R.id.titleAB)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.badge_event_text)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.badge_groups_text)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.badge_class_text)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.badge_team_text).getVisibility());

        // the event and the group with an image are the banners; the group's opens its page
        ViewPager banners = home.findViewById(R.id.viewPager);
        // Only the event and the Runners group have image urls, giving two banner pages.
        assertEquals(2, banners.getAdapter().getCount());
        // Banner pages are child fragments of the dashboard; the one whose flag argument is Group
        // has its image tapped.
        for (Fragment page : dashboard().getChildFragmentManager().getFragments()) {
            if ("Group".equals(page.getArguments().getString("flag"))) page.getView().findViewById(R.id.imageView).performClick();
        }
        Intent group = opened(Group_Details_View.class);
        // The group's page gets the group id in the event_id extra.
        assertEquals(String.valueOf(backend.store().table("group_contacts").all().get(0).getInt("id")), group.getStringExtra("event_id"));
    }

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        signIn("+919876566666", "Noor");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(tap(R.id.videoLay) instanceof TubeFragmentNew);
        assertTrue(tap(R.id.feedLay) instanceof MainHomeFragment);
        assertTrue(tap(R.id.firstLay) instanceof EventExploreFragment);
        assertTrue(tap(R.id.secondLay) instanceof GroupExploreFragment);
        assertTrue(tap(R.id.thirdLay) instanceof ClassExploreFragment);
        assertTrue(tap(R.id.teamLay) instanceof TeamExploreFragment);
        // After the team tile the bottom bar is expected to be hidden.
        assertEquals(View.GONE, MainActivity.bottomNavigationView.getVisibility());
        assertTrue(tap(R.id.networkLay) instanceof MainHomeFragment);

        main.findViewById(R.id.header_logo).performClick();
        View home = dashboard().getView();
        // Each community card id paired with the key extra CommunityActivity must receive.
        int[][] cards = {{R.id.card_view, 2}, {R.id.card_viewworkkk, 3}, {R.id.card_viewworkk, 4}, {R.id.card_viewworkkkk, 1}};
        for (int[] card : cards) {
            Intent community = opens(home.findViewById(card[0]), CommunityActivity.class);
            assertEquals(card[1], community.getIntExtra("key", 0));
            assertEquals("0", community.getStringExtra("group_id"));
            assertEquals("all", community.getStringExtra("type"));
        }
        assertEquals("live", opens(home.findViewById(R.id.createVfeed), FeedAdd.class).getStringExtra("Livetype"));
        assertEquals("0", opens(home.findViewById(R.id.createfeed), FeedAdd.class).getStringExtra("user_idprofile"));
        opens(home.findViewById(R.id.createevent), AddEventActivity.class);
        // Each create button's id name, the crated_msg extra expected and the group int extra
        // expected; the -1 default catches an extra that is not sent.
        String[][] creates = {{"creategroup", "group_list", "1"}, {"createclass", "class_list", "0"}, {"createteam", "team_list", "0"}};
        for (String[] create : creates) {
            // Ids are looked up by resource name because the names are kept as strings in the
            // table above.
            home.findViewById(main.getResources().getIdentifier(create[0], "id", main.getPackageName())).performClick();
            AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's click queues the screen start on the main looper, so it is run before
            // the intent is looked for.
            shadowOf(Looper.getMainLooper()).idle();
            Intent add = opened(AddGroupEventActivity.class);
            assertEquals("free group", add.getStringExtra("free_group"));
            assertEquals(create[1], add.getStringExtra("crated_msg"));
            assertEquals(Integer.parseInt(create[2]), add.getIntExtra("group", -1));
            Robolectric.buildActivity(AddGroupEventActivity.class, add).setup();
        }
    }
}
