/*
 * Runs a job's discussion thread from start to end against the in-process backend. It seeds a job
 * row in the community table and a topic post in statusupdates, both owned by one user. It then
 * signs in a second user, opens the community list, taps Discussion to reach JobDetail and waits
 * for the post to render. Finally it registers a byte stream for a content Uri, returns that Uri
 * as the picker's result, and checks that the same bytes reach the backend's file store under the
 * key built from the new attachment row.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** A job's thread: its posts, and a photo for a post uploaded to the bucket store. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    @Test
    public void theJobsThreadShowsItsPostsAndUploadsAPickedPhoto() throws Exception {
        Backend backend = TestBackend.start();
        JSONObject ravi = AccountApi.createUser(backend.store(), "9000000031");
        ravi.getJSONObject("user_profiles").put("first_name", "Ravi");
        // The insert answers the stored row with its id, and the post below points at the job
        // through that id in topic_id.
        JSONObject job = backend.store().table("community").insert(new JSONObject().put("flag", "job")
                .put("title", "cricket coach").put("description", "weekend sessions").put("address", "north park")
                .put("organization_id", "1").put("module_name", "all").put("module_id", "0")
                .put("user_id", ravi.getInt("id")).put("category_id", "0").put("sub_category_id", "0"));
        // is_topic 1 and topic_id tie this post to the job's thread. The empty image and video
        // arrays give it no media.
        backend.store().table("statusupdates").insert(new JSONObject().put("user_id", ravi.getInt("id"))
                .put("subject", "Trial session on Saturday").put("topic_id", job.getInt("id")).put("is_topic", 1)
                .put("status_images", new JSONArray()).put("status_videos", new JSONArray()));
        // The viewer is a different user from the job's author and signs in only after the rows
        // exist.
        TestBackend.signIn("9000000032", "Meena");

        // These extras choose which list CommunityActivity shows; this test relies on that list
        // including the seeded job.
        Intent jobs = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 3).putExtra("group_id", "0").putExtra("type", "all");
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, jobs).setup().get();
        // The list loads asynchronously, so the looper runs until the job's title is among the
        // screen's texts before anything is tapped.
        TestBackend.idleUntil(() -> CommunityViews.texts(community).contains("cricket coach"));
        CommunityViews.tap(community, "Discussion");
        // Robolectric records started activities instead of launching them, so the intent is read
        // back and JobDetail is built from it by hand.
        Intent open = shadowOf(community).getNextStartedActivity();
        assertEquals(JobDetail.class.getName(), open.getComponent().getClassName());
        JobDetail thread = Robolectric.buildActivity(JobDetail.class, open).setup().get();
        TestBackend.idleUntil(() -> CommunityViews.texts(thread).contains("Trial session on Saturday"));

        // the gallery hands back a content: Uri of a JPEG photo
        Uri photo = InternalStorageContentProvider.CONTENT_URI;
        // Registering the provider lets the content resolver resolve the authority of the photo
        // Uri.
        Robolectric.setupContentProvider(InternalStorageContentProvider.class, InternalStorageContentProvider.AUTHORITY);
        // From here on, opening the photo Uri through the resolver yields these bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream("a small photo".getBytes(StandardCharsets.UTF_8)));
        thread.findViewById(R.id.imagebutton).performClick();
        // The image button starts a picker for a result; its own intent is handed back with
        // RESULT_OK and the photo Uri as data.
        ShadowActivity.IntentForResult pick = shadowOf(thread).getNextStartedActivityForResult();
        shadowOf(thread).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(photo));

        // The upload runs off the click, so the looper runs until an attachment row exists.
        TestBackend.idleUntil(() -> !backend.store().table("attachments").all().isEmpty());
        JSONObject attachment = backend.store().table("attachments").all().get(0);
        // The file key is the fixed prefix, then dir, then filename from the row. For dir "d" and
        // filename "f.jpg" it is "uploads.example/d/f.jpg".
        String key = "uploads.example/" + attachment.getString("dir") + "/" + attachment.getString("filename");
        assertEquals("a small photo", new String(backend.store().files().get(key), StandardCharsets.UTF_8));
    }
}
