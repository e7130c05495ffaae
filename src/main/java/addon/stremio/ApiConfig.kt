package addon.stremio

/**
 * How a Stremio source reads its addon: catalog pages per catalog, and whether a stream with a
 * URL is preferred over a first stream without one.
 */
class ApiConfig(val maxPages: Int = 1, val preferNonBlank: Boolean = true)
