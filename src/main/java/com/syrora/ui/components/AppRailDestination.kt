/*
 * The seven destinations that the app's navigation rail can select.
 */
package com.syrora.ui.components

enum class AppRailDestination {
    HOME,
    LIVE,
    MOVIES,
    SERIES,
    SEARCH,
    RECORDINGS,
    SETTINGS,
}
