package app.ui.util

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import android.view.ViewGroup
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.UiTestRig
import com.syrora.ui.vod.awaitLonger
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
class MovieDetailsContentTest {
    private val rig = UiTestRig()

    @Test
    fun aStartedMovieOffersResumeAndStartOverToTheRoute() {
        val profile = rig.preferences.activeProfileId.value
        runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertVodItems(listOf(VodItemEntity(vodId = "m1", playlistId = id, name = "Dune", categoryName = "Sci-Fi", streamUrl = "http://127.0.0.1/m1.mp4")))
        }
        VodPlayerViewModel(rig.repository).saveProgress(profile, "m1", false, "Dune", null, null, null, 900_000, 9_000_000)
        rig.awaitLonger("the saved progress") { runBlocking { rig.repository.getWatchProgress(profile, "m1") } != null }
        val vm = VodViewModel(rig.repository, rig.preferences)
        vm.loadVodItem("m1")
        rig.awaitLonger("the movie's progress") { vm.selectedItemProgress.value != null }
        val plays = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MovieDetailsContent(vm, { plays += it }, {}, {}, true, { _, _ -> }) }
        rig.awaitLonger("the start-over button") { "Start from beginning" in rig.texts(activity) }

        click(activity, "Start from beginning")
        assertEquals(listOf(true), plays)
    }

    /** Runs the click action of the innermost clickable node that shows [label]. */
    private fun click(activity: ComponentActivity, label: String) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        fun shows(node: SemanticsNode): Boolean =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } || node.children.any(::shows)
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { SemanticsActions.OnClick in it.config && shows(it) }
        val node = find((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
