/*
 * Holds one live stream entry from an Xtream listing, with its category, EPG channel id, extension
 * and archive flags, which default to off and zero.
 */
package com.syrora.data.xtream

/**
 * The one-argument copy passes every field by position, so a new constructor parameter must be
 * added there too or that copy will drop it.
 */
data class XtreamStream(
  val streamId: Int,
  val name: String?,
  val streamIcon: String?,
  val categoryId: Int?,
  val epgChannelId: String?,
  val extension: String?,
  val categoryName: String? = null,
  val tvArchive: Boolean = false,
  val tvArchiveDuration: Int = 0
) {
  // Same stream with only the category name replaced
  fun copy(categoryName: String?): XtreamStream =
    XtreamStream(
      streamId,
      name,
      streamIcon,
      categoryId,
      epgChannelId,
      extension,
      categoryName,
      tvArchive,
      tvArchiveDuration
    )
}
