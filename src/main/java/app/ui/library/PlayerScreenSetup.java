/*
 * Defers one call to android.support.v4.media.session.b_2.d until invoked. It carries the player
 * manager, playlist repository, preferences, player view, a completion callback and many state
 * holders. The constructor records each value in a final field. invoke passes all of them back out
 * in the order they were received and returns Kotlin's Unit. The class keeps no other state, so
 * every invocation repeats the same call with the same references.
 */
package app.ui.library;

import com.syrora.data.prefs.AppPreferences;
import app.repository.PlaylistRepository;

import app.player.PlayerManager;

import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerScreenSetup implements Function0 {
   public final PlayerManager player;
   public final N.b0_2 playerState;
   public final N.g0_2 listState;
   public final N.b0_2 selectedItem;
   public final N.b0_2 searchText;
   /**
    * listState is the only N.g0_2 field, and focusState, categoryState and lifecycleState are the
    * only N.f0_2 ones; every other holder is an N.b0_2.
    */
   public final N.f0_2 focusState;
   public final N.b0_2 loadingState;
   public final N.b0_2 errorState;
   public final N.b0_2 retryState;
   public final N.b0_2 visibleState;
   /**
    * A primitive copied at construction, so later changes to the caller's variable never reach the
    * forwarded call.
    */
   public final boolean autoPlay;
   public final j5.z_2 scope;
   public final N.b0_2 channelState;
   public final N.f0_2 categoryState;
   public final N.b0_2 favoritesState;
   public final N.b0_2 historyState;
   public final N.b0_2 sortState;
   public final N.b0_2 filterState;
   public final N.b0_2 settingsState;
   public final PlaylistRepository config;
   public final String playlistId;
   public final N.b0_2 menuState;
   public final N.b0_2 dialogState;
   public final N.b0_2 epgState;
   public final AppPreferences timerState;
   public final N.b0_2 queueState;
   public final N.f0_2 lifecycleState;
   public final N.b0_2 progressState;
   public final N.b0_2 volumeState;
   public final N.b0_2 subtitleState;
   public final PlayerView playerView;
   /**
    * Forwarded to b_2.d but never invoked by this class itself.
    */
   public final Function1 onDone;
   public final N.b0_2 errorMessage;

   /**
    * Assigns each parameter to the field of the same name, with no null checks and no copying of
    * the referenced objects.
    */
   public PlayerScreenSetup(PlayerManager player, N.b0_2 playerState, N.g0_2 listState, N.b0_2 selectedItem, N.b0_2 searchText, N.f0_2 focusState, N.b0_2 loadingState, N.b0_2 errorState, N.b0_2 retryState, N.b0_2 visibleState, boolean autoPlay, j5.z_2 scope, N.b0_2 channelState, N.f0_2 categoryState, N.b0_2 favoritesState, N.b0_2 historyState, N.b0_2 sortState, N.b0_2 filterState, N.b0_2 settingsState, PlaylistRepository config, String playlistId, N.b0_2 menuState, N.b0_2 dialogState, N.b0_2 epgState, AppPreferences timerState, N.b0_2 queueState, N.f0_2 lifecycleState, N.b0_2 progressState, N.b0_2 volumeState, N.b0_2 subtitleState, PlayerView playerView, Function1 onDone, N.b0_2 errorMessage) {
      this.player = player;
      this.playerState = playerState;
      this.listState = listState;
      this.selectedItem = selectedItem;
      this.searchText = searchText;
      this.focusState = focusState;
      this.loadingState = loadingState;
      this.errorState = errorState;
      this.retryState = retryState;
      this.visibleState = visibleState;
      this.autoPlay = autoPlay;
      this.scope = scope;
      this.channelState = channelState;
      this.categoryState = categoryState;
      this.favoritesState = favoritesState;
      this.historyState = historyState;
      this.sortState = sortState;
      this.filterState = filterState;
      this.settingsState = settingsState;
      this.config = config;
      this.playlistId = playlistId;
      this.menuState = menuState;
      this.dialogState = dialogState;
      this.epgState = epgState;
      this.timerState = timerState;
      this.queueState = queueState;
      this.lifecycleState = lifecycleState;
      this.progressState = progressState;
      this.volumeState = volumeState;
      this.subtitleState = subtitleState;
      this.playerView = playerView;
      this.onDone = onDone;
      this.errorMessage = errorMessage;
   }

   @Override
   public final Object invoke() {
      // The argument order must match b_2.d's parameters exactly. Most arguments are N.b0_2 or
      // N.f0_2, so a reordering would still compile and silently route one holder into another's
      // slot.
      android.support.v4.media.session.b_2.d(player, playerState, listState, selectedItem, searchText, focusState, loadingState, errorState, retryState, visibleState, autoPlay, scope, channelState, categoryState, favoritesState, historyState, sortState, filterState, settingsState, config, playlistId, menuState, dialogState, epgState, timerState, queueState, lifecycleState, progressState, volumeState, subtitleState, playerView, onDone, errorMessage);
      // Function0 requires an object result, and Unit.INSTANCE is Kotlin's no-value result.
      return Unit.INSTANCE;
   }
}
