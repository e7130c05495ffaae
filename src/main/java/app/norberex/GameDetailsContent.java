/*
 * Renders the body of a game-details panel as composable content: a vertically scrolling column
 * with the match explanation, the reported broadcasters, one status line chosen from the ended,
 * matched and signed-in flags, and a set of action buttons. Each call reads the match and flags
 * captured at construction. Click callbacks are cached in the composer's remembered slots and
 * rebuilt only when their inputs change. Group starts and ends are paired in nesting order, so
 * whichever branch runs leaves the slot table balanced.
 */
package app.norberex;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics.ButtonComponent;
import app.graphics.ProgressIndicator;
import app.graphics.TextComposable;
import app.pin.TextMapperLambda;
import app.settings2.LazyValueProvider;

import Y4.Intrinsics;
import collections.ListUtils;
import core.Unit;
import keys.CompositeKeys;
import app.collections.persistent.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import layout.Arrangements;
import layout.ColumnMeasurePolicies;
import layout.ColumnMeasurePolicy;
import layout.HorizontalArrangement;
import layout.RowMeasurePolicies;
import layout.RowMeasurePolicy;
import layout.SpacedArrangement;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.SlotMarker;
import runtime.Slots;
import scroll.Scrolling;
import ui.Alignments;
import ui.ComposedModifier;
import ui.EmptyModifier;
import ui.Modifier;

import java.util.Collection;
import java.util.List;

/**
 * Holds the match, its display flags and the click callbacks; invoke2 turns them into UI on each
 * recomposition, using the composer and change mask it is given.
 */
public final class GameDetailsContent implements TwoArgFunction {
    public final TalbeMexMatch $match;
    public final boolean $ended;
    public final boolean $signedIn;
    public final Function0 $onChooseChannel;
    public final Function0 $onClearChoice;
    /**
     * Controls both the hold toggle button and the tune-in button offered for a held channel.
     */
    public final boolean $showHoldButton;
    public final Function0 $onToggleHoldChoice;
    /**
     * May be null; it is ignored entirely once the game has ended.
     */
    public final MatchedGameChannel $holdChoice;
    /**
     * Called with the matched channel whose button was tapped.
     */
    public final OneArgFunction $onViaCardSelected;
    /**
     * Passed to each matched channel's button label content.
     */
    public final boolean $preferNativeMlb;
    public final OneArgFunction $onChannelSelected;

    /**
     * Stores the arguments without checks; $match must be non-null by the time invoke2 runs,
     * because its fields are read without a null test.
     */
    public GameDetailsContent(TalbeMexMatch talbeMexMatch, boolean z, boolean z2, Function0 function0, Function0 function02, boolean z3, Function0 function03, MatchedGameChannel matchedGameChannel, OneArgFunction oneArgFunction, boolean z4, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3) {
        this.$match = talbeMexMatch;
        this.$ended = z;
        this.$signedIn = z2;
        this.$onChooseChannel = function0;
        this.$onClearChoice = function02;
        this.$showHoldButton = z3;
        this.$onToggleHoldChoice = function03;
        this.$holdChoice = matchedGameChannel;
        this.$onViaCardSelected = oneArgFunction;
        this.$preferNativeMlb = z4;
        this.$onChannelSelected = oneArgFunction3;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change mask equal 2 and the composer reports it may skip,
        // the previous output is kept and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // The scroll state is remembered in the composition, so the scroll position survives
            // recomposition.
            Modifier scrollModifier = Scrolling.verticalScroll(androidx.compose.foundation.layout.c_2.i(companion, 0.0F, 340, 1), Scrolling.rememberScrollState(composer));
            HorizontalArrangement startArrangement = Arrangements.START;
            // Children are stacked with 4 units of spacing and aligned to the start edge.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(new SpacedArrangement(4), Alignments.START, composer, 6);
            int currentCompositeKeyHash = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifier.materializeModifier(composer, scrollModifier);
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            // A new layout node is created only while the composer is inserting; on later passes
            // the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, setMeasurePolicy, columnMeasurePolicy);
            NodeSetter setCompositionLocalMap = NodeSetters.SET_COMPOSITION_LOCAL_MAP;
            ComposerUtils.set(composer, setCompositionLocalMap, currentCompositionLocalMap);
            NodeSetter setCompositeKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written to the node only on insert or when it differs from
            // the remembered one, avoiding a redundant update.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                CompositeKeys.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposerUtils.set(composer, setModifier, materializedModifier);
            TalbeMexMatch talbeMexMatch = this.$match;
            composer.startReplaceableGroup(2135755984);
            String matchExplanation = talbeMexMatch.matchExplanation;
            // A null explanation leaves this group empty; the same value is compared again further
            // down to decide on the clear button.
            if (matchExplanation != null) {
                TextComposable.Text(matchExplanation, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            composer.endGroup(false);
            composer.startReplaceableGroup(2135757249);
            Collection broadcasters = talbeMexMatch.broadcasters;
            // An empty collection shows nothing; otherwise the names are joined with
            // joinToString's default arguments after the prefix.
            if (!broadcasters.isEmpty()) {
                TextComposable.Text("Reported broadcasts: ".concat(ListUtils.joinToString(ListUtils.toList(broadcasters), null, null, null, null, 63)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composer, 0, 3120, 120830);
            }
            composer.endGroup(false);
            SlotMarker empty = Slots.EMPTY;
            boolean ended = this.$ended;
            List matchedChannels = talbeMexMatch.matchedChannels;
            // Exactly one status branch runs, checked in order: ended beats matched channels,
            // which beats signed-in, and the no-match text is the fallback. For example, an ended
            // game that has matched channels shows only the ended message.
            if (ended) {
                composer.startReplaceableGroup(1784213188);
                TextComposable.Text("This game has already ended. Live tune and scheduling options are unavailable.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.endGroup(false);
            } else if (!matchedChannels.isEmpty()) {
                composer.startReplaceableGroup(1784383564);
                composer.startReplaceableGroup(2135773170);
                Object rememberedValue = composer.rememberedValue();
                // The label mapper takes no inputs, so it is built once on first composition and
                // reused from the slot table afterwards.
                if (rememberedValue == empty) {
                    rememberedValue = new TextMapperLambda(21);
                    composer.updateRememberedValue(rememberedValue);
                }
                OneArgFunction channelLabel = (OneArgFunction) rememberedValue;
                composer.endGroup(false);
                // Each matched channel is turned into text by the remembered mapper before the
                // names are joined.
                TextComposable.Text("Available on: ".concat(ListUtils.joinToString(talbeMexMatch.matchedChannels, null, null, null, channelLabel, 31)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.endGroup(false);
            } else if (this.$signedIn) {
                composer.startReplaceableGroup(1784539587);
                // Signed in but with no matches yet: a spinner and a waiting message sit in a row
                // with 8 units of spacing, vertically centred.
                RowMeasurePolicy rowMeasurePolicy = RowMeasurePolicies.rowMeasurePolicy(new SpacedArrangement(8), Alignments.CENTER_VERTICALLY, composer, 54);
                int rowCompositeKeyHash = composer.compoundKeyHash;
                CompositionLocalMap rowCompositionLocalMap = composer.currentCompositionLocalMap();
                Modifier rowModifier = ComposedModifier.materializeModifier(composer, companion);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, setMeasurePolicy, rowMeasurePolicy);
                ComposerUtils.set(composer, setCompositionLocalMap, rowCompositionLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowCompositeKeyHash)) {
                    CompositeKeys.updateCompositeKeyHash(rowCompositeKeyHash, composer, rowCompositeKeyHash, setCompositeKeyHash);
                }
                ComposerUtils.set(composer, setModifier, rowModifier);
                ProgressIndicator.CircularProgress(androidx.compose.foundation.layout.c_2.m(companion, 18), 0L, 2, 0L, 0, composer, 390, 26);
                TextComposable.Text("Still matching this game to your channels\u2026", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                // Closes the row node; the next endGroup closes the replaceable group opened for
                // this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1784947888);
                TextComposable.Text("No channel in your lineup matches this game. Reminders still work.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                composer.endGroup(false);
            }
            composer.startReplaceableGroup(2135793656);
            // Choosing, clearing and per-channel buttons are offered only while the game has not
            // ended.
            if (!ended) {
                ComposableLambda chooseChannelLabel = ComposableLambdas.chooseChannelButtonLambda;
                ButtonComponent.Button(this.$onChooseChannel, null, false, null, null, null, null, null, null, chooseChannelLabel, composer, 805306368, 510);
                composer.startReplaceableGroup(2135797468);
                // The clear button depends on an exact string match against the explanation; any
                // other wording, or a null explanation, hides it.
                if (Intrinsics.areEqual(matchExplanation, "Channel chosen by you for this game")) {
                    ComposableLambda clearChoiceLabel = ComposableLambdas.clearChoiceButtonLambda;
                    ButtonComponent.Button(this.$onClearChoice, null, false, null, null, null, null, null, null, clearChoiceLabel, composer, 805306368, 510);
                }
                composer.endGroup(false);
                // One button per matched channel; an empty list adds no buttons.
                for (MatchedGameChannel matchedGameChannel : (List<MatchedGameChannel>) matchedChannels) {
                    composer.startReplaceableGroup(833643865);
                    OneArgFunction onSelected = this.$onViaCardSelected;
                    // The bitwise | makes both changed() calls run, so both inputs are recorded on
                    // every pass; the click thunk is rebuilt when either the callback or the
                    // channel differs from last time.
                    boolean changed = composer.changed(onSelected) | composer.changed(matchedGameChannel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new InvokeThunk(onSelected, matchedGameChannel, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer.endGroup(false);
                    // The label content is remembered under a fixed key and receives the channel
                    // and the native-MLB preference.
                    ButtonComponent.Button(onClick, null, false, null, null, null, null, null, null, ComposableLambdaFactory.remember(-2146640309, new ButtonLabelContent(1, matchedGameChannel, this.$preferNativeMlb), composer), composer, 805306368, 510);
                }
            }
            composer.endGroup(false);
            composer.startReplaceableGroup(2135813921);
            boolean showHoldButton = this.$showHoldButton;
            if (showHoldButton) {
                ComposableLambda holdLabel = ComposableLambdas.holdButtonLambda;
                ButtonComponent.Button(this.$onToggleHoldChoice, null, false, null, null, null, null, null, null, holdLabel, composer, 805306368, 510);
            }
            composer.endGroup(false);
            // The held channel is only offered while the game has not ended.
            MatchedGameChannel holdChoice = this.$holdChoice;
            if (holdChoice == null || ended) {
                holdChoice = null;
            }
            composer.startReplaceableGroup(2135819970);
            // With a held channel the record button is always shown, while the tune-in button also
            // needs $showHoldButton.
            if (holdChoice != null) {
                composer.startReplaceableGroup(73784039);
                composer.startReplaceableGroup(833665441);
                Object rememberedValue = composer.rememberedValue();
                // The record callback takes no inputs from this composable, so it is created once
                // and never rebuilt.
                if (rememberedValue == empty) {
                    rememberedValue = new LazyValueProvider(6);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onRecord = (Function0) rememberedValue;
                composer.endGroup(false);
                ButtonComponent.Button(onRecord, null, false, null, null, null, null, null, null, ComposableLambdas.recordButtonLambda, composer, 805306758, 506);
                composer.endGroup(false);
                composer.startReplaceableGroup(2135833716);
                if (showHoldButton) {
                    composer.startReplaceableGroup(833672606);
                    OneArgFunction onChannelSelected = this.$onChannelSelected;
                    // Same caching rule as the channel buttons: the tune-in thunk is rebuilt only
                    // when the callback or the held channel changes.
                    boolean changed = composer.changed(onChannelSelected) | composer.changed(holdChoice);
                    Object rememberedTuneIn = composer.rememberedValue();
                    if (changed || rememberedTuneIn == empty) {
                        rememberedTuneIn = new InvokeThunk(onChannelSelected, holdChoice, 1);
                        composer.updateRememberedValue(rememberedTuneIn);
                    }
                    Function0 onTuneIn = (Function0) rememberedTuneIn;
                    composer.endGroup(false);
                    ButtonComponent.Button(onTuneIn, null, false, null, null, null, null, null, null, ComposableLambdas.tuneInButtonLambda, composer, 805306368, 510);
                }
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // Closes the outer column node opened before the first child.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
