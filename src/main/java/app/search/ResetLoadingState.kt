package app.search

import N.b0_2
import N.d_2
import e0.p_2
import kotlin.coroutines.coroutineContext

suspend fun resetLoadingState(query: String?, animate: b0_2<Boolean>, target: p_2) {
    // Does nothing unless animation is on and a query exists.
    if (!animate.value || query == null) return
    // Wait for the next frame before acting on the target.
    d_2.K(coroutineContext).I { }
    // A failure here is ignored; the flag is still cleared.
    runCatching { target.b() }
    animate.value = false
}
