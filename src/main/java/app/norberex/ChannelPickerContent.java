/*
 * Renders a channel chooser for a single game and profile. Kind 0 emits a column node holding
 * headings, a search text field, a status message, a channel list and a cancel button. Any other
 * kind draws a rounded Surface whose content is a remembered kind-0 copy built from the same
 * fields, and launches a DismissCoroutine effect. Remembered callbacks are rebuilt only when their
 * keys change or nothing is stored yet. Each startReplaceGroup is closed by end(false) before the
 * next group opens.
 */
package app.norberex;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.billing.PlayBillingHelpers;
import app.catalog.CatalogLookup;
import app.charset.StringUtils;
import app.collections.persistent.ComposableLambda;
import app.collections.persistent.ComposeUtils;
import app.connection2.KeyboardActionHandler;
import app.content.LambdaDispatch;
import app.core.Unit;
import app.diagnostics.CrashReportKt;
import app.focus.CacheRef;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.graphics.AppTheme;
import app.graphics.ButtonComponent;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.LocalStyleKey;
import app.graphics.Surface;
import app.graphics.TextComposable;
import Y4.Intrinsics;
import app.layout.BoxLayout;
import app.layout.ColumnScope;
import app.layout.MeasurePolicy;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.KeyHashSetter;
import app.node.LayoutNodeFactory;
import app.pin.TextFieldKt;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionLocal;
import app.runtime.CompositionLocalMap;
import app.settings.KeyboardOptions;
import app.settings.TextFieldCallbacks;
import app.shape.CornerShape;
import app.shape.RoundedCornerShape;
import app.text.TextStyle;
import app.textinput2.FocusManager;
import app.ui.AlignmentCompanion;
import app.ui.BoxKt;
import app.ui.Modifier;
import app.ui.ModifierCompanion;

import java.util.List;

public final class ChannelPickerContent implements TwoArgFunction {

    // fields
    public final int kind;

    /**
     * This is displayed as the line under the title and is never passed to the text field.
     */
    public final String query;
    /**
     * This is the key of the remembered keyboard action handler, and it is also passed into that
     * handler.
     */
    public final FocusManager gameFeed;
    /**
     * This is the text field's focus requester, and it is also what the DismissCoroutine receives.
     */
    public final CacheRef modifier;
    /**
     * TextField receives this as its first argument and onQueryChange as its second. Its trimmed
     * length decides which status message appears.
     */
    public final String placeholder;
    public final OneArgFunction onQueryChange;
    /**
     * If the list is empty, the no-channels message is shown. The list instance, together with
     * onChannelClick, keys the remembered list dispatch.
     */
    public final List channels;
    public final OneArgFunction onChannelClick;
    public final Function0 onSelect;
    /**
     * This is the cancel button's focus requester, and it is also passed to the keyboard action
     * handler.
     */
    public final CacheRef contentModifier;

    public ChannelPickerContent(String query, FocusManager gameFeed, CacheRef modifier,
                                String placeholder, OneArgFunction onQueryChange,
                                List channels, OneArgFunction onChannelClick,
                                Function0 onSelect, CacheRef contentModifier, int kind) {
        this.kind = kind;
        this.query = query;
        this.gameFeed = gameFeed;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.onQueryChange = onQueryChange;
        this.channels = channels;
        this.onChannelClick = onChannelClick;
        this.onSelect = onSelect;
        this.contentModifier = contentModifier;
    }

    @Override
    public final Object invoke2(Object composer, Object changed) {

        final Composer composer2 = (Composer) composer;

        switch (kind) {
            case 0: {
                // The body composes unless the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed 2 while skipping jumps to the group end, and
                // changed 3 always composes.
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Modifier columnModifier = PaddingKt.padding(SizeKt.heightIn(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 460, 1), 20);
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(ColumnScope.TOP, AlignmentCompanion.CENTER_HORIZONTALLY, composer2, 0);
                    int currentCompositeKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap compositionLocalMap = composer2.currentCompositionLocalMap();

                    Modifier composed = BoxKt.materializeModifier(composer2, columnModifier);

                    ComposeNodeCompanion.INSTANCE.getClass();

                    LayoutNodeFactory factory = ComposeNodeFunctionsKt.CONSTRUCTOR;
                    // The layout node is created when inserting and reused otherwise. The setters
                    // below then write the measure policy, locals, key hash and modifier into it.
                    // end(true) further down closes this node.
                    composer2.startReusableNode();
                    if (composer2.inserting) {

                        composer2.createNode(factory);

                    } else composer2.useNode();

                    ComposerUtils.set(composer2, ComposeNodeFunctionsKt.SET_MEASURE_POLICY, measurePolicy);

                    ComposerUtils.set(composer2, ComposeNodeFunctionsKt.SET_COMPOSITION_LOCAL_MAP, compositionLocalMap);

                    KeyHashSetter setCompositeKeyHash = ComposeNodeFunctionsKt.SET_COMPOSITE_KEY_HASH;
                    // The composite key hash is written only on insertion, or when the remembered
                    // value differs from the current hash.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {

                        PlayBillingHelpers.setAndBind(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash);

                    }

                    ComposerUtils.set(composer2, ComposeNodeFunctionsKt.SET_MODIFIER, composed);

                    CompositionLocal localStyle = LocalStyleKey.INSTANCE;
                    TextComposable.text("Choose channel for this game", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer2.consume(localStyle)).titleLarge, composer2, 6, 0, 65534);
                    TextStyle titleStyle = ((AppTheme) composer2.consume(localStyle)).titleMedium;
                    TextComposable.text(query, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 0, 0, 65534);
                    TextComposable.text("Choose the actual game feed. This choice applies only to this game and profile.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer2.consume(localStyle)).bodySmall, composer2, 6, 0, 65534);

                    KeyboardOptions keyboardOptions = new KeyboardOptions(0, 7, null, 119);

                    composer2.startReplaceGroup(-343690103);

                    boolean feedChanged = composer2.changed(gameFeed);
                    Object rememberedValue = composer2.rememberedValue();

                    final ComposerEmpty instance = ComposerCompanion.EMPTY;
                    // The handler is rebuilt only when gameFeed changes or nothing has been
                    // remembered yet. Otherwise the stored instance is reused, and it keeps the
                    // contentModifier it captured.
                    if (feedChanged || rememberedValue == instance) {
                        KeyboardActionHandler keyboardActionHandler = new KeyboardActionHandler(gameFeed, contentModifier, 2);
                        composer2.updateRememberedValue(keyboardActionHandler);
                        rememberedValue = keyboardActionHandler;
                    }
                    composer2.end(false);
                    TextFieldCallbacks textFieldCallbacks = new TextFieldCallbacks((OneArgFunction) rememberedValue, null, null, 62);
                    Modifier focusRequester = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), modifier);

                    ComposableLambda onDone = ComposableLambdas.searchChannelsLambda;

                    TextFieldKt.TextField(placeholder, onQueryChange, focusRequester, false, false, true, onDone,

                            null, null, false, null,
                            keyboardOptions, textFieldCallbacks, true, null,
                            null, composer2, 1769472, 3120, 51096);
                    TextComposable.text("Press OK to type. Select a channel below.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer2.consume(localStyle)).bodySmall, composer2, 6, 0, 65534);

                    // Trimming happens before the length check. For example, " a " trims to "a"
                    // with length 1 and shows the two-letter hint, while "ab" moves on to the
                    // channel check.
                    if (StringUtils.trim(placeholder).toString().length() < 2) {
                        composer2.startReplaceGroup(-343681151);
                        TextComposable.text("Enter at least two letters.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                        composer2.end(false);
                    } else {
                        // Both branches open a group so that the end(false) after them always has
                        // a match. Only an empty list writes the no-channels message.
                        if (channels.isEmpty()) {
                            composer2.startReplaceGroup(-343678574);
                            TextComposable.text("No visible channels found. Try another name.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                        } else {
                            composer2.startReplaceGroup(-2064051228);
                        }
                        composer2.end(false);
                    }

                    if (!(1.0f > 0.0f)) {

                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }

                    // The list gets a layout weight of 1.0 with fill false, and then heightIn with
                    // 190.
                    Modifier channelListModifier = SizeKt.heightIn(new LayoutWeightElement(CatalogLookup.coerceAtMost(1.0f, Float.MAX_VALUE), false), 0.0f, 190, 1);
                    composer2.startReplaceGroup(-343673907);

                    // The | operator evaluates both change checks on every pass, whereas || would
                    // skip the second check once the first returned true.
                    boolean channelsChanged = composer2.changedInstance(channels) | composer2.changed(onChannelClick);
                    Object rememberedDispatch = composer2.rememberedValue();
                    if (channelsChanged || rememberedDispatch == instance) {
                        LambdaDispatch lambdaDispatch = new LambdaDispatch(channels, 19, onChannelClick);
                        composer2.updateRememberedValue(lambdaDispatch);
                        rememberedDispatch = lambdaDispatch;
                    }
                    OneArgFunction onChannelSelected = (OneArgFunction) rememberedDispatch;
                    composer2.end(false);

                    // The dispatch built from the channels and onChannelClick is passed to
                    // ModalBottomSheetHost as its function argument.
                    CrashReportKt.ModalBottomSheetHost(channelListModifier, null, null, false, null, null, null, false, onChannelSelected, composer2, 0, 254);

                    Modifier buttonModifier = FocusRequesterModifierKt.focusRequester(ModifierCompanion.INSTANCE, contentModifier);

                    ComposableLambda rightSide = ComposableLambdas.cancelButtonLambda;

                    ButtonComponent.button(onSelect, buttonModifier, false, null, null, null, null, null, null, rightSide, composer2, 805306368, 508);
                    // This closes the reusable node that startReusableNode opened above.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    RoundedCornerShape shape = CornerShape.rounded(16);
                    long color = ((ColorScheme) composer2.consume(ColorSchemeLocal.INSTANCE)).surface;
                    // The surface content is a kind-0 ChannelPickerContent passed through
                    // ComposeUtils.remember with every field carried over unchanged.
                    Surface.surface(null, shape, color, 0L, 0.0f, 0.0f, null, ComposeUtils
                            .remember(186421319, new ChannelPickerContent(query, gameFeed, modifier, placeholder, onQueryChange, channels,
                                    onChannelClick, onSelect, contentModifier, 0), composer2), composer2, 12582912, 121);

                    composer2.startReplaceGroup(-829902771);
                    Object rememberedValue = composer2.rememberedValue();
                    // The DismissCoroutine is created only while nothing is remembered, and the
                    // effect key Unit.INSTANCE never changes between compositions.
                    if (rememberedValue == ComposerCompanion.EMPTY) {
                        DismissCoroutine dismissCoroutine = new DismissCoroutine(modifier, null);
                        composer2.updateRememberedValue(dismissCoroutine);
                        rememberedValue = dismissCoroutine;
                    }
                    TwoArgFunction effect = (TwoArgFunction) rememberedValue;

                    composer2.end(false);
                    ComposerUtils.launchedEffect(composer2, effect, Unit.INSTANCE);
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
