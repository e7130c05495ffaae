package com.syrora.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.database.PlaylistSourceType
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.ui.credentials.CredentialScreen
import com.syrora.ui.credentials.CredentialViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CredentialViewModelTest {
    private val rig = UiTestRig()

    @Test
    fun aPlaylistsLoginIsEnteredAgainAndSaved() {
        runBlocking {
            rig.db.playlistDao().insert(PlaylistEntity("p1", "Panel", PlaylistSourceType.XTREAM, serverUrl = "http://127.0.0.1:8080", credentialRequired = true))
            rig.db.playlistDao().insert(PlaylistEntity("p2", "List", PlaylistSourceType.M3U, m3uUrl = "http://127.0.0.1/list.m3u"))
        }
        val vm = CredentialViewModel(rig.repository, rig.credentials)
        var done = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CredentialScreen(vm, onDone = { done = true }, onBack = {}) }
        // Only the playlist that asks for its login is listed.
        rig.await("the playlist on the screen") { "Panel" in rig.texts(activity) }
        assertEquals(listOf("p1"), vm.state.value.playlists.map { it.playlist.playlistId })

        vm.setUsername("p1", "alice")
        vm.setPassword("p1", "secret")
        vm.saveCredentials()
        rig.await("the screen to finish") { done }
        assertEquals("alice", rig.credentials.get("p1")?.username)
        assertEquals("secret", rig.credentials.get("p1")?.password)
    }
}
