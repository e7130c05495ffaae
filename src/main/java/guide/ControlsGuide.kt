package guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The first-run guide to the remote's controls, shown on the home screen until dismissed. */
object ControlsGuide {
    @Composable
    fun show(onDismiss: () -> Unit) {
        Surface(Modifier.padding(32.dp), color = MaterialTheme.colorScheme.surfaceContainer) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Remote controls", style = MaterialTheme.typography.titleMedium)
                Text("D-pad: move between rows and items. OK: open or play.")
                Text("Back: go back; press twice on Home to exit.")
                Button(onClick = onDismiss) { Text("Got it") }
            }
        }
    }
}
