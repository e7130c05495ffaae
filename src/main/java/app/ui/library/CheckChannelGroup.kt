/*
 * Finds the group a channel belongs to, then publishes the group id, a source count and whether
 * the active profile's favourite ids include that group. All of this is skipped if the selected
 * channel changed in the meantime.
 */
package app.ui.library

import N.f0_2
import androidx.compose.runtime.MutableState
import com.syrora.data.prefs.AppPreferences
import app.repository.PlaylistRepository
import com.syrora.data.db.entity.ChannelEntity

internal suspend fun CheckChannelGroup(
    repository: PlaylistRepository,
    channel: ChannelEntity,
    profileManager: AppPreferences,
    selectedChannelState: MutableState<ChannelEntity?>,
    groupIdState: MutableState<Long?>,
    sizeSink: f0_2,
    containsState: MutableState<Boolean>
) {
    val channelGroup = repository.getGroupForChannel(channel.id)
    // The group lookup suspends, so a result for a channel that is no longer selected is dropped
    // instead of overwriting the newer selection.
    if (selectedChannelState.value?.id != channel.id) return
    groupIdState.value = channelGroup?.groupId
    // A channel with no group passes 1 instead of a count of group sources.
    sizeSink.g(if (channelGroup != null) repository.database.channelGroupSourceDao().getByGroupId(channelGroup.groupId).size else 1)
    containsState.value = channelGroup != null &&
        profileManager.getFavoriteIds(profileManager.activeProfileIdState.value)
            .contains(channelGroup.groupId)
}
