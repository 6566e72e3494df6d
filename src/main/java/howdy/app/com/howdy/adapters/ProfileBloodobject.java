package howdy.app.com.howdy.adapters;

/**
 * The donor section of a profile: blood donor and organ donor option ids, and the profile id.
 */
public class ProfileBloodobject {

    private String blood_donor;
    private String organdonar;
    private String about_meid;

    public ProfileBloodobject(String blood_donor, String organdonar, String about_meid) {
        this.blood_donor = blood_donor;
        this.organdonar = organdonar;
        this.about_meid = about_meid;
    }

    public String getBlood_donor() {
        return blood_donor;
    }

    public String getOrgandonar() {
        return organdonar;
    }

    public String getAbout_meid() {
        return about_meid;
    }
}
