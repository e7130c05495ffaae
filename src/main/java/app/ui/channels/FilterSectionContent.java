/*
 * Captures the seventeen arguments of one BrowserScreenKt.BrowserContent call, together with its
 * changed and default flags, and f replays that call with whatever composer it receives. Bit 0 is
 * set in the changed flags before they go through N.d_2.d0. Here the default flags also go through
 * N.d_2.d0, unlike FilterRowContent, which passes its defaults raw.
 */
package app.ui.channels;

import app.ui.channels.ChannelListViewModel;

public final class FilterSectionContent implements X4.e_2 {
    public final PlayerManager $filterState;
    public final ChannelListViewModel $host;
    public final boolean $enabled;
    public final X4.a_2 $onClose;
    public final X4.a_2 $onOpen;
    public final X4.a_2 $onSave;
    public final X4.c_2 $onItemClick;
    public final X4.f_2 $content;
    public final X4.c_2 $onPrimary;
    public final X4.c_2 $onSecondary;
    public final X4.c_2 $onTertiary;
    public final X4.c_2 $onQuaternary;
    public final X4.a_2 $onStart;
    public final X4.a_2 $onStop;
    public final X4.a_2 $onCancel;
    public final X4.e_2 $header;
    public final X4.f_2 $footer;
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor only stores references and checks nothing. The replayed call therefore sees
     * the same objects, including the PlayerManager and ChannelListViewModel instances.
     */
    public FilterSectionContent(PlayerManager filterState, ChannelListViewModel host, boolean enabled, X4.a_2 onClose, X4.a_2 onOpen, X4.a_2 onSave, X4.c_2 onItemClick, X4.f_2 content, X4.c_2 onPrimary, X4.c_2 onSecondary, X4.c_2 onTertiary, X4.c_2 onQuaternary, X4.a_2 onStart, X4.a_2 onStop, X4.a_2 onCancel, X4.e_2 header, X4.f_2 footer, int changed, int defaults) {
        this.$filterState = filterState;
        this.$host = host;
        this.$enabled = enabled;
        this.$onClose = onClose;
        this.$onOpen = onOpen;
        this.$onSave = onSave;
        this.$onItemClick = onItemClick;
        this.$content = content;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$onTertiary = onTertiary;
        this.$onQuaternary = onQuaternary;
        this.$onStart = onStart;
        this.$onStop = onStop;
        this.$onCancel = onCancel;
        this.$header = header;
        this.$footer = footer;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer cast on changedArg above throws for null or for another type, and the number
        // itself never reaches BrowserContent.
        BrowserScreenKt.BrowserContent(this.$filterState, this.$host, this.$enabled, this.$onClose, this.$onOpen, this.$onSave, this.$onItemClick, this.$content, this.$onPrimary, this.$onSecondary, this.$onTertiary, this.$onQuaternary, this.$onStart, this.$onStop, this.$onCancel, this.$header, this.$footer, composer, N.d_2.d0(this.$$changed | 1), N.d_2.d0(this.$$default));
        return K4.A_2.a;
    }
}
