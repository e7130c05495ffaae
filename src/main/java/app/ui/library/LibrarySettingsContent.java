/*
 * Supplies composable content for several settings, library, PIN and diagnostics screens as a
 * two-argument function that receives a Composer and an integer of change flags. Each instance
 * wraps one MutableState and a fixed index; invoke2 switches on that index, with indexes 0 through
 * 28 each having their own branch and every other value falling to a default branch. Every branch
 * first asks whether the composer may skip the whole group, and only otherwise emits UI. Most
 * branches remember a click callback built around the shared state and hand it to a button
 * together with a prebuilt content slot, while the rest read the state's current value to show
 * text, a tinted box, a cached icon or rows of diagnostic values. The runtime type held by the
 * state must match what the chosen branch casts it to: a String for indexes 0 and 25, a Boolean
 * for 9 and 12, VodUiState for 6 and 8, and DiagnosticsUiState for 14 through 18.
 */
package app.ui.library;

import app.compose.Composer;
import app.compose.ComposerCompanion;
import app.compose.ComposerEmpty;
import app.compose.ComposeNodeFunctionsKt;
import app.compose.CompositionLocalMap;
import app.compose.MutableState;
import app.compose.layout.Arrangement;
import app.compose.layout.BoxLayout;
import app.compose.layout.ColumnLayout;
import app.compose.layout.ColumnMeasurePolicy;
import app.compose.layout.SpacedArrangement;
import app.compose.layout.VerticalArrangement;
import app.compose.measure.MeasurePolicy;
import app.compose.node.ComposeNodeCompanion;
import app.compose.node.ComposeNodeSetter;
import app.compose.node.LayoutNodeFactory;
import app.compose.ui.Alignment;
import app.compose.ui.BoxKt;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.billing.PlayBillingHelpers;
import app.channels.state.ActionComposables;
import app.collections.persistent.ComposeUtils;
import app.content.ContentComposables;
import app.content.ContentLambda;
import app.core.Unit;
import app.dao.PathBuilder;
import app.diagnostics.DiagnosticsUiState;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics.AppTheme;
import app.graphics.ButtonComponent;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.DialogFactory;
import app.graphics.LocalStyleKey;
import app.graphics.TextComposable;
import app.graphics2.Color;
import app.graphics2.SolidColor;
import app.home.ComposableSingletons;
import app.home.ToggleAction;
import Y4.Intrinsics;
import app.pin.DiagnosticsScreenKt;
import app.pin.TextFieldKt;
import app.search.ComposableCache;
import app.settings.HashCombiner;
import app.settings2.Defaults;
import app.settings2.SettingsIcons;
import app.startup.VodUiHelpers;
import app.text.FontFamily;
import app.ui.channels.BrowserScreenKt;
import app.ui.channels.ComposableSlots;
import app.ui.channels.StateUpdater;
import app.ui.fonts.ColorConstants;
import app.ui.theme.BrowserTheme;
import app.vod.ResetStateAction;
import app.vod.RowComposableSingletons;
import app.vod.VodTab;
import app.vod.VodUiState;
import app.work.ChannelMapper;
import geometry.ImageVector;
import geometry.PathFillTypes;
import geometry.VectorBuilder;

import com.google.android.gms.internal.play_billing.J0_2;

import java.util.Iterator;

/**
 * Implements TwoArgFunction so it can be passed wherever content taking a Composer and change
 * flags is expected; instances of this one class differ only by screenIndex and the state they
 * wrap, and index 13 builds a second instance with index 12 around the same state to render its
 * chip content.
 */
public final class LibrarySettingsContent implements TwoArgFunction {

    /**
     * Selects the branch run by invoke2 and never changes after construction; 25 to 28 delegate to
     * the private render methods below, and any value outside 0 to 28, including negatives,
     * reaches the default branch.
     */
    public final int screenIndex;
    /**
     * State read by the display branches and captured by every remembered callback; a value of the
     * wrong runtime type fails only when the matching branch composes, with a ClassCastException,
     * or a NullPointerException where a null Boolean is unboxed.
     */
    public final MutableState collectionState;


    /**
     * The argument order is state first and index second, the reverse of the field order, as in
     * the call new LibrarySettingsContent(collectionState, 12) made by branch 13.
     */
    public LibrarySettingsContent(MutableState collectionState, int screenIndex) {
        this.screenIndex = screenIndex;
        this.collectionState = collectionState;
    }


    /**
     * obj must be the Composer and obj2 a Number carrying the change flags; every branch,
     * including the delegating ones, returns Unit.INSTANCE, so the return value carries no
     * information.
     */
    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // These locals are set before the switch so several branches can share them; moviesLabel
        // is the fallback wording used by branches 6 and 8 for every tab other than SERIES.
        String moviesLabel = "Movies";
        int i = this.screenIndex;
        final MutableState collectionState = this.collectionState;
        final VodTab vodTab = VodTab.SERIES;
        // Sentinel that rememberedValue returns when a slot holds nothing yet; each remember block
        // compares against it by reference to decide whether to create and store a new callback.
        final ComposerEmpty companion = ComposerCompanion.Empty;
        final ModifierCompanion modifierCompanion = ModifierCompanion.Empty;
        Unit unit = Unit.INSTANCE;

        switch (i){
            case 0: {
                Composer composer = (Composer) obj;
                final int intValue = ((Number) obj2).intValue();
                // Skips only when the low two bits of the flags equal 2 and the composer allows
                // skipping; for example flags 6 give 6 & 3 = 2, so a skipping composer jumps to
                // the group end and keeps what was emitted before, while flags 7 give 3 and the
                // body runs again.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A null value is not rejected here and is handed to concatPair as it is,
                    // together with the "CH " prefix.
                    String str2 = (String) collectionState.getValue();
                    TextComposable.Text(PlayBillingHelpers.concatPair("CH ", str2), androidx.compose.foundation.layout.a_2.l(modifierCompanion, 20, 10), Color.primaryText, J0_2.U(32), null, ColorConstants.defaultStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                }
                return unit;
            }

            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replaceable group with a fixed key wraps the remember lookup so slot
                    // positions stay aligned between compositions; on first composition a
                    // ContentLambda tagged 2 is stored, and later compositions get back that same
                    // object, so the button keeps receiving an identical callback.
                    composer.startReplaceableGroup(551957092);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ContentLambda(collectionState, 2);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    // The remembered callback becomes the click handler and
                    // ContentComposables.contentLambda supplies the button's inner content.
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ContentComposables.contentLambda, composer, 805306374, 510);
                }
                return unit;
            }

            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same remember pattern as branch 1, differing only in the group key, the
                    // ContentLambda tag 4 and the rowContent slot used for the button's content.
                    composer.startReplaceableGroup(1357852642);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ContentLambda(collectionState, 4);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableCache.rowContent, composer, 805306374, 510);
                }
                return unit;
            }

            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds a remembered ContentLambda tagged 14 and passes it to an icon button
                    // whose content is SettingsIcons.expand.
                    composer.startReplaceableGroup(-474238596);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ContentLambda(collectionState, 14);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.iconButton(function0, null, false, null, null, null, null, null, null, SettingsIcons.expand, composer, 805306374, 510);
                }
                return unit;
            }

            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ContentLambda tagged 16 for an icon button showing
                    // SettingsIcons.collapse.
                    composer.startReplaceableGroup(-535357374);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ContentLambda(collectionState, 16);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);

                    // Unlike branch 3, a style from Defaults.textStyle is passed in the fifth
                    // argument, and the final flag argument differs accordingly, so this button
                    // does not use the default there.
                    ButtonComponent.iconButton(function0, null, false, null, Defaults.textStyle(composer), null, null, null, null, SettingsIcons.collapse, composer, 805306374, 494);
                }
                return unit;
            }

            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Switches from ContentLambda to ResetStateAction tagged 1, remembered once
                    // per slot, with seriesLambda3 as the button content.
                    composer.startReplaceableGroup(-710122184);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ResetStateAction(collectionState, 1);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda3, composer, 805306374, 510);
                }
                return unit;
            }

            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Picks the library name from the VodUiState's selected tab; for example
                    // selectedTab SERIES yields "Rearrange this collection in the Series
                    // library.", and any other tab, or a null tab, yields the Movies wording.
                    TextComposable.Text(HashCombiner.concat("Rearrange this collection in the ", ((VodUiState) collectionState.getValue()).selectedTab == vodTab ? "Series" : moviesLabel, " library."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }

            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ResetStateAction tagged 2 and shows seriesLambda6 inside the
                    // text button.
                    composer.startReplaceableGroup(-710083141);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ResetStateAction(collectionState, 2);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, RowComposableSingletons.seriesLambda6, composer, 805306374, 510);
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same tab test as branch 6, producing "Manage this category in the Series
                    // library." for SERIES and the Movies wording otherwise.
                    TextComposable.Text(HashCombiner.concat("Manage this category in the ", ((VodUiState) collectionState.getValue()).selectedTab == vodTab ? "Series" : moviesLabel, " library."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return unit;
            }

            case 9: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The background depends on the Boolean state: true gives
                    // BrowserScreenKt.dimTint, false gives BrowserTheme.baseColor at 0.55 alpha,
                    // both clipped to BrowserTheme.cornerShape; a null state value throws when
                    // unboxed.
                    Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(modifierCompanion,
                            ((Boolean) collectionState.getValue()).booleanValue() ? BrowserScreenKt.dimTint : Color.withAlpha(0.55f, BrowserTheme.baseColor), BrowserTheme.cornerShape),
                            12, 10);
                    MeasurePolicy measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.boxAlignment, false);
                    // The key hash and current locals are captured before the node is opened so
                    // they can be written into it below.
                    int compositeKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier materialized = BoxKt.materialize(composer, modifier);
                    LayoutNodeFactory nodeFactory = ComposeNodeCompanion.constructor;
                    // Emits the box node that holds the label
                    composer.startReusableNode();
                    // A fresh node is created only while the composer is inserting new content; on
                    // recomposition the existing node is reused, so its properties are updated
                    // instead of rebuilt.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy and composition locals are written on every pass, leaving
                    // the setter to decide whether anything actually changes.
                    ComposeNodeFunctionsKt.set(composer, ComposeNodeCompanion.setMeasurePolicy, measurePolicy);
                    ComposeNodeFunctionsKt.set(composer, ComposeNodeCompanion.setCompositionLocalMap, localMap);
                    ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current one, so an unchanged node is not touched.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                        PlayBillingHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
                    }
                    ComposeNodeFunctionsKt.set(composer, ComposeNodeCompanion.setModifier, materialized);
                    // The label is emitted after the node's properties are set and before the node
                    // is closed, so it sits inside the tinted box.
                    TextComposable.Text("Back to top", null, BrowserTheme.textColor, J0_2.U(13), null, ColorConstants.defaultStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    composer.endReplaceableGroup(true);
                }
                return unit;
            }

            case 10: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ResetStateAction tagged 7 and uses ComposableSlots.regionalSlot
                    // as the button content.
                    composer.startReplaceableGroup(-159360223);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ResetStateAction(collectionState, 7);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSlots.regionalSlot, composer, 805306374, 510);
                }
                return unit;
            }

            case 11: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ResetStateAction tagged 9 and uses
                    // ComposableSlots.guideFilterSlot as the button content.
                    composer.startReplaceableGroup(1537825705);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ResetStateAction(collectionState, 9);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSlots.guideFilterSlot, composer, 805306374, 510);
                }
                return unit;
            }

            case 12: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector imageVector;
                    // True selects the struck-through visibility icon and false the plain one; the
                    // same Boolean later chooses between "Hide PIN" and "Show PIN", so icon and
                    // label always agree within one pass.
                    boolean boolValue = ((Boolean) collectionState.getValue()).booleanValue();
                    // Icons are built once and cached
                    if (boolValue) {
                        // The static field is checked first, so the path is built at most once
                        // while it stays non-null and every instance and later composition reuses
                        // the stored vector.
                        imageVector = VodUiHelpers.cachedIcon;
                        if (imageVector == null) {
                            // Declares a 24 by 24 default size and viewport named
                            // "Filled.VisibilityOff"; the path below uses those viewport
                            // coordinates.
                            VectorBuilder vectorBuilder = new VectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathFillTypes.NonZero;
                            SolidColor solidColor = new SolidColor(Color.black);
                            // Four subpaths are drawn, each started with moveTo and finished with
                            // close, mixing absolute and relative commands.
                            PathBuilder pathBuilder = new PathBuilder(3);
                            pathBuilder.moveTo(12.0f, 7.0f);
                            pathBuilder.curveTo(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.curveTo(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                            pathBuilder.relativeLineTo(2.92f, 2.92f);
                            pathBuilder.curveTo(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                            pathBuilder.curveTo(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.curveTo(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                            pathBuilder.relativeLineTo(2.16f, 2.16f);
                            pathBuilder.relativeCurveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(2.0f, 4.27f);
                            pathBuilder.relativeLineTo(2.28f, 2.28f);
                            pathBuilder.relativeLineTo(0.46f, 0.46f);
                            pathBuilder.relativeCurveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                            pathBuilder.curveTo(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.curveTo(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                            pathBuilder.relativeLineTo(0.42f, 0.42f);
                            pathBuilder.lineTo(19.73f, 22.0f);
                            pathBuilder.lineTo(21.0f, 20.73f);
                            pathBuilder.lineTo(3.27f, 3.0f);
                            pathBuilder.lineTo(2.0f, 4.27f);
                            pathBuilder.close();
                            pathBuilder.moveTo(7.53f, 9.8f);
                            pathBuilder.relativeLineTo(1.55f, 1.55f);
                            pathBuilder.curveTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            pathBuilder.curveTo(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.curveTo(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                            pathBuilder.relativeLineTo(1.55f, 1.55f);
                            pathBuilder.curveTo(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                            pathBuilder.curveTo(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.curveTo(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                            pathBuilder.close();
                            pathBuilder.moveTo(11.84f, 9.02f);
                            pathBuilder.relativeLineTo(3.15f, 3.15f);
                            pathBuilder.relativeLineTo(0.02f, -0.16f);
                            pathBuilder.curveTo(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.relativeLineTo(-0.17f, 0.01f);
                            pathBuilder.close();
                            // The combined path data is added with a solid black fill, the vector
                            // is built, and the result is stored in the static cache before use.
                            VectorBuilder.addPath(vectorBuilder, pathBuilder.pathData, 0, solidColor);
                            imageVector = vectorBuilder.build();
                            VodUiHelpers.cachedIcon = imageVector;
                        }
                    } else {
                        // ChannelMapper.refreshIcon serves as the cache for this variant and
                        // follows the same build-once rule as the field above.
                        imageVector = ChannelMapper.refreshIcon;
                        if (imageVector == null) {
                            // Declares a 24 by 24 vector named "Filled.Visibility"; its three
                            // closed subpaths rely on reflective curves that mirror the previous
                            // control point.
                            VectorBuilder vectorBuilder = new VectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = PathFillTypes.NonZero;
                            SolidColor solidColor = new SolidColor(Color.black);
                            PathBuilder pathBuilder = new PathBuilder(3);
                            pathBuilder.moveTo(12.0f, 4.5f);
                            pathBuilder.relativeCurveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                            pathBuilder.curveTo(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.reflectiveRelativeCurveTo(9.27f, -3.11f, 11.0f, -7.5f);
                            pathBuilder.curveTo(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.close();
                            pathBuilder.moveTo(12.0f, 17.0f);
                            pathBuilder.curveTo(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.reflectiveRelativeCurveTo(2.24f, -5.0f, 5.0f, -5.0f);
                            pathBuilder.reflectiveRelativeCurveTo(5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.reflectiveRelativeCurveTo(-2.24f, 5.0f, -5.0f, 5.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(12.0f, 9.0f);
                            pathBuilder.curveTo(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            pathBuilder.reflectiveRelativeCurveTo(1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.reflectiveRelativeCurveTo(3.0f, -1.34f, 3.0f, -3.0f);
                            pathBuilder.reflectiveRelativeCurveTo(-1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.close();
                            // Stores the finished vector in ChannelMapper.refreshIcon so later
                            // compositions skip the path construction entirely.
                            VectorBuilder.addPath(vectorBuilder, pathBuilder.pathData, 0, solidColor);
                            imageVector = vectorBuilder.build();
                            ChannelMapper.refreshIcon = imageVector;
                        }
                    }
                    // The state is read a second time for the label; since no write happens in
                    // between, it matches the value used to choose the icon.
                    DialogFactory.show(imageVector, ((Boolean) collectionState.getValue()).booleanValue() ? "Hide PIN" : "Show PIN", null, 0L, composer, 0, 12);
                }
                return unit;
            }

            case 13: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ResetStateAction tagged 11 as the chip's click handler; the chip
                    // content is a nested instance with index 12 wrapped in ComposeUtils.remember,
                    // so the chip shows the Boolean-driven PIN icon and label from branch 12 over
                    // the same state.
                    composer.startReplaceableGroup(-1245255782);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ResetStateAction(collectionState, 11);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.chip(function0, null, false, null, null, ComposeUtils.remember(-569772803, new LibrarySettingsContent(collectionState, 12), composer), composer, 196614, 30);
                }
                return unit;
            }

            case 14: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each row re-reads the state rather than caching the DiagnosticsUiState, so
                    // all three rows come from the current value; null strings are passed to
                    // KeyValueRow unchanged.
                    DiagnosticsScreenKt.KeyValueRow("Manufacturer", ((DiagnosticsUiState) collectionState.getValue()).deviceManufacturer, composer, 6);
                    DiagnosticsScreenKt.KeyValueRow("Model", ((DiagnosticsUiState) collectionState.getValue()).deviceModel, composer, 6);
                    DiagnosticsScreenKt.KeyValueRow("Android", ((DiagnosticsUiState) collectionState.getValue()).androidVersion, composer, 6);
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The version row concatenates name and code, for example name "2.1" with code
                    // 21 gives "2.1 (21)"; a null name becomes the text "null" through string
                    // concatenation.
                    DiagnosticsScreenKt.KeyValueRow("Version", ((DiagnosticsUiState) collectionState.getValue()).appVersionName + " (" + ((DiagnosticsUiState) collectionState.getValue()).appVersionCode + ")", composer, 6);
                    // String.valueOf turns the debug flag into "true" or "false".
                    DiagnosticsScreenKt.KeyValueRow("Debug build", String.valueOf(((DiagnosticsUiState) collectionState.getValue()).debugBuild), composer, 6);
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The database version is converted with String.valueOf before being shown
                    // under the "Version" key.
                    DiagnosticsScreenKt.KeyValueRow("Version", String.valueOf(((DiagnosticsUiState) collectionState.getValue()).databaseVersion), composer, 6);
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each memory figure is shown with an " MB" suffix, for example 256 becomes
                    // "256 MB"; the low-RAM flag is shown as "true" or "false".
                    DiagnosticsScreenKt.KeyValueRow("Max heap", ((DiagnosticsUiState) collectionState.getValue()).maxMemoryMb + " MB", composer, 6);
                    DiagnosticsScreenKt.KeyValueRow("Total heap", ((DiagnosticsUiState) collectionState.getValue()).totalMemoryMb + " MB", composer, 6);
                    DiagnosticsScreenKt.KeyValueRow("Free heap", ((DiagnosticsUiState) collectionState.getValue()).freeMemoryMb + " MB", composer, 6);
                    DiagnosticsScreenKt.KeyValueRow("Low RAM device", String.valueOf(((DiagnosticsUiState) collectionState.getValue()).lowMemoryDevice), composer, 6);
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Emits one SelectableText per decoder name in list order; an empty list emits
                    // nothing, and every element must be a String or the cast throws.
                    Iterator<?> iterator = ((DiagnosticsUiState) collectionState.getValue()).decoders.iterator();
                    while (iterator.hasNext()) {
                        DiagnosticsScreenKt.SelectableText((String) iterator.next(), composer, 0);
                    }
                }
                return unit;
            }

            case 19: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ResetStateAction tagged 13 and shows
                    // ActionComposables.keepLabelButton as the button content.
                    composer.startReplaceableGroup(-99862233);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ResetStateAction(collectionState, 13);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ActionComposables.keepLabelButton, composer, 805306374, 510);
                }
                return unit;
            }

            case 20: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // From here the click handler is a ToggleAction; this one is tagged 1 and
                    // paired with ComposableSingletons.lambda13.
                    composer.startReplaceableGroup(647260098);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ToggleAction(collectionState, 1);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda13, composer, 805306374, 510);
                }
                return unit;
            }

            case 21: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ToggleAction tagged 2 with lambda26 as the button content.
                    composer.startReplaceableGroup(-1594791876);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ToggleAction(collectionState, 2);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda26, composer, 805306374, 510);
                }
                return unit;
            }

            case 22: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ToggleAction tagged 3 with lambda29 as the button content.
                    composer.startReplaceableGroup(-1594768196);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ToggleAction(collectionState, 3);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda29, composer, 805306374, 510);
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ToggleAction tagged 5 with lambda22 as the button content.
                    composer.startReplaceableGroup(-1594813252);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ToggleAction(collectionState, 5);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda22, composer, 805306374, 510);
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Remembers a ToggleAction tagged 6 with lambda34 as the button content.
                    composer.startReplaceableGroup(647517028);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ToggleAction(collectionState, 6);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda34, composer, 805306374, 510);
                }
                return unit;
            }
            // Indexes 25 to 28 are handled by private methods that take the same raw arguments and
            // perform their own skip check.
            case 25:
                return this.renderRenameHint(obj, obj2);

            case 26:
                return this.renderSectionTwo(obj, obj2);

            case 27:
                return this.renderSectionThree(obj, obj2);

            case 28:
                return this.renderSectionFour(obj, obj2);

            // Reached by any index not listed above; it remembers a ToggleAction tagged 12 and
            // shows lambda3 inside a text button.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(647109344);
                    Object value = composer.rememberedValue();
                    if (value == companion) {
                        value = new ToggleAction(collectionState, 12);
                        composer.updateRememberedValue(value);
                    }
                    Function0 function0 = (Function0) value;
                    composer.endReplaceableGroup(false);
                    ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda3, composer, 805306374, 510);
                }
                return unit;
            }
        }
    }

    /**
     * Emits a column holding an outlined single-line text field bound to the String state and a
     * hint line below it; the field's change callback is remembered once, and the column node is
     * opened, configured and closed around both children in the same way as the box in branch 9.
     */
    private final Object renderRenameHint(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalArrangement topArrangement = Arrangement.top;
            SpacedArrangement spacing = new SpacedArrangement(10);
            ModifierCompanion modifierCompanion = ModifierCompanion.Empty;
            // The column uses a fixed spacing of 10 between children and the shared column
            // alignment; passing it to columnMeasurePolicy lets the layout place the field and
            // hint vertically.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(spacing, Alignment.columnAlignment, composer, 6);
            int compositeKeyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = BoxKt.materialize(composer, modifierCompanion);
            LayoutNodeFactory nodeFactory = ComposeNodeCompanion.constructor;
            // Emits the column node that holds the name field and the hint
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeFunctionsKt.set(composer, ComposeNodeCompanion.setMeasurePolicy, measurePolicy);
            ComposeNodeFunctionsKt.set(composer, ComposeNodeCompanion.setCompositionLocalMap, localMap);
            ComposeNodeSetter setKeyHash = ComposeNodeCompanion.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                PlayBillingHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            ComposeNodeFunctionsKt.set(composer, ComposeNodeCompanion.setModifier, materialized);
            // The state must hold a String here; its current value is passed as the field's text
            // on every pass.
            MutableState collectionState = this.collectionState;
            String str = (String) collectionState.getValue();
            // The StateUpdater tagged 18 is created only on first composition and reused
            // afterwards, so the text field receives the same change callback object each time.
            composer.startReplaceableGroup(-774687814);
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = new StateUpdater(collectionState, 18);
                composer.updateRememberedValue(nextSlot);
            }
            OneArgFunction onValueChange = (OneArgFunction) nextSlot;
            composer.endReplaceableGroup(false);
            // ComposableSingletons.lambda41 fills a content slot of the field; the other arguments
            // are left at null, false or their defaults apart from one true flag.
            TextFieldKt.OutlinedSingleLineField(str, onValueChange, null, false, false, false, ComposableSingletons.lambda41, null, null, false, null, null, null, true, null,
                    null, composer, 1572912, 3072, 57276);
            // Font family and text color are read from composition locals through consume, so the
            // hint follows whatever theme and color scheme are provided above this content.
            FontFamily fontFamily = ((AppTheme) composer.consume(LocalStyleKey.Local)).fontFamily;
            TextComposable.Text("Long-press a row title to rename or delete that list.", null, ((ColorScheme) composer.consume(ColorSchemeLocal.Local)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, fontFamily, composer, 6, 0, 65530);
            // Closes the column node after both children are emitted, so the field and hint stay
            // inside it.
            composer.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Combines the flag read and skip test in one expression; otherwise it remembers a
     * ToggleAction tagged 7 in a keyed group and shows lambda42 inside a text button.
     */
    private final Object renderSectionTwo(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1594579647);
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = new ToggleAction(this.collectionState, 7);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            composer.endReplaceableGroup(false);
            ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda42, composer, 805306374, 510);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as renderSectionTwo, but the remembered callback is a ToggleAction tagged 8 and
     * the button content is lambda45.
     */
    private final Object renderSectionThree(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1594542366);
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = new ToggleAction(this.collectionState, 8);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            composer.endReplaceableGroup(false);
            ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda45, composer, 805306374, 510);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape again, remembering a ToggleAction tagged 9 under its own group key and showing
     * lambda48 as the button content.
     */
    private final Object renderSectionFour(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1594524060);
            Object nextSlot = composer.rememberedValue();
            if (nextSlot == ComposerCompanion.Empty) {
                nextSlot = new ToggleAction(this.collectionState, 9);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            composer.endReplaceableGroup(false);
            ButtonComponent.textButton(function0, null, false, null, null, null, null, null, null, ComposableSingletons.lambda48, composer, 805306374, 510);
        }
        return Unit.INSTANCE;
    }

}
