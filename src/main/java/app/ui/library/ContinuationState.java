/*
 * Suspended-call state for a coroutine. It holds a timeout, four saved objects, a block, the last
 * result and a label word. On resume it stores the result, sets the top bit of labelBits, and
 * calls b_2.x again with null arguments and itself as the continuation.
 */
package app.ui.library;

import app.coroutine.Continuation;
import app.coroutine.base.ContinuationImpl;
import app.functions.TwoArgFunction;

public final class ContinuationState extends ContinuationImpl {
   public long timeout;
   public Object stateA;
   public Object stateB;
   public Object stateC;
   public Object stateD;
   public TwoArgFunction block;
   public Object result;
   public int labelBits;

   public ContinuationState(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower label bits as they
      // were.
      this.labelBits |= Integer.MIN_VALUE;
      return android.support.v4.media.session.b_2.x(null, null, null, null, null, this);
   }
}
