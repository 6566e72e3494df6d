package howdy.app.com.howdy.adapters;

/**
 * The about section of a profile: the about text, the do-not-mail and do-not-SMS flags ("1" = set)
 * and the profile id.
 */
public class ProfileAboutObject {

    private String about_me;
    private String img;
    private String sms;
    private String about_meid;

    public ProfileAboutObject(String about_me, String img, String sms, String about_meid) {
        this.about_me = about_me;
        this.img = img;
        this.sms = sms;
        this.about_meid = about_meid;
    }

    public String getAbout_me() {
        return about_me;
    }

    public String getImg() {
        return img;
    }

    public String getSms() {
        return sms;
    }

    public String getAbout_meid() {
        return about_meid;
    }
}
