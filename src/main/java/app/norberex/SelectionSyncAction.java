/*
 * Focus action for a game tile. It writes the match's eventId into the title and search states,
 * records the channel's id (or null) as the selected state, and resets the navigator's index when
 * there is no channel.
 */
package app.norberex;

import androidx.compose.runtime.MutableState;
import app.player.PlayerManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.time.format.DateTimeFormatter;

/**
 * GameItemRow passes the match's first channel as selectedGame, so null means the match has no
 * channels.
 */
public final class SelectionSyncAction implements Function0 {
    public final TalbeMexMatch game;
    public final MatchedGameChannel selectedGame;
    public final PlayerManager navigator;
    public final MutableState titleState;
    public final MutableState searchState;
    public final MutableState selectedState;

    public SelectionSyncAction(TalbeMexMatch talbeMexMatch, MatchedGameChannel matchedGameChannel, PlayerManager playerManager, MutableState titleState, MutableState searchState, MutableState selectedState) {
        this.game = talbeMexMatch;
        this.selectedGame = matchedGameChannel;
        this.navigator = playerManager;
        this.titleState = titleState;
        this.searchState = searchState;
        this.selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        String str;
        String str2 = this.game.eventId;
        DateTimeFormatter dateTimeFormatter = GameScheduleScreensKt.TIME_FORMAT;
        this.titleState.setValue(str2);
        // Since GameItemRow compares this state with eventId, writing it marks this tile selected
        // on the next composition whenever a selected game exists.
        this.searchState.setValue(str2);
        MatchedGameChannel matchedGameChannel = this.selectedGame;
        // Selected state becomes null when there is no channel, so a stale channel id is never
        // left behind.
        str = matchedGameChannel != null ? matchedGameChannel.channelId : null;
        this.selectedState.setValue(str);
        // Only a missing channel resets the navigator to index 0; a match with a channel leaves
        // the index as it was.
        if (matchedGameChannel == null) {
            this.navigator.setSelectedIndex(0);
        }
        return Unit.INSTANCE;
    }
}
