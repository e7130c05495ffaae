package com.syrora.core

import java.net.URI

data class UrlPolicy(
    val allowedHosts: List<String> = emptyList(),
    val deniedHosts: List<String> = emptyList(),
    val allowedSchemes: List<String> = listOf("https")
) {
    fun allows(url: String): Boolean {
        // URLs that cannot be parsed, or that have no scheme or host, are rejected.
        val uri = tryParse(url) ?: return false
        
        val scheme = uri.scheme ?: return false
        // An empty scheme list accepts any scheme; otherwise the match is exact.
        if (allowedSchemes.isNotEmpty() && scheme !in allowedSchemes) return false
        
        val host = uri.host ?: return false
        val port = if (uri.port > 0) uri.port else null
        val hostPort = if (port != null) "$host:$port" else host

        // Check denied hosts
        if (deniedHosts.any { it == hostPort || it == host }) return false
        
        // Check allowed hosts (if specified)
        if (allowedHosts.isEmpty()) return true
        
        // A bare host entry matches any port; a "host:port" entry matches only that port.
        return allowedHosts.any { it == hostPort || it == host }
    }
    
    /**
     * Returns a copy of this policy with the redirect target's host (and port, if any)
     * added to the denied hosts. Unparseable targets or targets without a host leave it unchanged.
     */
    fun withDeniedRedirect(redirectTarget: String): UrlPolicy {
        val uri = tryParse(redirectTarget) ?: return this
        val host = uri.host ?: return this
        val port = if (uri.port > 0) uri.port else null
        val hostPort = if (port != null) "$host:$port" else host
        return copy(deniedHosts = deniedHosts + hostPort)
    }

    private fun tryParse(url: String): URI? {
        return try {
            URI(url)
        } catch (_: Exception) {
            null
        }
    }
}
