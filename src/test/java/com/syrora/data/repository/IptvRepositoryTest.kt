/*
 * Tests IptvRepository over the app database and a CredentialStore made by reflection over plain
 * preferences. One test stores an M3U playlist and three channels and rebuilds the category
 * browser. It then checks that two feeds of the same channel fold into one browser row. The other
 * test checks profile naming and that the last profile cannot be deleted. After each test the
 * database is closed and the singleton cleared.
 */
package com.syrora.data.repository

import android.app.Application
import android.content.SharedPreferences
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvRepositoryTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.Companion.getDatabase(context)

    // The store's own factory needs the Android keystore, which Robolectric lacks.
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    private val repository = IptvRepository(db, credentials)

    @After
    fun close() {
        db.close()
        AppDatabase.instance = null
    }

    /**
     * Test channel in group News whose stream URL is derived from its id.
     */
    private fun channel(playlistId: String, id: String, name: String, order: Int) =
        ChannelEntity(id = id, playlistId = playlistId, name = name, groupName = "News", rawOrder = order, streamUrl = "http://127.0.0.1/$id.ts")

    @Test
    fun m3uPlaylistChannelsAreStoredAndGroupedForTheBrowser() = runBlocking {
        val id = repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
        repository.insertChannels(listOf(channel(id, "a", "BBC One HD", 0), channel(id, "b", "BBC One", 1), channel(id, "c", "CNN", 2)))

        assertEquals(listOf("Home"), repository.getAllPlaylists().map { it.displayName })
        // Channels come back in rawOrder: a, b, c.
        assertEquals(listOf("a", "b", "c"), repository.getChannelsByPlaylist(id).map { it.id })
        // Rebuilds the browser rows from the stored channels before they are read.
        repository.forceRebuildCategoryBrowser(id)
        // The two BBC One feeds become one browser row with two sources.
        val rows = repository.getAllBrowserItems(id, limit = 10)
        // BBC One HD and BBC One make one row with 2 sources, and CNN makes a row with 1.
        assertEquals(listOf(2, 1), rows.map { it.sourceCount })
    }

    @Test
    fun profileNamesAreUniqueIgnoringCaseAndTheLastProfileStays() = runBlocking {
        // A blank name for a kids profile becomes "Kids".
        val kids = repository.createProfile("  ", isKids = true)
        assertEquals("Kids", kids.displayName)
        // "KIDS" clashes with "Kids" when case is ignored, so creation throws.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { repository.createProfile("KIDS", isKids = false) } }
        // Kids is the only profile, so deleting it throws and it remains.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { repository.deleteProfile(kids.profileId) } }
        assertEquals(listOf("Kids"), db.profileDao().getAll().map { it.displayName })
    }
}
