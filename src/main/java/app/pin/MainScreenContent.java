/*
 * Captures the full argument list of ScreenHelpers.MainScreen so the screen can be redrawn with a
 * fresh Composer. That list is the section, twelve callbacks, a theme reference, items, title,
 * enabled flag, modifier and flags. invoke replays the call unchanged except for the change flags.
 */
package app.pin;

import com.google.android.gms.internal.play_billing.ScreenHelpers;

import java.util.List;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.focus.CacheRef;

import app.ui.Modifier;

import app.functions.Function0;

import app.functions.OneArgFunction;

import app.functions.TwoArgFunction;

import app.lang.Unit;

/**
 * Recomposition block of the main screen; forwards all captured arguments.
 */
public final class MainScreenContent implements TwoArgFunction {
  public final Section section;
  /**
   * Ten Function0 callbacks follow section. MainScreen receives them purely by position, so
   * swapping two fields swaps their actions.
   */
  public final Function0 onBack;
  public final Function0 onLive;
  public final Function0 onMovies;
  public final Function0 onSeries;
  public final Function0 onSearch;
  public final Function0 onRecordings;
  public final Function0 onSettings;
  public final CacheRef theme;
  public final Function0 onDismiss;
  public final Function0 onConfirm;
  public final Function0 onRetry;
  public final OneArgFunction onKey;
  public final List items;
  public final String title;
  public final OneArgFunction onSelect;
  public final boolean enabled;
  public final Modifier modifier;
  /**
   * changedFlags gets its lowest bit forced on per call. changedMask goes through
   * updateChangedFlags unmodified, and defaultsMask goes in raw.
   */
  public final int changedFlags;
  public final int changedMask;
  public final int defaultsMask;

  public MainScreenContent(Section section, Function0 onBack, Function0 onLive, Function0 onMovies, Function0 onSeries, Function0 onSearch, Function0 onRecordings, Function0 onSettings, CacheRef theme, Function0 onDismiss, Function0 onConfirm, Function0 onRetry, OneArgFunction onKey, List items, String title, OneArgFunction onSelect, boolean enabled, Modifier modifier, int changedFlags, int changedMask, int defaultsMask) {
      this.section = section;
      this.onBack = onBack;
      this.onLive = onLive;
      this.onMovies = onMovies;
      this.onSeries = onSeries;
      this.onSearch = onSearch;
      this.onRecordings = onRecordings;
      this.onSettings = onSettings;
      this.theme = theme;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.onRetry = onRetry;
      this.onKey = onKey;
      this.items = items;
      this.title = title;
      this.onSelect = onSelect;
      this.enabled = enabled;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.changedMask = changedMask;
      this.defaultsMask = defaultsMask;
  }

  /**
   * o1 must be the Composer and o2 is ignored. The result is always Unit.
   */
  @Override
  public final Object invoke(Object o1, Object o2) {
      Composer it = (Composer) o1;
      // Example: changedFlags = 8 becomes 8 | 1 = 9 before updateChangedFlags. The other eighteen
      // stored values go in as they are.
      ScreenHelpers.MainScreen(this.section, this.onBack, this.onLive, this.onMovies, this.onSeries, this.onSearch, this.onRecordings, this.onSettings, this.theme, this.onDismiss, this.onConfirm, this.onRetry, this.onKey, this.items, this.title, this.onSelect, this.enabled, this.modifier, it, ComposerUtils.updateChangedFlags(this.changedFlags | 1), ComposerUtils.updateChangedFlags(this.changedMask), this.defaultsMask);
      return Unit.INSTANCE;
  }
}
