/*
 * Describes one setting in an addon manifest's config list, with its generated serializer ready
 * for Java callers.
 */
package stremio.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** One setting of an addon's manifest config; [required] settings make the addon need configuring. */
@Serializable
class ConfigItem(
    val key: String,
    val type: String,
    val title: String? = null,
    val required: Boolean = false,
    val default: String? = null,
    val options: List<String>? = null,
) {
    companion object {
        /**
         * JvmField makes INSTANCE a static field of ConfigItem.
         */
        @JvmField
        val INSTANCE: KSerializer<ConfigItem> = serializer()
    }
}
