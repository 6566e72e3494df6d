/*
 * Robolectric tests that open MainActivity's bottom bar on the Social tab, seed members and posts
 * with FeedTestData against the Backend from TestBackend.start, and read what the feed's
 * RecyclerView shows. Loading is asynchronous, so each test waits with TestBackend.idleUntil on a
 * condition over the rows, re-laying the list out on each check through texts. openTab and texts
 * are public static so the other fragment tests reuse them.
 */
package howdy.app.com.howdy.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import howdy.app.com.howdy.ApiUser;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class SocialFeedsFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        // Runs before each test; the tests seed and inspect this Backend through FeedTestData and
        // its store.
        backend = TestBackend.start();
    }

    /** Opens the app and taps an item of the bottom bar (1 Tube, 2 Social); answers the tab's fragment of that type. */
    public static <T extends Fragment> T openTab(int item, Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views and first
        // fragment exist before the tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // The item number is used directly as the view id looked up in the bar.
        nav.findViewById(item).performClick();
        // Advances the main looper 50 ms so the fragment transaction queued by the tap runs before
        // the container is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        if (type.isInstance(shown)) return type.cast(shown);
        // Only direct children are searched: the shown fragment may be a host whose child
        // fragments include the one asked for.
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return type.cast(tab);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + shown);
    }

    /** The texts of one view id in the rows the list shows, laid out 4000 pixels high. */
    public static List<String> texts(RecyclerView list, int id) {
        return texts(list, id, 4000);
    }

    static List<String> texts(RecyclerView list, int id, int height) {
        // Robolectric lays nothing out by itself, and a RecyclerView only creates rows that fit
        // its height, so a 480-pixel-wide list at 700 holds about a screen while 4000 holds the
        // whole of these small feeds.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without the id, or whose view or an ancestor is hidden, add nothing; the result
            // follows child order, top to bottom.
            if (text != null && text.isShown()) texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void theSocialTabShowsThePublicPostsAndThePrivateOnesNamingTheViewer() throws Exception {
        String ann = FeedTestData.member(backend, "5550001", "Ann");
        String dan = FeedTestData.member(backend, "5550003", "Dan");
        FeedTestData.post(backend, ann, "Morning run at the park");
        // Ann's second post is private, meant for Dan, so Bob must not see it.
        FeedTestData.post(backend, ann, "Dan, your shoes are at the desk", "privacy", "1",
                "select_members_categories", "[{\"display\":\"Dan\",\"value\":2}]");
        // Dan's post is private, meant for Bob, so Bob sees it.
        FeedTestData.post(backend, dan, "Bob, keys at the desk", "privacy", "1",
                "select_members_categories", "[{\"display\":\"Bob\",\"value\":3}]");
        TestBackend.signIn("5550002", "Bob");

        RecyclerView list = openTab(2, SocialFeedsFragment.class).getView().findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> texts(list, R.id.statusmesssage).size() == 2);
        // Bob gets Dan's private post and Ann's public one, newest first; Ann's post meant for Dan
        // is left out.
        assertEquals(Arrays.asList("Bob, keys at the desk", "Morning run at the park"), texts(list, R.id.statusmesssage));
        // Each row's title is its author, in the same order as the messages.
        assertEquals(Arrays.asList("Dan", "Ann"), texts(list, R.id.titleTextView));
    }

    @Test
    public void theLikeAndCommentCountersAreRefreshedEveryHalfMinute() throws Exception {
        String ann = FeedTestData.member(backend, "5550004", "Ann");
        String dan = FeedTestData.member(backend, "5550005", "Dan");
        for (int i = 1; i <= 6; i++) FeedTestData.post(backend, ann, "Match report " + i);
        TestBackend.signIn("5550006", "Bob");
        RecyclerView list = openTab(2, SocialFeedsFragment.class).getView().findViewById(R.id.recyclerview);
        // a screen's worth of the list shows, so the counters asked for are those around its end
        TestBackend.idleUntil(() -> !texts(list, R.id.statusmesssage, 700).isEmpty());
        // Dan likes and comments each of posts 1 to 6 after the list has loaded, so the shown
        // counters start at 0.
        for (int post = 1; post <= 6; post++) {
            FeedTestData.call(backend, "PUT", "statusupdatelike/" + post, dan);
            FeedTestData.call(backend, "POST", "statuspostcomment", dan, "content", "Well played", "status_id", String.valueOf(post));
        }

        // Moves the looper clock on 30 seconds so the periodic refresh comes due; the rows then
        // must show a 1 in both counters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestBackend.idleUntil(() -> texts(list, R.id.likeCounterTextView, 700).contains("1")
                && texts(list, R.id.commtTextView, 700).contains("1"));
    }

    @Test
    public void belowTheBannerTheNextPageStartsAfterThePostsShown() throws Exception {
        String ann = FeedTestData.member(backend, "5550011", "Ann");
        for (int i = 1; i <= 16; i++) FeedTestData.post(backend, ann, "Match report " + i);
        // an event with a picture: the dashboard's banner, and the feed's first row
        String jazz = ApiUser.join(backend, "+15550012", "Bea").createEvent("title=Jazz+night&date_time=2030-05-01+19:30");
        // The event's picture is set straight in the store, as a path on the backend's own
        // address.
        backend.store().table("events").get(jazz).put("image_url", backend.url() + "media.example/jazz.png");
        TestBackend.signIn("5550013", "Bob");
        // Set before the tab opens.
        CommonUtils.banner = 1;

        SocialFeedsFragment feed = openTab(2, SocialFeedsFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerview);
        // Seventeen items are seeded, 16 reports and one event; this waits until the first page
        // has filled modelList with 16.
        TestBackend.idleUntil(() -> texts(list, R.id.statusmesssage, 700).size() > 0 && feed.modelList.size() == 16);
        list.smoothScrollToPosition(15);
        TestBackend.idleUntil(() -> {
            // Each check idles half a second, letting the scroll reach the end and the next-page
            // request run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return feed.modelList.size() == 17;
        });
        // The one item added must be the oldest report, so the next page neither repeats nor skips
        // a post already shown.
        assertEquals("Match report 1", feed.modelList.get(16).getObject().getString("subject"));
    }

    @Test
    public void anEmptyFeedOffersToWriteTheFirstPost() {
        TestBackend.signIn("5550007", "Bob");
        SocialFeedsFragment feed = openTab(2, SocialFeedsFragment.class);
        TextView create = feed.getView().findViewById(R.id.txt_create_event);
        // No posts are seeded, so the empty state is what must appear.
        TestBackend.idleUntil(() -> create.isShown());
        assertEquals(View.GONE, feed.getView().findViewById(R.id.shimmer_view_container).getVisibility());
        assertEquals(feed.getString(R.string.createfeeds), create.getText().toString());
        assertEquals("Howdy has no posts yet. Share the first one.",
                ((TextView) feed.getView().findViewById(R.id.textView_default_msg)).getText().toString());
        create.performClick();
        // Robolectric records the Intent the click started instead of opening the activity.
        Intent add = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(FeedAdd.class.getName(), add.getComponent().getClassName());
        assertEquals("statusupdatefirsttime", add.getStringExtra("statusupdatefirsttime"));
    }

    @Test
    public void aRefusedSessionShowsNoPostsAndTheFirstPageIsAskedOnceMore() throws Exception {
        FeedTestData.post(backend, FeedTestData.member(backend, "5550008", "Ann"), "Morning run at the park");
        JSONObject bob = TestBackend.signIn("5550009", "Bob");
        // The session carries the token "expired", so the backend refuses the feed requests.
        LoginSessionManagement.createOtpSession(RuntimeEnvironment.getApplication(), "expired", "3600", bob.getString("username"),
                String.valueOf(bob.getInt("id")), "0", "", "");
        // Counts only requests made after this mark, leaving out those of sign-in.
        int mark = backend.requests().size();
        RecyclerView list = openTab(2, SocialFeedsFragment.class).getView().findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> Collections.frequency(TestBackend.since(mark), "GET /api/v1/statusupdate/all/0/all") >= 2);
        // Idles once more, so a third request, if one were queued, would be counted below.
        TestBackend.idleUntil(() -> true);
        assertEquals(0, list.getAdapter().getItemCount());
        // The refused first page is asked exactly twice, and the adapter stays empty.
        assertEquals(2, Collections.frequency(TestBackend.since(mark), "GET /api/v1/statusupdate/all/0/all"));
    }
}
