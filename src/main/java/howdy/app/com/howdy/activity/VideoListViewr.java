package howdy.app.com.howdy.activity;

/**
 * One media file attached to a post: its URL and its kind, 1 for a video and 0 for an image.
 */
public class VideoListViewr {

    private String url;
    private int type;

    public VideoListViewr(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
