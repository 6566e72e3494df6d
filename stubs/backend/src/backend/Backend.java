// Stand-in for the app's REST backend, which can't be had here: a small HTTP server on 127.0.0.1
// that serves the endpoints the app's jobs call, each doing its work on an in-memory store
// (Store) seeded from one reference-data file (stubs/backend/data.json).
//
// It reads requests itself from a plain socket, because the app puts raw JSON (quotes, braces,
// spaces) in its query strings, which stricter HTTP servers refuse. Each area of the API lives
// in a class of its own (AuthApi, ...), registered in the constructor.
//
// Start it alone: mvn -B -q test-compile, then
//   java -cp target/test-classes:target/classes:<android-all jar> backend.Backend 8080
// (org.json comes from android-all); tests start it in-process with Backend.start(0).
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Answers one request; may throw Reply.Failure to answer an error. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            boolean rest = parts[parts.length - 1].endsWith("*}");
            if (!this.method.equals(method) || (rest ? path.length < parts.length : path.length != parts.length)) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (rest && i == parts.length - 1) {
                    // a last part {name*} takes the rest of the path
                    params.put(parts[i].substring(1, parts[i].length() - 2), String.join("/", Arrays.copyOfRange(path, i, path.length)));
                } else if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final List<String> log = new ArrayList<>();
    private ServerSocket server;
    private ExecutorService workers;

    public Backend() {
        store = new Store();
        new AccountApi(this);
        new ReferenceApi(this);
        new HomeApi(this);
        new FeedApi(this);
        new PeopleApi(this);
        new CommunityApi(this);
        new GroupApi(this);
        new EventApi(this);
        new ProfileApi(this);
        new StorageApi(this);
    }

    /** Starts a backend on 127.0.0.1 at the given port (0 for a free one). */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend();
        backend.listen(port);
        return backend;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + backend.apiUrl());
        Thread.currentThread().join();
    }

    /** Registers a handler; the pattern is a path below /api/v1/ with {name} parts. */
    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public Store store() {
        return store;
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** The base the app's builders start from. */
    public String apiUrl() {
        return url() + "api/v1/";
    }

    /** Every request served so far, as "METHOD path", oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    public void stop() throws IOException {
        server.close();
        workers.shutdownNow();
    }

    private void listen(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        workers.execute(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    workers.execute(() -> serve(socket));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            byte[] body = new byte[0];
            if (headers.containsKey("content-length")) {
                body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
            } else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                body = readChunked(in);
            }
            // the target runs from the first space to the last one: it may hold spaces itself
            int first = requestLine.indexOf(' ');
            int last = requestLine.lastIndexOf(' ');
            String method = requestLine.substring(0, first);
            String target = last > first ? requestLine.substring(first + 1, last) : requestLine.substring(first + 1);
            Reply reply = dispatch(method, target, headers, body);
            write(s.getOutputStream(), reply);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    Reply dispatch(String method, String target, Map<String, String> headers, byte[] body) {
        Request request = new Request(this, method, target, headers, body);
        synchronized (this) {
            log.add(method + " " + request.path());
        }
        String path = request.path();
        if (path.startsWith("/api/v1/")) path = path.substring("/api/v1/".length());
        else if (path.startsWith("/")) path = path.substring(1);
        String[] parts = path.split("/");
        for (Route route : routes) {
            Map<String, String> params = route.match(method, parts);
            if (params == null) continue;
            request.setPathParams(params);
            try {
                synchronized (store) {
                    return route.handler.handle(request);
                }
            } catch (Reply.Failure failure) {
                return failure.reply;
            } catch (JSONException | RuntimeException e) {
                return Reply.error(400, e.toString());
            } catch (Exception e) {
                return Reply.error(500, e.toString());
            }
        }
        return Reply.error(404, "no such endpoint: " + method + " " + path);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c == '\n') return line.toString(StandardCharsets.UTF_8.name()).replaceAll("\r$", "");
            line.write(c);
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8.name());
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String size = readLine(in); size != null; size = readLine(in)) {
            int n = Integer.parseInt(size.split(";")[0].trim(), 16);
            if (n == 0) {
                readLine(in);
                break;
            }
            out.write(in.readNBytes(n));
            readLine(in);
        }
        return out.toByteArray();
    }

    private static void write(OutputStream out, Reply reply) throws IOException {
        byte[] body = reply.body();
        StringBuilder extra = new StringBuilder();
        for (Map.Entry<String, String> header : reply.headers().entrySet()) {
            extra.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        String head = "HTTP/1.1 " + reply.status() + " " + (reply.status() < 400 ? "OK" : "Error") + "\r\n"
                + "Content-Type: " + reply.contentType() + "\r\n" + extra
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    /** Decodes an application/x-www-form-urlencoded text; '+' is a space. */
    static Map<String, String> decodeForm(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(decode(key), decode(value));
        }
        return values;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception notEncoded) {
            // raw JSON with '%' or stray characters: take it as it came
            return text;
        }
    }

    static JSONArray array(Object... values) {
        JSONArray array = new JSONArray();
        for (Object value : values) array.put(value);
        return array;
    }
}
