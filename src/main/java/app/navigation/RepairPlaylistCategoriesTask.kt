package app.navigation

import com.syrora.SyroRaApp
import com.syrora.worker.SyncScheduler

public suspend fun RepairPlaylistCategoriesTask(app: SyroRaApp) {
    // Failures are swallowed, so a throw in an early step skips every later step, including sync
    // scheduling.
    runCatching {
        // Migrar datos incompatibles de versiones anteriores de la app
        app.getRepository().db.watchProgressDao().deleteLegacyEpisodeFormat()
        app.getRecordingManager().recoverOnStartup()
        if (app.getPreferences().prefs.getBoolean("category_repair_needed", false)) {
            for (playlist in app.getRepository().getAllPlaylists()) {
                app.getRepository().recoverMissingCategoryBrowser(playlist.playlistId)
            }
            // Cleared only after every playlist is repaired, so a failure leaves it set.
            app.getPreferences().prefs.edit().putBoolean("category_repair_needed", false).apply()
        }
        // Reprogramar siempre la sincronización en segundo plano
        SyncScheduler.schedulePeriodic(app)
    }
}
