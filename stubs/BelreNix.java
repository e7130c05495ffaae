// Stand-in for the BelreNix (Real-Bellebex) API: OAuth device-code sign-in under /oauth/v2
// (device/code gives a user code; device/credentials is polled: 429 while the user has not
// answered, 403 if denied, 503 once expired, then the device's own client id and secret; token
// trades them with the device code for a Bearer token; the user approves or denies at POST
// /device) and the REST API under /rest/1.0: hosts (the supported hosters), and for a Bearer token
// (401 otherwise) user (the account), traffic (megabytes used and left) and unrestrict/link (a
// link on a supported hoster gets a download URL served here under /d/, others are refused). From
// stubs/data/belrenix.tsv. Run: java stubs/BelreNix.java [port] [data file]; port 0 picks a free
// port. It prints "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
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

public class BelreNix {
    static final int INTERVAL_S = 5;
    static final int EXPIRES_S = 600;
    static final List<String[]> rows = new ArrayList<>();
    static final Map<String, Device> byDeviceCode = new ConcurrentHashMap<>();
    static final Map<String, String> accessTokens = new ConcurrentHashMap<>();  // token -> username
    static final Map<String, String> downloads = new ConcurrentHashMap<>();     // download id -> link
    static int port;

    static final class Device {
        final String userCode;
        final long createdMs = System.currentTimeMillis();
        String user;
        boolean denied;
        String clientId;
        String clientSecret;
        Device(String userCode) { this.userCode = userCode; }
    }

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/belrenix.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8094), 0);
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

    static String error(String error, int code) { return "{\"error\":" + str(error) + ",\"error_code\":" + code + "}"; }

    static Map<String, String> form(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int eq = p.indexOf('=');
            if (eq > 0) q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static String random() { return UUID.randomUUID().toString().replace("-", ""); }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String user = accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        if (path.equals("/oauth/v2/device/code")) {
            if (all("app").stream().noneMatch(a -> a[1].equals(q.get("client_id")))) { send(ex, 400, error("invalid_client", 2)); return; }
            String deviceCode = random();
            String userCode = deviceCode.substring(0, 8).toUpperCase();
            byDeviceCode.put(deviceCode, new Device(userCode));
            send(ex, 200, "{\"device_code\":" + str(deviceCode) + ",\"user_code\":" + str(userCode) + ",\"interval\":" + INTERVAL_S
                    + ",\"expires_in\":" + EXPIRES_S + ",\"verification_url\":\"http://127.0.0.1:" + port + "/device\"}");
        } else if (path.equals("/device")) {
            Device d = byDeviceCode.values().stream().filter(x -> x.userCode.equalsIgnoreCase(String.valueOf(f.get("user_code"))))
                    .findFirst().orElse(null);
            boolean known = all("user").stream().anyMatch(u -> u[1].equals(f.get("username")));
            if (d == null || !known) { send(ex, 404, error("unknown_code", 8)); return; }
            if ("deny".equals(f.get("decision"))) d.denied = true; else d.user = f.get("username");
            send(ex, 200, "{}");
        } else if (path.equals("/oauth/v2/device/credentials")) {
            Device d = byDeviceCode.get(String.valueOf(q.get("code")));
            if (d == null) send(ex, 400, error("unknown_code", 8));
            else if (System.currentTimeMillis() - d.createdMs > EXPIRES_S * 1000L) send(ex, 503, error("code_expired", 9));
            else if (d.denied) send(ex, 403, error("permission_denied", 9));
            else if (d.user == null) send(ex, 429, error("authorization_pending", 34));
            else {
                if (d.clientId == null) { d.clientId = random().substring(0, 12); d.clientSecret = random(); }
                send(ex, 200, "{\"client_id\":" + str(d.clientId) + ",\"client_secret\":" + str(d.clientSecret) + "}");
            }
        } else if (path.equals("/oauth/v2/token") && ex.getRequestMethod().equals("POST")) {
            Device d = byDeviceCode.get(String.valueOf(f.get("code")));
            if (d == null || d.clientId == null || !d.clientId.equals(f.get("client_id")) || !d.clientSecret.equals(f.get("client_secret"))) {
                send(ex, 403, error("bad_credentials", 12));
                return;
            }
            byDeviceCode.remove(f.get("code"));
            String access = random();
            accessTokens.put(access, d.user);
            send(ex, 200, "{\"access_token\":" + str(access) + ",\"expires_in\":3600,\"token_type\":\"Bearer\",\"refresh_token\":" + str(random()) + "}");
        } else if (path.equals("/rest/1.0/hosts")) {
            StringJoiner out = new StringJoiner(",", "{\"hosters\":[", "]}");
            for (String[] h : all("hoster")) out.add("{\"name\":" + str(h[1]) + ",\"domain\":" + str(h[2]) + ",\"status\":1}");
            send(ex, 200, out.toString());
        } else if (path.equals("/rest/1.0/user") || path.equals("/rest/1.0/traffic")) {
            String[] u = user == null ? null : all("user").stream().filter(r -> r[1].equals(user)).findFirst().orElse(null);
            if (u == null) send(ex, 401, error("bad_token", 8));
            else if (path.endsWith("/user"))
                send(ex, 200, "{\"username\":" + str(u[1]) + ",\"email\":" + str(u[2]) + ",\"premium\":" + u[3]
                        + (u[4].isEmpty() ? "" : ",\"expiration\":" + str(u[4])) + "}");
            else send(ex, 200, "{\"MB\":" + u[5] + ",\"MB_left\":" + u[6] + ",\"type\":" + str(u[3].equals("1") ? "premium" : "free") + "}");
        } else if (path.equals("/rest/1.0/unrestrict/link") && ex.getRequestMethod().equals("POST")) {
            if (user == null) { send(ex, 401, error("bad_token", 8)); return; }
            String link = String.valueOf(f.get("link"));
            String host = link.contains("://") ? String.valueOf(URI.create(link).getHost()) : "";
            String[] hoster = all("hoster").stream().filter(h -> host.equalsIgnoreCase(h[2]) || host.endsWith("." + h[2])).findFirst().orElse(null);
            if (hoster == null) { send(ex, 503, error("hoster_unsupported", 16)); return; }
            String id = random().substring(0, 13);
            String filename = link.substring(link.lastIndexOf('/') + 1);
            downloads.put(id, link);
            send(ex, 200, "{\"id\":" + str(id) + ",\"filename\":" + str(filename) + ",\"host\":" + str(hoster[2]) + ",\"link\":" + str(link)
                    + ",\"download\":\"http://127.0.0.1:" + port + "/d/" + id + "/" + filename + "\",\"streamable\":1}");
        } else if (path.startsWith("/d/") && downloads.containsKey(path.split("/")[2])) {
            byte[] bytes = ("stream of " + downloads.get(path.split("/")[2])).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "video/mp4");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        } else {
            send(ex, 404, error("unknown_ressource", 7));
        }
    }
}
