/*
 * Click handler for a game tile: it chooses which channel to act on and, when one exists, hands
 * that channel, the match and the shared states to GameScheduleScreensKt.selectGame.
 */
package app.norberex;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemActionHandler implements Function0 {
    /**
     * Receives GameItemRow's isSelected value, not a list position.
     */
    public final boolean isFirst;
    public final MatchedGameChannel selectedGame;
    public final MatchedGameChannel otherGame;
    public final TalbeMexMatch game;
    public final GameFilterState dialogHost;
    public final Function2 onGameClick;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final State flow;

    public ItemActionHandler(boolean isFirst, MatchedGameChannel matchedGameChannel, MatchedGameChannel matchedGameChannel2, TalbeMexMatch talbeMexMatch, GameFilterState gameFilterState, Function2 explicitSelectionCallback, MutableState stateA, MutableState stateB, MutableState stateC, State state) {
        this.isFirst = isFirst;
        this.selectedGame = matchedGameChannel;
        this.otherGame = matchedGameChannel2;
        this.game = talbeMexMatch;
        this.dialogHost = gameFilterState;
        this.onGameClick = explicitSelectionCallback;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.flow = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final java.lang.Object invoke() {
        MatchedGameChannel matchedGameChannel;
        // A selected tile acts on selectedGame, which GameItemRow guarantees is non-null in that
        // case. Otherwise it uses the match's first channel, which can be null.
        matchedGameChannel = this.isFirst ? this.selectedGame : this.otherGame;
        // A tile that is not selected and whose match has no channels makes the click a no-op.
        if (matchedGameChannel != null) {
            State state = this.flow;
            TalbeMexMatch talbeMexMatch = this.game;
            GameFilterState gameFilterState = this.dialogHost;
            MutableState stateB = this.stateB;
            MutableState stateC = this.stateC;
            // The three MutableStates are forwarded in constructor order, followed by the flow
            // state, the match and the chosen channel.
            GameScheduleScreensKt.selectGame(gameFilterState, this.onGameClick, this.stateA, stateB, stateC, state, talbeMexMatch, matchedGameChannel);
        }
        return Unit.INSTANCE;
    }
}
