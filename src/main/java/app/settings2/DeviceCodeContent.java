/*
 * Renders device-code sign-in content from an AuthState, choosing the branch by kind. Kind 0 shows
 * the model's error text. Any other kind builds one layout node that holds a fixed prompt, the
 * status text, a second prompt, the error-text value and a waiting line. Both branches read the
 * model's state holders during composition and return K4.A_2.a.
 */
package app.settings2;

import K.h1_2;

import com.google.android.gms.internal.play_billing.J0_2;

public final class DeviceCodeContent implements X4.e_2 {

    /**
     * Read on every call rather than copied at construction, so the texts follow the current
     * values of its state holders.
     */
    public final AuthState model;
    public final int kind;

    public DeviceCodeContent(AuthState model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                N.p_2 composer = (N.p_2) obj;
                // Same low-two-bit guard as the label content: when obj2 & 3 equals 2 and
                // composer.B() returns true, composer.O() runs; any other combination emits.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    String value = (String) this.model.error.getValue();
                    // A null error becomes "Unknown error", so this branch never passes null to
                    // h1_2.b.
                    if (value == null) {
                        value = "Unknown error";
                    }
                    h1_2.b(value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
            default: {
                N.p_2 composer = (N.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    Z.l_2 instance = Z.l_2.a;
                    v.w_2 boxMeasurePolicy = v.u_2.a(v.j_2.c, Z.b_2.o, composer, 0);
                    int compoundKeyHash = composer.P;
                    N.m0_2 compositionContext = composer.m();
                    Z.o_2 materialize = Z.a_2.d(composer, instance);
                    // Emit the layout node that holds the texts below
                    y0.j_2.c.getClass();
                    y0.n_2 constructor = y0.i_2.b;
                    composer.X();
                    // composer.O_3 decides between composer.l(constructor) and composer.g0(); the
                    // N.d_2.Z calls that follow run in both cases.
                    if (composer.O_3) {
                        composer.l(constructor);
                    } else {
                        composer.g0();
                    }
                    N.d_2.Z(composer, y0.i_2.e, boxMeasurePolicy);
                    N.d_2.Z(composer, y0.i_2.d, compositionContext);
                    y0.h_2 updater = y0.i_2.f;
                    // Y0.a_2.w runs when composer.O_3 is true or when Y4.k_2.a(composer.K(),
                    // compoundKeyHash) returns false.
                    if (composer.O_3 || !Y4.k_2.a(composer.K(), Integer.valueOf(compoundKeyHash))) {
                        Y0.a_2.w(compoundKeyHash, composer, compoundKeyHash, updater);
                    }
                    N.d_2.Z(composer, y0.i_2.c, materialize);
                    h1_2.b("Visit the following URL on your phone or computer:", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    AuthState authState = this.model;
                    // The text under the URL prompt comes from statusText and the text under the
                    // code prompt from errorText. Both use the same color from
                    // app.graphics2.L_2.d.
                    String str = (String) authState.statusText.getValue();
                    Y4.k_2.c(str);
                    h1_2.b(str, null, app.graphics2.L_2.d(4282682111L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    // f = 12 is used for both the code prompt and the waiting line, while the code
                    // text gets 4 in the same argument position.
                    float f = 12;
                    h1_2.b("And enter the code:", androidx.compose.foundation.layout.a_2.o(instance, 0.0f, f, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068);
                    String str2 = (String) authState.errorText.getValue();
                    Y4.k_2.c(str2);
                    h1_2.b(str2, androidx.compose.foundation.layout.a_2.o(instance, 0.0f, 4, 0.0f, 0.0f, 13), app.graphics2.L_2.d(4282682111L), J0_2.U(24), null, M0.k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                    h1_2.b("Waiting for authorization...", androidx.compose.foundation.layout.a_2.o(instance, 0.0f, f, 0.0f, 0.0f, 13), g0.v_2.c, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064);
                    // All five texts are emitted between the node set-up above and
                    // composer.p(true), in display order.
                    composer.p(true);
                } else {
                    composer.O();
                }
                return K4.A_2.a;
            }
        }
    }
}
