/*
 * Exercises MainActivity against the backend: the badge counts on the bottom navigation, the
 * drawer's wallet balance and destinations, and logging out. Each test signs in a user, seeds rows
 * through row, and then calls start. start builds the activity, stores it in main and waits for
 * the partner request and the domain id, so content and drawer act on the latest instance. drawer
 * triggers a menu item, waits through LoginFlow.opened for the matching intent, and builds the
 * target from it so that screen's own start-up also runs.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.HomeDashboard;
import howdy.app.com.howdy.fragments.MainHomeFragment;
import howdy.app.com.howdy.fragments.TeamExploreFragment;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /**
     * Fields alternate name and value, so ("user_id", 9, "status", "x") becomes {user_id: 9,
     * status: "x"}. An odd count throws ArrayIndexOutOfBoundsException on the last name.
     */
    private void row(String table, Object... fields) throws Exception {
        JSONObject row = new JSONObject();
        for (int i = 0; i < fields.length; i += 2) row.put((String) fields[i], fields[i + 1]);
        backend.store().table(table).insert(row);
    }

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the partner request and the saved domain id are needed, because later steps read
        // settings that this call saves.
        TestBackend.idleUntil(() -> backend.requests().contains("GET /api/v1/partnerid/0")
                && !LoginSessionManagement.getDomainID(main).isEmpty());
        return main;
    }

    private Fragment content() {
        // The screen's current fragment is the one held in rootLayout.
        return main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /** Picks a drawer item; answers the screen it opened, built with what it was given. */
    private Intent drawer(int item, Class<?> screen) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Intent next = LoginFlow.opened(main, screen);
        // The build is skipped when the class given is Intent itself; the intent is answered
        // either way.
        if (screen != Intent.class) Robolectric.buildActivity((Class) screen, next).setup();
        return next;
    }

    @Test
    public void theBadgesCountWhatOthersPostedAndTheSocialTabClearsTheFeedBadge() throws Exception {
        JSONObject me = TestBackend.signIn("+919876577777", "Isha");
        // Two posts come from user 9 and one from the signed-in user. With the feed badge expected
        // at 2, the user's own post is left out of the count.
        row("statusupdates", "user_id", 9, "status", "Morning run");
        row("statusupdates", "user_id", 9, "status", "Evening swim");
        row("statusupdates", "user_id", me.getInt("id"), "status", "My own post");
        row("events", "user_id", 9, "title", "Marathon");
        row("group_contacts", "user_id", 9, "title", "Cyclists", "group_type", 1);
        start();
        // Badge counts are saved to the session once loaded, so the looper runs until the feed
        // count reads "2".
        TestBackend.idleUntil(() -> "2".equals(LoginSessionManagement.getfeed_list_bc(main)));

        // Tube, Social, Events, Groups, Classes: the counts sit on Social, Events and Groups
        ViewGroup items = (ViewGroup) MainActivity.bottomNavigationView.getChildAt(0);
        // The first child of the static bottom navigation holds one view per item, in tab order.
        assertEquals(5, items.getChildCount());
        assertEquals("2", ((TextView) items.getChildAt(1).findViewById(R.id.badge_text_view)).getText().toString());
        assertEquals("1", ((TextView) items.getChildAt(2).findViewById(R.id.badge_text_view)).getText().toString());
        assertEquals("1", ((TextView) items.getChildAt(3).findViewById(R.id.badge_text_view)).getText().toString());
        // Classes carries no badge view at all, not an empty one.
        assertEquals(null, items.getChildAt(4).findViewById(R.id.badge_text_view));
        // The loaded groups are kept by id in CommonUtils.groups, and the seeded group's id must
        // be among them.
        assertTrue(CommonUtils.groups.has(String.valueOf(backend.store().table("group_contacts").all().get(0).getInt("id"))));

        // the Social tab: its four tabs, the count on Feeds, and the feed badge cleared
        items.getChildAt(1).performClick();
        // Running the looper for 50 ms lets the tab's fragment replacement complete before
        // content() is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(content() instanceof MainHomeFragment);
        ViewPager tabs = content().getView().findViewById(R.id.vpPager);
        assertEquals(4, tabs.getAdapter().getCount());
        // The Feeds title carries the feed count in brackets, here "(2)".
        assertEquals(main.getString(R.string.Feeds) + "(2)", tabs.getAdapter().getPageTitle(0));
        assertEquals(main.getString(R.string.community), tabs.getAdapter().getPageTitle(3));
        // Opening Social tells the backend to clear the feed badge, which shows up as a
        // badge_clears row.
        TestBackend.idleUntil(() -> !backend.store().table("badge_clears").all().isEmpty());

        // the "+" there starts a new post
        main.findViewById(R.id.addIcon).performClick();
        assertEquals("statusupdatefirsttime", LoginFlow.opened(main, FeedAdd.class).getStringExtra("statusupdatefirsttime"));

        // next time the app opens, the feed count is gone
        start();
        // After the clear, the feed count drops to "0" while the events count stays at "1".
        TestBackend.idleUntil(() -> "0".equals(LoginSessionManagement.getfeed_list_bc(main)));
        assertEquals("1", LoginSessionManagement.getevent_list_bc(main));
    }

    @Test
    public void theDrawerShowsTheBalanceAndOpensEachPlace() throws Exception {
        JSONObject me = TestBackend.signIn("+919876588888", "Omar");
        // The balance counts only status "1" rows, credits minus debits: 150.00 - 20.00 = 130.00.
        // The status "0" credit of 50.00 shows as pending.
        row("wallet", "user_id", me.getInt("id"), "amount", "150.00", "debit", "0", "status", "1");
        row("wallet", "user_id", me.getInt("id"), "amount", "20.00", "debit", "1", "status", "1");
        row("wallet", "user_id", me.getInt("id"), "amount", "50.00", "debit", "0", "status", "0");
        start();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The balance item stays hidden until the wallet has loaded.
        TestBackend.idleUntil(() -> menu.findItem(R.id.nav_balance).isVisible());

        // The title is the label, three spaces, the rupee sign and the amount with two decimals.
        assertEquals(main.getString(R.string.My_balance) + "   ₹ 130.00", menu.findItem(R.id.nav_balance).getTitle().toString());
        assertTrue(CommonUtils.paypaldescription.startsWith("Payments are made"));
        // the partner settings: invitations on, and a contact address, so Contact us shows
        assertEquals("Invite", ((TextView) main.findViewById(R.id.fabTxt)).getText().toString());
        assertTrue(menu.findItem(R.id.nav_contact).isVisible());

        Intent wallet = drawer(R.id.nav_balance, Wallet.class);
        assertEquals("130.00", wallet.getStringExtra("available"));
        assertEquals("50.00", wallet.getStringExtra("pending"));
        // Each pair holds a drawer item and the key extra its FragmentActivity intent must carry.
        int[][] mine = {{R.id.nav_events, 11}, {R.id.nav_groups, 22}, {R.id.nav_classes, 23}, {R.id.nav_myteams, 24}};
        for (int[] item : mine) assertEquals(item[1], drawer(item[0], FragmentActivity.class).getIntExtra("key", 0));
        drawer(R.id.nav_otherProfile, OtherProfileActivity.class);
        drawer(R.id.nav_about, Side_Nav_About.class);
        drawer(R.id.nav_checkin, Side_Nav.class);
        drawer(R.id.nav_tickets, Side_Nav_Ticket.class);
        menu.performIdentifierAction(R.id.nav_contact, 0);
        // Contact us opens a view intent for the partner's address rather than one of the app's
        // classes, so the action is checked directly.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(1, drawer(R.id.nav_settings, LanguagePickerActivity.class).getIntExtra("key", 0));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Tapping the drawer header opens the user's own profile, marked with mainProfile 1.
        nav.getHeaderView(0).performClick();
        Intent profile = LoginFlow.opened(main, ProfileActivity.class);
        assertEquals(1, profile.getIntExtra("mainProfile", 0));
        Robolectric.buildActivity(ProfileActivity.class, profile).setup();

        menu.performIdentifierAction(R.id.nav_team, 0);
        // Team and Home replace the content fragment inside this activity instead of opening a
        // screen, so idling the looper is enough to apply them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content() instanceof TeamExploreFragment);
        menu.performIdentifierAction(R.id.nav_home, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content() instanceof HomeDashboard);
    }

    @Test
    public void loggingOutClearsTheSessionAndBringsBackTheNumberScreen() throws Exception {
        TestBackend.signIn("+919876599999", "Zoya");
        start();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);

        Intent next = LoginFlow.opened(main, MobileNumberActivity.class);
        // CLEAR_TASK drops the signed-in screens so that Back cannot return to them.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertEquals("", LoginSessionManagement.getAccessToken(main));
        assertFalse(main.getSharedPreferences("preference", Context.MODE_PRIVATE).getBoolean("is_registered", false));
        // the number screen starts over with a new anonymous token
        MobileNumberActivity numbers = Robolectric.buildActivity(MobileNumberActivity.class, next).setup().get();
        // The number screen fetches a fresh anonymous token, which the looper waits for.
        TestBackend.idleUntil(() -> !LoginSessionManagement.beforeLogin_getAccessToken(numbers).isEmpty());
        assertEquals(View.VISIBLE, numbers.findViewById(R.id.otp_sendtv).getVisibility());
    }
}
