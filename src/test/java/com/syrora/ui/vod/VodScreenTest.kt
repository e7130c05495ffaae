package com.syrora.ui.vod

import android.app.Application
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.vod.VodTab
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class VodScreenTest {
    private val rig = UiTestRig()

    @Test
    fun theMoviesTabShowsTheSourcesMoviesAndTheSearchNarrowsThem() {
        val id = runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertVodItems(listOf(
                VodItemEntity(vodId = "m1", playlistId = id, name = "Dune", categoryName = "Sci-Fi", streamUrl = "http://127.0.0.1/m1.mp4"),
                VodItemEntity(vodId = "m2", playlistId = id, name = "Alien", categoryName = "Horror", streamUrl = "http://127.0.0.1/m2.mp4"),
                VodItemEntity(vodId = "s1", playlistId = id, name = "Lost", categoryName = "Drama", isSeries = true)))
            id
        }
        val vm = VodViewModel(rig.repository, rig.preferences)
        vm.selectPlaylist(id, VodTab.MOVIES)
        rig.awaitLonger("the movies") { vm.vodItems.value.size == 2 }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { VodScreen(vm, {}, {}, {}, {}, {}, {}, {}, {}) }
        // Compose lays out nodes added after the first pass only when the view draws, so each look lays it out first.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun texts() = root.measureAndLayoutForTest().let { rig.texts(activity) }

        rig.awaitLonger("both movies on the grid") { texts().containsAll(listOf("Dune", "Alien", "Movies", "Series")) }
        assertFalse("Lost" in texts())
        // A Compose test that is not the first in its JVM may not recompose on new state here, so the searched screen is shown anew.
        vm.setSearchQuery("dun")
        val searched = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        searched.setContent { VodScreen(vm, {}, {}, {}, {}, {}, {}, {}, {}) }
        rig.awaitLonger("the search leaving Dune alone") { rig.texts(searched).let { "Dune" in it && "Alien" !in it } }
    }
}
