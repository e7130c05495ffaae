/*
 * Maps each value a flow delivers into another value and hands it to the downstream collector,
 * with the caseId fixed at construction choosing one of thirteen mappings. Each case casts the
 * incoming value to the type it expects, so a value of another type fails with ClassCastException.
 * Most cases emit once per value, but cases 5, 7 and 8 can drop a value, so downstream then sees
 * nothing for it.
 */
package app.vod

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import app.ui.channels.ChannelListUiState
import coil.size.Dimension
import coil.size.Size as CoilSize
import com.syrora.data.db.entity.PlaylistEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity
import data.SummaryRow
import mapping.DensityUtils
import ui.CursorUtil

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// One collector class serves several flow mappings, picked by caseId.
class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val caseId: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Emits the vodId only for a series item; a null item or a non-series item emits
                // null, so downstream still gets one value per item.
                downstream.emit((value as VodItemEntity?)?.takeIf { it.isSeries }?.vodId)
            }
            // The result is a map keyed by itemId; if two kept entries share an itemId, the later
            // one in the list wins.
            1 -> {
                // Keep finished items and those watched past the first five seconds.
                downstream.emit(
                    (value as List<WatchProgressEntity>).filter { item ->
                        (item.isCompleted || item.positionMs > 5_000L)
                    }.associateBy { it.itemId }
                )
            }
            2 -> {
                // Same mapping as case 0.
                downstream.emit((value as VodItemEntity?)?.takeIf { it.isSeries }?.vodId)
            }
            3 -> {
                // Copies the snapshot's six fields one to one into a BrowserFilterState.
                val state = value as FilterSnapshot
                downstream.emit(
                    BrowserFilterState(
                        playlistId = state.playlistId,
                        contentTab = state.contentTab,
                        selectedTab = state.selectedTab,
                        selectedCategory = state.selectedCategory,
                        limit = state.limit,
                        sort = state.sort,
                    )
                )
            }
            4 -> {
                downstream.emit((value as List<SummaryRow>).map(DensityUtils::toSummary))
            }
            5 -> {
                val programs = value as List<ProgramEntity>
                // An empty program list emits nothing, so downstream keeps its previous value;
                // case 6 emits the empty list instead.
                if (programs.isNotEmpty()) {
                    downstream.emit(programs.map { DensityUtils.toProgram(it) })
                }
            }
            6 -> {
                downstream.emit((value as List<ProgramEntity>).map { DensityUtils.toProgram(it) })
            }
            7 -> {
                val size = value as Size
                // An unspecified size requests the original image size; sizes below half a pixel are skipped.
                val coilSize = if (size.isUnspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined,
                    )
                } else {
                    null
                }
                if (coilSize != null) {
                    downstream.emit(coilSize)
                }
            }
            8 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing. A bounded side uses its max and an unbounded side
                // becomes Undefined, so maxWidth 320 with unbounded height gives Pixels(320) x
                // Undefined.
                if (!constraints.isZero) {
                    downstream.emit(
                        CoilSize(
                            if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                            if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
                        )
                    )
                }
            }
            9 -> {
                downstream.emit(CursorUtil.toRequest(value as ChannelListUiState))
            }
            10 -> {
                downstream.emit((value as ChannelListUiState).selectedPlaylistId)
            }
            11 -> {
                // Keeps only playlists whose source type reports supported, in their original
                // order.
                downstream.emit(
                    (value as List<PlaylistEntity>).filter { item ->
                        (item.sourceType.isSupported())
                    }
                )
            }
            else -> {
                // Any caseId not matched above, negatives included, lands here and emits the
                // playlist id with both visibility flags.
                val state = value as ChannelListUiState
                downstream.emit(
                    Triple(
                        state.selectedPlaylistId,
                        state.showDeadChannels,
                        state.showNsfwChannels,
                    )
                )
            }
        }
    }
}
