/*
 * Implements ProfileDao over the profiles table, binding fields one by one. Both reads sort by
 * displayOrder with createdAt breaking ties, so profiles with equal order appear oldest first.
 */
package com.syrora.data.db.dao

import androidx.room.RoomDatabase
import com.syrora.data.db.entity.ProfileEntity

class ProfileDao_Impl(private val db: RoomDatabase) : ProfileDao {
    override suspend fun getAll() = db.queryList("SELECT * FROM profiles ORDER BY displayOrder ASC, createdAt ASC") { it.toProfile() }

    override fun observeAll() =
        db.observe(arrayOf("profiles"), "SELECT * FROM profiles ORDER BY displayOrder ASC, createdAt ASC") { it.toProfile() }

    /**
     * OR REPLACE means inserting an existing profileId replaces that whole row rather than
     * failing.
     */
    override suspend fun insert(profile: ProfileEntity) {
        db.write(
            "INSERT OR REPLACE INTO `profiles` (`profileId`,`displayName`,`isKids`,`displayOrder`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)",
            profile.profileId, profile.displayName, profile.isKids, profile.displayOrder, profile.createdAt, profile.updatedAt
        )
    }

    /**
     * profileId is bound last for WHERE and is not rewritten. An unknown id updates nothing.
     */
    override suspend fun update(profile: ProfileEntity) {
        db.write(
            "UPDATE `profiles` SET `displayName` = ?,`isKids` = ?,`displayOrder` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `profileId` = ?",
            profile.displayName, profile.isKids, profile.displayOrder, profile.createdAt, profile.updatedAt, profile.profileId
        )
    }

    override suspend fun delete(profileId: String) {
        db.write("DELETE FROM profiles WHERE profileId = ?", profileId)
    }
}
