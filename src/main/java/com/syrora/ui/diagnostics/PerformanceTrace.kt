/*
 * Keeps timestamped timing lines in a bounded in-memory log and measures labelled intervals
 * between begin and end. Every method synchronizes on the object, so the deque and marker map
 * change only under that one lock.
 */
package com.syrora.ui.diagnostics

import android.os.SystemClock
import java.util.ArrayDeque

/**
 * Bounded ring buffer of timestamped timing events, keeping only the most recent entries.
 */
internal object PerformanceTrace {
    private const val MAX_EVENTS = 40
    private val events = ArrayDeque<String>(MAX_EVENTS)
    private val markers = linkedMapOf<String, Long>()

    @Synchronized
    fun record(event: String) {
        // When the deque is full, the oldest line is dropped before appending.
        if (events.size == MAX_EVENTS) events.removeFirst()
        events.addLast("${SystemClock.elapsedRealtime()}ms  $event")
    }

    @Synchronized
    fun begin(label: String) {
        // Calling begin again with the same label replaces the stored start time.
        markers[label] = SystemClock.elapsedRealtime()
        record("$label started")
    }

    @Synchronized
    fun end(label: String, suffix: String? = null) {
        // An end without a matching begin has no start time, so its line omits the duration.
        val started = markers.remove(label)
        val elapsed = started?.let { SystemClock.elapsedRealtime() - it }
        record(buildString {
            append(label).append(" finished")
            if (elapsed != null) append(" in ").append(elapsed).append("ms")
            if (!suffix.isNullOrBlank()) append(" (").append(suffix).append(")")
        })
    }

    @Synchronized
    fun snapshot(): List<String> = events.toList()
}
