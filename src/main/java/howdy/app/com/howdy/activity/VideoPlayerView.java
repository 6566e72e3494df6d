/*
 * Plays one video full screen with the giraffeplayer2 VideoView. onCreate starts playback of the
 * "url" extra through the application's caching proxy. Configuration changes and back presses go
 * to PlayerManager first, and onDestroy stops the player.
 */
package howdy.app.com.howdy.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.MyApplication;

import tcking.github.com.giraffeplayer2.PlayerManager;
import tcking.github.com.giraffeplayer2.VideoView;

/**
 * Plays the video of the "url" extra full screen, through the same caching proxy the feed lists
 * use.
 */
public class VideoPlayerView extends HowdyAppCompatActivity {

    VideoView videoView;
    ImageView img_back_arrow;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player_view);
        img_back_arrow = findViewById(R.id.video_player_back);
        videoView = findViewById(R.id.video_player);
        img_back_arrow.setOnClickListener(v -> onBackPressed());

        url = getIntent().getStringExtra("url");
        // With a null or empty url, the view stays idle and nothing is loaded.
        if (url != null && !url.isEmpty()) {
            videoView.getCoverView().setImageResource(R.drawable.howdy_noimg);
            // The player receives the proxy's URL rather than the original one, so the file is
            // fetched through MyApplication's proxy.
            videoView.setVideoPath(MyApplication.getProxy(this).getProxyUrl(url)).getPlayer().start();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        PlayerManager.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // When PlayerManager reports that it handled Back itself, the activity stays open.
        if (PlayerManager.getInstance().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the player before the activity goes away.
        videoView.getPlayer().stop();
        super.onDestroy();
    }
}
