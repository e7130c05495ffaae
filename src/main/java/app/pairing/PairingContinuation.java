/*
 * Holds the resume state used with SurgeRepository.setWatchState, plus a code field. invokeSuspend
 * stores the incoming result, sets the top bit of label and re-enters setWatchState with three
 * nulls and this object.
 */
package app.pairing;

import coroutines.ContinuationBase;

public final class PairingContinuation extends ContinuationBase {
   public String code;
   public Object result;
   public int label;
   public final SurgeRepository owner;

   public PairingContinuation(SurgeRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setWatchState(null, null, null, this);
   }
}
