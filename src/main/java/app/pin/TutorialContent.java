/*
 * Renders the body of one of four tutorial or dialog cards, chosen by a mode fixed at construction
 * and shared through four static instances. Three modes emit a single Text. Mode 1 builds a column
 * layout node by hand, adds a themed hint and a toggle as its children, and closes the node. Every
 * branch first lets the composer skip the group when the flags allow it.
 */
package app.pin;

import androidx.compose.foundation.layout.SizeKt;

import app.billing.PlayBillingHelpers;

import app.catalog.CatalogLookup;

import app.functions.TwoArgFunction;

import app.graphics.AppTheme;

import app.graphics.ColorScheme;

import app.graphics.ColorSchemeLocal;

import app.graphics.LocalStyleKey;

import app.graphics.TextComposable;

import app.ui.util.AppHelpers;

import Y4.Intrinsics;

import app.lang.Unit;

import app.layout.Arrangement;

import app.layout.BoxLayout;

import app.layout.MeasurePolicy;

import app.layout.SpacedArrangement;

import app.layout.VerticalArrangement;

import app.node.ComposeNodeFunctionsKt;

import app.node.ComposeNodeSetter;

import app.node.LayoutNodeFactory;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.runtime.CompositionContext;

import app.text.TextStyle;

import app.ui.Alignment;

import app.ui.BoxKt;

import app.ui.Modifier;

import app.ui.ModifierCompanion;

/**
 * Titles and bodies of the tutorial, PIN and connection-limit cards, chosen by mode.
 */
public final class TutorialContent implements TwoArgFunction {

    public static final TutorialContent remoteBasics = new TutorialContent(0);
    public static final TutorialContent liveTvShortcut = new TutorialContent(1);
    public static final TutorialContent pinPrompt = new TutorialContent(2);
    public static final TutorialContent connectionLimit = new TutorialContent(3);
    public final int mode;

    public TutorialContent(int m) { mode = m; }

    /**
     * arg1 must be the Composer and arg2 the change-flags integer. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // Skips only when the low two bits equal 2 and the composer is skipping. Flags 2
                // give 2 & 3 = 2 and may skip, while flags 3 or 0 always render.
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposable.Text("Remote control basics", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            case 1: {
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Scrollable column holding the shortcut hint
                    Modifier modifier = AppHelpers.withFocusHighlight(SizeKt.widthIn(ModifierCompanion.INSTANCE, 0.0f, 440, 1), AppHelpers.rememberSearchState(composer));
                    VerticalArrangement startCell = Arrangement.top;
                    // Children are spaced 12 apart and aligned by Alignment.horizontal.
                    MeasurePolicy innerList = BoxLayout.columnMeasurePolicy(new SpacedArrangement(12), Alignment.horizontal, composer, 6);
                    // The key hash and current locals are read before startReusableNode and
                    // applied to the node below.
                    int expected = composer.compoundKeyHash;
                    CompositionContext originalModifier = composer.currentLocals();
                    Modifier measureResult = BoxKt.materialize(composer, modifier);
                    LayoutNodeFactory nodeFactory = ComposeNodeFunctionsKt.factory;
                    // The node is started before any setter runs. A new node is created while
                    // inserting, otherwise the existing one is reused, and every set call below
                    // applies to that node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.measurePolicySetter, innerList);
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.localsSetter, originalModifier);
                    ComposeNodeSetter invoke = ComposeNodeFunctionsKt.keyHashSetter;
                    // The key hash is rebound only when inserting or when the remembered value
                    // differs from it, so an unchanged hash causes no update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), expected)) {
                        PlayBillingHelpers.setAndBind(expected, composer, expected, invoke);
                    }
                    ComposerUtils.set(composer, ComposeNodeFunctionsKt.modifierSetter, measureResult);
                    // Style and color come from composition locals, so the hint follows the
                    // current AppTheme body style and the scheme's primary color.
                    TextStyle textStyle = ((AppTheme) composer.consume(LocalStyleKey.current)).bodyStyle;
                    TextComposable.Text("Live TV shortcut: Left / Right changes channels. Up / Down opens and navigates the mini guide.", null, ((ColorScheme) composer.consume(ColorSchemeLocal.current)).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
                    // Emitted after the text and before endNode, so the toggle becomes the
                    // column's second child, rendered enabled.
                    CatalogLookup.renderToggle(6, 0, composer, true);
                    // Must pair with the startReusableNode call above.
                    composer.endNode(true);
                }
                return unit;
            }
            case 2: {
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposable.Text("PIN", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Mode 3 and any unknown mode render the connection-limit text.
            default: {
                if ((((Number) arg2).intValue() & 0x3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    TextComposable.Text("Check your provider's connection limit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
        }
    }
}
