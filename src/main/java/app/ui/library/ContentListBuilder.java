/*
 * Serves as a one-argument callback in one of two roles, fixed by the constructor used. The first
 * constructor stores nine captured values; for each ChannelEntity passed in, it forwards them,
 * with the channel, to PlaybackHelpers.onChannelSelected. The second stores the inputs for a
 * LazyColumn; when invoked on a LazyListScope, it adds the screen's rows. The fields are untyped
 * slots shared by both roles, so each holds a different type depending on kind and is cast back in
 * invoke. In the list role, the rows added depend on the DralaFenUiState in uiState when invoke
 * runs, and on the bucket list and selection set captured at construction.
 */
package app.ui.library;

import app.collections.persistent.ComposableLambda;
import app.content.ButtonLabel;
import app.coroutines.CoroutineScope;
import app.focus.CacheRef;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.norberex.CallbackLambda;
import Y4.Intrinsics;
import app.lang.Unit;
import app.lazylist.ChannelHolder;
import app.lazylist.LazyListScope;
import app.dralafen.DralaFenUiState;
import app.dralafen.DralaFenViewModel;
import app.dralafen.SetupActionsLambda;
import app.dralafen.SetupBucket;
import app.dralafen.SetupContent;
import app.lineup.ContentLambda;
import app.lineup.ScreenContent;
import app.multiview.ListItemGetter;
import app.pin.ImportButtonsLambda;
import android.support.v4.media.session.PlaybackHelpers;
import com.syrora.data.prefs.AppPreferences;
import app.repository.PlaylistRepository;
import app.runtime.CounterState;
import app.runtime.MutableState;
import app.scope.AppScope;
import app.settings2.ScreenContentLambda;
import app.ui.channels.StateUpdater;
import app.vod.ListItemContent;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.List;
import java.util.Set;

public final class ContentListBuilder implements OneArgFunction {
    /**
     * Selects the branch in invoke: 0 for channel selection, 1 for the list. Only the two
     * constructors set it, so no other value arises.
     */
    public final int kind;
    /**
     * Holds the coroutine scope in kind 0 and the List of SetupBucket iterated for bucket rows in
     * kind 1.
     */
    public final Object source;
    /**
     * Typed MutableState in both roles; in kind 1 its value is read as a DralaFenUiState for every
     * branch decision.
     */
    public final MutableState uiState;
    /**
     * This and the following slots are assigned in a different order by each constructor. For
     * example, selectionState holds the PlaylistRepository in kind 0 but the selected-key Set in
     * kind 1, so any new use must cast according to kind.
     */
    public final Object onChannel;
    public final Object sectionSource;
    public final Object selectionState;
    public final Object selectionCallback;
    public final Object actions;
    public final Object scrollState;
    public final Object serverState;

    /**
     * Channel-selection role. The arguments are kept in the order
     * PlaybackHelpers.onChannelSelected receives them in invoke, with the channel appended last.
     */
    public ContentListBuilder(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, PlaylistRepository playlistRepository, AppPreferences appPreferences, MutableState mutableState4, CounterState counterState, MutableState mutableState5) {
        this.kind = 0;
        this.source = coroutineScope;
        this.uiState = mutableState;
        this.onChannel = mutableState2;
        this.sectionSource = mutableState3;
        this.selectionState = playlistRepository;
        this.selectionCallback = appPreferences;
        this.actions = mutableState4;
        this.scrollState = counterState;
        this.serverState = mutableState5;
    }

    /**
     * List role. The two Function0 values end up in actions and serverState; serverState is used
     * by the server actions, load-error back and bottom action rows.
     */
    public ContentListBuilder(List list, CacheRef cacheRef, DralaFenViewModel dralaFenViewModel, Function0 function0, MutableState mutableState, Function0 function02, Set set, AppScope appScope, ChannelHolder channelHolder) {
        this.kind = 1;
        this.source = list;
        this.onChannel = cacheRef;
        this.sectionSource = dralaFenViewModel;
        this.actions = function0;
        this.uiState = mutableState;
        this.serverState = function02;
        this.selectionState = set;
        this.selectionCallback = appScope;
        this.scrollState = channelHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // A non-ChannelEntity argument fails this cast with ClassCastException.
                ChannelEntity channelEntity = (ChannelEntity)obj;
                PlaybackHelpers.onChannelSelected((CoroutineScope)source, uiState, (MutableState)onChannel, (MutableState)sectionSource, (PlaylistRepository)selectionState, (AppPreferences)selectionCallback, (MutableState)actions, (CounterState)scrollState, (MutableState)serverState, channelEntity);
                return Unit.INSTANCE;
            default:
                LazyListScope lazyListScope = (LazyListScope)obj;
                Intrinsics.checkNotNullParameter("$this$LazyColumn", (Object)lazyListScope);
                DralaFenViewModel dralaFenViewModel = (DralaFenViewModel)sectionSource;
                MutableState mutableState = uiState;
                CacheRef cacheRef = (CacheRef)onChannel;
                Function0 function0 = (Function0)actions;
                AppScope appScope = (AppScope)selectionCallback;
                ChannelHolder channelHolder = (ChannelHolder)scrollState;
                // These three rows are added on every call, before any branch, so the header,
                // description and import note stay at the top whatever the state.
                LazyListScope.item$default(lazyListScope, "header", new ComposableLambda(470513946, new LibraryItemContent(cacheRef, dralaFenViewModel, function0, mutableState, 5), true), 2);
                LazyListScope.item$default(lazyListScope, "description", new ComposableLambda(264489475, new ImportButtonsLambda(mutableState, 6), true), 2);
                LazyListScope.item$default(lazyListScope, "import_note", SetupContent.importNote, 2);
                // Branches are tested in order and only the first match adds its rows. Loading
                // wins over everything, then the all-server-libraries mode, then a load error with
                // no live buckets, and otherwise the full selection view.
                if (((DralaFenUiState)mutableState.getValue()).isLoading) {
                    LazyListScope.item$default(lazyListScope, "loading", SetupContent.loading, 2);
                } else if (((DralaFenUiState)mutableState.getValue()).importsAllServerLibraries) {
                    LazyListScope.item$default(lazyListScope, "server_info", SetupContent.serverInfo, 2);
                    String error;
                    // In server mode an error row is inserted between the info row and the actions
                    // instead of replacing them.
                    if ((error = ((DralaFenUiState)mutableState.getValue()).error) != null) {
                        LazyListScope.item$default(lazyListScope, "server_error", new ComposableLambda(2049371065, new ButtonLabel(error, 8), true), 2);
                    }
                    LazyListScope.item$default(lazyListScope, "server_actions", new ComposableLambda(2036901826, new SetupActionsLambda((Function0)serverState, dralaFenViewModel, function0, mutableState, 1), true), 2);
                } else if (((DralaFenUiState)mutableState.getValue()).error != null && ((DralaFenUiState)mutableState.getValue()).liveBuckets.isEmpty()) {
                    // Reached only when error is set and liveBuckets is empty. With an error and,
                    // say, three live buckets, the code falls through to the selection view and
                    // shows the error as selection_error near the end instead.
                    LazyListScope.item$default(lazyListScope, "load_error", new ComposableLambda(-336719590, new ImportButtonsLambda(mutableState, 8), true), 2);
                    LazyListScope.item$default(lazyListScope, "load_error_back", new ComposableLambda(1468929603, new ContentLambda(15, (Function0)serverState), true), 2);
                } else {
                    // Selection view: tabs, count and selection actions are added before the
                    // buckets, so they come first in the column.
                    LazyListScope.item$default(lazyListScope, "section_tabs", new ComposableLambda(-509973767, new ScreenContent(mutableState, 8, dralaFenViewModel), true), 2);
                    Set set = (Set)selectionState;
                    LazyListScope.item$default(lazyListScope, "selection_count", new ComposableLambda(-1957335902, new ScreenContent(set, mutableState, 9), true), 2);
                    LazyListScope.item$default(lazyListScope, "selection_actions", new ComposableLambda(1300620993, new ContentLambda(17, dralaFenViewModel), true), 2);
                    // Buckets appear in list order. An expanded bucket adds one lazy item per
                    // entry, while a collapsed one adds a single summary row.
                    for (SetupBucket setupBucket : (List<SetupBucket>)source) {
                        if (setupBucket.expanded) {
                            StateUpdater stateUpdater = new StateUpdater(mutableState, 22);
                            List items = setupBucket.items;
                            // The count passed to items is taken once here. Each entry is drawn by
                            // ListItemContent with the shared selection set and view model.
                            int size = items.size();
                            CallbackLambda callbackLambda = new CallbackLambda(stateUpdater, 16, items);
                            ListItemGetter listItemGetter = new ListItemGetter(1, items);
                            ListItemContent listItemContent = new ListItemContent(items, set, dralaFenViewModel, 6);
                            lazyListScope.items(size, callbackLambda, listItemGetter, new ComposableLambda(-632812321, listItemContent, true));
                        }
                        else {
                            // The key joins the active section and the bucket key, so bucket
                            // "news" in section "LIVE" becomes "bucket:LIVE:news". Including the
                            // section keeps the keys of same-named buckets in different sections
                            // distinct.
                            String s = "bucket:" + ((DralaFenUiState)mutableState.getValue()).activeSection + ":" + setupBucket.key;
                            LazyListScope.item$default(lazyListScope, s, new ComposableLambda(515522825, new ScreenContentLambda(setupBucket, set, dralaFenViewModel, 3), true), 2);
                        }
                    }
                    String error2;
                    // Re-reads the state rather than reusing a value checked earlier, so this row
                    // uses the error present at this point.
                    if ((error2 = ((DralaFenUiState)mutableState.getValue()).error) != null) {
                        LazyListScope.item$default(lazyListScope, "selection_error", new ComposableLambda(164250649, new ButtonLabel(error2, 7), true), 2);
                    }
                    // Closing rows: the bottom actions use the same serverState and function0 as
                    // the server-mode actions row, but pass mode 0 instead of 1.
                    LazyListScope.item$default(lazyListScope, "bottom_actions", new ComposableLambda(263610592, new SetupActionsLambda((Function0)serverState, dralaFenViewModel, function0, mutableState, 0), true), 2);
                    // The back-to-top row receives the scope, channel holder and cache reference
                    // taken from the captured fields.
                    LazyListScope.item$default(lazyListScope, "back_to_top", new ComposableLambda(-773399809, new ScreenContentLambda(appScope, channelHolder, cacheRef, 4), true), 2);
                }
                // Both roles return Unit, so callers get no value back.
                return Unit.INSTANCE;
        }
    }
}
