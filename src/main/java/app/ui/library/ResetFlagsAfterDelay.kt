/*
 * Waits 5000 ms; if b_2.e(busyFlag) returns true, it clears busyFlag and loadingFlag, then passes
 * refreshToken and pendingMiniGuideRefresh to b_2.n.
 */
package app.ui.library

suspend fun resetFlagsAfterDelay(
    busyFlag: N.b0_2<Boolean>,
    loadingFlag: N.b0_2<Boolean>,
    refreshToken: N.f0_2,
    pendingMiniGuideRefresh: N.b0_2<Boolean>,
) {
    kotlinx.coroutines.delay(5000)
    if (android.support.v4.media.session.b_2.e(busyFlag)) {
        busyFlag.setValue(false)
        loadingFlag.setValue(false)

        android.support.v4.media.session.b_2.n(
            refreshToken,
            pendingMiniGuideRefresh
        )
    }
}
