/*
 * Checks what happens when the entitlement stub refuses phone pairing with a 403.
 * SurgeAccountRepository rethrows the failure and leaves its state signed out, with a generic
 * message.
 */
package app.account

import android.app.Application
import app.entitlements.EntitlementApiException
import com.syrora.FakeAndroidKeyStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurgeAccountRepositoryTest {
    companion object {
        @get:ClassRule @JvmStatic val keyStore = FakeAndroidKeyStore.rule()
    }

    @Test
    fun phonePairingIsRefusedAndTheAccountStaysSignedOut() = Stub("EntitlementApi.java").use { api ->
        val accounts = SurgeAccountRepository(RuntimeEnvironment.getApplication(), null, api.baseUrl + "/api/accounts")
        val error = assertThrows(EntitlementApiException::class.java) { runBlocking { accounts.startPairing("android-tv", null) } }
        assertEquals(403, error.statusCode)
        // The state differs from a default AccountState only in its message.
        assertEquals(AccountState(message = "Account request failed"), accounts.stateView.value)
    }
}
