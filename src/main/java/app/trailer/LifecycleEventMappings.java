/*
 * Builds one array, once at class load, indexed by lifecycle event ordinal: 1 for ON_STOP, 2 for
 * ON_START, 0 for every other event.
 */
package app.trailer;

import androidx.lifecycle.o_2;

/** Ordinal lookup table for switches over lifecycle events. */
public abstract class LifecycleEventMappings {
    public static final int[] lifecycleEventSwitchMap;

    static {
        int[] map = new int[o_2.values().length];
        try {
            map[o_2.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[o_2.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        lifecycleEventSwitchMap = map;
    }
}
