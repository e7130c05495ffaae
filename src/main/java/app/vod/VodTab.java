/*
 * Tabs of the VOD screen. VodUiState holds both a selectedTab and a contentTab of this type, and
 * FavoriteIdsSync reloads titles only for FAVORITES.
 */
package app.vod;

public enum VodTab { MOVIES, SERIES, FAVORITES, RECENTLY_WATCHED }
