/*
 * Supplies the content of several buttons and list items as one three-argument callback: kind,
 * fixed at construction, picks which content to draw, and the shared state supplies the value that
 * content reads. Each call casts its arguments to a scope, a Composer and a changed-flags number,
 * and checks that the scope is non-null. It then either skips the group or renders a label, a
 * message or a saving indicator, and returns Unit. State is read on every call, so a changed value
 * yields a new label on the next recomposition.
 */
package app.pin;

import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;

import com.syrora.data.db.entity.ProfileEntity;

import java.util.Iterator;

/**
 * Kinds 0 to 7 each have their own branch, and any other value, negatives included, takes the
 * default branch, which renders an error message.
 */
public final class ImportButtonsLambda implements app.functions.ThreeArgFunction {
    /**
     * Set once in the constructor, it must agree with the type that state holds, or the first read
     * of state in invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * The value type depends on kind: Boolean for 0 and 3, String for 1, HomeUiState for 2, and
     * DralaFenUiState for the rest. Any other type fails with ClassCastException.
     */
    public final app.runtime.MutableState state;

    /**
     * The argument order is state first, then kind.
     */
    public ImportButtonsLambda(app.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch expects obj to be the scope its parameter check names (ButtonScope for kinds
        // 0, 1, 3, 4, 5 and 7; ItemScope for 2, 6 and the default), obj2 a Composer and obj3 a
        // Number; a wrong type throws ClassCastException before anything is drawn.
        switch (this.kind) {
            case 0:
                app.layout.ButtonScope buttonScope = (app.layout.ButtonScope) obj;
                app.runtime.Composer composer = (app.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$Button", buttonScope);
                // The body is skipped only when bit 0 of the flags is clear, bit 4 is set and the
                // composer allows skipping; flags 16 give 16 & 17 = 16 and may skip, while 17 or 0
                // give 17 or 0 and always render.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Shows "Checking..." while the Boolean state is true and "Confirm" otherwise;
                    // a null state value would throw NullPointerException on unboxing.
                    app.graphics.TextComposable.render(((Boolean) this.state.getValue()).booleanValue() ? "Checking..." : "Confirm", null, 0L, 0L, null, app.text.ColorConstants.emphasis, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
                }
                // Every branch returns Unit, so the result carries no data.
                return app.core.Unit.INSTANCE;
            case 1:
                app.layout.ButtonScope buttonScope2 = (app.layout.ButtonScope) obj;
                app.runtime.Composer composer2 = (app.runtime.Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$TextButton", buttonScope2);
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Text that isBlank reports as blank turns this button into "Close"; any other
                    // text shows "Create and add".
                    app.graphics.TextComposable.render(app.charset.StringUtils.isBlank((String) this.state.getValue()) ? "Close" : "Create and add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return app.core.Unit.INSTANCE;
            case 2:
                app.lazy.ItemScope itemScope = (app.lazy.ItemScope) obj;
                app.runtime.Composer composer3 = (app.runtime.Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$item", itemScope);
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    app.runtime.AnimatedValue animatedValue = this.state;
                    // A linear search for the first profile whose id equals activeProfileId; the
                    // state value is read again on each iteration rather than once.
                    Iterator iterator = ((app.home.HomeUiState) animatedValue.getValue()).profiles.iterator();
                    Object obj4;
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj4 = null;
                            break;
                        }
                        obj4 = iterator.next();
                        if (Y4.Intrinsics.areEqual(((ProfileEntity) obj4).getProfileId(), ((app.home.HomeUiState) animatedValue.getValue()).activeProfileId)) {
                            break;
                        }
                    }
                    // A missing match, an empty profile list or a null display name all fall back
                    // to the title "Profile".
                    ProfileEntity profileEntity = (ProfileEntity) obj4;
                    String displayName = profileEntity != null ? profileEntity.getDisplayName() : null;
                    if (displayName == null) {
                        displayName = "Profile";
                    }
                    app.ui.home.HomeScreenKt.profileTitle(displayName, composer3, 0);
                }
                return app.core.Unit.INSTANCE;
            case 3:
                app.layout.ButtonScope buttonScope3 = (app.layout.ButtonScope) obj;
                app.runtime.Composer composer4 = (app.runtime.Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$OutlinedButton", buttonScope3);
                // Same skip rule as the other branches, written with the condition inverted: it
                // renders unless both checks pass.
                if ((intValue4 & 17) != 16 || !composer4.getSkipping()) {
                    // The label toggles, showing "Hide" while the Boolean state is true and "Show"
                    // while it is false.
                    app.graphics.TextComposable.render(((Boolean) this.state.getValue()).booleanValue() ? "Hide" : "Show", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return app.core.Unit.INSTANCE;
            case 4:
                app.layout.ButtonScope buttonScope4 = (app.layout.ButtonScope) obj;
                app.runtime.Composer composer5 = (app.runtime.Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$Button", buttonScope4);
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else if (((app.dralafen.DralaFenUiState) this.state.getValue()).isSaving) {
                    // The two outcomes use separate replace groups with distinct keys, so when
                    // isSaving flips the composer replaces one branch's content instead of reusing
                    // its slots for the other.
                    composer5.startReplaceGroup(-1299478896);
                    app.graphics.IconButton.render(androidx.compose.foundation.layout.c_2.p(app.modifier.ModifierCompanion.INSTANCE, 18), 0L, 2, 0L, 0, composer5, 390, 26);
                    composer5.endGroup(false);
                } else {
                    composer5.startReplaceGroup(-1299475594);
                    app.graphics.TextComposable.render("Save & import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    composer5.endGroup(false);
                }
                return app.core.Unit.INSTANCE;
            case 5:
                app.layout.ButtonScope buttonScope5 = (app.layout.ButtonScope) obj;
                app.runtime.Composer composer6 = (app.runtime.Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$Button", buttonScope5);
                if ((intValue6 & 17) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else if (((app.dralafen.DralaFenUiState) this.state.getValue()).isSaving) {
                    composer6.startReplaceGroup(-1299270704);
                    app.graphics.IconButton.render(androidx.compose.foundation.layout.c_2.p(app.modifier.ModifierCompanion.INSTANCE, 18), 0L, 2, 0L, 0, composer6, 390, 26);
                    composer6.endGroup(false);
                } else {
                    composer6.startReplaceGroup(-1299267140);
                    app.graphics.TextComposable.render("Save & start import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    composer6.endGroup(false);
                }
                return app.core.Unit.INSTANCE;
            case 6:
                app.lazy.ItemScope itemScope2 = (app.lazy.ItemScope) obj;
                app.runtime.Composer composer7 = (app.runtime.Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$item", itemScope2);
                if ((intValue7 & 17) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The message depends on importsAllServerLibraries and is drawn with the
                    // bodyStyle of the theme read through composer.consume.
                    app.graphics.TextComposable.render(((app.dralafen.DralaFenUiState) this.state.getValue()).importsAllServerLibraries ? "Movies and series from this media server are imported automatically." : "Choose the libraries and categories to include. Only selected content is downloaded and refreshed.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((app.graphics.AppTheme) composer7.consume(app.graphics.LocalStyleKey.local)).bodyStyle, composer7, 0, 0, 65534);
                }
                return app.core.Unit.INSTANCE;
            case 7:
                app.layout.ButtonScope buttonScope6 = (app.layout.ButtonScope) obj;
                app.runtime.Composer composer8 = (app.runtime.Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$Button", buttonScope6);
                if ((intValue8 & 17) == 16 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else if (((app.dralafen.DralaFenUiState) this.state.getValue()).isSaving) {
                    composer8.startReplaceGroup(-1299396816);
                    app.graphics.IconButton.render(androidx.compose.foundation.layout.c_2.p(app.modifier.ModifierCompanion.INSTANCE, 18), 0L, 2, 0L, 0, composer8, 390, 26);
                    composer8.endGroup(false);
                } else {
                    composer8.startReplaceGroup(-1299393258);
                    app.graphics.TextComposable.render("Save & import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                    composer8.endGroup(false);
                }
                return app.core.Unit.INSTANCE;
            default:
                // Reached for every kind other than 0 to 7.
                app.lazy.ItemScope itemScope3 = (app.lazy.ItemScope) obj;
                app.runtime.Composer composer9 = (app.runtime.Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Y4.Intrinsics.checkParameter("$this$item", itemScope3);
                if ((intValue9 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    String str = ((app.dralafen.DralaFenUiState) this.state.getValue()).error;
                    // This item may only be composed while error is set, because a null error
                    // fails checkNotNull here.
                    Y4.Intrinsics.checkNotNull(str);
                    // The text colour is the errorColor of the ColorScheme provided through
                    // ColorSchemeLocal.
                    app.graphics.TextComposable.render(str, null, ((ColorScheme) composer9.consume(ColorSchemeLocal.local)).errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131066);
                }
                return app.core.Unit.INSTANCE;
        }
    }
}
