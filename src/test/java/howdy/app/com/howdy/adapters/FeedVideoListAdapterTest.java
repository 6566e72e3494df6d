/*
 * Robolectric tests of the Social tab's feed, run against a fresh in-process backend. Each test
 * seeds members and posts through FeedTestData and signs in a viewer. It then opens tab 2 with
 * SocialFeedsFragmentTest.openTab and finds a post's card by its subject. The test clicks the
 * card's views or picks entries from its options popup, and polls with TestBackend.idleUntil until
 * the card or the backend store's tables show the result. Likes, likers, report and block are
 * covered as another member, deletion as the author, and the video download icon as a viewer.
 */
package howdy.app.com.howdy.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.Backend;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragmentTest;

/** Likes, likers, report, block and delete on the items of the Social tab's feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedVideoListAdapterTest {

    /**
     * Started anew for each test in setUp; the tests read its store's tables to check what the app
     * sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    private static RecyclerView feed() {
        // Waits until at least one subject text is present, so callers can look up cards as soon
        // as this returns.
        RecyclerView list = SocialFeedsFragmentTest.openTab(2, SocialFeedsFragment.class).getView().findViewById(R.id.recyclerview);
        TestBackend.idleUntil(() -> !SocialFeedsFragmentTest.texts(list, R.id.statusmesssage).isEmpty());
        return list;
    }

    /** The shown card of the post with that subject. */
    private static View card(RecyclerView list, String subject) {
        SocialFeedsFragmentTest.texts(list, R.id.statusmesssage);
        // Only the children currently attached to the list are scanned, and hidden subject views
        // are skipped; null means no shown card matches, which the delete test uses to detect
        // removal.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.statusmesssage);
            if (text.isShown() && text.getText().toString().equals(subject)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Assumes the latest dialog is an androidx AlertDialog with a positive button; any other
     * dialog type fails the cast.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void chooseOption(View card, int item) {
        // The popup must be opened first so it is the latest popup menu when fetched; its listener
        // is then called directly with the chosen item, and the confirmation dialog that follows
        // is accepted.
        card.findViewById(R.id.textViewOptions).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        confirm();
    }

    @Test
    public void aMemberLikesSeesWhoLikedReportsAndBlocksTheAuthor() throws Exception {
        String ann = FeedTestData.member(backend, "5550031", "Ann");
        int post = FeedTestData.post(backend, ann, "Court 2 is free at 6");
        JSONObject bob = TestBackend.signIn("5550032", "Bob");
        RecyclerView list = feed();
        View card = card(list, "Court 2 is free at 6");
        // The edit icon is hidden on a post that is not the viewer's own.
        assertEquals(View.GONE, card.findViewById(R.id.editImageView).getVisibility());

        card.findViewById(R.id.likesImageView).performClick();
        TextView likes = card.findViewById(R.id.likeCounterTextView);
        // The like request completes asynchronously, so the wait needs both the counter showing 1
        // and a notification row in the store.
        TestBackend.idleUntil(() -> likes.getText().toString().equals("1")
                && !backend.store().table("notifications").all().isEmpty());
        assertEquals("like", backend.store().table("notifications").all().get(0).getString("action"));
        // Tapping the counter opens a likers dialog; its adapter fills only after the backend
        // answers, so the test waits for exactly one row.
        likes.performClick();
        ListView likers = ShadowDialog.getLatestDialog().findViewById(R.id.like_list);
        TestBackend.idleUntil(() -> likers.getAdapter() != null && likers.getAdapter().getCount() == 1);
        assertEquals("Bob", ((TextView) likers.getAdapter().getView(0, null, likers).findViewById(R.id.like_name)).getText().toString());

        // The menu2 option must end in a report row whose content_id is this post's id, and in the
        // report-submitted message.
        chooseOption(card, R.id.menu2);
        TestBackend.idleUntil(() -> !backend.store().table("reports").all().isEmpty());
        TestBackend.idleUntil(() -> FeedTestData.dialogMessage().equals(list.getContext().getString(R.string.report_submit_g)));
        assertEquals(String.valueOf(post), backend.store().table("reports").all().get(0).getString("content_id"));

        // menu1 is chosen twice: the first time must show the blocked message and the second the
        // already-blocked one, while the block row read at index 0 belongs to Bob.
        chooseOption(card, R.id.menu1);
        TestBackend.idleUntil(() -> FeedTestData.dialogMessage().equals(list.getContext().getString(R.string.Userblockedsuccessfully)));
        chooseOption(card, R.id.menu1);
        TestBackend.idleUntil(() -> FeedTestData.dialogMessage().equals(list.getContext().getString(R.string.Useralreadyblocked)));
        JSONObject block = backend.store().table("blocks").all().get(0);
        assertEquals(bob.getInt("id"), block.getInt("user_id"));
        // Ann's posts leave Bob's feed
        assertEquals(0, FeedTestData.call(backend, "GET", "statusupdate/all/0/all", backend.store().issueToken(bob.getInt("id")))
                .getJSONObject("_metadata").getInt("total"));
    }

    @Test
    public void theDownloadIconFetchesTheVideoOfItsOwnPost() throws Exception {
        String ann = FeedTestData.member(backend, "5550034", "Ann");
        int video = FeedTestData.attachment(backend, ann, "rally.mp4");
        // The attachment ids are sent as a JSON array string, here holding the single video.
        int post = FeedTestData.post(backend, ann, "Rally of the week", "attachment_id", "[" + video + "]");
        TestBackend.signIn("5550035", "Bob");
        // the partner setting that offers downloads
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("download_video", "1").commit();
        View card = card(feed(), "Rally of the week");
        card.findViewById(R.id.download_icon).performClick();
        // The download is loaded into the card's video WebView; only the prefix is compared
        // because a token follows.
        String download = shadowOf((WebView) card.findViewById(R.id.webViewVideoF)).getLastLoadedUrl();
        // the post's first video
        assertTrue(download, download.startsWith(backend.apiUrl() + "videodownload/" + post + "/0?token="));
    }

    @Test
    public void theAuthorDeletesTheirOwnPost() throws Exception {
        // Cara is both the signed-in user and the author, so the token is issued for her own id.
        String cara = backend.store().issueToken(TestBackend.signIn("5550033", "Cara").getInt("id"));
        FeedTestData.post(backend, cara, "Selling two rackets");
        RecyclerView list = feed();
        View card = card(list, "Selling two rackets");
        // On one's own post the options menu is hidden and the edit icon acts as delete.
        assertEquals(View.GONE, card.findViewById(R.id.textViewOptions).getVisibility());

        card.findViewById(R.id.editImageView).performClick();
        confirm();
        // The card has to disappear from the shown list; then the table must be empty and the row
        // with id 1 gone.
        TestBackend.idleUntil(() -> card(list, "Selling two rackets") == null);
        assertTrue(backend.store().table("statusupdates").all().isEmpty());
        assertNull(backend.store().table("statusupdates").get(1));
    }
}
