/*
 * Saves a renamed user list with a fresh updatedAt.
 */
package app.home

import com.syrora.data.db.entity.UserListEntity

suspend fun AppViewModel.renameUserList(item: UserListEntity, name: String) {
    // Input is trimmed; blank input such as "  " keeps the current name.
    val valid = name.trim().ifBlank { item.name }
    repository.database.userListDao().updateList(
        item.copy(
            name = valid,
            updatedAt = System.currentTimeMillis(),
        )
    )
}
