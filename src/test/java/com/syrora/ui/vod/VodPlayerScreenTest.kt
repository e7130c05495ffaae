package com.syrora.ui.vod

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.common.Player
import app.player.PlayerManager
import app.player.runMainLooperUntil
import app.player.writeSilentWav
import com.syrora.data.db.entity.WatchProgressEntity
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
class VodPlayerScreenTest {
    @get:Rule val folder = TemporaryFolder()
    private val rig = UiTestRig()

    @Test
    fun aMovieResumesFromItsSavedProgressAndSavesWhereItWasLeft() {
        // 30 s: long enough to resume inside the (5 s, end - 10 s) window.
        writeSilentWav(File(folder.root, "movie.wav"), 30_000)
        Stub("FileServer.java", folder.root.path).use { server ->
            runBlocking { rig.repository.updateWatchProgress(WatchProgressEntity.createForMovie("p1", "m1", 12_000, 30_000, "Night Train", null)) }
            val scope = CoroutineScope(Dispatchers.Main)
            val manager = PlayerManager(rig.context, rig.repository, scope, rig.preferences)
            // Where the player stands when it starts to load the movie (once playing, the short stream plays on fast).
            var startAt: Long? = null
            var ready = false
            manager.player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_BUFFERING && startAt == null) startAt = manager.getPosition()
                    if (state == Player.STATE_READY) ready = true
                }
            })
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                VodPlayerScreen(manager, rig.repository, VodPlayerViewModel(rig.repository), "p1", "${server.baseUrl}/movie.wav", "Night Train", vodId = "m1")
            }
            runMainLooperUntil { ready }

            assertEquals(null, manager.player.playerError)
            assertEquals("${server.baseUrl}/movie.wav", manager.player.currentMediaItem?.localConfiguration?.uri.toString())
            assertEquals(12_000L, startAt)
            assertTrue(rig.texts(activity).toString(), "Night Train" in rig.texts(activity))

            // Leaving the screen saves where the movie was left.
            manager.player.seekTo(20_000)
            runMainLooperUntil { manager.getPosition() >= 20_000 }
            activity.setContent { }
            val saved = { runBlocking { rig.repository.getWatchProgress("p1", "m1") }!! }
            runMainLooperUntil { saved().positionMs >= 20_000 }
            assertTrue("saved ${saved().positionMs}", saved().positionMs >= 20_000)
            assertEquals(30_000L, saved().durationMs)
            manager.release()
            scope.cancel()
        }
    }
}
