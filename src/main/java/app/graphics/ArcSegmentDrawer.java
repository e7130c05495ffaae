/*
 * Draws one frame of an animated ring as a one-argument function over a draw scope. It first draws
 * a full 360-degree track with ArcDrawer.drawArc, then a moving segment whose start and sweep come
 * from the rotation, progress, min and offset animated values, and returns Unit.
 */
package app.graphics;

import app.layout.AnimatedState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ArcSegmentDrawer extends Lambda implements Function1 {
    public final long animationDuration;
    public final i0.h_2 drawScope;
    public final AnimatedState rotationState;
    public final AnimatedState progressState;
    public final AnimatedState minState;
    public final AnimatedState offsetState;
    public final float strokeWidthPx;
    public final long rotationDuration;

    public ArcSegmentDrawer(long animationDuration, i0.h_2 drawStyle, AnimatedState rotationState, AnimatedState progressState, AnimatedState minState, AnimatedState offsetState, float strokeWidthPx, long rotationDuration) {
        super(1);
        this.animationDuration = animationDuration;
        this.drawScope = drawStyle;
        this.rotationState = rotationState;
        this.progressState = progressState;
        this.minState = minState;
        this.offsetState = offsetState;
        this.strokeWidthPx = strokeWidthPx;
        this.rotationDuration = rotationDuration;
    }

    public final Object invoke(Object obj) {
        float capOffset;
        i0.d_2 drawScope = (i0.d_2) obj;
        ArcDrawer.drawArc(drawScope, 0.0f, 360.0f, this.animationDuration, this.drawScope);
        // Rotation advances 216 degrees per unit and wraps with %; for example, a value of 2.5
        // gives 540, which wraps to 180. Java's % keeps the sign, so a negative value stays
        // negative.
        float floatValue = (((Number) this.rotationState.state.getValue()).floatValue() * 216.0f) % 360.0f;
        // The sweep is the absolute gap between progress and min, so their order does not matter.
        // The draw call floors it at 0.1, so a zero gap still draws a 0.1-degree segment.
        float abs = Math.abs(((Number) this.progressState.state.getValue()).floatValue() - ((Number) this.minState.state.getValue()).floatValue());
        // The start angle is offset plus min plus the wrapped rotation shifted by -90; with all
        // three at 0 the segment starts at -90 degrees.
        float floatValue2 = (((Number) this.offsetState.state.getValue()).floatValue() + (floatValue + -90.0f)) + ((Number) this.minState.state.getValue()).floatValue();
        if (app.graphics2.L_2.r(this.drawScope.c, 0)) {
            capOffset = 0.0f;
        } else {
            // half the stroke width converted to degrees on the arc
            capOffset = this.strokeWidthPx / ((float) (ArcDrawer.size / 2)) * 57.29578f / 2.0f;
        }
        ArcDrawer.drawArc(drawScope, floatValue2 + capOffset, Math.max(abs, 0.1f), this.rotationDuration, this.drawScope);
        return Unit.INSTANCE;
    }
}
