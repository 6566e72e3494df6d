// Part of the backend stand-in (see Backend): tokens, partner settings, sign-in and the user's
// own records.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

public class AccountApi {

    /**
     * A new user as every area reads it: the login answer, users/{id}, and the authors of posts,
     * comments and invites (user_profiles). The profile sections start empty.
     */
    public static JSONObject createUser(Store store, String mobile) throws JSONException {
        JSONObject user = new JSONObject();
        user.put("mobile", mobile);
        user.put("username", mobile);
        user.put("email", "");
        user.put("profile_url", "");
        user.put("is_paid", 0);
        user.put("purchase_amount", 0);
        user.put("followers_count", 0);
        user.put("following_count", 0);
        for (String section : new String[]{"user_works", "user_educations", "sports", "dances", "music",
                "music_instruments", "hobbies", "clubs", "user_emergency_contacts_other"}) {
            user.put(section, new JSONArray());
        }
        store.table("users").insert(user);
        JSONObject profile = new JSONObject();
        profile.put("user_id", user.getInt("id"));
        for (String field : new String[]{"first_name", "spouse_name", "profile_url", "organization", "occupation"}) {
            profile.put(field, "");
        }
        user.put("user_profiles", profile);
        return user;
    }

    AccountApi(Backend backend) {
        Store store = backend.store();

        // the anonymous token the app uses before login
        backend.on("GET", "oauth/token/all", request -> {
            JSONObject body = new JSONObject();
            body.put("access_token", store.issueToken(null));
            body.put("token_type", "Bearer");
            return Reply.json(body);
        });

        // a partner's settings and feature flags, public: the welcome screen asks before any token
        backend.on("GET", "partnerid/{id}", request -> {
            JSONObject partners = (JSONObject) store.ref("partners");
            JSONObject partner = partners.optJSONObject(request.param("id"));
            if (partner == null) throw Reply.fail(404, "no partner " + request.param("id"));
            return Reply.data(partner);
        });

        // the signed-in user's last known position
        backend.on("POST", "users_location", request -> {
            JSONObject user = request.requireUser();
            user.put("geo_latitude", request.required("geo_latitude"));
            user.put("geo_longitude", request.required("geo_longitude"));
            return Reply.data(new JSONObject().put("user_id", user.getInt("id")));
        });

        // sign-in after the phone sign-in service verified the number: finds or creates the
        // user by mobile and issues a token
        backend.on("POST", "users/fire_login", request -> {
            request.requireToken();
            String firebaseId = request.required("firebase_id");
            if (firebaseId.trim().isEmpty()) throw Reply.fail(422, "firebase_id is required");
            JSONObject user = findOrCreate(store, request.required("mobile"));
            user.put("firebase_id", firebaseId);
            return login(store, user, request);
        });

        // without otp: makes a four-digit one-time code for the mobile (sent by SMS on the real
        // service) and answers the user's id; with otp: signs in when it is the code last made
        backend.on("POST", "users/login", request -> {
            request.requireToken();
            String mobile = request.required("mobile");
            JSONObject user = findOrCreate(store, mobile);
            String otp = request.form("otp");
            if (otp == null) {
                JSONObject code = new JSONObject();
                code.put("mobile", mobile);
                code.put("otp", String.format("%04d", RANDOM.nextInt(10000)));
                code.put("device_id", request.form("device_id"));
                store.table("otps").insert(code);
                return Reply.json(new JSONObject().put("user_id", String.valueOf(user.getInt("id"))).put("message", "OTP sent"));
            }
            List<JSONObject> codes = store.table("otps").select(c -> Store.same(c.opt("mobile"), mobile));
            JSONObject last = codes.isEmpty() ? null : codes.get(codes.size() - 1);
            if (last == null || !Store.same(last.opt("otp"), otp)) return refused(401, "Invalid OTP");
            store.table("otps").remove(last.get("id"));
            return login(store, user, request);
        });

        // the number as typed before sign-in, kept once per country code and number
        backend.on("POST", "preregister", request -> {
            request.requireToken();
            String countryCode = request.required("country_code");
            String mobile = request.required("mobile");
            Store.Table table = store.table("preregistrations");
            for (JSONObject row : table.select(r -> Store.same(r.opt("country_code"), countryCode) && Store.same(r.opt("mobile"), mobile))) {
                return Reply.data(row);
            }
            return Reply.data(table.insert(new JSONObject().put("country_code", countryCode).put("mobile", mobile)));
        });

        // the device's push token, one row per user and token
        backend.on("POST", "users_devicetoken", request -> {
            JSONObject user = request.requireUser();
            String token = request.required("device_token");
            Store.Table table = store.table("device_tokens");
            JSONObject row = null;
            for (JSONObject found : table.select(r -> Store.same(r.opt("user_id"), user.opt("id")) && Store.same(r.opt("device_token"), token))) {
                row = found;
            }
            if (row == null) row = table.insert(new JSONObject().put("user_id", user.getInt("id")).put("device_token", token));
            row.put("device_name", request.form("device_name"));
            row.put("package_name", request.form("package_name"));
            row.put("domain_name", request.form("domain_name"));
            return Reply.data(row);
        });

        // the sync of the user's social data the app asks for after sign-in
        backend.on("GET", "backendsocials", request -> {
            JSONObject user = request.requireUser();
            user.put("socials_synced_at", Store.now());
            return Reply.data(new JSONObject().put("user_id", user.getInt("id")).put("synced_at", user.getString("socials_synced_at")));
        });

        // the user completes or changes the own profile; the callers read "error" as a number
        backend.on("PUT", "users/{id}", request -> {
            JSONObject user = request.requireUser();
            if (!Store.same(user.opt("id"), request.param("id"))) throw Reply.fail(403, "not your profile");
            String firstName = request.required("first_name").trim();
            String email = request.required("email").trim();
            if (firstName.isEmpty() || email.isEmpty()) throw Reply.fail(422, "first_name and email are required");
            JSONObject profile = user.getJSONObject("user_profiles");
            profile.put("first_name", firstName);
            user.put("email", email);
            for (String field : new String[]{"organization", "occupation", "spouse_name", "address"}) {
                if (request.form(field) != null) profile.put(field, request.form(field));
            }
            for (String field : new String[]{"refer_from", "refer_by", "f_whatsapp", "spouse_whatsapp", "country_id", "state_id", "partner_id"}) {
                if (request.form(field) != null) user.put(field, request.form(field));
            }
            String image = request.form("image_data");
            if (image != null && !image.trim().isEmpty()) {
                String key = "howdy.do/avatars/" + user.getInt("id") + "-" + System.currentTimeMillis() + ".png";
                store.files().put(key, Base64.getMimeDecoder().decode(image));
                profile.put("profile_url", request.backend().url() + key);
                user.put("profile_url", profile.getString("profile_url"));
            }
            return Reply.json(new JSONObject().put("error", 0).put("message", "Profile updated").put("data", user));
        });

        // the states of a country, for the profile form
        backend.on("GET", "user_state/{country}", request -> {
            request.requireUser();
            JSONArray states = ((JSONObject) store.ref("states")).optJSONArray(request.param("country"));
            return Reply.data(states == null ? new JSONArray() : states);
        });

        // the family members registered by the user; none is an error the login routes on
        backend.on("GET", "getrelation", request -> {
            JSONObject user = request.requireUser();
            JSONArray members = new JSONArray();
            for (JSONObject member : store.table("users").select(u -> Store.same(u.opt("parent_id"), user.opt("id")))) {
                JSONObject profile = member.getJSONObject("user_profiles");
                members.put(new JSONObject().put("user_id", member.getInt("id"))
                        .put("first_name", profile.optString("first_name")).put("user_image_url", profile.optString("profile_url"))
                        .put("relationship_id", member.optInt("relationship_id")));
            }
            if (members.length() == 0) return refused(404, "No family members registered");
            return Reply.data(members);
        });

        // the family registration: one member (a user of its own) per form, related to the
        // signed-in user; answers whether the membership fee is paid and its amount
        backend.on("POST", "multipleregister", request -> {
            JSONObject user = request.requireUser();
            JSONArray forms = request.json().optJSONArray("registration_form_array");
            if (forms == null || forms.length() == 0) throw Reply.fail(422, "registration_form_array is required");
            for (int i = 0; i < forms.length(); i++) {
                JSONObject form = forms.getJSONObject(i);
                if (form.optString("name").trim().isEmpty()) throw Reply.fail(422, "name is required");
                JSONObject member = createUser(store, "");
                member.getJSONObject("user_profiles").put("first_name", form.getString("name"))
                        .put("organization", form.optString("organization"));
                JSONObject registration = new JSONObject(form.toString());
                registration.remove("image_data");
                registration.remove("name");
                member.put("parent_id", user.getInt("id"));
                member.put("relationship_id", form.optInt("relationship_id"));
                member.put("registration", registration);
            }
            JSONObject body = new JSONObject();
            body.put("error", new JSONObject().put("code", 0).put("message", "Registered"));
            body.put("is_paid", user.getInt("is_paid"));
            body.put("purchase_amount", user.getInt("purchase_amount"));
            return Reply.json(body);
        });
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The user with that mobile, made on first sign-in. */
    static JSONObject findOrCreate(Store store, String mobile) throws JSONException {
        if (mobile.trim().isEmpty()) throw Reply.fail(422, "mobile is required");
        JSONObject user = store.table("users").find("mobile", mobile);
        return user != null ? user : createUser(store, mobile);
    }

    /** The sign-in answer: a new token and the user as the login screen reads it. */
    private static Reply login(Store store, JSONObject user, Request request) throws JSONException {
        if (!user.has("matrix_user_id")) {
            user.put("matrix_user_id", "@" + user.getString("username") + ":local");
            user.put("matrix_access_token", UUID.randomUUID().toString().replace("-", ""));
        }
        user.put("platform_device", request.form("platform_device"));
        user.put("platform_version", request.form("platform_version"));
        JSONObject body = new JSONObject(user.toString());
        body.put("error", new JSONObject().put("code", "0").put("message", "OK"));
        body.put("access_token", store.issueToken(user.getInt("id")));
        body.put("token_type", "Bearer");
        body.put("expires_in", 30 * 24 * 60 * 60);
        return Reply.json(body);
    }

    /** A refusal the callers read from the body (error.code other than 0), not from the status. */
    private static Reply refused(int code, String message) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("error", new JSONObject().put("code", code).put("message", message));
        body.put("data", new JSONArray());
        return Reply.json(body);
    }
}
