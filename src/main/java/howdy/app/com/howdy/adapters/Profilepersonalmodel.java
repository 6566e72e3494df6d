/*
 * Holds one profile's personal details as fields set once by the constructor and read through
 * getters; apart from relId, an int, every value is a String passed through unchanged.
 */
package howdy.app.com.howdy.adapters;

/**
 * The personal details section of a profile. gender, group and tshirt hold option ids.
 */
public class Profilepersonalmodel {

    private String name;
    private String dob;
    private String gender;
    private String group;
    private String organization;
    private String occupation;
    private String tshirt;
    private String address;
    private String zip;
    private String img;
    private String mobile;
    /**
     * Public and non-final, so code elsewhere can change it directly; the getter reflects the
     * latest value.
     */
    public String feedstextnameid;
    private int relId;

    /**
     * Thirteen positional parameters, twelve Strings followed by the int relId; a swapped pair of
     * strings such as gender and group compiles unnoticed.
     */
    public Profilepersonalmodel(String name, String dob, String gender, String group, String organization, String occupation, String tshirt, String address, String zip, String img, String mobile, String feedstextnameid, int relId) {
        this.name = name;
        this.dob = dob;
        this.gender = gender;
        this.group = group;
        this.organization = organization;
        this.occupation = occupation;
        this.tshirt = tshirt;
        this.address = address;
        this.zip = zip;
        this.img = img;
        this.mobile = mobile;
        this.feedstextnameid = feedstextnameid;
        this.relId = relId;
    }

    public String getName() {
        return name;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Returns the option id as stored, not a display label; turning it into text is up to the
     * caller.
     */
    public String getGender() {
        return gender;
    }

    public String getGroup() {
        return group;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getTshirt() {
        return tshirt;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }
}
