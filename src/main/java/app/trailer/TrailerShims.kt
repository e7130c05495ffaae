/*
 * Top-level functions compiled into a TrailerShims class give Java callers plain entry points for
 * Compose APIs: a black background modifier, Updater.set, and the trailer error card.
 */
@file:JvmName("TrailerShims")

package app.trailer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Compose calls for TrailerScreen.java that Java can't make by their mangled names. */
fun blackBackground(modifier: Modifier, shape: Shape): Modifier = modifier.background(Color.Black, shape)

/**
 * Updater is an inline value class, so its members are awkward to call from Java; this wrapper
 * runs block on the node only when inserting or when value differs from the last one written.
 */
fun <N, T> set(composer: Composer, value: T, block: N.(T) -> Unit) = Updater<N>(composer).set(value, block)

/** The card over the trailer: heading, the error, the title, and a full-width "Go back" button. */
@Composable
fun ErrorCard(modifier: Modifier, error: String, title: String?, onBack: () -> Unit) {
    // After 24 dp of outer padding the card is fixed at 520 dp wide, so it does not stretch with
    // the screen.
    Surface(modifier.padding(24.dp).width(520.dp), MaterialTheme.shapes.medium, MaterialTheme.colorScheme.surface) {
        Column(Modifier.padding(20.dp), Arrangement.spacedBy(12.dp)) {
            Text("Trailer unavailable", style = MaterialTheme.typography.titleLarge)
            Text(error, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // A null title still draws an empty line, so the card keeps the same height.
            Text(title ?: "", style = MaterialTheme.typography.bodySmall)
            Button(onBack, Modifier.fillMaxWidth()) { Text("Go back") }
        }
    }
}
