package app.repository

import androidx.room.withTransaction
import com.syrora.data.credentials.CredentialStore
import app.dao.PlexConnectionClient
import app.data.db.VodDaoImpl
import app.database.PlaylistSourceType
import app.dispatch.DefaultDispatcher
import app.functions.OneArgFunction
import app.model.JellyfinClient
import app.scope.AppScope
import app.state.CachedState
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.UserListEntity
import java.util.UUID

class PlaylistRepository(
    val database: AppDatabase,
    val credentialStore: CredentialStore,
    val settingsStore: PlexConnectionClient,
    val favoritesStore: JellyfinClient,
    val changeNotifier: VodDaoImpl?,
    val channelSource: OneArgFunction?,
    val defaultDispatcher: AppScope,
    val mutex: DefaultDispatcher
) {

    @Volatile
    var cachedState: CachedState? = null

    var cachedItems: List<Any> = emptyList()

    var cachedOtherItems: List<Any> = emptyList()

    suspend fun addPlexPlaylist(
        name: String,
        serverUrl: String,
        accessToken: String,
        connectionUrls: List<String>
    ): String {
        val playlistId = UUID.randomUUID().toString()
        // Credentials are stored under the new id before the row exists. If the insert throws,
        // they stay stored under an id that no playlist row uses. Plex passes the fixed username
        // "Plex".
        credentialStore.saveCredentials(playlistId, "Plex", accessToken)

        val dao = database.playlistDao()
        dao.insert(
            PlaylistEntity(
                playlistId = playlistId,
                name = name,
                sourceType = PlaylistSourceType.PLEX,
                serverUrl = serverUrl.trimEnd('/'),
                plexLibraryKey = "plex",
                plexConnectionUrlsJson = buildConnectionUrlsJson(serverUrl, connectionUrls)
            )
        )

        // When no notifier is supplied, the row is still inserted but no connection is signalled.
        changeNotifier?.markSourceConnected()

        return playlistId
    }

    /** Updates the timestamp of playlist [id] inside a database transaction. */
    suspend fun updateTimestamp(id: String, timestamp: Long) {
        database.withTransaction {
            database.playlistDao().updateTimestamp(id, timestamp)
        }
    }

    /**
     * Returns the id of the Stremio playlist whose server URL is [baseUrl] (without trailing
     * slashes), creating that playlist if none exists yet.
     */
    suspend fun getOrCreateStremioPlaylist(name: String, baseUrl: String, providerKey: String): String {
        val normalized = baseUrl.trimEnd('/')
        val existing = getAllPlaylists().firstOrNull {
            it.sourceType == PlaylistSourceType.STREMIO && it.serverUrl == normalized
        }
        if (existing != null) return existing.playlistId

        val playlistId = UUID.randomUUID().toString()
        val dao = database.playlistDao()

        dao.insert(
            PlaylistEntity(
                playlistId = playlistId,
                name = name,
                sourceType = PlaylistSourceType.STREMIO,
                serverUrl = normalized,
                plexLibraryKey = providerKey,
                plexConnectionUrlsJson = normalized
            )
        )

        changeNotifier?.markSourceConnected()

        return playlistId
    }

    /**
     * Creates a profile record and returns it.
     * Throws IllegalArgumentException if a profile with the same name (case-insensitive) already exists.
     */
    suspend fun createProfile(name: String, isKids: Boolean): ProfileEntity {
        val trimmed = name.trim().ifBlank { if (isKids) "Kids" else "New Profile" }

        // Enforce unique profile name (case-insensitive)
        val existing = database.profileDao().getAll()
        // The check runs against the trimmed or defaulted name. A second blank-named kids profile
        // collides with "Kids" and throws.
        if (existing.any { it.displayName.equals(trimmed, ignoreCase = true) }) {
            throw IllegalArgumentException("A profile named $trimmed already exists")
        }

        val now = System.currentTimeMillis()

        // The display order is one above the current maximum, or 0 when no profiles exist. Orders
        // 0 and 2 give 3.
        val profile = ProfileEntity(
            id = java.util.UUID.randomUUID().toString(),
            displayName = trimmed,
            isKidsProfile = isKids,
            displayOrder = existing.map { it.displayOrder }.maxOrNull()?.plus(1) ?: 0,
            createdAtMillis = now,
            updatedAtMillis = now
        )

        database.profileDao().insert(profile)

        return profile
    }

    /**
     * Create Surge server playlist. Returns playlist ID.
     */
    suspend fun addSurgeServerPlaylist(name: String): String {
        // A blank name throws IllegalArgumentException before anything is written. This source
        // stores no credentials and sends no change notification.
        require(name.isNotBlank())
        val id = java.util.UUID.randomUUID().toString()
        val dao = database.playlistDao()
        dao.insert(
            PlaylistEntity(
                playlistId = id,
                name = name,
                sourceType = PlaylistSourceType.SURGE_SERVER,
                plexLibraryKey = "surge_server",
            )
        )
        return id
    }

    /** Creates a named user list owned by [ownerId]. Returns the entity. */
    suspend fun createUserList(ownerId: String, name: String): UserListEntity {
        val trimmed = name.trim().ifBlank { "My List" }
        val now = System.currentTimeMillis()
        // The new list's display order equals the owner's current list count. Three lists give
        // order 3.
        val existing = database.userListDao().getLists(ownerId).size
        val list = UserListEntity(
            id = java.util.UUID.randomUUID().toString(),
            name = trimmed,
            ownerId = ownerId,
            displayOrder = existing,
            createdAtMillis = now,
            updatedAtMillis = now
        )
        database.userListDao().insertList(list)
        return list
    }

    suspend fun addXtreamPlaylist(
        name: String,
        serverUrl: String,
        username: String,
        password: String,
        expirationDate: Long?
    ): String {
        val playlistId = UUID.randomUUID().toString()

        // The credentials are keyed by the playlist id, so that id must exist before anything is
        // saved.
        credentialStore.saveCredentials(playlistId, username, password)

        val dao = database.playlistDao()
        dao.insert(
            PlaylistEntity(
                playlistId = playlistId,
                name = name,
                sourceType = PlaylistSourceType.XTREAM,
                serverUrl = serverUrl.trimEnd('/'),
                expirationDate = expirationDate
            )
        )

        changeNotifier?.markSourceConnected()

        return playlistId
    }

    /**
     * Searches across every playlist at once. A failing query yields an empty result instead of
     * throwing. When the all-sources query finds nothing, the playlists are searched one by one
     * until [limit] rows are collected; those rows are then reduced to one per group.
     */
    suspend fun searchAllSources(
        query: String,
        limit: Int,
        includeHidden: Boolean
    ): List<com.syrora.data.db.model.ChannelBrowserItem> {
        val rowDao = database.browserRowDao()

        // A thrown query is treated the same as an empty result, so either one falls through to
        // the per-playlist search.
        val fastPath = runCatching {
            if (includeHidden) rowDao.searchSafeAllSourcesIncludingHidden(query, limit)
            else rowDao.searchSafeAllSources(query, limit)
        }.getOrNull().orEmpty()
        // Fast-path rows are returned unchanged and are not reduced to one per group.
        if (fastPath.isNotEmpty()) {
            return fastPath
        }

        val combined = mutableListOf<com.syrora.data.db.model.ChannelBrowserItem>()
        for (playlist in database.playlistDao().getAllPlaylists()) {
            val rows = runCatching {
                if (includeHidden) rowDao.searchSafeIncludingHidden(playlist.playlistId, query, limit)
                else rowDao.searchSafe(playlist.playlistId, query, limit)
            }.getOrNull().orEmpty()
            combined.addAll(rows)
            // Stops once the raw count reaches the limit, before deduplication. With a limit of
            // 10, a first playlist that returns 10 rows from 2 groups ends the loop, and only 2
            // items are returned.
            if (combined.size >= limit) break
        }
        // Keeps the first row seen for each group, following the playlist order from the DAO. This
        // reduction is applied only to the fallback path.
        return combined
            .distinctBy { it.group.groupId }
            .take(limit)
    }
}
