/*
 * Renders the prompt shown when Home has nothing to display, choosing the icon, headline,
 * explanation and buttons from two flags: whether this is a Kids profile and whether a library
 * connection exists. The Kids flag is checked first in every text choice, and it alone adds the
 * locking instructions and a second button. Both button clicks go back to the caller through the
 * two callbacks, so this composable keeps no state of its own.
 */
package com.syrora.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrora.ui.theme.AccentBlue

@Composable
fun EmptyHomePromptContent(
    isKidsProfile: Boolean,
    hasLibraryConnection: Boolean,
    onPrimaryAction: () -> Unit,
    onManageKidsProfile: () -> Unit
) {
    Column(
        modifier = Modifier.padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The icon is decorative, so it has a null content description; Kids profiles get a lock
        // and all other profiles get a library icon.
        Icon(
            imageVector = if (isKidsProfile) Icons.Filled.Lock else Icons.Filled.VideoLibrary,
            contentDescription = null,
            tint = AccentBlue,
            modifier = Modifier.size(36.dp)
        )
        // Branch order matters here: a Kids profile with a library connection still gets the Kids
        // headline, so isKidsProfile = true and hasLibraryConnection = true gives "Build this Kids
        // Home".
        Text(
            text = when {
                isKidsProfile -> "Build this Kids Home"
                hasLibraryConnection -> "Make Home yours"
                else -> "Make Surge Player your media home"
            },
            style = MaterialTheme.typography.headlineSmall
        )
        Text(
            text = when {
                // A Kids profile without a library is told to connect one from an adult profile
                // first.
                isKidsProfile && !hasLibraryConnection -> "Connect a library from an adult profile, then return here and add favorite movies, series, and channels for this profile."
                isKidsProfile -> "This profile's Home fills with its favorites, Continue Watching, lists, and recently watched channels. Unlock it if needed, browse your library, and add the items you want the child to see."
                hasLibraryConnection -> "Home fills as you use your library. Favorite movies, series, and channels, start watching something, or create a list to build your personal rows."
                else -> "Surge Player brings your personal media connections into one place. Connect a server, network playlist, or authorized provider account to begin."
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge
        )
        if (isKidsProfile) {
            Text(
                text = "To lock it: select Manage Kids profile below (or long-press the profile in the left rail), choose Lock, and create or enter the 4–6 digit parental PIN. Leaving Kids Home will then require that PIN.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            Button(onClick = onPrimaryAction) {
                // This label depends only on the library flag, so Kids and adult profiles share
                // it.
                EmptyHomePromptActionLabel(hasLibraryConnection)
            }
            // Only Kids profiles get this second button, which matches the lock instructions
            // above.
            if (isKidsProfile) {
                Button(onClick = onManageKidsProfile) {
                    HomePromptActionLabel(
                        icon = Icons.Filled.Lock,
                        label = "Manage Kids profile"
                    )
                }
            }
        }
    }
}
