/*
 * Checks the drawer's family list: a user whose parent_id points at the signed-in user is listed,
 * an unrelated user is not, and tapping the row opens that user's profile. Both users are written
 * straight into the backend's store before the app opens. The test then follows the drawer item to
 * the family screen and the row tap to the profile screen.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** The family profiles of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileActivityTest {

    @Test
    public void theDrawerListsTheFamilyAndOpensAProfile() throws Exception {
        Backend backend = TestBackend.start();
        JSONObject parent = TestBackend.signIn("9000000001", "Asha");
        // a child registered by the parent (relationship 2)
        JSONObject child = AccountApi.createUser(backend.store(), "9000000003");
        child.put("parent_id", parent.getInt("id")).put("relationship_id", 2);
        child.getJSONObject("user_profiles").put("first_name", "Kavin");
        // A user with no parent_id gives the list something to leave out, and the count of 1 below
        // depends on it.
        AccountApi.createUser(backend.store(), "9000000004").getJSONObject("user_profiles").put("first_name", "Stranger");

        MainActivity main = ProfileScreens.openApp();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_otherProfile));
        OtherProfileActivity family = ProfileScreens.follow(main, OtherProfileActivity.class);
        RecyclerView list = family.findViewById(R.id.recyclerviewstatussocial);
        // The test waits for any row first, so the exact count of 1 is checked only after the
        // backend has answered.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(ProfileScreens.texts(list).contains("Kavin"));

        list.getChildAt(0).performClick();
        // peek, unlike getNext, leaves the intent queued, so the profile can still be followed
        // from it below.
        Intent open = shadowOf(family).peekNextStartedActivity();
        assertEquals(String.valueOf(child.getInt("id")), open.getStringExtra("feedstextname"));
        assertEquals("2", open.getStringExtra("relId"));
        ProfileActivity profile = ProfileScreens.follow(family, ProfileActivity.class);
        assertTrue(ProfileScreens.texts(ProfileActivityTest.showSections(profile)).contains("Kavin"));
    }
}
