/*
 * Recomposition callback that draws the program list again from the items, selected index, focus
 * flag and modifier it captured. It passes the captured flags, with bit 0 set, through
 * updateChangedFlags first.
 */
package app.ui.library;

import app.core.Unit;
import app.functions.TwoArgFunction;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.ui.base.Modifier;
import work.runner.ContentTypeSets;
import java.util.List;

public final class ProgramListContent implements TwoArgFunction {
   public final List items;
   /**
    * Passed unchanged to renderList; it is not checked against the size of items here.
    */
   public final int selectedIndex;
   public final boolean focused;
   public final Modifier modifier;
   public final int flags;

   public ProgramListContent(List items, int selectedIndex, boolean focused, Modifier modifier, int flags) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.focused = focused;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke2(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).getClass();
      int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
      boolean focused = this.focused;
      Modifier modifier = this.modifier;
      ContentTypeSets.renderList(this.items, this.selectedIndex, focused, modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
