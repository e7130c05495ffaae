/*
 * Holds suspended state for LibraryViewModel.loadProfiles, with fields for a view model and a list
 * and a slot for the resumed value.
 */
package app.pairing;

import Q4.c_2;
import java.util.List;

public final class ServerStateContinuation extends c_2 {
    public final LibraryViewModel $this_with;
    public LibraryViewModel L$0;
    public List L$1;
    public Object result;
    public int label;

    public ServerStateContinuation(LibraryViewModel libraryViewModel, c_2 completion) {
        super(completion);
        this.$this_with = libraryViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its lower bits, before it re-enters loadProfiles
        // with the view model and this object.
        this.label |= Integer.MIN_VALUE;
        return LibraryViewModel.loadProfiles(this.$this_with, this);
    }
}
