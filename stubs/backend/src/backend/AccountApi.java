// Part of the backend stand-in (see Backend): tokens, partner settings, sign-in and the user's
// own records (jobs J1 to J6).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
    }
}
