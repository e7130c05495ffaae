package app.player

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.media3.common.Player
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import java.io.File
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerManagerTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.Companion.getDatabase(context)
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    private val repository = IptvRepository(db, credentials)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun close() {
        scope.cancel()
        db.close()
        AppDatabase.instance = null
    }

    /** Half a second of 16-bit stereo silence at 44.1 kHz as a WAV file. */
    private fun writeWav(file: File) {
        val data = 44_100 * 4 / 2
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(2).putInt(44_100).putInt(44_100 * 4).putShort(4).putShort(16)
            .put("data".toByteArray()).putInt(data)
        file.writeBytes(header.array() + ByteArray(data))
    }

    private fun runMainLooperUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun channelWhoseFirstSourceFailsPlaysOnTheSecond() {
        writeWav(File(folder.root, "b.wav"))
        Stub("FileServer.java", folder.root.path).use { server ->
            val closedPort = ServerSocket(0).use { it.localPort }
            runBlocking {
                val id = repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
                repository.insertChannels(listOf(
                    ChannelEntity(id = "a", playlistId = id, name = "News One HD", groupName = "News", rawOrder = 0,
                        streamUrl = "http://127.0.0.1:$closedPort/a.wav"),
                    ChannelEntity(id = "b", playlistId = id, name = "News One", groupName = "News", rawOrder = 1,
                        streamUrl = "${server.baseUrl}/b.wav"),
                ))
                repository.forceRebuildCategoryBrowser(id)
            }
            val manager = PlayerManager(context, repository, scope, AppPreferences(context))
            scope.launch { manager.tuneChannel("a", 0) }
            val player = manager.getPlayer(0)
            runMainLooperUntil { player.playbackState == Player.STATE_READY }

            assertEquals(Player.STATE_READY, player.playbackState)
            assertEquals("b", manager.getSession(0).currentChannelId)
            assertEquals(setOf("a"), manager.getSession(0).failedSources)
            assertEquals("${server.baseUrl}/b.wav", player.currentMediaItem?.localConfiguration?.uri.toString())
            manager.release()
        }
    }
}
