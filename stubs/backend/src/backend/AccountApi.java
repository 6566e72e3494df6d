// Part of the backend stand-in (see Backend): tokens, partner settings, sign-in and the user's
// own records (jobs J1 to J6).
package backend;

import org.json.JSONObject;

public class AccountApi {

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
