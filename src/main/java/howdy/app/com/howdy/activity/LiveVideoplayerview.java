package howdy.app.com.howdy.activity;

/**
 * Plays a live stream (an .m3u8 "url", "type" live). The player that plays recorded videos plays
 * a stream the same way, so this is that screen under the name the topic threads start.
 */
public class LiveVideoplayerview extends VideoPlayerView {
}
