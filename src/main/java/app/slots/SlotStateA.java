/*
 * Final SlotState subclass that adds no members of its own.
 */
package app.slots;

import app.support.SlotState;

public final class SlotStateA extends SlotState {
}
