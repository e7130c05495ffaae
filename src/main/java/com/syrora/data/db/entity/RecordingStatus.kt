package com.syrora.data.db.entity

/** Stato di una registrazione: the one enum app.download.RecordingStatus, which RecordingEntity stores. */
typealias RecordingStatus = app.download.RecordingStatus
