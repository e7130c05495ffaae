/*
 * Passes the channel's play attempt to the repository, suspending until that call returns.
 */
package com.syrora.player

private suspend fun PlayerManager.recordPlayAttemptForChannel(channelId: String) {
    repository.recordPlayAttempt(channelId)
}
