package trakt.api;

import app.dao.HttpRequest;
import app.functions.OneArgFunction;
import coroutines.ContinuationImpl;

/**
 * Holds the state of executeRequest across a suspension. L$0 to L$2 keep its locals, and label
 * keeps the resume point.
 */
public final class ServiceCallContinuation extends ContinuationImpl {
   public TraktApi L$0;
   public HttpRequest L$1;
   public OneArgFunction L$2;
   public int label;
   public Object result;
   public final TraktApi this$0;

   public ServiceCallContinuation(TraktApi api, ContinuationImpl completion) {
      super(completion);
      this.this$0 = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // mark the call as resumed so the suspend function continues from its saved state
      this.label |= Integer.MIN_VALUE;
      // Re-enters executeRequest with this object, which carries the saved locals.
      return this.this$0.executeRequest(null, null, this);
   }
}
