/*
 * Renders the label text of a playlist's manage button, worded by the playlist's source type.
 */
package com.syrora.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.syrora.data.db.SourceType
import com.syrora.data.db.entity.PlaylistEntity

private class SettingsScreenManageButtonLabel(private val playlist: PlaylistEntity) {
    @Composable
    operator fun invoke(button: RowScope) {
        // M3U and XTREAM sources get the import-choice label, and every other source type gets the
        // manage/refresh label.
        Text(
            text = if (playlist.sourceType == SourceType.M3U || playlist.sourceType == SourceType.XTREAM) {
                "Choose Imported Content"
            } else {
                "Manage / Refresh Library"
            }
        )
    }
}
