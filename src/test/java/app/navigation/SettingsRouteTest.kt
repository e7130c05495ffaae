/*
 * Runs each Settings section end to end on the started program. settings() starts the program,
 * keeps it in program so @After can close it, and opens one section. Each test then presses and
 * types through that section and checks what it leaves behind: preferences, database rows,
 * registered sources or activities started. Tests that talk to a server first swap the app's
 * client or manager for one aimed at a Stub's baseUrl, so Settings uses it from the moment it
 * opens.
 */
package app.navigation

import addon.stremio.StremioAddon
import android.app.Activity
import app.auth2.DeviceAuthFlow
import belrenix.api.BelreNixClient
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.entitlements.EntitlementClient
import app.recording.SurgeEntitlementManager
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelGroupEntity
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.Quality
import com.syrora.data.migration.MigrationSnapshotManager
import com.syrora.data.prefs.AppPreferences
import com.syrora.surgeserver.SurgeServerActivity
import com.syrora.ui.UiTestRig
import androidx.room.Room
import app.database.PlaylistSourceType
import device.pairing.MigrationRelay
import device.pairing.PairingClient
import java.io.File
import kotlinx.coroutines.runBlocking
import net.PrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Stub

/** The settings route from the program's start: home's Settings opens it, and each section's jobs run from it. */
@RunWith(RobolectricTestRunner::class)
class SettingsRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    /** Starts the program and opens Settings' [section], once it shows [text]. */
    private fun settings(section: String, text: String) = StartedProgram().also { program = it }.apply {
        // Home must show Settings before it can be pressed. Each later await gives the looper time
        // to compose the next screen, and the last one waits for the caller's text.
        await { "Settings" in shown() }
        act("Settings")
        await { section in shown() }
        act(section)
        await { text in shown() }
    }

    @Test
    fun homeOpensSettingsWhoseRepairRebuildsTheCategories() {
        // UiTestRig builds the channel rows; rig.db is closed once they are stored through the
        // app's repository.
        val rig = UiTestRig()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // Two channels in two groups, Docs and Sports, which is why the repair reports 2
            // rebuilt links.
            app.repository.insertChannels(listOf(rig.channel(id, "c1", "Nature Channel", "Docs", 0), rig.channel(id, "c2", "Sports One", "Sports", 1)))
        }
        rig.db.close()
        with(settings("Account & Entitlement", "Surge Server")) {
            act("Surge Server")
            // Robolectric only records the started Intent and does not switch screens, so the test
            // stays in Settings and goes on to another section.
            assertEquals(SurgeServerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            act("Library & Sync")
            await { "Repair category links" in shown() }
            act("Repair category links")
            await { "Rebuilt 2 category links." in shown() }
        }
    }

    @Test
    fun aPlaybackSwitchIsReadBackByThePlayersPreferences() {
        // Three changes on one screen: the levelling switch, the FHD quality choice and one gain
        // step, which the screen shows as 1 dB.
        with(settings("Playback & Audio", "Volume levelling")) {
            act("Volume levelling")
            act("FHD")
            act("More gain")
            await { "Audio gain: 1 dB" in shown() }
        }
        // A new AppPreferences reads back what Settings committed, the same way the player reads
        // its preferences.
        val player = AppPreferences(app)
        assertTrue(player.isVolumeLevelingEnabled)
        // Quality and gain are compared as one pair, FHD with 1 dB, so a single assertion covers
        // both.
        assertEquals(Quality.FHD to 1, player.preferredQuality to player.audioGainDb)
    }

    @Test
    fun aParentalPinSetInSettingsIsStoredAndTurnedOn() {
        with(settings("Parental Controls", "New PIN")) {
            type("2468", into = "New PIN")
            act("Set PIN")
            await { "A PIN is set" in shown() }
        }
        val prefs = AppPreferences(app)
        // The PIN is stored only as a hash, so it is checked with verifyPinAgainstHash rather than
        // compared as text. The enabled flag must be set too.
        assertTrue(prefs.parentalPinEnabled && AppPreferences.verifyPinAgainstHash("2468", prefs.parentalPinHash!!))
    }

    @Test
    fun hidingContinueWatchingInSettingsHidesItOnHomeOnly() {
        with(settings("Home Screen", "Continue watching")) { act("Continue watching") }
        // Home reads a fresh AppPreferences; the other rows keep their default.
        assertFalse(AppPreferences(app).showHomeContinueWatching)
        // With true as the fallback, this passes whether the key was never written or was written
        // as true.
        assertTrue(AppPreferences(app).prefs.getBoolean("home_recently_watched", true))
    }

    @Test
    fun aHiddenChannelIsRestored() {
        val groupId = runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // insert returns the new group's id, which hides the group and is passed out of
            // runBlocking for the check below.
            app.database.channelGroupDao().insert(ChannelGroupEntity(playlistId = id, displayName = "Nature Channel", lastSeenGeneration = 1)).also { app.repository.setGroupHidden(it, true) }
        }
        with(settings("Hidden Content", "Nature Channel")) {
            act("Restore")
            // The wait reads the database directly, so it passes only once Restore has written
            // isHidden as false.
            await { runBlocking { app.database.channelGroupDao().getById(groupId)!!.isHidden.not() } }
        }
    }

    @Test
    fun redeemingACodeIsRefusedAndTheTierStaysFree() = Stub("EntitlementApi.java").use { api ->
        app.entitlementManager = SurgeEntitlementManager(EntitlementClient(api.baseUrl + "/api/entitlements"),
            PrefsHolder().apply { prefs = app.getSharedPreferences("surge_entitlement_prefs", Context.MODE_PRIVATE) }, app)
        with(settings("Account & Entitlement", "Activation code")) {
            type("ABCD1234EFGH", into = "Activation code")
            act("Activate")
            await { "This service grants no access here." in shown() }
            // shown() is the failure message, so a wrong tier prints the whole screen.
            assertTrue(shown(), "Tier: Free" in shown())
        }
    }

    @Test
    fun aMigrationCodeIsReceivedAndSentFromSettings() = Stub("MigrationRelay.java").use { relay ->
        app.preferences.prefs.edit().putString("migration_relay_url", relay.baseUrl + "/api/migration").commit()
        // Other TVs: each its own database and credentials, over the same relay.
        val dbs = List(2) { Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build() }
        // Each client gets its own in-memory database, its own credential store (tv0 and tv1) and
        // a relay on the same base URL. sender and receiver are destructured from the two-item
        // list.
        val (sender, receiver) = dbs.mapIndexed { i, db -> PairingClient(MigrationSnapshotManager(db, AppPreferences(app), CredentialStore(app.getSharedPreferences("tv$i", 0))), MigrationRelay(relay.baseUrl + "/api/migration")) {} }
        // Only the sender's database holds a source, so the program's received migration reports 1
        // source.
        runBlocking { dbs[0].playlistDao().insert(PlaylistEntity("p1", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:81")) }
        with(settings("Backup & Restore", "Receive from another TV")) {
            act("Receive from another TV")
            // The await holds until a six-digit code appears; the code is then read from a fresh
            // shown().
            val code = Regex("Migration code: (\\d{6})").let { re -> await { re.find(shown()) != null }; re.find(shown())!!.groupValues[1] }
            // The other TV completes pairing with the code this screen shows, so the program
            // receives that TV's one source, p1.
            runBlocking { sender.completePairing(code, includeApiKeys = false) }
            await { "Migration complete: 1 sources" in shown() }

            // The roles reverse: the receiving TV creates the code and the program sends to it.
            // sourceIds shows that p1 travelled from the sender, through the program, to the
            // receiver.
            val offer = runBlocking { receiver.createPairingCode() }
            type(offer.id, into = "Code from the receiving TV")
            act("Send to another TV")
            await { "Migration sent securely." in shown() }
            assertEquals(listOf("p1"), runBlocking { receiver.finishReceiving(offer) }.sourceIds)
        }
        dbs.forEach { it.close() }
    }

    @Test
    fun anAddedStremioAddonIsRegisteredWithItsPlaylist() = Stub("StremioAddon.java", "stubs/data/stremio.tsv").use { addon ->
        with(settings("Media Integrations", "Addon URL")) {
            // Typed with a trailing slash. Both checks after this block expect the slash dropped:
            // the stored URL ends in /manifest.json, and the registered addon's baseUrl has none.
            type(addon.baseUrl + "/", into = "Addon URL")
            act("Add addon")
            // Waits on the repository rather than the screen: a playlist of the addon source type
            // whose serverUrl is the Stub's base URL.
            await { runBlocking { app.repository.getAllPlaylists() }.any { it.sourceType == PlaylistSourceType.STREMIO && it.serverUrl == addon.baseUrl } }
        }
        assertEquals(listOf(addon.baseUrl + "/manifest.json"), app.preferences.getStremioAddonUrls())
        assertEquals(listOf(addon.baseUrl), app.sourceRegistry.getAll().filterIsInstance<StremioAddon>().map { it.baseUrl })
    }

    @Test
    fun theSportsDbKeyTypedInSettingsIsStored() {
        // Typing alone is expected to store the key; no button is pressed.
        with(settings("Media Integrations", "SportsDB API key")) { type("123", into = "SportsDB API key") }
        assertEquals("123", AppPreferences(app).sportsDbApiKey)
    }

    @Test
    fun belreNixSignsInByDeviceCode() = Stub("BelreNix.java", "stubs/data/belrenix.tsv").use { api ->
        app.rdApiClient = BelreNixClient(api.baseUrl + "/rest/1.0", api.baseUrl + "/oauth/v2")
        app.rdLinkResolver = DeviceAuthFlow(app.rdApiClient)
        with(settings("Media Integrations", "Connect BelreNix")) {
            act("Connect BelreNix")
            // The code is any run of non-space characters after the label. It is awaited first,
            // then read again from a fresh shown().
            val code = Regex("BelreNix code: (\\S+)").let { re -> await { re.find(shown()) != null }; re.find(shown())!!.groupValues[1] }
            val form = FormBody.Builder().add("user_code", code).add("username", "erin").add("decision", "approve").build()
            // Posting the shown code with an approve decision to the Stub's /device endpoint plays
            // the part of a person approving elsewhere. The screen then turns connected.
            OkHttpClient().newCall(Request.Builder().url("${api.baseUrl}/device").post(form).build()).execute().close()
            await { "BelreNix: connected" in shown() }
        }
        // The token the client obtained must also be copied into the worker bridge's preferences
        // under rd_access_token.
        assertEquals(app.rdApiClient.accessToken!!, app.workerBridge.prefs.getString("rd_access_token", null))
    }

    @Test
    fun exportAndImportRunTheActivitysDocumentLaunchers() {
        val file = Uri.fromFile(File(app.filesDir, "backup.json"))
        with(settings("Backup & Restore", "Export settings")) {
            // Export runs first, so import has a file to read. No playlists were saved, so the
            // import reports 0.
            for ((button, done) in listOf("Export settings" to "Settings exported successfully", "Import settings" to "Imported: 0 playlists")) {
                act(button)
                // The picker that the activity's launcher starts gets the file back, as a person picking it would.
                val picker = shadowOf(activity).nextStartedActivityForResult.intent
                // Answering with RESULT_OK and the file's Uri as data returns the pick to the
                // launcher that started the picker.
                shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(file))
                await { done in shown() }
            }
        }
    }
}
