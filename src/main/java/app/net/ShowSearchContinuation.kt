/*
 * Runs a blocking TVmaze show search for a text query and turns the JSON array reply into a list
 * with AppUtils.parseShows.
 */
package app.net

import app.tvmaze.AppUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONArray

internal object ShowSearchContinuation {
    fun search(query: String): List<*> = run {
        val url = "https://api.tvmaze.com/search/shows"
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("q", query)
            .build()
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .build()
        val response = MetadataResolver.httpClient.newCall(request).execute()
        response.use {
            // A failed status or blank body gives an empty list, but a body that is not a JSON
            // array still throws from JSONArray.
            if (!it.isSuccessful) return@run emptyList<Any?>()
            val body = it.body?.string().orEmpty()
            if (body.isBlank()) return@run emptyList<Any?>()
            AppUtils.parseShows(JSONArray(body))
        }
    }
}
