/*
 * Restores a settings backup from a URI and mirrors the outcome into the owner's UI state. On
 * success it reads the affected preferences back so the screen matches the imported values, and it
 * builds a summary of the counts. On error it shows only the result's message.
 */
package app.settings2

import android.net.Uri
import app.backup.BackupManager.ImportResult
import kotlinx.coroutines.flow.update

class ImportSettingsLambda(
    private val owner: AccountViewModel,
    private val fileUri: Uri
) {
    suspend fun invoke() {
        val result = owner.exportManager.importBackup(fileUri)
        when (result) {
            is ImportResult.Success -> {
                owner.uiState.update {
                    // Each value is read back from preferences after the import. A default such as
                    // 3 for epg_zoom or 6 for sync_interval applies when the key is absent.
                    it.copy(
                        epgZoom = owner.settings.prefs.getFloat("epg_zoom", 3f),
                        syncIntervalHours = owner.settings.prefs.getInt("sync_interval", 6),
                        timezoneOffsetMinutes = owner.settings.prefs.getInt("tz_offset", 0),
                        lowRamBufferMode = owner.settings.prefs.getBoolean("low_ram", false),
                        preferredQuality = owner.settings.preferredQuality,
                        showDeadChannels = owner.settings.prefs.getBoolean("show_dead_channels", false),
                        exportMessage = buildString {
                            append("Imported: ")
                            append("${result.playlistsImported} playlists")
                            // The optional parts appear only for nonzero counts: 2 playlists with
                            // 1 reused and none needing credentials gives "Imported: 2 playlists
                            // (1 reused), ..." here.
                            if (result.playlistsReused > 0) append(" (${result.playlistsReused} reused)")
                            if (result.playlistsCredentialRequired > 0) append(", ${result.playlistsCredentialRequired} need credentials")
                            append(", ${result.overridesImported} overrides (pending)")
                            append(", ${result.watchProgressImported} watch progress")
                        },
                        needsCredentials = result.playlistsCredentialRequired > 0,
                        traktEnabled = owner.settings.traktEnabled,
                        traktScrobblingEnabled = owner.settings.prefs.getBoolean("trakt_scrobbling_enabled", true),
                        traktClientId = owner.settings.traktClientId,
                        traktClientSecret = owner.settings.traktClientSecret,
                        traktKeysConfigured = owner.hasTraktKeys(),
                        traktUsingBundledKeys = owner.traktKeysMissing()
                    )
                }
            }
            is ImportResult.Error -> {
                // Every field other than the message stays unchanged.
                owner.uiState.update { it.copy(exportMessage = "Import failed: ${result.message}") }
            }
        }
    }
}
