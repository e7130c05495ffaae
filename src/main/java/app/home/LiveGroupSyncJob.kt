/*
 * Adds a channel browser item's group to a profile's user list under the "live" type, keyed by the
 * group's playlist id and its group id as a string.
 */
package app.home

import com.syrora.data.db.model.ChannelBrowserItem

internal class LiveGroupSyncJob(
    private val repository: HomeViewModel,
    private val profileId: String,
    private val item: ChannelBrowserItem,
) {
    suspend operator fun invoke() {
        val group = item.group
        val playlistId = group.playlistId
        val groupId = group.groupId.toString()
        repository.repository.addToUserList(profileId, playlistId, "live", groupId)
    }
}
