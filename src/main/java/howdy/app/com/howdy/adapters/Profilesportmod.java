/*
 * Holds one category entry of a profile as ten strings plus a JSONArray, all set once by the
 * constructor; the getters return the strings unchanged, with no parsing of dates or ids.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONArray;

/**
 * One category entry of a profile (sport, dance, music, instrument, hobby): type, ranking and
 * ranking_in hold option ids; "nil" in the data fields marks an empty section.
 */
public class Profilesportmod {

    private String title;
    private String description;
    private String debut_date;
    private String ranking;
    private String achievements;
    private String type;
    private String ranking_in;
    private String sportsid;
    private String id;
    private String feedstextnameid;
    /**
     * Only the reference is stored, so changes the caller later makes to the same JSONArray are
     * visible through this object.
     */
    private JSONArray jsonArray;

    /**
     * Ten String parameters precede the JSONArray; sportsid and id are separate values, and a swap
     * between any two strings compiles without warning.
     */
    public Profilesportmod(String title, String description, String debut_date, String ranking, String achievements, String type, String ranking_in, String sportsid, String id, String feedstextnameid, JSONArray jsonArray) {
        this.title = title;
        this.description = description;
        this.debut_date = debut_date;
        this.ranking = ranking;
        this.achievements = achievements;
        this.type = type;
        this.ranking_in = ranking_in;
        this.sportsid = sportsid;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
        this.jsonArray = jsonArray;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDebut_date() {
        return debut_date;
    }

    public String getRanking() {
        return ranking;
    }

    public String getAchievements() {
        return achievements;
    }

    public String getType() {
        return type;
    }

    public String getRanking_in() {
        return ranking_in;
    }

    public String getSportsid() {
        return sportsid;
    }

    public String getId() {
        return id;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }
}
