/*
 * Draws one row of the profile list: a circular avatar with the profile's initial, the name, an
 * Active label for the current profile and a lock icon for kids profiles. Both inputs are fixed at
 * construction, so a changed profile or active flag needs a new instance. isActive switches the
 * name's color and weight and adds the label, while isKids adds a name suffix and the icon.
 */
package com.syrora.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syrora.data.db.entity.ProfileEntity
import com.syrora.ui.theme.AccentGreen
import com.syrora.ui.theme.OnSurfaceDark
import com.syrora.ui.theme.SurfaceContainerDark

class HomeScreenProfileItemContent(
    private val isActive: Boolean,
    private val profile: ProfileEntity,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Avatar circle
            Box(
                modifier = Modifier.size(32.dp).clip(CircleShape).background(SurfaceContainerDark),
                contentAlignment = Alignment.Center,
            ) {
                // Shows the first character of displayName in upper case, so "sam" shows "S"; an
                // empty name falls back to "?".
                Text(
                    text = profile.displayName.firstOrNull()?.uppercase() ?: "?",
                    color = OnSurfaceDark,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Weight 1f makes the name fill the remaining width, which pushes the Active label and
            // lock icon to the row's end.
            Text(
                text = buildString {
                    append(profile.displayName)
                    // Kids profiles get a suffix as well as the lock icon below, so "Sam" becomes
                    // "Sam (Kids)".
                    if (profile.isKids) append(" (Kids)")
                },
                modifier = Modifier.weight(1f),
                color = if (isActive) OnSurfaceDark else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Medium,
            )
            if (isActive) {
                Text("Active", color = AccentGreen, fontSize = 11.sp)
            }
            // This check is independent of isActive, so an active kids profile shows both the
            // Active label and the lock.
            if (profile.isKids) {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = "Kids profile",
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
