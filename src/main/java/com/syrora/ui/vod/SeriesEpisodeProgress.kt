/*
 * Pairs its two strings, in order, into a key; never suspends.
 */
package com.syrora.ui.vod

suspend fun seriesEpisodeProgressKey(first: String, second: String): Pair<String, String> = first to second
