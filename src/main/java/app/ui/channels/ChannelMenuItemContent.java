/*
 * Supplies the label text for one of three channel menu buttons, chosen by kind at construction,
 * from the same BrowserItem. Kind 0 depends only on the item's type, kind 1 on its favourite flag,
 * and every other kind on its NSFW flag. Each renders through K.h1_2.b, with only the text and
 * composer differing.
 */
package app.ui.channels;

public final class ChannelMenuItemContent implements X4.f_2 {
    public final int kind;
    public final BrowserItem item;

    public ChannelMenuItemContent(BrowserItem browserItem, int i) {
        this.kind = i;
        this.item = browserItem;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                v.S_2 TextButton = (v.S_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", TextButton);
                // When the flags value masked with 17 equals 16 and B() returns true, O() is
                // called and no text is emitted for this pass.
                if ((intValue & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    K.h1_2.b(this.item instanceof ChannelItem ? "Library preferences" : "Manage library", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return K4.A_2.a;
            case 1:
                v.S_2 TextButton2 = (v.S_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", TextButton2);
                if ((intValue2 & 17) == 16 && composer2.B()) {
                    composer2.O();
                } else {
                    ChannelItem channelItem = (ChannelItem) this.item;
                    K.h1_2.b(channelItem.item.item.isFavorite() ? "Unfavorite" : "Favorite", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return K4.A_2.a;
            default:
                v.S_2 TextButton3 = (v.S_2) obj;
                N.p_2 composer3 = (N.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", TextButton3);
                if ((intValue3 & 17) == 16 && composer3.B()) {
                    composer3.O();
                } else {
                    // Any kind other than 0 and 1 lands here, so an out-of-range kind still shows
                    // the PIN label.
                    K.h1_2.b(((ChannelItem) this.item).item.item.isNsfw() ? "Remove PIN lock" : "Require PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return K4.A_2.a;
        }
    }
}
