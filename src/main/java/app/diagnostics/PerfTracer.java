/*
 * Keeps a rolling in-memory trace of timed steps. start stores a label's start time and logs it;
 * finish removes that time and logs the elapsed milliseconds and an optional result; both feed
 * record, which stamps each line with SystemClock.elapsedRealtime. The queue and map are static,
 * and the methods are synchronized on the instance they are called on.
 */
package app.diagnostics;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class PerfTracer {
    public static final ArrayDeque events = new ArrayDeque(40);
    /**
     * Keyed by label, so starting the same label twice keeps only the later time.
     */
    public static final LinkedHashMap startTimes = new LinkedHashMap();
    public static final PerfTracer INSTANCE = new PerfTracer();

    public final synchronized void start(String label) {
        startTimes.put(label, Long.valueOf(SystemClock.elapsedRealtime()));
        record(label.concat(" started"));
    }

    public final synchronized void finish(String label, String result) {
        Long lValueOf;
        Intrinsics.checkNotNullParameter(label, "label");
        // Removing the entry means a second finish for the same label logs no duration; a start at
        // 1000 and a finish at 1250 give "x finished in 250ms".
        Long l = (Long) startTimes.remove(label);
        if (l != null) {
            lValueOf = Long.valueOf(SystemClock.elapsedRealtime() - l.longValue());
        } else {
            lValueOf = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        sb.append(" finished");
        if (lValueOf != null) {
            sb.append(" in " + lValueOf + "ms");
        }
        if (result != null && !StringsKt.isBlank(result)) {
            sb.append(" (" + result + ")");
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        record(string);
    }

    // Keeps only the 40 most recent events.
    public final synchronized void record(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (events.size() == 40) {
            events.removeFirst();
        }
        events.addLast(SystemClock.elapsedRealtime() + "ms  " + event);
    }
}
