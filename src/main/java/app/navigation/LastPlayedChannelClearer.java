/*
 * Removes "lastPlayedChannelId", the key PlayerNavigator writes onto the entry it returns to, from
 * the given entry's saved state; every caseIndex performs the same removal.
 */
package app.navigation;

import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LastPlayedChannelClearer implements Function0 {
   public final int caseIndex;
   public final NavBackStackEntry backStackEntry;

   public LastPlayedChannelClearer(NavBackStackEntry backStackEntry, int caseIndex) {
      this.caseIndex = caseIndex;
      this.backStackEntry = backStackEntry;
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0: {
            this.backStackEntry.getSavedStateHandle().remove("lastPlayedChannelId");
            return Unit.INSTANCE;
         }
         default: {
            this.backStackEntry.getSavedStateHandle().remove("lastPlayedChannelId");
            return Unit.INSTANCE;
         }
      }
   }
}
