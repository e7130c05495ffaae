package com.syrora.ui

import android.app.Application
import com.syrora.core.SourceRegistry
import com.syrora.data.source.XtreamContentSource
import com.syrora.data.sync.ChannelSyncService
import com.syrora.data.xtream.XtreamApiClient
import com.syrora.ui.dralafen.DralaFenViewModel
import com.syrora.ui.dralafen.LibrarySection
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DralaFenViewModelTest {
    companion object {
        private lateinit var panel: Stub

        @BeforeClass @JvmStatic fun start() { panel = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv") }
        @AfterClass @JvmStatic fun stop() = panel.close()
    }

    private val rig = UiTestRig()

    @Test
    fun theChosenCategoriesAreSavedAndTheSyncImportsOnlyThem() {
        val id = runBlocking { rig.repository.saveXtreamPlaylist("Panel", panel.baseUrl, "alice", "secret", null) }
        val vm = DralaFenViewModel(id, rig.repository, rig.credentials, XtreamApiClient())
        rig.await("the provider's categories") { !vm.state.value.isLoading }
        // Nothing stored yet, so every offered category starts selected.
        with(vm.state.value) { assertEquals(Triple(setOf("News", "Sport"), setOf("Drama"), setOf("Comedy")), Triple(selectedLiveCategories, selectedMovieCategories, selectedSeriesCategories)) }

        vm.selectSection(LibrarySection.LIVE)
        vm.toggleCategory("Sport")
        var synced = false
        vm.saveSelection { synced = true }
        rig.await("the saved selection") { vm.state.value.complete }
        assertEquals(true, synced)
        assertEquals(setOf("News"), runBlocking { rig.repository.getSelectedLiveGroups(id) })
        assertEquals(setOf("Drama"), runBlocking { rig.repository.getSelectedMovieCategories(id) })

        // The channel sync that onSync enqueues (ChannelSyncJob's service over the app's registry) imports the chosen category alone.
        val registry = SourceRegistry().apply { register(XtreamContentSource(rig.repository, rig.credentials)) }
        runBlocking { ChannelSyncService(rig.repository, rig.credentials, registry).syncPlaylist(id) }
        assertEquals(listOf("News One", "News Two"), runBlocking { rig.repository.getChannelsByPlaylist(id) }.map { it.name })
    }
}
