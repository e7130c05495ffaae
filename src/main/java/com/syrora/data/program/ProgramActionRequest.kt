/*
 * Immutable description of one program action: the program, its channel, when to fire and what
 * kind of action.
 */
package com.syrora.data.program

data class ProgramActionRequest(
    val programId: Long,
    val playlistId: String,
    val channelId: String,
    val channelName: String,
    val programTitle: String,
    val triggerTimeMs: Long,
    val kind: ProgramActionKind
)
