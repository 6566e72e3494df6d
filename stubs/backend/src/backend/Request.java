// Part of the backend stand-in (see Backend): one request as the handlers see it.
package backend;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class Request {

    private final Backend backend;
    private final String method;
    private final String path;
    private final Map<String, String> query;
    private final Map<String, String> headers;
    private final byte[] body;
    private Map<String, String> pathParams = new LinkedHashMap<>();
    private Map<String, String> form;
    private Map<String, Multipart.Part> parts;

    Request(Backend backend, String method, String target, Map<String, String> headers, byte[] body) {
        this.backend = backend;
        this.method = method;
        int q = target.indexOf('?');
        this.path = q < 0 ? target : target.substring(0, q);
        this.query = Backend.decodeForm(q < 0 ? "" : target.substring(q + 1));
        this.headers = headers;
        this.body = body;
    }

    void setPathParams(Map<String, String> params) {
        pathParams = params;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** A {name} part of the route's pattern. */
    public String param(String name) {
        return pathParams.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The JSON of a query parameter such as filter or where; an empty object when absent. */
    public JSONObject queryJson(String name) {
        String text = query.get(name);
        if (text == null || text.trim().isEmpty()) return new JSONObject();
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw Reply.fail(400, "bad " + name + ": " + text);
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JSONObject json() {
        try {
            return new JSONObject(bodyText());
        } catch (Exception e) {
            throw Reply.fail(400, "the body is not JSON");
        }
    }

    /** A form field: url-encoded body or multipart text part. */
    public String form(String name) {
        return forms().get(name);
    }

    /** A form field that must be there. */
    public String required(String name) {
        String value = form(name);
        if (value == null) throw Reply.fail(422, name + " is required");
        return value;
    }

    public Map<String, String> forms() {
        if (form == null) {
            String type = header("content-type");
            form = new LinkedHashMap<>();
            if (type != null && type.startsWith("multipart/")) {
                for (Multipart.Part part : parts().values()) {
                    if (part.filename == null) form.put(part.name, part.text());
                }
            } else if (type == null || !type.contains("json")) {
                form.putAll(Backend.decodeForm(bodyText()));
            }
        }
        return form;
    }

    /** The parts of a multipart body, by name. */
    public Map<String, Multipart.Part> parts() {
        if (parts == null) parts = Multipart.parse(header("content-type"), body);
        return parts;
    }

    /** The token the app sends: ?token= or, on the .json paths, ?access_token=. */
    public String token() {
        String token = query.get("token");
        return token != null ? token : query.get("access_token");
    }

    /** The signed-in user the token belongs to, or null. */
    public JSONObject user() {
        return backend.store().userForToken(token());
    }

    /** The signed-in user; a 401 answer when the token is not a user's. */
    public JSONObject requireUser() {
        JSONObject user = user();
        if (user == null) throw Reply.fail(401, "invalid token");
        return user;
    }

    /** Any token the backend issued (the anonymous one included); a 401 answer otherwise. */
    public void requireToken() {
        if (!backend.store().knowsToken(token())) throw Reply.fail(401, "invalid token");
    }

    public Backend backend() {
        return backend;
    }
}
