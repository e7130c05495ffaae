// Stand-in for the Trakt API (api.trakt.tv): device-code sign-in (/oauth/device/code, polled at
// /oauth/device/token; the user approves or denies the code at POST /activate, as on
// trakt.tv/activate), token refresh (/oauth/token), /users/me, scrobble start/pause/stop, trending
// and recommended movies and shows, and watch history, from stubs/data/trakt.tsv. Calls check the
// trakt-api-key; user calls need a Bearer token. Polling before the interval has passed gets 429
// (slow_down). Run: java stubs/Trakt.java [port] [data file]; port 0 picks a free port. It
// prints "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Trakt {
    static final int INTERVAL_S = 1;
    static final int EXPIRES_S = 600;
    static final List<String[]> rows = new ArrayList<>();
    static final Map<String, Device> byDeviceCode = new ConcurrentHashMap<>();
    static final Map<String, String[]> accessTokens = new ConcurrentHashMap<>();  // token -> user row
    static final Map<String, String[]> refreshTokens = new ConcurrentHashMap<>();
    static final List<String> history = new CopyOnWriteArrayList<>();
    static int port;

    static final class Device {
        final String userCode;
        final long createdMs = System.currentTimeMillis();
        long lastPollMs;
        String[] approvedBy;
        boolean denied;
        boolean used;
        Device(String userCode) { this.userCode = userCode; }
    }

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/trakt.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8085), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "");
            }
        });
        server.start();
        port = server.getAddress().getPort();
        System.out.println("listening on " + port);
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    static List<String[]> all(String kind) {
        List<String[]> out = new ArrayList<>();
        for (String[] r : rows) if (r[0].equals(kind)) out.add(r);
        return out;
    }

    static String str(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static Map<String, String> form(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static boolean app(String id, String secret) {
        return all("app").stream().anyMatch(a -> a[1].equals(id) && (secret == null || a[2].equals(secret)));
    }

    static String error(String error, String description) {
        return "{\"error\":" + str(error) + ",\"error_description\":" + str(description) + "}";
    }

    static String tokens(String[] user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        return "{\"access_token\":" + str(access) + ",\"refresh_token\":" + str(refresh) + ",\"created_at\":"
                + System.currentTimeMillis() / 1000 + ",\"expires_in\":7776000,\"token_type\":\"bearer\",\"scope\":\"public\"}";
    }

    static String media(String[] r) {
        return "{\"title\":" + str(r[3]) + ",\"year\":" + r[4] + ",\"ids\":{\"trakt\":" + r[1] + ",\"slug\":" + str(r[2])
                + ",\"imdb\":" + str(r[5]) + ",\"tmdb\":" + r[6] + "}}";
    }

    static String list(String kind, boolean trending) {
        StringJoiner out = new StringJoiner(",", "[", "]");
        for (String[] r : all(kind)) out.add(trending ? "{\"watchers\":" + r[7] + ",\"" + kind + "\":" + media(r) + "}" : media(r));
        return out.toString();
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String[] user = accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        Matcher m;
        if (path.equals("/oauth/device/code")) {
            if (!app(field(body, "client_id"), null)) { send(ex, 401, error("invalid_client", "Unknown client")); return; }
            String deviceCode = UUID.randomUUID().toString().replace("-", "");
            String userCode = Integer.toHexString(deviceCode.hashCode()).toUpperCase();
            byDeviceCode.put(deviceCode, new Device(userCode));
            send(ex, 200, "{\"device_code\":" + str(deviceCode) + ",\"user_code\":" + str(userCode)
                    + ",\"verification_url\":\"http://127.0.0.1:" + port + "/activate\",\"expires_in\":" + EXPIRES_S + ",\"interval\":" + INTERVAL_S + "}");
        } else if (path.equals("/activate")) {
            Map<String, String> f = form(body);
            Device d = byDeviceCode.values().stream().filter(x -> x.userCode.equalsIgnoreCase(String.valueOf(f.get("user_code"))))
                    .findFirst().orElse(null);
            String[] u = all("user").stream().filter(x -> x[1].equals(f.get("username"))).findFirst().orElse(null);
            if (d == null || u == null) { send(ex, 404, ""); return; }
            if ("deny".equals(f.get("decision"))) d.denied = true; else d.approvedBy = u;
            send(ex, 200, "{}");
        } else if (path.equals("/oauth/device/token")) {
            Device d = byDeviceCode.get(String.valueOf(field(body, "code")));
            long now = System.currentTimeMillis();
            if (!app(field(body, "client_id"), field(body, "client_secret"))) send(ex, 401, error("invalid_client", "Bad client credentials"));
            else if (d == null) send(ex, 404, error("invalid_grant", "Unknown device code"));
            else if (d.used) send(ex, 409, error("already_used", "Code already used"));
            else if (now - d.createdMs > EXPIRES_S * 1000L) send(ex, 410, error("expired_token", "Code expired"));
            else if (d.denied) send(ex, 418, error("access_denied", "User denied the code"));
            else if (now - d.lastPollMs < INTERVAL_S * 1000L) { d.lastPollMs = now; send(ex, 429, error("slow_down", "Polling too fast")); }
            else if (d.approvedBy == null) { d.lastPollMs = now; send(ex, 400, error("authorization_pending", "Waiting for the user")); }
            else { d.used = true; send(ex, 200, tokens(d.approvedBy)); }
        } else if (path.equals("/oauth/token")) {
            String[] u = refreshTokens.remove(String.valueOf(field(body, "refresh_token")));
            if (!app(field(body, "client_id"), field(body, "client_secret")) || u == null || !"refresh_token".equals(field(body, "grant_type"))) {
                send(ex, 401, error("invalid_grant", "Refresh token not valid"));
            } else send(ex, 200, tokens(u));
        } else if (!app(ex.getRequestHeaders().getFirst("trakt-api-key"), null)) {
            send(ex, 403, error("invalid_api_key", "Missing or unknown trakt-api-key"));
        } else if (path.equals("/movies/trending")) {
            send(ex, 200, list("movie", true));
        } else if (path.equals("/shows/trending")) {
            send(ex, 200, list("show", true));
        } else if (user == null) {
            send(ex, 401, error("invalid_token", "Sign in first"));
        } else if (path.equals("/users/me")) {
            send(ex, 200, "{\"username\":" + str(user[1]) + ",\"private\":false,\"name\":" + str(user[2]) + ",\"vip\":" + user[3]
                    + ",\"vip_ep\":false,\"ids\":{\"slug\":" + str(user[1]) + "}}");
        } else if (path.equals("/recommendations/movies")) {
            send(ex, 200, list("movie", false));
        } else if (path.equals("/recommendations/shows")) {
            send(ex, 200, list("show", false));
        } else if (path.equals("/sync/history")) {
            send(ex, 200, "[" + String.join(",", history) + "]");
        } else if ((m = Pattern.compile("^/scrobble/(start|pause|stop)$").matcher(path)).matches()) {
            Matcher p = Pattern.compile("\"progress\"\\s*:\\s*([0-9.]+)").matcher(body);
            if (!p.find()) { send(ex, 422, error("invalid", "progress is required")); return; }
            float progress = Float.parseFloat(p.group(1));
            String action = m.group(1).equals("stop") && progress >= 80f ? "scrobble" : m.group(1);
            long id = history.size() + 1L;
            Matcher movie = Pattern.compile("\"movie\"\\s*:\\s*(\\{[^{}]*(\\{[^{}]*\\})?[^{}]*\\})").matcher(body);
            String item = movie.find() ? ",\"movie\":" + movie.group(1) : "";
            if (action.equals("scrobble")) history.add("{\"id\":" + id + ",\"action\":\"scrobble\",\"type\":\"movie\"" + item + "}");
            send(ex, 201, "{\"id\":" + id + ",\"action\":" + str(action) + ",\"progress\":" + progress + item + "}");
        } else {
            send(ex, 404, "");
        }
    }
}
