/*
 * Lists entitlement tiers with the names used to map API strings, plus lifetime and display-name
 * groupings.
 */
package com.syrora.data.entitlement

enum class EntitlementType(val apiName: String) {
    FREE("FREE"),
    FOUNDING_BETA("FOUNDING_BETA"),
    PLUS_MONTHLY("PLUS_MONTHLY"),
    PLUS_ANNUAL("PLUS_ANNUAL"),
    HOUSEHOLD_MONTHLY("HOUSEHOLD_MONTHLY"),
    HOUSEHOLD_ANNUAL("HOUSEHOLD_ANNUAL"),
    LIFETIME("LIFETIME");

    val isLifetime: Boolean get() = this == FOUNDING_BETA || this == LIFETIME

    fun displayName(): String = when (this) {
        FREE -> "Free"
        FOUNDING_BETA -> "Founding Beta"
        PLUS_MONTHLY, PLUS_ANNUAL -> "Plus"
        HOUSEHOLD_MONTHLY, HOUSEHOLD_ANNUAL -> "Household"
        LIFETIME -> "Lifetime"
    }

    companion object {
        fun fromApiName(name: String?): EntitlementType {
            // Matching ignores case, so "plus_annual" gives PLUS_ANNUAL; null, blank or unknown
            // names fall back to FREE.
            return entries.firstOrNull { it.apiName.equals(name, ignoreCase = true) } ?: FREE
        }
    }
}
