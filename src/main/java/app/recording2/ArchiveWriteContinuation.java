/*
 * Holds the locals RecordingManager.downloadAndMerge needs after it suspends: open streams, an
 * iterator, counters in ObjectCell and LongCell holders, and a byte buffer. When the awaited call
 * finishes, ContinuationImpl.resumeWith calls invokeSuspend, which re-enters downloadAndMerge with
 * this object so it can continue.
 */
package app.recording2;

import app.functions.TwoArgFunction;
import app.io.DownloadStream;
import app.util.LongCell;
import app.util.ObjectCell;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.util.Iterator;

// Suspension state of RecordingManager.downloadAndMerge.
public final class ArchiveWriteContinuation extends ContinuationImpl {
   public int I$1;
   public double D$0;
   public Object result;
   public int label;
   public Object L$0;
   public Object L$1;
   public TwoArgFunction L$2;
   public ObjectCell L$3;
   public ObjectCell L$4;
   public LongCell L$5;
   public LongCell L$6;
   public LongCell L$7;
   public ObjectCell L$8;
   public Closeable L$9;
   public FileOutputStream L$10;
   public Iterator L$11;
   public Closeable L$12;
   public Closeable L$13;
   public DownloadStream L$14;
   public byte[] L$15;
   public long J$0;
   public long J$1;
   public long J$2;
   public int I$0;
   /**
    * Passed back as the first argument because downloadAndMerge is static and takes its manager
    * explicitly.
    */
   public final RecordingManager recordingManager;

   public ArchiveWriteContinuation(RecordingManager recordingManager, ContinuationImpl completion) {
      super(completion);
      this.recordingManager = recordingManager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Keeps the awaited call's outcome for the resumed method to read.
      this.result = result;
      // Marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      return RecordingManager.downloadAndMerge(this.recordingManager, null, null, null, null, this);
   }
}
