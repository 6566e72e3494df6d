/*
 * Exercises the about page's team list against the test backend. In the first test the partner
 * account adds a member by mobile number and then removes them. In the second the partner lists
 * itself and can still add. In the third a non-partner, or an unknown number, leaves the team
 * table empty. Each test signs Asha in and creates Ravi with a name and organisation; signing in
 * as the partner renames Asha's username in both the store and the session. Each add or remove
 * ends in a confirmation box whose button reopens the page, so the test follows the newly started
 * activity.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;

/** The about page and its team, which the partner's own account keeps. */
@RunWith(RobolectricTestRunner.class)
public class Side_Nav_AboutTest {

    /**
     * The about text the page must show before it counts as loaded; openAbout waits until the text
     * view holds exactly this.
     */
    private static final String ABOUT = "A community app for people who share their interests: events, groups, classes and teams.";

    private Backend backend;
    private JSONObject admin;
    /**
     * Size of the backend's request log before sign-in; TestBackend.since is given it to look only
     * at the requests made after that point.
     */
    private int mark;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        mark = backend.requests().size();
        admin = TestBackend.signIn("9000000001", "Asha");
        // Ravi is created straight in the store with a first name and organisation, the texts his
        // team row must show.
        JSONObject ravi = AccountApi.createUser(backend.store(), "9000000002");
        ravi.getJSONObject("user_profiles").put("first_name", "Ravi").put("organization", "Acme");
    }

    /** Signs the user in under the partner's username: the partner's own account. */
    private void signInAsThePartner() throws Exception {
        // The backend's user row and the app's session preference are both changed, so the server
        // and the app agree that the signed-in user is the partner.
        admin.put("username", "howdy");
        LoginSessionManagement.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("username", "howdy").commit();
    }

    private Side_Nav_About openAbout() {
        MainActivity main = ProfileScreens.openApp();
        // The drawer's about item is handed to onNavigationItemSelected directly rather than
        // tapped.
        main.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_about));
        Side_Nav_About about = ProfileScreens.follow(main, Side_Nav_About.class);
        TestBackend.idleUntil(() -> ((TextView) about.findViewById(R.id.about_txt)).getText().toString().equals(ABOUT));
        return about;
    }

    /** Taps "+" and fills in the member's mobile number and team. */
    private void addMember(Side_Nav_About about, String mobile) {
        about.findViewById(R.id.event_add_image_plus).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.mobilenum_text)).setText(mobile);
        ((EditText) form.findViewById(R.id.committe_text)).setText("Organisers");
        // The OK button sends the number and team to the backend.
        form.findViewById(R.id.rly_button_ok).performClick();
    }

    /** Confirms the "member added/removed" box: the page opens again. */
    private Side_Nav_About confirm(Side_Nav_About about, int message) {
        // Waits for a box whose message is the given string resource; the null check comes first
        // because no box may be up yet.
        TestBackend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && about.getString(message).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Idles with a condition already met, so the pending work from the click runs before the
        // started activity is looked up.
        TestBackend.idleUntil(() -> true);
        return ProfileScreens.follow(about, Side_Nav_About.class);
    }

    @Test
    public void thePartnerAddsAndRemovesATeamMember() throws Exception {
        signInAsThePartner();
        Side_Nav_About about = openAbout();
        addMember(about, "9000000002");
        about = confirm(about, R.string.memberadded);
        View page = about.findViewById(R.id.linear_lyout_scrollview);
        Side_Nav_About shown = about;
        // The reopened page binds the member after it loads, so the test waits for Ravi before
        // checking all three texts.
        TestBackend.idleUntil(() -> ProfileScreens.texts(page).contains("Ravi"));
        assertTrue(ProfileScreens.texts(page).containsAll(List.of("Organisers", "Ravi", "Acme")));

        page.findViewById(R.id.textViewOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the first item, which here leads to the
        // "member deleted" box.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu1));
        Side_Nav_About after = confirm(shown, R.string.memberdelete);
        // The reopened page is waited on until its about text is filled, before its list is read.
        TestBackend.idleUntil(() -> ((TextView) after.findViewById(R.id.about_txt)).getText().length() > 0);
        assertFalse(ProfileScreens.texts(after.findViewById(R.id.linear_lyout_scrollview)).contains("Ravi"));
        // An empty user_about table shows the removal reached the backend, not just the list on
        // screen.
        assertTrue(backend.store().table("user_about").all().isEmpty());
    }

    @Test
    public void thePartnerListedInTheTeamStillAddsMembers() throws Exception {
        signInAsThePartner();
        Side_Nav_About about = openAbout();
        // Asha's own number, so the partner account adds itself to the team.
        addMember(about, "9000000001");
        Side_Nav_About after = confirm(about, R.string.memberadded);
        View page = after.findViewById(R.id.linear_lyout_scrollview);
        TestBackend.idleUntil(() -> ProfileScreens.texts(page).contains("Asha"));
        // The "+" stays visible after the partner appears in the team, so being listed doesn't
        // take away the right to add.
        assertEquals(View.VISIBLE, after.findViewById(R.id.event_add_image_plus).getVisibility());
    }

    @Test
    public void onlyThePartnerAddsAndOnlyKnownNumbers() throws Exception {
        // a member who is not the partner's account is refused
        Side_Nav_About about = openAbout();
        addMember(about, "9000000002");
        // The app still sends the request; the test waits for the POST to reach the backend, not
        // for a box.
        TestBackend.idleUntil(() -> TestBackend.since(mark).contains("POST /api/v1/user_about"));
        // an unknown number is refused too
        signInAsThePartner();
        addMember(about, "9000000099");
        TestBackend.idleUntil(() -> TestBackend.since(mark).stream().filter("POST /api/v1/user_about"::equals).count() == 2);
        // A half-second wall-clock wait gives any late answer time to insert a row before the
        // table is checked.
        long settled = System.currentTimeMillis() + 500;
        TestBackend.idleUntil(() -> System.currentTimeMillis() > settled);
        assertTrue(backend.store().table("user_about").all().isEmpty());
        // no "member added" box: the last box is the form
        assertFalse(about.getString(R.string.memberadded).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }
}
