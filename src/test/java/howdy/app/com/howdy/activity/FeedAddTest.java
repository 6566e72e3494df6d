/*
 * Tests posting to the feed through FeedAdd: uploading a photo to the test backend's bucket,
 * removing a photo while it uploads, refusing empty or audience-less private posts, and starting a
 * live broadcast. open() returns only once the activity's s3client is set, which the upload paths
 * use. Results are checked in the backend's statusupdates and attachments tables and its stored
 * files. TestBackend.since(mark) limits a wait to the requests made after a recorded count.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.esafirm.imagepicker.features.ImagePicker;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;
import howdy.app.com.howdy.FeedTestData;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.live_video.liveVideoBroadcaster.LiveVideoBroadcasterActivity;

@RunWith(RobolectricTestRunner.class)
public class FeedAddTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** FeedAdd as the "+" of the Social tab opens it. */
    private FeedAdd open() {
        // Extras as the "+" of the Social tab sends them.
        return open(new Intent(RuntimeEnvironment.getApplication(), FeedAdd.class)
                .putExtra("statusupdatefirsttime", "statusupdatefirsttime").putExtra("user_idprofile", "0"));
    }

    private FeedAdd open(Intent intent) {
        FeedAdd add = Robolectric.buildActivity(FeedAdd.class, intent).setup().get();
        // The s3 client is created asynchronously, and a photo picked earlier could not upload.
        TestBackend.idleUntil(() -> add.s3client != null);
        return add;
    }

    @Test
    public void aPostWithAPhotoIsUploadedToTheBucketAndStored() throws Exception {
        TestBackend.signIn("5550011", "Cara");
        FeedAdd add = open();

        File photo = new File(add.getCacheDir(), "court.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(photo.toPath(), bytes);
        add.findViewById(R.id.imagebutton).performClick();
        // The image button starts a picker for a result with ACTION_GET_CONTENT.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the file's URI back as the picker result, which starts the upload.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One entry per finished upload, so a size of 1 means the photo is up.
        TestBackend.idleUntil(() -> add.mobiledataidfunction.size() == 1);

        ((EditText) add.findViewById(R.id.statuscontent)).setText("New court surface is down");
        // Request count before sending; since(mark) then looks only at requests made after it.
        int mark = backend.requests().size();
        add.findViewById(R.id.sendImg).performClick();
        TestBackend.idleUntil(() -> TestBackend.since(mark).contains("POST /api/v1/postmessenger/1/add"));

        // Id 1 is the first status update in the fresh store.
        JSONObject post = backend.store().table("statusupdates").get(1);
        assertEquals("New court surface is down", post.getString("subject"));
        JSONObject attachment = backend.store().table("attachments").get(post.getJSONArray("attachments").get(0));
        String url = attachment.getString("s3_url");
        // The attachment URL lies under the backend's base URL, in the media.example/Status/
        // folder.
        assertTrue(url, url.startsWith(backend.url() + "media.example/Status/"));
        // The stored file is keyed by the URL path after the base URL and holds exactly the bytes
        // written.
        assertArrayEquals(bytes, backend.store().files().get(url.substring(backend.url().length())));
        assertEquals(add.getString(R.string.Successfully_posted), FeedTestData.dialogMessage());
    }

    @Test
    public void aPhotoRemovedWhileItUploadsIsLeftOutAndTheSendButtonWaitsForTheReply() throws Exception {
        TestBackend.signIn("5550014", "Faiz");
        FeedAdd add = open();
        // not in the cache folder, which the remove button empties while the upload may still read it
        File photo = new File(add.getFilesDir(), "net.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 5, 6});
        add.findViewById(R.id.imagebutton).performClick();
        // handed back at once, and removed before the upload's id can be back
        add.onActivityResult(shadowOf(add).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ViewGroup previews = add.findViewById(R.id.list_imagee);
        previews.getChildAt(0).findViewById(R.id.close).performClick();
        // The upload still reaches the attachments table even though the photo was removed.
        TestBackend.idleUntil(() -> !backend.store().table("attachments").all().isEmpty());

        ((EditText) add.findViewById(R.id.statuscontent)).setText("Nets are up");
        add.findViewById(R.id.sendImg).performClick();
        // The send button is disabled right after the tap and stays so until the reply.
        assertFalse(add.findViewById(R.id.sendImg).isEnabled());
        TestBackend.idleUntil(() -> !backend.store().table("statusupdates").all().isEmpty());
        // The removed photo's attachment is not linked to the post.
        assertEquals(0, backend.store().table("statusupdates").get(1).getJSONArray("attachments").length());
    }

    @Test
    public void anEmptyPostOrAPrivateOneWithoutAudienceIsNotSent() {
        TestBackend.signIn("5550012", "Dev");
        FeedAdd add = open();
        EditText text = add.findViewById(R.id.statuscontent);
        add.findViewById(R.id.sendImg).performClick();
        // An empty text is refused with an error on the field.
        assertEquals(add.getString(R.string.field_cannot_be_empty), String.valueOf(text.getError()));

        text.setText("Members only: training moved to 7");
        // Switches the post to private without choosing any users, events or groups.
        add.findViewById(R.id.privacyLayout).performClick();
        add.findViewById(R.id.sendImg).performClick();
        assertEquals(add.getString(R.string.Should_select_Users_Events_Groups), FeedTestData.dialogMessage());
        // Runs pending work once, so the empty table below is not just a send still in flight.
        TestBackend.idleUntil(() -> true);
        assertTrue(backend.store().table("statusupdates").all().isEmpty());
    }

    @Test
    public void goingLiveOpensTheBroadcasterWithThePostsText() {
        TestBackend.signIn("5550013", "Eve");
        // as MainActivity's live icon opens it
        FeedAdd add = open(new Intent(RuntimeEnvironment.getApplication(), FeedAdd.class).putExtra("Livetype", "live"));
        ((EditText) add.findViewById(R.id.statuscontent)).setText("Final set, live from court 2");
        add.findViewById(R.id.sendImg).performClick();

        Intent live = shadowOf(add).getNextStartedActivity();
        assertEquals(LiveVideoBroadcasterActivity.class.getName(), live.getComponent().getClassName());
        LiveVideoBroadcasterActivity broadcaster = Robolectric.buildActivity(LiveVideoBroadcasterActivity.class, live).setup().get();
        assertEquals("Final set, live from court 2", ((TextView) broadcaster.findViewById(R.id.live_broadcast_name)).getText().toString());
        // FeedAdd finishes once it hands over to the broadcaster.
        assertTrue(add.isFinishing());
    }
}
