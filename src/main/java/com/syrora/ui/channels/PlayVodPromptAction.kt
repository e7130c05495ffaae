/*
 * Plays a watch-progress entry from a prompt by resolving its URL through the view model and
 * handing the result to onPlayVod.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PlayVodPromptAction(
    private val scope: CoroutineScope,
    private val viewModel: ChannelListViewModel,
    private val progress: WatchProgressEntity,
    private val onPlayVod: (url: String, title: String, logoUrl: String?, posterUrl: String?, resume: Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // invoke only launches the coroutine on the given scope. The lookup and onPlayVod run
        // inside it, and the destructured logoUrl and title change places to match onPlayVod's
        // order.
        scope.launch {
            // Resolves like ResumeVodAction and also passes resume = true. When resolveProgressUrl
            // returns null, no playback starts.
            viewModel.resolveProgressUrl(progress)?.let { (url, logoUrl, title) ->
                onPlayVod(url, title, logoUrl, progress.posterUrl, true)
            }
        }
    }
}
