// Stand-in for the web hosts that serve M3U playlists and XMLTV guides: serves the files under a
// folder (default stubs/data) over HTTP. A request for NAME.gz where only NAME exists is answered
// with NAME gzipped, as guide hosts offer guide.xml.gz. Unknown paths get 404.
// Run: java stubs/FileServer.java [port] [folder]; port 0 picks a free port.
// It prints "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPOutputStream;

public class FileServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        Path root = Path.of(args.length > 1 ? args[1] : "stubs/data").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            Path file = root.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = null;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else if (file.startsWith(root) && file.toString().endsWith(".gz")) {
                Path plain = Path.of(file.toString().substring(0, file.toString().length() - 3));
                if (Files.isRegularFile(plain)) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    try (GZIPOutputStream gz = new GZIPOutputStream(buf)) { gz.write(Files.readAllBytes(plain)); }
                    body = buf.toByteArray();
                }
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                // Responses carry no Content-Type, Last-Modified or other headers and ignore Range
                // requests, where ordinary web hosts label the file type and can serve partial
                // content.
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            }
            ex.close();
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }
}
