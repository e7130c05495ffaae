/*
 * Resumes a suspended sendRequest call: invokeSuspend stores the incoming result, sets the sign
 * bit of label while keeping its lower bits, then re-enters sendRequest with 0, three nulls and
 * itself as the continuation.
 */
package trakt.api;

import app.functions.OneArgFunction;
import coroutines.ContinuationImpl;

public final class SendRequestContinuation extends ContinuationImpl {
   public TraktApi L$0;
   public Object L$1;
   public OneArgFunction L$2;
   public int label;
   public Object result;
   public final TraktApi this$0;

   public SendRequestContinuation(TraktApi api, ContinuationImpl completion) {
      super(completion);
      this.this$0 = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.sendRequest(0, null, null, null, this);
   }
}
