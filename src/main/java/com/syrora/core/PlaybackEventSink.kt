package com.syrora.core

/**
 * Abstract sink for [PlaybackEvent] emission.
 *
 * Implementations speak to a specific external service.
 * The `suspend` functions let implementations do I/O freely.
 */
interface PlaybackEventSink {

    /**
     * Identifies this sink; [displayName] is its human-readable counterpart.
     */
    val id: String

    val displayName: String

    /**
     * Dispatch a single event. Return `true` on success, `false` on failure.
     */
    suspend fun send(event: PlaybackEvent): Boolean

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /** Whether this sink requires user credentials before it can send events. */
    val requiresAuthentication: Boolean

    /**
     * Returns `true` when the session is accepted, matching the result convention of [send].
     */
    suspend fun authenticate(session: AuthSession): Boolean

    suspend fun deauthenticate()

    suspend fun isAuthenticated(): Boolean
}
