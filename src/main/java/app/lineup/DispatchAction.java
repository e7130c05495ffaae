/*
 * Holds the arguments of one composable call so it can be run again with a fresh Composer. Each
 * constructor records a kind and spreads its parameters over shared generic slots. invoke2
 * switches on kind, casts the slots back and calls the matching composable: ChannelRowMenu for
 * kind 0, J0_2.u for kind 1, SettingsSection for kind 2, and PreviewPanel for kind 3. The mask
 * passed on is derived from the stored flags.
 */
package app.lineup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import app.settings2.Defaults;
import app.settings2.SettingsUiState;

import com.google.android.gms.internal.play_billing.J0_2;

import app.channels.state.EpgRow;

import app.player.PlayerManager;

import androidx.compose.ui.Modifier;
import refs.CacheRef;

import app.ui.util.AppHelpers;

import ui.epg.EpgComposablesKt;

import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Re-runs one of several composables with its captured arguments; kind selects which.
public final class DispatchAction implements TwoArgFunction {
    /**
     * source and the numbered argument slots hold differently typed values for each kind; each
     * constructor decides which slot gets which parameter, and invoke2 reads them back by the same
     * mapping.
     */
    public final Object source;
    public final OneArgFunction onFirst;
    public final Object arg1;
    public final Object arg2;
    public final OneArgFunction onSecond;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int flags;
    /**
     * The constructors set 0 to 3; invoke2 sends 3, and any value without its own case, to
     * PreviewPanel.
     */
    public final int kind;

    public DispatchAction(RegionalRow channelRow, OneArgFunction onAiring, Function0 onGuide, Function0 onFavorite, OneArgFunction onPreview, Function0 onCopyUrl, Function0 onHide, Map history, int flags) {
        this.kind = 0;
        this.source = channelRow;
        this.onFirst = onAiring;
        this.arg1 = onGuide;
        this.arg2 = onFavorite;
        this.onSecond = onPreview;
        this.arg3 = onCopyUrl;
        this.arg4 = onHide;
        this.arg5 = history;
        this.flags = flags;
    }

    @Override
    public final Object invoke2(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                // Setting bit 0 of the stored mask makes the composable run its body on this call
                // instead of skipping it; updateChangedFlags adjusts the mask before it is passed
                // on.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RegionalRow source = (RegionalRow)this.source;
                Function0 arg4 = (Function0)this.arg4;
                Map arg5 = (Map)this.arg5;
                AppHelpers.ChannelRowMenu(source, this.onFirst, (Function0) this.arg1, (Function0) this.arg2, this.onSecond, (Function0) this.arg3, arg4, arg5, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Passes the slots in the order the kind 1 constructor filled them, with the two
                // function fields placed between the CacheRef and arg5.
                J0_2.u((List)this.source, (String) this.arg1, (Set) this.arg2, (String) this.arg3, (CacheRef) this.arg4, this.onFirst, this.onSecond, (OneArgFunction) this.arg5, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Defaults.SettingsSection((SettingsUiState)this.source, (Function0) this.arg1, (Function0) this.arg2, this.onFirst, this.onSecond, (Function0) this.arg3, (Function0) this.arg4, (Function0) this.arg5, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CacheRef cache = (CacheRef)this.arg4;
                Modifier modifier = (Modifier)this.arg5;
                EpgComposablesKt.PreviewPanel((EpgRow)this.source, (PlayerManager)this.arg2, this.onFirst, this.onSecond, (OneArgFunction) this.arg3, (Function0) this.arg1, cache, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The CacheRef parameter goes to arg4 and onDelete to arg5, matching the casts in case 1 of
     * invoke2.
     */
    public DispatchAction(List rows, String query, Set extraTabs, String selected, CacheRef onTabChange, OneArgFunction onTabsChange, OneArgFunction onCreate, OneArgFunction onDelete, int flags) {
        this.kind = 1;
        this.source = rows;
        this.arg1 = query;
        this.arg2 = extraTabs;
        this.arg3 = selected;
        this.arg4 = onTabChange;
        this.onFirst = onTabsChange;
        this.onSecond = onCreate;
        this.arg5 = onDelete;
        this.flags = flags;
    }

    public DispatchAction(SettingsUiState state, Function0 onSetUserAgent, Function0 onSetTraktClientId, OneArgFunction onCloud, OneArgFunction onWatchParty, Function0 onTrakt, Function0 onTrakt2, Function0 onSaveSecret, int flags) {
        this.kind = 2;
        this.source = state;
        this.arg1 = onSetUserAgent;
        this.arg2 = onSetTraktClientId;
        this.onFirst = onCloud;
        this.onSecond = onWatchParty;
        this.arg3 = onTrakt;
        this.arg4 = onTrakt2;
        this.arg5 = onSaveSecret;
        this.flags = flags;
    }

    /**
     * Kind 3 does not fill slots in parameter order: playerManager goes to arg2, onClose1 to arg1
     * and the CacheRef to arg4, which is why the default branch reads arg2 before arg1.
     */
    public DispatchAction(EpgRow row, PlayerManager playerManager, OneArgFunction onPlayChannel, OneArgFunction onPlayResult1, OneArgFunction onPlayResult2, Function0 onClose1, CacheRef onClose2, Modifier modifier, int flags) {
        this.kind = 3;
        this.source = row;
        this.arg2 = playerManager;
        this.onFirst = onPlayChannel;
        this.onSecond = onPlayResult1;
        this.arg3 = onPlayResult2;
        this.arg1 = onClose1;
        this.arg4 = onClose2;
        this.arg5 = modifier;
        this.flags = flags;
    }
}
