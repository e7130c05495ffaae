package app.navigation

import com.syrora.SyroRaApp

public suspend fun RemoveSavedItemTask(app: SyroRaApp, recordingId: Long) {
    // Passes recordingId unchanged to the recording manager.
    app.getRecordingManager().startScheduledRecording(recordingId)
}
