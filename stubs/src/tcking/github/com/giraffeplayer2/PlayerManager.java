// Stand-in for PlayerManager of the GiraffePlayer2 video player (tcking.github.com.giraffeplayer2),
// which no registry here serves: holds the default VideoInfo that new VideoViews copy and the
// player that last started (null when none, or after it stopped or was released). The stand-in
// has no full-screen mode, so onBackPressed has nothing to leave (false: the screen handles the
// back press) and a configuration change has no full-screen player to turn.
package tcking.github.com.giraffeplayer2;

import android.content.res.Configuration;

public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    private final VideoInfo defaultVideoInfo = new VideoInfo();
    private GiraffePlayer currentPlayer;

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public VideoInfo getDefaultVideoInfo() {
        return defaultVideoInfo;
    }

    public synchronized GiraffePlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /** Stops the current player, if any; afterwards there is none. */
    public void releaseCurrent() {
        GiraffePlayer player = getCurrentPlayer();
        if (player != null) {
            player.stop();
        }
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    void setCurrent(GiraffePlayer player) {
        GiraffePlayer previous;
        synchronized (this) {
            previous = currentPlayer;
            currentPlayer = player;
        }
        if (previous != null && previous != player) {
            previous.pause();
        }
    }

    synchronized void forget(GiraffePlayer player) {
        if (currentPlayer == player) {
            currentPlayer = null;
        }
    }
}
