/*
 * Stores the inputs of one TimeRuler call, namely timeline state, time scale, the range bounds and
 * the current time, and repeats that call with a given composer. The stored changed word gets its
 * lowest bit set and runs through N.d_2.d0 before the call, as in GuideRowContent.
 */
package app.channels.state;

import app.flow2.x0_2;

public final class GuideScreenOverlay implements X4.e_2 {
    public final x0_2 timelineState;
    public final float timeScale;
    public final long rangeStart;
    public final long rangeEnd;
    public final long currentTime;
    public final int changed;

    public GuideScreenOverlay(x0_2 timelineState, float f, long j5, long j6, long j7, int i) {
        this.timelineState = timelineState;
        this.timeScale = f;
        this.rangeStart = j5;
        this.rangeEnd = j6;
        this.currentTime = j7;
        this.changed = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Integer) obj2).intValue();
        // The int argument is ignored; for example, a stored changed of 0 is passed to N.d_2.d0 as
        // 1.
        int x4 = N.d_2.d0(this.changed | 1);
        ui.epg.EpgComposablesKt.TimeRuler(this.timelineState, this.timeScale, this.rangeStart, this.rangeEnd, this.currentTime, composer, x4);
        return K4.A_2.a;
    }
}
