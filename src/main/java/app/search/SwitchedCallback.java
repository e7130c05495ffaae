/*
 * Maps one argument to a result picked by kind, using the stored prefix string. Kinds 0 to 2 and
 * the default return what J0_2.l0, g5.u_2.l0, g5.n_2.M0 and g5.n_2.q0 give. Kinds 3 to 6 set
 * properties on an F0.i_2 receiver and return Unit.INSTANCE.
 */
package app.search;

import com.syrora.data.db.model.ChannelBrowserItem;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.VodItemEntity;
import kotlin.Unit;

public final class SwitchedCallback implements X4.c_2 {
    public final int kind;
    public final String prefix;

    public SwitchedCallback(String str, int i) {
        this.kind = i;
        this.prefix = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                VodItemEntity vodItemEntity = (VodItemEntity) obj;
                Y4.k_2.f("it", vodItemEntity);
                return J0_2.l0(this.prefix, vodItemEntity);
            case 1:
                String str = (String) obj;
                Y4.k_2.f("it", str);
                // The argument goes first and the prefix second, with false as the third argument;
                // kind 2 instead passes the prefix first.
                return g5.u_2.l0(str, this.prefix, false);
            case 2:
                String str2 = (String) obj;
                Y4.k_2.f("it", str2);
                return g5.n_2.M0(this.prefix, str2);
            case 3:
                F0.i_2 receiver = (F0.i_2) obj;
                F0.s_2.d(receiver, this.prefix);
                // Kind 3 passes the prefix unchanged to F0.s_2.d and the fixed value 5 to
                // F0.s_2.e.
                F0.s_2.e(receiver, 5);
                return Unit.INSTANCE;
            case 4:
                F0.i_2 receiver2 = (F0.i_2) obj;
                Y4.k_2.f("$this$semantics", receiver2);
                // Kinds 4 to 6 give the prefix the suffixes _decrement, _value and _increment; for
                // example, prefix volume gives volume_decrement, volume_value and
                // volume_increment.
                F0.s_2.f(receiver2, this.prefix + "_decrement");
                return Unit.INSTANCE;
            case 5:
                F0.i_2 receiver3 = (F0.i_2) obj;
                Y4.k_2.f("$this$semantics", receiver3);
                F0.s_2.f(receiver3, this.prefix + "_value");
                return Unit.INSTANCE;
            case 6:
                F0.i_2 receiver4 = (F0.i_2) obj;
                Y4.k_2.f("$this$semantics", receiver4);
                F0.s_2.f(receiver4, this.prefix + "_increment");
                return Unit.INSTANCE;
            default:
                // Any other kind passes the channel group's display name, the prefix as returned
                // by g5.n_2.d1 and turned into a String, and true to g5.n_2.q0.
                return g5.n_2.q0(((ChannelBrowserItem) obj).group.getDisplayName(), g5.n_2.d1(this.prefix).toString(), true);
        }
    }
}
