/*
 * Holds one person of the social list as fixed references passed to the constructor and handed
 * back by getters, with no setters. Follow data is kept as strings. Friend data appears in several
 * parallel forms: a string, a JSONArray and a List of JSONObject for both the user and the other
 * user, plus an ArrayList. None of these forms is derived from another here, so the code that
 * builds the object must fill each one that its readers use.
 */
package howdy.app.com.howdy.adapters;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One person of the social list: profile text, follow counts and friend lists, with the row object
 * and the whole reply.
 */
public class FeedListModelSocial {

    private String image_url;
    private String organization;
    private String first_name;
    private String following;
    private String following_count;
    private String followers;
    private String followers_count;
    /**
     * Kept apart from user_friends and user_friend_array; the constructor fills each from its own
     * argument.
     */
    private ArrayList<JSONObject> user_friend_list;
    /**
     * The JSON for this person's row, stored alongside the whole server reply held in response.
     */
    private JSONObject object;
    private JSONObject response;
    private String other_user_friend;
    private JSONArray other_user_friend_array;
    private String user_friend;
    private JSONArray user_friend_array;
    private String follow;
    private String id;
    private List<JSONObject> other_user_friends;
    private List<JSONObject> user_friends;

    /**
     * Takes 18 arguments in field order and stores each one as is, with no null checks. Many
     * arguments share a type, so a swapped pair compiles without error and only shows up as wrong
     * data.
     */
    public FeedListModelSocial(String image_url, String organization, String first_name, String following, String following_count, String followers, String followers_count, ArrayList<JSONObject> user_friend_list, JSONObject object, JSONObject response, String other_user_friend, JSONArray other_user_friend_array, String user_friend, JSONArray user_friend_array, String follow, String id, List<JSONObject> other_user_friends, List<JSONObject> user_friends) {
        this.image_url = image_url;
        this.organization = organization;
        this.first_name = first_name;
        this.following = following;
        this.following_count = following_count;
        this.followers = followers;
        this.followers_count = followers_count;
        this.user_friend_list = user_friend_list;
        this.object = object;
        this.response = response;
        this.other_user_friend = other_user_friend;
        this.other_user_friend_array = other_user_friend_array;
        this.user_friend = user_friend;
        this.user_friend_array = user_friend_array;
        this.follow = follow;
        this.id = id;
        this.other_user_friends = other_user_friends;
        this.user_friends = user_friends;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getOrganization() {
        return organization;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFollowing() {
        return following;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getFollowers() {
        return followers;
    }

    public String getFollowers_count() {
        return followers_count;
    }

    /**
     * Returns the stored list itself, so changes the caller makes are seen by every other holder
     * of this object.
     */
    public ArrayList<JSONObject> getUser_friend_list() {
        return user_friend_list;
    }

    public JSONObject getObject() {
        return object;
    }

    public JSONObject getResponse() {
        return response;
    }

    public String getOther_user_friend() {
        return other_user_friend;
    }

    public JSONArray getOther_user_friend_array() {
        return other_user_friend_array;
    }

    public String getUser_friend() {
        return user_friend;
    }

    public JSONArray getUser_friend_array() {
        return user_friend_array;
    }

    public String getFollow() {
        return follow;
    }

    public String getId() {
        return id;
    }

    public List<JSONObject> getOther_user_friends() {
        return other_user_friends;
    }

    public List<JSONObject> getUser_friends() {
        return user_friends;
    }
}
