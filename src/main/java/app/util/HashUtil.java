/*
 * Each step adds the field's standard Java hash to the running value and then multiplies. Int
 * overflow wraps around, and the argument order differs from method to method.
 */
package app.util;

/**
 * Hash steps of the generated hashCode methods: the running hash plus the field's hash, times the
 * multiplier.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        // For example, combineBoolean(0, 31, true) gives (0 + 1231) × 31 = 38161.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int combineLong(int hash, long value, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
