/*
 * Plays two silent WAV files side by side through the multi-view view model over a real
 * PlayerManager. It checks each viewport's channel, the connection warning and the volume that
 * follows focus. A FileServer stub serves the temporary folder, where channels a and b point at
 * a.wav and b.wav. The playlist allows one connection, so two streams go over it. Players run on a
 * main-dispatcher scope, so the test waits with runMainLooperUntil, and the scope and the
 * process-wide database are torn down after each test.
 */
package com.syrora.ui.multiview

import android.app.Application
import android.content.SharedPreferences
import app.player.PlayerManager
import app.player.runMainLooperUntil
import app.player.writeSilentWav
import com.syrora.data.credentials.CredentialStore
import com.syrora.data.db.AppDatabase
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.repository.IptvRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiViewViewModelTest {
    @get:Rule val folder = TemporaryFolder()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.Companion.getDatabase(context)
    /**
     * The constructor is reached by reflection with access forced, so the store writes to a
     * separate test_credentials preferences file.
     */
    private val credentials = CredentialStore::class.java.getDeclaredConstructor(SharedPreferences::class.java)
        .apply { isAccessible = true }.newInstance(context.getSharedPreferences("test_credentials", 0))
    private val repository = IptvRepository(db, credentials)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun close() {
        scope.cancel()
        db.close()
        // With the singleton cleared, the next test's getDatabase builds a fresh database rather
        // than returning this closed one.
        AppDatabase.instance = null
    }

    @Test
    fun twoViewportsPlayAndAOneConnectionProviderIsWarnedOf() {
        writeSilentWav(File(folder.root, "a.wav"))
        writeSilentWav(File(folder.root, "b.wav"))
        Stub("FileServer.java", folder.root.path).use { server ->
            runBlocking {
                val id = repository.saveM3uPlaylist("Home", "${server.baseUrl}/list.m3u", null, null)
                // One allowed connection on the saved row, so two playing viewports exceed it.
                db.playlistDao().update(repository.getPlaylist(id)!!.copy(maxConnections = 1))
                repository.insertChannels(listOf("a" to "News", "b" to "Sport").mapIndexed { i, (ch, name) ->
                    ChannelEntity(id = ch, playlistId = id, name = name, groupName = "TV", rawOrder = i, streamUrl = "${server.baseUrl}/$ch.wav")
                })
            }
            val manager = PlayerManager(context, repository, scope, AppPreferences(context))
            val vm = MultiViewViewModel(repository, manager, AppPreferences(context), viewportCount = 2)
            runMainLooperUntil { vm.state.value.channels.size == 2 }
            for ((index, channel) in listOf("a", "b").withIndex()) {
                // selectChannelForPicker takes no index, so it fills the viewport whose picker was
                // just opened; the two calls must stay in this order.
                vm.showChannelPicker(index)
                vm.selectChannelForPicker(channel)
            }
            runMainLooperUntil { (0..1).all { manager.getSession(it).startupTimeMs > 0 } && vm.state.value.showConnectionWarning }

            // Four slots exist although viewportCount is 2; the two unused ones hold no channel.
            assertEquals(listOf("a", "b", null, null), vm.state.value.viewports.map { it.channelId })
            // Both players reached READY on their own channel.
            assertEquals(listOf("a", "b"), (0..1).map { manager.getSession(it).takeIf { s -> s.startupTimeMs > 0 }?.currentChannelId })
            assertTrue(vm.state.value.connectionWarningText.endsWith("Provider: Home"))
            // Only the focused viewport is heard.
            vm.moveFocus(1, 0)
            assertEquals(listOf(0f, 1f), (0..1).map { manager.getPlayer(it).volume })
            manager.release()
        }
    }
}
