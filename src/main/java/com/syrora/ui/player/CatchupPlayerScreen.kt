/*
 * Looks up a channel by id, asks the repository for a catch-up stream URL covering the given start
 * and end times, and plays it through the shared PlayerManager inside an embedded Media3
 * PlayerView. If the channel is missing or any step throws, it shows a toast and calls onBack.
 * Leaving the composition pauses the player.
 */
package com.syrora.ui.player

import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.PlayerView
import kotlin.coroutines.cancellation.CancellationException
import com.syrora.data.repository.IptvRepository
import app.player.PlayerManager

/**
 * Embedded player view for catch-up playback using PlayerManager.
 */
@Composable
fun CatchupPlayerScreen(
    playerManager: PlayerManager,
    repository: IptvRepository,
    channelId: String,
    startTime: Long,
    endTime: Long,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Collected as state so that a change of mode recomposes the screen and the update block
    // applies the new resize mode to the existing view.
    val aspectRatioMode by playerManager.aspectRatioMode.collectAsState()
    var isLoading by remember { mutableStateOf(true) }

    // Keyed on the channel and time window, so a change to any of them cancels the running load
    // and starts a new one.
    LaunchedEffect(channelId, startTime, endTime) {
        try {
            val channel = repository.getChannel(channelId)
            if (channel == null) {
                Toast.makeText(context, "Channel not found", Toast.LENGTH_SHORT).show()
                onBack()
                return@LaunchedEffect
            }
            val url = repository.getCatchupUrl(channel, startTime, endTime)
            playerManager.playUrl(url)
            isLoading = false
        } catch (e: Exception) {
            // Cancellation is rethrown so that a key change or leaving the screen is not reported
            // as a catch-up error with a toast and onBack.
            if (e is CancellationException) throw e
            Toast.makeText(context, "Catch-up error: ${e.message}", Toast.LENGTH_SHORT).show()
            onBack()
        }
    }

    // Keyed on Unit, so this runs only once, when the screen leaves the composition; the player
    // here is only paused.
    DisposableEffect(Unit) {
        onDispose { playerManager.player.pause() }
    }

    // The factory builds the view once, and update reassigns the player and resize mode on each
    // recomposition.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                player = playerManager.player
                resizeMode = aspectRatioMode.resizeMode
                useController = true
                controllerAutoShow = true
                controllerShowTimeoutMs = 5000
                layoutParams = android.widget.FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            view.player = playerManager.player
            view.resizeMode = aspectRatioMode.resizeMode
        }
    )
}
