/*
 * Looks up a movie VOD entry that matches a Trakt recommendation's title and year across any group
 * type. A hit is passed to onResult, while a miss leaves onResult uncalled and stores the title in
 * missingTitle.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.VodItemEntity
import trakt.api.TraktRecommendedMovie

internal suspend fun HomeViewModel.loadVodItemAndNotify(
    ref: TraktRecommendedMovie,
    onResult: (VodItemEntity?) -> Unit,
    missingTitle: MutableState<String?>,
) {
    val match = findBestMatchingVod(title = ref.movie.title, year = ref.movie.year, isSeries = false, allowedGroupTypes = null)
    if (match != null) {
        onResult(match)
    } else {
        missingTitle.value = ref.movie.title
    }
}
