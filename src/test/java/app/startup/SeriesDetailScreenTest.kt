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
    fun theSeriesDetailListsTheChosenSeasonsEpisodes() {
        runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertVodItems(listOf(VodItemEntity(vodId = "s1", playlistId = id, name = "Lost", categoryName = "Drama", isSeries = true)))
            rig.repository.insertVodEpisodes(listOf(episode(1, 1), episode(1, 2), episode(2, 1)))
        }
        val vm = VodViewModel(rig.repository, rig.preferences)
        vm.loadSeries("s1")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { VodUiHelpers.VodDetailScreen(vm, { _, _ -> }, {}, {}) }
        // Compose lays out nodes added after the first pass only when the view draws, so each look lays it out first.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun texts() = root.measureAndLayoutForTest().let { rig.texts(activity) }

        rig.await("season 1's episodes") { texts().containsAll(listOf("Lost", "Season 1", "Season 2", "S1 E1", "S1 E2", "Play first episode")) }
        assertFalse("S2 E1" in texts())
        vm.selectSeason(2)
        rig.await("season 2's episode") { "S2 E1" in texts() && "S1 E2" !in texts() }
    }
}
