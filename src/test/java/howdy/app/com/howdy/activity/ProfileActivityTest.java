/*
 * Tests the profile screen: the own profile opened from the drawer header with all its sections,
 * one edit button per sport, the SMS privacy switch written back to the user record, the
 * certificate page for a registered participant, and another user's profile shown read-only or
 * empty for an unknown id. setUp fills profile fields and one sports entry straight into the
 * signed-in user's JSON before any screen is built, so the screens read them on their first load.
 * openOwnProfile and showSections are shared with the other profile tests: open first, then wait
 * for and lay out the list.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;

/** Viewing a profile, its privacy switches and the certificate. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private Backend backend;
    /**
     * The signed-in user's record as the backend holds it; tests change it before a screen opens
     * and read it afterwards to see what the app wrote.
     */
    private JSONObject user;
    /**
     * Number of requests the backend had logged when the test began; TestBackend.since(mark) then
     * looks only at the later ones.
     */
    private int mark;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        mark = backend.requests().size();
        user = TestBackend.signIn("9000000001", "Asha");
        JSONObject profile = user.getJSONObject("user_profiles");
        profile.put("organization", "Acme").put("occupation", "Coach").put("about_me", "I run marathons");
        // The entry stores its category as "11"; the first test expects the screen to show the
        // name that code maps to.
        user.getJSONArray("sports").put(new JSONObject().put("id", 7).put("category", "11").put("title", "District team")
                .put("description", "Opening batter").put("debut_date", "2015-06-01").put("ranking", "2")
                .put("ranking_in", "1").put("category_id", "1").put("achievements", "Captain").put("type", "4"));
    }

    /** The own profile, as the drawer header opens it. */
    static ProfileActivity openOwnProfile() {
        MainActivity main = ProfileScreens.openApp();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // The header view itself, not a menu item, is what opens the own profile.
        drawer.getHeaderView(0).performClick();
        return ProfileScreens.follow(main, ProfileActivity.class);
    }

    /** The profile's list once its sections have come in, laid out in full. */
    static RecyclerView showSections(ProfileActivity profile) {
        RecyclerView list = profile.findViewById(R.id.my_list);
        // Sections arrive asynchronously, so the list is waited on before it is laid out so that
        // its rows exist as child views to search.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        ProfileScreens.layOut(list);
        return list;
    }

    @Test
    public void theDrawerHeaderOpensMyProfileWithEverySection() {
        RecyclerView list = showSections(openOwnProfile());
        // the sports entry names its category through the sub-categories
        TestBackend.idleUntil(() -> ProfileScreens.texts(list).contains("Cricket"));
        List<String> shown = ProfileScreens.texts(list);
        // "30% Completed" comes from the completion percentage, which is fetched for the own
        // profile.
        assertTrue(shown.toString(), shown.containsAll(List.of("Asha", "Acme", "I run marathons", "District team",
                "Captain", "Opening batter", "30% Completed")));
        // each section is headed by its name; those without entries offer to add one
        assertTrue(shown.toString(), shown.containsAll(List.of("Sports", "Education", "Past experience")));
        assertTrue(shown.contains("No Information Provided"));
        // Laid out again, as the category name may have changed the rows after the first layout.
        ProfileScreens.layOut(list);
        assertEquals(View.VISIBLE, list.findViewById(R.id.sports_add).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.abtedt_img).getVisibility());
    }

    @Test
    public void eachSportOpensItsOwnEntryInTheEditor() throws Exception {
        user.getJSONArray("sports").put(new JSONObject().put("id", 8).put("category", "12").put("title", "Club side")
                .put("description", "Goalkeeper").put("debut_date", "2018-01-01").put("ranking", "1")
                .put("ranking_in", "1").put("category_id", "1").put("achievements", "League").put("type", "3"));
        ProfileActivity profile = openOwnProfile();
        RecyclerView list = showSections(profile);
        TestBackend.idleUntil(() -> ProfileScreens.texts(list).contains("Club side"));
        List<View> edits = new java.util.ArrayList<>();
        collect(list, R.id.sports_edt_img, edits);
        // Two sports now, id 7 from setUp and id 8 added here, give two edit buttons; the first
        // carries id 7 to the editor.
        assertEquals(2, edits.size());
        edits.get(0).performClick();
        assertEquals("7", shadowOf(profile).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Walks the view tree depth first, gathering every view with the id, since findViewById
     * returns only the first match.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void thePrivacySwitchesAreStored() throws Exception {
        RecyclerView list = showSections(openOwnProfile());
        ProfileScreens.layOut(list);
        Switch sms = list.findViewById(R.id.togglebtn);
        assertFalse(sms.isChecked());
        sms.performClick();
        // The switch writes through the backend asynchronously: turning SMS off sets
        // do_not_send_sms to "1" and must leave do_not_send_mail at "0".
        TestBackend.idleUntil(() -> "1".equals(user.optString("do_not_send_sms")));
        assertEquals("0", user.getString("do_not_send_mail"));
        // and back
        sms.performClick();
        TestBackend.idleUntil(() -> "0".equals(user.optString("do_not_send_sms")));
    }

    @Test
    public void aRegisteredParticipantOpensTheCertificate() throws Exception {
        // A roll number marks a registered participant, which is what makes the download button
        // visible.
        user.put("roll_no", "R-17");
        ProfileActivity profile = openOwnProfile();
        RecyclerView list = showSections(profile);
        ProfileScreens.layOut(list);
        View download = list.findViewById(R.id.downloadButt);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        WebviewActivity page = ProfileScreens.follow(profile, WebviewActivity.class);
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.webView_ask_question)).getChildAt(0);
        // The WebView is the container's first child, and it must load the backend's certificate
        // endpoint with the session's access token.
        assertEquals(backend.apiUrl() + "getcertificate?token=" + LoginSessionManagement.getAccessToken(page),
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anotherUsersProfileIsReadOnlyAndAnUnknownOneShowsNothing() throws Exception {
        JSONObject ravi = AccountApi.createUser(backend.store(), "9000000002");
        ravi.getJSONObject("user_profiles").put("first_name", "Ravi");
        MainActivity main = ProfileScreens.openApp();
        // an author's name in a feed opens the profile with the author's id
        Intent author = new Intent(main, ProfileActivity.class).putExtra("feedstextname", String.valueOf(ravi.getInt("id")));
        RecyclerView list = showSections(Robolectric.buildActivity(ProfileActivity.class, author).setup().get());
        assertTrue(ProfileScreens.texts(list).contains("Ravi"));
        assertEquals(View.GONE, list.findViewById(R.id.abtedt_img).getVisibility());
        assertFalse(list.findViewById(R.id.togglebtn).isEnabled());
        // the completion percentage is the signed-in user's own, and is not asked for here
        assertFalse(TestBackend.since(mark).contains("GET /api/v1/profilepercentages"));

        // 999 matches no stored user; the refresh spinner stopping marks the load as finished,
        // after which the list must hold zero items.
        Intent unknown = new Intent(main, ProfileActivity.class).putExtra("feedstextname", "999");
        ProfileActivity nobody = Robolectric.buildActivity(ProfileActivity.class, unknown).setup().get();
        SwipeRefreshLayout refreshing = nobody.findViewById(R.id.swipe_container);
        TestBackend.idleUntil(() -> !refreshing.isRefreshing());
        assertEquals(0, ((RecyclerView) nobody.findViewById(R.id.my_list)).getAdapter().getItemCount());
    }
}
