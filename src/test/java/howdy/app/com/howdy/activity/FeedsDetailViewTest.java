/*
 * Covers two ways into a post's detail page. In the first, WelcomeActivity.linkRedirect turns a
 * share link into a FeedsDetailView intent. The page then loads the post's one attachment, shows
 * its subject and author, hides the edit control from a viewer who is not the author, counts one
 * view, and on back starts MainActivity. In the second, the author opens their own post and taps
 * edit to reach FeedAdd, which is prefilled with the subject. Saving there updates the same row,
 * finishes the detail page and shows the UpdatedSuccessfully message.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class FeedsDetailViewTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @Test
    public void aSharedLinkOpensThePostWithItsPhotoAndBackGoesToTheApp() throws Exception {
        String ann = FeedTestData.member(backend, "5550041", "Ann");
        // The returned attachment id is embedded in a bracketed list string. For example, id 7
        // becomes "[7]" in the post's attachment_id field.
        int photo = FeedTestData.attachment(backend, ann, "net.png");
        int post = FeedTestData.post(backend, ann, "New nets on all courts", "attachment_id", "[" + photo + "]");
        TestBackend.signIn("5550042", "Bob");
        // The flag is committed before WelcomeActivity is built, so it is already in place when
        // that screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("preference", Context.MODE_PRIVATE).edit()
                .putBoolean("is_registered", true).commit();

        // a feed's share link as the welcome screen routes it
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // getNextStartedActivity consumes the intent. Draining whatever WelcomeActivity starts on
        // setup means the next call returns only the intent from linkRedirect.
        shadowOf(welcome).getNextStartedActivity();
        // The post id is the link's last path segment.
        welcome.linkRedirect("https://share.app.example/feeds/viewstatus/" + post, 0);
        Intent link = shadowOf(welcome).getNextStartedActivity();
        assertEquals(FeedsDetailView.class.getName(), link.getComponent().getClassName());

        FeedsDetailView detail = Robolectric.buildActivity(FeedsDetailView.class, link).setup().get();
        RecyclerView media = detail.findViewById(R.id.feeds_detail_media);
        // One adapter item means the single attachment has loaded. The subject, author and
        // view-count checks below rely on that same load having finished.
        TestBackend.idleUntil(() -> media.getAdapter().getItemCount() == 1);
        assertEquals("New nets on all courts", ((TextView) detail.findViewById(R.id.feeds_detail_subject)).getText().toString());
        assertEquals("Ann", ((TextView) detail.findViewById(R.id.feeds_detail_author_name)).getText().toString());
        // The signed-in user did not write this post, so the edit control stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.feeds_detail_edit).getVisibility());
        // Opening the page once raised views_count from nothing to 1.
        assertEquals(1, backend.store().table("statusupdates").get(post).getInt("views_count"));

        // A page reached from a link sends back into MainActivity instead of only closing.
        detail.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAuthorEditsThePostFromItsPage() throws Exception {
        JSONObject cara = TestBackend.signIn("5550043", "Cara");
        // The post is made with a token issued for the signed-in user's own id, so the detail page
        // treats the viewer as the author.
        int post = FeedTestData.post(backend, backend.store().issueToken(cara.getInt("id")), "Doubles at 5");
        // as a feed item opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedsDetailView.class)
                .putExtra("statusupdateiddetails", String.valueOf(post)).putExtra("user_idprofile", String.valueOf(cara.getInt("id")))
                .putExtra("firstname", "Cara").putExtra("statussubject", "Doubles at 5").putExtra("statusupdatefirsttime", "statusupdateedittime");
        FeedsDetailView detail = Robolectric.buildActivity(FeedsDetailView.class, open).setup().get();
        detail.findViewById(R.id.feeds_detail_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();

        FeedAdd add = Robolectric.buildActivity(FeedAdd.class, edit).setup().get();
        EditText text = add.findViewById(R.id.statuscontent);
        // The test waits until FeedAdd has filled in the current subject, so the setText below
        // replaces the loaded text and does not race with it.
        TestBackend.idleUntil(() -> text.getText().toString().equals("Doubles at 5"));
        text.setText("Doubles at 6");
        add.findViewById(R.id.sendImg).performClick();
        TestBackend.idleUntil(() -> "Doubles at 6".equals(backend.store().table("statusupdates").get(post).optString("subject")));
        // Saving in the editor also finishes the detail page that opened it.
        TestBackend.idleUntil(detail::isFinishing);
        // Still one row: the edit updated the post in place and did not insert a new one.
        assertEquals(1, backend.store().table("statusupdates").all().size());
        assertTrue(FeedTestData.dialogMessage().equals(add.getString(R.string.UpdatedSuccessfully)));
    }
}
