package app.ui.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.categoryNameLookup(
    categoryGroups: List<CategoryGroup>,
    favoriteChannelToggleViewModel: ChannelListViewModel,
    channelFavoriteMap: MutableState<String?>,
    highlightedReadyKey: State<GroupSelection?>,
    browserCollapsedCategoryIds: State<Set<String>>,
    jumpToCurrentTabCharacter: FocusRequester,
    channelJumpSuppressionCount: MutableState<Section>
) {
    val channelsMediaSourceCount = channelFavoriteMap.value ?: return
    // Skips when a group is already highlighted or when the key matches no group.
    if (highlightedReadyKey.value != null || categoryGroups.isEmpty()) return
    if (categoryGroups.none { it.key == channelsMediaSourceCount }) return

    withFrameNanos { }
    // Row index of the group header; the first rows precede all groups
    var targetIndex = 7
    var currentIndex = 7
    // Each earlier group adds its header row, and one whose key is not in the collapsed set also adds
    // its category count; e.g. first group not in that set with 3 categories, target second: 7+1+3 =
    // 11.
    for (group in categoryGroups) {
        if (group.key == channelsMediaSourceCount) {
            targetIndex = currentIndex
            break
        }
        currentIndex++
        if (!browserCollapsedCategoryIds.value.contains(group.key)) {
            currentIndex += group.categories.size
        }
    }

    scrollListTo(favoriteChannelToggleViewModel.categoryListState, targetIndex)
    withFrameNanos { }
    runCatching { jumpToCurrentTabCharacter.requestFocus() }
    channelJumpSuppressionCount.value = Section.CATEGORIES
}
