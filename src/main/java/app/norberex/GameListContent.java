/*
 * Builds the LazyColumn content: a header item keyed "header:today" followed by one item per game,
 * each rendered by a GameItemRow. Every value captured here goes unchanged to all rows, which is
 * how they share state and focus requesters.
 */
package app.norberex;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import app.player.PlayerManager;
import app.ui.library.ListIndexAccessor;
import app.util.MappingLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Runs with the LazyListScope as its receiver argument.
 */
public final class GameListContent implements Function1 {
    public final List games;
    public final MatchedGameChannel selectedGame;
    public final MutableState selectedTitleState;
    public final MutableState titleState;
    public final MutableState selectedIdState;
    public final PlayerManager navigator;
    public final GameFilterState dialogHost;
    public final Function2 onGameClick;
    public final FocusRequester focusRequester;
    /**
     * Becomes the row's lastIndex, marking which game receives lastFocusRequester.
     */
    public final int moveTargetIndex;
    public final FocusRequester lastFocusRequester;
    public final State gamesFlow;
    public final State listFocusRequester;
    public final FocusRequester rowFocusRequester;

    public GameListContent(List games, MatchedGameChannel selectedGame, MutableState selectedTitleState, MutableState titleState, MutableState selectedIdState, PlayerManager navigator, GameFilterState dialogHost, Function2 onGameClick, FocusRequester focusRequester, int moveTargetIndex, FocusRequester lastFocusRequester, State gamesFlow, State listFocusRequester, FocusRequester rowFocusRequester) {
        this.games = games;
        this.selectedGame = selectedGame;
        this.selectedTitleState = selectedTitleState;
        this.titleState = titleState;
        this.selectedIdState = selectedIdState;
        this.navigator = navigator;
        this.dialogHost = dialogHost;
        this.onGameClick = onGameClick;
        this.focusRequester = focusRequester;
        this.moveTargetIndex = moveTargetIndex;
        this.lastFocusRequester = lastFocusRequester;
        this.gamesFlow = gamesFlow;
        this.listFocusRequester = listFocusRequester;
        this.rowFocusRequester = rowFocusRequester;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(java.lang.Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // Throws if the scope receiver is null, before any item is added.
        Intrinsics.checkNotNullParameter("$this$LazyColumn", lazyListScope);
        LazyListScope.item$default(lazyListScope, "header:today", ComposableLambdas.todayGamesHeader, 2);
        // With an empty games list only the header is emitted. games is passed twice, so the row's
        // gameIds lookup searches the same list. Fields are renamed on the way: selectedTitleState
        // becomes the row's titleState, titleState its searchQueryState, selectedIdState its
        // selectedState and listFocusRequester its scope.
        lazyListScope.items(this.games.size(), new CallbackLambda(new MappingLambda(22), 1, this.games), new ListIndexAccessor(27, this.games), new ComposableLambdaImpl(-632812321, new GameItemRow(this.games, this.games, this.selectedGame, this.selectedTitleState, this.titleState, this.selectedIdState, this.navigator, this.dialogHost, this.onGameClick, this.focusRequester, this.moveTargetIndex, this.lastFocusRequester, this.gamesFlow, this.listFocusRequester, this.rowFocusRequester), true));
        return Unit.INSTANCE;
    }
}
