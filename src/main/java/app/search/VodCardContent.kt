/*
 * Lays out the inner content of three items: a poster card for a movie or series, a row for a user
 * profile, and a change-profile button. Each function only draws. The caller passes the selected,
 * active, focused and expanded flags that restyle them. Colors come from app theme constants, and
 * the Material onSurfaceVariant color is used for inactive or unfocused text and icons.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Accent
import app.theme.ActiveLabelColor
import app.theme.AvatarBackground
import app.theme.FocusTint
import app.theme.OnAccent
import app.theme.PosterPlaceholder
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.ui.changeProfileIcon
import app.ui.kidsProfileIcon
import coil.compose.AsyncImage
import com.syrora.data.db.entity.ProfileEntity
import com.syrora.data.db.entity.VodItemEntity

/**
 * Card for one VOD entry: a 2:3 poster area above a title and a one-line caption. Selected adds a
 * star in the poster's top-right corner.
 */
@Composable
internal fun VodCardContent(entity: VodItemEntity, selected: Boolean) {
    Column {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.6666667f)
                .background(PosterPlaceholder)
        ) {
            val poster = entity.posterUrl
            // Null, empty and whitespace-only URLs all fall back to a label naming the kind of
            // item, so no image load starts for them.
            if (poster.isNullOrBlank()) {
                Text(
                    if (entity.isSeries) "SERIES" else "MOVIE",
                    Modifier.align(Alignment.Center),
                    color = TextSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                AsyncImage(
                    model = poster,
                    contentDescription = entity.name,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            if (selected) {
                Text(
                    "★",
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp),
                    color = Accent,
                    fontSize = 16.sp
                )
            }
            val rating = entity.rating
            // The badge appears only when a rating exists. %.1f keeps one decimal, so 8.46 shows
            // as 8.5 and 8 as 8.0, with the default locale's decimal separator.
            if (rating != null) {
                Text(
                    String.format("%.1f", rating.toDouble()),
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(6.dp)
                        .background(Accent, RoundedCornerShape(50))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = OnAccent,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Column(Modifier.padding(horizontal = 8.dp, vertical = 7.dp)) {
            Text(
                entity.name,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                listOfNotNull(entity.year?.toString(), entity.genre).joinToString("  /  ").ifBlank {
                    if (entity.isSeries) "Series" else "Movie"
                },
                color = TextSecondary,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Row for one profile: a circular avatar with the initial, the name with a Kids suffix, an Active
 * label when active, and an icon for kids profiles.
 */
@Composable
internal fun ProfileRowContent(profile: ProfileEntity, active: Boolean) {
    Row(
        Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(AvatarBackground),
            contentAlignment = Alignment.Center
        ) {
            Text(
                profile.displayName.firstOrNull()?.toString()?.uppercase() ?: "?",
                color = TextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            buildString {
                append(profile.displayName)
                if (profile.isKids) {
                    append(" (Kids)")
                }
            },
            Modifier.weight(1f),
            color = if (active) TextPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium
        )
        if (active) {
            Text("Active", color = ActiveLabelColor, fontSize = 11.sp)
        }
        if (profile.isKids) {
            Icon(
                kidsProfileIcon(),
                "Kids profile",
                Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Button content whose icon and label brighten while focused is true. The label shows only when
 * expanded, so a collapsed button is just the icon.
 */
@Composable
internal fun ChangeProfileButtonContent(focused: State<Boolean>, expanded: Boolean) {
    Row(
        Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            changeProfileIcon(),
            "Change Profile",
            Modifier.size(26.dp),
            tint = if (focused.value) FocusTint else MaterialTheme.colorScheme.onSurfaceVariant
        )
        if (expanded) {
            Text(
                "Change Profile",
                color = if (focused.value) TextPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
        }
    }
}
