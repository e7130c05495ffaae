/*
 * Describes one broadcast channel for a sports event: its id, display name and country.
 */
package com.syrora.data.sportsdb

data class SportsChannel(
    val channelId: String,
    val name: String,
    val country: String,
)
