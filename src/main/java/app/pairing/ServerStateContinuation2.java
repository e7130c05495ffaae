/*
 * Holds the resume state for SurgeRepository.loadMovies. invokeSuspend stores the incoming result,
 * sets label's top bit and re-enters loadMovies with two nulls and this object.
 */
package app.pairing;

import coroutines.ContinuationBase;

public final class ServerStateContinuation2 extends ContinuationBase {
   public Object result;
   public int label;
   public final SurgeRepository owner;

   public ServerStateContinuation2(SurgeRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadMovies(null, null, this);
   }
}
