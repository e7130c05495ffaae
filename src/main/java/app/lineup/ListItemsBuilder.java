/*
 * Fills lazy lists for the lineup screen, choosing the content by variant. Variant 0 adds a search
 * item followed by one item per playlist. Variant 1 adds one item per regional category. Any other
 * variant adds a connect-source prompt when there are no playlists, followed by one item per
 * lineup row. Each branch reads the current RegionalLineupState from lineupState and passes the
 * view model and holders on to the item content.
 */
package app.lineup;

import checks.NullChecks;

import collections.CollectionUtils;

import composition.ContentLambda;

import app.content.SwitchingLambda;

import core.VoidResult;

import app.functions.OneArgFunction;

import lazylist.ListBuilderScope;

import app.ui.library.ListIndexAccessor;
import app.ui.library.ValueMapper;

import app.regional.RegionalUtils;

import runtime.ValueDelegate;

import java.util.List;

public final class ListItemsBuilder implements OneArgFunction {
    public final int variant;
    public final LineupViewModel viewModel;
    public final ValueDelegate lineupState;
    public final ValueDelegate secondaryState;

    /**
     * The int argument is stored as variant; 0 and 1 select the two row layouts.
     */
    public ListItemsBuilder(LineupViewModel lineupViewModel, ValueDelegate lineupState, ValueDelegate secondaryState, int i) {
        this.variant = i;
        this.viewModel = lineupViewModel;
        this.lineupState = lineupState;
        this.secondaryState = secondaryState;
    }

    /**
     * Always builds the column variant (2); only the argument order differs from the other
     * constructor.
     */
    public ListItemsBuilder(ValueDelegate lineupState, LineupViewModel lineupViewModel, ValueDelegate secondaryState) {
        this.variant = 2;
        this.lineupState = lineupState;
        this.viewModel = lineupViewModel;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ListBuilderScope lazyListScope = (ListBuilderScope) obj;
        switch (i) {
            case 0:
                NullChecks.checkNotNullParameter("$this$LazyRow", lazyListScope);
                LineupViewModel lineupViewModel = this.viewModel;
                ValueDelegate lineupState = this.lineupState;
                ValueDelegate secondaryState = this.secondaryState;
                // The search item comes before the playlists, so playlist index 0 is the second
                // visible item.
                ListBuilderScope.item$default(lazyListScope, null, new ContentLambda(441725823, new SearchSectionItem(lineupViewModel, lineupState, secondaryState, 0), true), 3);
                List list = ((RegionalLineupState) lineupState.getValue()).playlists;
                // Passes its own variant (0) into PlaylistListItems, the same content class case 1
                // uses with 1.
                lazyListScope.items(list.size(), new SwitchingLambda(new ValueMapper(4), 5, list), new ListIndexAccessor(3, list), new ContentLambda(-632812321, new PlaylistListItems(list, lineupViewModel, lineupState, secondaryState, i), true));
                return VoidResult.INSTANCE;
            case 1:
                NullChecks.checkNotNullParameter("$this$LazyRow", lazyListScope);
                // Copies the categories into a List so the count and the index accessor see one
                // snapshot; no key function is given here, unlike the other two branches.
                List categoryList = CollectionUtils.toList(RegionalUtils.categories);
                lazyListScope.items(categoryList.size(), null, new ListIndexAccessor(4, categoryList), new ContentLambda(-632812321, new PlaylistListItems(categoryList, this.viewModel, this.lineupState, this.secondaryState, i), true));
                return VoidResult.INSTANCE;
            default:
                NullChecks.checkNotNullParameter("$this$LazyColumn", lazyListScope);
                ValueDelegate state = this.lineupState;
                // With no playlists the prompt goes at the top; the rows are still added after it,
                // so an empty rows list leaves just the prompt.
                if (((RegionalLineupState) state.getValue()).playlists.isEmpty()) {
                    ListBuilderScope.item$default(lazyListScope, null, LineupComposables.connectSourceContent, 3);
                }
                // State is read again here rather than reused from the emptiness check.
                List rows = ((RegionalLineupState) state.getValue()).rows;
                lazyListScope.items(rows.size(), new SwitchingLambda(new ValueMapper(3), 6, rows), new ListIndexAccessor(6, rows), new ContentLambda(-632812321, new FilterListContent(rows, this.viewModel, this.secondaryState, 1), true));
                return VoidResult.INSTANCE;
        }
    }
}
