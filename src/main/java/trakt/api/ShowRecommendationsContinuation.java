/*
 * Resumes a suspended getShowRecommendations call: invokeSuspend records the result, sets label's
 * sign bit, and re-enters that method with 0, false and itself.
 */
package trakt.api;

import coroutines.ContinuationImpl;

public final class ShowRecommendationsContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final TraktApi this$0;

   public ShowRecommendationsContinuation(TraktApi api, ContinuationImpl completion) {
      super(completion);
      this.this$0 = api;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getShowRecommendations(0, false, this);
   }
}
