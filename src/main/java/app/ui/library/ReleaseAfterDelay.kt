package app.ui.library

import kotlin.coroutines.coroutineContext

suspend fun releaseAfterDelay(reference: e0.p_2) {
    // Wait for the next frame before touching the reference.
    N.d_2.K(coroutineContext).I { }
    // Any exception thrown while releasing the reference is caught and ignored.
    runCatching {
        reference.b()
    }
}
