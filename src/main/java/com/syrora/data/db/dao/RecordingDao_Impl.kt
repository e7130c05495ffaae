/*
 * Implements RecordingDao over the recordings table. Status is stored as text: finishRecording
 * writes RecordingStatus.name and the other queries compare against literal names, so those
 * literals must match the enum. A row leaves SCHEDULED for RECORDING through
 * beginScheduledRecording, or for FAILED through failSchedule, both guarded on status.
 * finishRecording then writes a final status without a guard.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus

class RecordingDao_Impl(private val db: RoomDatabase) : RecordingDao {
    /**
     * nullif(?, 0) turns an id of 0 into NULL so a new key is assigned, while a nonzero existing
     * id is replaced whole by OR REPLACE. single() returns the one result of the one-element batch
     * as the Long.
     */
    override suspend fun insert(recording: RecordingEntity) = db.writeAll(
        "INSERT OR REPLACE INTO `recordings` (`id`,`playlistId`,`channelId`,`channelName`,`title`,`description`,`startTime`,`endTime`,`filePath`,`fileSizeBytes`,`status`,`posterUrl`,`programId`,`paddingBeforeMs`,`paddingAfterMs`,`failReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        listOf(recording)
    ) { it.values() }.single()

    /**
     * values() fills the sixteen SET columns and id binds again for WHERE. OR ABORT fails on a
     * constraint conflict.
     */
    override suspend fun update(recording: RecordingEntity) {
        db.write(
            "UPDATE OR ABORT `recordings` SET `id` = ?,`playlistId` = ?,`channelId` = ?,`channelName` = ?,`title` = ?,`description` = ?,`startTime` = ?,`endTime` = ?,`filePath` = ?,`fileSizeBytes` = ?,`status` = ?,`posterUrl` = ?,`programId` = ?,`paddingBeforeMs` = ?,`paddingAfterMs` = ?,`failReason` = ? WHERE `id` = ?",
            *recording.values(), recording.id
        )
    }

    override suspend fun delete(id: Long) {
        db.write("DELETE FROM recordings WHERE id = ?", id)
    }

    override suspend fun getById(id: Long) = db.queryOne("SELECT * FROM recordings WHERE id = ?", id) { it.toRecording() }

    /**
     * There is no ORDER BY, so several RECORDING rows come back in no set order.
     */
    override suspend fun getActiveRecordings() =
        db.queryList("SELECT * FROM recordings WHERE status = 'RECORDING'") { it.toRecording() }

    override suspend fun getScheduledRecordings() =
        db.queryList("SELECT * FROM recordings WHERE status = 'SCHEDULED' ORDER BY startTime ASC") { it.toRecording() }

    override suspend fun getScheduledByProgramId(programId: Long) = db.queryOne(
        "SELECT * FROM recordings WHERE programId = ? AND status = 'SCHEDULED' LIMIT 1", programId
    ) { it.toRecording() }

    /**
     * Sorts oldest first by startTime, so the first entries are the earliest completed recordings.
     */
    override suspend fun getCompletedOldestFirst() =
        db.queryList("SELECT * FROM recordings WHERE status = 'COMPLETED' ORDER BY startTime ASC") { it.toRecording() }

    /**
     * Returns the paths of every recording, whatever its status.
     */
    override suspend fun getAllFilePaths() = db.queryList("SELECT filePath FROM recordings") { it.getString(0) }

    /**
     * Sums COMPLETED recordings only; scheduled, recording and failed rows are left out.
     */
    override suspend fun getTotalRecordedBytes() =
        db.queryOne("SELECT SUM(fileSizeBytes) FROM recordings WHERE status = 'COMPLETED'") { it.getLong(0) } ?: 0L

    override suspend fun updateFileSize(id: Long, bytes: Long) {
        db.write("UPDATE recordings SET fileSizeBytes = ? WHERE id = ?", bytes, id)
    }

    // Only a recording still SCHEDULED starts; one already started or cancelled is left alone.
    override suspend fun beginScheduledRecording(recordingId: Long, filePath: String, startTime: Long) =
        db.write("UPDATE recordings SET status = 'RECORDING', filePath = ?, startTime = ?, failReason = NULL WHERE id = ? AND status = 'SCHEDULED'", filePath, startTime, recordingId)

    /**
     * Has no status guard: status, endTime = finishedAt, size and failReason are written whatever
     * the row's current status.
     */
    override suspend fun finishRecording(id: Long, status: RecordingStatus, finishedAt: Long, fileSizeBytes: Long, failReason: String?) {
        db.write("UPDATE recordings SET status = ?, endTime = ?, fileSizeBytes = ?, failReason = ? WHERE id = ?", status.name, finishedAt, fileSizeBytes, failReason, id)
    }

    /**
     * Like beginScheduledRecording, it only touches a row still SCHEDULED, so one that already
     * began or ended keeps its status. write's Int goes back to the caller.
     */
    override suspend fun failSchedule(recordingId: Long, failReason: String, endTime: Long) =
        db.write("UPDATE recordings SET status = 'FAILED', failReason = ?, endTime = ? WHERE id = ? AND status = 'SCHEDULED'", failReason, endTime, recordingId)

    /**
     * Sorts newest first by startTime.
     */
    override fun observeAll() =
        db.observe(arrayOf("recordings"), "SELECT * FROM recordings ORDER BY startTime DESC") { it.toRecording() }

    override fun observeByPlaylist(playlistId: String) = db.observe(
        arrayOf("recordings"), "SELECT * FROM recordings WHERE playlistId = ? ORDER BY startTime DESC", playlistId
    ) { it.toRecording() }
}
