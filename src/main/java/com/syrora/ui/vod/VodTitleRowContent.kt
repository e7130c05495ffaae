/*
 * Renders one row of a VOD list: a poster, the title, an optional year, a watch-progress status
 * and an optional favorite star. The row's background gradient is picked from focus first and
 * selection second, so a focused row shows the focus gradient whether or not it is selected.
 * Reading focused.value during composition makes the row recompose whenever the caller changes
 * that state. The progress entity yields one of three states: completed, resumable with a
 * percentage and bar, or no status at all.
 */
package com.syrora.ui.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.AccentGreen
import com.syrora.ui.theme.ChromeFocus
import com.syrora.ui.theme.GlassWhite
import com.syrora.ui.theme.GlassWhiteFocus
import com.syrora.ui.theme.TvCardShape

/**
 * The function only reads focused and never writes it, so whatever code owns that state decides
 * when the gradient switches.
 */
@Composable
internal fun VodTitleRowContent(
    item: VodItemEntity,
    selected: Boolean,
    focused: MutableState<Boolean>,
    isFavorite: Boolean,
    progress: WatchProgressEntity?
) =
        Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier =
                        Modifier.background(
                                        brush =
                                                Brush.verticalGradient(
                                                        if (focused.value) {
                                                            // Focus is tested before selection, so a row that is
                                                            // both focused and selected gets this brightest
                                                            // gradient.
                                                            listOf(
                                                                    GlassWhiteFocus,
                                                                    GlassWhite.copy(alpha = 0.08f)
                                                            )
                                                        } else if (selected) {
                                                            // Selected but unfocused: the focus color at 0.6
                                                            // alpha fading to a 0.04 alpha bottom, dimmer than
                                                            // the focused look.
                                                            listOf(
                                                                    GlassWhiteFocus.copy(
                                                                            alpha = 0.6f
                                                                    ),
                                                                    GlassWhite.copy(alpha = 0.04f)
                                                            )
                                                        } else {
                                                            // Neither focused nor selected: plain glass fading
                                                            // almost to transparent at 0.02 alpha.
                                                            listOf(
                                                                    GlassWhite,
                                                                    GlassWhite.copy(alpha = 0.02f)
                                                            )
                                                        }
                                                ),
                                        shape = TvCardShape
                                )
                                .padding(8.dp)
        ) {
            // The poster box is fixed at 44 by 66 dp, a 2:3 shape; Crop fills it and trims any
            // overflow instead of letterboxing, and the clip rounds the cropped corners.
            AsyncImage(
                    model = item.posterUrl,
                    contentDescription = item.name,
                    modifier =
                            Modifier.width(44.dp)
                                    .height(66.dp)
                                    .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
            )
            // Weight 1 gives the text the width left after the poster and star, so a long title
            // wraps and ellipsizes instead of pushing the star off the row.
            Column(
                    modifier = Modifier.weight(1f)
            ) {
                Text(
                        text = item.name,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                )
                // With no year, no line is drawn and the row gets shorter; the value is shown
                // through a string template in its plain toString form.
                item.year?.let {
                    Text(
                            text = "$it",
                            style = MaterialTheme.typography.labelSmall
                    )
                }
                // Completion wins over partial progress, so a finished entry shows "Watched" even
                // if it still has a duration; a null progress fails this test.
                if (progress?.isCompleted == true) {
                    Text(
                            text = "Watched",
                            style = MaterialTheme.typography.labelSmall,
                            color = AccentGreen
                    )
                } else if ((progress?.durationMs ?: 0L) > 0L) {
                    // The elvis turns a null progress into 0, so the !! below runs only when
                    // progress is non-null with a positive duration; 42.7 percent truncates to
                    // "Resume 42%".
                    Text(
                            text = "Resume ${progress!!.progressPercent.toInt()}%",
                            style = MaterialTheme.typography.labelSmall,
                            color = AccentBlue
                    )
                    // After the !! above, progress is smart-cast to non-null; 42.7 becomes 0.427,
                    // and values above 100 or below 0 clamp to a full or empty bar.
                    LinearProgressIndicator(
                            progress = {
                                (progress.progressPercent / 100f).coerceIn(0f, 1f)
                            },
                            modifier = Modifier.fillMaxWidth().padding(top = 3.dp)
                    )
                }
            }
            // The star comes after the weighted column, so it stays at the trailing edge of the
            // row.
            if (isFavorite) {
                Text(text = "★", color = ChromeFocus, fontSize = 18.sp)
            }
        }
