/*
 * Keeps the manager reference RecordingManager.loadSegments needs while suspended. invokeSuspend
 * records the delivered outcome, flags the label and calls loadSegments on the stored manager with
 * this continuation so it can continue.
 */
package app.recording2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of RecordingManager.loadSegments.
public final class SegmentLoadContinuation extends ContinuationImpl {
   public RecordingManager L$0;
   public Object result;
   public int label;
   public final RecordingManager manager;

   public SegmentLoadContinuation(RecordingManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.manager.loadSegments(0L, this);
   }
}
