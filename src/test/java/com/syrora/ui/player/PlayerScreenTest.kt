package com.syrora.ui.player

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.common.Player
import app.player.PlayerManager
import app.player.runMainLooperUntil
import app.player.writeSilentWav
import com.syrora.FakeAndroidKeyStore
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.recording.RecordingManager
import com.syrora.ui.UiTestRig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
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
class PlayerScreenTest {
    @get:Rule val folder = TemporaryFolder()
    private val rig = UiTestRig()

    companion object {
        // The recording manager's stream store is encrypted with a keystore key.
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @Test
    fun theScreenTunesTheOnePlayerToItsChannelAndShowsIt() {
        writeSilentWav(File(folder.root, "b.wav"))
        Stub("FileServer.java", folder.root.path).use { server ->
            val id = runBlocking {
                rig.repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null).also { id ->
                    rig.repository.insertChannels(listOf(ChannelEntity(id = "b", playlistId = id, name = "News One",
                        groupName = "News", rawOrder = 0, streamUrl = "${server.baseUrl}/b.wav")))
                    rig.repository.forceRebuildCategoryBrowser(id)
                }
            }
            val scope = CoroutineScope(Dispatchers.Main)
            val manager = PlayerManager(rig.context, rig.repository, scope, rig.preferences)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                PlayerScreen(manager, rig.repository, rig.preferences, RecordingManager(rig.context, rig.db.recordingDao()), id, "b")
            }
            // The half-second stream may already have played to its end.
            runMainLooperUntil { manager.player.playbackState >= Player.STATE_READY && "News One" in rig.texts(activity) }

            assertEquals(null, manager.player.playerError)
            assertTrue(manager.player.playbackState >= Player.STATE_READY)
            assertEquals("${server.baseUrl}/b.wav", manager.player.currentMediaItem?.localConfiguration?.uri.toString())
            assertEquals("b", manager.getCurrentChannelId())
            assertTrue(rig.texts(activity).toString(), "News One" in rig.texts(activity))
            manager.release()
            scope.cancel()
        }
    }
}
