/*
 * Renders the content of an animated-visibility block. The block is a full-width box with a
 * fixed-color rectangular background that holds a padded lazy list of the stored items. invoke
 * first remembers a list state and runs a remembered effect with the index as its key. It then
 * emits the box layout node and sets its measure policy, locals, key hash and modifier, in that
 * order. Last, it passes a remembered LazyListLambda to ModalBottomSheetHost as the list content.
 * Each remembered object is rebuilt only when one of its inputs changes, so unchanged
 * recompositions reuse the same effect and list lambda.
 */
package app.ui.library;

import app.animation.AnimatedVisibilityScope;
import app.billing.PlayBillingHelpers;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.functions.ThreeArgFunction;
import app.functions.TwoArgFunction;
import app.graphics2.ColorKt;
import Y4.Intrinsics;
import app.layout.basic.Arrangement;
import app.layout.basic.BoxPolicy;
import app.layout.basic.SpacedArrangement;
import app.layout.basic.VerticalArrangement;
import app.layout.measure.GraphicsContext;
import app.lazy.ChannelHolder;
import app.lazy.ChannelHolderKt;
import app.node.ComposeNodeCompanion;
import app.node.ComposeNodeFunctionsKt;
import app.node.ComposeNodeSetter;
import app.node.LayoutNodeFactory;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import app.ui.base.Alignment;
import app.ui.base.BoxKt;
import app.ui.base.Modifier;
import app.ui.base.ModifierCompanion;
import app.diagnostics.CrashReportKt;
import java.util.List;

public final class AnimatedVisibilityContent implements ThreeArgFunction {
   /**
    * The effect receives this value and uses it as its key, and it also reaches the list rows,
    * where it marks which row is selected.
    */
   public final int index;
   /**
    * Compared by instance, not by contents, so passing a new list with equal elements still
    * rebuilds both remembered objects.
    */
   public final List items;

   public AnimatedVisibilityContent(int index, List items) {
      this.index = index;
      this.items = items;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
      AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
      Composer composer = (Composer)composerArg;
      ((Number)changed).intValue();
      Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", scope);
      // Remembered across recompositions; the same state object goes to the effect and to the list
      // host, so both act on one list.
      ChannelHolder listState = ChannelHolderKt.rememberChannelHolder(composer);
      int index = this.index;
      Integer indexKey = Integer.valueOf(index);
      composer.startReplaceableGroup(-1059120227);
      boolean indexChanged = composer.changed(index);
      List items = this.items;
      // The non-short-circuit | makes all three checks run on every pass, so the sequence of
      // change checks stays the same each time.
      boolean invalid = indexChanged | composer.changedInstance((Object)items) | composer.changed((Object)listState);
      Object effect = composer.rememberedValue();
      ComposerEmpty empty = ComposerCompanion.Empty;
      // ComposerEmpty means nothing has been remembered at this slot yet, as on the first
      // composition, so a new effect is built then too.
      if(invalid || effect == empty) {
         effect = new VisibilityContent(index, items, listState, null);
         composer.updateRememberedValue(effect);
      }

      TwoArgFunction effectBlock = (TwoArgFunction)effect;
      // Closes the replaceable group opened before the effect was remembered.
      composer.endGroup(false);
      ComposerUtils.content(composer, effectBlock, indexKey);
      ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
      Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F), 0.0F, 320, 1), ColorKt.Color(4060744202L), ColorKt.RectangleShape);
      GraphicsContext measurePolicy = BoxPolicy.boxMeasurePolicy(Alignment.TopStart, false);
      int keyHash = composer.compoundKeyHash;
      CompositionContext localMap = composer.currentCompositionLocalScope();
      Modifier materialized = BoxKt.materialize(composer, background);
      ComposeNodeCompanion.INSTANCE.getClass();
      LayoutNodeFactory factory = ComposeNodeFunctionsKt.Constructor;
      composer.startReusableNode();
      // While inserting, a new layout node is created from the factory; otherwise the node already
      // at this position is reused and only updated.
      if(composer.inserting) {
         composer.createNode(factory);
      } else {
         composer.useNode();
      }

      ComposerUtils.set(composer, ComposeNodeFunctionsKt.SetMeasurePolicy, measurePolicy);
      ComposerUtils.set(composer, ComposeNodeFunctionsKt.SetCompositionLocalMap, localMap);
      ComposeNodeSetter keyHashSetter = ComposeNodeFunctionsKt.SetCompositeKeyHash;
      // The key hash is written only on insertion or when the stored value differs, which avoids a
      // rebind on every recomposition.
      if(composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
         PlayBillingHelpers.setAndBind(keyHash, composer, keyHash, keyHashSetter);
      }

      ComposerUtils.set(composer, ComposeNodeFunctionsKt.SetModifier, materialized);
      Modifier fullWidth = androidx.compose.foundation.layout.c_2.e(modifierCompanion, 1.0F);
      Modifier padded = androidx.compose.foundation.layout.a_2.l(fullWidth, 12, 10);
      VerticalArrangement top = Arrangement.Top;
      SpacedArrangement spacing = PlayBillingHelpers.createAndSetFloat(4, composer, -1913254479);
      // The list state is left out here, so unlike the effect the row lambda is rebuilt only when
      // the items instance or the index changes.
      boolean listInvalid = composer.changedInstance((Object)items) | composer.changed(index);
      Object listContent = composer.rememberedValue();
      if(listInvalid || listContent == empty) {
         listContent = new LazyListLambda(index, items);
         composer.updateRememberedValue(listContent);
      }

      OneArgFunction listBlock = (OneArgFunction)listContent;
      composer.endGroup(false);
      CrashReportKt.ModalBottomSheetHost(padded, listState, null, false, spacing, null, null, false, listBlock, composer, 24582, 236);
      // Closes the box node opened by startReusableNode, so the list host above ends up as the
      // box's child.
      composer.endGroup(true);
      return Unit.INSTANCE;
   }
}
