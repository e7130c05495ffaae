/*
 * Converts between the three AudioDelayState values and the ints 0, 1 and 2, in both directions.
 * The static block fills the forward HashMap first, then builds the reverse SparseArray by walking
 * the map's keys. As a result, one new map entry is enough to make both toValue and fromValue
 * support a state.
 */
package app.priority;

import android.util.SparseArray;

import app.billing.PlayBillingHelpers;
import app.event.AudioDelayState;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        HashMap hashMap = new HashMap();
        valueByPriority = hashMap;
        hashMap.put(AudioDelayState.DEFAULT, 0);
        hashMap.put(AudioDelayState.VERY_LOW, 1);
        hashMap.put(AudioDelayState.HIGHEST, 2);
        SparseArray sparseArray = new SparseArray();
        priorityByValue = sparseArray;
        // The reverse table is derived from the forward map rather than written out, so the two
        // cannot disagree. A value shared by two states would leave only one of them findable.
        for (AudioDelayState audioDelayState : (Set<AudioDelayState>) hashMap.keySet()) {
            sparseArray.append(((Integer) hashMap.get(audioDelayState)).intValue(), audioDelayState);
        }
    }

    /**
     * For example, HIGHEST gives 2. A state with no map entry throws IllegalStateException instead
     * of returning a default.
     */
    public static int toValue(AudioDelayState audioDelayState) {
        Integer num = (Integer) valueByPriority.get(audioDelayState);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + audioDelayState);
    }

    /**
     * For example, fromValue(1) gives VERY_LOW. An int with no entry, such as 5, throws
     * IllegalArgumentException.
     */
    public static AudioDelayState fromValue(int i) {
        AudioDelayState audioDelayState = (AudioDelayState) priorityByValue.get(i);
        if (audioDelayState != null) {
            return audioDelayState;
        }
        throw new IllegalArgumentException(PlayBillingHelpers.concatIntString(i, "Unknown Priority for value "));
    }
}
