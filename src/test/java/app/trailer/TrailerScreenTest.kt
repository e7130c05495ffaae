/*
 * Renders the trailer screen in a bare ComponentActivity with a video id that is not valid, then
 * reads what the Compose tree shows. The test expects the movie's title and the invalid-link
 * message on the error card. It also expects the WebView to still be in the view tree, so the card
 * is drawn over it rather than in its place.
 */
package app.trailer

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.trailer2.TrailerApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrailerScreenTest {
    @Test
    fun aMalformedVideoIdShowsTheTitleOnTheErrorCardOverTheWebView() {
        // setup() takes the activity through create, start and resume, so setContent below has a
        // live window to attach to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Calls renderTrailer inside setContent with the current composer, using a fresh
        // TrailerApi and a no-op callback.
        activity.setContent { TrailerScreen.renderTrailer("not-an-id", "Blade Runner", 1982, false, TrailerApi(), {}, currentComposer, 0) }
        // Runs the main looper's pending work, so the composition and its first layout happen
        // before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The content frame's first child is the view that setContent added, and its first child
        // is the Compose root that is read below.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // Gathers every Text value depth-first, each node's own text before its children's, over
        // the unmerged tree, so text that merges into a parent is still found.
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap(::texts)
        val shown = texts((root.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), "Blade Runner" in shown && "This trailer link is not valid." in shown)
        // Counts WebViews anywhere under the root, recursing through every ViewGroup; the check
        // that exactly one is found shows the error card did not replace the player.
        fun webViews(view: View): Int = (if (view is WebView) 1 else 0) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { webViews(g.getChildAt(it)) } } ?: 0)
        assertTrue(webViews(root) == 1)
    }
}
