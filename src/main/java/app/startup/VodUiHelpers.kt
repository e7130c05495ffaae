/*
 * Holds a mix of small stateless helpers and the Compose screen for a series' details. The helpers
 * cover doubling a 16-byte block, comparing default values, characters and objects, interleaving
 * strings, packing two floats into a long, formatting durations and matching error messages.
 * VodDetailScreen collects the view model's flows and passes their values down to VodPosterCard,
 * SeasonsSection, EpisodeList (which draws one EpisodeItem per episode) and EpisodeInfoPanel. User
 * actions come back up as callbacks that either call the view model or the caller's onPlayEpisode.
 * Watch progress is looked up in one map by the key "vodId::season::episode", built the same way
 * in EpisodeList and VodDetailScreen. The companion's mutable fields are process-wide, and
 * refreshIcon fills refreshIconCache on its first call.
 */
package app.startup

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.Window
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.ui.library.PlayerControl
import app.theme.AppColors
import com.syrora.ui.vod.SeriesContinuation
import app.vod.TrailerLoading
import app.vod.TrailerState
import com.syrora.ui.vod.VodViewModel
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class VodUiHelpers {

    /**
     * Every member lives in the companion and is marked JvmStatic or JvmField, so Java callers
     * reach them as static members of VodUiHelpers; the abstract class itself declares no instance
     * state.
     */
    companion object {
        @JvmField
        var context: Context? = null

        @JvmField
        var booleanFlag: Boolean? = null

        @JvmField
        var fiberManualRecordIcon: ImageVector? = null

        /**
         * Filled by refreshIcon on its first call and returned unchanged by every later call.
         */
        @JvmField
        var refreshIconCache: ImageVector? = null

        @JvmField
        var iconCache: ImageVector? = null

        /**
         * graphicsLayer's default shape is a rectangle, so with clip on, content is cut to this
         * node's bounds.
         */
        @JvmStatic
        fun Modifier.clipToBounds(): Modifier = graphicsLayer(clip = true)

        /**
         * Same as clipToBounds, but the outline is cut to the given shape instead of a rectangle.
         */
        @JvmStatic
        fun Modifier.clip(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

        /** Shifts a 16-byte block left by one bit and folds the carry back in with 0x87. */
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // Only full blocks are accepted, so a 15- or 17-byte array throws instead of being
            // padded or cut.
            if (block.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i in 0 until 16) {
                // toInt sign-extends negative bytes, and the 0xfe mask drops those extra bits
                // along with the bit shifted in at the bottom.
                val shifted = (block[i].toInt() shl 1 and 0xfe).toByte()
                result[i] = shifted
                if (i < 15) {
                    // Each byte takes the top bit of the next byte as its new low bit; for example
                    // block[14]=0x01 and block[15]=0x80 give result[14]=0x03.
                    result[i] = ((block[i + 1].toInt() shr 7 and 1) or shifted.toInt()).toByte()
                }
            }
            val last = result[15]
            // For a byte with the top bit set, the arithmetic shift of its negative int gives -1
            // (all ones), so the mask yields 0x87; a top bit of 0 gives 0. For example,
            // block[0]=0x80 folds 0x87 into the last byte, and block[0]=0x7F folds in nothing,
            // with no branch on the bit.
            result[15] = ((block[0].toInt() shr 7 and 0x87) xor last.toInt()).toByte()
            return result
        }

        /** Compares a default value, also accepting it wrapped in one pair of outer parentheses. */
        @JvmStatic
        fun defaultValueEquals(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            // After an exact match has failed, an empty string can't be wrapped; this guard also
            // keeps the later substring(1, -1) from running.
            if (current.isEmpty()) {
                return false
            }
            var depth = 0
            for (index in current.indices) {
                val ch = current[index]
                // A candidate for unwrapping must open with '(' at its first character; anything
                // else has already failed the exact match.
                if (index == 0 && ch != '(') {
                    return false
                }
                if (ch == '(') {
                    depth++
                } else if (ch == ')') {
                    depth--
                    if (depth == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
            // Unbalanced text such as "((x)" ends with depth 1 and is rejected.
            if (depth != 0) {
                return false
            }
            // Only one layer is stripped and trimmed: "( 0 )" matches "0", while "((0))" is
            // compared as "(0)". A null other never matches here.
            return current.substring(1, current.length - 1).trim() == other
        }

        /**
         * The identity check makes two nulls equal; a null first with a non-null second is false.
         */
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            first === second || first != null && first.equals(second)

        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            // Equal characters match whatever ignoreCase says.
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            // Some characters' upper-case forms differ even though their lower-case forms agree,
            // so the second comparison catches pairs the upper-case check misses.
            return upperFirst == upperSecond ||
                Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        /**
         * Builds a 24 by 24 dp black, NonZero-filled vector on the first call and then reuses it
         * through refreshIconCache.
         */
        @JvmStatic
        fun refreshIcon(): ImageVector {
            val cached = refreshIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder(
                name = "Filled.Refresh",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            val fill = SolidColor(Color.Black)
            val path = PathBuilder()
            path.moveTo(17.65f, 6.35f)
            path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
            path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            path.horizontalLineToRelative(-2.08f)
            path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
            path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            path.lineTo(13.0f, 11.0f)
            path.horizontalLineToRelative(7.0f)
            path.verticalLineTo(4.0f)
            path.lineToRelative(-2.35f, 2.35f)
            path.close()
            builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
            val icon = builder.build()
            refreshIconCache = icon
            return icon
        }

        /**
         * Extracts the 5-bit field that starts at shift. For example, value 0x3E0 with shift 5
         * gives 31, and value 0x20 with shift 5 gives 1.
         */
        @JvmStatic
        fun bitSegment(value: Int, shift: Int): Int = value shr shift and 0x1f

        /**
         * True only when the error has a cause and its message contains the exact, case-sensitive
         * text "getsockname failed". A null message gives false.
         */
        @JvmStatic
        fun isAndroidGetsocknameError(error: AssertionError): Boolean {
            var result = false
            if (error.cause != null) {
                val message = error.message
                if (message?.contains("getsockname failed", false) ?: false) {
                    result = true
                }
            }
            return result
        }

        /**
         * isSpaceChar also accepts no-break spaces such as U+00A0, which isWhitespace rejects, so
         * either test counts.
         */
        @JvmStatic
        fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        /** Interleaves the characters of both strings; the first may be at most one longer. */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // For example, "ace" and "bd" give "abcde", and "ab" and "cd" give "acbd". A second
            // string longer than the first, or a first string two or more longer, throws.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val builder = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                builder.append(first[i])
                if (second.length > i) {
                    builder.append(second[i])
                }
            }
            return builder.toString()
        }

        /**
         * The comparison is case-sensitive, so "get" or "head" count as allowing a body.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

        /**
         * Shows the current query with the item's name as placeholder text, and lists each result
         * by its toString. Picking a result only calls onResultSelected, so the dialog stays open
         * unless the caller removes it. Search is disabled while the query is blank.
         */
        @JvmStatic
        @Composable
        fun SearchDialog(
            item: VodItemEntity,
            results: List<Any?>,
            query: String,
            onQueryChange: (String) -> Unit,
            onResultSelected: (Any?) -> Unit,
            onConfirm: () -> Unit,
            onDismiss: () -> Unit
        ) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onConfirm, enabled = query.isNotBlank()) { Text("Search") }
                },
                dismissButton = {
                    TextButton(onClick = onDismiss) { Text("Cancel") }
                },
                title = { Text("Search sources") },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(
                            value = query,
                            onValueChange = onQueryChange,
                            singleLine = true,
                            placeholder = { Text(item.name) }
                        )
                        LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            items(results) { result ->
                                TextButton(onClick = { onResultSelected(result) }) { Text(result.toString()) }
                            }
                        }
                    }
                }
            )
        }

        /** Packs two floats into one long, x in the high and y in the low 32 bits. */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            // The mask keeps y's sign extension out of the high half, and shl 32 pushes x's sign
            // extension off the top. For example, x=1f and y=-1f give 0x3F800000BF800000.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        /**
         * Loading takes precedence over an empty list, and errorMessage is shown only when no
         * episodes are present. The focus requester is attached only to the row of the selected
         * episode, so focusing it lands on the current selection. When nothing is selected, or
         * that row isn't composed, no row holds the requester.
         */
        @JvmStatic
        @Composable
        fun EpisodeList(
            episodes: List<VodEpisodeEntity>,
            progress: Map<String, WatchProgressEntity>,
            vodId: String,
            selectedEpisode: VodEpisodeEntity?,
            isLoading: Boolean,
            errorMessage: String?,
            onEpisodeFocused: (VodEpisodeEntity) -> Unit,
            onPlayEpisode: (VodEpisodeEntity) -> Unit,
            onShowInfo: (VodEpisodeEntity) -> Unit,
            focusRequester: FocusRequester,
            modifier: Modifier
        ) {
            Column(modifier = modifier) {
                Text(
                    "EPISODES",
                    modifier = Modifier.padding(bottom = 8.dp),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                if (isLoading) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else if (episodes.isEmpty()) {
                    Text(
                        errorMessage ?: "No episodes available.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        items(episodes) { episode ->
                            val isSelected = episode.id == selectedEpisode?.id
                            EpisodeItem(
                                episode = episode,
                                isSelected = isSelected,
                                progress = progress["$vodId::${episode.seasonNum}::${episode.episodeNum}"],
                                onFocused = { onEpisodeFocused(episode) },
                                onClick = { onPlayEpisode(episode) },
                                onLongPress = { onShowInfo(episode) },
                                modifier = if (isSelected) Modifier.focusRequester(focusRequester) else Modifier
                            )
                        }
                    }
                }
            }
        }

        /**
         * The button reads "Resume" whenever any progress record exists for the episode, whatever
         * its position. With a null episode, only the series name is shown.
         */
        @JvmStatic
        @Composable
        fun EpisodeInfoPanel(
            episode: VodEpisodeEntity?,
            progress: WatchProgressEntity?,
            seriesName: String,
            onPlay: () -> Unit,
            modifier: Modifier
        ) {
            Surface(
                modifier = modifier,
                shape = AppColors.PanelShape,
                color = AppColors.Surface,
                border = BorderStroke(1.dp, AppColors.Border.copy(alpha = 0.35f))
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(seriesName, fontWeight = FontWeight.Bold)
                    if (episode != null) {
                        Text("S${episode.seasonNum} E${episode.episodeNum}")
                        Button(onClick = onPlay) { Text(if (progress != null) "Resume" else "Play") }
                    }
                }
            }
        }

        /**
         * Focus gaining selects the episode through onFocused, a click plays it, and holding the
         * centre or enter key fires onLongPress once per hold.
         */
        @JvmStatic
        @Composable
        fun EpisodeItem(
            episode: VodEpisodeEntity,
            isSelected: Boolean,
            progress: WatchProgressEntity?,
            onFocused: () -> Unit,
            onClick: () -> Unit,
            onLongPress: () -> Unit,
            modifier: Modifier
        ) {
            // Remembered per composed item so a single hold fires onLongPress once, however many
            // repeats the key sends.
            var longPressHandled by remember { mutableStateOf(false) }
            val borderWidth = if (isSelected) 1.5f else 1f
            val borderColor = if (isSelected) {
                AppColors.FocusBorder.copy(alpha = 0.65f)
            } else {
                AppColors.Border.copy(alpha = 0.35f)
            }
            val cornerRadius = 10f
            val itemModifier = modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onFocused() }
                .onKeyEvent { event ->
                    // A held centre/enter key counts as a long press.
                    val native = event.nativeKeyEvent
                    val isCenter = native.keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                        native.keyCode == KeyEvent.KEYCODE_ENTER
                    when {
                        // Other keys are left unhandled and go on to the rest of the modifier
                        // chain.
                        !isCenter -> false
                        // The first key-down has repeatCount 0 and isn't consumed; only an
                        // auto-repeat of a held key counts, and the flag stops further repeats
                        // from firing again.
                        native.action == KeyEvent.ACTION_DOWN && native.repeatCount > 0 && !longPressHandled -> {
                            longPressHandled = true
                            onLongPress()
                            true
                        }
                        // The release that ends a long press is consumed and clears the flag, so
                        // the next hold can fire again. A release after a short press falls
                        // through.
                        native.action == KeyEvent.ACTION_UP && longPressHandled -> {
                            longPressHandled = false
                            true
                        }
                        else -> false
                    }
                }
                .border(borderWidth.dp, borderColor, RoundedCornerShape(cornerRadius.dp))
                .clickable(onClick = onClick)
            Surface(
                modifier = itemModifier,
                shape = RoundedCornerShape(cornerRadius.dp),
                color = if (isSelected) AppColors.SelectedBackground else MaterialTheme.colorScheme.surface
            ) {
                Column(Modifier.padding(12.dp)) {
                    Text("S${episode.seasonNum} E${episode.episodeNum}")
                    if (progress != null) {
                        Text("Watched", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }

        /**
         * The play-next button appears only when a continuation exists, and it alone carries
         * focusRequester. The season list takes all height left between the buttons.
         */
        @JvmStatic
        @Composable
        fun SeasonsSection(
            seasons: List<Int>,
            selectedSeason: Int?,
            isFavorite: Boolean,
            nextEpisode: SeriesContinuation?,
            focusRequester: FocusRequester,
            trailerState: TrailerState,
            onToggleFavorite: () -> Unit,
            onSearchSources: (() -> Unit)?,
            onPlayNext: (SeriesContinuation) -> Unit,
            onWatchTrailer: () -> Unit,
            onSeasonSelected: (Int) -> Unit,
            modifier: Modifier
        ) {
            // TrailerLoading is compared by equality, so only that state disables the trailer
            // button; every other state leaves it enabled.
            val trailerLoading = trailerState == TrailerLoading
            Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    "SEASONS",
                    modifier = Modifier.padding(bottom = 2.dp),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                if (nextEpisode != null) {
                    val episode = nextEpisode.episode
                    // The label is chosen by the kind's ordinal: 0 resumes, 1 plays the next
                    // episode and 2 starts from the first. VodDetailScreen passes "ordinal is 0"
                    // as its resume flag, so reordering the kind's values changes both.
                    val label = when (nextEpisode.kind.ordinal) {
                        0 -> "Resume S" + episode.seasonNum + " E" + episode.episodeNum
                        1 -> "Play next S" + episode.seasonNum + " E" + episode.episodeNum
                        2 -> "Play first episode"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    Button(
                        onClick = { onPlayNext(nextEpisode) },
                        modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
                    ) { Text(label) }
                }
                OutlinedButton(
                    onClick = onWatchTrailer,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !trailerLoading
                ) { Text(if (trailerLoading) "Loading trailer..." else "Watch trailer") }
                LazyColumn(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    items(seasons) { season ->
                        val isSelected = season == selectedSeason
                        TextButton(
                            onClick = { onSeasonSelected(season) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(
                                "Season $season",
                                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    }
                }
                OutlinedButton(
                    onClick = onToggleFavorite,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(if (isFavorite) "Remove from favorites" else "Add to favorites") }
                // The sources button is drawn only for a non-null callback; VodDetailScreen passes
                // null.
                if (onSearchSources != null) OutlinedButton(
                    onClick = onSearchSources,
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Search sources") }
            }
        }

        /**
         * Until the view model has a selected item, only a spinner is drawn. After that, four
         * effects drive selection and focus: jump to the continuation's season, select the pending
         * episode once loaded, select and focus an episode once episodes arrive, and focus the
         * seasons column once per item.
         */
        @JvmStatic
        @Composable
        fun VodDetailScreen(
            viewModel: VodViewModel,
            onPlayEpisode: (VodEpisodeEntity, Boolean) -> Unit,
            onWatchTrailer: () -> Unit,
            onBack: () -> Unit
        ) {
            val itemState = viewModel.selectedItem.collectAsState()
            val trailerState = viewModel.trailerState.collectAsState()
            val selectedSeasonState = viewModel.selectedSeason.collectAsState()
            val seasonsState = viewModel.seriesSeasons.collectAsState()
            val episodesListState = viewModel.episodes.collectAsState()
            val watchProgressState = viewModel.seriesEpisodeProgress.collectAsState()
            val selectedEpisodeState = viewModel.selectedEpisode.collectAsState()
            val nextEpisodeState = viewModel.seriesContinuation.collectAsState()
            val episodesState = viewModel.uiState.collectAsState()
            val item = itemState.value

            val episodesFocusRequester = remember { FocusRequester() }
            val seasonsFocusRequester = remember { FocusRequester() }
            // Unlike the flags below, this one isn't keyed on vodId; it is re-armed explicitly
            // whenever a season change is started.
            var initialFocusDone by remember { mutableStateOf(false) }
            // Keying on vodId resets this state whenever a different item is opened.
            var pendingEpisode by remember(item?.vodId) { mutableStateOf<Pair<Int, Int>?>(null) }
            var seasonsFocused by remember(item?.vodId) { mutableStateOf(false) }
            var nextEpisodeApplied by remember(item?.vodId) { mutableStateOf(false) }
            var infoEpisode by remember(item?.vodId) { mutableStateOf<VodEpisodeEntity?>(null) }

            // While no item is selected, the back handler and effects below aren't installed; they
            // start once an item arrives.
            if (item == null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                return
            }

            BackHandler(onBack = onBack)

            // Jump to the season of the suggested next episode once it is known.
            LaunchedEffect(item.vodId, nextEpisodeState.value?.episode?.id) {
                val next = nextEpisodeState.value ?: return@LaunchedEffect
                // Applies at most once per item. If the continuation is already in the selected
                // season, no pending episode is recorded, and selection is left to the effect that
                // picks the first episode.
                if (!nextEpisodeApplied) {
                    nextEpisodeApplied = true
                    if (selectedSeasonState.value != next.episode.seasonNum) {
                        pendingEpisode = Pair(next.episode.seasonNum, next.episode.episodeNum)
                        // Re-arms the first-episode effect so focus moves into the new season's
                        // list once it loads.
                        initialFocusDone = false
                        viewModel.selectSeason(next.episode.seasonNum)
                    }
                }
            }

            // Select the pending episode once the season's episodes have loaded.
            LaunchedEffect(episodesListState.value, selectedEpisodeState.value, pendingEpisode) {
                val target = pendingEpisode ?: return@LaunchedEffect
                val match = episodesListState.value.firstOrNull {
                    it.seasonNum == target.first && it.episodeNum == target.second
                } ?: return@LaunchedEffect
                if (selectedEpisodeState.value?.id != match.id) {
                    viewModel.selectEpisode(match)
                }
                // Cleared only after a match is found, so a season that never contains the target
                // keeps it pending.
                pendingEpisode = null
            }

            LaunchedEffect(episodesListState.value, initialFocusDone) {
                val episodes = episodesListState.value
                if (!initialFocusDone && episodes.isNotEmpty()) {
                    // Selects the first episode only when nothing is selected, so a selection made
                    // by the pending effect is kept.
                    if (selectedEpisodeState.value == null) {
                        viewModel.selectEpisode(episodes.first())
                    }
                    initialFocusDone = true
                    // runCatching absorbs the failure of requestFocus when no composed row holds
                    // the requester, for example when no episode is selected yet.
                    runCatching { episodesFocusRequester.requestFocus() }
                }
            }

            LaunchedEffect(nextEpisodeState.value?.episode?.id, seasonsState.value, seasonsFocused) {
                // Runs once per item, and only when a continuation exists and seasons are loaded;
                // then the play-next button that carries this requester exists.
                if (!seasonsFocused && nextEpisodeState.value != null && seasonsState.value.isNotEmpty()) {
                    seasonsFocused = true
                    runCatching { seasonsFocusRequester.requestFocus() }
                }
            }

            val selectedEpisode = selectedEpisodeState.value
            var selectedProgress: WatchProgressEntity? = null
            if (selectedEpisode != null) {
                // Same "vodId::season::episode" key format as in EpisodeList.
                selectedProgress = watchProgressState.value[
                    item.vodId + "::" + selectedEpisode.seasonNum + "::" + selectedEpisode.episodeNum
                ]
            }

            // The poster card takes a third of the height and the row two thirds; the row splits
            // its width 0.25 : 0.45 : 0.3 between seasons, episodes and the info panel.
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                VodPosterCard(
                    name = item.name,
                    posterUrl = item.posterUrl,
                    rating = item.rating,
                    genre = item.genre,
                    plot = item.plot,
                    modifier = Modifier.fillMaxWidth().weight(0.33f)
                )
                Row(
                    modifier = Modifier.fillMaxWidth().weight(0.67f),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    SeasonsSection(
                        seasons = seasonsState.value,
                        selectedSeason = selectedSeasonState.value,
                        isFavorite = episodesState.value.vodFavoriteIds.isNotEmpty() && viewModel.isVodFavorite(item),
                        nextEpisode = nextEpisodeState.value,
                        focusRequester = seasonsFocusRequester,
                        trailerState = trailerState.value,
                        onToggleFavorite = { viewModel.toggleVodFavorite(item) },
                        onSearchSources = null,
                        onPlayNext = { next -> onPlayEpisode(next.episode, next.kind.ordinal == 0) },
                        onWatchTrailer = onWatchTrailer,
                        onSeasonSelected = { season ->
                            nextEpisodeApplied = true
                            pendingEpisode = null
                            initialFocusDone = false
                            viewModel.selectSeason(season)
                        },
                        modifier = Modifier.weight(0.25f).fillMaxHeight()
                    )
                    VerticalDivider(modifier = Modifier.fillMaxHeight())
                    EpisodeList(
                        episodes = episodesListState.value,
                        progress = watchProgressState.value,
                        vodId = item.vodId,
                        selectedEpisode = selectedEpisodeState.value,
                        isLoading = episodesState.value.isLoadingEpisodes,
                        errorMessage = episodesState.value.episodeLoadError,
                        onEpisodeFocused = viewModel::selectEpisode,
                        onPlayEpisode = { episode -> onPlayEpisode(episode, true) },
                        onShowInfo = { episode -> infoEpisode = episode },
                        focusRequester = episodesFocusRequester,
                        modifier = Modifier.weight(0.45f).fillMaxHeight()
                    )
                    VerticalDivider(modifier = Modifier.fillMaxHeight())
                    EpisodeInfoPanel(
                        episode = selectedEpisode,
                        progress = selectedProgress,
                        seriesName = item.name,
                        onPlay = { if (selectedEpisode != null) onPlayEpisode(selectedEpisode, true) },
                        modifier = Modifier.weight(0.3f).fillMaxHeight()
                    )
                }
            }

            // A long press on a row sets infoEpisode and opens this dialog; every action and a
            // dismissal set it back to null.
            val episodeForInfo = infoEpisode
            if (episodeForInfo != null) {
                val infoProgress = watchProgressState.value[
                    item.vodId + "::" + episodeForInfo.seasonNum + "::" + episodeForInfo.episodeNum
                ]
                AlertDialog(
                    onDismissRequest = { infoEpisode = null },
                    confirmButton = {
                        TextButton(onClick = {
                            viewModel.markEpisodeWatched(episodeForInfo, item)
                            infoEpisode = null
                        }) { Text("Mark as watched") }
                    },
                    dismissButton = {
                        if (infoProgress != null) {
                            TextButton(onClick = {
                                viewModel.removeEpisodeProgress(episodeForInfo)
                                infoEpisode = null
                            }) { Text("Clear progress") }
                        }
                    },
                    title = { Text("S${episodeForInfo.seasonNum} E${episodeForInfo.episodeNum}") },
                    text = { Text("Choose an action for this episode.") }
                )
            }
        }

        /**
         * Rating, genre and plot are each drawn only when non-null, and the plot is cut to four
         * lines.
         */
        @JvmStatic
        @Composable
        fun VodPosterCard(
            name: String,
            posterUrl: String?,
            rating: Double?,
            genre: String?,
            plot: String?,
            modifier: Modifier
        ) {
            Surface(
                modifier = modifier,
                shape = AppColors.PanelShape,
                color = AppColors.Surface,
                border = BorderStroke(1.dp, AppColors.Border.copy(alpha = 0.35f))
            ) {
                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(name, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    if (rating != null) {
                        // Locale.ROOT keeps '.' as the decimal separator on any device locale; for
                        // example, 7.46 is shown as "7.5".
                        Text(String.format(Locale.ROOT, "%.1f", rating))
                    }
                    if (genre != null) {
                        Text(genre, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    if (plot != null) {
                        Text(plot, maxLines = 4)
                    }
                }
            }
        }

        @JvmStatic
        fun formatDuration(millis: Long): String {
            // Millisecond remainders are truncated, and negative inputs become 0, which is shown
            // as "0:00".
            val totalSeconds = (millis / 1000L).coerceAtLeast(0L)
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            // Hours appear only when non-zero. For example, 3,725,000 ms gives "1:02:05", and
            // 65,000 ms gives "1:05".
            return if (hours > 0L) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%d:%02d", minutes, seconds)
            }
        }

        /**
         * Matches "400" anywhere in the text, so "HTTP 400 Bad Request" is true but so is any
         * message with "400" inside a longer number.
         */
        @JvmStatic
        fun isBadRequest(message: String?): Boolean =
            message != null && message.trim().lowercase(Locale.ROOT).contains("400", false)

        /**
         * Lower-casing first makes the match case-insensitive; the text is an error code from the
         * OAuth device authorization flow.
         */
        @JvmStatic
        fun isAuthorizationPending(message: String?): Boolean =
            message != null && message.trim().lowercase(Locale.ROOT).contains("authorization_pending", false)

        /**
         * Like isAuthorizationPending, a case-insensitive substring match for the slow_down code;
         * a null message gives false.
         */
        @JvmStatic
        fun isSlowDown(message: String?): Boolean =
            message != null && message.trim().lowercase(Locale.ROOT).contains("slow_down", false)

    }
}
