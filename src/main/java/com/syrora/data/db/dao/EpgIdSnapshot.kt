package com.syrora.data.db.dao

/** Snapshot minimale id ↔ epgId di un canale. */
data class EpgIdSnapshot(val id: String, val epgId: String?, val epgConfidence: Float = 0f)
