package addon.stremio

import com.syrora.core.ProviderCapability

/** The Stremio item types this app imports, with the capability each gives a source. */
enum class StremioContentType(val typeName: String, val kind: ProviderCapability) {
    MOVIE("movie", ProviderCapability.MOVIES),
    SERIES("series", ProviderCapability.SERIES),
    CHANNEL("channel", ProviderCapability.LIVE_CHANNELS),
}
