/*
 * Holds one video-on-demand listing entry; only streamId is required, and all other metadata may
 * be null.
 */
package com.syrora.data.xtream

data class XtreamVodStream(
  val streamId: Int,
  val name: String?,
  val streamIcon: String?,
  val categoryId: Int?,
  val containerExtension: String?,
  val rating: String?,
  val year: Int?,
  val plot: String?,
  val genre: String?,
  val director: String?,
  val cast: String?
)
