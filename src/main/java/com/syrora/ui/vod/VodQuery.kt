/*
 * Holds the parameters of one VOD listing request. Equal fields make equal queries.
 */
package com.syrora.ui.vod

import app.vod.VodTab

internal data class VodQuery(
    val playlistId: String?,
    val tab: VodTab,
    val contentTab: VodTab,
    val category: String?,
    val limit: Int,
    val sort: VodSort
)
