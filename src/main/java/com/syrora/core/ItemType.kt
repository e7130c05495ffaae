/*
 * Distinguishes three item kinds: live channels, movies and series episodes.
 */
package com.syrora.core

enum class ItemType {
    CHANNEL,
    MOVIE,
    EPISODE
}
