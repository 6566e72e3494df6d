/*
 * Shows one video in a WebView, chosen from the "videoUrl" intent extra. onCreate picks the source
 * by matching the link against YouTube and Vimeo hosts. For a recognized source,
 * loadYoutubeWebView builds an embed URL, passes it with the access token through
 * HowdyUtils.VIDEO_FORMATION_URL, and loads the result with JavaScript on. The WebViewClient keeps
 * navigation on that URL, closes the loading dialog when a page finishes, and falls back to the
 * no-video text on a main-frame error. videoSource must be set before loadYoutubeWebView runs,
 * because its switch reads it.
 */
package howdy.app.com.howdy.activity;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoWebViewActivity extends HowdyAppCompatActivity {

    WebView wvVideo;
    TextView tvNoVideo;
    /**
     * Stays empty until onCreate recognizes a host; "youTube" or "vimeo" then selects the embed
     * format in loadYoutubeWebView.
     */
    String videoSource = "";
    /**
     * Created in loadYoutubeWebView and dismissed in onPageFinished; it stays null when no video
     * is loaded.
     */
    ProgressDialog dialog;

    ImageView back_arrow,img_inside_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_web_view_layout);

        Bundle bundle = getIntent().getExtras();
        String videoUrl = bundle.getString("videoUrl");

        RelativeLayout rlBack = findViewById(R.id.rl_dialog_video_back);
        tvNoVideo = findViewById(R.id.tv_video_web_view_no_video);
        tvNoVideo = findViewById(R.id.tv_video_web_view_no_video);
        back_arrow=findViewById(R.id.back);

        wvVideo = findViewById(R.id.wv_dialog_video);
        img_inside_title=findViewById(R.id.img_inside_title);
        // A non-zero partner id loads the stored partner logo into the title; both branches show
        // the title image and differ only in the back-arrow drawable.
        if (CommonUtils.partner_id!=0) {
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
            img_inside_title.setVisibility(View.VISIBLE);
            Log.e("logo_url", "");
            back_arrow.setImageResource(R.drawable.back_arrow);

        }else {
            img_inside_title.setVisibility(View.VISIBLE);
            back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Log.e("youtube1", "Url");

        // Without the extra, the screen shows only the no-video text.
        if (videoUrl != null) {

            tvNoVideo.setVisibility(View.GONE);
            wvVideo.setVisibility(View.VISIBLE);

            // The host is picked by substring match. Links from any other host leave videoSource
            // empty, and only the no-video text is shown.
            if (videoUrl.contains(".youtube.com") || videoUrl.contains("youtu.be") || videoUrl.contains(".youtube-nocookie.")) {
                Log.e("youtube7", "Url");


                videoSource = "youTube";
            }else if(videoUrl.contains("vimeo.com") && new Scanner(videoUrl).useDelimiter("\\D+").hasNextInt()){
                Log.e("youtube8", "Url");

                videoSource = "vimeo";
            }

            if (videoSource.isEmpty()) {
                tvNoVideo.setVisibility(View.VISIBLE);
                wvVideo.setVisibility(View.GONE);
            } else {
                loadYoutubeWebView(videoUrl);
            }

        } else {

            tvNoVideo.setVisibility(View.VISIBLE);
            wvVideo.setVisibility(View.GONE);
        }
        Log.e("youtube", "Url");


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pauses the WebView so its player stops along with the screen.
        wvVideo.onPause();
        finish();
    }

    private void loadYoutubeWebView(String videoUrl) {

        String Url = "";

        String pleaseWaitMessage = getString(R.string.loading);
        dialog = ProgressDialog.show(VideoWebViewActivity.this, "", pleaseWaitMessage, false);

        Log.e("youtube3", "Url");


        switch (videoSource) {

            case "youTube":

                Log.e("youtube4", "Url");

                // When getVideoId finds no 11-character id it returns an empty string, and the URL
                // becomes the bare embed path.
                String videoID = getVideoId(videoUrl);

                String url_format = "https://www.youtube.com/embed/" + videoID;

                // The token and embed URL go to HowdyUtils.VIDEO_FORMATION_URL, and whatever it
                // returns is the page loaded below.
                Url = HowdyUtils.VIDEO_FORMATION_URL(LoginSessionManagement.getAccessToken(getApplicationContext()), url_format);
                Log.e("youtube6", Url);
                break;

            case "vimeo":
                Log.e("youtube5", "Url");

                // the first run of digits in the link is taken as the Vimeo video id
                String url_forperfect = "https://player.vimeo.com/video/" + new Scanner(videoUrl).useDelimiter("\\D+").nextInt();

                Url = HowdyUtils.VIDEO_FORMATION_URL(LoginSessionManagement.getAccessToken(getApplicationContext()), url_forperfect);

                Log.e("player", Url);

                break;

        }
        Log.e("Url", Url);

        wvVideo.getSettings().setJavaScriptEnabled(true);
        wvVideo.loadUrl(Url);

        final String playerUrl = Url;

        wvVideo.setWebViewClient(new WebViewClient() {

            // Every navigation the page starts is replaced by a reload of the player URL;
            // returning true stops the WebView from following the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(playerUrl);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("FinishedUrl...", url);

                // The isFinishing check skips the dismiss once the activity is closing.
                if (!isFinishing() && dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // A load error of the main page swaps the player for the no-video text.
                if (request.isForMainFrame()) {
                    tvNoVideo.setVisibility(View.VISIBLE);
                    wvVideo.setVisibility(View.GONE);
                }

            }

        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView's back-forward list into the same bundle; onRestoreInstanceState reads
        // it back.
        wvVideo.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        wvVideo.restoreState(savedInstanceState);
    }

    public static String getVideoId(String videoUrl) {
        if (videoUrl == null || videoUrl.trim().length() <= 0)
            return "";
        if (!videoUrl.startsWith("http"))
            return "";

        String pattern = "^.*((youtu.be/)|(v/)|(/u/w/)|(embed/)|(watch\\?))\\??v?=?([^#&\\?]*).*";
        Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if (matcher.matches()) {
            String youTubeId = matcher.group(7);
            if (youTubeId != null && youTubeId.length() == 11) {
                return youTubeId;
            } else {
                return "";
            }
        }
        return "";
    }

}
