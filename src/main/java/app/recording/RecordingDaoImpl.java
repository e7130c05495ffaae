/*
 * Implements the recordings data access over AppDatabase_Impl. Each write wraps a callable and the
 * caller's continuation in J0_2.M. Each one-shot read builds a query with its bind-slot count,
 * pairs it with a RecordingQuery, and passes both with a CancellationSignal to J0_2.L. The two
 * observe methods instead pass the query and the table list ["recordings"] to J0_2.H. The ten
 * reads use RecordingQuery variants 0 through 9, one each, and the adapters and statement holders
 * are created once in the constructor and shared by every call.
 */
package app.recording;

import android.os.CancellationSignal;

import app.settings.HashCombiner;
import app.download.RecordingStatus;
import app.tvmaze.AppUtils;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.AppDatabase_Impl;
import com.syrora.data.db.dao.RecordingDao;
import com.syrora.data.db.entity.RecordingEntity;

public final class RecordingDaoImpl implements RecordingDao {
   public final AppDatabase_Impl __db;
   public final EntityInsertAdapter2 __insertAdapterOfRecordingEntity;
   public final PlaylistRecordingUpdateAdapter __updateAdapterOfRecordingEntity;
   public final SharedStatements __preparedStmtOfDelete;
   public final SharedStatements __preparedStmtOfFailRecording;
   public final SharedStatements __preparedStmtOfFinishRecording;
   public final SharedStatements __preparedStmtOfMarkScheduledAsFailed;
   public final SharedStatements __preparedStmtOfMarkScheduledAsRecording;
   public final SharedStatements __preparedStmtOfUpdateFileSize;
   public final AppUtils __statementCache = new AppUtils(3);

   /**
    * Every adapter and statement holder is built over the same __db that the reads and writes use,
    * each with its own integer: 2 and 1 for the adapters and 15 through 20 for the six
    * SharedStatements.
    */
   public RecordingDaoImpl(AppDatabase_Impl __db) {
      this.__db = __db;
      this.__insertAdapterOfRecordingEntity = new EntityInsertAdapter2(this, __db, 2);
      this.__updateAdapterOfRecordingEntity = new PlaylistRecordingUpdateAdapter(this, __db, 1);
      this.__preparedStmtOfDelete = new SharedStatements(__db, 15);
      this.__preparedStmtOfFailRecording = new SharedStatements(__db, 16);
      this.__preparedStmtOfFinishRecording = new SharedStatements(__db, 17);
      this.__preparedStmtOfMarkScheduledAsFailed = new SharedStatements(__db, 18);
      this.__preparedStmtOfMarkScheduledAsRecording = new SharedStatements(__db, 19);
      this.__preparedStmtOfUpdateFileSize = new SharedStatements(__db, 20);
   }

   @Override
   public final Object beginScheduledRecording(final long recordingId, final String filePath, final long startTime, O4.d_2 continuation) {
      // The three recording-state writes share KeyedCountCallable but differ in argument order and
      // variant. This one passes (filePath, startTime, recordingId) with variant 1, failSchedule
      // passes (filePath, endTime, recordingId) with variant 2, and failRecording uses the
      // constructor without a variant and passes endTime before filePath.
      return J0_2.M(this.__db, new KeyedCountCallable(this, filePath, startTime, recordingId, 1), continuation);
   }

   @Override
   public final Object delete(final long id, O4.d_2 continuation) {
      // Only the id travels in the callable, as variant 3 of LongParamCallable.
      return J0_2.M(this.__db, new LongParamCallable(this, id, 3), continuation);
   }

   @Override
   public final Object failRecording(final long recordingId, final long endTime, final String filePath, O4.d_2 continuation) {
      return J0_2.M(this.__db, new KeyedCountCallable(this, endTime, filePath, recordingId), continuation);
   }

   @Override
   public final Object failSchedule(final long recordingId, final String filePath, final long endTime, O4.d_2 continuation) {
      return J0_2.M(this.__db, new KeyedCountCallable(this, filePath, endTime, recordingId, 2), continuation);
   }

   @Override
   public final Object finishRecording(final long recordingId, final RecordingStatus status, final long endTime, final long fileSize, final String filePath, O4.d_2 continuation) {
      // All six values go into one callable, and status is passed as the enum object rather than
      // its name.
      TimeRangeUpdateCallable reclass = new TimeRangeUpdateCallable(this, status, endTime, fileSize, filePath, recordingId);
      return J0_2.M(this.__db, reclass, continuation);
   }

   @Override
   public final Object getActiveRecordings(O4.d_2 continuation) {
      // The status filter is a literal in the SQL, so the query is declared with zero bind slots
      // and gets a fresh signal.
      androidx.room.A_2 query = androidx.room.A_2.f(0, "SELECT * FROM recordings WHERE status = 'RECORDING'");
      CancellationSignal signal = new CancellationSignal();
      RecordingQuery definition = new RecordingQuery(this, query, 4);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object getAllFilePaths(O4.d_2 continuation) {
      androidx.room.A_2 query = androidx.room.A_2.f(0, "SELECT filePath FROM recordings");
      CancellationSignal signal = new CancellationSignal();
      RecordingQuery definition = new RecordingQuery(this, query, 8);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object getById(final long id, O4.d_2 continuation) {
      // The query is declared with one slot; HashCombiner.bindLongWithSignal gets the query, slot
      // 1 and the id, and returns the signal used for this read.
      androidx.room.A_2 query = androidx.room.A_2.f(1, "SELECT * FROM recordings WHERE id = ?");
      CancellationSignal signal = HashCombiner.bindLongWithSignal(query, 1, id);
      RecordingQuery definition = new RecordingQuery(this, query, 0);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object getByStatus(final RecordingStatus status, O4.d_2 continuation) {
      androidx.room.A_2 query = androidx.room.A_2.f(1, "SELECT * FROM recordings WHERE status = ? ORDER BY startTime DESC");
      // Before status.name() dereferences status, it is passed to Y4.k_2.f with the label "value".
      // The slot then holds the enum constant's declared name, so a constant declared COMPLETED
      // binds as the text "COMPLETED".
      Y4.k_2.f("value", status);
      query.i(1, status.name());
      CancellationSignal signal = new CancellationSignal();
      RecordingQuery definition = new RecordingQuery(this, query, 3);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object getCompletedOldestFirst(O4.d_2 continuation) {
      androidx.room.A_2 query = androidx.room.A_2.f(0, "SELECT * FROM recordings WHERE status = 'COMPLETED' ORDER BY startTime ASC");
      CancellationSignal signal = new CancellationSignal();
      RecordingQuery definition = new RecordingQuery(this, query, 7);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object getScheduledByProgramId(final long programId, O4.d_2 continuation) {
      // LIMIT 1 returns at most one row even when several SCHEDULED rows share the programId, and
      // nothing orders them first.
      androidx.room.A_2 query = androidx.room.A_2.f(1, "SELECT * FROM recordings WHERE programId = ? AND status = 'SCHEDULED' LIMIT 1");
      CancellationSignal signal = HashCombiner.bindLongWithSignal(query, 1, programId);
      RecordingQuery definition = new RecordingQuery(this, query, 9);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object getScheduledRecordings(O4.d_2 continuation) {
      androidx.room.A_2 query = androidx.room.A_2.f(0, "SELECT * FROM recordings WHERE status = 'SCHEDULED' ORDER BY startTime ASC");
      CancellationSignal signal = new CancellationSignal();
      RecordingQuery definition = new RecordingQuery(this, query, 5);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object getTotalRecordedBytes(O4.d_2 continuation) {
      // SUM over no matching rows yields SQL NULL, not 0, so this read gets NULL when no COMPLETED
      // recording exists.
      androidx.room.A_2 query = androidx.room.A_2.f(0, "SELECT SUM(fileSizeBytes) FROM recordings WHERE status = 'COMPLETED'");
      CancellationSignal signal = new CancellationSignal();
      RecordingQuery definition = new RecordingQuery(this, query, 6);
      return J0_2.L(this.__db, signal, definition, continuation);
   }

   @Override
   public final Object insert(final RecordingEntity recording, O4.d_2 continuation) {
      // insert and update both use RecordingInsertCallable and differ only in the last argument: 1
      // here, 0 in update.
      RecordingInsertCallable reclass = new RecordingInsertCallable(this, recording, 1);
      return J0_2.M(this.__db, reclass, continuation);
   }

   @Override
   public final m5.g_2 observeAll() {
      androidx.room.A_2 query = androidx.room.A_2.f(0, "SELECT * FROM recordings ORDER BY startTime DESC");
      String[] tables = new String[]{"recordings"};
      RecordingQuery definition = new RecordingQuery(this, query, 2);
      // Unlike the one-shot reads, no continuation or cancellation signal is passed; J0_2.H
      // receives the database, false, the table list and the query definition.
      return J0_2.H(this.__db, false, tables, definition);
   }

   @Override
   public final m5.g_2 observeByPlaylist(final String playlistId) {
      androidx.room.A_2 query = androidx.room.A_2.f(1, "SELECT * FROM recordings WHERE playlistId = ? ORDER BY startTime DESC");
      // playlistId is bound as given, with no check like the one getByStatus applies to its
      // argument.
      query.i(1, playlistId);
      String[] tables = new String[]{"recordings"};
      RecordingQuery definition = new RecordingQuery(this, query, 1);
      return J0_2.H(this.__db, false, tables, definition);
   }

   @Override
   public final Object update(final RecordingEntity recording, O4.d_2 continuation) {
      RecordingInsertCallable reclass = new RecordingInsertCallable(this, recording, 0);
      return J0_2.M(this.__db, reclass, continuation);
   }

   @Override
   public final Object updateFileSize(final long id, final long bytes, O4.d_2 continuation) {
      // The callable receives the value before the key, (bytes, id), the reverse of this method's
      // own parameter order.
      GenerationUpdateCallable reclass = new GenerationUpdateCallable(this, bytes, id);
      return J0_2.M(this.__db, reclass, continuation);
   }
}
