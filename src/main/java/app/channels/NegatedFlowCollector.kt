/*
 * Loops over pointer events and reports to onResult for each one: true when any change comes from
 * a non-mouse pointer, false when every change is from a mouse.
 */
package app.channels

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType

internal class NegatedFlowCollector(
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun AwaitPointerEventScope.collect() {
        while (true) {
            // The Initial pass sees each event before child handlers do; an event with no changes
            // reports false, since all() holds on an empty list.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // True unless every change comes from a mouse (foundation's isPrecisePointer).
            val pressed = !event.changes.all { it.type == PointerType.Mouse }
            onResult(pressed)
        }
    }
}
