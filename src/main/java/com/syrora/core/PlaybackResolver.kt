/*
 * Contract for a stream resolver: authentication calls like those on PlaybackEventSink, a
 * capability manifest, and resolve methods returning a nullable ResolvedStream.
 */
package com.syrora.core

interface PlaybackResolver {
    val id: String
    val displayName: String

    val manifest: ProviderManifest

    suspend fun isAuthenticated(): Boolean
    suspend fun authenticate(session: AuthSession): Boolean
    suspend fun deauthenticate()

    suspend fun resolve(url: String): ResolvedStream?
    suspend fun canResolve(url: String): Boolean
    /**
     * Takes several candidate URLs and yields at most one stream.
     */
    suspend fun resolveAny(urls: List<String>): ResolvedStream?
    suspend fun getAccountInfo(): ResolverAccountInfo?
}
