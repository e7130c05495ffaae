/*
 * Contract for recordings: create, read, update and delete by id, status-filtered lists, file
 * bookkeeping, and status changes. beginScheduledRecording and failSchedule return the Int of an
 * update guarded on SCHEDULED status.
 */
package com.syrora.data.db.dao

import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import kotlinx.coroutines.flow.Flow

/** Room DAO; the database returns its implementation (see AppDatabase_Impl). */
interface RecordingDao {
    /**
     * Returns a Long from the insert; an id of 0 lets the database choose the key.
     */
    suspend fun insert(recording: RecordingEntity): Long
    suspend fun update(recording: RecordingEntity)
    suspend fun delete(id: Long)
    suspend fun getById(id: Long): RecordingEntity?
    suspend fun getActiveRecordings(): List<RecordingEntity>
    suspend fun getScheduledRecordings(): List<RecordingEntity>
    suspend fun getScheduledByProgramId(programId: Long): RecordingEntity?
    suspend fun getCompletedOldestFirst(): List<RecordingEntity>
    suspend fun getAllFilePaths(): List<String>
    suspend fun getTotalRecordedBytes(): Long
    suspend fun updateFileSize(id: Long, bytes: Long)
    suspend fun beginScheduledRecording(recordingId: Long, filePath: String, startTime: Long): Int
    /**
     * failReason defaults to null, which clears any earlier reason.
     */
    suspend fun finishRecording(id: Long, status: RecordingStatus, finishedAt: Long, fileSizeBytes: Long, failReason: String? = null)
    suspend fun failSchedule(recordingId: Long, failReason: String, endTime: Long): Int
    fun observeAll(): Flow<List<RecordingEntity>>
    fun observeByPlaylist(playlistId: String): Flow<List<RecordingEntity>>
}
