/*
 * Carries state for LibraryConnectionViewModel.connectLibrary across suspension. It holds slots
 * for intermediate values, sourceUrl, the delivered input value and the resume label.
 */
package app.connection2;

import app.coroutine.internal.BaseContinuation;

public final class SourceSettingsContinuation extends BaseContinuation {
    public Object firstResult;
    public Object secondResult;
    public Object thirdResult;
    public Object fourthResult;
    public String sourceUrl;
    public Object inputValue;
    public int continuationLabel;
    public final LibraryConnectionViewModel viewModel;

    public SourceSettingsContinuation(LibraryConnectionViewModel viewModel, BaseContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.inputValue = result;
        // Sign bit marks the call as a resumption
        continuationLabel |= 0x80000000;
        // Re-enters connectLibrary with this object as its continuation; on this path the two
        // other arguments are null.
        return LibraryConnectionViewModel.connectLibrary(viewModel, null, null, this);
    }
}
