/*
 * Holds the resume state for SurgeRepository.setFavorite, with extra favorite and movie fields
 * beside result and label. invokeSuspend stores the result, sets label's top bit and re-enters
 * setFavorite with null, null, false and this object.
 */
package app.pairing;

import coroutines.ContinuationBase;

public final class FavoriteContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public boolean favorite;
   public final SurgeRepository owner;
   public ServerMovie movie;

   public FavoriteContinuation(SurgeRepository owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setFavorite(null, null, false, this);
   }
}
