/*
 * Shows the app's remote-control hints as titled groups of focusable cards, with an optional
 * dialog wrapper. ControlsGuidePanel builds fixed lists of ControlHint pairs and passes each list
 * to ControlSection, which renders a heading and one card per hint, tracking focus per card to
 * draw a highlight border. The panel emits its sections with no container of its own, so the
 * caller's layout decides how they stack and scroll.
 */
package com.syrora.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syrora.ui.theme.ChromeFocus
import com.syrora.ui.theme.SurfaceContainerHighDark

@Composable
fun ControlsGuidePanel(compact: Boolean = false) {
    ControlSection(
        title = "Everywhere",
        hints = listOf(
            ControlHint("D-pad", "Move between buttons, cards, and panels"),
            ControlHint("Select / OK", "Open, play, or activate the focused item"),
            ControlHint("Hold Select", "Open more actions when available"),
            ControlHint("Back", "Return to the previous panel or screen")
        )
    )
    ControlSection(
        title = "Fullscreen Live TV",
        hints = listOf(
            ControlHint("Left / Right", "Surf to the previous or next channel"),
            ControlHint("Up / Down", "Open and move through the mini guide"),
            ControlHint("Select / OK", "Show playback controls"),
            ControlHint("Back", "Return to the Live TV browser")
        )
    )
    // Compact mode leaves out the last two sections, keeping 8 of the 13 hints.
    if (!compact) {
        ControlSection(
            title = "Live TV browser",
            hints = listOf(
                ControlHint("Left / Right", "Move between categories, channels, and preview"),
                ControlHint("Hold Back", "Expand the current preview to fullscreen"),
                ControlHint("Hold Select", "Favorite, hide, PIN-lock, or manage an item")
            )
        )
        ControlSection(
            title = "Movies, Series & Game Night",
            hints = listOf(
                ControlHint("Select / OK", "Open the focused title or game"),
                ControlHint("Hold Select", "Open title actions, or Remind / Tune / Record for a game")
            )
        )
    }
}

@Composable
private fun ControlSection(title: String, hints: List<ControlHint>) {
    // The 7dp spacing separates the heading from the first card and each card from the next.
    Column(verticalArrangement = Arrangement.spacedBy(7.dp), horizontalAlignment = Alignment.Start) {
        // Kotlin's uppercase() ignores the device locale, so "Fullscreen Live TV" always renders
        // as "FULLSCREEN LIVE TV".
        Text(title.uppercase(), style = MaterialTheme.typography.labelLarge, fontWeight = FontWeight.Bold)
        // Each card keeps its own focused flag, remembered with the hint as key, so a different
        // hint at that position starts unfocused.
        hints.forEach { hint ->
            var focused by remember(hint) { mutableStateOf(false) }
            // onFocusChanged sits before focusable because it reports the focus of the focus node
            // after it in the chain; placed after focusable, it would not track this card's focus
            // and the border would not appear.
            Card(
                // Each hint card is focusable and gets a border while focused
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focused = it.isFocused }
                    .then(if (focused) Modifier.border(3.dp, ChromeFocus, RoundedCornerShape(10.dp)) else Modifier)
                    .focusable(),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = SurfaceContainerHighDark)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The weights split the row width left after 28dp of padding and the 16dp gap:
                    // a 500dp card leaves 456dp, giving the control label about 146dp and the
                    // action text about 310dp.
                    Text(hint.control, modifier = Modifier.weight(0.32f), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                    Text(hint.action, modifier = Modifier.weight(0.68f))
                }
            }
        }
    }
}

@Composable
fun ControlsGuideDialog(onDismiss: () -> Unit) {
    // The same onDismiss runs for a back press or outside tap and for the button click, so the
    // caller hides the dialog by updating its own state in that callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss) {}
        },
        title = {},
        text = {}
    )
}
