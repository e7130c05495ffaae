/*
 * Turns Back key presses in the category browser into one of two actions, chosen when the key is
 * released. A held Back, seen as an auto-repeating key down, expands the preview through
 * expandPreview, while a short press goes to handleBrowserBack. The class is itself the key-event
 * callback, and its constructor takes every state holder and focus requester those two functions
 * need and forwards them unchanged. The only state it keeps across events is longBackHandled,
 * which is set while the key repeats and cleared on each release. A down event for any other key
 * bumps browserInteractionVersion and is left unconsumed.
 */
package com.syrora.ui.channels

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.syrora.data.db.entity.LogicalCategoryEntity
import com.syrora.data.db.model.ChannelBrowserItem
import kotlinx.coroutines.CoroutineScope

/**
 * Plain values such as selectedPlaylistId, visibleCategories, selectedCategoryId and
 * categoryBuckets are fixed when the handler is built, so the handler must be rebuilt for new ones
 * to take effect. State and MutableState holders are passed through as they are, so the callees
 * can read and write their current values.
 */
internal class CategoryBrowserBackKeyHandler(
    private val longBackHandled: MutableState<Boolean>,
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
    private val isHandingOffPreview: MutableState<Boolean>,
    private val context: Context,
    private val focusedPane: MutableState<BrowserPane>,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val focusRequestVersion: MutableState<Int>,
    private val firstChannelFocusRequester: FocusRequester,
    private val selectedChannelFocusRequester: FocusRequester,
    private val focusHandoffInProgress: MutableState<Boolean>,
    private val visibleCategories: List<LogicalCategoryEntity>,
    private val selectedCategoryId: Long?,
    private val userCollapsedBuckets: MutableState<Set<String>>,
    private val userExpandedBuckets: MutableState<Set<String>>,
    private val categoryBuckets: List<CategoryBucket>,
    private val firstCategoryFocusRequester: FocusRequester,
    private val categoryFocusRequester: FocusRequester,
    private val railFocusRequester: FocusRequester,
    private val lastBackPressMs: MutableState<Long>,
    private val browserInteractionVersion: MutableState<Int>
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.Back) {
            when (event.type) {
                KeyEventType.KeyDown -> {
                    // A held Back key is remembered and acted on when it is released
                    if (event.nativeKeyEvent.repeatCount > 0 && !longBackHandled.value) {
                        longBackHandled.value = true
                    }
                    // Every Back down event is consumed, even the first, so nothing else handles
                    // Back before the release decides what to do.
                    return true
                }
                KeyEventType.KeyUp -> {
                    // Long press expands the preview; a short press navigates back
                    if (longBackHandled.value) {
                        // For example, a press held long enough to repeat once leaves the flag
                        // true, so this branch runs on release and handleBrowserBack is skipped.
                        expandPreview(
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
                    } else {
                        handleBrowserBack(
                            context = context,
                            focusedPane = focusedPane,
                            scope = scope,
                            channelGroups = channelGroups,
                            focusRequestVersion = focusRequestVersion,
                            viewModel = viewModel,
                            selectedChannel = selectedChannel,
                            firstChannelFocusRequester = firstChannelFocusRequester,
                            selectedChannelFocusRequester = selectedChannelFocusRequester,
                            focusHandoffInProgress = focusHandoffInProgress,
                            visibleCategories = visibleCategories,
                            selectedCategoryId = selectedCategoryId,
                            userCollapsedBuckets = userCollapsedBuckets,
                            userExpandedBuckets = userExpandedBuckets,
                            categoryBuckets = categoryBuckets,
                            firstCategoryFocusRequester = firstCategoryFocusRequester,
                            categoryFocusRequester = categoryFocusRequester,
                            railFocusRequester = railFocusRequester,
                            lastBackPressMs = lastBackPressMs
                        )
                    }
                    // The flag must be cleared after either branch so the next short press is not
                    // taken as a long one.
                    longBackHandled.value = false
                    return true
                }
            }
        } else if (event.type == KeyEventType.KeyDown) {
            // Each non-Back key down counts as browser interaction, while the up events of those
            // keys leave the counter unchanged.
            browserInteractionVersion.value = browserInteractionVersion.value + 1
        }
        // Non-Back keys, and Back events that are neither down nor up, return false and stay
        // available to other handlers.
        return false
    }
}
