package app.navigation

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.player.runMainLooperUntil
import app.player.writeSilentWav
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.Stub

/** The live jobs from the program's start: home's Live TV opens the browser over a playlist whose streams the file stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class LiveRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @get:Rule val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private lateinit var started: ActivityController<MainActivity>
    private val activity: Activity get() = started.get()

    @After
    fun closeDatabase() {
        // Compose's main dispatcher outlives the test: it must not be left waiting on a dropped message.
        started.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        app.database.close()
        AppDatabase.instance = null
    }

    /** Starts the program with BBC One and CNN under News and ESPN under Sports, and opens Live TV from home. */
    private fun openLive(server: Stub) {
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
            app.repository.insertChannels(listOf("a" to "BBC One", "b" to "CNN", "c" to "ESPN").mapIndexed { i, (ch, name) ->
                writeSilentWav(File(folder.root, "$ch.wav"))
                ChannelEntity(id = ch, playlistId = id, name = name, groupName = if (ch == "c") "Sports" else "News", rawOrder = i, streamUrl = "${server.baseUrl}/$ch.wav")
            })
            app.repository.forceRebuildCategoryBrowser(id)
        }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        started = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        await { "Live TV" in shown() }
        act("Live TV")
        await { "Sports" in shown() }
    }

    /** Runs the main looper until [done] holds; fails after a minute. */
    private fun await(done: () -> Boolean) {
        runMainLooperUntil(done)
        check(done()) { "timed out on: " + shown() }
    }

    private fun roots(v: View): List<RootForTest> =
        listOfNotNull(v as? RootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The screen's text after a layout pass (lazy lists lay out their new rows only then), dialogs included. */
    private fun shown(): String {
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        return ScreenText.of(activity) + ShadowDialog.getShownDialogs().filter { it.isShowing }.joinToString { d -> roots(d.window!!.decorView).joinToString { texts(it) } }
    }

    private fun texts(root: RootForTest): String {
        fun walk(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode).joinToString("\n")
    }

    /** Runs the click (or [action]) of the nearest row holding [label], in the latest dialog when one shows, else on the screen. */
    private fun act(label: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val root = roots(dialog?.window?.decorView ?: activity.window.decorView).first()
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } ?: n.children.firstNotNullOfOrNull(::find)
        var node = find(root.semanticsOwner.unmergedRootSemanticsNode) ?: error("no \"$label\" in ${texts(root)}")
        while (node.config.getOrNull(action) == null) node = node.parent ?: error("\"$label\" has no $action")
        node.config[action].action!!.invoke()
    }

    /** The players that the screen's video views show. */
    private fun players(): List<Player> {
        fun views(v: View): List<PlayerView> = listOfNotNull(v as? PlayerView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        return views(activity.window.decorView).mapNotNull { it.player }
    }

    private fun Player.streamUrl() = currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun theBrowserListsThePlaylistsCategoriesAndChannelsAndMarksAFavourite() = Stub("FileServer.java", folder.root.path).use { server ->
        openLive(server)
        check("ESPN" !in shown()) { shown() }
        act("Sports")
        await { "ESPN" in shown() }
        check("CNN" !in shown()) { shown() }

        act("ESPN", SemanticsActions.OnLongClick)
        await { "Favorite" in shown() }
        act("Favorite")
        await { "♥ ESPN" in shown() }
        act("Favourites")
        await { "♥ ESPN" in shown() && "CNN" !in shown() }
    }

    @Test
    fun aChannelOpensThePlayerPlayingIt() = Stub("FileServer.java", folder.root.path).use { server ->
        openLive(server)
        act("News")
        await { "CNN" in shown() }
        act("CNN")
        // The half-second stream may already have played to its end.
        await { players().any { it.streamUrl() == "${server.baseUrl}/b.wav" && it.playbackState >= Player.STATE_READY } }

        val player = players().single { it.streamUrl() == "${server.baseUrl}/b.wav" }
        assertEquals(null, player.playerError)
        check("CNN" in shown()) { shown() }
    }

    @Test
    fun multiviewOpensWithTwoChannels() = Stub("FileServer.java", folder.root.path).use { server ->
        openLive(server)
        act("Multiview")
        await { "Press ENTER\nto select channel" in shown() }
        // Enter on the focused empty viewport opens the picker and a channel's row fills it; Right moves to the next viewport.
        for ((i, channel) in listOf("BBC One", "CNN").withIndex()) {
            if (i == 1) {
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            await { channel in shown() }
            act(channel)
            await { channel.uppercase() in shown() }
        }
        await { listOf("a", "b").all { ch -> players().any { it.streamUrl() == "${server.baseUrl}/$ch.wav" && it.playbackState >= Player.STATE_READY } } }
    }
}
