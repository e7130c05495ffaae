/*
 * Captures every argument of a TextFieldKt.TextField call so the call can be replayed with a new
 * Composer. Each invoke issues the same call with the stored values and adjusts only the change
 * flags.
 */
package app.pin;

import app.settings.TextFieldCallbacks;

import app.settings.KeyboardOptions;

import app.graphics.TextFieldStyle;

import app.graphics2.Shape;

import app.textinput.VisualTransformation;

import app.ui.Modifier;

import app.runtime.Composer;

import app.runtime.ComposerUtils;

import app.functions.OneArgFunction;

import app.functions.TwoArgFunction;

import app.lang.Unit;

/**
 * Recomposition block that forwards its captured arguments to TextFieldKt.TextField.
 */
public final class HomeScreenLayout implements TwoArgFunction {
  public final String text;
  public final OneArgFunction onKey;
  public final Modifier modifier;
  public final boolean enabled;
  public final boolean focusable;
  public final boolean selected;
  public final TwoArgFunction onFocus;
  public final TwoArgFunction onPress;
  public final TwoArgFunction onLongPress;
  public final boolean visible;
  /**
   * Field names do not match their types here: density holds a VisualTransformation, colors a
   * KeyboardOptions, border a TextFieldCallbacks, textStyle a Shape and icon a TextFieldStyle.
   * Only position decides where each lands in the call.
   */
  public final VisualTransformation density;
  public final KeyboardOptions colors;
  public final TextFieldCallbacks border;
  public final boolean focused;
  public final Shape textStyle;
  public final TextFieldStyle icon;
  /**
   * Raw change flags. changed gets its lowest bit forced on at each call, while changed2 and
   * defaultFlags pass through as stored.
   */
  public final int changed;
  public final int changed2;
  public final int defaultFlags;

  public HomeScreenLayout(String text, OneArgFunction onKey, Modifier modifier, boolean enabled, boolean focusable, boolean selected, TwoArgFunction onFocus, TwoArgFunction onPress, TwoArgFunction onLongPress, boolean visible, VisualTransformation density, KeyboardOptions colors, TextFieldCallbacks border, boolean focused, Shape textStyle, TextFieldStyle icon, int changed, int changed2, int defaultFlags) {
    this.text = text;
    this.onKey = onKey;
    this.modifier = modifier;
    this.enabled = enabled;
    this.focusable = focusable;
    this.selected = selected;
    this.onFocus = onFocus;
    this.onPress = onPress;
    this.onLongPress = onLongPress;
    this.visible = visible;
    this.density = density;
    this.colors = colors;
    this.border = border;
    this.focused = focused;
    this.textStyle = textStyle;
    this.icon = icon;
    this.changed = changed;
    this.changed2 = changed2;
    this.defaultFlags = defaultFlags;
  }

  /**
   * arg1 must be the Composer and arg2 is ignored. The result is always Unit.
   */
  @Override
  public final Object invoke(Object arg1, Object arg2) {
    Composer composer = (Composer) arg1;
    // Arguments must keep TextField's parameter order. Example: changed = 4 becomes 4 | 1 = 5
    // before updateChangedFlags, while changed2 goes in unchanged.
    TextFieldKt.TextField(text, onKey, modifier, enabled, focusable, selected, onFocus, onPress, onLongPress, visible, density, colors, border, focused, textStyle, icon, composer, ComposerUtils.updateChangedFlags(changed | 1), ComposerUtils.updateChangedFlags(changed2), defaultFlags);
    return Unit.INSTANCE;
  }
}
