// Plain stand-in for the entitlement (licence) API and the accounts API: it grants nothing.
// Every request is refused with 403 and a JSON error, except GET .../products, which lists no
// products. No code is ever redeemed, no pairing completes and no token is ever issued, so the app
// stays on the free tier.
// Run: java stubs/EntitlementApi.java [port]; port 0 picks a free port.
// It prints "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class EntitlementApi {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            ex.getRequestBody().readAllBytes();
            boolean products = ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().endsWith("/products");
            byte[] body = (products ? "{\"products\":[]}" : "{\"error\":\"This service grants no access here.\"}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(products ? 200 : 403, body.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            ex.close();
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }
}
