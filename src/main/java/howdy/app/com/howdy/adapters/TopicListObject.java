/*
 * Holds one topic list entry: description, title, event id, module id, integer topic id, the
 * entry's raw JSON object and a string naming where it came from. The constructor sets all of
 * these together, and each can be replaced through a setter.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

public class TopicListObject {
    private String description;
    private String title;
    private String event_id,moduleid;
    private int topicid;
    private JSONObject jsonObject;
    private String comingfrom;

    public String getComingfrom() {
        return comingfrom;
    }

    public void setComingfrom(String comingfrom) {
        this.comingfrom = comingfrom;
    }
    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }
    public int getTopicid() {
        return topicid;
    }

    public void setTopicid(int topicid) {
        this.topicid = topicid;
    }
    public String  getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Stores every argument as given, keeping the JSON object by reference rather than copying it,
     * so later changes to that object show through getJsonObject; topic_id is stored as topicid.
     */
    public TopicListObject(String description, String title,String event_id,String moduleid,int topic_id,JSONObject jsonObject,String comingfrom) {
        this.description = description;
        this.title = title;
        this.event_id = event_id;
        this.jsonObject = jsonObject;
        this.moduleid = moduleid;
        this.topicid = topic_id;
        this.comingfrom = comingfrom;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
