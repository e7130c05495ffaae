/*
 * Suspending press callback that, for an enabled owner node with an interaction source, runs
 * PressInteractionHandler on the state, the position's a_3 value, the source and the node. The
 * variant picks which node subtype owner is cast to.
 */
package app.flow2

import kotlinx.coroutines.coroutineScope

class ReadyCheckLambda3(
    private val owner: PressableNode,
    private val variant: Int
) : suspend (s.T_2, f0.c_2) -> Unit {
    override suspend fun invoke(state: s.T_2, position: f0.c_2) {
        val timestamp = position.a_3
        when (variant) {
            0 -> {
                // Variant 0 needs owner to be a PrimaryPressNode; otherwise this cast throws
                // ClassCastException.
                val node: PressableNode = owner as PrimaryPressNode
                if (node.enabled) {
                    val source = node.interactionSource
                    // Without an interaction source there is nothing to report.
                    if (source != null) {
                        // coroutineScope returns only after the handler and any coroutines it
                        // starts have completed.
                        coroutineScope(PressInteractionHandler(state, timestamp, source, node))
                    }
                }
            }
            else -> {
                val node: PressableNode = owner as SecondaryPressNode
                if (node.enabled) {
                    val source = node.interactionSource
                    if (source != null) {
                        coroutineScope(PressInteractionHandler(state, timestamp, source, node))
                    }
                }
            }
        }
    }
}
