/*
 * Closed set of four actions on a profile, each carrying the ProfileEntity it targets, so an
 * exhaustive when must cover all four.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.ProfileEntity

private sealed class ProfileAction {
    data class ClearApproved(val profile: ProfileEntity) : ProfileAction()
    data class Edit(val profile: ProfileEntity) : ProfileAction()
    data class Manage(val profile: ProfileEntity) : ProfileAction()
    data class Delete(val profile: ProfileEntity) : ProfileAction()
}
