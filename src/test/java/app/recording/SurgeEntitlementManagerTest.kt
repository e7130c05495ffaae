/*
 * Exercises SurgeEntitlementManager against a local entitlement API started by Stub, keeping its
 * state in a real SharedPreferences file reached through PrefsHolder. First it redeems a code the
 * service refuses. The failure must carry status 403 and leave a state that can't add a source
 * beside an existing one. Then it writes a token, a paid state and a validation time through the
 * manager. validate must return FREE and remove the token once the service refuses it.
 */
package app.recording

import android.app.Application
import android.content.Context
import app.entitlements.EntitlementApiException
import app.entitlements.EntitlementClient
import com.syrora.data.entitlement.EntitlementPolicy
import com.syrora.data.entitlement.EntitlementState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import net.PrefsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurgeEntitlementManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun redeemIsRefusedAndARefusedStoredTokenFallsBackToFree() = Stub("EntitlementApi.java").use { api ->
        val prefs = app.getSharedPreferences("surge_entitlement_prefs", Context.MODE_PRIVATE)
        // PrefsHolder is given the preferences before the manager is built from it.
        val manager = SurgeEntitlementManager(EntitlementClient(api.baseUrl + "/api/entitlements"), PrefsHolder().apply { this.prefs = prefs }, app)
        val error = assertThrows(EntitlementApiException::class.java) {
            runBlocking { manager.redeemCode("SURGE-1234", "android-tv", "1.0", null) }
        }
        assertEquals(403, error.statusCode)
        // view is cast to StateFlow to read its current value, and the suppression covers the
        // unchecked generic cast.
        @Suppress("UNCHECKED_CAST")
        assertFalse(EntitlementPolicy.canAddSource((manager.view as StateFlow<EntitlementState>).value, existingSourceCount = 1))

        // The test's own call stores a paid state; the service refuses its token.
        manager.saveToken("t")
        manager.persistState(EntitlementState(com.syrora.data.entitlement.EntitlementType.LIFETIME, "active"))
        manager.saveLastValidated()
        // validate runs the check against the service and returns the resulting state.
        assertEquals(EntitlementState.FREE, runBlocking { manager.validate() })
        assertNull(manager.readEntitlementToken())
    }
}
