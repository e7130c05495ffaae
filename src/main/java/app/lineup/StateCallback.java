/*
 * Stores the arguments of one AppHelpers.SearchSection call, so that invoking it with a Composer
 * runs SearchSection again with the same title, items, enabled flag, subtitle and callbacks.
 */
package app.lineup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import kotlin.Unit;

import app.ui.util.AppHelpers;

import java.util.List;
import java.util.Map;

// Re-runs the search section composable with the captured arguments.
public final class StateCallback implements TwoArgFunction {
    public final List items;
    public final String title;
    public final boolean enabled;
    public final String subtitle;
    public final OneArgFunction onSelect;
    public final OneArgFunction onDelete;
    public final Function0 onRefresh;
    public final int flags;
    public final Map extras;

    public StateCallback(String title, List items, boolean enabled, String subtitle, OneArgFunction onSelect, OneArgFunction onDelete, Function0 onRefresh, Map extras, int flags) {
        this.title = title;
        this.items = items;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.extras = extras;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object object, Object object2) {
        Composer composer = (Composer)object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 onRefresh = this.onRefresh;
        Map extras = this.extras;
        AppHelpers.SearchSection(this.title, this.items, this.enabled, this.subtitle, this.onSelect, this.onDelete, onRefresh, extras, composer, changed);
        return Unit.INSTANCE;
    }
}
