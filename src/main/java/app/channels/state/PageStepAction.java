package app.channels.state;

public final class PageStepAction implements X4.a_2 {
    public final int kind;
    public final EpgMatchViewModel owner;

    public PageStepAction(EpgMatchViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        // Kind 0 steps the queue back one page. Every other kind, not only 1, steps it forward.
        switch (kind) {
            case 0:
                owner.stepPage(-1);
                return K4.A_2.a;
            default:
                owner.stepPage(1);
                return K4.A_2.a;
        }
    }
}
