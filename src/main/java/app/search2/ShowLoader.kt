/*
 * Serves decoded shows under a shared mutex, refetching from the source only when the cache is
 * invalid and then reading the result for the given options.
 */
package app.search2

import app.decoding.DecodeOptions
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ShowLoader(
    val source: LogicalCategoryMutator,
    val config: DecodeOptions,
    val lock: Mutex,
    val cache: ShowCache
) {
    suspend fun loadShows(): DecodeResult = lock.withLock {
        // Blocking load, kept cancellable by running it interruptibly in the caller's context.
        runInterruptible {
            // Check and refill sit in one locked block, so callers sharing the mutex cannot both
            // refetch.
            if (!cache.isValid()) {
                val shows = source.fetchList()
                cache.cacheNormalizedIndex(shows)
            }
            cache.getResult(config)
        }
    }
}
