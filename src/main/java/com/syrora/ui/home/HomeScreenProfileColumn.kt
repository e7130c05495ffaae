/*
 * Builds the home screen's profile picker as a composable lambda, with one row per profile from
 * the current HomeUiState, then a divider and a create-profile button. Clicking a row selects that
 * profile through the view model. When the active profile is a kids profile and the model requires
 * a PIN, the selection is instead parked in pendingKidsExitAction. Rows also report long presses
 * (a held center/Enter key, or Menu) by writing the profile into longPressedProfile. The list,
 * dialog and pending-action flags live in MutableState holders owned by the caller, and this
 * content only writes to them.
 */
package com.syrora.ui.home

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.ui.theme.ChromeFocus
import com.syrora.ui.theme.GlassBorder
import com.syrora.ui.theme.SurfaceContainerHighDark

/**
 * Profile list.
 * Keyboard: DPAD_CENTER long-press or MENU KeyDown → long-pressed profile.
 */
internal fun profileColumnContent(
    state: State<HomeUiState>,
    model: HomeViewModel,
    longPressedProfile: MutableState<ProfileEntity?>,
    pendingKidsExitAction: MutableState<(() -> Unit)?>,
    showProfileList: MutableState<Boolean>,
    showCreateProfile: MutableState<Boolean>,
    runOutsideKidsHome: (() -> Unit) -> Unit,
): @Composable () -> Unit = {
    val s = state.value
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // An empty profile list renders only the divider and the create button.
        s.profiles.forEach { profile ->
            val isActive = profile.profileId == s.activeProfileId
            // Both flags are remembered per row. rowFocused drives the focus border, and
            // longPressHandled links an auto-repeated press to its later release.
            var rowFocused by remember { mutableStateOf(false) }
            var longPressHandled by remember { mutableStateOf(false) }
            // Clicking the already active row selects nothing and just closes the list. The active
            // row is shaded with SurfaceContainerHighDark.
            Surface(
                onClick = {
                    if (!isActive) {
                        // Kids profile: require PIN to unlock
                        val activeProfile = state.value.profiles.find { it.profileId == state.value.activeProfileId }
                        // The active profile is read from state.value at click time rather than
                        // from the snapshot s. If no profile matches, the null-safe check sends
                        // the click down the normal path.
                        if (activeProfile?.isKids == true && model.requiresPinToLeaveKidsProfile()) {
                            // The selection is stored as a deferred action rather than run here,
                            // and the list still closes below.
                            pendingKidsExitAction.value = { model.selectProfile(profile.profileId) }
                        } else {
                            runOutsideKidsHome { model.selectProfile(profile.profileId) }
                        }
                    }
                    showProfileList.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { rowFocused = it.isFocused }
                    .onPreviewKeyEvent { keyEvent ->
                        when {
                            // Android gives the first KeyDown a repeatCount of 0, so a quick press
                            // falls through to normal click handling. Only the auto-repeat events
                            // of a held key reach this branch and mark the press as long.
                            keyEvent.type == KeyEventType.KeyDown &&
                                (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter) &&
                                keyEvent.nativeKeyEvent.repeatCount > 0 -> {
                                longPressHandled = true
                                longPressedProfile.value = profile
                                true
                            }
                            // The release that ends a long press is consumed so it does not also
                            // act as a click. The profile is written again with the same value.
                            keyEvent.type == KeyEventType.KeyUp &&
                                (keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.Enter) &&
                                longPressHandled -> {
                                longPressHandled = false
                                longPressedProfile.value = profile
                                true
                            }
                            // Menu sets the long-press target at once on KeyDown, with no hold
                            // needed.
                            keyEvent.type == KeyEventType.KeyDown && keyEvent.key == Key.Menu -> {
                                longPressedProfile.value = profile
                                true
                            }
                            else -> false
                        }
                    }
                    .then(
                        if (rowFocused)
                            Modifier.border(
                                width = 3.dp,
                                color = ChromeFocus,
                                shape = RoundedCornerShape(10.dp),
                            )
                        else Modifier,
                    ),
                shape = RoundedCornerShape(10.dp),
                color = if (isActive) SurfaceContainerHighDark else Color.Transparent,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                ) {
                    // Kids rows show a lock glyph. Other rows show a 10dp dot, since 5dp corners
                    // on a 10dp square make a circle, followed by a 10dp gap.
                    if (profile.isKids) {
                        Text("🔒", fontSize = 16.sp, modifier = Modifier.padding(end = 8.dp))
                    } else {
                        Box(
                            modifier = Modifier.size(10.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            Surface(
                                modifier = Modifier.size(10.dp),
                                shape = RoundedCornerShape(5.dp),
                                color = MaterialTheme.colorScheme.primaryContainer,
                            ) {}
                        }
                        Spacer(Modifier.width(10.dp))
                    }
                    // weight(1f) lets the name take the row's remaining width after the marker.
                    Column(Modifier.weight(1f)) {
                        Text(
                            profile.name,
                            style = MaterialTheme.typography.bodyLarge,
                            fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 6.dp),
            color = GlassBorder.copy(alpha = 0.4f),
        )
        // One click both closes the profile list and raises the create-profile flag.
        TextButton(
            onClick = { showProfileList.value = false; showCreateProfile.value = true },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label stays on a single line and is ellipsized if the button is too narrow.
            Text("Create profile", maxLines = 1, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis)
        }
    }
}
