/*
 * Wraps expandPreview in a no-argument callback, so whatever triggers it gets the same result as a
 * long Back press in CategoryBrowserBackKeyHandler, which passes the same twelve arguments.
 */
package com.syrora.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syrora.data.db.model.ChannelBrowserItem

internal class ExpandPreviewAction(
    private val selectedPlaylistId: String?,
    private val viewModel: ChannelListViewModel,
    private val onPlayChannelWithWindow: (String, String?, List<String>) -> Unit,
    private val onPlayChannel: (String, String?) -> Unit,
    private val browserLoadState: State<BrowserLoadState>,
    private val pendingFullscreenExpand: MutableState<Boolean>,
    private val activePreviewChannelId: MutableState<String?>,
    private val selectedChannel: State<ChannelBrowserItem?>,
    private val channelGroups: State<List<ChannelBrowserItem>>,
    private val activePlaybackChannelId: State<String?>,
    private val activePlaybackSurfChannelIds: State<List<String>>,
    private val isHandingOffPreview: MutableState<Boolean>
) : () -> Unit {

    /**
     * selectedPlaylistId is fixed at construction, while the State holders are handed over as they
     * are, so each call lets expandPreview read their values at that moment.
     */
    override fun invoke() = expandPreview(
        selectedPlaylistId = selectedPlaylistId,
        viewModel = viewModel,
        onPlayChannelWithWindow = onPlayChannelWithWindow,
        onPlayChannel = onPlayChannel,
        browserLoadState = browserLoadState,
        pendingFullscreenExpand = pendingFullscreenExpand,
        activePreviewChannelId = activePreviewChannelId,
        selectedChannel = selectedChannel,
        channelGroups = channelGroups,
        activePlaybackChannelId = activePlaybackChannelId,
        activePlaybackSurfChannelIds = activePlaybackSurfChannelIds,
        isHandingOffPreview = isHandingOffPreview
    )
}
