/*
 * Fills a table indexed by androidx.lifecycle.o_2 ordinal, so that ON_STOP gives 1, ON_DESTROY
 * gives 2 and every other ordinal keeps 0.
 */
package app.navigation;

// Maps lifecycle event ordinals to switch case labels.
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        int[] ordinals = new int[androidx.lifecycle.o_2.values().length];
        // If a constant is missing at run time, NoSuchFieldError is thrown; catching it leaves
        // that slot at 0 and the rest of the table is still built.
        try {
            ordinals[androidx.lifecycle.o_2.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[androidx.lifecycle.o_2.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$o_2 = ordinals;
    }
}
