/*
 * Converts MetaDetail to and from a JSON object by hand, through JsonElement, so it works only
 * with Json's own decoder and encoder. The names list fixes one order for four things: the
 * descriptor's elements, the seen-mask bits, the positional constructor arguments and the written
 * values. Videos and behaviorHints go through their own serializers on the same Json instance.
 */
package stremio.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** Reads and writes a full meta item as JSON; element n sets bit 1 shl n of the seen mask. */
object MetaDetailSerializer : KSerializer<MetaDetail> {
    /**
     * Index i is both bit 1 shl i of the seen mask and the slot of the value at index i in
     * serialize, so a new key must go into both lists at the same place.
     */
    private val names = listOf(
        "id", "type", "name", "poster", "posterShape", "background", "logo", "description", "releaseInfo",
        "imdbRating", "popularity", "genres", "cast", "director", "writer", "runtime", "country", "awards",
        "website", "videos", "behaviorHints",
    )

    @Suppress("UNCHECKED_CAST")
    private val videos = ListSerializer(MetaVideoSerializer.INSTANCE as KSerializer<MetaVideo>)

    override val descriptor = buildClassSerialDescriptor("com.syrora.integration.stremio.api.MetaDetail") {
        // Every element is typed as a JsonElement, and only id, type and name, at indices 0 to 2,
        // are required.
        names.forEachIndexed { i, name -> element(name, JsonElement.serializer().descriptor, isOptional = i > 2) }
    }

    override fun deserialize(decoder: Decoder): MetaDetail {
        val input = decoder as JsonDecoder
        val o = input.decodeJsonElement().jsonObject
        var seen = 0
        // A key counts as seen only when it is present and not JSON null. For example, id, name
        // and genres set bits 0, 2 and 11, which gives a mask of 2053.
        names.forEachIndexed { i, name -> if (o[name] != null && o[name] != JsonNull) seen = seen or (1 shl i) }
        // A non-primitive value reads as null, and a number comes back as its text, so an
        // imdbRating of 7.1 becomes "7.1".
        fun s(name: String) = (o[name] as? JsonPrimitive)?.contentOrNull
        // A nested array or object inside the list throws a ClassCastException.
        fun l(name: String) = (o[name] as? JsonArray)?.map { (it as JsonPrimitive).content }
        return MetaDetail(
            seen, s("id"), s("type"), s("name"), s("poster"), s("posterShape"), s("background"), s("logo"),
            s("description"), s("releaseInfo"), s("imdbRating"), s("popularity")?.toFloatOrNull(), l("genres"),
            l("cast"), l("director"), l("writer"), s("runtime"), s("country"), s("awards"), s("website"),
            (o["videos"] as? JsonArray)?.let { input.json.decodeFromJsonElement(videos, it) },
            o["behaviorHints"]?.takeIf { it != JsonNull }?.let { input.json.decodeFromJsonElement(ChannelSummary.serializer(), it) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MetaDetail) {
        val output = encoder as JsonEncoder
        val values = listOf(
            value.id, value.type, value.name, value.poster, value.posterShape, value.background, value.logo,
            value.description, value.releaseInfo, value.imdbRating, value.popularity, value.genres, value.cast,
            value.director, value.writer, value.runtime, value.country, value.awards, value.website,
            value.videos?.let { output.json.encodeToJsonElement(videos, it as List<MetaVideo>) },
            value.behaviorHints?.let { output.json.encodeToJsonElement(ChannelSummary.serializer(), it) },
        )
        output.encodeJsonElement(buildJsonObject {
            names.zip(values).forEach { (name, v) ->
                when (v) {
                    // Null values are left out of the object instead of being written as JSON
                    // null, and the seen mask is never written.
                    null -> {}
                    is JsonElement -> put(name, v)
                    is String -> put(name, JsonPrimitive(v))
                    is Number -> put(name, JsonPrimitive(v))
                    is List<*> -> put(name, JsonArray(v.map { JsonPrimitive(it as String) }))
                }
            }
        })
    }
}
