/*
 * When invoked, this callback posts a HomeAction.Progress for the captured watch-progress entry
 * into the shared homeAction state.
 */
package com.syrora.ui.home

import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.WatchProgressEntity

private class OpenProgressAction(
    private val progress: WatchProgressEntity,
    private val homeAction: MutableState<HomeAction?>,
) : () -> Unit {
    override fun invoke() {
        homeAction.value = HomeAction.Progress(progress)
    }
}
