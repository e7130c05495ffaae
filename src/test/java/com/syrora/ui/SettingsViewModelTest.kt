/*
 * Changes two audio settings through the settings view model, then checks three things. A newly
 * built preferences object must read the values back, the view model's state must show them, and
 * the audio-changed callback must have run once per setting.
 */
package com.syrora.ui

import android.app.Application
import com.syrora.data.export.ExportManager
import com.syrora.data.prefs.AppPreferences
import com.syrora.ui.settings.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun aPlaybackSettingIsReadBackByThePlayersPreferences() {
        var audioReconfigured = 0
        val vm = SettingsViewModel(rig.preferences, ExportManager(rig.context, rig.db, rig.preferences), rig.repository,
            onAudioConfigChanged = { audioReconfigured++ })
        vm.setAudioNightMode(true)
        vm.setAudioGainDb(6)

        // The player builds its audio chain from a fresh read of the same preferences.
        val playerPrefs = AppPreferences(rig.context)
        assertTrue(playerPrefs.audioNightMode)
        assertEquals(6, playerPrefs.audioGainDb)
        assertEquals(true to 6, vm.state.value.audioNightMode to vm.state.value.audioGainDb)
        // The count is two: one callback for the night-mode setter and one for the gain setter.
        assertEquals(2, audioReconfigured)
    }
}
