/*
 * Combines several EpisodeState stages in list order: anyMatch is true if any stage matches, and
 * findFirst returns the first error-free result from a matching stage, skipping stages that throw.
 */
package app.chain

import java.util.concurrent.CancellationException

class HandlerChain(
    private val stages: List<EpisodeState>
) : EpisodeState {

    override suspend fun anyMatch(text: String): Boolean {
        return stages.any { it.anyMatch(text) }
    }

    override suspend fun findFirst(speed: String): ApiConfig? {
        for (stage in stages) {
            // A failing stage is skipped; cancellation still propagates.
            try {
                if (stage.anyMatch(speed)) {
                    val candidate = stage.findFirst(speed)
                    // Results that carry an error count as misses, so later stages still get
                    // tried.
                    if (candidate != null && candidate.error == null) {
                        return candidate
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
            }
        }
        return null
    }
}
