package com.syrora.ui.vod

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.syrora.data.source.XtreamContentSource
import com.syrora.data.source.toVodItemEntity
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeriesEpisodesTest {
    private val rig = UiTestRig()

    @Test
    fun anXtreamSeriesDetailFetchesItsSeasonsAndEpisodesFromThePanel() = Stub("XtreamPanel.java", "stubs/data/xtream-panel.tsv").use { panel ->
        val id = runBlocking { rig.repository.saveXtreamPlaylist("Panel", panel.baseUrl, "alice", "secret", null) }
        // The catalogue as the VOD sync stores it: the series, without its episodes.
        runBlocking { XtreamContentSource(rig.repository, rig.credentials).syncSeries(id, 0, null).collect { rig.repository.insertVodItems(it.map { dto -> dto.toVodItemEntity() }) } }
        val series = runBlocking { rig.repository.db.vodDao().getCatalog(id) }.single()

        // What the series_detail route does with its view model.
        val vm = VodViewModel(rig.repository, rig.preferences)
        vm.loadSeries(series.vodId)
        vm.viewModelScope.launch { vm.episodes.collect {} }
        rig.await("the first season's episodes") { vm.episodes.value.size == 2 }
        assertEquals(listOf(1, 2), vm.seriesSeasons.value)
        assertEquals(listOf("Pilot", "The Meeting"), vm.episodes.value.map { it.title })
    }
}
