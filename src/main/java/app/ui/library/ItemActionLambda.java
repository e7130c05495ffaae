/*
 * Recomposition callback that draws again one of four targets, chosen by mode: a program (0), a
 * sync state (1), a library view model (2), or, for any other mode, a text column built from a
 * list.
 */
package app.ui.library;

import app.core.Unit;
import app.functions.TwoArgFunction;
import app.pairing.LibraryViewModel;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.sync2.SyncState;
import app.settings2.Defaults;
import app.ui.home.HomeScreenKt;
import work.runner.ContentTypeSets;
import app.util.DensityUtils;
import com.syrora.data.db.entity.ProgramEntity;
import java.util.List;

public final class ItemActionLambda implements TwoArgFunction {
   public final int mode;
   public final Object target;
   public final int flags;

   /**
    * The arguments come in the order flags, mode, target, which differs from the field order.
    */
   public ItemActionLambda(int flags, int mode, Object target) {
      this.mode = mode;
      this.target = target;
      this.flags = flags;
   }

   @Override
   public final Object invoke2(Object composerArg, Object changed) {
      int mode = this.mode;
      Composer composer = (Composer)composerArg;
      Integer changedFlags = (Integer)changed;
      switch (mode) {
         case 0:
            changedFlags.intValue();
            // Every branch ORs 1 into the captured flags and passes them through
            // updateChangedFlags. The target is then cast to that branch's type, so a wrong
            // pairing of mode and target throws ClassCastException.
            int programFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
            ContentTypeSets.renderProgram((ProgramEntity)this.target, composer, programFlags);
            return Unit.INSTANCE;
         case 1:
            changedFlags.intValue();
            int syncFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
            Defaults.renderSyncState((SyncState)this.target, composer, syncFlags);
            return Unit.INSTANCE;
         case 2:
            changedFlags.intValue();
            int libraryFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
            DensityUtils.renderLibrary((LibraryViewModel)this.target, composer, libraryFlags);
            return Unit.INSTANCE;
         default:
            changedFlags.getClass();
            int listFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
            HomeScreenKt.textColumn((List)this.target, composer, listFlags);
            return Unit.INSTANCE;
      }
   }
}
