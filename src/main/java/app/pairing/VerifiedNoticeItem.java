/*
 * Supplies two lazy-list item bodies that both read and write verifiedState. Kind 0 lays out a
 * column with a switch bound to verifiedState as a Boolean, followed by an explanation text. Every
 * other kind draws a masked pairing-code text field bound to the same field as a String. Each
 * instance must therefore be built with a state whose value type matches its kind, or the cast on
 * reading fails. Controls in both branches are enabled only while the view model is not loading.
 */
package app.pairing;

import app.billing.PlayBillingHelpers;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.graphics.SwitchComponent;
import app.graphics.TextComposable;
import app.pin.TextFieldKt;
import app.ui.library.StateSetter;
import K4.Unit;
import N.Composer;
import N.ComposerCompanion;
import N.ComposerUtils;
import N.CompositionContext;
import N.MutableState;
import N0.PasswordVisualTransformation;
import Y4.Intrinsics;
import Z.Alignment;
import Z.Modifier;
import Z.ModifierCompanion;
import Z.ModifierMaterializer;
import androidx.compose.foundation.layout.PaddingKt;
import v.ColumnArrangement;
import v.ColumnMeasurePolicy;
import v.Arrangement;
import w.ItemScope;
import y0.ComposeNodeCompanion;
import y0.ComposeNodeFunctionsKt;
import y0.ComposeNodeSetter;
import y0.LayoutNodeFactory;

public final class VerifiedNoticeItem implements ThreeArgFunction {
    public final int kind;
    public final LibraryViewModel viewModel;
    public final MutableState verifiedState;

    public VerifiedNoticeItem(LibraryViewModel libraryViewModel, MutableState mutableState, int kind) {
        this.kind = kind;
        this.viewModel = libraryViewModel;
        this.verifiedState = mutableState;
    }

    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ItemScope itemScope = (ItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.f("$this$item", itemScope);
                // This uses the same bits 0 and 4 test on changed as the other item bodies. When
                // it fails and B() holds, only the else branch runs.
                if ((changed & 17) != 16 || !composer.B()) {
                    // Column node holding the verification switch and its label.
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    ColumnMeasurePolicy columnMeasurePolicyA = ColumnArrangement.columnMeasurePolicy(Arrangement.a, Alignment.m, composer, 0);
                    int keyHash = composer.P;
                    CompositionContext compositionContextM = composer.m();
                    Modifier modifierD = ModifierMaterializer.materialize(composer, modifierCompanion);
                    ComposeNodeCompanion.companion.getClass();
                    LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.constructor;
                    // When composer.O_3 is set, the column node is created through
                    // layoutNodeFactory. The same flag also forces the key hash to be written
                    // below.
                    composer.X();
                    if (composer.O_3) {
                        composer.l(layoutNodeFactory);
                    } else {
                        composer.g0();
                    }
                    // The node's values are written in a fixed order: measure policy, local map,
                    // key hash and then modifier.
                    ComposerUtils.setNodeValue(composer, ComposeNodeFunctionsKt.setMeasurePolicy, columnMeasurePolicyA);
                    ComposerUtils.setNodeValue(composer, ComposeNodeFunctionsKt.setLocalMap, compositionContextM);
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.setCompositeKeyHash;
                    // The key hash is written when O_3 is set or when the value read back differs
                    // from keyHash. With an unchanged hash and O_3 false, setAndBind is skipped.
                    if (composer.O_3 || !Intrinsics.a(composer.K(), Integer.valueOf(keyHash))) {
                        PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, composeNodeSetter);
                    }
                    ComposerUtils.setNodeValue(composer, ComposeNodeFunctionsKt.setModifier, modifierD);
                    MutableState mutableState = this.verifiedState;
                    // The state is cast to Boolean here, so this kind needs a Boolean-valued
                    // state.
                    boolean zBooleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    composer.T(1817034006);
                    Object remembered = composer.K();
                    // StateSetter variant 22 is created once, when the slot is Empty, and reused
                    // on every later recomposition.
                    if (remembered == ComposerCompanion.Empty) {
                        remembered = new StateSetter(mutableState, 22);
                        composer.d0(remembered);
                    }
                    OneArgFunction oneArgFunction = (OneArgFunction) remembered;
                    composer.p(false);
                    // The switch shows the current flag, writes changes through the remembered
                    // setter, and is enabled only while nothing is loading.
                    SwitchComponent.render(zBooleanValue, oneArgFunction, null, !this.viewModel.isLoading(), null, null, composer, 48, 52);
                    // The explanation text comes after the switch inside the same column, so it
                    // appears beneath it.
                    TextComposable.text("I verified this address and fingerprint using the owner's trusted screen.", PaddingKt.o(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131068);
                    composer.p(true);
                } else {
                    composer.O();
                }
                return Unit.INSTANCE;
            default:
                ItemScope itemScope2 = (ItemScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.f("$this$item", itemScope2);
                if ((changed2 & 17) != 16 || !composer2.B()) {
                    MutableState mutableState2 = this.verifiedState;
                    // Here the same state is cast to String, so this kind needs a String-valued
                    // state.
                    String str = (String) mutableState2.getValue();
                    boolean zIsLoading = true ^ this.viewModel.isLoading();
                    // A new PasswordVisualTransformation is built on every pass through this
                    // branch. Unlike the setter, it is not remembered.
                    PasswordVisualTransformation passwordVisualTransformation = new PasswordVisualTransformation();
                    composer2.T(-513354085);
                    Object remembered2 = composer2.K();
                    if (remembered2 == ComposerCompanion.Empty) {
                        // StateSetter variant 23 is created once, when the slot is Empty, and is
                        // the only path by which typing updates the state.
                        remembered2 = new StateSetter(mutableState2, 23);
                        composer2.d0(remembered2);
                    }
                    composer2.p(false);
                    // This passes null where the status fields pass a full-width modifier, and it
                    // uses the pairing-code label.
                    TextFieldKt.TextField(str, (OneArgFunction) remembered2, null, zIsLoading, false, true, PairingLambdas.pairingCodeLambda, null, null, false, passwordVisualTransformation, null, null, true, null, null, composer2, 1769520, 3072, 56212);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
        }
    }
}
