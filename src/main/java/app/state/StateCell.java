/*
 * Wraps an int in a StateBox held by a mutable state created with the default policy.
 */
package app.state;

import app.runtime.AccountState;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;

public final class StateCell implements StateSource {
    public final AccountState state;

    public StateCell(int value) {
        state = ComposerUtils.mutableStateOf(new StateBox(value), ComposerEmpty.defaultPolicy);
    }
}
