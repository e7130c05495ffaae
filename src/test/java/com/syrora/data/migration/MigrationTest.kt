/*
 * Exercises moving sources, credentials and profiles from one install to another, both through the
 * pairing relay and through MigrationSnapshotManager directly. Each Install pairs an in-memory
 * database with its own credential store and a PairingClient that records the import summary it
 * reports. In the relay test the receiver creates a code, the sender completes pairing with it,
 * and then the receiver finishes receiving, in that order. The snapshot tests call create on the
 * sender and import on the receiver with no network involved. Sources the receiver already holds
 * are expected to be matched by address instead of being added again.
 */
package com.syrora.data.migration

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.database.PlaylistSourceType
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.prefs.AppPreferences
import device.pairing.MigrationRelay
import device.pairing.PairingClient
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * One simulated install; each needs a distinct preferences name so that the two credential
     * stores do not share entries.
     */
    private class Install(app: Application, name: String, relayUrl: String) {
        // Main-thread queries are allowed because the tests call DAO methods straight from
        // runBlocking on the test thread.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val credentials = CredentialStore(app.getSharedPreferences(name, Context.MODE_PRIVATE))
        var imported: MigrationSnapshotManager.ImportSummary? = null
        // The callback receives the summary of a received import, which the relay test compares
        // with the result of finishReceiving.
        val migration = PairingClient(MigrationSnapshotManager(db, AppPreferences(app), credentials), MigrationRelay(relayUrl)) { imported = it }
    }

    @Test
    fun migrationCodeSentFromOneInstallIsReceivedByAnother() {
        // The relay stub runs a local server for the length of the block, and use closes it when
        // the block ends.
        Stub("MigrationRelay.java").use { relay -> runBlocking {
            val sender = Install(app, "a_credentials", relay.baseUrl + "/api/migration")
            val receiver = Install(app, "b_credentials", relay.baseUrl + "/api/migration")
            sender.db.playlistDao().insert(PlaylistEntity("p1", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:81"))
            sender.credentials.save("p1", "ann", "s3cret")
            sender.db.profileDao().insert(ProfileEntity("kids", "Kids", true, 1, 1L, 1L))

            val offer = receiver.migration.createPairingCode()
            // The code is sent in groups of three digits split by spaces, so the sender is
            // expected to accept spaced input; includeApiKeys lets the password travel with the
            // snapshot.
            sender.migration.completePairing(offer.id.chunked(3).joinToString(" "), includeApiKeys = true)
            val summary = receiver.migration.finishReceiving(offer)

            assertEquals(listOf("p1"), summary.sourceIds)
            assertEquals(summary, receiver.imported)
            assertEquals("http://127.0.0.1:81", receiver.db.playlistDao().getById("p1")!!.serverUrl)
            // The password arrives in the receiver's own credential store because the sender
            // included its keys.
            assertEquals("s3cret", receiver.credentials.get("p1")!!.password)
            assertTrue(receiver.db.profileDao().getAll().any { it.profileId == "kids" && it.isKids })
            // The receiver deleted the session once it had imported the payload.
            assertThrows(IOException::class.java) { runBlocking { sender.migration.completePairing(offer.id, false) } }
        } }
    }

    @Test
    fun aSourceTheReceiverHoldsIsMatchedByItsServerAddress() = runBlocking {
        val sender = Install(app, "d_credentials", "http://127.0.0.1:9/api/migration")
        val receiver = Install(app, "e_credentials", "http://127.0.0.1:9/api/migration")
        sender.db.playlistDao().insert(PlaylistEntity("p1", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:81"))
        receiver.db.playlistDao().insert(PlaylistEntity("mine", "My panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:81"))
        val snapshots = MigrationSnapshotManager(receiver.db, AppPreferences(app), receiver.credentials)
        // The receiver's own id, mine, comes back instead of p1, since the Xtream source is
        // matched on its server address.
        assertEquals(listOf("mine"), snapshots.import(MigrationSnapshotManager(sender.db, AppPreferences(app), sender.credentials).create(false)).sourceIds)
        // The receiver keeps its own display name, and no second playlist is added.
        assertEquals(listOf("My panel"), receiver.db.playlistDao().getAllPlaylists().map { it.displayName })
    }

    @Test
    fun anM3uSourceTheReceiverHoldsIsMatchedByItsPlaylistAddress() = runBlocking {
        val sender = Install(app, "f_credentials", "http://127.0.0.1:9/api/migration")
        val receiver = Install(app, "g_credentials", "http://127.0.0.1:9/api/migration")
        sender.db.playlistDao().insert(PlaylistEntity("p1", "Home", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/list.m3u"))
        receiver.db.playlistDao().insert(PlaylistEntity("mine", "My list", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/list.m3u"))
        val snapshots = MigrationSnapshotManager(receiver.db, AppPreferences(app), receiver.credentials)
        assertEquals(listOf("mine"), snapshots.import(MigrationSnapshotManager(sender.db, AppPreferences(app), sender.credentials).create(false)).sourceIds)
    }

    @Test
    fun codeWithoutSixDigitsIsRefusedBeforeAnyRequest() {
        val manager = Install(app, "c_credentials", "http://127.0.0.1:9/api/migration").migration
        // No relay stub is started here, so a request would fail with a different error; the
        // IllegalArgumentException shows that the five-digit code is refused before any network
        // call.
        val error = assertThrows(IllegalArgumentException::class.java) { runBlocking { manager.completePairing("12-345", false) } }
        assertEquals("Enter the six-digit code from the receiving TV.", error.message)
    }
}
