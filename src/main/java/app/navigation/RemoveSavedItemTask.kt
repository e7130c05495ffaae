package app.navigation

import com.syrora.SyroRaApp

public suspend fun RemoveSavedItemTask(app: SyroRaApp, programId: Long) {
    // The guide's cancel-schedule: it passes the programme's id, as its schedule action stored it.
    app.getRecordingManager().cancelScheduleByProgramId(programId)
}
