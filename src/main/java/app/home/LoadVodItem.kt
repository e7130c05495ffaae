/*
 * Looks for a local VOD entry by the recommended show's title and year, preferring series; a match
 * goes to onSuccess, otherwise the title goes into fallback.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.VodItemEntity
import trakt.api.TraktRecommendedShow

private suspend fun AppViewModel.loadVodItem(
    item: TraktRecommendedShow,
    onSuccess: (VodItemEntity) -> Unit,
    fallback: MutableState<String?>,
) {
    val match = findBestMatchingVod(
        title = item.show.title,
        year = item.show.year,
        preferSeries = true,
        playlistId = null,
    )

    if (match != null) onSuccess(match) else fallback.value = item.show.title
}
