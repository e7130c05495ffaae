/*
 * Holds the resume state for SurgeRepository.resolvePlayback, with spare repo and movie fields
 * beside result and label. invokeSuspend stores the result, sets label's top bit and re-enters
 * resolvePlayback with two nulls and this object.
 */
package app.pairing;

import coroutines.ContinuationBase;

public final class MovieContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public SurgeRepository repo;
   public ServerMovie movie;
   public final SurgeRepository owner;

   public MovieContinuation(SurgeRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.resolvePlayback(null, null, this);
   }
}
