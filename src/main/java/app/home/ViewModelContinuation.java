/*
 * Holds suspended state for HomeViewModel.fetchPlaylistGroups; when p is called it keeps the
 * incoming value in result, sets the top bit of label and calls fetchPlaylistGroups again, passing
 * itself.
 */
package app.home;

import java.util.Collection;
import java.util.Iterator;

public final class ViewModelContinuation extends Q4.c_2 {
    public HomeViewModel savedViewModel;
    public Collection collection;
    public Iterator iterator;
    public Object result;
    public int label;
    public final HomeViewModel viewModelRef;

    public ViewModelContinuation(HomeViewModel viewModel, Q4.c_2 continuation) {
        super(continuation);
        this.viewModelRef = viewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Setting bit 31 makes label negative; for example label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.viewModelRef.fetchPlaylistGroups(this);
    }
}
