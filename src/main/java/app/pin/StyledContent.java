/*
 * Stores the arguments of DiagnosticsScreenKt.CurrentTimeText and replays that call with the
 * Composer given to invoke, ignoring the second argument.
 */
package app.pin;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.ui.Modifier;

import app.style.ColorConstants;

import app.functions.TwoArgFunction;

import app.lang.Unit;

public final class StyledContent implements TwoArgFunction {
    public final Modifier modifier;
  public final long color;
  public final long background;
  /**
   * The field named shape holds a ColorConstants value. color and background are raw long values
   * passed through untouched.
   */
  public final ColorConstants shape;
  public final int changed;

    public StyledContent(Modifier modifier, long color, long background, ColorConstants shape, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.background = background;
        this.shape = shape;
        this.changed = changed;
    }

  @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // changed gains bit 0x1 before updateChangedFlags, so 6 becomes 7.
        DiagnosticsScreenKt.CurrentTimeText(modifier, color, background, shape, composer, ComposerUtils.updateChangedFlags(changed | 0x1));
        return Unit.INSTANCE;
    }
}
