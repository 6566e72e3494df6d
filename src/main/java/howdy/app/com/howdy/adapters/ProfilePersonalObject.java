/*
 * Carries the data for a profile header and its edit form as plain fields that the constructor
 * sets once. Most values are strings passed through unchanged; is_paid alone is an int, and
 * feedstextnameid alone is public. Several details are kept twice side by side, such as firstname
 * and pfirstname or address and paddress, and each getter returns its own copy, so the header text
 * and the edit-form value can differ.
 */
package howdy.app.com.howdy.adapters;

/**
 * The header of a profile: counts, name, work, picture, contact flags and the personal details
 * (the p... fields) that the edit screen starts from.
 */
public class ProfilePersonalObject {

    private String followers_count;
    private String following_count;
    private String firstname;
    private String address;
    private String organization;
    private String occupation;
    private String img;
    private String sms;
    private String email;
    private String profileotheruserid;
    private String profilecompletepercentage;
    private String follow;
    /**
     * Unlike the string fields around it, paid status is an int, so callers compare it as a number
     * rather than with equals on a string.
     */
    private int is_paid;
    private String roll_no;
    /**
     * Public and non-final: other code may read or overwrite it directly, and getFeedstextnameid
     * returns whatever it holds at that moment.
     */
    public String feedstextnameid;
    private String pzip;
    private String pdobs;
    private String mobilee;
    private String pgenderid;
    private String pgroup;
    private String porganization;
    private String poccupation;
    private String ptshirt;
    private String paddress;
    private String pfirstname;

    /**
     * Twenty-five positional parameters, twenty-four of them Strings with is_paid as the only int
     * at position thirteen; a swapped pair of strings compiles silently, so the call order must
     * match this list exactly.
     */
    public ProfilePersonalObject(String followers_count, String following_count, String firstname, String address, String organization, String occupation, String img, String sms, String email, String profileotheruserid, String profilecompletepercentage, String follow, int is_paid, String roll_no, String feedstextnameid, String pzip, String pdobs, String mobilee, String pgenderid, String pgroup, String porganization, String poccupation, String ptshirt, String paddress, String pfirstname) {
        this.followers_count = followers_count;
        this.following_count = following_count;
        this.firstname = firstname;
        this.address = address;
        this.organization = organization;
        this.occupation = occupation;
        this.img = img;
        this.sms = sms;
        this.email = email;
        this.profileotheruserid = profileotheruserid;
        this.profilecompletepercentage = profilecompletepercentage;
        this.follow = follow;
        this.is_paid = is_paid;
        this.roll_no = roll_no;
        this.feedstextnameid = feedstextnameid;
        this.pzip = pzip;
        this.pdobs = pdobs;
        this.mobilee = mobilee;
        this.pgenderid = pgenderid;
        this.pgroup = pgroup;
        this.porganization = porganization;
        this.poccupation = poccupation;
        this.ptshirt = ptshirt;
        this.paddress = paddress;
        this.pfirstname = pfirstname;
    }

    /**
     * Counts are kept as the strings supplied, not numbers, so they show as given and need parsing
     * before any arithmetic.
     */
    public String getFollowers_count() {
        return followers_count;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getAddress() {
        return address;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getImg() {
        return img;
    }

    public String getProfileotheruserid() {
        return profileotheruserid;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }

    public String getPzip() {
        return pzip;
    }

    public String getPdobs() {
        return pdobs;
    }

    public String getMobilee() {
        return mobilee;
    }

    public String getPgenderid() {
        return pgenderid;
    }

    public String getPgroup() {
        return pgroup;
    }

    public String getPorganization() {
        return porganization;
    }

    public String getPoccupation() {
        return poccupation;
    }

    public String getPtshirt() {
        return ptshirt;
    }

    public String getPaddress() {
        return paddress;
    }

    public String getPfirstname() {
        return pfirstname;
    }
}
