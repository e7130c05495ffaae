/*
 * Reconciles saved category and group choices with the current data, but only while no group
 * selection is active. First, stored category ids that no longer match any known category trigger
 * a fallback to the default category. Then a pending group id is either left in place or resolved
 * by falling back or applying the pending group. Every state change waits one frame first.
 */
package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.db.entity.LogicalCategoryEntity
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.categoryGroupFilter(
    selectedGroupItem: State<GroupSelection?>,
    channelGroupIds: MutableState<Set<Long>?>,
    groups: List<LogicalCategoryEntity>,
    activateChannels: CoroutineScope,
    toggleGroup: MutableState<Any?>,
    queueOrderedCategories: MutableState<CategoryTimeFilter>,
    toggleCategorySelectCharacter: ChannelListViewModel,
    mutedIds: Long?,
    isLoadingMediaSource: MutableState<String?>,
    sortPriority: MutableState<ChannelBrowserItem?>,
    sortOptions: List<ChannelBrowserItem?>,
    defaultStartFocusWindow: FocusRequester,
    recomputeScrollPosition: FocusRequester,
    triggerAlertExplicitOffThreshold: State<Boolean>,
    userPrefInitialized: State<Boolean>,
    toggleMediaSourceCode: MutableState<Long?>,
    startFlushPositionUpdate: MutableState<List<ChannelBrowserItem>>,
    showBatteryFragment: MutableState<ChannelBrowserItem?>,
    mediaOptionType: FocusRequester,
    groupFocusRequester: FocusRequester
) {
    // An active group selection takes priority, so neither stored choice is touched.
    if (selectedGroupItem.value != null) return

    val selectedIds = channelGroupIds.value
    // None of the selected ids belongs to a known category any more
    if (selectedIds != null && selectedIds.none { id -> groups.any { it.id == id } }) {
        // Waits one frame before switching categories. An empty id set also gets here, because
        // none() is true for an empty collection.
        withFrameNanos { }
        fallBackToDefaultCategory(
            activateChannels,
            toggleGroup,
            queueOrderedCategories,
            toggleCategorySelectCharacter,
            groups,
            mutedIds,
            isLoadingMediaSource,
            sortPriority,
            sortOptions,
            defaultStartFocusWindow,
            recomputeScrollPosition,
            triggerAlertExplicitOffThreshold,
            userPrefInitialized
        )
        // Clears the stale ids so the same fallback does not run again on the next pass.
        channelGroupIds.value = null
    }

    // Without a pending group id there is nothing more to resolve.
    val itemId = toggleMediaSourceCode.value ?: return
    // If a loaded item already belongs to the pending group, this returns early and the pending id
    // stays set.
    if (startFlushPositionUpdate.value.any { it.group.groupId == itemId }) return

    withFrameNanos { }
    // If no items are loaded at all, the pending group cannot be applied, so the default category
    // is used instead.
    if (startFlushPositionUpdate.value.isEmpty()) {
        fallBackToDefaultCategory(
            activateChannels,
            toggleGroup,
            queueOrderedCategories,
            toggleCategorySelectCharacter,
            groups,
            mutedIds,
            isLoadingMediaSource,
            sortPriority,
            sortOptions,
            defaultStartFocusWindow,
            recomputeScrollPosition,
            triggerAlertExplicitOffThreshold,
            userPrefInitialized
        )
    } else {
        applyPendingGroup(
            activateChannels,
            startFlushPositionUpdate,
            toggleGroup,
            toggleCategorySelectCharacter,
            showBatteryFragment,
            mediaOptionType,
            groupFocusRequester,
            userPrefInitialized
        )
    }
    // The pending id is cleared only after a fallback or apply has run.
    toggleMediaSourceCode.value = null
}
