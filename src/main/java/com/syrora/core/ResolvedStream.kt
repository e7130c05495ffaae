package com.syrora.core

/**
 * Unified result of a stream resolution operation.
 *
 * Returned by [PlaybackResolver.resolve]. Contains the resolved direct URL,
 * optional authorization headers, and an expiry hint so callers can cache
 * or refresh the stream appropriately.
 */
data class ResolvedStream(
    val url: String,
    val expiresAt: Long?,
    val requiredHeaders: Map<String, String>?,
    val resolverId: String,
    val errorReason: String?
) {
    /**
     * Only errorReason decides success; a result with an empty url still counts as successful.
     */
    val isSuccess: Boolean get() = errorReason == null
}
