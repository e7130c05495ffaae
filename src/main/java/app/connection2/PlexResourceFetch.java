/*
 * Looks up the server list for a Plex account token by trying a resources URL under each of two
 * base strings held by the repository's serverProbe. For every URL, the result of client.C with
 * the flag false goes to client.l; when that yields null, the same is tried with the flag true,
 * and the first non-null list is returned. When every URL yields null in both attempts, p throws
 * an IOException whose message reports HTTP 401.
 */
package app.connection2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PlexResourceFetch extends Q4.i_2 implements X4.e_2 {

   public final LibraryViewModel repository;
   public final String accountToken;


   public PlexResourceFetch(O4.d_2 completion, String accountToken, LibraryViewModel repository) {
      super(2, completion);
      this.repository = repository;
      this.accountToken = accountToken;
   }

   @Override
   public final Object f(Object scope, Object completion) {
      // Builds a fresh instance for the given completion through n and runs its p with Unit.
      return ((PlexResourceFetch)this.n((O4.d_2)completion, scope)).p(Unit.INSTANCE);
   }

   @Override
   public final O4.d_2 n(O4.d_2 completion, Object value) {
      LibraryViewModel repository = this.repository;
      return new PlexResourceFetch(completion, this.accountToken, repository);
   }

   @Override
   public final Object p(Object result) {
      try {
         ResultKt.throwOnFailure(result);
         // The base strings are filled from client.g and then client.e, and that order decides
         // which endpoint is tried first.
         String[] bases = new String[2];
         A5.n_2 client = this.repository.serverProbe;
         String accountToken = this.accountToken;
         bases[0] = (String)client.g;
         bases[1] = (String)client.e;
         Iterable baseList = L4.o_2.u0(bases);
         ArrayList urls = new ArrayList(L4.p_2.A0(baseList, 10));
         Iterator iterator = baseList.iterator();

         while(iterator.hasNext()) {
            // Appends /api/v2/resources to the result of g5.n_2.e1 applied to each base with '/'.
            urls.add(g5.n_2.e1((String)iterator.next(), '/') + "/api/v2/resources");
         }

         for(String url : (List<String>)L4.n_2.I0(urls)) {
            ArrayList servers = client.l(client.C(url, accountToken, false));
            if (servers == null) {
               servers = client.l(client.C(url, accountToken, true));
               if (servers == null) {
                  continue;
               }
            }

            return servers;
         }

         throw new IOException("Plex server list rejected the linked account (HTTP 401)");
      } catch (Throwable thrown) {
         // Any Throwable, checked exceptions included, leaves unchanged; the throw keyword is
         // never reached because sneakyThrow throws itself.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
