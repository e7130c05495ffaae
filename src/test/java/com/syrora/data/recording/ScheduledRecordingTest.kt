/*
 * Runs a scheduled recording end to end inside the real application. A stub file server serves a
 * 20,000-byte stream file, and the app's RecordingManager schedules a recording of it. The test
 * fires the alarm it set by hand, through Robolectric's AlarmManager shadow. A polling loop then
 * drives the main looper until the recording row reaches COMPLETED or 20 seconds pass. The fake
 * Android key store is installed once for the class, and the database singleton is cleared after
 * each test.
 */
package com.syrora.data.recording

import com.syrora.data.db.AppDatabase
import android.app.AlarmManager
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.RecordingStatus
import java.io.File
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
import org.robolectric.shadows.ShadowLooper
import stubs.Stub

/** A recording scheduled through the app's RecordingManager starts on its alarm and records the stream. */
@RunWith(RobolectricTestRunner::class)
class ScheduledRecordingTest {
    /** The app's database is a process-wide singleton: close it so the next test opens its own. */
    @After
    fun closeDatabase() {
        (RuntimeEnvironment.getApplication() as SyroRaApp).database.close()
        AppDatabase.instance = null
    }

    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    /**
     * Holds the stream file the stub server serves; JUnit deletes it after the test.
     */
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun scheduledRecordingStartsOnItsAlarmAndRecordsTheStream() {
        // 20,000 bytes of repeating values from 0 to 187, giving content of known length to
        // compare with the recorded file.
        File(folder.root, "live.ts").writeBytes(ByteArray(20_000) { (it % 188).toByte() })
        Stub("FileServer.java", folder.root.path).use { server ->
            val app = RuntimeEnvironment.getApplication() as SyroRaApp
            val manager = app.getRecordingManager()
            val dao = app.database.recordingDao()
            val now = System.currentTimeMillis()
            val id = runBlocking {
                // The recording is tied to a saved playlist id.
                val playlistId = app.repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
                // The window starts now and lasts 60,000 ms, and streamUrl points at the served
                // file.
                val first = manager.scheduleRecording(playlistId, "c1", "News", "Evening news", null, null, now, now + 60_000,
                    streamUrl = "${server.baseUrl}/live.ts")
                // The same programme on the same channel is not scheduled twice.
                assertTrue(manager.scheduleRecording(playlistId, "c1", "News", "Evening news", null, null, now, now + 60_000).isFailure)
                first.getOrThrow()
            }

            // The alarm is due at the recording's start; sending its PendingIntent stands in for
            // the system firing it.
            val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
            assertEquals(now, alarm.triggerAtMs)
            alarm.operation!!.send()
            // Recording runs off the test thread, so the loop idles the main looper every 20 ms
            // until the row is COMPLETED or 20 seconds have passed.
            val deadline = System.currentTimeMillis() + 20_000
            while (runBlocking { dao.getById(id) }!!.status != RecordingStatus.COMPLETED && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            val recording = runBlocking { dao.getById(id) }!!
            assertEquals(RecordingStatus.COMPLETED, recording.status)
            // Both the stored size and the file on disk equal the 20,000 bytes served.
            assertEquals(20_000L, recording.fileSizeBytes)
            assertEquals(20_000L, File(recording.filePath).length())
        }
    }
}
