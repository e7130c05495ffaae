/*
 * Writes one home-screen section's visibility flag into the preferences holder passed to invoke.
 * The object carries the flag and a section selector; invoke uses the selector to pick the
 * preference key and stores visible under it.
 */
package app.settings2;

import app.functions.OneArgFunction;
import kotlin.Unit;
import com.syrora.data.prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class HomeVisibilityUpdate implements OneArgFunction {
   /**
    * Section selector: 0 to 4 pick the first five keys. Any other value, including a negative one,
    * falls through to the recently-watched key.
    */
   public final int kind;
   public final boolean visible;

   public HomeVisibilityUpdate(boolean visible, int kind) {
      this.kind = kind;
      this.visible = visible;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      AppPreferences prefs = (AppPreferences)arg;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(prefs, "$this$updateHomeVisibility");
            // apply() saves without waiting for the write, so the function returns Unit and never
            // reports whether the write succeeded.
            prefs.prefs.edit().putBoolean("home_continue_watching", visible).apply();
            return Unit.INSTANCE;
         case 1:
            Intrinsics.checkNotNullParameter(prefs, "$this$updateHomeVisibility");
            prefs.prefs.edit().putBoolean("home_favorite_series", visible).apply();
            return Unit.INSTANCE;
         case 2:
            Intrinsics.checkNotNullParameter(prefs, "$this$updateHomeVisibility");
            prefs.prefs.edit().putBoolean("home_favorite_movies", visible).apply();
            return Unit.INSTANCE;
         case 3:
            Intrinsics.checkNotNullParameter(prefs, "$this$updateHomeVisibility");
            prefs.prefs.edit().putBoolean("home_favorite_channels", visible).apply();
            return Unit.INSTANCE;
         case 4:
            Intrinsics.checkNotNullParameter(prefs, "$this$updateHomeVisibility");
            prefs.prefs.edit().putBoolean("home_my_lists", visible).apply();
            return Unit.INSTANCE;
         default:
            Intrinsics.checkNotNullParameter(prefs, "$this$updateHomeVisibility");
            prefs.prefs.edit().putBoolean("home_recently_watched", visible).apply();
            return Unit.INSTANCE;
      }
   }
}
