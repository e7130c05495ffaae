/*
 * Both methods return (hash + value.hashCode()) * multiplier, with Java int overflow wrapping
 * silently. They differ only in parameter order and type, and a null value throws
 * NullPointerException.
 */
package app.settings;

/**
 * Hash steps of the generated hashCode methods: the running hash plus the field's hash, times the
 * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
