/*
 * Renders one row of the games lazy list. For the row's index it looks up the match, works out
 * whether it is the selected one, builds four remembered callbacks and passes them with a
 * focus-aware modifier to GameScheduleScreensKt.GameTile. Every row built by GameListContent gets
 * the same title, search-query and selected-id MutableStates, so SelectionSyncAction and
 * ItemActionHandler write state that all rows read. Because isSelected is derived from
 * searchQueryState, a sync on one tile changes which tile shows as selected on the next
 * recomposition. Focus requesters are attached only to the first and last games, so outer code can
 * move focus to either end of the list.
 */
package app.norberex;

import java.time.format.DateTimeFormatter;
import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusModifiers;
import androidx.compose.ui.focus.FocusRequester;
import app.lineup.ContentSelectionCallback;
import app.player.PlayerManager;
import app.vod.FocusCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Takes the four arguments Compose lazy item content receives: item scope, index, composer and
 * changed flags; super(4) declares that arity.
 */
public final class GameItemRow extends Lambda implements Function4 {
    public final List games;
    /**
     * Used only for indexOf to find a match's position; GameListContent passes the same list as
     * games.
     */
    public final List gameIds;
    public final MatchedGameChannel selectedGame;
    public final MutableState titleState;
    public final MutableState searchQueryState;
    public final MutableState selectedState;
    public final PlayerManager navigator;
    public final GameFilterState dialogHost;
    public final Function2 onGameClick;
    public final FocusRequester focusRequester;
    /**
     * Compared with the match's position in gameIds, not with the lazy index, to choose the row
     * that gets lastFocusRequester.
     */
    public final int lastIndex;
    public final FocusRequester lastFocusRequester;
    public final State gamesFlow;
    public final State scope;
    public final FocusRequester rowFocusRequester;

    public GameItemRow(List list, List gameIds, MatchedGameChannel matchedGameChannel, MutableState titleState, MutableState searchQueryState, MutableState selectedState, PlayerManager playerManager, GameFilterState gameFilterState, Function2 explicitSelectionCallback, FocusRequester focusRequester, int lastIndex, FocusRequester lastFocusRequester, State gamesFlow, State scope, FocusRequester rowFocusRequester) {
        super(4);
        this.games = list;
        this.gameIds = gameIds;
        this.selectedGame = matchedGameChannel;
        this.titleState = titleState;
        this.searchQueryState = searchQueryState;
        this.selectedState = selectedState;
        this.navigator = playerManager;
        this.dialogHost = gameFilterState;
        this.onGameClick = explicitSelectionCallback;
        this.focusRequester = focusRequester;
        this.lastIndex = lastIndex;
        this.lastFocusRequester = lastFocusRequester;
        this.gamesFlow = gamesFlow;
        this.scope = scope;
        this.rowFocusRequester = rowFocusRequester;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, java.lang.Object obj4) {
        MatchedGameChannel matchedGameChannel;
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((java.lang.Number) obj2).intValue();
        ComposerImpl composer = (ComposerImpl) obj3;
        int intValue2 = ((java.lang.Number) obj4).intValue();
        // Bits 6 of the changed flags describe itemScope and bits 48 describe the index. When the
        // caller left them zero, the composer is asked, recording 4 (changed) or 2 (unchanged),
        // and likewise 32 or 16 for the index.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skip when neither the item scope nor the index changed
        if ((intValue2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The lazy list asks for indices 0 until games.size(), so the lookup stays in range.
            TalbeMexMatch talbeMexMatch = (TalbeMexMatch) this.games.get(intValue);
            composer.startReplaceableGroup(2049222843);
            // indexOf returns the first equal element's position or -1. With duplicate matches,
            // only the first copy is treated as the head of the list.
            int gameIndex = this.gameIds.indexOf(talbeMexMatch);
            // A match with no channels yields null here. SelectionSyncAction then resets the
            // navigator's index, and ItemActionHandler does nothing unless the tile is selected.
            matchedGameChannel = (MatchedGameChannel) CollectionsKt.firstOrNull(talbeMexMatch.matchedChannels);
            DateTimeFormatter dateTimeFormatter = GameScheduleScreensKt.TIME_FORMAT;
            // A tile is selected only when the shared search-query value equals its eventId and a
            // selected game exists.
            boolean isSelected = Intrinsics.areEqual(this.searchQueryState.getValue(), talbeMexMatch.eventId) && this.selectedGame != null;
            composer.startReplaceableGroup(1590139201);
            // The action is rebuilt only when one of these keys changes or the slot is empty;
            // otherwise the same instance is reused, so GameTile gets a stable callback.
            boolean zChanged = composer.changed(this.titleState) | composer.changedInstance(talbeMexMatch) | composer.changed(this.searchQueryState) | composer.changed(this.selectedState) | composer.changed(matchedGameChannel) | composer.changedInstance(this.navigator);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new SelectionSyncAction(talbeMexMatch, matchedGameChannel, this.navigator, this.titleState, this.searchQueryState, this.selectedState);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            // Closes the group opened just above. Each startReplaceableGroup must be paired with
            // an end, or later slot reads go out of alignment.
            composer.end(false);
            composer.startReplaceableGroup(1590154137);
            // isSelected is part of the key, so toggling selection builds a handler that acts on
            // selectedGame instead of the match's first channel.
            boolean zChanged2 = composer.changed(isSelected) | composer.changed(this.selectedGame) | composer.changed(matchedGameChannel) | composer.changed(this.titleState) | composer.changed(this.searchQueryState) | composer.changed(this.selectedState) | composer.changed(this.dialogHost) | composer.changed(this.onGameClick) | composer.changedInstance(talbeMexMatch);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new ItemActionHandler(isSelected, this.selectedGame, matchedGameChannel, talbeMexMatch, this.dialogHost, this.onGameClick, this.titleState, this.searchQueryState, this.selectedState, this.gamesFlow);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 function02 = (Function0) objRememberedValue2;
            composer.end(false);
            composer.startReplaceableGroup(1590165485);
            boolean zChanged3 = composer.changedInstance(talbeMexMatch);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ContentSelectionCallback(talbeMexMatch, 10, this.scope);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function0 function03 = (Function0) objRememberedValue3;
            composer.end(false);
            composer.startReplaceableGroup(1590168399);
            boolean zChanged4 = composer.changed(this.titleState) | composer.changedInstance(talbeMexMatch);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue4 == empty) {
                objRememberedValue4 = new ContentSelectionCallback(talbeMexMatch, 11, this.titleState);
                composer.updateRememberedValue(objRememberedValue4);
            }
            Function0 function04 = (Function0) objRememberedValue4;
            composer.end(false);
            Modifier companion2 = Modifier.Companion;
            // Wrapping the condition in its own group keeps the focus callback's slot in a fixed
            // place whether or not this row is first.
            composer.startReplaceableGroup(1590173561);
            Modifier modifier = companion2;
            if (gameIndex == 0) {
                modifier = FocusModifiers.focusRequester(companion2, this.focusRequester);
                composer.startReplaceableGroup(1590179530);
                Object objRememberedValue5 = composer.rememberedValue();
                // With no keys, the focus callback is created once for this slot and kept for as
                // long as the group lives.
                if (objRememberedValue5 == empty) {
                    objRememberedValue5 = new FocusCallback(3, this.rowFocusRequester);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                Function1 function1 = (Function1) objRememberedValue5;
                composer.end(false);
                modifier = FocusModifiers.onFocusChanged(modifier, function1);
            }
            composer.end(false);
            // A single game with lastIndex 0 gets both requesters, the first-row one and
            // lastFocusRequester. The final 0 passes no changed flags, so GameTile compares its
            // arguments itself.
            GameScheduleScreensKt.GameTile(talbeMexMatch, isSelected, function0, function02, function03, function04, modifier.then(gameIndex == this.lastIndex ? FocusModifiers.focusRequester(companion2, this.lastFocusRequester) : companion2), composer, 0);
            // Closes the group opened right after the match lookup.
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
