/*
 * Tests entitlement handling against a stub entitlement service and against an address where no
 * service answers. A refused redeem leaves the account unpaid and limited to one source. A refused
 * token wipes a stored paid state. An offline refresh keeps a paid state only within seven days of
 * its last validation. Each test builds a fresh EntitlementRepository over the shared application
 * preferences, and storePaidState must run before that construction so the repository finds the
 * seeded values.
 */
package com.syrora.data.entitlement

import android.app.Application
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.Stub

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntitlementTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to move the injected clock
     * forward.
     */
    private val day = 24L * 60 * 60 * 1000

    /**
     * Builds a repository for the given endpoint; the clock parameter lets a test fix the current
     * time instead of reading the wall clock.
     */
    private fun repository(apiUrl: String, clock: () -> Long = { System.currentTimeMillis() }) =
        EntitlementRepository(EntitlementApiClient(apiUrl), InstallationIdStore(app), app, clock)

    /** The test's own call stores a paid state, as a past redeem would have. */
    private fun storePaidState(validatedAt: Long) {
        // Writes straight into the preferences the repository reads, using commit so the values
        // are on disk before the repository is built.
        app.getSharedPreferences("surge_entitlement_prefs", Context.MODE_PRIVATE).edit()
            .putString("entitlement_token", "t")
            .putString("entitlement_state", """{"type":"LIFETIME","status":"active"}""")
            .putLong("entitlement_last_validated", validatedAt)
            .commit()
    }

    @Test
    fun redeemIsRefusedAndAnUnpaidAccountCanAddOnlyOneSource() = Stub("EntitlementApi.java").use { api ->
        val repository = repository(api.baseUrl + "/api/entitlements")
        val error = assertThrows(EntitlementApiException::class.java) {
            runBlocking { repository.redeem("SURGE-1234", "android-tv", "1.0", null) }
        }
        // The stub answers the redeem with status 403, which surfaces as an
        // EntitlementApiException carrying that status.
        assertEquals(403, error.status)
        val state = repository.state.value
        assertFalse(state.isActive())
        // With no paid state the policy allows a first source (count 0) and refuses a second
        // (count 1).
        assertTrue(EntitlementPolicy.canAddSource(state, existingSourceCount = 0))
        assertFalse(EntitlementPolicy.canAddSource(state, existingSourceCount = 1))
    }

    @Test
    fun refusedTokenDropsTheStoredPaidState() = Stub("EntitlementApi.java").use { api ->
        storePaidState(System.currentTimeMillis())
        val repository = repository(api.baseUrl + "/api/entitlements")
        // The last validation is current, so the grace period does not apply and FREE comes from
        // the service refusing the token; the stored token is cleared with it.
        assertEquals(EntitlementState.FREE, runBlocking { repository.refresh() })
        assertFalse(repository.hasToken)
    }

    @Test
    fun unreachableServiceKeepsPaidStateOnlyForSevenDays() {
        val validatedAt = 1_000_000_000_000L
        storePaidState(validatedAt)
        // Nothing listens on port 1 of this machine, so every refresh fails to connect.
        val offline = "http://127.0.0.1:1/api/entitlements"
        // Validated at T and refreshed offline at T + 6 days (518,400,000 ms later), the stored
        // LIFETIME state is still active at that time; the same refresh at T + 8 days falls back
        // to FREE.
        assertTrue(runBlocking { repository(offline) { validatedAt + 6 * day }.refresh() }.isActive(validatedAt + 6 * day))
        assertEquals(EntitlementState.FREE, runBlocking { repository(offline) { validatedAt + 8 * day }.refresh() })
    }
}
