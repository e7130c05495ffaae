package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.player.DelayedProbeJob
import app.player.PlayerManager
import kotlinx.coroutines.launch

/**
 * Network callback of the player (kind 2): remembers on loss whether player 0 was playing and,
 * once a network is back, retunes it.
 */
class NetworkCallback(val kind: Int, private val owner: PlayerManager) : ConnectivityManager.NetworkCallback() {
    private var wasPlayingBeforeNetworkLoss = false

    override fun onLost(network: Network) {
        wasPlayingBeforeNetworkLoss = owner.getSession(0).isPlaying
    }

    override fun onAvailable(network: Network) {
        if (!wasPlayingBeforeNetworkLoss) return
        wasPlayingBeforeNetworkLoss = false
        owner.scope.launch { DelayedProbeJob(owner).run() }
    }
}
