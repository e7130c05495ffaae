/*
 * Stores the HashSet, Iterator, manager and long value that RecordingManager.importFromBackup
 * keeps across suspension. When ContinuationImpl resumes it, invokeSuspend saves the outcome,
 * flags the label and calls importFromBackup again with this object.
 */
package app.recording2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashSet;
import java.util.Iterator;

// Suspension state of RecordingManager.importFromBackup.
public final class SetIteratorContinuation extends ContinuationImpl {
   public HashSet L$1;
   public RecordingManager L$0;
   public Iterator L$2;
   public int label;
   public long J$0;
   public Object result;
   public final RecordingManager manager;

   public SetIteratorContinuation(RecordingManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.manager.importFromBackup(this);
   }
}
