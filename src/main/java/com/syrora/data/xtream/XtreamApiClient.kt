/*
 * Builds player_api.php requests from a server URL, the account credentials and an action's query
 * parameters, runs them synchronously on one OkHttp client, and passes the response text to
 * XtreamJson for parsing. Every API call goes through getRaw, which calls buildApiUrl and returns
 * the body only when the HTTP status is successful. Calls block the calling thread until the
 * response arrives or a timeout fires. bulkXmlTvUrl only builds a link and sends nothing.
 */
package com.syrora.data.xtream

import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class XtreamApiClient(
    private val httpClient: OkHttpClient = defaultClient()
) {

    fun authenticate(serverUrl: String, username: String, password: String): XtreamUserInfo {
        // With no action parameter the server is expected to answer with the account object; a
        // body that is not a JSON object makes this throw JSONException.
        val json = JSONObject(getRaw(serverUrl, username, password, emptyMap()))
        return XtreamJson.parseUserInfo(json)
    }

    fun getLiveCategories(serverUrl: String, username: String, password: String): List<XtreamCategory> {
        val body = getRaw(serverUrl, username, password, mapOf("action" to "get_live_categories"))
        return XtreamJson.parseCategories(JSONArray(body))
    }

    @Throws(IOException::class, JSONException::class)
    fun getLiveStreams(
        serverUrl: String,
        username: String,
        password: String,
        categoryId: Int? = null
    ): List<XtreamStream> {
        val params = buildMap {
            put("action", "get_live_streams")
            if (categoryId != null) put("category_id", categoryId.toString())
        }
        val body = getRaw(serverUrl, username, password, params)
        return XtreamJson.parseStreams(JSONArray(body))
    }

    @Throws(IOException::class, JSONException::class)
    fun getShortEpg(
        serverUrl: String,
        username: String,
        password: String,
        streamId: Int,
        limit: Int = 2
    ): List<XtreamEpgEntry> {
        val body = getRaw(
            serverUrl,
            username,
            password,
            mapOf(
                "action" to "get_short_epg",
                "stream_id" to streamId.toString(),
                "limit" to limit.toString(),
                "duration" to "24"
            )
        )
        // A standard server answers with one object holding epg_listings; an array of such objects is
        // read as it is.
        val json = JSONTokener(body).nextValue()
        // A JSON object without epg_listings falls through to JSONArray(body), which throws
        // JSONException, so such a reply surfaces as that error rather than as an empty list.
        return XtreamJson.parseShortEpg(if (json is JSONObject && json.has("epg_listings")) JSONArray().put(json) else JSONArray(body))
    }

    fun bulkXmlTvUrl(serverUrl: String, username: String, password: String): String {
        // Unlike buildApiUrl, this joins the text by hand: URLEncoder form-encodes each
        // credential, so a space becomes + and & becomes %26.
        val base = serverUrl.trimEnd('/')
        return base + "/xmltv.php?username=" + encode(username) + "&password=" + encode(password)
    }

    @Throws(IOException::class)
    private fun getRaw(
        serverUrl: String,
        username: String,
        password: String,
        params: Map<String, String>
    ): String {
        val url = buildApiUrl(serverUrl, username, password, params)
        // use closes the response after the body has been read into a String, so the connection is
        // released on every path, including both throws.
        httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("Xtream API failed: HTTP ${response.code}")
            return response.body?.string() ?: throw IllegalStateException("Empty Xtream response")
        }
    }

    private fun buildApiUrl(
        serverUrl: String,
        username: String,
        password: String,
        params: Map<String, String>
    ): String {
        val base = serverUrl.trimEnd('/')
        val builder = "$base/player_api.php"
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("username", username)
            .addQueryParameter("password", password)
        // Extra parameters follow username and password in the map's own order, and OkHttp
        // percent-encodes every name and value.
        params.forEach { (k, v) -> builder.addQueryParameter(k, v) }
        return builder.build().toString()
    }

    private fun encode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name())

    companion object {
        // Connect and read limits apply to each phase separately, while callTimeout caps the whole
        // call, body reading included, at 25 seconds.
        fun defaultClient() = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .callTimeout(25, TimeUnit.SECONDS)
            .build()
    }
}
