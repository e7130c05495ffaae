/*
 * Drives the channel browser through its parental PIN flow. The test uses a real repository and
 * view model from UiTestRig, a PlayerManager and the BrowserContent composable. The helpers find
 * Compose roots in the activity and in the latest dialog, find a node by its exact text and run an
 * action on the nearest ancestor that has it. Each step waits on the screen text through
 * rig.await, because the data loads asynchronously. The steps must run in order: browse, pick a
 * category, lock a channel, return to all channels, then unlock with the PIN.
 */
package app.ui.channels

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.player.PlayerManager
import com.syrora.ScreenText
import com.syrora.data.prefs.AppPreferences
import com.syrora.ui.UiTestRig
import com.syrora.ui.channels.ChannelListViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp")
class BrowserScreenTest {
    /**
     * One rig per test, which holds the database, repository, preferences and context that every
     * helper below shares.
     */
    private val rig = UiTestRig()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun close() = rig.db.close()

    /**
     * Seeds the playlist and shows the browser. It returns only once the Sports category is on
     * screen, so callers can click it at once.
     */
    private fun browse() {
        runBlocking {
            // runBlocking keeps the inserts and the category rebuild finished before the view
            // model is built and starts reading.
            val id = rig.repository.saveM3uPlaylist("Home", "http://127.0.0.1/list.m3u", null, null)
            // Three channels in two groups, News and Sports, with raw orders 0 to 2.
            rig.repository.insertChannels(listOf(
                rig.channel(id, "a", "BBC One", "News", 0), rig.channel(id, "b", "CNN", "News", 1),
                rig.channel(id, "c", "ESPN", "Sports", 2)))
            // The category list is built here directly, so the browser has categories to show
            // without a sync.
            rig.repository.forceRebuildCategoryBrowser(id)
        }
        val vm = ChannelListViewModel(rig.repository, rig.preferences, SavedStateHandle())
        val player = PlayerManager(rig.context, rig.repository, vm.viewModelScope, rig.preferences)
        activity.setContent {
            // Every callback is a no-op, with one lambda per parameter arity; only the view model
            // and the player drive what this test checks.
            BrowserContent(vm, player, true, {}, {}, {}, {}, { _, _, _ -> }, null, {}, {}, {}, {}, {}, {}, { _, _ -> }, { _, _, _ -> })
        }
        rig.await("the playlist's categories") { shown().contains("Sports") }
    }

    @Test
    fun aChannelThatRequiresThePinShowsOnlyOnceThePinIsGiven() {
        // The PIN hash and the enabled flag are set before browse(), so the view model starts with
        // the PIN already required.
        rig.preferences.parentalPinHash = AppPreferences.createPinHash("1234")
        rig.preferences.parentalPinEnabled = true
        browse()
        click(root(), "Sports")
        rig.await("the Sports channels") { shown().contains("ESPN") }
        // A long click on the Sports channel opens its options dialog, which is read through
        // dialogRoot rather than root.
        click(root(), "ESPN", SemanticsActions.OnLongClick)
        click(dialogRoot(), "Require PIN")
        click(root(), "All Channels")
        // Waits until the locked channel has left the full list while another channel stays, which
        // shows that the list has reloaded and is not just empty.
        rig.await("the channels less the locked one") { shown().let { "CNN" in it && "ESPN" !in it } }

        click(root(), "Show PIN channels")
        // The PIN dialog's root is kept, so that the text entry and the OK click both go to the
        // same dialog.
        val pin = dialogRoot()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        // The first node in depth-first order that has a SetText action is taken to be the PIN
        // field; the PIN is typed by running that action directly.
        nodes(pin.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("1234"))
        // Idles the looper so that the typed text reaches the dialog's state before OK reads it.
        ShadowLooper.idleMainLooper()
        click(pin, "OK")
        rig.await("the locked channel") { shown().contains("ESPN") }
    }

    /**
     * Idles first so that a dialog opened by the previous click is shown, then takes the Compose
     * root inside the latest dialog's window.
     */
    private fun dialogRoot(): RootForTest {
        ShadowLooper.idleMainLooper()
        return composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
    }

    /**
     * Depth-first search that returns the view itself if it is a Compose root, otherwise the first
     * root found among its children in order, or null if there is none.
     */
    private fun composeRoot(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun root() = composeRoot(activity.window.decorView)!!

    /** The screen's text after a layout pass: Robolectric draws no frame, and lazy lists lay out their new rows only then. */
    private fun shown(): String {
        root().measureAndLayoutForTest()
        return ScreenText.of(activity)
    }

    /** Runs the click (or [action]) of the row that shows [text] in [root]. */
    private fun click(root: RootForTest, text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // Matches a node only when one of its Text entries equals text exactly; the search is
        // depth-first and returns the first match.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        var node = find(root.semanticsOwner.unmergedRootSemanticsNode)
        // Walks up from the text node to the nearest ancestor that has the action, because the
        // clickable row usually wraps the text. If there is no match or no such ancestor, the !!
        // below throws.
        while (node != null && node.config.getOrNull(action) == null) node = node.parent
        node!!.config[action].action!!.invoke()
    }
}
