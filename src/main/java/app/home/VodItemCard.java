/*
 * Renders one entry of a VOD list. Given an index, it takes that VodItemEntity from items, looks
 * up its watch progress by VOD id, and draws HomeScreenKt.VodItemCard with three callbacks and an
 * entry obtained through playlistMap. Each callback (VodItemAction through the navigator,
 * VodItemSelectAction with scope, VodItemOpenAction on the view model) is cached through the
 * composer and rebuilt only when its checked values report a change. The variant chooses the group
 * keys and the codes passed to the three actions: variant 0 passes 2, 0 and 0, and any other value
 * passes 3, 1 and 1.
 */
package app.home;

import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.billing.PlayBillingHelpers;
import app.ui.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import app.search.VodItemAction;

public final class VodItemCard extends Lambda implements Function4 {
    /**
     * 0 selects the first branch; every other value selects the default branch.
     */
    public final int variant;
    public final ArrayList items;
    public final LinkedHashMap progressById;
    public final Function1 navigator;
    public final AppViewModel listener;
    public final N.b0_2 scope;
    public final Map playlistMap;

    public VodItemCard(ArrayList list, LinkedHashMap map, Function1 navigator, AppViewModel listener, N.b0_2 scope, Map playlistMap, int variant) {
        // The Lambda arity is 4, matching the four arguments of invoke.
        super(4);
        this.variant = variant;
        items = list;
        progressById = map;
        this.navigator = navigator;
        this.listener = listener;
        this.scope = scope;
        this.playlistMap = playlistMap;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                w.c_2 itemScope = (w.c_2) scopeArg;
                int n = ((Number) indexArg).intValue();
                N.p_2 composer = (N.p_2) composerArg;
                int i = ((Number) changedArg).intValue();

                // When bits 6 of changedArg are clear, 4 or 2 is added depending on f(itemScope).
                // The check at 388 does the same for bits 48, adding 32 or 16 from d(n).
                int updateChangedFlags = (i & 6) == 0
                        ? i | (composer.f(itemScope) ? 4 : 2)
                        : i;

                // Worked case: changedArg 128 with both checks false gives 128 | 2 | 16 = 146, and
                // 146 & 147 = 146, so the skip test below holds if B() is true. With changedArg 0
                // the result is at most 36, so it always renders.
                if ((i & 48) == 0) {
                    updateChangedFlags |= composer.d(n) ? 32 : 16;
                }

                // Nothing changed and the composer may skip: leave the group as it is.
                if ((updateChangedFlags & 147) == 146 && composer.B()) {
                    composer.O();
                } else {
                    // n must be a valid index into items, since get throws
                    // IndexOutOfBoundsException otherwise, and the element must be a
                    // VodItemEntity.
                    VodItemEntity vod = (VodItemEntity) items.get(n);

                    composer.T(410581277);
                    String key = vod.getVodId();
                    // LinkedHashMap.get returns null for a VOD with no progress entry, and that
                    // null is passed on as the progress.
                    WatchProgressEntity progress = (WatchProgressEntity) progressById.get(key);

                    composer.T(844529775);
                    // The | operator calls f on both navigator and vod on every pass, and a change
                    // in either rebuilds the select action.
                    boolean changed = composer.f(navigator) | composer.f(vod);
                    Object it = composer.K();
                    if (changed || it == N.l_2.a) {
                        it = new VodItemAction(navigator, vod, 2);
                        composer.d0(it);
                    }
                    Function0 onSelect = (Function0) it;
                    composer.p(false);

                    composer.T(844530461);
                    // The check covers vod only; scope is read only when a new VodItemSelectAction
                    // is built.
                    boolean changedOpen = composer.f(vod);
                    Object openAction = composer.K();
                    if (changedOpen || openAction == N.l_2.a) {
                        openAction = new VodItemSelectAction(vod, scope, 0);
                        composer.d0(openAction);
                    }
                    Function0 onOpen = (Function0) openAction;
                    composer.p(false);

                    // The entry is fetched on every rendering pass and is not cached through the
                    // composer. Its key is built from the four parts "vod:", the playlist id, ":"
                    // and the VOD id.
                    e0.p_2 cacheRef = HomeScreenKt.getOrCreateEntry(
                            PlayBillingHelpers.concatFour("vod:", vod.getPlaylistId(), ":", vod.getVodId()),
                            playlistMap
                    );

                    composer.T(844533509);
                    // The view model is checked with h and vod with f, and a change in either
                    // rebuilds the play action.
                    boolean changedPlay = composer.h(listener) | composer.f(vod);
                    Object playAction = composer.K();
                    if (changedPlay || playAction == N.l_2.a) {
                        playAction = new VodItemOpenAction(listener, vod, 0);
                        composer.d0(playAction);
                    }
                    Function0 onPlay = (Function0) playAction;
                    composer.p(false);

                    // Passes 0, then the composer, then the three callbacks in select, open, play
                    // order, then the entity, its progress (possibly null) and the cache entry.
                    HomeScreenKt.VodItemCard(0, composer, onSelect, onOpen, onPlay, vod, progress, cacheRef);
                    // Closes the T(410581277) group opened after the skip test. Each inner T is
                    // closed by its own p(false), so four T calls meet four p(false) calls.
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
            // Runs the same steps as variant 0, with other group keys and with codes 3, 1 and 1
            // for the three actions.
            default: {
                w.c_2 itemScope = (w.c_2) scopeArg;
                int n = ((Number) indexArg).intValue();
                N.p_2 composer = (N.p_2) composerArg;
                int i = ((Number) changedArg).intValue();

                int updateChangedFlags = (i & 6) == 0
                        ? i | (composer.f(itemScope) ? 4 : 2)
                        : i;

                if ((i & 48) == 0) {
                    updateChangedFlags |= composer.d(n) ? 32 : 16;
                }

                if ((updateChangedFlags & 147) == 146 && composer.B()) {
                    composer.O();
                } else {
                    VodItemEntity vod = (VodItemEntity) items.get(n);

                    composer.T(411288573);
                    String key = vod.getVodId();
                    WatchProgressEntity progress = (WatchProgressEntity) progressById.get(key);

                    composer.T(844552591);
                    boolean changed = composer.f(navigator) | composer.f(vod);
                    Object it = composer.K();
                    if (changed || it == N.l_2.a) {
                        it = new VodItemAction(navigator, vod, 3);
                        composer.d0(it);
                    }
                    Function0 onSelect = (Function0) it;
                    composer.p(false);

                    composer.T(844553277);
                    boolean changedOpen = composer.f(vod);
                    Object openAction = composer.K();
                    if (changedOpen || openAction == N.l_2.a) {
                        openAction = new VodItemSelectAction(vod, scope, 1);
                        composer.d0(openAction);
                    }
                    Function0 onOpen = (Function0) openAction;
                    composer.p(false);

                    e0.p_2 cacheRef = HomeScreenKt.getOrCreateEntry(
                            PlayBillingHelpers.concatFour("vod:", vod.getPlaylistId(), ":", vod.getVodId()),
                            playlistMap
                    );

                    composer.T(844556325);
                    boolean changedPlay = composer.h(listener) | composer.f(vod);
                    Object playAction = composer.K();
                    if (changedPlay || playAction == N.l_2.a) {
                        playAction = new VodItemOpenAction(listener, vod, 1);
                        composer.d0(playAction);
                    }
                    Function0 onPlay = (Function0) playAction;
                    composer.p(false);

                    HomeScreenKt.VodItemCard(0, composer, onSelect, onOpen, onPlay, vod, progress, cacheRef);
                    // Closes the T(411288573) group, keeping this branch's T and p(false) calls at
                    // four each.
                    composer.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
