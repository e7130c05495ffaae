package app.bellebex

import app.chain.CatalogException
import app.chain.ChannelResolver
import app.chain.ResolvedChannel
import com.syrora.data.credentials.CredentialStore
import app.dao.CategoryDaoImpl
import belrenix.api.PlaybackItem
import belrenix.api.RdHostsResponse
import belrenix.api.BelreNixClient
import belrenix.api.BelreNixException
import belrenix.api.BelreNixTokenExpiredException
import java.util.concurrent.CancellationException

class BelreNixResolver(
    private val api: BelreNixClient,
    private val prefs: CredentialStore,
) : ChannelResolver {
    private data class CacheEntry(val value: ResolvedChannel?, val timestamp: Long)

    private val linkCache = LinkedHashMap<String, CacheEntry>()
    private val cacheConfig = CacheConfig()

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    private val HOSTS_TTL = 3_600_000L
    private var cachedHosts: Set<String>? = null
    private var hostsFetchedAt: Long = 0

    override suspend fun resolveLink(link: String): ResolvedChannel? {
        val cached = linkCache[link]
        // An expired entry stays in the map until a later successful resolve overwrites it.
        if (cacheConfig.enabled && cached != null) {
            val age = System.currentTimeMillis() - cached.timestamp
            if (age <= cacheConfig.ttlMillis) return cached.value
        }

        if (!isSupportedHost(link)) return null

        return try {
            val result = api.unrestrictLink(link)
            val channel = ResolvedChannel(url = result.link, quality = null)

            if (cacheConfig.enabled) {
                linkCache[link] = CacheEntry(channel, System.currentTimeMillis())
            }

            channel
        } catch (e: BelreNixTokenExpiredException) {
            // Clearing the cache drops the access token and every stored preference, not just
            // cached links.
            clearCache()
            throw CatalogException("Real-Bellebex token expired: ${e.message}", e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: BelreNixException) {
            if (e.code == 429) {
                throw CatalogException("Real-Bellebex rate limited. Try again shortly.", e)
            }
            // Other failures still return a channel, using the original link and carrying the
            // error text in quality.
            ResolvedChannel(url = link, quality = "Resolution failed: ${e.message}")
        } catch (e: Exception) {
            ResolvedChannel(url = link, quality = "Resolution failed: ${e.message ?: "Unknown error"}")
        }
    }

    override suspend fun isSupportedHost(host: String): Boolean {
        val belreNixHosts = fetchHosts()
        if (belreNixHosts.any { it.equals(host, ignoreCase = true) }) return true
        return Regex("https?://[^/]+/file/d/").matches(host)
    }

    suspend fun fetchHosts(): Set<String> {
        val now = System.currentTimeMillis()
        val cached = cachedHosts
        // Strict comparison: a set fetched at time t is reused only until t + 3,599,999.
        if (cached != null && (now - hostsFetchedAt) < HOSTS_TTL) {
            return cached
        }

        return try {
            val request = CategoryDaoImpl().apply {
                setUrl("${api.restBaseUrl}/hosts")
                useGetMethod()
            }.buildRequest()
            val response = api.execute(
                request = api.withAuthorization(request),
                deserializer = PlaybackItem(api, 0),
            ) as RdHostsResponse

            // A missing hoster list is cached as an empty set, the same as a successful fetch.
            val hosts = response.hosters?.map { it.domain }?.toSet() ?: emptySet()
            cachedHosts = hosts
            hostsFetchedAt = now
            hosts
        } catch (_: Exception) {
            // The timestamp is not updated on failure, so the next call tries again.
            cachedHosts ?: emptySet()
        }
    }

    suspend fun clearCache() {
        api.accessToken = null
        prefs.prefs.edit().clear().apply()
        linkCache.clear()
    }

}
