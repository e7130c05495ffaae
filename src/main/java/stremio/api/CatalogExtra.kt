package stremio.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** An extra property a catalog accepts, such as search, genre or skip. */
@Serializable
class CatalogExtra(
    val name: String,
    val isRequired: Boolean = false,
    val options: List<String>? = null,
) {
    companion object {
        @JvmField
        val INSTANCE: KSerializer<CatalogExtra> = serializer()
    }
}
