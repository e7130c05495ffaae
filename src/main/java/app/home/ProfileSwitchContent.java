/*
 * Emits a profile switch entry into the composition by hand. It builds a column holding a 32-size
 * box, which contains a colored 28-size circle showing displayName and a profile icon. Only when
 * focused, the column also gets a row with the profile's display name and a "Switch profile"
 * caption, followed by a lock icon when pinLocked. Each layout node is created on first insertion
 * or reused on recomposition, and every startNode is closed by an endGroup(true) in reverse order.
 * All work is skipped when the change mask and the composer allow it.
 */
package app.home;

import com.syrora.data.db.entity.ProfileEntity;

import app.arrangement.Arrangement;
import app.arrangement.ArrangementCompanion;
import app.arrangement.BoxLayout;
import app.arrangement.BoxPolicy;
import app.arrangement.ButtonScope;
import app.arrangement.ColumnArrangement;
import app.arrangement.ColumnMeasurePolicy;
import app.arrangement.RowMeasurePolicy;
import app.arrangement.SpacedArrangement;
import app.base.Unit;
import app.billing.PlayBillingHelpers;
import app.font.ColorConstants;
import app.functions.TwoArgFunction;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.DialogFactory;
import app.graphics.TextComposable;
import app.graphics2.ColorKt;
import app.input.CursorUtil;
import Y4.Intrinsics;
import app.measure.GraphicsContext;
import app.modifier.Alignment;
import app.modifier.BoxKt;
import app.modifier.HorizontalAlignment;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.LayoutNodeFactory;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.shape.CornerShape;
import app.shape.Shapes;
import app.startup.VodUiHelpers;
import app.theme.BrowserTheme;
import app.tvmaze.AppUtils;
import com.google.android.gms.internal.play_billing.J0_2;
import geometry.ImageVector;

public final class ProfileSwitchContent implements TwoArgFunction {
    /**
     * Widens the padding and adds the row with the name, the caption and the optional lock icon.
     */
    public final boolean focused;
    /**
     * Shows the "PIN locked" icon, but only inside the focused branch.
     */
    public final boolean pinLocked;
    /**
     * Packed color used as the avatar circle's fill.
     */
    public final long color;
    /**
     * Text drawn inside the avatar circle; the focused row reads its name from profile instead.
     */
    public final String displayName;
    public final ProfileEntity profile;

    public ProfileSwitchContent(boolean focused, boolean pinLocked, long colorLong, String displayName, ProfileEntity profile) {
        this.focused = focused;
        this.pinLocked = pinLocked;
        this.color = colorLong;
        this.displayName = displayName;
        this.profile = profile;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the mask equal 2 and the composer is skipping, the previous
        // output is kept and no node is touched; any other mask composes the full tree below.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Padding depends on focus: 8 when focused, 4 otherwise. The value 7 is passed
            // unchanged as the last argument.
            Modifier padding = androidx.compose.foundation.layout.a_2.l(ModifierCompanion.instance, this.focused ? (float) 8 : 4, 7);
            HorizontalAlignment horizontal = Alignment.centerHorizontal;
            Arrangement defaultArrangement = ArrangementCompanion.defaultArrangement;
            // The column's children are spaced by 8 and centered horizontally.
            SpacedArrangement spacedArrangement = new SpacedArrangement(8);
            ColumnMeasurePolicy columnPolicy = ColumnArrangement.rememberColumnPolicy(spacedArrangement, horizontal, composer, 54);
            // The key hash and composition locals are read before startNode and are then written
            // into the new node below.
            int currentCompositeKeyHash = composer.compositeKeyHash;
            CompositionContext currentCompositionLocalMap = composer.compositionContext();
            Modifier materializedModifier = BoxKt.materialize(composer, padding);
            ComposeNodeCompanion.constructor.getClass();
            LayoutNodeFactory nodeFactory = ComposeNodeFunctionsKt.layoutNode;
            composer.startNode();
            // On insertion the node is created from the factory; on recomposition the existing
            // node is reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, columnPolicy);
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionContext, currentCompositionLocalMap);
            // The key hash is written only on insertion or when the stored slot differs, which
            // skips the write on ordinary recompositions.
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), Integer.valueOf(currentCompositeKeyHash))) {
                PlayBillingHelpers.setAndBind(currentCompositeKeyHash, composer, currentCompositeKeyHash, ComposeNodeFunctionsKt.setBlock);
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materializedModifier);
            // Outer 32-size box with centered content; it holds the avatar circle and the profile
            // icon.
            Modifier size = androidx.compose.foundation.layout.c_2.m(ModifierCompanion.instance, 32);
            GraphicsContext boxPolicy = BoxPolicy.rememberBoxPolicy(Alignment.center, false);
            int currentCompositeKeyHash2 = composer.compositeKeyHash;
            CompositionContext currentCompositionLocalMap2 = composer.compositionContext();
            Modifier materializedModifier2 = BoxKt.materialize(composer, size);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionContext, currentCompositionLocalMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), Integer.valueOf(currentCompositeKeyHash2))) {
                PlayBillingHelpers.setAndBind(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, ComposeNodeFunctionsKt.setBlock);
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materializedModifier2);
            // The box scope is kept so the icon below can be aligned to centerEnd inside this box.
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // Inner 28-size circle: the rounded shape goes through withBackgroundColor, then a
            // fill of this.color is applied with ColorKt.defaultShape.
            Modifier size2 = androidx.compose.foundation.layout.c_2.m(ModifierCompanion.instance, 28);
            CornerShape cornerShape = Shapes.rounded;
            Modifier background = VodUiHelpers.withBackgroundColor(size2, cornerShape);
            long colorLong = this.color;
            AppUtils shape4 = ColorKt.defaultShape;
            Modifier background2 = androidx.compose.foundation.a_2.b(background, colorLong, shape4);
            GraphicsContext boxPolicy2 = BoxPolicy.rememberBoxPolicy(Alignment.topStart, false);
            int currentCompositeKeyHash3 = composer.compositeKeyHash;
            CompositionContext currentCompositionLocalMap3 = composer.compositionContext();
            Modifier materializedModifier3 = BoxKt.materialize(composer, background2);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, boxPolicy2);
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionContext, currentCompositionLocalMap3);
            if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), Integer.valueOf(currentCompositeKeyHash3))) {
                PlayBillingHelpers.setAndBind(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, ComposeNodeFunctionsKt.setBlock);
            }
            ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materializedModifier3);
            // displayName is drawn with J0_2.U(12), normal weight and the theme text color;
            // textColor is reused later for the name in the focused row.
            String str = this.displayName;
            long packedSp = J0_2.U(12);
            ColorConstants fontWeight = ColorConstants.normal;
            long textColor = BrowserTheme.textColor;
            TextComposable.text(str, null, textColor, packedSp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // Closes the circle node, so the icon below becomes its sibling inside the 32-size
            // box.
            composer.endGroup(true);
            ImageVector icons2 = CursorUtil.profileIcon();
            long iconColor = BrowserTheme.iconColor;
            // The icon is aligned to centerEnd of the 32-size box, given a surfaceColor background
            // in the rounded shape, sized 14 and tinted iconColor.
            DialogFactory.icon(icons2, null, androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.a_2.b(boxScope.a(ModifierCompanion.instance, Alignment.centerEnd), BrowserTheme.surfaceColor, cornerShape), 14), iconColor, composer, 3120, 0);
            // Closes the 32-size box; what follows is emitted straight into the column.
            composer.endGroup(true);
            // The focused content sits in its own keyed group, so the composer can track it
            // appearing or disappearing as focus changes.
            composer.startGroup(-1583926091);
            if (this.focused) {
                // The row takes weight 1 and lays out its children spaced by 2 and centered
                // vertically.
                Modifier weight2 = ButtonScope.weight(ModifierCompanion.instance, 1.0f);
                RowMeasurePolicy rowPolicy = BoxLayout.rememberRowPolicy(new SpacedArrangement(2), Alignment.centerVertical, composer, 6);
                int currentCompositeKeyHash4 = composer.compositeKeyHash;
                CompositionContext currentCompositionLocalMap4 = composer.compositionContext();
                Modifier materializedModifier4 = BoxKt.materialize(composer, weight2);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, ComposeNodeFunctionsKt.setMeasurePolicy, rowPolicy);
                ComposerUtils.set(composer, ComposeNodeFunctionsKt.setCompositionContext, currentCompositionLocalMap4);
                if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), Integer.valueOf(currentCompositeKeyHash4))) {
                    PlayBillingHelpers.setAndBind(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, ComposeNodeFunctionsKt.setBlock);
                }
                ComposerUtils.set(composer, ComposeNodeFunctionsKt.setModifier, materializedModifier4);
                // The row shows profile.getDisplayName(), which can differ from the displayName
                // field drawn in the circle.
                String displayName = this.profile.getDisplayName();
                long packedSp2 = J0_2.U(13);
                ColorConstants fontWeight2 = ColorConstants.medium;
                // An empty group is started and closed here; it emits nothing.
                composer.startGroup(1089963738);
                composer.endGroup(false);
                String str2 = displayName;
                TextComposable.text(str2, null, textColor, packedSp2, null, fontWeight2, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120786);
                long packedSp3 = J0_2.U(10);
                // The caption color comes from the ColorScheme read from the composition, so it
                // follows the current scheme.
                ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.instance);
                String str3 = "Switch profile";
                TextComposable.text(str3, null, colorScheme.onSurface, packedSp3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                // Closes the row; the lock icon below is emitted as a column child after it.
                composer.endGroup(true);
                if (this.pinLocked) {
                    // The lock icon is sized 12, uses the theme error color and carries "PIN
                    // locked" as its description.
                    DialogFactory.icon(CursorUtil.lockIcon(), "PIN locked", androidx.compose.foundation.layout.c_2.m(ModifierCompanion.instance, 12), BrowserTheme.errorColor, composer, 3504, 0);
                }
            }
            // Closes the focused group with false, unlike the node closes; the final
            // endGroup(true) closes the column.
            composer.endGroup(false);
            composer.endGroup(true);
        }
        return Unit.instance;
    }
}
