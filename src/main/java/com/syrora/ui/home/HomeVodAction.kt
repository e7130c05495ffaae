/*
 * Sets the shared action state to a Vod action wrapping this hub item's VodItemEntity.
 */
package com.syrora.ui.home

import androidx.compose.runtime.MutableState

private class HomeVodAction(
    private val homeItem: PlexHomeItemRef,
    private val action: MutableState<HomeAction?>
) : Function0<Unit> {
    override fun invoke() {
        action.value = HomeAction.Vod(homeItem.item)
    }
}
