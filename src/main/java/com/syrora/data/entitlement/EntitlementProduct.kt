package com.syrora.data.entitlement

/**
 * Display metadata for a product the user may be offered.
 */
data class EntitlementProduct(
    val key: String,
    val entitlementType: EntitlementType,
    val name: String,
    val term: String,
    val purchaseProviders: Set<String>,
    val available: Boolean,
)
