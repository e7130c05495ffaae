/*
 * Checks the Room database against a real file under Robolectric. The first test covers writes,
 * queries, the cascade on delete and the completion rule for watch progress. The second writes a
 * version 28 file by hand and checks what the migrations leave in it. The third checks that a
 * schema that differs is refused when the database opens. The tests share the database file and
 * the AppDatabase singleton, so the After method closes the instance and clears it.
 */
package com.syrora.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import app.database.AudioDelayState
import app.database.PlaylistSourceType
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    /**
     * Every channel is in playlist p1 with lastSeenGeneration 2, which matches the generation set
     * below.
     */
    private fun channel(id: String, order: Int, name: String = id) =
        ChannelEntity(id = id, playlistId = "p1", name = name, groupName = "News", rawOrder = order, lastSeenGeneration = 2)

    @Test
    fun storesPlaylistChannelsOverridesAndProgress() = runBlocking {
        val db = AppDatabase.Companion.getDatabase(context)
        db.playlistDao().insert(PlaylistEntity("p1", "Home", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/list.m3u"))
        // Inserted out of raw order, so the ordered query below shows that it sorts by raw order
        // and not by insertion.
        db.channelDao().insertAll(listOf(channel("p1_b", 1), channel("p1_a", 0)))
        db.overrideDao().upsert(OverrideEntity("p1_b", customName = "BBC", isFavorite = true))
        // A second sync stores the channels again; the override must survive it.
        db.channelDao().insertAll(listOf(channel("p1_b", 1, "B2"), channel("p1_a", 0)))
        db.playlistDao().updateSyncGeneration("p1", 2)

        assertEquals(2L, db.playlistDao().getById("p1")!!.syncGeneration)
        assertEquals(listOf("p1_a", "p1_b"), db.channelDao().getChannelsByPlaylist("p1").map { it.id })
        assertEquals("B2", db.channelDao().getById("p1_b")!!.name)
        // p1_b comes first because of its favourite override, although its raw order is later.
        assertEquals(listOf("p1_b", "p1_a"), db.channelDao().getFavoritesFirst("p1").map { it.id })
        assertEquals("BBC", db.overrideDao().getByChannelId("p1_b")!!.customName)
        val rows = db.channelQueryDao().observeChannelsWithOverrides("p1").first()
        // The joined query puts the favourite first too, so the override is read with its channel.
        assertEquals(listOf("p1_b", "p1_a"), rows.map { it.channel.id })

        db.profileDao().insert(ProfileEntity("kid", "Kid", isKids = true, displayOrder = 1, createdAt = 1, updatedAt = 1))
        db.watchProgressDao().upsert(WatchProgressEntity("movie1", positionMs = 600_000, durationMs = 3_600_000, lastWatchedTimestamp = 5, profileId = "kid"))
        // movie2 has 30 s left of 3600 s (99%), and movie1 is at 600 of 3600 s (about 17%); only
        // movie1 is expected in continue watching.
        db.watchProgressDao().upsert(WatchProgressEntity("movie2", positionMs = 3_570_000, durationMs = 3_600_000, lastWatchedTimestamp = 6, profileId = "kid"))
        assertEquals(listOf("kid"), db.profileDao().observeAll().first().map { it.profileId })
        // The nearly finished movie counts as watched and leaves "continue watching".
        assertTrue(db.watchProgressDao().getByItemId("kid", "movie2")!!.isCompleted)
        assertEquals(listOf("movie1"), db.watchProgressDao().observeContinueWatching("kid", false, 10).first().map { it.itemId })

        // Deleting the playlist takes its channels and their overrides with it.
        db.playlistDao().delete("p1")
        assertTrue(db.channelDao().getChannelsByPlaylist("p1").isEmpty())
        assertNull(db.overrideDao().getByChannelId("p1_b"))
    }

    @Test
    fun migratesVersion28DatabaseTo30() = runBlocking {
        // The file is named iptv.db, the name getDatabase opens, so the migrations run on this
        // file.
        val file = context.getDatabasePath("iptv.db").apply { parentFile!!.mkdirs() }
        // Builds the old schema from the current statements minus the two tables that changed.
        // Every statement that names those tables in backticks is left out, including their index
        // statements.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            AudioDelayState.SCHEMA.filterNot { it.contains("`epg_channels`") || it.contains("`recently_watched`") }.forEach(old::execSQL)
            // recently_watched as version 5 made it: one row per group, no profile.
            old.execSQL("CREATE TABLE `recently_watched` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `channelGroupId` INTEGER NOT NULL, `channelId` TEXT NOT NULL, `channelName` TEXT NOT NULL, `channelLogo` TEXT, `watchedTimestamp` INTEGER NOT NULL DEFAULT 0, `watchCount` INTEGER NOT NULL DEFAULT 1, FOREIGN KEY(`channelGroupId`) REFERENCES `channel_groups`(`groupId`) ON DELETE CASCADE)")
            // A unique group index allows only one row per channel group, as in the old layout.
            old.execSQL("CREATE UNIQUE INDEX `index_recently_watched_channelGroupId` ON `recently_watched` (`channelGroupId`)")
            old.execSQL("INSERT INTO playlists (playlistId, displayName, sourceType, lastSyncTimestamp, lastEpgSyncTimestamp, channelCount, syncGeneration) VALUES ('p1', 'Home', 'M3U', 0, 0, 0, 0)")
            // p1_h has a name of the form '## ... ##', and the migration step from 28 to 29 is
            // expected to remove it.
            old.execSQL("INSERT INTO channels (id, playlistId, name, groupName, rawOrder, lastSeenGeneration) VALUES ('p1_a', 'p1', 'One', 'News', 0, 0), ('p1_h', 'p1', '## SPORTS ##', 'Sports', 1, 0)")
            old.execSQL("INSERT INTO channel_groups (groupId, playlistId, displayName, lastSeenGeneration) VALUES (1, 'p1', 'One', 0), (2, 'p1', 'SPORTS', 0)")
            old.execSQL("INSERT INTO channel_group_sources (groupId, channelId) VALUES (1, 'p1_a'), (2, 'p1_h')")
            old.execSQL("INSERT INTO recently_watched (playlistId, channelGroupId, channelId, channelName, watchedTimestamp, watchCount) VALUES ('p1', 1, 'p1_a', 'One', 7, 3)")
            // Setting the user version to 28 makes Room run every migration from 28 up to the
            // current version when the file opens.
            old.version = 28
        }

        val db = AppDatabase.Companion.getDatabase(context)
        val watched = db.recentlyWatchedDao().getAll().single()
        // The migrated row takes the "household" profile and keeps its watch count of 3.
        assertEquals("household" to 3, watched.profileId to watched.watchCount)
        // Step 28 to 29 drops '##' header channels and the groups they leave empty.
        assertNull(db.channelDao().getById("p1_h"))
        // Group 2 held only the header channel, so it is dropped as well, and group 1 is the only
        // one left.
        assertEquals(listOf(1L), db.channelGroupDao().getByPlaylist("p1").map { it.groupId })
        // epg_channels exists only after migration; the search on "bbc" matches the "one|bbc one"
        // terms column.
        db.epgChannelDao().insertAll(listOf(EpgChannelEntity("p1", "one.uk", "One", "one|bbc one", 9)))
        assertEquals("one.uk", db.epgChannelDao().search("p1", "bbc", 5).single().epgId)
    }

    @Test(expected = IllegalStateException::class)
    fun refusesDatabaseWhoseSchemaDiffers() {
        val file = context.getDatabasePath("iptv.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            AudioDelayState.SCHEMA.forEach { old.execSQL(it.replace(", `catchupSource` TEXT DEFAULT NULL", "")) }
            old.version = 29
        }
        // getDatabase alone does not open the file; reading writableDatabase forces the open, the
        // migrations and the schema check that throws IllegalStateException.
        AppDatabase.Companion.getDatabase(context).openHelper.writableDatabase
    }
}
