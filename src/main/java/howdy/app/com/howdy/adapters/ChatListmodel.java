package howdy.app.com.howdy.adapters;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One chat or job post of a topic: a FeedsListModel whose video and image URLs are the first
 * entries of the row's status_videos and status_images, or "" when it has none.
 */
public class ChatListmodel extends FeedsListModel {

    public ChatListmodel(JSONObject object) {
        super(first(object, "status_videos"), first(object, "status_images"), object);
    }

    private static String first(JSONObject object, String media) {
        JSONArray urls = object.optJSONArray(media);
        return urls == null || urls.length() == 0 ? "" : urls.optString(0);
    }
}
