/*
 * A FlowCollector whose caseIndex picks one of several behaviours, each reading the three untyped
 * fields as different types. Case 1 validates imported entities into a keyed map, case 0 pages the
 * catalogue, cases 2 and 3 forward values on change or once a predicate fails, case 4 emits in a
 * given context, case 5 sets a signal, and other indices apply drag events. Fields must match the
 * casts of their case, or emit throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.vod

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.syrora.data.db.entity.VodItemEntity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.threadContextElements

class CatalogueSyncCollector(
    val context: Any?,
    val primary: Any?,
    val secondary: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Drag-event case: offset becomes context, the list primary, the flag secondary.
     */
    constructor(
        items: MutableState<List<VodQueueEntry>>,
        active: MutableState<Boolean>,
        offset: FloatSink,
    ) : this(offset, items, active, 6)

    /**
     * Case 5: the predicate goes to primary and the holder to secondary.
     */
    constructor(
        signal: MutableState<Boolean>,
        holder: Holder<Any?, Any?>,
        predicate: State<(Any?, Any?) -> Any?>,
    ) : this(signal, predicate, holder, 5)

    // Emits into the downstream collector from within the given context without redispatching.
    constructor(
        downstream: FlowCollector<Any?>,
        context: CoroutineContext,
    ) : this(context, threadContextElements(context), { item: Any? -> downstream.emit(item) }, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            1 -> {
                val entities = value as List<VodItemEntity>
                val playlistId = context as String
                // Any failing require throws IllegalArgumentException mid-list, leaving entities
                // already stored in the map.
                for (entity in entities) {
                    require(entity.playlistId == playlistId)
                    require(!entity.isSeries)
                    // A null source id throws; a blank one fails the next check.
                    val sourceId = requireNotNull(entity.sourceStreamId)
                    require(sourceId.isNotBlank())
                    val expected = CatalogueKeys.build(playlistId, primary as String, sourceId)
                    require(entity.vodId == expected) { "Surge catalogue profile changed" }
                    val compatible = entity.copy(streamUrl = null, directSource = null)
                    @Suppress("UNCHECKED_CAST")
                    val destination = secondary as MutableMap<String, VodItemEntity>
                    // Repeated keys overwrite, so the limit counts distinct keys and is checked
                    // after insertion.
                    destination[expected] = compatible
                    require(destination.size <= 100_000) { "Surge catalogue exceeds safe import limit" }
                }
            }
            0 -> {
                val index = value as Int
                val loadingMore = primary as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val entries = secondary as MutableState<List<VodQueueEntry>>
                // Example: with 100 entries lastIndex is 99, so paging starts once index 87 is
                // visible; an empty list never triggers.
                if (
                    !loadingMore.value &&
                    entries.value.isNotEmpty() &&
                    index >= (entries.value.lastIndex - 12)
                ) {
                    val model = context as VodViewModel
                    val state = model.state.value
                    val loading = model.loading.value
                    val favorites = model.favoriteVodIds.value
                    // Grows by 250 only while idle and when favourites already fill the current
                    // limit.
                    if (!loading && favorites.size >= state.titleLimit) {
                        model.state.update {
                            it.copy(titleLimit = it.titleLimit + 250)
                        }
                    }
                }
            }
            2 -> {
                val vodSink = primary as SharedSink<Any?>
                val nextVod = value
                // Stores the new value before forwarding, so consecutive equal values reach
                // downstream only once.
                if (vodSink.value != nextVod) {
                    vodSink.value = nextVod
                    (secondary as FlowCollector<Any?>).emit(nextVod)
                }
            }
            // Values are dropped while the predicate holds; the first failing one closes the gate
            // and is emitted, and later ones pass unchecked.
            3 -> {
                val gate = context as Gate
                if (gate.closed) {
                    (primary as FlowCollector<Any?>).emit(value)
                } else if (!(secondary as suspend (Any?) -> Boolean)(value)) {
                    gate.closed = true
                    (primary as FlowCollector<Any?>).emit(value)
                }
            }
            // As built by the two-argument constructor, primary holds the thread context elements
            // of context and secondary is the downstream emit.
            4 -> withContextUndispatched(
                context as CoroutineContext,
                value,
                primary as Any,
                secondary as suspend (Any?) -> Unit,
            )
            5 -> {
                val signal = context as MutableState<Boolean>
                val predicate = primary as State<(Any?, Any?) -> Any?>
                val holder = secondary as Holder<Any?, Any?>
                // && short-circuits, so the predicate is not called when value is false.
                signal.value = value as Boolean && predicate.value(holder.source.get(), holder.state.value) as Boolean
            }
            else -> {
                val event = value as DragEvent
                @Suppress("UNCHECKED_CAST")
                val items = primary as MutableState<List<VodQueueEntry>>
                val active = secondary as MutableState<Boolean>
                val offset = context as FloatSink
                // With one item or none, drag events are ignored and active is left unchanged.
                if (items.value.size > 1) {
                    active.value = true
                    offset.set(event.progress)
                }
            }
        }
    }
}
