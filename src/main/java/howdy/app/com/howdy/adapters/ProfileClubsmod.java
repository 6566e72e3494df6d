/*
 * Keeps one club entry as seven strings, set only by the constructor and returned unchanged by the
 * getters; no field is parsed or checked, so dates and ids keep whatever format the caller
 * supplies.
 */
package howdy.app.com.howdy.adapters;

/**
 * One club of a profile; "nil" in the data fields marks an empty section.
 */
public class ProfileClubsmod {

    private String cid;
    private String clubid;
    private String ccategory;
    private String ctitle;
    private String cdescription;
    private String cdebut_date;
    private String feedstextnameid;

    /**
     * Seven String parameters in a row: cid comes before clubid, and a swapped pair still
     * compiles.
     */
    public ProfileClubsmod(String cid, String clubid, String ccategory, String ctitle, String cdescription, String cdebut_date, String feedstextnameid) {
        this.cid = cid;
        this.clubid = clubid;
        this.ccategory = ccategory;
        this.ctitle = ctitle;
        this.cdescription = cdescription;
        this.cdebut_date = cdebut_date;
        this.feedstextnameid = feedstextnameid;
    }

    public String getCid() {
        return cid;
    }

    public String getClubid() {
        return clubid;
    }

    public String getCcategory() {
        return ccategory;
    }

    public String getCtitle() {
        return ctitle;
    }

    public String getCdescription() {
        return cdescription;
    }

    public String getCdebut_date() {
        return cdebut_date;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }
}
