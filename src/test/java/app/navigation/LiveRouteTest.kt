/*
 * Drives the live TV browser, player and multiview from a started program. openLive writes a
 * silent WAV per channel into a temporary folder, serves that folder through Stub, and seeds the
 * channels before starting. It then opens Live TV from home. playing matches a player by the
 * stream URL it loaded and a ready or ended state. Key presses drive surfing, the mini guide, the
 * controls and multiview, while await polls for the labels or players each step produces. The
 * After hook closes the program and then the server.
 */
package app.navigation

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.media3.common.Player
import app.player.writeSilentWav
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.prefs.AppPreferences
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

/** The live jobs from the program's start: home's Live TV opens the browser over a playlist whose streams the file stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class LiveRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @get:Rule val folder = TemporaryFolder()
    /**
     * Lazy, so the server starts on its first use in openLive, which reads its base URL.
     */
    private val server by lazy { Stub("FileServer.java", folder.root.path) }
    private lateinit var program: StartedProgram

    @After
    fun close() {
        program.close()
        server.close()
    }

    /** Starts the program with BBC One, CNN and Dead TV (no working source) under News and ESPN under US Sports, and opens Live TV from home. */
    private fun openLive(): StartedProgram {
        val app = RuntimeEnvironment.getApplication() as SyroRaApp
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
            app.repository.insertChannels(listOf("a" to "BBC One", "b" to "CNN", "c" to "ESPN", "d" to "Dead TV").mapIndexed { i, (ch, name) ->
                writeSilentWav(File(folder.root, "$ch.wav"))
                // ESPN (c) is the only one in US Sports. Dead TV (d) is marked not working, while
                // the others leave isWorking null.
                ChannelEntity(id = ch, playlistId = id, name = name, groupName = if (ch == "c") "US Sports" else "News", rawOrder = i, streamUrl = "${server.baseUrl}/$ch.wav", isWorking = if (ch == "d") false else null)
            })
            // Rebuilt before the program starts, so the browser opens on these categories.
            app.repository.forceRebuildCategoryBrowser(id)
        }
        program = StartedProgram()
        program.await { "Live TV" in program.shown() }
        program.act("Live TV")
        // Matches the substring of US Sports, so it waits for the category list.
        program.await { "Sports" in program.shown() }
        return program
    }

    /** The player showing the stream of channel [ch], once it has loaded it. */
    private fun StartedProgram.playing(ch: String) = players().firstOrNull {
        // Player.STATE_READY is 3 and STATE_ENDED is 4, so a player that has played the short
        // stream to its end still matches.
        it.currentMediaItem?.localConfiguration?.uri.toString() == "${server.baseUrl}/$ch.wav" && it.playbackState >= Player.STATE_READY
    }

    @Test
    fun theBrowserListsThePlaylistsCategoriesAndChannelsAndMarksAFavourite() = with(openLive()) {
        // Channels stay hidden until their category is opened.
        check("ESPN" !in shown()) { shown() }
        act("US Sports")
        await { "ESPN" in shown() }
        check("CNN" !in shown()) { shown() }

        // A long press, sent as the semantics action, opens the channel's options.
        act("ESPN", SemanticsActions.OnLongClick)
        await { "Favorite" in shown() }
        act("Favorite")
        // The heart prefix marks a favourite in its row.
        await { "♥ ESPN" in shown() }
        act("Favourites")
        // The Favourites view lists only favourites, so CNN is absent.
        await { "♥ ESPN" in shown() && "CNN" !in shown() }
    }

    @Test
    fun recentListsTheWatchedChannelsAsBrowserRows() = with(openLive()) {
        val app = RuntimeEnvironment.getApplication() as SyroRaApp
        runBlocking {
            val group = app.repository.getChannelGroupForChannel("c")!!
            // The watch is written straight through the DAO under the active profile, so Recent
            // holds ESPN alone.
            app.repository.db.recentlyWatchedDao().recordWatchAndTrim(app.preferences.activeProfileId.value, group.playlistId, group.groupId, "c", "ESPN", null, 1L, 20)
        }
        act("Recent")
        await { "ESPN" in shown() && "CNN" !in shown() }
        // A recent row is a browser row: its long press offers the channel's options.
        act("ESPN", SemanticsActions.OnLongClick)
        await { "Require PIN" in shown() }
    }

    @Test
    fun deadChannelsShowOnlyWhenAskedFor() = with(openLive()) {
        act("News")
        await { "CNN" in shown() }
        // Dead TV is marked not working, so it is hidden by default.
        check("Dead TV" !in shown()) { shown() }
        act("Show dead channels")
        await { "Dead TV" in shown() }
    }

    @Test
    fun aCategoryMovesWithItsBucket() = with(openLive()) {
        // The United States bucket comes before Other until US Sports is moved down.
        check(shown().indexOf("US Sports") < shown().indexOf("News")) { shown() }
        act("US Sports", SemanticsActions.OnLongClick)
        await { "Move down" in shown() }
        act("Move down")
        // Moved down, US Sports now follows News in the shown text.
        await { shown().indexOf("News") < shown().indexOf("US Sports") }
    }

    /** Opens CNN from News (so BBC One and CNN are the player's surf list) and waits until it plays. */
    private fun openCnn() = openLive().apply {
        act("News")
        await { "CNN" in shown() }
        act("CNN")
        // The half-second stream may already have played to its end.
        await { playing("b") != null }
    }

    @Test
    fun aChannelOpensThePlayerPlayingIt() = with(openCnn()) {
        // Still playing with no error.
        assertEquals(null, playing("b")!!.playerError)
        // All Channels gone shows that the player has replaced the browser.
        check("CNN" in shown() && "All Channels" !in shown()) { shown() }
    }

    @Test
    fun thePlayersChannelKeysSurfAndANumberTunesItsPlace() = with(openCnn()) {
        // The surf list holds the first channel and CNN, so Right moves to the first channel.
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        await { playing("a") != null }
        key(KeyEvent.KEYCODE_2)
        // Pressing 2 tunes the second place in the list, CNN. The CH 2 overlay is awaited to clear
        // as well.
        await { playing("b") != null && "CH 2" !in shown() }
    }

    @Test
    fun thePlayersMiniGuideTunesItsRow() = with(openCnn()) {
        key(KeyEvent.KEYCODE_DPAD_UP)
        // Up opens the mini guide listing the other row, and Enter tunes that row.
        await { "BBC One" in shown() }
        key(KeyEvent.KEYCODE_ENTER)
        await { playing("a") != null }
    }

    @Test
    fun thePlayersControlsToggleRecordingAndPickAnAudioTrack() = with(openCnn()) {
        key(KeyEvent.KEYCODE_ENTER)
        repeat(2) { key(KeyEvent.KEYCODE_DPAD_RIGHT) }
        // From the control focused after the first Enter, two Rights reach the recording toggle,
        // which the same Enter later stops.
        key(KeyEvent.KEYCODE_ENTER)
        await { "Recording started" in shown() && "REC" in shown() }
        key(KeyEvent.KEYCODE_ENTER)
        await { "Recording stopped" in shown() }
        key(KeyEvent.KEYCODE_DPAD_RIGHT)
        // One more Right reaches the audio-track control, which lists the WAV's single track.
        key(KeyEvent.KEYCODE_ENTER)
        await { "Audio 1" in shown() }
    }

    @Test
    fun multiviewOpensBehindThePinWithTwoChannelsAndWarnsOfTheConnectionLimit() = with(openLive()) {
        val app = RuntimeEnvironment.getApplication() as SyroRaApp
        // The PIN is stored as its hash, and the enabled flag makes multiview ask for it.
        app.preferences.parentalPinHash = AppPreferences.createPinHash("1234")
        app.preferences.parentalPinEnabled = true
        // The final 1 sets the connection count that the warning below quotes for the first
        // playlist.
        runBlocking { app.repository.playlistDao.updatePluginConfig(app.repository.observePlaylists().first()[0].playlistId, null, null, 1) }
        act("Multiview")
        await { "Enter parental PIN" in shown() }
        type("1234")
        act("OK")
        // The empty viewport's hint spans two lines, matched with its newline.
        await { "Press ENTER\nto select channel" in shown() }
        // Enter on the focused empty viewport opens the picker and a channel's row fills it; Right moves to the next viewport.
        for ((i, channel) in listOf("BBC One", "CNN").withIndex()) {
            // Right is pressed only before the second channel, so each channel fills its own
            // viewport.
            if (i == 1) key(KeyEvent.KEYCODE_DPAD_RIGHT)
            key(KeyEvent.KEYCODE_ENTER)
            await { channel in shown() }
            act(channel)
            // A filled viewport shows its channel's name in capitals.
            await { channel.uppercase() in shown() }
        }
        await { playing("a") != null && playing("b") != null }
        // Two streams against a limit of one bring up the warning.
        await { "This provider only allows 1 connection, but you are playing 2 streams" in shown() }
    }

    @Test
    fun theRemotesCentreKeyOpensTheMultiviewPickerOnAnEmptyViewport() = with(openLive()) {
        act("Multiview")
        await { "Press ENTER\nto select channel" in shown() }
        // The remote's centre key acts like Enter and opens the channel picker.
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        await { "BBC One" in shown() }
    }
}
