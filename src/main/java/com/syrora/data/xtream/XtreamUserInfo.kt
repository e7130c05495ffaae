/*
 * Holds an account's status, optional expiry and current versus allowed connection counts.
 */
package com.syrora.data.xtream

data class XtreamUserInfo(
  val username: String,
  val status: String,
  val expDate: Long?,
  val activeConnections: Int,
  val maxConnections: Int
)
