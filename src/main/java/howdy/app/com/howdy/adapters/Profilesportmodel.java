/*
 * Keeps one work entry as eight strings that the constructor sets and the getters return
 * unchanged.
 */
package howdy.app.com.howdy.adapters;

/**
 * One work entry of a profile; "nil" in the data fields marks an empty section.
 */
public class Profilesportmodel {

    private String sportsname;
    private String sportsposition;
    private String worklocation;
    /**
     * Start and end dates stay as raw strings; nothing here parses them or checks that the start
     * precedes the end, so their format is whatever the caller supplied.
     */
    private String start_dates;
    private String end_dates;
    private String description;
    private String id;
    private String feedstextnameid;

    /**
     * All eight parameters are Strings, so order matters: name, position, location, start, end,
     * description, id, feedstextnameid.
     */
    public Profilesportmodel(String sportsname, String sportsposition, String worklocation, String start_dates, String end_dates, String description, String id, String feedstextnameid) {
        this.sportsname = sportsname;
        this.sportsposition = sportsposition;
        this.worklocation = worklocation;
        this.start_dates = start_dates;
        this.end_dates = end_dates;
        this.description = description;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
    }

    public String getSportsname() {
        return sportsname;
    }

    public String getSportsposition() {
        return sportsposition;
    }

    public String getWorklocation() {
        return worklocation;
    }

    public String getStart_dates() {
        return start_dates;
    }

    public String getEnd_dates() {
        return end_dates;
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
