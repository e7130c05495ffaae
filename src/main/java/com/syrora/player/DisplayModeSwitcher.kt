package com.syrora.player

import android.app.Activity
import android.util.Log
import android.view.Display
import android.view.WindowManager
import kotlin.math.abs

/**
 * Sélection du mode d'écran d'après le framerate du flux.
 *
 * Demande à la fenêtre le mode d'affichage dont la fréquence de
 * rafraîchissement correspond au framerate du flux, et rend ensuite
 * le choix au système.
 */
object DisplayModeSwitcher {

    private const val TAG = "DisplayModeSwitcher"

    // Écart maximal entre la fréquence du mode et le framerate visé.
    private const val MATCH_TOLERANCE_FPS = 0.01f

    /**
     * Applique à la fenêtre de [activity] le mode d'écran dont la fréquence
     * correspond à [targetFps]. Sans effet si l'activité ou le framerate est
     * nul ou ≤ 0, ou si aucun mode ne correspond.
     */
    fun requestModeFor(activity: Activity?, targetFps: Float?) {
        if (activity == null || targetFps == null || targetFps <= 0f) return
        try {
            val display = displayOf(activity) ?: return
            val supportedModes = display.supportedModes
            // This takes the first listed mode at that rate, whatever its resolution.
            val targetMode = supportedModes.firstOrNull { mode ->
                abs(mode.refreshRate - targetFps) <= MATCH_TOLERANCE_FPS
            } ?: return

            val window = activity.window ?: return
            val layout = window.attributes ?: return
            // Skips reassigning the attributes when the mode is already requested.
            if (layout.preferredDisplayModeId == targetMode.modeId) return

            layout.preferredDisplayModeId = targetMode.modeId
            // The layout must be assigned back to the window for the change to apply.
            window.attributes = layout
            Log.d(TAG, "Switched display to mode ${targetMode.modeId} @ ${targetMode.refreshRate} Hz")
        } catch (error: Throwable) {
            Log.w(TAG, "Could not request display mode for $targetFps fps", error)
        }
    }

    /**
     * Rend au système le choix du mode d'écran (aucune préférence).
     */
    fun restore(activity: Activity?) {
        if (activity == null) return
        try {
            val window = activity.window ?: return
            val layout = window.attributes ?: return
            // A preferred mode id of 0 means no preference, so the system chooses.
            if (layout.preferredDisplayModeId == 0) return
            layout.preferredDisplayModeId = 0
            window.attributes = layout
            Log.d(TAG, "Restored automatic display mode")
        } catch (error: Throwable) {
            Log.w(TAG, "Could not restore display mode", error)
        }
    }

    private fun displayOf(activity: Activity): Display? {
        val manager = activity.getSystemService(WindowManager::class.java) ?: return null
        return try {
            manager.defaultDisplay
        } catch (error: Throwable) {
            null
        }
    }
}
