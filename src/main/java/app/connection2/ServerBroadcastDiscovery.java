/*
 * Sends one UDP broadcast naming the chosen server type, then gathers JSON replies for about 2.5
 * seconds into a map keyed by URL. Next, p sends a request carrying the repository client's auth
 * header to each collected URL and returns the servers for which the response check returns true.
 * f and n create a fresh instance per run that carries only serverType and repository.
 */
package app.connection2;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.Charsets;
import model.DiscoveredJellyfinServer;
import app.model.JellyfinClient;

// Broadcasts the discovery probe, collects the answering servers and keeps those whose public info endpoint responds successfully.
public final class ServerBroadcastDiscovery extends Q4.i_2 implements X4.e_2 {
   public final String serverType;
   public final LibraryViewModel repository;


   public ServerBroadcastDiscovery(O4.d_2 completion, String serverType, LibraryViewModel repository) {
      super(2, completion);
      this.serverType = serverType;
      this.repository = repository;
   }

   @Override
   public final Object f(Object scope, Object completion) {
      return ((ServerBroadcastDiscovery)this.n((O4.d_2)completion, scope)).p(Unit.INSTANCE);
   }

   @Override
   public final O4.d_2 n(O4.d_2 completion, Object value) {
      return new ServerBroadcastDiscovery(completion, this.serverType, this.repository);
   }

   @Override
   public final Object p(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         String serverType = this.serverType;
         // Any serverType other than Emby, compared ignoring case, is treated as Jellyfin; the
         // label sets the probe text, such as who is EmbyServer?, and the default server name.
         String fallbackLabel = serverType.equalsIgnoreCase("Emby") ? "Emby" : "Jellyfin";
         String discoveryMessage = "who is " + fallbackLabel + "Server?";
         byte[] message = discoveryMessage.getBytes(Charsets.UTF_8);
         LinkedHashMap scanned = new LinkedHashMap();
         DatagramSocket socket = new DatagramSocket();

         try {
            socket.setBroadcast(true);
            // With no replies, the loop polls until the deadline, and a receive begun just before
            // the deadline can extend the run by up to 350 ms.
            socket.setSoTimeout(350);
            int length = message.length;
            socket.send(new DatagramPacket(message, length, InetAddress.getByName("255.255.255.255"), 7359));
            long deadline = System.currentTimeMillis() + (long)2500;

            while(System.currentTimeMillis() < deadline) {
               try {
                  // A fresh 4096-byte buffer is used for each reply and only the first getLength
                  // bytes are decoded as UTF-8; a longer datagram is cut to the buffer size.
                  byte[] data = new byte[4096];
                  DatagramPacket packet = new DatagramPacket(data, 4096);
                  socket.receive(packet);
                  data = packet.getData();
                  String reply = new String(data, 0, packet.getLength(), Charsets.UTF_8);
                  JSONObject json = new JSONObject(reply);
                  String address = json.optString("Address");
                  // A reply whose Address fails the g5.n_2.D0 check is skipped. Only
                  // SocketTimeoutException is caught per receive, so any other error, such as
                  // unparsable JSON, leaves the loop and reaches the outer handler.
                  address = g5.n_2.D0(address) ? null : address;
                  if (address == null) {
                     continue;
                  }

                  // When Name is absent, the name falls back to the label plus Server, such as
                  // Emby Server; id becomes null when it fails the same check as Address.
                  String name = json.optString("Name", fallbackLabel + " Server");
                  String id = json.optString("Id");
                  if (g5.n_2.D0(id)) {
                     id = null;
                  }

                  // The advertised address, but pointing at the host that actually answered.
                  Object effectiveUrl;
                  try {
                     URI uri = new URI(address);
                     String scheme = uri.getScheme();
                     if (scheme == null) {
                        scheme = "http";
                     }

                     String rewritten = new URI(scheme, uri.getUserInfo(), packet.getAddress().getHostAddress(), uri.getPort(), uri.getPath(), uri.getQuery(), uri.getFragment()).toString();
                     effectiveUrl = g5.n_2.e1(rewritten, '/');
                  } catch (Throwable error) {
                     effectiveUrl = ResultKt.createFailure(error);
                  }

                  if (effectiveUrl instanceof Failure) {
                     effectiveUrl = null;
                  }

                  String hostUrl = (String)effectiveUrl;
                  if (hostUrl != null) {
                     // Both the rewritten and the advertised URL are stored, so one server can
                     // appear under two keys; a repeated key keeps its first position in the
                     // LinkedHashMap but takes the later value.
                     scanned.put(hostUrl, new DiscoveredJellyfinServer(name, hostUrl, id));
                  }

                  scanned.put(address, new DiscoveredJellyfinServer(name, address, id));
               } catch (SocketTimeoutException timeout) {
               }
            }
         } catch (Throwable error) {
            // On an error during the broadcast phase, the socket and the error go to I5.d_2.r
            // before the error is rethrown; the normal path makes the same call with null.
            try {
               throw error;
            } finally {
               I5.d_2.r(socket, error);
            }
         }

         I5.d_2.r(socket, null);
         Collection values = scanned.values();
         Iterable candidates = L4.n_2.i1((Iterable)values);
         ArrayList reachableServers = new ArrayList();

         for(Object item : candidates) {
            DiscoveredJellyfinServer server = (DiscoveredJellyfinServer)item;
            JellyfinClient client = this.repository.httpClient;
            String baseUrl = JellyfinClient.normalizeServerUrl(server.address);
            // For Emby, /emby is appended unless g5.u_2.e0 matches baseUrl against /emby.
            if (serverType.equalsIgnoreCase("Emby") && !g5.u_2.e0(baseUrl, "/emby", true)) {
               baseUrl = baseUrl + "/emby";
            }

            A5.B_2 builder = new A5.B_2(0);
            // The request targets baseUrl plus /System/Info/Public and carries the
            // X-Emby-Authorization header built by the repository's client.
            builder.r(baseUrl + "/System/Info/Public");
            builder.j();
            builder.o("X-Emby-Authorization", client.buildAuthHeader());
            A5.C_2 request = builder.h();

            Object reachable;
            try {
               A5.G_2 response = client.httpClient.a(request).f();
               try {
                  reachable = response.f();
               } catch (Throwable error) {
                  try {
                     throw error;
                  } finally {
                     I5.d_2.r(response, error);
                  }
               }

               I5.d_2.r(response, null);
            } catch (Throwable error) {
               reachable = ResultKt.createFailure(error);
            }

            // Any exception while sending or reading counts as unreachable, so a server is kept
            // only when response.f() returns true, and kept servers follow the order of
            // candidates.
            if (reachable instanceof Failure) {
               reachable = Boolean.FALSE;
            }

            if ((Boolean)reachable) {
               reachableServers.add(item);
            }
         }

         return reachableServers;
      } catch (Throwable thrown) {
         // Any Throwable, checked exceptions included, is rethrown unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
