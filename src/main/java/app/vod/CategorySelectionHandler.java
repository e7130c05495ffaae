/*
 * Handles a selected string in one of two ways chosen by mode, writing into three shared
 * MutableState holders. Mode 0 stores the key in the third state only while the first two states
 * are both null. Any other mode puts the key in the first state, ContentSectionType.CATEGORY in
 * the second, and clears the third.
 */
package app.vod;

import kotlin.Unit;
import app.functions.OneArgFunction;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

public final class CategorySelectionHandler implements OneArgFunction {
    public final int mode;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public CategorySelectionHandler(MutableState firstState, MutableState secondState, MutableState thirdState, int mode) {
        this.mode = mode;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentMode = this.mode;
        String key = (String) obj;
        switch (currentMode) {
            case 0:
                // A null key fails here under the name category, before any state is read or
                // written.
                Intrinsics.checkNotNull(key, "category");
                if (((String) this.firstState.getValue()) == null && ((String) this.secondState.getValue()) == null) {
                    this.thirdState.setValue(key);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNull(key, "key");
                this.firstState.setValue(key);
                this.secondState.setValue(ContentSectionType.CATEGORY);
                this.thirdState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
