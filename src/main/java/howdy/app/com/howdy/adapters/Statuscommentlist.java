package howdy.app.com.howdy.adapters;

/**
 * One comment of a post: its text, the commenter's name and picture, and the commenter's id (empty
 * when the reply has none).
 */
public class Statuscommentlist {

    private String content;
    private String first_name;
    private String profile_url;
    private String user_id;

    public Statuscommentlist(String content, String first_name, String profile_url, String user_id) {
        this.content = content;
        this.first_name = first_name;
        this.profile_url = profile_url;
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public String getUser_id() {
        return user_id;
    }
}
