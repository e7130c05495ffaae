/*
 * Captures the arguments of one ArcDrawer.draw call as a two-argument function. On invocation the
 * first argument is cast to N.p_2 and passed through, and the second is read as a Number and
 * otherwise ignored; the function returns Unit.
 */
package app.graphics;

import app.runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GaugeLambda extends Lambda implements Function2 {
    public final long duration;
    public final int changedFlags;
    public final int defaultFlags;
    public final int seedFlags;
    public final Z.o_2 modifier;
    public final float strokeWidth;
    public final long rotationDuration;

    public GaugeLambda(Z.o_2 modifier, long duration, float strokeWidth, long rotationDuration, int seedFlags, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.duration = duration;
        this.strokeWidth = strokeWidth;
        this.rotationDuration = rotationDuration;
        this.seedFlags = seedFlags;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changedFlags is OR-ed with 1 to set its lowest bit before going through
        // ComposerUtils.updateChangedFlags, while defaultFlags is passed unchanged.
        ArcDrawer.draw(this.modifier, this.duration, this.strokeWidth, this.rotationDuration, this.seedFlags, (N.p_2) obj, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
