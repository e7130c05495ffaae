/*
 * Passes a recording and its URL to downloadStream with no state callback.
 */
package com.syrora.data.recording

import com.syrora.data.db.entity.RecordingEntity

private suspend fun RecordingManager.scheduledRecordingJob(
    started: RecordingEntity,
    streamUrl: String
) = downloadStream(started, streamUrl, null)
