/*
 * Stand-in for the app's backend server, which can't be had. A small HTTP server on 127.0.0.1
 * (the JDK's HttpServer and Gson) that serves the paths of the app's ApiService from one
 * in-memory record store (Store). Every answer is the app's envelope {code, msg, data}; code 0
 * is success. Every path but the sign-in ones needs the user_id and sign (token) that sign-in
 * issued, else code 10012. Uploaded files are kept in a temporary folder and served under
 * files/. Each area's paths are registered by a class of its own (UserRoutes, ...).
 *
 * Start: StubServer.main([port]) — the README gives the command.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class StubServer {

    /** One path's work: returns the envelope's data (null for none), or throws Fail. */
    public interface Route {
        Object handle(Req r);
    }

    /** An answer with a non-zero code. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(1, msg);
        }
    }

    /** One request: its form fields, query and multipart text parts in f, its uploaded files' urls. */
    public class Req {
        public final String path;
        public final Map<String, String> f = new HashMap<>();
        public final Map<String, String> files = new HashMap<>();
        /** The signed-in user's record, for paths that need a token. */
        public Map<String, Object> user;

        Req(String path) {
            this.path = path;
        }

        public String get(String key) {
            return f.get(key);
        }

        public String get(String key, String fallback) {
            String v = f.get(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        /** A field the path can't do without: missing or empty fails with msg. */
        public String need(String key, String msg) {
            String v = f.get(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(msg);
            return v.trim();
        }

        public int num(String key, int fallback) {
            try {
                return (int) Double.parseDouble(f.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public Object userId() {
            return user.get("id");
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private HttpServer http;
    private File fileDir;
    /** http://127.0.0.1:port/ — the base url the app is pointed at. */
    public String base;

    /** A path that needs the token. */
    public void route(String path, Route r) {
        routes.put(path, r);
    }

    /** A path that needs no token (sign-in and its SMS codes). */
    public void open(String path, Route r) {
        routes.put(path, r);
        open.add(path);
    }

    /** The route a path has so far (null for none), for an area whose route adds to another's. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.fileDir = Files.createTempDirectory("stubserver-files").toFile();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.http.createContext("/", s::serve);
        UserRoutes.register(s);
        TeamRoutes.register(s);
        CustomerRoutes.register(s);
        TaskRoutes.register(s);
        VisitRoutes.register(s);
        StockRoutes.register(s);
        LoanRoutes.register(s);
        MineRoutes.register(s);
        HomeRoutes.register(s);
        DataRoutes.register(s);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** Stores bytes as a served file and returns its url. */
    public String saveFile(String name, byte[] data) throws IOException {
        String stored = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(fileDir, stored).toPath(), data);
        return base + "files/" + stored;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            File file = new File(fileDir, new File(path.substring(6)).getName());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            ex.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        Req r = new Req(path);
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            decode(ex.getRequestURI().getRawQuery(), r.f);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            } else {
                decode(new String(body, StandardCharsets.UTF_8), r.f);
            }
            if (!open.contains(path)) {
                r.user = store.one("user", "id", r.get("user_id"));
                if (r.user == null || r.get("sign") == null || !r.get("sign").equals(r.user.get("sign"))) {
                    throw new Fail(10012, "登录已失效，请重新登录");
                }
            }
            Route route = routes.get(path);
            if (route == null) throw new Fail(404, "没有这个接口: " + path);
            Object data;
            synchronized (store) {
                data = route.handle(r);
            }
            answer.put("code", 0);
            answer.put("msg", "成功");
            answer.put("data", data);
        } catch (Fail e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private static void decode(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; a part with a filename is stored and its url kept under its name. */
    private void multipart(byte[] body, String boundary, Req r) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename != null) {
                r.files.put(name, saveFile(filename, content));
            } else if (name != null) {
                r.f.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 2;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server at " + s.base);
    }
}
