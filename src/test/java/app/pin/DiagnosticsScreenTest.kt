/*
 * Renders DiagnosticsScreen alone in a ComponentActivity, using a plain Application instead of the
 * program's application class. Its SupportReportManager and PlayerManager are built on UiTestRig's
 * context, repository and preferences. The test checks the model, Android release, API level and
 * app version on screen. It then clicks Export & Share and follows the chooser intent to the
 * shared file: the URI must belong to com.syrora.fileprovider, and the text read back through the
 * content resolver must begin with the log header. A private click helper finds a text node in the
 * Compose semantics tree and runs the click action of its nearest clickable ancestor.
 */
package app.pin

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.diagnostics.SupportReportManager
import app.player.PlayerManager
import com.syrora.ScreenText
import com.syrora.data.db.AppDatabase
import com.syrora.ui.UiTestRig
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnosticsScreenTest {
    private val rig = UiTestRig()

    @After
    fun close() {
        rig.db.close()
        // This closes both the rig's database and the one getDatabase gives for the context, then
        // clears the instance so the next test opens afresh.
        AppDatabase.Companion.getDatabase(rig.context).close()
        AppDatabase.instance = null
    }

    @Test
    fun diagnosticsShowsTheDeviceAndAppAndExportSharesTheSavedLogThroughTheFileProvider() {
        // As on a device, external storage is mounted, so the report is saved to the external files folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val manager = SupportReportManager(rig.context)
        val player = PlayerManager(rig.context, rig.repository, MainScope(), rig.preferences)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DiagnosticsScreen(manager, player) {} }

        val text = ScreenText.of(activity)
        assertTrue(text, "Model: ${Build.MODEL}" in text && "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})" in text)
        // The expected version is read from the manager's own state, so the check holds whatever
        // version the build carries.
        assertTrue(text, "Version: ${manager.uiStateFlow.value.appVersionName} (${manager.uiStateFlow.value.appVersionCode})" in text)

        click(activity, "Export & Share")
        rig.await("the share chooser") { shadowOf(activity).peekNextStartedActivity() != null }
        // The chooser wraps the send intent in EXTRA_INTENT, and the file's URI sits in that inner
        // intent's EXTRA_STREAM.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.syrora.fileprovider", uri.authority)
        // Reading through the content resolver shows that the provider can serve the saved report.
        val saved = activity.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        assertTrue(saved, saved.startsWith("=== Surge Player Support Log ===") && "Model: ${Build.MODEL}" in saved)
    }

    private fun click(activity: ComponentActivity, text: String) {
        // Idling first settles any pending composition before the semantics tree is read.
        ShadowLooper.idleMainLooper()
        // The content view's first child is cast as the Compose host, and that host's first child
        // as the RootForTest owner of the semantics tree.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The unmerged tree is flattened so that text nodes inside merged buttons are still found.
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        val node = walk((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // This walks up the parents from the text node to the first one with OnClick and invokes
        // it. If none exists, first throws NoSuchElementException.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }
}
