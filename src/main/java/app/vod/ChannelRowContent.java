/*
 * Wraps one of two row composables as a two-argument callable that takes a Composer and an
 * Integer. The constructor used fixes the mode. The first constructor stores mode 0 with a
 * Function0 payload for CatalogLookup.listRow. The second stores mode 1 with a ChannelEntity
 * payload for EpgComposablesKt.channelRow. invoke2 forwards the captured title, flag, cache
 * reference and action, together with the composer.
 */
package app.vod;

import app.cache.CacheRef;
import app.catalog.CatalogLookup;
import app.core.Unit;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import com.syrora.data.db.entity.ChannelEntity;
import ui.epg.EpgComposablesKt;

public final class ChannelRowContent implements TwoArgFunction {
    // 0: catalog row, 1: EPG channel row
    public final int mode;

    /**
     * Declared as Object because its runtime type depends on mode; invoke2 casts it back, so a
     * payload of the wrong type for the mode fails with a ClassCastException.
     */
    public final Object payload;

    public final String title;

    public final boolean flag;

    public final CacheRef cacheRef;

    public final Function0 action;

    public final int changed;

    public ChannelRowContent(String title, boolean flag, Function0 action, CacheRef cacheRef, Function0 payload, int changed) {
        this.mode = 0;
        this.title = title;
        this.flag = flag;
        this.action = action;
        this.cacheRef = cacheRef;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only checked for null and otherwise ignored. The mask
                // passed on is the captured changed value with its lowest bit set, run through
                // updateChangedFlags; mode 1 below does the same.
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                CatalogLookup.listRow(this.title, this.flag, this.action, this.cacheRef, (Function0) this.payload, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                EpgComposablesKt.channelRow((ChannelEntity) this.payload, this.title, this.flag, this.cacheRef, this.action, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }

    public ChannelRowContent(ChannelEntity channelEntity, String title, boolean flag, CacheRef cacheRef, Function0 action, int changed) {
        this.mode = 1;
        this.payload = channelEntity;
        this.title = title;
        this.flag = flag;
        this.cacheRef = cacheRef;
        this.action = action;
        this.changed = changed;
    }
}
