package app.navigation

import addon.stremio.StremioAddon
import app.database.PlaylistSourceType
import com.syrora.SyroRaApp
import kotlinx.coroutines.CoroutineScope
import com.syrora.worker.SyncScheduler
import java.net.URI

/** Registers configured Stremio addons and prepares their local playlist shells. */
suspend fun stremioSyncAction(app: SyroRaApp, scope: CoroutineScope) {
        val registry = app.sourceRegistry
        val oldSources =
            registry.getAll().filter { it.id.startsWith("stremio:") }
        for (source in oldSources) registry.unregister(source.id)

        val prefs = app.preferences
        // Stremio counts as enabled when the preference was never set.
        val stremioEnabled = prefs.prefs.getBoolean("stremio_enabled", true)
        val enabledUrls =
            if (!stremioEnabled) emptySet()
            else
                prefs.getStremioAddonUrls()
                    .filterNot { prefs.getDisabledAddonUrls().contains(it) }
                    .map { it.trim().trimEnd('/').removeSuffix("/manifest.json") }
                    .toSet()
        val repo = app.repository

        val playlists =
            repo.getAllPlaylists().filter { it.sourceType == PlaylistSourceType.STREMIO }
        val stalePlaylists =
            playlists.filter { existing ->
                val existingPath = existing.serverUrl?.trimEnd('/')
                // Playlists with no server URL are always treated as stale.
                existingPath == null || existingPath !in enabledUrls
            }
        for (stale in stalePlaylists) {
            repo.deletePlaylist(stale.playlistId)
        }

        for (addonUrl in enabledUrls) {
            val source = StremioAddon(addonUrl)
            // A failing registration must not stop the playlist sync
            runCatching { app.sourceRegistry.register(source) }
            val existing =
                playlists.firstOrNull { it.serverUrl?.trimEnd('/') == addonUrl }
            val id =
                existing?.playlistId
                    ?: run {
                        // A URL that URI cannot parse, or that has no host, yields null here and
                        // the name "Stremio Addon".
                        val host = runCatching { URI(addonUrl).host }.getOrNull()
                        val name =
                            host?.removePrefix("www.")
                                ?.takeUnless { it.isBlank() }
                                ?.let { "Stremio \u2022 $it" }
                                ?: "Stremio Addon"
                        repo.getOrCreateStremioPlaylist(name, addonUrl, source.id)
                    }
            if (existing == null) {
                SyncScheduler.syncVodLibraryNow(app, id)
            }
        }
    }
