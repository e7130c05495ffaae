/*
 * Seeds the app's repository with playlists, channels and programmes, launches the program and
 * opens the guide through Live TV and Guide. The scenarios are XMLTV import, catch-up playback
 * from a panel timeshift, scheduling and cancelling a recording, the Favorites scope, the parental
 * PIN and hidden channels. Matching channels to guides is covered as well. openGuide assigns
 * program so that close() runs after every test, and it closes the rig's own database because all
 * data goes through the app's repository. Where a test needs a guide or a stream over the network,
 * the file-server stub serves files from a temporary folder.
 */
package app.navigation

import android.app.AlarmManager
import androidx.media3.common.Player
import app.player.writeSilentWav
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.recording.ScheduledStreamStore
import com.syrora.data.sync.EpgSyncService
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.Stub
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** The guide, its catch-up, recording, scope filter and guide matching from the program's start: home's Live TV, then the live browser's Guide, then the guide's Match guide. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class GuideRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    /**
     * A fresh folder for each test, removed afterwards. Tests that serve files write into it
     * before their stub starts.
     */
    @get:Rule val folder = TemporaryFolder()
    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp
    /**
     * Used for its channel builder and its waits; its database is closed in openGuide.
     */
    private val rig = UiTestRig()
    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    /**
     * Every test seeds its data first and then calls this, so the program starts with the data in
     * place. Match guide appearing shows that the guide has loaded.
     */
    private fun openGuide() = StartedProgram().also { program = it }.apply {
        rig.db.close()
        await { "Live TV" in shown() }
        act("Live TV")
        await { "Guide" in shown() }
        act("Guide")
        await { "Match guide" in shown() }
    }

    @Test
    fun theGuideShowsTheImportedProgrammesAtTheirTimes() {
        // A guide served by the file host, with one programme on now and the next after it.
        val now = System.currentTimeMillis() / 60_000 * 60_000
        // XMLTV times are written as yyyyMMddHHmmss plus an offset, formatted in UTC so the text
        // does not depend on the machine's time zone. now is rounded down to a whole minute, so
        // the displayed start times match exactly.
        val xmltv = SimpleDateFormat("yyyyMMddHHmmss Z").apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun programme(start: Long, stop: Long, title: String) =
            """<programme start="${xmltv.format(Date(start))}" stop="${xmltv.format(Date(stop))}" channel="news.one"><title>$title</title></programme>"""
        // One channel and two back-to-back programmes. The first began 20 minutes ago and ends in
        // 10. The next runs from then until 40 minutes from now, which makes it 30 minutes long.
        folder.newFile("guide.xml").writeText("""<tv><channel id="news.one"><display-name>News One</display-name></channel>""" +
            programme(now - 1_200_000, now + 600_000, "Morning News") + programme(now + 600_000, now + 2_400_000, "Weather") + "</tv>")
        Stub("FileServer.java", folder.root.path).use { host ->
            runBlocking {
                // The guide's address is the fourth argument. The channel's epgId news.one ties
                // the channel to the XMLTV channel id.
                val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, host.baseUrl + "/guide.xml")
                app.repository.insertChannels(listOf(rig.channel(id, "c1", "News One", "News", 0).copy(epgId = "news.one")))
                app.repository.forceRebuildCategoryBrowser(id)
                // The guide import as the EPG sync job runs it.
                EpgSyncService(app.repository, app.credentialStore, app.sourceRegistry).syncAll(id)
            }
        }
        // The guide shows times in the device's short local format, so the expected strings are
        // built the same way.
        val time = DateFormat.getTimeInstance(DateFormat.SHORT)
        with(openGuide()) {
            // Each row shows the start time and then the title.
            await { shown().let { "${time.format(Date(now - 1_200_000))} Morning News" in it && "${time.format(Date(now + 600_000))} Weather" in it } }
            // Choosing the row plays the channel, whose player tells what is on now and next.
            act("News One")
            await { shown().let { "Now: Morning News" in it && "Next: Weather" in it } }
        }
    }

    @Test
    fun anEndedProgrammeOnAnXtreamCatchupChannelPlaysFromThePanelsTimeshift() {
        // The timeshift path is a file the file server serves, holding a silent WAV so the player
        // can reach the ready state.
        writeSilentWav(File(folder.newFolder("streaming"), "timeshift.php"))
        val now = System.currentTimeMillis() / 60_000 * 60_000
        // The programme started 50 minutes ago and ended 5 minutes ago, so it is over and 45
        // minutes long, the duration expected in the URL.
        val start = now - 50 * 60_000L
        Stub("FileServer.java", folder.root.path).use { panel ->
            runBlocking {
                val id = app.repository.saveXtreamPlaylist("Panel", panel.baseUrl, "alice", "secret", null)
                // Stream id 101 and the catch-up flag give the guide what it needs to build a
                // timeshift address for the ended programme.
                app.repository.insertChannels(listOf(rig.channel(id, "x101", "News One", "News", 0).copy(epgId = "news.one", sourceStreamId = "101", hasCatchup = true)))
                app.repository.forceRebuildCategoryBrowser(id)
                app.repository.insertPrograms(listOf(ProgramEntity(playlistId = id, epgId = "news.one", title = "Morning News", startTime = start, endTime = now - 5 * 60_000L)))
            }
            with(openGuide()) {
                val programme = "${DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(start))} Morning News"
                await { programme in shown() }
                act(programme)

                // The catch-up player plays the panel's timeshift of the channel's stream from the programme's start (UTC) for its 45 minutes.
                val utc = SimpleDateFormat("yyyy-MM-dd:HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
                // The start is formatted in UTC as the date followed by hours, minutes and
                // seconds, all joined by colons.
                val url = "${panel.baseUrl}/streaming/timeshift.php?username=alice&password=secret&stream=101&start=${utc.format(Date(start))}&duration=45"
                // The half-second recording may already have played to its end.
                await {
                    // Requires an exact match on the current item's URI. It accepts ready or
                    // ended, since the short file may finish before the check.
                    players().firstOrNull()?.let { it.currentMediaItem?.localConfiguration?.uri.toString() == url && it.playbackState >= Player.STATE_READY } == true
                }
                // Confirms that the file actually decoded, with no player error.
                assertEquals(null, players().first().playerError)
            }
        }
    }

    @Test
    fun aFutureProgrammeIsScheduledToRecordWithItsStreamAndCancelledByChoosingItAgain() {
        // A programme starting an hour from now on a whole minute, lasting 30 minutes.
        val start = System.currentTimeMillis() / 60_000 * 60_000 + 3_600_000
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertChannels(listOf(rig.channel(id, "c1", "News One", "News", 0).copy(epgId = "news.one")))
            app.repository.forceRebuildCategoryBrowser(id)
            app.repository.insertPrograms(listOf(ProgramEntity(playlistId = id, epgId = "news.one", title = "Late News", startTime = start, endTime = start + 1_800_000)))
        }
        val dao = app.database.recordingDao()
        with(openGuide()) {
            val programme = "${DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(start))} Late News"
            await { programme in shown() }
            act(programme)
            await { "Schedule Recording" in shown() }
            act("+") // starts 5 minutes earlier
            act("Schedule")
            // The row is inserted before its stream is stored.
            await { runBlocking { dao.getScheduledRecordings() }.any { ScheduledStreamStore.getInstance(app).get(it.id) != null } }
            // single() also fails if Schedule stored more than one row.
            val scheduled = runBlocking { dao.getScheduledRecordings() }.single()
            // The + control moved the start five minutes earlier: 3,600,000 ms ahead becomes
            // 3,300,000, so the start is start minus 300,000.
            assertEquals(start - 300_000, scheduled.startTime)
            // The stream its alarm will record.
            assertEquals("http://127.0.0.1/c1.ts", ScheduledStreamStore.getInstance(app).get(scheduled.id))

            // Choosing the scheduled programme cancels it (by its programme id) and its alarm.
            await { "$programme · Scheduled" in shown() }
            // Once the recording exists, the row's label gains the Scheduled marker, and that
            // label is what gets chosen to cancel it.
            act("$programme · Scheduled")
            await { runBlocking { dao.getScheduledRecordings() }.isEmpty() }
            // No alarm remains after the cancel.
            assertEquals(0, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        }
    }

    @Test
    fun theFavouritesScopeShowsTheRowsOfFavouriteGroupsOnly() {
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // Two channels in separate groups with News first, so the first Favorite control on
            // screen belongs to News One.
            app.repository.insertChannels(listOf(rig.channel(id, "c1", "News One", "News", 0).copy(epgId = "news"), rig.channel(id, "c2", "Sport One", "Sport", 1).copy(epgId = "sport")))
            app.repository.forceRebuildCategoryBrowser(id)
        }
        with(openGuide()) {
            await { "Sport One" in shown() }
            act("Favorite") // News One's row, the first
            await { "Unfavorite" in shown() }
            // The Favorites scope shows only the rows of favourite groups, so Sport One goes and
            // News One stays.
            act("Favorites")
            await { "Sport One" !in shown() }
            assertTrue("News One" in shown())
        }
    }

    @Test
    fun aLockedChannelsRowPlaysOnlyOnceTheParentalPinIsGiven() {
        // The PIN is stored as the hash that createPinHash produces, and the lock is turned on
        // before launch.
        app.preferences.parentalPinHash = AppPreferences.createPinHash("1234")
        app.preferences.parentalPinEnabled = true
        val now = System.currentTimeMillis()
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // The name puts its group among the NSFW ones, which the live browser hides.
            app.repository.insertChannels(listOf(rig.channel(id, "n", "News One", "News", 0).copy(epgId = "news"), rig.channel(id, "a", "Playboy TV", "Late", 1).copy(epgId = "late")))
            app.repository.forceRebuildCategoryBrowser(id)
            // A programme running from 10 minutes ago to 10 minutes from now, so the unlocked
            // player shows it as on now.
            app.repository.insertPrograms(listOf(ProgramEntity(playlistId = id, epgId = "late", title = "Night Show", startTime = now - 600_000, endTime = now + 600_000)))
        }
        with(openGuide()) {
            act("All Channels")
            await { "Playboy TV" in shown() }
            act("Playboy TV")
            await { "Enter PIN" in shown() }
            // A wrong PIN keeps the lock and shows an error; the right PIN then opens the player.
            type("9999")
            act("OK")
            await { "Wrong PIN" in shown() }
            type("1234")
            act("OK")
            await { "Now: Night Show" in shown() }
        }
    }

    @Test
    fun aHiddenChannelsRowStaysOutOfTheReloadedGuide() {
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertChannels(listOf(rig.channel(id, "c1", "News One", "News", 0).copy(epgId = "n1"), rig.channel(id, "c2", "News Two", "News", 1).copy(epgId = "n2")))
            app.repository.forceRebuildCategoryBrowser(id)
        }
        with(openGuide()) {
            act("All Channels")
            await { "News Two" in shown() }
            act("Hide") // News One's row, the first
            await { "News One" !in shown() }
            // Reloaded from the database (through the empty Favorites scope): its group stays hidden.
            act("Favorites")
            await { "News Two" !in shown() }
            act("All Channels")
            await { "News Two" in shown() }
            // News One stays out after the reload, so the hide was stored in the database and not
            // only applied to the on-screen list.
            assertTrue("News One" !in shown())
        }
    }

    @Test
    fun theGuideOpensMatchingWhereAChannelIsMatchedByHandAndAnotherAutomatically() {
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // Channel a already has a guide id with full confidence. b has no guide id and the
            // same name as a without HD. c has no guide id and a name that differs from the one
            // guide entry.
            app.repository.insertChannels(listOf(
                rig.channel(id, "a", "BBC One HD", "UK", 0).copy(epgId = "bbc1.uk", epgConfidence = 1f),
                rig.channel(id, "b", "BBC One", "UK", 1),
                rig.channel(id, "c", "Cable News", "US", 2),
            ))
            app.repository.forceRebuildCategoryBrowser(id)
            // The single guide channel. Its lower-case text contains cable news, which the name
            // search for Cable News can find.
            app.repository.insertEpgChannels(id, listOf(EpgChannelEntity(id, "cnn.us", "CNN", "cable news network", 0L)))
        }
        with(openGuide()) {
            act("Match guide")
            await { "Cable News · no guide" in shown() }

            // By hand: choose the channel, which searches the guides by its name, then choose the guide.
            act("Cable News · no guide")
            await { "CNN (cnn.us) · no listings" in shown() }
            act("CNN (cnn.us) · no listings")
            await { "Cable News · no guide" !in shown() }
            // The match made by hand is stored as an override for channel c.
            assertEquals("cnn.us", runBlocking { app.repository.getOverride("c") }?.customEpgId)

            // Automatically: "BBC One" takes the guide id of the HD feed of the same name.
            act("Auto-match")
            // Only one channel is auto-matched: b. c was already matched by hand, and a had its
            // guide id from the start.
            await { "Auto-matched 1 channels" in shown() }
            assertEquals("bbc1.uk", runBlocking { app.repository.getChannel("b") }?.epgId)
        }
    }
}
