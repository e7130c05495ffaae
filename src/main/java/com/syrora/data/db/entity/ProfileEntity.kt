/*
 * Room row in the profiles table, keyed by profileId, holding a kids flag, a sort position and two
 * timestamps.
 */
package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey
    val profileId: String,
    val displayName: String,
    val isKids: Boolean,
    val displayOrder: Int,
    val createdAt: Long,
    val updatedAt: Long
) {
    companion object {
        const val HOUSEHOLD_ID = "household"
    }
}
