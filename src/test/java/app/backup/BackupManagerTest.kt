/*
 * Exercises BackupManager end to end on Robolectric. One test exports through the settings view
 * model into a fake document and imports into a fresh database; the others import hand-written
 * backup JSON directly. The document helper backs each URI with a byte array, so what one step
 * writes, the next step reads.
 */
package app.backup

import android.app.Application
import android.net.Uri
import androidx.room.Room
import app.database.PlaylistSourceType
import app.settings2.AccountViewModel
import app.settings2.ExportSettingsLambda
import app.settings2.ImportSettingsLambda
import com.syrora.ui.UiTestRig
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.prefs.AppPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /** A document the picker would hand back: written bytes can be read again. */
    private fun document(name: String, text: String = ""): Uri {
        val uri = Uri.parse("content://documents/$name")
        var bytes = text.toByteArray()
        // Closing the stream publishes what was written, and the input supplier opens a new stream
        // over the latest bytes on each read.
        val out = object : ByteArrayOutputStream() { override fun close() { bytes = toByteArray() } }
        shadowOf(app.contentResolver).registerOutputStream(uri, out)
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        return uri
    }

    /**
     * Queries are allowed on the main thread because the tests call the DAOs directly from
     * runBlocking.
     */
    private fun db() = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * The view model gets the rig's preferences, a BackupManager over the rig's context and
     * database, and the rig's repository. Its other four dependencies are null.
     */
    private fun viewModel(rig: UiTestRig) =
        AccountViewModel(rig.preferences, BackupManager(rig.context, rig.db, rig.preferences), rig.repository, null, null, null, null)

    @Test
    fun backupWrittenToFileRestoresIntoFreshDatabase() = runBlocking {
        val old = UiTestRig()
        old.db.playlistDao().insert(PlaylistEntity("p1", "Home M3U", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/a.m3u"))
        old.db.playlistDao().insert(PlaylistEntity("p2", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:81"))
        // This is 5 seconds into a 60-second movie, and it is read back later as 5_000.
        old.db.watchProgressDao().upsert(WatchProgressEntity("movie-1", positionMs = 5_000, durationMs = 60_000))
        old.preferences.setTextScale(1.3f)
        old.db.profileDao().insert(ProfileEntity("kids", "Kids", isKids = true, displayOrder = 1, createdAt = 10, updatedAt = 20))
        val file = document("backup.json")
        // The actions that the activity's two document pickers run on the settings view model.
        ExportSettingsLambda(viewModel(old), file).invoke()

        // Resetting the scale before the import means the 1.3 asserted later has to come from the
        // file.
        old.preferences.setTextScale(1.0f)
        val fresh = UiTestRig()
        val settings = viewModel(fresh)
        ImportSettingsLambda(settings, file).invoke()
        // The one playlist that needs credentials is p2, the Xtream panel, and its flag is checked
        // below.
        assertEquals("Imported: 2 playlists, 1 need credentials, 0 overrides (pending), 1 watch progress", settings.uiState.value.exportMessage)
        val restored = fresh.db.playlistDao().getAllPlaylists().associateBy { it.playlistId }
        assertEquals("http://127.0.0.1/a.m3u", restored.getValue("p1").m3uUrl)
        assertTrue(restored.getValue("p2").credentialRequired)
        assertEquals(5_000L, fresh.db.watchProgressDao().getAll().single().positionMs)
        assertEquals(1.3f, fresh.preferences.getTextScale())
        // Every profile field survives the round trip, including the kids flag, the order and both
        // timestamps.
        assertEquals(ProfileEntity("kids", "Kids", true, 1, 10, 20), fresh.db.profileDao().getAll().single())
    }

    @Test
    fun overrideKeepsAPlaylistIdThatHoldsAnUnderscore() = runBlocking {
        val db = db()
        val file = document("b.json", """{"version":1,"playlists":[{"playlistId":"a_b","displayName":"Home","sourceType":"M3U"}],
            "overrides":[{"channelId":"a_b_9","isHidden":true}]}""")
        // This backup is imported straight through BackupManager, with no view model involved.
        BackupManager(app, db, AppPreferences(app)).importBackup(file)
        val pending = db.pendingOverrideDao().getForPlaylist("a_b").single()
        assertEquals("a_b_9", pending.channelId)
        assertTrue(pending.isHidden)
    }

    @Test
    fun aMissingUrlStaysMissing() = runBlocking {
        val db = db()
        val file = document("n.json", """{"version":1,"playlists":[{"playlistId":"p1","displayName":"Home","sourceType":"M3U",
            "m3uUrl":"http://127.0.0.1/a.m3u","serverUrl":null,"epgUrl":null}]}""")
        BackupManager(app, db, AppPreferences(app)).importBackup(file)
        assertEquals(null, db.playlistDao().getAllPlaylists().single().epgUrl)
    }

    @Test
    fun backupWithoutVersionIsRefused() = runBlocking {
        val file = document("bad.json", """{"playlists":[]}""")
        // A backup without a version field comes back as an Error result.
        val result = BackupManager(app, db(), AppPreferences(app)).importBackup(file)
        assertEquals(BackupManager.ImportResult.Error("Unsupported backup version"), result)
    }
}
