// Stand-in for plex.tv and a Plex Media Server on one port. plex.tv side: password sign-in
// (/api/v2/users/signin), PIN linking (/api/v2/pins create and check; PUT /api/v2/pins/link with
// a signed-in account's token links a code, as plex.tv/link does) and the account's resources
// (/api/v2/resources, token as header or query), which list this server at this address. Server
// side, with the server token: library sections, section items by type, collections and their
// children, home hubs (Continue Watching and Recently Added), a show's episodes (allLeaves), item
// metadata with its part key, /:/timeline and /:/scrobble. Data from stubs/data/plex.tsv; a wrong
// token gets 401. Run: java stubs/Plex.java [port] [data file]; port 0 picks a free port. It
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Plex {
    static final List<String[]> rows = new ArrayList<>();
    static final Map<Long, String> pinCodes = new ConcurrentHashMap<>();   // pin id -> code
    static final Map<Long, String> pinTokens = new ConcurrentHashMap<>();  // pin id -> linked account token
    static final Set<String> watched = ConcurrentHashMap.newKeySet();
    static final AtomicLong nextPin = new AtomicLong(5000);
    static int port;

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/plex.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 32400), 0);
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

    /**
     * Every reply is JSON whatever the request asks for, whereas Plex Media Server answers in XML
     * unless the client sends an Accept header for JSON.
     */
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

    static String[] find(String kind, String key) {
        for (String[] r : all(kind)) if (r[1].equals(key)) return r;
        return null;
    }

    static String str(String s) { return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

    static Map<String, String> form(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String container(String key, List<String> list) {
        return "{\"MediaContainer\":{\"size\":" + list.size() + ",\"" + key + "\":[" + String.join(",", list) + "]}}";
    }

    static String metadata(String[] i) {
        StringJoiner genres = new StringJoiner(",", "[", "]");
        for (String g : i[7].split(",")) if (!g.isEmpty()) genres.add("{\"tag\":" + str(g) + "}");
        String media = i[3].equals("movie") ? ",\"Media\":[{\"Part\":[{\"key\":" + str("/library/parts/" + i[1] + "/file.mkv") + "}]}]" : "";
        return "{\"ratingKey\":" + str(i[1]) + ",\"key\":" + str("/library/metadata/" + i[1]) + ",\"type\":" + str(i[3])
                + ",\"title\":" + str(i[4]) + ",\"year\":" + i[5] + ",\"summary\":" + str(i[6]) + ",\"rating\":" + i[8]
                + ",\"duration\":" + i[9] + ",\"thumb\":" + str("/library/metadata/" + i[1] + "/thumb") + ",\"Genre\":" + genres + media + "}";
    }

    static String episode(String[] e) {
        String offset = "0";
        for (String[] w : all("watching")) if (w[1].equals(e[1])) offset = w[2];
        return "{\"ratingKey\":" + str(e[1]) + ",\"type\":\"episode\",\"title\":" + str(e[5]) + ",\"grandparentRatingKey\":" + str(e[2])
                + ",\"parentIndex\":" + e[3] + ",\"index\":" + e[4] + ",\"duration\":" + e[6] + ",\"viewOffset\":" + offset
                + ",\"originallyAvailableAt\":" + str(e[7]) + ",\"summary\":" + str(e[8])
                + ",\"Media\":[{\"Part\":[{\"key\":" + str("/library/parts/" + e[1] + "/file.mp4") + "}]}]}";
    }

    static String accountFor(String token) {
        for (String[] a : all("account")) if (a[3].equals(token)) return a[3];
        return null;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = ex.getRequestHeaders().getFirst("X-Plex-Token");
        if (token == null) token = q.get("X-Plex-Token");
        Matcher m;
        if (path.equals("/api/v2/users/signin") && method.equals("POST")) {
            Map<String, String> f = form(body);
            for (String[] a : all("account")) {
                if (a[1].equals(f.get("login")) && a[2].equals(f.get("password"))) {
                    send(ex, 201, "{\"username\":" + str(a[1]) + ",\"authToken\":" + str(a[3]) + "}");
                    return;
                }
            }
            send(ex, 401, "{\"errors\":[{\"code\":1001,\"message\":\"User could not be authenticated\"}]}");
        } else if (path.equals("/api/v2/pins") && method.equals("POST")) {
            long id = nextPin.incrementAndGet();
            // The code follows from the sequential pin id, so the same codes come back on every
            // run, whereas plex.tv issues random codes.
            String code = Long.toString(id * 7919L, 36).toUpperCase();
            pinCodes.put(id, code);
            send(ex, 201, "{\"id\":" + id + ",\"code\":" + str(code) + ",\"expiresIn\":900,\"authToken\":null}");
        } else if (path.equals("/api/v2/pins/link") && method.equals("PUT")) {
            String code = form(body).getOrDefault("code", q.get("code"));
            Long id = pinCodes.entrySet().stream().filter(e -> e.getValue().equalsIgnoreCase(String.valueOf(code)))
                    .map(Map.Entry::getKey).findFirst().orElse(null);
            if (accountFor(token) == null) send(ex, 401, "");
            else if (id == null) send(ex, 404, "");
            else { pinTokens.put(id, token); send(ex, 204, ""); }
        } else if ((m = Pattern.compile("^/api/v2/pins/(\\d+)$").matcher(path)).matches()) {
            long id = Long.parseLong(m.group(1));
            if (!String.valueOf(pinCodes.get(id)).equals(q.get("code"))) send(ex, 404, "");
            else send(ex, 200, "{\"id\":" + id + ",\"code\":" + str(pinCodes.get(id)) + ",\"authToken\":" + str(pinTokens.get(id)) + "}");
        } else if (path.equals("/api/v2/resources")) {
            if (accountFor(token) == null) { send(ex, 401, ""); return; }
            StringJoiner out = new StringJoiner(",", "[", "]");
            for (String[] s : all("server")) {
                out.add("{\"name\":" + str(s[1]) + ",\"provides\":\"server\",\"accessToken\":" + str(s[2])
                        + ",\"connections\":[{\"uri\":" + str("http://127.0.0.1:" + port) + ",\"local\":true,\"relay\":false}]}");
            }
            out.add("{\"name\":\"Phone\",\"provides\":\"client,player\",\"connections\":[]}");
            send(ex, 200, out.toString());
        } else if (all("server").stream().noneMatch(s -> s[2].equals(ex.getRequestHeaders().getFirst("X-Plex-Token")) || s[2].equals(q.get("X-Plex-Token")))) {
            send(ex, 401, "");
        } else if (path.equals("/library/sections")) {
            List<String> dirs = new ArrayList<>();
            for (String[] s : all("section")) dirs.add("{\"key\":" + str(s[1]) + ",\"title\":" + str(s[2]) + ",\"type\":" + str(s[3]) + "}");
            send(ex, 200, container("Directory", dirs));
        } else if ((m = Pattern.compile("^/library/sections/(\\d+)/all$").matcher(path)).matches()) {
            // Only type 1 and type 2 filter the section; any other type value, or none, returns
            // every item in it, whereas Plex Media Server filters by the requested type.
            String type = "1".equals(q.get("type")) ? "movie" : "2".equals(q.get("type")) ? "show" : null;
            List<String> items = new ArrayList<>();
            for (String[] i : all("item")) if (i[2].equals(m.group(1)) && (type == null || type.equals(i[3]))) items.add(metadata(i));
            send(ex, 200, container("Metadata", items));
        } else if ((m = Pattern.compile("^/library/sections/(\\d+)/collections$").matcher(path)).matches()) {
            List<String> items = new ArrayList<>();
            for (String[] c : all("collection")) {
                if (c[2].equals(m.group(1))) items.add("{\"ratingKey\":" + str(c[1]) + ",\"title\":" + str(c[3]) + ",\"childCount\":"
                        + c[4].split(",").length + ",\"thumb\":" + str("/library/collections/" + c[1] + "/thumb") + "}");
            }
            send(ex, 200, container("Metadata", items));
        } else if ((m = Pattern.compile("^/library/collections/(\\d+)/children$").matcher(path)).matches()) {
            String[] c = find("collection", m.group(1));
            List<String> items = new ArrayList<>();
            if (c != null) for (String k : c[4].split(",")) if (find("item", k) != null) items.add(metadata(find("item", k)));
            send(ex, 200, container("Metadata", items));
        } else if (path.equals("/hubs/home")) {
            List<String> hubs = new ArrayList<>();
            List<String> watching = new ArrayList<>();
            for (String[] w : all("watching")) if (find("episode", w[1]) != null) watching.add(episode(find("episode", w[1])));
            hubs.add("{\"hubIdentifier\":\"home.continue\",\"title\":\"Continue Watching\",\"Metadata\":[" + String.join(",", watching) + "]}");
            List<String> recent = new ArrayList<>();
            // Recently Added lists every item in reverse file order, since the rows carry no added
            // date, whereas Plex orders that hub by when items were added.
            for (String[] i : all("item")) recent.add(0, metadata(i));
            hubs.add("{\"hubIdentifier\":\"home.recent\",\"title\":\"Recently Added\",\"Metadata\":[" + String.join(",", recent) + "]}");
            send(ex, 200, container("Hub", hubs));
        } else if ((m = Pattern.compile("^/library/metadata/(\\d+)/allLeaves$").matcher(path)).matches()) {
            List<String> items = new ArrayList<>();
            for (String[] e : all("episode")) if (e[2].equals(m.group(1))) items.add(episode(e));
            send(ex, 200, container("Metadata", items));
        } else if ((m = Pattern.compile("^/library/metadata/(\\d+)$").matcher(path)).matches()) {
            String[] i = find("item", m.group(1));
            String[] e = find("episode", m.group(1));
            if (i == null && e == null) send(ex, 404, "");
            else send(ex, 200, container("Metadata", Arrays.asList(i != null ? metadata(i) : episode(e))));
        } else if (path.equals("/:/timeline")) {
            // The reported position is not stored, so viewOffset in later replies still comes only
            // from the data file's watching rows, whereas Plex Media Server records the progress.
            send(ex, find("item", q.get("ratingKey")) != null || find("episode", q.get("ratingKey")) != null ? 200 : 404, "");
        } else if (path.equals("/:/scrobble")) {
            // No reply ever reads the watched set, so a scrobbled item never shows as played
            // afterwards, whereas Plex Media Server marks it watched.
            watched.add(String.valueOf(q.get("key")));
            send(ex, 200, "");
        } else {
            send(ex, 404, "");
        }
    }
}
