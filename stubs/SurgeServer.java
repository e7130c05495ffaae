// Stand-in for a paired Surge Server (the home media server a TV pairs with): the JSON API under
// /api/v1 that the app's Surge source calls with the device's session token (Bearer; 401
// otherwise): profiles, categories by media (?media=live), a category's channels, a profile's
// playback plan for an item (X-Surge-Profile header; 403 for an unknown profile), favorite and
// watch progress per profile and item, and the stream itself at /api/v1/playback/stream/ID. From
// stubs/data/surge-server.tsv (the paired device's token stands there; pairing is not served).
// Run: java stubs/SurgeServer.java [port] [data file]; port 0 picks a free port. It prints
// "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SurgeServer {
    static final List<String[]> rows = new ArrayList<>();
    static final Map<String, boolean[]> favorites = new ConcurrentHashMap<>();  // profile|item -> favorite
    static final Map<String, long[]> progress = new ConcurrentHashMap<>();      // profile|item -> position, duration, completed
    static int port;

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/surge-server.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8095), 0);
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

    static String[] find(String kind, String id) {
        return all(kind).stream().filter(r -> r[1].equals(id)).findFirst().orElse(null);
    }

    static String str(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*([^,}\\s]+)").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static String watch(String key) {
        long[] w = progress.getOrDefault(key, new long[3]);
        return "{\"position\":" + w[0] + ",\"duration\":" + w[1] + ",\"completed\":" + (w[2] == 1) + "}";
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = String.valueOf(ex.getRequestURI().getQuery());
        String method = ex.getRequestMethod();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String[] profile = find("profile", String.valueOf(ex.getRequestHeaders().getFirst("X-Surge-Profile")));
        boolean paired = all("device").stream().anyMatch(d -> auth.equals("Bearer " + d[1]));
        if (!path.startsWith("/api/v1/")) { send(ex, 404, ""); return; }
        if (!paired) { send(ex, 401, "{\"error\":\"not paired\"}"); return; }
        String[] parts = path.substring("/api/v1/".length()).split("/");
        if (parts[0].equals("profiles")) {
            StringJoiner out = new StringJoiner(",", "{\"profiles\":[", "]}");
            for (String[] p : all("profile")) out.add("{\"id\":" + str(p[1]) + ",\"name\":" + str(p[2]) + ",\"kids\":" + p[3] + "}");
            send(ex, 200, out.toString());
        } else if (parts[0].equals("categories") && parts.length == 1) {
            String media = query.startsWith("media=") ? query.substring(6) : null;
            StringJoiner out = new StringJoiner(",", "{\"categories\":[", "]}");
            for (String[] c : all("category")) if (media == null || c[3].equals(media)) out.add("{\"id\":" + str(c[1]) + ",\"name\":" + str(c[2]) + "}");
            send(ex, 200, out.toString());
        } else if (parts[0].equals("categories") && parts.length == 3 && parts[2].equals("channels")) {
            if (find("category", parts[1]) == null) { send(ex, 404, "{\"error\":\"no such category\"}"); return; }
            StringJoiner out = new StringJoiner(",", "{\"channels\":[", "]}");
            for (String[] c : all("channel")) if (c[2].equals(parts[1])) out.add("{\"id\":" + str(c[1]) + ",\"name\":" + str(c[3]) + "}");
            send(ex, 200, out.toString());
        } else if (profile == null) {
            send(ex, 403, "{\"error\":\"profile not granted\"}");
        } else if (parts[0].equals("playback") && parts.length == 3) {
            String[] item = find("movie", parts[2]) != null ? find("movie", parts[2]) : find("channel", parts[2]);
            String title = item == null ? null : item[0].equals("movie") ? item[2] : item[3];
            if (item == null) send(ex, 404, "{\"error\":\"no such item\"}");
            else if (parts[1].equals("plan") && method.equals("POST"))
                send(ex, 200, "{\"item\":" + str(item[1]) + ",\"title\":" + str(title) + ",\"url\":\"http://127.0.0.1:" + port + "/api/v1/playback/stream/" + item[1] + "\"}");
            else if (parts[1].equals("stream")) {
                byte[] bytes = ("stream of " + title).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "video/mp2t");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
            } else send(ex, 404, "");
        } else if (parts[0].equals("items") && parts.length == 3 && method.equals("PUT")) {
            String[] movie = find("movie", parts[1]);
            String key = profile[1] + "|" + parts[1];
            if (movie == null) { send(ex, 404, "{\"error\":\"no such item\"}"); return; }
            if (parts[2].equals("favorite")) {
                favorites.put(key, new boolean[]{Boolean.parseBoolean(field(body, "favorite"))});
                send(ex, 200, "{\"favorite\":" + favorites.get(key)[0] + ",\"watch\":" + watch(key) + "}");
            } else if (parts[2].equals("progress")) {
                long duration = Long.parseLong(movie[4]);
                long position = Math.min(Long.parseLong(String.valueOf(field(body, "position"))), duration);
                boolean completed = Boolean.parseBoolean(field(body, "completed")) || position >= duration * 95 / 100;
                progress.put(key, new long[]{position, duration, completed ? 1 : 0});
                send(ex, 200, watch(key));
            } else send(ex, 404, "");
        } else {
            send(ex, 404, "");
        }
    }
}
