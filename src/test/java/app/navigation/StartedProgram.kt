/*
 * Starts the real app through MainActivity's launcher Intent and lets tests act on it the way a
 * person would, through Compose semantics. shown() lays out the screen and reads its text, act()
 * and type() find a node by its exact visible text and run its semantics action, and await() pumps
 * the main looper until a condition holds. A test builds one StartedProgram and calls close() when
 * done. close() ends queued work, the activity and the database, so the next start begins fresh.
 */
package app.navigation

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.player.runMainLooperUntil
import com.syrora.MainActivity
import com.syrora.ScreenText
import com.syrora.SyroRaApp
import com.syrora.data.db.AppDatabase
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Marks today's update check as done (the start checks at most once a day), so a started program asks no outside update host. */
fun updateCheckedToday() = RuntimeEnvironment.getApplication().getSharedPreferences("sideload_updates", 0).edit().putLong("last_check", System.currentTimeMillis()).commit()

/** The program started as the launcher starts it (over the real SyroRaApp), and what a person does on its screens and dialogs. */
class StartedProgram(updateManifest: String? = null) {
    private val app = RuntimeEnvironment.getApplication() as SyroRaApp
    // Property initializers and init blocks run in declaration order, so these preferences are
    // committed before started launches the activity below.
    init {
        // The start's update check reaches only the manifest a test names; otherwise today's check counts as done.
        if (updateManifest == null) updateCheckedToday() else app.preferences.prefs.edit().putString("update_manifest_url", updateManifest).commit()
    }
    // setup() takes the activity through create, start and resume, so the screen is composing by
    // the time the constructor returns.
    private val started = Robolectric.buildActivity(MainActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, MainActivity::class.java.name)).setup()
    val activity: MainActivity get() = started.get()

    /** Runs the main looper until [done] holds; fails after a minute. */
    fun await(done: () -> Boolean) {
        runMainLooperUntil(done)
        // runMainLooperUntil can return without done holding. This check turns that into a failure
        // whose message carries the screen's text.
        check(done()) { "timed out on: " + shown() }
    }

    // Depth-first, each view before its children, collecting every non-null result of pick. Used
    // here for Compose roots and for PlayerView players.
    private fun <T> under(v: View, pick: (View) -> T?): List<T> =
        listOfNotNull(pick(v)) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { under(g.getChildAt(it), pick) } } ?: emptyList())

    /** The latest dialog's composition while one shows, else the screen's. */
    private fun root(): RootForTest =
        under(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView) { it as? RootForTest }.first()

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)

    private fun nodes() = nodes(root().semanticsOwner.unmergedRootSemanticsNode)

    /** The screen's text after a layout pass (lazy lists lay out their new rows only then), and the dialog's. */
    fun shown(): String {
        // Every Compose root in the activity window is measured first, but only root()'s nodes add
        // their texts, so a dialog's text comes from its own root.
        under(activity.window.decorView) { it as? RootForTest }.forEach { it.measureAndLayoutForTest() }
        // Texts are joined with newlines, which lets a test match a title followed by "\n" as a
        // whole line.
        return ScreenText.of(activity) + nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString("\n")
    }

    /** Runs the click (or [action]) of the nearest node holding [label]. */
    fun act(label: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
        // The match is exact, not a substring. The first node in pre-order wins, so the earliest
        // copy of a repeated label is the one pressed.
        var node = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true } ?: error("no \"$label\" in ${shown()}")
        // Climbs to the nearest ancestor holding the action, because a text node may sit inside
        // the element that owns the click.
        while (node.config.getOrNull(action) == null) node = node.parent ?: error("\"$label\" has no $action")
        node.config[action].action!!.invoke()
    }

    /** Types [text] into the text field labelled [into], else the first text field. */
    fun type(text: String, into: String? = null) {
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == into } == true || n.children.any(::shows)
        // With into, the field's subtree must show exactly that text, such as its label. Without
        // it, the first node in pre-order that accepts SetText is used.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && (into == null || shows(it)) }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** Scrolls the innermost lazy list or grid that shows [label] to its item [index]. */
    fun scroll(label: String, index: Int) {
        fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true || n.children.any(::shows)
        // In pre-order a nested list comes after the list holding it, so the last match is the
        // innermost list showing the label.
        nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null && shows(it) }.config[SemanticsActions.ScrollToIndex].action!!(index)
    }

    /** Presses home's [tab] (Movies or Series) until the title browser opens (the button does nothing until home has loaded its source), then waits for [title]. */
    fun openTitles(tab: String, title: String) {
        // While the browser is not open, the condition presses the tab whenever it is shown and
        // then returns false, so every looper pass tries again until the button responds.
        await { "Search titles" in shown() || false.also { if (tab in shown()) act(tab) } }
        await { title in shown() }
    }

    /** Presses a remote's key, and lets focus move. */
    fun key(code: Int) {
        // Only a key-down is sent; 500 ms of main-looper time then lets focus move before the next
        // call.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The players that the screen's video views show. */
    fun players(): List<Player> = under(activity.window.decorView) { (it as? PlayerView)?.player }

    /** Ends the program, the main looper left idle (Compose's main dispatcher outlives the test), its work cancelled, and closes its database. */
    fun close() {
        // WorkManager is process-wide: the work this program queued ends with it, and the next start builds its own.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        // Clearing WorkManagerImpl's static instances by reflection makes the next getInstance
        // build a new WorkManager for the next start.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        // Pause, stop and destroy take the activity down in lifecycle order.
        started.pause().stop().destroy()
        // One second of main-looper time runs what the teardown scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // What background threads still post to the main thread runs now, not into the next start's reset looper.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        // Clearing AppDatabase.instance after close lets the next start open a new database
        // instead of reusing the closed one.
        app.database.close()
        AppDatabase.instance = null
    }
}
