/*
 * Starts a NegatedFlowCollector inside the given scope's pointer-event block, passing onResult
 * through so that each pointer event is reported from there.
 */
package app.channels

import androidx.compose.ui.input.pointer.PointerInputScope

internal class FlowCollectorStarter(
    private val onResult: (Boolean) -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val collector = NegatedFlowCollector(onResult)
        scope.awaitPointerEventScope { with(collector) { collect() } }
    }
}
