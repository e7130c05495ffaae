/*
 * Holds every argument of VodUiHelpers.SeasonsSection and calls it on each f invocation. The call
 * passes the N.p_2 from arg1 and two ints through N.d_2.d0: changed with its lowest bit set, and
 * changedFlags as it is.
 */
package app.vod;

import app.startup.VodUiHelpers;

import java.util.List;

public final class RowContentLambda implements X4.e_2 {
    public final List items;
    public final Integer index;
    public final boolean enabled;
    public final SeriesContinuation header;
    public final e0.p_2 lifecycle;
    public final VodSearchResult scope;
    public final X4.a_2 onBack;
    public final X4.a_2 onNext;
    public final X4.c_2 onSelect;
    public final X4.a_2 onDismiss;
    public final X4.c_2 onLongPress;
    public final Z.o_2 modifier;
    public final int changed;
    public final int changedFlags;

    /**
     * Parameters are stored by position, not by name: closeScene goes to onSelect, onSelect goes
     * to onDismiss, and event and changed go to changed and changedFlags. The field order matches
     * the argument order of SeasonsSection.
     */
    public RowContentLambda(List seasons, Integer currentSeason, boolean hasWatchProgress,
                            SeriesContinuation handoff, e0.p_2 listState, VodSearchResult scrubbedScene,
                            X4.a_2 launchVideo, X4.a_2 onShowEncoder, X4.c_2 closeScene,
                            X4.a_2 onSelect, X4.c_2 onLongPress, Z.o_2 modifier,
                            int event, int changed) {
        this.items = seasons;
        this.index = currentSeason;
        this.enabled = hasWatchProgress;
        this.header = handoff;
        this.lifecycle = listState;
        this.scope = scrubbedScene;
        this.onBack = launchVideo;
        this.onNext = onShowEncoder;
        this.onSelect = closeScene;
        this.onDismiss = onSelect;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
        this.changed = event;
        this.changedFlags = changed;
    }

    @Override
    public final Object f(Object arg1, Object arg2) {
        N.p_2 $composer = (N.p_2) arg1;
        ((Integer) arg2).intValue();
        int captureFactKey = N.d_2.d0(changed | 1);
        int captureKey = N.d_2.d0(changedFlags);
        VodUiHelpers.SeasonsSection(
            items,
            index,
            enabled,
            header,
            lifecycle,
            scope,
            onBack,
            onNext,
            onSelect,
            onDismiss,
            onLongPress,
            modifier,
            $composer,
            captureFactKey,
            captureKey
        );
        return K4.A_2.a;
    }
}
