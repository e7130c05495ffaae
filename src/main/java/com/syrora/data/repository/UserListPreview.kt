/*
 * Pairs a user list entity with its content items for a preview.
 */
package com.syrora.data.repository

import com.syrora.data.db.entity.UserListEntity

data class UserListPreview(
    val list: UserListEntity,
    val items: List<UserListContent>
)
