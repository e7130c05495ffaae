/*
 * Checks that AppPreferences keeps its values across instances and stores favourites per profile.
 * It also checks that five failed PIN entries start a lockout, and that CredentialStore returns a
 * login only when both its user and password keys are present. Each AppPreferences is built fresh
 * over the same application context, so a second instance reads what the first wrote.
 */
package com.syrora.data.prefs

import android.app.Application
import android.content.Context
import com.syrora.data.credentials.CredentialStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun settingsPersistPerProfile() {
        val prefs = AppPreferences(context)
        prefs.setActiveProfileId("kid")
        prefs.setLiveFavorite(42L, true)
        prefs.setTextScale(1.2f)
        // Only the hash of the PIN is stored, and the checks below verify against that hash.
        prefs.parentalPinHash = AppPreferences.createPinHash("1234")

        val again = AppPreferences(context)
        assertEquals("kid", again.activeProfileId.value)
        // The favourite was set while kid was active, so it belongs to kid and the household
        // profile sees none.
        assertEquals(setOf(42L), again.getFavoriteIds("kid"))
        assertTrue(again.getFavoriteIds("household").isEmpty())
        // A scale set as 1.2 is read back as 1.15.
        assertEquals(1.15f, again.getTextScale())
        assertTrue(AppPreferences.verifyPinAgainstHash("1234", again.parentalPinHash!!))
        assertFalse(AppPreferences.verifyPinAgainstHash("4321", again.parentalPinHash!!))
    }

    @Test
    fun fifthWrongPinLocksEntry() {
        val prefs = AppPreferences(context)
        // recordFailedPinAttempt returns false for attempts one to four, and no lockout is running
        // yet.
        repeat(4) { assertFalse(prefs.recordFailedPinAttempt()) }
        assertEquals(0L, prefs.pinLockoutRemainingMillis)
        assertTrue(prefs.recordFailedPinAttempt())
        // The fifth attempt returns true, and the remaining lockout is above zero and at most
        // 60,000 ms.
        assertTrue(prefs.pinLockoutRemainingMillis in 1..60_000L)
        // resetPinAttempts ends the lockout at once.
        prefs.resetPinAttempts()
        assertEquals(0L, prefs.pinLockoutRemainingMillis)
    }

    // The Android key store that EncryptedSharedPreferences needs is not there under Robolectric,
    // so the store is built over plain preferences, as its constructor allows.
    @Test
    fun credentialsNeedBothHalves() {
        val store = CredentialStore(context.getSharedPreferences("iptv_credentials", Context.MODE_PRIVATE))
        store.saveCredentials("p1", "ann", "secret")
        store.savePlex("p2", "token")
        assertEquals(CredentialStore.Credentials("ann", "secret"), store.getCredentials("p1"))
        // A Plex token is read back through get as the password field.
        assertEquals("token", store.get("p2")!!.password)
        // Removing only p1_pass leaves the user half in place, and get then gives null.
        store.prefs.edit().remove("p1_pass").commit()
        assertNull(store.get("p1"))
    }
}
