/*
 * Turns a one-argument callback into a write to, or a read from, the single holder stateHolder,
 * with caseIndex choosing how the argument is converted. Most cases store the argument as it is,
 * or store b() of an e0.s_2 argument. Case 19 wraps a profile in ManageProfileAction, case 0 wraps
 * a ChannelBrowserItem in ChannelItem, and case 20 only ever stores true. Case 22 is the only
 * read: it builds a key from the holder's current DralaFenUiState and returns it instead of
 * K4.A_2.a.
 */
package app.ui.channels;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.channels.state.EpgRow;
import app.home.ManageProfileAction;
import app.dralafen.DralaFenUiState;
import com.syrora.data.db.entity.ProfileEntity;

public final class StateUpdater implements X4.c_2 {
    public final int caseIndex;
    public final N.b0_2 stateHolder;

    public StateUpdater(N.b0_2 stateHolder, int n) {
        this.caseIndex = n;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.caseIndex;
        N.b0_2 mutableState = this.stateHolder;
        K4.A_2 unit = K4.A_2.a;
        switch (n) {
            // The default matches cases 1 to 3, 5 to 8, 12 and 21, storing b() of the e0.s_2
            // argument, so any index outside 0 to 22 also expects that argument type.
            default: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 22: {
                String category = (String)object;
                Y4.k_2.f("category", category);
                // For example, an activeSection that prints as live and the category News give
                // "category:live:News". The section is read at call time, so the same category
                // yields a different key after the section changes.
                return "category:" + ((DralaFenUiState)mutableState.getValue()).activeSection + ":" + category;
            }
            case 21: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 20: {
                // false is ignored, so once true is stored this case never sets the holder back to
                // false.
                if ((Boolean)object) {
                    mutableState.setValue(Boolean.TRUE);
                }
                return unit;
            }
            case 19: {
                ProfileEntity profile = (ProfileEntity)object;
                Y4.k_2.f("profile", profile);
                // A new ManageProfileAction is created on every call, so storing the same profile
                // twice gives two separate wrapper objects.
                mutableState.setValue(new ManageProfileAction(profile));
                return unit;
            }
            case 18: {
                String key = (String)object;
                Y4.k_2.f("it", key);
                mutableState.setValue(key);
                return unit;
            }
            case 17: {
                String text = (String)object;
                Y4.k_2.f("it", text);
                mutableState.setValue(text);
                return unit;
            }
            case 16: {
                // booleanValue() throws NullPointerException on a null argument, so null is never
                // stored; the same holds in cases 14 and 4, and through longValue() in case 9.
                Boolean bool = (Boolean)object;
                bool.booleanValue();
                mutableState.setValue(bool);
                return unit;
            }
            case 15: {
                String query = (String)object;
                Y4.k_2.f("it", query);
                mutableState.setValue(query);
                return unit;
            }
            case 14: {
                Boolean bool = (Boolean)object;
                bool.booleanValue();
                mutableState.setValue(bool);
                return unit;
            }
            case 13: {
                String msg = (String)object;
                Y4.k_2.f("it", msg);
                mutableState.setValue(msg);
                return unit;
            }
            case 12: {
                e0.s_2 focusState = (e0.s_2)object;
                Y4.k_2.f("it", focusState);
                mutableState.setValue(focusState.b());
                return unit;
            }
            case 11: {
                String key = (String)object;
                Y4.k_2.f("it", key);
                mutableState.setValue(key);
                return unit;
            }
            case 10: {
                EpgRow row = (EpgRow)object;
                Y4.k_2.f("row", row);
                mutableState.setValue(row);
                return unit;
            }
            case 9: {
                Long stamp = (Long)object;
                stamp.longValue();
                mutableState.setValue(stamp);
                return unit;
            }
            case 8: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 7: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 6: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 5: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 4: {
                Boolean bool = (Boolean)object;
                bool.booleanValue();
                mutableState.setValue(bool);
                return unit;
            }
            case 3: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 2: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 1: {
                e0.s_2 it = (e0.s_2)object;
                Y4.k_2.f("it", it);
                mutableState.setValue(it.b());
                return unit;
            }
            case 0: 
        }
        // Only case 0 falls through the switch to here; every other case returns earlier.
        ChannelBrowserItem item = (ChannelBrowserItem)object;
        Y4.k_2.f("it", item);
        // Each call stores a new ChannelItem built from the item, so the holder receives the
        // wrapper and not the ChannelBrowserItem itself.
        ChannelItem channelItem = new ChannelItem(item);
        n = BrowserScreenKt.NONE;
        mutableState.setValue(channelItem);
        return unit;
    }
}
