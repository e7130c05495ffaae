/*
 * Spaces out calls by suspending in throttle, while tryAcquire moves nextAllowedAt toward windowMs
 * after a 429.
 */
package ratelimit

import kotlinx.coroutines.delay

class RateLimiter {
    var nextAllowedAt: Long = 0L
    var windowMs: Long = 0L

    constructor() {
        windowMs = 30000L
    }

    constructor(windowMs: Long, nextAllowedAt: Long, flags: Int) {
        this.windowMs = windowMs
        this.nextAllowedAt = nextAllowedAt
    }

    constructor(flags: Int)

    suspend fun throttle() {
        // 1. Wait until the cooldown has passed
        val now = System.currentTimeMillis()
        // now is read once, so step 2 below measures from the time before this delay.
        if (now < nextAllowedAt) delay(nextAllowedAt - now)

        // 2. Keep at least 1.1 s after windowMs
        val elapsed = now - windowMs
        if (elapsed < 1_100L) delay(1_100L - elapsed)
    }

    fun tryAcquire(delaySeconds: Long, is429: Boolean): Boolean {
        if (is429 && delaySeconds > 0) {
            // Example: nextAllowedAt 0, windowMs 30000 and delaySeconds 5 give 5 and return false;
            // it returns true once nextAllowedAt reaches windowMs.
            if (nextAllowedAt < windowMs)
                nextAllowedAt = (nextAllowedAt + delaySeconds).coerceAtMost(windowMs)
        }
        return nextAllowedAt >= windowMs
    }
}
