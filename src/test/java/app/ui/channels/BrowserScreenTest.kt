package app.ui.channels

import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.player.PlayerManager
import com.syrora.ScreenText
import com.syrora.ui.UiTestRig
import com.syrora.ui.channels.ChannelListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class BrowserScreenTest {
    private val rig = UiTestRig()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun close() = rig.db.close()

    @Test
    fun listsThePlaylistsCategoriesAndShowsTheChosenCategorysChannels() {
        runBlocking {
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            rig.repository.insertChannels(listOf(
                rig.channel(id, "a", "BBC One", "News", 0), rig.channel(id, "b", "CNN", "News", 1),
                rig.channel(id, "c", "ESPN", "Sports", 2)))
            rig.repository.forceRebuildCategoryBrowser(id)
        }
        val vm = ChannelListViewModel(rig.repository, rig.preferences, SavedStateHandle())
        val player = PlayerManager(rig.context, rig.repository, vm.viewModelScope, rig.preferences)
        activity.setContent {
            BrowserContent(vm, player, true, {}, {}, {}, {}, { _, _, _ -> }, null, {}, {}, {}, {}, {}, {}, { _, _ -> }, { _, _, _ -> })
        }
        rig.await("the playlist's categories") { shown().contains("Sports") }
        assertFalse(shown().contains("ESPN"))

        click("Sports")
        rig.await("the Sports channels") { shown().contains("ESPN") }
        assertFalse(shown().contains("CNN"))
    }

    private fun root() = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest

    /** The screen's text after a layout pass: Robolectric draws no frame, and lazy lists lay out their new rows only then. */
    private fun shown(): String {
        root().measureAndLayoutForTest()
        return ScreenText.of(activity)
    }

    /** Runs the click action of the row that shows [text]. */
    private fun click(text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        var node = find(root().semanticsOwner.unmergedRootSemanticsNode)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
