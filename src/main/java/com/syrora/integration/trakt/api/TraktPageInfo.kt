/*
 * Pagination values whose defaults describe one first page of limit 10 holding no items.
 */
package com.syrora.integration.trakt.api

data class TraktPageInfo(val page: Int = 1, val limit: Int = 10, val pageCount: Int = 1, val itemCount: Int = 0)
