/*
 * Holds suspended state for LibraryViewModel.selectProfile, with fields for a view model and a
 * server client and a result slot for the resumed value.
 */
package app.pairing;

import Q4.c_2;

public final class ConnectContinuation extends c_2 {
    public final LibraryViewModel $this_with;
    public LibraryViewModel L$0;
    public ServerClient L$1;
    public Object result;
    public int label;

    public ConnectContinuation(LibraryViewModel libraryViewModel, c_2 completion) {
        super(completion);
        this.$this_with = libraryViewModel;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its lower bits, before it re-enters selectProfile
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.$this_with.selectProfile(null, this);
    }
}
