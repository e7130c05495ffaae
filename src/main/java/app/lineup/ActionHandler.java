/*
 * Bundles many small UI actions into one Function0: each instance stores up to four captured
 * objects and a caseIndex, and invoke() casts those objects to whatever that case needs before
 * acting. The actions update Compose MutableState values, call view-model methods, check dialog
 * input, handle the Back key, build a view model, or launch coroutines in a captured scope.
 * Constructors only store values. The four overloads take their arguments in different orders, so
 * which field a caller's argument lands in depends on the overload chosen. Cases 3 and 12 pass a
 * further LambdaDispatch to a view model as its callback.
 */
package app.lineup;

import app.settings2.AccountViewModel;
import app.settings2.Defaults;
import app.settings2.SettingsUiState;

import com.syrora.ui.vod.VodViewModel;
import app.vod.VodCategoryBucket;

import androidx.compose.runtime.MutableState;

import com.syrora.data.repository.UserListPreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.VodItemEntity;

import app.content.LambdaDispatch;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.ui.util.AppHelpers;

import app.regional.RegionalService;

import app.pairing.LibraryViewModel;
import app.pairing.ServerInfo;
import app.pairing.ServerPreferenceStore;







import com.syrora.data.repository.IptvRepository;

import com.syrora.data.db.model.ChannelBrowserItem;

import app.ui.channels.BrowserItem;
import com.syrora.ui.channels.ChannelListViewModel;

import app.norberex.TalbeMexMatch;

import app.home.ChannelItem;
import app.home.ProgressItem;
import app.home.VodItem;
import app.home.HomeItem;
import com.syrora.ui.home.HomeViewModel;
import com.syrora.ui.home.HomeUiState;

import com.syrora.data.prefs.AppPreferences;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.backup.BackupManager;

import app.player.PlayerManager;

import device.pairing.PairingClient;

import app.account.SurgeAccountRepository;

import app.recording.SurgeEntitlementManager;

import app.navigation.RecordingStarter;
import app.navigation.OpenPlaylistCheckedKt;
import app.navigation.RecordingRouteOpenerKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Shared callback body; caseIndex selects which captured action runs.
public final class ActionHandler implements Function0 {
    /**
     * receiver, state, extra and target hold whatever the chosen case needs, and their types
     * change from case to case: state is a Function0 in case 5 and a PairingClient in case 16, so
     * each case does its own casts.
     */
    public final Object receiver;
    public final Object state;
    public final Object extra;
    public final Object target;
    /**
     * Selects the branch in invoke(); a value with no branch of its own, such as 7 or anything
     * above 18, runs the default branch, which opens a recording route.
     */
    public final int caseIndex;

    /**
     * Casts happen here, not in the constructors, so pairing a caseIndex with the wrong argument
     * types fails with ClassCastException only when the action runs. Most cases return Unit; case
     * 16 returns the new view model.
     */
    @Override
    public final Object invoke() {
        // Only case 15 fills this, with the current back-stack route; every other case leaves it
        // null and never reads it.
        String route = null;
        switch (this.caseIndex) {
            case 0: {
                // Selects the row's channel with a null second argument, then sets state to null
                // and the target flag to false, in that order.
                RegionalService service = ((RegionalRow)extra).service;
                ((LineupViewModel)receiver).selectChannel(service, null);
                ((MutableState)state).setValue(null);
                AppHelpers.setBoolState((MutableState<Boolean>)target, false);
                return Unit.INSTANCE;
            }

            case 1: {
                SettingsUiState settings = (SettingsUiState)receiver;
                String traktClientId = settings.traktClientId;
                ((MutableState<String>)state).setValue(traktClientId);
                String traktClientSecret = settings.traktClientSecret;
                ((MutableState<String>)target).setValue(traktClientSecret);
                ((MutableState<Boolean>)extra).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 2: {
                MutableState urlState = (MutableState)state;
                // Trims whitespace, then strips every trailing slash: " abc// " becomes "abc//"
                // and then "abc", which then fails the scheme check below.
                String url = StringsKt.trimEnd(StringsKt.trim((String)urlState.getValue()).toString(), '/');
                boolean isBlank = StringsKt.isBlank(url);
                MutableState errorState = (MutableState)target;
                if (isBlank) {
                    errorState.setValue("Enter the addon manifest URL.");
                } else if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                    errorState.setValue("Enter a full http:// or https:// manifest URL.");
                } else if (!(Boolean)((OneArgFunction)receiver).invoke(url)) {
                    errorState.setValue("That addon is already in the list.");
                } else {
                    Defaults.resetAddonDialog((MutableState<Boolean>)extra, urlState, errorState);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                MutableState urlState = (MutableState)state;
                String url = StringsKt.trim((String)urlState.getValue()).toString();
                // Blank input does nothing here: the dialog flag and the text keep their values,
                // unlike case 12, which clears its dialog state either way.
                if (!StringsKt.isBlank(url)) {
                    VodViewModel vm = (VodViewModel)receiver;
                    VodItemEntity item = (VodItemEntity)extra;
                    // The new list's id goes to the dispatch, which adds the title to it.
                    LambdaDispatch dispatch = new LambdaDispatch(vm, 4, item);
                    vm.createMyList(url, (Function1) dispatch);
                    ((MutableState)target).setValue(Boolean.FALSE);
                    urlState.setValue("");
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Boolean favorite = (Boolean)receiver;
                VodItemEntity item = (VodItemEntity)state;
                TwoArgFunction toggle;
                // toggle is assigned inside the condition, so it is read only when favorite is
                // non-null; the explicit toggle gets the negated value, so true becomes false, and
                // otherwise the view model flips the favorite itself.
                if (favorite != null && (toggle = (TwoArgFunction)extra) != null) {
                    toggle.invoke2(item, !favorite);
                } else {
                    ((VodViewModel)target).toggleVodFavorite(item);
                }
                return Unit.INSTANCE;
            }

            case 5: {
                VodCategoryBucket bucket = (VodCategoryBucket)receiver;
                // A bucket whose key equals the captured string runs the Function0 held in state;
                // any other bucket passes its key to the target function.
                if (Intrinsics.areEqual(bucket.key, (String)extra)) {
                    ((Function0)state).invoke();
                } else {
                    String key = bucket.key;
                    ((OneArgFunction)target).invoke(key);
                }
                return Unit.INSTANCE;
            }

            case 6: {
                SyroRaApp app = (SyroRaApp)receiver;
                ServerPreferenceStore prefs = app.getPlexSettings();
                PlaylistEntity playlist = (PlaylistEntity)extra;
                // Looks up the credential saved now for this playlist and compares it with the
                // ServerInfo captured earlier; a missing credential also ends in the exception
                // below.
                ServerInfo current = prefs.getCredential(playlist.getPlaylistId());
                if (current != null) {
                    ServerInfo stored = (ServerInfo)state;
                    String expected = stored.device;
                    if (Intrinsics.areEqual(current.device, expected)) {
                        // The origin is compared by its text: FilterNone has no equals of its own.
                        if (Intrinsics.areEqual(current.getBaseUrl(), stored.getBaseUrl())
                                && Intrinsics.areEqual(current.adapter.getSecond(), stored.adapter.getSecond())
                                && Intrinsics.areEqual(current.token, stored.token)
                                && Intrinsics.areEqual(app.getPlexSettings()
                                .getProfile(playlist.getPlaylistId()), (String)target)) {
                            // Device, base URL, the adapter's second value, token and saved
                            // profile string must all match for the import to go on; a mismatch in
                            // any one throws.
                            return Unit.INSTANCE;
                        }
                    }
                }
                throw new IllegalStateException(
                        "Surge connection changed during import");
            }

            case 8: {
                // The address and PIN are read and passed on but stay in their states; only the
                // code field is emptied after pairing starts.
                String address = (String)((MutableState)state).getValue();
                String pin = (String)((MutableState)target).getValue();
                MutableState codeState = (MutableState)extra;
                String code = (String)codeState.getValue();
                LibraryViewModel viewModel = (LibraryViewModel)receiver;
                viewModel.pair(address, pin, code);
                codeState.setValue("");
                return Unit.INSTANCE;
            }

            case 9: {
                // receiver must be the app.ui.channels.ChannelItem kind of BrowserItem; any other
                // kind fails with ClassCastException.
                ChannelBrowserItem browserItem =
                        ((app.ui.channels.ChannelItem)((BrowserItem)receiver)).item;
                Long boxedGroupId = browserItem.group.getGroupId();
                ((MutableState)state).setValue(boxedGroupId);
                long groupId = browserItem.group.getGroupId();
                ChannelListViewModel viewModel = (ChannelListViewModel)extra;
                viewModel.setGroupHidden(groupId, true);
                ((MutableState)target).setValue(null);
                return Unit.INSTANCE;
            }

            case 10: {
                ((MutableState)state).setValue(null);
                ((MutableState)target).setValue("");
                // By this point state has been set to null and target to an empty string; the
                // match's eventId then goes into extra.
                String eventId = ((TalbeMexMatch)receiver).eventId;
                ((MutableState)extra).setValue(eventId);
                return Unit.INSTANCE;
            }

            case 11: {
                ChannelBrowserItem browserItem =
                        ((ChannelItem)(HomeItem)extra).item;
                // Reads the live favorites from the HomeUiState currently held in state.
                Iterable liveFavorites =
                        ((HomeUiState)((MutableState)state).getValue()).getLiveFavorites();
                ArrayList list = new ArrayList<>();
                // Keeps the favorites' playable ids in their order and drops entries whose id is
                // null; with no favorites the receiver gets an empty list.
                for (ChannelBrowserItem item : (Iterable<ChannelBrowserItem>)liveFavorites) {
                    String playableChannelId = item.playableChannelId;
                    if (playableChannelId != null) {
                        list.add(playableChannelId);
                    }
                }
                ((TwoArgFunction)receiver).invoke2(browserItem, list);
                ((MutableState)target).setValue(null);
                return Unit.INSTANCE;
            }

            case 12: {
                MutableState nameState = (MutableState)state;
                // With a blank name no list is created, but target is still set to null below, so
                // the dialog state clears either way.
                if (!StringsKt.isBlank((String)nameState.getValue())) {
                    String name = (String)nameState.getValue();
                    HomeItem homeItem = (HomeItem)extra;
                    HomeViewModel viewModel = (HomeViewModel)receiver;
                    // createMyList gets, as its one-argument callback, a LambdaDispatch of kind 20
                    // built from homeItem and the view model.
                    LambdaDispatch dispatch = new LambdaDispatch(homeItem, 20, viewModel);
                    viewModel.createMyList(name, (Function1) dispatch);
                    nameState.setValue("");
                }
                ((MutableState)target).setValue(null);
                return Unit.INSTANCE;
            }

            case 13: {
                HomeItem item = (HomeItem)receiver;
                // Live channels and VOD titles go to the list whose id comes from the preview. A
                // ProgressItem adds nothing but still clears state. Any other HomeItem throws
                // NoWhenBranchMatchedException before state is cleared.
                boolean isChannel = item instanceof ChannelItem;
                HomeViewModel viewModel = (HomeViewModel)extra;
                UserListPreview preview = (UserListPreview)target;
                if (isChannel) {
                    ChannelBrowserItem browserItem =
                            ((ChannelItem)item).item;
                    String listId = preview.getList().getListId();
                    viewModel.addLiveToMyList(browserItem, listId);
                } else if (item instanceof VodItem) {
                    VodItemEntity vodItem =
                            ((VodItem)item).item;
                    String listId = preview.getList().getListId();
                    viewModel.addVodToMyList(vodItem, listId);
                } else if (!(item instanceof ProgressItem)) {
                    throw new NoWhenBranchMatchedException();
                }
                ((MutableState)state).setValue(null);
                return Unit.INSTANCE;
            }

            case 14: {
                // Copies three per-profile selections (approved VOD, live groups and channels) from
                // one profile to another.
                String fromProfileId = ((ProfileEntity)extra).getProfileId();
                String toProfileId = ((ProfileEntity)target).getProfileId();
                HomeViewModel viewModel = (HomeViewModel)receiver;
                // The view model copies them and refreshes, so the target profile shows them at once.
                viewModel.copyKidsApprovedContent(fromProfileId, toProfileId);
                ((MutableState)state).setValue(null);
                return Unit.INSTANCE;
            }

            case 15: {
                NavBackStackEntry key = (NavBackStackEntry)((MutableState)state).getValue();
                if (key != null) {
                    NavDestination destination = key.getDestination();
                    if (destination != null) {
                        route = destination.getRoute();
                    }
                }
                // When the current route is "home", popBackStack is never called; otherwise the
                // exit logic runs only when popBackStack returns false because nothing was popped.
                if (Intrinsics.areEqual(route, "home")
                        || !((NavHostController)receiver).popBackStack()) {
                    long currentTimeMillis = System.currentTimeMillis();
                    MutableState lastBackPress = (MutableState)target;
                    long elapsed = currentTimeMillis
                            - ((Number)lastBackPress.getValue()).longValue();
                    Activity activity = (MainActivity)extra;
                    // Two Back presses within 2000 ms finish the activity: with the last press
                    // stored at 10000 and now at 11500, elapsed is 1500 and the activity closes;
                    // at 12500, elapsed is 2500, so 12500 is stored and the toast shows.
                    if (elapsed < 2000L) {
                        activity.finish();
                    } else {
                        lastBackPress.setValue(currentTimeMillis);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, "Press Back again to exit", 0).show();
                    }
                }
                return Unit.INSTANCE;
            }

            case 16: {
                SyroRaApp app = (SyroRaApp)receiver;
                AppPreferences prefs = app.getPreferences();
                MainActivity activity = (MainActivity)extra;
                BackupManager backupManager = activity.backupManager;
                // backupManager must be set on the activity before this runs; a null value throws
                // from checkNotNull.
                Intrinsics.checkNotNull(backupManager);
                IptvRepository repository = app.getRepository();
                SurgeEntitlementManager billingManager = app.entitlementManager;
                SurgeAccountRepository accountRepository = app.entitlementSync;
                // If entitlementSync was never set, this throws
                // UninitializedPropertyAccessException naming accountRepository.
                if (accountRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountRepository");
                    throw null;
                }
                PlayerManager playerManager = (PlayerManager)target;
                // Recreates the idle players once a playback setting changes.
                Function0 request = () -> {
                    playerManager.recreateIdlePlayers();
                    return Unit.INSTANCE;
                };
                PairingClient pairingClient = (PairingClient)state;
                // The new view model is stored on the activity and also returned, so this is the
                // one case whose result is not Unit.
                return activity.accountViewModel = new AccountViewModel(
                        prefs, backupManager, repository,
                        pairingClient, billingManager, accountRepository, request);
            }

            case 17: {
                SyroRaApp app = (SyroRaApp)extra;
                PlayerManager playerManager = (PlayerManager)state;
                NavHostController builder = (NavHostController)target;
                RecordingStarter starter =
                        new RecordingStarter(app, playerManager, builder);
                // launch returns at once, so the starter runs later in the receiver's scope and
                // invoke() returns Unit before it finishes; a failure in the starter is not thrown
                // to this caller.
                BuildersKt.launch((CoroutineScope)receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> starter.invoke((Continuation) cont));
                return Unit.INSTANCE;
            }

            case 18: {
                SyroRaApp app = (SyroRaApp)extra;
                String playlistId = (String)state;
                MainActivity activity = (MainActivity)target;
                // Same pattern as case 17: openPlaylistChecked runs in a coroutine of the receiver
                // scope with the captured app, playlist id and activity.
                BuildersKt.launch((CoroutineScope)receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> OpenPlaylistCheckedKt.openPlaylistChecked(app, playlistId, activity, (Continuation) cont));
                return Unit.INSTANCE;
            }

            default: {
                SyroRaApp app = (SyroRaApp)target;
                String recordingId = (String)extra;
                NavHostController builder = (NavHostController)state;
                // Opens the route for the captured recording id in a coroutine of the receiver
                // scope, using the captured NavHostController and app.
                BuildersKt.launch((CoroutineScope)receiver, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RecordingRouteOpenerKt.recordingRouteOpener(recordingId, builder, app, (Continuation) cont));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The overloads differ in argument order. This one takes state, extra, target. The second
     * takes state, target, extra. The third takes extra, target, state. The fourth takes extra,
     * state, target.
     */
    public ActionHandler(ViewModel receiver, MutableState state, Object extra, MutableState target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.state = state;
        this.extra = extra;
        this.target = target;
    }

    public ActionHandler(Object receiver, MutableState state, MutableState target, MutableState extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.state = state;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Here extra and target are plain objects and state must be a MutableState, even though it
     * comes last.
     */
    public ActionHandler(Object receiver, Object extra, Object target, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.extra = extra;
        this.target = target;
        this.state = state;
    }

    public ActionHandler(Object receiver, Object extra, Object state, Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.extra = extra;
        this.state = state;
        this.target = target;
    }
}
