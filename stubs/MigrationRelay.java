// Stand-in for the device-migration relay: the receiving TV opens a session with its public key
// and gets a six-digit code; the sending TV looks the code up, uploads the encrypted payload with
// the session's upload token; the receiver fetches it with its receiver token and deletes the
// session. The relay only stores and forwards the payload; it never sees the plain text.
// Routes under /api/migration: POST /sessions, GET /sessions/{code}, POST|GET /sessions/{code}/payload,
// DELETE /sessions/{code}. Sessions live 10 minutes.
// Run: java stubs/MigrationRelay.java [port]; port 0 picks a free port.
// It prints "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MigrationRelay {
    static final class Session {
        String publicKey, receiverToken, uploadToken, payload;
        long expiresAt;
    }

    static final Map<String, Session> sessions = new HashMap<>();
    static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/migration/sessions", ex -> {
            synchronized (sessions) { handle(ex); }
            ex.close();
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }

    static void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String[] parts = ex.getRequestURI().getPath().substring("/api/migration/sessions".length()).split("/");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String bearer = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
        if (parts.length <= 1 && method.equals("POST")) {
            Matcher m = Pattern.compile("\"publicKey\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
            if (!m.find()) { send(ex, 400, "{\"error\":\"publicKey is required\"}"); return; }
            String code;
            do { code = String.format("%06d", random.nextInt(1_000_000)); } while (sessions.containsKey(code));
            Session s = new Session();
            s.publicKey = m.group(1);
            s.receiverToken = UUID.randomUUID().toString();
            s.uploadToken = UUID.randomUUID().toString();
            s.expiresAt = System.currentTimeMillis() + 600_000L;
            sessions.put(code, s);
            send(ex, 200, "{\"code\":\"" + code + "\",\"receiverToken\":\"" + s.receiverToken + "\",\"expiresAt\":" + s.expiresAt + "}");
            return;
        }
        Session s = parts.length > 1 ? sessions.get(parts[1]) : null;
        if (s != null && s.expiresAt <= System.currentTimeMillis()) { sessions.remove(parts[1]); s = null; }
        if (s == null) { send(ex, 404, "{\"error\":\"Unknown or expired code\"}"); return; }
        boolean payload = parts.length == 3 && parts[2].equals("payload");
        if (parts.length == 2 && method.equals("GET")) {
            send(ex, 200, "{\"publicKey\":\"" + s.publicKey + "\",\"uploadToken\":\"" + s.uploadToken + "\",\"expiresAt\":" + s.expiresAt + "}");
        } else if (payload && method.equals("POST")) {
            if (!bearer.equals(s.uploadToken)) { send(ex, 401, "{\"error\":\"Bad upload token\"}"); return; }
            s.payload = body;
            send(ex, 200, "{}");
        } else if (payload && method.equals("GET")) {
            if (!bearer.equals(s.receiverToken)) { send(ex, 401, "{\"error\":\"Bad receiver token\"}"); return; }
            if (s.payload == null) { ex.sendResponseHeaders(204, -1); return; }
            send(ex, 200, s.payload);
        } else if (parts.length == 2 && method.equals("DELETE")) {
            if (!bearer.equals(s.receiverToken)) { send(ex, 401, "{\"error\":\"Bad receiver token\"}"); return; }
            sessions.remove(parts[1]);
            ex.sendResponseHeaders(204, -1);
        } else {
            send(ex, 405, "{\"error\":\"Not allowed\"}");
        }
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
