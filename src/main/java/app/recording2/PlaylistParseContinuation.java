/*
 * Holds the strings, RecordingState, TwoArgFunction, Iterator and long value that
 * RecordingManager.startRecording keeps across suspension points. When the awaited call completes,
 * invokeSuspend saves its outcome in result and flags the label. It then calls startRecording
 * again with this object, whose fields carry the values it needs.
 */
package app.recording2;

import app.functions.TwoArgFunction;
import app.state.RecordingState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Suspension state of RecordingManager.startRecording.
public final class PlaylistParseContinuation extends ContinuationImpl {
   public String L$5;
   public Object L$4;
   public Object L$3;
   public long J$0;
   public String L$1;
   public Object L$2;
   public RecordingManager L$0;
   public Object result;
   public String L$6;
   public String L$7;
   public RecordingState L$9;
   public TwoArgFunction L$8;
   public Iterator L$10;
   public int label;
   public final RecordingManager recordingManager;

   public PlaylistParseContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // ContinuationImpl passes the awaited call's value or failure here.
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.recordingManager.startRecording(null, null, null, null, null, null, null, null, this);
   }
}
