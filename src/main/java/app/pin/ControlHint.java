/*
 * Value object pairing a control name with its action text, with equality, hashing and a readable
 * form over both strings.
 */
package app.pin;

import kotlin.jvm.internal.Intrinsics;

public final class ControlHint {
  public final String control;
  public final String action;

  public ControlHint(String control, String action) {
    this.control = control;
    this.action = action;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ControlHint)) return false;
    ControlHint that = (ControlHint) other;
    if (Intrinsics.areEqual(control, that.control) && Intrinsics.areEqual(action, that.action)) return true;
    return false;
  }

  @Override
  public final int hashCode() {
    // Example: control "A" and action "B" give 65 * 31 + 66 = 2081. Equal pairs always hash alike.
    return control.hashCode() * 31 + action.hashCode();
  }

  @Override
  public final String toString() {
    return "ControlHint(control=" + control + ", action=" + action + ')';
  }
}
