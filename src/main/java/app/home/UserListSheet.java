/*
 * Draws controls for a user list in one of two modes picked by constructor argument order, which
 * mirrors ListSubmitAction's constructors. Mode 0 draws one button with saveButtonContent whose
 * action is a rename ListSubmitAction; mode 1 builds a container node holding a confirm button
 * backed by the list-id ListSubmitAction and a cancel button backed by ScreenResetAction. Each
 * action is kept from K() between calls and rebuilt only under the conditions checked before it,
 * then stored with d0.
 */
package app.home;

import app.billing.PlayBillingHelpers;
import app.ui.library.ScreenResetAction;
import com.syrora.data.db.entity.UserListEntity;

public final class UserListSheet implements X4.e_2 {

    public final int id;
    public final UserListEntity userList;
    public final HomeViewModel viewModel;
    public final N.b0_2 nameState;
    public final N.b0_2 listIdState;

    public UserListSheet(UserListEntity userList, HomeViewModel viewModel, N.b0_2 nameState, N.b0_2 listIdState) {
        this.id = 0;
        this.userList = userList;
        this.viewModel = viewModel;
        this.nameState = nameState;
        this.listIdState = listIdState;
    }

    public UserListSheet(HomeViewModel viewModel, UserListEntity userList, N.b0_2 nameState, N.b0_2 listIdState) {
        this.id = 1;
        this.viewModel = viewModel;
        this.userList = userList;
        this.nameState = nameState;
        this.listIdState = listIdState;
    }

    @Override // X4.e_2
    public final Object f(Object p0, Object p1) {
        switch (this.id) {
            case 0:
                N.p_2 composer = (N.p_2) p0;
                // When the low two bits of p1 equal 2 and B() is true, only O() runs and nothing
                // is drawn; for example p1 = 6 gives 6 & 3 = 2.
                if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    composer.T(-1594652305);
                    UserListEntity userList = this.userList;
                    // The bitwise | evaluates both checks every time, unlike ||, which would skip
                    // the second once the first is true.
                    boolean changed = composer.f(userList) | composer.h(this.viewModel);
                    Object cached = composer.K();
                    // A new action is built only when one check reports true or the slot holds
                    // N.l_2.a; nameState and listIdState are not part of the check, so a reused
                    // action keeps the holders it captured first.
                    if (changed || cached == N.l_2.a) {
                        // Built with the userList-first constructor, so its id is 0 and a click
                        // runs the rename path.
                        cached = new ListSubmitAction(userList, this.viewModel, this.nameState, this.listIdState);
                        composer.d0(cached);
                    }
                    X4.a_2 onClick = (X4.a_2) cached;
                    composer.p(false);
                    K.L0_2.h(onClick, null, false, null, null, null, null, null, null, ComposableSingletons.saveButtonContent, composer, 805306368, 510);
                }
                return K4.A_2.a;
            default:
                N.p_2 composer2 = (N.p_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    Z.l_2 modifier = Z.l_2.a;
                    v.Q_2 measurePolicy = v.P_2.a(v.j_2.a, Z.b_2.m, composer2, 0);
                    int compositeKeyHash = composer2.P;
                    N.m0_2 localMap = composer2.m();
                    Z.o_2 materializedModifier = Z.a_2.d(composer2, modifier);
                    y0.j_2.c.getClass();
                    y0.n_2 nodeFactory = y0.i_2.b;
                    composer2.X();
                    // O_3 decides between creating the node with l(nodeFactory) and g0().
                    if (composer2.O_3) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.g0();
                    }
                    N.d_2.Z(composer2, y0.i_2.e, measurePolicy);
                    N.d_2.Z(composer2, y0.i_2.d, localMap);
                    y0.h_2 setter = y0.i_2.f;
                    // setAndBind runs only when O_3 is true or the value from K() no longer equals
                    // compositeKeyHash.
                    if (composer2.O_3 || !Y4.k_2.a(composer2.K(), compositeKeyHash)) {
                        PlayBillingHelpers.setAndBind(compositeKeyHash, composer2, compositeKeyHash, setter);
                    }
                    N.d_2.Z(composer2, y0.i_2.c, materializedModifier);
                    composer2.T(-774656494);
                    boolean changed2 = composer2.h(this.viewModel) | composer2.f(this.userList);
                    Object cached2 = composer2.K();
                    if (changed2 || cached2 == N.l_2.a) {
                        // Built with the viewModel-first constructor, so its id is 1 and
                        // confirming runs the ChannelFetchJob path for this list.
                        cached2 = new ListSubmitAction(this.viewModel, this.userList, this.nameState, this.listIdState);
                        composer2.d0(cached2);
                    }
                    X4.a_2 onConfirm = (X4.a_2) cached2;
                    composer2.p(false);
                    K.L0_2.h(onConfirm, null, false, null, null, null, null, null, null, ComposableSingletons.confirmButtonContent, composer2, 805306368, 510);
                    composer2.T(-774648970);
                    Object cached3 = composer2.K();
                    N.b0_2 nameState = this.nameState;
                    N.b0_2 listIdState = this.listIdState;
                    // Unlike the confirm action, this one has no change check: it is built once,
                    // when the slot holds N.l_2.a, and reused after that with the holders it first
                    // captured.
                    if (cached3 == N.l_2.a) {
                        cached3 = new ScreenResetAction(nameState, listIdState, 7);
                        composer2.d0(cached3);
                    }
                    X4.a_2 onCancel = (X4.a_2) cached3;
                    composer2.p(false);
                    K.L0_2.h(onCancel, null, false, null, null, null, null, null, null, ComposableSingletons.cancelButtonContent, composer2, 805306374, 510);
                    composer2.p(true);
                }
                return K4.A_2.a;
        }
    }
}
