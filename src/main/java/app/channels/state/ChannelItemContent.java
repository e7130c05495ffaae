/*
 * Renders one guide row for a given list index. It reads the EpgRow at that index, works out the
 * effective lock flag and whether this row gets the shared focus target, then builds four click
 * callbacks and passes everything to ProgramRow. Each callback is stored through composer.d0. It
 * is rebuilt only when a value it captures reports a change or the slot read by composer.K holds
 * the N.l_2.a marker; otherwise the stored instance is reused. ChannelListContent creates this
 * object with the same rows list it takes the item count from, so every index it passes is in
 * range.
 */
package app.channels.state;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.List;

import H3.ChannelWithOverrides;
import app.flow2.x0_2;

public final class ChannelItemContent extends Y4.l_2 implements X4.g_2 {
    public final List items;
    public final boolean pinEnabled;
    public final x0_2 timelineState;
    public final GuideUiState uiState;
    public final long now;
    public final String focusedChannelId;
    public final e0.p_2 focusTarget;
    public final X4.g_2 requestPin;
    public final X4.c_2 onChannelClick;
    public final X4.c_2 onChannelSecondaryClick;
    public final X4.a_2 onRowAction;
    public final X4.f_2 playCatchup;
    public final X4.c_2 onScheduledProgramClick;
    public final X4.g_2 onLockedProgramClick;
    public final X4.g_2 onProgramClick;

    public ChannelItemContent(List list, boolean z, x0_2 timelineState, GuideUiState guideUiState, long j5, String str, e0.p_2 focusTarget, X4.g_2 fourArgFunction, X4.c_2 oneArgFunction, X4.c_2 oneArgFunction2, X4.a_2 function0, X4.f_2 threeArgFunction, X4.c_2 oneArgFunction3, X4.g_2 fourArgFunction2, X4.g_2 fourArgFunction3) {
        super(4);
        this.items = list;
        this.pinEnabled = z;
        this.timelineState = timelineState;
        this.uiState = guideUiState;
        this.now = j5;
        this.focusedChannelId = str;
        this.focusTarget = focusTarget;
        this.requestPin = fourArgFunction;
        this.onChannelClick = oneArgFunction;
        this.onChannelSecondaryClick = oneArgFunction2;
        this.onRowAction = function0;
        this.playCatchup = threeArgFunction;
        this.onScheduledProgramClick = oneArgFunction3;
        this.onLockedProgramClick = fourArgFunction2;
        this.onProgramClick = fourArgFunction3;
    }

    /**
     * Gets the item scope, the list index, the composer and an incoming flag word, and fills in
     * change bits for the first two arguments before deciding whether to skip.
     */
    @Override
    public final Object m(Object obj, Object obj2, Object obj3, Object obj4) {
        w.c_2 itemScope = (w.c_2) obj;
        int index = ((Number) obj2).intValue();
        N.p_2 composer = (N.p_2) obj3;
        int intValue = ((Number) obj4).intValue();
        // Bits 2 and 4 (mask 6) describe the item scope: 4 when composer.f reports it changed, 2
        // when not; this only runs if the caller left both bits clear.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(itemScope) ? 4 : 2;
        }
        // Bits 16 and 32 (mask 48) describe the index in the same way, using composer.d on the int
        // value.
        if ((intValue & 48) == 0) {
            intValue |= composer.d(index) ? 32 : 16;
        }
        // Skip recomposition when neither the item scope nor the index changed.
        if ((intValue & 147) == 146 && composer.B()) {
            composer.O();
        } else {
            EpgRow epgRow = (EpgRow) this.items.get(index);
            composer.T(-211588387);
            // A row counts as locked only when it is flagged locked and PIN protection is on; with
            // pinEnabled false every row takes the unlocked paths in the callbacks below.
            boolean z2 = epgRow.locked && this.pinEnabled;
            ChannelWithOverrides channelWithOverrides = epgRow.channel;
            String displayName = channelWithOverrides.getDisplayName();
            ChannelEntity channelEntity = channelWithOverrides.entity;
            String logoUrl = channelEntity.getLogoUrl();
            String id = channelEntity.getId();
            String playlistId = channelEntity.getPlaylistId();
            GuideUiState guideUiState = this.uiState;
            float f = guideUiState.timeScale;
            boolean focused = Y4.k_2.a(channelEntity.getId(), this.focusedChannelId);
            e0.p_2 focusTarget = this.focusTarget;
            e0.p_2 focusTarget2 = focusTarget;
            // Only the row whose channel id passes the check against focusedChannelId receives
            // focusTarget; every other row gets null, so at most the matching row carries it.
            if (!focused) {
                focusTarget2 = null;
            }
            composer.T(2071418226);
            // The channel-click action captures the lock flag, requestPin, the row and
            // onChannelClick, so a change to any of these rebuilds it.
            boolean changed = composer.g(z2) | composer.f(this.requestPin) | composer.h(epgRow);
            X4.c_2 oneArgFunction = this.onChannelClick;
            boolean changed2 = changed | composer.f(oneArgFunction);
            Object rememberedValue = composer.K();
            if (changed2 || rememberedValue == N.l_2.a) {
                rememberedValue = new ProgramClickAction(z2, this.requestPin, epgRow, oneArgFunction);
                composer.d0(rememberedValue);
            }
            X4.a_2 function0 = (X4.a_2) rememberedValue;
            composer.p(false);
            composer.T(2071433170);
            X4.c_2 oneArgFunction2 = this.onChannelSecondaryClick;
            boolean changed3 = composer.f(oneArgFunction2) | composer.h(epgRow);
            Object rememberedValue2 = composer.K();
            if (changed3 || rememberedValue2 == N.l_2.a) {
                rememberedValue2 = new C4.ContentSelectionCallback(oneArgFunction2, 6, epgRow);
                composer.d0(rememberedValue2);
            }
            X4.a_2 function02 = (X4.a_2) rememberedValue2;
            composer.p(false);
            composer.T(2071437818);
            // The catch-up action also captures now, because its replay window and its "has ended"
            // test both depend on the current time.
            boolean changed4 = composer.h(epgRow) | composer.e(this.now) | composer.g(z2) | composer.f(this.requestPin) | composer.f(this.playCatchup);
            Object rememberedValue3 = composer.K();
            if (changed4 || rememberedValue3 == N.l_2.a) {
                rememberedValue3 = new ProgramFilterAction(epgRow, this.now, z2, this.requestPin, this.playCatchup);
                composer.d0(rememberedValue3);
            }
            X4.c_2 oneArgFunction3 = (X4.c_2) rememberedValue3;
            composer.p(false);
            composer.T(2071462745);
            // The upcoming-program action captures uiState for its scheduled-id lookup, plus both
            // program callbacks and the lock flag it chooses between.
            boolean changed5 = composer.h(guideUiState) | composer.e(this.now) | composer.f(this.onScheduledProgramClick) | composer.g(z2) | composer.f(this.onLockedProgramClick) | composer.h(epgRow) | composer.f(this.onProgramClick);
            Object rememberedValue4 = composer.K();
            if (changed5 || rememberedValue4 == N.l_2.a) {
                rememberedValue4 = new ProgramVisibilityAction(guideUiState, this.now, this.onScheduledProgramClick, z2, this.onLockedProgramClick, epgRow, this.onProgramClick);
                composer.d0(rememberedValue4);
            }
            X4.c_2 oneArgFunction4 = (X4.c_2) rememberedValue4;
            composer.p(false);
            // In ProgramRow's argument order, ProgramFilterAction fills the past-program slot and
            // ProgramVisibilityAction fills the program slot, matching their own time tests: ended
            // programs versus programs starting after now.
            ui.epg.EpgComposablesKt.ProgramRow(displayName, logoUrl, id, playlistId, epgRow.catchupAvailable, epgRow.catchupDays, epgRow.programs, this.timelineState, f, guideUiState.rangeStart, guideUiState.rangeEnd, this.now, z2, guideUiState.scheduledProgramIds, guideUiState.activeProgramIds, focusTarget2, function0, function02, this.onRowAction, oneArgFunction3, oneArgFunction4, composer, 0, 0, 0);
            composer.p(false);
        }
        return K4.A_2.a;
    }
}
