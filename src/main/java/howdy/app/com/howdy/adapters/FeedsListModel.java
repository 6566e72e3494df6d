/*
 * Holds one feed entry: its raw JSON object, plus optional video, image and stream URLs and an int
 * value. Each constructor fills only the values it takes, so unused URLs stay null and myValue
 * stays 0, and callers pick the constructor that matches what the entry has. Only object,
 * stream_url and myValue can be changed after construction, and the video and image URLs are fixed
 * once the object is built.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

public class FeedsListModel {

    private String video_url,image_url;
    private int myValue;
    private JSONObject object;

    private String stream_url;

    public int getMyValue() {
        return myValue;
    }

    public void setMyValue(int myValue) {
        this.myValue = myValue;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getStream_url() {

        return stream_url;
    }

    public FeedsListModel(String video_url, String image_url, JSONObject object,String stream_url) {
        this.video_url = video_url;
        this.image_url = image_url;
        this.object = object;

        this.stream_url=stream_url;
    }

    public FeedsListModel(String video_url, String image_url, JSONObject object) {
        this.video_url = video_url;
        this.image_url = image_url;
        this.object = object;
    }
     public FeedsListModel( String image_url, JSONObject object) {
        this.image_url=image_url;
        this.object = object;
    }


    public FeedsListModel(JSONObject object) {
        this.object = object;
    }

    public FeedsListModel(JSONObject object, int myValue) {
        this.object = object;
        this.myValue = myValue;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getVideo_url() {

        return video_url;
    }

    public JSONObject getObject() {

        return object;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }
}
