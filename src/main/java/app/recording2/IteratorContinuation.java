/*
 * Stores what enforceStorageLimit keeps while suspended: its manager, an Iterator and two long
 * values. invokeSuspend saves the outcome ContinuationImpl delivers, flags the label and calls
 * enforceStorageLimit again with this object.
 */
package app.recording2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Suspension state of RecordingManager.enforceStorageLimit.
public final class IteratorContinuation extends ContinuationImpl {
   public RecordingManager L$0;
   public Iterator L$1;
   public int label;
   public long J$0;
   public long J$1;
   public Object result;
   public final RecordingManager recordingManager;

   public IteratorContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.recordingManager.enforceStorageLimit(this);
   }
}
