/*
 * Renders the body of the options dialog for one channel group. It shows the group name, then a
 * feed picker only when the group has more than one source, then Hide, NSFW-toggle and Cancel
 * buttons. It holds no state and changes nothing itself. Every action goes to a caller-supplied
 * callback.
 */
package com.syrora.ui.channels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrora.data.db.entity.ChannelGroupSourceEntity
import com.syrora.data.db.model.ChannelGroupWithSources
import com.syrora.ui.theme.OnSurfaceVariantDark

@Composable
private fun ChannelOptionsDialogContent(
    group: ChannelGroupWithSources,
    onSelectSource: (ChannelGroupSourceEntity) -> Unit,
    onHide: () -> Unit,
    onToggleNsfw: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.padding(20.dp)) {
        Text(
            group.displayName,
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(bottom = 16.dp),
        )

        // A group with exactly one source skips the picker, since there is nothing to choose, and
        // shows only the three buttons.
        if (group.sources.size > 1) {
            Text(
                "Select Feed (${group.sources.size} available)",
                color = OnSurfaceVariantDark,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // The 200dp cap makes a long source list scroll inside its own area, so the buttons
            // below stay in view.
            LazyColumn(Modifier.heightIn(max = 200.dp)) {
                // A source counts as preferred when its channelId equals the group's
                // preferredSourceId. If no source matches, none is highlighted.
                items(group.sources) { source ->
                    val isPreferred = source.channelId == group.group.preferredSourceId
                    SourceRow(
                        source = source,
                        isPreferred = isPreferred,
                        onClick = { onSelectSource(source) }
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
        }

        ModernButton("Hide Channel", onHide, isSecondary = true)
        Spacer(Modifier.height(8.dp))
        // The label reflects the current flag. onToggleNsfw takes no argument, so the caller must
        // derive the new value from its own copy of the group.
        ModernButton(
            if (group.group.isNsfw) "Remove NSFW Tag" else "Mark as NSFW",
            onToggleNsfw,
            isSecondary = true
        )
        Spacer(Modifier.height(8.dp))
        ModernButton("Cancel", onDismiss, isSecondary = true)
    }
}
