/*
 * Draws the text (and, for one variant, an icon) inside a button, choosing among several fixed
 * label pairs. The variant fixed at construction picks the pair and the boolean picks which string
 * of that pair is shown, so one class serves many buttons. Each call receives the button scope,
 * the composer and an int of change flags. It checks that the scope is non-null, then either emits
 * the content or tells the composer to skip the group, and always returns the unit instance.
 */
package app.vod;

import app.functions.ThreeArgFunction;
import app.graphics.DialogFactory;
import app.graphics.TextComposable;
import app.io.closeable.DbQueryUtil;

import ui.ModifierCompanion;

public final class ButtonLabelContent implements ThreeArgFunction {
    /**
     * Selects the case in invoke: 0 to 7 pick fixed label pairs, and any other value, negative
     * included, falls to the default Clear/Select pair.
     */
    public final int variant;
    /**
     * true picks the first string of each pair (e.g. "In Favorites" for variant 1) and false the
     * second; variants 0 and 3 use it to choose between "Finding trailer..." and "Watch trailer".
     */
    public final boolean $isInFavorites;

    /**
     * Argument order is the flag first, then the variant, which is the reverse of the field order.
     */
    public ButtonLabelContent(boolean z, int i) {
        this.variant = i;
        this.$isInFavorites = z;
    }

    @Override // app.functions.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        layoutkit.ButtonScope buttonScope = (layoutkit.ButtonScope) obj;
        runtime.UiComposer composer = (runtime.UiComposer) obj2;
        // The third argument carries the composer's change flags as a boxed Number; only bits 0
        // and 4 (mask 17) are read below.
        int iIntValue = ((Number) obj3).intValue();
        switch (this.variant) {
            case 0:
                // Throws before anything is drawn if the button scope is null; the string only
                // names the receiver in the error.
                lang.Checks.checkNotNullParameter("$this$OutlinedButton", buttonScope);
                // Content is emitted unless the masked flags equal 16 and the composer reports it
                // is skipping. Example: flags 16 with skipping on go to skipCurrentGroup, while
                // flags 17 or 0 stay 17 or 0 after masking, so the text is emitted even while
                // skipping.
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    // Variant 3 shows the same two strings, but this call passes a different set
                    // of trailing values to text, so the two variants may lay out the label
                    // differently.
                    TextComposable.text(this.$isInFavorites ? "Finding trailer..." : "Watch trailer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
                } else {
                    // Skipping reuses the group's earlier output instead of emitting the text
                    // again.
                    composer.skipCurrentGroup();
                }
                // Every branch returns the unit instance; the result carries no data.
                return core.UnitValue.INSTANCE;
            case 1:
                lang.Checks.checkNotNullParameter("$this$OutlinedButton", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.$isInFavorites ? "In Favorites" : "Add to Favorites", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
            case 2:
                lang.Checks.checkNotNullParameter("$this$OutlinedButton", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.$isInFavorites ? "In Favorites - Remove" : "Add to Favorites", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
            case 3:
                lang.Checks.checkNotNullParameter("$this$OutlinedButton", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.$isInFavorites ? "Finding trailer..." : "Watch trailer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
            case 4:
                // Variants 4 to 6 name a TextButton receiver in the check and variant 7 names a
                // Button, while the others name an OutlinedButton; only the error message text
                // differs.
                lang.Checks.checkNotNullParameter("$this$TextButton", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.$isInFavorites ? "Remove favorite" : "Add favorite", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
            case 5:
                lang.Checks.checkNotNullParameter("$this$TextButton", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.$isInFavorites ? "Remove favorite" : "Add favorite", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
            case 6:
                lang.Checks.checkNotNullParameter("$this$TextButton", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.$isInFavorites ? "Remove from My Collection" : "Add to My Collection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
            case 7:
                lang.Checks.checkNotNullParameter("$this$Button", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    boolean z = this.$isInFavorites;
                    // true shows the browse icon with "Browse movies" and false shows the other
                    // icon with "Add library connection"; the icon, an 8-unit spacer and the text
                    // are emitted in that order.
                    DialogFactory.showIcon(z ? DbQueryUtil.getBrowseIcon() : android.support.v4.media.session.b_2.M(), null, null, 0L, composer, 48, 12);
                    layoutkit.Spacers.Spacer(composer, androidx.compose.foundation.layout.c_2.p(ModifierCompanion.INSTANCE, 8));
                    TextComposable.text(z ? "Browse movies" : "Add library connection", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
            // Reached for any variant outside 0 to 7.
            default:
                lang.Checks.checkNotNullParameter("$this$OutlinedButton", buttonScope);
                if ((iIntValue & 17) != 16 || !composer.isSkipping()) {
                    TextComposable.text(this.$isInFavorites ? "Clear" : "Select", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return core.UnitValue.INSTANCE;
        }
    }
}
