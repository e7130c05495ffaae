/*
 * Draws a home card again from arguments it captured earlier, as a two-argument Compose function.
 * The constructor used fixes the kind: kind 0 draws VodItemCard and kind 1 draws
 * ContinueWatchingCard. Both kinds pass the same seven stored values and derive the change flags
 * from the stored flags rather than from the incoming argument.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.cache.CacheRef;
import app.ui.home.HomeScreenKt;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VodItemContent implements Function2 {
    public final int kind;
    public final VodItemEntity vodItem;
    public final WatchProgressEntity progress;
    public final Function0 onPlay;
    public final Function0 onDetails;
    public final CacheRef label;
    public final Function0 onLongClick;
    public final int flags;

    public VodItemContent(VodItemEntity vodItemEntity, WatchProgressEntity watchProgressEntity, Function0 function0, Function0 function02, CacheRef cacheRef, Function0 function03, int i) {
        // A VOD entity as the first argument selects kind 0; the other constructor, which takes
        // the progress record first, selects kind 1. Both store the same seven values.
        this.kind = 0;
        this.vodItem = vodItemEntity;
        this.progress = watchProgressEntity;
        this.onPlay = function0;
        this.onDetails = function02;
        this.label = cacheRef;
        this.onLongClick = function03;
        this.flags = i;
    }

    public VodItemContent(WatchProgressEntity watchProgressEntity, Function0 function0, Function0 function02, CacheRef cacheRef, Function0 function03, VodItemEntity vodItemEntity, int i) {
        this.kind = 1;
        this.progress = watchProgressEntity;
        this.onPlay = function0;
        this.onDetails = function02;
        this.label = cacheRef;
        this.onLongClick = function03;
        this.vodItem = vodItemEntity;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is set on the stored flags before the update call; for example,
                // stored flags of 0 become 1.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Arguments go in the same order as the rail's VodItemCard call: flags, composer,
                // the three callbacks, entity, progress, then cache entry.
                HomeScreenKt.VodItemCard($changed, $composer, this.onPlay, this.onDetails, this.onLongClick, this.vodItem, this.progress, this.label);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The continue-watching card takes the same argument order, so both kinds share
                // every stored value.
                HomeScreenKt.ContinueWatchingCard($changed2, $composer2, this.onPlay, this.onDetails, this.onLongClick, this.vodItem, this.progress, this.label);
                return Unit.INSTANCE;
        }
    }
}
