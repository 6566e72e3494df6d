package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One topic or job row: title, description, start date, the flag ("topic" or "job") and the row object.
 */
public class TopicModel {

    private String title;
    private String description;
    private String start_date;
    private String flag;
    private JSONObject object;

    public TopicModel(String title, String description, String start_date, String flag, JSONObject object) {
        this.title = title;
        this.description = description;
        this.start_date = start_date;
        this.flag = flag;
        this.object = object;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getFlag() {
        return flag;
    }

    public JSONObject getObject() {
        return object;
    }
}
