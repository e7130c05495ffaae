// Stand-in for a Stremio addon: /manifest.json, /catalog/TYPE/ID.json (pages of 100 by
// /catalog/TYPE/ID/skip=N.json), /meta/TYPE/ID.json and /stream/TYPE/ID.json, from
// stubs/data/stremio.tsv. Run: java stubs/StremioAddon.java [port] [data file]; port 0 picks a free
// port. It prints "listening on <port>" once it serves. Unknown items and resources get HTTP 404.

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.StringJoiner;

public class StremioAddon {
    static final List<String[]> rows = new ArrayList<>();
    static final int PAGE = 100;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/stremio.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> send(ex, route(ex.getRequestURI().getPath())));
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

    static String route(String path) {
        if (path.equals("/manifest.json")) return manifest();
        String[] p = path.split("/");
        if (p.length < 4 || !path.endsWith(".json")) return null;
        String type = p[2];
        String id = URLDecoder.decode(p[3].replaceFirst("\\.json$", ""), StandardCharsets.UTF_8);
        switch (p[1]) {
            case "catalog": {
                int skip = p.length == 5 && p[4].startsWith("skip=") ? Integer.parseInt(p[4].replaceAll("\\D", "")) : 0;
                return p.length > 5 ? null : catalog(type, id, skip);
            }
            case "meta": return p.length == 4 ? meta(type, id) : null;
            case "stream": return p.length == 4 ? streams(type, id) : null;
            default: return null;
        }
    }

    static String manifest() {
        String[] addon = rows.stream().filter(r -> r[0].equals("addon")).findFirst().orElseThrow();
        StringJoiner catalogs = new StringJoiner(",", "[", "]");
        LinkedHashSet<String> types = new LinkedHashSet<>();
        for (String[] r : rows) {
            if (!r[0].equals("catalog")) continue;
            types.add(str(r[1]));
            catalogs.add("{\"type\":" + str(r[1]) + ",\"id\":" + str(r[2]) + ",\"name\":" + str(r[3]) + "}");
        }
        StringJoiner config = new StringJoiner(",", "[", "]");
        boolean required = false;
        for (String[] r : rows) {
            if (!r[0].equals("config")) continue;
            required |= Boolean.parseBoolean(r[4]);
            config.add("{\"key\":" + str(r[1]) + ",\"type\":" + str(r[2]) + ",\"title\":" + str(r[3]) + ",\"required\":" + r[4] + "}");
        }
        return "{\"id\":" + str(addon[1]) + ",\"version\":" + str(addon[2]) + ",\"name\":" + str(addon[3])
                + ",\"resources\":[\"catalog\",\"meta\",\"stream\"],\"types\":[" + String.join(",", types)
                + "],\"catalogs\":" + catalogs + (config.length() == 2 ? "" : ",\"config\":" + config
                + ",\"behaviorHints\":{\"configurable\":true,\"configurationRequired\":" + required + "}") + "}";
    }

    static String preview(String[] r) {
        return "\"id\":" + str(r[3]) + ",\"type\":" + str(r[1]) + ",\"name\":" + str(r[4]) + ",\"poster\":" + str(r[5])
                + (r[6].isEmpty() ? "" : ",\"releaseInfo\":" + str(r[6])) + ",\"description\":" + str(r[7]);
    }

    static String catalog(String type, String id, int skip) {
        boolean known = rows.stream().anyMatch(r -> r[0].equals("catalog") && r[1].equals(type) && r[2].equals(id));
        if (!known) return null;
        StringJoiner metas = new StringJoiner(",", "[", "]");
        rows.stream().filter(r -> r[0].equals("item") && r[1].equals(type) && r[2].equals(id))
                .skip(skip).limit(PAGE).forEach(r -> metas.add("{" + preview(r) + "}"));
        return "{\"metas\":" + metas + "}";
    }

    static String meta(String type, String id) {
        String[] item = rows.stream().filter(r -> r[0].equals("item") && r[1].equals(type) && r[3].equals(id)).findFirst().orElse(null);
        if (item == null) return null;
        StringJoiner videos = new StringJoiner(",", "[", "]");
        for (String[] r : rows) {
            if (!r[0].equals("video") || !r[1].equals(id)) continue;
            videos.add("{\"id\":" + str(r[2]) + ",\"title\":" + str(r[5]) + (r[3].isEmpty() ? "" : ",\"season\":" + r[3])
                    + (r[4].isEmpty() ? "" : ",\"episode\":" + r[4]) + "}");
        }
        return "{\"meta\":{" + preview(item) + ",\"videos\":" + videos + "}}";
    }

    static String streams(String type, String id) {
        StringJoiner out = new StringJoiner(",", "[", "]");
        for (String[] r : rows) {
            if (!r[0].equals("stream") || !r[1].equals(type) || !r[2].equals(id)) continue;
            // For a row with no URL, the "infoHash" here is Integer.toHexString of the id's
            // String.hashCode, which is at most eight hex digits and the same every time for a
            // given id. A real Stremio torrent stream carries the torrent's BitTorrent info hash,
            // which is 40 hex digits.
            out.add(r[3].isEmpty() ? "{\"name\":\"Torrent\",\"infoHash\":\"" + Integer.toHexString(id.hashCode()) + "\"}"
                    : "{\"name\":\"Direct\",\"url\":" + str(r[3]) + "}");
        }
        return "{\"streams\":" + out + "}";
    }
}
