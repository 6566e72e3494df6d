// Part of the backend stand-in (see Backend): the local replacement of the S3 buckets that the
// app uploads photos, videos and ID proofs to (reached through the howdy.s3.endpoint setting),
// and of the place search service (reached through howdy.places.url).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StorageApi {

    /** The buckets the app names. */
    private static final Set<String> BUCKETS = new HashSet<>(Arrays.asList("media.example", "uploads.example", "howdy.do"));

    /** The objects put with the private canned ACL: as on S3, only a signed request reads them. */
    private final Set<String> privateObjects = ConcurrentHashMap.newKeySet();

    StorageApi(Backend backend) {
        Store store = backend.store();

        // place search: the places of the reference data whose description holds the input
        // (registered before the S3 routes, whose {bucket}/{key*} would take its path)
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

        // S3, path style: PUT /bucket/key stores the object; the ETag is its MD5, which the
        // S3 client checks against what it sent
        backend.on("PUT", "{bucket}/{key*}", request -> {
            byte[] content = request.body();
            // the S3 client may sign the body chunk by chunk (aws-chunked): keep only the data
            if (String.valueOf(request.header("x-amz-content-sha256")).startsWith("STREAMING-")) content = unchunk(content);
            store.files().put(object(request), content);
            if ("private".equals(request.header("x-amz-acl"))) privateObjects.add(object(request));
            else privateObjects.remove(object(request));
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
            return new Reply(200, new byte[0], "application/xml").header("ETag", "\"" + md5 + "\"");
        });

        backend.on("GET", "{bucket}/{key*}", request -> {
            byte[] content = store.files().get(object(request));
            if (content == null) throw Reply.fail(404, "NoSuchKey");
            if (privateObjects.contains(object(request)) && request.header("Authorization") == null) throw Reply.fail(403, "AccessDenied");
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

    }

    /** The data of an aws-chunked body: chunks of "hex-size;chunk-signature=...\r\n" data "\r\n", the last one empty. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int at = 0;
        while (at < body.length) {
            int end = at;
            while (end + 1 < body.length && !(body[end] == '\r' && body[end + 1] == '\n')) end++;
            String header = new String(body, at, end - at, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            data.write(body, end + 2, size);
            at = end + 2 + size + 2;
        }
        return data.toByteArray();
    }

    /** "bucket/key" of an S3 request; a 404 answer for a path that names no bucket. */
    private static String object(Request request) {
        if (!BUCKETS.contains(request.param("bucket"))) throw Reply.fail(404, "no such endpoint: " + request.path());
        return request.param("bucket") + "/" + request.param("key");
    }
}
