// Stand-in for GiraffePlayer of the GiraffePlayer2 video player (tcking.github.com.giraffeplayer2),
// which no registry here serves: a plain player that decodes and draws no video. It keeps the
// state a real one would (idle, prepared, playing, paused), tells the VideoView's PlayerListener
// of each change on the calling thread, and makes itself PlayerManager's current player when it
// starts (pausing the one that was current). start() without a video path does nothing. With
// debug set, each change is logged.
package tcking.github.com.giraffeplayer2;

import android.util.Log;

public class GiraffePlayer {

    public static boolean debug;
    public static boolean nativeDebug;

    private static final String TAG = "GiraffePlayer";

    private final VideoView videoView;
    private boolean prepared;
    private boolean playing;

    GiraffePlayer(VideoView videoView) {
        this.videoView = videoView;
    }

    public void start() {
        VideoInfo info = videoView.getVideoInfo();
        if (info.getUri() == null) {
            log("start ignored: no video path");
            return;
        }
        PlayerListener listener = videoView.listener();
        if (!prepared) {
            log("preparing " + info);
            listener.onPreparing(this);
            prepared = true;
            listener.onPrepared(this);
        }
        if (!playing) {
            PlayerManager.getInstance().setCurrent(this);
            playing = true;
            videoView.showPlaying(true);
            log("start " + info.getUri());
            listener.onStart(this);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            log("pause " + videoView.getVideoInfo().getUri());
            videoView.listener().onPause(this);
        }
    }

    /** Ends playback and releases the player; a later start() prepares it again. */
    public void stop() {
        playing = false;
        prepared = false;
        videoView.showPlaying(false);
        PlayerManager.getInstance().forget(this);
        log("stop " + videoView.getVideoInfo().getUri());
    }

    public boolean isPlaying() {
        return playing;
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
