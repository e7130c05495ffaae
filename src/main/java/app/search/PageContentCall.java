/*
 * Keeps the arguments of one of five UI function calls and makes that call when f receives a
 * composer and an Integer. Each constructor fixes kind and spreads its arguments over the shared
 * fields item, flag, text, target, slot, primary and secondary, in an order that f mirrors when
 * casting them back. Kind 0 goes to J0_2.t, 1 to Defaults.SelectionList, 2 to
 * VodUiHelpers.EpisodeItem, 3 to J0_2.i, and any other kind to GameScheduleScreensKt.GameTile.
 * Every kind passes changed, with its lowest bit set and run through N.d_2.d0, as the last
 * argument.
 */
package app.search;

import app.norberex.TalbeMexMatch;
import app.norberex.GameScheduleScreensKt;
import app.startup.VodUiHelpers;
import app.settings2.Defaults;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;
import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class PageContentCall implements X4.e_2 {
    public final int changed;
    public final boolean flag;
    public final Object item;
    public final int kind;
    /**
     * Declared as K4.e_2 but assigned the constructors' X4 arguments, which f casts back to X4.a_2
     * or X4.c_2 depending on kind.
     */
    public final K4.e_2 primary;
    public final K4.e_2 secondary;
    public final Object slot;
    public final Object target;
    public final Object text;

    /**
     * Kind 0 puts the item, flag and string into item, flag and text, the focus requester into
     * target and the callback into slot.
     */
    public PageContentCall(VodItemEntity vodItemEntity, boolean z, String str, e0.p_2 focusRequester, X4.c_2 callback, X4.a_2 primary, X4.a_2 secondary, int i) {
        this.kind = 0;
        this.item = vodItemEntity;
        this.flag = z;
        this.text = str;
        this.target = focusRequester;
        this.slot = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = i;
    }

    /**
     * Kind 1 keeps the list in item, the set in text and the two-argument callback in target, so f
     * must cast these back as List, Set and X4.e_2.
     */
    public PageContentCall(boolean z, List list, Set set, X4.c_2 callback, X4.e_2 twoArgFunction, X4.c_2 primary, X4.c_2 secondary, int i) {
        this.kind = 1;
        this.flag = z;
        this.item = list;
        this.text = set;
        this.slot = callback;
        this.target = twoArgFunction;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = i;
    }

    /**
     * Kind 2 keeps the watch progress in text, the third action in target and the modifier in
     * slot.
     */
    public PageContentCall(VodEpisodeEntity vodEpisodeEntity, boolean z, WatchProgressEntity watchProgressEntity, X4.a_2 primary, X4.a_2 secondary, X4.a_2 targetAction, Z.o_2 modifier, int i) {
        this.kind = 2;
        this.item = vodEpisodeEntity;
        this.flag = z;
        this.text = watchProgressEntity;
        this.primary = primary;
        this.secondary = secondary;
        this.target = targetAction;
        this.slot = modifier;
        this.changed = i;
    }

    /**
     * Kind 3 swaps the kind 0 layout: the first string goes to text, the icon to item and the
     * second string to target.
     */
    public PageContentCall(String str, m0.f_2 icon, String str2, boolean z, X4.c_2 callback, X4.a_2 primary, X4.a_2 secondary, int i) {
        this.kind = 3;
        this.text = str;
        this.item = icon;
        this.target = str2;
        this.flag = z;
        this.slot = callback;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = i;
    }

    /**
     * Kind 4 puts its two extra actions into text and target and the modifier into slot, matching
     * the casts in the default branch.
     */
    public PageContentCall(TalbeMexMatch talbeMexMatch, boolean z, X4.a_2 primary, X4.a_2 secondary, X4.a_2 textAction, X4.a_2 targetAction, Z.o_2 modifier, int i) {
        this.kind = 4;
        this.item = talbeMexMatch;
        this.flag = z;
        this.primary = primary;
        this.secondary = secondary;
        this.text = textAction;
        this.target = targetAction;
        this.slot = modifier;
        this.changed = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            // Casts each field back in the order the kind 0 constructor stored it; fields laid out
            // for another kind would fail these casts.
            case 0:
                N.p_2 composer = (N.p_2) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed only as a cast check; its value is not used.
                int flags = N.d_2.d0(this.changed | 1);
                J0_2.t((VodItemEntity) this.item, this.flag, (String) this.text, (e0.p_2) this.target, (X4.c_2) this.slot, (X4.a_2) this.primary, (X4.a_2) this.secondary, composer, flags);
                return Unit.INSTANCE;
            case 1:
                N.p_2 composer2 = (N.p_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = N.d_2.d0(this.changed | 1);
                Defaults.SelectionList(this.flag, (List) this.item, (Set) this.text, (X4.c_2) this.slot, (X4.e_2) this.target, (X4.c_2) this.primary, (X4.c_2) this.secondary, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                N.p_2 composer3 = (N.p_2) obj;
                ((Integer) obj2).getClass();
                int flags3 = N.d_2.d0(this.changed | 1);
                // Kind 2 reads text as WatchProgressEntity and target as an action, not as a
                // string and focus requester as kind 0 does.
                VodEpisodeEntity vodEpisodeEntity = (VodEpisodeEntity) this.item;
                boolean z = this.flag;
                WatchProgressEntity watchProgressEntity = (WatchProgressEntity) this.text;
                X4.a_2 primaryAction = (X4.a_2) this.primary;
                X4.a_2 secondaryAction = (X4.a_2) this.secondary;
                X4.a_2 targetAction = (X4.a_2) this.target;
                Z.o_2 modifier = (Z.o_2) this.slot;
                VodUiHelpers.EpisodeItem(vodEpisodeEntity, z, watchProgressEntity, primaryAction, secondaryAction, targetAction, modifier, composer3, flags3);
                return Unit.INSTANCE;
            case 3:
                N.p_2 composer4 = (N.p_2) obj;
                ((Integer) obj2).intValue();
                int flags4 = N.d_2.d0(this.changed | 1);
                J0_2.i((String) this.text, (m0.f_2) this.item, (String) this.target, this.flag, (X4.c_2) this.slot, (X4.a_2) this.primary, (X4.a_2) this.secondary, composer4, flags4);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 lands here, so only the kind 4 constructor's layout fits
            // these casts.
            default:
                N.p_2 composer5 = (N.p_2) obj;
                ((Integer) obj2).getClass();
                int flags5 = N.d_2.d0(this.changed | 1);
                TalbeMexMatch talbeMexMatch = (TalbeMexMatch) this.item;
                boolean z2 = this.flag;
                X4.a_2 primaryAction2 = (X4.a_2) this.primary;
                X4.a_2 secondaryAction2 = (X4.a_2) this.secondary;
                X4.a_2 textAction = (X4.a_2) this.text;
                X4.a_2 targetAction2 = (X4.a_2) this.target;
                Z.o_2 modifier2 = (Z.o_2) this.slot;
                GameScheduleScreensKt.GameTile(talbeMexMatch, z2, primaryAction2, secondaryAction2, textAction, targetAction2, modifier2, composer5, flags5);
                return Unit.INSTANCE;
        }
    }
}
