/*
 * Saves the streams, TwoArgFunction, byte buffer and two long values that
 * RecordingManager.writeChunksIndividually keeps across suspension. On resumption, invokeSuspend
 * records the outcome, flags the label and re-enters the static writeChunksIndividually with the
 * stored manager and this object.
 */
package app.recording2;

import app.functions.TwoArgFunction;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Closeable;
import java.io.FileOutputStream;

// Suspension state of RecordingManager.writeChunksIndividually.
public final class ChunkWriteContinuation extends ContinuationImpl {
   public Object L$0;
   public TwoArgFunction L$3;
   public Closeable L$2;
   public FileOutputStream L$5;
   public Object result;
   public Closeable L$4;
   public Object L$1;
   public byte[] L$6;
   public long J$1;
   public long J$0;
   public int label;
   /**
    * Needed because writeChunksIndividually is static and receives its manager as an argument.
    */
   public final RecordingManager recordingManager;

   public ChunkWriteContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return RecordingManager.writeChunksIndividually(this.recordingManager, null, null, null, null, this);
   }
}
