/*
 * Returns one of three view-model lookups on the held activity, chosen by the fixed kind, and
 * reads it from the activity each time invoke runs rather than once at construction.
 */
package app.pairing;

import kotlin.jvm.functions.Function0;
import com.syrora.surgeserver.SurgeServerActivity;
import kotlin.jvm.internal.Lambda;

// Supplies the activity's view-model factory, store or creation extras, chosen by kind.
public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final SurgeServerActivity activity;

    public ActivityViewModelSource(SurgeServerActivity surgeServerActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = surgeServerActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 or 1, including negative values, falls through to the creation
            // extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
