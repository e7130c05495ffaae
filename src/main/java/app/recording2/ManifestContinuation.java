/*
 * Keeps the single saved reference removeExpiredAndInterrupted needs while suspended.
 * invokeSuspend stores the delivered outcome, flags the label and calls
 * removeExpiredAndInterrupted on the stored manager with this continuation so it can resume.
 */
package app.recording2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of RecordingManager.removeExpiredAndInterrupted.
public final class ManifestContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public RecordingManager L$0;
   public final RecordingManager manager;

   public ManifestContinuation(RecordingManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.manager.removeExpiredAndInterrupted(this);
   }
}
