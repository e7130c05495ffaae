/*
 * Draws one of eight Compose UI fragments, picked by caseIndex: a settings dialog button (0), a
 * submit button that is enabled by non-blank text (1), an episode details column (2), a button row
 * driven by watch progress (3), a home card button (4), a list of profile buttons (5), a modal
 * side sheet (6), and a crash recovery screen for any other index. Each constructor places its
 * four arguments into the generic first to fourth slots, and invoke2 casts them back per branch,
 * so the slot order a constructor uses must match what its branch reads. Every branch first skips
 * itself when nothing changed. Otherwise it rebuilds its click handlers only when their remembered
 * keys change.
 */
package app.settings2;

import app.actions.StateAction;
import app.builders.ListBuilder;
import app.charset.StringUtils;
import Y4.Intrinsics;
import app.collections.CollectionUtils;
import app.collections.persistent.ComposableLambda;
import app.collections.persistent.ComposableLambdaKt;
import app.core.Unit;
import app.diagnostics.CrashReportKt;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics.AppTheme;
import app.graphics.ButtonColors;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.GaugeDrawer;
import app.graphics.LocalStyleKey;
import app.graphics.TextComposable;
import app.home.HomeItem;
import app.home.HomeViewModel;
import app.layout.Arrangement;
import app.layout.ArrangementCompanion;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.RowLayout;
import app.layout.RowMeasurePolicy;
import app.layout.SpacedArrangement;
import app.lineup.ActionHandler;
import app.lineup.ContentLambda;
import app.lists.Lists;
import app.navigation.ButtonComposables;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.ComposeNodeSetter;
import app.node.LayoutNodeFactory;
import app.palette.Palette;
import app.pin.ImportButtonsLambda;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionContext;
import app.runtime.CompositionLocal;
import app.runtime.MutableState;
import app.runtime.NodeUpdater;
import app.text.Strings;
import app.typeface.TextWeight;
import app.typography.TextStyle;
import app.ui.Alignment;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierMaterializer;
import app.ui.library.DispatchTask;
import app.ui.library.UiActionLambda;
import app.util.SharedHelpers;
import app.vod.PlayerComposableCache;
import app.vod.VodViewModel;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

// Composable content blocks for several screens; caseIndex selects which one is drawn.
public final class ScreenContent implements TwoArgFunction {
    /**
     * Selects the branch that invoke2 runs. The first, second and last constructors fix it at 0, 1
     * and 4. The other two constructors take it from the caller, and any value outside 0 to 6
     * draws the crash recovery screen.
     */
    public final int caseIndex;
    /**
     * Untyped argument slots shared by all branches. Each branch casts them to its own types, so a
     * slot holding the wrong type fails with ClassCastException only when invoke2 actually runs
     * that branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds branch 0. The remembered click handler is keyed on currentPin, uiState and
     * selectedLanguage. pinDialogLayout is only captured when the handler is built, so a new
     * layout state object alone does not rebuild it.
     */
    public ScreenContent(MutableState currentPin, SettingsUiState uiState, MutableState selectedLanguage, MutableState pinDialogLayout) {
        this.caseIndex = 0;
        this.second = uiState;
        this.first = currentPin;
        this.third = selectedLanguage;
        this.fourth = pinDialogLayout;
    }

    /**
     * Builds branch 1. The button reads the text in onPinEnteredState to decide whether it is
     * enabled. The handler is rebuilt only when onInstall changes; the three states are captured
     * at build time.
     */
    public ScreenContent(OneArgFunction onInstall, MutableState onPinEnteredState, MutableState pinErrorState, MutableState isChangingPinState) {
        this.caseIndex = 1;
        this.second = onInstall;
        this.first = onPinEnteredState;
        this.third = pinErrorState;
        this.fourth = isChangingPinState;
    }

    /**
     * Used for caller-chosen branches. Arguments land in permuted slots: the first parameter goes
     * to third, the second to fourth, the third to second and the fourth to first. Read the slot
     * each argument reaches, not the parameter name, to see how invoke2 uses it.
     */
    public ScreenContent(Object innerPadding, androidx.lifecycle.X_2 state, Object viewModel, MutableState categoryIndex, int i) {
        this.caseIndex = i;
        this.third = innerPadding;
        this.fourth = state;
        this.second = viewModel;
        this.first = categoryIndex;
    }

    /**
     * Also for caller-chosen branches, with a different permutation from the constructor above:
     * the first parameter goes to first, the second to third, the third to fourth and the fourth
     * to second. When adding a call, pick the constructor whose slot order matches what the target
     * branch casts.
     */
    public ScreenContent(Object placeholder, Object pendingNamespace, Object pendingDigits, Object checkingPin, int i) {
        this.caseIndex = i;
        this.first = placeholder;
        this.third = pendingNamespace;
        this.fourth = pendingDigits;
        this.second = checkingPin;
    }

    /**
     * Builds branch 4. viewModel and card key the click handler. onPlayChannel feeds both the
     * handler and the button label, and showContinueWatching is only captured by the handler.
     */
    public ScreenContent(HomeViewModel viewModel, HomeItem card, MutableState onPlayChannel, MutableState showContinueWatching) {
        this.caseIndex = 4;
        this.fourth = viewModel;
        this.second = card;
        this.first = onPlayChannel;
        this.third = showContinueWatching;
    }

    /**
     * Called with the composer and a changed-flags integer. It emits the selected branch's UI into
     * the current composition and always returns Unit. The fields are read into locals once, and
     * each branch then casts the ones it needs.
     */
    @Override
    public final Object invoke2(Object obj, Object obj2) {
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        ComposerEmpty composerEmpty = ComposerCompanion.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        switch (this.caseIndex) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the low two bits of the flags equal 2 and the composer allows skipping,
                    // no input changed since the last pass. The whole group is then skipped and
                    // the previous output stays. Every branch begins with this same check.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This replace group brackets only the remember lookup. It is closed with
                        // end(false) before the button is emitted, so the group stays balanced on
                        // every path.
                        composer.startReplaceGroup(622662542);
                        MutableState currentPin = (MutableState) first;
                        boolean changed = composer.changed(currentPin);
                        SettingsUiState uiState = (SettingsUiState) second;
                        // The changed checks are combined with a bitwise OR rather than a
                        // short-circuit OR. That way each call still runs and records its value in
                        // the slot table; skipping one would misalign the values read on the next
                        // pass.
                        boolean remember = changed | composer.changedInstance(uiState);
                        MutableState selectedLanguage = (MutableState) third;
                        boolean remember2 = remember | composer.changed(selectedLanguage);
                        Object actionHandler = composer.rememberedValue();
                        // The handler is rebuilt when any key changed, or on the first pass when
                        // the slot still holds the EMPTY marker. Otherwise the cached instance is
                        // reused, so the button keeps receiving the same onClick object.
                        if (remember2 || actionHandler == composerEmpty) {
                            MutableState pinDialogLayout = (MutableState) fourth;
                            actionHandler = new ActionHandler(uiState, currentPin, selectedLanguage, pinDialogLayout, 1);
                            composer.updateRememberedValue(actionHandler);
                        }
                        Function0 onClick = (Function0) actionHandler;
                        composer.end(false);
                        GaugeDrawer.primaryButton(onClick, null, false, null, FlowFactory.buttonColors(composer), null, null, null, null, SettingsComposables.dialogButtonContent, composer, 805306368, 494);
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState onPinEnteredState = (MutableState) first;
                        // The submit button is enabled only when the entered text has a
                        // non-whitespace character. For example, "" or "   " disables it and
                        // "1234" enables it.
                        boolean z = !StringUtils.isBlank((String) onPinEnteredState.getValue());
                        ButtonColors colors = FlowFactory.buttonColors(composer);
                        Modifier modifier = FlowFactory.buttonModifier(modifierCompanion);
                        composer.startReplaceGroup(108075146);
                        OneArgFunction onInstall = (OneArgFunction) second;
                        boolean changed = composer.changed(onInstall);
                        Object actionHandler = composer.rememberedValue();
                        // Only onInstall is a key. The three states are captured when the handler
                        // is built, and passing different state objects alone does not rebuild it.
                        if (changed || actionHandler == composerEmpty) {
                            MutableState isChangingPinState = (MutableState) fourth;
                            MutableState pinErrorState = (MutableState) third;
                            actionHandler = new ActionHandler(onInstall, onPinEnteredState, pinErrorState, isChangingPinState, 2);
                            composer.updateRememberedValue(actionHandler);
                        }
                        Function0 onClick = (Function0) actionHandler;
                        composer.end(false);
                        GaugeDrawer.primaryButton(onClick, modifier, z, null, colors, null, null, null, null, SettingsComposables.submitButtonContent, composer, 805306368, 488);
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier padded = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 14);
                        ArrangementCompanion arrangementCompanion = Arrangement.INSTANCE;
                        // Children are spaced 10 apart and placed by the default horizontal
                        // alignment. The 14 passed to the modifier call above also shapes this
                        // column.
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(10), Alignment.defaultHorizontal, composer, 6);
                        // The compound key hash and the current composition locals are read before
                        // the node starts, so they describe this call site.
                        int hash = composer.compoundKeyHash;
                        CompositionContext s = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, padded);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.constructor;
                        // Emits the column's layout node. It is created when the composer is
                        // inserting for the first time; otherwise the node already at this
                        // position is reused. The setters that follow then push the measure
                        // policy, the locals, the key hash and the modifier onto it.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setCompositionLocalMap, s);
                        ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.setCompoundKeyHash;
                        // The key hash is written only when inserting or when the remembered hash
                        // differs, which skips a redundant node update on recomposition.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            SharedHelpers.applyCompoundKey(hash, composer, hash, composeNodeSetter);
                        }
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
                        // Two groups open here. The null branch closes both itself. The episode
                        // branch closes the inner one at once and the outer one at its end. Both
                        // paths therefore leave the same depth before end(true) closes the node,
                        // and any new path must keep that balance.
                        composer.startReplaceGroup(253336318);
                        composer.startReplaceGroup(1947833146);
                        VodEpisodeEntity episode = (VodEpisodeEntity) first;
                        // With no episode selected, only the section label and a prompt line are
                        // drawn.
                        if (episode == null) {
                            TextWeight strong = TextWeight.strong;
                            long labelSize = J0_2.U(11);
                            TextComposable.text("EPISODE DETAILS", null, Palette.sectionLabel, labelSize, null, strong, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, null, composer, 200070, 0, 131026);
                            TextComposable.text("Choose an episode to see its details.", null, ((ColorScheme) composer.consume(ColorSchemeLocal.local)).mutedText, 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                            composer.end(false);
                            composer.end(false);
                        } else {
                            composer.end(false);
                            TextWeight strong = TextWeight.strong;
                            long labelSize = J0_2.U(11);
                            TextComposable.text("EPISODE DETAILS", null, Palette.sectionLabel, labelSize, null, strong, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, null, composer, 200070, 0, 131026);
                            // Combines the season and episode numbers with the "S" and " E"
                            // markers into a short code line, drawn bold in the primary color.
                            String episodeCode = Strings.concatNumbers(episode.getSeasonNum(), episode.getEpisodeNum(), "S", " E");
                            CompositionLocal colorLocal = ColorSchemeLocal.local;
                            TextComposable.text(episodeCode, null, ((ColorScheme) composer.consume(colorLocal)).primary, 0L, null, strong, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, null, composer, 196608, 0, 131034);
                            String title = episode.getTitle();
                            // A missing title falls back to a label built from "Episode " and the
                            // episode number. A present title is drawn bold at size 18.
                            TextComposable.text(title == null ? SharedHelpers.prefixed(episode.getEpisodeNum(), "Episode ") : title, null, 0L,
                                    J0_2.U(18), null, strong, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer,
                                    199680, 3120, 120790);
                            long mutedText = ((ColorScheme) composer.consume(colorLocal)).mutedText;
                            long subtitleSize = J0_2.U(13);
                            // The subtitle is the string in the third slot, drawn in the muted
                            // color at size 13.
                            TextComposable.text((String) third, null, mutedText, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                                    null, null, composer, 3072, 3120, 120818);
                            // Collects the optional facts. Each one is added only when the entity
                            // has it, so the joined line can have zero to three parts.
                            ListBuilder details = Lists.newBuilder();
                            Number duration = episode.getDuration();
                            if (duration != null) {
                                // Duration is truncated by intValue. For example, a Double of 45.9
                                // gives "45 min".
                                details.add(duration.intValue() + " min");
                            }
                            Number rating = episode.getRating();
                            if (rating != null) {
                                // The rating uses one decimal place in the default locale. For
                                // example, 8 gives "Rating 8.0" and 7.26 gives "Rating 7.3"; in
                                // locales with a decimal comma the separator changes.
                                details.add("Rating "
                                        .concat(String.format("%.1f",
                                        Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1))));
                            }
                            String releaseDate = episode.getReleaseDate();
                            Unit plotShown = null;
                            if (releaseDate != null) {
                                // Blank release dates are dropped instead of adding an empty part.
                                if (StringUtils.isBlank(releaseDate)) {
                                    releaseDate = null;
                                }
                                if (releaseDate != null) {
                                    details.add(releaseDate);
                                }
                            }
                            // Parts are joined with "  |  ". For example, a duration of 45 and a
                            // rating of 8 give "45 min  |  Rating 8.0". With no parts the result
                            // is empty and the line is skipped below.
                            String detailLine = CollectionUtils.joinToString(Lists.build(details), "  |  ", null, null, null, 62);
                            // Each conditional text sits in its own replace group. Showing or
                            // hiding it then does not shift the remembered slots of the siblings
                            // after it.
                            composer.startReplaceGroup(1947867865);
                            if (!StringUtils.isBlank(detailLine)) {
                                TextComposable.text(detailLine, null, ((ColorScheme) composer.consume(colorLocal)).mutedText, J0_2.U(12), null, null, null, 0L, null, null, 0L,
                                        0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                            }
                            composer.end(false);
                            String plot = episode.getPlot();
                            // A blank plot is treated the same as no plot.
                            if (plot == null || StringUtils.isBlank(plot)) {
                                plot = null;
                            }
                            composer.startReplaceGroup(1947873041);
                            if (plot != null) {
                                TextComposable.text(plot, null, 0L, J0_2.U(14), null, null, null, 0L, null, null, 0L, 2, false, 10,
                                        0, null, null, composer, 3072, 3120, 120822);
                                // plotShown only marks that the plot was drawn. It decides whether
                                // the fallback description below appears.
                                plotShown = unit;
                            }
                            composer.end(false);
                            composer.startReplaceGroup(1947871857);
                            if (plotShown == null) {
                                TextComposable.text("No episode description is available.", null, ((ColorScheme) composer.consume(colorLocal)).mutedText, J0_2.U(14),
                                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0,
                                        131058);
                            }
                            composer.end(false);
                            // Progress chooses the status line. A completed entry shows "Watched",
                            // an unfinished one shows its percentage, and a null one shows
                            // nothing.
                            WatchProgressEntity progress = (WatchProgressEntity) fourth;
                            if (progress != null && progress.isCompleted()) {
                                composer.startReplaceGroup(1947882020);
                                TextComposable.text("Watched", null, ((ColorScheme) composer.consume(colorLocal)).primary, 0L, null, null, null, 0L, null, null, 0L,
                                        0, false, 0, 0, null, null, composer, 6, 0, 131066);
                                composer.end(false);
                            } else if (progress != null) {
                                composer.startReplaceGroup(1947884969);
                                // The int cast drops the fraction. For example, 42.7 gives "42%
                                // watched" and 99.9 gives "99% watched".
                                TextComposable.text((int) progress.getProgressPercent() + "% watched", null, ((ColorScheme) composer.consume(colorLocal)).primary, 0L,
                                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                                        131066);
                                composer.end(false);
                            } else {
                                // An empty group keeps the group sequence the same shape when
                                // there is no progress entry.
                                composer.startReplaceGroup(254993112);
                                composer.end(false);
                            }
                            composer.startReplaceGroup(1947888698);
                            // The full-row button with the episode resume content appears only
                            // when progress exists and is not completed. Its click runs the
                            // Function0 held in the second slot.
                            if (progress != null && !progress.isCompleted()) {
                                Modifier fullWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
                                ComposableLambda resumeContent = PlayerComposableCache.episodeResumeLambda;
                                GaugeDrawer.tonalButton((Function0) second, fullWidth, false, null, null, null, null, null, null, resumeContent, composer, 805306416,
                                        508);
                            }
                            composer.end(false);
                            composer.end(false);
                        }
                        // Closes the column node started above.
                        composer.end(true);
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ArrangementCompanion arrangementCompanion2 = Arrangement.INSTANCE;
                        // The row spaces its buttons 8 apart and uses the default vertical
                        // alignment.
                        RowMeasurePolicy j = RowLayout.measurePolicy(new SpacedArrangement(8), Alignment.defaultVertical, composer, 6);
                        int hash3 = composer.compoundKeyHash;
                        CompositionContext s3 = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        LayoutNodeFactory layoutNodeFactory2 = ComposeNodeFunctionsKt.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, j);
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setCompositionLocalMap, s3);
                        ComposeNodeSetter composeNodeSetter2 = ComposeNodeFunctionsKt.setCompoundKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash3)) {
                            SharedHelpers.applyCompoundKey(hash3, composer, hash3, composeNodeSetter2);
                        }
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
                        composer.startReplaceGroup(1326030537);
                        MutableState mutableState = (MutableState) first;
                        WatchProgressEntity progress = (WatchProgressEntity) third;
                        // The first button is drawn only when progress exists and is not
                        // completed. Without progress, only the second button remains.
                        if (progress != null && !progress.isCompleted()) {
                            composer.startReplaceGroup(1326033401);
                            VodViewModel viewModel = (VodViewModel) fourth;
                            boolean changedViewModel = composer.changedInstance(viewModel);
                            VodEpisodeEntity episode = (VodEpisodeEntity) second;
                            // The DispatchTask is rebuilt when the view model instance, the
                            // episode or the shared state changes.
                            boolean remember2 = changedViewModel | composer.changed(episode) | composer.changed(mutableState);
                            Object dispatchTask = composer.rememberedValue();
                            if (remember2 || dispatchTask == composerEmpty) {
                                dispatchTask = new DispatchTask(7, mutableState, viewModel, episode);
                                composer.updateRememberedValue(dispatchTask);
                            }
                            Function0 onResume = (Function0) dispatchTask;
                            composer.end(false);
                            GaugeDrawer.secondaryButton(onResume, null, false, null, null, null, null, null, null, PlayerComposableCache.controlLambda1, composer, 805306368, 510);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1326040864);
                        // The second button is always drawn. Its StateAction is keyed only on the
                        // shared state that the first button's task also receives.
                        boolean i3 = composer.changed(mutableState);
                        Object stateAction = composer.rememberedValue();
                        if (i3 || stateAction == composerEmpty) {
                            stateAction = new StateAction(mutableState, 19);
                            composer.updateRememberedValue(stateAction);
                        }
                        Function0 onClose = (Function0) stateAction;
                        composer.end(false);
                        GaugeDrawer.secondaryButton(onClose, null, false, null, null, null, null, null, null, PlayerComposableCache.controlLambda2, composer, 805306368, 510);
                        // Closes the row node started above.
                        composer.end(true);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1594727253);
                        HomeViewModel viewModel = (HomeViewModel) fourth;
                        boolean changedViewModel = composer.changedInstance(viewModel);
                        HomeItem card = (HomeItem) second;
                        boolean f2 = changedViewModel | composer.changed(card);
                        Object actionHandler = composer.rememberedValue();
                        MutableState mutableState2 = (MutableState) first;
                        if (f2 || actionHandler == composerEmpty) {
                            MutableState showContinueWatching = (MutableState) third;
                            // The handler captures the view model, the card and both states. The
                            // label lambda below reads only the first state.
                            actionHandler = new ActionHandler(viewModel, mutableState2, card, showContinueWatching, 12);
                            composer.updateRememberedValue(actionHandler);
                        }
                        Function0 onClick = (Function0) actionHandler;
                        composer.end(false);
                        GaugeDrawer.secondaryButton(onClick, null, false, null, null, null, null, null, null,
                                ComposableLambdaKt.composableLambda(-1415249624, new ImportButtonsLambda(mutableState2, 1), composer), composer, 805306368, 510);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column uses top arrangement with no extra spacing between buttons.
                        ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.defaultHorizontal, composer, 0);
                        int hash4 = composer.compoundKeyHash;
                        CompositionContext s4 = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, modifierCompanion);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        LayoutNodeFactory layoutNodeFactory3 = ComposeNodeFunctionsKt.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNodeFactory3);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setCompositionLocalMap, s4);
                        ComposeNodeSetter composeNodeSetter3 = ComposeNodeFunctionsKt.setCompoundKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash4)) {
                            SharedHelpers.applyCompoundKey(hash4, composer, hash4, composeNodeSetter3);
                        }
                        NodeUpdater.set(composer, ComposeNodeFunctionsKt.setModifier, materialized);
                        ArrayList list = (ArrayList) third;
                        // An empty profile list shows a hint instead of buttons.
                        if (list.isEmpty()) {
                            composer.startReplaceGroup(1757752168);
                            TextComposable.text("Add another kids profile first.", null, 0L, 0L, null, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1757856855);
                            // Draws one button per profile, in list order. Each iteration opens
                            // its own group, so each remembered handler stays tied to its position
                            // in the list.
                            for (ProfileEntity profileEntity : (ArrayList<ProfileEntity>) list) {
                                composer.startReplaceGroup(-2018521067);
                                HomeViewModel viewModel = (HomeViewModel) fourth;
                                // The keys are the view model instance, this profile and the
                                // current profile. The dialog state from the first slot is only
                                // captured.
                                boolean f3 = composer.changedInstance(viewModel) | composer.changed(profileEntity);
                                ProfileEntity currentProfile = (ProfileEntity) second;
                                boolean remember = f3 | composer.changed(currentProfile);
                                Object actionHandler = composer.rememberedValue();
                                if (remember || actionHandler == composerEmpty) {
                                    MutableState dialogState = (MutableState) first;
                                    actionHandler = new ActionHandler(viewModel, profileEntity, currentProfile, dialogState, 14);
                                    composer.updateRememberedValue(actionHandler);
                                }
                                Function0 onClick = (Function0) actionHandler;
                                composer.end(false);
                                GaugeDrawer.secondaryButton(onClick, null, false, null, null, null, null, null, null,
                                        ComposableLambdaKt.composableLambda(690025762, new ContentLambda(14, profileEntity), composer), composer, 805306368, 510);
                            }
                            composer.end(false);
                        }
                        composer.end(true);
                    }
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ArrangementCompanion arrangementCompanion = Arrangement.INSTANCE;
                        SpacedArrangement spacedAligned = new SpacedArrangement(8);
                        // The remembered content lambda is keyed on all four inputs. Its arguments
                        // go to a UiActionLambda along with the state, the callback, the view
                        // model and the map.
                        composer.startReplaceGroup(-969982400);
                        MutableState state = (MutableState) first;
                        boolean changedState = composer.changed(state);
                        OneArgFunction callback = (OneArgFunction) third;
                        boolean f4 = changedState | composer.changed(callback);
                        Map map = (Map) fourth;
                        // The map and the view model are compared by instance through
                        // changedInstance. The state and the callback are compared by equality
                        // through changed.
                        boolean remember = f4 | composer.changedInstance(map);
                        HomeViewModel viewModel = (HomeViewModel) second;
                        boolean remember2 = remember | composer.changedInstance(viewModel);
                        Object action = composer.rememberedValue();
                        if (remember2 || action == composerEmpty) {
                            action = new UiActionLambda(state, callback, viewModel, map, 13);
                            composer.updateRememberedValue(action);
                        }
                        OneArgFunction content = (OneArgFunction) action;
                        composer.end(false);
                        // The remembered lambda becomes the sheet's content, and the spaced
                        // arrangement sets its child spacing. The other arguments keep their
                        // defaults.
                        CrashReportKt.ModalSideSheetHost(null, null, null, false, spacedAligned, null, null, false, content, composer, 24576, 239);
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Recovery layout: the 28 passed to the modifier call and the 16-unit
                        // spacing between children shape this column.
                        Modifier padded = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 28);
                        ArrangementCompanion arrangementCompanion3 = Arrangement.INSTANCE;
                        ColumnMeasurePolicy measurePolicy2 = ColumnLayout.measurePolicy(new SpacedArrangement(16), Alignment.defaultHorizontal, composer, 6);
                        int hash5 = composer.compoundKeyHash;
                        CompositionContext s5 = composer.currentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, padded);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        LayoutNodeFactory layoutNodeFactory4 = ComposeNodeFunctionsKt.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNodeFactory4);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter composeNodeSetter4 = ComposeNodeFunctionsKt.setMeasurePolicy;
                        NodeUpdater.set(composer, composeNodeSetter4, measurePolicy2);
                        ComposeNodeSetter composeNodeSetter5 = ComposeNodeFunctionsKt.setCompositionLocalMap;
                        NodeUpdater.set(composer, composeNodeSetter5, s5);
                        ComposeNodeSetter composeNodeSetter6 = ComposeNodeFunctionsKt.setCompoundKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash5)) {
                            SharedHelpers.applyCompoundKey(hash5, composer, hash5, composeNodeSetter6);
                        }
                        ComposeNodeSetter composeNodeSetter7 = ComposeNodeFunctionsKt.setModifier;
                        NodeUpdater.set(composer, composeNodeSetter7, materialized);
                        CompositionLocal styleLocal = LocalStyleKey.local;
                        // The headline uses the theme's headline style, read from the style
                        // composition local.
                        TextComposable.text("Surge Player recovered from a crash", null, 0L, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(styleLocal)).headlineStyle, composer, 6, 0, 65534);
                        CompositionLocal colorLocal = ColorSchemeLocal.local;
                        TextComposable.text("Your sources, credentials, and preferences are still saved. Open Settings safely, view the captured report, or retry Home.",
                                null, ((ColorScheme) composer.consume(colorLocal)).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131066);
                        TextStyle reportStyle = ((AppTheme) composer.consume(styleLocal)).bodyStyle;
                        long reportColor = ((ColorScheme) composer.consume(colorLocal)).highlight;
                        // Shows the report text from the first slot in the highlight color with
                        // the body style.
                        TextComposable.text((String) first, null, reportColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, reportStyle,
                                composer, 0, 0, 65530);
                        // A row holds the three actions, spaced 12 apart. It reuses the node
                        // factory and setters already fetched for the column.
                        RowMeasurePolicy a2 = RowLayout.measurePolicy(new SpacedArrangement(12), Alignment.defaultVertical, composer, 6);
                        int hash6 = composer.compoundKeyHash;
                        CompositionContext s6 = composer.currentCompositionLocalMap();
                        Modifier rowModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(layoutNodeFactory4);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, composeNodeSetter4, a2);
                        NodeUpdater.set(composer, composeNodeSetter5, s6);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash6)) {
                            SharedHelpers.applyCompoundKey(hash6, composer, hash6, composeNodeSetter6);
                        }
                        NodeUpdater.set(composer, composeNodeSetter7, rowModifier);
                        ComposableLambda settingsContent = ButtonComposables.settingsButtonLambda;
                        // Three buttons in order, running the Function0s in the third, fourth and
                        // second slots. Each one is labelled by its shared composable lambda.
                        GaugeDrawer.primaryButton((Function0) third, null, false, null, null, null, null, null, null, settingsContent, composer, 805306368, 510);
                        ComposableLambda diagnosticsContent = ButtonComposables.diagnosticsButtonLambda;
                        GaugeDrawer.primaryButton((Function0) fourth, null, false, null, null, null, null, null, null, diagnosticsContent, composer, 805306368, 510);
                        ComposableLambda retryContent = ButtonComposables.retryButtonLambda;
                        GaugeDrawer.primaryButton((Function0) second, null, false, null, null, null, null, null, null, retryContent, composer, 805306368, 510);
                        // The two end(true) calls close the row and then the column, matching the
                        // two reusable nodes started above.
                        composer.end(true);
                        composer.end(true);
                    }
                    return unit;
                }
        }
    }
}
