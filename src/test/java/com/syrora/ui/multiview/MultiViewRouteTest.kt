package com.syrora.ui.multiview

import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.player.PlayerManager
import app.player.runMainLooperUntil
import app.player.writeSilentWav
import com.syrora.FakeAndroidKeyStore
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import stubs.Stub

/** The multiview route's screen, over the started app's repository and one player pool. */
@RunWith(RobolectricTestRunner::class)
class MultiViewRouteTest {
    @get:Rule val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    /** Clicks the row of the semantics tree that shows [text]. */
    private fun click(activity: ComponentActivity, text: String) {
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } || node.children.any(::shows)
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
            ?: node.takeIf { it.config.contains(SemanticsActions.OnClick) && shows(it) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        find(root.semanticsOwner.unmergedRootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun twoViewportsOpenWithAChannelEach() {
        writeSilentWav(File(folder.root, "a.wav"))
        writeSilentWav(File(folder.root, "b.wav"))
        Stub("FileServer.java", folder.root.path).use { server ->
            runBlocking {
                val id = app.repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
                app.repository.insertChannels(listOf("a" to "News", "b" to "Sport").mapIndexed { i, (ch, name) ->
                    ChannelEntity(id = ch, playlistId = id, name = name, groupName = "TV", rawOrder = i, streamUrl = "${server.baseUrl}/$ch.wav")
                })
            }
            val scope = CoroutineScope(Dispatchers.Main)
            val manager = PlayerManager(app, app.repository, scope, app.preferences)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { MultiViewRoute(app, manager, 2, rememberNavController()) }
            val vm = ViewModelProvider(activity)[MultiViewViewModel::class.java]
            runMainLooperUntil { vm.state.value.channels.size == 2 }
            // Enter on the focused empty viewport opens the picker and a channel's row fills it; Right moves to the next viewport.
            for (channel in listOf("News", "Sport")) {
                if (channel == "Sport") {
                    activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
                    runMainLooperUntil { "NEWS\nPress ENTER\nto select channel\n● LIVE" in ScreenText.of(activity) }
                }
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                runMainLooperUntil { channel in ScreenText.of(activity) }
                click(activity, channel)
                runMainLooperUntil { channel.uppercase() in ScreenText.of(activity) }
            }
            runMainLooperUntil { (0..1).all { manager.getSession(it).startupTimeMs > 0 } }

            assertEquals(listOf("a", "b", null, null), vm.state.value.viewports.map { it.channelId })
            assertEquals(listOf("a", "b"), (0..1).map { manager.getSession(it).takeIf { s -> s.startupTimeMs > 0 }?.currentChannelId })
            manager.release()
            scope.cancel()
        }
    }
}
