// Plain stand-in for the Game Night schedule API (GET /api/sports/schedule), which serves only
// holders of a premium entitlement token. The entitlement stand-in never issues a token, so no
// token is valid here: a request without "Authorization: Bearer <token>" gets 401, and one with
// any token gets 403. It never serves a schedule.
// Run: java stubs/GameNightApi.java [port]; port 0 picks a free port.
// It prints "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class GameNightApi {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            boolean bearer = auth != null && auth.startsWith("Bearer ") && !auth.substring(7).isBlank();
            byte[] body = ("{\"error\":\"" + (bearer ? "This token grants no premium access." : "A premium token is required.") + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(bearer ? 403 : 401, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            ex.close();
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }
}
