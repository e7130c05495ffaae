/*
 * Checks how EpgMatcherService gives guide ids to channels that lack one, using channels of the
 * same playlist that already carry an epgId as match targets. Each test saves an M3U playlist
 * through IptvRepository, inserts guide and unmatched channels, runs matchChannelsToEpg on the
 * unmatched ones and reads the stored epgId and epgConfidence back. A channel whose override holds
 * a custom guide id is expected to stay untouched, and names that normalize to nothing must not
 * match.
 */
package com.syrora.data.epg

import android.app.Application
import android.content.SharedPreferences
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.OverrideEntity
import com.syrora.data.repository.IptvRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgMatcherServiceTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.Companion.getDatabase(context)
    /**
     * The constructor is reached by reflection with access forced, so the store can be built over
     * the test_credentials preferences file.
     */
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    private val repository = IptvRepository(db, credentials)

    @After
    fun close() {
        db.close()
        // Clearing the cached instance makes the next getDatabase call open a new database instead
        // of handing back the closed one.
        AppDatabase.instance = null
    }

    @Test
    fun unmatchedChannelsTakeGuideIdsByNameButCustomGuideIdsStay() = runBlocking {
        val id = repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
        fun ch(cid: String, name: String, epg: String?, order: Int) =
            ChannelEntity(id = cid, playlistId = id, name = name, groupName = "All", rawOrder = order, epgId = epg)
        repository.insertChannels(listOf(
            ch("guide1", "CNN", "cnn.us", 0), ch("guide2", "Discovery Channel", "discovery.us", 1),
            ch("a", "US: CNN HD", null, 2), ch("b", "Discovery Chanel", null, 3), ch("c", "CNN (HD)", null, 4), ch("d", "Weather Now", null, 5),
        ))
        repository.upsertOverride(OverrideEntity("c", customEpgId = "my.cnn"))
        val matcher = EpgMatcherService(repository)

        // Only the four channels without an epgId go in; the two guide channels serve as the
        // targets they are matched against.
        matcher.matchChannelsToEpg(id, repository.getChannelsByPlaylist(id).filter { it.epgId == null })

        val a = repository.getChannel("a")!!
        // A name with a prefix and a suffix, such as "US: CNN HD", is expected to match "CNN"
        // fully, so the confidence is exactly 1.0.
        assertEquals("cnn.us" to 1.0f, a.epgId to a.epgConfidence)
        val b = repository.getChannel("b")!!
        assertEquals("discovery.us", b.epgId)
        // The misspelt name matches only approximately, so its confidence must stay below a full
        // match but at or above 0.7.
        assertTrue(b.epgConfidence in 0.7f..0.99f)
        // Channel c would match CNN by name, but the custom guide id in its override is expected
        // to keep the matcher from writing one.
        assertNull(repository.getChannel("c")!!.epgId)
        assertNull(repository.getChannel("d")!!.epgId)
    }

    @Test
    fun namesThatNormalizeToNothingTakeNoGuideId() = runBlocking {
        val id = repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
        repository.insertChannels(listOf(
            ChannelEntity(id = "guide", playlistId = id, name = "Россия", groupName = "All", rawOrder = 0, epgId = "russia.ru"),
            ChannelEntity(id = "a", playlistId = id, name = "Первый канал", groupName = "All", rawOrder = 1),
        ))

        // Both names are expected to normalize to nothing, so their equality must not count as a
        // match.
        EpgMatcherService(repository).matchChannelsToEpg(id, listOf(repository.getChannel("a")!!))

        assertNull(repository.getChannel("a")!!.epgId)
    }
}
