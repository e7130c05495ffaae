package app.ui.channels;

public final class SafeInvokeAction implements X4.a_2 {
    public final int kind;
    public final e0.p_2 action;

    public SafeInvokeAction(e0.p_2 focusRequester, int i) {
        this.kind = i;
        this.action = focusRequester;
    }

    /**
     * Kinds 0, 1, 4 and any unlisted value call b() inside a try that catches Throwable, Errors
     * included, and pass it to K4.a_2.b.
     */
    @Override
    public final Object a() {
        // Failures of the guarded calls are swallowed
        switch (this.kind) {
            case 0:
                e0.p_2 focusRequester = this.action;
                try {
                    focusRequester.b();
                } catch (Throwable th) {
                    K4.a_2.b(th);
                }
                return K4.A_2.a;
            case 1:
                e0.p_2 focusRequester2 = this.action;
                try {
                    focusRequester2.b();
                } catch (Throwable th2) {
                    K4.a_2.b(th2);
                }
                return K4.A_2.a;
            case 2:
                // Kinds 2 and 3 pass the captured object to q0.c_2.K instead of calling b().
                q0.c_2.K(this.action);
                return K4.A_2.a;
            case 3:
                q0.c_2.K(this.action);
                return K4.A_2.a;
            case 4:
                e0.p_2 focusRequester3 = this.action;
                try {
                    focusRequester3.b();
                } catch (Throwable th3) {
                    K4.a_2.b(th3);
                }
                return K4.A_2.a;
            case 5:
                // Kinds 5 and 6 call b() without a try, so anything thrown reaches the caller.
                this.action.b();
                return K4.A_2.a;
            case 6:
                this.action.b();
                return K4.A_2.a;
            default:
                e0.p_2 focusRequester4 = this.action;
                try {
                    focusRequester4.b();
                } catch (Throwable th4) {
                    K4.a_2.b(th4);
                }
                return K4.A_2.a;
        }
    }
}
