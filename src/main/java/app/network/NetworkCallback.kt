/*
 * Forwards connectivity changes to the PlayerManager. A lost network launches StartupStateLambda
 * on the manager's scope, and an available one launches DelayedProbeJob only if isMainPlaying is
 * set.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.player.DelayedProbeJob
import app.player.PlayerManager
import app.player.StartupStateLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Network callback of the player (kind 2): remembers on loss whether player 0 was playing and,
 * once a network is back, retunes it.
 */
class NetworkCallback(val kind: Int, private val owner: PlayerManager) : ConnectivityManager.NetworkCallback() {
    override fun onLost(network: Network) {
        @Suppress("UNCHECKED_CAST")
        owner.scope.launch(block = StartupStateLambda(owner, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onAvailable(network: Network) {
        if (!owner.isMainPlaying) return
        // Clearing the flag before launching means a second onAvailable starts no other job until
        // the flag is set again.
        owner.isMainPlaying = false
        owner.scope.launch { DelayedProbeJob(owner).run() }
    }
}
