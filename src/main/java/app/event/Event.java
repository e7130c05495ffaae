/*
 * Immutable value holding a non-null payload whose priority is always Priority.DEFAULT, so
 * equality and hashing come down to the payload.
 */
package app.event;

import com.google.android.gms.internal.play_billing.P1_2;

/**
 * An immutable event carrying a payload with the default priority.
 */
public final class Event {

  /** The payload for this event. */
  public final P1_2 payload;

  /**
   * Null is rejected up front because equals and hashCode call methods on payload.
   */
  public Event(P1_2 payload) {
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event other = (Event) o;
      if (payload.equals(other.payload)) {
        Priority priority = Priority.DEFAULT;
        if (priority.equals(priority)) {
          return true;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The payload hash is scaled by the 1000003 multiplier, with int overflow wrapping, and then
    // XORed with the default priority's hash, so equal payloads give equal hashes, as equals
    // requires.
    int hash = (1000003 * 1000003 ^ payload.hashCode()) * 1000003;
    return Priority.DEFAULT.hashCode() ^ hash;
  }

  @Override
  public final String toString() {
    return "Event{code=null, payload=" + payload + ", priority=" + Priority.DEFAULT + "}";
  }
}
