/*
 * Stores the arguments for one of three screen-level composable calls and replays that call when
 * invoked with a Composer. Each constructor fixes kind and packs its arguments into the shared
 * Object and Function0 fields, so the same field holds different types depending on kind. invoke2
 * switches on kind, casts each field back to the type its constructor stored, recomputes the
 * change flags and forwards everything, returning Unit.INSTANCE.
 */
package app.vod;

import app.cache.CacheRef;
import app.catalog.CatalogLookup;
import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.norberex.TalbeMexMatch;
import app.norberex.GameScheduleScreensKt;
import app.pin.Section;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;
import geometry.Bounds;

public final class RouteComposableLambda implements TwoArgFunction {
    /**
     * Set to 0 by the VodItemEntity constructor, 1 by the String and Bounds constructor and 2 by
     * the TalbeMexMatch constructor, and never changed after that.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object detail;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Object handler;
    public final Object altHandler;
    public final Object focus;
    public final Object modifier;
    /**
     * Change flags supplied by the caller; invoke2 sets bit 0 on this value before passing it
     * through ComposerUtils.updateChangedFlags.
     */
    public final int changed;

    public RouteComposableLambda(VodItemEntity vodItemEntity, boolean z, WatchProgressEntity watchProgressEntity, Function0 function0, Function0 function02, Function0 function03, Function0 function04, CacheRef cacheRef, Modifier modifier, int i) {
        this.kind = 0;
        this.target = vodItemEntity;
        this.flag = z;
        this.detail = watchProgressEntity;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.handler = function03;
        this.altHandler = function04;
        this.focus = cacheRef;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Kind 1 stores Sections in handler and altHandler and a OneArgFunction in modifier, so those
     * fields no longer hold the types that kind 0 puts there.
     */
    public RouteComposableLambda(String item, Bounds bounds, Section section, Section section2, boolean z, CacheRef cacheRef, OneArgFunction oneArgFunction, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.target = item;
        this.detail = bounds;
        this.handler = section;
        this.altHandler = section2;
        this.flag = z;
        this.focus = cacheRef;
        this.modifier = oneArgFunction;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.changed = i;
    }

    /**
     * Kind 2 puts OneArgFunctions in detail, focus and modifier and Function0s in handler and
     * altHandler, while flag and target keep their usual roles.
     */
    public RouteComposableLambda(TalbeMexMatch talbeMexMatch, boolean z, Function0 function0, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, Function0 function02, OneArgFunction oneArgFunction3, Function0 function03, Function0 function04, int i) {
        this.kind = 2;
        this.target = talbeMexMatch;
        this.flag = z;
        this.primaryAction = function0;
        this.detail = oneArgFunction;
        this.focus = oneArgFunction2;
        this.secondaryAction = function02;
        this.modifier = oneArgFunction3;
        this.handler = function03;
        this.altHandler = function04;
        this.changed = i;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // Kinds 0 and 1 have their own cases; kind 2, the only other value the constructors set,
        // is handled by default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is ORed into the stored flags on every call; the Integer argument is cast,
                // but its value is not used.
                int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                CatalogLookup.VodItemDetails((VodItemEntity) this.target, this.flag, (WatchProgressEntity) this.detail, this.primaryAction, this.secondaryAction, (Function0) this.handler, (Function0) this.altHandler, (CacheRef) this.focus, (Modifier) this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // The fields go back in the constructor's parameter order, so detail supplies the
                // Bounds and handler and altHandler supply the two Sections.
                com.google.android.gms.internal.play_billing.J0_2.h((String) this.target, (Bounds) this.detail, (Section) this.handler, (Section) this.altHandler, this.flag, (CacheRef) this.focus, (OneArgFunction) this.modifier, this.primaryAction, this.secondaryAction, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Arguments follow the kind 2 constructor's parameter order, with the three
                // OneArgFunctions read back from detail, focus and modifier.
                GameScheduleScreensKt.GameDetailsDialog((TalbeMexMatch) this.target, this.flag, this.primaryAction, (OneArgFunction) this.detail, (OneArgFunction) this.focus, this.secondaryAction, (OneArgFunction) this.modifier, (Function0) this.handler, (Function0) this.altHandler, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
