// Stand-in for the app's back-end server: a small in-memory HTTP/JSON server on 127.0.0.1 that
// answers the app's method+path pairs (account, info, storage, permit, management, message,
// resource and tools paths) from state seeded with /apiserver/seed.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    interface Handler {
        Object handle(Call c) throws ApiError;
    }

    /** Method + path pattern ("{name}" segments) → handler; bearer routes need a known token. */
    static final class Routes {
        private final List<Route> list = new ArrayList<>();

        void on(String method, String pattern, boolean bearer, Handler h) {
            list.add(new Route(method, pattern.substring(1).split("/"), bearer, h));
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final boolean bearer;
        final Handler handler;

        Route(String method, String[] pattern, boolean bearer, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.bearer = bearer;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final State state;
    private final Routes routes = new Routes();

    private ApiServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        AccountApi.register(routes, state);
        MarketApi.register(routes, state);
        ParkApi.register(routes, state);
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ApiServer server = new ApiServer(http, State.load("http://127.0.0.1:" + http.getAddress().getPort()));
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code made for a phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.codes.get(phone);
        }
    }

    /** For tests: replaces a seeded table, or the "quotations" or "inventories" object, with json. */
    public void reseed(String key, String json) {
        JsonElement value = new JsonParser().parse(json);
        synchronized (state) {
            if (value.isJsonArray()) {
                State.Table t = new State.Table();
                for (JsonElement row : value.getAsJsonArray()) {
                    t.add(row.getAsJsonObject());
                }
                state.tables.put(key, t);
            } else if (key.equals("quotations")) {
                state.quotations = value.getAsJsonObject();
            } else {
                state.inventories = value.getAsJsonObject();
            }
        }
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("api server listening on http://127.0.0.1:" + server.port());
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        byte[] body;
        String type = "application/json;charset=UTF-8";
        try {
            // The raw request target: a path starting with "//" would parse as an authority.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = decode(q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Call c = new Call(ex.getRequestMethod().toUpperCase(), path);
            c.authorization = ex.getRequestHeaders().getFirst("Authorization");
            parseQuery(q < 0 ? null : target.substring(q + 1), c.params);
            readBody(ex, c);
            Object out;
            synchronized (state) {
                if (c.method.equals("GET") && path.startsWith("/files/")) {
                    byte[] file = state.files.get(path.substring("/files/".length()));
                    if (file == null) {
                        throw ApiError.notFound("文件不存在");
                    }
                    out = file;
                    type = contentType(path);
                } else {
                    out = dispatch(c);
                }
            }
            status = c.status;
            body = out == null ? null : out instanceof byte[] ? (byte[]) out
                    : GSON.toJson(out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (ApiError e) {
            status = e.status;
            body = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(ApiError.of(500, String.valueOf(e), 500).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private Object dispatch(Call c) throws ApiError {
        String[] parts = c.path.substring(1).split("/");
        for (Route r : routes.list) {
            String[] pattern = r.pattern;
            if (!r.method.equals(c.method) || pattern.length != parts.length) {
                continue;
            }
            c.vars.clear();
            boolean match = true;
            for (int n = 0; n < parts.length && match; n++) {
                if (pattern[n].startsWith("{")) {
                    c.vars.put(pattern[n].substring(1, pattern[n].length() - 1), parts[n]);
                } else {
                    match = pattern[n].equals(parts[n]);
                }
            }
            if (!match) {
                continue;
            }
            if (r.bearer) {
                bearer(c);
            }
            return r.handler.handle(c);
        }
        throw ApiError.notFound("Not Found: " + c.method + " " + c.path);
    }

    private void bearer(Call c) throws ApiError {
        String a = c.authorization;
        int[] session = a != null && a.startsWith("Bearer ") ? state.tokens.get(a.substring(7).trim()) : null;
        if (session == null) {
            throw ApiError.of(401, "未登录或登录已过期", 401);
        }
        c.userId = session[0];
        c.companyId = session[1];
    }

    // ---- request parsing ----

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k.replace("+", " ")), decode(v.replace("+", " ")));
        }
    }

    private static void readBody(HttpExchange ex, Call c) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        byte[] body = out.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0) {
            return;
        }
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), c);
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), c.params);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Call c) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int head = indexOf(body, headEnd, start);
            int next = head < 0 ? -1 : indexOf(body, delim, head + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                if ("file".equals(name)) {
                    c.fileBytes = data;
                    c.fileName = fileName;
                }
            } else if (name != null) {
                c.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int n = from; n <= hay.length - needle.length; n++) {
            for (int k = 0; k < needle.length; k++) {
                if (hay[n + k] != needle[k]) {
                    continue outer;
                }
            }
            return n;
        }
        return -1;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        if (p.endsWith(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) {
            o.add((String) kv[n], GSON.toJsonTree(kv[n + 1]));
        }
        return o;
    }
}
