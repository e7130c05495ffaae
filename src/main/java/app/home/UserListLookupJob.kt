/*
 * Creates a user list with the given name for the profile active in the UI state, then reports the
 * new list's id to the callback.
 */
package app.home

import app.content.LambdaDispatch
import com.syrora.data.db.entity.UserListEntity

internal class UserListLookupJob(
    private val repository: HomeViewModel,
    private val listName: String,
    private val callback: LambdaDispatch,
) {
    suspend operator fun invoke() {
        // The profile id is read once, so a later profile switch does not change where this list
        // is created.
        val activeProfileId = repository.uiState.value.activeProfileId
        val userList: UserListEntity = repository.repository.createUserList(activeProfileId, listName)
        callback.invoke(userList.listId)
    }
}
