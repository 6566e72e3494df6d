// Part of the backend stand-in (see Backend): social feeds — posts, comments, likes, blocks,
// reports.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Registers the feed routes on the Backend, and every handler first requires a signed-in user,
 * then reads and writes rows of the Store's tables (statusupdates, status_likes, status_comments,
 * blocks, reports, notifications) and answers through Reply. A post can be seen by its author, and
 * by anyone else who has not blocked that author when it is public (privacy 0) or lists them in
 * members. view turns a stored post into what the lists read, counting likes and comments afresh
 * from their tables on each call, which the sync routes also rely on. Deleting a post also deletes
 * its likes and comments.
 */
public class FeedApi {

    FeedApi(Backend backend) {
        Store store = backend.store();

        // a new post, or an edit of one's own post when "id" is sent; the lists arrive as the
        // app prints them: "[3, 5]" or "[{"display":"Ann","value":3}]"
        backend.on("POST", "statusupdate", request -> {
            JSONObject user = request.requireUser();
            String subject = request.required("subject");
            if (subject.trim().isEmpty()) throw Reply.fail(422, "subject is required");
            JSONObject post;
            if (request.form("id") != null) {
                post = store.table("statusupdates").require(request.form("id"));
                if (!Store.same(post.opt("user_id"), user.opt("id"))) throw Reply.fail(403, "not your post");
            } else {
                post = new JSONObject();
                post.put("user_id", user.getInt("id"));
                post.put("views_count", 0);
                post.put("attachments", new JSONArray());
            }
            post.put("subject", subject);
            post.put("content", request.form("content") == null ? "" : request.form("content"));
            post.put("privacy", Store.number(request.form("privacy"), 0));
            post.put("flag", request.form("flag"));
            post.put("module_name", request.form("module_name"));
            post.put("is_active", Store.number(request.form("is_active"), 1));
            post.put("statusfrom", request.form("statusfrom"));
            post.put("partner_id", Store.number(request.form("partner_id"), 0));
            // a post into a topic's thread (ChatPage, JobDetail) stays out of the feed
            post.put("topic_id", request.form("topic_id"));
            post.put("is_topic", Store.number(request.form("is_topic"), 0));
            post.put("members", ids(request.form("select_members_categories")));
            post.put("events", ids(request.form("select_events_categories")));
            post.put("groups", ids(request.form("select_groups_categories")));
            post.put("categories", ids(request.form("select_event_categories")));
            post.put("subcategories", ids(request.form("sub_event_categories_id")));
            // an edit sends only the files added since; the earlier ones stay
            JSONArray attachments = post.getJSONArray("attachments");
            JSONArray sent = ids(request.form("attachment_id"));
            for (int i = 0; i < sent.length(); i++) {
                JSONObject attachment = store.table("attachments").get(sent.get(i));
                if (attachment != null && Store.same(attachment.opt("user_id"), user.opt("id"))
                        && !contains(attachments, sent.get(i))) attachments.put(sent.getInt(i));
            }
            post.put("modified", stamp());
            if (!post.has("id")) {
                store.table("statusupdates").insert(post);
                post.put("created", post.getString("created_at"));
            }
            JSONObject body = Reply.ok();
            body.put("id", String.valueOf(post.getInt("id")));
            body.put("data", view(store, post, user));
            return Reply.json(body);
        });

        // the feed: public posts, one's own, and the private ones that name the viewer; none by a
        // user the viewer blocked
        backend.on("GET", "statusupdate/all/0/all", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : store.table("statusupdates").all()) {
                if (post.optInt("is_topic") != 1 && visible(store, post, user)) rows.add(view(store, post, user));
            }
            return Store.query(rows, request.queryJson("filter")).reply();
        });

        // the feed of one event or group: the posts made into it
        backend.on("GET", "statusupdate/{id}/{type}", request -> {
            JSONObject user = request.requireUser();
            String list = request.param("type");
            if (!list.equals("events") && !list.equals("groups")) throw Reply.fail(404, "no feed of " + list);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject post : store.table("statusupdates").all()) {
                if (contains(post.optJSONArray(list), request.param("id")) && !blocked(store, user, post.opt("user_id"))) {
                    rows.add(view(store, post, user));
                }
            }
            return Store.query(rows, request.queryJson("filter")).reply();
        });

        // one post with a page of its comments (the filter pages the comments); a view by
        // someone else counts
        backend.on("GET", "statusupdate/view/{id}/all", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            if (!visible(store, post, user)) throw Reply.fail(404, "no record " + request.param("id"));
            if (!Store.same(post.opt("user_id"), user.opt("id"))) post.put("views_count", post.optInt("views_count") + 1);
            JSONObject view = view(store, post, user);
            Store.Page page = Store.query(comments(store, post.opt("id")), request.queryJson("filter"));
            view.put("comment_list", page.array());
            return Reply.page(Backend.array(view), page.total, page.skip, page.limit);
        });

        backend.on("DELETE", "statusupdate/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            if (!Store.same(post.opt("user_id"), user.opt("id"))) throw Reply.fail(403, "not your post");
            store.table("statusupdates").remove(post.get("id"));
            for (String table : new String[]{"status_likes", "status_comments"}) {
                for (JSONObject row : store.table(table).select(r -> Store.same(r.opt("status_id"), post.opt("id")))) {
                    store.table(table).remove(row.get("id"));
                }
            }
            return Reply.data(new JSONObject().put("id", post.getInt("id")));
        });

        // like or unlike; "error" is a plain number here, as the callers read it
        backend.on("PUT", "statusupdatelike/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            if (!visible(store, post, user)) throw Reply.fail(404, "no record " + request.param("id"));
            Store.Table likes = store.table("status_likes");
            JSONObject like = like(store, post.opt("id"), user.opt("id"));
            String message;
            if (like != null) {
                likes.remove(like.get("id"));
                message = "unlike";
            } else {
                likes.insert(new JSONObject().put("status_id", post.getInt("id")).put("user_id", user.getInt("id")).put("modified", stamp()));
                message = "like";
            }
            return Reply.json(new JSONObject().put("error", 0).put("message", message).put("count", likeCount(store, post.opt("id"))));
        });

        // who liked a post
        backend.on("GET", "statuslike/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            if (!visible(store, post, user)) throw Reply.fail(404, "no record " + request.param("id"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject like : store.table("status_likes").select(l -> Store.same(l.opt("status_id"), post.opt("id")))) {
                rows.add(person(store, like));
            }
            return Store.query(rows, request.queryJson("filter")).reply();
        });

        backend.on("POST", "statuspostcomment", request -> {
            JSONObject user = request.requireUser();
            String content = request.required("content");
            JSONObject post = store.table("statusupdates").require(request.required("status_id"));
            if (content.trim().isEmpty()) throw Reply.fail(422, "content is required");
            if (!visible(store, post, user)) throw Reply.fail(404, "no record " + post.get("id"));
            JSONObject comment = new JSONObject().put("status_id", post.getInt("id")).put("user_id", user.getInt("id"))
                    .put("content", content).put("modified", stamp());
            return Reply.data(person(store, store.table("status_comments").insert(comment)));
        });

        // a page of a post's comments
        backend.on("GET", "statuscomment/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            if (!visible(store, post, user)) throw Reply.fail(404, "no record " + request.param("id"));
            return Store.query(comments(store, post.opt("id")), request.queryJson("filter")).reply();
        });

        // tells a post's author of a like or comment by someone else
        backend.on("POST", "notificationload/{id}/feed/{action}", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            if (Store.same(post.opt("user_id"), user.opt("id"))) return Reply.data(null);
            return Reply.data(notify(store, post.get("user_id"), user, post, request.param("action")));
        });

        // a new post is pushed to the members it names
        backend.on("POST", "postmessenger/{id}/add", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            if (!Store.same(post.opt("user_id"), user.opt("id"))) throw Reply.fail(403, "not your post");
            JSONArray members = post.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) notify(store, members.get(i), user, post, "post");
            return Reply.data(members.length());
        });

        // the callers put the content type, content id and user id in different orders
        // (feeds/{post}/{user}, {user}/{post}/{type}, {event}/{type}/{user}): the part that is not
        // a number is the type; the user comes last unless the type does
        backend.on("GET", "event_block_user/{a}/{b}/{c}", request -> {
            JSONObject user = request.requireUser();
            String[] parts = {request.param("a"), request.param("b"), request.param("c")};
            int type = 0;
            while (type < 2 && parts[type].matches("\\d+")) type++;
            String blocked = type == 2 ? parts[0] : parts[2];
            String content = type == 0 ? parts[1] : type == 1 ? parts[0] : parts[1];
            if (store.table("users").get(blocked) == null) throw Reply.fail(404, "no user " + blocked);
            String name = parts[type].substring(0, 1).toUpperCase(Locale.ROOT) + parts[type].substring(1);
            if (blocked(store, user, blocked)) return message(name + " user already blocked");
            store.table("blocks").insert(new JSONObject().put("user_id", user.getInt("id")).put("blocked_user_id", Integer.parseInt(blocked))
                    .put("content_type", parts[type]).put("content_id", content));
            return message(name + " user blocked successfully");
        });

        backend.on("GET", "report_admin/{id}/{type}", request -> {
            JSONObject user = request.requireUser();
            Store.Table reports = store.table("reports");
            boolean known = !reports.select(r -> Store.same(r.opt("user_id"), user.opt("id"))
                    && Store.same(r.opt("content_id"), request.param("id")) && Store.same(r.opt("content_type"), request.param("type"))).isEmpty();
            if (!known) {
                reports.insert(new JSONObject().put("user_id", user.getInt("id")).put("content_id", request.param("id"))
                        .put("content_type", request.param("type")));
            }
            return message("Your report been submitted sucessfully. We will act on it within 24 hours");
        });

        // the counters the lists poll: the app sends "id-count,id-count" and gets back the posts
        // whose count has changed since
        backend.on("GET", "sync/feedslikes/{ids}", request -> {
            request.requireUser();
            return Reply.data(changed(store, request.param("ids"), "like_count"));
        });

        backend.on("GET", "sync/feedscomments/{ids}", request -> {
            request.requireUser();
            return Reply.data(changed(store, request.param("ids"), "comment_count"));
        });

        // the viewer's own events, groups, teams or classes a post can go to
        backend.on("GET", "mydetails/{type}", request -> {
            JSONObject user = request.requireUser();
            String type = request.param("type");
            List<JSONObject> rows;
            if (type.equals("event")) {
                rows = store.table("events").select(e -> Store.same(e.opt("user_id"), user.opt("id")));
            } else {
                int groupType = type.equals("group") ? 1 : type.equals("team") ? 2 : type.equals("class") ? 3 : -1;
                if (groupType < 0) throw Reply.fail(404, "no such list " + type);
                rows = store.table("group_contacts").select(g -> Store.same(g.opt("user_id"), user.opt("id"))
                        && Store.same(g.opt("group_type"), groupType));
            }
            JSONArray data = new JSONArray();
            for (JSONObject row : rows) data.put(new JSONObject().put("id", row.get("id")).put("title", row.optString("title")));
            return Reply.data(data);
        });
    }

    /** A post as the lists read it: its author, counts, media, categories and audience. */
    static JSONObject view(Store store, JSONObject post, JSONObject viewer) throws JSONException {
        JSONObject view = new JSONObject(post.toString());
        JSONObject author = profile(store, post.opt("user_id"));
        view.put("user_profile", author);
        view.put("first_name", author.optString("first_name"));
        view.put("organization", author.optString("organization"));
        view.put("profile_url", author.optString("profile_url"));
        view.put("like_count", likeCount(store, post.opt("id")));
        view.put("comment_count", comments(store, post.opt("id")).size());
        view.put("liked_user", like(store, post.opt("id"), viewer.opt("id")) == null ? 0 : 1);
        view.put("views_count_display", String.valueOf(post.optInt("views_count")));
        putMedia(store, post, view);
        view.put("event_categories", categories(store, post));
        JSONArray modules = new JSONArray();
        String[][] lists = {{"members", "users"}, {"events", "events"}, {"groups", "groups"}};
        for (String[] list : lists) {
            JSONArray ids = post.optJSONArray(list[0]);
            for (int i = 0; ids != null && i < ids.length(); i++) {
                modules.put(new JSONObject().put("module_name", list[1]).put("module_id", String.valueOf(ids.get(i))));
            }
        }
        view.put("event_modules", modules);
        return view;
    }

    /** The post's attachments as its view reads them: status_images, status_videos and status_medias. */
    static void putMedia(Store store, JSONObject post, JSONObject view) throws JSONException {
        JSONArray images = new JSONArray(), videos = new JSONArray(), medias = new JSONArray();
        JSONArray attachments = post.optJSONArray("attachments");
        for (int i = 0; attachments != null && i < attachments.length(); i++) {
            JSONObject attachment = store.table("attachments").get(attachments.get(i));
            if (attachment == null) continue;
            String url = attachment.optString("s3_url");
            medias.put(url);
            (isVideo(attachment) ? videos : images).put(url);
        }
        view.put("status_images", images);
        view.put("status_videos", videos);
        view.put("status_medias", medias);
    }

    /** Whether the viewer may see the post: their own, a public one, or a private one naming them. */
    static boolean visible(Store store, JSONObject post, JSONObject viewer) {
        if (Store.same(post.opt("user_id"), viewer.opt("id"))) return true;
        if (blocked(store, viewer, post.opt("user_id"))) return false;
        return post.optInt("privacy") == 0 || contains(post.optJSONArray("members"), viewer.opt("id"));
    }

    static boolean blocked(Store store, JSONObject viewer, Object userId) {
        return !store.table("blocks").select(b -> Store.same(b.opt("user_id"), viewer.opt("id"))
                && Store.same(b.opt("blocked_user_id"), userId)).isEmpty();
    }

    static boolean isVideo(JSONObject attachment) {
        return attachment.optString("mimetype").toLowerCase(Locale.ROOT).endsWith("mp4")
                || attachment.optString("s3_url").toLowerCase(Locale.ROOT).endsWith(".mp4");
    }

    static int likeCount(Store store, Object postId) {
        return store.table("status_likes").select(l -> Store.same(l.opt("status_id"), postId)).size();
    }

    /** The author fields of a user, as posts, comments and likers show them. */
    static JSONObject profile(Store store, Object userId) throws JSONException {
        JSONObject user = store.table("users").get(userId);
        JSONObject profile = user == null ? null : user.optJSONObject("user_profiles");
        JSONObject author = new JSONObject().put("user_id", userId);
        for (String field : new String[]{"first_name", "organization", "occupation", "profile_url"}) {
            author.put(field, profile == null ? "" : profile.optString(field));
        }
        return author;
    }

    private static JSONObject like(Store store, Object postId, Object userId) {
        List<JSONObject> found = store.table("status_likes").select(l -> Store.same(l.opt("status_id"), postId)
                && Store.same(l.opt("user_id"), userId));
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JSONObject> comments(Store store, Object postId) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : store.table("status_comments").select(c -> Store.same(c.opt("status_id"), postId))) {
            rows.add(person(store, comment));
        }
        return rows;
    }

    /** A like or comment row with its author's name, organization and picture. */
    private static JSONObject person(Store store, JSONObject row) throws JSONException {
        JSONObject view = new JSONObject(row.toString());
        JSONObject author = profile(store, row.opt("user_id"));
        for (String field : new String[]{"first_name", "organization", "profile_url"}) view.put(field, author.get(field));
        return view;
    }

    /** The post's categories and sub-categories as the reference data names them. */
    private static JSONArray categories(Store store, JSONObject post) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray categories = (JSONArray) store.ref("categories");
        JSONArray chosen = post.optJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (contains(chosen, category.get("id"))) {
                result.put(new JSONObject().put("parent_id", String.valueOf(category.get("id"))).put("category_id", String.valueOf(category.get("id")))
                        .put("category", new JSONObject().put("name", category.getString("name")).put("parent_id", category.get("id")).put("category_id", category.get("id"))));
            }
        }
        JSONObject groups = (JSONObject) store.ref("subcategories");
        JSONArray chosenSubs = post.optJSONArray("subcategories");
        for (java.util.Iterator<String> keys = groups.keys(); keys.hasNext(); ) {
            JSONObject group = groups.getJSONObject(keys.next());
            for (java.util.Iterator<String> ids = group.keys(); ids.hasNext(); ) {
                JSONObject sub = group.getJSONObject(ids.next());
                if (contains(chosenSubs, sub.get("id"))) {
                    result.put(new JSONObject().put("parent_id", String.valueOf(sub.get("parent_id"))).put("category_id", String.valueOf(sub.get("id")))
                            .put("category", new JSONObject().put("name", sub.getString("name")).put("parent_id", sub.get("parent_id")).put("category_id", sub.get("id"))));
                }
            }
        }
        return result;
    }

    private static JSONObject notify(Store store, Object to, JSONObject from, JSONObject post, String action) throws JSONException {
        return store.table("notifications").insert(new JSONObject().put("user_id", to).put("from_user_id", from.getInt("id"))
                .put("module", "feed").put("module_id", post.getInt("id")).put("action", action));
    }

    /** {id, count} for each named post whose count differs from the one sent. */
    private static JSONArray changed(Store store, String pairs, String field) throws JSONException {
        JSONArray data = new JSONArray();
        for (String pair : pairs.split(",")) {
            String[] parts = pair.trim().split("-");
            JSONObject post = store.table("statusupdates").get(parts[0]);
            if (post == null) continue;
            int count = field.equals("like_count") ? likeCount(store, post.opt("id")) : comments(store, post.opt("id")).size();
            if (parts.length < 2 || Store.number(parts[1], -1) != count) {
                data.put(new JSONObject().put("id", post.getInt("id")).put("count", count).put(field, count));
            }
        }
        return data;
    }

    /** Envelope 1 with a top-level message, as the block and report callers read it. */
    private static Reply message(String message) throws JSONException {
        return Reply.json(Reply.ok().put("message", message));
    }

    /** The success part of envelope 1, for the answers that carry more at the top. */
    /** The ids in a list as the app prints it: numbers, or objects with a "value"; others skipped. */
    static JSONArray ids(String list) {
        JSONArray ids = new JSONArray();
        if (list == null || list.trim().isEmpty()) return ids;
        JSONArray items;
        try {
            items = new JSONArray(list);
        } catch (JSONException e) {
            throw Reply.fail(422, "not a list: " + list);
        }
        for (int i = 0; i < items.length(); i++) {
            Object item = items.opt(i);
            if (item instanceof JSONObject) item = ((JSONObject) item).opt("value");
            if (item != null && String.valueOf(item).trim().matches("\\d+")) ids.put(Integer.parseInt(String.valueOf(item).trim()));
        }
        return ids;
    }

    static boolean contains(JSONArray array, Object value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (Store.same(array.opt(i), value)) return true;
        }
        return false;
    }

    /** A time with milliseconds, so that "modified desc" orders rows made in the same second. */
    private static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date());
    }
}
