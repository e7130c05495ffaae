/*
 * Drives the recordings view model with the application's real database, repository and
 * RecordingManager through listing, deleting, cancelling a schedule, stopping a live recording and
 * the storage cap. withPlaylist wraps each test: it starts a FileServer stub over the temporary
 * folder, saves a playlist pointing at it and stops the server when the block returns. completed
 * writes a real file of the given size and inserts a matching COMPLETED row. waitFor polls because
 * the view model's effects appear later. Rows from earlier tests can remain, so checks filter by
 * playlist or compare with database-wide sums.
 */
package com.syrora.ui.recordings

import com.syrora.data.db.AppDatabase
import android.app.AlarmManager
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import com.syrora.data.recording.RecordingManager
import app.content.RecordingDeleteAction
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The recordings screen's view model over the app's own RecordingManager and repository. */
@RunWith(RobolectricTestRunner::class)
class RecordingsViewModelTest {
    /** The app's database is a process-wide singleton: close it so the next test opens its own. */
    @After
    fun closeDatabase() {
        (RuntimeEnvironment.getApplication() as SyroRaApp).database.close()
        AppDatabase.instance = null
    }

    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @get:Rule val folder = TemporaryFolder()
    /**
     * These are getters, not stored values, so every use reaches the current application and
     * whichever database it holds after closeDatabase.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp
    private val dao get() = app.database.recordingDao()

    private fun <T> withPlaylist(block: (String) -> T): T = Stub("FileServer.java", folder.root.path).use { server ->
        block(runBlocking { app.repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null) })
    }

    private fun completed(playlistId: String, name: String, start: Long, bytes: Int): RecordingEntity {
        val file = folder.newFile(name).apply { writeBytes(ByteArray(bytes)) }
        val rec = RecordingEntity(playlistId = playlistId, channelId = "c1", channelName = "News", title = name,
            startTime = start, endTime = start + 1000, filePath = file.path, fileSizeBytes = bytes.toLong(),
            status = RecordingStatus.COMPLETED)
        // The id is generated on insert, so the returned copy carries the one the tests compare
        // against.
        return rec.copy(id = runBlocking { dao.insert(rec) })
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper lets work posted to the main thread run between checks; the loop
        // gives up after 10 seconds.
        while (!check() && System.currentTimeMillis() < deadline) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // The check runs once more, so a timeout fails the test instead of returning quietly.
        assertTrue(check())
    }

    @Test
    fun listShowsACompletedRecordingAndTheStorageItUses() = withPlaylist { playlistId ->
        val rec = completed(playlistId, "a.ts", 1_000L, 1234)
        val vm = RecordingsViewModel(app.repository, app.getRecordingManager(), playlistId)
        var shown = emptyList<RecordingEntity>()
        val job = CoroutineScope(Dispatchers.IO).launch { vm.recordings.collect { shown = it } }
        // The app's database outlives a test, so storage used is checked against its whole sum.
        waitFor { shown.map { it.id } == listOf(rec.id) && vm.uiState.value.totalBytes == runBlocking { dao.getTotalRecordedBytes() } }
        // Stops the collector started on the IO dispatcher, which would otherwise keep running
        // past the test.
        job.cancel()
    }

    @Test
    fun deleteRemovesTheRecordingAndItsFile() = withPlaylist { playlistId ->
        val rec = completed(playlistId, "b.ts", 1_000L, 500)
        val vm = RecordingsViewModel(app.repository, app.getRecordingManager(), playlistId)
        vm.deleteRecording(rec.id)
        waitFor { runBlocking { dao.getById(rec.id) } == null && vm.uiState.value.totalBytes == runBlocking { dao.getTotalRecordedBytes() } }
        assertFalse(File(rec.filePath).exists())
    }

    @Test
    fun cancellingAScheduleRemovesItAndItsAlarm() = withPlaylist { playlistId ->
        val manager = app.getRecordingManager()
        val start = System.currentTimeMillis() + 3_600_000
        val id = runBlocking {
            manager.scheduleRecording(playlistId, "c1", "News", "Late news", null, null, start, start + 60_000,
                streamUrl = "http://127.0.0.1:1/live.ts").getOrThrow()
        }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The schedule sets its alarm for the recording's start time, an hour from now.
        assertEquals(start, alarms.nextScheduledAlarm!!.triggerAtMs)
        RecordingsViewModel(app.repository, manager, playlistId).cancelSchedule(id)
        waitFor { runBlocking { dao.getById(id) } == null }
        // Cancelling must clear the alarm too; this check holds only while no other alarm is
        // pending.
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun stopFromTheListEndsARunningRecordingAsCompleted() = withPlaylist { playlistId ->
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { live -> // a stream that never answers
            // The accepted socket is held: a collected one would close and end the stream.
            val accepted = mutableListOf<java.net.Socket>()
            // accept blocks, so it runs on its own thread; runCatching absorbs the failure it
            // throws if the server socket closes first.
            Thread { runCatching { accepted += live.accept() } }.start()
            val vm = RecordingsViewModel(app.repository, app.getRecordingManager(), playlistId)
            val id = runBlocking {
                vm.recordingManager.startRecordingWithId("c1", "News", playlistId, "http://127.0.0.1:${live.localPort}/live.ts", "Live")
            }
            // Applied to a running row, this list action is expected to stop the recording and
            // keep it as COMPLETED rather than delete it.
            RecordingDeleteAction(vm, runBlocking { dao.getById(id) }!!, 1).invoke()
            waitFor { runBlocking { dao.getById(id) }!!.status == RecordingStatus.COMPLETED }
            assertFalse(vm.recordingManager.isRecording())
            accepted.forEach { it.close() }
        }
    }

    @Test
    fun storageCapDeletesTheOldestCompletedFirst() = withPlaylist { playlistId ->
        val oldest = completed(playlistId, "1.ts", 100L, 1000)
        val middle = completed(playlistId, "2.ts", 200L, 1000)
        val newest = completed(playlistId, "3.ts", 300L, 1000)
        // 1500 bytes over the cap; these three are older than any other test's recordings.
        runBlocking { RecordingManager(app, dao, dao.getTotalRecordedBytes() - 1500L).enforceStorageLimit() }
        // Filtered to this playlist, since other tests' rows remain in the same database.
        assertEquals(listOf(newest.id), runBlocking { dao.getCompletedOldestFirst() }.filter { it.playlistId == playlistId }.map { it.id })
        assertFalse(File(oldest.filePath).exists() || File(middle.filePath).exists())
        assertTrue(File(newest.filePath).exists())
    }
}
