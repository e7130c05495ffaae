/*
 * A single function object that does one of thirteen unrelated jobs, picked by variant: building
 * or updating a player view, filling lazy lists, resolving image painters, importing a picked
 * playlist file, tracking focus, setting a click action, and passing selections on to view models
 * and coroutines. The constructors only store their arguments into first, second and third, in
 * different orders, and invoke reads them back with casts that depend on the variant. Each
 * constructor call must pair a variant with the argument types its case expects, or invoke fails
 * with a ClassCastException. Every case except 0 and 3 returns Unit.
 */
package app.ui.library;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import androidx.lifecycle.X_2;
import androidx.media3.ui.PlayerView;

import app.actions.HomeActionLambda;
import com.syrora.data.db.model.ProgramSearchResult;
import app.channels.state.EpgRow;
import app.channels.state.PlayEpgRowTask;
import app.collections.persistent.ComposableLambda;
import app.compose.StateHolder;
import app.compose.focus.FocusRequesterHandle;
import app.compose.focus.FocusStatus;
import app.compose.lazy.LazyListItems;
import app.compose.lazy.ListScrollState;
import app.connection2.AddPlaylistUiState;
import app.connection2.ImportM3uFileSuspend;
import app.connection2.LibraryConnectionViewModel;
import app.core.Unit;
import app.coroutine.CoroutineLauncher;
import app.coroutine.JobHandle;
import app.coroutine.TaskScope;
import app.coroutine.internal.ContextTaskScope;
import app.flow.StateFlowCell;
import app.functions.NoArgFunction;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.norberex.TalbeMexMatch;
import app.norberex.TalbeMexViewModel;
import app.norberex.MatchedGameChannel;
import app.graphics.painter.ImagePainter;
import app.graphics2.IndexedKeyLambda;
import app.home.HomeSectionJump;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import app.home.WorkerRetryJob;
import app.image.request.ImageErrorResult;
import app.image.request.NullDataException;
import app.navigation.ScheduleRecordingAction;
import app.player.PlayerManager;
import app.player.ResizeOption;
import app.reflect.PropertyReference;
import app.semantics.AccessibilityActionValue;
import app.semantics.SemanticsActionKeys;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsReceiver;
import app.ui.channels.BrowserScreenKt;
import app.ui.channels.ChannelListViewModel;
import app.ui.home.HomeScreenKt;
import app.ui.image.ImageErrorState;
import app.ui.image.ImageLoadingState;
import app.ui.image.ImageState;
import app.util.ItemKeyFunction;
import app.vod.ListItemContent;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.List;

/**
 * PlayerSwitchLambda's other kinds (0-12), moved out of it; its kind 13 stays there.
 * Dispatches on variant to one of several unrelated callbacks; first, second and third hold
 * different types per variant, and each constructor only maps its arguments onto those fields.
 */
public final class PlayerSwitchLambdaRest implements OneArgFunction {
    /**
     * Selects the case in invoke; a value outside 0 to 12 makes invoke do nothing and return Unit.
     */
    public final int variant;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * The arguments are mapped by name: the StateHolder goes to third, and the remaining two go to
     * first and second.
     */
    public PlayerSwitchLambdaRest(int variant, StateHolder third, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The argument order differs from the field order: the second argument lands in second, the
     * third in third and the fourth in first.
     */
    public PlayerSwitchLambdaRest(int variant, Object second, Object third, Object first, boolean z) {
        this.variant = variant;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Here variant comes last, and the X_2 argument is stored as first.
     */
    public PlayerSwitchLambdaRest(StateHolder third, X_2 first, StateHolder second, int variant) {
        this.variant = variant;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores first, second and third in parameter order, with variant last.
     */
    public PlayerSwitchLambdaRest(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The fields are copied to locals once, and each case casts them to the types its
        // constructor call supplied.
        Object obj4 = this.first;
        Object obj3 = this.third;
        Object obj2 = this.second;
        switch (this.variant) {
            case 0: {
                // Fills its parent; the controller shows by itself and hides after 5000 ms without
                // input.
                PlayerView playerView = new PlayerView((Context) obj4);
                // The player and the resize mode are read once, when the view is created, so later
                // changes in the holder don't reach this view through this case.
                playerView.setPlayer(((PlayerManager) obj2).getPlayer());
                playerView.setResizeMode(((ResizeOption) ((StateHolder) obj3).getValue()).resizeMode);
                playerView.setUseController(true);
                playerView.setControllerAutoShow(true);
                playerView.setControllerShowTimeoutMs(5000);
                playerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return playerView;
            }
            // With no key function, items are identified by position, so reordering the list
            // rebinds content by index.
            case 1: {
                LazyListItems lazyColumn = (LazyListItems) obj;
                List list = (List) obj4;
                // The item count is fixed from the list's size when the items are declared; the
                // number in second and the click callback go to every row's content.
                int size = list.size();
                ContentTypeLambda contentType = new ContentTypeLambda(12, list);
                Integer num = (Integer) obj2;
                OneArgFunction onItemClick = (OneArgFunction) obj3;
                ListItemContent itemContent = new ListItemContent(list, num, onItemClick, 0);
                lazyColumn.items(size, null, contentType, new ComposableLambda(-632812321, itemContent, true));
                return unit;
            }
            case 2: {
                // The view is stored before the player is set, so the state holds this view even
                // when the player or resize mode changes.
                PlayerView playerView2 = (PlayerView) obj;
                ((StateHolder) obj3).setValue(playerView2);
                // The player and the resize mode are applied again on every call, so the view
                // follows the manager's current player and the holder's current mode.
                playerView2.setPlayer(((PlayerManager) obj2).getPlayer());
                playerView2.setResizeMode(((ResizeOption) ((StateHolder) obj4).getValue()).resizeMode);
                return unit;
            }
            // A null painter keeps the incoming state unchanged; the resolved state is always
            // returned.
            case 3: {
                ImageState imageState = (ImageState) obj;
                // Only loading and error states are rewritten, and any other state is returned as
                // it came in. For example, a loading state with a null placeholder is returned as
                // the same instance.
                if (imageState instanceof ImageLoadingState) {
                    ImagePainter placeholder = (ImagePainter) obj4;
                    if (placeholder != null) {
                        imageState = new ImageLoadingState(placeholder);
                    }
                } else if (imageState instanceof ImageErrorState) {
                    ImageErrorState errorState = (ImageErrorState) imageState;
                    imageState = errorState;
                    ImageErrorResult errorResult = errorState.result;
                    // A NullDataException means there was no data to load, so the fallback painter
                    // is used instead of the error painter.
                    if (errorResult.cause instanceof NullDataException) {
                        ImagePainter fallback = (ImagePainter) obj2;
                        if (fallback != null) {
                            imageState = new ImageErrorState(fallback, errorResult);
                        }
                    } else {
                        ImagePainter errorPainter = (ImagePainter) obj3;
                        if (errorPainter != null) {
                            imageState = new ImageErrorState(errorPainter, errorResult);
                        }
                    }
                }
                return imageState;
            }
            case 4: {
                Uri uri = (Uri) obj;
                // A null Uri does nothing: no loading flag, no import.
                if (uri != null) {
                    LibraryConnectionViewModel libraryConnectionViewModel = (LibraryConnectionViewModel) obj2;
                    StateFlowCell uiState;
                    Object value;
                    // Retries until the loading flag is set atomically on the current state.
                    do {
                        // Each pass reads the current value and tries to swap in a copy with the
                        // loading flag set. If another writer changed the state in between,
                        // compareAndSet fails and the copy is rebuilt from the new value.
                        uiState = libraryConnectionViewModel.uiState;
                    } while (!uiState.compareAndSet(value = uiState.getValue(),
                            AddPlaylistUiState.copyWith((AddPlaylistUiState) value, null, null, null, null, null, true,
                            null, null, null, null, null, false, null, false, null, false, null, false, null, null,
                            null, null, null, null, false, null, false, false, false, null, null, -129, 0)));
                    // The import starts only after the loading flag is in the state, so the UI
                    // reports loading before any work runs.
                    ImportM3uFileSuspend importM3uFileSuspend = new ImportM3uFileSuspend((Context) obj4, uri, libraryConnectionViewModel, null);
                    // The import runs as a job in the scope from third, and its handle is not
                    // kept, so nothing here can cancel or await it.
                    CoroutineLauncher.launch((TaskScope) obj3, null, null, importM3uFileSuspend, 3);
                }
                return unit;
            }
            case 5: {
                FocusStatus focusStatus = (FocusStatus) obj;
                // The holder is written on every focus change, including loss.
                Boolean focused = focusStatus.isFocused();
                ((StateHolder) obj3).setValue(focused);
                // Callbacks run only on gaining focus, first then second.
                if (focusStatus.isFocused()) {
                    ((NoArgFunction) obj4).invoke();
                    ((NoArgFunction) obj2).invoke();
                }
                return unit;
            }
            case 6: {
                LazyListItems lazyColumn2 = (LazyListItems) obj;
                int noneMarker = BrowserScreenKt.NONE;
                // The list is read from the holder when the items are built, not when this lambda
                // is created.
                List list2 = (List) ((StateHolder) obj3).getValue();
                ItemKeyFunction keyFunction = new ItemKeyFunction(24);
                int size = list2.size();
                // Explicit keys let rows keep their identity when the list is reordered or
                // filtered.
                IndexedKeyLambda itemKey = new IndexedKeyLambda(keyFunction, 14, list2);
                // The key, the content type and the row content all read list2, the same snapshot,
                // so index i means the same item for all three.
                ContentTypeLambda contentType = new ContentTypeLambda(17, list2);
                ChannelListViewModel channelListViewModel = (ChannelListViewModel) obj4;
                StateHolder selectionState = (StateHolder) obj2;
                // Each row gets the channel view model and the selection holder from second.
                ListItemContent itemContent = new ListItemContent(list2, channelListViewModel, selectionState, 1);
                lazyColumn2.items(size, itemKey, contentType, new ComposableLambda(-632812321, itemContent, true));
                return unit;
            }
            case 7: {
                SemanticsReceiver semanticsReceiver = (SemanticsReceiver) obj;
                StateHolder firstState = (StateHolder) obj3;
                StateHolder secondState = (StateHolder) obj2;
                FocusRequesterHandle focusRequester = (FocusRequesterHandle) obj4;
                // A new action object is made each time these semantics are built, bound to the
                // focus requester and both holders.
                PlayerActionLambda action = new PlayerActionLambda(focusRequester, firstState, secondState, 14);
                PropertyReference[] properties = SemanticsProperties.PROPERTIES;
                // Replaces the node's click action; no label is set.
                semanticsReceiver.set(SemanticsActionKeys.ON_CLICK, new AccessibilityActionValue(null, action));
                return unit;
            }
            case 8: {
                EpgRow epgRow = (EpgRow) obj;
                ((StateHolder) obj3).setValue(epgRow);
                PlayerManager playerManager = (PlayerManager) obj2;
                // The holder already holds the row when the task is created; the task gets the
                // manager and the row, and it runs in the scope from first.
                PlayEpgRowTask playEpgRowTask = new PlayEpgRowTask(playerManager, epgRow, null);
                CoroutineLauncher.launch((TaskScope) obj4, null, null, playEpgRowTask, 3);
                return unit;
            }
            case 9: {
                MatchedGameChannel matchedGameChannel = (MatchedGameChannel) obj;
                // The match id comes from second. selectChannel runs before the holder in third is
                // cleared, so if selectChannel throws, the holder keeps its value.
                String matchId = ((TalbeMexMatch) obj2).matchId;
                ((TalbeMexViewModel) obj4).selectChannel(matchId, matchedGameChannel);
                ((StateHolder) obj3).setValue(null);
                return unit;
            }
            case 10: {
                // The holder is cleared before the callback runs, so it is null even if the
                // callback throws. The callback gets the item from second and the new checked
                // value.
                Boolean checked = (Boolean) obj;
                ((StateHolder) obj3).setValue(null);
                ((TwoArgFunction) obj4).invoke((VodItemEntity) obj2, checked);
                return unit;
            }
            case 11: {
                String str2 = (String) obj;
                // Choosing the profile that is already active does nothing; any other id goes
                // through the confirmation.
                if (!str2.equals(((HomeUiState) ((StateHolder) obj3).getValue()).activeProfileId)) {
                    HomeViewModel homeViewModel = (HomeViewModel) obj4;
                    // The action binds the chosen id now, and confirmProfileSwitch receives it
                    // together with the holder from second, so the switch itself runs through that
                    // helper rather than here.
                    HomeActionLambda switchAction = new HomeActionLambda(26, homeViewModel, str2);
                    HomeScreenKt.confirmProfileSwitch(homeViewModel, (StateHolder) obj2, switchAction);
                }
                return unit;
            }
            case 12: {
                HomeSectionJump homeSectionJump = (HomeSectionJump) obj;
                StateHolder jobState = (StateHolder) obj3;
                // At most one jump runs: the previous job is cancelled before the new one is
                // launched and stored.
                JobHandle runningJob = (JobHandle) jobState.getValue();
                if (runningJob != null) {
                    runningJob.cancel(null);
                }
                ListScrollState listScrollState = (ListScrollState) obj2;
                WorkerRetryJob workerRetryJob = new WorkerRetryJob(listScrollState, homeSectionJump, null);
                // The new job's handle is stored so that the next jump can cancel it. For example,
                // with two jumps in quick succession, the second cancels the first job and the
                // holder ends up with the second job's handle.
                jobState.setValue(CoroutineLauncher.launch((TaskScope) obj4, null, null, workerRetryJob, 3));
                return unit;
            }
        }
        // Reached only for a variant outside 0 to 12, since every case returns from inside the
        // switch.
        return unit;
    }
}
