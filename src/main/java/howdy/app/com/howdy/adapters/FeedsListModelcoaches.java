/*
 * Holds one coach row as six references fixed at construction and read back through getters, with
 * no setters.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One coach row: organization, occupation and first name, with the row object and the whole reply.
 */
public class FeedsListModelcoaches {

    private String image_url;
    private String organization;
    private String occupation;
    private String first_name;
    private JSONObject object;
    private JSONObject response;

    /**
     * Stores each argument as given, with no null checks. Four of them are Strings in a row, so
     * their order must match the parameter list.
     */
    public FeedsListModelcoaches(String image_url, String organization, String occupation, String first_name, JSONObject object, JSONObject response) {
        this.image_url = image_url;
        this.organization = organization;
        this.occupation = occupation;
        this.first_name = first_name;
        this.object = object;
        this.response = response;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getFirst_name() {
        return first_name;
    }

    public JSONObject getObject() {
        return object;
    }

    public JSONObject getResponse() {
        return response;
    }
}
