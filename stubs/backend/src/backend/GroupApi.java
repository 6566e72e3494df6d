// Part of the backend stand-in (see Backend): groups, classes and teams — lists, invites,
// joining, paying, creating and editing.
//
// Tables: group_contacts (the groups; group_type 1 group, 2 team, 3 class; user_id the owner),
// group_contact_memberships (a paid group's plans), group_contact_invites (one row per member:
// to_user_id the member, user_id the group's owner, is_joined and is_approved), group_invites
// (invitations sent to a mobile number or email, shown in the Invited tabs until the invitee
// joins) and payments (one row per payment page opened; the stand-in gateway declines unless a
// test marks the row card_accepted).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GroupApi {

    /** Flags and numbers the app reads with getInt; kept as numbers when the form sends digits. */
    private static final Set<String> NUMBERS = new HashSet<>(Arrays.asList("group_type", "is_group", "guest_invite",
            "privacy_id", "gender_id", "is_paid_group", "is_active", "is_submit_for_review", "is_donate", "is_discussion",
            "is_wishes", "is_jobs", "is_ask_question", "is_deleted"));

    /**
     * Stores a new group for its owner from the fields the create form sends, with the defaults a
     * new group has (active as sent, not deleted, not under review, no plans). The page that shows
     * it (view) adds category, sub-category, plans, owner and images.
     */
    public static JSONObject createGroup(Store store, JSONObject owner, Map<String, String> form) throws JSONException {
        JSONObject group = new JSONObject();
        group.put("is_active", 1);
        group.put("is_deleted", 0);
        group.put("is_submit_for_review", 0);
        group.put("is_payment_type", "0");
        group.put("is_periodic_membership_fee", "0");
        group.put("additional_informations", "");
        group.put("terms_and_conditions", "");
        group.put("currency_id", "");
        group.put("admin_only_post", "0");
        group.put("views_count", 0);
        for (String field : new String[]{"is_paid_group", "is_donate", "is_discussion", "is_wishes", "is_jobs", "is_ask_question", "guest_invite"}) {
            group.put(field, 0);
        }
        update(group, form);
        group.put("user_id", owner.getInt("id"));
        group.put("created", Store.now());
        store.table("group_contacts").insert(group);
        group.put("matrix_room_id", "!group" + group.getInt("id") + ":howdy");
        return group;
    }

    /** Copies form fields onto a group; the id and owner stay. */
    private static void update(JSONObject group, Map<String, String> form) throws JSONException {
        for (Map.Entry<String, String> field : form.entrySet()) {
            String name = field.getKey();
            if (name.equals("id") || name.equals("user_id") || name.equals("group_contact_memberships") || name.equals("image_data")) continue;
            String value = field.getValue();
            if (NUMBERS.contains(name) && value.trim().matches("-?\\d+")) group.put(name, Integer.parseInt(value.trim()));
            else group.put(name, value);
        }
    }

    /** The group as its page and the lists read it. */
    static JSONObject view(Store store, JSONObject group) throws JSONException {
        JSONObject view = new JSONObject(group.toString());
        String categoryId = first(group.optString("category_id"));
        String subCategoryId = first(group.optString("sub_category_id"));
        view.put("category", category(store, categoryId));
        view.put("sub_category", subCategory(store, subCategoryId));
        JSONArray plans = new JSONArray();
        for (JSONObject plan : store.table("group_contact_memberships").select(p -> Store.same(p.opt("group_contact_id"), group.opt("id")))) {
            plans.put(plan);
        }
        view.put("group_contact_memberships", plans);
        JSONObject owner = store.table("users").get(group.opt("user_id"));
        if (owner != null) view.put("user", author(owner));
        String image = group.optString("group_image_url", "");
        view.put("group_image_url", image);
        view.put("images", Backend.array(image, image, image));
        view.put("views_count_display", String.valueOf(group.optInt("views_count")));
        return view;
    }

    /** A user as rows embed their author or member: the users row with its profile. */
    static JSONObject author(JSONObject user) throws JSONException {
        JSONObject profile = user.getJSONObject("user_profiles");
        return new JSONObject().put("id", user.getInt("id")).put("username", user.optString("username"))
                .put("user_profiles", profile).put("user_profile", profile);
    }

    private static String first(String ids) {
        return ids.split(",")[0].trim();
    }

    private static JSONObject category(Store store, String id) throws JSONException {
        JSONArray categories = (JSONArray) store.ref("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (Store.same(category.opt("id"), id)) {
                return new JSONObject().put("id", category.get("id")).put("name", category.getString("name"))
                        .put("display_name", category.getString("name"));
            }
        }
        return new JSONObject().put("id", id).put("name", "").put("display_name", "");
    }

    private static JSONObject subCategory(Store store, String id) throws JSONException {
        JSONObject groups = (JSONObject) store.ref("subcategories");
        Iterator<String> keys = groups.keys();
        while (keys.hasNext()) {
            JSONObject found = groups.getJSONObject(keys.next()).optJSONObject(id);
            if (found != null) return found;
        }
        return new JSONObject().put("id", id).put("name", "").put("display_name", "");
    }

    /** The conditions a filter's include puts on a relation ("where" or "whereHas"), by relation. */
    private static Map<String, JSONObject> includeConditions(JSONObject filter) {
        Map<String, JSONObject> conditions = new HashMap<>();
        JSONObject include = filter.optJSONObject("include");
        if (include == null) return conditions;
        Iterator<String> keys = include.keys();
        while (keys.hasNext()) {
            String relation = keys.next();
            JSONObject value = include.optJSONObject(relation);
            if (value == null) continue;
            JSONObject condition = value.optJSONObject("whereHas");
            if (condition == null) condition = value.optJSONObject("where");
            if (condition != null) conditions.put(relation, condition);
        }
        return conditions;
    }

    /** Whether the user is the one an invitation names, by mobile, user id or email. */
    private static boolean invitedUser(JSONObject invitation, JSONObject user) {
        String email = user.optString("email");
        return Store.same(invitation.opt("to_user"), user.optString("username"))
                || Store.same(invitation.opt("to_user_id"), user.opt("id"))
                || (!email.isEmpty() && Store.same(invitation.opt("email"), email));
    }

    /** An invite or invitation row with its group (as the lists read it) and its member. */
    private static JSONObject inviteView(Store store, JSONObject row) throws JSONException {
        JSONObject view = new JSONObject(row.toString());
        JSONObject group = store.table("group_contacts").get(row.opt("group_contact_id"));
        if (group != null) {
            JSONObject groupView = view(store, group);
            view.put("group_contact", groupView);
            view.put("images", groupView.get("images"));
        }
        JSONObject member = store.table("users").get(row.opt("to_user_id"));
        if (member != null) view.put("user", author(member));
        return view;
    }

    /** Invite rows viewed, then kept when their group meets the include's whereHas. */
    private static List<JSONObject> invitesWithGroups(Store store, List<JSONObject> rows, JSONObject filter) throws JSONException {
        JSONObject groupCondition = includeConditions(filter).get("group_contact");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject view = inviteView(store, row);
            JSONObject group = view.optJSONObject("group_contact");
            if (group == null) continue;
            if (groupCondition != null && !Store.matches(group, groupCondition)) continue;
            found.add(view);
        }
        return found;
    }

    private static JSONObject ownGroup(Store store, Request request, JSONObject user) {
        JSONObject group = store.table("group_contacts").require(request.param("id"));
        if (!Store.same(group.opt("user_id"), user.opt("id"))) throw Reply.fail(403, "only the group's admin may change it");
        return group;
    }

    /** Replaces a group's plans by the JSON list the paid-group screens send; kept plans keep their id. */
    private static void savePlans(Store store, JSONObject group, String text) throws JSONException {
        JSONArray plans;
        try {
            plans = new JSONArray(text);
        } catch (JSONException e) {
            throw Reply.fail(422, "group_contact_memberships is not a list");
        }
        Store.Table table = store.table("group_contact_memberships");
        Set<String> kept = new HashSet<>();
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if (plan.optString("title").trim().isEmpty()) throw Reply.fail(422, "a plan needs a title");
            double amount;
            try {
                amount = Double.parseDouble(plan.optString("amount").trim());
            } catch (NumberFormatException e) {
                throw Reply.fail(422, "a plan needs an amount");
            }
            JSONObject row = plan.has("id") ? table.get(plan.opt("id")) : null;
            if (row == null || !Store.same(row.opt("group_contact_id"), group.opt("id"))) {
                row = table.insert(new JSONObject().put("group_contact_id", group.getInt("id")));
            }
            row.put("title", plan.getString("title").trim());
            row.put("amount", String.valueOf(amount));
            kept.add(String.valueOf(row.get("id")));
        }
        for (JSONObject old : table.select(p -> Store.same(p.opt("group_contact_id"), group.opt("id")))) {
            if (!kept.contains(String.valueOf(old.get("id")))) table.remove(old.get("id"));
        }
    }

    GroupApi(Backend backend) {
        Store store = backend.store();

        // explore and search: the filter's where, order, limit and skip; invite_count counts the
        // user's invitations to groups of the listed type
        backend.on("GET", "group_contacts", request -> {
            JSONObject user = request.requireUser();
            JSONObject filter = request.queryJson("filter");
            JSONObject inviteCondition = includeConditions(filter).get("group_contact_invites");
            Store.Page page = Store.query(store.table("group_contacts").all(), filter);
            JSONArray rows = new JSONArray();
            for (JSONObject group : page.rows) {
                JSONObject view = view(store, group);
                if (inviteCondition != null) {
                    JSONArray invites = new JSONArray();
                    for (JSONObject invite : store.table("group_contact_invites").select(i -> Store.same(i.opt("group_contact_id"), group.opt("id")))) {
                        if (Store.matches(invite, inviteCondition)) invites.put(invite);
                    }
                    view.put("group_contact_invites", invites);
                }
                rows.put(view);
            }
            Object type = filter.optJSONObject("where") == null ? null : filter.optJSONObject("where").opt("group_type");
            int invited = 0;
            for (JSONObject invitation : store.table("group_invites").all()) {
                JSONObject group = store.table("group_contacts").get(invitation.opt("group_contact_id"));
                if (group != null && invitedUser(invitation, user) && (type == null || Store.same(group.opt("group_type"), type))) invited++;
            }
            JSONObject body = new JSONObject(new String(Reply.page(rows, page.total, page.skip, page.limit).body(), StandardCharsets.UTF_8));
            body.put("invite_count", invited);
            return Reply.json(body);
        });

        // a group's page; each read counts as a view
        backend.on("GET", "group_contacts/{id}", request -> {
            request.requireUser();
            JSONObject group = store.table("group_contacts").require(request.param("id"));
            if (group.optInt("is_deleted") == 1) throw Reply.fail(404, "no record " + request.param("id"));
            group.put("views_count", group.optInt("views_count") + 1);
            return Reply.data(view(store, group));
        });

        // create: the new group itself is the answer, as the create screen reads it
        backend.on("POST", "group_contacts", request -> {
            JSONObject user = request.requireUser();
            if (request.required("title").trim().isEmpty()) throw Reply.fail(422, "title is required");
            request.required("group_type");
            JSONObject group = createGroup(store, user, request.forms());
            String image = request.form("image_data");
            if (image != null && !image.isEmpty()) {
                String key = "media.example/groups/" + group.getInt("id") + ".jpg";
                store.files().put(key, java.util.Base64.getMimeDecoder().decode(image));
                group.put("group_image_url", backend.url() + key);
            }
            return Reply.json(view(store, group));
        });

        // edit, publish and the paid-group plans, by the group's owner; the group is the answer
        backend.on("PUT", "group_contacts/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject group = ownGroup(store, request, user);
            if (request.form("title") != null && request.form("title").trim().isEmpty()) throw Reply.fail(422, "title is required");
            update(group, request.forms());
            String plans = request.form("group_contact_memberships");
            if (plans != null) savePlans(store, group, plans);
            return Reply.json(view(store, group));
        });

        // the groups the user owns
        backend.on("GET", "me/group_contacts", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> own = store.table("group_contacts").select(g -> Store.same(g.opt("user_id"), user.opt("id")));
            Store.Page page = Store.query(own, request.queryJson("filter"));
            JSONArray rows = new JSONArray();
            for (JSONObject group : page.rows) rows.put(view(store, group));
            return Reply.page(rows, page.total, page.skip, page.limit);
        });

        // memberships: the user's own in a group, or the groups the user has joined
        backend.on("GET", "group_contact_invites", request -> {
            request.requireUser();
            JSONObject filter = request.queryJson("filter");
            JSONObject where = filter.optJSONObject("where");
            List<JSONObject> matching = new ArrayList<>();
            for (JSONObject row : store.table("group_contact_invites").all()) {
                if (where == null || Store.matches(row, where)) matching.add(row);
            }
            // a group's page asks for the viewer's membership: without one, the answer is the
            // group's row with the viewer's state, not joined
            if (matching.isEmpty() && where != null && where.has("group_contact_id") && where.has("to_user_id")) {
                JSONObject group = store.table("group_contacts").get(where.opt("group_contact_id"));
                JSONObject viewer = store.table("users").get(where.opt("to_user_id"));
                if (group != null && viewer != null) {
                    matching.add(new JSONObject().put("group_contact_id", group.getInt("id")).put("user_id", group.get("user_id"))
                            .put("to_user_id", viewer.getInt("id")).put("to_user", viewer.optString("username"))
                            .put("is_joined", 0).put("is_approved", 0).put("reference_no", ""));
                }
            }
            JSONObject paging = new JSONObject(filter.toString());
            paging.remove("where");
            return Store.query(invitesWithGroups(store, matching, filter), paging).reply();
        });

        // join a free group, or start paying for a plan of a paid one (payment_gateway_id given)
        backend.on("POST", "group_contact_invites", request -> {
            JSONObject user = request.requireUser();
            JSONObject group = store.table("group_contacts").get(request.required("group_contact_id"));
            if (group == null || group.optInt("is_deleted") == 1 || group.optInt("is_active") != 1) throw Reply.fail(404, "no such group");
            Store.Table invites = store.table("group_contact_invites");
            JSONObject invite = null;
            for (JSONObject row : invites.select(i -> Store.same(i.opt("group_contact_id"), group.opt("id")))) {
                if (Store.same(row.opt("to_user_id"), user.opt("id"))) invite = row;
            }
            if (invite == null) {
                invite = invites.insert(new JSONObject().put("group_contact_id", group.getInt("id")).put("user_id", group.get("user_id"))
                        .put("to_user_id", user.getInt("id")).put("to_user", user.optString("username"))
                        .put("is_joined", 0).put("is_approved", 0).put("reference_no", "").put("created", Store.now()));
            }
            if (request.form("payment_gateway_id") == null) {
                if (group.optInt("is_paid_group") == 1 && invite.optInt("is_approved") != 1) throw Reply.fail(402, "this group is joined by paying for a plan");
                invite.put("is_joined", 1).put("is_approved", 1);
                for (JSONObject invitation : store.table("group_invites").select(i -> Store.same(i.opt("group_contact_id"), group.opt("id")))) {
                    if (invitedUser(invitation, user)) store.table("group_invites").remove(invitation.get("id"));
                }
                return Reply.data(inviteView(store, invite));
            }
            return pay(backend, request, user, group, invite);
        });

        // leave a group (the member) or remove a member (the group's owner)
        backend.on("DELETE", "group_contact_invites/{id}", request -> {
            JSONObject user = request.requireUser();
            JSONObject invite = store.table("group_contact_invites").require(request.param("id"));
            JSONObject group = store.table("group_contacts").get(invite.opt("group_contact_id"));
            boolean owner = group != null && Store.same(group.opt("user_id"), user.opt("id"));
            if (!owner && !Store.same(invite.opt("to_user_id"), user.opt("id"))) throw Reply.fail(403, "not your membership");
            store.table("group_contact_invites").remove(invite.get("id"));
            return Reply.data(invite);
        });

        // invitations to the user; the filter names the user by mobile (to_user), id or email
        backend.on("GET", "group_invites", request -> {
            JSONObject user = request.requireUser();
            JSONObject filter = request.queryJson("filter");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject invitation : store.table("group_invites").all()) {
                if (invitedUser(invitation, user)) mine.add(invitation);
            }
            JSONObject paging = new JSONObject(filter.toString());
            paging.remove("where");
            return Store.query(invitesWithGroups(store, mine, filter), paging).reply();
        });

        // invite a phone contact to a group: one invitation per group and number
        backend.on("POST", "group_invites", request -> {
            JSONObject user = request.requireUser();
            JSONObject group = store.table("group_contacts").get(request.required("group_contact_id"));
            if (group == null || group.optInt("is_deleted") == 1) throw Reply.fail(404, "no such group");
            String mobile = request.required("to_user").replaceAll("[^0-9+]", "");
            if (mobile.isEmpty()) throw Reply.fail(422, "to_user is required");
            JSONObject invitation = null;
            for (JSONObject row : store.table("group_invites").select(i -> Store.same(i.opt("group_contact_id"), group.opt("id")))) {
                if (Store.same(row.opt("to_user"), mobile)) invitation = row;
            }
            if (invitation == null) {
                invitation = new JSONObject().put("group_contact_id", group.getInt("id")).put("user_id", user.getInt("id"))
                        .put("to_user", mobile).put("name", request.form("name") == null ? "" : request.form("name")).put("created", Store.now());
                JSONObject invitee = store.table("users").find("username", mobile);
                if (invitee != null) invitation.put("to_user_id", invitee.getInt("id"));
                store.table("group_invites").insert(invitation);
            }
            return Reply.data(invitation);
        });

        // a group's members, a page of 20 per mobilepage (from 0)
        backend.on("GET", "invite_list_paginate/{id}/{type}", request -> {
            request.requireUser();
            JSONObject group = store.table("group_contacts").require(request.param("id"));
            int page = Store.number(request.query("mobilepage"), 0);
            JSONObject filter = new JSONObject().put("where", new JSONObject().put("group_contact_id", group.getInt("id")).put("is_joined", 1))
                    .put("limit", 20).put("skip", page * 20);
            JSONArray members = new JSONArray();
            for (JSONObject row : Store.query(store.table("group_contact_invites").all(), filter).rows) {
                members.put(inviteView(store, row));
            }
            return Reply.capital("Success", members);
        });

        // the sub-categories of one category
        backend.on("GET", "subcategories/{category}", request -> {
            JSONArray categories = (JSONArray) store.ref("categories");
            JSONArray found = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                if (!Store.same(category.opt("id"), request.param("category"))) continue;
                JSONObject subs = ((JSONObject) store.ref("subcategories")).optJSONObject(category.getString("filter_key"));
                Iterator<String> keys = subs == null ? new ArrayList<String>().iterator() : subs.keys();
                while (keys.hasNext()) found.put(subs.getJSONObject(keys.next()));
            }
            return Reply.data(found);
        });

        // the payment gateway's page, which the app's auto-submitting form posts to: it answers by
        // sending the browser on to the success or failure URL. Billing here answers unpaid: only
        // a payment that a test has marked card_accepted goes through.
        backend.on("POST", "payments/gateway", request -> {
            String txnid = request.form("txnid") != null ? request.form("txnid") : request.form("item_number");
            JSONObject payment = store.table("payments").find("txnid", txnid);
            if (payment == null) throw Reply.fail(404, "no such transaction");
            String next;
            if (payment.optBoolean("card_accepted") && payment.optString("status").equals("pending")) {
                payment.put("status", "paid");
                JSONObject invite = store.table("group_contact_invites").require(payment.get("invite_id"));
                invite.put("is_joined", 1).put("is_approved", 1).put("reference_no", txnid)
                        .put("group_contact_membership_id", payment.get("group_contact_membership_id"));
                next = payment.getString("success_url");
            } else {
                payment.put("status", "failed");
                next = payment.getString("failure_url");
            }
            return new Reply(302, "", "text/html").header("Location", next);
        });
    }

    /**
     * Opens a payment for one plan of a paid group: a pending payment row, and the fields of the
     * gateway form the app builds (PayPal or PayU style) under payment_response, next to the
     * member's invite under data.
     */
    private static Reply pay(Backend backend, Request request, JSONObject user, JSONObject group, JSONObject invite) throws JSONException {
        Store store = backend.store();
        if (group.optInt("is_paid_group") != 1) throw Reply.fail(422, "this group is free");
        JSONObject plan = store.table("group_contact_memberships").get(request.required("group_contact_membership_id"));
        if (plan == null || !Store.same(plan.opt("group_contact_id"), group.opt("id"))) throw Reply.fail(422, "no such plan in this group");
        String success = request.required("success_url");
        String failure = request.form("failure_url") != null ? request.form("failure_url") : request.required("cancel_url");
        String txnid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        store.table("payments").insert(new JSONObject().put("txnid", txnid).put("invite_id", invite.get("id"))
                .put("group_contact_membership_id", plan.get("id")).put("amount", plan.getString("amount"))
                .put("gateway", request.form("payment_gateway_id")).put("status", "pending")
                .put("success_url", success).put("failure_url", failure));
        JSONObject profile = user.getJSONObject("user_profiles");
        String currency = group.optString("currency_id");
        JSONObject form = new JSONObject().put("action_url", backend.apiUrl() + "payments/gateway")
                .put("amount", plan.getString("amount")).put("firstname", profile.optString("first_name"))
                .put("email", user.optString("email")).put("phone", user.optString("mobile"))
                .put("key", "stand-in-merchant").put("productinfo", group.optString("title") + " - " + plan.getString("title"))
                .put("txnid", txnid).put("surl", success).put("furl", failure).put("hash", Integer.toHexString((txnid + plan.getString("amount")).hashCode()))
                .put("udf1", String.valueOf(group.get("id"))).put("udf2", String.valueOf(plan.get("id"))).put("udf3", String.valueOf(user.get("id")))
                .put("currency_code", currency.isEmpty() ? "USD" : currency).put("nurl", success).put("custom", String.valueOf(invite.get("id")))
                .put("service_provider", "payu_paisa");
        JSONObject body = new JSONObject(new String(Reply.data(inviteView(store, invite)).body(), StandardCharsets.UTF_8));
        body.put("payment_response", form);
        return Reply.json(body);
    }
}
