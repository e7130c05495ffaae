/*
 * Declares four confidence levels, ordered from HIGH down to NONE.
 */
package com.syrora.data.epg

enum class MatchConfidence { HIGH, MEDIUM, LOW, NONE }
