/*
 * Keeps every argument of one UI function call and makes that call when f receives a composer and
 * an Integer. Kind 0, set by the first constructor, passes six strings, a focus requester, a
 * callback and two actions to J0_2.r. Kind 1, set by the second constructor, passes a
 * GuideViewModel, a PlayerManager, four callbacks, a string and two actions to
 * EpgComposablesKt.EpgScreen. The fields are shared by both layouts, so arg0 to arg4, extra and
 * tag hold different types per kind and are cast back in f.
 */
package app.search;

import app.channels.state.GuideViewModel;
import app.player.PlayerManager;
import ui.epg.EpgComposablesKt;
import com.google.android.gms.internal.play_billing.J0_2;
import kotlin.Unit;

public final class DeferredCall implements X4.e_2 {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final X4.c_2 callback;
    public final int changed;
    public final Object extra;
    public final X4.a_2 first;
    public final int kind;
    public final X4.a_2 second;
    public final String tag;

    public DeferredCall(String str, String str2, String str3, String str4, String str5, String str6, e0.p_2 focusRequester, X4.c_2 callback, X4.a_2 first, X4.a_2 second, int i) {
        this.kind = 0;
        this.tag = str;
        this.arg0 = str2;
        this.arg1 = str3;
        this.arg2 = str4;
        this.arg3 = str5;
        this.arg4 = str6;
        this.extra = focusRequester;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.changed = i;
    }

    /**
     * Unlike the first constructor, the string goes to tag here and the second two-argument
     * callback to extra. arg0 to arg4 take the view model, the player and three callbacks in that
     * order.
     */
    public DeferredCall(GuideViewModel guideViewModel, PlayerManager playerManager, X4.e_2 twoArgFunction, X4.f_2 threeArgFunction, X4.h_2 fiveArgFunction, X4.c_2 callback, X4.a_2 first, X4.e_2 twoArgFunction2, String str, X4.a_2 second, int i) {
        this.kind = 1;
        this.arg0 = guideViewModel;
        this.arg1 = playerManager;
        this.arg2 = twoArgFunction;
        this.arg3 = threeArgFunction;
        this.arg4 = fiveArgFunction;
        this.callback = callback;
        this.first = first;
        this.extra = twoArgFunction2;
        this.tag = str;
        this.second = second;
        this.changed = i;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                N.p_2 composer = (N.p_2) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is only cast, never read. The flags passed on come from
                // changed with its lowest bit set, run through N.d_2.d0.
                int flags = N.d_2.d0(this.changed | 1);
                X4.a_2 first = this.first;
                X4.a_2 second = this.second;
                J0_2.r(this.tag, (String) this.arg0, (String) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (e0.p_2) this.extra, this.callback, first, second, composer, flags);
                return Unit.INSTANCE;
            default:
                N.p_2 composer2 = (N.p_2) obj;
                ((Integer) obj2).getClass();
                int flags2 = N.d_2.d0(this.changed | 1);
                EpgComposablesKt.EpgScreen((GuideViewModel) this.arg0, (PlayerManager) this.arg1, (X4.e_2) this.arg2, (X4.f_2) this.arg3, (X4.h_2) this.arg4, this.callback, this.first, (X4.e_2) this.extra, this.tag, this.second, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
