package howdy.app.com.howdy.adapters;

/**
 * One education entry of a profile: institution, institute type id, year and description;
 * "nil" in the data fields marks an empty section.
 */
public class ProfileEdumod {

    private String inst;
    private String type;
    private String year;
    private String description;
    private String id;
    private String feedstextnameid;

    public ProfileEdumod(String inst, String type, String year, String description, String id, String feedstextnameid) {
        this.inst = inst;
        this.type = type;
        this.year = year;
        this.description = description;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
    }

    public String getInst() {
        return inst;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }
}
