/*
 * Draws a back-to-top button as a lazy list item. The variant picks the tag string passed to
 * BrowserScreenKt.BackToTopButton: 0 gives "cat_back_to_top" and any other value gives
 * "channel_back_to_top". Both branches forward the same two actions.
 */
package app.ui.channels;

public final class BackToTopItem implements X4.f_2 {
    /**
     * Only 0 is matched explicitly; every other value, negative or positive, takes the default
     * branch.
     */
    public final int variant;
    public final X4.a_2 action;
    public final X4.a_2 onScrollAction;

    public BackToTopItem(X4.a_2 action, X4.a_2 onScrollAction, int variant) {
        this.variant = variant;
        this.action = action;
        this.onScrollAction = onScrollAction;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                w.c_2 $this$item = (w.c_2) obj;
                N.p_2 $composer = (N.p_2) obj2;
                int $changed = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", $this$item);
                // The button is not drawn when the mask has bit 16 set, bit 1 clear, and
                // $composer.B() returns true; in that case O() is called instead. For example,
                // $changed 16 with B() true skips, while $changed 17 always draws.
                if (($changed & 17) == 16 && $composer.B()) {
                    $composer.O();
                } else {
                    BrowserScreenKt.BackToTopButton(this.action, this.onScrollAction, "cat_back_to_top", $composer, 3078);
                }
                return K4.A_2.a;
            }
            default: {
                w.c_2 $this$item2 = (w.c_2) obj;
                N.p_2 $composer2 = (N.p_2) obj2;
                int $changed2 = ((Number) obj3).intValue();
                Y4.k_2.f("$this$item", $this$item2);
                if (($changed2 & 17) == 16 && $composer2.B()) {
                    $composer2.O();
                } else {
                    BrowserScreenKt.BackToTopButton(this.action, this.onScrollAction, "channel_back_to_top", $composer2, 3078);
                }
                return K4.A_2.a;
            }
        }
    }
}
