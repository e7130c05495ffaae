/*
 * Turns a home section into a lookup key built from the first entry of that section's list in the
 * current home state. It then gets the matching entry from a CacheLookup over the given map and
 * calls b() on it, swallowing any exception. The state is read only after the jump and the wait,
 * so it holds the values from that moment. An unknown section key, or an empty list, leaves the
 * target null, and then nothing is called.
 */
package app.home

import N.b0_2
import N.d_2
import e0.p_2
import lookup.CacheLookup
import app.repository.LiveItem
import app.repository.VodItem
import w.x_2
import kotlin.coroutines.coroutineContext

// Jumps to the section's item, waits for the next frame, then acts on the target of the section's first entry.
suspend fun shortcutPreloader(listState: x_2, section: HomeSectionJump, homeState: b0_2<HomeUiState>, map: Map<String, p_2>) {
  x_2.j(listState, section.itemIndex)
  d_2.K(coroutineContext).I { }
  val state = homeState.value
  val getOrFetch = CacheLookup(map)
  var target: p_2? = null
  when (section.key) {
    "favorite_channels" -> {
      val item = state.liveFavorites.firstOrNull()
      if (item != null) {
        target = getOrFetch.invoke("live:" + item.group.groupId)
      }
    }
    "my_region" -> {
      val item = state.regionalChannels.firstOrNull()
      if (item != null) {
        target = getOrFetch.invoke("region-live:" + item.group.groupId)
      }
    }
    "continue_watching" -> {
      // Movie progress comes before series progress, so a movie entry wins whenever one exists.
      val progress = (state.movieProgress + state.seriesProgress).firstOrNull()
      if (progress != null) {
        target = getOrFetch.invoke("progress:" + progress.itemId)
      }
    }
    "favorite_movies" -> {
      val favorite = state.movieFavorites.firstOrNull()
      if (favorite != null) {
        target = getOrFetch.invoke("vod:" + favorite.playlistId + ":" + favorite.vodId)
      }
    }
    "trakt_trending" -> {
      val traktMovie = state.traktTrendingMovies.firstOrNull()
      if (traktMovie != null) {
        val movie = traktMovie.movie
        // The slug is preferred. The title is the fallback when ids or the slug is null, e.g. a
        // movie with no ids gives "trakt:" plus its title.
        target = getOrFetch.invoke("trakt:" + (movie.ids?.slug ?: movie.title))
      } else {
        // Recommended series are used only when there is no trending movie.
        val traktSeries = state.traktRecommendedSeries.firstOrNull()
        if (traktSeries != null) {
          val show = traktSeries.show
          target = getOrFetch.invoke("trakt-series:" + (show.ids?.slug ?: show.title))
        }
      }
    }
    "favorite_series" -> {
      val favorite = state.seriesFavorites.firstOrNull()
      if (favorite != null) {
        target = getOrFetch.invoke("vod:" + favorite.playlistId + ":" + favorite.vodId)
      }
    }
    "plex_collections" -> {
      val hub = state.plexHomeHubs.firstOrNull()
      // Only the first hub's first item is used. If the first hub is empty, collections are used
      // even when later hubs have items.
      val hubItem = if (hub != null) hub.items.firstOrNull() else null
      if (hubItem != null) {
        target = getOrFetch.invoke("plex-hub:" + state.plexHomeHubs.first().key + ":" + hubItem.item.vodId)
      } else {
        val collection = state.plexCollections.firstOrNull()
        if (collection != null) {
          target = getOrFetch.invoke("plex:" + collection.ratingKey)
        }
      }
    }
    "my_lists" -> {
      val myList = state.myLists.firstOrNull()
      if (myList != null) {
        val item = myList.items.firstOrNull()
        val list = myList.list
        target = when (item) {
          is LiveItem -> getOrFetch.invoke("mylist:live:" + list.listId + ":" + item.item.group.groupId)
          is VodItem -> getOrFetch.invoke("mylist:vod:" + list.listId + ":" + item.item.vodId)
          // A list with no items leaves the target null.
          null -> null
        }
      }
    }
    "recently_watched" -> {
      val item = state.recentlyWatchedLive.firstOrNull()
      if (item != null) {
        target = getOrFetch.invoke("recent-live:" + item.group.groupId)
      }
    }
    else -> {}
  }
  if (target != null) {
    // Any exception thrown by the call is caught and discarded.
    runCatching { target.b() }
  }
}
