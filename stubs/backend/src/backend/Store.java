// Part of the backend stand-in (see Backend): the in-memory store. Tables of JSON rows with
// numeric ids, the issued tokens, and the reference data read from stubs/backend/data.json.
// Lists honour the app's filter JSON: where, order, limit, skip.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    /** One table: rows with an integer "id", in insertion order. */
    public static class Table {
        private final List<JSONObject> rows = new ArrayList<>();
        private int nextId = 1;

        /** Stores the row under a new id (and created_at when it has none); returns it. */
        public JSONObject insert(JSONObject row) {
            try {
                row.put("id", nextId++);
                if (!row.has("created_at")) row.put("created_at", now());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            rows.add(row);
            return row;
        }

        /** The row with that id, or null. */
        public JSONObject get(Object id) {
            for (JSONObject row : rows) {
                if (same(row.opt("id"), id)) return row;
            }
            return null;
        }

        /** The row with that id, or a 404 answer. */
        public JSONObject require(Object id) {
            JSONObject row = get(id);
            if (row == null) throw Reply.fail(404, "no record " + id);
            return row;
        }

        public boolean remove(Object id) {
            return rows.remove(get(id));
        }

        public List<JSONObject> all() {
            return new ArrayList<>(rows);
        }

        public List<JSONObject> select(Predicate<JSONObject> test) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject row : rows) {
                if (test.test(row)) found.add(row);
            }
            return found;
        }

        /** The first row whose field equals the value, or null. */
        public JSONObject find(String field, Object value) {
            for (JSONObject row : rows) {
                if (same(row.opt(field), value)) return row;
            }
            return null;
        }
    }

    /** A page of rows and the count before paging. */
    public static class Page {
        public final List<JSONObject> rows;
        public final int total;
        public final int skip;
        public final int limit;

        Page(List<JSONObject> rows, int total, int skip, int limit) {
            this.rows = rows;
            this.total = total;
            this.skip = skip;
            this.limit = limit;
        }

        public JSONArray array() {
            return new JSONArray(rows);
        }

        public Reply reply() {
            return Reply.page(array(), total, skip, limit);
        }
    }

    private final Map<String, Table> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final JSONObject reference;

    public Store() {
        String file = System.getProperty("backend.data", "stubs/backend/data.json");
        try {
            reference = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the reference data " + file, e);
        }
    }

    /** Forgets every record and token; the reference data stays. */
    public void clear() {
        tables.clear();
        tokens.clear();
        files.clear();
    }

    /** Uploaded files by "bucket/key". */
    public Map<String, byte[]> files() {
        return files;
    }

    public Table table(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }

    /** A fresh copy of an entry of the reference data. */
    public Object ref(String key) {
        try {
            Object value = reference.get(key);
            if (value instanceof JSONObject) return new JSONObject(value.toString());
            if (value instanceof JSONArray) return new JSONArray(value.toString());
            return value;
        } catch (JSONException e) {
            throw new IllegalStateException("no reference data " + key, e);
        }
    }

    /** Issues a token for a user, or an anonymous one for null. */
    public String issueToken(Integer userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId == null ? 0 : userId);
        return token;
    }

    public boolean knowsToken(String token) {
        return token != null && tokens.containsKey(token);
    }

    public JSONObject userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null || id == 0 ? null : table("users").get(id);
    }

    /** Applies a filter's where, order, skip and limit to the rows. */
    public static Page query(List<JSONObject> rows, JSONObject filter) {
        JSONObject where = filter.optJSONObject("where");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            if (where == null || matches(row, where)) found.add(row);
        }
        String order = filter.optString("order", "").trim();
        if (!order.isEmpty()) {
            String[] words = order.split("\\s+");
            Comparator<JSONObject> byField = (a, b) -> compare(a.opt(words[0]), b.opt(words[0]));
            Collections.sort(found, words.length > 1 && words[1].equalsIgnoreCase("desc") ? byField.reversed() : byField);
        }
        int skip = number(filter.opt("skip"), 0);
        int limit = number(filter.opt("limit"), 0);
        int total = found.size();
        int from = Math.min(skip, total);
        int to = limit > 0 ? Math.min(total, from + limit) : total;
        return new Page(new ArrayList<>(found.subList(from, to)), total, skip, limit);
    }

    /** LoopBack-style conditions: equality, {"neq"}, {"like"}, {"inq"}, {"gt"}, {"lt"}, OR/or, and. */
    public static boolean matches(JSONObject row, JSONObject where) {
        Iterator<String> keys = where.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object condition = where.opt(key);
            if (key.equalsIgnoreCase("or")) {
                if (!any(row, condition)) return false;
            } else if (key.equalsIgnoreCase("and")) {
                JSONArray all = condition instanceof JSONArray ? (JSONArray) condition : Backend.array(condition);
                for (int i = 0; i < all.length(); i++) {
                    if (!matches(row, all.optJSONObject(i))) return false;
                }
            } else if (condition instanceof JSONObject) {
                if (!test(row.opt(key), (JSONObject) condition)) return false;
            } else if (!same(row.opt(key), condition)) {
                return false;
            }
        }
        return true;
    }

    private static boolean any(JSONObject row, Object condition) {
        if (condition instanceof JSONArray) {
            JSONArray options = (JSONArray) condition;
            for (int i = 0; i < options.length(); i++) {
                if (matches(row, options.optJSONObject(i))) return true;
            }
            return false;
        }
        JSONObject options = (JSONObject) condition;
        Iterator<String> keys = options.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject one = new JSONObject();
            try {
                one.put(key, options.opt(key));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            if (matches(row, one)) return true;
        }
        return false;
    }

    private static boolean test(Object value, JSONObject condition) {
        if (condition.has("neq")) return !same(value, condition.opt("neq"));
        if (condition.has("like")) {
            // Every % is removed and what is left must appear in the value, ignoring case, so
            // "a%c" does not match "abc" here. LoopBack's like reads % as a wildcard for any run
            // of characters, so the same pattern would match there.
            String pattern = String.valueOf(condition.opt("like")).replace("%", "").toLowerCase(Locale.ROOT);
            return value != null && String.valueOf(value).toLowerCase(Locale.ROOT).contains(pattern);
        }
        if (condition.has("inq")) {
            JSONArray options = condition.optJSONArray("inq");
            for (int i = 0; options != null && i < options.length(); i++) {
                if (same(value, options.opt(i))) return true;
            }
            return false;
        }
        if (condition.has("gt")) return compare(value, condition.opt("gt")) > 0;
        if (condition.has("lt")) return compare(value, condition.opt("lt")) < 0;
        return value instanceof JSONObject && matches((JSONObject) value, condition);
    }

    /** Values the app sends as text and the store keeps as numbers compare equal. */
    public static boolean same(Object a, Object b) {
        if (a == null || a == JSONObject.NULL) return b == null || b == JSONObject.NULL;
        if (b == null) return false;
        return String.valueOf(a).trim().equals(String.valueOf(b).trim());
    }

    private static int compare(Object a, Object b) {
        String x = a == null ? "" : String.valueOf(a);
        String y = b == null ? "" : String.valueOf(b);
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException notNumbers) {
            return x.compareTo(y);
        }
    }

    /** A number the app may send as text with spaces, such as " 15". */
    public static int number(Object value, int otherwise) {
        if (value == null || value == JSONObject.NULL) return otherwise;
        try {
            return (int) Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
