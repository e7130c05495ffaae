// Stand-in for a Jellyfin server (and an Emby one under /emby): public system info, sign-in by
// name and password (a wrong one gets 401), Quick Connect (initiate, authorize a code as a
// signed-in user, then sign in with the secret), the user's library items by type, a series'
// episodes and playback info with a transcoding URL, from stubs/data/jellyfin.tsv. Library calls
// need the X-Emby-Token of a signed-in user. Run: java stubs/Jellyfin.java [port] [data file];
// port 0 picks a free port. It prints "listening on <port>" once it serves.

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Jellyfin {
    static final List<String[]> rows = new ArrayList<>();
    static final Map<String, String[]> tokens = new ConcurrentHashMap<>();      // token -> user row
    static final Map<String, String> codes = new ConcurrentHashMap<>();         // code -> secret
    static final Map<String, String[]> authorized = new ConcurrentHashMap<>();  // secret -> user row

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8096;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/jellyfin.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "");
            }
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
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
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String signIn(String[] user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return "{\"AccessToken\":" + str(token) + ",\"ServerId\":" + str(all("server").get(0)[2])
                + ",\"User\":{\"Id\":" + str(user[1]) + ",\"Name\":" + str(user[2]) + "}}";
    }

    static String item(String[] r) {
        StringJoiner genres = new StringJoiner(",", "[", "]");
        for (String g : r[4].split(",")) if (!g.isEmpty()) genres.add(str(g));
        String tags = r[7].isEmpty() ? "{}" : "{\"Primary\":" + str(r[7]) + "}";
        return "{\"Id\":" + str(r[1]) + ",\"Name\":" + str(r[2]) + ",\"Type\":" + str(r[0].equals("movie") ? "Movie" : "Series")
                + ",\"ProductionYear\":" + r[3] + ",\"Genres\":" + genres + ",\"CommunityRating\":" + r[5]
                + ",\"Overview\":" + str(r[6]) + ",\"ImageTags\":" + tags + ",\"BackdropImageTags\":[]}";
    }

    static void handle(HttpExchange ex) throws IOException {
        // Routes match on the path alone, so any HTTP method is accepted, whereas Jellyfin binds
        // each endpoint to its methods, for example POST for AuthenticateByName.
        String path = ex.getRequestURI().getPath().replaceFirst("^/emby(?=/)", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // Only the X-Emby-Token header is read here, whereas Jellyfin also takes the token from
        // the Authorization or X-Emby-Authorization header and from the api_key query parameter.
        String[] user = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("X-Emby-Token")));
        Matcher m;
        if (path.equals("/System/Info/Public")) {
            String[] s = all("server").get(0);
            // The version is fixed, whereas a real server reports the version it runs.
            send(ex, 200, "{\"ServerName\":" + str(s[1]) + ",\"Id\":" + str(s[2]) + ",\"Version\":\"10.9.0\"}");
        } else if (path.equals("/Users/AuthenticateByName")) {
            for (String[] u : all("user")) {
                if (u[2].equalsIgnoreCase(field(body, "Username")) && u[3].equals(field(body, "Pw"))) {
                    send(ex, 200, signIn(u));
                    return;
                }
            }
            send(ex, 401, "");
        } else if (path.equals("/QuickConnect/Initiate")) {
            String code = String.format("%06d", (int) (Math.random() * 1_000_000));
            String secret = UUID.randomUUID().toString();
            codes.put(code, secret);
            send(ex, 200, "{\"Code\":" + str(code) + ",\"Secret\":" + str(secret) + ",\"Authenticated\":false}");
        } else if (path.equals("/QuickConnect/Authorize")) {
            String secret = codes.get(String.valueOf(query(ex).get("code")));
            if (user == null) send(ex, 401, "");
            else if (secret == null) send(ex, 404, "");
            else { authorized.put(secret, user); send(ex, 200, "true"); }
        } else if (path.equals("/Users/AuthenticateWithQuickConnect")) {
            String[] u = authorized.remove(String.valueOf(field(body, "Secret")));
            if (u == null) send(ex, 401, ""); else send(ex, 200, signIn(u));
        } else if (user == null) {
            send(ex, 401, "");
        } else if ((m = Pattern.compile("^/Users/([^/]+)/Items$").matcher(path)).matches() && m.group(1).equals(user[1])) {
            // Only Movie and Series rows can match, and every other query parameter, paging and
            // sorting included, is ignored; the reply also lacks the TotalRecordCount that
            // Jellyfin's item queries include.
            List<String> types = Arrays.asList(query(ex).getOrDefault("IncludeItemTypes", "").split(","));
            StringJoiner items = new StringJoiner(",", "{\"Items\":[", "]}");
            for (String[] r : rows) {
                if ((r[0].equals("movie") && types.contains("Movie")) || (r[0].equals("series") && types.contains("Series"))) items.add(item(r));
            }
            send(ex, 200, items.toString());
        } else if ((m = Pattern.compile("^/Shows/([^/]+)/Episodes$").matcher(path)).matches()) {
            StringJoiner items = new StringJoiner(",", "{\"Items\":[", "]}");
            for (String[] e : all("episode")) {
                if (e[2].equals(m.group(1))) items.add("{\"Id\":" + str(e[1]) + ",\"Name\":" + str(e[5]) + ",\"ParentIndexNumber\":" + e[3]
                        + ",\"IndexNumber\":" + e[4] + ",\"RunTimeTicks\":" + Long.parseLong(e[6]) * 60 * 10_000_000L
                        + ",\"PremiereDate\":" + str(e[7] + "T00:00:00Z") + ",\"Overview\":" + str(e[8]) + "}");
            }
            send(ex, 200, items.toString());
        } else if ((m = Pattern.compile("^/Items/([^/]+)/PlaybackInfo$").matcher(path)).matches()) {
            String id = m.group(1);
            boolean known = rows.stream().anyMatch(r -> (r[0].equals("movie") || r[0].equals("episode")) && r[1].equals(id));
            if (!known) send(ex, 404, "");
            else send(ex, 200, "{\"MediaSources\":[{\"Id\":" + str(id) + ",\"TranscodingUrl\":"
                    + str("/videos/" + id + "/master.m3u8?MediaSourceId=" + id) + "}],\"PlaySessionId\":\"ps-1\"}");
        } else {
            send(ex, 404, "");
        }
    }
}
