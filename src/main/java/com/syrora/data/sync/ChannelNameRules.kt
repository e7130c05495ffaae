package com.syrora.data.sync

/**
 * Recognizes provider marker rows whose names are decorated with runs of '#'.
 */
object ChannelNameRules {
    /**
     * Needs two or more '#' at both ends, e.g. "## SPORTS ##".
     */
    private val decorativeMarker = Regex("""^\s*#{2,}.+#{2,}\s*$""")
    /**
     * Only a leading run is required, so every decorative marker also matches.
     */
    private val providerPseudoChannel = Regex("""^\s*#{2,}\s*.+""")

    fun isDecorativeProviderMarker(name: String?): Boolean =
        !name.isNullOrBlank() && decorativeMarker.matches(name)

    fun isPseudoLiveChannel(name: String?): Boolean =
        !name.isNullOrBlank() && providerPseudoChannel.matches(name)
}
