package app.lineup;

import app.regional.RegionalChannel;

/**
 * LazyChannelItems builds kinds 0 and 1. Both branches call action with the stored item.
 */
public final class ItemClickAction implements X4.a_2 {
    public final int kind;
    public final X4.c_2 action;
    public final RegionalChannel item;

    public ItemClickAction(X4.c_2 action, RegionalChannel item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override public final Object a() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                return K4.A_2.a;
            default:
                this.action.invoke(this.item);
                return K4.A_2.a;
        }
    }
}
