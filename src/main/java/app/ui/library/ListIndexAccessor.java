/*
 * Content-type function for lazy lists, called once per row index. kind only picks a case of the
 * switch. All 28 numbered cases and the default run the same three steps: read the index, read
 * that element, return null. The result is therefore the same for every kind and every row, and
 * the only thing that can vary is whether the element read throws.
 */
package app.ui.library;

import app.functions.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import java.util.List;

// Touches the item at the given index and reports no content type.
public final class ListIndexAccessor extends Lambda<Object> implements OneArgFunction {
   /**
    * Has no effect on the result. Values from 0 to 27 match their own cases, and any other value,
    * negative ones included, reaches the default, which does the same work.
    */
   public final int kind;
   /**
    * Read only through get; the list is never changed here.
    */
   public final List items;

   public ListIndexAccessor(int kind, List items) {
      super(1);
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         // The index arrives boxed and is narrowed with intValue, so any Number works. For
         // example, a Long 3 reads element 3.
         int index = ((Number)value).intValue();
         // The element itself is thrown away, but the read still checks bounds: on a list of 5
         // items, index 5 throws IndexOutOfBoundsException before null can be returned.
         this.items.get(index);
         return null;
      }
      case 1: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 2: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 3: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 4: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 5: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 6: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 7: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 8: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 9: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 10: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 11: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 12: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 13: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 14: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 15: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 16: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 17: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 18: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 19: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 20: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 21: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 22: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 23: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 24: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 25: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 26: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      case 27: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      // Handles every kind outside 0 to 27 in exactly the same way as the numbered cases.
      default: {
         int index = ((Number)value).intValue();
         this.items.get(index);
         return null;
      }
      }
   }
}
