package app.common;

import com.syrora.data.db.entity.WatchProgressEntity;
import com.syrora.ui.home.HomeViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A one-argument method of a view model, bound to that view model. The home route builds kind 1,
 * HomeViewModel.removeProgress, the only kind any caller builds.
 */
public final class ViewModelMethodReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public ViewModelMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object progress) {
        return ((HomeViewModel) this.receiver).removeProgress((WatchProgressEntity) progress);
    }
}
