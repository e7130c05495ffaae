/*
 * Replays CatalogLookup.renderToggle with a stored enabled flag and change flags, using the
 * Composer passed to invoke.
 */
package app.pin;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.catalog.CatalogLookup;

import app.functions.TwoArgFunction;

import app.lang.Unit;

public final class ToggleContent implements TwoArgFunction {
    public final boolean enabled;
  public final int changed;
  public final int flags;

  public ToggleContent(boolean enabled, int changed, int flags) {
      this.enabled = enabled;
      this.changed = changed;
      this.flags = flags;
  }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // renderToggle takes the adjusted flags first and enabled last, the reverse of the
        // constructor order. changed gains bit 0x1, while flags stays raw.
        CatalogLookup.renderToggle(ComposerUtils.updateChangedFlags(changed | 1), flags, composer, enabled);
        return Unit.INSTANCE;
    }
}
