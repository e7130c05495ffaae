/*
 * Checks when UrlPolicy allows a URL by its scheme, host and port, and how hosts denied after a
 * redirect take precedence over the allowed ones.
 */
package com.syrora.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class UrlPolicyTest {
    @Test
    fun schemesHostsAndPortsDecide() {
        // An entry without a port allows any port on that host; an entry with a port allows only
        // that port.
        val policy = UrlPolicy(allowedHosts = listOf("tv.example", "cdn.example:8080"))
        assertTrue(policy.allows("https://tv.example/live.m3u8"))
        assertTrue(policy.allows("https://tv.example:9000/live.m3u8"))
        assertTrue(policy.allows("https://cdn.example:8080/a.ts"))
        assertFalse(policy.allows("https://cdn.example:8081/a.ts"))
        // Plain http is refused under the default scheme list, even for an allowed host.
        assertFalse(policy.allows("http://tv.example/live.m3u8"))
        assertFalse(policy.allows("https://other.example/"))
        assertFalse(policy.allows("not a url"))
    }

    @Test
    fun deniedRedirectTargetsWinOverAllowedHosts() {
        // With the scheme list empty, ftp passes below; the denied redirect's host and port are
        // stored as one "host:port" entry.
        val policy = UrlPolicy(allowedSchemes = emptyList()).withDeniedRedirect("http://evil.example:81/x")
        assertEquals(listOf("evil.example:81"), policy.deniedHosts)
        assertFalse(policy.allows("http://evil.example:81/y"))
        // The denial matches host and port together, so the same host with no port is not denied.
        assertTrue(policy.allows("ftp://evil.example/y"))
        // A redirect target with no host adds nothing, and the very same policy instance comes
        // back.
        assertTrue(policy.withDeniedRedirect("::nohost") === policy)
    }
}
