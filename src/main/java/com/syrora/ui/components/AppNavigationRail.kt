/*
 * Draws a vertical TV navigation rail: an optional profile block on top, six fixed destinations
 * and up to two optional extra ones. The rail's width and the visibility of every text label
 * depend only on whether focus is anywhere inside the rail. Each item tracks its own focus to pick
 * its background and border. AppNavigationRail passes each item the shared label flag, the
 * caller's navigation callbacks and, for the destination matching `activeDestination`, the
 * caller's FocusRequester. On the destination items, LEFT key events are swallowed and RIGHT
 * key-downs call `onMoveRight`, so the caller decides where focus goes when it leaves the rail.
 */
package com.syrora.ui.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.ui.theme.AccentBlue
import com.syrora.ui.theme.AccentRed
import com.syrora.ui.theme.ChromeFocus
import com.syrora.ui.theme.GlassBorder
import com.syrora.ui.theme.OnSurfaceDark
import com.syrora.ui.theme.OnSurfaceVariantDark
import com.syrora.ui.theme.OutlineDark
import com.syrora.ui.theme.SurfaceContainerDark
import com.syrora.ui.theme.SurfaceContainerHighestDark
import com.syrora.ui.theme.TvRailCollapsedWidth
import com.syrora.ui.theme.TvRailExpandedWidth
import com.syrora.ui.theme.TvRailShape
import java.util.Locale

@Composable
fun AppNavigationRail(
    activeDestination: AppRailDestination,
    onHome: () -> Unit,
    onLiveTv: () -> Unit,
    onMovies: () -> Unit,
    onSeries: () -> Unit,
    onSearch: () -> Unit,
    onRecordings: () -> Unit,
    onSettings: () -> Unit,
    focusRequester: FocusRequester,
    onMoveRight: () -> Unit,
    onEpg: (() -> Unit)? = null,
    onMulti: (() -> Unit)? = null,
    onRailFocusChanged: (Boolean) -> Unit = {},
    profiles: List<ProfileEntity> = emptyList(),
    selectedProfileId: String? = null,
    onProfileSelected: (String) -> Unit = {},
    expanded: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The rail's own focus state drives the visual width; the `expanded`
    // parameter is not read.
    var railFocused by remember { mutableStateOf(false) }
    // Labels switch on and off at once when focus changes, while the width below takes 200 ms to
    // animate. Labels can therefore appear before the rail has fully widened.
    val showLabels = railFocused

    // Animates between the collapsed and expanded theme widths over 200 ms each time focus enters
    // or leaves the rail. If focus changes during an animation, the animation retargets toward the
    // new width.
    val railWidth by animateDpAsState(
        targetValue = if (railFocused) TvRailExpandedWidth else TvRailCollapsedWidth,
        animationSpec = tween(200),
        label = "appRailWidth",
    )

    // The rail consumes every LEFT key event in its preview handler. Preview handlers run
    // parent-first, so no child ever receives LEFT and focus cannot move left out of the rail. The
    // `padding` comes after `onFocusChanged`, so the 10 dp vertical inset lies inside the
    // focus-tracked, clipped and bordered area.
    Column(
        modifier = modifier
            .width(railWidth)
            .fillMaxHeight()
            .clip(TvRailShape)
            .background(Color(0xFF071724))
            .border(1.dp, OutlineDark.copy(alpha = 0.75f), TvRailShape)
            .onFocusChanged {
                // `hasFocus` is true while any descendant holds focus. Moving between items inside
                // the rail keeps it expanded; the rail collapses only when focus leaves it
                // entirely.
                railFocused = it.hasFocus
                // Reports the same any-descendant focus flag to the caller on every focus change,
                // including repeated values.
                onRailFocusChanged(it.hasFocus)
            }
            .onPreviewKeyEvent { event -> event.key == Key.DirectionLeft }
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Shared no-op focus callback for the rail items.
        val onItemFocusChanged: (Boolean) -> Unit = {}

        // ── Profile section (top) ─────────────────────────────────────────
        if (profiles.isNotEmpty()) {
            // Matches on `profileId`, and the first match wins if ids repeat. When
            // `selectedProfileId` is null or matches no profile, no active row is drawn, but the
            // Change Profile button below is still shown.
            val activeProfile = profiles.firstOrNull { it.profileId == selectedProfileId }
            // Inner column with its own 3 dp spacing, so the profile rows sit closer together than
            // the rail's 2 dp-spaced outer column suggests.
            Column(
                modifier = Modifier.padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // "PROFILES" section label only renders while the rail is focused.
                if (showLabels) {
                    // Small, bold, letter-spaced caption, rendered only while the rail holds
                    // focus.
                    Text(
                        text = "PROFILES",
                        color = OnSurfaceVariantDark,
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                        modifier = Modifier.padding(start = 6.dp, bottom = 2.dp),
                    )
                }
                // Active profile display (top)
                if (activeProfile != null) {
                    // The row is shown with active styling and its label follows the rail's focus.
                    // Its click handler is empty, so selecting it does nothing.
                    RailProfileItem(
                        profile = activeProfile,
                        isActive = true,
                        expanded = showLabels,
                        onFocusChanged = onItemFocusChanged,
                        onClick = {},
                    )
                }
                // Change Profile button; its label only shows when expanded.
                var changeProfileFocused by remember { mutableStateOf(false) }
                // The focus border here depends on `isFocused` of this button alone, not on its
                // descendants. The button keeps the SurfaceContainerDark background in every
                // state, and only the 3 dp ChromeFocus border marks focus.
                Surface(
                    onClick = { if (profiles.isNotEmpty()) onItemFocusChanged(true) },
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp),
                    color = SurfaceContainerDark,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged {
                            // Remembered per composition, so the focus flag survives recomposition
                            // but resets if this block leaves the composition when `profiles`
                            // becomes empty.
                            changeProfileFocused = it.isFocused
                            onItemFocusChanged(it.isFocused)
                        }
                        .then(
                            if (changeProfileFocused)
                                Modifier.border(
                                    3.dp,
                                    ChromeFocus,
                                    androidx.compose.foundation.shape.RoundedCornerShape(10.dp),
                                )
                            else Modifier,
                        ),
                ) {
                    // Icon and label are spaced 8 dp apart and vertically centered. This matches
                    // the padding of the profile rows, so the Change Profile button lines up with
                    // them.
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is always drawn, so the button keeps a visible, focusable shape
                        // in the collapsed rail. Its content description gives it an accessible
                        // name even when no label is shown.
                        Icon(
                            imageVector = Icons.Default.SwapHoriz,
                            contentDescription = "Change profile",
                            modifier = Modifier.size(22.dp),
                        )
                        // Collapsed, the button is icon-only; expanded, it adds a single-line
                        // label.
                        if (showLabels) {
                            Text(
                                text = "Change Profile",
                                color = OnSurfaceVariantDark,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }

            // Divider between profile section and nav items
            Box(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 6.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(GlassBorder.copy(alpha = 0.4f)),
            )
        }

        // ── Nav destinations ──────────────────────────────────────────────
        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // `takeIf` returns the requester only when its condition holds, so at most one of the
            // six fixed destinations gets the caller's FocusRequester: the one equal to
            // `activeDestination`. For example, with activeDestination = MOVIES only the Movies
            // item is attached, and requesting focus lands there. If `activeDestination` matches
            // none of the six, no item is attached.
            RailDestination(
                label = "Home",
                icon = Icons.Default.Home,
                destination = AppRailDestination.HOME,
                activeDestination = activeDestination,
                expanded = showLabels,
                requester = focusRequester.takeIf { activeDestination == AppRailDestination.HOME },
                onFocusChanged = onItemFocusChanged,
                onMoveRight = onMoveRight,
                onClick = onHome,
            )
            // Same pattern as Home. Each item is passed its own enum value and compares it against
            // the shared `activeDestination`.
            RailDestination(
                label = "Live TV",
                icon = Icons.Default.LiveTv,
                destination = AppRailDestination.LIVE,
                activeDestination = activeDestination,
                expanded = showLabels,
                requester = focusRequester.takeIf { activeDestination == AppRailDestination.LIVE },
                onFocusChanged = onItemFocusChanged,
                onMoveRight = onMoveRight,
                onClick = onLiveTv,
            )
            // Same pattern as Home: the requester is attached only when MOVIES is the active
            // destination.
            RailDestination(
                label = "Movies",
                icon = Icons.Default.Movie,
                destination = AppRailDestination.MOVIES,
                activeDestination = activeDestination,
                expanded = showLabels,
                requester = focusRequester.takeIf { activeDestination == AppRailDestination.MOVIES },
                onFocusChanged = onItemFocusChanged,
                onMoveRight = onMoveRight,
                onClick = onMovies,
            )
            // Same pattern as Home: the requester is attached only when SERIES is the active
            // destination.
            RailDestination(
                label = "Series",
                icon = Icons.Default.VideoLibrary,
                destination = AppRailDestination.SERIES,
                activeDestination = activeDestination,
                expanded = showLabels,
                requester = focusRequester.takeIf { activeDestination == AppRailDestination.SERIES },
                onFocusChanged = onItemFocusChanged,
                onMoveRight = onMoveRight,
                onClick = onSeries,
            )
            // Same pattern as Home: the requester is attached only when SEARCH is the active
            // destination.
            RailDestination(
                label = "Search",
                icon = Icons.Default.Search,
                destination = AppRailDestination.SEARCH,
                activeDestination = activeDestination,
                expanded = showLabels,
                requester = focusRequester.takeIf { activeDestination == AppRailDestination.SEARCH },
                onFocusChanged = onItemFocusChanged,
                onMoveRight = onMoveRight,
                onClick = onSearch,
            )
            // Settings is the last fixed destination. The optional EPG and Multi items follow it.
            RailDestination(
                label = "Settings",
                icon = Icons.Default.Settings,
                destination = AppRailDestination.SETTINGS,
                activeDestination = activeDestination,
                expanded = showLabels,
                requester = focusRequester.takeIf { activeDestination == AppRailDestination.SETTINGS },
                onFocusChanged = onItemFocusChanged,
                onMoveRight = onMoveRight,
                onClick = onSettings,
            )
            // EPG Grid destination
            if (onEpg != null) {
                // Drawn only when the caller supplies `onEpg`. Extra destinations have no active
                // state and never receive the focus requester, so opening the rail can never put
                // focus here first.
                RailExtraDestination(
                    label = "EPG",
                    icon = Icons.Default.GridView,
                    tag = "rail_epg_grid",
                    expanded = showLabels,
                    onFocusChanged = onItemFocusChanged,
                    onMoveRight = onMoveRight,
                    onClick = onEpg,
                )
            }
            // Multi-View destination
            if (onMulti != null) {
                // Drawn only when `onMulti` is non-null. Its fixed test tag "rail_multi_view"
                // differs from the name-derived tags on the fixed destinations.
                RailExtraDestination(
                    label = "Multi",
                    icon = Icons.Default.ViewModule,
                    tag = "rail_multi_view",
                    expanded = showLabels,
                    onFocusChanged = onItemFocusChanged,
                    onMoveRight = onMoveRight,
                    onClick = onMulti,
                )
            }
        }
    }
}

// ── Profile item ─────────────────────────────────────────────────────────────

@Composable
private fun RailProfileItem(
    profile: ProfileEntity,
    isActive: Boolean,
    expanded: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // Local focus flag that drives this row's background and border; the caller's `onFocusChanged`
    // is notified in parallel.
    var focused by remember { mutableStateOf(false) }

    // Six background colors. The avatar color is chosen from this list by index.
    val avatarColors = listOf(
        Color(0xFF1A3A5C), Color(0xFF3A1A5C), Color(0xFF1A5C2A),
        Color(0xFF5C3A1A), Color(0xFF5C1A3A), Color(0xFF1A5C5C),
    )
    // Masking with `Int.MAX_VALUE` clears the sign bit, so the modulo is never negative. For
    // example, a hash of -7 becomes 2147483641, and 2147483641 % 6 = 1 picks the second color. The
    // same display name always maps to the same color.
    val avatarBg = avatarColors[(profile.displayName.hashCode() and Int.MAX_VALUE) % avatarColors.size]
    // Uppercases the first character with Locale.ROOT, so the result does not depend on the device
    // language. A name with no characters shows "?".
    val initial = profile.displayName.firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: "?"

    val rowShape = androidx.compose.foundation.shape.RoundedCornerShape(10.dp)

    // Besides the rail's own handler, this row also consumes LEFT in its preview handler. It does
    // not intercept RIGHT, so RIGHT from a profile row follows default focus movement rather than
    // calling `onMoveRight`.
    Surface(
        onClick = onClick,
        shape = rowShape,
        color = when {
            // Focus takes priority over active state for the background. A focused active profile
            // shows the focus fill, not the blue tint.
            focused  -> SurfaceContainerHighestDark
            isActive -> AccentBlue.copy(alpha = 0.12f)
            else     -> Color.Transparent
        },
        modifier = Modifier
            .fillMaxWidth()
            .onPreviewKeyEvent { event -> event.key == Key.DirectionLeft }
            .onFocusChanged {
                focused = it.isFocused
                onFocusChanged(it.isFocused)
            }
            .then(
                when {
                    // The border follows the same precedence: a 3 dp focus border, otherwise a
                    // thin blue border for the active profile, otherwise none.
                    focused  -> Modifier.border(3.dp, ChromeFocus, androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                    isActive -> Modifier.border(1.dp, AccentBlue.copy(alpha = 0.65f), androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                    else     -> Modifier
                },
            ),
    ) {
        // Same 8 dp horizontal and 5 dp vertical padding as the Change Profile button, so the
        // avatar and swap icon line up in one column.
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Avatar circle
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(avatarBg),
                contentAlignment = Alignment.Center,
            ) {
                // The single-letter initial computed above, centered in the 26 dp circle.
                Text(
                    text = initial,
                    color = OnSurfaceDark,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Collapsed, only the avatar circle shows. `weight(1f)` lets the name take the
            // leftover width, so long names end in an ellipsis and the kids lock stays at the
            // trailing edge.
            if (expanded) {
                Text(
                    text = profile.displayName,
                    color = if (isActive) OnSurfaceDark else OnSurfaceVariantDark,
                    fontSize = 13.sp,
                    fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Medium,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The lock icon appears only for kids profiles, and only in the expanded rail,
                // since it sits inside the `expanded` branch.
                if (profile.isKids) {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = "Kids profile",
                        tint = AccentRed,
                        modifier = Modifier.size(12.dp),
                    )
                }
            }
        }
    }
}

// ── Extra destination (EPG Grid, Multi-View) ─────────────────────────────────

@Composable
private fun RailExtraDestination(
    label: String,
    icon: ImageVector,
    tag: String,
    expanded: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    onMoveRight: () -> Unit,
    onClick: () -> Unit,
) {
    // Remembered per item, so each extra destination tracks its own focus independently.
    var focused by remember { mutableStateOf(false) }
    // Works like RailDestination, but with no requester, no active styling and no muted tint. The
    // icon and label use the Surface's default content color in every state.
    Surface(
        onClick = onClick,
        shape = TvRailShape,
        color = if (focused) SurfaceContainerHighestDark else Color.Transparent,
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged {
                focused = it.isFocused
                onFocusChanged(it.isFocused)
            }
            .onPreviewKeyEvent { event ->
                when {
                    // Every LEFT event is consumed, both key-down and key-up.
                    event.key == Key.DirectionLeft -> true
                    // Only RIGHT key-down calls `onMoveRight`, so one press triggers it once. The
                    // matching key-up falls through to `false`.
                    event.type == KeyEventType.KeyDown && event.key == Key.DirectionRight -> {
                        onMoveRight()
                        true
                    }
                    else -> false
                }
            }
            .then(if (focused) Modifier.border(3.dp, ChromeFocus, TvRailShape) else Modifier)
            .testTag(tag),
    ) {
        // Uses the same 12/10 dp padding and top alignment as RailDestination, so extra items line
        // up with the fixed ones.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The content description reuses the label, so the item has an accessible name even
            // while collapsed.
            Icon(
                imageVector = icon,
                contentDescription = label,
                modifier = Modifier.size(20.dp),
            )
            // The label is added beside the icon only while the rail is expanded.
            if (expanded) {
                Text(
                    text = label,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 12.dp),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Draws one fixed destination. It is "active" when `destination` equals `activeDestination`, and
 * the background, border and tint follow focus > active > plain. The test tag comes from the enum
 * name in lowercase: HOME gives "rail_home". When `requester` is non-null it is attached before
 * the focus and key handlers, so focus requested by the caller lands on this item. LEFT is
 * consumed; a RIGHT key-down calls `onMoveRight` once, and its key-up is not consumed.
 */
@Composable
private fun RailDestination(
    label: String,
    icon: ImageVector,
    destination: AppRailDestination,
    activeDestination: AppRailDestination,
    expanded: Boolean,
    requester: FocusRequester?,
    onFocusChanged: (Boolean) -> Unit,
    onMoveRight: () -> Unit,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Active state is decided purely by enum equality with the value the caller passes.
    val active = destination == activeDestination
    // Muted only when the item is neither active nor focused. An unfocused active item still gets
    // the accent icon tint and full-strength label color.
    val muted = !active && !focused
    Surface(
        onClick = onClick,
        shape = TvRailShape,
        color = when {
            // A focused item uses the highlight fill even if it is also active; only an unfocused
            // active item gets the translucent blue fill.
            focused -> SurfaceContainerHighestDark
            active -> AccentBlue.copy(alpha = 0.15f)
            else -> Color.Transparent
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp, vertical = 2.dp)
            .then(requester?.let { Modifier.focusRequester(it) } ?: Modifier)
            .onFocusChanged {
                focused = it.isFocused
                onFocusChanged(it.isFocused)
            }
            .onPreviewKeyEvent { event ->
                when {
                    // LEFT is consumed; RIGHT on key-down hands focus onward via onMoveRight.
                    event.key == Key.DirectionLeft -> true
                    // Checking KeyDown keeps `onMoveRight` from firing a second time on key-up.
                    event.type == KeyEventType.KeyDown && event.key == Key.DirectionRight -> {
                        onMoveRight()
                        true
                    }
                    else -> false
                }
            }
            .then(
                when {
                    // The focus border is 3 dp, the active border 1.5 dp, and a plain item has
                    // none.
                    focused -> Modifier.border(3.dp, ChromeFocus, TvRailShape)
                    active  -> Modifier.border(1.5.dp, AccentBlue.copy(alpha = 0.7f), TvRailShape)
                    else    -> Modifier
                },
            )
            .testTag("rail_${destination.name.lowercase()}"),
    ) {
        // Icon and optional label sit in one row; the label is set 12 dp from the icon.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The tint switches between the muted variant and the accent color using the `muted`
            // flag above.
            Icon(
                imageVector = icon,
                contentDescription = label,
                tint = if (muted) OnSurfaceVariantDark else AccentBlue,
                modifier = Modifier.size(20.dp),
            )
            // The label weight follows `active` only: an active item stays SemiBold whether or not
            // it is focused.
            if (expanded) {
                Text(
                    text = label,
                    color = if (muted) OnSurfaceVariantDark else OnSurfaceDark,
                    fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium,
                    modifier = Modifier.padding(start = 12.dp),
                    maxLines = 1,
                )
            }
        }
    }
}
