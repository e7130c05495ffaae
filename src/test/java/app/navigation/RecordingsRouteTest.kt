/*
 * Checks the recordings screen against a recording written straight into the database. Its row
 * must join the title, channel and status, and the storage line must reflect the file's real size.
 * Delete must then remove both the database row and the file on disk. The program is closed after
 * each test, which also closes the app's database.
 */
package app.navigation

import com.syrora.FakeAndroidKeyStore
import com.syrora.SyroRaApp
import com.syrora.data.db.entity.RecordingEntity
import com.syrora.data.db.entity.RecordingStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The recordings route from the program's start: home's Recordings lists a recording and its storage, and deletes it with its file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class RecordingsRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    private val app: SyroRaApp get() = RuntimeEnvironment.getApplication() as SyroRaApp

    private lateinit var program: StartedProgram

    @After
    fun close() = program.close()

    @Test
    fun homeOpensRecordingsWhereARecordingIsListedAndDeleted() {
        // 2 × 1024 × 1024 = 2,097,152 bytes, which the storage line shows as "2 MB" used.
        // fileSizeBytes below takes the written file's actual length.
        val file = File(app.filesDir, "late-news.ts").apply { writeBytes(ByteArray(2 * 1024 * 1024)) }
        val id = runBlocking {
            // A playlist is saved first so that the recording row has a playlistId to refer to.
            val playlistId = app.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            app.database.recordingDao().insert(RecordingEntity(playlistId = playlistId, channelId = "c1", channelName = "News", title = "Late news",
                startTime = 1_000L, endTime = 2_000L, filePath = file.path, fileSizeBytes = file.length(), status = RecordingStatus.COMPLETED))
        }
        with(StartedProgram().also { program = it }) {
            await { "Recordings" in shown() }
            act("Recordings")
            // Both lines are awaited together, so the row and the storage summary must be composed
            // in the same pass.
            await { shown().let { "Late news · News · COMPLETED" in it && "2 MB of 5120 MB used" in it } }
            act("Delete")
            await { "No recordings" in shown() }
        }
        // Both checks are needed: one catches a row left in the database, the other a file left on
        // disk.
        assertEquals(null, runBlocking { app.database.recordingDao().getById(id) })
        assertFalse(file.exists())
    }
}
