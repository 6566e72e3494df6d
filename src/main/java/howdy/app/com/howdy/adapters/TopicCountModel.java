package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One count row of the community home: the row object, the total as text and its flag.
 */
public class TopicCountModel {

    private JSONObject object;
    private String total;
    private String flag;

    public TopicCountModel(JSONObject object, String total, String flag) {
        this.object = object;
        this.total = total;
        this.flag = flag;
    }

    public JSONObject getObject() {
        return object;
    }

    public String getTotal() {
        return total;
    }

    public String getFlag() {
        return flag;
    }
}
