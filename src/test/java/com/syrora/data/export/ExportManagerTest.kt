/*
 * Round-trips data through ExportManager's JSON backup and checks how importFromJson merges it
 * into a database. The first test exports a playlist, a channel, an override and watch progress,
 * deletes the database file, restores, and inspects each table. The second imports a backup over
 * the same playlist it came from. The third feeds in a hand-written backup whose M3U playlist id
 * is unknown locally. Import results are compared as whole ImportResult.Success values, so any
 * change in their fields shows up here.
 */
package com.syrora.data.export

import android.app.Application
import android.net.Uri
import app.database.PlaylistSourceType
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.prefs.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExportManagerTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        // Closing and clearing the cached instance keeps each test from reusing a database the
        // previous one left open.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @Test
    fun backupRestoresIntoAnEmptyDatabase() = runBlocking {
        val file = Uri.fromFile(File(context.cacheDir, "backup.json"))
        var db = AppDatabase.Companion.getDatabase(context)
        db.playlistDao().insert(PlaylistEntity("p1", "Home", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:8080"))
        db.channelDao().insertAll(listOf(ChannelEntity(id = "p1_7", playlistId = "p1", name = "News", groupName = "All", rawOrder = 0)))
        db.overrideDao().upsert(OverrideEntity("p1_7", customName = "My News", isFavorite = true))
        db.watchProgressDao().upsert(WatchProgressEntity("movie1", positionMs = 60_000, durationMs = 600_000, lastWatchedTimestamp = 1))
        ExportManager(context, db, AppPreferences(context)).exportToJson(file)

        db.close()
        AppDatabase.instance = null
        // Closing the database, clearing the cached instance and deleting the database file make
        // the restore run into an empty store, as on a fresh device.
        context.deleteDatabase("iptv.db")
        db = AppDatabase.Companion.getDatabase(context)
        val result = ExportManager(context, db, AppPreferences(context)).importFromJson(file)

        assertEquals(ExportManager.ImportResult.Success(true, 1, 0, 1, 1, 1), result)
        // The test expects a restored Xtream playlist to be flagged as needing its credentials
        // again.
        assertEquals(true, db.playlistDao().getById("p1")!!.credentialRequired)
        assertEquals(60_000L, db.watchProgressDao().getAll().single().positionMs)
        // Fields exported as JSON null come back as null, not as the text "null".
        assertNull(db.playlistDao().getById("p1")!!.epgUrl)
        assertNull(db.watchProgressDao().getAll().single().seriesName)
        // The override waits until the channel comes back with the next sync.
        assertEquals("My News", db.pendingOverrideDao().getForPlaylist("p1").single().customName)
    }

    @Test
    fun backupRestoresOverThePlaylistItStillHolds() = runBlocking {
        val file = Uri.fromFile(File(context.cacheDir, "same-device.json"))
        val db = AppDatabase.Companion.getDatabase(context)
        db.playlistDao().insert(PlaylistEntity("p1", "Home", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/list.m3u"))
        ExportManager(context, db, AppPreferences(context)).exportToJson(file)
        val result = ExportManager(context, db, AppPreferences(context)).importFromJson(file)

        // Restoring over the playlist the database still holds is expected to leave a single p1,
        // not a duplicate.
        assertEquals(ExportManager.ImportResult.Success(true, 1, 1, 0, 0, 0), result)
        assertEquals(listOf("p1"), db.playlistDao().getAllPlaylists().map { it.playlistId })
    }

    @Test
    fun anM3uEntryWhoseIdIsGoneReconnectsToThePlaylistWithItsAddress() = runBlocking {
        val file = File(context.cacheDir, "m3u-backup.json")
        // The backup names a playlist id the database lacks, but its m3uUrl equals that of the
        // local playlist.
        file.writeText("""{"version":1,"playlists":[{"playlistId":"gone","displayName":"Home","sourceType":"M3U","m3uUrl":"http://127.0.0.1/list.m3u"}]}""")
        val db = AppDatabase.Companion.getDatabase(context)
        db.playlistDao().insert(PlaylistEntity("local", "Home", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/list.m3u"))
        val result = ExportManager(context, db, AppPreferences(context)).importFromJson(Uri.fromFile(file))

        assertEquals(ExportManager.ImportResult.Success(false, 1, 1, 0, 0, 0), result)
        // The entry is folded into the local playlist by its address, so no playlist with the id
        // gone is created.
        assertEquals(listOf("local"), db.playlistDao().getAllPlaylists().map { it.playlistId })
    }
}
