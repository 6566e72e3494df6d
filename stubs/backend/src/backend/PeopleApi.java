// Part of the backend stand-in (see Backend): videos, the people directory, coaches and news.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PeopleApi {

    PeopleApi(Backend backend) {
        Store store = backend.store();

        // the video tube: every video of the posts the viewer may see, one item per video
        backend.on("GET", "album/videos", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : store.table("statusupdates").all()) {
                if (!FeedApi.visible(store, post, user)) continue;
                JSONObject content = FeedApi.view(store, post, user);
                JSONArray attachments = post.optJSONArray("attachments");
                for (int i = 0; attachments != null && i < attachments.length(); i++) {
                    JSONObject attachment = store.table("attachments").get(attachments.get(i));
                    if (attachment == null || !FeedApi.isVideo(attachment)) continue;
                    JSONObject author = content.getJSONObject("user_profile");
                    String url = attachment.getString("s3_url");
                    rows.add(new JSONObject().put("id", attachment.getInt("id")).put("content", content)
                            .put("user", author).put("user_profile_url", author.optString("profile_url"))
                            .put("s3_url", url).put("image_s3_url", url.replace("mp4", "png"))
                            .put("views_count_display", content.getString("views_count_display"))
                            .put("foreign_id", post.getInt("id")).put("attachment_id", attachment.getInt("id")).put("live_flag", 0));
                }
            }
            return Store.query(rows, request.queryJson("filter")).reply();
        });

        // a video to download: sends the browser on to the stored file (attachment 0: the post's
        // first video)
        backend.on("GET", "videodownload/{post}/{attachment}", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("post"));
            if (!FeedApi.visible(store, post, user)) throw Reply.fail(404, "no record " + request.param("post"));
            JSONArray attachments = post.optJSONArray("attachments");
            for (int i = 0; attachments != null && i < attachments.length(); i++) {
                JSONObject attachment = store.table("attachments").get(attachments.get(i));
                if (attachment != null && FeedApi.isVideo(attachment)
                        && (Store.same(request.param("attachment"), 0) || Store.same(request.param("attachment"), attachment.get("id")))) {
                    return new Reply(302, "", "text/plain").header("Location", attachment.getString("s3_url"));
                }
            }
            throw Reply.fail(404, "no such video");
        });

        // the people directory: every other user, as the app's where, order and paging choose
        backend.on("GET", "socials", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject person : store.table("users").all()) {
                if (Store.same(person.opt("id"), user.opt("id")) || FeedApi.blocked(store, user, person.opt("id"))) continue;
                rows.add(person(store, person, user));
            }
            return Store.query(rows, request.queryJson("filter")).reply();
        });

        // coaches: users who coach a sub-category of the category (an id or its filter key);
        // sub-category 0 (or none chosen) takes them all
        backend.on("GET", "coaches/{category}/{subcategory}", request -> {
            JSONObject user = request.requireUser();
            JSONArray categories = (JSONArray) store.ref("categories");
            String key = null;
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                if (Store.same(category.get("id"), request.param("category")) || category.getString("filter_key").equals(request.param("category"))) {
                    key = category.getString("filter_key");
                }
            }
            if (key == null) throw Reply.fail(404, "no category " + request.param("category"));
            JSONObject subcategories = ((JSONObject) store.ref("subcategories")).optJSONObject(key);
            String wanted = request.param("subcategory");
            boolean any = !wanted.matches("\\d+") || Store.same(wanted, 0);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject person : store.table("users").all()) {
                String coached = person.optString("sub_category");
                if (subcategories == null || !subcategories.has(coached) || (!any && !Store.same(coached, wanted))) continue;
                rows.add(person(store, person, user).put("sub_category", coached));
            }
            return Store.query(rows, request.queryJson("filter")).reply();
        });

        // news articles, newest first as the filter asks; the app reads them under data.data
        backend.on("GET", "googlenews/{edition}", request -> {
            request.requireUser();
            JSONArray news = (JSONArray) store.ref("news");
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < news.length(); i++) rows.add(news.getJSONObject(i));
            Store.Page page = Store.query(rows, request.queryJson("filter"));
            return Reply.data(new JSONObject().put("total", page.total).put("data", page.array()));
        });
    }

    /**
     * A user as the directory lists them: name and profile, whether the viewer follows them and
     * they the viewer, and the friendships between the two. Users are active members (type 2)
     * unless their row says otherwise.
     */
    private static JSONObject person(Store store, JSONObject person, JSONObject viewer) throws JSONException {
        Object id = person.opt("id");
        JSONObject profile = person.optJSONObject("user_profiles");
        profile = profile == null ? new JSONObject() : new JSONObject(profile.toString());
        Store.Table followers = store.table("user_followers");
        boolean following = !followers.select(f -> Store.same(f.opt("user_id"), id) && Store.same(f.opt("follower_id"), viewer.opt("id"))).isEmpty();
        boolean follower = !followers.select(f -> Store.same(f.opt("user_id"), viewer.opt("id")) && Store.same(f.opt("follower_id"), id)).isEmpty();
        JSONArray otherFriend = friends(store, viewer.opt("id"), id);
        JSONArray friend = friends(store, id, viewer.opt("id"));
        profile.put("user_friend", friend);
        return new JSONObject().put("id", id).put("user_id", id)
                .put("user_type_id", person.optInt("user_type_id", 2)).put("is_active", person.optInt("is_active", 1))
                .put("first_name", profile.optString("first_name")).put("profile_url", profile.optString("profile_url"))
                .put("user_profiles", profile)
                .put("following", following ? "1" : "0").put("followers", follower ? "1" : "0").put("follow", following ? "1" : "0")
                .put("following_count", followers.select(f -> Store.same(f.opt("follower_id"), id)).size())
                .put("followers_count", followers.select(f -> Store.same(f.opt("user_id"), id)).size())
                .put("other_user_friend", otherFriend).put("user_friend", friend)
                .put("status", otherFriend.length() > 0 ? otherFriend.getJSONObject(0).optString("status") : "");
    }

    /** The friend requests from one user to another. */
    private static JSONArray friends(Store store, Object from, Object to) {
        JSONArray rows = new JSONArray();
        for (JSONObject row : store.table("user_friends").select(f -> Store.same(f.opt("user_id"), from) && Store.same(f.opt("other_user_id"), to))) {
            rows.put(row);
        }
        return rows;
    }
}
