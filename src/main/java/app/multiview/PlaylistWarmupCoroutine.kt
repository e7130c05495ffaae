package app.multiview

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

// Once the list has items, waits for the next frame and requests focus there.
internal suspend fun PlaylistWarmupCoroutine(playlistIds: List<String>, focusRequester: FocusRequester) {
    // An empty list has nothing to focus, so no frame is awaited.
    if (playlistIds.isNotEmpty()) {
        withFrameNanos {
            focusRequester.requestFocus()
        }
    }
}
