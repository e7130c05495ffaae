/*
 * Renders one of nine small composable UI pieces, chosen by the integer variant given at
 * construction, using two captured objects whose types depend on that variant. invoke2 takes the
 * composer and an integer change-flags value. Each branch first checks whether it may skip.
 * Otherwise it emits text, buttons, switches and nested row or column layout nodes, and closes
 * each node with end(true) in reverse order of opening. The pieces include an episode row with
 * watch progress, a connection-limit notice with a "don't show again" switch, a kids-profile
 * summary and a channel row with program progress.
 */
package app.settings2;

import app.billing.PlayBillingHelpers;
import com.syrora.data.db.model.ChannelBrowserItem;
import app.channels.state.GuideScope;
import app.channels.state.GuideUiState;
import app.collections.persistent.ComposableLambda;
import app.collections.persistent.ComposeUtils;
import app.content.ButtonLabel;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics.AppTheme;
import app.graphics.ButtonComponent;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.LocalStyleKey;
import app.graphics.SwitchComponent;
import app.graphics.TextComposable;
import app.graphics2.ColorKt;
import app.home.HomeProgramInfo;
import app.home.HomeViewModel;
import app.home.ManageProfileAction;
import Y4.Intrinsics;
import app.lang.Unit;
import app.layout.Arrangement;
import app.layout.BoxLayout;
import app.layout.BoxPolicy;
import app.layout.ButtonScope;
import app.layout.ColumnArrangement;
import app.layout.ColumnMeasurePolicy;
import app.layout.HorizontalArrangement;
import app.layout.MeasurePolicy;
import app.layout.SpacedArrangement;
import app.layout.Spacer;
import app.lineup.PlaylistActions;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsJvmKt;
import app.node.ComposeNodeSetter;
import app.node.LayoutNodeFactory;
import app.pin.CaptureMode;
import app.pin.DialogComposables;
import com.syrora.data.prefs.AppPreferences;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.runtime.MutableState;
import app.shape.CornerShape;
import app.startup.VodUiHelpers;
import app.ui.Alignment;
import app.ui.BoxKt;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.VerticalAlignment;
import app.ui.browser.BrowserTheme;
import app.ui.channels.StateUpdater;
import app.ui.color.ColorProvider;
import app.ui.font.TextStyle;
import app.ui.home.HomeScreenKt;
import app.ui.theme.FontWeight;
import app.ui.toggle.ToggleOptions;
import app.ui.util.AppHelpers;
import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.ProgramEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

/**
 * Composable content lambdas shared by several screens; {@code variant} picks which one
 * {@link #invoke2} renders with the two captured values.
 */
public final class ScreenLambda2 implements TwoArgFunction {
    /**
     * Selects the branch in invoke2. Values 0 through 7 match their cases, and any other value,
     * negative ones included, falls to the default channel-row branch.
     */
    public final int variant;
    /**
     * Its type depends on variant: a OneArgFunction in 0 and 3, a Function0 click handler in 1, a
     * VodEpisodeEntity in 2, a CaptureMode in 4, a String in 5, a GuideUiState in 6, a
     * ManageProfileAction in 7 and a HomeProgramInfo (possibly null) in the default branch. A
     * mismatched type fails with ClassCastException when invoke2 casts it.
     */
    public final Object first;
    /**
     * Its type depends on variant: the argument passed to first in 0, the button label String in
     * 1, a nullable WatchProgressEntity in 2, a MutableState in 3 and 4, a ComposableLambda in 5,
     * a GuideScope in 6, a HomeViewModel in 7 and a ChannelBrowserItem in the default branch.
     */
    public final Object second;

    /**
     * The parameter order (first, variant, second) differs from the field order, so callers must
     * pass the variant as the middle argument.
     */
    public ScreenLambda2(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * p0 must be the Composer and p1 a Number holding change flags. Every branch returns
     * Unit.INSTANCE, whether it rendered or skipped.
     */
    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object p0, Object p1) {
        // This sentinel is compared with rememberedValue() in cases 3 and 4 to detect that nothing
        // has been remembered yet, which happens on the first composition.
        ComposerEmpty empty = ComposerCompanion.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                int changed = ((Number) p1).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The captured function is applied to second, and its result is cast to String
                    // and shown with the default text settings.
                    TextComposable.Text((String) ((OneArgFunction) this.first).invoke(this.second), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                int changed2 = ((Number) p1).intValue();
                // This uses the same skip test as case 0, worked through: changed 2 with a
                // skipping composer gives 2 & 3 = 2, so it skips; changed 6 also gives 6 & 3 = 2
                // and skips; changed 1 gives 1, so it renders.
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    // The label content is remembered under a fixed key, so the same lambda
                    // instance wraps the second String across recompositions instead of a new one
                    // each time.
                    ComposableLambda buttonLabel = ComposeUtils.rememberLambda(1290598595, new ButtonLabel((String) this.second, 3), composer2);
                    // The captured Function0 becomes the button's click handler, and the
                    // remembered label is its content.
                    ButtonComponent.Button((Function0) this.first, null, false, null, null, null, null, null, null, buttonLabel, composer2, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                int changed3 = ((Number) p1).intValue();
                if ((changed3 & 3) != 2 || !composer3.getSkipping()) {
                    // This opens the episode row: children are spaced 12 apart and centered
                    // vertically, holding the episode label, a weighted text column and an
                    // optional duration.
                    Modifier rowModifier = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 10, 8);
                    HorizontalArrangement start = Arrangement.start;
                    ColumnMeasurePolicy rowPolicy = ColumnArrangement.measurePolicy(new SpacedArrangement(12), Alignment.centerVertically, composer3, 54);
                    // The key hash and local map are read before the node starts, so they can be
                    // written into the node after it is created or reused.
                    int i = composer3.compoundKeyHash;
                    CompositionContext localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = BoxKt.materialize(composer3, rowModifier);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory factory = ComposeNodeFunctionsJvmKt.constructor;
                    // On the first composition (inserting) a new layout node is created from the
                    // factory. On later passes the existing node is reused, and the setters below
                    // only update it.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy = ComposeNodeFunctionsJvmKt.setMeasurePolicy;
                    ComposerUtils.set(composer3, setMeasurePolicy, rowPolicy);
                    ComposeNodeSetter setLocalMap = ComposeNodeFunctionsJvmKt.setCompositionLocalMap;
                    ComposerUtils.set(composer3, setLocalMap, localMap);
                    ComposeNodeSetter setKeyHash = ComposeNodeFunctionsJvmKt.setCompositeKeyHash;
                    // The key hash is written only while inserting or when the remembered value
                    // differs from the current hash, which avoids a redundant write on every
                    // recomposition.
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), i)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i, composer3, i, setKeyHash);
                    }
                    ComposeNodeSetter setModifier = ComposeNodeFunctionsJvmKt.setModifier;
                    ComposerUtils.set(composer3, setModifier, materialized);
                    VodEpisodeEntity vodEpisodeEntity = (VodEpisodeEntity) this.first;
                    // A fixed-width bold label built from the episode number with the "E" prefix,
                    // so the titles beside it line up from row to row.
                    TextComposable.Text(PlayBillingHelpers.withPrefix(vodEpisodeEntity.getEpisodeNum(), "E"), androidx.compose.foundation.layout.c_2.p(modifierCompanion, 38), 0L, J0_2.U(15), null, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 199728, 0, 131028);
                    // Weight 1 makes this column take whatever row width is left after the episode
                    // label and the optional duration.
                    Modifier columnModifier = ButtonScope.weight(modifierCompanion, 1.0f);
                    MeasurePolicy columnPolicy = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer3, 0);
                    int i2 = composer3.compoundKeyHash;
                    CompositionContext localMap2 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized2 = BoxKt.materialize(composer3, columnModifier);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(factory);
                    } else {
                        composer3.useNode();
                    }
                    ComposerUtils.set(composer3, setMeasurePolicy, columnPolicy);
                    ComposerUtils.set(composer3, setLocalMap, localMap2);
                    if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), i2)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i2, composer3, i2, setKeyHash);
                    }
                    ComposerUtils.set(composer3, setModifier, materialized2);
                    // A missing title falls back to the episode number with the "Episode " prefix,
                    // so the row never shows an empty title.
                    String title = vodEpisodeEntity.getTitle();
                    if (title == null) {
                        title = PlayBillingHelpers.withPrefix(vodEpisodeEntity.getEpisodeNum(), "Episode ");
                    }
                    TextComposable.Text(title, null, 0L, J0_2.U(14), null, FontWeight.MEDIUM, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer3, 199680, 3120, 120790);
                    WatchProgressEntity watchProgressEntity = (WatchProgressEntity) this.second;
                    // This is a three-way choice: a completed progress shows "Watched", any other
                    // non-null progress shows a resume percentage, and null shows nothing. Each
                    // case opens a group with its own key, so the composer can tell which case was
                    // shown last time.
                    if (watchProgressEntity != null && watchProgressEntity.isCompleted()) {
                        composer3.startReplaceGroup(-936556769);
                        TextComposable.Text("Watched", null, ((ColorScheme) composer3.consume(ColorSchemeLocal.LOCAL)).textPrimary, J0_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3078, 0, 131058);
                        composer3.end(false);
                    } else if (watchProgressEntity != null) {
                        composer3.startReplaceGroup(-936552979);
                        // The percent is cast to int, so a fractional value such as 42.9 is shown
                        // as "Resume - 42% watched".
                        TextComposable.Text("Resume - " + ((int) watchProgressEntity.getProgressPercent()) + "% watched", null, ((ColorScheme) composer3.consume(ColorSchemeLocal.LOCAL)).textPrimary, J0_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                        composer3.end(false);
                    } else {
                        // With no progress record an empty group is still opened and closed, which
                        // keeps the group structure matched to the other two cases.
                        composer3.startReplaceGroup(1031763823);
                        composer3.end(false);
                    }
                    // This closes the weighted column, so the duration text that follows is placed
                    // in the outer row.
                    composer3.end(true);
                    Number durationMinutes = vodEpisodeEntity.getDuration();
                    // The group is opened whether or not a duration exists, so the row's group
                    // structure stays the same when the duration appears or disappears.
                    composer3.startReplaceGroup(1810983152);
                    if (durationMinutes != null) {
                        // The duration is shown as a whole number with "m" appended, so 45 becomes
                        // "45m". A null duration emits nothing.
                        TextComposable.Text(durationMinutes.intValue() + "m", null, ((ColorScheme) composer3.consume(ColorSchemeLocal.LOCAL)).textSecondary, J0_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 3072, 0, 131058);
                    }
                    composer3.end(false);
                    // This closes the outer episode row opened at the start of the branch.
                    composer3.end(true);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p0;
                int changed4 = ((Number) p1).intValue();
                if ((changed4 & 3) != 2 || !composer4.getSkipping()) {
                    // The click handler is remembered, and it is rebuilt only when the composer
                    // reports a change in onSelect or in the playlist state. Otherwise the button
                    // keeps the same handler instance.
                    composer4.startReplaceGroup(-1912772467);
                    OneArgFunction onSelect = (OneArgFunction) this.first;
                    boolean selectChanged = composer4.changed(onSelect);
                    MutableState playlistState = (MutableState) this.second;
                    boolean invalid = selectChanged | composer4.changed(playlistState);
                    Object remembered = composer4.rememberedValue();
                    // The remembered value equals the empty sentinel on the first pass, so a
                    // handler is built then even though nothing has changed.
                    if (invalid || remembered == empty) {
                        remembered = new PlaylistActions(onSelect, playlistState, 3);
                        composer4.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // The remember group is closed before the Button is emitted, so the button is
                    // not part of that group.
                    composer4.end(false);
                    // The button's content comes from the shared DialogComposables.buttonContent,
                    // so only the click handler varies here.
                    ButtonComponent.Button(onClick, null, false, null, null, null, null, null, null, DialogComposables.buttonContent, composer4, 805306368, 510);
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p0;
                int changed5 = ((Number) p1).intValue();
                if ((changed5 & 3) != 2 || !composer5.getSkipping()) {
                    // Case 4 builds a vertically scrolling column whose scroll state is
                    // remembered, so the scroll position survives recomposition.
                    Modifier scrollModifier = AppHelpers.verticalScroll(modifierCompanion, AppHelpers.rememberScrollState(composer5));
                    MeasurePolicy columnPolicy2 = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer5, 0);
                    int i3 = composer5.compoundKeyHash;
                    CompositionContext localMap3 = composer5.getCurrentCompositionLocalMap();
                    Modifier materialized3 = BoxKt.materialize(composer5, scrollModifier);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory factory2 = ComposeNodeFunctionsJvmKt.constructor;
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory2);
                    } else {
                        composer5.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy2 = ComposeNodeFunctionsJvmKt.setMeasurePolicy;
                    ComposerUtils.set(composer5, setMeasurePolicy2, columnPolicy2);
                    ComposeNodeSetter setLocalMap2 = ComposeNodeFunctionsJvmKt.setCompositionLocalMap;
                    ComposerUtils.set(composer5, setLocalMap2, localMap3);
                    ComposeNodeSetter setKeyHash2 = ComposeNodeFunctionsJvmKt.setCompositeKeyHash;
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), i3)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i3, composer5, i3, setKeyHash2);
                    }
                    ComposeNodeSetter setModifier2 = ComposeNodeFunctionsJvmKt.setModifier;
                    ComposerUtils.set(composer5, setModifier2, materialized3);
                    CaptureMode recording = CaptureMode.RECORDING;
                    // The explanation depends on the capture mode: RECORDING gets the
                    // recording-stream notice, and every other mode gets the split-screen pane
                    // notice.
                    TextComposable.Text((CaptureMode) this.first == recording
                            ? "Recording uses a separate stream from live playback, even for the same channel. Watching while recording currently needs at least two allowed connections. With only one, playback may freeze or the recording may end early."
                            : "Each playing split-screen pane can use a provider connection. Four panes from one provider can need four allowed connections, plus any recording. Exceeding the limit may freeze or stop streams.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    // This general note about the subscription allowance is shown below either
                    // notice, whatever the mode.
                    TextComposable.Text("Check your subscription allowance. Other devices using the same subscription count too. Brightwave cannot guarantee available connections.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    MutableState mutableState = (MutableState) this.second;
                    boolean checked = (Boolean) mutableState.getValue();
                    ColorProvider role = new ColorProvider(1);
                    // The toggle handler is remembered the same way as in case 3: it is rebuilt
                    // only when the state object changes or nothing has been remembered yet.
                    composer5.startReplaceGroup(183885893);
                    boolean stateChanged = composer5.changed(mutableState);
                    Object remembered2 = composer5.rememberedValue();
                    if (stateChanged || remembered2 == empty) {
                        remembered2 = new StateUpdater(mutableState, 4);
                        composer5.updateRememberedValue(remembered2);
                    }
                    OneArgFunction onToggle = (OneArgFunction) remembered2;
                    composer5.end(false);
                    // The toggle behavior, with the current checked value and the remembered
                    // onToggle handler, is attached to the row's modifier, so the row that holds
                    // both the switch and its label carries the interaction.
                    Modifier toggleModifier = BoxKt.withElement(modifierCompanion, new ToggleOptions(checked, true, role, onToggle));
                    // The row places the switch and its label from the start, centered vertically.
                    ColumnMeasurePolicy rowPolicy2 = ColumnArrangement.measurePolicy(Arrangement.start, centerVertically, composer5, 48);
                    int i4 = composer5.compoundKeyHash;
                    CompositionContext localMap4 = composer5.getCurrentCompositionLocalMap();
                    Modifier materialized4 = BoxKt.materialize(composer5, toggleModifier);
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory2);
                    } else {
                        composer5.useNode();
                    }
                    ComposerUtils.set(composer5, setMeasurePolicy2, rowPolicy2);
                    ComposerUtils.set(composer5, setLocalMap2, localMap4);
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), i4)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i4, composer5, i4, setKeyHash2);
                    }
                    ComposerUtils.set(composer5, setModifier2, materialized4);
                    // The switch reads the state again here, so it shows the value current at this
                    // composition.
                    SwitchComponent.Switch((Boolean) mutableState.getValue(), null, null, false, null, null, composer5, 48, 60);
                    TextComposable.Text("Don't show again for this feature", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    // The first end closes the toggle row, and the second closes the scrolling
                    // column.
                    composer5.end(true);
                    composer5.end(true);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p0;
                int changed6 = ((Number) p1).intValue();
                if ((changed6 & 3) != 2 || !composer6.getSkipping()) {
                    // Case 5 builds a padded column with 4 spacing: a title in the theme's body
                    // style, a spacer of the same 4, then the caller's content.
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 16);
                    HorizontalArrangement start5 = Arrangement.start;
                    float spacing = 4;
                    MeasurePolicy columnPolicy3 = BoxLayout.measurePolicy(new SpacedArrangement(spacing), Alignment.start, composer6, 6);
                    int i5 = composer6.compoundKeyHash;
                    CompositionContext localMap5 = composer6.getCurrentCompositionLocalMap();
                    Modifier materialized5 = BoxKt.materialize(composer6, paddedModifier);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory factory3 = ComposeNodeFunctionsJvmKt.constructor;
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.createNode(factory3);
                    } else {
                        composer6.useNode();
                    }
                    ComposerUtils.set(composer6, ComposeNodeFunctionsJvmKt.setMeasurePolicy, columnPolicy3);
                    ComposerUtils.set(composer6, ComposeNodeFunctionsJvmKt.setCompositionLocalMap, localMap5);
                    ComposeNodeSetter setKeyHash3 = ComposeNodeFunctionsJvmKt.setCompositeKeyHash;
                    if (composer6.inserting || !Intrinsics.areEqual(composer6.rememberedValue(), i5)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i5, composer6, i5, setKeyHash3);
                    }
                    ComposerUtils.set(composer6, ComposeNodeFunctionsJvmKt.setModifier, materialized5);
                    // The body text style is read from the theme local, so the title follows
                    // whatever theme encloses this content.
                    TextStyle bodyStyle = ((AppTheme) composer6.consume(LocalStyleKey.LOCAL)).bodyStyle;
                    TextComposable.Text((String) this.first, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer6, 0, 0, 65534);
                    Spacer.add(composer6, androidx.compose.foundation.layout.c_2.g(modifierCompanion, spacing));
                    // The caller's content is invoked inline with flags 0. Under the skip test
                    // used in this class, 0 & 3 = 0, which is not 2, so that test would render
                    // rather than skip.
                    Integer num = 0;
                    ((ComposableLambda) this.second).invoke2(composer6, num);
                    composer6.end(true);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) p0;
                int changed7 = ((Number) p1).intValue();
                if ((changed7 & 3) != 2 || !composer7.getSkipping()) {
                    // The label is prefixed with "Selected " only when the state's current scope
                    // is the same object as this scope (compared with ==). Any other scope shows
                    // just its label.
                    GuideScope guideScope = ((GuideUiState) this.first).scope;
                    GuideScope guideScope2 = (GuideScope) this.second;
                    TextComposable.Text(guideScope == guideScope2 ? PlayBillingHelpers.concat("Selected ", guideScope2.label) : guideScope2.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) p0;
                int changed8 = ((Number) p1).intValue();
                if ((changed8 & 3) != 2 || !composer8.getSkipping()) {
                    // Case 7 builds a plain column with no extra modifiers, holding the profile
                    // type and, for kids profiles, lock and catalog details.
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    MeasurePolicy columnPolicy4 = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer8, 0);
                    int i6 = composer8.compoundKeyHash;
                    CompositionContext localMap6 = composer8.getCurrentCompositionLocalMap();
                    Modifier materialized6 = BoxKt.materialize(composer8, companion);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory factory4 = ComposeNodeFunctionsJvmKt.constructor;
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(factory4);
                    } else {
                        composer8.useNode();
                    }
                    ComposerUtils.set(composer8, ComposeNodeFunctionsJvmKt.setMeasurePolicy, columnPolicy4);
                    ComposerUtils.set(composer8, ComposeNodeFunctionsJvmKt.setCompositionLocalMap, localMap6);
                    ComposeNodeSetter setKeyHash4 = ComposeNodeFunctionsJvmKt.setCompositeKeyHash;
                    if (composer8.inserting || !Intrinsics.areEqual(composer8.rememberedValue(), i6)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i6, composer8, i6, setKeyHash4);
                    }
                    ComposerUtils.set(composer8, ComposeNodeFunctionsJvmKt.setModifier, materialized6);
                    ProfileEntity profile = ((ManageProfileAction) this.first).profile;
                    // The profile type line is shown for every profile, kids or not.
                    TextComposable.Text(profile.isKids() ? "Kids profile" : "Standard profile", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                    // The group is opened for all profiles and closed after the optional block, so
                    // the structure matches whether or not the kids details are shown.
                    composer8.startReplaceGroup(-774945455);
                    if (profile.isKids()) {
                        Spacer.add(composer8, androidx.compose.foundation.layout.c_2.g(companion, 8));
                        String profileId = profile.getProfileId();
                        HomeViewModel homeViewModel = (HomeViewModel) this.second;
                        // The profile id is checked before each preferences lookup below, which
                        // all key their results by that id.
                        Intrinsics.checkNotNull("profileId", profileId);
                        AppPreferences appPreferences = homeViewModel.settings;
                        // The lock state is read from preferences on every composition, and its
                        // value chooses both the status text and the locked or unlocked color.
                        boolean isLocked = appPreferences.isKidsLocked(profileId);
                        TextComposable.Text(isLocked ? "Status: Locked" : "Status: Unlocked", null, isLocked ? BrowserTheme.lockedColor : BrowserTheme.unlockedColor, J0_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 3072, 0, 131058);
                        String profileId2 = profile.getProfileId();
                        Intrinsics.checkNotNull("profileId", profileId2);
                        // The catalog counts come from the sizes of the approved live and VOD
                        // collections. For example, 3 live ids and 0 VOD ids give "Approved
                        // catalog: 3 live, 0 VOD".
                        int size = appPreferences.getApprovedLiveIds(profileId2).size();
                        String profileId3 = profile.getProfileId();
                        Intrinsics.checkNotNull("profileId", profileId3);
                        TextComposable.Text("Approved catalog: " + size + " live, " + appPreferences.getApprovedVodIds(profileId3).size() + " VOD", androidx.compose.foundation.layout.a_2.o(companion, 0.0f, 6, 0.0f, 0.0f, 13), ((ColorScheme) composer8.consume(ColorSchemeLocal.LOCAL)).textSecondary, J0_2.U(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 3120, 0, 131056);
                    }
                    // The first end closes the kids-only group, and the second closes the profile
                    // column.
                    composer8.end(false);
                    composer8.end(true);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) p0;
                int changed9 = ((Number) p1).intValue();
                if ((changed9 & 3) != 2 || !composer9.getSkipping()) {
                    // The default branch builds a channel row with children spaced 12 apart: a
                    // column 200 wide holding the group name and program header, then a progress
                    // bar or a placeholder, then the program footer.
                    float gap = 12;
                    Modifier rowModifier2 = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 14, gap);
                    VerticalAlignment centerVertically2 = Alignment.centerVertically;
                    HorizontalArrangement start9 = Arrangement.start;
                    ColumnMeasurePolicy rowPolicy3 = ColumnArrangement.measurePolicy(new SpacedArrangement(gap), centerVertically2, composer9, 54);
                    int i7 = composer9.compoundKeyHash;
                    CompositionContext localMap7 = composer9.getCurrentCompositionLocalMap();
                    Modifier materialized7 = BoxKt.materialize(composer9, rowModifier2);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    LayoutNodeFactory factory5 = ComposeNodeFunctionsJvmKt.constructor;
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(factory5);
                    } else {
                        composer9.useNode();
                    }
                    ComposeNodeSetter setMeasurePolicy3 = ComposeNodeFunctionsJvmKt.setMeasurePolicy;
                    ComposerUtils.set(composer9, setMeasurePolicy3, rowPolicy3);
                    ComposeNodeSetter setLocalMap3 = ComposeNodeFunctionsJvmKt.setCompositionLocalMap;
                    ComposerUtils.set(composer9, setLocalMap3, localMap7);
                    ComposeNodeSetter setKeyHash5 = ComposeNodeFunctionsJvmKt.setCompositeKeyHash;
                    if (composer9.inserting || !Intrinsics.areEqual(composer9.rememberedValue(), i7)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i7, composer9, i7, setKeyHash5);
                    }
                    ComposeNodeSetter setModifier3 = ComposeNodeFunctionsJvmKt.setModifier;
                    ComposerUtils.set(composer9, setModifier3, materialized7);
                    // The fixed 200 width keeps the progress area starting at the same position on
                    // every channel row.
                    Modifier columnModifier2 = androidx.compose.foundation.layout.c_2.p(modifierCompanion, 200);
                    MeasurePolicy columnPolicy5 = BoxLayout.measurePolicy(Arrangement.top, Alignment.start, composer9, 0);
                    int i8 = composer9.compoundKeyHash;
                    CompositionContext localMap8 = composer9.getCurrentCompositionLocalMap();
                    Modifier materialized8 = BoxKt.materialize(composer9, columnModifier2);
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(factory5);
                    } else {
                        composer9.useNode();
                    }
                    ComposerUtils.set(composer9, setMeasurePolicy3, columnPolicy5);
                    ComposerUtils.set(composer9, setLocalMap3, localMap8);
                    if (composer9.inserting || !Intrinsics.areEqual(composer9.rememberedValue(), i8)) {
                        PlayBillingHelpers.updateCompositeKeyHash(i8, composer9, i8, setKeyHash5);
                    }
                    ComposerUtils.set(composer9, setModifier3, materialized8);
                    // The channel group's display name is shown in semi-bold above the program
                    // header.
                    TextComposable.Text(((ChannelBrowserItem) this.second).group.getDisplayName(), null, 0L, 0L, null, FontWeight.SEMI_BOLD, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer9, 196608, 3120, 120798);
                    HomeProgramInfo homeProgramInfo = (HomeProgramInfo) this.first;
                    // The header receives the captured program info as it is, which may be null.
                    HomeScreenKt.ProgramHeader(homeProgramInfo, composer9, 0);
                    // This closes the fixed-width column, so the progress bar that follows sits in
                    // the row beside it.
                    composer9.end(true);
                    // A null program info, or one with no current program, leaves programEntity
                    // null, and the placeholder bar is drawn instead of progress.
                    ProgramEntity programEntity = homeProgramInfo != null ? homeProgramInfo.current : null;
                    composer9.startReplaceGroup(-1306957004);
                    // shown records whether progress was drawn, so the next group can decide
                    // whether to draw the placeholder without checking programEntity again.
                    Unit shown;
                    if (programEntity == null) {
                        shown = null;
                    } else {
                        // The progress bar takes weight 1, filling the row width between the name
                        // column and the footer.
                        HomeScreenKt.ProgramProgress(programEntity, ButtonScope.weight(modifierCompanion, 1.0f), composer9, 0);
                        shown = Unit.INSTANCE;
                    }
                    composer9.end(false);
                    // The placeholder is in its own group with a separate key from the progress
                    // group.
                    composer9.startReplaceGroup(-1306957590);
                    // Placeholder bar when there is no current program
                    if (shown == null) {
                        // The placeholder uses the same weight of 1, so the row's layout stays the
                        // same with or without a current program.
                        BoxPolicy.Box(androidx.compose.foundation.a_2.b(VodUiHelpers.clip(androidx.compose.foundation.layout.c_2.g(ButtonScope.weight(modifierCompanion, 1.0f), 4), CornerShape.rounded(2)), BrowserTheme.mutedColor, ColorKt.rectangleShape), composer9, 0);
                    }
                    composer9.end(false);
                    // The footer is emitted after the progress area for every row, with the same
                    // possibly-null program info.
                    HomeScreenKt.ProgramFooter(homeProgramInfo, composer9, 0);
                    // This closes the channel row opened at the start of the default branch.
                    composer9.end(true);
                    return Unit.INSTANCE;
                }
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
