/*
 * Renders a fixed gallery of themed controls on a black background, so the palette can be checked
 * against Material 3 components. A single Column stacks a heading, three buttons, two filter
 * chips, a second heading and a progress bar, 16 dp apart. No state is kept, so every control
 * draws the same way on each composition and taps change nothing.
 */
package com.syrora.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ComponentsShowcase() {
    // Background comes before padding in the chain, so the black fill also covers the 32 dp inset
    // around the content.
    Column(
        modifier = Modifier
            .background(Color.Black)
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Buttons",
            color = Color.White,
            style = MaterialTheme.typography.titleMedium
        )
        // Each button keeps its own width, with 12 dp gaps between them and their top edges lined
        // up.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The three buttons share a 12 dp corner radius and differ only in container and label
            // color, setting the focused, secondary and error variants side by side.
            Button(
                onClick = { /* no-op */ },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentBlue
                )
            ) {
                Text("Focused", color = Color.White)
            }
            Button(
                onClick = { /* no-op */ },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = GlassWhite
                )
            ) {
                // Unlike the other two button labels, this one is not white.
                Text("Secondary", color = OnSurfaceVariantDark)
            }
            Button(
                onClick = { /* no-op */ },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AccentRed
                )
            ) {
                Text("Error", color = Color.White)
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // This chip passes selected = false to both the chip and its border, so the
            // GlassBorder outline and GlassWhite fill are what draw. Its 10 dp corners are a
            // little tighter than the buttons' 12 dp.
            FilterChip(
                selected = false,
                onClick = { /* no-op */ },
                label = { Text("All") },
                shape = RoundedCornerShape(10.dp),
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = GlassWhite,
                    labelColor = OnSurfaceVariantDark,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = false,
                    borderColor = GlassBorder,
                )
            )
            // The border's selected = true must match the chip's own selected flag. Otherwise
            // selectedBorderColor would not be the border that is drawn. The fill uses AccentBlue
            // at 20% alpha and the border at 50%.
            FilterChip(
                selected = true,
                onClick = { /* no-op */ },
                label = { Text("Selected") },
                shape = RoundedCornerShape(10.dp),
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = AccentBlue.copy(alpha = 0.2f),
                    selectedLabelColor = AccentBlue,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    enabled = true,
                    selected = true,
                    selectedBorderColor = AccentBlue.copy(alpha = 0.5f),
                )
            )
        }

        // This heading uses titleSmall and OnSurfaceVariantDark, so it reads smaller and dimmer
        // than the white titleMedium Buttons heading.
        Text(
            text = "Progress",
            color = OnSurfaceVariantDark,
            style = MaterialTheme.typography.titleSmall
        )
        // The progress lambda always returns 0.65, so the bar fills 65 percent of the full width,
        // about 650 px of a 1000 px track. The clip rounds the indicator and its track to 2 dp
        // corners.
        LinearProgressIndicator(
            progress = { 0.65f },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(2.dp)),
            color = AccentBlue,
            trackColor = GlassWhiteFocus
        )
    }
}
