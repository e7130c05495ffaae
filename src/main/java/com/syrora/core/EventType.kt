/*
 * Lists four event kinds: start, progress, stop and error.
 */
package com.syrora.core

enum class EventType {
    START,
    PROGRESS,
    STOP,
    ERROR
}
