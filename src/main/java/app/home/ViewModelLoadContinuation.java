/*
 * Holds suspended state for HomeViewModel.buildHomeSections; its many public fields are storage
 * that survives a pause in that method. When p is called it keeps the incoming value in result,
 * sets the top bit of label and calls buildHomeSections again with this object as the last
 * argument.
 */
package app.home;

import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.Collection;
import java.util.List;

public final class ViewModelLoadContinuation extends Q4.c_2 {
    public int index;
    public long timestamp;
    public Object result;
    public int label;
    public HomeViewModel savedViewModel;
    public String seenKey;
    public String candidateKey;
    public Collection inputItems;
    public List rows;
    public Collection collected;
    public Collection filtered;
    public List sortedItems;
    public List groupItems;
    public Collection progressItems;
    public Collection watchedItems;
    public Object first;
    public Object second;
    public Object third;
    public Object entries;
    public Object segments;
    public Collection resultItems;
    public Object current;
    public Object bestMatch;
    public WatchProgressEntity progress;
    public final HomeViewModel viewModel;

    public ViewModelLoadContinuation(HomeViewModel viewModel, Q4.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // For example label 2 becomes -2147483646 once bit 31 is set.
        this.label |= Integer.MIN_VALUE;
        // On every resume the four middle arguments are null, so only viewModel and this
        // continuation carry data into the call.
        return HomeViewModel.buildHomeSections(this.viewModel, null, null, null, null, this);
    }
}
