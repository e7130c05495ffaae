/*
 * Wraps a required encoding name as a value object whose equality, hash and text form all depend
 * on that name alone, so two instances with the same name are interchangeable as keys.
 */
package app.event;

import app.billing.PlayBillingHelpers;

/** An encoding identified by its name. */
public final class Encoding {

  /** The name of the encoding. */
  public final String name;

  /**
   * Rejecting null here lets equals and hashCode read name without any checks.
   */
  public Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    String otherName = ((Encoding) o).name;
    return this.name.equals(otherName);
  }

  @Override
  public final int hashCode() {
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    return PlayBillingHelpers.appendAndBuild(new StringBuilder("Encoding{name=\""), name, "\"}");
  }
}
