/*
 * Packs six callbacks into one type, chosen by branch: a DisposableEffect that swaps a player's
 * listeners, three LazyRow builders, a focus-change handler and a section-jump launcher. The six
 * fields are untyped slots whose meaning depends on branch. The typed constructors assign them in
 * different orders, so each branch casts them back to what its constructor stored. Branches that
 * receive a LazyListScope add rows to it and return Unit, while branch 0 returns the effect object
 * built from the player.
 */
package app.ui.library;

import androidx.media3.ui.PlayerView;

import app.channels.ChannelListType;
import app.collections.persistent.ComposableLambda;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.coroutines.Job;
import app.focus.CacheRef;
import app.focus.FocusState;
import app.functions.OneArgFunction;
import app.norberex.CallbackLambda;
import app.home.HomeSectionJump;
import app.home.HomeViewModel;
import app.home.PlexHomeHubRef;
import app.home.PlexHubRowContent;
import app.home.ShortcutPreloader;
import Y4.Intrinsics;
import app.lang.Unit;
import app.lazylist.ChannelHolder;
import app.lazylist.LazyListScope;
import app.lineup.LineupContent;
import app.lineup.LineupViewModel;
import app.lineup.ScreenContent;
import app.lineup.SearchSectionItem;
import app.pin.TextFieldKt;
import app.player.PlayerManager;
import app.runtime.CounterState;
import app.runtime.DisposableEffectScope;
import app.runtime.MutableState;
import app.textinput2.FocusClearer;
import app.textinput2.FocusManager;
import app.vod.HomeRowItems;

import com.syrora.data.db.entity.PlaylistEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScreenLambda implements OneArgFunction {
    /**
     * Set by each constructor. The typed ones fix 0, 4 and 5; the general constructor takes the
     * value from the caller, and any value outside 0 to 4 runs the default hub-row branch.
     */
    public final int branch;
    public final Object source;
    public final Object onAction;
    public final Object stateValue;
    public final Object visibleState;
    public final Object pendingState;
    public final Object extras;

    /**
     * Hub-row role: the hub reference goes in source and the item callback in onAction, which the
     * default branch reads back.
     */
    public ScreenLambda(MutableState mutableState, MutableState mutableState2, OneArgFunction oneArgFunction, Map map, HomeViewModel homeViewModel, PlexHomeHubRef plexHomeHubRef) {
        this.branch = 5;
        this.source = plexHomeHubRef;
        this.onAction = oneArgFunction;
        this.stateValue = homeViewModel;
        this.visibleState = mutableState;
        this.pendingState = mutableState2;
        this.extras = map;
    }

    /**
     * Section-jump role: pendingState is read for a running Job, which the next jump cancels.
     */
    public ScreenLambda(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, ChannelHolder channelHolder, MutableState mutableState3, Map map) {
        this.branch = 4;
        this.source = coroutineScope;
        this.visibleState = mutableState;
        this.pendingState = mutableState2;
        this.stateValue = channelHolder;
        this.onAction = mutableState3;
        this.extras = map;
    }

    /**
     * General constructor: slots are filled in argument order, so a caller must pass values in the
     * order the chosen branch casts them.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int branch) {
        this.branch = branch;
        this.source = obj;
        this.visibleState = obj2;
        this.pendingState = obj3;
        this.onAction = obj4;
        this.stateValue = obj5;
        this.extras = obj6;
    }

    /**
     * Player role: extras carries the PlayerView that the returned effect receives.
     */
    public ScreenLambda(PlayerManager playerManager, MutableState mutableState, CounterState counterState, MutableState mutableState2, MutableState mutableState3, PlayerView playerView) {
        this.branch = 0;
        this.source = playerManager;
        this.visibleState = mutableState;
        this.stateValue = counterState;
        this.pendingState = mutableState2;
        this.onAction = mutableState3;
        this.extras = playerView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                Intrinsics.checkNotNullParameter("$this$DisposableEffect", (DisposableEffectScope) obj);
                PlayerManager playerManager = (PlayerManager) source;
                // The listeners already installed are read before being overwritten, so the
                // returned effect is handed that earlier pair. Swapping these steps would pass it
                // the new ones.
                DispatchTask dispatchTask = playerManager.errorListener;
                UiActionLambda uiActionLambda = playerManager.eventListener;
                MutableState mutableState = (MutableState) visibleState;
                CounterState counterState = (CounterState) stateValue;
                MutableState mutableState2 = (MutableState) pendingState;
                // Both new listeners are built on the same captured visibility state, counter and
                // pending state; only the event listener also gets onAction.
                DispatchTask dispatchTask2 = new DispatchTask(mutableState, counterState, mutableState2, 0);
                playerManager.errorListener = dispatchTask2;
                UiActionLambda uiActionLambda2 = new UiActionLambda(mutableState, (MutableState) onAction, counterState, mutableState2);
                playerManager.eventListener = uiActionLambda2;
                return new PlayerDetachEffect((PlayerView) extras, playerManager, dispatchTask, uiActionLambda);
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter("$this$LazyRow", lazyListScope);
                LineupViewModel lineupViewModel = (LineupViewModel) source;
                MutableState mutableState3 = (MutableState) visibleState;
                MutableState mutableState4 = (MutableState) pendingState;
                // Six unkeyed rows in fixed order. The search row and the next row share
                // mutableState3, which the last row also receives along with the extras callback.
                LazyListScope.item$default(lazyListScope, null, new ComposableLambda(-587433306, new SearchSectionItem(lineupViewModel, mutableState3, mutableState4, 1), true), 3);
                MutableState mutableState5 = (MutableState) onAction;
                MutableState mutableState6 = (MutableState) stateValue;
                LazyListScope.item$default(lazyListScope, null, new ComposableLambda(1755753245, new LibraryItemContent(lineupViewModel, mutableState3, mutableState5, mutableState6, 1), true), 3);
                LazyListScope.item$default(lazyListScope, null, new ComposableLambda(-49750050, new LineupContent(lineupViewModel, 0), true), 3);
                LazyListScope.item$default(lazyListScope, null, new ComposableLambda(-1855253345, new LineupContent(lineupViewModel, 1), true), 3);
                LazyListScope.item$default(lazyListScope, null, new ComposableLambda(634210656, new LineupContent(lineupViewModel, 2), true), 3);
                OneArgFunction oneArgFunction = (OneArgFunction) extras;
                LazyListScope.item$default(lazyListScope, null, new ComposableLambda(-1171292639, new ScreenContent(mutableState3, 0, oneArgFunction), true), 3);
                return Unit.INSTANCE;
            case 2:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter("$this$LazyRow", lazyListScope2);
                // One row per playlist, keyed by its playlist id, so an empty list adds nothing.
                // Every row receives the same strings, callbacks and cache reference.
                Iterator it = ((List) source).iterator();
                while (it.hasNext()) {
                    PlaylistEntity playlistEntity = (PlaylistEntity) it.next();
                    String playlistId = playlistEntity.getPlaylistId();
                    LazyListScope.item$default(lazyListScope2, playlistId, new ComposableLambda(258952740, new HomeRowItems(playlistEntity, (String) visibleState, (OneArgFunction) pendingState, (String) onAction, (CacheRef) stateValue, (OneArgFunction) extras, 0), true), 2);
                }
                return Unit.INSTANCE;
            case 3:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter("it", focusState);
                MutableState mutableState7 = (MutableState) visibleState;
                // Gaining focus while the flag is still false clears focus through the manager;
                // that step is skipped when no manager was supplied.
                if (focusState.isFocused() && !((Boolean) mutableState7.getValue()).booleanValue()) {
                    FocusManager focusManager = (FocusManager) source;
                    if (focusManager != null) {
                        ((FocusClearer) focusManager).clearFocus();
                    }
                }
                // The flag always ends up mirroring the event, even after clearFocus, and the
                // check below reads this new value.
                mutableState7.setValue(Boolean.valueOf(focusState.isFocused()));
                // Losing focus resets four related states to false, one of them through
                // TextFieldKt.setFlag; gaining focus leaves them as they were.
                if (!((Boolean) mutableState7.getValue()).booleanValue()) {
                    Boolean bool = Boolean.FALSE;
                    ((MutableState) pendingState).setValue(bool);
                    TextFieldKt.setFlag((MutableState) onAction, false);
                    ((MutableState) stateValue).setValue(bool);
                    ((MutableState) extras).setValue(bool);
                }
                return Unit.INSTANCE;
            case 4:
                HomeSectionJump homeSectionJump = (HomeSectionJump) obj;
                // After the target is checked, the visible flag is set to true before any
                // cancellation or launch.
                Intrinsics.checkNotNullParameter("target", homeSectionJump);
                ((MutableState) visibleState).setValue(Boolean.TRUE);
                // A Job stored in pendingState is cancelled before launching; when none is stored,
                // the launch goes ahead without cancelling anything.
                Job job = (Job) ((MutableState) pendingState).getValue();
                if (job != null) {
                    job.cancel(null);
                }
                // ShortcutPreloader runs in the captured scope with the channel holder, target,
                // state and map.
                CoroutineBuilders.launch$default((CoroutineScope) source, null, null, new ShortcutPreloader((ChannelHolder) stateValue, homeSectionJump, (MutableState) onAction, (Map) extras, null), 3);
                return Unit.INSTANCE;
            default:
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter("$this$LazyRow", lazyListScope3);
                PlexHomeHubRef plexHomeHubRef = (PlexHomeHubRef) source;
                ArrayList arrayList = plexHomeHubRef.items;
                // The item count is fixed from the hub's items when the row is built. Each entry
                // is drawn by PlexHubRowContent with the callback, view model, both states and the
                // map.
                int size = arrayList.size();
                SwitchLambda switchLambda = new SwitchLambda(16, plexHomeHubRef);
                CallbackLambda callbackLambda = new CallbackLambda(switchLambda, 11, arrayList);
                ChannelListType channelListType = new ChannelListType(13, arrayList);
                PlexHubRowContent plexHubRowContent = new PlexHubRowContent(arrayList, (OneArgFunction) onAction, plexHomeHubRef, (HomeViewModel) stateValue, (MutableState) visibleState, (MutableState) pendingState, (Map) extras);
                lazyListScope3.items(size, callbackLambda, channelListType, new ComposableLambda(-632812321, plexHubRowContent, true));
                return Unit.INSTANCE;
        }
    }
}
