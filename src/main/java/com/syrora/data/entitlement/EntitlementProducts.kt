package com.syrora.data.entitlement

/**
 * Fixed list of planned products; every entry has available = false. byKey ignores case, so
 * "PLUS_ANNUAL" finds plus_annual. A null or unknown key returns null, and if two entries share a
 * key the first one wins.
 */
object EntitlementProducts {

    // Planned product surface.
    private val planned: List<EntitlementProduct> = listOf(
        EntitlementProduct(
            key = "plus_monthly",
            entitlementType = EntitlementType.PLUS_MONTHLY,
            name = "Plus",
            term = "monthly",
            purchaseProviders = setOf("google_play", "stripe"),
            available = false,
        ),
        EntitlementProduct(
            key = "plus_annual",
            entitlementType = EntitlementType.PLUS_ANNUAL,
            name = "Plus",
            term = "annual",
            purchaseProviders = setOf("google_play", "stripe"),
            available = false,
        ),
        EntitlementProduct(
            key = "lifetime",
            entitlementType = EntitlementType.LIFETIME,
            name = "Lifetime",
            term = "lifetime",
            purchaseProviders = setOf("stripe"),
            available = false,
        ),
    )

    /** All currently planned products. Use to drive a "what's coming" UI. */
    fun getPlanned(): List<EntitlementProduct> = planned

    /** Look up a planned product by its stable internal key, ignoring case. */
    fun byKey(key: String?): EntitlementProduct? =
        planned.firstOrNull { it.key.equals(key, ignoreCase = true) }
}
