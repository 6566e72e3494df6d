/*
 * Opens the Tube tab (item 1) and checks its list against seeded posts: only a post with a video
 * attachment is listed, and its row plays, likes and offers a download through the backend.
 */
package howdy.app.com.howdy.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.Backend;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import tcking.github.com.giraffeplayer2.VideoView;

@RunWith(RobolectricTestRunner.class)
public class TubeFragmentNewTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @Test
    public void theTubeListsThePostedVideosPlaysLikesAndDownloadsThem() throws Exception {
        String ann = FeedTestData.member(backend, "5550051", "Ann");
        int photo = FeedTestData.attachment(backend, ann, "serve.png");
        int video = FeedTestData.attachment(backend, ann, "rally.mp4");
        // Attachments are passed as a JSON array of ids, the photo first and the video second.
        int post = FeedTestData.post(backend, ann, "Rally of the week", "attachment_id", "[" + photo + ", " + video + "]");
        // A post without a video, which must not appear in the list.
        FeedTestData.post(backend, ann, "No video here");
        TestBackend.signIn("5550052", "Bob");
        // the partner setting that offers downloads
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("download_video", "1").commit();

        RecyclerView list = SocialFeedsFragmentTest.openTab(1, TubeFragmentNew.class).getView().findViewById(R.id.recyclerViewFeed);
        TestBackend.idleUntil(() -> !SocialFeedsFragmentTest.texts(list, R.id.textViewTitle).isEmpty());
        // The single title confirms the post without a video is left out.
        assertEquals(Arrays.asList("Rally of the week"), SocialFeedsFragmentTest.texts(list, R.id.textViewTitle));
        View item = list.getChildAt(0);
        assertEquals("Ann", ((TextView) item.findViewById(R.id.userHandle)).getText().toString());

        item.findViewById(R.id.pauseplayLayout).performClick();
        VideoView player = item.findViewById(R.id.video_view);
        assertTrue(player.getPlayer().isPlaying());
        // Once playing, the cover is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, item.findViewById(R.id.cover).getVisibility());

        item.findViewById(R.id.like).performClick();
        TextView likes = item.findViewById(R.id.likeCount);
        TestBackend.idleUntil(() -> likes.getText().toString().equals("1"));
        // The like reaches the backend as one row in status_likes, besides the count shown.
        assertEquals(1, backend.store().table("status_likes").all().size());

        item.findViewById(R.id.download_icon).performClick();
        String download = shadowOf((WebView) item.findViewById(R.id.webViewVideoD)).getLastLoadedUrl();
        // Only the prefix is checked since the token differs per run; the URL names the post and
        // the video, not the photo.
        assertTrue(download, download.startsWith(backend.apiUrl() + "videodownload/" + post + "/" + video + "?token="));
    }
}
