/*
 * Draws the dialog for searching one source and adding a channel, in one of two modes chosen by
 * kind. Any kind other than 0 draws a surface with the theme's large shape and launches a focus
 * effect once. The surface's content is a second instance of this class with kind 0 and the same
 * captured values. Kind 0 lays out a column: a title naming the source, help text, the query
 * field, one status line, a weighted results list and the Apply button. Three focus requesters
 * (query, results, Apply) are handed to the field, the keyboard done action, the list content and
 * the button, so focus can move between these areas.
 */
package app.lineup;

import app.ui.library.UiActionLambda;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.collections.persistent.ComposableLambda;
import composable.ComposableLambdas;

import focus.FocusRequester;

import app.functions.Function0;
import functions.Function1;
import functions.Function2;

import app.pin.TextFieldKt;

import Y4.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import layout.Arrangement;
import layout.ColumnKt;
import layout.MeasurePolicy;
import layout.SpacedArrangement;
import layout.VerticalArrangement;

import lazylist.LazyColumnKt;

import app.graphics.AppTheme;
import app.graphics.ButtonComponent;
import material.ProgressIndicators;
import material.ShapeLocals;
import material.Surfaces;
import app.graphics.TextComposable;
import material.ThemeShapes;
import material.TypographyLocals;

import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import app.textinput2.FocusManager;

import ranges.RangesKt;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerHelpers;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.EmptyValue;

import shape.Shape;

import text.StringsKt;

import textinput.KeyboardActions;
import app.settings.KeyboardOptions;

import ui.Alignment;
import ui.ComposedModifiers;
import ui.Modifier;
import ui.ModifierCompanion;

import util.SharedHelpers;

public final class ChannelSearchContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 draws the dialog body itself, and any other value wraps that
     * body in a surface and starts the focus effect.
     */
    public final int kind;
    public final String sourceName;
    public final FocusManager focusManager;
    public final List results;
    public final FocusRequester queryFocusRequester;
    public final String query;
    public final Function1 onQueryChange;
    public final boolean loading;
    public final Function1 onChannelSelected;
    public final Map selection;
    public final Function0 onApply;
    public final FocusRequester applyFocusRequester;
    public final FocusRequester resultsFocusRequester;

    /**
     * kind is the last parameter so that the wrapping branch can rebuild the body by passing the
     * same captured values with 0.
     */
    public ChannelSearchContent(String sourceName, FocusManager focusManager, List results,
            FocusRequester queryFocusRequester, String query, Function1 onQueryChange, boolean loading,
            Function1 onChannelSelected, Map selection, Function0 onApply, FocusRequester applyFocusRequester,
            FocusRequester resultsFocusRequester, int kind) {
        this.kind = kind;
        this.sourceName = sourceName;
        this.focusManager = focusManager;
        this.results = results;
        this.queryFocusRequester = queryFocusRequester;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.loading = loading;
        this.onChannelSelected = onChannelSelected;
        this.selection = selection;
        this.onApply = onApply;
        this.applyFocusRequester = applyFocusRequester;
        this.resultsFocusRequester = resultsFocusRequester;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        FocusRequester queryFocusRequester = this.queryFocusRequester;
        EmptyValue empty = ComposerCompanion.Empty;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // When the low two bits of the flags equal 2 (for example 6 & 3 = 2) and the
                    // composer reports it may skip, the whole group is skipped and nothing is
                    // drawn again.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        // Full width, height limited through heightIn with 460, and 20 of padding
                        // on all sides around the column.
                        Modifier columnModifier = PaddingKt.padding(SizeKt.heightIn(SizeKt.fillMaxWidth(modifierCompanion,
                                1.0F), 0.0F, 460, 1), 20);
                        VerticalArrangement verticalArrangement = Arrangement.Top;
                        // Children sit 8 apart and are aligned to the start edge.
                        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8),
                                Alignment.Start, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifiers.materialize(composer, columnModifier);
                        NodeFactory factory = NodeSetters.CONSTRUCTOR;
                        // Column node: create or reuse it, then apply policy, locals, key hash and modifier
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelpers.update(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
                        ComposerHelpers.update(composer, NodeSetters.SET_COMPOSITION_LOCALS, localMap);
                        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, so an unchanged node gets no redundant update.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            SharedHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposerHelpers.update(composer, NodeSetters.SET_MODIFIER, materialized);
                        // For a source named "Sports" this gives "Add channel to Sports".
                        String title = "Add channel to " + sourceName;
                        CompositionLocal localTypography = TypographyLocals.LOCAL_TYPOGRAPHY;
                        TextComposable.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, ((AppTheme) composer.consume(localTypography)).titleStyle, composer, 0, 0, 65534);
                        TextComposable.text("Search the selected source. Confirm the feed you want; nothing is saved until Apply lineup.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((AppTheme) composer.consume(localTypography)).bodyStyle, composer, 6, 0, 65534);
                        KeyboardOptions keyboardOptions = new KeyboardOptions(0, 7, null, 119);
                        // The done action is remembered and built again only when the focus
                        // manager changes, when a different results list instance arrives, or when
                        // nothing has been stored yet.
                        composer.startReplaceableGroup(116520508);
                        FocusManager focusManager = this.focusManager;
                        boolean focusManagerChanged = composer.changed(focusManager);
                        List results = this.results;
                        boolean doneInvalid = focusManagerChanged | composer.changedInstance(results);
                        Object doneAction = composer.rememberedValue();
                        FocusRequester applyFocusRequester = this.applyFocusRequester;
                        FocusRequester resultsFocusRequester = this.resultsFocusRequester;
                        if (doneInvalid || doneAction == empty) {
                            // The done action captures the focus manager, the current results and
                            // both the results and Apply requesters, so it reads the results list
                            // that was current when it was built.
                            doneAction = new KeyboardDoneAction(focusManager, results, resultsFocusRequester,
                                    applyFocusRequester, 0);
                            composer.updateRememberedValue(doneAction);
                        }
                        Function1 onDone = (Function1) doneAction;
                        composer.endGroup(false);
                        // Only the first slot of KeyboardActions is filled; the other actions keep
                        // their defaults.
                        KeyboardActions keyboardActions = new KeyboardActions(onDone, null, null, 62);
                        Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(
                                SizeKt.fillMaxWidth(modifierCompanion, 1.0F), queryFocusRequester);
                        ComposableLambda queryLabel = LineupComposables.queryLabel;
                        String query = this.query;
                        // The field is controlled: it shows query and reports each edit through
                        // onQueryChange, and the parent must pass the new text back for it to
                        // appear.
                        TextFieldKt.TextField(query, onQueryChange, fieldModifier, false, false, true, queryLabel, null,
                                null, false, null, keyboardOptions, keyboardActions, true, null, null, composer, 1769472,
                                3120, 51096);
                        TextComposable.text("Press OK to type. Up to 100 visible, non-adult results.", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((AppTheme) composer.consume(localTypography)).bodyStyle, composer, 6, 0, 65534);
                        // Exactly one status state is chosen: loading wins first, then a query
                        // whose trimmed length is under 2 (for example " a " trims to "a", length
                        // 1), then the results check.
                        if (loading) {
                            composer.startReplaceableGroup(116532894);
                            ProgressIndicators.loadingIndicator(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 0L, 0L, 0,
                                    0.0F, composer, 6);
                            composer.endGroup(false);
                        } else if (StringsKt.trim(query).toString().length() < 2) {
                            composer.startReplaceableGroup(116536049);
                            TextComposable.text("Enter at least two letters.", null, 0L, 0L, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                            composer.endGroup(false);
                        } else {
                            // An empty result list for a valid query shows the "no channels"
                            // message; a non-empty list shows nothing here because the list below
                            // draws the rows.
                            if (results.isEmpty()) {
                                composer.startReplaceableGroup(116538623);
                                TextComposable.text("No visible channels found in this source.", null, 0L, 0L, null,
                                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                                        131070);
                            } else {
                                // A non-empty list still opens a group, under its own key, so that
                                // the single endGroup after this if/else closes whichever branch
                                // ran.
                                composer.startReplaceableGroup(-682222892);
                            }
                            composer.endGroup(false);
                        }
                        // The weight is the constant 1.0, so this check always passes.
                        if (!(1.0F > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // Weight 1 lets the list take the column height left over between the text
                        // above it and the Apply button.
                        LayoutWeightElement weightElement = new LayoutWeightElement(
                                RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), false);
                        // The list content lambda is rebuilt when the results instance, the
                        // selection callback or the selection map changes, so rows always reflect
                        // the latest selection.
                        composer.startReplaceableGroup(116542682);
                        boolean resultsChanged = composer.changedInstance(results);
                        Function1 onChannelSelected = this.onChannelSelected;
                        boolean callbackChanged = resultsChanged | composer.changed(onChannelSelected);
                        Map selection = this.selection;
                        boolean listInvalid = callbackChanged | composer.changedInstance(selection);
                        Object listContent = composer.rememberedValue();
                        if (listInvalid || listContent == empty) {
                            // UiActionLambda receives kind 3 together with the results, the
                            // callback, the results requester and the selection map.
                            listContent = new UiActionLambda(results, onChannelSelected, resultsFocusRequester,
                                    selection, 3);
                            composer.updateRememberedValue(listContent);
                        }
                        Function1 content = (Function1) listContent;
                        composer.endGroup(false);
                        LazyColumnKt.lazyColumn(weightElement, null, null, false, null, null, null, false, content,
                                composer, 0, 254);
                        Modifier applyModifier = FocusRequesterModifierKt.focusRequester(modifierCompanion,
                                applyFocusRequester);
                        ComposableLambda applyLabel = LineupComposables.applyLabel;
                        // Apply calls onApply and can receive focus through applyFocusRequester,
                        // the same requester the keyboard done action was given.
                        ButtonComponent.button(onApply, applyModifier, false, null, null, null, null, null, null,
                                applyLabel, composer, 805306368, 508);
                        // Closes the reusable Column node opened by startReusableNode above; it
                        // must match that call or the composer's group stack goes out of balance.
                        composer.endGroup(true);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The surface uses the large shape read from the current theme shapes.
                        Shape shape = ((ThemeShapes) composer.consume(ShapeLocals.LOCAL_SHAPES)).large;
                        FocusRequester applyFocusRequester = this.applyFocusRequester;
                        FocusRequester resultsFocusRequester = this.resultsFocusRequester;
                        // The content lambda is remembered under a fixed key and wraps a kind 0
                        // copy, so the body recomposes with the values captured by this wrapper.
                        Surfaces.surface(null, shape, 0L, 0L, 0.0F, 0.0F, null,
                                ComposableLambdas.rememberLambda(-866182091, new ChannelSearchContent(sourceName,
                                        this.focusManager, this.results, queryFocusRequester, query, onQueryChange,
                                        loading, onChannelSelected, this.selection, onApply, applyFocusRequester,
                                        resultsFocusRequester, 0), composer),
                                composer, 12582912, 125);
                        // The effect block is stored only when nothing has been remembered yet, so
                        // the same block object is reused on later recompositions.
                        composer.startReplaceableGroup(1370928163);
                        Object effect = composer.rememberedValue();
                        if (effect == empty) {
                            effect = new FocusRequestEffect(queryFocusRequester, null);
                            composer.updateRememberedValue(effect);
                        }
                        Function2 effectBlock = (Function2) effect;
                        composer.endGroup(false);
                        // Keyed on the constant Unit, the effect starts once when the wrapper
                        // enters composition and does not restart when it recomposes.
                        ComposerHelpers.launchedEffect(composer, effectBlock, unit);
                    }
                    return unit;
                }
        }
    }
}
