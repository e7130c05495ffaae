/*
 * Replays one of two screen calls with a fresh Composer. Mode 0 calls CatalogLookup.renderAction
 * with the stored content, and any other mode calls ProfileSelectionScreen.
 */
package app.pin;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.catalog.CatalogLookup;

import app.ui.home.HomeScreenKt;

import app.functions.Function0;

import app.functions.TwoArgFunction;

import app.lang.Unit;

public final class SectionWrapper implements TwoArgFunction {
    public final int mode;
  public final Function0 content;
  public final int changed;

    /**
     * Parameters arrive as content, changed, mode, an order different from the field declarations.
     */
    public SectionWrapper(Function0 content, int changed, int mode) { this.mode = mode; this.content = content; this.changed = changed; }

  @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        switch (mode) {
            case 0: {
                // changed has its lowest bit forced on, so 2 becomes 3, before updateChangedFlags.
                CatalogLookup.renderAction(content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                HomeScreenKt.ProfileSelectionScreen(content, composer, ComposerUtils.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
