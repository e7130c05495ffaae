/*
 * Re-invokes one of four composable screens with arguments stored at construction, serving as the
 * (composer, int) function the composer can call again. The last constructor argument picks the
 * screen and the one before it becomes flags. The ten object fields hold that screen's arguments
 * in order and are cast per kind.
 */
package app.search;

import app.settings2.Defaults;

import vod.VodViewModel;

import com.google.android.gms.internal.play_billing.J0_2;

import core.ComposeLambda;
import core.Unit;

import details.VodScreens;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import runtime.Composer;
import runtime.ComposerUtils;

import update.UpdateState;

public final class ScreenCallback implements TwoArgFunction {
    public final int kind;
    public final Object scope;
    public final ComposeLambda block1;
    public final ComposeLambda block2;
    /**
     * Typed Object because kind 2 stores an UpdateState here and a String in block4. The other
     * kinds store callbacks in both.
     */
    public final Object block3;
    public final Object block4;
    public final ComposeLambda block5;
    public final ComposeLambda block6;
    public final ComposeLambda block7;
    public final ComposeLambda block8;
    /**
     * Changed-flag bits. Each branch sets bit 0 and passes the result through updateChangedFlags
     * before calling the screen.
     */
    public final int flags;

    public ScreenCallback(Object obj, ComposeLambda composeLambda, ComposeLambda composeLambda2, Object obj2, Object obj3, ComposeLambda composeLambda3, ComposeLambda composeLambda4, ComposeLambda composeLambda5, ComposeLambda composeLambda6, int i, int i2) {
        this.kind = i2;
        this.scope = obj;
        this.block1 = composeLambda;
        this.block2 = composeLambda2;
        this.block3 = obj2;
        this.block4 = obj3;
        this.block5 = composeLambda3;
        this.block6 = composeLambda4;
        this.block7 = composeLambda5;
        this.block8 = composeLambda6;
        this.flags = i;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
                J0_2.s((SearchUiState) this.scope, (OneArgFunction) this.block1, (OneArgFunction) this.block2, (OneArgFunction) this.block3, (OneArgFunction) this.block4, (OneArgFunction) this.block5, (OneArgFunction) this.block6, (OneArgFunction) this.block7, (OneArgFunction) this.block8, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.flags | 1);
                // scope must be a PlayerLoop. block8, though typed ComposeLambda, must also be a
                // Function0 for this cast to succeed.
                J0_2.w((PlayerLoop) this.scope, (OneArgFunction) this.block1, (OneArgFunction) this.block2, (OneArgFunction) this.block3, (OneArgFunction) this.block4, (OneArgFunction) this.block5, (OneArgFunction) this.block6, (OneArgFunction) this.block7, (Function0) this.block8, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Arguments map to UpdateCard in field order. scope and the first two blocks are
                // callbacks, block3 is the update state, block4 is the string, and the remaining
                // four are callbacks.
                Defaults.UpdateCard((Function0) this.scope, (Function0) this.block1, (Function0) this.block2, (UpdateState) this.block3, (String) this.block4, (Function0) this.block5, (Function0) this.block6, (Function0) this.block7, (Function0) this.block8, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 opens the VOD detail screen. Here the integer is checked
            // with getClass, which also throws on null.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.flags | 1);
                VodViewModel vodViewModel = (VodViewModel) this.scope;
                Function0 function0 = (Function0) this.block7;
                Function0 function02 = (Function0) this.block8;
                VodScreens.VodDetailScreen(vodViewModel, (OneArgFunction) this.block1, (Function0) this.block2, (Function0) this.block3, (Function0) this.block4, (Function0) this.block5, (Function0) this.block6, function0, function02, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
