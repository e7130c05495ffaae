/*
 * Resolves a stream URL through a SurgeApi built from the app's Plex settings, or returns the
 * title unchanged when there is no URL.
 */
package app.vod

import app.xtream.SurgeApi
import com.syrora.SyroRaApp

class StreamUrlResolveJob(
    private val streamUrl: String?,
    private val title: String,
    private val app: SyroRaApp
) {
    suspend fun run(): String {
        return if (streamUrl != null) {
            val api = SurgeApi(app.getPlexSettings())
            api.resolve(streamUrl, title)
        } else {
            title
        }
    }
}
