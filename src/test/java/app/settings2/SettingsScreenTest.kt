package app.settings2

import android.app.Application
import androidx.activity.ComponentActivity
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth2.DeviceAuthFlow
import app.backup.BackupManager
import app.update.Idle
import belrenix.api.BelreNixClient
import com.syrora.FakeAndroidKeyStore
import com.syrora.ScreenText
import com.syrora.data.prefs.AppPreferences
import com.syrora.data.credentials.EncryptedTokenStoreImpl
import com.syrora.integration.trakt.api.TraktApiClient
import com.syrora.integration.trakt.auth.TraktDeviceAuth
import com.syrora.integration.trakt.scrobble.TraktScrobbler
import com.syrora.ui.UiTestRig
import com.syrora.ui.settings.SettingsSection
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    private val rig = UiTestRig()

    @After
    fun close() = rig.db.close()

    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @Test
    fun settingsScreenShowsItsSectionsAndAPlaybackSwitchReachesThePlayersPreferences() {
        val vm = AccountViewModel(rig.preferences, BackupManager(rig.context, rig.db, rig.preferences), rig.repository, null, null, null, null)
        val trakt = TraktApiClient("syrora-client", "syrora-secret", "http://127.0.0.1:9")
        val auth = AuthState(rig.credentials, TraktScrobbler(trakt, EncryptedTokenStoreImpl(rig.context)), TraktDeviceAuth(trakt), MainScope()) { null }
        val belreNix = BelreNixClient("http://127.0.0.1:9", "http://127.0.0.1:9")
        val rd = AccountViewModel2(rig.credentials, belreNix, DeviceAuthFlow(belreNix), MainScope()) { null }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SettingsScreen(vm, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, auth, {}, rd, {}, {}, {}, {}, Idle.INSTANCE, "stable", {}, {}, {})
        }
        val text = ScreenText.of(activity)
        SettingsSection.entries.forEach { assertTrue(it.title, it.title in text) }
        assertTrue(text, "Tier: Free" in text)

        // A playback switch writes the preference that the player's preferences read.
        click(activity, "Playback & Audio") { it.parent }
        click(activity, "Volume levelling") { node -> nodes(activity).dropWhile { it.id != node.id }.first { it.config.contains(SemanticsProperties.ToggleableState) } }
        assertTrue(AppPreferences(rig.context).isVolumeLevelingEnabled)
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return walk(root)
    }

    /** Clicks the node that [target] finds from the node showing [text]. */
    private fun click(activity: ComponentActivity, text: String, target: (SemanticsNode) -> SemanticsNode?) {
        val node = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        target(node)!!.config[SemanticsActions.OnClick].action!!()
    }
}
