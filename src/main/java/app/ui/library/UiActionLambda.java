/*
 * Implements many small UI callbacks in one Function1 class. A kind number fixed at construction
 * selects the branch invoke runs, and four untyped slots hold that branch's captured objects.
 * Constructors fill the slots in differing orders, so the slot a value lands in must match the
 * cast in the chosen branch. Branches set state holders and forward to callbacks, build or
 * configure a PlayerView, hand work to j5.B_2.w, attach a lifecycle observer and return a
 * CleanupEffect, or describe a list to the w.h_2 scope received as the argument.
 */
package app.ui.library;

import N.U0_2;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.ui.PlayerView;

import app.browse.BrowseViewModel;
import app.browse.IndexedKeyLambda;
import app.browse.ItemRowLambda;
import app.channels.ChannelListLambda;
import app.collections2.CollectionsViewModel;
import app.common.KeyLambda;
import app.connection2.AddPlaylistUiState;
import app.connection2.LibraryConnectionViewModel;
import app.norberex.CallbackLambda;
import app.home.CollectionKeyLambda;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import app.home.PlexCollectionRef;
import app.lazy.IndexedItemLambda;
import app.lineup.LazyChannelItems;
import app.lineup.LineupComposables;
import app.lineup.RegionalRow;
import app.lists.EntryKeyLambda;
import app.multiview.ListItemGetter;
import app.multiview.MultiViewViewModel;
import app.navigation.PlaylistOpener;
import app.navigation.VodPlayerLauncher;
import app.player.PlayerDisplayState;
import app.player.PlayerManager;
import app.settings2.SettingsUiState;
import app.view.ViewLifecycleObserver;
import app.vod.AddToListCoroutine;
import app.vod.VodViewModel;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Shared body of several small UI callbacks; {@link #kind} selects which one runs. */
public final class UiActionLambda implements Function1 {
   /**
    * Values 0 to 16 each have a case in invoke; any other value, including a negative one, runs
    * the default branch.
    */
   public final int kind;
   /**
    * Each branch casts these slots itself, so a mismatched object fails with ClassCastException
    * only when invoke runs, not at construction.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Fixes kind 7 and puts the view model in fourth, with the three holders in first, second and
    * third.
    */
   public UiActionLambda(VodViewModel viewModel, N.b0_2 first, N.b0_2 second, N.b0_2 third) {
      this.kind = 7;
      this.fourth = viewModel;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Fixes kind 0 with crossed placement: counter goes to fourth and flag to third.
    */
   public UiActionLambda(N.b0_2 first, N.b0_2 second, N.f0_2 counter, N.b0_2 flag) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.fourth = counter;
      this.third = flag;
   }

   /**
    * Fixes kind 12 with the owner in second and the view model in third, matching the casts in
    * case 12.
    */
   public UiActionLambda(androidx.lifecycle.x_2 owner, HomeViewModel viewModel, N.b0_2 state, N.f0_2 counter) {
      this.kind = 12;
      this.second = owner;
      this.third = viewModel;
      this.first = state;
      this.fourth = counter;
   }

   /**
    * Fixes kind 1 with the view in third, display state in first, manager in fourth and attached
    * flag in second.
    */
   public UiActionLambda(PlayerView playerView, N.b0_2 displayState, PlayerManager manager, N.b0_2 attachedState) {
      this.kind = 1;
      this.third = playerView;
      this.first = displayState;
      this.fourth = manager;
      this.second = attachedState;
   }

   /**
    * Takes the kind from the caller and maps its parameters to second, third, fourth and first, in
    * that order.
    */
   public UiActionLambda(Object second, androidx.lifecycle.X_2 viewModel, Object fourth, N.b0_2 first, int kind) {
      this.kind = kind;
      this.second = second;
      this.third = viewModel;
      this.fourth = fourth;
      this.first = first;
   }

   /**
    * Takes the kind from the caller; the first two parameters go to third and fourth, and the
    * holders go to first and second.
    */
   public UiActionLambda(Object third, Object fourth, N.b0_2 first, N.b0_2 second, int kind) {
      this.kind = kind;
      this.third = third;
      this.fourth = fourth;
      this.first = first;
      this.second = second;
   }

   public UiActionLambda(Object first, Object second, Object third, Object fourth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.kind) {
      case 0: {
         String name = (String) arg;
         ((N.b0_2) this.first).setValue(null);
         ((N.b0_2) this.second).setValue(name);
         android.support.v4.media.session.b_2.n((N.f0_2) this.fourth, (N.b0_2) this.third);
         return Unit.INSTANCE;
      }
      case 1: {
         // The resize mode is read from the display state on every invoke and applied whether or
         // not the view is attached yet.
         int resizeMode = ((PlayerDisplayState) ((N.b0_2) this.first).getValue()).resizeMode;
         PlayerView playerView = (PlayerView) this.third;
         playerView.setResizeMode(resizeMode);
         PlayerManager manager = (PlayerManager) this.fourth;
         N.b0_2 attachedState = (N.b0_2) this.second;
         if (playerView.isAttachedToWindow()) {
            attachedState.setValue(Boolean.TRUE);
            // Replaces the player only when it differs from the manager's default, so a repeat
            // invoke on an attached view leaves the current player untouched.
            if (playerView.getPlayer() != manager.getDefaultPlayer()) {
               playerView.setPlayer(manager.getDefaultPlayer());
            }
         } else {
            // When the view is not attached, attachedState is left unchanged here, and the
            // PlayerAttachListener receives the view twice along with the manager and the flag.
            playerView.addOnAttachStateChangeListener(new PlayerAttachListener(playerView, playerView, manager, attachedState));
         }

         // Returns the view itself rather than Unit, so callers of this kind get the configured
         // PlayerView back.
         return playerView;
      }
      case 2: {
         w.h_2 scope = (w.h_2) arg;
         List items = (List) ((N.b0_2) this.first).getValue();
         ItemKeyLambda key = new ItemKeyLambda(1);
         // The size is fixed at this call from the list first holds at that moment, and the key
         // and type adapters capture that same list object.
         int size = items.size();
         IndexedKeyLambda keyAdapter = new IndexedKeyLambda(key, 0, items);
         ItemTypeLambda contentType = new ItemTypeLambda(1, items);
         BrowseViewModel viewModel = (BrowseViewModel) this.third;
         Function2 secondAction = (Function2) this.fourth;
         Function2 firstAction = (Function2) this.second;
         ItemRowLambda row = new ItemRowLambda(items, firstAction, viewModel, secondAction);
         scope.l(size, keyAdapter, contentType, new V.b_2(-632812321, row, true));
         return Unit.INSTANCE;
      }
      case 3: {
         w.h_2 scope = (w.h_2) arg;
         ItemKeyLambda key = new ItemKeyLambda(5);
         // Unlike case 2, first holds the list directly rather than a state holder, and the row
         // receives the list twice plus mode 0.
         List items = (List) this.first;
         int size = items.size();
         IndexedKeyLambda keyAdapter = new IndexedKeyLambda(key, 4, items);
         ItemTypeLambda contentType = new ItemTypeLambda(2, items);
         e0.p_2 focus = (e0.p_2) this.third;
         Map map = (Map) this.fourth;
         Function1 callback = (Function1) this.second;
         LazyChannelItems row = new LazyChannelItems(items, callback, items, focus, map, 0);
         scope.l(size, keyAdapter, contentType, new V.b_2(-632812321, row, true));
         return Unit.INSTANCE;
      }
      case 4: {
         w.h_2 scope = (w.h_2) arg;
         RegionalRow regionalRow = (RegionalRow) this.first;
         List candidates = regionalRow.candidates;
         ItemKeyLambda key = new ItemKeyLambda(6);
         int size = candidates.size();
         IndexedKeyLambda keyAdapter = new IndexedKeyLambda(key, 7, candidates);
         ItemTypeLambda contentType = new ItemTypeLambda(7, candidates);
         e0.p_2 focus = (e0.p_2) this.third;
         Map map = (Map) this.fourth;
         Function1 callback = (Function1) this.second;
         LazyChannelItems row = new LazyChannelItems(candidates, callback, regionalRow, focus, map, 1);
         scope.l(size, keyAdapter, contentType, new V.b_2(-632812321, row, true));
         // Only when there are no candidates does LineupComposables.emptyListItem also go to
         // w.h_2.k, after the empty run of candidate entries.
         if (candidates.isEmpty()) {
            w.h_2.k(scope, null, LineupComposables.emptyListItem, 3);
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Boolean enabled = (Boolean) arg;
         // Unboxing makes a null argument throw NullPointerException here, before any branch runs.
         boolean enable = enabled;
         SettingsUiState settings = (SettingsUiState) this.first;
         // Worked cases: enable true with no PIN set calls second. Enable false with the parental
         // PIN enabled and a PIN set calls third with "disable". Enable true with a PIN set, or
         // false when either PIN condition is false, goes to fourth with the original value.
         if (enable && !settings.hasPinSet) {
            ((Function0) this.second).invoke();
         } else if (!enable && settings.parentalPinEnabled && settings.hasPinSet) {
            ((Function1) this.third).invoke("disable");
         } else {
            ((Function1) this.fourth).invoke(enabled);
         }

         return Unit.INSTANCE;
      }
      case 6: {
         String listId = (String) arg;
         VodViewModel viewModel = (VodViewModel) this.third;
         VodItemEntity item = (VodItemEntity) this.fourth;
         // Nothing here inspects the result of the j5.B_2.w call, so the two holders below are
         // reset whenever this line returns normally.
         j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), null, null, new AddToListCoroutine(viewModel, listId, item, null), 3);
         ((N.b0_2) this.first).setValue(Boolean.FALSE);
         ((N.b0_2) this.second).setValue("");
         return Unit.INSTANCE;
      }
      case 7: {
         Integer season = (Integer) arg;
         ((N.b0_2) this.first).setValue(Boolean.TRUE);
         ((N.b0_2) this.second).setValue(null);
         ((N.b0_2) this.third).setValue(Boolean.TRUE);
         // The three holder writes above happen before the season reaches selectedSeasonFlow
         // through k and null reaches pendingEpisodeFlow through i; a null season is forwarded
         // unchanged.
         VodViewModel viewModel = (VodViewModel) this.fourth;
         m5.W_2 seasonFlow = viewModel.selectedSeasonFlow;
         seasonFlow.k(null, season);
         viewModel.pendingEpisodeFlow.i(null);
         return Unit.INSTANCE;
      }
      case 8: {
         Context context = (Context) this.third;
         // A new PlayerView is created on every invoke and stored into first before it is
         // configured, replacing any view held there.
         PlayerView view = new PlayerView(context);
         ((N.b0_2) this.first).setValue(view);
         view.setPlayer(((PlayerManager) this.fourth).getDefaultPlayer());
         view.setResizeMode(((PlayerDisplayState) ((N.b0_2) this.second).getValue()).resizeMode);
         // The built-in controller is switched off, and the view is made focusable in both modes
         // before requestFocus, since Android ignores focus requests on views that cannot take
         // focus.
         view.setUseController(false);
         view.setFocusable(true);
         view.setFocusableInTouchMode(true);
         // -1 in both dimensions is FrameLayout's MATCH_PARENT, so the view fills its parent.
         view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
         view.requestFocus();
         return view;
      }
      case 9: {
         app.textinput2.J0_2 keyboard = (app.textinput2.J0_2) this.second;
         // second may be null, and then the keyboard step is skipped; otherwise it is cast to
         // z0.h0_2 and a is called.
         if (keyboard != null) {
            ((z0.h0_2) keyboard).a();
         }

         // Trace: in pairing mode with code "12345" the length is 5, so submitForm is skipped and
         // b runs on the e0.p_2 in fourth.
         U0_2 uiState = (N.b0_2) this.first;
         // Submit outside pairing mode, or in pairing mode once a complete six-character code is entered.
         if (!((AddPlaylistUiState) uiState.getValue()).isSurgePairing || ((AddPlaylistUiState) uiState.getValue()).surgePairingCode.length() == 6) {
            ((LibraryConnectionViewModel) this.third).submitForm();
         } else {
            ((e0.p_2) this.fourth).b();
         }

         return Unit.INSTANCE;
      }
      case 10: {
         w.h_2 scope = (w.h_2) arg;
         KeyLambda key = new KeyLambda(28);
         // Here the list comes from second and the state holder from first, and the row gets mode
         // 1.
         List items = (List) this.second;
         int size = items.size();
         IndexedItemLambda keyAdapter = new IndexedItemLambda(key, 20, items);
         ItemTypeLambda contentType = new ItemTypeLambda(21, items);
         CollectionsViewModel viewModel = (CollectionsViewModel) this.third;
         Function3 action = (Function3) this.fourth;
         N.b0_2 state = (N.b0_2) this.first;
         ItemRowLambda row = new ItemRowLambda(items, viewModel, action, state, 1);
         scope.l(size, keyAdapter, contentType, new V.b_2(-632812321, row, true));
         return Unit.INSTANCE;
      }
      case 11: {
         w.h_2 scope = (w.h_2) arg;
         EntryKeyLambda key = new EntryKeyLambda(11);
         // fourth is a List here, where cases 3 and 4 read a Map from the same slot, and the row
         // gets mode 2.
         List items = (List) this.first;
         int size = items.size();
         IndexedItemLambda keyAdapter = new IndexedItemLambda(key, 27, items);
         ItemTypeLambda contentType = new ItemTypeLambda(23, items);
         e0.p_2 focus = (e0.p_2) this.third;
         List extra = (List) this.fourth;
         Function1 callback = (Function1) this.second;
         LazyChannelItems row = new LazyChannelItems(items, callback, items, focus, extra, 2);
         scope.l(size, keyAdapter, contentType, new V.b_2(-632812321, row, true));
         return Unit.INSTANCE;
      }
      case 12: {
         HomeViewModel viewModel = (HomeViewModel) this.third;
         N.b0_2 state = (N.b0_2) this.first;
         N.f0_2 counter = (N.f0_2) this.fourth;
         // Follows the same pattern as LifecycleEffect.invoke, using a ViewLifecycleObserver in
         // mode 1. The argument is ignored, and every invoke creates and attaches a fresh
         // observer.
         ViewLifecycleObserver observer = new ViewLifecycleObserver(viewModel, state, counter, 1);
         androidx.lifecycle.x_2 owner = (androidx.lifecycle.x_2) this.second;
         owner.getLifecycle().a(observer);
         // Passes 10 where LifecycleEffect passes 0, with the owner and observer just given to the
         // lifecycle.
         return new CleanupEffect(owner, 10, observer);
      }
      case 13: {
         w.h_2 scope = (w.h_2) arg;
         Iterable collections = ((HomeUiState) ((N.b0_2) this.first).getValue()).plexCollections;
         // Keep only the first collection for each rating key.
         HashSet seenKeys = new HashSet<>();
         ArrayList uniqueCollections = new ArrayList<>();
         for (Object collection : collections) {
            // HashSet.add returns false for a key already seen. Rating keys a, b, a therefore keep
            // the first two collections in their original order, giving a size of 2; several null
            // keys likewise collapse to one.
            if (seenKeys.add(((PlexCollectionRef) collection).ratingKey)) {
               uniqueCollections.add(collection);
            }
         }

         CollectionKeyLambda key = new CollectionKeyLambda(0);
         int size = uniqueCollections.size();
         // The key and content-type adapters are built from the deduplicated list, not the
         // original, so their indexes agree with size.
         CallbackLambda keyAdapter = new CallbackLambda(key, 12, uniqueCollections);
         ChannelListLambda contentType = new ChannelListLambda(14, uniqueCollections);
         HomeViewModel viewModel = (HomeViewModel) this.third;
         Map map = (Map) this.fourth;
         Function1 callback = (Function1) this.second;
         ItemRowLambda row = new ItemRowLambda(uniqueCollections, callback, viewModel, map, 2);
         scope.l(size, keyAdapter, contentType, new V.b_2(-632812321, row, true));
         return Unit.INSTANCE;
      }
      case 14: {
         // Unboxing a null argument throws NullPointerException.
         boolean flag = (Boolean) arg;
         VodItemEntity item = (VodItemEntity) ((m5.W_2) ((VodViewModel) this.first).selectedItemState.d).getValue();
         // Nothing happens when no item is selected; the launcher is built only for a non-null
         // item.
         if (item != null) {
            SyroRaApp app = (SyroRaApp) this.third;
            x1.D_2 navigator = (x1.D_2) this.fourth;
            VodPlayerLauncher launcher = new VodPlayerLauncher(app, item, navigator, flag, null);
            j5.B_2.w((o5.c_2) this.second, null, null, launcher, 3);
         }

         return Unit.INSTANCE;
      }
      case 15: {
         String playlistId = (String) arg;
         SyroRaApp app = (SyroRaApp) this.second;
         MainActivity activity = (MainActivity) this.third;
         x1.D_2 navigator = (x1.D_2) this.fourth;
         PlaylistOpener opener = new PlaylistOpener(app, playlistId, activity, navigator, null);
         // The scope comes from first here, whereas case 14 reads it from second.
         j5.B_2.w((o5.c_2) this.first, null, null, opener, 3);
         return Unit.INSTANCE;
      }
      case 16: {
         String channelId = (String) arg;
         // A channel id found in the set is stored in first, with second set to true, instead of
         // being played; any other id goes straight to playChannel.
         if (((Set) this.third).contains(channelId)) {
            ((N.b0_2) this.first).setValue(channelId);
            ((N.b0_2) this.second).setValue(Boolean.TRUE);
         } else {
            ((MultiViewViewModel) this.fourth).playChannel(channelId);
         }

         return Unit.INSTANCE;
      }
      // Reached for any kind without its own case. Unlike the other list branches, it passes null
      // as the key adapter and uses a different V.b_2 constant with row mode 3.
      default: {
         w.h_2 scope = (w.h_2) arg;
         List items = (List) this.first;
         int size = items.size();
         ListItemGetter contentType = new ListItemGetter(0, items);
         e0.p_2 focus = (e0.p_2) this.third;
         Function1 callback = (Function1) this.fourth;
         Set selected = (Set) this.second;
         ItemRowLambda row = new ItemRowLambda(items, selected, focus, callback, 3);
         scope.l(size, null, contentType, new V.b_2(-1091073711, row, true));
         return Unit.INSTANCE;
      }
      }
   }
}
