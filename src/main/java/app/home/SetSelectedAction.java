/*
 * Zero-argument callback that stores its HomeItem in selectedState and then sets visibleState to
 * null. Variant 0 and any other value run the same steps.
 */
package app.home;

public final class SetSelectedAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableState selectedState;
    /**
     * Holds a HomeItem that is stored into selectedState without a cast, so any HomeItem subtype
     * is accepted.
     */
    public final app.home.HomeItem profile;
    public final androidx.compose.runtime.MutableState visibleState;

    public SetSelectedAction(app.home.HomeItem homeItem, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.variant = i;
        this.selectedState = mutableState;
        this.visibleState = mutableState2;
        this.profile = homeItem;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.variant) {
            case 0:
                this.selectedState.setValue(this.profile);
                this.visibleState.setValue(null);
                return kotlin.Unit.INSTANCE;
            default:
                this.selectedState.setValue(this.profile);
                this.visibleState.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
