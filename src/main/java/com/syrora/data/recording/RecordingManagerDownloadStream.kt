package com.syrora.data.recording

import android.util.Log
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.EOFException
import java.util.concurrent.atomic.AtomicBoolean

// ── Core streaming download ────────────────────────────────────────────────────

internal suspend fun RecordingManager.downloadStream(
    streamUrl: String,
    recording: RecordingEntity,
    onStateChanged: ((Long, RecordingStatus) -> Unit)?
) {
    val recordingId = recording.id
    try {
        val request = Request.Builder().url(streamUrl).build()
        val call = httpClient.newCall(request)
        activeCalls[recordingId] = call

        call.execute().use { response ->
            val contentType = response.header("Content-Type") ?: ""
            // After redirects this is the final request URL, and the playlist is given it as its
            // base.
            val resolvedUrl = response.request.url.toString()

            // HLS is detected from the header or URL before the status check, so this branch runs
            // whatever the status code.
            if (isHlsResponse(contentType, resolvedUrl)) {
                val playlistContent = response.body?.string()
                if (playlistContent == null) {
                    finalizeFailed(recording, "Empty HLS manifest")
                    onStateChanged?.invoke(recordingId, RecordingStatus.FAILED)
                    return@downloadStream
                }
                downloadHlsStream(recording, playlistContent, resolvedUrl, onStateChanged)
                return@downloadStream
            }

            if (!response.isSuccessful) {
                finalizeFailed(recording, "HTTP ${response.code}")
                onStateChanged?.invoke(recordingId, RecordingStatus.FAILED)
                return@downloadStream
            }

            val body: ResponseBody = response.body ?: run {
                finalizeFailed(recording, "Empty response body")
                onStateChanged?.invoke(recordingId, RecordingStatus.FAILED)
                return@downloadStream
            }

            body.source().use { source ->
                val headerBuf = ByteArray(7)
                // Seven bytes is the length of "#EXTM3U"; a shorter stream fails the recording
                // here.
                try { source.readFully(headerBuf) }
                catch (_: EOFException) {
                    finalizeFailed(recording, "Stream too short for HLS sniff")
                    onStateChanged?.invoke(recordingId, RecordingStatus.FAILED)
                    return@downloadStream
                }

                if (String(headerBuf, Charsets.US_ASCII) == "#EXTM3U") {
                    // The sniffed bytes were already consumed, so they are put back in front of
                    // the rest.
                    val fullContent = headerBuf.decodeToString() + source.readUtf8()
                    downloadHlsStream(recording, fullContent, resolvedUrl, onStateChanged)
                    return@downloadStream
                }

                // Plain MPEG-TS
                val rawStream = source.inputStream()
                // The sniffed bytes go along separately because the source no longer holds them.
                downloadTsStream(recording, headerBuf, rawStream, onStateChanged)
            }
        }
    } catch (e: Exception) {
        // Skip failure handling when the recording is being stopped intentionally.
        val isIntentionalStop = stoppingFlags[recordingId]?.get() == true
        // A stopped recording gets no FAILED status or callback.
        if (isIntentionalStop) return
        Log.e("RecordingManager", "Recording failed for ${recording.id}", e)
        finalizeFailed(recording, e.message ?: "Unknown error")
        onStateChanged?.invoke(recordingId, RecordingStatus.FAILED)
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
