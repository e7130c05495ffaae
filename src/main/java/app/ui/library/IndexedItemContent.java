/*
 * Item content for a lazy list of categories. For the row at a given index it draws the category
 * taken from items, and marks the row as selected when the index equals currentIndex. Before
 * drawing, invoke folds into the flags whether the scope and the index changed. It skips the row
 * only when those flags show nothing changed and the composer allows skipping.
 */
package app.ui.library;

import app.core.Unit;
import app.functions.FourArgFunction;
import Y4.LambdaBase;
import app.lazy.ItemScope;
import app.runtime.Composer;
import work.runner.ContentTypeSets;
import java.util.List;

public final class IndexedItemContent extends LambdaBase implements FourArgFunction {
   public final List items;
   public final int currentIndex;

   public IndexedItemContent(int currentIndex, List items) {
      super(4);
      this.items = items;
      this.currentIndex = currentIndex;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changed) {
      ItemScope itemScope = (ItemScope)scopeArg;
      int index = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changedFlags = ((Number)changed).intValue();
      // Merge the scope and index change bits into the dirty flags
      int dirty = changedFlags;
      // Mask 6 covers the scope bits. If the caller left them unset, 4 is recorded for a changed
      // scope and 2 for an unchanged one.
      if((changedFlags & 6) == 0) {
         int scopeBits;
         if(composer.changed((Object)itemScope)) {
            scopeBits = 4;
         } else {
            scopeBits = 2;
         }

         dirty = scopeBits | changedFlags;
      }

      int merged = dirty;
      // Mask 48 covers the index bits: 32 means the index changed, 16 means it didn't.
      if((dirty & 48) == 0) {
         if(composer.changed(index)) {
            merged = 32;
         } else {
            merged = 16;
         }

         merged |= dirty;
      }

      // 147 is 128 + 16 + 2 + 1, and a result of 146 needs bits 128, 16 and 2 set with bit 1
      // clear. For example, changed=128 with scope and index both unchanged gives 128|2|16 = 146,
      // so the row is skipped if the composer is skipping. With changed=0 the result is 18, so the
      // row is always drawn.
      if((merged & 147) != 146 || !composer.skipping()) {
         // Throws IndexOutOfBoundsException if index is outside items.
         LogicalCategoryMutator category = (LogicalCategoryMutator)this.items.get(index);
         composer.startReplaceableGroup(471245888);
         boolean selected;
         if(index == this.currentIndex) {
            selected = true;
         } else {
            selected = false;
         }

         ContentTypeSets.renderCategory(category, selected, composer, 0);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
