/*
 * One recomposition callback for three detail screens. Each constructor fixes the mode and packs
 * its arguments into shared generic fields. invoke2 casts those fields back and calls the matching
 * renderer: program details, a VOD item, or a trailer. The same field holds a different type in
 * each mode, so the casts are correct only for the constructor that set them.
 */
package app.ui.library;

import app.core.Unit;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.trailer2.TrailerApi;
import app.ui.base.Modifier;
import app.ui.program.ProgramDetails;
import work.runner.ContentTypeSets;
import app.trailer.TrailerScreen;
import com.syrora.data.db.entity.ProgramEntity;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

public final class DetailActionLambda implements TwoArgFunction {
   public final int mode;
   public final Object primary;
   public final Object secondary;
   public final boolean flag;
   public final Object extra;
   public final Object callback;
   public final Object action;
   public final int flags;

   /**
    * Mode 1 (VOD item): primary holds the item, secondary the watch progress, extra the
    * one-argument callback, and callback and action the two no-argument callbacks.
    */
   public DetailActionLambda(VodItemEntity item, WatchProgressEntity progress, boolean flag, OneArgFunction extra, Function0 callback, Function0 action, int flags) {
      this.mode = 1;
      this.primary = item;
      this.secondary = progress;
      this.flag = flag;
      this.extra = extra;
      this.callback = callback;
      this.action = action;
      this.flags = flags;
   }

   /**
    * Mode 0 (program details): extra holds the current program, callback holds the next program,
    * and action holds the modifier.
    */
   public DetailActionLambda(String primary, String secondary, ProgramEntity currentProgram, ProgramEntity nextProgram, boolean flag, Modifier modifier, int flags) {
      this.mode = 0;
      this.primary = primary;
      this.secondary = secondary;
      this.extra = currentProgram;
      this.callback = nextProgram;
      this.flag = flag;
      this.action = modifier;
      this.flags = flags;
   }

   /**
    * Mode 2 (trailer): extra holds the nullable Integer, callback holds the TrailerApi, and action
    * holds the no-argument callback.
    */
   public DetailActionLambda(String primary, String secondary, Integer extra, boolean flag, TrailerApi trailerApi, Function0 action, int flags) {
      this.mode = 2;
      this.primary = primary;
      this.secondary = secondary;
      this.extra = extra;
      this.flag = flag;
      this.callback = trailerApi;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object invoke2(Object composerArg, Object changed) {
      // Each branch ORs 1 into the captured flags and passes them through updateChangedFlags
      // before it calls its renderer.
      switch(this.mode) {
      case 0:
         Composer programComposer = (Composer)composerArg;
         ((Integer)changed).getClass();
         int programFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         boolean programFlag = this.flag;
         Modifier modifier = (Modifier)this.action;
         ProgramDetails.render((String)this.primary, (String)this.secondary, (ProgramEntity)this.extra, (ProgramEntity)this.callback, programFlag, modifier, programComposer, programFlags);
         return Unit.INSTANCE;
      case 1:
         Composer vodComposer = (Composer)composerArg;
         ((Integer)changed).intValue();
         int vodFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         boolean vodFlag = this.flag;
         ContentTypeSets.renderVodItem((VodItemEntity)this.primary, (WatchProgressEntity)this.secondary, vodFlag, (OneArgFunction)this.extra, (Function0)this.callback, (Function0)this.action, vodComposer, vodFlags);
         return Unit.INSTANCE;
      default:
         Composer trailerComposer = (Composer)composerArg;
         ((Integer)changed).intValue();
         int trailerFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
         TrailerScreen.renderTrailer((String)this.primary, (String)this.secondary, (Integer)this.extra, this.flag, (TrailerApi)this.callback, (Function0)this.action, trailerComposer, trailerFlags);
         return Unit.INSTANCE;
      }
   }
}
