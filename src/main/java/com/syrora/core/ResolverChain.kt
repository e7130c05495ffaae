/*
 * Wraps an ordered list of resolvers as a single resolver that returns the first successful
 * stream. A member's exception, null result or error result is skipped, and the next member is
 * tried. The manifest is rebuilt from the members on every read. Authentication and account calls
 * are not delegated.
 */
package com.syrora.core

import java.util.concurrent.CancellationException

/**
 * Tries a list of [PlaybackResolver]s in order.
 * Returns the first successful result.
 */
class ResolverChain(
    private val resolvers: List<PlaybackResolver>
) : PlaybackResolver {

    override val id: String = "chain"
    override val displayName: String = "Resolver Chain"

    /**
     * Domains keep first-seen order without duplicates, and credentials are required if any member
     * needs them.
     */
    override val manifest: ProviderManifest
        get() = ProviderManifest(
            requiredDomains = resolvers.flatMap { it.manifest.requiredDomains }.distinct(),
            capabilities = resolvers.flatMap { it.manifest.capabilities }.toSet(),
            requiresCredentials = resolvers.any { it.manifest.requiresCredentials }
        )

    override suspend fun authenticate(session: AuthSession) = false

    override suspend fun isAuthenticated() = false

    override suspend fun deauthenticate() = Unit

    override suspend fun canResolve(url: String): Boolean =
        resolvers.any { it.canResolve(url) }

    /**
     * If A can resolve the URL but returns an error result, B is tried; null means no member
     * succeeded.
     */
    override suspend fun resolve(url: String): ResolvedStream? {
        for (resolver in resolvers) {
            try {
                if (resolver.canResolve(url)) {
                    val result = resolver.resolve(url) ?: continue
                    if (result.isSuccess) return result
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller is not swallowed by the generic catch
                // below.
                throw e
            } catch (_: Exception) {
                // continue to next resolver
            }
        }
        return null
    }

    /**
     * Unlike resolve, this does not consult canResolve; each member filters the urls itself.
     */
    override suspend fun resolveAny(urls: List<String>): ResolvedStream? {
        for (resolver in resolvers) {
            try {
                val result = resolver.resolveAny(urls)
                if (result?.isSuccess == true) return result
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // continue to next resolver
            }
        }
        return null
    }

    override suspend fun getAccountInfo(): ResolverAccountInfo? = null
}
