/*
 * When invoked, this callback passes the captured watch-progress entry to the supplied
 * onResumeProgress function.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.WatchProgressEntity

private class ResumeProgressAction(
    private val onResumeProgress: (WatchProgressEntity) -> Unit,
    private val progress: WatchProgressEntity,
) : () -> Unit {
    override fun invoke() {
        onResumeProgress(progress)
    }
}
