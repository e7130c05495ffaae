/*
 * Handles a single input value in one of six ways chosen by caseIndex, writing into primaryState
 * and then clearing, setting or conditionally filling secondaryState. String inputs are
 * null-checked first, so a null argument throws before either state changes. Branch 2 takes a
 * Boolean instead of a String.
 */
package app.settings2;

import app.charset.StringUtils;
import Y4.Intrinsics;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.runtime.MutableState;
import app.vod.ContentSectionType;

import java.util.List;

// Input callbacks that update two state holders; caseIndex selects the behaviour.
public final class TextInputCallback implements OneArgFunction {
    /**
     * Values 0 to 4 select the explicit branches. Any other value takes the digit-filtering
     * branch.
     */
    public final int caseIndex;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public TextInputCallback(MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                {
                    String it = (String) obj;
                    Intrinsics.checkNotNullParameter("it", it);
                    List optionList = FlowFactory.optionList;
                    // Stores the text, then clears the second state.
                    this.primaryState.setValue(it);
                    this.secondaryState.setValue(null);
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    String it2 = (String) obj;
                    Intrinsics.checkNotNullParameter("key", it2);
                    // While the first state is null, each key overwrites the second state. Once
                    // the first state holds a string, keys are ignored.
                    if (((String) this.primaryState.getValue()) == null) {
                        this.secondaryState.setValue(it2);
                    }
                    return Unit.INSTANCE;
                }

            case 2:
                // false leaves both states untouched. true resets the first state to RAIL and
                // clears the second.
                if (((Boolean) obj).booleanValue()) {
                    this.primaryState.setValue(ContentSectionType.RAIL);
                    this.secondaryState.setValue(null);
                }
                return Unit.INSTANCE;

            case 3:
                {
                    String it3 = (String) obj;
                    Intrinsics.checkNotNullParameter("it", it3);
                    // Branches 3 and 4 behave the same: store the text and set the second state to
                    // false.
                    this.primaryState.setValue(it3);
                    this.secondaryState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }

            case 4:
                {
                    String it4 = (String) obj;
                    Intrinsics.checkNotNullParameter("it", it4);
                    this.primaryState.setValue(it4);
                    this.secondaryState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }

            default:
                {
                    String it5 = (String) obj;
                    Intrinsics.checkNotNullParameter("it", it5);
                    // Shorten the input, then keep only its digits.
                    String concat = StringUtils.truncate(6, it5);
                    StringBuilder sb = new StringBuilder();
                    int length = concat.length();
                    // Character.isDigit also accepts non-ASCII digits, so those are kept and
                    // everything else is dropped. For example, "4a2-9" becomes "429".
                    for (int i = 0; i < length; i++) {
                        char charAt = concat.charAt(i);
                        if (Character.isDigit(charAt)) {
                            sb.append(charAt);
                        }
                    }
                    String string = sb.toString();
                    Intrinsics.checkNotNullExpressionValue("toString(...)", string);
                    // The filtered text, possibly empty, is stored and the second state cleared.
                    this.primaryState.setValue(string);
                    this.secondaryState.setValue(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
