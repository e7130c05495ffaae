package app.channels

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.google.android.gms.internal.play_billing.J0_2

internal class NegatedFlowCollector(
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun AwaitPointerEventScope.collect() {
        while (true) {
            // The Initial pass sees each event before child handlers, so a result is reported even
            // when a child consumes it.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val pressed = !J0_2.X(event)
            onResult(pressed)
        }
    }
}
