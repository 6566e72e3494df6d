/*
 * Shows one feed post. onCreate first fills the author, subject and text from the intent extras,
 * so a post opened from the feed shows at once. loadStatus then reads the post from the server,
 * overwrites those fields and rebuilds mediaModels. It also checks the edit button again, because
 * the server may supply an author id the intent lacked. Back first closes an enlarged photo, and
 * only then leaves the screen.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.FeedsDetailAdapter;
import howdy.app.com.howdy.adapters.FeedsDetailModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One feed post with all its photos and videos. It opens from a feed item (which hands over the
 * author and text it already shows) or from a push or link with only "statusupdateiddetails"
 * and "fromPush" 1; either way the post is loaded from the server. The author can edit the post in
 * FeedAdd, which closes this screen through the static activity once the edit is sent. A tap on a
 * photo shows it large in photoLayoutD.
 */
public class FeedsDetailView extends HowdyAppCompatActivity {

    /**
     * Set in onCreate, so it refers to the most recently created detail screen until another one
     * replaces it.
     */
    public static Activity activity;
    /**
     * Full-size photo overlay, public and static so code outside this class can fill photoViewD
     * and show it; a tap on it or the back key hides it again.
     */
    public static View photoLayoutD;
    public static ImageView photoViewD;

    ImageView img_back_arrow, authorImage;
    TextView authorName, authorOrganization, subject, content;
    Button editButton, commentButton;
    RecyclerView mediaList;
    FeedsDetailAdapter mediaAdapter;
    /**
     * The same list object is handed to the adapter in onCreate and later cleared and refilled by
     * loadStatus.
     */
    ArrayList<FeedsDetailModel> mediaModels = new ArrayList<>();
    /**
     * statusId keys the load, the edit screen and the comments screen; userIdProfile starts from
     * the intent and may be replaced by the server's user_id.
     */
    String statusId, userIdProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feeds_detail_view);
        activity = this;

        img_back_arrow = findViewById(R.id.img_back_arrow);
        authorImage = findViewById(R.id.feeds_detail_author_image);
        authorName = findViewById(R.id.feeds_detail_author_name);
        authorOrganization = findViewById(R.id.feeds_detail_author_organization);
        subject = findViewById(R.id.feeds_detail_subject);
        content = findViewById(R.id.feeds_detail_content);
        editButton = findViewById(R.id.feeds_detail_edit);
        commentButton = findViewById(R.id.feeds_detail_comment);
        mediaList = findViewById(R.id.feeds_detail_media);
        photoLayoutD = findViewById(R.id.feeds_detail_photo_layout);
        photoViewD = findViewById(R.id.feeds_detail_photo);

        img_back_arrow.setOnClickListener(v -> onBackPressed());
        photoLayoutD.setOnClickListener(v -> photoLayoutD.setVisibility(View.GONE));

        Intent intent = getIntent();
        statusId = intent.getStringExtra("statusupdateiddetails");
        userIdProfile = intent.getStringExtra("user_idprofile");
        // From a push these extras are null, so the name fields stay empty and the image falls
        // back to the default avatar set in showAuthor.
        showAuthor(intent.getStringExtra("firstname"), intent.getStringExtra("organization"), intent.getStringExtra("profile_urlimage"));
        if (intent.getStringExtra("statussubject") != null) {
            subject.setText(Html.fromHtml(intent.getStringExtra("statussubject")));
        }
        if (intent.getStringExtra("content") != null) {
            content.setText(Html.fromHtml(intent.getStringExtra("content")));
        }

        // The adapter starts with the empty list; rows appear only after loadStatus fills it.
        mediaAdapter = new FeedsDetailAdapter(mediaModels, Glide.with(this), this);
        mediaList.setLayoutManager(new LinearLayoutManager(this));
        mediaList.setAdapter(mediaAdapter);

        editButton.setOnClickListener(v -> {
            Intent edit = new Intent(FeedsDetailView.this, FeedAdd.class);
            edit.putExtra("statusupdateiddetails", statusId);
            edit.putExtra("statusupdatefirsttime", "statusupdateedittime");
            edit.putExtra("user_idprofile", userIdProfile);
            startActivity(edit);
        });
        commentButton.setOnClickListener(v -> {
            Intent comment = new Intent(FeedsDetailView.this, FeedComments.class);
            comment.putExtra("statusidpost", statusId);
            startActivity(comment);
        });
        // This first check uses only the intent's author id, so after a push the button stays
        // hidden until loadStatus knows the author.
        showEdit();

        loadStatus();
    }

    private void showAuthor(String name, String organization, String imageUrl) {
        if (name != null) {
            authorName.setText(Html.fromHtml(name));
        }
        if (organization != null) {
            authorOrganization.setText(Html.fromHtml(organization));
        }
        // Placeholder and error image are both the default avatar, so a missing or failing picture
        // still shows it.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_default_img)
                .error(R.drawable.user_default_img);
        Glide.with(getApplicationContext()).load(imageUrl).apply(options).into(authorImage);
    }

    /**
     * Only the author may edit the post.
     */
    private void showEdit() {
        // The ids are compared ignoring case; a null author id always hides the button.
        if (userIdProfile != null && userIdProfile.equalsIgnoreCase(LoginSessionManagement.getUserId(this))) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the post (the first entry of data) and lists its images and videos.
     */
    private void loadStatus() {
        String url = HowdyUtils.getStatusUpdateView(LoginSessionManagement.getAccessToken(this), statusId);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply that starts with "<HTML>" instead of JSON is ignored, and the intent's
                // values stay on screen.
                if (response == null || response.startsWith("<HTML>")) {
                    return;
                }
                Log.e("feedsdetail", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray data = jsonObject.getJSONArray("data");
                    // An empty data array leaves the screen and the media list as they are.
                    if (data.length() == 0) {
                        return;
                    }
                    JSONObject status = data.getJSONObject(0);
                    // optString gives "" for a missing key, so a missing subject or content blanks
                    // the text the intent had put there.
                    subject.setText(Html.fromHtml(status.optString("subject")));
                    content.setText(Html.fromHtml(status.optString("content")));
                    JSONObject userProfile = status.optJSONObject("user_profile");
                    if (userProfile != null) {
                        // The server's user_id replaces the intent's id when present; otherwise
                        // the old value is kept as the default.
                        userIdProfile = userProfile.optString("user_id", userIdProfile);
                        // The picture url is read from the status itself, not from user_profile.
                        showAuthor(userProfile.optString("first_name"), userProfile.optString("organization"), status.optString("profile_url"));
                    }
                    showEdit();

                    // Cleared first so a repeated load does not duplicate rows; images come before
                    // videos, so 2 images and 1 video give the rows image, image, video.
                    mediaModels.clear();
                    JSONArray images = status.optJSONArray("status_images");
                    if (images != null) {
                        for (int i = 0; i < images.length(); i++) {
                            // Each row carries either an image url or a video url, with null in
                            // the other place.
                            mediaModels.add(new FeedsDetailModel("", images.getString(i), null));
                        }
                    }
                    JSONArray videos = status.optJSONArray("status_videos");
                    if (videos != null) {
                        for (int i = 0; i < videos.length(); i++) {
                            mediaModels.add(new FeedsDetailModel("", null, videos.getString(i)));
                        }
                    }
                    mediaAdapter.update(mediaModels);
                    mediaAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    CommonUtils.toastShort(FeedsDetailView.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                }
            }
        });
        CommonUtils.timeOutError(this, url, request);
    }

    @Override
    public void onBackPressed() {
        // With the photo open, the first back only closes it and a second back leaves.
        if (photoLayoutD.getVisibility() == View.VISIBLE) {
            photoLayoutD.setVisibility(View.GONE);
            return;
        }
        // The screen is finished first; a push-opened screen then starts MainActivity.
        super.onBackPressed();
        // Opened from a link or a notification, going back starts MainActivity, as on the event
        // and group screens.
        if (getIntent().getIntExtra("fromPush", 0) == 1) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
    }
}
