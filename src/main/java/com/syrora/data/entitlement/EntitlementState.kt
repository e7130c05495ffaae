/*
 * Models an account's entitlement and derives its active state and tier labels; displayTier and
 * lifetimeWording both rest on isActive, which needs a non-FREE type and status "active".
 */
package com.syrora.data.entitlement

data class EntitlementState(
    val type: EntitlementType = EntitlementType.FREE,
    val status: String = "free",
    val devicesUsed: Int = 0,
    val deviceLimit: Int = 0,
    val expiresAt: Long? = null
) {
    fun isActive(now: Long = System.currentTimeMillis()): Boolean {
        if (type == EntitlementType.FREE || status != "active") return false
        // A null expiry never lapses; otherwise an expiry equal to now already counts as expired.
        val exp = expiresAt ?: return true
        return exp > now
    }

    val isBeta: Boolean get() = type == EntitlementType.FOUNDING_BETA

    /**
     * Empty when deviceLimit is zero or negative.
     */
    val deviceLabel: String
        get() = if (deviceLimit > 0) "$devicesUsed of $deviceLimit devices" else ""

    /**
     * Beta and LIFETIME wording skips isActive, so it shows even when inactive.
     */
    fun lifetimeWording(): String = when {
        isBeta -> "Founding Beta · Lifetime · $deviceLimit devices"
        type == EntitlementType.LIFETIME -> "Lifetime · $deviceLimit devices"
        else -> displayTier()
    }

    fun displayTier(now: Long = System.currentTimeMillis()): String = when {
        !isActive(now) -> "Free"
        isBeta -> "Founding Beta · Lifetime"
        type == EntitlementType.LIFETIME -> "Lifetime"
        type == EntitlementType.PLUS_MONTHLY || type == EntitlementType.PLUS_ANNUAL -> "Plus"
        else -> type.displayName()
    }

    companion object {
        val FREE = EntitlementState()
    }
}
