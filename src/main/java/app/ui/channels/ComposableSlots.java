/*
 * Holds twelve shared slot objects, each built once during class initialisation by wrapping one
 * content instance in V.b_2 together with an integer key and false. Eleven of them wrap a
 * DialogActionSlot constant, and chooseSlot wraps ChoosePlaylistContent.INSTANCE.
 */
package app.ui.channels;

public abstract class ComposableSlots {
    public static final V.b_2 chooseSlot;
    public static final V.b_2 guideFilterSlot;
    public static final V.b_2 regionalSlot;
    public static final V.b_2 sourceSlot;
    public static final V.b_2 emptyHintSlot;
    public static final V.b_2 dividerSlot;
    public static final V.b_2 hideChannelSlot;
    public static final V.b_2 hideCategorySlot;
    public static final V.b_2 reorderSlot;
    public static final V.b_2 hideCollectionSlot;
    public static final V.b_2 addPlaylistSlot;
    public static final V.b_2 categoriesSlot;

    static {
        DialogActionSlot dialogActionSlot = DialogActionSlot.closeButton;
        // guideFilterSlot holds the kind-0 DialogActionSlot, which draws the "Close" text. What a
        // slot shows follows the constant passed here, not the field name.
        guideFilterSlot = new V.b_2(-135534618, dialogActionSlot, false);
        // This is the only slot whose content is not a DialogActionSlot. Its invoke takes just a
        // composer and flags, with no scope argument.
        chooseSlot = new V.b_2(-533558593, ChoosePlaylistContent.INSTANCE, false);
        regionalSlot = new V.b_2(1737127829, DialogActionSlot.doneButton, false);
        hideChannelSlot = new V.b_2(1092167239, DialogActionSlot.hideChannelButton, false);
        hideCategorySlot = new V.b_2(-1880170735, DialogActionSlot.hideCategoryButton, false);
        reorderSlot = new V.b_2(2075194119, DialogActionSlot.reorderButton, false);
        hideCollectionSlot = new V.b_2(1613729200, DialogActionSlot.hideCollectionButton, false);
        addPlaylistSlot = new V.b_2(1980316916, DialogActionSlot.addPlaylistButton, false);
        categoriesSlot = new V.b_2(231458732, DialogActionSlot.categoriesItem, false);
        sourceSlot = new V.b_2(-2069730831, DialogActionSlot.sourceItem, false);
        emptyHintSlot = new V.b_2(-1079337889, DialogActionSlot.emptyHintItem, false);
        dividerSlot = new V.b_2(1749475961, DialogActionSlot.dividerItem, false);
    }
}
