/*
 * Resolves links into playable streams through the BelreNix API. resolveLink first checks a
 * per-link cache, then confirms the link's host through fetchHosts, then asks the API to
 * unrestrict the link. The host list is held for an hour in cachedHosts and hostsFetchedAt.
 * clearCache is shared by deauthentication and token expiry: it drops the access token, the stored
 * credential prefs and the link cache.
 */
package app.bellebex

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import com.syrora.core.AuthSession
import com.syrora.core.PlaybackResolver
import com.syrora.core.ProviderManifest
import com.syrora.core.ResolutionException
import com.syrora.core.ResolvedStream
import com.syrora.core.ResolverAccountInfo
import com.syrora.data.credentials.CredentialStore
import belrenix.api.BelreNixClient
import belrenix.api.BelreNixException
import belrenix.api.BelreNixTokenExpiredException
import java.util.concurrent.CancellationException
import okhttp3.Request
import org.json.JSONObject

class BelreNixResolver(
    private val api: BelreNixClient,
    private val prefs: CredentialStore,
) : PlaybackResolver {
    override val id = "belrenix"
    override val displayName = "Real-Bellebex"
    override val manifest = ProviderManifest(requiresCredentials = true)

    /**
     * timestamp is in milliseconds and is compared against cacheConfig.ttlMillis.
     */
    private data class CacheEntry(val value: ResolvedStream?, val timestamp: Long)

    private val linkCache = LinkedHashMap<String, CacheEntry>()
    private val cacheConfig = CacheConfig()

    /**
     * One hour in milliseconds.
     */
    private val HOSTS_TTL = 3_600_000L
    private var cachedHosts: Set<String>? = null
    private var hostsFetchedAt: Long = 0

    override suspend fun isAuthenticated() = api.accessToken != null
    override suspend fun authenticate(session: AuthSession) = false
    override suspend fun deauthenticate() = clearCache()
    override suspend fun resolve(url: String) = resolveLink(url)
    override suspend fun canResolve(url: String) = isSupportedHost(url)
    /**
     * Returns the first stream without an errorReason, otherwise the first failed stream. It
     * returns null for an empty list or when every link is unsupported. A ResolutionException from
     * resolveLink stops the loop.
     */
    override suspend fun resolveAny(urls: List<String>): ResolvedStream? {
        var firstFailure: ResolvedStream? = null
        for (url in urls) {
            val stream = resolveLink(url) ?: continue
            if (stream.errorReason == null) return stream
            if (firstFailure == null) firstFailure = stream
        }
        return firstFailure
    }
    override suspend fun getAccountInfo(): ResolverAccountInfo? = null

    suspend fun resolveLink(link: String): ResolvedStream? {
        val cached = linkCache[link]
        // A hit requires caching enabled and age <= ttlMillis. Stale entries are not removed here;
        // a later success overwrites them.
        if (cacheConfig.enabled && cached != null) {
            val age = System.currentTimeMillis() - cached.timestamp
            if (age <= cacheConfig.ttlMillis) return cached.value
        }

        // Unsupported links return null and are not cached.
        if (!isSupportedHost(link)) return null

        return try {
            val result = api.unrestrictLink(link)
            val channel = ResolvedStream(url = result.link, expiresAt = null, requiredHeaders = null, resolverId = id, errorReason = null)

            if (cacheConfig.enabled) {
                linkCache[link] = CacheEntry(channel, System.currentTimeMillis())
            }

            channel
        } catch (e: BelreNixTokenExpiredException) {
            // Clearing drops the token and the stored credentials before the error surfaces.
            clearCache()
            throw ResolutionException("Real-Bellebex token expired: ${e.message}", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: BelreNixException) {
            // Only HTTP 429 is thrown. Other API errors become an error stream below.
            if (e.code == 429) {
                throw ResolutionException("Real-Bellebex rate limited. Try again shortly.", e)
            }
            // Other failures still return a stream, using the original link and carrying the
            // error text as its reason.
            ResolvedStream(url = link, expiresAt = null, requiredHeaders = null, resolverId = id, errorReason = "Resolution failed: ${e.message}")
        } catch (e: Exception) {
            // Error streams are never cached, so the next call retries the API.
            ResolvedStream(url = link, expiresAt = null, requiredHeaders = null, resolverId = id, errorReason = "Resolution failed: ${e.message ?: "Unknown error"}")
        }
    }

    suspend fun isSupportedHost(host: String): Boolean {
        val belreNixHosts = fetchHosts()
        // Callers pass the whole link: its host is compared with the supported hosts.
        val linkHost = host.toHttpUrlOrNull()?.host ?: host
        if (belreNixHosts.any { it.equals(linkHost, ignoreCase = true) }) return true
        // Fallback for links whose host is not listed: it matches http(s)://any-host/file/d/
        // paths.
        return Regex("https?://[^/]+/file/d/").containsMatchIn(host)
    }

    suspend fun fetchHosts(): Set<String> {
        val now = System.currentTimeMillis()
        val cached = cachedHosts
        // Reuses the list while it is younger than HOSTS_TTL.
        if (cached != null && (now - hostsFetchedAt) < HOSTS_TTL) {
            return cached
        }

        return try {
            val request = Request.Builder().url("${api.restBaseUrl}/hosts").get().build()
            val response = api.execute(
                request = api.withAuthorization(request),
                deserializer = { JSONObject(it) },
            ) as JSONObject

            // Reads the "domain" of each object in "hosters". A missing array gives an empty set,
            // which is still cached for an hour.
            val hosts = response.optJSONArray("hosters")?.let { list -> (0 until list.length()).map { list.getJSONObject(it).getString("domain") }.toSet() } ?: emptySet()
            cachedHosts = hosts
            hostsFetchedAt = now
            hosts
        } catch (_: Exception) {
            // On failure the previous list is returned even if stale, or an empty set if there is
            // none. hostsFetchedAt is not updated, so the next call retries.
            cachedHosts ?: emptySet()
        }
    }

    suspend fun clearCache() {
        api.accessToken = null
        // Clears every entry in the credential store's preferences.
        prefs.prefs.edit().clear().apply()
        linkCache.clear()
    }

}
