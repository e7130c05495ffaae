package com.syrora.core

/**
 * Resolver account information (status, expiry, traffic).
 */
data class ResolverAccountInfo(
    val username: String?,
    val email: String?,
    val premium: Boolean,
    val expiresAt: Long?,
    val trafficUsedGb: Long?,
    val trafficMaxGb: Long?
)
