// Part of the backend stand-in (see Backend): community topics, jobs, questions, birthday wishes
// and topic threads.
//
// A topic, job or question is a row of "community", for the whole community (module_id 0) or for
// one group, class or team (module_name, module_id). A birthday is a "community" row too, made
// the first time a member's birthday is listed in a year, so that its wishes have a thread.
// A thread's posts are the rows of "statusupdates" (FeedApi's posts) whose topic_id names the
// row and whose is_topic is 1. Applications to a job are the rows of "job_applications", one per
// job and seeker.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CommunityApi {

    /** The kinds a member posts; birthdays are made by the birthday list. */
    private static final List<String> FLAGS = Arrays.asList("topic", "job", "question");

    /** How often one seeker may apply to the same job; the app shows "block" at this count. */
    static final int MAX_APPLICATIONS = 3;

    CommunityApi(Backend backend) {
        Store store = backend.store();

        // the organizations a job names (reference data): data[]{id, name}
        backend.on("GET", "organization", request -> {
            request.requireUser();
            return Reply.data(store.ref("organizations"));
        });

        // the sub-categories of one category: data[]{id, name}
        backend.on("GET", "submcategories/{id}", request -> {
            request.requireUser();
            JSONArray categories = (JSONArray) store.ref("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                if (!Store.same(category.opt("id"), request.param("id"))) continue;
                JSONObject group = ((JSONObject) store.ref("subcategories")).optJSONObject(category.getString("filter_key"));
                JSONArray found = new JSONArray();
                for (Iterator<String> keys = group == null ? new ArrayList<String>().iterator() : group.keys(); keys.hasNext(); ) {
                    found.put(group.getJSONObject(keys.next()));
                }
                return Reply.data(found);
            }
            throw Reply.fail(404, "no category " + request.param("id"));
        });

        // starts a topic, job or question (topicadd)
        backend.on("POST", "community", request -> {
            JSONObject user = request.requireUser();
            String flag = request.required("flag");
            if (!FLAGS.contains(flag)) throw Reply.fail(422, "flag must be one of " + FLAGS);
            JSONObject row = new JSONObject();
            row.put("flag", flag);
            row.put("title", filled(request, "title"));
            row.put("description", filled(request, "description"));
            row.put("module_name", request.required("module_name"));
            row.put("module_id", request.required("module_id"));
            row.put("user_id", user.getInt("id"));
            row.put("category_id", value(request.form("category_id"), "0"));
            row.put("sub_category_id", value(request.form("sub_category_id"), "0"));
            row.put("partner_id", value(request.form("partner_id"), "0"));
            if ("job".equals(flag)) {
                // JobDescription shows these, each with its first letter raised
                row.put("address", filled(request, "address"));
                row.put("organization_id", filled(request, "organization_id"));
                if (organization(store, row.getString("organization_id")) == null) {
                    throw Reply.fail(422, "no organization " + row.getString("organization_id"));
                }
                row.put("email", value(request.form("email"), ""));
                row.put("mobile", value(request.form("mobile"), ""));
                row.put("start_date", value(request.form("start_date"), ""));
                row.put("end_date", value(request.form("end_date"), ""));
            }
            row.put("views", 0);
            row.put("created", Store.now());
            store.table("community").insert(row);
            return Reply.data(view(store, row, user));
        });

        // one kind of post for the whole community (id 0) or one group; type "all" takes every
        // module, else only the named one; newest first unless the filter orders otherwise
        backend.on("GET", "community/{flag}/{id}/{type}", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : posts(store, request.param("flag"), request.param("id"), request.param("type"))) {
                rows.add(view(store, row, user));
            }
            return Store.query(rows, ordered(request.queryJson("filter"))).reply();
        });

        // the number of birthdays, topics, jobs and questions in the same scope: data[]{flag, total}
        backend.on("GET", "communitycount/{id}/{type}", request -> {
            request.requireUser();
            String id = request.param("id");
            String type = request.param("type");
            JSONArray counts = new JSONArray();
            counts.put(new JSONObject().put("flag", "birthday").put("total", birthdays(store, id).size()));
            for (String flag : FLAGS) {
                counts.put(new JSONObject().put("flag", flag).put("total", posts(store, flag, id, type).size()));
            }
            return Reply.data(counts);
        });

        // today's birthdays of the community (id 0) or of one group's members:
        // data[]{id (the birthday's thread), user_id, first_name, day_month, profile_url}
        backend.on("GET", "birthday/{id}/{type}", request -> {
            request.requireUser();
            return Store.query(birthdays(store, request.param("id")), request.queryJson("filter")).reply();
        });

        // the wishes posted for one birthday
        backend.on("GET", "wishes/{topic}/{id}/{type}", request -> {
            request.requireUser();
            JSONObject birthday = store.table("community").require(request.param("topic"));
            return Store.query(thread(store, birthday), request.queryJson("filter")).reply();
        });

        // the posts of a topic, job or question thread
        backend.on("GET", "topicchat/{topic}", request -> {
            request.requireUser();
            JSONObject topic = store.table("community").require(request.param("topic"));
            return Store.query(thread(store, topic), request.queryJson("filter")).reply();
        });

        // a new post of a thread is pushed to the others of the thread: its starter and everyone
        // who posted in it
        backend.on("POST", "postmessenger/{id}/{type}", request -> {
            JSONObject user = request.requireUser();
            JSONObject post = store.table("statusupdates").require(request.param("id"));
            JSONObject topic = store.table("community").require(post.opt("topic_id"));
            Set<String> to = new HashSet<>();
            to.add(topic.optString("user_id"));
            for (JSONObject other : store.table("statusupdates").select(p -> Store.same(p.opt("topic_id"), topic.opt("id")))) {
                to.add(other.optString("user_id"));
            }
            to.remove(user.optString("id"));
            JSONArray sent = new JSONArray();
            for (String receiver : to) {
                JSONObject push = new JSONObject();
                push.put("user_id", receiver);
                push.put("from_user_id", user.getInt("id"));
                push.put("status_id", post.getInt("id"));
                push.put("module", "community");
                push.put("module_id", topic.getInt("id"));
                push.put("type", request.param("type"));
                sent.put(store.table("push_messages").insert(push));
            }
            return Reply.data(sent);
        });

        // a job seen (a deep link opens it by id): the job's fields at the top and in data[]
        backend.on("POST", "communityview/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject row = store.table("community").require(request.param("id"));
            row.put("views", row.optInt("views") + 1);
            JSONObject view = view(store, row, user);
            JSONObject body = new JSONObject(view.toString());
            body.put("error", Reply.ok().get("error"));
            body.put("data", new JSONArray().put(view));
            return Reply.json(body);
        });

        // a seeker applies to a job, or withdraws (seeker_flag 1: the job's applieddata while
        // applied); refusals answer a non-zero code with a message, which the app shows
        backend.on("POST", "community/apply", request -> {
            JSONObject user = request.requireUser();
            JSONObject job = job(store, request.required("job_id"));
            if (Store.same(job.opt("user_id"), user.opt("id"))) return refuse(1, "This is your own job.");
            JSONObject application = application(store, job, user.opt("id"));
            boolean applied = application != null && "applied".equals(application.optString("status"));
            if ("1".equals(request.required("seeker_flag").trim())) {
                if (!applied) return refuse(1, "You have not applied to this job.");
                application.put("status", "withdrawn");
                application.put("owner_flag", 0);
            } else {
                if (applied) return refuse(1, "You have already applied to this job.");
                int count = application == null ? 0 : application.optInt("applied_count");
                if (count >= MAX_APPLICATIONS) {
                    return refuse(1, "You can apply to a job " + MAX_APPLICATIONS + " times at most.");
                }
                if (application == null) {
                    application = new JSONObject().put("job_id", job.getInt("id")).put("user_id", user.getInt("id"));
                    store.table("job_applications").insert(application);
                }
                application.put("status", "applied");
                application.put("applied_count", count + 1);
                application.put("owner_flag", 0);
                application.put("created", Store.now());
            }
            return Reply.data(view(store, job, user));
        });

        // the owner shortlists (owner_flag 1) or rejects (2) a seeker who applied
        backend.on("POST", "community/shortlist", request -> {
            JSONObject user = request.requireUser();
            JSONObject job = job(store, request.required("job_id"));
            if (!Store.same(job.opt("user_id"), user.opt("id"))) throw Reply.fail(403, "only the job's owner decides");
            String answer = request.required("owner_flag").trim();
            if (!answer.equals("1") && !answer.equals("2")) throw Reply.fail(422, "owner_flag must be 1 or 2");
            JSONObject application = application(store, job, request.required("user_id"));
            if (application == null || !"applied".equals(application.optString("status"))) {
                throw Reply.fail(404, "no application of user " + request.form("user_id"));
            }
            application.put("owner_flag", Integer.parseInt(answer));
            return Reply.data(application);
        });

        // the seekers who applied to a job, for its owner:
        // data[]{user_id, job_id, first_name, created, user_image_url, owner_flag}
        backend.on("GET", "job_applied/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject job = job(store, request.param("id"));
            if (!Store.same(job.opt("user_id"), user.opt("id"))) throw Reply.fail(403, "only the job's owner sees who applied");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject application : store.table("job_applications").select(a ->
                    Store.same(a.opt("job_id"), job.opt("id")) && "applied".equals(a.optString("status")))) {
                JSONObject seeker = store.table("users").get(application.opt("user_id"));
                JSONObject profile = seeker == null ? new JSONObject() : seeker.optJSONObject("user_profiles");
                JSONObject row = new JSONObject(application.toString());
                row.put("first_name", profile.optString("first_name"));
                row.put("user_image_url", profile.optString("profile_url"));
                rows.add(row);
            }
            return Store.query(rows, ordered(request.queryJson("filter"))).reply();
        });
    }

    /** The rows of one kind in a scope: module_id is the id, module_name the type unless "all". */
    private static List<JSONObject> posts(Store store, String flag, String id, String type) {
        return store.table("community").select(row -> Store.same(row.opt("flag"), flag)
                && Store.same(row.opt("module_id"), id)
                && ("all".equals(type) || Store.same(row.opt("module_name"), type)));
    }

    /**
     * Members whose date of birth (user_profiles.dob, yyyy-MM-dd) falls today, of the whole
     * community (id 0) or of one group (its group_contacts). Each birthday gets its thread row the
     * first time it is listed in a year.
     */
    private static List<JSONObject> birthdays(Store store, String id) throws JSONException {
        Date now = new Date();
        String today = new SimpleDateFormat("MM-dd", Locale.ROOT).format(now);
        String year = new SimpleDateFormat("yyyy", Locale.ROOT).format(now);
        String dayMonth = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(now);
        Set<String> members = null;
        if (!Store.same(id, "0")) {
            members = new HashSet<>();
            for (JSONObject contact : store.table("group_contacts").select(c -> Store.same(c.opt("group_id"), id))) {
                members.add(contact.optString("user_id"));
            }
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : store.table("users").all()) {
            JSONObject profile = user.optJSONObject("user_profiles");
            String dob = profile == null ? "" : profile.optString("dob");
            if (dob.length() < 10 || !dob.substring(5, 10).equals(today)) continue;
            if (members != null && !members.contains(user.optString("id"))) continue;
            JSONObject thread = null;
            for (JSONObject row : store.table("community").select(r -> Store.same(r.opt("flag"), "birthday")
                    && Store.same(r.opt("user_id"), user.opt("id")) && Store.same(r.opt("year"), year))) {
                thread = row;
            }
            if (thread == null) {
                thread = new JSONObject().put("flag", "birthday").put("user_id", user.getInt("id")).put("year", year)
                        .put("title", profile.optString("first_name")).put("description", dob)
                        .put("module_name", "all").put("module_id", "0").put("created", Store.now());
                store.table("community").insert(thread);
            }
            JSONObject birthday = new JSONObject();
            birthday.put("id", String.valueOf(thread.getInt("id")));
            birthday.put("user_id", user.getInt("id"));
            birthday.put("first_name", profile.optString("first_name"));
            birthday.put("day_month", dayMonth);
            birthday.put("profile_url", profile.optString("profile_url"));
            found.add(birthday);
        }
        return found;
    }

    /**
     * The posts of a thread, each with its author's name and picture as the thread's list reads
     * them (first_name, user_image_url) and as the feed list reads them (user_profile).
     */
    private static List<JSONObject> thread(Store store, JSONObject topic) throws JSONException {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject row : store.table("statusupdates").select(p ->
                Store.same(p.opt("topic_id"), topic.opt("id")) && Store.same(p.opt("is_topic"), 1))) {
            JSONObject post = new JSONObject(row.toString());
            JSONObject author = store.table("users").get(row.opt("user_id"));
            JSONObject profile = author == null ? new JSONObject() : author.getJSONObject("user_profiles");
            post.put("first_name", profile.optString("first_name"));
            post.put("user_image_url", profile.optString("profile_url"));
            if (!post.has("profile_url")) post.put("profile_url", profile.optString("profile_url"));
            if (!post.has("user_profile")) {
                post.put("user_profile", new JSONObject().put("user_id", row.opt("user_id"))
                        .put("first_name", profile.optString("first_name"))
                        .put("profile_url", profile.optString("profile_url"))
                        .put("organization", profile.optString("organization")));
            }
            if (!post.has("created")) post.put("created", row.optString("created_at"));
            for (String count : new String[]{"like_count", "comment_count", "liked_user"}) {
                if (!post.has(count)) post.put(count, 0);
            }
            if (row.has("attachments")) FeedApi.putMedia(store, row, post);
            for (String media : new String[]{"status_images", "status_videos", "status_videos_image"}) {
                if (!post.has(media)) post.put(media, new JSONArray());
            }
            posts.add(post);
        }
        return posts;
    }

    /**
     * A row as its viewer reads it; a job also carries its organization's name and the viewer's
     * standing: seeker_flag 0 applied, 1 never applied, 2 withdrawn; applieddata 1 while applied;
     * applied_count the times the viewer applied.
     */
    private static JSONObject view(Store store, JSONObject row, JSONObject viewer) throws JSONException {
        JSONObject view = new JSONObject(row.toString());
        if ("job".equals(row.optString("flag"))) {
            JSONObject organization = organization(store, row.optString("organization_id"));
            view.put("organization_name", organization == null ? "" : organization.optString("name"));
            JSONObject application = application(store, row, viewer.opt("id"));
            boolean applied = application != null && "applied".equals(application.optString("status"));
            view.put("seeker_flag", application == null ? 1 : applied ? 0 : 2);
            view.put("applieddata", applied ? 1 : 0);
            view.put("applied_count", application == null ? 0 : application.optInt("applied_count"));
        }
        return view;
    }

    private static JSONObject job(Store store, Object id) {
        JSONObject job = store.table("community").get(id);
        if (job == null || !"job".equals(job.optString("flag"))) throw Reply.fail(404, "no job " + id);
        return job;
    }

    private static JSONObject application(Store store, JSONObject job, Object userId) {
        for (JSONObject application : store.table("job_applications").select(a ->
                Store.same(a.opt("job_id"), job.opt("id")) && Store.same(a.opt("user_id"), userId))) {
            return application;
        }
        return null;
    }

    private static JSONObject organization(Store store, String id) {
        JSONArray organizations = (JSONArray) store.ref("organizations");
        for (int i = 0; i < organizations.length(); i++) {
            if (Store.same(organizations.optJSONObject(i).opt("id"), id)) return organizations.optJSONObject(i);
        }
        return null;
    }

    /** A form field that must be there and not blank. */
    private static String filled(Request request, String name) {
        String value = request.required(name).trim();
        if (value.isEmpty()) throw Reply.fail(422, name + " must not be empty");
        return value;
    }

    private static String value(String value, String otherwise) {
        return value == null ? otherwise : value;
    }

    /** The filter, newest first when it names no order. */
    private static JSONObject ordered(JSONObject filter) throws JSONException {
        if (filter.optString("order", "").trim().isEmpty()) filter.put("order", "id desc");
        return filter;
    }

    /** A refusal the app reads from the body: HTTP 200 with a non-zero error code. */
    private static Reply refuse(int code, String message) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("error", new JSONObject().put("code", code).put("message", message));
        return Reply.json(body);
    }
}
