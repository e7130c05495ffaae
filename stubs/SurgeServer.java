// Stand-in for a Surge Server (the home media server a TV pairs with): the JSON API under /api/v1
// that the app calls with the device's session token (Bearer; 401 otherwise): profiles, a
// profile's movies in pages (?cursor=), categories by media (?media=live), a category's channels,
// a profile's playback plan for an item (X-Surge-Profile-ID header; 403 for an unknown profile),
// favorite and watch progress per profile and item, and the stream itself at
// /api/v1/playback/stream/ID. Pairing: POST /api/v1/pairing/claim with an owner's one-time code
// (a "pairing" row) and the device's X25519 public key and nonce; the server answers with its own
// key and nonce and a new session token sealed with AES-GCM under HKDF-SHA256 of the shared secret
// (salt: the server nonce; info: the transcript hash and "token-encryption-v1"; additional data:
// the transcript hash), as app.pairing.PairingCrypto opens it. From stubs/data/surge-server.tsv.
// Run: java stubs/SurgeServer.java [port] [data file] [folder]; port 0 picks a free port. With a
// folder it serves HTTPS with a self-signed certificate made at start (by the JDK's keytool, in
// that folder) and writes the certificate key's SPKI SHA-256 fingerprint (base64url, what the
// owner's dashboard shows) to FOLDER/pin; without one it serves plain HTTP. It prints
// "listening on <port>" once it serves.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;
import java.time.Instant;
import java.util.Base64;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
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
    static final Set<String> sessions = ConcurrentHashMap.newKeySet();          // tokens issued by pairing
    static final Set<String> usedCodes = ConcurrentHashMap.newKeySet();
    static final SecureRandom random = new SecureRandom();
    static final int PAGE = 2;
    static int port;
    static String scheme = "http";

    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/data/surge-server.tsv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        HttpServer server;
        if (args.length > 2) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls(Path.of(args[2]))));
            server = https;
            scheme = "https";
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                send(ex, 500, "");
            }
        });
        server.start();
        port = server.getAddress().getPort();
        System.out.println("listening on " + port);
    }

    /** A new self-signed key and certificate for 127.0.0.1; its SPKI fingerprint goes to FOLDER/pin. */
    static SSLContext tls(Path folder) throws Exception {
        Path store = folder.resolve("surge-server.p12");
        Files.deleteIfExists(store);
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-alias", "surge", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-validity", "2", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "surge-stand-in")
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store.toFile())) { keys.load(in, "surge-stand-in".toCharArray()); }
        byte[] spki = keys.getCertificate("surge").getPublicKey().getEncoded();
        Files.writeString(folder.resolve("pin"), b64(MessageDigest.getInstance("SHA-256").digest(spki)));
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "surge-stand-in".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    static String b64(byte[] bytes) { return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes); }

    static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    /** X25519 keys travel as the 32-byte little-endian u-coordinate (RFC 7748). */
    static byte[] littleEndian(BigInteger u) {
        byte[] big = u.toByteArray(), out = new byte[32];
        for (int i = 0; i < 32 && i < big.length; i++) out[i] = big[big.length - 1 - i];
        return out;
    }

    /** The pairing exchange: one-time code, X25519 agreement, session token sealed to the transcript. */
    static void claim(HttpExchange ex, String body) throws Exception {
        String code = String.valueOf(field(body, "code")).replace("\"", "");
        String[] pairing = find("pairing", code);
        if (pairing == null || !usedCodes.add(code)) { send(ex, 403, "{\"error\":\"unknown or used pairing code\"}"); return; }
        byte[] clientPublic = Base64.getUrlDecoder().decode(field(body, "clientPublicKey").replace("\"", ""));
        byte[] clientNonce = Base64.getUrlDecoder().decode(field(body, "clientNonce").replace("\"", ""));
        byte[] reversed = new byte[32];
        for (int i = 0; i < 32; i++) reversed[i] = clientPublic[31 - i];
        reversed[0] &= 0x7f;
        KeyPair pair = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        byte[] serverPublic = littleEndian(((XECPublicKey) pair.getPublic()).getU());
        KeyAgreement agreement = KeyAgreement.getInstance("X25519");
        agreement.init(pair.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("X25519").generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, reversed))), true);
        byte[] shared = agreement.generateSecret();
        byte[] serverNonce = new byte[16], token = new byte[32], iv = new byte[12];
        random.nextBytes(serverNonce);
        random.nextBytes(token);
        random.nextBytes(iv);
        String serverId = pairing[3];
        byte[] transcript = MessageDigest.getInstance("SHA-256").digest(concat("media-server-pairing-v1".getBytes(StandardCharsets.UTF_8),
                serverId.getBytes(StandardCharsets.UTF_8), serverNonce, clientNonce, serverPublic, clientPublic));
        byte[] prk = hmac(serverNonce, shared);
        byte[] key = hmac(prk, concat(transcript, "token-encryption-v1".getBytes(StandardCharsets.UTF_8), new byte[]{1}));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(transcript);
        byte[] sealed = concat(iv, cipher.doFinal(token));
        sessions.add(b64(token));
        send(ex, 200, "{\"serverId\":" + str(serverId) + ",\"deviceId\":" + str(pairing[2]) + ",\"serverNonce\":" + str(b64(serverNonce))
                + ",\"serverPublicKey\":" + str(b64(serverPublic)) + ",\"encryptedToken\":" + str(b64(sealed))
                + ",\"expiresAt\":" + str(Instant.now().plusSeconds(30L * 24 * 3600).toString()) + "}");
    }

    static String movie(String[] m, String key) {
        boolean favorite = favorites.containsKey(key) && favorites.get(key)[0];
        return "{\"id\":" + str(m[1]) + ",\"title\":" + str(m[2]) + ",\"year\":" + str(m[3]) + ",\"plot\":" + str(m.length > 5 ? m[5] : "")
                + ",\"favorite\":" + favorite + ",\"watch\":" + watch(key) + "}";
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

    static void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String query = String.valueOf(ex.getRequestURI().getQuery());
        String method = ex.getRequestMethod();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
        String[] profile = find("profile", String.valueOf(ex.getRequestHeaders().getFirst("X-Surge-Profile-ID")));
        boolean paired = all("device").stream().anyMatch(d -> auth.equals("Bearer " + d[1])) || sessions.stream().anyMatch(t -> auth.equals("Bearer " + t));
        if (!path.startsWith("/api/v1/")) { send(ex, 404, ""); return; }
        if (path.equals("/api/v1/pairing/claim") && method.equals("POST")) { claim(ex, body); return; }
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
        } else if (parts[0].equals("movies") && parts.length == 1) {
            List<String[]> movies = all("movie");
            int from = query.startsWith("cursor=") ? Integer.parseInt(query.substring(7)) : 0;
            StringJoiner out = new StringJoiner(",", "{\"movies\":[", "]");
            for (int i = from; i < Math.min(from + PAGE, movies.size()); i++) out.add(movie(movies.get(i), profile[1] + "|" + movies.get(i)[1]));
            send(ex, 200, out + ",\"nextCursor\":" + (from + PAGE < movies.size() ? str(String.valueOf(from + PAGE)) : "null") + "}");
        } else if (parts[0].equals("playback") && parts.length == 3) {
            String[] item = find("movie", parts[2]) != null ? find("movie", parts[2]) : find("channel", parts[2]);
            String title = item == null ? null : item[0].equals("movie") ? item[2] : item[3];
            if (item == null) send(ex, 404, "{\"error\":\"no such item\"}");
            else if (parts[1].equals("plan") && method.equals("POST"))
                send(ex, 200, "{\"item\":" + str(item[1]) + ",\"title\":" + str(title) + ",\"url\":\"" + scheme + "://127.0.0.1:" + port + "/api/v1/playback/stream/" + item[1] + "\"}");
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
