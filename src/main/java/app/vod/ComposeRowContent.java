/*
 * Stores the arguments of one AppHelpers.contentRow call and replays it when invoked with a
 * composer and an integer. It forwards the view model, three callbacks, the nullable enabled flag
 * and the nested content. On every call the stored flags get their lowest bit set and go through
 * ComposerUtils.updateChangedFlags.
 */
package app.vod;

import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.ui.util.AppHelpers;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class ComposeRowContent implements TwoArgFunction {

    public final int kind;

    public final VodViewModel state;
    public final OneArgFunction onClick;
    public final Function0 onLongClick;
    public final Function0 onSecondaryClick;
    /**
     * Kept as a nullable Boolean and passed as is, so null reaches contentRow unchanged.
     */
    public final Boolean enabled;
    public final TwoArgFunction content;
    public final int changedFlags;

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // Both branches make the same call with the same arguments, so kind changes nothing here;
        // any value other than 0 takes the default branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                VodViewModel vodViewModel = this.state;
                Boolean bool = this.enabled;
                TwoArgFunction twoArgFunction = this.content;
                AppHelpers.contentRow(vodViewModel, this.onClick, this.onLongClick, this.onSecondaryClick, bool, twoArgFunction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                VodViewModel vodViewModel = this.state;
                Boolean bool = this.enabled;
                TwoArgFunction twoArgFunction = this.content;
                AppHelpers.contentRow(vodViewModel, this.onClick, this.onLongClick, this.onSecondaryClick, bool, twoArgFunction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flags come before the kind in the argument list: the seventh argument becomes
     * changedFlags and the eighth becomes kind.
     */
    public ComposeRowContent(VodViewModel vodViewModel, OneArgFunction oneArgFunction, Function0 function0, Function0 function02, Boolean bool, TwoArgFunction twoArgFunction, int i, int i2) {
        this.kind = i2;
        this.state = vodViewModel;
        this.onClick = oneArgFunction;
        this.onLongClick = function0;
        this.onSecondaryClick = function02;
        this.enabled = bool;
        this.content = twoArgFunction;
        this.changedFlags = i;
    }
}
