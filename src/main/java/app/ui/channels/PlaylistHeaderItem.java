/*
 * Captures the ten inputs of BrowserScreenKt.PlaylistHeader plus two masks, and replays them into
 * that call when given a composer. The title, subtitle, expanded flag, focus requester and all six
 * callbacks pass through untouched.
 */
package app.ui.channels;

public final class PlaylistHeaderItem implements X4.e_2 {
    public final String $title;
    public final boolean $expanded;
    public final X4.a_2 $onClick;
    public final X4.a_2 $onLongClick;
    public final e0.p_2 $focusRequester;
    public final X4.a_2 $onSelect;
    public final X4.a_2 $onToggle;
    public final X4.a_2 $onMenu;
    public final X4.a_2 $onBack;
    public final String $subtitle;
    public final int $changed;
    public final int $default;

    public PlaylistHeaderItem(String title, boolean expanded, X4.a_2 onClick, X4.a_2 onLongClick,
            e0.p_2 focusRequester, X4.a_2 onSelect, X4.a_2 onToggle, X4.a_2 onMenu, X4.a_2 onBack, String subtitle,
            int changed, int defaults) {
        this.$title = title;
        this.$expanded = expanded;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$focusRequester = focusRequester;
        this.$onSelect = onSelect;
        this.$onToggle = onToggle;
        this.$onMenu = onMenu;
        this.$onBack = onBack;
        this.$subtitle = subtitle;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        N.p_2 $composer = (N.p_2) obj;
        ((Number) obj2).intValue();
        // Only $changed gets its low bit forced on and goes through N.d_2.d0. $default is passed
        // as stored, and f's int argument is unboxed but ignored.
        int $changed$iv = N.d_2.d0(this.$changed | 1);
        BrowserScreenKt.PlaylistHeader(this.$title, this.$expanded, this.$onClick, this.$onLongClick, this.$focusRequester, this.$onSelect, this.$onToggle, this.$onMenu, this.$onBack, this.$subtitle, $composer, $changed$iv, this.$default);
        return K4.A_2.a;
    }
}
