/*
 * After five seconds, if b_2.e returns true for the loading state, turns loading off and passes
 * the queue and visibility states to b_2.n.
 */
package app.ui.library

import N.f0_2
import android.support.v4.media.session.b_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun HideLoadingAfterDelay(
    loadingState: MutableState<Boolean>,
    queueState: f0_2,
    visibleState: MutableState<Boolean>
) {
    delay(5_000L)
    if (b_2.e(loadingState)) { loadingState.value = false; b_2.n(queueState, visibleState) }
}
