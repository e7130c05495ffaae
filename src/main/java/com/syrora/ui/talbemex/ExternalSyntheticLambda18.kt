/*
 * Fills the filter pane's lazy list with one row per sport, then one row per league, then a single
 * playable-only toggle. SportItem, LeagueItem and PlayableOnlyItem draw these rows from the
 * selections and callbacks captured here.
 */
package com.syrora.ui.talbemex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester

internal class ExternalSyntheticLambda18(
    private val `$sports`: List<String>,
    private val `$leagues`: List<String>,
    private val `$selectedSport`: String,
    private val `$onSport`: (String) -> Unit,
    private val `$firstFocusRequester`: FocusRequester,
    private val `$selectedLeague`: String,
    private val `$onLeague`: (String) -> Unit,
    private val `$playableOnly`: Boolean,
    private val `$onPlayableOnly`: () -> Unit
) : Function1<LazyListScope, Unit> {
    public override fun invoke(scope: LazyListScope) {
        // No key is passed, so rows are keyed by position, and every sport's content type resolves
        // to null. The sports list is passed twice, so the first-row focus check uses the same
        // list being drawn.
        scope.items(this.`$sports`.size, null, SportItemContentType(SportNullContentType, this.`$sports`)) { index ->
            SportItem(this@ExternalSyntheticLambda18.`$sports`, this@ExternalSyntheticLambda18.`$selectedSport`, this@ExternalSyntheticLambda18.`$onSport`, this@ExternalSyntheticLambda18.`$sports`, this@ExternalSyntheticLambda18.`$firstFocusRequester`)(this, index)
        }
        scope.items(this.`$leagues`.size, null, LeagueItemContentType(LeagueNullContentType, this.`$leagues`)) { index ->
            LeagueItem(this@ExternalSyntheticLambda18.`$leagues`, this@ExternalSyntheticLambda18.`$selectedLeague`, this@ExternalSyntheticLambda18.`$onLeague`)(this, index)
        }
        // The toggle always comes last, after all league rows.
        scope.item {
            PlayableOnlyItem(this@ExternalSyntheticLambda18.`$playableOnly`, this@ExternalSyntheticLambda18.`$onPlayableOnly`)(this)
        }
    }
}
