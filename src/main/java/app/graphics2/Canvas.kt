/*
 * Holds a shared Android Canvas and unwraps Compose canvases.
 */
package app.graphics2

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

val defaultCanvas: Canvas = Canvas()

/**
 * Throws ClassCastException unless given an AndroidCanvas.
 */
fun asAndroidCanvas(canvas: ComposeCanvas): Canvas = (canvas as AndroidCanvas).nativeCanvas
