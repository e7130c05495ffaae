/*
 * Waits 5000 ms; if b_2.e(busyFlag) returns true, it clears busyFlag and passes refreshToken and
 * pendingMiniGuideRefresh to b_2.n.
 */
package app.ui.library

suspend fun resetBusyAfterDelay(
    busyFlag: N.b0_2<Boolean>,
    refreshToken: N.f0_2,
    pendingMiniGuideRefresh: N.b0_2<Boolean>,
) {
    kotlinx.coroutines.delay(5000)
    if (android.support.v4.media.session.b_2.e(busyFlag)) {
        busyFlag.setValue(false)
        android.support.v4.media.session.b_2.n(
            refreshToken,
            pendingMiniGuideRefresh
        )
    }
}
