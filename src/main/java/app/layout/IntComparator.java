/*
 * Adds an int field to a running hash and multiplies. Integer.hashCode returns the value itself,
 * so combineInt(5, 1, 31) gives (1 + 5) * 31 = 186, and overflow wraps.
 */
package app.layout;

/**
 * Hash step of the generated hashCode methods: the running hash plus the int field, times the
 * multiplier.
 */
public final class IntComparator {
    private IntComparator() {
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
