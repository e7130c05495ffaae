/*
 * Runs one of three item actions from the channel browser, and every branch ends by clearing
 * busyState. The group branches build an UpdateGroupFlag or SetGroupVisibility carrying the
 * inverted flag and hand it to j5.B_2.w along with the view model. The category branch flips a
 * category's membership in the selected playlist's live collection. It writes the updated id set
 * to SharedPreferences and then into the UI state.
 */
package app.ui.channels;

import android.content.SharedPreferences;
import app.billing.PlayBillingHelpers;
import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Set;

/**
 * Item action: kind 0 toggles a group's favorite flag, kind 1 its NSFW flag,
 * any other kind toggles a category in the live collection of the selected playlist.
 */
public final class FavoriteToggleAction implements X4.a_2 {
   public final int kind;
   public final ChannelListViewModel viewModel;
   public final BrowserItem item;
   public final N.b0_2 busyState;

   public FavoriteToggleAction(ChannelListViewModel viewModel, BrowserItem item, N.b0_2 busyState, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.item = item;
      this.busyState = busyState;
   }

   @Override
   public final Object a() {
      K4.A_2 unit = K4.A_2.a;
      N.b0_2 busyState = this.busyState;
      BrowserItem item = this.item;
      switch (this.kind) {
         case 0: {
            ChannelBrowserItem entry = ((ChannelItem) item).item;
            long groupId = entry.group.getGroupId();
            // The new value is the inverse of the group's current flag, so the request asks for
            // the opposite of what the entry shows now.
            boolean favorite = !entry.group.isFavorite();
            ChannelListViewModel viewModel = this.viewModel;
            j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), null, null, new UpdateGroupFlag(viewModel, groupId, favorite, null), 3);
            // static read that makes sure BrowserScreenKt is initialized
            int initGuard = BrowserScreenKt.initGuard;
            busyState.setValue(null);
            return unit;
         }
         case 1: {
            ChannelBrowserItem entry = ((ChannelItem) item).item;
            long groupId = entry.group.getGroupId();
            boolean nsfw = !entry.group.isNsfw();
            ChannelListViewModel viewModel = this.viewModel;
            j5.B_2.w(androidx.lifecycle.Q_2.i(viewModel), null, null, new SetGroupVisibility(viewModel, groupId, nsfw, null), 3);
            int initGuard = BrowserScreenKt.initGuard;
            busyState.setValue(null);
            return unit;
         }
         default: {
            long catId = ((CategoryItem) item).category.getId();
            ChannelListViewModel viewModel = this.viewModel;
            m5.W_2 filterState = viewModel.getFilterState;
            String selectedPlaylistId = ((ChannelListUiState) filterState.getValue()).selectedPlaylistId;
            // With no playlist selected, nothing is stored or changed; only busyState is cleared.
            if (selectedPlaylistId != null) {
               Set selectedIds = ((ChannelListUiState) filterState.getValue()).collectionCategoryIds;
               // Membership is decided from the UI state's collection ids, not from the stored
               // set. This one answer chooses both the preference edit and the UI update below.
               boolean contains = selectedIds.contains(catId);
               AppPreferences session = viewModel.session;
               String profileId = (String) ((m5.W_2) session.currentProfileId.d).getValue();
               Y4.k_2.f("profileId", profileId);
               Iterable storedIds = (Iterable) session.getLiveCollectionCategoryIds(selectedPlaylistId, profileId);
               // Stored ids come back as numbers but putStringSet takes strings, so each is
               // written in decimal, e.g. 42 becomes "42", and catId is matched in the same form.
               ArrayList idStrings = new ArrayList<>(L4.p_2.A0(storedIds, 10));
               for (Number number : (Iterable<Number>) storedIds) {
                  idStrings.add(String.valueOf(number.longValue()));
               }
               Set updatedIds = L4.n_2.l1(idStrings);
               String catKey = String.valueOf(catId);
               if (!contains) {
                  updatedIds.add(catKey);
               } else {
                  updatedIds.remove(catKey);
               }
               SharedPreferences.Editor editor = session.prefs.edit();
               Set idSet = AppPreferences.idSet;
               // The key combines the live_collection_category_ids. prefix with the profile id and
               // playlist id, so each profile and playlist pair keeps its own set. apply records
               // the change in memory at once and writes it to disk in the background.
               editor.putStringSet(PlayBillingHelpers.concat("live_collection_category_ids.", profileId, ".", selectedPlaylistId), updatedIds).apply();
               Long selectedCategoryId = ((ChannelListUiState) filterState.getValue()).selectedCategoryId;
               if (selectedCategoryId != null && selectedCategoryId.longValue() == -3L) {
                  viewModel.startLoadTimer();
               }

               Object current;
               ChannelListUiState uiState;
               Long boxedId;
               // Each pass reads filterState and builds a copy with the collection ids changed,
               // retrying until filterState.h accepts that copy against the value read. The id set
               // used is the one read before the preference write. L4.I.i0 is applied when the id
               // was absent and L4.I.g0 when it was present.
               do {
                  current = filterState.getValue();
                  uiState = (ChannelListUiState) current;
                  boxedId = catId;
               } while (!filterState.h(current,
                       ChannelListUiState.copy$default(uiState, null, null, false, false, false, null,
                       !contains ? L4.I.i0(selectedIds, boxedId) : L4.I.g0(selectedIds, boxedId), false, 0, 447)));
            }

            int initGuard = BrowserScreenKt.initGuard;
            busyState.setValue(null);
            return unit;
         }
      }
   }
}
