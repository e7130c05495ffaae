package stremio.api

import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Client of one Stremio addon: its manifest, catalog pages, meta items and streams, each read from
 * `{base}/{resource}/{type}/{id}.json`. A resource the addon doesn't have (HTTP 404) reads as none.
 */
class CatalogClient(baseUrl: String, private val config: AddonClientConfig = AddonClientConfig()) {
    private val base = baseUrl.trim().removeSuffix("/manifest.json").trimEnd('/')
    private val http = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }

    @Suppress("UNCHECKED_CAST")
    private val previews = ListSerializer(MetaPreviewSerializer.INSTANCE as KSerializer<MetaPreview>)

    private suspend fun get(path: String): String? = withContext(Dispatchers.IO) {
        http.newCall(Request.Builder().url(base + path).build()).execute().use { response ->
            when {
                response.code == 404 -> null
                !response.isSuccessful -> throw IOException("Stremio addon request failed (HTTP ${response.code})")
                else -> response.body!!.string()
            }
        }
    }

    private fun enc(id: String) = URLEncoder.encode(id, "UTF-8").replace("+", "%20")

    suspend fun fetchManifest(): AddonManifest =
        json.decodeFromString(AddonManifestSerializer.INSTANCE, get("/manifest.json") ?: throw IOException("Stremio addon has no manifest")) as AddonManifest

    suspend fun fetchMeta(type: String, id: String): MetaDetail? =
        get("/meta/$type/${enc(id)}.json")?.let { (json.decodeFromString(MetaDetailResponseSerializer.INSTANCE, it) as MetaDetailResponse).meta }

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchStream(type: String, id: String): List<StreamInfo> =
        get("/stream/$type/${enc(id)}.json")?.let { (json.decodeFromString(StreamResponseSerializer.INSTANCE, it) as StreamResponse).streams as List<StreamInfo>? }
            ?: emptyList()

    /**
     * Reads up to [maxPages] pages of a catalog, [AddonClientConfig.catalogPageSize] items a page by
     * `skip`, stopping at a short page or [AddonClientConfig.maxCatalogItems] items.
     */
    suspend fun fetchPages(maxPages: Int, type: String, catalogId: String, extra: String?): List<MetaPreview> {
        val items = mutableListOf<MetaPreview>()
        for (page in 0 until maxPages) {
            val skip = page * config.catalogPageSize
            val extras = listOfNotNull(extra, if (skip > 0) "skip=$skip" else null).joinToString("&")
            val body = get("/catalog/$type/${enc(catalogId)}" + (if (extras.isEmpty()) "" else "/$extras") + ".json") ?: break
            val metas = (json.parseToJsonElement(body).jsonObject["metas"] as? JsonArray)
                ?.let { json.decodeFromJsonElement(previews, it) } ?: emptyList()
            items += metas
            if (metas.size < config.catalogPageSize || items.size >= config.maxCatalogItems) break
        }
        return items.take(config.maxCatalogItems)
    }
}
