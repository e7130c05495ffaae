/*
 * Singleton one-argument predicate on a q0.b_2 wrapper: it returns true only when both checks on
 * the wrapped KeyEvent, including its key code, hold.
 */
package app.home;

public final class DpadSelectFilter implements X4.c_2 {
    public static final DpadSelectFilter INSTANCE = new DpadSelectFilter();

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        android.view.KeyEvent keyEvent = ((q0.b_2) obj).a;
        return android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent), 2) && q0.a_2.a(com.google.android.gms.internal.play_billing.J0_2.g(keyEvent.getKeyCode()), q0.a_2.e);
    }
}
