/*
 * Supplies the text content for a button's row that toggles watch progress.
 */
package com.syrora.ui.vod

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.syrora.data.db.entity.WatchProgressEntity

private class WatchProgressToggleLabel(
    private val progress: WatchProgressEntity?,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        rowScope: RowScope,
    ) {
        // A null progress and an uncompleted one both count as unwatched, so either case offers
        // "Mark watched".
        Text(
            if (progress?.isCompleted == true) {
                "Mark unwatched"
            } else {
                "Mark watched"
            },
        )
    }
}
