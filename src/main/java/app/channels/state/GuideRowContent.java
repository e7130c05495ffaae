/*
 * Holds every argument of one ProgramRow call together with its flag words, and repeats that call
 * when invoked with a composer. The channel, timeline and callback fields go through unchanged.
 * Only the flag values are adjusted before the call, so a restarted row draws with exactly the
 * inputs of its first pass.
 */
package app.channels.state;

import java.util.List;
import java.util.Set;

import app.flow2.x0_2;

public final class GuideRowContent implements X4.e_2 {
    public final String channelName;
    public final String logoUrl;
    public final String channelId;
    public final String playlistId;
    public final boolean catchupAvailable;
    public final int catchupDays;
    public final List programs;
    public final x0_2 timelineState;
    public final float timeScale;
    public final long rangeStart;
    public final long rangeEnd;
    public final long now;
    public final boolean locked;
    public final Set scheduledProgramIds;
    public final Set activeProgramIds;
    public final e0.p_2 focusTarget;
    public final X4.a_2 onClick;
    public final X4.a_2 onSecondaryClick;
    public final X4.a_2 onRowAction;
    public final X4.c_2 onPastProgramClick;
    public final X4.c_2 onProgramClick;
    /**
     * The three int fields are flag words for ProgramRow's last three parameters; changed and
     * changedExtra are adjusted on each call, defaultFlags is passed as stored.
     */
    public final int changed;
    public final int changedExtra;
    public final int defaultFlags;

    public GuideRowContent(String str, String str2, String str3, String str4, boolean z, int i, List list, x0_2 timelineState, float f, long j5, long j6, long j7, boolean z2, Set set, Set set2, e0.p_2 focusTarget, X4.a_2 function0, X4.a_2 function02, X4.a_2 function03, X4.c_2 oneArgFunction, X4.c_2 oneArgFunction2, int i4, int i5, int i6) {
        this.channelName = str;
        this.logoUrl = str2;
        this.channelId = str3;
        this.playlistId = str4;
        this.catchupAvailable = z;
        this.catchupDays = i;
        this.programs = list;
        this.timelineState = timelineState;
        this.timeScale = f;
        this.rangeStart = j5;
        this.rangeEnd = j6;
        this.now = j7;
        this.locked = z2;
        this.scheduledProgramIds = set;
        this.activeProgramIds = set2;
        this.focusTarget = focusTarget;
        this.onClick = function0;
        this.onSecondaryClick = function02;
        this.onRowAction = function03;
        this.onPastProgramClick = oneArgFunction;
        this.onProgramClick = oneArgFunction2;
        this.changed = i4;
        this.changedExtra = i5;
        this.defaultFlags = i6;
    }

    /**
     * The second argument is unboxed but not used; the result depends only on the stored fields
     * and the composer.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed word has its lowest bit forced on before N.d_2.d0 runs on it. For
        // example, a stored 6 becomes 7 before the call.
        int x4 = N.d_2.d0(this.changed | 1);
        // changedExtra goes through N.d_2.d0 without the extra bit.
        int x5 = N.d_2.d0(this.changedExtra);
        int x6 = this.defaultFlags;
        List list = this.programs;
        X4.c_2 oneArgFunction = this.onPastProgramClick;
        X4.c_2 oneArgFunction2 = this.onProgramClick;
        ui.epg.EpgComposablesKt.ProgramRow(this.channelName, this.logoUrl, this.channelId, this.playlistId, this.catchupAvailable, this.catchupDays, list, this.timelineState, this.timeScale, this.rangeStart, this.rangeEnd, this.now, this.locked, this.scheduledProgramIds, this.activeProgramIds, this.focusTarget, this.onClick, this.onSecondaryClick, this.onRowAction, oneArgFunction, oneArgFunction2, composer, x4, x5, x6);
        return K4.A_2.a;
    }
}
