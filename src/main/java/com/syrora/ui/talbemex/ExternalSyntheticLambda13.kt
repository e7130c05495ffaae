package com.syrora.ui.talbemex

import androidx.compose.runtime.Composable
import com.syrora.player.PlayerManager

// Restarts TalbeMexScreen with the arguments it was first composed with.
internal class ExternalSyntheticLambda13(
    private val `$model`: TalbeMexViewModel,
    private val `$manager`: PlayerManager,
    private val `$onSportSelected`: (String) -> Unit,
    private val `$onLeagueSelected`: (String, String) -> Unit,
    private val `$onQuery`: (String, String) -> Unit,
    private val `$onPlayable`: (SportsMatch, MatchedGameChannel) -> Unit,
    private val `$onOpenFirstMatch`: () -> Unit,
    private val `$onWatch`: () -> Unit,
    private val `$onRefresh`: () -> Unit,
    private val `$toggleFavorite`: () -> Unit,
    private val `$onOpenMulti`: () -> Unit,
    private val `$onOpenSwipe`: () -> Unit,
    private val `$onFavorite`: () -> Unit,
    private val `$onBack`: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments go in constructor order. A new TalbeMexScreen parameter must be added both
        // here and in the constructor, or a restart would differ from the first composition.
        TalbeMexScreen(this.`$model`, this.`$manager`, this.`$onSportSelected`, this.`$onLeagueSelected`, this.`$onQuery`, this.`$onPlayable`, this.`$onOpenFirstMatch`, this.`$onWatch`, this.`$onRefresh`, this.`$toggleFavorite`, this.`$onOpenMulti`, this.`$onOpenSwipe`, this.`$onFavorite`, this.`$onBack`)
    }
}
