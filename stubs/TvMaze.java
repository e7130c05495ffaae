// Stand-in for the TVMaze API (api.tvmaze.com): /search/shows?q=TITLE (a show scores by the share
// of the query's words found in its name; shows with none are left out) and /shows/ID/episodes,
// from stubs/data/tvmaze.tsv. Run: java stubs/TvMaze.java [port] [data file]; port 0 picks a free
// port. It prints "listening on <port>" once it serves.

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
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

public class TvMaze {
    static final List<String[]> rows = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8083;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/tvmaze.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/search/shows", ex -> send(ex, search(ex)));
        server.createContext("/shows/", ex -> send(ex, episodes(ex.getRequestURI().getPath())));
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }

    static void send(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        for (String w : s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    static String search(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawQuery();
        String q = raw == null ? "" : URLDecoder.decode(raw.replaceFirst("^.*?\\bq=", "").replaceFirst("&.*$", ""), StandardCharsets.UTF_8);
        List<String> query = words(q);
        StringJoiner out = new StringJoiner(",", "[", "]");
        for (String[] r : rows) {
            if (!r[0].equals("show") || query.isEmpty()) continue;
            List<String> name = words(r[2]);
            long hits = query.stream().filter(name::contains).count();
            if (hits == 0) continue;
            StringJoiner genres = new StringJoiner(",", "[", "]");
            for (String g : r[4].split(",")) genres.add(str(g));
            out.add("{\"score\":" + (double) hits / query.size() + ",\"show\":{\"id\":" + r[1] + ",\"name\":" + str(r[2])
                    + ",\"premiered\":" + str(r[3]) + ",\"genres\":" + genres + ",\"rating\":{\"average\":" + r[5]
                    + "},\"image\":{\"medium\":" + str(r[6]) + ",\"original\":" + str(r[6]) + "},\"summary\":" + str(r[7]) + "}}");
        }
        return out.toString();
    }

    static String episodes(String path) {
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[3].equals("episodes")) return null;
        boolean known = rows.stream().anyMatch(r -> r[0].equals("show") && r[1].equals(parts[2]));
        if (!known) return null;
        StringJoiner out = new StringJoiner(",", "[", "]");
        for (String[] r : rows) {
            if (r[0].equals("episode") && r[1].equals(parts[2])) {
                out.add("{\"season\":" + r[2] + ",\"number\":" + r[3] + ",\"runtime\":" + r[4] + ",\"airdate\":" + str(r[5])
                        + ",\"summary\":" + str(r[6]) + ",\"rating\":{\"average\":null}}");
            }
        }
        return out.toString();
    }
}
