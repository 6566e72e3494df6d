package howdy.app.com.howdy.adapters;

/**
 * One media item of a feed's detail view: its name and its image or video URL.
 */
public class FeedsDetailModel {

    private String name;
    private String image_url;
    private String video_url;

    public FeedsDetailModel(String name, String image_url, String video_url) {
        this.name = name;
        this.image_url = image_url;
        this.video_url = video_url;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_url() {
        return video_url;
    }
}
