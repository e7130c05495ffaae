/*
 * Runs one of two submit actions on a user list, chosen by which constructor built it: the
 * userList-first constructor sets id 0 (rename), the viewModel-first one sets id 1
 * (ChannelFetchJob for the list id). Each path launches its job through the view model's
 * viewModelScope and then writes new values into nameState and listIdState.
 */
package app.home;

import androidx.lifecycle.ViewModelKt;
import com.syrora.data.db.entity.UserListEntity;

public final class ListSubmitAction implements X4.a_2 {

    public final int id;
    public final UserListEntity userList;
    public final HomeViewModel viewModel;
    public final N.b0_2 nameState;
    public final N.b0_2 listIdState;

    public ListSubmitAction(UserListEntity userList, HomeViewModel viewModel, N.b0_2 nameState, N.b0_2 listIdState) {
        this.id = 0;
        this.userList = userList;
        this.viewModel = viewModel;
        this.nameState = nameState;
        this.listIdState = listIdState;
    }

    public ListSubmitAction(HomeViewModel viewModel, UserListEntity userList, N.b0_2 nameState, N.b0_2 listIdState) {
        this.id = 1;
        this.viewModel = viewModel;
        this.userList = userList;
        this.nameState = nameState;
        this.listIdState = listIdState;
    }

    @Override // X4.a_2
    public final Object a() {
        switch (this.id) {
            case 0:
                N.b0_2 nameState = this.nameState;
                // The new name is the text from g5.n_2.d1 applied to nameState's current value.
                String trimmed = g5.n_2.d1((String) nameState.getValue()).toString();
                // The rename job is launched only when g5.n_2.D0 returns false for the new text
                // and it differs from userList.getName(); for example submitting the list's
                // current name launches nothing.
                if (!g5.n_2.D0(trimmed)) {
                    UserListEntity userList = this.userList;
                    if (!trimmed.equals(userList.getName())) {
                        HomeViewModel viewModel = this.viewModel;
                        j5.B_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new RenameUserList(viewModel, userList, trimmed, null), 3);
                    }
                }
                // Both holders are reset on every submit, including when no rename was launched.
                this.listIdState.setValue(null);
                nameState.setValue("");
                return K4.A_2.a;
            default:
                String listId = this.userList.getListId();
                HomeViewModel viewModel = this.viewModel;
                Y4.k_2.f("listId", listId);
                // This path launches ChannelFetchJob for the list id without reading nameState;
                // only afterwards are the two holders reset, nameState to null and listIdState to
                // "".
                j5.B_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ChannelFetchJob(viewModel, listId, null), 3);
                this.nameState.setValue(null);
                this.listIdState.setValue("");
                return K4.A_2.a;
        }
    }
}
