package app.home;

import com.syrora.data.db.entity.VodItemEntity;

/**
 * Both ids do the same thing. Each call wraps the item in a new VodItem and stores it in state, so
 * state receives a new object every time.
 */
public final class VodItemSelectAction implements X4.a_2 {

    public final int id;
    public final VodItemEntity item;
    public final N.b0_2 state;

    public VodItemSelectAction(VodItemEntity vodItemEntity, N.b0_2 state, int id) {
        this.id = id;
        this.item = vodItemEntity;
        this.state = state;
    }

    @Override // X4.a_2
    public final Object a() {
        switch (this.id) {
            case 0:
                N.b0_2 state = this.state;
                VodItemEntity item = this.item;
                VodItem selection = new VodItem(item);
                state.setValue(selection);
                return K4.A_2.a;
            default:
                N.b0_2 state2 = this.state;
                VodItemEntity item2 = this.item;
                VodItem selection2 = new VodItem(item2);
                state2.setValue(selection2);
                return K4.A_2.a;
        }
    }
}
