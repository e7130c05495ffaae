/*
 * Re-exports theme values under the names the panels use, so the panels follow the theme without
 * importing the theme package themselves.
 */
package app.theme

import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.AccentRed
import com.syrora.ui.theme.ChromeFocus
import com.syrora.ui.theme.GlassBorder
import com.syrora.ui.theme.GlassWhiteFocus
import com.syrora.ui.theme.SurfaceContainerDark
import com.syrora.ui.theme.TvCardShape

/** The panel colours and shape the VOD and player panels draw with, taken from the app's theme. */
object AppColors {
    val Accent = AccentBlue
    val Border = GlassBorder
    val FocusBorder = ChromeFocus
    val Record = AccentRed
    val SelectedBackground = GlassWhiteFocus
    val Surface = SurfaceContainerDark
    val PanelShape = TvCardShape
}
