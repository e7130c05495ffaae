/*
 * Spaces out requests: callers suspend in acquireIfNeeded before each request, then report back
 * through onResponse, which stamps the request time, or onRateLimited, which sets a backoff
 * deadline.
 */
package com.syrora.integration.trakt.api

import kotlinx.coroutines.delay

/**
 * Throttle simple: mantiene un mínimo de espaciado entre peticiones y
 * espera el backoff indicado tras un rate-limit.
 */
class TraktRateLimiter {
    private var backoffUntilMs: Long = 0
    private var lastRequestMs: Long = 0
    private val MIN_REQUEST_GAP_MS = 1100L

    suspend fun acquireIfNeeded() {
        val now = System.currentTimeMillis()
        if (now < backoffUntilMs) {
            delay(backoffUntilMs - now)
        }
        // Measured from the time read at entry; e.g. a last request 500 ms ago waits 600 ms more.
        val sinceLast = now - lastRequestMs
        if (sinceLast < MIN_REQUEST_GAP_MS) {
            delay(MIN_REQUEST_GAP_MS - sinceLast)
        }
    }

    fun onResponse(
        appRemaining: Int?, userRemaining: Int?,
        appReset: Long?, userReset: Long?
    ) {
        // Gives acquireIfNeeded the point its 1100 ms gap is measured from.
        lastRequestMs = System.currentTimeMillis()
    }

    fun onRateLimited(retryAfterSeconds: Long) {
        // Seconds become milliseconds; e.g. 30 puts the deadline 30000 ms from now.
        backoffUntilMs = System.currentTimeMillis() + retryAfterSeconds * 1000
    }
}
