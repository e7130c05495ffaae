/*
 * The kinds a scheduled program action can take; reordering them changes the alarm request codes
 * built from their ordinals.
 */
package com.syrora.data.program

enum class ProgramActionKind {
    REMINDER,
    AUTO_TUNE
}
