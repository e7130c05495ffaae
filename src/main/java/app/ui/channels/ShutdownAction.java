package app.ui.channels;

public final class ShutdownAction implements X4.a_2 {
    public final e0.p_2 controller;

    public ShutdownAction(w.c_2 scope, e0.p_2 controller) {
        this.controller = controller;
    }

    @Override
    public final Object a() {
        // Any Throwable from b() goes to K4.a_2.b, and the action still returns normally.
        try {
            this.controller.b();
        } catch (Throwable th) {
            K4.a_2.b(th);
        }
        return K4.A_2.a;
    }
}
