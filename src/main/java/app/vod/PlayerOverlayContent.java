/*
 * Wraps one of two larger composables as a callable that takes a Composer and an Integer and
 * captures all their arguments. The first constructor sets mode 0 and forwards the fields to
 * CatalogLookup.overlay, with extra cast to Function0. The second sets mode 1 and forwards them to
 * BrowserScreenKt.ChannelPanel, with extra cast to String. The same fields play different roles in
 * each mode, so their names do not fix their meaning.
 */
package app.vod;

import app.cache.CacheRef;
import app.catalog.CatalogLookup;
import app.core.Unit;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.channels.BrowserScreenKt;

public final class PlayerOverlayContent implements TwoArgFunction {
    // 0: catalog overlay, 1: channel panel
    public final int mode;

    /**
     * In mode 0 this holds a changed mask that invoke2 passes with its lowest bit set; in mode 1
     * it is a plain int argument of ChannelPanel.
     */
    public final int index;

    /**
     * Mode 0 passes it unchanged as the last argument; mode 1 runs it through updateChangedFlags
     * as the second mask.
     */
    public final int defaultFlags;

    public final String title;

    public final boolean flag;

    public final boolean secondFlag;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final CacheRef cacheRef;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    /**
     * Function0 in mode 0 and String in mode 1; the casts in invoke2 rely on the constructor that
     * was used.
     */
    public final Object extra;

    /**
     * Mode 0 runs it through updateChangedFlags as the second mask; mode 1 sets its lowest bit
     * first and uses it as the first mask.
     */
    public final int changedFlags;

    public PlayerOverlayContent(String title, boolean flag, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, CacheRef cacheRef, boolean secondFlag, Function0 fifthAction, Function0 sixthAction, Function0 extra, int index, int changedFlags, int defaultFlags) {
        this.mode = 0;
        this.title = title;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.cacheRef = cacheRef;
        this.secondFlag = secondFlag;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.extra = extra;
        this.index = index;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.flag = flag;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For example, in mode 0 an index of 4 becomes 5 before updateChangedFlags, while
                // changedFlags goes through without the extra bit.
                int changed = ComposerUtils.updateChangedFlags(this.index | 1);
                int changed1 = ComposerUtils.updateChangedFlags(this.changedFlags);
                Function0 function0 = (Function0) this.extra;
                int defaults = this.defaultFlags;
                CatalogLookup.overlay(this.title, this.flag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.cacheRef, this.secondFlag, this.fifthAction, this.sixthAction, function0, composer, changed, changed1, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int changed3 = ComposerUtils.updateChangedFlags(this.defaultFlags);
                // The argument order here differs from CatalogLookup.overlay: index comes second,
                // and secondFlag follows flag directly.
                BrowserScreenKt.ChannelPanel(this.title, this.index, this.flag, this.secondFlag, this.firstAction, this.secondAction, this.cacheRef, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, (String) this.extra, composer2, changed2, changed3);
                return Unit.INSTANCE;
        }
    }

    public PlayerOverlayContent(String title, int index, boolean flag, boolean secondFlag, Function0 firstAction, Function0 secondAction, CacheRef cacheRef, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, String extra, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.title = title;
        this.index = index;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.cacheRef = cacheRef;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
