/*
 * Resumes a watch-progress entry: in a coroutine on the given scope it resolves the URL and calls
 * onPlayVod with resume set.
 */
package com.syrora.ui.channels

import com.syrora.data.db.entity.WatchProgressEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResumeVodAction(
    private val scope: CoroutineScope,
    private val viewModel: ChannelListViewModel,
    private val progress: WatchProgressEntity,
    private val onPlayVod: (url: String, title: String, logoUrl: String?, posterUrl: String?, resume: Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The result destructures as url, logoUrl, title, but onPlayVod takes title before
            // logoUrl. A null result skips playback.
            viewModel.resolveProgressUrl(progress)?.let { (url, logoUrl, title) ->
                onPlayVod(url, title, logoUrl, progress.posterUrl, true)
            }
        }
    }
}
