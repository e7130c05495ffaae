/*
 * Groups a hub's key and title with its ordered list of item references.
 */
package com.syrora.ui.home

data class PlexHomeHubRef(
    val key: String,
    val title: String,
    val items: List<PlexHomeItemRef>,
)
