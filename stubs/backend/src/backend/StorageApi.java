// Part of the backend stand-in (see Backend): the local replacement of the S3 buckets that the
// app uploads photos, videos and ID proofs to (reached through the howdy.s3.endpoint setting),
// and of the place search service (reached through howdy.places.url).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class StorageApi {

    /** The buckets the app names. */
    private static final Set<String> BUCKETS = new HashSet<>(Arrays.asList("media.example", "uploads.example", "howdy.do"));

    StorageApi(Backend backend) {
        Store store = backend.store();

        // S3, path style: PUT /bucket/key stores the object (unwrapped from the signed chunks
        // the client streams it in); the ETag is its MD5, which the S3 client checks against
        // what it sent
        backend.on("PUT", "{bucket}/{key*}", request -> {
            byte[] content = String.valueOf(request.header("x-amz-content-sha256")).startsWith("STREAMING-") ? unchunk(request.body()) : request.body();
            store.files().put(object(request), content);
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
            return new Reply(200, new byte[0], "application/xml").header("ETag", "\"" + md5 + "\"");
        });

        backend.on("GET", "{bucket}/{key*}", request -> {
            byte[] content = store.files().get(object(request));
            if (content == null) throw Reply.fail(404, "NoSuchKey");
            return new Reply(200, content, "application/octet-stream");
        });

        // registers an uploaded file; answers its attachment id, which posts then name
        backend.on("POST", "attachmentviamobile", request -> {
            JSONObject user = request.requireUser();
            JSONObject attachment = new JSONObject();
            for (String field : new String[]{"filename", "class", "dir", "mimetype", "filesize", "height", "width", "thumb", "description", "s3_url"}) {
                attachment.put(field, request.required(field));
            }
            attachment.put("user_id", user.getInt("id"));
            return Reply.data(String.valueOf(store.table("attachments").insert(attachment).getInt("id")));
        });

        // place search: the places of the reference data whose description holds the input
        backend.on("GET", "maps/api/place/autocomplete/json", request -> {
            String input = String.valueOf(request.query("input")).toLowerCase(Locale.ROOT);
            JSONArray predictions = new JSONArray();
            JSONArray places = (JSONArray) store.ref("places");
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                if (place.getString("description").toLowerCase(Locale.ROOT).contains(input)) predictions.put(place);
            }
            return Reply.json(new JSONObject().put("status", predictions.length() > 0 ? "OK" : "ZERO_RESULTS").put("predictions", predictions));
        });
    }

    /**
     * The object of a signed streaming upload (x-amz-content-sha256 "STREAMING-..."), which the
     * S3 client sends as chunks of "size-in-hex;chunk-signature=...\r\n" + bytes + "\r\n",
     * ending with size 0.
     */
    private static byte[] unchunk(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int end = at;
            while (end + 1 < body.length && !(body[end] == '\r' && body[end + 1] == '\n')) end++;
            String header = new String(body, at, end - at, java.nio.charset.StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, end + 2, size);
            at = end + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** "bucket/key" of an S3 request; a 404 answer for a path that names no bucket. */
    private static String object(Request request) {
        if (!BUCKETS.contains(request.param("bucket"))) throw Reply.fail(404, "no such endpoint: " + request.path());
        return request.param("bucket") + "/" + request.param("key");
    }
}
