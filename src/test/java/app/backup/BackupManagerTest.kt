package app.backup

import android.app.Application
import android.net.Uri
import androidx.room.Room
import app.database.PlaylistSourceType
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.prefs.AppPreferences
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private fun db() = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    @Test
    fun backupWrittenToFileRestoresIntoFreshDatabase() = runBlocking {
        val old = db()
        old.playlistDao().insert(PlaylistEntity("p1", "Home M3U", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/a.m3u"))
        old.playlistDao().insert(PlaylistEntity("p2", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:81"))
        old.watchProgressDao().upsert(WatchProgressEntity("movie-1", positionMs = 5_000, durationMs = 60_000))
        val prefs = AppPreferences(app)
        prefs.setTextScale(1.3f)
        val file = Uri.fromFile(File(app.filesDir, "backup.json"))
        BackupManager(app, old, prefs).exportBackup(file)

        prefs.setTextScale(1.0f)
        val fresh = db()
        val result = BackupManager(app, fresh, prefs).importBackup(file) as BackupManager.ImportResult.Success
        assertEquals(2, result.playlistsImported)
        assertEquals(1, result.playlistsCredentialRequired)
        val restored = fresh.playlistDao().getAllPlaylists().associateBy { it.playlistId }
        assertEquals("http://127.0.0.1/a.m3u", restored.getValue("p1").m3uUrl)
        assertTrue(restored.getValue("p2").credentialRequired)
        assertEquals(5_000L, fresh.watchProgressDao().getAll().single().positionMs)
        assertEquals(1.3f, prefs.getTextScale())
    }

    @Test
    fun sourceMatchedByUrlMovesItsOverridesToTheExistingId() = runBlocking {
        val db = db()
        db.playlistDao().insert(PlaylistEntity("local", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://h:81"))
        val file = File(app.filesDir, "b.json")
        file.writeText("""{"version":1,"playlists":[{"playlistId":"old","displayName":"Panel","sourceType":"XTREAM","serverUrl":"http://h:81"}],
            "overrides":[{"channelId":"old_7","isHidden":true}]}""")
        val result = BackupManager(app, db, AppPreferences(app)).importBackup(Uri.fromFile(file)) as BackupManager.ImportResult.Success
        assertEquals(1, result.playlistsReused)
        assertEquals(listOf("local"), db.playlistDao().getAllPlaylists().map { it.playlistId })
        val pending = db.pendingOverrideDao().getForPlaylist("local").single()
        assertEquals("local_7", pending.channelId)
    }

    @Test
    fun backupWithoutVersionIsRefused() = runBlocking {
        val file = File(app.filesDir, "bad.json").apply { writeText("""{"playlists":[]}""") }
        val result = BackupManager(app, db(), AppPreferences(app)).importBackup(Uri.fromFile(file))
        assertEquals(BackupManager.ImportResult.Error("Unsupported backup version"), result)
    }
}
