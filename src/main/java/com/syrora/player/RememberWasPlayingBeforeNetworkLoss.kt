/*
 * Copies the isPlaying flag of viewport 0 into wasPlayingBeforeNetworkLoss.
 */
package com.syrora.player

private fun PlayerManager.rememberWasPlayingBeforeNetworkLoss() {
    wasPlayingBeforeNetworkLoss = getState(0).isPlaying
}
