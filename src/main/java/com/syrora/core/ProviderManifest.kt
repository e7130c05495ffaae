/*
 * Declares a provider's domains, capabilities, timeouts and credential need, with every field
 * defaulted.
 */
package com.syrora.core

data class ProviderManifest(
    val requiredDomains: List<String> = emptyList(),
    val capabilities: Set<ProviderCapability> = emptySet(),
    val connectTimeoutMs: Long = DEFAULT_CONNECT_TIMEOUT_MS,
    val readTimeoutMs: Long = DEFAULT_READ_TIMEOUT_MS,
    val requiresCredentials: Boolean = false
) {
    /**
     * Defaults are in milliseconds: 15 seconds to connect, 30 to read.
     */
    companion object {
        const val DEFAULT_CONNECT_TIMEOUT_MS = 15000L
        const val DEFAULT_READ_TIMEOUT_MS = 30000L
    }
}
