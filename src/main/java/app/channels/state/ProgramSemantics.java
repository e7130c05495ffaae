/*
 * Groups three one-argument actions chosen by variant, each using the stored target and enabled
 * flag. Variants 0 and 1 build accessibility texts, for a program and for the active profile.
 * Variant 2 sets a mutable state to true when a profile is picked and enabled is set. The second
 * constructor always produces variant 2.
 */
package app.channels.state;

import N.b0_2;

import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.ProgramEntity;

public final class ProgramSemantics implements X4.c_2 {
    public final int variant;
    public final Object target;
    public final boolean enabled;

    public ProgramSemantics(int i, Object obj, boolean z) {
        this.variant = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // The text joins the program's start time and whether catch-up is on, for example
            // start 5000 with enabled true gives "program_5000_catchup"; it goes to F0.s_2.f.
            case 0:
                F0.i_2 semanticsPropertyReceiver = (F0.i_2) obj;
                Y4.k_2.f("$this$semantics", semanticsPropertyReceiver);
                String str = this.enabled ? "catchup" : "nocatchup";
                StringBuilder sb = new StringBuilder("program_");
                sb.append(((ProgramEntity) this.target).getStartTime());
                sb.append("_");
                sb.append(str);
                F0.s_2.f(semanticsPropertyReceiver, sb.toString());
                return K4.A_2.a;
            // With a profile named Main and enabled true this builds "Active profile: Main. Switch
            // profiles. PIN locked"; with enabled false the last sentence is dropped. The text
            // goes to F0.s_2.d.
            case 1:
                F0.i_2 semanticsPropertyReceiver2 = (F0.i_2) obj;
                Y4.k_2.f("$this$semantics", semanticsPropertyReceiver2);
                StringBuilder sb2 = new StringBuilder("Active profile: ");
                sb2.append(((ProfileEntity) this.target).getDisplayName());
                sb2.append(". Switch profiles");
                sb2.append(this.enabled ? ". PIN locked" : "");
                F0.s_2.d(semanticsPropertyReceiver2, sb2.toString());
                return K4.A_2.a;
            // The picked profile is only null-checked; its contents are not read, and nothing
            // changes when enabled is false.
            default:
                Y4.k_2.f("it", (ProfileEntity) obj);
                if (this.enabled) {
                    ((b0_2) this.target).setValue(Boolean.TRUE);
                }
                return K4.A_2.a;
        }
    }

    /**
     * The target must be a b0_2 state here, because variant 2 casts it to that type when invoked.
     */
    public ProgramSemantics(b0_2 mutableState, boolean z) {
        this.variant = 2;
        this.enabled = z;
        this.target = mutableState;
    }
}
