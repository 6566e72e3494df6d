// Part of the backend stand-in (see Backend): reads a multipart/form-data body.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Multipart {

    /** One part: a text field, or a file when filename is set. */
    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] content;

        Part(String name, String filename, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.content = content;
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    static Map<String, Part> parse(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            byte[] chunk = Arrays.copyOfRange(body, start, next);
            int headEnd = indexOf(chunk, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headEnd >= 0) {
                String head = new String(chunk, 0, headEnd, StandardCharsets.UTF_8);
                int end = chunk.length;
                if (end >= 2 && chunk[end - 2] == '\r' && chunk[end - 1] == '\n') end -= 2;
                byte[] content = Arrays.copyOfRange(chunk, headEnd + 4, Math.max(headEnd + 4, end));
                String name = attribute(head, "name");
                // A repeated field name keeps only its last part here, while multipart/form-data
                // lets several parts share one name, as when a form sends more than one file under
                // a field.
                if (name != null) parts.put(name, new Part(name, attribute(head, "filename"), content));
            }
            at = next;
        }
        return parts;
    }

    private static String attribute(String head, String key) {
        for (String piece : head.split(";|\r\n")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
