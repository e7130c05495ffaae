/*
 * Static hash steps: each adds a field's hash to the running hash and multiplies, and int overflow
 * wraps silently.
 */
package app.hashing;

/**
 * Hash steps of the generated hashCode methods: the running hash plus the field's hash, times the
 * multiplier.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * The value comes last here but first in hashFloat; hashBoolean(0, 31, true) gives (0 + 1231)
     * * 31 = 38161.
     */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
