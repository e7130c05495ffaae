/*
 * A one-argument lambda with two uses, chosen by the constructor. With a list (mode 0) it fills a
 * LazyColumn scope with one row per item. With a Density (mode 1) it computes a horizontal offset.
 * In mode 1 startIndex is a pixel x position, not a list index.
 */
package app.ui.library;

import app.collections.persistent.ComposableLambda;
import app.core.Unit;
import app.functions.OneArgFunction;
import Y4.Intrinsics;
import app.lazy.LazyListScope;
import app.unit.Density;
import app.unit.IntOffset;
import app.util.DensityUtils;
import java.util.List;

public final class LazyListLambda implements OneArgFunction {
   public final int mode;
   public final int startIndex;
   public final Object source;

   public LazyListLambda(int startIndex, Density source) {
      this.mode = 1;
      this.startIndex = startIndex;
      this.source = source;
   }

   public LazyListLambda(int startIndex, List source) {
      this.mode = 0;
      this.source = source;
      this.startIndex = startIndex;
   }

   @Override
   public final Object invoke(Object receiver) {
      switch(this.mode) {
      case 0:
         LazyListScope scope = (LazyListScope)receiver;
         Intrinsics.checkNotNullParameter("$this$LazyColumn", scope);
         List items = (List)this.source;
         int size = items.size();
         // Kind 0 reads each row's element and returns null as its content type.
         ListIndexAccessor contentTypes = new ListIndexAccessor(0, items);
         IndexedItemContent itemContent = new IndexedItemContent(this.startIndex, items);
         // Wraps the row content so that startIndex reaches every row as the selected index.
         ComposableLambda content = new ComposableLambda(-1091073711, itemContent, true);
         scope.items(size, null, contentTypes, content);
         return Unit.INSTANCE;
      default:
         Density density = (Density)receiver;
         Intrinsics.checkNotNullParameter("$this$offset", density);
         // The offset is x = startIndex − roundToPx(7), y = 0. For example, startIndex 100 at
         // density 2 gives roundToPx(7) = 14 and x = 86.
         int shift = ((Density)this.source).roundToPx(7);
         int x = this.startIndex - shift;
         long packed = DensityUtils.packInts(x, 0);
         return new IntOffset(packed);
      }
   }
}
