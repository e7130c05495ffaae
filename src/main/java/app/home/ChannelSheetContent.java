/*
 * Supplies the content of a modal side sheet as a two-argument Compose function taking a Composer
 * and change flags. On each run it either skips, or builds a sheet with 8-unit spacing whose body
 * is a ChannelRowContent held by remember. The groups state, selection state, live-state map, view
 * model, scope and content function are captured once and handed unchanged to that row content.
 * The kind field only picks which row-content variant is built and which group key guards its
 * remembered slot.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.components.ModalSideSheetKt;
import app.settings.ArrangementCompanion;
import app.settings.ArrangementSpec;
import app.settings.SpacedArrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

public final class ChannelSheetContent implements Function2 {
    /**
     * Zero builds row-content variant 0; the default branch catches every other value and builds
     * variant 1.
     */
    public final int kind;
    public final MutableState groupsState;
    public final Map liveStates;
    public final HomeViewModel owner;
    public final CoroutineScope scope;
    public final Function1 contentFactory;
    public final MutableState selectionState;

    /**
     * Parameters arrive in a different order from the fields: the selection state comes third, the
     * function fourth, the scope fifth and the map sixth.
     */
    public ChannelSheetContent(int i, MutableState groupsState, MutableState selectionState, Function1 oneArgFunction, CoroutineScope coroutineScope, Map map, HomeViewModel homeViewModel) {
        this.kind = i;
        this.groupsState = groupsState;
        this.liveStates = map;
        this.owner = homeViewModel;
        this.scope = coroutineScope;
        this.contentFactory = oneArgFunction;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches return this Unit value; invoke yields no other result.
        Unit rowSpacing = Unit.INSTANCE;
        Object $empty = Composer.Companion.getEmpty();
        Function1 oneArgFunction = this.contentFactory;
        CoroutineScope coroutineScope = this.scope;
        Map map = this.liveStates;
        switch (this.kind) {
            case 0:
                Composer $composer2 = (Composer) obj;
                // When the flag test holds and the composer reports it may skip, the sheet keeps
                // what it showed last time and nothing below runs.
                if ((((Number) obj2).intValue() & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    ArrangementSpec arrangement = ArrangementCompanion.INSTANCE;
                    SpacedArrangement spacing = new SpacedArrangement(8);
                    $composer2.startReplaceableGroup(-970155643);
                    // Plain | rather than || makes every changed or changedInstance call run, so
                    // each input is recorded in the composer on every pass; short-circuiting would
                    // stop recording after the first input seen as changed.
                    boolean invalid$iv = $composer2.changed(this.groupsState) | $composer2.changedInstance(map) | $composer2.changedInstance(this.owner) | $composer2.changedInstance(coroutineScope) | $composer2.changed(oneArgFunction);
                    Object it$iv = $composer2.rememberedValue();
                    // A new row content is made only if a tracked input changed or nothing has
                    // been remembered yet (the empty marker); otherwise the same instance is
                    // reused, so the sheet receives a stable body across recompositions.
                    if (invalid$iv || it$iv == $empty) {
                        it$iv = new ChannelRowContent(0, this.groupsState, this.selectionState, oneArgFunction, coroutineScope, map, this.owner);
                        $composer2.updateRememberedValue(it$iv);
                    }
                    // The start and end calls must stay paired around the remembered block, or the
                    // composer's group structure no longer lines up on the next pass.
                    $composer2.endReplaceableGroup();
                    // Only the spacing and the remembered body are supplied; the nulls, false
                    // values and the two trailing integers are passed exactly as given.
                    ModalSideSheetKt.ModalSideSheet(null, null, null, false, spacing, null, null, false, (Function1) it$iv, $composer2, 24576, 239);
                }
                return rowSpacing;
            default:
                Composer $composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                } else {
                    ArrangementSpec arrangement2 = ArrangementCompanion.INSTANCE;
                    SpacedArrangement spacing2 = new SpacedArrangement(8);
                    // Mirrors the first branch except for the variant number and its own group
                    // key, which keeps the two branches' remembered values in separate slots.
                    $composer3.startReplaceableGroup(-970109739);
                    boolean invalid$iv2 = $composer3.changed(this.groupsState) | $composer3.changedInstance(map) | $composer3.changedInstance(this.owner) | $composer3.changedInstance(coroutineScope) | $composer3.changed(oneArgFunction);
                    Object it$iv2 = $composer3.rememberedValue();
                    if (invalid$iv2 || it$iv2 == $empty) {
                        it$iv2 = new ChannelRowContent(1, this.groupsState, this.selectionState, oneArgFunction, coroutineScope, map, this.owner);
                        $composer3.updateRememberedValue(it$iv2);
                    }
                    $composer3.endReplaceableGroup();
                    ModalSideSheetKt.ModalSideSheet(null, null, null, false, spacing2, null, null, false, (Function1) it$iv2, $composer3, 24576, 239);
                }
                return rowSpacing;
        }
    }
}
