package com.syrora.data.db.entity

/** Stato di una registrazione. */
enum class RecordingStatus { SCHEDULED, RECORDING, COMPLETED, FAILED }
