package app.navigation

import android.app.AlarmManager
import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.recording.ScheduledStreamStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide's record and cancel-schedule actions (SaveProgramTask, RemoveSavedItemTask) on the app's RecordingManager. */
@RunWith(RobolectricTestRunner::class)
class GuideRecordingTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app get() = RuntimeEnvironment.getApplication() as SyroRaApp

    @After
    fun closeDatabase() {
        app.database.close()
        AppDatabase.instance = null
    }

    @Test
    fun aProgrammeRecordedFromTheGuideKeepsItsStreamAndIsCancelledByItsProgrammeId() {
        val dao = app.database.recordingDao()
        val start = System.currentTimeMillis() + 3_600_000
        runBlocking {
            val id = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.repository.insertChannels(listOf(ChannelEntity(id = "c1", playlistId = id, name = "News", groupName = "News",
                rawOrder = 0, streamUrl = "http://127.0.0.1/c1.ts")))
            val program = ProgramEntity(internalId = 42, playlistId = id, epgId = "news", title = "Late News", startTime = start, endTime = start + 1_800_000)
            SaveProgramTask(app, "c1", id, "News", program, start - 60_000, start + 1_860_000)
        }
        val scheduled = runBlocking { dao.getScheduledRecordings() }.single()
        assertEquals(start - 60_000, scheduled.startTime)
        // The stream its alarm will record.
        assertEquals("http://127.0.0.1/c1.ts", ScheduledStreamStore.getInstance(app).get(scheduled.id))

        runBlocking { RemoveSavedItemTask(app, 42) }
        val deadline = System.currentTimeMillis() + 20_000
        while (runBlocking { dao.getScheduledRecordings() }.isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(runBlocking { dao.getScheduledRecordings() }.isEmpty())
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isEmpty())
    }
}
