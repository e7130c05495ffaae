/*
 * At class load it builds two int tables that turn an enum ordinal into a 1-based case number. A
 * switch can then branch on the array entry instead of on the enum itself.
 */
package app.ui.library;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup tables used by switches over ContentType and lifecycle events.
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$app$ui$library$ContentType;
   public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

   static {
      // ContentType slots are filled by position: ordinals 0 to 8 map to cases 1 to 9. Any slot
      // past 8 stays 0, which matches no case.
      int[] contentTypeMap = new int[ContentType.values().length];
      try {
         contentTypeMap[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[3] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[5] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[6] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[7] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         contentTypeMap[8] = 9;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$library$ContentType = contentTypeMap;
      // Only ON_STOP (case 1) and ON_START (case 2) are mapped; every other lifecycle event keeps
      // 0.
      int[] eventMap = new int[Lifecycle.Event.values().length];
      try {
         // Catching NoSuchFieldError lets class loading carry on if a named constant is missing at
         // runtime; that entry then just stays 0.
         eventMap[Lifecycle.Event.ON_STOP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         eventMap[Lifecycle.Event.ON_START.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$lifecycle$Lifecycle$Event = eventMap;
   }
}
