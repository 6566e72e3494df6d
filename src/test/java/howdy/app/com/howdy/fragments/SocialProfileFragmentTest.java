/*
 * Opens the Social tab through SocialFeedsFragmentTest.openTab, takes the SocialProfileFragment
 * found among the tab's fragments, and checks its people list and that tapping a member starts
 * ProfileActivity for that member.
 */
package howdy.app.com.howdy.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.activity.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class SocialProfileFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @Test
    public void thePeopleTabListsTheOtherMembersAndOpensAProfile() throws Exception {
        FeedTestData.member(backend, "5550061", "Ann");
        FeedTestData.member(backend, "5550062", "Carl");
        TestBackend.signIn("5550063", "Bob");

        SocialProfileFragment people = SocialFeedsFragmentTest.openTab(2, SocialProfileFragment.class);
        RecyclerView list = people.getView().findViewById(R.id.recyclerviewstatussocial);
        // Two names, not three: the signed-in viewer Bob is not listed.
        TestBackend.idleUntil(() -> SocialFeedsFragmentTest.texts(list, R.id.social_person_name).size() == 2);
        // The member made last, Carl, comes first.
        assertEquals(Arrays.asList("Carl", "Ann"), SocialFeedsFragmentTest.texts(list, R.id.social_person_name));

        // The second row is Ann's, per the order asserted above.
        list.getChildAt(1).performClick();
        Intent profile = shadowOf(people.getActivity()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        JSONObject ann = backend.store().table("users").find("mobile", "5550061");
        // The profile screen gets the member's store id as a string in the "feedstextname" extra.
        assertEquals(String.valueOf(ann.getInt("id")), profile.getStringExtra("feedstextname"));
    }
}
