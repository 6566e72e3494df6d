// Stand-in for VideoView of the GiraffePlayer2 video player (tcking.github.com.giraffeplayer2),
// which no registry here serves: a FrameLayout holding the cover image, with its own VideoInfo
// (a copy of PlayerManager's default) and its own GiraffePlayer. Nothing is decoded or drawn
// but the cover: while the player plays or is paused the view shows the info's background colour
// in place of the cover, and the cover comes back when it stops. A tap on the view starts or
// pauses the player. Setting another path or fingerprint (a recycled list row) stops the old player.
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Objects;

public class VideoView extends FrameLayout {

    private static final PlayerListener NO_LISTENER = new DefaultPlayerListener();

    private VideoInfo videoInfo;
    private ImageView coverView;
    private PlayerListener playerListener;
    private GiraffePlayer player;

    public VideoView(Context context) {
        super(context);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        videoInfo = new VideoInfo(PlayerManager.getInstance().getDefaultVideoInfo());
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getPlayer().isPlaying()) {
                    getPlayer().pause();
                } else {
                    getPlayer().start();
                }
            }
        });
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public VideoView setVideoPath(String path) {
        if (!Objects.equals(path, videoInfo.getUri())) {
            releasePlayer();
            videoInfo.setUri(path);
        }
        return this;
    }

    public VideoView setFingerprint(Object fingerprint) {
        if (!Objects.equals(fingerprint, videoInfo.getFingerprint())) {
            releasePlayer();
            videoInfo.setFingerprint(fingerprint);
        }
        return this;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public VideoView setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
        return this;
    }

    public GiraffePlayer getPlayer() {
        if (player == null) {
            player = new GiraffePlayer(this);
        }
        return player;
    }

    PlayerListener listener() {
        return playerListener != null ? playerListener : NO_LISTENER;
    }

    void showPlaying(boolean playing) {
        if (playing) {
            setBackgroundColor(videoInfo.getBgColor());
        }
        coverView.setVisibility(playing ? INVISIBLE : VISIBLE);
    }

    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }
}
