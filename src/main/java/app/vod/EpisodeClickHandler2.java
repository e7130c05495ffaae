/*
 * Runs one of two click actions for a VOD item, chosen by kind, and sets watchState to null
 * afterwards in both cases. Kind 0 removes the item's stored watch progress when the view model
 * finds any; every other kind toggles the item as a favorite.
 */
package app.vod;

import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

public final class EpisodeClickHandler2 implements X4.a_2 {
    public final int kind;
    public final VodTitlesViewModel viewModel;
    public final VodItemEntity vodItem;
    public final N.b0_2 watchState;

    public EpisodeClickHandler2(VodTitlesViewModel vodTitlesViewModel, VodItemEntity vodItemEntity, N.b0_2 mutableState, int i10) {
        this.kind = i10;
        this.viewModel = vodTitlesViewModel;
        this.vodItem = vodItemEntity;
        this.watchState = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                VodTitlesViewModel vodTitlesViewModel = this.viewModel;
                WatchProgressEntity existing = vodTitlesViewModel.findWatchProgress(this.vodItem);
                // With no stored progress nothing is passed to j5.B_2.w, yet watchState is still
                // cleared below.
                if (existing != null) {
                    j5.B_2.w(androidx.lifecycle.Q_2.i(vodTitlesViewModel), null, null, new DeleteItemProgress(vodTitlesViewModel, existing), 3);
                }
                this.watchState.setValue(null);
                return K4.A_2.a;
            default:
                this.viewModel.toggleFavorite(this.vodItem);
                this.watchState.setValue(null);
                return K4.A_2.a;
        }
    }
}
