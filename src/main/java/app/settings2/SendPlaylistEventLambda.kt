/*
 * Copies each account the repository's state view emits into the owner's UI state, and suspends
 * until its coroutine is cancelled.
 */
package app.settings2

import app.account.SurgeAccountRepository
import kotlinx.coroutines.flow.update

class SendPlaylistEventLambda(
    private val playlistService: SurgeAccountRepository,
    private val owner: AccountViewModel
){

    // Collecting a state flow never completes
    suspend fun invoke(): Nothing {
        playlistService.stateView.collect { account -> owner.uiState.update { it.copy(account = account) } }
    }

}
