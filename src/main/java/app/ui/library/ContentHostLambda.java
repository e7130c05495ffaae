/*
 * Recomposition callback that draws one of three screens again from the target and flag it
 * captured. Mode 0 draws a category, mode 1 draws an account view model, and every other mode
 * draws an auth state.
 */
package app.ui.library;

import app.core.Unit;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.settings2.AccountViewModel2;
import app.settings2.AuthState;
import app.settings2.Defaults;
import work.runner.ContentTypeSets;

public final class ContentHostLambda implements TwoArgFunction {
   /**
    * Chooses the renderer; any value other than 0 or 1 selects the auth branch.
    */
   public final int mode;
   public final Object target;
   public final boolean flag;
   public final int flags;

   public ContentHostLambda(Object target, boolean flag, int flags, int mode) {
      this.mode = mode;
      this.target = target;
      this.flag = flag;
      this.flags = flags;
   }

   @Override
   public final Object invoke2(Object composerArg, Object changed) {
      int mode = this.mode;
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      switch(mode) {
      case 0:
         // Every branch ORs 1 into the captured flags and runs them through updateChangedFlags
         // first. Each branch casts target to its own type, so a target that doesn't match the
         // mode throws ClassCastException.
         int categoryFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         ContentTypeSets.renderCategory((LogicalCategoryMutator)this.target, this.flag, composer, categoryFlags);
         return Unit.INSTANCE;
      case 1:
         int accountFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         Defaults.renderAccount((AccountViewModel2)this.target, this.flag, composer, accountFlags);
         return Unit.INSTANCE;
      default:
         int authFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         Defaults.renderAuth((AuthState)this.target, this.flag, composer, authFlags);
         return Unit.INSTANCE;
      }
   }
}
