/*
 * Renders one clickable search-result row for the item at index in items, showing an optional logo
 * and then the result's name. A click runs a ManualMatchAction, which passes the target channel's
 * id and the result's epgId to the view model's setManualMatch.
 */
package com.syrora.ui.epg

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syrora.data.db.entity.ChannelEntity

/** Search result row; clicking it assigns the result's EPG id to [channel]. */
@Composable
fun LazyItemScope.EpgChannelItem(
    items: List<ChannelEntity>,
    index: Int,
    viewModel: EpgMatchViewModel,
    channel: ChannelEntity,
) {
    // An index outside items throws before anything is drawn.
    val result = items[index]
    // Remembered by view model, channel and result, so recomposition reuses the same handler; a
    // change to any key builds a new one.
    val onClick = remember(viewModel, channel, result) { ManualMatchAction(viewModel, channel, result) }
    Row(
        modifier = Modifier.Companion.fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
        // With no logo URL, the image and its 8dp spacer are both skipped.
        if (result.logoUrl != null) {
            AsyncImage(
                model = result.logoUrl,
                contentDescription = result.name,
                modifier = Modifier.Companion
                    .size(32.dp)
                    .clip(RoundedCornerShape(4.dp)),
                contentScale = ContentScale.Companion.Fit,
            )
            Spacer(
                modifier = Modifier.Companion.width(8.dp),
            )
        }
        Text(
            text = result.name,
        )
    }
}
