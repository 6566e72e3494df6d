package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One chat or job post of a topic. It is a FeedsListModel built from the row object alone, so its
 * video and image URLs stay null.
 */
public class ChatListmodel extends FeedsListModel {

    public ChatListmodel(JSONObject object) {
        super(object);
    }
}
