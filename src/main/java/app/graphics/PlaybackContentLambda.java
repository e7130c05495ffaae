/*
 * Captures the arguments of one GaugeDrawer.drawGauge call as a two-argument function. Invoking it
 * casts the first argument to N.p_2 and reads the second as a Number without using it. It then
 * forwards the stored modifier, animation state, stroke state, arc geometry, painter and theme,
 * and returns Unit.
 */
package app.graphics;

import app.graphics2.AnimationState;

import app.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlaybackContentLambda extends Lambda implements Function2 {
    public final AnimationState animationState;
    public final int changedFlags;
    public final int defaultFlags;
    public final ArcGeometry arcMetrics;
    public final Z.o_2 modifier;
    public final q.u_2 painter;
    public final V.b_2 theme;
    public final StrokeState strokeState;

    public PlaybackContentLambda(Z.o_2 modifier, AnimationState animationState, StrokeState strokeState, ArcGeometry arcGeometry, q.u_2 painter, V.b_2 theme, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.animationState = animationState;
        this.strokeState = strokeState;
        this.arcMetrics = arcGeometry;
        this.painter = painter;
        this.theme = theme;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The lowest bit of changedFlags is set before ComposerUtils.updateChangedFlags;
        // defaultFlags goes through exactly as stored.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        V.b_2 theme = this.theme;
        GaugeDrawer.drawGauge(this.modifier, this.animationState, this.strokeState, this.arcMetrics, this.painter, theme, (N.p_2) obj, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
