/*
 * Records live streams into .ts files under the app's private recordings directory, and keeps each
 * recording's database row in step with the download. Immediate and scheduled recordings both end
 * in downloadStream, which checks whether the response is an HLS playlist or raw MPEG-TS and hands
 * it to the matching writer. Four concurrent maps keyed by recording id (job, current HTTP call,
 * stop flag, bytes written) are shared between the writers and the stop and delete paths. Storage
 * is capped by counting completed plus in-flight bytes. A foreground service follows the number of
 * active jobs.
 */
package com.syrora.data.recording

import android.content.Context
import android.util.Log
import com.syrora.data.db.dao.RecordingDao
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import java.io.File
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.EOFException
import okhttp3.ResponseBody

/**
 * The default cap is 5 × 1024³ = 5,368,709,120 bytes, and it applies to completed and in-progress
 * recordings together.
 */
class RecordingManager @JvmOverloads constructor(
    private val context: Context,
    private val recordingDao: RecordingDao,
    private val maxStorageBytes: Long = 5L * 1024 * 1024 * 1024,
    internal val streamStore: ScheduledStreamStore = ScheduledStreamStore.getInstance(context)
) {
    /**
     * SupervisorJob keeps one recording's failure from cancelling its siblings, and the IO
     * dispatcher suits the blocking OkHttp execute and read calls made inside these coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One entry per running download, keyed by recording id. isRecording, getRecordingCount and
     * the foreground service count are all derived from this map's size.
     */
    private val activeJobs = ConcurrentHashMap<Long, Job>()
    /**
     * Holds only the most recent HTTP call for a recording, because playlist fetches and each HLS
     * segment overwrite it. Cancelling this entry unblocks whichever read is currently waiting.
     */
    private val activeCalls = ConcurrentHashMap<Long, Call>()
    /**
     * Set to true before a call is cancelled, so the writers and the catch block in downloadStream
     * treat the resulting exception or early end as a stop and not as a failure.
     */
    private val stoppingFlags = ConcurrentHashMap<Long, AtomicBoolean>()
    /**
     * Bytes written so far per running recording. getTotalRecordedBytes adds these to the stored
     * total so the cap also counts files that have not finished yet.
     */
    private val activeSizes = ConcurrentHashMap<Long, Long>()
    /**
     * Tracks whether the foreground service has been started, so start and stop are each issued
     * once per transition between zero and non-zero jobs.
     */
    private val serviceStarted = AtomicBoolean(false)

    /**
     * In OkHttp a read timeout of zero means no read timeout, so a live stream that stalls for a
     * long time is not cut off. Only connecting is limited, to 30 seconds.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.MINUTES)
        .build()

    /**
     * Created lazily, the first time a schedule is set or cancelled.
     */
    private val scheduler by lazy { RecordingScheduler(context) }

    fun isRecording(): Boolean = activeJobs.isNotEmpty()
    fun getRecordingCount(): Int = activeJobs.size

    /**
     * Frees space first, then inserts a RECORDING row and returns its id at once while the
     * download keeps running in the background. onStateChanged receives FAILED or COMPLETED from
     * the writers, but not for a user stop.
     */
    suspend fun startRecordingWithId(
        channelId: String,
        channelName: String,
        playlistId: String,
        streamUrl: String,
        title: String,
        description: String? = null,
        posterUrl: String? = null,
        onStateChanged: ((recordingId: Long, newStatus: RecordingStatus) -> Unit)? = null
    ): Long {
        enforceStorageLimit()

        val recordingsDir = getRecordingsDir()
        val timestamp = System.currentTimeMillis()
        // Combining the millisecond timestamp and the channel id keeps two recordings of different
        // channels started together from sharing a file.
        val fileName = "rec_${timestamp}_${channelId}.ts"
        val filePath = File(recordingsDir, fileName).absolutePath
        val now = System.currentTimeMillis()

        val entity = RecordingEntity(
            playlistId = playlistId,
            channelId = channelId,
            channelName = channelName,
            title = title,
            description = description,
            startTime = now,
            filePath = filePath,
            status = RecordingStatus.RECORDING,
            posterUrl = posterUrl
        )

        val insertedId = recordingDao.insert(entity)

        // The job is created lazily so it can be registered in activeJobs and stoppingFlags before
        // it runs. A download that failed instantly would otherwise clear its map entries in
        // finally before they were added, leaving a stale job behind.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            val insertedRecording = entity.copy(id = insertedId)
                downloadStream(
                    recording = insertedRecording,
                    streamUrl = streamUrl,
                    onStatusChanged = onStateChanged
                )
        }
        activeJobs[insertedId] = job
        stoppingFlags[insertedId] = AtomicBoolean(false)
        job.start()
        updateForegroundService()

        return insertedId
    }

    /**
     * The flag is set first, then the blocking call and the job are cancelled, so the exception
     * that cancellation raises inside downloadStream is taken as intentional. The row is then
     * marked COMPLETED with the file's length on disk. The flag is kept until that coroutine ends,
     * because downloadStream's finally leaves a set flag in place.
     */
    fun stopRecording(recordingId: Long) {
        stoppingFlags[recordingId]?.set(true)
        activeCalls[recordingId]?.cancel()
        activeCalls.remove(recordingId)
        activeJobs[recordingId]?.cancel()
        activeJobs.remove(recordingId)
        updateForegroundService()
        scope.launch {
            val recording = recordingDao.getById(recordingId)
            // A row that is missing, or that already ended as FAILED or COMPLETED, is left
            // untouched, and only the in-memory entries are dropped.
            if (recording == null || recording.status != RecordingStatus.RECORDING) {
                stoppingFlags.remove(recordingId)
                activeSizes.remove(recordingId)
                return@launch
            }
            val file = File(recording.filePath)
            val fileSize = if (file.exists()) file.length() else 0L
            recordingDao.finishRecording(
                id = recordingId,
                status = RecordingStatus.COMPLETED,
                finishedAt = System.currentTimeMillis(),
                fileSizeBytes = fileSize
            )
            enforceStorageLimit()
            stoppingFlags.remove(recordingId)
            activeSizes.remove(recordingId)
        }
    }

    fun stopAllRecordings() {
        // The keys are copied first, because stopRecording removes entries from activeJobs while
        // the loop runs.
        val ids = activeJobs.keys.toList()
        for (id in ids) {
            stopRecording(id)
        }
    }

    /**
     * Inserts a SCHEDULED row whose window is widened by the paddings, keeps the stream URL in
     * streamStore, and sets the alarm. For example, programStartMs 1,000,000 with paddingBeforeMs
     * 120,000 gives a startTime of 880,000.
     */
    suspend fun scheduleRecording(
        playlistId: String,
        channelId: String,
        channelName: String,
        title: String,
        description: String?,
        posterUrl: String?,
        programStartMs: Long,
        programEndMs: Long,
        programId: Long? = null,
        paddingBeforeMs: Long = 0,
        paddingAfterMs: Long = 0,
        streamUrl: String = ""
    ): Result<Long> {
        if (isDuplicateSchedule(channelId, programId, title)) {
            return Result.failure(RecordingException("Duplicate schedule"))
        }

        val entity = RecordingEntity(
            playlistId = playlistId,
            channelId = channelId,
            channelName = channelName,
            title = title,
            description = description,
            startTime = programStartMs - paddingBeforeMs,
            endTime = programEndMs + paddingAfterMs,
            filePath = "",
            status = RecordingStatus.SCHEDULED,
            posterUrl = posterUrl,
            programId = programId,
            paddingBeforeMs = paddingBeforeMs,
            paddingAfterMs = paddingAfterMs
        )

        val id = recordingDao.insert(entity)

        // If saving the URL or setting the alarm throws, all three steps are undone, so no orphan
        // row or alarm outlives a failed call.
        try {
            if (streamUrl.isNotBlank()) {
                streamStore.save(id, streamUrl)
            }
            scheduler.schedule(id, entity.startTime)
        } catch (e: Exception) {
            streamStore.remove(id)
            scheduler.cancel(id)
            recordingDao.delete(id)
            return Result.failure(RecordingException("Failed to schedule: ${e.message}"))
        }

        return Result.success(id)
    }

    /**
     * Returns false when the DAO finds no scheduled row for the program, and true after cancelling
     * the one it returns.
     */
    suspend fun cancelScheduleByProgramId(programId: Long): Boolean {
        val scheduled = recordingDao.getScheduledByProgramId(programId)
        if (scheduled != null) {
            cancelSchedule(scheduled.id)
            return true
        }
        return false
    }

    /**
     * The alarm and the stored URL are removed at once, and the row is deleted on the background
     * scope, so the row may still exist for a moment after this returns.
     */
    fun cancelSchedule(recordingId: Long) {
        scheduler.cancel(recordingId)
        streamStore.remove(recordingId)
        scope.launch {
            recordingDao.delete(recordingId)
        }
    }

    /**
     * When a programId is given, only programId and channel must match. Without one, the title and
     * channel must match. So a null-programId request with title "News" on channel "5" is a
     * duplicate of any scheduled "News" on "5", even one that has a programId.
     */
    suspend fun isDuplicateSchedule(channelId: String, programId: Long?, title: String?): Boolean {
        val scheduled = recordingDao.getScheduledRecordings()
        return scheduled.any { r ->
            r.channelId == channelId && (
                (programId != null && r.programId == programId) ||
                (programId == null && r.title == title)
            )
        }
    }

    /**
     * Called when a scheduled alarm fires and from reconcileSchedules. A missing row, or one that
     * is no longer SCHEDULED, is ignored.
     */
    suspend fun startScheduledRecording(recordingId: Long) {
        val recording = recordingDao.getById(recordingId) ?: return
        if (recording.status != RecordingStatus.SCHEDULED) return

        // An alarm firing more than 5 seconds before startTime only re-arms itself. At startTime
        // minus 4 seconds, the recording starts.
        if (System.currentTimeMillis() < recording.startTime - 5000) {
            scheduler.schedule(recordingId, recording.startTime)
            return
        }

        val recordingsDir = getRecordingsDir()
        val filePath = File(recordingsDir, "rec_scheduled_${recordingId}_${recording.channelId}.ts").absolutePath
        // The DAO reports a count of changed rows. Zero means the row was not moved into
        // recording, so this caller stops and no second download starts for the same id.
        val claimed = recordingDao.beginScheduledRecording(recordingId, filePath, System.currentTimeMillis())
        if (claimed == 0) return

        // The row is read again so the download sees the file path and state written by
        // beginScheduledRecording, not the stale copy read above.
        val startingRecording = recordingDao.getById(recordingId) ?: return
        val persistedStreamUrl = streamStore.get(recordingId)
        val streamUrl = persistedStreamUrl?.takeIf { it.isNotBlank() }
        if (streamUrl != null) {
            streamStore.remove(recordingId)
            val job = scope.launch(start = CoroutineStart.LAZY) {
                downloadStream(startingRecording, streamUrl)
            }
            activeJobs[recordingId] = job
            stoppingFlags[recordingId] = AtomicBoolean(false)
            job.start()
            updateForegroundService()
        } else {
            // Without a stored URL there is nothing to download, so the row is failed with a
            // reason instead of staying in recording forever.
            recordingDao.failSchedule(recordingId, "No stream URL", System.currentTimeMillis())
            streamStore.remove(recordingId)
        }
    }

    /**
     * Re-evaluates every scheduled row, for example after alarms were lost. A window that already
     * ended is failed, one that has begun starts now, and a future one has its alarm set again.
     */
    suspend fun reconcileSchedules() {
        val now = System.currentTimeMillis()
        for (entity in recordingDao.getScheduledRecordings()) {
            val endTime = entity.endTime
            when {
                endTime != null && endTime <= now -> {
                    recordingDao.failSchedule(entity.id, "Missed schedule", now)
                    scheduler.cancel(entity.id)
                    streamStore.remove(entity.id)
                }
                entity.startTime <= now -> startScheduledRecording(entity.id)
                else -> scheduler.schedule(entity.id, entity.startTime)
            }
        }
    }

    /**
     * activeJobs.size is read again here, so each caller passes the live count to the
     * notification.
     */
    private fun updateForegroundService() {
        val count = activeJobs.size
        if (count > 0) {
            if (serviceStarted.compareAndSet(false, true)) {
                RecordingForegroundService.start(context, count)
            } else {
                RecordingForegroundService.update(context, count)
            }
        } else {
            if (serviceStarted.compareAndSet(true, false)) {
                RecordingForegroundService.stop(context)
            }
        }
    }

    suspend fun getActiveRecordings(): List<RecordingEntity> {
        return recordingDao.getActiveRecordings()
    }

    /**
     * Stops any download without setting a stop flag, clears every in-memory entry, then deletes
     * the file and the row. A missing row leaves the file as it is, since its path is unknown.
     */
    suspend fun deleteRecording(recordingId: Long) {
        activeCalls[recordingId]?.cancel()
        activeCalls.remove(recordingId)
        activeJobs[recordingId]?.cancel()
        activeJobs.remove(recordingId)
        stoppingFlags.remove(recordingId)
        activeSizes.remove(recordingId)
        streamStore.remove(recordingId)
        val recording = recordingDao.getById(recordingId) ?: return
        File(recording.filePath).delete()
        recordingDao.delete(recordingId)
    }

    suspend fun getTotalRecordedBytes(): Long {
        // A null sum from the DAO, for example when no rows match, counts as zero.
        val completedBytes = recordingDao.getTotalRecordedBytes() ?: 0L
        val inFlightBytes = activeSizes.values.sum()
        return completedBytes + inFlightBytes
    }

    /**
     * Deletes completed recordings in the order the DAO returns them until the freed bytes reach
     * the excess. With a 5 GiB cap and 5.5 GiB total, 0.5 GiB must go, so files of 300 MB and then
     * 400 MB are both removed, freeing 700 MB.
     */
    suspend fun enforceStorageLimit() {
        val total = getTotalRecordedBytes()
        if (total <= maxStorageBytes) return

        val bytesToFree = total - maxStorageBytes
        var freed = 0L
        val candidates = recordingDao.getCompletedOldestFirst()

        for (recording in candidates) {
            if (freed >= bytesToFree) break
            File(recording.filePath).delete()
            // Freed space is counted from the stored size, not from the file on disk.
            freed += recording.fileSizeBytes
            recordingDao.delete(recording.id)
        }
    }

    /**
     * Runs inside the job's coroutine. Every outcome (HLS, TS, HTTP error, empty body, exception)
     * ends in finally, which drops the in-memory entries and refreshes the foreground service
     * count.
     */
    private suspend fun downloadStream(
        recording: RecordingEntity,
        streamUrl: String,
        onStatusChanged: ((recordingId: Long, newStatus: RecordingStatus) -> Unit)? = null
    ) {
        val recordingId = recording.id
        try {
            val request = Request.Builder().url(streamUrl).build()
            val call = httpClient.newCall(request)
            // Registered before execute so stopRecording can cancel this call even while it is
            // still connecting.
            activeCalls[recordingId] = call

            call.execute().use { response ->
                val contentType = response.header("Content-Type") ?: ""
                // After redirects this is the final request URL, and the playlist is given it as its
                // base.
                val resolvedUrl = response.request.url.toString()

                // HLS is detected from the header or URL before the status check, so this branch runs
                // whatever the status code.
                if (isHlsResponse(contentType, resolvedUrl)) {
                    // For an HLS response the whole manifest is read as text, and the media writer
                    // then fetches its own segments.
                    val playlistContent = response.body?.string()
                    if (playlistContent == null) {
                        finalizeFailed(recording, "Empty HLS manifest")
                        onStatusChanged?.invoke(recordingId, RecordingStatus.FAILED)
                        return@downloadStream
                    }
                    downloadHlsStream(recording, playlistContent, resolvedUrl, onStatusChanged)
                    return@downloadStream
                }

                if (!response.isSuccessful) {
                    finalizeFailed(recording, "HTTP ${response.code}")
                    onStatusChanged?.invoke(recordingId, RecordingStatus.FAILED)
                    return@downloadStream
                }

                val body: ResponseBody = response.body ?: run {
                    finalizeFailed(recording, "Empty response body")
                    onStatusChanged?.invoke(recordingId, RecordingStatus.FAILED)
                    return@downloadStream
                }

                body.source().use { source ->
                    val headerBuf = ByteArray(7)
                    // Seven bytes is the length of "#EXTM3U"; a shorter stream fails the recording
                    // here.
                    try { source.readFully(headerBuf) }
                    catch (_: EOFException) {
                        finalizeFailed(recording, "Stream too short for HLS sniff")
                        onStatusChanged?.invoke(recordingId, RecordingStatus.FAILED)
                        return@downloadStream
                    }

                    if (String(headerBuf, Charsets.US_ASCII) == "#EXTM3U") {
                        // The sniffed bytes were already consumed, so they are put back in front of
                        // the rest.
                        val fullContent = headerBuf.decodeToString() + source.readUtf8()
                        downloadHlsStream(recording, fullContent, resolvedUrl, onStatusChanged)
                        return@downloadStream
                    }

                    // Plain MPEG-TS
                    val rawStream = source.inputStream()
                    // The sniffed bytes go along separately because the source no longer holds them.
                    downloadTsStream(recording, headerBuf, rawStream, onStatusChanged)
                }
            }
        } catch (e: Exception) {
            // Skip failure handling when the recording is being stopped intentionally.
            val isIntentionalStop = stoppingFlags[recordingId]?.get() == true
            // A stopped recording gets no FAILED status or callback.
            if (isIntentionalStop) return
            Log.e("RecordingManager", "Recording failed for ${recording.id}", e)
            finalizeFailed(recording, e.message ?: "Unknown error")
            onStatusChanged?.invoke(recordingId, RecordingStatus.FAILED)
        } finally {
            activeCalls.remove(recordingId)
            activeJobs.remove(recordingId)
            activeSizes.remove(recordingId)
            updateForegroundService()
            // Only clean up flag if the recording ended on its own (not via user stop)
            if (stoppingFlags[recordingId]?.get() != true) {
                stoppingFlags.remove(recordingId)
            }
        }
    }

    /**
     * Copies the raw stream to disk in 8 KiB chunks, after first writing back the 7 sniffed bytes.
     * When the user stops, the cancelled call makes read throw, so the loop below ends through the
     * exception and not by reaching the end.
     */
    private suspend fun downloadTsStream(
        recording: RecordingEntity,
        sniffBuffer: ByteArray,
        initialInput: InputStream,
        onStatusChanged: ((recordingId: Long, newStatus: RecordingStatus) -> Unit)? = null
    ) {
        val outputFile = File(recording.filePath)
        outputFile.outputStream().use { output ->
            output.write(sniffBuffer)

            var totalBytesWritten = sniffBuffer.size.toLong()
            val buffer = ByteArray(8192)
            var lastProgressAt = 0L
            while (true) {
                val bytesRead = initialInput.read(buffer)
                if (bytesRead == -1) break

                output.write(buffer, 0, bytesRead)
                totalBytesWritten += bytesRead
                activeSizes[recording.id] = totalBytesWritten

                val now = System.currentTimeMillis()
                // Every 5 seconds or more, the size is saved and older recordings may be pruned.
                // If the total is still above the cap, which happens when this file alone pushes
                // it over, the recording is failed and its file deleted.
                if (now - lastProgressAt > 5000) {
                    recordingDao.updateFileSize(recording.id, totalBytesWritten)
                    lastProgressAt = now
                    enforceStorageLimit()
                    if (getTotalRecordedBytes() > maxStorageBytes) {
                        finalizeFailed(recording, "Storage limit exceeded")
                        onStatusChanged?.invoke(recording.id, RecordingStatus.FAILED)
                        return
                    }
                }
            }

            // A stopped recording is finished by stopRecording with the on-disk length, so it is
            // not written here a second time.
            if (stoppingFlags[recording.id]?.get() != true) {
                recordingDao.finishRecording(
                    id = recording.id,
                    status = RecordingStatus.COMPLETED,
                    finishedAt = System.currentTimeMillis(),
                    fileSizeBytes = totalBytesWritten
                )
                onStatusChanged?.invoke(recording.id, RecordingStatus.COMPLETED)
            }
        }
    }

    /**
     * Follows master playlists down to a media playlist, then downloads MPEG-TS segments in order
     * into one file. A live playlist, one without EXT-X-ENDLIST, is polled again until it ends,
     * stops, fails to refresh, or turns unsupported.
     */
    private suspend fun downloadHlsStream(
        recording: RecordingEntity,
        initialManifestText: String,
        manifestUrl: String,
        onStatusChanged: ((recordingId: Long, newStatus: RecordingStatus) -> Unit)? = null
    ) {
        var manifestText = initialManifestText
        var manifestBaseUrl = manifestUrl

        // Each round picks the highest-bandwidth variant and fetches it. Nested masters are
        // followed until a playlist has no EXT-X-STREAM-INF line.
        while (isMasterPlaylist(manifestText)) {
            val variantUrl = selectBestVariant(parseHlsVariants(manifestText, manifestBaseUrl))
            manifestText = fetchUrlWithTracking(variantUrl, recording.id)
            manifestBaseUrl = variantUrl
        }

        checkUnsupportedHlsFeatures(manifestText)?.let { reason ->
            finalizeFailed(recording, reason)
            onStatusChanged?.invoke(recording.id, RecordingStatus.FAILED)
            return
        }

        val outputFile = File(recording.filePath)
        var totalBytesWritten = 0L
        var lastDownloadedSequence = -1L
        var lastProgressAt = 0L
        var segmentFailure: String? = null

        outputFile.outputStream().use { output ->
            while (true) {
                val initialSequence = parseMediaSequence(manifestText)
                val segments = parseHlsSegments(manifestText, manifestBaseUrl)
                if (segments.isEmpty()) {
                    // An empty segment list counts as a failure only when nothing has been
                    // written. After some segments have been saved, it ends the loop and the
                    // recording completes.
                    if (totalBytesWritten == 0L) segmentFailure = "No HLS segments in manifest"
                    break
                }

                val isEvent = !manifestText.contains("#EXT-X-ENDLIST")
                val targetDuration = parseTargetDuration(manifestText)

                for ((index, segment) in segments.withIndex()) {
                    // Segments already written on an earlier pass of a live playlist are skipped.
                    val sequence = initialSequence + index
                    // With media sequence 100, a refreshed playlist listing 3 segments covers
                    // numbers 100 to 102. If 101 was the last one written, only 102 is fetched.
                    if (sequence <= lastDownloadedSequence) continue

                    val isStopping = stoppingFlags[recording.id]?.get() == true
                    if (isStopping) break

                    val request = Request.Builder().url(segment.url).build()
                    val call = httpClient.newCall(request)
                    activeCalls[recording.id] = call
                    // A non-2xx status or missing body throws out of this method to
                    // downloadStream's catch, which fails the whole recording. No single segment
                    // is retried.
                    call.execute().use { segResponse ->
                        if (!segResponse.isSuccessful) {
                            throw RecordingException("Segment $index HTTP ${segResponse.code}")
                        }
                        val segBody = segResponse.body
                            ?: throw RecordingException("Segment $index empty body")
                        val segBuffer = ByteArray(8192)
                        val segInput = segBody.source()
                        while (true) {
                            val bytesRead = segInput.read(segBuffer)
                            if (bytesRead == -1) break
                            output.write(segBuffer, 0, bytesRead)
                            totalBytesWritten += bytesRead
                            activeSizes[recording.id] = totalBytesWritten

                            val progressNow = System.currentTimeMillis()
                            if (progressNow - lastProgressAt > 5000) {
                                recordingDao.updateFileSize(
                                    recording.id, totalBytesWritten
                                )
                                lastProgressAt = progressNow
                                enforceStorageLimit()
                                if (getTotalRecordedBytes() > maxStorageBytes) {
                                    throw RecordingException("Storage limit exceeded")
                                }
                            }
                        }
                    }
                    lastDownloadedSequence = sequence
                }
                if (!isEvent) break

                if (stoppingFlags[recording.id]?.get() == true) break
                // The poll interval is half the target duration, kept between 1 and 30 seconds. A
                // target of 6 gives 3,000 ms, 1 gives 500 raised to 1,000, and 90 gives 45,000
                // lowered to 30,000.
                val refreshDelayMs = (targetDuration * 500).toLong().coerceIn(1_000L, 30_000L)
                delay(refreshDelayMs)

                // Re-fetch the live playlist, up to three attempts with a growing pause between them.
                var refreshed = false
                for (attempt in 1..3) {
                    try {
                        manifestText = fetchUrlWithTracking(manifestBaseUrl, recording.id)
                        refreshed = true
                        break
                    } catch (e: Exception) {
                        if (stoppingFlags[recording.id]?.get() == true) break
                        Log.w("RecordingManager", "HLS refresh attempt $attempt/3 failed", e)
                        // The pauses are 2 s after the first failure and 4 s after the second.
                        // There is no pause after the third.
                        if (attempt < 3) delay(attempt * 2000L)
                    }
                }
                if (!refreshed) {
                    segmentFailure = "HLS manifest refresh failed after 3 attempts"
                    break
                }
                // A refreshed playlist is checked again, because encryption or fMP4 can appear in
                // a later version of it.
                segmentFailure = checkUnsupportedHlsFeatures(manifestText)
                if (segmentFailure != null) break
            }
        }

        if (segmentFailure != null) {
            // A failure noticed while stopping is dropped, so stopRecording's COMPLETED status
            // stands.
            if (stoppingFlags[recording.id]?.get() == true) return
            finalizeFailed(recording, segmentFailure.orEmpty())
            onStatusChanged?.invoke(recording.id, RecordingStatus.FAILED)
            return
        }

        if (stoppingFlags[recording.id]?.get() != true) {
            recordingDao.finishRecording(
                id = recording.id,
                status = RecordingStatus.COMPLETED,
                finishedAt = System.currentTimeMillis(),
                fileSizeBytes = totalBytesWritten
            )
            onStatusChanged?.invoke(recording.id, RecordingStatus.COMPLETED)
        }
    }

    /**
     * Deletes the partial file, drops any stored stream URL and marks the row FAILED with size
     * zero. The message is not stored by this method.
     */
    private suspend fun finalizeFailed(recording: RecordingEntity, message: String) {
        val file = File(recording.filePath)
        if (file.exists()) file.delete()
        streamStore.remove(recording.id)
        recordingDao.finishRecording(
            id = recording.id,
            status = RecordingStatus.FAILED,
            finishedAt = System.currentTimeMillis(),
            fileSizeBytes = 0L
        )
    }

    /**
     * Matches case-insensitively on the content type or on URL fragments, so a server that labels
     * a playlist with a generic type is still caught by an m3u8 or hls marker in its URL.
     */
    private fun isHlsResponse(contentType: String, url: String): Boolean {
        val ct = contentType.lowercase()
        val lowerUrl = url.lowercase()
        return ct.contains("mpegurl") || ct.contains("m3u8") ||
            lowerUrl.contains(".m3u8") || lowerUrl.contains("/m3u8") ||
            lowerUrl.contains("format=m3u8") || lowerUrl.contains("type=hls")
    }

    private fun isMasterPlaylist(manifestText: String): Boolean {
        return manifestText.lines().any { it.trimStart().startsWith("#EXT-X-STREAM-INF") }
    }

    private data class HlsVariant(val url: String, val bandwidth: Long)

    /**
     * Each EXT-X-STREAM-INF line takes the next line that is neither blank nor a comment as its
     * URI. A missing or non-numeric BANDWIDTH counts as 0.
     */
    private fun parseHlsVariants(text: String, manifestUrl: String): List<HlsVariant> {
        val variants = mutableListOf<HlsVariant>()
        val lines = text.lines()
        var i = 0
        while (i < lines.size) {
            val line = lines[i].trim()
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                val attrs = line.substringAfter("#EXT-X-STREAM-INF:")
                val bandwidth = parseHlsAttr(attrs, "BANDWIDTH")?.toLongOrNull() ?: 0L
                var nextUrl: String? = null
                var j = i + 1
                while (j < lines.size) {
                    val candidate = lines[j].trim()
                    if (!candidate.startsWith("#") && candidate.isNotBlank()) {
                        nextUrl = candidate
                        break
                    }
                    j++
                }
                if (nextUrl != null) {
                    variants += HlsVariant(url = resolveHlsUrl(nextUrl, manifestUrl), bandwidth = bandwidth)
                }
                // Scanning goes on past the URI just used, so it is not read again as a line of
                // its own.
                i = j
            }
            i++
        }
        return variants
    }

    /**
     * Ties on bandwidth go to the first variant that maxByOrNull meets. An empty list throws a
     * RecordingException, which fails the recording through downloadStream.
     */
    private fun selectBestVariant(variants: List<HlsVariant>): String {
        return variants.maxByOrNull { it.bandwidth }?.url
            ?: variants.firstOrNull()?.url
            ?: throw RecordingException("No variants in master playlist")
    }

    private fun parseHlsAttr(attrStr: String, key: String): String? {
        val escaped = Regex.escape(key)
        // The quoted form is tried first, so commas inside quotes stay in the value. Anchoring the
        // key to the start or a comma keeps BANDWIDTH from matching inside AVERAGE-BANDWIDTH. For
        // BANDWIDTH=1280000,CODECS="avc1,mp4a", BANDWIDTH gives 1280000 and CODECS gives
        // avc1,mp4a.
        val regex = Regex("""(?:^|,)\s*$escaped\s*=\s*"([^"]*)"|(?:^|,)\s*$escaped\s*=\s*([^,]+)""")
        val match = regex.find(attrStr) ?: return null
        val quoted = match.groupValues[1]
        val unquoted = match.groupValues[2]
        return (quoted.ifEmpty { unquoted.trimEnd(',') }).takeIf { it.isNotBlank() }
    }

    private fun parseMediaSequence(manifest: String): Long {
        val regex = Regex("""#EXT-X-MEDIA-SEQUENCE:(\d+)""")
        // Without the tag the first segment is numbered 0.
        return regex.find(manifest)?.groupValues?.get(1)?.toLongOrNull() ?: 0L
    }

    private fun parseTargetDuration(manifest: String): Double {
        val regex = Regex("""#EXT-X-TARGETDURATION:(\d+)""")
        // Only whole-number durations match. Without a match the value is 10.0, which the poll
        // interval turns into 5 seconds.
        return regex.find(manifest)?.groupValues?.get(1)?.toDoubleOrNull() ?: 10.0
    }

    private data class HlsSegment(val url: String, val duration: Double)

    /**
     * Each URI line becomes one segment, carrying the duration of the EXTINF line before it. The
     * duration resets to 0 after use, so a URI without its own EXTINF gets 0.
     */
    private fun parseHlsSegments(manifest: String, baseUrl: String): List<HlsSegment> {
        val baseDir = baseUrl.substringBeforeLast('/')
        val segments = mutableListOf<HlsSegment>()

        var lastDuration = 0.0
        for (line in manifest.lines()) {
            val trimmed = line.trim()
            if (trimmed.startsWith("#EXTINF:")) {
                lastDuration = trimmed
                    .substringAfter("#EXTINF:")
                    .substringBefore(",")
                    .trim()
                    .toDoubleOrNull() ?: 0.0
            } else if (!trimmed.startsWith("#") && trimmed.isNotBlank()) {
                // Splitting on "/" gives the scheme, an empty part, then the host, so parts 0 and
                // 2 rebuild scheme//host for root-relative URIs.
                val url = resolveHlsUrl(trimmed, baseDir, baseUrl.split("/").let {
                    if (it.size >= 3) "${it[0]}//${it[2]}" else baseUrl
                })
                segments += HlsSegment(url = url, duration = lastDuration)
                lastDuration = 0.0
            }
        }
        return segments
    }

    /**
     * The base directory is everything before the last slash of the manifest URL, and the domain
     * is its scheme and host. Root-relative URIs use the domain, and plain relative ones use the
     * directory.
     */
    private fun resolveHlsUrl(url: String, manifestUrl: String): String {
        val baseDir = manifestUrl.substringBeforeLast('/')
        val urlParts = manifestUrl.split("/")
        val baseDomain = if (urlParts.size >= 3) "${urlParts[0]}//${urlParts[2]}" else manifestUrl
        return resolveHlsUrl(url, baseDir, baseDomain)
    }

    /**
     * An absolute http or https URI passes through unchanged. Anything else is simply joined, with
     * no handling of "..", query strings or protocol-relative forms.
     */
    private fun resolveHlsUrl(url: String, baseDir: String, baseDomain: String): String {
        return when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            url.startsWith("/") -> "$baseDomain$url"
            else -> "$baseDir/$url"
        }
    }

    /**
     * Returns the message for the first unsupported tag found, going line by line, or null when
     * the playlist has only plain MPEG-TS segments.
     */
    private fun checkUnsupportedHlsFeatures(manifest: String): String? {
        for (line in manifest.lines()) {
            val trimmed = line.trimStart()
            when {
                trimmed.startsWith("#EXT-X-KEY:") -> {
                    return "Encrypted HLS (EXT-X-KEY) is not supported"
                }
                trimmed.startsWith("#EXT-X-MAP:") -> {
                    return "fMP4 HLS (EXT-X-MAP) is not supported. Only MPEG-TS segments are supported."
                }
                trimmed.startsWith("#EXT-X-BYTERANGE:") -> {
                    return "Byte-range HLS (EXT-X-BYTERANGE) is not supported"
                }
            }
        }
        return null
    }

    /**
     * Blocking fetch of a playlist as text. The call is registered so a stop can interrupt it.
     * Non-2xx statuses and missing bodies throw, which the refresh loop retries and the
     * master-playlist loop passes up.
     */
    private fun fetchUrlWithTracking(url: String, recordingId: Long): String {
        val request = Request.Builder().url(url).build()
        val call = httpClient.newCall(request)
        activeCalls[recordingId] = call
        call.execute().use { response ->
            if (!response.isSuccessful) {
                throw RecordingException("HTTP ${response.code} fetching $url")
            }
            return response.body?.string()
                ?: throw RecordingException("Empty response from $url")
        }
    }

    /**
     * Kept under the app's private files directory and created on first use, so the recording
     * paths only resolve on this install.
     */
    private fun getRecordingsDir(): File {
        val dir = File(context.filesDir, "recordings")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * Meant to run before any new recording starts. Rows still marked active have no job in this
     * new process, so each one is failed and its partial file deleted. Then unreferenced .ts files
     * are swept.
     */
    suspend fun recoverOnStartup() {
        val activeRecordings = recordingDao.getActiveRecordings()
        val recoveredPaths = activeRecordings.map { it.filePath }.toHashSet()
        val now = System.currentTimeMillis()
        for (recording in activeRecordings) {
            val file = File(recording.filePath)
            if (file.exists()) file.delete()
            recordingDao.finishRecording(
                id = recording.id,
                status = RecordingStatus.FAILED,
                finishedAt = now,
                fileSizeBytes = 0L
            )
        }
        cleanupOrphanedFiles(recoveredPaths)
    }

    /**
     * Deletes every .ts file in the recordings directory whose absolute path is neither one of the
     * recovered paths nor a path the DAO still reports, so only files no row points to are
     * removed.
     */
    private suspend fun cleanupOrphanedFiles(recoveredPaths: Set<String>) {
        val dir = getRecordingsDir()
        if (!dir.exists()) return
        val dbPaths = recoveredPaths.toHashSet().apply {
            addAll(recordingDao.getAllFilePaths())
        }
        dir.listFiles()?.forEach { file ->
            if (file.isFile && file.name.endsWith(".ts") && !dbPaths.contains(file.absolutePath)) {
                file.delete()
            }
        }
    }

}
