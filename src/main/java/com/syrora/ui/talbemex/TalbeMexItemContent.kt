/*
 * Renders one TalbeMexMatchRow per lazy-list position and wires its callbacks to shared
 * MutableState holders and the PlayerManager. Hover sets the selected event, preview event and
 * preview channel; focus sets only the selected event; long press records the action event; Enter
 * tunes the first matched channel. The preview states, read back on each composition, decide
 * whether a row is highlighted.
 */
package com.syrora.ui.talbemex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import com.syrora.player.PlayerManager

class TalbeMexItemContent(
    private val items: List<TalbeMexMatch>,
    private val filteredEvents: List<TalbeMexMatch>,
    private val playerManager: PlayerManager,
    private val onTuneChannel: (MatchedGameChannel) -> Unit,
    private val currentEventIndex: Int,
    private val currentEventFocusRequester: FocusRequester,
    private val previewEventState: MutableState<String?>,
    private val previewChannelState: MutableState<MatchedGameChannel?>,
    private val selectedEventState: MutableState<String?>,
    private val handingPreviewState: MutableState<Boolean>,
    private val actionEventState: MutableState<String?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        position: Int,
        composer: Composer,
        changed: Int
    ) {
        val event = items[position]
        // position indexes items, but currentEventIndex refers to filteredEvents, so the event is
        // looked up there; a missing event gives -1 and never gets the focus requester.
        val index = filteredEvents.indexOf(event)
        val mainChannel = event.matchedChannels.firstOrNull()
        // A row with no channels never highlights: null preview and channel ids would compare
        // equal, so mainChannel != null decides.
        val isSelected = previewEventState.value == event.eventId && 
                         previewChannelState.value?.channelId == mainChannel?.channelId && mainChannel != null

        TalbeMexMatchRow(
            event = event, 
            isSelected = isSelected, 
            onHoverStart = {
                selectedEventState.value = event.eventId
                previewEventState.value = event.eventId
                previewChannelState.value = mainChannel
                if (previewChannelState.value == null) {
                    playerManager.stopViewport(0)
                }
            }, 
            onEnter = { mainChannel?.let { 
                handingPreviewState.value = true
                onTuneChannel(it) 
            } }, 
            onLongPress = {
                actionEventState.value = event.eventId
            }, 
            onFocus = {
                selectedEventState.value = event.eventId
            }, 
            modifier = if (index == currentEventIndex) Modifier.focusRequester(currentEventFocusRequester) else Modifier, 
            composer, 
            0,
            0
        )
    }

}
