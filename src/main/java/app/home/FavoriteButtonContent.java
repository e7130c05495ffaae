/*
 * Three-argument label builder for a text button that shows "Remove favorite" or "Add favorite".
 * Variant 0 checks a live channel group against the view model's current UI state. Any other
 * variant asks the view model about a VOD item.
 */
package app.home;

import com.syrora.data.db.entity.VodItemEntity;

public final class FavoriteButtonContent implements X4.f_2 {
    public final int variant;
    public final app.home.HomeViewModel viewModel;
    public final app.home.HomeItem itemHolder;

    public FavoriteButtonContent(app.home.HomeViewModel homeViewModel, app.home.HomeItem homeItem, int i) {
        this.variant = i;
        this.viewModel = homeViewModel;
        this.itemHolder = homeItem;
    }

    @Override
    public final java.lang.Object e(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3) {
        switch (this.variant) {
            case 0: {
                v.S_2 buttonScope = (v.S_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int flags = ((java.lang.Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope);
                // The label is built unless flags masked with 17 equal 16 and composer.B() is
                // true. In that case only O() runs.
                if ((flags & 17) != 16 || !composer.B()) {
                    com.syrora.data.db.model.ChannelBrowserItem channelBrowserItem = ((app.home.Section) this.itemHolder).entry;
                    // The UI state value is read on each call. If liveFavoriteGroupIds contains
                    // the entry's group id, for example group 42, the text is "Remove favorite".
                    // The id is boxed as Long so that equals can match Long elements.
                    K.h1_2.b(((app.home.HomeUiState) this.viewModel.uiState.getValue()).liveFavoriteGroupIds.contains(java.lang.Long.valueOf(channelBrowserItem.group.getGroupId())) ? "Remove favorite" : "Add favorite", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            default: {
                v.S_2 buttonScope2 = (v.S_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int flags2 = ((java.lang.Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", buttonScope2);
                if ((flags2 & 17) != 16 || !composer2.B()) {
                    VodItemEntity vodItemEntity = ((app.home.VodItem) this.itemHolder).item;
                    // The VOD variant casts itemHolder to VodItem and delegates the check to
                    // viewModel.isFavorite instead of reading a set from the UI state.
                    K.h1_2.b(this.viewModel.isFavorite((vodItemEntity)) ? "Remove favorite" : "Add favorite", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.O();
                }
                return K4.A_2.a;
            }
        }
    }
}
