/*
 * A coroutine body that runs one prepared HTTP request for the client and turns the response into
 * a JSONObject. A non-success response becomes an EntitlementApiException carrying the response's
 * error message or a default text. The response is handed to a finalizer on every exit path.
 */
package app.entitlements;

import A5.C_2;
import A5.G_2;
import A5.H;

import K4.A_2;

import j5.z_2;

import java.io.IOException;

import org.json.JSONObject;

public final class FetchEntitlementCoroutine extends Q4.i_2 implements X4.e_2 {
   public Object scope;
   public final EntitlementClient client;
   public final C_2 request;
   /**
    * When true, an empty success body gives null. When false, it raises IOException.
    */
   public final boolean allowEmpty;

   @Override
   public final Object f(Object scope, Object completion) {
      z_2 coroutineScope = (z_2) scope;
      return ((FetchEntitlementCoroutine) this.n((O4.d_2) completion, coroutineScope)).p(A_2.a);
   }

   @Override
   public final O4.d_2 n(O4.d_2 completion, Object value) {
      // Builds a fresh copy with the same client, request and flag, and stores the scope on the
      // copy, so each start gets its own state.
      FetchEntitlementCoroutine coroutine = new FetchEntitlementCoroutine(this.client, this.request, this.allowEmpty, completion);
      coroutine.scope = value;
      return coroutine;
   }

   // Executes the request and parses the JSON body; error responses become EntitlementApiException.
   @Override
   public final Object p(Object result) {
      try {
         K4.a_2.e(result);
         z_2 coroutineScope = (z_2) this.scope;
         G_2 resp = this.client.client.a(this.request).f();
         Throwable failure = null;
         try {
            H body = resp.j;
            // A missing body or missing text becomes "", so the checks below never see null.
            String raw = body != null ? body.m() : null;
            if (raw == null) {
               raw = "";
            }

            if (!resp.f()) {
               Object parsed;
               try {
                  parsed = new JSONObject(raw).optString("error");
               } catch (Throwable e) {
                  parsed = K4.a_2.b(e);
               }

               if (parsed instanceof K4.l_2) {
                  parsed = null;
               }

               // A failed parse has already been turned into null above, so only a real string
               // reaches this point.
               String error = (String) parsed;
               if (error == null || g5.n_2.D0(error)) {
                  error = null;
               }

               int code = resp.g;
               // Without a usable message the text falls back to the status code. For example,
               // status 503 with an empty body gives "Entitlement error (503)".
               error = error != null ? error : "Entitlement error (" + code + ')';
               throw new EntitlementApiException(error, code);
            }

            if (!g5.n_2.D0(raw)) {
               return new JSONObject(raw);
            }

            if (!this.allowEmpty) {
               throw new IOException("Entitlement API returned no data");
            }

            return null;
         } catch (Throwable e) {
            // The failure is recorded before rethrowing so that the finally block receives it
            // together with the response.
            failure = e;
            throw e;
         } finally {
            I5.d_2.r(resp, failure);
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, including a checked IOException or
         // EntitlementApiException, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   public FetchEntitlementCoroutine(EntitlementClient client, C_2 request, boolean allowEmpty, O4.d_2 completion) {
      super(2, completion);
      this.client = client;
      this.request = request;
      this.allowEmpty = allowEmpty;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
