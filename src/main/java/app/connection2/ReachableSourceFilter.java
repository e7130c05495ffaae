/*
 * Resolves each DiscoveredPlexServer in sources through the repository's serverProbe and returns
 * only the entries that resolve, each rebuilt with the resolved URL. Every failure is recorded as
 * text in the errors list given at construction. n hands that same list object to each new
 * instance, so the creator reads the collected messages from its own list after p returns.
 */
package app.connection2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import plex.DiscoveredPlexServer;

public final class ReachableSourceFilter extends Q4.i_2 implements X4.e_2 {

   public Object result;
   public final List sources;
   public final String fallbackUrl;
   public final LibraryViewModel repository;
   public final ArrayList errors;


   public ReachableSourceFilter(List sources, String fallbackUrl, LibraryViewModel repository, ArrayList errors, O4.d_2 completion) {
      super(2, completion);
      this.sources = sources;
      this.fallbackUrl = fallbackUrl;
      this.repository = repository;
      this.errors = errors;
   }

   @Override
   public final Object f(Object scope, Object completion) {
      return ((ReachableSourceFilter)this.n((O4.d_2)completion, scope)).p(Unit.INSTANCE);
   }

   @Override
   public final O4.d_2 n(O4.d_2 completion, Object value) {
      ArrayList errors = this.errors;
      ReachableSourceFilter filter = new ReachableSourceFilter(this.sources, this.fallbackUrl, this.repository, errors, completion);
      filter.result = value;
      return filter;
   }

   @Override
   public final Object p(Object result) {
      ResultKt.throwOnFailure(result);
      LibraryViewModel repository = this.repository;
      ArrayList reachable = new ArrayList();

      for(DiscoveredPlexServer server : (List<DiscoveredPlexServer>)this.sources) {
         // The value passed to the probe is the entry's accessToken field, or fallbackUrl when
         // that field is null; the rebuilt entry keeps the original accessToken and
         // connectionUrls.
         String baseUrl = server.accessToken;
         String name = server.name;
         List connectionUrls = server.connectionUrls;
         if (baseUrl == null) {
            baseUrl = this.fallbackUrl;
         }

         Object outcome;
         try {
            String resolvedUrl = repository.serverProbe.m(baseUrl, connectionUrls).a;
            String accessToken = server.accessToken;
            outcome = new DiscoveredPlexServer(name, resolvedUrl, accessToken, connectionUrls);
         } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
         }

         // When K4.m_2.a yields a Throwable from outcome, an entry of the form name: message is
         // added; for example, a server named Den whose error has no message adds Den:
         // unreachable.
         Throwable failure = K4.m_2.a(outcome);
         if (failure != null) {
            String message = failure.getMessage();
            if (message == null) {
               message = "unreachable";
            }

            String entry = name + ": " + message;
            this.errors.add(entry);
         }

         // Failures then become null, so only rebuilt entries reach the result, which keeps the
         // input order.
         if (outcome instanceof Failure) {
            outcome = null;
         }

         DiscoveredPlexServer resolved = (DiscoveredPlexServer)outcome;
         if (resolved != null) {
            reachable.add(resolved);
         }
      }

      return reachable;
   }
}
