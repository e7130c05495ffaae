/*
 * Renders the detail screen for one selected movie: a header with poster and metadata sits above a
 * split row holding the playback choices and a favorites toggle. VodDetailScreen collects the
 * selected item, its watch progress and the UI state from VodViewModel as Compose state, so each
 * new emission recomposes the screen. It passes plain values down to three private composables,
 * none of which holds state of its own. Playback intent goes back up through onPlay, which
 * receives true only from the start-from-beginning button. Favorite changes go through
 * toggleVodFavorite, and system back is routed to onBack.
 */
package com.syrora.ui.vod

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.GlassBorder
import com.syrora.ui.theme.SurfaceContainerDark
import com.syrora.ui.theme.TvCardShape

@Composable
fun VodDetailScreen(
    viewModel: VodViewModel,
    onPlay: (Boolean) -> Unit,
    onBack: () -> Unit
) {
    val selectedVod by viewModel.selectedItem.collectAsState()
    val progress by viewModel.selectedItemProgress.collectAsState()
    val uiState by viewModel.uiState.collectAsState()

    // When no item is selected, the function returns before registering the back handler or
    // drawing anything, so the screen stays blank until selectedItem emits a value.
    val vod = selectedVod ?: return
    // Favorites are keyed by playlistId and vodId joined with "::", so the same vodId in two
    // playlists is tracked separately. The ids in vodFavoriteIds must use this same format, or the
    // favorite label never flips.
    val isFavorite = uiState.vodFavoriteIds.contains("${vod.playlistId}::${vod.vodId}")

    // Back presses are intercepted only while this composable is in composition. The early return
    // above means no handler is registered when nothing is selected.
    BackHandler(onBack = onBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Weights split the column height left after padding and spacing: 60% goes to the header
        // and 40% to the row below.
        MovieHeader(
            movie = vod,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.6f)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.4f),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The watch and library panes share the row width 62/38, with the divider between them
            // taking its own fixed width.
            MovieWatchPane(
                progress = progress,
                onPlay = onPlay,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.62f)
            )

            VerticalDivider(
                modifier = Modifier.fillMaxHeight()
            )

            MovieLibraryPane(
                isFavorite = isFavorite,
                onToggle = { viewModel.toggleVodFavorite(vod) },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.38f)
            )
        }
    }
}

@Composable
private fun MovieHeader(
    movie: VodItemEntity,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = TvCardShape,
        color = SurfaceContainerDark,
        border = BorderStroke(1.dp, GlassBorder.copy(alpha = 0.35f))
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The poster slot has a fixed 180 dp width and stretches to the header's height. Crop
            // fills the slot and cuts off whatever overflows instead of letterboxing.
            Box(
                modifier = Modifier
                    .width(180.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                AsyncImage(
                    model = movie.posterUrl,
                    contentDescription = movie.name,
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(180.dp)
                        .clip(TvCardShape),
                    contentScale = ContentScale.Crop
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "MOVIE DETAILS",
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    color = AccentBlue
                )
                Text(
                    text = movie.name,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 27.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // Only the values that are present are joined. Year 2019 with rating 7.46 gives
                // "2019  |  IMDb 7.5", and year alone gives "2019". With neither value the result
                // is an empty string, which the blank check below hides. The rating is formatted
                // with the default locale, so the decimal separator can be a comma.
                val summary = buildList {
                    movie.year?.let { add(it.toString()) }
                    movie.rating?.let { add("IMDb ${"%.1f".format(it)}") }
                }.joinToString("  |  ")

                if (summary.isNotBlank()) {
                    Text(
                        text = summary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.primary
                    )
                }

                // A null or blank genre drops the line entirely, so no empty gap is left in the
                // spaced column.
                movie.genre?.takeIf { it.isNotBlank() }?.let { genre ->
                    Text(
                        text = genre,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }

                // The plot falls back to fixed text, so the column always has a body. Long plots
                // are cut at eight lines.
                Text(
                    text = movie.plot?.takeIf { it.isNotBlank() }
                        ?: "No movie description is available.",
                    modifier = Modifier.padding(top = 7.dp),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    maxLines = 8,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}

@Composable
private fun MovieWatchPane(
    progress: WatchProgressEntity?,
    onPlay: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "WATCH",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )

        // The resume layout appears only when progress exists and is not completed. Both null and
        // completed progress fall through to the single button in the else branch.
        if (progress != null && !progress.isCompleted) {
            Button(onClick = { onPlay(false) }, modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Resume at ${progress.progressPercent.toInt()}%",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // The bar is drawn only when durationMs is positive. The percent is divided by 100 and
            // clamped to 0..1, so 150 shows a full bar and a negative value shows an empty one.
            if (progress.durationMs > 0) {
                LinearProgressIndicator(
                    progress = { (progress.progressPercent / 100f).coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth()
                )
            }

            OutlinedButton(onClick = { onPlay(true) }, modifier = Modifier.fillMaxWidth()) {
                Text("Start from beginning")
            }
        } else {
            Button(onClick = { onPlay(false) }, modifier = Modifier.fillMaxWidth()) {
                // Both labels call onPlay(false). Completed progress shows "Watch again", while
                // missing progress shows "Play".
                Text(if (progress?.isCompleted == true) "Watch again" else "Play")
            }
        }
    }
}

@Composable
private fun MovieLibraryPane(
    isFavorite: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(9.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "LIBRARY",
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // The same callback serves both adding and removing. isFavorite only changes the wording,
        // and it updates once uiState emits the new favorite set.
        OutlinedButton(onClick = onToggle, modifier = Modifier.fillMaxWidth()) {
            Text(if (isFavorite) "In Favorites - Remove" else "Add to Favorites")
        }
        Text(
            text = if (isFavorite)
                "Saved to your active profile."
            else
                "Keep this movie easy to find on Home.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            lineHeight = 18.sp
        )
    }
}
