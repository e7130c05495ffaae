/*
 * Renders the recordings screen in a bare activity at a landscape 960 by 540 dp size. It checks
 * that pressing Play on a listed recording hands its file path and title to onPlayFile. The row is
 * inserted straight into the database with a real file behind it, so no recording ever runs. The
 * keystore rule is a class rule, so it is in place before each instance builds its rig.
 */
package com.syrora.ui.recordings

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syrora.FakeAndroidKeyStore
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import com.syrora.data.recording.RecordingManager
import com.syrora.ui.UiTestRig
import com.syrora.ui.click
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land")
class RecordingsScreenTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    @Test
    fun aListedRecordingPlaysItsFile() {
        val file = File(rig.context.filesDir, "late-news.ts").apply { writeBytes(ByteArray(2 * 1024 * 1024)) }
        val playlistId = runBlocking { rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null) }
        runBlocking {
            rig.db.recordingDao().insert(RecordingEntity(playlistId = playlistId, channelId = "c1", channelName = "News", title = "Late news",
                startTime = 1_000L, endTime = 2_000L, filePath = file.path, fileSizeBytes = file.length(), status = RecordingStatus.COMPLETED))
        }
        val vm = RecordingsViewModel(rig.repository, RecordingManager(rig.context, rig.db.recordingDao()), playlistId)
        // Stays null unless the Play button's callback fires; onPlayChannel is ignored.
        var played: Pair<String, String>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RecordingsScreen(vm, onPlayFile = { path, title -> played = path to title }, onPlayChannel = { _, _ -> }) }
        // The row reads title, channel name and status joined by middle dots; it is polled for
        // because the list arrives asynchronously.
        rig.await("the recording") { "Late news · News · COMPLETED" in rig.texts(activity) }

        click(activity, "Play")
        assertEquals(file.path to "Late news", played)
    }
}
