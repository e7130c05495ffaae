/*
 * Gates features on entitlement. Premium access means the state is active at the given time, and
 * both adding sources and advanced settings derive from it.
 */
package com.syrora.data.entitlement

object EntitlementPolicy {
    const val FREE_SOURCE_LIMIT = 1

    fun hasPremiumAccess(
        state: EntitlementState,
        now: Long = System.currentTimeMillis()
    ): Boolean = state.isActive(now)

    /**
     * Without premium, a count of 0 allows adding but a count of 1 does not.
     */
    fun canAddSource(
        state: EntitlementState,
        existingSourceCount: Int,
        now: Long = System.currentTimeMillis()
    ): Boolean = hasPremiumAccess(state, now) || existingSourceCount < FREE_SOURCE_LIMIT

    fun advancedSettingsEnabled(
        state: EntitlementState,
        now: Long = System.currentTimeMillis()
    ): Boolean = hasPremiumAccess(state, now)
}
