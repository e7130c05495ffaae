/*
 * Stores the arguments of one of three UI calls (a toggle item, a channel row or a setting toggle)
 * and replays that call when invoked with a composer and an integer. Each constructor sets kind to
 * match the type it stores in the shared channel field. invoke2 switches on kind, casts that field
 * back and forwards the stored values.
 */
package app.vod;

import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.ui.util.AppHelpers;
import app.ui.home.HomeScreenKt;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.Modifier;
import com.syrora.data.db.entity.ChannelEntity;

public final class ChannelContent implements TwoArgFunction {

    public final int kind;

    public final boolean selected;
    public final Function0 onClick;
    /**
     * Holds a Modifier when kind is 0, a ChannelEntity when 1 and a OneArgFunction when 2; each
     * branch's cast depends on kind matching what was stored.
     */
    public final Object channel;
    public final int changedFlags;

    public ChannelContent(int i, Function0 function0, Modifier modifier, boolean z) {
        this.kind = 0;
        this.selected = z;
        this.onClick = function0;
        this.channel = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // Throws if the second argument is null or not an Integer; its value is otherwise
                // unused.
                num.getClass();
                // Each branch sets the lowest bit before passing the flags on, so stored flags of
                // 6 reach updateChangedFlags as 7.
                AppHelpers.toggleItem(ComposerUtils.updateChangedFlags(this.changedFlags | 1), composer, this.onClick, (Modifier) this.channel, this.selected);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.channelRow((ChannelEntity) this.channel, this.selected, this.onClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                num.getClass();
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                OneArgFunction oneArgFunction = (OneArgFunction) this.channel;
                Function0 function0 = this.onClick;
                HomeScreenKt.toggleSetting(this.selected, oneArgFunction, function0, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    public ChannelContent(ChannelEntity channelEntity, boolean z, Function0 function0, int i) {
        this.kind = 1;
        this.channel = channelEntity;
        this.selected = z;
        this.onClick = function0;
        this.changedFlags = i;
    }

    public ChannelContent(boolean z, OneArgFunction oneArgFunction, Function0 function0, int i) {
        this.kind = 2;
        this.selected = z;
        this.channel = oneArgFunction;
        this.onClick = function0;
        this.changedFlags = i;
    }
}
