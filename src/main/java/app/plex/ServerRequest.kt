/*
 * Resolves a server's URL and token by id, then fetches JSON at the given path.
 */
package app.plex

import org.json.JSONObject

internal suspend fun requestJson(source: PlexSource, serverId: String, path: String): JSONObject {
    val (serverUrl, token) = source.resolveServer(serverId)
    return source.client.requestJson(serverUrl, token, path)
}
