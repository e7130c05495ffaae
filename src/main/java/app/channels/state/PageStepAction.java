/*
 * Zero-argument callback that moves the owning view model's queue by one page, with kind 0 calling
 * stepPage(-1) and any other kind stepPage(1), and returns Unit.
 */
package app.channels.state;

public final class PageStepAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0 steps back; every other value steps forward.
     */
    public final int kind;
    public final EpgMatchViewModel owner;

    public PageStepAction(EpgMatchViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.stepPage(-1);
                return kotlin.Unit.INSTANCE;
            default:
                owner.stepPage(1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
