/*
 * Downloads a recording over OkHttp and routes the response either to HLS recording or to raw
 * stream recording. The call is registered under the recording id in shared maps, and the finally
 * block removes it again whatever the outcome. HLS is chosen first by content type and host, and
 * otherwise by the stream's first seven bytes. Each failure marks the entity failed and reports
 * FAILED, unless the recording's cancel flag is set.
 */
package app.recording2

import android.util.Log
import app.download.RecordingStatus
import com.syrora.data.db.entity.RecordingEntity
import okhttp3.Request
import java.io.EOFException
import java.net.SocketTimeoutException

internal suspend fun RecordingManager.recordingDownloadTask(
    url: String,
    entity: RecordingEntity,
    onProgress: ((Long, RecordingStatus) -> Unit)?
) {
    val recordingId = entity.id
    try {
        val request = Request.Builder().apply {
            url(url)
        }.build()
        val call = httpClient.newCall(request)
        // Stored under the recording id so the live call is reachable while it runs; finally
        // removes it.
        activeCalls[recordingId] = call

        call.execute().use { httpResponse ->
            val contentType = httpResponse.header("Content-Type").orEmpty()
            val urlHost = httpResponse.request.url.host

            val body = httpResponse.body
            // This check runs before isSuccessful, so an HLS response with a non-2xx code still
            // reaches recordHls.
            if (isHlsUrl(contentType, urlHost)) {
                if (body == null) {
                    markFailed(entity, "Empty HLS manifest")
                    onProgress?.invoke(recordingId, RecordingStatus.FAILED)
                    return
                }
                // Reads the whole manifest into memory at once.
                val manifestText = body.string()
                recordHls(entity, manifestText, urlHost, onProgress)
                return
            }

            if (!httpResponse.isSuccessful) {
                markFailed(entity, "HTTP ${httpResponse.code}")
                onProgress?.invoke(recordingId, RecordingStatus.FAILED)
                return
            }
            if (body == null) {
                markFailed(entity, "Empty response body")
                onProgress?.invoke(recordingId, RecordingStatus.FAILED)
                return
            }

            body.source().use { bufferedSource ->
                // Sniff the leading bytes: a playlist served without an HLS
                // content type still starts with "#EXTM3U".
                val sniff = ByteArray(7)
                try {
                    // Throws EOFException when fewer than 7 bytes arrive; a 5-byte body fails
                    // here.
                    bufferedSource.readFully(sniff)
                } catch (_: EOFException) {
                    markFailed(entity, "Stream too short for HLS sniff")
                    onProgress?.invoke(recordingId, RecordingStatus.FAILED)
                    return
                }
                if (String(sniff, Charsets.US_ASCII) == "#EXTM3U") {
                    // The 7 sniffed bytes are already consumed, so they are prepended to rebuild
                    // the full manifest.
                    val manifestText = String(sniff) + bufferedSource.readUtf8()
                    recordHls(entity, manifestText, urlHost, onProgress)
                    return
                }

                // The sniffed bytes are passed along so the raw recorder still gets the stream's
                // start.
                recordRawStream(entity, sniff, bufferedSource.inputStream(), onProgress)
            }
        }
    } catch (e: Exception) {
        // With the cancel flag set, the exception counts as cancellation: no failure mark and no
        // callback.
        val cancelled = cancelFlags[recordingId]?.get() == true
        if (!cancelled) {
            Log.e("RecordingManager", "Recording $recordingId interrupted (${e.javaClass.simpleName})")
            val message = when (e) {
                is SocketTimeoutException -> "Recording connection timed out"
                else -> e.message ?: "Unknown error"
            }
            markFailed(entity, message)
            onProgress?.invoke(recordingId, RecordingStatus.FAILED)
        }
    } finally {
        activeCalls.remove(recordingId)
        activeJobs.remove(recordingId)
        bytesByRecording.remove(recordingId)
        updateForegroundState()
        // A set cancel flag is kept and an unset one is removed.
        if (cancelFlags[recordingId]?.get() != true) cancelFlags.remove(recordingId)
    }
}
