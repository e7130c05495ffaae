// Stand-in for TheSportsDB: the TV schedule page /browse_tv (today's televised events, UTC), the
// channel pages /channel/ID-Schedule or /channel/ID-NAME-Schedule (today's and tomorrow's events on that channel) and the
// JSON API /api/v1/json/KEY/eventsday.php?d=YYYY-MM-DD (unknown keys get 401), from
// stubs/data/sportsdb.tsv. Run: java stubs/SportsDb.java [port] [data file]; port 0 picks a free
// port. It prints "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SportsDb {
    static final List<String[]> rows = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8084;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/sportsdb.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/browse_tv", ex -> send(ex, 200, browseTv()));
        server.createContext("/channel/", ex -> {
            Matcher m = Pattern.compile("^/channel/(\\d+)(-.*)?-Schedule$").matcher(ex.getRequestURI().getPath());
            if (m.matches()) send(ex, 200, channelPage(m.group(1))); else send(ex, 404, "");
        });
        server.createContext("/api/v1/json/", ex -> {
            Matcher m = Pattern.compile("^/api/v1/json/([^/]+)/eventsday\\.php$").matcher(ex.getRequestURI().getPath());
            String q = ex.getRequestURI().getQuery();
            // The query must start with d= and nothing else is read, so the real API's sport (s)
            // and league (l) filters are not supported.
            if (!m.matches() || q == null || !q.startsWith("d=")) send(ex, 404, "");
            else if (rows.stream().noneMatch(r -> r[0].equals("key") && r[1].equals(m.group(1)))) send(ex, 401, "");
            else send(ex, 200, eventsDay(LocalDate.parse(q.substring(2))));
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    static List<String[]> all(String kind) {
        List<String[]> out = new ArrayList<>();
        for (String[] r : rows) if (r[0].equals(kind)) out.add(r);
        return out;
    }

    static String browseTv() {
        StringBuilder b = new StringBuilder("<html><body><table><tr>\n");
        for (String[] e : all("event")) {
            if (!e[5].equals("0")) continue;
            b.append("<td class='tv-event-card'><a href='/event/").append(e[1]).append('-').append(e[2])
                    .append("'>").append(e[3]).append("</a><br>").append(e[4]).append(" UTC<br>\n");
            for (String[] c : all("broadcast")) {
                if (c[1].equals(e[1])) {
                    b.append("<img src='/images/flags/").append(c[4]).append(".svg' width='20'> <a href='/channel/")
                            .append(c[2]).append('-').append(c[3].replace(' ', '-')).append("-Schedule'>")
                            .append(c[3]).append("</a><br>\n");
                }
            }
            b.append("</td>\n");
        }
        return b.append("</tr></table></body></html>\n").toString();
    }

    static String channelPage(String channelId) {
        StringBuilder b = new StringBuilder("<html><body>\n");
        String[] labels = {"Today", "Tomorrow"};
        for (int day = 0; day < labels.length; day++) {
            b.append("<h2><br>").append(labels[day]).append("</h2>\n");
            for (String[] e : all("event")) {
                boolean onChannel = all("broadcast").stream().anyMatch(c -> c[1].equals(e[1]) && c[2].equals(channelId));
                if (onChannel && e[5].equals(String.valueOf(day))) {
                    b.append("<a href='/event/").append(e[1]).append('-').append(e[2]).append("'><img title='")
                            .append(e[3]).append("' src='/thumb/").append(e[1]).append(".png'> ").append(e[3])
                            .append("</a> (").append(e[4]).append(" UTC)<br>\n");
                }
            }
        }
        return b.append("</body></html>\n").toString();
    }

    static String str(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

    static String eventsDay(LocalDate date) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        StringJoiner out = new StringJoiner(",", "{\"events\":[", "]}");
        for (String[] e : all("event")) {
            // Events exist only on today plus each row's day offset in UTC, so any other date
            // gives an empty list, whereas the real API also has events for other past and future
            // dates.
            if (!today.plusDays(Long.parseLong(e[5])).equals(date)) continue;
            out.add("{\"idEvent\":" + str(e[1]) + ",\"strEvent\":" + str(e[3]) + ",\"dateEvent\":" + str(date.toString())
                    + ",\"strTime\":" + str(e[4] + ":00") + ",\"strLeague\":" + str(e[6]) + ",\"strSport\":" + str(e[7])
                    + ",\"strStatus\":" + str(e[8]) + ",\"intHomeScore\":" + (e[9].isEmpty() ? "null" : str(e[9]))
                    + ",\"intAwayScore\":" + (e[10].isEmpty() ? "null" : str(e[10])) + ",\"strVenue\":" + str(e[11])
                    + ",\"strEventThumb\":" + str("http://127.0.0.1/thumb/" + e[1] + ".png") + "}");
        }
        return out.toString();
    }
}
