/*
 * Resets or advances a pair of MutableStates when invoked with no argument, with the kind fixed at
 * construction choosing which values are written. Most kinds write a fixed pair, such as false and
 * null, or null and an empty string. Kind 8 instead looks up the active profile, and every kind
 * returns Unit.
 */
package app.ui.library;

import app.functions.Function0;
import app.home.HomeUiState;
import app.home.ManageProfileAction;
import Y4.Intrinsics;
import app.lang.Unit;
import app.runtime.MutableState;
import app.ui.channels.BrowserPane;
import app.ui.channels.BrowserScreenKt;
import app.ui.home.HomeScreenKt;
import app.ui.util.AppHelpers;
import app.vod.ContentSectionType;

import com.syrora.data.db.entity.ProfileEntity;

import java.util.Iterator;

public final class ScreenResetAction implements Function0 {
    /**
     * Kinds 0, 2 and any value above 9 write the same false/null pair.
     */
    public final int kind;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public ScreenResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.primaryState;
        MutableState mutableState2 = this.secondaryState;
        Object obj = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                break;
            case 1:
                mutableState.setValue(null);
                AppHelpers.setBoolState(mutableState2, false);
                break;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                break;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue("");
                break;
            case 4:
                ContentSectionType contentSectionType = ContentSectionType.DETAILS;
                mutableState.setValue(contentSectionType);
                mutableState2.setValue(null);
                break;
            case 5:
                // Advances a counter, so a stored 3 becomes 4, then switches the pane to PREVIEW.
                mutableState.setValue(Integer.valueOf(BrowserScreenKt.getIntValue(mutableState) + 1));
                BrowserPane pane = BrowserPane.PREVIEW;
                mutableState2.setValue(pane);
                break;
            case 6:
                mutableState.setValue(null);
                mutableState2.setValue("");
                break;
            case 7:
                mutableState.setValue(null);
                mutableState2.setValue("");
                break;
            case 8:
                // Finds the first profile whose id matches activeProfileId. obj is reset to null
                // when the list runs out, so a miss never reuses the last profile checked.
                Iterator it = ((HomeUiState) mutableState.getValue()).profiles.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (Intrinsics.areEqual(((ProfileEntity) obj).getProfileId(), ((HomeUiState) mutableState.getValue()).activeProfileId)) {
                            break;
                        }
                    }
                }
                ProfileEntity profileEntity = (ProfileEntity) obj;
                // When no profile matches, neither state changes. obj only serves the search,
                // since the method returns Unit either way.
                if (profileEntity != null) {
                    mutableState2.setValue(new ManageProfileAction(profileEntity));
                    break;
                }
                break;
            case 9:
                // Clears the flag before showing the sheet.
                HomeScreenKt.setFlag(mutableState, false);
                HomeScreenKt.setSheetVisible(mutableState2, true);
                break;
            default:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
