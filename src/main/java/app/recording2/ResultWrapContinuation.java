/*
 * Saves the strings, Long and long values RecordingManager.scheduleRecording keeps while
 * suspended. invokeSuspend flags the label and re-enters scheduleRecording with this object.
 */
package app.recording2;

import app.coroutine.base.ResultBox;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

// Suspension state of RecordingManager.scheduleRecording; a finished result is boxed.
public final class ResultWrapContinuation extends ContinuationImpl {
   public int label;
   public long J$1;
   public Object L$0;
   public String L$1;
   public Object L$2;
   public String L$3;
   public String L$4;
   public String L$5;
   public String L$6;
   public Long L$7;
   public String L$8;
   public long J$2;
   public long J$0;
   public Object result;
   public long J$3;
   public final RecordingManager recordingManager;

   public ResultWrapContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      Serializable value = this.recordingManager.scheduleRecording(null, null, null, null, null, null, 0L, 0L, null, 0L, 0L, null, this);
      // If scheduleRecording suspends again, the COROUTINE_SUSPENDED marker is passed through
      // unboxed so the caller still sees a suspension. Any other value is wrapped in a ResultBox
      // before it is returned.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultBox(value);
   }
}
