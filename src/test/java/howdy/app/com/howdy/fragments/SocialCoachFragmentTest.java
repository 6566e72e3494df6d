/*
 * Tests the Coach tab of the social screen: listing, search by sport sub-category, opening a
 * coach's page and paging. coach seeds a member and marks them as a coach by setting a
 * sub-category and profile fields on the stored user row. Tests open tab 2 with
 * SocialFeedsFragmentTest.openTab and wait on the coach names shown. They also check the backend's
 * request log and the URL loaded by WebViewCoaches.
 */
package howdy.app.com.howdy.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import backend.Backend;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.WebViewCoaches;

@RunWith(RobolectricTestRunner.class)
public class SocialCoachFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** A member who coaches a sports sub-category (as the profile's coach section stores it). */
    private void coach(String mobile, String name, int subcategory) throws Exception {
        FeedTestData.member(backend, mobile, name);
        // The row found in the users table gets the sub-category and the nested profile's
        // organization and occupation; the tests expect these to make the member listed as a
        // coach.
        backend.store().table("users").find("mobile", mobile).put("sub_category", subcategory)
                .getJSONObject("user_profiles").put("organization", name + "'s club").put("occupation", "Coach");
    }

    @Test
    public void theCoachTabListsCoachesSearchesBySportAndOpensACoachsPage() throws Exception {
        coach("5550071", "Ann", 13);
        coach("5550072", "Carl", 11);
        // Dan is a plain member and must not appear among the coaches.
        FeedTestData.member(backend, "5550073", "Dan");
        TestBackend.signIn("5550074", "Bob");

        // The static is reset so the later wait for it to become non-null shows that the search
        // dialog has chosen a sub-category.
        SocialCoachFragment.subcategoryidd = null;
        SocialCoachFragment coaches = SocialFeedsFragmentTest.openTab(2, SocialCoachFragment.class);
        RecyclerView list = coaches.getView().findViewById(R.id.recyclerviewstatuscoaches);
        TestBackend.idleUntil(() -> SocialFeedsFragmentTest.texts(list, R.id.coach_name).size() == 2);
        // Carl, seeded later, is expected before Ann.
        assertEquals(Arrays.asList("Carl", "Ann"), SocialFeedsFragmentTest.texts(list, R.id.coach_name));

        // the Coach tab, then the search icon: Sports and its first sub-category, Cricket, come chosen
        ((ViewPager) coaches.getActivity().findViewById(R.id.vpPager)).setCurrentItem(1);
        MainActivity.searchIcon.performClick();
        TestBackend.idleUntil(() -> SocialCoachFragment.subcategoryidd != null);
        // Requests logged from here on are the ones the search made, checked through
        // TestBackend.since.
        int mark = backend.requests().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.searchcontent).performClick();
        // The search with Sports and Cricket chosen asks for the coaches of category 1 and
        // sub-category 11, and only Carl has 11.
        TestBackend.idleUntil(() -> TestBackend.since(mark).contains("GET /api/v1/coaches/1/11"));
        TestBackend.idleUntil(() -> SocialFeedsFragmentTest.texts(list, R.id.coach_name).equals(Arrays.asList("Carl")));

        list.getChildAt(0).findViewById(R.id.coach_organization).performClick();
        Intent page = shadowOf(coaches.getActivity()).getNextStartedActivity();
        WebViewCoaches web = Robolectric.buildActivity(WebViewCoaches.class, page).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webView_ask_question)).getLastLoadedUrl();
        String carl = String.valueOf(backend.store().table("users").find("mobile", "5550072").getInt("id"));
        // The coach's page loads a URL ending in the coach's user id.
        assertTrue(url, url.endsWith("/profile/" + carl));
    }

    @Test
    public void scrollingToTheEndListsTheCoachesAfterTheFirstFive() throws Exception {
        for (int i = 1; i <= 7; i++) coach("555008" + i, "Coach " + i, 13);
        TestBackend.signIn("5550089", "Bob");

        SocialCoachFragment coaches = SocialFeedsFragmentTest.openTab(2, SocialCoachFragment.class);
        RecyclerView list = coaches.getView().findViewById(R.id.recyclerviewstatuscoaches);
        // The first load is expected to hold five coaches out of seven.
        TestBackend.idleUntil(() -> SocialFeedsFragmentTest.texts(list, R.id.coach_name, 150).size() > 0
                && list.getAdapter().getItemCount() == 5);
        // Scrolling to the fifth item, the last loaded, should trigger loading the rest.
        list.smoothScrollToPosition(4);
        TestBackend.idleUntil(() -> {
            // Each poll idles the main looper 500 ms so the scroll and the next page's load can
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return list.getAdapter().getItemCount() == 7;
        });
        // All seven are listed newest first, so Coach 7, seeded last, leads.
        assertEquals(Arrays.asList("Coach 7", "Coach 6", "Coach 5", "Coach 4", "Coach 3", "Coach 2", "Coach 1"),
                SocialFeedsFragmentTest.texts(list, R.id.coach_name));
    }
}
