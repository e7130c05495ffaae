/*
 * Draws the collapsible My Collection bucket header in a lazy list, showing how many collection
 * categories exist and toggling a shared expanded flag on click.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class MyCollectionCategoryBucket(
    private val collectionCategoryIds: Set<Long>,
    private val collectionExpanded: MutableState<Boolean>,
    private val onMoveToRail: () -> Unit,
    private val onPaneFocused: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        CategoryBucketItem(
            name = "My Collection",
            count = collectionCategoryIds.size,
            isExpanded = collectionExpanded.value,
            isSelected = false,
            onClick = { collectionExpanded.value = !collectionExpanded.value },
            onHover = {},
            focusRequester = null,
            onMoveRight = {},
            onMoveLeft = {},
            onMoveDown = onMoveToRail,
            onPaneFocused = onPaneFocused,
            focusZoneTag = "cat_my_collection",
        )
    }
}
