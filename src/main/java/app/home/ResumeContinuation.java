/*
 * Resumes HomeViewModel.refreshFavoriteGroups. invokeSuspend stores the incoming value in result,
 * sets the top bit of label while keeping its lower bits, and calls refreshFavoriteGroups with
 * owner, two nulls and this object. It returns whatever that call returns.
 */
package app.home;

import app.coroutines.SuspendStep;
import com.syrora.data.prefs.AppPreferences;

public final class ResumeContinuation extends SuspendStep {
    public AppPreferences L$0;
    public String L$1;
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public ResumeContinuation(HomeViewModel homeViewModel, SuspendStep continuation) {
        super(continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object refreshFavoriteGroups;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        refreshFavoriteGroups = HomeViewModel.refreshFavoriteGroups(this.owner, null, null, this);
        return refreshFavoriteGroups;
    }
}
