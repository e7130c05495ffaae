/*
 * Builds a Jetpack Compose diagnostics screen, the focus-aware cards, buttons and text it is made
 * from, and some list and view-model-owner helpers. DiagnosticsScreen collects the view model's
 * state flow and two other flows, and builds a player summary with buildPlayerInfo. It then lays
 * out a title, the section cards, a report card, an export and back button row, and optional
 * export-result and error cards. FocusableButton, FocusableCard and SelectableText share one
 * pattern: a remembered focus flag and ScrollStateHolder, a remembered FocusLambda built from
 * them, and a highlight border drawn only while the flag is true. Every composable follows the
 * Compose changed-bit protocol: it compares its arguments, skips when all are unchanged, and
 * registers a restart lambda that replays the call. LazyList, beyondBoundsModifier,
 * ProvideEntryOwners and ProvideSaveableState wire list state and owners, and shareSupportLog
 * sends a file through a share chooser.
 */
package app.pin;

import A4.LibrarySettingsContent;
import A4.MessageContent;

import B.CornerShapeKt;

import B4.RestartLambda;

import C.HashCombiner;
import C.ItemProviderLambda;
import C.ProvidersRestartLambda;
import C.ViewModelRestartLambda;

import C4.ScreenContent;

import D4.ActionRunner;
import D4.TaskCallback;

import E4.FocusLambda;
import E4.ScreenContentLambda;
import E4.ScreenLambda2;
import E4.SettingsContent;

import E5.ItemProviderFactory;

import G4.ScreenActionLambda;

import H0.TextStyleHolder;

import I5.DbQueryUtil;

import K.AppTheme;
import K.ButtonComponent;
import K.CardColors;
import K.ColorScheme;
import K.ColorSchemeLocal;
import K.HeaderContent;
import K.LocalStyleKey;
import K.PropertyReference;
import K.TextComposable;

import K4.Unit;

import M0.ColorConstants;

import N.AnimatedValue;
import N.Composer;
import N.ComposerCompanion;
import N.ComposerEmpty;
import N.ComposerUtils;
import N.CompositionLocal;
import N.CompositionLocalMap;
import N.ContentStateHolder;
import N.DerivedValue;
import N.LongSink;
import N.MutableState;
import N.ProvidedValue;
import N.ScopeUpdateRecord;

import T0.LayoutDirection;

import V.ComposableLambda;
import V.ComposeUtils;

import W.ListState;

import X4.Function0;
import X4.OneArgFunction;
import X4.TwoArgFunction;

import Y0.PlayBillingHelpers;

import Y3.SyncStateKt;

import Y4.ClassRefs;
import Y4.Intrinsics;

import Z.Alignment;
import Z.BoxKt;
import Z.HorizontalAlignment;
import Z.Modifier;
import Z.ModifierCompanion;
import Z.VerticalAlignment;

import app.ui.util.AppHelpers;

import a5.ScrollContainers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlayer;

import e5.ValueProperty;

import app.graphics2.ColorKt;
import app.graphics2.GraphicsHost;

import app.charset.StringUtils;
import app.charset.TextChecks;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Date;

import app.player.PlayerManager;

import o5.AppScope;

import app.flow2.BackoffPolicy;

import s.BeyondBoundsInfo;
import s.FlingBehavior;
import s.Orientation;

import app.util2.ComposeSupport;

import ui.epg.LazyLayouts;

import t1.LifecycleOwnerLocals;

import app.diagnostics.ButtonLabels;
import app.diagnostics.ButtonRestartLambda;
import app.diagnostics.DiagnosticsUiState;
import app.diagnostics.ReportCardContent;
import app.diagnostics.ReportCardRestart;
import app.diagnostics.SectionLambda;
import app.diagnostics.SupportReportManager;
import app.diagnostics.ViewModelLambda;
import app.diagnostics.VodTabsHolder;

import v.Arrangement;
import v.ArrangementSpec;
import v.BoxLayout;
import v.BoxPolicy;
import v.ColumnArrangement;
import v.ColumnMeasurePolicy;
import v.ContentPadding;
import v.HorizontalArrangement;
import v.MeasurePolicy;
import v.SpacedArrangement;
import v.Spacer;
import v.VerticalArrangement;
import v.WeightModifiers;

import v1.ViewModelOwnerLocals;

import w.ChannelHolder;
import w.ItemScope;
import w.ListBeyondBoundsState;
import w.ListMeasureLambda;
import w.ListRestartLambda;
import w.ListScrollSemantics;

import w0.GraphicsContext;

import x1.ItemKey;

import y.BeyondBoundsModifier;
import y.BeyondBoundsState;
import y.ScrollSemantics;

import y0.ComposeNodeCompanion;
import y0.ComposeNodeFunctionsKt;
import y0.ComposeNodeSetter;
import y0.LayoutNodeFactory;

import y1.StateHolderViewModel;

import z.ScrollStateHolder;

import app.textinput2.CompositionLocals;

/**
 * Abstract only as a holder; every member is a public static method.
 */
public abstract class DiagnosticsScreenKt {

    /** Clickable card that draws a highlight border while it holds focus. */
    public static final void FocusableButton(Function0 onClick, Modifier modifier, ComposableLambda content, Composer composer, int changed, int defaults) {
        // The restart group key identifies this call site in the slot table. The matching
        // endRestartGroup at the bottom returns a record only when the body read state that can
        // invalidate this scope on its own.
        composer.startRestartGroup(-1707353186);
        int dirty;
        // Each parameter owns a three-bit slot above bit 0: onClick uses bits 1-3, modifier bits
        // 4-6 and content bits 7-9. When the caller left a slot at 0, the composer is asked: 4
        // means changed and 2 means the same. A slot the caller already filled is kept as is.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 1 of defaults means the caller omitted modifier. Its slot is then filled with 0x30
        // so it is never compared, and ModifierCompanion.instance replaces it once the body runs.
        int modifierDefault = defaults & 2;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 0x93 picks bit 0, which forces recomposition, and the low bit of each of the three
        // slots. 146 (0x92) means every slot reports "same" and nothing forces a run. Example: a
        // new onClick instance stores 4 in slot 0, so (dirty & 0x93) becomes 0x90 and the body
        // runs.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion base = ModifierCompanion.instance;
            if (modifierDefault != 0) {
                currentModifier = base;
            }
            // The focus flag starts false and survives recomposition. The replace group brackets
            // the two remembered slots so their positions stay fixed between compositions.
            composer.startReplaceGroup(919461194);
            Object focusedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (focusedValue == empty) {
                focusedValue = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.structural);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focused = (MutableState) focusedValue;
            // The holder is created once. Its identity is part of the listener key below, so
            // keeping it stable stops the focus listener being rebuilt on every recomposition.
            Object requesterValue = HashCombiner.nextRemembered(composer, false, 919463412);
            if (requesterValue == empty) {
                requesterValue = new ScrollStateHolder();
                composer.updateRememberedValue(requesterValue);
            }
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) requesterValue;
            composer.endGroup(false);
            // Reuses the remembered coroutine-scope holder, or creates and attaches one on the
            // first composition. The focus listener therefore receives the same AppScope each time
            // and is not rebuilt because of it.
            Object scopeValue = composer.rememberedValue();
            AppScope appScope = ((ContentStateHolder) (scopeValue == empty ? PlayBillingHelpers.createAndAttach(ComposerUtils.createCoroutineScope(composer), composer) : scopeValue)).scope;
            // The border is chained only while focused is true; otherwise the bare base modifier
            // is appended, so a focus change swaps just this element. The border has width 4 and
            // corner radius 8.
            Modifier boxModifier = androidx.compose.foundation.relocation.a_2.a(currentModifier, scrollStateHolder)
                    .then(((Boolean) focused.getValue()).booleanValue() ? DbQueryUtil.border(base, 4, ColorKt.color(4294956544L), CornerShapeKt.rounded(8)) : base);
            // Emits one layout node with top-start alignment. The node is created or reused, and
            // its measure policy, composition locals, key hash and modifier are set in the same
            // order as in the other node emissions in this class. endGroup(true) at the end of the
            // branch closes the node.
            GraphicsContext boxPolicy = BoxPolicy.forAlignment(Alignment.topStart, false);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = BoxKt.materialize(composer, boxModifier);
            ComposeNodeCompanion.instance.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.setNodeProperty(composer, ComposeNodeFunctionsKt.setMeasurePolicy, boxPolicy);
            ComposerUtils.setNodeProperty(composer, ComposeNodeFunctionsKt.setLocalMap, localMap);
            ComposeNodeSetter setKeyHash = ComposeNodeFunctionsKt.setKeyHash;
            // The key hash is written only when the node is new or the stored hash differs, which
            // avoids a redundant property update on each recomposition.
            if (composer.inserting || !Intrinsics.valuesEqual(composer.rememberedValue(), keyHash)) {
                PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUtils.setNodeProperty(composer, ComposeNodeFunctionsKt.setModifier, materialized);
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.e(base, 1.0F);
            composer.startReplaceGroup(187735523);
            // The listener is rebuilt only when the scope or the holder identity changes. The
            // focused state is left out of the key because the MutableState object never changes,
            // only its value.
            boolean listenerInvalid = composer.changedInstance(appScope) | composer.changedInstance(scrollStateHolder);
            Object listenerValue = composer.rememberedValue();
            if (listenerInvalid || listenerValue == empty) {
                listenerValue = new FocusLambda(appScope, focused, scrollStateHolder, 1);
                composer.updateRememberedValue(listenerValue);
            }
            OneArgFunction oneArgFunction = (OneArgFunction) listenerValue;
            composer.endGroup(false);
            // Flags for clickableCard: dirty & 0xe forwards onClick's slot unchanged, and
            // 0x30000000 marks slot 9, the remembered content lambda, as static. The defaults mask
            // 508 (0x1FC) sets bits 2 to 8, so the seven arguments between the modifier and the
            // content take their defaults.
            ButtonComponent.clickableCard(onClick, androidx.compose.ui.focus.a_2.c(fillWidth, oneArgFunction), false, null, null, null, null, null, null,
                    ComposeUtils.remember(-1197644056, new SectionLambda(content, 0), composer), composer, dirty & 0xe | 0x30000000, 508);
            composer.endGroup(true);
        }
        // A non-null record means this scope can be recomposed alone. The restart lambda replays
        // the call with the resolved modifier and the original changed and defaults masks.
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope = new ButtonRestartLambda(onClick, currentModifier, content, changed, defaults, 0);
        }
    }

    /**
     * Renders the whole diagnostics screen for the given view model and player manager. onBack is
     * handed straight to the back button; the two other arguments feed the effects, sections and
     * action runners.
     */
    public static final void DiagnosticsScreen(SupportReportManager viewModel, PlayerManager playerManager, Function0 onBack, Composer composer, int changed) {
        Intrinsics.checkParameter("onBack", onBack);
        composer.startRestartGroup(-277312802);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(playerManager) ? 32 : 16;
        }
        // dirtyAll adds onBack's slot (bits 7-9). Further down, the back-button call shifts those
        // bits down into slot 0.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onBack) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // collectAsState turns each flow into composable state, so a new emission recomposes
            // this function. uiState feeds every section except Current Activity, which uses state
            // and error.
            MutableState uiState = ComposerUtils.collectAsState(viewModel.uiStateFlow, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            BackoffPolicy searchState = AppHelpers.rememberSearchState(composer);
            MutableState state = ComposerUtils.collectAsState(SyncStateKt.readOnlyState, composer);
            MutableState error = ComposerUtils.collectAsState(VodTabsHolder.moviesTabFlow, composer);
            // playerInfo is recomputed on every recomposition and is not remembered, so the player
            // is queried each time. The effect below is keyed on the resulting text, not on the
            // player.
            String playerInfo = buildPlayerInfo(playerManager);
            composer.startReplaceGroup(1615666391);
            // The effect lambda is rebuilt when either the summary text or the view model instance
            // changes, so it always captures the current pair.
            boolean infoChanged = composer.changed(playerInfo) | composer.changedInstance(viewModel);
            Object g = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (infoChanged || g == empty) {
                g = new ViewModelLambda(null, playerInfo, viewModel);
                composer.updateRememberedValue(g);
            }
            TwoArgFunction twoArgFunction = (TwoArgFunction) g;
            composer.endGroup(false);
            // The effect is keyed on playerInfo, so it is tied to the summary text and not to the
            // recomposition count.
            ComposerUtils.launchedEffect(composer, twoArgFunction, playerInfo);
            ModifierCompanion modifier = ModifierCompanion.instance;
            // The outer layout's modifier is decorated with searchState through
            // withFocusHighlight.
            Modifier modifierWithFocusHighlight = AppHelpers.withFocusHighlight(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.c, 24), searchState);
            ArrangementSpec arrangement = Arrangement.top;
            // Children are spaced 16 apart and start-aligned. The 6 passed to the policy helper
            // marks its first argument as static.
            MeasurePolicy measurePolicy = BoxLayout.measurePolicy(new SpacedArrangement(16), Alignment.start, composer, 6);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = BoxKt.materialize(composer, modifierWithFocusHighlight);
            ComposeNodeCompanion.instance.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            // The setters are held in locals because the button-row node below reuses them.
            ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.setMeasurePolicy;
            ComposerUtils.setNodeProperty(composer, composeNodeSetter, measurePolicy);
            ComposeNodeSetter localMapSetter = ComposeNodeFunctionsKt.setLocalMap;
            ComposerUtils.setNodeProperty(composer, localMapSetter, localMap);
            ComposeNodeSetter composeNodeSetter2 = ComposeNodeFunctionsKt.setKeyHash;
            if (composer.inserting || !Intrinsics.valuesEqual(composer.rememberedValue(), keyHash)) {
                PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, composeNodeSetter2);
            }
            ComposeNodeSetter composeNodeSetter3 = ComposeNodeFunctionsKt.setModifier;
            ComposerUtils.setNodeProperty(composer, composeNodeSetter3, materialized);
            CompositionLocal styleLocal = LocalStyleKey.local;
            // The defaults mask 65534 (0xFFFE) sets bits 1-15, so only the text at index 0 and the
            // headlineMedium style after those slots are taken from this call. The changed value 6
            // marks the literal title as static.
            TextComposable.text("Diagnostics", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((AppTheme) composer.consume(styleLocal)).headlineMedium, composer, 6, 0, 65534);
            // The replace group wraps the optional summary card, so the following groups keep
            // their slot positions whether or not the card is shown. A blank summary skips the
            // card.
            composer.startReplaceGroup(-467172951);
            if (!StringUtils.isBlank(playerInfo)) {
                // 390 (0x186) marks the modifier slot (6) and the content slot (0x180) as static.
                // Only the colors slot stays 0 and is compared inside FocusableCard.
                FocusableCard(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), ButtonComponent.cardColors(((ColorScheme) composer.consume(ColorSchemeLocal.local)).primaryContainer, composer, 0),
                        ComposeUtils.remember(-1790718476, new MessageContent(playerInfo, 10), composer), composer, 390);
            }
            composer.endGroup(false);
            // Each literal-titled section passes 54 (0x36): title slot 6 and content slot 0x30 are
            // both static, because the title is a constant and the content lambda is remembered.
            // The trailing integers 2 and 14-18 are what distinguish otherwise identical content
            // classes.
            SectionCard("Current Activity", ComposeUtils.remember(799979695, new SettingsContent(state, error, 2), composer), composer, 54);
            SectionCard("Device", ComposeUtils.remember(-734230120, new LibrarySettingsContent(uiState, 14), composer), composer, 54);
            SectionCard("Application", ComposeUtils.remember(27651191, new LibrarySettingsContent(uiState, 15), composer), composer, 54);
            SectionCard("Database", ComposeUtils.remember(789532502, new LibrarySettingsContent(uiState, 16), composer), composer, 54);
            SectionCard("Memory", ComposeUtils.remember(1551413813, new LibrarySettingsContent(uiState, 17), composer), composer, 54);
            // This title is built from the decoder list size, so it can change between
            // compositions. The value 48 therefore leaves the title slot at 0 for SectionCard to
            // compare, and marks only the lambda static.
            SectionCard(HashCombiner.concat("Video Decoders (", ")", ((DiagnosticsUiState) uiState.getValue()).videoDecoders.size()),
                    ComposeUtils.remember(-1981672172, new LibrarySettingsContent(uiState, 18), composer), composer, 48);
            String str = ((DiagnosticsUiState) uiState.getValue()).reportText;
            boolean z = ((DiagnosticsUiState) uiState.getValue()).diagnosticsLoading;
            composer.startReplaceGroup(-467088851);
            // The report action is rebuilt when the view model or the summary changes, so the
            // runner always captures the current playerInfo.
            boolean reportInvalid = composer.changedInstance(viewModel) | composer.changed(playerInfo);
            Object objG6 = composer.rememberedValue();
            if (reportInvalid || objG6 == empty) {
                objG6 = new ActionRunner(18, viewModel, playerInfo);
                composer.updateRememberedValue(objG6);
            }
            Function0 function0 = (Function0) objG6;
            composer.endGroup(false);
            // 0 leaves every slot uncertain, so ReportCard itself compares the text, the loading
            // flag and the action.
            ReportCard(str, z, function0, composer, 0);
            // The value 8 sizes both the spacer under the report card and the gap between the two
            // buttons.
            float f = 8;
            Spacer.render(composer, androidx.compose.foundation.layout.c_2.g(modifier, f));
            Modifier modifierE = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            // The second layout node holds the export and back buttons, spaced 8 apart. It reuses
            // the node factory and setters captured for the outer node.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnArrangement.measurePolicy(new SpacedArrangement(f), Alignment.top, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = BoxKt.materialize(composer, modifierE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.setNodeProperty(composer, composeNodeSetter, columnMeasurePolicy);
            ComposerUtils.setNodeProperty(composer, localMapSetter, rowLocalMap);
            if (composer.inserting || !Intrinsics.valuesEqual(composer.rememberedValue(), rowKeyHash)) {
                PlayBillingHelpers.setAndBind(rowKeyHash, composer, rowKeyHash, composeNodeSetter2);
            }
            ComposerUtils.setNodeProperty(composer, composeNodeSetter3, rowMaterialized);
            composer.startReplaceGroup(-1867408494);
            // The export action is keyed only on the playerManager and viewModel identities; it
            // does not read playerInfo.
            boolean exportInvalid = composer.changedInstance(playerManager) | composer.changedInstance(viewModel);
            Object objG7 = composer.rememberedValue();
            if (exportInvalid || objG7 == empty) {
                objG7 = new ActionRunner(playerManager, 19, viewModel);
                composer.updateRememberedValue(objG7);
            }
            Function0 function02 = (Function0) objG7;
            composer.endGroup(false);
            // Weight 1 on each button splits the row width equally between them. 384 (0x180) marks
            // the static label lambda, while the export action's slot stays 0 and is compared.
            FocusableButton(function02, WeightModifiers.weight(modifier, 1.0F), ButtonLabels.exportLabel, composer, 384, 0);
            // dirtyAll >> 6 & 0xe moves onBack's slot (bits 7-9) into slot 0, where
            // FocusableButton reads onClick. Example: a changed onBack stored as 256 here becomes
            // 4, so the button recomposes. 0x180 again marks the label as static.
            FocusableButton(onBack, WeightModifiers.weight(modifier, 1.0F), ButtonLabels.backLabel, composer, dirtyAll >> 6 & 0xe | 0x180, 0);
            // Closes the button row node; the export-result and error cards that follow belong to
            // the outer node.
            composer.endGroup(true);
            String str2 = ((DiagnosticsUiState) uiState.getValue()).exportResult;
            composer.startReplaceGroup(-467063484);
            if (str2 != null) {
                // A result beginning with "Export failed" is drawn as small error-coloured text.
                // Its mask 65530 (0xFFFA) clears bit 2, so the colour argument is used. Any other
                // result gets a full-width card whose content also receives the context and the
                // view model.
                if (TextChecks.startsWith(str2, "Export failed", false)) {
                    composer.startReplaceGroup(-2054594975);
                    TextStyleHolder errorStyle = ((AppTheme) composer.consume(styleLocal)).bodySmall;
                    long errorColor = ((ColorScheme) composer.consume(ColorSchemeLocal.local)).error;
                    TextComposable.text(str2, null, errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0,
                            65530);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-2054431884);
                    // 196614 (0x30006) marks the modifier slot and slot 5, the remembered content,
                    // as static. The defaults value 30 (0b11110) defaults indexes 1 to 4.
                    ButtonComponent.card(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), null, null, null, null,
                            ComposeUtils.remember(525607164, new ScreenContentLambda(str2, context, viewModel, 2), composer), composer, 196614, 30);
                    composer.endGroup(false);
                }
            }
            composer.endGroup(false);
            // errorMessage is checked independently of exportResult, so both cards can appear at
            // once.
            String str3 = ((DiagnosticsUiState) uiState.getValue()).errorMessage;
            composer.startReplaceGroup(-467022111);
            if (str3 != null) {
                // The defaults value 26 (0b11010) leaves index 2 explicit, so the errorContainer
                // colours apply while indexes 1, 3 and 4 take their defaults.
                ButtonComponent.card(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F), null, ButtonComponent.cardColors(((ColorScheme) composer.consume(ColorSchemeLocal.local)).errorContainer, composer, 0),
                        null, null, ComposeUtils.remember(57084929, new ScreenContent(str3, 4, viewModel), composer), composer, 196614, 26);
            }
            composer.endGroup(false);
            // Closes the outer layout node; every replace group opened after it has already been
            // closed.
            composer.endGroup(true);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Replays DiagnosticsScreen with the same three arguments and the original changed
            // mask.
            scopeUpdateRecord.updateScope = new RestartLambda(viewModel, playerManager, onBack, changed, 10);
        }
    }

    /**
     * Draws small body text that gets a width-2, radius-4 border while it holds focus. It uses the
     * same remembered focus flag, holder and scope pattern as FocusableButton, but builds
     * FocusLambda with the final argument 2.
     */
    public static final void SelectableText(String str, Composer composer, int changed) {
        composer.startRestartGroup(816779739);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single parameter, mask 3 covers bit 0 and str's low bit. The value 2 means the
        // text is unchanged and nothing forces a run.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1707995700);
            Object focusedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (focusedValue == empty) {
                focusedValue = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.structural);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState state2 = (MutableState) focusedValue;
            Object objG = HashCombiner.nextRemembered(composer, false, 1707997918);
            if (objG == empty) {
                objG = new ScrollStateHolder();
                composer.updateRememberedValue(objG);
            }
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) objG;
            composer.endGroup(false);
            Object scopeValue = composer.rememberedValue();
            AppScope appScope = ((ContentStateHolder) (scopeValue == empty ? PlayBillingHelpers.createAndAttach(ComposerUtils.createCoroutineScope(composer), composer) : scopeValue)).scope;
            TextStyleHolder textStyle = ((AppTheme) composer.consume(LocalStyleKey.local)).bodySmall;
            Modifier modifier = ModifierCompanion.instance;
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            // Also used as the bottom padding.
            float borderWidth = 2;
            Modifier modifierA = androidx.compose.foundation.relocation.a_2.a(androidx.compose.foundation.layout.a_2.o(fillWidth, 8,
                    0.0F, 0.0F, borderWidth, 6), scrollStateHolder);
            composer.startReplaceGroup(1708010722);
            boolean listenerInvalid = composer.changedInstance(appScope) | composer.changedInstance(scrollStateHolder);
            Object objG2 = composer.rememberedValue();
            if (listenerInvalid || objG2 == empty) {
                // The listener is rebuilt only when the scope or holder identity changes, as in
                // FocusableButton.
                objG2 = new FocusLambda(appScope, state2, scrollStateHolder, 2);
                composer.updateRememberedValue(objG2);
            }
            OneArgFunction oneArgFunction = (OneArgFunction) objG2;
            composer.endGroup(false);
            // The focus listener is chained before the conditional border. The mask 65532 (0xFFFC)
            // keeps only the text and the modifier explicit, plus the bodySmall style, and dirty &
            // 0xe forwards str's slot.
            TextComposable.text(str,
                    androidx.compose.foundation.e_2.b(androidx.compose.ui.focus.a_2.c(modifierA, oneArgFunction)
                    .then(((Boolean) state2.getValue()).booleanValue() ? DbQueryUtil.border(modifier, borderWidth, ColorKt.color(4294956544L), CornerShapeKt.rounded(4)) : modifier),
                    false, 3), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, dirty & 0xe, 0,
                    65532);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // TaskCallback replays this composable with the same text and changed mask; the
            // trailing 3 is fixed for this call site.
            scopeUpdateRecord.updateScope = new TaskCallback(str, changed, 3);
        }
    }

    /** Card that draws a highlight border while it holds focus. */
    public static final void FocusableCard(Modifier modifier, CardColors colors, ComposableLambda composableLambda, Composer composer, int changed) {
        // The three slots are the modifier (bits 1-3), the colors (bits 4-6) and the content (bits
        // 7-9). The modifier is compared with changed() rather than by instance.
        composer.startRestartGroup(-1413654784);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(colors) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(composableLambda) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            composer.startReplaceGroup(1207218530);
            Object focusedValue = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (focusedValue == empty) {
                focusedValue = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.structural);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState state2 = (MutableState) focusedValue;
            Object objG = HashCombiner.nextRemembered(composer, false, 1207220748);
            if (objG == empty) {
                objG = new ScrollStateHolder();
                composer.updateRememberedValue(objG);
            }
            ScrollStateHolder scrollStateHolder = (ScrollStateHolder) objG;
            composer.endGroup(false);
            Object scopeValue = composer.rememberedValue();
            AppScope appScope = ((ContentStateHolder) (scopeValue == empty ? PlayBillingHelpers.createAndAttach(ComposerUtils.createCoroutineScope(composer), composer) : scopeValue)).scope;
            // Wraps the caller's modifier first, so the focus listener and the optional border are
            // layered on top of whatever the caller supplied.
            Modifier modifierA = androidx.compose.foundation.relocation.a_2.a(modifier, scrollStateHolder);
            composer.startReplaceGroup(1207228624);
            boolean listenerInvalid = composer.changedInstance(appScope) | composer.changedInstance(scrollStateHolder);
            Object objG2 = composer.rememberedValue();
            if (listenerInvalid || objG2 == empty) {
                objG2 = new FocusLambda(appScope, state2, scrollStateHolder, 3);
                composer.updateRememberedValue(objG2);
            }
            OneArgFunction oneArgFunction = (OneArgFunction) objG2;
            composer.endGroup(false);
            Modifier modifierC = androidx.compose.ui.focus.a_2.c(modifierA, oneArgFunction);
            // The border has width 3 and corner radius 12 here, against 4/8 for the button and 2/4
            // for the text.
            boolean zBooleanValue = (Boolean) state2.getValue();
            Modifier modifier2 = ModifierCompanion.instance;
            // dirty << 3 & 0x380 moves the colors slot (bits 4-6) into the card's third slot;
            // example: a changed colour stored as 32 becomes 256. 0x30000 marks the remembered
            // content as static, and 26 defaults indexes 1, 3 and 4.
            ButtonComponent.card(androidx.compose.foundation.e_2.b(modifierC.then(zBooleanValue
                    ? DbQueryUtil.border(modifier2, 3, ColorKt.color(4294956544L), CornerShapeKt.rounded(12)) : modifier2), false, 3), null, colors, null, null,
                    ComposeUtils.remember(-1581641650, new SectionLambda(composableLambda, 1), composer), composer, dirty << 3 & 0x380 | 0x30000, 26);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Replays FocusableCard with the same modifier, colours, content and changed mask.
            scopeUpdateRecord.updateScope = new RestartLambda(modifier, colors, composableLambda, changed);
        }
    }

    /**
     * Shows the report text, the loading flag and an action in a full-width card with
     * surfaceVariant colours. The body is delegated to ReportCardContent, together with a search
     * state, a coroutine scope and a remembered boolean.
     */
    public static final void ReportCard(String str, boolean z, Function0 function0, Composer composer, int changed) {
        composer.startRestartGroup(468660633);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(z) ? 32 : 16;
        }
        // The action's slot is merged only inside the skip test and is not kept in dirty, because
        // no call below forwards the masks.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(function0) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each ReportCard remembers its own search state, separate from the one
            // DiagnosticsScreen remembers.
            BackoffPolicy searchState = AppHelpers.rememberSearchState(composer);
            Object scopeValue = composer.rememberedValue();
            ComposerEmpty emptyObject = ComposerCompanion.empty;
            AppScope appScope = ((ContentStateHolder) (scopeValue == emptyObject ? PlayBillingHelpers.createAndAttach(ComposerUtils.createCoroutineScope(composer), composer) : scopeValue)).scope;
            composer.startReplaceGroup(-737105778);
            // A boolean state starting false, remembered across recompositions and handed to
            // ReportCardContent; how it is used is decided there.
            Object objG2 = composer.rememberedValue();
            if (objG2 == emptyObject) {
                objG2 = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.structural);
                composer.updateRememberedValue(objG2);
            }
            MutableState state2 = (MutableState) objG2;
            composer.endGroup(false);
            // 196614 marks the modifier and content slots as static, and 26 lets the card take the
            // surfaceVariant colours while the other optional slots default.
            ButtonComponent.card(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.instance, 1.0F), null, ButtonComponent.cardColors(((ColorScheme) composer.consume(ColorSchemeLocal.local)).surfaceVariant, composer, 0),
                    null, null, ComposeUtils.remember(1315650187, new ReportCardContent(function0, z, str, searchState, appScope, state2), composer), composer, 196614, 26);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope = new ReportCardRestart(str, z, function0, changed, 0);
        }
    }

    /**
     * Draws a label and a value as two texts in one layout with spaceBetween arrangement, the
     * label in onSurfaceVariant colour.
     */
    public static final void LabeledValue(String str, String str2, Composer composer, int changed) {
        composer.startRestartGroup(-993341346);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyAll = (changed & 0x30) == 0 ? dirty | (composer.changed(str2) ? 32 : 16) : dirty;
        // Mask 0x13 covers bit 0 plus the low bits of str (bit 1) and str2 (bit 4); 18 means both
        // are unchanged.
        if ((dirtyAll & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierM = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.instance, 1.0F),
                    0.0F, 1, 1);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnArrangement.measurePolicy(Arrangement.spaceBetween, Alignment.top, composer, 6);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = BoxKt.materialize(composer, modifierM);
            ComposeNodeCompanion.instance.getClass();
            LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.setNodeProperty(composer, ComposeNodeFunctionsKt.setMeasurePolicy, columnMeasurePolicy);
            ComposerUtils.setNodeProperty(composer, ComposeNodeFunctionsKt.setLocalMap, localMap);
            ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.setKeyHash;
            if (composer.inserting || !Intrinsics.valuesEqual(composer.rememberedValue(), keyHash)) {
                PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, composeNodeSetter);
            }
            ComposerUtils.setNodeProperty(composer, ComposeNodeFunctionsKt.setModifier, materialized);
            CompositionLocal styleLocal = LocalStyleKey.local;
            TextStyleHolder labelStyle = ((AppTheme) composer.consume(styleLocal)).bodyMedium;
            // The mask 65530 keeps the text and colour explicit, and dirtyAll & 0xe forwards the
            // label's slot.
            TextComposable.text(str, null, ((ColorScheme) composer.consume(ColorSchemeLocal.local)).onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, dirtyAll & 0xe, 0, 65530);
            // dirtyAll >> 3 & 0xe moves str2's slot (bits 4-6) into slot 0; example: a changed
            // value stored as 32 becomes 4. The mask 65534 keeps only the text, so the default
            // colour applies.
            TextComposable.text(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(styleLocal)).bodyMedium,
                    composer, dirtyAll >> 3 & 0xe, 0, 65534);
            composer.endGroup(true);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // Replays LabeledValue with both strings; the 7 is fixed for this call site.
            scopeUpdateRecord.updateScope = new ScreenActionLambda(changed, 7, str, str2);
        }
    }

    /**
     * Assembles a lazy list: a derived item provider, scroll semantics, a remembered measure
     * lambda, beyond-bounds handling and a scrolling container, all passed to LazyLayouts.layout.
     * The ten leading parameters fill the thirty slot bits of changed. verticalAlignment,
     * horizontalArrangement and content spill into changed1 at slots 0, 1 and 2.
     */
    public static final void LazyList(Modifier modifier, ChannelHolder state, ContentPadding contentPadding, boolean reverseLayout, boolean isVertical,
            FlingBehavior flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount, HorizontalAlignment horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment, HorizontalArrangement horizontalArrangement,
            OneArgFunction content, Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(620764179);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        int contentUnchanged = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(isVertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(userScrollEnabled) ? 1048576 : 524288;
        }
        // beyondBoundsItemCount's slot (bits 22-24) is filled with 0xc00000 without any
        // comparison, so that value alone never causes recomposition.
        int dirtyAll = dirty | 0xc00000;
        // Defaults bits 8 to 11 flag the four optional layout parameters: horizontalAlignment,
        // verticalArrangement, verticalAlignment and horizontalArrangement. A defaulted one gets a
        // static slot here and a null value once the body runs.
        int defaultHorizontalAlignment = defaults & 0x100;
        if (defaultHorizontalAlignment != 0) {
            dirtyAll = dirty | 0x6c00000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyAll |= composer.changed(horizontalAlignment) ? 67108864 : 33554432;
        }
        int defaultVerticalArrangement = defaults & 0x200;
        if (defaultVerticalArrangement != 0) {
            dirtyAll |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        int defaultVerticalAlignment = defaults & 0x400;
        int dirty1;
        if (defaultVerticalAlignment != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(verticalAlignment) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int defaultHorizontalArrangement = defaults & 0x800;
        if (defaultHorizontalArrangement != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        int dirty1All = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(content) ? 256 : contentUnchanged) : dirty1;
        HorizontalAlignment currentHorizontalAlignment;
        VerticalArrangement currentVerticalArrangement;
        VerticalAlignment currentVerticalAlignment;
        HorizontalArrangement currentHorizontalArrangement;
        // 0x12492493 selects bit 0 and the low bit of all ten slots in the first mask; 306783378
        // (0x12492492) means all ten are unchanged. The second mask must also equal 146 for its
        // three slots before skipping is allowed.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentHorizontalAlignment = horizontalAlignment;
            currentVerticalArrangement = verticalArrangement;
            currentVerticalAlignment = verticalAlignment;
            currentHorizontalArrangement = horizontalArrangement;
        } else {
            // Each defaulted layout parameter resolves to null rather than to a concrete
            // arrangement or alignment.
            HorizontalArrangement horizontalArrangementValue = null;
            HorizontalAlignment horizontalAlignmentValue;
            if (defaultHorizontalAlignment != 0) {
                horizontalAlignmentValue = null;
            } else {
                horizontalAlignmentValue = horizontalAlignment;
            }
            VerticalArrangement verticalArrangementValue;
            if (defaultVerticalArrangement != 0) {
                verticalArrangementValue = null;
            } else {
                verticalArrangementValue = verticalArrangement;
            }
            VerticalAlignment verticalAlignmentValue;
            if (defaultVerticalAlignment != 0) {
                verticalAlignmentValue = null;
            } else {
                verticalAlignmentValue = verticalAlignment;
            }
            if (defaultHorizontalArrangement == 0) {
                horizontalArrangementValue = horizontalArrangement;
            }
            // stateBits moves the state's slot (bits 4-6) down to slot 0. providerBits adds
            // content's slot from changed1 (bits 7-9) as slot 1, but only slot 0 is tested below.
            int stateBits = dirtyAll >> 3 & 0xe;
            int providerBits = stateBits | dirty1All >> 3 & 0x70;
            // rememberUpdatedState keeps one state object whose value follows the latest content
            // lambda. The derived item provider therefore sees new content without being
            // re-created.
            MutableState latestContent = ComposerUtils.rememberUpdatedState(content, composer);
            int noChange = 0;
            // The shared invalidation rule: 4 in a slot means the caller reported a change; a slot
            // whose bits XOR 6 exceed 4 is uncertain and the composer is asked. Example: 0 gives 6
            // > 4, so changed(state) decides; 2 gives 4, which is not above 4, and 2 & 6 is not 4,
            // so the remembered value stays.
            int providerInvalid = (providerBits & 0xe ^ 6) > 4 && composer.changed(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerValue = composer.rememberedValue();
            ComposerEmpty emptyObject = ComposerCompanion.empty;
            if (providerInvalid != 0 || providerValue == emptyObject) {
                // ItemScope starts with unbounded max width and height states (Integer.MAX_VALUE)
                // and is shared by the item provider.
                ItemScope itemScope = new ItemScope();
                itemScope.maxWidthState = ComposerUtils.mutableIntStateOf(Integer.MAX_VALUE);
                itemScope.maxHeightState = ComposerUtils.mutableIntStateOf(Integer.MAX_VALUE);
                Class<AnimatedValue> stateClass = AnimatedValue.class;
                ComposerEmpty referential = ComposerEmpty.referential;
                // Two derived states with referential equality form a chain: interval content
                // comes from the latest content, then the item provider from it, the list state
                // and the item scope. The PropertyReference exposes the provider's value property,
                // and that object is the scope passed to semantics, the layout modifier and the
                // measure lambda.
                DerivedValue intervalContent = ComposerUtils.derivedStateOf(referential, new ItemProviderLambda(latestContent, 2));
                DerivedValue itemProvider = ComposerUtils.derivedStateOf(referential, new ItemProviderFactory(intervalContent, state, itemScope, 4));
                providerValue = new PropertyReference(0, 2, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(providerValue);
            }
            ValueProperty scope = (ValueProperty) providerValue;
            // semanticsBits holds the state's slot plus isVertical's slot (bits 13-15), shifted
            // down by 9 into 0x70.
            int semanticsBits = stateBits | dirtyAll >> 9 & 0x70;
            int stateChanged = (semanticsBits & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            // Semantics are rebuilt when either the state or the orientation flag changes.
            int semanticsInvalid = ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(isVertical) || (semanticsBits & 0x30) == 32 ? 1 : 0) | stateChanged;
            Object semanticsValue = composer.rememberedValue();
            if (semanticsInvalid != 0 || semanticsValue == emptyObject) {
                semanticsValue = new ListScrollSemantics(state, isVertical);
                composer.updateRememberedValue(semanticsValue);
            }
            ScrollSemantics semantics = (ScrollSemantics) semanticsValue;
            Object scopeValue = composer.rememberedValue();
            AppScope appScope = ((ContentStateHolder) (scopeValue == emptyObject ? PlayBillingHelpers.createAndAttach(ComposerUtils.createCoroutineScope(composer), composer) : scopeValue)).scope;
            // The graphics host and the inverted inspection-mode flag both become part of the
            // measure lambda's key below.
            GraphicsHost graphicsHost = (GraphicsHost) composer.consume(CompositionLocals.localGraphics);
            boolean notInspecting = !(Boolean) composer.consume(CompositionLocals.localInspectionMode);
            int shifted6 = dirtyAll >> 6;
            int shifted21 = dirty1All << 21;
            // Repacks the masks so each parameter tested below is read from one slot.
            // horizontalAlignment moves from bits 25-27 to 0x380000, and verticalAlignment and
            // horizontalArrangement move from changed1 to 0x1c00000 and 0xe000000. State,
            // contentPadding, reverseLayout, isVertical and verticalArrangement keep their
            // original positions.
            int policyBits = dirtyAll & 0xfff0 | shifted6 & 0x70000 | shifted6 & 0x380000 | shifted21 & 0x1c00000 | shifted21 & 0xe000000 | dirtyAll & 0x70000000;
            int reverseBits = dirtyAll & 0x1c00;
            boolean policyChanged = ((policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state) || (policyBits & 0x30) == 32)
                    | ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding) || (policyBits & 0x180) == 256)
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(reverseLayout) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changedBoolean(isVertical) || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(horizontalAlignmentValue) || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(verticalAlignmentValue) || (policyBits & 0xc00000) == 8388608)
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(horizontalArrangementValue) || (policyBits & 0x6000000) == 67108864);
            boolean arrangementChanged;
            // This is the same rule in negated form. arrangementChanged is false unless the
            // verticalArrangement slot is uncertain and the composer reports a change, or the slot
            // already says "different".
            if (((policyBits & 0x70000000 ^ 0x30000000) <= 536870912 || !composer.changed(verticalArrangementValue)) && (policyBits & 0x30000000) != 536870912) {
                arrangementChanged = false;
            } else {
                arrangementChanged = true;
            }
            // Any changed input, graphics host or inspection flag rebuilds the measure lambda.
            // Otherwise the remembered lambda is reused, and the current* locals take the resolved
            // values for the restart lambda.
            boolean policyInvalid = policyChanged | arrangementChanged | composer.changed(graphicsHost) | composer.changedBoolean(notInspecting);
            Object lambdaValue = composer.rememberedValue();
            if (!policyInvalid && lambdaValue != emptyObject) {
                currentHorizontalArrangement = horizontalArrangementValue;
                currentHorizontalAlignment = horizontalAlignmentValue;
                currentVerticalAlignment = verticalAlignmentValue;
                currentVerticalArrangement = verticalArrangementValue;
            } else {
                // The assignments inside the argument list set the current* locals that the
                // restart lambda receives later.
                ListMeasureLambda measureLambda = new ListMeasureLambda(state, isVertical, contentPadding, reverseLayout, scope,
                        currentVerticalArrangement = verticalArrangementValue, currentHorizontalArrangement = horizontalArrangementValue, notInspecting, 0,
                        appScope, graphicsHost, currentHorizontalAlignment = horizontalAlignmentValue, currentVerticalAlignment = verticalAlignmentValue);
                composer.updateRememberedValue(measureLambda);
                lambdaValue = measureLambda;
            }
            TwoArgFunction measurePolicy = (TwoArgFunction) lambdaValue;
            // isVertical selects the orientation used by both the layout modifier and the
            // scrolling container.
            Orientation orientation = isVertical ? Orientation.Vertical : Orientation.Horizontal;
            // The state's remeasurement and await-layout modifiers are chained onto the caller's
            // modifier before the scope, semantics, orientation, scroll flag and reverse flag are
            // applied.
            Modifier modifierOut = androidx.compose.foundation.lazy.layout.c_2.a(modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), scope, semantics, orientation,
                    userScrollEnabled, reverseLayout);
            // boundsBits holds the state's slot plus the beyondBoundsItemCount slot (bits 22-24),
            // shifted down by 18 into 0x70.
            int boundsBits = stateBits | dirtyAll >> 18 & 0x70;
            int boundsInvalid = ((boundsBits & 0xe ^ 6) > 4 && composer.changed(state) || (boundsBits & 6) == 4 ? 1 : 0)
                    | ((boundsBits & 0x70 ^ 0x30) > 32 && composer.changedInt(0) ? 1 : noChange);
            Object boundsValue = composer.rememberedValue();
            if (boundsInvalid != 0 || boundsValue == emptyObject) {
                boundsValue = new ListBeyondBoundsState(state, 0);
                composer.updateRememberedValue(boundsValue);
            }
            ListBeyondBoundsState boundsState = (ListBeyondBoundsState) boundsValue;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.localLayoutDirection);
            // The final modifier chain runs beyondBoundsModifier, then the item animator's
            // modifier, then the scrolling container. In the beyondBoundsModifier mask,
            // reverseLayout (0x1c00) and userScrollEnabled (0x380000) sit in the same slots as in
            // this function, so they are passed through unshifted.
            LazyLayouts.layout(scope,
                    ScrollContainers.scrollingContainer(beyondBoundsModifier(modifierOut, boundsState, state.beyondBoundsInfo, reverseLayout, layoutDirection, orientation,
                    userScrollEnabled, composer, 0x200 | reverseBits | dirtyAll & 0x380000).then(state.itemAnimator.modifier), state, orientation,
                    userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource, composer), state.prefetchState, measurePolicy, composer, 0);
            beyondBoundsItemCount = 0;
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The restart lambda replays the call with the resolved layout values and both
            // original changed masks plus defaults.
            scopeUpdateRecord.updateScope = new ListRestartLambda(modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior,
                    userScrollEnabled, beyondBoundsItemCount, currentHorizontalAlignment, currentVerticalArrangement, currentVerticalAlignment,
                    currentHorizontalArrangement, content, changed, changed1, defaults);
        }
    }

    /**
     * Wraps content so the view-model-store owner, the lifecycle owner and one further Android
     * composition local are all provided as itemKey. The content lambda is built from
     * navController.
     */
    public static final void ProvideEntryOwners(ItemKey itemKey, ListState navController, ComposableLambda composableLambda, Composer composer, int changed) {
        composer.startRestartGroup(-1579360880);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(itemKey) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(navController) ? 32 : 16;
        }
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(composableLambda) ? 256 : 128) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // All three provided values are the same itemKey object. 56 is the changed mask handed
            // to provideLocals.
            ComposerUtils.provideLocals(new ProvidedValue[]{ViewModelOwnerLocals.local.provides(itemKey), LifecycleOwnerLocals.local.provides(itemKey),
                    AndroidCompositionLocals_androidKt.e.provides(itemKey)},
                    ComposeUtils.remember(-52928304, new HeaderContent(navController, 14, composableLambda), composer), composer, 56);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope = new ProvidersRestartLambda(itemKey, navController, composableLambda, changed, 7);
        }
    }

    /** Shows the current time, refreshed while the composable is active. */
    public static final void Clock(Modifier modifier, long color, long fontSize, ColorConstants weight, Composer composer, int changed) {
        composer.startRestartGroup(780990534);
        // The modifier slot is filled with 6 and the weight slot with 0xc00 without comparison, so
        // only color and fontSize can trigger recomposition. Mask 0x493 checks bit 0 and those
        // four slots, and 1170 (0x492) means all unchanged.
        int dirty = changed | 6;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(color) ? 32 : 16;
        }
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.changedLong(fontSize) ? 256 : 128) : dirty) | 0xc00;
        Modifier modifier2;
        ColorConstants weight2;
        if ((dirtyAll & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            weight2 = weight;
        } else {
            // The body draws with ModifierCompanion.instance and ColorConstants.bold, and these
            // are also the values the restart lambda receives.
            ModifierCompanion base = ModifierCompanion.instance;
            weight2 = ColorConstants.bold;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startReplaceGroup(-582116644);
            Object clock = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            if (clock == empty) {
                // The clock state is seeded with the current time only on the first composition;
                // later updates come from the tick lambda.
                clock = ComposerUtils.mutableLongStateOf(System.currentTimeMillis());
                composer.updateRememberedValue(clock);
            }
            LongSink clockState = (LongSink) clock;
            composer.endGroup(false);
            Unit unit = Unit.instance;
            composer.startReplaceGroup(-582113809);
            Object objG = composer.rememberedValue();
            if (objG == empty) {
                // The tick lambda is created once with the clock state, and the effect is keyed on
                // Unit, whose value is the same on every recomposition.
                objG = new ClockTickLambda(clockState, null);
                composer.updateRememberedValue(objG);
            }
            TwoArgFunction twoArgFunction = (TwoArgFunction) objG;
            composer.endGroup(false);
            ComposerUtils.launchedEffect(composer, twoArgFunction, unit);
            // Android's getTimeFormat follows the device's 12- or 24-hour setting, so the string
            // differs between devices for the same timestamp.
            String time = DateFormat.getTimeFormat(context).format(new Date(clockState.getLongValue()));
            Intrinsics.checkValue("format(...)", time);
            // dirtyAll << 3 & 0x1ff0 shifts the modifier, color and fontSize slots up one slot to
            // match text's indexes 1 to 3, and << 6 moves weight to index 5. Example: a changed
            // colour stored as 32 becomes 256. Defaults mask 131024 clears bits 0, 1, 2, 3 and 5,
            // so exactly those five arguments are used.
            TextComposable.text(time, base, color, fontSize, null, weight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirtyAll << 3 & 0x1ff0 | dirtyAll << 6 & 0x70000, 0, 131024);
            modifier2 = base;
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope = new ClockRestartLambda(modifier2, color, fontSize, weight2, changed);
        }
    }

    /**
     * Wraps a titled section in a full-width FocusableCard with surfaceVariant colours;
     * ScreenLambda2 receives the title and the section content.
     */
    public static final void SectionCard(String str, ComposableLambda composableLambda, Composer composer, int changed) {
        composer.startRestartGroup(-1206745059);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 0x13 covers bit 0 plus the low bits of the title (bit 1) and the content (bit 4);
        // 18 means both are unchanged.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(composableLambda) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 390 marks the modifier and content slots of FocusableCard as static, leaving only
            // the colours to be compared.
            FocusableCard(androidx.compose.foundation.layout.c_2.e(ModifierCompanion.instance, 1.0F), ButtonComponent.cardColors(((ColorScheme) composer.consume(ColorSchemeLocal.local)).surfaceVariant, composer, 0),
                    ComposeUtils.remember(-324495452, new ScreenLambda2(str, 5, composableLambda), composer), composer, 390);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope = new ScreenActionLambda(changed, 6, str, composableLambda);
        }
    }

    /**
     * Looks up a StateHolderViewModel from the current view-model-store owner, points it at
     * listState, and lets listState provide saveable state for the content under the view model's
     * key.
     */
    public static final void ProvideSaveableState(ListState listState, ComposableLambda composableLambda, Composer composer, int changed) {
        composer.startRestartGroup(1211832233);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(listState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(composableLambda) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner = ViewModelOwnerLocals.current(composer);
            // Composition fails with IllegalStateException when no ViewModelStoreOwner is
            // available in the composition.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners that supply default creation extras have them passed to the factory; any
            // other owner gets the empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // The view model is scoped to the owner, so later calls under the same owner receive
            // the same instance and the same key.
            ViewModel viewModel = ComposeSupport.viewModelOf(ClassRefs.kotlinClass(StateHolderViewModel.class), owner, null, null, extras, composer);
            composer.endGroup(false);
            StateHolderViewModel holderViewModel = (StateHolderViewModel) viewModel;
            // Reassigned on every composition that is not skipped. The weak reference does not
            // keep listState alive on its own.
            holderViewModel.holderRef = new WeakReference<>(listState);
            // dirty << 6 & 0x380 moves listState's slot from slot 0 to slot 2, and dirty & 0x70
            // keeps the content lambda in slot 1.
            listState.provideState(holderViewModel.key, composableLambda, composer, dirty << 6 & 0x380 | dirty & 0x70);
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.updateScope = new ViewModelRestartLambda(changed, 11, listState, composableLambda);
        }
    }

    /** Offers the log file at the given path to other apps; does nothing if it does not exist. */
    public static final void shareSupportLog(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            // The authority is the package name plus ".fileprovider"; FileProvider rejects the
            // call unless a provider with that authority is declared and covers this file's
            // directory.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.STREAM", uri);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the content URI.
            intent.addFlags(1);
            context.startActivity(Intent.createChooser(intent, "Share support log"));
        }
    }

    /** Summarises the current player state, or returns an empty string when no player is available. */
    public static final String buildPlayerInfo(PlayerManager playerManager) {
        Long bitrate = null;
        ExoPlayer defaultPlayer = null;
        // Only getDefaultPlayer is guarded; any exception it throws is treated as having no
        // player, and the method returns "".
        try {
            defaultPlayer = playerManager.getDefaultPlayer();
        } catch (Exception ignored) {
        }
        if (defaultPlayer == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Media3 playback states 1-4 map to IDLE, BUFFERING, READY and ENDED; any other value is
        // reported as UNKNOWN.
        int playbackState = defaultPlayer.getPlaybackState();
        String stateName;
        if (playbackState == 1) {
            stateName = "IDLE";
        } else if (playbackState == 2) {
            stateName = "BUFFERING";
        } else if (playbackState == 3) {
            stateName = "READY";
        } else if (playbackState != 4) {
            stateName = "UNKNOWN";
        } else {
            stateName = "ENDED";
        }
        sb.append("State: ".concat(stateName));
        sb.append('\n');
        sb.append("Playing: " + defaultPlayer.isPlaying());
        sb.append('\n');
        // Resolution is read from player 0, not from the default player, and is added only when
        // both sides are positive. Example: 1920 and 1080 give "Resolution: 1920x1080".
        Format videoFormat = playerManager.getPlayer(0).getVideoFormat();
        Integer width = (videoFormat == null || videoFormat.width <= 0) ? null : Integer.valueOf(videoFormat.width);
        Format videoFormat2 = playerManager.getPlayer(0).getVideoFormat();
        Integer height = (videoFormat2 == null || videoFormat2.height <= 0) ? null : Integer.valueOf(videoFormat2.height);
        if (width != null && height != null) {
            sb.append("Resolution: " + width + "x" + height);
            sb.append('\n');
        }
        Format videoFormat3 = playerManager.getPlayer(0).getVideoFormat();
        // A bitrate of 0 or less is left out, so no Bitrate line appears.
        if (videoFormat3 != null && videoFormat3.bitrate > 0) {
            bitrate = (long) videoFormat3.bitrate;
        }
        if (bitrate != null) {
            // Bits per second are divided by 1,000,000 and shown to two decimals in the default
            // locale. Example: 4500000 becomes "Bitrate: 4.50 Mbps".
            sb.append("Bitrate: " + String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(bitrate.longValue() / 1000000.0d)}, 1)) + " Mbps");
            sb.append('\n');
        }
        // The codec comes from the default player's format and is added only when a sample MIME
        // type is present. Every appended line, the last one included, ends with a newline.
        Format videoFormat4 = defaultPlayer.getVideoFormat();
        if (videoFormat4 != null && videoFormat4.sampleMimeType != null) {
            sb.append("Codec: ".concat(videoFormat4.sampleMimeType));
            sb.append('\n');
        }
        String string = sb.toString();
        Intrinsics.checkValue("toString(...)", string);
        return string;
    }

    /**
     * Adds a remembered BeyondBoundsModifier only when enabled. The two branches use different
     * replace-group keys, so toggling the flag swaps groups instead of misaligning the slot table.
     */
    public static final Modifier beyondBoundsModifier(Modifier modifier, BeyondBoundsState boundsState, BeyondBoundsInfo boundsInfo, boolean reverseLayout,
            LayoutDirection layoutDirection, Orientation orientation, boolean enabled, Composer composer, int changed) {
        if (enabled) {
            composer.startReplaceGroup(-1890632411);
            // Slots 1 to 5 hold boundsState, boundsInfo, reverseLayout, layoutDirection and
            // orientation, each tested with the usual rule. The enabled flag is not part of the
            // key because it only chooses the branch.
            int invalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(boundsState) || (changed & 0x30) == 32 ? 1 : 0)
                    | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(boundsInfo) || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(reverseLayout) || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changed(layoutDirection) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | (((0x70000 & changed ^ 0x30000) <= 131072 || !composer.changed(orientation)) && (changed & 0x30000) != 131072 ? 0 : 1);
            Object objG = composer.rememberedValue();
            if (invalid != 0 || objG == ComposerCompanion.empty) {
                objG = new BeyondBoundsModifier(boundsState, boundsInfo, reverseLayout, layoutDirection, orientation);
                composer.updateRememberedValue(objG);
            }
            modifier = modifier.then((BeyondBoundsModifier) objG);
            composer.endGroup(false);
        } else {
            // An empty group keeps the slot structure balanced when the modifier is disabled, and
            // the caller's modifier is returned unchanged.
            composer.startReplaceGroup(-1890658823);
            composer.endGroup(false);
        }
        return modifier;
    }
}
