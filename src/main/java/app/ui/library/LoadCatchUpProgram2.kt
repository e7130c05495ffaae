/*
 * Builds a catch-up URL from the program's start and end times and plays it. On success it sets
 * the loading and catch-up flags and passes the remaining states to b_2 helpers.
 */
package app.ui.library

import N.f0_2
import android.content.Context
import android.support.v4.media.session.b_2
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.player.PlayerManager
import app.repository.PlaylistRepository
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import kotlinx.coroutines.CancellationException

internal suspend fun LoadCatchUpProgram2(
    repository: PlaylistRepository,
    channel: ChannelEntity,
    program: ProgramEntity,
    playbackController: PlayerManager,
    context: Context,
    loadingState: MutableState<Boolean>,
    catchUpEnabledState: MutableState<Boolean>,
    bufferingState: MutableState<Boolean>,
    retryingState: MutableState<Boolean>,
    queueState: f0_2,
    selectedStreamState: MutableState<String?>
) {
    try {
        val url = repository.buildCatchupUrl(channel, program.startTime, program.endTime)
        playbackController.playUrl(url)
        // The flags change only after buildCatchupUrl and playUrl both return, so a failure in
        // either leaves every state as it was.
        loadingState.value = true
        catchUpEnabledState.value = true
        b_2.h(bufferingState, false)
        b_2.g(retryingState, false)
        b_2.n(queueState, selectedStreamState)
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still ends. Any other failure only shows a
        // long toast with the exception message.
        if (e is CancellationException) throw e
        Toast.makeText(context, "Catch-up unavailable: ${e.message}", Toast.LENGTH_LONG).show()
    }
}
