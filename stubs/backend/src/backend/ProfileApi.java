// Part of the backend stand-in (see Backend): profiles, family profiles, the wallet and the
// about page.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProfileApi {

    /** Fields of user_profiles that the profile screens read; unset ones read as null. */
    private static final String[] PROFILE_FIELDS = {"first_name", "address", "organization", "occupation",
            "profile_url", "zip_code", "dob", "gender_id", "blood_group_type", "tshirt_size", "about_me",
            "blood_donor", "organ_donor_type"};

    /** Fields of updateusers that belong to user_profiles, and those that belong to the users row. */
    private static final String[] PROFILE_UPDATES = {"first_name", "gender_id", "occupation", "organization",
            "tshirt_size", "dob", "address", "zip_code", "blood_group_type", "about_me", "blood_donor", "organ_donor_type"};
    private static final String[] USER_UPDATES = {"sub_category", "do_not_send_sms", "do_not_send_mail"};

    /** Sections the profile reads as "" when they hold nothing (user_educations stays an array). */
    private static final String[] SECTIONS = {"user_works", "sports", "dances", "music", "music_instruments",
            "hobbies", "clubs", "user_emergency_contacts_other", "user_emergency_contacts"};

    /** The reference data's sub-category groups and the profile section each one fills. */
    private static final String[][] CATEGORY_SECTIONS = {{"sports", "sports"}, {"dances", "dances"},
            {"musics", "music"}, {"music_instruments", "music_instruments"}, {"interests", "hobbies"},
            {"associations", "clubs"}};

    ProfileApi(Backend backend) {
        Store store = backend.store();

        // a profile as ProfileActivity and ProfilePersonal read it
        backend.on("GET", "users/{id}", request -> {
            request.requireUser();
            return Reply.data(profileView(store.table("users").require(request.param("id"))));
        });

        // how much of the signed-in user's profile is filled in, in percent
        backend.on("GET", "profilepercentages", request -> {
            JSONObject user = request.requireUser();
            JSONObject profile = user.optJSONObject("user_profiles");
            int filled = 0;
            for (String field : PROFILE_FIELDS) {
                if (profile != null && !empty(profile.opt(field))) filled++;
            }
            JSONObject body = Reply.ok();
            body.put("complete", String.valueOf(filled * 100 / PROFILE_FIELDS.length));
            return Reply.json(body);
        });

        // the personal details, about text, donor choices, coaching category and privacy
        // switches; is_child names a family member's profile to change instead
        backend.on("POST", "updateusers/{id}", request -> {
            JSONObject user = request.requireUser();
            String child = request.form("is_child");
            JSONObject target = owned(store, user, child != null && !child.isEmpty() ? child : request.param("id"));
            JSONObject profile = target.getJSONObject("user_profiles");
            int changed = 0;
            for (String field : PROFILE_UPDATES) {
                if (request.form(field) != null) {
                    profile.put(field, request.form(field));
                    changed++;
                }
            }
            for (String field : USER_UPDATES) {
                if (request.form(field) != null) {
                    target.put(field, request.form(field));
                    changed++;
                }
            }
            String image = request.form("image_data");
            if (image != null && !image.isEmpty()) {
                String key = "uploads.example/profiles/" + target.getInt("id") + ".jpg";
                store.files().put(key, Base64.getMimeDecoder().decode(image));
                profile.put("profile_url", backend.url() + key);
                changed++;
            }
            if (changed == 0) throw Reply.fail(422, "nothing to update");
            return Reply.data(profileView(target));
        });

        // adds an entry to a section of the profile, or changes the entry named by id
        backend.on("POST", "updateusersotherdetails/{id}/{tab}", request -> {
            JSONObject user = request.requireUser();
            JSONObject target = owned(store, user, request.param("id"));
            String tab = request.param("tab");
            String section;
            String[] fields;
            if (tab.equals("category")) {
                section = categorySection(store, request.required("category"));
                fields = section.equals("clubs")
                        ? new String[]{"category", "name", "member_id", "description", "debut_date"}
                        : new String[]{"category", "title", "description", "debut_date", "ranking", "ranking_in",
                        "category_id", "achievements", "type"};
            } else if (tab.equals("education")) {
                section = "user_educations";
                fields = new String[]{"name", "type", "year", "description"};
            } else if (tab.equals("emergency")) {
                section = "1".equals(request.required("is_default")) ? "user_emergency_contacts_other" : "user_emergency_contacts";
                fields = new String[]{"name", "relation_ship", "code", "phone_number", "emergency_relationship", "is_default"};
            } else if (tab.equals("work")) {
                section = "user_works";
                fields = new String[]{"name", "position", "location", "start_date", "end_date", "description"};
            } else {
                throw Reply.fail(404, "no such profile section: " + tab);
            }
            JSONArray entries = target.optJSONArray(section);
            if (entries == null) {
                entries = new JSONArray();
                target.put(section, entries);
            }
            JSONObject entry;
            String id = request.form("id");
            if (id != null && !id.isEmpty()) {
                entry = null;
                for (int i = 0; i < entries.length(); i++) {
                    if (Store.same(entries.getJSONObject(i).opt("id"), id)) entry = entries.getJSONObject(i);
                }
                if (entry == null) throw Reply.fail(404, "no " + section + " entry " + id);
            } else {
                entry = store.table("profile_entries").insert(new JSONObject().put("user_id", target.getInt("id")));
                entries.put(entry);
            }
            for (String field : fields) {
                String value = request.required(field);
                // work dates are read back as start_dates and end_dates
                entry.put(field.endsWith("_date") && section.equals("user_works") ? field + "s" : field, value);
            }
            return Reply.data(entry);
        });

        // the certificate of a registered participant (one with a roll number), as a PDF
        backend.on("GET", "getcertificate", request -> {
            JSONObject user = request.requireUser();
            String roll = user.optString("roll_no", "");
            if (roll.isEmpty()) throw Reply.fail(404, "no certificate: not registered");
            String name = user.getJSONObject("user_profiles").optString("first_name");
            return new Reply(200, pdf("Certificate of participation", name, "Roll no. " + roll), "application/pdf");
        });

        // a partner's about page: its text and its team members, grouped by team
        backend.on("GET", "user_about/{partner}", request -> {
            JSONObject page = ((JSONObject) store.ref("about")).optJSONObject(request.param("partner"));
            if (page == null) page = new JSONObject().put("about", "").put("about_content_show", "content");
            Map<String, JSONArray> teams = new LinkedHashMap<>();
            for (JSONObject member : store.table("user_about").select(m -> Store.same(m.opt("partner_id"), request.param("partner")))) {
                JSONObject user = store.table("users").get(member.opt("user_id"));
                if (user == null) continue;
                JSONObject profile = user.getJSONObject("user_profiles");
                teams.computeIfAbsent(member.getString("team"), t -> new JSONArray()).put(new JSONObject()
                        .put("id", user.getInt("id"))
                        .put("username", user.optString("username"))
                        .put("profile_url", profile.optString("profile_url"))
                        .put("user_profiles", new JSONObject()
                                .put("first_name", profile.optString("first_name"))
                                .put("organization", profile.optString("organization"))
                                .put("occupation", profile.optString("occupation"))));
            }
            JSONObject body = Reply.ok();
            body.put("about", page.optString("about"));
            body.put("about_content_show", page.optString("about_content_show"));
            body.put("main_keys", new JSONArray(new ArrayList<>(teams.keySet())));
            JSONObject data = new JSONObject();
            for (Map.Entry<String, JSONArray> team : teams.entrySet()) data.put(team.getKey(), team.getValue());
            body.put("data", data);
            return Reply.json(body);
        });

        // puts the user with that mobile number in a team of the partner; only the partner's
        // own account (the user whose username is the partner's) changes its teams
        backend.on("POST", "user_about", request -> {
            String partner = adminOf(store, request.requireUser());
            String mobile = request.required("mobile").trim();
            String team = request.required("team").trim();
            if (mobile.isEmpty() || team.isEmpty()) throw Reply.fail(422, "mobile and team are required");
            List<JSONObject> found = store.table("users").select(u -> u.optString("mobile").endsWith(mobile));
            if (found.isEmpty()) throw Reply.fail(404, "no user with the mobile number " + mobile);
            Object userId = found.get(0).opt("id");
            if (!store.table("user_about").select(m -> Store.same(m.opt("partner_id"), partner) && Store.same(m.opt("user_id"), userId)).isEmpty()) {
                throw Reply.fail(422, "already a team member");
            }
            JSONObject member = new JSONObject().put("partner_id", partner).put("user_id", userId).put("team", team);
            return Reply.data(store.table("user_about").insert(member));
        });

        // takes the user with that id off the partner's teams
        backend.on("DELETE", "user_about/{id}", request -> {
            String partner = adminOf(store, request.requireUser());
            List<JSONObject> members = store.table("user_about").select(m ->
                    Store.same(m.opt("partner_id"), partner) && Store.same(m.opt("user_id"), request.param("id")));
            if (members.isEmpty()) throw Reply.fail(404, "not a team member: " + request.param("id"));
            for (JSONObject member : members) store.table("user_about").remove(member.get("id"));
            return Reply.data(new JSONObject().put("user_id", request.param("id")));
        });

        // the wallet: totals over the user's transactions, a page of them (newest first) and the
        // reward rates
        backend.on("GET", "getwallet", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> rows = store.table("wallet").select(r -> Store.same(r.opt("user_id"), user.opt("id")));
            BigDecimal credit = BigDecimal.ZERO, debit = BigDecimal.ZERO, deposited = BigDecimal.ZERO,
                    pendingCredit = BigDecimal.ZERO, pendingDebit = BigDecimal.ZERO;
            for (JSONObject row : rows) {
                BigDecimal amount = new BigDecimal(row.getString("amount"));
                boolean isDebit = "1".equals(row.optString("debit"));
                String status = row.optString("status");
                if (status.equals("1")) {
                    if (isDebit) debit = debit.add(amount);
                    else credit = credit.add(amount);
                    if (row.optString("action_type").equals("add to wallet")) deposited = deposited.add(amount);
                } else if (status.equals("0")) {
                    if (isDebit) pendingDebit = pendingDebit.add(amount);
                    else pendingCredit = pendingCredit.add(amount);
                }
            }
            JSONObject body = Reply.ok();
            body.put("available", credit.subtract(debit).toPlainString());
            body.put("credit", credit.toPlainString());
            body.put("debit", debit.toPlainString());
            body.put("deposited", deposited.toPlainString());
            body.put("pending_credit", pendingCredit.toPlainString());
            body.put("pending_debit", pendingDebit.toPlainString());
            body.put("pending", pendingCredit.subtract(pendingDebit).toPlainString());
            body.put("data", Store.query(rows, request.queryJson("filter")).array());
            body.put("reward", ((JSONObject) store.ref("wallet")).getJSONArray("rewards"));
            return Reply.json(body);
        });

        backend.on("GET", "walletimage", request -> {
            request.requireUser();
            return Reply.json(new JSONObject().put("image", backend.url() + ((JSONObject) store.ref("wallet")).getString("image")));
        });

        // adding money, a membership fee or a donation goes to the payment page; the stand-in's
        // billing answers unpaid, so the transaction stays pending and credits nothing
        backend.on("POST", "addtowallet", request -> {
            JSONObject user = request.requireUser();
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.required("amount").trim());
            } catch (NumberFormatException e) {
                throw Reply.fail(422, "amount is not a number");
            }
            if (amount.signum() <= 0) throw Reply.fail(422, "amount must be more than 0");
            JSONObject row = new JSONObject().put("user_id", user.getInt("id")).put("amount", amount.toPlainString())
                    .put("created", Store.now()).put("status", "0").put("debit", "0").put("pending_count", "0")
                    .put("term", "Awaiting payment").put("users", "");
            if (request.form("event_id") != null) {
                row.put("module", "donations").put("action_type", "donate").put("debit", "1")
                        .put("title", "Donation to " + request.form("event") + " " + request.form("event_id"));
            } else if ("membership".equals(request.form("fee"))) {
                row.put("module", "users").put("action_type", "membership").put("debit", "1").put("title", "Membership fee");
            } else {
                row.put("module", "users").put("action_type", "add to wallet").put("title", "Added to wallet");
            }
            store.table("wallet").insert(row);
            return Reply.data(new JSONObject(row.toString()).put("is_paid", 0));
        });
    }

    /**
     * A users row as the profile screens read it: every profile field present (null when unset),
     * the picture and the privacy switches on the row too, and a section that holds nothing as ""
     * (the screens test for "" to show their "add" row).
     */
    static JSONObject profileView(JSONObject user) throws JSONException {
        JSONObject view = new JSONObject(user.toString());
        JSONObject profile = view.optJSONObject("user_profiles");
        if (profile == null) profile = new JSONObject();
        for (String field : PROFILE_FIELDS) {
            if (!profile.has(field)) profile.put(field, JSONObject.NULL);
        }
        // a number column: unset is 0, "no information"
        if (profile.isNull("blood_donor")) profile.put("blood_donor", 0);
        profile.put("id", user.getInt("id"));
        profile.put("user_id", user.getInt("id"));
        if (!profile.has("mobile")) profile.put("mobile", user.optString("mobile"));
        view.put("user_profiles", profile);
        view.put("profile_url", profile.get("profile_url"));
        for (String field : new String[]{"do_not_send_sms", "do_not_send_mail", "follow"}) {
            if (!view.has(field)) view.put(field, "0");
        }
        if (!view.has("roll_no")) view.put("roll_no", "");
        if (!view.has("sub_category")) view.put("sub_category", JSONObject.NULL);
        for (String section : SECTIONS) {
            JSONArray entries = view.optJSONArray(section);
            if (entries == null || entries.length() == 0) view.put(section, "");
        }
        if (view.optJSONArray("user_educations") == null) view.put("user_educations", new JSONArray());
        return view;
    }

    /** The users row with that id, when it is the signed-in user's or one of the family's. */
    private static JSONObject owned(Store store, JSONObject user, String id) {
        JSONObject target = store.table("users").require(id);
        if (!Store.same(target.opt("id"), user.opt("id")) && !Store.same(target.opt("parent_id"), user.opt("id"))) {
            throw Reply.fail(403, "not your profile");
        }
        return target;
    }

    /** The id of the partner whose own account the user is; a 403 answer for anyone else. */
    private static String adminOf(Store store, JSONObject user) throws JSONException {
        JSONObject partners = (JSONObject) store.ref("partners");
        Iterator<String> ids = partners.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            if (Store.same(partners.getJSONObject(id).opt("username"), user.opt("username"))) return id;
        }
        throw Reply.fail(403, "only the partner's own account changes its teams");
    }

    /** The profile section that a sub-category of the reference data belongs to. */
    private static String categorySection(Store store, String category) throws JSONException {
        JSONObject groups = (JSONObject) store.ref("subcategories");
        for (String[] pair : CATEGORY_SECTIONS) {
            JSONObject group = groups.optJSONObject(pair[0]);
            if (group != null && group.has(category.trim())) return pair[1];
        }
        throw Reply.fail(422, "no such category: " + category);
    }

    /** The top of envelope 1, {"error":{"code":0,"message":"OK"}}, for answers with more keys. */
    private static boolean empty(Object value) {
        return value == null || value == JSONObject.NULL || String.valueOf(value).trim().isEmpty();
    }

    /** A one-page PDF with the given lines of text. */
    private static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 72 720 Td 24 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
