package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.ui.PlayerView
import app.player.runMainLooperUntil
import com.syrora.FakeAndroidKeyStore
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The home jobs from the program's start: its rows over the playlist's data, and a kids profile locked with the parental PIN. */
@RunWith(RobolectricTestRunner::class)
class HomeRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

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

    private fun start() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)
        started = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        await { "Live TV" in shown() }
    }

    private fun await(done: () -> Boolean) {
        runMainLooperUntil(done)
        check(done()) { "timed out on: " + shown() }
    }

    private fun roots(v: View): List<RootForTest> =
        listOfNotNull(v as? RootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The latest dialog's composition while one shows, else the screen's. */
    private fun root(): RootForTest =
        roots(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView).first()

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)

    /** The screen's text after a layout pass (lazy lists lay out their rows only then), with the dialog's. */
    private fun shown(): String = roots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }.let { ScreenText.of(activity) } + nodes(root().semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString("\n")

    private fun click(label: String) {
        var node = nodes(root().semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } ?: error("no \"$label\" in ${shown()}")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent ?: error("\"$label\" is not clickable")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(text: String) {
        nodes(root().semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    @Test
    fun homeShowsTheRowsThatTheDataHolds() {
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertChannels(listOf("c1" to "Nature Channel", "c2" to "Sports One").mapIndexed { i, (ch, name) ->
                ChannelEntity(id = ch, playlistId = id, name = name, groupName = "TV", rawOrder = i, streamUrl = "http://127.0.0.1/$ch.ts")
            })
            app.repository.forceRebuildCategoryBrowser(id)
            // A channel is a favourite of the profile as the live browser and the player mark it.
            app.preferences.setLiveFavorite(app.repository.getChannelGroupsByPlaylist(id).single { it.displayName == "Nature Channel" }.groupId, true)
            app.repository.insertVodItems(listOf(
                VodItemEntity(vodId = "m1", playlistId = id, name = "Dune", streamUrl = "http://127.0.0.1/m1.mp4"),
                VodItemEntity(vodId = "m2", playlistId = id, name = "Alien", streamUrl = "http://127.0.0.1/m2.mp4")))
            app.repository.updateWatchProgress(WatchProgressEntity(itemId = "m1", positionMs = 600_000, durationMs = 6_000_000, lastWatchedTimestamp = 1_000))
            app.preferences.setVodFavorite(id, "m2", true)
        }
        start()
        await { "Nature Channel" in shown() && "Alien" in shown() && "Continue Watching" in shown() }

        val text = shown()
        check("Favorite Channels" in text && "Favorite Movies" in text && "Sports One" !in text && "Favorite Series" !in text) { text }
        // The favourite channel's card opens the player.
        click("Nature Channel")
        fun hasPlayer(v: View): Boolean = v is PlayerView || (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { hasPlayer(g.getChildAt(it)) } } == true
        await { hasPlayer(activity.window.decorView) }
    }

    @Test
    fun aKidsProfileIsCreatedAndLockedWithAPinAndAWrongPinIsRefused() {
        start()
        click("Add profile")
        await { "Profile name" in shown() }
        type("Sam")
        click("Kids profile")
        click("Create")
        await { "Sam" in shown() && "Lock" in shown() }
        click("Lock")
        await { "Create a 4–6 digit PIN" in shown() }
        type("1234")
        click("Lock")
        await { "Lock" !in shown() }

        // Leaving the locked kids profile for Live TV waits for the PIN: a wrong one is refused.
        click("Live TV")
        await { "Enter PIN" in shown() }
        type("0000")
        click("Unlock")
        await { "Wrong PIN" in shown() }
        type("1234")
        click("Unlock")
        await { "All Channels" in shown() }
    }
}
