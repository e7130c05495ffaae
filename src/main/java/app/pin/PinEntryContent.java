/*
 * Draws the PIN dialog body as a column: a title, a masked text field with an optional error line,
 * a submit button and a dismiss text button. It reads and writes the pin, error, loading and
 * visibility states it is handed, so the field, error line and button stay in step. Keyboard
 * actions and the submit click are remembered lambdas that capture the scope, verifyPin, focus
 * manager, view, input method manager and the two callbacks. They are rebuilt only when one of
 * those captured values changes. PinEntrySurface creates it and passes every value unchanged.
 */
package app.pin;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.settings.TextFieldCallbacks;
import app.settings.KeyboardOptions;

import app.graphics.ButtonComponent;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.TextFieldStyle;
import app.graphics.TextComposable;
import app.graphics.TextFieldDefaults;
import app.graphics.ButtonColors;
import app.graphics.ButtonDefaults;

import app.graphics2.Color;

import app.theme.BrowserTheme;

import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import app.billing.PlayBillingHelpers;

import app.collections.persistent.ComposableLambda;
import app.collections.persistent.ComposeUtils;

import app.common.StatePairAction;

import app.ui.StateToggleLambda;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerUtils;
import app.runtime.CompositionLocalMap;
import app.runtime.MutableState;

import app.text.input.NoVisualTransformation;
import app.text.input.PasswordVisualTransformation;
import app.text.input.VisualTransformation;

import app.textinput2.FocusManager;

import app.modifier.Alignment;
import app.modifier.BoxKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import app.layout.Arrangement;
import app.layout.BoxLayout;
import app.layout.MeasurePolicy;
import app.layout.Spacer;

import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.ComposeNodeSetter;
import app.node.LayoutNodeFactory;

import app.text.style.ColorConstants;

import app.semantics.FocusableKt;

import app.shape.CornerShape;
import app.shape.Shapes;

import app.charset.NumberUtils;

import app.core.Unit;

import app.scope.AppScope;

public final class PinEntryContent implements TwoArgFunction {

    public final String title;
    public final AppScope scope;
    public final OneArgFunction verifyPin;
    public final FocusManager focusManager;
    public final View rootView;
    public final InputMethodManager inputManager;
    public final Function0 onPinVerified;
    /**
     * Null when the caller of PinDialog did not supply onPinChanged.
     */
    public final OneArgFunction onPinChanged;
    public final Function0 onDismiss;
    /**
     * These four states are the ones PinDialog remembers; this class reads and sets them but never
     * creates them.
     */
    public final MutableState pinText;
    public final MutableState passwordVisible;
    public final MutableState errorText;
    public final MutableState isLoading;

    public PinEntryContent(String title, AppScope scope, OneArgFunction verifyPin, FocusManager focusManager, View rootView, InputMethodManager inputManager, Function0 onPinVerified, OneArgFunction onPinChanged, Function0 onDismiss, MutableState pinText, MutableState passwordVisible, MutableState errorText, MutableState isLoading) {
        this.title = title;
        this.scope = scope;
        this.verifyPin = verifyPin;
        this.focusManager = focusManager;
        this.rootView = rootView;
        this.inputManager = inputManager;
        this.onPinVerified = onPinVerified;
        this.onPinChanged = onPinChanged;
        this.onDismiss = onDismiss;
        this.pinText = pinText;
        this.passwordVisible = passwordVisible;
        this.errorText = errorText;
        this.isLoading = isLoading;
    }

    /**
     * obj is the composer and obj2 the change flags; low bits equal to 2 with a skipping composer
     * mean nothing is redrawn this time.
     */
    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // 24 pads the column and also sets the gap above the submit button.
            float contentPadding = 24;
            Modifier paddedModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, contentPadding);
            // Children stack from the top and align at the start.
            MeasurePolicy columnPolicy = BoxLayout.measurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier nodeModifier = BoxKt.materialize(composer, paddedModifier);
            ComposeNodeCompanion.COMPANION.getClass();
            LayoutNodeFactory nodeFactory = ComposeNodeFunctionsKt.CONSTRUCTOR;
            // The layout node is created on first insertion and reused later; the updates that
            // follow set its measure policy, composition locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.applyUpdate(composer, ComposeNodeFunctionsKt.SET_MEASURE_POLICY, columnPolicy);
            ComposerUtils.applyUpdate(composer, ComposeNodeFunctionsKt.SET_LOCALS, localMap);
            ComposeNodeSetter setKeyHash = ComposeNodeFunctionsKt.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.inserting || !NumberUtils.areEqual(composer.rememberedValue(), keyHash)) {
                PlayBillingHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerUtils.applyUpdate(composer, ComposeNodeFunctionsKt.SET_MODIFIER, nodeModifier);

            ColorConstants titleWeight = ColorConstants.TITLE_WEIGHT;
            long titleSize = com.google.android.gms.internal.play_billing.J0_2.U(20);
            long textColor = Color.CONTENT;
            // Title at size 20 with the title weight; textColor is reused for the field text and
            // the dismiss button.
            TextComposable.text(title, null, textColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);

            Spacer.spacer(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 16));

            composer.startReplaceGroup(-590101304);
            MutableState pinText = this.pinText;
            String value = (String) pinText.getValue();
            MutableState passwordVisible = this.passwordVisible;
            // The PIN is masked while passwordVisible is false and shown as typed when it is true.
            VisualTransformation transformation = ((Boolean) passwordVisible.getValue()).booleanValue() ? NoVisualTransformation.INSTANCE : new PasswordVisualTransformation();
            KeyboardOptions keyboardOptions = new KeyboardOptions(8, 2, Boolean.FALSE, 83);

            // Keyboard actions are remembered and rebuilt only when a captured value changes
            composer.startReplaceGroup(1568028529);
            AppScope scope = this.scope;
            // Each captured value is checked and the results are ORed, so a change in any one
            // marks the lambda stale; the pin, error and loading states are not part of this
            // check.
            boolean scopeChanged = composer.changedInstance(scope);
            OneArgFunction verifyPin = this.verifyPin;
            boolean verifyChanged = scopeChanged | composer.changed(verifyPin);
            FocusManager focusManager = this.focusManager;
            boolean focusChanged = verifyChanged | composer.changed(focusManager);
            View rootView = this.rootView;
            boolean viewChanged = focusChanged | composer.changedInstance(rootView);
            InputMethodManager inputManager = this.inputManager;
            boolean imeChanged = viewChanged | composer.changedInstance(inputManager);
            Function0 onPinVerified = this.onPinVerified;
            boolean verifiedChanged = imeChanged | composer.changed(onPinVerified);
            OneArgFunction pinChangedField = this.onPinChanged;
            boolean anyChanged = verifiedChanged | composer.changed(pinChangedField);
            Object doneRemembered = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.EMPTY;
            MutableState errorText = this.errorText;
            MutableState isLoading = this.isLoading;
            OneArgFunction onPinChanged;
            // The stored lambda is kept only if nothing changed and one exists; otherwise a new
            // one with last argument 0 is built and stored, 0 telling it apart from the 1 and 2
            // variants below.
            if (!anyChanged && doneRemembered != empty) {
                onPinChanged = pinChangedField;
            } else {
                doneRemembered = new KeyboardActionLambda(scope, pinText, errorText, isLoading, focusManager, rootView, onPinVerified, verifyPin, inputManager, onPinChanged = pinChangedField, 0);
                composer.updateRememberedValue(doneRemembered);
            }
            OneArgFunction doneAction = (OneArgFunction) doneRemembered;
            composer.end(false);

            composer.startReplaceGroup(1568030097);
            // The same rebuild rule, in one expression, for the variant with last argument 1.
            boolean goChanged = composer.changedInstance(scope) | composer.changed(verifyPin) | composer.changed(focusManager) | composer.changedInstance(rootView) | composer.changedInstance(inputManager) | composer.changed(onPinVerified) | composer.changed(onPinChanged);
            Object goRemembered = composer.rememberedValue();
            if (goChanged || goRemembered == empty) {
                goRemembered = new KeyboardActionLambda(scope, pinText, errorText, isLoading, focusManager, rootView, onPinVerified, verifyPin, inputManager, onPinChanged, 1);
                composer.updateRememberedValue(goRemembered);
            }
            OneArgFunction goAction = (OneArgFunction) goRemembered;
            composer.end(false);

            composer.startReplaceGroup(1568031729);
            // The third variant, last argument 2, follows the same rebuild rule.
            boolean nextChanged = composer.changedInstance(scope) | composer.changed(verifyPin) | composer.changed(focusManager) | composer.changedInstance(rootView) | composer.changedInstance(inputManager) | composer.changed(onPinVerified) | composer.changed(onPinChanged);
            Object nextRemembered = composer.rememberedValue();
            if (nextChanged || nextRemembered == empty) {
                nextRemembered = new KeyboardActionLambda(scope, pinText, errorText, isLoading, focusManager, rootView, onPinVerified, verifyPin, inputManager, onPinChanged, 2);
                composer.updateRememberedValue(nextRemembered);
            }
            OneArgFunction nextAction = (OneArgFunction) nextRemembered;
            composer.end(false);

            // The three remembered actions become the field's keyboard callbacks.
            TextFieldCallbacks keyboardActions = new TextFieldCallbacks(doneAction, goAction, nextAction, 56);
            TextFieldDefaults fieldDefaults = TextFieldDefaults.INSTANCE;
            long accent = BrowserTheme.ACCENT;
            long border = BrowserTheme.BORDER;
            TextFieldStyle fieldColors = TextFieldDefaults.colors(textColor, textColor, BrowserTheme.FIELD_FOCUSED, BrowserTheme.FIELD_UNFOCUSED, 0L, accent, border, accent, BrowserTheme.LABEL, composer, 2122311628);
            float cornerRadius = 12;
            // Radius 12 is shared by the field and both buttons.
            CornerShape fieldShape = Shapes.rounded(cornerRadius);
            Modifier fullWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
            composer.startReplaceGroup(1568058398);
            Object semanticsRemembered = composer.rememberedValue();
            // The semantics block captures nothing, so it is built once and never rebuilt.
            if (semanticsRemembered == empty) {
                semanticsRemembered = new SemanticsLambda(1);
                composer.updateRememberedValue(semanticsRemembered);
            }
            OneArgFunction semanticsBlock = (OneArgFunction) semanticsRemembered;
            composer.end(false);
            Modifier fieldModifier = FocusableKt.semantics(fullWidth, false, semanticsBlock);
            // Any non-null message puts the field in its error state; the same test decides
            // whether the error line is drawn.
            boolean hasError = (String) errorText.getValue() != null;
            composer.startReplaceGroup(1567980946);
            Object changeRemembered = composer.rememberedValue();
            MutableState pinState;
            // Built once and kept, because it holds the pin and error state objects rather than
            // their current values.
            if (changeRemembered == empty) {
                changeRemembered = new StatePairAction(pinState = pinText, errorText, 5);
                composer.updateRememberedValue(changeRemembered);
            } else {
                pinState = pinText;
            }
            OneArgFunction onValueChange = (OneArgFunction) changeRemembered;
            composer.end(false);
            // The field shows the current PIN with the transformation, options and actions built
            // above; the composable built around passwordVisible is passed alongside the label.
            PinTextField.outlinedTextField(value, onValueChange, fieldModifier, false, false, false, PinDialogSingletons.LABEL, null, ComposeUtils.composableLambda(429514106, new StateToggleLambda(passwordVisible, 13), composer), hasError, transformation,
                    keyboardOptions, keyboardActions, true, fieldShape, fieldColors, composer, 102236208, 3072, 184);

            composer.startReplaceGroup(-590019883);
            // Drawn only while errorText holds a message, in the error color at size 13.
            if ((String) errorText.getValue() != null) {
                String message = (String) errorText.getValue();
                NumberUtils.checkNotNull(message);
                long errorColor = BrowserTheme.ERROR;
                long errorSize = com.google.android.gms.internal.play_billing.J0_2.U(13);
                TextComposable.text(message, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0F, 6, 0.0F, 0.0F, 13), errorColor, errorSize, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
            }
            composer.end(false);

            Spacer.spacer(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, contentPadding));

            // The submit button is disabled while a verification is running
            boolean enabled = !(Boolean) isLoading.getValue();
            ButtonColors submitColors = ButtonDefaults.buttonColors(accent, 0L, 0L, 0L, composer, 14);
            CornerShape submitShape = Shapes.rounded(cornerRadius);
            Modifier submitModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
            composer.startReplaceGroup(1568075889);
            // The submit lambda uses the same rebuild rule as the keyboard actions; pinState is
            // the same object as pinText.
            boolean submitChanged = composer.changedInstance(scope) | composer.changed(verifyPin) | composer.changed(focusManager) | composer.changedInstance(rootView) | composer.changedInstance(inputManager) | composer.changed(onPinVerified) | composer.changed(onPinChanged);
            Object submitRemembered = composer.rememberedValue();
            if (submitChanged || submitRemembered == empty) {
                submitRemembered = new SubmitClickLambda(scope, pinState, errorText, isLoading, focusManager, rootView, onPinVerified, verifyPin, inputManager, onPinChanged);
                composer.updateRememberedValue(submitRemembered);
            }
            Function0 onSubmit = (Function0) submitRemembered;
            composer.end(false);
            // The button content is built from ButtonContentLambda over isLoading.
            ButtonComponent.button(onSubmit, submitModifier, enabled, submitShape, submitColors, null, null, null, null, ComposeUtils.composableLambda(-572930147, new ButtonContentLambda(isLoading, 0), composer), composer, 805306416,
                    480);

            Spacer.spacer(composer, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 8));

            long neutral = Color.NEUTRAL;
            // The base colors come from the current color scheme and are overridden with the
            // neutral and content colors; the button calls onDismiss directly, with no remembered
            // wrapper.
            ButtonColors dismissColors = ButtonDefaults.textButtonColors((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).withColors(neutral, textColor, neutral, neutral);
            CornerShape dismissShape = Shapes.rounded(cornerRadius);
            Modifier dismissModifier = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
            ComposableLambda dismissContent = PinDialogSingletons.DISMISS_LABEL;
            ButtonComponent.textButton(onDismiss, dismissModifier, false, dismissShape, dismissColors, null, null, null, null, dismissContent, composer, 805306416, 484);
            // Closes the outer replace group, then the layout node opened by startReusableNode;
            // both are needed to balance the opening calls.
            composer.end(false);
            composer.end(true);
        }
        // Unit is returned whether the body was drawn or skipped.
        return Unit.INSTANCE;
    }
}
