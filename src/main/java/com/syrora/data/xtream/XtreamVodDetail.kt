/*
 * Holds descriptive details for one video-on-demand title; every field is nullable, so any may be
 * missing.
 */
package com.syrora.data.xtream

data class XtreamVodDetail(
  val name: String?,
  val plot: String?,
  val genre: String?,
  val director: String?,
  val cast: String?,
  val rating: String?,
  val year: Int?,
  val duration: String?,
  val posterUrl: String?,
  val backdropUrl: String?
)
