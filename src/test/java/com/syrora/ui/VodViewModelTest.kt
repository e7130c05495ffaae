package com.syrora.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.vod.VodTab
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.vod.VodDetailScreen
import com.syrora.ui.vod.VodPlayerViewModel
import com.syrora.ui.vod.VodViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodViewModelTest {
    private val rig = UiTestRig()
    private val id = runBlocking {
        val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
        rig.repository.insertVodItems(listOf(
            VodItemEntity(vodId = "m1", playlistId = id, name = "Dune", categoryName = "Sci-Fi", streamUrl = "http://127.0.0.1/m1.mp4"),
            VodItemEntity(vodId = "m2", playlistId = id, name = "Alien", categoryName = "Horror", streamUrl = "http://127.0.0.1/m2.mp4"),
            VodItemEntity(vodId = "s1", playlistId = id, name = "Lost", categoryName = "Drama", isSeries = true)))
        id
    }

    @Test
    fun moviesAndSeriesTabsListTheProvidersTitles() {
        val vm = VodViewModel(rig.repository, rig.preferences)
        vm.selectPlaylist(id, VodTab.MOVIES)
        rig.await("the movies") { vm.vodItems.value.size == 2 }
        assertEquals(listOf("Alien", "Dune"), vm.vodItems.value.map { it.name })
        rig.await("the categories") { vm.uiState.value.categories.isNotEmpty() }
        assertEquals(listOf("Horror", "Sci-Fi"), vm.uiState.value.categories)

        vm.selectPlaylist(id, VodTab.SERIES)
        rig.await("the series") { vm.vodItems.value.map { it.name } == listOf("Lost") }
    }

    @Test
    fun progressSavedByThePlayerShowsOnTheMoviesDetail() {
        VodPlayerViewModel(rig.repository).saveProgress(rig.preferences.activeProfileId.value, "m1", false, "Dune", null, null, null, 900_000, 9_000_000)
        val vm = VodViewModel(rig.repository, rig.preferences)
        rig.await("the saved progress") { runBlocking { rig.repository.getWatchProgress(rig.preferences.activeProfileId.value, "m1") } != null }
        vm.loadVodItem("m1")
        rig.await("the detail's progress") { vm.selectedItemProgress.value != null }
        assertEquals(900_000L, vm.selectedItemProgress.value!!.positionMs)
        assertEquals("Dune", vm.selectedItemProgress.value!!.seriesName)

        // The detail screen composes for the selected movie.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { VodDetailScreen(vm, onPlay = {}, onBack = {}) }
        rig.await("the movie's title on the detail screen") { "Dune" in rig.texts(activity) }
    }
}
