/*
 * Renders one user list as a titled section that holds a horizontal row of cards: a live card for
 * each channel entry and a movie card for each VOD entry. The caller owns the shared state. Header
 * clicks write the list and its name into two mutable states, and the options lambda writes a
 * UserListItemOptions action into actionDelegate. Removal goes straight to the view model with the
 * list id. Focus requesters come from a caller-owned map keyed by list id and item id, so each
 * card gets the same requester on every recomposition.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.syrora.data.db.entity.UserListEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.data.db.model.ChannelBrowserItem
import com.syrora.data.repository.UserListContent
import com.syrora.data.repository.UserListPreview

/**
 * Each card's lambdas capture preview.list.listId, so removal and focus keys refer to the list
 * being shown.
 */
@Composable
internal fun LazyItemScope.MyListSection(
    preview: UserListPreview,
    manageListTarget: MutableState<UserListEntity?>,
    manageListName: MutableState<String>,
    onPlayChannel: (ChannelBrowserItem, List<String>) -> Unit,
    focusRequesters: MutableMap<String, FocusRequester>,
    viewModel: HomeViewModel,
    progressByVodId: Map<String, WatchProgressEntity>,
    onVodItem: (VodItemEntity) -> Unit,
    actionDelegate: MutableState<HomeAction?>,
) {
    HomeSection(
        preview.list.name,
        {
            // Header click opens the manage dialog for this list
            manageListTarget.value = preview.list
            // Both states are set together so the dialog reads the list and its current name from
            // a single click.
            manageListName.value = preview.list.name
        },
    ) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keys carry a type prefix and the list id, so a live group and a VOD item sharing an
            // id stay distinct within the row. For example, id "7" in list "L" gives "live:L:7"
            // and "vod:L:7".
            items(
                preview.items,
                key = { content ->
                    when (content) {
                        is UserListContent.Live -> "live:" + preview.list.listId + ":" + content.item.group.groupId
                        is UserListContent.Vod -> "vod:" + preview.list.listId + ":" + content.item.vodId
                    }
                },
            ) { content ->
                when (content) {
                    is UserListContent.Live -> MyListLiveCard(
                        content.item,
                        {
                            // The play queue is every Live entry's group id in list order, with
                            // VOD entries skipped; items [Live a, Vod x, Live b] give ["a", "b"].
                            onPlayChannel(
                                content.item,
                                preview.items
                                    .filterIsInstance<UserListContent.Live>()
                                    .map { it.item.group.groupId },
                            )
                        },
                        { actionDelegate.value = HomeAction.UserListItemOptions(content) },
                        focusRequesterFor(
                            focusRequesters,
                            "mylist:live:" + preview.list.listId + ":" + content.item.group.groupId,
                        ),
                        { viewModel.removeFromUserList(preview.list.listId, content) },
                    )
                    is UserListContent.Vod -> MovieCard(
                        content.item,
                        progressByVodId[content.item.vodId],
                        { onVodItem(content.item) },
                        { actionDelegate.value = HomeAction.UserListItemOptions(content) },
                        focusRequesterFor(
                            focusRequesters,
                            "mylist:vod:" + preview.list.listId + ":" + content.item.vodId,
                        ),
                        { viewModel.removeFromUserList(preview.list.listId, content) },
                    )
                }
            }
        }
    }
}

// Returns the shared requester for a key, creating it on first use
internal fun focusRequesterFor(
    focusRequesters: MutableMap<String, FocusRequester>,
    key: String,
): FocusRequester = focusRequesters.getOrPut(key) { FocusRequester() }
