package app.startup

import android.app.Application
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.UiTestRig
import com.syrora.ui.vod.VodViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.syrora.ui.vod.awaitLonger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class SeriesDetailScreenTest {
    private val rig = UiTestRig()

    private fun episode(season: Int, number: Int) =
        VodEpisodeEntity(seriesVodId = "s1", seasonNum = season, episodeNum = number, title = null, streamUrl = null,
            sourceStreamId = "$season$number", streamExtension = "mp4", plot = null, duration = null, releaseDate = null, rating = null)

    @Test
    fun theSeriesDetailListsTheSelectedSeasonsEpisodes() {
        runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertVodItems(listOf(VodItemEntity(vodId = "s1", playlistId = id, name = "Lost", categoryName = "Drama", isSeries = true)))
            rig.repository.insertVodEpisodes(listOf(episode(1, 1), episode(1, 2), episode(2, 1)))
        }
        val vm = VodViewModel(rig.repository, rig.preferences)
        vm.loadSeries("s1")
        // The screen is composed once the view model holds the season's episodes.
        fun show(expected: String): List<String> {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent { VodUiHelpers.VodDetailScreen(vm, { _, _ -> }, {}, {}) }
            val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
            // The lazy season and episode lists fill in as the view is laid out.
            rig.awaitLonger(expected) { root.measureAndLayoutForTest().let { expected in rig.texts(activity) } }
            return rig.texts(activity)
        }
        val collect = listOf(vm.episodes, vm.seriesContinuation).map { flow -> vm.viewModelScope.launch { flow.collect {} } }
        rig.awaitLonger("season 1's episodes") { vm.episodes.value.size == 2 && vm.seriesContinuation.value != null }
        val season1 = show("S1 E2")
        assertTrue(season1.toString(), season1.containsAll(listOf("Lost", "Season 1", "Season 2", "S1 E1", "S1 E2", "Play first episode")))
        assertFalse("S2 E1" in season1)
        collect.forEach { it.cancel() }
    }
}
