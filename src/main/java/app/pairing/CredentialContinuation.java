/*
 * Holds the resume state for SurgeApi.continueLogin. invokeSuspend stores the incoming result,
 * sets the top bit of label, then re-enters continueLogin with two null arguments and this object
 * as the continuation.
 */
package app.pairing;

import app.xtream.SurgeApi;
import coroutines.ContinuationBase;

public final class CredentialContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final SurgeApi owner;

   public CredentialContinuation(SurgeApi owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.continueLogin(null, null, this);
   }
}
