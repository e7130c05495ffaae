/*
 * Saves two strings and a Long that RecordingManager.downloadSingle keeps while suspended.
 * invokeSuspend stores the outcome ContinuationImpl delivers, flags the label and calls
 * downloadSingle on the stored manager with this object to continue.
 */
package app.recording2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of RecordingManager.downloadSingle.
public final class TimestampContinuation extends ContinuationImpl {
   public String L$0;
   public Object result;
   public Long L$1;
   public String L$2;
   public int label;
   public final RecordingManager recordingManager;

   public TimestampContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.recordingManager.downloadSingle(null, null, null, this);
   }
}
