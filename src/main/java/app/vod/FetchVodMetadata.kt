/*
 * Looks up a trailer for a VOD item and publishes the outcome to the owner's trailerStateFlow. The
 * lookup runs on the IO dispatcher, and its three result kinds map to Available, NoTrailer or
 * Error.
 */
package app.vod

import app.trailer2.Failed
import app.trailer2.Found
import app.trailer2.NotFound
import app.trailer2.ResolveTrailerAction
import app.trailer2.TrailerApi
import com.syrora.data.db.entity.VodItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class FetchVodMetadata(
    private val owner: VodViewModel,
    private val searchSource: TrailerApi,
    private val item: VodItemEntity,
) {
    suspend operator fun invoke() {
        owner.trailerStateFlow.value = when (
            val result = withContext(Dispatchers.IO) {
                ResolveTrailerAction(
                    searchSource = searchSource,
                    title = item.name,
                    isSeries = item.isSeries,
                    year = item.year,
                )()
            }
        ) {
            is Found ->
                VodTrailerState.Available(result.match)
            NotFound ->
                VodTrailerState.NoTrailer
            is Failed ->
                VodTrailerState.Error(result.message)
        }
    }
}
