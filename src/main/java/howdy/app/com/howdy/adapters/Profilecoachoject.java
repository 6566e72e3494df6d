package howdy.app.com.howdy.adapters;

/**
 * The coach section of a profile: the coaching sub-category ids and the profile id.
 */
public class Profilecoachoject {

    private String ss;
    private String profileid;

    public Profilecoachoject(String ss, String profileid) {
        this.ss = ss;
        this.profileid = profileid;
    }

    public String getSs() {
        return ss;
    }

    public String getProfileid() {
        return profileid;
    }
}
