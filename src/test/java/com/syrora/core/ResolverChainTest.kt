/*
 * Checks ResolverChain's fallthrough and SourceRegistry's duplicate check. The fake resolvers
 * accept only http URLs and answer with whatever their lambda gives. Chaining one that throws, one
 * that returns null and one that returns an error before a working one shows that the chain goes
 * on to the next resolver in each case.
 */
package com.syrora.core

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class ResolverChainTest {
    /**
     * canResolve is true only for URLs that start with "http"; resolve and resolveAny both answer
     * from the lambda, and resolveAny uses only the first URL.
     */
    private class Fake(override val id: String, val answer: (String) -> ResolvedStream?) : PlaybackResolver {
        override val displayName = id
        /**
         * Each fake needs one domain, "<id>.example", so the chain's merged manifest is expected
         * to list four.
         */
        override val manifest = ProviderManifest(requiredDomains = listOf("$id.example"))
        override suspend fun isAuthenticated() = true
        override suspend fun authenticate(session: AuthSession) = true
        override suspend fun deauthenticate() = Unit
        override suspend fun resolve(url: String) = answer(url)
        override suspend fun canResolve(url: String) = url.startsWith("http")
        override suspend fun resolveAny(urls: List<String>) = answer(urls.first())
        override suspend fun getAccountInfo(): ResolverAccountInfo? = null
    }

    /**
     * A stream with a non-null error counts as a failed answer, which the "error" resolver depends
     * on.
     */
    private fun stream(url: String, by: String, error: String? = null) = ResolvedStream(url, null, null, by, error)

    @Test
    fun failuresNullsAndErrorsFallThroughToTheNextResolver() = runBlocking {
        val chain = ResolverChain(listOf(
            Fake("throws") { throw IllegalStateException("down") },
            Fake("empty") { null },
            Fake("error") { stream(it, "error", "expired") },
            Fake("good") { stream("$it/direct", "good") },
        ))
        // Of the four answers for the same URL, only the fourth has no error, so its resolverId,
        // "good", wins.
        assertEquals("good", chain.resolve("http://a/b")?.resolverId)
        // resolveAny goes through the same fallthrough; the working resolver appends "/direct" to
        // the first URL it is given.
        assertEquals("http://a/b/direct", chain.resolveAny(listOf("http://a/b"))?.url)
        // An rtmp URL passes no fake's canResolve, so the chain returns null and no resolver
        // answers.
        assertNull(chain.resolve("rtmp://a/b"))
        assertEquals(4, chain.manifest.requiredDomains.size)
    }

    @Test(expected = DuplicateProviderException::class)
    fun registryRefusesASecondSourceUnderTheSameId() {
        val registry = SourceRegistry()
        // A dynamic proxy answers only getId, with "m3u", and getSourceType, with M3U; every other
        // method returns null.
        val source = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentSource::class.java)) { _, m, _ ->
            if (m.name == "getId") "m3u" else if (m.name == "getSourceType") SourceType.M3U else null
        } as ContentSource
        registry.register(source)
        assertSame(source, registry.getFirstBySourceType(SourceType.M3U))
        // Registering the same id a second time throws DuplicateProviderException, which the test
        // expects.
        registry.register(source)
    }
}
