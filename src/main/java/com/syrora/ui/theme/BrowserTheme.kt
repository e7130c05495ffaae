package com.syrora.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** The app's theme as the screens call it: [SyroRaTheme] with the user's text scale applied. */
object BrowserTheme {
    /** [fontScale] multiplies the device's font scale, so 1.15 makes all text 15 % larger. */
    @JvmStatic
    @Composable
    fun render(fontScale: Float = 1f, content: @Composable () -> Unit) {
        val density = LocalDensity.current
        CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * fontScale)) {
            SyroRaTheme(content)
        }
    }
}
