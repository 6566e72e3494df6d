package howdy.app.com.howdy;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.AccountApi;
import backend.Backend;

/**
 * Other members for the feed tests: a user with a token (not the app's session) and the posts
 * they make through the stand-in's own endpoints, as their app would.
 */
public final class FeedTestData {

    private FeedTestData() {
    }

    /** Another member; answers their token. */
    public static String member(Backend backend, String mobile, String firstName) throws Exception {
        JSONObject user = AccountApi.createUser(backend.store(), mobile);
        user.getJSONObject("user_profiles").put("first_name", firstName);
        return backend.store().issueToken(user.getInt("id"));
    }

    /** The message of the dialog shown last (framework or androidx AlertDialog). */
    public static String dialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Sends a form to the stand-in as that member; answers the reply's JSON. */
    public static JSONObject call(Backend backend, String method, String path, String token, String... form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.apiUrl() + path + "?token=" + token).openConnection();
        connection.setRequestMethod(method);
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** A file that member put in the media bucket and registered, as FeedAdd does; answers the attachment id. */
    public static int attachment(Backend backend, String token, String name) throws Exception {
        String key = "media.example/Status/01012026100000/" + name;
        backend.store().files().put(key, name.getBytes(StandardCharsets.UTF_8));
        String type = name.substring(name.lastIndexOf('.') + 1);
        return Integer.parseInt(call(backend, "POST", "attachmentviamobile", token, "filename", name, "class", "StatusMobile",
                "dir", "Status/01012026100000", "mimetype", type, "filesize", "0", "height", "100", "width", "100", "thumb", "0",
                "description", "via mobile", "s3_url", backend.url() + key).getString("data"));
    }

    /** A post by that member; extra form fields (privacy, select_members_categories...) may follow. Answers its id. */
    public static int post(Backend backend, String token, String subject, String... more) throws Exception {
        String[] form = new String[4 + more.length];
        form[0] = "subject";
        form[1] = subject;
        form[2] = "content";
        form[3] = "status";
        System.arraycopy(more, 0, form, 4, more.length);
        return Integer.parseInt(call(backend, "POST", "statusupdate", token, form).getString("id"));
    }
}
