/*
 * Passes a key built by concatFour from "vod:", the item's playlist id, ":" and its VOD id to
 * viewModel.setKey when a() is called.
 */
package app.home;

import app.billing.PlayBillingHelpers;
import com.syrora.data.db.entity.VodItemEntity;

public final class VodItemOpenAction implements X4.a_2 {

    public final int id;
    public final HomeViewModel viewModel;
    public final VodItemEntity item;

    public VodItemOpenAction(HomeViewModel homeViewModel, VodItemEntity vodItemEntity, int id) {
        this.id = id;
        this.viewModel = homeViewModel;
        this.item = vodItemEntity;
    }

    @Override // X4.a_2
    public final Object a() {
        // Both branches build the same key and call setKey the same way, so id never changes the
        // result.
        switch (this.id) {
            case 0:
                String itemId = PlayBillingHelpers.concatFour("vod:", this.item.getPlaylistId(), ":", this.item.getVodId());
                HomeViewModel viewModel = this.viewModel;
                viewModel.setKey(itemId);
                return K4.A_2.a;
            default:
                String itemId2 = PlayBillingHelpers.concatFour("vod:", this.item.getPlaylistId(), ":", this.item.getVodId());
                HomeViewModel viewModel2 = this.viewModel;
                viewModel2.setKey(itemId2);
                return K4.A_2.a;
        }
    }
}
