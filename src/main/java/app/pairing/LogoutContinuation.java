/*
 * Holds the resume state used with SurgeRepository.getProfiles. invokeSuspend records the incoming
 * result, sets the top bit of label and re-enters getProfiles with a null argument and this
 * object.
 */
package app.pairing;

import coroutines.ContinuationBase;

public final class LogoutContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SurgeRepository owner;

   public LogoutContinuation(SurgeRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getProfiles(null, this);
   }
}
