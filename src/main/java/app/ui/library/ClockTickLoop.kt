package app.ui.library

suspend fun clockTickLoop(
    clock: app.player.PlayerManager,
    seekMode: N.b0_2<Boolean>,
    currentTime: N.g0_2,
    totalTime: N.g0_2,
) {
    // This loop runs until the coroutine is cancelled. The position is updated only while
    // seekMode is false.
    while (true) {
        if (!(seekMode.getValue())) {
            val pos: Long = clock.getPosition()
            android.support.v4.media.session.b_2.m(currentTime, pos)
        }

        val dur: Long = clock.getDurationMillis()
        totalTime.g(dur)
        kotlinx.coroutines.delay(1000)
    }
}
