/*
 * Carries the values RecordingManager.enforceBandwidthLimit keeps across a suspension.
 * invokeSuspend stores the outcome that ContinuationImpl delivers and flags the label. It then
 * calls enforceBandwidthLimit again on the same manager, passing this object, which holds the
 * saved fields.
 */
package app.recording2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of RecordingManager.enforceBandwidthLimit.
public final class BandwidthContinuation extends ContinuationImpl {
   public long J$0;
   public Object result;
   public RecordingManager L$0;
   public int label;
   public final RecordingManager recordingManager;

   public BandwidthContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.recordingManager.enforceBandwidthLimit(0L, this);
   }
}
