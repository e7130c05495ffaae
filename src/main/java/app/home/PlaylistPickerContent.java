/*
 * Emits UI for one position in a list into a Composer. The branch depends on whether `index` is
 * the last index of `items`. At the last index it builds a column layout node with 6 spacing and
 * start alignment holding three LoadingIndicator calls. At any other index it calls
 * ModalSideSheetHost with spacing 8 and a remembered TextMapperLambda. Each branch opens its own
 * replaceable group and closes it before returning, so that group nesting stays balanced across
 * recompositions.
 */
package app.home;

import app.functions.TwoArgFunction;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import layout.Arrangement;
import layout.ArrangementCompanion;
import layout.BoxLayout;
import layout.MeasurePolicy;
import layout.SpacedArrangement;
import ui.Alignment;
import ui.BoxKt;
import ui.Modifier;
import ui.ModifierCompanion;
import node.ComposeNodeCompanion;
import node.ComposeNodeFunctionsKt;
import node.ComposeNodeSetter;
import node.LayoutNodeFactory;
import app.billing.PlayBillingHelpers;
import app.diagnostics.CrashReportKt;
import app.functions.OneArgFunction;
import app.pin.TextMapperLambda;
import app.ui.home.HomeScreenKt;
import kotlin.Unit;
import collections.ListIndexUtils;
import Y4.Intrinsics;

import java.util.List;

public final class PlaylistPickerContent implements TwoArgFunction {
    public final int index;
    public final List items;

    public PlaylistPickerContent(int i, List list) {
        this.index = i;
        this.items = list;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The emit step is skipped only when the low two bits of the flag argument equal 2 and the
        // composer reports it may skip. In that case skipToGroupEnd reuses what was emitted before
        // and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The two branches use different group keys so that the composer keeps their content
            // apart when an item moves into or out of the last position.
            if (this.index == ListIndexUtils.lastIndex(this.items)) {
                composer.startReplaceableGroup(1210990298);
                ArrangementCompanion arrangement = Arrangement.INSTANCE;
                SpacedArrangement spacing = new SpacedArrangement(6);
                ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                MeasurePolicy measurePolicy = BoxLayout.columnMeasurePolicy(spacing, Alignment.horizontalStart, composer, 6);
                int keyHash = composer.compoundKeyHash;
                CompositionContext compositionContext = composer.getCompositionContext();
                Modifier modifier = BoxKt.materialize(composer, modifierCompanion2);
                ComposeNodeCompanion.constructor.getClass();
                LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.layoutNodeFactory;
                // startReusableNode starts the node group. A new layout node is created only while
                // inserting; otherwise the existing node is reused and updated in place by the
                // setters below.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(layoutNodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy);
                ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionContext, compositionContext);
                ComposeNodeSetter setKeyHash = ComposeNodeFunctionsKt.setCompoundKeyHash;
                // The key hash is written only when inserting or when it differs from the
                // remembered value, which avoids rewriting an unchanged node on each
                // recomposition.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, setKeyHash);
                }
                ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, modifier);
                composer.startReplaceableGroup(-61620938);
                int shimmerColor = 0;
                // Emits a fixed count of three loading indicators; `shimmerColor` is only the loop
                // counter and is not passed on.
                while (shimmerColor < 3) {
                    HomeScreenKt.LoadingIndicator(0, composer);
                    shimmerColor++;
                }
                // The three ends close, in order, the inner replaceable group, the node group
                // opened by startReusableNode and the branch group; reordering them would
                // unbalance the composer's group stack.
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1211173973);
                ArrangementCompanion arrangement2 = Arrangement.INSTANCE;
                SpacedArrangement spacing2 = PlayBillingHelpers.createAndSetFloat(8, composer, 1008903977);
                Object rememberedValue2 = composer.rememberedValue();
                // The lambda is built once on first composition and stored in the composer. Later
                // recompositions reuse the same instance, so ModalSideSheetHost sees a stable
                // argument.
                if (rememberedValue2 == ComposerCompanion.EMPTY) {
                    rememberedValue2 = new TextMapperLambda(24);
                    composer.updateRememberedValue(rememberedValue2);
                }
                OneArgFunction lambda2 = (OneArgFunction) rememberedValue2;
                // This end follows the remembered-value lookup that comes after createAndSetFloat;
                // the branch group started above is closed only after the side sheet call.
                composer.endGroup(false);
                CrashReportKt.ModalSideSheetHost(null, null, null, false, spacing2, null, null, false, lambda2, composer, 100687872, 239);
                composer.endGroup(false);
            }
        }
        return Unit.INSTANCE;
    }
}
