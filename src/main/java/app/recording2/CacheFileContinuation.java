/*
 * Keeps the values deleteOrphanedFiles holds while suspended: a File and two HashSets.
 * invokeSuspend saves the delivered outcome, flags the label, and calls deleteOrphanedFiles on the
 * stored manager with this continuation.
 */
package app.recording2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.util.HashSet;

// Suspension state of RecordingManager.deleteOrphanedFiles.
public final class CacheFileContinuation extends ContinuationImpl {
   public File L$0;
   public HashSet L$1;
   public HashSet L$2;
   public Object result;
   public int label;
   public final RecordingManager recordingManager;

   public CacheFileContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed method reads the awaited call's value or failure from here.
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.recordingManager.deleteOrphanedFiles((File)null, this);
   }
}
