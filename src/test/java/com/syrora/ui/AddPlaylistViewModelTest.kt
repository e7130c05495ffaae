package com.syrora.ui

import android.app.Application
import app.database.PlaylistSourceType
import com.syrora.data.db.SourceType
import com.syrora.data.entitlement.EntitlementApiClient
import com.syrora.data.entitlement.EntitlementRepository
import com.syrora.data.entitlement.InstallationIdStore
import com.syrora.data.plex.PlexApiClient
import com.syrora.data.xtream.XtreamApiClient
import com.syrora.ui.addplaylist.AddPlaylistViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPlaylistViewModelTest {
    companion object {
        private lateinit var panel: Stub

        @BeforeClass @JvmStatic fun start() { panel = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv") }
        @AfterClass @JvmStatic fun stop() = panel.close()
    }

    private val rig = UiTestRig()

    private fun viewModel(gated: Boolean = false) = AddPlaylistViewModel(rig.repository, XtreamApiClient(), plexApi = PlexApiClient(),
        entitlementRepository = if (gated) EntitlementRepository(EntitlementApiClient("http://127.0.0.1:9"), InstallationIdStore(rig.context), rig.context) else null)

    private fun AddPlaylistViewModel.xtream(password: String) {
        setSourceType(SourceType.XTREAM)
        setDisplayName("Panel"); setServerUrl(panel.baseUrl); setUsername("alice"); setPassword(password)
        save()
    }

    @Test
    fun m3uAndXtreamSourcesAreAddedAndAWrongXtreamPasswordIsRefused() {
        val m3u = viewModel()
        m3u.fillPreset("Home", "http://127.0.0.1/list.m3u")
        m3u.save()
        rig.await("the M3U source") { m3u.state.value.saved }

        val wrong = viewModel()
        wrong.xtream("wrong")
        rig.await("the refusal") { wrong.state.value.error != null }
        assertTrue(!wrong.state.value.saved)

        val right = viewModel()
        right.xtream("secret")
        rig.await("the Xtream source") { right.state.value.saved }
        val playlists = runBlocking { rig.repository.getAllPlaylists() }
        assertEquals(setOf(PlaylistSourceType.M3U, PlaylistSourceType.XTREAM), playlists.map { it.sourceType }.toSet())
        assertEquals("alice", rig.credentials.get(right.state.value.savedPlaylistId!!)?.username)
    }

    @Test
    fun aSecondSourceOnTheFreeTierIsRefused() {
        val first = viewModel(gated = true)
        first.fillPreset("Home", "http://127.0.0.1/list.m3u")
        first.save()
        rig.await("the first source") { first.state.value.saved }

        val second = viewModel(gated = true)
        second.xtream("secret")
        rig.await("the refusal") { second.state.value.error != null }
        assertEquals("Free accounts can connect one source. Activate an entitlement to add more sources.", second.state.value.error)
        assertEquals(1, runBlocking { rig.repository.getAllPlaylists() }.size)
    }
}
