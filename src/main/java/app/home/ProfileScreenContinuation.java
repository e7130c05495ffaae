/*
 * Keeps the locals of HomeViewModel.loadProfiles in its saved fields between suspensions and
 * resumes that method. p stores the incoming result, sets bit 31 of label and calls loadProfiles
 * again with this object as its last argument, returning whatever that call returns.
 */
package app.home;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Continuation for the suspending profile loading in {@link HomeViewModel}.
 */
public final class ProfileScreenContinuation extends Q4.c_2 {
    public HomeViewModel savedViewModel;
    public Integer savedIndex;
    public String savedProfileId;
    public List savedProfiles;
    public List savedResults;
    public Collection savedDestination;
    public Iterator savedIterator;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public ProfileScreenContinuation(HomeViewModel homeViewModel, Q4.c_2 continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return viewModel.loadProfiles(null, null, false, null, this);
    }
}
