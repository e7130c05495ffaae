/*
 * Passes a recording, its stream URL and a status callback to downloadStream, unlike the scheduled
 * variant.
 */
package com.syrora.data.recording

import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus

private suspend fun RecordingManager.startRecordingWithIdJob(
    recording: RecordingEntity,
    streamUrl: String,
    onStateChanged: (Long, RecordingStatus) -> Unit
) = downloadStream(recording, streamUrl, onStateChanged)
