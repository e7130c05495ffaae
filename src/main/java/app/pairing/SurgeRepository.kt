package app.pairing

import app.api.ApiClient
import org.json.JSONObject

/**
 * Calls of a paired Surge Server on behalf of one signed-in device: its profiles, live categories
 * and channels, playback plans, favorites and watch progress.
 */
class SurgeRepository(val apiClient: ApiClient) {
    class Category(val id: String, val name: String)
    class Channel(val id: String, val name: String)

    companion object {
        const val MEDIA_LIVE = "live"
    }

    suspend fun getProfiles(login: ServerInfo): List<ServerProfile> =
        apiClient.call(login.token, null, "GET", "profiles").list("profiles") { ServerProfile(it.getString("id"), it.getString("name"), it.optBoolean("kids")) }

    suspend fun getCategories(login: ServerInfo, media: String): List<Category> =
        apiClient.call(login.token, null, "GET", "categories?media=$media").list("categories") { Category(it.getString("id"), it.getString("name")) }

    suspend fun getChannels(login: ServerInfo, categoryId: String): List<Channel> =
        apiClient.call(login.token, null, "GET", "categories/$categoryId/channels").list("channels") { Channel(it.getString("id"), it.getString("name")) }

    suspend fun resolvePlayback(connection: ProfileLogin, ref: ServerMovie): PlaybackPlan {
        val plan = apiClient.call(connection.credential.token, connection.profile.id, "POST", "playback/plan/${ref.id}")
        return PlaybackPlan(plan.getString("item"), plan.getString("title"), plan.getString("url"))
    }

    suspend fun setFavorite(connection: ProfileLogin, ref: ServerMovie, favorite: Boolean): ServerMovie {
        val state = apiClient.call(connection.credential.token, connection.profile.id, "PUT", "items/${ref.id}/favorite", JSONObject().put("favorite", favorite))
        return ServerMovie.`copy$default`(ref, state.getBoolean("favorite"), watchState(state.getJSONObject("watch")), 0)
    }

    suspend fun setWatchState(connection: ProfileLogin, itemId: String, sample: ProgressSample): WatchState {
        val body = JSONObject().put("position", sample.position).put("duration", sample.duration).put("completed", sample.completed)
        return watchState(apiClient.call(connection.credential.token, connection.profile.id, "PUT", "items/$itemId/progress", body))
    }

    private fun watchState(json: JSONObject) = WatchState(json.getLong("position"), json.getLong("duration"), json.getBoolean("completed"))

    private fun <T> JSONObject.list(key: String, item: (JSONObject) -> T): List<T> {
        val array = getJSONArray(key)
        return (0 until array.length()).map { item(array.getJSONObject(it)) }
    }
}
