/*
 * Holds one related person as private fields set once by the constructor and only read back
 * through getters; nothing here changes them afterwards.
 */
package howdy.app.com.howdy.adapters;

/**
 * One related person on another user's profile: description, picture, name, relationship id and
 * user id.
 */
public class OtherProfileModel {

    private String description;
    private String imgUrl;
    private String userName;
    private int relation_ship;
    private int user_id;

    /**
     * The two ints come last, relationship id before user id; swapping them still compiles but
     * sends the wrong ids on to ProfileActivity.
     */
    public OtherProfileModel(String description, String imgUrl, String userName, int relation_ship, int user_id) {
        this.description = description;
        this.imgUrl = imgUrl;
        this.userName = userName;
        this.relation_ship = relation_ship;
        this.user_id = user_id;
    }

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public int getRelation_ship() {
        return relation_ship;
    }

    public int getUser_id() {
        return user_id;
    }
}
