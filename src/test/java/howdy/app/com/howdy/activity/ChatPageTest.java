/*
 * Robolectric tests of ChatPage, the thread screen of a community topic, run against a test
 * backend that is started again before each test. Each test writes its topic straight into the
 * store's community table and any posts into statusupdates, opens ChatPage with one shared set of
 * extras naming that topic, and then waits with TestBackend.idleUntil for the screen's requests to
 * finish. Assertions read the laid-out rows, the stored rows, the backend's request log or the
 * started intents. The tests cover a loaded thread with a playable video, posting text, uploading
 * a picked photo, and a session token the backend no longer knows.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;
import tcking.github.com.giraffeplayer2.VideoView;

@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    /**
     * The backend of the running test; tests read its store, its base URLs and its log of
     * requests.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Started before every test, so each test sees only the rows it inserts itself.
        backend = TestBackend.start();
    }

    @Test
    public void aThreadShowsItsPostsAndPlaysAPostedVideo() throws Exception {
        // Ravi exists only in the store and never signs in, so the author of the thread is not the
        // viewer; his first name is what the thread is expected to show beside his posts.
        JSONObject ravi = AccountApi.createUser(backend.store(), "9000000011");
        ravi.getJSONObject("user_profiles").put("first_name", "Ravi");
        // Asha is the signed-in viewer whose session the screen uses.
        TestBackend.signIn("9000000012", "Asha");
        // The topic's module "all" and module id "0" match the "type" and "moduleid" extras the
        // screen is opened with below.
        JSONObject topic = backend.store().table("community").insert(new JSONObject().put("flag", "topic")
                .put("title", "Weekend cricket").put("description", "Who plays?").put("module_name", "all")
                .put("module_id", "0").put("user_id", ravi.getInt("id")));
        // The video is served from the backend's own URL, so the player loads it from the test
        // backend.
        String video = backend.url() + "uploads.example/Status/01012024/match.mp4";
        post(ravi, topic, "Sunday 7am at the park", new JSONArray(), new JSONArray());
        // The second post carries one video and its cover; the cover URL is the video URL with
        // "mp4" replaced by "png", e.g. ".../match.png".
        post(ravi, topic, "Last week's final", new JSONArray().put(video), new JSONArray().put(video.replace("mp4", "png")));

        // The extras as ChatPage reads them, with the topic's id under "topcid".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatPage.class)
                .putExtra("group_id", "0").putExtra("topcid", topic.getInt("id")).putExtra("moduleid", 0)
                .putExtra("type", "all").putExtra("title", "Weekend cricket").putExtra("description", "Who plays?")
                .putExtra("flag", "topic");
        // setup() runs the activity through create, start and resume, which starts loading the
        // thread.
        ChatPage chat = Robolectric.buildActivity(ChatPage.class, open).setup().get();
        // Waits for the second seeded post to appear, then checks the header title, the author's
        // name and the first post.
        TestBackend.idleUntil(() -> CommunityViews.texts(chat).contains("Last week's final"));
        assertTrue(CommunityViews.texts(chat).containsAll(java.util.Arrays.asList("Weekend cricket", "Ravi", "Sunday 7am at the park")));

        // the video row plays in place: its player holds the posted video
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        VideoView player = null;
        // Only the rows currently laid out are scanned. A row matches when its VideoInfo text
        // holds "uri=" plus the video URL plus a comma, so a longer URL that starts the same way
        // does not match. If no row matches, player stays null and the click below throws, which
        // fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            VideoView row = list.getChildAt(i).findViewById(R.id.video_view);
            if (row.getVideoInfo().toString().contains("uri=" + video + ",")) player = row;
        }
        // The click on the row's player starts playback in place, without opening another screen.
        player.performClick();
        assertTrue(player.getPlayer().isPlaying());
    }

    /**
     * Sending an empty message is refused on the field itself. A sent message appears in the
     * thread, is stored with the topic's id, is pushed to the messenger endpoint and stays out of
     * the general feed.
     */
    @Test
    public void aMessagePostedIntoTheThreadIsListedThereAndNotInTheFeed() throws Exception {
        // signIn returns the signed-in user, whose id becomes the topic's owner.
        JSONObject asha = TestBackend.signIn("9000000015", "Asha");
        JSONObject topic = backend.store().table("community").insert(new JSONObject().put("flag", "topic")
                .put("title", "Weekend cricket").put("description", "Who plays?").put("module_name", "all")
                .put("module_id", "0").put("user_id", asha.getInt("id")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatPage.class)
                .putExtra("group_id", "0").putExtra("topcid", topic.getInt("id")).putExtra("moduleid", 0)
                .putExtra("type", "all").putExtra("title", "Weekend cricket").putExtra("flag", "topic");
        ChatPage chat = Robolectric.buildActivity(ChatPage.class, open).setup().get();

        // The error is set on the text field at once, so no waiting is needed before checking it.
        chat.findViewById(R.id.sendImg).performClick();  // nothing typed: refused on the screen
        assertEquals(chat.getString(R.string.field_cannot_be_empty), ((EditText) chat.findViewById(R.id.statuscontent)).getError());
        ((EditText) chat.findViewById(R.id.statuscontent)).setText("I'm in for Sunday");
        chat.findViewById(R.id.sendImg).performClick();

        TestBackend.idleUntil(() -> CommunityViews.texts(chat).contains("I'm in for Sunday"));
        // No post was seeded in this test, so the first statusupdates row is the one just sent.
        JSONObject stored = backend.store().table("statusupdates").all().get(0);
        // The topic id is stored as a string, so the int id is converted before comparing.
        assertEquals(String.valueOf(topic.getInt("id")), stored.getString("topic_id"));
        // The log entry expected for the push of this post, built from the new row's id.
        String push = "POST /api/v1/postmessenger/" + stored.getInt("id") + "/all";
        TestBackend.idleUntil(() -> backend.requests().contains(push));
        // the thread's posts stay out of the feed
        String feed = new String(new URL(backend.apiUrl() + "statusupdate/all/0/all?token="
                + LoginSessionManagement.getAccessToken(chat)).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The feed for module all, id 0, fetched directly with the session's token, has an empty
        // "data" array even though one post exists.
        assertEquals(0, new JSONObject(feed).getJSONArray("data").length());
    }

    /**
     * A picked photo is uploaded to the bucket and registered as an attachment; once the message
     * is sent, tapping the photo opens the viewer.
     */
    @Test
    public void aPickedPhotoReachesTheBucketAndIsRegistered() throws Exception {
        TestBackend.signIn("9000000013", "Asha");
        JSONObject topic = backend.store().table("community").insert(new JSONObject().put("flag", "topic")
                .put("title", "Photos").put("description", "Share").put("module_name", "all").put("module_id", "0").put("user_id", 1));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatPage.class)
                .putExtra("group_id", "0").putExtra("topcid", topic.getInt("id")).putExtra("moduleid", 0)
                .putExtra("type", "all").putExtra("title", "Photos").putExtra("flag", "topic");
        ChatPage chat = Robolectric.buildActivity(ChatPage.class, open).setup().get();
        // The photo is a plain file in the app's files directory, so a file Uri can stand for the
        // pick.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "team.jpg");
        Files.write(photo.toPath(), "a small photo".getBytes(StandardCharsets.UTF_8));

        // The image button starts an ACTION_GET_CONTENT picker for a result; the next line takes
        // that request from the shadow.
        chat.findViewById(R.id.imagebutton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Hands the picker's answer back to the screen as if a file had been chosen.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The upload is asynchronous; the attachment row is the signal that it has finished.
        TestBackend.idleUntil(() -> !backend.store().table("attachments").all().isEmpty());
        JSONObject attachment = backend.store().table("attachments").all().get(0);
        assertEquals("StatusMobile", attachment.getString("class"));
        // The bucket key is "uploads.example/", then the attachment's dir, then the file name,
        // e.g. "uploads.example/<dir>/team.jpg".
        String key = "uploads.example/" + attachment.getString("dir") + "/team.jpg";
        assertEquals("a small photo", new String(backend.store().files().get(key), StandardCharsets.UTF_8));

        // posted, the thread shows the photo, and a tap on it opens the viewer
        ((EditText) chat.findViewById(R.id.statuscontent)).setText("Our team");
        chat.findViewById(R.id.sendImg).performClick();
        // Waits until some text is shown and the first row's photo is visible.
        TestBackend.idleUntil(() -> CommunityViews.texts(chat).size() > 0 && photo(chat) != null);
        photo(chat).performClick();
        // The tap starts VideoPlayerView, checked by its class name.
        assertEquals(VideoPlayerView.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With a token the backend no longer accepts, the thread shows no posts and is requested
     * exactly twice. A message that fails to send stays in the box and the screen stays open.
     */
    @Test
    public void aSessionTheBackendNoLongerKnowsShowsNoPostsAsksOnceMoreAndKeepsAMessageItCannotSend() throws Exception {
        TestBackend.signIn("9000000014", "Asha");
        // As the test's comment says, starting the backend again drops the session's token; the
        // topic and its post are inserted after this, into backend.store().
        TestBackend.start();  // the backend forgets the session's token
        JSONObject topic = backend.store().table("community").insert(new JSONObject().put("flag", "topic")
                .put("title", "Weekend cricket").put("module_name", "all").put("module_id", "0").put("user_id", 1));
        backend.store().table("statusupdates").insert(new JSONObject().put("user_id", 1)
                .put("subject", "Sunday 7am at the park").put("topic_id", topic.getInt("id")).put("is_topic", "1"));
        // The log entry written each time the thread is fetched.
        String thread = "GET /api/v1/topicchat/" + topic.getInt("id");
        // Counted first, so the wait below looks only at requests made by this screen.
        long before = backend.requests().stream().filter(thread::equals).count();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatPage.class)
                .putExtra("group_id", "0").putExtra("topcid", topic.getInt("id")).putExtra("moduleid", 0)
                .putExtra("type", "all").putExtra("title", "Weekend cricket").putExtra("flag", "topic");
        ChatPage chat = Robolectric.buildActivity(ChatPage.class, open).setup().get();
        // Two fetches: the first one and a single retry after it is refused.
        TestBackend.idleUntil(() -> backend.requests().stream().filter(thread::equals).count() == before + 2);
        assertFalse(CommunityViews.texts(chat).contains("Sunday 7am at the park"));

        // a message it cannot send stays on the screen for another try
        EditText message = chat.findViewById(R.id.statuscontent);
        message.setText("Count me in");
        chat.findViewById(R.id.sendImg).performClick();
        // The toast text must match exactly, including its trailing space.
        TestBackend.idleUntil(() -> ShadowToast.showedToast("Chat Post not created "));
        assertFalse(chat.isFinishing());
        assertEquals("Count me in", message.getText().toString());
    }

    /** The shown photo of the thread's first post, by its tap area. */
    private static View photo(ChatPage chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        View row = list.getChildAt(0);
        // Only the first laid-out row is checked. Its tap area viewClick is returned when
        // imageViewfeed is visible; otherwise the method returns null, which the waiting callers
        // treat as not ready yet.
        return row != null && row.findViewById(R.id.imageViewfeed).getVisibility() == View.VISIBLE ? row.findViewById(R.id.viewClick) : null;
    }

    /**
     * Inserts a thread post by author into topic: topic_id holds the topic's id as a string,
     * is_topic is "1", there are no images, both counts are zero and the created time is fixed.
     */
    private void post(JSONObject author, JSONObject topic, String subject, JSONArray videos, JSONArray covers) throws Exception {
        backend.store().table("statusupdates").insert(new JSONObject().put("user_id", author.getInt("id"))
                .put("subject", subject).put("content", "status").put("privacy", "1")
                .put("topic_id", String.valueOf(topic.getInt("id"))).put("is_topic", "1")
                .put("status_images", new JSONArray()).put("status_videos", videos)
                .put("status_videos_image", covers).put("like_count", 0).put("comment_count", 0)
                .put("created", "2024-01-01 10:00:00"));
    }
}
