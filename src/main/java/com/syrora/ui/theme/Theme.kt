/*
 * Defines the app's fixed dark palette, shape and width constants for TV rails, cards and pills,
 * and a Material 3 typography scale, then installs the color scheme and typography through
 * SyroRaTheme. The public color constants feed DarkColorScheme and can also be read directly;
 * shapes and widths are plain constants that are not passed to MaterialTheme.
 */
package com.syrora.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// --- Backgrounds ---
val UltraBlack        = Color(0xFF01050D)
/**
 * The tiers from SurfaceDark up to SurfaceContainerHighestDark map onto Material's surface and
 * surfaceContainer roles in DarkColorScheme below.
 */
val SurfaceDark       = Color(0xFF040B15)
val SurfaceContainerDark = Color(0xFF071321)
val SurfaceContainerHighDark = Color(0xFF0D2031)
val SurfaceContainerHighestDark = Color(0xFF132F42)

// --- Text ---
val OnSurfaceDark          = Color(0xFFF2F7FA)
val OnSurfaceVariantDark   = Color(0xFFAAB9C7)
val OutlineDark            = Color(0xFF203B50)
val OutlineVariantDark     = Color(0xFF31536A)

// --- Accent ---
val AccentBlue             = Color(0xFF35E4E2)
val AccentBlueDark         = Color(0xFF087C8A)
val AccentGreen            = Color(0xFF269B59)
/**
 * AccentRed serves as both error and onErrorContainer, paired with white onError.
 */
val AccentRed              = Color(0xFFFF453A)
val AccentOrange           = Color(0xFFFF9F0A)
val AccentYellow           = Color(0xFFFFD60A)
val ChromeFocus            = Color(0xFF72F4EF)
val ChromeDark             = Color(0xFF12384A)
val ChromeSurface          = Color(0xFF102C3E)

// --- Glass ---
val GlassWhite             = Color(0x0D9ED8E8)
val GlassWhiteHover        = Color(0x1A79E7EA)
val GlassWhiteFocus        = Color(0x2972F4EF)
val GlassBorder            = Color(0x334E849D)
/**
 * Corner radii for rails and cards; TvPillShape uses 999.dp, which Compose clamps to half the
 * shape's smaller side, so any pill gets fully round ends.
 */
val TvRailShape            = RoundedCornerShape(14.dp)
val TvCardShape            = RoundedCornerShape(10.dp)
val TvPillShape            = RoundedCornerShape(999.dp)
/**
 * Paired rail widths for the collapsed and expanded states, 128 dp apart.
 */
val TvRailCollapsedWidth = 68.dp
val TvRailExpandedWidth = 196.dp

/**
 * Roles not listed here keep darkColorScheme's defaults; surfaceContainerLow reuses SurfaceDark,
 * so that tier matches the plain surface color.
 */
private val DarkColorScheme = darkColorScheme(
    primary            = AccentBlue,
    onPrimary          = Color(0xFF001719),
    primaryContainer   = AccentBlueDark,
    onPrimaryContainer = Color.White,
    secondary          = AccentGreen,
    onSecondary        = Color.White,
    secondaryContainer = Color(0xFF1C3A1F),
    onSecondaryContainer = AccentGreen,
    tertiary           = AccentOrange,
    onTertiary         = Color.White,
    tertiaryContainer  = Color(0xFF3A2A0A),
    onTertiaryContainer = AccentOrange,
    background         = UltraBlack,
    onBackground       = OnSurfaceDark,
    surface            = SurfaceDark,
    onSurface          = OnSurfaceDark,
    surfaceVariant     = SurfaceContainerDark,
    onSurfaceVariant   = OnSurfaceVariantDark,
    error              = AccentRed,
    onError            = Color.White,
    errorContainer     = Color(0xFF3A1A18),
    onErrorContainer   = AccentRed,
    outline            = OutlineDark,
    outlineVariant     = OutlineVariantDark,
    surfaceContainer   = SurfaceContainerDark,
    surfaceContainerHigh = SurfaceContainerHighDark,
    surfaceContainerHighest = SurfaceContainerHighestDark,
    surfaceContainerLow = SurfaceDark
)

/**
 * Styles left out here, such as displayMedium and displaySmall, keep Material 3 defaults; title,
 * body and label styles use slightly negative letter spacing, for example -0.15 sp at 17 sp.
 */
private val UltraTypography = Typography(
    displayLarge = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 57.sp,
        lineHeight = 64.sp,
        letterSpacing = (-0.25).sp
    ),
    headlineLarge = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 32.sp,
        lineHeight = 40.sp,
        letterSpacing = 0.sp
    ),
    headlineMedium = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 28.sp,
        lineHeight = 36.sp,
        letterSpacing = 0.sp
    ),
    headlineSmall = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        letterSpacing = 0.sp
    ),
    titleLarge = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 22.sp,
        lineHeight = 28.sp,
        letterSpacing = 0.sp
    ),
    titleMedium = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 17.sp,
        lineHeight = 24.sp,
        letterSpacing = (-0.15).sp
    ),
    titleSmall = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 15.sp,
        lineHeight = 20.sp,
        letterSpacing = (-0.1).sp
    ),
    bodyLarge = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 17.sp,
        lineHeight = 24.sp,
        letterSpacing = (-0.15).sp
    ),
    bodyMedium = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 15.sp,
        lineHeight = 20.sp,
        letterSpacing = (-0.1).sp
    ),
    bodySmall = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 13.sp,
        lineHeight = 18.sp,
        letterSpacing = (-0.05).sp
    ),
    labelLarge = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 15.sp,
        lineHeight = 20.sp,
        letterSpacing = (-0.1).sp
    ),
    labelMedium = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 13.sp,
        lineHeight = 18.sp,
        letterSpacing = (-0.05).sp
    ),
    labelSmall = TextStyle(
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp
    )
)

/**
 * Always applies the dark scheme, whatever the system setting, and passes no shapes, so
 * MaterialTheme's default shapes stay in effect.
 */
@Composable
fun SyroRaTheme(
    content: @Composable () -> Unit
) {
    // content runs inside this theme, so MaterialTheme.colorScheme and typography read by
    // composables below it resolve to the values above.
    MaterialTheme(
        colorScheme = DarkColorScheme,
        typography  = UltraTypography,
        content     = content
    )
}
