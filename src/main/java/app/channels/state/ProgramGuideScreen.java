/*
 * Stores every argument of one EpgGuide call and repeats that call with a given composer. The
 * stored values include the guide state, the timeline, the current time, the PIN switch, playback
 * and PIN callbacks, click and focus callbacks, the focused channel id, the focus target, padding
 * and modifier. The object does no work of its own. Each call forwards the same captured values in
 * EpgGuide's parameter order with the adjusted flag words.
 */
package app.channels.state;

import app.flow2.x0_2;

/**
 * Holding the fields in this order and passing them straight through means changing EpgGuide's
 * parameter list requires matching edits to the constructor, the fields and the forwarding call.
 */
public final class ProgramGuideScreen implements X4.e_2 {
    public final GuideUiState uiState;
    public final x0_2 timelineState;
    public final long now;
    public final boolean pinEnabled;
    public final X4.e_2 playLive;
    public final X4.f_2 playCatchup;
    public final X4.g_2 requestPin;
    public final X4.g_2 onLockedProgramClick;
    public final X4.g_2 onProgramClick;
    public final X4.c_2 onChannelClick;
    public final X4.a_2 onRowAction;
    public final X4.c_2 onChannelSecondaryClick;
    public final X4.c_2 onScheduledProgramClick;
    public final X4.c_2 onGuideOnlyChange;
    public final X4.c_2 onNeedsGuideChange;
    public final X4.c_2 onChannelFocus;
    public final X4.c_2 onProgramFocus;
    public final X4.c_2 onDaySelect;
    public final X4.a_2 onBack;
    public final String focusedChannelId;
    public final e0.p_2 focusTarget;
    /**
     * contentPadding and modifier are passed through as given.
     */
    public final w.x_2 contentPadding;
    public final Z.o_2 modifier;
    /**
     * changed, changedExtra and defaultFlags are the three flag words for EpgGuide's trailing
     * parameters; the first two are adjusted in f and the last is passed as stored.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaultFlags;

    public ProgramGuideScreen(GuideUiState guideUiState, x0_2 timelineState, long j5, boolean z, X4.e_2 playLive, X4.f_2 playCatchup, X4.g_2 requestPin, X4.g_2 onLockedProgramClick, X4.g_2 onProgramClick, X4.c_2 onChannelClick, X4.a_2 onRowAction, X4.c_2 onChannelSecondaryClick, X4.c_2 onScheduledProgramClick, X4.c_2 onGuideOnlyChange, X4.c_2 onNeedsGuideChange, X4.c_2 onChannelFocus, X4.c_2 onProgramFocus, X4.c_2 onDaySelect, X4.a_2 onBack, String str, e0.p_2 focusTarget, w.x_2 contentPadding, Z.o_2 modifier, int i, int i_3, int i_4) {
        this.uiState = guideUiState;
        this.timelineState = timelineState;
        this.now = j5;
        this.pinEnabled = z;
        this.playLive = playLive;
        this.playCatchup = playCatchup;
        this.requestPin = requestPin;
        this.onLockedProgramClick = onLockedProgramClick;
        this.onProgramClick = onProgramClick;
        this.onChannelClick = onChannelClick;
        this.onRowAction = onRowAction;
        this.onChannelSecondaryClick = onChannelSecondaryClick;
        this.onScheduledProgramClick = onScheduledProgramClick;
        this.onGuideOnlyChange = onGuideOnlyChange;
        this.onNeedsGuideChange = onNeedsGuideChange;
        this.onChannelFocus = onChannelFocus;
        this.onProgramFocus = onProgramFocus;
        this.onDaySelect = onDaySelect;
        this.onBack = onBack;
        this.focusedChannelId = str;
        this.focusTarget = focusTarget;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.changed = i;
        this.changedExtra = i_3;
        this.defaultFlags = i_4;
    }

    /**
     * The int argument is unboxed but unused, so the same stored fields are drawn on every call.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        // Only changed has its lowest bit forced on before N.d_2.d0; for example, a stored 0
        // becomes 1, while changedExtra is passed to d0 unchanged.
        int x4 = N.d_2.d0(this.changed | 1);
        int x5 = N.d_2.d0(this.changedExtra);
        int x6 = this.defaultFlags;
        ui.epg.EpgComposablesKt.EpgGuide(this.uiState, this.timelineState, this.now, this.pinEnabled, this.playLive, this.playCatchup, this.requestPin, this.onLockedProgramClick, this.onProgramClick, this.onChannelClick, this.onRowAction, this.onChannelSecondaryClick, this.onScheduledProgramClick, this.onGuideOnlyChange, this.onNeedsGuideChange, this.onChannelFocus, this.onProgramFocus, this.onDaySelect, this.onBack, this.focusedChannelId, this.focusTarget, this.contentPadding, this.modifier, composer, x4, x5, x6);
        return K4.A_2.a;
    }
}
