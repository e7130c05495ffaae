/*
 * When loadingFlag is true, waits 5000 ms and calls b_2.j with false only if refreshToken.f()
 * returns the same value afterwards.
 */
package app.ui.library

suspend fun clearIfUnchangedAfterDelay(
    loadingFlag: N.b0_2<Boolean>,
    refreshToken: N.f0_2,
) {
    if (!(loadingFlag.getValue())) {
        return
    }

    val startToken: Int = refreshToken.f()
    kotlinx.coroutines.delay(5000)

    if ((refreshToken.f()) == startToken) {
        android.support.v4.media.session.b_2.j(loadingFlag, false)
    }
}
