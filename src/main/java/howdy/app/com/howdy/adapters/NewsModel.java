package howdy.app.com.howdy.adapters;

/**
 * One news article: its description, the link to it and its image.
 */
public class NewsModel {

    private String desc;
    private String descUrl;
    private String image_url;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
