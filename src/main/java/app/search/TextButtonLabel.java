/*
 * Button label for a live channel's menu. Kind 0 shows "Remove Favorite" or "Add to Favorites"
 * depending on the group's favourite flag; any other kind shows "Unhide Channel" or "Hide Channel"
 * depending on its hidden flag. The label therefore always names the action that flips the current
 * state. The chosen text is passed to K.h1_2.b, with all other arguments at their defaults except
 * the composer.
 */
package app.search;

public final class TextButtonLabel implements X4.f_2 {
    public final int $r8$classId;
    public final DisplayItem $this_liveControlsOverlay;

    public TextButtonLabel(DisplayItem displayItem, int i) {
        this.$r8$classId = i;
        this.$this_liveControlsOverlay = displayItem;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int flags;
        int flags2;
        int i = this.$r8$classId;
        DisplayItem displayItem = this.$this_liveControlsOverlay;
        switch (i) {
            case 0:
                v.S_2 textButton = (v.S_2) obj;
                N.p_2 composer = (N.p_2) obj2;
                flags = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButton);
                // Drawing is skipped only when flags & 17 equals 16 and composer.B() is true. For
                // example, flags 16 may skip, while flags 0 or 17 always draw.
                if ((flags & 17) == 16 && composer.B()) {
                    composer.O();
                } else {
                    // The DisplayItem must be a LiveItem, or the cast throws; the same holds in
                    // the other branch.
                    K.h1_2.b(((LiveItem) displayItem).item.group.isFavorite() ? "Remove Favorite" : "Add to Favorites", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return K4.A_2.a;
            default:
                v.S_2 textButton2 = (v.S_2) obj;
                N.p_2 composer2 = (N.p_2) obj2;
                flags2 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$TextButton", textButton2);
                if ((flags2 & 17) == 16 && composer2.B()) {
                    composer2.O();
                } else {
                    K.h1_2.b(((LiveItem) displayItem).item.group.isHidden() ? "Unhide Channel" : "Hide Channel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return K4.A_2.a;
        }
    }
}
