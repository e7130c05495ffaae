/*
 * Supplies the bodies of two lazy-list items, each a full-width text field that shows statusText
 * and is editable only while the view model is idle. Kind 0 uses the address label and any other
 * kind uses the fingerprint label. Edits go through a TextInputCallback that holds both statusText
 * and detailsState, and it is remembered in the composition so it is created once.
 */
package app.pairing;

import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.settings2.TextInputCallback;
import K4.Unit;
import N.Composer;
import N.ComposerCompanion;
import N.MutableState;
import Y4.Intrinsics;
import Z.ModifierCompanion;
import Z.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import app.pin.TextFieldKt;
import w.ItemScope;

public final class PairingStatusItem implements ThreeArgFunction {
    public final int kind;
    public final LibraryViewModel viewModel;
    public final MutableState statusText;
    public final MutableState detailsState;

    public PairingStatusItem(LibraryViewModel libraryViewModel, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.viewModel = libraryViewModel;
        this.statusText = mutableState;
        this.detailsState = mutableState2;
    }

    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ItemScope itemScope = (ItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.f("$this$item", itemScope);
                // The field is built unless bits 0 and 4 of changed are exactly 16 and
                // composer.B() holds. For example, 17 always builds, while 16 or 18 (18 & 17 is
                // 16) leave the choice to B().
                if ((changed & 17) != 16 || !composer.B()) {
                    MutableState mutableState = this.statusText;
                    String str = (String) mutableState.getValue();
                    // XOR with true negates isLoading, so the field is enabled only while nothing
                    // is loading.
                    boolean zIsLoading = true ^ this.viewModel.isLoading();
                    Modifier modifierE = SizeKt.e(ModifierCompanion.INSTANCE, 1.0f);
                    composer.T(-513379992);
                    Object remembered = composer.K();
                    // The callback is created only when the remembered slot is Empty, so later
                    // recompositions reuse the first instance and the states it captured. Its
                    // variant number, 3 here and 4 below, is the only thing that tells the two
                    // callbacks apart.
                    if (remembered == ComposerCompanion.Empty) {
                        remembered = new TextInputCallback(mutableState, this.detailsState, 3);
                        composer.d0(remembered);
                    }
                    composer.p(false);
                    TextFieldKt.TextField(str, (OneArgFunction) remembered, modifierE, zIsLoading, false, true, PairingLambdas.addressLabel, null, null, false, null, null, null, true, null, null, composer, 1769904, 3072, 57232);
                } else {
                    composer.O();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 builds the fingerprint field. It differs from kind 0 only in
            // its group key, callback variant and label.
            default:
                ItemScope itemScope2 = (ItemScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                Intrinsics.f("$this$item", itemScope2);
                if ((changed2 & 17) != 16 || !composer2.B()) {
                    MutableState mutableState2 = this.statusText;
                    String str2 = (String) mutableState2.getValue();
                    boolean zIsLoading2 = true ^ this.viewModel.isLoading();
                    Modifier modifierE2 = SizeKt.e(ModifierCompanion.INSTANCE, 1.0f);
                    composer2.T(-513370396);
                    Object remembered2 = composer2.K();
                    if (remembered2 == ComposerCompanion.Empty) {
                        remembered2 = new TextInputCallback(mutableState2, this.detailsState, 4);
                        composer2.d0(remembered2);
                    }
                    composer2.p(false);
                    TextFieldKt.TextField(str2, (OneArgFunction) remembered2, modifierE2, zIsLoading2, false, true, PairingLambdas.fingerprintLabel, null, null, false, null, null, null, true, null, null, composer2, 1769904, 3072, 57232);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
        }
    }
}
