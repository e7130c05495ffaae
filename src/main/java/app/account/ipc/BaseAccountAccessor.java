/*
 * Abstract Binder stub base for account accessors, constructed by passing a null descriptor to
 * BinderStub.
 */
package app.account.ipc;

import app.binder.BinderStub;

public abstract class BaseAccountAccessor extends BinderStub implements AccountAccessor {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseAccountAccessor() {
        super((String) null);
    }
}
