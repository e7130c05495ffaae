package app.settings2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.auth2.DeviceAuthFlow
import app.backup.BackupManager
import app.update.Idle
import belrenix.api.BelreNixClient
import com.syrora.FakeAndroidKeyStore
import com.syrora.ScreenText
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
    fun settingsScreenShowsItsSectionsAndTheAccountsFreeTier() {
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
    }
}
