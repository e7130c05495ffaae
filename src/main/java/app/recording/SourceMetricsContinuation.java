/*
 * Holds the state of a suspended SourceMetricsRecorder.record call so that it can be resumed. Its
 * fields keep the DAO, the key and six numeric arguments across suspension, and p() stores the
 * delivered result and calls record again with this object.
 */
package app.recording;

import app.metrics.SourceMetricsRecorder;

import com.syrora.data.db.dao.SourceMetricsDao;

public final class SourceMetricsContinuation extends Q4.c_2 {
   public SourceMetricsDao dao;
   public String key;
   public int firstInt;
   public int secondInt;
   public int thirdInt;
   public int fourthInt;
   public long firstLong;
   public long secondLong;
   public Object result;
   public int label;

   public SourceMetricsContinuation(O4.d_2 completion) {
      super(completion);
   }

   // Resumes the suspended metrics write with the delivered result
   @Override
   public final Object p(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets only the sign bit of label and leaves its other bits
      // unchanged. record then receives nulls and zeros for every argument, plus this object.
      this.label |= Integer.MIN_VALUE;
      return SourceMetricsRecorder.record(null, null, 0, 0, 0, 0, 0L, 0L, this);
   }
}
