/*
 * Captures a source chip's label, color, active flag and action so the chip can be drawn again
 * later. invoke2 takes a Composer, recomputes the stored change flags with bit 0 set, and passes
 * all the values to ContentTypeSets.SourceChip.
 */
package app.vod;

import app.core.Unit;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.graphics2.Color;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import work.runner.ContentTypeSets;

public final class SourceActionLambda implements TwoArgFunction {
    public final int changed;
    public final boolean isActive;
    public final Function0 onAction;
    public final Color source;
    public final String sourceId;

    public SourceActionLambda(String str, Color color, boolean z, Function0 function0, int i) {
        this.sourceId = str;
        this.source = color;
        this.isActive = z;
        this.onAction = function0;
        this.changed = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags get bit 0 ORed in before conversion; the Integer argument is only cast
        // and never read.
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        String str = this.sourceId;
        boolean z = this.isActive;
        Function0 function0 = this.onAction;
        ContentTypeSets.SourceChip(str, this.source, z, function0, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
