/*
 * Runs the comments screen of a feed post against the test backend. The test seeds a member, a
 * post and one comment through FeedTestData, signs in a second user and opens FeedComments with
 * the post id in the "statusidpost" extra. It then sends a comment through the chat box and checks
 * three results: the new comment is listed above the older one, the input box is empty again, and
 * a "comment" notification from the sender is stored.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.SocialFeedsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class FeedCommentsTest {

    private Backend backend;

    @Before
    public void setUp() {
        // The backend is assigned again before every test, and the test reads rows back from this
        // same instance.
        backend = TestBackend.start();
    }

    @Test
    public void aCommentIsPostedListedNewestFirstAndTheAuthorIsTold() throws Exception {
        String ann = FeedTestData.member(backend, "5550021", "Ann");
        // The value returned by member is passed on as the acting member for both the post and the
        // seeded comment.
        int post = FeedTestData.post(backend, ann, "Lost a racket at court 3");
        // The comment is seeded straight through the API, so the list must already hold exactly
        // one row before the screen adds its own.
        FeedTestData.call(backend, "POST", "statuspostcomment", ann, "content", "It has a red grip", "status_id", String.valueOf(post));
        // The last sign-in becomes the app's user, so the comment sent from the screen, and its
        // notification, come from this id.
        JSONObject bob = TestBackend.signIn("5550022", "Bob");

        // as the comment icon of a feed item opens it
        FeedComments comments = Robolectric.buildActivity(FeedComments.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedComments.class).putExtra("statusidpost", String.valueOf(post))).setup().get();
        RecyclerView list = comments.findViewById(R.id.reyclerview_message_list);
        // The comments load asynchronously. Waiting for a count of 1 makes sure the seeded comment
        // is on screen before anything is sent.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // With one comment loaded, the empty-state view must be hidden.
        assertEquals(View.GONE, comments.findViewById(R.id.noComments).getVisibility());

        ((EditText) comments.findViewById(R.id.edittext_chatbox)).setText("Found it, at the desk");
        comments.findViewById(R.id.button_chatbox_send).performClick();
        // The test waits for both conditions, because the list can grow before the notification
        // row is written, or the other way round.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 2
                && !backend.store().table("notifications").all().isEmpty());

        List<String> shown = SocialFeedsFragmentTest.texts(list, R.id.message_content);
        // Newest first: the sent text is at index 0 and the seeded comment at index 1.
        assertEquals(Arrays.asList("Found it, at the desk", "It has a red grip"), shown);
        assertEquals("", ((EditText) comments.findViewById(R.id.edittext_chatbox)).getText().toString());
        // The first notification row is read and must name the signed-in sender with the action
        // "comment".
        JSONObject told = backend.store().table("notifications").all().get(0);
        assertEquals(bob.getInt("id"), told.getInt("from_user_id"));
        assertEquals("comment", told.getString("action"));
    }
}
