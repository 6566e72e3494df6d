// Part of the backend stand-in (see Backend): an answer, in the three envelopes the app reads.
package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Reply {

    /** Thrown by a handler to answer an error at once. */
    public static class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            super(reply.text);
            this.reply = reply;
        }
    }

    private final int status;
    private final String text;
    private final byte[] bytes;
    private final String contentType;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, String text, String contentType) {
        this.status = status;
        this.text = text;
        this.bytes = text.getBytes(StandardCharsets.UTF_8);
        this.contentType = contentType;
    }

    /** A reply of raw bytes, such as a stored file. */
    public Reply(int status, byte[] bytes, String contentType) {
        this.status = status;
        this.text = "";
        this.bytes = bytes;
        this.contentType = contentType;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public Map<String, String> headers() {
        return headers;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return bytes;
    }

    public static Reply json(JSONObject body) {
        return new Reply(200, body.toString(), "application/json");
    }

    /** Envelope 1: {"error":{"code":0,"message":"OK"},"data":data}. */
    public static Reply data(Object data) {
        return json(envelope(data));
    }

    /** Envelope 1 with the paging block that list readers look at. */
    public static Reply page(Object data, int total, int skip, int limit) {
        JSONObject body = envelope(data);
        int perPage = limit > 0 ? limit : Math.max(total, 1);
        JSONObject meta = new JSONObject();
        put(meta, "total", total);
        put(meta, "current_page", skip / perPage + 1);
        put(meta, "last_page", Math.max(1, (total + perPage - 1) / perPage));
        put(meta, "to", Math.min(total, skip + perPage));
        put(body, "_metadata", meta);
        return json(body);
    }

    /** Envelope 2: {"error":"false","message":message,"data":data}. */
    public static Reply flag(String message, Object data) {
        JSONObject body = new JSONObject();
        put(body, "error", "false");
        put(body, "message", message);
        put(body, "data", data);
        return json(body);
    }

    /** Envelope 3: {"Error":"false","message":message,"data":data}. */
    public static Reply capital(String message, Object data) {
        JSONObject body = new JSONObject();
        put(body, "Error", "false");
        put(body, "message", message);
        put(body, "data", data);
        return json(body);
    }

    /** An error in envelope 1 with an HTTP status; the other envelopes' callers read the status. */
    public static Reply error(int status, String message) {
        JSONObject error = new JSONObject();
        put(error, "code", status);
        put(error, "message", message);
        JSONObject body = new JSONObject();
        put(body, "error", error);
        return new Reply(status, body.toString(), "application/json");
    }

    public static Failure fail(int status, String message) {
        return new Failure(error(status, message));
    }

    /** Envelope 1's success block alone, {"error":{"code":0,"message":"OK"}}, for bodies built by hand. */
    public static JSONObject ok() {
        JSONObject error = new JSONObject();
        put(error, "code", 0);
        put(error, "message", "OK");
        JSONObject body = new JSONObject();
        put(body, "error", error);
        return body;
    }

    private static JSONObject envelope(Object data) {
        JSONObject body = ok();
        put(body, "data", data == null ? JSONObject.NULL : data);
        return body;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
