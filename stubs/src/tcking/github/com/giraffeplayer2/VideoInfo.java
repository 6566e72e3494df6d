// Stand-in for VideoInfo of the GiraffePlayer2 video player (tcking.github.com.giraffeplayer2),
// which no registry here serves: what one VideoView plays and how. Every VideoView starts from a
// copy of PlayerManager's default VideoInfo, so options added to the default apply to the views
// made afterwards. Adding an option again under the same category and name replaces it.
package tcking.github.com.giraffeplayer2;

import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoInfo {

    private final Map<String, Option> options = new LinkedHashMap<>();
    private boolean portraitWhenFullScreen = true;
    private int bgColor = Color.DKGRAY;
    private String uri;
    private Object fingerprint;

    VideoInfo() {
    }

    VideoInfo(VideoInfo defaults) {
        options.putAll(defaults.options);
        portraitWhenFullScreen = defaults.portraitWhenFullScreen;
        bgColor = defaults.bgColor;
    }

    public VideoInfo addOption(Option option) {
        options.put(option.key(), option);
        return this;
    }

    public VideoInfo setPortraitWhenFullScreen(boolean portraitWhenFullScreen) {
        this.portraitWhenFullScreen = portraitWhenFullScreen;
        return this;
    }

    public VideoInfo setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    int getBgColor() {
        return bgColor;
    }

    String getUri() {
        return uri;
    }

    void setUri(String uri) {
        this.uri = uri;
    }

    Object getFingerprint() {
        return fingerprint;
    }

    void setFingerprint(Object fingerprint) {
        this.fingerprint = fingerprint;
    }

    @Override
    public String toString() {
        return "VideoInfo{uri=" + uri + ", fingerprint=" + fingerprint + ", options=" + options.values() + "}";
    }
}
