package com.syrora.ui.player

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.common.Player
import app.player.PlayerManager
import app.player.runMainLooperUntil
import app.player.writeSilentWav
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.ui.UiTestRig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatchupPlayerScreenTest {
    @get:Rule val folder = TemporaryFolder()
    private val rig = UiTestRig()

    @Test
    fun aPastProgrammeOfAnXtreamChannelPlaysFromThePanelsTimeshift() {
        writeSilentWav(File(folder.root.resolve("streaming").apply { mkdir() }, "timeshift.php"))
        Stub("FileServer.java", folder.root.path).use { server ->
            runBlocking {
                val id = rig.repository.saveXtreamPlaylist("Panel", server.baseUrl, "alice", "secret", null)
                rig.repository.insertChannels(listOf(ChannelEntity(id = "x101", playlistId = id, name = "News", groupName = "News",
                    rawOrder = 0, sourceStreamId = "101", hasCatchup = true)))
            }
            val scope = CoroutineScope(Dispatchers.Main)
            val manager = PlayerManager(rig.context, rig.repository, scope, rig.preferences)
            val start = 1_797_314_400_000L // 2026-12-15 06:00:00 UTC
            var left = false
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { CatchupPlayerScreen(manager, rig.repository, "x101", start, start + 45 * 60_000L, onBack = { left = true }) }
            // The half-second recording may already have played to its end.
            runMainLooperUntil { manager.player.playbackState >= Player.STATE_READY }

            assertEquals(null, manager.player.playerError)
            assertTrue(manager.player.playbackState >= Player.STATE_READY)
            assertEquals("${server.baseUrl}/streaming/timeshift.php?username=alice&password=secret&stream=101&start=2026-12-15:06:00:00&duration=45",
                manager.player.currentMediaItem?.localConfiguration?.uri.toString())
            assertEquals(false, left)
            manager.release()
            scope.cancel()
        }
    }
}
