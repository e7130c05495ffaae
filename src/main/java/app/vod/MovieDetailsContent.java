/*
 * Draws VOD item content inside a composable callback that takes a Composer and an Integer changed
 * mask. Mode 0 builds an outer layout spaced by 18 that holds a poster box and a weighted text
 * layout spaced by 5. The text layout holds a heading, the name, a year and rating line, an
 * optional genre, and the plot or a fallback text. Mode 1 draws only the name. Each node opens
 * with startReusableNode, is created or reused, gets its measure policy, local map, key hash and
 * modifier, and later closes with end(true).
 */
package app.vod;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.catalog.CatalogLookup;
import app.charset.StringUtils;
import app.collections.ListUtils;
import app.collections.builder.StringList;
import app.core.Unit;
import app.foundation.Arrangement;
import app.foundation.ArrangementCompanion;
import app.foundation.BoxLayout;
import app.foundation.BoxPolicy;
import app.foundation.ButtonScope;
import app.foundation.ColumnArrangement;
import app.foundation.ColumnMeasurePolicy;
import app.foundation.MeasurePolicy;
import app.foundation.SpacedArrangement;
import app.functions.TwoArgFunction;
import app.graphics.ColorScheme;
import app.graphics.ColorSchemeLocal;
import app.graphics.TextComposable;
import app.billing.PlayBillingHelpers;
import Y4.Intrinsics;
import app.layout.GraphicsContext;
import app.modifier.Alignment;
import app.modifier.BoxKt;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.ComposeNodeSetter;
import app.node.GraphicsLayerScope;
import app.node.LayoutNodeFactory;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.startup.VodUiHelpers;
import app.text.ColorConstants;
import app.theme.BrowserTheme;
import app.work.ChannelMapper;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.Arrays;

public final class MovieDetailsContent implements TwoArgFunction {
    // 0: full details panel, 1: title only
    public final int mode;

    /**
     * Item whose poster URL, name, playlist id, year, rating, genre and plot are read; mode 1
     * reads only the name.
     */
    public final VodItemEntity item;

    public MovieDetailsContent(VodItemEntity vodItemEntity, int mode) {
        this.mode = mode;
        this.item = vodItemEntity;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        VodItemEntity vodItemEntity = this.item;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the mask equal 2 and the composer reports it may skip,
                // the previous output is kept and nothing is read from the item.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier padded = PaddingKt.k(modifierCompanion, 14);
                    ArrangementCompanion arrangementCompanion = Arrangement.INSTANCE;
                    SpacedArrangement spacedArrangement = new SpacedArrangement(18);
                    ColumnMeasurePolicy vertical = ColumnArrangement.measurePolicy(spacedArrangement, Alignment.rowAlignment, composer, 6);
                    // Key hash, local map and materialized modifier are read before
                    // startReusableNode, then applied to the node once it is created or reused.
                    int keyHash = composer.compoundKeyHash;
                    CompositionContext composerContext = composer.currentCompositionLocalMap();
                    Modifier composedPadded = BoxKt.materializeModifier(composer, padded);
                    GraphicsLayerScope.companion.getClass();
                    LayoutNodeFactory layoutNodeFactory = ComposeNodeFunctionsKt.nodeFactory;
                    composer.startReusableNode();
                    // While inserting, a fresh node comes from the layout node factory; on
                    // recomposition the existing node is reused and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter composeNodeSetter = ComposeNodeFunctionsKt.setMeasurePolicy;
                    ComposerUtils.set(composer, composeNodeSetter, vertical);
                    ComposeNodeSetter composeNodeSetter2 = ComposeNodeFunctionsKt.setLocalMap;
                    ComposerUtils.set(composer, composeNodeSetter2, composerContext);
                    ComposeNodeSetter composeNodeSetter3 = ComposeNodeFunctionsKt.setKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered value, which avoids a redundant write on each recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, composeNodeSetter3);
                    }
                    ComposeNodeSetter composeNodeSetter4 = ComposeNodeFunctionsKt.setModifier;
                    ComposerUtils.set(composer, composeNodeSetter4, composedPadded);
                    VodItemEntity vodItemEntity2 = vodItemEntity;
                    // The poster box and the poster modifier both pass 180 to SizeKt.p and 1.0f to
                    // SizeKt.b, but apply the two calls in opposite order.
                    Modifier posterBox = SizeKt.b(SizeKt.p(modifierCompanion, 180), 1.0f);
                    GraphicsContext measurePolicy = BoxPolicy.boxMeasurePolicy(Alignment.boxAlignment, false);
                    int keyHash2 = composer.compoundKeyHash;
                    CompositionContext composerContext2 = composer.currentCompositionLocalMap();
                    Modifier composedPosterBox = BoxKt.materializeModifier(composer, posterBox);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, composeNodeSetter, measurePolicy);
                    ComposerUtils.set(composer, composeNodeSetter2, composerContext2);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash2))) {
                        PlayBillingHelpers.setAndBind(keyHash2, composer, keyHash2, composeNodeSetter3);
                    }
                    ComposerUtils.set(composer, composeNodeSetter4, composedPosterBox);
                    // The poster is clipped to BrowserTheme.cardShape and receives the item's name
                    // and playlist id along with the URL.
                    CatalogLookup.poster(vodItemEntity2.getPosterUrl(), vodItemEntity2.getName(), vodItemEntity2.getPlaylistId(), VodUiHelpers.clip(SizeKt.p(SizeKt.b(modifierCompanion, 1.0f), 180), BrowserTheme.cardShape), composer, 3072);
                    // Closes the poster box node, so the text layout that follows becomes its
                    // sibling inside the outer layout.
                    composer.end(true);
                    // Weight 1.0f lets the text layout take the space left over in the outer
                    // layout after the fixed-size poster box.
                    Modifier weighted = ButtonScope.weight(modifierCompanion, 1.0f);
                    SpacedArrangement spacedArrangement2 = new SpacedArrangement(5);
                    MeasurePolicy measurePolicy2 = BoxLayout.measurePolicy(spacedArrangement2, Alignment.columnAlignment, composer, 6);
                    int keyHash3 = composer.compoundKeyHash;
                    CompositionContext composerContext3 = composer.currentCompositionLocalMap();
                    Modifier composedWeighted = BoxKt.materializeModifier(composer, weighted);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(composer, composeNodeSetter, measurePolicy2);
                    ComposerUtils.set(composer, composeNodeSetter2, composerContext3);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash3))) {
                        PlayBillingHelpers.setAndBind(keyHash3, composer, keyHash3, composeNodeSetter3);
                    }
                    ComposerUtils.set(composer, composeNodeSetter4, composedWeighted);
                    ColorConstants headingWeight = ColorConstants.heading;
                    long labelSize = com.google.android.gms.internal.play_billing.J0_2.U(11);
                    // The heading is a fixed label in BrowserTheme.labelColor; the trailing
                    // integer masks go to TextComposable.text unchanged.
                    TextComposable.text("MOVIE DETAILS", null, BrowserTheme.labelColor, labelSize, null, headingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    TextComposable.text(vodItemEntity2.getName(), null, 0L, com.google.android.gms.internal.play_billing.J0_2.U(22), null, headingWeight, null, 0L, null, null, com.google.android.gms.internal.play_billing.J0_2.U(27), 2, false, 2, 0, null, null, composer, 199680, 3126, 119766);
                    // The meta line is built from optional parts: year and rating each add an
                    // entry only when non-null.
                    StringList strings = ChannelMapper.createListBuilder();
                    Number year = vodItemEntity2.getYear();
                    if (year != null) {
                        strings.add(String.valueOf(year.intValue()));
                    }
                    Number rating = vodItemEntity2.getRating();
                    if (rating != null) {
                        // The rating is formatted with one decimal in the default locale, so
                        // rating 8 gives IMDb 8.0.
                        strings.add("IMDb ".concat(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating.doubleValue())}, 1))));
                    }
                    // Entries are joined by two spaces, a bar and two spaces, so year 2010 and
                    // rating 8 give 2010  |  IMDb 8.0.
                    String metaLine = ListUtils.joinToString(ChannelMapper.build(strings), "  |  ", null, null, null, 62);
                    // The replace group wraps the conditional text so the slot table stays aligned
                    // whether or not the line is drawn; end(false) closes it.
                    composer.startReplaceGroup(-744462007);
                    // A blank meta line draws nothing; otherwise it takes the primary color of the
                    // ColorScheme read from ColorSchemeLocal.
                    if (!StringUtils.isBlank(metaLine)) {
                        ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeLocal.current);
                        long metaColor = colorScheme.primary;
                        ColorConstants emphasisWeight = ColorConstants.emphasis;
                        TextComposable.text(metaLine, null, metaColor, com.google.android.gms.internal.play_billing.J0_2.U(14), null, emphasisWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    }
                    composer.end(false);
                    String genre = vodItemEntity2.getGenre();
                    // A blank genre is treated like a missing one, so only a genre with visible
                    // text is drawn, in the secondary color.
                    if (genre != null && StringUtils.isBlank(genre)) {
                        genre = null;
                    }
                    composer.startReplaceGroup(-744450725);
                    if (genre != null) {
                        ColorScheme colorScheme2 = (ColorScheme) composer.consume(ColorSchemeLocal.current);
                        long genreColor = colorScheme2.secondary;
                        TextComposable.text(genre, null, genreColor, com.google.android.gms.internal.play_billing.J0_2.U(13), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                    }
                    composer.end(false);
                    String plot = vodItemEntity2.getPlot();
                    // A null or blank plot becomes null here and then the fixed fallback sentence;
                    // any other plot is shown as it is.
                    String description = (plot == null || !StringUtils.isBlank(plot)) ? plot : null;
                    if (description == null) {
                        description = "No movie description is available.";
                    }
                    ColorScheme colorScheme3 = (ColorScheme) composer.consume(ColorSchemeLocal.current);
                    long plotColor = colorScheme3.muted;
                    TextComposable.text(description, PaddingKt.o(modifierCompanion, 0.0f, 7, 0.0f, 0.0f, 13), plotColor, com.google.android.gms.internal.play_billing.J0_2.U(14), null, null, null, 0L, null, null, com.google.android.gms.internal.play_billing.J0_2.U(20), 2, false, 8, 0, null, null, composer, 3120, 3126, 119792);
                    // The two end(true) calls close the text layout and then the outer layout,
                    // matching the two nodes still open.
                    composer.end(true);
                    composer.end(true);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Mode 1 applies the same skip check and otherwise draws only the item name with
                // default text settings.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextComposable.text(vodItemEntity.getName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                break;
        }
        // Both modes return Unit, whether the body was skipped or drawn.
        return unit;
    }
}
