/*
 * Holds one shared Movies tab state, which starts with no category, not loading and no counts, and
 * a read-only flow over it for observers.
 */
package app.diagnostics;

import app.flow.FlowsKt;
import app.flow.MutableStateFlow;
import app.flow.ReadOnlyStateFlow;

public abstract class VodTabsHolder {
    public static final MutableStateFlow moviesTab = FlowsKt.createStateFlow(new VodTab("Movies", null, false, null, null));
    public static final ReadOnlyStateFlow moviesTabFlow = new ReadOnlyStateFlow(VodTabsHolder.moviesTab);
}
