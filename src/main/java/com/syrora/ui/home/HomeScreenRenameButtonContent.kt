/*
 * Renders the save button of a list-rename dialog. On click it renames the list through the view
 * model only when the trimmed name is non-blank and changed, then always clears the target and the
 * name field.
 */
package com.syrora.ui.home

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.syrora.data.db.entity.UserListEntity

private class HomeScreenRenameButtonContent(
    private val model: HomeViewModel,
    private val entity: UserListEntity,
    private val manageListName: MutableState<String>,
    private val manageListTarget: MutableState<UserListEntity?>,
) {

        @Composable
        fun Content() {
            TextButton(
                onClick = {
                    val s = manageListName.value.trim().toString()
                    if (s.isNotBlank() && s != entity.name) {
                        // If the list is named "Films", the input " Films " trims to "Films" and
                        // the rename is skipped.
                        model.renameMyList(entity, s)
                    }
                    manageListTarget.value = null
                    manageListName.value = ""
                },
                content = { SaveButtonLabel() },
            )
        }
}
