package app.plex

/** Ids of a Surge Server library's catalogue rows, scoped by playlist and profile. */
object DatabaseFtsBuilder {
    /** Keeps letters, digits, "_" and "-"; any other character becomes "_". */
    @JvmStatic
    fun sanitize(id: String): String = id.replace(Regex("[^A-Za-z0-9_-]"), "_")

    @JvmStatic
    fun buildVodId(playlistId: String, profileId: String, itemId: String): String =
        "surge_${sanitize(playlistId)}_${sanitize(profileId)}_${sanitize(itemId)}"
}
