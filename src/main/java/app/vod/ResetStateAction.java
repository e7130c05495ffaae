/*
 * A zero-argument callback that writes a value chosen by mode into a single MutableState. Mode 0
 * stores FocusArea.TITLE and mode 5 stores true. Modes 6, 9 and 24 store false, 10 and 11 flip the
 * current Boolean, and 18 calls HomeScreenKt.updateState with false. Every other mode, including
 * any value above 28, stores null.
 */
package app.vod;

import app.core.Unit;
import app.functions.Function0;
import app.runtime.MutableState;
import app.ui.channels.BrowserScreenKt;
import app.ui.home.HomeScreenKt;

public final class ResetStateAction implements Function0 {
    public final int mode;

    /**
     * Its value type must suit the mode: FocusArea for mode 0, a non-null Boolean for the toggles,
     * and a nullable type for the null writes.
     */
    public final MutableState state;

    public ResetStateAction(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                mutableState.setValue(FocusArea.TITLE);
                break;
            case 1:
                mutableState.setValue(null);
                break;
            case 2:
                mutableState.setValue(null);
                break;
            case 3:
                mutableState.setValue(null);
                break;
            case 4:
                mutableState.setValue(null);
                break;
            case 5:
                // Modes 5 and 6 write fixed Booleans regardless of the current value, unlike the
                // flips in modes 10 and 11.
                mutableState.setValue(Boolean.TRUE);
                break;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 7: {
                int marker = BrowserScreenKt.marker;
                mutableState.setValue(null);
                break;
            }
            case 8: {
                int marker = BrowserScreenKt.marker;
                mutableState.setValue(null);
                break;
            }
            case 9: {
                int marker = BrowserScreenKt.marker;
                mutableState.setValue(Boolean.FALSE);
                break;
            }
            case 10: {
                int marker = BrowserScreenKt.marker;
                // The flip unboxes the current value as a Boolean, so a null value fails with a
                // NullPointerException; true becomes false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            }
            case 11:
                // Same flip as mode 10.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 12:
                mutableState.setValue(null);
                break;
            case 13:
                mutableState.setValue(null);
                break;
            case 14:
                mutableState.setValue(null);
                break;
            case 15:
                mutableState.setValue(null);
                break;
            case 16:
                mutableState.setValue(null);
                break;
            case 17:
                mutableState.setValue(null);
                break;
            case 18:
                // Mode 18 leaves the write to HomeScreenKt.updateState and passes it false.
                HomeScreenKt.updateState(mutableState, false);
                break;
            case 19:
                mutableState.setValue(null);
                break;
            case 20:
                mutableState.setValue(null);
                break;
            case 21:
                mutableState.setValue(null);
                break;
            case 22:
                mutableState.setValue(null);
                break;
            case 23:
                mutableState.setValue(null);
                break;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 25:
                mutableState.setValue(null);
                break;
            case 26:
                mutableState.setValue(null);
                break;
            case 27:
                mutableState.setValue(null);
                break;
            case 28:
                mutableState.setValue(null);
                break;
            default:
                // Any mode without its own case, such as 29 or a negative value, clears the state.
                mutableState.setValue(null);
                break;
        }
        return unit;
    }
}
