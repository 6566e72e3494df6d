package howdy.app.com.howdy;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.session.LoginSessionManagement;

/**
 * A person acting on the events from another device: a user of the backend stand-in with a token
 * of their own, calling the event endpoints over HTTP as the event screens do. The app's own
 * session stays as it is.
 */
public final class ApiUser {

    public final JSONObject user;
    private final String token;
    private final Backend backend;

    private ApiUser(Backend backend, JSONObject user, String token) {
        this.backend = backend;
        this.user = user;
        this.token = token;
    }

    /** The user signed in on the app (TestBackend.signIn), acting from another device. */
    public static ApiUser of(Backend backend, JSONObject user) {
        return new ApiUser(backend, user, LoginSessionManagement.getAccessToken(RuntimeEnvironment.getApplication()));
    }

    public static ApiUser join(Backend backend, String mobile, String firstName) throws Exception {
        JSONObject user = AccountApi.createUser(backend.store(), mobile);
        user.getJSONObject("user_profiles").put("first_name", firstName);
        return new ApiUser(backend, user, backend.store().issueToken(user.getInt("id")));
    }

    /** Creates an event (or, with is_funding=1, a campaign) and answers its id. */
    public String createEvent(String form) throws Exception {
        return call("POST", "eventscreate", form).getJSONObject("data").getString("id");
    }

    public JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.apiUrl() + path + (path.contains("?") ? "&" : "?") + "token=" + token).openConnection();
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
