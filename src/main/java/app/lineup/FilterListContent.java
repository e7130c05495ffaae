/*
 * Renders one item of a lazily built list for the lineup screen and picks its content by classId.
 * The item with classId 0 reads a String group name from the list and draws a selectable chip,
 * marked selected when it equals the state's selectedGroup. Any other classId reads a ChannelMatch
 * and draws a full-width row. In both branches a click action is built from the view model and the
 * item, and that action is reused through the composer unless its inputs change.
 */
package app.lineup;

import app.ui.library.MessageContent;

import app.settings2.Defaults;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FilterListContent extends Lambda implements Function4 {
    /**
     * Selects the branch in invoke. Only 0 is distinct, and every other value takes the
     * ChannelMatch branch.
     */
    public final int classId;
    /**
     * Its elements must be String when classId is 0 and ChannelMatch otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public final List $input$iv;
    public final LineupViewModel $viewModel;
    /**
     * Its ChannelListState is read for selectedGroup in the chip branch, and the state is passed
     * into MatchSelectAction in the row branch.
     */
    public final N.b0_2 $uiState;

    /**
     * super(4) declares the arity that matches the four-argument invoke.
     */
    public FilterListContent(List list, LineupViewModel lineupViewModel, N.b0_2 mutableState, int i) {
        super(4);
        this.classId = i;
        this.$input$iv = list;
        this.$viewModel = lineupViewModel;
        this.$uiState = mutableState;
    }

    // classId 0 renders a group chip, any other value a channel match row.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                {
                    w.c_2 items = (w.c_2) obj;
                    int i = ((Number) obj2).intValue();
                    N.p_2 composer = (N.p_2) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int dirty;
                    // Worked example of the dirty bits: if i2 is 128 and both f and d return
                    // false, dirty becomes 2|128 = 130, then 130|16 = 146, and 146 & 0x93 = 146,
                    // so the skip check reaches B.
                    if ((i2 & 6) == 0) {
                        dirty = (composer.f(items) ? 4 : 2) | i2;
                    } else {
                        dirty = i2;
                    }
                    // Skip recomposition when nothing changed and the composer allows skipping.
                    if ((((i2 & 0x30) == 0 ? dirty | (composer.d(i) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                        composer.O();
                    } else {
                        // The index i must lie within the list's bounds, or get throws
                        // IndexOutOfBoundsException.
                        String category = (String) this.$input$iv.get(i);
                        composer.T(1387818520);
                        // areEqual is null-safe, so a null selectedGroup simply leaves every chip
                        // unselected.
                        boolean selected = Intrinsics.areEqual(((ChannelListState) this.$uiState.getValue()).selectedGroup, category);
                        composer.T(-232324709);
                        LineupViewModel lineupViewModel = this.$viewModel;
                        // The non-short-circuit | makes both h and f run on every pass, so neither
                        // check is skipped.
                        boolean zH = composer.h(lineupViewModel) | composer.f(category);
                        Object objK = composer.K();
                        // A new GroupSelectAction is built only when zH is true or K returned the
                        // marker N.l_2.a; otherwise the object from K is reused as the click
                        // handler.
                        if (zH || objK == N.l_2.a) {
                            objK = new GroupSelectAction(lineupViewModel, 0, category);
                            composer.d0(objK);
                        }
                        Function0 onClick = (Function0) objK;
                        // Each T call in this branch is closed by a p(false), the inner one here
                        // and the outer one after drawing, so the calls must stay balanced.
                        composer.p(false);
                        K.N_2.a(selected, onClick, V.c_2.b(960362775, new MessageContent(category, 2), composer), Defaults.itemModifier(Z.l_2.a), false, null, null, null,
                                null, null, null, null, composer, 384, 0);
                        composer.p(false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    w.c_2 items = (w.c_2) obj;
                    int i = ((Number) obj2).intValue();
                    N.p_2 composer = (N.p_2) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int dirty;
                    if ((i2 & 6) == 0) {
                        dirty = (composer.f(items) ? 4 : 2) | i2;
                    } else {
                        dirty = i2;
                    }
                    // Skip recomposition when nothing changed and the composer allows skipping.
                    if ((((i2 & 0x30) == 0 ? dirty | (composer.d(i) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                        composer.O();
                    } else {
                        // The same bounds rule applies here, and the element must be a
                        // ChannelMatch.
                        ChannelMatch channelMatch = (ChannelMatch) this.$input$iv.get(i);
                        composer.T(1388639152);
                        composer.T(-232299825);
                        LineupViewModel lineupViewModel = this.$viewModel;
                        // The row action is rebuilt when either the view model or this match
                        // reports a change through h.
                        boolean zH = composer.h(lineupViewModel) | composer.h(channelMatch);
                        Object objK = composer.K();
                        if (zH || objK == N.l_2.a) {
                            objK = new MatchSelectAction(lineupViewModel, channelMatch, this.$uiState, 2);
                            composer.d0(objK);
                        }
                        Function0 onClick = (Function0) objK;
                        composer.p(false);
                        // The row's content is a MatchRowContent with id 0 that wraps the same
                        // channelMatch as the click action.
                        K.L0_2.g(onClick, Defaults.itemModifier(androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0F)), false, null, null,
                                null, null, null, null, V.c_2.b(-1546678686, new MatchRowContent(0, channelMatch), composer), composer, 805306368, 508);
                        composer.p(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
