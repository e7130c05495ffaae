package app.navigation;

import app.core.UnitValue;
import app.functions.NoArgFunction;
import app.routing.BackStackEntry;

/**
 * Both indexes do the same thing. They drop "lastPlayedChannelId", which PlayerNavigator case 0
 * writes, from the held entry's saved state.
 */
public final class LastPlayedChannelClearer implements NoArgFunction {
   public final int caseIndex;
   public final BackStackEntry backStackEntry;

   public LastPlayedChannelClearer(BackStackEntry backStackEntry, int caseIndex) {
      this.caseIndex = caseIndex;
      this.backStackEntry = backStackEntry;
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0: {
            this.backStackEntry.savedState().remove("lastPlayedChannelId");
            return UnitValue.INSTANCE;
         }
         default: {
            this.backStackEntry.savedState().remove("lastPlayedChannelId");
            return UnitValue.INSTANCE;
         }
      }
   }
}
