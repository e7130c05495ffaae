package app.navigation

import com.syrora.SyroRaApp
import navigation.ImageLoaderBuilder

suspend fun recordingRouteOpener(
    recordingId: String,
    navController: ImageLoaderBuilder,
    app: SyroRaApp,
) {
    if (!recordingId.isBlank()) {
        val s = "recordings/" + recordingId
        ImageLoaderBuilder.navigateWithDefaults(navController, s, null, 6)
        return
    }
    // A blank recording id falls back to the first playlist's id. If there is no playlist, no
    // navigation happens.
    val id = app.repository.getFirstPlaylistId() ?: return
    val s = "recordings/" + id
    ImageLoaderBuilder.navigateWithDefaults(navController, s, null, 6)
}
