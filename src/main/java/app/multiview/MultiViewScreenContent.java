/*
 * Captures the arguments of one channel slot: viewport index, player manager, viewport state,
 * focus flag, focus requester, modifier and change flags. When invoked with a composer, it calls
 * EpgComposablesKt.ChannelSlot with exactly those values, so the slot can be run again later with
 * the same inputs.
 */
package app.multiview;

import X4.Function2;

import app.player.PlayerManager;

import ui.epg.EpgComposablesKt;

import K4.Unit;

import N.d_2;

public final class MultiViewScreenContent implements Function2 {
    public final int $index;
    public final boolean $isFocused;
    public final e0.p_2 $focusRequester;
    public final Z.o_2 $modifier;
    public final int $$changed;
    public final PlayerManager $playerManager;
    public final ViewportState $viewportState;

    public MultiViewScreenContent(int i, PlayerManager playerManager, ViewportState viewportState, boolean z, e0.p_2 focusRequester, Z.o_2 modifier, int i2) {
        this.$index = i;
        this.$playerManager = playerManager;
        this.$viewportState = viewportState;
        this.$isFocused = z;
        this.$focusRequester = focusRequester;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N.p_2 composer = (N.p_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the saved flags before they go through d_2.d0. For example, stored 4
        // becomes 5.
        int updateChangedFlags = d_2.d0(this.$$changed | 1);
        PlayerManager playerManager = this.$playerManager;
        boolean isFocused = this.$isFocused;
        Z.o_2 modifier = this.$modifier;
        EpgComposablesKt.ChannelSlot(this.$index, playerManager, this.$viewportState, isFocused, this.$focusRequester, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
